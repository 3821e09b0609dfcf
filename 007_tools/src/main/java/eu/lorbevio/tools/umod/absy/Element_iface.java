/*
 * Models an element whose content is zero or more Element_indent children followed by exactly one
 * Element_ident_upper, held in elems_1_indent and elem_1_ident_upper. It can be built by the typed
 * constructor, from a DOM node mapped through DTD.dtd, from a SAX stream, from a flat list of
 * already built elements (semiparsing), or by decoding. Each of these paths reads the indent
 * children before the ident_upper child, and encode writes them in that same order. The typed and
 * semiparsing paths store children through set(), which clones the indent array and checks it,
 * while the DOM path assigns the fields directly. Parse and decode closures are created lazily and
 * shared through static fields.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

/** interface */
@User
public class Element_iface extends Element
implements
  Visitable<Visitor>,
  Matchable<BaseMatcher>
{
  /** Element_indent[] */
  Element_indent[] elems_1_indent;

  /** Element_ident_upper */
  Element_ident_upper elem_1_ident_upper;


  //__________________________________________________________________
  /**
   * Typesafe constructor for a type-safe content model.
   */
  public
  Element_iface
  (
    Element_indent[] elems_1_indent
  , Element_ident_upper elem_1_ident_upper
  )
  {
    super(name);
    // initAttrs() runs before set(). parse(SAXEventStream, ...) overrides initAttrs() in an
    // anonymous subclass, so the parsed attributes are applied at this point.
    initAttrs();
    set(elems_1_indent, elem_1_ident_upper);
  }


  //__________________________________________________________________
  // Constructor that parses an XML node during input & verification
  private
  Element_iface(
           org.w3c.dom.Element    element,
           Extension              container,
           TypedNode.ParseListener<Element> listener
           )
    throws TDOMException
  {
    super(element);
    // Maps the DOM children onto the content model. Slot 0 holds the indent sequence and slot 1
    // the ident_upper child, taken in that order as c_parsing goes 0, then 1.
    final ContentMapping srcElem_parsing = DTD.dtd.parseContent(element);
    int
      c_parsing = 0;

    // Fields are assigned directly here rather than through set(), so no clone or checkStar runs
    // on this path.
    this.elems_1_indent
    =
      TypedElement.parseStar(
              Element_indent.getParseClosure(),
              srcElem_parsing.getElem(c_parsing++),
              container,
              listener,
              Element_indent.class
              )
      ;

    this.elem_1_ident_upper
    =
      Element_ident_upper.parse(
              srcElem_parsing.getElem(c_parsing++),
              container,
              listener
              )
      ;
  }


  //__________________________________________________________________
  // Constructor that parses an XML node during input & verification
  Element_iface(
           ContentMapping         srcElem,
           Extension              container,
           TypedNode.ParseListener<Element> listener
           )
    throws TDOMException
  {
    // Pulls the DOM element out of the mapping and reuses the DOM constructor.
    this(extractElement(srcElem), container, listener);
  }


  /** User's variant that has only Element* content */
  @SafeVarargs
  public
  Element_iface(
           Element... content
           )
    throws TDOMException
  {
    // Passes null attributes, so the semiparsing constructor skips initAttrs(Attributes).
    this(null, content);
  }


  //__________________________________________________________________
  /** User's variant that has only Element* content */
  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_iface(
           @Opt Attributes        attrs,
           Element...             content
           )
    throws TDOMException
  {
    super(name);

    // SAX attributes, when given, are applied first. initAttrs(Attributes) is empty in this class,
    // so unless a subclass overrides it they change nothing.
    if (attrs != null)
      initAttrs(attrs);

    initAttrs();


    // Walks the flat argument list in content-model order: first every leading indent element,
    // then exactly one ident_upper. For example, (indent, indent, ident_upper) yields two indents
    // plus the ident_upper, and (ident_upper) alone yields an empty indent array.
    final LookaheadIterator<Element> iter
      = new LookaheadIterator<Element>(content);
    Element_indent[] elems_1_indent
      = Element_indent.semiparseStar(iter);
    // semiparse throws if the list has run out or the next element is not an ident_upper.
    Element_ident_upper elem_1_ident_upper
      = Element_ident_upper.semiparse(iter);

    set(elems_1_indent, elem_1_ident_upper);

    // Anything left after the ident_upper is rejected. For example, (ident_upper, indent) fails
    // with a message that names the leftover element.
    if (iter.hasNext())
      throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
  }



  //__________________________________________________________________
  /** Sets all children, checking each of them. */
  public
  void
  set(
            Element_indent[] elems_1_indent,
            Element_ident_upper elem_1_ident_upper
            )
  {
    // The array is cloned before checking, so later writes to the caller's array do not reach this
    // element. A null array throws NullPointerException at clone().
    this.elems_1_indent = (Element_indent[]) checkStar("elems_1_indent", (Object[]) elems_1_indent.clone());
    this.elem_1_ident_upper = checkStrict("elem_1_ident_upper",elem_1_ident_upper);
  }


  //__________________________________________________________________
  @Override
  public final
  void
  encode(EncodingOutputStream format, Extension container)
  throws IOException
  {
    // Writes the indent sequence first and the ident_upper last; decode reads them back in the
    // same order.
    encodeStar(false,
             elems_1_indent, format, container
             );
    elem_1_ident_upper.encode(false, format, container);
  }


  //__________________________________________________________________
  static
  Element_iface
  decode(DecodingInputStream format, Extension container)
  throws IOException, TdomContentException
  {
    // Java evaluates constructor arguments left to right, so the indent sequence is read from the
    // stream before the ident_upper, matching encode. The typed constructor then runs set() on the
    // decoded children.
    return
      new Element_iface(
           (Element_indent[]) decodeStar(Element_indent.getDecodeClosure(), format,
              container, Element_indent.class),
           Element_ident_upper.decode(format, container)
            );
  }


  //__________________________________________________________________
  @Override
  public void
  __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
  {
    {
      // Adds the child elements themselves: the indents first in array order, then the
      // ident_upper.
      for (Element_indent elems_1_indent : this.elems_1_indent)
        buffer.add(elems_1_indent);
    }

    buffer.add(this.elem_1_ident_upper);
  }


  //__________________________________________________________________
  @Override
  public final int
  getTagIndex()
  { return Element_iface.TAG_INDEX; }


  //__________________________________________________________________
  /** get all child Elements Element_indent */
  @User
  public Element_indent[]
  getElems_1_indent()
  {
    // Returns the stored array itself, so writes into it bypass the checks done by set and
    // setElem_1_indent.
    return elems_1_indent;
  }



  //__________________________________________________________________
  /** get child Element Element_indent by index */
  @User
  public Element_indent
  getElem_1_indent(int index)
  {
    // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
    return elems_1_indent[index];
  }




  //__________________________________________________________________
  /** get number of child Element Element_indent */
  public int
  countElems_1_indent()
  {
    return elems_1_indent.length;
  }



  //__________________________________________________________________
  /** visit child Element Element_indent[] */
  @User
  public void
  visitElems_1_indent(Visitor visitor)
  {
    // Visits only the indent children, in array order; the ident_upper child is not visited here.
    for (int i = 0; i < elems_1_indent.length; i++)
      visitor.visit(elems_1_indent[i]);
  }


  //__________________________________________________________________
  /** set child Element Element_indent at index; returns the old one */
  @User
  public Element_indent
  setElem_1_indent(int index, Element_indent newElem_1_indent)
  {
    // Reading the old value first also bounds-checks index before anything is written.
    Element_indent
      old
      = getElem_1_indent(index);

      // If checkStrict throws, the slot keeps its old value, because the assignment happens only
      // after the check returns.
      this.elems_1_indent[index]
      = checkStrict("newElem_1_indent", newElem_1_indent);

    return old;
  }


  //__________________________________________________________________
  /** set child element Element_indent[] */
  @User
  public Element_indent[]
  setElems_1_indent(Element_indent... newElems_1_indent)
  {
    // The previous array is returned to the caller; the new one is cloned and checked in the same
    // way as in set.
    Element_indent[]
      old = this.elems_1_indent;

      this.elems_1_indent
      = (Element_indent[]) checkStar("newElems_1_indent", (Object[]) newElems_1_indent.clone());

    return old;
  }


  //__________________________________________________________________
  /** get child Element Element_ident_upper */
  @User
  public Element_ident_upper
  getElem_1_ident_upper()
  {
    return elem_1_ident_upper;
  }



  //__________________________________________________________________
  /** set child element Element_ident_upper; returns the old one */
  @User
  public Element_ident_upper
  setElem_1_ident_upper(Element_ident_upper newElem_1_ident_upper)
  {
    Element_ident_upper
      old
      = getElem_1_ident_upper();

      // The replacement goes through checkStrict before it overwrites the field, and the previous
      // child is returned.
      this.elem_1_ident_upper
      = checkStrict("newElem_1_ident_upper", newElem_1_ident_upper);

    return old;
  }


  //__________________________________________________________________
  static
  Element_iface
  parse(org.w3c.dom.Element            element,
        Extension                      container,
        TypedNode.ParseListener<Element>         listener)
    throws TDOMException
  {
    return new Element_iface(element, container, listener);
  }

  //__________________________________________________________________
  static
  Element_iface
  parse(ContentMapping              schemaElem,
        Extension                   container,
        TypedNode.ParseListener<Element>      listener)
    throws TDOMException
  {
    return new Element_iface(schemaElem, container, listener);
  }


  //__________________________________________________________________
  static
  TypedContent.ParsingConstructor<? extends Element_iface,Element,Extension, TDOMException>
  getParseClosure()
  {
    // Built on the first call and cached in parseClosure. Both newInstance overloads only forward
    // to the matching static parse method.
    if
    (
      Element_iface.parseClosure == null
    )
    {
      Element_iface.parseClosure = new TypedContent.ParsingConstructor<Element_iface,Element,Extension, TDOMException>()
      {
        @Override
        public Element_iface
        newInstance(ContentMapping         schemaElem,
                    Extension              container,
                    TypedNode.ParseListener<Element> listener)
        throws TDOMException
        {
          return
            Element_iface.parse(schemaElem, container, listener);
        }

        @Override
        public
        Element_iface
        newInstance(
                    SAXEventStream         cursor,
                    Extension              container,
                    TypedNode.ParseListener<Element> listener
                    )
          throws TDOMException
        {
          return Element_iface.parse(cursor, container, listener);
        }
      };
    }

    return Element_iface.parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_iface,Element,Extension, TDOMException> parseClosure;

  //__________________________________________________________________
  static
  TypedContent.DecodingConstructor<? extends Element_iface,Extension, TdomContentException>
  getDecodeClosure()
  {
    // Cached in the same way as parseClosure; newInstance forwards to decode.
    if
    (
      Element_iface.decodeClosure == null
    )
    {
      Element_iface.decodeClosure = new TypedContent.DecodingConstructor<Element_iface,Extension, TdomContentException>()
      {
        @Override
        public Element_iface
        newInstance(DecodingInputStream format, Extension container)
          throws IOException, TdomContentException
        {
          return Element_iface.decode(format, container);
        }
      };
    }

    return Element_iface.decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_iface,Extension, TdomContentException> decodeClosure;

  //__________________________________________________________________
  @Override
  protected
  void
  initAttrs(Attributes attrs)
  {
    /* EMPTY CONTENT */
  }


  //__________________________________________________________________
  static
  Element_iface[]
  parseStar(SAXEventStream stream,
             Extension container,
             TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    ArrayList<Element_iface> buffer = new ArrayList<>();
    // Parses elements while the next SAX event is this element's start tag, and returns an empty
    // array when there is none.
    while (lookahead(stream, container, false))
      buffer.add(parse(stream, container, listener));
    return buffer.toArray(new Element_iface[buffer.size()]);
  }



  //__________________________________________________________________
  static
  Element_iface[]
  parsePlus(SAXEventStream stream,
            Extension container,
            TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    ArrayList<Element_iface> buffer = new ArrayList<>();
    // The first element is parsed without lookahead, so at least one is required.
    do
      buffer.add(parse(stream, container, listener));
    while (lookahead(stream, container, false));
    return buffer.toArray(new Element_iface[buffer.size()]);
  }



  //__________________________________________________________________
  static
  Element_iface
  parseOptional(SAXEventStream stream,
                 Extension container,
                 TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Returns null without consuming anything when the next event is not this element's start tag.
    if (lookahead(stream, container, false))
      return parse(stream, container, listener);
    else
      return null;
  }



  //__________________________________________________________________
  /** Checks whether the stream starts with this element. */
  static
  boolean
  lookahead(       SAXEventStream      stream,
            @SuppressWarnings("unused")
                   Extension           container,
            @SuppressWarnings("unused")
                   boolean             mustBeFirstInDTD)
  {
    // Only the tag name is compared; container and mustBeFirstInDTD are ignored.
    if (stream.lookaheadStartElement(name))
      return true;
    return false;
  }


  //__________________________________________________________________
  /** Parses this element from the SAX event stream. */
  public static
  Element_iface
  parse(SAXEventStream stream, Extension extension,
         TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // The start location is read before the start tag is consumed, and endLocation is read before
    // the end tag is matched.
    final Location startLocation = stream.getLocation();

    final Attributes attrs = matchStartElement(stream, name);

    // Children are read in content-model order: any number of indent elements, then the single
    // ident_upper, whose start tag Element_ident_upper.parse must match next.
    final Element_indent[] elems_1_indent
      = Element_indent.parseStar(stream, extension, listener);

    final Element_ident_upper elem_1_ident_upper
      = Element_ident_upper.parse(stream, extension, listener);


    final Location endLocation = stream.getLocation();
    matchEndElement(stream, name);

    // An anonymous subclass is built so that its initAttrs() override applies the SAX attributes.
    // The typed constructor then runs set(), which clones and checks the parsed indent array.
    Element_iface result
    = new Element_iface(
       elems_1_indent,
       elem_1_ident_upper
       )
      {
        @Override
        protected void initAttrs()
        {
          initAttrs(attrs);
        }
      };

    // The listener fires only after the location is set. Because each child's parse fires the
    // listener first, children are reported before their parent.
    result.setLocation(startLocation, endLocation);

    // fire listener
    if (listener != null)
      listener.element(result);

    return result;
  }



  //__________________________________________________________________
  /**
   * Creates zero or more Elements as defined by the content model
   * from the iterator and returns them in an array.
   */
  @SuppressWarnings("unused")
  static
  Element_iface[]
  semiparseStar(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    ArrayList<Element_iface> buffer
      = new ArrayList<Element_iface>();

    // Takes consecutive elements whose tag index equals TAG_INDEX, stopping at the first other
    // element or at the end.
    while (lookahead(iter, false))
      buffer.add(semiparse(iter));

    return buffer.toArray(new Element_iface[buffer.size()]);
  }


  //__________________________________________________________________
  /**
   * Creates one or more Elements from the iterator.
   */
  @SuppressWarnings("unused")
  static
  Element_iface[]
  semiparsePlus(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    ArrayList<Element_iface> buffer
      = new ArrayList<Element_iface>();
    // At least one element is required: semiparse throws if the first element is missing or of
    // another kind.
    do
      buffer.add(semiparse(iter));
    while (lookahead(iter, false));

    return buffer.toArray(new Element_iface[buffer.size()]);
  }


  //__________________________________________________________________
  /**
   * Creates a single Element of the corresponding
   * Java type if lookahead is satisfied.
   *
   * @return null if the lookahead was unsatisfied|false
   */
  @Opt
  @SuppressWarnings("unused")
  static
  Element_iface
  semiparseOptional(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Returns null without advancing the iterator when the next element does not match.
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }



  //__________________________________________________________________
  /**
   * Checks if such an element could be consumed from the iterator.
   */
  static
  boolean
  lookahead(LookaheadIterator<? extends Element> iter,
             @SuppressWarnings("unused")
            boolean mustBeFirstInDTD)
  {
    // Peeks at the next element without consuming it and compares its tag index with TAG_INDEX.
    return iter.hasNext()
      && (iter.lookahead(0).getTagIndex() == TAG_INDEX);
  }



  //__________________________________________________________________
  /**
   * @return the next element from the iter.
   */
  static
  Element_iface
  semiparse(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Errors name the expected tag and either "end" or the tag that was found; on a mismatch the
    // iterator is not advanced.
    if (! iter.hasNext())
      throw new TDOMException("expected <" + name +">, found end");

    Element elem_attrs = iter.lookahead(0);

    if (elem_attrs.getTagIndex() == TAG_INDEX)
      return (Element_iface) iter.next();
    else
      throw new TDOMException(
        "expected <"+name+">, found <" + elem_attrs.getName() +">");
  }


  //__________________________________________________________________
  @Override
  public void
  host(Visitor visitor)
  {
    // Calls the visitor overload chosen for this class; the children are visited only if that
    // overload does so.
    visitor.visit(this);
  }


  @Override
  public void
  identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }


  /**
   * Returned by getTagIndex and compared in the iterator-based lookahead and semiparse.
   */
  public final static int TAG_INDEX = 13;
  public final static String TAG_NAME = "iface";

  final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";

  /**
   * Used to match start and end tags in the SAX stream and to build the semiparse error messages.
   */
  public final static
  NamespaceName
  name = new NamespaceName(TAG_NAME);


  /**
   * There are no attributes to check, because initAttrs(Attributes) is empty, so the element
   * itself is returned for chaining.
   */
  public final
  Element_iface
  checkRequiredAttrs()
  { return this; }


  /**
   * Pairs the tag name with this class for the DTD description.
   */
  @User
  public static
  TypedDTD.ElementInfo
  getInterfaceInfo()
  { return new TypedDTD.ElementInfo(name, Element_iface.class); }
}
