/*
 * Models the empty element eqAssOp as a typed node that has no attributes of its own and no
 * content. It can be built directly, by the prefab constructors, from a DOM element or content
 * mapping, or from a SAX event stream. It can also be semiparsed from a lookahead iterator over
 * already-built elements, or decoded from a binary stream. The static parse and semiparse helpers
 * offer star, plus and optional forms, each guarded by a lookahead. The SAX lookahead matches on
 * the element name, and the iterator lookahead matches on TAG_INDEX. Ethereals found inside and
 * after the tag pair are attached to the result. Lazily built closures expose the parse and decode
 * factories to generic runtime code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Concrete implementation of element <code>eqAssOp</code>.
 * 
 */
@Undocumented
public class Element_eqAssOp extends Element_assOp implements

  Visitable<Visitor>, Matchable<BaseMatcher>
{


  /**
   * Returned by getTagIndex and compared with the next element's tag index in the iterator-based
   * lookahead and semiparse. semiparse casts on a match, so another class reporting the same index
   * would make that cast throw ClassCastException.
   */
  public final static int TAG_INDEX = 103;
  public final static String TAG_NAME = "eqAssOp";

  // --------------------------------------------- NAME.INNER.DEFS --
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * The single name instance used by the constructors, matchStartElement and matchEndElement, the
   * SAX lookahead and getInterfaceInfo.
   */
  public static final NamespaceName name =
    new NamespaceName(TAG_NAME);


  // ------------------------------------------ Constructor::NEWELEM --

  public Element_eqAssOp()
  {
    // After the name goes to the superclass, set() runs, but its body here is empty, so a fresh
    // instance carries only its name.
    super(name);
    set();
  }


  // ------------------------------------------ Constructor::PARSING --

  private Element_eqAssOp(org.w3c.dom.Element domElem, Extension ext,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {
    // The DOM element goes straight to the superclass; ext and parseListener are accepted but not
    // used in this body.
    super(domElem);
  }


  Element_eqAssOp(ContentMapping mapResult, Extension ext,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {

    // Unwraps the DOM element held by the mapping result and continues in the DOM parsing
    // constructor.
    this(extractElement(mapResult), ext, parseListener);
  }


  // ------------------------------ Constructor::SEMIPARSING --

  @SafeVarargs private Element_eqAssOp(TypedAttribute.__PreAtts __pre,
      TypedSubstantial<Extension>... subst)
      throws TdomContentException
  {
    // The semiparsing path names the element itself rather than taking it from a DOM node.
    super(name);

    // The supplied substantials are handed to semiparseEmpty, and set() is reached only if that
    // call returns without throwing.
    semiparseEmpty(subst);

    set();
  }


  // ------------------------------------------ Constructor::PREFAB --

  @SemiparsingConstructor
  @SafeVarargs
  public Element_eqAssOp(Attributes atts,
      TypedSubstantial<Extension>... subst)
      throws TdomContentException
  {
    // The __preAtts marker only selects the private semiparsing overload, so content is handled
    // before any attributes are applied.
    this(TypedAttribute.__preAtts, subst);

    // A null atts means no attributes to copy; otherwise they are applied through initAttrsSafe
    // after the content has been processed.
    if (atts != null) {
      initAttrsSafe(null, null, atts);
    }
  }


  /** Prefabricator without attributes */
  @SafeVarargs
  public Element_eqAssOp(TypedSubstantial<Extension>... subst) throws TdomContentException
  {
    // use standard prefabricator
    this(TypedAttribute.__preAtts, subst);
  }



  /**
   * Runs at the end of construction in the no-argument and semiparsing constructors; it does
   * nothing for this element.
   */
  public void set()
  {
  }



  /**
   * Writes no bytes, because the element has nothing to serialise beyond its type.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
  }


  /**
   * Reads nothing from the stream, which keeps it in step with encode writing nothing, and returns
   * a new empty instance.
   */
  static Element_eqAssOp decode(DecodingInputStream in, Extension ext) throws IOException,
      TdomContentException
  {
    return new Element_eqAssOp();

  }


  /**
   * Adds nothing to the store, since there are no child substantials to report.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> __store)
  {
  };


  /**
   * Returns the class constant, so every instance reports 103.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  // --------------------------- ---------------- parse-constructor --

  static Element_eqAssOp parse(org.w3c.dom.Element domElem, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException
  {
    // Static entry used for DOM input; it simply runs the private DOM constructor.
    return new Element_eqAssOp(domElem, ext, parseListener);
  }


  static Element_eqAssOp parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException
  {
    // Used by the parse closure's mapping overload.
    return new Element_eqAssOp(mapping, ext, parseListener);
  }


  // -------------------------------------- parse-c.closure --

  /** Implement {@link TypedContent.ParsingConstructor} as closure object */
  static TypedContent.ParsingConstructor<? extends Element_eqAssOp, Element, Extension, RuntimeException> getParseClosure()
  {
    // Built on the first call and then kept in the static field, so later calls return the same
    // object.
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_eqAssOp, Element, Extension, RuntimeException>()
        {

          // Lets generic content code create this element from a content mapping.
          @Override
          public Element_eqAssOp newInstance(ContentMapping mapping, Extension ext,
              TypedNode.ParseListener<Element> parseListener) throws TdomContentException
          {
            return Element_eqAssOp.parse(mapping, ext, parseListener);
          }


          // Routes SAX input to the static stream parser.
          @Override
          public Element_eqAssOp newInstance(
              SAXEventStream in,
              Extension ext,
              TypedNode.ParseListener<Element> parseListener)

              throws TdomXmlException, TdomContentException
          {
            return Element_eqAssOp.parse(in, ext, parseListener);
          }

        };
    }
    return parseClosure;
  }

  /** closure-instance */
  private static TypedContent.ParsingConstructor<? extends Element_eqAssOp, Element, Extension, RuntimeException> parseClosure =
    null;


  // ------------------------------------ decoding-c.closure --

  /** Implement {@link TypedContent.DecodingConstructor} as closure object */
  static TypedContent.DecodingConstructor<? extends Element_eqAssOp, Extension, RuntimeException> getDecodeClosure()
  {

    // Created on first request and reused afterwards, the same pattern as parseClosure.
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_eqAssOp, Extension, RuntimeException>()
        {
          @Override
          public Element_eqAssOp newInstance(
              DecodingInputStream in,
              Extension ext)
              throws IOException,
              TdomContentException
          {
            return Element_eqAssOp.decode(in, ext);
          }

        };
    }
    return decodeClosure;
  }

  /** closure-instance */
  private static TypedContent.DecodingConstructor<? extends Element_eqAssOp, Extension, RuntimeException> decodeClosure =
    null;

  // ---------------------------------------- static parsing stuff --

  // -------------------------------------------- parse-*-child-element --


  static Element_eqAssOp[] parseStar(
      SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException
  {

    // Zero or more matches are accepted. For example, two consecutive eqAssOp start tags followed
    // by another element give an array of length 2, and no match gives an empty array.
    ArrayList<Element_eqAssOp> temp = new ArrayList<Element_eqAssOp>();
    while (lookahead(in, ext, false)) {
      temp.add(parse(in, ext, parseListener));
    }
    return temp.toArray(new Element_eqAssOp[temp.size()]);
  }


  static Element_eqAssOp[] parsePlus(
      SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException
  {

    // The first parse runs before any lookahead, so at least one element is required and the array
    // is never empty.
    ArrayList<Element_eqAssOp> temp = new ArrayList<Element_eqAssOp>();
    do {
      temp.add(parse(in, ext, parseListener));
    } while (lookahead(in, ext, false));
    return temp.toArray(new Element_eqAssOp[temp.size()]);
  }


  static Element_eqAssOp parseOptional(
      SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException
  {

    // Returns null when the next start element is not eqAssOp, and consumes nothing in that case.
    if (lookahead(in, ext, false)) {
      return parse(in, ext, parseListener);
    }
    return null;
  }



  //------ parse-lookahead


  static boolean lookahead(
      SAXEventStream in, Extension ext,
      boolean parseLookahead)
  {

    // Only the name of the next start element decides the result; ext and parseLookahead play no
    // part.
    if (in.lookaheadStartElement(name))
      return true;

    return false;
  }



  //------ parse



  /** Parsing-Constructor from {@link SAXEventStream} */
  public static Element_eqAssOp parse(
      SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException
  {

    // initial location information
    Location locStart = in.getLocation();

    // element tag
    matchStartElement(in, name);

    // leading ethereals
    List ethereals_element_start = extractEthereals(in);

    // end element tag
    Location locEnd = in.getLocation();
    // locEnd was taken after the inner ethereals and before the end tag, so the recorded span runs
    // from before the start tag to just before the end tag.
    matchEndElement(in, name);


    // create result-instance
    Element_eqAssOp result = new Element_eqAssOp();


    // set location
    result.setLocation(locStart, locEnd);


    // set ethereals
    if (!ethereals_element_start.isEmpty())
      result.getPrecedingEthereals().addAll(ethereals_element_start);


    // trailing ethereals
    List ethereals_element_end = extractEthereals(in);
    // Ethereals that follow the end tag belong to this element as trailing ethereals; an empty
    // list leaves the container untouched.
    if (!ethereals_element_end.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_element_end);


    // parse listener event
    if (parseListener != null)
      parseListener.element(result);


    // The listener has already been told about the fully built result, including its location and
    // ethereals.
    return result;
  }

  // ---------------------------------------- static semiparsing stuff --

  static Element_eqAssOp[] semiparseStar(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // Iterator counterpart of parseStar: it keeps taking elements while the next one has this tag
    // index.
    ArrayList<Element_eqAssOp> temp = new ArrayList<Element_eqAssOp>();
    while (lookahead(source, false)) {
      temp.add(semiparse(source));
    }
    return temp.toArray(new Element_eqAssOp[temp.size()]);
  }


  static Element_eqAssOp[] semiparsePlus(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // As with parsePlus, the first semiparse is unguarded, so an empty or mismatching source
    // throws instead of yielding an empty array.
    ArrayList<Element_eqAssOp> temp = new ArrayList<Element_eqAssOp>();
    do {
      temp.add(semiparse(source));
    } while (lookahead(source, false));
    return temp.toArray(new Element_eqAssOp[temp.size()]);
  }


  @Opt
  static Element_eqAssOp semiparseOptional(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // Peeks first, so a non-matching element stays in the source and null comes back.
    if (lookahead(source, false)) {
      return semiparse(source);
    }
    return null;
  }



  static boolean lookahead(LookaheadIterator<? extends Element> source, boolean conatinerDummy)
  {

    // An exhausted source returns false instead of failing on lookahead(0).
    if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }



  static Element_eqAssOp semiparse(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // Running out of elements is signalled with the more specific end exception.
    if (!source.hasNext())
      throw new TdomContentEndException(null);
    // Peeking before next() means a mismatching element is left unconsumed when the exception is
    // thrown.
    Element el = source.lookahead(0);
    // The tag index match is what guarantees the cast below succeeds.
    if (el.getTagIndex() == TAG_INDEX)
      return (Element_eqAssOp) source.next();
    // Reports the unexpected element by its name.
    throw new TdomContentException(null, el.getName());
  }


  // ------------------------------------ Visitable - IMPLEMENTATION --

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the visitor's overload for this exact type is chosen at compile time.
    visitor.visit(this);
  }


  // ------------------------------------- Matchable - IMPLEMENTATION --

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Same dispatch idea for matchers, selecting the action overload for this type.
    matcher.action(this);
  }


  //
  // ----------------------------------------------------------- Health-checking --

  public final Element_eqAssOp checkRequiredAttrs()
  {

    // There are no required attributes to verify, so it returns this for chaining.
    return this;
  }



  // -------------------------------------------- static interface info stuff --

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new info object on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_eqAssOp.class);
  }
}
