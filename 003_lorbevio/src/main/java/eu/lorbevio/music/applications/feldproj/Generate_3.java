/*
 * Builds a six-voice score in three stages. Each Agent first derives a sequence of Haken by
 * applying series transformations to its start Haken. It then turns that sequence into event data
 * measured in 'viertel' (start, duration, relative pitch), and finally writes the events into a
 * shared score, mapping each 'viertel' position to a Tp. Agents must be created and given Haken
 * one after another, because every Agent after the first takes its start Haken from the previous
 * Agent's sequences. Event data must also be generated in creation order, because each start
 * position depends on the previous Agent's Haken starts. The viertel2tp cache and the score's
 * measure maps are shared by all voices, so a position used by several voices resolves to the same
 * Tp.
 */
package eu.lorbevio.music.applications.feldproj;

import eu.lorbevio.music.entities.SeriesTransformation;
import eu.lorbevio.music.haken.Haken;
import eu.lorbevio.music.haken.RelWert;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.ops.Collections;
import eu.lorbevio.tools.util.Rational;
import eu.lorbevio.tscore.base.Timelesses;
import eu.lorbevio.tscore.model.Event;
import eu.lorbevio.tscore.model.Part;
import eu.lorbevio.tscore.model.TimeScape;
import eu.lorbevio.tscore.model.Tp;
import eu.lorbevio.tscore.model.TpTop;
import eu.lorbevio.tscore.model.Vox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static eu.lorbevio.music.entities.SeriesTransformation.I;
import static eu.lorbevio.music.entities.SeriesTransformation.IR;
import static eu.lorbevio.music.entities.SeriesTransformation.O;
import static eu.lorbevio.music.entities.SeriesTransformation.R;

public class Generate_3
{
    public static final String partName = "generated_3";

    final MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgr;

    public Generate_3 (MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgr)
    {
        this.msgr = msgr;
    }

    /**
     * Six rows of four transformations. The 'th' sequence of each Agent uses the row equal to its
     * number (0 to 5); rows 0 and 3 also serve as the slower outer cycles in generate_haken.
     */
    final SeriesTransformation [][] reihen = {
            { O, I, R, IR },
            { O, I, IR, R },
            { O, R, I, IR },
            { O, R, IR, I },
            { O, IR, I, R },
            { O, IR, R, I }
    };
    /**
     * Agents in creation order; an Agent's index here is its number, which also selects its voice
     * name and its row in reihen.
     */
    final List<Agent> agents = new ArrayList<>();

    /**
     * Voice names indexed by Agent number. Writing iterates agentsByName, which sorts these names,
     * so the voices enter the part as h1, h2, h3, t1, t2, t3 rather than in creation order.
     */
    final String [] voiceNames = {
            "h2",
            "h1",
            "t3",
            "t2",
            "h3",
            "t1"
    };

    final Map<String,Agent> agentsByName = new TreeMap<>();

    /**
     * Created only in generate, after all event data exists; get_tp, get_top and write_to_score
     * dereference it and must not run before that.
     */
    FeldmanProjection_n score;
    /**
     * Cache from absolute 'viertel' position to its Tp, filled by get_tp for subdivisions and by
     * get_top for measure starts (positions divisible by 4).
     */
    final Map<Integer,Tp> viertel2tp = new TreeMap<>();

    /**
     * Der Start-'th'-{@link Haken} für den nächsten {@link Agent}en,
     * entnommen der Hakenfolge des zuletzt erzeugten.
     */
    Haken next_th ()
    {
        // Called from Agent() before the new Agent adds itself, so size counts the existing
        // Agents. The new Agent takes Haken 6-size of its predecessor; for example, the second
        // Agent takes index 5 of the first's 19 Haken. The predecessor must already have run
        // generate_haken with more than 6-size entries.
        int size = agents.size();
        int index = 6-size;
        return agents.get(size-1).hakenFolge_th.get(index);
    }

    /**
     * Der Start-'dt'-{@link Haken} für den nächsten {@link Agent}en,
     * entnommen der Hakenfolge des zuletzt erzeugten.
     */
    Haken next_dt ()
    {
        // Same index rule as next_th, applied to the 'dt' sequence, so both start Haken come from
        // the same position of the predecessor.
        int size = agents.size();
        int index = 6-size;
        return agents.get(size-1).hakenFolge_dt.get(index);
    }

