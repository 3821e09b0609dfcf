/*
 * Models the constant element, whose content is character data only, held as a list of
 * UnmixedContent items in document order. Instances come from several routes: the public
 * constructors, DOM or ContentMapping input through parseMixed, a SAX event stream through parse,
 * substantials or an element iterator by semiparsing, and binary input through decode. encode
 * writes the same list back out. Each mixed-content path draws on one ContentFactory that is
 * created on first use and then shared, and the parse and decode closures are cached the same way.
 * Every public constructor ends up calling set, which does nothing here.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@User
public class Element_constant extends Element_simple
    implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
  // CONSTANTS
  /** Index (constant int) of this element. */
  public static final int TAG_INDEX = 36;

  /** Name (String) of this element. */
  public static final String TAG_NAME = "constant";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /** This element's qualified name. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  // CONTENT MODEL
  /**
   * Factory for this element's mixed content, which may contain only PCDATA.
   */
  private static class ContentFactory
      extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException>
  {
    ContentFactory()
    {
      super(false);
    }

    @Override
    public Element.UnmixedContent createContent(String _pcData)
    {
      // Wraps one run of character data as a single content item.
      return new Element.UnmixedContent(_pcData);
    }

    @Override
    public Element.UnmixedContent createContent(int _alternative, TypedElement _content)
    {
      // PCDATA-only content has no element alternatives
      assert false : false;
      return null;
    }

    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>();

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(int _alternative)
    {
      return parseClosures.get(_alternative);
    }

    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>();

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(int _alternative)
    {
      return decodeClosures.get(_alternative);
    }
  }

  /**
   * The list of content objects for this element.
   */
  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

  /**
   * The empty content array.
   */
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

  // CONSTRUCTORS
  /**
   * Creates an element with the given content.
   */
  public Element_constant(Element.UnmixedContent... _content)
  {
    super(name);
    // Arrays.asList keeps the given order, and a null array throws NullPointerException here.
    // Content is filled before initAttrs, which is the step where the subclass built in
    // parse(SAXEventStream) applies its start tag's attributes; set runs last.
    content.addAll(Arrays.asList(_content));
    initAttrs();
    set();
  }

  /**
   * TDOM-internal PARSING constructor.
   */
  private Element_constant(org.w3c.dom.Element _elem, Extension _version,
      TypedNode.ParseListener<Element> _l) throws TDOMException
  {
    super(_elem);
    // On this DOM path, parseMixed fills content from the element's children using the shared
    // factory; this constructor calls neither initAttrs nor set.
    parseMixed(factory(), _version, _l, _elem, content);
  }

  /**
   * TDOM-internal PARSING constructor.
   */
  Element_constant(ContentMapping _map, Extension _version, TypedNode.ParseListener<Element> _l)
      throws TDOMException
  {
    // Unwraps the mapping with extractElement and continues as the DOM constructor.
    this(extractElement(_map), _version, _l);
  }

  /**
   * Creates an element whose content is the given PCData.
   * 
   * @param _pcData
   *          the PCData
   */
  @User
  public Element_constant(String _pcData)
  {
    // Example: new Element_constant("pi") gives a content list of exactly one item holding "pi".
    this(new Element.UnmixedContent(_pcData));
  }

  /**
   * Creates the element from the given {@link TypedSubstantial substantials},
   * without an attribute list.
   */
  @SafeVarargs
  public Element_constant(TypedSubstantial<Extension>... _p) throws TDOMException
  {
    // Passing null for the attributes skips the initAttrs(Attributes) call in the constructor
    // below.
    this(null, _p);
  }

  /**
   * Creates the element from the given {@link TypedSubstantial substantials},
   * initialising the attributes from the optional attribute list first.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_constant(@Opt Attributes _a, TypedSubstantial<Extension>... _p) throws TDOMException
  {
    super(name);
    // Attributes given here are handed to initAttrs(Attributes) before the no-argument initAttrs
    // hook runs. Only after both is the content semiparsed from the substantials with the shared
    // factory.
    if (_a != null)
    {
      initAttrs(_a);
    }
    initAttrs();
    semiparseMixed(factory(), _p, content);
    set();
  }

  /**
   * Constructs an element with empty (not null) content.
   * 
   */
  @User
  public Element_constant()
  {
    // EMPTY_CONTENT is shared, but content is a new list for each instance, so the element starts
    // with its own empty list.
    this(EMPTY_CONTENT);
  }

  /**
   * Final step of every public constructor; it does nothing in this class.
   */
  public void set()
  {
  }

  /**
   * TDOM-internal ENCODING method. It is final, as its implementation is
   * determined by the content model of the element.
   */
  @Override
  public final void encode(EncodingOutputStream _out, Extension _version)
      throws IOException
  {
    // The count passed here must match what the iterator yields, so the list must not change while
    // encoding.
    encodeMixed(_out, _version, content.size(), content.iterator());
  }

  /**
   * TDOM-internal DECODING method.
   */
  static Element_constant decode(DecodingInputStream _in, Extension _version) throws IOException, TDOMException
  {
    // Reverses encode: decodeMixed rebuilds the items as an UnmixedContent array. That array then
    // goes through the public varargs constructor, and so through initAttrs and set.
    return new Element_constant(
        (Element.UnmixedContent[]) decodeMixed(factory(), _in, _version, Element.UnmixedContent.class, -1));
  }

  // METHODS
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _os)
  {
    // Appends the raw content of each item to the caller's list in document order; an element with
    // empty content adds nothing.
    for (Element.UnmixedContent c : content)
    {
      _os.add(c.getContent());
    }
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * Returns the element's PCData.
   * 
   * @return the PCData.
   */
  @Override
  public String getPCData()
  {
    // Delegates to the shared getPCData helper, passing this element.
    return getPCData(this);
  }

  private static ContentFactory factory;

  /**
   * Lazily creates the single factory that this class passes to parseMixed, semiparseMixed and
   * decodeMixed.
   */
  private static ContentFactory factory()
  {
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  /**
   * Sets the content cleanly to the given objects.
   * 
   * @param _content
   *          the list of content objects
   */
  @User
  public void setContent(Element.UnmixedContent... _content)
  {
    // Replaces rather than appends: the old items are removed before the new ones are added in the
    // given order.
    content.clear();
    content.addAll(Arrays.asList(_content));
  }

  /**
   * The direct access to the content container for modification purposes. Use
   * it at your own risk.
   * 
   */
  @Override
  @User
  public List<Element.UnmixedContent> getContent()
  {
    // Returns the field itself, so edits through the returned list change this element directly.
    return content;
  }

  static Element_constant parse(org.w3c.dom.Element _e, Extension _v, TypedNode.ParseListener<Element> _l)
      throws TDOMException
  {
    // DOM entry point that goes straight to the private parsing constructor.
    return new Element_constant(_e, _v, _l);
  }

  static Element_constant parse(ContentMapping _c, Extension _v, TypedNode.ParseListener<Element> _l)
      throws TDOMException
  {
    return new Element_constant(_c, _v, _l);
  }

  private static TypedContent.ParsingConstructor<? extends Element_constant, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_constant, Element, Extension, TDOMException> getParseClosure()
  {
    // Created on first call and then reused; the ContentMapping route goes to the mapping
    // constructor and the stream route to parse(SAXEventStream).
    if (parseClosure == null)
    {
      parseClosure = (TypedContent.ParsingConstructor<Element_constant, Element, Extension, TDOMException>) new TypedContent.ParsingConstructor<Element_constant, Element, Extension, TDOMException>()
      {
        @Override
        public Element_constant newInstance(ContentMapping _map, Extension _version,
            TypedNode.ParseListener<Element> _listener) throws TDOMException
        {
          return Element_constant.parse(_map, _version, _listener);
        }

        @Override
        public Element_constant newInstance(SAXEventStream _in, Extension _version,
            TypedNode.ParseListener<Element> _listener) throws TDOMException
        {
          return Element_constant.parse(_in, _version, _listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_constant, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_constant, Extension, TDOMException> getDecodeClosure()
  {
    // Cached like the parse closure; decoding always yields a plain Element_constant.
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_constant, Extension, TDOMException>()
      {
        @Override
        public Element_constant newInstance(DecodingInputStream _in, Extension _version)
            throws IOException, TDOMException
        {
          return Element_constant.decode(_in, _version);
        }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes _a)
  {
    // no attributes
  }

  // STRUCTURE ITERATION METHODS
  static Element_constant[] parseStar(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_constant> elements = new ArrayList<>();
    // Zero or more constant elements; an empty run gives a zero-length array.
    while (lookahead(_z, _version, false))
    {
      elements.add(parse(_z, _version, _listener));
    }
    return elements.toArray(new Element_constant[elements.size()]);
  }

  static Element_constant[] parsePlus(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_constant> elements = new ArrayList<>();
    // At least one: the first parse is not guarded by lookahead, so a missing element makes parse
    // fail.
    do
    {
      elements.add(parse(_z, _version, _listener));
    } while (lookahead(_z, _version, false));
    return elements.toArray(new Element_constant[elements.size()]);
  }

  static Element_constant parseOptional(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    // Returns null when the next event is not a constant start tag.
    if (lookahead(_z, _version, false))
      return parse(_z, _version, _listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream _z, Extension _version, boolean _ignoredOrdered)
  {
    // Matches only a start tag carrying this element's qualified name.
    if (_z.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_constant parse(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    // Order matters here. start is read before matchStartElement consumes the start tag, and end
    // is read after the content but before matchEndElement; both then go to setLocation.
    Location start = _z.getLocation();
    final Attributes attrs = matchStartElement(_z, name);
    Element.UnmixedContent[] content = (Element.UnmixedContent[]) parseMixed(factory(), _z, _version, _listener,
        EMPTY_CONTENT);
    Location end = _z.getLocation();
    matchEndElement(_z, name);

    Element_constant result;
    // The result is an anonymous subclass. Its initAttrs() override passes the start tag's
    // attributes to initAttrs(Attributes), so they are applied during the constructor's initAttrs
    // step. Its getClass() is therefore not Element_constant.class.
    result = new Element_constant(content)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is optional and is told about the element only after its location is set.
    if (_listener != null)
    {
      _listener.element(result);
    }
    return result;
  }

  static Element_constant[] semiparseStar(LookaheadIterator<? extends Element> _i)
      throws TDOMException
  {
    ArrayList<Element_constant> elements = new ArrayList<>();
    // Consumes constant elements from the iterator until another kind or the end comes next.
    while (lookahead(_i, false))
    {
      elements.add(semiparse(_i));
    }
    return elements.toArray(new Element_constant[elements.size()]);
  }

  static Element_constant[] semiparsePlus(LookaheadIterator<? extends Element> _i)
      throws TDOMException
  {
    ArrayList<Element_constant> elements = new ArrayList<>();
    // Calls semiparse without a test, so an empty iterator, or another kind at the head, throws.
    do
    {
      elements.add(semiparse(_i));
    } while (lookahead(_i, false));
    return elements.toArray(new Element_constant[elements.size()]);
  }

  @Opt
  static Element_constant semiparseOptional(LookaheadIterator<? extends Element> _i)
      throws TDOMException
  {
    if (lookahead(_i, false))
    {
      return semiparse(_i);
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> _i, boolean _ignoredOrdered)
  {
    // Compares tag indices rather than names, and checks hasNext first so an exhausted iterator
    // gives false.
    if (_i.hasNext() && _i.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  static Element_constant semiparse(LookaheadIterator<? extends Element> _i) throws TDOMException
  {
    // With no elements left, the message reports that the end was found instead of this element.
    if (!_i.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element _next = _i.lookahead(0);
    if (_next.getTagIndex() == TAG_INDEX)
    {
      // The tag index test makes the cast hold; next() is called only at this point, so a failed
      // match leaves the iterator unchanged.
      return (Element_constant) _i.next();
    }
    else
    {
      throw new TDOMException("expected <" + name + ">, found <" + _next.getName() + ">");
    }
  }

  /**
   * The visitor's double dispatch method; see {@link Visitor}.
   * 
   * @param _v
   *          the visitor
   */
  @Override
  public void host(Visitor _v)
  {
    _v.visit(this);
  }

  /**
   * The matcher's double dispatch method; see {@link BaseMatcher}.
   * 
   * @param _m
   *          the matcher
   */
  @Override
  public void identify(BaseMatcher _m)
  {
    _m.action(this);
  }

  public final Element_constant checkRequiredAttrs()
  {
    // Returns this so the call can be chained; there are no required attributes to check.
    return this; // no attributes
  }

  /**
   * Returns the {@link TypedDTD.ElementInfo} instance describing this
   * element type.
   * 
   * @return the element's info.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is created on each call, pairing the qualified name with this class.
    return new TypedDTD.ElementInfo(name, Element_constant.class);
  }

}
