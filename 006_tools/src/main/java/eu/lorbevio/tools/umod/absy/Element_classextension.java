/*
 * Models a classextension element whose content is one or more classdecl children, kept in one
 * array in document order. Instances come from a DOM node, a filtered ContentMapping, a SAX event
 * stream, a DecodingInputStream, or a list of already built elements (semiparsing). Parent parsers
 * call the static parseStar/parsePlus/parseOptional and semiparse counterparts, which use
 * lookahead to decide whether the next item is a classextension before consuming it. The class
 * declares no attribute fields.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
public class Element_classextension extends Element implements Visitable< Visitor >, Matchable< BaseMatcher >
{
  /**
   * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare each
   * element's getTagIndex against it to recognize instances among mixed Element values.
   */
  public final static int TAG_INDEX = 18;
  /**
   * Children in document order, read by encode, the snapshot, visiting and the indexed accessors.
   * set and setElems_1_classdecl assign it, but the DOM constructor assigns the result of
   * TypedElement.parsePlus directly.
   */
  Element_classdecl[] elems_1_classdecl;
  // ---------------------- Tag-Names ----------------------
  public static final String TAG_NAME = "classextension";

  // ---------------------- Namespace-URI ----------------------
  public static final String namespaceURI = "";

  // ---------------------- Prefix-String ----------------------
  final static /*package*/ String prefix = "";

  // ---------------------- Internal Name ----------------------
  final static /*package*/ String localName = "";

  // ---------------------- Tag-Names with Namespace ----------------------

  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  // ---------------------- plus/multiple non-null constructor ----------------------
  private final static Element_classdecl[] ZERO_CONSTRUCTOR_ARG = new Element_classdecl[] {};

  public Element_classextension(Element_classdecl... elems_1_classdecl_)
  {
    super(name);
    set(elems_1_classdecl_);
  }

  // ---------------------- Constructor from DOM tree ----------------------
  private Element_classextension(org.w3c.dom.Element domNode_, Extension endecoder, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    // DTD.dtd.parseContent turns the DOM children into a ContentMapping, and
    // TypedElement.parsePlus builds the classdecl array from it with the classdecl parse closure,
    // handing the listener on to that child parsing.
    super(domNode_);
    ContentMapping mapping = DTD.dtd.parseContent(domNode_);
    this.elems_1_classdecl = TypedElement.parsePlus(Element_classdecl.getParseClosure(), mapping, endecoder, plistener, Element_classdecl.class);
  }

  // ---------------------- Constructor from Filtered Content --------------------------------
  /*package*/ Element_classextension(ContentMapping mapping, Extension e, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    // Extracts the DOM element from the mapping and reuses the DOM constructor, so both paths
    // build content the same way.
    this(extractElement(mapping), e, plistener);
  }

  // ---------------------- compliant / zero constructor ----------------------
  public Element_classextension()
  {
    // Because set clones its argument, the shared empty constant is never stored in an instance.
    this((Element_classdecl[]) ZERO_CONSTRUCTOR_ARG);
  }

  // ---------------------- non-parsing (semi) Constructor ----------------------
  @SafeVarargs
  private Element_classextension(TypedAttribute.__PreAtts __preatts, Element... elements) throws TdomContentException
  {
    super(name);
    // semiparsePlus consumes the leading classdecl elements, and any element left afterwards is
    // rejected. Example: (classdecl, classdecl, classleveljava) stores two children, then throws
    // TdomContentException naming the classleveljava element.
    Iterators.MultipleLookaheadIterator< Element > iter = new Iterators.MultipleLookaheadIterator< Element >(elements);
    set(Element_classdecl.semiparsePlus(iter));
    if (iter.hasNext())
    {
      throw new TdomContentException(null, (iter.next()).getName());
    }
  }

  // ---------------------- semi-parsing element-variant ----------------------
  @SemiparsingConstructor
  @SafeVarargs
  public Element_classextension(@Opt Attributes attrs_, Element... elements) throws TdomContentException
  {
    // Content is checked first. Attributes are applied only after that succeeds, and a null
    // Attributes skips this step.
    this(TypedAttribute.__preAtts, elements);
    if (attrs_ != null)
    {
      initAttrsSafe(null, null, attrs_);
    }

  }

  // ---------------------- semi-parsing element-variant without attributes ----------------------
  @SafeVarargs
  public Element_classextension(Element... elements) throws TdomContentException
  {
    // A call with no arguments, new Element_classextension(), resolves to the fixed-arity
    // no-argument constructor above, not to this one.
    this(TypedAttribute.__preAtts, elements);
  }

  public void set(Element_classdecl... elems_1_classdecl_)
  {
    // Hands checkPlus a clone rather than the caller's array and stores whatever checkPlus
    // returns.
    this.elems_1_classdecl = checkPlus("elems_1_classdecl", elems_1_classdecl_.clone());
  }

  // ---------------------- Encoding ----------------------
  @Override
  public final void encode(EncodingOutputStream os_, Extension endecoder) throws IOException
  {
    // decode reads the children back with decodePlus and the classdecl decode closure, so the two
    // must stay in step.
    encodePlus(false, this.elems_1_classdecl, os_, endecoder);
  }

  static Element_classextension decode(DecodingInputStream is_, Extension endecoder) throws TdomContentException, IOException
  {
    return new Element_classextension(decodePlus(Element_classdecl.getDecodeClosure(), is_, endecoder, Element_classdecl.class));
  }

  // ---------------------- Basic Interface ----------------------
  @SuppressWarnings("null")
  @Override
  public void __dumpElementSnapshot(List< TypedSubstantial< Extension > > snapshot)
  {
    // Appends the children in array order to the caller's list without clearing it first.
    for (Element_classdecl it : this.elems_1_classdecl)
    {
      snapshot.add(it);
    }
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_classdecl[] getElems_1_classdecl()
  {
    // Returns the stored array itself, not a copy, so writes into it change this element without
    // going through set.
    return this.elems_1_classdecl;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_classdecl getElem_1_classdecl(int index)
  {
    // An index outside 0 to countElems_1_classdecl()-1 throws ArrayIndexOutOfBoundsException.
    return this.elems_1_classdecl[index];
  }

  public int countElems_1_classdecl()
  {
    return this.elems_1_classdecl.length;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public void visitElems_1_classdecl(Visitor visitor)
  {
    // Visits each child in index order; this element itself is visited only through host.
    for (int i = 0; i < this.elems_1_classdecl.length; i++)
    {
      visitor.visit(this.elems_1_classdecl[i]);
    }
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_classdecl setElem_1_classdecl(int index, Element_classdecl newElem_1_classdecl)
  {
    // Reading the old child first makes an out-of-range index throw before any write. If
    // checkStrict throws, the slot keeps its old child.
    final Element_classdecl oldElem_1_classdecl = getElem_1_classdecl(index);
    this.elems_1_classdecl[index] = checkStrict("newElem_1_classdecl", newElem_1_classdecl);
    return oldElem_1_classdecl;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_classdecl[] setElems_1_classdecl(Element_classdecl... newElems_1_classdecl)
  {
    // Returns the previous array as it was, while the new one is a clone of the argument passed
    // through checkPlus.
    final Element_classdecl[] oldElems_1_classdecl = this.elems_1_classdecl;
    this.elems_1_classdecl = checkPlus("newElems_1_classdecl", newElems_1_classdecl.clone());
    return oldElems_1_classdecl;
  }

  // ---------------------- Parsing from DOM tree ----------------------
  static Element_classextension parse(org.w3c.dom.Element domNode_, Extension endecoder, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    return new Element_classextension(domNode_, endecoder, plistener);
  }

  // ---------------------- Parsing from filtered content ----------------------
  static Element_classextension parse(ContentMapping content_, Extension endecoder, TypedNode.ParseListener< Element > plistener) throws TdomContentException
  {
    return new Element_classextension(content_, endecoder, plistener);
  }

  // ---------------------- Parsing from SAX event stream ----------------------
  private static TypedContent.ParsingConstructor< ? extends Element_classextension, Element, Extension, RuntimeException > parseClosure;

  static TypedContent.ParsingConstructor< ? extends Element_classextension, Element, Extension, RuntimeException > getParseClosure()
  {
    // The closure is created on first use and then cached in the static field. Both newInstance
    // variants forward to the matching static parse overload, so generic code such as
    // TypedElement.parsePlus can build this type through it.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor< Element_classextension, Element, Extension, RuntimeException >() {

        @Override
        public Element_classextension newInstance(ContentMapping cm, Extension e, TypedNode.ParseListener< Element > plistener) throws TdomContentException
        {
          return Element_classextension.parse(cm, e, plistener);
        }

        @Override
        public Element_classextension newInstance(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
            throws TdomContentException, TdomXmlException
        {
          return Element_classextension.parse(saxin, e, plistener);
        }
      };
    return parseClosure;
  }

  // ---------------------- Decoding ----------------------
  private static TypedContent.DecodingConstructor< ? extends Element_classextension, Extension, RuntimeException > decodeClosure;

  static TypedContent.DecodingConstructor< ? extends Element_classextension, Extension, RuntimeException > getDecodeClosure()
  {
    // Cached like the parse closure; it forwards to decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor< Element_classextension, Extension, RuntimeException >() {

        @Override
        public Element_classextension newInstance(DecodingInputStream cm, Extension e) throws TdomContentException, IOException
        {
          return Element_classextension.decode(cm, e);
        }
      };
    return decodeClosure;
  }

  static Element_classextension[] parseStar(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    ArrayList< Element_classextension > vec = new ArrayList< Element_classextension >();
    // Zero or more. Example: two classextension elements followed by another tag give an array of
    // length 2 and leave that tag unconsumed. No matching start tag gives an empty array.
    while (lookahead(saxin, e, false))
    {
      vec.add(parse(saxin, e, plistener));
    }
    return vec.toArray(new Element_classextension[vec.size()]);
  }

  static Element_classextension[] parsePlus(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    ArrayList< Element_classextension > vec = new ArrayList< Element_classextension >();
    // One or more. The first element is parsed without a lookahead check, so a mismatch is left
    // for parse to report.
    do
    {
      vec.add(parse(saxin, e, plistener));
    } while (lookahead(saxin, e, false));
    return vec.toArray(new Element_classextension[vec.size()]);
  }

  static Element_classextension parseOptional(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    if (lookahead(saxin, e, false))
    {
      return parse(saxin, e, plistener);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream saxin, /*unused*/Extension e, boolean startOptional)
  {
    // Only the next start tag's NamespaceName is tested; the Extension and startOptional arguments
    // are ignored.
    if (saxin.lookaheadStartElement(name))
    {
      return true;
    }
    return false;
  }

  public static Element_classextension parse(SAXEventStream saxin, Extension e, TypedNode.ParseListener< Element > plistener)
      throws TdomContentException, TdomXmlException
  {
    // start is read before the start tag is consumed and end before the end tag is consumed, and
    // this pair is then passed to setLocation.
    Location start = saxin.getLocation();
    matchStartElement(saxin, name);
    // Ethereals right after the start tag become the result's preceding ethereals. Those right
    // after the end tag become its trailing ethereals, collected before any sibling is parsed.
    final List prethereals = extractEthereals(saxin);
    Element_classdecl[] elems_1_classdecl_tmp = Element_classdecl.parsePlus(saxin, e, plistener);
    Location end = saxin.getLocation();
    matchEndElement(saxin, name);
    final Element_classextension result = new Element_classextension(elems_1_classdecl_tmp);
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
    // The listener, if given, hears of this element only after its children are parsed and the
    // result is complete.
    if (plistener != null) plistener.element(result);
    return result;
  }

  // ---------------------- Semiparsing/Building (from AST) Methods ----------------------

  static Element_classextension[] semiparseStar(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    ArrayList< Element_classextension > vec = new ArrayList< Element_classextension >();
    // Stops at the first element whose tag index differs and leaves it unconsumed; an empty
    // iterator yields an empty array.
    while (lookahead(iterator_, false))
    {
      vec.add(semiparse(iterator_));
    }
    return vec.toArray(new Element_classextension[vec.size()]);
  }

  static Element_classextension[] semiparsePlus(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    ArrayList< Element_classextension > vec = new ArrayList< Element_classextension >();
    // The first semiparse is unconditional. An empty iterator therefore throws
    // TdomContentEndException, and a wrong first element throws TdomContentException.
    do
    {
      vec.add(semiparse(iterator_));
    } while (lookahead(iterator_, false));
    return vec.toArray(new Element_classextension[vec.size()]);
  }

  @eu.lorbevio.tools.annotations.Opt
  static Element_classextension semiparseOptional(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    if (lookahead(iterator_, false))
    {
      return semiparse(iterator_);
    }
    return null;
  }

  static boolean lookahead(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_, boolean startOptional)
  {
    // True only if an element remains and its tag index equals TAG_INDEX. startOptional is
    // ignored.
    if ((iterator_.hasNext()) && (((iterator_.lookahead(0).getTagIndex()) == TAG_INDEX)))
    {
      return true;
    }
    return false;
  }

  @SuppressWarnings("null")
  static Element_classextension semiparse(Iterators.MultipleLookaheadIterator< ? extends Element > iterator_) throws TdomContentException
  {
    if (!iterator_.hasNext())
    {
      throw new TdomContentEndException(null);
    }
    // Only lookahead(0) is read here, so a mismatching element stays in the iterator when the
    // exception naming it is thrown.
    Element tmpNode_ = iterator_.lookahead(0);
    int tagIndex = tmpNode_.getTagIndex();
    if (tagIndex == TAG_INDEX)
    {
      return (Element_classextension) iterator_.next();
    }

    throw new TdomContentException(null, tmpNode_.getName());

  }

  @Override
  public void host(Visitor visitor_)
  {
    // The static type of this selects the visitor's visit overload for classextension.
    visitor_.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher_)
  {
    matcher_.action(this);
  }

  public final Element_classextension checkRequiredAttrs()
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
    return new TypedDTD.ElementInfo(name, Element_classextension.class);
  }

}
