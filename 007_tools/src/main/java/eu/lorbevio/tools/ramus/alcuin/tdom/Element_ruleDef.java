/*
 * Holds one rule-definition node as four child fields: a required id and paramsDecl, then an
 * optional contextDecl and block. Instances are built in several ways: the public constructor, SAX
 * parsing through parse(SAXEventStream), DOM parsing through a ContentMapping, binary decode, and
 * a semiparsing constructor that takes already-built elements from a LookaheadIterator. Each of
 * these fills the children in content-model order. encode, decode and __dumpElementSnapshot walk
 * them in that same order, so changing the order in one place means changing it in all of them.
 * Iterator lookahead compares tag indexes, while SAX lookahead compares the element name. Visitors
 * and matchers reach the node through host and identify.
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
 * Definition of a rule.
 * </p>
 *
 * <p>
 * Content model:
 * <code>(<a href='Element_id.html'>&lt;id&gt;</a>, <a href='Element_paramsDecl.html'>&lt;paramsDecl&gt;</a>, <a href='Element_contextDecl.html'>&lt;contextDecl&gt;</a>?, <a href='Element_block.html'>&lt;block&gt;</a>?)</code>
 * </p>
 *
 * <p>
 * Java class: {@link Element_ruleDef}
 * </p>
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_ruleDef
    extends Element_toplevel
    implements
        eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
    /**
     * lookahead and semiparse compare against this value.
     */
    @SuppressWarnings("javadoc")
    public static final int TAG_INDEX = 1;

    /**
     * @element id
     */
    Element_id elem_1_id;

    /**
     * @element paramsDecl
     */
    Element_paramsDecl elem_1_paramsDecl;

    /**
     * (optional)
     * @element contextDecl
     */
    Element_contextDecl elem_1_contextDecl;

    /**
     * (optional)
     * @element block
     */
    Element_block elem_1_block;

    /**
     * Short name of the element: <code><b>ruleDef</b></code>
     */
    public static final String TAG_NAME = "ruleDef";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * {@link NamespaceName} of this element: <code>ruleDef</code>.
     */
    public static final NamespaceName name =
        new NamespaceName("ruleDef");

    /** Lazily created closures for parsing and decoding. */
    private static TypedContent.ParsingConstructor<? extends Element_ruleDef, Element, Extension, TDOMException> parseClosure;

    /**
     * Stays null until the first call to getDecodeClosure, which then caches the instance here for
     * later calls.
     */
    private static TypedContent.DecodingConstructor<? extends Element_ruleDef, Extension, TDOMException> decodeClosure;

    /** Regular constructor with attached content. */
    public Element_ruleDef(
        Element_id elem_1_id,
        Element_paramsDecl elem_1_paramsDecl,
        Element_contextDecl elem_1_contextDecl,
        Element_block elem_1_block)
    {
        super(name);
        // Attributes are initialised before set stores the children. The anonymous subclass in
        // parse(SAXEventStream) overrides this call so that construction applies the attributes
        // read from the start tag.
        initAttrs(); /* set all attributes to default values */
        set(elem_1_id, elem_1_paramsDecl, elem_1_contextDecl, elem_1_block);
    }

    /**
     * DOM path: reads the children from the ContentMapping that DTD.dtd.parseContent builds for
     * the source element, assigning the fields directly instead of going through set.
     */
    private Element_ruleDef(
        org.w3c.dom.Element source,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        super(source);
        ContentMapping mapping = DTD.dtd.parseContent(source);
        // The post-increments walk the mapping slots in content-model order: id at 0, paramsDecl
        // at 1, contextDecl at 2 and block at 3. Reordering these statements would shift which
        // slot each child reads.
        int index = 0;
        elem_1_id =
            Element_id.parse(mapping.getElem(index++), extension,
                extensionListener);
        elem_1_paramsDecl =
            Element_paramsDecl.parse(mapping.getElem(index++), extension,
                extensionListener);
        // Unlike id and paramsDecl, the optional children are read through
        // TypedElement.parseOptional with the child class's cached parse closure.
        elem_1_contextDecl =
            TypedElement.parseOptional(
                Element_contextDecl.getParseClosure(),
                mapping.getElem(index++), extension, extensionListener);
        elem_1_block =
            TypedElement.parseOptional(
                Element_block.getParseClosure(), mapping.getElem(index++),
                extension, extensionListener);
    }

    /**
     * Entry point for parse(ContentMapping, ...) and hence for the parse closure. extractElement
     * yields the org.w3c.dom.Element that the private constructor reads.
     */
    Element_ruleDef(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        this(extractElement(mapping), extension, extensionListener);
    }

    /** Semiparsing constructor with arbitrary typed nodes without attributes
     *  or other text. */
    @SafeVarargs
    public Element_ruleDef(Element... nodes)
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
    public Element_ruleDef(@eu.lorbevio.tools.annotations.Opt Attributes attrs, Element... nodes)
        throws TDOMException
    {
        super(name);
        // Given attributes are applied first; initAttrs() then runs whether or not attrs was null.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs(); /* set all attributes to default values */
        // Java evaluates arguments left to right, so the children are taken from the iterator in
        // content-model order: id, paramsDecl, then the two optional ones.
        LookaheadIterator<Element> iter =
            new LookaheadIterator<>(nodes);
        {
            set(
                Element_id.semiparse(iter),
                Element_paramsDecl.semiparse(iter),
                Element_contextDecl.semiparseOptional(iter),
                Element_block.semiparseOptional(iter));
        }
        // Nodes left over once all four slots are filled are rejected, and the message names the
        // first surplus node.
        if (iter.hasNext()) {
            throw new TDOMException(
                "expected end, found <" + iter.next().getName() + ">");
        }
    }

    /**
     * Used by the public and semiparsing constructors. The two required children pass through
     * checkStrict under their field names, while contextDecl and block are stored as given, with
     * null meaning absent.
     */
    public void set(
        Element_id elem_1_id,
        Element_paramsDecl elem_1_paramsDecl,
        Element_contextDecl elem_1_contextDecl,
        Element_block elem_1_block)
    {
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
        this.elem_1_paramsDecl =
            checkStrict("elem_1_paramsDecl", elem_1_paramsDecl);
        this.elem_1_contextDecl = elem_1_contextDecl;
        this.elem_1_block = elem_1_block;
    }

    @Override
    public final void encode(
        EncodingOutputStream out,
        Extension extension)
        throws java.io.IOException
    {
        // Writes the children in the order decode reads them back; any change here must be matched
        // in decode.
        elem_1_id.encode(false, out, extension);
        elem_1_paramsDecl.encode(false, out, extension);
        // The optional children go through encodeOptional, since these fields may hold null.
        encodeOptional(false, elem_1_contextDecl, out, extension);
        encodeOptional(false, elem_1_block, out, extension);
    }

    static Element_ruleDef decode(DecodingInputStream in, Extension extension)
        throws java.io.IOException, TDOMException
    {
        // Left-to-right argument evaluation reads the stream as id, paramsDecl, contextDecl,
        // block, matching encode. The casts narrow the results of decodeOptional.
        return new Element_ruleDef(Element_id.decode(in, extension), Element_paramsDecl
            .decode(in, extension), (Element_contextDecl)decodeOptional(Element_contextDecl
            .getDecodeClosure(), in, extension), (Element_block)decodeOptional(
            Element_block.getDecodeClosure(), in, extension));
    }

    /**
     * Appends the present children in content-model order and skips null optional ones. A rule
     * with only id and paramsDecl adds two entries; one with all four children adds four.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        result.add(elem_1_id);
        result.add(elem_1_paramsDecl);
        if (elem_1_contextDecl != null)
            result.add(elem_1_contextDecl);
        if (elem_1_block != null)
            result.add(elem_1_block);
    }

    /**
     * Returns 1, the value that the iterator lookahead and semiparse compare against.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_id getElem_1_id()
    {
        return elem_1_id;
    }

    /**
     * Modifier for 'elem_1_id'.
     * @return the old value
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_id setElem_1_id(Element_id newElem_1_id)
    {
        // The old value is read before the check; if checkStrict throws, the assignment is skipped
        // and the field keeps its old value.
        Element_id oldElem_1_id = getElem_1_id();
        elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
        return oldElem_1_id;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_paramsDecl getElem_1_paramsDecl()
    {
        return elem_1_paramsDecl;
    }

    /**
     * Modifier for 'elem_1_paramsDecl'.
     * @return the old value
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_paramsDecl setElem_1_paramsDecl(Element_paramsDecl newElem_1_paramsDecl)
    {
        Element_paramsDecl oldElem_1_paramsDecl = getElem_1_paramsDecl();
        elem_1_paramsDecl = checkStrict("newElem_1_paramsDecl", newElem_1_paramsDecl);
        return oldElem_1_paramsDecl;
    }

    /**
     * Check whether the (optional) content 'elem_1_contextDecl' is present.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public boolean hasElem_1_contextDecl()
    {
        // Presence means non-null; getElem_1_contextDecl returns null when the child is absent.
        return this.elem_1_contextDecl != null;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public Element_contextDecl getElem_1_contextDecl()
    {
        return elem_1_contextDecl;
    }

    /**
     * Modifier for 'elem_1_contextDecl'.
     * @return the old value
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_contextDecl setElem_1_contextDecl(@eu.lorbevio.tools.annotations.Opt Element_contextDecl newElem_1_contextDecl)
    {
        Element_contextDecl oldElem_1_contextDecl = getElem_1_contextDecl();
        elem_1_contextDecl =
            checkStrict("newElem_1_contextDecl", newElem_1_contextDecl);
        return oldElem_1_contextDecl;
    }

    /**
     * Check whether the (optional) content 'elem_1_block' is present.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public boolean hasElem_1_block()
    {
        return this.elem_1_block != null;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public Element_block getElem_1_block()
    {
        return elem_1_block;
    }

    /**
     * Modifier for 'elem_1_block'.
     * @return the old value
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_block setElem_1_block(@eu.lorbevio.tools.annotations.Opt Element_block newElem_1_block)
    {
        Element_block oldElem_1_block = getElem_1_block();
        elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
        return oldElem_1_block;
    }

    /** Parse an {@link Element_ruleDef} from a parser element. */
    static Element_ruleDef parse(
        org.w3c.dom.Element source,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        return new Element_ruleDef(source, extension, extensionListener);
    }

    /** Parse a {@link Element_ruleDef} from a content mapping. */
    static Element_ruleDef parse(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        return new Element_ruleDef(mapping, extension, extensionListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_ruleDef, Element, Extension, TDOMException> getParseClosure()
    {
        // Built on first call and cached in the static field. Both newInstance overloads delegate
        // to the matching static parse, so a ruleDef can be built from either a ContentMapping or
        // a SAX stream.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_ruleDef, Element, Extension, TDOMException>() {
                @Override
                public Element_ruleDef newInstance(
                    ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> extensionListener)
                    throws TDOMException
                {
                    return Element_ruleDef.parse(mapping, extension,
                        extensionListener);
                }

                @Override
                public Element_ruleDef newInstance(
                    eu.lorbevio.tools.util2.SAXEventStream seq,
                    Extension extension,
                    TypedNode.ParseListener<Element> extensionListener)
                    throws TDOMException
                {
                    return Element_ruleDef.parse(seq, extension,
                        extensionListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_ruleDef, Extension, TDOMException> getDecodeClosure()
    {
        // Cached in the same way as parseClosure; its single newInstance delegates to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_ruleDef, Extension, TDOMException>() {
                @Override
                public Element_ruleDef newInstance(
                    DecodingInputStream in,
                    Extension extension)
                    throws java.io.IOException, TDOMException
                {
                    return Element_ruleDef.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * The body is empty, so attributes passed by the semiparsing constructor or by the SAX parse
     * path set nothing on this element.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {}

    /* single sequential parsing (for 'star' codings) */

    static Element_ruleDef[] parseStar(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        // Star form: zero or more consecutive ruleDef elements, stopping as soon as lookahead
        // returns false. If there is no match, the result is an empty array.
        List<Element_ruleDef> result = new ArrayList<Element_ruleDef>();
        while (lookahead(seq, extension, false)) {
            result.add(parse(seq, extension, extensionListener));
        }
        return result.toArray(new Element_ruleDef[result.size()]);
    }

    static Element_ruleDef[] parsePlus(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        List<Element_ruleDef> result = new ArrayList<Element_ruleDef>();
        // The first parse runs without a lookahead check, so one element is always attempted, and
        // a missing first ruleDef is left to parse to report.
        do {
            result.add(parse(seq, extension, extensionListener));
        } while (lookahead(seq, extension, false));
        return result.toArray(new Element_ruleDef[result.size()]);
    }

    static Element_ruleDef parseOptional(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        // Returns null when lookahead does not report a ruleDef start tag next.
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
        // extension and transientFlag are unused; only the name of the next start element is
        // compared with name.
        return seq.lookaheadStartElement(name);
    }

    /**
     * Main parsing method for SAX-parsing: parse {@link Element_ruleDef} from a sax parser
     */
    public static Element_ruleDef parse(
        eu.lorbevio.tools.util2.SAXEventStream seq,
        Extension extension,
        TypedNode.ParseListener<Element> extensionListener)
        throws TDOMException
    {
        final Location startLocation;
        final Location endLocation;
        // startLocation is read before matchStartElement consumes the start tag, and endLocation
        // before matchEndElement consumes the end tag.
        startLocation = seq.getLocation();
        final Attributes attrs = matchStartElement(seq, name);
        // Children are read from the stream in content-model order between the two tags; the
        // optional ones go through parseOptional.
        Element_id elem_1_id = Element_id.parse(seq, extension,
            extensionListener);
        Element_paramsDecl elem_1_paramsDecl = Element_paramsDecl.parse(seq,
            extension, extensionListener);
        Element_contextDecl elem_1_contextDecl = Element_contextDecl.parseOptional(
            seq, extension, extensionListener);
        Element_block elem_1_block = Element_block.parseOptional(seq, extension,
            extensionListener);
        endLocation = seq.getLocation();
        matchEndElement(seq, name);
        // Because the constructor calls initAttrs() before set, this override passes the start-tag
        // attributes to initAttrs(Attributes) during construction. The object returned is
        // therefore an anonymous subclass of Element_ruleDef.
        Element_ruleDef result = new Element_ruleDef(elem_1_id, elem_1_paramsDecl,
            elem_1_contextDecl, elem_1_block) {
            @Override
            protected void initAttrs()
            {
                super.initAttrs(attrs);
            }
        };
        result.setLocation(startLocation, endLocation);
        // The listener, when one is given, receives the finished element only after its location
        // has been set.
        if (extensionListener != null)
            extensionListener.element(result);
        return result;
    }

    static Element_ruleDef[] semiparseStar(
        LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        // The iterator counterparts of the SAX star, plus and optional forms. They test the next
        // element's tag index instead of a start tag.
        List<Element_ruleDef> result = new ArrayList<Element_ruleDef>();
        while (lookahead(iter, false)) {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_ruleDef[result.size()]);
    }

    static Element_ruleDef[] semiparsePlus(
        LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        List<Element_ruleDef> result = new ArrayList<Element_ruleDef>();
        // The first element goes straight to semiparse, so an empty iterator, or one whose next
        // element is not a ruleDef, throws instead of yielding an empty array.
        do {
            result.add(semiparse(iter));
        } while (lookahead(iter, false));
        return result.toArray(new Element_ruleDef[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_ruleDef semiparseOptional(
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
        // hasNext is tested first, so an exhausted iterator answers false. The comparison uses the
        // index, not the class.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_ruleDef semiparse(
        LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        // Two failures raise TDOMException: an exhausted iterator, and a next element with a
        // different tag index, which the message names.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element next = iter.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX)
            throw new TDOMException(
                "expected <" + name + ">, found <" + next.getName() + ">");
        // The cast and the consuming next() are reached only after the tag index matched
        // TAG_INDEX.
        return (Element_ruleDef)iter.next();
    }

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the call statically selects the visit overload for Element_ruleDef.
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
    public final Element_ruleDef checkRequiredAttrs()
    {
        // No attribute check takes place; the method just returns this unchanged.
        return this;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call builds a new ElementInfo pairing name with this class.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_ruleDef.class);
    }
}
