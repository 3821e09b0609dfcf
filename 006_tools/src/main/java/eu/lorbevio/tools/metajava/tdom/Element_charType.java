package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Class tdom.Element_charType implements the TypedElement interface for the element charType of namespace "".
 *
 * <p>
 * This element represents:
 * <xmp>
 * &lt!ELEMENT charType EMPTY&gt
 * </xmp>
 * This means, the element can have no children. It has no attributes.
 * </p>
 */

@User
public class Element_charType
        extends Element_builtinType
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    //
    // constants and static fields
    //

    /** This is the unique integer index associated to this element. */
    public final static int TAG_INDEX = 39;

    /** This is the tag name associated to this element. */
    public final static String TAG_NAME = "charType";

    /** The name space URI associated to this element, if not null */
    static final String namespaceURI = "";

    /** The namespace prefix associated to this element, if not null */
    static final String prefix = "";

    /** The local name of this element */
    static final String localName = "";

    /** The qualified name associated to this element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * This provides an accessor for the parse constructor.
     */

    private static TypedContent.ParsingConstructor<? extends Element_charType, Element, Extension, RuntimeException> parseClosure;

    /**
     * This provides an accessor for the decode constructor.
     */
    private static TypedContent.DecodingConstructor<? extends Element_charType, Extension, RuntimeException> decodeClosure;

    //
    // constructors
    //

    /**
     * Create a new element with all required attributes set.
     *
     */
    public Element_charType() {
        // The no-argument initAttrs() is a hook; parse overrides it in an anonymous subclass to
        // apply attributes read from the stream. It runs here, before set().
        super(name);
        initAttrs();
        this.set();
    }


    /**
     * Create a new element from w3c DOM source. This constructor is
     * typically used by a top-level parse method of an embedding type.
     */
    private Element_charType(org.w3c.dom.Element source,
                      Extension _t,
                      TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // The element is declared EMPTY, so only the DOM base is taken over and no child content
        // is parsed.
        super(source);
    }


    /**
     * Create a new element from w3c DOM source. This constructor is
     * typically used by a top-level parse method of an embedding type.
     */
    Element_charType(ContentMapping source,
                     Extension _t,
                     TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // extractElement turns the content mapping into a DOM element, and the private DOM
        // constructor does the rest.
        this(extractElement(source), _t, listener);
    }


    /**
     * Create a new element with the given contents.
     *
     * @param contents contents of this element.
     *
     */
    @SafeVarargs
    public Element_charType(TypedSubstantial<Extension> ... contents)
            throws TdomXmlException, TdomContentException {
        // Null attributes mean initAttrs(attributes) is skipped and only the initAttrs() hook
        // runs.
        this(/* attributes = */ null,
                contents);
    }


    /**
     * Create a new element with the given contents and DTD extension.
     *
     * @param attributes attributes of this element.
     *
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_charType(Attributes attributes,
                            TypedSubstantial<Extension> ... contents)
            throws TdomXmlException, TdomContentException {
        // Given attributes are applied first and the initAttrs() hook second, so a hook override
        // can build on them.
        super(name);
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();

        // contents
        this.semiparseEmpty(contents);

        // set() is empty here because the element has no optional children or attributes to
        // default.
        this.set();
    }



    //
    // serialization
    //

    /**
     * Encode data structure to the binary format.
     *
     * @param out encoding stream
     * @param _t DTD extension.
     *
     * @throws IOException if encoding stream is broken
     *
     */
    @Override
    public final void encode(EncodingOutputStream out,
                             Extension _t)
            throws IOException {
    }


    /**
     * Decode data structure from the binary format and create
     * semiparsed structure.
     *
     * @param in decoding stream
     * @param _t DTD extension.
     *
     * @throws IOException if encoding stream is broken
     *
     */
    static Element_charType decode(DecodingInputStream in,
                                   Extension _t) throws IOException, TdomContentException {
        // Reads nothing from the stream, matching encode, which writes nothing for this EMPTY
        // element. Both must stay in step.
        return new Element_charType();
    }


    /**
     * This assigns default values to optional elements and attributes.
     */
    public void set() {
    }


    /**
     * This add to given child snapshot this children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    }

    //
    // tagging
    //

    /**
     * This returns the type tag index.
     */
    @Override
    public final int getTagIndex() {
        // This is the value semiparse and lookahead compare against, in place of an instanceof
        // test.
        return TAG_INDEX;
    }


    //
    // dispatch
    //

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor overload for Element_charType is chosen at compile time
        // here.
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }


    //
    // PARSERS AND CONSTRUCTORS
    //

    static Element_charType parse(org.w3c.dom.Element source,
                                  Extension _t,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_charType(source, _t, listener);
    }


    static Element_charType parse(ContentMapping source,
                                  Extension _t,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_charType(source, _t, listener);
    }


    static TypedContent.ParsingConstructor<
            ? extends Element_charType, Element, Extension, RuntimeException>
    getParseClosure() {
        // Lazily built and not synchronized. Concurrent first calls may each build a closure, but
        // each one only forwards to parse.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_charType, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_charType newInstance(ContentMapping source,
                                                     Extension _t,
                                                     TypedNode.ParseListener<Element> listener)
                                throws TdomContentException {
                            return parse(source, _t, listener);
                        }
                        @Override
                        public Element_charType newInstance(SAXEventStream source, Extension _t, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                            // Resolves to the public SAX parse, which consumes the whole element
                            // from the event stream.
                            return parse(source, _t, listener);
                        }
                    };
        }
        return parseClosure;
    }


    static TypedContent.DecodingConstructor<
            ? extends Element_charType, Extension, RuntimeException>
    getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_charType, Extension, RuntimeException>() {
                        @Override
                        public Element_charType newInstance(DecodingInputStream source,
                                                        Extension _t)
                                throws IOException, TdomContentException {
                            return decode(source, _t);
                        }
                    };
        }
        return decodeClosure;
    }


    //
    // child and attribute management
    //


