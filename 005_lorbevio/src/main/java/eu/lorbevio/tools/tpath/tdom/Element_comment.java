package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * Typed node for the empty element comment, a kind of nodeType. It has no attributes and no
 * content, so instances differ only in location and ethereals.
 */
@User
public class Element_comment extends Element_nodeType implements Visitable<Visitor>, Matchable<BaseMatcher>
{

// Constants:

  public static final int TAG_INDEX = 29;


  /**
   * The tag name is also the unqualified NamespaceName that is matched against SAX start and end
   * tags.
   */
  public static final String TAG_NAME = "comment";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

// Constructors:

  /**
   * Creates a default element of type <code>comment</code>.
   */
  public Element_comment()
  {
    // set() runs after the superclass constructor so that overrides see a built node.
    super(name);
    set();
  }
  
  
  /**
   * Private constructor to build an instance from a DOM element.
   * 
   * @param element
   * @throws TdomContentException 
   */
  private Element_comment(org.w3c.dom.Element element,
                     Extension extension, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException {
    super(element);
  }
  
  /**
   * Package-private constructor to build an instance by parsing a content mapping.
   */
  Element_comment(ContentMapping mapping,
             Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    // The mapping is reduced to its DOM element so that both construction routes build the same
    // node.
    this(extractElement(mapping), extension, parseListener);
  }

/**
 * Private constructor used by the implementation of the semi-parsing constructors (@SemiparsingConstructor)
 */
@SafeVarargs
private Element_comment(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... contentItems) throws TdomContentException {
  super(name);
  // The content model is empty, so any content item passed in makes construction fail before set()
  // runs.
  semiparseEmpty(contentItems);
  set();
}

@SemiparsingConstructor
@SafeVarargs
public Element_comment(@Opt Attributes atts, TypedSubstantial<Extension>... contentItems) throws TdomContentException {
  this(TypedAttribute.__preAtts, contentItems);
  // Attributes are applied only once the empty content check has passed. A null value skips this
  // step.
  if (atts != null) {
    initAttrsSafe(null, null, atts);
  }
}
    
@SafeVarargs
public Element_comment(TypedSubstantial<Extension>... contentItems) throws TdomContentException {

  this(TypedAttribute.__preAtts, contentItems);
}
  
  /**
   * Called by the constructors; this element has nothing to set.
   */
  public void set() {
  }
  
  
// Methods:

  /**
   * Encodes an instance of this element.
   * 
   * @param its
   * @throws IOException 
   */
  @Override public final void encode(EncodingOutputStream its, Extension extension) throws IOException {
    // [this has no content. It stops here. ]
  }


  /**
   * Package-private method to decode one instance of this element.
   * 
   * @param its
   * @return
   * @throws IOException 
   * @throws TdomContentException 
   */
  static Element_comment decode(DecodingInputStream its, Extension extension) throws IOException, TdomContentException {
    // Nothing is read here, because encode writes nothing. Encode and decode must stay symmetric.
    return new Element_comment();
  }


  
/**
 * Dumps the snapshot of the content during error recovery.
 */
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> builder) {
  // (...nothing...)
}
  
  /**
   * @see Element#getTagIndex()
   */
  @Override
  public final int getTagIndex()
  {
    // Twenty-nine is the key compared by the sequence lookahead and semiparse, so it must be
    // unique among element types.
    return TAG_INDEX;
  }

  /**
   * Builds an instance from a DOM element.
   *
   * @param element
   * @param extension
   * @return
   * @throws TdomContentException 
   */
  static Element_comment parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    return new Element_comment(element, extension, parseListener);
  }


  /**
   * Builds an instance from a content mapping.
   * 
   * @param contentMapping
   * @param extension
   * @return
   * @throws TdomContentException 
   */
  static Element_comment parse(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    return new Element_comment(contentMapping, extension, parseListener);
  }

  
  
  /**
   * Lazy creation is unsynchronised, but a duplicate closure from a race is harmless because it is
   * stateless.
   */
  private static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension, RuntimeException> parseClosure;
  
  /**
   * Returns the parsing closure, creating it on first use.
   * 
   * @return
   */
  static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_comment, Element, Extension, RuntimeException>() {
        @Override public Element_comment newInstance(ContentMapping mapping,
                                                Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
          return Element_comment.parse(mapping, context, parseListener);
        }
        @Override public Element_comment newInstance(SAXEventStream stream,
                                                Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException {
          return Element_comment.parse(stream, context, parseListener);
        }
      };
    }
    return parseClosure;
  }




  private static TypedContent.DecodingConstructor<? extends Element_comment, Extension, RuntimeException> decodeClosure;
  
  /**
   * Returns the decoding closure, creating it on first use.
   * 
   * @return
   */
  static TypedContent.DecodingConstructor<? extends Element_comment, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_comment, Extension, RuntimeException>() {
        @Override
        public Element_comment newInstance(DecodingInputStream stream, 
                                           Extension context) throws IOException, TdomContentException {
          return Element_comment.decode(stream, context);
        }
        
      };
    }
    return decodeClosure;
  }



