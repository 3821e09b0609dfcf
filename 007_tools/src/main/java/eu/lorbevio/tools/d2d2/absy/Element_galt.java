/*
 * Models a node that holds one required Element_gseq child followed by an optional nested
 * Element_galt, so a chain of these nodes forms a right-nested list that ends where the optional
 * child is null. Instances can be built five ways: from the children directly, from a DOM element
 * split by DTD.dtd.parseContent, from a SAX event stream, by semiparsing already-built elements,
 * or by decoding a binary stream. Every route fills the required child first and the optional
 * child second, and encode writes them in that same order. Visitors and matchers reach the node
 * through host and identify.
 */
package eu.lorbevio.tools.d2d2.absy;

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

/**
 * A node stores its required child in elem_1_gseq and its recursive optional child in elem_1_galt,
 * and its tag identity lives in the static constants below.
 */
@User
public class Element_galt
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // ----- children --------------------------------------------------------
    Element_gseq elem_1_gseq;
    /**
     * Null when the optional nested child is absent; hasElem_1_galt and __dumpElementSnapshot both
     * read null as absence.
     */
    Element_galt elem_1_galt;
    // ----- constant tag identity ----------------------------------------------
    /** The index of this element's tag in the enclosing DTD. */
    public final static int TAG_INDEX = 32;
    /** The name of this element's tag as a string. */
    public final static String TAG_NAME = "galt";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /** The full name of this element's tag. */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    // ----- parsing closure ----------------------------------------------
    private static TypedContent.ParsingConstructor<? extends Element_galt, Element, Extension> parseClosure = null;
    /**
     * Both closures start null, are created on the first call to getParseClosure or
     * getDecodeClosure, and are then reused.
     */
    private static TypedContent.DecodingConstructor<? extends Element_galt, Extension> decodeClosure = null;

    // ----- constructors and destructors --------------------------------------
    /** Constructor based on children.
     */
    public Element_galt(Element_gseq elem_1_gseq, Element_galt elem_1_galt)
    {
        super(name);
        // initAttrs() runs before set; the SAX parse overrides it in an anonymous subclass so that
        // captured attributes are applied at this point.
        initAttrs();
        set(elem_1_gseq, elem_1_galt);
    }

    private Element_galt(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(node);
        // The DOM children are split into ContentMapping slots that are read by position: slot 0
        // is the required child and slot 1 the optional one.
        ContentMapping cm = DTD.dtd.parseContent(node);
        int i = 0;
        elem_1_gseq = Element_gseq.parse(cm.getElem(i++), extension, listener);
        // The optional slot goes through TypedElement.parseOptional with this class's parse
        // closure, because the slot may hold no element.
        elem_1_galt = TypedElement.parseOptional(getParseClosure(), cm.getElem(i++), extension, listener);
    }

    Element_galt(ContentMapping node, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Unwraps the element held by the ContentMapping and delegates to the DOM constructor.
        this(extractElement(node), extension, listener);
    }

    /** Semiparsing constructor.
     * In a strictly sequential content model, there may
     * be optional children, which receives {@code null}
     * as value if missing.
     */
    @SafeVarargs
    public Element_galt(final Element... content) throws TDOMException
    {
        // Passing null attributes makes the next constructor skip initAttrs(attributes).
        this(null, content);
    }

    /** Semiparsing constructor with optional attributes.
     * In a strictly sequential content model, there may
     * be optional children, which receives {@code null}
     * as value if missing.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_galt(@Opt final Attributes attributes, final Element... content) throws TDOMException
    {
        super(name);
        // Supplied attributes go to initAttrs(Attributes), which this class overrides with an
        // empty body, so they have no effect here.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        // Trace: content [gseq, galt] sets both children; [gseq] leaves elem_1_galt null because
        // semiparseOptional finds nothing; [gseq, galt, gseq] fails the end check on the third
        // element.
        final LookaheadIterator<Element> it = new LookaheadIterator<>(content);
        set(Element_gseq.semiparse(it), semiparseOptional(it));
        // Elements the content model did not consume raise an exception that names the first
        // leftover tag, so trailing input is not silently dropped.
        if (it.hasNext())
        {
            throw new TDOMException("expected end, found <" + it.next().getName() + '>');
        }
    }


    // ----- modifiers  --------------------------------------------------------

    public void set(Element_gseq elem_1_gseq, Element_galt elem_1_galt)
    {
        // Only the required child passes through checkStrict; the optional child is stored as
        // given, null included.
        this.elem_1_gseq = checkStrict("elem_1_gseq", elem_1_gseq);
        this.elem_1_galt = elem_1_galt;
    }

    // ----- codec --------
    @Override
    public final void encode(EncodingOutputStream wr, Extension X) throws IOException
    {
        // The required child is written first, then the optional one; decode reads in the same
        // order, so the two methods must change together.
        elem_1_gseq.encode(false, wr, X);
        encodeOptional(false, elem_1_galt, wr, X);
    }

    static Element_galt decode(DecodingInputStream rd, Extension X) throws IOException
    {
        // Mirrors encode: the gseq child is decoded first, then decodeOptional uses the decode
        // closure to read the optional nested galt.
        return new Element_galt(Element_gseq.decode(rd, X), decodeOptional(getDecodeClosure(), rd, X));
    }

    // ----- proxy interface --------------------------------------
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tgt)
    {
        // Children are appended in content order, and an absent optional child is skipped rather
        // than added as null.
        tgt.add(elem_1_gseq);
        if (elem_1_galt != null) tgt.add(elem_1_galt);
    }

    @Override
    public final int getTagIndex()
    {
        // Semiparse lookahead identifies this element by comparing against this value, 32, so it
        // must match the tag's index in the DTD.
        return TAG_INDEX;
    }

    // ----- accessors --------------------------------------

    @User
    public Element_gseq getElem_1_gseq()
    {
        return elem_1_gseq;
    }

    @User
    public Element_gseq setElem_1_gseq(Element_gseq newElem_1_gseq)
    {
        Element_gseq oldElem_1_gseq = getElem_1_gseq();
        // The replacement is checked by checkStrict under the name newElem_1_gseq, and the
        // previous child is returned to the caller.
        elem_1_gseq = checkStrict("newElem_1_gseq", newElem_1_gseq);
        return oldElem_1_gseq;
    }

    @User
    public boolean hasElem_1_galt()
    {
        return elem_1_galt != null;
    }

    @User
    @Opt
    public Element_galt getElem_1_galt()
    {
        return elem_1_galt;
    }

    @User
    public Element_galt setElem_1_galt(@Opt Element_galt newElem_1_galt)
    {
        Element_galt oldElem_1_galt = getElem_1_galt();
        // The old value is read before the assignment so that it can be returned; it is null when
        // no nested galt had been set.
        elem_1_galt = checkStrict("newElem_1_galt", newElem_1_galt);
        return oldElem_1_galt;
    }

    // ----- parsers -----------------------------------------------

    static Element_galt parse(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_galt(node, extension, listener);
    }

    static Element_galt parse(ContentMapping node, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_galt(node, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_galt, Element, Extension> getParseClosure()
    {
        // Built on the first call and reused afterwards; it forwards ContentMapping input and SAX
        // input to the matching static parse overloads.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_galt, Element, Extension>()
            {
                @Override
                public Element_galt newInstance(ContentMapping node, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_galt.parse(node, extension, listener);
                }

                @Override
                public Element_galt newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_galt.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_galt, Extension> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_galt, Extension>()
            {
                @Override
                public Element_galt newInstance(DecodingInputStream stream, Extension extension) throws IOException
                {
                    return Element_galt.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * This element declares no attributes, so supplied attributes are ignored.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
    }

    // ----- SAX based parsing --------

    static Element_galt[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        java.util.List<Element_galt> list = new ArrayList<Element_galt>();
        // Zero or more: the loop runs while the next start tag is galt, so an empty array results
        // when none follows.
        while (lookahead(stream, extension, false))
        {
            list.add(parse(stream, extension, listener));
        }
        Element_galt[] result = list.toArray(new Element_galt[list.size()]);
        return result;
    }

    static Element_galt[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        java.util.List<Element_galt> list = new ArrayList<Element_galt>();
        // One or more: the first parse runs with no lookahead, so a missing element is left to
        // parse to handle and no empty array is returned.
        do
        {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        Element_galt[] result = list.toArray(new Element_galt[list.size()]);
        return result;
    }

    static Element_galt parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Returns null when the next start tag is not galt, without calling parse.
        if (lookahead(stream, extension, false))
        {
            return parse(stream, extension, listener);
        } else
        {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean wsfinal)
    {
        // Decided by the tag name alone; the extension and wsfinal arguments play no part.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        } else
        {
            return false;
        }
    }

    public static Element_galt parse(SAXEventStream stream, Extension __extension__,
            TypedNode.ParseListener<Element> __listener__) throws TDOMException
    {
        // loc1 is taken before the start tag is matched and loc2 before the end tag, and
        // setLocation records both as the node's span.
        final Location loc1 = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        final Element_gseq elem_1_gseq = Element_gseq.parse(stream, __extension__, __listener__);
        // The nested optional galt is parsed only after the required gseq, so it is recognised
        // only in second position.
        final Element_galt elem_1_galt = parseOptional(stream, __extension__, __listener__);
        final Location loc2 = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs() so that the captured SAX attributes are
        // applied when the children constructor calls it.
        Element_galt node = new Element_galt(elem_1_gseq, elem_1_galt)
            {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrs);
                }
            };
        node.setLocation(loc1, loc2);
        // The listener is notified only once the node is built and located, so a nested galt
        // parsed by this same method is reported before its parent; a null listener gets no call.
        if (__listener__ != null) __listener__.element(node);
        return node;
    }

    // ----- semiparsing --------
    static Element_galt[] semiparseStar(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        List<Element_galt> list = new ArrayList<Element_galt>();
        // Collects consecutive galt elements and stops at the first other tag or at the end of the
        // iterator.
        while (lookahead(it, false))
        {
            list.add(semiparse(it));
        }
        return list.toArray(new Element_galt[list.size()]);
    }

    static Element_galt[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        List<Element_galt> list = new ArrayList<Element_galt>();
        // At least one: the first semiparse is unconditional and throws if the next element is not
        // a galt.
        do
        {
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_galt[list.size()]);
    }

    @Opt
    static Element_galt semiparseOptional(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        // Consumes the next element only if it is a galt; otherwise returns null and leaves the
        // iterator where it was.
        if (lookahead(it, false)) return semiparse(it);
        else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean wsfinal)
    {
        // Peeks without consuming and returns false both at the end of input and on a different
        // tag index.
        if ((it.hasNext()) && (it.lookahead(0).getTagIndex() == TAG_INDEX)) return true;
        else return false;
    }

    static Element_galt semiparse(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        // An exhausted iterator raises an exception naming the expected tag and the end, and a
        // wrong tag raises one naming both tags.
        if (!it.hasNext()) throw new TDOMException("expected <" + name + ">, found end");
        Element cur = it.lookahead(0);
        // The cast happens only after the tag index matched TAG_INDEX; next() then advances the
        // iterator past this element.
        if (cur.getTagIndex() == TAG_INDEX) return (Element_galt) it.next();
        else throw new TDOMException("expected <" + name + ">, found <" + cur.getName() + '>');
    }

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher visitor)
    {
        visitor.action(this);
    }

    /** This element has no required attributes, so this method
     * only returns this element.
     */
    public final Element_galt checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a fresh ElementInfo on every call from the tag name and this class.
        return new TypedDTD.ElementInfo(Element_galt.name, Element_galt.class);
    }

}
