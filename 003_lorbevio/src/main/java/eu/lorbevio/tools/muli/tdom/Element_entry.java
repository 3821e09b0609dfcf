package eu.lorbevio.tools.muli.tdom;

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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_entry extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	@User
	public static class Attr_key extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>
	{
		/**
		 * Name without prefix.
		 */
		@User
		public static final NamespaceName namespaceName = new NamespaceName("", "", "key");
		static final String defaultValue = null;
		/**
		 * Unspecified constant of this attribute type.
		 */
		public static final Attr_key unspecified = new Attr_key();

		static {
			// The shared constant is marked unspecified once. Code elsewhere compares against it
			// by identity, as getAttr_key does.
			unspecified.makeUnspecified();
		}

		Attr_key()
		{
		}

		Attr_key(String astring)
		{
			super(safeValues, astring);
		}

		public void host(Visitor v)
		{
			v.visit(this);
		}

		public void identify(Matcher m)
		{
			m.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		public void checkRequired() throws TdomAttributeMissingException
		{
			// The key is required: an unspecified key throws here. Attr_lang's check does nothing.
			if (!isSpecified())
				throw new TdomAttributeMissingException(null, this);
		}

		/**
		 * @return The value or unspecified if not available.
		 */
		@User
		public static Element_entry.Attr_key from(org.w3c.dom.Element fromE)
		{
			@Opt String string = find(fromE, namespaceName);
			// An absent attribute yields the shared unspecified constant. A present one, even an
			// empty string, yields a new instance.
			return ((string != null) ? new Element_entry.Attr_key(string) : unspecified);
		}

		/**
		 * @return The value or unspecified if not available.
		 */
		@User
		public static Element_entry.Attr_key from(Attributes fromAtts)
		{
			@Opt String string = find(fromAtts, namespaceName);
			return ((string != null) ? new Element_entry.Attr_key(string) : unspecified);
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

		/**
		 * Get the meta information about this attribute type.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_key.class);
		}
	}

	@User
	public static class Attr_lang extends NmTokenAttribute implements Visitable<Visitor>, Matchable<Matcher>,
	        ImpliedAttribute
	{
		/**
		 * Name without prefix.
		 */
		@User
		public static final NamespaceName namespaceName = new NamespaceName("", "", "lang");
		static final String defaultValue = null;
		/**
		 * Unspecified constant of this attribute type.
		 */
		public static final Attr_lang unspecified = new Attr_lang();

		static {
			unspecified.makeUnspecified();
		}

		Attr_lang()
		{
		}

		/**
		 * This can throw TdomAttributeSyntaxException, so both from methods for lang can throw as
		 * well.
		 */
		Attr_lang(@Opt String astring) throws TdomAttributeSyntaxException
		{
			super(astring);
		}

		public void host(Visitor v)
		{
			v.visit(this);
		}

		public void identify(Matcher m)
		{
			m.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void checkRequired()
		{ // nothing to do
		}

		/**
		 * @return The value or unspecified if not available.
		 */
		@User
		public static Element_entry.Attr_lang from(org.w3c.dom.Element fromE) throws TdomAttributeSyntaxException
		{
			@Opt String string = find(fromE, namespaceName);
			return ((string != null) ? new Element_entry.Attr_lang(string) : unspecified);
		}

		/**
		 * @return The value or unspecified if not available.
		 */
		@User
		public static Element_entry.Attr_lang from(Attributes fromAtts) throws TdomAttributeSyntaxException
		{
			@Opt String string = find(fromAtts, namespaceName);
			return ((string != null) ? new Element_entry.Attr_lang(string) : unspecified);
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

		/**
		 * Get the meta information about this attribute type.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_lang.class);
		}
	}

	/**
	 * These start as the shared unspecified constants. The shown assignments never set them to
	 * null.
	 */
	private Attr_key attr_key = Attr_key.unspecified;
	private Attr_lang attr_lang = Attr_lang.unspecified;
	Element_text[] elems_1_text;
	public static final int TAG_INDEX = 1;

	public static final String TAG_NAME = "entry";
	static final String namespaceURI = "http://lorbevio.eu/doctypes/d2d_gp/basic";
	static final String prefix = "";
	static final String localName = "entry";
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * One shared empty array serves the no-content constructors. set clones its argument, so
	 * sharing it is harmless.
	 */
	private static final Element_text[] ZERO_CONSTRUCTOR_ARG = new Element_text[0];

	/**
	 * Applied as default constructor
	 * 
	 * @param elems Sub elements of type Element_text
	 * @throws TdomAttributeMissingException Required attributes has not been specified
	 * @throws TdomAttributeSyntaxException Attribute text contains incorrect data (check message)
	 */
	@User
	public Element_entry(Element_text... elems) throws TdomAttributeMissingException, TdomAttributeSyntaxException
	{
		// Order matters: attribute hooks run first, then content is set, and the required check
		// runs last so that an overriding initAttrs can supply the key. With no override, new
		// Element_entry() throws TdomAttributeMissingException because the key stays unspecified.
		super(name);
		try {
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tdom_ase) {
			tdom_ase.setContext(this);
			throw tdom_ase;
		}
		initAttrsSafe();
		set(elems);
		checkRequiredAttrs();
	}

	/**
	 * Used by the parsing constructors to build an instance from a DOM element node.
	 */
	private Element_entry(org.w3c.dom.Element _e, Extension _additionalContentInfo,
	        TypedNode.ParseListener<Element> _parseListener) throws TdomContentException, TdomAttributeException
	{
		super(_e);
		// The content mapping is built from the DOM node before the attributes are read. The child
		// texts are then parsed from that mapping.
		ContentMapping _pcx = DTD.dtd.parseContent(_e);
		attr_key = Attr_key.from(_e);
		attr_lang = Attr_lang.from(_e);
		elems_1_text =
		        TypedElement.parseStar(Element_text.getParseClosure(), _pcx, _additionalContentInfo, _parseListener,
		                               Element_text.class);
		checkRequiredAttrs();
	}

	Element_entry(ContentMapping _pc, Extension _additionalContentInfo, TypedNode.ParseListener<Element> _parseListener)
	        throws TdomAttributeMissingException, TdomAttributeSyntaxException, TdomContentException,
	        TdomAttributeException
	{
		this(extractElement(_pc), _additionalContentInfo, _parseListener);
	}

	// /////////////////////////////////////////
	// / Constructors

	public Element_entry(final TypedAttribute.SafeValues sv, Element_text... elems) throws TdomAttributeMissingException
	{
		// Unlike the constructor above, this one never calls initAttrs, so it can only throw a
		// missing-attribute exception.
		super(name);
		initAttrsSafe();
		set(elems);
		checkRequiredAttrs();
	}

	public Element_entry() throws TdomAttributeMissingException, TdomAttributeSyntaxException
	{
		this(ZERO_CONSTRUCTOR_ARG);
	}

	public Element_entry(final TypedAttribute.SafeValues sv) throws TdomAttributeMissingException
	{
		this(sv, ZERO_CONSTRUCTOR_ARG);
	}

	/**
	 * The __PreAtts argument only selects this overload. It fills content but checks no
	 * attributes; the calling constructor does that.
	 */
	@SafeVarargs
	private Element_entry(TypedAttribute.__PreAtts pa, Element... elems) throws TdomContentException
	{
		super(name);
		LookaheadIterator<Element> it = new LookaheadIterator(elems);
		set(Element_text.semiparseStar(it));
		// Anything left after the leading text elements is rejected. For example, [text, text,
		// entry] keeps two texts and then throws, naming the entry.
		if (it.hasNext())
			throw new TdomContentException(null, it.next().getName());
	}

	@SafeVarargs
	@SemiparsingConstructor
	@User
	public Element_entry(@Opt Attributes atts, Element... elems) throws TdomAttributeMissingException,
	        TdomAttributeSyntaxException, TdomContentException
	{
		this(TypedAttribute.__preAtts, elems);
		// A null atts skips reading. After that the initAttrs hook runs, and it may overwrite
		// values read from atts.
		if (atts != null)
			initAttrs(atts);
		try {
			initAttrs();
		}
		catch (TdomAttributeSyntaxException tdom_ase) {
			tdom_ase.setContext(this);
			throw tdom_ase;
		}
		initAttrsSafe();
		checkRequiredAttrs();
	}

	@SafeVarargs
	@User
	public Element_entry(Element... elems) throws TdomAttributeMissingException, TdomAttributeSyntaxException,
	        TdomContentException
	{
		this(TypedAttribute.__preAtts, elems);
		checkRequiredAttrs();
	}

	// /////////////
	// / Setter
	@User
	public void set(Element_text... newVarargs)
	{
		// The array is cloned so later writes to the caller's array do not change this element.
		elems_1_text = checkStar("elems_1_text", newVarargs.clone());
	}

	// ///////////////
	// / Input/Output
	@Override
	public final void encode(EncodingOutputStream o, Extension _additionalContentInfo) throws IOException
	{
		TypedElement.AttributeEncoder _aencoder = new TypedElement.AttributeEncoder(o);
		// The written order is key, lang, then the child texts.
		_aencoder.encode(attr_key, _additionalContentInfo);
		_aencoder.encode(attr_lang, _additionalContentInfo);
		encodeStar(false, elems_1_text, o, _additionalContentInfo);
	}

	static Element_entry decode(DecodingInputStream i, Extension _additionalContentInfo) throws IOException,
	        TdomContentException, TdomAttributeException
	{
		final Attributes atts = new TypedElement.AttributeDecoder(i).decode(2);
		return new Element_entry((Element_text[]) decodeStar(Element_text.getDecodeClosure(), i, _additionalContentInfo,
		                                    Element_text.class))
		{
			protected void initAttrs() throws TdomAttributeSyntaxException
			{
				initAttrs(atts);
			}
		};
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
	{
		// Only the child texts are added; attributes are not part of the snapshot.
		for (Element_text child : elems_1_text)
			list.add(child);
	}

	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// /////////////////////////////////////////////////
	// / Getter for attributes
	/**
	 * @return The value of the requested attribute, returns only an empty attribute if
	 *         {@link TypedAttribute#isSpecified() isSpecified()} returns {@code false}.
	 */
	@User
	public final Attr_key getAttr_key()
	{
		// The shared constant is swapped for a fresh instance, so callers of this getter never
		// receive the shared one.
		if (attr_key == Attr_key.unspecified)
			attr_key = new Attr_key();
		return attr_key;
	}

	/**
	 * @return The <b>internal</b> value of the requested attribute, which may be the unspecified constant.
	 */
	@User
	public final Attr_key readAttr_key()
	{
		return attr_key;
	}

	/**
	 * @return The value of the requested attribute, returns only an empty attribute if
	 *         {@link TypedAttribute#isSpecified() isSpecified()} returns {@code false}.
	 */
	@User
	public final Attr_lang getAttr_lang()
	{
		if (attr_lang == Attr_lang.unspecified)
			attr_lang = new Attr_lang();
		return attr_lang;
	}

	/**
	 * @return The <b>internal</b> value of the requested attribute, which may be the unspecified constant.
	 */
	@User
	public final Attr_lang readAttr_lang()
	{
		return attr_lang;
	}

	protected TypedAttribute[] __getAllAttrs()
	{
		// The array is rebuilt on every call, in the order key, lang.
		return new TypedAttribute[] { attr_key, attr_lang };
	}

	// /////////////////////////////////////////////////
	// / Listing methods for sub elements
	@User
	public Element_text[] getElems_1_text()
	{
		// This returns the internal array itself. Writing to it changes this element's content.
		return elems_1_text;
	}

	@User
	public Element_text getElem_1_text(int i)
	{
		return elems_1_text[i];
	}

	public int countElems_1_text()
	{
		return elems_1_text.length;
	}

	@User
	public void visitElems_1_text(Visitor v)
	{
		for (int i = 0; i < elems_1_text.length; i++)
			v.visit(elems_1_text[i]);
	}

	// /////////////////////////////////////////////////
	// / Replacement methods for sub elements
	@User
	public Element_text setElem_1_text(int i, Element_text newElem_1_text)
	{
		// The old value is read first, so an out-of-range index throws before anything is written.
		// The previous element is returned.
		Element_text result = getElem_1_text(i);
		elems_1_text[i] = checkStrict("newElem_1_text", newElem_1_text);
		return result;
	}

	@User
	public Element_text[] setElems_1_text(Element_text... newElems_1_text)
	{
		Element_text[] result = elems_1_text;
		// The previous array is returned. The new content is stored as a clone.
		elems_1_text = checkStar("newElems_1_text", newElems_1_text.clone());
		return result;
	}

	// /////////////////////////////////////////
	// / Parse constructor

	/**
	 * Creates a new {@code Element_entry} instance from a DOM element node.
	 * 
	 * @param e Element node
	 * @throws TdomContentException illegal content
	 */
	static Element_entry parse(org.w3c.dom.Element e, Extension _additionalContentInfo,
	        TypedNode.ParseListener<Element> _parseListener) throws TdomContentException, TdomAttributeException
	{
		return new Element_entry(e, _additionalContentInfo, _parseListener);
	}

	/**
	 * Creates a new {@code Element_entry} instance from a content mapping.
	 * 
	 * @throws TdomContentException illegal content
	 */
	static Element_entry parse(ContentMapping _pc, Extension _additionalContentInfo, TypedNode.ParseListener<Element> _p)
	        throws TdomContentException, TdomAttributeException
	{
		return new Element_entry(_pc, _additionalContentInfo, _p);
	}

	private static TypedContent.ParsingConstructor<? extends Element_entry, Element, Extension, TdomAttributeException> parseClosure =
	        null;

	static TypedContent.ParsingConstructor<? extends Element_entry, Element, Extension, TdomAttributeException> getParseClosure()
	{
		// The closure is created on first use and reused afterwards.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_entry, Element, Extension, TdomAttributeException>()
			{
				public Element_entry newInstance(ContentMapping a1, Extension _additionalContentInfo,
				        TypedNode.ParseListener<Element> _p) throws TdomContentException, TdomAttributeException
				{
					return Element_entry.parse(a1, _additionalContentInfo, _p);
				}

				public Element_entry newInstance(SAXEventStream _stream, Extension _additionalContentInfo,
				        TypedNode.ParseListener<Element> _p) throws TdomContentException, TdomXmlException,
				        TdomAttributeException
				{
					return Element_entry.parse(_stream, _additionalContentInfo, _p);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_entry, Extension, TdomAttributeException> decodeClosure =
	        null;

	static TypedContent.DecodingConstructor<? extends Element_entry, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_entry, Extension, TdomAttributeException>()
			{
				public Element_entry newInstance(DecodingInputStream i, Extension _additionalContentInfo)
				        throws IOException, TdomContentException, TdomAttributeException
				{
					return Element_entry.decode(i, _additionalContentInfo);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Reads the attributes of this element from the given SAX attributes.
	 * 
	 * @throws TdomAttributeSyntaxException Attribute text contains incorrect data
	 */
	@Override
	protected void initAttrs(Attributes atts) throws TdomAttributeSyntaxException
	{
		attr_key = Attr_key.from(atts);
		attr_lang = Attr_lang.from(atts);
	}

	/**
	 * @param s The parser.
	 * @param _additionalInfo
	 * @param _p Parse listener
	 * @return array with zero or more instances.
	 */
	static Element_entry[] parseStar(SAXEventStream s, Extension _additionalInfo, TypedNode.ParseListener<Element> _p)
	        throws TdomContentException, TdomXmlException, TdomAttributeException
	{
		ArrayList<Element_entry> list = new ArrayList<Element_entry>();
		// Star parsing may return an empty array if no entry start tag follows.
		while (Element_entry.lookahead(s, _additionalInfo, false))
			list.add(Element_entry.parse(s, _additionalInfo, _p));
		return list.toArray(new Element_entry[list.size()]);
	}

	/**
	 * @param s The parser.
	 * @param _additionalInfo
	 * @param _p Parse listener
	 * @return array with one or more instances.
	 */
	static Element_entry[] parsePlus(SAXEventStream s, Extension _additionalInfo, TypedNode.ParseListener<Element> _p)
	        throws TdomContentException, TdomXmlException, TdomAttributeException
	{
		ArrayList<Element_entry> list = new ArrayList<Element_entry>();
		// The first element is parsed without a lookahead test, so at least one parse is always
		// attempted.
		do {
			list.add(Element_entry.parse(s, _additionalInfo, _p));
		}
		while (Element_entry.lookahead(s, _additionalInfo, false));
		return list.toArray(new Element_entry[list.size()]);
	}

	/**
	 * @param s The parser.
	 * @param _additionalInfo
	 * @return optional Instance
	 */
	static Element_entry parseOptional(SAXEventStream s, Extension _additionalInfo, TypedNode.ParseListener<Element> _p)
	        throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		if (Element_entry.lookahead(s, _additionalInfo, false))
			return Element_entry.parse(s, _additionalInfo, _p);
		else
			return null;
	}

	/**
	 * Match the starting tag to decide if we have to parse the element or not
	 * 
	 * @return True if the next element is of the type Element_entry, false otherwise
	 */
	static boolean lookahead(SAXEventStream stream, Extension _additionalInfo, boolean _suppress)
	{
		// Only the start-element name is tested; _additionalInfo and _suppress are ignored.
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	/**
	 * This method matches the start and the end tag and parses the content in between.
	 */
	public static Element_entry parse(SAXEventStream s, Extension _additionalInfo, TypedNode.ParseListener<Element> _p)
	        throws TdomContentException, TdomXmlException, TdomAttributeException
	{
		// Both locations are captured before matching the tag they refer to: begin before the
		// start tag, end before the end tag.
		final Location begin = s.getLocation();
		final Attributes atts = matchStartElement(s, name);
		List _eth = extractEthereals(s);
		Element_text[] elems_1_text = Element_text.parseStar(s, _additionalInfo, _p);
		final Location end = s.getLocation();
		matchEndElement(s, name);
		Element_entry result = new Element_entry(elems_1_text) // constructor is public
		{
			// This override replaces the empty hook that the public constructor calls. The
			// start-tag attributes and both locations are therefore read inside that constructor,
			// before its own checkRequiredAttrs runs.
			protected void initAttrs() throws TdomAttributeSyntaxException
			{
				initAttrs(begin, end, atts);
			}
		};
		// A missing key caught here also gets the start-tag location before it is rethrown.
		try {
			result.checkRequiredAttrs();
		}
		catch (TdomAttributeMissingException tdom_ame) {
			tdom_ame.setContextAndLocation(result, begin);
			throw tdom_ame;
		}
		// Ethereals taken right after the start tag are stored as preceding ethereals. Those taken
		// after the end tag are stored as trailing ones.
		if (!_eth.isEmpty())
			result.getPrecedingEthereals().addAll(_eth);
		_eth = extractEthereals(s);
		if (!_eth.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(_eth);
		// The listener is called only after the element is fully built and checked, and only if
		// one was given.
		if (_p != null)
			_p.element(result);
		return result;
	}

	/**
	 * @param _iter The iterator of a list of elements.
	 * @return array with zero or more instances.
	 */
	static Element_entry[] semiparseStar(LookaheadIterator<? extends Element> _iter) throws TdomContentException
	{
		ArrayList<Element_entry> list = new ArrayList<Element_entry>();
		while (Element_entry.lookahead(_iter, false))
			list.add(Element_entry.semiparse(_iter));
		return list.toArray(new Element_entry[list.size()]);
	}

	/**
	 * @param _iter The iterator of a list of elements.
	 * @return array with one or more instances.
	 */
	static Element_entry[] semiparsePlus(LookaheadIterator<? extends Element> _iter) throws TdomContentException
	{
		ArrayList<Element_entry> list = new ArrayList<Element_entry>();
		do
			list.add(Element_entry.semiparse(_iter));
		while (Element_entry.lookahead(_iter, false));
		return list.toArray(new Element_entry[list.size()]);
	}

	/**
	 * @param _iter The iterator of a list of elements.
	 * @return optional Instance
	 */
	static @Opt Element_entry semiparseOptional(LookaheadIterator<? extends Element> _iter)
	        throws TdomContentException
	{
		if (Element_entry.lookahead(_iter, false))
			return Element_entry.semiparse(_iter);
		else
			return null;
	}

	/**
	 * @return True if the next element is of the type Element_entry, false otherwise
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> it, boolean _suppress)
	{
		// The match is on the tag index, not on the namespace name.
		return (it.hasNext() && (it.lookahead(0).getTagIndex() == TAG_INDEX));
	}

	static Element_entry semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException
	{
		// An exhausted iterator throws a content-end exception. A wrong tag throws naming that
		// element. The iterator advances only on a match.
		if (!it.hasNext())
			throw new TdomContentEndException(null);
		Element t = it.lookahead(0);
		if (t.getTagIndex() != TAG_INDEX)
			throw new TdomContentException(null, t.getName());
		return (Element_entry)it.next();
	}

	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * An additional initialization of attributes before
	 * {@link #checkRequiredAttrs()} will be called.
	 *
	 * @see #initAttrsSafe
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException
	{
	}

	/**
	 * An additional initialization of attributes, but without possible errors,
	 * before {@link #checkRequiredAttrs()} will be called.
	 *
	 * @see #initAttrs
	 */
	protected void initAttrsSafe()
	{
	}

	/**
	 * Checks the required attributes.
	 *
	 * @return <code>this</code>
	 * @throws TdomAttributeMissingException One of the required attributes has
	 *                                       not been specified
	 */
	public final Element_entry checkRequiredAttrs() throws TdomAttributeMissingException
	{
		// Only the key is checked, since lang is optional.
		try {
			attr_key.checkRequired();
		}
		catch (TdomAttributeMissingException tdom_ame) {
			tdom_ame.setContext(this);
			throw tdom_ame;
		}
		return this;
	}

	/**
	 * Get the meta information about the DTD interface of this element.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_entry.class, Attr_key.getInterfaceInfo(), Attr_lang.getInterfaceInfo());
	}
}
