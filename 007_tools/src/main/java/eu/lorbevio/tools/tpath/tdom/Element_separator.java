/*
 * Groups the path separators doubleSlash and slash under one abstract element type and passes each
 * parse or decode request on to the matching concrete class. For SAX and semiparsing input it asks
 * doubleSlash first and then slash whether the next item is theirs, and the first that accepts
 * does the work. DOM and content-mapping input goes through the inherited parseAbstract with
 * parseTable, and binary input through decodeTable, keyed by an int read from the stream. The
 * closures from getParseClosure and getDecodeClosure let the runtime handle the abstract type like
 * a concrete element.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

public abstract class Element_separator extends Element implements Visitable<Visitor>
{

  //----Constructors----//

  /** constructor for parse(DOMElement) */
  Element_separator(org.w3c.dom.Element element)
  {
    // For subclasses built from a DOM element; being package-private, these constructors can be
    // called only by subclasses in this package.
    super(element);
    return;
  }

  Element_separator(NamespaceName name)
  {
    super(name);
  }

  //----Auxiliary Methods----//

  static Element_separator parse(ContentMapping _cb, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // parseAbstract picks the concrete class through parseTable; a result that is not a separator
    // would fail this cast with a ClassCastException.
    return (Element_separator) parseAbstract(DTD.dtd, env, parseListener, parseTable, extractElement(_cb));
  }

  static Element_separator parse(org.w3c.dom.Element e, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    return (Element_separator) parseAbstract(DTD.dtd, env, parseListener, parseTable, e);
  }

  /**
   * Built on the first getParseClosure() call and reused after that; both newInstance methods
   * forward to the static parse overloads of this abstract class.
   */
  private static TypedContent.ParsingConstructor<? extends Element_separator, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_separator, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_separator, Element, Extension, TDOMException>() {
          @Override
          public Element_separator newInstance(ContentMapping contentMapping, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
          {
            return Element_separator.parse(contentMapping, env, parseListener);
          }

          @Override
          public Element_separator newInstance(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
          {
            return Element_separator.parse(sax, env, parseListener);
          }
        };
    }
    return parseClosure;
  }

  /**
   * Built on the first getDecodeClosure() call and reused after that; newInstance forwards to
   * decode, which picks the concrete class.
   */
  private static TypedContent.DecodingConstructor<? extends Element_separator, Extension, TdomContentException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_separator, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_separator, Extension, TdomContentException>() {
        @Override
        public Element_separator newInstance(DecodingInputStream decodingInputStream, Extension env) throws IOException, TdomContentException
        {
          return Element_separator.decode(decodingInputStream, env);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Collects separators of either kind in stream order until the head no longer matches; a run of
   * slash, doubleSlash, slash gives a three-element array, and no match gives an empty one.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_separator[] parseStar(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    ArrayList<Element_separator> list = new ArrayList<Element_separator>();
    while (lookahead(sax, env, false))
    {
      list.add(parse(sax, env, parseListener));
    }
    return list.toArray(new Element_separator[list.size()]);
  }

  /**
   * One or more: the first parse runs without a lookahead, so a head that is neither kind ends in
   * the TDOMException thrown by parse.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_separator[] parsePlus(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    ArrayList<Element_separator> list = new ArrayList<Element_separator>();
    do
    {
      list.add(parse(sax, env, parseListener));
    }
    while (lookahead(sax, env, false));
    return list.toArray(new Element_separator[list.size()]);
  }

  static eu.lorbevio.tools.tpath.tdom.Element_separator parseOptional(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // Returns null without calling parse when no separator is at the head.
    return lookahead(sax, env, false)
      ? parse(sax, env, parseListener)
      : null;
  }

  static boolean lookahead(SAXEventStream sax, Extension env, boolean fail)
  {
    // Peeks only. It is true for a start tag named "separator", or when either concrete separator
    // would match; env is passed through and fail is ignored.
    if (sax.lookaheadStartElement("separator"))
    {
      return true;
    }
    if (Element_doubleSlash.lookahead(sax, env, false))
    {
      return true;
    }
    if (Element_slash.lookahead(sax, env, false))
    {
      return true;
    }
    return false;
  }

  public static Element_separator parse(SAXEventStream sax, Extension env, TypedNode.ParseListener<Element> parseListener) throws TDOMException
  {
    // No separator wrapper tag is read in this method, so parseAndClose is told that none was
    // opened.
    boolean tagOpened = false;
    if (Element_doubleSlash.lookahead(sax, env, false))
    {
      Element_separator result = parseAndClose(Element_doubleSlash.parse(sax, env, parseListener), sax, tagOpened, "separator");
      return result;
    }
    if (Element_slash.lookahead(sax, env, false))
    {
      Element_separator result = parseAndClose(Element_slash.parse(sax, env, parseListener), sax, tagOpened, "separator");
      return result;
    }
    // Neither kind matched; the exception message is the stream's own description of its head.
    throw new TDOMException(sax.headToString());
  }

  /**
   * Takes consecutive separators of either kind from the iterator until the head is neither.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_separator[] semiparseStar(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    ArrayList<Element_separator> list = new ArrayList<Element_separator>();
    while (lookahead(lookaheadIterator, false))
    {
      list.add(semiparse(lookaheadIterator));
    }
    return list.toArray(new Element_separator[list.size()]);
  }

  /**
   * One or more: the first semiparse runs without a lookahead and throws when the head is not a
   * separator.
   */
  static eu.lorbevio.tools.tpath.tdom.Element_separator[] semiparsePlus(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    ArrayList<Element_separator> list = new ArrayList<Element_separator>();
    do
    {
      list.add(semiparse(lookaheadIterator));
    }
    while (lookahead(lookaheadIterator, false));
    return list.toArray(new Element_separator[list.size()]);
  }

  @Opt
  static eu.lorbevio.tools.tpath.tdom.Element_separator semiparseOptional(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    return lookahead(lookaheadIterator, false)
      ? semiparse(lookaheadIterator)
      : null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> lookaheadIterator, boolean fail)
  {
    // Delegates to the concrete lookaheads; the slash check, for example, needs a remaining
    // element with tag index 4.
    if (Element_doubleSlash.lookahead(lookaheadIterator, false))
    {
      return true;
    }
    if (Element_slash.lookahead(lookaheadIterator, false))
    {
      return true;
    }
    return false;
  }

  static Element_separator semiparse(LookaheadIterator<? extends Element> lookaheadIterator) throws TDOMException
  {
    // Whichever concrete class accepts the head consumes it through its own semiparse, which
    // advances the iterator.
    if (Element_doubleSlash.lookahead(lookaheadIterator, false))
    {
      return Element_doubleSlash.semiparse(lookaheadIterator);
    }
    if (Element_slash.lookahead(lookaheadIterator, false))
    {
      return Element_slash.semiparse(lookaheadIterator);
    }
    // Reached only when neither concrete class accepts the head; the message is that element's
    // name.
    throw new TDOMException(lookaheadIterator.lookahead(0).getName().toString());
  }

  @Override
  public void host(Visitor visitor)
  {
    // Selects the Element_separator overload of visit; Element_slash overrides host to select its
    // own.
    visitor.visit(this);
  }

  static Element_separator decode(DecodingInputStream stream, Extension env) throws IOException, TdomContentException
  {
    // Reads an int, looks up the decoding constructor for it in decodeTable and lets that
    // constructor read the rest; an entry that builds a non-separator fails this cast.
    Element_separator _e = (Element_separator) decodeTable.get(stream.readInt(0)).newInstance(stream, env);
    return _e;
  }

  //--------------------------------------------------------------------
  //---- Interface Information (doclet)                             ----
  //--------------------------------------------------------------------

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // The name is null because the abstract type has no tag of its own; it is described through
    // its two concrete members.
    return new TypedDTD.AbstractElementInfo(null,
      Element_separator.class,
      Element_doubleSlash.getInterfaceInfo(),
      Element_slash.getInterfaceInfo());
  }
}
