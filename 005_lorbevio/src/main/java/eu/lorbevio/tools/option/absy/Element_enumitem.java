/*
 * Typed model of one "enumitem" element: a required CDATA attribute value, an implied NMTOKEN
 * attribute compilable, and at most one desc child. Instances come from a DOM element, a SAX event
 * stream, a sequence of already-typed elements (semiparsing), or a binary DecodingInputStream, and
 * encode writes the same fields back out. Each attribute field starts at a shared "unspecified"
 * placeholder and is replaced when a value is read. The SAX and decode paths create anonymous
 * subclasses whose initAttrs override feeds captured attributes into the constructor's attribute
 * step. Every public construction path ends in checkRequiredAttrs.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_enumitem extends Element
		implements
			Visitable<Visitor>,
			Matchable<BaseMatcher>
{
	/**
	 * Required attribute: checkRequired throws when it was never specified, and isOptional agrees
	 * by returning false.
	 */
	@User
	public static class Attr_value extends CDataAttribute
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher>
	{
		@User
		public final static NamespaceName namespaceName = new NamespaceName(
				"", "", "value");

		/**
		 * Null means the attribute has no declared default, so getDefaultValue yields null.
		 */
		static final String defaultValue = null;

		/**
		 * One placeholder shared by every element that lacks this attribute; the static block
		 * marks it unspecified once at class load, and getAttr_value and the from methods rely on
		 * its identity.
		 */
		public final static Attr_value unspecified = new Attr_value();
		static {
			unspecified.makeUnspecified();
		}

		Attr_value()
		{
			super();
		}

		Attr_value(String value)
		{
			super(safeValues, value);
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

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		/**
		 * Fails only when unspecified; the exception carries no element context here, which
		 * checkRequiredAttrs adds when it catches it.
		 */
		@Override
		public void checkRequired() throws TdomAttributeMissingException
		{
			if (!isSpecified())
			{
				throw new TdomAttributeMissingException(null, this);
			}
		}

		/**
		 * An absent attribute returns the shared placeholder rather than a new object, so owners
		 * can detect it by reference comparison.
		 */
		@User
		public static Attr_value from(org.w3c.dom.Element element)
		{
			@Opt String ret = find(element, namespaceName);
			return (ret != null) //
					? new Attr_value(ret) //
					: unspecified;
		}

		@User
		public static Attr_value from(org.xml.sax.Attributes attributes)
		{
			@Opt String ret = find(attributes, namespaceName);
			return (ret != null) //
					? new Attr_value(ret) //
					: unspecified;
		}

		@Override
		public final boolean isOptional()
		{
			return false;
		}

		@Override
		public final boolean isFixed()
		{
			return false;
		}

		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_value.class);
		}
	}

	/**
	 * Implied NMTOKEN attribute: its constructor and both from methods may throw a syntax
	 * exception for a token the NmTokenAttribute base rejects.
	 */
	@User
	public static class Attr_compilable extends NmTokenAttribute
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher>,
				ImpliedAttribute
	{
		@User
		public final static NamespaceName namespaceName = new NamespaceName(
				"", "", "compilable");

		static final String defaultValue = null;

		public final static Attr_compilable unspecified = new Attr_compilable();
		static {
			unspecified.makeUnspecified();
		}

		Attr_compilable()
		{
			super();
		}

		Attr_compilable(@Opt String nmtoken)
				throws TdomAttributeSyntaxException
		{
			super(nmtoken);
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

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		/**
		 * Empty because an implied attribute may be absent, so no element fails for lacking
		 * compilable.
		 */
		@Override
		public void checkRequired()
		{}

		/**
		 * A present but malformed token raises TdomAttributeSyntaxException from the constructor;
		 * an absent one yields the shared placeholder.
		 */
		@User
		public static Attr_compilable from(org.w3c.dom.Element element)
				throws TdomAttributeSyntaxException
		{
			@Opt String ret = find(element, namespaceName);
			return (ret != null) //
					? new Attr_compilable(ret) //
					: unspecified;
		}

		@User
		public static Attr_compilable from(org.xml.sax.Attributes attributes)
				throws TdomAttributeSyntaxException
		{
			@Opt String ret = find(attributes, namespaceName);
			return (ret != null) //
					? new Attr_compilable(ret) //
					: unspecified;
		}

		@Override
		public final boolean isOptional()
		{
			return true;
		}

		@Override
		public final boolean isFixed()
		{
			return false;
		}

		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName,
					Attr_compilable.class);
		}
	}

	/**
	 * Both attribute fields begin at the placeholders, so they are never null and encode and
	 * __getAllAttrs can read them without checks.
	 */
	private Attr_value attr_value = Attr_value.unspecified;
	private Attr_compilable attr_compilable = Attr_compilable.unspecified;
	/**
	 * Null when the element has no desc child; hasElem_1_desc and __dumpElementSnapshot test
	 * exactly this.
	 */
	Element_desc elem_1_desc;

	/**
	 * Semiparsing recognises instances of this class among generic Elements by comparing
	 * getTagIndex with this number, and the cast in semiparse depends on it.
	 */
	public static final int TAG_INDEX = 5;

	public static final String TAG_NAME = "enumitem";

	static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

	static final String prefix = "";

	static final String localName = "enumitem";

	/**
	 * Namespace-qualified name that SAX lookahead, matchStartElement and matchEndElement compare
	 * against.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI,
			prefix, localName);

	/**
	 * @param elem_1_desc
	 * @throws TdomAttributeMissingException
	 * @throws TdomAttributeSyntaxException
	 */
	@User
	@SuppressWarnings("unused")
	public Element_enumitem(Element_desc elem_1_desc)
			throws TdomAttributeMissingException,
				TdomAttributeSyntaxException
	{
		// Order matters: the initAttrs hook runs first (a no-op here, overridden by parse and
		// decode), a syntax error gets this element as context before rethrow, then the child is
		// set and required attributes are checked last.
		super(name);
		try
		{
			initAttrs();
		}
		catch (TdomAttributeSyntaxException e)
		{
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
		final Element_enumitem ELEM = this;
		// fill children:
		this.set(elem_1_desc);
		ELEM.checkRequiredAttrs();
	}

	private Element_enumitem(org.w3c.dom.Element orgElement,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeException, TdomContentException
	{
		super(orgElement);
		// Builds a ContentMapping over the DOM children, from which parseOptional takes at most
		// one desc.
		final ContentMapping mapping = DTD.dtd.parseContent(orgElement);
		final Element_enumitem ELEM = this;
		// Attributes are read directly from the DOM element here, not through the initAttrs hook.
		attr_value = Attr_value.from(orgElement);
		attr_compilable = Attr_compilable.from(orgElement);
		// fill elements:
		this.elem_1_desc = TypedElement.parseOptional(
				Element_desc.getParseClosure(), mapping, extension,
				parseListener);
		ELEM.checkRequiredAttrs();
	}

	Element_enumitem(ContentMapping content, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeException, TdomAttributeMissingException,
				TdomContentException, TdomAttributeSyntaxException
	{
		// Takes the element out of the mapping and delegates to the DOM constructor, so both paths
		// share one implementation.
		this(extractElement(content), extension, parseListener);
	}

	/**
	 * "preattributed" constructor for internal use.
	 */
	@SuppressWarnings("unused")
	public Element_enumitem(TypedAttribute.SafeValues __preAtts,
			Element_desc elem_1_desc) throws TdomAttributeMissingException
	{
		// No attribute is read from any source here, so unless a subclass's initAttrsSafe sets
		// value, checkRequiredAttrs finds the placeholder and throws.
		super(name);
		// we *assume* that someone has pre-initialized the attributes, but we
		// still have to check for required attributes:
		final Element_enumitem ELEM = this;
		// fill children:
		initAttrsSafe();
		this.set(elem_1_desc);
		ELEM.checkRequiredAttrs();
	}

	/**
	 * @param __preAtts
	 * @param elements
	 * @throws TdomContentException
	 */
	@SuppressWarnings("unused")
	@SafeVarargs
	private Element_enumitem(TypedAttribute.__PreAtts __preAtts,
			Element... elements) throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException
	{
		// Does neither attribute initialisation nor the required check; both public varargs
		// constructors that delegate here add them afterwards.
		super(name);
		// match elements:

		LookaheadIterator<Element> i = new LookaheadIterator<Element>(
				elements);

		// At most one leading desc is consumed; anything left over makes the check below fail, so
		// passing desc, desc throws with the second desc's name.
		this.set(Element_desc.semiparseOptional(i));

		if (i.hasNext())
		{
			throw new TdomContentException(null, i.next().getName());
		}
	}

	/**
	 * semi-parsing constructor! In most cases, you
	 * should use
	 * {@link #Element_enumitem(org.w3c.dom.Element, Extension, TypedNode.ParseListener)} instead!
	 * 
	 * @param attributes
	 * @param elements
	 * @throws TdomAttributeMissingException
	 * @throws TdomAttributeSyntaxException
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	@SuppressWarnings("unused")
	public Element_enumitem(@Opt Attributes attributes, Element... elements)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeMissingException, TdomContentException,
				TdomAttributeSyntaxException
	{
		// Explicit SAX attributes are applied first and the initAttrs hook second, so an
		// overriding hook would win; with null attributes both fields stay at their placeholders.
		this(TypedAttribute.__preAtts, elements);
		if (attributes != null)
		{
			initAttrs(attributes); // in this case, we ONLY initialize the
			// attributes from the parameter <code>attributes</code>!
		}
		try
		{
			initAttrs();
		}
		catch (TdomAttributeSyntaxException e)
		{
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
		this.checkRequiredAttrs();
	}

	/**
	 * @param elements
	 * @throws TdomAttributeMissingException
	 * @throws TdomContentException
	 * @throws TdomAttributeSyntaxException
	 */
	@SafeVarargs
	@User
	@SuppressWarnings("unused")
	public Element_enumitem(Element... elements)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeMissingException, TdomContentException,
				TdomAttributeSyntaxException
	{
		// Children are matched by the private constructor and then only the required check runs;
		// no attribute source is consulted.
		this(TypedAttribute.__preAtts, elements);
		this.checkRequiredAttrs();
	}

	/**
	 * Assigns directly, accepting null, without the checkStrict step that setElem_1_desc applies.
	 */
	@User
	public void set(Element_desc elem_1_desc)
	{
		this.elem_1_desc = elem_1_desc;
	}

	/**
	 * Writes value, then compilable, then the optional desc; decode reads two attributes and then
	 * one optional desc, so this order must stay in step with it.
	 */
	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
			throws IOException
	{
		final AttributeEncoder encoder = new AttributeEncoder(out);
		encoder.encode(this.attr_value, extension);
		encoder.encode(this.attr_compilable, extension);

		encodeOptional(false, elem_1_desc, out, extension);
	}

	static Element_enumitem decode(DecodingInputStream in, Extension extension)
			throws TdomAttributeException, IOException, TdomContentException
	{
		// Reads exactly the two attributes encode wrote, then the anonymous subclass passes them
		// to the inherited three-argument initAttrs with null locations, since a binary stream has
		// no source positions.
		final Attributes attrs = new AttributeDecoder(in).decode(2);
		return new Element_enumitem(
				decodeOptional(Element_desc.getDecodeClosure(), in, extension))
		{
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException
			{
				initAttrs(null, null, attrs);
			}
		};
	}

	/**
	 * Adds only a present desc; an element without a child contributes nothing to the list.
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> list)
	{
		if (elem_1_desc != null)
		{
			list.add(elem_1_desc);
		}
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * If the field still holds the shared placeholder, it is replaced by a fresh unspecified
	 * instance owned by this element, so changes made through the result do not reach the
	 * placeholder other elements share.
	 */
	@User
	public final Attr_value getAttr_value()
	{
		if (attr_value == Attr_value.unspecified)
		{
			attr_value = new Attr_value();
		}
		return attr_value;
	}

	/**
	 * Returns the field as is, possibly the shared placeholder, without replacing it.
	 */
	@User
	public final Attr_value readAttr_value()
	{
		return attr_value;
	}

	@User
	public final Attr_compilable getAttr_compilable()
	{
		if (attr_compilable == Attr_compilable.unspecified)
		{
			attr_compilable = new Attr_compilable();
		}
		return attr_compilable;
	}

	@User
	public final Attr_compilable readAttr_compilable()
	{
		return attr_compilable;
	}

	/**
	 * Same order as encode: value first, compilable second.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[]{attr_value, attr_compilable};
	}

	@User
	public boolean hasElem_1_desc()
	{
		return elem_1_desc != null;
	}

	@User
	@Opt
	public Element_desc getElem_1_desc()
	{
		return elem_1_desc;
	}

	/**
	 * Returns the previous child, possibly null, and stores the new one after passing it through
	 * checkStrict under the given parameter name.
	 */
	@User
	public Element_desc setElem_1_desc(@Opt
	Element_desc newElem_1_desc)
	{
		Element_desc ret = getElem_1_desc();
		this.elem_1_desc = checkStrict("newElem_1_desc",
				newElem_1_desc);
		return ret;
	}

	static Element_enumitem parse(org.w3c.dom.Element orgElement,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_enumitem(orgElement, extension, parseListener);
	}

	static Element_enumitem parse(ContentMapping content,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_enumitem(content, extension, parseListener);
	}

	/**
	 * Created on first request and cached; its two newInstance methods forward to the static parse
	 * overloads for content mappings and SAX streams.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_enumitem, Element, Extension, TDOMException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_enumitem, Element, Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_enumitem, Element, Extension, TDOMException>()
			{

				@Override
				public Element_enumitem newInstance(
						ContentMapping mapping, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_enumitem.parse(mapping, extension,
							parseListener);
				}

				@Override
				public Element_enumitem newInstance(SAXEventStream in,
						Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_enumitem
							.parse(in, extension, parseListener);
				}
			};
		return parseClosure;
	}

	/**
	 * Cached like parseClosure; it forwards to decode, which is how a parent decodes an optional
	 * enumitem child.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_enumitem, Extension, TdomAttributeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_enumitem, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_enumitem, Extension, TdomAttributeException>()
			{
				@Override
				public Element_enumitem newInstance(DecodingInputStream in,
						Extension extension) throws TdomAttributeException,
						IOException, TdomContentException
				{
					return Element_enumitem.decode(in, extension);
				}
			};
		return decodeClosure;
	}

	/**
	 * Replaces both fields from SAX attributes; a missing one becomes its placeholder, and a
	 * malformed compilable token throws TdomAttributeSyntaxException.
	 */
	@Override
	protected void initAttrs(org.xml.sax.Attributes attributes)
			throws TdomAttributeSyntaxException
	{
		attr_value = Attr_value.from(attributes);
		attr_compilable = Attr_compilable.from(attributes);
	}

	/**
	 * Zero or more: loops while the next SAX event starts an enumitem, returning an empty array
	 * when none does.
	 */
	static Element_enumitem[] parseStar(SAXEventStream in,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_enumitem> ret = new java.util.ArrayList<Element_enumitem>();
		while (lookahead(in, extension, false))
		{
			ret.add(parse(in, extension, parseListener));
		}
		return ret.toArray(new Element_enumitem[ret.size()]);
	}

	/**
	 * One or more: the first parse runs without lookahead, so a stream not starting with enumitem
	 * fails inside matchStartElement.
	 */
	static Element_enumitem[] parsePlus(SAXEventStream in,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_enumitem> ret = new java.util.ArrayList<Element_enumitem>();
		do
		{
			ret.add(parse(in, extension, parseListener));
		}
		while (lookahead(in, extension, false));
		return ret.toArray(new Element_enumitem[ret.size()]);
	}

	static Element_enumitem parseOptional(SAXEventStream in,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (lookahead(in, extension, false))
		{
			return parse(in, extension, parseListener);
		}
		else
		{
			return null;
		}
	}

	/**
	 * True only when the next SAX event is a start tag with this element's qualified name.
	 */
	static boolean lookahead(SAXEventStream in, Extension extension,
			boolean considerEthereals)
	{
		{
			if (in.lookaheadStartElement(name))
			{
				return true;
			}
		}
		return false;
	}

	public static Element_enumitem parse(SAXEventStream orgStRe,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Captures the start location before the start tag is consumed, so begin points at the
		// element's opening.
		final Location begin = orgStRe.getLocation();
		final Attributes attrs = TypedElement.matchStartElement(orgStRe,
				name);

		// Elements that extractEthereals pulls from the stream before the child are kept and
		// attached to the result as preceding ethereals once it exists.
		final List<Element> preEls = extractEthereals(orgStRe);
		Element_desc elem_1_desc;
		elem_1_desc = Element_desc.parseOptional(orgStRe, extension,
				parseListener); // elem_1_desc
		// Taken before the end tag is matched, so end marks the position just after the content.
		Location end = orgStRe.getLocation();

		matchEndElement(orgStRe, name);
		// The anonymous subclass captures begin, end and the start tag's attributes so that the
		// constructor's initAttrs hook applies them with their source positions.
		final Element_enumitem ret = new Element_enumitem(elem_1_desc)
		{
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException
			{
				initAttrs(begin, end, attrs);
			}
		};
		try
		{
			// A missing required attribute caught here is given this element and the start
			// location before being rethrown.
			ret.checkRequiredAttrs();
		}
		catch (TdomAttributeMissingException e)
		{
			e
					.setContextAndLocation(ret, begin);
			throw e;
		}
		if (!preEls.isEmpty())
		{
			ret.getPrecedingEthereals().addAll(preEls);
		}

		// Ethereals after the end tag become the element's trailing ethereals.
		final List<Element> postEls = extractEthereals(orgStRe);
		if (!postEls.isEmpty())
		{
			ret.getEtherealContainer().getTrailingEthereals().addAll(//
					postEls //
			);
		}
		// The listener sees each element only after it is fully built, ethereals included; a null
		// listener is skipped.
		if (parseListener != null)
		{
			parseListener.element(ret);
		}
		return ret;
	}

	/**
	 * Semiparsing counterparts of parseStar, parsePlus and parseOptional, working on a
	 * LookaheadIterator of typed elements instead of SAX events.
	 */
	static Element_enumitem[] semiparseStar(
			LookaheadIterator<? extends Element> i)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_enumitem> ret = new java.util.ArrayList<Element_enumitem>();
		while (lookahead(i, false))
		{
			ret.add(semiparse(i));
		}
		return ret.toArray(new Element_enumitem[ret.size()]);
	}

	static Element_enumitem[] semiparsePlus(
			LookaheadIterator<? extends Element> i)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_enumitem> ret = new java.util.ArrayList<Element_enumitem>();
		do
		{
			ret.add(semiparse(i));
		}
		while (lookahead(i, false));
		return ret.toArray(new Element_enumitem[ret.size()]);
	}

	@Opt
	static Element_enumitem semiparseOptional(
			LookaheadIterator<? extends Element> i)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (lookahead(i, false))
		{
			return semiparse(i);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Matches by tag index, not by name: the next element must exist and report TAG_INDEX 5.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> i,
			boolean considerEthereals)
	{
		return (i.hasNext() && (i.lookahead(0).getTagIndex() == TAG_INDEX));
	}

	static Element_enumitem semiparse(
			LookaheadIterator<? extends Element> i)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// An exhausted iterator raises TdomContentEndException; a different next element raises
		// TdomContentException naming it and is left unconsumed.
		if (!i.hasNext())
		{
			throw new TdomContentEndException(null);
		}
		Element e = i.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
		{

			return (Element_enumitem) i.next();
		}
		else
		{
			throw new TdomContentException(null, e.getName());
		}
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
	 * No-op hooks that constructors call; anonymous subclasses in parse and decode override
	 * initAttrs to supply the attributes they captured.
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException
	{}

	protected void initAttrsSafe()
	{}

	/**
	 * Only value is checked because compilable is implied; a missing value gets this element as
	 * context, and returning this allows chaining.
	 */
	public final Element_enumitem checkRequiredAttrs()
			throws TdomAttributeMissingException
	{
		try
		{
			{
				attr_value.checkRequired();
			}
			return this;
		}
		catch (TdomAttributeMissingException e)
		{
			e.setContext(this);
			throw e;
		}
	}

	/**
	 * Describes the element by name and class together with the interface info of both attributes,
	 * value first.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_enumitem.class, //
				Attr_value.getInterfaceInfo(), //
				Attr_compilable.getInterfaceInfo() //
		);
	}
}