    /**
     * One voice: its two Haken sequences, the event data derived from them, and its Vox once
     * written. The constructor registers the Agent in agents and agentsByName as a side effect.
     */
    class Agent
    {
        final int number;
        final int reihe_th;
        final Haken startHaken_th, startHaken_dt;

        // The algorithm works in two steps: (i) construction of
        // the event sequence without reference to time points,
        // (ii) mapping of the resulting sequences to the Tp
        // objects of the score.
        //
        // All temporal parameters are expressed in 'viertel'
        // units, four of them per measure.

        // The start Haken of all but the first Agent are taken
        // from the Haken sequences of the previous Agent.
        List<Haken> hakenFolge_dt = new ArrayList<>();
        List<Haken> hakenFolge_th = new ArrayList<>();

        // Computed
        Vox voice;


        Agent (Haken startHaken_th, Haken startHaken_dt)
        {
            // The number is read before the add below, so the first Agent is 0; a seventh Agent
            // would overrun voiceNames and throw.
            this.number = agents.size();
            agentsByName.put(voiceNames[this.number], this);
            agents.add(this);
            this.reihe_th = number;
            this.startHaken_th = startHaken_th;
            this.startHaken_dt = startHaken_dt;
        }

        Agent ()
        {
            this(next_th(), next_dt());
        }

        void generate_haken (int n_haken)
        {
            for ( int i = 0; i < n_haken; i++ )
            {
                // The 'dt' sequence cycles through reihen[3] (O, R, IR, I), changing every two
                // Haken: i = 5 gives (5/2)%4 = 2, so IR is applied.
                SeriesTransformation[] registerFolge_dt
                        = reihen[3];
                SeriesTransformation[] registerFolge_th
                        = reihen[0];
                hakenFolge_dt.add
                        // Put the correct Haken into the
                        // sequence, then apply the voice
                        // correction according to the respective
                        // register folge.
                        (startHaken_dt
                         .apply(registerFolge_dt[(i/2)%4])
                         );
                // The 'th' Haken gets two transformations: an outer one from reihen[0] that
                // changes every four Haken, then this Agent's own row, which changes every Haken.
                // For i = 5 that is reihen[0][1] = I, then reihen[number][1].
                hakenFolge_th.add
                        (startHaken_th
                         .apply(registerFolge_th[(i/4)%4])
                         .apply(reihen[reihe_th][i%4])
                         );
            }
        }

        // Nach viertel #n starten die Haken.
        List<Integer> haken2start = new ArrayList<>(); // number -> 'viertel' Position
        /**
         * Only indices where a Haken begins carry a label; when the first event of a Haken is
         * fused, the key is the previous event's index.
         */
        Map<Integer,Integer> event2haken = new TreeMap<>(); // event -> Haken-number
        List<Integer> event2start = new ArrayList<>(); // event -> (absolute) 'viertel' position of begin
        List<Integer> event2duration = new ArrayList<>(); // event -> 'viertel' duration
        List<RelWert> event2wert = new ArrayList<>(); // event -> rel. pitch (for this voice)

        public static final int haken_additionalPause = 2; // viertel

        /**
         * Positions within each group of four Haken where fusion is checked. The first Haken of
         * every group (h%4 == 0) is never fused, including h = 0, where the previous last values
         * are still null.
         */
        Set<Integer> overlap_positions = Collections.literalSet(new Integer[]{1,2,3});

        /**
         * Running 'viertel' cursor, advanced by the pause before each Haken and by every event.
         */
        int viertel; // start for next

