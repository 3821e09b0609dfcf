/*
 * Models an element tagged top whose content is a single Element_pattern held in elem_1_pattern.
 * It can be built from a DOM element, a content mapping, a SAX event stream, a list of built
 * elements or a binary stream. The public constructors and both setters store the child through
 * checkStrict. SAX parsing reads the child between the start and end tags, and semiparsing rejects
 * any element left over after the child. Encoding delegates to the child, and decoding reads a
 * child and wraps it. Lookahead uses the tag name on SAX input and TAG_INDEX on element lists.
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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Interface definition for element &lt;top&gt;.
 * <p>
 * definition: &lt;top&gt;elem_1:'Element_pattern'&lt;/top&gt;
 */
@User
public class Element_top
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    // ===============================================================
    // Constant identity and specification definitions
    //

    public static final int TAG_INDEX = 3;

    /**
     * Wrapped into name below; the tag matching, lookahead, error messages and getInterfaceInfo
     * all work through name.
     */
    public static final String TAG_NAME = "top";

    static final String namespaceURI = "";
    static final String prefix       = "";
    static final String localName    = "";
    /**
     * Built from TAG_NAME alone, with no namespace; used by super, the SAX lookahead, start and
     * end tag matching, and error texts.
     */
    public static final NamespaceName  name         = new NamespaceName(
            TAG_NAME);

    // ===============================================================
    // Declaration of fields
    //

    Element_pattern elem_1_pattern;

    // ===============================================================
    // Constructors
    //

    public Element_top(Element_pattern p_elem_1_pattern)
    {
        super(name);
        // initAttrs() runs before set, so in the SAX parse's anonymous subclass the attributes are
        // loaded before the child is stored.
        initAttrs();
        set(p_elem_1_pattern);
    }

    private Element_top(org.w3c.dom.Element element,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(element);
        // The DTD turns the DOM element's children into a content mapping, and
        // Element_pattern.parse reads the child from it; here the field is assigned directly
        // rather than through set.
        ContentMapping cm = DTD.dtd.parseContent(element);
        elem_1_pattern = Element_pattern.parse(cm, extension, listener);
    }

    Element_top(ContentMapping mapping,
                Extension extension,
                TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Pulls the DOM element out of the mapping with extractElement and reuses the DOM
        // constructor; parse(ContentMapping, ...) reaches this constructor.
        this(Element_top.extractElement(mapping), extension, listener);
    }

    /**
     * @throws TDOMException
     *         if the given contents do not match this element.
     */
    @SafeVarargs
    public Element_top(
            Element ... implicitElements)
            throws TDOMException
    {
        // Passes null attributes, so the constructor below skips its initAttrs(attributes) branch.
        this(null, implicitElements);
    }

    /**
     * Constructor with the attributes as an argument.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_top(
            Attributes attributes,
            Element ... implicitElements)
            throws TDOMException
    {
        super(name);
        // With attributes given, initAttrs(attributes) runs first and initAttrs() after it; in
        // this class the Attributes version is empty.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        // The implicit elements are wrapped in a lookahead iterator for Element_pattern.semiparse
        // to read the child from. Any element still left afterwards makes the constructor throw
        // with that element's name, so a pattern followed by a too element is rejected.
        LookaheadIterator<Element> stream =
                new LookaheadIterator<Element>(implicitElements);
        set(Element_pattern.semiparse(stream));
        if (stream.hasNext()) {
            throw new TDOMException("expected end, found <"
                                    + stream.next().getName() + ">");
        }
    }

    // ===============================================================
    // Convenient setters
    //

    public void set(Element_pattern p_elem_1_pattern)
    {
        // The child is stored only after checkStrict has checked it under the given label;
        // setElem_1_pattern follows the same path.
        this.elem_1_pattern = checkStrict("elem_1_pattern",
                                          p_elem_1_pattern);
    }

    // ===============================================================
    // Binary encoding
    //

    @Override
    public final void encode(final EncodingOutputStream stream,
                             final Extension extension)
            throws IOException
    {
        // The binary form of top is just its child's encoding, and decode reads it back in that
        // same order.
        elem_1_pattern.encode(false, stream, extension);
    }

    static Element_top decode(final DecodingInputStream stream,
                              final Extension extension)
            throws IOException, TdomContentException
    {
        // Reads one pattern and wraps it through the public constructor, so the decoded child also
        // passes through set and checkStrict.
        return new Element_top(Element_pattern.decode(stream, extension));
    }

    // ===============================================================
    // Further members from abstract super class
    //

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l)
    {
        // The snapshot holds exactly one entry, the child pattern.
        l.add(elem_1_pattern);
    }

    /**
     * Returns the constant that element-list lookahead and semiparse compare against to identify
     * this type.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // ===============================================================
    // Getters for all member components of this Element_top
    //

    @User
    public Element_pattern getElem_1_pattern()
    {
        // Returns the stored child as is.
        return elem_1_pattern;
    }

    // ===============================================================
    // Standard setters and retractors
    //

    @User
    public Element_pattern setElem_1_pattern(Element_pattern newElem_1_pattern)
    {
        // The old value is read before the new one is stored so that it can be returned: replacing
        // p1 by p2 returns p1 and leaves p2 in the field.
        Element_pattern oldSetting = getElem_1_pattern();
        this.elem_1_pattern = checkStrict("newElem_1_pattern",
                                          newElem_1_pattern);
        return oldSetting;
    }

    // ===============================================================
    // Other Element-specific extensions
    //

    static Element_top parse(org.w3c.dom.Element element,
                              Extension extension,
                              TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // DOM entry point; it goes straight to the private DOM constructor, which also parses the
        // child.
        return new Element_top(element, extension, listener);
    }

    /**
     * Null until the first getParseClosure call; after that the same instance is returned each
     * time.
     */
    private static TypedContent.ParsingConstructor< ? extends Element_top, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor< ? extends Element_top, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null) {
            // The two newInstance overloads send content-mapping input to parse(ContentMapping,
            // ...) and SAX input to parse(SAXEventStream, ...).
            parseClosure = new TypedContent.ParsingConstructor<Element_top, Element, Extension, TDOMException>() {

                @Override
                public Element_top newInstance(ContentMapping content,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_top.parse(content, extension, listener);
                }

                @Override
                public Element_top newInstance(SAXEventStream stream,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_top.parse(stream, extension, listener);
                }

            };
        }
        return parseClosure;
    }

    static Element_top parse(ContentMapping mapping,
                              Extension extension,
                              TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Content-mapping entry point; it delegates to the constructor that extracts the DOM
        // element.
        return new Element_top(mapping, extension, listener);
    }

    /**
     * Null until the first getDecodeClosure call; the instance created then is reused afterwards.
     */
    private static TypedContent.DecodingConstructor< ? extends Element_top, Extension, TdomContentException> decodeClosure = null;

    static TypedContent.DecodingConstructor< ? extends Element_top, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Adapter whose only method forwards to decode.
            decodeClosure = new TypedContent.DecodingConstructor<Element_top, Extension, TdomContentException>() {

                @Override
                public Element_top newInstance(DecodingInputStream stream,
                                                Extension extension)
                        throws IOException, TdomContentException
                {
                    return Element_top.decode(stream, extension);
                }

            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs)
    {
        // empty
    }

    static Element_top[] parseStar(SAXEventStream stream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Zero or more: loops while the next SAX event opens a top element; when none follows an
        // empty array is returned.
        List<Element_top> result = new ArrayList<Element_top>();
        while (lookahead(stream, extension, false)) {
            result.add(parse(stream, extension, listener));
        }
        return result.toArray(new Element_top[result.size()]);
    }

    static Element_top[] parsePlus(SAXEventStream stream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_top> result = new ArrayList<Element_top>();
        // One or more: the first parse runs without a lookahead check and only the repeats are
        // guarded, so at least one top element is demanded.
        do {
            result.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return result.toArray(new Element_top[result.size()]);
    }

    static Element_top parseOptional(SAXEventStream stream,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null when the next event is not a top start tag.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean occurredError)
    {
        // True only when the next SAX event starts an element whose name equals name.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Element_top parse(SAXEventStream stream,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is taken before the start tag is matched. The end location is taken
        // after the whole child pattern but before the end tag, so it spans the content.
        final Location                start   = stream.getLocation();
        final Attributes              attrs   = matchStartElement(stream, name);
        // The same listener goes to the child parse first, so anything reported there comes before
        // this element's own notification.
        final Element_pattern                e1      = Element_pattern.parse(stream, extension, listener);
        final Location                end     = stream.getLocation();
        matchEndElement(stream, name);
        // The child passes through the public constructor and hence checkStrict. The anonymous
        // override makes the constructor's initAttrs() call load the captured start-tag
        // attributes, so the result is an instance of a subclass of Element_top.
        Element_top result = new Element_top(e1)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        result.setLocation(start, end);
        // The listener may be null; when present it is told only after the location has been set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    static Element_top[] semiparseStar(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        List<Element_top> result = new ArrayList<Element_top>();
        // Same repetition scheme as parseStar, over already built elements matched by tag index;
        // an empty iterator yields an empty array.
        while (lookahead(stream, false)) {
            result.add(semiparse(stream));
        }
        return result.toArray(new Element_top[result.size()]);
    }

    static Element_top[] semiparsePlus(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        List<Element_top> result = new ArrayList<Element_top>();
        // The first semiparse is unguarded, as in parsePlus, so at least one element is demanded.
        do {
            result.add(semiparse(stream));
        } while (lookahead(stream, false));
        return result.toArray(new Element_top[result.size()]);
    }

    static
    @Opt
    Element_top semiparseOptional(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        // Returns null, without consuming anything, when the next element is absent or has a
        // different tag index.
        if (lookahead(stream, false)) {
            return semiparse(stream);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator< ? extends Element> stream,
                             boolean occurredError)
    {
        // The next element is only peeked through lookahead(0), never consumed here.
        if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        else {
            return false;
        }
    }

    static Element_top semiparse(LookaheadIterator< ? extends Element> stream)
            throws TDOMException
    {
        // Both an exhausted iterator and a wrong next element raise TDOMException; the mismatch
        // message names the expected element and the one found.
        if (!stream.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        else {
            Element e = stream.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX) {
                // The element is consumed only after its tag index matched, so on an error the
                // iterator still points at the offending element.
                return (Element_top) stream.next();
            }
            else {
                throw new TDOMException("expected <" + name + ">, found <"
                                        + e.getName() + ">");
            }
        }
    }

    // ===============================================================
    // Visitors framework
    //

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: visit is called with this typed as Element_top, so the Visitor overload
        // for this type is chosen at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same dispatch scheme as host, aimed at the matcher's action overload for this type.
        matcher.action(this);
    }

    // ===============================================================
    // Hook for postprocessing
    //

    public final Element_top checkRequiredAttrs()
    {
        // Returns this unchanged, since initAttrs(Attributes) records nothing that could be
        // required.
        return this;
    }

    // ===============================================================
    // Compile-time information
    //

    /**
     * Compile-time information for this element.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a new ElementInfo pairing name with this class.
        return new TypedDTD.ElementInfo(name, Element_top.class);
    }

}
