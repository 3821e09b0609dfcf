/*
 * Models a processingInstruction element that has no content of its own, and provides each way the
 * tree code builds one: plain construction, mapping from a DOM element, parsing from a SAX event
 * stream, semiparsing from already-built elements, and binary decoding. Encoding writes nothing
 * and decoding reads nothing, so a decoded instance is simply a new empty one. Lookahead helpers
 * peek without consuming, and they drive the star, plus and optional repetitions. Lazily created
 * static closures let generic code reach parse and decode without naming this class, and the
 * visitor and matcher hooks dispatch back to handlers typed for this element.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@Undocumented
public class
Element_processingInstruction
  extends Element_nodeType
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  //----------------------------------------------------------------------
  //  T A G   N A M E   A N D   N A M E S P A C E
  //
  public static final int TAG_INDEX = 31;
  public static final String TAG_NAME = "processingInstruction";
  public static final String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * Built from the bare tag name with no namespace; the SAX lookahead and the start and end tag
   * matching all compare against this value.
   */
  public final static NamespaceName name =
    new NamespaceName("processingInstruction");
  //
  //----------------------------------------------------------------------

  public Element_processingInstruction()
  {
    // Passes the fixed name to the superclass and then calls set, which has nothing to assign
    // because the element holds no children.
    super(name);
    set();
  }


  /**
   * DOM mapping: only the DOM element reaches the superclass, and no child content is mapped
   * because the element's content is empty.
   */
  private
  Element_processingInstruction(org.w3c.dom.Element e,
				Extension                   ___,
				TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(e);
  }


  // package
  Element_processingInstruction(ContentMapping         cm,
				Extension              extension,
				TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // extractElement takes the DOM element out of the content mapping, so the DOM constructor does
    // the actual work.
    this(extractElement(cm), extension, sl);
  }

  /**
   * The marker argument only keeps this signature apart from the public constructor that takes
   * children alone; semiparseEmpty receives the given children because this element's content
   * model is empty.
   */
  @SafeVarargs
  private
  Element_processingInstruction(TypedAttribute.__PreAtts              ___,
				TypedSubstantial<Extension> ... cs)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(name);
    semiparseEmpty(cs);
    set();
  }


  /**
   * Public semiparsing entry: the children are handled first and the attributes are applied
   * afterwards; a null attribute set skips initAttrsSafe entirely.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_processingInstruction(@Opt Attributes                         as,
				TypedSubstantial<Extension> ... cs)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    this(TypedAttribute.__preAtts, cs);
    if (as != null)
      initAttrsSafe(null, null, as);
  }

  /**
   * Same as the attribute form but with no attributes applied.
   */
  @SafeVarargs
  public Element_processingInstruction(TypedSubstantial<Extension> ... cs)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    this(TypedAttribute.__preAtts, cs);
  }

  /**
   * Empty because the element stores no child fields; the public and semiparsing constructors
   * still call it after super.
   */
  public
  void set()
  {
  }



  //----------------------------------------------------------------------
  //  E N C O D I N G   A N D   D E C O D I N G
  //
  @Override
  public final
  void encode(EncodingOutputStream s, Extension __) throws IOException
  {
  }

  /**
   * Mirrors encode, which writes nothing: no bytes are read, the stream position stays where it
   * was, and the result is a new empty element.
   */
  static Element_processingInstruction
  decode(DecodingInputStream s,
	         Extension         __) throws IOException,
					   TdomContentException
  {
    return new Element_processingInstruction();
  }
  //
  //----------------------------------------------------------------------

  @Override
  public void
  __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> cc)
  {
  }

  /**
   * The value 31 is what both semiparsing lookahead and semiparse compare against to recognise
   * this element type in a sequence of elements.
   */
  @Override
  public
  final int getTagIndex()
  {
    return TAG_INDEX;
  }

  //----------------------------------------------------------------------
  //  P A R S I N G   /   M A P P I N G
  //
  static Element_processingInstruction
  parse(org.w3c.dom.Element e,
	Extension                   ___,
	TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_processingInstruction(e, ___, sl);
  }


  static Element_processingInstruction
  parse(ContentMapping                cm,
	Extension                     extension,
	TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_processingInstruction(cm, extension, sl);
  }


  /**
   * Starts null and is filled on first use by getParseClosure.
   */
  private static
  TypedContent.ParsingConstructor<? extends Element_processingInstruction, Element, Extension,
		     TDOMException>
    parseClosure = null;


  static
  TypedContent.ParsingConstructor<? extends Element_processingInstruction, Element, Extension, TDOMException>
  getParseClosure()
  {
    // Created on the first call and reused afterwards; each newInstance overload forwards to the
    // matching static parse, one taking a content mapping and one taking a SAX stream.
    if (parseClosure == null)
      parseClosure =
        new TypedContent.ParsingConstructor<Element_processingInstruction, Element, Extension,
			       TDOMException>() {
          @Override
          public Element_processingInstruction
	    newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> sl)
              throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            return parse(cm, extension, sl);
          }


          @Override
          public Element_processingInstruction
	    newInstance(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> sl)
              throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            return parse(st, extension, sl);
          }
        };
    return parseClosure;
  }


  private static
  TypedContent.DecodingConstructor<? extends Element_processingInstruction, Extension,
                      TdomContentException> decodeClosure = null;


  static
  TypedContent.DecodingConstructor<? extends Element_processingInstruction, Extension, TdomContentException>
  getDecodeClosure()
  {
    // Created once and cached like the parse closure; newInstance forwards to decode, which
    // consumes nothing from the stream.
    if (decodeClosure == null)
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_processingInstruction,
                                Extension, TdomContentException>() {
          @Override
          public Element_processingInstruction
	  newInstance(DecodingInputStream is,
		      Extension           extension)
                          throws IOException,
				 TdomContentException
          {
            return decode(is, extension);
          }
        };
    return decodeClosure;
  }

  static
  Element_processingInstruction[]
  parseStar (SAXEventStream s, Extension o,
	     TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Zero or more: the loop runs only while the next SAX event starts this element, so when
    // nothing matches it returns an empty array and consumes nothing.
    List<Element_processingInstruction> cc =
      new ArrayList<Element_processingInstruction>();
    while (lookahead(s, o, false)) {
      cc.add(parse(s, o, sl));
    }
    return cc.toArray(new Element_processingInstruction[cc.size()]);
  }

  static
  Element_processingInstruction[]
  parsePlus (SAXEventStream s, Extension o,
	     TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The first parse runs without a lookahead, so a missing element is reported by parse's
    // start-tag match instead of producing an empty array; further elements are taken while
    // lookahead succeeds.
    List<Element_processingInstruction> cc =
      new ArrayList<Element_processingInstruction>();
                                // a "+" needs to be sure there is at
                                // least one child
    do {
      cc.add(parse(s, o, sl));
    } while (lookahead(s, o, false));
    return cc.toArray(new Element_processingInstruction[cc.size()]);
  }


  //  This method returns null, and does not modify `s', iff a lookahead
  //  has failed.
  static
  Element_processingInstruction
  parseOptional(SAXEventStream s, Extension o,
		TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (lookahead(s, o, false))
      return parse(s, o, sl);
    else
      return null;
  }


  // Returns `true' iff the next event in `s' starts an element of type
  // `processingInstruction'.
  static
  boolean lookahead(SAXEventStream s, Extension o, boolean strict)
  {
    // Peeks at the stream for a start tag with this element's name; peeking leaves the stream in
    // place, so the caller can still try another alternative.
    if (s.lookaheadStartElement(name)) {
      // There is an element of the right type to parse.
      return true;
    }
    return false;
  }


  public
  static
  Element_processingInstruction
  parse(SAXEventStream                 s,
	Extension              o,
	TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Opening tag
    Location loc0 =
      s.getLocation();
    // loc0 is taken before the start tag is matched and loc1 before the end tag, so setLocation
    // spans from the opening tag to the closing one.
    matchStartElement(s, name);

    // Ethereals before the content (if any)
    List eth0 = extractEthereals(s);

    // Closing tag
    Location loc1 =
      s.getLocation();
    // Because there is no content, the end tag has to come straight after the leading ethereals;
    // any other event reaches matchEndElement instead.
    matchEndElement(s, name);

    // Create and return the new `processingInstruction' object
    Element_processingInstruction ___ =
      new Element_processingInstruction();

    // Location and leading ethereals are attached only after construction, because the no-argument
    // constructor takes neither.
    ___.setLocation(loc0, loc1);
    if (!eth0.isEmpty())
      ___.getPrecedingEthereals().addAll(eth0);

    // Extract the trailing ethereals exactly like above
    List eth1 = extractEthereals(s);
    // Ethereals after the closing tag go to the container's trailing list, not to the preceding
    // list used for eth0.
    if (!eth1.isEmpty())
      ___.getEtherealContainer().getTrailingEthereals().addAll(eth1);

    // The listener is optional, and it is notified only after the location and both ethereal lists
    // are attached.
    if (sl != null) sl.element(___);

    return ___;
  }
  //
  //----------------------------------------------------------------------


  //----------------------------------------------------------------------
  //  S E M I P A R S I N G
  //
  static
  Element_processingInstruction[]
  semiparseStar (LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Consumes consecutive elements whose tag index is 31 and stops at the first other element or
    // at the end; the element it stops at stays in the iterator.
    List<Element_processingInstruction> cc =
      new ArrayList<Element_processingInstruction>();
    while (lookahead(i, false)) {
      cc.add(semiparse(i));
    }
    return cc.toArray(new Element_processingInstruction[cc.size()]);
  }

  static
  Element_processingInstruction[]
  semiparsePlus (LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // semiparse runs once unconditionally, so an exhausted iterator throws TdomContentEndException
    // and a different first element throws TdomContentException before any loop.
    List<Element_processingInstruction> cc =
      new ArrayList<Element_processingInstruction>();
                                // a "+" needs to be sure there is at
                                // least one child
    do {
      cc.add(semiparse(i));
    } while (lookahead(i, false));
    return cc.toArray(new Element_processingInstruction[cc.size()]);
  }


  //  This method returns null, and does not advance `i', iff a lookahead
  //  has failed.
  static
  @Opt
  Element_processingInstruction
  semiparseOptional(LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (lookahead(i, false))
      return semiparse(i);
    else
      return null;
  }


  // Returns `true' iff an element of type `processingInstruction' can be
  // semiparsed with `MultipleLookaheadIterator<Element>'.
  static
  boolean lookahead(LookaheadIterator<? extends Element> i, boolean strict)
  {
    // Position 0 is peeked only when an element remains, so an exhausted iterator yields false
    // instead of failing.
    if (i.hasNext()) {
      if (i.lookahead(0).getTagIndex() == TAG_INDEX) {
	// Correct class
	return true;
      }
    }
    return false;
  }


  // Semiparsing
  static
  Element_processingInstruction
  semiparse(LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The element at position 0 is checked before it is consumed, so on a mismatch the iterator is
    // not advanced and the exception names the unexpected element; the cast relies on tag index 31
    // matching this class.
    if (!i.hasNext()) throw new TdomContentEndException(null);
    Element e = i.lookahead(0);
    if (e.getTagIndex() == TAG_INDEX) {
      return (Element_processingInstruction)i.next();
    }
    else {
      throw new TdomContentException(null, e.getName());
    }
  }
  //
  //----------------------------------------------------------------------
  @Override public void
  host(Visitor cv)
  {
    // Double dispatch: passing this selects the visitor's visit overload for this element type.
    cv.visit(this);
  }

  @Override public void
  identify(BaseMatcher cm)
  {
    // Passing this selects the matcher's action overload for this element type.
    cm.action(this);
  }

  public final
  Element_processingInstruction
  checkRequiredAttrs()
  {
    // No attribute is checked here, so it returns this unchanged, which allows chained calls.
    return this;
  }

  @Undocumented
  public static
  TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo on every call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_processingInstruction.class);
  }
}
