/*
 * Represents a "parameters" element as a typed node whose only content is an ordered, possibly
 * empty run of Element_expr children, held in elems_1_expr. Instances come from four sources that
 * all end in that field: a DOM element mapped through the DTD, a SAX event stream, a list of
 * already built elements (semiparsing), and a binary stream read by decode. The static parse,
 * semiparse and lookahead families let an enclosing element consume zero, one or several of these
 * in a row. The cached closures hand parse and decode to the generic runtime, and host and
 * identify route visitors and matchers to this concrete type.
 */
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

@Undocumented
public class Element_parameters
    extends Element
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{
/**
 * Returned by getTagIndex and compared by the iterator lookahead and by semiparse, which casts any
 * element reporting this value to Element_parameters.
 */
public static final int TAG_INDEX = 178;
/**
 * Children in document order; the public constructors and setters store a checkStar-checked copy,
 * while the DOM constructor assigns the result of parseStar directly.
 */
Element_expr[] elems_1_expr;

public static final String TAG_NAME = "parameters";

public static final String namespaceURI = "";

static final String prefix = "";
static final String localName = "";

public static final NamespaceName name = new NamespaceName("parameters");


public Element_parameters(
    Element_expr... elems_1_expr
    )
{
  // Starts from the element name, then stores a checked copy of the children, so later writes to
  // the caller's array do not reach this element.
  super(name);
  this.set(elems_1_expr);
}

private Element_parameters(
    org.w3c.dom.Element _element,
    Extension ext,
    TypedNode.ParseListener<Element> listener
    )
      throws TdomContentException
{
  // The base class gets the DOM node itself; DTD.dtd.parseContent turns its child nodes into a
  // content mapping, from which parseStar builds the array using the Element_expr parse closure
  // and passes ext and listener on.
  super(_element);
  ContentMapping _mapping = DTD.dtd
      .parseContent(_element);
  this.elems_1_expr = TypedElement
      .parseStar(
          Element_expr.getParseClosure(),
          _mapping,
          ext, listener,
          Element_expr.class
          );
}

Element_parameters(
    ContentMapping _mapping,
    Extension ext,
    TypedNode.ParseListener<Element> listener
    )
      throws TdomContentException
{
  this(extractElement(_mapping),
       ext, listener);
}

/**
 * Shared empty array; set clones its argument, so this instance is never stored in any element.
 */
private final static Element_expr[] ZERO_CONSTRUCTOR_ARG = new Element_expr[0];
public Element_parameters()
{
 this((Element_expr[])ZERO_CONSTRUCTOR_ARG);
}

@SafeVarargs
private Element_parameters(
    TypedAttribute.__PreAtts __atts,
    Element... _elements)
        throws TdomContentException
{
  super(name);
  // The iterator lets Element_expr.semiparseStar peek at tag indices and take only the leading run
  // of Element_expr children.
  LookaheadIterator<Element> iter =
      new LookaheadIterator<Element>(_elements);
  Element_expr[] elems_1_expr = Element_expr.semiparseStar(iter);
  this.set(elems_1_expr);
  // Anything left after that run cannot belong here; with elements [expr, expr, parameters], two
  // children are stored and the third element's name is reported in a TdomContentException.
  if (iter.hasNext())
    {
      Element elem = iter.next();
      throw new TdomContentException(null, elem.getName());
    }
}


@SemiparsingConstructor
@SafeVarargs
public Element_parameters(
    Attributes _atts,
    Element... _elements)
        throws TdomContentException
{
  // Content is placed first by the private constructor; attributes are applied afterwards and
  // skipped entirely when null.
  this(TypedAttribute.__preAtts, _elements);
  if (_atts!=null)
    {
      this.initAttrsSafe(null, null, _atts);
    }
}

@SafeVarargs
public Element_parameters(
    Element... _elements)
        throws TdomContentException
{
  this(TypedAttribute.__preAtts, _elements);
}

public void
    set(
        Element_expr... elems_1_expr
    )
{
  // clone makes a shallow copy: the element owns the array but shares the Element_expr objects
  // with the caller.
  this.elems_1_expr =
      checkStar("elems_1_expr",
                elems_1_expr.clone());
}

@Override
public final void encode(EncodingOutputStream stream, Extension encoder)
    throws IOException
{
  // Writes the children as a sequence; decode reads the same shape back with decodeStar.
  this.encodeStar(false, this.elems_1_expr, stream, encoder);
}

static Element_parameters decode(DecodingInputStream stream, Extension decoder)
    throws IOException, TdomContentException
{
  // Each child is rebuilt through the Element_expr decode closure, and the public constructor then
  // passes the array through set.
  Element_expr[] elems_1_expr =
      decodeStar(Element_expr.getDecodeClosure(), stream, decoder,
                 Element_expr.class);
  return new Element_parameters(elems_1_expr);
}

@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
{
  // Adds only the direct children, in order; their own descendants are not expanded here.
  for (Element_expr e: this.elems_1_expr)
    {
      snapshot.add(e);
    }
}
@Override
public final int getTagIndex()
{
  return TAG_INDEX;
}
/**
 * Returns the internal array itself, not a copy, so writes into it change this element without
 * passing checkStar.
 */
@Undocumented
public Element_expr[] getElems_1_expr()
{
  return this.elems_1_expr;
}

@Undocumented
public Element_expr getElem_1_expr(int i)
{
  return this.elems_1_expr[i];
}
public int countElems_1_expr()
{
  return this.elems_1_expr.length;
}
@Undocumented
public void visitElems_1_expr(Visitor visitor)
{
  for (int i=0; i<this.elems_1_expr.length; i++)
    {
      visitor.visit(this.elems_1_expr[i]);
    }
}

// Modification of elems_1_expr
@Undocumented
public Element_expr setElem_1_expr(int i, Element_expr newElem_1_expr)
{
  // Reading the old child first makes an out-of-range index throw before the array is changed; the
  // replaced child is returned.
  Element_expr result = this.getElem_1_expr(i);
  this.elems_1_expr[i] =
      checkStrict("newElem_1_expr", newElem_1_expr);
  return result;
}
@Undocumented
public Element_expr[] setElems_1_expr(Element_expr... newElems_1_expr)
{
  Element_expr[] result = this.elems_1_expr;
  this.elems_1_expr =
      checkStar("newElems_1_expr", newElems_1_expr.clone());
  return result;
}


static Element_parameters
    parse(org.w3c.dom.Element e,
          Extension ext,
          TypedNode.ParseListener<Element> listener)
            throws TdomContentException
{
  return new Element_parameters(e, ext, listener);
}

static Element_parameters
    parse(ContentMapping mapping,
          Extension ext,
          TypedNode.ParseListener<Element> listener)
            throws TdomContentException
{
  return new Element_parameters(mapping, ext, listener);
}

/**
 * Built on the first call to getParseClosure and reused for every later call.
 */
private static TypedContent.ParsingConstructor<? extends Element_parameters, Element, Extension, RuntimeException> parseClosure = null;
static TypedContent.ParsingConstructor<? extends Element_parameters, Element, Extension, RuntimeException> getParseClosure()
{
  if (parseClosure==null)
    {
      // Adapter through which generic parsing code creates this element from a content mapping or
      // a SAX stream, each delegating to the matching static parse overload.
      parseClosure = new TypedContent.ParsingConstructor<Element_parameters, Element, Extension, RuntimeException>() {
        @Override
        public Element_parameters
            newInstance(ContentMapping mapping,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                          throws TdomContentException
        {
          return Element_parameters.parse(mapping, extension, listener);
        }

        @Override
        public Element_parameters
            newInstance(SAXEventStream stream,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                          throws TdomXmlException, TdomContentException
        {
          return Element_parameters.parse(stream, extension, listener);
        }
      };
    }
  return parseClosure;
}
private static TypedContent.DecodingConstructor<? extends Element_parameters, Extension, RuntimeException> decodeClosure = null;
static TypedContent.DecodingConstructor<? extends Element_parameters, Extension, RuntimeException> getDecodeClosure()
{
  if (decodeClosure==null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_parameters, Extension, RuntimeException>() {
        @Override
        public Element_parameters
            newInstance(DecodingInputStream stream,
                        Extension extension)
                              throws IOException, TdomContentException
        {
          return Element_parameters.decode(stream, extension);  }
      };
    }
  return decodeClosure;
}
static Element_parameters[] parseStar(SAXEventStream stream,
                                      Extension ext,
                                      TypedNode.ParseListener<Element> listener)
                                          throws TdomXmlException,
                                                 TdomContentException
{
  List<Element_parameters> list = new ArrayList<>();
  // Zero or more: stops at the first event that is not a parameters start tag, giving an empty
  // array when none follows.
  while (lookahead(stream, ext, false))
    {
      Element_parameters e = parse(stream, ext, listener);
      list.add(e);
    }
  return list.toArray(new Element_parameters[list.size()]);
}
static Element_parameters[] parsePlus(SAXEventStream stream,
                                      Extension ext,
                                      TypedNode.ParseListener<Element> listener)
                                          throws TdomXmlException,
                                                 TdomContentException
{
  List<Element_parameters> list = new ArrayList<>();
  // One or more: the first element is parsed without a lookahead check, so an absent start tag
  // surfaces through parse.
  do
    {
      Element_parameters e = parse(stream, ext, listener);
      list.add(e);
    }
  while (lookahead(stream, ext, false));
  return list.toArray(new Element_parameters[list.size()]);
}
static Element_parameters parseOptional(SAXEventStream stream,
                                        Extension ext,
                                        TypedNode.ParseListener<Element> listener)
                                            throws TdomXmlException,
                                                   TdomContentException
{
  if (lookahead(stream, ext, false))
    return parse(stream, ext, listener);
  else
    return null;
}

static boolean lookahead(SAXEventStream stream,
                         Extension ext, boolean arg)
{
  // Matches only on the start-element name held in name.
  if (stream.lookaheadStartElement(name)) return true;
  return false;
}
public static Element_parameters parse(SAXEventStream stream,
                                       Extension ext,
                                       TypedNode.ParseListener<Element> listener)
                                           throws TdomXmlException,
                                                  TdomContentException
{
  // Each location is read before its tag is matched; both go onto the result through setLocation.
  Location startLocation = stream.getLocation();
  matchStartElement(stream, name);
  // Ethereal items found right after the start tag become this element's preceding ethereals;
  // those after the end tag become trailing ethereals.
  List precedingEthereals = extractEthereals(stream);
  Element_expr[] elems_1_expr =
      Element_expr.parseStar(stream, ext, listener);
  Location endLocation = stream.getLocation();
  matchEndElement(stream, name);
  Element_parameters result = new Element_parameters(elems_1_expr);
  result.setLocation(startLocation, endLocation);
  if (!precedingEthereals.isEmpty())
  {
    result.getPrecedingEthereals().addAll(precedingEthereals);
  }
  List trailingEthereals = extractEthereals(stream);
  if (!trailingEthereals.isEmpty())
  {
    result.getEtherealContainer().getTrailingEthereals()
        .addAll(trailingEthereals);
  }
  // The listener is told only once children, location and ethereals are in place, so it sees the
  // complete element.
  if (listener!=null)
    listener.element(result);
  return result;
}


static Element_parameters[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
{
  List<Element_parameters> list = new ArrayList<>();
  // Semiparsing counterpart of parseStar: takes consecutive already built parameters elements and
  // leaves the first other one unconsumed.
  while (lookahead(iter, false))
    {
      Element_parameters e = semiparse(iter);
      list.add(e);
    }
  return list.toArray(new Element_parameters[list.size()]);
}
static Element_parameters[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
{
  List<Element_parameters> list = new ArrayList<>();
  // At least one is required: semiparse throws TdomContentEndException on an exhausted iterator
  // and TdomContentException when the next element has another tag index.
  do
    {
      Element_parameters e = semiparse(iter);
      list.add(e);
    }
  while (lookahead(iter, false));
  return list.toArray(new Element_parameters[list.size()]);
  }
@Opt static Element_parameters semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
{
  if (lookahead(iter, false))
    return semiparse(iter);
  else
    return null;
}

static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean semiparsing)
{
  if (!iter.hasNext()) return false;
  Element next = iter.lookahead(0);
  return  next.getTagIndex()==TAG_INDEX;
}

static Element_parameters semiparse(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
{
  if (!iter.hasNext())
    throw new TdomContentEndException(null);
  Element next = iter.lookahead(0);
  // A mismatching element is left in the iterator and its name is reported.
  if (next.getTagIndex()==TAG_INDEX)
    return (Element_parameters) iter.next();
  else
    throw new TdomContentException(null,
                                   next.getName());
}


/**
 * Passing this with its static type selects the visitor overload for this element.
 */
@Override
public void host(Visitor visitor)
{
    visitor.visit(this);
}

@Override
public void identify(BaseMatcher baseMatcher)
{
    baseMatcher.action(this);
}

/**
 * Returns this element unchanged; there are no required attributes to check.
 *
 * @return this element
 */
public final Element_parameters checkRequiredAttrs()

{
  return this;
}
/**
 * Describes this element to the DTD by pairing its qualified name with its class.
 */
@Undocumented
public static TypedDTD.ElementInfo getInterfaceInfo()
{
  return new TypedDTD.ElementInfo(name, Element_parameters.class);
}

} // end of class
