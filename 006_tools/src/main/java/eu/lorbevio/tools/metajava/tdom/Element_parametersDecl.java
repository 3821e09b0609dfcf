/*
 * Models a "parametersDecl" element as a typed node whose content is a sequence of zero or more
 * Element_parameterDecl children, kept in document order in elems_1_parameterDecl. The same child
 * array is filled whether the element is read from a DOM tree through the DTD content mapping,
 * pulled from a SAX event stream, assembled from already constructed elements, or decoded from a
 * binary stream. Enclosing elements call the static parse, semiparse and lookahead methods to take
 * a run of these elements, and reach parse and decode generically through two lazily built
 * closures. Visitors and matchers get the concrete type through host and identify.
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
public class Element_parametersDecl
    extends Element
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{
/**
 * The value getTagIndex returns; lookahead and semiparse on a LookaheadIterator test for it, and
 * semiparse casts a matching element to Element_parametersDecl.
 */
public static final int TAG_INDEX = 230;
/**
 * Ordered children; set and setElems_1_parameterDecl store a cloned and checkStar-checked array,
 * whereas the DOM constructor stores the parseStar result as is.
 */
Element_parameterDecl[] elems_1_parameterDecl;

public static final String TAG_NAME = "parametersDecl";

public static final String namespaceURI = "";

static final String prefix = "";
static final String localName = "";

/**
 * Namespace-free qualified name, used to match start and end tags on a SAX stream and given to the
 * base class by the non-DOM constructors.
 */
public static final NamespaceName name = new NamespaceName("parametersDecl");


public Element_parametersDecl(
    Element_parameterDecl... elems_1_parameterDecl
    )
{
  // Children are copied by set, so the caller may reuse its varargs array afterwards without
  // affecting this element.
  super(name);
  this.set(elems_1_parameterDecl);
}

private Element_parametersDecl(
    org.w3c.dom.Element _element,
    Extension ext,
    TypedNode.ParseListener<Element> listener
    )
      throws TdomContentException
{
  // The base class keeps the DOM node; DTD.dtd.parseContent maps its child nodes, and parseStar
  // turns the mapping into children via the Element_parameterDecl parse closure, forwarding ext
  // and listener.
  super(_element);
  ContentMapping _mapping = DTD.dtd
      .parseContent(_element);
  this.elems_1_parameterDecl = TypedElement
      .parseStar(
          Element_parameterDecl.getParseClosure(),
          _mapping,
          ext, listener,
          Element_parameterDecl.class
          );
}

Element_parametersDecl(
    ContentMapping _mapping,
    Extension ext,
    TypedNode.ParseListener<Element> listener
    )
      throws TdomContentException
{
  // Takes the DOM element out of the mapping and continues in the DOM constructor.
  this(extractElement(_mapping),
       ext, listener);
}

/**
 * Empty array shared by every no-argument construction; set clones it before storing.
 */
private final static Element_parameterDecl[] ZERO_CONSTRUCTOR_ARG = new Element_parameterDecl[0];
public Element_parametersDecl()
{
 this((Element_parameterDecl[])ZERO_CONSTRUCTOR_ARG);
}

@SafeVarargs
private Element_parametersDecl(
    TypedAttribute.__PreAtts __atts,
    Element... _elements)
        throws TdomContentException
{
  super(name);
  // Wrapping the elements lets semiparseStar look at tag indices and consume only the leading
  // Element_parameterDecl run.
  LookaheadIterator<Element> iter =
      new LookaheadIterator<Element>(_elements);
  Element_parameterDecl[] elems_1_parameterDecl = Element_parameterDecl.semiparseStar(iter);
  this.set(elems_1_parameterDecl);
  // A leftover element means the content does not fit; for [parameterDecl, parametersDecl] one
  // child is stored and the second element's name is reported in a TdomContentException.
  if (iter.hasNext())
    {
      Element elem = iter.next();
      throw new TdomContentException(null, elem.getName());
    }
}


@SemiparsingConstructor
@SafeVarargs
public Element_parametersDecl(
    Attributes _atts,
    Element... _elements)
        throws TdomContentException
{
  // The private constructor fills the content first; a non-null Attributes is then applied through
  // initAttrsSafe, and a null one leaves attributes untouched.
  this(TypedAttribute.__preAtts, _elements);
  if (_atts!=null)
    {
      this.initAttrsSafe(null, null, _atts);
    }
}

@SafeVarargs
public Element_parametersDecl(
    Element... _elements)
        throws TdomContentException
{
  this(TypedAttribute.__preAtts, _elements);
}

public void
    set(
        Element_parameterDecl... elems_1_parameterDecl
    )
{
  // The shallow clone gives this element its own array while the child objects stay shared with
  // the caller.
  this.elems_1_parameterDecl =
      checkStar("elems_1_parameterDecl",
                elems_1_parameterDecl.clone());
}

