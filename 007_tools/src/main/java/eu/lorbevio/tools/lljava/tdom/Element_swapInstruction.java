/*
 * Models an instruction element that has no attributes and no children, and builds it from four
 * sources. These are a DOM element (directly or through a content mapping), a SAX event stream, a
 * sequence of already built elements, or a decoding stream. Encoding writes nothing, so decoding
 * reads nothing and just returns a fresh instance. Matching for the SAX path uses the tag name,
 * while the element-sequence path compares tag indexes. The static parse and decode closures wrap
 * these factories so generic runtime code can build this type without knowing it.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@User
public class Element_swapInstruction extends Element_instruction implements Visitable<Visitor>, Matchable<BaseMatcher> {

/**
 * Compared against getTagIndex() of the next element in the lookahead and semiparse methods, so
 * matching on element sequences never looks at names.
 */
public final static int TAG_INDEX = 46;
public final static String TAG_NAME = "swapInstruction";

static final String namespaceURI = "";
static final String prefix = "";
static final String localName = "";

/**
 * Used for SAX start-tag lookahead, for matching start and end tags, and in the text of semiparse
 * exceptions.
 */
public final static NamespaceName name = new NamespaceName(TAG_NAME);

/**
 * Both closures start as null and are created on the first call to their getter, then reused for
 * every later call.
 */
private static TypedContent.ParsingConstructor<? extends Element_swapInstruction,Element,Extension, TDOMException> parseClosure = null;
private static TypedContent.DecodingConstructor<? extends Element_swapInstruction,Extension, TDOMException> decodeClosure = null;

/**
 * Runs initAttrs() before set(); the SAX parse relies on this order by overriding initAttrs() in
 * an anonymous subclass so the captured start-tag attributes are applied during construction.
 */
public Element_swapInstruction() {
  super(name);
  initAttrs();
  set();
}

/**
 * Only the DOM node reaches the superclass; extension and listener are not used, since there is no
 * child content to parse or report.
 */
@SuppressWarnings("unused")
private Element_swapInstruction(org.w3c.dom.Element dom_element, Extension extension,
    TypedNode.ParseListener<Element> listener) throws TDOMException
{
  super(dom_element);
}

/**
 * Pulls the DOM element out of the mapping with extractElement and hands it to the DOM
 * constructor.
 */
Element_swapInstruction(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
  this(extractElement(content), extension, listener);
}

/**
 * Same as the semiparsing constructor below with no attributes.
 */
@SafeVarargs
@SuppressWarnings("unused")
public Element_swapInstruction(TypedSubstantial<Extension>... substantials) throws TDOMException {
  this(null, substantials);
}
@SemiparsingConstructor
@SafeVarargs
@SuppressWarnings("unused")
public Element_swapInstruction(@Opt Attributes attrs, TypedSubstantial<Extension>... substantials)
    throws TDOMException
{
  super(name);
  if (attrs != null) {
    // Skipped on null, so callers may omit attributes entirely.
    initAttrs(attrs);
  }
  initAttrs(); // map attributes to fields
  // The supplied children go to semiparseEmpty, because this element type declares no content of
  // its own.
  semiparseEmpty(substantials);
  set();
}


/**
 * Takes no arguments because there are no child fields to assign.
 */
public void set() {
}

@Override
public final void encode(EncodingOutputStream ostream, Extension extension) throws IOException
{
  // no content
}

/**
 * The stream and extension are not read, matching encode, which writes nothing for this element.
 */
static Element_swapInstruction decode(DecodingInputStream istream, Extension extension) throws IOException, TDOMException {
  return new Element_swapInstruction();
}

/**
 * Adds nothing to the target list, since there are no children to report.
 */
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
  // no content
}

@Override
public final int getTagIndex() {
  return TAG_INDEX;
}


static Element_swapInstruction parse(org.w3c.dom.Element dom_node, Extension extension,
    TypedNode.ParseListener<Element> listener) throws TDOMException {
  return new Element_swapInstruction(dom_node, extension, listener);
}

static Element_swapInstruction parse(ContentMapping content, Extension extension,
    TypedNode.ParseListener<Element> listener) throws TDOMException {
  return new Element_swapInstruction(content, extension, listener);
}

/**
 * The adapter's two newInstance methods forward to the ContentMapping and SAXEventStream overloads
 * of parse.
 */
static TypedContent.ParsingConstructor<? extends Element_swapInstruction, Element, Extension, TDOMException> getParseClosure() {
  if (parseClosure == null) {
    parseClosure = new TypedContent.ParsingConstructor<Element_swapInstruction, Element, Extension, TDOMException>() {

      @Override
      public Element_swapInstruction newInstance(ContentMapping mapping, Extension ext,
          ParseListener<Element> listener) throws TDOMException {
        return Element_swapInstruction.parse(mapping, ext, listener);
      }

      @Override
      public Element_swapInstruction newInstance(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener) throws TDOMException {
        return Element_swapInstruction.parse(stream, ext, listener);
      }

    };
  }
  return parseClosure;
}

static TypedContent.DecodingConstructor<? extends Element_swapInstruction, Extension, TDOMException> getDecodeClosure() {
  if (decodeClosure == null) {
    decodeClosure = new TypedContent.DecodingConstructor<Element_swapInstruction, Extension, TDOMException>() {

      @Override
      public Element_swapInstruction newInstance(DecodingInputStream istream, Extension ext) throws IOException, TDOMException {
        return Element_swapInstruction.decode(istream, ext);
      }

    };
  }
  return decodeClosure;
}

