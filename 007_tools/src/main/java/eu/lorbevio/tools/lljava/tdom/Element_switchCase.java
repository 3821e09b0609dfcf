/*
 * Models a switch case element whose content is one or more switch labels followed by exactly one
 * code reference, held as an array and a single field. Instances come from a DOM element via a
 * content mapping, from a SAX event stream, from a flat sequence of built elements, or from a
 * decoding stream. Every path reads the labels before the code reference, and encode writes them
 * in that same order so decode can read them back. The setters keep the at-least-one-label rule by
 * passing new values through checkPlus and checkStrict. Static closures expose the parse and
 * decode factories to generic runtime code.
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

@User
public class Element_switchCase extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

public final static int TAG_INDEX = 69;
public final static String TAG_NAME = "switchCase";

static final String namespaceURI = "";
static final String prefix = "";
static final String localName = "";

public final static NamespaceName name = new NamespaceName(TAG_NAME);

// Local member elements
Element_switchLabel [] elems_1_switchLabel;
/**
 * The single required child that follows the labels in every parse, encode and snapshot order.
 */
Element_codeRef elem_1_codeRef;

@User
public Element_switchLabel[] getElems_1_switchLabel(){
  return elems_1_switchLabel;
}
@User
public Element_switchLabel getElem_1_switchLabel(int i){
  return elems_1_switchLabel[i];
}
public int countElems_1_switchLabel(){
  return elems_1_switchLabel.length;
}
@User
public void visitElems_1_switchLabel(Visitor visitor){
  // Calls visitor.visit on each label in array order, rather than host on the label.
  for(int i = 0; i < elems_1_switchLabel.length; i++) {
    visitor.visit(elems_1_switchLabel[i]);
  }
}
@User
public Element_switchLabel setElem_1_switchLabel(int i, Element_switchLabel newElem_switchLabel){
  // The old label is read first so it can be returned; the same call rejects a bad index before
  // anything is stored.
  Element_switchLabel ret = getElem_1_switchLabel(i);
  elems_1_switchLabel[i] = checkStrict("newElem_1_switchLabel", newElem_switchLabel);
  return ret;
}
@User
public Element_switchLabel[] setElems_1_switchLabel(Element_switchLabel... newElems_switchLabel){
  Element_switchLabel [] ret = elems_1_switchLabel;
  // The argument is cloned before checkPlus, so later changes to the caller's array do not reach
  // this element; a null array throws NullPointerException at clone().
  elems_1_switchLabel = checkPlus("newElems_1_switchLabel", newElems_switchLabel.clone());
  return ret;
}
@User
public Element_codeRef getElem_1_codeRef(){
  return elem_1_codeRef;
}
@User
public Element_codeRef setElem_1_codeRef(Element_codeRef newElem_codeRef){
  // Returns the previous code reference; the replacement is stored only after checkStrict accepts
  // it.
  Element_codeRef ret = getElem_1_codeRef();
  elem_1_codeRef = checkStrict("newElem_1_codeRef", newElem_codeRef);
  return ret;
}

private static TypedContent.ParsingConstructor<? extends Element_switchCase,Element,Extension, TDOMException> parseClosure = null;
private static TypedContent.DecodingConstructor<? extends Element_switchCase,Extension, TDOMException> decodeClosure = null;

/**
 * The label array is cloned in set, so the caller keeps ownership of the array it passed.
 */
public Element_switchCase(Element_switchLabel[] elems_1_switchLabel_e, Element_codeRef elem_1_codeRef_e) {
  super(name);
  initAttrs();
  set(elems_1_switchLabel_e, elem_1_codeRef_e);
}

@SuppressWarnings("unused")
private Element_switchCase(org.w3c.dom.Element dom_element, Extension extension,
    TypedNode.ParseListener<Element> listener) throws TDOMException
{
  super(dom_element);
  // The content mapping groups the children in declaration order, so pos 0 holds the labels and
  // pos 1 the code reference.
  final ContentMapping content = DTD.dtd.parseContent(dom_element);
  int pos = 0;
  // parsePlus receives the label parse closure and class so it can build a typed array of one or
  // more labels.
  elems_1_switchLabel = TypedElement.parsePlus(Element_switchLabel.getParseClosure(),
     content.getElem(pos++), extension, listener, Element_switchLabel.class);
  elem_1_codeRef = Element_codeRef.parse(content.getElem(pos++), extension, listener);
}

Element_switchCase(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
  this(extractElement(content), extension, listener);
}

