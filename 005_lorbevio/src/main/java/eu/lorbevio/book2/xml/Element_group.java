package eu.lorbevio.book2.xml;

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

@User
public class Element_group extends Element implements Visitable<Visitor>,Matchable<BaseMatcher> 
{

  
  /**
   * Returned by getTagIndex(). semiparse casts whenever an element reports 46, so the number must
   * belong to this class alone.
   */
  public static final int TAG_INDEX = 46;
  
  
  /**
   * Three required children in fixed order: from, upTo, text. Every path that reads or writes them
   * follows this order. Package code can assign the fields directly, bypassing checkStrict.
   */
  Element_group_from  elem_1_group_from;
  Element_group_upTo  elem_1_group_upTo;
  Element_text  elem_1_text;
  

  /** the XML tag name */
  public static final String   TAG_NAME      = "group";
  /** the XML namespace URI */
  static final String          namespaceURI  = "";
  /** a natural prefix for this namespace */
  static final String          prefix        = "";
  /** name with {prefix,localName} as id */
  static final String          localName     = "group";
  /** name consisting of namespaceURI, prefix, localName */
  public static final NamespaceName      name          =  new NamespaceName(namespaceURI, prefix, localName);

  
  
  /**
   * All three children go through set(), so each one is passed to checkStrict.
   */
  @User
  public Element_group (
    final Element_group_from  elem_1_group_from,
    final Element_group_upTo  elem_1_group_upTo,
    final Element_text  elem_1_text
    )
  {
    super(name);
    set(
    elem_1_group_from,
    elem_1_group_upTo,
    elem_1_text
    );
  }
  
  
  /**
   * Assigns the fields directly, without set() or checkStrict. The index i must advance in the
   * declared child order.
   */
  private Element_group (org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException 
  {
    super(domElem);
    // Maps the DOM children onto this element's declared content model, so they can be fetched by
    // position.
    final ContentMapping children = DTD.dtd.parseContent(domElem);
    int i = 0;
    this.elem_1_group_from = Element_group_from.parse(
      children.getElem(i++),
       ext,
       listener);
    this.elem_1_group_upTo = Element_group_upTo.parse(
      children.getElem(i++),
       ext,
       listener);
    this.elem_1_text = Element_text.parse(
      children.getElem(i++),
       ext,
       listener);
  }
  
  
  
  Element_group (ContentMapping elemDecl, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException 
  { 
    this(extractElement(elemDecl), ext, listener); 
  }
  
  
  
  

  /**
   * Constructor for semiparsing.
   * @param preatts this empty {@link TypedAttribute.__PreAtts} is needed to mark the 
   * attributes of this element as already parsed.
   * @param children a sequence of {@link Element}s.
   * @throws TdomContentException 
   */
  @SafeVarargs
  private Element_group(TypedAttribute.__PreAtts preatts, Element ... children) throws TdomContentException
  {
    // Java evaluates the arguments left to right, so the iterator is consumed in the order from,
    // upTo, text. A missing or misplaced child throws from its own semiparse.
    super(name);
    final LookaheadIterator<Element> childIter = new LookaheadIterator<Element>(children);
    
    set(Element_group_from.semiparse(childIter), Element_group_upTo.semiparse(childIter), Element_text.semiparse(childIter));

    // Extra children after the three are rejected, and the name of the first surplus element is
    // reported.
    if (childIter.hasNext())
    {
      throw new TdomContentException (null, 
                childIter.next().getName());
    }
    
  }
  
  
  /**
   * The attributes are applied only after set() has run on the children. Null attributes are
   * skipped.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_group(@Opt Attributes attrs, Element ... children) throws TdomContentException
  {
    // delegator call:
    this(TypedAttribute.__preAtts, children);
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }
  
  
  @SafeVarargs
  @User
  public Element_group(Element ... children) throws TdomContentException
  {
    // delegator call:
    this(TypedAttribute.__preAtts, children);
  }

  
  /**
   * Assigns the fields one at a time. If a check on a later argument throws, the earlier fields
   * are already replaced.
   */
  @User 
  public void set (
      final  Element_group_from  elem_1_group_from,
      final  Element_group_upTo  elem_1_group_upTo,
      final  Element_text  elem_1_text
                   )
  {
    this.elem_1_group_from = checkStrict("elem_1_group_from", elem_1_group_from);
    this.elem_1_group_upTo = checkStrict("elem_1_group_upTo", elem_1_group_upTo);
    this.elem_1_text = checkStrict("elem_1_text", elem_1_text);
  }
  
  
  
  
  
  
  
  /**
   * Writes the children in declared order. decode reads them back in the same order, so the two
   * must change together.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext)
            throws IOException
  {
    this.elem_1_group_from.encode(false, out, ext);
    this.elem_1_group_upTo.encode(false, out, ext);
    this.elem_1_text.encode(false, out, ext);
  }
  
  
  
  /**
   * The constructor arguments are evaluated left to right, which matches the order encode writes
   * them. The public constructor also runs set().
   */
  static Element_group decode(DecodingInputStream in, Extension ext)
            throws TdomContentException, TdomAttributeException, IOException
  {
    return new Element_group (
     Element_group_from.decode(in, ext),
    
     Element_group_upTo.decode(in, ext),
    
     Element_text.decode(in, ext)
    
     );
  }


  
  /**
   * Appends the three children in document order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    snapshot.add(this.elem_1_group_from);
    snapshot.add(this.elem_1_group_upTo);
    snapshot.add(this.elem_1_text);
  }



  
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }
  
  
  
  
  @User
  public Element_group_from getElem_1_group_from()
  {
    return this.elem_1_group_from;
  }
  
  
  /**
   * Returns the child being replaced. The new value goes through checkStrict.
   */
  @User
  public Element_group_from setElem_1_group_from(Element_group_from newElem_1_group_from)
  {
    Element_group_from result = getElem_1_group_from();
    this.elem_1_group_from = checkStrict("newElem_1_group_from", newElem_1_group_from);
    return result;
  }
  

  
  @User
  public Element_group_upTo getElem_1_group_upTo()
  {
    return this.elem_1_group_upTo;
  }
  
  
  /**
   * Returns the previous upTo child. The new one goes through checkStrict.
   */
  @User
  public Element_group_upTo setElem_1_group_upTo(Element_group_upTo newElem_1_group_upTo)
  {
    Element_group_upTo result = getElem_1_group_upTo();
    this.elem_1_group_upTo = checkStrict("newElem_1_group_upTo", newElem_1_group_upTo);
    return result;
  }
  

  
  @User
  public Element_text getElem_1_text()
  {
    return this.elem_1_text;
  }
  
  
  /**
   * Returns the previous text child. The new one goes through checkStrict.
   */
  @User
  public Element_text setElem_1_text(Element_text newElem_1_text)
  {
    Element_text result = getElem_1_text();
    this.elem_1_text = checkStrict("newElem_1_text", newElem_1_text);
    return result;
  }
  
  
  
  
  
  
  
  
  
  
  // specific parsing -------------------------------------------------------------
  
  
  /**
   *  
   * 
   * @param domElem
   * @param ext
   * @param listener
   * @return
   * @throws TdomContentException
   * @throws TdomAttributeException
   */
  static Element_group parse(org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
  {
    return new Element_group(domElem, ext, listener);
  }
  

  
  /**
   *  
   * 
   * @param elemDecl
   * @param ext
   * @param listener
   * @return
   * @throws TdomContentException
   * @throws TdomAttributeException
   */
  static Element_group parse(ContentMapping elemDecl, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
  {
    return new Element_group(elemDecl, ext, listener);
  }
  
  
  
  
  private static TypedContent.ParsingConstructor<? extends Element_group, Element,Extension,TdomAttributeException> parseClosure_ = null;
  
  
  
  
  static TypedContent.ParsingConstructor<? extends Element_group, Element,Extension,TdomAttributeException> getParseClosure()
  {
    if (parseClosure_ == null)
    {
      // Routes both the mapping and the SAX-stream forms to this class's static parse methods.
      parseClosure_ = new TypedContent.ParsingConstructor<Element_group,Element,Extension,TdomAttributeException>()
      {
        public Element_group newInstance (ContentMapping elemDecl,
                                             Extension ext, TypedNode.ParseListener<Element> listener)
                  throws TdomContentException, TdomAttributeException
        { 
          return Element_group.parse(elemDecl, ext, listener); 
        }
  
        
        public Element_group newInstance (SAXEventStream in,
                                              Extension ext, TypedNode.ParseListener<Element> listener)
                  throws TdomXmlException, TdomContentException, TdomAttributeException
        { 
          return Element_group.parse(in, ext, listener); 
        }
  
  
      }; // closure
    }
    return parseClosure_;
  }
  
  private static TypedContent.DecodingConstructor<? extends Element_group,Extension,TdomAttributeException> decodeClosure_ = null;
  

  static TypedContent.DecodingConstructor<? extends Element_group,Extension,TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure_ == null)
      decodeClosure_ = new TypedContent.DecodingConstructor<Element_group,Extension,TdomAttributeException>()
      {
        public Element_group newInstance (DecodingInputStream in, Extension ext)
                  throws TdomContentException, TdomAttributeException, IOException
        { 
          return Element_group.decode(in, ext); 
        }
      };
    return decodeClosure_;
  }
  
  

  
  
  // Parsing streams -------------------------------------------------------------

  static Element_group [] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Zero or more occurrences. The result is empty when the next start tag differs.
    ArrayList<Element_group> buffer = new ArrayList<>();
  
    while (lookahead(in, ext, false))
    {
      buffer.add(parse(in, ext, listener));
    }
    return buffer.toArray(new Element_group[buffer.size()]);
  }
  
  
  
  
  
  
  
  /**
   * One or more occurrences. A missing first element is reported by matchStartElement.
   */
  static Element_group [] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_group> buffer = new ArrayList<>();
  
    do
    {
      buffer.add(parse(in, ext, listener));
    }
    while (lookahead(in, ext, false));
    
    return buffer.toArray(new Element_group[buffer.size()]);
  }
  
  
  
  
  
  
  
