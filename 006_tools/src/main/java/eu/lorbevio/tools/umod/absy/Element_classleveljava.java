/*
 * Models a classleveljava element whose content is exactly one javablock child. It is built from a
 * DOM node, a filtered ContentMapping, a SAX event stream, a DecodingInputStream, or a list of
 * already built elements. Static parseStar/parsePlus/parseOptional and their semiparse
 * counterparts let a parent parser take runs of these elements, using lookahead to decide whether
 * the next item is a classleveljava before consuming it. The class declares no attribute fields.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_classleveljava extends Element implements Visitable< Visitor >, Matchable< BaseMatcher >
{
  /**
   * Returned by getTagIndex. The iterator-based lookahead and semiparse compare against this value
   * to pick classleveljava elements out of a mixed Element sequence.
   */
  public final static int TAG_INDEX = 37;
  /**
   * The single child, read by encode, the snapshot and the accessor. set and setElem_1_javablock
   * pass it through checkStrict, while the DOM constructor assigns it directly.
   */
  Element_javablock elem_1_javablock;
  // ---------------------- Tag-Names ----------------------
  public static final String TAG_NAME = "classleveljava";

  // ---------------------- Namespace-URI ----------------------
  public static final String namespaceURI = "";

  // ---------------------- Prefix-String ----------------------
  final static /*package*/ String prefix = "";

  // ---------------------- Internal Name ----------------------
  final static /*package*/ String localName = "";

  // ---------------------- Tag-Names with Namespace ----------------------

  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Calls with one Element_javablock argument resolve here rather than to the Element...
   * constructor, because a fixed-arity match is preferred over varargs. This is why decode and the
   * SAX parse reach this constructor.
   */
  public Element_classleveljava(Element_javablock elem_1_javablock_)
  {
    super(name);
    set(elem_1_javablock_);
  }

  // ---------------------- Constructor from DOM tree ----------------------
  private Element_classleveljava(org.w3c.dom.Element domNode_, Extension endecoder, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    // The child comes from the ContentMapping that DTD.dtd.parseContent derives from the DOM node,
    // with the listener handed on to Element_javablock.parse.
    super(domNode_);
    ContentMapping mapping = DTD.dtd.parseContent(domNode_);
    this.elem_1_javablock = Element_javablock.parse(mapping, endecoder, plistener);
  }

  // ---------------------- Constructor from Filtered Content --------------------------------
  /*package*/ Element_classleveljava(ContentMapping mapping, Extension e, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    // Extracts the DOM element from the mapping and reuses the DOM constructor.
    this(extractElement(mapping), e, plistener);
  }

  // ---------------------- non-parsing (semi) Constructor ----------------------
  @SafeVarargs
  private Element_classleveljava(TypedAttribute.__PreAtts __preatts, Element... elements) throws TdomContentException
  {
    super(name);
    // Exactly one javablock is required. An empty list makes semiparse throw
    // TdomContentEndException, and any element after the javablock throws TdomContentException
    // naming it. Example: (javablock, classdecl) stores the javablock, then rejects the classdecl.
    Iterators.MultipleLookaheadIterator< Element > iter = new Iterators.MultipleLookaheadIterator< Element >(elements);
    set(Element_javablock.semiparse(iter));
    if (iter.hasNext())
    {
      throw new TdomContentException(null, (iter.next()).getName());
    }
  }

  // ---------------------- semi-parsing element-variant ----------------------
  @SemiparsingConstructor
  @SafeVarargs
  public Element_classleveljava(@Opt Attributes attrs_, Element... elements) throws TdomContentException
  {
    // Attributes are applied only after the content check succeeds, and a null Attributes skips
    // this step.
    this(TypedAttribute.__preAtts, elements);
    if (attrs_ != null)
    {
      initAttrsSafe(null, null, attrs_);
    }

  }

  // ---------------------- semi-parsing element-variant without attributes ----------------------
  @SafeVarargs
  public Element_classleveljava(Element... elements) throws TdomContentException
  {
    // With no arguments this is the constructor chosen, so new Element_classleveljava() throws
    // TdomContentEndException because there is no javablock to take.
    this(TypedAttribute.__preAtts, elements);
  }

  public void set(Element_javablock elem_1_javablock_)
  {
    // Whatever checkStrict returns is stored, and setElem_1_javablock applies the same check.
    this.elem_1_javablock = checkStrict("elem_1_javablock", elem_1_javablock_);
  }

  // ---------------------- Encoding ----------------------
  @Override
  public final void encode(EncodingOutputStream os_, Extension endecoder) throws IOException
  {
    // Writes only the child; decode reads the same child back with Element_javablock.decode, so
    // the two must stay in step.
    this.elem_1_javablock.encode(false, os_, endecoder);
  }

  static Element_classleveljava decode(DecodingInputStream is_, Extension endecoder) throws TdomContentException, IOException
  {
    return new Element_classleveljava(Element_javablock.decode(is_, endecoder));
  }

  // ---------------------- Basic Interface ----------------------
  @SuppressWarnings("null")
  @Override
  public void __dumpElementSnapshot(List< TypedSubstantial< Extension > > snapshot)
  {
    // Appends the one child to the caller's list without clearing it first.
    snapshot.add(this.elem_1_javablock);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_javablock getElem_1_javablock()
  {
    // Returns the stored reference, so changes made to the returned javablock are seen by this
    // element.
    return this.elem_1_javablock;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_javablock setElem_1_javablock(Element_javablock newElem_1_javablock)
  {
    // If checkStrict throws, the field keeps its old child; otherwise the old child is returned.
    final Element_javablock oldElem_1_javablock = getElem_1_javablock();
    this.elem_1_javablock = checkStrict("newElem_1_javablock", newElem_1_javablock);
    return oldElem_1_javablock;
  }

  // ---------------------- Parsing from DOM tree ----------------------
  static Element_classleveljava parse(org.w3c.dom.Element domNode_, Extension endecoder, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    return new Element_classleveljava(domNode_, endecoder, plistener);
  }

  // ---------------------- Parsing from filtered content ----------------------
  static Element_classleveljava parse(ContentMapping content_, Extension endecoder, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    return new Element_classleveljava(content_, endecoder, plistener);
  }

  // ---------------------- Parsing from SAX event stream ----------------------
  private static TypedContent.ParsingConstructor< ? extends Element_classleveljava, Element, Extension, RuntimeException > parseClosure;

  static TypedContent.ParsingConstructor< ? extends Element_classleveljava, Element, Extension, RuntimeException > getParseClosure()
  {
    // Created on first use and cached in the static field; each newInstance forwards to the
    // matching static parse overload.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor< Element_classleveljava, Element, Extension, RuntimeException >() {

        @Override
        public Element_classleveljava newInstance(ContentMapping cm, Extension e, TypedNode.ParseListener< Element > plistener) throws TdomContentException
        {
          return Element_classleveljava.parse(cm, e, plistener);
        }

        @Override
        public Element_classleveljava newInstance(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
            throws TdomContentException, TdomXmlException
        {
          return Element_classleveljava.parse(saxin, e, plistener);
        }
      };
    return parseClosure;
  }

  // ---------------------- Decoding ----------------------
  private static TypedContent.DecodingConstructor< ? extends Element_classleveljava, Extension, RuntimeException > decodeClosure;

  static TypedContent.DecodingConstructor< ? extends Element_classleveljava, Extension, RuntimeException > getDecodeClosure()
  {
    // Cached like the parse closure; it forwards to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor< Element_classleveljava, Extension, RuntimeException >() {

        @Override
        public Element_classleveljava newInstance(DecodingInputStream cm, Extension e) throws TdomContentException, IOException
        {
          return Element_classleveljava.decode(cm, e);
        }
      };
    return decodeClosure;
  }

  static Element_classleveljava[] parseStar(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    ArrayList< Element_classleveljava > vec = new ArrayList< Element_classleveljava >();
    // Zero or more: no matching start tag yields an empty array. Three consecutive classleveljava
    // elements yield length 3.
    while (lookahead(saxin, e, false))
    {
      vec.add(parse(saxin, e, plistener));
    }
    return vec.toArray(new Element_classleveljava[vec.size()]);
  }

  static Element_classleveljava[] parsePlus(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    ArrayList< Element_classleveljava > vec = new ArrayList< Element_classleveljava >();
    // One or more. The first parse runs without a lookahead check, so a mismatch is left for parse
    // to report.
    do
    {
      vec.add(parse(saxin, e, plistener));
    } while (lookahead(saxin, e, false));
    return vec.toArray(new Element_classleveljava[vec.size()]);
  }

  static Element_classleveljava parseOptional(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    // Returns null when the next event is not a classleveljava start tag.
    if (lookahead(saxin, e, false))
    {
      return parse(saxin, e, plistener);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream saxin, /*unused*/Extension e, boolean startOptional)
  {
    // Only the next start tag's NamespaceName decides; the Extension and startOptional arguments
    // are unused.
    if (saxin.lookaheadStartElement(name))
    {
      return true;
    }
    return false;
  }

  public static Element_classleveljava parse(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    // start is read before the start tag is consumed and end before the end tag, and the pair is
    // passed to setLocation.
    Location start = saxin.getLocation();
    matchStartElement(saxin, name);
    // Ethereals just inside the start tag become preceding ethereals. Those after the end tag
    // become trailing ethereals of the ethereal container, taken before any sibling is parsed.
    final List prethereals = extractEthereals(saxin);
    Element_javablock elem_1_javablock_tmp = Element_javablock.parse(saxin, e, plistener);
    Location end = saxin.getLocation();
    matchEndElement(saxin, name);
    final Element_classleveljava result = new Element_classleveljava(elem_1_javablock_tmp);
    result.setLocation(start, end);
    if (!prethereals.isEmpty())
    {
      result.getPrecedingEthereals().addAll(prethereals);
    }
    final List posthereals = extractEthereals(saxin);
    if (!posthereals.isEmpty())
    {
      result.getEtherealContainer().getTrailingEthereals().addAll(posthereals);
    }
    // The listener, if supplied, is told only once the child is parsed and the result is fully set
    // up.
    if (plistener != null) plistener.element(result);
    return result;
  }

  // ---------------------- Semiparsing/Building (from AST) Methods ----------------------

  static Element_classleveljava[] semiparseStar(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    ArrayList< Element_classleveljava > vec = new ArrayList< Element_classleveljava >();
    // Stops at the first element with a different tag index and leaves it in the iterator.
    while (lookahead(iterator_, false))
    {
      vec.add(semiparse(iterator_));
    }
    return vec.toArray(new Element_classleveljava[vec.size()]);
  }

  static Element_classleveljava[] semiparsePlus(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    ArrayList< Element_classleveljava > vec = new ArrayList< Element_classleveljava >();
    // The first semiparse is unconditional, so an empty or mismatching iterator throws instead of
    // giving an empty array.
    do
    {
      vec.add(semiparse(iterator_));
    } while (lookahead(iterator_, false));
    return vec.toArray(new Element_classleveljava[vec.size()]);
  }

  @eu.lorbevio.tools.annotations.Opt
  static Element_classleveljava semiparseOptional(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    if (lookahead(iterator_, false))
    {
      return semiparse(iterator_);
    }
    return null;
  }

  static boolean lookahead(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_, boolean startOptional)
  {
    // startOptional is ignored. The test needs a remaining element whose tag index equals
    // TAG_INDEX.
    if ((iterator_.hasNext()) && (((iterator_.lookahead(0).getTagIndex()) == TAG_INDEX)))
    {
      return true;
    }
    return false;
  }

  @SuppressWarnings("null")
  static Element_classleveljava semiparse(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    if (!iterator_.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    // Peeking with lookahead(0) means a mismatching element is not consumed before the exception
    // naming it is thrown.
    Element tmpNode_ = iterator_.lookahead(0);
    int tagIndex = tmpNode_.getTagIndex();
    if (tagIndex == TAG_INDEX)
    {
      return (Element_classleveljava) iterator_.next();
    }

    throw new TdomContentException(null, tmpNode_.getName());

  }

  @Override
  public void host(Visitor visitor_)
  {
    // The static type of this picks the visitor's visit overload for classleveljava.
    visitor_.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher_)
  {
    matcher_.action(this);
  }

  public final Element_classleveljava checkRequiredAttrs()
  {
    // Returns this unchanged, since there are no declared attribute fields to check.
    return this;
  }

  /**
   * Internal method for DTD introspection.
   */
  @eu.lorbevio.tools.annotations.Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_classleveljava.class);
  }

}
