/*
 * Reads a score with one part, takes its numbered top time points and the "min/max" values written
 * on each voice's events, and produces a new random part in FeldmanProjection_n form. update
 * checks the input and makes one Agent per voice. generate then interpolates each voice's min and
 * max for every viertel step and, with a seeded random, has each agent place U, M or O events. It
 * runs two phases over agents 0–2 and 3–5, then writes all agents' events into the output.
 * fromStream and fromFile chain parsing, update and generate, and return null as soon as a
 * critical message has been counted.
 */
package eu.lorbevio.music.applications.feldproj;

import static eu.lorbevio.tscore.base.Translet.*;
import static eu.lorbevio.tscore.base.TransletLib.*;

import eu.lorbevio.music.entities.RandomStructs;
import eu.lorbevio.music.haken.RelWert;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageCounter;
import eu.lorbevio.tools.message.MessagePrinter;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageTee;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.ops.Comparators;
import eu.lorbevio.tools.ops.Function3;
import eu.lorbevio.tools.util.Rational;
import eu.lorbevio.tscore.base.Modifiers;
import eu.lorbevio.tscore.base.Timelesses;
import eu.lorbevio.tscore.base.Translet.Parser;
import eu.lorbevio.tscore.base.Util;
import eu.lorbevio.tscore.model.Event;
import eu.lorbevio.tscore.model.Part;
import eu.lorbevio.tscore.model.TimeScape;
import eu.lorbevio.tscore.model.Tp;
import eu.lorbevio.tscore.model.TpTop;
import eu.lorbevio.tscore.model.Vox;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Generates a random score from the minimum and maximum value curves given
 * for each voice of the input part.
 */
public class Generate_1 {
	public final static String partName = "generated_1";

	final MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgr;

	final MessageCounter msgCount;

	/**
	 * Events on the rightmost top time point are allowed without a message; update requires every
	 * voice to have an event at lastTp.
	 */
	public static final Modifiers modifiers = new Modifiers() {
		{
			eventOnRightmostTp = Reaction.silentlyAllow;
		}
	};

	public final SortedMap<Integer, TpTop> numericName2tpTop = new TreeMap<>(Comparators.natural());

	protected final Map<TpTop, Integer> tpTop2numericName = new HashMap<>();

	/**
	 * populated by {@link #update_topTps()}.
	 */
	protected TpTop firstTp;

	/**
	 * populated by {@link #update_topTps()}.
	 */
	protected TpTop lastTp;

	/**
	 * populated by {@link #update_topTps()}.
	 */
	protected int lastViertel;
	
	protected final Map<Event, Integer> maxValues = new HashMap<>();
	protected final Map<Event, Integer> minValues = new HashMap<>();

	/**
	 * Accepts a decimal number without leading zeros, such as "0" or "12"; "012" does not match.
	 */
	public static final Parser<Integer> parse_barNumber = SEQU(string2integer(10), REGEX("0|[1-9][0-9]*"));

