/*
 * Models an element that carries neither attributes nor children, as one kind of Element_relOp in
 * a typed document tree. Instances come from the no-argument constructor, a DOM element or content
 * mapping, a SAX event stream via parse, a list of already built elements via semiparse, or a
 * binary stream via decode. The SAX path matches the start and end tags by name, while the
 * semiparse path matches built elements by the integer TAG_INDEX. The static closure getters hand
 * the parse and decode factories to callers that need a constructor object instead of a static
 * method.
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
public class Element_instanceofRelOp
   extends Element_relOp
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   static final String namespaceURI = "";
   static final String prefix = "";
   static final String localName = "";
   /**
    * This name is matched against SAX start and end tags in lookahead and parse, and
    * getInterfaceInfo reports it.
    */
   public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName("instanceofRelOp");
   public static final String TAG_NAME = "instanceofRelOp";
   /**
    * Lookahead and semiparse compare this value with getTagIndex() of the next element; if another
    * element type returned the same index, semiparse would accept that element and the cast would
    * fail.
    */
   public static final int TAG_INDEX = 124;
   // constructors
   public Element_instanceofRelOp() 
   {
      // Runs the attribute hook and then set(); the anonymous subclass built in parse relies on
      // this call to receive its parsed attributes.
      super(name);
      this.initAttrs();
      // further initialization/completions
      set();
   }
   
   private Element_instanceofRelOp(
         org.w3c.dom.Element element, Extension extension, 
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
         throws TdomContentException
   {
      // Unlike the other constructors, this one calls neither initAttrs nor set; with no children
      // there is nothing more to read from the DOM element.
      super(element);
      // no children
   }
   
   Element_instanceofRelOp(
      eu.lorbevio.tools.tdom.runtime.ContentMapping map,
      Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomContentException
   {
      // The inherited extractElement turns the mapping into the DOM element that the private
      // constructor handles.
      this(extractElement(map), ext, l);
   }
   
   @SafeVarargs
   public Element_instanceofRelOp(
             TypedSubstantial<Extension>... content)
      throws TdomXmlException, TdomContentException
   {
      // Delegates with no attributes, so only the empty initAttrs() hook runs.
      this((Attributes) null, content);
   }
   
   @SemiparsingConstructor
   @SafeVarargs
   public Element_instanceofRelOp(
             Attributes attrs, 
             TypedSubstantial<Extension>... dd)
      throws TdomXmlException, TdomContentException
   {
      super(name);
      // Order: explicit attributes if any, then the initAttrs() hook, then semiparseEmpty on the
      // supplied content, and set() last.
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
    * Writes nothing because the element has no attributes or children; decode reads nothing, which
    * keeps the two in step.
    */
   public final void encode(EncodingOutputStream out, Extension ext) throws java.io.IOException
   {
   }
   
   /**
    * Consumes no bytes from the stream, mirroring encode, and ignores the extension.
    */
   static Element_instanceofRelOp decode(DecodingInputStream in, Extension ext) throws java.io.IOException, TdomContentException
   {
      return new Element_instanceofRelOp();
   };

   /**
    * There are no children, so nothing is appended to the snapshot list.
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
    * Both package-level parse overloads only wrap constructors so they can be reached through the
    * parse closure.
    */
   static Element_instanceofRelOp parse(
         org.w3c.dom.Element node,Extension ext,eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomContentException
   {
      return new Element_instanceofRelOp(node, ext, l);
   }
   
   static Element_instanceofRelOp parse(
         eu.lorbevio.tools.tdom.runtime.ContentMapping map, Extension ext,
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomContentException
   {
      return new Element_instanceofRelOp(map, ext, l);
   }
   
   /**
    * The getters below fill these on first request and reuse them afterwards; they stay null until
    * then.
    */
   private static TypedContent.ParsingConstructor<? extends Element_instanceofRelOp, Element, Extension, RuntimeException> parseClosure;
   private static TypedContent.DecodingConstructor<? extends Element_instanceofRelOp, Extension, RuntimeException> decodeClosure;
   
   static TypedContent.ParsingConstructor<? extends Element_instanceofRelOp, Element, Extension, RuntimeException> getParseClosure()
   {
      if (parseClosure==null) {
	 parseClosure = new TypedContent.ParsingConstructor<Element_instanceofRelOp, Element, Extension, RuntimeException>()
	 {
	    public Element_instanceofRelOp newInstance(
	          ContentMapping map, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
	       throws TdomContentException
	    {
	       // Routes the mapping path to the static parse(ContentMapping, ...) overload.
	       return parse(map, ext, l);
	    }
	    
	    public Element_instanceofRelOp newInstance(
	          SAXEventStream events, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
	       throws TdomXmlException, TdomContentException
	    {
	       // Routes the SAX path to the public parse(SAXEventStream, ...) below.
	       return parse(events, ext, l);
	    }
	 } ;
      }
      return parseClosure;
   } // of method 'getParseClosure'
   
   static TypedContent.DecodingConstructor<? extends Element_instanceofRelOp, Extension, RuntimeException> getDecodeClosure()
   {
      if (decodeClosure==null) {
	 decodeClosure = new TypedContent.DecodingConstructor<Element_instanceofRelOp, Extension, RuntimeException>()
	 {
	    public Element_instanceofRelOp newInstance(DecodingInputStream in, Extension ext) 
	       throws java.io.IOException, TdomContentException
	    {
	       return decode(in, ext);
	    }
	 } ;
      }
      return decodeClosure;
   } // of method 'getDecodeClosure'
   
   

   /**
    * No attributes are declared, so any parsed attributes are accepted and discarded.
    */
   protected  void initAttrs(Attributes attrs)
   {
   }
   
   
   // STAR methods
   static Element_instanceofRelOp[] parseStar(
         SAXEventStream events,
         Extension ext,
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      java.util.ArrayList<Element_instanceofRelOp> x = new java.util.ArrayList<Element_instanceofRelOp>();
      // Zero or more: the loop stops at the first event that is not this start tag, so an absent
      // element gives an empty array.
      while (Element_instanceofRelOp.lookahead(events,ext, false)) {
         x.add(Element_instanceofRelOp.parse(events, ext, l));
      }
      return x.toArray(new Element_instanceofRelOp[x.size()]);
   }
   
   
   static Element_instanceofRelOp[] parsePlus(
   	 SAXEventStream events,
   	 Extension ext,
   	 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      java.util.ArrayList<Element_instanceofRelOp> x = new java.util.ArrayList<Element_instanceofRelOp>();
      // One or more: the first parse runs without lookahead, so parsing is attempted even when the
      // next event is not this start tag; only later repetitions are guarded.
      do
         x.add(Element_instanceofRelOp.parse(events, ext, l));
      while (Element_instanceofRelOp.lookahead(events,ext, false));
      return x.toArray(new Element_instanceofRelOp[x.size()]);
   }
   
   static Element_instanceofRelOp parseOptional(
   	 SAXEventStream events,
   	 Extension ext,
   	 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      // Returns null rather than parsing when the next event is not this start tag.
      return Element_instanceofRelOp.lookahead(events, ext,false)
   	 ? Element_instanceofRelOp.parse(events,ext,l) 
   	 : null;
   }
   
   /**
    * Only the element name is checked; the extension and flag arguments do not affect the answer.
    */
   static boolean lookahead(SAXEventStream events, Extension ext, boolean b)
   {
      if (events.lookaheadStartElement(name)) return true;
      return false;
   }
   
   public static Element_instanceofRelOp parse(
         SAXEventStream events,
         Extension ext,
         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
   {
      // begin is taken before the start tag is matched and end right after it, so the recorded
      // location covers the start tag, not the end tag.
      final Location begin = events.getLocation();
      final Attributes attrs = matchStartElement(events, name);
      final Location end = events.getLocation();
      matchEndElement(events, name);
      // An anonymous subclass is created so that initAttrs(), called from the no-argument
      // constructor, can install the captured attrs; the result is therefore a subclass instance
      // rather than exactly Element_instanceofRelOp.
      Element_instanceofRelOp res = new Element_instanceofRelOp()
      {
         protected  void initAttrs()
         {
         	initAttrs(attrs);
         }
      };
      res.setLocation(begin, end);
      // When a listener is given, it sees the element only after its location is set.
      if (l!=null) l.element(res);
      return res;
   }
   
   
   // semiparsing STAR methods
   static Element_instanceofRelOp[] semiparseStar(
   	 LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      // Repeats semiparse while the next element carries TAG_INDEX; an exhausted iterator or a
      // different element ends the loop with what has been collected.
      java.util.ArrayList<Element_instanceofRelOp> x = new java.util.ArrayList<Element_instanceofRelOp>();
      while (lookahead(iterator, false)) x.add(semiparse(iterator));
      return x.toArray(new Element_instanceofRelOp[x.size()]);
   }
   static Element_instanceofRelOp[] semiparsePlus(
         LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      java.util.ArrayList<Element_instanceofRelOp> x = new java.util.ArrayList<Element_instanceofRelOp>();
      // The first semiparse runs unguarded, so an empty iterator raises TdomContentEndException
      // and a different element raises TdomContentException.
      do
   	 x.add(semiparse(iterator));
      while (lookahead(iterator,false));
      return x.toArray(new Element_instanceofRelOp[x.size()]);
   }
   @eu.lorbevio.tools.annotations.Opt
   static Element_instanceofRelOp semiparseOptional(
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
      // An exhausted iterator means no match, not an error; forSemiparse is not consulted.
      if (!iterator.hasNext()) return false;
      Element tmp = iterator.lookahead(0);
      if (tmp.getTagIndex() == TAG_INDEX) return true;
      return false;
   }
   static Element_instanceofRelOp semiparse(
         LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
   {
      if (!iterator.hasNext())
         throw new TdomContentEndException(null);
      Element tmp = iterator.lookahead(0);
      // A matching element is consumed and cast; a non-matching one is left in place.
      if (tmp.getTagIndex() == TAG_INDEX) return (Element_instanceofRelOp)iterator.next();
      // The exception carries the name of the element actually found.
      throw new TdomContentException(null, tmp.getName());
   }
   
   
   // Visitor support
   @Override
   public void host(Visitor v)
   {
      // Double dispatch: the visitor's overload is chosen by the static type of this.
      v.visit(this);
   }
   
   // Identification support
   @Override
   public void identify(final BaseMatcher id)
   {
      // The same dispatch for matchers, handing this typed element to the matcher's action.
      id.action(this);
   }
   
   /**
    * There is nothing to verify; returning this lets the call be chained.
    */
   public final Element_instanceofRelOp checkRequiredAttrs()
   {
      // no required attributes
      return this;
   }
   
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Pairs the tag name with this class for the typed DTD description.
      return new TypedDTD.ElementInfo(
   	       name,
   	       Element_instanceofRelOp.class);
   } // of method 'getInterfaceInfo'
   
   

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }
} // of element 'Element_instanceofRelOp'