@SafeVarargs
@SuppressWarnings("unused")
public Element_switchCase(Element... elems) throws TDOMException {
  this(null, elems);
}
@SemiparsingConstructor
@SafeVarargs
@SuppressWarnings("unused")
public Element_switchCase(@Opt Attributes attrs, Element... elems)
    throws TDOMException
{
  super(name);
  if (attrs != null) {
    initAttrs(attrs);
  }
  initAttrs(); // map attributes to fields
  // The iterator is shared by both semiparse calls; Java evaluates the arguments to set left to
  // right, so the labels are consumed before the code reference.
  LookaheadIterator<Element> iter = new LookaheadIterator<Element>(elems);
  set(
    Element_switchLabel.semiparsePlus(iter),
    Element_codeRef.semiparse(iter));
  // Leftover children are rejected; for example, [label, codeRef, label] fills both fields and
  // then throws here on the trailing label.
  if(iter.hasNext()) throw new
    TDOMException("expected end, found <" + iter.next().getName() + ">");
}


public void set(Element_switchLabel[] elems_1_switchLabel_e, Element_codeRef elem_1_codeRef_e) {
  // Both constructors and the semiparsing path store children through this method, so every
  // instance passes checkPlus and checkStrict.
  elems_1_switchLabel = checkPlus("elems_1_switchLabel", elems_1_switchLabel_e.clone());
  elem_1_codeRef = checkStrict("elem_1_codeRef", elem_1_codeRef_e);
}

@Override
public final void encode(EncodingOutputStream ostream, Extension extension) throws IOException
{
  // The labels go first and the code reference second; decode depends on this order.
  encodePlus(false, elems_1_switchLabel, ostream, extension);
  elem_1_codeRef.encode(false, ostream, extension);
}

static Element_switchCase decode(DecodingInputStream istream, Extension extension) throws IOException, TDOMException {
  // Left-to-right argument evaluation reads the labels from the stream before the code reference,
  // mirroring encode.
  return new Element_switchCase(
    decodePlus(Element_switchLabel.getDecodeClosure(), istream, extension, Element_switchLabel.class),
    Element_codeRef.decode(istream, extension));
}

@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
  // Appends each label in array order and then the code reference, the same order as the content
  // model.
  for (Element_switchLabel e_switchLabel : elems_1_switchLabel)
    target.add(e_switchLabel);
  target.add(elem_1_codeRef);
}

@Override
public final int getTagIndex() {
  return TAG_INDEX;
}


static Element_switchCase parse(org.w3c.dom.Element dom_node, Extension extension,
    TypedNode.ParseListener<Element> listener) throws TDOMException {
  return new Element_switchCase(dom_node, extension, listener);
}

static Element_switchCase parse(ContentMapping content, Extension extension,
    TypedNode.ParseListener<Element> listener) throws TDOMException {
  return new Element_switchCase(content, extension, listener);
}

/**
 * Created on first use and reused; both newInstance methods forward to the matching static parse
 * overload.
 */
static TypedContent.ParsingConstructor<? extends Element_switchCase, Element, Extension, TDOMException> getParseClosure() {
  if (parseClosure == null) {
    parseClosure = new TypedContent.ParsingConstructor<Element_switchCase, Element, Extension, TDOMException>() {

      @Override
      public Element_switchCase newInstance(ContentMapping mapping, Extension ext,
          ParseListener<Element> listener) throws TDOMException {
        return Element_switchCase.parse(mapping, ext, listener);
      }

      @Override
      public Element_switchCase newInstance(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener) throws TDOMException {
        return Element_switchCase.parse(stream, ext, listener);
      }

    };
  }
  return parseClosure;
}

/**
 * Wraps decode so generic decoding code can build a switch case from a stream.
 */
static TypedContent.DecodingConstructor<? extends Element_switchCase, Extension, TDOMException> getDecodeClosure() {
  if (decodeClosure == null) {
    decodeClosure = new TypedContent.DecodingConstructor<Element_switchCase, Extension, TDOMException>() {

      @Override
      public Element_switchCase newInstance(DecodingInputStream istream, Extension ext) throws IOException, TDOMException {
        return Element_switchCase.decode(istream, ext);
      }

    };
  }
  return decodeClosure;
}

/**
 * Empty, so attributes on the start tag or given to the semiparsing constructor are discarded.
 */
@Override
protected void initAttrs(Attributes attrs) { // no attributes for this element type.
};
/**
 * Returns an empty array when the next event is not this element's start tag.
 */