// Content-related methods


 /*
  * Star-parsing
  *
  * Orig:     * 
  */
 static Element_comment[] parseStar(SAXEventStream sax,
                                    Extension context, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException, TdomXmlException {
   ArrayList<Element_comment> result = new ArrayList<Element_comment>();
   // No match yields an empty array, never null.
   while (lookahead(sax, context, false)) 
     result.add(parse(sax, context, parseListener));
   return result.toArray(new Element_comment[result.size()]);
 }

 /*
  * Plus-parsing
  *
  * Orig:     +
  */
 static Element_comment[] parsePlus(SAXEventStream sax,
                                    Extension context, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException, TdomXmlException {
   ArrayList<Element_comment> result = new ArrayList<Element_comment>();
   // The first element is required, so a missing one fails inside parse before lookahead is ever
   // asked.
   do
     result.add(parse(sax, context, parseListener));
   while (lookahead(sax, context, false));
   return result.toArray(new Element_comment[result.size()]);
 }

 /*
  * Optional-parsing
  *
  * Orig:     ?
  */
 static Element_comment parseOptional(SAXEventStream sax,
                                       Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
   if (lookahead(sax, context, false)) 
     return parse(sax, context, parseListener);
   // Null means the element was absent.
   return null;
 }


 /*
  * Lookahead
  */
 static boolean lookahead(SAXEventStream sax,
                          Extension context,
                          boolean considerEthereals) {
   // Only the next start tag name decides, and the other arguments are unused.
   if (sax.lookaheadStartElement(name))
     return true;
   return false;
 }


 /*
  * Parsing
  */
 public static Element_comment parse(SAXEventStream sax,
                                      Extension context, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException, TdomXmlException {
   Location begin = sax.getLocation();
   {
    matchStartElement(sax, name);
    }
   
   // Ethereals inside the empty element become its preceding ethereals.
   List precedingEthereals = extractEthereals(sax);
   // The location is taken before the end tag is matched, so the recorded span stops at the end
   // tag.
   Location contentEnd = sax.getLocation();
   {
    matchEndElement(sax, name);
    }
   Element_comment result = new Element_comment();
   result.setLocation(begin, contentEnd);
   if (!precedingEthereals.isEmpty())
       result.getPrecedingEthereals().addAll(precedingEthereals);
   // Ethereals after the end tag become trailing ethereals of this element and are consumed here.
   List trailingEthereals = extractEthereals(sax);
   if (!trailingEthereals.isEmpty())
       result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
   if (parseListener != null) {
       // The listener is notified only once the node is complete.
       parseListener.element(result);
   }
   return result;
 }


   /*
    * Star-parsing for a TypedElement sequence.
    */
   static Element_comment[] semiparseStar(LookaheadIterator<? extends Element> li) throws TdomContentException {
     ArrayList<Element_comment> result = new ArrayList<Element_comment>();
     while (lookahead(li, false)) {
       result.add(semiparse(li));
     }
     return result.toArray(new Element_comment[result.size()]);
   }


   /*
    * Plus-parsing for a TypedElement sequence.
    */
   static Element_comment[] semiparsePlus(LookaheadIterator<? extends Element> li) throws TdomContentException {
     ArrayList<Element_comment> result = new ArrayList<Element_comment>();
     do {
       result.add(semiparse(li));
     } while (lookahead(li, false));
     return result.toArray(new Element_comment[result.size()]);
   }


   /*
    * Optional-parsing for a TypedElement sequence.
    */
   @Opt
   static Element_comment semiparseOptional(LookaheadIterator<? extends Element> li) throws TdomContentException {
     if (lookahead(li, false))
       return semiparse(li);
     return null;
   }


   /*
    * Lookahead for a TypedElement sequence.
    */
   static boolean lookahead(LookaheadIterator<? extends Element> li,
                            boolean skipEthereals) {
       // The first pending element matches only if its tag index is exactly 29.
       if (li.hasNext() && (li.lookahead(0).getTagIndex() == TAG_INDEX))
         return true;
     return false;
   }


   /*
    * Parsing for a TypedElement sequence.
    */
   static Element_comment semiparse(LookaheadIterator<? extends Element> li) throws TdomContentException  {
       if (!li.hasNext()) {
           // An empty iterator is reported as a content end, not as a wrong element.
           throw new TdomContentEndException(null);
       }
       Element e = li.lookahead(0); 
       if (e.getTagIndex() == TAG_INDEX) {
           // The cast is justified by the tag check, and the element is consumed only on a match.
           Element_comment r = (Element_comment) li.next();
           return r;
       } else {
          // On a mismatch the iterator is left unadvanced and the unexpected name is reported.
          throw new TdomContentException(null, e.getName());
       }
   }






  // Methods implementing interface Visitable:

  /**
   * Included from interface 'Visitable' (dispatches to the 'Visitor')
   */
  @Override
  public void host(Visitor host)
  {
    host.visit(this);
  }

  // Methods implementing interface 'Matchable':

  /**
   * Included from interface 'Matchable'
   */
  @Override
  public void identify(BaseMatcher identifier)
  {
    identifier.action(this);
  }

  /**
   * There are no required attributes, so this always returns the node itself.
   */
  public final Element_comment checkRequiredAttrs()
  {
    return this;
  }

  // [MISC METHODS]

  /**
   * No properties, definitions or attributes.
   * 
   * @return a content-less descriptor of element 'comment' (derived from 'nodeType').
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()  {
    // Only the name and the class are described, because the element has neither attributes nor
    // content.
    return new TypedDTD.ElementInfo(name, Element_comment.class);
  }
  

}
