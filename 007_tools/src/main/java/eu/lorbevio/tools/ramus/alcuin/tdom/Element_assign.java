/*
 * Models an empty "assign" element in a typed document tree: it has no attributes and no content,
 * so encode writes nothing and decode just calls the default constructor. Instances come from the
 * default or semi-parsing constructors, from a DOM element or content mapping, or from a SAX event
 * stream, where parse matches a start tag directly followed by its end tag and records the
 * locations. The star, plus and optional helpers test the head with lookahead and then call parse
 * or semiparse to take it. Parse and decode closures are built on first request and cached in
 * static fields.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

@eu.lorbevio.tools.tdom.doclet.User()
public class Element_assign extends Element_assignOp
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  // ................................................................
  // TYPE CONSTANTS 
  // ................................................................

  public final static int TAG_INDEX = 18;
  /**
   * Local tag name; the NamespaceName below is built from it and is what lookahead, the tag
   * matchers and error messages use.
   */
  public final static String TAG_NAME = "assign";
  final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * Shared by every constructor that calls super(name), so all instances built here carry the same
   * element name.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);


  // ................................................................
  // ATTRIBUTE ACCESS (none)
  // ................................................................

  // ................................................................
  // DEFAULT AND SPECIAL CONSTRUCTORS 
  // ................................................................

  /** The default constructor. */
  public Element_assign()
  {
    // The order matters: initAttrs() runs before set(), and it is the hook that the stream
    // parser's anonymous subclass overrides to apply the attributes it read.
    super(name);
    initAttrs();
    set();
  }


  /** 
   * The DOM-based constructor.
   */
  private Element_assign(org.w3c.dom.Element elem_in, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    // Only the DOM element goes to the superclass; context and listener are passed along by the
    // callers.
    super(elem_in);
  }


  /** 
   * The SAX-based constructor that supports exact location.
   */
  Element_assign(ContentMapping mapping, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    // Turns the mapping into a DOM element first, so the mapping and DOM routes build the object
    // the same way.
    this(extractElement(mapping), context, listener);
  }


  /** Constructor convenience method without attributes. */
  @SafeVarargs
  public Element_assign(TypedSubstantial<Extension>... substantials)
  throws TDOMException
  {
    // A null attribute set makes the semi-parsing constructor skip initAttrs(attrs) and apply only
    // the no-argument hook.
    this(null, substantials);
  }
  
  
  /** 
   * The semi-parsing constructor.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_assign(@Opt org.xml.sax.Attributes attrs, TypedSubstantial<Extension>... substantials)
  throws TDOMException
  {
    super(name);
    // initAttrs(attrs) has an empty body in this class, so supplied attributes do not change the
    // element.
    if (attrs != null) initAttrs(attrs);
    initAttrs();
    // The element has no content model, so the given substantials go to semiparseEmpty instead of
    // being stored.
    semiparseEmpty(substantials);
    set();
  }


  /**
   * Hook with an empty body, called last by both public constructors.
   */
  public void set() {
    
  }


  // ................................................................
  // ENCODING
  // ................................................................

  /**
   * The externalisation method; writes nothing, as this element
   * has neither attributes nor content.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension I) throws IOException
  {
  }


  /**
   * Reads nothing from the stream, mirroring encode, which writes nothing.
   */
  static Element_assign decode(DecodingInputStream in, Extension I)
  throws IOException, TDOMException
  {
    /* fully default constructor */
    return new Element_assign();
  }

  /** 
   * The debugging method.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
  }


  // ................................................................
  // ABSTRACTION AND METADATA 
  // ................................................................

  @Override
  public final int getTagIndex() { return Element_assign.TAG_INDEX; }


  /**
   * Package-level entry point that wraps the private DOM constructor.
   */
  static Element_assign parse(org.w3c.dom.Element node, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    return new Element_assign(node, context, listener);
  }


  /**
   * Same as the DOM overload, but through the mapping constructor, which extracts the element
   * first.
   */
  static Element_assign parse(ContentMapping mapping, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    return new Element_assign(mapping, context, listener);
  }


  /** Access to "class invariant" constructor. */
  static TypedContent.ParsingConstructor<? extends Element_assign, Element, Extension, TDOMException> getParseClosure()
  {
    // Built only on the first call; later calls return the cached instance from the static field.
    if (parseClosure == null) 
      parseClosure =
        new TypedContent.ParsingConstructor<Element_assign, Element, Extension, TDOMException>()
      {
        public Element_assign newInstance(ContentMapping mapping, Extension context, ParseListener<Element> l)
            throws TDOMException
        {
          // Dispatches to the mapping-based parse.
          return Element_assign.parse(mapping, context, l);
        }

        public Element_assign newInstance(SAXEventStream stream, Extension context, ParseListener<Element> l)
            throws TDOMException
        {
          // Resolves to the public stream parser, which checks the tag and records locations.
          return Element_assign.parse(stream, context, l);
        }
      };
    return parseClosure;
  }

  
  /**
   * Same lazy caching as the parse closure, here wrapping decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_assign, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) 
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_assign, Extension, TDOMException>() {
      public Element_assign newInstance(DecodingInputStream in, Extension I) throws IOException, TDOMException {
        return Element_assign.decode(in, I);
      }
    };
    return decodeClosure;
  }


  /**
   * Empty because the element declares no attributes; the semi-parsing constructor and the stream
   * parser's subclass both reach it.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes attrs)
  {

  }



  /**
   * Zero or more: if the head is not an assign start tag, the result is an empty array. Two
   * consecutive empty assign elements give an array of length 2.
   */
  static Element_assign[] parseStar(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    java.util.ArrayList<Element_assign> list = new java.util.ArrayList<Element_assign>();
    while (lookahead(stream, context, false)) {
      list.add(parse(stream, context, listener));
    }
    return list.toArray(new Element_assign[list.size()]);
  }


  /**
   * One or more: the first parse runs with no lookahead, so a non-matching head reaches
   * matchStartElement on the wrong tag.
   */
  static Element_assign[] parsePlus(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    java.util.ArrayList<Element_assign> list = new java.util.ArrayList<Element_assign>();
    do {
      list.add(parse(stream, context, listener));
    } while (lookahead(stream, context, false));
    return list.toArray(new Element_assign[list.size()]);
  }


  /**
   * Returns null, not an empty element, when the head does not match.
   */
  static Element_assign parseOptional(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    if (lookahead(stream, context, false)) return parse(stream, context, listener);
    else return null;
  }


  /**
   * True only when the next start tag has this element's name; the strong flag and the context do
   * not affect the result.
   */
  static boolean lookahead(SAXEventStream stream, Extension context, boolean strong)
  {

    if (stream.lookaheadStartElement(name)) return true;
    
    return false;
  }


  /**
   * The stream-based parsing method.
   * 
   * @param stream	the SAX event stream to read from
   * @param context the extension context
   */
  public static Element_assign parse(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    final org.xml.sax.Attributes attrs;
          
    Location startLoc, endLoc;
    // The start location is taken before the start tag is matched, and the end location after it
    // but before the end tag.
    startLoc = stream.getLocation();

    attrs = matchStartElement(stream, name);
    endLoc = stream.getLocation();
    // Matching the end tag right after the start tag means the element must be empty in the
    // stream.
    matchEndElement(stream, name);

    // The anonymous subclass makes the default constructor's initAttrs() call apply the attributes
    // read from the start tag, so the result is a subclass instance, not an Element_assign itself.
    Element_assign result = new Element_assign() 
    {
      @Override
      protected void initAttrs() { initAttrs(attrs); }
    };
    result.setLocation(startLoc, endLoc);
    // The listener is optional; when present it is told about each element built here.
    if (listener != null) listener.element(result);
    return result;  
  }


  
  // ................................................................
  // PARTIAL PARSING BASED ON SEMI-PARSED NODES
  // ................................................................

  /**
   * Semi-parses all consecutive elements of this type from the
   * iterator, advancing it past them.
   */
  static Element_assign[] semiparseStar(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Takes elements from the iterator while the head has this tag index; returns an empty array
    // when the first one does not match.
    java.util.ArrayList<Element_assign> list = new java.util.ArrayList<Element_assign>();
    while (lookahead(iter, false)) {
      list.add(semiparse(iter));
    }
    return list.toArray(new Element_assign[list.size()]);
  }


  static Element_assign[] semiparsePlus(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Always takes the head first, so a wrong or missing head throws from semiparse.
    java.util.ArrayList<Element_assign> list = new java.util.ArrayList<Element_assign>();
    do {
      list.add(semiparse(iter));
    } while (lookahead(iter, false));
    return list.toArray(new Element_assign[list.size()]);
  }


  @Opt()
  static Element_assign semiparseOptional(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Returns null and leaves the iterator unmoved when the head does not match.
    if (lookahead(iter, false)) return semiparse(iter);
    else return null;
  }


  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean level)
  {
    // Compares tag indices (18 here), not names, because the semi-parsed elements are already
    // typed.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    
    return false;
  }


  /**
   * The semi-parsing method. <b>Note:</b> The given iterator is
   * advanced to the next element node.
   */
  static Element_assign semiparse(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // The iterator advances only on success; both errors leave it where it was.
    if (iter.hasNext()) {
      Element n = iter.lookahead(0);
      if (n.getTagIndex() == TAG_INDEX) {
        // The cast matches the tag-index check, since only this class reports TAG_INDEX 18 through
        // getTagIndex.
        return (Element_assign)iter.next();
      }
      // Names the element that was found so a mismatch can be told apart from running out of
      // input.
      throw new TDOMException("expected <"+name+">, found <"+n.getName()+">");
    }
    throw new TDOMException("expected <"+name+">, found end");
  }

  
  // ................................................................
  // VISITATION 
  // ................................................................

  @Override
  public void host(Visitor V) {
    // Double dispatch: selects the visitor's overload for this concrete type.
    V.visit(this);
  }


  @Override
  public void identify(BaseMatcher M) {
    // Same double dispatch for matchers, calling the action overload for this type.
    M.action(this);
  }


  // ................................................................
  // CHECK REQUIRED ATTRIBUTES
  // ................................................................
  
  public final Element_assign checkRequiredAttrs() { return this; }


  // ................................................................
  // CLOSURES
  // ................................................................

  private static TypedContent.ParsingConstructor<? extends Element_assign, Element, Extension, TDOMException> parseClosure;

  /**
   * Filled lazily by getDecodeClosure.
   */
  private static TypedContent.DecodingConstructor<? extends Element_assign, Extension, TDOMException> decodeClosure;


  // ................................................................
  // EXPLICIT DOCLET-BASED META-INFORMATION (HOOKS)
  // ................................................................


  @eu.lorbevio.tools.tdom.doclet.User()
  public static TypedDTD.ElementInfo getInterfaceInfo() {
	  // A new info object on each call, pairing the element name with this class.
	  return new TypedDTD.ElementInfo(name, Element_assign.class);
  }


} // class
