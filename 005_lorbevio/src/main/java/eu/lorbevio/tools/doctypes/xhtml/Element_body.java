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
 * XHTML element <code>body</code>: a sequence of
 * {@link Element_block_content} elements, with the attributes
 * <code>id</code>, <code>class</code>, <code>style</code>,
 * <code>title</code>, <code>lang</code>, <code>xml:lang</code>,
 * <code>dir</code>, the mouse and key event attributes, and
 * <code>onload</code> and <code>onunload</code>.
 */
@User
public class Element_body extends Element implements
    Attr_id.Owner,
    Attr_class.Owner,
    Attr_style.Owner,
    Attr_title.Owner,
    Attr_lang.Owner,
    Attr_xml_lang.Owner,
    Attr_dir.Owner,
    Attr_onclick.Owner,
    Attr_ondblclick.Owner,
    Attr_onmousedown.Owner,
    Attr_onmouseup.Owner,
    Attr_onmouseover.Owner,
    Attr_onmousemove.Owner,
    Attr_onmouseout.Owner,
    Attr_onkeypress.Owner,
    Attr_onkeydown.Owner,
    Attr_onkeyup.Owner,
    Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared by the iterator-based lookahead and semiparse to pick body elements out of a mixed
     * Element sequence.
     */
    public static final int TAG_INDEX = 9;

    /**
     * Interface of an attribute: 'onload' (CDATA, implied).
     */
    @User
    public static class Attr_onload
        extends CDataAttribute
        implements
            Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        /**
         * The [{@link NamespaceName expanded name}] of the attribute.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "onload");
        /**
         * The default: none.
         */
        static final String defaultValue = null;

        /**
         * Unspecified attribute (object oriented default)
         */
        public static final Attr_onload unspecified;
        static {
            // One instance serves as "absent" for every element. The accessors compare against it
            // by identity, so it must never be replaced or given a value.
            unspecified = new Attr_onload();
            unspecified.makeUnspecified();
        }

        /**
         * Double dispatch on the attribute type, so visitors can tell onload from the other
         * attributes.
         */
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        public void identify(Matcher matcher) {
            matcher.action(this);

        }

        /**
         * Constructor for unspecified attribute.
         */
        Attr_onload() {
            // empty content: nothing to do
        }

        Attr_onload(@Opt
        String value) {
            super(safeValues, value);
        }

        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String newValue) {
            // Goes through the two-argument overload with safeValues, just like the value
            // constructor.
            this.setValue(newValue, safeValues);
        }

        /**
         * This attribute is optional; there is no check required (empty
         * method).
         */
        public void checkRequired() {
            // empty
        }

        /**
         * Factory method.
         */
        @User
        public static Attr_onload from(org.w3c.dom.Element elem) {
            // find yields null when the attribute is absent; that null selects the sentinel below.
            @Opt
            String value = find(elem, namespaceName);
            // Absent attributes yield the shared sentinel, not a new object. Code holding the
            // result must not set a value on it; getAttr_onload is the way to get a settable
            // instance.
            return (value != null) ? new Attr_onload(value) : unspecified;
        }

        /**
         * Factory method.
         */
        @User
        public static Attr_onload from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_onload(value) : unspecified;
        }

        /**
         * Attributes of this class may always be omitted, so checkRequired has nothing to do.
         */
        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        /**
         * Always null: an implied attribute with no default.
         */
        public final String getDefaultValue() {
            return defaultValue;
        }

        /**
         * A new info object is created on each call.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName,
                Attr_onload.class);
        }

    }

    /**
     * Interface of an attribute: 'onunload' (CDATA, implied).
     */
    @User
    public static class Attr_onunload
        extends CDataAttribute
        implements
            Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        /**
         * The [{@link NamespaceName expanded name}] of the attribute.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName(
            "", "", "onunload");
        /**
         * The default: none.
         */
        static final String defaultValue = null;

        /**
         * Unspecified attribute (object oriented default)
         */
        public static final Attr_onunload unspecified;
        static {
            unspecified = new Attr_onunload();
            unspecified.makeUnspecified();
        }

        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        public void identify(Matcher matcher) {
            matcher.action(this);

        }

        /**
         * Constructor for unspecified attribute.
         */
        Attr_onunload() {
            // empty content: nothing to do
        }

        Attr_onunload(@Opt
        String value) {
            super(safeValues, value);
        }

        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        public void setValue(String newValue) {
            this.setValue(newValue, safeValues);
        }

        /**
         * This attribute is optional; there is no check required (empty
         * method).
         */
        public void checkRequired() {
            // empty
        }

        /**
         * Factory method.
         */
        @User
        public static Attr_onunload from(org.w3c.dom.Element elem) {
            @Opt
            String value = find(elem, namespaceName);
            return (value != null) ? new Attr_onunload(value) : unspecified;
        }

        /**
         * Factory method.
         */
        @User
        public static Attr_onunload from(Attributes atts) {
            @Opt
            String value = find(atts, namespaceName);
            return (value != null) ? new Attr_onunload(value) : unspecified;
        }

        public final boolean isOptional() {
            return true;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName,
                Attr_onunload.class);
        }

    }

    /**
     * Every attribute field starts as its shared unspecified sentinel, never as null.
     */
    private Attr_id attr_id = Attr_id.unspecified;

    private Attr_class attr_class = Attr_class.unspecified;

    private Attr_style attr_style = Attr_style.unspecified;

    private Attr_title attr_title = Attr_title.unspecified;

    private Attr_lang attr_lang = Attr_lang.unspecified;

    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

    private Attr_dir attr_dir = Attr_dir.unspecified;

    private Attr_onclick attr_onclick = Attr_onclick.unspecified;

    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;

    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;

    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;

    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;

    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;

    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;

    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;

    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;

    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

    /**
     * Interface of an attribute: 'onload' (CDATA).
     */
    private Attr_onload attr_onload = Attr_onload.unspecified;

    /**
     * Interface of an attribute: 'onunload' (CDATA).
     */
    private Attr_onunload attr_onunload = Attr_onunload.unspecified;

    /**
     * The contents of this element: all {@link Element_block_content blocks}.
     */
    Element_block_content[] elems_1_block_content;

    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Interface for owners of the attribute 'id'.
     */
    @User
    public final Attr_id getAttr_id() {
        // Compared by identity with the shared sentinel. The sentinel is swapped for a private
        // instance before it is handed out, so a later setValue cannot leak into every element
        // that lacks this attribute.
        if (this.attr_id == Attr_id.unspecified) {
            this.attr_id = new Attr_id();
        }
        return this.attr_id;
    }

    /**
     * Interface for owners of the attribute 'id'.
     */
    @User
    public final Attr_id readAttr_id() {
        // May return the shared unspecified sentinel. Callers must treat the result as read-only;
        // getAttr_id is the accessor to use for changes.
        return this.attr_id;
    }

    /**
     * Interface for owners of the attribute 'class'.
     */
    @User
    public final Attr_class getAttr_class() {
        if (this.attr_class == Attr_class.unspecified) {
            this.attr_class = new Attr_class();
        }
        return this.attr_class;
    }

    /**
     * Interface for owners of the attribute 'class'.
     */
    @User
    public final Attr_class readAttr_class() {
        return this.attr_class;
    }

    /**
     * Interface for owners of the attribute 'style'.
     */
    @User
    public final Attr_style getAttr_style() {
        if (this.attr_style == Attr_style.unspecified) {
            this.attr_style = new Attr_style();
        }
        return this.attr_style;
    }

    /**
     * Interface for owners of the attribute 'style'.
     */
    @User
    public final Attr_style readAttr_style() {
        return this.attr_style;
    }

    /**
     * Interface for owners of the attribute 'title'.
     */
    @User
    public final Attr_title getAttr_title() {
        if (this.attr_title == Attr_title.unspecified) {
            this.attr_title = new Attr_title();
        }
        return this.attr_title;
    }

    /**
     * Interface for owners of the attribute 'title'.
     */
    @User
    public final Attr_title readAttr_title() {
        return this.attr_title;
    }

    /**
     * Interface for owners of the attribute 'lang'.
     */
    @User
    public final Attr_lang getAttr_lang() {
        if (this.attr_lang == Attr_lang.unspecified) {
            this.attr_lang = new Attr_lang();
        }
        return this.attr_lang;
    }

    /**
     * Interface for owners of the attribute 'lang'.
     */
    @User
    public final Attr_lang readAttr_lang() {
        return this.attr_lang;
    }

    /**
     * Interface for owners of the attribute 'xml:lang'.
     */
    @User
    public final Attr_xml_lang getAttr_xml_lang() {
        if (this.attr_xml_lang == Attr_xml_lang.unspecified) {
            this.attr_xml_lang = new Attr_xml_lang();
        }
        return this.attr_xml_lang;
    }

    /**
     * Interface for owners of the attribute 'xml:lang'.
     */
    @User
    public final Attr_xml_lang readAttr_xml_lang() {
        return this.attr_xml_lang;
    }

    /**
     * Interface for owners of the attribute 'dir'.
     */
    @User
    public final Attr_dir getAttr_dir() {
        if (this.attr_dir == Attr_dir.unspecified) {
            this.attr_dir = new Attr_dir();
        }
        return this.attr_dir;
    }

    /**
     * Interface for owners of the attribute 'dir'.
     */
    @User
    public final Attr_dir readAttr_dir() {
        return this.attr_dir;
    }

    /**
     * Interface for owners of the attribute 'onclick'.
     */
    @User
    public final Attr_onclick getAttr_onclick() {
        if (this.attr_onclick == Attr_onclick.unspecified) {
            this.attr_onclick = new Attr_onclick();
        }
        return this.attr_onclick;
    }

    /**
     * Interface for owners of the attribute 'onclick'.
     */
    @User
    public final Attr_onclick readAttr_onclick() {
        return this.attr_onclick;
    }

    /**
     * Interface for owners of the attribute 'ondblclick'.
     */
    @User
    public final Attr_ondblclick getAttr_ondblclick() {
        if (this.attr_ondblclick == Attr_ondblclick.unspecified) {
            this.attr_ondblclick = new Attr_ondblclick();
        }
        return this.attr_ondblclick;
    }

    /**
     * Interface for owners of the attribute 'ondblclick'.
     */
    @User
    public final Attr_ondblclick readAttr_ondblclick() {
        return this.attr_ondblclick;
    }

    /**
     * Interface for owners of the attribute 'onmousedown'.
     */
    @User
    public final Attr_onmousedown getAttr_onmousedown() {
        if (this.attr_onmousedown == Attr_onmousedown.unspecified) {
            this.attr_onmousedown = new Attr_onmousedown();
        }
        return this.attr_onmousedown;
    }

    /**
     * Interface for owners of the attribute 'onmousedown'.
     */
    @User
    public final Attr_onmousedown readAttr_onmousedown() {
        return this.attr_onmousedown;
    }

    /**
     * Interface for owners of the attribute 'onmouseup'.
     */
    @User
    public final Attr_onmouseup getAttr_onmouseup() {
        if (this.attr_onmouseup == Attr_onmouseup.unspecified) {
            this.attr_onmouseup = new Attr_onmouseup();
        }
        return this.attr_onmouseup;
    }

    /**
     * Interface for owners of the attribute 'onmouseup'.
     */
    @User
    public final Attr_onmouseup readAttr_onmouseup() {
        return this.attr_onmouseup;
    }

    /**
     * Interface for owners of the attribute 'onmouseover'.
     */
    @User
    public final Attr_onmouseover getAttr_onmouseover() {
        if (this.attr_onmouseover == Attr_onmouseover.unspecified) {
            this.attr_onmouseover = new Attr_onmouseover();
        }
        return this.attr_onmouseover;
    }

    /**
     * Interface for owners of the attribute 'onmouseover'.
     */
    @User
    public final Attr_onmouseover readAttr_onmouseover() {
        return this.attr_onmouseover;
    }

    /**
     * Interface for owners of the attribute 'onmousemove'.
     */
    @User
    public final Attr_onmousemove getAttr_onmousemove() {
        if (this.attr_onmousemove == Attr_onmousemove.unspecified) {
            this.attr_onmousemove = new Attr_onmousemove();
        }
        return this.attr_onmousemove;
    }

    /**
     * Interface for owners of the attribute 'onmousemove'.
     */
    @User
    public final Attr_onmousemove readAttr_onmousemove() {
        return this.attr_onmousemove;
    }

    /**
     * Interface for owners of the attribute 'onmouseout'.
     */
    @User
    public final Attr_onmouseout getAttr_onmouseout() {
        if (this.attr_onmouseout == Attr_onmouseout.unspecified) {
            this.attr_onmouseout = new Attr_onmouseout();
        }
        return this.attr_onmouseout;
    }

    /**
     * Interface for owners of the attribute 'onmouseout'.
     */
    @User
    public final Attr_onmouseout readAttr_onmouseout() {
        return this.attr_onmouseout;
    }

    /**
     * Interface for owners of the attribute 'onkeypress'.
     */
    @User
    public final Attr_onkeypress getAttr_onkeypress() {
        if (this.attr_onkeypress == Attr_onkeypress.unspecified) {
            this.attr_onkeypress = new Attr_onkeypress();
        }
        return this.attr_onkeypress;
    }

    /**
     * Interface for owners of the attribute 'onkeypress'.
     */
    @User
    public final Attr_onkeypress readAttr_onkeypress() {
        return this.attr_onkeypress;
    }

    /**
     * Interface for owners of the attribute 'onkeydown'.
     */
    @User
    public final Attr_onkeydown getAttr_onkeydown() {
        if (this.attr_onkeydown == Attr_onkeydown.unspecified) {
            this.attr_onkeydown = new Attr_onkeydown();
        }
        return this.attr_onkeydown;
    }

    /**
     * Interface for owners of the attribute 'onkeydown'.
     */
    @User
    public final Attr_onkeydown readAttr_onkeydown() {
        return this.attr_onkeydown;
    }

    /**
     * Interface for owners of the attribute 'onkeyup'.
     */
    @User
    public final Attr_onkeyup getAttr_onkeyup() {
        if (this.attr_onkeyup == Attr_onkeyup.unspecified) {
            this.attr_onkeyup = new Attr_onkeyup();
        }
        return this.attr_onkeyup;
    }

    /**
     * Interface for owners of the attribute 'onkeyup'.
     */
    @User
    public final Attr_onkeyup readAttr_onkeyup() {
        return this.attr_onkeyup;
    }

    /**
     * Accessor for the attribute 'onload'; creates it if unspecified.
     */
    @User
    public final Attr_onload getAttr_onload() {
        // Same copy-on-first-write rule as the other get accessors: the shared sentinel is never
        // returned from here.
        if (this.attr_onload == Attr_onload.unspecified) {
            this.attr_onload = new Attr_onload();
        }
        return this.attr_onload;
    }

    /**
     * Accessor for the attribute 'onload'.
     */
    @User
    public final Attr_onload readAttr_onload() {
        return this.attr_onload;
    }

    /**
     * Accessor for the attribute 'onunload'; creates it if unspecified.
     */
    @User
    public final Attr_onunload getAttr_onunload() {
        if (this.attr_onunload == Attr_onunload.unspecified) {
            this.attr_onunload = new Attr_onunload();
        }
        return this.attr_onunload;
    }

    /**
     * Accessor for the attribute 'onunload'.
     */
    @User
    public final Attr_onunload readAttr_onunload() {
        return this.attr_onunload;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // One slot per attribute, in the same order as the constructors and encode. Unspecified
        // attributes appear as their shared sentinels, never as null.
        return new TypedAttribute[] {
            this.attr_id, this.attr_class, this.attr_style, this.attr_title,
            this.attr_lang, this.attr_xml_lang, this.attr_dir,
            this.attr_onclick, this.attr_ondblclick, this.attr_onmousedown,
            this.attr_onmouseup, this.attr_onmouseover, this.attr_onmousemove,
            this.attr_onmouseout, this.attr_onkeypress, this.attr_onkeydown,
            this.attr_onkeyup, this.attr_onload, this.attr_onunload
        };
    }

    /**
     * Content model: all {@link Element_block_content}s.
     */
    @User
    public Element_block_content[] getElems_1_block_content() {
        // Returns the stored array itself, not a copy. Writing into it changes this element's
        // content without the checks done in the setters.
        return this.elems_1_block_content;
    }

    /**
     * Content model: {@link Element_block_content} at position i.
     */
    @User
    public Element_block_content getElem_1_block_content(int i) {
        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_block_content[i];
    }

    /**
     * Number of {@link Element_block_content}s in the content model.
     */
    public int countElems_1_block_content() {
        return this.elems_1_block_content.length;
    }

    /**
     * Visitor access for content model: {@link Element_block_content}'s.
     */
    @User
    public void visitElems_1_block_content(Visitor visitor) {
        // Children are visited in stored order; the element itself is not visited.
        for (int index = 0; index < this.elems_1_block_content.length; index++) {
            visitor.visit(this.elems_1_block_content[index]);
        }
    }

    /**
     * Content model: set {@link Element_block_content} at position index.
     */
    @User
    public Element_block_content setElem_1_block_content(int index,
                                                         Element_block_content newElem_1_block_content)
    {
        // The old element is read first so it can be returned; the new one passes checkStrict
        // before it is stored.
        Element_block_content oldElem_1_block_content = getElem_1_block_content(index);
        this.elems_1_block_content[index] = checkStrict(
            "newElem_1_block_content", newElem_1_block_content);
        return oldElem_1_block_content;
    }

    /**
     * Content model: set all {@link Element_block_content}s.
     */
    @User
    public Element_block_content[] setElems_1_block_content(Element_block_content... newElems_1_block_content)
    {
        Element_block_content[] oldElems_1_block_content = this.elems_1_block_content;
        // The varargs array is cloned so that later changes by the caller do not alter this
        // element. A null array throws NullPointerException at clone().
        this.elems_1_block_content = checkStar("newElems_1_block_content",
            newElems_1_block_content.clone());
        // Returns the previous array itself; it is no longer referenced by this element.
        return oldElems_1_block_content;
    }

    /**
     * New instance from a DOM element.
     */
    private Element_body(org.w3c.dom.Element domElement,
                         Extension extension,
                         TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomContentException
    {
        super(domElement);
        // The child content mapping is built before any attribute is read; an error here leaves no
        // attributes parsed.
        ContentMapping elementMap = DTD.dtd.parseContent(domElement);
        /*
         * parse attrs:
         */
        this.attr_id = Attr_id.from(domElement);
        this.attr_class = Attr_class.from(domElement);
        this.attr_style = Attr_style.from(domElement);
        this.attr_title = Attr_title.from(domElement);
        this.attr_lang = Attr_lang.from(domElement);
        this.attr_xml_lang = Attr_xml_lang.from(domElement);
        this.attr_dir = Attr_dir.from(domElement);
        this.attr_onclick = Attr_onclick.from(domElement);
        this.attr_ondblclick = Attr_ondblclick.from(domElement);
        this.attr_onmousedown = Attr_onmousedown.from(domElement);
        this.attr_onmouseup = Attr_onmouseup.from(domElement);
        this.attr_onmouseover = Attr_onmouseover.from(domElement);
        this.attr_onmousemove = Attr_onmousemove.from(domElement);
        this.attr_onmouseout = Attr_onmouseout.from(domElement);
        this.attr_onkeypress = Attr_onkeypress.from(domElement);
        this.attr_onkeydown = Attr_onkeydown.from(domElement);
        this.attr_onkeyup = Attr_onkeyup.from(domElement);
        // Attributes missing from the DOM element become their shared unspecified sentinels.
        this.attr_onload = Attr_onload.from(domElement);
        this.attr_onunload = Attr_onunload.from(domElement);

        /*
         * parse contents:
         */

        this.elems_1_block_content = TypedElement.parseStar(
            Element_block_content.getParseClosure(), elementMap, extension,
            createdListener, Element_block_content.class);

    }

    Element_body(ContentMapping elementMap,
                 Extension extension,
                 TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomContentException,
        TdomAttributeSyntaxException
    {
        // Unwraps the single DOM element from the mapping and parses it with the DOM constructor.
        this(extractElement(elementMap), extension, createdListener);
    }

    /**
     * SAFE constructor from components; arguments must be explicitly provided.
     * <p/>
     * List of arguments of this constructor:
     * <ol>
     * <li><code>elems_1_block_content</code>: Element_block_content...</li>
     * </ol>
     */
    public Element_body(TypedAttribute.SafeValues safeValues,
                        Element_block_content... elems_1_block_content)
    {
        // This constructor never calls the initAttrs hook, so it cannot throw
        // TdomAttributeSyntaxException. The safeValues argument only selects this overload.
        super(name);
        // attributes: NO input constraints.
        this.initAttrsSafe();
        // content: list constraint in set - method
        set(elems_1_block_content);
    }

    /**
     * Sharing one empty array is fine because set() stores a clone, never this array.
     */
    private static final Element_block_content[] ZERO_CONSTRUCTOR_ARG = new Element_block_content[] {};

    /**
     * Constructor for elements with empty content.
     */
    public Element_body()
        throws TdomAttributeSyntaxException
    {
        // Delegates to the content constructor, which runs the initAttrs hook, and that is why
        // this constructor declares TdomAttributeSyntaxException.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * SAFE constructor for elements with empty content.
     */
    public Element_body(TypedAttribute.SafeValues safeValues)
    {
        this(safeValues, ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Constructor from content; attribute values are supplied by overriding
     * {@link #initAttrs()}.
     */
    public Element_body(Element_block_content... elems_1_block_content)
        throws TdomAttributeSyntaxException
    {
        // Order matters. The initAttrs hook runs first so subclasses can set attributes, then
        // initAttrsSafe, and the content is stored last.
        super(name);
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e) {
            // The partly built element is attached to the exception before it is rethrown, so the
            // error can be reported against this node.
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        set(elems_1_block_content);
    }

    /**
     * Semiparses the content from the given elements, without attributes.
     */
    @SafeVarargs
    private Element_body(TypedAttribute.__PreAtts preAtts,
                         Element... elements)
        throws TdomContentException
    {
        // The __PreAtts argument only keeps this overload apart from the public Element...
        // constructors; attributes are not touched here.
        super(name);
        LookaheadIterator<? extends Element> it = new LookaheadIterator<Element>(
            elements);
        set(Element_block_content.semiparseStar(it));
        // Every element must be consumed as block content. The first leftover is reported by name,
        // with no context element.
        if (it.hasNext()) {
            throw new TdomContentException(null, it.next().getName());
        }
    }

    /**
     * Semiparsing constructor. Used internally for parsing macros, but is in
     * principle available to the user.
     * 
     * @param atts
     *            attributes structure. may be null if there are no attributes
     *            to initialize.
     * @param elements
     *            input sequence.
     * @throws TdomAttributeSyntaxException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_body(@Opt
    Attributes atts,
                        Element...        elements)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        // Content is semiparsed first. Values from atts come next, then the initAttrs hook, which
        // can overwrite them, and initAttrsSafe runs last.
        this(TypedAttribute.__preAtts, elements);
        // A null atts is allowed and leaves every attribute at its unspecified sentinel.
        if (atts != null) this.initAttrs(atts);
        try {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        this.initAttrsSafe();
    }

    /**
     * Semiparsing constructor for elements without attributes.
     */
    @SafeVarargs
    public Element_body(Element... elements)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        // Unlike the constructor taking Attributes, this one runs neither initAttrs nor
        // initAttrsSafe; all attributes stay unspecified.
        this(TypedAttribute.__preAtts, elements);
    }

    /**
     * Setter for the complete content model.
     */
    public void set(Element_block_content... elems_1_block_content)
    {
        // Every constructor ends up here, so the content is always a private clone that has passed
        // checkStar.
        this.elems_1_block_content = checkStar("elems_1_block_content",
            elems_1_block_content.clone());
    }

    /**
     * Encoding
     */
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // attributes:
        TypedElement.AttributeEncoder attrEnc = new TypedElement.AttributeEncoder(out);
        // The attribute order here must stay in step with the decoding side of the encoded stream.
        attrEnc.encode(this.attr_id, extension);
        attrEnc.encode(this.attr_class, extension);
        attrEnc.encode(this.attr_style, extension);
        attrEnc.encode(this.attr_title, extension);
        attrEnc.encode(this.attr_lang, extension);
        attrEnc.encode(this.attr_xml_lang, extension);
        attrEnc.encode(this.attr_dir, extension);
        attrEnc.encode(this.attr_onclick, extension);
        attrEnc.encode(this.attr_ondblclick, extension);
        attrEnc.encode(this.attr_onmousedown, extension);
        attrEnc.encode(this.attr_onmouseup, extension);
        attrEnc.encode(this.attr_onmouseover, extension);
        attrEnc.encode(this.attr_onmousemove, extension);
        attrEnc.encode(this.attr_onmouseout, extension);
        attrEnc.encode(this.attr_onkeypress, extension);
        attrEnc.encode(this.attr_onkeydown, extension);
        attrEnc.encode(this.attr_onkeyup, extension);
        attrEnc.encode(this.attr_onload, extension);
        attrEnc.encode(this.attr_onunload, extension);
        // contents:
        encodeStar(true, this.elems_1_block_content, out, extension);
    }

    /**
     * Decoding constructor
     */
    static Element_body decode(DecodingInputStream in, Extension extension)
        throws TdomAttributeException, IOException, TdomContentException
    {
        // Builds through the content constructor, so the initAttrs and initAttrsSafe hooks run as
        // for user-built elements; the initAttrs hook applies the attributes read first.
        final Attributes atts = new TypedElement.AttributeDecoder(in).decode(19);
        return new Element_body((Element_block_content[]) decodeStar(
            Element_block_content.getDecodeClosure(), in, extension,
            Element_block_content.class))
        {
            @Override
            protected void initAttrs()
                throws TdomAttributeSyntaxException
            {
                initAttrs(null, null, atts);
            }
        };
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
    {
        /*
         * put together ALL subelements to a sequence of TElements:
         */
        for (Element_block_content elem : this.elems_1_block_content) {
            // Only content children go into the snapshot, in document order; attributes are not
            // included.
            buffer.add(elem);
        }
    }

    private static TypedContent.ParsingConstructor<? extends Element_body, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * Parsing constructor
     */
    static TypedContent.ParsingConstructor<? extends Element_body, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // Created lazily without locking. The closure only delegates to the static parse methods,
        // so instances made by racing threads behave the same.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_body, Element, Extension, TdomAttributeException>()
            {
                public Element_body newInstance(ContentMapping elementMap,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> createdListener)
                    throws TdomAttributeException, TdomContentException
                {
                    // Selects the ContentMapping overload, which unwraps the DOM element.
                    return Element_body.parse(elementMap, extension,
                        createdListener);
                }

                public Element_body newInstance(SAXEventStream in,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> createdListener)
                    throws TdomAttributeException, TdomContentException,
                    TdomXmlException
                {
                    // Selects the SAX overload, which consumes the start tag, the content, the end
                    // tag and the surrounding ethereals.
                    return Element_body.parse(in, extension, createdListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Parsing constructor
     */
    static Element_body parse(org.w3c.dom.Element element,
                              Extension extension,
                              TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomContentException
    {
        return new Element_body(element, extension, createdListener);
    }

    /**
     * Parsing constructor
     */
    static Element_body parse(ContentMapping elementMap,
                              Extension extension,
                              TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomContentException
    {
        return new Element_body(elementMap, extension, createdListener);
    }

    @Override
    @User
    public String getId()
    {
        // Goes through getAttr_id, not readAttr_id, so on an element without an id this call
        // replaces the shared unspecified sentinel with a fresh Attr_id. Merely asking for the id
        // therefore changes which object attr_id holds.
        return this.getAttr_id().getValue();
    }

    @Override
    @User
    public IdAttribute getIdAttribute()
    {
        // Same side effect as getId: the returned attribute is always a per-element instance,
        // never the shared sentinel, so callers may set its value.
        return this.getAttr_id();
    }

    /**
     * Factory for decoding instances.
     */
    static TypedContent.DecodingConstructor<? extends Element_body, Extension, TdomAttributeException> getDecodeClosure()
    {
        // Same lazy creation as getParseClosure; the closure only forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_body, Extension, TdomAttributeException>()
            {
                public Element_body newInstance(DecodingInputStream in,
                                                Extension extension)
                    throws TdomAttributeException, IOException,
                    TdomContentException
                {
                    return Element_body.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_body, Extension, TdomAttributeException> decodeClosure;

    @Override
    protected void initAttrs(Attributes atts)
        throws TdomAttributeSyntaxException
    {
        // All nineteen attributes are reassigned. Any value set before this call is replaced, and
        // absent ones are reset to unspecified.
        this.attr_id = Attr_id.from(atts);
        this.attr_class = Attr_class.from(atts);
        this.attr_style = Attr_style.from(atts);
        this.attr_title = Attr_title.from(atts);
        this.attr_lang = Attr_lang.from(atts);
        this.attr_xml_lang = Attr_xml_lang.from(atts);
        this.attr_dir = Attr_dir.from(atts);
        this.attr_onclick = Attr_onclick.from(atts);
        this.attr_ondblclick = Attr_ondblclick.from(atts);
        this.attr_onmousedown = Attr_onmousedown.from(atts);
        this.attr_onmouseup = Attr_onmouseup.from(atts);
        this.attr_onmouseover = Attr_onmouseover.from(atts);
        this.attr_onmousemove = Attr_onmousemove.from(atts);
        this.attr_onmouseout = Attr_onmouseout.from(atts);
        this.attr_onkeypress = Attr_onkeypress.from(atts);
        this.attr_onkeydown = Attr_onkeydown.from(atts);
        this.attr_onkeyup = Attr_onkeyup.from(atts);
        this.attr_onload = Attr_onload.from(atts);
        this.attr_onunload = Attr_onunload.from(atts);
    }

    /**
     * Parses zero or more occurrences of this element.
     * 
     * @param in
     *            the SAXEventStream source for parsing.
     * @param extension
     *            an extension.
     * @throws TdomContentException
     *             on content errors.
     * @throws TdomAttributeException
     *             on attribute errors.
     * @throws TdomXmlException
     *             on unexpected XML data.
     */
    static Element_body[] parseStar(SAXEventStream in,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        List<Element_body> result = new ArrayList<Element_body>();
        // Stops at the first event that is not a body start tag; whatever follows is left in the
        // stream for the caller.
        while (lookahead(in, extension, false)) {
            result.add(parse(in, extension, createdListener));
        }
        // The array is sized exactly, so toArray fills it instead of allocating another.
        return (Element_body[]) result.toArray(new Element_body[result.size()]);
    }

    /**
     * Parses one or more occurrences of this element.
     * 
     * @param in
     *            the SAXEventStream source for parsing.
     * @param extension
     *            an extension.
     * @throws TdomContentException
     *             on content errors.
     * @throws TdomAttributeException
     *             on attribute errors.
     * @throws TdomXmlException
     *             on unexpected XML data.
     */
    static Element_body[] parsePlus(SAXEventStream in,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        List<Element_body> result = new ArrayList<Element_body>();
        // The first parse runs unconditionally, so a missing body start tag is reported by parse
        // rather than giving an empty array.
        do
            result.add(parse(in, extension, createdListener));
        while (lookahead(in, extension, false));
        return (Element_body[]) result.toArray(new Element_body[result.size()]);
    }

    /**
     * Complete parsing of optional content.
     * 
     * @param in
     *            the SAXEventStream source for parsing.
     * @param extension
     *            an extension.
     * @throws TdomContentException
     *             on content errors.
     * @throws TdomAttributeException
     *             on attribute errors.
     * @throws TdomXmlException
     *             on unexpected XML data.
     */
    static Element_body parseOptional(SAXEventStream in,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        if (lookahead(in, extension, false)) {
            return parse(in, extension, createdListener);
        }
        else {
            // Null signals absence; callers must check before use.
            return null;
        }
    }

    static boolean lookahead(SAXEventStream in,
                             Extension extension,
                             boolean newLAError)
    {
        // Only the element name is checked; extension and newLAError do not affect the result.
        if (in.lookaheadStartElement(name)) {
            // lookahead is o'k:
            return true;
        }
        else {
            // lookahead indicates end of content:
            return false;
        }
    }

    /**
     * Parses one occurrence of this element.
     * 
     * @param in
     *            the SAXEventStream source for parsing.
     * @param extension
     *            an extension.
     * @throws TdomContentException
     *             on content errors.
     * @throws TdomAttributeException
     *             on attribute errors.
     * @throws TdomXmlException
     *             on unexpected XML data.
     */
    public static Element_body parse(SAXEventStream in,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> createdListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        // marker, for local inner class
        final Location begin = in.getLocation();
        // parse attributes:
        final Attributes atts = matchStartElement(in, name);

        // reaching here, we have an OCCURRENCE of this element in the
        // input stream.
        // at least, the start tag has been consumed successfully, and
        // attributes have been parsed.

        // consume preceding ignorable content:
        List precedingEthereals = extractEthereals(in);

        // now, the begin of CONTENT is reached.
        final Element_block_content[] parsed_elems_1_block_content = Element_block_content.parseStar(
            in, extension, createdListener);

        // end of content. postcondition: The next event of the input
        // stream did NOT match the representation part of a
        // Element_body.
        final Location end = in.getLocation();
        // consume the end tag
        matchEndElement(in, name);

        // construct the element AFTER successful content parsing:
        // need local inner class for the "initAttrs"
        Element_body result = new Element_body(parsed_elems_1_block_content)
        {
            // initAttrs is called from inside the Element_body constructor, before set() stores
            // the content. This override therefore runs before any field initializer of the
            // anonymous class, and it only reads the captured begin, end and atts.
            @Override
            protected void initAttrs()
                throws TdomAttributeSyntaxException
            {
                // Attribute values come from the start tag, and the tag's begin and end locations
                // travel with them. The constructor then wraps any syntax error with this element
                // as context.
                initAttrs(begin, end, atts);
            }
        };
        // These ethereals were read right after the start tag, before the content. They are
        // attached only after construction succeeds.
        if (!precedingEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(precedingEthereals);
        }
        // consume ignorable content following the end tag
        List trailingEthereals = extractEthereals(in);
        // Ignorable content after the end tag is claimed by this element, so the next sibling's
        // parse starts at real content.
        if (!trailingEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(
                trailingEthereals);
        }

        // The listener is optional and is notified only after the element, including its
        // ethereals, is complete.
        if (createdListener != null) {
            createdListener.element(result);
        }
        return result;
    }

    /**
     * Complete semiparsing from a {@link LookaheadIterator} over
     * {@link Element}s.
     * 
     * @param it
     *            the {@link LookaheadIterator} source for semiparsing.
     * @throws TdomContentException
     *             on content errors.
     */
    static Element_body[] semiparseStar(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        List<Element_body> result = new ArrayList<Element_body>();
        while (lookahead(it, false)) {
            result.add(semiparse(it));
        }
        return (Element_body[]) result.toArray(new Element_body[result.size()]);
    }

    /**
     * Complete semiparsing from a {@link LookaheadIterator} over
     * {@link Element}s.
     * 
     * @param it
     *            the {@link LookaheadIterator} source for semiparsing.
     * @throws TdomContentException
     *             on content errors, also if no item remains.
     */
    static Element_body[] semiparsePlus(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        List<Element_body> result = new ArrayList<Element_body>();
        // The first semiparse runs without a lookahead check, so an empty iterator throws instead
        // of yielding an empty array. The result has at least one element.
        do
            result.add(semiparse(it));
        while (lookahead(it, false));
        return (Element_body[]) result.toArray(new Element_body[result.size()]);
    }

    /**
     * Complete semiparsing from a {@link LookaheadIterator} over
     * {@link Element}s.
     * 
     * @param it
     *            the {@link LookaheadIterator} source for semiparsing.
     * @throws TdomContentException
     *             on content errors.
     */
    @Opt
    static Element_body semiparseOptional(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        if (lookahead(it, false)) {
            return semiparse(it);
        }
        else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it,
                             boolean newLAError)
    {
        boolean match;
        // Elements are recognised by TAG_INDEX, not by name, so 9 must differ from every other
        // element class's index. Otherwise the cast in semiparse fails.
        match = (it.hasNext()) && (it.lookahead(0).getTagIndex() == TAG_INDEX);
        return match;
    }

    /**
     * Complete semiparsing from a {@link LookaheadIterator} over
     * {@link Element}s.
     * 
     * @param it
     *            the {@link LookaheadIterator} source for semiparsing.
     * @throws TdomContentException
     *             on content errors.
     */
    static Element_body semiparse(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        final Element_body result;
        if (it.hasNext()) {
            // lookahead(0) does not consume. On a mismatch the iterator is left where it was, and
            // only a match advances it with next().
            Element next = it.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                // lookahead matches complete representation part
                // of this component.
                result = (Element_body) it.next();
            }
            else {
                throw new TdomContentException(null, next.getName());
            }
        }
        else {
            // Running out of input is reported as TdomContentEndException, distinct from a wrong
            // element.
            throw new TdomContentEndException(null);
        }
        return result;
    }

    //
    // matchables
    //

    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for Element_body is chosen here.
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);

    }

    /**
     * Hook for initializing attributes; empty here, overridden when parsing
     * from a {@link SAXEventStream}.
     */
    protected void initAttrs()
        throws TdomAttributeSyntaxException
    {
    }

    /**
     * Hook for additional initialization of attributes; empty here.
     */
    protected void initAttrsSafe()
    {
    }

    /**
     * Checking the presence of required attributes.
     * 
     * @return this component, if successful.
     */
    public final Element_body checkRequiredAttrs()
    {
        // no required attributes, nothing to do
        return this;
    }

    //
    // INTERNAL INFORMATION AVAILABLE TO THE USER
    //
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Only the two attributes declared in this class are listed here; the others come from
        // their own Attr classes.
        return new TypedDTD.ElementInfo(name, Element_body.class,
            Attr_onload.getInterfaceInfo(), Attr_onunload.getInterfaceInfo());
    }

    /**
     * Used together with namespaceURI and prefix to build name below, which is declared after
     * them.
     */
    public static final String TAG_NAME = "body";

    //
    // CONCRETE NAMESPACE / NAME INFORMATION:
    //
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";

    static final String prefix = "";

    static final String localName = "body";

    /**
     * Expanded name of this element.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI,
        prefix, TAG_NAME);

}
