/*
 * Typed tree node for a sub element that wraps exactly one required Element_ebnf child and has no
 * attributes. It can be built from the child directly, from a DOM element, from a SAX event
 * stream, from existing child nodes (semiparsing) or from the binary format, and every route ends
 * in the single elem_1_ebnf field. Stream parsing finds the node by tag name, while semiparsing
 * finds it by TAG_INDEX among sibling nodes. Lazily created static closures let generic runtime
 * code parse or decode it without naming the class.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

public class Element_sub extends Element
		implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{

  /**
   * Semiparsing lookahead compares this number with getTagIndex(). It differs from startDecl's 7.
   */
  public static final int TAG_INDEX = 24;
  Element_ebnf elem_1_ebnf;
  /**
   * Getter exposed as a Function value for code that takes field accessors.
   */
  public static final java.util.function.Function<Element_sub, Element_ebnf> getElem_1_ebnf = //
      new java.util.function.Function<Element_sub, Element_ebnf>()
      {
        public Element_ebnf apply(Element_sub e)
        {
          return e.getElem_1_ebnf();
        }
      };
  public static final String TAG_NAME = "sub";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Used for the constructor name, SAX start and end matching, lookahead and error messages.
   */
  public static final eu.lorbevio.tools.util.NamespaceName name = //
      new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

  /**
   * Strict constructor with just the required fields as arguments.
   */
  public Element_sub(Element_ebnf elem_1_ebnf)
  {
    super(name);
    // Runs before set() so that the anonymous subclass in parse(SAXEventStream...) can supply its
    // captured attributes through its initAttrs override.
    initAttrs();
    set(elem_1_ebnf);
  }

  /**
   * Parsing constructor.
   */
  private Element_sub(org.w3c.dom.Element e, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(e);
    // The whole DTD content mapping goes straight to Element_ebnf.parse, with no slot index,
    // because the only content is the ebnf. Unlike startDecl's DOM constructor, this one has no
    // try/catch.
    this.elem_1_ebnf = Element_ebnf.parse(DTD.dtd.parseContent(e), ext, lis);
  }

  /**
   * Parsing constructor passing separated mapping.
   */
  Element_sub(eu.lorbevio.tools.tdom.runtime.ContentMapping nl, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Pulls the DOM element out of the mapping and reuses the DOM parsing constructor.
    this(extractElement(nl), ext, lis);
  }

  /**
   * Semiparsing constructor.
   */
  @SafeVarargs
  public Element_sub(Element... subs)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // A null attribute set selects default attributes.
    this(null, subs);
  }

  /**
   * Semiparsing constructor with externally provided attributes.
   * 
   * @param attrs
   *          The attributes, or {@code null} to have default attributes
   */
  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_sub(org.xml.sax.Attributes attrs, Element... subs)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(name);
    // initAttrs(attrs) is only called when attributes are supplied. It is empty here, so they are
    // ignored.
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    // The single child must be an Element_ebnf, and Element_ebnf.semiparse throws if the child is
    // missing or of another type.
    eu.lorbevio.tools.util.LookaheadIterator<Element> it =
        new eu.lorbevio.tools.util.LookaheadIterator<Element>(subs);
    set(Element_ebnf.semiparse(it));
    // Anything after the ebnf is rejected. For example, subs = [ebnf, ebnf] fails with "expected
    // end, found <" followed by the second child's name and ">".
    if (it.hasNext())
    {
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, found <" + it.next().getName() + '>');
    }
  }

  /** Setter method for all required fields of the element. */
  public void set(Element_ebnf elem_1_ebnf)
  {
    // The only field is required, so it always goes through checkStrict.
    this.elem_1_ebnf = checkStrict("elem_1_ebnf", elem_1_ebnf);
  }

  /** Encode the element for the TDOM binary format. */
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os, Extension ext) throws java.io.IOException
  {
    // The ebnf is the whole payload, and decode reads just that one child back.
    elem_1_ebnf.encode(false, os, ext);
  }

  /** Decode the element for the TDOM binary format. */
  static Element_sub decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension ext)
      throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Rebuilt through the strict constructor. There is no rethrow wrapper, so exceptions propagate
    // as declared.
    return new Element_sub(Element_ebnf.decode(is, ext));
  }

  /** Return the tag index. */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  public Element_ebnf getElem_1_ebnf()
  {
    return this.elem_1_ebnf;
  }

  public Element_ebnf setElem_1_ebnf(Element_ebnf newElem_1_ebnf)
  {
    Element_ebnf oldElem_1_ebnf = getElem_1_ebnf();
    // Returns the previous child so the caller can restore it.
    this.elem_1_ebnf = checkStrict("newElem_1_ebnf", newElem_1_ebnf);
    return oldElem_1_ebnf;
  }

  /** Parsing method. */
  static Element_sub parse(org.w3c.dom.Element e, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_sub(e, ext, lis);
  }

  /** Parsing method (passing separated content mapping). */
  static Element_sub parse(eu.lorbevio.tools.tdom.runtime.ContentMapping nl, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_sub(nl, ext, lis);
  }

  /** Parsing constructor closure. */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_sub, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure;

  /** Return parsing constructor closure. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_sub, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure()
  {
    // The closure is created on the first call and cached, so later calls return the same
    // instance.
    if (parseClosure == null)
      parseClosure = //
          new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_sub, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
          {
            // Lets generic code build this node from a content mapping or a SAX stream.
            public Element_sub newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping nl, Extension ext,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              return Element_sub.parse(nl, ext, lis);
            }

            public Element_sub newInstance(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              return Element_sub.parse(is, ext, lis);
            }
          };
    return parseClosure;
  }

  /** Decoding constructor closure. */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_sub, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure;

  /** Return decoding constructor closure. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_sub, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = //
          new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_sub, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
          {
            public Element_sub newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension ext)
                throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              return Element_sub.decode(is, ext);
            }
          };
    return decodeClosure;
  }

  /**
   * Empty, so incoming SAX attributes are ignored.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes inAttrs)
  {
  }

  /**
   * Parsing method for types with multiplicity '*'.
   * 
   * @return Arrays can be <em>empty</em> but never {@code null}.
   */
  static Element_sub[] parseStar(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    java.util.List<Element_sub> ret = new java.util.ArrayList<>();
    // Loops while the next start tag is sub. With no match the result is an empty array, never
    // null.
    while (Element_sub.lookahead(is, ext, false))
    {
      ret.add(Element_sub.parse(is, ext, lis));
    }
    return ret.toArray(new Element_sub[ret.size()]);
  }

  /**
   * Parsing method for types with multiplicity '+'.
   * 
   * @return The arrays are guaranteed to not be {@code null}.
   */
  static Element_sub[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    java.util.List<Element_sub> ret = new java.util.ArrayList<>();
    // The first node is parsed unconditionally, so the input must start with a sub element or
    // parsing throws.
    do
    {
      ret.add(Element_sub.parse(is, ext, lis));
    }
    while (Element_sub.lookahead(is, ext, false));
    return ret.toArray(new Element_sub[ret.size()]);
  }

  /**
   * Parsing method for types with multiplicity '?'.
   * 
   * @return Can be {@code null}
   */
  static Element_sub parseOptional(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Consumes nothing and returns null when no sub start tag is next.
    return Element_sub.lookahead(is, ext, false) ? Element_sub.parse(is, ext, lis) : null;
  }

  /**
   * LL(n) parsing lookahead method.
   */
  static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext, boolean allowLessSpecific)
  {
    // no nested lookaheads are required:
    if (is.lookaheadStartElement(name))
    {
      // Only the next start element's name is tested, and allowLessSpecific is ignored.
      return true;
    }

    return false;
  }

  /** Parsing method. */
  public static Element_sub parse(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    try
    {
      final eu.lorbevio.tools.message.Location startLocation = is.getLocation();
      final org.xml.sax.Attributes attrs = matchStartElement(is, name);
      // Unlike startDecl, the ebnf is parsed with the required form, so a missing ebnf fails
      // inside Element_ebnf.parse.
      final Element_ebnf elem_1_ebnf = Element_ebnf.parse(is, ext, lis);
      // Taken before the end tag is consumed, so the recorded span ends just before the closing
      // tag.
      final eu.lorbevio.tools.message.Location endLocation = is.getLocation();
      matchEndElement(is, name);
      // The initAttrs override feeds the captured SAX attributes in when the constructor calls
      // initAttrs().
      Element_sub e = new Element_sub(elem_1_ebnf)
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };
      e.setLocation(startLocation, endLocation);
      // The listener is optional and hears about the node only after its location has been set.
      if (lis != null)
      {
        lis.element(e);
      }
      return e;
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  /**
   * Semiparsing method for types with multiplicity '*'.
   * 
   * @return Arrays can be <em>empty</em> but never {@code null}.
   */
  static Element_sub[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    java.util.List<Element_sub> ret = new java.util.ArrayList<>();
    // The semiparsing counterpart of parseStar. It may return an empty array.
    while (Element_sub.lookahead(it, false))
    {
      ret.add(Element_sub.semiparse(it));
    }
    return ret.toArray(new Element_sub[ret.size()]);
  }

  /**
   * Semiparsing method for types with multiplicity '+'.
   * 
   * @return The arrays are guaranteed to not be {@code null}.
   */
  static Element_sub[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    java.util.List<Element_sub> ret = new java.util.ArrayList<>();
    // The first child must be a sub node, otherwise semiparse throws.
    do
    {
      ret.add(Element_sub.semiparse(it));
    }
    while (Element_sub.lookahead(it, false));
    return ret.toArray(new Element_sub[ret.size()]);
  }

  /**
   * Semiparsing method for types with multiplicity '?'.
   * 
   * @return Can be {@code null}
   */
  static Element_sub semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null, consuming nothing, when the next child is not a sub node.
    return Element_sub.lookahead(it, false) ? Element_sub.semiparse(it) : null;
  }

  /**
   * LL(n) semiparsing lookahead method.
   */
  static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it,
      boolean allowLessSpecific)
  {
    // no nested lookaheads are required:
    if (!it.hasNext() || it.lookahead(0).getTagIndex() != Element_sub.TAG_INDEX)
      return false;
    // Returns false at the end of the children or on a different TAG_INDEX, without consuming
    // anything.
    return true;
  }

  /**
   * Semi-parsing method which tries to convert the next child of {@code it}
   * into an element of this type.
   */
  static Element_sub semiparse(
      eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (!it.hasNext())
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found end");
    // The child is peeked first and next() runs only on a match, so the iterator is not advanced
    // when the exception is thrown.
    Element e = it.lookahead(0);
    if (e.getTagIndex() == Element_sub.TAG_INDEX)
    {
      return (Element_sub) it.next();
    }
    throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
        "expected <" + name + ">, found <" + e.getName() + '>');
  }

  public void host(Visitor v)
  {
    // Double dispatch to the visitor's sub-specific overload.
    v.visit(this);
  }

  public void identify(BaseMatcher v)
  {
    v.action(this);
  }

  public final Element_sub checkRequiredAttrs()
  {
    // No checks are done and the node itself is returned.
    return this;
  }

  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on every call.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_sub.class);
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // T is inferred as RuntimeException at the call site, so checked throwables escape undeclared.
    // The method never returns normally.
    throw (T) t;
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null is skipped here even though the field is required, so a snapshot never contains
        // null entries.
        if (elem_1_ebnf != null) list.add(elem_1_ebnf);
    }
}