	/**
	 * Reads "min/max" with either side optional, e.g. "20/60" or "/60", and stores each number
	 * into minValues or maxValues.
	 */
	protected final Parser<?> parse_values = SEQU(
			OPT(STORE(minValues, parseAndPack_integer_nonNeg)), 
			CONST("/"), 
			OPT(STORE(maxValues, parseAndPack_integer_nonNeg)));
	
	
	protected void update_topTps() {
		// Messages from parseTpTops go to both msgr and this local counter, so the critical check
		// below reacts only to errors from this parse.
		final MessageCounter msgCountLocal = new MessageCounter();
		// Used for both comparator checks: any step where the next number is not greater than the
		// previous one yields an error text.
		Function3<Comparator<?>, Integer, Integer, String> agree = (m, prev, next) -> {
			return next - prev <= 0 ? "time points must increase" : null;
		};
		Util.parseTpTops(
				new MessageTee<>(msgr, msgCountLocal), 
				modifiers, inPart, 
				tpTop2numericName, numericName2tpTop,
				parse_barNumber, 
				agree, agree);
		if (numericName2tpTop.isEmpty()) {
			msgr.receive(SimpleMessage.error("no top time points found"));
			return;
		}
		// This error goes only to msgr and not to msgCountLocal, so the method continues past it;
		// update still stops because msgCount counts it.
		if (numericName2tpTop.firstKey() != 0) {
			msgr.receive(SimpleMessage.error("the first top time point must be at 0"));
		}
		
		if (msgCountLocal.getCriticalCount() > 0) return;
		
		Util.eliminateLineBreaks(inPart, tpTop2numericName);
		
		firstTp = numericName2tpTop.get(numericName2tpTop.firstKey());
		lastTp = numericName2tpTop.get (numericName2tpTop.lastKey());
		// Four viertel per top time point, so a last top point numbered 8 gives lastViertel 32.
		lastViertel = numericName2tpTop.lastKey() * 4; 
	}

	
	final Part inPart;
	final RandomStructs random = new RandomStructs();
	final List<Agent> agents = new ArrayList<>();
	/**
	 * Start points already taken by U events in the current phase; cleared before each phase.
	 */
	final Set<Integer> startPoints = new TreeSet<>();
	FeldmanProjection_n outScore;
	/**
	 * Cache from viertel position to output time point, filled by both get_tp and get_top.
	 */
	final Map<Integer, Tp> viertel2tp = new TreeMap<>();
	
	/**
	 * Shared end of the M/O chain within a phase; it is also raised by U events that end later.
	 */
	int lastEnd = 0;

	/**
	 * Positions on a multiple of 4 map to a top point; others subdivide the bar into four. For
	 * viertel 6, rest is 2, so the second division point between tops 1 and 2 is returned and
	 * registered under 6/4.
	 */
	Tp get_tp(int viertel) {
		if (viertel2tp.containsKey(viertel)) return viertel2tp.get(viertel);
		int rest = viertel % 4;
		if (rest == 0) return get_top(viertel / 4);
		Tp result = get_top(viertel / 4).makeDivision(get_top(viertel / 4 + 1), 4, true).getTp(rest);
		viertel2tp.put(viertel, result);
		Rational rat = Rational.valueOf(viertel, 4);
		outScore.rat2tp.add(rat, result);
		outScore.tp2rat.put(result, rat);
		return result;
	}

	/**
	 * Creates output top points lazily and registers each one under its number, its viertel
	 * position nr*4 and its rational position.
	 */
	TpTop get_top(int nr) {
		if (outScore.numericName2tpTop.containsKey(nr)) return outScore.numericName2tpTop.get(nr);
		TpTop newTop = new TpTop(String.valueOf(nr));
		outScore.numericName2tpTop.put(nr, newTop);
		outScore.tpTop2numericName.put(newTop, nr);
		viertel2tp.put(nr * 4, newTop);
		Rational rat = Rational.valueOf(nr);
		outScore.rat2tp.add(rat, newTop);
		outScore.tp2rat.put(newTop, rat);
		return newTop;
	}

	/**
	 * The instance initializer adds each agent to agents, so agent order follows the order of
	 * inPart's voices.
	 */
	class Agent {
		Vox inVoice;
		Map<Integer, Integer> interpol_min = new TreeMap<>(), interpol_max = new TreeMap<>();
		int end = 0;
		Vox outVoice;
		List<Integer> event2start = new ArrayList<>();
		List<Integer> event2duration = new ArrayList<>();
		List<RelWert> event2wert = new ArrayList<>();
		{
			agents.add(this);
		}

		Agent(Vox inVoice) {
			this.inVoice = inVoice;
		}

