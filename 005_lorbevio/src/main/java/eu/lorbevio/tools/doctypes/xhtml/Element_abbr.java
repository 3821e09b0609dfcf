/*
 * Models the XHTML abbr element as a typed tree node: seventeen attribute fields plus a mixed
 * content list whose entries are either text or one of two element alternatives. An element is
 * built along one of five paths: the public programmatic constructors, semiparsing from items that
 * already exist, DOM parsing, SAX event-stream parsing, or decoding a binary stream; encode writes
 * the same data back. The nested ContentFactory maps child element names to alternative indices
 * and returns the parse or decode closure for each index, and every parsing and decoding path
 * shares it. Attributes are applied through the initAttrs hook, which the stream parser and the
 * decoder override in anonymous subclasses to feed in what they have read. Attribute fields start
 * as shared unspecified values: getAttr_* methods swap in a fresh instance on first use, while
 * readAttr_* methods return whatever is stored.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 
 * <p style="margin-top:1em"><b>TDOM element</b> for the XHTML element <b>abbr</b>.
 * <p>Invocation:<pre>
 *   <b>Element_abbr</b>.<em>parse</em>(stream, extension, listener);
 * </pre>
 * <p>Content TDOM objects (mixed with PCDATA):<br>
 *   <div style="padding-left:1.5em;">
 *     {@link Element_misc_inline} and {@link Element_inline}
 *   </div>
 * </p>
 * 
 **************************************************************************************************/
