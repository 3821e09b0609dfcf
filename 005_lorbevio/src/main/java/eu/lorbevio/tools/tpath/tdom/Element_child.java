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
 * Typed node for the empty element child, a kind of axisName. It has no attributes and no content,
 * so every instance is equal in shape and only location and ethereals differ.
 */
@User
public class Element_child extends Element_axisName implements Visitable<Visitor>, Matchable<BaseMatcher>
{

// Constants:

  public static final int TAG_INDEX = 15;


  /**
   * The tag name is also the unqualified NamespaceName used by the SAX lookahead and by the start
   * and end tag matches below.
   */
  public static final String TAG_NAME = "child";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

// Constructors:

  /**
   * Creates a default element of type <code>child</code>.
   */
  public Element_child()
  {
    // set() is called after the superclass is built so that any subclass override sees a fully
    // constructed node.
    super(name);
    set();
  }
  
  
  /**
   * Private constructor to build an instance from a DOM element.
   * 
   * @param element
   * @throws TdomContentException 
   */
  private Element_child(org.w3c.dom.Element element,
                     Extension extension, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException {
    super(element);
  }
  
  /**
   * Package-private constructor to build an instance by parsing a content mapping.
   */
  Element_child(ContentMapping mapping,
             Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    // The content mapping is reduced to its DOM element and handed to the DOM constructor, so both
    // routes build the same node.
    this(extractElement(mapping), extension, parseListener);
  }

/**
 * Private constructor used by the implementation of the semi-parsing constructors (@SemiparsingConstructor)
 */
@SafeVarargs
private Element_child(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... contentItems) throws TdomContentException {
  // Semiparsing checks the given content items against an empty content model. Any item passed in
  // makes semiparseEmpty fail before set() runs.
  super(name);
  semiparseEmpty(contentItems);
  set();
}

@SemiparsingConstructor
@SafeVarargs
public Element_child(@Opt Attributes atts, TypedSubstantial<Extension>... contentItems) throws TdomContentException {
  // Attributes are applied only after the empty content check has passed. A null atts is allowed
  // and means no attributes.
  this(TypedAttribute.__preAtts, contentItems);
  if (atts != null) {
    initAttrsSafe(null, null, atts);
  }
}
    
@SafeVarargs
public Element_child(TypedSubstantial<Extension>... contentItems) throws TdomContentException {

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
  static Element_child decode(DecodingInputStream its, Extension extension) throws IOException, TdomContentException {
    // Nothing is read from the stream, because encode writes nothing for this element. Both sides
    // must change together if content is ever added.
    return new Element_child();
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
    // Fifteen is the key that the sequence lookahead and semiparse compare against, so it must
    // stay unique among element types.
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
  static Element_child parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    return new Element_child(element, extension, parseListener);
  }


  /**
   * Builds an instance from a content mapping.
   * 
   * @param contentMapping
   * @param extension
   * @return
   * @throws TdomContentException 
   */
  static Element_child parse(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    return new Element_child(contentMapping, extension, parseListener);
  }

  
  
  /**
   * The closure is created lazily and without synchronisation. Two threads racing here may each
   * build one, which is harmless because the closure holds no state.
   */
  private static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension, RuntimeException> parseClosure;
  
  /**
   * Returns the parsing closure, creating it on first use.
   * 
   * @return
   */
  static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_child, Element, Extension, RuntimeException>() {
        @Override public Element_child newInstance(ContentMapping mapping,
                                                Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
          return Element_child.parse(mapping, context, parseListener);
        }
        @Override public Element_child newInstance(SAXEventStream stream,
                                                Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException {
          return Element_child.parse(stream, context, parseListener);
        }
      };
    }
    return parseClosure;
  }




  private static TypedContent.DecodingConstructor<? extends Element_child, Extension, RuntimeException> decodeClosure;
  
  /**
   * Returns the decoding closure, creating it on first use.
   * 
   * @return
   */
  static TypedContent.DecodingConstructor<? extends Element_child, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_child, Extension, RuntimeException>() {
        @Override
        public Element_child newInstance(DecodingInputStream stream, 
                                           Extension context) throws IOException, TdomContentException {
          return Element_child.decode(stream, context);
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
 static Element_child[] parseStar(SAXEventStream sax,
                                    Extension context, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException, TdomXmlException {
   ArrayList<Element_child> result = new ArrayList<Element_child>();
   // Zero matches gives an empty array, never null.
   while (lookahead(sax, context, false)) 
     result.add(parse(sax, context, parseListener));
   return result.toArray(new Element_child[result.size()]);
 }

 /*
  * Plus-parsing
  *
  * Orig:     +
  */
 static Element_child[] parsePlus(SAXEventStream sax,
                                    Extension context, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException, TdomXmlException {
   ArrayList<Element_child> result = new ArrayList<Element_child>();
   // At least one element is parsed before lookahead is consulted, so a missing first child fails
   // inside parse instead of yielding an empty array.
   do
     result.add(parse(sax, context, parseListener));
   while (lookahead(sax, context, false));
   return result.toArray(new Element_child[result.size()]);
 }

 /*
  * Optional-parsing
  *
  * Orig:     ?
  */
 static Element_child parseOptional(SAXEventStream sax,
                                       Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
   if (lookahead(sax, context, false)) 
     return parse(sax, context, parseListener);
   // A null result means the element was absent, which is distinct from an error.
   return null;
 }


 /*
  * Lookahead
  */
 static boolean lookahead(SAXEventStream sax,
                          Extension context,
                          boolean considerEthereals) {
   // The context and considerEthereals arguments are ignored. Only the next start tag name
   // decides.
   if (sax.lookaheadStartElement(name))
     return true;
   return false;
 }


 /*
  * Parsing
  */
 public static Element_child parse(SAXEventStream sax,
                                      Extension context, TypedNode.ParseListener<Element> parseListener)  throws TdomContentException, TdomXmlException {
   Location begin = sax.getLocation();
   {
    matchStartElement(sax, name);
    }
   
   // Ethereals found between the start and end tags are stored as preceding ethereals, since the
   // element has no content to attach them to.
   List precedingEthereals = extractEthereals(sax);
   // The content end is taken before the end tag is consumed, so the location spans from the start
   // tag up to the end tag but excludes it.
   Location contentEnd = sax.getLocation();
   {
    matchEndElement(sax, name);
    }
   Element_child result = new Element_child();
   result.setLocation(begin, contentEnd);
   if (!precedingEthereals.isEmpty())
       result.getPrecedingEthereals().addAll(precedingEthereals);
   // Ethereals after the end tag belong to this element as trailing ethereals, so they have to be
   // taken before the caller reads on.
   List trailingEthereals = extractEthereals(sax);
   if (!trailingEthereals.isEmpty())
       result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
   if (parseListener != null) {
       // The listener sees the node only after its location and ethereals are set.
       parseListener.element(result);
   }
   return result;
 }


   /*
    * Star-parsing for a TypedElement sequence.
    */
   static Element_child[] semiparseStar(LookaheadIterator<? extends Element> li) throws TdomContentException {
     ArrayList<Element_child> result = new ArrayList<Element_child>();
     while (lookahead(li, false)) {
       result.add(semiparse(li));
     }
     return result.toArray(new Element_child[result.size()]);
   }


   /*
    * Plus-parsing for a TypedElement sequence.
    */
   static Element_child[] semiparsePlus(LookaheadIterator<? extends Element> li) throws TdomContentException {
     ArrayList<Element_child> result = new ArrayList<Element_child>();
     do {
       result.add(semiparse(li));
     } while (lookahead(li, false));
     return result.toArray(new Element_child[result.size()]);
   }


   /*
    * Optional-parsing for a TypedElement sequence.
    */
   @Opt
   static Element_child semiparseOptional(LookaheadIterator<? extends Element> li) throws TdomContentException {
     if (lookahead(li, false))
       return semiparse(li);
     return null;
   }


   /*
    * Lookahead for a TypedElement sequence.
    */
   static boolean lookahead(LookaheadIterator<? extends Element> li,
                            boolean skipEthereals) {
       // Only the first pending element is inspected, and its tag index must be exactly 15.
       if (li.hasNext() && (li.lookahead(0).getTagIndex() == TAG_INDEX))
         return true;
     return false;
   }


   /*
    * Parsing for a TypedElement sequence.
    */
   static Element_child semiparse(LookaheadIterator<? extends Element> li) throws TdomContentException  {
       if (!li.hasNext()) {
           // An exhausted sequence is reported as an unexpected end rather than as a wrong
           // element.
           throw new TdomContentEndException(null);
       }
       Element e = li.lookahead(0); 
       if (e.getTagIndex() == TAG_INDEX) {
           // The cast is backed by the tag index check above, and the element is consumed only
           // after it matches.
           Element_child r = (Element_child) li.next();
           return r;
       } else {
          // A mismatch leaves the iterator unadvanced and reports the name of the element it found
          // instead.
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
   * There are no required attributes, so this check always succeeds and returns the node itself
   * for chaining.
   */
  public final Element_child checkRequiredAttrs()
  {
    return this;
  }

  // [MISC METHODS]

  /**
   * No properties, definitions or attributes.
   * 
   * @return a content-less descriptor of element 'child'.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()  {
    // The descriptor carries only the name and the class, because there are no attributes or
    // content to describe.
    return new TypedDTD.ElementInfo(name, Element_child.class);
  }
  

}