/**
 * Empty, so attributes given to the semiparsing constructor or found on a start tag are ignored.
 */
@Override
protected void initAttrs(Attributes attrs) { // no attributes for this element type.
};
/**
 * Collects consecutive elements while the stream's next event is this element's start tag; returns
 * an empty array if the first lookahead fails.
 */
static Element_swapInstruction[] parseStar(SAXEventStream s, Extension extension, ParseListener<Element> listener)
    throws TDOMException{
  ArrayList<Element_swapInstruction> ret = new ArrayList<Element_swapInstruction>();
  while(lookahead(s, extension, false)) {
    ret.add(Element_swapInstruction.parse(s, extension, listener));
  }
  return ret.toArray(new Element_swapInstruction[ret.size()]);
}

/**
 * The first element is parsed without a lookahead check, so at least one element is always
 * consumed before the loop tests for more.
 */
static Element_swapInstruction[] parsePlus(SAXEventStream s, Extension extension, ParseListener<Element> listener)
    throws TDOMException{
  ArrayList<Element_swapInstruction> ret = new ArrayList<Element_swapInstruction>();
  do{
    ret.add(Element_swapInstruction.parse(s, extension, listener));
  }while(lookahead(s, extension, false));
  return ret.toArray(new Element_swapInstruction[ret.size()]);
}

/**
 * Returns null instead of throwing when the next event is not this element's start tag.
 */
static Element_swapInstruction parseOptional(SAXEventStream s, Extension extension, ParseListener<Element> listener)
    throws TDOMException{
  if(lookahead(s, extension, false))
    return Element_swapInstruction.parse(s, extension, listener);
  return null;
}

/**
 * extension and throwException are ignored; a miss always yields false and never throws.
 */
static boolean lookahead(SAXEventStream s, Extension extension, boolean throwException) {
  if(s.lookaheadStartElement(name)) {
  return true;
  }
  return false;
}

/** Parse by means of a {@link SAXEventStream} and dispatch event
 * to <code>listener</code>. */
@SuppressWarnings("unused")
public static Element_swapInstruction parse(SAXEventStream stream, Extension extension,
    ParseListener<Element> listener)
    throws TDOMException {
  // Taken before the start tag is consumed; the end location below is taken before the end tag is
  // matched.
  Location start = stream.getLocation();
  final Attributes attrs = matchStartElement(stream, name);
  // no content
  // end processing of stream
  Location end = stream.getLocation();
  matchEndElement(stream, name);
  // create element object
  Element_swapInstruction this_var = new Element_swapInstruction() {@Override protected void initAttrs()
      { initAttrs(attrs);}};
  this_var.setLocation(start, end);
  // dispatch to listener
  if (null != listener){
    listener.element(this_var);
  }
  return this_var;
}



/**
 * Returns an empty array when the iterator is exhausted or its next element has another tag index.
 */
static Element_swapInstruction[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
{
  ArrayList<Element_swapInstruction> ret = new ArrayList<Element_swapInstruction>();
  while(lookahead(iter, false)) {
    ret.add(Element_swapInstruction.semiparse(iter));
  }
  return ret.toArray(new Element_swapInstruction[ret.size()]);
}

/**
 * Calls semiparse once before checking lookahead, so an empty or mismatched sequence throws
 * instead of returning an empty array.
 */
static Element_swapInstruction[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
{
  ArrayList<Element_swapInstruction> ret = new ArrayList<Element_swapInstruction>();
  do{
    ret.add(Element_swapInstruction.semiparse(iter));
  }while(lookahead(iter, false));
  return ret.toArray(new Element_swapInstruction[ret.size()]);
}

@Opt
static Element_swapInstruction semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TDOMException
{
  if(lookahead(iter, false))
    return Element_swapInstruction.semiparse(iter);
  return null;
}

static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean throwException)
{

  // Peeks without consuming; false on an exhausted iterator, and throwException is ignored.
  if(iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) return true; return false;
}

/** Check the next element from the given object sequence against
  * the tag name of this element, and, if there is a match, return
  * and remove the element from the sequence. If there is no
  * match, raise a TDOMException. */
static Element_swapInstruction semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
{
  Element_swapInstruction ret;
  // Checked first so an exhausted iterator gives a "found end" message instead of a lookahead
  // failure.
  if(!iter.hasNext())
    throw new TDOMException("expected <" + name +">, found end");
  Element next = iter.lookahead(0);
  // The cast is covered by the tag-index check; the element is consumed only on a match.
  if(next.getTagIndex() == TAG_INDEX)
    ret = (Element_swapInstruction) iter.next();
  else
    throw new TDOMException("expected <" + name +">, found <" + next.getName() + ">");
  return ret;
}
/** Host method for the visitor pattern (part of the Visitable interface). */
@Override
public void host(Visitor visitor)
{
  visitor.visit(this);
}

/** Action method for pattern matching (part of the Matchable interface). */
@Override
public void identify(BaseMatcher matcher)
{
  matcher.action(this);
}

/**
 * Returns this unchanged, as there are no required attributes to check.
 */
public final Element_swapInstruction checkRequiredAttrs()
{
  return this;
}

@User
public static TypedDTD.ElementInfo getInterfaceInfo() {
  // Builds a new ElementInfo pairing the tag name with this class on every call.
  return new TypedDTD.ElementInfo(name, Element_swapInstruction.class);
}

}
