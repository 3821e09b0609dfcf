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
 * Element Element_orOp.
 * <pre>
 % elem_orOp 
 = element orOp
%   {   
 }
 * </pre>
 * @TODO Documentation
 */
@Undocumented
public class Element_orOp
extends
Element
implements
Visitable<Visitor>,
Matchable<BaseMatcher>
{

/**
 * Built lazily by getParseClosure on first use and then reused; the lazy check is not
 * synchronized, so two threads may each build one, which is harmless because the closure holds no
 * state.
 */
private static TypedContent.ParsingConstructor <
        ? extends Element_orOp,
        Element,
        Extension,
        RuntimeException> parseClosure;

/**
 * Built lazily by getDecodeClosure and reused after that, on the same terms as parseClosure.
 */
private static TypedContent.DecodingConstructor <
        ? extends Element_orOp,
        Extension,
        RuntimeException> decodeClosure;

/** Erzeugt ein neues leeres Knotenobjekt ohne Annotation.
*/
public Element_orOp(
)
{
// The node gets its tag name through the superclass; orOp has no content and no attributes, so
// set() has nothing to store.
super(
name
);

set(
);
}

/**@see Element_orOp#parse
*/
private Element_orOp(
org.w3c.dom.Element element,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
// The DOM element must have no content for this type, so nothing is read from it after the
// superclass takes it over.
super(element);

}

/**@see Element_orOp#parse
*/
Element_orOp(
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
 * The __PreAtts parameter only makes this signature differ from the public varargs constructors;
 * the value is never read.
 */
@SafeVarargs
private Element_orOp(
TypedAttribute.__PreAtts __xyz,
TypedSubstantial<Extension>... semiparsed
)
throws
TdomContentException
{
super(
name
);

// Fails with a content exception if any semiparsed child is passed, since orOp must be empty.
semiparseEmpty(semiparsed);
set(
);
}

/** @see Element_orOp#Element_orOp(TypedSubstantial...) 
**/
@SemiparsingConstructor
@SafeVarargs
public Element_orOp(
@Opt Attributes attributes,
TypedSubstantial<Extension>... semiparsed
 )
    throws
TdomContentException
{
this(
TypedAttribute.__preAtts,
semiparsed
);
// A null Attributes means no attributes, which is allowed; otherwise they are checked against the
// element declaration.
if (attributes != null)
initAttrsSafe( null, null, attributes );

}

/** @see Element_orOp#Element_orOp(TypedSubstantial...) 
**/
@SafeVarargs
public Element_orOp(
TypedSubstantial<Extension>... semiparsed
)
throws
TdomContentException
{
this(
TypedAttribute.__preAtts,
semiparsed
);
}



/** Mutator: Setzt das Objekt in einen konsistenten Zustand.
**/
public void set(
)
{
;
}









/**
 * Empty on purpose: an orOp carries no data beyond its tag, so decode reads nothing back and the
 * two stay in step.
 */
@Override
public final void encode(
EncodingOutputStream outputStream,
Extension extension
)
throws
IOException

{
}

/**@see Element#encode(boolean, EncodingOutputStream, Extension)
**/
static Element_orOp decode(
DecodingInputStream inputStream,
Extension extension
)
throws
IOException,
TdomContentException
{
// Reads no bytes, which matches encode writing none; reading anything here would throw the stream
// out of alignment for the next element.
return new Element_orOp(
);
}

/** 
{@inheritDoc} 
**/
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
{

}

/** 
{@inheritDoc} 
**/
@Override
public final int getTagIndex()
{
return TAG_INDEX;
}



/**
 * Both parse overloads take an existing DOM tree or content mapping, unlike the SAX parse below.
 */
static Element_orOp parse(
org.w3c.dom.Element element,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
return new Element_orOp(
element,
extension,
pl
);
}

static Element_orOp parse(
ContentMapping elementMapping,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
return new Element_orOp(
elementMapping,
extension,
pl
);
}


static
TypedContent.ParsingConstructor <
        ? extends Element_orOp,
        Element,
        Extension,
        RuntimeException> getParseClosure()
{
// The check-then-assign is not atomic, so parallel first calls may build two closures; either one
// works.
if (parseClosure == null)
parseClosure = new TypedContent.ParsingConstructor<Element_orOp, Element, Extension, RuntimeException> ()
{

@Override
public Element_orOp newInstance(
ContentMapping m,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomContentException
{
return Element_orOp.parse(m, extension, pl);
}

@Override
public Element_orOp newInstance(
SAXEventStream s,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomXmlException,
TdomContentException
{
return Element_orOp.parse(s, extension, pl);
}

};
return parseClosure;
}

static
TypedContent.DecodingConstructor <
        ? extends Element_orOp,
        Extension,
        RuntimeException> getDecodeClosure()
{
if (decodeClosure == null)
decodeClosure = new TypedContent.DecodingConstructor<Element_orOp, Extension, RuntimeException> ()
{

@Override
public Element_orOp newInstance(
DecodingInputStream i,
Extension extension
)
throws
IOException,
TdomContentException
{
return Element_orOp.decode(i, extension);
}

};
return decodeClosure;
}

static Element_orOp[] parseStar(
SAXEventStream stream,
Extension extension,
TypedNode.ParseListener<Element> pl
)
throws
TdomXmlException,
TdomContentException
    {

      ArrayList<Element_orOp> result =
	      new ArrayList<Element_orOp> ();
  
      // Zero matches are allowed, giving an empty array rather than null.
      while (lookahead(stream, extension, false))
	result.add(parse(stream, extension, pl));
  
      return result.toArray(new Element_orOp[result.size()]);
    }

  static Element_orOp[] parsePlus(
	  SAXEventStream stream,
	  Extension extension,
	  TypedNode.ParseListener<Element> pl)
		  throws
		  TdomXmlException,
		  TdomContentException
    {
      // There is at least one occurrence!
      ArrayList<Element_orOp> result =
	      new ArrayList<Element_orOp> ();
  
      // Parses before it looks ahead, so the first element is required; if the stream does not
      // start with orOp, matchStartElement throws.
      do
	result.add(parse(stream, extension, pl));
      while (lookahead(stream, extension, false));
  
      return result.toArray(new Element_orOp[result.size()]);
    }

  static Element_orOp parseOptional(
	  SAXEventStream stream,
	  Extension extension,
	  TypedNode.ParseListener<Element> pl)
		  throws
		  TdomXmlException,
		  TdomContentException
    {
      // Returns null, not an exception, when the next event is not an orOp start tag.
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
	
	// Only the element name is compared; the extension and withEthereals arguments have no effect
	// on the result.
	if (stream.lookaheadStartElement(name))
		return true;
	else 
		return false;
	}


  /**
   * Implementation ParsingConstructor#parse.
   * @see Element_orOp
   * @param stream SAXEventStream mit Precursor
   * @param extension Typisierungs-Erweiterung
   * @param pl Parse-Listener
   * @return Konstrukt vom Typ {@link Element_orOp}
   * @throws TdomXmlException XML-Fehler 
   * @throws TdomContentException Content-Modell-Fehler 
   * @see Element_orOp
   */
  public static Element_orOp parse(
	  SAXEventStream stream,
	  Extension extension,
	  TypedNode.ParseListener<Element> pl)
		  throws
		  TdomXmlException,
		  TdomContentException
    {
      // The start location is taken before the start tag is consumed, so the stored span covers
      // the whole element.
      Location loc_start = stream.getLocation();
      matchStartElement(stream, name);
      // Ethereals inside the empty element are kept as preceding ethereals of the node, since
      // there is no child to own them.
      List eths = extractEthereals(stream);
      // The end location is read before the end tag is consumed, so loc_end points at the closing
      // tag.
      Location loc_end = stream.getLocation(); matchEndElement(stream, name);
      Element_orOp result = new Element_orOp( );

      result.setLocation(loc_start, loc_end);
      if ( ! eths.isEmpty())
	result.getPrecedingEthereals().addAll(eths);
        
      // Ethereals after the end tag go to the trailing container, so they stay with this node.
      eths = extractEthereals(stream);
      if ( ! eths.isEmpty())
	result.getEtherealContainer().getTrailingEthereals().addAll(eths);
      
      // The listener is told only after location and ethereals are set, so it sees the finished
      // node.
      if (pl != null)
	pl.element(result);
      
      return result;
    }


  /**
   * Lookahead auf eine Inhalts-Komponente vom Typ {@code Element_orOp}.
   * @param iterator Iterator mit Lookahead
   * @see Element_orOp
   */
  static Element_orOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    ArrayList<Element_orOp> result = new ArrayList<Element_orOp>();

    while (lookahead(iterator, false))
	    result.add(semiparse(iterator));
    return result.toArray(new Element_orOp[result.size()]);
  }


  /**
   * Lookahead auf eine Inhalts-Komponente vom Typ {@code Element_orOp}.
   * @param iterator Iterator mit Lookahead
   * @see Element_orOp
   */
  static Element_orOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iterator) throws TdomContentException
  {
    // There is at least one occurrence!
    ArrayList<Element_orOp> result = new ArrayList<Element_orOp>();

    do
	result.add(semiparse(iterator));
    while (lookahead(iterator, false));

    return result.toArray(new Element_orOp[result.size()]);
  }


  /**
   * Lookahead auf eine Inhalts-Komponente vom Typ {@code Element_orOp}.
   * @param iterator Iterator mit Lookahead
   * @see Element_orOp
   */
  @Opt
  static Element_orOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iterator) throws TdomContentException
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
    // Looks at the next item without consuming it, and is false on an exhausted iterator instead
    // of throwing.
    return  iterator.hasNext() &&
    		iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }


  /** Konvertiert einen aktuellen Type bzw. ein Exemplar einer Unter-Interface-Gruppe
   in einen Element_orOp.
   *@param iterator
   *	Iterator mit Lookahead
  **/
  static Element_orOp semiparse(Iterators.MultipleLookaheadIterator <? extends eu.lorbevio.tools.tpath.tdom.Element> iterator) throws TdomContentException {
    // An exhausted iterator throws the end exception, which tells "content ran out" apart from
    // "wrong element" below.
    if (! iterator.hasNext())
      throw new TdomContentEndException(null);

    Element ct = iterator.lookahead(0);
    // Element types are compared by tag index, not by class, so the cast below only runs once this
    // check has passed.
    if (ct.getTagIndex() != TAG_INDEX)
      throw new TdomContentException(null, ct.getName());
    
    return (Element_orOp)iterator.next();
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
    public final Element_orOp checkRequiredAttrs()
{
// Always returns this, because orOp declares no required attributes.
return this;
}

/**
 * XML-Tag-Name des Elements.
 */
    public static final String TAG_NAME = "orOp";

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
Element_orOp.class
);
}

/**
 * Tag-Index in DTD.
 */
    public static final int TAG_INDEX = 48;
}