        void generate_eventData ()
        {
            // A later voice starts where its start Haken sat in the predecessor. The predecessor's
            // Haken 6-number began at the stored position, and subtracting the pause makes the +2
            // below land exactly on it, since h = 0 is never fused. The predecessor's
            // generate_eventData must have run first.
            viertel = (number==0) ? 0:
                    agents.get(number-1).haken2start.get(6-number)
                    - haken_additionalPause;

            int nH = hakenFolge_dt.size();
            RelWert prevLast_th = null, prevLast_dt = null;

            for ( int h = 0;
                  h < nH;
                  h++ )
            {
                Haken haken_th = hakenFolge_th.get(h);
                Haken haken_dt = hakenFolge_dt.get(h);

// resolve overlap:
                boolean singleHakenEvent = false;
                // Values are compared by reference, so only the identical RelWert constants count
                // as a repetition.
                if ( overlap_positions
                     . contains
                     (h%4)
                     )
                {
                    // Skip the first event if it repeats the
                    // last event of the previous Haken in both
                    // voices.

                    singleHakenEvent
                            = haken_th.getFirst()
                            == prevLast_th
                            && haken_dt.getFirst()
                            == prevLast_dt
                            ;
                }

                event2haken.put(event2start.size()-(singleHakenEvent?1:0), h); // a fused event carries the number of the later Haken

                if (singleHakenEvent)
                {
                    msgr.receive (SimpleMessage.log("in voice %d skipped the first of haken %d", number, h));
                }
                else
                { viertel += 2;
                }

                // Recorded after the pause, so each entry is the 'viertel' where Haken h begins;
                // for a fused Haken this is where its middle event begins.
                haken2start.add(viertel);

                if (! singleHakenEvent)
                { generate_eventData
                  (haken_th.getFirst(), haken_dt.getFirst()); }
                
                generate_eventData
                        (haken_th.getMiddle(), haken_dt.getMiddle());

                // The assignments keep this Haken's last values for the overlap check on the next
                // Haken.
                generate_eventData
                        (prevLast_th = haken_th.getLast()
                         ,
                         prevLast_dt = haken_dt.getLast()
                         );
            }
        }

        /**
         * The 'dt' value fixes the rhythm and the 'th' value becomes the stored pitch. O gives an
         * 8-viertel event at the cursor; M leaves one viertel free, sounds 3 and leaves one more,
         * using 5 in all; any other value gives a single viertel. From viertel 2, the sequence O,
         * M, other yields events at 2 (length 8), 11 (3) and 15 (1), leaving the cursor at 16.
         */
        void generate_eventData (RelWert wert_th, RelWert wert_dt)
        {
            if (wert_dt == RelWert.O)
            {
                event2start.add(viertel);
                event2duration.add(8);
                viertel += 8;
            }
            else if (wert_dt == RelWert.M)
            {
                event2start.add(viertel+1);
                event2duration.add(3);
                viertel += 5;
            }
            else
            {
                event2start.add(viertel);
                event2duration.add(1);
                viertel += 1;
            }

            event2wert.add(wert_th);
        }

        /**
         * Needs score to exist. Adds a Vox to the part's list and map, then turns each event's
         * start and start+duration into Tps through get_tp, which creates measures and
         * subdivisions as needed.
         */
        void write_to_score ()
        {
            String voiceName = voiceNames[number];

            voice = new Vox(score.part, voiceName);
            score.part.get_voicesBySource().add(voice);
            score.part.get_voices().put(voiceName, voice);

            score.normalizedEvents.put(voice, new ArrayList<>());

            Timelesses.addTl(voice, "nomen.breve", voiceName);
            Timelesses.addTl(voice, "nomen.longum", voiceName);

            int N = event2start.size();
            for ( int ie = 0;
                  ie < N;
                  ie++
                  )
            {
                Tp tp = get_tp(event2start.get(ie));
                Event event = voice.newEvent(Location.noLocation(), tp);
                adjunctLabel:
                {
                    // Only events whose index was recorded in event2haken get the Haken number as
                    // label.
                    if (event2haken.containsKey(ie))
                    { score.adjunctLabel.put
                      (event,
                       String.valueOf(event2haken.get(ie)));
                    }
                }
                score.normalizedEvents.get(voice).add(event);
                RelWert wert = event2wert.get(ie);
                // The relative pitch picks one of three register maps: O goes to H, M to M, and
                // any other value to L.
                if (wert == RelWert.O)
                { score.registerH.put(event, "H"); }
                else if (wert == RelWert.M)
                { score.registerM.put(event, "M"); }
                else
                { score.registerL.put(event, "L"); }

                {
                    // The end point may lie in a measure where no event starts; get_tp creates
                    // that measure anyway.
                    Tp endTp = get_tp(event2start.get(ie)
                                      + event2duration.get(ie));
                    score.event2endTp.put(event, endTp);
                }
            }
        }
    }

    /**
     * Returns the Tp for an absolute 'viertel' position, four per measure. Measure starts map to
     * the measure's TpTop; other positions divide the span to the next measure into four and take
     * point r. For viertel 13: measure index 3, r = 1, so point 1 between TpTops "4" and "5"; the
     * result is cached and registered under 13/4.
     */
    Tp get_tp (int viertel)
    {
        if (viertel2tp.containsKey(viertel))
        { return viertel2tp.get(viertel); }
        
        int r = (viertel % 4); // remainder
        
        if (r == 0)
        { return get_top(viertel/4); }
        
        Tp result = get_top(viertel/4)
                .makeDivision(get_top(viertel/4+1), 4, true)
                .getTp(r);
        viertel2tp.put(viertel, result);
        Rational rat = Rational.valueOf(viertel, 4L);
        score.rat2tp.add(rat, result);
        score.tp2rat.put(result, rat);
        return result;
    }

