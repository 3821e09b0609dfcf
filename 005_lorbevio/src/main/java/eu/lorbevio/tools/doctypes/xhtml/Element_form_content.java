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
* {@code ((block | misc))}
*/
@Generated(generator="eu.lorbevio.tools.tdom", version="", timestamp="2025-01-07_09h07m10")
public abstract class Element_form_content extends Element_block_content
    implements Visitable<Visitor>
{
  Element_form_content(NamespaceName name) { super(name); }
  Element_form_content(org.w3c.dom.Element element) { super(element); }

  static Element_form_content parse(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    org.w3c.dom.Element element = extractElement(contentMapping);
    return (Element_form_content)parseAbstract(DTD.dtd, extension, listener,
        parseTable, element);
  }

  static Element_form_content parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    return (Element_form_content)parseAbstract(DTD.dtd, extension, listener,
        parseTable, element);
  }

  static private TypedContent.ParsingConstructor<? extends Element_form_content, Element, Extension, TdomAttributeException>
      parseClosure = null;
  static TypedContent.ParsingConstructor<? extends Element_form_content, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_form_content, Element, Extension, TdomAttributeException>() {
        @Override public Element_form_content newInstance(ContentMapping contentMapping,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
        {
          return Element_form_content.parse(contentMapping, extension, listener);
        }
        @Override public Element_form_content newInstance(SAXEventStream input,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException
        {
          return Element_form_content.parse(input, extension, listener);
        };
      };
    }
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_form_content, Extension, TdomAttributeException>
      decodeClosure = null;
  static TypedContent.DecodingConstructor<? extends Element_form_content, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_form_content, Extension, TdomAttributeException>() {
        @Override public Element_form_content newInstance(DecodingInputStream input,
            Extension extension) throws IOException,
            TdomContentException, TdomAttributeException
        {
            return Element_form_content.decode(input, extension);
        };
      };
    }
    return decodeClosure;
  }

  static Element_form_content[] parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    java.util.ArrayList<Element_form_content> list = new java.util.ArrayList<Element_form_content>();
    while (lookahead(input, extension, false)) {
      list.add(parse(input, extension, listener));
    }
    return list.toArray(new Element_form_content[list.size()]);
  }

  static Element_form_content[] parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    java.util.ArrayList<Element_form_content> list = new java.util.ArrayList<Element_form_content>();
    do {
      list.add(parse(input, extension, listener));
    } while (lookahead(input, extension, false));
    return list.toArray(new Element_form_content[list.size()]);
  }

  static Element_form_content parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    if (lookahead(input, extension, false)) return parse(input, extension, listener);
    else return null;
  }

  /**
  * Lookahead for choice {@code ((block | misc))}.
  */
  static boolean lookahead(SAXEventStream input, Extension extension, boolean fail)
  {
    if (input.lookaheadStartElement("form.content"))  return true;
    if (Element_block.lookahead(input, extension, false)) return true;
    if (Element_misc.lookahead(input, extension, false)) return true;
    return false;
  }

  public static Element_form_content parse(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException, TdomXmlException
  {
    boolean fail = false;
    if (Element_block.lookahead(input, extension, false))
      return parseAndClose(Element_block.parse(input, extension, listener), input, fail, "form.content");
    if (Element_misc.lookahead(input, extension, false))
      return parseAndClose(Element_misc.parse(input, extension, listener), input, fail, "form.content");
    throw new RuntimeException(input.headToString());
  }

  static Element_form_content decode(DecodingInputStream input, Extension extension) throws IOException,
      TdomContentException, TdomAttributeException
  {
    int index = input.readInt(0);
    return (Element_form_content)decodeTable.get(index).newInstance(input, extension);
  }

  @SuppressWarnings("unchecked")
  static Element_form_content[] semiparseStar(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    java.util.ArrayList<Element_form_content> list = new java.util.ArrayList<Element_form_content>();
    while (lookahead(input, false)) {
      list.add(semiparse(input));
    }
    return list.toArray(new Element_form_content[list.size()]);
  }

  @SuppressWarnings("unchecked")
  static Element_form_content[] semiparsePlus(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    java.util.ArrayList<Element_form_content> list = new java.util.ArrayList<Element_form_content>();
    do {
      list.add(semiparse(input));
    } while (lookahead(input, false));
    return list.toArray(new Element_form_content[list.size()]);
  }

  @Opt
  static Element_form_content semiparseOptional(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (lookahead(input, false)) return semiparse(input);
    else return null;
  }

  /**
  * Lookahead for abstract {@code (((block | misc)))}.
  */
  static boolean lookahead(LookaheadIterator<? extends Element> input,
      boolean fail)
  {
    if (Element_block.lookahead(input, false)) return true;
    if (Element_misc.lookahead(input, false)) return true;
    return false;
  }

  static Element_form_content semiparse(
      LookaheadIterator<? extends Element> input)
      throws TdomContentException
  {
    if (Element_block.lookahead(input, false))
      return Element_block.semiparse(input);
    if (Element_misc.lookahead(input, false))
      return Element_misc.semiparse(input);
    throw new RuntimeException(input.lookahead(0).getName().toString());
  }

  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Undocumented
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    return new TypedDTD.AbstractElementInfo(null, Element_form_content.class,
        Element_block.getInterfaceInfo(),
        Element_misc.getInterfaceInfo()
    );
  }
}
