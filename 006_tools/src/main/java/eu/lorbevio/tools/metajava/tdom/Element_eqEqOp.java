/*
 * Models the empty element eqEqOp as a typed node with no attributes of its own and no content.
 * The same instance can come from direct construction, prefab constructors, DOM or content-mapping
 * input, a SAX event stream, semiparsing over a lookahead iterator of finished elements, or binary
 * decoding. The star, plus and optional helpers build on the two lookahead methods. The SAX
 * lookahead checks the element name and the iterator lookahead checks TAG_INDEX. Ethereals between
 * and after the tags are copied onto the result before the parse listener is notified. Static
 * closures, created on first use, let runtime code reach the parse and decode factories without
 * knowing this class.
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
 * Concrete implementation of element <code>eqEqOp</code>.
 * 
 */
@Undocumented
public class Element_eqEqOp extends Element_eqOp implements

  Visitable<Visitor>, Matchable<BaseMatcher>
{


  /**
   * Compared with the next element's tag index during semiparsing, which then casts to this class.
   * A different class sharing the value would therefore cause a ClassCastException there.
   */
  public final static int TAG_INDEX = 122;
  public final static String TAG_NAME = "eqEqOp";

  // --------------------------------------------- NAME.INNER.DEFS --
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Shared by the constructors, the SAX start and end tag matching, the SAX lookahead and
   * getInterfaceInfo.
   */
  public static final NamespaceName name =
    new NamespaceName(TAG_NAME);


  // ------------------------------------------ Constructor::NEWELEM --

  public Element_eqEqOp()
  {
    // set() follows, but it is empty here, so a new instance holds only its name.
    super(name);
    set();
  }


  // ------------------------------------------ Constructor::PARSING --

  private Element_eqEqOp(org.w3c.dom.Element domElem, Extension ext,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {
    // The whole DOM element goes to the superclass, and the extension and listener arguments are
    // left unused in this body.
    super(domElem);
  }


  Element_eqEqOp(ContentMapping mapResult, Extension ext,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {

    // Gets the DOM element from the mapping result and goes on in the DOM constructor.
    this(extractElement(mapResult), ext, parseListener);
  }


  // ------------------------------ Constructor::SEMIPARSING --

  @SafeVarargs private Element_eqEqOp(TypedAttribute.__PreAtts __pre,
      TypedSubstantial<Extension>... subst)
      throws TdomContentException
  {
    // The name is supplied directly because there is no source node on this path.
    super(name);

    // semiparseEmpty receives the substantials first, and set() runs only once it has returned
    // normally.
    semiparseEmpty(subst);

    set();
  }


  // ------------------------------------------ Constructor::PREFAB --

  @SemiparsingConstructor
  @SafeVarargs
  public Element_eqEqOp(Attributes atts,
      TypedSubstantial<Extension>... subst)
      throws TdomContentException
  {
    // The __preAtts marker picks the private semiparsing overload, so content handling comes
    // before attributes.
    this(TypedAttribute.__preAtts, subst);

    if (atts != null) {
      // Attributes are copied only for a non-null atts, and only after the content step has
      // completed.
      initAttrsSafe(null, null, atts);
    }
  }


  /** Prefabricator without attributes */
  @SafeVarargs
  public Element_eqEqOp(TypedSubstantial<Extension>... subst) throws TdomContentException
  {
    // use standard prefabricator
    this(TypedAttribute.__preAtts, subst);
  }



  /**
   * Called at the end of the no-argument and semiparsing constructors; it has no effect for this
   * element.
   */
  public void set()
  {
  }



  /**
   * Emits nothing, as the element has no data beyond its type.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
  }


  static Element_eqEqOp decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Consumes no bytes, matching encode, and returns a new empty instance.
    return new Element_eqEqOp();

  }


  /**
   * Contributes no children to the snapshot store.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> __store)
  {
  };


  /**
   * Every instance reports the class constant 122.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  // --------------------------- ---------------- parse-constructor --

  static Element_eqEqOp parse(org.w3c.dom.Element domElem, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException
  {
    // Static DOM entry point that delegates to the private constructor.
    return new Element_eqEqOp(domElem, ext, parseListener);
  }


  static Element_eqEqOp parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException
  {
    // Target of the parse closure's mapping-based newInstance.
    return new Element_eqEqOp(mapping, ext, parseListener);
  }


  // -------------------------------------- parse-c.closure --

  /** Implement {@link TypedContent.ParsingConstructor} as closure object */
  static TypedContent.ParsingConstructor<? extends Element_eqEqOp, Element, Extension, RuntimeException> getParseClosure()
  {
    // Created once on first use and then returned from the static field on every later call.
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_eqEqOp, Element, Extension, RuntimeException>()
        {

          // Creation from a content mapping for generic content code.
          @Override
          public Element_eqEqOp newInstance(ContentMapping mapping, Extension ext,
              TypedNode.ParseListener<Element> parseListener) throws TdomContentException
          {
            return Element_eqEqOp.parse(mapping, ext, parseListener);
          }


          // Creation from a SAX stream through the public static parser.
          @Override
          public Element_eqEqOp newInstance(
              SAXEventStream in,
              Extension ext,
              TypedNode.ParseListener<Element> parseListener)

              throws TdomXmlException, TdomContentException
          {
            return Element_eqEqOp.parse(in, ext, parseListener);
          }

        };
    }
    return parseClosure;
  }

  /** closure-instance */
  private static TypedContent.ParsingConstructor<? extends Element_eqEqOp, Element, Extension, RuntimeException> parseClosure =
    null;


  // ------------------------------------ decoding-c.closure --

  /** Implement {@link TypedContent.DecodingConstructor} as closure object */
  static TypedContent.DecodingConstructor<? extends Element_eqEqOp, Extension, RuntimeException> getDecodeClosure()
  {

    // Uses the same first-use creation and reuse as parseClosure.
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_eqEqOp, Extension, RuntimeException>()
        {
          @Override
          public Element_eqEqOp newInstance(
              DecodingInputStream in, Extension ext)
              throws IOException, TdomContentException
          {
            return Element_eqEqOp.decode(in, ext);
          }

        };
    }
    return decodeClosure;
  }

  /** closure-instance */
  private static TypedContent.DecodingConstructor<? extends Element_eqEqOp, Extension, RuntimeException> decodeClosure =
    null;

  // ---------------------------------------- static parsing stuff --

  // -------------------------------------------- parse-*-child-element --


  static Element_eqEqOp[] parseStar(
      SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException
  {

    // Loops while the next start element is eqEqOp. For example, three in a row followed by
    // anything else yield three entries, and none yields an empty array.
    ArrayList<Element_eqEqOp> temp = new ArrayList<Element_eqEqOp>();
    while (lookahead(in, ext, false)) {
      temp.add(parse(in, ext, parseListener));
    }
    return temp.toArray(new Element_eqEqOp[temp.size()]);
  }


  static Element_eqEqOp[] parsePlus(
      SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException
  {

    // The first parse is unguarded, so one occurrence is mandatory and the result has length one
    // or more.
    ArrayList<Element_eqEqOp> temp = new ArrayList<Element_eqEqOp>();
    do {
      temp.add(parse(in, ext, parseListener));
    } while (lookahead(in, ext, false));
    return temp.toArray(new Element_eqEqOp[temp.size()]);
  }


  static Element_eqEqOp parseOptional(
      SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException
  {

    // A non-matching start element leaves the stream untouched and gives null.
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

    // The answer depends only on the next start element's name, never on ext or the boolean flag.
    if (in.lookaheadStartElement(name))
      return true;

    return false;
  }



  //------ parse



  /** Parsing-Constructor from {@link SAXEventStream} */
  public static Element_eqEqOp parse(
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
    // The end location is captured before matching the end tag, after any inner ethereals have
    // been consumed.
    matchEndElement(in, name);


    // create result-instance
    Element_eqEqOp result = new Element_eqEqOp();


    // set location
    result.setLocation(locStart, locEnd);


    // set ethereals
    if (!ethereals_element_start.isEmpty())
      result.getPrecedingEthereals().addAll(ethereals_element_start);


    // trailing ethereals
    List ethereals_element_end = extractEthereals(in);
    // Ethereals after the end tag become trailing ethereals of this element, and empty lists are
    // skipped.
    if (!ethereals_element_end.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_element_end);


    // parse listener event
    if (parseListener != null)
      parseListener.element(result);


    // By this point the listener, if any, has received the completed element.
    return result;
  }

  // ---------------------------------------- static semiparsing stuff --

  static Element_eqEqOp[] semiparseStar(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // Collects matching elements while the iterator's next element has this tag index; an empty
    // array is possible.
    ArrayList<Element_eqEqOp> temp = new ArrayList<Element_eqEqOp>();
    while (lookahead(source, false)) {
      temp.add(semiparse(source));
    }
    return temp.toArray(new Element_eqEqOp[temp.size()]);
  }


  static Element_eqEqOp[] semiparsePlus(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // Starts with an unguarded semiparse, so an empty or mismatching source throws rather than
    // producing an empty array.
    ArrayList<Element_eqEqOp> temp = new ArrayList<Element_eqEqOp>();
    do {
      temp.add(semiparse(source));
    } while (lookahead(source, false));
    return temp.toArray(new Element_eqEqOp[temp.size()]);
  }


  @Opt
  static Element_eqEqOp semiparseOptional(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // Nothing is consumed when the peek fails, and null is returned.
    if (lookahead(source, false)) {
      return semiparse(source);
    }
    return null;
  }



  static boolean lookahead(LookaheadIterator<? extends Element> source, boolean conatinerDummy)
  {

    // hasNext is checked first so that lookahead(0) is only called on a non-empty source.
    if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }



  static Element_eqEqOp semiparse(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {

    // An exhausted source raises the end-of-content exception.
    if (!source.hasNext())
      throw new TdomContentEndException(null);
    // The element is peeked, not taken, so a mismatch leaves it in the source.
    Element el = source.lookahead(0);
    // A matching tag index is what makes the following cast succeed.
    if (el.getTagIndex() == TAG_INDEX)
      return (Element_eqEqOp) source.next();
    // The error names the element that was found instead.
    throw new TdomContentException(null, el.getName());
  }


  // ------------------------------------ Visitable - IMPLEMENTATION --

  @Override
  public void host(Visitor visitor)
  {
    // Hands itself to the visitor so the eqEqOp-specific visit overload runs.
    visitor.visit(this);
  }


  // ------------------------------------- Matchable - IMPLEMENTATION --

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Lets the matcher run its action overload for this type.
    matcher.action(this);
  }


  //
  // ----------------------------------------------------------- Health-checking --

  public final Element_eqEqOp checkRequiredAttrs()
  {

    // With no required attributes, the check passes trivially and returns this.
    return this;
  }



  // -------------------------------------------- static interface info stuff --

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Returns a new info object each time, pairing the name with this class.
    return new TypedDTD.ElementInfo(name, Element_eqEqOp.class);
  }
}