  /**
   * Returns null when the element is absent.
   */
  static Element_group parseOptional(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    if (lookahead(in, ext, false))
    {
      return parse(in, ext, listener);
    }
    return null;
  }
  
  
  
  
  /**
   * Checks only the start tag's name. The ext and enterEthereals arguments are not used.
   */
  static boolean lookahead(SAXEventStream in, Extension ext, boolean enterEthereals)
  {
    return in.lookaheadStartElement(Element_group.name);
  }
  
  
  
  
  /**
   * Parses this element from an {@link SAXEventStream}.
   * Ethereals are collected in the document order along with the element:
   * <ol>
   * <li> The ethereals following the start tag are collected.
   * <li> Then, the child elements are generated by recursive invocation, then finally
   * (after matching the end element):
   * <li> The collected ethereals and the ethereals following the end tag are added
   * to the generated element.
   * </ol>
   * <p>
   * As a benefit of this type-based, ethereal-ignorant parsing, there is <b>no need to
   * actually <i>store</i> active ethereals</b> during parsing: each element remembers
   * itself the ethereals observed during its recursive parsing, on <i>both</i> sides!
   * 
   * @param in
   *          The {@link SAXEventStream} to be used.
   * @param ext
   *          the extension which is the registry for any kind of extra info.
   * @param listener
   *          An optional listener to be informed about each parsed element. The
   *          parse listener is passed to recursive structures, too.
   * @return an instance of {@link Element_group} containing all
   *         data of the element.
   * @exception TdomXmlException
   *              in case of syntactical problems concerning the XML-SAX-stream
   *              itself.
   * @exception TdomContentException
   *              in case of semantic problems with the element itself.
   * @exception TdomAttributeException
   *              in case of problems with the attributes of the element.
   * 
   */
  public static Element_group parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    in.getLocation();
    
