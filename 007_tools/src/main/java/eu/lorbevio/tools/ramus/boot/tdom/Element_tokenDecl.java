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
 * Typed node for the "tokenDecl" element: a nonempty sequence of id children. The "one or more"
 * rule is kept by checkPlus in the setters and by the Plus variants used for parsing and decoding.
 */
public class Element_tokenDecl extends Element_decl
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  // ----------------------------------------------------------------
  //
  //   additional information
  //
  // ----------------------------------------------------------------

  public static final int TAG_INDEX = 8;


  // ----------------------------------------------------------------
  //
  //   children stuff
  //
  // ----------------------------------------------------------------

  /**
   * (A.)
   * repeatable element elems_1_id -- mandatory
   */
  Element_id[] elems_1_id;

  /**
   * Returns an array of all the elements elem_1_id.
   * @return an array of all the elements elem_1_id
   */
  public Element_id[] getElems_1_id()
  {
    // Returns the internal array itself, not a copy. Writing into it bypasses checkStrict.
    return elems_1_id;
  }

  /**
   * Returns a {@link Function} for the elements elems_1_id.
   * @return a {@link Function} for the elements elems_1_id
   */
  @SuppressWarnings("hiding")
  public static final Function<Element_tokenDecl, Element_id[]> getElems_1_id
      = new Function<Element_tokenDecl, Element_id[]>()
  {
    @Override
    public Element_id[] apply( Element_tokenDecl node ) { return node.getElems_1_id(); }
  };

  /**
   * Returns the element elem_1_id at index {@code 0 <= i <= countElems_1_id()-1}.
   * @return the element elem_1_id at index {@code 0 <= i <= countElems_1_id()-1}
   */
  public Element_id getElem_1_id( int i ) { return elems_1_id[i]; }

  /**
   * Returns the number of elements elem_1_id.
   * @return the number of elements elem_1_id
   */
  public int countElems_1_id()
  {
    return elems_1_id.length;
  }

  /**
   * Visits all the elements elem_1_id.
   * @param v the visitor
   */
  public void visitElems_1_id(Visitor v)
  {
    for (int i = 0; i < elems_1_id.length; i++) {
      v.visit(elems_1_id[i]);
    }
  }

  /**
   * Sets the repeatable element elem_1_id at index {@code 0 <= i <= countElems_1_id()-1}.
   * This is an object allocation-less operation.
   * @param i the index to place the new element elem_1_id on
   * @param newElem_1_id the new element elem_1_id to place on index {@code i}
   * @return the previous element elem_1_id that was on index i
   */
  public Element_id setElem_1_id( int i, Element_id newElem_1_id)
  {
    Element_id oldElem_1_id = getElem_1_id(i);
    // Only the slot is replaced, so the array length and the one-or-more rule are unchanged. An
    // index out of range throws ArrayIndexOutOfBoundsException before any change is made.
    this.elems_1_id[i] = checkStrict("newElem_1_id", newElem_1_id);
    return oldElem_1_id;
  }

  /**
   * Sets all the elements elem_1_id (from a copy of the given array). Returns the no longer valid previous ones.
   * @param newElems_1_id the new elements elem_1_id
   * @return the previous elements elem_1_id
   */
  public Element_id[] setElems_1_id( Element_id... newElems_1_id )
  {
    Element_id[] oldElems_1_id = this.elems_1_id;
    // The argument is cloned before checking, so the caller's array cannot later change this node.
    this.elems_1_id = checkPlus("newElems_1_id", newElems_1_id.clone());
    return oldElems_1_id;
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
  public Element_tokenDecl(
    /* (A.)+ */ Element_id... elems_1_id
  )
  {
    // initAttrs() runs before set(), so an override sees no children yet.
    super(name);
    initAttrs();
    set(
      elems_1_id );
  }

  /**
   * Helper for typed parsing from DOM
   */
  @SuppressWarnings("cast")
  private Element_tokenDecl(
    org.w3c.dom.Element original,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener
  )
    throws TDOMException
  {
    super(
      original);

    // The children are filled from the validated content mapping by the Plus variant, so an empty
    // list is not accepted here.
    final ContentMapping mapping = DTD.dtd.parseContent(original);

    // repeatable (1+) element elems_1_id
    elems_1_id = TypedElement.parsePlus(
      Element_id.getParseClosure(),
      mapping,
      extensionInfo,
      listener,
      Element_id.class);


  }

  /**
   * Basic constructor. The validated (DOM!) child elements are given directly.
   * The validated original element (DOM!) is given indirectly through the
   * {@link ContentMapping}.
   * The original state is tranfered to the typed child element instances.
   * This constructor just calls the main one with the original element
   */
  Element_tokenDecl(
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
   * Basic constructor to enable creation in code. The default values should be
   * respected.
   */
  public Element_tokenDecl()
  {
    // Calls the varargs constructor with an empty array, which set() then passes to checkPlus.
    // Whether that is accepted depends on checkPlus, so this constructor does not by itself give a
    // node with at least one child.
    this(ZERO_CONSTRUCTOR_ARG);
  }
  /** The argument for {@link #Element_tokenDecl()}. */
  private static final Element_id[] ZERO_CONSTRUCTOR_ARG = new Element_id[0];

  /**
   * Basic constructor to enable building a tree from "untyped" classes
   * (instances of {@link eu.lorbevio.tools.tdom.runtime.UntypedElement}).
   */
  @SafeVarargs
  public Element_tokenDecl(
    Element... children
  )
    throws TDOMException
  {
    // A null attribute set means only the no-argument initAttrs() runs.
    this(null, children);
  }

  /**
   * SPECIAL CONSTRUCTOR for TDOM-generated code.
   * <em>DON'T USE IN APPLICATION CODE!!</em>
   */
  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings("cast")
  public Element_tokenDecl(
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
      LookaheadIterator<Element> it
          = new LookaheadIterator<Element>(
          children);

      // set parsed (mandatory) children

      // (local A.)
      set(Element_id.semiparsePlus(it));


      // peek at rest (must be empty)
      if (it.hasNext()) {
        // A child of another tag after the ids is rejected here.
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
    Element_id... newElems_1_id
  )
  {
    // (local A.)+
    this.elems_1_id = checkPlus("elems_1_id", newElems_1_id.clone());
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
    // Element_tokenDecl
    // => repeatable (1+)
    encodePlus(false, elems_1_id, out, extInfo);
  }

  static Element_tokenDecl decode( DecodingInputStream in, Extension extInfo )
    throws IOException, TDOMException
  {
    // Decoding mirrors encodePlus: it reads a counted sequence of ids and passes it through the
    // varargs constructor and checkPlus.
    return new Element_tokenDecl(
      // Element_tokenDecl
      // => repeatable (1+)
      decodePlus(Element_id.getDecodeClosure(), in, extInfo, Element_id.class)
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

  static Element_tokenDecl parse(
    org.w3c.dom.Element original,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    return new Element_tokenDecl(
      original,
      extensionInfo,
      listener);
  }

  static Element_tokenDecl parse(
    ContentMapping mapping,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    return new Element_tokenDecl(
      mapping,
      extensionInfo,
      listener);
  }

  /**
   * Cached lazily without synchronization. Any duplicate instances behave the same.
   */
  private static TypedContent.ParsingConstructor<? extends Element_tokenDecl, Element, Extension, TDOMException> parseClosure = null;
  
  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_tokenDecl, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure
          = new TypedContent.ParsingConstructor<Element_tokenDecl, Element, Extension, TDOMException>()
      {
        @Override
        public Element_tokenDecl newInstance(
          ContentMapping mapping,
          Extension extensionInfo,
          TypedNode.ParseListener<Element> listener )
          throws TDOMException
        {
          return Element_tokenDecl.parse(
            mapping,
            extensionInfo,
            listener);
        }

        @Override
        public Element_tokenDecl newInstance(
          SAXEventStream input,
          Extension extensionInfo,
          TypedNode.ParseListener<Element> listener )
          throws TDOMException
        {
          return Element_tokenDecl.parse(
            input,
            extensionInfo,
            listener);
        }
      };
    }
    return parseClosure;
  }
  
  private static TypedContent.DecodingConstructor<? extends Element_tokenDecl, Extension, TDOMException> decodeClosure = null;
  
  @SuppressWarnings("unchecked")
  static TypedContent.DecodingConstructor<? extends Element_tokenDecl, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure
          = new TypedContent.DecodingConstructor<Element_tokenDecl, Extension, TDOMException>()
      {
        @Override
        public Element_tokenDecl newInstance(
          DecodingInputStream in,
          Extension extensionInfo )
          throws IOException, TDOMException
        {
          return Element_tokenDecl.decode(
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

  static Element_tokenDecl[] parseStar(
    SAXEventStream input,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    final List<Element_tokenDecl> list = new ArrayList<Element_tokenDecl>();
    // Returns an empty array when the next element is not <tokenDecl>.
    while ( lookahead(input, extensionInfo, false) ) {
      list.add(parse(input, extensionInfo, listener));
    }
    return list.toArray(new Element_tokenDecl[list.size()]);
  }

  static Element_tokenDecl[] parsePlus(
    SAXEventStream input,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    final List<Element_tokenDecl> list = new ArrayList<Element_tokenDecl>();
    // The first element is parsed unconditionally, so the result always has at least one entry or
    // an exception is thrown.
    do {
      list.add(parse(input, extensionInfo, listener));
    } while ( lookahead(input, extensionInfo, false) );
    return list.toArray(new Element_tokenDecl[list.size()]);
  }

  static Element_tokenDecl parseOptional(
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
    // Only the start tag name is tested. The strict flag is not used.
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

  public static Element_tokenDecl parse(
    SAXEventStream input,
    Extension extensionInfo,
    TypedNode.ParseListener<Element> listener )
    throws TDOMException
  {
    // The start location is taken before the start tag and the end location before the end tag is
    // matched.
    Location startLoc = input.getLocation();

    final Attributes attrs = matchStartElement(input, name);

    // (A.)+
    final Element_id[] elems_1_id = Element_id.parsePlus(
        input,
        extensionInfo,
        listener);

    Location endLoc = input.getLocation();
    matchEndElement(input, name);

    // The anonymous subclass makes the constructor's initAttrs() apply the attributes read from
    // the start tag.
    final Element_tokenDecl obj = new Element_tokenDecl(
      elems_1_id
    )
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };

    obj.setLocation(startLoc, endLoc);

    // The listener may be null.
    if (listener != null)
      listener.element(obj);
    return obj;
  }


  // ----------------------------------------------------------------
  //
  //   semi-parsing
  //
  // ----------------------------------------------------------------

  static Element_tokenDecl[] semiparseStar(
    LookaheadIterator<? extends Element> input )
    throws TDOMException
  {
    final List<Element_tokenDecl> list = new ArrayList<Element_tokenDecl>();
    while ( lookahead(input, false) ) {
      list.add(semiparse(input));
    }
    return list.toArray(new Element_tokenDecl[list.size()]);
  }

  static Element_tokenDecl[] semiparsePlus(
    LookaheadIterator<? extends Element> input )
    throws TDOMException
  {
    final List<Element_tokenDecl> list = new ArrayList<Element_tokenDecl>();
    do {
      list.add(semiparse(input));
    } while ( lookahead(input, false) );
    return list.toArray(new Element_tokenDecl[list.size()]);
  }

  static Element_tokenDecl semiparseOptional(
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
    // The match is made by tag index 8 alone.
    if ( input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX ) {
      return true;
    }
    else {
      return false;
    }
  }

  static Element_tokenDecl semiparse(
    LookaheadIterator<? extends Element> input )
    throws TDOMException
  {
    // At end of input this throws rather than returning null.
    if ( !input.hasNext() ) {
      throw new TDOMException("expected <"+name+">, found end");
    }
    final Element rawElement = input.lookahead(0);
    if ( rawElement.getTagIndex() == TAG_INDEX ) {
      return (Element_tokenDecl)input.next();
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

  public static final String TAG_NAME = "tokenDecl";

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
   * Matching and error messages use this name. The empty localName field is not used by them.
   */
  public static final NamespaceName name = new NamespaceName("tokenDecl");
  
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
  public final Element_tokenDecl checkRequiredAttrs()
  {
    return this;
  }
  
  
  
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name,Element_tokenDecl.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_id e : elems_1_id) list.add(e);
    }
}
