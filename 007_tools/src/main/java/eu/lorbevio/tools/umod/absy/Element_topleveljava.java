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
 * Representation of element &lt;topleveljava&gt;.
 *
 */
@User
public class Element_topleveljava
    extends
    Element
    implements
    Visitable<Visitor> ,
    Matchable<BaseMatcher>
{
  /**
   * Position of this element in the generated tag numbering; semiparse and lookahead compare
   * against it, so it must differ from every other element class here.
   */
  public static final int TAG_INDEX = 38;

  /**
   * Exactly one javablock child; every assignment goes through checkStrict.
   */
  Element_javablock elem_1_javablock;


  public static final String TAG_NAME = "topleveljava";

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /** The name of this element */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);


  private static TypedContent.ParsingConstructor<? extends Element_topleveljava, Element, Extension, TDOMException>
   		parseClosure= null;
  private static TypedContent.DecodingConstructor<? extends Element_topleveljava, Extension, TdomContentException>
   		decodeClosure= null;


  /**
   * Creates a Element_topleveljava by manually specifying all
   * stored objects.
   */
  public Element_topleveljava( Element_javablock elem_1_javablock)
  {
    super(name);
    initAttrs();
    // Goes through set, so the child passes checkStrict before being stored.
    this.set(elem_1_javablock);
  } // end constructor



  /**
   * Creates a Element_topleveljava by parsing <var>elem_</var>.
   */
  private Element_topleveljava( final org.w3c.dom.Element elem_,
			Extension extension,
                         TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    super(elem_);

    // Child content is mapped against the package DTD before the single javablock is taken from
    // it.
    ContentMapping content = DTD.dtd.parseContent(elem_);

    this.elem_1_javablock = Element_javablock.parse(content, extension, listener);
  }

  Element_topleveljava(final ContentMapping content,
			Extension extension,
                        TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    this(extractElement(content), extension, listener);
  }

  static Element_topleveljava parse(final ContentMapping content,
			Extension extension,
                        TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    return new Element_topleveljava(content, extension, listener);
  }




  /**
   * Creates a Element_topleveljava from element and text contents in
   * the original order, discarding text contents.
   */
  @SafeVarargs
  public Element_topleveljava( final Element ... content)
    throws
    TDOMException
  {
    this(null, content);
  }

  /**
   * Create a Element_topleveljava from element and text contents, but
   * ignoring text contents, thereby assuming contents are parsed from a
   * valid document.
   * It is important that the order of parameters separates elements passed
   * to the superclass, from which attributes should be initialized in a
   * constructor, and elements from which they are initialized in the
   * invoking class.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_topleveljava( @Opt final Attributes attrs,
			final Element ... content)
    throws
    TDOMException
  {
    super(name);
    // Attributes are applied first when given, then the initAttrs hook runs, which the parse
    // subclass overrides to replay its captured attributes.
    if (attrs != null) this.initAttrs(attrs);
    this.initAttrs();
    LookaheadIterator<Element> it = new LookaheadIterator<>(content);
    // Exactly one javablock is taken; a missing or different first element raises TDOMException.
    this.set(Element_javablock.semiparse(it));
    // Only one child is allowed, so any second element is an error named after that element.
    if (it.hasNext())
      throw new TDOMException("expected end, found <"+it.next().getName()+">");
  } // end constructor



  public void set( Element_javablock elem_1_javablock)
  {
    this.elem_1_javablock
	= checkStrict("elem_1_javablock", elem_1_javablock);
  } // end method set



  public final void encode( EncodingOutputStream out, Extension extension) throws IOException
  {
    // Only the javablock is written; decode reads exactly one javablock back, so both must change
    // together.
    this.elem_1_javablock.encode(false, out, extension);
  }


  static Element_topleveljava decode( DecodingInputStream in, Extension
extension) throws IOException, TdomContentException
  {
    // Decoded content goes through the public constructor and so through checkStrict.
    return new Element_topleveljava(Element_javablock.decode(in, extension));
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    snapshot.add(this.elem_1_javablock);
  } // end method __dumpElementSnapshot

  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /*
   * Get property methods
   */

  @User
  public Element_javablock getElem_1_javablock()
  {
    return this.elem_1_javablock;
  } // end method getElem_1_javablock


  /**
   * 
   * @param newElem_1_javablock
   *		New element 
   * @return the former element.
   */
  @User
  public Element_javablock setElem_1_javablock( Element_javablock newElem_1_javablock)
  {
    // The former child is captured before the checked replacement so it can be returned.
    Element_javablock res= getElem_1_javablock();
    this.elem_1_javablock=checkStrict("newElem_1_javablock", newElem_1_javablock);
    return res;
  }


  /*
   * Parsing
   */

  /**
   * If this element is not textual, or must not be treated semiparsing
   * (because it may required context- sensitive parsing), then
   * its parsing closure is passed to {@link TypedNode} to be used instead of the
   * static parsing method.
  */
