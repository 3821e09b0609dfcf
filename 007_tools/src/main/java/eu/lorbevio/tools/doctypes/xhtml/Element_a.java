/*
 * Models the XHTML "a" element as a typed tree node that can be built in four ways: by hand from
 * Content values, from a DOM element, from a stream of SAX events, or by semiparsing a sequence of
 * child nodes that already exist. Each of its thirty attributes has its own field, which starts as
 * the shared unspecified instance of its attribute class and is filled from DOM or SAX attributes
 * by that class's from method. Mixed content sits in the content list as Content values, each
 * either text or one of five element alternatives. ContentFactory maps child element names to
 * those alternatives and supplies the closures that build them. encode writes the attributes in a
 * fixed order and then the content, and decode rebuilds an element from the content that the
 * shared mixed-content routine decodes.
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
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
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
 * An element of this type holds the attribute fields below plus a mixed list of text and inline
 * child elements. The Owner interfaces it implements are served by the getAttr_ and readAttr_
 * pairs further down.
 */
@User
public class Element_a
   extends Element_inline
   implements TypedElement.MixedContentContainer,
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
   Attr_charset.Owner,
   Attr_type.Owner,
   Attr_href.Owner,
   Attr_hreflang.Owner,
   Attr_rel.Owner,
   Attr_rev.Owner,
   Identifiable,
   Visitable<Visitor>,
   Matchable<BaseMatcher>
{
   /**
    * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse methods,
    * so an element is recognised by this integer rather than by an instanceof test.
    */
   public static final int TAG_INDEX = 30;

   /**
    * Holds the coords attribute as character data. It is implied, so an element without it keeps
    * the shared unspecified instance and no default value applies.
    */
   @User
   public static class Attr_coords
      extends CDataAttribute
      implements Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
   {
      /**
       * The namespace URI and prefix are empty, so the attribute is looked up by its bare local
       * name.
       */
      @User
      public final static NamespaceName namespaceName
         = new NamespaceName("", "", "coords");

      /**
       * Null, because this implied attribute has no default; getDefaultValue returns it unchanged.
       */
      final static String defaultValue = null;

      /**
       * Shared by every element whose coords attribute is absent. getAttr_coords swaps it for a
       * fresh instance before handing it out, so callers do not write into this shared object.
       */
      public static final Attr_coords unspecified
         = new Attr_coords();

      /**
       * Marks the shared instance as unspecified once, when the class is loaded.
       */
      static
      {
         unspecified.makeUnspecified();
      }

      /**
       *	Creates an attribute without a value, as used for the
       *	<code>unspecified</code> version.
       */
      Attr_coords()
      {
         super();
      }

      /**
       * Passes the inherited safeValues marker to the base constructor. That is why this
       * constructor declares no syntax exception, unlike the one in Attr_name.
       */
      public Attr_coords(@Opt String value)
      {
         super(safeValues, value);
      }

      /**
       * Double dispatch: picks the visitor's overload for Attr_coords.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }

      /**
       * Hands this attribute to the matcher's action overload for Attr_coords.
       */
      @Override
      public void identify(Matcher matcher)
      {
         matcher.action(this);
      }

      @Override
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }

      /**
       * Sends every later value change through the same safeValues path as the constructor, so
       * setting coords does not declare a syntax exception either.
       */
      @Override
      public void setValue(String value)
      {
         this.setValue(value, safeValues);
      }

      /**
       * Empty, because an implied attribute never has to be present.
       */
      @Override
      public void checkRequired()
      {
      }

      /**
       * Returns a new attribute holding the element's coords value. When find yields null it
       * returns the shared unspecified instance instead, so an absent attribute allocates nothing.
       */
      @User
      public static Attr_coords from(org.w3c.dom.Element element)
      {
         String value = find(element, namespaceName);
         return (value != null ? new Attr_coords(value) : unspecified);
      }

      /**
       * Same null rule as the DOM variant, reading from a SAX attribute list.
       */
      @User
      public static Attr_coords from(Attributes attributes)
      {
         String value = find(attributes, namespaceName);
         return (value != null ? new Attr_coords(value) : unspecified);
      }

      /**
       * True together with the null default: absence is allowed and needs no substitute value.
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
       * Describes this attribute by its name and class for the element's getInterfaceInfo.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_coords.class);
      }
   }

   /**
    * Holds the name attribute as a name token. Unlike coords, its value constructor declares
    * TdomAttributeSyntaxException, so a value can be rejected while parsing.
    */
   @User
   public static class Attr_name
      extends NmTokenAttribute
      implements Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
   {
      @User
      public final static NamespaceName namespaceName
         = new NamespaceName("", "", "name");

      final static String defaultValue = null;

      /**
       * Shared placeholder for every element without a name attribute. getAttr_name replaces it
       * with a new instance before handing it out.
       */
      public static final Attr_name unspecified
         = new Attr_name();

      static
      {
         unspecified.makeUnspecified();
      }

      /**
       *	Creates an attribute without a value, as used for the
       *	<code>unspecified</code> version.
       */
      Attr_name()
      {
         super();
      }

      /**
       * Hands the value to the name-token base class. The declared TdomAttributeSyntaxException
       * reaches callers such as initAttrs and the DOM constructor.
       */
      public Attr_name(@Opt String value)
      	throws TdomAttributeSyntaxException
      {
         super(value);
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
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }

      @Override
      public void checkRequired()
      {
      }

      /**
       * A null from find means the attribute is absent and yields the shared unspecified instance.
       * Any other value goes through the checking constructor and may throw.
       */
      @User
      public static Attr_name from(org.w3c.dom.Element element)
      	throws TdomAttributeSyntaxException
      {
         String value = find(element, namespaceName);
         return (value != null ? new Attr_name(value) : unspecified);
      }

      /**
       * SAX counterpart of the DOM lookup, with the same null rule and the same exception.
       */
      @User
      public static Attr_name from(Attributes attributes)
      	throws TdomAttributeSyntaxException
      {
         String value = find(attributes, namespaceName);
         return (value != null ? new Attr_name(value) : unspecified);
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

      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
      }
   }

   /**
    * Holds the shape attribute as one of four fixed strings, with rect as the default. Unlike
    * coords and name, it does not implement ImpliedAttribute.
    */
   @User
   public static class Attr_shape
      extends EnumerationAttribute<Attr_shape.Value>
      implements Visitable<Visitor>,
      Matchable<Matcher>
   {
      /**
       * Each constant keeps the exact string used in documents, which getStringValue returns. For
       * example, Value_poly gives "poly".
       */
      public enum Value
         implements EnumerationValue
      {
         Value_rect("rect"),
         Value_circle("circle"),
         Value_poly("poly"),
         Value_default("default");

         private final String value;

         Value(String value)
         {
            this.value = value;
         }

         @Override
         public final String getStringValue()
         {
            return this.value;
         }
      }

      @User
      public final static NamespaceName namespaceName
         = new NamespaceName("", "", "shape");

      /**
       * Maps each attribute string to its constant, for example "circle" to Value_circle. The map
       * is exposed to the base class through getValueMap and is read by takeValue.
       */
      private final static HashMap<String, Value> valueMap
         = new HashMap<String, Value>();

      private final static Value[] values = Value.values();

      /**
       * Runs before the unspecified instance further down is created, because Java runs static
       * initialisers in source order, so the map is already filled by then.
       */
      static
      {
         valueMap.put("rect", Value.Value_rect);
         valueMap.put("circle", Value.Value_circle);
         valueMap.put("poly", Value.Value_poly);
         valueMap.put("default", Value.Value_default);
      }

      /**
       * Reported by getDefaultValue, so even the shared unspecified instance reports Value_rect as
       * its default.
       */
      final static Value defaultValue = Value.Value_rect;

      /**
       * Returns false, unlike the two implied attributes above. The from methods and checkRequired
       * still accept a missing shape.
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
       * Exposes the string-to-constant table to the base class.
       */
      @Override
      protected final HashMap<String, ? extends Value> getValueMap()
      {
         return valueMap;
      }

      /**
       * Gives the base class the enum type of the values.
       */
      @Override
      protected final Class<Value> getValueClass()
      {
         return Value.class;
      }

      /**
       * Looks up the shape in a SAX attribute list by way of valueMap and the shared find helper.
       * It may throw TdomAttributeSyntaxException.
       */
      static Value takeValue(Attributes attributes)
      	throws TdomAttributeSyntaxException
      {
         return find(valueMap, attributes, namespaceName);
      }

      /**
       * Created after valueMap and defaultValue have been set, because of the source order of the
       * static initialisers. It stands for every element that has no shape attribute.
       */
      public static final Attr_shape unspecified
         = new Attr_shape();

      static
      {
         unspecified.makeUnspecified();
      }

      /**
       *	Creates an attribute without a value, as used for the
       *	<code>unspecified</code> version.
       */
      Attr_shape()
      {
         super();
      }

      /**
       * Typed constructor for callers that already hold a constant.
       */
      public Attr_shape(Value value)
      	throws TdomAttributeSyntaxException
      {
         super(value);
      }

      /**
       * Package-private string constructor used by both from methods. It passes the raw string to
       * the base class, which declares TdomAttributeSyntaxException.
       */
      Attr_shape(String value)
      	throws TdomAttributeSyntaxException
      {
         super(value);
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
      public final NamespaceName getNamespaceName()
      {
         return namespaceName;
      }

      @Override
      public void checkRequired()
      {
      }

      /**
       * With shape="poly" this returns a new attribute built from "poly". With no shape attribute
       * it returns the shared unspecified instance instead of building one from the default.
       */
      @User
      public static Attr_shape from(org.w3c.dom.Element element)
      	throws TdomAttributeSyntaxException
      {
         String value = find(element, namespaceName);
         return (value != null ? new Attr_shape(value) : unspecified);
      }

      @User
      public static Attr_shape from(Attributes attributes)
      	throws TdomAttributeSyntaxException
      {
         String value = find(attributes, namespaceName);
         return (value != null ? new Attr_shape(value) : unspecified);
      }

      /**
       * Returns Value_rect, the constant held in defaultValue.
       */
      @Override
      public final Value getDefaultValue()
      {
         return defaultValue;
      }

      public static TypedDTD.AttributeInfo getInterfaceInfo()
      {
         return new TypedDTD.AttributeInfo(namespaceName, Attr_shape.class);
      }
   }

   /**
    * One entry of the mixed content. It is either a text run, marked by altIndex -1, or an element
    * from one of the five alternatives numbered below.
    */
   public static class Content
      extends TypedElement.MixedContent<Element, Extension>
      implements Visitable<Visitor>,
      Matchable<Matcher>
   {
      /**
       * These numbers are positions in ContentFactory's closure lists and the values that mapAlt
       * assigns. Reordering them means reordering both lists to match.
       */
      public static final int ALT_Element_misc_inline = 0;
      public static final int ALT_Element_inline_forms = 1;
      public static final int ALT_Element_fontstyle = 2;
      public static final int ALT_Element_special = 3;
      public static final int ALT_Element_phrase = 4;

      /**
       * Builds a text entry. host and identify tell text entries apart by altIndex -1.
       */
      public Content(String value)
      {
         super(value);
      }

      /**
       * Used only by ContentFactory.createContent, which has already worked out the alternative
       * index for the child element.
       */
      private Content(int index, Element element)
      {
         super(index, element);
      }

      /**
       * Each typed constructor fixes the matching alternative index, so the index always agrees
       * with the element's group.
       */
      public Content(Element_misc_inline element_misc_inline)
      {
         super(ALT_Element_misc_inline, element_misc_inline);
      }

      public Content(Element_inline_forms element_inline_forms)
      {
         super(ALT_Element_inline_forms, element_inline_forms);
      }

      public Content(Element_fontstyle element_fontstyle)
      {
         super(ALT_Element_fontstyle, element_fontstyle);
      }

      public Content(Element_special element_special)
      {
         super(ALT_Element_special, element_special);
      }

      public Content(Element_phrase element_phrase)
      {
         super(ALT_Element_phrase, element_phrase);
      }

      /**
       * Text entries are visited as PCData. Element entries delegate to the element's own host, so
       * the visitor sees the concrete element type rather than Content.
       */
      @Override
      public void host(Visitor visitor)
      {
         if (this.altIndex == -1)
            visitor.visit(toPCData());
         else
            ((Element) this.content).host(visitor);
      }

      /**
       * Text goes to matcher.match, while elements run their own identify, mirroring host.
       */
      @Override
      public void identify(Matcher matcher)
      {
         if (this.altIndex == -1)
            matcher.match(toPCData());
         else
            ((Element) this.content).identify(matcher);
      }

      /**
       * Five, the number of ALT_ constants. Text is not counted, because it uses index -1.
       */
      @Override
      public final int getAltCount()
      {
         return 5;
      }

      /**
       *	Check if this substantial represents the
       *	alternative {@link Element_misc_inline}.
       */
      public final boolean isElement_misc_inline()
      {
         return (this.altIndex == ALT_Element_misc_inline);
      }

      /**
       *	Return this substantial as a {@link Element_misc_inline} object if
       *	existing for this choice, otherwise <code>null</code>
       *	is returned.
       */
      public final Element_misc_inline toElement_misc_inline()
      {
         // The cast runs only after the index check, so asking for the wrong alternative cannot
         // raise a ClassCastException.
         if (this.altIndex == ALT_Element_misc_inline)
            return (Element_misc_inline) this.content;
         return null;
      }

      /**
       *	Check if this substantial represents the
       *	alternative {@link Element_inline_forms}.
       */
      public final boolean isElement_inline_forms()
      {
         return (this.altIndex == ALT_Element_inline_forms);
      }

      /**
       *	Return this substantial as a {@link Element_inline_forms} object if
       *	existing for this choice, otherwise <code>null</code>
       *	is returned.
       */
      public final Element_inline_forms toElement_inline_forms()
      {
         if (this.altIndex == ALT_Element_inline_forms)
            return (Element_inline_forms) this.content;
         return null;
      }

      /**
       *	Check if this substantial represents the
       *	alternative {@link Element_fontstyle}.
       */
      public final boolean isElement_fontstyle()
      {
         return (this.altIndex == ALT_Element_fontstyle);
      }

      /**
       *	Return this substantial as a {@link Element_fontstyle} object if
       *	existing for this choice, otherwise <code>null</code>
       *	is returned.
       */
      public final Element_fontstyle toElement_fontstyle()
      {
         if (this.altIndex == ALT_Element_fontstyle)
            return (Element_fontstyle) this.content;
         return null;
      }

      /**
       *	Check if this substantial represents the
       *	alternative {@link Element_special}.
       */
      public final boolean isElement_special()
      {
         return (this.altIndex == ALT_Element_special);
      }

      /**
       *	Return this substantial as a {@link Element_special} object if
       *	existing for this choice, otherwise <code>null</code>
       *	is returned.
       */
      public final Element_special toElement_special()
      {
         if (this.altIndex == ALT_Element_special)
            return (Element_special) this.content;
         return null;
      }

      /**
       *	Check if this substantial represents the
       *	alternative {@link Element_phrase}.
       */
      public final boolean isElement_phrase()
      {
         return (this.altIndex == ALT_Element_phrase);
      }

      /**
       *	Return this substantial as a {@link Element_phrase} object if
       *	existing for this choice, otherwise <code>null</code>
       *	is returned.
       */
      public final Element_phrase toElement_phrase()
      {
         // Same guarded cast as the other accessors, for index 4.
         if (this.altIndex == ALT_Element_phrase)
            return (Element_phrase) this.content;
         return null;
      }
   }

   /**
    * Turns parsed or decoded child elements into Content entries. mapAlt records which alternative
    * each child name belongs to, and the closure lists, indexed by that alternative, build the
    * child.
    */
   private static class ContentFactory
      extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
   {
      /**
       * Index i holds the parse closure for alternative i, so the order of the adds must match the
       * ALT_ constants. For example, index 2 is Element_fontstyle.
       */
      private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>
         parseClosures
         = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

      static
      {
         parseClosures.add(Element_misc_inline.getParseClosure());
         parseClosures.add(Element_inline_forms.getParseClosure());
         parseClosures.add(Element_fontstyle.getParseClosure());
         parseClosures.add(Element_special.getParseClosure());
         parseClosures.add(Element_phrase.getParseClosure());
      }

      /**
       * Follows the same order rule as parseClosures and is used when reading the encoded form
       * instead of XML.
       */
      private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>
         decodeClosures
         = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

      static
      {
         decodeClosures.add(Element_misc_inline.getDecodeClosure());
         decodeClosures.add(Element_inline_forms.getDecodeClosure());
         decodeClosures.add(Element_fontstyle.getDecodeClosure());
         decodeClosures.add(Element_special.getDecodeClosure());
         decodeClosures.add(Element_phrase.getDecodeClosure());
      }

      /**
       * Registers each allowed child element name. For example, a b child maps to
       * ALT_Element_fontstyle, so getParseClosure(2) returns the Element_fontstyle closure and
       * createContent(2, element) wraps the result. Names not listed here are mapped to no
       * alternative.
       */
      ContentFactory()
      {
         super(true);
         mapAlt(Element_del.name, Content.ALT_Element_misc_inline);
         mapAlt(Element_script.name, Content.ALT_Element_misc_inline);
         mapAlt(Element_ins.name, Content.ALT_Element_misc_inline);
         mapAlt(Element_button.name, Content.ALT_Element_inline_forms);
         mapAlt(Element_input.name, Content.ALT_Element_inline_forms);
         mapAlt(Element_select.name, Content.ALT_Element_inline_forms);
         mapAlt(Element_textarea.name, Content.ALT_Element_inline_forms);
         mapAlt(Element_label.name, Content.ALT_Element_inline_forms);
         mapAlt(Element_tt.name, Content.ALT_Element_fontstyle);
         mapAlt(Element_small.name, Content.ALT_Element_fontstyle);
         mapAlt(Element_big.name, Content.ALT_Element_fontstyle);
         mapAlt(Element_b.name, Content.ALT_Element_fontstyle);
         mapAlt(Element_i.name, Content.ALT_Element_fontstyle);
         mapAlt(Element_br.name, Content.ALT_Element_special);
         mapAlt(Element_bdo.name, Content.ALT_Element_special);
         mapAlt(Element_map.name, Content.ALT_Element_special);
         mapAlt(Element_span.name, Content.ALT_Element_special);
         mapAlt(Element_img.name, Content.ALT_Element_special);
         mapAlt(Element_object.name, Content.ALT_Element_special);
         mapAlt(Element_sub.name, Content.ALT_Element_phrase);
         mapAlt(Element_strong.name, Content.ALT_Element_phrase);
         mapAlt(Element_code.name, Content.ALT_Element_phrase);
         mapAlt(Element_samp.name, Content.ALT_Element_phrase);
         mapAlt(Element_acronym.name, Content.ALT_Element_phrase);
         mapAlt(Element_var.name, Content.ALT_Element_phrase);
         mapAlt(Element_em.name, Content.ALT_Element_phrase);
         mapAlt(Element_kbd.name, Content.ALT_Element_phrase);
         mapAlt(Element_dfn.name, Content.ALT_Element_phrase);
         mapAlt(Element_sup.name, Content.ALT_Element_phrase);
         mapAlt(Element_q.name, Content.ALT_Element_phrase);
         mapAlt(Element_cite.name, Content.ALT_Element_phrase);
         mapAlt(Element_abbr.name, Content.ALT_Element_phrase);
      }

      @Override
      public Content createContent(String value)
      {
         return new Content(value);
      }

      /**
       * Narrows the TypedElement to Element for the private Content constructor. The index comes
       * from the factory's own mapping.
       */
      @Override
      public Content createContent(int index, TypedElement element)
      {
         return new Content(index, (Element) element);
      }

      /**
       * Reads the list by alternative index without its own bounds check, so only indexes 0 to 4
       * are valid.
       */
      @Override
      public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int index)
      {
         return parseClosures.get(index);
      }

      @Override
      public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int index)
      {
         return decodeClosures.get(index);
      }

   }

   /**
    * Ordered list of text and element entries. getContent returns this same object, so edits made
    * through it change the element. The field is final, so setContent clears and refills it
    * instead of replacing it.
    */
   @User
   public final CheckedList<Content> content
      = new CheckedList<Content>();

   /**
    * Shared zero-length array, used by the no-argument constructor and by the SAX parse path.
    */
   @User
   public final static Content[] EMPTY_CONTENT = new Content[] { };

   /**
    * Every attribute field starts at its class's shared unspecified instance, so an attribute
    * missing from the source allocates nothing. The getAttr_ methods replace it on first use.
    */
   private Attr_id attr_id
      = Attr_id.unspecified;

   private Attr_class attr_class
      = Attr_class.unspecified;

   private Attr_style attr_style
      = Attr_style.unspecified;

   private Attr_title attr_title
      = Attr_title.unspecified;

   private Attr_lang attr_lang
      = Attr_lang.unspecified;

   private Attr_xml_lang attr_xml_lang
      = Attr_xml_lang.unspecified;

   private Attr_dir attr_dir
      = Attr_dir.unspecified;

   private Attr_onclick attr_onclick
      = Attr_onclick.unspecified;

   private Attr_ondblclick attr_ondblclick
      = Attr_ondblclick.unspecified;

   private Attr_onmousedown attr_onmousedown
      = Attr_onmousedown.unspecified;

   private Attr_onmouseup attr_onmouseup
      = Attr_onmouseup.unspecified;

   private Attr_onmouseover attr_onmouseover
      = Attr_onmouseover.unspecified;

   private Attr_onmousemove attr_onmousemove
      = Attr_onmousemove.unspecified;

   private Attr_onmouseout attr_onmouseout
      = Attr_onmouseout.unspecified;

   private Attr_onkeypress attr_onkeypress
      = Attr_onkeypress.unspecified;

   private Attr_onkeydown attr_onkeydown
      = Attr_onkeydown.unspecified;

   private Attr_onkeyup attr_onkeyup
      = Attr_onkeyup.unspecified;

   private Attr_accesskey attr_accesskey
      = Attr_accesskey.unspecified;

   private Attr_tabindex attr_tabindex
      = Attr_tabindex.unspecified;

   private Attr_onfocus attr_onfocus
      = Attr_onfocus.unspecified;

   private Attr_onblur attr_onblur
      = Attr_onblur.unspecified;

   private Attr_charset attr_charset
      = Attr_charset.unspecified;

   private Attr_type attr_type
      = Attr_type.unspecified;

   /**
    * name, shape and coords use the attribute classes nested in this class. The other fields use
    * attribute classes declared outside it.
    */
   private Attr_name attr_name
      = Attr_name.unspecified;

   private Attr_href attr_href
      = Attr_href.unspecified;

   private Attr_hreflang attr_hreflang
      = Attr_hreflang.unspecified;

   private Attr_rel attr_rel
      = Attr_rel.unspecified;

   private Attr_rev attr_rev
      = Attr_rev.unspecified;

   private Attr_shape attr_shape
      = Attr_shape.unspecified;

   private Attr_coords attr_coords
      = Attr_coords.unspecified;

   /**
    * Local tag name. Together with namespaceURI and the empty prefix it forms name.
    */
   public static final String TAG_NAME = "a";

   static final String namespaceURI = "http://www.w3.org/1999/xhtml";

   static final String prefix = "";

   static final String localName = "a";

   /**
    * Passed to the superclass constructors and used for start-tag and end-tag matching and for
    * lookaheadStartElement.
    */
   public static final NamespaceName name
      = new NamespaceName(namespaceURI, prefix, localName);

   /**
    * Created on the first call to getParseClosure and reused after that.
    */
   private static TypedContent.ParsingConstructor<? extends Element_a, Element, Extension, TdomAttributeException>
      parseClosure;

   private static TypedContent.DecodingConstructor<? extends Element_a, Extension, TdomAttributeException>
      decodeClosure;

   /**
    * Builds an element from ready-made entries and then runs initAttrs. In this class that hook
    * does nothing, but the anonymous subclass made by the SAX parse overrides it to read the
    * captured attributes. A syntax error there is tagged with this element through setContext
    * before it is rethrown. initAttrsSafe and set run only when initAttrs succeeds.
    */
   public Element_a(Content... contents)
   	throws TdomAttributeSyntaxException
   {
      super(name);
      // The entries are added before initAttrs runs, so an overriding initAttrs already sees the
      // content.
      this.content.addAll(Arrays.asList(contents));
      try
      {
         initAttrs();
      }
      catch (TdomAttributeSyntaxException ex)
      {
         ex.setContext(this);
         throw ex;
      }
      initAttrsSafe();
      set();
   }

   /**
    * Same as the checked constructor, but it never calls initAttrs, so it cannot fail with an
    * attribute syntax error.
    */
   public Element_a(TypedAttribute.SafeValues safe, Content... contents)
   {
      super(name);
      this.content.addAll(Arrays.asList(contents));
      initAttrsSafe();
      set();
   }

   /**
    * DOM path. The content is parsed first through the factory, with parseListener passed along,
    * and the attributes are read afterwards, so a content error stops construction before any
    * attribute is looked at. Each from call yields the shared unspecified instance when the DOM
    * element lacks that attribute.
    */
   private Element_a(
         org.w3c.dom.Element xmlElement,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws
      TdomAttributeException,
      TdomContentException
   {
      super(xmlElement);
      parseMixed(factory(), extension, parseListener, xmlElement, content);
      this.attr_id
         = Attr_id.from(xmlElement);
      this.attr_class
         = Attr_class.from(xmlElement);
      this.attr_style
         = Attr_style.from(xmlElement);
      this.attr_title
         = Attr_title.from(xmlElement);
      this.attr_lang
         = Attr_lang.from(xmlElement);
      this.attr_xml_lang
         = Attr_xml_lang.from(xmlElement);
      this.attr_dir
         = Attr_dir.from(xmlElement);
      this.attr_onclick
         = Attr_onclick.from(xmlElement);
      this.attr_ondblclick
         = Attr_ondblclick.from(xmlElement);
      this.attr_onmousedown
         = Attr_onmousedown.from(xmlElement);
      this.attr_onmouseup
         = Attr_onmouseup.from(xmlElement);
      this.attr_onmouseover
         = Attr_onmouseover.from(xmlElement);
      this.attr_onmousemove
         = Attr_onmousemove.from(xmlElement);
      this.attr_onmouseout
         = Attr_onmouseout.from(xmlElement);
      this.attr_onkeypress
         = Attr_onkeypress.from(xmlElement);
      this.attr_onkeydown
         = Attr_onkeydown.from(xmlElement);
      this.attr_onkeyup
         = Attr_onkeyup.from(xmlElement);
      this.attr_accesskey
         = Attr_accesskey.from(xmlElement);
      this.attr_tabindex
         = Attr_tabindex.from(xmlElement);
      this.attr_onfocus
         = Attr_onfocus.from(xmlElement);
      this.attr_onblur
         = Attr_onblur.from(xmlElement);
      this.attr_charset
         = Attr_charset.from(xmlElement);
      this.attr_type
         = Attr_type.from(xmlElement);
      this.attr_name
         = Attr_name.from(xmlElement);
      this.attr_href
         = Attr_href.from(xmlElement);
      this.attr_hreflang
         = Attr_hreflang.from(xmlElement);
      this.attr_rel
         = Attr_rel.from(xmlElement);
      this.attr_rev
         = Attr_rev.from(xmlElement);
      this.attr_shape
         = Attr_shape.from(xmlElement);
      this.attr_coords
         = Attr_coords.from(xmlElement);
   }

   /**
    * Pulls the DOM element out of the mapping and continues in the DOM constructor.
    */
   Element_a(
         ContentMapping mapping,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws
      TdomAttributeException,
      TdomAttributeSyntaxException,
      TdomContentException
   {
      this(extractElement(mapping), extension, parseListener);
   }

   /**
    * Shorthand for an element whose only content is one text entry.
    */
   @User
   public Element_a(String content)
   	throws TdomAttributeSyntaxException
   {
      this(new Content(content));
   }

   /**
    * Text-only form of the safe constructor, which skips initAttrs.
    */
   @User
   public Element_a(TypedAttribute.SafeValues safe, String content)
   {
      this(safe, new Content(content));
   }

   /**
    * Semiparses the given children with no attributes, by passing null as the attribute list.
    */
   @SafeVarargs
   public Element_a(TypedSubstantial<Extension>..._content)
   	throws TdomAttributeSyntaxException, TdomContentException
   {
      this(null, _content);
   }

   /**
    * Builds an element from arbitrary child nodes. Attributes are read only when a SAX list is
    * given, then the initAttrs hook runs, and semiparseMixed sorts the children into Content
    * entries; it declares TdomContentException.
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_a(@Opt Attributes attributes, TypedSubstantial<Extension>..._content)
   	throws TdomAttributeSyntaxException, TdomContentException
   {
      super(name);
      if (attributes != null)
         initAttrs(attributes);
      initAttrs();
      semiparseMixed(factory(), _content, this.content);
      set();
   }

   /**
    * Element with no content and every attribute left unspecified.
    */
   @User
   public Element_a()
   	throws TdomAttributeMissingException, TdomAttributeSyntaxException
   {
      this(EMPTY_CONTENT);
   }

   /**
    * Empty hook run as the last step of the content-based, safe and semiparsing constructors. The
    * DOM constructor does not call it.
    */
   public void set()
   {
   }

   @Override
   public final void encode(EncodingOutputStream out, Extension extension)
   	throws IOException
   {
      // One encoder is shared by all thirty attribute writes below, in field order. This order
      // fixes the layout of the attributes in the encoded form.
      TypedElement.AttributeEncoder attrEncoder
         = new TypedElement.AttributeEncoder(out);
      attrEncoder.encode(this.attr_id, extension);
      attrEncoder.encode(this.attr_class, extension);
      attrEncoder.encode(this.attr_style, extension);
      attrEncoder.encode(this.attr_title, extension);
      attrEncoder.encode(this.attr_lang, extension);
      attrEncoder.encode(this.attr_xml_lang, extension);
      attrEncoder.encode(this.attr_dir, extension);
      attrEncoder.encode(this.attr_onclick, extension);
      attrEncoder.encode(this.attr_ondblclick, extension);
      attrEncoder.encode(this.attr_onmousedown, extension);
      attrEncoder.encode(this.attr_onmouseup, extension);
      attrEncoder.encode(this.attr_onmouseover, extension);
      attrEncoder.encode(this.attr_onmousemove, extension);
      attrEncoder.encode(this.attr_onmouseout, extension);
      attrEncoder.encode(this.attr_onkeypress, extension);
      attrEncoder.encode(this.attr_onkeydown, extension);
      attrEncoder.encode(this.attr_onkeyup, extension);
      attrEncoder.encode(this.attr_accesskey, extension);
      attrEncoder.encode(this.attr_tabindex, extension);
      attrEncoder.encode(this.attr_onfocus, extension);
      attrEncoder.encode(this.attr_onblur, extension);
      attrEncoder.encode(this.attr_charset, extension);
      attrEncoder.encode(this.attr_type, extension);
      attrEncoder.encode(this.attr_name, extension);
      attrEncoder.encode(this.attr_href, extension);
      attrEncoder.encode(this.attr_hreflang, extension);
      attrEncoder.encode(this.attr_rel, extension);
      attrEncoder.encode(this.attr_rev, extension);
      attrEncoder.encode(this.attr_shape, extension);
      attrEncoder.encode(this.attr_coords, extension);
      // The content goes last: encodeMixed receives the entry count and an iterator over the live
      // list.
      encodeMixed(out, extension, this.content.size(), this.content.iterator());
   }

   /**
    * Rebuilds the content through the factory's decode closures and wraps it in a new element
    * through the checked content constructor.
    */
   static Element_a decode(
         DecodingInputStream in,
         Extension extension
      )
      throws TdomAttributeException, IOException, TdomContentException
   {
      return new Element_a((Content[]) decodeMixed(factory(), in, extension, Content.class, 4));
   }

   /**
    * Copies the underlying substantial of each entry, text or element, into dest in content order,
    * unwrapping the Content holder.
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest)
   {
      for (Content content : this.content)
         dest.add(content.getContent());
   }

   /**
    * Final, so the anonymous subclasses created by the SAX parse still report 30.
    */
   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   /**
    * Creates the factory on first use and returns the same one afterwards. The ContentFactory
    * constructor performs all the mapAlt registrations, so they happen once.
    */
   private static ContentFactory factory()
   {
      if (factory == null)
      	factory = new ContentFactory();
      return factory;
   }

   private static ContentFactory factory;

   /**
    * Clears first, so the call replaces the content rather than appending to it. Passing no
    * arguments leaves the element empty.
    */
   @User
   public void setContent(Content... content)
   {
      this.content.clear();
      this.content.addAll(Arrays.asList(content));
   }

   /**
    *	Return the content of this element.
    */
   @Override
   @User
   public List<Content> getContent()
   {
      // No copy is made; this is the element's own list.
      return this.content;
   }

   /**
    *	Returns the attribute <code>id</code> of this element.
    */
   @Override
   @User
   public final Attr_id getAttr_id()
   {
      // When the field still holds the shared unspecified instance, it is swapped for a new
      // Attr_id belonging to this element. The caller can then change the result without touching
      // the shared placeholder, and readAttr_id no longer returns Attr_id.unspecified.
      if (this.attr_id == Attr_id.unspecified)
         this.attr_id = new Attr_id();
      return this.attr_id;
   }

   /**
    *	Returns the attribute <code>id</code> of this element.
    */
   @Override
   @User
   public final Attr_id readAttr_id()
   {
      // Returns the field without replacing it, so an absent attribute comes back as
      // Attr_id.unspecified. Comparing against that object shows whether the attribute was given.
      return this.attr_id;
   }

   /**
    *	Returns the attribute <code>class</code> of this element.
    */
   @Override
   @User
   public final Attr_class getAttr_class()
   {
      if (this.attr_class == Attr_class.unspecified)
         this.attr_class = new Attr_class();
      return this.attr_class;
   }

   /**
    *	Returns the attribute <code>class</code> of this element.
    */
   @Override
   @User
   public final Attr_class readAttr_class()
   {
      return this.attr_class;
   }

   /**
    *	Returns the attribute <code>style</code> of this element.
    */
   @Override
   @User
   public final Attr_style getAttr_style()
   {
      if (this.attr_style == Attr_style.unspecified)
         this.attr_style = new Attr_style();
      return this.attr_style;
   }

   /**
    *	Returns the attribute <code>style</code> of this element.
    */
   @Override
   @User
   public final Attr_style readAttr_style()
   {
      return this.attr_style;
   }

   /**
    *	Returns the attribute <code>title</code> of this element.
    */
   @Override
   @User
   public final Attr_title getAttr_title()
   {
      if (this.attr_title == Attr_title.unspecified)
         this.attr_title = new Attr_title();
      return this.attr_title;
   }

   /**
    *	Returns the attribute <code>title</code> of this element.
    */
   @Override
   @User
   public final Attr_title readAttr_title()
   {
      return this.attr_title;
   }

   /**
    *	Returns the attribute <code>lang</code> of this element.
    */
   @Override
   @User
   public final Attr_lang getAttr_lang()
   {
      if (this.attr_lang == Attr_lang.unspecified)
         this.attr_lang = new Attr_lang();
      return this.attr_lang;
   }

   /**
    *	Returns the attribute <code>lang</code> of this element.
    */
   @Override
   @User
   public final Attr_lang readAttr_lang()
   {
      return this.attr_lang;
   }

   /**
    *	Returns the attribute <code>xml:lang</code> of this element.
    */
   @Override
   @User
   public final Attr_xml_lang getAttr_xml_lang()
   {
      if (this.attr_xml_lang == Attr_xml_lang.unspecified)
         this.attr_xml_lang = new Attr_xml_lang();
      return this.attr_xml_lang;
   }

   /**
    *	Returns the attribute <code>xml:lang</code> of this element.
    */
   @Override
   @User
   public final Attr_xml_lang readAttr_xml_lang()
   {
      return this.attr_xml_lang;
   }

   /**
    *	Returns the attribute <code>dir</code> of this element.
    */
   @Override
   @User
   public final Attr_dir getAttr_dir()
   {
      if (this.attr_dir == Attr_dir.unspecified)
         this.attr_dir = new Attr_dir();
      return this.attr_dir;
   }

   /**
    *	Returns the attribute <code>dir</code> of this element.
    */
   @Override
   @User
   public final Attr_dir readAttr_dir()
   {
      return this.attr_dir;
   }

   /**
    *	Returns the attribute <code>onclick</code> of this element.
    */
   @Override
   @User
   public final Attr_onclick getAttr_onclick()
   {
      if (this.attr_onclick == Attr_onclick.unspecified)
         this.attr_onclick = new Attr_onclick();
      return this.attr_onclick;
   }

   /**
    *	Returns the attribute <code>onclick</code> of this element.
    */
   @Override
   @User
   public final Attr_onclick readAttr_onclick()
   {
      return this.attr_onclick;
   }

   /**
    *	Returns the attribute <code>ondblclick</code> of this element.
    */
   @Override
   @User
   public final Attr_ondblclick getAttr_ondblclick()
   {
      if (this.attr_ondblclick == Attr_ondblclick.unspecified)
         this.attr_ondblclick = new Attr_ondblclick();
      return this.attr_ondblclick;
   }

   /**
    *	Returns the attribute <code>ondblclick</code> of this element.
    */
   @Override
   @User
   public final Attr_ondblclick readAttr_ondblclick()
   {
      return this.attr_ondblclick;
   }

   /**
    *	Returns the attribute <code>onmousedown</code> of this element.
    */
   @Override
   @User
   public final Attr_onmousedown getAttr_onmousedown()
   {
      if (this.attr_onmousedown == Attr_onmousedown.unspecified)
         this.attr_onmousedown = new Attr_onmousedown();
      return this.attr_onmousedown;
   }

   /**
    *	Returns the attribute <code>onmousedown</code> of this element.
    */
   @Override
   @User
   public final Attr_onmousedown readAttr_onmousedown()
   {
      return this.attr_onmousedown;
   }

   /**
    *	Returns the attribute <code>onmouseup</code> of this element.
    */
   @Override
   @User
   public final Attr_onmouseup getAttr_onmouseup()
   {
      if (this.attr_onmouseup == Attr_onmouseup.unspecified)
         this.attr_onmouseup = new Attr_onmouseup();
      return this.attr_onmouseup;
   }

   /**
    *	Returns the attribute <code>onmouseup</code> of this element.
    */
   @Override
   @User
   public final Attr_onmouseup readAttr_onmouseup()
   {
      return this.attr_onmouseup;
   }

   /**
    *	Returns the attribute <code>onmouseover</code> of this element.
    */
   @Override
   @User
   public final Attr_onmouseover getAttr_onmouseover()
   {
      if (this.attr_onmouseover == Attr_onmouseover.unspecified)
         this.attr_onmouseover = new Attr_onmouseover();
      return this.attr_onmouseover;
   }

   /**
    *	Returns the attribute <code>onmouseover</code> of this element.
    */
   @Override
   @User
   public final Attr_onmouseover readAttr_onmouseover()
   {
      return this.attr_onmouseover;
   }

   /**
    *	Returns the attribute <code>onmousemove</code> of this element.
    */
   @Override
   @User
   public final Attr_onmousemove getAttr_onmousemove()
   {
      if (this.attr_onmousemove == Attr_onmousemove.unspecified)
         this.attr_onmousemove = new Attr_onmousemove();
      return this.attr_onmousemove;
   }

   /**
    *	Returns the attribute <code>onmousemove</code> of this element.
    */
   @Override
   @User
   public final Attr_onmousemove readAttr_onmousemove()
   {
      return this.attr_onmousemove;
   }

   /**
    *	Returns the attribute <code>onmouseout</code> of this element.
    */
   @Override
   @User
   public final Attr_onmouseout getAttr_onmouseout()
   {
      if (this.attr_onmouseout == Attr_onmouseout.unspecified)
         this.attr_onmouseout = new Attr_onmouseout();
      return this.attr_onmouseout;
   }

   /**
    *	Returns the attribute <code>onmouseout</code> of this element.
    */
   @Override
   @User
   public final Attr_onmouseout readAttr_onmouseout()
   {
      return this.attr_onmouseout;
   }

   /**
    *	Returns the attribute <code>onkeypress</code> of this element.
    */
   @Override
   @User
   public final Attr_onkeypress getAttr_onkeypress()
   {
      if (this.attr_onkeypress == Attr_onkeypress.unspecified)
         this.attr_onkeypress = new Attr_onkeypress();
      return this.attr_onkeypress;
   }

   /**
    *	Returns the attribute <code>onkeypress</code> of this element.
    */
   @Override
   @User
   public final Attr_onkeypress readAttr_onkeypress()
   {
      return this.attr_onkeypress;
   }

   /**
    *	Returns the attribute <code>onkeydown</code> of this element.
    */
   @Override
   @User
   public final Attr_onkeydown getAttr_onkeydown()
   {
      if (this.attr_onkeydown == Attr_onkeydown.unspecified)
         this.attr_onkeydown = new Attr_onkeydown();
      return this.attr_onkeydown;
   }

   /**
    *	Returns the attribute <code>onkeydown</code> of this element.
    */
   @Override
   @User
   public final Attr_onkeydown readAttr_onkeydown()
   {
      return this.attr_onkeydown;
   }

   /**
    *	Returns the attribute <code>onkeyup</code> of this element.
    */
   @Override
   @User
   public final Attr_onkeyup getAttr_onkeyup()
   {
      if (this.attr_onkeyup == Attr_onkeyup.unspecified)
         this.attr_onkeyup = new Attr_onkeyup();
      return this.attr_onkeyup;
   }

   /**
    *	Returns the attribute <code>onkeyup</code> of this element.
    */
   @Override
   @User
   public final Attr_onkeyup readAttr_onkeyup()
   {
      return this.attr_onkeyup;
   }

   /**
    *	Returns the attribute <code>accesskey</code> of this element.
    */
   @Override
   @User
   public final Attr_accesskey getAttr_accesskey()
   {
      if (this.attr_accesskey == Attr_accesskey.unspecified)
         this.attr_accesskey = new Attr_accesskey();
      return this.attr_accesskey;
   }

   /**
    *	Returns the attribute <code>accesskey</code> of this element.
    */
   @Override
   @User
   public final Attr_accesskey readAttr_accesskey()
   {
      return this.attr_accesskey;
   }

   /**
    *	Returns the attribute <code>tabindex</code> of this element.
    */
   @Override
   @User
   public final Attr_tabindex getAttr_tabindex()
   {
      if (this.attr_tabindex == Attr_tabindex.unspecified)
         this.attr_tabindex = new Attr_tabindex();
      return this.attr_tabindex;
   }

   /**
    *	Returns the attribute <code>tabindex</code> of this element.
    */
   @Override
   @User
   public final Attr_tabindex readAttr_tabindex()
   {
      return this.attr_tabindex;
   }

   /**
    *	Returns the attribute <code>onfocus</code> of this element.
    */
   @Override
   @User
   public final Attr_onfocus getAttr_onfocus()
   {
      if (this.attr_onfocus == Attr_onfocus.unspecified)
         this.attr_onfocus = new Attr_onfocus();
      return this.attr_onfocus;
   }

   /**
    *	Returns the attribute <code>onfocus</code> of this element.
    */
   @Override
   @User
   public final Attr_onfocus readAttr_onfocus()
   {
      return this.attr_onfocus;
   }

   /**
    *	Returns the attribute <code>onblur</code> of this element.
    */
   @Override
   @User
   public final Attr_onblur getAttr_onblur()
   {
      if (this.attr_onblur == Attr_onblur.unspecified)
         this.attr_onblur = new Attr_onblur();
      return this.attr_onblur;
   }

   /**
    *	Returns the attribute <code>onblur</code> of this element.
    */
   @Override
   @User
   public final Attr_onblur readAttr_onblur()
   {
      return this.attr_onblur;
   }

   /**
    *	Returns the attribute <code>charset</code> of this element.
    */
   @Override
   @User
   public final Attr_charset getAttr_charset()
   {
      if (this.attr_charset == Attr_charset.unspecified)
         this.attr_charset = new Attr_charset();
      return this.attr_charset;
   }

   /**
    *	Returns the attribute <code>charset</code> of this element.
    */
   @Override
   @User
   public final Attr_charset readAttr_charset()
   {
      return this.attr_charset;
   }

   /**
    *	Returns the attribute <code>type</code> of this element.
    */
   @Override
   @User
   public final Attr_type getAttr_type()
   {
      if (this.attr_type == Attr_type.unspecified)
         this.attr_type = new Attr_type();
      return this.attr_type;
   }

   /**
    *	Returns the attribute <code>type</code> of this element.
    */
   @Override
   @User
   public final Attr_type readAttr_type()
   {
      return this.attr_type;
   }

   /**
    *	Returns the attribute <code>name</code> of this element.
    */
   @User
   public final Attr_name getAttr_name()
   {
      // No @Override here or on the shape and coords accessors, because the class implements no
      // Owner interface for these three attributes. The unspecified-swap rule is the same as in
      // getAttr_id.
      if (this.attr_name == Attr_name.unspecified)
         this.attr_name = new Attr_name();
      return this.attr_name;
   }

   /**
    *	Returns the attribute <code>name</code> of this element.
    */
   @User
   public final Attr_name readAttr_name()
   {
      // May return Attr_name.unspecified. Use this accessor for checks that must not create an
      // attribute.
      return this.attr_name;
   }

   /**
    *	Returns the attribute <code>href</code> of this element.
    */
   @Override
   @User
   public final Attr_href getAttr_href()
   {
      if (this.attr_href == Attr_href.unspecified)
         this.attr_href = new Attr_href();
      return this.attr_href;
   }

   /**
    *	Returns the attribute <code>href</code> of this element.
    */
   @Override
   @User
   public final Attr_href readAttr_href()
   {
      return this.attr_href;
   }

   /**
    *	Returns the attribute <code>hreflang</code> of this element.
    */
   @Override
   @User
   public final Attr_hreflang getAttr_hreflang()
   {
      if (this.attr_hreflang == Attr_hreflang.unspecified)
         this.attr_hreflang = new Attr_hreflang();
      return this.attr_hreflang;
   }

   /**
    *	Returns the attribute <code>hreflang</code> of this element.
    */
   @Override
   @User
   public final Attr_hreflang readAttr_hreflang()
   {
      return this.attr_hreflang;
   }

   /**
    *	Returns the attribute <code>rel</code> of this element.
    */
   @Override
   @User
   public final Attr_rel getAttr_rel()
   {
      if (this.attr_rel == Attr_rel.unspecified)
         this.attr_rel = new Attr_rel();
      return this.attr_rel;
   }

   /**
    *	Returns the attribute <code>rel</code> of this element.
    */
   @Override
   @User
   public final Attr_rel readAttr_rel()
   {
      return this.attr_rel;
   }

   /**
    *	Returns the attribute <code>rev</code> of this element.
    */
   @Override
   @User
   public final Attr_rev getAttr_rev()
   {
      if (this.attr_rev == Attr_rev.unspecified)
         this.attr_rev = new Attr_rev();
      return this.attr_rev;
   }

   /**
    *	Returns the attribute <code>rev</code> of this element.
    */
   @Override
   @User
   public final Attr_rev readAttr_rev()
   {
      return this.attr_rev;
   }

   /**
    *	Returns the attribute <code>shape</code> of this element.
    */
   @User
   public final Attr_shape getAttr_shape()
   {
      // Replaces the shared placeholder with a new Attr_shape. Its getDefaultValue still reports
      // Value_rect.
      if (this.attr_shape == Attr_shape.unspecified)
         this.attr_shape = new Attr_shape();
      return this.attr_shape;
   }

   /**
    *	Returns the attribute <code>shape</code> of this element.
    */
   @User
   public final Attr_shape readAttr_shape()
   {
      return this.attr_shape;
   }

   /**
    *	Returns the attribute <code>coords</code> of this element.
    */
   @User
   public final Attr_coords getAttr_coords()
   {
      // Same lazy swap as the other getters, for the implied coords attribute.
      if (this.attr_coords == Attr_coords.unspecified)
         this.attr_coords = new Attr_coords();
      return this.attr_coords;
   }

   /**
    *	Returns the attribute <code>coords</code> of this element.
    */
   @User
   public final Attr_coords readAttr_coords()
   {
      return this.attr_coords;
   }

   /**
    * Returns the current field values in the same order that encode writes them, including any
    * shared unspecified instances. A new array is built on every call.
    */
   @Override
   protected TypedAttribute[] __getAllAttrs()
   {
      return new TypedAttribute[] {
         this.attr_id,
         this.attr_class,
         this.attr_style,
         this.attr_title,
         this.attr_lang,
         this.attr_xml_lang,
         this.attr_dir,
         this.attr_onclick,
         this.attr_ondblclick,
         this.attr_onmousedown,
         this.attr_onmouseup,
         this.attr_onmouseover,
         this.attr_onmousemove,
         this.attr_onmouseout,
         this.attr_onkeypress,
         this.attr_onkeydown,
         this.attr_onkeyup,
         this.attr_accesskey,
         this.attr_tabindex,
         this.attr_onfocus,
         this.attr_onblur,
         this.attr_charset,
         this.attr_type,
         this.attr_name,
         this.attr_href,
         this.attr_hreflang,
         this.attr_rel,
         this.attr_rev,
         this.attr_shape,
         this.attr_coords
      };
   }

   /**
    *	Parse an XML representation of a DOM element of this type (i.e.
    *	an element with the element name and namespace appropriate for this
    *	class) of an XML node, and generates the corresponding object.
    *
    *	@param node a DOM-based representation of an XML element of this
    *		element type, including information of all subnodes, i.e. of all
    *		the content.
    *	@param extension an object of type <code>Extension</code> to be used
    *		within the <code>parse</code> operations.
    *	@throws TdomAttributeException if
    *		there are syntaxic inconsistencies within the non-singular
    *		attributes.
    *	@throws TdomAttributeSyntaxException if
    *		an attribute value is syntactically invalid.
    *	@throws TdomContentException if
    *		there are inconsistencies within the content model.
    */
   static Element_a parse(
         org.w3c.dom.Element node,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws
         TdomAttributeException,
         TdomAttributeSyntaxException,
         TdomContentException
   {
      // Passes straight to the private DOM constructor, with the listener passed on to content
      // parsing.
      return new Element_a(node, extension, parseListener);
   }

   static Element_a parse(
         ContentMapping mapping,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws TdomAttributeException, TdomContentException
   {
      // Mapping-based entry point, called by the parse closure below.
      return new Element_a(mapping, extension, parseListener);
   }

   /**
    * Goes through getAttr_id, so asking an element without an id for its id first replaces the
    * shared unspecified instance with a new Attr_id and then reads its value.
    */
   @Override
   @User
   public String getId()
   {
      return getAttr_id().getValue();
   }

   /**
    * Same side effect as getId: the returned attribute is never the shared unspecified instance.
    */
   @Override
   @User
   public IdAttribute getIdAttribute()
   {
      return getAttr_id();
   }

   /**
    * Builds one closure on the first call and caches it in parseClosure. Its two newInstance
    * overloads forward to the ContentMapping and SAX parse methods.
    */
   static TypedContent.ParsingConstructor<? extends Element_a, Element, Extension, TdomAttributeException>
      getParseClosure()
   {
      if (parseClosure == null)
         parseClosure
            = new TypedContent.ParsingConstructor<Element_a, Element, Extension, TdomAttributeException>()
            {
               @Override
               public Element_a newInstance(
                     ContentMapping mapping,
                     Extension extension,
                     TypedNode.ParseListener<Element> parseListener
                  )
                  throws TdomAttributeException, TdomContentException
               {
                  return Element_a.parse(mapping, extension, parseListener);
               }

               @Override
               public Element_a newInstance(
                     SAXEventStream stream,
                     Extension extension,
                     TypedNode.ParseListener<Element> parseListener
                  )
                  throws TdomAttributeException, TdomContentException, TdomXmlException
               {
                  return Element_a.parse(stream, extension, parseListener);
               }
            };
      return parseClosure;
   }

   /**
    * Built once and cached in decodeClosure. Its newInstance forwards to decode.
    */
   static TypedContent.DecodingConstructor<? extends Element_a, Extension, TdomAttributeException>
      getDecodeClosure()
   {
      if (decodeClosure == null)
         decodeClosure
            = new TypedContent.DecodingConstructor<Element_a, Extension, TdomAttributeException>()
            {
               @Override
               public Element_a newInstance(
                     DecodingInputStream in,
                     Extension extension
                  )
                  throws TdomAttributeException, IOException, TdomContentException
               {
                  return Element_a.decode(in, extension);
               }
            };
      return decodeClosure;
   }

   /**
    * Reads all thirty attributes from a SAX list, in field order, and each missing one becomes its
    * class's unspecified instance. A syntax error in, for example, name or shape stops the method,
    * with the earlier fields already replaced.
    */
   @Override
   protected void initAttrs(Attributes attributes)
      throws TdomAttributeSyntaxException
   {
      this.attr_id
         = Attr_id.from(attributes);
      this.attr_class
         = Attr_class.from(attributes);
      this.attr_style
         = Attr_style.from(attributes);
      this.attr_title
         = Attr_title.from(attributes);
      this.attr_lang
         = Attr_lang.from(attributes);
      this.attr_xml_lang
         = Attr_xml_lang.from(attributes);
      this.attr_dir
         = Attr_dir.from(attributes);
      this.attr_onclick
         = Attr_onclick.from(attributes);
      this.attr_ondblclick
         = Attr_ondblclick.from(attributes);
      this.attr_onmousedown
         = Attr_onmousedown.from(attributes);
      this.attr_onmouseup
         = Attr_onmouseup.from(attributes);
      this.attr_onmouseover
         = Attr_onmouseover.from(attributes);
      this.attr_onmousemove
         = Attr_onmousemove.from(attributes);
      this.attr_onmouseout
         = Attr_onmouseout.from(attributes);
      this.attr_onkeypress
         = Attr_onkeypress.from(attributes);
      this.attr_onkeydown
         = Attr_onkeydown.from(attributes);
      this.attr_onkeyup
         = Attr_onkeyup.from(attributes);
      this.attr_accesskey
         = Attr_accesskey.from(attributes);
      this.attr_tabindex
         = Attr_tabindex.from(attributes);
      this.attr_onfocus
         = Attr_onfocus.from(attributes);
      this.attr_onblur
         = Attr_onblur.from(attributes);
      this.attr_charset
         = Attr_charset.from(attributes);
      this.attr_type
         = Attr_type.from(attributes);
      this.attr_name
         = Attr_name.from(attributes);
      this.attr_href
         = Attr_href.from(attributes);
      this.attr_hreflang
         = Attr_hreflang.from(attributes);
      this.attr_rel
         = Attr_rel.from(attributes);
      this.attr_rev
         = Attr_rev.from(attributes);
      this.attr_shape
         = Attr_shape.from(attributes);
      this.attr_coords
         = Attr_coords.from(attributes);
   }

   /**
    * Zero or more consecutive a elements. It returns an empty array when the next event is not an
    * a start tag.
    */
   static Element_a[] parseStar(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws
         TdomAttributeException,
         TdomContentException,
         TdomXmlException
   {
      ArrayList<Element_a> list = new ArrayList<Element_a>();
      while (lookahead(stream, extension, false))
         list.add(parse(stream, extension, parseListener));
      return list.toArray(new Element_a[list.size()]);
   }

   /**
    * One or more. The first element goes to parse without a lookahead, so a stream not positioned
    * at an a start tag goes straight into the start-tag match.
    */
   static Element_a[] parsePlus(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws
         TdomAttributeException,
         TdomContentException,
         TdomXmlException
   {
      ArrayList<Element_a> list = new ArrayList<Element_a>();
      do
         list.add(parse(stream, extension, parseListener));
      while (lookahead(stream, extension, false));
      return list.toArray(new Element_a[list.size()]);
   }

   /**
    * Returns null when the next event is not an a start tag.
    */
   static Element_a parseOptional(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws
         TdomAttributeException,
         TdomContentException,
         TdomXmlException
   {
      if (lookahead(stream, extension, false))
         return parse(stream, extension, parseListener);
      else
         return null;
   }

   /**
    * The answer depends only on whether the next start tag matches name.
    */
   static boolean lookahead(
         SAXEventStream stream,
         Extension extension,
         boolean reqAttrs
      )
   {
      boolean res;
      // check for a start tag eligible for this class
      if (stream.lookaheadStartElement(name))
         res = true;
      else
         res = false;
      return res;
   }

   /**
    *	Parse an XML representation of an element node of this type.
    *
    *	@param stream the source stream, a sequence of SAX event
    *		representing the XML element content.
    *	@param parseListener a listener to be called back after parsing, or
    *		<code>null</code> for ignoring.
    *	@throws TdomAttributeException if
    *		there are syntactic inconsistencies within the attribute values.
    *	@throws TdomContentException if
    *		there are inconsistencies within the content model.
    *	@throws TdomXmlException if
    *		there are other inconsistencies within the XML structure.
    */
   public static Element_a parse(
         SAXEventStream stream,
         Extension extension,
         TypedNode.ParseListener<Element> parseListener
      )
      throws
         TdomAttributeException,
         TdomContentException,
         TdomXmlException
   {
      // record start location
      Location start = stream.getLocation();
      // element start tag
      final Attributes attrs = matchStartElement(stream, name);
      // Content is parsed between the start and end tags. The stream position is recorded before
      // the start tag and again before the end tag, and the two become the element's location.
      final Content[] content;
      {
         // content
         content
            = (Content[]) parseMixed(factory(), stream, extension, parseListener, EMPTY_CONTENT);
      }
      // record end location
      Location end = stream.getLocation();
      // element end tag
      matchEndElement(stream, name);
      // The element is created only after the end tag has matched. Its anonymous subclass
      // overrides initAttrs to read the captured start-tag attributes during construction. A bad
      // value therefore surfaces here as TdomAttributeSyntaxException with the element set as
      // context.
      Element_a res = new Element_a(content)
      {
         @Override
         protected void initAttrs()
            throws TdomAttributeSyntaxException
         {
            initAttrs(attrs);
         }
      };
      // Records the span from the position before the start tag to the position before the end
      // tag.
      res.setLocation(start, end);
      // The listener hears about the element only once it is fully built. A null listener means no
      // callback.
      if (parseListener != null)
         parseListener.element(res);
      // For example, input of the form <a href="x">hi</a> yields an element with one text entry
      // and only the href field set; every other attribute field holds its unspecified instance.
      return res;
   }

   /**
    * Zero or more elements, taken from the iterator while the next one has this class's tag index.
    */
   static Element_a[] semiparseStar(LookaheadIterator<? extends Element> iter)
   	throws TdomContentException
   {
      ArrayList<Element_a> list = new ArrayList<Element_a>();
      while (lookahead(iter, false))
         list.add(semiparse(iter));
      return list.toArray(new Element_a[list.size()]);
   }

   /**
    * One or more. semiparse runs once before any check, so a missing or different first element
    * throws.
    */
   static Element_a[] semiparsePlus(LookaheadIterator<? extends Element> iter)
   	throws TdomContentException
   {
      ArrayList<Element_a> list = new ArrayList<Element_a>();
      do
         list.add(semiparse(iter));
      while (lookahead(iter, false));
      return list.toArray(new Element_a[list.size()]);
   }

   /**
    * Returns null when the iterator is exhausted or its next element has a different tag index.
    */
   @Opt
   static Element_a semiparseOptional(LookaheadIterator<? extends Element> iter)
   	throws TdomContentException
   {
      if (lookahead(iter, false))
         return semiparse(iter);
      else
         return null;
   }

   /**
    * hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
    */
   static boolean lookahead(
         LookaheadIterator<? extends Element> iter,
         boolean reqAttrs
      )
   {
      boolean res;
      // check for an element eligible for this class
      if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
         res = true;
      else
         res = false;
      return res;
   }

   /**
    * Takes one element only if its tag index matches. An exhausted iterator raises
    * TdomContentEndException, and a different element raises TdomContentException carrying that
    * element's name. In both error cases next is not called.
    */
   static Element_a semiparse(LookaheadIterator<? extends Element> iter)
   	throws TdomContentException
   {
      if (!iter.hasNext())
         throw new TdomContentEndException(null);
      Element token = iter.lookahead(0);
      // The cast is guarded only by the tag-index comparison with TAG_INDEX.
      if (token.getTagIndex() == TAG_INDEX)
         return (Element_a) iter.next();
      else
         throw new TdomContentException(null, token.getName());
   }

   /**
    * Double dispatch: the visitor's overload for Element_a is chosen here.
    */
   @Override
   public void host(Visitor visitor)
   {
      visitor.visit(this);
   }

   /**
    * Calls matcher.action with this element's static type, as Content.identify does for element
    * entries.
    */
   @Override
   public void identify(BaseMatcher matcher)
   {
      matcher.action(this);
   }

   /**
    * Called by the checked content constructor and by the semiparsing constructor. An override
    * runs while Element_a's constructor is still executing, before the body of any subclass
    * constructor.
    */
   protected void initAttrs()
      throws TdomAttributeSyntaxException
   {
/*
 * Overridden by the instances created while parsing,
 * which read their attributes here.
 */
   }

   /**
    * Called at the end of the checked and safe content constructors.
    */
   protected void initAttrsSafe()
   {
/*
 * The base implementation does nothing.
 */
   }

   /**
    * Performs no check and returns this, so it can be chained after a constructor.
    */
   final public Element_a checkRequiredAttrs()
   {
      return this;
   }

   /**
    * Lists the element name and class together with only name, shape and coords, the three
    * attribute classes nested in this class.
    */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(name, Element_a.class,
         Attr_name.getInterfaceInfo(),
         Attr_shape.getInterfaceInfo(),
         Attr_coords.getInterfaceInfo()
         );
   }
}
