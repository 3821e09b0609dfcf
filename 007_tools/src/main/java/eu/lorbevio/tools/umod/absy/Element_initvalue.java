/*
 * Represents the initvalue element of the model as a typed node that holds one Element_stringconst
 * child, and converts it between several forms. Instances come from the public constructors, from
 * a DOM element via DTD.dtd.parseContent, from a SAX event stream by matching start tag, child and
 * end tag, from already built child elements by semiparsing, or from a binary stream by decode,
 * which reads back what encode writes. The lookahead methods let an enclosing element's parser
 * decide whether an initvalue comes next: by tag name on a SAX stream, or by TAG_INDEX on built
 * elements. The cached closures let generic helpers create instances without naming this class.
 */
package eu.lorbevio.tools.umod.absy;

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

@User
public class Element_initvalue extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
    * An element of this class may occur in content.
    */
    public final static int TAG_INDEX = 32;
    /**
     * The single content child. set, setElem_1_stringconst and the parsing paths write it, and
     * encode, __dumpElementSnapshot and the getter read it.
     */
    Element_stringconst elem_1_stringconst;

    /**
    * Creator for setting all children/attributes simultaneously.
    */
    public Element_initvalue(Element_stringconst elem_1_stringconst)
    {
        // name is a static field declared further down; class initialization finishes before any
        // constructor can run, so it is already set here.
        super(name);
        // parse(SAXEventStream) overrides this call in an anonymous subclass, so there it forwards
        // the captured start-tag attributes to initAttrs(Attributes).
        initAttrs(); // a no-op for most instances
        set(elem_1_stringconst);
    }

    /**
    * Parses the content of the specified DOM element.
    */
    private Element_initvalue(org.w3c.dom.Element element, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        super(element);
        // The content mapping built from the DOM element is what Element_stringconst.parse takes
        // its child from.
        ContentMapping contentMapping = DTD.dtd.parseContent(element);
        // This path assigns the field directly rather than through set, so checkStrict is not
        // applied to the parsed child.
        elem_1_stringconst = Element_stringconst.parse(contentMapping, options, listener);
    }

    /**
    * Parses the element extracted from the specified content mapping.
    */
    Element_initvalue(ContentMapping mapping, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Delegates to the private DOM constructor with the element that extractElement takes from
        // the mapping.
        this(extractElement(mapping), options, listener);
    }

    /**
    * Semiparsing constructor. Should be used by user.
    */
    @SafeVarargs
    public Element_initvalue(Element... children) throws TDOMException
    {
        // A null attribute set means no caller attributes are applied; see the two-argument form.
        this(null, children);
    }

    /**
    * Semiparsing constructor. Should be used by user.
    */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_initvalue(@Opt Attributes attrs, Element... children) throws TDOMException
    {
        super(name);
        // Caller-supplied attributes are applied before the no-argument initAttrs hook runs.
        if (attrs != null) initAttrs(attrs);
        initAttrs(); // a no-op for most instances
        // The iterator lets semiparse peek at the next child before consuming it, and whatever it
        // leaves is reported below; for example, two stringconst children keep the first as
        // content and then fail with an expected end message naming the second.
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(children);
        // Set the content (semiparse children if necessary):
        set(Element_stringconst.semiparse(iter));
        // Report possibly unmatched trailing content elements:
        if (iter.hasNext())
        {
            Element unmatchedContent = iter.next();
            throw new TDOMException("expected end, found <" + unmatchedContent.getName() + ">");
        }
    }

    public void set(Element_stringconst elem_1_stringconst)
    {
        // The all-children constructor, the semiparsing constructor and decode all store the child
        // through this method, so what checkStrict returns is what ends up in the field.
        this.elem_1_stringconst = checkStrict("elem_1_stringconst", elem_1_stringconst);
    }

    /**
     * Writes only the child, with nothing of its own around it; decode reads the same single child
     * back, so the two must change together.
     */
    public final void encode(EncodingOutputStream es, Extension options)
    throws IOException
    {
        elem_1_stringconst.encode(false, es, options);
    }

    /**
     * Rebuilds through the public constructor, so a decoded child passes through set and
     * checkStrict like a hand-built one.
     */
    static Element_initvalue decode(DecodingInputStream is, Extension options)
    throws IOException, TdomContentException
    {
        Element_initvalue ret = new Element_initvalue(Element_stringconst.decode(is, options));
        return ret;
    }

    /**
     * Adds the one child to out, the same content that encode writes.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        out.add(elem_1_stringconst);
    }

    /**
     * Returns the constant for anonymous subclasses made by the SAX parse as well, so lookahead on
     * built elements still recognises them.
     */
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
    * Returns the child element.
    */
    @User
    public Element_stringconst getElem_1_stringconst()
    {
        return this.elem_1_stringconst;
    }

    /**
    * Sets the child element.
    *
    * @return the old child element.
    */
    @User
    public Element_stringconst setElem_1_stringconst(Element_stringconst newElem_1_stringconst)
    {
        // The previous child is read first so it can be returned after the checked replacement is
        // stored.
        Element_stringconst oldElem_1_stringconst = getElem_1_stringconst();
        this.elem_1_stringconst = checkStrict("newElem_1_stringconst", newElem_1_stringconst);
        return oldElem_1_stringconst;
    }

    /**
    * Parses this content from the specified DOM element.
    */
    static Element_initvalue parse(org.w3c.dom.Element element, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_initvalue(element, options, listener);
    }

    /**
    * Parses this content from the specified content mapping.
    */
    static Element_initvalue parse(ContentMapping mapping, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_initvalue(mapping, options, listener);
    }

    /**
     * Created on the first call to getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_initvalue,Element,Extension, TDOMException> parseClosure;

    /**
     * Gives generic helpers a factory for this class that covers both the content-mapping and the
     * SAX-stream parse paths.
     */
    static TypedContent.ParsingConstructor<? extends Element_initvalue,Element,Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_initvalue, Element, Extension, TDOMException>()
                    {
                public Element_initvalue newInstance(ContentMapping mapping, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_initvalue.parse(mapping, options, listener);
                }

                @Override
                public Element_initvalue newInstance(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_initvalue.parse(stream, options, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_initvalue,Extension, TdomContentException> decodeClosure;

    /**
     * Same lazy caching as getParseClosure, for the binary decode path.
     */
    static TypedContent.DecodingConstructor<? extends Element_initvalue,Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_initvalue, Extension, TdomContentException>()
                    {
                public Element_initvalue newInstance(DecodingInputStream decodingInputStream, Extension options) throws IOException, TdomContentException
                {
                    return Element_initvalue.decode(decodingInputStream, options);
                }
            };
        }
        return decodeClosure;
    }

    /**
    * Initializes the attributes from the specified XML attributes;
    * this element declares none.
    */
    protected void initAttrs(Attributes attrs)
    {
    }

    /**
     * Collects consecutive initvalue elements while the next start tag carries this name; returns
     * an empty array when none is present.
     */
    static Element_initvalue[] parseStar(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_initvalue> children = new ArrayList<Element_initvalue>();
        while (lookahead(stream, options, false))
        {
            children.add(parse(stream, options, listener));
        }
        return children.toArray(new Element_initvalue[children.size()]);
    }

    /**
     * The first element is parsed without a lookahead, so at least one is required and its absence
     * surfaces from matchStartElement; further ones are taken while the lookahead matches.
     */
    static Element_initvalue[] parsePlus(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_initvalue> children = new ArrayList<Element_initvalue>();
        do
        {
            children.add(parse(stream, options, listener));
        }
        while (lookahead(stream, options, false));
        return children.toArray(new Element_initvalue[children.size()]);
    }

    /**
     * Returns null instead of parsing when the next start tag is not initvalue.
     */
    static Element_initvalue parseOptional(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        if (lookahead(stream, options, false))
        {
            return parse(stream, options, listener);
        }
        return null;
    }

    /**
     * Decides by tag name only; options and strictLocation do not affect the result.
     */
    static boolean lookahead(SAXEventStream stream, Extension options, boolean strictLocation)
    {
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    /**
    * The name (tag + optional namespace) of this element in the model.
    */
    public final static NamespaceName name = new NamespaceName("initvalue");
    /**
    * The name of the tag.
    */
    public final static String TAG_NAME = "initvalue";
    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";

    /**
    * Parses the element from the specified parse event stream.
    */
    public static Element_initvalue parse(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The location is taken before the start tag is consumed, so the element's span begins at
        // its opening tag.
        Location start = stream.getLocation();
        // Consumes the initvalue start tag and keeps its attributes for the anonymous subclass
        // below.
        final Attributes attrs = matchStartElement(stream, name);
        Element_initvalue result;
        the_elem_1_stringconst: {
            Element_stringconst child = Element_stringconst.parse(stream, options, listener);
            // The end location is read before matchEndElement consumes the closing tag.
            Location end = stream.getLocation();
            matchEndElement(stream, name);
            // The anonymous subclass routes the constructor's initAttrs call to initAttrs(attrs)
            // with the captured attributes; the object's runtime class is therefore that subclass,
            // not Element_initvalue itself.
            result = new Element_initvalue(child) {
                @Override
                protected void initAttrs() {
                    super.initAttrs(attrs);
                }
            };
            result.setLocation(start, end);
            // The listener hears of the element only after it is built and its location is set.
            if (listener != null) listener.element(result);
            return result;
        }
    }

    /**
     * Semiparse counterparts of parseStar, parsePlus and parseOptional, working on already built
     * elements instead of SAX events.
     */
    static Element_initvalue[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        ArrayList<Element_initvalue> children = new ArrayList<Element_initvalue>();
        while (lookahead(iter, false))
        {
            children.add(semiparse(iter));
        }
        return children.toArray(new Element_initvalue[children.size()]);
    }

    static Element_initvalue[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        ArrayList<Element_initvalue> children = new ArrayList<Element_initvalue>();
        do
        {
            children.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return children.toArray(new Element_initvalue[children.size()]);
    }

    @Opt
    static Element_initvalue semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        if (lookahead(iter, false))
        {
            return semiparse(iter);
        }
        return null;
    }

    /**
     * Matches by TAG_INDEX rather than by name, and is false when no element remains.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strictLocation)
    {
        if (iter.hasNext() && (iter.lookahead(0).getTagIndex() == TAG_INDEX))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the next built element itself as the result; the cast relies on TAG_INDEX
     * identifying this class. Throws when the input is exhausted or the next tag index differs.
     */
    static Element_initvalue semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        if (!iter.hasNext())
        {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element lookahead = iter.lookahead(0);
        if (lookahead.getTagIndex() == TAG_INDEX)
        {
            return (Element_initvalue)iter.next();
        }
        throw new TDOMException("expected <" + name + ">, found <" + lookahead.getName() + ">");
    }

    /**
     * Double dispatch, so a Visitor reaches its overload for this type.
     */
    public void host(Visitor v)
    {
        v.visit(this);
    }

    /**
     * Double dispatch, so a BaseMatcher reaches its action overload for this type.
     */
    public void identify(BaseMatcher v) {
        v.action(this);
    }

    /**
     * This element declares no attributes, so there is nothing to verify and the instance is
     * returned unchanged.
     */
    @SuppressWarnings("unused")
    public final Element_initvalue checkRequiredAttrs() { return this; }

    /**
    * Returns the type information of this element.
    */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_initvalue.class);
    }
}