static TypedContent.ParsingConstructor<? extends Element_topleveljava, Element, Extension, TDOMException>
   		getParseClosure()
{
  // Built on first request and reused; racing threads at worst each create an equivalent instance.
  if (parseClosure == null) {
	parseClosure = new TypedContent.ParsingConstructor<Element_topleveljava, Element, Extension, TDOMException>()
	  {
	    public Element_topleveljava newInstance( ContentMapping content, Extension extension,
TypedNode.ParseListener<Element> listener) throws TDOMException
	      {
		return Element_topleveljava.parse(content, extension, listener);
	      } // end method newInstance

	      public Element_topleveljava newInstance( SAXEventStream stream, Extension extension,
TypedNode.ParseListener<Element> listener) throws TDOMException
	      {
		return Element_topleveljava.parse(stream, extension, listener);
	      } // end method newInstance
	 };
    }
    return parseClosure;
}
static TypedContent.DecodingConstructor<? extends Element_topleveljava, Extension, TdomContentException>
   		getDecodeClosure()
{
  if (decodeClosure == null) {
	decodeClosure = new TypedContent.DecodingConstructor<Element_topleveljava, Extension, TdomContentException>()
	    {
	    	public Element_topleveljava newInstance(DecodingInputStream decoder, Extension extension) throws IOException, TdomContentException
	    	{
	    	  return Element_topleveljava.decode(decoder, extension);
	    	}
	    };
    }
    return decodeClosure;
}

  protected void initAttrs( final Attributes attrs) {
    // Is called with empty list even for those elements without attributes
  } // end method initAttrs

  static Element_topleveljava[] parseStar(final SAXEventStream stream, Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    ArrayList<Element_topleveljava> res= new ArrayList<>();
    // Stops at the first start tag that is not topleveljava; no matches yield an empty array.
    while (lookahead(stream, extension, false))
      res.add(parse(stream, extension, listener));
    return res.toArray(new Element_topleveljava[res.size()]);
  } // end method parseStar

  static Element_topleveljava[] parsePlus(final SAXEventStream stream, Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    ArrayList<Element_topleveljava> res= new ArrayList<>();
    // One parse runs unconditionally, so an absent first element is reported by parse.
    do {
	res.add(parse(stream, extension, listener));
      }
    while (lookahead(stream, extension, false));
    return res.toArray(new Element_topleveljava[res.size()]);
  } // end method parsePlus

  static Element_topleveljava parseOptional(final SAXEventStream stream, Extension extension,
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
   * Only the name of the next start tag is checked; extension and forceCurrent are ignored.
   */
  static boolean lookahead(final SAXEventStream stream, Extension extension, boolean forceCurrent) {
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  } // end method lookahead


  public static Element_topleveljava parse(final SAXEventStream stream, Extension extension,
                             TypedNode.ParseListener<Element> listener)
    throws
    TDOMException
  {
    // Locations around the start and end tags give the element its source span.
    Location loc1= stream.getLocation();
    final Attributes attrs= matchStartElement(stream, name);

    Element_javablock elem_1_javablock;
    elem_1_javablock = Element_javablock.parse(stream, extension, listener);
    Location loc2= stream.getLocation();
    matchEndElement(stream, name);
    // Anonymous subclass replays the parsed attributes through the initAttrs hook, since the
    // constructor takes none.
    Element_topleveljava res= new Element_topleveljava(elem_1_javablock)
    	{
    	  protected void initAttrs( ){
    	    initAttrs(attrs);
    	  }
    	};
    res.setLocation(loc1, loc2);
    // The listener receives the element only after its location is recorded.
    if (listener!=null) listener.element(res);
    return res;
  }


  /*
   * Parsing from LookaheadIterator
   */

  static Element_topleveljava[] semiparseStar( final LookaheadIterator<? extends Element> it)
    throws
    TDOMException
  {
    ArrayList<Element_topleveljava> res= new ArrayList<>();
    while (lookahead(it, false))
      res.add(semiparse(it));
    return res.toArray(new Element_topleveljava[res.size()]);
  } // end method semiparseStar

  static Element_topleveljava[] semiparsePlus( final LookaheadIterator<? extends Element> it)
    throws
    TDOMException
  {
    ArrayList<Element_topleveljava> res= new ArrayList<>();
    do {
	res.add(semiparse(it));
      }
    while (lookahead(it, false));
    return res.toArray(new Element_topleveljava[res.size()]);
  } // end method semiparsePlus

  @Opt
  static Element_topleveljava semiparseOptional( final LookaheadIterator<? extends Element> it)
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
    // Tag-index comparison guarantees the later cast in semiparse succeeds.
    if (it.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  } // end method lookahead

  static Element_topleveljava semiparse( final LookaheadIterator<? extends Element> it)
    throws
    TDOMException
  {
    // On a mismatch nothing is consumed; the iterator advances only for a matching element.
    if (!it.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    Element el= it.lookahead(0);
    if (el.getTagIndex() == TAG_INDEX)
      return (Element_topleveljava) it.next();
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


  public final Element_topleveljava checkRequiredAttrs() {
    return this;
  } // end method checkRequiredAttrs

  /**
   * Returns the associated ElementInfo object.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
      return new TypedDTD.ElementInfo(name, Element_topleveljava.class);
  } // end method getInterfaceInfo

} // end class Element_topleveljava
