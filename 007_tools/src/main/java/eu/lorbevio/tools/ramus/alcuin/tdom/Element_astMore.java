/*
 * Abstract base for the astMore choice, whose content is either an astNode or an astBranches
 * element. Four input paths meet here. A DOM element or content mapping goes through parseAbstract
 * with the shared parse table. A SAX event stream is dispatched by peeking with each alternative's
 * lookahead. A list of already-built elements is semiparsed the same way. A bit stream is decoded
 * through the decode table. The star, plus and optional helpers wrap single parses for repeated or
 * absent content, and the cached closures hand parse and decode to generic TypedContent code.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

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

/**
 * <pre>
     &lt;astMore&gt;
         &lt;choice minOccurs="1" maxOccurs="1"&gt;
         &lt;ref name="astNode"&gt;
         &lt;ref name="astBranches"&gt;
         &lt;/choice&gt;
     &lt;/astMore&gt;
 * </pre>
 * 
 * @see Element
 */
public abstract class Element_astMore extends Element implements Visitable<Visitor>
{
  // package-private hybrid constructors
  Element_astMore(NamespaceName name)
  {
    // Subclasses such as Element_astNode pass their own tag name here when built from child
    // objects.
    super(name);
  }


  Element_astMore(org.w3c.dom.Element elem)
  {
    // Used by subclasses built from an existing DOM element, as Element_astNode does with
    // super(e).
    super(elem);
  }


  static Element_astMore parse(ContentMapping mapping, Extension parser,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Takes the DOM element out of the mapping, then lets parseAbstract choose the concrete
    // subclass through parseTable.
    return (Element_astMore) parseAbstract(DTD.dtd, parser, listener, parseTable, extractElement(mapping));
  }


