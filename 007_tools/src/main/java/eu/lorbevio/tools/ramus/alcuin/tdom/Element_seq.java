/*
 * Holds one seq node whose content is an array of modified children, declared as one or more.
 * Arrays supplied through the constructor, set or setElems_1_modified are cloned before checkPlus
 * sees them, so a caller's array is never the one stored. Instances come from the varargs
 * constructor, SAX parsing, DOM parsing through a ContentMapping, binary decode and a semiparsing
 * constructor over a LookaheadIterator. encode and decode handle the children as one plus-group.
 * Iterator lookahead compares tag index 26, while SAX lookahead compares the element name.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <p>
 * A group with a sequence of one or more modified elements.
 * </p>
 *
 * <p>
 * Content model: <code>(<a href='Element_modified.html'>&lt;modified&gt;</a>+)</code>
 * </p>
 *
 * <p>
 * Java class: {@link Element_seq}
 * </p>
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_seq
    extends Element
    implements
        eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
    /**
     * lookahead and semiparse compare against this value.
     */
    @SuppressWarnings("javadoc")
    public static final int TAG_INDEX = 26;

    /**
     * @element modified
     */
    Element_modified[] elems_1_modified;

    /**
     * Short name of the element: <code><b>seq</b></code>
     */
    public static final String TAG_NAME = "seq";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * {@link NamespaceName} of this element: <code>seq</code>.
     */
    public static final NamespaceName name =
        new NamespaceName("seq");

    /** Lazily created closures for parsing and decoding. */
    private static TypedContent.ParsingConstructor<? extends Element_seq, Element, Extension, TDOMException> parseClosure;

    /**
     * Stays null until the first call to getDecodeClosure, which caches the instance here.
     */
    private static TypedContent.DecodingConstructor<? extends Element_seq, Extension, TDOMException> decodeClosure;

    /** Regular constructor with attached content. */
    public Element_seq(Element_modified... elems_1_modified)
    {
        super(name);
        // Attributes are set up before set stores the children; the anonymous subclass in
        // parse(SAXEventStream) overrides this call to apply the attributes from the start tag.
        initAttrs(); /* set all attributes to default values */
        set(elems_1_modified);
    }

    private Element_seq(
        org.w3c.dom.Element source,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        super(source);
        // DOM path: TypedElement.parsePlus collects the modified children from the mapping into an
        // array typed by Element_modified.class, which is assigned without going through set.
        ContentMapping mapping = DTD.dtd.parseContent(source);
        elems_1_modified =
            TypedElement.parsePlus(
                Element_modified.getParseClosure(), mapping, extension,
                extensionListener, Element_modified.class);
    }

    Element_seq(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        // extractElement yields the org.w3c.dom.Element that the private constructor reads from
        // the mapping.
        this(extractElement(mapping), extension, extensionListener);
    }

    /** Degenerated zero-argument constructor, passing a zero-length array. */
    @SuppressWarnings("javadoc")
    public Element_seq()
    {
        // The typed empty array selects the Element_modified... constructor rather than the
        // Element... semiparsing one. Because set clones its argument, the shared static array
        // itself is never stored in an instance.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * One instance is shared by every zero-argument construction; it stays empty because only
     * clones of it are kept.
     */
    private static final Element_modified[] ZERO_CONSTRUCTOR_ARG =
        new Element_modified[0];

    /** Semiparsing constructor with arbitrary typed nodes without attributes
     *  or other text. */
    @SafeVarargs
    public Element_seq(Element... nodes)
        throws TDOMException
    {
        // The cast selects the (Attributes, Element...) overload with no attributes rather than
        // this constructor again.
        this((Attributes)null, nodes);
    }

    /** Semiparsing constructor with arbitrary typed nodes with attributes
     *  and without other text. */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    public Element_seq(@eu.lorbevio.tools.annotations.Opt Attributes attrs, Element... nodes)
        throws TDOMException
    {
        super(name);
        // Given attributes are applied first; initAttrs() then runs whether or not attrs was null.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs(); /* set all attributes to default values */
        // Element_modified.semiparsePlus takes the run of modified elements from the front of
        // nodes, and set clones and checks that run.
        LookaheadIterator<Element> iter =
            new LookaheadIterator<>(nodes);
        {
            set(Element_modified.semiparsePlus(iter));
        }
        // Any node left after the modified run is rejected, and the message names the first
        // surplus node.
        if (iter.hasNext()) {
            throw new TDOMException(
                "expected end, found <" + iter.next().getName() + ">");
        }
    }

    public void set(Element_modified... elems_1_modified)
    {
        // The clone keeps later writes to the caller's array from reaching this element. It is
        // shallow, so the Element_modified objects are shared. A null array throws
        // NullPointerException at clone() before checkPlus runs.
        this.elems_1_modified =
            (Element_modified[])checkPlus("elems_1_modified",
                elems_1_modified.clone());
    }

    @Override
    public final void encode(
        EncodingOutputStream out,
        Extension extension)
        throws java.io.IOException
    {
        // The whole array is written as one plus-group, which decode reads back with decodePlus.
        encodePlus(false, elems_1_modified, out, extension);
    }

    static Element_seq decode(DecodingInputStream in, Extension extension)
        throws java.io.IOException, TDOMException
    {
        // decodePlus is passed Element_modified.class and its result is cast to Element_modified[]
        // before the varargs constructor clones and checks it.
        return new Element_seq((Element_modified[])decodePlus(Element_modified.getDecodeClosure(), in,
            extension, Element_modified.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        // Appends every child in array order, so the snapshot gains countElems_1_modified()
        // entries.
        for (Element_modified entry : elems_1_modified)
            result.add(entry);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_modified[] getElems_1_modified()
    {
        // Returns the held array itself rather than a copy, so writes into it change this
        // element's content directly.
        return elems_1_modified;
    }

    /**
     * Accessor for 'elems_1_modified'.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_modified getElem_1_modified(int i)
    {
        // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
        return elems_1_modified[i];
    }

    /** Counter for 'elems_1_modified'. */
    public int countElems_1_modified()
    {
        return elems_1_modified.length;
    }

    /**
     * Visitor for 'elems_1_modified'.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void visitElems_1_modified(Visitor visitor)
    {
        // Visits the children in index order; each call selects the visit overload for
        // Element_modified.
        for (int _i = 0; _i < elems_1_modified.length; _i++) {
            visitor.visit(elems_1_modified[_i]);
        }
    }

    /**
     * Modifier for 'elem_1_modified'.
     * @return the old value
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_modified setElem_1_modified(int i, Element_modified newElem_1_modified)
    {
        // Reading the old value first also range-checks i, so a bad index throws before anything
        // is written. The replacement goes through checkStrict and the array length never changes.
        Element_modified oldElem_1_modified = getElem_1_modified(i);
        this.elems_1_modified[i] =
            checkStrict("newElem_1_modified", newElem_1_modified);
        return oldElem_1_modified;
    }

    /**
     * Modifier(s) for 'elem_1_modified'.
     * @return the old value(s)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_modified[] setElems_1_modified(Element_modified... newElems_1_modified)
    {
        // The previously held array is returned as is; the new one is cloned and checked as in
        // set.
        Element_modified[] oldElems_1_modified = this.elems_1_modified;
        this.elems_1_modified =
            (Element_modified[])checkPlus("newElems_1_modified",
                newElems_1_modified.clone());
        return oldElems_1_modified;
    }

    /** Parse an {@link Element_seq} from a parser element. */
    static Element_seq parse(
        org.w3c.dom.Element source,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        return new Element_seq(source, extension, extensionListener);
    }

    /** Parse a {@link Element_seq} from a content mapping. */
    static Element_seq parse(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        return new Element_seq(mapping, extension, extensionListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_seq, Element, Extension, TDOMException> getParseClosure()
    {
        // Built on first call and cached. Both newInstance overloads delegate to the matching
        // static parse, from a ContentMapping or from a SAX stream.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_seq, Element, Extension, TDOMException>() {
                @Override
                public Element_seq newInstance(
                    ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> extensionListener)
                    throws TDOMException
                {
                    return Element_seq.parse(mapping, extension,
                        extensionListener);
                }

                @Override
                public Element_seq newInstance(
                    eu.lorbevio.tools.util2.SAXEventStream seq,
                    Extension extension,
                    TypedNode.ParseListener<Element> extensionListener)
                    throws TDOMException
                {
                    return Element_seq.parse(seq, extension,
                        extensionListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_seq, Extension, TDOMException> getDecodeClosure()
    {
        // Cached like parseClosure; its single newInstance delegates to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_seq, Extension, TDOMException>() {
                @Override
                public Element_seq newInstance(
                    DecodingInputStream in,
                    Extension extension)
                    throws java.io.IOException, TDOMException
                {
                    return Element_seq.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * The body is empty, so attributes passed in by either construction path set nothing on this
     * element.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {}

    /* single sequential parsing (for 'star' codings) */

    static Element_seq[] parseStar(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        // Star form: collects seq elements while lookahead returns true, and yields an empty array
        // if there is no match.
        List<Element_seq> result = new ArrayList<Element_seq>();
        while (lookahead(seq, extension, false)) {
            result.add(parse(seq, extension, extensionListener));
        }
        return result.toArray(new Element_seq[result.size()]);
    }

    static Element_seq[] parsePlus(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        List<Element_seq> result = new ArrayList<Element_seq>();
        // The first parse runs without a lookahead check, so one seq is always attempted and a
        // missing one is left to parse to report.
        do {
            result.add(parse(seq, extension, extensionListener));
        } while (lookahead(seq, extension, false));
        return result.toArray(new Element_seq[result.size()]);
    }

    static Element_seq parseOptional(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        // Returns null when lookahead does not report a seq start tag next.
        if (lookahead(seq, extension, false)) {
            return parse(seq, extension, extensionListener);
        }
        return null;
    }

    @SuppressWarnings("unused")
    static boolean lookahead(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension, boolean transientFlag)
    {
        // extension and transientFlag are unused; only the next start element's name is compared
        // with name.
        return seq.lookaheadStartElement(name);
    }

    /**
     * Main parsing method for SAX-parsing: parse {@link Element_seq} from a sax parser
     */
    public static Element_seq parse(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        final Location startLocation;
        final Location endLocation;
        // startLocation is read before the start tag is matched, and endLocation before the end
        // tag is matched.
        startLocation = seq.getLocation();
        final Attributes attrs = matchStartElement(seq, name);
        // Reads the run of consecutive modified children that sits between the seq tags.
        Element_modified[] elems_1_modified = Element_modified.parsePlus(seq,
            extension, extensionListener);
        endLocation = seq.getLocation();
        matchEndElement(seq, name);
        // This override makes the constructor's initAttrs() call pass the start-tag attributes to
        // initAttrs(Attributes), so the object returned is an anonymous subclass of Element_seq.
        Element_seq result = new Element_seq(elems_1_modified) {
            @Override
            protected void initAttrs()
            {
                super.initAttrs(attrs);
            }
        };
        result.setLocation(startLocation, endLocation);
        // The listener, when one is given, receives the element only after its location has been
        // set.
        if (extensionListener != null)
            extensionListener.element(result);
        return result;
    }

    static Element_seq[] semiparseStar(
        LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        // Iterator star form: takes seq elements while the next element's tag index is 26, and
        // yields an empty array otherwise.
        List<Element_seq> result = new ArrayList<Element_seq>();
        while (lookahead(iter, false)) {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_seq[result.size()]);
    }

    static Element_seq[] semiparsePlus(
        LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        List<Element_seq> result = new ArrayList<Element_seq>();
        // The first element goes straight to semiparse, so an empty or non-matching iterator
        // throws instead of yielding an empty array.
        do {
            result.add(semiparse(iter));
        } while (lookahead(iter, false));
        return result.toArray(new Element_seq[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_seq semiparseOptional(
        LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        // When lookahead fails, null is returned without calling semiparse.
        if (lookahead(iter, false)) {
            return semiparse(iter);
        }
        return null;
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> iter,
        @SuppressWarnings("unused") boolean transientFlag)
    {
        // hasNext guards the lookahead on an exhausted iterator.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_seq semiparse(
        LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        // Raises TDOMException on an exhausted iterator, or when the next element has a different
        // tag index, naming that element.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element next = iter.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX)
            throw new TDOMException(
                "expected <" + name + ">, found <" + next.getName() + ">");
        // The cast and the consuming next() are reached only after the tag index matched
        // TAG_INDEX.
        return (Element_seq)iter.next();
    }

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the call statically selects the visit overload for Element_seq.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same dispatch for matchers: the action overload is chosen by this element's static type.
        matcher.action(this);
    }

    /** Check whether all required attributes (ie. those without default value)
     *  are set.
     *  @return this (for chaining) */
    public final Element_seq checkRequiredAttrs()
    {
        // No attribute check takes place; the method returns this unchanged.
        return this;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call builds a new ElementInfo pairing name with this class.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_seq.class);
    }
}
