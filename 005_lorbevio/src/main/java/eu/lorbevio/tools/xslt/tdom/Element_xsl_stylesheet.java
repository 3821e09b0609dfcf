/*
 * Models the xsl:stylesheet element as a typed node: five attribute classes, each with a shared
 * unspecified instance, and content made of a group of xsl:import elements followed by a group of
 * Choice_1 values, each of which wraps one of eleven top-level XSLT elements. Instances come from
 * a SAX event stream, from a DOM element through a content mapping, from a DecodingInputStream, or
 * from already built child elements by semiparsing. encode writes the five attributes, then the
 * imports, then the choices, in the same order that decode reads them back. Attribute fields start
 * as the shared unspecified instances and are replaced only by parsing or by the get methods. Each
 * public construction path ends with checkRequiredAttrs, and host and identify let visitors and
 * matchers reach the exact type.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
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
 * Representation of the element <tt>xsl:stylesheet</tt>.
 * 
 */

@User
public class Element_xsl_stylesheet extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>

{

    /**
     * The value getTagIndex returns; the iterator-based lookahead and semiparse compare an
     * element's tag index with it instead of comparing names, and the cast in semiparse relies on
     * no other element class read through the same iterator also returning 20.
     */
    static public final int TAG_INDEX = 20;


    // ======================================================================
    // XML ATTRIBUTES
    // ======================================================================

    @User
    static public class Attr_exclude_result_prefixes
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute

    {

        /**
         * Empty namespace URI and empty prefix, so the attribute is the unprefixed
         * exclude-result-prefixes on the stylesheet element. Both from methods look it up with
         * this name, and getNamespaceName reports the same object.
         */
        @User
        static public final NamespaceName namespaceName =
                new NamespaceName("", "", "exclude-result-prefixes");

        /**
         * No default value exists, so getDefaultValue yields null and an absent attribute stays
         * unspecified instead of taking on a value.
         */
        static final String defaultValue = null;

        /**
         * One instance shared by every stylesheet whose exclude-result-prefixes is absent: from
         * returns it when find gives null, and the element field starts with it. The element
         * compares against it by identity to detect absence, so it has to stay unchanged;
         * getAttr_exclude_result_prefixes swaps in a new instance before handing one out for
         * changes.
         */
        static public final Attr_exclude_result_prefixes unspecified =
                new Attr_exclude_result_prefixes();
        static {
            // Runs once during class initialisation, right after the field above is assigned, so
            // the shared instance is already marked before any other code can read the static
            // field.
            unspecified.makeUnspecified();
        }


        /**
         * Builds an instance without a value. Besides the shared unspecified instance, the element
         * getter uses it to create an element-owned instance when it finds the shared one in
         * place.
         */
        Attr_exclude_result_prefixes()
        // Constructor for the 'unspecified' instance.
        {}


        /**
         * Used by both from methods only after find returned a non-null string. It hands the raw
         * string, together with the inherited safeValues, to the CDataAttribute constructor.
         */
        Attr_exclude_result_prefixes(@Opt String value)
        {
            super(safeValues, value);
        }


        /**
         * Double dispatch: choosing the visit overload for this exact class lets a Visitor handle
         * this attribute apart from the four other attribute classes of the element.
         */
        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        /**
         * Same double dispatch for matchers: the action overload for this class is selected at
         * compile time from the static type of this.
         */
        @Override
        public void identify(Matcher m)

        {
            m.action(this);
        }


        /**
         * Final, so the name a caller sees always equals the one the from methods search for.
         */
        @Override
        public final NamespaceName getNamespaceName()

        {
            return namespaceName;
        }


        /**
         * Forwards to the inherited two-argument setValue with the safeValues token. Calling it on
         * the shared unspecified instance would change what every element still holding that
         * instance reports, so callers take the attribute from getAttr_exclude_result_prefixes
         * first.
         */
        @Override
        public void setValue(String newValue)
        // REQUIRES: 'newValue' is valid with respect to the constraints of the attribute type
        // MODIFIES: 'this'
        // EFFECTS: sets 'this' to the specified string value; sets 'this'
        //     to 'SPECIFIED'.
        {
            setValue(newValue, safeValues);
        }


        /**
         * The element's checkRequiredAttrs calls checkRequired only on the version attribute, so
         * this method is not reached from there.
         */
        @Override
        public void checkRequired()
        // EFFECTS: none, since this attribute is not required.
        {
            // no action
        }


        /**
         * DOM variant. find returns null when the attribute is missing, which selects the shared
         * unspecified instance. Example: for an element written as xsl:stylesheet with
         * exclude-result-prefixes="a b", it returns a new instance holding "a b"; without that
         * attribute it returns unspecified itself, with no new object.
         */
        @User
        static public Attr_exclude_result_prefixes from(org.w3c.dom.Element elem)
        // REQUIRES: 'elem' is an element model of a tdom element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'exclude-result-prefixes' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(elem, namespaceName);
            return (val != null) ? new Attr_exclude_result_prefixes(val) : unspecified;
        }