    matchStartElement(in, name);
    
    // Taken right after the start tag and before any child is parsed. These are stored as the
    // preceding ethereals.
    List<TypedSubstantial<Extension>> precedingEthereals = extractEthereals(in);
    
    // No child is optional. Each parse requires its element to come next, so a missing or
    // reordered child fails here.
    final Element_group_from elem_1_group_from;
    elem_1_group_from = Element_group_from.parse(in, ext, listener);
    final Element_group_upTo elem_1_group_upTo;
    elem_1_group_upTo = Element_group_upTo.parse(in, ext, listener);
    final Element_text elem_1_text;
    elem_1_text = Element_text.parse(in, ext, listener);
    
    in.getLocation();

    // Any unexpected child left before the end tag makes this match fail.
    matchEndElement(in, name);
    
    // Building through the public constructor sends the children through checkStrict.
    Element_group result = new Element_group(
    elem_1_group_from,
    elem_1_group_upTo,
    elem_1_text
    );
    
    // collect ethereals *before* and *after*:
    if (!precedingEthereals.isEmpty())
    {
      result.getPrecedingEthereals().addAll(precedingEthereals);
    }

    // Taken only after the end tag and attached as trailing ethereals.
    List<TypedSubstantial<Extension>> trailingEthereals = extractEthereals(in);
    if (!trailingEthereals.isEmpty())
    {
      result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }

