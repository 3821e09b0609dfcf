/*
 * Abstract postfix operator in the typed tree, with postIncrOp and postDecrOp as the two
 * alternatives it dispatches to. The SAX and semiparse routes try postIncrOp's lookahead before
 * postDecrOp's and hand the input to the first one that matches. decode reads an int and uses it
 * as a key into decodeTable, while the DOM routes go through parseAbstract with parseTable. Cached
 * closures expose these entry points to generic helpers such as Element_postfixExpr's star
 * parsing.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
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
import java.util.ArrayList;

/**
 * Concrete subclasses build through one of the two constructors below, either by element name or
 * by wrapping a DOM element.
 */
public abstract class Element_postfixOp extends Element implements Visitable<Visitor> {

  /* FACTORY METHODS FOR INTERNAL USE */

  private static TypedContent.ParsingConstructor<? extends Element_postfixOp, Element, Extension, RuntimeException> parseClosure = null;

  /**
   * Created on the first call and reused; each method forwards to the static parse overload for
   * its input kind, so the concrete subclass is still chosen here.
   */
  static TypedContent.ParsingConstructor<? extends Element_postfixOp, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_postfixOp, Element, Extension, RuntimeException>() {

        @Override
        public Element_postfixOp newInstance(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> notifier)

            throws TdomContentException {
          return Element_postfixOp.parse(content, extension, notifier);
        }

        @Override
        public Element_postfixOp newInstance(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> notifier)

            throws TdomXmlException, TdomContentException {
          return Element_postfixOp.parse(stream, extension, notifier);
        }
      };
    }
    return parseClosure;
  }

  /* FACTORY METHODS FOR INTERNAL USE */

  private static TypedContent.DecodingConstructor<? extends Element_postfixOp, Extension, RuntimeException> decodeClosure = null;

  /**
   * Cached in the same way as the parse closure; the closure forwards to decode, which chooses the
   * subclass from the stream.
   */
  static TypedContent.DecodingConstructor<? extends Element_postfixOp, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_postfixOp, Extension, RuntimeException>() {

        @Override
        public Element_postfixOp newInstance(DecodingInputStream in, Extension extension)

            throws IOException, TdomContentException {
          return Element_postfixOp.decode(in, extension);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * For subclasses built in code from a name.
   */
  Element_postfixOp(NamespaceName name)
  {
    super(name);
  }

  /**
   * For subclasses built from a parsed DOM element.
   */
  Element_postfixOp(org.w3c.dom.Element xmlElement)
  {
    super(xmlElement);
  }

  static Element_postfixOp parse(ContentMapping xmlContent, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomContentException {
    // Unwraps the DOM element from the content mapping, then lets parseAbstract choose the
    // concrete class through parseTable; the result is cast to this type.
    return (Element_postfixOp) parseAbstract(DTD.dtd, extension, listener, parseTable, extractElement(xmlContent));

  }

  static Element_postfixOp parse(org.w3c.dom.Element xmlElement, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomContentException {
    // Same as the content-mapping overload, without the unwrapping step.
    return (Element_postfixOp) parseAbstract(DTD.dtd, extension, listener, parseTable, xmlElement);

  }

  static Element_postfixOp[] parseStar(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
    ArrayList<Element_postfixOp> xs = new ArrayList<Element_postfixOp>();
    // Keeps parsing while any alternative's start tag is next; stops at the first other event,
    // giving an empty array if none matches.
    while (lookahead(stream, extension, false))
      xs.add(parse(stream, extension, listener));
    return (Element_postfixOp[]) xs.toArray(new Element_postfixOp[xs.size()]);

  }

  static Element_postfixOp[] parsePlus(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
    ArrayList<Element_postfixOp> xs = new ArrayList<Element_postfixOp>();
    // The first operator is parsed without a lookahead check, so at least one is always attempted.
    do {
      xs.add(parse(stream, extension, listener));
    } while (lookahead(stream, extension, false));
    return (Element_postfixOp[]) xs.toArray(new Element_postfixOp[xs.size()]);

  }

  /*
   * "[...]" (NT_OPT) chunks can be omitted on EXIT based on the fact that they
   * match the empty string (or contain only #OPTIONAL nonterminals).
   */
  static Element_postfixOp parseOptional(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
    // Returns null when neither the postfixOp tag nor any alternative is next.
    if (lookahead(stream, extension, false))
      return parse(stream, extension, listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream stream, Extension extension, boolean attDefaults)
  {
    // Accepts a start tag named postfixOp itself and otherwise asks each alternative; for example,
    // a postIncrOp start tag gives true through the first alternative check.
    if (stream.lookaheadStartElement("postfixOp"))
      return true;

    {

      if (Element_postIncrOp.lookahead(stream, extension, false))
        return true;

      if (Element_postDecrOp.lookahead(stream, extension, false))
        return true;
    }

    return false;
  }

  public static Element_postfixOp parse(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
      {

        // Alternatives are tried in fixed order and the first whose lookahead matches is parsed,
        // with postfixOp passed to parseAndClose as the enclosing name. If neither matches,
        // control reaches the RuntimeException below, which carries the head of the stream.
        if (Element_postIncrOp.lookahead(stream, extension, false))
          return (Element_postfixOp) parseAndClose(Element_postIncrOp.parse(stream, extension, listener), stream, false,
              "postfixOp");

        if (Element_postDecrOp.lookahead(stream, extension, false))
          return (Element_postfixOp) parseAndClose(Element_postDecrOp.parse(stream, extension, listener), stream, false,
              "postfixOp");
      }
    // SHOULD NOT HAPPEN!
    throw new RuntimeException(stream.headToString());
  }

  static Element_postfixOp[] semiparseStar(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {
    ArrayList<Element_postfixOp> __x = new ArrayList<Element_postfixOp>();
    // Collects consecutive elements that either alternative accepts, stopping at the first one
    // neither accepts.
    while (lookahead(__i, false))
      __x.add(semiparse(__i));
    return __x.toArray(new Element_postfixOp[__x.size()]);
  }

  static Element_postfixOp[] semiparsePlus(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {
    ArrayList<Element_postfixOp> __x = new ArrayList<Element_postfixOp>();
    do {
      __x.add(semiparse(__i));
    } while (lookahead(__i, false));
    return __x.toArray(new Element_postfixOp[__x.size()]);
  }

  /*
   * "[...]" (NT_OPT) chunks can be omitted on EXIT based on the fact that they
   * match the empty string (or contain only #OPTIONAL nonterminals).
   */
  @Opt
  static Element_postfixOp semiparseOptional(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {
    if (lookahead(__i, false))
      return semiparse(__i);
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> __i, boolean attDefaults)
  {

    // Only the two concrete alternatives are checked; unlike the stream version, there is no test
    // for the abstract postfixOp name.
    if (Element_postIncrOp.lookahead(__i, false))
      return true;

    if (Element_postDecrOp.lookahead(__i, false))
      return true;

    return false;
  }

  static Element_postfixOp semiparse(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {

    // Hands the element to the first alternative that matches. If neither does, a RuntimeException
    // carrying the next element's name is thrown instead of a TdomContentException.
    if (Element_postIncrOp.lookahead(__i, false))
      return Element_postIncrOp.semiparse(__i);

    if (Element_postDecrOp.lookahead(__i, false))
      return Element_postDecrOp.semiparse(__i);

    // SHOULD NOT HAPPEN!
    throw new RuntimeException(__i.lookahead(0).getName().toString());
  }

  @Override
  public void host(Visitor visitor)
  {
    // Calls the Visitor overload for the abstract type; concrete subclasses can override host for
    // their own overload.
    visitor.visit(this);
  }

  static Element_postfixOp decode(DecodingInputStream in, Extension extension)

      throws IOException, TdomContentException {
    // Reads an int from the stream and uses it as the key into decodeTable; the constructor found
    // there reads the rest of the concrete instance.
    return (Element_postfixOp) decodeTable.get(in.readInt(0)).newInstance(in, extension);
  }

  /**
   * This methods supports {@link TypedDocument#getInterfaceInfo()} (and TDOM
   * framework client software in general). It is <i>not</i> intended for direct
   * use by DTD-related code (rather, it indirectly collects relevant
   * information from there)
   */
  @Undocumented
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Describes the abstract type together with the interface info of its two alternatives; null
    // is passed where the concrete elements pass a name.
    return new TypedDTD.AbstractElementInfo(null, Element_postfixOp.class, Element_postIncrOp.getInterfaceInfo(),
        Element_postDecrOp.getInterfaceInfo());
  }
}
