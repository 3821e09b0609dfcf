/*
 * Models the XHTML button element as a typed node. It holds its mixed content as a checked list of
 * Content items, each either text or one of ten element alternatives, plus twenty-five attribute
 * fields that start at their types' shared unspecified instances. An element can be built directly
 * by constructors, from a DOM element or content mapping, from a SAX event stream, by semiparsing
 * a sequence of already built nodes, or by decoding what encode wrote. The nested ContentFactory
 * maps child tag names to alternative indices, and maps those indices to parse and decode closures
 * for the generic mixed-content helpers. Parsing and decoding pass their attributes in through an
 * anonymous subclass whose initAttrs() override the main constructor calls before set().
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <pre>
 * &lt;!ELEMENT  button  (#PCDATA|p|div|h1|h2|h3|h4|h5|h6|ul|ol|dl|
 *                      pre|hr|blockquote|address|table|script|noscript|
 *                      ins|del|img|object|map|br|span|bdo|tt|i|b|big|small|
 *                      em|strong|dfn|code|q|samp|kbd|var|cite|abbr|acronym|
 *                      sub|sup)*&gt;
 *           &lt;!ATTLIST button
 *                     id          ID
 *                     class
 *                     style
 *                     title
 *                     lang
 *                     xml:lang
 *                     dir
 *                     onclick
 *                     ondblclick
 *                     onmousedown
 *                     onmouseup
 *                     onmouseover
 *                     onmousemove
 *                     onmouseout
 *                     onkeypress
 *                     onkeydown
 *                     onkeyup
 *                     accesskey
 *                     tabindex
 *                     onfocus
 *                     onblur
 *                     name
 *                     value       CDATA                  #IMPLIED
 *                     type        (button|submit|reset)  'submit'
 *                     disabled
 *   &gt;
 * </pre>
 */
@User
public class Element_button
extends
    Element_inline_forms
