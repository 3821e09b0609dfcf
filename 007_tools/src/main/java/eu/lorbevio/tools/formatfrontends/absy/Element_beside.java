/*
 * Defines the typed element for beside tags, whose content is one or more line elements held in a
 * single array field and which declares no attributes. The lines reach that field along several
 * paths: user constructors and setters that clone and check the array, a SAX-stream parse that
 * collects lines with Element_line.parsePlus, DOM and content-mapping construction through the
 * runtime's parsePlus and the line parse closure, semiparsing of prebuilt children, and binary
 * decoding that mirrors encode. Static star, plus, optional and lookahead helpers let enclosing
 * element types read runs of beside elements, and host and identify dispatch to visitors and
 * matchers.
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
public class Element_beside extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * The iterator-based lookahead and semiparse identify this type by this number alone, so it
     * has to differ from the tag index of any element they may meet in the same position.
     */
    public static final int TAG_INDEX = 22;

    public static final String TAG_NAME = "beside";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /** This element type's full (qualified) name. */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Parse-time constructor closure, created lazily. Needed for when a
     * declared child-type is a supertype of this class, and the actual child
     * is an instance of this type.
     */
    private static TypedContent.ParsingConstructor<? extends Element_beside, Element, Extension, TDOMException> parseClosure;

    /** Returns the parse closure, creating it on first use. */
    static TypedContent.ParsingConstructor<? extends Element_beside, Element, Extension, TDOMException> getParseClosure()
    {
        // The closure is created on the first call and reused; both methods forward to the static
        // parse overloads.
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_beside, Element, Extension, TDOMException>() {

                        public Element_beside newInstance(ContentMapping m,
                                Extension e, TypedNode.ParseListener<Element> p) throws TDOMException
                        {
                            return Element_beside.parse(m, e, p);
                        }

                        public Element_beside newInstance(SAXEventStream ss,
                                Extension e, TypedNode.ParseListener<Element> p) throws TDOMException
                        {
                            return Element_beside.parse(ss, e, p);
                        }
                    };
        }

        return parseClosure;
    }

    /**
     * Decoding constructor closure, created lazily. Needed for when a declared
     * child-type is a supertype of this class. Cf.
     * {@link #parseClosure parseClosure}.
     */
    private static TypedContent.DecodingConstructor<? extends Element_beside, Extension, TdomContentException> decodeClosure;

    /** Returns the decode closure, creating it on first use. */
    static TypedContent.DecodingConstructor<? extends Element_beside, Extension, TdomContentException> getDecodeClosure()
    {
        // Same lazy pattern; the forwarder reaches the static decode, which reads lines with
        // decodePlus.
        if (decodeClosure == null)
        {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_beside, Extension, TdomContentException>() {

                        public Element_beside newInstance(
                                DecodingInputStream is, Extension e) throws IOException, TdomContentException
                        {
                            return Element_beside.decode(is, e);
                        }
                    };
        }

        return decodeClosure;
    }

    /**
     * Holds the line children in document order; set and setElems_1_line store checked clones
     * here, while the DOM constructor assigns the parsed array directly.
     */
    Element_line[] elems_1_line;

    /**
     * Shared empty array used by the no-argument constructor; set clones whatever it receives, so
     * this constant itself is never stored in an element.
     */
    private static final Element_line[] ZERO_CONSTRUCTOR_ARG =
            new Element_line[0];

    /**
     * Constructs a new instance of <code>Element_beside</code> based on the
     * given sequences of children as varargs, with default attribute values.
     */
    public Element_beside(Element_line... elems_1_line)
    {
        super(name);
        // initAttrs() is the hook that the anonymous subclass in parse overrides to apply the
        // start-tag attributes.
        initAttrs();
        this.set(elems_1_line);
    }

    /**
     * Constructs a new instance of <code>Element_beside</code> from a DOM
     * element.
     */
    private Element_beside(org.w3c.dom.Element domElement,
            Extension userExtension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        super(domElement);

        // The DTD turns the DOM element's children into a content mapping, and the runtime's
        // parsePlus builds the line array from it through Element_line's parse closure; this path
        // sets the field without going through set.
        ContentMapping mapping = DTD.dtd.parseContent(domElement);

        this.elems_1_line =
                TypedElement.parsePlus(
                        Element_line.getParseClosure(), mapping,
                        userExtension, listener, Element_line.class);

    }

    /**
     * Constructs a new instance of <code>Element_beside</code> by parsing an
     * element from a content mapping.
     */
    Element_beside(ContentMapping contentMapping, Extension userExtension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // extractElement pulls the DOM element out of the mapping, and the DOM constructor does
        // the rest.
        this(extractElement(contentMapping), userExtension, listener);
    }

    /**
     * Constructs a new instance of <code>Element_beside</code> from user input.
     * <p>
     * This is the interface's unification constructor. It supports protocol
     * <code>(children)</code> (where <em>children</em> is a sequence of the
     * child types above).
     */
    @SafeVarargs
    public Element_beside(Element... children) throws TDOMException
    {
        // When every argument is statically an Element_line, Java picks the more specific
        // Element_line varargs constructor instead; general Element arguments land here and are
        // semiparsed with null attributes.
        this(null, children);
    }

    /**
     * Constructs a new instance of <code>Element_beside</code> from user input
     * without parameters.
     */
    public Element_beside()
    {
        // Java prefers this fixed-arity constructor over the varargs ones for a bare call; it
        // hands the shared empty array to the line constructor.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Constructs a new instance of <code>Element_beside</code> from user input
     * (semiparsing constructor).
     * <p>
     * This constructor is <em>not</em> the unification constructor above. It
     * accepts, instead, attributes as well as children already in
     * semi-interface representation (as opposed to interface representation).
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_beside(
            Attributes atts,
            // children in semi-representation
            Element... children) throws TDOMException
    {
        super(name);
        if (atts != null)
        {
            initAttrs(atts);
        }
        initAttrs();

        // the children must be one or more lines and nothing else
        LookaheadIterator<Element> normalizer =
                new LookaheadIterator<>(children);

        // Element_line.semiparsePlus takes the leading run of line children off the iterator, and
        // any child left over is reported below; for children (line, line, beside) two lines are
        // consumed and the beside child causes the exception.
        this.set(Element_line.semiparsePlus(normalizer));

        // The check comes after set, so the exception is thrown from an object that is never
        // returned to the caller.
        if (normalizer.hasNext()) throw new TDOMException("expected end, found <"
                + ((Element)normalizer.next()).getName() + ">");
    }

    /**
     * Sets the content of this object from user input.
     */
    public void set(Element_line... elems_1_line)
    {

        // The array is cloned before checkPlus and storage, so later writes to the caller's array
        // do not reach this element; the clone is shallow, so the line objects themselves are
        // shared.
        this.elems_1_line =
                checkPlus(
                "elems_1_line",
                elems_1_line.clone());

    }

    @Override
    public final void encode(final EncodingOutputStream os, final Extension extension) throws IOException
    {
        // Writes the lines through encodePlus; decode reads them back with decodePlus and the line
        // decode closure, so the two have to change together.
        encodePlus(false,
                (Element_line[])elems_1_line, os,
                extension);
    }

    static Element_beside decode(final DecodingInputStream is,
            final Extension extension) throws IOException, TdomContentException
    {
        return
                new Element_beside(
                        decodePlus(
                                Element_line.getDecodeClosure(), is, extension,
                                Element_line.class));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {

        // Appends the line children in stored order; the target list is added to, not cleared.
        for (final Element_line x : elems_1_line)
        {
            target.add(x);
        }

    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @User
    public Element_line[] getElems_1_line()
    {
        // Returns the stored array itself, so writes into it change this element without passing
        // through checkStrict.
        return elems_1_line;
    }

    @User
    public Element_line getElem_1_line(int i)
    {
        // An index outside zero to count minus one throws ArrayIndexOutOfBoundsException.
        return this.elems_1_line[i];
    }

    public int countElems_1_line()
    {
        return this.elems_1_line.length;
    }

    @User
    public void visitElems_1_line(Visitor v)
    {
        // Calls the visitor directly on each line in order rather than going through the line's
        // host method.
        for (int x = 0; x < this.elems_1_line.length; x++)
            v.visit(this.elems_1_line[x]);
    }

    @User
    public Element_line setElem_1_line(int i, Element_line newElem_1_line)
    {
        // Reading the old element first means a bad index throws before checkStrict runs and
        // before anything changes; the replaced element is returned.
        Element_line oldElem_1_line =
                this.getElem_1_line(i);
        this.elems_1_line[i] =
                checkStrict(
                "newElem_1_line",
                newElem_1_line);
        return oldElem_1_line;
    }

    @User
    public Element_line[] setElems_1_line(Element_line... newElems_1_line)
    {
        // The old array is returned unchanged, and the new one is cloned and checked before it
        // replaces it.
        Element_line[] oldElems_1_line = this.elems_1_line;
        this.elems_1_line =
                checkPlus(
                "newElems_1_line",
                newElems_1_line.clone());
        return oldElems_1_line;
    }

    static Element_beside parse(org.w3c.dom.Element elem,
            Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_beside(elem, extension, listener);
    }

    static Element_beside parse(ContentMapping mapping,
            Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_beside(mapping, extension, listener);
    }

    @Override
    protected void initAttrs(Attributes atts)
    {

    }

    /**
     * Zero or more: loops while the next event is a beside start tag, and gives an empty array
     * when none follows.
     */
    static Element_beside[] parseStar(
            SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_beside> tmp = new ArrayList<>();

        while (lookahead(in, extension, /* need_normalize= */false))
        {
            Element_beside elem =
                    parse(in, extension, listener);
            tmp.add(elem);
        }

        return
                tmp.toArray(new Element_beside[tmp.size()]);
    }

    /**
     * One or more: the first parse runs without a lookahead check, so a missing beside element
     * fails in matchStartElement.
     */
    static Element_beside[] parsePlus(
            SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_beside> tmp = new ArrayList<>();

        do
        {
            Element_beside elem =
                    parse(in, extension, listener);
            tmp.add(elem);
        }
        while (lookahead(in, extension, /* need_normalize= */false));

        return
                tmp.toArray(new Element_beside[tmp.size()]);
    }

    /**
     * Returns null instead of throwing when no beside start tag is next.
     */
    static Element_beside parseOptional(
            SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        if (lookahead(in, extension,  /* need_normalize= */false))
            return parse(in, extension, listener);
        else
            return null;
    }

    /**
     * Peeks without consuming anything; only the start tag's name is compared.
     */
    static boolean lookahead(
            SAXEventStream in, Extension extension,
            boolean need_normalize)
    {
        // lookahead restricted to expected type "name"
        if (in.lookaheadStartElement(Element_beside.name))
            return true;
        else
            return false;
    }

    /* content: plus */
    public static Element_beside parse(SAXEventStream in,
            Extension userExtension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The start location is read before the start tag is consumed, and the end location after
        // the lines, just before the end tag is matched.
        Location startLocation = in.getLocation();
        Attributes atts = matchStartElement(in, name);

        // The lines are parsed before the beside object exists, because its constructor takes the
        // finished array.
        Element_line[] elems_1_line =
                Element_line.parsePlus(
                        in, userExtension, listener);

        Location endLocation = in.getLocation();
        matchEndElement(in, name);
        // The anonymous subclass overrides initAttrs() so construction applies the captured
        // start-tag attributes; the result's runtime class is this subclass, and set still clones
        // and checks the parsed lines.
        Element_beside result =
                new Element_beside(
                        elems_1_line)
                {
                    @Override
                    protected void initAttrs()
                    {
                        initAttrs(atts);
                    }

                };

        result.setLocation(startLocation, endLocation);
        // The listener is told about the element only after its lines are parsed and its location
        // is set; a null listener is skipped.
        if (listener != null) listener.element(result);
        return result;
    }

    /**
     * The iterator-based wrappers consume existing elements instead of building new ones.
     */
    static Element_beside[] semiparseStar(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        ArrayList<Element_beside> tmp = new ArrayList<>();

        while (lookahead(in, /* need_normalize= */false))
        {
            Element_beside elem =
                    semiparse(in);
            tmp.add(elem);
        }

        return
                tmp.toArray(new Element_beside[tmp.size()]);
    }

    static Element_beside[] semiparsePlus(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        ArrayList<Element_beside> tmp = new ArrayList<>();

        do
        {
            Element_beside elem =
                    semiparse(in);
            tmp.add(elem);
        }
        while (lookahead(in, /* need_normalize= */false));

        return
                tmp.toArray(new Element_beside[tmp.size()]);
    }

    @Opt
    static Element_beside semiparseOptional(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        if (lookahead(in, /* need_normalize= */false))
            return semiparse(in);
        else
            return null;
    }

    /**
     * Checks for a next element and compares its tag index without advancing the iterator.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> in,
            boolean need_normalize)
    {
        // lookahead restricted to expected type "name"
        if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    static Element_beside semiparse(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        // Throws at the end of input or on a head of another type; the iterator advances only on a
        // match.
        if (!in.hasNext()) throw new TDOMException(
                "expected <" + name + ">, found end");
        Element head = in.lookahead(0);
        if (head.getTagIndex() == TAG_INDEX)
        {
            return (Element_beside)in.next();
        }
        else throw new TDOMException(
                "expected <" + name + ">, found <" + head.getName() + ">");
    }

    /**
     * Double dispatch selects the visit overload for beside.
     */
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    /**
     * Same double dispatch for matchers.
     */
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * There are no attributes to require, so it returns the element itself for chaining.
     */
    public final Element_beside checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return
                new TypedDTD.ElementInfo(name, Element_beside.class);
    }

}
