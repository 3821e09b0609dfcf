/*
 * Represents the simpletypes element of the option namespace, whose content is a single child of
 * one of nine element kinds: int, float, bool, char, string, uri, enum, enumset or action.
 * Choice_1 is the abstract holder of that child, and each Choice_1_Alt_N subclass stores one kind
 * under a fixed ALT_INDEX from 0 to 8. An element is built in one of four ways: from a SAX event
 * stream by peeking with lookahead and then parsing, from a DOM node through a ContentMapping
 * whose index selects the alternative, by semiparsing a list of child elements that already exist,
 * or by decoding a binary stream that begins with the alternative index. Encoding writes that
 * index before the child, so decode reads back the same layout. Each class keeps its parse and
 * decode factories in static fields that are created on first request.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_simpletypes extends eu.lorbevio.tools.option.absy.Element implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
	Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {
	/**
	 * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse. An entry
	 * in a child list counts as this element only when its tag index is 8.
	 */
	public static final int TAG_INDEX = 8;

	public static final String TAG_NAME = "simpletypes";

	/**
	 * The namespace, empty prefix and local name here repeat the three arguments of the
	 * NamespaceName in the static field name. The matching code uses that field.
	 */
	static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

	static final String prefix = "";

	static final String localName = "simpletypes";

	/**
	 * Base for the nine alternatives. The altIndex given to its constructor decides which isAlt_N
	 * answers true and which toAlt_N cast succeeds. Its static methods choose a subclass from the
	 * input before any instance exists.
	 */
	@User
	public static abstract class Choice_1 extends TypedChoice<Extension> implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * Created on the first getParseClosure call and reused after that. Its two newInstance
		 * methods forward to the ContentMapping and SAX versions of parse below.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure() {
			// Lazy creation. Every later call returns the same factory object.
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>() {
					@Override
					public Choice_1 newInstance(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		/**
		 * Cached the same way as parseClosure. Its single newInstance forwards to decode, which
		 * reads the alternative index before the child.
		 */
		private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException>() {
					@Override
					public Choice_1 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		/**
		 * Has no body here. The constructor calls it, and each alternative adds its own set
		 * overload that takes its child.
		 */
		public void set() {

		}

		/**
		 * altIndex must be the ALT_INDEX of the concrete subclass, from 0 to 8. The isAlt_N and
		 * toAlt_N methods compare against it before casting this to that subclass.
		 */
		public Choice_1(int altIndex) {
			super(altIndex);
			set();
		}

		/**
		 * Adds nothing in this base class. Each alternative overrides it to add its single child
		 * to the list.
		 */
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {

		}

		/**
		 * Tells whether the next event starts any of the nine child kinds, without consuming it.
		 * With allowEnd set, an end element also counts as a match. parseStar, parsePlus and
		 * parseOptional all pass false. Any single hit returns true, so the order of the checks
		 * only decides which test runs first.
		 */
		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			lookahead = Element_bool.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_string.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_char.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_action.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_float.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_uri.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_int.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_enum.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_enumset.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		/**
		 * Tries the alternatives from Alt_9 down to Alt_1 and parses the first whose lookahead
		 * matches. Each alternative's lookahead tests only its own child element. If none matches,
		 * the method throws a RuntimeException that carries the text of the stream head, not a
		 * TDOMException.
		 */
		public static Choice_1 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			if (Choice_1_Alt_9.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_9.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_8.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_8.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_7.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_7.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_6.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_6.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_5.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_5.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_4.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_4.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_3.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_3.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_2.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_2.parse(eventStream, value, parseListener);
			}
			if (Choice_1_Alt_1.lookahead(eventStream, value, false)) {
				return Choice_1_Alt_1.parse(eventStream, value, parseListener);
			}
			throw new RuntimeException(eventStream.headToString());
		}

		/**
		 * Chooses the alternative by comparing the mapping's index with each ALT_INDEX, then
		 * passes mapping.getAlt() to that alternative's constructor, which parses the child from
		 * it. An index outside 0 to 8 falls through the switch and yields null.
		 */
		static Choice_1 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			switch (mapping.getIndex()) {

				case Choice_1_Alt_1.ALT_INDEX:
					return new Choice_1_Alt_1(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_2.ALT_INDEX:
					return new Choice_1_Alt_2(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_3.ALT_INDEX:
					return new Choice_1_Alt_3(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_4.ALT_INDEX:
					return new Choice_1_Alt_4(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_5.ALT_INDEX:
					return new Choice_1_Alt_5(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_6.ALT_INDEX:
					return new Choice_1_Alt_6(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_7.ALT_INDEX:
					return new Choice_1_Alt_7(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_8.ALT_INDEX:
					return new Choice_1_Alt_8(mapping.getAlt(), value, parseListener);

				case Choice_1_Alt_9.ALT_INDEX:
					return new Choice_1_Alt_9(mapping.getAlt(), value, parseListener);
			}
			return null;
		}

		/**
		 * Zero or more. It loops while the next event starts one of the nine kinds, so if the
		 * first event does not match, the result is an empty array.
		 */
		static Choice_1[] parseStar(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			ArrayList<Choice_1> result = new ArrayList<Choice_1>();
			while (lookahead(eventStream, value, false)) {
				result.add(parse(eventStream, value, parseListener));
			}
			return result.toArray(new Choice_1[result.size()]);
		}

		/**
		 * One or more. The first parse runs before any lookahead, so input that does not start
		 * with a valid child raises the RuntimeException from parse instead of returning an empty
		 * array.
		 */
		static Choice_1[] parsePlus(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			ArrayList<Choice_1> result = new ArrayList<Choice_1>();
			do {
				result.add(parse(eventStream, value, parseListener));
			} while (lookahead(eventStream, value, false));
			return result.toArray(new Choice_1[result.size()]);
		}

		/**
		 * Returns null when the next event does not start a valid child, and does not advance the
		 * stream in that case.
		 */
		static Choice_1 parseOptional(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			if (lookahead(eventStream, value, false)) {
				return parse(eventStream, value, parseListener);
			}
			return null;
		}

		/**
		 * Same test as the SAX version, but over an iterator of built elements. With allowEnd set,
		 * an exhausted iterator counts as a match.
		 */
		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_bool.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_string.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_char.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_action.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_float.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_uri.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_int.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_enum.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			lookahead = Element_enumset.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		/**
		 * Picks the first alternative, from Alt_9 down, whose lookahead accepts the iterator's
		 * head, and lets it consume that element. If no alternative accepts it, the
		 * RuntimeException names the head element, or reads "(end of content)" when the iterator
		 * is empty.
		 */
		static Choice_1 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			if (Choice_1_Alt_9.lookahead(eventStream, false)) {
				return Choice_1_Alt_9.semiparse(eventStream);
			}
			if (Choice_1_Alt_8.lookahead(eventStream, false)) {
				return Choice_1_Alt_8.semiparse(eventStream);
			}
			if (Choice_1_Alt_7.lookahead(eventStream, false)) {
				return Choice_1_Alt_7.semiparse(eventStream);
			}
			if (Choice_1_Alt_6.lookahead(eventStream, false)) {
				return Choice_1_Alt_6.semiparse(eventStream);
			}
			if (Choice_1_Alt_5.lookahead(eventStream, false)) {
				return Choice_1_Alt_5.semiparse(eventStream);
			}
			if (Choice_1_Alt_4.lookahead(eventStream, false)) {
				return Choice_1_Alt_4.semiparse(eventStream);
			}
			if (Choice_1_Alt_3.lookahead(eventStream, false)) {
				return Choice_1_Alt_3.semiparse(eventStream);
			}
			if (Choice_1_Alt_2.lookahead(eventStream, false)) {
				return Choice_1_Alt_2.semiparse(eventStream);
			}
			if (Choice_1_Alt_1.lookahead(eventStream, false)) {
				return Choice_1_Alt_1.semiparse(eventStream);
			}
			throw new RuntimeException(
				eventStream.hasNext() ? eventStream.lookahead(0).getName().toString() : "(end of content)");
		}

		/**
		 * Collects alternatives while the head still matches, so an iterator whose head fits none
		 * of the nine kinds gives an empty array and is not advanced.
		 */
		static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			ArrayList<Choice_1> result = new ArrayList<Choice_1>();
			while (lookahead(eventStream, false)) {
				result.add(semiparse(eventStream));
			}
			return result.toArray(new Choice_1[result.size()]);
		}

		/**
		 * The first semiparse is unconditional, so a head that fits no alternative throws instead
		 * of giving an empty array.
		 */
		static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			ArrayList<Choice_1> result = new ArrayList<Choice_1>();
			do {
				result.add(semiparse(eventStream));
			} while (lookahead(eventStream, false));
			return result.toArray(new Choice_1[result.size()]);
		}

		@Opt
		static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> eventStream)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Returns null without consuming anything when the head fits no alternative.
			if (lookahead(eventStream, false)) {
				return semiparse(eventStream);
			}
			return null;
		}

		/**
		 * Decodes an instance of 'Choice_1' from the binary stream 'eventStream'.
		 */
		static Choice_1 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads the alternative index with bounds 0 and 8, the same bounds every alternative's
			// encode writes with, then decodes only that alternative's child. An index with no
			// matching case returns null. Example: a stream written for a bool child starts with
			// 2, so Choice_1_Alt_3.decode runs.
			switch (eventStream.readInt(0, 8)) {
				case Choice_1_Alt_1.ALT_INDEX:
					return Choice_1_Alt_1.decode(eventStream, value);
					
				case Choice_1_Alt_2.ALT_INDEX:
					return Choice_1_Alt_2.decode(eventStream, value);
					
				case Choice_1_Alt_3.ALT_INDEX:
					return Choice_1_Alt_3.decode(eventStream, value);
					
				case Choice_1_Alt_4.ALT_INDEX:
					return Choice_1_Alt_4.decode(eventStream, value);
					
				case Choice_1_Alt_5.ALT_INDEX:
					return Choice_1_Alt_5.decode(eventStream, value);
					
				case Choice_1_Alt_6.ALT_INDEX:
					return Choice_1_Alt_6.decode(eventStream, value);
					
				case Choice_1_Alt_7.ALT_INDEX:
					return Choice_1_Alt_7.decode(eventStream, value);
					
				case Choice_1_Alt_8.ALT_INDEX:
					return Choice_1_Alt_8.decode(eventStream, value);
					
				case Choice_1_Alt_9.ALT_INDEX:
					return Choice_1_Alt_9.decode(eventStream, value);
					
			}
			return null;
		}

		/**
		 * Subclasses repeat this call in their own host, so the visit overload is chosen by their
		 * own static type rather than by Choice_1.
		 */
		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		/**
		 * Same dispatch pattern as host, but for the matcher's action overloads.
		 */
		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		/**
		 * Alternative 1 holds an int child and has index 0. The pairs below follow the same
		 * offset: Alt_N checks index N-1.
		 */
		@User
		public final boolean isAlt_1() {
			return this.altIndex == 0;
		}

		/**
		 * Returns this cast to Choice_1_Alt_1 when the index is 0, and null otherwise instead of
		 * throwing. Callers can therefore test and cast in one call.
		 */
		@User
		@Opt
		public final Choice_1_Alt_1 toAlt_1() {
			if (this.altIndex == 0) {
				return (Choice_1_Alt_1) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_2() {
			// Index 1 is the float alternative.
			return this.altIndex == 1;
		}

		@User
		@Opt
		public final Choice_1_Alt_2 toAlt_2() {
			if (this.altIndex == 1) {
				return (Choice_1_Alt_2) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_3() {
			// Index 2 is the bool alternative.
			return this.altIndex == 2;
		}

		@User
		@Opt
		public final Choice_1_Alt_3 toAlt_3() {
			if (this.altIndex == 2) {
				return (Choice_1_Alt_3) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_4() {
			// Index 3 is the char alternative.
			return this.altIndex == 3;
		}

		@User
		@Opt
		public final Choice_1_Alt_4 toAlt_4() {
			if (this.altIndex == 3) {
				return (Choice_1_Alt_4) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_5() {
			// Index 4 is the string alternative.
			return this.altIndex == 4;
		}

		@User
		@Opt
		public final Choice_1_Alt_5 toAlt_5() {
			if (this.altIndex == 4) {
				return (Choice_1_Alt_5) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_6() {
			// Index 5 is the uri alternative.
			return this.altIndex == 5;
		}

		@User
		@Opt
		public final Choice_1_Alt_6 toAlt_6() {
			if (this.altIndex == 5) {
				return (Choice_1_Alt_6) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_7() {
			// Index 6 is the enum alternative.
			return this.altIndex == 6;
		}

		@User
		@Opt
		public final Choice_1_Alt_7 toAlt_7() {
			if (this.altIndex == 6) {
				return (Choice_1_Alt_7) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_8() {
			// Index 7 is the enumset alternative.
			return this.altIndex == 7;
		}

		@User
		@Opt
		public final Choice_1_Alt_8 toAlt_8() {
			if (this.altIndex == 7) {
				return (Choice_1_Alt_8) this;
			}
			return null;
		}

		@User
		public final boolean isAlt_9() {
			// Index 8 is the action alternative, the last of the nine and the first one tried by
			// parse and semiparse.
			return this.altIndex == 8;
		}

		@User
		@Opt
		public final Choice_1_Alt_9 toAlt_9() {
			if (this.altIndex == 8) {
				return (Choice_1_Alt_9) this;
			}
			return null;
		}

		/**
		 * The overloads select the alternative from the static type of the argument. For example,
		 * alt(Element_bool) builds Choice_1_Alt_3 with altIndex 2, so isAlt_3 is then the only
		 * isAlt method that answers true.
		 */
		@User
		public static Choice_1 alt(Element_int elem_1_int) {
			return new Choice_1_Alt_1(elem_1_int);
		}

		@User
		public static Choice_1 alt(Element_float elem_1_float) {
			return new Choice_1_Alt_2(elem_1_float);
		}

		@User
		public static Choice_1 alt(Element_bool elem_1_bool) {
			return new Choice_1_Alt_3(elem_1_bool);
		}

		@User
		public static Choice_1 alt(Element_char elem_1_char) {
			return new Choice_1_Alt_4(elem_1_char);
		}

		@User
		public static Choice_1 alt(Element_string elem_1_string) {
			return new Choice_1_Alt_5(elem_1_string);
		}

		@User
		public static Choice_1 alt(Element_uri elem_1_uri) {
			return new Choice_1_Alt_6(elem_1_uri);
		}

		@User
		public static Choice_1 alt(Element_enum elem_1_enum) {
			return new Choice_1_Alt_7(elem_1_enum);
		}

		@User
		public static Choice_1 alt(Element_enumset elem_1_enumset) {
			return new Choice_1_Alt_8(elem_1_enumset);
		}

		@User
		public static Choice_1 alt(Element_action elem_1_action) {
			return new Choice_1_Alt_9(elem_1_action);
		}
	}

	/**
	 * Alternative with index 0 that wraps one int element. It is listed first among the alt
	 * factories, but parse and semiparse try it last.
	 */
	@User
	public static class Choice_1_Alt_1 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * encode writes this as the leading alternative number, and the switch statements in
		 * Choice_1.parse(mapping) and Choice_1.decode match against it. Changing it changes the
		 * binary layout that decode expects.
		 */
		public static final int ALT_INDEX = 0;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

		/**
		 * Cached per alternative class. Its mapping route goes through Choice_1.parse(mapping), so
		 * it yields this type only when the mapping index is 0.
		 */
		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_1 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_1 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		/**
		 * The single child of this alternative. encode, the snapshot dump and the getter all read
		 * it.
		 */
		Element_int elem_1_int;

		/**
		 * Fixes the index to 0 through super before storing the child with set.
		 */
		public Choice_1_Alt_1(Element_int elem_1_int) {
			super(ALT_INDEX);
			set(elem_1_int);
		}

		/**
		 * Reached from Choice_1.parse(mapping) with the alternative part of the mapping. The int
		 * child is parsed from that part.
		 */
		Choice_1_Alt_1(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_int = Element_int.parse(mapping, value, parseListener);
		}

		/**
		 * Accepts only the start of an int element, or an end element when allowEnd is set.
		 * Choice_1 always calls it with false.
		 */
		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			lookahead = Element_int.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		/**
		 * Does not check the head itself, which is why Choice_1.parse runs lookahead first and
		 * only then calls this.
		 */
		public static Choice_1_Alt_1 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_int elem_1_int = Element_int.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_1(elem_1_int);
		}

		static Choice_1_Alt_1 parse(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// The cast holds only when the mapping index is 0. Any other valid index builds a
			// different alternative and throws ClassCastException here. An unknown index gives
			// null, which casts without error.
			Choice_1_Alt_1 result = (Choice_1_Alt_1) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			// The iterator-based check defers to Element_int, so it matches only when the head of
			// the child list is an int element.
			lookahead = Element_int.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		/**
		 * Takes the next element as the int child through Element_int.semiparse and wraps it.
		 */
		static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_int elem_1_int = Element_int.semiparse(eventStream);
			return new Choice_1_Alt_1(elem_1_int);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_1' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_1 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads only the child. The index has already been consumed by Choice_1.decode, so a
			// direct call expects the stream to be positioned just after that index.
			Element_int elem_1_int = Element_int.decode(eventStream, value);
			return new Choice_1_Alt_1(elem_1_int);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_1' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// Writes index 0 with bounds 0 and 8 ahead of the child. This produces the layout that
			// Choice_1.decode reads back.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_int.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			// Selects the visitor overload for Choice_1_Alt_1 by this class's static type.
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_int elem_1_int) {
			// Stores whatever checkStrict returns for the argument, passing the field name along
			// with it.
			this.elem_1_int = checkStrict("elem_1_int", elem_1_int);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			// Adds exactly one entry, the int child.
			list.add(this.elem_1_int);
		}

		@User
		public Element_int getElem_1_int() {
			return this.elem_1_int;
		}

		@User
		public Element_int setElem_1_int(Element_int newElem_1_int) {
			// The old value is read before the new one is checked, so if checkStrict throws, the
			// field keeps its previous child. The previous child is returned to the caller.
			Element_int result = getElem_1_int();
			this.elem_1_int = checkStrict("newElem_1_int", newElem_1_int);
			return result;
		}
	}

	/**
	 * Alternative with index 1 that wraps one float element. Choice_1.parse and semiparse try it
	 * eighth of nine.
	 */
	@User
	public static class Choice_1_Alt_2 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * The value encode writes for a float child, and the case that Choice_1.decode and
		 * Choice_1.parse(mapping) map to this class.
		 */
		public static final int ALT_INDEX = 1;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_2 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_2 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_float elem_1_float;

		public Choice_1_Alt_2(Element_float elem_1_float) {
			super(ALT_INDEX);
			set(elem_1_float);
		}

		/**
		 * Used when the mapping index is 1. The float child is parsed from mapping.getAlt().
		 */
		Choice_1_Alt_2(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_float = Element_float.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Matches only a float start element. Any other head leaves this alternative unused.
			lookahead = Element_float.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_2 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_float elem_1_float = Element_float.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_2(elem_1_float);
		}

		static Choice_1_Alt_2 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Casts the generic switch result. A mapping index other than 1 that still names a
			// valid alternative throws ClassCastException.
			Choice_1_Alt_2 result = (Choice_1_Alt_2) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_float.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Consumes the head of the iterator as a float child.
			Element_float elem_1_float = Element_float.semiparse(eventStream);
			return new Choice_1_Alt_2(elem_1_float);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_2' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_2 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Expects the index to have been read already, and reads only the float child.
			Element_float elem_1_float = Element_float.decode(eventStream, value);
			return new Choice_1_Alt_2(elem_1_float);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_2' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// Index 1 goes out first, so a reader of the stream sees which alternative follows.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_float.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_float elem_1_float) {
			this.elem_1_float = checkStrict("elem_1_float", elem_1_float);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_float);
		}

		@User
		public Element_float getElem_1_float() {
			return this.elem_1_float;
		}

		@User
		public Element_float setElem_1_float(Element_float newElem_1_float) {
			Element_float result = getElem_1_float();
			// Returns the float child that was replaced. If checkStrict throws, the old child
			// stays in place.
			this.elem_1_float = checkStrict("newElem_1_float", newElem_1_float);
			return result;
		}
	}

	/**
	 * Alternative with index 2 that wraps one bool element. Element_bool is the first kind the
	 * choice-level lookahead checks.
	 */
	@User
	public static class Choice_1_Alt_3 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * Written as 2 before a bool child and matched as 2 when decoding.
		 */
		public static final int ALT_INDEX = 2;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_3, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_3 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_3 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_3 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_bool elem_1_bool;

		public Choice_1_Alt_3(Element_bool elem_1_bool) {
			super(ALT_INDEX);
			set(elem_1_bool);
		}

		/**
		 * Selected when the mapping index is 2, and parses the bool child from the alternative
		 * part of the mapping.
		 */
		Choice_1_Alt_3(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_bool = Element_bool.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Accepts only the start of a bool element.
			lookahead = Element_bool.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_3 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_bool elem_1_bool = Element_bool.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_3(elem_1_bool);
		}

		static Choice_1_Alt_3 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Holds only for a mapping index of 2. Other valid indices fail the cast.
			Choice_1_Alt_3 result = (Choice_1_Alt_3) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_bool.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Takes the next built element as the bool child.
			Element_bool elem_1_bool = Element_bool.semiparse(eventStream);
			return new Choice_1_Alt_3(elem_1_bool);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_3' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_3 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads the bool child that follows the index Choice_1.decode has already consumed.
			Element_bool elem_1_bool = Element_bool.decode(eventStream, value);
			return new Choice_1_Alt_3(elem_1_bool);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_3' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// The bool child is preceded by index 2 in the binary form.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_bool.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_bool elem_1_bool) {
			this.elem_1_bool = checkStrict("elem_1_bool", elem_1_bool);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_bool);
		}

		@User
		public Element_bool getElem_1_bool() {
			return this.elem_1_bool;
		}

		@User
		public Element_bool setElem_1_bool(Element_bool newElem_1_bool) {
			Element_bool result = getElem_1_bool();
			// Returns the replaced bool child and leaves the field unchanged if the new one is
			// rejected.
			this.elem_1_bool = checkStrict("newElem_1_bool", newElem_1_bool);
			return result;
		}
	}

	/**
	 * Alternative with index 3 that wraps one char element.
	 */
	@User
	public static class Choice_1_Alt_4 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * The number that encodes and decodes the char alternative.
		 */
		public static final int ALT_INDEX = 3;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_4, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_4 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_4 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_4 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_char elem_1_char;

		public Choice_1_Alt_4(Element_char elem_1_char) {
			super(ALT_INDEX);
			set(elem_1_char);
		}

		/**
		 * Selected when the mapping index is 3, and parses the char child from the mapping.
		 */
		Choice_1_Alt_4(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_char = Element_char.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Accepts only the start of a char element.
			lookahead = Element_char.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_4 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_char elem_1_char = Element_char.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_4(elem_1_char);
		}

		static Choice_1_Alt_4 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Valid only for a mapping index of 3. Other valid indices throw ClassCastException on
			// this cast.
			Choice_1_Alt_4 result = (Choice_1_Alt_4) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_char.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Takes the next element as the char child.
			Element_char elem_1_char = Element_char.semiparse(eventStream);
			return new Choice_1_Alt_4(elem_1_char);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_4' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_4 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads the char child after the index that has already been consumed.
			Element_char elem_1_char = Element_char.decode(eventStream, value);
			return new Choice_1_Alt_4(elem_1_char);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_4' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// The index 3 precedes the char child in the binary form.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_char.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_char elem_1_char) {
			this.elem_1_char = checkStrict("elem_1_char", elem_1_char);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_char);
		}

		@User
		public Element_char getElem_1_char() {
			return this.elem_1_char;
		}

		@User
		public Element_char setElem_1_char(Element_char newElem_1_char) {
			Element_char result = getElem_1_char();
			// Returns the previous char child. A rejected argument leaves the old one in place.
			this.elem_1_char = checkStrict("newElem_1_char", newElem_1_char);
			return result;
		}
	}

	/**
	 * Alternative with index 4 that wraps one string element.
	 */
	@User
	public static class Choice_1_Alt_5 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * The number written before a string child and matched when decoding or mapping.
		 */
		public static final int ALT_INDEX = 4;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_5, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_5 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_5 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_5 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_string elem_1_string;

		public Choice_1_Alt_5(Element_string elem_1_string) {
			super(ALT_INDEX);
			set(elem_1_string);
		}

		/**
		 * Selected when the mapping index is 4, and parses the string child from the mapping.
		 */
		Choice_1_Alt_5(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_string = Element_string.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Accepts only the start of a string element. It is the second kind tested in the
			// choice-level lookahead.
			lookahead = Element_string.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_5 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_string elem_1_string = Element_string.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_5(elem_1_string);
		}

		static Choice_1_Alt_5 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// The cast succeeds only when the mapping index is 4.
			Choice_1_Alt_5 result = (Choice_1_Alt_5) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_string.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Takes the head of the iterator as the string child.
			Element_string elem_1_string = Element_string.semiparse(eventStream);
			return new Choice_1_Alt_5(elem_1_string);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_5' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_5 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads only the string child, because the index is already behind the stream
			// position.
			Element_string elem_1_string = Element_string.decode(eventStream, value);
			return new Choice_1_Alt_5(elem_1_string);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_5' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// Index 4 comes first so that Choice_1.decode routes back to this class.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_string.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_string elem_1_string) {
			this.elem_1_string = checkStrict("elem_1_string", elem_1_string);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_string);
		}

		@User
		public Element_string getElem_1_string() {
			return this.elem_1_string;
		}

		@User
		public Element_string setElem_1_string(Element_string newElem_1_string) {
			Element_string result = getElem_1_string();
			// Returns the replaced string child. If checkStrict throws, the field is not changed.
			this.elem_1_string = checkStrict("newElem_1_string", newElem_1_string);
			return result;
		}
	}

	/**
	 * Alternative with index 5 that wraps one uri element.
	 */
	@User
	public static class Choice_1_Alt_6 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * Encodes and decodes as 5 and matches mapping index 5.
		 */
		public static final int ALT_INDEX = 5;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_6, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_6 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_6 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_6 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_uri elem_1_uri;

		public Choice_1_Alt_6(Element_uri elem_1_uri) {
			super(ALT_INDEX);
			set(elem_1_uri);
		}

		/**
		 * Selected when the mapping index is 5, and parses the uri child from the mapping.
		 */
		Choice_1_Alt_6(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_uri = Element_uri.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Accepts only the start of a uri element.
			lookahead = Element_uri.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_6 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_uri elem_1_uri = Element_uri.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_6(elem_1_uri);
		}

		static Choice_1_Alt_6 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Holds only for a mapping index of 5.
			Choice_1_Alt_6 result = (Choice_1_Alt_6) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_uri.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Takes the next element as the uri child.
			Element_uri elem_1_uri = Element_uri.semiparse(eventStream);
			return new Choice_1_Alt_6(elem_1_uri);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_6' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_6 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads the uri child after the index Choice_1.decode has already consumed.
			Element_uri elem_1_uri = Element_uri.decode(eventStream, value);
			return new Choice_1_Alt_6(elem_1_uri);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_6' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// Writes 5 ahead of the uri child.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_uri.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_uri elem_1_uri) {
			this.elem_1_uri = checkStrict("elem_1_uri", elem_1_uri);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_uri);
		}

		@User
		public Element_uri getElem_1_uri() {
			return this.elem_1_uri;
		}

		@User
		public Element_uri setElem_1_uri(Element_uri newElem_1_uri) {
			Element_uri result = getElem_1_uri();
			// Returns the old uri child. A rejected new value leaves it unchanged.
			this.elem_1_uri = checkStrict("newElem_1_uri", newElem_1_uri);
			return result;
		}
	}

	/**
	 * Alternative with index 6 that wraps one enum element.
	 */
	@User
	public static class Choice_1_Alt_7 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * The number written before an enum child and matched on the way back in.
		 */
		public static final int ALT_INDEX = 6;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_7, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_7 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_7 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_7 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_enum elem_1_enum;

		public Choice_1_Alt_7(Element_enum elem_1_enum) {
			super(ALT_INDEX);
			set(elem_1_enum);
		}

		/**
		 * Selected when the mapping index is 6, and parses the enum child from the mapping.
		 */
		Choice_1_Alt_7(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_enum = Element_enum.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Accepts only the start of an enum element. An enumset start is left to Alt_8.
			lookahead = Element_enum.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_7 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_enum elem_1_enum = Element_enum.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_7(elem_1_enum);
		}

		static Choice_1_Alt_7 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// The cast succeeds only when the mapping index is 6.
			Choice_1_Alt_7 result = (Choice_1_Alt_7) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_enum.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Takes the head of the iterator as the enum child.
			Element_enum elem_1_enum = Element_enum.semiparse(eventStream);
			return new Choice_1_Alt_7(elem_1_enum);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_7' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_7 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads only the enum child that follows the index already consumed.
			Element_enum elem_1_enum = Element_enum.decode(eventStream, value);
			return new Choice_1_Alt_7(elem_1_enum);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_7' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// Index 6 precedes the enum child in the binary form.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_enum.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_enum elem_1_enum) {
			this.elem_1_enum = checkStrict("elem_1_enum", elem_1_enum);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_enum);
		}

		@User
		public Element_enum getElem_1_enum() {
			return this.elem_1_enum;
		}

		@User
		public Element_enum setElem_1_enum(Element_enum newElem_1_enum) {
			Element_enum result = getElem_1_enum();
			// Returns the replaced enum child. If checkStrict throws, the field keeps its old
			// value.
			this.elem_1_enum = checkStrict("newElem_1_enum", newElem_1_enum);
			return result;
		}
	}

	/**
	 * Alternative with index 7 that wraps one enumset element. It is tried second, right after the
	 * action alternative.
	 */
	@User
	public static class Choice_1_Alt_8 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * Encodes and decodes as 7 and matches mapping index 7.
		 */
		public static final int ALT_INDEX = 7;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_8, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_8 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_8 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_8, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_8 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_enumset elem_1_enumset;

		public Choice_1_Alt_8(Element_enumset elem_1_enumset) {
			super(ALT_INDEX);
			set(elem_1_enumset);
		}

		/**
		 * Selected when the mapping index is 7, and parses the enumset child from the mapping.
		 */
		Choice_1_Alt_8(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_enumset = Element_enumset.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Accepts only the start of an enumset element.
			lookahead = Element_enumset.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_8 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_enumset elem_1_enumset = Element_enumset.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_8(elem_1_enumset);
		}

		static Choice_1_Alt_8 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Holds only for a mapping index of 7.
			Choice_1_Alt_8 result = (Choice_1_Alt_8) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_enumset.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_8 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Takes the next element as the enumset child.
			Element_enumset elem_1_enumset = Element_enumset.semiparse(eventStream);
			return new Choice_1_Alt_8(elem_1_enumset);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_8' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_8 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads the enumset child after the index has been consumed.
			Element_enumset elem_1_enumset = Element_enumset.decode(eventStream, value);
			return new Choice_1_Alt_8(elem_1_enumset);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_8' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// Writes 7 ahead of the enumset child.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_enumset.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_enumset elem_1_enumset) {
			this.elem_1_enumset = checkStrict("elem_1_enumset", elem_1_enumset);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_enumset);
		}

		@User
		public Element_enumset getElem_1_enumset() {
			return this.elem_1_enumset;
		}

		@User
		public Element_enumset setElem_1_enumset(Element_enumset newElem_1_enumset) {
			Element_enumset result = getElem_1_enumset();
			// Returns the previous enumset child. A rejected argument leaves it in place.
			this.elem_1_enumset = checkStrict("newElem_1_enumset", newElem_1_enumset);
			return result;
		}
	}

	/**
	 * Alternative with index 8 that wraps one action element. Choice_1.parse and semiparse test it
	 * first.
	 */
	@User
	public static class Choice_1_Alt_9 extends Choice_1 implements Visitable<eu.lorbevio.tools.option.absy.Visitor>,
		Matchable<eu.lorbevio.tools.option.absy.BaseMatcher> {

		/**
		 * The highest index, equal to the upper bound passed to readInt and writeInt.
		 */
		public static final int ALT_INDEX = 8;

		private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TDOMException> parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TDOMException> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_9, Element, Extension, TDOMException>() {
					@Override
					public Choice_1_Alt_9 newInstance(ContentMapping mapping, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(mapping, value, parseListener);
					}

					@Override
					public Choice_1_Alt_9 newInstance(SAXEventStream eventStream, Extension value,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
						return parse(eventStream, value, parseListener);
					}
				};
			}
			return parseClosure;
		}

		private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_9, Extension, TdomAttributeException>() {
					@Override
					public Choice_1_Alt_9 newInstance(DecodingInputStream eventStream, Extension value)
						throws TdomContentException, IOException,
							TdomAttributeException {
						return decode(eventStream, value);
					}
				};
			}
			return decodeClosure;
		}

		Element_action elem_1_action;

		public Choice_1_Alt_9(Element_action elem_1_action) {
			super(ALT_INDEX);
			set(elem_1_action);
		}

		/**
		 * Selected when the mapping index is 8, and parses the action child from the mapping.
		 */
		Choice_1_Alt_9(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException, TdomAttributeException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_action = Element_action.parse(mapping, value, parseListener);
		}

		static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (eventStream.lookaheadEndElement()) {
					return true;
				}
			}
			// Accepts only the start of an action element.
			lookahead = Element_action.lookahead(eventStream, value, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		public static Choice_1_Alt_9 parse(SAXEventStream eventStream, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			Element_action elem_1_action = Element_action.parse(eventStream, value, parseListener);
			return new Choice_1_Alt_9(elem_1_action);
		}

		static Choice_1_Alt_9 parse(ContentMapping mapping, Extension value,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// The cast succeeds only when the mapping index is 8.
			Choice_1_Alt_9 result = (Choice_1_Alt_9) Choice_1.parse(mapping, value, parseListener);
			return result;
		}

		static boolean lookahead(LookaheadIterator<? extends Element> eventStream, boolean allowEnd) {
			boolean lookahead = false;
			if (allowEnd) {
				if (!eventStream.hasNext()) {
					return true;
				}
			}
			lookahead = Element_action.lookahead(eventStream, false);
			if (lookahead) {
				return true;
			}
			return false;
		}

		static Choice_1_Alt_9 semiparse(LookaheadIterator<? extends Element> eventStream) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
			// Takes the head of the iterator as the action child.
			Element_action elem_1_action = Element_action.semiparse(eventStream);
			return new Choice_1_Alt_9(elem_1_action);
		}

		/**
		 * Decodes an instance of 'Choice_1_Alt_9' from the binary stream 'eventStream'.
		 */
		static Choice_1_Alt_9 decode(DecodingInputStream eventStream, Extension value)
			throws TdomContentException, IOException,
				TdomAttributeException {
			// Reads only the action child, because the index has already been read by
			// Choice_1.decode.
			Element_action elem_1_action = Element_action.decode(eventStream, value);
			return new Choice_1_Alt_9(elem_1_action);
		}

		/**
		 * Encodes the instance of 'Choice_1_Alt_9' to the binary stream 'eventStream'.
		 */
		@Override
		public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
			// Index 8 goes first, at the top of the 0 to 8 range.
			eventStream.writeInt(ALT_INDEX, 0, 8);
			elem_1_action.encode(false, eventStream, value);
		}

		@Override
		public void host(eu.lorbevio.tools.option.absy.Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
			m.action(this);
		}

		@User
		public void set(Element_action elem_1_action) {
			this.elem_1_action = checkStrict("elem_1_action", elem_1_action);
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
			list.add(this.elem_1_action);
		}

		@User
		public Element_action getElem_1_action() {
			return this.elem_1_action;
		}

		@User
		public Element_action setElem_1_action(Element_action newElem_1_action) {
			Element_action result = getElem_1_action();
			// Returns the replaced action child. If checkStrict throws, the field is left as it
			// was.
			this.elem_1_action = checkStrict("newElem_1_action", newElem_1_action);
			return result;
		}
	}

	/**
	 * The single content alternative. Every constructor sets it, and encode, __dumpElementSnapshot
	 * and the accessors work through it.
	 */
	Choice_1 choice_1;

	/**
	 * Serves both as the element's own name and as the key the SAX lookahead and the start and end
	 * matching use to recognise this element's tags.
	 */
	public static final NamespaceName name = new NamespaceName("http://lorbevio.eu/doctypes/option", "", "simpletypes");

	private static TypedContent.ParsingConstructor<? extends Element_simpletypes, Element, Extension, TDOMException> parseClosure;

	/**
	 * Created on first request and then reused. Both newInstance routes go to the static parse
	 * methods of this element.
	 */
	static TypedContent.ParsingConstructor<? extends Element_simpletypes, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_simpletypes, Element, Extension, TDOMException>() {
				@Override
				public Element_simpletypes newInstance(ContentMapping mapping, Extension value,
					TypedNode.ParseListener<Element> parseListener)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return parse(mapping, value, parseListener);
				}

				@Override
				public Element_simpletypes newInstance(SAXEventStream eventStream, Extension value,
					TypedNode.ParseListener<Element> parseListener)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return parse(eventStream, value, parseListener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_simpletypes, Extension, TdomAttributeException> decodeClosure;

	/**
	 * Cached on first request. Its newInstance forwards to decode, which reads the choice
	 * directly.
	 */
	static TypedContent.DecodingConstructor<? extends Element_simpletypes, Extension, TdomAttributeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_simpletypes, Extension, TdomAttributeException>() {
				@Override
				public Element_simpletypes newInstance(DecodingInputStream eventStream, Extension value)
					throws TdomContentException, IOException,
						TdomAttributeException {
					return decode(eventStream, value);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * initAttrs runs before the child is set. The SAX parse overrides initAttrs in an anonymous
	 * subclass so that this call applies the attributes read from the start tag.
	 */
	@User
	public Element_simpletypes(Choice_1 choice_1) {
		super(name);
		initAttrs();
		set(choice_1);
	}

	/**
	 * Checks only for a start tag with this element's namespace name. value and allowEnd are
	 * ignored, so an end tag never counts as a match here.
	 */
	static boolean lookahead(SAXEventStream eventStream, Extension value, boolean allowEnd) {
		if (eventStream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the element from children that already exist. Attributes, when given, are applied
	 * first, and the children must form exactly one choice. Example: a single Element_string child
	 * yields Choice_1_Alt_5, while a string followed by an int throws TdomContentException naming
	 * the int element.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_simpletypes(@Opt Attributes attrs, Element... content)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException {
		super(name);
		if (attrs != null) {
			initAttrs(attrs);
		}
		// The iterator lets Choice_1.semiparse peek before it consumes. Once it returns, any
		// element still left is rejected below.
		LookaheadIterator<Element> c = new LookaheadIterator<Element>(content);
		set(Choice_1.semiparse(c));
		if (c.hasNext()) {
			throw new TdomContentException(null, c.next().getName());
		}
	}

	/**
	 * Creates the element from its content, without attributes.
	 */
	@SafeVarargs
	@User
	public Element_simpletypes(Element... content) throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException {
		// Passes null attributes, so the semiparsing constructor skips initAttrs(Attributes).
		this(null, content);
	}

	/**
	 * Called from the Choice_1 constructor path of this element. It is empty here, and the SAX
	 * parse overrides it in an anonymous subclass.
	 */
	protected void initAttrs() {
	}

	/**
	 * Returns this unchanged so that calls can be chained. No attribute checks are done here.
	 */
	public final Element_simpletypes checkRequiredAttrs(){
		return this;
	}

	@User
	public void set(Choice_1 choice_1) {
		// Stores whatever checkStrict returns for the choice, passing it the field name.
		this.choice_1 = checkStrict("choice_1", choice_1);
	}

	/**
	 * super(node) takes the DOM node. DTD.dtd.parseContent then maps the node's children to a
	 * ContentMapping, whose index selects the alternative in Choice_1.parse.
	 */
	private Element_simpletypes(org.w3c.dom.Element node, Extension value, TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException,
			TdomAttributeException {
		super(node);

		/*
		 * parsing child nodes
		 */
		choice_1 = Choice_1.parse(DTD.dtd.parseContent(node), value, parseListener);
	}

	static Element_simpletypes parse(org.w3c.dom.Element node, Extension value,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// Static entry point for DOM input, equivalent to calling the private node constructor.
		return new Element_simpletypes(node, value, parseListener);
	}

	Element_simpletypes(ContentMapping mapping, Extension value, TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException,
			TdomAttributeException {
		// extractElement takes the DOM node out of the mapping, and the node constructor then maps
		// that node's content anew.
		this(extractElement(mapping), value, parseListener);
	}

	static Element_simpletypes parse(ContentMapping mapping, Extension value,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_simpletypes(mapping, value, parseListener);
	}

	/**
	 * The start location is read before the start tag is matched, and the end location before the
	 * end tag is matched, so the recorded span runs from the start tag to the end tag. Exactly one
	 * choice is parsed between the two tags.
	 */
	public static Element_simpletypes parse(SAXEventStream eventStream, Extension value,
		final TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		final Location sl = eventStream.getLocation();
		// Held in a final local so that the anonymous subclass below can read it when the
		// constructor calls initAttrs.
		final Attributes attrs = matchStartElement(eventStream, name);
		Choice_1 choice_1 = Choice_1.parse(eventStream, value, parseListener);
		final Location el = eventStream.getLocation();
		matchEndElement(eventStream, name);
		// The subclass routes the constructor's initAttrs() call to initAttrs(attrs), so the start
		// tag's attributes are applied during construction rather than afterwards.
		Element_simpletypes result = new Element_simpletypes(choice_1) {
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		result.setLocation(sl, el);
		// The listener receives the element only after its content and location are set. A null
		// listener turns notification off.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}

	/**
	 * Empty in this class. The semiparsing constructor calls it when attributes are given, and so
	 * does the subclass created by the SAX parse.
	 */
	protected void initAttrs(Attributes attrs) {
	}

	static Element_simpletypes[] parseStar(SAXEventStream eventStream, Extension value,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_simpletypes> result = new ArrayList<Element_simpletypes>();
		// Repeats while the next event is a start tag of this element. A non-matching first event
		// gives an empty array.
		while (lookahead(eventStream, value, false)) {
			result.add(parse(eventStream, value, parseListener));
		}
		return result.toArray(new Element_simpletypes[result.size()]);
	}

	static Element_simpletypes[] parsePlus(SAXEventStream eventStream, Extension value,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_simpletypes> result = new ArrayList<Element_simpletypes>();
		// The first element is parsed without a lookahead, so a missing start tag is left to
		// matchStartElement to report.
		do {
			result.add(parse(eventStream, value, parseListener));
		} while (lookahead(eventStream, value, false));
		return result.toArray(new Element_simpletypes[result.size()]);
	}

	static Element_simpletypes parseOptional(SAXEventStream eventStream, Extension value,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// Returns null and leaves the stream in place when the next event is not this element's
		// start tag.
		if (lookahead(eventStream, value, false)) {
			return parse(eventStream, value, parseListener);
		}
		return null;
	}

	/**
	 * Matches by tag index rather than by name. allowEnd is ignored, and an empty iterator gives
	 * false.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> content, boolean allowEnd) {
		if (content.hasNext()) {
			if (content.lookahead(0).getTagIndex() == TAG_INDEX) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Parses nothing: it takes the next element as it is and casts it to this class once its tag
	 * index reads 8. An empty iterator throws TdomContentEndException, and an element of any other
	 * kind throws TdomContentException with that element's name.
	 */
	static Element_simpletypes semiparse(LookaheadIterator<? extends Element> content) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		if (!content.hasNext()) {
			throw new TdomContentEndException(null);
		}
		Element got = content.lookahead(0);
		if (got.getTagIndex() == TAG_INDEX) {
			return (Element_simpletypes) content.next();
		} else {
			throw new TdomContentException(null, got.getName());
		}
	}

	static Element_simpletypes[] semiparseStar(LookaheadIterator<? extends Element> content)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_simpletypes> result = new ArrayList<Element_simpletypes>();
		// Collects elements while the head has tag index 8, so an empty iterator or a different
		// head gives an empty array.
		while (lookahead(content, false)) {
			result.add(semiparse(content));
		}
		return result.toArray(new Element_simpletypes[result.size()]);
	}

	static Element_simpletypes[] semiparsePlus(LookaheadIterator<? extends Element> content)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_simpletypes> result = new ArrayList<Element_simpletypes>();
		do {
			// The first semiparse is unconditional, so an empty iterator or a mismatching head
			// throws instead of giving an empty array.
			result.add(semiparse(content));
		} while (lookahead(content, false));
		return result.toArray(new Element_simpletypes[result.size()]);
	}

	@Opt
	static Element_simpletypes semiparseOptional(LookaheadIterator<? extends Element> content)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// Returns null without consuming anything when the head is not this element.
		if (lookahead(content, false)) {
			return semiparse(content);
		}
		return null;
	}

	/**
	 * Decodes an instance of 'Element_simpletypes' from the binary stream
	 * 'eventStream'.
	 */
	static Element_simpletypes decode(DecodingInputStream eventStream, Extension value) throws TdomContentException,
		IOException,
		TdomAttributeException {
		// No tag or attributes are read. The stream begins directly with the choice's alternative
		// index, which Choice_1.decode consumes.
		Choice_1 choice_1 = Choice_1.decode(eventStream, value);
		return new Element_simpletypes(choice_1);
	}

	@Override
	public final int getTagIndex() {
		// The constant that the iterator-based lookahead and semiparse test against.
		return TAG_INDEX;
	}

	@Override
	public void host(eu.lorbevio.tools.option.absy.Visitor v) {
		// Selects the visitor overload for this element type.
		v.visit(this);
	}

	@Override
	public void identify(eu.lorbevio.tools.option.absy.BaseMatcher m) {
		m.action(this);
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
		// Delegates to the choice, so the list receives the single child element rather than the
		// choice wrapper.
		choice_1.__dumpElementSnapshot(list);
	}

	/**
	 * Encodes the instance of 'Element_simpletypes' to the binary stream
	 * 'eventStream'.
	 */
	@Override
	public final void encode(EncodingOutputStream eventStream, Extension value) throws IOException {
		// Writes only the choice. Nothing for the element itself comes before it, which matches
		// what decode expects.
		choice_1.encode(false, eventStream, value);
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new ElementInfo on each call, pairing the element's namespace name with this
		// class.
		return new TypedDTD.ElementInfo(name, Element_simpletypes.class);

	}

	@User
	public Choice_1 getChoice_1() {
		return this.choice_1;
	}

	@User
	public Choice_1 setChoice_1(Choice_1 newChoice_1) {
		// The previous choice is read first and returned. If checkStrict rejects the new one, the
		// field is not changed.
		Choice_1 result = getChoice_1();
		this.choice_1 = checkStrict("newChoice_1", newChoice_1);
		return result;
	}
}
