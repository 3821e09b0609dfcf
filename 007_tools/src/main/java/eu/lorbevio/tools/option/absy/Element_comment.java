/*
 * Models the `comment` element of the option doctype: an optional `name` NMTOKEN attribute and a
 * sequence of Element_text children stored in elems_1_text. Elements come from constructors taking
 * text children, from a DOM element via the DTD content parser, from a SAX stream via parse, from
 * a loose element list via the semiparsing constructor, or from a binary stream via decode. Each
 * stream path collects the attribute and the children first, then builds the element through an
 * anonymous subclass whose initAttrs() installs the captured attributes. Static lookahead and
 * repetition helpers let enclosing elements match runs of comments, by start-tag name on SAX
 * streams or by tag index 6 on element iterators.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

/** Element.comment - content is one or more text elements.
 * 	<p> attributes: name NMTOKEN #IMPLIED </p>
 *
 */
@User
public class Element_comment
		extends Element
		implements
			Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/** Preset tag index. */
	public final static int TAG_INDEX = 6;

	/**
	 * The optional `name` attribute. Absence is represented by the shared unspecified instance,
	 * which from() returns whenever the lookup finds no value.
	 */
	@User
	public static class Attr_name
			extends NmTokenAttribute
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher>,
				ImpliedAttribute
	{
		@User
		public final static NamespaceName name
				= new NamespaceName("", "", "name");
		/**
		 * The attribute is implied with no declared default, so getDefaultValue and the
		 * no-argument constructor give null.
		 */
		final static String defaultValue = null;

		/**
		 * Static sentinel, marked unspecified once at class load; compare against it by identity
		 * to detect absence.
		 */
		public final static Attr_name unspecified = new Attr_name();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_name()
		{
			super(name, defaultValue);
		}

		public Attr_name(String __value)
		{
			super(name, __value);
		}

		@Override
		public void host(Visitor __visitor)
		{
			__visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher __matcher)
		{
			__matcher.action(this);
		}

		/**
		 * Empty because an implied attribute may be missing.
		 */
		@Override
		public void checkRequired()
		{}

		/**
		 * A null lookup on the DOM element gives the sentinel; any other value gets a fresh
		 * attribute.
		 */
		@User
		public static Attr_name from(org.w3c.dom.Element __element)
		{
			String __value
					= find(__element, name);
			return __value != null ? new Attr_name(__value) : unspecified;
		}

		/**
		 * Same rule applied to SAX attributes from a start tag or from decode.
		 */
		@User
		public static Attr_name from(Attributes __attrs)
		{
			String __value = find(__attrs, name);
			return __value != null ? new Attr_name(__value) : unspecified;
		}

		@Override
		final public boolean isOptional()
		{
			return true;
		}

		@Override
		final public boolean isFixed()
		{
			return false;
		}

		@User
		@Override
		public void clearValue()
		{
			super.clearValue();
		}

		@Override
		final public String getDefaultValue()
		{
			return defaultValue;
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_name.class);
		}
	}

	/**
	 * Starts as the sentinel until initAttrs(Attributes), the DOM constructor or getAttr_name
	 * replaces it.
	 */
	private Attr_name attr_name = Attr_name.unspecified;
	/**
	 * Children in document order. set and setElems_1_text store a checked copy, but
	 * getElems_1_text returns this array itself, so writes to the returned array change the
	 * element.
	 */
	Element_text[] elems_1_text;

	/* Tagname: comment */
	public final static String TAG_NAME = "comment";
	final static String namespaceURI = "http://lorbevio.eu/doctypes/option";
	final static String prefix = "";
	final static String localName = TAG_NAME;
	public final static NamespaceName name
			= new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * initAttrs() runs after the field initializer and before set, so an anonymous subclass can
	 * install captured attributes that persist; the children then pass through set.
	 */
	@User
	public Element_comment(Element_text... __elems_1_Element_text) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
	{
		super(name);
		initAttrs();;
		set(__elems_1_Element_text);
	}

	/**
	 * DOM path: the content is matched first, with TypedElement.parsePlus building texts through
	 * Element_text's parse closure and receiving the listener. The attribute is read from the
	 * element afterwards.
	 */
	private Element_comment(org.w3c.dom.Element __element,
							Extension __context,
							TypedNode.ParseListener<Element> __listener)
			throws TDOMException
	{
		super(__element);
		ContentMapping contentMapping = DTD.dtd.parseContent(__element);
		this.elems_1_text = TypedElement.parsePlus(Element_text.getParseClosure(), contentMapping,
												   __context, __listener,
												   Element_text.class);
		this.attr_name = Attr_name.from(__element);
	}

	/**
	 * Unwraps the DOM element from the mapping and delegates to the DOM constructor.
	 */
	Element_comment(ContentMapping __mapping,
					Extension __context,
					TypedNode.ParseListener<Element> __listener)
			throws TDOMException
	{
		this(extractElement(__mapping), __context, __listener);
	}

	/**
	 * Shared empty array, so the no-argument constructor resolves to the Element_text varargs
	 * constructor with no children.
	 */
	private final static Element_text[] ZERO_CONSTRUCTOR_ARG = {};

	public Element_comment() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
	{
		this(ZERO_CONSTRUCTOR_ARG);
	}

	/**
	 * Delegates with no attributes to the semiparsing constructor.
	 */
	@SafeVarargs
	@User
	public Element_comment(Element... __elements)
			throws TDOMException
	{ this(null, __elements); }

	/**
	 * Attributes from __attrs are installed first, then the initAttrs() hook runs, then leading
	 * text children are taken from __elements. Anything left over is rejected. For example, given
	 * (text, text, comment), two texts are consumed and the third element raises "expected end,
	 * found <...>" with the comment's name.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_comment(@Opt Attributes __attrs,
						   Element... __elements)
			throws TDOMException
	{
		super(name);
		if (__attrs != null) {
			initAttrs(__attrs);
		}
		initAttrs();
		final LookaheadIterator<Element> __liter
				= new LookaheadIterator<Element>(__elements);
		set(Element_text.semiparsePlus(__liter));
		if (__liter.hasNext()) {
			throw new TDOMException("expected end, " + "found <"
					+ __liter.next().getName() + ">");
		}
	}

	/**
	 * Passes a clone of the argument to checkPlus and stores the result, so later edits to the
	 * caller's array do not reach this element.
	 */
	@User
	public void set(Element_text... __elems_1_Element_text)
	{
		this.elems_1_text = checkPlus("elems_1_text", __elems_1_Element_text
				.clone());

	}

	@Override
	final public void encode(EncodingOutputStream __os,
							 Extension __context) throws IOException
	{
		new TypedElement.AttributeEncoder(__os)
				.encode(this.attr_name, __context);
		// The attribute is written before the text content, and decode reads it back first.
		encodePlus(false, this.elems_1_text, __os, __context);
	}

	/**
	 * Must read in the order that encode writes: exactly one attribute, then the text sequence via
	 * Element_text's decode closure. The decoded children go to the constructor, and the anonymous
	 * initAttrs() hook installs the attributes.
	 */
	static Element_comment decode(DecodingInputStream __is,
								  Extension __context) throws IOException, TdomContentException, TdomAttributeException
	{
		final Attributes attrs = new TypedElement.AttributeDecoder(__is).decode(1);
		return new Element_comment(decodePlus(Element_text.getDecodeClosure(),
											  __is, __context,
											  Element_text.class))
		{
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};
	}

	/**
	 * Adds each text child in order; the attribute is not a child and is not added.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>>
											  __elementSnapshot)
	{
		for (Element_text __sub_elem_1_Element_text : this.elems_1_text) {
			__elementSnapshot.add(__sub_elem_1_Element_text);
		}

	}
	/** Returns the preset tag index, making this class polymorphic. */
	@Override
	final public int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_text[] getElems_1_text()
	{
		return this.elems_1_text;
	}

	/**
	 * An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
	 */
	@User
		public Element_text getElem_1_text(int __index)
	{
		return this.elems_1_text[__index];
	}

	public int countElems_1_text()
	{
		return this.elems_1_text.length;
	}

	@User
	public void visitElems_1_text(Visitor __visitor)
	{
		for (int i = 0; i < this.elems_1_text.length; ++i) {
			__visitor.visit(this.elems_1_text[i]);
		}
	}

	/**
	 * Reads the old child first, so a bad index throws before any write. The new child goes
	 * through checkStrict, and the old one is returned.
	 */
	@User
	public Element_text setElem_1_text(int __index,
													 Element_text __element_1_Element_text)
	{
			Element_text res = getElem_1_text(__index);
			this.elems_1_text[__index]
					= checkStrict("newElem_1_text", __element_1_Element_text);
			return res;
	}

	/**
	 * Swaps in a checked clone of the new children and returns the previous array.
	 */
	@User
	public Element_text[] setElems_1_text(Element_text... __elems_1_Element_text)
	{

		Element_text[] newVal = this.elems_1_text;
		this.elems_1_text = checkPlus("newElems_1_text", __elems_1_Element_text
				.clone());
		return newVal;
	}

	/**
	 * The first call replaces the shared sentinel with a private instance, so edits made through
	 * it stay with this element; readAttr_name returns the field unchanged.
	 */
	@User
	final public Attr_name getAttr_name()
	{
		if (attr_name == Attr_name.unspecified) {
			attr_name = new Attr_name();

		}
		return attr_name;
	}

	@User
	final public Attr_name readAttr_name()
	{
		return attr_name;
	}

	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[]{this.attr_name,};
	}

	static Element_comment parse(org.w3c.dom.Element __element,
								 Extension __context,
								 TypedNode.ParseListener<Element> __lstn)
			throws TDOMException
	{
		return new Element_comment(__element, __context, __lstn);
	}

	static Element_comment parse(ContentMapping __mapping,
								 Extension __context,
								 TypedNode.ParseListener<Element> __lstn)
			throws TDOMException
	{
		return new Element_comment(__mapping, __context, __lstn);
	}

	/**
	 * Created on the first call and cached in parseClosure. Its two newInstance methods route
	 * content mappings and SAX streams to the matching parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension, TDOMException>
			getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_comment, Element,
					Extension, TDOMException>()
			{
				@Override
				public Element_comment newInstance(ContentMapping __mapping,
												   Extension __context,
												   TypedNode.ParseListener<Element> __lstn)
						throws TDOMException
				{
					return Element_comment.parse(__mapping, __context, __lstn);
				}

				@Override
				public Element_comment newInstance(SAXEventStream __ses,
												   Extension __context,
												   TypedNode.ParseListener<Element> __lstn)
						throws TDOMException
				{
					return Element_comment.parse(__ses, __context, __lstn);
				}
			};
		}
		return parseClosure;
	}

	static private TypedContent.ParsingConstructor<? extends Element_comment, 
			Element, Extension, TDOMException> parseClosure = null;

	/**
	 * Cached the same way as the parse closure; newInstance forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_comment, 
			Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_comment, Extension, TdomAttributeException>()
			{
				@Override
				public Element_comment newInstance(DecodingInputStream __is,
												   Extension __context)
						throws IOException, TdomContentException, TdomAttributeException
				{
					return Element_comment.decode(__is, __context);
				}
			};
		}
		return decodeClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_comment, Extension, TdomAttributeException>
			decodeClosure = null;

	/**
	 * Replaces the attribute with the value from attrs, or with the sentinel if it is absent.
	 */
	@Override
	protected void initAttrs(Attributes attrs)
	{
		this.attr_name = Attr_name.from(attrs);
	}

	/**
	 * Zero or more comments, collected while the next SAX event is a `comment` start tag; returns
	 * an empty array if there are none.
	 */
	static Element_comment[] parseStar(SAXEventStream __ses,
									   Extension __context,
									   TypedNode.ParseListener<Element> __lstn)
			throws TDOMException
	{
		ArrayList<Element_comment> buf = new ArrayList<Element_comment>();
		while (lookahead(__ses, __context, false)) {
			buf.add(parse(__ses, __context, __lstn));
		}
		return buf.toArray(new Element_comment[buf.size()]);
	}

	/**
	 * parse runs before any lookahead, so at least one comment is read; further ones are taken
	 * while lookahead succeeds.
	 */
	static Element_comment[] parsePlus(SAXEventStream __ses,
									   Extension __context,
									   TypedNode.ParseListener<Element> __lstn)
			throws TDOMException
	{
		ArrayList<Element_comment> buf = new ArrayList<Element_comment>();
		do {
			buf.add(parse(__ses, __context, __lstn));
		} while (lookahead(__ses, __context, false));
		return buf.toArray(new Element_comment[buf.size()]);
	}

	/**
	 * Returns null when the next start tag is not `comment`.
	 */
	static Element_comment parseOptional(SAXEventStream __ses,
										 Extension __context,
										 TypedNode.ParseListener<Element> __lstn)
			throws TDOMException
	{
		if (lookahead(__ses, __context, false)) {
			return parse(__ses, __context, __lstn);
		}
		return null;
	}

	static boolean lookahead(SAXEventStream __ses, Extension __context,
							 boolean __allowatts)
	{
		if (__ses.lookaheadStartElement(Element_comment.name)) {
			return true;
		}
		return false;
	}

	/** Parses this element from a SAX event stream by reading its start tag,
	 ** its content and its end tag. */
	public static Element_comment parse(SAXEventStream __ses,
										Extension __context,
										TypedNode.ParseListener<Element> __lstn)
			throws TDOMException
	{
		// The locations span from before the start tag to before the end tag. The text children
		// are parsed in between, and Element_text.parsePlus receives the same listener before this
		// element is reported.
		Location __location = __ses.getLocation();
		final Attributes attrs = matchStartElement(__ses, name);
		final Element_text[] elems_1_text
				= Element_text.parsePlus(__ses, __context, __lstn);
		final Location __endlocation = __ses.getLocation();
		matchEndElement(__ses, name);
		// Built after the end tag. The Element_text[] argument selects the text-array constructor,
		// and the anonymous subclass installs the captured attributes.
		Element_comment __result = new Element_comment(elems_1_text)
		{
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};
		__result.setLocation(__location, __endlocation);
		if (__lstn != null) {
			__lstn.element(__result);
		}
		return __result;
	}

	/**
	 * The iterator variants match already built elements by tag index, not by name.
	 */
	static Element_comment[] semiparseStar(LookaheadIterator<? extends Element>
										   __liter) throws TDOMException
	{
		ArrayList<Element_comment> buf
				= new ArrayList<Element_comment>();
		while (lookahead(__liter, false)) {
			buf.add(semiparse(__liter));
		}
		return buf.toArray(new Element_comment[buf.size()]);
	}

	static Element_comment[] semiparsePlus(LookaheadIterator<? extends Element>
										   __liter) throws TDOMException
	{
		ArrayList<Element_comment> buf
				= new ArrayList<Element_comment>();
		do {
			buf.add(semiparse(__liter));
		} while (lookahead(__liter, false));
		return buf.toArray(new Element_comment[buf.size()]);
	}

	@Opt
	static Element_comment semiparseOptional
			(LookaheadIterator<? extends Element> __liter) throws TDOMException
	{
		if (lookahead(__liter, false)) {
			return semiparse(__liter);
		}
		return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> __liter,
							 boolean __allowText)
	{
		// True only when an element remains and its tag index is 6.
		if (__liter.hasNext()
				&& __liter.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	/**
	 * Takes the next element when its tag index is 6. Otherwise it throws without consuming, and
	 * the message names the end of input or the element found.
	 */
	static Element_comment semiparse(LookaheadIterator<? extends Element> __liter)
			throws TDOMException
	{
		if (!__liter.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element nxt = __liter.lookahead(0);
		if (nxt.getTagIndex() == TAG_INDEX) {
			return (Element_comment) __liter.next();
		}
		throw new TDOMException("expected <" + name + ">, found <" + nxt.getName()
				+ ">");
	}

	@Override
	public void host(Visitor __visitor)
	{
		__visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher __matcher)
	{
		__matcher.action(this);
	}

	/**
	 * Returns this unchecked, since the only attribute is implied.
	 */
	final public Element_comment checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Describes the element and its single attribute for the DTD model.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_comment.class,
										Attr_name.getInterfaceInfo());
	}
}
