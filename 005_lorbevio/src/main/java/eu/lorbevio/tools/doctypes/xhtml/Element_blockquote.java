/*
 * Models one XHTML blockquote element in a typed tree: eighteen attribute slots plus an array of
 * block-content children. Instances are built in four ways: from a W3C DOM element through a
 * ContentMapping, from a SAX event stream by parse, from a binary stream by decode, or by
 * semiparsing Element objects that already exist; they can also be built directly from typed
 * children. Each attribute slot starts as its class's shared unspecified sentinel and is replaced
 * only by parsed values or by the get accessors. Constructors load attributes through the
 * overridable initAttrs hook, which the anonymous subclasses in parse and decode override to apply
 * attributes captured before construction. encode writes the attributes in a fixed order and
 * decode reads the same eighteen back before the children.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Element type whose children are all Element_block_content instances in any number, and whose
 * attributes are the seventeen shared ones listed in the implements clause plus its own cite
 * attribute.
 */
@User
public class Element_blockquote extends Element_blocktext
    implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner,
      Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner,
      Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner,
      Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner,
      Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner,
      Attr_onkeyup.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared against Element.getTagIndex() in the semiparsing lookahead and semiparse, so a 27
     * on any element is taken to mean this class and triggers the cast there.
     */
    public static final int TAG_INDEX = 27;

    /**
     * The URI of a source for the quoted text.
     */
    @User
    public static class Attr_cite extends CDataAttribute implements
        Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        /**
         * Empty namespace URI and empty prefix with local name "cite", so the attribute is matched
         * unqualified on DOM and SAX input.
         */
        @User
        public static final NamespaceName namespaceName;
        static
        {
            namespaceName = new NamespaceName("", "", "cite");
        }

        /**
         * With isOptional true and isFixed false, this null default means an absent cite stays
         * absent rather than receiving a value.
         */
        static final String defaultValue = null;

        public final boolean isOptional()
        {
            return true;
        }

        public final boolean isFixed()
        {
            return false;
        }

        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Single shared instance standing for an absent cite attribute; owners test for it by
         * identity (==), not by equals.
         */
        public static final Attr_cite unspecified = new Attr_cite();

        /**
         * Runs after the field above because static initializers run in textual order; the
         * sentinel must exist before it is marked unspecified.
         */
        static
        {
            unspecified.makeUnspecified();
        }

        /**
         * Package-private no-value constructor, used by getAttr_cite to replace the sentinel with
         * a fresh, modifiable attribute.
         */
        Attr_cite()
        {}

        Attr_cite(@Opt String value)
        {
            super(TypedAttribute.safeValues, value);
        }

        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }

        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        /**
         * Passes the safeValues token on, so this public setter uses the same two-argument
         * CDataAttribute path as the value constructor.
         */
        public void setValue(String newValue)
        {
            setValue(newValue, TypedAttribute.safeValues);
        }

        /**
         * Empty because the attribute is optional, so a missing value is never an error here.
         */
        public void checkRequired()
        {}

        /**
         * Returns the shared sentinel rather than a new object when the element has no cite,
         * keeping identity checks like getAttr_cite's valid.
         */
        @User
        public static Attr_cite from(org.w3c.dom.Element from)
        {
            @Opt
            String value = find(from, namespaceName);
            return (value != null) ? new Attr_cite(value) : unspecified;
        }

        /**
         * Same rule as the DOM variant, for SAX attribute lists: a null lookup result yields the
         * sentinel.
         */
        @User
        public static Attr_cite from(Attributes from)
        {
            @Opt
            String value = find(from, namespaceName);
            return (value != null) ? new Attr_cite(value) : unspecified;
        }

        /**
         * Describes this attribute by name and class for TypedDTD; the element's own
         * getInterfaceInfo collects it.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_cite.class);
        }
    }

    /**
     * Starts as the shared sentinel; parsing or a get accessor replaces it, while the read
     * accessor returns it unchanged.
     */
    private Attr_id attr_id = Attr_id.unspecified;

    /**
     * Lazy creation: the first call swaps the sentinel for a new Attr_id, so callers may modify
     * the result without touching the shared sentinel; later calls return that same object.
     */
    @User
    public final Attr_id getAttr_id()
    {
        if (attr_id == Attr_id.unspecified)
            attr_id = new Attr_id();
        return attr_id;
    }

    /**
     * Returns the sentinel itself when no id was set, so callers can test for absence without the
     * side effect of getAttr_id.
     */
    @User
    public final Attr_id readAttr_id()
    {
        return attr_id;
    }

    private Attr_class attr_class = Attr_class.unspecified;

    @User
    public final Attr_class getAttr_class()
    {
        if (attr_class == Attr_class.unspecified)
            attr_class = new Attr_class();
        return attr_class;
    }

    @User
    public final Attr_class readAttr_class()
    {
        return attr_class;
    }

    private Attr_style attr_style = Attr_style.unspecified;

    @User
    public final Attr_style getAttr_style()
    {
        if (attr_style == Attr_style.unspecified)
            attr_style = new Attr_style();
        return attr_style;
    }

    @User
    public final Attr_style readAttr_style()
    {
        return attr_style;
    }

    private Attr_title attr_title = Attr_title.unspecified;

    @User
    public final Attr_title getAttr_title()
    {
        if (attr_title == Attr_title.unspecified)
            attr_title = new Attr_title();
        return attr_title;
    }

    @User
    public final Attr_title readAttr_title()
    {
        return attr_title;
    }

    private Attr_lang attr_lang = Attr_lang.unspecified;

    @User
    public final Attr_lang getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified)
            attr_lang = new Attr_lang();
        return attr_lang;
    }

    @User
    public final Attr_lang readAttr_lang()
    {
        return attr_lang;
    }

    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

    @User
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified)
            attr_xml_lang = new Attr_xml_lang();
        return attr_xml_lang;
    }

    @User
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return attr_xml_lang;
    }

    private Attr_dir attr_dir = Attr_dir.unspecified;

    @User
    public final Attr_dir getAttr_dir()
    {
        if (attr_dir == Attr_dir.unspecified)
            attr_dir = new Attr_dir();
        return attr_dir;
    }

    @User
    public final Attr_dir readAttr_dir()
    {
        return attr_dir;
    }

    private Attr_onclick attr_onclick = Attr_onclick.unspecified;

    @User
    public final Attr_onclick getAttr_onclick()
    {
        if (attr_onclick == Attr_onclick.unspecified)
            attr_onclick = new Attr_onclick();
        return attr_onclick;
    }

    @User
    public final Attr_onclick readAttr_onclick()
    {
        return attr_onclick;
    }

    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;

    @User
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (attr_ondblclick == Attr_ondblclick.unspecified)
            attr_ondblclick = new Attr_ondblclick();
        return attr_ondblclick;
    }

    @User
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return attr_ondblclick;
    }

    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;

    @User
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (attr_onmousedown == Attr_onmousedown.unspecified)
            attr_onmousedown = new Attr_onmousedown();
        return attr_onmousedown;
    }

    @User
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return attr_onmousedown;
    }

    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;

    @User
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (attr_onmouseup == Attr_onmouseup.unspecified)
            attr_onmouseup = new Attr_onmouseup();
        return attr_onmouseup;
    }

    @User
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return attr_onmouseup;
    }

    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;

    @User
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (attr_onmouseover == Attr_onmouseover.unspecified)
            attr_onmouseover = new Attr_onmouseover();
        return attr_onmouseover;
    }

    @User
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return attr_onmouseover;
    }

    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;

    @User
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (attr_onmousemove == Attr_onmousemove.unspecified)
            attr_onmousemove = new Attr_onmousemove();
        return attr_onmousemove;
    }

    @User
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return attr_onmousemove;
    }

    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;

    @User
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (attr_onmouseout == Attr_onmouseout.unspecified)
            attr_onmouseout = new Attr_onmouseout();
        return attr_onmouseout;
    }

    @User
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return attr_onmouseout;
    }

    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;

    @User
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (attr_onkeypress == Attr_onkeypress.unspecified)
            attr_onkeypress = new Attr_onkeypress();
        return attr_onkeypress;
    }

    @User
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return attr_onkeypress;
    }

    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;

    @User
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (attr_onkeydown == Attr_onkeydown.unspecified)
            attr_onkeydown = new Attr_onkeydown();
        return attr_onkeydown;
    }

    @User
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return attr_onkeydown;
    }

    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

    @User
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (attr_onkeyup == Attr_onkeyup.unspecified)
            attr_onkeyup = new Attr_onkeyup();
        return attr_onkeyup;
    }

    @User
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return attr_onkeyup;
    }

    /**
     * Slot for this element's own attribute, following the same sentinel rule as the inherited
     * ones above.
     */
    private Attr_cite attr_cite = Attr_cite.unspecified;

    /**
     * Same lazy pattern as getAttr_id: an unspecified cite is replaced by a new empty Attr_cite on
     * first access.
     */
    @User
    public final Attr_cite getAttr_cite()
    {
        if (attr_cite == Attr_cite.unspecified)
            attr_cite = new Attr_cite();
        return attr_cite;
    }

    @User
    public final Attr_cite readAttr_cite()
    {
        return attr_cite;
    }

    /**
     * Builds a new array on each call, holding the attribute objects themselves; the order matches
     * encode and initAttrs(Attributes).
     */
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[]
        {attr_id, 
            attr_class, 
            attr_style, 
            attr_title, 
            attr_lang, 
            attr_xml_lang, 
            attr_dir, 
            attr_onclick, 
            attr_ondblclick, 
            attr_onmousedown, 
            attr_onmouseup, 
            attr_onmouseover, 
            attr_onmousemove, 
            attr_onmouseout, 
            attr_onkeypress, 
            attr_onkeydown, 
            attr_onkeyup, 
            attr_cite};
    }

    /**
     * Returns the stored array itself, not a copy, unlike the setters, which clone what they
     * receive.
     */
    @User
    public Element_block_content[] getElems_1_block_content()
    {
        return elems_1_block_content;
    }

    /**
     * An index outside 0 to countElems_1_block_content() minus one throws
     * ArrayIndexOutOfBoundsException from the array access.
     */
    @User
    public Element_block_content getElem_1_block_content(int index)
    {
        return elems_1_block_content[index];
    }

    public int countElems_1_block_content()
    {
        return elems_1_block_content.length;
    }

    /**
     * Visits children in array order; for three children the visitor sees index 0, 1, then 2.
     */
    @User
    public void visitElems_1_block_content(Visitor visitor)
    {
        for (int i = 0; i < elems_1_block_content.length; i++)
            visitor.visit(elems_1_block_content[i]);
    }

    /**
     * Assigned by every constructor, through set, parseStar or the decoded array.
     */
    Element_block_content[] elems_1_block_content;

    /**
     * Fetching the old value first also checks the index, so a bad index throws before anything is
     * written.
     */
    @User
    public Element_block_content setElem_1_block_content(int index,
        Element_block_content newElem)
    {
        Element_block_content oldValue = getElem_1_block_content(index);
        // The new child passes through checkStrict, labelled with the parameter name, before it is
        // stored.
        elems_1_block_content[index] = checkStrict("newElem_1_block_content",
            newElem);
        return oldValue;
    }

    /**
     * Clones the argument so later writes to the caller's array do not change this element;
     * returns the previous array.
     */
    @User
    public Element_block_content[] setElems_1_block_content(
        Element_block_content... newContent)
    {
        Element_block_content[] oldContent = elems_1_block_content;
        elems_1_block_content = checkStar("newElems_1_block_content",
            newContent.clone());
        return oldContent;
    }

    /**
     * Construct an instance from a W3C-DOM tree.
     * 
     * @throws TdomAttributeException
     * @throws TdomContentException
     *         if the element tree has incorrect content
     */
    private Element_blockquote(org.w3c.dom.Element from, Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
    {
        // The element name comes from the DOM node itself rather than from the static name field.
        super(from);
        // The content mapping is built before the attributes are read and is then used to parse
        // the children.
        ContentMapping contentMapping = DTD.dtd.parseContent(from);
        attr_id = Attr_id.from(from);
        attr_class = Attr_class.from(from);
        attr_style = Attr_style.from(from);
        attr_title = Attr_title.from(from);
        attr_lang = Attr_lang.from(from);
        attr_xml_lang = Attr_xml_lang.from(from);
        attr_dir = Attr_dir.from(from);
        attr_onclick = Attr_onclick.from(from);
        attr_ondblclick = Attr_ondblclick.from(from);
        attr_onmousedown = Attr_onmousedown.from(from);
        attr_onmouseup = Attr_onmouseup.from(from);
        attr_onmouseover = Attr_onmouseover.from(from);
        attr_onmousemove = Attr_onmousemove.from(from);
        attr_onmouseout = Attr_onmouseout.from(from);
        attr_onkeypress = Attr_onkeypress.from(from);
        attr_onkeydown = Attr_onkeydown.from(from);
        attr_onkeyup = Attr_onkeyup.from(from);
        attr_cite = Attr_cite.from(from);
        // Children are parsed as zero or more block-content elements through that type's parse
        // closure, with the same extension and listener.
        elems_1_block_content = TypedElement.parseStar(
            Element_block_content.getParseClosure(), contentMapping, extension,
            listener, Element_block_content.class);
    }

    /**
     * Package-private route that first extracts the DOM element held by the mapping, then defers
     * to the DOM constructor.
     */
    Element_blockquote(ContentMapping contentMapping,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException,
        TdomAttributeSyntaxException
    {
        this(extractElement(contentMapping), extension, listener);
    }

    /**
     * Static factory used by the parse closure's ContentMapping overload.
     */
    static Element_blockquote parse(ContentMapping contentMapping,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
    {
        return new Element_blockquote(contentMapping, extension, listener);
    }

    /**
     * initAttrs is empty here but overridden by the anonymous subclasses in parse and decode; a
     * syntax error it raises gets this element as context before it is rethrown.
     */
    public Element_blockquote(Element_block_content... elems_1_block_content)
        throws TdomAttributeSyntaxException
    {
        super(name);
        try
        {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException a)
        {
            a.setContext(this);
            throw a;
        }
        // Runs after initAttrs, so defaults set here can see attributes already loaded.
        initAttrsSafe();
        set(elems_1_block_content);
    }

    /**
     * The SafeValues overload skips initAttrs entirely, so it declares no
     * TdomAttributeSyntaxException.
     */
    public Element_blockquote(TypedAttribute.SafeValues safe,
        Element_block_content... elems_1_block_content)
    {
        super(name);
        initAttrsSafe();
        set(elems_1_block_content);
    }

    /**
     * Shared empty array handed to set by the two no-content constructors; set clones it before
     * storing.
     */
    private static final Element_block_content[] ZERO_CONSTRUCTOR_ARG = new Element_block_content[0];

    public Element_blockquote() throws TdomAttributeSyntaxException
    {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    public Element_blockquote(TypedAttribute.SafeValues safe)
    {
        this(safe, ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Variable-argument constructor. Semiparses the given elements as content; attributes are left unspecified.
     */
    @SafeVarargs
    private Element_blockquote(@SuppressWarnings("unused")
    TypedAttribute.__PreAtts pre, Element... content)
        throws TdomContentException
    {
        super(name);
        // Wraps the loose elements so block-content children can be taken from the front while the
        // rest stays available for the leftover check.
        LookaheadIterator<Element> rest = new LookaheadIterator<Element>(
            content);
        // Consumes as many leading elements as qualify as block content.
        Element_block_content[] temp_elems_1_block_content = Element_block_content.semiparseStar(rest);
        set(temp_elems_1_block_content);
        // Anything left over is not allowed here: with three elements of which only the first two
        // qualify, the third's name goes into the exception.
        if (rest.hasNext())
            throw new TdomContentException(null, rest.next().getName());
    }

    /**
     * Order matters: the private constructor stores the content, then explicit attributes are
     * applied, then the initAttrs hook, then initAttrsSafe; a null atts leaves every slot
     * unspecified.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_blockquote(@Opt
    Attributes atts, Element... content)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, content);
        if (atts != null)
        {
            initAttrs(atts);
        }
        try
        {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException a)
        {
            a.setContext(this);
            throw a;
        }
        initAttrsSafe();
    }

    /**
     * Only the content is semiparsed; every attribute stays unspecified and initAttrs is never
     * called.
     */
    @SafeVarargs
    public Element_blockquote(Element... content)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, content);
    }

    /**
     * Clones before the checkStar call, so the caller's array is never stored.
     */
    public void set(Element_block_content... content)
    {
        elems_1_block_content = checkStar("elems_1_block_content", content.clone());
    }

    /**
     * Feed the binary encoding of this object to the specified <code>EncodingOutputStream</code>.
     */
    public final void encode(EncodingOutputStream stream, Extension encoder)
        throws IOException
    {
        // The attribute order here must match the order in which decode's AttributeDecoder reads
        // them back.
        TypedElement.AttributeEncoder coder = new TypedElement.AttributeEncoder(
            stream);
        coder.encode(attr_id, encoder);
        coder.encode(attr_class, encoder);
        coder.encode(attr_style, encoder);
        coder.encode(attr_title, encoder);
        coder.encode(attr_lang, encoder);
        coder.encode(attr_xml_lang, encoder);
        coder.encode(attr_dir, encoder);
        coder.encode(attr_onclick, encoder);
        coder.encode(attr_ondblclick, encoder);
        coder.encode(attr_onmousedown, encoder);
        coder.encode(attr_onmouseup, encoder);
        coder.encode(attr_onmouseover, encoder);
        coder.encode(attr_onmousemove, encoder);
        coder.encode(attr_onmouseout, encoder);
        coder.encode(attr_onkeypress, encoder);
        coder.encode(attr_onkeydown, encoder);
        coder.encode(attr_onkeyup, encoder);
        coder.encode(attr_cite, encoder);
        // Children are written only after all eighteen attributes, which is the order decode
        // relies on.
        TypedElement.encodeStar(true, elems_1_block_content, stream, encoder);
    }

    /**
     * Recreates an instance from a <code>DecodingInputStream</code>.
     */
    static Element_blockquote decode(DecodingInputStream stream,
        Extension decoder) throws TdomAttributeException, IOException,
        TdomContentException
    {
        // Reads exactly 18 attributes, one per encode call above, before the children are decoded.
        final Attributes atts = new TypedElement.AttributeDecoder(stream)
            .decode(18);
        // The anonymous subclass overrides initAttrs so the constructor applies the decoded
        // attributes; atts is final for that capture.
        return new Element_blockquote(TypedElement.decodeStar(
            Element_block_content.getDecodeClosure(), stream, decoder,
            Element_block_content.class))
        {
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                initAttrs(atts);
            }
        };
    }

    /**
     * Adds only the children, in array order; attributes do not appear in the snapshot.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        for (Element_block_content child : elems_1_block_content)
        {
            result.add(child);
        }
    }

    /*
     * Constructor and static method implementations for integration with Matchers and Visitors
     */

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Double dispatch: the visitor's overload for Element_blockquote is chosen from the static
     * type of this.
     */
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    /**
     * Same double dispatch for matchers, calling the BaseMatcher action for this element type.
     */
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /*
     * Overridables for concrete subclasses
     */
    protected void initAttrs() throws TdomAttributeSyntaxException
    {}

    /**
     * Empty hook run after initAttrs in the attribute-loading constructors; overriding classes can
     * set defaults here.
     */
    protected void initAttrsSafe()
    {}

    /**
     * Performs no check and returns this so calls can be chained.
     */
    public final Element_blockquote checkRequiredAttrs()
    {
        return this;
    }

    public static final String TAG_NAME = "blockquote";

    static final String namespaceURI = "http://www.w3.org/1999/xhtml";

    static final String prefix = "";

    static final String localName = "blockquote";

    /**
     * Used to create elements and to match start and end tags when parsing from SAX.
     */
    static final
    public NamespaceName name = new NamespaceName(namespaceURI, prefix,
        localName);

    /**
     * Lists only cite, the attribute declared in this class, not the inherited ones.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        TypedDTD.AttributeInfo[] attributes = new TypedDTD.AttributeInfo[]
        {Attr_cite.getInterfaceInfo(),};
        return new TypedDTD.ElementInfo(name, Element_blockquote.class,
            attributes);
    }

    /**
     * Goes through getAttr_id, so asking for the id of an element without one replaces the
     * sentinel with a new empty attribute.
     */
    @User
    public String getId()
    {
        return getAttr_id().getValue();
    }

    @User
    public IdAttribute getIdAttribute()
    {
        return getAttr_id();
    }

    /**
     * Created on first use by getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor< ? extends Element_blockquote, Element, Extension, TdomAttributeException> parseClosure;

    static TypedContent.ParsingConstructor< ? extends Element_blockquote, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_blockquote, Element, Extension, TdomAttributeException>()
            {
                // DOM route: delegates to the ContentMapping factory above.
                public Element_blockquote newInstance(ContentMapping mapping,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException, TdomContentException
                {
                    return parse(mapping, extension, listener);
                }

                // SAX route: delegates to the stream-based parse below.
                public Element_blockquote newInstance(SAXEventStream input,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException, TdomContentException,
                    TdomXmlException
                {
                    return parse(input, extension, listener);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor< ? extends Element_blockquote, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.DecodingConstructor< ? extends Element_blockquote, Extension, TdomAttributeException> getDecodeClosure()
    {
        // Same lazy creation as the parse closure; the closure only forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_blockquote, Extension, TdomAttributeException>()
            {
                public Element_blockquote newInstance(DecodingInputStream input,
                    Extension decoder) throws TdomAttributeException,
                    IOException, TdomContentException
                {
                    return decode(input, decoder);
                }
            };
        return decodeClosure;
    }

    /**
     * Overwrites all eighteen slots; an attribute missing from the list resets its slot to the
     * sentinel, because each from returns it on a null lookup.
     */
    protected void initAttrs(Attributes important)
        throws TdomAttributeSyntaxException
    {
        attr_id = Attr_id.from(important);
        attr_class = Attr_class.from(important);
        attr_style = Attr_style.from(important);
        attr_title = Attr_title.from(important);
        attr_lang = Attr_lang.from(important);
        attr_xml_lang = Attr_xml_lang.from(important);
        attr_dir = Attr_dir.from(important);
        attr_onclick = Attr_onclick.from(important);
        attr_ondblclick = Attr_ondblclick.from(important);
        attr_onmousedown = Attr_onmousedown.from(important);
        attr_onmouseup = Attr_onmouseup.from(important);
        attr_onmouseover = Attr_onmouseover.from(important);
        attr_onmousemove = Attr_onmousemove.from(important);
        attr_onmouseout = Attr_onmouseout.from(important);
        attr_onkeypress = Attr_onkeypress.from(important);
        attr_onkeydown = Attr_onkeydown.from(important);
        attr_onkeyup = Attr_onkeyup.from(important);
        attr_cite = Attr_cite.from(important);
    }

    /**
     * Zero or more: stops at the first start tag that is not a blockquote, and returns a
     * zero-length array when none comes first.
     */
    static Element_blockquote[] parseStar(final SAXEventStream input,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        List<Element_blockquote> temp = new ArrayList<Element_blockquote>();
        while (lookahead(input, extension, false))
        {
            temp.add(parse(input, extension, listener));
        }
        return temp.toArray(new Element_blockquote[temp.size()]);
    }

    /**
     * One or more: the first parse runs without a lookahead, so a missing first blockquote fails
     * inside parse rather than yielding an empty array.
     */
    static Element_blockquote[] parsePlus(SAXEventStream input,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        List<Element_blockquote> temp = new ArrayList<Element_blockquote>();
        while (true)
        {
            temp.add(parse(input, extension, listener));
            if (!lookahead(input, extension, false))
                break;
        }
        return temp.toArray(new Element_blockquote[temp.size()]);
    }

    /**
     * Returns null, not an empty element, when the next start tag is not a blockquote.
     */
    static Element_blockquote parseOptional(SAXEventStream input,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        if (lookahead(input, extension, false))
        {
            return parse(input, extension, listener);
        }
        else
            return null;
    }

    /**
     * Only peeks at the next start tag's name and consumes nothing; the boolean is ignored.
     */
    static boolean lookahead(SAXEventStream input, Extension extension,
        @SuppressWarnings("unused")
        boolean dummy)
    {
        if (input.lookaheadStartElement(name))
            return true;
        else
            return false;
    }

    /**
     * The begin location is taken before the start tag is consumed and the end location before the
     * end tag, so both bracket the element's content.
     */
    public static Element_blockquote parse(final SAXEventStream input,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        final Location begin = input.getLocation();
        final Attributes atts = matchStartElement(input, name);
        // Ethereal items between the start tag and the first child are attached to this element as
        // preceding.
        List precedingEthereals = extractEthereals(input);
        final Element_block_content[] content = Element_block_content.parseStar(
            input, extension, listener);
        final Location end = input.getLocation();
        matchEndElement(input, name);
        // The anonymous subclass makes the constructor's initAttrs call apply the captured
        // attributes together with the begin and end locations.
        Element_blockquote result = new Element_blockquote(content)
        {
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                initAttrs(begin, end, atts);
            }
        };
        if (!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereal items after the end tag are attached as trailing, so they are not read as part
        // of the next sibling.
        List trailingEthereals = extractEthereals(input);
        if (!trailingEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(
                trailingEthereals);
        // The listener is told of this element only after its content is parsed and its ethereals
        // are attached; a null listener is skipped.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /**
     * Semiparsing counterpart of parseStar: takes consecutive blockquote elements from the front
     * of the iterator.
     */
    static Element_blockquote[] semiparseStar(LookaheadIterator< ? extends Element> input)
        throws TdomContentException
    {
        List<Element_blockquote> temp = new ArrayList<Element_blockquote>();
        while (lookahead(input, false))
        {
            temp.add(semiparse(input));
        }
        return temp.toArray(new Element_blockquote[temp.size()]);
    }

    /**
     * Takes one element unconditionally, so an empty or non-matching start throws from semiparse.
     */
    static Element_blockquote[] semiparsePlus(LookaheadIterator< ? extends Element> input)
        throws TdomContentException
    {
        List<Element_blockquote> temp = new ArrayList<Element_blockquote>();
        while (true)
        {
            temp.add(semiparse(input));
            if (!lookahead(input, false))
                break;
        }
        return temp.toArray(new Element_blockquote[temp.size()]);
    }

    @Opt
    static Element_blockquote semiparseOptional(LookaheadIterator< ? extends Element> input)
        throws TdomContentException
    {
        // Returns null without consuming anything when the next element is not a blockquote.
        if (lookahead(input, false))
        {
            return semiparse(input);
        }
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator< ? extends Element> input,
        @SuppressWarnings("unused")
        boolean dummy)
    {
        // An empty iterator gives false rather than an exception, because hasNext is checked
        // before lookahead(0).
        if (input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    /**
     * An exhausted iterator throws TdomContentEndException; a different element throws
     * TdomContentException with its name and is left in place.
     */
    static Element_blockquote semiparse(LookaheadIterator< ? extends Element> input)
        throws TdomContentException
    {
        if (!input.hasNext())
            throw new TdomContentEndException(null);
        Element next = input.lookahead(0);
        // The cast relies on TAG_INDEX identifying this class; only then is the element consumed.
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_blockquote)input.next();
        else
            throw new TdomContentException(null, next.getName());
    }
}
