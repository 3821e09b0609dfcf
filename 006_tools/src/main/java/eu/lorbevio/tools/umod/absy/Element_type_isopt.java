/*
 * Models the type_isopt element, which declares no fields, attributes or child elements of its
 * own. Instances come from four sources: a SAX event stream through parse and its star, plus and
 * optional wrappers; an iterator of already built elements through semiparse, which recognises
 * TAG_INDEX 48; a DOM element or ContentMapping through the trivial constructors; and a
 * DecodingInputStream through decode. encode writes nothing and decode reads nothing, so the
 * binary form stays symmetric. The lazily cached closures let generic TypedContent and
 * TypedElement code call parse and decode without naming this class.
 */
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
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
 *
 *  class Element_type_isopt extends {@link Element}
 *  {@codecover.undocumented}
**/
@Undocumented
public class Element_type_isopt
   extends Element
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{



/**
 *  {@codecover.undocumented}
**/
public static final String TAG_NAME = "type_isopt";
/**
 * 
 *  {@codecover.undocumented}
**/
public static final int TAG_INDEX = 48;
public static final String namespaceURI = "";
static final String prefix = "", localName = "";
/**
 * Every stream match compares against this name: the SAX lookahead and the start and end tag
 * checks in parse. The constructors also hand it to Element.
 */
public static final NamespaceName name = new NamespaceName("type_isopt");


/**
 * Filled on the first getParseClosure call and reused afterwards; it is null only until then.
 */
private static TypedContent.ParsingConstructor<? extends Element_type_isopt, Element, Extension, RuntimeException> parseClosure = null;


/** empty constructor RTM */
public Element_type_isopt()
   {
      // set() has an empty body here, so this constructor does no more than record the name.
      super(name);
      this.set();
   }


/** trivial constructor */
private Element_type_isopt(org.w3c.dom.Element _el_0, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException
{
   // No child content is read from the DOM element, as this type has none to map.
   super(_el_0);
}


/** trivial parse-constructor */
Element_type_isopt(ContentMapping mapping, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException
{
   // extractElement turns the mapping back into its DOM element, so both DOM entry points end in
   // the constructor above.
   this(extractElement(mapping), controller, __parseListener);
}

/**
  *   {@codecover.undocumented}
**/
 @SafeVarargs
   private
Element_type_isopt(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension>... substantialContent)
  throws TdomContentException
  {
      super(name);




      // The caller's content is handed to the inherited semiparseEmpty before set() runs.
      this.semiparseEmpty(substantialContent);
      this.set();

  }

/** semi-parsing constructor RTM */
@SemiparsingConstructor @SafeVarargs
public Element_type_isopt
   (
   @Opt Attributes attributes,
   TypedSubstantial<Extension>... substantialContent
   )
  throws TdomContentException
{
   // The shared __preAtts marker only selects the private constructor; attributes are applied once
   // the content has been handled.
   this(TypedAttribute.__preAtts, substantialContent);




   // A null attribute set, allowed by @Opt, skips attribute initialisation entirely.
   if (attributes != null) this.initAttrsSafe(null, null, attributes);


}


/** semiparse-semichecked*/
@SafeVarargs
public Element_type_isopt
   (
   TypedSubstantial<Extension>... substantialContent
   )
  throws TdomContentException
{
   this(TypedAttribute.__preAtts, substantialContent);

}



/**
 *   {@codecover.undocumented}
**/
public void set()
{
}




/** encode RTM  */
@Override
public final void encode(EncodingOutputStream stream, Extension controller)
   throws IOException
{
}


/** decode RTM  */
static Element_type_isopt decode(DecodingInputStream stream, Extension controller)
   throws TdomContentException, IOException
{
   // Since encode writes nothing for this type, nothing is read from the stream and a fresh empty
   // instance is returned.
   return new Element_type_isopt
   (
   );
}

// dump an exact storable snapshot of the main element content
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> stack)
{
}

@Override
public final int getTagIndex()
{
   // 48 is the value the iterator-based lookahead and semiparse compare against to pick this type
   // out of a mixed element list.
   return Element_type_isopt.TAG_INDEX;
}






// no attributes found!




static
Element_type_isopt parse(org.w3c.dom.Element node, Extension controller, TypedNode.ParseListener<Element> __parseListener)
   throws TdomContentException
{
   return new Element_type_isopt(node, controller, __parseListener);
}


static
Element_type_isopt parse(ContentMapping mapping, Extension controller, TypedNode.ParseListener<Element> __parseListener)
   throws TdomContentException
{
   return new Element_type_isopt(mapping, controller, __parseListener);
}


static
TypedContent.ParsingConstructor<? extends Element_type_isopt, Element, Extension, RuntimeException> getParseClosure()
{
   // Created on first use and stored in the static field, so later calls return the same closure
   // object.
   if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_type_isopt, Element, Extension, RuntimeException>(){
         @Override
         public Element_type_isopt newInstance(ContentMapping m, Extension controller, TypedNode.ParseListener<Element> __parseListener)
            throws TdomContentException
         {
            return Element_type_isopt.parse(m, controller, __parseListener);
         }

         @Override
         public Element_type_isopt newInstance(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
            throws TdomContentException, TdomXmlException
         {
            return Element_type_isopt.parse(stream, controller, __parseListener);
         }
         };
   return parseClosure;
}


private static TypedContent.DecodingConstructor<? extends Element_type_isopt, Extension, RuntimeException> decodeClosure = null;


static
TypedContent.DecodingConstructor<? extends Element_type_isopt, Extension, RuntimeException> getDecodeClosure()
{
   if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_type_isopt, Extension, RuntimeException>(){
         @Override
         public Element_type_isopt newInstance(DecodingInputStream s, Extension x)
            throws TdomContentException, IOException
         {
            return Element_type_isopt.decode(s, x);
         }
      };
   return decodeClosure;
}


/**
 *   {@codecover.undocumented}
**/
static
Element_type_isopt[] parseStar(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException, TdomXmlException
{
   // Collects consecutive type_isopt elements. Two matching start tags followed by some other
   // element give an array of length 2, and a non-matching first start tag gives an empty array.
   ArrayList<Element_type_isopt> acc = new ArrayList<Element_type_isopt>();
   while (lookahead(stream, controller, false))
      acc.add(parse(stream, controller, __parseListener));
   return acc.toArray(new Element_type_isopt[acc.size()]);
}

/**
 *   {@codecover.undocumented}
**/
static
Element_type_isopt[] parsePlus(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException, TdomXmlException
{
   ArrayList<Element_type_isopt> acc = new ArrayList<Element_type_isopt>();
   do {
      // parse runs before any lookahead, so the first element is consumed unconditionally; what
      // happens if it does not match is up to matchStartElement.
      acc.add(parse(stream, controller, __parseListener));
   } while (lookahead(stream, controller, false));
   return acc.toArray(new Element_type_isopt[acc.size()]);
}


/**
 *   {@codecover.undocumented}
**/
static
Element_type_isopt parseOptional(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
   throws TdomContentException, TdomXmlException
{
   // Returns null instead of attempting a parse when the next start element has another name.
   if (lookahead(stream, controller, false))
         return parse(stream, controller, __parseListener);
      else
         return null;
}

/**
 *   {@codecover.undocumented}
**/
static
boolean lookahead(SAXEventStream stream, Extension controller, boolean oblig)
{
   if (stream.lookaheadStartElement(name))
     return true;
   else
     return false;
}

/**
 *   {@codecover.undocumented}
**/
public static
Element_type_isopt parse(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
   throws TdomContentException, TdomXmlException
{
   // loc1 is read before the start tag is matched and loc2 before the end tag, so the stored
   // location runs from the opening tag to the closing tag.
   Location loc1 = stream.getLocation();
   matchStartElement(stream, name);
   // With no children, these ethereals are all that lies between the two tags; they end up as the
   // element's preceding ethereals.
   List prec = extractEthereals(stream);
   Location loc2 = stream.getLocation();
   matchEndElement(stream, name);
Element_type_isopt result = new Element_type_isopt();
result.setLocation(loc1, loc2);
   if (! prec.isEmpty())
   result.getPrecedingEthereals().addAll(prec);
   {
      // Ethereals after the end tag are taken as this element's trailing ethereals before the
      // listener is told.
      List ethereals = extractEthereals(stream);
      if (!ethereals.isEmpty()) 
	    result.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
   }
   // A listener, when given, sees the element only once its location and both ethereal lists are
   // in place.
   if (__parseListener != null)  __parseListener.element(result);
   ;
   return result;
}


/**
 *   {@codecover.undocumented}
**/
static
Element_type_isopt[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   ArrayList<Element_type_isopt> acc = new ArrayList<Element_type_isopt>();
   // Same accumulation as parseStar, but over already built elements matched by TAG_INDEX instead
   // of by name.
   while (lookahead(iterator, false))
      acc.add(semiparse(iterator));
   return acc.toArray(new Element_type_isopt[acc.size()]);
}

/**
 *   {@codecover.undocumented}
**/
static
Element_type_isopt[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   ArrayList<Element_type_isopt> acc = new ArrayList<Element_type_isopt>();
   do {
      // semiparse throws on an empty iterator or a mismatched first element, so this form demands
      // at least one type_isopt.
      acc.add(semiparse(iterator));
   } while (lookahead(iterator, false));
   return acc.toArray(new Element_type_isopt[acc.size()]);
}


/**
 *   {@codecover.undocumented}
**/
@Opt
static
Element_type_isopt semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   // Returns null when the next element is absent or is not type_isopt.
   if (lookahead(iterator, false))
         return semiparse(iterator);
      else
         return null;
}

/**
 *   {@codecover.undocumented}
**/
static
boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iterator, boolean oblig)
{
   // hasNext is tested first, so lookahead(0) is only called when an element exists; an empty
   // iterator gives false.
   if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == Element_type_isopt.TAG_INDEX)
     return true;
   else
     return false;
}


static
Element_type_isopt semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   // An exhausted iterator is reported with TdomContentEndException, separately from a wrong
   // element.
   if (! iterator.hasNext())
      throw new TdomContentEndException(null);
   Element peek = iterator.lookahead(0);
   // next() is called only on a match; otherwise the exception carries the name of the element
   // that was found.
   if (peek.getTagIndex() == Element_type_isopt.TAG_INDEX)
   {
      // The cast relies on TAG_INDEX 48 being reported only by Element_type_isopt.
      return (Element_type_isopt)(iterator.next());
   	}
   else
   {
      throw new TdomContentException(null, peek.getName());
   }
}



@Override
public void host(Visitor checker)
{
   // The call resolves to the visit overload for Element_type_isopt, so each visitor sees the
   // concrete type.
   checker.visit(this);
}



// identify
@Override
public void identify(BaseMatcher matcher)
{
   matcher.action(this);
}




/** This element has no attributes or sub-elements to check; returns this element.
 */
public final Element_type_isopt checkRequiredAttrs(){





return this;
}


    
    
/** Return the element info (name and class) for this element type.
    {@codecover.undocumented}
**/
@Undocumented
public static TypedDTD.ElementInfo
getInterfaceInfo()
{
	// Pairs the element name with its class; a new object is built on every call.
	return new TypedDTD.ElementInfo
	(
	Element_type_isopt.name,
	Element_type_isopt.class
	);
}


}
