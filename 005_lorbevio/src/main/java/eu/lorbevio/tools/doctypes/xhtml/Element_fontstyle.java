package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

/**
* {@code ((TT | SMALL | BIG | B | I))}
*/
@Generated(generator="eu.lorbevio.tools.tdom", version="", timestamp="2025-01-07_09h07m10")
public abstract class Element_fontstyle extends Element_inline
    implements Visitable<Visitor>
{
  Element_fontstyle(NamespaceName name) { super(name); }
  Element_fontstyle(org.w3c.dom.Element element) { super(element); }

  static Element_fontstyle parse(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    org.w3c.dom.Element element = extractElement(contentMapping);
    return (Element_fontstyle)parseAbstract(DTD.dtd, extension, listener,
        parseTable, element);
  }

  static Element_fontstyle parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    return (Element_fontstyle)parseAbstract(DTD.dtd, extension, listener,
        parseTable, element);
  }

  static private TypedContent.ParsingConstructor<? extends Element_fontstyle, Element, Extension, TdomAttributeException>
      parseClosure = null;
  static TypedContent.ParsingConstructor<? extends Element_fontstyle, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_fontstyle, Element, Extension, TdomAttributeException>() {
        @Override public Element_fontstyle newInstance(ContentMapping contentMapping,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
        {
          return Element_fontstyle.parse(contentMapping, extension, listener);
        }
        @Override public Element_fontstyle newInstance(SAXEventStream input,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException
        {
          return Element_fontstyle.parse(input, extension, listener);
        };
      };
    }
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_fontstyle, Extension, TdomAttributeException>
      decodeClosure = null;
  static TypedContent.DecodingConstructor<? extends Element_fontstyle, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_fontstyle, Extension, TdomAttributeException>() {
        @Override public Element_fontstyle newInstance(DecodingInputStream input,
            Extension extension) throws IOException,
            TdomContentException, TdomAttributeException
        {
            return Element_fontstyle.decode(input, extension);
        };
      };
    }
    return decodeClosure;
  }

  static Element_fontstyle[] parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    java.util.ArrayList<Element_fontstyle> list = new java.util.ArrayList<Element_fontstyle>();
    while (lookahead(input, extension, false)) {
      list.add(parse(input, extension, listener));
    }
    return list.toArray(new Element_fontstyle[list.size()]);
  }

  static Element_fontstyle[] parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    java.util.ArrayList<Element_fontstyle> list = new java.util.ArrayList<Element_fontstyle>();
    do {
      list.add(parse(input, extension, listener));
    } while (lookahead(input, extension, false));
    return list.toArray(new Element_fontstyle[list.size()]);
  }

  static Element_fontstyle parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    if (lookahead(input, extension, false)) return parse(input, extension, listener);
    else return null;
  }

  /**
  * Lookahead for choice {@code ((TT | SMALL | BIG | B | I))}.
  */
  static boolean lookahead(SAXEventStream input, Extension extension, boolean fail)
  {
    if (input.lookaheadStartElement("fontstyle"))  return true;
    if (Element_tt.lookahead(input, extension, false)) return true;
    if (Element_small.lookahead(input, extension, false)) return true;
    if (Element_big.lookahead(input, extension, false)) return true;
    if (Element_b.lookahead(input, extension, false)) return true;
    if (Element_i.lookahead(input, extension, false)) return true;
    return false;
  }

  public static Element_fontstyle parse(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    boolean fail = false;
    if (Element_tt.lookahead(input, extension, false))
      return parseAndClose(Element_tt.parse(input, extension, listener), input, fail, "fontstyle");
    if (Element_small.lookahead(input, extension, false))
      return parseAndClose(Element_small.parse(input, extension, listener), input, fail, "fontstyle");
    if (Element_big.lookahead(input, extension, false))
      return parseAndClose(Element_big.parse(input, extension, listener), input, fail, "fontstyle");
    if (Element_b.lookahead(input, extension, false))
      return parseAndClose(Element_b.parse(input, extension, listener), input, fail, "fontstyle");
    if (Element_i.lookahead(input, extension, false))
      return parseAndClose(Element_i.parse(input, extension, listener), input, fail, "fontstyle");
    throw new RuntimeException(input.headToString());
  }

  static Element_fontstyle decode(DecodingInputStream input, Extension extension) throws IOException,
      TdomContentException, TdomAttributeException
  {
    int index = input.readInt(0);
    return (Element_fontstyle)decodeTable.get(index).newInstance(input, extension);
  }

  @SuppressWarnings("unchecked")
  static Element_fontstyle[] semiparseStar(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    java.util.ArrayList<Element_fontstyle> list = new java.util.ArrayList<Element_fontstyle>();
    while (lookahead(input, false)) {
      list.add(semiparse(input));
    }
    return list.toArray(new Element_fontstyle[list.size()]);
  }

  @SuppressWarnings("unchecked")
  static Element_fontstyle[] semiparsePlus(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    java.util.ArrayList<Element_fontstyle> list = new java.util.ArrayList<Element_fontstyle>();
    do {
      list.add(semiparse(input));
    } while (lookahead(input, false));
    return list.toArray(new Element_fontstyle[list.size()]);
  }

  @Opt
  static Element_fontstyle semiparseOptional(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (lookahead(input, false)) return semiparse(input);
    else return null;
  }

  /**
  * Lookahead for abstract {@code (((TT | SMALL | BIG | B | I)))}.
  */
  static boolean lookahead(LookaheadIterator<? extends Element> input,
      boolean fail)
  {
    if (Element_tt.lookahead(input, false)) return true;
    if (Element_small.lookahead(input, false)) return true;
    if (Element_big.lookahead(input, false)) return true;
    if (Element_b.lookahead(input, false)) return true;
    if (Element_i.lookahead(input, false)) return true;
    return false;
  }

  static Element_fontstyle semiparse(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (Element_tt.lookahead(input, false))
      return Element_tt.semiparse(input);
    if (Element_small.lookahead(input, false))
      return Element_small.semiparse(input);
    if (Element_big.lookahead(input, false))
      return Element_big.semiparse(input);
    if (Element_b.lookahead(input, false))
      return Element_b.semiparse(input);
    if (Element_i.lookahead(input, false))
      return Element_i.semiparse(input);
    throw new RuntimeException(input.lookahead(0).getName().toString());
  }

  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Undocumented
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    return new TypedDTD.AbstractElementInfo(null, Element_fontstyle.class,
        Element_tt.getInterfaceInfo(),
        Element_small.getInterfaceInfo(),
        Element_big.getInterfaceInfo(),
        Element_b.getInterfaceInfo(),
        Element_i.getInterfaceInfo()
    );
  }
}
