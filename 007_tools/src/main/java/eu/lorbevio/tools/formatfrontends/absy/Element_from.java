/*
 * Represents the empty, attribute-free element from and provides each way to build it: direct
 * creation, DOM and content-mapping parsing, streaming SAX parsing, semiparsing from an iterator
 * of built elements, and decoding. Because the element carries no content, encode writes nothing
 * and decode reads nothing. The set method, initAttrs(Attributes) and the snapshot dump are all
 * empty. Semiparsing recognizes the element by comparing getTagIndex with TAG_INDEX, while SAX
 * parsing matches the start tag by name. The star, plus and optional helpers repeat or guard the
 * single-element parse and semiparse with the matching lookahead.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element type <CODE>from</CODE> (empty content, no attributes).
 */
@User
public class Element_from extends Element implements
        Visitable<Visitor>, Matchable<BaseMatcher> {

    // FIELDS
    /** Index corresponding to the element type <CODE>&lt;from&gt;&lt;/from&gt;</CODE> . */
    public static final int TAG_INDEX = 7;

    /** XML tag name <CODE>"from"</CODE> .*/
    public final static String TAG_NAME = "from";

    final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Built from TAG_NAME alone. It is used by the constructors, by SAX tag matching and
     * lookahead, and by the semiparse error messages.
     */
    public final static NamespaceName name =
            new NamespaceName(TAG_NAME);

    // CONSTRUCTION
    /** Create unparsed element. */
    public Element_from() {
        // The name goes to the superclass, then initAttrs() runs, then set(). Because initAttrs()
        // is called here, the anonymous subclass created in the SAX parse gets its override run
        // during construction.
        super(name);
    	initAttrs();
		set();

    }

    /** DOM-parsing element process. */
    private Element_from(org.w3c.dom.Element elem, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Hands the DOM element to the superclass; this type has no content or attributes to read
        // from it.
        super(elem);
    }

    /** Defunctionalized parsing constructor. */
    Element_from(ContentMapping contentHelper, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
    	// Extracts the DOM element from the content mapping and reuses the DOM constructor.
    	this(extractElement(contentHelper), ext, listener);

    }

    /**
     * Semiparsing constructor.
     * Create semiparsed instance with optional attributes. 
     * (Use with <code>semiparse...</code> methods!) 
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_from (
		Attributes attrs,
		TypedSubstantial<Extension> ... substances
                        )  throws TDOMException {
          super(name);
          // A null attribute set skips initAttrs(Attributes). That overload is empty for this
          // type, so the attributes are discarded either way.
          if( null != attrs ) {
            this.initAttrs(attrs);
          }
        	// Runs whether or not attrs was given. It comes before semiparseEmpty handles the
        	// substances and before set() completes construction.
        	initAttrs();
          semiparseEmpty(substances);
			set();
    }

    /** Semiparsing constructor without attributes. */
    @SafeVarargs
	public Element_from (
		TypedSubstantial<Extension> ... substances
                        )  throws TDOMException {
          // Passing null attributes makes the main semiparsing constructor skip
          // initAttrs(Attributes).
          this(null, substances);
    }

    // UNPARSINGTYPED
    /** Hook called after construction; this element has no content to set. */
	public void set() {}

    /** No-op encoding; this element has no content. */
    @Override
    public final void encode(EncodingOutputStream os, Extension ext)
            throws IOException {
    }

    /** Decoder. */
    static Element_from decode(DecodingInputStream stream, Extension ext)
            throws IOException, TdomContentException {
        // There is no encoded body, matching the empty encode, so no bytes are read and a new
        // instance is returned.
        Element_from result = new Element_from();
        return result;
    }

    // INTERFACE TYPED
    @Override
	public void __dumpElementSnapshot(
		List<TypedSubstantial<Extension>> substs
                                    ) { }


    @Override
	public final int getTagIndex() {
    	// Returns 7, the value that the iterator lookahead and semiparse compare against to
    	// recognize a from element.
    	return TAG_INDEX;
    }

    // PARSE
    /** Defunctionalized parsing method. */
    static Element_from parse(
		org.w3c.dom.Element elem,
		Extension ext,
		TypedNode.ParseListener<Element> listener
        ) throws TDOMException  {
            Element_from result = 
                new Element_from(elem, ext, listener);
            return result;
    }

    /** Defunctionalized parsing method. */
    static Element_from parse(
		ContentMapping contentHelper,
		Extension ext,
		TypedNode.ParseListener<Element> listener
        ) throws TDOMException {
            Element_from result = 
                new Element_from(contentHelper, ext, listener);
            return result;
    }

    /** Defunctionalized parsing constructor.  */
    private static TypedContent.ParsingConstructor<? extends Element_from, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_from, Element, Extension, TDOMException> getParseClosure() {
        // Created on the first call and cached, so later calls return the same object. Both
        // newInstance methods forward to the static parse overloads.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_from, Element, Extension, TDOMException>() {
                    @Override
                    public Element_from newInstance(ContentMapping contentHelper,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> listener)
                            throws TDOMException {
                        return parse(contentHelper, ext, listener);
                    }
                    @Override
                    public Element_from newInstance(SAXEventStream stream, Extension ext,
                                            TypedNode.ParseListener<Element> listener)
                            throws TDOMException {
                        return parse(stream, ext, listener);
                    }
                };            
        }
        return parseClosure;
    }

    /** Defunctionalized decoding constructor.  */
    private static TypedContent.DecodingConstructor<? extends Element_from, Extension, TdomContentException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_from, Extension, TdomContentException> getDecodeClosure() {
        // Uses the same lazy caching. newInstance forwards to decode, which reads nothing from the
        // stream.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_from, Extension, TdomContentException>() {
                    @Override
   	                public Element_from newInstance(DecodingInputStream is, Extension ext)
   	                    throws IOException, TdomContentException { 
                        return decode(is, ext);
                    }
                };            
        }
        return decodeClosure;
    }

	/**
	 * The element has no attributes, so the given set is discarded. Both the semiparsing
	 * constructor and the SAX parse reach this method.
	 */
	@Override
	protected  void initAttrs(Attributes attrs) {}

    /** Chain sequence method.
     *  Parsing element sequence. */
    static Element_from[] parseStar(SAXEventStream stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        java.util.ArrayList<Element_from> list =
                new java.util.ArrayList<Element_from>();
        // Reads zero or more elements and stops at the first start tag with a different name. When
        // none match, the result is an empty array.
        while (lookahead(stream, ext, false)) {
            list.add(parse(stream, ext, listener));
        }
        return list.toArray(new Element_from[list.size()]);
    }

    /** Chain sequence method.
     *  Parsing element sequence. */
    static Element_from[] parsePlus(SAXEventStream stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        java.util.ArrayList<Element_from> list =
                new java.util.ArrayList<Element_from>();
        // The first parse is unguarded, so at least one from must be next or the first parse
        // fails.
        do
            list.add(parse(stream, ext, listener));
        while (lookahead(stream, ext, false));
        return list.toArray(new Element_from[list.size()]);
    }

    /** Chain sequence method.
     *  Parsing optional element. */
    static Element_from parseOptional(SAXEventStream stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Returns null when no from start tag is next.
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, listener);
        } else {
            return null;
        }
    }

    /** Chain sequence method.
     *  Full lookahead for element. */
    static boolean lookahead(SAXEventStream stream, Extension ext,
            boolean checkRequiredAttrs) {
        // Matches by name only. checkRequiredAttrs has no effect because the type has no
        // attributes.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /** Direct, non-defunctionalized parsing method. */
	public static Element_from parse(
		SAXEventStream stream, Extension extension, 
		TypedNode.ParseListener<Element> listenerOrNull
							   ) throws TDOMException {
		// parse start tag
		final Location startLocation = stream.getLocation();
		// startLocation was read before this match and endLocation is read right after it, before
		// the end tag, so the end location is the position after the start tag, not after the end
		// tag.
		final Attributes attrs = matchStartElement(stream, name);
		final Location endLocation = stream.getLocation();
		// The end tag is matched immediately, so no content is read between the two tags.
		matchEndElement(stream, name);
		// The result is an anonymous subclass whose initAttrs() forwards the captured start-tag
		// attributes to initAttrs(Attributes). The constructor calls initAttrs(), so this happens
		// during construction; since that overload is empty, the attributes have no effect.
		Element_from result = new Element_from () {
			@Override
			protected  void initAttrs() {
				initAttrs( attrs );
			}
		};
		// Set before the listener is notified, so the listener receives an element that already
		// has its location.
		result.setLocation(startLocation, endLocation);
		// notify listener
		if ( null != listenerOrNull ) {
			// The listener is optional; null skips the notification.
			listenerOrNull.element(result);
		}
		// done
		return result;
	}

    /** Chain semiparse method.
     *  Semiparsing element sequence. */
    static Element_from[] semiparseStar(LookaheadIterator<? extends Element> stream)
    throws TDOMException {
    java.util.ArrayList<Element_from> list =
            new java.util.ArrayList<Element_from>();
    // Stops at the end of the iterator or at the first element whose tag index is not 7.
    while (lookahead(stream, false)) {
        list.add(semiparse(stream));
    }
    return list.toArray(new Element_from[list.size()]);
}

    /** Chain semiparse method.
     *  Semiparsing element sequence. */
    static Element_from[] semiparsePlus(LookaheadIterator<? extends Element> stream)
    throws TDOMException {
    java.util.ArrayList<Element_from> list =
            new java.util.ArrayList<Element_from>();
    // Requires at least one element. The first semiparse runs unguarded and throws if the iterator
    // is empty or the next element is not a from.
    do
        list.add(semiparse(stream));
    while (lookahead(stream, false));
    return list.toArray(new Element_from[list.size()]);
}

    /** Chain semiparse method.
     *  Semiparsing optional element. */
    @Opt
    static Element_from semiparseOptional(LookaheadIterator<? extends Element> stream)
    throws TDOMException {
    // Returns null when the next element is not a from, without taking any element.
    if (lookahead(stream, false)) {
        return semiparse(stream);
    } else {
        return null;
    }
}

    /** Chain semiparse method.
     *  Full lookahead for element. */
    static boolean lookahead(LookaheadIterator<? extends Element> stream,
                             boolean checkRequiredAttrs) {
        // Checks hasNext first so that lookahead(0) is not called on an exhausted iterator.
        // Recognition is by tag index, not by name.
        if (stream.hasNext()) {
            if (stream.lookahead(0).getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    /** Direct, non-defunctionalized semiparse method. */
    static Element_from semiparse(LookaheadIterator<? extends Element> stream)
    throws TDOMException {
        // There are two failure messages: one for the end of the iterator and one naming the
        // element actually found. The element is taken with next() only on a match.
        if (!stream.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element el = stream.lookahead(0);
        // The cast depends on tag index 7 being reported only by Element_from instances.
        if (el.getTagIndex() == TAG_INDEX)
            return (Element_from) stream.next();
        throw new TDOMException("expected <" + name + ">, found <" +
                                el.getName() + ">");
    }


    // VISITOR METHODS
    /** Host method for this type — host the associated <CODE>visit()</CODE>
     * method. 
     * @param visitor a visit()ing visitor */
    @Override
    public void host(Visitor visitor) {
        // Overload resolution picks the visitor's visit overload for Element_from at compile time.
        visitor.visit(this);
    }

    // MATCHING

    @Override
    public void identify(BaseMatcher m) {
      m.action(this);
    }

    /** No required attributes to check; returns this element. */
    public final Element_from checkRequiredAttrs() {
        // An attribute-free element has nothing to check, so the method returns the element itself
        // and the call can be chained.
        return this;
    }


    // PATTERN INFO (for generated user objects)
    /**
     * Interface-static info (for generated user objects).
     * Retrieve the info-static description of
     * <code>&lt;from&gt;</code>.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new description on each call from the element name and class. Unlike the fold
        // description, it lists no subtypes.
        return new TypedDTD.ElementInfo(
                name,
                Element_from.class
                                       );
    }

}
