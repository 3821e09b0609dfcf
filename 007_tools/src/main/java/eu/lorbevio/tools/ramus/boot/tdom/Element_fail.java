/*
 * Models a fail element, a subclass of Element_atom with an empty content model. It can be
 * produced from a DOM element or parent mapping, a SAX event stream, a LookaheadIterator of
 * ready-made elements, or a binary stream. With nothing inside, encode emits no bytes, decode
 * returns a default instance, and SAX parsing just matches an opening tag followed by its closing
 * tag. Static, lazily filled closure fields let the generic parser reach parse and decode without
 * naming this class. The repetition helpers wrap parse or semiparse in lookahead checks, and
 * dispatch to visitors and matchers goes through host and identify.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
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

import org.xml.sax.Attributes;

/**
 * Visitable and Matchable let visitors and matchers reach the overload for this exact type through
 * host and identify.
 */
public class Element_fail extends Element_atom implements Visitable<Visitor>,
                                                          Matchable<BaseMatcher>
{
  /***************************************************************************
   * ELEMENT INFO
   ***************************************************************************/

  public static final int TAG_INDEX = 25;

  public static final String TAG_NAME = "fail";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * The single name this class matches in SAX lookahead, start and end tag matching, error
   * messages and the interface descriptor.
   */
  public static final NamespaceName name = new NamespaceName("fail");

  /***************************************************************************
   * CONSTRUCTORS
   ***************************************************************************/

  /**
   * Default constructor
   */
  public Element_fail() {
    // decode and the SAX parse both build through this constructor, so every such instance carries
    // this name.
    super(name);
    // Because this call is virtual, the anonymous subclass in the SAX parse can inject the
    // attributes of the opening tag at this point.
    this.initAttrs();
    // set runs after attribute setup, so overriding it sees initialised attributes.
    this.set();
  }

  /**
   * Constructor wrapping the DOM element <code>srcElement</code>; invoked by
   * <code>parse()</code>.
   * 
   * @param srcElement the DOM element to parse and wrap into this class
   * @param context the context encoding the specialized type
   * @throws TDOMException if anything prevents the parsing from completing
   *           successfully
   */
  private Element_fail(org.w3c.dom.Element srcElement, Extension context,
                       TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // The DOM element is wrapped by the superclass alone; there is no child content to walk.
    super(srcElement);
  }

  /**
   * Package-private constructor for inserting this element as a child of
   * <code>parent</code>. To be used with {@link #getParseClosure()}
   */
  Element_fail(ContentMapping parent, Extension context,
               TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Pulls the DOM element out of the parent mapping and continues as the DOM constructor does.
    this(extractElement(parent), context, parseListener);
  }

  public
    @SafeVarargs
    Element_fail(TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    // With null attributes the semiparsing constructor skips initAttrs(Attributes).
    this(null, content);
  }

  @SemiparsingConstructor
  public
    @SafeVarargs
    Element_fail(Attributes attrs, TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    super(name);
    // Attributes given explicitly are applied before the no-argument initAttrs, and both happen
    // before content is passed to semiparseEmpty and before set runs.
    if (attrs != null) this.initAttrs(attrs);
    this.initAttrs();
    this.semiparseEmpty(content);
    this.set();
  }

  /** For filling in attributes / further content */
  public void set()
  {
  }

  /***************************************************************************
   * ENCODING/DECODING DECOMPOSITION
   ***************************************************************************/

  @Override
  public final void encode(EncodingOutputStream out,
                           Extension context) throws IOException
  {
    // (because of empty model)
  }

  /**
   * Nothing is read because encode writes nothing, so a decoded element is always a brand-new
   * default instance.
   */
  static Element_fail decode(DecodingInputStream in,
                             Extension context) throws IOException, TDOMException
  {
    // (because of empty model)
    return new Element_fail();
  }

  @Override
  public final int getTagIndex()
  {
    // Yields 25, which the LookaheadIterator-based lookahead and semiparse use to recognise this
    // class.
    return TAG_INDEX;
  }

  /***************************************************************************
   * PARSING DECOMPOSITION
   **************************************************************************/

  /**
   * Wrapper for strategy-call of
   * {@link #Element_fail(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}
   */
  static Element_fail parse(org.w3c.dom.Element srcElement, Extension context,
                            TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_fail(srcElement, context, parseListener);
  }

  /**
   * Package-private method for inserting this element as a child of
   * <code>parent</code>. To be used with {@link #getParseClosure()}
   */
  static Element_fail parse(ContentMapping parent, Extension context,
                            TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_fail(parent, context, parseListener);
  }

  /**
   * Instruments the parser to use the package-private method,
   * {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}, for inserting this
   * element as a child of <code>parent</code>.
   */
  static TypedContent.ParsingConstructor<? extends Element_fail, Element, Extension, TDOMException> getParseClosure()
  {
    // Created on first request and kept in parseClosure, so later calls get the same closure
    // object.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<
                                            Element_fail,
                                            Element,
                                            Extension, TDOMException>()
      {

        @Override
        public Element_fail newInstance(ContentMapping parent,
                                        Extension parseCtx,
                                        TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          // The parent-mapping route delegates to the static parse, which extracts the DOM element
          // from the parent.
          return Element_fail.parse(parent, parseCtx, parseListener);
        };

        @Override
        public Element_fail newInstance(SAXEventStream in,
                                        Extension parseCtx,
                                        TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          // The event-stream route delegates to the SAX parse, which reports to the listener.
          return Element_fail.parse(in, parseCtx, parseListener);
        };
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_fail, Element, Extension, TDOMException> parseClosure;

  /**
   * Instruments the parser to use {@link #decode(DecodingInputStream, Extension)} for
   * bootstrapping this element from a binary representation.
   */
  static TypedContent.DecodingConstructor<? extends Element_fail, Extension, TDOMException> getDecodeClosure()
  {
    // Also built once and cached, and it simply forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<
                                              Element_fail,
                                              Extension, TDOMException>()
      {

        @Override
        public Element_fail newInstance(DecodingInputStream in,
                                        Extension decodeCtx)
          throws IOException, TDOMException
        {
          return Element_fail.decode(in, decodeCtx);
        }
      };
    }
    return decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_fail, Extension, TDOMException> decodeClosure;

  /***************************************************************************
   * LOCAL ATTRIBUTES
   ***************************************************************************/

  @Override
  protected void initAttrs(Attributes attrs)
  {
  }

  /***************************************************************************
   * SAX-BASED PARSING
   **************************************************************************/

  static Element_fail[] parseStar(SAXEventStream in, Extension context,
                                  TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Collects every consecutive fail element. For example, three adjacent fail start tags
    // followed by another tag give an array of length 3, and none gives length 0.
    ArrayList<Element_fail> result = new ArrayList<Element_fail>();
    while (lookahead(in, context, false)) {
      result.add(parse(in, context, parseListener));
    }
    return result.toArray(new Element_fail[result.size()]);
  }

  static Element_fail[] parsePlus(SAXEventStream in, Extension context,
                                  TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    ArrayList<Element_fail> result = new ArrayList<Element_fail>();
    // The do-while reads one element unconditionally before consulting lookahead, so at least one
    // fail element is expected at this point.
    do {
      result.add(parse(in, context, parseListener));
    }
    while (lookahead(in, context, false));
    return result.toArray(new Element_fail[result.size()]);
  }

  static Element_fail parseOptional(SAXEventStream in, Extension context,
                                    TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // A missing element gives null rather than an exception from this method.
    return (lookahead(in, context, false)
      ? parse(in, context, parseListener)
      : null);
  }

  /**
   * Returns <code>true</code> iff a read to
   * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}
   * could be started here.
   */
  static boolean lookahead(SAXEventStream in, Extension context,
                           boolean strict)
  {
    // Looks at one event only: true exactly when it opens an element named fail.
    if (in.lookaheadStartElement(name)) return true;

    return false;
  }

  /**
   * Factory-method implementation of parsing from a SAX-based event-stream
   */
  public static Element_fail parse(SAXEventStream in, Extension context,
                                   TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    // NOTE: does not use sub-parser hooks
    Location sLoc = in.getLocation();
    // The opening location is captured before the tag is consumed; the returned attributes feed
    // the anonymous subclass below.
    final Attributes attrs = matchStartElement(in, name);

    // Taken after the opening tag and before the closing tag is matched, this position ends the
    // recorded span.
    Location eLoc = in.getLocation();
    matchEndElement(in, name);

    // Subclassing anonymously lets the default constructor's initAttrs() call reach the override
    // and receive the captured attrs.
    Element_fail result = new Element_fail()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    // The span is attached only after construction, because the constructor does not take
    // locations.
    result.setLocation(sLoc, eLoc);
    // A null listener is allowed; otherwise it is told about the element once, fully built and
    // located.
    if (parseListener != null) parseListener.element(result);

    return result;
  }

  /***************************************************************************
   * SEMIPARSING/CONSTRUCTION
   **************************************************************************/

  static Element_fail[] semiparseStar(LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    // Takes ready-made elements with tag index 25 until something else or the end appears; if the
    // first element is not one of them, the result is empty.
    ArrayList<Element_fail> result = new ArrayList<Element_fail>();
    while (lookahead(in, false)) {
      result.add(semiparse(in));
    }
    return result.toArray(new Element_fail[result.size()]);
  }

  static Element_fail[] semiparsePlus(LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    ArrayList<Element_fail> result = new ArrayList<Element_fail>();
    // With no preceding lookahead, an exhausted iterator or a foreign first element makes
    // semiparse throw a TDOMException.
    do {
      result.add(semiparse(in));
    }
    while (lookahead(in, false));
    return result.toArray(new Element_fail[result.size()]);
  }

  static Element_fail semiparseOptional(LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    // Returns null without consuming anything when the next element is absent or of another class.
    return (lookahead(in, false)
      ? semiparse(in)
      : null);
  }

  /**
   * Returns <code>true</code> iff a read to
   * {@link #semiparse(LookaheadIterator)} could be started here.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> li,
                           boolean strict)
  {
    // Without the hasNext guard, an empty iterator would be peeked; with it the answer is simply
    // false, and nothing is consumed either way.
    if (li.hasNext() && li.lookahead(0).getTagIndex() == TAG_INDEX) return true;

    return false;
  }

  /**
   * Constructor implementation of semiparsing from a
   * <code>LookaheadIterator(Element)</code>
   */
  static Element_fail semiparse(LookaheadIterator<? extends Element> li)
    throws TDOMException
  {
    // Unlike lookahead, hitting the end here is reported as an error naming the expected element.
    if (!li.hasNext()) {
      throw new TDOMException(
                              "expected <" + name + ">, found end");
    }

    // Peeking first means a mismatched element is not consumed when the exception is thrown.
    Element node = li.lookahead(0);
    if (node.getTagIndex() == TAG_INDEX) {
      // The tag-index check above is what makes this cast valid.
      return (Element_fail) li.next();
    }
    else {
      throw new TDOMException(
                              "expected <" + name + ">, found <"
                                + node.getName() + ">");
    }
  }

  /***************************************************************************
   * MAIN ACTION
   **************************************************************************/

  @Override
  public void host(Visitor visitor)
  {
    // Resolved at compile time to the Visitor overload taking Element_fail.
    visitor.visit(this);
  }

  /***************************************************************************
   * MATCHING
   * 
   * @see Matchable
   **************************************************************************/

  @Override
  public void identify(BaseMatcher matcher)
  {
    // The matcher likewise receives the Element_fail overload of action.
    matcher.action(this);
  }

  /***************************************************************************
   * AFTERPARSE
   **************************************************************************/

  /** No required attributes to check. */
  public final Element_fail checkRequiredAttrs()
  {
    // (because of empty model)
    return this;
  }

  /***************************************************************************
   * INTERFACE INFO
   **************************************************************************/

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Each call allocates a fresh descriptor pairing the name with this class.
    return new TypedDTD.ElementInfo(name, Element_fail.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