		/**
		 * Looks for a free start from end+offset upward: with end 10 and offset 1, start 11 is
		 * used, or 12 if 11 is taken. This keeps U events in a phase from sharing a start.
		 */
		final void make_U(int duration, int offset) {
			int ff = end + offset;
			while (startPoints.contains(ff))
				ff++;
			startPoints.add(ff);
			event2start.add(ff);
			event2duration.add(duration);
			event2wert.add(RelWert.U);
			end = ff + duration;
			if (lastEnd < end)
				lastEnd = end;
		}

		/**
		 * M events start at the shared lastEnd, so they chain after whatever any agent of the
		 * phase last placed.
		 */
		final void make_M(int duration) {
			event2start.add(lastEnd);
			event2duration.add(duration);
			event2wert.add(RelWert.M);
			lastEnd += duration;
			end = lastEnd;
		}

		/**
		 * O events last one viertel and are placed offset viertel after lastEnd, which then moves
		 * past them.
		 */
		final void make_O(int offset) {
			event2start.add(lastEnd + offset);
			event2duration.add(1);
			event2wert.add(RelWert.O);
			lastEnd += offset + 1;
			end = lastEnd;
		}

		/**
		 * The agent acts only once its previous event has ended. Its value lies between the
		 * interpolated min and max: with min 20, max 60 and random draw 50, wert is 40*50/100+20 =
		 * 40, which chooses make_M(3). Lower values give U events and higher values give O events.
		 */
		void generate(int time) {
			if (end > time)
				return;
			int minv = interpol_min.get(time);
			float wert = (interpol_max.get(time) - minv) * 1.0f * random.singleInteger(0, 100 + 1) / 100 + minv;
			if (wert < 5f)
				make_U(7, 1);
			else if (wert < 10f)
				make_U(7, 1);
			else if (wert < 15f)
				make_U(6, 1);
			else if (wert < 20f)
				make_U(6, 2);
			else if (wert < 25f)
				make_U(6, 2);
			else if (wert < 30f)
				make_U(6, 2);
			else if (wert < 35f)
				make_M(4);
			else if (wert < 40f)
				make_M(3);
			else if (wert < 45f)
				make_M(3);
			else if (wert < 50f)
				make_M(3);
			else if (wert < 55f)
				make_M(3);
			else if (wert < 60f)
				make_O(0);
			else if (wert < 65f)
				make_O(1);
			else if (wert < 70f)
				make_O(1);
			else if (wert < 75f)
				make_O(2);
			else if (wert < 80f)
				make_O(2);
			else if (wert < 85f)
				make_O(3);
			else if (wert < 90f)
				make_O(4);
			else if (wert < 95f)
				make_O(4);
			else
				make_O(5);
		}

		/**
		 * The output voice keeps the input voice's name. O events are registered as H, M as M and
		 * U as L, and each event's end is its start plus its duration in viertel.
		 */
		void write_to_score() {
			String voiceName = inVoice.get_name();
			outVoice = new Vox(outScore.part, voiceName);
			outScore.part.get_voicesBySource().add(outVoice);
			outScore.part.get_voices().put(voiceName, outVoice);
			outScore.normalizedEvents.put(outVoice, new ArrayList<>());
			Timelesses.copyTop(inVoice, outVoice, "nomen.breve");
			Timelesses.copyTop(inVoice, outVoice, "nomen.longum");
			for (int i = 0, L = event2start.size(); i < L; i++) {
				Tp startTp = get_tp(event2start.get(i));
				Event ev = outVoice.newEvent(Location.noLocation(), startTp);
				outScore.normalizedEvents.get(outVoice).add(ev);
				RelWert wert = event2wert.get(i);
				if (wert == RelWert.O)
					outScore.registerH.put(ev, "H");
				else if (wert == RelWert.M)
					outScore.registerM.put(ev, "M");
				else
					outScore.registerL.put(ev, "L");
				Tp endTp = get_tp(event2start.get(i) + event2duration.get(i));
				outScore.event2endTp.put(ev, endTp);
			}
		}

	}

