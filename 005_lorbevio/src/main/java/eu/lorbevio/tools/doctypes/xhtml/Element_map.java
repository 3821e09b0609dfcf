/*
 * Models one XHTML map element as a typed node that holds eighteen attribute slots and exactly one
 * content value, which is either a run of one or more block-level children or a run of one or more
 * area children. An instance can be built from a DOM element, from a SAX event stream, from a list
 * of already-built child elements, from a binary stream, or directly from a content choice. Every
 * attribute slot starts as its type's shared unspecified placeholder, and each path that loads
 * attributes replaces only those actually present. The id attribute is required, so every
 * constructor ends by checking it. The binary encode and decode keep one fixed attribute order,
 * and the content choice is tagged by its alternative index.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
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
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

import org.xml.sax.Attributes;

/**
 * <!ELEMENT map (%block;+ | area+)>
 * <!ATTLIST map
 *   %i18n;
 *   %events;
 *   id       %ID;            #REQUIRED
 *   class    %Classes;       #IMPLIED
 *   style    %StyleSheet;    #IMPLIED
 *   title    %Text;          #IMPLIED
 *   name     NMTOKEN         #IMPLIED
 * >
 */
@User
public class Element_map extends Element_special_pre implements  Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner,Identifiable,Visitable<Visitor>,Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex and compared against each candidate's tag index in the semiparse and
   * lookahead methods that work on element lists, so that a map is recognised without looking at
   * its name.
   */
  public final static int TAG_INDEX = 55;
  /**
   * id       %ID;            #REQUIRED
   */
  @User
  public static class Attr_id extends IdAttribute implements  Visitable<Visitor>,Matchable<Matcher>
  {
    /**
     * The empty namespace URI and empty prefix make this match a plain, unprefixed id attribute on
     * the element.
     */
    public final static @User NamespaceName namespaceName = new NamespaceName("", "", "id");
    final static String defaultValue = null;
    /**
     * One shared placeholder stands for an absent id on every map element; from() returns it
     * whenever the attribute is missing, so an absent id costs no new object.
     */
    public final static Attr_id unspecified = new Attr_id();
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }
    /**
     * Runs after the static field initialisers above, so the placeholder already exists when it is
     * marked unspecified; isSpecified() then reports false for it, which is what checkRequired
     * relies on.
     */
    static
    {
      unspecified.makeUnspecified();
    }
    Attr_id()
    {
      super();
    }
    /**
     * Builds a specified id from raw text; the superclass may reject the text with a syntax
     * exception, which then propagates out of from().
     */
    Attr_id(java.lang.String value)
    throws TdomAttributeSyntaxException
    {
      super(value);
    }
    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }
    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }
    @Override
    public void checkRequired()
    throws TdomAttributeMissingException
    {
      // Throws with a null context; the owning element's checkRequiredAttrs catches it and
      // attaches itself as the context before rethrowing.
      if(!isSpecified()) throw new TdomAttributeMissingException(null, this);
    }
    @User
    public static Attr_id from(org.w3c.dom.Element element)
    throws TdomAttributeSyntaxException
    {
      // Looks the attribute up by its namespace name; a null result means the attribute is not
      // present on this DOM element.
      java.lang.@Opt String value = find(element, namespaceName);
      // Present attributes become a new specified instance, for example id="m1" yields a fresh
      // Attr_id holding that text, while a missing one yields the shared unspecified placeholder.
      return (value != null) ?new Attr_id(value) :unspecified;
    }
    @User
    public static Attr_id from(org.xml.sax.Attributes attributes)
    throws TdomAttributeSyntaxException
    {
      // Same lookup as the DOM variant, but over SAX attributes, so the parse, decode and
      // semiparse paths share one rule for a missing id.
      java.lang.@Opt String value = find(attributes, namespaceName);
      return (value != null) ?new Attr_id(value) :unspecified;
    }
    @Override
    public final boolean isOptional()
    {
      // Declared #REQUIRED, so it is not optional and has no default value.
      return false;
    }
    @Override
    public final boolean isFixed()
    {
      return false;
    }
    @Override
    public final java.lang.String getDefaultValue()
    {
      return defaultValue;
    }
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
    {
      // Pairs the attribute's namespace name with its Java class; getInterfaceInfo of the element
      // passes this on to describe the element.
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_id.class);
    }
  }
  /**
   * name     NMTOKEN         #IMPLIED
   */
  @User
  public static class Attr_name extends NmTokenAttribute implements  Visitable<Visitor>,Matchable<Matcher>,ImpliedAttribute
  {
    /**
     * Also unprefixed and in no namespace, matched the same way as id.
     */
    public final static @User NamespaceName namespaceName = new NamespaceName("", "", "name");
    final static String defaultValue = null;
    /**
     * Shared placeholder for an absent name; unlike id, leaving it unspecified is valid.
     */
    public final static Attr_name unspecified = new Attr_name();
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }
    static
    {
      unspecified.makeUnspecified();
    }
    Attr_name()
    {
      super();
    }
    /**
     * Accepts a possibly null value in the signature, but from() only calls it with non-null text;
     * the NMTOKEN syntax check happens in the superclass.
     */
    Attr_name(java.lang.@Opt String value)
    throws TdomAttributeSyntaxException
    {
      super(value);
    }
    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }
    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }
    /**
     * Intentionally empty: name is #IMPLIED, so a missing value never raises
     * TdomAttributeMissingException.
     */
    @Override
    public void checkRequired()
    {
    }
    @User
    public static Attr_name from(org.w3c.dom.Element element)
    throws TdomAttributeSyntaxException
    {
      java.lang.@Opt String value = find(element, namespaceName);
      return (value != null) ?new Attr_name(value) :unspecified;
    }
    @User
    public static Attr_name from(org.xml.sax.Attributes attributes)
    throws TdomAttributeSyntaxException
    {
      java.lang.@Opt String value = find(attributes, namespaceName);
      return (value != null) ?new Attr_name(value) :unspecified;
    }
    @Override
    public final boolean isOptional()
    {
      // Reports optional, which matches the empty checkRequired above and the ImpliedAttribute
      // marker.
      return true;
    }
    @Override
    public final boolean isFixed()
    {
      return false;
    }
    @Override
    public final java.lang.String getDefaultValue()
    {
      return defaultValue;
    }
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
    }
  }
  /**
   * Each slot starts at its type's shared unspecified placeholder; the loading paths overwrite
   * only the slots whose attribute is present, and getAttr_* swaps in a private instance on first
   * access.
   */
  private Attr_lang                attr_lang        = Attr_lang.unspecified;
  private Attr_xml_lang            attr_xml_lang    = Attr_xml_lang.unspecified;
  private Attr_dir                 attr_dir         = Attr_dir.unspecified;
  private Attr_onclick             attr_onclick     = Attr_onclick.unspecified;
  private Attr_ondblclick          attr_ondblclick  = Attr_ondblclick.unspecified;
  private Attr_onmousedown         attr_onmousedown = Attr_onmousedown.unspecified;
  private Attr_onmouseup           attr_onmouseup   = Attr_onmouseup.unspecified;
  private Attr_onmouseover         attr_onmouseover = Attr_onmouseover.unspecified;
  private Attr_onmousemove         attr_onmousemove = Attr_onmousemove.unspecified;
  private Attr_onmouseout          attr_onmouseout  = Attr_onmouseout.unspecified;
  private Attr_onkeypress          attr_onkeypress  = Attr_onkeypress.unspecified;
  private Attr_onkeydown           attr_onkeydown   = Attr_onkeydown.unspecified;
  private Attr_onkeyup             attr_onkeyup     = Attr_onkeyup.unspecified;
  /**
   * The only required slot; checkRequiredAttrs fails while this still holds the unspecified
   * placeholder.
   */
  private Attr_id                  attr_id          = Attr_id.unspecified;
  private Attr_class               attr_class       = Attr_class.unspecified;
  private Attr_style               attr_style       = Attr_style.unspecified;
  private Attr_title               attr_title       = Attr_title.unspecified;
  private Attr_name                attr_name        = Attr_name.unspecified;
  /**
   * (%block;+ | area+)
   */
  public abstract @User static class Choice_1 extends TypedChoice<Extension>implements Visitable<Visitor>,Matchable<BaseMatcher>
  {
    /**
     * Stores the alternative index that isAlt_*, toAlt_* and the encoders use to tell the two
     * alternatives apart; set() here does nothing, and the subclasses fill their own arrays
     * afterwards.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
      set();
    }
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }
    /**
     * The subclasses add overloads of set with element arguments; those overloads do not replace
     * this no-argument one, so the call in the constructor above stays empty.
     */
    public void set() {      // no elements
    }
    static Choice_1 decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
    throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
      // Reads the alternative index written by the subclasses' encode, bounded to 0..1: 0 rebuilds
      // the block alternative and 1 rebuilds the area alternative.
      switch(stream.readInt(0, 1))
      {
        case 0:
          return Choice_1_Alt_1.decode(stream, extension);
        case 1:
          return Choice_1_Alt_2.decode(stream, extension);
      }
      // Reached only if the decoded index matches neither case.
      return null;
    }
    /**
     * Base version adds nothing; each alternative overrides it to append its children, and
     * Element_map delegates to it.
     */
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list)
    {
      // no elements
    }
    static Choice_1 parse(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
      // The content mapping has already chosen which alternative matched, for example index 1 when
      // the children were area elements, so this only dispatches on that index.
      switch(contents.getIndex())
      {
        case 0:
          return new Choice_1_Alt_1(contents.getAlt(), extension, parseListener);
        case 1:
          return new Choice_1_Alt_2(contents.getAlt(), extension, parseListener);
      }
      return null;
    }
    @User
    public final boolean isAlt_1()
    {
      // Compares the stored index rather than testing the runtime class; the constructors keep the
      // two in step.
      return altIndex == 0;
    }
    @User
    public final @Opt Choice_1_Alt_1 toAlt_1()
    {
      // Returns this object cast to the alternative, or null when it holds the other alternative,
      // so callers can test and convert in one step.
      if(altIndex == 0) return(Choice_1_Alt_1) this;
      return null;
    }
    @User
    public final boolean isAlt_2()
    {
      return altIndex == 1;
    }
    @User
    public final @Opt Choice_1_Alt_2 toAlt_2()
    {
      if(altIndex == 1) return(Choice_1_Alt_2) this;
      return null;
    }
    /**
     * Overloads are picked by argument type: block-content arrays produce alternative 1 and area
     * arrays produce alternative 2.
     */
    @User
    public static Choice_1 alt(Element_block_content... elems)
    {
      return new Choice_1_Alt_1(elems);
    }
    @User
    public static Choice_1 alt(Element_area... elems)
    {
      return new Choice_1_Alt_2(elems);
    }
    /**
     * Holds a factory object created lazily by getParseClosure, which lets generic runtime helpers
     * parse this choice without referring to the class directly.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> parseClosure;
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getParseClosure()
    {
      // Built on the first call and cached; every later call returns the same factory, which
      // forwards to the two static parse overloads.
      if(parseClosure == null)
      {
        parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Choice_1, Element, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1 newInstance(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> noiseListener)
          throws TdomAttributeException, TdomContentException
          {
            return Choice_1.parse(contents, extension, noiseListener);
          }
          @Override
          public Choice_1 newInstance(SAXEventStream eventStream, Extension extension, TypedNode.ParseListener<Element> noiseListener)
          throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
          {
            return Choice_1.parse(eventStream, extension, noiseListener);
          }
        };
      }
      return parseClosure;
    }
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> decodeClosure;
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure()
    {
      // Same lazy caching as the parse factory, forwarding to decode.
      if(decodeClosure == null)
      {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1 newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
          throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
          {
            return Choice_1.decode(stream, extension);
          }
        };
      }
      return decodeClosure;
    }
    /**
     * Keeps calling parse while lookahead sees the start of either alternative, so it returns an
     * empty array when the next event starts neither.
     */
    static Choice_1[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
      java.util.ArrayList<Choice_1> list = new java.util.ArrayList<Choice_1>();
      while(lookahead(source, extension, false))
        list.add(parse(source, extension, parseListener));
      Choice_1[] array = list.toArray(new Choice_1[list.size()]);
      return array;
    }
    static Choice_1[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
      java.util.ArrayList<Choice_1> list = new java.util.ArrayList<Choice_1>();
      // The body runs before the first lookahead, so at least one item is parsed; if the stream
      // starts with neither alternative, parse throws rather than returning an empty array.
      do
      {
        Choice_1 item = parse(source, extension, parseListener);
        list.add(item);
      } while(lookahead(source, extension, false));
      Choice_1[] array = list.toArray(new Choice_1[list.size()]);
      return array;
    }
    static Choice_1 parseOptional(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomXmlException, TdomContentException
    {
      // Returns null instead of throwing when the next event cannot start either alternative.
      if(lookahead(source, extension, false))
        return parse(source, extension, parseListener);
      return null;
    }
    static boolean lookahead(SAXEventStream source, Extension extension, boolean emptyOk)
    {
      // True when the next event starts either alternative; an area start tag is tested first,
      // then the optional end-tag case, then each block-level element in turn.
      if(Element_area.lookahead(source, extension, false))
        return true;
      // With emptyOk set, a pending end tag also counts as a match; every call in this class
      // passes false.
      if(emptyOk && source.lookaheadEndElement())
        return true;
      if(Element_pre.lookahead(source, extension, false))
        return true;
      if(Element_blockquote.lookahead(source, extension, false))
        return true;
      if(Element_address.lookahead(source, extension, false))
        return true;
      if(Element_dl.lookahead(source, extension, false))
        return true;
      if(Element_fieldset.lookahead(source, extension, false))
        return true;
      if(Element_h1.lookahead(source, extension, false))
        return true;
      if(Element_h2.lookahead(source, extension, false))
        return true;
      if(Element_hr.lookahead(source, extension, false))
        return true;
      if(Element_del.lookahead(source, extension, false))
        return true;
      if(Element_h3.lookahead(source, extension, false))
        return true;
      if(Element_h4.lookahead(source, extension, false))
        return true;
      if(Element_h5.lookahead(source, extension, false))
        return true;
      if(Element_h6.lookahead(source, extension, false))
        return true;
      if(Element_script.lookahead(source, extension, false))
        return true;
      if(Element_ins.lookahead(source, extension, false))
        return true;
      if(Element_p.lookahead(source, extension, false))
        return true;
      if(Element_div.lookahead(source, extension, false))
        return true;
      if(Element_form.lookahead(source, extension, false))
        return true;
      if(Element_noscript.lookahead(source, extension, false))
        return true;
      if(Element_ul.lookahead(source, extension, false))
        return true;
      if(Element_ol.lookahead(source, extension, false))
        return true;
      if(Element_table.lookahead(source, extension, false))
        return true;
      return false;
    }
    /**
     * Picks the alternative by peeking at the next event: an area start tag leads to the area
     * alternative, and any of the listed block-level start tags leads to the block alternative.
     */
    public static Choice_1 parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
      // Alternative 2
      if(Choice_1_Alt_2.lookahead(source, extension, false))
        return Choice_1_Alt_2.parse(source, extension, parseListener);
      // Alternative 1
      if(Choice_1_Alt_1.lookahead(source, extension, false))
        return Choice_1_Alt_1.parse(source, extension, parseListener);
      // Neither alternative can begin here, so the error names whatever the stream is positioned
      // on.
      throw new TdomContentException(null, source.getNamespaceName());
    }
    /**
     * List-based counterpart of parseStar, working on child elements that are already built
     * instead of on raw events.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> source)
    throws TdomContentException
    {
      java.util.ArrayList<Choice_1> list = new java.util.ArrayList<Choice_1>();
      while(lookahead(source, false))
        list.add(semiparse(source));
      Choice_1[] array = list.toArray(new Choice_1[list.size()]);
      return array;
    }
    static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> source)
    throws TdomContentException
    {
      java.util.ArrayList<Choice_1> list = new java.util.ArrayList<Choice_1>();
      do
      {
        Choice_1 item = semiparse(source);
        list.add(item);
      } while(lookahead(source, false));
      Choice_1[] array = list.toArray(new Choice_1[list.size()]);
      return array;
    }
    static @Opt Choice_1 semiparseOptional(LookaheadIterator<? extends Element> source)
    throws TdomContentException
    {
      if(lookahead(source, false))
        return semiparse(source);
      return null;
    }
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean emptyOk)
    {
      // Same test order as the event-stream lookahead, but each candidate checks the next element
      // in the list by tag index.
      if(Element_area.lookahead(source, false))
        return true;
      // Exhaustion of the list plays the role the end tag plays in the event-stream version.
      if(emptyOk && !source.hasNext())
        return true;
      if(Element_pre.lookahead(source, false))
        return true;
      if(Element_blockquote.lookahead(source, false))
        return true;
      if(Element_address.lookahead(source, false))
        return true;
      if(Element_dl.lookahead(source, false))
        return true;
      if(Element_fieldset.lookahead(source, false))
        return true;
      if(Element_h1.lookahead(source, false))
        return true;
      if(Element_h2.lookahead(source, false))
        return true;
      if(Element_hr.lookahead(source, false))
        return true;
      if(Element_del.lookahead(source, false))
        return true;
      if(Element_h3.lookahead(source, false))
        return true;
      if(Element_h4.lookahead(source, false))
        return true;
      if(Element_h5.lookahead(source, false))
        return true;
      if(Element_h6.lookahead(source, false))
        return true;
      if(Element_script.lookahead(source, false))
        return true;
      if(Element_ins.lookahead(source, false))
        return true;
      if(Element_p.lookahead(source, false))
        return true;
      if(Element_div.lookahead(source, false))
        return true;
      if(Element_form.lookahead(source, false))
        return true;
      if(Element_noscript.lookahead(source, false))
        return true;
      if(Element_ul.lookahead(source, false))
        return true;
      if(Element_ol.lookahead(source, false))
        return true;
      if(Element_table.lookahead(source, false))
        return true;
      return false;
    }
    /**
     * Consumes one alternative from the list; the chosen alternative then takes as many
     * consecutive matching elements as it can.
     */
    static Choice_1 semiparse(LookaheadIterator<? extends Element> source)
    throws TdomContentException
    {
      // Alternative 2
      if(Choice_1_Alt_2.lookahead(source, false))
        return Choice_1_Alt_2.semiparse(source);
      // Alternative 1
      if(Choice_1_Alt_1.lookahead(source, false))
        return Choice_1_Alt_1.semiparse(source);
      // Distinguishes a wrong element, reported by its name, from running out of elements,
      // reported as a content-end error.
      if(source.hasNext())
        throw new TdomContentException(null, source.lookahead(0).getName());
      else 
        throw new TdomContentEndException(null);
    }
    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }
  /**
   * %block;+
   */
  public @User static class Choice_1_Alt_1 extends Choice_1 implements Visitable<Visitor>,Matchable<BaseMatcher>
  {
    /**
     * Written first by encode and matched by Choice_1.decode, which reads 0 as this alternative.
     */
    public final static int ALT_INDEX = 0;
    /**
     * Holds one or more block-level children; the public setters pass every new array through
     * checkPlus.
     */
    Element_block_content[] elems_1_block_content;
    public Choice_1_Alt_1(Element_block_content... elems)
    {
      super(ALT_INDEX);
      set(elems);
    }
    Choice_1_Alt_1(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomContentException
    {
      super(ALT_INDEX);
      // Parses the children from a content mapping through the block-content parse factory,
      // requiring at least one.
      this.elems_1_block_content = TypedElement.parsePlus(Element_block_content.getParseClosure(), contents, extension, parseListener, Element_block_content.class);
    }
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }
    /**
     * Shared zero-length array for the no-argument constructor, so that constructor allocates no
     * array of its own.
     */
    private static final Element_block_content[] ZERO_CONSTRUCTOR_ARG = new Element_block_content[0];
    public Choice_1_Alt_1()
    {
      this(ZERO_CONSTRUCTOR_ARG);
    }
    @User
    public void set(Element_block_content... elems )
    {
      // Clones the argument first, so later writes to the caller's array do not change this
      // alternative.
      this.elems_1_block_content = checkPlus("elems_1_block_content", elems.clone());
    }
    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension extension)
    throws java.io.IOException
    {
      // Writes the index bounded to 0..1 before the children, the same layout that Choice_1.decode
      // reads back.
      stream.writeInt(ALT_INDEX, 0, 1);
      encodePlus(true, elems_1_block_content, stream, extension);
    }
    static Choice_1_Alt_1 decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
    throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
      // Rebuilds the children with the block-content decode factory and passes them to the public
      // constructor, so they go through the same checkPlus as hand-built content.
      return new Choice_1_Alt_1(
      TypedElement.decodePlus(Element_block_content.getDecodeClosure(), stream, extension, Element_block_content.class));
    }
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list)
    {
      // Appends the children in document order to the caller's list.
      for(Element_block_content sub : elems_1_block_content)
      {
        list.add(sub);
      }
    }
    @User
    public Element_block_content[] getElems_1_block_content()
    {
      // Returns the internal array itself, not a copy, so writes into it change this alternative
      // without passing through checkStrict or checkPlus.
      return this.elems_1_block_content;
    }
    @User
    public Element_block_content getElem_1_block_content(int index)
    {
      // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
      return this.elems_1_block_content[index];
    }
    public int countElems_1_block_content()
    {
      return this.elems_1_block_content.length;
    }
    @User
    public void visitElems_1_block_content(Visitor visitor)
    {
      // Visits each child in order through the visitor's visit overload for block content.
      for(int i = 0; i < this.elems_1_block_content.length; ++i)
        visitor.visit(this.elems_1_block_content[i]);
    }
    @User
    public Element_block_content setElem_1_block_content(int index, Element_block_content _new)
    {
      // Reads the old child first, so an out-of-range index throws before the array is touched.
      Element_block_content _old = this.getElem_1_block_content(index);
      // The replacement is checked with checkStrict before being stored; the displaced child is
      // returned to the caller.
      this.elems_1_block_content[index] = checkStrict("newElem_1_block_content", _new);
      return _old;
    }
    @User
    public Element_block_content[] setElems_1_block_content(Element_block_content... _new)
    {
      Element_block_content[] _old = this.elems_1_block_content;
      // Swaps in a checked clone and returns the previous array, which this object no longer
      // references afterwards.
      this.elems_1_block_content = checkPlus("newElems_1_block_content", _new.clone());
      return _old;
    }
    static Choice_1_Alt_1 parse(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
      // Delegates to the choice-level dispatch and casts; if the mapping selects the area
      // alternative, the cast fails with ClassCastException.
      return(Choice_1_Alt_1) Choice_1.parse(contents, extension, parseListener);
    }
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> parseClosure;
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getParseClosure()
    {
      if(parseClosure == null)
      {
        parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> noiseListener)
          throws TdomAttributeException, TdomContentException
          {
            return Choice_1_Alt_1.parse(contents, extension , noiseListener);
          }
          @Override
          public Choice_1_Alt_1 newInstance(SAXEventStream eventStream, Extension extension , TypedNode.ParseListener<Element> noiseListener)
          throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
          {
            return Choice_1_Alt_1.parse(eventStream, extension , noiseListener);
          }
        };
      }
      return parseClosure;
    }
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> decodeClosure;
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure()
    {
      if(decodeClosure == null)
      {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
          throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
          {
            return Choice_1_Alt_1.decode(stream, extension);
          }
        };
      }
      return decodeClosure;
    }
    static boolean lookahead(SAXEventStream source, Extension extension, boolean emptyOk)
    {
      // Unlike Choice_1.lookahead there is no area test here, so only the listed block-level start
      // tags (or an end tag when emptyOk) count.
      if(emptyOk && source.lookaheadEndElement())
        return true;
      if(Element_pre.lookahead(source, extension, false))
        return true;
      if(Element_blockquote.lookahead(source, extension, false))
        return true;
      if(Element_address.lookahead(source, extension, false))
        return true;
      if(Element_dl.lookahead(source, extension, false))
        return true;
      if(Element_fieldset.lookahead(source, extension, false))
        return true;
      if(Element_h1.lookahead(source, extension, false))
        return true;
      if(Element_h2.lookahead(source, extension, false))
        return true;
      if(Element_hr.lookahead(source, extension, false))
        return true;
      if(Element_del.lookahead(source, extension, false))
        return true;
      if(Element_h3.lookahead(source, extension, false))
        return true;
      if(Element_h4.lookahead(source, extension, false))
        return true;
      if(Element_h5.lookahead(source, extension, false))
        return true;
      if(Element_h6.lookahead(source, extension, false))
        return true;
      if(Element_script.lookahead(source, extension, false))
        return true;
      if(Element_ins.lookahead(source, extension, false))
        return true;
      if(Element_p.lookahead(source, extension, false))
        return true;
      if(Element_div.lookahead(source, extension, false))
        return true;
      if(Element_form.lookahead(source, extension, false))
        return true;
      if(Element_noscript.lookahead(source, extension, false))
        return true;
      if(Element_ul.lookahead(source, extension, false))
        return true;
      if(Element_ol.lookahead(source, extension, false))
        return true;
      if(Element_table.lookahead(source, extension, false))
        return true;
      return false;
    }
    public static Choice_1_Alt_1 parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
      // Reads consecutive block-level elements, at least one, and wraps them; it stops at the
      // first event that cannot start one.
      Element_block_content[] subs = Element_block_content.parsePlus(source, extension, parseListener);
      return new Choice_1_Alt_1(subs);
    }
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean emptyOk)
    {
      // Exhaustion counts as a match only when emptyOk is set.
      if(emptyOk && !source.hasNext())
        return true;
      if(Element_pre.lookahead(source, false))
        return true;
      if(Element_blockquote.lookahead(source, false))
        return true;
      if(Element_address.lookahead(source, false))
        return true;
      if(Element_dl.lookahead(source, false))
        return true;
      if(Element_fieldset.lookahead(source, false))
        return true;
      if(Element_h1.lookahead(source, false))
        return true;
      if(Element_h2.lookahead(source, false))
        return true;
      if(Element_hr.lookahead(source, false))
        return true;
      if(Element_del.lookahead(source, false))
        return true;
      if(Element_h3.lookahead(source, false))
        return true;
      if(Element_h4.lookahead(source, false))
        return true;
      if(Element_h5.lookahead(source, false))
        return true;
      if(Element_h6.lookahead(source, false))
        return true;
      if(Element_script.lookahead(source, false))
        return true;
      if(Element_ins.lookahead(source, false))
        return true;
      if(Element_p.lookahead(source, false))
        return true;
      if(Element_div.lookahead(source, false))
        return true;
      if(Element_form.lookahead(source, false))
        return true;
      if(Element_noscript.lookahead(source, false))
        return true;
      if(Element_ul.lookahead(source, false))
        return true;
      if(Element_ol.lookahead(source, false))
        return true;
      if(Element_table.lookahead(source, false))
        return true;
      return false;
    }
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> source)
    throws TdomContentException
    {
      // Takes the longest run of consecutive block-level elements from the list, at least one, and
      // leaves the rest for the caller.
      Element_block_content[] subs = Element_block_content.semiparsePlus(source);
      Choice_1_Alt_1 result = new Choice_1_Alt_1(subs);

      return result;
    }
    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }
  /**
   * area+
   */
  public @User static class Choice_1_Alt_2 extends Choice_1 implements Visitable<Visitor>,Matchable<BaseMatcher>
  {
    /**
     * Written by encode and read as 1 by Choice_1.decode.
     */
    public final static int ALT_INDEX = 1;
    Element_area[] elems_1_area;
    public Choice_1_Alt_2(Element_area... elems)
    {
      super(ALT_INDEX);
      set(elems);
    }
    Choice_1_Alt_2(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomContentException
    {
      super(ALT_INDEX);
      // Same pattern as the block alternative, using the area parse factory and requiring at least
      // one area.
      this.elems_1_area = TypedElement.parsePlus(Element_area.getParseClosure(), contents, extension, parseListener, Element_area.class);
    }
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }
    private static final Element_area[] ZERO_CONSTRUCTOR_ARG = new Element_area[0];
    public Choice_1_Alt_2()
    {
      this(ZERO_CONSTRUCTOR_ARG);
    }
    @User
    public void set(Element_area... elems )
    {
      this.elems_1_area = checkPlus("elems_1_area", elems.clone());
    }
    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension extension)
    throws java.io.IOException
    {
      // Writes index 1 in the same 0..1 range before the area children; the flag passed to
      // encodePlus differs from the block alternative's.
      stream.writeInt(ALT_INDEX, 0, 1);
      encodePlus(false, elems_1_area, stream, extension);
    }
    static Choice_1_Alt_2 decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
    throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
      // Decodes the areas and passes them through the public constructor, so the usual checkPlus
      // applies.
      return new Choice_1_Alt_2(
      TypedElement.decodePlus(Element_area.getDecodeClosure(), stream, extension, Element_area.class));
    }
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list)
    {
      for(Element_area sub : elems_1_area)
      {
        list.add(sub);
      }
    }
    @User
    public Element_area[] getElems_1_area()
    {
      return this.elems_1_area;
    }
    @User
    public Element_area getElem_1_area(int index)
    {
      return this.elems_1_area[index];
    }
    public int countElems_1_area()
    {
      return this.elems_1_area.length;
    }
    @User
    public void visitElems_1_area(Visitor visitor)
    {
      for(int i = 0; i < this.elems_1_area.length; ++i)
        visitor.visit(this.elems_1_area[i]);
    }
    @User
    public Element_area setElem_1_area(int index, Element_area _new)
    {
      Element_area _old = this.getElem_1_area(index);
      this.elems_1_area[index] = checkStrict("newElem_1_area", _new);
      return _old;
    }
    @User
    public Element_area[] setElems_1_area(Element_area... _new)
    {
      Element_area[] _old = this.elems_1_area;
      this.elems_1_area = checkPlus("newElems_1_area", _new.clone());
      return _old;
    }
    static Choice_1_Alt_2 parse(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
      return(Choice_1_Alt_2) Choice_1.parse(contents, extension, parseListener);
    }
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> parseClosure;
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getParseClosure()
    {
      if(parseClosure == null)
      {
        parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> noiseListener)
          throws TdomAttributeException, TdomContentException
          {
            return Choice_1_Alt_2.parse(contents, extension , noiseListener);
          }
          @Override
          public Choice_1_Alt_2 newInstance(SAXEventStream eventStream, Extension extension , TypedNode.ParseListener<Element> noiseListener)
          throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
          {
            return Choice_1_Alt_2.parse(eventStream, extension , noiseListener);
          }
        };
      }
      return parseClosure;
    }
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> decodeClosure;
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure()
    {
      if(decodeClosure == null)
      {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
          throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
          {
            return Choice_1_Alt_2.decode(stream, extension);
          }
        };
      }
      return decodeClosure;
    }
    static boolean lookahead(SAXEventStream source, Extension extension, boolean emptyOk)
    {
      // Only an area start tag starts this alternative; an end tag also matches when emptyOk is
      // set.
      if(Element_area.lookahead(source, extension, false))
        return true;
      if(emptyOk && source.lookaheadEndElement())
        return true;
      return false;
    }
    public static Choice_1_Alt_2 parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
      // Collects consecutive area elements, at least one, so for example three area start tags
      // followed by the map end tag give an array of length three.
      Element_area[] subs = Element_area.parsePlus(source, extension, parseListener);
      return new Choice_1_Alt_2(subs);
    }
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean emptyOk)
    {
      // List-based form: the next element must have the area tag index.
      if(Element_area.lookahead(source, false))
        return true;
      if(emptyOk && !source.hasNext())
        return true;
      return false;
    }
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> source)
    throws TdomContentException
    {
      // Consumes the run of area elements at the front of the list; any other element stops the
      // run.
      Element_area[] subs = Element_area.semiparsePlus(source);
      Choice_1_Alt_2 result = new Choice_1_Alt_2(subs);

      return result;
    }
    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }
  /**
   * Holds the element's single content value; set and setChoice_1 pass replacements through
   * checkStrict.
   */
  Choice_1                         choice_1;
  public final static String       TAG_NAME      = "map";
  /**
   * The XHTML namespace URI with an empty prefix; parse and lookahead match start and end tags
   * against the combined name below.
   */
  final static String              namespaceURI  = "http://www.w3.org/1999/xhtml";
  final static String              prefix        = "";
  final static String              localName     = "map";
  /**
   * Used as the node name for the superclass and as the key the event-stream parse and lookahead
   * match against.
   */
  public final static NamespaceName name          = new NamespaceName(namespaceURI, prefix, localName);
  /**
   * Runs the overridable initAttrs hook, then initAttrsSafe, then stores the content, then checks
   * the required id; unless an override loads a specified id, that final check throws.
   */
  public Element_map(Choice_1 choice)
  throws TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    super(name);
    try
    {
      // Here initAttrs does nothing, but the anonymous subclasses made by decode and parse
      // override it to load their captured attributes during this constructor.
      initAttrs();
    }
    catch(TdomAttributeSyntaxException tase)
    {
      // A syntax error in an attribute value gets this element as its context before it
      // propagates.
      tase.setContext(this);
      throw tase;
    }
    initAttrsSafe();
    set(choice);
    // Runs last so that attributes loaded by any override are in place before id is checked.
    checkRequiredAttrs();
  }
  private Element_map(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException
  {
    super(element);
    // Maps the DOM children onto the content model first; the resulting mapping records which
    // alternative matched, which Choice_1.parse uses below.
    ContentMapping contents = DTD.dtd.parseContent(element);
    // Each slot is read straight from the DOM attributes; missing ones fall back to the shared
    // placeholders.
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
    this.attr_id = Attr_id.from(element);
    this.attr_class = Attr_class.from(element);
    this.attr_style = Attr_style.from(element);
    this.attr_title = Attr_title.from(element);
    this.attr_name = Attr_name.from(element);
    // Builds the content value from the mapping computed above, dispatching on its alternative
    // index.
    this.choice_1 = Choice_1.parse(contents, extension, parseListener);
    // Fails if the DOM element carried no id attribute.
    checkRequiredAttrs();
  }
  Element_map(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException
  {
    // Recovers the DOM element from the content mapping and reuses the DOM constructor.
    this(extractElement(contents), extension, parseListener);
  }
  /**
   * Skips initAttrs and therefore cannot throw a syntax exception; the required id check still
   * runs.
   */
  public Element_map(TypedAttribute.SafeValues safeValues, Choice_1 choice)
  throws TdomAttributeMissingException
  {
    super(name);
    initAttrsSafe();
    set(choice);
    checkRequiredAttrs();
  }
  @SafeVarargs
  private Element_map(TypedAttribute.__PreAtts dummy, Element... preContents)
  throws TdomContentException
  {
    super(name);
    // Wraps the pre-built child elements so Choice_1.semiparse can peek and consume them in order.
    LookaheadIterator<Element> source = new LookaheadIterator<Element>(preContents);
    set(Choice_1.semiparse(source));
    // Anything left after the chosen run does not fit the content model, for example an area after
    // block-level children, and is reported by the name of the first leftover element.
    if(source.hasNext())
      throw new TdomContentException(null, source.next().getName());
  }
  @SemiparsingConstructor
  @SafeVarargs
  public Element_map(@Opt Attributes atts, Element... preContents)
  throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException
  {
    // Content is parsed and checked before any attribute is loaded.
    this(TypedAttribute.__preAtts, preContents);
    // A null attribute set is allowed and simply leaves every slot at its placeholder.
    if(atts != null)
      initAttrs(atts);
    try
    {
      // Runs after the attribute set, so an overriding initAttrs sees and may replace what was
      // just loaded.
      initAttrs();
    }
    catch(TdomAttributeSyntaxException tase)
    {
      tase.setContext(this);
      throw tase;
    }
    initAttrsSafe();
    // Fails unless one of the steps above supplied a specified id.
    checkRequiredAttrs();
  }
  @SafeVarargs
  public Element_map(Element... preContents)
  throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException
  {
    // Parses only the children; no attribute source is read before the required id check.
    this(TypedAttribute.__preAtts, preContents);
    checkRequiredAttrs();
  }
  public void set(Choice_1 choice)
  {
    // The content is never left unset by a successful call; checkStrict vets the value first.
    this.choice_1 = checkStrict("choice_1", choice);
  }
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension extension)
  throws IOException
  {
    // Attributes are written in one fixed order, the same order as __getAllAttrs and initAttrs;
    // decode relies on reading them back in that order.
    eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeEncoder attrEncoder = new eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeEncoder(stream);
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
    attrEncoder.encode(this.attr_id, extension);
    attrEncoder.encode(this.attr_class, extension);
    attrEncoder.encode(this.attr_style, extension);
    attrEncoder.encode(this.attr_title, extension);
    attrEncoder.encode(this.attr_name, extension);
    // Content follows all eighteen attributes in the stream.
    this.choice_1.encode(false, stream, extension);
  }
  static Element_map decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
  throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Reads the eighteen attributes written by encode into a SAX attribute set before the content,
    // matching the stream order.
    final Attributes atts = new eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeDecoder(stream).decode(18);
    // An anonymous subclass captures the decoded attributes and applies them through the initAttrs
    // hook while the constructor runs, so the id check at its end sees them.
    return new Element_map(Choice_1.decode(stream, extension)) {
      @Override
      protected void initAttrs()
      throws TdomAttributeSyntaxException
      {
        initAttrs(atts);
      }
    };
  }
  @Override
  public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list)
  {
    // Delegates to the content value, which appends the children of whichever alternative it
    // holds.
    this.choice_1.__dumpElementSnapshot(list);
  }
  @Override
  public final int getTagIndex()
  {
    // Lets list-based lookahead identify this element by number rather than by name.
    return TAG_INDEX;
  }
  @Override
  @User
  public final Attr_lang getAttr_lang()
  {
    // Swaps the shared placeholder for a fresh instance owned by this element, so changes made
    // through the returned object cannot reach the static placeholder shared by every map; the
    // same pattern repeats in each getAttr_* below.
    if(this.attr_lang == Attr_lang.unspecified)
      this.attr_lang = new Attr_lang();
    return this.attr_lang;
  }
  @Override
  @User
  public final Attr_lang readAttr_lang()
  {
    // Returns the slot as it stands, which may be the shared placeholder; the read* accessors
    // never allocate.
    return this.attr_lang;
  }
  @Override
  @User
  public final Attr_xml_lang getAttr_xml_lang()
  {
    if(this.attr_xml_lang == Attr_xml_lang.unspecified)
      this.attr_xml_lang = new Attr_xml_lang();
    return this.attr_xml_lang;
  }
  @Override
  @User
  public final Attr_xml_lang readAttr_xml_lang()
  {
    return this.attr_xml_lang;
  }
  @Override
  @User
  public final Attr_dir getAttr_dir()
  {
    if(this.attr_dir == Attr_dir.unspecified)
      this.attr_dir = new Attr_dir();
    return this.attr_dir;
  }
  @Override
  @User
  public final Attr_dir readAttr_dir()
  {
    return this.attr_dir;
  }
  @Override
  @User
  public final Attr_onclick getAttr_onclick()
  {
    if(this.attr_onclick == Attr_onclick.unspecified)
      this.attr_onclick = new Attr_onclick();
    return this.attr_onclick;
  }
  @Override
  @User
  public final Attr_onclick readAttr_onclick()
  {
    return this.attr_onclick;
  }
  @Override
  @User
  public final Attr_ondblclick getAttr_ondblclick()
  {
    if(this.attr_ondblclick == Attr_ondblclick.unspecified)
      this.attr_ondblclick = new Attr_ondblclick();
    return this.attr_ondblclick;
  }
  @Override
  @User
  public final Attr_ondblclick readAttr_ondblclick()
  {
    return this.attr_ondblclick;
  }
  @Override
  @User
  public final Attr_onmousedown getAttr_onmousedown()
  {
    if(this.attr_onmousedown == Attr_onmousedown.unspecified)
      this.attr_onmousedown = new Attr_onmousedown();
    return this.attr_onmousedown;
  }
  @Override
  @User
  public final Attr_onmousedown readAttr_onmousedown()
  {
    return this.attr_onmousedown;
  }
  @Override
  @User
  public final Attr_onmouseup getAttr_onmouseup()
  {
    if(this.attr_onmouseup == Attr_onmouseup.unspecified)
      this.attr_onmouseup = new Attr_onmouseup();
    return this.attr_onmouseup;
  }
  @Override
  @User
  public final Attr_onmouseup readAttr_onmouseup()
  {
    return this.attr_onmouseup;
  }
  @Override
  @User
  public final Attr_onmouseover getAttr_onmouseover()
  {
    if(this.attr_onmouseover == Attr_onmouseover.unspecified)
      this.attr_onmouseover = new Attr_onmouseover();
    return this.attr_onmouseover;
  }
  @Override
  @User
  public final Attr_onmouseover readAttr_onmouseover()
  {
    return this.attr_onmouseover;
  }
  @Override
  @User
  public final Attr_onmousemove getAttr_onmousemove()
  {
    if(this.attr_onmousemove == Attr_onmousemove.unspecified)
      this.attr_onmousemove = new Attr_onmousemove();
    return this.attr_onmousemove;
  }
  @Override
  @User
  public final Attr_onmousemove readAttr_onmousemove()
  {
    return this.attr_onmousemove;
  }
  @Override
  @User
  public final Attr_onmouseout getAttr_onmouseout()
  {
    if(this.attr_onmouseout == Attr_onmouseout.unspecified)
      this.attr_onmouseout = new Attr_onmouseout();
    return this.attr_onmouseout;
  }
  @Override
  @User
  public final Attr_onmouseout readAttr_onmouseout()
  {
    return this.attr_onmouseout;
  }
  @Override
  @User
  public final Attr_onkeypress getAttr_onkeypress()
  {
    if(this.attr_onkeypress == Attr_onkeypress.unspecified)
      this.attr_onkeypress = new Attr_onkeypress();
    return this.attr_onkeypress;
  }
  @Override
  @User
  public final Attr_onkeypress readAttr_onkeypress()
  {
    return this.attr_onkeypress;
  }
  @Override
  @User
  public final Attr_onkeydown getAttr_onkeydown()
  {
    if(this.attr_onkeydown == Attr_onkeydown.unspecified)
      this.attr_onkeydown = new Attr_onkeydown();
    return this.attr_onkeydown;
  }
  @Override
  @User
  public final Attr_onkeydown readAttr_onkeydown()
  {
    return this.attr_onkeydown;
  }
  @Override
  @User
  public final Attr_onkeyup getAttr_onkeyup()
  {
    if(this.attr_onkeyup == Attr_onkeyup.unspecified)
      this.attr_onkeyup = new Attr_onkeyup();
    return this.attr_onkeyup;
  }
  @Override
  @User
  public final Attr_onkeyup readAttr_onkeyup()
  {
    return this.attr_onkeyup;
  }
  @User
  public final Attr_id getAttr_id()
  {
    // Calling this on an element without an id replaces the placeholder with a new, still
    // unspecified instance.
    if(this.attr_id == Attr_id.unspecified)
      this.attr_id = new Attr_id();
    return this.attr_id;
  }
  @User
  public final Attr_id readAttr_id()
  {
    return this.attr_id;
  }
  @Override
  @User
  public final Attr_class getAttr_class()
  {
    if(this.attr_class == Attr_class.unspecified)
      this.attr_class = new Attr_class();
    return this.attr_class;
  }
  @Override
  @User
  public final Attr_class readAttr_class()
  {
    return this.attr_class;
  }
  @Override
  @User
  public final Attr_style getAttr_style()
  {
    if(this.attr_style == Attr_style.unspecified)
      this.attr_style = new Attr_style();
    return this.attr_style;
  }
  @Override
  @User
  public final Attr_style readAttr_style()
  {
    return this.attr_style;
  }
  @Override
  @User
  public final Attr_title getAttr_title()
  {
    if(this.attr_title == Attr_title.unspecified)
      this.attr_title = new Attr_title();
    return this.attr_title;
  }
  @Override
  @User
  public final Attr_title readAttr_title()
  {
    return this.attr_title;
  }
  @User
  public final Attr_name getAttr_name()
  {
    // Same lazy swap as the other getters; name is optional, so the result may remain unspecified.
    if(this.attr_name == Attr_name.unspecified)
      this.attr_name = new Attr_name();
    return this.attr_name;
  }
  @User
  public final Attr_name readAttr_name()
  {
    return this.attr_name;
  }
  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Lists all eighteen slots in the same order as encode and initAttrs; placeholders are
    // included for absent attributes.
    return new TypedAttribute[] 
    {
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
      this.attr_id,
      this.attr_class,
      this.attr_style,
      this.attr_title,
      this.attr_name,
    };
  }
  @User
  public Choice_1 getChoice_1()
  {
    return this.choice_1;
  }
  @User
  public Choice_1 setChoice_1(Choice_1 choice)
  {
    // Reads the old value before the check, so a rejected value leaves the current content in
    // place and returns nothing.
    Choice_1 _old = this.getChoice_1();
    this.choice_1 = checkStrict("newChoice_1", choice);
    return _old;
  }
  static Element_map parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException
  {
    // Entry point for a DOM element; the private constructor does the work.
    return new Element_map(element, extension, parseListener);
  }
  static Element_map parse(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException
  {
    return new Element_map(contents, extension, parseListener);
  }
  /**
   * Element_map implements Identifiable
   */
  @User
  @Override
  public String getId()
  {
    // Goes through getAttr_id, so on an element without a specified id this allocates a fresh
    // Attr_id and returns its value.
    return getAttr_id().getValue();
  }
  @Override
  @User
  public IdAttribute getIdAttribute()
  {
    // Also uses the allocating getter, so the returned object is this element's own instance
    // rather than the shared placeholder.
    return getAttr_id();
  }
  /**
   * Hook run by the content constructor and the semiparsing constructor; the base version loads
   * nothing, and decode and parse override it in anonymous subclasses.
   */
  protected void initAttrs()
  throws TdomAttributeSyntaxException
  {
  }
  /**
   * Second hook, run after initAttrs and, in the SafeValues constructor, in its place; the base
   * version does nothing.
   */
  protected void initAttrsSafe()
  {
  }
  public final Element_map checkRequiredAttrs()
  throws TdomAttributeMissingException
  {
    try
    {
      // Only id is checked, since it is the one #REQUIRED attribute.
      this.attr_id.checkRequired();
      // attr_name is #IMPLIED OK
    }
    catch(TdomAttributeMissingException tame)
    {
      // Attaches this element as the context so the error identifies which map lacks its id.
      tame.setContext(this);
      throw tame;
    }
    // Returns this so callers can chain the check onto a construction.
    return this;
  }
  private static TypedContent.ParsingConstructor<? extends Element_map, Element, Extension, TdomAttributeException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_map, Element, Extension, TdomAttributeException> getParseClosure()
  {
    // Created on first request and cached; forwards both the content-mapping and event-stream
    // forms to the static parse methods.
    if(parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_map, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_map newInstance(ContentMapping contents, Extension extension, TypedNode.ParseListener<Element> noiseListener)
        throws TdomAttributeException, TdomContentException
        {
          return Element_map.parse(contents, extension, noiseListener);
        }
        @Override
        public Element_map newInstance(SAXEventStream eventStream, Extension extension, TypedNode.ParseListener<Element> noiseListener)
        throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
        {
          return Element_map.parse(eventStream, extension, noiseListener);
        }
      };
    }
    return parseClosure;
  }
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_map, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> decodeClosure;
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_map, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure()
  {
    // Lazily created factory that forwards to decode, cached like the parse factory.
    if(decodeClosure == null)
    {
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_map, Extension, TdomAttributeException>()
      {
        @Override
        public Element_map newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension)
        throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
        {
          return Element_map.decode(stream, extension);
        }
      };
    }
    return decodeClosure;
  }
  @Override
  protected void initAttrs(Attributes atts)
  throws TdomAttributeSyntaxException
  {
    // Loads every slot from a SAX attribute set in the fixed order; an attribute that is absent
    // becomes its placeholder, and a bad value throws before later slots are read.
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
    this.attr_id = Attr_id.from(atts);
    this.attr_class = Attr_class.from(atts);
    this.attr_style = Attr_style.from(atts);
    this.attr_title = Attr_title.from(atts);
    this.attr_name = Attr_name.from(atts);
  }
  /**
   * Scheme-like parse-star: try to parse a sequential sequence of this element (maybe
   * zero) from given event stream.
   * @param source 
   * @param extension 
   * @param parseListener the noise handler
   * @return {@code *}= operator
   */
  static Element_map[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
  {
    // Returns an empty array when the next event is not a map start tag.
    java.util.ArrayList<Element_map> list = new java.util.ArrayList<Element_map>();
    while(lookahead(source, extension, false))
      list.add(parse(source, extension, parseListener));
    Element_map[] array = list.toArray(new Element_map[list.size()]);
    return array;
  }
  /**
   * Scheme-like parse-plus: try to parse a sequential sequence of this element (at least
   * one) from given event stream.
   * @param source 
   * @param extension 
   * @param parseListener the noise handler
   * @return {@code +}= operator
   */
  static Element_map[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
  {
    java.util.ArrayList<Element_map> list = new java.util.ArrayList<Element_map>();
    // The first parse runs without a lookahead, so a stream that is not at a map start tag makes
    // parse throw.
    do
    {
      Element_map item = parse(source, extension, parseListener);
      list.add(item);
    } while(lookahead(source, extension, false));
    Element_map[] array = list.toArray(new Element_map[list.size()]);
    return array;
  }
  /**
   * Scheme-like parse-optional: try to parse an optional element of this type (maybe
   * zero) from given event stream.
   * @param source 
   * @param extension 
   * @param parseListener the noise handler
   * @return {@code ?}= operator
   */
  static Element_map parseOptional(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomXmlException, TdomContentException
  {
    // Null rather than an exception when no map starts here.
    if(lookahead(source, extension, false))
      return parse(source, extension, parseListener);
    return null;
  }
  /**
   * Parse an element of this type from given event stream.
   * @param source 
   * @param extension 
   * @param parseListener the noise handler
   */
  public static Element_map parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
  {
    // Recorded before the start tag is consumed, so errors about attributes can point at the tag's
    // position.
    final Location begin = source.getLocation();
    // Consumes the map start tag and keeps its attributes for the anonymous subclass below.
    final Attributes atts = matchStartElement(source, name);
    // Collects the non-element items that sit between the start tag and the first child; they are
    // attached to the result once it exists.
    java.util.List etherealsPre = extractEthereals(source);
    // Reads the content, which must be a run of area or block-level elements; anything else throws
    // from Choice_1.parse.
    Choice_1 choice_1 = Choice_1.parse(source, extension, parseListener);
    // Taken before the end tag is consumed, marking where the content finished.
    final Location end = source.getLocation();
    matchEndElement(source, name);
    // The anonymous subclass routes the captured attributes and both locations into the initAttrs
    // hook, which the constructor calls before its own id check.
    Element_map result = new Element_map(choice_1) {
      @Override
      protected void initAttrs()
      throws TdomAttributeSyntaxException
      {
        initAttrs(begin, end, atts);
      }
    };

    // A missing id reported here gets both the element and its start location before being
    // rethrown.
    try { result.checkRequiredAttrs(); } catch(TdomAttributeMissingException tame) { tame.setContextAndLocation(result, begin); throw tame; }
    // Only non-empty lists are copied in, so an element with nothing before its first child stays
    // unchanged.
    if(!etherealsPre.isEmpty()) result.getPrecedingEthereals().addAll(etherealsPre);
    // Collects items after the end tag and stores them as trailing items of the result's
    // container.
    java.util.List etherealsPost = extractEthereals(source);
    if(!etherealsPost.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(etherealsPost);

    // The listener, which may be null, hears about the element only after it is complete and
    // checked.
    if(parseListener != null)
      parseListener.element(result);
    return result;
  }
  static boolean lookahead(SAXEventStream source, Extension extension, boolean emptyOk)
  {
    // Matches by namespace name without consuming the start tag.
    if(source.lookaheadStartElement(name))
      return true;
    return false;
  }
  /**
   * Scheme-like semi-parse-star: try to parse a sequential sequence of this element
   * (maybe zero) from given content list.
   * @param source 
   * @return {@code *}= operator
   */
  static Element_map[] semiparseStar(LookaheadIterator<? extends Element> source)
  throws TdomContentException
  {
    java.util.ArrayList<Element_map> list = new java.util.ArrayList<Element_map>();
    // List-based star: stops at the first element whose tag index is not that of map.
    while(lookahead(source, false))
      list.add(semiparse(source));
    Element_map[] array = list.toArray(new Element_map[list.size()]);
    return array;
  }
  /**
   * Scheme-like semi-parse-plus: try to parse a sequential sequence of this element (at
   * least one) from given contents.
   * @param source 
   * @return {@code +}= operator
   */
  static Element_map[] semiparsePlus(LookaheadIterator<? extends Element> source)
  throws TdomContentException
  {
    java.util.ArrayList<Element_map> list = new java.util.ArrayList<Element_map>();
    // Consumes at least one map; an empty list or a different first element makes semiparse throw.
    do
    {
      Element_map item = semiparse(source);
      list.add(item);
    } while(lookahead(source, false));
    Element_map[] array = list.toArray(new Element_map[list.size()]);
    return array;
  }
  /**
   * Scheme-like semi-parse-optional: try to parse an optional element of this type
   * (maybe zero) from given content list.
   * @param source 
   * @return {@code ?}= operator
   */
  static @Opt Element_map semiparseOptional(LookaheadIterator<? extends Element> source)
  throws TdomContentException
  {
    // Null when the next element is not a map or the list is exhausted.
    if(lookahead(source, false))
      return semiparse(source);
    return null;
  }
  /**
   * Pre-parse an element of this type from given content list.
   * @param source 
   */
  static Element_map semiparse(LookaheadIterator<? extends Element> source)
  throws TdomContentException
  {
    // An exhausted list gives the content-end error, which callers can tell apart from a wrong
    // element.
    if(!source.hasNext())
      throw new TdomContentEndException(null);
    Element next = source.lookahead(0);
    // The check uses the tag index, so the cast below only runs on an element that reports this
    // class's index.
    if(!(next.getTagIndex() == TAG_INDEX))
      throw new TdomContentException(null, next.getName());
    // Consumes the element that was only peeked at above.
    Element_map result = (Element_map) source.next();
    return result;
  }
  static boolean lookahead(LookaheadIterator<? extends Element> source, boolean emptyOk)
  {
    // An exhausted list never matches.
    if(!source.hasNext())
      return false;
    Element next = source.lookahead(0);
    // Peeks without consuming; the caller decides whether to take the element.
    if(next.getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }
  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the visitor's overload for map elements is chosen at compile time from the
    // static type of this.
    visitor.visit(this);
  }
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes the element by its name, its class and only the two attribute types declared in
    // this class, id and name.
    return new TypedDTD.ElementInfo(name, Element_map.class, Attr_id.getInterfaceInfo(), Attr_name.getInterfaceInfo());
  }
}
