package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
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
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_deprec_key extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
	private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
	private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();


	private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {
		ContentFactory() {
			// The flag passed to MixedContentFactory configures the mixed-content parsing.
			// Character data is wrapped by createContent(String).
			super(true);
		}
		@Override
		public Element.UnmixedContent createContent(String characters) {
			return new Element.UnmixedContent(characters);
		}
		@Override
		public Element.UnmixedContent createContent(int tagIndex, TypedElement child) {
			// Element children never occur here, because this element holds only character data.
			// With assertions disabled, the method returns null.
			assert false : false;
			return null;
		}
		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex) {
			// The tag index selects the closure, so it must be within the bounds of parseClosures.
			// No closures are added to that list in this class.
			return parseClosures.get(tagIndex);
		}
		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
			return decodeClosures.get(tagIndex);
		}
	}		
	public static final int TAG_INDEX = 37;

	@User
	public   final   CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>(); //$NON-NLS-1$
	@User
	public   static final Element.UnmixedContent[]   EMPTY_CONTENT = new Element.UnmixedContent[0];
	public static final String TAG_NAME = "deprec_key"; //$NON-NLS-1$
	/*package private*/ static final String namespaceURI = ""; //$NON-NLS-1$
	/*package private*/ static final String prefix = ""; //$NON-NLS-1$
	/*package private*/ static final String localName = "deprec_key"; //$NON-NLS-1$
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);		

	
	/// ************************************************************************
	/// Base constructors
	///  ************************************************************************

	@User
	public Element_deprec_key(Element.UnmixedContent ...content) {
		super(name);
		// The varargs array is copied into the checked list, so later changes to the caller's
		// array do not affect this element. A call with no arguments leaves the content empty.
		this.content.addAll(Arrays.asList(content));
		set();
	}
	
	/*
	Parses the content of a DOM element.
	
	@/throws TdomContentException
	@/throws TdomAttributeException
	*/
	private Element_deprec_key(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
		// The DOM constructor does not call set(), unlike the design-time constructors.
		super(element);
		parseMixed(
			Element_deprec_key.factory(),
			extension, listener,
			element, this.content 
		);
	}
	
	/*
	
	@/param context
	@/throws TdomContentException
	@/throws TdomAttributeException
	*/
	/*package private*/ Element_deprec_key(ContentMapping context, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
		this(extractElement(context), extension, listener);
	}
	
	/*
	
	@/param text
			   PCDATA to add.
	*/
	@User
	public Element_deprec_key(String text) {
		this(new UnmixedContent(text));
	}

	/* ************************************************************************
	   semiparsing constructors
	   ************************************************************************ */
	
	/*
	Creating object.
	
	@param       preAtts
	Placeholder to distinguish from the @SemiparsingConstructor.
	
	@param       content
	Semiparsed sequence of children (elements and raw text).
	
	
	@throws      TdomContentException
	*/
	@SafeVarargs
	private Element_deprec_key(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension> ...content) throws TdomContentException {
		super(name);
		// Semiparsing accepts only text children. An element child causes TdomContentException.
		semiparseMixed(Element_deprec_key.factory(), content, this.content);
		set();
	}
	
	/*
	Creating object.
	
	@param       attributes
	Zero or more attributes; conditional.
	
	@param       content
	Semiparsed sequence of children (elements and raw text).
	*/
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_deprec_key(@Opt Attributes attributes, TypedSubstantial<Extension> ...content) throws TdomContentException {
		// The placeholder routes to the private semiparsing constructor, and attributes are
		// applied only after the content has been semiparsed. A null value means no attributes.
		this(TypedAttribute.__preAtts, content);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}
	
	/*

	Creating object.
	
	@param       content
				   Semiparsed sequence of children (elements and raw text).
	*/
	@SafeVarargs
	@User
	public Element_deprec_key(TypedSubstantial<Extension> ...content) throws TdomContentException {
		this(TypedAttribute.__preAtts, content);
	}
	
	/* ************************************************************************
	   'structural' constructors
	   ************************************************************************ */

	/*
	Creating object.
	The content should be provided by {@link #setContent(Element.UnmixedContent[])}.
	*/
	@User
	public Element_deprec_key() {
		// This starts with no content. Content can be supplied later through setContent.
		this(EMPTY_CONTENT);
	}

	
	/// ************************************************************************
	/// Enforced post-creation initialization
	/// Called by all design-time constructors.
	/// ************************************************************************

	
	/*
	Does nothing.
	*/
	@User
	public void set() {
	}
		
	/// ************************************************************************
	/// XML IO
	/// ************************************************************************
			
	/*
	@/param out
	       The output stream
	@/throws IOException */
	@Override
	public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
		// The entry count is written before the entries so that decode can rebuild the list.
		encodeMixed(out, extension, content.size(), content.iterator());
	}

	/// ************************************************************************
	/// XML IO
	/// ************************************************************************

	static Element_deprec_key decode(DecodingInputStream in, Extension extension) throws TdomContentException, TdomAttributeException, IOException {
		// Decoded content is read as UnmixedContent entries and handed to the varargs constructor,
		// so set() runs as it does for content built by hand.
		return new Element_deprec_key(decodeMixed(factory(), in, extension, Element.UnmixedContent.class, -1));
	}
	
	/// ************************************************************************
	/// snapshotting
	/// ************************************************************************

	/* delegator, since children may be of several types */ 
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
		// Each content entry contributes its underlying substantial node, keeping the document
		// order.
		for (Element.UnmixedContent child : content)
			dest.add(child.getContent());
	}

	/// ************************************************************************
	/// user programming interface
	/// ************************************************************************

	
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}
	
	@Override
	public String getPCData() {
		// The character data is read from this element's content.
		return getPCData(this);
	}


	
	private static ContentFactory factory;
	/**
	 * The factory is created lazily and not synchronized. Two threads racing here may each create
	 * one, and either instance serves equally because the factory holds no state of its own.
	 */
	private static ContentFactory factory() {
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}                          

	@User
	public void setContent(Element.UnmixedContent ...content) {
		// Existing content is replaced, not appended to.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}
	

	@Override
	@User
	public List<UnmixedContent> getContent() {
		// This returns the live list, so changes to it alter the element directly.
		return content;
	}


	/// ************************************************************************
	/// content-level parsing
	/// ************************************************************************

	
	/*
	@/param element
	@/return
			  The parsed element
	@/throws TdomContentException
	@/throws TdomAttributeException
	*/
	/*package private*/ static Element_deprec_key parse(
		final org.w3c.dom.Element element,
		final Extension extension,
		final TypedNode.ParseListener<Element> listener
	) throws TdomContentException, TdomAttributeException {
		return new Element_deprec_key(element, extension, listener);
	}

	
	/*
	@/param context
	@/return
			  The parsed element
	@/throws TdomContentException
	@/throws TdomAttributeException
	*/
	/*package private*/ static Element_deprec_key parse(
		final ContentMapping context,
		final Extension extension,
		final TypedNode.ParseListener<Element> listener
	) throws TdomContentException, TdomAttributeException {
		return new Element_deprec_key(context, extension, listener);
	}
	
    /*package private */ static TypedContent.ParsingConstructor<? extends Element_deprec_key, Element, Extension, TdomAttributeException> getParseClosure() {
    	// The closure is created once and cached. Both overloads delegate to the static parse
    	// methods, so the DOM path and the SAX path produce the same element type.
    	if (parseClosure == null) {
    		parseClosure = new TypedContent.ParsingConstructor<Element_deprec_key, Element, Extension, TdomAttributeException>() {
				@Override
				public Element_deprec_key newInstance(ContentMapping context, Extension context2, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
					return parse(context, context2, listener);
				}

				@Override
				public Element_deprec_key newInstance(SAXEventStream events, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
					return parse(events, context, listener);
				}
			};
    	}
    	return parseClosure;
    }
    
    private static TypedContent.ParsingConstructor<? extends Element_deprec_key, Element, Extension, TdomAttributeException> parseClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_deprec_key, Extension, TdomAttributeException> getDecodeClosure() {
    	// This is cached the same way as parseClosure. Each call to newInstance decodes one
    	// element from the stream.
    	if (decodeClosure == null) {
    		decodeClosure = new TypedContent.DecodingConstructor<Element_deprec_key, Extension, TdomAttributeException>() {
				@Override
				public Element_deprec_key newInstance(DecodingInputStream in, Extension context) throws TdomContentException, TdomAttributeException, IOException {
					return decode(in, context);
				}
			};
    	}
    	return decodeClosure;
    }
    
    private static TypedContent.DecodingConstructor<? extends Element_deprec_key, Extension, TdomAttributeException> decodeClosure;

    /// ************************************************************************
	/// Element-level parsing
	/// ************************************************************************

	
	/*
	@/param events
	@/return
			  The parsed element array, never null, zero elements possible
	@/throws TdomXmlException
	@/throws TdomContentException
	@/throws TdomAttributeException
	*/
	/*package private*/ static Element_deprec_key[] parseStar(
		final SAXEventStream events,
		final Extension extension,
		final TypedNode.ParseListener<Element> listener
	) throws TdomXmlException, TdomContentException, TdomAttributeException {
		final ArrayList<Element_deprec_key> rv = new ArrayList<Element_deprec_key>();
		// Elements are parsed until the next start tag is something other than deprec_key. An
		// empty run yields a zero-length array.
		while (lookahead(events, extension, false))
			rv.add(parse(events, extension, listener));
		return rv.toArray(new Element_deprec_key[rv.size()]);
	}
	
	
	/*
	@/param events
	@/return
			  The parsed element array, never null, at least one element
	@/throws TdomXmlException
	@/throws TdomContentException
	@/throws TdomAttributeException
	*/
	/*package private*/ static Element_deprec_key[] parsePlus(
		final SAXEventStream events,
		final Extension extension,
		final TypedNode.ParseListener<Element> listener
	) throws TdomXmlException, TdomContentException, TdomAttributeException {
		final ArrayList<Element_deprec_key> rv = new ArrayList<Element_deprec_key>();
		// At least one element is parsed unconditionally, so a stream that does not start with
		// deprec_key fails inside parse instead of returning an empty array.
		do
			rv.add(parse(events, extension, listener));
		while (lookahead(events, extension, false));
		return rv.toArray(new Element_deprec_key[rv.size()]);
	}
	
	
	/*
	@/param events
	@/return
			  The parsed element, or null if the next element does not match
	@/throws TdomXmlException
	@/throws TdomContentException
	@/throws TdomAttributeException
	*/
	/*package private*/ static Element_deprec_key parseOptional(
		final SAXEventStream events,
		final Extension extension,
		final TypedNode.ParseListener<Element> listener
	) throws TdomXmlException, TdomContentException, TdomAttributeException {
		return lookahead(events, extension, false) ? parse(events, extension, listener) : null;
	}

	/// ************************************************************************
	/// parsing support
	/// ************************************************************************
	
	/*package private*/ static boolean lookahead(
			SAXEventStream events,
			Extension extension,
			boolean ethereals) {
		// The extension and ethereals flags do not affect the result. Only the element name is
		// compared.
		return (events.lookaheadStartElement(name));
	}

	/// ************************************************************************
	/// full element-level parsing
	/// ************************************************************************
	
	
	public static Element_deprec_key parse(
		final SAXEventStream events,
		final Extension extension,
		final TypedNode.ParseListener<Element> listener
	) throws TdomXmlException, TdomContentException, TdomAttributeException {
		// The returned location is not used. Calling it has no effect on the result shown here.
		events.getLocation();
		// This consumes the start tag and throws if the next event is not a deprec_key start
		// element. Parsing therefore requires that lookahead has already succeeded or that a
		// mismatch is acceptable.
		matchStartElement(events, name);
		// Ethereals found right after the start tag are kept and later attached before the
		// element.
		List eth = Element.extractEthereals(events);
		final UnmixedContent[] contents;
		// Mixed content is parsed up to the end tag. EMPTY_CONTENT gives the array type, so the
		// cast to UnmixedContent[] holds.
		contents = (UnmixedContent[]) parseMixed(
			Element_deprec_key.factory(),
			events, extension, listener, Element_deprec_key.EMPTY_CONTENT
		);
		events.getLocation();
		// This consumes the matching end tag, and the content parse above must have stopped
		// exactly here.
		matchEndElement(events, name);
		/* create element */
		Element_deprec_key element = new Element_deprec_key(contents);
		/* bind ethereals */
		if (!eth.isEmpty())
			element.getPrecedingEthereals().addAll(eth);
		// Ethereals after the end tag are collected again and stored as trailing ethereals of this
		// element.
		eth = Element.extractEthereals(events);
		if (!eth.isEmpty())
			element.getEtherealContainer().getTrailingEthereals().addAll(eth);
		/* notify listener */
		if (listener != null)
			listener.element(element);
		/* done */
		return element;
	}
	


	/// ************************************************************************
	/// semiparsing
	/// ************************************************************************
	
	/*
	@/param source
	       A lookahead-capable source for elements to parse.
	@/return
	       A sequence representing the consecutive semiparsed versions
	       of all elements matched by {@link Element_deprec_key#lookahead(LookaheadIterator, boolean)}.
	@/throws TdomContentException
	       When a initial content of the source element(s) does not semiparse.
	*/
	static Element_deprec_key[] semiparseStar(
		final LookaheadIterator<? extends Element> source
	) throws TdomContentException {
		final ArrayList<Element_deprec_key> rv = new ArrayList<Element_deprec_key>();
		while (lookahead(source, false))
			rv.add(semiparse(source));
		return rv.toArray(new Element_deprec_key[rv.size()]);
	}
	
	/*
	@/param source
	       A lookahead-capable source for elements to parse.
	@/return
	       A sequence representing the consecutive semiparsed versions
	       of all elements matched by {@link Element_deprec_key#lookahead(LookaheadIterator, boolean)}.
	@/throws TdomContentException
	       When a initial content of the source element(s) does not semiparse.
	*/
	static Element_deprec_key[] semiparsePlus(
		final LookaheadIterator<? extends Element> source
	) throws TdomContentException {
		final ArrayList<Element_deprec_key> rv = new ArrayList<Element_deprec_key>();
		// Like parsePlus, this takes the first element without any lookahead, so a mismatch throws
		// from semiparse.
		do
			rv.add(semiparse(source));
		while (lookahead(source, false));
		return rv.toArray(new Element_deprec_key[rv.size()]);
	}
	
	/*
	@/param source
	       A lookahead-capable source for elements to parse.
	@/return
	       The next element if matched by {@link Element_deprec_key#lookahead(LookaheadIterator, boolean)},
	       otherwise null.
	@/throws TdomContentException
	       When a initial content of the source element does not semiparse.
	*/
	@Opt
	static Element_deprec_key semiparseOptional(
		final LookaheadIterator<? extends Element> source
	) throws TdomContentException {
		return lookahead(source, false) ? semiparse(source) : null;
	}

	/// ************************************************************************
	/// parsing support
	/// ************************************************************************
	
	/*package private*/ static boolean lookahead(
			LookaheadIterator<? extends Element> source,
			boolean ethereals) {
		// An empty source gives false rather than throwing. Matching is done on the tag index, 37,
		// not on the name.
		return (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX);
	}

	/// ************************************************************************
	/// full element-level parsing
	/// ************************************************************************
	
	
	static Element_deprec_key semiparse(
		final LookaheadIterator<? extends Element> source
	) throws TdomContentException {
		// An exhausted source signals a premature end of content instead of failing on the
		// lookahead.
		if (!source.hasNext())
			throw new TdomContentEndException(null);
		final Element sourceElement = source.lookahead(0);
		// The next element is only peeked before the tag check, so on mismatch the source is left
		// unadvanced.
		if (sourceElement.getTagIndex() != TAG_INDEX)
			throw new TdomContentException(null, sourceElement.getName());
		/* dynamic downcast */
		return (Element_deprec_key)source.next();
	}

	/// ************************************************************************
	/// user-level visitation
	/// ************************************************************************
	
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/// ************************************************************************
	/// user-level matching
	/// ************************************************************************
	
	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}
	
    /* This element has no required attributes to check. */
    public final Element_deprec_key checkRequiredAttrs() {;
        return this;
    }
    @User public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is created on every call.
        return new TypedDTD.ElementInfo(name, Element_deprec_key.class);
    }
}
