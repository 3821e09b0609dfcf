/*
 * Represents the abstract content slot "modifier", whose concrete forms are the star, optional and
 * plus elements, and turns each input source into one of those forms. SAX and iterator input are
 * resolved by trying the three lookaheads in a fixed order and delegating to the first alternative
 * that matches. DOM input goes through parseAbstract with parseTable, and binary input reads an
 * int that selects an entry of decodeTable. The star, plus and optional helpers repeat that
 * single-item step so that containing elements such as Element_modified can read runs of
 * modifiers.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

public
abstract
class Element_modifier extends Element
                       implements Visitable<Visitor>
{
  /**
   * The class is abstract, so these package-private constructors can only be reached from
   * subclasses in this package; they pass the name or DOM node straight to Element.
   */
  Element_modifier (NamespaceName elementName)
  {
    super(elementName);
  }

  Element_modifier (org.w3c.dom.Element w3cElement)
  {
    super(w3cElement);
  }

  static
  Element_modifier parse (ContentMapping mapping,
                          Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    // parseAbstract picks the concrete class through parseTable, and the result is cast to this
    // abstract type.
    return (Element_modifier)
      parseAbstract(DTD.dtd, ext, parseListener, parseTable,
                    extractElement(mapping));
  }

  static
  Element_modifier parse (org.w3c.dom.Element w3cElement,
                          Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    return (Element_modifier)
      parseAbstract(DTD.dtd, ext, parseListener, parseTable, w3cElement);
  }

  /**
   * Created on the first call and then shared by every caller.
   */
  private static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, TDOMException> getParseClosure ()
  {
    if (parseClosure == null)
    {
      // Lets generic helpers such as TypedElement.parseStar parse modifiers without knowing which
      // alternative they will get.
      parseClosure = new TypedContent.ParsingConstructor<Element_modifier, Element, Extension, TDOMException>()
      {
        public
        Element_modifier newInstance (ContentMapping mapping,
            Extension ext, ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_modifier.parse(mapping, ext, parseListener);
        }

        public
        Element_modifier newInstance (SAXEventStream in,
                                      Extension ext, ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_modifier.parse(in, ext, parseListener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, TDOMException> getDecodeClosure ()
  {
    if (decodeClosure == null)
    {
      // Forwards to decode, which chooses the concrete alternative from the stream.
      decodeClosure = new TypedContent.DecodingConstructor<Element_modifier, Extension, TDOMException>()
      {

        public
        Element_modifier newInstance (DecodingInputStream in, Extension ext)
          throws IOException, TDOMException
        {

          return Element_modifier.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
     Object-static parser for occurrence repetition *.
  **/
  static Element_modifier[] parseStar (SAXEventStream in,
                                       Extension ext,
                                       ParseListener<Element> parseListener)
    throws TDOMException
  {
    ArrayList<Element_modifier> result = new ArrayList<Element_modifier>();
    // Each round consumes one alternative, and the loop ends at the first event that no
    // alternative accepts, so zero modifiers give an empty array.
    while (lookahead(in, ext, /*strict*/false))
    {
      result.add(parse(in, ext, parseListener));
    }
    return result.toArray(new Element_modifier[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition +.
  **/
  static Element_modifier[] parsePlus (SAXEventStream in, Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    ArrayList<Element_modifier> result = new ArrayList<Element_modifier>();
    // At least one modifier is parsed without a lookahead check.
    do
    {
      result.add(parse(in, ext, parseListener));
    }
    while (lookahead(in, ext, /*strict*/false));
    return result.toArray(new Element_modifier[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition ?.
  **/
  static
  Element_modifier parseOptional (SAXEventStream in, Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Returns null instead of raising an error when no alternative starts here.
    if (lookahead(in, ext, /*strict*/false))
    {
      return parse(in, ext, parseListener);
    }
    else
    {
      return null;
    }
  }

  /**
     Lookahead for element.
  **/
  static
  boolean lookahead (SAXEventStream in, Extension ext, boolean strict)
  {
    // A start element named "modifier" itself also counts as a match, in addition to the three
    // alternatives; the strict argument is not passed on, and each alternative is asked with
    // strict false.
    if (in.lookaheadStartElement("modifier"))
    {
      return true;
    }
    if (Element_star.lookahead(in, ext, /*strict*/false))
    {
      return true;
    }
    if (Element_optional.lookahead(in, ext, /*strict*/false))
    {
      return true;
    }
    if (Element_plus.lookahead(in, ext, /*strict*/false))
    {
      return true;
    }
    return false;
  }

  /**
     Element parser.
  **/
  public static
  Element_modifier parse (SAXEventStream in, Extension ext,
                          ParseListener<Element> parseListener)
    throws TDOMException
  {
    Element_modifier result;
    boolean strict = false;

    // Alternatives are tried in the order star, optional, plus; the first whose lookahead succeeds
    // is parsed and handed to parseAndClose, and the later ones are not tried.
    if (Element_star.lookahead(in, ext, /*strict*/false))
    {
      result = Element_star.parse(in, ext, parseListener);
      return parseAndClose(result, in, strict, "modifier");
    }
    if (Element_optional.lookahead(in, ext, /*strict*/false))
    {
      result = Element_optional.parse(in, ext, parseListener);
      return parseAndClose(result, in, strict, "modifier");
    }
    if (Element_plus.lookahead(in, ext, /*strict*/false))
    {
      result = Element_plus.parse(in, ext, parseListener);
      return parseAndClose(result, in, strict, "modifier");
    }
    // Reached when none of the three alternatives starts at the current event; the message is the
    // stream's own description of its head.
    throw new TDOMException(in.headToString());
  }

  /**
     Object-static parser for occurrence repetition *.
  **/
  static Element_modifier[] semiparseStar (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    ArrayList<Element_modifier> result = new ArrayList<Element_modifier>();
    // Stops as soon as the next node is none of the three alternatives and leaves that node in the
    // iterator for the caller; for [star, plus, simple], two modifiers are returned and the simple
    // node remains.
    while (lookahead(in, /*strict*/false))
    {
      result.add(semiparse(in));
    }
    return result.toArray(new Element_modifier[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition +.
  **/
  static Element_modifier[] semiparsePlus (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    ArrayList<Element_modifier> result = new ArrayList<Element_modifier>();
    // The first semiparse has no lookahead guard, so an absent modifier raises semiparse's error.
    do
    {
      result.add(semiparse(in));
    }
    while (lookahead(in, /*strict*/false));
    return result.toArray(new Element_modifier[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition ?.
  **/
  @Opt
  static
  Element_modifier semiparseOptional (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    // Returns null without consuming anything when no alternative is next.
    if (lookahead(in, /*strict*/false))
    {
      return semiparse(in);
    }
    else
    {
      return null;
    }
  }

  /**
     Lookahead for element.
  **/
  static
  boolean lookahead (LookaheadIterator<? extends Element> in, boolean strict)
  {
    // Unlike the SAX lookahead, only the three alternatives are asked here, each with strict
    // false.
    if (Element_star.lookahead(in, /*strict*/false))
    {
      return true;
    }
    if (Element_optional.lookahead(in, /*strict*/false))
    {
      return true;
    }
    if (Element_plus.lookahead(in, /*strict*/false))
    {
      return true;
    }
    return false;
  }

  /**
     Artificial "semiparser" mapping
     the element content directly from the iterator.
     It does not parse, only inspects and forwards the content
     as the parser result.
  **/
  static
  Element_modifier semiparse (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    Element_modifier result;
    // Uses the same fixed order as the SAX parser; the matching alternative's semiparse consumes
    // the node and returns it as its own subclass.
    if (Element_star.lookahead(in, /*strict*/false))
    {
      result = Element_star.semiparse(in);
      return result;
    }
    if (Element_optional.lookahead(in, /*strict*/false))
    {
      result = Element_optional.semiparse(in);
      return result;
    }
    if (Element_plus.lookahead(in, /*strict*/false))
    {
      result = Element_plus.semiparse(in);
      return result;
    }
    // Reached only when no alternative matched, and the message is the next node's name.
    throw new TDOMException(in.lookahead(0).getName().toString());
  }

  /**
     Visitor method implementation::
     ask a visitor to handle this element.
  **/
  @Override
  public
  void host (Visitor v)
  {
    v.visit(this);
  }

  static
  Element_modifier decode (DecodingInputStream in,
                           Extension ext)
    throws IOException, TDOMException
  {
    // The int read from the stream is the key into decodeTable, whose entry builds the concrete
    // alternative; the result is cast back to this abstract type.
    return (Element_modifier)decodeTable.get(in.readInt(0)).newInstance(in, ext);
  }

  @User
  public static
  TypedDTD.AbstractElementInfo getInterfaceInfo ()
  {
    // Passes null as the name and lists the info of the three alternatives in the same order the
    // parsers try them.
    return new TypedDTD.AbstractElementInfo(null, Element_modifier.class
                                             , Element_star.getInterfaceInfo()
                                             , Element_optional.getInterfaceInfo()
                                             , Element_plus.getInterfaceInfo()
    );
  }
}
