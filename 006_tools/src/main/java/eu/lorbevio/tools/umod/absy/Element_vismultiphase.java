package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Class for internal XML elements defined in the DTD as
 * <pre>
 * &lt;!ELEMENT vismultiphase EMPTY&gt;
 * </pre>
 * with {@link Extension} as the optionally allowed extension.
 * <p>
 * For more explanation on interesting methods and details pertaining to internal documents
 * and elements, see the class {@link Element}.
 * <p>
 * When nodes of the XML DOM are represented by instances of this class, your Java programs
 * potentially operate on them. When reading XML data from an input source, using 
 * {@link #parse(ContentMapping, Extension, ParseListener)}, this class is instantiated only for
 * elements matching the given DTD, i.e. they are created from content that is guaranteed to validate against
 * this DTD (even against the profile used at generation). 
 * This is also true for reading from a DOM tree (given as a Java
 * data structure in main memory),
 * using {@link #parse(org.w3c.dom.Element, Extension, ParseListener)}: only if the tree is
 * valid (according to the chosen profile) that it can be transformed into an internal representation.
 * <p>
 * For more details on how to use this class, see the documentation of
 * its superclass {@link Element} and the thereby implemented
 * interface {@link Visitable}.
 * <p>
 * Properties of the &lt;vismultiphase&gt; element:
 * <button type="button" onclick="document.getElementById('elmdetails').style.display='block';">Show</button>
 * <button type="button" onclick="document.getElementById('elmdetails').style.display='none';">Hide</button>
 * <pre>
 * |<div id='elmdetails' style='display:none'>
 * |
 * |<em>Content</em> is defined by the following particle:
 * |  EMPTY
 * |<em>Attributes</em>:
 * |  No attributes.
 * |
 * </div></pre>*-
 */
//BEGIN-MANUAL: Element_vismultiphase.imports
//END-MANUAL: Element_vismultiphase.imports

//BEGIN-MANUAL: Element_vismultiphase.doc
@Undocumented
//END-MANUAL: Element_vismultiphase.doc
public class Element_vismultiphase
                                extends Element
                                implements Matchable<BaseMatcher>, 
                                                Visitable<Visitor> { //BEGIN-MANUAL: Element_vismultiphase.extends
                                                                     //END-MANUAL: Element_vismultiphase.extends


//BEGIN-MANUAL: Element_vismultiphase.class:precode


//END-MANUAL: Element_vismultiphase.class:precode


  /** The TDOM tag index of the represented element. */
  public static final int TAG_INDEX = 3;

  /** The name of the represented element. */
  public static final String TAG_NAME = "vismultiphase";

  /**
   * The element lives in no namespace; name below is built from TAG_NAME alone.
   */
  public static final String namespaceURI = "";
  /**
   * Empty like namespaceURI.
   */
  final static String prefix = "";
  /**
   * Empty like namespaceURI.
   */
  final static String localName = "";

  //BEGIN-MANUAL: Element_vismultiphase.class:fields


  //END-MANUAL: Element_vismultiphase.class:fields

  /** The name of the represented element. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);



  
  
  // ---------------------- Constructor and Initialization --------------------------------------------
  


  /**
   * Creates an empty element.
   */
  public Element_vismultiphase() {
    // set() runs after the superclass is initialized with the fixed name, so any code in the set
    // hooks sees a constructed element.
    super(name);
    set();
  }

  /**
   * Constuctor for internal use, called by loading from DOM or from streaming (reading XML).
   * 
   * @param e
   *           The DOM element.
   * @param extStorage
   *           Extension controller.
   * @param parseListener
   *           The parsing listener.
   */
  private Element_vismultiphase(
        org.w3c.dom.Element e,
        Extension extStorage,
        ParseListener<Element> parseListener)
        throws TdomContentException { //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor0_init
                                      //END-MANUAL: Element_vismultiphase.ELEMENT_constructor0_init

    super(e); //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor0_call
              //END-MANUAL: Element_vismultiphase.ELEMENT_constructor0_call

    //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor0
    //END-MANUAL: Element_vismultiphase.ELEMENT_constructor0
  }

  /**
   * Constuctor for internal use, called by loading from DOM or from streaming (reading XML).
   * 
   * @param m
   *           Source data.
   * @param extStorage
   *           Extension controller.
   * @param parseListener
   *           The parsing listener.
   */
  Element_vismultiphase(
        ContentMapping m,
        Extension extStorage,
        ParseListener<Element> parseListener)
        throws TdomContentException { //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor1_init
                                      //END-MANUAL: Element_vismultiphase.ELEMENT_constructor1_init

    this(extractElement(m), extStorage, parseListener); //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor1_call
                                                        //END-MANUAL: Element_vismultiphase.ELEMENT_constructor1_call

    //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor1
    //END-MANUAL: Element_vismultiphase.ELEMENT_constructor1
  }

 /**
  * {@link SemiparsingConstructor} for internal use, called while semiparsing a symbol (token)
  * object, or on manual request for debugging purposes.
  * @param __atts
  *        Only used for technical reasons to distinguish the types
  *        of the constructors with the same signature.
  * @param ___content
  *        Content list of semiparsed children.
  */
  @SafeVarargs
  private Element_vismultiphase(
          TypedAttribute.__PreAtts __atts, 
          TypedSubstantial<Extension> ... ___content)
          throws TdomContentException { //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor2_init
                                        //END-MANUAL: Element_vismultiphase.ELEMENT_constructor2_init

    super(name); //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor2_call
                 //END-MANUAL: Element_vismultiphase.ELEMENT_constructor2_call

    // empty content: check emptiness, signal error on content
    semiparseEmpty(___content);
    set();
    //BEGIN-MANUAL: Element_vismultiphase.ELEMENT_constructor2
    //END-MANUAL: Element_vismultiphase.ELEMENT_constructor2
  }


  



  /**
  * {@link SemiparsingConstructor} for internal use, called while semiparsing a symbol (token)
  * object, or on manual request for debugging purposes.
  * <p>
  * This constructor is not applicable for elements defined with <code>ANY</code>. 
  * 
  * @param ___attributes  Attributes from a SAX parse event.
  *         Use <code>null</code> if you have no
  *         attributes to consider or for manual creation (rather use the
  *         setter methods <code>setXXX</code> in this case).
  * @param ___content Semiparsed content of substantials. May be left off
  *        ({@link Element} does not allow any content in the element or
  *        manually enumerated semiparsed contents.
  */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_vismultiphase(
        @Opt Attributes ___attributes,
        TypedSubstantial<Extension> ...___content)
        throws TdomContentException {

    // Content is checked for emptiness first. Non-empty content throws before any attribute is
    // looked at.
    this(TypedAttribute.__preAtts,  // call PreAtts-Constructor 
          ___content);

    // Null attributes skip attribute initialization entirely, which is the path manual creation
    // takes.
    if (___attributes!=null) {
      initAttrsSafe(null,
          null,
          ___attributes);
    }
  }



  /**
  * Constructor for final instantiation while semiparsing
  * this element.
  * @param ___content
  *        Semiparsed content of substantials. 
  * <br>
  * The general constructor with {@link Attributes} (see above variant of this constructor)
  * is more convenient in most simple or exercized cases.
  */
  @SafeVarargs
  public Element_vismultiphase(
        TypedSubstantial<Extension> ...___content)
        throws TdomContentException {

    // Same path as the attributes variant with no attributes given; content must be empty or this
    // throws.
    this(TypedAttribute.__preAtts,  // call PreAtts-Constructor 
          ___content);
  }


// ---------------------- Setter and Getter methods for accessing contents and attributes --------------------------------------------
  
  
  //BEGIN-MANUAL: Element_vismultiphase.append_content_setter


  //END-MANUAL: Element_vismultiphase.append_content_setter
  
  /**
   * Initializes the element with its component objects; this element
   * has no content and no attributes, so nothing is set.
   * <p>
   * Put any additional manual additions into 
   * <code>Element_vismultiphase.set#IN</code> manual code region.
   */
  public void set()  { //BEGIN-MANUAL: Element_vismultiphase.set_block-tags
                //END-MANUAL: Element_vismultiphase.set_block-tags
    //BEGIN-MANUAL: Element_vismultiphase.set:pre
    //END-MANUAL: Element_vismultiphase.set:pre
    
    //BEGIN-MANUAL: Element_vismultiphase.set#IN
    //END-MANUAL: Element_vismultiphase.set#IN
    

    //BEGIN-MANUAL: Element_vismultiphase.set:post
    //END-MANUAL: Element_vismultiphase.set:post
  }

  /**
   * Nothing is written because the element has neither content nor attributes. decode must stay
   * symmetric and read nothing as well.
   */
  @Override
  public final void encode(EncodingOutputStream __eos, Extension __e) throws IOException
    { //BEGIN-MANUAL: Element_vismultiphase.encode_start
      //END-MANUAL: Element_vismultiphase.encode_start
    }//BEGIN-MANUAL: Element_vismultiphase.encode_end
     //END-MANUAL: Element_vismultiphase.encode_end

  static Element_vismultiphase decode(
        DecodingInputStream __eis,
        Extension __e)
    throws TdomContentException, IOException
    { //BEGIN-MANUAL: Element_vismultiphase.decode_start
      //END-MANUAL: Element_vismultiphase.decode_start

    Element_vismultiphase e = new Element_vismultiphase(); //BEGIN-MANUAL: Element_vismultiphase.decode_end
                                                           //END-MANUAL: Element_vismultiphase.decode_end

    return e;
  }


  //BEGIN-MANUAL: Element_vismultiphase.moreMethods


  //END-MANUAL: Element_vismultiphase.moreMethods
  
  
  // ---------------------- Interface Visitable<> --------------------------------------------
  
  @Override
  @SuppressWarnings("unchecked")
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
      //BEGIN-MANUAL: Element_vismultiphase.dump:pre
      //END-MANUAL: Element_vismultiphase.dump:pre 
      //BEGIN-MANUAL: Element_vismultiphase.dump#IN
      //END-MANUAL: Element_vismultiphase.dump#IN
      //BEGIN-MANUAL: Element_vismultiphase.dump:post
      //END-MANUAL: Element_vismultiphase.dump:post
    }

  
  
  
  



  /**
   * TAG_INDEX (3) is what lookahead and semiparse compare against to recognize this element type.
   * It must differ from the index of every other element class, for example 6 for viscorewriter.
   */
  @Override
  public final int getTagIndex() { //BEGIN-MANUAL: Element_vismultiphase.getTagIndex_block-tags

    // Constant per class, independent of instance state.
    return TAG_INDEX;
  }





  
  
  
  
  
  
  
  

// ---------------------- Static parsing methods for accessing sub-element content of this element --------------------------------------------


  /** Parse this element from a DOM element.
   * @throws TdomContentException 
   */
  static Element_vismultiphase parse(
        org.w3c.dom.Element in,
        Extension extStorage,
        ParseListener<Element> parseListener)
        throws TdomContentException
  { 
    // Delegates to the private DOM constructor.
    return new Element_vismultiphase(
                in,
                extStorage,
                parseListener);
  }

  /** Parse this element from a content mapping.
   * @throws TdomContentException 
   */
  static Element_vismultiphase parse(
        ContentMapping in,
        Extension extStorage,
        ParseListener<Element> parseListener)
        throws TdomContentException
  { 
    // The ContentMapping constructor extracts the DOM element first and then takes the DOM path.
    return new Element_vismultiphase(
                in,
                extStorage,
                parseListener);
  }

  /**
   * Reference to closure for "push" parsing (as a curry of the parsing lambda method).
   */
  private static TypedContent.ParsingConstructor<? extends Element_vismultiphase, Element, Extension, RuntimeException> parseClosure;

  /**
   * Get the closure for "push" parsing.
   */
  static TypedContent.ParsingConstructor<? extends Element_vismultiphase, Element, Extension, RuntimeException> getParseClosure()
    {
      // The closure is created on first request and the same object is returned afterwards. The
      // check and the assignment are not synchronized.
      if (parseClosure==null)
        {
          // One object serves both the ContentMapping and the SAX stream entry points.
          parseClosure = 
            new TypedContent.ParsingConstructor<Element_vismultiphase, Element, Extension, RuntimeException>()
              { @Override public Element_vismultiphase newInstance(ContentMapping cm,
                      Extension stores,
                      ParseListener<Element> parseListener)
                    throws TdomContentException
                  {
                    // Resolves to the ContentMapping overload of parse.
                    return parse(cm, stores, parseListener);
                  }

                // Stream entry point used for push parsing from SAX events.
                @Override
                public Element_vismultiphase newInstance(SAXEventStream stream, Extension extStorage, ParseListener<Element> parseListener)
                  throws TdomContentException, TdomXmlException
                  {
                    // Resolves to the main SAXEventStream parse, including ethereal and listener
                    // handling.
                    return parse(stream, extStorage, parseListener);
                  }
              };
        }
        // Same object on every call after the first.
        return parseClosure;
      }

  /**
   * Reference to closure for "pull" parsing (for binary object input stream).
   */
  private static TypedContent.DecodingConstructor<? extends Element_vismultiphase, Extension, RuntimeException> decodeClosure;

  /**
   * Get the closure for "pull" parsing.
   */
  static TypedContent.DecodingConstructor<? extends Element_vismultiphase, Extension, RuntimeException> getDecodeClosure()
    {
      // Created lazily on first use, like the parse closure, and reused for every later call.
      if (decodeClosure==null)
        { decodeClosure = new TypedContent.DecodingConstructor<Element_vismultiphase, Extension, RuntimeException>()
              { @Override public Element_vismultiphase newInstance(
                        DecodingInputStream eis,
                        Extension stores)
                    throws TdomContentException, IOException
                  {
                    // decode reads nothing and returns a fresh empty element.
                    Element_vismultiphase acl = decode(eis, stores);
                    // Returns the decoded instance unchanged.
                    return acl;
                  }
              };
        }
        // Same object on every call after the first.
        return decodeClosure;
      }

  /** Parse a list of &lt;*vismultiphase> elements (in a context of Kleene-star '*').
   * <br>->tdom:guiwarn[Delegates to {@link #parse(SAXEventStream, Extension, ParseListener)}]
   * @throws TdomContentException */
  static Element_vismultiphase[] parseStar(
        SAXEventStream is,
        Extension extStorage,
        ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  { List<Element_vismultiphase> acc = new ArrayList<>();
    // Loops while the next start tag matches. Returns an empty array when the first event is not
    // this element.
    while(lookahead(is, extStorage, false))
      acc.add(parse(is, extStorage, parseListener));
    // The array is sized to the list, so toArray fills it in place. Zero matches give a
    // zero-length array.
    return acc.toArray(new Element_vismultiphase[acc.size()]);
  }

  /** Parse a list of &lt;*vismultiphase> elements (in a context of Kleene-plus '+').
   * <br>->tdom:guiwarn[Delegates to {@link #parse(SAXEventStream, Extension, ParseListener)}]
   * @throws TdomContentException */
  static Element_vismultiphase[] parsePlus(
        SAXEventStream is,
        Extension extStorage,
        ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  { List<Element_vismultiphase> acc = new ArrayList<>();
    // The first parse runs without a lookahead. If no element is present, the failure surfaces as
    // the exception from parse, which enforces the at-least-one rule of '+'.
    do
      acc.add(parse(is, extStorage, parseListener));
    while(lookahead(is, extStorage, false));
    // Holds at least one element when no exception was thrown.
    return acc.toArray(new Element_vismultiphase[acc.size()]);
  }

  /** Parse an &lt;vismultiphase> element (in a context of Kleene-optional '?').
   * <br>->tdom:guiwarn[Delegates to {@link #parse(SAXEventStream, Extension, ParseListener)}]
   * @throws TdomContentException -opt- */
  static @Opt Element_vismultiphase parseOptional(
        SAXEventStream is,
        Extension extStorage,
        ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException
  { return lookahead(is, extStorage, false)
        ? parse(is, extStorage, parseListener)
        : null;
  }


  /** Lookahead for a &lt;vismultiphase> element start tag in the event stream. */
  static boolean lookahead(
        SAXEventStream is,
        Extension extStorage,
        boolean escalate)
  {
    // Only tests whether the next event is a start tag with this element's name. extStorage and
    // escalate do not influence the result.
    if(is.lookaheadStartElement(name)) return true;
    // Reached for any other event, including a start tag of a different element.
    return false;
  }

  //BEGIN-MANUAL: Element_vismultiphase.lookahead_hook


  //END-MANUAL: Element_vismultiphase.lookahead_hook
 
  
  /** Parse from {@link SAXEventStream}?
   * <br>Main parse method (internal).
   * @throws TdomContentException */
  public static Element_vismultiphase parse(
                            SAXEventStream is_out,
                            Extension extStorage,
                            ParseListener<Element> parseListener)
         throws TdomContentException, TdomXmlException
  { Location startLoc = is_out.getLocation();
    
    //BEGIN-MANUAL: Element_vismultiphase.parse_start
    //END-MANUAL: Element_vismultiphase.parse_start
      
    // Parse start tag and the ethereals following it:
    matchStartElement(is_out, name);
    // Ethereals are taken right after the start tag and before the end tag is matched. They belong
    // inside this element and end up among its preceding ethereals, not among the trailing ones.
    List preEthereals = extractEthereals(is_out);  
    

    //BEGIN-MANUAL: Element_vismultiphase.parse_core


    //END-MANUAL: Element_vismultiphase.parse_core

    // Parse end tag:
    Location endLoc = is_out.getLocation();
    // endLoc is read before the end tag is consumed, so the stored span runs from the position
    // before the start tag to the position before the end tag.
    matchEndElement(is_out, name);
    
    // The instance is created only after both start and end tag have matched, so a malformed input
    // throws before any object exists and the listener is never called for it.
    Element_vismultiphase out = new Element_vismultiphase();  
    // Location is set only on elements built by this stream parse.
    out.setLocation(startLoc, endLoc);
    
    //BEGIN-MANUAL: Element_vismultiphase.parse_end_call


    //END-MANUAL: Element_vismultiphase.parse_end_call
      
    if(!preEthereals.isEmpty())
        out.getPrecedingEthereals().addAll(preEthereals);
      
    // This second extraction runs after the end tag, so it collects what follows the element.
    // Swapping it with the first extraction would attach those items to the wrong container.
    List trailingEthereals = extractEthereals(is_out);
    // The trailing container is touched only when something was found.
    if(!trailingEthereals.isEmpty()) 
        out.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
      
    //BEGIN-MANUAL: Element_vismultiphase.parse_end
    //END-MANUAL: Element_vismultiphase.parse_end
    
    // call listener:
    if (parseListener!=null) parseListener.element(out);
    // The listener saw the element only after location and all ethereals were attached. A null
    // listener is allowed and skipped.
    return out;
  }


// ---------------------- Static semiparsing methods for accessing sub-element content of this element --------------------------------------------

  /** Parse a list of &lt;*vismultiphase> elements (in a context of Kleene-star '*').
   * <br>->tdom:guiwarn[Delegates to {@link #semiparse(eu.lorbevio.tools.util.java.MultipleLookaheadIterator)}]
   * @throws TdomContentException */
  static Element_vismultiphase[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> is)
        throws TdomContentException
  { List<Element_vismultiphase> acc = new ArrayList<>();
    // Stops at the first token with another tag index or at the end of the iterator.
    while(lookahead(is, false))
      acc.add(semiparse(is));
    // Zero matches give a zero-length array.
    return acc.toArray(new Element_vismultiphase[acc.size()]);
  }

  /** Parse a list of &lt;*vismultiphase> elements (in a context of Kleene-plus '+').
   * <br>->tdom:guiwarn[Delegates to {@link #semiparse(eu.lorbevio.tools.util.java.MultipleLookaheadIterator)}]
   * @throws TdomContentException If at least one element is missing. */
  static Element_vismultiphase[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> is)
        throws TdomContentException
  { List<Element_vismultiphase> acc = new ArrayList<>();
    // As with the stream variant, the first semiparse has no lookahead guard. An empty or
    // mismatching iterator throws rather than yielding an empty array.
    do
      acc.add(semiparse(is));
    while(lookahead(is, false));
    // Holds at least one element when no exception was thrown.
    return acc.toArray(new Element_vismultiphase[acc.size()]);
  }

  /** Parse an &lt;vismultiphase> element (in a context of Kleene-optional '?').
   * <br>->tdom:guiwarn[Delegates to {@link #semiparse(eu.lorbevio.tools.util.java.MultipleLookaheadIterator)}]
   * @throws TdomContentException */
  static @Opt Element_vismultiphase semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> is)
        throws TdomContentException
  { return lookahead(is, false)
        ? semiparse(is)
        : null;
  }

  //BEGIN-MANUAL: Element_vismultiphase.lookahead_hook


//END-MANUAL: Element_vismultiphase.lookahead_hook
 
  
  /** Lookahead for a &lt;vismultiphase> element as the next token. */
  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> is, boolean descendOnEthereal)
  { if(!is.hasNext())
      return false;
    // The peek happens only after hasNext() returned true, so an exhausted iterator yields false
    // instead of being peeked.
    Element elm = is.lookahead(0);  // next token
    // Type test by tag index only; the token is not consumed.
    return elm.getTagIndex() == TAG_INDEX;
  }

  /** Parse from {@link Iterators.MultipleLookaheadIterator<Element>}?
   * <br>Main parse method (internal).
   * @throws TdomContentException */
  static Element_vismultiphase semiparse(Iterators.MultipleLookaheadIterator<? extends Element> is)
         throws TdomContentException
  { //BEGIN-MANUAL: Element_vismultiphase.parse_iterator_start
    //END-MANUAL: Element_vismultiphase.parse_iterator_start
      
    if(!is.hasNext()) throw new TdomContentEndException(null);
    // Peek without consuming; the token is consumed only on a tag match below.
    Element elm = is.lookahead(0);
    
    //BEGIN-MANUAL: Element_vismultiphase.parse_iterator_core
    //END-MANUAL: Element_vismultiphase.parse_iterator_core

    int tag = elm.getTagIndex();
    // Dispatch on tag index rather than instanceof.
    if(tag==TAG_INDEX) {  // vismultiphase matched?
      // next() consumes exactly the token peeked at index 0. The cast relies on TAG_INDEX matching
      // only instances of this class.
      return (Element_vismultiphase)is.next();  // reference to lookahead token
    } else { 
      // The mismatching token was only peeked, so the iterator position is unchanged when this
      // exception propagates.
      throw new TdomContentException(null, elm.getName());
    }

  }

  
  //BEGIN-MANUAL: Element_vismultiphase.class:code


  //END-MANUAL: Element_vismultiphase.class:code


  //- USER CODE: from parser specifications
  //BEGIN-MANUAL: Element_vismultiphase.class:xcode
    
    
    
    
   
   
   
    
  //END-MANUAL: Element_vismultiphase.class:xcode


  
  



  // ---------------------- Matching/identification/visiting ---------------------------------------------

    @Override
    public void host(Visitor v) { v.visit(this); }

    /**
     * Double dispatch: the matcher's action overload for this class is chosen at compile time.
     */
    @Override
    public void identify(BaseMatcher m)  { m.action(this); }

  /**
   * There are no required attributes, so the check always passes and returns this for chaining.
   */
  public final Element_vismultiphase checkRequiredAttrs()
    {
      // Always succeeds.
      return this;
    }



/**
 * A new ElementInfo is built on every call, pairing the element name with this class.
 */
@Undocumented

  //BEGIN-MANUAL: Element_vismultiphase.class:interfaceInfo0


  //END-MANUAL: Element_vismultiphase.class:interfaceInfo0

  public static TypedDTD.ElementInfo getInterfaceInfo()
    { return new TypedDTD.ElementInfo(
                    name, //BEGIN-MANUAL: Element_vismultiphase.class:getInterfaceInfo
                          //END-MANUAL: Element_vismultiphase.class:getInterfaceInfo
                    Element_vismultiphase.class);
    }

  //BEGIN-MANUAL: Element_vismultiphase.class:interfaceInfo1

 
  //END-MANUAL: Element_vismultiphase.class:interfaceInfo1
  

  //BEGIN-MANUAL: Element_vismultiphase.more+xjavadoc



  
  //END-MANUAL: Element_vismultiphase.more+xjavadoc  
}
