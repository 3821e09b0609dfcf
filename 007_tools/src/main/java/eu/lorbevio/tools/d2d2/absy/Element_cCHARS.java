/*
 * Represents an XML element named cCHARS that has no attributes and no child content, and creates
 * it from a SAX event stream, a DOM element, a content mapping, a decoding stream, or an iterator
 * over elements that are already built. For SAX input, lookahead checks whether the next start tag
 * is cCHARS and parse consumes that start tag and its end tag. parseStar, parsePlus and
 * parseOptional wrap this check-and-consume step for zero-or-more, one-or-more and zero-or-one
 * occurrences. The semiparse methods apply the same pattern to a LookaheadIterator, selecting
 * elements by tag index 29 rather than by name. The parse and decode factory objects are created
 * on first request and kept in static fields.
 */
package eu.lorbevio.tools.d2d2.absy;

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

@eu.lorbevio.tools.tdom.doclet.User
public class Element_cCHARS
    extends Element
    implements
    Visitable<Visitor>, Matchable<BaseMatcher>
    {
      /**
       * semiparse and the iterator lookahead accept any element whose getTagIndex returns 29, and
       * then cast it to this class.
       */
      public final static int TAG_INDEX = 29;
      public final static String TAG_NAME = "cCHARS";
      final static String namespaceURI = "";
      final static String prefix = "";
      final static String localName = "";
      /**
       * Matched against SAX start and end tags, given to the superclass by the constructors that
       * build from scratch, and included in semiparse error messages.
       */
      public final static NamespaceName name = new NamespaceName("cCHARS");


  /**
   * initAttrs() comes first, then set(). The anonymous subclass in parse overrides initAttrs(), so
   * this call passes the parsed attributes to initAttrs(Attributes) while the object is being
   * constructed.
   */
  public Element_cCHARS()
  {
    super(name);
    this.initAttrs();
    this.set();
  }

  private Element_cCHARS(org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
  }
  Element_cCHARS(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content),extension,listener);
      }

  
  /**
   * Optional attributes are applied through initAttrs(Attributes) before initAttrs() runs. Only
   * after that is the content checked by the inherited semiparseEmpty and set() called.
   */
  @SemiparsingConstructor @SafeVarargs public Element_cCHARS(@Opt Attributes attrs, TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    super(name);
    if (attrs != null)
        initAttrs(attrs);
    this.initAttrs();
    this.semiparseEmpty(content);
    set();
  }

  
  @SafeVarargs
  public Element_cCHARS(TypedSubstantial<Extension>... content)
      throws TDOMException
  {
    // With null attributes the initAttrs(Attributes) step of the semiparsing constructor does not
    // run.
    this(null, content);
  }


  

  public void set()  {
  	
  }
  
  @Override
  final public void encode(EncodingOutputStream s, Extension x) throws IOException
  {
  	
  }

  /**
   * Ignores the stream and the extension, since the element carries no data, and builds a new
   * instance with the no-argument constructor.
   */
  static Element_cCHARS decode(DecodingInputStream s, Extension x) throws IOException
  {
  	return new Element_cCHARS();
  }
 
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
  {

  }
  
  /**
   * Declared final, so every anonymous subclass made in parse still returns 29 here.
   */
  @Override
  final public int getTagIndex() { return TAG_INDEX; }

  static Element_cCHARS parse(org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return new Element_cCHARS(dom,extension,listener);
  }
    static Element_cCHARS parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return new Element_cCHARS(content,extension,listener);
      }

  private static TypedContent.ParsingConstructor<? extends Element_cCHARS, Element, Extension> parseClosure;
  /**
   * The first call stores a new factory in the static field and later calls return that same
   * object. Each newInstance overload delegates to the static parse for its input type.
   */
  static TypedContent.ParsingConstructor<? extends Element_cCHARS, Element, Extension> getParseClosure()
  	{
    	if (parseClosure == null)
        		parseClosure = new TypedContent.ParsingConstructor<Element_cCHARS, Element, Extension>()
            {
              @Override
              public Element_cCHARS newInstance(ContentMapping cm, Extension x, TypedNode.ParseListener<Element> cb) throws TDOMException
              {
                return parse(cm, x, cb);
              }
              @Override
              public Element_cCHARS newInstance(SAXEventStream es, Extension x, TypedNode.ParseListener<Element> cb) throws TDOMException
              {
                return parse(es, x, cb);
              }
            };
    	return parseClosure;
  	}
  private static TypedContent.DecodingConstructor<? extends Element_cCHARS, Extension> decodeClosure;
  /**
   * Lazily created like the parse factory; newInstance delegates to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_cCHARS, Extension> getDecodeClosure()
  	{
    	if (decodeClosure == null)
        		decodeClosure = new TypedContent.DecodingConstructor<Element_cCHARS, Extension>()
            {
              @Override
              public Element_cCHARS newInstance(DecodingInputStream s, Extension x) throws IOException
              {
                return decode(s, x);
              }
            };
    	return decodeClosure;
  	}

  /**
   * The element declares no attributes, so the given set is not read.
   */
  @Override
  protected void initAttrs(Attributes attributes) 
  {
  }

    // === Operations for '*' constraint ===

  	static Element_cCHARS[] parseStar(SAXEventStream es, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException 
    {
        // Example: if the stream's next start tag is cAS, lookahead fails at once and the result
        // is an empty array. If it is cCHARS twice and then something else, the array holds two
        // elements.
        ArrayList<Element_cCHARS> result = new ArrayList<Element_cCHARS>();
        while( lookahead( es, extension, false ) )
            result.add( parse( es, extension, listener ) );
        return (Element_cCHARS[]) result.toArray( new Element_cCHARS[result.size()] );    
    }
  	static Element_cCHARS[] parsePlus(SAXEventStream es, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException 
    {
        // The do-while parses once before any check, so a successful return always contains at
        // least one element.
        ArrayList<Element_cCHARS> result = new ArrayList<Element_cCHARS>();
        do
            result.add( parse( es, extension, listener ) );
        while( lookahead( es, extension, false ) );
        return (Element_cCHARS[]) result.toArray( new Element_cCHARS[result.size()] );    
    }

  	static Element_cCHARS parseOptional(SAXEventStream es, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException 
    {
    // A null result means the next start element is not cCHARS; parse is skipped in that case.
    Element_cCHARS result = null;
    if( lookahead( es, extension, false ) )
        result = parse( es, extension, listener );
    return result;
    }
            
  	static boolean lookahead(SAXEventStream es, Extension extension, boolean optional) 
    {
        // The decision depends only on whether the next start element has this name.
        if (es.lookaheadStartElement(name))
        	{
            return true;
        	}
        else
        	{
            return false;
        	}
    }


  	public static Element_cCHARS parse(SAXEventStream es, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException 
    {
        // Start is read before matching the start tag, and end after the start tag but before
        // matching the end tag. setLocation therefore receives the position between the tags as
        // the end.
        Location start = es.getLocation();
        Attributes attrs = matchStartElement(es, name);
        Location end = es.getLocation();
        matchEndElement( es, name);
        // The instance is an anonymous subclass whose initAttrs() forwards the captured attributes
        // to initAttrs(Attributes), so getClass() differs from Element_cCHARS.class.
        Element_cCHARS item = new Element_cCHARS()
        {
        	@Override
        	protected void initAttrs() 
        	{
        		this.initAttrs(attrs);
        	}
        };
        item.setLocation(start,end);
        // A non-null listener receives the element after its location is recorded.
        if (listener != null) listener.element(item);
        return item;
    }


    // === Operations for '*' constraint ===
static Element_cCHARS[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException 
    {
        // Example: on an iterator holding cCHARS, then cAS, the loop takes the cCHARS element. It
        // then stops because cAS reports tag index 24 rather than 29, so the result has length 1.
        ArrayList<Element_cCHARS> result = new ArrayList<Element_cCHARS>();
        while( lookahead( iter, false ) )
            result.add( semiparse( iter ) );
        return result.toArray( new Element_cCHARS[ result.size() ] );    }
static Element_cCHARS[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException 
    {
        // Starts with an unchecked semiparse, so an empty iterator or a first element with another
        // tag index throws a TDOMException.
        ArrayList<Element_cCHARS> result = new ArrayList<Element_cCHARS>();
        do
            result.add( semiparse( iter ) );
        while( lookahead( iter, false ) );
        return result.toArray( new Element_cCHARS[ result.size() ] );    }
@Opt static Element_cCHARS semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException 
    {
    // Returns null instead of throwing when the next element is absent or has another tag index.
    Element_cCHARS result = null;
    if( lookahead( iter, false ) )
        result = semiparse( iter );
    return result;
    }


    // === Individual operations ===    
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean optional) 
    {
    // Without a next element the answer is false. With one, the element at position 0 must report
    // tag index 29.
    if (iter.hasNext())
    	{
        Element candidate = iter.lookahead(0);
        if (candidate.getTagIndex() == TAG_INDEX)
        	{
            return true;
        	}
        else
        	{
            return false;
        	}
    	}
    else
    	{
        return false;
    	}
    }
    static Element_cCHARS semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException 
    {

        // The end of input and a different tag index are reported as TDOMException with different
        // messages. On a match the element is taken with next() and cast to this class.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element candidate = iter.lookahead(0);
        if (candidate.getTagIndex() == TAG_INDEX)
            return (Element_cCHARS)iter.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" + candidate.getName() + ">");
    }


    // ==== interface =====================================================

  	@Override
  	public void host(Visitor visitor) 
  	{
        // Passing this lets the compiler choose the visitor method declared for this element type.
        visitor.visit(this);
    }
    @Override
    public void identify(BaseMatcher matcher) 
    {
        // Likewise gives the matcher this element typed as Element_cCHARS.
        matcher.action(this);
    }
	
	/**
	 * Returns <code>this</code> after ascertaining that all
	 * <code>@required</code> attributes have been set.
	 */
	@SuppressWarnings("unused")
	public final Element_cCHARS checkRequiredAttrs() {
  	// With no attributes declared, there is nothing to verify before returning this.
  	return this;
	}
	@User public static TypedDTD.ElementInfo getInterfaceInfo() 
	{
    // Describes the element by its name and class object.
    return new TypedDTD.ElementInfo(
    name,
    Element_cCHARS.class
     );
	}

    } // class Element_cCHARS
