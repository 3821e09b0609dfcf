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

// GENERATED! PLEASE DO NOT CHANGE THIS FILE!
@Undocumented
public class Element_minusOp
     extends Element_addOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  // --- constant for the sorting in the class hierarchy ------------
  
  /**
   * This index is an identifier for the actual element type
   * in this particular interface. It can be used for faster
   * type ID, without the lengthy reflection library.
   **/
  static public final int TAG_INDEX = 137;


  // --- type name (short and fully-qualified) ----------------------
  
  /**
   * This is the short name of this element, in XML.
   **/
  public static final String TAG_NAME = "minusOp";
  
  /**
   * This is the namespace URI of this element.
   **/
  public static final String namespaceURI = "";
  
  
  
  // --- name (short and fully-qualified) ---------------------------
  
  static final String prefix = "";
  /**
   * Unlike TAG_NAME, this stays empty; name below is built from TAG_NAME alone, so this field
   * plays no part in matching or lookahead.
   */
  static final String localName = "";
  /**
   * The name (namespace+localname) of this element
   **/
  public static final NamespaceName name = new NamespaceName(TAG_NAME);


  // --- parse closure and decode closure ---------------------------
  
  /**
   * The parse-closure.
   **/
  private static TypedContent.ParsingConstructor
                               < ? extends Element_minusOp, Element, Extension, RuntimeException >
                               parseClosure;

  /**
   * The decode-closure.
   **/
  private static TypedContent.DecodingConstructor
                               < ? extends Element_minusOp, Extension, RuntimeException >
                               decodeClosure;


  // --- constructors ----------------------------------------------
  
  /**
   * Default Constructor.
   **/  
  public Element_minusOp()
  {
    
    // The superclass is given this class's own name, so the node carries "minusOp" rather than the
    // name of Element_addOp. set() runs only after the superclass is initialised.
    super(name); // to initialise substantial wrapper  
    set();
  }
  
  /**
   * Internal Type Parsing Constructor. Obtains a DOM element with
   * empty-content for this type to represent. Needs to validate
   * the content of the element, while default content
   * (attributes/substantial) is processed elsewhere. Validation of
   * children is possible only for while (incrementally) walking
   * over the interface of the node.
   **/
  private Element_minusOp(org.w3c.dom.Element e, Extension xta,
                          TypedNode.ParseListener<Element> listener)
                          throws TdomContentException
  {
    // The listener and xta are accepted but not used here; no child content is read, because the
    // element is always empty.
    super(e); // initialise representant-node
  }
  
  /**
   * Parsing Constructor. This constructor is intended to be used per
   * reflection by a parse generator (since the reflection API cannot
   * use the access-protected constructors).
   **/
  Element_minusOp(ContentMapping cm, Extension xta,
                  TypedNode.ParseListener<Element> listener)
                  throws TdomContentException
  {
    // extractElement must yield the DOM element before any construction happens, since this() has
    // to be the first statement.
    this(extractElement(cm), xta, listener);
  }

  /**
   * Full Constructor.
   **/  
  @SafeVarargs
  private Element_minusOp(TypedAttribute.__PreAtts p, TypedSubstantial<Extension>... args)
                           throws TdomContentException
  {
    
    // Same order as the default constructor: name first, then the empty-content check, then set(),
    // so an override of set() sees a validated node.
    super(name); // to initialise substantial wrapper
    // Throws TdomContentException if any substantial is passed, because minusOp has empty content.
    // An empty varargs array passes.
    semiparseEmpty(args);
    set();
  }

  /**
   * Semloading-Constructor (for internal use only).
   **/
  @SemiparsingConstructor                           
  @SafeVarargs
  public Element_minusOp(Attributes attributes, TypedSubstantial<Extension>... args)
                          throws TdomContentException
  {
    // The check on substantials happens before the attributes are applied, so a non-empty args
    // array fails before initAttrsSafe runs.
    this(TypedAttribute.__preAtts, args);
    
    // A null Attributes object is allowed and skips attribute initialisation completely.
    if( attributes != null )
      initAttrsSafe(null, null, attributes);
  }
  
  /**
   * Full Constructor (low-priority version).
   **/  
  @SafeVarargs
  public Element_minusOp(TypedSubstantial<Extension>... args)
                          throws TdomContentException
  {
    // The marker __preAtts picks the private full constructor over this one. Without it, the call
    // would resolve back to this varargs constructor.
    this(TypedAttribute.__preAtts, args);
  }


  // --- (user-overridable) content-related methods -----------------
  
  /**
   * This method should be overridden to implement default content
   * only after <B>initializing the members</B>.
   **/
  public void set()
  {
    // nothing needs to be set in graph
  }


  // --- coding/decoding ======================================

  /**
   * Encoding this element only. See
   * {@link TypedNode#encode(EncodingOutputStream,Extension)}
   **/
  public final void encode( EncodingOutputStream out, Extension context )
                                                        throws IOException
  {
    
  }
  

  /**
   * Decoding this element only. See
   * {@link TypedNode#decode(DecodingInputStream,Extension)}.
   **/
  static Element_minusOp decode( DecodingInputStream in, Extension context )
                                   throws IOException, TdomContentException
  {
    // Encoding writes nothing, so decoding reads nothing from the stream and just returns a fresh
    // default instance.
    return new Element_minusOp();
  }


  // --- methods related to content model ===============================
  

  // from TypedSubstantial:
  /**
   * Dumps a snapshot of the element-related substantial only. Derived
   * classes should override this, adding their equivalents.  This
   * results in a snapshot of the list of all substantials. See {@link
   * TypedSubstantial#__dumpElementSnapshot(List l)}.
   **/
  public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> l )
  {
  }

  
  // --- meta information =================================================
  
  /**
   * Returns the index of this tag in the projection of all tags
   * into a DTD. See {@link Tag#getTagIndex()}
   **/
  public final int getTagIndex()
  {
    // semiparse and the iterator lookahead compare against this value. It must be unique among the
    // element types that can share a stream.
    return TAG_INDEX;
  }

  
  // --- parsing related ==================================================

  /**
   * Type Parsing Method.  Takes an annotated DOM element (from the
   * scope representation), and tries to convert it into a type
   * node. Incremental parsing techniques are used, as needed. This
   * parse-method is intended for schema instances in DOM, only, and
   * for the top-level. (Incremental methods are created as well.)
   * Element-, attribute-, and (implicite) substantial names will be
   * checked for correctness during conversion, while xml namespace,
   * id, idref, ...are preserved, and hierarchy-consistency will be
   * checked as well.
   **/
  static Element_minusOp parse(org.w3c.dom.Element e, Extension xta,
                               TypedNode.ParseListener<Element> listener)
                               throws TdomContentException
  {
    // No content is checked beyond what the constructor does. The element is always empty, so
    // there are no children to walk.
    return new Element_minusOp(e, xta, listener);
  }

  /**
   * Type Parsing Method.  Takes a content-mapping, and tries to
   * convert it into a type node. Incremental parsing techniques are
   * used, as needed. Element-, attribute-, and (implicite)
   * substantial names will be checked for correctness during
   * conversion, while xml namespace, id, idref, ...are preserved, and
   * hierarchy-consistency will be checked as well.
   **/
  static Element_minusOp parse(ContentMapping cm, Extension xta,
                               TypedNode.ParseListener<Element> listener)
                               throws TdomContentException
  {
    return new Element_minusOp(cm, xta, listener);
  }
  
  /**
   * Initialize and get parsing closure.
   **/
  static TypedContent.ParsingConstructor< ? extends Element_minusOp, Element, Extension, RuntimeException >
  getParseClosure()
  {
    // This is lazy, unsynchronised initialisation. Two threads racing here may each build a
    // closure, but the closures are stateless and equivalent.
    if( parseClosure == null )
    {
      // Both factory methods delegate to the static parse overloads, so reflection-free
      // construction behaves exactly like direct parsing.
      parseClosure =
        new TypedContent.ParsingConstructor
            < Element_minusOp, Element, Extension, RuntimeException >()
        {
          public Element_minusOp newInstance( ContentMapping cm, Extension xta,
                                              TypedNode.ParseListener<Element> listener )
                                              throws TdomContentException
          {
            return parse(cm, xta, listener);
          }
          
          public Element_minusOp newInstance( SAXEventStream in, Extension xta,
                                              TypedNode.ParseListener<Element> listener )
                                              throws TdomXmlException,
                                                     TdomContentException
          {
            // This resolves to the SAX-stream parse, which consumes the start tag itself and is
            // not the DOM overload.
            return parse(in, xta, listener);
          }
        };
    }
    return parseClosure;
  }
  
  /**
   * Initialize and get decoding closure.
   **/
  static TypedContent.DecodingConstructor< ? extends Element_minusOp, Extension, RuntimeException >
  getDecodeClosure()
  {
    // This uses the same lazy, unsynchronised pattern as getParseClosure, and a duplicate instance
    // is harmless.
    if( decodeClosure == null )
    {
      decodeClosure =
        new TypedContent.DecodingConstructor< Element_minusOp, Extension, RuntimeException >()
        {
          public Element_minusOp newInstance( DecodingInputStream in, Extension context )
                                                   throws IOException, TdomContentException
          {
            return decode(in, context);
          }
        };
    }
    return decodeClosure;
  }

  /**
   * Incrementally parses an arbitrary number of elements of this
   * type and returns them in an array. Parsing stops when the first
   * lookahead reveals that the next element of the stream is not
   * of this type. See
   * {@link TypedNode#parseStar(SAXEventStream,Extension)} for
   * details.
   **/
  static Element_minusOp[] parseStar( SAXEventStream in, Extension xta,
                                      TypedNode.ParseListener<Element> listener )
                                     throws TdomXmlException, TdomContentException
  {
    // An empty result, an array of length 0, is returned when the first lookahead fails. It is
    // never null.
    List<Element_minusOp> result = new ArrayList();
    while(lookahead(in, xta, false)) {
      result.add(parse(in, xta, listener));
    }
    return result.toArray(new Element_minusOp[result.size()]);
  }

  /**
   * Incrementally parses an arbitrary number of one or more elements
   * of this type and returns them in an array. Parsing stops when the
   * first lookahead reveals that the next element of the stream is
   * not of this type and at least one element has already been
   * parsed. See {@link TypedNode#parsePlus(SAXEventStream,Extension)}
   * for details.
   **/
  static Element_minusOp[] parsePlus( SAXEventStream in, Extension xta,
                                      TypedNode.ParseListener<Element> listener )
                                     throws TdomXmlException, TdomContentException
  {
    List<Element_minusOp> result = new ArrayList();
    // The first element is parsed with no lookahead, so a stream that does not start with minusOp
    // makes parse throw instead of returning an empty array.
    do {
      result.add(parse(in, xta, listener));
    } while(lookahead(in, xta, false));
    return result.toArray(new Element_minusOp[result.size()]);
  }

  /**
   * Incrementally parse an optional elements of this type; This method
   * is encapsulated here only for symmetric reasons. If and only if an
   * optional element of this type is parsed, this method acts as 
   * {@link #parse(SAXEventStream,Extension)}; otherwise, 
   * <tt>null</tt> is returned.
   **/
  static Element_minusOp parseOptional( SAXEventStream in, Extension xta,
                                        TypedNode.ParseListener<Element> listener )
                                     throws TdomXmlException, TdomContentException
  {
    // The optional flag is ignored by lookahead. A mismatch yields null and consumes nothing.
    if( lookahead(in, xta, /*optional?*/false) ) return parse(in, xta, listener);
    else return null;
  }

  /**
   * Lookahead of the given element type. See
   * {@link TypedNode#lookahead(SAXEventStream,Extension)}.
   **/
  static boolean lookahead( SAXEventStream in, Extension xta, boolean optional )
  {
    // This matches on the full NamespaceName, which is built from TAG_NAME only, and does not
    // consume the event.
    if(in.lookaheadStartElement(name)) return true;
    else return false;
  }

  /**
   * Incremental parsing construction for a single element. This method
   * assumes that the first start-tag is consumed already and can be
   * associated with this element, represented per SAX.
   * This method will construct the Java counterpart of this element,
   * consume the subsequent ethereal elements, and validation of
   * the encoded content as well as any substantial is delegated to
   * the Java-domain.
   **/
  public static Element_minusOp parse( SAXEventStream in, Extension xta,
                                       TypedNode.ParseListener<Element> listener )
                                       throws TdomXmlException, TdomContentException
  {
    Element_minusOp result;
    
    // record the location:
    Location startLocation = in.getLocation();

    // Despite the javadoc, the start tag is consumed here and not assumed consumed. A mismatch
    // throws from this call.
    matchStartElement(in, name);

    // for collecting the ethereals that must be assigned to
    // following elements:
    List ethereals = extractEthereals(in);
    
    // This is captured before the end tag, so the end location covers the element and its inner
    // ethereals but not the closing tag.
    Location endLocation = in.getLocation(); // position after the inner ethereals
    // parse the XML end tag corresponding to this element.
    matchEndElement(in, name);
   
    // The node is built only after both tags have matched, so a malformed element never yields a
    // partly initialised result.
    result = new Element_minusOp();
    
    result.setLocation(startLocation, endLocation);

    // add/insert the ethereals collected previously into the current
    
    if(!ethereals.isEmpty()) result.getPrecedingEthereals().addAll(ethereals);
    
    // A second extraction after the end tag collects ethereals that follow the element. These
    // become trailing ethereals of this node.
    ethereals = extractEthereals(in);
    if(!ethereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
    }
    // The listener is notified only once the location and all ethereals are attached. It may be
    // null.
    if(listener!=null) listener.element(result);

    return result;
  }
  
  // ---------------------------------------------------
  // In the following methods, the same methods as above are provided,
  // but based on iterators wrapping a sequence of typed elements
  // (or derivations), instead of an XML stream. On accepting elements,
  // the lookahead buffer is not used.
  
  /**
   * Incrementally reconstructs an arbitrary number of elements of this
   * type and returns them in an array. Parsing stops when the first
   * lookahead reveals that the next element of the stream is not
   * of this type. See
   * {@link TypedNode#parseStar(SAXEventStream,Extension)} for
   * details.
   **/
  static Element_minusOp[] semiparseStar( LookaheadIterator<? extends Element>
                                             in )
                                          throws TdomContentException
  {
    List<Element_minusOp> result = new ArrayList();
    // The iterator variant compares tag indices, not names. A subclass instance with its own
    // TAG_INDEX would not match.
    while(lookahead(in,false)) {
      result.add(semiparse(in));
    }
    return result.toArray(new Element_minusOp[result.size()]);
  }

  /**
   * Incrementally reconstructs an arbitrary number of one or more
   * elements of this type and returns them in an array. Parsing stops
   * when the first lookahead reveals that the next element of the
   * stream is not of this type and at least one element has already
   * been parsed. See
   * {@link TypedNode#parsePlus(SAXEventStream,Extension)} for
   * details.
   **/
  static Element_minusOp[] semiparsePlus( LookaheadIterator<? extends Element>
                                             in )
                                          throws TdomContentException
  {
    List<Element_minusOp> result = new ArrayList();
    // As with parsePlus, the first semiparse throws if the iterator is exhausted or holds another
    // type.
    do {
      result.add(semiparse(in));
    } while(lookahead(in,false));
    return result.toArray(new Element_minusOp[result.size()]);
  }

  /**
   * Incrementally reconstruct an optional elements of this type; This method
   * is encapsulated here only for symmetric reasons. If and only if an
   * optional element of this type is parsed, this method acts as 
   * {@link #parse(SAXEventStream,Extension)}; otherwise, 
   * <tt>null</tt> is returned.
   **/
  @Opt
  static Element_minusOp semiparseOptional( LookaheadIterator<? extends Element>
                                             in )
                                          throws TdomContentException
  {
    // Returns null without advancing the iterator when the next element is missing or of another
    // type.
    if( lookahead(in,/*optional?*/false) ) return semiparse(in);
    else return null;
  }

  /**
   * Lookahead of the given element type. See
   * {@link TypedNode#lookahead(SAXEventStream,Extension)}.
   **/
  static boolean lookahead( LookaheadIterator<? extends Element> in,
                            boolean optional )
  {
    // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
    if(in.hasNext()
       && in.lookahead(0).getTagIndex()==Element_minusOp.TAG_INDEX)
      return true;
    else return false;
  }

  /**
   * Incremental reconstruction for a single element.
   **/
  static Element_minusOp semiparse( LookaheadIterator<? extends Element> in )
                         throws TdomContentException
  {
    // An exhausted iterator gives the end-specific exception, so callers can tell "no more input"
    // apart from "wrong element".
    if(!in.hasNext()) throw new TdomContentEndException(null);
    Element e = in.lookahead(0);
    if(e.getTagIndex()==Element_minusOp.TAG_INDEX) {
      // The cast is safe because the tag index matched. The element is advanced past only on
      // success; on mismatch it stays in place.
      return (Element_minusOp)in.next();
    }
    else throw new TdomContentException(null, e.getName());
  }

  // ---------------------------------------------------
  
  /**
   * Visitable: This method navigates the visitor to the 
   * corresponding abstract visitor-method of the derived
   * class of the class implementing the {@link Visitable}
   * base type, thereby perform some visiting method.
   * This method is used in a call-back fashion.
   **/
  public void host( Visitor visitor )
  {
    // Double dispatch: overload resolution picks visit(Element_minusOp), not a parent-type
    // overload.
    visitor.visit(this);
  }

  
  /**
   * This method is used for identifying a matcher action
   * that makes this type {@link Matchable}.
   **/
  public void identify( BaseMatcher m )
  {
    // Overload resolution on this static type picks the minusOp-specific matcher action.
    m.action(this);
  }


  // --- required-attribute check ---------------------------
  
  /**
   * After constructing an object of this class by the
   * full constructor ({@link #Element_minusOp(TypedSubstantial<Extension>[])}),
   * no exception has been thrown, and all required attributes are set as well.
   * The semi-loading constructor ({@link #Element_minusOp(Attributes, TypedSubstantial<Extension>[])})
   * on the other hand may encounter just missing required attributes, and
   * so the object will be contextually incorrect. This method can be
   * called in order to verify the required attributes. Therefore, this
   * method always returns <tt>this</tt>, in order to serve as a
   * return substitute of the semi-loading constructor.
   **/
  public final Element_minusOp checkRequiredAttrs()
  {
    // all attributes are optional:
    return this;
  }


  // --- (begin of) meta-information ==========================

  /**
   * Returns a committed DTD information object for this class.
   **/
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is built on every call and is not cached.
    return new TypedDTD.ElementInfo(name, Element_minusOp.class);
  }
  
}