        /**
         * SAX variant of the lookup, used by initAttrs(Attributes) when the element is built from
         * parsed or decoded attributes. The null test and the result are the same as in the DOM
         * variant.
         */
        @User
        static public Attr_exclude_result_prefixes from(Attributes atts)
        // REQUIRES: 'atts' is the attributes of an element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'exclude-result-prefixes' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(atts, namespaceName);
            return (val != null) ? new Attr_exclude_result_prefixes(val) : unspecified;
        }


        /**
         * Together with isFixed false and a null default, this marks the attribute as implied: it
         * may be absent, and nothing is filled in for it.
         */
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
        public final String getDefaultValue()

        {
            return defaultValue;
        }


        /**
         * Pairs the name with this class. The outer getInterfaceInfo collects it as the second of
         * the five attribute entries.
         */
        static public TypedDTD.AttributeInfo getInterfaceInfo()
        // Returns selected static information in support of the doclet "TypedDTD".
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_exclude_result_prefixes.class);
        }

    }


    /**
     * Same structure as the exclude-result-prefixes class: an unprefixed CDATA attribute marked
     * ImpliedAttribute, optional, not fixed, with no default and no required check.
     */
    @User
    static public class Attr_extension_element_prefixes
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute

    {

        /**
         * Unprefixed name extension-element-prefixes; from searches with it and getNamespaceName
         * returns it.
         */
        @User
        static public final NamespaceName namespaceName =
                new NamespaceName("", "", "extension-element-prefixes");

        static final String defaultValue = null;

        /**
         * Shared marker for absence, compared by identity in getAttr_extension_element_prefixes;
         * it must not be given a value, because every element without this attribute refers to it.
         */
        static public final Attr_extension_element_prefixes unspecified =
                new Attr_extension_element_prefixes();
        static {
            unspecified.makeUnspecified();
        }


        /**
         * Creates an instance without a value, both for the shared marker and when the element
         * getter needs an instance of its own.
         */
        Attr_extension_element_prefixes()
        // Constructor for the 'unspecified' instance.
        {}


        /**
         * Reached only with a non-null value found in the DOM or in SAX attributes.
         */
        Attr_extension_element_prefixes(@Opt String value)
        {
            super(safeValues, value);
        }


        /**
         * Selects the Visitor overload for this exact attribute class.
         */
        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        /**
         * Selects the Matcher action overload for this exact attribute class.
         */
        @Override
        public void identify(Matcher m)

        {
            m.action(this);
        }


        @Override
        public final NamespaceName getNamespaceName()

        {
            return namespaceName;
        }


        /**
         * Delegates to the inherited setter with safeValues. Only an element-owned instance,
         * obtained through the element's getter, should be changed this way.
         */
        @Override
        public void setValue(String newValue)
        // REQUIRES: 'newValue' is valid with respect to the constraints of the attribute type
        // MODIFIES: 'this'
        // EFFECTS: sets 'this' to the specified string value; sets 'this'
        //     to 'SPECIFIED'.
        {
            setValue(newValue, safeValues);
        }


        /**
         * Never throws; the element does not check this attribute for presence.
         */
        @Override
        public void checkRequired()
        // EFFECTS: none, since this attribute is not required.
        {
            // no action
        }


        /**
         * Returns a fresh instance holding the found string, or the shared unspecified instance
         * when find yields null; an empty string counts as present, since only null selects
         * unspecified.
         */
        @User
        static public Attr_extension_element_prefixes from(org.w3c.dom.Element elem)
        // REQUIRES: 'elem' is an element model of a tdom element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'extension-element-prefixes' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(elem, namespaceName);
            return (val != null) ? new Attr_extension_element_prefixes(val) : unspecified;
        }


        /**
         * SAX counterpart, read in initAttrs(Attributes) as the last of the five attributes.
         */
        @User
        static public Attr_extension_element_prefixes from(Attributes atts)
        // REQUIRES: 'atts' is the attributes of an element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'extension-element-prefixes' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(atts, namespaceName);
            return (val != null) ? new Attr_extension_element_prefixes(val) : unspecified;
        }


        /**
         * Optional, so no error arises anywhere when the attribute is missing.
         */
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
        public final String getDefaultValue()

        {
            return defaultValue;
        }


        /**
         * Fifth and last entry of the element's interface information.
         */
        static public TypedDTD.AttributeInfo getInterfaceInfo()
        // Returns selected static information in support of the doclet "TypedDTD".
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_extension_element_prefixes.class);
        }

    }


    /**
     * Unlike the other four attribute classes, this one does not implement ImpliedAttribute, has
     * no setValue override, reports isOptional as false, and its checkRequired throws when the
     * value is unspecified. It is the only attribute the element's checkRequiredAttrs examines.
     */
    @User
    static public class Attr_version
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>

    {

        /**
         * Unprefixed name version, used by both from methods and by getNamespaceName.
         */
        @User
        static public final NamespaceName namespaceName =
                new NamespaceName("", "", "version");

        static final String defaultValue = null;

        /**
         * Shared absence marker; while the element's version field still holds it,
         * checkRequiredAttrs fails, since an unspecified instance is not specified.
         */
        static public final Attr_version unspecified =
                new Attr_version();
        static {
            unspecified.makeUnspecified();
        }


        /**
         * Creates an instance without a value, used for the marker and by getAttr_version to
         * create an element-owned instance.
         */
        Attr_version()
        // Constructor for the 'unspecified' instance.
        {}


        Attr_version(String value)
        {
            super(safeValues, value);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(Matcher m)

        {
            m.action(this);
        }


        @Override
        public final NamespaceName getNamespaceName()

        {
            return namespaceName;
        }


        /**
         * Throws with a null context; the element's checkRequiredAttrs catches it and sets the
         * element as context before rethrowing. Example: a start tag xsl:stylesheet without
         * version makes from return unspecified, isSpecified is false, and construction stops
         * here.
         */
        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            if (!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }


        /**
         * DOM lookup; a missing version yields the shared unspecified instance, and the error only
         * appears later, when checkRequiredAttrs runs.
         */
        @User
        static public Attr_version from(org.w3c.dom.Element elem)
        // REQUIRES: 'elem' is an element model of a tdom element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'version' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(elem, namespaceName);
            return (val != null) ? new Attr_version(val) : unspecified;
        }


        /**
         * SAX lookup with the same null rule, read first in initAttrs(Attributes).
         */
        @User
        static public Attr_version from(Attributes atts)
        // REQUIRES: 'atts' is the attributes of an element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'version' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(atts, namespaceName);
            return (val != null) ? new Attr_version(val) : unspecified;
        }


        /**
         * Reports the attribute as required, matching the throwing checkRequired above.
         */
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
        public final String getDefaultValue()

        {
            return defaultValue;
        }


        /**
         * First of the five entries in the element's interface information, matching its position
         * in encode and __getAllAttrs.
         */
        static public TypedDTD.AttributeInfo getInterfaceInfo()
        // Returns selected static information in support of the doclet "TypedDTD".
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_version.class);
        }

    }


    /**
     * The xml:id attribute of the stylesheet: a CDATA attribute marked ImpliedAttribute, optional,
     * with no default. Its NamespaceName carries the XML namespace URI and the prefix xml, unlike
     * the three unprefixed attributes.
     */
    @User
    static public class Attr_xml_id
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute

    {

        /**
         * Namespace URI, prefix and local name all given, so the lookup in from uses this
         * qualified name rather than an unprefixed one.
         */
        @User
        static public final NamespaceName namespaceName =
                new NamespaceName("http://www.w3.org/XML/1998/namespace",
                                  "xml",
                                  "id");

        static final String defaultValue = null;

        /**
         * Shared absence marker, returned by from for a missing xml:id and held by new elements
         * until a value is parsed or the getter replaces it.
         */
        static public final Attr_xml_id unspecified =
                new Attr_xml_id();
        static {
            unspecified.makeUnspecified();
        }


        /**
         * Valueless instance for the marker and for getAttr_xml_id.
         */
        Attr_xml_id()
        // Constructor for the 'unspecified' instance.
        {}


        /**
         * Receives the string found by from; any non-null string, even an empty one, is taken as
         * present.
         */
        Attr_xml_id(@Opt String value)
        {
            super(safeValues, value);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(Matcher m)

        {
            m.action(this);
        }


        @Override
        public final NamespaceName getNamespaceName()

        {
            return namespaceName;
        }


        /**
         * Delegates to the inherited setter with safeValues; the comment above states the effect,
         * which holds for element-owned instances obtained through getAttr_xml_id.
         */
        @Override
        public void setValue(String newValue)
        // REQUIRES: 'newValue' is valid with respect to the constraints of the attribute type
        // MODIFIES: 'this'
        // EFFECTS: sets 'this' to the specified string value; sets 'this'
        //     to 'SPECIFIED'.
        {
            setValue(newValue, safeValues);
        }


        /**
         * No presence check: xml:id may be absent without error.
         */
        @Override
        public void checkRequired()
        // EFFECTS: none, since this attribute is not required.
        {
            // no action
        }


        /**
         * DOM lookup by the qualified xml:id name; absent gives the shared unspecified instance.
         */
        @User
        static public Attr_xml_id from(org.w3c.dom.Element elem)
        // REQUIRES: 'elem' is an element model of a tdom element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'xml:id' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(elem, namespaceName);
            return (val != null) ? new Attr_xml_id(val) : unspecified;
        }


        /**
         * SAX lookup, third in the order of initAttrs(Attributes).
         */
        @User
        static public Attr_xml_id from(Attributes atts)
        // REQUIRES: 'atts' is the attributes of an element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'xml:id' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(atts, namespaceName);
            return (val != null) ? new Attr_xml_id(val) : unspecified;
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
        public final String getDefaultValue()

        {
            return defaultValue;
        }


        /**
         * Third entry of the element's interface information.
         */
        static public TypedDTD.AttributeInfo getInterfaceInfo()
        // Returns selected static information in support of the doclet "TypedDTD".
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_id.class);
        }

    }


    /**
     * The xml:space attribute, kept as plain CDATA; this class itself places no limit on which
     * strings it accepts. Optional, with no default, and marked ImpliedAttribute.
     */
    @User
    static public class Attr_xml_space
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute

    {

        /**
         * Qualified name in the XML namespace with prefix xml and local name space.
         */
        @User
        static public final NamespaceName namespaceName =
                new NamespaceName("http://www.w3.org/XML/1998/namespace",
                                  "xml",
                                  "space");

        static final String defaultValue = null;

        /**
         * Shared absence marker compared by identity in getAttr_xml_space.
         */
        static public final Attr_xml_space unspecified =
                new Attr_xml_space();
        static {
            unspecified.makeUnspecified();
        }


        Attr_xml_space()
        // Constructor for the 'unspecified' instance.
        {}


        /**
         * Constructor for a value found in the DOM or in SAX attributes.
         */
        Attr_xml_space(@Opt String value)
        {
            super(safeValues, value);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(Matcher m)

        {
            m.action(this);
        }


        @Override
        public final NamespaceName getNamespaceName()

        {
            return namespaceName;
        }


        /**
         * Inherited setter with safeValues; on the shared marker this would affect every element
         * still referring to it.
         */
        @Override
        public void setValue(String newValue)
        // REQUIRES: 'newValue' is valid with respect to the constraints of the attribute type
        // MODIFIES: 'this'
        // EFFECTS: sets 'this' to the specified string value; sets 'this'
        //     to 'SPECIFIED'.
        {
            setValue(newValue, safeValues);
        }


        @Override
        public void checkRequired()
        // EFFECTS: none, since this attribute is not required.
        {
            // no action
        }


        /**
         * DOM lookup; a missing xml:space leads to the shared unspecified instance.
         */
        @User
        static public Attr_xml_space from(org.w3c.dom.Element elem)
        // REQUIRES: 'elem' is an element model of a tdom element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'xml:space' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(elem, namespaceName);
            return (val != null) ? new Attr_xml_space(val) : unspecified;
        }


        /**
         * SAX lookup, fourth in initAttrs(Attributes).
         */
        @User
        static public Attr_xml_space from(Attributes atts)
        // REQUIRES: 'atts' is the attributes of an element of type 'xsl:stylesheet'
        // EFFECTS: Returns the 'xml:space' attribute of that element, or
        //     'unspecified' if that attribute is absent.
        {
            @Opt
            String val = find(atts, namespaceName);
            return (val != null) ? new Attr_xml_space(val) : unspecified;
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
        public final String getDefaultValue()

        {
            return defaultValue;
        }


        /**
         * Fourth entry of the element's interface information.
         */
        static public TypedDTD.AttributeInfo getInterfaceInfo()
        // Returns selected static information in support of the doclet "TypedDTD".
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
        }

    }


    // ======================================================================
    // XML CONTENT
    // ======================================================================


    @User
    static public abstract class Choice_1
            extends TypedChoice<Extension>
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Cached adapter that lets generic code such as TypedElement.parseStar create Choice_1
         * values; it is built on the first call to getParseClosure. Each alternative class
         * declares its own field of the same name, which hides this one, so every class keeps a
         * separate cache.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> parseClosure;
        /**
         * Cached decoding adapter, built on the first call to getDecodeClosure and handed to
         * decodeStar by the element's decode.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

        /**
         * The index passed to TypedChoice is the one isAlt_n and toAlt_n compare with altIndex;
         * the alternatives pass their ALT_INDEX, from 0 to 10.
         */
        public Choice_1(int i)
        {
            super(i);
            set();
        }


        /**
         * Empty no-argument hook called from the constructor. The alternatives define set with an
         * element parameter, which is an overload, so that set is not the one run here.
         */
        public void set()
        {
        }


        /**
         * Reads the alternative index, then lets that alternative read its element. It mirrors the
         * encode methods of the alternatives, which write their ALT_INDEX in the same range before
         * the element.
         */
        static Choice_1 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            // The range 0 to 10 must match the one used by writeInt in every alternative's encode.
            // Example: a stored xsl:template choice was written as 9, so case 9 hands over to
            // Choice_1_Alt_10.decode.
            int index = in.readInt(0, 10);
            switch (index) {
            case 0:
                return Choice_1_Alt_1.decode(in, extra);
            case 1:
                return Choice_1_Alt_2.decode(in, extra);
            case 2:
                return Choice_1_Alt_3.decode(in, extra);
            case 3:
                return Choice_1_Alt_4.decode(in, extra);
            case 4:
                return Choice_1_Alt_5.decode(in, extra);
            case 5:
                return Choice_1_Alt_6.decode(in, extra);
            case 6:
                return Choice_1_Alt_7.decode(in, extra);
            case 7:
                return Choice_1_Alt_8.decode(in, extra);
            case 8:
                return Choice_1_Alt_9.decode(in, extra);
            case 9:
                return Choice_1_Alt_10.decode(in, extra);
            case 10:
                return Choice_1_Alt_11.decode(in, extra);
            // An index outside 0 to 10 returns null instead of throwing.
            default:
                return null;
            }
        }


        /**
         * Empty here; each alternative overrides it to add its one wrapped element, so a dumped
         * list holds the elements and not the choice wrappers.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD"; overridden by the alternatives.
        {
        }


        /**
         * Dispatches on the alternative index stored in the content mapping and passes the nested
         * mapping from getAlt to that alternative's constructor. Example: index 3 builds a
         * Choice_1_Alt_4, which parses an xsl:output from the nested mapping.
         */
        static Choice_1 parse(ContentMapping content,
                              Extension extra,
                              ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            switch (content.getIndex()) {
            case 0:
                return new Choice_1_Alt_1(content.getAlt(), extra, listener);
            case 1:
                return new Choice_1_Alt_2(content.getAlt(), extra, listener);
            case 2:
                return new Choice_1_Alt_3(content.getAlt(), extra, listener);
            case 3:
                return new Choice_1_Alt_4(content.getAlt(), extra, listener);
            case 4:
                return new Choice_1_Alt_5(content.getAlt(), extra, listener);
            case 5:
                return new Choice_1_Alt_6(content.getAlt(), extra, listener);
            case 6:
                return new Choice_1_Alt_7(content.getAlt(), extra, listener);
            case 7:
                return new Choice_1_Alt_8(content.getAlt(), extra, listener);
            case 8:
                return new Choice_1_Alt_9(content.getAlt(), extra, listener);
            case 9:
                return new Choice_1_Alt_10(content.getAlt(), extra, listener);
            case 10:
                return new Choice_1_Alt_11(content.getAlt(), extra, listener);
            // An index outside 0 to 10 yields null.
            default:
                return null;
            }
        }


        /**
         * True for a choice wrapping xsl:include, whose alternative index is 0.
         */
        @User
        public final boolean isAlt_1()

        {
            return this.altIndex == 0;
        }


        /**
         * The cast is sound because only Choice_1_Alt_1 passes index 0 to the constructor; for any
         * other alternative the result is null. Example: on a choice built by
         * alt(Element_xsl_output) with altIndex 3, this returns null, while toAlt_4 returns the
         * object itself.
         */
        @User
        @Opt
        public final Choice_1_Alt_1 toAlt_1()

        {
            if (this.altIndex == 0)
                return (Choice_1_Alt_1) this;
            else
                return null;
        }


        @User
        public final boolean isAlt_2()

        {
            return this.altIndex == 1;
        }


        @User
        @Opt
        public final Choice_1_Alt_2 toAlt_2()

        {
            if (this.altIndex == 1)
                return (Choice_1_Alt_2) this;
            else
                return null;
        }


        /**
         * Alternative index 2 belongs to xsl:preserve-space.
         */
        @User
        public final boolean isAlt_3()

        {
            return this.altIndex == 2;
        }


        @User
        @Opt
        public final Choice_1_Alt_3 toAlt_3()

        {
            if (this.altIndex == 2)
                return (Choice_1_Alt_3) this;
            else
                return null;
        }


        /**
         * Alternative index 3 belongs to xsl:output.
         */
        @User
        public final boolean isAlt_4()

        {
            return this.altIndex == 3;
        }


        @User
        @Opt
        public final Choice_1_Alt_4 toAlt_4()

        {
            if (this.altIndex == 3)
                return (Choice_1_Alt_4) this;
            else
                return null;
        }


        /**
         * Alternative index 4 belongs to xsl:key.
         */
        @User
        public final boolean isAlt_5()

        {
            return this.altIndex == 4;
        }


        @User
        @Opt
        public final Choice_1_Alt_5 toAlt_5()

        {
            if (this.altIndex == 4)
                return (Choice_1_Alt_5) this;
            else
                return null;
        }


        /**
         * Alternative index 5 belongs to xsl:decimal-format.
         */
        @User
        public final boolean isAlt_6()

        {
            return this.altIndex == 5;
        }


        @User
        @Opt
        public final Choice_1_Alt_6 toAlt_6()

        {
            if (this.altIndex == 5)
                return (Choice_1_Alt_6) this;
            else
                return null;
        }


        /**
         * Alternative index 6 belongs to xsl:attribute-set.
         */
        @User
        public final boolean isAlt_7()

        {
            return this.altIndex == 6;
        }


        @User
        @Opt
        public final Choice_1_Alt_7 toAlt_7()

        {
            if (this.altIndex == 6)
                return (Choice_1_Alt_7) this;
            else
                return null;
        }


        /**
         * Alternative index 7 belongs to xsl:variable.
         */
        @User
        public final boolean isAlt_8()

        {
            return this.altIndex == 7;
        }


        @User
        @Opt
        public final Choice_1_Alt_8 toAlt_8()

        {
            if (this.altIndex == 7)
                return (Choice_1_Alt_8) this;
            else
                return null;
        }


        /**
         * Alternative index 8 belongs to xsl:param.
         */
        @User
        public final boolean isAlt_9()

        {
            return this.altIndex == 8;
        }


        @User
        @Opt
        public final Choice_1_Alt_9 toAlt_9()

        {
            if (this.altIndex == 8)
                return (Choice_1_Alt_9) this;
            else
                return null;
        }


        /**
         * Alternative index 9 belongs to xsl:template.
         */
        @User
        public final boolean isAlt_10()

        {
            return this.altIndex == 9;
        }


        @User
        @Opt
        public final Choice_1_Alt_10 toAlt_10()

        {
            if (this.altIndex == 9)
                return (Choice_1_Alt_10) this;
            else
                return null;
        }


        /**
         * Alternative index 10, the highest one that decode and parse accept, belongs to
         * xsl:namespace-alias.
         */
        @User
        public final boolean isAlt_11()

        {
            return this.altIndex == 10;
        }


        @User
        @Opt
        public final Choice_1_Alt_11 toAlt_11()

        {
            if (this.altIndex == 10)
                return (Choice_1_Alt_11) this;
            else
                return null;
        }


        /**
         * The alt overloads are chosen at compile time from the argument's type. Each one wraps
         * the element in the matching alternative through its public constructor, which runs the
         * element through checkStrict. Example: alt(someTemplate) yields a Choice_1_Alt_10 whose
         * isAlt_10 is true.
         */
        @User
        static public Choice_1 alt(Element_xsl_include elem)
        {
            return new Choice_1_Alt_1(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_strip_space elem)
        {
            return new Choice_1_Alt_2(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_preserve_space elem)
        {
            return new Choice_1_Alt_3(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_output elem)
        {
            return new Choice_1_Alt_4(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_key elem)
        {
            return new Choice_1_Alt_5(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_decimal_format elem)
        {
            return new Choice_1_Alt_6(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_attribute_set elem)
        {
            return new Choice_1_Alt_7(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_variable elem)
        {
            return new Choice_1_Alt_8(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_param elem)
        {
            return new Choice_1_Alt_9(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_template elem)
        {
            return new Choice_1_Alt_10(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_namespace_alias elem)
        {
            return new Choice_1_Alt_11(elem);
        }


        /**
         * Builds the adapter on the first call and returns the same object afterwards. Both
         * newInstance variants forward to the static parse methods, one for a content mapping and
         * one for a SAX stream.
         */
        static ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1 newInstance(ContentMapping content,
                                                        Extension extra,
                                                        ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1 newInstance(SAXEventStream in,
                                                        Extension extra,
                                                        ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        /**
         * Same lazy pattern for decoding; newInstance forwards to decode, so the
         * index-then-element layout applies.
         */
        static DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1 newInstance(DecodingInputStream in,
                                                        Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Zero or more choices. The loop stops at the first event that cannot start any of the
         * eleven elements, for instance the stylesheet's end tag. Example: template, key and then
         * the end tag give an array of two, in document order.
         */
        static Choice_1[] parseStar(SAXEventStream in,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            while (lookahead(in, extension, false))
                l.add(parse(in, extension, listener));
            return l.toArray(new Choice_1[l.size()]);
        }


        /**
         * One or more: the first parse runs without a lookahead test, so when no accepted element
         * comes next it throws the TdomContentException of parse.
         */
        static Choice_1[] parsePlus(SAXEventStream in,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            do
                {
                    l.add(parse(in, extension, listener));
                }
            while (lookahead(in, extension, false));
            return l.toArray(new Choice_1[l.size()]);
        }


        /**
         * Null when the next event cannot start a choice, otherwise exactly one parsed choice.
         */
        static Choice_1 parseOptional(SAXEventStream in,
                                      Extension extension,
                                      ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            if (lookahead(in, extension, false))
                return parse(in, extension, listener);
            else
                return null;
        }


        /**
         * The test order differs from the order in parse, but every call in this class passes
         * endAllowed as false, so the end-element check never decides and the result only says
         * whether any of the eleven elements starts next.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this choice;
        //     or if that element can end an occurrence of this choice,
        //     then true; false, otherwise.
        {
            if (Element_xsl_key.lookahead(in, extra, false))
                return true;
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_include.lookahead(in, extra, false))
                return true;
            if (Element_xsl_decimal_format.lookahead(in, extra, false))
                return true;
            if (Element_xsl_namespace_alias.lookahead(in, extra, false))
                return true;
            if (Element_xsl_preserve_space.lookahead(in, extra, false))
                return true;
            if (Element_xsl_variable.lookahead(in, extra, false))
                return true;
            if (Element_xsl_param.lookahead(in, extra, false))
                return true;
            if (Element_xsl_template.lookahead(in, extra, false))
                return true;
            if (Element_xsl_strip_space.lookahead(in, extra, false))
                return true;
            if (Element_xsl_output.lookahead(in, extra, false))
                return true;
            if (Element_xsl_attribute_set.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Asks the alternatives from the eleventh down to the first and parses with the first one
         * whose lookahead accepts. Example: for an xsl:template start tag, Alt_11 declines and
         * Alt_10 accepts and parses it. If none accepts, the exception names what the stream
         * reports as its current name.
         */
        static public Choice_1 parse(SAXEventStream in,
                                     Extension extension,
                                     ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            if (Choice_1_Alt_11.lookahead(in, extension, false))
                return Choice_1_Alt_11.parse(in, extension, listener);
            if (Choice_1_Alt_10.lookahead(in, extension, false))
                return Choice_1_Alt_10.parse(in, extension, listener);
            if (Choice_1_Alt_9.lookahead(in, extension, false))
                return Choice_1_Alt_9.parse(in, extension, listener);
            if (Choice_1_Alt_8.lookahead(in, extension, false))
                return Choice_1_Alt_8.parse(in, extension, listener);
            if (Choice_1_Alt_7.lookahead(in, extension, false))
                return Choice_1_Alt_7.parse(in, extension, listener);
            if (Choice_1_Alt_6.lookahead(in, extension, false))
                return Choice_1_Alt_6.parse(in, extension, listener);
            if (Choice_1_Alt_5.lookahead(in, extension, false))
                return Choice_1_Alt_5.parse(in, extension, listener);
            if (Choice_1_Alt_4.lookahead(in, extension, false))
                return Choice_1_Alt_4.parse(in, extension, listener);
            if (Choice_1_Alt_3.lookahead(in, extension, false))
                return Choice_1_Alt_3.parse(in, extension, listener);
            if (Choice_1_Alt_2.lookahead(in, extension, false))
                return Choice_1_Alt_2.parse(in, extension, listener);
            if (Choice_1_Alt_1.lookahead(in, extension, false))
                return Choice_1_Alt_1.parse(in, extension, listener);
            else
                throw new TdomContentException(null, in.getNamespaceName());
        }


        /**
         * Iterator version of the star group over already built elements: takes choices while the
         * next element is one of the eleven and leaves the first other element unread for the
         * caller.
         */
        static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            while (lookahead(in, false))
                l.add(semiparse(in));
            return l.toArray(new Choice_1[l.size()]);
        }


        /**
         * At least one: the first semiparse runs unconditionally and throws when the iterator is
         * empty or its next element does not fit.
         */
        static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            do
                {
                    l.add(semiparse(in));
                }
            while (lookahead(in, false));
            return l.toArray(new Choice_1[l.size()]);
        }


        /**
         * Null leaves the iterator untouched; otherwise one element is consumed.
         */
        @Opt
        static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            if (lookahead(in, false))
                return semiparse(in);
            else
                return null;
        }


        /**
         * The endAllowed branch is true only when the iterator is empty; call sites in this class
         * pass false, so an empty iterator gives false.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this choice;
        //     or if that element can end an occurrence of this choice,
        //     then true; false, otherwise.
        {
            if (Element_xsl_key.lookahead(in, false))
                return true;
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_include.lookahead(in, false))
                return true;
            if (Element_xsl_decimal_format.lookahead(in, false))
                return true;
            if (Element_xsl_namespace_alias.lookahead(in, false))
                return true;
            if (Element_xsl_preserve_space.lookahead(in, false))
                return true;
            if (Element_xsl_variable.lookahead(in, false))
                return true;
            if (Element_xsl_param.lookahead(in, false))
                return true;
            if (Element_xsl_template.lookahead(in, false))
                return true;
            if (Element_xsl_strip_space.lookahead(in, false))
                return true;
            if (Element_xsl_output.lookahead(in, false))
                return true;
            if (Element_xsl_attribute_set.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Same descending order as the stream parse. When no alternative fits, a remaining element
         * causes TdomContentException with its name, and an empty iterator causes
         * TdomContentEndException.
         */
        static Choice_1 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            if (Choice_1_Alt_11.lookahead(in, false))
                return Choice_1_Alt_11.semiparse(in);
            if (Choice_1_Alt_10.lookahead(in, false))
                return Choice_1_Alt_10.semiparse(in);
            if (Choice_1_Alt_9.lookahead(in, false))
                return Choice_1_Alt_9.semiparse(in);
            if (Choice_1_Alt_8.lookahead(in, false))
                return Choice_1_Alt_8.semiparse(in);
            if (Choice_1_Alt_7.lookahead(in, false))
                return Choice_1_Alt_7.semiparse(in);
            if (Choice_1_Alt_6.lookahead(in, false))
                return Choice_1_Alt_6.semiparse(in);
            if (Choice_1_Alt_5.lookahead(in, false))
                return Choice_1_Alt_5.semiparse(in);
            if (Choice_1_Alt_4.lookahead(in, false))
                return Choice_1_Alt_4.semiparse(in);
            if (Choice_1_Alt_3.lookahead(in, false))
                return Choice_1_Alt_3.semiparse(in);
            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);
            if (in.hasNext())
                throw new TdomContentException(null, in.lookahead(0).getName());
            else
                throw new TdomContentEndException(null);
        }


        /**
         * Visits the choice as the abstract Choice_1 type; each alternative overrides host so that
         * its own overload is selected.
         */
        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 1, holding a single xsl:include element; it is encoded with alternative
     * index 0.
     */
    @User
    static public class Choice_1_Alt_1
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Passed to the Choice_1 constructor and written by encode; decode and parse map 0 back to
         * this class.
         */
        static public final int ALT_INDEX = 0;

        /**
         * The wrapped element; the public constructor and the setters put it through checkStrict,
         * while the mapping constructor assigns the parsed result directly.
         */
        Element_xsl_include elem_1_xsl_include;


        /**
         * Runs set, so the element is checked with checkStrict before it is stored.
         */
        public Choice_1_Alt_1(Element_xsl_include elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Called from Choice_1.parse(ContentMapping) with the nested mapping; the xsl:include
         * element is parsed from it, and the listener is handed on to that parse.
         */
        Choice_1_Alt_1(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_include = Element_xsl_include.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Replaces the wrapped element after checkStrict, labelled with the field name.
         */
        @User
        public void set(Element_xsl_include elem_1_xsl_include)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_include =
                    checkStrict("elem_1_xsl_include", elem_1_xsl_include);
        }


        /**
         * Writes the alternative index and then the element; decode reads them back in this order.
         */
        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Writes 0 in the range 0 to 10, the same range Choice_1.decode reads with readInt.
            out.writeInt(ALT_INDEX, 0, 10);
            // The element is written with the flag false; the layout must match
            // Element_xsl_include.decode, which decode below calls.
            elem_1_xsl_include.encode(false, out, extra);
        }


        /**
         * Reached from Choice_1.decode after the index has been read, so only the element remains
         * in the stream; the public constructor then checks it.
         */
        static Choice_1_Alt_1 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_1(Element_xsl_include.decode(in, extra));
        }


        /**
         * Adds the wrapped element itself, so the stylesheet's snapshot contains xsl:include
         * directly.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_include);
        }


        @User
        public Element_xsl_include getElem_1_xsl_include()
        // EFFECTS: Returns the value of field 'elem_1_xsl_include'
        {
            return elem_1_xsl_include;
        }


        /**
         * The old value is read before the new one is checked, so when checkStrict rejects the
         * argument the field keeps its former element and nothing is returned.
         */
        @User
        public Element_xsl_include setElem_1_xsl_include(Element_xsl_include newInclude)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_include', and
        //     returns the former value
        {
            Element_xsl_include oldInclude = getElem_1_xsl_include();
            this.elem_1_xsl_include =
                    checkStrict("newElem_1_xsl_include", newInclude);
            return oldInclude;
        }


        /**
         * The cast holds only when the mapping's index is 0; any other index makes Choice_1.parse
         * return another alternative and the cast throws ClassCastException.
         */
        static Choice_1_Alt_1 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_1) Choice_1.parse(mapping, extension, listener);
        }


        /**
         * Separate cache, hiding the field of the same name in Choice_1.
         */
        static private ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> parseClosure;

        /**
         * Created on first use and reused; both variants produce Choice_1_Alt_1 values.
         */
        static ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_1, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_1 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_1.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_1 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_1.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        /**
         * Separate decoding cache for this alternative, filled on the first call below.
         */
        static private DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_1 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_1.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Accepts when the next event starts an xsl:include; the end-element branch applies only
         * when endAllowed is true.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_include.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses the xsl:include from the stream, listener included, and wraps it through the
         * checking public constructor.
         */
        static public Choice_1_Alt_1 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_include elem_1_xsl_include = Element_xsl_include.parse(in, extension, listener);
            return new Choice_1_Alt_1(elem_1_xsl_include);
        }


        /**
         * Iterator form: true when the next element is an xsl:include, or, with endAllowed, when
         * no element remains.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_include.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes exactly one element through Element_xsl_include.semiparse, which throws when
         * the next one is not an xsl:include.
         */
        static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_include elem_1_xsl_include = Element_xsl_include.semiparse(in);
            return new Choice_1_Alt_1(elem_1_xsl_include);
        }


        /**
         * Selects the Visitor overload for this alternative.
         */
        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        /**
         * Selects the BaseMatcher action for this alternative.
         */
        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 2, wrapping one xsl:strip-space element, with alternative index 1.
     */
    @User
    static public class Choice_1_Alt_2
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Example: a strip-space choice is encoded as 1 followed by the element, and
         * Choice_1.decode case 1 restores it as this class.
         */
        static public final int ALT_INDEX = 1;

        /**
         * The wrapped strip-space element.
         */
        Element_xsl_strip_space elem_1_xsl_strip_space;


        public Choice_1_Alt_2(Element_xsl_strip_space elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Constructor for the content-mapping path; it does not run checkStrict.
         */
        Choice_1_Alt_2(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_strip_space = Element_xsl_strip_space.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checks and stores the element; the public constructor calls this too.
         */
        @User
        public void set(Element_xsl_strip_space elem_1_xsl_strip_space)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_strip_space =
                    checkStrict("elem_1_xsl_strip_space", elem_1_xsl_strip_space);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Index 1 must stay in the 0 to 10 range shared with readInt.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_strip_space.encode(false, out, extra);
        }


        /**
         * Reads only the element; the index was consumed by Choice_1.decode.
         */
        static Choice_1_Alt_2 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_2(Element_xsl_strip_space.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_strip_space);
        }


        @User
        public Element_xsl_strip_space getElem_1_xsl_strip_space()
        // EFFECTS: Returns the value of field 'elem_1_xsl_strip_space'
        {
            return elem_1_xsl_strip_space;
        }


        /**
         * Returns the element held before; the field changes only after the new value passes
         * checkStrict.
         */
        @User
        public Element_xsl_strip_space setElem_1_xsl_strip_space(Element_xsl_strip_space newStrip_space)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_strip_space', and
        //     returns the former value
        {
            Element_xsl_strip_space oldStrip_space = getElem_1_xsl_strip_space();
            this.elem_1_xsl_strip_space =
                    checkStrict("newElem_1_xsl_strip_space", newStrip_space);
            return oldStrip_space;
        }


        /**
         * Valid only for a mapping whose index is 1, otherwise the cast fails.
         */
        static Choice_1_Alt_2 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_2) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_2, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_2 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_2.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_2 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_2.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_2 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_2.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * The end-element check runs first, but only with endAllowed true, which no call in this
         * class passes.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_strip_space.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses the strip-space element with the listener and wraps it after checkStrict.
         */
        static public Choice_1_Alt_2 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_strip_space elem_1_xsl_strip_space = Element_xsl_strip_space.parse(in, extension, listener);
            return new Choice_1_Alt_2(elem_1_xsl_strip_space);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_strip_space.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes one element; anything but an xsl:strip-space makes the element's semiparse
         * throw.
         */
        static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_strip_space elem_1_xsl_strip_space = Element_xsl_strip_space.semiparse(in);
            return new Choice_1_Alt_2(elem_1_xsl_strip_space);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 3, wrapping one xsl:preserve-space element, with alternative index 2.
     */
    @User
    static public class Choice_1_Alt_3
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Written by encode and matched by case 2 in Choice_1.decode and Choice_1.parse.
         */
        static public final int ALT_INDEX = 2;

        Element_xsl_preserve_space elem_1_xsl_preserve_space;


        public Choice_1_Alt_3(Element_xsl_preserve_space elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * The mapping path: the mapping holds the preserve-space content, and its parse result is
         * stored without checkStrict.
         */
        Choice_1_Alt_3(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_preserve_space = Element_xsl_preserve_space.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Replaces the wrapped element after checkStrict.
         */
        @User
        public void set(Element_xsl_preserve_space elem_1_xsl_preserve_space)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_preserve_space =
                    checkStrict("elem_1_xsl_preserve_space", elem_1_xsl_preserve_space);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Alternative index first, element second, the order decode relies on.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_preserve_space.encode(false, out, extra);
        }


        static Choice_1_Alt_3 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_3(Element_xsl_preserve_space.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_preserve_space);
        }


        @User
        public Element_xsl_preserve_space getElem_1_xsl_preserve_space()
        // EFFECTS: Returns the value of field 'elem_1_xsl_preserve_space'
        {
            return elem_1_xsl_preserve_space;
        }


        /**
         * The previous element is returned so that a caller can keep or reuse it after swapping.
         */
        @User
        public Element_xsl_preserve_space setElem_1_xsl_preserve_space(Element_xsl_preserve_space newPreserve_space)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_preserve_space', and
        //     returns the former value
        {
            Element_xsl_preserve_space oldPreserve_space = getElem_1_xsl_preserve_space();
            this.elem_1_xsl_preserve_space =
                    checkStrict("newElem_1_xsl_preserve_space", newPreserve_space);
            return oldPreserve_space;
        }


        /**
         * Casts the generic result; the mapping must carry index 2.
         */
        static Choice_1_Alt_3 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_3) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_3, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_3 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_3.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_3 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_3.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_3, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_3 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_3.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * True for an xsl:preserve-space start tag.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_preserve_space.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Stream parse of the single element followed by wrapping.
         */
        static public Choice_1_Alt_3 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_preserve_space elem_1_xsl_preserve_space = Element_xsl_preserve_space.parse(in, extension, listener);
            return new Choice_1_Alt_3(elem_1_xsl_preserve_space);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_preserve_space.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Iterator parse of the single element followed by wrapping.
         */
        static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_preserve_space elem_1_xsl_preserve_space = Element_xsl_preserve_space.semiparse(in);
            return new Choice_1_Alt_3(elem_1_xsl_preserve_space);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 4, wrapping one xsl:output element, with alternative index 3.
     */
    @User
    static public class Choice_1_Alt_4
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 3: isAlt_4 tests for it, and toAlt_4 casts to this class when it is present.
         */
        static public final int ALT_INDEX = 3;

        Element_xsl_output elem_1_xsl_output;


        public Choice_1_Alt_4(Element_xsl_output elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor; the mapping comes from Choice_1.parse with its own index already
         * used.
         */
        Choice_1_Alt_4(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_output = Element_xsl_output.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checks the output element with checkStrict before storing it.
         */
        @User
        public void set(Element_xsl_output elem_1_xsl_output)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_output =
                    checkStrict("elem_1_xsl_output", elem_1_xsl_output);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Example: an output choice is written as the index 3 and then the element; reading 3
            // back selects case 3 and this class's decode.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_output.encode(false, out, extra);
        }


        static Choice_1_Alt_4 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_4(Element_xsl_output.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_output);
        }


        @User
        public Element_xsl_output getElem_1_xsl_output()
        // EFFECTS: Returns the value of field 'elem_1_xsl_output'
        {
            return elem_1_xsl_output;
        }


        /**
         * Swap with check, returning the former output element.
         */
        @User
        public Element_xsl_output setElem_1_xsl_output(Element_xsl_output newOutput)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_output', and
        //     returns the former value
        {
            Element_xsl_output oldOutput = getElem_1_xsl_output();
            this.elem_1_xsl_output =
                    checkStrict("newElem_1_xsl_output", newOutput);
            return oldOutput;
        }


        /**
         * Requires mapping index 3.
         */
        static Choice_1_Alt_4 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_4) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_4, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_4 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_4.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_4 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_4.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_4, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_4 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_4.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * True when an xsl:output starts next; with endAllowed false the end check is skipped.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_output.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Reads one xsl:output from the stream and wraps it.
         */
        static public Choice_1_Alt_4 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_output elem_1_xsl_output = Element_xsl_output.parse(in, extension, listener);
            return new Choice_1_Alt_4(elem_1_xsl_output);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_output.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Takes one xsl:output from the iterator or lets its semiparse throw.
         */
        static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_output elem_1_xsl_output = Element_xsl_output.semiparse(in);
            return new Choice_1_Alt_4(elem_1_xsl_output);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 5, wrapping one xsl:key element, with alternative index 4.
     */
    @User
    static public class Choice_1_Alt_5
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 4, matched by case 4 in both dispatching switches.
         */
        static public final int ALT_INDEX = 4;

        Element_xsl_key elem_1_xsl_key;


        public Choice_1_Alt_5(Element_xsl_key elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor for the key element.
         */
        Choice_1_Alt_5(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_key = Element_xsl_key.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checked assignment of the key element.
         */
        @User
        public void set(Element_xsl_key elem_1_xsl_key)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_key =
                    checkStrict("elem_1_xsl_key", elem_1_xsl_key);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Index 4 within the 0 to 10 range, followed by the key element.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_key.encode(false, out, extra);
        }


        static Choice_1_Alt_5 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_5(Element_xsl_key.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_key);
        }


        @User
        public Element_xsl_key getElem_1_xsl_key()
        // EFFECTS: Returns the value of field 'elem_1_xsl_key'
        {
            return elem_1_xsl_key;
        }


        /**
         * The field keeps the old key when checkStrict rejects the new one, since the assignment
         * happens after the check.
         */
        @User
        public Element_xsl_key setElem_1_xsl_key(Element_xsl_key newKey)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_key', and
        //     returns the former value
        {
            Element_xsl_key oldKey = getElem_1_xsl_key();
            this.elem_1_xsl_key =
                    checkStrict("newElem_1_xsl_key", newKey);
            return oldKey;
        }


        /**
         * Valid for mapping index 4 only.
         */
        static Choice_1_Alt_5 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_5) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_5, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_5 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_5.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_5 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_5.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_5, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_5 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_5.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Here the element test comes before the end check, unlike the other alternatives; with
         * endAllowed false, as at every call in this class, both orders give the same answer.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (Element_xsl_key.lookahead(in, extra, false))
                return true;
            if (endAllowed && in.lookaheadEndElement())
                return true;
            return false;
        }


        /**
         * Stream parse of one xsl:key.
         */
        static public Choice_1_Alt_5 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_key elem_1_xsl_key = Element_xsl_key.parse(in, extension, listener);
            return new Choice_1_Alt_5(elem_1_xsl_key);
        }


        /**
         * Iterator form with the same order as the stream form above: element test first, then the
         * end test.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (Element_xsl_key.lookahead(in, false))
                return true;
            if (endAllowed && !in.hasNext())
                return true;
            return false;
        }


        /**
         * Consumes one xsl:key.
         */
        static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_key elem_1_xsl_key = Element_xsl_key.semiparse(in);
            return new Choice_1_Alt_5(elem_1_xsl_key);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 6, wrapping one xsl:decimal-format element, with alternative index 5.
     */
    @User
    static public class Choice_1_Alt_6
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 5 in encode, decode and the mapping switch.
         */
        static public final int ALT_INDEX = 5;

        Element_xsl_decimal_format elem_1_xsl_decimal_format;


        public Choice_1_Alt_6(Element_xsl_decimal_format elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor for decimal-format.
         */
        Choice_1_Alt_6(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_decimal_format = Element_xsl_decimal_format.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checked assignment.
         */
        @User
        public void set(Element_xsl_decimal_format elem_1_xsl_decimal_format)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_decimal_format =
                    checkStrict("elem_1_xsl_decimal_format", elem_1_xsl_decimal_format);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Index 5, then the element.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_decimal_format.encode(false, out, extra);
        }


        static Choice_1_Alt_6 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_6(Element_xsl_decimal_format.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_decimal_format);
        }


        @User
        public Element_xsl_decimal_format getElem_1_xsl_decimal_format()
        // EFFECTS: Returns the value of field 'elem_1_xsl_decimal_format'
        {
            return elem_1_xsl_decimal_format;
        }


        /**
         * Returns the previous decimal-format after the checked swap.
         */
        @User
        public Element_xsl_decimal_format setElem_1_xsl_decimal_format(Element_xsl_decimal_format newDecimal_format)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_decimal_format', and
        //     returns the former value
        {
            Element_xsl_decimal_format oldDecimal_format = getElem_1_xsl_decimal_format();
            this.elem_1_xsl_decimal_format =
                    checkStrict("newElem_1_xsl_decimal_format", newDecimal_format);
            return oldDecimal_format;
        }


        /**
         * Requires mapping index 5.
         */
        static Choice_1_Alt_6 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_6) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_6, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_6 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_6.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_6 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_6.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_6, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_6 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_6.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Accepts a decimal-format start tag.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_decimal_format.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses and wraps one decimal-format.
         */
        static public Choice_1_Alt_6 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_decimal_format elem_1_xsl_decimal_format = Element_xsl_decimal_format.parse(in, extension, listener);
            return new Choice_1_Alt_6(elem_1_xsl_decimal_format);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_decimal_format.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes one decimal-format element.
         */
        static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_decimal_format elem_1_xsl_decimal_format = Element_xsl_decimal_format.semiparse(in);
            return new Choice_1_Alt_6(elem_1_xsl_decimal_format);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 7, wrapping one xsl:attribute-set element, with alternative index 6.
     */
    @User
    static public class Choice_1_Alt_7
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 6, shared by encode and the dispatching switches.
         */
        static public final int ALT_INDEX = 6;

        Element_xsl_attribute_set elem_1_xsl_attribute_set;


        public Choice_1_Alt_7(Element_xsl_attribute_set elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor for attribute-set.
         */
        Choice_1_Alt_7(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_attribute_set = Element_xsl_attribute_set.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checked assignment.
         */
        @User
        public void set(Element_xsl_attribute_set elem_1_xsl_attribute_set)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_attribute_set =
                    checkStrict("elem_1_xsl_attribute_set", elem_1_xsl_attribute_set);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Example: an attribute-set choice writes 6 and then its element; Choice_1.decode
            // reads 6 and calls this class's decode.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_attribute_set.encode(false, out, extra);
        }


        static Choice_1_Alt_7 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_7(Element_xsl_attribute_set.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_attribute_set);
        }


        @User
        public Element_xsl_attribute_set getElem_1_xsl_attribute_set()
        // EFFECTS: Returns the value of field 'elem_1_xsl_attribute_set'
        {
            return elem_1_xsl_attribute_set;
        }


        /**
         * Returns the former attribute-set element after the checked swap.
         */
        @User
        public Element_xsl_attribute_set setElem_1_xsl_attribute_set(Element_xsl_attribute_set newAttribute_set)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_attribute_set', and
        //     returns the former value
        {
            Element_xsl_attribute_set oldAttribute_set = getElem_1_xsl_attribute_set();
            this.elem_1_xsl_attribute_set =
                    checkStrict("newElem_1_xsl_attribute_set", newAttribute_set);
            return oldAttribute_set;
        }


        /**
         * Requires mapping index 6.
         */
        static Choice_1_Alt_7 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_7) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_7, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_7 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_7.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_7 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_7.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_7, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_7 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_7.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Accepts an attribute-set start tag.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_attribute_set.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses and wraps one attribute-set.
         */
        static public Choice_1_Alt_7 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_attribute_set elem_1_xsl_attribute_set = Element_xsl_attribute_set.parse(in, extension, listener);
            return new Choice_1_Alt_7(elem_1_xsl_attribute_set);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_attribute_set.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes one attribute-set element.
         */
        static Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_attribute_set elem_1_xsl_attribute_set = Element_xsl_attribute_set.semiparse(in);
            return new Choice_1_Alt_7(elem_1_xsl_attribute_set);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 8, wrapping one xsl:variable element, with alternative index 7.
     */
    @User
    static public class Choice_1_Alt_8
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 7, which isAlt_8 and toAlt_8 test.
         */
        static public final int ALT_INDEX = 7;

        Element_xsl_variable elem_1_xsl_variable;


        public Choice_1_Alt_8(Element_xsl_variable elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor for a top-level variable.
         */
        Choice_1_Alt_8(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_variable = Element_xsl_variable.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checked assignment.
         */
        @User
        public void set(Element_xsl_variable elem_1_xsl_variable)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_variable =
                    checkStrict("elem_1_xsl_variable", elem_1_xsl_variable);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Index 7, then the variable element.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_variable.encode(false, out, extra);
        }


        static Choice_1_Alt_8 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_8(Element_xsl_variable.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_variable);
        }


        @User
        public Element_xsl_variable getElem_1_xsl_variable()
        // EFFECTS: Returns the value of field 'elem_1_xsl_variable'
        {
            return elem_1_xsl_variable;
        }


        /**
         * Returns the former variable element after the checked swap.
         */
        @User
        public Element_xsl_variable setElem_1_xsl_variable(Element_xsl_variable newVariable)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_variable', and
        //     returns the former value
        {
            Element_xsl_variable oldVariable = getElem_1_xsl_variable();
            this.elem_1_xsl_variable =
                    checkStrict("newElem_1_xsl_variable", newVariable);
            return oldVariable;
        }


        /**
         * Requires mapping index 7.
         */
        static Choice_1_Alt_8 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_8) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_8, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_8 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_8.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_8 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_8.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_8, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_8 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_8.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Accepts an xsl:variable start tag.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_variable.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses and wraps one variable.
         */
        static public Choice_1_Alt_8 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_variable elem_1_xsl_variable = Element_xsl_variable.parse(in, extension, listener);
            return new Choice_1_Alt_8(elem_1_xsl_variable);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_variable.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes one variable element.
         */
        static Choice_1_Alt_8 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_variable elem_1_xsl_variable = Element_xsl_variable.semiparse(in);
            return new Choice_1_Alt_8(elem_1_xsl_variable);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 9, wrapping one xsl:param element, with alternative index 8.
     */
    @User
    static public class Choice_1_Alt_9
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 8 in encode, decode and the mapping switch.
         */
        static public final int ALT_INDEX = 8;

        Element_xsl_param elem_1_xsl_param;


        public Choice_1_Alt_9(Element_xsl_param elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor for a top-level param.
         */
        Choice_1_Alt_9(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_param = Element_xsl_param.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checked assignment.
         */
        @User
        public void set(Element_xsl_param elem_1_xsl_param)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_param =
                    checkStrict("elem_1_xsl_param", elem_1_xsl_param);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Index 8, then the param element.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_param.encode(false, out, extra);
        }


        static Choice_1_Alt_9 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_9(Element_xsl_param.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_param);
        }


        @User
        public Element_xsl_param getElem_1_xsl_param()
        // EFFECTS: Returns the value of field 'elem_1_xsl_param'
        {
            return elem_1_xsl_param;
        }


        /**
         * Returns the former param after the checked swap.
         */
        @User
        public Element_xsl_param setElem_1_xsl_param(Element_xsl_param newParam)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_param', and
        //     returns the former value
        {
            Element_xsl_param oldParam = getElem_1_xsl_param();
            this.elem_1_xsl_param =
                    checkStrict("newElem_1_xsl_param", newParam);
            return oldParam;
        }


        /**
         * Requires mapping index 8.
         */
        static Choice_1_Alt_9 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_9) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_9, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_9 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_9.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_9 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_9.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_9, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_9 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_9.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Accepts an xsl:param start tag.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_param.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses and wraps one param.
         */
        static public Choice_1_Alt_9 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_param elem_1_xsl_param = Element_xsl_param.parse(in, extension, listener);
            return new Choice_1_Alt_9(elem_1_xsl_param);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_param.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes one param element.
         */
        static Choice_1_Alt_9 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_param elem_1_xsl_param = Element_xsl_param.semiparse(in);
            return new Choice_1_Alt_9(elem_1_xsl_param);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 10, wrapping one xsl:template element, with alternative index 9.
     */
    @User
    static public class Choice_1_Alt_10
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 9: a template choice is encoded as 9, and decode case 9 returns to this class.
         */
        static public final int ALT_INDEX = 9;

        Element_xsl_template elem_1_xsl_template;


        public Choice_1_Alt_10(Element_xsl_template elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor for a template.
         */
        Choice_1_Alt_10(ContentMapping mapping,
                        Extension extra,
                        ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_template = Element_xsl_template.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checked assignment.
         */
        @User
        public void set(Element_xsl_template elem_1_xsl_template)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_template =
                    checkStrict("elem_1_xsl_template", elem_1_xsl_template);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Index 9, then the template element.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_template.encode(false, out, extra);
        }


        static Choice_1_Alt_10 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_10(Element_xsl_template.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_template);
        }


        @User
        public Element_xsl_template getElem_1_xsl_template()
        // EFFECTS: Returns the value of field 'elem_1_xsl_template'
        {
            return elem_1_xsl_template;
        }


        /**
         * Returns the former template after the checked swap.
         */
        @User
        public Element_xsl_template setElem_1_xsl_template(Element_xsl_template newTemplate)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_template', and
        //     returns the former value
        {
            Element_xsl_template oldTemplate = getElem_1_xsl_template();
            this.elem_1_xsl_template =
                    checkStrict("newElem_1_xsl_template", newTemplate);
            return oldTemplate;
        }


        /**
         * Requires mapping index 9.
         */
        static Choice_1_Alt_10 parse(ContentMapping mapping,
                                     Extension extension,
                                     ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_10) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_10, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_10 newInstance(ContentMapping content,
                                                               Extension extra,
                                                               ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_10.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_10 newInstance(SAXEventStream in,
                                                               Extension extra,
                                                               ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_10.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_10, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_10, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_10, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_10 newInstance(DecodingInputStream in,
                                                               Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_10.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Accepts an xsl:template start tag; Choice_1.parse asks this alternative second, right
         * after the namespace-alias one.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_template.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses and wraps one template.
         */
        static public Choice_1_Alt_10 parse(SAXEventStream in,
                                            Extension extension,
                                            ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_template elem_1_xsl_template = Element_xsl_template.parse(in, extension, listener);
            return new Choice_1_Alt_10(elem_1_xsl_template);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_template.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes one template element.
         */
        static Choice_1_Alt_10 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_template elem_1_xsl_template = Element_xsl_template.semiparse(in);
            return new Choice_1_Alt_10(elem_1_xsl_template);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }


    /**
     * Choice alternative 11, wrapping one xsl:namespace-alias element, with alternative index 10,
     * the upper end of the encoded range.
     */
    @User
    static public class Choice_1_Alt_11
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Index 10, equal to the upper bound passed to writeInt and readInt; a higher index could
         * not be written in that range.
         */
        static public final int ALT_INDEX = 10;

        Element_xsl_namespace_alias elem_1_xsl_namespace_alias;


        public Choice_1_Alt_11(Element_xsl_namespace_alias elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        /**
         * Mapping constructor for namespace-alias.
         */
        Choice_1_Alt_11(ContentMapping mapping,
                        Extension extra,
                        ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_namespace_alias = Element_xsl_namespace_alias.parse(mapping,
                                     extra,
                                     listener);
        }


        /**
         * Checked assignment.
         */
        @User
        public void set(Element_xsl_namespace_alias elem_1_xsl_namespace_alias)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_namespace_alias =
                    checkStrict("elem_1_xsl_namespace_alias", elem_1_xsl_namespace_alias);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Index 10, then the namespace-alias element.
            out.writeInt(ALT_INDEX, 0, 10);
            elem_1_xsl_namespace_alias.encode(false, out, extra);
        }


        static Choice_1_Alt_11 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_11(Element_xsl_namespace_alias.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_namespace_alias);
        }


        @User
        public Element_xsl_namespace_alias getElem_1_xsl_namespace_alias()
        // EFFECTS: Returns the value of field 'elem_1_xsl_namespace_alias'
        {
            return elem_1_xsl_namespace_alias;
        }


        /**
         * Returns the former namespace-alias after the checked swap.
         */
        @User
        public Element_xsl_namespace_alias setElem_1_xsl_namespace_alias(Element_xsl_namespace_alias newNamespace_alias)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_namespace_alias', and
        //     returns the former value
        {
            Element_xsl_namespace_alias oldNamespace_alias = getElem_1_xsl_namespace_alias();
            this.elem_1_xsl_namespace_alias =
                    checkStrict("newElem_1_xsl_namespace_alias", newNamespace_alias);
            return oldNamespace_alias;
        }


        /**
         * Requires mapping index 10.
         */
        static Choice_1_Alt_11 parse(ContentMapping mapping,
                                     Extension extension,
                                     ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            return (Choice_1_Alt_11) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_11, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_11, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_11, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_11 newInstance(ContentMapping content,
                                                               Extension extra,
                                                               ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_11.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_11 newInstance(SAXEventStream in,
                                                               Extension extra,
                                                               ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_11.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_11, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_11, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_11, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_11 newInstance(DecodingInputStream in,
                                                               Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_11.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        /**
         * Accepts a namespace-alias start tag; Choice_1.parse asks this alternative first.
         */
        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_namespace_alias.lookahead(in, extra, false))
                return true;
            return false;
        }


        /**
         * Parses and wraps one namespace-alias.
         */
        static public Choice_1_Alt_11 parse(SAXEventStream in,
                                            Extension extension,
                                            ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_namespace_alias elem_1_xsl_namespace_alias = Element_xsl_namespace_alias.parse(in, extension, listener);
            return new Choice_1_Alt_11(elem_1_xsl_namespace_alias);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_namespace_alias.lookahead(in, false))
                return true;
            return false;
        }


        /**
         * Consumes one namespace-alias element.
         */
        static Choice_1_Alt_11 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_namespace_alias elem_1_xsl_namespace_alias = Element_xsl_namespace_alias.semiparse(in);
            return new Choice_1_Alt_11(elem_1_xsl_namespace_alias);
        }


        @Override
        public void host(Visitor v)

        {
            v.visit(this);
        }


        @Override
        public void identify(BaseMatcher m)

        {
            m.action(this);
        }

    }

    /**
     * The five attribute fields start as the shared unspecified instances, so a new element
     * reports every attribute as absent until parsing, initAttrs(Attributes) or a getter replaces
     * them.
     */
    private Attr_version attr_version = Attr_version.unspecified;
    private Attr_exclude_result_prefixes attr_exclude_result_prefixes =
            Attr_exclude_result_prefixes.unspecified;
    private Attr_xml_id attr_xml_id = Attr_xml_id.unspecified;
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;
    private Attr_extension_element_prefixes attr_extension_element_prefixes = Attr_extension_element_prefixes.unspecified;

    // Contains the occurrences of subelement "xsl:import".
    Element_xsl_import[] elems_1_xsl_import;

    // Contains the occurrences of the choice group 'Choice_1'.
    Choice_1[] choices_1;

    // This identifies the element.
    public static final String TAG_NAME = "xsl:stylesheet";

    /**
     * The XSLT namespace URI; together with the prefix and the local name it forms name, which
     * lookahead and the start and end tag matching in parse compare against.
     */
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "stylesheet";
    /**
     * The qualified name used by every constructor that calls super(name), by lookahead and by
     * parse.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Attributes are filled by {@link #initAttrs()} and {@link #initAttrsSafe()},
     * which do nothing unless overridden.
     */
    @User
    public Element_xsl_stylesheet(Element_xsl_import[] _elems_1_xsl_import,
    		Choice_1... _choices_1)
        throws TdomAttributeMissingException, TdomAttributeSyntaxException

    {
        // Passes the qualified name up, because no DOM element exists on this path.
        super(name);
        try
            {
                // initAttrs does nothing in this class; subclasses override it, as decode and
                // parse do with anonymous classes, to install attribute values before the content
                // is set.
                initAttrs();
            }
        catch (TdomAttributeSyntaxException e)
            {
                // The exception is given this element as context before it leaves, so the reported
                // error can refer to the element.
                e.setContext(this);
                throw e;
            }
        // Runs after initAttrs, so an override of initAttrsSafe can still adjust attributes that
        // initAttrs installed.
        initAttrsSafe();
        // Content is set only after the attributes, and set clones both arrays.
        this.set(_elems_1_xsl_import,
        		 _choices_1);
        // Last step: throws TdomAttributeMissingException when the version field is still
        // unspecified at this point.
        this.checkRequiredAttrs();
    }

    /**
     * DOM path: attributes are read directly from the DOM element, and the content comes from the
     * mapping computed by the DTD, without calling initAttrs or initAttrsSafe.
     */
    private Element_xsl_stylesheet(org.w3c.dom.Element input,
                           Extension extension,
                           ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException

    {
        // Passes the DOM element up.
        super(input);

        // The mapping splits the element's children into the groups in content order: position 0
        // for the imports, position 1 for the choices. Example: one xsl:import followed by one
        // xsl:template gives a group of one at each position.
        ContentMapping _content = DTD.dtd.parseContent(input);
        // Counter over the mapping's group positions; its increments below must follow the content
        // order.
        int i = 0;
        // A missing attribute becomes its shared unspecified instance; only version is checked at
        // the end.
        attr_version = Attr_version.from(input);
        attr_exclude_result_prefixes = Attr_exclude_result_prefixes.from(input);
        attr_xml_id = Attr_xml_id.from(input);
        attr_xml_space = Attr_xml_space.from(input);
        attr_extension_element_prefixes = Attr_extension_element_prefixes.from(input);
        // Reads position 0; each element of the group is built through the import class's parse
        // closure, and the listener is handed on.
        elems_1_xsl_import = TypedElement.parseStar(Element_xsl_import.getParseClosure(),
                                         _content.getElem(i++),
                                         extension,
                                         listener,
                                         Element_xsl_import.class);
        // Reads position 1 with Choice_1's closure, which dispatches on each entry's alternative
        // index.
        choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(),
                                         _content.getElem(i++),
                                         extension,
                                         listener,
                                         Choice_1.class);
        // Fails when the DOM element had no version attribute.
        this.checkRequiredAttrs();
    }

    /**
     * Gets the DOM element out of the content mapping and then follows the DOM path;
     * parse(ContentMapping) and the parse closure use it.
     */
    Element_xsl_stylesheet(ContentMapping content,
                   Extension extension,
                   ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeMissingException,
               TdomAttributeException, TdomAttributeSyntaxException

    {
        this(extractElement(content), extension, listener);
    }

    /**
     * This constructor does not call {@link #initAttrs()}; attributes are
     * only filled by {@link #initAttrsSafe()}.
     */
    public Element_xsl_stylesheet(TypedAttribute.SafeValues safeValues,
    		Element_xsl_import[] _elems_1_xsl_import,
    		Choice_1... _choices_1)
        throws TdomAttributeMissingException

    {
        // Unlike the first public constructor, this one skips initAttrs, so only an override of
        // initAttrsSafe can fill attributes before the check below.
        super(name);
        this.initAttrsSafe();
        this.set(_elems_1_xsl_import,
        		 _choices_1);
        this.checkRequiredAttrs();
    }

    @SafeVarargs
    private Element_xsl_stylesheet(TypedAttribute.__PreAtts __preAtts,
                           Element ... __semicontent)
        throws TdomContentException

    // Fills the content by semiparsing the given elements using a LookaheadIterator;
    // attributes stay unspecified.
    {
        // No DOM element exists here either, so the qualified name is passed up.
        super(name);
        // Wraps the given elements so the groups can peek at the next one before consuming it.
        LookaheadIterator<Element> content = new LookaheadIterator<Element>(__semicontent);
        // Java evaluates the arguments left to right, so the imports are taken first and the
        // choices from what remains, which enforces imports before all other top-level elements.
        this.set(Element_xsl_import.semiparseStar(content),
        		 Choice_1.semiparseStar(content));
        // Leftovers are an error. Example: given a template and then an import, the import group
        // takes nothing, the choice group takes the template, and the remaining import is reported
        // by its name.
        if (content.hasNext())
            throw new TdomContentException(null, content.next().getName());
    }

    /**
     * Constructor using the semiparsing constructor standard, i.e, the
     * constructor, ending with "Element... __semicontent".
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_stylesheet(@Opt Attributes atts,
                           Element... __semicontent)
        throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException

    // Fills the positions using a LookaheadIterator.
    {
        // Content is checked first, with attributes still unspecified.
        this(TypedAttribute.__preAtts, __semicontent);
        // A null atts is allowed: the attributes then stay unspecified, and the final check fails
        // on version unless an override of initAttrs or initAttrsSafe supplies it. Null locations
        // are passed because no source position is known.
        if (atts != null)
            this.initAttrsSafe(null, null, atts);
        try
            {
                // Runs after the given attributes are installed, so an override may replace them.
                this.initAttrs();
            }
        catch (TdomAttributeSyntaxException e)
            {
                e.setContext(this);
                throw e;
            }
        // The no-argument hook runs last, after both attribute sources.
        this.initAttrsSafe();
        // A missing version surfaces here, after the content has been accepted.
        this.checkRequiredAttrs();
    }

    /**
     * Constructor using the semiparsing constructor standard, i.e, the
     * constructor, ending with "Element... __semicontent".
     */
    @SafeVarargs
    @User
    public Element_xsl_stylesheet(Element... __semicontent)
        throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException

    // Fills the positions using a LookaheadIterator.
    {
        // No attributes are given and no hook runs, so the version attribute is still unspecified
        // when this check runs.
        this(TypedAttribute.__preAtts, __semicontent);
        this.checkRequiredAttrs();
    }

    /**
     * Both arrays are cloned before checkStar, so later writes to the caller's arrays do not reach
     * the element; passing null for either one throws NullPointerException at clone.
     */
    @User
    public void set(Element_xsl_import[] elems_1_xsl_import,
   		 Choice_1... choices_1)
    // EFFECTS: Assigns the specified values to the instance variables.
    {
        this.elems_1_xsl_import =
                checkStar("elems_1_xsl_import", elems_1_xsl_import.clone());
        this.choices_1 =
                checkStar("choices_1", choices_1.clone());
    }

    /**
     * Layout: the five attributes in a fixed order, then the import group, then the choice group;
     * decode reads the same order and must change whenever this does.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension extension)

        throws IOException

    {
    	// One encoder writes all five attributes to the same stream, unspecified ones included.
    	TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
		// Order version, exclude-result-prefixes, xml:id, xml:space, extension-element-prefixes;
		// the decode step for five attributes expects exactly this count.
		encoder.encode(attr_version, extension);
		encoder.encode(attr_exclude_result_prefixes, extension);
		encoder.encode(attr_xml_id, extension);
		encoder.encode(attr_xml_space, extension);
		encoder.encode(attr_extension_element_prefixes, extension);
        // The import group is written before the choices; each choice writes its own alternative
        // index ahead of its element.
        encodeStar(false, elems_1_xsl_import, out, extension);
        encodeStar(false, choices_1, out, extension);

    }

    /**
     * The attributes are read into a local before the constructor runs, so that the anonymous
     * initAttrs can capture them. The two decodeStar calls are constructor arguments evaluated
     * left to right, so the imports are read before the choices, as encode wrote them.
     */
    static Element_xsl_stylesheet decode(DecodingInputStream in,
                  Extension extra)
        throws TdomContentException, TdomAttributeException, IOException

    {
        // Builds the element through the public constructor, which runs initAttrs, initAttrsSafe
        // and the required-attribute check; the overridden initAttrs installs the decoded
        // attributes.
        final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(5);
        // Uses the first public constructor, passing the decoded choice array in place of the
        // varargs.
        return new Element_xsl_stylesheet(decodeStar(Element_xsl_import.getDecodeClosure(), in, extra, Element_xsl_import.class),
                             decodeStar(Choice_1.getDecodeClosure(), in, extra, Choice_1.class))

        {
            // Installs the decoded attributes without source locations, since a binary stream has
            // none.
            @Override
            protected void initAttrs()
            { this.initAttrsSafe(null, null, attrs); }
        };
    }

    /**
     * Adds the import elements directly, then lets each choice add its single wrapped element.
     * Example: two imports and one template choice give a list of import, import, template.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    // Backing method for the doclet "TypedDTD".
    {
        for (Element_xsl_import elem : elems_1_xsl_import)
            list.add(elem);
        for (Choice_1 elem : choices_1)
            elem.__dumpElementSnapshot(list);
    }

    /**
     * Used by the iterator lookahead of a parent or sibling group to recognise this element
     * without comparing names.
     */
    @Override
    public final int getTagIndex()

    {
        return TAG_INDEX;
    }

	/**
	 * Swaps the shared marker for a new element-owned instance on first access, so changes to the
	 * returned attribute affect only this element; later calls return that same instance.
	 */
	@User
    public final Attr_version getAttr_version()

    {
        // Compares by identity: only the very object in Attr_version.unspecified triggers the
        // replacement.
        if (this.attr_version == Attr_version.unspecified)
            this.attr_version = new Attr_version();
        return this.attr_version;
    }

    /**
     * Leaves the field untouched; a result that is identical to Attr_version.unspecified shows
     * that the attribute is absent.
     */
    @User
    public final Attr_version readAttr_version()
    // does not create an "unspecified" attribute but returns "unspecified" instead
    {
    	return this.attr_version;
    }

	/**
	 * Same swap as getAttr_version, for exclude-result-prefixes.
	 */
	@User
    public final Attr_exclude_result_prefixes getAttr_exclude_result_prefixes()

    {
        if (this.attr_exclude_result_prefixes == Attr_exclude_result_prefixes.unspecified)
            this.attr_exclude_result_prefixes = new Attr_exclude_result_prefixes();
        return this.attr_exclude_result_prefixes;
    }

    /**
     * Returns the shared marker when the attribute is absent, without creating anything.
     */
    @User
    public final Attr_exclude_result_prefixes readAttr_exclude_result_prefixes()
    // does not create an "unspecified" attribute but returns "unspecified" instead
    {
    	return this.attr_exclude_result_prefixes;
    }

	/**
	 * Same swap for xml:id.
	 */
	@User
    public final Attr_xml_id getAttr_xml_id()

    {
        if (this.attr_xml_id == Attr_xml_id.unspecified)
            this.attr_xml_id = new Attr_xml_id();
        return this.attr_xml_id;
    }

    /**
     * Read-only access; an absent xml:id is seen as Attr_xml_id.unspecified.
     */
    @User
    public final Attr_xml_id readAttr_xml_id()
    // does not create an "unspecified" attribute but returns "unspecified" instead
    {
    	return this.attr_xml_id;
    }

	/**
	 * Same swap for xml:space.
	 */
	@User
    public final Attr_xml_space getAttr_xml_space()

    {
        if (this.attr_xml_space == Attr_xml_space.unspecified)
            this.attr_xml_space = new Attr_xml_space();
        return this.attr_xml_space;
    }

    /**
     * Read-only access; an absent xml:space is seen as Attr_xml_space.unspecified.
     */
    @User
    public final Attr_xml_space readAttr_xml_space()
    // does not create an "unspecified" attribute but returns "unspecified" instead
    {
    	return this.attr_xml_space;
    }

	/**
	 * Same swap for extension-element-prefixes.
	 */
	@User
    public final Attr_extension_element_prefixes getAttr_extension_element_prefixes()

    {
        if (this.attr_extension_element_prefixes == Attr_extension_element_prefixes.unspecified)
            this.attr_extension_element_prefixes = new Attr_extension_element_prefixes();
        return this.attr_extension_element_prefixes;
    }

    /**
     * Read-only access; an absent attribute is seen as the shared marker.
     */
    @User
    public final Attr_extension_element_prefixes readAttr_extension_element_prefixes()
    // does not create an "unspecified" attribute but returns "unspecified" instead
    {
    	return this.attr_extension_element_prefixes;
    }

    /**
     * A new array on each call, in the same order as encode; unspecified attributes appear as
     * their shared markers.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()

    {
        return new TypedAttribute[] {
            this.attr_version,
            this.attr_exclude_result_prefixes,
            this.attr_xml_id,
            this.attr_xml_space,
            this.attr_extension_element_prefixes
        };
    }

    /**
     * The stored array itself is returned, so writes into it change this element without passing
     * through checkStrict.
     */
    @User
    public Element_xsl_import[] getElems_1_xsl_import()
    // EFFECTS: Returns the value of field 'elems_1_xsl_import'; CAUTION: ATOM!
    {
        return elems_1_xsl_import;
    }

    /**
     * An index outside 0 to countElems_1_xsl_import() minus 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @User
    public Element_xsl_import getElem_1_xsl_import(int m)
    // EFFECTS: Returns the 'm'-th value of the occurrence group 'elems_1_xsl_import'; CAUTION: ATOM!
    {
        return elems_1_xsl_import[m];
    }

    /**
     * Zero when the stylesheet has no imports; the array is never shorter than that.
     */
    public int countElems_1_xsl_import()
    // EFFECTS: Returns the number of occurences of group 'elems_1_xsl_import'
    {
        return elems_1_xsl_import.length;
    }

    /**
     * Calls visit on each import directly, from index 0 upward.
     */
    @User
    public void visitElems_1_xsl_import(Visitor v)
    // EFFECT: visits all occurrences of group 'elems_1_xsl_import' with the visitor 'v', in the
    //  sequence of their occurrence
    {
        for (int i = 0; i < elems_1_xsl_import.length; i++)
            { v.visit(elems_1_xsl_import[i]); }
    }

    /**
     * The old value is fetched first, so a bad index throws before anything changes; the new
     * import must pass checkStrict.
     */
    @User
    public Element_xsl_import setElem_1_xsl_import(int m, Element_xsl_import newValue)
    // EFFECTS: Sets a new atomic value into the occurrence group 'elems_1_xsl_import', and returns
    //  the former value
    {
        Element_xsl_import oldValue = getElem_1_xsl_import(m);
        elems_1_xsl_import[m] = checkStrict("newElem_1_xsl_import", newValue);
        return oldValue;
    }

    /**
     * Keeps the old array as returned and stores a checked clone of the new values.
     */
    @User
    public Element_xsl_import[] setElems_1_xsl_import(Element_xsl_import... newValues)
    // EFFECTS: Sets new atomic values into the occurrence group 'elems_1_xsl_import', and returns
    //  the former values
    {
        Element_xsl_import[] oldValues = elems_1_xsl_import;
        this.elems_1_xsl_import =
                checkStar("newElems_1_xsl_import", newValues.clone());
        return oldValues;
    }

    /**
     * The stored array itself, so writes into it bypass checkStrict.
     */
    @User
    public Choice_1[] getChoices_1()
    // EFFECTS: Returns the value of field 'choices_1'; CAUTION: ATOM!
    {
        return choices_1;
    }

    /**
     * Index range 0 to countChoices_1() minus 1; the result is a choice wrapper, whose toAlt
     * methods give the element.
     */
    @User
    public Choice_1 getChoice_1(int m)
    // EFFECTS: Returns the 'm'-th value of the occurrence group 'choices_1'; CAUTION: ATOM!
    {
        return choices_1[m];
    }

    /**
     * Number of top-level choices after the imports.
     */
    public int countChoices_1()
    // EFFECTS: Returns the number of occurences of group 'choices_1'
    {
        return choices_1.length;
    }

    /**
     * Calls visit with each choice as a Choice_1 in document order.
     */
    @User
    public void visitChoices_1(Visitor v)
    // EFFECT: visits all occurrences of group 'choices_1' with the visitor 'v', in the
    //  sequence of their occurrence
    {
        for (int i = 0; i < choices_1.length; i++)
            { v.visit(choices_1[i]); }
    }

    /**
     * Checks the index by reading first, then stores the new choice after checkStrict.
     */
    @User
    public Choice_1 setChoice_1(int m, Choice_1 newValue)
    // EFFECTS: Sets a new atomic value into the occurrence group 'choices_1', and returns
    //  the former value
    {
        Choice_1 oldValue = getChoice_1(m);
        choices_1[m] = checkStrict("newChoice_1", newValue);
        return oldValue;
    }

    /**
     * Stores a checked clone and returns the former array.
     */
    @User
    public Choice_1[] setChoices_1(Choice_1... newValues)
    // EFFECTS: Sets new atomic values into the occurrence group 'choices_1', and returns
    //  the former values
    {
        Choice_1[] oldValues = choices_1;
        this.choices_1 =
                checkStar("newChoices_1", newValues.clone());
        return oldValues;
    }

	/**
	 * DOM entry point, creating the element through the private DOM constructor.
	 */
	static Element_xsl_stylesheet parse(org.w3c.dom.Element input,
				Extension extension, ParseListener<Element> listener)
				throws TdomContentException, TdomAttributeException
	
		{
			return new Element_xsl_stylesheet(input, extension, listener);
		}

	/**
	 * Content-mapping entry point used by the parse closure.
	 */
	static Element_xsl_stylesheet parse(ContentMapping content,
						Extension extension, ParseListener<Element> listener)
						throws TdomContentException, TdomAttributeException
		
			{
				return new Element_xsl_stylesheet(content, extension, listener);
			}

        /**
         * Cached parsing adapter for generic group parsing, built on first use.
         */
        static private ParsingConstructor<? extends Element_xsl_stylesheet, Element, Extension, TdomAttributeException> parseClosure;

        /**
         * Builds the adapter once; one newInstance takes a content mapping, the other a SAX
         * stream.
         */
        static ParsingConstructor<? extends Element_xsl_stylesheet, Element, Extension, TdomAttributeException> getParseClosure()
        
        {
                // The null test limits creation to the first call in single-threaded use.
                if (parseClosure == null) 
                    {
                        parseClosure = new ParsingConstructor<Element_xsl_stylesheet, Element, Extension, TdomAttributeException>()
                        {
  
                  
                            @Override
                            public Element_xsl_stylesheet newInstance(ContentMapping content,
                                Extension extra,
                                ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException
                            
                            {
                                // Goes through the content-mapping constructor and hence the DOM
                                // path.
                                return Element_xsl_stylesheet.parse(content, extra, listener) ;
                                }
                
                  
                            @Override
                            public Element_xsl_stylesheet newInstance(SAXEventStream in,
                                Extension extra,
                                ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException
                            
                            {
                                // Goes through the stream parse with location tracking and
                                // ethereals.
                                return Element_xsl_stylesheet.parse(in, extra, listener);
                            }
                        };
                    }
                return parseClosure;
            }

        /**
         * Cached decoding adapter, built on first use.
         */
        static private DecodingConstructor<? extends Element_xsl_stylesheet, Extension, TdomAttributeException> decodeClosure;

        /**
         * Returns an adapter whose newInstance calls decode.
         */
        static DecodingConstructor<? extends Element_xsl_stylesheet, Extension, TdomAttributeException> getDecodeClosure()
        
        { 
                if (decodeClosure == null) 
                {
                        decodeClosure = new DecodingConstructor<Element_xsl_stylesheet, Extension, TdomAttributeException>()
                        {
                            @Override
                            public Element_xsl_stylesheet newInstance(DecodingInputStream in,
                                Extension extra)
                                throws TdomContentException, TdomAttributeException, IOException
                            
                            {
                                // The decoded layout is the five attributes, then the imports,
                                // then the choices.
                                return Element_xsl_stylesheet.decode(in, extra) ;
                            }
                        };
                }
                return decodeClosure ;
            }

    /**
     * Replaces all five attribute fields from SAX attributes; each missing one becomes its shared
     * unspecified instance, including version, which the later check then rejects.
     */
    @Override
    protected void initAttrs(Attributes atts)

    {
        this.attr_version = Attr_version.from(atts);
        this.attr_exclude_result_prefixes = Attr_exclude_result_prefixes.from(atts);
        this.attr_xml_id = Attr_xml_id.from(atts);
        this.attr_xml_space = Attr_xml_space.from(atts);
        this.attr_extension_element_prefixes = Attr_extension_element_prefixes.from(atts);
    }

    /**
     * Zero or more stylesheet elements in a row, stopping at the first event that is not a
     * stylesheet start tag.
     */
    static Element_xsl_stylesheet[] parseStar(SAXEventStream in,
                                              Extension extension,
                                              ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException

    {
        List<Element_xsl_stylesheet> l = new ArrayList<Element_xsl_stylesheet>();
        while (lookahead(in, extension, false))
            l.add(parse(in, extension, listener));
        return l.toArray(new Element_xsl_stylesheet[l.size()]);
    }

    /**
     * The first element is parsed without lookahead, so a missing stylesheet makes parse fail at
     * matchStartElement.
     */
    static Element_xsl_stylesheet[] parsePlus(SAXEventStream in,
                                              Extension extension,
                                              ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException

    {
        List<Element_xsl_stylesheet> l = new ArrayList<Element_xsl_stylesheet>();
        do { l.add(parse(in, extension, listener)); }
            while (lookahead(in, extension, false));
        return l.toArray(new Element_xsl_stylesheet[l.size()]);
    }

    /**
     * Null when no stylesheet start tag comes next.
     */
    static Element_xsl_stylesheet parseOptional(SAXEventStream in,
                                                Extension extension,
                                                ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException

    {
        if (lookahead(in, extension, false))
            return parse(in, extension, listener);
        else
            return null;
    }

    /**
     * Only a start tag with this qualified name counts; endAllowed is not consulted here.
     */
    static boolean lookahead(SAXEventStream in, Extension extra, boolean endAllowed)
    // REQUIRES: !in.isExhausted()

    {
            if (in.lookaheadStartElement(name))
                return true;
            return false;
        }

    /**
     * Reads a complete stylesheet from the stream: start tag with attributes, imports, choices,
     * end tag. It then builds the element with those attributes, attaches ethereals and reports
     * the element to the listener.
     */
    static public Element_xsl_stylesheet parse(SAXEventStream in,
                               Extension extension,
                               ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException

    {
        // Taken before the start tag is matched, so it marks the element's beginning for attribute
        // errors and for initAttrsSafe.
        final Location begin = in.getLocation();
        // Matches the stylesheet start tag and keeps its attributes for the anonymous initAttrs
        // below.
        final Attributes attrs = matchStartElement(in, name);
        // Collects what extractEthereals finds right after the start tag, before the imports are
        // parsed.
        final List _ethereals = extractEthereals(in);
        // Imports must come first; the group ends at the first event that is not an import start
        // tag.
        final Element_xsl_import[] elems_1_xsl_import = Element_xsl_import.parseStar(in,
                                         extension,
                                         listener);
        // Then the eleven-way choices; anything else before the end tag makes matchEndElement
        // fail.
        final Choice_1[] choices_1 = Choice_1.parseStar(in,
                                         extension,
                                         listener);
        // Taken before the end tag is matched, so it marks where the content ends.
        final Location end = in.getLocation();
        // Fails when the next event is not the stylesheet end tag.
        matchEndElement(in, name);
        // The anonymous subclass lets the constructor's initAttrs call install the captured
        // attributes with their begin and end locations.
        Element_xsl_stylesheet _element =
            new Element_xsl_stylesheet(elems_1_xsl_import,
        		choices_1)

        {
            // Captured begin, end and attrs are final locals so the anonymous class can use them.
            @Override
            protected void initAttrs()
            { this.initAttrsSafe(begin, end, attrs); }
        };
        // If this check throws, the exception gets both the element and the begin location before
        // it is rethrown.
        try { _element.checkRequiredAttrs(); }
        catch (TdomAttributeMissingException e)
            {
                e.setContextAndLocation(_element, begin);
                throw e;
            }
        // The ethereals found after the start tag are recorded as preceding ethereals of the
        // element.
        if (!_ethereals.isEmpty())
            _element.getPrecedingEthereals().addAll(_ethereals);
        // Read after the end tag; they go to the trailing list of the element's ethereal
        // container.
        List _trailingEthereals = extractEthereals(in);
        if (!_trailingEthereals.isEmpty())
            _element.getEtherealContainer().getTrailingEthereals().addAll(_trailingEthereals);
        // The listener is optional and is told only after the element is complete, ethereals
        // included.
        if (listener != null)
            listener.element(_element);
        return _element;
    }

    /**
     * Iterator form: takes consecutive stylesheet elements, recognised by tag index, and leaves
     * the first other element unread.
     */
    static Element_xsl_stylesheet[] semiparseStar(LookaheadIterator<? extends Element> in)
        throws TdomContentException

    {
        List<Element_xsl_stylesheet> l = new ArrayList<Element_xsl_stylesheet>();
        while (lookahead(in, false))
            l.add(semiparse(in));
        return l.toArray(new Element_xsl_stylesheet[l.size()]);
    }

    /**
     * At least one: the first semiparse throws when the iterator is empty or the next element is
     * no stylesheet.
     */
    static Element_xsl_stylesheet[] semiparsePlus(LookaheadIterator<? extends Element> in)
        throws TdomContentException

    {
        List<Element_xsl_stylesheet> l = new ArrayList<Element_xsl_stylesheet>();
        do { l.add(semiparse(in)); }
            while (lookahead(in, false));
        return l.toArray(new Element_xsl_stylesheet[l.size()]);
    }

    /**
     * Null leaves the iterator unchanged.
     */
    @Opt
    static Element_xsl_stylesheet semiparseOptional(LookaheadIterator<? extends Element> in)
        throws TdomContentException

    {
        if (lookahead(in, false))
            return semiparse(in);
        else
            return null;
    }

    /**
     * An empty iterator gives false whatever endAllowed is; otherwise only the tag index decides.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
    // REQUIRES: nothing
    // EFFECTS: Returns iff the next Elements in 'in' can be parsed as the occurrence group
    //   lead by this element.
    {
        // Prevents lookahead(0) on an exhausted iterator.
        if (!in.hasNext())
            return false;
        // Peeks without consuming; 20 marks a stylesheet.
        if (in.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    /**
     * Consumes the next element only when it is a stylesheet, so on failure the iterator is left
     * where it was.
     */
    static Element_xsl_stylesheet semiparse(LookaheadIterator<? extends Element> in)
        throws TdomContentException

    {
        // An empty iterator gives the end exception instead of a name-based one.
        if (!in.hasNext())
            throw new TdomContentEndException(null);
        // Peeks first, so the element can be named in the error without being consumed.
        Element elem = in.lookahead(0);
        if (elem.getTagIndex() == TAG_INDEX)
        {
            // The cast relies on tag index 20 belonging only to this class.
            return (Element_xsl_stylesheet) in.next(); 
        }
        // Names the unexpected element.
        throw new TdomContentException(null, elem.getName());
    }

    /**
     * Selects the Visitor overload for the whole stylesheet element.
     */
    @Override
    public void host(Visitor v)

    {
        v.visit(this);
    }

    /**
     * Selects the BaseMatcher action for the stylesheet element.
     */
    @Override
    public void identify(BaseMatcher m)

    {
        m.action(this);
    }

	/**
	 * Hook run by the first public constructor and by the Attributes semiparsing constructor;
	 * decode and parse override it to load attributes, and a syntax error from it gets this
	 * element as context.
	 */
	protected void initAttrs()
	throws TdomAttributeSyntaxException
		{ } // no action

	/**
	 * Second hook, run after initAttrs; several constructors call it even when nothing overrides
	 * it.
	 */
	protected void initAttrsSafe()
	// TO BE OVERRIDDEN
	    { } // no action

    /**
     * Checks that all required attributes are specified.
     * @throws TdomAttributeMissingException if a required attribute is missing
     */
    public final Element_xsl_stylesheet checkRequiredAttrs()
    throws TdomAttributeMissingException
    {
        // Only version is checked; the four other attributes may be absent.
        try
        {
            attr_version.checkRequired();
            // Returns this so a call can be chained after construction or after changes.
            return this;
        }
        catch (TdomAttributeMissingException e)
        {
            // Sets this element as context, then rethrows the same exception.
            e.setContext(this);
            throw e;
        }
    }

    /**
     * Lists the element name and class and then the attribute information in the order version,
     * exclude-result-prefixes, xml:id, xml:space, extension-element-prefixes, the same order that
     * encode uses.
     */
    @User
    static public TypedDTD.ElementInfo getInterfaceInfo()
    // Returns selected static information in support of the doclet "TypedDTD".
    {
        return new TypedDTD.ElementInfo(name, Element_xsl_stylesheet.class,
                                        Attr_version.getInterfaceInfo(),
            Attr_exclude_result_prefixes.getInterfaceInfo(),
            Attr_xml_id.getInterfaceInfo(),
            Attr_xml_space.getInterfaceInfo(),
            Attr_extension_element_prefixes.getInterfaceInfo());
    }
}