static Element_switchCase[] parseStar(SAXEventStream s, Extension extension, ParseListener<Element> listener)
    throws TDOMException{
  ArrayList<Element_switchCase> ret = new ArrayList<Element_switchCase>();
  while(lookahead(s, extension, false)) {
    ret.add(Element_switchCase.parse(s, extension, listener));
  }
  return ret.toArray(new Element_switchCase[ret.size()]);
}

/**
 * Parses one element before any lookahead, so at least one is always consumed.
 */
static Element_switchCase[] parsePlus(SAXEventStream s, Extension extension, ParseListener<Element> listener)
    throws TDOMException{
  ArrayList<Element_switchCase> ret = new ArrayList<Element_switchCase>();
  do{
    ret.add(Element_switchCase.parse(s, extension, listener));
  }while(lookahead(s, extension, false));
  return ret.toArray(new Element_switchCase[ret.size()]);
}

/**
 * Returns null instead of throwing when the element is absent.
 */
static Element_switchCase parseOptional(SAXEventStream s, Extension extension, ParseListener<Element> listener)
    throws TDOMException{
  if(lookahead(s, extension, false))
    return Element_switchCase.parse(s, extension, listener);
  return null;
}

/**
 * Only the start-tag name is checked; extension and throwException are unused.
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
public static Element_switchCase parse(SAXEventStream stream, Extension extension,
    ParseListener<Element> listener)
    throws TDOMException {
  // Taken before the start tag; the end location is taken after the content but before the end tag
  // is matched.
  Location start = stream.getLocation();
  final Attributes attrs = matchStartElement(stream, name);
  // local variables for STAR, PLUS, and OPTIONAL components
  Element_switchLabel[] elems_1_switchLabel__e;
  Element_codeRef elem_1_codeRef__e;
  // stream parsing of content
  elems_1_switchLabel__e =
    Element_switchLabel.parsePlus(stream, extension, listener);
  elem_1_codeRef__e =
    Element_codeRef.parse(stream, extension, listener);
  // end processing of stream
  Location end = stream.getLocation();
  matchEndElement(stream, name);
  // create element object
  Element_switchCase this_var = new Element_switchCase(
    elems_1_switchLabel__e,
    elem_1_codeRef__e) {@Override protected void initAttrs()
      { initAttrs(attrs);}};
  this_var.setLocation(start, end);
  // dispatch to listener
  if (null != listener){
    listener.element(this_var);
  }
  return this_var;
}



/**
 * Stops at the first element with a different tag index, returning an empty array if there is
 * none.
 */
static Element_switchCase[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
{
  ArrayList<Element_switchCase> ret = new ArrayList<Element_switchCase>();
  while(lookahead(iter, false)) {
    ret.add(Element_switchCase.semiparse(iter));
  }
  return ret.toArray(new Element_switchCase[ret.size()]);
}

/**
 * semiparse runs before the first lookahead, so an exhausted or mismatched iterator throws rather
 * than yielding an empty array.
 */
static Element_switchCase[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
{
  ArrayList<Element_switchCase> ret = new ArrayList<Element_switchCase>();
  do{
    ret.add(Element_switchCase.semiparse(iter));
  }while(lookahead(iter, false));
  return ret.toArray(new Element_switchCase[ret.size()]);
}

@Opt
static Element_switchCase semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TDOMException
{
  if(lookahead(iter, false))
    return Element_switchCase.semiparse(iter);
  return null;
}

static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean throwException)
{

  // Peeks only, so nothing is consumed when the answer is false.
  if(iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) return true; return false;
}

/** Check the next element from the given object sequence against
  * the tag name of this element, and, if there is a match, return
  * and remove the element from the sequence. If there is no
  * match, raise a TDOMException. */
static Element_switchCase semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
{
  Element_switchCase ret;
  // Handled first so the message reports the end of the sequence instead of a mismatched tag.
  if(!iter.hasNext())
    throw new TDOMException("expected <" + name +">, found end");
  Element next = iter.lookahead(0);
  // The tag-index match makes the cast sound; only a matching element is consumed.
  if(next.getTagIndex() == TAG_INDEX)
    ret = (Element_switchCase) iter.next();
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
 * Nothing to validate, since the element declares no attributes.
 */
public final Element_switchCase checkRequiredAttrs()
{
  return this;
}

@User
public static TypedDTD.ElementInfo getInterfaceInfo() {
  return new TypedDTD.ElementInfo(name, Element_switchCase.class);
}

}
