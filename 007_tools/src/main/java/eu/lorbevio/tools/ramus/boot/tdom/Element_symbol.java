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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.xml.sax.Attributes;

/**
 * Typed node for the "symbol" element: one mandatory id child followed by an optional actualParams
 * child, in that order. The order is the same in every path that builds or reads it (constructors,
 * SAX parsing, semiparsing, encode/decode), so changing it in one place breaks the others.
 */
public class Element_symbol extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  // ----------------------------------------------------------------
  //
  //   additional information
  //
  // ----------------------------------------------------------------

  public static final int TAG_INDEX = 27;


  // ----------------------------------------------------------------
  //
  //   children stuff
  //
  // ----------------------------------------------------------------

  /**
   * (1.)
   * element elem_1_id -- mandatory
   */
  Element_id elem_1_id;

  /**
   * Returns the element elem_1_id.
   * @return the element elem_1_id
   */
  public Element_id getElem_1_id()
  {
    // May be null only while an instance is half built; every public constructor and set() run
    // checkStrict on this field.
    return elem_1_id;
  }

  /**
   * Returns a {@link Function} for the element elem_1_id.
   * @return a {@link Function} for the element elem_1_id
   */
  @SuppressWarnings("hiding")
  public static final Function<Element_symbol, Element_id> getElem_1_id
      = new Function<Element_symbol, Element_id>()
  {
    @Override
    public Element_id apply( Element_symbol node ) { return node.getElem_1_id(); }
  };

  /**
   * Sets the element elem_1_id. Returns the no longer valid previous one. This is an object allocation-less operation.
   * @param newElem_1_id the new element elem_1_id
   * @return the previous element elem_1_id
   */
  public Element_id setElem_1_id( Element_id newElem_1_id )
  {
    // The previous child is read before checkStrict runs, so if the check rejects the new value
    // the field keeps the old child.
    Element_id oldElem_1_id = getElem_1_id();
    this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
    return oldElem_1_id;
  }

  /**
   * (2.)
   * element elem_1_actualParams -- optional
   */
  Element_actualParams elem_1_actualParams;

  /**
   * Tells whether the element elem_1_actualParams exists.
   * @return whether the element elem_1_actualParams exists
   */
  public boolean hasElem_1_actualParams()
  {
    return elem_1_actualParams != null;
  }

  /**
   * Returns the element elem_1_actualParams.
   * @return the element elem_1_actualParams
   */
  public Element_actualParams getElem_1_actualParams()
  {
    return elem_1_actualParams;
  }

  /**
   * Returns a {@link Function} for the element elem_1_actualParams.
   * @return a {@link Function} for the element elem_1_actualParams
   */
  @SuppressWarnings("hiding")
  public static final Function<Element_symbol, Element_actualParams> getElem_1_actualParams
      = new Function<Element_symbol, Element_actualParams>()
  {
    @Override
    public Element_actualParams apply( Element_symbol node ) { return node.getElem_1_actualParams(); }
  };

  /**
   * Sets the element elem_1_actualParams. Returns the no longer valid previous one. This is an object allocation-less operation.
   * @param newElem_1_actualParams the new element elem_1_actualParams
   * @return the previous element elem_1_actualParams
   */
  public Element_actualParams setElem_1_actualParams( Element_actualParams newElem_1_actualParams )
  {
    Element_actualParams oldElem_1_actualParams = getElem_1_actualParams();
    // Passing null here goes through checkStrict, unlike set(), which accepts null for this
    // optional child. A caller that wants to drop the child should use set(id, null).
    this.elem_1_actualParams = checkStrict("newElem_1_actualParams", newElem_1_actualParams);
    return oldElem_1_actualParams;
  }

  // ----------------------------------------------------------------
  //
  //   constructors
  //
  // ----------------------------------------------------------------

  /**
   * Basic constructor. All mandatory attributes/elements must be given, all
   * optional ones are set to "meaningful defaults".
   */
  public Element_symbol(
    /* (1.) */ Element_id elem_1_id,
    /* (2.) */ Element_actualParams elem_1_actualParams
  )
  {
    // The attributes are set up before set() assigns the children. In a subclass that overrides
    // initAttrs(), such as the anonymous one in parse(SAXEventStream,...), the override runs
    // before any child field is assigned.
    super(name);
    initAttrs();
    set(
      elem_1_id ,
      elem_1_actualParams );
  }

  /**
   * Helper for typed parsing from DOM
   */
  @SuppressWarnings("cast")
  private Element_symbol(
    org.w3c.dom.Element original,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener
  )
    throws TDOMException
  {
    super(
      original);

    // The DOM content is validated and split into child slots first. The id slot is read at index
    // 0 and the optional actualParams slot at index 1, matching the declaration order.
    final ContentMapping mapping = DTD.dtd.parseContent(original);

    int index = 0;
    elem_1_id = Element_id.parse(
      mapping.getElem(index++),
      extensionInfo,
      listener);
    // parseOptional receives the slot at index 1 whether or not it is filled, and decides from
    // that slot whether a child exists.
    elem_1_actualParams = TypedElement.parseOptional(
      Element_actualParams.getParseClosure(),
      mapping.getElem(index++),
      extensionInfo,
      listener);


  }

  /**
   * Basic constructor. The validated (DOM!) child elements are given directly.
   * The validated original element (DOM!) is given indirectly through the
   * {@link ContentMapping}.
   * The original state is tranfered to the typed child element instances.
   * This constructor just calls the main one with the original element
   */
  Element_symbol(
    ContentMapping mapping,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener
  )
    throws TDOMException
  {
    this(
      TypedElement.extractElement(mapping),
      extensionInfo,
      listener
    );
  }

  /**
   * Basic constructor to enable building a tree from "untyped" classes
   * (instances of {@link eu.lorbevio.tools.tdom.runtime.UntypedElement}).
   */
  @SafeVarargs
  public Element_symbol(
    Element... children
  )
    throws TDOMException
  {
    // A null attribute set skips initAttrs(Attributes) and only the no-argument initAttrs() runs.
    this(null, children);
  }

  /**
   * SPECIAL CONSTRUCTOR for TDOM-generated code.
   * <em>DON'T USE IN APPLICATION CODE!!</em>
   */
  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings("cast")
  public Element_symbol(
    Attributes attrs,
    Element... children
  )
    throws TDOMException
  {
    super(name);

    // --------------------------------------------------------------------------------
    //
    // The following baloon has sometimes literally NOTHING to do,
    // except for invoking an "empty" method initAttrs()!
    //
    // --------------------------------------------------------------------------------

    // extracting the attribute values
    if (attrs != null) {
      initAttrs(attrs);
    }


    // setting the ANY attributes
    initAttrs();


    // --------------------------------------------------------------------------------
    //
    // The following baloon takes the given children elements and tries to ...
    // ... map them
    //
    // --------------------------------------------------------------------------------

    {
      // The children are consumed strictly in order. A missing id, or a first child of another
      // tag, fails inside Element_id.semiparse.
      LookaheadIterator<Element> it
          = new LookaheadIterator<Element>(
          children);

      // set parsed children: (local 1.) and (local 2.)
      set(
        Element_id.semiparse(it),
        Element_actualParams.semiparseOptional(it));


      // peek at rest (must be empty)
      if (it.hasNext()) {
        // Any child left after id and the optional actualParams is rejected, so a duplicate
        // actualParams is reported here.
        throw new TDOMException(
        "expected end, found <"+it.next().getName()+">");
      }
    }

  }

  /**
   * Sets all the attributes/elements that are present in the language.
   * You can unset optional ones (using null) and you can <em>create</em> also
   * new optional ones this way!
   * <p>
   * <strong>
   * All mandatory attributes/elements are required to be set (may not be null,
   * must be supplied).
   * </strong>
   */
  public void set(
    Element_id newElem_1_id,
    Element_actualParams newElem_1_actualParams
  )
  {
    // (local 1.)
    this.elem_1_id = checkStrict("elem_1_id", newElem_1_id);
    // (local 2.)
    this.elem_1_actualParams = newElem_1_actualParams;
  }


  // ----------------------------------------------------------------
  //
  //   compact conversion (encode/decode)
  //
  // ----------------------------------------------------------------

  @Override
  public final void encode( EncodingOutputStream out, Extension extInfo )
    throws IOException
  {
    // Element_symbol
    // .. (1.)
    elem_1_id.encode(false, out, extInfo);
    // .. (2.)
    encodeOptional(false, elem_1_actualParams, out, extInfo);
  }

  static Element_symbol decode( DecodingInputStream in, Extension extInfo )
    throws IOException, TDOMException
  {
    // Decoding reads the fields in the same order encode writes them: the id first, then the
    // optional actualParams.
    return new Element_symbol(
      // Element_symbol
      // .. (1.)
      Element_id.decode(in, extInfo),
      // .. (2.)
      decodeOptional(Element_actualParams.getDecodeClosure(), in, extInfo)
      );
  }


  // ----------------------------------------------------------------
  //
  //   tagging/matching implementation
  //
  // ----------------------------------------------------------------

  @Override
  public final int getTagIndex() { return TAG_INDEX; }


  // ----------------------------------------------------------------
  //
  //   DOM and typed parsing
  //
  // ----------------------------------------------------------------

  static Element_symbol parse(
    org.w3c.dom.Element original,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    return new Element_symbol(
      original,
      extensionInfo,
      listener);
  }

  static Element_symbol parse(
    ContentMapping mapping,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    return new Element_symbol(
      mapping,
      extensionInfo,
      listener);
  }

  /**
   * Created lazily and never synchronized. Two threads may each build an instance, but the
   * instances are interchangeable, so only the cached reference differs.
   */
  private static TypedContent.ParsingConstructor<? extends Element_symbol, Element, Extension, TDOMException> parseClosure = null;
  
  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_symbol, Element, Extension, TDOMException> getParseClosure()
  {
    // On first use the closure delegates to the static parse overloads for both ContentMapping and
    // SAX input.
    if (parseClosure == null)
    {
      parseClosure
          = new TypedContent.ParsingConstructor<Element_symbol, Element, Extension, TDOMException>()
      {
        @Override
        public Element_symbol newInstance(
          ContentMapping mapping,
          Extension extensionInfo,
          TypedNode.ParseListener<Element> listener )
          throws TDOMException
        {
          return Element_symbol.parse(
            mapping,
            extensionInfo,
            listener);
        }

        @Override
        public Element_symbol newInstance(
          SAXEventStream input,
          Extension extensionInfo,
          TypedNode.ParseListener<Element> listener )
          throws TDOMException
        {
          return Element_symbol.parse(
            input,
            extensionInfo,
            listener);
        }
      };
    }
    return parseClosure;
  }
  
  private static TypedContent.DecodingConstructor<? extends Element_symbol, Extension, TDOMException> decodeClosure = null;
  
  @SuppressWarnings("unchecked")
  static TypedContent.DecodingConstructor<? extends Element_symbol, Extension, TDOMException> getDecodeClosure()
  {
    // Created lazily, the same way as parseClosure.
    if (decodeClosure == null)
    {
      decodeClosure
          = new TypedContent.DecodingConstructor<Element_symbol, Extension, TDOMException>()
      {
        @Override
        public Element_symbol newInstance(
          DecodingInputStream in,
          Extension extensionInfo )
          throws IOException, TDOMException
        {
          return Element_symbol.decode(
            in,
            extensionInfo);
        }
      };
    }
    return decodeClosure;
  }

  // ----------------------------------------------------------------
  //
  //   attributes handling
  //
  // ----------------------------------------------------------------

  /**
   * Sets the generated attributes from the given <code>attrs</code>.
   * This element declares no attributes, so there is nothing to do.
   */
  @Override
  protected void initAttrs( Attributes attrs )
  {
  }


  // ----------------------------------------------------------------
  //
  //   convenience stuff
  //
  // ----------------------------------------------------------------

  static Element_symbol[] parseStar(
    SAXEventStream input,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    final List<Element_symbol> list = new ArrayList<Element_symbol>();
    // The loop stops at the first element that is not <symbol>, and an empty array is returned
    // when none is present.
    while ( lookahead(input, extensionInfo, false) ) {
      list.add(parse(input, extensionInfo, listener));
    }
    return list.toArray(new Element_symbol[list.size()]);
  }

  static Element_symbol[] parsePlus(
    SAXEventStream input,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    final List<Element_symbol> list = new ArrayList<Element_symbol>();
    // At least one element is always parsed. If the input does not start with <symbol>, parse()
    // fails rather than returning an empty array.
    do {
      list.add(parse(input, extensionInfo, listener));
    } while ( lookahead(input, extensionInfo, false) );
    return list.toArray(new Element_symbol[list.size()]);
  }

  static Element_symbol parseOptional(
    SAXEventStream input,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    if (lookahead(input, extensionInfo, false) ) {
      return parse(input, extensionInfo, listener);
    }
    else {
      return null;
    }
  }

  static boolean lookahead(
    SAXEventStream input,
    Extension extensionInfo,
    boolean strict )
  {
    // Only the start tag name is compared. The strict flag and extensionInfo do not affect the
    // result.
    if ( input.lookaheadStartElement(name) ) {
      return true;
    }
    else {
      return false;
    }
  }


  // ----------------------------------------------------------------
  //
  //   (direct) parsing
  //
  // ----------------------------------------------------------------

  public static Element_symbol parse(
    SAXEventStream input,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    // The location is captured before the start tag is consumed and after the content is read, so
    // the element spans from its start tag to its end tag.
    Location startLoc = input.getLocation();

    final Attributes attrs = matchStartElement(input, name);

    // (1.)
    final Element_id elem_1_id = Element_id.parse(
        input,
        extensionInfo,
        listener);
    // (2.)
    final Element_actualParams elem_1_actualParams = Element_actualParams.parseOptional(
        input,
        extensionInfo,
        listener);

    Location endLoc = input.getLocation();
    matchEndElement(input, name);

    // The anonymous subclass overrides initAttrs() so that the constructor's initAttrs() call
    // applies the attributes read from the start tag.
    final Element_symbol obj = new Element_symbol(
      elem_1_id,
      elem_1_actualParams
    )
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };

    obj.setLocation(startLoc, endLoc);

    // The listener is notified only after the location has been set, and it may be null.
    if (listener != null)
      listener.element(obj);
    return obj;
  }


  // ----------------------------------------------------------------
  //
  //   semi-parsing
  //
  // ----------------------------------------------------------------

  static Element_symbol[] semiparseStar(
    LookaheadIterator<? extends Element> input )
    throws TDOMException
  {
    final List<Element_symbol> list = new ArrayList<Element_symbol>();
    while ( lookahead(input, false) ) {
      list.add(semiparse(input));
    }
    return list.toArray(new Element_symbol[list.size()]);
  }

  static Element_symbol[] semiparsePlus(
    LookaheadIterator<? extends Element> input )
    throws TDOMException
  {
    final List<Element_symbol> list = new ArrayList<Element_symbol>();
    do {
      list.add(semiparse(input));
    } while ( lookahead(input, false) );
    return list.toArray(new Element_symbol[list.size()]);
  }

  static Element_symbol semiparseOptional(
    LookaheadIterator<? extends Element> input )
    throws TDOMException
  {
    if (lookahead(input, false) ) {
      return semiparse(input);
    }
    else {
      return null;
    }
  }

  static boolean lookahead(
    LookaheadIterator<? extends Element> input,
    boolean strict )
  {
    // The match is made by tag index, not by name, so any element reporting TAG_INDEX 27 is
    // accepted.
    if ( input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX ) {
      return true;
    }
    else {
      return false;
    }
  }

  static Element_symbol semiparse(
    LookaheadIterator<? extends Element> input )
    throws TDOMException
  {
    // At end of input this throws instead of returning null. Optional callers must check lookahead
    // first.
    if ( !input.hasNext() ) {
      throw new TDOMException("expected <"+name+">, found end");
    }
    final Element rawElement = input.lookahead(0);
    if ( rawElement.getTagIndex() == TAG_INDEX ) {
      // The cast depends on TAG_INDEX identifying Element_symbol and its subclasses only.
      return (Element_symbol)input.next();
    }
    else {
      throw new TDOMException("expected <"+name+">, found <"+rawElement.getName()+">");
    }
  }

  // ----------------------------------------------------------------
  //
  //   naming
  //
  // ----------------------------------------------------------------

  public static final String TAG_NAME = "symbol";

  /**
   * Namespace URI, may be the empty string, but not null.
   */
  static final String namespaceURI = "";

  /**
   * Optional namespace prefix "foo", or null.
   */
  static final String prefix = "";

  /**
   * Local name of this element's tag
   */
  static final String localName = "";
  /**
   * This NamespaceName, not the empty localName field, is what the start tag and end tag matching
   * and the error messages use.
   */
  public static final NamespaceName name = new NamespaceName("symbol");
  
  // ----------------------------------------------------------------
  //
  //   class specific
  //
  // ----------------------------------------------------------------

  /**
   * Host the visitor: Calls the visiting method of this node.
   */
  @Override
  public void host( Visitor visitor ) { visitor.visit(this); }

  @Override
  public void identify(BaseMatcher matcher) { matcher.action(this); }

  /** Self-reference for phantom type hack. */
  public final Element_symbol checkRequiredAttrs()
  {
    return this;
  }
  
  
  
  /**
   * A new ElementInfo is created on every call.
   */
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name,Element_symbol.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_actualParams != null) list.add(elem_1_actualParams);
    }
}
