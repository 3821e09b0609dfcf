/*
 * Builds, parses and serialises a typed tree node for the relativeStep element, which holds two
 * children: an Element_separator followed by an Element_step. Nodes come from five routes: the
 * direct constructor, a DOM element through DTD.dtd.parseContent, a SAX event stream through
 * parse(SAXEventStream...), a list of already built nodes through the semiparsing constructor, and
 * a binary stream through decode. Every route reads the separator first and the step second.
 * encode writes them in that same order, so decode can rebuild the node. Lookahead methods
 * recognise the element by name on SAX streams and by TAG_INDEX on node iterators.
 */
package eu.lorbevio.tools.tpath.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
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
public class Element_relativeStep
        extends
        Element
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Value returned by getTagIndex. The iterator lookahead and semiparse compare a peeked node's
     * tag index with it to tell relativeStep nodes from all others.
     */
    public final static int TAG_INDEX = 2;

    @SuppressWarnings("unused")
    final
    static String  namespaceURI = "";
    @SuppressWarnings("unused")
    final
    static String  prefix       = "";
    @SuppressWarnings("unused")
    final
    static String  localName    = "";

    /**
     * TAG_NAME is the local name from which name is built. The SAX lookahead and
     * matchStartElement/matchEndElement match against name, and the error messages print it.
     */
    public final static String TAG_NAME = "relativeStep";
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * Child fields are kept in content-model order: encode, decode, every parser and
     * __dumpElementSnapshot handle the separator before the step.
     */
    Element_separator elem_1_separator;
    Element_step elem_1_step;

    /**
     * Builds the node from ready children. initAttrs() runs before set, so an anonymous subclass
     * created by parse can apply the attributes read from the start tag.
     */
    public Element_relativeStep(
            Element_separator _elem_1_separator,
            Element_step _elem_1_step)
    {
        super(name);
        this.initAttrs();
        this.set(_elem_1_separator, _elem_1_step);
    }

    private Element_relativeStep(
            org.w3c.dom.Element elem,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        super(elem);
        // parseContent maps the DOM children onto the content model. The running index takes slot
        // 0 as the separator and slot 1 as the step, so swapping the two lines would hand the
        // wrong node to each child parser.
        ContentMapping map = DTD.dtd.parseContent(elem);
        int i_$0 = 0;
        this.elem_1_separator = Element_separator.parse(map.getElem(i_$0++), extension, listener);
        this.elem_1_step = Element_step.parse(map.getElem(i_$0++), extension, listener);
    }

    Element_relativeStep(
            ContentMapping map,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        // Unwraps the DOM element held in the mapping and delegates to the DOM constructor.
        this(extractElement(map), extension, listener);
    }

    @SafeVarargs
    public Element_relativeStep(
            Element ... node_$list)
 throws TDOMException
    {
        // Shorthand for the semiparsing constructor with no attributes.
        this(null, node_$list);
    }

    /**
     *  Internal constructor somewhat intermediate between parsing an element
     *  and constructing it manually.
     *  The argument list is already completely parsed; an exception is thrown
     *  if it contains elements beyond the needed ones.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_relativeStep(
            @Opt
            Attributes attributes,
            Element ... node_$list)
 throws TDOMException
    {
        super(name);
        // Wrapping the nodes in a LookaheadIterator lets each semiparse peek before consuming, so
        // a mismatch throws without skipping a node.
        final LookaheadIterator<? extends Element> iterator = new LookaheadIterator<>(node_$list);
        // Attributes supplied by the caller are applied first, and then the no-argument initAttrs
        // hook runs.
        if(null!=attributes) this.initAttrs(attributes);
        this.initAttrs();
        Element_separator _elem_1_separator;
        Element_step _elem_1_step;
        // Order matters: the node list must start with a separator and continue with a step. For
        // example, (separator, step) succeeds, while (step, separator) throws at the first
        // semiparse.
        _elem_1_separator = (Element_separator)Element_separator.semiparse(iterator);
        _elem_1_step = (Element_step)Element_step.semiparse(iterator);
        this.set(_elem_1_separator, _elem_1_step);

        // Any node left after the two children is rejected. For example, (separator, step, step)
        // fails with "expected end, found <...>", naming the extra node.
        if (iterator.hasNext())
        {
            throw new TDOMException(
                    "expected end, found <" +
                            iterator.next().getName() + ">");
        }
    }

    public void set(
            Element_separator _elem_1_separator,
            Element_step _elem_1_step)
    {
        // Each child goes through checkStrict, labelled with the parameter name, before it is
        // stored.
        this.elem_1_separator = checkStrict("elem_1_separator", _elem_1_separator);
        this.elem_1_step = checkStrict("elem_1_step", _elem_1_step);
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
    throws IOException
    {
        // Writes only the children, separator then step. decode reads them back in exactly this
        // order, so the two sequences must change together.
        this.elem_1_separator.encode(true, stream, extension);
        this.elem_1_step.encode(true, stream, extension);
    }

    static Element_relativeStep decode(DecodingInputStream stream, Extension extension)
    throws IOException, TdomContentException
    {
        Element_separator _elem_1_separator;
        // Mirrors encode: the separator is read first, then the step, and the result is built
        // through the public constructor.
        _elem_1_separator = Element_separator.decode(stream, extension);
        Element_step _elem_1_step;
        _elem_1_step = Element_step.decode(stream, extension);
        return new Element_relativeStep(
                _elem_1_separator,
                _elem_1_step);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
    {
        // Appends the children to the caller's list in document order, separator then step.
        into.add(this.elem_1_separator);
        into.add(this.elem_1_step);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @User
    public Element_separator getElem_1_separator()
    {
        return this.elem_1_separator;
    }

    @User
    public Element_separator setElem_1_separator(
            Element_separator newElem_1_separator)
    {
        // Setters return the previous child, so callers can restore or reuse it.
        final Element_separator old = this.getElem_1_separator();
        this.elem_1_separator = checkStrict("newElem_1_separator", newElem_1_separator);
        return old;
    }

    @User
    public Element_step getElem_1_step()
    {
        return this.elem_1_step;
    }

    @User
    public Element_step setElem_1_step(
            Element_step newElem_1_step)
    {
        final Element_step old = this.getElem_1_step();
        this.elem_1_step = checkStrict("newElem_1_step", newElem_1_step);
        return old;
    }

    static Element_relativeStep parse(
            org.w3c.dom.Element elem,
            Extension extension,
            ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_relativeStep(elem, extension, listener);
    }

    static Element_relativeStep parse(
            ContentMapping map,
            Extension extension,
            ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_relativeStep(map, extension, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_relativeStep, Element, Extension, TDOMException>
    parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_relativeStep, Element, Extension, TDOMException>
    getParseClosure() {
        // The adapter is created on the first call and cached in the static field, so later calls
        // return the same object. It forwards both the ContentMapping and the SAX variants to the
        // matching static parse methods.
        if (null==parseClosure) {
            parseClosure = new TypedContent.ParsingConstructor<Element_relativeStep, Element, Extension, TDOMException>(){
                @Override
                public Element_relativeStep newInstance(
                        ContentMapping map,
                        Extension extension,
                        ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_relativeStep.parse(map, extension, listener);
                }

                @Override
                public Element_relativeStep newInstance(SAXEventStream stream, Extension extension, ParseListener<Element> listener)
                throws TDOMException
                {
                    return Element_relativeStep.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_relativeStep, Extension, TdomContentException>
    decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_relativeStep, Extension, TdomContentException>
    getDecodeClosure()
    {
        // Cached in the same way as the parse closure; its newInstance delegates to decode.
        if (null==decodeClosure) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_relativeStep, Extension, TdomContentException>(){
                @Override
                public Element_relativeStep newInstance(
                        DecodingInputStream stream,
                        Extension extension)
                throws IOException, TdomContentException
                {
                    return Element_relativeStep.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * relativeStep declares no attributes, so any attributes handed in are dropped.
     */
    @Override
    protected
    void initAttrs(Attributes in)
    {
    }

    // ======================================================================
    // START reading all elements

    /**
     * Reads following elements if there are any. The
     * elements are returned in an array.
     */
    static Element_relativeStep[] parseStar(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        ArrayList<Element_relativeStep> list = new ArrayList<Element_relativeStep>();
        while (lookahead(stream, extension, false)) list.add(parse(stream, extension, listener));
        Element_relativeStep [] ret = list.toArray(new Element_relativeStep[list.size()]);
        return ret;
    }

    /**
     * Reads one or more following elements. The
     * elements are returned in an array.
     */
    static Element_relativeStep[] parsePlus(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        ArrayList<Element_relativeStep> list = new ArrayList<Element_relativeStep>();
        // One or more: the first parse runs without a lookahead, so it throws if no relativeStep
        // follows. Later elements are read only while the lookahead sees another one.
        do list.add(parse(stream, extension, listener)); while (lookahead(stream, extension, false));
        Element_relativeStep [] ret = list.toArray(new Element_relativeStep[list.size()]);
        return ret;
    }

    /**
     * Reads a sole following element if there is any.
     */
    static Element_relativeStep parseOptional(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
 throws TDOMException
    {
        if (lookahead(stream, extension, false))
        {
            return parse(stream, extension, listener);
        }
        return null;
    }

    /**
     * Peeks if a following element is present.
     */
    static boolean lookahead(
            SAXEventStream stream, Extension extension, boolean skipText)
    {
        // Checks only the start-tag name; the extension and skipText parameters are not consulted.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    /**
     * Reads the next element. If not successful, an exception
     * is thrown.
     * @param stream
     * @param extension
     * @param listener
     * @return the parsed element
     * @throws TDOMException
     */
    public static Element_relativeStep parse(
            SAXEventStream stream,
            Extension extension,
            ParseListener<Element> listener)
    throws TDOMException
    {
        // Locations are taken before the start tag is matched and before the end tag is matched,
        // and both feed setLocation below.
        final Location location_start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        Element_separator _elem_1_separator;
        // Children are read between the tags in content-model order. A failure in either child
        // parser propagates before the end tag is checked.
        _elem_1_separator = Element_separator.parse(stream, extension, listener);
        Element_step _elem_1_step;
        _elem_1_step = Element_step.parse(stream, extension, listener);
        final Location location_end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides the no-argument initAttrs hook, which the constructor
        // calls, so the attributes captured from the start tag reach the new node.
        final Element_relativeStep element = new Element_relativeStep (_elem_1_separator, _elem_1_step)
        {
            @Override
            protected void initAttrs()
            {
                this.initAttrs(attrs);
            }
        };
        element.setLocation(location_start, location_end);
        // The listener, when given, receives the node only after its location is set.
        if (null!=listener) listener.element(element);
        return element;
    }

    /**
     * Reads following elements if there are any. The
     * elements are returned in an array.
     */
    static Element_relativeStep[] semiparseStar(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        ArrayList<Element_relativeStep> list = new ArrayList<Element_relativeStep>();
        while (lookahead(iterator, false)) list.add(semiparse(iterator));
        Element_relativeStep [] ret = list.toArray(new Element_relativeStep[list.size()]);
        return ret;
    }

    /**
     * Reads one or more following elements. The
     * elements are returned in an array.
     */
    static Element_relativeStep[] semiparsePlus(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        ArrayList<Element_relativeStep> list = new ArrayList<Element_relativeStep>();
        // The first semiparse throws if the iterator is empty or starts with another element.
        do list.add(semiparse(iterator)); while (lookahead(iterator, false));
        Element_relativeStep [] ret = list.toArray(new Element_relativeStep[list.size()]);
        return ret;
    }

    /**
     * Reads a sole following element if there is any.
     */
    static @Opt Element_relativeStep  semiparseOptional(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        // Returns null when the next node is absent or is not a relativeStep, leaving the iterator
        // untouched.
        if (lookahead(iterator, false)) return semiparse(iterator);
        return null;
    }

    /**
     * Peeks if a following element is present.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> iterator,
            boolean skipText)
    {
        // Peeks without consuming; skipText is not consulted.
        if (!iterator.hasNext()) return false;
        if (iterator.lookahead(0).getTagIndex()!=TAG_INDEX) return false;
        return true;
    }

    /**
     * Reads the next element. If not successful, an exception
     * is thrown.
     * @param iterator
     * @return the parsed element
     * @throws TDOMException
     */
    static Element_relativeStep semiparse(
            LookaheadIterator<? extends Element> iterator)
    throws TDOMException
    {
        if(!iterator.hasNext())
            throw new TDOMException("expected <" + name+">, found end" );
        // Peeks first, so on a mismatch the offending node stays in the iterator. Only a matching
        // node is consumed by next().
        Element element = iterator.lookahead(0);
        if(element.getTagIndex()==TAG_INDEX)
            return (Element_relativeStep)iterator.next();
        else
            throw new TDOMException("expected <" + name+">, found <" + element.getName() + ">" );
    }
    // ======================================================================
    // END reading elements

    @Override
    public
    void host(Visitor v)
    {
        // Double dispatch: the visitor's overload for relativeStep is chosen here at compile time.
        v.visit(this);
    }

    @Override
    public
    void identify(BaseMatcher matcher)
    {
        // The same double dispatch, applied to matchers.
        matcher.action(this);
    }


    public final Element_relativeStep checkRequiredAttrs()
    {
        // There are no attributes, so there is nothing to check, and the node is returned for
        // chaining.
        return this;
    }

    /**
     * Provides general information about an element interface to the user.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_relativeStep.class);
    }

}
