/*
 * Models the type_opt element, whose content is an optional Element_type_isopt followed by a
 * mandatory Element_type_atom. Every path that reads or writes that content keeps this order. The
 * DOM constructor reads mapping positions 0 then 1, the semiparsing constructor and SAX parse take
 * the optional child before the atom, and encode, decode and the snapshot handle elem_1_type_isopt
 * first. Values reaching the atom field through set or its setter pass through checkStrict. Lazily
 * cached closures let generic helpers parse or decode this type, and the star, plus and optional
 * readers repeat single-element parsing under a lookahead on the name or TAG_INDEX 47.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 *  class Element_type_opt extends {@link Element}
 *  {@codecover.undocumented}
**/
@Undocumented
public class Element_type_opt
   extends Element
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{



// optional
Element_type_isopt elem_1_type_isopt;

/**
 * Mandatory child. The elem_1_type_isopt field above stays null whenever the optional child is
 * absent, which hasElem_1_type_isopt reports.
 */
Element_type_atom  elem_1_type_atom;


/**
 *  {@codecover.undocumented}
**/
public static final String TAG_NAME = "type_opt";
/**
 * 
 *  {@codecover.undocumented}
**/
public static final int TAG_INDEX = 47;
public static final String namespaceURI = "";
static final String prefix = "", localName = "";
/**
 * Name matched by the SAX lookahead and by the start and end tag checks in parse.
 */
public static final NamespaceName name = new NamespaceName("type_opt");


private static TypedContent.ParsingConstructor<? extends Element_type_opt, Element, Extension, RuntimeException> parseClosure = null;







/** trivial ordinary Constructor */
public Element_type_opt
   (Element_type_isopt elem1_0, Element_type_atom elem2_0)
  {
      super(name);
      // Goes through set, so the atom passes checkStrict, while a null elem1_0 is stored as an
      // absent optional child.
      this.set(elem1_0, elem2_0);
   }


/** trivial constructor */
private Element_type_opt(org.w3c.dom.Element _el_0, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException
{
   super(_el_0);
      // DTD.dtd.parseContent maps the DOM children onto the content model so they can be read back
      // by position.
      ContentMapping mapping = DTD.dtd.parseContent(_el_0);
      // __cpos walks the mapping in model order: position 0 holds the optional child and position
      // 1 the atom. Reordering the fields means reordering these reads.
      int __cpos = 0;
         // The optional child is read through TypedElement.parseOptional with Element_type_isopt's
         // cached parse closure, whereas the atom is parsed directly.
         elem_1_type_isopt = TypedElement.parseOptional(Element_type_isopt.getParseClosure(), mapping.getElem(__cpos++), controller, __parseListener);
         // Both fields are assigned directly on this path, without going through set.
         elem_1_type_atom = Element_type_atom.parse(mapping.getElem(__cpos++), controller, __parseListener);
}


/** trivial parse-constructor */
Element_type_opt(ContentMapping mapping, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException
{
   // extractElement recovers the DOM element so this entry point shares the constructor above.
   this(extractElement(mapping), controller, __parseListener);
}

/**
  *   {@codecover.undocumented}
**/
 @SafeVarargs
   private
Element_type_opt(TypedAttribute.__PreAtts __preAtts, Element... content)
  throws TdomContentException
  {
      super(name);


      // A lookahead iterator lets semiparseOptional inspect the first element before either
      // semiparse takes it.
      Iterators.MultipleLookaheadIterator<Element> iter = new Iterators.MultipleLookaheadIterator<Element>(content);
         // Java evaluates these arguments left to right, so the optional child is tried before the
         // atom. For [isopt, atom], the isopt element fills the optional slot and the next element
         // goes to Element_type_atom.semiparse. When the first element does not report index 48,
         // the optional slot is null and that first element is offered to
         // Element_type_atom.semiparse.
         this.set
        (
         // optional elem
         // type: Element_type_isopt
         // accessor: "1" 
         Element_type_isopt.semiparseOptional(iter)
        ,
         // mandatory elem
         // type: Element_type_atom
         // accessor: "1" 
         Element_type_atom.semiparse(iter)
        );
      // Content left over after the atom is rejected: for [isopt, atom, isopt] the exception names
      // the third element.
      if (iter.hasNext()) throw new TdomContentException(null, iter.next().getName());
  }

/** semi-parsing constructor RTM */
@SemiparsingConstructor @SafeVarargs
public Element_type_opt
   (
   @Opt Attributes attributes,
   Element... content
   )
  throws TdomContentException
{
   // Content is checked before attributes; a null attribute set, allowed by @Opt, skips attribute
   // initialisation.
   this(TypedAttribute.__preAtts, content);


   // regular initialization of (proper) attributes
   if (attributes != null) this.initAttrsSafe(null, null, attributes);


}


/** semiparse-semichecked*/
@SafeVarargs
public Element_type_opt
   (
   Element... content
   )
  throws TdomContentException
{
   this(TypedAttribute.__preAtts, content);

}



/**
 *   {@codecover.undocumented}
**/
public void set
   (
   Element_type_isopt newElem_1_type_isopt, Element_type_atom newElem_1_type_atom
   )
{

  // optional elem
  // type: Element_type_isopt
  // accessor: "1" 
  this.elem_1_type_isopt = newElem_1_type_isopt
;
  // mandatory elem
  // type: Element_type_atom
  // accessor: "1" 
  this.elem_1_type_atom = checkStrict("elem_1_type_atom", newElem_1_type_atom)
;
}




/** encode RTM  */
@Override
public final void encode(EncodingOutputStream stream, Extension controller)
   throws IOException
{
   // The optional child goes first through encodeOptional, then the atom through its own encode,
   // which is the exact order decode reads them back in.
   encodeOptional
   (
false,    
   this.elem_1_type_isopt, stream, controller
  );
    this.elem_1_type_atom .encode
   (
false,    
    stream, controller
   );
}


/** decode RTM  */
static Element_type_opt decode(DecodingInputStream stream, Extension controller)
   throws TdomContentException, IOException
{
   // Reads in encode's order: decodeOptional with Element_type_isopt's decode closure, then
   // Element_type_atom.decode. The two-argument constructor then applies set.
   return new Element_type_opt
   (
      // content:
      // fieldname: "elem_1_type_isopt" 
      // TypeExpr: Element_type_isopt
      // Accessors: "1" 
      decodeOptional(Element_type_isopt.getDecodeClosure(), stream, controller)
      ,
      // content:
      // fieldname: "elem_1_type_atom" 
      // TypeExpr: Element_type_atom
      // Accessors: "1" 
      Element_type_atom.decode(stream, controller)
   );
}

// dump an exact storable snapshot of the main element content
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> stack)
{
   // elem-acc   position="1"    type="Element_type_isopt" 
   if (this.elem_1_type_isopt != null) stack.add(this.elem_1_type_isopt);
   // elem-acc   position="1"    type="Element_type_atom" 
   stack.add(this.elem_1_type_atom);
}

@Override
public final int getTagIndex()
{
   // 47 is what the iterator lookahead and semiparse compare against. It differs from
   // Element_type_isopt's 48, so the two can be told apart in one element list.
   return Element_type_opt.TAG_INDEX;
}






/**
 *  {@codecover.undocumented}
**/
@Undocumented
public boolean hasElem_1_type_isopt() {
  // True exactly when the optional child is present, which is also when __dumpElementSnapshot adds
  // it to the stack.
  return (this.elem_1_type_isopt != null);
}

/**
 *  {@codecover.undocumented}
**/
@Undocumented
@Opt
public Element_type_isopt getElem_1_type_isopt()
{
   return this.elem_1_type_isopt;
}

/**
 *   {@codecover.undocumented}
 *   Returns the old value.
**/
@Undocumented
public Element_type_isopt setElem_1_type_isopt (@Opt Element_type_isopt newElem_1_type_isopt)
{
   // The previous value is fetched first so it can be returned: replacing a with b returns a, and
   // when no child was set the result is null.
   Element_type_isopt oldValue = this.getElem_1_type_isopt();
   // Unlike set, which stores the optional child as given, this setter routes it through
   // checkStrict.
   this.elem_1_type_isopt
   	= checkStrict("newElem_1_type_isopt", 
newElem_1_type_isopt
)
;
   return oldValue;
}

/**
 *  {@codecover.undocumented}
**/
@Undocumented
public Element_type_atom getElem_1_type_atom()
{
   return this.elem_1_type_atom;
}

/**
 *   {@codecover.undocumented}
 *   Returns the old value.
**/
@Undocumented
public Element_type_atom setElem_1_type_atom (Element_type_atom newElem_1_type_atom)
{
   // Same old-value pattern as the optional setter; the returned atom is the one just replaced.
   Element_type_atom oldValue = this.getElem_1_type_atom();
   this.elem_1_type_atom
   	= checkStrict("newElem_1_type_atom", 
newElem_1_type_atom
)
;
   return oldValue;
}




static
Element_type_opt parse(org.w3c.dom.Element node, Extension controller, TypedNode.ParseListener<Element> __parseListener)
   throws TdomContentException
{
   return new Element_type_opt(node, controller, __parseListener);
}


static
Element_type_opt parse(ContentMapping mapping, Extension controller, TypedNode.ParseListener<Element> __parseListener)
   throws TdomContentException
{
   return new Element_type_opt(mapping, controller, __parseListener);
}


static
TypedContent.ParsingConstructor<? extends Element_type_opt, Element, Extension, RuntimeException> getParseClosure()
{
   if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_type_opt, Element, Extension, RuntimeException>(){
         @Override
         public Element_type_opt newInstance(ContentMapping m, Extension controller, TypedNode.ParseListener<Element> __parseListener)
            throws TdomContentException
         {
            return Element_type_opt.parse(m, controller, __parseListener);
         }

         @Override
         public Element_type_opt newInstance(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
            throws TdomContentException, TdomXmlException
         {
            return Element_type_opt.parse(stream, controller, __parseListener);
         }
         };
   return parseClosure;
}


private static TypedContent.DecodingConstructor<? extends Element_type_opt, Extension, RuntimeException> decodeClosure = null;


static
TypedContent.DecodingConstructor<? extends Element_type_opt, Extension, RuntimeException> getDecodeClosure()
{
   if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_type_opt, Extension, RuntimeException>(){
         @Override
         public Element_type_opt newInstance(DecodingInputStream s, Extension x)
            throws TdomContentException, IOException
         {
            return Element_type_opt.decode(s, x);
         }
      };
   return decodeClosure;
}


/**
 *   {@codecover.undocumented}
**/
static
Element_type_opt[] parseStar(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException, TdomXmlException
{
   // Collects consecutive type_opt elements; for example, three matching start tags followed by
   // another element give an array of length 3.
   ArrayList<Element_type_opt> acc = new ArrayList<Element_type_opt>();
   while (lookahead(stream, controller, false))
      acc.add(parse(stream, controller, __parseListener));
   return acc.toArray(new Element_type_opt[acc.size()]);
}

/**
 *   {@codecover.undocumented}
**/
static
Element_type_opt[] parsePlus(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
  throws TdomContentException, TdomXmlException
{
   ArrayList<Element_type_opt> acc = new ArrayList<Element_type_opt>();
   do {
      // The first parse runs without a lookahead, so this form consumes at least one element.
      acc.add(parse(stream, controller, __parseListener));
   } while (lookahead(stream, controller, false));
   return acc.toArray(new Element_type_opt[acc.size()]);
}


/**
 *   {@codecover.undocumented}
**/
static
Element_type_opt parseOptional(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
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
Element_type_opt parse(SAXEventStream stream, Extension controller, TypedNode.ParseListener<Element> __parseListener)
   throws TdomContentException, TdomXmlException
{
   // loc1 is read before the start tag and loc2 before the end tag, so the location covers the
   // element together with its children.
   Location loc1 = stream.getLocation();
   matchStartElement(stream, name);
   // Ethereals between the start tag and the first child become the element's preceding ethereals.
   List prec = extractEthereals(stream);
   // parseOptional yields null when the next start element is not type_isopt, and parsing goes on
   // with the atom either way.
   Element_type_isopt elem1 = Element_type_isopt.parseOptional(stream, controller, __parseListener);
   Element_type_atom elem2 = Element_type_atom.parse(stream, controller, __parseListener);
   Location loc2 = stream.getLocation();
   matchEndElement(stream, name);
// The element is built only after both children and the end tag are consumed; its constructor runs
// set.
Element_type_opt result = new Element_type_opt(elem1, elem2);
result.setLocation(loc1, loc2);
   if (! prec.isEmpty())
   result.getPrecedingEthereals().addAll(prec);
   {
      // Ethereals after the end tag are attached as trailing ethereals before the listener is
      // told.
      List ethereals = extractEthereals(stream);
      if (!ethereals.isEmpty()) 
	    result.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
   }
   // A type_isopt child was already reported to this listener by its own parse, so the listener
   // receives it before this parent.
   if (__parseListener != null)  __parseListener.element(result);
   ;
   return result;
}


/**
 *   {@codecover.undocumented}
**/
static
Element_type_opt[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   ArrayList<Element_type_opt> acc = new ArrayList<Element_type_opt>();
   // Same accumulation as parseStar, over built elements matched by TAG_INDEX 47.
   while (lookahead(iterator, false))
      acc.add(semiparse(iterator));
   return acc.toArray(new Element_type_opt[acc.size()]);
}

/**
 *   {@codecover.undocumented}
**/
static
Element_type_opt[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   ArrayList<Element_type_opt> acc = new ArrayList<Element_type_opt>();
   do {
      // semiparse throws on an empty iterator or a wrong first element, so at least one type_opt
      // is required.
      acc.add(semiparse(iterator));
   } while (lookahead(iterator, false));
   return acc.toArray(new Element_type_opt[acc.size()]);
}


/**
 *   {@codecover.undocumented}
**/
@Opt
static
Element_type_opt semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   // Returns null when the next element is missing or has another tag index.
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
   if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == Element_type_opt.TAG_INDEX)
     return true;
   else
     return false;
}


static
Element_type_opt semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
   throws TdomContentException
{
   // Running out of elements is reported with TdomContentEndException, separately from a wrong
   // element.
   if (! iterator.hasNext())
      throw new TdomContentEndException(null);
   Element peek = iterator.lookahead(0);
   // next() is called only on a match; a mismatch throws with the name of the element found.
   if (peek.getTagIndex() == Element_type_opt.TAG_INDEX)
   {
      // The cast relies on TAG_INDEX 47 being reported only by Element_type_opt.
      return (Element_type_opt)(iterator.next());
   	}
   else
   {
      throw new TdomContentException(null, peek.getName());
   }
}



@Override
public void host(Visitor checker)
{
   // Resolves to the visit overload for Element_type_opt; children are not visited from here.
   checker.visit(this);
}



// identify
@Override
public void identify(BaseMatcher matcher)
{
   matcher.action(this);
}




/** This element has no attributes to check; returns this element.
 */
public final Element_type_opt checkRequiredAttrs()
{




return this;
}


    
    
/** Return the element info (name and class) for this element type.
    {@codecover.undocumented}
**/
@Undocumented
public static TypedDTD.ElementInfo
getInterfaceInfo()
{
	// Pairs the element name with its class; a new object is built on each call.
	return new TypedDTD.ElementInfo
	(
	Element_type_opt.name,
	Element_type_opt.class
	);
}


}