	public Generate_1(Part inPart, MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgr) {
		this.msgCount = new MessageCounter();
		// Every message passes through msgCount, so update and generate can test for criticals.
		this.msgr = new MessageTee<>(msgCount, msgr);
		this.inPart = inPart;
	}

	public void update() {
		// After the mark, getMarkedErrors counts only errors raised by update_topTps.
		msgCount.markCriticalErrors();
		update_topTps();
		if (msgCount.getMarkedErrors() > 0) return;		
		// check voice shapes		
		for (Vox v : inPart.get_voicesBySource()) {
			// Fills minValues and maxValues from this voice's "$main" track.
			Util.parseParamTrack(msgr, v, "$main", "", parse_values, modifiers);
			@Opt Event ev = v.get_sortedByStart().get(firstTp);
			if (ev == null)
				msgr.receive(SimpleMessage.error("voice %s must have an event at very first time point.", v.get_name()));
			else {
				if (!minValues.containsKey(ev)) msgr.receive(SimpleMessage.error("voice %s must have a minimum value at very first time point.", v.get_name()));
				if (!maxValues.containsKey(ev)) msgr.receive(SimpleMessage.error("voice %s must have a maximum value at very first time point.", v.get_name()));
			}
			ev = v.get_sortedByStart().get(lastTp);
			if (ev == null)
				msgr.receive(SimpleMessage.error("voice %s must have an event at very last time point.", v.get_name()));
			else {
				if (!minValues.containsKey(ev)) msgr.receive(SimpleMessage.error("voice %s must have a minimum value at very last time point.", v.get_name()));
				if (!maxValues.containsKey(ev)) msgr.receive(SimpleMessage.error("voice %s must have a maximum value at very last time point.", v.get_name()));
			}
			// An agent is created even when errors were reported; fromStream stops before generate
			// in that case.
			new Agent(v);
		}
	}

	/**
	 * Interpolates linearly between consecutive events that carry a value, at each viertel step.
	 * With value 20 at top 0 and 60 at top 2, the step is 40/8 = 5, giving 20, 25, … 55 at viertel
	 * 0–7 and 60 at 8. Events without a value are skipped and do not become last. The first event
	 * always starts the chain, which is why update requires a value there.
	 */
	void fillInterpolations(Vox v, Map<Event, Integer> values, Map<Integer, Integer> interpol) {
		boolean firstRun = true;
		Event last = null;
		I1: for (Event ev : Util.voiceEvents(v, Util.range_respectingDomainOrder(numericName2tpTop))) {
			if (firstRun) {
				last = ev;
				firstRun = false;
				continue I1;
			}
			if (!values.containsKey(ev)) continue I1;
			int source = tpTop2numericName.get(last.get_when()) * 4;
			int target = tpTop2numericName.get(ev.get_when()) * 4;
			int minStart = values.get(last);
			float step = (values.get(ev) - minStart) * 1.0f / (target - source);
			for (int loop = source; loop < target; loop++)
				interpol.put(loop, Math.round(minStart + (loop - source) * step));
			interpol.put(target, values.get(ev));
			last = ev;
		}
	}
	
