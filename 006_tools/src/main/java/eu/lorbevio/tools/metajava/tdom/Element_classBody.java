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

/**
 * Class tdom.Element_classBody implements the TypedElement interface for the element classBody of namespace "".
 *
 * <p>
 * This element represents:
 * <xmp>
 * &lt!ELEMENT classBody (decl)*&gt
 * </xmp>
 * This means, the element may have zero or more elements of type decl
 * as children.
 * </p>
 */

@User
public class Element_classBody
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    //
    // constants and static fields
    //

    /** This is the unique integer index associated to this element. */
    public final static int TAG_INDEX = 22;

    /** This is the tag name associated to this element. */
    public final static String TAG_NAME = "classBody";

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

    private static TypedContent.ParsingConstructor<? extends Element_classBody, Element, Extension, RuntimeException> parseClosure;

    /**
     * This provides an accessor for the decode constructor.
     */
    private static TypedContent.DecodingConstructor<? extends Element_classBody, Extension, RuntimeException> decodeClosure;

    //
    // instance data
    //

    Element_decl[] elems_1_decl;



    //
    // constructors
    //

    private final static Element_decl[] ZERO_CONSTRUCTOR_ARG = new Element_decl[0];

    /**
     * Create a new element with all required attributes set.
     *
     */
    public Element_classBody(Element_decl ... arg) {
        // set(arg) is called after initAttrs(), so an initAttrs() override cannot see the children
        // yet.
        super(name);
        initAttrs();
        this.set(arg);
    }


    /**
     * Create a new element from w3c DOM source. This constructor is
     * typically used by a top-level parse method of an embedding type.
     */
    private Element_classBody(org.w3c.dom.Element source,
                      Extension _t,
                      TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Only the DOM base is set here, and the children are assigned directly. set() and
        // checkStar are not applied on this path.
        super(source);
        ContentMapping contents = DTD.dtd.parseContent(source);
        // Every content item must be a decl. The result may be empty, matching (decl)*.
        this.elems_1_decl =
            TypedElement.parseStar(
                Element_decl.getParseClosure(),
                contents,_t,listener,Element_decl.class);

    }


    /**
     * Create a new element from w3c DOM source. This constructor is
     * typically used by a top-level parse method of an embedding type.
     */
    Element_classBody(ContentMapping source,
                     Extension _t,
                     TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // extractElement turns the content mapping into a DOM element, and the private DOM
        // constructor does the rest.
        this(extractElement(source), _t, listener);
    }

    /** Explicit no-contents initialisation. */
    public Element_classBody() {
        // Passing the Element_decl[] picks the Element_decl varargs constructor, which declares no
        // TDOMException. set() stores a clone, so the shared empty array is never stored or
        // changed.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Create a new element with the given contents.
     *
     * @param contents contents of this element.
     *
     */
    @SafeVarargs
    public Element_classBody(Element ... contents)
            throws TdomContentException {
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
    public Element_classBody(Attributes attributes,
                            Element ... contents)
            throws TdomContentException {
        // Given attributes are applied first and the initAttrs() hook second.
        super(name);
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();

        // contents
        final LookaheadIterator<Element> i = new LookaheadIterator<>(contents);

        // Takes the leading run of decl elements. For contents (decl, decl, charType) two are
        // taken and charType is left over.
        this.set(Element_decl.semiparseStar(i));

        // check end of input
        if (i.hasNext()) {
            throw new TdomContentException(null, i.next().getName());
        }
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
        // All decl children are written in array order. decode must read them back through the
        // matching decodeStar.
        encodeStar(false, this.elems_1_decl, out, _t);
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
    static Element_classBody decode(DecodingInputStream in,
                                   Extension _t) throws IOException, TdomContentException {
        // Goes through the public varargs constructor, so the decoded array passes through set(),
        // which clones and checks it.
        return new Element_classBody(
            decodeStar(
                Element_decl.getDecodeClosure(),
                in,_t,Element_decl.class));
    }


    /**
     * This assigns default values to optional elements and attributes.
     */
    public void set(Element_decl ... _elems_1_decl) {
        // Cloning keeps later changes to the caller's array out of this element.
        this.elems_1_decl = checkStar("elems_1_decl", _elems_1_decl.clone());
    }


    /**
     * This add to given child snapshot this children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Children are added in array order, so the snapshot mirrors the document order of the
        // decls.
        for(Element_decl elem : this.elems_1_decl) {
            snapshot.add(elem);
        }
    }

    //
    // tagging
    //

    /**
     * This returns the type tag index.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    //
    // accessors
    //


@User
    public Element_decl[] getElems_1_decl() {
        // Returns the internal array, not a copy. Writes into it change this element without going
        // through checkStrict.
        return this.elems_1_decl;
    }


@User
    public Element_decl getElem_1_decl(int pos) {
        // Valid positions are 0 to countElems_1_decl()-1; anything else throws
        // ArrayIndexOutOfBoundsException.
        return this.elems_1_decl[pos];
    }


    public int countElems_1_decl() {
        return this.elems_1_decl.length;
    }



@User
    public void visitElems_1_decl(Visitor visitor) {
        // Visits children in array order.
        for(int i=0; i<this.elems_1_decl.length; i++) {
            visitor.visit((Element_decl)this.elems_1_decl[i]);
        }
    }



@User
    public Element_decl setElem_1_decl(
                          int pos, Element_decl newElem_1_decl
) {
        // Reading the old value first means an invalid pos throws before anything is checked or
        // written.
        Element_decl oldElem_1_decl = getElem_1_decl(pos);
        // The new child is checked with checkStrict before it replaces the old one, and the
        // previous child is returned.
        this.elems_1_decl[pos] =
            (Element_decl)
            checkStrict("newElem_1_decl", newElem_1_decl);
        return oldElem_1_decl;
    }


@User
    public Element_decl[] setElems_1_decl(
                          Element_decl ... newElem_1_decl
) {
        Element_decl[] oldElems_1_decl =
            this.elems_1_decl;
        // The new array is cloned and checked. The previous internal array is returned as is, not
        // copied.
        this.elems_1_decl =
            checkStar("newElems_1_decl", newElem_1_decl.clone());
        return oldElems_1_decl;
    }


    //
    // dispatch
    //

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }


    //
    // PARSERS AND CONSTRUCTORS
    //

    static Element_classBody parse(org.w3c.dom.Element source,
                                  Extension _t,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_classBody(source, _t, listener);
    }


    static Element_classBody parse(ContentMapping source,
                                  Extension _t,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_classBody(source, _t, listener);
    }


    /**
     * Lazily built and not synchronized. Concurrent first calls may each build a closure, but each
     * one only forwards to parse.
     */
    static TypedContent.ParsingConstructor<
            ? extends Element_classBody, Element, Extension, RuntimeException>
    getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_classBody, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_classBody newInstance(ContentMapping source,
                                                     Extension _t,
                                                     TypedNode.ParseListener<Element> listener)
                                throws TdomContentException {
                            return parse(source, _t, listener);
                        }
                        @Override
                        public Element_classBody newInstance(SAXEventStream source, Extension _t, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                            // Resolves to the public SAX parse, which consumes the whole element
                            // from the event stream.
                            return parse(source, _t, listener);
                        }
                    };
        }
        return parseClosure;
    }


    static TypedContent.DecodingConstructor<
            ? extends Element_classBody, Extension, RuntimeException>
    getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_classBody, Extension, RuntimeException>() {
                        @Override
                        public Element_classBody newInstance(DecodingInputStream source,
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
     * Zero or more occurrences; returns an empty array when the next event is not a classBody
     * start tag.
     */
    static Element_classBody[] parseStar(SAXEventStream stream, Extension _t,
                                        TypedNode.ParseListener<Element> _listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_classBody> occurences = new ArrayList<>();

        while (lookahead(stream,_t,false)) {
            Element_classBody child = parse(stream, _t, _listener);
            occurences.add(child);
        }

        Element_classBody[] result = new Element_classBody[occurences.size()];
        result = occurences.toArray(result);
        return result;
    }


    /**
     * The first parse runs without lookahead, so at least one occurrence is required.
     */
    static Element_classBody[] parsePlus(SAXEventStream stream, Extension _t,
                                        TypedNode.ParseListener<Element> _listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_classBody> occurences = new ArrayList<>();

        do {
            Element_classBody child = parse(stream, _t, _listener);
            occurences.add(child);
        } while (lookahead(stream,_t,false));

        Element_classBody[] result = new Element_classBody[occurences.size()];
        result = occurences.toArray(result);
        return result;
    }


    static Element_classBody parseOptional(SAXEventStream stream, Extension _t,
    								 TypedNode.ParseListener<Element> _listener)

            throws TdomXmlException, TdomContentException {
        Element_classBody child;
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


    public static Element_classBody parse(SAXEventStream stream, Extension _t,
                                         TypedNode.ParseListener<Element> _listener)
            throws TdomXmlException, TdomContentException {

        // from= and to= attributes
        final Location _location_from = stream.getLocation();

        final Attributes attrs = matchStartElement(stream, name);


            // All consecutive decl children between the start and end tag are consumed. Anything
            // else left before the end tag makes matchEndElement fail.
            Element_decl[] elems_1_decl =
                Element_decl.parseStar(stream, _t,
                    _listener);



        // from= and to= attributes
        final Location _location_to = stream.getLocation();

        matchEndElement(stream, name);

        // The anonymous subclass applies the captured start-tag attributes through the initAttrs()
        // hook during construction. The children are then passed through set(), which clones and
        // checks them.
        Element_classBody result =
                new Element_classBody(elems_1_decl) {
                    @Override
				protected void initAttrs() {
                        this.initAttrs(attrs);
                    }
                };
        result.setLocation(_location_from, _location_to);

        // A null listener is allowed. Children are reported during parseStar, before this parent
        // is reported.
        if (_listener != null) {
            _listener.element(result);
        }

        return result;
    }


    static Element_classBody semiparse(LookaheadIterator<? extends Element> source)
            throws TdomContentException {
        // special case for Empty iterators
        if (!source.hasNext()) {
            throw new TdomContentEndException(null);
        }

        final Element element = source.lookahead(0);
        // Tag index 22 identifies this class, so the cast below matches the checked type.
        if (element.getTagIndex() == TAG_INDEX) {
            final Element_classBody result = (Element_classBody) source.next();
            return result;
        } else {
            throw new TdomContentException(null, element.getName());
        }
    }


    /**
     * Stops at the first element with another tag index and leaves it in the iterator.
     */
    static Element_classBody[] semiparseStar(LookaheadIterator<? extends Element> source) throws TdomContentException {
        ArrayList<Element_classBody> occurences =
            new ArrayList<Element_classBody>();
        while (lookahead(source,false)) {
            Element_classBody child = semiparse(source);
            occurences.add(child);
	}
        Element_classBody[] result = new Element_classBody[occurences.size()];
        result = occurences.toArray(result);
	return result;
    }


    /**
     * semiparse runs before any lookahead, so an empty or non-matching start throws TdomXmlException, TdomContentException.
     */
    static Element_classBody[] semiparsePlus(LookaheadIterator<? extends Element> source)
	throws TdomContentException {
        ArrayList<Element_classBody> occurences =
            new ArrayList<Element_classBody>();
        do {
            Element_classBody child = semiparse(source);
            occurences.add(child);
	} while (lookahead(source,false));
        Element_classBody[] result = new Element_classBody[occurences.size()];
        result = occurences.toArray(result);
	return result;
    }

    @Opt
    static Element_classBody semiparseOptional(LookaheadIterator<? extends Element> source) throws TdomContentException {
        Element_classBody child;
        if (lookahead(source,false)) {
            child = semiparse(source);
        } else {
            child = null;
        }
        return child;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean verbatim) {
        // Short-circuits on an exhausted iterator, so lookahead(0) is only called when an element
        // exists.
        return source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    /**
     * There are no required attributes, so the check always passes and returns this.
     */
    public final Element_classBody checkRequiredAttrs() {
        return this;
    }


    /**
     * This provides a runtime interface type info object,
     * connecting the XML element "classBody" for namespace "" with the class Element_classBody.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_classBody.class);
    }
}