@User
public class Element_abbr
   extends Element_phrase
   implements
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

      TypedElement.MixedContentContainer,

      Identifiable,

      Visitable<Visitor>,
      Matchable<BaseMatcher>
{


   //#################################################################################################
   //
   // C O N T E N T
   //
   //#################################################################################################


   /***********************************************************************************************
    *
    * Content for {@link Element_abbr}.
    *
    * 
    **********************************************************************************************/
   public static class Content
      extends TypedElement.MixedContent<Element, Extension>
      implements Visitable<Visitor>, Matchable<Matcher>
   {

      /* --- content entry indices --------------------------------------------------------------*/

      // constants for alternative-indices
      public static final int ALT_Element_misc_inline = 0;
      /**
       * These two values are also positions in ContentFactory's parseClosures and decodeClosures
       * lists and the numbers passed to mapAlt, so all three must keep the same order.
       */
      public static final int ALT_Element_inline = 1;


      /** Constructor for PCDATA content entries. */
      public Content(String pcdata)
      {
         // host and identify tell a text entry from an element entry by checking whether altIndex
         // equals -1, so entries built here take the PCDATA branch.
         super(pcdata);
      }


      /** Constructor for arbitrary alternative, used by the content factory. */
      private Content(int altIndex, Element item)
      {
         // Only ContentFactory.createContent reaches this constructor, and nothing here checks
         // that item matches altIndex; if they disagree, the cast in the matching toElement_*
         // method throws ClassCastException.
         super(altIndex, item);
      }


      /** Constructor for <b>Element_misc_inline</b>. */
      public Content(Element_misc_inline item)
      {
         // Sets the alternative index from the argument's static type, so public callers cannot
         // pair an item with the wrong index.
         super(ALT_Element_misc_inline, item);
      }


      /** Constructor for <b>Element_inline</b>. */
      public Content(Element_inline item)
      {
         // Same as above for the inline alternative, index 1.
         super(ALT_Element_inline, item);
      }



      @Override
      public void host(Visitor visitor)
      {
         // Text entries go to the visitor as PCDATA; element entries forward to the element's own
         // host, which calls visit with its concrete type.
         if (this.altIndex == -1)
         {
            visitor.visit(this.toPCData());
         }
         else
         {
            ((Element) this.content).host(visitor);
         }
      }


      @Override
      public void identify(Matcher matcher)
      {
         // Mirrors host: text goes straight to the matcher, and an element entry hands the matcher
         // to its element's identify.
         if (this.altIndex == -1)
            matcher.match(this.toPCData());
         else
            ((Element) this.content).identify(matcher);
      }


      @Override
      public final int getAltCount()
      {
         // Two element alternatives, matching the two ALT constants; text entries are not counted.
         return 2;
      }



      /** Returns true iff this entry holds an {@link Element_misc_inline}. */
      public final boolean isElement_misc_inline()
      {
         // Compares only the index, so a text entry (index -1) returns false here and in
         // isElement_inline.
         return altIndex == ALT_Element_misc_inline;
      }


      /** Returns the {@link Element_misc_inline} instance, or null if there is none. */
      public final Element_misc_inline toElement_misc_inline()
      {
         // Returns null for text entries and for entries of the other alternative, so callers can
         // test the result instead of calling isElement_misc_inline first.
         if (altIndex == ALT_Element_misc_inline)
            return (Element_misc_inline) content;
         else
            return null;
      }



      /** Returns true iff this entry holds an {@link Element_inline}. */
      public final boolean isElement_inline()
      {
         // True only for index 1; the factory maps most child element names, including abbr
         // itself, to this index.
         return altIndex == ALT_Element_inline;
      }


      /** Returns the {@link Element_inline} instance, or null if there is none. */
      public final Element_inline toElement_inline()
      {
         // Null unless the entry holds alternative 1.
         if (altIndex == ALT_Element_inline)
            return (Element_inline) content;
         else
            return null;
      }



   }; //----- end of class Content -----



   /***********************************************************************************************
    *
    * Static content parse factory for {@link Content} entries of {@link Element_abbr}.
    *
    * 
    **********************************************************************************************/
   private static class ContentFactory
      extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
   {


      // static parseClosures of content-elements
      private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>
         parseClosures;
      /**
       * Each list is filled once, when the class is loaded, and insertion order fixes the index:
       * misc inline at 0 and inline at 1, the same numbers as Content.ALT_*.
       */
      static
      {
         // The closures come from the child element classes' own getParseClosure methods, which
         // build and cache their closure on first call.
         parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
         parseClosures.add(Element_misc_inline.getParseClosure());
         parseClosures.add(Element_inline.getParseClosure());
      }


      // static decodeClosures of content-elements
      private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>
         decodeClosures;
      /**
       * Filled in the same order as parseClosures so that one alternative index selects matching
       * parse and decode closures.
       */
      static
      {
         decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
         decodeClosures.add(Element_misc_inline.getDecodeClosure());
         decodeClosures.add(Element_inline.getDecodeClosure());
      }


      /**
       * Built only through factory(), so the name table below is filled once and shared by every
       * abbr parse, decode and semiparse.
       */
      ContentFactory()
      {
         super(true);

         // map element-names
         mapAlt(Element_del.name, 0);
         // Names mapped to 0 are handled by the Element_misc_inline closure: del on the line
         // above, then script and ins.
         mapAlt(Element_script.name, 0);
         mapAlt(Element_ins.name, 0);
         // From here on, every listed name maps to 1 and is parsed through the Element_inline
         // closure.
         mapAlt(Element_br.name, 1);
         mapAlt(Element_bdo.name, 1);
         mapAlt(Element_map.name, 1);
         mapAlt(Element_span.name, 1);
         mapAlt(Element_img.name, 1);
         mapAlt(Element_object.name, 1);
         mapAlt(Element_a.name, 1);
         mapAlt(Element_tt.name, 1);
         mapAlt(Element_small.name, 1);
         mapAlt(Element_big.name, 1);
         mapAlt(Element_b.name, 1);
         mapAlt(Element_i.name, 1);
         mapAlt(Element_sub.name, 1);
         mapAlt(Element_strong.name, 1);
         mapAlt(Element_code.name, 1);
         mapAlt(Element_samp.name, 1);
         mapAlt(Element_acronym.name, 1);
         mapAlt(Element_var.name, 1);
         mapAlt(Element_em.name, 1);
         mapAlt(Element_kbd.name, 1);
         mapAlt(Element_dfn.name, 1);
         mapAlt(Element_sup.name, 1);
         mapAlt(Element_q.name, 1);
         mapAlt(Element_cite.name, 1);
         // abbr is in its own table, so a nested abbr child is accepted and parsed as alternative
         // 1.
         mapAlt(Element_abbr.name, 1);
         mapAlt(Element_button.name, 1);
         mapAlt(Element_input.name, 1);
         mapAlt(Element_select.name, 1);
         mapAlt(Element_textarea.name, 1);
         mapAlt(Element_label.name, 1);
      }


      @Override
      public Content createContent(String pcdata)
      {
         // Called by the shared mixed-content parsing and decoding code for each run of text it
         // meets.
         return new Content(pcdata);
      }


      @Override
      public Content createContent(int altIndex, TypedElement item)
      {
         // The cast to Element is unchecked against altIndex; the index comes from the name table
         // built in the constructor.
         return new Content(altIndex, (Element) item);
      }


      @Override
      public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
            int altIndex)
      {
         // ArrayList.get throws IndexOutOfBoundsException for any index other than 0 or 1.
         return parseClosures.get(altIndex);
      }


      @Override
      public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(
            int altIndex)
      {
         // Uses the same index as getParseClosure, so decoding picks the same alternative as
         // parsing.
         return decodeClosures.get(altIndex);
      }

   }; //----- end of class ContentFactory -----




   //#################################################################################################
   //
   // A T T R I B U T E   M E M B E R S
   //
   //#################################################################################################

   private Attr_id attr_id = Attr_id.unspecified;
   /**
    * Each field starts as its type's shared unspecified value; getAttr_* replaces it with a new
    * instance on first call, while readAttr_* and __getAllAttrs leave it in place.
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



   //#################################################################################################
   //
   // C O N T E N T   M E M B E R S
   //
   //#################################################################################################


   private static ContentFactory factory;

   /**
    * Built on first call and then reused; ContentFactory's static blocks run the first time that
    * class is used, which fetches the child closures.
    */
   private static ContentFactory factory()
   {
      if (factory == null)
         factory = new ContentFactory();
      return factory;
   }


   @User
   public void setContent(Content... content)
   {
      // Replaces the whole list in argument order; calling with no arguments leaves it empty.
      this.content.clear();
      this.content.addAll(Arrays.asList(content));
   }


   /** The list of content entries: PCDATA, {@link Element_misc_inline} and {@link Element_inline}. */
   public final @User
   CheckedList<Content> content = new CheckedList<Content>();


   /**
    * Shared zero-length array: the no-argument constructor passes it, and the stream parser uses
    * it to give parseMixed the Content array type.
    */
   public static final @User
   Content[] EMPTY_CONTENT = new Content[0];


   @Override
   @User
   public List<Content> getContent()
   {
      // Returns the field itself, not a copy, so changes made through the returned list change
      // this element's content.
      return content;
   }




   //#################################################################################################
   //
   // E L E M E N T   C O N S T R U C T I O N
   //
   //#################################################################################################


   /**
    * General constructor, as used for developer-input of XML/TDOM trees. Content is specified in
    * order of appearance.
    * 
    * <p>
    * Note: an empty variable-length content (*) can be indicated either explicitly or by supply an
    * empty array.
    */
   public @User
   Element_abbr(Content... content) throws TdomAttributeSyntaxException
   {
      // Order: content is added, then the initAttrs hook runs, then initAttrsSafe, then set;
      // subclasses built by parse and decode rely on the hook running after content is in place.
      super(name);

      this.content.addAll(Arrays.asList(content));

      try
      {
         initAttrs();
      }
      catch (TdomAttributeSyntaxException e)
      {
         // The exception is tagged with this element before it is rethrown, so the report can name
         // the element that failed.
         e.setContext(this);
         throw e;
      }

      // Runs after initAttrs, so a subclass can adjust attributes that initAttrs has just set.
      initAttrsSafe();

      set();
   }


   public @User
   Element_abbr(String content) throws TdomAttributeSyntaxException
   {
      // The string becomes a single PCDATA entry.
      this(new Content(content));
   }


   /**
    * Constructor that skips {@link #initAttrs()} and thus cannot throw an attribute syntax
    * exception.
    */
   public @User
   Element_abbr(TypedAttribute.SafeValues safeValues, Content... content)
   {
      // The safeValues argument only selects this overload; initAttrs is never called, so no
      // attribute syntax exception can arise, and initAttrsSafe runs before the content is added.
      super(name);

      initAttrsSafe();

      this.content.addAll(Arrays.asList(content));

      this.set();
   }

   public @User
   Element_abbr(TypedAttribute.SafeValues safeValues, String content)
   {
      // Wraps the string as one PCDATA entry and takes the same path as the constructor above.
      this(safeValues, new Content(content));
   }


   /**
    * internal constructor template, used by semiparsing constructors
    */
   private @SafeVarargs
   Element_abbr(TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension>... items)
         throws TdomContentException
   {
      // The __PreAtts marker only selects this overload; semiparseMixed sorts the given items into
      // content entries using the shared factory, and no attribute is set here.
      super(name);

      semiparseMixed(factory(), items, this.content);

      this.set();
   }


   /**
    * SemiparsingConstructor
    */
   public @SemiparsingConstructor @SafeVarargs
   Element_abbr(@Opt Attributes atts, TypedSubstantial<Extension>... content)
         throws TdomContentException, TdomAttributeSyntaxException
   {
      // set() has already run inside the template at this point, so it sees the content but not
      // the attributes applied below.
      this(TypedAttribute.__preAtts, content);

      // A null atts leaves every attribute unspecified; the initAttrs hook below then still runs.
      if (atts != null)
         initAttrs(atts);

      try
      {
         initAttrs();
      }
      catch (TdomAttributeSyntaxException e)
      {
         e.setContext(this);
         throw e;
      }

      initAttrsSafe();
   }


   /**
    * Content initialization - e.g. for programmatic construction
    */
   public @SafeVarargs
   Element_abbr(TypedSubstantial<Extension>... content)
         throws TdomContentException, TdomAttributeSyntaxException
   {
      // Goes straight to the template, so neither initAttrs hook nor initAttrsSafe runs and every
      // attribute stays unspecified.
      this(TypedAttribute.__preAtts, content);
   }


   /**
    * Constructor: default attributes and empty content list
    */
   public @User
   Element_abbr() throws TdomAttributeSyntaxException
   {
      // EMPTY_CONTENT has type Content[], so this calls the Content... constructor and runs its
      // attribute hooks, not the TypedSubstantial overload.
      this(EMPTY_CONTENT);
   }


   /**
    * Hook called at the end of the programmatic and semiparsing constructors; empty by default.
    */

   public void set()
   {
   }




   //#################################################################################################
   //
   // E N C O D E
   //
   //#################################################################################################


   @Override
   public final void encode(EncodingOutputStream stream, Extension extension) throws IOException
   {
      // Attributes are written in declaration order, all seventeen, before the content; decode
      // asks its AttributeDecoder for 17, so adding or removing an attribute means changing both
      // methods.
      TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);

      encoder.encode(this.attr_id, extension);
      encoder.encode(this.attr_class, extension);
      encoder.encode(this.attr_style, extension);
      encoder.encode(this.attr_title, extension);
      encoder.encode(this.attr_lang, extension);
      encoder.encode(this.attr_xml_lang, extension);
      encoder.encode(this.attr_dir, extension);
      encoder.encode(this.attr_onclick, extension);
      encoder.encode(this.attr_ondblclick, extension);
      encoder.encode(this.attr_onmousedown, extension);
      encoder.encode(this.attr_onmouseup, extension);
      encoder.encode(this.attr_onmouseover, extension);
      encoder.encode(this.attr_onmousemove, extension);
      encoder.encode(this.attr_onmouseout, extension);
      encoder.encode(this.attr_onkeypress, extension);
      encoder.encode(this.attr_onkeydown, extension);
      encoder.encode(this.attr_onkeyup, extension);

      // The count and the iterator both come from the same content list, which must not change
      // while this runs.
      encodeMixed(stream, extension, content.size(), content.iterator());
   }


   static Element_abbr decode(DecodingInputStream stream, Extension extension)
         throws TdomAttributeException, IOException, TdomContentException
   {
      // The attributes come first in the stream, then the mixed content. The initAttrs hook
      // applies the attributes when the element is built.
      final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(17);
      // The result is an anonymous subclass, so its getClass() is not Element_abbr.class;
      // decodeMixed runs before construction, so content is read from the stream after the
      // attributes.
      Element_abbr result = new Element_abbr(decodeMixed(factory(), stream, extension, Content.class, 1))
      {
         @Override
         protected void initAttrs() throws TdomAttributeSyntaxException
         {
            // Runs inside the Content... constructor, after the decoded content has been added,
            // and overwrites all seventeen attribute fields from the decoded set.
            initAttrs(attrs);
         }
      };

      return result;
   }



   //#################################################################################################
   //
   // E L E M E N T   I M P L E M E N T A T I O N
   //
   //#################################################################################################


   //#################################################################################################
   // T D O M  -  R U N T I M E  I N T E R F A C E
   //#################################################################################################

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> receptor)
   {
      // Adds each entry's getContent() in list order, without grouping by alternative.
      for (Content c : this.content)
         receptor.add(c.getContent());
   }


   @Override
   public final int getTagIndex()
   {
      // semiparse and lookahead compare against this value to recognise abbr items; final, so the
      // anonymous subclasses from parse and decode return the same index.
      return TAG_INDEX;
   }


   //#################################################################################################
   // I D E N T I F I A B L E
   //#################################################################################################


   @Override
   public final @User
   Attr_id getAttr_id()
   {
      // Allocates on first call, so after getAttr_id the field no longer holds Attr_id.unspecified
      // and readAttr_id returns the new instance.
      if (attr_id == Attr_id.unspecified)
         attr_id = new Attr_id();

      return attr_id;
   }


   @Override
   public final @User
   Attr_id readAttr_id()
   {
      // May return Attr_id.unspecified; use this to test for presence without creating an
      // attribute.
      return this.attr_id;
   }


   @Override
   public @User
   String getId()
   {
      // Goes through getAttr_id, so asking for the id of an element that has none still replaces
      // the unspecified value with a new Attr_id.
      return getAttr_id().getValue();
   }


   @Override
   public @User
   IdAttribute getIdAttribute()
   {
      // Also goes through getAttr_id and so has the same side effect.
      return getAttr_id();
   }



   //#################################################################################################
   // core common attributes
   //#################################################################################################


   @Override
   public final @User
   Attr_class getAttr_class()
   {
      // Same lazy pattern as getAttr_id: the first call stores a new Attr_class, and later calls
      // return that instance.
      if (attr_class == Attr_class.unspecified)
         attr_class = new Attr_class();

      return attr_class;
   }


   @Override
   public final @User
   Attr_class readAttr_class()
   {
      // Returns the stored value as is, including the shared unspecified value.
      return this.attr_class;
   }



   @Override
   public final @User
   Attr_style getAttr_style()
   {
      if (attr_style == Attr_style.unspecified)
         attr_style = new Attr_style();

      return attr_style;
   }


   @Override
   public final @User
   Attr_style readAttr_style()
   {
      return this.attr_style;
   }



   @Override
   public final @User
   Attr_title getAttr_title()
   {
      if (attr_title == Attr_title.unspecified)
         attr_title = new Attr_title();

      return attr_title;
   }


   @Override
   public final @User
   Attr_title readAttr_title()
   {
      return this.attr_title;
   }



   //#################################################################################################
   // i18n common attributes
   //#################################################################################################


   @Override
   public final @User
   Attr_lang getAttr_lang()
   {
      // Same lazy pattern; the language attributes below each follow it.
      if (attr_lang == Attr_lang.unspecified)
         attr_lang = new Attr_lang();

      return attr_lang;
   }


   @Override
   public final @User
   Attr_lang readAttr_lang()
   {
      return this.attr_lang;
   }



   @Override
   public final @User
   Attr_xml_lang getAttr_xml_lang()
   {
      if (attr_xml_lang == Attr_xml_lang.unspecified)
         attr_xml_lang = new Attr_xml_lang();

      return attr_xml_lang;
   }


   @Override
   public final @User
   Attr_xml_lang readAttr_xml_lang()
   {
      return this.attr_xml_lang;
   }



   @Override
   public final @User
   Attr_dir getAttr_dir()
   {
      if (attr_dir == Attr_dir.unspecified)
         attr_dir = new Attr_dir();

      return attr_dir;
   }


   @Override
   public final @User
   Attr_dir readAttr_dir()
   {
      return this.attr_dir;
   }



   //#################################################################################################
   // intrinsic common attributes
   //#################################################################################################


   @Override
   public final @User
   Attr_onclick getAttr_onclick()
   {
      // Same lazy pattern; each event-handler getter below works the same way with its own type.
      if (attr_onclick == Attr_onclick.unspecified)
         attr_onclick = new Attr_onclick();

      return attr_onclick;
   }


   @Override
   public final @User
   Attr_onclick readAttr_onclick()
   {
      return this.attr_onclick;
   }



   @Override
   public final @User
   Attr_ondblclick getAttr_ondblclick()
   {
      if (attr_ondblclick == Attr_ondblclick.unspecified)
         attr_ondblclick = new Attr_ondblclick();

      return attr_ondblclick;
   }


   @Override
   public final @User
   Attr_ondblclick readAttr_ondblclick()
   {
      return this.attr_ondblclick;
   }



   @Override
   public final @User
   Attr_onmousedown getAttr_onmousedown()
   {
      if (attr_onmousedown == Attr_onmousedown.unspecified)
         attr_onmousedown = new Attr_onmousedown();

      return attr_onmousedown;
   }


   @Override
   public final @User
   Attr_onmousedown readAttr_onmousedown()
   {
      return this.attr_onmousedown;
   }



   @Override
   public final @User
   Attr_onmouseup getAttr_onmouseup()
   {
      if (attr_onmouseup == Attr_onmouseup.unspecified)
         attr_onmouseup = new Attr_onmouseup();

      return attr_onmouseup;
   }


   @Override
   public final @User
   Attr_onmouseup readAttr_onmouseup()
   {
      return this.attr_onmouseup;
   }



   @Override
   public final @User
   Attr_onmouseover getAttr_onmouseover()
   {
      if (attr_onmouseover == Attr_onmouseover.unspecified)
         attr_onmouseover = new Attr_onmouseover();

      return attr_onmouseover;
   }


   @Override
   public final @User
   Attr_onmouseover readAttr_onmouseover()
   {
      return this.attr_onmouseover;
   }



   @Override
   public final @User
   Attr_onmousemove getAttr_onmousemove()
   {
      if (attr_onmousemove == Attr_onmousemove.unspecified)
         attr_onmousemove = new Attr_onmousemove();

      return attr_onmousemove;
   }


   @Override
   public final @User
   Attr_onmousemove readAttr_onmousemove()
   {
      return this.attr_onmousemove;
   }



   @Override
   public final @User
   Attr_onmouseout getAttr_onmouseout()
   {
      if (attr_onmouseout == Attr_onmouseout.unspecified)
         attr_onmouseout = new Attr_onmouseout();

      return attr_onmouseout;
   }


   @Override
   public final @User
   Attr_onmouseout readAttr_onmouseout()
   {
      return this.attr_onmouseout;
   }



   @Override
   public final @User
   Attr_onkeypress getAttr_onkeypress()
   {
      if (attr_onkeypress == Attr_onkeypress.unspecified)
         attr_onkeypress = new Attr_onkeypress();

      return attr_onkeypress;
   }


   @Override
   public final @User
   Attr_onkeypress readAttr_onkeypress()
   {
      return this.attr_onkeypress;
   }



   @Override
   public final @User
   Attr_onkeydown getAttr_onkeydown()
   {
      if (attr_onkeydown == Attr_onkeydown.unspecified)
         attr_onkeydown = new Attr_onkeydown();

      return attr_onkeydown;
   }


   @Override
   public final @User
   Attr_onkeydown readAttr_onkeydown()
   {
      return this.attr_onkeydown;
   }



   @Override
   public final @User
   Attr_onkeyup getAttr_onkeyup()
   {
      if (attr_onkeyup == Attr_onkeyup.unspecified)
         attr_onkeyup = new Attr_onkeyup();

      return attr_onkeyup;
   }


   @Override
   public final @User
   Attr_onkeyup readAttr_onkeyup()
   {
      return this.attr_onkeyup;
   }



   //#################################################################################################
   // all attributes
   //#################################################################################################


   @Override
   protected TypedAttribute[] __getAllAttrs()
   {
      // A new array on each call, in the same order encode writes; unset attributes appear as
      // their unspecified values, not as null.
      return new TypedAttribute[] { attr_id, attr_class, attr_style, attr_title, attr_lang,
            attr_xml_lang, attr_dir, attr_onclick, attr_ondblclick, attr_onmousedown, attr_onmouseup,
            attr_onmouseover, attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown,
            attr_onkeyup };
   }





   /**
    * Same text as localName below.
    */
   public static final String TAG_NAME = "abbr";

   /**
    * Compared with getTagIndex() of items in the semiparse methods; getTagIndex returns it.
    */
   public static final int TAG_INDEX = 0x2a;





   //#################################################################################################
   //
   // C O N S T R U C T I O N   &   R U N T I M E
   //
   //#################################################################################################


   static final String namespaceURI = "http://www.w3.org/1999/xhtml";


   static final String prefix = "";


   static final String localName = "abbr";


   /**
    * Built from the XHTML namespace URI, an empty prefix and the local name; the SAX parse methods
    * match start and end tags against it, and it is registered in this file's content factory.
    */
   public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);





   //#################################################################################################
   // constructors
   //#################################################################################################


   /** Constructor used for DOM parsing. */
   private Element_abbr(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException, TdomContentException
   {
      // Every attribute is read from the DOM element before any child is parsed, so an attribute
      // error stops construction before the content is touched.
      super(element);

      attr_id = Attr_id.from(element);
      attr_class = Attr_class.from(element);
      attr_style = Attr_style.from(element);
      attr_title = Attr_title.from(element);
      attr_lang = Attr_lang.from(element);
      attr_xml_lang = Attr_xml_lang.from(element);
      attr_dir = Attr_dir.from(element);
      attr_onclick = Attr_onclick.from(element);
      attr_ondblclick = Attr_ondblclick.from(element);
      attr_onmousedown = Attr_onmousedown.from(element);
      attr_onmouseup = Attr_onmouseup.from(element);
      attr_onmouseover = Attr_onmouseover.from(element);
      attr_onmousemove = Attr_onmousemove.from(element);
      attr_onmouseout = Attr_onmouseout.from(element);
      attr_onkeypress = Attr_onkeypress.from(element);
      attr_onkeydown = Attr_onkeydown.from(element);
      attr_onkeyup = Attr_onkeyup.from(element);

      // Fills the content list from the DOM children using the shared factory; this path calls
      // neither initAttrs hook nor initAttrsSafe.
      parseMixed(factory(), extension, listener, element, content);
   }


   /** Constructor for content mappings, delegating to the DOM element they contain. */
   Element_abbr(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException,
         TdomContentException, TdomAttributeSyntaxException
   {
      // extractElement pulls the DOM element out of the mapping, and construction continues as in
      // the DOM constructor.
      this(extractElement(mapping), extension, listener);
   }


   //--------------------------------------------------------------------------------------------
   // satisfy interface
   //--------------------------------------------------------------------------------------------

   @Override
   protected void initAttrs(Attributes atts) throws TdomAttributeSyntaxException
   {
      // Assigns every one of the seventeen fields, so any value set earlier is replaced by
      // whatever from returns for these attributes.
      attr_id = Attr_id.from(atts);
      attr_class = Attr_class.from(atts);
      attr_style = Attr_style.from(atts);
      attr_title = Attr_title.from(atts);
      attr_lang = Attr_lang.from(atts);
      attr_xml_lang = Attr_xml_lang.from(atts);
      attr_dir = Attr_dir.from(atts);
      attr_onclick = Attr_onclick.from(atts);
      attr_ondblclick = Attr_ondblclick.from(atts);
      attr_onmousedown = Attr_onmousedown.from(atts);
      attr_onmouseup = Attr_onmouseup.from(atts);
      attr_onmouseover = Attr_onmouseover.from(atts);
      attr_onmousemove = Attr_onmousemove.from(atts);
      attr_onmouseout = Attr_onmouseout.from(atts);
      attr_onkeypress = Attr_onkeypress.from(atts);
      attr_onkeydown = Attr_onkeydown.from(atts);
      attr_onkeyup = Attr_onkeyup.from(atts);

   }


   //#################################################################################################
   //
   // F A C T O R Y
   //
   //#################################################################################################


   //--------------------------------------------------------------------------------------------
   // DOM and content mapping parsing
   //--------------------------------------------------------------------------------------------


   static Element_abbr parse(org.w3c.dom.Element element, Extension extension,
         TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException, TdomContentException
   {
      // Package-level entry point for DOM parsing; it simply runs the private DOM constructor.
      return new Element_abbr(element, extension, listener);
   }


   static Element_abbr parse(ContentMapping mapping, Extension extension,
         TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException, TdomContentException
   {
      // The parse closure's ContentMapping overload calls this.
      return new Element_abbr(mapping, extension, listener);
   }


   //--------------------------------------------------------------------------------------------
   // stream parsing
   //--------------------------------------------------------------------------------------------


   static Element_abbr[] parseStar(SAXEventStream stream, Extension extension,
         TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException, TdomContentException, TdomXmlException
   {
      // Zero or more: returns an empty array if the next event is not an abbr start tag.
      ArrayList<Element_abbr> result = new ArrayList<Element_abbr>();

      while (lookahead(stream, extension, false))
         result.add(parse(stream, extension, listener));

      return result.toArray(new Element_abbr[result.size()]);
   }


   static Element_abbr[] parsePlus(SAXEventStream stream, Extension extension,
         TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException, TdomContentException, TdomXmlException
   {
      ArrayList<Element_abbr> result = new ArrayList<Element_abbr>();

      // One or more: the first parse runs without a lookahead, so a stream that does not begin
      // with an abbr start tag reaches matchStartElement, which decides what happens.
      do
      {
         result.add(parse(stream, extension, listener));
      }
      while (lookahead(stream, extension, false));

      return result.toArray(new Element_abbr[result.size()]);
   }


   static Element_abbr parseOptional(SAXEventStream stream, Extension extension,
         TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException, TdomXmlException, TdomContentException
   {
      // Returns null when the next event is not an abbr start tag, and consumes nothing in that
      // case.
      if (lookahead(stream, extension, false))
         return parse(stream, extension, listener);
      else
         return null;
   }


   static boolean lookahead(SAXEventStream stream, Extension extension, boolean implied)
   {
      // The result depends only on whether the next event is a start tag for name; neither
      // extension nor implied affects it.
      if (stream.lookaheadStartElement(name))
         return true;
      else
         return false;
   }


   public static Element_abbr parse(SAXEventStream stream, Extension extension,
         TypedNode.ParseListener<Element> listener)
         throws TdomAttributeException, TdomContentException, TdomXmlException
   {


      // begin is taken before the start tag is consumed and end before the end tag is consumed;
      // both are passed with the attributes to initAttrs further down.
      final Location begin = stream.getLocation();


      final Attributes attrs = matchStartElement(stream, name);


      // Ethereals read right after the start tag; they are attached below as the result's
      // preceding ethereals.
      List leadingEthereals = extractEthereals(stream);


      // Parses children until parseMixed stops, using the shared factory's name table to choose
      // each child's closure.
      final Content[] content = parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);


      final Location end = stream.getLocation();


      matchEndElement(stream, name);


      // the anonymous subclass applies the parsed attributes together with their locations
      Element_abbr result = new Element_abbr(content)
      {
         @Override
         protected void initAttrs() throws TdomAttributeSyntaxException
         {
            // begin, end and attrs are captured local variables; this runs inside the Content...
            // constructor, after the parsed content has been added.
            initAttrs(begin, end, attrs);
         }
      };


      // Skipped when empty, so the result's lists are left untouched when there is nothing to add.
      if (!leadingEthereals.isEmpty())
         result.getPrecedingEthereals().addAll(leadingEthereals);

      // Read after the end tag has been matched, so these are ethereals that follow the element.
      List trailingEthereals = extractEthereals(stream);

      if (!trailingEthereals.isEmpty())
         result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);


      // The listener is told only once the element is complete, with content, attributes and
      // ethereals attached; a null listener is skipped.
      if (listener != null)
         listener.element(result);


      return result;
   }


   //--------------------------------------------------------------------------------------------
   // semiparsing
   //--------------------------------------------------------------------------------------------


   static Element_abbr[] semiparseStar(LookaheadIterator<? extends Element> stream)
         throws TdomContentException
   {
      // Zero or more already-built abbr items are taken from the iterator; an empty array is
      // returned when the next item is not one.
      ArrayList<Element_abbr> result = new ArrayList<Element_abbr>();

      while (lookahead(stream, false))
         result.add(semiparse(stream));

      return result.toArray(new Element_abbr[result.size()]);
   }


   static Element_abbr[] semiparsePlus(LookaheadIterator<? extends Element> stream)
         throws TdomContentException
   {
      // The first item is taken without a lookahead, so semiparse throws if the iterator is empty
      // or starts with another element.
      ArrayList<Element_abbr> result = new ArrayList<Element_abbr>();

      do
      {
         result.add(semiparse(stream));
      }
      while (lookahead(stream, false));

      return result.toArray(new Element_abbr[result.size()]);
   }


   @Opt
   static Element_abbr semiparseOptional(LookaheadIterator<? extends Element> stream)
         throws TdomContentException
   {

      // Returns null and consumes nothing when the next item is not an abbr.
      if (lookahead(stream, false))
         return semiparse(stream);
      else
         return null;
   }


   static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean implied)
   {

      // Only peeks: false when the iterator is exhausted or the next item has another tag index,
      // and the iterator is never advanced.
      if (!stream.hasNext())
         return false;

      else if (stream.lookahead(0).getTagIndex() != TAG_INDEX)
         return false;

      else
         return true;
   }


   static Element_abbr semiparse(LookaheadIterator<? extends Element> stream)
         throws TdomContentException
   {

      // An exhausted iterator gives TdomContentEndException; a mismatch below gives
      // TdomContentException with the name of the item found.
      if (!stream.hasNext())
         throw new TdomContentEndException(null);

      Element preview = stream.lookahead(0);

      // Checked on the preview before next(), so a mismatched item stays in the iterator.
      if (preview.getTagIndex() != TAG_INDEX)
         throw new TdomContentException(null, preview.getName());

      // The cast depends on TAG_INDEX belonging only to this class and its subclasses.
      return (Element_abbr) stream.next();
   }



   //#################################################################################################
   //
   // C O N T E N T   A C C E S S
   //
   //#################################################################################################


   public @Override
   void host(Visitor visitor)
   {
      // The call resolves to the visitor's Element_abbr overload, which is how Content.host
      // reaches type-specific handling.
      visitor.visit(this);
   }


   public @Override
   void identify(BaseMatcher matcher)
   {
      // Gives the matcher this element; Content.identify forwards element entries here.
      matcher.action(this);
   }



   //#################################################################################################
   //
   // I M P L E M E N T A T I O N   P L A C E H O L D E R
   //
   //#################################################################################################


   protected void initAttrs() throws TdomAttributeSyntaxException
   {
      // Overridden to apply attributes; empty by default.
   }




   /**
    * Called by the Content..., SafeValues and semiparsing-with-Attributes constructors, but not by
    * the DOM constructor or the TypedSubstantial-only constructor.
    */
   protected void initAttrsSafe()
   {
      // Hook for subclasses; empty by default.
   }




   /*********************************************************************************************
    *
    * This element has no required attributes, so there is nothing to check.
    * 
    * @return this is returned to chain using this element invocation
    *********************************************************************************************/
   public final Element_abbr checkRequiredAttrs()
   {



      return this;
   }


   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // A new info object on each call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_abbr.class);
   }


   /**
    * Cached after the first getParseClosure call; a container's ContentFactory fetches it this
    * way, as this file's factory does for its own children.
    */
   private static TypedContent.ParsingConstructor<? extends Element_abbr, Element, Extension, TdomAttributeException> parseClosure;

   static TypedContent.ParsingConstructor<? extends Element_abbr, Element, Extension, TdomAttributeException> getParseClosure()
   {
      // Created on first call and reused afterwards; both overloads simply forward to the matching
      // static parse method.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_abbr, Element, Extension, TdomAttributeException>()
         {

            @Override
            public Element_abbr newInstance(ContentMapping mapping, Extension extension,
                  TypedNode.ParseListener<Element> listener)
                  throws TdomAttributeException, TdomContentException
            {
               return Element_abbr.parse(mapping, extension, listener);
            }


            @Override
            public Element_abbr newInstance(SAXEventStream stream, Extension extension,
                  TypedNode.ParseListener<Element> listener)
                  throws TdomAttributeException, TdomContentException, TdomXmlException
            {
               return Element_abbr.parse(stream, extension, listener);
            }
         };

      return parseClosure;
   }


   private static TypedContent.DecodingConstructor<? extends Element_abbr, Extension, TdomAttributeException> decodeClosure;

   static TypedContent.DecodingConstructor<? extends Element_abbr, Extension, TdomAttributeException> getDecodeClosure()
   {
      // Created on first call and reused afterwards; it forwards to decode, which reads attributes
      // and then content from the stream.
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_abbr, Extension, TdomAttributeException>()
         {
            @Override
            public Element_abbr newInstance(DecodingInputStream stream, Extension extension)
                  throws TdomAttributeException, IOException, TdomContentException
            {
               return Element_abbr.decode(stream, extension);
            }
         };

      return decodeClosure;
   }
};
