/*
 * Models the "class" XML element, whose content is a list of text-only pieces (UnmixedContent) and
 * which has no declared attributes. Instances can be built from pieces or a string, or filled from
 * a DOM element or ContentMapping. They can also be parsed from a SAX event stream, read back from
 * a decoding stream, or taken from a sequence of already typed elements (semiparsing). Every path
 * ends with the public content list filled; encode writes that list out, and getContent/setContent
 * expose it. Stream parsing matches by the element name, while semiparsing matches by TAG_INDEX
 * 32. The content factory and the parse and decode closures are static objects created on first
 * use and then reused.
 */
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
public class Element_class
		extends Element
		implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

	// It is possible that no attributes are declared, although in this case we have at least a macro layer:
	// -----Attributes -----




	// ----- Content -----

	// mixed content PCDATA | A | B | ...

	@User
	final public CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

	/**
	 * Shared zero-length array used by the no-argument constructor and passed to parseMixed as the
	 * typed array argument when no pieces exist yet.
	 */
	@User
	final public static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];







	// ----- Methods -----

	public static final String TAG_NAME = "class";

	// namespace
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "class";
	/**
	 * The namespace URI and prefix are both empty, so stream lookahead and the start and end tag
	 * checks tell this element apart only by the local name "class".
	 */
	public final static NamespaceName name = new NamespaceName("", "", "class");


	
	/**
	 * Copies the given pieces into content in argument order, then runs the set hook. A null array
	 * makes Arrays.asList throw NullPointerException.
	 */
	@User
	public Element_class(UnmixedContent... content)
	{
		super(name);
		this.content.addAll(Arrays.asList(content));
		set();
	}


	/**
	 * The superclass is initialised from the DOM node first, so parseMixed can then read that
	 * node's children into content through the shared factory.
	 */
	private Element_class(org.w3c.dom.Element dom,
			Extension mappings,
			TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
	{
		super(dom);
		this.parseMixed(factory(), mappings, listener, dom, this.content);
	}


	/**
	 * Pulls the DOM element out of the mapping and hands it, with the same mappings and listener,
	 * to the DOM constructor.
	 */
	Element_class(ContentMapping mapping, Extension mappings, TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException
	{
		this(extractElement(mapping), mappings, listener);
	}



	// Convenience constructor for a macro based on mixed content of PCDATA only (of class Extension):
	@User
	public Element_class(String pcData)
	{
		// Wraps the whole string in one text piece, so content ends up with exactly one entry.
		this(new UnmixedContent(pcData));
	}




	/**
	 * Worker for both public semiparsing constructors; the marker parameter keeps its signature
	 * apart from the public (Attributes, contents...) overload. semiparseMixed turns each given
	 * node into a content piece and throws TdomContentException for a node that does not fit.
	 */
	@SafeVarargs
	private Element_class(
			TypedAttribute.__PreAtts dummy,
			TypedSubstantial<Extension>... contents) throws TdomContentException
	{
		// raises TdomContentException if a text-content piece does not match any text-type element!

		super(name);

		// process the contents:
		semiparseMixed(factory(), contents, this.content);

		// default:
		set();
	}

	/**
	 * Content is filled by the delegated call before any attribute is applied, so initAttrsSafe
	 * always runs on an element whose content is complete.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_class(
			@Opt Attributes atts,
			TypedSubstantial<Extension>... contents) throws TdomContentException
	{
		// raises TdomContentException if a text-content piece does not match any text-type element!

		// recursive call:
		this(TypedAttribute.__preAtts, contents);

		// With null atts no attribute initialisation takes place at all.
		if (atts != null) {
			// semi-parsing constructor: first initialize the macro content (recursive call), then fill the attrs
			this.initAttrsSafe(null, null, atts);
		}
	}

	/**
	 * Same as the constructor above with atts left out, so no attribute step runs.
	 */
	@SafeVarargs
	@User
	public Element_class(TypedSubstantial<Extension>... contents) throws
			TdomContentException
	{
		// recursive call
		this(TypedAttribute.__preAtts, contents);
	}


	@User
	public Element_class()
	{
		// EMPTY_CONTENT is an UnmixedContent[], so this resolves to the varargs piece constructor
		// and yields an empty content list.
		this(EMPTY_CONTENT);
	}



	/**
	 * Hook called at the end of the piece and semiparsing constructors; it has no body here.
	 */
	@User
	public void set()
	{
		// nothing
	}


	/**
	 * Hands the piece count and an iterator over content to encodeMixed. decode reads the result
	 * back through decodeMixed.
	 */
	@Override
	public final void encode(EncodingOutputStream eos, Extension mappings) throws IOException
	{
		this.encodeMixed(eos, mappings, this.content.size(), this.content.iterator());
	}


	/**
	 * decodeMixed rebuilds the pieces with the shared factory as UnmixedContent instances; the
	 * array goes through the varargs constructor, so set runs as for direct construction.
	 */
	static Element_class decode(DecodingInputStream eis, Extension mappings)
			throws TdomContentException, TdomAttributeException, IOException
	{
		return new Element_class(decodeMixed(factory(), eis, mappings, UnmixedContent.class, -1));
	}






	// ----- Properties -----


	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contents)
	{
		// Appends each piece's node to the caller's list in content order; the list is not cleared
		// first.
		for (UnmixedContent piece : this.content) {
			contents.add(piece.getContent());
		}
	}



	/**
	 * Semiparse lookahead compares getTagIndex against this constant to recognise a "class"
	 * element among other elements.
	 */
	@Override
	public final int getTagIndex() { return TAG_INDEX; }
	public final static int TAG_INDEX = 32;

	
	@Override
	public String getPCData()
	{
		// Delegates to the inherited static getPCData, passing this element.
		return getPCData(this);
	}


	/**
	 * One factory shared by every instance; it is created on the first call to factory().
	 */
	private static ContentFactory factory = null;

	private static ContentFactory factory()
	{
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}


	/**
	 * Supplies the text-piece factory method that parseMixed, semiparseMixed and decodeMixed use
	 * to turn text into content pieces.
	 */
	private static class ContentFactory
			extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomAttributeException>
	{
		/**
		 * Static lists shared by all factories; getParseClosure and getDecodeClosure look entries
		 * up by tag index.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

		ContentFactory()
		{
			super(true);
		}

		/**
		 * Each run of text met while parsing or decoding becomes one UnmixedContent piece.
		 */
		@Override
		public UnmixedContent createContent(String pcData)
		{
			return new UnmixedContent(pcData);
		}

		@Override
		public UnmixedContent createContent(int tagIndex, TypedElement el)
		{
			// no element content is declared
			assert (false) : false; return null;
		}

		/**
		 * Returns the parse closure stored at position tagIndex.
		 */
		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
				getParseClosure(int tagIndex)
		{
			return parseClosures.get(tagIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
				getDecodeClosure(int tagIndex)
		{
			return decodeClosures.get(tagIndex);
		}
	}



	/**
	 * Clears before adding, so earlier pieces are dropped; calling with no arguments leaves
	 * content empty.
	 */
	@User
	public void setContent(UnmixedContent... content)
	{
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}


	/**
	 * Returns the live list rather than a snapshot, so edits by the caller change this element and
	 * what encode later writes.
	 */
	@Override
	@User
	public List<UnmixedContent> getContent()
	{
		return content;
	}








	
	// ----- parsing -----
	
	static Element_class parse(org.w3c.dom.Element dom,
			Extension mappings,
			TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
	{
		return new Element_class(dom, mappings, listener);
	}


	static Element_class parse(ContentMapping mapping, Extension mappings, TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException
	{
		return new Element_class(mapping, mappings, listener);
	}


	/**
	 * Cached closure built on the first getParseClosure call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_class, Element, Extension, TdomAttributeException>
			parseClosure = null;

	/**
	 * Routes both newInstance overloads to the static parse methods, letting generic parsing code
	 * build this element from a mapping or a SAX stream.
	 */
	static TypedContent.ParsingConstructor<? extends Element_class, Element, Extension, TdomAttributeException>
			getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_class, Element, Extension, TdomAttributeException>()
			{
				@Override
				public Element_class newInstance(ContentMapping mapping,
						Extension mappings,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomAttributeException
				{
					return Element_class.parse(mapping, mappings, listener);
				}

				@Override
				public Element_class newInstance(SAXEventStream stream,
						Extension mappings,
						TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException, TdomAttributeException
				{
					return Element_class.parse(stream, mappings, listener);
				}
			};
		}
		return parseClosure;
	}


	private static TypedContent.DecodingConstructor<? extends Element_class, Extension, TdomAttributeException>
			decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_class, Extension, TdomAttributeException>
			getDecodeClosure()
	{
		// Built once on first request; its newInstance forwards to decode.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_class, Extension, TdomAttributeException>()
			{
				@Override
				public Element_class newInstance(DecodingInputStream eis,
						Extension mappings)
						throws TdomContentException, TdomAttributeException, IOException
				{
					return Element_class.decode(eis, mappings);
				}
			};
		}
		return decodeClosure;
	}


	/**
	 * Zero or more: parses while the next event is a "class" start tag, and returns an empty array
	 * when the first one is not.
	 */
	static Element_class[] parseStar(SAXEventStream stream, Extension mappings,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		List<Element_class> result = new ArrayList<Element_class>();
		while (lookahead(stream, mappings, false)) {
			result.add(parse(stream, mappings, listener));
		}
		return result.toArray(new Element_class[result.size()]);
	}


	/**
	 * One or more: the first parse runs without lookahead, so a stream not positioned at a "class"
	 * start tag fails in matchStartElement.
	 */
	static Element_class[] parsePlus(SAXEventStream stream, Extension mappings,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		List<Element_class> result = new ArrayList<Element_class>();
		do {
			result.add(parse(stream, mappings, listener));
		} while (lookahead(stream, mappings, false));
		return result.toArray(new Element_class[result.size()]);
	}


	/**
	 * Returns null without consuming anything when the next event is not a "class" start tag.
	 */
	static Element_class parseOptional(SAXEventStream stream, Extension mappings,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		if (lookahead(stream, mappings, false))
			return parse(stream, mappings, listener);
		else
			return null;
	}


	static boolean lookahead(SAXEventStream stream, Extension mappings, boolean silent)
	{
		// True only when the next event is a start tag whose name equals name.
		if (stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}


	// Special case ParseListener<Element> listener:
	// Although this parse method is not part of the interface ParsingConstructor<Element>,
	// it has to be realized in such a way:
	// If a ParseListener<Element> object is given, it must be fed with the constructed object
	// in the body of this method (not by the caller!). 
	public static Element_class parse(SAXEventStream stream, Extension mappings, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		stream.getLocation();
		// Steps run in stream order: the start tag, any ethereals right after it, the mixed
		// content, and then the end tag.
		matchStartElement(stream, name);
		final List etherealsBefore = extractEthereals(stream);
		// Reads text pieces with the factory up to the closing tag; EMPTY_CONTENT only supplies
		// the array type.
		final UnmixedContent[] content = parseMixed(factory(),
				stream,
				mappings,
				listener,
				EMPTY_CONTENT);
		UnmixedContent[] content_2 = content;

		stream.getLocation();
		matchEndElement(stream, name);
		// Built through the varargs constructor, so set runs just as for direct construction.
		Element_class fillElement = new Element_class(content_2);
		// Ethereals read after the start tag go to the preceding list; those after the end tag go
		// to the trailing list.
		if (!etherealsBefore.isEmpty()) {
			fillElement.getPrecedingEthereals().addAll(etherealsBefore);
		}
		final List etherealsAfter = extractEthereals(stream);
		if (!etherealsAfter.isEmpty()) {
			fillElement.getEtherealContainer().getTrailingEthereals().addAll(etherealsAfter);
		}
		// The listener is called here, after the ethereals are attached, so it receives the
		// finished element.
		if (listener != null) {
			listener.element(fillElement);
		}

		return fillElement;
	}




	// ----- Semiparsing -----

	static Element_class[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws
			TdomContentException
	{
		// Takes consecutive elements with tag index 32 from the iterator and stops at the first
		// other element or at the end.
		final ArrayList<Element_class> result = new ArrayList<Element_class>();
		while (lookahead(iterator, false)) {
			result.add(semiparse(iterator));
		}
		return result.toArray(new Element_class[result.size()]);
	}


	/**
	 * The first semiparse runs without lookahead, so an exhausted iterator raises
	 * TdomContentEndException and a different element raises TdomContentException.
	 */
	static Element_class[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
			throws TdomContentException
	{
		final ArrayList<Element_class> result = new ArrayList<Element_class>();
		do {
			result.add(semiparse(iterator));
		} while (lookahead(iterator, false));
		return result.toArray(new Element_class[result.size()]);
	}


	/**
	 * Returns null and leaves the iterator where it was when the next element is not a "class"
	 * element.
	 */
	static @Opt Element_class semiparseOptional(LookaheadIterator<? extends Element> iterator)
			throws TdomContentException
	{
		if (lookahead(iterator, false)) {
			return semiparse(iterator);
		}
		else {
			return null;
		}
	}




	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean silent)
	{
		// hasNext is tested first, so lookahead(0) is never called on an exhausted iterator.
		return (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX) ? true : false;
	}


	static Element_class semiparse(LookaheadIterator<? extends Element> iterator)
			throws TdomContentException
	{
		Element_class macroObj;
		if (! iterator.hasNext()) {
			throw new TdomContentEndException(null);
		}
		// Peeking before next means a mismatched element stays in the iterator when the exception
		// is thrown.
		Element el = iterator.lookahead(0);
		if (el.getTagIndex() == TAG_INDEX) {
			// A matching tag index is taken to mean the object is an Element_class, so it is cast
			// directly.
			macroObj = (Element_class)(iterator.next());
		}
		else {
			throw new TdomContentException(null, el.getName());
		}
		// No attributes are declared, so the check returns the same object unchanged.
		return macroObj.checkRequiredAttrs();
	}





	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the call picks the visitor's visit overload for this element type.
		visitor.visit(this);
	} // host




	@Override
	public void identify(BaseMatcher visitor)
	{
		// Calls the matcher's action overload for this element type.
		visitor.action(this);
	}



	// -- helper methods --




	final public Element_class checkRequiredAttrs()
	{
		// no attributes declared, nothing to check

		return this;
	}


	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for the DTD description.
		return new TypedDTD.ElementInfo(name, Element_class.class);
	}


}
