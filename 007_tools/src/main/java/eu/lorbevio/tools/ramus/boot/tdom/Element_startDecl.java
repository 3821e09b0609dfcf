/*
 * Typed tree node for a startDecl element that holds a required Element_id child and an optional
 * Element_ebnf child. A node is built in one of five ways: from its fields, from a DOM element via
 * the DTD content mapping, from a SAX event stream, from child elements that already exist
 * (semiparsing), or from the binary format. Every path ends in the same two fields, which then
 * feed encoding, visiting and snapshots. Static closures and the lookahead methods let enclosing
 * element types create this node without naming it directly, and parsing picks it out by tag name
 * while semiparsing picks it out by TAG_INDEX.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

public class Element_startDecl extends Element_decl
		implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{

  /**
   * Semiparsing lookahead compares this number with getTagIndex() to recognise a node of this type
   * among its siblings. Element_sub uses 24, for example, so the two types never match each other.
   */
  public static final int TAG_INDEX = 7;
  Element_id elem_1_id;
  /**
   * Getter exposed as a Function value, so callers can pass field access around without a lambda.
   */
  public static final java.util.function.Function<Element_startDecl, Element_id> getElem_1_id = //
      new java.util.function.Function<Element_startDecl, Element_id>()
      {
        public Element_id apply(Element_startDecl e)
        {
          return e.getElem_1_id();
        }
      };
  Element_ebnf elem_1_ebnf;
  public static final java.util.function.Function<Element_startDecl, Element_ebnf> getElem_1_ebnf = //
      new java.util.function.Function<Element_startDecl, Element_ebnf>()
      {
        public Element_ebnf apply(Element_startDecl e)
        {
          return e.getElem_1_ebnf();
        }
      };
  public static final String TAG_NAME = "startDecl";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Built from TAG_NAME. It is the name the node is constructed with, the name the SAX start and
   * end tags are matched against, the name lookahead tests, and the name shown in error messages.
   */
  public static final eu.lorbevio.tools.util.NamespaceName name = //
      new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

  /**
   * Strict constructor with the fields as arguments.
   */
  public Element_startDecl(Element_id elem_1_id, Element_ebnf elem_1_ebnf)
  {
    super(name);
    // Attributes are set up before set() so that the anonymous subclass created in
    // parse(SAXEventStream...) can copy its SAX attributes in through its initAttrs override. Here
    // it runs with no attributes.
    initAttrs();
    set(elem_1_id, elem_1_ebnf);
  }

  /**
   * Parsing constructor.
   */
  private Element_startDecl(org.w3c.dom.Element e, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(e);
    try
    {
      // The DTD splits the DOM element's children into positional slots. Slot 0 holds the id and
      // slot 1 holds the optional ebnf, and pos++ walks them in that order.
      eu.lorbevio.tools.tdom.runtime.ContentMapping nl = //
          DTD.dtd.parseContent(e);
      int pos = 0;
      this.elem_1_id = Element_id.parse(nl.getElem(pos++), ext, lis);
      // The second slot goes through parseOptional with Element_ebnf's parse closure, because the
      // ebnf child may be absent.
      this.elem_1_ebnf = eu.lorbevio.tools.tdom.runtime.TypedElement.parseOptional(Element_ebnf.getParseClosure(),
          nl.getElem(pos++), ext, lis);
    }
    catch (Throwable t)
    {
      // rethrow passes the original throwable on unchanged, without wrapping it, so a
      // TDOMException from a child keeps its type.
      throw rethrow(t);
    }
  }

  /**
   * Parsing constructor passing separated mapping.
   */
  Element_startDecl(eu.lorbevio.tools.tdom.runtime.ContentMapping nl, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Pulls the DOM element out of the mapping and delegates to the private DOM parsing
    // constructor.
    this(extractElement(nl), ext, lis);
  }

  /**
   * Semiparsing constructor.
   */
  @SafeVarargs
  public Element_startDecl(Element... subs)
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
  public Element_startDecl(org.xml.sax.Attributes attrs, Element... subs)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // initAttrs(attrs) is only called when attributes are supplied. It is empty in this class, so
    // the attributes currently have no effect.
    super(name);
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    // Consumes the children in schema order: exactly one id first, then an optional ebnf.
    // Element_id.semiparse throws if the first child is missing or is not an id.
    eu.lorbevio.tools.util.LookaheadIterator<Element> it =
        new eu.lorbevio.tools.util.LookaheadIterator<Element>(subs);
    set(Element_id.semiparse(it), Element_ebnf.semiparseOptional(it));
    // Leftover children are rejected. For example, subs = [id, ebnf, x] fails with "expected end,
    // found <x>".
    if (it.hasNext())
    {
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, found <" + it.next().getName() + '>');
    }
  }

  /** Setter method for all fields of the element. */
  public void set(Element_id elem_1_id, Element_ebnf elem_1_ebnf)
  {
    // Only the id goes through checkStrict. The ebnf is stored as given, so null stays null and
    // hasElem_1_ebnf() reports it as absent.
    this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
    this.elem_1_ebnf = elem_1_ebnf;
  }

  /** Encode the element for the TDOM binary format. */
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os, Extension ext) throws java.io.IOException
  {
    // The id is written first and the optional ebnf second. decode reads in the same order, so
    // changing the order on one side breaks the round trip.
    elem_1_id.encode(false, os, ext);
    eu.lorbevio.tools.tdom.runtime.TypedElement.encodeOptional(false, elem_1_ebnf, os, ext);
  }

  /** Decode the element for the TDOM binary format. */
  static Element_startDecl decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension ext)
      throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    try
    {
      // Arguments are evaluated left to right, so the id is decoded before the optional ebnf,
      // matching encode. The result is built through the strict constructor.
      return new Element_startDecl(Element_id.decode(is, ext), eu.lorbevio.tools.tdom.runtime.TypedElement.decodeOptional(
          Element_ebnf.getDecodeClosure(), is, ext));
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  /** Return the tag index. */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  public Element_id getElem_1_id()
  {
    return this.elem_1_id;
  }

  public Element_id setElem_1_id(Element_id newElem_1_id)
  {
    // Returns the replaced value so the caller can reuse or restore it.
    Element_id oldElem_1_id = getElem_1_id();
    this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
    return oldElem_1_id;
  }

  public boolean hasElem_1_ebnf()
  {
    // A null field means the optional ebnf child is absent.
    return this.elem_1_ebnf != null;
  }

  public Element_ebnf getElem_1_ebnf()
  {
    return this.elem_1_ebnf;
  }

  public Element_ebnf setElem_1_ebnf(Element_ebnf newElem_1_ebnf)
  {
    Element_ebnf oldElem_1_ebnf = getElem_1_ebnf();
    // Unlike set(), this setter passes the new ebnf through checkStrict.
    this.elem_1_ebnf = checkStrict("newElem_1_ebnf", newElem_1_ebnf);
    return oldElem_1_ebnf;
  }

  /** Parsing method. */
  static Element_startDecl parse(org.w3c.dom.Element e, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_startDecl(e, ext, lis);
  }

  /** Parsing method (passing separated content mapping). */
  static Element_startDecl parse(eu.lorbevio.tools.tdom.runtime.ContentMapping nl, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_startDecl(nl, ext, lis);
  }

  /** Parsing constructor closure. */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_startDecl, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure;

  /** Return parsing constructor closure. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_startDecl, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure()
  {
    // The closure is created on the first call and cached in the static field, so later calls
    // return the same instance.
    if (parseClosure == null)
      parseClosure = //
          new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_startDecl, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
          {
            public Element_startDecl newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping nl, Extension ext,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              // Lets generic code create this node from either a content mapping or a SAX stream
              // without referring to the class itself.
              return Element_startDecl.parse(nl, ext, lis);
            }

            public Element_startDecl newInstance(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              return Element_startDecl.parse(is, ext, lis);
            }
          };
    return parseClosure;
  }

  /** Decoding constructor closure. */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_startDecl, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure;

  /** Return decoding constructor closure. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_startDecl, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = //
          new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_startDecl, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>()
          {
            public Element_startDecl newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension ext)
                throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              return Element_startDecl.decode(is, ext);
            }
          };
    return decodeClosure;
  }

  /**
   * Empty, so incoming SAX attributes are ignored. This type has no attribute fields.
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
  static Element_startDecl[] parseStar(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Loops while the next start tag is startDecl. With no match the result is an empty array,
    // never null.
    java.util.List<Element_startDecl> ret = new java.util.ArrayList<>();
    while (Element_startDecl.lookahead(is, ext, false))
    {
      ret.add(Element_startDecl.parse(is, ext, lis));
    }
    return ret.toArray(new Element_startDecl[ret.size()]);
  }

  /**
   * Parsing method for types with multiplicity '+'.
   * 
   * @return The arrays are guaranteed to not be {@code null}.
   */
  static Element_startDecl[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    java.util.List<Element_startDecl> ret = new java.util.ArrayList<>();
    // The first node is parsed without a lookahead check, so if no startDecl follows,
    // matchStartElement fails and the call throws.
    do
    {
      ret.add(Element_startDecl.parse(is, ext, lis));
    }
    while (Element_startDecl.lookahead(is, ext, false));
    return ret.toArray(new Element_startDecl[ret.size()]);
  }

  /**
   * Parsing method for types with multiplicity '?'.
   * 
   * @return Can be {@code null}
   */
  static Element_startDecl parseOptional(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null without consuming anything when the next start tag is not startDecl.
    return Element_startDecl.lookahead(is, ext, false) ? Element_startDecl.parse(is, ext, lis) : null;
  }

  /**
   * LL(n) parsing lookahead method.
   */
  static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext, boolean allowLessSpecific)
  {
    // no nested lookaheads are required:
    if (is.lookaheadStartElement(name))
    {
      // Only the name of the next start element is checked, and allowLessSpecific is ignored.
      return true;
    }

    return false;
  }

  /** Parsing method. */
  public static Element_startDecl parse(eu.lorbevio.tools.util2.SAXEventStream is, Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> lis)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    try
    {
      final eu.lorbevio.tools.message.Location startLocation = is.getLocation();
      final org.xml.sax.Attributes attrs = matchStartElement(is, name);
      final Element_id elem_1_id = Element_id.parse(is, ext, lis);
      final Element_ebnf elem_1_ebnf = Element_ebnf.parseOptional(is, ext, lis);
      // The end location is taken before the end tag is consumed, so the node's span stops just
      // before its closing tag.
      final eu.lorbevio.tools.message.Location endLocation = is.getLocation();
      matchEndElement(is, name);
      // The anonymous subclass overrides initAttrs() so that the constructor's own initAttrs()
      // call copies the captured SAX attributes in.
      Element_startDecl e = new Element_startDecl(elem_1_id, elem_1_ebnf)
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };
      e.setLocation(startLocation, endLocation);
      // The listener is optional. It is told about this node only after the children have been
      // parsed and the location has been set.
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
  static Element_startDecl[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    java.util.List<Element_startDecl> ret = new java.util.ArrayList<>();
    // Same as parseStar, but for already built nodes. It may return an empty array.
    while (Element_startDecl.lookahead(it, false))
    {
      ret.add(Element_startDecl.semiparse(it));
    }
    return ret.toArray(new Element_startDecl[ret.size()]);
  }

  /**
   * Semiparsing method for types with multiplicity '+'.
   * 
   * @return The arrays are guaranteed to not be {@code null}.
   */
  static Element_startDecl[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    java.util.List<Element_startDecl> ret = new java.util.ArrayList<>();
    // The first child must be a startDecl, otherwise semiparse throws.
    do
    {
      ret.add(Element_startDecl.semiparse(it));
    }
    while (Element_startDecl.lookahead(it, false));
    return ret.toArray(new Element_startDecl[ret.size()]);
  }

  /**
   * Semiparsing method for types with multiplicity '?'.
   * 
   * @return Can be {@code null}
   */
  static Element_startDecl semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return Element_startDecl.lookahead(it, false) ? Element_startDecl.semiparse(it) : null;
  }

  /**
   * LL(n) semiparsing lookahead method.
   */
  static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it,
      boolean allowLessSpecific)
  {
    // no nested lookaheads are required:
    if (!it.hasNext() || it.lookahead(0).getTagIndex() != Element_startDecl.TAG_INDEX)
      return false;
    // Returns false when the children are exhausted or the next one has a different TAG_INDEX.
    // Nothing is consumed either way.
    return true;
  }

  /**
   * Semi-parsing method which tries to convert the next child of {@code it}
   * into an element of this type.
   */
  static Element_startDecl semiparse(
      eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (!it.hasNext())
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found end");
    // The child is peeked first and only consumed by next() on a match, so a mismatch leaves the
    // iterator where it was before the exception.
    Element e = it.lookahead(0);
    if (e.getTagIndex() == Element_startDecl.TAG_INDEX)
    {
      return (Element_startDecl) it.next();
    }
    throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
        "expected <" + name + ">, found <" + e.getName() + '>');
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch: the visitor's startDecl-specific overload is chosen here.
    v.visit(this);
  }

  public void identify(BaseMatcher v)
  {
    v.action(this);
  }

  public final Element_startDecl checkRequiredAttrs()
  {
    // Performs no checks and returns the node itself.
    return this;
  }

  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on every call.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_startDecl.class);
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // T is inferred as RuntimeException at the call sites, so checked throwables pass through
    // undeclared. The method never returns normally, and its return type only lets callers write
    // throw.
    throw (T) t;
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Document order puts the id before the ebnf. Null checks skip an ebnf that is absent.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_ebnf != null) list.add(elem_1_ebnf);
    }
}