    /**
     * Creates on demand the TpTop for measure index n, named and keyed n+1. It registers the TpTop
     * under rational n and caches it as position n*4 in viertel2tp.
     */
    TpTop get_top (int n) // measure n is named n+1
    {
        if (score.numericName2tpTop.containsKey(n+1))
        { return score.numericName2tpTop.get(n+1); }
        else
        {
            TpTop result = new TpTop(String.valueOf(n+1));
            score.numericName2tpTop.put(n+1, result);
            score.tpTop2numericName.put(result, n+1);
            viertel2tp.put(n*4, result);
            Rational rat = Rational.valueOf(n);
            score.rat2tp.add(rat, result);
            score.tp2rat.put(result, rat);
            return result;
        }
    }

    /**
     * Runs the pipeline in the order the data needs: Haken for all Agents, then event data, then
     * the score object, then writing and layout.
     */
    FeldmanProjection_n generate ()
    {
        //////////////////////////////////////////
        // generate Haken
        
        Agent a0;

        // The first Agent gets explicit start Haken; each following Agent() draws from the one
        // before, so every generate_haken call must come before the next constructor. The counts
        // 19, 14, 10, 7 and 5 each exceed the index 5, 4, 3, 2, 1 that the next Agent reads.
        a0 = new Agent(Haken.UM, Haken.OM);
        a0.generate_haken(19);

        new Agent()
        . generate_haken(14);
        new Agent()
        . generate_haken(10);
        new Agent()
        . generate_haken(7);
        new Agent()
        . generate_haken(5);
        new Agent()
        . generate_haken(4);

        //////////////////////////////////////////
        // generate Events
        
        for (Agent a : agents)
        { a.generate_eventData();
        }

        //////////////////////////////////////////

        score=new FeldmanProjection_n(new Part(new TimeScape(), Location.noLocation(), partName), msgr);

        // Iterates in sorted voice-name order; the score must exist by now because write_to_score
        // and get_tp use it.
        for ( Agent a: agentsByName.values() )
        { a.write_to_score();
        }

        Timelesses.addTl
        ( score.part, "visuum.interVoces"
          , "1.5"
        );

        Timelesses.addTl
        ( score.part, "signumFinis"
          , "20231021"
        );

        Timelesses.addTl
        ( score.part, "auctor"
          , "QZ"
        );

        Timelesses.addTl
        ( score.part, "titulum"
          , "Kleine Studie nach Feldman 3"
        );

        score.maxMeasuresPerPage = 12;

        ///////////////////////////////////////
        // Page layout

        // explicit statement of pagestarts
        score.firstTp = score.numericName2tpTop.get(score.numericName2tpTop.firstKey());
        score.lastTp =  score.numericName2tpTop.get(score.numericName2tpTop.lastKey());
              
        int last = score.tpTop2numericName.get(score.lastTp);
              
        // Adds the values 0, 12, 24 and so on, up to the last measure number; with last = 30 that
        // gives 0, 12 and 24.
        for ( int i = 0;
                i <= last;
                i += score.maxMeasuresPerPage
                )
        {
            score.pageStarts.add(i);
        }

        ///////////////////////////////////////
        // Synthetische Takte
              
        int n = 1;
        last = score.tpTop2numericName.get(score.lastTp);
              
        // Fills every gap in the measure numbering below the last with a TpTop named "synth" plus
        // the number, registered under rational n-1 like get_top's measures. Existing numbers are
        // kept, and the last measure already exists because it came from lastKey.
        while (n<last)
        {
            if (score.numericName2tpTop.containsKey(n))
            { n++; continue; }
                  
            {
                TpTop top = new TpTop("synth"+n);
                score.numericName2tpTop.put(n, top);
                score.tpTop2numericName.put(top, n);
                      
                Rational rat = Rational.valueOf(n-1);
                score.tp2rat.put(top, rat);
                score.rat2tp.add( rat, top );
            }
                  
            n++;
        }

        return score;
    }

}