	@Opt
	FeldmanProjection_n generate(long seed) {
		// The same seed reproduces the same score, because every random draw comes from this
		// generator.
		random.setSeed(seed);
		// check value ranges and compute interpolations
		for (Agent agent : agents) {
			for (Event e : minValues.keySet())			
				if (minValues.get(e) < 0 || minValues.get(e) > 100)
					msgr.receive(SimpleMessage.error("Minimum value in voice %s, time point %s not in range [0..100]", agent.inVoice.get_name(), String.valueOf(e.get_when())));
			for (Event e : maxValues.keySet())			
				if (maxValues.get(e) < 0 || maxValues.get(e) > 100)
					msgr.receive(SimpleMessage.error("Maximum value in voice %s, time point %s not in range [0..100]", agent.inVoice.get_name(), String.valueOf(e.get_when())));
			fillInterpolations(agent.inVoice, minValues, agent.interpol_min);
			fillInterpolations(agent.inVoice, maxValues, agent.interpol_max);
		}
		// Interpolation must cover every viertel up to lastViertel, because Agent.generate unboxes
		// interpol_min.get(time) directly.
		if (msgCount.hasCriticals()) return null;
		// first phase
		lastEnd = 0;
		startPoints.clear();
		for (int time = 0; time < lastViertel; time++) {
			for (int pos = 0; pos < 3; pos++)
				agents.get(pos).generate(time);
		}
		// second phase
		lastEnd = 0;
		startPoints.clear();
		for (int time = 0; time < lastViertel; time++)
			for (int pos = 3; pos < 6; pos++)
				agents.get(pos).generate(time);
		// write score
		outScore = new FeldmanProjection_n(new Part(new TimeScape(), Location.noLocation(), partName), new MessagePrinter<>());
		for (Agent agent : agents)
			agent.write_to_score();
		// final details
		Timelesses.addTl(outScore.part, "visuum.interVoces", interstaff_gap);
		Timelesses.addTl(outScore.part, "signumFinis", "20231021");
		Timelesses.addTl(outScore.part, "auctor", "N.N.");
		Timelesses.addTl(outScore.part, "titulum", "Kleine Studie nach Feldman 1");
		outScore.maxMeasuresPerPage = measures_per_page;
		outScore.firstTp = outScore.numericName2tpTop.get(outScore.numericName2tpTop.firstKey());
		outScore.lastTp = outScore.numericName2tpTop.get(outScore.numericName2tpTop.lastKey());
		int lastNr = outScore.tpTop2numericName.get(outScore.lastTp);
		// Page starts at every maxMeasuresPerPage top points: with lastNr 30, they are 0, 13 and
		// 26.
		for (int loop = 0; loop <= lastNr; loop += outScore.maxMeasuresPerPage)
			outScore.pageStarts.add(loop);
		return outScore;
	}

	public static final int measures_per_page = 13;
	public static final String interstaff_gap = "2.0";

	@Opt
	public static FeldmanProjection_n fromStream(InputStream stream, String uri,
			MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgr,
			long seed) {
		final MessageCounter msgCount = new MessageCounter();
		// Counts messages from every stage so that each check below can stop the chain.
		MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgr_tee = new MessageTee<>(msgCount, msgr);
		msgr.receive(SimpleMessage.logStart("parsing %s meta format to raw data", uri));
		TimeScape work = Util.parseTimeScape(stream, uri, modifiers, msgr_tee);
		msgr.receive(SimpleMessage.logEnd("parsing input file"));
		if (msgCount.hasCriticals())
			return null;
		msgr.receive(SimpleMessage.logStart("semantic interpretation"));
		@Opt
		Part part = Util.thePart(work);
		if (part == null) {
			msgr.receive(SimpleMessage.error("outScore must contain exactly one part"));
			return null;
		}
		Generate_1 gen = new Generate_1(part, msgr_tee);
		gen.update();
		if (msgCount.hasCriticals())
			return null;
		// A null result leaves gen.outScore null, and the criticals check then returns null.
		gen.generate(seed);
		if (msgCount.hasCriticals())
			return null;
		msgr.receive(SimpleMessage.logEnd("semantic interpretation"));
		return gen.outScore;
	}

	@Opt
	public static FeldmanProjection_n fromFile(File file, MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgr,
			long seed) {
		try {
			// Any IOException, whether from opening the file or from resolving its canonical path,
			// is reported as an error and null is returned.
			return fromStream(new FileInputStream(file), file.getCanonicalPath(), msgr, seed);
		} catch (IOException e) {
			msgr.receive(SimpleMessage.error("cannot read from file %s", String.valueOf(file)));
			return null;
		}
	}

}
