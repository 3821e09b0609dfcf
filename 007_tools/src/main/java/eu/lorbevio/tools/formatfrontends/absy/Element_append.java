/*
 * Represents an <append> element whose content is zero or more <indent> children, held in one
 * array. Instances come from the public child constructors, from a DOM element via
 * DTD.dtd.parseContent, from a SAXEventStream via parse, from a list of already built elements via
 * the semi-parsing constructors, or from a DecodingInputStream via decode. encode writes the same
 * children back in order. The static parse and decode closures let enclosing element classes build
 * <append> children through a common interface. Lookahead and semiparse recognise an instance by
 * TAG_INDEX, and host and identify hand the element to a Visitor or BaseMatcher.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

/**
 * <CODE>&lt;append&gt;</CODE> elements.
 */
@User
public class Element_append
    extends Element
    implements Visitable<Visitor>,Matchable<BaseMatcher>
{


  // ------------------------------------------------------------------------
  // Tag-specific static final data
  // ------------------------------------------------------------------------

  /** The <CODE>TAG_INDEX</CODE> of instances of this class. */
  public final static int TAG_INDEX = 26;

  /** The tag name of this element. */
  public final static String TAG_NAME = "append";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /** The name of this element. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);


  // ------------------------------------------------------------------------
  // Context-Free Child Info
  // ------------------------------------------------------------------------

  // ---------- Child elems_1_indent
  Element_indent[] elems_1_indent;




  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------

  // Constructs an instance from its child elements.
  public Element_append(Element_indent... param_elems_1_indent)
  {
    // The no-argument initAttrs() runs before the children are set. The anonymous subclass built
    // in parse(SAXEventStream,...) overrides it to pass the captured SAX attributes to
    // initAttrs(Attributes), so that call has to stay inside the constructor.
    super(Element_append.name);
    this.initAttrs();
    // set clones the varargs array before checkStar sees it, so later changes to the caller's
    // array do not reach this element.
    this.set(param_elems_1_indent);
  }


  // Constructs an instance from a DOM element (+ context), without
  // coverage and semiparsing macros.
  //
  private Element_append(
    org.w3c.dom.Element domElement,
    Extension ctxArg2,
    TypedNode.ParseListener<Element> listener)
        //
        throws TDOMException
  {
    // This path does not call initAttrs(). The children come from the content mapping, and
    // parseStar with the <indent> parse closure turns each matching child into an Element_indent,
    // passing the context and listener along.
    super(domElement);
    // content attrs
    ContentMapping _children_ = DTD.dtd.parseContent(domElement);
    // extract child contents
    this.elems_1_indent =
        TypedElement.parseStar(Element_indent.getParseClosure(), _children_, ctxArg2, listener, Element_indent.class);
  }


  // ------- delegating constructor for parsed instances
  Element_append(
    ContentMapping child,
    Extension ctxArg2,
    TypedNode.ParseListener<Element> listener)
      //
      throws TDOMException
  {
    // Takes the DOM element out of the content mapping and continues in the private DOM
    // constructor, so both DOM-based paths share one body.
    this(extractElement(child),ctxArg2,listener);
  }



  //### scanning level constructors ##########################################

  // --------------------------------------
  // ------ zero-arg constructor ----------
  // --------------------------------------


  public Element_append()
  {
    // zero-arg constructor: no children
    this(ZERO_CONSTRUCTOR_ARG);
  }

  /**
   * Shared by every zero-arg instance; set clones it, so each instance still ends up with its own
   * empty array.
   */
  private final static Element_indent[] ZERO_CONSTRUCTOR_ARG =
      new Element_indent[0];


  // --------------------------------------
  // ------ semi-parsing constructor ------
  // --------------------------------------

  /**
   * A constructor that can be used when not all of the contents are known in
   * advance, so that the contents must be passed in a list.
   */
  @SafeVarargs
  public Element_append(Element ... contents)
      //
  throws TDOMException
  {
    // A null Attributes makes the general constructor skip initAttrs(Attributes).
    this(null,contents);
  }

  /**
   * The general semi-parsing constructor.
   */
  @SemiparsingConstructor @SafeVarargs
  public Element_append(Attributes initAttrs, Element ... contents)
      //
  throws TDOMException
  {
    super(Element_append.name);
    // content attrs
    if (initAttrs != null) this.initAttrs(initAttrs);
    // The no-argument hook runs whether or not explicit attributes were given.
    this.initAttrs();
    // parse list of elements
    final LookaheadIterator<? extends Element>
    _i = new LookaheadIterator<Element>(contents);
    // semiparseStar consumes the leading run of <indent> elements and stops at the first element
    // with another tag. An empty list yields no children.
    this.set(Element_indent.semiparseStar(_i));
    // Anything left over is an error. For contents [indent, indent, append], two children are
    // taken and then "expected end, found <append>" is thrown.
    if (_i.hasNext()) throw new TDOMException(
        "expected end, found <"+_i.next().getName()+">"); // fails
  }



  // ------------------------------------------------------------------------
  // not-coverage-relevant methods
  // ------------------------------------------------------------------------


  //****************************************************
  //****** Context-Free **********************************
  //****************************************************

  /**
   * Sets the list of children.
   */
  public void set(Element_indent ... newElems_1_indent)
  {
    // A null argument fails at clone(), and an empty call such as set() stores a zero-length
    // array. The stored array is always a fresh copy, checked as a whole by checkStar.
    elems_1_indent = (Element_indent[])
        checkStar("elems_1_indent",newElems_1_indent.clone());
}

  //****************************************************
  //****** encoding/decoding *****************************
  //****************************************************

  @Override
  public final void encode(EncodingOutputStream stream, final Extension ctx)
      throws IOException
  {
    // Writes the <indent> children in array order. decode reads them back with the matching
    // <indent> decode closure, so the two sides must change together.
    encodeStar(false, elems_1_indent, stream, ctx); // Child elems_1_indent
  }



  static Element_append decode(DecodingInputStream stream, final Extension ctx)
      throws IOException, TdomContentException
  {
    // decodeStar reads the children, and the result goes through the public child constructor.
    // Decoded instances therefore get the same initAttrs and checkStar steps as hand-built ones.
    return new Element_append(
        decodeStar(Element_indent.getDecodeClosure(),
            stream, ctx, Element_indent.class));
  }



  // ------------------------------------------------------------------------
  // internal methods
  // ------------------------------------------------------------------------
  //****************************************************
  //****** inner type list support info for context free *
  //****************************************************


  @Override @SuppressWarnings("unchecked")
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>>
  w)
  {
    // Appends the children to w in array order; nothing is added for an element with no children.
    for (Element_indent ctChild_1 : elems_1_indent) {
      w.add((TypedSubstantial<Extension>) ctChild_1);
    }
  }


  @Override
  public final int getTagIndex() {
    // Returns 26, the value that the semi-parsing lookahead and semiparse compare against to
    // recognise <append> elements in a list.
    return TAG_INDEX;
  }


  // ------------------------------------------------------------------------
  // external methods
  // ------------------------------------------------------------------------
  //****************************************************
  //****** Context-Free Access *****************************
  //****************************************************


  // ---------- Get elem.1-indent(i)
  /**
   * Returns the array of sub-elements (&lt;indent&gt; elements).
   * The returned array is the internal one, not a copy.
   */
  @User
  public Element_indent[] getElems_1_indent()
  {
    // Writing into this array changes the element directly and skips the checkStrict test that
    // setElem_1_indent applies.
    return this.elems_1_indent;
  }



  /**
   * Returns the sub-element (&lt;indent&gt; element) with index
   * <CODE>i</CODE>.
   * The parameter <CODE>i</CODE> is zero-based.
   */
  @User
  public Element_indent getElem_1_indent(int i)
  {
    // An index below zero, or at or above countElems_1_indent(), throws
    // ArrayIndexOutOfBoundsException.
    return elems_1_indent[i];
  }


  /**
   * Returns the number of sub-elements (&lt;indent&gt; elements).
   */
  public int countElems_1_indent()
  {
    return elems_1_indent.length;
  }


  /**
   * Calls the visitor on each &lt;indent&gt; sub-element in order.
   */
  @User
  public void visitElems_1_indent(Visitor visitor)
  {
    Element_indent ctElem;
    // Each child is passed to visitor.visit once, first to last.
    for (int i=0; i<elems_1_indent.length; i++)
    {
      ctElem = elems_1_indent[i];
      visitor.visit(ctElem);
    }
  }


  // ---------- set Elems.1.indent


  /**
   * Replaces one of the sub-elements (&lt;indent&gt; elements) and returns
   * the previous one.
   * The parameter <CODE>i</CODE> is zero-based.
   */
  @User
  public Element_indent setElem_1_indent(int index, Element_indent checkedNewElem_1_indent)
  {
    // Reading the old child first makes a bad index fail before checkStrict runs or anything is
    // stored.
    Element_indent old = getElem_1_indent(index);
    // The new child must pass checkStrict before it is written into the array.
    elems_1_indent[index] = checkStrict("newElem_1_indent",checkedNewElem_1_indent);
    return old;
  }



  /**
   * Replaces all sub-elements (&lt;indent&gt; elements) and returns the
   * previous array.
   */
  @User
  public Element_indent[] setElems_1_indent(Element_indent ... checkedNewElems_1_indent)
  {
    // The previous array is handed back unchanged. The new content is a clone of the argument,
    // checked by checkStar as in set.
    Element_indent[] old = elems_1_indent;
    elems_1_indent = (Element_indent[])
        checkStar("newElems_1_indent",checkedNewElems_1_indent.clone());
    return old;
  }



  //------------------------------------------------
  //------ parsing methods -------------------------
  //------------------------------------------------


  static Element_append parse(
    org.w3c.dom.Element domElement,
    final Extension ctxArg2,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_append(domElement,ctxArg2,listener);
  }

  static Element_append parse(
    ContentMapping child,
    final Extension ctxArg2,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_append(child,ctxArg2,listener);
  }





  static private TypedContent.ParsingConstructor<? extends Element_append,Element,Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_append,Element,Extension, TDOMException> getParseClosure()
  {
    // The closure is created only when first requested, then cached in the static field and
    // reused.
    if (null==parseClosure)
      parseClosure =
      new TypedContent.ParsingConstructor<Element_append, Element, Extension, TDOMException>()
      {
        // fully parsing
        @Override
        public Element_append newInstance(
          ContentMapping ctx, Extension ctxArg2,
          TypedNode.ParseListener<Element> listener)
              throws TDOMException
        {
          // Resolves to the ContentMapping overload of parse.
          return parse(ctx,ctxArg2,listener);
        }
        // scanning-only
        @Override
        public Element_append newInstance(
          SAXEventStream stream, Extension ctxArg2,
          TypedNode.ParseListener<Element> listener)
              throws TDOMException
        {
          // Resolves to the SAXEventStream overload of parse.
          return parse(stream,ctxArg2,listener);
        }
      };
    return parseClosure;
  }


  static private TypedContent.DecodingConstructor<? extends Element_append,Extension, TdomContentException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_append,Extension, TdomContentException> getDecodeClosure()
  {
    // Created on first request and cached in the static field, like the parse closure.
    if (null==decodeClosure)
      decodeClosure = new TypedContent.DecodingConstructor<Element_append,Extension, TdomContentException>()
      {
        @Override
        public Element_append newInstance(DecodingInputStream src,Extension ctx)
            throws IOException, TdomContentException
        {
          // Delegates to decode, which reads the <indent> children.
          return decode(src,ctx);
        }
      };
    return decodeClosure;
  }


  /**
   * <append> has no attributes, so the attributes passed in are ignored.
   */
  @Override
  protected void initAttrs(Attributes src)
  {
    // no attributes to extract
  }

  //### scanning level support methods ########################################

  // ---------------------------------
  // ------ fully parsing data -------
  // ---------------------------------

  // ---------- plus/star ----------

  static Element_append[] parseStar(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    final ArrayList<Element_append> result = new ArrayList<Element_append>();
    // Parses one <append> for each start tag seen ahead. If none is seen, the result is an empty
    // array.
    while (lookahead(stream,ctxArg2,false))
      result.add(parse(stream,ctxArg2,listener));
    return result.toArray(new Element_append[result.size()]);
  }

  static Element_append[] parsePlus(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    final ArrayList<Element_append> result = new ArrayList<Element_append>();
    // Parses once without looking ahead, so a missing <append> surfaces as the error from
    // matchStartElement in parse. Parsing then continues while more start tags follow.
    do
    {
      result.add(parse(stream,ctxArg2,listener));
    }
    while (lookahead(stream,ctxArg2,false));
    return result.toArray(new Element_append[result.size()]);
  }

  // ---------- opt ----------

  static Element_append parseOptional(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Returns null when the next event is not an <append> start tag.
    if (lookahead(stream,ctxArg2,false)) return parse(stream,ctxArg2,listener);
    else return null;
  }

  // ---------- lookahead ----------

  /** Returns true if the next tokens/events would be parsed as
   * an instance of this class. */
  static boolean lookahead(SAXEventStream stream, Extension ctxArg2, boolean exhaustive)
  {
    // Only the name of the next start tag is tested; nothing is consumed.
    if (stream.lookaheadStartElement(name)) return true;
    return false;
  }

  // ---------- single parsing ----------

  // ------ parse from SAXEventStream ------

  public static Element_append parse(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The steps run in this order: record the begin location, match the start tag, parse the
    // <indent> children, record the end location, match the end tag, then build and report the
    // element.
    Location begin = stream.getLocation();
    final Attributes attrs = matchStartElement(
        stream, Element_append.name);
    // child elements
    final Element_indent[] elems_1_indent =
        (Element_indent[])Element_indent.parseStar(
            stream, ctxArg2, listener);
    // The end location is taken before the end tag is consumed.
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass overrides initAttrs(), so the constructor's call passes the captured
    // attrs on to initAttrs(Attributes).
    final Element_append obj = new Element_append(elems_1_indent)
    {
      @Override
      protected void initAttrs() { super.initAttrs(attrs); }
    };
    obj.setLocation(begin, end);
    // This element is reported to the listener only after its children have been parsed and its
    // location set.
    if (listener != null) listener.element(obj);
    return obj;
  }


  // ---------------------------------
  // ------ semiparsing macros -------
  // ---------------------------------


  // ---------- plus/star ----------

  static Element_append[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    final ArrayList<Element_append> result = new ArrayList<Element_append>();
    // Takes each following element whose tag index is 26; the first element with another tag ends
    // the run.
    while (lookahead(iterator,false))
      result.add(semiparse(iterator));
    return result.toArray(new Element_append[result.size()]);
  }

  static Element_append[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    final ArrayList<Element_append> result = new ArrayList<Element_append>();
    // Takes one element without looking ahead, so an empty or mismatched list raises the semiparse
    // error.
    do
    {
      result.add(semiparse(iterator));
    }
    while (lookahead(iterator,false));
    return result.toArray(new Element_append[result.size()]);
  }

  // ---------- opt ----------

  @Opt
  static Element_append semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Returns null, consuming nothing, when the next element is not an <append>.
    if (lookahead(iterator,false)) return semiparse(iterator);
    else return null;
  }

  // ---------- lookahead ----------

  /** Returns true if the next tokens/events would be parsed as
   * an instance of this class. */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean exhaustive)
  {
    // Checks the next element by tag index without consuming it. Returns false at the end of the
    // list.
    if (iterator.hasNext() && iterator.lookahead(0).getTagIndex()==TAG_INDEX) return true;
    return false;
  }


  // ---------- single parsing ----------

  static Element_append semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // An exhausted iterator is reported as "found end".
    if (!iterator.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    final Element child = iterator.lookahead(0);
    // Only a matching element is consumed. On a mismatch the iterator is left as it was, and the
    // message names both tags.
    if (child.getTagIndex()==TAG_INDEX)
      return (Element_append)iterator.next();
    else throw new TDOMException("expected <"+name+">, found <"+child.getName()+">");
  }


  // ------------------------------------------------------------------------
  // Support elements for DTXL processing
  // ------------------------------------------------------------------------


  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the static type of this selects the visit overload for Element_append.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher)
  {
    // The same double dispatch, choosing the matcher's action overload for Element_append.
    matcher.action(this);
  }


  /**
   * Returns this so the call can be chained, since <append> has no required attributes to check.
   */
  public final Element_append checkRequiredAttrs()
  {
    // no required attrs
    return this;
  }


  // ------------------------------------------------------------------------
  // interface
  // ------------------------------------------------------------------------


  /** Returns the element info of this class. */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo pairing the element name with this class is built on each call.
    return new TypedDTD.ElementInfo(name,Element_append.class);
  }


}
