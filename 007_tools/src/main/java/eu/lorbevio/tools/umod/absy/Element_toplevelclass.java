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

/**
 * Representation of element &lt;toplevelclass&gt;.
 *
 */
@User
public class Element_toplevelclass
    extends
    Element
    implements
    Visitable<Visitor> ,
    Matchable<BaseMatcher>
{
  /**
   * Position of this element in the generated tag numbering; semiparse and lookahead compare
   * against it instead of the tag name, so it must stay distinct from every other element class in
   * this package.
   */
  public static final int TAG_INDEX = 17;

  /**
   * Holds at least one classdecl once set; set and setElems_1_classdecl route every assignment
   * through checkPlus.
   */
  Element_classdecl[] elems_1_classdecl;


  public static final String TAG_NAME = "toplevelclass";

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /** The name of this element */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Shared empty array passed by the no-argument constructor, which therefore hands set an empty
   * list and leaves the one-or-more rule to checkPlus.
   */
  private final static Element_classdecl[] ZERO_CONSTRUCTOR_ARG = new Element_classdecl[0];

/**
 * Created lazily on first request and then reused; the unsynchronized null check means two threads
 * may each build one, which is harmless since they behave alike.
 */
private static TypedContent.ParsingConstructor<? extends Element_toplevelclass, Element, Extension, TDOMException>
   		parseClosure= null;
private static TypedContent.DecodingConstructor<? extends Element_toplevelclass, Extension, TdomContentException>
   		decodeClosure= null;


  /**
   * Creates a Element_toplevelclass by manually specifying all
   * stored objects.
   */
  public Element_toplevelclass( Element_classdecl ... elems_1_classdecl)
  {
    // The tag name must reach the superclass before initAttrs and set run, because both act on the
    // already-named element.
    super(name);
    initAttrs();
    // Goes through set, so the varargs array is cloned and a later change to the caller's array
    // does not reach this element.
    this.set(elems_1_classdecl);
  } // end constructor



  /**
   * Creates a Element_toplevelclass by parsing <var>elem_</var>.
   */
  private Element_toplevelclass( final org.w3c.dom.Element elem_,
			Extension extension,
                         TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    super(elem_);

    // Child content is mapped against the package DTD before the classdecl list is read from it.
    ContentMapping content = DTD.dtd.parseContent(elem_);

    // Requires one or more classdecl children, matching the plus multiplicity enforced by set.
    this.elems_1_classdecl = TypedElement.parsePlus(Element_classdecl.getParseClosure(), content, extension, listener, Element_classdecl.class);
  }

  Element_toplevelclass(final ContentMapping content,
			Extension extension,
                        TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    this(extractElement(content), extension, listener);
  }

  static Element_toplevelclass parse(final ContentMapping content,
			Extension extension,
                        TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    return new Element_toplevelclass(content, extension, listener);
  }


  public Element_toplevelclass()
  {
    // An empty classdecl list is handed to set here, so this constructor succeeds only if
    // checkPlus accepts zero entries.
    this(ZERO_CONSTRUCTOR_ARG);
  }

  /**
   * Creates a Element_toplevelclass from element and text contents in
   * the original order, discarding text contents.
   */
  @SafeVarargs
  public Element_toplevelclass( final Element ... content)
    throws
    TDOMException
  {
    this(null, content);
  }

  /**
   * Create a Element_toplevelclass from element and text contents, but
   * ignoring text contents, thereby assuming contents are parsed from a
   * valid document.
   * It is important that the order of parameters separates elements passed
   * to the superclass, from which attributes should be initialized in a
   * constructor, and elements from which they are initialized in the
   * invoking class.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_toplevelclass( @Opt final Attributes attrs,
			final Element ... content)
    throws
    TDOMException
  {
    super(name);
    // Attributes are applied first when given, then the no-argument initAttrs hook runs; the
    // anonymous subclass built in parse overrides that hook to replay its captured attributes.
    if (attrs != null) this.initAttrs(attrs);
    this.initAttrs();
    LookaheadIterator<Element> it = new LookaheadIterator<>(content);
    // Consumes the leading run of toplevelclass-compatible classdecl elements; at least one is
    // required.
    this.set(Element_classdecl.semiparsePlus(it));
    // Anything left over after the classdecl run is not allowed by the content model and is
    // reported by the name of the first extra element.
    if (it.hasNext())
      throw new TDOMException("expected end, found <"+it.next().getName()+">");
  } // end constructor



  public void set( Element_classdecl ... elems_1_classdecl)
  {
    // Cloning decouples the stored array from the argument, so callers cannot alter the content
    // after validation.
    this.elems_1_classdecl
	= checkPlus("elems_1_classdecl", elems_1_classdecl.clone());
  } // end method set



  public final void encode( EncodingOutputStream out, Extension extension) throws IOException
  {
    // Writes only the classdecl list; decode reads back that same single list, so the two must
    // change together.
    encodePlus(false, this.elems_1_classdecl, out, extension);
  }


  static Element_toplevelclass decode( DecodingInputStream in, Extension
extension) throws IOException, TdomContentException
  {
    // Rebuilds through the public constructor, so decoded content passes the same checkPlus
    // validation as hand-built content.
    return new Element_toplevelclass(decodePlus(Element_classdecl.getDecodeClosure(), in, extension, Element_classdecl.class));
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    for (Element_classdecl __node__ : this.elems_1_classdecl)
	snapshot.add(__node__);
  } // end method __dumpElementSnapshot

  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /*
   * Get property methods
   */

  @User
  public Element_classdecl[] getElems_1_classdecl()
  {
    // Returns the stored array itself, not a copy, so writes into it bypass checkPlus.
    return this.elems_1_classdecl;
  } // end method getElems_1_classdecl

  @User
  public Element_classdecl getElem_1_classdecl(int index)
  {
    // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
    return this.elems_1_classdecl[index];
  } // end method getElem_1_classdecl


  public int countElems_1_classdecl()
  {
    return this.elems_1_classdecl.length;
  } // end method countElems_1_classdecl


  @User
  public void visitElems_1_classdecl(Visitor visitor)
  {
    for (int i= 0; i<this.elems_1_classdecl.length; i++)
    	visitor.visit(this.elems_1_classdecl[i]);
  } // end method visitElems_1_classdecl


  /**
   * 
   * @param newElem_1_classdecl
   *		New element at position <var>index</var>.
   * @return the element formerly at that index.
   */
  @User
  public Element_classdecl setElem_1_classdecl( int index, Element_classdecl newElem_1_classdecl)
  {
    // The old value is read first so it can be returned after replacement; a bad index fails here
    // before anything changes.
    Element_classdecl res= getElem_1_classdecl(index);
    this.elems_1_classdecl[index]=checkStrict("newElem_1_classdecl", newElem_1_classdecl);
    return res;
  }


  @User
  public Element_classdecl[] setElems_1_classdecl(Element_classdecl ... newElems_1_classdecl)
  {
    // The previous array is returned as is, and the new one is cloned and checked before it
    // replaces it.
    Element_classdecl res[] = this.elems_1_classdecl;
    this.elems_1_classdecl = checkPlus("newElems_1_classdecl", newElems_1_classdecl.clone());
    return res;
  } // end method setElems_1_classdecl


  /*
   * Parsing
   */

  /**
   * If this element is not textual, or must not be treated semiparsing
   * (because it may required context- sensitive parsing), then
   * its parsing closure is passed to {@link TypedNode} to be used instead of the
   * static parsing method.
  */
static TypedContent.ParsingConstructor<? extends Element_toplevelclass, Element, Extension, TDOMException>
   		getParseClosure()
{
  if (parseClosure == null) {
	parseClosure = new TypedContent.ParsingConstructor<Element_toplevelclass, Element, Extension, TDOMException>()
	  {
	    public Element_toplevelclass newInstance( ContentMapping content, Extension extension,
TypedNode.ParseListener<Element> listener) throws TDOMException
	      {
		return Element_toplevelclass.parse(content, extension, listener);
	      } // end method newInstance

	      public Element_toplevelclass newInstance( SAXEventStream stream, Extension extension,
TypedNode.ParseListener<Element> listener) throws TDOMException
	      {
		return Element_toplevelclass.parse(stream, extension, listener);
	      } // end method newInstance
	 };
    }
    return parseClosure;
}
static TypedContent.DecodingConstructor<? extends Element_toplevelclass, Extension, TdomContentException>
   		getDecodeClosure()
{
  if (decodeClosure == null) {
	decodeClosure = new TypedContent.DecodingConstructor<Element_toplevelclass, Extension, TdomContentException>()
	    {
	    	public Element_toplevelclass newInstance(DecodingInputStream decoder, Extension extension) throws IOException, TdomContentException
	    	{
	    	  return Element_toplevelclass.decode(decoder, extension);
	    	}
	    };
    }
    return decodeClosure;
}

  protected void initAttrs( final Attributes attrs) {
    // Is called with empty list even for those elements without attributes
  } // end method initAttrs

  static Element_toplevelclass[] parseStar(final SAXEventStream stream, Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    ArrayList<Element_toplevelclass> res= new ArrayList<>();
    // Stops at the first start tag that is not toplevelclass; zero matches give an empty array.
    while (lookahead(stream, extension, false))
      res.add(parse(stream, extension, listener));
    return res.toArray(new Element_toplevelclass[res.size()]);
  } // end method parseStar

  static Element_toplevelclass[] parsePlus(final SAXEventStream stream, Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    ArrayList<Element_toplevelclass> res= new ArrayList<>();
    // Parses once before checking, so a missing first toplevelclass surfaces as the error raised
    // by parse rather than as an empty result.
    do {
	res.add(parse(stream, extension, listener));
      }
    while (lookahead(stream, extension, false));
    return res.toArray(new Element_toplevelclass[res.size()]);
  } // end method parsePlus

  static Element_toplevelclass parseOptional(final SAXEventStream stream, Extension extension,
                               TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    if (lookahead(stream, extension, false))
      return parse(stream, extension, listener);
    else
      return null;
  } // end method parseOptional

  /**
   * The extension and forceCurrent parameters are not used; only the next start tag's name
   * decides.
   */
  static boolean lookahead(final SAXEventStream stream, Extension extension, boolean forceCurrent) {
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  } // end method lookahead


  public static Element_toplevelclass parse(final SAXEventStream stream, Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    // Start and end locations are taken around the start and end tags so the element records its
    // span in the source.
    Location loc1= stream.getLocation();
    final Attributes attrs= matchStartElement(stream, name);

    Element_classdecl[] elems_1_classdecl;
        elems_1_classdecl = Element_classdecl.parsePlus(stream, extension, listener);
    Location loc2= stream.getLocation();
    matchEndElement(stream, name);
    // Anonymous subclass captures the parsed attributes so the initAttrs call in the constructor
    // applies them, since the constructor itself has no attributes parameter.
    Element_toplevelclass res= new Element_toplevelclass(elems_1_classdecl)
    	{
    	  protected void initAttrs( ){
    	    initAttrs(attrs);
    	  }
    	};
    res.setLocation(loc1, loc2);
    // The listener is told only after location is set, so it sees the complete element.
    if (listener!=null) listener.element(res);
    return res;
  }


  /*
   * Parsing from LookaheadIterator
   */

  static Element_toplevelclass[] semiparseStar( final LookaheadIterator<? extends Element> it)
    throws
    TDOMException
  {
    ArrayList<Element_toplevelclass> res= new ArrayList<>();
    while (lookahead(it, false))
      res.add(semiparse(it));
    return res.toArray(new Element_toplevelclass[res.size()]);
  } // end method semiparseStar

  static Element_toplevelclass[] semiparsePlus( final LookaheadIterator<? extends Element> it)
    throws
    TDOMException
  {
    ArrayList<Element_toplevelclass> res= new ArrayList<>();
    do {
	res.add(semiparse(it));
      }
    while (lookahead(it, false));
    return res.toArray(new Element_toplevelclass[res.size()]);
  } // end method semiparsePlus

  @Opt
  static Element_toplevelclass semiparseOptional( final LookaheadIterator<? extends Element> it)
    throws
    TDOMException
  {
    if (lookahead(it, false))
      return semiparse(it);
    else
      return null;
  } // end method semiparseOptional


  static boolean lookahead( final LookaheadIterator<? extends Element> it, boolean forceCurrent) {
    if (!it.hasNext())
      return false;
    // Matches on tag index, so only elements already built as this class pass, which makes the
    // cast in semiparse valid.
    if (it.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  } // end method lookahead

  static Element_toplevelclass semiparse( final LookaheadIterator<? extends Element> it)
    throws
    TDOMException
  {
    // Consumes nothing on failure; the iterator is advanced only when the next element matches.
    if (!it.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    Element el= it.lookahead(0);
    if (el.getTagIndex() == TAG_INDEX)
      return (Element_toplevelclass) it.next();
    throw new TDOMException("expected <"+name+">, found <"+el.getName()+">");
  } // end method semiparse



  /*
   * Visitor
   */
  @Override
  public void host( Visitor visitor){
    visitor.visit(this);
  }
  /*
   * Matchable
   */
  @Override
  public void identify( BaseMatcher matcher){
    matcher.action(this);
  }


  public final Element_toplevelclass checkRequiredAttrs() {
    return this;
  } // end method checkRequiredAttrs

  /**
   * Returns the associated ElementInfo object.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
      return new TypedDTD.ElementInfo(name, Element_toplevelclass.class);
  } // end method getInterfaceInfo

} // end class Element_toplevelclass
