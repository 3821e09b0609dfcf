/*
 * Models the XHTML param element as a typed node with no child content and five attributes: id,
 * name, value, valuetype and type. Only value and valuetype are declared here, as nested classes.
 * Each attribute field starts as its class's shared unspecified sentinel; get accessors replace it
 * with a fresh instance on first use, while read accessors return whatever is stored. Elements are
 * built from a DOM element or content mapping, from a SAX event stream (parse, which supplies
 * attributes through the initAttrs() hook), or from already built elements (semiparse, matched by
 * TAG_INDEX).
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implements the Owner interfaces for id, name and type so code written against those attributes
 * can reach them here, and routes visitors and matchers to the overloads for this element.
 */
@User
public class Element_param
        extends Element
        implements Attr_id.Owner, Attr_name.Owner, Attr_type.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{


    /**
     * The value attribute as character data with a null default; it reports itself optional and
     * its checkRequired does nothing, so an absent value is never reported.
     */
    @User
    public static class Attr_value
            extends CDataAttribute
            implements Visitable<Visitor>,
                       Matchable<Matcher>,
                       ImpliedAttribute
    {

        public Attr_value()
        {
            super(name, defaultValue);
        }

        public Attr_value(String value)
        {
            super(name, value);
        }

        /**
         * Double dispatch: the static type of this selects the visitor overload for Attr_value.
         */
        @Override
        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public void checkRequired()
        {
        }

        /**
         * When the element lacks the attribute this returns the shared unspecified instance rather
         * than a new object, so absence costs no allocation and can be detected by reference, as
         * the element getters do.
         */
        @User
        public static Attr_value from(org.w3c.dom.Element element)
        {
            String value = find(element, name);
            return value != null ? new Attr_value(value) : unspecified;
        }

        /**
         * Same as the DOM variant but reads from a SAX attribute list.
         */
        @User
        public static Attr_value from(Attributes attributes)
        {
            String value = find(attributes, name);
            return value != null ? new Attr_value(value) : unspecified;
        }

        public final static NamespaceName name = new NamespaceName("", "", "value");

        final static String defaultValue = null;

        /**
         * Must stay below name: static fields initialize in text order and this constructor call
         * reads name, so moving it up would build the sentinel with a null name.
         */
        public final static Attr_value unspecified = new Attr_value();

        static
        {
            // Flags the sentinel; the element getters test for it by reference, so this one
            // instance must never be replaced or given a value.
            unspecified.makeUnspecified();
        }

        @Override
        public final boolean isOptional()
        {
            return true;
        }

        @Override
        public final boolean isFixed()
        {
            return false;
        }

        @Override
        @User
        public void clearValue()
        {
            super.clearValue();
        }

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Pairs the attribute name with its class for the element description built by
         * Element_param.getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_value.class);
        }
    }

    /**
     * The valuetype attribute, restricted to data, ref or object, with default data; it reports
     * itself as not optional, yet its checkRequired does nothing.
     */
    @User
    public static class Attr_valuetype
            extends EnumerationAttribute<Attr_valuetype.Value>
            implements Visitable<Visitor>,
                       Matchable<Matcher>
    {

        /**
         * Each constant carries the exact attribute text it stands for, e.g. Value_ref returns
         * "ref" from getStringValue.
         */
        public enum Value
                implements EnumerationValue
        {
            Value_data("data"), Value_ref("ref"), Value_object("object");

            @Override
            public final String getStringValue()
            {
                return value;
            }

            private final String value;

            Value(String value)
            {
                this.value = value;
            }
        }

        /**
         * Maps attribute text to constants; it is filled by the first static block, which runs
         * before the later block that builds unspecified, and is handed to the base class through
         * getValueMap and used by takeValue.
         */
        private final static HashMap<String, Value> valueMap = new HashMap<String, Value>();
        private final static Value values[] = Value.values();

        static
        {
            valueMap.put("data", Value.Value_data);
            valueMap.put("ref", Value.Value_ref);
            valueMap.put("object", Value.Value_object);
        }

        public Attr_valuetype()
        {
            super(name, defaultValue);
        }

        public Attr_valuetype(Value value)
        {
            super(name, value);
        }

        /**
         * Package-private; takes the raw attribute text as read from a document, e.g. "object",
         * instead of a constant.
         */
        Attr_valuetype(String valueTag)
        {
            super(name, valueTag);
        }

        @Override
        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public void checkRequired()
        {
        }

        @User
        public static Attr_valuetype from(org.w3c.dom.Element element)
        {
            String value = find(element, name);
            // A present attribute is passed on as text without being checked here against the
            // three allowed values.
            return value != null ? new Attr_valuetype(value) : unspecified;
        }

        @User
        public static Attr_valuetype from(Attributes attributes)
        {
            String value = find(attributes, name);
            return value != null ? new Attr_valuetype(value) : unspecified;
        }

        public final static NamespaceName name = new NamespaceName("", "", "valuetype");

        final static Value defaultValue = Value.Value_data;

        /**
         * Assigned in the static block further down, after valueMap, name and defaultValue are
         * initialized.
         */
        public final static Attr_valuetype unspecified;

        @Override
        public final boolean isOptional()
        {
            return false;
        }

        @Override
        public final boolean isFixed()
        {
            return false;
        }

        @Override
        protected final HashMap<String, ? extends Value> getValueMap()
        {
            return valueMap;
        }

        @Override
        protected final Class<Value> getValueClass()
        {
            return Value.class;
        }

        static
        {
            unspecified = new Attr_valuetype();
            unspecified.makeUnspecified();
        }

        /**
         * Looks the attribute up in the SAX list and resolves its text through valueMap using the
         * inherited find.
         */
        static Attr_valuetype.Value takeValue(Attributes attributes)
        {
            return find(valueMap, attributes, name);
        }

        @Override
        public final Attr_valuetype.Value getDefaultValue()
        {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_valuetype.class);
        }
    }


    /**
     * Field initializers have already set every attribute to its sentinel when initAttrs() runs
     * here, so whatever the hook loads is not overwritten; parse overrides the hook to load SAX
     * attributes.
     */
    public Element_param()
    {
        super(name);
        initAttrs();
        set();
    }

    /**
     * Reads each of the five attributes straight from the DOM element; attributes the element
     * lacks stay as their sentinels.
     */
    private Element_param(org.w3c.dom.Element element,
                          Extension typeExtension,
                          TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(element);
        this.attr_id = Attr_id.from(element);
        this.attr_name = Attr_name.from(element);
        this.attr_value = Attr_value.from(element);
        this.attr_valuetype = Attr_valuetype.from(element);
        this.attr_type = Attr_type.from(element);
    }

    Element_param(ContentMapping mapping,
                  Extension typeExtension,
                  TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Unwraps the mapping to its DOM element and continues through the DOM constructor.
        this(extractElement(mapping),
             typeExtension,
             listener);
    }

    @SafeVarargs
    public Element_param(TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // No SAX attributes, so every attribute stays unspecified unless the initAttrs() hook sets
        // it.
        this(null, content);
    }

    /**
     * A non-null attributes list is applied first, then the initAttrs() hook runs, then the
     * content is handed to semiparseEmpty and finally set() is called.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_param(@Opt Attributes attributes, TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        super(name);
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        semiparseEmpty(content);
        set();
    }

    /**
     * Empty hook run last by the public constructors; subclasses can override it.
     */
    public void set()
    {
    }


    /**
     * Only attributes are written, in the fixed order id, name, value, valuetype, type.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension typeExtension)
            throws IOException
    {
        TypedElement.AttributeEncoder attributes = new TypedElement.AttributeEncoder(stream);
        attributes.encode(attr_id, typeExtension);
        attributes.encode(attr_name, typeExtension);
        attributes.encode(attr_value, typeExtension);
        attributes.encode(attr_valuetype, typeExtension);
        attributes.encode(attr_type, typeExtension);
    }

    static Element_param decode(DecodingInputStream stream, Extension typeExtension)
            throws IOException
    {
        Element_param result = new Element_param();
        return result;
    }



    /**
     * Adds nothing to contentResult, since this element carries no child content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contentResult)
    {
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * On first call replaces the shared sentinel with a new empty attribute, so callers can modify
     * the result without touching the object every unset element shares; later calls return that
     * same instance.
     */
    @Override
    @User
    public final Attr_id getAttr_id()
    {
        if (this.attr_id == Attr_id.unspecified) {
            this.attr_id = new Attr_id();
        }
        return this.attr_id;
    }

    /**
     * Never allocates: it may return the shared unspecified sentinel, which callers must not
     * modify.
     */
    @Override
    @User
    public final Attr_id readAttr_id()
    {
        return this.attr_id;
    }

    /**
     * Holds the sentinel until parsing or getAttr_id stores a real attribute.
     */
    private Attr_id attr_id = Attr_id.unspecified;


    @Override
    @User
    public final Attr_name getAttr_name()
    {
        if (this.attr_name == Attr_name.unspecified) {
            this.attr_name = new Attr_name();
        }
        return this.attr_name;
    }

    @Override
    @User
    public final Attr_name readAttr_name()
    {
        return this.attr_name;
    }

    private Attr_name attr_name = Attr_name.unspecified;


    /**
     * Same lazy replacement as getAttr_id; the new Attr_value starts with the null default.
     */
    @User
    public final Attr_value getAttr_value()
    {
        if (this.attr_value == Attr_value.unspecified) {
            this.attr_value = new Attr_value();
        }
        return this.attr_value;
    }

    /**
     * May return Attr_value.unspecified.
     */
    @User
    public final Attr_value readAttr_value()
    {
        return this.attr_value;
    }

    private Attr_value attr_value = Attr_value.unspecified;


    /**
     * The new Attr_valuetype made on first call starts with the default data.
     */
    @User
    public final Attr_valuetype getAttr_valuetype()
    {
        if (this.attr_valuetype == Attr_valuetype.unspecified) {
            this.attr_valuetype = new Attr_valuetype();
        }
        return this.attr_valuetype;
    }

    /**
     * May return Attr_valuetype.unspecified.
     */
    @User
    public final Attr_valuetype readAttr_valuetype()
    {
        return this.attr_valuetype;
    }

    private Attr_valuetype attr_valuetype = Attr_valuetype.unspecified;


    /**
     * Same lazy replacement as getAttr_id.
     */
    @Override
    @User
    public final Attr_type getAttr_type()
    {
        if (this.attr_type == Attr_type.unspecified) {
            this.attr_type = new Attr_type();
        }
        return this.attr_type;
    }

    @Override
    @User
    public final Attr_type readAttr_type()
    {
        return this.attr_type;
    }

    private Attr_type attr_type = Attr_type.unspecified;


    /**
     * Returns the fields as they stand, sentinels included, in the same order encode writes them.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] { attr_id, attr_name, attr_value, attr_valuetype, attr_type };
    }


    /**
     * Identifies this element type; the iterator lookahead and semiparse compare getTagIndex with
     * it rather than comparing names.
     */
    public final static int TAG_INDEX = 53;

    /**
     * DOM entry point; delegates to the private DOM constructor.
     */
    static Element_param parse(org.w3c.dom.Element element,
                               Extension typeExtension,
                               TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_param(element,
                                 typeExtension,
                                 listener);
    }

    static Element_param parse(ContentMapping mapping,
                               Extension typeExtension,
                               TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_param(mapping,
                                 typeExtension,
                                 listener);
    }

    /**
     * Goes through getAttr_id, so asking for the id of an element without one stores a new empty
     * id attribute on it.
     */
    @Override
    @User
    public String getId()
    {
        return getAttr_id().getValue();
    }

    @Override
    @User
    public IdAttribute getIdAttribute()
    {
        return getAttr_id();
    }

    /**
     * Built on the first call and cached in parseClosure, so later calls return the same object;
     * both newInstance variants forward to the matching static parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_param, Element, Extension> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_param, Element, Extension>()
            {
                @Override
                public Element_param newInstance(ContentMapping mapping, Extension typeExtension, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_param.parse(mapping, typeExtension, listener);
                }

                @Override
                public Element_param newInstance(SAXEventStream visitor, Extension typeExtension, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_param.parse(visitor, typeExtension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached like getParseClosure; its newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_param, Extension> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_param, Extension>()
            {
                @Override
                public Element_param newInstance(DecodingInputStream stream, Extension typeExtension)
                        throws IOException
                {
                    return Element_param.decode(stream, typeExtension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Overwrites all five fields, so any attribute missing from the SAX list becomes its sentinel,
     * dropping a value set earlier.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
        attr_id = Attr_id.from(attributes);
        attr_name = Attr_name.from(attributes);
        attr_value = Attr_value.from(attributes);
        attr_valuetype = Attr_valuetype.from(attributes);
        attr_type = Attr_type.from(attributes);
    }

    /**
     * Zero or more: loops while the next start tag is param, so no param yields an empty array,
     * never null.
     */
    static Element_param[] parseStar(SAXEventStream visitor,
                                     Extension typeExtension,
                                     TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        ArrayList<Element_param> result = new ArrayList<Element_param>();
        while (lookahead(visitor, typeExtension, false)) {
            result.add(Element_param.parse(visitor, typeExtension, listener));
        }
        return result.toArray(new Element_param[result.size()]);
    }

    /**
     * One or more: the first parse runs without a lookahead check, so the first item must be a
     * param; after it the loop behaves like parseStar.
     */
    static Element_param[] parsePlus(SAXEventStream visitor,
                                     Extension typeExtension,
                                     TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        ArrayList<Element_param> result = new ArrayList<Element_param>();
        do {
            result.add(Element_param.parse(visitor, typeExtension, listener));
        }
        while (lookahead(visitor, typeExtension, false));
        return result.toArray(new Element_param[result.size()]);
    }

    /**
     * Returns null, not an empty element, when the next start tag is not param.
     */
    static Element_param parseOptional(SAXEventStream visitor,
                                       Extension typeExtension,
                                       TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        Element_param result;
        if (lookahead(visitor, typeExtension, false)) {
            result = Element_param.parse(visitor, typeExtension, listener);
        }
        else {
            result = null;
        }
        return result;
    }

    /**
     * Only the element name is checked; typeExtension and nested do not affect the result.
     */
    static boolean lookahead(SAXEventStream visitor,
                             Extension typeExtension,
                             boolean nested)
    {
        boolean result;
        if (visitor.lookaheadStartElement(name)) {
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    /**
     * Consumes the start tag and then requires the end tag right after it, so any content inside
     * param is not accepted; the end location is taken after the start tag, before the end tag is
     * matched.
     */
    public static Element_param parse(final SAXEventStream visitor,
                                      Extension typeExtension,
                                      TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        Location start = visitor.getLocation();
        Attributes newAttrs = matchStartElement(visitor, name);
        Location end = visitor.getLocation();
        matchEndElement(visitor, name);
        Element_param result;
        // attributes are applied from within the constructor via the initAttrs() hook
        result = new Element_param()
        {
            // newAttrs is captured from the enclosing method; this override runs inside the
            // Element_param() constructor, after field initialization and before set().
            @Override
            protected void initAttrs()
            {
                initAttrs(newAttrs);
            }
        };
        result.setLocation(start, end);
        // The listener is optional and is notified only after the element's location is set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Works on already built elements: takes consecutive param elements and stops at the first
     * element of another kind or at the end, returning an empty array if none match.
     */
    static Element_param[] semiparseStar(LookaheadIterator<? extends Element> contentIterator)
            throws TDOMException
    {
        ArrayList<Element_param> result = new ArrayList<Element_param>();
        while (lookahead(contentIterator, false)) {
            result.add(Element_param.semiparse(contentIterator));
        }
        return result.toArray(new Element_param[result.size()]);
    }

    /**
     * The first element is taken without a lookahead, so semiparse throws if it is missing or not
     * a param.
     */
    static Element_param[] semiparsePlus(LookaheadIterator<? extends Element> contentIterator)
            throws TDOMException
    {
        ArrayList<Element_param> result = new ArrayList<Element_param>();
        do {
            result.add(Element_param.semiparse(contentIterator));
        }
        while (lookahead(contentIterator, false));
        return result.toArray(new Element_param[result.size()]);
    }

    /**
     * Returns null when the next element is absent or not a param.
     */
    @Opt
    static Element_param semiparseOptional(LookaheadIterator<? extends Element> contentIterator)
            throws TDOMException
    {
        Element_param result;
        if (lookahead(contentIterator, false)) {
            result = Element_param.semiparse(contentIterator);
        }
        else {
            result = null;
        }
        return result;
    }

    /**
     * hasNext is tested first so lookahead(0) is never called past the end; nested does not affect
     * the result.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> contentIterator,
                             boolean nested)
    {
        boolean result;
        if (contentIterator.hasNext() && contentIterator.lookahead(0).getTagIndex() == TAG_INDEX) {
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    /**
     * Peeks before taking, so on a mismatch the exception is thrown and the iterator is not
     * advanced; the message names both the expected and the found element.
     */
    static Element_param semiparse(LookaheadIterator<? extends Element> contentIterator)
            throws TDOMException
    {
        if (!contentIterator.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element nextElement = contentIterator.lookahead(0);
        if (nextElement.getTagIndex() == TAG_INDEX) {
            // The cast holds only while no other element class reports the same TAG_INDEX.
            return (Element_param) contentIterator.next();
        }
        else {
            throw new TDOMException("expected <" + name + ">, found <" + nextElement.getName() + ">");
        }
    }


    public final static String TAG_NAME = "param";
    final static String namespaceURI = "http://www.w3.org/1999/xhtml";
    final static String prefix = "";
    final static String localName = "param";
    /**
     * Combines the XHTML namespace, an empty prefix and the local name param; SAX matching,
     * lookahead and error messages use it.
     */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


    private static TypedContent.ParsingConstructor<? extends Element_param, Element, Extension> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_param, Extension> decodeClosure = null;


    /**
     * Double dispatch to the visitor overload for Element_param.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /**
     * Checks nothing and returns this, allowing calls to be chained.
     */
    public final Element_param checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Lists only value and valuetype, the two attribute classes declared inside this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_param.class, Attr_value.getInterfaceInfo(),
                                        Attr_valuetype.getInterfaceInfo());
    }


}
