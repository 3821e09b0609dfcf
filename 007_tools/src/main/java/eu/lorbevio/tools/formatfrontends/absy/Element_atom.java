/*
 * Provides the abstract base shared by the element kinds that can appear where an atom is
 * expected, and routes every creation request to one concrete kind. SAX parsing, semiparsing and
 * lookahead test the alternatives one after another in a fixed order, and the first match decides.
 * DOM parsing defers to parseAbstract with parseTable, and decoding reads a numeric id that
 * selects a constructor from decodeTable. The star, plus and optional helpers build on these
 * dispatching lookahead and parse methods in the same way as those of the concrete element
 * classes.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * Abstract element whose concrete forms are Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE, Element_child, Element_pattern, Element_tabular, Element_swtch, Element_text, Element_literal, Element_whitespace, Element_nullException, Element_prior; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_atom extends Element
  implements Visitable<Visitor>
{
  /**
   * Package-private so that only the concrete alternatives in this package can extend it, passing
   * their own element name.
   */
  Element_atom(NamespaceName name)
  {
    super(name);
  }

  /**
   * Used by subclasses that are built from a DOM element.
   */
  Element_atom(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  static Element_atom parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The mapping is first reduced to its DOM element, and parseAbstract picks the concrete class
    // through parseTable; the cast works because every table entry builds an atom subclass.
    return (Element_atom) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_atom parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_atom) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  private static TypedContent.ParsingConstructor<? extends Element_atom, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_atom, Extension, TdomContentException> decodeClosure;

  /**
   * Cached after the first call; both newInstance routes lead to the dispatching parse methods
   * below, so a caller holding this closure never names a concrete subclass.
   */
  static TypedContent.ParsingConstructor<? extends Element_atom, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_atom, Element, Extension, TDOMException>()
      {
        @Override
        public Element_atom newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_atom.parse(mapping, ext, listener);
        }

        @Override
        public Element_atom newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_atom.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_atom, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_atom, Extension, TdomContentException>()
      {
        @Override
        public Element_atom newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_atom.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Zero or more atoms of any mix of kinds; the loop stops at the first head that matches no
   * alternative and returns an empty array if none matches.
   */
  static Element_atom[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_atom> content = new ArrayList<Element_atom>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_atom[content.size()]);
  }

  /**
   * The first parse runs without a lookahead, so a non-matching head throws from parse instead of
   * yielding an empty array.
   */
  static Element_atom[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_atom> content = new ArrayList<Element_atom>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_atom[content.size()]);
  }

  /**
   * Returns null when the stream head starts no alternative.
   */
  static Element_atom parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Semiparse counterpart of parseStar; each element keeps its concrete type in the result array.
   */
  static Element_atom[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_atom> content = new ArrayList<Element_atom>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_atom[content.size()]);
  }

  /**
   * One or more already built atoms; an unmatched first element throws from semiparse.
   */
  static Element_atom[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_atom> content = new ArrayList<Element_atom>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_atom[content.size()]);
  }

  @Opt
  static Element_atom semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Besides the ten alternatives, a start tag literally named atom also counts as a match, and it
   * is checked first.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    if (strm.lookaheadStartElement("atom"))
      return true;
    // The remaining checks run in the same order as the branches of parse, so lookahead and parse
    // agree on which alternative claims the head.
    if (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.lookahead(strm, ext, false))
      return true;
    if (Element_child.lookahead(strm, ext, false))
      return true;
    if (Element_pattern.lookahead(strm, ext, false))
      return true;
    if (Element_tabular.lookahead(strm, ext, false))
      return true;
    if (Element_swtch.lookahead(strm, ext, false))
      return true;
    if (Element_text.lookahead(strm, ext, false))
      return true;
    if (Element_literal.lookahead(strm, ext, false))
      return true;
    if (Element_whitespace.lookahead(strm, ext, false))
      return true;
    if (Element_nullException.lookahead(strm, ext, false))
      return true;
    if (Element_prior.lookahead(strm, ext, false))
      return true;
    return false;
  }

  public static Element_atom parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // resolve stays false on every branch; each parsed child is passed to parseAndClose together
    // with the name atom.
    boolean resolve = false;
    // First match wins, so if two alternatives could accept the same head, the earlier one in this
    // list is the one that is used.
    if (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.lookahead(strm, ext, false))
      return parseAndClose(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_child.lookahead(strm, ext, false))
      return parseAndClose(Element_child.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_pattern.lookahead(strm, ext, false))
      return parseAndClose(Element_pattern.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_tabular.lookahead(strm, ext, false))
      return parseAndClose(Element_tabular.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_swtch.lookahead(strm, ext, false))
      return parseAndClose(Element_swtch.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_text.lookahead(strm, ext, false))
      return parseAndClose(Element_text.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_literal.lookahead(strm, ext, false))
      return parseAndClose(Element_literal.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_whitespace.lookahead(strm, ext, false))
      return parseAndClose(Element_whitespace.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_nullException.lookahead(strm, ext, false))
      return parseAndClose(Element_nullException.parse(strm, ext, listener), strm, resolve, "atom");
    if (Element_prior.lookahead(strm, ext, false))
      return parseAndClose(Element_prior.parse(strm, ext, listener), strm, resolve, "atom");
    // Reached only when no alternative matches; the message describes the current stream head.
    throw new TDOMException(strm.headToString());
  }

  /**
   * Unlike the SAX lookahead, there is no check for a tag named atom here; only the concrete
   * alternatives are tested, in the same order as semiparse.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    if (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.lookahead(iterator, false))
      return true;
    if (Element_child.lookahead(iterator, false))
      return true;
    if (Element_pattern.lookahead(iterator, false))
      return true;
    if (Element_tabular.lookahead(iterator, false))
      return true;
    if (Element_swtch.lookahead(iterator, false))
      return true;
    if (Element_text.lookahead(iterator, false))
      return true;
    if (Element_literal.lookahead(iterator, false))
      return true;
    if (Element_whitespace.lookahead(iterator, false))
      return true;
    if (Element_nullException.lookahead(iterator, false))
      return true;
    if (Element_prior.lookahead(iterator, false))
      return true;
    return false;
  }

  /**
   * Returns the element produced by the matching subclass's semiparse; the iterator advances past
   * exactly that element.
   */
  static Element_atom semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.lookahead(iterator, false))
      return Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.semiparse(iterator);
    if (Element_child.lookahead(iterator, false))
      return Element_child.semiparse(iterator);
    if (Element_pattern.lookahead(iterator, false))
      return Element_pattern.semiparse(iterator);
    if (Element_tabular.lookahead(iterator, false))
      return Element_tabular.semiparse(iterator);
    if (Element_swtch.lookahead(iterator, false))
      return Element_swtch.semiparse(iterator);
    if (Element_text.lookahead(iterator, false))
      return Element_text.semiparse(iterator);
    if (Element_literal.lookahead(iterator, false))
      return Element_literal.semiparse(iterator);
    if (Element_whitespace.lookahead(iterator, false))
      return Element_whitespace.semiparse(iterator);
    if (Element_nullException.lookahead(iterator, false))
      return Element_nullException.semiparse(iterator);
    if (Element_prior.lookahead(iterator, false))
      return Element_prior.semiparse(iterator);
    // The message names the next element's name, or says the content has ended when the iterator
    // is empty.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch on the abstract type; a concrete subclass that overrides host reaches its
    // own visitor overload instead.
    v.visit(this);
  }

  static Element_atom decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // The leading integer selects the concrete kind; decodeTable maps it to that kind's decoding
    // constructor, which then reads the rest of the element.
    int id = in.readInt(0);
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_atom) constructor.newInstance(in, ext);
  }

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // An abstract element has no tag of its own, hence the null name; the concrete infos follow in
    // the same order as the lookahead and parse dispatch.
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_atom.class,
        Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.getInterfaceInfo(),
        Element_child.getInterfaceInfo(),
        Element_pattern.getInterfaceInfo(),
        Element_tabular.getInterfaceInfo(),
        Element_swtch.getInterfaceInfo(),
        Element_text.getInterfaceInfo(),
        Element_literal.getInterfaceInfo(),
        Element_whitespace.getInterfaceInfo(),
        Element_nullException.getInterfaceInfo(),
        Element_prior.getInterfaceInfo());
  }
}
