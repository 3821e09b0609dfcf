package eu.lorbevio.tools.option.absy;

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
 * This class is automatically generated from a tdom definition (TDD file).
 *
 * Each instance of this class represents a XML element of the specified type.
 *
 * <br>Content
 * <br>-------
 * <pre>
 *   &lt;defaults>
 *       <see cref="Element_v"/>+
 *   &lt;/defaults></pre>
 */
@User
public class /** @pre mutable(); */ Element_defaults
    extends Element
    implements
        /** @pre mutable(); */ Visitable<Visitor>,
        /** @pre mutable(); */ Matchable<BaseMatcher>
{



  /**
   * Semiparsing tells this element apart from its siblings only by this number, so it must differ
   * from every other element class's TAG_INDEX in the DTD.
   */
  public static final int TAG_INDEX = 22;

  /** @pre mutable(); */ Element_v[] elems_1_v;


  // ====== TDOM essentials ====================================================


  public static final String TAG_NAME = "defaults";


  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";


  static final String prefix = "";


  static final String localName = "defaults";


  /**
   * @inv mutable(name);
   * @dpq final;
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


  // ====== 1. construction ====================================================


  private static final Element_v[] ZERO_CONSTRUCTOR_ARG = new Element_v[0];


  /**
   * Each argument is checked during construction. Mutable content fields are
   * cloned.
   */
  @User
  public
  Element_defaults(/** @pre !eternal(); */ Element_v... elems_1_v)
  {
    // Content goes through set, so the argument array is cloned and later changes by the caller do
    // not reach this element.
    super(name);
    set(elems_1_v);
  }


  /**
   * This constructor is called by the static parsing - methods, defined later.
   * It invokes the static parsing - methods for the direct child - elements /
   * content groups.
   */
  private
  Element_defaults(org.w3c.dom.Element DOM_element,
                   /** @pre mutable(); */ Extension cachedValues,
                   /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException,
           TdomContentException
  {
    // DOM parsing builds its content from the DOM element's children, not through set, so no clone
    // is made here.
    super(DOM_element);
    ContentMapping partition = DTD.dtd.parseContent(DOM_element);
    // One or more v children are required; the parse closure builds each one from the partition.
    elems_1_v = TypedElement.parsePlus(Element_v.getParseClosure(),
                                                  partition, cachedValues,
                                                  listener,
                                                  Element_v.class);
  }


  /**
   * Package-private entry used by the parse closure; it gets the DOM element out of the partition
   * and then parses it like a plain DOM element.
   */
  Element_defaults(ContentMapping partition,
                   /** @pre mutable(); */ Extension cachedValues,
                   /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException,
           TdomContentException
  {
    this(extractElement(partition),
            cachedValues, listener);
  }


  /**
   * This constructor can be used to create an element with all it's content being
   * default.
   */
  public
  Element_defaults()
  {
    // Passes an empty array as the v content, so whatever checkPlus does with an empty sequence
    // decides whether this succeeds.
    this(ZERO_CONSTRUCTOR_ARG);
  }


  /** Shared initialization for intermediate semiparsing constructor. */
  @SafeVarargs
  private
  Element_defaults(TypedAttribute.__PreAtts __check, Element... content) throws
      TdomContentException
  {
    // The content array is scanned in order: a run of one or more v elements first, then nothing
    // else.
    super(name);
    /** @inv mutable(++); */ LookaheadIterator<Element> scanner = new LookaheadIterator<Element>(content);
    set(Element_v.semiparsePlus(scanner));
    // Any element left after the v run is reported by name as the error, so extra or out-of-order
    // children are rejected, not dropped.
    if (scanner.hasNext())
      throw new TdomContentException(null, scanner.next().getName());
  }


  // ============================================================================
  /**
   * Semiparsing constructor: builds the content from the given child elements
   * and then sets the given attributes, if any.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public
  Element_defaults(@Opt Attributes atts, Element... content) throws TdomContentException
  {
    // Content is built and checked before any attributes are applied, so bad content throws before
    // initAttrsSafe runs.
    this(TypedAttribute.__preAtts, content);
    // A null attribute set means the element keeps its defaults.
    if (atts != null)
    {
      initAttrsSafe(null, null, atts);
    }
  }


  // ============================================================================
  /** Builds the content from the given child elements. */
  @SafeVarargs
  @User
  public
  Element_defaults(Element... content) throws TdomContentException
  {
    // Same as the semiparsing constructor with no attributes.
    this(TypedAttribute.__preAtts, content);
  }


  // ====== 2. set-operations on content, subtree-calculations, etc. ==============================


  /**
   * Set the compound IPR "content" to the value of the IPR elems_1_v.
   */
  @User
  public
  void
  set(/** @pre !eternal(); */ Element_v... elems_1_v)
  {
    // The clone is what gets stored, so later writes to the caller's array or varargs do not
    // change this element.
    this.elems_1_v = checkPlus("elems_1_v", elems_1_v.clone());
  }


  @Override
  public final void encode(EncodingOutputStream out,
			   /** @pre mutable(); */ Extension cache) throws IOException
  {
    // Writes only the v child sequence; this element has no attributes of its own to encode.
    Element_defaults.encodePlus(false, elems_1_v, out, cache);
  }


  static
  Element_defaults decode(DecodingInputStream in,
                      /** @pre mutable(); */ Extension cache)
           throws TdomAttributeException,
                  IOException,
                  TdomContentException
  {
    // Must read back exactly the v sequence that encode writes, in the same order.
    return new Element_defaults(decodePlus(Element_v.getDecodeClosure(),
                                                      in, cache,
                                                      Element_v.class));
  }


  @Override
  public
  void  __dumpElementSnapshot(/** @pre mutable(); */ List<TypedSubstantial<Extension>> dumpList)
  {
    // Adds children in document order, without recursing into them.
    for (Element_v child : elems_1_v) { dumpList.add(child); }
  }


  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  // ====== 3. selection of and operations on content fields. ====================================


  /**
   * Select the full IPR "content" that is the value of the whole compound IPR elems_1_v.
   */
  @User
  public
  Element_v[] getElems_1_v()
  {
    // Returns the internal array itself, so writing into it changes this element without any
    // check.
    return elems_1_v;
  }


  /**
   * Select the i - th element of the IPR elems_1_v.
   */
  @User
  public
  Element_v getElem_1_v(int index)
  {
    // An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
    return elems_1_v[index];
  }


  public
  int countElems_1_v()
  {
    return elems_1_v.length;
  }


  /**
   * Compound view of the IPR "content" as a sequence of "elems_1_v" elements.
   */
  @User
  public
  void visitElems_1_v(/** @pre mutable(); */ Visitor visitor)
  {
    // Visits the v children in stored order.
    for(int i = 0; i < elems_1_v.length; i += 1)
    {
        visitor.visit(elems_1_v[i]);
    }
  }


  /**
   * Set the IPR elems_1_v at position index to the value of newElem_1_v.
   * The return value is the IPR elems_1_v that was entered before.
   */
  @User
  public
  Element_v setElem_1_v(int index, /** @pre !eternal(); */ Element_v newElem_1_v)
  {
       // Reading the old value first means a bad index throws before anything is changed.
       Element_v result = getElem_1_v(index);
       // checkStrict runs before the store, so if it throws, the slot keeps its old value.
       elems_1_v[index] = checkStrict("newElem_1_v", newElem_1_v);
       return result;
  }


  /**
   * Setter for the compound IPR elems_1_v.
   * The return value is the IPR elems_1_v that was entered before.
   */
  @User
  public
  Element_v[] setElems_1_v(/** @pre !eternal(); */ Element_v... newElems_1_v)
  {
       // The previous array itself is returned, not a copy; it is no longer held by this element.
       Element_v[] result = elems_1_v;
       // Clone first so the stored array is not shared with the caller.
       elems_1_v = checkPlus("newElems_1_v", newElems_1_v.clone());
       return result;
  }


  // ====== 5.2 parsing (org.w3c.dom.Element) ====================================================


  static
  Element_defaults parse(org.w3c.dom.Element DOM_element,
        /** @pre mutable(); */ Extension cachedValues,
        /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
       throws TdomAttributeException,
              TdomContentException
  {
    // Entry point for a DOM subtree whose root is a defaults element.
    return new Element_defaults(DOM_element, cachedValues, listener);
  }


  static
  Element_defaults parse(ContentMapping partition,
        /** @pre mutable(); */ Extension cachedValues,
        /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
       throws TdomAttributeException,
              TdomContentException
  {
    // Used by the parse closure when parsing a partition of the parent's content.
    return new Element_defaults(partition, cachedValues, listener);
  }


  // ====== 5.3 element parsing (TypedContent.ParsingConstructor) ==============


  private static
  TypedContent.ParsingConstructor<? extends Element_defaults, Element,
                                             Extension, TdomAttributeException>
      parseClosure = null;


  static
  TypedContent.ParsingConstructor<? extends Element_defaults, Element,
                                             Extension, TdomAttributeException>
      getParseClosure()
  {
    // Created on first use and then reused for every later call.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_defaults, Element,
                                                                       Extension, TdomAttributeException>() {
        @SuppressWarnings("hiding")
        @Override
        public Element_defaults
        newInstance(ContentMapping partition,
                    Extension cachedValues, TypedNode.ParseListener<Element> listener)
             throws TdomAttributeException,
                    TdomContentException
        {
          // Partition-based parsing goes through the DOM path.
          return Element_defaults.parse(partition, cachedValues, listener);
        }


        @SuppressWarnings("hiding")
        @Override
        public Element_defaults
        newInstance(SAXEventStream document, Extension cachedValues,
                    TypedNode.ParseListener<Element> listener)
             throws TdomAttributeException,
                    TdomXmlException,
                    TdomContentException
        {
          // SAX-based parsing goes through the streaming parse below.
          return Element_defaults.parse(document, cachedValues, listener);
        }
      };
    }


    return parseClosure;
  }


  // ====== 5.4 element decoding (TypedContent.DecodingConstructor) ==============


  private static
  TypedContent.DecodingConstructor<? extends Element_defaults, Extension, TdomAttributeException>
      decodeClosure = null;


  static
  TypedContent.DecodingConstructor<? extends Element_defaults, Extension, TdomAttributeException>
      getDecodeClosure()
  {
    // Created on first use, the same way as the parse closure.
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_defaults, Extension, TdomAttributeException>() {
        @SuppressWarnings("hiding")
        @Override
        public Element_defaults
        newInstance(DecodingInputStream in, Extension cachedValues)
             throws TdomAttributeException,
                    IOException,
                    TdomContentException
        {
          // Hands over to decode so the binary format is defined in one place.
          return Element_defaults.decode(in, cachedValues);
        }
      };
    }


    return decodeClosure;
  }


  /**
   * Parse a sequence of Element_defaults - elements.
   */
  static
  Element_defaults[] parseStar(/** @pre mutable(); */ SAXEventStream document,
                           /** @pre mutable(); */ Extension cachedValues,
                           /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
             throws TdomAttributeException,
                    TdomXmlException,
                    TdomContentException
  {
    // Zero or more: if the next start tag is not defaults, the result is an empty array.
    List<Element_defaults> vector = new ArrayList<Element_defaults>();
    while (lookahead(document, cachedValues, false)) vector.add(parse(document, cachedValues, listener));
    return vector.toArray(new Element_defaults[vector.size()]);
  }


  /**
   * Parse a sequence of Element_defaults - elements.
   */
  static
  Element_defaults[] parsePlus(/** @pre mutable(); */ SAXEventStream document,
                           /** @pre mutable(); */ Extension cachedValues,
                           /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
             throws TdomAttributeException,
                    TdomXmlException,
                    TdomContentException
  {
    List<Element_defaults> vector = new ArrayList<Element_defaults>();
    // One or more: the first parse is done without lookahead, so a missing element makes parse
    // fail instead of giving an empty array.
    do { vector.add(parse(document, cachedValues, listener)); }
    while (lookahead(document, cachedValues, false));
    return vector.toArray(new Element_defaults[vector.size()]);
  }


  /**
   * Parse an optional Element_defaults - element.
   */
  static
  Element_defaults parseOptional(/** @pre mutable(); */ SAXEventStream document,
                          /** @pre mutable(); */ Extension cachedValues,
                          /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
          throws TdomAttributeException,
                 TdomXmlException,
                 TdomContentException
  {
    // Returns null when the next start tag is not defaults.
    return lookahead(document, cachedValues, false) ? parse(document, cachedValues, listener) : null;
  }


  /**
   * Lookahead for a Element_defaults - element.
   */
  static
  boolean lookahead(/** @pre mutable(); */ SAXEventStream document,
                    /** @pre mutable(); */ Extension cachedValues,
                    boolean ethereal)
  {
    // Matches on the namespace-qualified name; any other start tag, or a non-start event, gives
    // false.
    if (document.lookaheadStartElement(name)) return true;


    return false;
  }


  // ====== 5.7 NOT-ETHEREAL SAX-stream parsing ============================================================

  /** Direct parsing of an element subject to this declaration. */
  public static
  Element_defaults parse(/** @pre mutable(); */ SAXEventStream document,
                     /** @pre mutable(); */ Extension cachedValues,
                     /** @pre mutable(); */ TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException,
               TdomXmlException,
               TdomContentException
  {
    document.getLocation();
    // Steps: start tag, leading ethereals, the v children, end tag, then trailing ethereals after
    // the end tag.
    matchStartElement(document, name);
    List leading = extractEthereals(document);
    // One or more v children are required here, as in the content model.
    Element_v[] elems_1_v = Element_v.parsePlus(document, cachedValues, listener);
    document.getLocation();
    matchEndElement(document, name);
    // The public constructor clones the parsed array, so the element does not share it.
    Element_defaults result = new Element_defaults(elems_1_v);
    if (!leading.isEmpty()) result.getPrecedingEthereals().addAll(
          leading);
    // Trailing ethereals are read after the end tag and attached to this element, not to the next
    // sibling.
    List trailing = extractEthereals(document);
    if (!trailing.isEmpty())
        result.getEtherealContainer().getTrailingEthereals().addAll(trailing);
    // The listener is told last, after the ethereals are attached; a null listener is allowed.
    if (listener != null) listener.element(result);
    return result;
  }


  // ====== 5.9 SEMIPARTIAL content parsing ===================================================================


  /**
   * Semiparse a sequence of Element_defaults - elements.
   */
  static
  Element_defaults[] semiparseStar(/** @pre mutable(); */ LookaheadIterator<? extends Element> partition)
                               throws TdomContentException
  {
    // Zero or more: stops at the first element whose tag index is not this one, without consuming
    // it.
    List<Element_defaults> vector = new ArrayList<Element_defaults>();
    while (lookahead(partition, false)) vector.add(semiparse(partition));
    return vector.toArray(new Element_defaults[vector.size()]);
  }


  /**
   * Semiparse a sequence of Element_defaults - elements.
   */
  static
  Element_defaults[] semiparsePlus(/** @pre mutable(); */ LookaheadIterator<? extends Element> partition)
                               throws TdomContentException
  {
    List<Element_defaults> vector = new ArrayList<Element_defaults>();
    // One or more: semiparse runs once before any lookahead, so an empty or mismatched start
    // throws.
    do { vector.add(semiparse(partition)); }
    while (lookahead(partition, false));
    return vector.toArray(new Element_defaults[vector.size()]);
  }


  /**
   * Semiparse an optional Element_defaults - element.
   */
  static @Opt
  Element_defaults semiparseOptional(/** @pre mutable(); */ LookaheadIterator<? extends Element> partition)
                                  throws TdomContentException
  {
    // Returns null and consumes nothing when the next element is not defaults.
    return lookahead(partition, false) ? semiparse(partition) : null;
  }


  /** Lookahead of an element subject to Element_defaults. */
  static
  boolean lookahead(/** @pre mutable(); */ LookaheadIterator<? extends Element> partition,
                    boolean ethereal)
  {
    // lookahead(0) only peeks; nothing is consumed here.
    if (partition.hasNext()) { Element _node = partition.lookahead(0);
                               if (_node.getTagIndex() == TAG_INDEX) return true; }


    return false;
  }


  /** Semiparsing of a single element. */
  static
  Element_defaults semiparse(/** @pre mutable(); */ LookaheadIterator<? extends Element> partition)
                      throws TdomContentException
  {
    // Running out of elements is reported as TdomContentEndException, not as a plain content
    // error.
    if (!partition.hasNext()) throw new TdomContentEndException(null);


    Element _node = partition.lookahead(0);
    // The cast depends on every element that reports this TAG_INDEX being an Element_defaults; a
    // mismatch throws naming the element found, which is left unconsumed.
    if (_node.getTagIndex() == TAG_INDEX) return (Element_defaults) (partition.next());
    else throw new TdomContentException(null, _node.getName());
  }


  // ====== 7. ----- Matching -----


  /**
   * Propagate a matching operation developed for Element_defaults.
   */
  public
  void host(/** @pre mutable(); */ Visitor visitor)
  {
    // Double dispatch: the visitor's defaults overload is chosen from the static type here.
    visitor.visit(this);
  }


  /**
   * Propagate a matching operation developed for Element_defaults.
   */
  public
  void identify(/** @pre mutable(); */ BaseMatcher matcher)
  {
    // Double dispatch to the matcher's defaults action.
    matcher.action(this);
  }


  // ====== 8. Completeness ===========================================================================


  /**
   * This element has no required attributes; returns this element.
   */
  public final Element_defaults checkRequiredAttrs()
  {
    // Nothing to check, since defaults declares no required attributes.
    return this;
  }


  // ====== ?. Interface information for runtime tests ================================================


  @User
  public static
  TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Ties the qualified name to this class for runtime checks against the DTD.
    return new TypedDTD.ElementInfo(name, Element_defaults.class);
  }
}