  static Element_astMore parse(org.w3c.dom.Element e, Extension parser,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_astMore) parseAbstract(DTD.dtd, parser, listener, parseTable, e);
  }


  /**
   * Created on the first call of getParseClosure and reused on every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_astMore, Element, Extension, TDOMException> parseClosure;


  /**
   * Adapts the static parse overloads to the ParsingConstructor interface, so generic code such as
   * TypedElement.parseOptional can build an astMore from a content mapping or a SAX stream without
   * naming the subclass.
   */
  static TypedContent.ParsingConstructor<? extends Element_astMore, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_astMore, Element, Extension, TDOMException>()
          {
            @Override
            public Element_astMore newInstance(ContentMapping mapping, Extension parser,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException
            {
              return Element_astMore.parse(mapping, parser, listener);
            }


            @Override
            public Element_astMore newInstance(SAXEventStream events, Extension parser,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException
            {
              return Element_astMore.parse(events, parser, listener);
            }
          };
    }
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_astMore, Extension, TDOMException> decodeClosure;


  /**
   * Same lazy caching as getParseClosure, wrapping decode for callers such as decodeOptional that
   * read an optional astMore child from a bit stream.
   */
  static TypedContent.DecodingConstructor<? extends Element_astMore, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_astMore, Extension, TDOMException>()
          {
            @Override
            public Element_astMore newInstance(DecodingInputStream dis, Extension parser) throws IOException, TDOMException
            {
              return Element_astMore.decode(dis, parser);
            }
          };
    }
    return decodeClosure;
  }


  /**
   * Collects zero or more consecutive alternatives; an exhausted stream or a non-matching head
   * yields an empty array, not an error.
   */
  static Element_astMore[] parseStar(SAXEventStream events, final Extension parser,
                                     TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    ArrayList<Element_astMore> arrayList = new ArrayList<>();
    while (lookahead(events, parser, false))
    {
      Element_astMore current = parse(events, parser, listener);
      arrayList.add(current);
    }
    Element_astMore[] array = new Element_astMore[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  /**
   * Requires at least one match: the first parse runs before any lookahead, so a non-matching head
   * makes parse throw TDOMException.
   */
  static Element_astMore[] parsePlus(SAXEventStream events, final Extension parser,
                                     TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    ArrayList<Element_astMore> arrayList = new ArrayList<>();
    do
    {
      Element_astMore current = parse(events, parser, listener);
      arrayList.add(current);
    }
    while (lookahead(events, parser, false));
    Element_astMore[] array = new Element_astMore[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  static Element_astMore parseOptional(SAXEventStream events, final Extension parser,
                                       TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Returns null when the next event starts neither alternative, which is how Element_astNode
    // records an absent astMore child.
    if (lookahead(events, parser, false))
      return parse(events, parser, listener);
    else
      return null;
  }


  /**
   * Only peeks and never consumes events, so parseStar, parsePlus and parseOptional can call it
   * before deciding to parse.
   */
  static boolean lookahead(SAXEventStream events, final Extension parser, boolean accept_end)
  {
    if (events.lookaheadStartElement("astMore"))
      return true;
    if (Element_astNode.lookahead(events, parser, false))
      return true;
    if (Element_astBranches.lookahead(events, parser, false))
      return true;
    return false;
  }


  public static Element_astMore parse(SAXEventStream events, final Extension parser,
                                      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    final boolean accept_end = false;
    // astNode is tried before astBranches, so if both lookaheads accepted the same head, astNode
    // would be chosen.
    if (Element_astNode.lookahead(events, parser, false))
      return parseAndClose(Element_astNode.parse(events, parser, listener), events, accept_end,
                           "astMore");
    if (Element_astBranches.lookahead(events, parser, false))
      return parseAndClose(Element_astBranches.parse(events, parser, listener), events, accept_end,
                           "astMore");
    // Neither alternative matched; the message shows the head of the event stream.
    throw new TDOMException(events.headToString());
  }


  /**
   * Works on already-built children, as in the varargs constructor of Element_astNode. For
   * children [astNode], the first lookahead sees tag index 6 and semiparse consumes it. The next
   * lookahead on the now empty iterator is false for astNode, so the array has length 1 once
   * astBranches also declines.
   */
  static Element_astMore[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    ArrayList<Element_astMore> arrayList = new ArrayList<>();
    while (lookahead(iter, false))
    {
      Element_astMore current = semiparse(iter);
      arrayList.add(current);
    }
    Element_astMore[] array = new Element_astMore[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  static Element_astMore[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    ArrayList<Element_astMore> arrayList = new ArrayList<>();
    do
    {
      Element_astMore current = semiparse(iter);
      arrayList.add(current);
    }
    while (lookahead(iter, false));
    Element_astMore[] array = new Element_astMore[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  @Opt
  static Element_astMore semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }


  /**
   * Delegates to each alternative; for astNode this compares the next element's tag index with 6
   * and gives false on an empty iterator.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean accept_end)
  {
    if (Element_astNode.lookahead(iter, false))
      return true;
    if (Element_astBranches.lookahead(iter, false))
      return true;
    return false;
  }


  /**
   * Returns the child itself rather than wrapping it, because each alternative already is an
   * Element_astMore; the alternative's semiparse consumes it from the iterator.
   */
  static Element_astMore semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    if (Element_astNode.lookahead(iter, false))
      return Element_astNode.semiparse(iter);
    if (Element_astBranches.lookahead(iter, false))
      return Element_astBranches.semiparse(iter);
    // Reached only when neither alternative accepts the next element; that element's name goes
    // into the message.
    throw new TDOMException(iter.lookahead(0).getName().toString());
  }


  // ------------------------------------------------------------------
  // implementation of 'Visitable'
  // ------------------------------------------------------------------

  @Override
  public void host(Visitor visitor)
  {
    // Resolves to the visit overload for Element_astMore; Element_astNode overrides host to reach
    // its own overload.
    visitor.visit(this);
  }


  // ------------------------------------------------------------------
  // Tools
  // ------------------------------------------------------------------

  /**
   * (~Constructor) Constructs a new <code>Element_astMore</code> instance from the
   * given bit stream.
   * 
   * @param dis the bit stream to decode
   * @param parser a plugin, containing methods to decode user data found in
   *          <code>Attr</code>s
   * @throws IOException if something goes wrong while reading the data
   */
  static Element_astMore decode(DecodingInputStream dis, Extension parser) throws IOException, TDOMException
  {
    // the leading tag index selects the concrete decoder
    return (Element_astMore) decodeTable.get(dis.readInt(0)).newInstance(dis, parser);
  }


  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Describes this choice with no element name of its own, listing astBranches and astNode as
    // the concrete elements it can stand for.
    return new TypedDTD.AbstractElementInfo(null, Element_astMore.class,
                                            Element_astBranches.getInterfaceInfo(),
                                            Element_astNode.getInterfaceInfo());
  }
}