@Override
public final void encode(EncodingOutputStream stream, Extension encoder)
    throws IOException
{
  // Writes the children as one sequence, the shape decode expects.
  this.encodeStar(false, this.elems_1_parameterDecl, stream, encoder);
}

static Element_parametersDecl decode(DecodingInputStream stream, Extension decoder)
    throws IOException, TdomContentException
{
  // Reads the children back with decodeStar and the Element_parameterDecl decode closure, then
  // builds the result through the public constructor and thus through set.
  Element_parameterDecl[] elems_1_parameterDecl =
      decodeStar(Element_parameterDecl.getDecodeClosure(), stream, decoder,
                 Element_parameterDecl.class);
  return new Element_parametersDecl(elems_1_parameterDecl);
}

@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
{
  // Appends the direct children only, preserving their order; deeper descendants are not added.
  for (Element_parameterDecl e: this.elems_1_parameterDecl)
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
 * The returned array is the live field, so changes made through it bypass checkStar and show up in
 * this element.
 */
@Undocumented
public Element_parameterDecl[] getElems_1_parameterDecl()
{
  return this.elems_1_parameterDecl;
}

/**
 * Valid indices run from 0 to countElems_1_parameterDecl() minus 1; any other throws
 * ArrayIndexOutOfBoundsException.
 */
@Undocumented
public Element_parameterDecl getElem_1_parameterDecl(int i)
{
  return this.elems_1_parameterDecl[i];
}
public int countElems_1_parameterDecl()
{
  return this.elems_1_parameterDecl.length;
}
@Undocumented
public void visitElems_1_parameterDecl(Visitor visitor)
{
  // Hands each child to visitor.visit in document order; host is not called on the children.
  for (int i=0; i<this.elems_1_parameterDecl.length; i++)
    {
      visitor.visit(this.elems_1_parameterDecl[i]);
    }
}

// Modification of elems_1_parameterDecl
@Undocumented
public Element_parameterDecl setElem_1_parameterDecl(int i, Element_parameterDecl newElem_1_parameterDecl)
{
  // Fetching the old child first means an invalid index throws before anything is written; the
  // displaced child is returned to the caller.
  Element_parameterDecl result = this.getElem_1_parameterDecl(i);
  this.elems_1_parameterDecl[i] =
      checkStrict("newElem_1_parameterDecl", newElem_1_parameterDecl);
  return result;
}
@Undocumented
public Element_parameterDecl[] setElems_1_parameterDecl(Element_parameterDecl... newElems_1_parameterDecl)
{
  // The old array is returned; after the assignment this element no longer refers to it.
  Element_parameterDecl[] result = this.elems_1_parameterDecl;
  this.elems_1_parameterDecl =
      checkStar("newElems_1_parameterDecl", newElems_1_parameterDecl.clone());
  return result;
}


static Element_parametersDecl
    parse(org.w3c.dom.Element e,
          Extension ext,
          TypedNode.ParseListener<Element> listener)
            throws TdomContentException
{
  return new Element_parametersDecl(e, ext, listener);
}

static Element_parametersDecl
    parse(ContentMapping mapping,
          Extension ext,
          TypedNode.ParseListener<Element> listener)
            throws TdomContentException
{
  return new Element_parametersDecl(mapping, ext, listener);
}

/**
 * Null until getParseClosure first runs; from then on the same instance is returned.
 */
private static TypedContent.ParsingConstructor<? extends Element_parametersDecl, Element, Extension, RuntimeException> parseClosure = null;
static TypedContent.ParsingConstructor<? extends Element_parametersDecl, Element, Extension, RuntimeException> getParseClosure()
{
  if (parseClosure==null)
    {
      // Lets generic code such as TypedElement.parseStar create this element from a content
      // mapping or a SAX stream, delegating to the two static parse overloads.
      parseClosure = new TypedContent.ParsingConstructor<Element_parametersDecl, Element, Extension, RuntimeException>() {
        @Override
        public Element_parametersDecl
            newInstance(ContentMapping mapping,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                          throws TdomContentException
        {
          return Element_parametersDecl.parse(mapping, extension, listener);
        }

        @Override
        public Element_parametersDecl
            newInstance(SAXEventStream stream,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                          throws TdomXmlException, TdomContentException
        {
          return Element_parametersDecl.parse(stream, extension, listener);
        }
      };
    }
  return parseClosure;
}
/**
 * Created on first use like parseClosure; decodeStar in enclosing elements uses it to rebuild this
 * element.
 */
private static TypedContent.DecodingConstructor<? extends Element_parametersDecl, Extension, RuntimeException> decodeClosure = null;
static TypedContent.DecodingConstructor<? extends Element_parametersDecl, Extension, RuntimeException> getDecodeClosure()
{
  if (decodeClosure==null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_parametersDecl, Extension, RuntimeException>() {
        @Override
        public Element_parametersDecl
            newInstance(DecodingInputStream stream,
                        Extension extension)
                              throws IOException, TdomContentException
        {
          return Element_parametersDecl.decode(stream, extension);  }
      };
    }
  return decodeClosure;
}
static Element_parametersDecl[] parseStar(SAXEventStream stream,
                                      Extension ext,
                                      TypedNode.ParseListener<Element> listener)
                                          throws TdomXmlException,
                                                 TdomContentException
{
  List<Element_parametersDecl> list = new ArrayList<>();
  // Collects elements while the next event is a parametersDecl start tag; with no such tag the
  // result is an empty array.
  while (lookahead(stream, ext, false))
    {
      Element_parametersDecl e = parse(stream, ext, listener);
      list.add(e);
    }
  return list.toArray(new Element_parametersDecl[list.size()]);
}
static Element_parametersDecl[] parsePlus(SAXEventStream stream,
                                      Extension ext,
                                      TypedNode.ParseListener<Element> listener)
                                          throws TdomXmlException,
                                                 TdomContentException
{
  List<Element_parametersDecl> list = new ArrayList<>();
  // The do-while parses once before any lookahead, so at least one element is demanded and a
  // missing start tag surfaces through parse.
  do
    {
      Element_parametersDecl e = parse(stream, ext, listener);
      list.add(e);
    }
  while (lookahead(stream, ext, false));
  return list.toArray(new Element_parametersDecl[list.size()]);
}
static Element_parametersDecl parseOptional(SAXEventStream stream,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> listener)
                                                throws TdomXmlException,
                                                       TdomContentException
{
  // Yields null, not an exception, when no parametersDecl start tag comes next.
  if (lookahead(stream, ext, false))
    return parse(stream, ext, listener);
  else
    return null;
}

static boolean lookahead(SAXEventStream stream,
                         Extension ext, boolean arg)
{
  // Looks only at whether the next start tag carries this element's name.
  if (stream.lookaheadStartElement(name)) return true;
  return false;
}
public static Element_parametersDecl parse(SAXEventStream stream,
                                       Extension ext,
                                       TypedNode.ParseListener<Element> listener)
                                           throws TdomXmlException,
                                                  TdomContentException
{
  // Both locations are taken before the corresponding tag is matched and are attached to the
  // result with setLocation.
  Location startLocation = stream.getLocation();
  matchStartElement(stream, name);
  // Ethereal items directly after the start tag are attached as preceding ethereals; those after
  // the end tag go to the trailing list of the ethereal container.
  List precedingEthereals = extractEthereals(stream);
  Element_parameterDecl[] elems_1_parameterDecl =
      Element_parameterDecl.parseStar(stream, ext, listener);
  Location endLocation = stream.getLocation();
  matchEndElement(stream, name);
  Element_parametersDecl result = new Element_parametersDecl(elems_1_parameterDecl);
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
  // Notification comes last, so the listener receives an element that already has children,
  // location and ethereals.
  if (listener!=null)
    listener.element(result);
  return result;
}


static Element_parametersDecl[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
{
  List<Element_parametersDecl> list = new ArrayList<>();
  // Takes consecutive already built parametersDecl elements and stops at the first element with
  // another tag index, leaving it in the iterator.
  while (lookahead(iter, false))
    {
      Element_parametersDecl e = semiparse(iter);
      list.add(e);
    }
  return list.toArray(new Element_parametersDecl[list.size()]);
}
static Element_parametersDecl[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
{
  List<Element_parametersDecl> list = new ArrayList<>();
  // Requires at least one: semiparse throws TdomContentEndException when the iterator is empty and
  // TdomContentException for a different tag index.
  do
    {
      Element_parametersDecl e = semiparse(iter);
      list.add(e);
    }
  while (lookahead(iter, false));
  return list.toArray(new Element_parametersDecl[list.size()]);
  }
@Opt static Element_parametersDecl semiparseOptional(LookaheadIterator<? extends Element> iter)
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
  // Peeks without consuming; an exhausted iterator gives false.
  Element next = iter.lookahead(0);
  return  next.getTagIndex()==TAG_INDEX;
}

static Element_parametersDecl semiparse(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
{
  if (!iter.hasNext())
    throw new TdomContentEndException(null);
  Element next = iter.lookahead(0);
  // Only the matching case consumes; otherwise the element stays in the iterator and its name goes
  // into the exception.
  if (next.getTagIndex()==TAG_INDEX)
    return (Element_parametersDecl) iter.next();
  else
    throw new TdomContentException(null,
                                   next.getName());
}


/**
 * Double dispatch: the static type of this selects the visitor overload for this element.
 */
@Override
public void host(Visitor visitor)
{
    visitor.visit(this);
}

/**
 * Same dispatch for matchers, choosing the action overload for this element.
 */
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
public final Element_parametersDecl checkRequiredAttrs()

{
  return this;
}
/**
 * Pairs the qualified name with this class to describe the element to the DTD.
 */
@Undocumented
public static TypedDTD.ElementInfo getInterfaceInfo()
{
  return new TypedDTD.ElementInfo(name, Element_parametersDecl.class);
}

} // end of class