implements
    TypedElement.MixedContentContainer,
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
    Attr_accesskey.Owner,
    Attr_tabindex.Owner,
    Attr_onfocus.Owner,
    Attr_onblur.Owner,
    Attr_name.Owner,
    Attr_disabled.Owner,
    Identifiable,
    Visitable< Visitor >,
    Matchable< BaseMatcher >
{

    /** the unique tag index for this element class */
    public static final int TAG_INDEX = 66;

    /** singleton factory object */
    private static ContentFactory factory;



    /**
     * <pre>
     *           'submit'
     * </pre>
     */
    @User
    public static class Attr_type
    extends
        EnumerationAttribute< Attr_type.Value >
    implements
        Visitable< Visitor >,
        Matchable< Matcher >
    {

        /**
         * <pre>
         * (button|submit|reset) 'submit'
         * </pre>
         */
        public enum Value
        implements
            EnumerationValue
        {

            /**
             * Each constant carries the exact attribute text it stands for, and getStringValue
             * returns that text. The same three strings are the keys registered in valueMap, so
             * the text "reset" maps to Value_reset and Value_reset writes back as "reset".
             */
            Value_button( "button" ),
            Value_submit( "submit" ),
            Value_reset( "reset" ),
        ;

            private final String value;

            private Value( String value )
            {
                this.value = value;
            }

            @Override
            public final String getStringValue()
            {
                return value;
            }

        }

        /** default value */
        static final Value defaultValue;

        /** namespace and name of the attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName( "", "", "type" );

        /** map from attribute values as strings to enum constants */
        private static final HashMap< String,Value > valueMap = new HashMap<String,Value>();
        /** array of enum constants */
        private static final Value[] values = Value.values();

        /**
         * Static initialisers run in textual order, so valueMap and values already exist when this
         * block fills the map. The map is case sensitive: "Submit" with a capital S matches none
         * of the three keys.
         */
        static
        {
            valueMap.put( "button", Value.Value_button );
            valueMap.put( "submit", Value.Value_submit );
            valueMap.put( "reset", Value.Value_reset );

            // This is the 'submit' default from the declaration, and getDefaultValue returns it.
            // It is set in the same static block as the map, so both are ready before the
            // unspecified instance below is built.
            defaultValue = Value.Value_submit;
        }

        /** a special unspecified attribute */
        public static final Attr_type unspecified;
        /**
         * Builds the single shared instance that stands for an absent type attribute. from()
         * returns it whenever the text is missing, and every element's attr_type field starts at
         * it. A change made to it through one element would be seen by all elements holding it,
         * which is why getAttr_type swaps it out first.
         */
        static
        {
            unspecified = new Attr_type();
            unspecified.makeUnspecified();
        }

        /** UNSAFE CONSTRUCTOR: used to create the unspecified instance for a namespace */
        Attr_type()
        {
        }

        /**
         * Wraps a constant that is already typed, for code that sets the type directly rather than
         * from text.
         */
        public Attr_type( Value value )
        throws
            TdomAttributeSyntaxException
        {
            super( value );
        }

        /**
         * This package-private string form is used by from(). The text is handed to the
         * enumeration superclass, and any TdomAttributeSyntaxException for an unusable value
         * surfaces from this call.
         */
        Attr_type( String value )
        throws
            TdomAttributeSyntaxException
        {
            super( value );
        }

        /**
         * Double dispatch: passing this with its static type Attr_type selects the visitor's
         * overload for this attribute class.
         */
        @Override
        public void host( Visitor visitor )
        {
            visitor.visit( this );
        }

        @Override
        public void identify( Matcher matcher )
        {
            matcher.action( this );
        }

        /**
         * The empty namespace URI and prefix make this an unqualified attribute named "type", the
         * name that find() looks up in both from() variants.
         */
        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }


        /**
         * The attribute has a default and is not #REQUIRED, so the body is empty and an element
         * without it passes.
         */
        @Override
        public void checkRequired()
        {
        }


        /**
         * retrieves the attribute value (if specified) and creates a new instance of this class,
         * or in <em>unspecified</em> instance, if no value is specified
         */
        @User
        public static Attr_type from( org.w3c.dom.Element elem )
        throws
            TdomAttributeSyntaxException
        {
            // find reads the unqualified "type" attribute from the DOM element. A null result
            // means the attribute is absent, and the shared unspecified instance is returned
            // without allocating. Example: <button type="reset"> yields a new instance built from
            // "reset", while a plain <button> yields unspecified.
            String s = find( elem, namespaceName );
            return s != null ? new Attr_type( s ) : unspecified;
        }

        /**
         * retrieves the attribute value (if specified) and creates a new instance of this class,
         * or in <em>unspecified</em> instance, if no value is specified
         */
        @User
        public static Attr_type from( Attributes attr )
        throws
            TdomAttributeSyntaxException
        {
            // This is the SAX counterpart of the DOM variant; initAttrs(Attributes) calls it on
            // the SAX parsing and decoding paths.
            String s = find( attr, namespaceName );
            return s != null ? new Attr_type( s ) : unspecified;
        }

        /**
         * Returns false, in line with the declaration giving a default value rather than #IMPLIED.
         * Attr_value, which is declared #IMPLIED, returns true.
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

        /**
         * Hands this class's static string-to-constant table to the generic superclass, which has
         * no other way to reach it.
         */
        @Override
        protected final HashMap<String,? extends Value> getValueMap()
        {
            return valueMap;
        }

        /**
         * Supplies the enum class object at runtime, which the generic parameter Value cannot
         * provide because of type erasure.
         */
        @Override
        protected final Class<Value> getValueClass()
        {
            return Value.class;
        }

        /**
         * Reads the type attribute from SAX attributes directly as a Value through valueMap,
         * without creating an attribute object.
         */
        static final Value takeValue( Attributes attr )
        throws
            TdomAttributeSyntaxException
        {
            return find( valueMap, attr, namespaceName );
        }

        @Override
        public final Value getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Pairs this attribute's namespace name with its class; the element's getInterfaceInfo
         * collects the result.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo( namespaceName, Attr_type.class );
        }

    }

    /**
     * <pre>
     *           CDATA          #IMPLIED
     * </pre>
     */
    @User
    public static class Attr_value
    extends
        CDataAttribute
    implements
        Visitable< Visitor >,
        Matchable< Matcher >,
        ImpliedAttribute
    {

        /** namespace and name of the attribute */
        @User
        public static final NamespaceName namespaceName = new NamespaceName( "", "", "value" );

        /** default value, if undefined and not #REQUIRED */
        static final String defaultValue = null;

        /** a special unspecified attribute */
        public static final Attr_value unspecified;
        /**
         * Shared instance for an absent value attribute. from() returns it, and it is every
         * element's initial attr_value.
         */
        static
        {
            unspecified = new Attr_value();
            unspecified.makeUnspecified();
        }

        /** UNSAFE CONSTRUCTOR: used to create the unspecified instance for a namespace */
        Attr_value()
        {
        }

        public Attr_value( @Opt String value )
        {
            super( safeValues, value );
        }

        @Override
        public void host( Visitor visitor )
        {
            visitor.visit( this );
        }

        @Override
        public void identify( Matcher matcher )
        {
            matcher.action( this );
        }

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        /**
         * Routes the one-argument setter through the two-argument form with safeValues, so values
         * set after construction take the same route as constructor values.
         */
        @Override
        public void setValue( String value )
        {
            setValue( value, safeValues );
        }


        /**
         * #IMPLIED, so there is no requirement to check.
         */
        @Override
        public void checkRequired()
        {
        }


        /**
         * retrieves the attribute value (if specified) and creates a new instance of this class,
         * or in <em>unspecified</em> instance, if no value is specified
         */
        @User
        public static Attr_value from( org.w3c.dom.Element elem )
        {
            // find returns null when the element has no value attribute, which gives unspecified.
            // Text that is present becomes a new instance owned by the caller.
            String s = find( elem, namespaceName );
            return s != null ? new Attr_value( s ) : unspecified;
        }

        /**
         * retrieves the attribute value (if specified) and creates a new instance of this class,
         * or in <em>unspecified</em> instance, if no value is specified
         */
        @User
        public static Attr_value from( Attributes attr )
        {
            // This is the SAX form; initAttrs(Attributes) uses it.
            String s = find( attr, namespaceName );
            return s != null ? new Attr_value( s ) : unspecified;
        }

        /**
         * True matches #IMPLIED: the attribute may be absent and has no default, which is also why
         * defaultValue is null.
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

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo( namespaceName, Attr_value.class );
        }

    }

    /**
     * One item of the button's mixed content. It is either a text run or one child element tagged
     * with the index of its alternative group, so callers can test and downcast with the isX/toX
     * pairs instead of instanceof.
     */
    public static class Content
    extends
        TypedElement.MixedContent< Element,Extension >
    implements
        Visitable< Visitor >,
        Matchable< Matcher >
    {

        /**
         * These indices must equal the positions of the closures in ContentFactory's parseClosures
         * and decodeClosures lists, because getParseClosure and getDecodeClosure index those lists
         * with them. Reordering either side breaks the link.
         */
        public static final int ALT_Element_div = 0;
        public static final int ALT_Element_fontstyle = 1;
        public static final int ALT_Element_table = 2;
        public static final int ALT_Element_misc = 3;
        public static final int ALT_Element_heading = 4;
        public static final int ALT_Element_p = 5;
        public static final int ALT_Element_special = 6;
        public static final int ALT_Element_phrase = 7;
        public static final int ALT_Element_blocktext = 8;
        public static final int ALT_Element_lists = 9;

        /**
         * Text form. host and identify recognise this case by altIndex -1.
         */
        public Content( String pcdata )
        {
            super( pcdata );
        }

        /**
         * Each typed public constructor fixes the alternative index from the argument's static
         * type. An item built through them therefore carries an index that agrees with its
         * element's group.
         */
        public Content( Element_div e )
        {
            super( ALT_Element_div, e );
        }

        public Content( Element_fontstyle e )
        {
            super( ALT_Element_fontstyle, e );
        }

        public Content( Element_table e )
        {
            super( ALT_Element_table, e );
        }

        public Content( Element_misc e )
        {
            super( ALT_Element_misc, e );
        }

        public Content( Element_heading e )
        {
            super( ALT_Element_heading, e );
        }

        public Content( Element_p e )
        {
            super( ALT_Element_p, e );
        }

        public Content( Element_special e )
        {
            super( ALT_Element_special, e );
        }

        public Content( Element_phrase e )
        {
            super( ALT_Element_phrase, e );
        }

        public Content( Element_blocktext e )
        {
            super( ALT_Element_blocktext, e );
        }

        public Content( Element_lists e )
        {
            super( ALT_Element_lists, e );
        }

        /**
         * ContentFactory.createContent uses this private form; there the index comes from the
         * factory's mappings and the element is only known as an Element.
         */
        private Content( int altIndex, Element content )
        {
            super( altIndex, content );
        }


        /**
         * Text goes to the visitor as the object toPCData returns. Otherwise the child element
         * hosts the visitor itself, so the visitor's overload for the child's concrete type runs
         * rather than a generic one.
         */
        @Override
        public void host( Visitor visitor )
        {
            if (altIndex == -1) // PC_DATA
            {
                visitor.visit( toPCData() );
            }
            else
            {
                ((Element) content).host( visitor );
            }
        }

        /**
         * Same split for matchers: text goes to match, while elements dispatch through their own
         * identify.
         */
        @Override
        public void identify( Matcher matcher )
        {
            if (altIndex == -1) // PC_DATA
            {
                matcher.match( toPCData() );
            }
            else
            {
                ((Element) content).identify( matcher );
            }
        }

        /**
         * Counts the ten element alternatives, ALT_Element_div (0) through ALT_Element_lists (9);
         * text is not counted.
         */
        @Override
        public final int getAltCount()
        {
            return 10;
        }

        public final boolean isElement_div()
        {
            return altIndex == ALT_Element_div;
        }

        /**
         * Returns null rather than throwing when the item holds another alternative or text.
         * Callers must check isElement_div first or test for null; every other toX method behaves
         * the same way.
         */
        public final Element_div toElement_div()
        {
            if (altIndex == ALT_Element_div)
            {
                return (Element_div) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_fontstyle()
        {
            return altIndex == ALT_Element_fontstyle;
        }

        public final Element_fontstyle toElement_fontstyle()
        {
            if (altIndex == ALT_Element_fontstyle)
            {
                return (Element_fontstyle) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_table()
        {
            return altIndex == ALT_Element_table;
        }

        public final Element_table toElement_table()
        {
            if (altIndex == ALT_Element_table)
            {
                return (Element_table) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_misc()
        {
            return altIndex == ALT_Element_misc;
        }

        public final Element_misc toElement_misc()
        {
            if (altIndex == ALT_Element_misc)
            {
                return (Element_misc) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_heading()
        {
            return altIndex == ALT_Element_heading;
        }

        public final Element_heading toElement_heading()
        {
            if (altIndex == ALT_Element_heading)
            {
                return (Element_heading) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_p()
        {
            return altIndex == ALT_Element_p;
        }

        public final Element_p toElement_p()
        {
            if (altIndex == ALT_Element_p)
            {
                return (Element_p) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_special()
        {
            return altIndex == ALT_Element_special;
        }

        public final Element_special toElement_special()
        {
            if (altIndex == ALT_Element_special)
            {
                return (Element_special) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_phrase()
        {
            return altIndex == ALT_Element_phrase;
        }

        public final Element_phrase toElement_phrase()
        {
            if (altIndex == ALT_Element_phrase)
            {
                return (Element_phrase) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_blocktext()
        {
            return altIndex == ALT_Element_blocktext;
        }

        public final Element_blocktext toElement_blocktext()
        {
            if (altIndex == ALT_Element_blocktext)
            {
                return (Element_blocktext) content;
            }
            else
            {
                return null;
            }
        }

        public final boolean isElement_lists()
        {
            return altIndex == ALT_Element_lists;
        }

        public final Element_lists toElement_lists()
        {
            if (altIndex == ALT_Element_lists)
            {
                return (Element_lists) content;
            }
            else
            {
                return null;
            }
        }

    }

    /**
     * Links child tag names to alternative indices, and indices to the constructors that build
     * each alternative. The generic mixed-content parse, semiparse and decode helpers rely on it.
     * factory() creates a single instance lazily.
     */
    private static class ContentFactory
    extends
        TypedElement.MixedContentFactory< Content,Element,Extension,TdomAttributeException >
    {

        /** list of parsing factories for alternatives, in order */
        private static final ArrayList< TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> > parseClosures;

        /**
         * Filled once when the class initialises. List position n holds the parse closure for
         * alternative n; for example, position 1 is Element_fontstyle's closure, matching
         * ALT_Element_fontstyle = 1.
         */
        static
        {
            parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();

            parseClosures.add( Element_div.getParseClosure() );
            parseClosures.add( Element_fontstyle.getParseClosure() );
            parseClosures.add( Element_table.getParseClosure() );
            parseClosures.add( Element_misc.getParseClosure() );
            parseClosures.add( Element_heading.getParseClosure() );
            parseClosures.add( Element_p.getParseClosure() );
            parseClosures.add( Element_special.getParseClosure() );
            parseClosures.add( Element_phrase.getParseClosure() );
            parseClosures.add( Element_blocktext.getParseClosure() );
            parseClosures.add( Element_lists.getParseClosure() );
        }

        /** list of decoding factories for alternatives, in order */
        private static final ArrayList< TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> > decodeClosures;

        /**
         * Same order as parseClosures and the ALT constants, so decodeClosures.get(9) is
         * Element_lists's decoder.
         */
        static
        {
            decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();

            decodeClosures.add( Element_div.getDecodeClosure() );
            decodeClosures.add( Element_fontstyle.getDecodeClosure() );
            decodeClosures.add( Element_table.getDecodeClosure() );
            decodeClosures.add( Element_misc.getDecodeClosure() );
            decodeClosures.add( Element_heading.getDecodeClosure() );
            decodeClosures.add( Element_p.getDecodeClosure() );
            decodeClosures.add( Element_special.getDecodeClosure() );
            decodeClosures.add( Element_phrase.getDecodeClosure() );
            decodeClosures.add( Element_blocktext.getDecodeClosure() );
            decodeClosures.add( Element_lists.getDecodeClosure() );
        }

        /**
         * Each child tag allowed by the DTD is mapped to the group covering it, with several tags
         * sharing one index. Example: a <b> child maps to ALT_Element_fontstyle (1).
         * getParseClosure(1) then yields the Element_fontstyle closure, and createContent(1, e)
         * wraps the built element as an item with index 1.
         */
        ContentFactory()
        {
            super( true );
            mapAlt( Element_div.name, Content.ALT_Element_div );
            mapAlt( Element_tt.name, Content.ALT_Element_fontstyle );
            mapAlt( Element_small.name, Content.ALT_Element_fontstyle );
            mapAlt( Element_big.name, Content.ALT_Element_fontstyle );
            mapAlt( Element_b.name, Content.ALT_Element_fontstyle );
            mapAlt( Element_i.name, Content.ALT_Element_fontstyle );
            mapAlt( Element_table.name, Content.ALT_Element_table );
            mapAlt( Element_del.name, Content.ALT_Element_misc );
            mapAlt( Element_script.name, Content.ALT_Element_misc );
            mapAlt( Element_ins.name, Content.ALT_Element_misc );
            mapAlt( Element_noscript.name, Content.ALT_Element_misc );
            mapAlt( Element_h1.name, Content.ALT_Element_heading );
            mapAlt( Element_h2.name, Content.ALT_Element_heading );
            mapAlt( Element_h3.name, Content.ALT_Element_heading );
            mapAlt( Element_h4.name, Content.ALT_Element_heading );
            mapAlt( Element_h5.name, Content.ALT_Element_heading );
            mapAlt( Element_h6.name, Content.ALT_Element_heading );
            mapAlt( Element_p.name, Content.ALT_Element_p );
            mapAlt( Element_br.name, Content.ALT_Element_special );
            mapAlt( Element_bdo.name, Content.ALT_Element_special );
            mapAlt( Element_map.name, Content.ALT_Element_special );
            mapAlt( Element_span.name, Content.ALT_Element_special );
            mapAlt( Element_img.name, Content.ALT_Element_special );
            mapAlt( Element_object.name, Content.ALT_Element_special );
            mapAlt( Element_sub.name, Content.ALT_Element_phrase );
            mapAlt( Element_strong.name, Content.ALT_Element_phrase );
            mapAlt( Element_code.name, Content.ALT_Element_phrase );
            mapAlt( Element_samp.name, Content.ALT_Element_phrase );
            mapAlt( Element_acronym.name, Content.ALT_Element_phrase );
            mapAlt( Element_var.name, Content.ALT_Element_phrase );
            mapAlt( Element_em.name, Content.ALT_Element_phrase );
            mapAlt( Element_kbd.name, Content.ALT_Element_phrase );
            mapAlt( Element_dfn.name, Content.ALT_Element_phrase );
            mapAlt( Element_sup.name, Content.ALT_Element_phrase );
            mapAlt( Element_q.name, Content.ALT_Element_phrase );
            mapAlt( Element_cite.name, Content.ALT_Element_phrase );
            mapAlt( Element_abbr.name, Content.ALT_Element_phrase );
            mapAlt( Element_pre.name, Content.ALT_Element_blocktext );
            mapAlt( Element_blockquote.name, Content.ALT_Element_blocktext );
            mapAlt( Element_address.name, Content.ALT_Element_blocktext );
            mapAlt( Element_hr.name, Content.ALT_Element_blocktext );
            mapAlt( Element_ul.name, Content.ALT_Element_lists );
            mapAlt( Element_dl.name, Content.ALT_Element_lists );
            mapAlt( Element_ol.name, Content.ALT_Element_lists );
        }

        /**
         * Builds a text item for a text run found among the children.
         */
        @Override
        public Content createContent( String pcdata )
        {
            return new Content( pcdata );
        }

        /**
         * Builds an element item from an index chosen through the mappings and the element
         * constructed for it.
         */
        @Override
        public Content createContent( int altIndex, TypedElement content )
        {
            return new Content( altIndex, (Element) content );
        }

        /**
         * Plain list lookup: an index outside 0 to 9 makes ArrayList throw
         * IndexOutOfBoundsException.
         */
        @Override
        public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure( int altIndex )
        {
            return parseClosures.get( altIndex );
        }

        @Override
        public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure( int altIndex )
        {
            return decodeClosures.get( altIndex );
        }

    }

    /** the mixed content items of this element */
    @User
    public final CheckedList< Content > content = new CheckedList<Content>();

    /** a container for no content */
    @User
    public static final Content[] EMPTY_CONTENT =
    {
    };

    /** the tag index of this element class */
    @Override
    public final int getTagIndex()
    {
        // semiparse and both lookahead forms compare this number rather than the tag name to
        // recognise a button among Element nodes.
        return TAG_INDEX;
    }

    /**
     * Creates the ContentFactory on first use and reuses it afterwards, so the name mapping in its
     * constructor is done once, not once per parsed element.
     */
    private static ContentFactory factory()
    {
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * Replaces the whole list: existing items are removed before the new ones are added in
     * argument order. A null array makes Arrays.asList throw NullPointerException after the list
     * has already been cleared.
     */
    @User
    public void setContent( Content... content )
    {
        this.content.clear();
        this.content.addAll( Arrays.asList( content ) );
    }

    @Override
    @User
    public List<Content> getContent()
    {
        // Returns the live list, not a copy, so changes made through it change this element.
        return content;
    }


    // the attributes:
    private Attr_id attr_id = Attr_id.unspecified;

    /**
     * Every attribute field starts at its type's shared unspecified instance, so an element built
     * without attributes allocates no attribute objects. getAttr_X later swaps in a private
     * instance, while readAttr_X returns the field as it is.
     */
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

    private Attr_accesskey attr_accesskey = Attr_accesskey.unspecified;

    private Attr_tabindex attr_tabindex = Attr_tabindex.unspecified;

    private Attr_onfocus attr_onfocus = Attr_onfocus.unspecified;

    private Attr_onblur attr_onblur = Attr_onblur.unspecified;

    private Attr_name attr_name = Attr_name.unspecified;

    private Attr_value attr_value = Attr_value.unspecified;

    private Attr_type attr_type = Attr_type.unspecified;

    private Attr_disabled attr_disabled = Attr_disabled.unspecified;


    /** the original, unqualified name (tag) of the element */
    public static final String TAG_NAME = "button";

    /** the URI of the namespace */
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";

    /** the namespace prefix */
    static final String prefix = "";

    /** the original, unqualified name (tag) of the element */
    static final String localName = TAG_NAME;

    /** the namespace-aware name */
    public static final NamespaceName name;
    /**
     * Runs after namespaceURI, prefix and localName are initialised. lookahead and the SAX parse
     * use this name to recognise the button tag in the stream.
     */
    static
    {
        name = new NamespaceName( namespaceURI, prefix, localName );
    }

    /**
     * Both closure fields stay null until getParseClosure or getDecodeClosure first runs, and are
     * then reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_button,Element,Extension,TdomAttributeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_button,Extension,TdomAttributeException> decodeClosure;



    /**
     * Main constructor. The content is added first, then initAttrs() runs; it is empty here, but
     * the anonymous subclasses in parse and decode override it to apply the attributes they read.
     * initAttrsSafe() and set() follow, so custom code in set already sees parsed attribute
     * values.
     */
    @SuppressWarnings("unchecked")
    public Element_button( Content... content )
    throws
        TdomAttributeSyntaxException
    {
        super( name );

        this.content.addAll( Arrays.asList( content ) );

        // initialize the attributes to default values
        try
        {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            // Attaches this element to the exception before rethrowing, so the report names the
            // element that carried the bad attribute value.
            e.setContext( this );
            throw e;
        }
        initAttrsSafe();

        // do custom initialization after everything else is set up
        set();
    }

    /**
     * Skips initAttrs(), so no checked syntax exception can arise and there is no throws clause;
     * only initAttrsSafe() and set() run after the content is added.
     */
    public Element_button( TypedAttribute.SafeValues safe, Content... content )
    {
        super( name );

        this.content.addAll( Arrays.asList( content ) );

        initAttrsSafe();
        set();
    }

    @SuppressWarnings("unchecked")
    private Element_button( org.w3c.dom.Element elem, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws
        TdomAttributeException,
        TdomContentException
    {
        // Content is parsed from the DOM children before any attribute is read. Each field is then
        // replaced by the attribute found on elem, or by the shared unspecified instance.
        // initAttrs() and set() are not called on this path.
        super( elem );

        parseMixed( factory(), cx, paListener, elem, content );

        attr_id = Attr_id.from( elem );
        attr_class = Attr_class.from( elem );
        attr_style = Attr_style.from( elem );
        attr_title = Attr_title.from( elem );
        attr_lang = Attr_lang.from( elem );
        attr_xml_lang = Attr_xml_lang.from( elem );
        attr_dir = Attr_dir.from( elem );
        attr_onclick = Attr_onclick.from( elem );
        attr_ondblclick = Attr_ondblclick.from( elem );
        attr_onmousedown = Attr_onmousedown.from( elem );
        attr_onmouseup = Attr_onmouseup.from( elem );
        attr_onmouseover = Attr_onmouseover.from( elem );
        attr_onmousemove = Attr_onmousemove.from( elem );
        attr_onmouseout = Attr_onmouseout.from( elem );
        attr_onkeypress = Attr_onkeypress.from( elem );
        attr_onkeydown = Attr_onkeydown.from( elem );
        attr_onkeyup = Attr_onkeyup.from( elem );
        attr_accesskey = Attr_accesskey.from( elem );
        attr_tabindex = Attr_tabindex.from( elem );
        attr_onfocus = Attr_onfocus.from( elem );
        attr_onblur = Attr_onblur.from( elem );
        attr_name = Attr_name.from( elem );
        attr_value = Attr_value.from( elem );
        attr_type = Attr_type.from( elem );
        attr_disabled = Attr_disabled.from( elem );
    }

    @SuppressWarnings("unchecked")
    Element_button( ContentMapping mapping, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
    {
        // extractElement turns the mapping into a DOM element, and the DOM constructor above does
        // the rest.
        this( extractElement( mapping ), cx, paListener );
    }

    @User
    public Element_button( String pcdata )
    throws
        TdomAttributeSyntaxException
    {
        // Wraps the text in one text item; new Element_button("OK") gives a content list of size 1
        // holding "OK".
        this( new Content( pcdata ) );
    }

    @User
    public Element_button( TypedAttribute.SafeValues safe, String pcdata )
    {
        // Same wrapping as the text constructor, but through the constructor that never calls
        // initAttrs().
        this( safe, new Content( pcdata ) );
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    public Element_button( TypedSubstantial<Extension>... content )
    throws
        TdomAttributeSyntaxException,
        TdomContentException
    {
        // The cast names which two-argument constructor is meant. With no attributes, every field
        // stays at its unspecified instance.
        this( (Attributes) null, content );
    }

    @SemiparsingConstructor
    @SuppressWarnings("unchecked")
    @SafeVarargs
    public Element_button( @Opt Attributes attr, TypedSubstantial<Extension>... content )
    throws
        TdomAttributeSyntaxException,
        TdomContentException
    {
        super( name );

        // Given attributes are applied first, then the initAttrs() hook runs. Only after that does
        // semiparseMixed sort the supplied nodes into Content items, and it may raise
        // TdomContentException for nodes that do not fit the content model.
        if (attr != null)
        {
            initAttrs( attr );
        }
        initAttrs();

        semiparseMixed( factory(), content, this.content );

        // do custom initialization after everything else is set up
        set();
    }

    @User
    public Element_button()
    throws
        TdomAttributeMissingException,
        TdomAttributeSyntaxException
    {
        // Passes the shared empty array, so the new element starts with no content.
        this( EMPTY_CONTENT );
    }


    /** always override this for custom initialization */
    public void set()
    {
    }


    /**
     * Writes the 25 attribute fields in a fixed order, shared with __getAllAttrs and
     * initAttrs(Attributes), then hands the item count and an iterator over the content to
     * encodeMixed. decode reads the attributes back with AttributeDecoder.decode(25), matching the
     * 25 written here.
     */
    @Override
    public final void encode( EncodingOutputStream target, Extension cx )
    throws IOException
    {
        // One encoder serves all attributes. Each call receives the current field, including any
        // shared unspecified instance.
        AttributeEncoder enc = new AttributeEncoder( target );

        enc.encode( attr_id, cx );
        enc.encode( attr_class, cx );
        enc.encode( attr_style, cx );
        enc.encode( attr_title, cx );
        enc.encode( attr_lang, cx );
        enc.encode( attr_xml_lang, cx );
        enc.encode( attr_dir, cx );
        enc.encode( attr_onclick, cx );
        enc.encode( attr_ondblclick, cx );
        enc.encode( attr_onmousedown, cx );
        enc.encode( attr_onmouseup, cx );
        enc.encode( attr_onmouseover, cx );
        enc.encode( attr_onmousemove, cx );
        enc.encode( attr_onmouseout, cx );
        enc.encode( attr_onkeypress, cx );
        enc.encode( attr_onkeydown, cx );
        enc.encode( attr_onkeyup, cx );
        enc.encode( attr_accesskey, cx );
        enc.encode( attr_tabindex, cx );
        enc.encode( attr_onfocus, cx );
        enc.encode( attr_onblur, cx );
        enc.encode( attr_name, cx );
        enc.encode( attr_value, cx );
        enc.encode( attr_type, cx );
        enc.encode( attr_disabled, cx );

        encodeMixed( target, cx, content.size(), content.iterator() );
    }

    static Element_button decode( DecodingInputStream source, Extension cx )
    throws
        TdomAttributeException,
        IOException,
        TdomContentException
    {
        // The decoded items become the content of a new element built through the varargs
        // constructor; its initAttrs() hook applies the attributes decoded before them.
        final Attributes attr = new AttributeDecoder( source ).decode( 25 );
        // decodeMixed is given Content.class so the array it returns can be cast to Content[].
        // Because the result is an anonymous subclass, getClass() on a decoded element is not
        // Element_button itself.
        return new Element_button( (Content[]) decodeMixed( factory(), source, cx, Content.class, 9 ) )
        {
            @Override
            protected void initAttrs()
            throws TdomAttributeSyntaxException
            {
                initAttrs( attr );
            }
        };
    }

    @Override
    public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> out )
    {
        // Appends each item's wrapped text or element in list order, without the Content wrappers.
        for (Content isc : content)
        {
            out.add( isc.getContent() );
        }
    }
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Same attribute order as encode and initAttrs(Attributes). The array is new on each call,
        // but its entries are the live field objects.
        return new TypedAttribute[]{ attr_id, attr_class, attr_style, attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick, attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover, attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown, attr_onkeyup, attr_accesskey, attr_tabindex, attr_onfocus, attr_onblur, attr_name, attr_value, attr_type, attr_disabled };
    }


    @User
    @Override
    public final Attr_id getAttr_id()
    {
        // The shared unspecified instance is swapped for a fresh one owned by this element, so a
        // caller who changes the returned object changes only this element. After the first call,
        // readAttr_id no longer returns Attr_id.unspecified; every getAttr_X below follows this
        // pattern.
        if (attr_id == Attr_id.unspecified)
        {
            attr_id = new Attr_id();
        }
        return attr_id;
    }

    @Override
    @User
    public final Attr_id readAttr_id()
    {
        // Returns the field as it is, possibly the shared unspecified instance, and never
        // allocates. Use it for inspection and the matching getAttr_X for changes; every
        // readAttr_X below behaves alike.
        return attr_id;
    }

    @User
    @Override
    public final Attr_class getAttr_class()
    {
        if (attr_class == Attr_class.unspecified)
        {
            attr_class = new Attr_class();
        }
        return attr_class;
    }

    @Override
    @User
    public final Attr_class readAttr_class()
    {
        return attr_class;
    }

    @User
    @Override
    public final Attr_style getAttr_style()
    {
        if (attr_style == Attr_style.unspecified)
        {
            attr_style = new Attr_style();
        }
        return attr_style;
    }

    @Override
    @User
    public final Attr_style readAttr_style()
    {
        return attr_style;
    }

    @User
    @Override
    public final Attr_title getAttr_title()
    {
        if (attr_title == Attr_title.unspecified)
        {
            attr_title = new Attr_title();
        }
        return attr_title;
    }

    @Override
    @User
    public final Attr_title readAttr_title()
    {
        return attr_title;
    }

    @User
    @Override
    public final Attr_lang getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified)
        {
            attr_lang = new Attr_lang();
        }
        return attr_lang;
    }

    @Override
    @User
    public final Attr_lang readAttr_lang()
    {
        return attr_lang;
    }

    @User
    @Override
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified)
        {
            attr_xml_lang = new Attr_xml_lang();
        }
        return attr_xml_lang;
    }

    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return attr_xml_lang;
    }

    @User
    @Override
    public final Attr_dir getAttr_dir()
    {
        if (attr_dir == Attr_dir.unspecified)
        {
            attr_dir = new Attr_dir();
        }
        return attr_dir;
    }

    @Override
    @User
    public final Attr_dir readAttr_dir()
    {
        return attr_dir;
    }

    @User
    @Override
    public final Attr_onclick getAttr_onclick()
    {
        if (attr_onclick == Attr_onclick.unspecified)
        {
            attr_onclick = new Attr_onclick();
        }
        return attr_onclick;
    }

    @Override
    @User
    public final Attr_onclick readAttr_onclick()
    {
        return attr_onclick;
    }

    @User
    @Override
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (attr_ondblclick == Attr_ondblclick.unspecified)
        {
            attr_ondblclick = new Attr_ondblclick();
        }
        return attr_ondblclick;
    }

    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return attr_ondblclick;
    }

    @User
    @Override
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (attr_onmousedown == Attr_onmousedown.unspecified)
        {
            attr_onmousedown = new Attr_onmousedown();
        }
        return attr_onmousedown;
    }

    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return attr_onmousedown;
    }

    @User
    @Override
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (attr_onmouseup == Attr_onmouseup.unspecified)
        {
            attr_onmouseup = new Attr_onmouseup();
        }
        return attr_onmouseup;
    }

    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return attr_onmouseup;
    }

    @User
    @Override
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (attr_onmouseover == Attr_onmouseover.unspecified)
        {
            attr_onmouseover = new Attr_onmouseover();
        }
        return attr_onmouseover;
    }

    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return attr_onmouseover;
    }

    @User
    @Override
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (attr_onmousemove == Attr_onmousemove.unspecified)
        {
            attr_onmousemove = new Attr_onmousemove();
        }
        return attr_onmousemove;
    }

    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return attr_onmousemove;
    }

    @User
    @Override
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (attr_onmouseout == Attr_onmouseout.unspecified)
        {
            attr_onmouseout = new Attr_onmouseout();
        }
        return attr_onmouseout;
    }

    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return attr_onmouseout;
    }

    @User
    @Override
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (attr_onkeypress == Attr_onkeypress.unspecified)
        {
            attr_onkeypress = new Attr_onkeypress();
        }
        return attr_onkeypress;
    }

    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return attr_onkeypress;
    }

    @User
    @Override
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (attr_onkeydown == Attr_onkeydown.unspecified)
        {
            attr_onkeydown = new Attr_onkeydown();
        }
        return attr_onkeydown;
    }

    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return attr_onkeydown;
    }

    @User
    @Override
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (attr_onkeyup == Attr_onkeyup.unspecified)
        {
            attr_onkeyup = new Attr_onkeyup();
        }
        return attr_onkeyup;
    }

    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return attr_onkeyup;
    }

    @User
    @Override
    public final Attr_accesskey getAttr_accesskey()
    {
        if (attr_accesskey == Attr_accesskey.unspecified)
        {
            attr_accesskey = new Attr_accesskey();
        }
        return attr_accesskey;
    }

    @Override
    @User
    public final Attr_accesskey readAttr_accesskey()
    {
        return attr_accesskey;
    }

    /** getter */
    @User
    @Override
    public final Attr_tabindex getAttr_tabindex()
    {
        if (attr_tabindex == Attr_tabindex.unspecified)
        {
            attr_tabindex = new Attr_tabindex();
        }
        return attr_tabindex;
    }

    /** getter */
    @User
    @Override
    public final Attr_tabindex readAttr_tabindex()
    {
        return attr_tabindex;
    }

    @User
    @Override
    public final Attr_onfocus getAttr_onfocus()
    {
        if (attr_onfocus == Attr_onfocus.unspecified)
        {
            attr_onfocus = new Attr_onfocus();
        }
        return attr_onfocus;
    }

    @Override
    @User
    public final Attr_onfocus readAttr_onfocus()
    {
        return attr_onfocus;
    }

    @User
    @Override
    public final Attr_onblur getAttr_onblur()
    {
        if (attr_onblur == Attr_onblur.unspecified)
        {
            attr_onblur = new Attr_onblur();
        }
        return attr_onblur;
    }

    @Override
    @User
    public final Attr_onblur readAttr_onblur()
    {
        return attr_onblur;
    }

    @User
    @Override
    public final Attr_name getAttr_name()
    {
        if (attr_name == Attr_name.unspecified)
        {
            attr_name = new Attr_name();
        }
        return attr_name;
    }

    @Override
    @User
    public final Attr_name readAttr_name()
    {
        return attr_name;
    }

    /**
     * <pre>
     *           CDATA          #IMPLIED
     * </pre>
     */
    @User
    public final Attr_value getAttr_value()
    {
        // Unlike the inherited attribute getters, this one and getAttr_type carry no @Override,
        // because Attr_value and Attr_type are nested in this element rather than shared through
        // an Owner interface.
        if (attr_value == Attr_value.unspecified)
        {
            attr_value = new Attr_value();
        }
        return attr_value;
    }

    @User
    public final Attr_value readAttr_value()
    {
        return attr_value;
    }

    /**
     * <pre>
     *           (button|submit|
     *           reset)  'submit'
     * </pre>
     */
    @User
    public final Attr_type getAttr_type()
    {
        // The package-private no-argument constructor creates an instance with no explicit value,
        // while getDefaultValue on it still returns Value_submit.
        if (attr_type == Attr_type.unspecified)
        {
            attr_type = new Attr_type();
        }
        return attr_type;
    }

    @User
    public final Attr_type readAttr_type()
    {
        return attr_type;
    }

    @User
    @Override
    public final Attr_disabled getAttr_disabled()
    {
        if (attr_disabled == Attr_disabled.unspecified)
        {
            attr_disabled = new Attr_disabled();
        }
        return attr_disabled;
    }

    @Override
    @User
    public final Attr_disabled readAttr_disabled()
    {
        return attr_disabled;
    }


    static Element_button parse( org.w3c.dom.Element elem, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws
        TdomAttributeException,
        TdomAttributeSyntaxException,
        TdomContentException
    {
        // Package-level entry point for DOM input; it delegates to the private DOM constructor.
        return new Element_button( elem, cx, paListener );
    }

    static Element_button parse( ContentMapping mapping, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws
        TdomAttributeException,
        TdomContentException
    {
        return new Element_button( mapping, cx, paListener );
    }

    /**
     * Get the string value of the ID attribute if directly present on this element.
     */
    @User
    @Override
    public String getId()
    {
        // Goes through getAttr_id, so asking for the id of an element without one installs a fresh
        // Attr_id in place of the shared unspecified instance. The string returned comes from that
        // new object.
        return getAttr_id().getValue();
    }

    /**
     * Get the <em>id</em> attribute object.
     */
    @User
    @Override
    public IdAttribute getIdAttribute()
    {
        // Same side effect as getId: the returned attribute is always this element's own instance,
        // never the shared unspecified one.
        return getAttr_id();
    }

    /**
     * Created on first call and cached in a static field. This is how a content factory obtains a
     * button constructor, the same way this class's ContentFactory collects closures from its
     * child types.
     */
    static TypedContent.ParsingConstructor<? extends Element_button,Element,Extension,TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_button,Element,Extension,TdomAttributeException>()
            {
                @Override
                public Element_button newInstance( ContentMapping mapping, Extension cx, ParseListener<Element> paListener )
                throws
                    TdomAttributeException,
                    TdomContentException
                {
                    // The mapping path goes through the DOM-based constructor.
                    return Element_button.parse( mapping, cx, paListener );
                }

                @Override
                public Element_button newInstance( SAXEventStream stream, Extension cx, ParseListener<Element> paListener )
                throws
                    TdomAttributeException,
                    TdomContentException,
                    TdomXmlException
                {
                    // The stream path goes through the SAX parser, which also records the
                    // element's location.
                    return Element_button.parse( stream, cx, paListener );
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_button,Extension,TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_button,Extension,TdomAttributeException>()
            {
                @Override
                public Element_button newInstance( DecodingInputStream source, Extension cx )
                throws TdomAttributeException, IOException, TdomContentException
                {
                    // Delegates to decode, which reads the attributes first and then the content.
                    return Element_button.decode( source, cx );
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Replaces every field from the SAX attributes: present attributes become new instances, and
     * absent ones revert to the shared unspecified instances. Any values set on the fields earlier
     * are therefore overwritten.
     */
    @Override
    protected void initAttrs( Attributes attr )
    throws
        TdomAttributeSyntaxException
    {
        attr_id = Attr_id.from( attr );
        attr_class = Attr_class.from( attr );
        attr_style = Attr_style.from( attr );
        attr_title = Attr_title.from( attr );
        attr_lang = Attr_lang.from( attr );
        attr_xml_lang = Attr_xml_lang.from( attr );
        attr_dir = Attr_dir.from( attr );
        attr_onclick = Attr_onclick.from( attr );
        attr_ondblclick = Attr_ondblclick.from( attr );
        attr_onmousedown = Attr_onmousedown.from( attr );
        attr_onmouseup = Attr_onmouseup.from( attr );
        attr_onmouseover = Attr_onmouseover.from( attr );
        attr_onmousemove = Attr_onmousemove.from( attr );
        attr_onmouseout = Attr_onmouseout.from( attr );
        attr_onkeypress = Attr_onkeypress.from( attr );
        attr_onkeydown = Attr_onkeydown.from( attr );
        attr_onkeyup = Attr_onkeyup.from( attr );
        attr_accesskey = Attr_accesskey.from( attr );
        attr_tabindex = Attr_tabindex.from( attr );
        attr_onfocus = Attr_onfocus.from( attr );
        attr_onblur = Attr_onblur.from( attr );
        attr_name = Attr_name.from( attr );
        attr_value = Attr_value.from( attr );
        attr_type = Attr_type.from( attr );
        attr_disabled = Attr_disabled.from( attr );
    }


    static Element_button[] parseStar( SAXEventStream stream, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws
        TdomAttributeException,
        TdomContentException,
        TdomXmlException
    {
        // Zero or more: lookahead is checked before each parse, so the result is an empty array
        // when the next event is not a button start tag. Example: two buttons followed by a span
        // give an array of two, with the span left in the stream.
        ArrayList< Element_button > list = new ArrayList<Element_button>();
        while (lookahead( stream, cx, false ))
        {
            list.add( Element_button.parse( stream, cx, paListener ) );
        }
        return list.toArray( new Element_button[list.size()] );
    }

    static Element_button[] parsePlus( SAXEventStream stream, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws
        TdomAttributeException,
        TdomContentException,
        TdomXmlException
    {
        ArrayList< Element_button > list = new ArrayList<Element_button>();
        // At least one: the first element is parsed without a lookahead check, so a stream that
        // does not start with a button fails inside parse rather than returning an empty array.
        do
        {
            list.add( Element_button.parse( stream, cx, paListener ) );
        }
        while (lookahead( stream, cx, false ));
        return list.toArray( new Element_button[list.size()] );
    }

    static Element_button parseOptional( SAXEventStream stream, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws
        TdomAttributeException,
        TdomContentException,
        TdomXmlException
    {
        // Returns null, not an exception, when the next event is not a button start tag, leaving
        // the stream untouched.
        if (lookahead( stream, cx, false ))
        {
            return Element_button.parse( stream, cx, paListener );
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead( SAXEventStream stream, Extension cx, boolean throwException )
    {
        // Peeks at the next event without consuming it. The result is true only for a start tag
        // whose namespace name equals name.
        if (stream.lookaheadStartElement( name ))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static Element_button parse( SAXEventStream stream, Extension cx, TypedNode.ParseListener<Element> paListener )
    throws
        TdomAttributeException,
        TdomContentException,
        TdomXmlException
    {
        // Captured before matchStartElement consumes the start tag; endLocation is likewise taken
        // before matchEndElement.
        final Location startLocation = stream.getLocation();

        final Attributes attr = matchStartElement( stream, name );

        // Reads the mixed content between the tags through the factory's mappings, starting from
        // the shared empty array.
        Element_button.Content[] content = (Content[]) parseMixed( factory(), stream, cx, paListener, EMPTY_CONTENT );

        // get the end position within the document stream
        final Location endLocation = stream.getLocation();

        matchEndElement( stream, name );

        // The attributes reach the fields through an override of initAttrs(), which the main
        // constructor calls before set(). Custom initialisation therefore sees them even though
        // the element is built after the whole subtree has been read.
        Element_button result = new Element_button( content )
        {
            @Override
            protected void initAttrs()
            throws TdomAttributeSyntaxException
            {
                initAttrs( attr );
            }
        };
        result.setLocation( startLocation, endLocation );
        // The listener is optional; when present, it is told about the finished element after its
        // location has been set.
        if (paListener != null)
        {
            paListener.element( result );
        }
        return result;
    }

    static Element_button semiparse( LookaheadIterator<? extends Element> iter )
    throws
        TdomContentException
    {
        // Consumes one node only if its tag index equals TAG_INDEX. A different node is left in
        // place and reported by name through TdomContentException, and an exhausted iterator gives
        // TdomContentEndException.
        if (iter.hasNext())
        {
            Element temp = iter.lookahead( 0 );

            if (temp.getTagIndex() == TAG_INDEX)
            {
                return (Element_button) iter.next();
            }

            throw new TdomContentException( null, temp.getName() );
        }
        else
        {
            throw new TdomContentEndException( null );
        }
    }

    static Element_button[] semiparseStar( LookaheadIterator<? extends Element> iter )
    throws
        TdomContentException
    {
        // Example: an iterator over [button, button, p] yields an array of two buttons and leaves
        // p as the next node.
        ArrayList< Element_button > list = new ArrayList<Element_button>();
        while (lookahead( iter, false ))
        {
            list.add( Element_button.semiparse( iter ) );
        }
        return list.toArray( new Element_button[list.size()] );
    }

    static Element_button[] semiparsePlus( LookaheadIterator<? extends Element> iter )
    throws
        TdomContentException
    {
        // At least one: on an empty iterator, the first semiparse call throws
        // TdomContentEndException.
        ArrayList< Element_button > list = new ArrayList<Element_button>();
        do
        {
            list.add( Element_button.semiparse( iter ) );
        }
        while (lookahead( iter, false ));
        return list.toArray( new Element_button[list.size()] );
    }

    @Opt
    static Element_button semiparseOptional( LookaheadIterator<? extends Element> iter )
    throws
        TdomContentException
    {
        // Returns null when the next node is absent or is not a button; nothing is consumed in
        // that case.
        if (lookahead( iter, false ))
        {
            return Element_button.semiparse( iter );
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead( LookaheadIterator<? extends Element> iter, boolean throwException )
    {
        // hasNext is tested first, so lookahead(0) is only called when a node exists; an empty
        // iterator simply yields false.
        if (iter.hasNext() && iter.lookahead( 0 ).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Double dispatch to the visitor overload for buttons.
     */
    @Override
    public void host( Visitor visitor )
    {
        visitor.visit( this );
    }

    /**
     * Lets the matcher's action for buttons run.
     */
    @Override
    public void identify( BaseMatcher matcher )
    {
        matcher.action( this );
    }


    /**
     * Hook called by the main Content... constructor and the semiparsing constructor. The
     * anonymous subclasses in parse and decode override it to apply the attributes they read.
     */
    protected void initAttrs()
    throws
        TdomAttributeSyntaxException
    {
    }

    /**
     * Hook called by both Content constructors, after initAttrs() where that runs and before
     * set().
     */
    protected void initAttrsSafe()
    {
    }


    /** do not override */
    public final Element_button checkRequiredAttrs()
    {
        // Performs no check and returns this, so it can be chained after construction.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Lists only Attr_value and Attr_type, the two attribute classes nested in this element,
        // next to the element's name and class.
        return new TypedDTD.ElementInfo( name, Element_button.class, Attr_value.getInterfaceInfo(), Attr_type.getInterfaceInfo() );
    }

}
