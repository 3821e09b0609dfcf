/*
 * Represents an <appendOp> element, a kind of Element_listOp with no content and no attributes.
 * Instances are made by the no-argument constructor, from a DOM element, from a SAXEventStream by
 * matching a start tag directly followed by its end tag, from an element list through the
 * semi-parsing constructors, or by decode. decode reads nothing because encode writes nothing. The
 * static parse and decode closures let enclosing classes build <appendOp> children. Lookahead and
 * semiparse recognise instances by TAG_INDEX, and host and identify hand the element to a Visitor
 * or BaseMatcher.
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
 * <CODE>&lt;appendOp&gt;</CODE> elements.
 */
@User
public class Element_appendOp
    extends Element_listOp
    implements Visitable<Visitor>,Matchable<BaseMatcher>
{


  // ------------------------------------------------------------------------
  // Tag-specific static final data
  // ------------------------------------------------------------------------

  /** The <CODE>TAG_INDEX</CODE> of instances of this class. */
  public final static int TAG_INDEX = 45;

  /** The tag name of this element. */
  public final static String TAG_NAME = "appendOp";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /** The name of this element. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);




  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------

  // Constructs an empty instance.
  public Element_appendOp()
  {
    // initAttrs() is called here so the anonymous subclass in parse(SAXEventStream,...) can pass
    // its captured attributes through. set() stores nothing.
    super(Element_appendOp.name);
    this.initAttrs();
    this.set();
  }


  // Constructs an instance from a DOM element (+ context), without
  // coverage and semiparsing macros.
  //
  private Element_appendOp(
    org.w3c.dom.Element domElement,
    Extension ignoredContext,
    TypedNode.ParseListener<Element> listener)
        //
        throws TDOMException
  {
    // Only the DOM element is used. The context and listener are not read, and no content is
    // parsed.
    super(domElement);
  }


  // ------- delegating constructor for parsed instances
  Element_appendOp(
    ContentMapping child,
    Extension ctxArg2,
    TypedNode.ParseListener<Element> listener)
      //
      throws TDOMException
  {
    // Takes the DOM element out of the content mapping and continues in the private DOM
    // constructor.
    this(extractElement(child),ctxArg2,listener);
  }



  //### scanning level constructors ##########################################

  // --------------------------------------
  // ------ semi-parsing constructor ------
  // --------------------------------------

  /**
   * A constructor that can be used when not all of the contents are known in
   * advance, so that the contents must be passed in a list.
   */
  @SafeVarargs
  public Element_appendOp(TypedSubstantial<Extension> ... contents)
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
  public Element_appendOp(Attributes initAttrs, TypedSubstantial<Extension> ... contents)
      //
  throws TDOMException
  {
    super(Element_appendOp.name);
    // content attrs
    if (initAttrs != null) this.initAttrs(initAttrs);
    // The no-argument hook runs whether or not explicit attributes were given.
    this.initAttrs();
    // parse and toss potential text nodes
    semiparseEmpty(contents);
    // The contents are only handed to semiparseEmpty above. Nothing from them is kept, and set()
    // leaves the element empty.
    this.set();
  }


  /**
   * Sets the (empty) content.
   */
  public void set()
  {
  }


  // ------------------------------------------------------------------------
  // not-coverage-relevant methods
  // ------------------------------------------------------------------------


  //****************************************************
  //****** encoding/decoding *****************************
  //****************************************************

  @Override
  public final void encode(EncodingOutputStream stream, final Extension ctx)
      throws IOException
  {
    // dummy zero-length content
  }

  static Element_appendOp decode(DecodingInputStream stream, final Extension ctx)
      throws IOException, TdomContentException
  {
    // Reads nothing from the stream, matching encode, which writes no bytes, so the two sides stay
    // in step.
    return new Element_appendOp();
  }


  // ------------------------------------------------------------------------
  // internal methods
  // ------------------------------------------------------------------------
  //****************************************************
  //****** inner type list support info for context free *
  //****************************************************


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> w)
  {
    // we have no (mixed)content, so no child elements to add
  }


  @Override
  public final int getTagIndex() {
    // Returns 45, the value that the semi-parsing lookahead and semiparse compare against to
    // recognise <appendOp> elements.
    return TAG_INDEX;
  }


  //------------------------------------------------
  //------ parsing methods -------------------------
  //------------------------------------------------


  static Element_appendOp parse(
    org.w3c.dom.Element domElement,
    final Extension ctxArg2,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Builds from a DOM element through the private constructor; no children are read.
    return new Element_appendOp(domElement,ctxArg2,listener);
  }

  static Element_appendOp parse(
    ContentMapping child,
    final Extension ctxArg2,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Same result, starting from a content mapping entry.
    return new Element_appendOp(child,ctxArg2,listener);
  }





  static private TypedContent.ParsingConstructor<? extends Element_appendOp,Element,Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_appendOp,Element,Extension, TDOMException> getParseClosure()
  {
    // The closure is created only when first requested, then cached in the static field and
    // reused.
    if (null==parseClosure)
      parseClosure =
      new TypedContent.ParsingConstructor<Element_appendOp, Element, Extension, TDOMException>()
      {
        // fully parsing
        @Override
        public Element_appendOp newInstance(
          ContentMapping ctx, Extension ctxArg2,
          TypedNode.ParseListener<Element> listener)
              throws TDOMException
        {
          // Resolves to the ContentMapping overload of parse.
          return parse(ctx,ctxArg2,listener);
        }
        // scanning-only
        @Override
        public Element_appendOp newInstance(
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


  static private TypedContent.DecodingConstructor<? extends Element_appendOp,Extension, TdomContentException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_appendOp,Extension, TdomContentException> getDecodeClosure()
  {
    // Created on first request and cached, like the parse closure.
    if (null==decodeClosure)
      decodeClosure = new TypedContent.DecodingConstructor<Element_appendOp,Extension, TdomContentException>()
      {
        @Override
        public Element_appendOp newInstance(DecodingInputStream src,Extension ctx)
            throws IOException, TdomContentException
        {
          // Delegates to decode, which builds an empty instance without reading.
          return decode(src,ctx);
        }
      };
    return decodeClosure;
  }


  /**
   * <appendOp> has no attributes, so the attributes passed in are ignored.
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

  static Element_appendOp[] parseStar(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    final ArrayList<Element_appendOp> result = new ArrayList<Element_appendOp>();
    // Parses one <appendOp> for each start tag seen ahead; none seen gives an empty array.
    while (lookahead(stream,ctxArg2,false))
      result.add(parse(stream,ctxArg2,listener));
    return result.toArray(new Element_appendOp[result.size()]);
  }

  static Element_appendOp[] parsePlus(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    final ArrayList<Element_appendOp> result = new ArrayList<Element_appendOp>();
    // Parses once without looking ahead, so a missing <appendOp> is reported by matchStartElement.
    do
    {
      result.add(parse(stream,ctxArg2,listener));
    }
    while (lookahead(stream,ctxArg2,false));
    return result.toArray(new Element_appendOp[result.size()]);
  }

  // ---------- opt ----------

  static Element_appendOp parseOptional(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Returns null when the next event is not an <appendOp> start tag.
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

  public static Element_appendOp parse(SAXEventStream stream, Extension ctxArg2, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Between matching the start tag and the end tag, nothing is parsed, because <appendOp> has no
    // content.
    Location begin = stream.getLocation();
    final Attributes attrs = matchStartElement(
        stream, Element_appendOp.name);
    // The end location is taken before the end tag is consumed.
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass overrides initAttrs(), so the constructor's call passes the captured
    // attrs on to initAttrs(Attributes).
    final Element_appendOp obj = new Element_appendOp()
    {
      @Override
      protected void initAttrs() { super.initAttrs(attrs); }
    };
    obj.setLocation(begin, end);
    // The listener, if any, learns of the element after its location is set.
    if (listener != null) listener.element(obj);
    return obj;
  }


  // ---------------------------------
  // ------ semiparsing macros -------
  // ---------------------------------


  // ---------- plus/star ----------

  static Element_appendOp[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    final ArrayList<Element_appendOp> result = new ArrayList<Element_appendOp>();
    // Takes each following element whose tag index is 45 and stops at the first other tag.
    while (lookahead(iterator,false))
      result.add(semiparse(iterator));
    return result.toArray(new Element_appendOp[result.size()]);
  }

  static Element_appendOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    final ArrayList<Element_appendOp> result = new ArrayList<Element_appendOp>();
    // Takes one element without looking ahead, so an empty or mismatched list raises the semiparse
    // error.
    do
    {
      result.add(semiparse(iterator));
    }
    while (lookahead(iterator,false));
    return result.toArray(new Element_appendOp[result.size()]);
  }

  // ---------- opt ----------

  @Opt
  static Element_appendOp semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Returns null, consuming nothing, when the next element is not an <appendOp>.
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

  static Element_appendOp semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // An exhausted iterator is reported as "found end".
    if (!iterator.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    final Element child = iterator.lookahead(0);
    // Only a matching element is consumed. On a mismatch the iterator is left unchanged, and the
    // message names both tags.
    if (child.getTagIndex()==TAG_INDEX)
      return (Element_appendOp)iterator.next();
    else throw new TDOMException("expected <"+name+">, found <"+child.getName()+">");
  }


  // ------------------------------------------------------------------------
  // Support elements for DTXL processing
  // ------------------------------------------------------------------------


  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the static type of this selects the visit overload for Element_appendOp.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher)
  {
    // The same double dispatch, choosing the matcher's action overload for Element_appendOp.
    matcher.action(this);
  }


  /**
   * Returns this so the call can be chained, since there are no required attributes to check.
   */
  public final Element_appendOp checkRequiredAttrs()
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
    return new TypedDTD.ElementInfo(name,Element_appendOp.class);
  }


}
