/*
 * Models one map element in the XHTML namespace as a typed tree node whose content is Choice_1:
 * either one or more block-content elements (Choice_1_Alt_1) or one or more area elements
 * (Choice_1_Alt_2). It also holds eighteen attribute fields, of which only id is checked as
 * required. Instances come from a DOM element through the DTD content mapping, from a SAX event
 * stream, from an array of already built elements (semi-parsing), or from a DecodingInputStream.
 * encode writes the attributes and then the choice in the order decode reads them back. Every
 * construction path ends in checkRequiredAttrs.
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
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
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
 * The TDOM element class<br>
 * Element type: <b>map</b><br>
 * Element name: <code>{http://www.w3.org/1999/xhtml}:map</code><br/>
 */
@User
public class Element_map
    extends
    Element_special_pre
    implements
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
    Attr_class.Owner,
    Attr_style.Owner,
    Attr_title.Owner,
    Identifiable,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex() of a candidate element by the semi-parsing lookahead and
   * semiparse, which recognise an Element_map by this number before casting it.
   */
  public static final int TAG_INDEX = 55;

  /**
   * The "id" attribute<br>
   * <i>Required attribute without default value</i>
   */
  @User
  public static class Attr_id
      extends
      IdAttribute
      implements
      Visitable<Visitor>,
      Matchable<Matcher>
  {
    /**
     * Lookup key with empty namespace and prefix; find uses it to locate the id value in a DOM
     * element or a SAX attribute list.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "id");

    /**
     * Null because id has no default value; getDefaultValue reports this null.
     */
    final static String defaultValue = null;

    /**
     * Shared instance standing for an absent id. from returns it whenever the attribute is
     * missing, so many elements can hold this same object, which is why Element_map.getAttr_id
     * swaps it for a new instance before handing it out.
     */
    public final static Attr_id unspecified = new Attr_id();

    /**
     * Static initialisers run in textual order, so this marks the shared instance right after it
     * is built and before any from call can return it.
     */
    static
    {
      unspecified.makeUnspecified();
    }

    /**
     * Package-private constructor with no value, used for the shared unspecified instance and by
     * Element_map.getAttr_id to make a per-element instance.
     */
    Attr_id()
    {
      super(name);
    }

    /**
     * Constructor for a given id string; both from methods use it when the attribute is present.
     */
    public Attr_id(String value)
    {
      super(name, value);
    }

    public void host(Visitor v)
    {
      // Double dispatch: the visitor overload is chosen by the static type Attr_id of this.
      v.visit(this);
    }

    public void identify(Matcher m)
    {
      // Same double-dispatch scheme for the attribute Matcher; the element and choice classes use
      // BaseMatcher instead.
      m.action(this);
    }

    public void checkRequired()
        throws TDOMException
    {
      // Fails for any instance that was not given a value, such as the shared unspecified one.
      // Element_map.checkRequiredAttrs calls this, and the constructors wrap the exception in a
      // TDOMRequiredException that names the element.
      if (!isSpecified())
      {
        throw new TDOMException("missing required attribute: "
                                + getNamespaceName());
      }
    }

    @User
    public static Attr_id from(org.w3c.dom.Element el)
    {
      // A null from find means the attribute is absent and yields the shared unspecified instance;
      // any other result yields a new instance holding that value.
      String v = find(el, name);
      return v == null ? unspecified : new Attr_id(v);
    }

    @User
    public static Attr_id from(Attributes atts)
    {
      // Same rule for a SAX attribute list; Element_map.initAttrs(Attributes) relies on it.
      String v = find(atts, name);
      return v == null ? unspecified : new Attr_id(v);
    }

    @Override
    public final boolean isOptional()
    {
      // False marks id as required, in contrast to Attr_name, which answers true.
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

    /** Return a new <code>{@link TypedDTD.AttributeInfo}</code> for this class. */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      // Built anew on each call from the name and class; Element_map.getInterfaceInfo includes it.
      return new TypedDTD.AttributeInfo(name, Attr_id.class);
    }
  }

  /**
   * The "name" attribute<br>
   * <i>NMTOKEN, optional</i>
   */
  @User
  public static class Attr_name
      extends
      NmTokenAttribute
      implements
      Visitable<Visitor>,
      Matchable<Matcher>,
      ImpliedAttribute
  {
    /**
     * Same empty-namespace lookup key scheme as Attr_id, here for the name attribute.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "name");

    /**
     * No default value; the public no-argument constructor passes this null to the superclass.
     */
    final static String defaultValue = null;

    /**
     * Shared absent-value instance. from returns it when name is missing, and
     * Element_map.getAttr_name replaces it before handing it out.
     */
    public final static Attr_name unspecified = new Attr_name();

    static
    {
      unspecified.makeUnspecified();
    }

    /**
     * Public, unlike the no-argument constructor of Attr_id, and passes the null default
     * explicitly; Element_map.getAttr_name uses it.
     */
    public Attr_name()
    {
      super(name, defaultValue);
    }

    public Attr_name(String value)
    {
      super(name, value);
    }

    public void host(Visitor v)
    {
      v.visit(this);
    }

    public void identify(Matcher m)
    {
      m.action(this);
    }

    /**
     * Empty because name is optional, so nothing is enforced for it;
     * Element_map.checkRequiredAttrs does not call it.
     */
    public void checkRequired()
    {}

    @User
    public static Attr_name from(org.w3c.dom.Element el)
    {
      // As with Attr_id, an absent attribute gives the shared unspecified instance and a present
      // one gives a new instance.
      String v = find(el, name);
      return v == null ? unspecified : new Attr_name(v);
    }

    @User
    public static Attr_name from(Attributes atts)
    {
      // SAX counterpart used by Element_map.initAttrs(Attributes).
      String v = find(atts, name);
      return v == null ? unspecified : new Attr_name(v);
    }

    @Override
    public final boolean isOptional()
    {
      // True, in line with the ImpliedAttribute marker this class implements.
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
      // Delegates unchanged to the superclass; the override adds only the @User annotation.
      super.clearValue();
    }

    @Override
    public final String getDefaultValue()
    {
      return defaultValue;
    }

    /** Return a new <code>{@link TypedDTD.AttributeInfo}</code> for this class. */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      // Built anew on each call; Element_map.getInterfaceInfo lists it next to Attr_id.
      return new TypedDTD.AttributeInfo(name, Attr_name.class);
    }
  }

  /** nested content particle */
  @User
  public static abstract class Choice_1
      extends
      TypedChoice<Extension>
      implements
      Visitable<Visitor>,
      Matchable<BaseMatcher>
  {
    /**
     * Stores the alternative index in the superclass, then calls the empty set() below. The
     * alternatives fill their arrays only after this constructor returns.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
      set();
    }

    /**
     * Zero-argument no-op. Because it is not varargs, a call set() with no arguments on either
     * alternative resolves to this method rather than to that alternative's varargs set, so such a
     * call leaves the content unchanged.
     */
    public void set()
    {}

    static Choice_1 decode(DecodingInputStream strm, Extension ext)
        throws IOException
    {
      // Reads the alternative index that the alternatives' encode writes as a value in 0 to 1. For
      // example, a stream written by Choice_1_Alt_2.encode starts with 1 and comes back through
      // Choice_1_Alt_2.decode. The default branch returns null.
      switch (strm.readInt(0, 1))
      {
        case 0:
          return Choice_1_Alt_1.decode(strm, ext);
        case 1:
          return Choice_1_Alt_2.decode(strm, ext);
        default:
          return null;
      }
    }

    /**
     * Empty in the base class; each alternative overrides it to append its own children to acc in
     * order.
     */
    public void __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> acc)
    {}

    static Choice_1 parse(
        ContentMapping m,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      // The DTD content mapping picks the alternative: index 0 builds block content and index 1
      // builds areas, each from m.getAlt(). Any other index gives null.
      switch (m.getIndex())
      {
        case 0:
          return new Choice_1_Alt_1(m.getAlt(), ext, l);
        case 1:
          return new Choice_1_Alt_2(m.getAlt(), ext, l);
        default:
          return null;
      }
    }

    @User
    public final boolean isAlt_1()
    {
      // Tests the stored index rather than the runtime class; each alternative's constructor
      // stores its own ALT_INDEX.
      return (altIndex == 0);
    }

    @User
    public @Opt
    final Choice_1_Alt_1 toAlt_1()
    {
      // Returns this cast to the first alternative, or null when the area alternative is held, so
      // callers must check for null or test isAlt_1 first.
      if (altIndex == 0)
        return (Choice_1_Alt_1) this;
      else
        return null;
    }

    @User
    public final boolean isAlt_2()
    {
      return (altIndex == 1);
    }

    @User
    public @Opt
    final Choice_1_Alt_2 toAlt_2()
    {
      if (altIndex == 1)
        return (Choice_1_Alt_2) this;
      else
        return null;
    }

    @User
    public static Choice_1 alt(Element_block_content... elems_1_block_content)
    {
      // Factory for the block-content alternative; the arguments reach Choice_1_Alt_1.set, which
      // clones the array.
      return new Choice_1_Alt_1(elems_1_block_content);
    }

    @User
    public static Choice_1 alt(Element_area... elems_1_area)
    {
      // Factory for the area alternative; the overload is chosen by the element type of the
      // arguments.
      return new Choice_1_Alt_2(elems_1_area);
    }

    /**
     * Created lazily by getParseClosure and reused for every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension> parseClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension> getParseClosure()
    {
      // The adapter lets generic parsing helpers build a Choice_1 from either a content mapping or
      // a SAX stream; both routes end in the static parse methods of this class.
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension>()
        {
          public Choice_1 newInstance(
              ContentMapping m,
              Extension ext,
              ParseListener<Element> l)
              throws TDOMException
          {
            return Choice_1.parse(m, ext, l);
          }

          public Choice_1 newInstance(
              SAXEventStream p,
              Extension ext,
              ParseListener<Element> l)
              throws TDOMException
          {
            return Choice_1.parse(p, ext, l);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Lazily created decoding adapter, reused after the first getDecodeClosure call.
     */
    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Choice_1, Extension> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension>()
        {
          public Choice_1 newInstance(
              DecodingInputStream strm,
              Extension ext)
              throws IOException
          {
            return Choice_1.decode(strm, ext);
          }
        };
      }
      return decodeClosure;
    }

    static Choice_1[] parseStar(
        SAXEventStream p,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      ArrayList<Choice_1> stack = new ArrayList<Choice_1>();
      // Zero or more: parsing continues while lookahead sees an area or block-content start, so a
      // stream with no such start yields an empty array.
      while (lookahead(p, ext, false))
      {
        stack.add(parse(p, ext, l));
      }
      return stack.toArray(new Choice_1[stack.size()]);
    }

    static Choice_1[] parsePlus(
        SAXEventStream p,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      ArrayList<Choice_1> stack = new ArrayList<Choice_1>();
      // One or more: the first parse runs without a lookahead check, so a stream that does not
      // start with a matching element throws from parse instead of giving an empty array.
      do
      {
        stack.add(parse(p, ext, l));
      } while (lookahead(p, ext, false));
      return stack.toArray(new Choice_1[stack.size()]);
    }

    static Choice_1 parseOptional(
        SAXEventStream p,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      // Returns null and consumes nothing when no possible first element is ahead.
      if (lookahead(p, ext, false))
      {
        return parse(p, ext, l);
      }
      else
        return null;
    }

    static boolean lookahead(
        SAXEventStream p,
        Extension ext,
        boolean accept)
    {
      // True when the next event can begin either alternative: an area start or the start of any
      // listed block-content element. With accept set, an end element also counts; every caller in
      // this class passes false.
      if (Element_area.lookahead(p, ext, false))
        return true;
      if (accept && p.lookaheadEndElement())
        return true;
      if (Element_pre.lookahead(p, ext, false))
        return true;
      if (Element_blockquote.lookahead(p, ext, false))
        return true;
      if (Element_address.lookahead(p, ext, false))
        return true;
      if (Element_dl.lookahead(p, ext, false))
        return true;
      if (Element_fieldset.lookahead(p, ext, false))
        return true;
      if (Element_h1.lookahead(p, ext, false))
        return true;
      if (Element_h2.lookahead(p, ext, false))
        return true;
      if (Element_hr.lookahead(p, ext, false))
        return true;
      if (Element_del.lookahead(p, ext, false))
        return true;
      if (Element_h3.lookahead(p, ext, false))
        return true;
      if (Element_h4.lookahead(p, ext, false))
        return true;
      if (Element_h5.lookahead(p, ext, false))
        return true;
      if (Element_h6.lookahead(p, ext, false))
        return true;
      if (Element_script.lookahead(p, ext, false))
        return true;
      if (Element_ins.lookahead(p, ext, false))
        return true;
      if (Element_p.lookahead(p, ext, false))
        return true;
      if (Element_div.lookahead(p, ext, false))
        return true;
      if (Element_form.lookahead(p, ext, false))
        return true;
      if (Element_noscript.lookahead(p, ext, false))
        return true;
      if (Element_ul.lookahead(p, ext, false))
        return true;
      if (Element_ol.lookahead(p, ext, false))
        return true;
      if (Element_table.lookahead(p, ext, false))
        return true;
      return false;
    }

    public static Choice_1 parse(
        SAXEventStream p,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      // Area is tried before block content, which settles the choice if both could match. When
      // neither alternative matches, the head of the stream goes into the TDOMException message.
      if (Choice_1_Alt_2.lookahead(p, ext, false))
      {
        return Choice_1_Alt_2.parse(p, ext, l);
      }
      else if (Choice_1_Alt_1.lookahead(p, ext, false))
      {
        return Choice_1_Alt_1.parse(p, ext, l);
      }
      throw new TDOMException(p.headToString());
    }

    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> p)
        throws TDOMException
    {
      // Semi-parsing twin of parseStar, reading already built elements from a LookaheadIterator
      // instead of SAX events.
      ArrayList<Choice_1> stack = new ArrayList<Choice_1>();
      while (lookahead(p, false))
      {
        stack.add(semiparse(p));
      }
      return stack.toArray(new Choice_1[stack.size()]);
    }

    static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> p)
        throws TDOMException
    {
      ArrayList<Choice_1> stack = new ArrayList<Choice_1>();
      // The first semiparse is unconditional, so at least one element is required.
      do
      {
        stack.add(semiparse(p));
      } while (lookahead(p, false));
      return stack.toArray(new Choice_1[stack.size()]);
    }

    static @Opt
    Choice_1 semiparseOptional(LookaheadIterator<? extends Element> p)
        throws TDOMException
    {
      // Returns null without advancing the iterator when nothing matches.
      if (lookahead(p, false))
      {
        return semiparse(p);
      }
      else
        return null;
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> p,
        boolean accept)
    {
      // Same test as the SAX lookahead but on the iterator's next element; with accept set, an
      // exhausted iterator also counts.
      if (Element_area.lookahead(p, false))
        return true;
      if (accept && !p.hasNext())
        return true;
      if (Element_pre.lookahead(p, false))
        return true;
      if (Element_blockquote.lookahead(p, false))
        return true;
      if (Element_address.lookahead(p, false))
        return true;
      if (Element_dl.lookahead(p, false))
        return true;
      if (Element_fieldset.lookahead(p, false))
        return true;
      if (Element_h1.lookahead(p, false))
        return true;
      if (Element_h2.lookahead(p, false))
        return true;
      if (Element_hr.lookahead(p, false))
        return true;
      if (Element_del.lookahead(p, false))
        return true;
      if (Element_h3.lookahead(p, false))
        return true;
      if (Element_h4.lookahead(p, false))
        return true;
      if (Element_h5.lookahead(p, false))
        return true;
      if (Element_h6.lookahead(p, false))
        return true;
      if (Element_script.lookahead(p, false))
        return true;
      if (Element_ins.lookahead(p, false))
        return true;
      if (Element_p.lookahead(p, false))
        return true;
      if (Element_div.lookahead(p, false))
        return true;
      if (Element_form.lookahead(p, false))
        return true;
      if (Element_noscript.lookahead(p, false))
        return true;
      if (Element_ul.lookahead(p, false))
        return true;
      if (Element_ol.lookahead(p, false))
        return true;
      if (Element_table.lookahead(p, false))
        return true;
      return false;
    }

    static Choice_1 semiparse(LookaheadIterator<? extends Element> p)
        throws TDOMException
    {
      // Area first, then block content, as in the SAX parse.
      if (Choice_1_Alt_2.lookahead(p, false))
      {
        return Choice_1_Alt_2.semiparse(p);
      }
      else if (Choice_1_Alt_1.lookahead(p, false))
      {
        return Choice_1_Alt_1.semiparse(p);
      }
      // The message names the next element, or reads (end of content) when the iterator is
      // exhausted; semi-parsing an empty content array therefore fails here.
      throw new TDOMException(p.hasNext() ? p.lookahead(0).getName()
          .toString() : "(end of content)");
    }

    public void host(Visitor v)
    {
      // Double dispatch on the abstract choice type; the alternatives override it to dispatch on
      // their own types.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /** nested content particle */
  @User
  public static class Choice_1_Alt_1
      extends
      Choice_1
      implements
      Visitable<Visitor>,
      Matchable<BaseMatcher>
  {
    /**
     * Written first by encode and tested by isAlt_1; it must stay equal to case 0 in
     * Choice_1.decode and Choice_1.parse.
     */
    public final static int ALT_INDEX = 0;

    /**
     * The block-content children in document order. getElems_1_block_content returns this array
     * itself, not a copy, so writes to the returned array change this object.
     */
    Element_block_content[] elems_1_block_content;

    /**
     * The superclass constructor runs first with index 0, then set stores a checked clone of the
     * arguments.
     */
    public Choice_1_Alt_1(Element_block_content... elems_1_block_content)
    {
      super(ALT_INDEX);
      set(elems_1_block_content);
    }

    Choice_1_Alt_1(
        ContentMapping m,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      super(ALT_INDEX);
      // DOM path: TypedElement.parsePlus turns the mapping into block-content elements through
      // their parse closure, and the result is assigned directly rather than through set and
      // checkPlus.
      elems_1_block_content = TypedElement.parsePlus(
          Element_block_content.getParseClosure(),
          m,
          ext,
          l,
          Element_block_content.class);
    }

    public Choice_1_Alt_1()
    {
      // Delegates with a shared zero-length array, so a call with no arguments takes the same
      // route through set and checkPlus as an empty varargs call.
      this(ZERO_CONSTRUCTOR_ARG);
    }

    @User
    public void set(Element_block_content... elems_1_block_content)
    {
      // The array is cloned before checkPlus sees it, so later writes to the caller's array do not
      // reach this object; the elements themselves are shared. A null array throws
      // NullPointerException from clone.
      this.elems_1_block_content = checkPlus(
          "elems_1_block_content",
          elems_1_block_content.clone());
    }

    @Override
    public final void encode(EncodingOutputStream strm, Extension ext)
        throws IOException
    {
      // Writes index 0 as a value in the range 0 to 1, then the children; Choice_1.decode reads
      // them back in the same order.
      strm.writeInt(ALT_INDEX, 0, 1);
      encodePlus(false, elems_1_block_content, strm, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream strm, Extension ext)
        throws IOException
    {
      // Runs after Choice_1.decode has consumed the index, and builds through the public
      // constructor so set and checkPlus apply to the decoded array.
      return new Choice_1_Alt_1(TypedElement.<Element_block_content, Extension> decodePlus(
          Element_block_content.getDecodeClosure(),
          strm,
          ext,
          Element_block_content.class));
    }

    @Override
    public void __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> acc)
    {
      // Appends every child in array order; Element_map.__dumpElementSnapshot reaches this through
      // choice_1.
      for (Element_block_content e : elems_1_block_content)
      {
        acc.add(e);
      }
    }

    @User
    public Element_block_content[] getElems_1_block_content()
    {
      return elems_1_block_content;
    }

    @User
    public Element_block_content getElem_1_block_content(int i)
    {
      // Plain array access: an index outside 0 to count minus 1 throws
      // ArrayIndexOutOfBoundsException.
      return elems_1_block_content[i];
    }

    public int countElems_1_block_content()
    {
      return elems_1_block_content.length;
    }

    @User
    public void visitElems_1_block_content(Visitor v)
    {
      // Hands each child to the visitor in array order.
      for (int _i = 0; _i < elems_1_block_content.length; _i++)
      {
        v.visit(elems_1_block_content[_i]);
      }
    }

    @User
    public Element_block_content setElem_1_block_content(
        int i,
        Element_block_content newElem_1_block_content)
    {
      // The old value is read first, so a bad index throws before anything changes. The new child
      // is stored only after checkStrict accepts it, and the old one is returned.
      Element_block_content _result = getElem_1_block_content(i);
      elems_1_block_content[i] = checkStrict(
          "newElem_1_block_content",
          newElem_1_block_content);
      return _result;
    }

    @User
    public Element_block_content[] setElems_1_block_content(
        Element_block_content... newElems_1_block_content)
    {
      Element_block_content[] _result = elems_1_block_content;
      // Returns the previous array and stores a checked clone of the new one, as set does.
      elems_1_block_content = checkPlus(
          "newElems_1_block_content",
          newElems_1_block_content.clone());
      return _result;
    }

    static Choice_1_Alt_1 parse(
        ContentMapping m,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      // Goes through Choice_1.parse, so the cast succeeds only when the mapping selects index 0. A
      // mapping for areas fails the cast, and an index outside 0 to 1 yields null.
      return (Choice_1_Alt_1) Choice_1.parse(m, ext, l);
    }

    /**
     * Created lazily by getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension> parseClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension>()
        {
          public Choice_1_Alt_1 newInstance(
              ContentMapping m,
              Extension ext,
              ParseListener<Element> l)
              throws TDOMException
          {
            return Choice_1_Alt_1.parse(m, ext, l);
          }

          public Choice_1_Alt_1 newInstance(
              SAXEventStream p,
              Extension ext,
              ParseListener<Element> l)
              throws TDOMException
          {
            return Choice_1_Alt_1.parse(p, ext, l);
          }
        };
      }
      return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension> decodeClosure;

    /**
     * Decoding adapter built on first use; it calls decode and does not read the index itself.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension>()
        {
          public Choice_1_Alt_1 newInstance(
              DecodingInputStream strm,
              Extension ext)
              throws IOException
          {
            return Choice_1_Alt_1.decode(strm, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Shared empty array for the no-argument constructor. Static initialisation completes before
     * any constructor can run, so it is never null there.
     */
    private static final Element_block_content[] ZERO_CONSTRUCTOR_ARG = new Element_block_content[0];

    static boolean lookahead(
        SAXEventStream p,
        Extension ext,
        boolean accept)
    {
      // Unlike Choice_1.lookahead, this does not match area: only the listed block-content starts
      // count, plus an end element when accept is set.
      if (accept && p.lookaheadEndElement())
        return true;
      if (Element_pre.lookahead(p, ext, false))
        return true;
      if (Element_blockquote.lookahead(p, ext, false))
        return true;
      if (Element_address.lookahead(p, ext, false))
        return true;
      if (Element_dl.lookahead(p, ext, false))
        return true;
      if (Element_fieldset.lookahead(p, ext, false))
        return true;
      if (Element_h1.lookahead(p, ext, false))
        return true;
      if (Element_h2.lookahead(p, ext, false))
        return true;
      if (Element_hr.lookahead(p, ext, false))
        return true;
      if (Element_del.lookahead(p, ext, false))
        return true;
      if (Element_h3.lookahead(p, ext, false))
        return true;
      if (Element_h4.lookahead(p, ext, false))
        return true;
      if (Element_h5.lookahead(p, ext, false))
        return true;
      if (Element_h6.lookahead(p, ext, false))
        return true;
      if (Element_script.lookahead(p, ext, false))
        return true;
      if (Element_ins.lookahead(p, ext, false))
        return true;
      if (Element_p.lookahead(p, ext, false))
        return true;
      if (Element_div.lookahead(p, ext, false))
        return true;
      if (Element_form.lookahead(p, ext, false))
        return true;
      if (Element_noscript.lookahead(p, ext, false))
        return true;
      if (Element_ul.lookahead(p, ext, false))
        return true;
      if (Element_ol.lookahead(p, ext, false))
        return true;
      if (Element_table.lookahead(p, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_1 parse(
        SAXEventStream p,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      // Delegates the repetition to Element_block_content.parsePlus and wraps the result through
      // the public constructor, so set's checks apply.
      Element_block_content[] elem1 = Element_block_content.parsePlus(
          p,
          ext,
          l);
      return new Choice_1_Alt_1(elem1);
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> p,
        boolean accept)
    {
      // Iterator version of the test above; with accept set, an exhausted iterator also counts.
      if (accept && !p.hasNext())
        return true;
      if (Element_pre.lookahead(p, false))
        return true;
      if (Element_blockquote.lookahead(p, false))
        return true;
      if (Element_address.lookahead(p, false))
        return true;
      if (Element_dl.lookahead(p, false))
        return true;
      if (Element_fieldset.lookahead(p, false))
        return true;
      if (Element_h1.lookahead(p, false))
        return true;
      if (Element_h2.lookahead(p, false))
        return true;
      if (Element_hr.lookahead(p, false))
        return true;
      if (Element_del.lookahead(p, false))
        return true;
      if (Element_h3.lookahead(p, false))
        return true;
      if (Element_h4.lookahead(p, false))
        return true;
      if (Element_h5.lookahead(p, false))
        return true;
      if (Element_h6.lookahead(p, false))
        return true;
      if (Element_script.lookahead(p, false))
        return true;
      if (Element_ins.lookahead(p, false))
        return true;
      if (Element_p.lookahead(p, false))
        return true;
      if (Element_div.lookahead(p, false))
        return true;
      if (Element_form.lookahead(p, false))
        return true;
      if (Element_noscript.lookahead(p, false))
        return true;
      if (Element_ul.lookahead(p, false))
        return true;
      if (Element_ol.lookahead(p, false))
        return true;
      if (Element_table.lookahead(p, false))
        return true;
      return false;
    }

    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> p)
        throws TDOMException
    {
      // Semi-parsing counterpart: the children are taken from the iterator and then checked
      // through the public constructor.
      Element_block_content[] elem1 = Element_block_content
          .semiparsePlus(p);
      return new Choice_1_Alt_1(elem1);
    }

    public void host(Visitor v)
    {
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /** nested content particle */
  @User
  public static class Choice_1_Alt_2
      extends
      Choice_1
      implements
      Visitable<Visitor>,
      Matchable<BaseMatcher>
  {
    /**
     * Index 1 for the area alternative; it must stay equal to case 1 in Choice_1.decode and
     * Choice_1.parse.
     */
    public final static int ALT_INDEX = 1;

    /**
     * The area children in order; getElems_1_area returns this array itself.
     */
    Element_area[] elems_1_area;

    public Choice_1_Alt_2(Element_area... elems_1_area)
    {
      super(ALT_INDEX);
      set(elems_1_area);
    }

    Choice_1_Alt_2(
        ContentMapping m,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      super(ALT_INDEX);
      // DOM path: areas are parsed from the mapping with their parse closure and assigned without
      // set.
      elems_1_area = TypedElement.parsePlus(
          Element_area.getParseClosure(),
          m,
          ext,
          l,
          Element_area.class);
    }

    public Choice_1_Alt_2()
    {
      // A call with no arguments uses this constructor and passes the shared empty area array
      // through set.
      this(ZERO_CONSTRUCTOR_ARG);
    }

    @User
    public void set(Element_area... elems_1_area)
    {
      // Clones before checkPlus, so the caller's array is not the one handed on; a null array
      // throws from clone.
      this.elems_1_area = checkPlus("elems_1_area", elems_1_area.clone());
    }

    @Override
    public final void encode(EncodingOutputStream strm, Extension ext)
        throws IOException
    {
      // Writes 1 as a value in 0 to 1, then the areas; on decoding, Choice_1.decode reads the 1
      // and dispatches back to Choice_1_Alt_2.decode.
      strm.writeInt(ALT_INDEX, 0, 1);
      encodePlus(false, elems_1_area, strm, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream strm, Extension ext)
        throws IOException
    {
      // Reads only the areas, since the index has already been consumed, and builds through the
      // public constructor.
      return new Choice_1_Alt_2(TypedElement.<Element_area, Extension> decodePlus(
          Element_area.getDecodeClosure(),
          strm,
          ext,
          Element_area.class));
    }

    @Override
    public void __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> acc)
    {
      // Appends each area in order to acc.
      for (Element_area e : elems_1_area)
      {
        acc.add(e);
      }
    }

    @User
    public Element_area[] getElems_1_area()
    {
      return elems_1_area;
    }

    @User
    public Element_area getElem_1_area(int i)
    {
      // An index out of range throws ArrayIndexOutOfBoundsException.
      return elems_1_area[i];
    }

    public int countElems_1_area()
    {
      return elems_1_area.length;
    }

    @User
    public void visitElems_1_area(Visitor v)
    {
      // Visits the areas in array order.
      for (int _i = 0; _i < elems_1_area.length; _i++)
      {
        v.visit(elems_1_area[_i]);
      }
    }

    @User
    public Element_area setElem_1_area(
        int i,
        Element_area newElem_1_area)
    {
      // Reads the old area first so a bad index fails before any change, then stores the checked
      // new area and returns the old one.
      Element_area _result = getElem_1_area(i);
      elems_1_area[i] = checkStrict("newElem_1_area", newElem_1_area);
      return _result;
    }

    @User
    public Element_area[] setElems_1_area(Element_area... newElems_1_area)
    {
      Element_area[] _result = elems_1_area;
      // Returns the previous array and stores a checked clone of the new one.
      elems_1_area = checkPlus("newElems_1_area", newElems_1_area.clone());
      return _result;
    }

    static Choice_1_Alt_2 parse(
        ContentMapping m,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      // The cast holds only when the mapping selects index 1; index 0 fails the cast, and other
      // indices give null.
      return (Choice_1_Alt_2) Choice_1.parse(m, ext, l);
    }

    /**
     * Lazily created and reused, like the other closures.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension> parseClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension>()
        {
          public Choice_1_Alt_2 newInstance(
              ContentMapping m,
              Extension ext,
              ParseListener<Element> l)
              throws TDOMException
          {
            return Choice_1_Alt_2.parse(m, ext, l);
          }

          public Choice_1_Alt_2 newInstance(
              SAXEventStream p,
              Extension ext,
              ParseListener<Element> l)
              throws TDOMException
          {
            return Choice_1_Alt_2.parse(p, ext, l);
          }
        };
      }
      return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension> decodeClosure;

    /**
     * Decoding adapter built on first use.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension>()
        {
          public Choice_1_Alt_2 newInstance(
              DecodingInputStream strm,
              Extension ext)
              throws IOException
          {
            return Choice_1_Alt_2.decode(strm, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Shared empty array used by the no-argument constructor.
     */
    private static final Element_area[] ZERO_CONSTRUCTOR_ARG = new Element_area[0];

    static boolean lookahead(
        SAXEventStream p,
        Extension ext,
        boolean accept)
    {
      // Only an area start selects this alternative, or an end element when accept is set;
      // Choice_1.parse checks this alternative before block content.
      if (Element_area.lookahead(p, ext, false))
        return true;
      if (accept && p.lookaheadEndElement())
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(
        SAXEventStream p,
        Extension ext,
        ParseListener<Element> l)
        throws TDOMException
    {
      // Element_area.parsePlus collects the areas, and the public constructor checks them.
      Element_area[] elem1 = Element_area.parsePlus(p, ext, l);
      return new Choice_1_Alt_2(elem1);
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> p,
        boolean accept)
    {
      // Iterator form: the next element must be an area, or the iterator may be exhausted when
      // accept is set.
      if (Element_area.lookahead(p, false))
        return true;
      if (accept && !p.hasNext())
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> p)
        throws TDOMException
    {
      // Takes the areas from the iterator and wraps them through the public constructor.
      Element_area[] elem1 = Element_area.semiparsePlus(p);
      return new Choice_1_Alt_2(elem1);
    }

    public void host(Visitor v)
    {
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * The element's content. set, setChoice_1 and the decode and SAX paths store it through
   * checkStrict; encode and __dumpElementSnapshot dereference it without a null check.
   */
  Choice_1 choice_1;

  /**
   * super(name) runs first, then this class's field initialisers set every attribute to its shared
   * unspecified instance, and only then does initAttrs() run. The anonymous subclasses in decode
   * and in the SAX parse override initAttrs() to fill the attributes, and those values survive
   * because they are assigned after the initialisers.
   */
  public Element_map(Choice_1 choice_1)
  {
    super(name);
    initAttrs();
    set(choice_1);
    // The required check comes last so it sees the attributes assigned by initAttrs(); a missing
    // id turns into a TDOMRequiredException naming the element.
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException te)
    {
      throw new TDOMRequiredException("<" + name + ">", te);
    }
  }

  /**
   * Constructor for parsing. Initializes all content and attributes from a w3c element.
   * 
   * @param e
   *          a w3c Element
   * @throws TDOMException
   *           if <code>e</code> does not have the correct name or content
   */
  private Element_map(
      org.w3c.dom.Element e,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    // The DTD maps e's children to a content mapping, and Choice_1.parse turns it into an
    // alternative that is stored directly rather than through set. Each attribute is then read
    // from e; absent ones become their shared unspecified instances.
    super(e);
    // parsing the content model
    choice_1 = Choice_1.parse(DTD.dtd.parseContent(e), ext, l);
    // parse the attributes
    attr_lang = Attr_lang.from(e);
    attr_xml_lang = Attr_xml_lang.from(e);
    attr_dir = Attr_dir.from(e);
    attr_onclick = Attr_onclick.from(e);
    attr_ondblclick = Attr_ondblclick.from(e);
    attr_onmousedown = Attr_onmousedown.from(e);
    attr_onmouseup = Attr_onmouseup.from(e);
    attr_onmouseover = Attr_onmouseover.from(e);
    attr_onmousemove = Attr_onmousemove.from(e);
    attr_onmouseout = Attr_onmouseout.from(e);
    attr_onkeypress = Attr_onkeypress.from(e);
    attr_onkeydown = Attr_onkeydown.from(e);
    attr_onkeyup = Attr_onkeyup.from(e);
    attr_id = Attr_id.from(e);
    attr_class = Attr_class.from(e);
    attr_style = Attr_style.from(e);
    attr_title = Attr_title.from(e);
    attr_name = Attr_name.from(e);
    // Runs after all eighteen attributes are read, so a DOM element without id fails with a
    // TDOMRequiredException.
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException te)
    {
      throw new TDOMRequiredException("<" + name + ">", te);
    }
  }

  Element_map(
      ContentMapping m,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    // Extracts the DOM element from the content mapping and continues in the private DOM
    // constructor.
    this(extractElement(m), ext, l);
  }

  /**
   * Semi-parsing convenience constructor without attributes. Evaluates a sequence of
   * <code>{@link Element}</code> as the content of this element.
   */
  @SafeVarargs
  public Element_map(Element... content_elements)
      throws TDOMException
  {
    // Passing null skips the SAX-attribute step, so no attribute value comes from input; the id
    // check at the end still applies.
    this(null, content_elements);
  }

  /**
   * Semi-parsing constructor. Evaluates a sequence of <code>{@link Element}</code> as the content of this element;
   * all of them must be consumed.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_map(@Opt Attributes atts, Element... content_elements)
      throws TDOMException
  {
    // Attributes from atts, when given, are applied first, then initAttrs() runs, and only after
    // that is the content semi-parsed.
    super(name);
    if (atts != null)
    {
      initAttrs(atts);
    }
    initAttrs();
    // Choice_1.semiparse consumes what it can from this iterator, and anything left is an error.
    // For example, with content area, p, the area alternative takes the area; if the p remains,
    // the constructor throws the expected-end error naming it.
    LookaheadIterator<Element> _elems = new LookaheadIterator<Element>(
        content_elements);
    set(Choice_1.semiparse(_elems));
    if (_elems.hasNext())
    {
      throw new TDOMException("expected end, found <" + _elems.next().getName()
                              + '>');
    }
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException te)
    {
      throw new TDOMRequiredException("<" + name + ">", te);
    }
  }

  public void set(Choice_1 choice_1)
  {
    // Called from the public constructors; if checkStrict throws, nothing is stored.
    this.choice_1 = checkStrict("choice_1", choice_1);
  }

  @Override
  public final void encode(EncodingOutputStream strm, Extension ext)
      throws IOException
  {
    // Writes all eighteen attributes in a fixed order, then the choice. decode reads eighteen
    // attributes and then the choice, so this order and count must stay in step with decode,
    // initAttrs and __getAllAttrs.
    TypedElement.AttributeEncoder atts = new TypedElement.AttributeEncoder(strm);
    atts.encode(attr_lang, ext);
    atts.encode(attr_xml_lang, ext);
    atts.encode(attr_dir, ext);
    atts.encode(attr_onclick, ext);
    atts.encode(attr_ondblclick, ext);
    atts.encode(attr_onmousedown, ext);
    atts.encode(attr_onmouseup, ext);
    atts.encode(attr_onmouseover, ext);
    atts.encode(attr_onmousemove, ext);
    atts.encode(attr_onmouseout, ext);
    atts.encode(attr_onkeypress, ext);
    atts.encode(attr_onkeydown, ext);
    atts.encode(attr_onkeyup, ext);
    atts.encode(attr_id, ext);
    atts.encode(attr_class, ext);
    atts.encode(attr_style, ext);
    atts.encode(attr_title, ext);
    atts.encode(attr_name, ext);
    choice_1.encode(false, strm, ext);
  }

  static Element_map decode(DecodingInputStream strm, Extension ext)
      throws IOException
  {
    // The 18 equals the number of attributes encode writes. The decoded list is captured by an
    // anonymous subclass whose initAttrs() override the public constructor calls, so the values
    // land after the field initialisers and before the required-id check.
    final Attributes atts = new TypedElement.AttributeDecoder(strm).decode(18);
    return new Element_map(Choice_1.decode(strm, ext))
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(atts);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> acc)
  {
    // The snapshot is just the children of whichever alternative is held.
    choice_1.__dumpElementSnapshot(acc);
  }

  /**
   * Return a hashcode for this element name. An end tag will always get the same code as the corresponding start tag.
   */
  @Override
  public final int getTagIndex()
  {
    // The same constant that lookahead and semiparse compare with.
    return TAG_INDEX;
  }

  @User
  public Choice_1 getChoice_1()
  {
    return choice_1;
  }

  @User
  public Choice_1 setChoice_1(Choice_1 choice_1)
  {
    Choice_1 _result = getChoice_1();
    // The previous choice is read first and returned. If checkStrict throws, the field keeps the
    // old choice.
    this.choice_1 = checkStrict("newChoice_1", choice_1);
    return _result;
  }

  /**
   * Every attribute field starts at its class's shared unspecified instance. The get methods swap
   * that instance for a fresh one; the read methods return the field unchanged.
   */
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

  private Attr_id attr_id = Attr_id.unspecified;

  private Attr_class attr_class = Attr_class.unspecified;

  private Attr_style attr_style = Attr_style.unspecified;

  private Attr_title attr_title = Attr_title.unspecified;

  private Attr_name attr_name = Attr_name.unspecified;

  /** The DTD name of this element. */
  public static final String TAG_NAME = "map";

  /**
   * The namespace URI, empty prefix and local name together form name, which the SAX path uses to
   * match start and end tags and which appears in error messages.
   */
  static final String namespaceURI = "http://www.w3.org/1999/xhtml";

  static final String prefix = "";

  static final String localName = "map";

  /** The name of this element. */
  public static final NamespaceName name = new NamespaceName(
      namespaceURI,
      prefix,
      localName);

  @User
  @Override
  public final Attr_lang getAttr_lang()
  {
    // Replaces the shared unspecified instance with a new one the first time it is requested, so a
    // caller that changes the returned attribute changes only this element. Afterwards
    // readAttr_lang no longer returns the shared instance.
    if (attr_lang == Attr_lang.unspecified)
      attr_lang = new Attr_lang();
    return attr_lang;
  }

  @User
  @Override
  public final Attr_lang readAttr_lang()
  {
    // Returns the field as is, possibly the shared unspecified instance, and creates nothing.
    return attr_lang;
  }

  @User
  @Override
  public final Attr_xml_lang getAttr_xml_lang()
  {
    // Same lazy replacement as getAttr_lang; the other get methods below follow this pattern.
    if (attr_xml_lang == Attr_xml_lang.unspecified)
      attr_xml_lang = new Attr_xml_lang();
    return attr_xml_lang;
  }

  @User
  @Override
  public final Attr_xml_lang readAttr_xml_lang()
  {
    return attr_xml_lang;
  }

  @User
  @Override
  public final Attr_dir getAttr_dir()
  {
    if (attr_dir == Attr_dir.unspecified)
      attr_dir = new Attr_dir();
    return attr_dir;
  }

  @User
  @Override
  public final Attr_dir readAttr_dir()
  {
    return attr_dir;
  }

  @User
  @Override
  public final Attr_onclick getAttr_onclick()
  {
    if (attr_onclick == Attr_onclick.unspecified)
      attr_onclick = new Attr_onclick();
    return attr_onclick;
  }

  @User
  @Override
  public final Attr_onclick readAttr_onclick()
  {
    return attr_onclick;
  }

  @User
  @Override
  public final Attr_ondblclick getAttr_ondblclick()
  {
    if (attr_ondblclick == Attr_ondblclick.unspecified)
      attr_ondblclick = new Attr_ondblclick();
    return attr_ondblclick;
  }

  @User
  @Override
  public final Attr_ondblclick readAttr_ondblclick()
  {
    return attr_ondblclick;
  }

  @User
  @Override
  public final Attr_onmousedown getAttr_onmousedown()
  {
    if (attr_onmousedown == Attr_onmousedown.unspecified)
      attr_onmousedown = new Attr_onmousedown();
    return attr_onmousedown;
  }

  @User
  @Override
  public final Attr_onmousedown readAttr_onmousedown()
  {
    return attr_onmousedown;
  }

  @User
  @Override
  public final Attr_onmouseup getAttr_onmouseup()
  {
    if (attr_onmouseup == Attr_onmouseup.unspecified)
      attr_onmouseup = new Attr_onmouseup();
    return attr_onmouseup;
  }

  @User
  @Override
  public final Attr_onmouseup readAttr_onmouseup()
  {
    return attr_onmouseup;
  }

  @User
  @Override
  public final Attr_onmouseover getAttr_onmouseover()
  {
    if (attr_onmouseover == Attr_onmouseover.unspecified)
      attr_onmouseover = new Attr_onmouseover();
    return attr_onmouseover;
  }

  @User
  @Override
  public final Attr_onmouseover readAttr_onmouseover()
  {
    return attr_onmouseover;
  }

  @User
  @Override
  public final Attr_onmousemove getAttr_onmousemove()
  {
    if (attr_onmousemove == Attr_onmousemove.unspecified)
      attr_onmousemove = new Attr_onmousemove();
    return attr_onmousemove;
  }

  @User
  @Override
  public final Attr_onmousemove readAttr_onmousemove()
  {
    return attr_onmousemove;
  }

  @User
  @Override
  public final Attr_onmouseout getAttr_onmouseout()
  {
    if (attr_onmouseout == Attr_onmouseout.unspecified)
      attr_onmouseout = new Attr_onmouseout();
    return attr_onmouseout;
  }

  @User
  @Override
  public final Attr_onmouseout readAttr_onmouseout()
  {
    return attr_onmouseout;
  }

  @User
  @Override
  public final Attr_onkeypress getAttr_onkeypress()
  {
    if (attr_onkeypress == Attr_onkeypress.unspecified)
      attr_onkeypress = new Attr_onkeypress();
    return attr_onkeypress;
  }

  @User
  @Override
  public final Attr_onkeypress readAttr_onkeypress()
  {
    return attr_onkeypress;
  }

  @User
  @Override
  public final Attr_onkeydown getAttr_onkeydown()
  {
    if (attr_onkeydown == Attr_onkeydown.unspecified)
      attr_onkeydown = new Attr_onkeydown();
    return attr_onkeydown;
  }

  @User
  @Override
  public final Attr_onkeydown readAttr_onkeydown()
  {
    return attr_onkeydown;
  }

  @User
  @Override
  public final Attr_onkeyup getAttr_onkeyup()
  {
    if (attr_onkeyup == Attr_onkeyup.unspecified)
      attr_onkeyup = new Attr_onkeyup();
    return attr_onkeyup;
  }

  @User
  @Override
  public final Attr_onkeyup readAttr_onkeyup()
  {
    return attr_onkeyup;
  }

  @User
  public final Attr_id getAttr_id()
  {
    // Lazy replacement through the package-private Attr_id constructor; getId and getIdAttribute
    // trigger it too.
    if (attr_id == Attr_id.unspecified)
      attr_id = new Attr_id();
    return attr_id;
  }

  @User
  public final Attr_id readAttr_id()
  {
    // May return the shared Attr_id.unspecified, which checkRequiredAttrs rejects.
    return attr_id;
  }

  @User
  @Override
  public final Attr_class getAttr_class()
  {
    if (attr_class == Attr_class.unspecified)
      attr_class = new Attr_class();
    return attr_class;
  }

  @User
  @Override
  public final Attr_class readAttr_class()
  {
    return attr_class;
  }

  @User
  @Override
  public final Attr_style getAttr_style()
  {
    if (attr_style == Attr_style.unspecified)
      attr_style = new Attr_style();
    return attr_style;
  }

  @User
  @Override
  public final Attr_style readAttr_style()
  {
    return attr_style;
  }

  @User
  @Override
  public final Attr_title getAttr_title()
  {
    if (attr_title == Attr_title.unspecified)
      attr_title = new Attr_title();
    return attr_title;
  }

  @User
  @Override
  public final Attr_title readAttr_title()
  {
    return attr_title;
  }

  @User
  public final Attr_name getAttr_name()
  {
    // Lazy replacement through the public no-argument Attr_name constructor, which carries the
    // null default.
    if (attr_name == Attr_name.unspecified)
      attr_name = new Attr_name();
    return attr_name;
  }

  @User
  public final Attr_name readAttr_name()
  {
    return attr_name;
  }

  protected TypedAttribute[] __getAllAttrs()
  {
    // Builds a new array on each call, holding all eighteen fields in encode order, including any
    // that still hold a shared unspecified instance.
    return new TypedAttribute[] {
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
        attr_id,
        attr_class,
        attr_style,
        attr_title,
        attr_name };
  }

  static Element_map parse(
      org.w3c.dom.Element loc,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    // Entry point for a DOM element; all the work happens in the private constructor.
    return new Element_map(loc, ext, l);
  }

  static Element_map parse(
      ContentMapping m,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    // Entry point for a content mapping; the constructor extracts the DOM element from it.
    return new Element_map(m, ext, l);
  }

  @Override
  @User
  public String getId()
  {
    // Goes through getAttr_id, so asking for the id of an element whose id is unspecified installs
    // a fresh Attr_id in this element as a side effect.
    return getAttr_id().getValue();
  }

  @Override
  @User
  public IdAttribute getIdAttribute()
  {
    // Same side effect as getId: the shared unspecified id is replaced before being returned.
    return getAttr_id();
  }

  /**
   * Return a <code>{@link TypedContent.ParsingConstructor}</code> for this class.
   */
  private static TypedContent.ParsingConstructor<? extends Element_map, Element, Extension> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_map, Element, Extension> getParseClosure()
  {
    // Built on first use and reused; both newInstance methods forward to the static parse
    // overloads.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_map, Element, Extension>()
      {
        public Element_map newInstance(
            ContentMapping m,
            Extension ext,
            ParseListener<Element> l)
            throws TDOMException
        {
          return Element_map.parse(m, ext, l);
        }

        public Element_map newInstance(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> l)
            throws TDOMException
        {
          return Element_map.parse(p, ext, l);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Return a <code>{@link TypedContent.DecodingConstructor}</code> for this class.
   */
  private static TypedContent.DecodingConstructor<? extends Element_map, Extension> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_map, Extension> getDecodeClosure()
  {
    // Built on first use; it forwards to decode.
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_map, Extension>()
      {
        public Element_map newInstance(
            DecodingInputStream strm,
            Extension ext)
            throws IOException
        {
          return Element_map.decode(strm, ext);
        }
      };
    }
    return decodeClosure;
  }

  /** Initialize all attributes from the given SAX attributes. */
  @Override
  protected void initAttrs(Attributes atts)
  {
    // Reads each attribute from the SAX list in encode order. A missing one becomes its shared
    // unspecified instance and overwrites whatever the field held.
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
    attr_id = Attr_id.from(atts);
    attr_class = Attr_class.from(atts);
    attr_style = Attr_style.from(atts);
    attr_title = Attr_title.from(atts);
    attr_name = Attr_name.from(atts);
  }

  static Element_map[] parseStar(
      SAXEventStream p,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    ArrayList<Element_map> stack = new ArrayList<Element_map>();
    // Zero or more map elements; stops at the first event that is not a map start tag.
    while (lookahead(p, ext, false))
    {
      stack.add(parse(p, ext, l));
    }
    return stack.toArray(new Element_map[stack.size()]);
  }

  static Element_map[] parsePlus(
      SAXEventStream p,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    ArrayList<Element_map> stack = new ArrayList<Element_map>();
    // The first parse runs unchecked, so at least one map element is required.
    do
    {
      stack.add(parse(p, ext, l));
    } while (lookahead(p, ext, false));
    return stack.toArray(new Element_map[stack.size()]);
  }

  static Element_map parseOptional(
      SAXEventStream p,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    // Returns null without consuming anything when no map start tag is next.
    if (lookahead(p, ext, false))
    {
      return parse(p, ext, l);
    }
    else
      return null;
  }

  static boolean lookahead(
      SAXEventStream p,
      Extension ext,
      boolean accept)
  {
    // Matches only a start tag with this element's name; ext and accept are not consulted, so an
    // end element never counts here.
    if (p.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_map parse(
      SAXEventStream p,
      Extension ext,
      ParseListener<Element> l)
      throws TDOMException
  {
    // The begin location is taken before the start tag is consumed, and the end location before
    // matchEndElement consumes the end tag.
    Location _locBegin = p.getLocation();
    // Consumes the start tag and keeps its attributes in a final local so that the anonymous
    // subclass below can read them.
    final Attributes atts = matchStartElement(p, name);
    Choice_1 elem1 = Choice_1.parse(p, ext, l);
    Location _locEnd = p.getLocation();
    matchEndElement(p, name);
    // The override of initAttrs() applies the SAX attributes during the public constructor, before
    // the required-id check, so a map without id throws a TDOMRequiredException here.
    Element_map _result = new Element_map(elem1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(atts);
      }
    };
    _result.setLocation(_locBegin, _locEnd);
    // The listener is optional; when present, it hears about the element after the location has
    // been set.
    if (l != null)
      l.element(_result);
    return _result;
  }

  static Element_map[] semiparseStar(LookaheadIterator<? extends Element> p)
      throws TDOMException
  {
    ArrayList<Element_map> stack = new ArrayList<Element_map>();
    // Semi-parsing form of parseStar over already built elements.
    while (lookahead(p, false))
    {
      stack.add(semiparse(p));
    }
    return stack.toArray(new Element_map[stack.size()]);
  }

  static Element_map[] semiparsePlus(LookaheadIterator<? extends Element> p)
      throws TDOMException
  {
    ArrayList<Element_map> stack = new ArrayList<Element_map>();
    do
    {
      // The first semiparse is unconditional, so an iterator not starting with a map throws.
      stack.add(semiparse(p));
    } while (lookahead(p, false));
    return stack.toArray(new Element_map[stack.size()]);
  }

  static @Opt
  Element_map semiparseOptional(LookaheadIterator<? extends Element> p)
      throws TDOMException
  {
    // Returns null without advancing the iterator when the next element is not a map.
    if (lookahead(p, false))
    {
      return semiparse(p);
    }
    else
      return null;
  }

  static boolean lookahead(
      LookaheadIterator<? extends Element> p,
      boolean accept)
  {
    // The double negation reduces to getTagIndex() == TAG_INDEX, so an element reporting 55
    // matches. An exhausted iterator gives false, and accept is ignored.
    if (p.hasNext() && !(p.lookahead(0).getTagIndex() != TAG_INDEX))
      return true;
    return false;
  }

  static Element_map semiparse(LookaheadIterator<? extends Element> p)
      throws TDOMException
  {
    // An exhausted iterator is reported as found end.
    if (!p.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element e = p.lookahead(0);
    // The element is recognised by tag index and then cast, so any element reporting TAG_INDEX is
    // taken to be an Element_map. On a mismatch the message names both elements and the iterator
    // is not advanced.
    if (!(e.getTagIndex() != TAG_INDEX))
      return (Element_map) p.next();
    else
      throw new TDOMException("expected <" + name + ">, found <"
                              + e.getName() + ">");
  }

  public void host(Visitor v)
  {
    v.visit(this);
  }

  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_map checkRequiredAttrs()
      throws TDOMException
  {
    // Only id is checked here, since the other attributes are optional and have no check of their
    // own in this class. Returning this allows chaining.
    attr_id.checkRequired();
    return this;
  }

  /** Return a new <code>{@link TypedDTD.ElementInfo}</code> for this class. */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Lists the element name and class together with only the two attribute classes declared
    // inside this class, id and name.
    return new TypedDTD.ElementInfo(
        name,
        Element_map.class,
        Attr_id.getInterfaceInfo(),
        Attr_name.getInterfaceInfo());
  }
}
