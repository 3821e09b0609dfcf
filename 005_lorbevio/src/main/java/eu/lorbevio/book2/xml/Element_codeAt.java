/*
 * Models the "codeAt" XML element, which has no declared attributes and holds an ordered list of
 * text-only content pieces (UnmixedContent). An element comes into being in several ways: directly
 * from pieces or a string, from a DOM node or ContentMapping, by parsing a SAX event stream, by
 * decoding a binary stream, or by semiparsing a sequence of typed elements. Each of these ends by
 * filling the public content list, which encode serialises and getContent/setContent expose. SAX
 * parsing recognises the element by its name, and semiparsing by TAG_INDEX 10. The static content
 * factory and the parse and decode closures are each created on their first request and shared
 * afterwards.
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
public class Element_codeAt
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
	 * Zero-length array shared by the no-argument constructor and by parseMixed, which receives it
	 * as the typed array argument.
	 */
	@User
	final public static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];







	// ----- Methods -----

	public static final String TAG_NAME = "codeAt";

	// namespace
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "codeAt";
	/**
	 * Namespace URI and prefix are empty, so stream matching relies only on the local name
	 * "codeAt".
	 */
	public final static NamespaceName name = new NamespaceName("", "", "codeAt");


	
	/**
	 * Adds the pieces to content in the order given, then calls the set hook. Passing a null array
	 * makes Arrays.asList throw NullPointerException.
	 */
	@User
	public Element_codeAt(UnmixedContent... content)
	{
		super(name);
		this.content.addAll(Arrays.asList(content));
		set();
	}


	/**
	 * super(dom) has to run first; parseMixed then reads the node's children into content using
	 * the shared factory.
	 */
	private Element_codeAt(org.w3c.dom.Element dom,
			Extension mappings,
			TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
	{
		super(dom);
		this.parseMixed(factory(), mappings, listener, dom, this.content);
	}


	/**
	 * Extracts the DOM element held by the mapping and delegates to the DOM constructor with the
	 * same mappings and listener.
	 */
	Element_codeAt(ContentMapping mapping, Extension mappings, TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException
	{
		this(extractElement(mapping), mappings, listener);
	}



	// Convenience constructor for a macro based on mixed content of PCDATA only (of class Extension):
	@User
	public Element_codeAt(String pcData)
	{
		// The string becomes a single text piece, so content has one entry.
		this(new UnmixedContent(pcData));
	}




	/**
	 * Private worker behind the two public semiparsing constructors; the marker argument separates
	 * its signature from the (Attributes, contents...) overload. semiparseMixed converts each node
	 * into a piece and throws TdomContentException when a node does not fit.
	 */
	@SafeVarargs
	private Element_codeAt(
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
	 * Content is filled by the delegated constructor first; attributes are applied only
	 * afterwards, onto the finished content.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_codeAt(
			@Opt Attributes atts,
			TypedSubstantial<Extension>... contents) throws TdomContentException
	{
		// raises TdomContentException if a text-content piece does not match any text-type element!

		// recursive call:
		this(TypedAttribute.__preAtts, contents);

		// A null atts skips attribute initialisation entirely.
		if (atts != null) {
			// semi-parsing constructor: first initialize the macro content (recursive call), then fill the attrs
			this.initAttrsSafe(null, null, atts);
		}
	}

	/**
	 * Equivalent to the constructor above without attributes; no attribute step runs.
	 */
	@SafeVarargs
	@User
	public Element_codeAt(TypedSubstantial<Extension>... contents) throws
			TdomContentException
	{
		// recursive call
		this(TypedAttribute.__preAtts, contents);
	}


	@User
	public Element_codeAt()
	{
		// EMPTY_CONTENT has type UnmixedContent[], which selects the varargs piece constructor and
		// gives an empty content list.
		this(EMPTY_CONTENT);
	}



	/**
	 * Hook invoked at the end of the piece and semiparsing constructors; here it does nothing.
	 */
	@User
	public void set()
	{
		// nothing
	}


	/**
	 * Hands encodeMixed the number of pieces and an iterator over them. decode is the reading
	 * counterpart through decodeMixed.
	 */
	@Override
	public final void encode(EncodingOutputStream eos, Extension mappings) throws IOException
	{
		this.encodeMixed(eos, mappings, this.content.size(), this.content.iterator());
	}


	/**
	 * decodeMixed rebuilds the pieces as UnmixedContent with the shared factory; the varargs
	 * constructor then stores them and calls set.
	 */
	static Element_codeAt decode(DecodingInputStream eis, Extension mappings)
			throws TdomContentException, TdomAttributeException, IOException
	{
		return new Element_codeAt(decodeMixed(factory(), eis, mappings, UnmixedContent.class, -1));
	}






	// ----- Properties -----


	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contents)
	{
		// Adds each piece's node to the caller's list in content order; existing entries of that
		// list are kept.
		for (UnmixedContent piece : this.content) {
			contents.add(piece.getContent());
		}
	}



	/**
	 * Semiparse lookahead identifies a "codeAt" element by comparing getTagIndex with this
	 * constant.
	 */
	@Override
	public final int getTagIndex() { return TAG_INDEX; }
	public final static int TAG_INDEX = 10;

	
	@Override
	public String getPCData()
	{
		// Forwards to the inherited static getPCData with this element.
		return getPCData(this);
	}


	/**
	 * Single factory for all instances, created lazily by factory().
	 */
	private static ContentFactory factory = null;

	private static ContentFactory factory()
	{
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}


	/**
	 * Provides the text-piece factory method used by parseMixed, semiparseMixed and decodeMixed to
	 * build content pieces.
	 */
	private static class ContentFactory
			extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomAttributeException>
	{
		/**
		 * Static lists shared by every factory; the getParseClosure and getDecodeClosure methods
		 * index into them by tag index.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

		ContentFactory()
		{
			super(true);
		}

		/**
		 * Every run of text found while parsing or decoding becomes one UnmixedContent piece.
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
		 * Looks up the parse closure stored at index tagIndex.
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
	 * clear runs before addAll, so the old pieces are dropped; with no arguments content ends up
	 * empty.
	 */
	@User
	public void setContent(UnmixedContent... content)
	{
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}


	/**
	 * The returned list is the live content list, so edits by the caller alter this element and
	 * what encode writes later.
	 */
	@Override
	@User
	public List<UnmixedContent> getContent()
	{
		return content;
	}








	
	// ----- parsing -----
	
	static Element_codeAt parse(org.w3c.dom.Element dom,
			Extension mappings,
			TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
	{
		return new Element_codeAt(dom, mappings, listener);
	}


	static Element_codeAt parse(ContentMapping mapping, Extension mappings, TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException
	{
		return new Element_codeAt(mapping, mappings, listener);
	}


	/**
	 * Holds the parse closure once getParseClosure has built it.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_codeAt, Element, Extension, TdomAttributeException>
			parseClosure = null;

	/**
	 * Both newInstance overloads forward to the static parse methods, so generic parsing code can
	 * build this element from a mapping or a SAX stream.
	 */
	static TypedContent.ParsingConstructor<? extends Element_codeAt, Element, Extension, TdomAttributeException>
			getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_codeAt, Element, Extension, TdomAttributeException>()
			{
				@Override
				public Element_codeAt newInstance(ContentMapping mapping,
						Extension mappings,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomAttributeException
				{
					return Element_codeAt.parse(mapping, mappings, listener);
				}

				@Override
				public Element_codeAt newInstance(SAXEventStream stream,
						Extension mappings,
						TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException, TdomAttributeException
				{
					return Element_codeAt.parse(stream, mappings, listener);
				}
			};
		}
		return parseClosure;
	}


	private static TypedContent.DecodingConstructor<? extends Element_codeAt, Extension, TdomAttributeException>
			decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_codeAt, Extension, TdomAttributeException>
			getDecodeClosure()
	{
		// Created on first request; newInstance forwards to decode.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_codeAt, Extension, TdomAttributeException>()
			{
				@Override
				public Element_codeAt newInstance(DecodingInputStream eis,
						Extension mappings)
						throws TdomContentException, TdomAttributeException, IOException
				{
					return Element_codeAt.decode(eis, mappings);
				}
			};
		}
		return decodeClosure;
	}


	/**
	 * Zero or more: parsing continues while the next event is a "codeAt" start tag, and an empty
	 * array results when there is none.
	 */
	static Element_codeAt[] parseStar(SAXEventStream stream, Extension mappings,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		List<Element_codeAt> result = new ArrayList<Element_codeAt>();
		while (lookahead(stream, mappings, false)) {
			result.add(parse(stream, mappings, listener));
		}
		return result.toArray(new Element_codeAt[result.size()]);
	}


	/**
	 * One or more: the first element is parsed without lookahead, so a stream not at a "codeAt"
	 * start tag fails in matchStartElement.
	 */
	static Element_codeAt[] parsePlus(SAXEventStream stream, Extension mappings,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		List<Element_codeAt> result = new ArrayList<Element_codeAt>();
		do {
			result.add(parse(stream, mappings, listener));
		} while (lookahead(stream, mappings, false));
		return result.toArray(new Element_codeAt[result.size()]);
	}


	/**
	 * Returns null and consumes nothing when no "codeAt" start tag comes next.
	 */
	static Element_codeAt parseOptional(SAXEventStream stream, Extension mappings,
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
		// True only when the next event is a start tag named name.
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
	public static Element_codeAt parse(SAXEventStream stream, Extension mappings, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		stream.getLocation();
		// Order follows the stream: the start tag, ethereals right after it, the mixed content,
		// and then the end tag.
		matchStartElement(stream, name);
		final List etherealsBefore = extractEthereals(stream);
		// Reads the text pieces with the factory until the closing tag; EMPTY_CONTENT only
		// provides the array type.
		final UnmixedContent[] content = parseMixed(factory(),
				stream,
				mappings,
				listener,
				EMPTY_CONTENT);
		UnmixedContent[] content_2 = content;

		stream.getLocation();
		matchEndElement(stream, name);
		// Created through the varargs constructor, so set runs here too.
		Element_codeAt fillElement = new Element_codeAt(content_2);
		// Ethereals read after the start tag are stored as preceding, and those after the end tag
		// as trailing; each list is added only when non-empty.
		if (!etherealsBefore.isEmpty()) {
			fillElement.getPrecedingEthereals().addAll(etherealsBefore);
		}
		final List etherealsAfter = extractEthereals(stream);
		if (!etherealsAfter.isEmpty()) {
			fillElement.getEtherealContainer().getTrailingEthereals().addAll(etherealsAfter);
		}
		// The listener is notified only after the ethereals are attached, so it sees the complete
		// element.
		if (listener != null) {
			listener.element(fillElement);
		}

		return fillElement;
	}




	// ----- Semiparsing -----

	static Element_codeAt[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws
			TdomContentException
	{
		// Collects consecutive elements with tag index 10 and stops at the first other element or
		// at the end of the iterator.
		final ArrayList<Element_codeAt> result = new ArrayList<Element_codeAt>();
		while (lookahead(iterator, false)) {
			result.add(semiparse(iterator));
		}
		return result.toArray(new Element_codeAt[result.size()]);
	}


	static Element_codeAt[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
			throws TdomContentException
	{
		// The first semiparse has no lookahead, so an empty iterator raises
		// TdomContentEndException and a different element raises TdomContentException.
		final ArrayList<Element_codeAt> result = new ArrayList<Element_codeAt>();
		do {
			result.add(semiparse(iterator));
		} while (lookahead(iterator, false));
		return result.toArray(new Element_codeAt[result.size()]);
	}


	static @Opt Element_codeAt semiparseOptional(LookaheadIterator<? extends Element> iterator)
			throws TdomContentException
	{
		// When the next element is not "codeAt", this returns null without advancing the iterator.
		if (lookahead(iterator, false)) {
			return semiparse(iterator);
		}
		else {
			return null;
		}
	}




	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean silent)
	{
		// hasNext is tested first, so lookahead(0) is never reached on an exhausted iterator.
		return (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX) ? true : false;
	}


	static Element_codeAt semiparse(LookaheadIterator<? extends Element> iterator)
			throws TdomContentException
	{
		Element_codeAt macroObj;
		if (! iterator.hasNext()) {
			throw new TdomContentEndException(null);
		}
		// The element is only peeked at, so a mismatch leaves it in the iterator for the caller.
		Element el = iterator.lookahead(0);
		if (el.getTagIndex() == TAG_INDEX) {
			// A matching tag index is taken to mean the object is an Element_codeAt, so it is cast
			// directly.
			macroObj = (Element_codeAt)(iterator.next());
		}
		else {
			throw new TdomContentException(null, el.getName());
		}
		// With no declared attributes, the check returns this same object.
		return macroObj.checkRequiredAttrs();
	}





	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: this selects the visitor's visit overload for this type.
		visitor.visit(this);
	} // host




	@Override
	public void identify(BaseMatcher visitor)
	{
		// Calls the matcher's action overload for this element type.
		visitor.action(this);
	}



	// -- helper methods --




	final public Element_codeAt checkRequiredAttrs()
	{
		// no attributes declared, nothing to check

		return this;
	}


	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Links the element name to this class for the DTD description.
		return new TypedDTD.ElementInfo(name, Element_codeAt.class);
	}


}
