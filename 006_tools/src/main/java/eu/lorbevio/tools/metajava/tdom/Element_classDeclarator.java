/*
 * Models one node of a typed XML tree whose content is a fixed sequence: a required id, then an
 * optional generic abstraction, extends clause and implements clause, then a required class body.
 * Instances come from four routes that all fill the same five fields. These are a DOM element
 * split up by DTD.dtd.parseContent, a SAX event stream read in order by parse, an in-memory
 * element list consumed by the semiparsing constructor, and a binary stream read by decode. The
 * same slot order governs encode, decode and __dumpElementSnapshot, so changing the order in one
 * route means changing it in the others. Static lookahead and parse helpers let a parent element
 * take this element as a single, optional, starred or plussed child.
 */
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

@User
public class Element_classDeclarator extends
        eu.lorbevio.tools.metajava.tdom.Element_declarator implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * Value reported by getTagIndex; the iterator-based lookahead and semiparse compare a
     * candidate element's getTagIndex against it to decide whether that element belongs to this
     * class.
     */
    public final static int TAG_INDEX = 14;

    /**
     * First content slot and required; set and setElem_1_id both pass it through checkStrict.
     */
    Element_id elem_1_id;

    /**
     * Optional slot; null means no generic abstraction is present, which is what
     * hasElem_1_genericAbstraction tests.
     */
    Element_genericAbstraction elem_1_genericAbstraction;

    Element_extendsClause elem_1_extendsClause;

    Element_implementsClause elem_1_implementsClause;

    /**
     * Last content slot and required, checked through checkStrict like elem_1_id.
     */
    Element_classBody elem_1_classBody;


    public static final String TAG_NAME = "classDeclarator";

    final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Name built from TAG_NAME alone; it is given to the superclass constructor and used to match
     * this element's start and end tags on the SAX stream.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /**
     * initAttrs() runs before set, which is what lets the anonymous subclass created in parse
     * install the parsed attributes during construction.
     */
    public Element_classDeclarator(Element_id elem_1_id,
            Element_genericAbstraction elem_1_genericAbstraction,
            Element_extendsClause elem_1_extendsClause,
            Element_implementsClause elem_1_implementsClause,
            Element_classBody elem_1_classBody)
    {
        super(name);
        initAttrs();
        set(elem_1_id, elem_1_genericAbstraction, elem_1_extendsClause,
                elem_1_implementsClause, elem_1_classBody);

    }

    /**
     * DOM route: children are not walked in the DOM directly but taken by position from the
     * ContentMapping the DTD builds for elem.
     */
    private Element_classDeclarator(org.w3c.dom.Element elem, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(elem);
        ContentMapping cm = DTD.dtd.parseContent(elem);
        // n walks the content-model positions in order: 0 id, 1 generic abstraction, 2 extends
        // clause, 3 implements clause, 4 class body; every slot advances n whether or not it is
        // filled, so later slots keep their positions.
        int n = 0;
        elem_1_id = Element_id.parse(cm.getElem(n++), ext, listener);
        // Optional slots go through TypedElement.parseOptional with the child class's parse
        // closure, while the two required slots call the child's own parse.
        elem_1_genericAbstraction = TypedElement.parseOptional(
                Element_genericAbstraction.getParseClosure(), cm.getElem(n++),
                ext, listener);
        elem_1_extendsClause = TypedElement.parseOptional(
                Element_extendsClause.getParseClosure(), cm.getElem(n++), ext,
                listener);
        elem_1_implementsClause = TypedElement.parseOptional(
                Element_implementsClause.getParseClosure(), cm.getElem(n++),
                ext, listener);
        elem_1_classBody = Element_classBody.parse(cm.getElem(n++), ext,
                listener);
    }


    /**
     * ContentMapping route: extractElement takes the DOM element out of the mapping and the
     * private DOM constructor does the rest.
     */
    Element_classDeclarator(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        this(extractElement(cm), ext, listener);
    }


    /**
     * Builds the element from a sequence of child elements, which must follow
     * the content model; see
     * {@link #set(Element_id,Element_genericAbstraction,Element_extendsClause,Element_implementsClause,Element_classBody)}.
     */
    @SafeVarargs
    public Element_classDeclarator(Element... content)
            throws TdomContentException
    {
        // Passes null attributes, so the semiparsing constructor skips initAttrs(attributes) and
        // only calls the no-argument hook.
        this(null, content);
    }


    /**
     * Builds the element from optional attributes and a sequence of child
     * elements, which must follow the content model; see
     * {@link #set(Element_id,Element_genericAbstraction,Element_extendsClause,Element_implementsClause,Element_classBody)}.
     * Any trailing element is reported as an error.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_classDeclarator(Attributes attributes,
            Element... content)
            throws TdomContentException
    {
        super(name);
        // When attributes are supplied they are handed to initAttrs(attributes) before the
        // no-argument hook runs; both are empty in this class.
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        initAttrs();
        LookaheadIterator<Element> it =
                new LookaheadIterator<Element>(content);
        // Children are taken from the front of the list in content-model order. An optional slot
        // consumes an element only when the next tag matches. A required slot throws TdomContentException
        // naming what it expected and found, or "found end" when the list is exhausted.
        Element_id elem_1_id = Element_id.semiparse(it);
        Element_genericAbstraction elem_1_genericAbstraction =
                Element_genericAbstraction.semiparseOptional(it);
        Element_extendsClause elem_1_extendsClause =
                Element_extendsClause.semiparseOptional(it);
        Element_implementsClause elem_1_implementsClause =
                Element_implementsClause.semiparseOptional(it);
        Element_classBody elem_1_classBody = Element_classBody.semiparse(it);
        set(elem_1_id, elem_1_genericAbstraction, elem_1_extendsClause,
                elem_1_implementsClause, elem_1_classBody);
        // Worked case: content (id, body, x) fills id and body, and with no optional slot taking
        // body, the leftover x is reported here with x's name as what was found and null as what
        // was expected.
        if (it.hasNext())
        {
            throw new TdomContentException(null, it.next().getName());
        }
    }


    /**
     * Replaces all five slots at once; only the two required slots go through checkStrict,
     * labelled with their field names, while the optional slots are stored as given, null
     * included.
     */
    public void set(Element_id elem_1_id,
            Element_genericAbstraction elem_1_genericAbstraction,
            Element_extendsClause elem_1_extendsClause,
            Element_implementsClause elem_1_implementsClause,
            Element_classBody elem_1_classBody)
    {
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
        this.elem_1_genericAbstraction = elem_1_genericAbstraction;
        this.elem_1_extendsClause = elem_1_extendsClause;
        this.elem_1_implementsClause = elem_1_implementsClause;
        this.elem_1_classBody = checkStrict("elem_1_classBody",
                elem_1_classBody);
    }


    /**
     * Writes children in content-model order, required ones directly and optional ones through
     * encodeOptional; decode reads them back in the same order, so the two must change together.
     */
    public final void encode(EncodingOutputStream out, Extension ext)
            throws IOException
    {
        elem_1_id.encode(false, out, ext);
        encodeOptional(false, elem_1_genericAbstraction, out, ext);
        encodeOptional(false, elem_1_extendsClause, out, ext);
        encodeOptional(false, elem_1_implementsClause, out, ext);
        elem_1_classBody.encode(false, out, ext);
    }


    /**
     * Reads the slots in encode's order and builds the result through the public constructor, so
     * decoded elements pass through the same set step as hand-built ones; the casts narrow
     * decodeOptional's result to each slot type.
     */
    static Element_classDeclarator decode(DecodingInputStream in, Extension ext)
            throws IOException, TdomContentException
    {
        return new Element_classDeclarator(
                Element_id.decode(in, ext),
                (Element_genericAbstraction) decodeOptional(
                        Element_genericAbstraction.getDecodeClosure(), in,
                        ext),
                (Element_extendsClause) decodeOptional(
                        Element_extendsClause.getDecodeClosure(), in, ext),
                (Element_implementsClause) decodeOptional(
                        Element_implementsClause.getDecodeClosure(), in, ext),
                Element_classBody.decode(in, ext));
    }


    /**
     * Appends only the children that are present, in content-model order: with just id and body
     * the list grows by two entries, and with every slot filled it grows by five.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
        content.add(elem_1_id);
        if (elem_1_genericAbstraction != null)
        {
            content.add(elem_1_genericAbstraction);
        }
        if (elem_1_extendsClause != null)
        {
            content.add(elem_1_extendsClause);
        }
        if (elem_1_implementsClause != null)
        {
            content.add(elem_1_implementsClause);
        }
        content.add(elem_1_classBody);
    }


    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    @User
    public Element_id getElem_1_id()
    {
        return elem_1_id;
    }


    @User
    public Element_id setElem_1_id(Element_id value)
    {
        // Each setter returns the child it replaced, so a caller can swap a child and keep the old
        // one.
        Element_id ret = getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", value);
        return ret;
    }


    @User
    public boolean hasElem_1_genericAbstraction()
    {
        return elem_1_genericAbstraction != null;
    }


    @User
    @Opt
    public Element_genericAbstraction getElem_1_genericAbstraction()
    {
        return elem_1_genericAbstraction;
    }


    @User
    public Element_genericAbstraction setElem_1_genericAbstraction(
            Element_genericAbstraction value)
    {
        // Returns the replaced child; the new value goes through checkStrict under the label
        // newElem_1_genericAbstraction.
        Element_genericAbstraction ret = getElem_1_genericAbstraction();
        this.elem_1_genericAbstraction = checkStrict(
                "newElem_1_genericAbstraction", value);
        return ret;
    }


    @User
    public boolean hasElem_1_extendsClause()
    {
        return elem_1_extendsClause != null;
    }


    @User
    @Opt
    public Element_extendsClause getElem_1_extendsClause()
    {
        return elem_1_extendsClause;
    }


    @User
    public Element_extendsClause setElem_1_extendsClause(
            Element_extendsClause value)
    {
        Element_extendsClause ret = getElem_1_extendsClause();
        this.elem_1_extendsClause = checkStrict("newElem_1_extendsClause",
                value);
        return ret;
    }


    @User
    public boolean hasElem_1_implementsClause()
    {
        return elem_1_implementsClause != null;
    }


    @User
    @Opt
    public Element_implementsClause getElem_1_implementsClause()
    {
        return elem_1_implementsClause;
    }


    @User
    public Element_implementsClause setElem_1_implementsClause(
            Element_implementsClause value)
    {
        Element_implementsClause ret = getElem_1_implementsClause();
        this.elem_1_implementsClause = checkStrict(
                "newElem_1_implementsClause", value);
        return ret;
    }


    @User
    public Element_classBody getElem_1_classBody()
    {
        return elem_1_classBody;
    }


    @User
    public Element_classBody setElem_1_classBody(Element_classBody value)
    {
        Element_classBody ret = getElem_1_classBody();
        this.elem_1_classBody = checkStrict("newElem_1_classBody", value);
        return ret;
    }


    static Element_classDeclarator parse(org.w3c.dom.Element elem,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_classDeclarator(elem, ext, listener);
    }


    static Element_classDeclarator parse(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_classDeclarator(cm, ext, listener);
    }


    /**
     * Shared adapter, null until the first call to getParseClosure builds it.
     */
    private static TypedContent.ParsingConstructor<? extends Element_classDeclarator, Element, Extension, RuntimeException> parseClosure = null;


    /**
     * Builds the adapter on first use; its two newInstance methods forward to the ContentMapping
     * and SAX parse overloads, letting generic runtime code construct this class through one
     * interface.
     */
    static TypedContent.ParsingConstructor<? extends Element_classDeclarator, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_classDeclarator, Element, Extension, RuntimeException>()
                    {
                        public Element_classDeclarator newInstance(
                                ContentMapping content,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomContentException
                        {
                            return parse(content, ext, listener);
                        }


                        public Element_classDeclarator newInstance(
                                SAXEventStream saxEventStream,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException
                        {
                            return parse(saxEventStream, ext, listener);
                        }
                    };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_classDeclarator, Extension, RuntimeException> decodeClosure = null;


    /**
     * Same lazy pattern for the binary route; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_classDeclarator, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_classDeclarator, Extension, RuntimeException>()
                    {
                        public Element_classDeclarator newInstance(
                                DecodingInputStream input, Extension ext)
                                throws IOException, TdomContentException
                        {
                            return decode(input, ext);
                        }
                    };
        }
        return decodeClosure;
    }


    /**
     * This implementation is empty, because {@link Element_classDeclarator}
     * has no attributes. A subclass that introduces attributes overrides this
     * method to process them.
     */
    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * Also empty here; nothing is read from the supplied SAX attributes.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {}


    /**
     * Zero or more occurrences: loops while the next start tag has this element's name and returns
     * an empty array when the first check fails.
     */
    static Element_classDeclarator[] parseStar(SAXEventStream saxEventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_classDeclarator> array =
                new ArrayList<Element_classDeclarator>();
        while (lookahead(saxEventStream, ext, false))
        {
            array.add(parse(saxEventStream, ext, listener));
        }
        return array.toArray(new Element_classDeclarator[array.size()]);
    }


    /**
     * One or more occurrences: the first parse runs with no lookahead, so a missing first element
     * surfaces as a parse error rather than as an empty array.
     */
    static Element_classDeclarator[] parsePlus(SAXEventStream saxEventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_classDeclarator> array =
                new ArrayList<Element_classDeclarator>();
        do
        {
            array.add(parse(saxEventStream, ext, listener));
        }
        while (lookahead(saxEventStream, ext, false));
        return array.toArray(new Element_classDeclarator[array.size()]);
    }


    /**
     * Returns null when the next start tag is not this element's name; otherwise parses exactly
     * one element.
     */
    static Element_classDeclarator parseOptional(
            SAXEventStream saxEventStream, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(saxEventStream, ext, false))
        {
            return parse(saxEventStream, ext, listener);
        }
        return null;
    }


    /**
     * The decision rests only on whether the next start tag matches name.
     */
    static boolean lookahead(SAXEventStream is, Extension ext, boolean dummy)
    {
        if (is.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }


    /**
     * SAX route: matches the start tag, reads the five children in content-model order, matches
     * the end tag, then builds the element, records its span and reports it to the listener.
     */
    public static Element_classDeclarator parse(SAXEventStream saxEventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
    	Location startLocation = saxEventStream.getLocation();
        // Kept final so the anonymous subclass below can capture the start tag's attributes.
        final org.xml.sax.Attributes attrs =
                matchStartElement(saxEventStream, name);
        Element_id elem_1_id =
                Element_id.parse(saxEventStream, ext, listener);
        Element_genericAbstraction elem_1_genericAbstraction =
                Element_genericAbstraction.parseOptional(saxEventStream, ext,
                        listener);
        Element_extendsClause elem_1_extendsClause =
                Element_extendsClause.parseOptional(saxEventStream, ext,
                        listener);
        Element_implementsClause elem_1_implementsClause =
                Element_implementsClause.parseOptional(saxEventStream, ext,
                        listener);
        Element_classBody elem_1_classBody =
                Element_classBody.parse(saxEventStream, ext, listener);
    	// Captured before the end tag is matched, so the recorded span ends at the stream position
    	// just before the closing tag is consumed.
    	Location endLocation = saxEventStream.getLocation();
        matchEndElement(saxEventStream, name);
        // The anonymous subclass overrides initAttrs() so that the constructor's hook call
        // forwards the captured attributes to initAttrs(attributes), before set stores the
        // children.
        Element_classDeclarator ret = new Element_classDeclarator(elem_1_id,
                elem_1_genericAbstraction,
                elem_1_extendsClause,
                elem_1_implementsClause,
                elem_1_classBody)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener sees the element, so callbacks can read it; a
        // null listener skips notification.
        ret.setLocation(startLocation, endLocation);
        if (listener != null)
            listener.element(ret);
        return ret;
    }


    /**
     * Iterator counterparts of parseStar, parsePlus and parseOptional keep the same occurrence
     * rules but match by tag index instead of tag name.
     */
    static Element_classDeclarator[] semiparseStar(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        ArrayList<Element_classDeclarator> array =
                new ArrayList<Element_classDeclarator>();
        while (lookahead(it, false))
        {
            array.add(semiparse(it));
        }
        return array.toArray(new Element_classDeclarator[array.size()]);
    }


    static Element_classDeclarator[] semiparsePlus(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        ArrayList<Element_classDeclarator> array =
                new ArrayList<Element_classDeclarator>();
        do
        {
            array.add(semiparse(it));
        }
        while (lookahead(it, false));
        return array.toArray(new Element_classDeclarator[array.size()]);
    }


    @Opt
    static Element_classDeclarator semiparseOptional(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        if (lookahead(it, false))
        {
            return semiparse(it);
        }
        return null;
    }


    /**
     * True only when an element remains and its tag index equals TAG_INDEX, read through
     * lookahead(0).
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> it,
            boolean dummy)
    {
        if (it.hasNext())
        {
            Element tc = it.lookahead(0);
            if (tc.getTagIndex() == TAG_INDEX)
            {
                return true;
            }
        }
        return false;
    }


    /**
     * Three outcomes: an exhausted iterator throws TdomContentEndException, a mismatched tag index
     * throws TdomContentException naming the element found, and a match advances the iterator and
     * returns that element.
     */
    static Element_classDeclarator semiparse(
            LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
        if (!it.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        Element tc = it.lookahead(0);
        if (tc.getTagIndex() == TAG_INDEX)
        {
            return (Element_classDeclarator) it.next();
        }
        throw new TdomContentException(null, tc.getName());
    }


    /**
     * Double dispatch: calls the Visitor overload for this type, so the visitor chooses what
     * happens to a class declarator.
     */
    public void host(Visitor v)
    {
        v.visit(this);
    }


    /**
     * Same double dispatch for matchers, through action.
     */
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /**
     * Performs no checks and returns this element.
     */
    public final Element_classDeclarator checkRequiredAttrs()
    {
        return this;
    }


    /**
     * Each call creates a new descriptor pairing the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,
                Element_classDeclarator.class);
    }

}
