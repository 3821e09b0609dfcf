/*
 * Represents the empty stringType element (tag index 13) of a typed document model and builds it
 * from a DOM element, a content mapping, a SAX event stream, a binary decoding stream or a
 * sequence of already-built elements. It has no attributes and no content, so encoding writes
 * nothing and decoding returns a fresh empty element. The SAX path matches the start and end tags,
 * records the source location and reports the result to an optional listener. The star, plus and
 * optional helpers repeat that parse while a lookahead sees the start tag, and the semiparse
 * helpers do the same over an element iterator by comparing tag indices. Parse and decode closures
 * are created on first request and cached in static fields.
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
 * Takes part in visitor and matcher double dispatch through host and identify, each of which hands
 * this exact type to the callback.
 */
@User
public class Element_stringType extends Element_simpleType implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  // CONSTANTS
  /** Index (constant int) of this element. */
  public static final int TAG_INDEX = 13;

  /** Name (String) of this element. */
  public static final String TAG_NAME = "stringType";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /** This element's qualified name. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  // CONSTRUCTORS
  /**
   * Creates an empty element.
   */
  public Element_stringType()
  {
    // initAttrs() runs before set(); the SAX parse creates an anonymous subclass whose initAttrs()
    // override applies the start tag's attributes during this call.
    super(name);
    initAttrs();
    set();
  }

  /**
   * TDOM-internal PARSING constructor.
   */
  private Element_stringType(org.w3c.dom.Element _elem, Extension _version, TypedNode.ParseListener<Element> _l)
      throws TDOMException
  {
    // Only the DOM element goes to the superclass, since with no attributes and no content there
    // is nothing further to read from it.
    super(_elem);
  }

  /**
   * TDOM-internal PARSING constructor.
   */
  Element_stringType(ContentMapping _map, Extension _version, TypedNode.ParseListener<Element> _l)
      throws TDOMException
  {
    // Pulls the DOM element out of the mapping and continues in the private DOM constructor.
    this(extractElement(_map), _version, _l);
  }

  /**
   * Creates the element from the given {@link TypedSubstantial substantials},
   * without an attribute list.
   */
  @SafeVarargs
  public Element_stringType(TypedSubstantial<Extension>... _p) throws TDOMException
  {
    // A null attribute list makes the next constructor skip initAttrs(Attributes).
    this(null, _p);
  }

  /**
   * Creates the element from the given {@link TypedSubstantial substantials},
   * initialising the attributes from the optional attribute list first.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_stringType(@Opt Attributes _a, TypedSubstantial<Extension>... _p) throws TDOMException
  {
    super(name);
    // The explicit attribute list is applied first, then initAttrs(), then the substantials go to
    // semiparseEmpty because the content model is empty.
    if (_a != null)
    {
      initAttrs(_a);
    }
    initAttrs();
    semiparseEmpty(_p);
    set();
  }

  /**
   * Empty hook that the public constructors call last, after attributes and content are in place.
   */
  public void set()
  {
  }

  /**
   * TDOM-internal ENCODING method; this element has no content to encode.
   */
  @Override
  public final void encode(EncodingOutputStream _out, Extension _version) throws IOException
  {
  }

  /**
   * TDOM-internal DECODING method; creates an empty element.
   */
  static Element_stringType decode(DecodingInputStream _in, Extension _version) throws IOException, TDOMException
  {
    // The stream is left unread, matching encode, which writes nothing for this element.
    return new Element_stringType();
  }

  // METHODS
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _os)
  {
    // nothing to do
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_stringType parse(org.w3c.dom.Element _e, Extension _v, TypedNode.ParseListener<Element> _l)
      throws TDOMException
  {
    return new Element_stringType(_e, _v, _l);
  }

  static Element_stringType parse(ContentMapping _c, Extension _v, TypedNode.ParseListener<Element> _l)
      throws TDOMException
  {
    return new Element_stringType(_c, _v, _l);
  }

  /**
   * Filled on the first getParseClosure call and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_stringType, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_stringType, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Both newInstance variants route to the static parse overloads, one for a content mapping
      // and one for a SAX stream.
      parseClosure = (TypedContent.ParsingConstructor<Element_stringType, Element, Extension, TDOMException>) new TypedContent.ParsingConstructor<Element_stringType, Element, Extension, TDOMException>()
      {
        @Override
        public Element_stringType newInstance(ContentMapping _map, Extension _version,
            TypedNode.ParseListener<Element> _listener) throws TDOMException
        {
          return Element_stringType.parse(_map, _version, _listener);
        }

        @Override
        public Element_stringType newInstance(SAXEventStream _in, Extension _version,
            TypedNode.ParseListener<Element> _listener) throws TDOMException
        {
          return Element_stringType.parse(_in, _version, _listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_stringType, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_stringType, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Wraps decode, so each call yields a new empty element.
      decodeClosure = new TypedContent.DecodingConstructor<Element_stringType, Extension, TDOMException>()
      {
        @Override
        public Element_stringType newInstance(DecodingInputStream _in, Extension _version) throws IOException, TDOMException
        {
          return Element_stringType.decode(_in, _version);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Any attribute list given, from the semiparsing constructor or a parsed start tag, is ignored.
   */
  @Override
  protected void initAttrs(Attributes _a)
  {
    // no attributes
  }

  // STRUCTURE ITERATION METHODS
  static Element_stringType[] parseStar(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_stringType> elements = new ArrayList<>();
    // Stops at the first event that is not a stringType start tag; if there is none at all the
    // result is an empty array.
    while (lookahead(_z, _version, false))
    {
      elements.add(parse(_z, _version, _listener));
    }
    return elements.toArray(new Element_stringType[elements.size()]);
  }

  static Element_stringType[] parsePlus(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_stringType> elements = new ArrayList<>();
    // The first element is parsed before any lookahead, so at least one is always attempted.
    do
    {
      elements.add(parse(_z, _version, _listener));
    } while (lookahead(_z, _version, false));
    return elements.toArray(new Element_stringType[elements.size()]);
  }

  static Element_stringType parseOptional(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    if (lookahead(_z, _version, false))
      return parse(_z, _version, _listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream _z, Extension _version, boolean _ignoredOrdered)
  {
    // Only the element name is tested; the version and the ordering flag play no part.
    if (_z.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_stringType parse(SAXEventStream _z, Extension _version,
      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    // start is taken before the start tag and end after it but before the end tag, so the recorded
    // span covers the start tag.
    Location start = _z.getLocation();
    final Attributes attrs = matchStartElement(_z, name);
    Location end = _z.getLocation();
    matchEndElement(_z, name);

    Element_stringType result;
    // The anonymous subclass lets the constructor's initAttrs() call reach the captured attrs.
    result = new Element_stringType()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is optional; when present it sees each element once it has its location.
    if (_listener != null)
    {
      _listener.element(result);
    }
    return result;
  }

  static Element_stringType[] semiparseStar(LookaheadIterator<? extends Element> _i) throws TDOMException
  {
    ArrayList<Element_stringType> elements = new ArrayList<>();
    // Consumes elements while the next one has tag index 13; an exhausted or mismatching iterator
    // ends the loop.
    while (lookahead(_i, false))
    {
      elements.add(semiparse(_i));
    }
    return elements.toArray(new Element_stringType[elements.size()]);
  }

  static Element_stringType[] semiparsePlus(LookaheadIterator<? extends Element> _i) throws TDOMException
  {
    ArrayList<Element_stringType> elements = new ArrayList<>();
    do
    {
      elements.add(semiparse(_i));
    } while (lookahead(_i, false));
    return elements.toArray(new Element_stringType[elements.size()]);
  }

  @Opt
  static Element_stringType semiparseOptional(LookaheadIterator<? extends Element> _i) throws TDOMException
  {
    if (lookahead(_i, false))
    {
      return semiparse(_i);
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> _i, boolean _ignoredOrdered)
  {
    // hasNext is checked first so lookahead(0) is never asked past the end.
    if (_i.hasNext() && _i.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  static Element_stringType semiparse(LookaheadIterator<? extends Element> _i) throws TDOMException
  {
    // Example: an iterator over [stringType, terminal] returns the first element and advances; a
    // second call sees tag index 34 and throws naming both elements.
    if (!_i.hasNext())
    {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element _next = _i.lookahead(0);
    if (_next.getTagIndex() == TAG_INDEX)
    {
      // The element is consumed only after its tag index matches; on a mismatch the iterator stays
      // where it was.
      return (Element_stringType) _i.next();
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

  public final Element_stringType checkRequiredAttrs()
  {
    // Nothing is required, so the element itself is returned for chaining.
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
    // A new info object is built from the qualified name and class on each call.
    return new TypedDTD.ElementInfo(name, Element_stringType.class);
  }

}