/**
 * Attribute hook of the constructors; the parse method overrides it to install the parsed
 * attributes.
 */
protected void initAttrs()
{
}

@Override
    protected void initAttrs(Attributes attributes) {
    }


    /**
     * Zero or more occurrences; returns an empty array when the next event is not a charType start
     * tag.
     */
    static Element_charType[] parseStar(SAXEventStream stream, Extension _t,
                                        TypedNode.ParseListener<Element> _listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_charType> occurences = new ArrayList<>();

        while (lookahead(stream,_t,false)) {
            Element_charType child = parse(stream, _t, _listener);
            occurences.add(child);
        }

        Element_charType[] result = new Element_charType[occurences.size()];
        result = occurences.toArray(result);
        return result;
    }


    /**
     * The first parse runs without lookahead, so at least one occurrence is required. A missing
     * start tag fails inside matchStartElement.
     */
    static Element_charType[] parsePlus(SAXEventStream stream, Extension _t,
                                        TypedNode.ParseListener<Element> _listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_charType> occurences = new ArrayList<>();

        do {
            Element_charType child = parse(stream, _t, _listener);
            occurences.add(child);
        } while (lookahead(stream,_t,false));

        Element_charType[] result = new Element_charType[occurences.size()];
        result = occurences.toArray(result);
        return result;
    }


    /**
     * Returns null when absent and consumes nothing from the stream.
     */
    static Element_charType parseOptional(SAXEventStream stream, Extension _t,
    								 TypedNode.ParseListener<Element> _listener)

            throws TdomXmlException, TdomContentException {
        Element_charType child;
        if (lookahead(stream,_t,false)) {
            child = parse(stream, _t, _listener);
            return child;
        } else {
            return null;
        }
    }


    /**
     * Only the start tag name is tested; _t and verbatim have no effect here.
     */
    static boolean lookahead(SAXEventStream stream, Extension _t, boolean verbatim) {
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    public static Element_charType parse(SAXEventStream stream, Extension _t,
                                         TypedNode.ParseListener<Element> _listener)
            throws TdomXmlException, TdomContentException {

        // from= and to= attributes
        final Location _location_from = stream.getLocation();

        // The "from" location is taken before the start tag and "to" after it, but before the end
        // tag, so the end tag lies outside the recorded span.
        final Attributes attrs = matchStartElement(stream, name);

        // from= and to= attributes
        final Location _location_to = stream.getLocation();

        // No children are read between the tags, since the element is EMPTY.
        matchEndElement(stream, name);

        // The anonymous subclass lets the attributes captured from the start tag be applied
        // through the initAttrs() hook while the no-argument constructor runs.
        Element_charType result =
                new Element_charType() {
                    @Override
				protected void initAttrs() {
                        this.initAttrs(attrs);
                    }
                };
        result.setLocation(_location_from, _location_to);

        // A null listener is allowed. The listener sees the element only after its location is
        // set.
        if (_listener != null) {
            _listener.element(result);
        }

        return result;
    }


    static Element_charType semiparse(LookaheadIterator<? extends Element> source)
            throws TdomContentException {
        // special case for Empty iterators
        if (!source.hasNext()) {
            // An exhausted iterator is reported as "found end" rather than failing inside
            // lookahead(0).
            throw new TdomContentEndException(null);
        }

        final Element element = source.lookahead(0);
        // Tag index 39 identifies this class, so the cast below matches the checked type.
        if (element.getTagIndex() == TAG_INDEX) {
            final Element_charType result = (Element_charType) source.next();
            return result;
        } else {
            throw new TdomContentException(null, element.getName());
        }
    }


    /**
     * Stops at the first element with another tag index and leaves it in the iterator for the
     * caller.
     */
    static Element_charType[] semiparseStar(LookaheadIterator<? extends Element> source) throws TdomContentException {
        ArrayList<Element_charType> occurences =
            new ArrayList<Element_charType>();
        while (lookahead(source,false)) {
            Element_charType child = semiparse(source);
            occurences.add(child);
	}
        Element_charType[] result = new Element_charType[occurences.size()];
        result = occurences.toArray(result);
	return result;
    }


    /**
     * semiparse runs before any lookahead, so an empty or non-matching start throws TdomXmlException, TdomContentException.
     */
    static Element_charType[] semiparsePlus(LookaheadIterator<? extends Element> source)
	throws TdomContentException {
        ArrayList<Element_charType> occurences =
            new ArrayList<Element_charType>();
        do {
            Element_charType child = semiparse(source);
            occurences.add(child);
	} while (lookahead(source,false));
        Element_charType[] result = new Element_charType[occurences.size()];
        result = occurences.toArray(result);
	return result;
    }

    /**
     * Returns null when absent, without advancing the iterator.
     */
    @Opt
    static Element_charType semiparseOptional(LookaheadIterator<? extends Element> source) throws TdomContentException {
        Element_charType child;
        if (lookahead(source,false)) {
            child = semiparse(source);
        } else {
            child = null;
        }
        return child;
    }


    /**
     * Short-circuits on an exhausted iterator, so lookahead(0) is only called when an element
     * exists.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean verbatim) {
        return source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    /**
     * There are no required attributes, so the check always passes and returns this for chaining.
     */
    public final Element_charType checkRequiredAttrs() {
        return this;
    }


    /**
     * This provides a runtime interface type info object,
     * connecting the XML element "charType" for namespace "" with the class Element_charType.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is created on every call.
        return new TypedDTD.ElementInfo(name, Element_charType.class);
    }
}
