/*
 * Represents an intType element, one kind of Element_builtinType, with no attributes and no child
 * content. It is built through the public constructors, DOM or content-mapping parsing, SAX-stream
 * parsing, semiparsing from a lookahead iterator of built elements, or decoding. SAX parsing
 * recognises the element by its start-tag name, while semiparsing recognises it by TAG_INDEX. The
 * closure getters wrap parse and decode as constructor objects for generic callers.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_intType
   extends Element_builtinType
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   static final String namespaceURI = "";
   static final String prefix = "";
   static final String localName = "";
   /**
    * This tag name is used for SAX start and end tag matching and in the ElementInfo from
    * getInterfaceInfo.
    */
   public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName("intType");
   public static final String TAG_NAME = "intType";
   /**
    * Identifies this type during semiparsing, where elements are compared by getTagIndex() instead
    * of by name.
    */
   public static final int TAG_INDEX = 42;
   // constructors
   public Element_intType() 
   {
      // The anonymous subclass in parse goes through this constructor, so its initAttrs() call is
      // where parsed attributes arrive.
      super(name);
      this.initAttrs();
      // further initialization/completions
      set();
   }
   
   private Element_intType(
         org.w3c.dom.Element element, Extension extension, 
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
         throws TdomContentException
   {
      // The DOM path skips initAttrs and set; there is no child content to convert.
      super(element);
      // no children
   }
   
   Element_intType(
      eu.lorbevio.tools.tdom.runtime.ContentMapping map,
      Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomContentException
   {
      // Resolves the mapping to a DOM element through the inherited extractElement, then uses the
      // private constructor.
      this(extractElement(map), ext, l);
   }
   
   @SafeVarargs
   public Element_intType(
             TypedSubstantial<Extension>... content)
      throws TdomXmlException, TdomContentException
   {
      // Null attributes mean initAttrs(Attributes) is skipped in the constructor below.
      this((Attributes) null, content);
   }
   
   @SemiparsingConstructor
   @SafeVarargs
   public Element_intType(
             Attributes attrs, 
             TypedSubstantial<Extension>... dd)
      throws TdomXmlException, TdomContentException
   {
      super(name);
      // Explicit attributes are installed before the initAttrs() hook, and set() runs only after
      // semiparseEmpty has processed the content.
      if (attrs!=null) this.initAttrs(attrs);
      this.initAttrs();
      // further initialization/completions
      this.semiparseEmpty(dd);
      set();
   }
   
   
   public void set()
   {
   } // of method 'set'
   
   
   /**
    * The body is empty because the binary form of this element has no payload.
    */
   public final void encode(EncodingOutputStream out, Extension ext) throws java.io.IOException
   {
   }
   
   static Element_intType decode(DecodingInputStream in, Extension ext) throws java.io.IOException, TdomContentException
   {
      // Reads nothing, matching the empty encode, and returns a fresh instance whatever the stream
      // position.
      return new Element_intType();
   };

   /**
    * The element is childless, so the snapshot list is left unchanged.
    */
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dd)
   {
   }
   
   
   // static factory methods
   
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }
   
   
   
   /**
    * A thin wrapper used by the mapping path and, through getParseClosure, by generic parsers.
    */
   static Element_intType parse(
         org.w3c.dom.Element node,Extension ext,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomContentException
   {
      return new Element_intType(node, ext, l);
   }
   
   static Element_intType parse(
         eu.lorbevio.tools.tdom.runtime.ContentMapping map, Extension ext,
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomContentException
   {
      return new Element_intType(map, ext, l);
   }
   
   /**
    * getParseClosure and getDecodeClosure fill these lazily; later calls return the same object.
    */
   private static TypedContent.ParsingConstructor<? extends Element_intType, Element, Extension, RuntimeException> parseClosure;
   private static TypedContent.DecodingConstructor<? extends Element_intType, Extension, RuntimeException> decodeClosure;
   
   static TypedContent.ParsingConstructor<? extends Element_intType, Element, Extension, RuntimeException> getParseClosure()
   {
      if (parseClosure==null) {
	 parseClosure = new TypedContent.ParsingConstructor<Element_intType, Element, Extension, RuntimeException>()
	 {
	    public Element_intType newInstance(
	          ContentMapping map, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
	       throws TdomContentException
	    {
	       return parse(map, ext, l);
	    }
	    
	    // The SAX variant of the closure, delegating to the public parse below.
	    public Element_intType newInstance(
	          SAXEventStream events, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
	       throws TdomXmlException, TdomContentException
	    {
	       return parse(events, ext, l);
	    }
	 } ;
      }
      return parseClosure;
   } // of method 'getParseClosure'
   
   static TypedContent.DecodingConstructor<? extends Element_intType, Extension, RuntimeException> getDecodeClosure()
   {
      if (decodeClosure==null) {
	 decodeClosure = new TypedContent.DecodingConstructor<Element_intType, Extension, RuntimeException>()
	 {
	    public Element_intType newInstance(DecodingInputStream in, Extension ext) 
	       throws java.io.IOException, TdomContentException
	    {
	       // Delegates to decode, so the closure also reads no bytes.
	       return decode(in, ext);
	    }
	 } ;
      }
      return decodeClosure;
   } // of method 'getDecodeClosure'
   
   

   /**
    * intType declares no attributes, so any supplied attributes are ignored.
    */
   protected  void initAttrs(Attributes attrs)
   {
   }
   
   
   // STAR methods
   static Element_intType[] parseStar(
         SAXEventStream events,
         Extension ext,
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      java.util.ArrayList<Element_intType> x = new java.util.ArrayList<Element_intType>();
      // Stops at the first event that is not an intType start tag, and returns an empty array when
      // none is present.
      while (Element_intType.lookahead(events,ext, false)) {
         x.add(Element_intType.parse(events, ext, l));
      }
      return x.toArray(new Element_intType[x.size()]);
   }
   
   
   static Element_intType[] parsePlus(
   	 SAXEventStream events,
   	 Extension ext,
   	 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      java.util.ArrayList<Element_intType> x = new java.util.ArrayList<Element_intType>();
      // At least one parse attempt is made before lookahead is consulted.
      do
         x.add(Element_intType.parse(events, ext, l));
      while (Element_intType.lookahead(events,ext, false));
      return x.toArray(new Element_intType[x.size()]);
   }
   
   static Element_intType parseOptional(
   	 SAXEventStream events,
   	 Extension ext,
   	 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      // When the element is absent, the result is null instead of a parse attempt.
      return Element_intType.lookahead(events, ext,false)
   	 ? Element_intType.parse(events,ext,l) 
   	 : null;
   }
   
   /**
    * ext and b are ignored; the test is only whether the next event starts an element named
    * intType.
    */
   static boolean lookahead(SAXEventStream events, Extension ext, boolean b)
   {
      if (events.lookaheadStartElement(name)) return true;
      return false;
   }
   
   public static Element_intType parse(
         SAXEventStream events,
         Extension ext,
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      // The location spans from before the start tag to just after it; the end tag is matched
      // afterwards and is not included.
      final Location begin = events.getLocation();
      final Attributes attrs = matchStartElement(events, name);
      final Location end = events.getLocation();
      matchEndElement(events, name);
      // Overriding initAttrs() in an anonymous subclass lets the captured attrs reach the object
      // during the inherited constructor's initAttrs() call.
      Element_intType res = new Element_intType()
      {
         protected  void initAttrs()
         {
         	initAttrs(attrs);
         }
      };
      res.setLocation(begin, end);
      // Notification happens after setLocation, so listeners see the final location.
      if (l!=null) l.element(res);
      return res;
   }
   
   
   // semiparsing STAR methods
   static Element_intType[] semiparseStar(
   	 LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      // Collects consecutive intType elements, stopping on an exhausted iterator or on the first
      // element with another tag index.
      java.util.ArrayList<Element_intType> x = new java.util.ArrayList<Element_intType>();
      while (lookahead(iterator, false)) x.add(semiparse(iterator));
      return x.toArray(new Element_intType[x.size()]);
   }
   static Element_intType[] semiparsePlus(
         LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      java.util.ArrayList<Element_intType> x = new java.util.ArrayList<Element_intType>();
      // The first element is taken without a lookahead check, so absence throws from semiparse.
      do
   	 x.add(semiparse(iterator));
      while (lookahead(iterator,false));
      return x.toArray(new Element_intType[x.size()]);
   }
   @eu.lorbevio.tools.annotations.Opt
   static Element_intType semiparseOptional(
         LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      return lookahead(iterator, false)
   	 ? semiparse(iterator)
   	 : null;
   }
   static boolean lookahead(
         LookaheadIterator<? extends Element> iterator, boolean forSemiparse)
   {
      // Returns false on exhaustion; forSemiparse does not change the result.
      if (!iterator.hasNext()) return false;
      Element tmp = iterator.lookahead(0);
      if (tmp.getTagIndex() == TAG_INDEX) return true;
      return false;
   }
   static Element_intType semiparse(
         LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      // Exhausted input is reported with TdomContentEndException, which is distinct from the
      // exception for a wrong element.
      if (!iterator.hasNext())
         throw new TdomContentEndException(null);
      Element tmp = iterator.lookahead(0);
      // Only a matching element is consumed; otherwise the iterator is left unchanged and the
      // found name is reported.
      if (tmp.getTagIndex() == TAG_INDEX) return (Element_intType)iterator.next();
      throw new TdomContentException(null, tmp.getName());
   }
   
   
   // Visitor support
   @Override
   public void host(Visitor v)
   {
      // Double dispatch selects the visitor's overload for Element_intType.
      v.visit(this);
   }
   
   // Identification support
   @Override
   public void identify(final BaseMatcher id)
   {
      // Hands this typed element to the matcher's action overload.
      id.action(this);
   }
   
   /**
    * No required attributes exist, so the check always succeeds and returns this.
    */
   public final Element_intType checkRequiredAttrs()
   {
      // no required attributes
      return this;
   }
   
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Builds the typed-DTD entry that links the intType name to this class.
      return new TypedDTD.ElementInfo(
   	       name,
   	       Element_intType.class);
   } // of method 'getInterfaceInfo'
   
   

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }
} // of element 'Element_intType'
