package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
   A Java API element class for element type
   <code>{@link Element_xsl_apply_imports xsl:apply-imports}</code>.
 */
@User public class Element_xsl_apply_imports
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{


  /**
     Runtime constant.

     <P>Integer <code>TAG_INDEX</code> identifies this element class. This
     offers an efficient numeric identification of this element,
     used by a casting mechanism.
   */
  public static final int TAG_INDEX = 40;


  /**
     Runtime constant holding this element's name (resp. type name).
     This element can be instantiated because it has an element declaration.
   */
  public static final String TAG_NAME = "xsl:apply-imports";

  /**
     Runtime constant holding this element's namespace URI.
   */
  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

  /**
     Runtime constant holding this element's namespace prefix, if declared by
     a tdom.prefix="..." annotation.
   */
  static final String prefix = "xsl";

  /**
     Runtime constant holding this element's local name, if declared by
     a tdom.local="..." annotation.
   */
  static final String localName = "apply-imports";

  /**
     Runtime constant holding this element's expanded name, resp.
     the NamespaceName object holding its namespace+local name.
   */
  public static final NamespaceName name
    = new NamespaceName(
        Element_xsl_apply_imports.namespaceURI,
        Element_xsl_apply_imports.prefix,
        Element_xsl_apply_imports.localName);






  // for internal use
  private Element_xsl_apply_imports(
    org.w3c.dom.Element domElem,
    Extension container,
    TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    // The element is declared empty, so DOM children are ignored and set() is not called here.
    super(domElem);
  }


  // proxy listener constructor
  Element_xsl_apply_imports(
      ContentMapping domChildren, Extension container,
      TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    // Reduces the child mapping to one DOM element and goes through the DOM constructor.
    this(extractElement(domChildren), container, parseListener);
  }

  // for semiparsed substantials and constant attributes
  @SafeVarargs
  private Element_xsl_apply_imports(
    TypedAttribute.__PreAtts __constAtts,
    TypedSubstantial<Extension>... substantials
    )
  throws TdomContentException
  {
    super(name);
    // Rejects any substantial, since the element has no content model to fill.
    semiparseEmpty(substantials);
    set();
  }

  /**
     Syntax-driven constructor from content typed objects and
     attributes.

     <p>This constructor uses the following schema:
     <pre>    'c'</pre>

   */
  @SemiparsingConstructor @SafeVarargs @User
  public Element_xsl_apply_imports(
    // no required constant attributes
    @Opt Attributes attributes,
    TypedSubstantial<Extension>... substantials
    )
  throws TdomContentException
  {
    // Attributes are added after set() has run, so set() never sees them.
    this(TypedAttribute.__preAtts, substantials);
    if (attributes != null)
      this.initAttrsSafe(null, null, attributes);
  }


    /**
       Convenience back-construction from substantial objects.
     */
    @SafeVarargs 
    public Element_xsl_apply_imports(
      TypedSubstantial<Extension>... substantials
    )
    throws TdomContentException
    {
      // Same as the attribute constructor with no attributes.
      this(TypedAttribute.__preAtts, substantials);
    }


  /**
     Empty constructor.

     <p>This constructor is made available to the user if the element class
     can be declared as empty. No content should
     be set after creation.
   */
  @User
  public Element_xsl_apply_imports()
  {
    // Calls super and set() directly, since there is no content array to pass on.
    super(name);
    set();
  }


  /**
     Set / change values. This method can be used to update parts of the
     element which depend on other parts (e.g. recursive links) or to patch
     attributes that have been generated incomplete automatically.
     It is called at the end of construction.
   */
  public void set()
  {
    // empty default implementation
  }


  /**
     Internal encoding routine.
   */
  public final void encode(EncodingOutputStream stream, Extension container)
  throws IOException
  {
  }

  // for internal use
  static Element_xsl_apply_imports decode(
    DecodingInputStream stream,
    Extension container)
  throws TdomContentException, TdomAttributeException, IOException
  {
    // Nothing is read from the stream, to match encode writing nothing; if either side starts
    // writing data, the other must be changed to match.
    return new Element_xsl_apply_imports();
  }


  /**
   * An empty element adds nothing to result.
   */
  public void __dumpElementSnapshot(
    List<TypedSubstantial<Extension>> result)
  {
    // no content to dump
  }


  /**
     Integer index of this element's class, used for dispatching. The following
     expressions are equivalent:
     <PRE>
       elem.getTagIndex() == Element_xsl_apply_imports.TAG_INDEX
       elem instanceof Element_xsl_apply_imports
     </PRE>
   */
  public final int getTagIndex()
  {
    return Element_xsl_apply_imports.TAG_INDEX;
  }


  static Element_xsl_apply_imports parse(
    org.w3c.dom.Element domElem,
    Extension container,
    TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_apply_imports(
      domElem, container, parseListener);
  }
  static Element_xsl_apply_imports parse(
    ContentMapping domChildren,
    Extension container,
    TypedNode.ParseListener<Element> parseListener)
  throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_apply_imports(
      domChildren, container, parseListener);
  }

  /**
     Initialize and return a reference to the proxy creator.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_apply_imports, Element, Extension, TdomAttributeException>
    getParseClosure()
  {
    // Lazy, unsynchronized creation; the closure holds no state, so a duplicate built by a race
    // acts the same.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_apply_imports, Element, Extension, TdomAttributeException>() {
        public Element_xsl_apply_imports newInstance(
            ContentMapping domChildren,
            Extension container,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomAttributeException
        {
          return Element_xsl_apply_imports.parse(
              domChildren, container, parseListener);
        }

        public Element_xsl_apply_imports newInstance(
            SAXEventStream stm,
            Extension container,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return Element_xsl_apply_imports.parse(
              stm, container, parseListener);
        }
      };
    }
    return parseClosure;
  }

  /**
     Initialize and return a reference to the decode constructor.
   */
  static TypedContent.DecodingConstructor<? extends Element_xsl_apply_imports, Extension, TdomAttributeException>
    getDecodeClosure()
  {
    // Same lazy pattern; the instance only forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_apply_imports, Extension, TdomAttributeException>() {
        @SuppressWarnings("unchecked")
        public Element_xsl_apply_imports newInstance(
              DecodingInputStream stm, Extension container)
        throws TdomContentException, TdomAttributeException, IOException
        {
          return Element_xsl_apply_imports.decode(stm, container);
        }
      };
    }
    return decodeClosure;
  }


  /** StAX-wrapper for "parse" operation. */
  static Element_xsl_apply_imports[] parseStar(
      SAXEventStream stm, Extension container, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xsl_apply_imports> list = new ArrayList<Element_xsl_apply_imports>();
    // Zero matches gives an empty array, never null.
    while (lookahead(stm, container, false)) {
      list.add( parse(stm, container, parseListener) );
    }
    return list.toArray( new Element_xsl_apply_imports[list.size()] );
  }

  /** StAX-wrapper for "parse" operation. */
  static Element_xsl_apply_imports[] parsePlus(
      SAXEventStream stm, Extension container, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xsl_apply_imports> list = new ArrayList<Element_xsl_apply_imports>();
    // The first element is parsed without a lookahead check, so a missing element surfaces as
    // whatever parse throws when matching the start tag.
    do {
      list.add( parse(stm, container, parseListener) );
    } while (lookahead(stm, container, false));
    return list.toArray( new Element_xsl_apply_imports[list.size()] );
  }


  /** StAX-wrapper for "parse" operation. */
  static Element_xsl_apply_imports parseOptional(
      SAXEventStream stm, Extension container, TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Returns null when the next start tag is not this element; nothing is consumed in that case.
    if (lookahead(stm, container, false))
      return parse(stm, container, parseListener);
    else
      return null;
  }

  /** StAX-wrapper for "parse" operation. */
  static boolean lookahead(
      SAXEventStream stm, Extension container,
      boolean canContainFollowingStartTag)
  {
    // Matches only the expanded name; the other arguments are ignored.
    if (stm.lookaheadStartElement(name))
      return true;
    else
      return false;
  }




  private static TypedContent.ParsingConstructor<? extends Element_xsl_apply_imports, Element, Extension, TdomAttributeException>
    parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_xsl_apply_imports, Extension, TdomAttributeException>
    decodeClosure;

  public static Element_xsl_apply_imports parse(
              SAXEventStream stm,
              Extension container,
              TypedNode.ParseListener<Element> parseListener)
  throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // The returned location is discarded.
    stm.getLocation();

    matchStartElement(stm, name);
    // With empty content, anything between the start and end tags that is taken here becomes a
    // preceding ethereal; no content is parsed.
    List preceding = extractEthereals(stm);
    stm.getLocation();
    matchEndElement(stm, name);

    // The empty constructor runs set() before the ethereals are attached.
    Element_xsl_apply_imports esc = new Element_xsl_apply_imports();

    if (!preceding.isEmpty())
      esc.getPrecedingEthereals().addAll(preceding);
    // Read only after the end tag, so these ethereals follow the element.
    List trailing = extractEthereals(stm);
    if (!trailing.isEmpty())
      esc.getEtherealContainer().getTrailingEthereals().addAll(trailing);
    // The listener is told only after the element is fully built, ethereals included.
    if (parseListener != null)
      parseListener.element(esc);
    return esc;
  }
  // semiparsing from a lookahead iterator of elements
  static Element_xsl_apply_imports[]
    semiparseStar(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    ArrayList<Element_xsl_apply_imports> list = new ArrayList<Element_xsl_apply_imports>();
    while (lookahead(iter, false))
      list.add( semiparse(iter) );
    return list.toArray( new Element_xsl_apply_imports[list.size()] );
  }

  // semiparsing from a lookahead iterator of elements
  static Element_xsl_apply_imports[]
    semiparsePlus(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    ArrayList<Element_xsl_apply_imports> list = new ArrayList<Element_xsl_apply_imports>();
    do {
      list.add( semiparse(iter) );
    } while (lookahead(iter, false) );
    return list.toArray( new Element_xsl_apply_imports[list.size()] );
  }

  @Opt
  // semiparsing from a lookahead iterator of elements
  static Element_xsl_apply_imports
    semiparseOptional(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }

  // semiparsing from a lookahead iterator of elements
  static boolean lookahead(
      LookaheadIterator<? extends Element> iter,
      boolean canContainFollowingStartTag)
  {
    // Compares tag indices; an exhausted iterator gives false.
    if (iter.hasNext()
    && iter.lookahead(0).getTagIndex() == Element_xsl_apply_imports.TAG_INDEX)
      return true;
    else
      return false;
  }

  // semiparsing from a lookahead iterator of elements
  static Element_xsl_apply_imports
    semiparse(
        LookaheadIterator<? extends Element> iter)
    throws TdomContentException
  {
    // An exhausted iterator is reported as an end-of-content error, separate from the
    // wrong-element case.
    if (!iter.hasNext()) {
      throw new TdomContentEndException(null);
    }
    Element item = iter.lookahead(0);
    // Only peeks before this point, so a mismatch throws without consuming the element.
    if (item.getTagIndex() == Element_xsl_apply_imports.TAG_INDEX)
      return (Element_xsl_apply_imports) iter.next();
    throw new TdomContentException(null, item.getName());
  }

  /**
    The Java implementation of this method must not interfere in any way
    with the internal workings of the Java binding!
    (Except of some debugging purpose)
   */
  public void identify(BaseMatcher _m_) {
    _m_.action(this);
  }


  /**
    Call of visitor. The Java implementation of this method must not interfere
    in any way with the internal workings of the Java binding!
    (Except of some debugging purpose)
   */
  public void host(Visitor _v_) {
    _v_.visit(this);
  }


  /**
   * No attributes are required, so this check always passes and returns the element itself.
   */
  public final Element_xsl_apply_imports
    checkRequiredAttrs()
  {
    return this;
  }

  /**
     Accessor to class-static interface information. This data structure is
     made available to enable implementations of <code>CombinedFactory</code>.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is built on each call, pairing the expanded name with this class.
    return new TypedDTD.ElementInfo(
      Element_xsl_apply_imports.name,
      Element_xsl_apply_imports.class);
  }

}