    // Notified after the children have been reported, so the listener sees post-order.
    if (listener != null)
    {
      listener.element(result);
    }

    return result;
  }
  
  
  
  // Semiparsing of element iterators ------------------------------------------------
  
  
  
  static Element_group [] semiparseStar(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    ArrayList<Element_group> buffer = new ArrayList<>();
  
    while (lookahead(in, false))
    {
      buffer.add(semiparse(in));
    }
    return buffer.toArray(new Element_group[buffer.size()]);
  }
  
  
  
  
  
  
  
  static Element_group [] semiparsePlus(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    ArrayList<Element_group> buffer = new ArrayList<>();
  
    do
    {
      buffer.add(semiparse(in));
    }
    while (lookahead(in, false));
    
    return buffer.toArray(new Element_group[buffer.size()]);
  }
  
  
  
  
  
  
  
  @Opt
  static Element_group semiparseOptional(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    if (lookahead(in, false))
    {
      return semiparse(in);
    }
    return null;
  }
  
  
  
  
  /**
   * Compares tag indices only. The enterEthereals argument is not used.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean enterEthereals)
  {
    return 
         in.hasNext()
      && in.lookahead(0).getTagIndex() == Element_group.TAG_INDEX;
  }

  
  
  
  static Element_group semiparse(LookaheadIterator<? extends Element> in)
                   throws TdomContentException 
  {
    final Element elem;
    
    // Peeks first, so on a mismatch nothing is consumed.
    if (in.hasNext())
    {
      elem = in.lookahead(0);
    }
    else
    {
      throw new TdomContentEndException (null);
    }
    
    if (elem.getTagIndex() == TAG_INDEX)
    {
      // The cast depends on TAG_INDEX being unique to this class.
      return (Element_group) in.next();
    }

    throw new TdomContentException (null, elem.getName());
  }
  
  
  
  



  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }



  @Override
  public void identify(BaseMatcher visitor)
  {
    visitor.action(this);
  }

  
  
  
  /**
   * Performs no check and returns this for chaining.
   */
  public final Element_group checkRequiredAttrs()
  {
    return this;
  }
  
  
  
  
  
  
  /**
   * Gives information on the "type" of this element, i.e. its {@link NamespaceName}
   * and its class, at runtime.
   * It gives similar information as {@link #getTagIndex()} in a more general form.
   * 
   * @return the element info of this element type.
   * 
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_group.class);
  }
}
