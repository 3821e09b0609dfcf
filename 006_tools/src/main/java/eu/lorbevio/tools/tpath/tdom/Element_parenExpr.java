package eu.lorbevio.tools.tpath.tdom;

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
 * Element Element_parenExpr.
 * <pre>
 % elem_parenExpr 
 = element parenExpr
%   {   
 }
 * </pre>
 * @TODO Documentation
 */
@Undocumented
public class Element_parenExpr
extends
Element_primaryExpr
implements
Visitable<Visitor>,
Matchable<BaseMatcher>
{
    /**
     * The single required child; set and setElem_1_expr both reject null through checkStrict.
     */
    Element_expr elem_1_expr;

private static TypedContent.ParsingConstructor <
        ? extends Element_parenExpr,
        Element,
        Extension,
        RuntimeException> parseClosure;

private static TypedContent.DecodingConstructor <
        ? extends Element_parenExpr,
        Extension,
        RuntimeException> decodeClosure;

/** Erzeugt ein neues leeres Knotenobjekt ohne Annotation.
*@param elem_1_expr
Element_expr 
*/
public Element_parenExpr(
final Element_expr elem_1_expr
)
{
// Unlike the orOp constructor, this one requires the child expression, and set() enforces that it
// is present.
super(
name
);

set(
elem_1_expr
);
}

/**@see Element_parenExpr#parse
*/
private Element_parenExpr(
org.w3c.dom.Element element,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
// The superclass takes over the DOM element, and its content is then parsed as exactly one expr.
super(element);
// Throws a content exception if the DOM content is not exactly one expr.
elem_1_expr = Element_expr.parse(
DTD.dtd.parseContent(element),
extension,
pl
);
}

/**@see Element_parenExpr#parse
*/
Element_parenExpr(
ContentMapping elementMapping,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
this(
extractElement(elementMapping),
extension,
pl
);
}

/**
 * The __PreAtts marker only keeps this signature apart from the public Element... constructors;
 * its value is never read.
 */
@SafeVarargs
private Element_parenExpr(
TypedAttribute.__PreAtts __xyz,
Element... orgargs
)
throws
TdomContentException
{
super(
name
);

// Wraps the given array in a lookahead iterator so the expr content model can be checked one
// element at a time.
Iterators.MultipleLookaheadIterator<Element> orgargs_iterator = new Iterators.MultipleLookaheadIterator<Element> (orgargs);
// Throws an end exception if no arguments are given, and a content exception if the first one is
// not an expr.
Element_expr _elem_1_expr = Element_expr.semiparse(orgargs_iterator);
// Content must be exactly one expr; the first extra element is named in the exception.
if (orgargs_iterator.hasNext())
throw new TdomContentException(null, orgargs_iterator.next().getName());

set(
_elem_1_expr
);
}

/** @see Element_parenExpr#Element_parenExpr(Element...) 
**/
@SemiparsingConstructor
@SafeVarargs
public Element_parenExpr(
@Opt Attributes attributes,
Element... orgargs
 )
    throws
TdomContentException
{
this(
TypedAttribute.__preAtts,
orgargs
);
// Null attributes are allowed and leave the node without attributes.
if (attributes != null)
initAttrsSafe( null, null, attributes );

}

/** @see Element_parenExpr#Element_parenExpr(Element...) 
**/
@SafeVarargs
public Element_parenExpr(
Element... orgargs
)
throws
TdomContentException
{
this(
TypedAttribute.__preAtts,
orgargs
);
}



/** Mutator: Setzt das Objekt in einen konsistenten Zustand.
**/
public void set(
final Element_expr elem_1_expr
)
{
// Fails on null, so a parenExpr never exists without its inner expression.
this.elem_1_expr = checkStrict("elem_1_expr",elem_1_expr);
;
}








@Undocumented
public Element_expr getElem_1_expr(
)
{
return elem_1_expr;
}

/** Setzt elem_1_expr und liefert den bisherigen Wert.
**/
@Undocumented
public Element_expr setElem_1_expr(final Element_expr elem_1_expr)
{
// The old value is read before the new one is checked; if the check fails, the field is left
// unchanged.
Element_expr old_elem_1_expr = getElem_1_expr();
// The check label reads "newElem_1_expr" here, so failures from this setter can be told apart from
// those raised in set.
this.elem_1_expr = checkStrict("newElem_1_expr",elem_1_expr);
return old_elem_1_expr;
}

@Override
public final void encode(
EncodingOutputStream outputStream,
Extension extension
)
throws
IOException

{
// Only the child is written, with no tag of its own; decode reads it back in the same order
// through Element_expr.decode.
elem_1_expr.encode(false,outputStream,extension);
}

/**@see Element#encode(boolean, EncodingOutputStream, Extension)
**/
static Element_parenExpr decode(
DecodingInputStream inputStream,
Extension extension
)
throws
IOException,
TdomContentException
{
// Decodes exactly one expr, matching the single child written by encode.
return new Element_parenExpr(
Element_expr.decode(inputStream,extension)
);
}

/** 
{@inheritDoc} 
**/
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
{
// The snapshot holds exactly one entry, the inner expression.
result.add(elem_1_expr); 
}

/** 
{@inheritDoc} 
**/
@Override
public final int getTagIndex()
{
return TAG_INDEX;
}



static Element_parenExpr parse(
org.w3c.dom.Element element,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
return new Element_parenExpr(
element,
extension,
pl
);
}

static Element_parenExpr parse(
ContentMapping elementMapping,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
return new Element_parenExpr(
elementMapping,
extension,
pl
);
}


static
TypedContent.ParsingConstructor <
        ? extends Element_parenExpr,
        Element,
        Extension,
        RuntimeException> getParseClosure()
{
// The lazy creation is not synchronized; a duplicate closure built by a race is harmless.
if (parseClosure == null)
parseClosure = new TypedContent.ParsingConstructor<Element_parenExpr, Element, Extension, RuntimeException> ()
{

@Override
public Element_parenExpr newInstance(
ContentMapping m,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
return Element_parenExpr.parse(m, extension, pl);
}

@Override
public Element_parenExpr newInstance(
SAXEventStream s,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomXmlException,
TdomContentException
{
return Element_parenExpr.parse(s, extension, pl);
}

};
return parseClosure;
}

static
TypedContent.DecodingConstructor <
        ? extends Element_parenExpr,
        Extension,
        RuntimeException> getDecodeClosure()
{
// Same unsynchronized lazy creation as for parseClosure.
if (decodeClosure == null)
decodeClosure = new TypedContent.DecodingConstructor<Element_parenExpr, Extension, RuntimeException> ()
{

@Override
public Element_parenExpr newInstance(
DecodingInputStream i,
Extension extension
)
throws
IOException,
TdomContentException
{
return Element_parenExpr.decode(i, extension);
}

};
return decodeClosure;
}

static Element_parenExpr[] parseStar(
SAXEventStream stream,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomXmlException,
TdomContentException
    {

      ArrayList<Element_parenExpr> result =
	      new ArrayList<Element_parenExpr> ();
  
      // Stops at the first start tag that is not parenExpr; zero matches give an empty array.
      while (lookahead(stream, extension, false))
	result.add(parse(stream, extension, pl));
  
      return result.toArray(new Element_parenExpr[result.size()]);
    }

  static Element_parenExpr[] parsePlus(
	  SAXEventStream stream,
	  Extension extension,
	  TypedNode.ParseListener<Element> pl)
		  throws
		  TdomXmlException,
		  TdomContentException
    {
      // There is at least one occurrence!
      ArrayList<Element_parenExpr> result =
	      new ArrayList<Element_parenExpr> ();
  
      // The first parse has no guard, so a missing first parenExpr fails inside matchStartElement.
      do
	result.add(parse(stream, extension, pl));
      while (lookahead(stream, extension, false));
  
      return result.toArray(new Element_parenExpr[result.size()]);
    }

  static Element_parenExpr parseOptional(
	  SAXEventStream stream,
	  Extension extension,
	  TypedNode.ParseListener<Element> pl)
		  throws
		  TdomXmlException,
		  TdomContentException
    {
      return lookahead(stream, extension, false)
           ? parse(stream, extension, pl)
           : null;
    }

  /** Prueft, ob der Lookahead des Streams passt.
   @param withEthereals 
   Wird nicht ausgewertet.
  **/

static boolean lookahead(
	SAXEventStream stream,
	Extension extension,
	boolean withEthereals)
	{
	
	// Only the tag name decides the match; the extension and the ethereals flag are ignored.
	if (stream.lookaheadStartElement(name))
		return true;
	else 
		return false;
	}


  /**
   * Implementation ParsingConstructor#parse.
   * @see Element_parenExpr
   * @param stream SAXEventStream mit Precursor
   * @param extension Typisierungs-Erweiterung
   * @param pl Parse-Listener
   * @return Konstrukt vom Typ {@link Element_parenExpr}
   * @throws TdomXmlException XML-Fehler 
   * @throws TdomContentException Content-Modell-Fehler 
   * @see Element_parenExpr
   */
  public static Element_parenExpr parse(
	  SAXEventStream stream,
	  Extension extension,
	  TypedNode.ParseListener<Element> pl)
		  throws
		  TdomXmlException,
		  TdomContentException
    {
      // The start position is taken before the start tag is consumed, so the stored span includes
      // both tags.
      Location loc_start = stream.getLocation();
      matchStartElement(stream, name);
      // Ethereals between the start tag and the inner expr become preceding ethereals of this
      // node.
      List eths = extractEthereals(stream);
      // Must run before matchEndElement: the child is read from inside the element, and a missing
      // or extra child makes the end-tag match fail.
      Element_expr _elem_1_expr = Element_expr.parse(stream, extension, pl);
      // The end location is read before the end tag is consumed.
      Location loc_end = stream.getLocation(); matchEndElement(stream, name);
      Element_parenExpr result = new Element_parenExpr(_elem_1_expr );

      result.setLocation(loc_start, loc_end);
      if ( ! eths.isEmpty())
	result.getPrecedingEthereals().addAll(eths);
        
      // Ethereals after the closing tag are attached as trailing ethereals of this node.
      eths = extractEthereals(stream);
      if ( ! eths.isEmpty())
	result.getEtherealContainer().getTrailingEthereals().addAll(eths);
      
      // The inner expr has already been reported to the listener during its own parse, so the
      // listener sees children before their parent.
      if (pl != null)
	pl.element(result);
      
      return result;
    }


  /**
   * Lookahead auf eine Inhalts-Komponente vom Typ {@code Element_parenExpr}.
   * @param iterator Iterator mit Lookahead
   * @see Element_parenExpr
   */
  static Element_parenExpr[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    ArrayList<Element_parenExpr> result = new ArrayList<Element_parenExpr>();

    while (lookahead(iterator, false))
	    result.add(semiparse(iterator));
    return result.toArray(new Element_parenExpr[result.size()]);
  }


  /**
   * Lookahead auf eine Inhalts-Komponente vom Typ {@code Element_parenExpr}.
   * @param iterator Iterator mit Lookahead
   * @see Element_parenExpr
   */
  static Element_parenExpr[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iterator) throws TdomContentException
  {
    // There is at least one occurrence!
    ArrayList<Element_parenExpr> result = new ArrayList<Element_parenExpr>();

    do
	result.add(semiparse(iterator));
    while (lookahead(iterator, false));

    return result.toArray(new Element_parenExpr[result.size()]);
  }


  /**
   * Lookahead auf eine Inhalts-Komponente vom Typ {@code Element_parenExpr}.
   * @param iterator Iterator mit Lookahead
   * @see Element_parenExpr
   */
  @Opt
  static Element_parenExpr semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iterator) throws TdomContentException
  {
    return lookahead(iterator, false)
           ? semiparse(iterator)
           : null;
  }


  /** Prueft, ob der Lookahead des Iterators passt.
   @param withEthereals 
   Kompatibilität: Ethereals sind bei substantilen Tags nicht zugelassen.
   Dieses Verfahren dient lediglich der Kompatibilität zu den Verfahren für
   Elemente.
  **/
  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iterator, boolean withEthereals) {
    // Looks at the next item without consuming it; an empty iterator yields false.
    return  iterator.hasNext() &&
    		iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }


  /** Konvertiert einen aktuellen Type bzw. ein Exemplar einer Unter-Interface-Gruppe
   in einen Element_parenExpr.
   *@param iterator
   *	Iterator mit Lookahead
  **/
  static Element_parenExpr semiparse(Iterators.MultipleLookaheadIterator <? extends eu.lorbevio.tools.tpath.tdom.Element> iterator) throws TdomContentException {
    // Running out of content is reported with its own exception type, separate from a wrong
    // element.
    if (! iterator.hasNext())
      throw new TdomContentEndException(null);

    Element ct = iterator.lookahead(0);
    // Matching by tag index is what makes the cast below safe to run.
    if (ct.getTagIndex() != TAG_INDEX)
      throw new TdomContentException(null, ct.getName());
    
    return (Element_parenExpr)iterator.next();
  }

@Override
    public void host(Visitor visitor)
{
visitor.visit(this);
}

@Override
    public void identify(BaseMatcher matcher)
{
matcher.action(this);
}

/** 
* Check auf gesetzte Pflicht-Attribute.
*
* @return this, wenn alle Pflichtattribute gesetzt sind
*/
    public final Element_parenExpr checkRequiredAttrs()
{
// Always returns this, because parenExpr declares no required attributes.
return this;
}

/**
 * XML-Tag-Name des Elements.
 */
    public static final String TAG_NAME = "parenExpr";

/**
 * Namespace der Definition des Elements.
 */
    public static final String namespaceURI = "";

/**
 * Prefix des Namesspace der Definition des Elements.
 */
    final static String prefix = "";

/**
 * Name der Deklaration des Elements.
 */
    final static String localName = "";

/**
 * QName des Elements.
 */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

/**
 * Abfrage der Interface-Informationen zur Laufzeit
 */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
{
return new TypedDTD.ElementInfo(
name,
// selfClass
Element_parenExpr.class
);
}

/**
 * Tag-Index in DTD.
 */
    public static final int TAG_INDEX = 45;
}
