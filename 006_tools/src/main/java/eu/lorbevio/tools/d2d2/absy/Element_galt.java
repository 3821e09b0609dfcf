/*
 * Represents an element whose content is one required Element_gseq followed by an optional nested
 * Element_galt, so alternatives form a chain in which each link points to the next or ends with
 * null. Instances can be built directly, from a DOM element, from a SAX event stream, from a list
 * of child Elements, or by decoding; every path fills the same two fields in the same order.
 * encode and decode must agree on that order: gseq first, then the optional galt. The SAX and
 * semiparse helpers peek with lookahead before consuming, and the recursive optional galt reuses
 * this class's own parsing and decoding closures.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_galt extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  
  /**
   * Lookahead and semiparse identify this element by this index alone, and semiparse casts on that
   * match.
   */
  public final static int TAG_INDEX = 32;
  public static final String TAG_NAME = "galt";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);  
  
  /**
   * Required first child; set and setElem_1_gseq pass it through checkStrict.
   */
  Element_gseq elem_1_gseq;
  /**
   * Optional nested alternative; null means the chain ends here. For example,
   * <galt><gseq/><galt><gseq/></galt></galt> gives an outer instance whose field holds the inner
   * one, and the inner one's field is null.
   */
  Element_galt elem_1_galt;
  
  public Element_galt(Element_gseq elem_1_gseq, Element_galt elem_1_galt)
  {
    super(name);
    set(elem_1_gseq, elem_1_galt);
  }
  
  
  private Element_galt(org.w3c.dom.Element element, Extension __extension,
                    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {
    super(element);
    // parseContent splits the children into slots; idx++ takes slot 0 for the gseq and slot 1 for
    // the optional galt, so the order of these reads must follow the content model.
    eu.lorbevio.tools.tdom.runtime.ContentMapping cm = DTD.dtd.parseContent(element);
    int idx = 0;
    elem_1_gseq = Element_gseq.parse(cm.getElem(idx++), __extension, parseListener);
    // The nested galt is read through this class's own parse closure, which makes this constructor
    // recursive for chains.
    elem_1_galt = eu.lorbevio.tools.tdom.runtime.TypedElement.parseOptional(getParseClosure(), cm.getElem(idx++), __extension, parseListener);
  }
  
  
  Element_galt(final ContentMapping mapping, Extension __extension,
                   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener) throws TdomContentException
  {
    this(extractElement(mapping), __extension, parseListener);
  }
  
  
  @SafeVarargs
  private Element_galt(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts pre, Element... implicitlyIgnore) 
                     throws eu.lorbevio.tools.tdom.runtime.TdomContentException 
  {
    super(name);
    // Semiparses an already built component list. For (gseq, galt) both fields are filled. For
    // (gseq, gseq) the second item is not a galt, so opt_galt stays null and the leftover check
    // throws with the gseq's name.
    LookaheadIterator<Element> mli = 
                                                     new LookaheadIterator<>(implicitlyIgnore);
    Element_gseq s_gseq;
    Element_galt opt_galt;
    s_gseq = Element_gseq.semiparse(mli);
    opt_galt = semiparseOptional(mli);
    set(s_gseq, opt_galt);
    // Any component left after the gseq and optional galt does not fit the content model and is
    // rejected.
    if (mli.hasNext()) {
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, mli.next().getName());
    }
  }
  
  
  @SemiparsingConstructor
  @SafeVarargs
  public Element_galt(@Opt org.xml.sax.Attributes attributes, 
                   Element... components) throws eu.lorbevio.tools.tdom.runtime.TdomContentException 
  {
    // attributes may be null; then initAttrsSafe is skipped.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, components);
    if (null!=attributes) {
      initAttrsSafe(null, null, attributes);
    }
  }
  
  
  @SafeVarargs
  public Element_galt(Element... components) throws eu.lorbevio.tools.tdom.runtime.TdomContentException 
  {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, components);
  }
  
  
  /**
   * Only the gseq goes through checkStrict; the galt is stored as given, with null meaning absent.
   */
  public void set(Element_gseq elem_1_gseq, Element_galt elem_1_galt)
  {
    
    this.elem_1_gseq = checkStrict("elem_1_gseq",   elem_1_gseq);
    this.elem_1_galt =                              elem_1_galt;
  }
  
  
  // -- ENCODING --
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream __s, Extension __extension) throws java.io.IOException
  {
    
    // The order gseq then optional galt must match decode, or a decoded stream would misassign its
    // children.
    elem_1_gseq.encode(false, __s, __extension);
    encodeOptional(false, elem_1_galt, __s, __extension);
  }
  
  
  // -- DECODING --
  static Element_galt decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream __s, Extension __extension) 
                                   throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    
    // Java evaluates arguments from left to right, so the gseq is read from the stream before the
    // optional galt, in the same order encode wrote them.
    return new Element_galt(Element_gseq.decode(__s, __extension),
                                 decodeOptional(getDecodeClosure(), __s, __extension));
  }
  
  
  /**
   * Adds the children in content order, leaving out an absent galt, so the list gains one or two
   * entries.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> ts)
  {
    
    ts.add(elem_1_gseq);
    if (null!=elem_1_galt) 
    { ts.add(elem_1_galt); }
    
  }
  
  @Override
  public final int getTagIndex() { return TAG_INDEX; }
  
  
  
  @eu.lorbevio.tools.annotations.Undocumented
  public Element_gseq getElem_1_gseq ()
  {
    return elem_1_gseq;
  }
  

  
  @eu.lorbevio.tools.annotations.Undocumented
  public Element_gseq setElem_1_gseq (Element_gseq newElem_1_gseq)
  {
    // The setter returns the value it replaced.
    Element_gseq result = getElem_1_gseq();
    this.elem_1_gseq = checkStrict("newElem_1_gseq", newElem_1_gseq);
    return result;
  }
  
  
  @eu.lorbevio.tools.annotations.Undocumented
  public boolean hasElem_1_galt()
  {
    return null != elem_1_galt;
  }
  
  
  @eu.lorbevio.tools.annotations.Undocumented
  public @Opt Element_galt getElem_1_galt ()
  {
    return elem_1_galt;
  }
  

  
  @eu.lorbevio.tools.annotations.Undocumented
  public Element_galt setElem_1_galt (@Opt Element_galt newElem_1_galt)
  {
    // Returns the previous galt, which may be null.
    Element_galt result = getElem_1_galt();
    this.elem_1_galt = checkStrict("newElem_1_galt", newElem_1_galt);
    return result;
  }
  
  
  // -- PARSING --
  
  static Element_galt parse(final org.w3c.dom.Element __e, Extension __extension,
                   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> __onParsed) throws TdomContentException
  { 
    return new Element_galt(__e, __extension, __onParsed);
  }
  
  
  static Element_galt parse(final ContentMapping __e, Extension __extension,
                   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> __onParsed) throws TdomContentException
  { 
    return new Element_galt(__e, __extension, __onParsed);
  }
  
  /**
   * Created on first use and cached statically; the DOM constructor and decode of nested galts
   * reuse it.
   */
  private static TypedContent.ParsingConstructor<? extends Element_galt, Element, Extension, RuntimeException> parseClosure = null;
  
  
  static TypedContent.ParsingConstructor<? extends Element_galt, Element, Extension, RuntimeException> getParseClosure()
  {
    if (null == parseClosure) {
      // Both overloads forward to the static parse methods, letting TypedElement.parseOptional
      // build nested galts without naming this class.
      parseClosure = new TypedContent.ParsingConstructor<Element_galt, Element, Extension, RuntimeException>() {

        @Override
        public Element_galt newInstance(
                                    ContentMapping mapping, Extension __extension, TypedNode.ParseListener<Element> parseListener) 
                                    throws TdomContentException
        {
          return Element_galt.parse(mapping, __extension, parseListener);
        }


        @Override
        public Element_galt newInstance(SAXEventStream stream, Extension __extension,
                                    TypedNode.ParseListener<Element> parseListener) 
                                    throws TdomContentException, TdomXmlException
        {
          return Element_galt.parse(stream, __extension, parseListener);
        }
        
      };
    }
    return parseClosure;
  }
  
  /**
   * Cached like parseClosure; decodeOptional uses it to read a nested galt.
   */
  private static TypedContent.DecodingConstructor<? extends Element_galt, Extension, RuntimeException> decodeClosure = null;
  
  
  static TypedContent.DecodingConstructor<? extends Element_galt, Extension, RuntimeException> getDecodeClosure()
  {
    if (null == decodeClosure) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_galt, Extension, RuntimeException>() {
        
        @Override
        public Element_galt newInstance(
                                    DecodingInputStream stream, Extension __extension) 
                                    throws java.io.IOException, TdomContentException
        {
          return Element_galt.decode(stream, __extension);
        }
        
      };
    }
    return decodeClosure;
  }
  
  
  /**
   * Zero or more: stops at the first event that is not a galt start tag and may return an empty
   * array.
   */
  static Element_galt[] parseStar (SAXEventStream stream, Extension __extension,
                    TypedNode.ParseListener<Element> parseListener) 
                                       throws TdomContentException, TdomXmlException
  {
    java.util.ArrayList<Element_galt> l = 
                              new java.util.ArrayList<>();
    while (lookahead(stream, __extension, false)) {
      l.add(parse(stream, __extension, parseListener));
    }
    return l.toArray(new Element_galt[l.size()]);
  }
  
  
  /**
   * The first parse is unguarded, so at least one galt is consumed before the lookahead decides
   * about more.
   */
  static Element_galt[] parsePlus (SAXEventStream stream, Extension __extension,
                   TypedNode.ParseListener<Element> parseListener) 
                                      throws TdomContentException, TdomXmlException
  {
    java.util.ArrayList<Element_galt> l = 
                              new java.util.ArrayList<>();
    do {
      l.add(parse(stream, __extension, parseListener));
    }
    while (lookahead(stream, __extension, false));
    return l.toArray(new Element_galt[l.size()]);
  }
  
  
  static Element_galt parseOptional(SAXEventStream stream, Extension __extension,
                    TypedNode.ParseListener<Element> parseListener) 
                                         throws TdomContentException, TdomXmlException
  {
    // Returns null without consuming anything when the next event is not a galt start tag.
    return lookahead(stream, __extension, false) ?
                   parse(stream, __extension, parseListener) : null;
  }
  
  
  static boolean lookahead(SAXEventStream stream, Extension __extension, boolean inParentheses)
  {
    // Only peeks; the stream position is unchanged.
    return stream.lookaheadStartElement(name);
  }
  
  
  public static Element_galt parse(SAXEventStream stream, Extension __extension,
                   TypedNode.ParseListener<Element> parseListener) 
                                      throws TdomContentException, TdomXmlException
  {
    
    Element_gseq s_gseq;
    Element_galt opt_galt;
    // start is taken before the start tag is matched and end before the end tag is matched; both
    // go to setLocation.
    Location start = stream.getLocation();
    matchStartElement(stream, name);
    List ethereals1 = extractEthereals(stream);
    // The gseq is parsed first; the optional galt after it is taken only if a galt start tag comes
    // next, so a following end tag leaves it null.
    s_gseq = Element_gseq.parse(stream, __extension, parseListener);
    opt_galt = parseOptional(stream, __extension, parseListener);
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    // Building through the public constructor routes the children through set, so the gseq gets
    // the same checkStrict check as direct construction.
    Element_galt result = new Element_galt(s_gseq, opt_galt);
    result.setLocation(start, end);
    // Ethereals found right after the start tag are stored as the result's preceding ethereals.
    if (!(ethereals1.isEmpty())) {
      result.getPrecedingEthereals().addAll(ethereals1);
    }
    
    // The variable is reused for the ethereals after the end tag, stored as trailing ones.
    ethereals1 = extractEthereals(stream);
    if (!(ethereals1.isEmpty())) {
      result.getEtherealContainer().getTrailingEthereals().addAll(ethereals1);
    }
    // A nested galt is reported by its own parse call before this outer one, so the listener sees
    // inner chain links first.
    if (null != parseListener) {
      parseListener.element(result);
    }
    return result;
  }
  
  
  /**
   * Takes consecutive galt items from the iterator and stops at the first other item or at the
   * end.
   */
  static Element_galt[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    java.util.ArrayList<Element_galt> l = 
                                 new java.util.ArrayList<>();
    while (lookahead(it, false)) {
      l.add(semiparse(it));
    }
    return l.toArray(new Element_galt[l.size()]);
  }
  
  
  static Element_galt[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    // The first semiparse is unguarded, so an empty iterator or a non-galt first item throws.
    java.util.ArrayList<Element_galt> l = 
                                 new java.util.ArrayList<>();
    do {
      l.add(semiparse(it));
    }
    while (lookahead(it, false));
    return l.toArray(new Element_galt[l.size()]);
  }

  
  @Opt
  static Element_galt semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    return lookahead(it, false) ? semiparse(it) : null;
  }

  
  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean dummy)
  {    
    // An exhausted iterator gives false, letting the optional and star forms end without an
    // exception.
    return it.hasNext()  &&  (it.lookahead(0).getTagIndex() == TAG_INDEX);
  }


  
  static Element_galt semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException
  {
    // Running out of items raises TdomContentEndException; a wrong element raises
    // TdomContentException with its name.
    if (!(it.hasNext())) { throw new TdomContentEndException(null); }
    Element lookahead_it = it.lookahead(0);
    if (lookahead_it.getTagIndex() == TAG_INDEX) {
      // The cast rests only on the tag index match.
      return (Element_galt) it.next();
    } else {
      throw new TdomContentException(null, lookahead_it.getName());
    }
  }
  
  
  
  /**
   * Double dispatch to the visitor overload for this class.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }
  
  
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  
  /**
   * Performs no checks and returns this for chaining.
   */
  public final Element_galt checkRequiredAttrs()
  {
    
    return this;
  }
  
  
  /**
   * (d2d2-generated method) Get the static ElementInfo for this class.
   */
  @eu.lorbevio.tools.annotations.Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new ElementInfo on each call, pairing the tag name with this class.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_galt.class);
  }

}
