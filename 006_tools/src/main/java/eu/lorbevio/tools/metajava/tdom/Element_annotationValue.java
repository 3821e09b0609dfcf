/*
 * Models an element whose content is exactly one of four alternatives: an annotation, an
 * annotation array initializer, a conditional expression, or a meta annotation value. The abstract
 * Choice_1 holds the dispatch, and each Choice_1_Alt_N subclass wraps a single child element and
 * carries a fixed index from 0 to 3. When parsing from SAX events or semiparsing from an element
 * list, the alternatives are tried in index order and the first whose lookahead accepts the next
 * element wins. Binary encoding writes the alternative index followed by the child, and decoding
 * reads the index to pick the alternative. The outer element stores one Choice_1, and its encode,
 * decode and snapshot methods delegate to that choice.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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

/**
 * Value of an annotation parameter: annotation, array initializer, expression or meta value.
 */
@User
public class Element_annotationValue
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 217;

	/**
	 * The single content particle; all constructors and setters store it through checkStrict.
	 */
	Choice_1 choice_1;

	public static final String TAG_NAME = "annotationValue";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	private static TypedContent.ParsingConstructor<? extends Element_annotationValue, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_annotationValue, Extension, RuntimeException> decodeClosure;

	/**
	 * The choice group of this element; each alternative class holds the particles of one branch.
	 */
	@User
	public static abstract class Choice_1
		extends TypedChoice<Extension>
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		/**
		 * Separate from the outer element's closures; they are also built on first use and cached.
		 */
		private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> parseClosure;
		private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> decodeClosure;

		/**
		 * altIndex records which branch the instance represents, from 0 to 3, matching the
		 * subclasses' ALT_INDEX values.
		 */
		Choice_1(int altIndex)
		{
			super(altIndex);
		}

		static Choice_1 decode(DecodingInputStream in, Extension ext)
			throws IOException, TdomContentException
		{
			// The index is read within the same bounds 0 to 3 that each alternative writes. For
			// example, 2 selects Choice_1_Alt_3, which then decodes an Element_condExpr.
			switch (in.readInt(0, 3)) {
			case 0:
				return Choice_1_Alt_1.decode(in, ext);
			case 1:
				return Choice_1_Alt_2.decode(in, ext);
			case 2:
				return Choice_1_Alt_3.decode(in, ext);
			case 3:
				return Choice_1_Alt_4.decode(in, ext);
			default:
				// An index outside 0 to 3 yields null rather than an exception.
				return null;
			}
		}

		/**
		 * Adds nothing here; each alternative overrides it to add its child element.
		 */
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
		{
		}

		static Choice_1 parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			// The mapping's index selects the branch, and getAlt hands that branch its own
			// mapping, from which the alternative reads its child at offset 0.
			switch (content.getIndex()) {
			case 0:
				return new Choice_1_Alt_1(content.getAlt(), ext, listener);
			case 1:
				return new Choice_1_Alt_2(content.getAlt(), ext, listener);
			case 2:
				return new Choice_1_Alt_3(content.getAlt(), ext, listener);
			case 3:
				return new Choice_1_Alt_4(content.getAlt(), ext, listener);
			default:
				return null;
			}
		}

		/**
		 * The returned closure forwards both the content mapping and the SAX overloads to
		 * Choice_1.parse.
		 */
		static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> getParseClosure()
		{
			if (parseClosure == null)
				parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, RuntimeException>()
				{
					@Override
					public Choice_1 newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
						throws TdomContentException
					{
						return Choice_1.parse(content, ext, listener);
					}

					@Override
					public Choice_1 newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException
					{
						return Choice_1.parse(in, ext, listener);
					}
				};
			return parseClosure;
		}

		static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> getDecodeClosure()
		{
			if (decodeClosure == null)
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, RuntimeException>()
				{
					@Override
					public Choice_1 newInstance(DecodingInputStream in, Extension ext)
						throws IOException, TdomContentException
					{
						return Choice_1.decode(in, ext);
					}
				};
			return decodeClosure;
		}

		/**
		 * With endAllowed true, a pending end element also counts as a match. Otherwise the result
		 * is true only if some alternative's lookahead accepts the next start element.
		 */
		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			// Checked before the alternatives, so an end tag satisfies the lookahead only when the
			// caller allows it.
			if (endAllowed && events.lookaheadEndElement())
				return true;
			if (Choice_1_Alt_1.lookahead(events, ext, false))
				return true;
			if (Choice_1_Alt_2.lookahead(events, ext, false))
				return true;
			if (Choice_1_Alt_3.lookahead(events, ext, false))
				return true;
			if (Choice_1_Alt_4.lookahead(events, ext, false))
				return true;
			return false;
		}

		/**
		 * The alternatives are tried in order; the first whose lookahead accepts the next element
		 * is parsed.
		 */
		static Choice_1 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			if (Choice_1_Alt_1.lookahead(events, ext, false))
				return Choice_1_Alt_1.parse(events, ext, listener);
			if (Choice_1_Alt_2.lookahead(events, ext, false))
				return Choice_1_Alt_2.parse(events, ext, listener);
			if (Choice_1_Alt_3.lookahead(events, ext, false))
				return Choice_1_Alt_3.parse(events, ext, listener);
			if (Choice_1_Alt_4.lookahead(events, ext, false))
				return Choice_1_Alt_4.parse(events, ext, listener);
			// None of the four alternatives matched, so the exception names whatever element the
			// stream is on.
			throw new TdomContentException(null, events.getNamespaceName());
		}

		/**
		 * Mirrors the SAX lookahead, with an exhausted iterator standing in for the end element.
		 */
		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			if (endAllowed && !iter.hasNext())
				return true;
			if (Choice_1_Alt_1.lookahead(iter, false))
				return true;
			if (Choice_1_Alt_2.lookahead(iter, false))
				return true;
			if (Choice_1_Alt_3.lookahead(iter, false))
				return true;
			if (Choice_1_Alt_4.lookahead(iter, false))
				return true;
			return false;
		}

		static Choice_1 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			if (Choice_1_Alt_1.lookahead(iter, false))
				return Choice_1_Alt_1.semiparse(iter);
			if (Choice_1_Alt_2.lookahead(iter, false))
				return Choice_1_Alt_2.semiparse(iter);
			if (Choice_1_Alt_3.lookahead(iter, false))
				return Choice_1_Alt_3.semiparse(iter);
			if (Choice_1_Alt_4.lookahead(iter, false))
				return Choice_1_Alt_4.semiparse(iter);
			// Two failure kinds: leftover elements that fit no alternative throw
			// TdomContentException naming the first one, while empty input throws
			// TdomContentEndException.
			if (iter.hasNext())
				throw new TdomContentException(null, iter.lookahead(0).getName());
			throw new TdomContentEndException(null);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	@User
	public static class Choice_1_Alt_1
		extends Choice_1
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		/**
		 * Written first by encode and used by Choice_1.decode to pick this class, so it must stay
		 * 0.
		 */
		public static final int ALT_INDEX = 0;

		Element_annotation elem_1_annotation;

		@User
		public Choice_1_Alt_1(Element_annotation elem_1_annotation)
		{
			super(ALT_INDEX);
			set(elem_1_annotation);
		}

		/**
		 * Builds from the branch mapping; the single child sits at offset 0, and offset is
		 * incremented even though nothing reads it again.
		 */
		Choice_1_Alt_1(ContentMapping parser, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			super(ALT_INDEX);
			int offset = 0;
			this.elem_1_annotation = Element_annotation.parse(parser.getElem(offset++), ext, listener);
		}

		@User
		public void set(Element_annotation elem_1_annotation)
		{
			// Both the public constructor and decode pass through this setter, so every
			// construction path applies checkStrict.
			this.elem_1_annotation = checkStrict("elem_1_annotation", elem_1_annotation);
		}

		@Override
		public final void encode(EncodingOutputStream encoder, Extension ext)
			throws IOException
		{
			// The alternative index comes first, within the bounds Choice_1.decode reads.
			encoder.writeInt(ALT_INDEX, 0, 3);
			// The false flag is passed on to the child's encode along with the same encoder and
			// extension.
			elem_1_annotation.encode(false, encoder, ext);
		}

		static Choice_1_Alt_1 decode(DecodingInputStream decoder, Extension ext)
			throws IOException, TdomContentException
		{
			// Reads only the child; Choice_1.decode has already consumed the index.
			return new Choice_1_Alt_1(Element_annotation.decode(decoder, ext));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
		{
			// Adds the child element itself, so the outer element's snapshot contains the child
			// rather than the choice wrapper.
			chain.add(elem_1_annotation);
		}

		@User
		public Element_annotation getElem_1_annotation()
		{
			return this.elem_1_annotation;
		}

		@User
		public Element_annotation setElem_1_annotation(Element_annotation newElem_1_annotation)
		{
			// The previous value is returned so the caller can reuse or inspect the replaced
			// child.
			Element_annotation old = getElem_1_annotation();
			this.elem_1_annotation = checkStrict("newElem_1_annotation", newElem_1_annotation);
			return old;
		}

		/**
		 * Matches when the next start element is an annotation, as decided by
		 * Element_annotation.lookahead.
		 */
		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			if (endAllowed && events.lookaheadEndElement())
				return true;
			if (Element_annotation.lookahead(events, ext, false))
				return true;
			return false;
		}

		/**
		 * Parses exactly one annotation element; a non-matching stream is left to
		 * Element_annotation.parse to reject.
		 */
		static Choice_1_Alt_1 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			Element_annotation elem_1_annotation = Element_annotation.parse(events, ext, listener);
			return new Choice_1_Alt_1(elem_1_annotation);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			if (endAllowed && !iter.hasNext())
				return true;
			if (Element_annotation.lookahead(iter, false))
				return true;
			return false;
		}

		/**
		 * Consumes one element from the iterator through Element_annotation.semiparse, which
		 * decides acceptance.
		 */
		static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			Element_annotation elem_1_annotation = Element_annotation.semiparse(iter);
			return new Choice_1_Alt_1(elem_1_annotation);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	@User
	public static class Choice_1_Alt_2
		extends Choice_1
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		/**
		 * Index 1 in the encoding; Choice_1.decode maps 1 to this class.
		 */
		public static final int ALT_INDEX = 1;

		Element_annotationArrayInitializer elem_1_annotationArrayInitializer;

		@User
		public Choice_1_Alt_2(Element_annotationArrayInitializer elem_1_annotationArrayInitializer)
		{
			super(ALT_INDEX);
			set(elem_1_annotationArrayInitializer);
		}

		Choice_1_Alt_2(ContentMapping parser, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			super(ALT_INDEX);
			int offset = 0;
			// Reads the array initializer child from position 0 of this branch's mapping.
			this.elem_1_annotationArrayInitializer = Element_annotationArrayInitializer.parse(parser.getElem(offset++), ext, listener);
		}

		@User
		public void set(Element_annotationArrayInitializer elem_1_annotationArrayInitializer)
		{
			this.elem_1_annotationArrayInitializer = checkStrict("elem_1_annotationArrayInitializer", elem_1_annotationArrayInitializer);
		}

		@Override
		public final void encode(EncodingOutputStream encoder, Extension ext)
			throws IOException
		{
			// The alternative index comes first, within the bounds Choice_1.decode reads.
			encoder.writeInt(ALT_INDEX, 0, 3);
			// Writes index 1 with bounds 0 to 3, then the array initializer.
			elem_1_annotationArrayInitializer.encode(false, encoder, ext);
		}

		static Choice_1_Alt_2 decode(DecodingInputStream decoder, Extension ext)
			throws IOException, TdomContentException
		{
			return new Choice_1_Alt_2(Element_annotationArrayInitializer.decode(decoder, ext));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
		{
			chain.add(elem_1_annotationArrayInitializer);
		}

		@User
		public Element_annotationArrayInitializer getElem_1_annotationArrayInitializer()
		{
			return this.elem_1_annotationArrayInitializer;
		}

		@User
		public Element_annotationArrayInitializer setElem_1_annotationArrayInitializer(Element_annotationArrayInitializer newElem_1_annotationArrayInitializer)
		{
			Element_annotationArrayInitializer old = getElem_1_annotationArrayInitializer();
			// The new value goes through checkStrict before replacing the old one, which is
			// returned.
			this.elem_1_annotationArrayInitializer = checkStrict("newElem_1_annotationArrayInitializer", newElem_1_annotationArrayInitializer);
			return old;
		}

		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			if (endAllowed && events.lookaheadEndElement())
				return true;
			if (Element_annotationArrayInitializer.lookahead(events, ext, false))
				return true;
			return false;
		}

		/**
		 * Chosen by Choice_1.parse only when the first alternative's lookahead has already failed.
		 */
		static Choice_1_Alt_2 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			Element_annotationArrayInitializer elem_1_annotationArrayInitializer = Element_annotationArrayInitializer.parse(events, ext, listener);
			return new Choice_1_Alt_2(elem_1_annotationArrayInitializer);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			if (endAllowed && !iter.hasNext())
				return true;
			if (Element_annotationArrayInitializer.lookahead(iter, false))
				return true;
			return false;
		}

		static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			Element_annotationArrayInitializer elem_1_annotationArrayInitializer = Element_annotationArrayInitializer.semiparse(iter);
			return new Choice_1_Alt_2(elem_1_annotationArrayInitializer);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	@User
	public static class Choice_1_Alt_3
		extends Choice_1
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		/**
		 * Index 2 in the encoding; for example, an encoded 2 leads Choice_1.decode into this
		 * class's decode.
		 */
		public static final int ALT_INDEX = 2;

		Element_condExpr elem_1_condExpr;

		@User
		public Choice_1_Alt_3(Element_condExpr elem_1_condExpr)
		{
			super(ALT_INDEX);
			set(elem_1_condExpr);
		}

		Choice_1_Alt_3(ContentMapping parser, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			super(ALT_INDEX);
			int offset = 0;
			// Parses the single condExpr child at offset 0 of the branch mapping.
			this.elem_1_condExpr = Element_condExpr.parse(parser.getElem(offset++), ext, listener);
		}

		@User
		public void set(Element_condExpr elem_1_condExpr)
		{
			this.elem_1_condExpr = checkStrict("elem_1_condExpr", elem_1_condExpr);
		}

		@Override
		public final void encode(EncodingOutputStream encoder, Extension ext)
			throws IOException
		{
			// The alternative index comes first, within the bounds Choice_1.decode reads.
			encoder.writeInt(ALT_INDEX, 0, 3);
			// Writes 2 within 0 to 3, then delegates the rest of the output to the condExpr.
			elem_1_condExpr.encode(false, encoder, ext);
		}

		static Choice_1_Alt_3 decode(DecodingInputStream decoder, Extension ext)
			throws IOException, TdomContentException
		{
			return new Choice_1_Alt_3(Element_condExpr.decode(decoder, ext));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
		{
			chain.add(elem_1_condExpr);
		}

		@User
		public Element_condExpr getElem_1_condExpr()
		{
			return this.elem_1_condExpr;
		}

		@User
		public Element_condExpr setElem_1_condExpr(Element_condExpr newElem_1_condExpr)
		{
			Element_condExpr old = getElem_1_condExpr();
			this.elem_1_condExpr = checkStrict("newElem_1_condExpr", newElem_1_condExpr);
			return old;
		}

		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			if (endAllowed && events.lookaheadEndElement())
				return true;
			// Tried third, so it applies only when neither an annotation nor an array initializer
			// matched first.
			if (Element_condExpr.lookahead(events, ext, false))
				return true;
			return false;
		}

		static Choice_1_Alt_3 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			Element_condExpr elem_1_condExpr = Element_condExpr.parse(events, ext, listener);
			return new Choice_1_Alt_3(elem_1_condExpr);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			if (endAllowed && !iter.hasNext())
				return true;
			if (Element_condExpr.lookahead(iter, false))
				return true;
			return false;
		}

		static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			Element_condExpr elem_1_condExpr = Element_condExpr.semiparse(iter);
			return new Choice_1_Alt_3(elem_1_condExpr);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	@User
	public static class Choice_1_Alt_4
		extends Choice_1
		implements Visitable<Visitor>, Matchable<BaseMatcher>
	{
		/**
		 * Index 3, the upper bound that both encode and Choice_1.decode use.
		 */
		public static final int ALT_INDEX = 3;

		Element_metaAnnotationValue elem_1_metaAnnotationValue;

		@User
		public Choice_1_Alt_4(Element_metaAnnotationValue elem_1_metaAnnotationValue)
		{
			super(ALT_INDEX);
			set(elem_1_metaAnnotationValue);
		}

		Choice_1_Alt_4(ContentMapping parser, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomContentException
		{
			super(ALT_INDEX);
			int offset = 0;
			// Reads the meta annotation value child at offset 0 of this branch's mapping.
			this.elem_1_metaAnnotationValue = Element_metaAnnotationValue.parse(parser.getElem(offset++), ext, listener);
		}

		@User
		public void set(Element_metaAnnotationValue elem_1_metaAnnotationValue)
		{
			this.elem_1_metaAnnotationValue = checkStrict("elem_1_metaAnnotationValue", elem_1_metaAnnotationValue);
		}

		@Override
		public final void encode(EncodingOutputStream encoder, Extension ext)
			throws IOException
		{
			// The alternative index comes first, within the bounds Choice_1.decode reads.
			encoder.writeInt(ALT_INDEX, 0, 3);
			// Writes index 3 and then the meta annotation value, the order decode expects.
			elem_1_metaAnnotationValue.encode(false, encoder, ext);
		}

		static Choice_1_Alt_4 decode(DecodingInputStream decoder, Extension ext)
			throws IOException, TdomContentException
		{
			return new Choice_1_Alt_4(Element_metaAnnotationValue.decode(decoder, ext));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
		{
			chain.add(elem_1_metaAnnotationValue);
		}

		@User
		public Element_metaAnnotationValue getElem_1_metaAnnotationValue()
		{
			return this.elem_1_metaAnnotationValue;
		}

		@User
		public Element_metaAnnotationValue setElem_1_metaAnnotationValue(Element_metaAnnotationValue newElem_1_metaAnnotationValue)
		{
			Element_metaAnnotationValue old = getElem_1_metaAnnotationValue();
			this.elem_1_metaAnnotationValue = checkStrict("newElem_1_metaAnnotationValue", newElem_1_metaAnnotationValue);
			return old;
		}

		static boolean lookahead(SAXEventStream events, Extension ext, boolean endAllowed)
		{
			if (endAllowed && events.lookaheadEndElement())
				return true;
			if (Element_metaAnnotationValue.lookahead(events, ext, false))
				return true;
			return false;
		}

		static Choice_1_Alt_4 parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
		{
			Element_metaAnnotationValue elem_1_metaAnnotationValue = Element_metaAnnotationValue.parse(events, ext, listener);
			// Reached only after the three earlier lookaheads have failed, so this alternative is
			// the last fallback before Choice_1.parse throws.
			return new Choice_1_Alt_4(elem_1_metaAnnotationValue);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean endAllowed)
		{
			if (endAllowed && !iter.hasNext())
				return true;
			if (Element_metaAnnotationValue.lookahead(iter, false))
				return true;
			return false;
		}

		static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iter)
			throws TdomContentException
		{
			Element_metaAnnotationValue elem_1_metaAnnotationValue = Element_metaAnnotationValue.semiparse(iter);
			return new Choice_1_Alt_4(elem_1_metaAnnotationValue);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			matcher.action(this);
		}
	}

	/**
	 * The choice is required; the content of the element is exactly this one particle.
	 */
	@User
	public Element_annotationValue(Choice_1 choice_1)
	{
		super(name);
		set(choice_1);
	}

	private Element_annotationValue(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// The superclass receives the DOM element before the content is parsed.
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		// Only position 0 is read, because the content model has one particle.
		this.choice_1 = Choice_1.parse(parser.getElem(offset++), ext, listener);
	}

	Element_annotationValue(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Converts a content mapping entry into its DOM element and then runs the same content
		// parse.
		this(extractElement(parser), ext, listener);
	}

	@SafeVarargs
	private Element_annotationValue(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		// Choice_1.semiparse consumes one element that fits an alternative, or throws if none fits
		// or the list is empty.
		Choice_1 choice_1 = Choice_1.semiparse(iter);
		set(choice_1);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_annotationValue(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// Content is validated before attributes are applied; passing null attributes skips
		// attribute handling.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_annotationValue(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Choice_1 choice_1)
	{
		// Public constructors, decode and SAX parse all store the choice through this method.
		this.choice_1 = checkStrict("choice_1", choice_1);
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// Delegates to the choice, whose encode writes the alternative index followed by the
		// child.
		choice_1.encode(false, encoder, ext);
	}

	static Element_annotationValue decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Choice_1.decode reads the alternative index and the child; a value outside 0 to 3 gives
		// a null choice that is then passed to the constructor.
		return new Element_annotationValue(Choice_1.decode(decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Delegates to the chosen alternative, which adds its single child to the chain.
		choice_1.__dumpElementSnapshot(chain);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Choice_1 getChoice_1()
	{
		return this.choice_1;
	}

	@User
	public Choice_1 setChoice_1(Choice_1 newChoice_1)
	{
		Choice_1 old = getChoice_1();
		// Same rule as set: the replacement goes through checkStrict, and the previous choice is
		// returned.
		this.choice_1 = checkStrict("newChoice_1", newChoice_1);
		return old;
	}

	static Element_annotationValue parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_annotationValue(domElement, ext, listener);
	}

	static Element_annotationValue parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_annotationValue(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_annotationValue, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_annotationValue, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_annotationValue newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_annotationValue.parse(parser, ext, listener);
				}

				@Override
				public Element_annotationValue newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_annotationValue.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_annotationValue, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_annotationValue, Extension, RuntimeException>()
			{
				@Override
				public Element_annotationValue newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_annotationValue.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Collects consecutive annotationValue elements; if the first event does not start one, the
	 * result is an empty array.
	 */
	static Element_annotationValue[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_annotationValue> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_annotationValue[array.size()]);
	}

	/**
	 * Requires at least one element, because the first parse runs before any lookahead.
	 */
	static Element_annotationValue[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_annotationValue> array = new ArrayList<>();
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_annotationValue[array.size()]);
	}

	static Element_annotationValue parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Matches only by element name; whether the content fits one of the alternatives is
		// checked later, in parse.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one annotationValue element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_annotationValue parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Captured before the start tag so the element's location begins at its opening tag.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// Ethereals before the child are taken first, so they attach to this element and not to
		// the child the choice parses.
		Choice_1 choice_1 = Choice_1.parse(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// The element is built only after its end tag matches, so a failed parse creates no
		// instance.
		Element_annotationValue newElement = new Element_annotationValue(choice_1);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Read after the end tag; these trailing ethereals belong to this element's container.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	/**
	 * Takes annotationValue elements from the iterator while their tag index is 217 and stops at
	 * the first other one.
	 */
	static Element_annotationValue[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_annotationValue> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_annotationValue[array.size()]);
	}

	static Element_annotationValue[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_annotationValue> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_annotationValue[array.size()]);
	}

	@Opt
	static Element_annotationValue semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Compares tag indices, so only elements reporting 217 are accepted.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 217. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_annotationValue semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// The element is inspected before it is consumed, so a mismatch leaves the iterator
		// positioned on it.
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_annotationValue) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * There are no required attributes, so the element is returned as is.
	 */
	public final Element_annotationValue checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new ElementInfo on each call, from the element name and this class.
		return new TypedDTD.ElementInfo(name, Element_annotationValue.class);
	}
}
