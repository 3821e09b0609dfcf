package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * <pre>
     &lt;astNode&gt;
         &lt;element minOccurs="1" maxOccurs="1" name="id"&gt;
         &lt;!-- eu.lorbevio.tools.ramus.alcuin.tdom.Element_id --&gt;
         &lt;/element&gt;
         &lt;element minOccurs="0" maxOccurs="1" name="astParams"&gt;
         &lt;!-- eu.lorbevio.tools.ramus.alcuin.tdom.Element_astParams --&gt;
         &lt;/element&gt;
         &lt;element minOccurs="0" maxOccurs="1" name="astMore"&gt;
         &lt;!-- eu.lorbevio.tools.ramus.alcuin.tdom.Element_astMore --&gt;
         &lt;/element&gt;
     &lt;/astNode&gt;
 * </pre>
 * 
 * @see Element
 */
@User
public class Element_astNode
  extends Element_astMore
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  // ------------------------------------------------------------------
  // ElementInfo
  // ------------------------------------------------------------------

  /** This element's tag index. */
  public static final int TAG_INDEX = 6;


  /** This element's name. */
  public static final String TAG_NAME = "astNode";


  /** This element's namespace {@linkplain NamespaceName name}. */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);


  static final String namespaceURI = "";


  static final String prefix = "";


  static final String localName = "";


  // COMPONENT ELEMENTS (NODES)
  Element_id elem_1_id;


  Element_astParams elem_1_astParams;


  Element_astMore elem_1_astMore;


  private static TypedContent.ParsingConstructor<? extends Element_astNode, Element, Extension, TDOMException> parseClosure;


  private static TypedContent.DecodingConstructor<? extends Element_astNode, Extension, TDOMException> decodeClosure;


  /**
   * Constructs a new <code>Element_astNode</code> instance
   * <ul>
   * <li>with undefined attribute values,
   * <li>containing the given child objects.
   * </ul>
   * 
   * @param elem_1_id the mandatory <code>id</code> child
   * @param elem_1_astParams the optional <code>astParams</code> child
   * @param elem_1_astMore the optional <code>astMore</code> child
   */
  public Element_astNode(Element_id elem_1_id, Element_astParams elem_1_astParams, Element_astMore elem_1_astMore)
  {
    super(name);
    // Runs before set(), and is the method the anonymous subclass in parse overrides to apply
    // parsed attributes.
    initAttrs(); // will have to call user method for init/plugin
    this.set(elem_1_id, elem_1_astParams, elem_1_astMore);
  }


  /**
   * (~Constructor)
   * <p>
   * Creates a new <code>Element_astNode</code> instance fitting to and initialized with
   * properties taken from the given <code>org.w3c.dom.Element</code> object.
   * 
   * @param e the DOM element to read from
   * @param parser the extension used while parsing
   * @param listener notified of parsed elements, or <code>null</code>
   * @throws TDOMException if the content does not match this element's declaration
   */
  private Element_astNode(org.w3c.dom.Element e, Extension parser,
                          TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(e);
    ContentMapping m = DTD.dtd.parseContent(e);
    // i advances once per slot, so the mapping must hold the three slots in declaration order. The
    // two optional slots go through parseOptional.
    int i = 0;
    this.elem_1_id = Element_id.parse(m.getElem(i++), parser, listener);
    this.elem_1_astParams =
      TypedElement.parseOptional(Element_astParams.getParseClosure(), m.getElem(i++), parser, listener);
    this.elem_1_astMore =
      TypedElement.parseOptional(Element_astMore.getParseClosure(), m.getElem(i++), parser, listener);
  }


  // package-private hybrid constructors
  Element_astNode(ContentMapping m, Extension parser,
                  TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Delegates to the DOM constructor with the element taken from the mapping.
    this(extractElement(m), parser, listener);
  }


  /**
   * Creates a new <code>Element_astNode</code> instance containing the specified
   * children, but without attribute values.
   * 
   * @param e The child element objects, in order of appearance.
   * @throws TDOMException If the children do not match this element's declaration.
   */
  public @SafeVarargs Element_astNode(Element... e)
    throws TDOMException
  {
    // Same as passing null attributes.
    this(null, e);
  }


  /**
   * Creates a new <code>Element_astNode</code> instance containing the specified
   * children, copying the given attributes if present.
   * 
   * @param a Attributes to be copied, or <code>null</code>.
   * @param e the child element objects, in order of appearance.
   * @throws TDOMException If the children do not match this element's declaration.
   */
  @SemiparsingConstructor
  public @SafeVarargs Element_astNode(@Opt Attributes a, Element... e)
    throws TDOMException
  {
    super(name);
    // With null attributes, only the no-argument initAttrs() runs.
    if (a != null)
      initAttrs(a); // will have to call user method for init/plugin
    initAttrs(); // will have to call user method for default/fixed/synch
    LookaheadIterator<Element> iter = new LookaheadIterator<>(e);
    // Arguments are evaluated in content-model order: id, then the optional astParams, then the
    // optional astMore. An optional slot whose lookahead fails consumes nothing and yields null.
    this.set(
             Element_id.semiparse(iter),
             Element_astParams.semiparseOptional(iter),
             Element_astMore.semiparseOptional(iter));
    // Every given child must be consumed by the three slots. A leftover element, such as a second
    // id or an astParams after astMore, is rejected.
    if (iter.hasNext())
    {
      throw new TDOMException(
                              "expected end, found <"
                                + ((Element) iter.next()).getName() + ">");
    }
  }


  /**
   * @param elem_1_id the mandatory <code>id</code> child
   * @param elem_1_astParams the optional <code>astParams</code> child
   * @param elem_1_astMore the optional <code>astMore</code> child
   */
  public void set(Element_id elem_1_id, Element_astParams elem_1_astParams,
                  Element_astMore elem_1_astMore)
  {
    // id goes through checkStrict, while the optional children are stored as given, so null marks
    // them absent.
    this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
    this.elem_1_astParams = /* drop-strict */ (elem_1_astParams);
    this.elem_1_astMore = /* drop-strict */ (elem_1_astMore);
  }


  @Override
  public final void encode(EncodingOutputStream eos,
                           Extension parser) throws IOException
  {
    // CHILDREN

    this.elem_1_id.encode(false, eos, parser);

    encodeOptional(false, elem_1_astParams, eos, parser);

    encodeOptional(false, elem_1_astMore, eos, parser);
  }


  static Element_astNode decode(DecodingInputStream dis,
                                Extension parser) throws IOException, TDOMException
  {
    // Reads the children in the order encode writes them. The casts narrow the decodeOptional
    // results to the slot types.
    return new Element_astNode(
                               Element_id.decode(dis, parser),
                               (Element_astParams) decodeOptional(Element_astParams.getDecodeClosure(), dis, parser),
                               (Element_astMore) decodeOptional(Element_astMore.getDecodeClosure(), dis, parser));
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    // id is always added and absent optional children are left out, so the snapshot grows by one
    // to three entries.
    snapshot.add(this.elem_1_id);
    if (this.elem_1_astParams != null)
      snapshot.add(this.elem_1_astParams);
    if (this.elem_1_astMore != null)
      snapshot.add(this.elem_1_astMore);
  }


  // ------------------------------------------------------------------
  // user access
  // ------------------------------------------------------------------

  @Override
  public final int getTagIndex()
  {
    // lookahead and semiparse compare this value (6) with getTagIndex() of the next element, so
    // astNode children in an iterator are recognised by this number, not by name.
    return TAG_INDEX;
  }


  @User
  public Element_id getElem_1_id()
  {
    return this.elem_1_id;
  }


  /** Replaces the <code>id</code> child and returns the previous one. */
  @User
  public Element_id setElem_1_id(Element_id newElem_1_id)
  {
    Element_id oldElem_1_id = getElem_1_id();
    this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
    return oldElem_1_id;
  }


  @User
  public boolean hasElem_1_astParams()
  {
    return this.elem_1_astParams != null;
  }


  @User
  @Opt
  public Element_astParams getElem_1_astParams()
  {
    return this.elem_1_astParams;
  }


  /** Replaces the <code>astParams</code> child and returns the previous one. */
  @User
  public Element_astParams setElem_1_astParams(@Opt Element_astParams newElem_1_astParams)
  {
    Element_astParams oldElem_1_astParams = getElem_1_astParams();
    this.elem_1_astParams = checkStrict("newElem_1_astParams", newElem_1_astParams);
    return oldElem_1_astParams;
  }


  @User
  public boolean hasElem_1_astMore()
  {
    return this.elem_1_astMore != null;
  }


  @User
  @Opt
  public Element_astMore getElem_1_astMore()
  {
    return this.elem_1_astMore;
  }


  /** Replaces the <code>astMore</code> child and returns the previous one. */
  @User
  public Element_astMore setElem_1_astMore(@Opt Element_astMore newElem_1_astMore)
  {
    Element_astMore oldElem_1_astMore = getElem_1_astMore();
    this.elem_1_astMore = checkStrict("newElem_1_astMore", newElem_1_astMore);
    return oldElem_1_astMore;
  }


  // ------------------------------------------------------------------
  // parsing
  // ------------------------------------------------------------------

  static Element_astNode parse(org.w3c.dom.Element e, Extension parser,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_astNode(e, parser, listener);
  }


  static Element_astNode parse(ContentMapping m, Extension parser,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_astNode(m, parser, listener);
  }


  static TypedContent.ParsingConstructor<? extends Element_astNode, Element, Extension, TDOMException> getParseClosure()
  {
    // Built on first request and cached, so later calls return the same instance.
    if (parseClosure == null)
    {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_astNode, Element, Extension, TDOMException>()
          {
            @Override
            public Element_astNode newInstance(ContentMapping mapping, Extension parser,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException
            {
              return Element_astNode.parse(mapping, parser, listener);
            }


            @Override
            public Element_astNode newInstance(SAXEventStream events, Extension parser,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException
            {
              return Element_astNode.parse(events, parser, listener);
            }
          };
    }
    return parseClosure;
  }


  static TypedContent.DecodingConstructor<? extends Element_astNode, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_astNode, Extension, TDOMException>()
          {
            @Override
            public Element_astNode newInstance(DecodingInputStream dis, Extension parser) throws IOException, TDOMException
            {
              return Element_astNode.decode(dis, parser);
            }
          };
    }
    return decodeClosure;
  }


  @Override
  protected void initAttrs(Attributes attrs)
  {
  }


  static Element_astNode[] parseStar(SAXEventStream events, final Extension parser,
                                     TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    ArrayList<Element_astNode> arrayList = new ArrayList<>();
    // Means zero or more. Returns an empty array when the next event does not start an astNode.
    while (lookahead(events, parser, false))
    {
      Element_astNode current = parse(events, parser, listener);
      arrayList.add(current);
    }
    Element_astNode[] array = new Element_astNode[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  static Element_astNode[] parsePlus(SAXEventStream events, final Extension parser,
                                     TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    ArrayList<Element_astNode> arrayList = new ArrayList<>();
    // Means at least one astNode. The first parse is attempted without a lookahead.
    do
    {
      Element_astNode current = parse(events, parser, listener);
      arrayList.add(current);
    }
    while (lookahead(events, parser, false));
    Element_astNode[] array = new Element_astNode[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  static Element_astNode parseOptional(SAXEventStream events, final Extension parser,
                                       TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Returns null rather than throwing when no astNode start tag comes next.
    if (lookahead(events, parser, false))
      return parse(events, parser, listener);
    else
      return null;
  }


  static boolean lookahead(SAXEventStream events, final Extension parser, boolean accept_end)
  {
    if (events.lookaheadStartElement(name))
      return true;
    return false;
  }


  public static Element_astNode parse(SAXEventStream events, final Extension parser,
                                      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded range runs from the opening tag up to the closing one.
    Location startLocation = events.getLocation();
    final Attributes attrs = matchStartElement(events, name);
    // Children are read in declaration order. id is mandatory, and astParams and astMore are null
    // when their start tag does not come next.
    Element_id elem_1_id = Element_id.parse(events, parser, listener);
    Element_astParams elem_1_astParams = Element_astParams.parseOptional(events, parser, listener);
    Element_astMore elem_1_astMore = Element_astMore.parseOptional(events, parser, listener);
    Location endLocation = events.getLocation();
    matchEndElement(events, name);
    // attributes are applied when the constructor calls initAttrs()
    Element_astNode result = new Element_astNode(elem_1_id, elem_1_astParams, elem_1_astMore)
      {
        @Override
        protected void initAttrs()
        {
          // The start tag's attributes reach the element only through this override, because the
          // public constructor takes none.
          initAttrs(attrs);
        }
      };
    // The listener sees the element only after its location is set. A null listener is skipped.
    result.setLocation(startLocation, endLocation);
    if (listener != null)
      listener.element(result);
    return result;
  }


  static Element_astNode[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    ArrayList<Element_astNode> arrayList = new ArrayList<>();
    while (lookahead(iter, false))
    {
      Element_astNode current = semiparse(iter);
      arrayList.add(current);
    }
    Element_astNode[] array = new Element_astNode[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  static Element_astNode[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    ArrayList<Element_astNode> arrayList = new ArrayList<>();
    do
    {
      Element_astNode current = semiparse(iter);
      arrayList.add(current);
    }
    while (lookahead(iter, false));
    Element_astNode[] array = new Element_astNode[arrayList.size()];
    arrayList.toArray(array);
    return array;
  }


  @Opt
  static Element_astNode semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }


  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean accept_end)
  {
    // Returns false on an exhausted iterator instead of throwing.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }


  static Element_astNode semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
  {
    // End of input and a wrong element are reported with different messages.
    if (!iter.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iter.lookahead(0);
    // The cast relies on the tag index check just above.
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_astNode) iter.next();
    throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }


  // ------------------------------------------------------------------
  // implementation of 'Visitable' and 'Matchable'
  // ------------------------------------------------------------------

  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher)
  {
    // Dispatches to the matcher's action overload for Element_astNode.
    matcher.action(this);
  }


  public final Element_astNode checkRequiredAttrs()
  {
    // There is nothing to check, so this returns the element unchanged.
    return this;
  }


  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Unlike the abstract info of Element_astMore, this concrete info carries the tag name.
    return new TypedDTD.ElementInfo(name, Element_astNode.class);
  }
}
