/*
 * Models the XHTML legend element as a typed tree node with eighteen attribute fields and a
 * checked list of mixed content entries, where each entry is either text or a child element from
 * one of two element groups. Instances are built from a DOM element (directly or through a
 * ContentMapping), from a SAX event stream, from an already parsed element sequence (semiparse),
 * from a DecodingInputStream, or by application code through the public constructors. The parse
 * and decode paths create an anonymous subclass whose initAttrs override fills the attributes from
 * values captured earlier, because the content constructor calls that hook after storing the
 * content. The nested ContentFactory maps child element names to alternative indexes and holds the
 * per-alternative parse and decode closures in lists indexed the same way. encode writes the
 * attributes in a fixed order and then the content, and host and identify route visitors and
 * matchers to this element or to each content entry's concrete type.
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
 * Represents HTML {@code legend} element, including its attributes and direct
 * content.
 */
@User
public class Element_legend
  extends Element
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
    Attr_accesskey.Owner,
    TypedElement.MixedContentContainer,
    Identifiable,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part 1: My tag, the list of my content variants ///////// //
  // ////////////////////////////////////////////////////////////////////// //
  public static final int TAG_INDEX = 65;


  /**
   * The alternatives for this element's list of mixed content elements.
   */
  static public class Content
    extends TypedElement.MixedContent<Element, Extension>
    implements Visitable<Visitor>,
      Matchable<Matcher>
  {
    /**
     * Returns 2
     */
    public final int getAltCount()
    {
      // The count matches the two element alternatives, indexes 0 and 1; text entries are not
      // counted here, and host and identify recognise them by an alternative index of -1.
      return 2;
    } // ============================================ .getAltCount


    /**
     * This index is also a position in ContentFactory's parseClosures and decodeClosures lists, so
     * it must equal the position at which Element_misc_inline's closures are added there (first,
     * at 0).
     */
    static public final int ALT_Element_misc_inline = 0;


    public Content(Element_misc_inline element)
    {
      // Wraps the element under alternative 0, so isElement_misc_inline becomes true and
      // toElement_misc_inline returns it.
      super(ALT_Element_misc_inline, element);
    } // ===================================== Element_misc_inline .ctor


    public final boolean isElement_misc_inline()
    {
      // Decides purely by the stored alternative index; a text entry (index -1) or an
      // Element_inline entry gives false.
      return altIndex == ALT_Element_misc_inline;
    } // ================================ Element_misc_inline .isXXX()


    public final Element_misc_inline toElement_misc_inline()
    {
      // Returns null rather than throwing when the entry holds text or the other alternative, so
      // callers must test the result or call isElement_misc_inline first.
      if (altIndex == ALT_Element_misc_inline)
        return (Element_misc_inline)content;
      else
        return null;
    } // =============================== Element_misc_inline .toXXX()


    /**
     * Second position in ContentFactory's closure lists; Element_inline's closures are added after
     * Element_misc_inline's so that get(1) finds them.
     */
    static public final int ALT_Element_inline = 1;


    public Content(Element_inline element)
    {
      // Wraps the element under alternative 1; the matching is/to methods below read it back by
      // comparing with this constant.
      super(ALT_Element_inline, element);
    } // ===================================== Element_inline .ctor


    public final boolean isElement_inline()
    {
      // False both for text entries and for alternative 0.
      return altIndex == ALT_Element_inline;
    } // ================================ Element_inline .isXXX()


    public final Element_inline toElement_inline()
    {
      // Returns null for a text entry or an alternative 0 entry instead of casting, which would
      // otherwise fail with a ClassCastException.
      if (altIndex == ALT_Element_inline)
        return (Element_inline)content;
      else
        return null;
    } // =============================== Element_inline .toXXX()


    /**
     * {@inheritDoc}
     */
    public Content(String data)
    {
      // Creates a text entry; host and identify later treat it as PCData because its alternative
      // index is -1.
      super(data);
    }


    /**
     * Private constructor, needed for factory.
     */
    private Content(int altIndex, Element content)
    {
      // Used only by ContentFactory.createContent, which supplies the index that mapAlt associated
      // with the child's name; the index is not checked against the two constants here.
      super(altIndex, content);
    }


    public void host(Visitor v)
    {
      // An index of -1 marks a text entry, so the visitor receives its PCData form; otherwise the
      // wrapped element's own host is called so the visitor's overload for that concrete element
      // type is chosen.
      if (altIndex == -1) {
        v.visit(toPCData());
      } else {
        ((Element)content).host(v);
      }
    }


    public void identify(Matcher m)
    {
      // Same split as host: text goes to the matcher as PCData, an element entry delegates to the
      // element's identify so the matcher sees its concrete type.
      if (altIndex == -1) {
        m.match(toPCData());
      } else {
        ((Element)content).identify(m);
      }
    }
  } // ========================================================== Content


  /**
   * Internal helper class to support fast parsing, validation, and decoding
   * for the element's content.
   */
  private static class ContentFactory
    extends
      TypedElement.MixedContentFactory<
        Content,
        Element,
        eu.lorbevio.tools.doctypes.xhtml.Extension,
        TdomAttributeException>
  {
    ContentFactory()
    {
      // After the superclass setup, the mapAlt calls below bind each child element name to one of
      // the two alternatives; the factory uses these bindings to pick the alternative index and
      // thus the closures for a child.
      super(true);
      // del, script and ins are filed under alternative 0 (Element_misc_inline); the three calls
      // start here.
      mapAlt(Element_del.name, Content.ALT_Element_misc_inline);
      mapAlt(Element_script.name, Content.ALT_Element_misc_inline);
      mapAlt(Element_ins.name, Content.ALT_Element_misc_inline);
      // All remaining names, from br down to label, are filed under alternative 1
      // (Element_inline).
      mapAlt(Element_br.name, Content.ALT_Element_inline);
      mapAlt(Element_bdo.name, Content.ALT_Element_inline);
      mapAlt(Element_map.name, Content.ALT_Element_inline);
      mapAlt(Element_span.name, Content.ALT_Element_inline);
      mapAlt(Element_img.name, Content.ALT_Element_inline);
      mapAlt(Element_object.name, Content.ALT_Element_inline);
      mapAlt(Element_a.name, Content.ALT_Element_inline);
      mapAlt(Element_tt.name, Content.ALT_Element_inline);
      mapAlt(Element_small.name, Content.ALT_Element_inline);
      mapAlt(Element_big.name, Content.ALT_Element_inline);
      mapAlt(Element_b.name, Content.ALT_Element_inline);
      mapAlt(Element_i.name, Content.ALT_Element_inline);
      mapAlt(Element_sub.name, Content.ALT_Element_inline);
      mapAlt(Element_strong.name, Content.ALT_Element_inline);
      mapAlt(Element_code.name, Content.ALT_Element_inline);
      mapAlt(Element_samp.name, Content.ALT_Element_inline);
      mapAlt(Element_acronym.name, Content.ALT_Element_inline);
      mapAlt(Element_var.name, Content.ALT_Element_inline);
      mapAlt(Element_em.name, Content.ALT_Element_inline);
      mapAlt(Element_kbd.name, Content.ALT_Element_inline);
      mapAlt(Element_dfn.name, Content.ALT_Element_inline);
      mapAlt(Element_sup.name, Content.ALT_Element_inline);
      mapAlt(Element_q.name, Content.ALT_Element_inline);
      mapAlt(Element_cite.name, Content.ALT_Element_inline);
      mapAlt(Element_abbr.name, Content.ALT_Element_inline);
      mapAlt(Element_button.name, Content.ALT_Element_inline);
      mapAlt(Element_input.name, Content.ALT_Element_inline);
      mapAlt(Element_select.name, Content.ALT_Element_inline);
      mapAlt(Element_textarea.name, Content.ALT_Element_inline);
      // Last name bound; a child element whose name is not registered in this list has no
      // alternative in this factory.
      mapAlt(Element_label.name, Content.ALT_Element_inline);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Content createContent(String pcdata)
    {
      // Called by the mixed-content parsing helpers for each run of text, producing an entry with
      // no element alternative.
      return new Content(pcdata);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Content createContent(int altIndex, TypedElement tdomElement)
    {
      // The cast to Element is needed because the private Content constructor takes an Element;
      // the alternative index passed in is stored as given.
      return new Content(altIndex, (Element)tdomElement);
    }


    /**
     * Find the parsing closures from the array of type constant
     * {@link TypedContent.ParsingConstructor}{@code <.. >}.
     */
    @Override
    public TypedContent.ParsingConstructor<
      ?,
      Element,
      eu.lorbevio.tools.doctypes.xhtml.Extension,
      TdomAttributeException>
      getParseClosure(int altIndex)
    {
      // Looks up by alternative index, so 0 returns Element_misc_inline's parse closure and 1
      // returns Element_inline's; any other index makes ArrayList.get throw
      // IndexOutOfBoundsException.
      TypedContent.ParsingConstructor<
        ?,
        Element,
        eu.lorbevio.tools.doctypes.xhtml.Extension,
        TdomAttributeException> closure =
        parseClosures.get(altIndex);
      // The closure is returned without a null check; both list slots are filled by the static
      // initializer below.
      return closure;
    } // ========================================== .getParseClosure()


    /**
     * Find the decoding closures from the array of type constant
     * {@link TypedContent.DecodingConstructor}{@code <.. >}.
     */
    @Override
    public TypedContent.DecodingConstructor<
      ?,
      eu.lorbevio.tools.doctypes.xhtml.Extension,
      TdomAttributeException>
      getDecodeClosure(int altIndex)
    {
      // Same index lookup as getParseClosure but in decodeClosures, used when content is read from
      // a DecodingInputStream.
      TypedContent.DecodingConstructor<
        ?,
        eu.lorbevio.tools.doctypes.xhtml.Extension,
        TdomAttributeException> closure =
        decodeClosures.get(altIndex);
      // Returned directly; the slot was filled in the static initializer at class setup.
      return closure;
    } // =========================================== .getDecodeClosure()


    /**
     * The array of closures for parsing the alternatives for content
     * elements.
     */
    private static final ArrayList<
      TypedContent.ParsingConstructor<
        ?,
        Element,
        eu.lorbevio.tools.doctypes.xhtml.Extension,
        TdomAttributeException>>
      parseClosures =
        new ArrayList<
          TypedContent.ParsingConstructor<
            ?,
            Element,
            eu.lorbevio.tools.doctypes.xhtml.Extension,
            TdomAttributeException>>();

    static {
      // The add order sets the list positions, so it must stay aligned with
      // ALT_Element_misc_inline (0) and ALT_Element_inline (1); swapping these lines would parse
      // children with the wrong group's closure.
      parseClosures.add(Element_misc_inline.getParseClosure());
      parseClosures.add(Element_inline.getParseClosure());
    }

    /**
     * The array of closures for decoding the alternatives for content
     * elements.
     */
    private static final ArrayList<
      TypedContent.DecodingConstructor<
        ?,
        eu.lorbevio.tools.doctypes.xhtml.Extension,
        TdomAttributeException>>
      decodeClosures =
        new ArrayList<
          TypedContent.DecodingConstructor<
            ?,
            eu.lorbevio.tools.doctypes.xhtml.Extension,
            TdomAttributeException>>();

    static {
      // Same ordering rule as for parseClosures: position 0 for misc_inline, position 1 for
      // inline.
      decodeClosures.add(Element_misc_inline.getDecodeClosure());
      decodeClosures.add(Element_inline.getDecodeClosure());
    }
  } // ====================================================== ContentFactory


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part 2: Attributes ////////////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  /**
   * Attribute_id
   */
  private Attr_id attr_id = Attr_id.unspecified;


  @User
  final public Attr_id getAttr_id()
  {
    // The field starts as the unspecified marker; comparing by identity and replacing it with a
    // new Attr_id owned by this element means the marker itself is never handed out for changes,
    // and later calls return the same new object.
    if (attr_id == Attr_id.unspecified)
      attr_id = new Attr_id();
    // After the first call this is always a per-element instance, never the unspecified marker.
    return attr_id;
  } // ========================================================= .getAttrid


  @User
  final public Attr_id readAttr_id()
  {
    // Unlike getAttr_id this never allocates, so it may return Attr_id.unspecified; use it to test
    // whether the attribute was ever given.
    return attr_id;
  } // ========================================================= .readAttr_id


  /**
   * Attribute_class
   */
  private Attr_class attr_class = Attr_class.unspecified;


  @User
  final public Attr_class getAttr_class()
  {
    // Same lazy replacement as getAttr_id: the first call swaps the unspecified marker for a fresh
    // Attr_class belonging to this element.
    if (attr_class == Attr_class.unspecified)
      attr_class = new Attr_class();
    return attr_class;
  } // ========================================================= .getAttr_class


  @User
  final public Attr_class readAttr_class()
  {
    // May return Attr_class.unspecified, since no instance is created here.
    return attr_class;
  } // ========================================================= .readAttr_class


  /**
   * Attribute_style
   */
  private Attr_style attr_style = Attr_style.unspecified;


  @User
  final public Attr_style getAttr_style()
  {
    // Lazily swaps the unspecified marker for a new Attr_style on first access.
    if (attr_style == Attr_style.unspecified)
      attr_style = new Attr_style();
    return attr_style;
  } // ========================================================= .getAttr_style


  @User
  final public Attr_style readAttr_style()
  {
    return attr_style;
  } // ========================================================= .readAttr_style


  /**
   * Attribute_title
   */
  private Attr_title attr_title = Attr_title.unspecified;


  @User
  final public Attr_title getAttr_title()
  {
    // Lazily swaps the unspecified marker for a new Attr_title on first access.
    if (attr_title == Attr_title.unspecified)
      attr_title = new Attr_title();
    return attr_title;
  } // ========================================================= .getAttr_title


  @User
  final public Attr_title readAttr_title()
  {
    return attr_title;
  } // ========================================================= .readAttr_title


  /**
   * Attribute_lang
   */
  private Attr_lang attr_lang = Attr_lang.unspecified;


  @User
  final public Attr_lang getAttr_lang()
  {
    // Lazily swaps the unspecified marker for a new Attr_lang on first access.
    if (attr_lang == Attr_lang.unspecified)
      attr_lang = new Attr_lang();
    return attr_lang;
  } // ========================================================= .getAttr_lang


  @User
  final public Attr_lang readAttr_lang()
  {
    return attr_lang;
  } // ========================================================= .readAttr_lang


  /**
   * Attribute_xml_lang
   */
  private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;


  @User
  final public Attr_xml_lang getAttr_xml_lang()
  {
    // Lazily swaps the unspecified marker for a new Attr_xml_lang on first access.
    if (attr_xml_lang == Attr_xml_lang.unspecified)
      attr_xml_lang = new Attr_xml_lang();
    return attr_xml_lang;
  } // ========================================================= .getAttr_xml_lang


  @User
  final public Attr_xml_lang readAttr_xml_lang()
  {
    return attr_xml_lang;
  } // ========================================================= .readAttr_xml_lang


  /**
   * Attribute_dir
   */
  private Attr_dir attr_dir = Attr_dir.unspecified;


  @User
  final public Attr_dir getAttr_dir()
  {
    // Lazily swaps the unspecified marker for a new Attr_dir on first access.
    if (attr_dir == Attr_dir.unspecified)
      attr_dir = new Attr_dir();
    return attr_dir;
  } // ========================================================= .getAttr_dir


  @User
  final public Attr_dir readAttr_dir()
  {
    return attr_dir;
  } // ========================================================= .readAttr_dir


  /**
   * Attribute_onclick
   */
  private Attr_onclick attr_onclick = Attr_onclick.unspecified;


  @User
  final public Attr_onclick getAttr_onclick()
  {
    // Lazily swaps the unspecified marker for a new Attr_onclick on first access; the event
    // handler getters below follow the same pattern.
    if (attr_onclick == Attr_onclick.unspecified)
      attr_onclick = new Attr_onclick();
    return attr_onclick;
  } // ========================================================= .getAttr_onclick


  @User
  final public Attr_onclick readAttr_onclick()
  {
    return attr_onclick;
  } // ========================================================= .readAttr_onclick


  /**
   * Attribute_ondblclick
   */
  private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;


  @User
  final public Attr_ondblclick getAttr_ondblclick()
  {
    if (attr_ondblclick == Attr_ondblclick.unspecified)
      attr_ondblclick = new Attr_ondblclick();
    return attr_ondblclick;
  } // ========================================================= .getAttr_ondblclick


  @User
  final public Attr_ondblclick readAttr_ondblclick()
  {
    return attr_ondblclick;
  } // ========================================================= .readAttr_ondblclick


  /**
   * Attribute_onmousedown
   */
  private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;


  @User
  final public Attr_onmousedown getAttr_onmousedown()
  {
    if (attr_onmousedown == Attr_onmousedown.unspecified)
      attr_onmousedown = new Attr_onmousedown();
    return attr_onmousedown;
  } // ========================================================= .getAttr_onmousedown


  @User
  final public Attr_onmousedown readAttr_onmousedown()
  {
    return attr_onmousedown;
  } // ========================================================= .readAttr_onmousedown


  /**
   * Attribute_onmouseup
   */
  private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;


  @User
  final public Attr_onmouseup getAttr_onmouseup()
  {
    if (attr_onmouseup == Attr_onmouseup.unspecified)
      attr_onmouseup = new Attr_onmouseup();
    return attr_onmouseup;
  } // ========================================================= .getAttr_onmouseup


  @User
  final public Attr_onmouseup readAttr_onmouseup()
  {
    return attr_onmouseup;
  } // ========================================================= .readAttr_onmouseup


  /**
   * Attribute_onmouseover
   */
  private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;


  @User
  final public Attr_onmouseover getAttr_onmouseover()
  {
    if (attr_onmouseover == Attr_onmouseover.unspecified)
      attr_onmouseover = new Attr_onmouseover();
    return attr_onmouseover;
  } // ========================================================= .getAttr_onmouseover


  @User
  final public Attr_onmouseover readAttr_onmouseover()
  {
    return attr_onmouseover;
  } // ========================================================= .readAttr_onmouseover


  /**
   * Attribute_onmousemove
   */
  private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;


  @User
  final public Attr_onmousemove getAttr_onmousemove()
  {
    if (attr_onmousemove == Attr_onmousemove.unspecified)
      attr_onmousemove = new Attr_onmousemove();
    return attr_onmousemove;
  } // ========================================================= .getAttr_onmousemove


  @User
  final public Attr_onmousemove readAttr_onmousemove()
  {
    return attr_onmousemove;
  } // ========================================================= .readAttr_onmousemove


  /**
   * Attribute_onmouseout
   */
  private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;


  @User
  final public Attr_onmouseout getAttr_onmouseout()
  {
    if (attr_onmouseout == Attr_onmouseout.unspecified)
      attr_onmouseout = new Attr_onmouseout();
    return attr_onmouseout;
  } // ========================================================= .getAttr_onmouseout


  @User
  final public Attr_onmouseout readAttr_onmouseout()
  {
    return attr_onmouseout;
  } // ========================================================= .readAttr_onmouseout


  /**
   * Attribute_onkeypress
   */
  private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;


  @User
  final public Attr_onkeypress getAttr_onkeypress()
  {
    if (attr_onkeypress == Attr_onkeypress.unspecified)
      attr_onkeypress = new Attr_onkeypress();
    return attr_onkeypress;
  } // ========================================================= .getAttr_onkeypress


  @User
  final public Attr_onkeypress readAttr_onkeypress()
  {
    return attr_onkeypress;
  } // ========================================================= .readAttr_onkeypress


  /**
   * Attribute_onkeydown
   */
  private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;


  @User
  final public Attr_onkeydown getAttr_onkeydown()
  {
    if (attr_onkeydown == Attr_onkeydown.unspecified)
      attr_onkeydown = new Attr_onkeydown();
    return attr_onkeydown;
  } // ========================================================= .getAttr_onkeydown


  @User
  final public Attr_onkeydown readAttr_onkeydown()
  {
    return attr_onkeydown;
  } // ========================================================= .readAttr_onkeydown


  /**
   * Attribute_onkeyup
   */
  private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;


  @User
  final public Attr_onkeyup getAttr_onkeyup()
  {
    if (attr_onkeyup == Attr_onkeyup.unspecified)
      attr_onkeyup = new Attr_onkeyup();
    return attr_onkeyup;
  } // ========================================================= .getAttr_onkeyup


  @User
  final public Attr_onkeyup readAttr_onkeyup()
  {
    return attr_onkeyup;
  } // ========================================================= .readAttr_onkeyup


  /**
   * Attribute_accesskey
   */
  private Attr_accesskey attr_accesskey = Attr_accesskey.unspecified;


  @User
  final public Attr_accesskey getAttr_accesskey()
  {
    if (attr_accesskey == Attr_accesskey.unspecified)
      attr_accesskey = new Attr_accesskey();
    // After this call the field holds this element's own Attr_accesskey, never the unspecified
    // marker.
    return attr_accesskey;
  } // ========================================================= .getAttr_accesskey


  @User
  final public Attr_accesskey readAttr_accesskey()
  {
    // Can return Attr_accesskey.unspecified when the attribute was neither read from input nor
    // requested through getAttr_accesskey.
    return attr_accesskey;
  } // ========================================================= .readAttr_accesskey


  protected TypedAttribute[] __getAllAttrs()
  {
    // Builds a new array of the current field values on each call, including any unspecified
    // markers, in the same order the DOM constructor reads them and encode writes them.
    return new TypedAttribute[] {
      attr_id,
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
      attr_accesskey };
  } // ============================================== .__getAllAttrs()


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part 3: Content ///////////////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  private static ContentFactory factory;


  private static ContentFactory factory()
  {
    // The factory is created on first use and then shared by every parse, semiparse and decode
    // call of this class, so the mapAlt table is built only once.
    if (factory == null) {
      factory = new ContentFactory();
    }
    return factory;
  } // =================================================== .factory


  /**
   * The list of child elements (mixed content) of the this element
   */
  @User
  final public CheckedList<Content> content = new CheckedList<>();

  /**
   * A shared zero-length array used by the no-argument constructor and as the typed seed array for
   * parseMixed.
   */
  @User
  final static public Content[] EMPTY_CONTENT = new Content[] {};


  @User
  public void setContent(Content... content)
  {
    // Clearing first makes this a replacement, not an append; calling it with no arguments leaves
    // the element with no content.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
    return;
  } // ========================================================== setContent


  // == used by TypedElement.MixedContentContainer
  @User
  public List<Content> getContent()
  {
    // Returns the live list, so changes made by callers go straight into this element's content.
    return this.content;
  } // ========================================================== .getContent


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part 4: Identification ////////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  /**
   * Element name.
   */
  final public static String TAG_NAME = "legend";
  /**
   * The namespace, empty prefix and local name are combined into name, which start and end tag
   * matching, lookahead and the constructors use to identify this element.
   */
  final static String namespaceURI = "http://www.w3.org/1999/xhtml";
  final static String prefix = "";
  final static String localName = "legend";
  /**
   * Other elements' content factories register this same object through mapAlt, so it must stay in
   * step with TAG_NAME and localName.
   */
  final public static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


  /**
   * {@inheritDoc}
   */
  @Override
  @User
  public IdAttribute getIdAttribute()
  {
    // Goes through getAttr_id, so asking an element with no id attribute creates and attaches an
    // empty Attr_id instead of returning the marker.
    return getAttr_id();
  } // ========================================================== getIdAttribute


  /**
   * {@inheritDoc}
   */
  @Override
  @User
  public String getId()
  {
    // Also goes through getAttr_id, so the id attribute object is created if it did not exist
    // before the value is read.
    return getAttr_id().getValue();
  } // ========================================================== getId


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part : Parser of Fragments ////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  private static TypedContent.ParsingConstructor<
    ? extends Element_legend,
    Element,
    Extension,
    TdomAttributeException> parseClosure;


  static TypedContent.ParsingConstructor<
    ? extends Element_legend,
    Element,
    Extension,
    TdomAttributeException>
    getParseClosure()
  {
    // The closure is created on first request and cached; both newInstance methods simply forward
    // to the matching static parse overload.
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<
          Element_legend,
          Element,
          Extension,
          TdomAttributeException>()
      {
        public Element_legend newInstance(
          ContentMapping ds,
          Extension extension,
          TypedNode.ParseListener<Element> syntree)
          throws
            TdomAttributeException,
            TdomContentException
        {
          // The ContentMapping route ends in the constructor that extracts a DOM element from the
          // mapping and parses it.
          return Element_legend.parse(ds, extension, syntree);
        }


        public Element_legend newInstance(
          SAXEventStream stream,
          Extension extension,
          TypedNode.ParseListener<Element> syntree)
          throws
            TdomAttributeException,
            TdomContentException,
            TdomXmlException
        {
          // The SAX route uses the streaming parse, which consumes the start tag, the content and
          // the end tag from the stream.
          return Element_legend.parse(stream, extension, syntree);
        }
      };
    }
    return parseClosure;
  } // ============================================ .getParseClosure()


  private static TypedContent.DecodingConstructor<
    ? extends Element_legend,
    Extension,
    TdomAttributeException> decodeClosure;


  static TypedContent.DecodingConstructor<
    ? extends Element_legend,
    Extension,
    TdomAttributeException>
    getDecodeClosure()
  {
    // Created once and cached, like the parse closure; ContentFactory of a parent element stores
    // it in its decodeClosures list.
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<
          Element_legend,
          Extension,
          TdomAttributeException>()
      {
        public Element_legend newInstance(
          DecodingInputStream in,
          Extension extension)
          throws
            TdomAttributeException,
            IOException,
            TdomContentException
        {
          // Forwards to decode, which reads attributes first and then the mixed content.
          return Element_legend.decode(in, extension);
        }
      };
    }

    return decodeClosure;
  } // ================================== .getDecodeClosure()


  static Element_legend parse(
    org.w3c.dom.Element element,
    Extension extension,
    TypedNode.ParseListener<Element> syntree)
    throws
      TdomAttributeException,
      TdomContentException
  {
    // Delegates to the private DOM constructor, which reads all attributes and then the children.
    return new Element_legend(element, extension, syntree);
  } // ==================================================== .parse (DOM)


  static Element_legend parse(
    ContentMapping mapping,
    Extension extension,
    TypedNode.ParseListener<Element> syntree)
    throws
      TdomAttributeException,
      TdomContentException
  {
    // Delegates to the package constructor, which turns the mapping into a DOM element first.
    return new Element_legend(mapping, extension, syntree);
  } // ==================================================== .parse (data structure)


  // /////////////////////////////////////////////////////////////////////////
  // Individual constructors
  /**
   * Builds this element from a DOM element, reading its attributes and its
   * mixed content.
   */
  private Element_legend(
    org.w3c.dom.Element element,
    Extension extension,
    TypedNode.ParseListener<Element> syntree)
    throws TdomAttributeException, TdomContentException
  {
    // The superclass is set up from the DOM element before any attribute is read; each of the
    // eighteen lines below replaces the unspecified marker with whatever from finds on the
    // element.
    super(element);
    this.attr_id = Attr_id.from(element);
    this.attr_class = Attr_class.from(element);
    this.attr_style = Attr_style.from(element);
    this.attr_title = Attr_title.from(element);
    this.attr_lang = Attr_lang.from(element);
    this.attr_xml_lang = Attr_xml_lang.from(element);
    this.attr_dir = Attr_dir.from(element);
    this.attr_onclick = Attr_onclick.from(element);
    this.attr_ondblclick = Attr_ondblclick.from(element);
    this.attr_onmousedown = Attr_onmousedown.from(element);
    this.attr_onmouseup = Attr_onmouseup.from(element);
    this.attr_onmouseover = Attr_onmouseover.from(element);
    this.attr_onmousemove = Attr_onmousemove.from(element);
    this.attr_onmouseout = Attr_onmouseout.from(element);
    this.attr_onkeypress = Attr_onkeypress.from(element);
    this.attr_onkeydown = Attr_onkeydown.from(element);
    this.attr_onkeyup = Attr_onkeyup.from(element);
    // accesskey is read last; the order matches __getAllAttrs and encode but each from call reads
    // only its own attribute.
    this.attr_accesskey = Attr_accesskey.from(element);

    // Children are parsed only after all attributes are set; parseMixed uses the factory's
    // name-to-alternative table to build a Content entry for each text run or child element and
    // appends it to this.content.
    parseMixed(
      factory(),
      extension,
      syntree,
      element,
      this.content);
    // This path never calls initAttrs, initAttrsSafe or set, unlike the public constructors.
    return;
  } // =========================================== .ctor


  /**
   * Only needed internally for the transformed parsing closure.
   * 
   * @param mapping
   * @param extension
   * @param syntree
   * @throws TdomAttributeException
   * @throws TdomContentException
   * @throws TdomAttributeSyntaxException
   */
  Element_legend(
    ContentMapping mapping,
    Extension extension,
    TypedNode.ParseListener<Element> syntree)
    throws
      TdomAttributeException,
      TdomContentException,
      TdomAttributeSyntaxException
  {
    // extractElement obtains the DOM element from the mapping so the DOM constructor can do all
    // attribute and content reading.
    this(extractElement(mapping), extension, syntree);
    return;
  } // ===================================== .ctor (data structure)

  /**
   * Creates the element with the given content; attributes are set up by
   * {@link #initAttrs()}.
   * 
   * @param content
   * @throws TdomAttributeSyntaxException
   */
  public Element_legend(
    Content... content)
    throws TdomAttributeSyntaxException
  {
    // The content is stored before the initAttrs hook runs, so an override, such as the anonymous
    // ones made by parse and decode, sees the finished content list.
    super(name);
    this.content.addAll(Arrays.asList(content));
    try {
      // In the SAX parse and decode paths this is where the overriding initAttrs fills the
      // attribute fields from the captured attributes.
      initAttrs();
    } catch (TdomAttributeSyntaxException e) {
      // Attaches this element to the exception as its context before rethrowing, so the error
      // report can point at the offending element.
      e.setContext(this);
      throw e;
    }
    // initAttrsSafe and then set run only when initAttrs finished without an exception.
    initAttrsSafe();
    set();
  } // ============================================== .ctor (content)

  /**
   * Main constructor called from outside the package.
   * 
   * @param atts
   * @param content
   */
  public Element_legend(
    TypedAttribute.SafeValues atts,
    Content... content)
  {
    // Here initAttrsSafe runs before the content is added, the reverse of the Content...
    // constructor, and initAttrs is not called at all.
    super(name);
    initAttrsSafe();
    // The content is copied into the checked list in argument order.
    this.content.addAll(Arrays.asList(content));
    set();
  } // ============================================== main ctor

  /**
   * Alternative constructor with {@code String} as content
   * 
   * @param vararg
   * @throws TdomAttributeSyntaxException
   */
  @User
  public Element_legend(String vararg)
    throws TdomAttributeSyntaxException
  {
    // The string becomes a single text entry, and construction continues through the Content...
    // constructor, so the initAttrs hooks run.
    this(new Content(vararg));
  }

  /**
   * Plain constructor with no attributes and a single {@code String} constant
   * 
   * @param sva
   * @param vararg
   */
  @User
  public Element_legend(
    TypedAttribute.SafeValues sva,
    String vararg)
  {
    // The string becomes a single text entry passed to the SafeValues constructor, which does not
    // call initAttrs.
    this(sva, new Content(vararg));
  }

  /**
   * Parameters Private ctor with normalized representation actually used for
   * parsing when no invalid content (or attr) values are expected.
   * 
   * @param atts
   * @param content
   * @throws TdomContentException
   */
  @SafeVarargs
  private Element_legend(
    TypedAttribute.__PreAtts atts,
    TypedSubstantial<eu.lorbevio.tools.doctypes.xhtml.Extension>... content)
    throws
      TdomContentException
  {
    // semiparseMixed checks the already built content against the factory's alternatives and fills
    // this.content; a TdomContentException signals content that fits neither alternative.
    super(name);
    semiparseMixed(
      factory(),
      content,
      this.content);
    set();
    // No attribute hook runs in this constructor; callers that need attributes do that themselves
    // afterwards.
    return;
  } // ======================================= .ctor ( normalized )


  /**
   * Semiparsing constructor taking optional SAX attributes and the
   * normalized content.
   * 
   * @param attrs
   * @param content
   * @throws TdomContentException
   * @throws TdomAttributeSyntaxException
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_legend(
    @Opt Attributes attrs,
    TypedSubstantial<eu.lorbevio.tools.doctypes.xhtml.Extension>... content)
    throws
      TdomContentException,
      TdomAttributeSyntaxException
  {
    // Content is handled first by the normalized constructor, and only then are the attributes
    // read.
    this(TypedAttribute.__preAtts, content);
    // With attrs null no attribute is read from SAX, so every field stays at its unspecified
    // marker unless an initAttrs override sets it.
    if (attrs != null) {
      initAttrs(attrs);
    }
    try {
      // Runs after the SAX attributes so an override can change or add to what was read.
      initAttrs();
    } catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      // The exception is rethrown with this element attached as context, as in the Content...
      // constructor.
      throw e;
    }
    // Called last, after both the SAX reading and the initAttrs hook succeeded.
    initAttrsSafe();
    return;
  } // ================================ .ctor

  /**
   * Attribute-less version of normalized representation actually used for
   * parsing when no invalid content (or attr) values are expected.
   * 
   * @param content
   * @throws TdomContentException
   * @throws TdomAttributeSyntaxException
   */
  @SafeVarargs
  public Element_legend(
    TypedSubstantial<eu.lorbevio.tools.doctypes.xhtml.Extension>... content)
    throws
      TdomContentException,
      TdomAttributeSyntaxException
  {
    // Only the normalized constructor runs here, so no initAttrs, initAttrsSafe or attribute
    // reading happens.
    this(TypedAttribute.__preAtts, content);
  } // ================================ .ctor

  /**
   * Creates an empty element.
   */
  @User
  public Element_legend()
    throws TdomAttributeSyntaxException
  {
    // Uses the shared empty array, so an element built this way still runs the initAttrs,
    // initAttrsSafe and set hooks of the Content... constructor.
    this(EMPTY_CONTENT);
    return;
  } // ======================================================== .ctor

  /**
   * Empty hook; subclasses may override it to initialise attributes.
   */
  protected void initAttrs() throws TdomAttributeSyntaxException
  {
    // empty
    return;
  }

  /**
   * Empty hook; subclasses may override it to add behaviour.
   */
  public void set()
  {
    // Called at the end of the public constructors and the normalized one; an override sees
    // content already in place.
    return;
  } // =============================================== .set()

  /**
   * Empty hook; subclasses may override it to initialise attributes.
   */
  protected void initAttrsSafe()
  {
    // empty
    return;
  }

  // return type Element_legend allows for further chained uses
  public final Element_legend checkRequiredAttrs()
  {
    // Performs no check and returns this, so calls can be chained after construction.
    return this;
  }

  // /////////////////////////////////////////////////////////////////////////
  // Callbacks
  /**
   * Reads all attributes of this element from the given SAX attributes.
   */
  protected void initAttrs(Attributes attr)
    throws TdomAttributeSyntaxException
  {
    // Each attribute class reads only its own attribute from the SAX set; this method is called by
    // the semiparsing constructor and by the decode override.
    this.attr_id = Attr_id.from(attr);
    this.attr_class = Attr_class.from(attr);
    this.attr_style = Attr_style.from(attr);
    this.attr_title = Attr_title.from(attr);
    this.attr_lang = Attr_lang.from(attr);
    this.attr_xml_lang = Attr_xml_lang.from(attr);
    this.attr_dir = Attr_dir.from(attr);
    this.attr_onclick = Attr_onclick.from(attr);
    this.attr_ondblclick = Attr_ondblclick.from(attr);
    this.attr_onmousedown = Attr_onmousedown.from(attr);
    this.attr_onmouseup = Attr_onmouseup.from(attr);
    this.attr_onmouseover = Attr_onmouseover.from(attr);
    this.attr_onmousemove = Attr_onmousemove.from(attr);
    this.attr_onmouseout = Attr_onmouseout.from(attr);
    this.attr_onkeypress = Attr_onkeypress.from(attr);
    this.attr_onkeydown = Attr_onkeydown.from(attr);
    this.attr_onkeyup = Attr_onkeyup.from(attr);
    this.attr_accesskey = Attr_accesskey.from(attr);
    // After this every field holds the result of its from call, replacing any earlier value,
    // including one set by getAttr_* before.
    return;
  } // ======================================= .initAttrs


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part : Parser and Decoder (for Element's Content) /////// //
  // ////////////////////////////////////////////////////////////////////// //
  /**
   * Parses this elements content (which includes the subtrees of all contained
   * elements) from an input stream.
   * 
   * @param in
   * @param matcher
   * @return
   * @throws TdomContentException
   * @throws TdomXmlException
   * @throws TdomAttributeException
   */
  public static Element_legend parse(
    SAXEventStream in,
    Extension extension,
    TypedNode.ParseListener<Element> matcher)
    throws
      TdomAttributeException,
      TdomContentException,
      TdomXmlException
  {
    // The location is taken before the start tag is consumed, so it marks the element's start for
    // attribute error reports.
    final Location begin = in.getLocation();
    // Consumes the start tag, failing if it is not a legend tag, and keeps its attributes for the
    // initAttrs override below.
    final Attributes atts = matchStartElement(in, name);

    // accumulate ethereals
    List ethereals = extractEthereals(in);

    // parse children, if any
    Content[] tdomChildren = parseMixed(
      factory(),
      in,
      extension,
      matcher,
      EMPTY_CONTENT);

    // match END-TAG
    final Location end = in.getLocation();
    // The end location is read before the end tag is consumed, then the end tag must match name or
    // parsing fails.
    matchEndElement(in, name);

    // at this point the attributes have been matched away
    Element_legend e =
      new Element_legend(tdomChildren)
      {
        // This override replaces the empty hook, so the Content... constructor calls it after
        // storing the parsed children.
        protected void initAttrs()
          throws TdomAttributeSyntaxException
        {
          // Passes both locations and the captured SAX attributes to the three-argument initAttrs,
          // so attribute errors can carry where the element started and ended.
          initAttrs(begin, end, atts);
          return;
        } // ================================ Element_legend .initAttrs
      };

    // preceding ethereals are counted from before this method invocation
    if (!ethereals.isEmpty()) {
      // Ethereals collected right after the start tag are attached to the element as preceding
      // ethereals; an empty list is skipped.
      e.getPrecedingEthereals().addAll(ethereals);
    }
    // trailing ethereals can be determined now
    ethereals = extractEthereals(in);
    if (!ethereals.isEmpty()) {
      // The second extraction happens after the end tag, so these become trailing ethereals of
      // this element.
      e.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
    }

    // The listener is optional; when given it learns of the element only after its content and
    // ethereals are attached.
    if (matcher != null) {
      matcher.element(e);
    }
    return e;
  } // =================================================== Element_legend .parse


  /**
   * Finds out whether the next tag in in is a start tag for an element
   * namespace name
   * 
   * @param in
   * @return
   */
  static boolean lookahead(
    SAXEventStream in,
    Extension extension,
    boolean noStrict)
  {
    // The decision rests only on whether the next start tag has this element's name.
    if (in.lookaheadStartElement(name)) {
      return true;
    } else {
      return false;
    }
  } // ==================================================== Element_legend .lookahead


  /**
   * Parses zero or more repetitions of this element type.
   *
   * @param in
   * @param matcher
   * @return
   * @throws TdomAttributeException
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  static Element_legend[] parseStar(
    SAXEventStream in,
    Extension extension,
    TypedNode.ParseListener<Element> matcher)
    throws
      TdomAttributeException,
      TdomContentException,
      TdomXmlException
  {
    // Zero matches is allowed: if the first lookahead fails the result is an empty array; each
    // loop step parses one full legend.
    ArrayList<Element_legend> children = new ArrayList<Element_legend>();
    while (lookahead(in, extension, false)) {
      children.add(parse(in, extension, matcher));
    }
    return children.toArray(new Element_legend[children.size()]);
  } // ============================================= Element_legend .parseStar


  /**
   * Parses one or more repetitions of this element type.
   * 
   * @param in
   * @param matcher
   * @return
   * @throws TdomAttributeException
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  static Element_legend[] parsePlus(
    SAXEventStream in,
    Extension extension,
    TypedNode.ParseListener<Element> matcher)
    throws
      TdomAttributeException,
      TdomContentException,
      TdomXmlException
  {
    ArrayList<Element_legend> children = new ArrayList<Element_legend>();
    // The first parse runs without lookahead, so an input not starting with a legend tag makes
    // matchStartElement fail instead of giving an empty result.
    do
      children.add(parse(in, extension, matcher));
    while (lookahead(in, extension, false));
    return children.toArray(new Element_legend[children.size()]);
  } // ============================================= Element_legend .parsePlus


  /**
   * 
   * @param in
   * @param matcher
   * @return
   * @throws TdomXmlException
   * @throws TdomContentException
   */
  static Element_legend parseOptional(
    SAXEventStream in,
    Extension extension,
    TypedNode.ParseListener<Element> matcher)
    throws
      TdomAttributeException,
      TdomXmlException,
      TdomContentException
  {
    // Returns null when the next start tag is not a legend, leaving the stream untouched.
    if (lookahead(in, extension, false)) {
      return parse(in, extension, matcher);
    } else {
      return null;
    }
  } // ========================================= Element_legend .parseOptional


  /**
   * Takes zero or more elements of this type from an already parsed sequence.
   */
  static Element_legend[] semiparseStar(
    LookaheadIterator<? extends Element> in)
    throws TdomContentException
  {
    // Takes elements while the next one has tag index 65; stops at the first other element or at
    // the end, so an empty array is possible.
    ArrayList<Element_legend> children = new ArrayList<Element_legend>();
    while (lookahead(in, false)) {
      children.add(semiparse(in));
    }
    return children.toArray(new Element_legend[children.size()]);
  } // ============================================= Element_legend .semiparseStar


  /**
   * Takes one or more elements of this type from an already parsed sequence.
   */
  static Element_legend[] semiparsePlus(
    LookaheadIterator<? extends Element> in)
    throws TdomContentException
  {
    ArrayList<Element_legend> children = new ArrayList<Element_legend>();
    // The first semiparse call runs unconditionally, so an empty iterator throws
    // TdomContentEndException and a wrong first element throws TdomContentException.
    do
      children.add(semiparse(in));
    while (lookahead(in, false));
    return children.toArray(new Element_legend[children.size()]);
  } // ============================================= Element_legend .semiparsePlus


  @Opt
  static Element_legend semiparseOptional(
    LookaheadIterator<? extends Element> in)
    throws TdomContentException
  {
    // Returns null without advancing when the next element is missing or of another type.
    if (lookahead(in, false)) {
      return semiparse(in);
    } else {
      return null;
    }
  } // ========================================= Element_legend .semiparseOptional


  /**
   * Finds out whether the next element in the sequence is of this type.
   */
  static boolean lookahead(
    LookaheadIterator<? extends Element> in,
    boolean noStrict)
  {
    // Compares tag indexes rather than names; the hasNext test comes first so lookahead(0) is
    // never called on an exhausted iterator.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  } // ==================================================== Element_legend .lookahead


  static Element_legend semiparse(
    LookaheadIterator<? extends Element> in)
    throws TdomContentException
  {
    // An exhausted sequence is reported as an unexpected end of content.
    if (!in.hasNext()) {
      throw new TdomContentEndException(null);
    }
    Element next = in.lookahead(0);
    // Only after the tag index check is the element taken from the iterator and cast, so the cast
    // cannot fail for a matching index.
    if (next.getTagIndex() == TAG_INDEX) {
      return (Element_legend)in.next();
    }
    // A mismatch leaves the iterator where it was and reports the name of the element that was
    // found.
    throw new TdomContentException(null, next.getName());
  } // ==================================================== Element_legend .semiparse


  /**
   * Parses this elements content (which includes the subtrees of all contained
   * elements) from an input stream.
   * 
   * @param in
   * @param extension
   * @return
   * @throws TdomContentException
   * @throws TdomAttributeException
   */
  static Element_legend decode(
    DecodingInputStream in,
    eu.lorbevio.tools.doctypes.xhtml.Extension extension)
    throws TdomAttributeException, IOException, TdomContentException
  {
    // Decodes eighteen attributes, the same number encode writes, before any content is read.
    final Attributes atts = new TypedElement.AttributeDecoder(in).decode(18);
    // The content is decoded through the factory's decode closures and passed to the Content...
    // constructor, which then calls the overriding initAttrs.
    Element_legend result = new Element_legend(
      decodeMixed(
        factory(),
        in,
        extension,
        Content.class,
        1))
      {
        protected void initAttrs()
          throws TdomAttributeSyntaxException
        {
          // Uses the SAX-style initAttrs so the decoded attributes are read by the same
          // per-attribute from calls as in SAX parsing.
          initAttrs(atts);
        }
      };
    // The result is an instance of the anonymous subclass, not of Element_legend itself.
    return result;
  } // ==================================================== .decode


  /**
   * Encodes instance into an output stream.
   * 
   * @param out
   * @param extension
   * @throws IOException
   */
  final public void encode(
    EncodingOutputStream out,
    eu.lorbevio.tools.doctypes.xhtml.Extension extension)
    throws IOException
  {
    // encodes attributes
    TypedElement.AttributeEncoder aec = new TypedElement.AttributeEncoder(out);
    // Eighteen encode calls, one per attribute field in __getAllAttrs order; the decoder reads
    // back the same count of 18.
    aec.encode(attr_id, extension);
    aec.encode(attr_class, extension);
    aec.encode(attr_style, extension);
    aec.encode(attr_title, extension);
    aec.encode(attr_lang, extension);
    aec.encode(attr_xml_lang, extension);
    aec.encode(attr_dir, extension);
    aec.encode(attr_onclick, extension);
    aec.encode(attr_ondblclick, extension);
    aec.encode(attr_onmousedown, extension);
    aec.encode(attr_onmouseup, extension);
    aec.encode(attr_onmouseover, extension);
    aec.encode(attr_onmousemove, extension);
    aec.encode(attr_onmouseout, extension);
    aec.encode(attr_onkeypress, extension);
    aec.encode(attr_onkeydown, extension);
    aec.encode(attr_onkeyup, extension);
    aec.encode(attr_accesskey, extension);

    // encodes content
    encodeMixed(out, extension, this.content.size(), this.content.iterator());
  } // ============================================================ .encode()


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part : Consistency Test ///////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  @Override
  final public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
  {
    // Adds each entry's underlying content, text or element, to out in list order.
    for (Content ce : this.content) {
      out.add(ce.getContent());
    }
  } // ============================================ .__dumpElementSnapshot

  // 
  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part 9: Visitor Pattern ///////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  @Override
  public void host(Visitor v)
  {
    // Passes this element itself, so the visitor's overload for Element_legend is chosen.
    v.visit(this);
  } // ========================================================== .host()


  @Override
  final public int getTagIndex()
  {
    // Returns 65, the value that the LookaheadIterator lookahead and semiparse compare against.
    return TAG_INDEX;
  } // ========================================================== .getTagIndex()


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part 10: Matching /////////////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  @Override
  public void identify(BaseMatcher m)
  {
    // Hands this element to the matcher's action for Element_legend.
    m.action(this);
    return;
  } // ========================================================== .identify()


  // ////////////////////////////////////////////////////////////////////// //
  // //////////// Part 11: Interface Info ///////////////////////////////// //
  // ////////////////////////////////////////////////////////////////////// //
  @User
  static public TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is made on each call, pairing the namespace name with this class.
    return new TypedDTD.ElementInfo(name, Element_legend.class);
  } // ========================================== .getInterfaceInfo()
} // ========================================================= Element_legend
