/*
 * Models a qname element whose content is one required ncname child followed by an optional second
 * ncname, and converts it between several forms. An instance can be built directly from the two
 * children, mapped from a DOM element through the DTD's content mapping, parsed from a SAX event
 * stream, or semiparsed from a list of already-built elements. In binary it is written and read
 * with the first child before the optional one. Every path ends up filling the same two fields,
 * and the second is left null when absent. Lookahead helpers that peek without consuming drive the
 * star, plus and optional repetitions, and lazily cached static closures expose parse and decode
 * to generic code.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
Element_qname
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  //----------------------------------------------------------------------
  //  T A G   N A M E   A N D   N A M E S P A C E
  //
  public static final int TAG_INDEX = 66;
  public static final String TAG_NAME = "qname";
  public static final String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * Built from the bare tag name with no namespace; SAX lookahead and tag matching compare against
   * it.
   */
  public final static NamespaceName name =
    new NamespaceName("qname");
  //
  //----------------------------------------------------------------------

  public
  Element_qname(Element_ncname              c0,
		Element_ncname              c1)
  {
    // Both children go through set, so the required first one is passed to checkStrict and the
    // second may be null.
    super(name);
    set(c0, c1);
  }


  private
  Element_qname(org.w3c.dom.Element e,
		Extension                   extension,
		TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(e);
    // DTD.dtd.parseContent splits the DOM element's children into a content mapping, and i walks
    // it in content-model order. Position 0 is parsed as the required ncname, and position 1 goes
    // through parseOptional with the ncname parse closure, which can yield null for the second
    // field.
    ContentMapping cm = DTD.dtd.parseContent(e);
    int i = 0;
    this.elem_1_ncname = Element_ncname.parse(cm.getElem(i++), extension, sl);
    
    this.elem_2_ncname = TypedElement.parseOptional(Element_ncname.getParseClosure(), cm.getElem(i++), extension, sl);
  }


  // package
  Element_qname(ContentMapping         cm,
		Extension              extension,
		TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // extractElement takes the DOM element out of the mapping so the DOM constructor does the
    // parsing.
    this(extractElement(cm), extension, sl);
  }

  @SafeVarargs
  private
  Element_qname(TypedAttribute.__PreAtts              ___,
		Element ... es)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(name);
    // The children are matched in order against the content model. semiparse requires an ncname
    // first, and semiparseOptional takes a second only if the next element has the ncname tag
    // index. For example, two ncnames fill both fields; an ncname followed by a qname leaves the
    // second field null and then throws naming the qname; an empty array throws
    // TdomContentEndException from the first semiparse.
    LookaheadIterator<Element> i =
      new LookaheadIterator<Element>(es);
    set(Element_ncname.semiparse(i),
	Element_ncname.semiparseOptional(i)
	);
    // Any element still left after the two slots exceeds the content model and is reported by its
    // name.
    if (i.hasNext()) {
      throw new TdomContentException(null, i.next().getName());
    }
  }


  /**
   * Public semiparsing entry: the children are checked first and the attributes applied
   * afterwards; a null attribute set skips initAttrsSafe.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_qname(@Opt Attributes                         as,
		Element ... cs)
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
  public
  Element_qname(Element ... cs)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    this(TypedAttribute.__preAtts, cs);
  }


  public
  void set(Element_ncname              c0,
	   Element_ncname              c1)
  {
    // The required first child is passed through checkStrict; the optional second is stored as
    // given, so null marks that it is absent.
    this.elem_1_ncname = checkStrict("elem_1_ncname", c0);
    this.elem_2_ncname = c1;
  }



  //----------------------------------------------------------------------
  //  E N C O D I N G   A N D   D E C O D I N G
  //
  @Override
  public final
  void encode(EncodingOutputStream eos, Extension extension) throws IOException
  {
    // Writes the first child and then the optional second; decode reads in this same order, so the
    // two methods must be changed together.
    this.elem_1_ncname .encode(false, eos, extension);
    encodeOptional(false, this.elem_2_ncname, eos, extension);
    
  }

  static
  Element_qname
  decode(DecodingInputStream dis,
	 Extension         extension) throws IOException,
					     TdomContentException
  {
    // Java evaluates the arguments left to right, so the required child is read before the
    // optional one, matching the order encode writes them.
    return new Element_qname
      (
        Element_ncname.decode(dis, extension)
        , decodeOptional(Element_ncname.getDecodeClosure(), dis,  extension)
        );
  }
  //
  //----------------------------------------------------------------------

  Element_ncname  elem_1_ncname;
  /**
   * Null when the optional second ncname is absent; hasElem_2_ncname and the snapshot both test
   * for this.
   */
  Element_ncname  elem_2_ncname;

  @Override public void
  __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> cc)
  {
    // Lists the children in document order and skips an absent second one, so the list gains one
    // or two entries.
    cc.add(elem_1_ncname);
    if (elem_2_ncname != null)
      cc.add(elem_2_ncname);
  }

  @Override
  public
  final int getTagIndex()
  {
    // The value 66 is what the semiparsing lookahead and semiparse compare against to recognise a
    // qname.
    return TAG_INDEX;
  }

  @Undocumented
  public Element_ncname
  getElem_1_ncname()
  {
    return elem_1_ncname;
  }


  @Undocumented
  public Element_ncname
  setElem_1_ncname(Element_ncname newElem_1_ncname)
  {
    // The previous child is read before the replacement so it can be returned; the new value goes
    // through checkStrict as set does for this field.
    Element_ncname
      oldElem_1_ncname =
      getElem_1_ncname();
    this.elem_1_ncname =
      checkStrict("newElem_1_ncname", newElem_1_ncname);
    return oldElem_1_ncname;
  }


  @Undocumented
  public boolean hasElem_2_ncname()
  {
    return elem_2_ncname != null;
  }


  @Undocumented
  public
  @Opt
  Element_ncname
  getElem_2_ncname()
  {
    return elem_2_ncname;
  }


  /**
   * Returns the previous value, which may be null; the new value is passed through checkStrict
   * before it is stored.
   */
  @Undocumented
  public Element_ncname
  setElem_2_ncname(@Opt Element_ncname newElem_2_ncname)
  {
    Element_ncname
      oldElem_2_ncname =
      getElem_2_ncname();
    this.elem_2_ncname =
      checkStrict("newElem_2_ncname", newElem_2_ncname);
    return oldElem_2_ncname;
  }


  //----------------------------------------------------------------------
  //  P A R S I N G   /   M A P P I N G
  //
  static
  Element_qname
  parse(org.w3c.dom.Element e,
	Extension                   ___,
	TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_qname(e, ___, sl);
  }


  static
  Element_qname
  parse(ContentMapping                cm,
	Extension                     extension,
	TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_qname(cm, extension, sl);
  }


  private static
  TypedContent.ParsingConstructor<? extends Element_qname, Element, Extension,
		     TDOMException>
    parseClosure = null;


  static
  TypedContent.ParsingConstructor<? extends Element_qname, Element, Extension, TDOMException>
  getParseClosure()
  {
    // Created on the first call and cached; each newInstance overload forwards to the matching
    // static parse for a content mapping or a SAX stream.
    if (parseClosure == null)
      parseClosure =
        new TypedContent.ParsingConstructor<Element_qname, Element, Extension,
			       TDOMException>() {
          @Override
          public Element_qname
	    newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> sl)
              throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            return parse(cm, extension, sl);
          }


          @Override
          public Element_qname
	    newInstance(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> sl)
              throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            return parse(st, extension, sl);
          }
        };
    return parseClosure;
  }


  private static
  TypedContent.DecodingConstructor<? extends Element_qname, Extension,
                      TdomContentException> decodeClosure = null;


  static
  TypedContent.DecodingConstructor<? extends Element_qname, Extension, TdomContentException>
  getDecodeClosure()
  {
    // Created once and cached; newInstance forwards to decode, which is also what decodeOptional
    // uses when a qname is optional elsewhere.
    if (decodeClosure == null)
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_qname,
                                Extension, TdomContentException>() {
          @Override
          public Element_qname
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
  Element_qname[]
  parseStar (SAXEventStream s, Extension o,
	     TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Zero or more: the loop runs only while the next event starts a qname, so with no match it
    // returns an empty array without consuming anything.
    List<Element_qname> cc =
      new ArrayList<Element_qname>();
    while (lookahead(s, o, false)) {
      cc.add(parse(s, o, sl));
    }
    return cc.toArray(new Element_qname[cc.size()]);
  }

  static
  Element_qname[]
  parsePlus (SAXEventStream s, Extension o,
	     TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The first parse runs without a lookahead, so a missing qname is reported by parse's
    // start-tag match; further qnames are taken while lookahead succeeds.
    List<Element_qname> cc =
      new ArrayList<Element_qname>();
                                // a "+" needs to be sure there is at
                                // least one child
    do {
      cc.add(parse(s, o, sl));
    } while (lookahead(s, o, false));
    return cc.toArray(new Element_qname[cc.size()]);
  }


  //  This method returns null, and does not modify `s', iff a lookahead
  //  has failed.
  static
  Element_qname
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
  // `qname'.
  static
  boolean lookahead(SAXEventStream s, Extension o, boolean strict)
  {
    // Peeks for a qname start tag without moving the stream, so callers can fall back to other
    // alternatives.
    if (s.lookaheadStartElement(name)) {
      // There is an element of the right type to parse.
      return true;
    }
    return false;
  }


  public
  static
  Element_qname
  parse(SAXEventStream                 s,
	Extension              o,
	TypedNode.ParseListener<Element> sl)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Opening tag
    Location loc0 =
      s.getLocation();
    // loc0 is recorded before the start tag and loc1 before the end tag, so the stored location
    // covers the whole element.
    matchStartElement(s, name);

    // Ethereals before the content (if any)
    List eth0 = extractEthereals(s);

    // Content of the element
    Element_ncname             c0 =
      Element_ncname.parse(s, o, sl);
    // The required ncname is parsed first, and a second one is consumed only if its start tag
    // comes next; after that the qname end tag must follow.
    Element_ncname             c1 =
      Element_ncname.parseOptional(s, o, sl);

    // Closing tag
    Location loc1 =
      s.getLocation();
    matchEndElement(s, name);

    // Create and return the new `qname' object
    Element_qname ___ =
      new Element_qname(c0,
			c1);

    // Location and leading ethereals are attached after construction, because the two-child
    // constructor takes neither.
    ___.setLocation(loc0, loc1);
    if (!eth0.isEmpty())
      ___.getPrecedingEthereals().addAll(eth0);

    // Extract the trailing ethereals exactly like above
    List eth1 = extractEthereals(s);
    // Ethereals after the closing tag go to the trailing list of the ethereal container.
    if (!eth1.isEmpty())
      ___.getEtherealContainer().getTrailingEthereals().addAll(eth1);

    // The optional listener is notified only once the qname is fully built with location and
    // ethereals.
    if (sl != null) sl.element(___);

    return ___;
  }
  //
  //----------------------------------------------------------------------


  //----------------------------------------------------------------------
  //  S E M I P A R S I N G
  //
  static
  Element_qname[]
  semiparseStar (LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Consumes consecutive elements with tag index 66 and stops at the first other element or at
    // the end, leaving it in the iterator.
    List<Element_qname> cc =
      new ArrayList<Element_qname>();
    while (lookahead(i, false)) {
      cc.add(semiparse(i));
    }
    return cc.toArray(new Element_qname[cc.size()]);
  }

  static
  Element_qname[]
  semiparsePlus (LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // semiparse runs once before any lookahead, so an empty iterator or a non-qname first element
    // throws instead of returning an empty array.
    List<Element_qname> cc =
      new ArrayList<Element_qname>();
                                // a "+" needs to be sure there is at
                                // least one child
    do {
      cc.add(semiparse(i));
    } while (lookahead(i, false));
    return cc.toArray(new Element_qname[cc.size()]);
  }


  //  This method returns null, and does not advance `i', iff a lookahead
  //  has failed.
  static
  @Opt
  Element_qname
  semiparseOptional(LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (lookahead(i, false))
      return semiparse(i);
    else
      return null;
  }


  // Returns `true' iff an element of type `qname' can be
  // semiparsed with `MultipleLookaheadIterator<Element>'.
  static
  boolean lookahead(LookaheadIterator<? extends Element> i, boolean strict)
  {
    // Position 0 is peeked only when an element remains, so an exhausted iterator gives false.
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
  Element_qname
  semiparse(LookaheadIterator<? extends Element> i)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The element at position 0 is checked before it is consumed, so a mismatch leaves the
    // iterator unadvanced and the exception names the unexpected element.
    if (!i.hasNext()) throw new TdomContentEndException(null);
    Element e = i.lookahead(0);
    if (e.getTagIndex() == TAG_INDEX) {
      return (Element_qname)i.next();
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
    // Double dispatch: passing this selects the visitor's visit overload for qname.
    cv.visit(this);
  }

  @Override public void
  identify(BaseMatcher cm)
  {
    // Passing this selects the matcher's action overload for qname.
    cm.action(this);
  }

  public final
  Element_qname
  checkRequiredAttrs()
  {
    // No attribute is checked here, so it returns this for chained calls.
    return this;
  }

  @Undocumented
  public static
  TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo on every call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_qname.class);
  }
}
