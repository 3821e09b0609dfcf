/*
 * Represents an isolatedInitializer element as a typed node wrapping exactly one
 * Element_initializer and no further content. Nodes come from a direct child, from a DOM element
 * or ContentMapping, from a SAX stream via parse, from pre-built element arrays via the
 * semiparsing constructors and helpers, or from a DecodingInputStream via decode. The binary form
 * holds only the child, so encode and decode must remain mirror images. Lookahead on a SAX stream
 * compares the start tag against name, while lookahead on an element iterator compares tag indexes
 * against TAG_INDEX.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Contains a single {@link Element_initializer}.
 */
@Undocumented
public class Element_isolatedInitializer
  extends
    Element
  implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  //  INTERFACE 
  public static final int TAG_INDEX = 8;
  
  
  
  //  MEMBERS 
  /**
   * element 'initializer' in order #1.<br>
   */
  Element_initializer elem_1_initializer;
  
  
  
  //  FIELDS 
  public static final String TAG_NAME = "isolatedInitializer";
  
  public static final String namespaceURI = "";
  
  static final String prefix = "";
  
  static final String localName = "";
  
  /**
   * Built from TAG_NAME only; the constructors hand it to the superclass, and stream lookahead and
   * tag matching test against it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);
  
  
  
  //  CREATORS 
  /** 
   * Creates a new instance.
   */
  public Element_isolatedInitializer(Element_initializer elem_1_initializer)
  {
    // Delegating to set means parse, decode and direct callers all pass the child through one
    // checkStrict call.
    super( name );
    set( elem_1_initializer );
  }
  
  private Element_isolatedInitializer(
      final org.w3c.dom.Element w3celement, 
      final Extension __e,
      final TypedNode.ParseListener<Element> listener) 
    throws TdomContentException
  {
    super(w3celement);
    // The child is parsed from the content that DTD.dtd.parseContent produces for the DOM element,
    // with the listener passed on to Element_initializer.
    this.elem_1_initializer = Element_initializer.parse(DTD.dtd.parseContent(w3celement), __e, listener);
  }
  
  Element_isolatedInitializer(
      final ContentMapping __cm,
      final Extension __e,
      final TypedNode.ParseListener<Element> listener) 
    throws TdomContentException
  {
    // After extractElement takes the DOM element from the mapping, this follows the DOM
    // constructor exactly.
    this( extractElement(__cm), __e ,listener );
  }
  
	/**
	 * Builds the node from an already constructed element array: the first element must be an
	 * Element_initializer and must be the only one.
	 */
	@SafeVarargs
  private Element_isolatedInitializer(
  		TypedAttribute.__PreAtts __p, 
  		Element... contents
  		) 
		throws TdomContentException
	{
  	super(name);
  	@SuppressWarnings("unchecked")
		final LookaheadIterator<Element> __i = new LookaheadIterator<>(contents);
  		
  	set(Element_initializer.semiparse(__i));
  	
  	// Anything left after the child is an error naming the first surplus element. With contents
  	// [initializer, other], the initializer is taken and other is named in the exception. With no
  	// contents, semiparse has already thrown TdomContentEndException.
  	if (__i.hasNext())
  	  throw new TdomContentException(null, __i.next().getName());
  	
  }
  
	/**
	 * Annotated semiparsing constructor. The content is validated before any attribute is applied,
	 * so bad content throws before attributes are touched.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_isolatedInitializer(
			Attributes atts,
			Element... contents
			) 
		throws TdomContentException
	{
  	this(TypedAttribute.__preAtts, contents);
  	
    // Attribute initialisation is skipped when atts is null.
    if (atts != null)
      initAttrsSafe(null, null/**onUnused*/, atts);
	}
  
	/**
	 * Attribute-free variant with the same content rules; a missing, mismatched or extra element
	 * throws TdomContentException.
	 */
	@SafeVarargs
	public Element_isolatedInitializer(Element... contents)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, contents);
	}
	
  /**
   * The field receives the result of checkStrict, which is told the field name.
   */
  public void set(
      final Element_initializer elem_1_initializer) 
  {
    this.elem_1_initializer = checkStrict("elem_1_initializer", elem_1_initializer);
  }
  
//  PUBLIC METHODS 
  @Override
  public final void encode(
      final EncodingOutputStream __os, 
      final Extension __e) 
    throws IOException 
  {
      // Writes the child and nothing else; any extra output here would have to be read back in
      // decode before the child.
      this.elem_1_initializer.encode( false, __os, __e );
  }
  
  /**
   * Decodes one child and goes through the public constructor, so decoded children get the same
   * checkStrict call as hand-built ones.
   */
  static Element_isolatedInitializer decode(
      final DecodingInputStream __is, 
      final Extension __e)
    throws IOException, 
           TdomContentException {
	  		return new Element_isolatedInitializer(
	          Element_initializer.decode( __is, __e ));

  }
  
  
  
  //  ACCESS 
  
  /**
   * Returns the direct elementary sub nodes of the snapshot of this node.
   */
  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> foundNodes)
  {
    // One child, one entry in the snapshot.
    foundNodes.add( this.elem_1_initializer );
  }

  /**
   * Returns the tag index this node.
   * @return the tag index this node
   */
  @Override
  public final int getTagIndex()
  {
    // semiparse casts any element with this index to Element_isolatedInitializer, so no other
    // element class may report the same value.
    return TAG_INDEX;
  }
  
  
  
  @Undocumented
  public Element_initializer getElem_1_initializer()
  {
    return this.elem_1_initializer;
  }
  
  @Undocumented
  public Element_initializer setElem_1_initializer(Element_initializer elem_1_initializer)
  {
    final Element_initializer oldValue = this.getElem_1_initializer();
    // Swaps in the new child and hands back the previous one. checkStrict receives a different
    // label than in set.
    this.elem_1_initializer = checkStrict("newElem_1_initializer", elem_1_initializer);
    return oldValue;
  }
  
  
  //  PARSER 
  
  static Element_isolatedInitializer parse(
          final org.w3c.dom.Element elem, 
          final Extension __e,
          final TypedNode.ParseListener<Element> listener) 
    throws  TdomContentException
  {
    return new Element_isolatedInitializer(elem, __e, listener);
  }
  
  static Element_isolatedInitializer parse(
          final ContentMapping __cm,
          final Extension __e,
          final TypedNode.ParseListener<Element> listener) 
    throws  TdomContentException
  {
    return new Element_isolatedInitializer(__cm, __e, listener);
  }
  
  /**
   * Lazily created on the first getParseClosure call and kept; its two overloads forward to the
   * ContentMapping and SAX parse methods respectively.
   */
  private static TypedContent.ParsingConstructor<? extends Element_isolatedInitializer, Element, Extension, RuntimeException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_isolatedInitializer, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_isolatedInitializer, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_isolatedInitializer newInstance(
            final ContentMapping __cm,
            final Extension __e,
            final TypedNode.ParseListener<Element> listener) 
          throws TdomContentException
        {
          return Element_isolatedInitializer.parse( __cm, __e , listener);
        }
        
        @Override
        public Element_isolatedInitializer newInstance(
            final SAXEventStream stream,
            final Extension __e,
            final TypedNode.ParseListener<Element> listener) 
          throws TdomXmlException, TdomContentException
        {
          return Element_isolatedInitializer.parse( stream, __e , listener);
        }
      };
    }
    
    return parseClosure;
  }
  
  /**
   * Same lazy pattern, forwarding to decode.
   */
  private static TypedContent.DecodingConstructor<? extends Element_isolatedInitializer, Extension, RuntimeException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_isolatedInitializer, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_isolatedInitializer, Extension, RuntimeException>()
      {
        @Override
        public Element_isolatedInitializer newInstance(
            final DecodingInputStream __is,
            final Extension __e) 
          throws IOException, TdomContentException
        {
          return Element_isolatedInitializer.decode( __is, __e );
        }
      };
    }
    
    return decodeClosure;
  }
  
  
  /**
   * Zero or more: parses while the next start tag matches name. A stream offering three matching
   * elements and then a different tag yields an array of length three; an immediate mismatch
   * yields an empty array.
   */
  static Element_isolatedInitializer[] parseStar(
      SAXEventStream stream, 
      final Extension __e,
      final TypedNode.ParseListener<Element> listener) 
    throws TdomXmlException, TdomContentException
  {
    final ArrayList<Element_isolatedInitializer> list = new ArrayList<>();
    
    while (lookahead(stream, __e, false))
      list.add(parse(stream, __e,listener));
        
    return list.toArray(new Element_isolatedInitializer[list.size()]);
  }
  
  /**
   * One or more: parse runs before the first lookahead, so the array always has at least one
   * entry. When no matching element is present, the problem comes out of parse.
   */
  static Element_isolatedInitializer[] parsePlus(
      SAXEventStream stream, 
      final Extension __e,
      final TypedNode.ParseListener<Element> listener) 
    throws TdomXmlException, TdomContentException
  {
    final ArrayList<Element_isolatedInitializer> list = new ArrayList<>();
    
    do
      list.add(parse(stream, __e,listener));
    while (lookahead(stream, __e, false));
        
    return list.toArray(new Element_isolatedInitializer[list.size()]);
  }
  
  /**
   * Zero or one: null when the next start tag is not isolatedInitializer.
   */
  static Element_isolatedInitializer parseOptional(
      SAXEventStream stream, 
      final Extension __e,
      final TypedNode.ParseListener<Element> listener) 
    throws TdomXmlException, TdomContentException
  {
    if (lookahead(stream, __e, false))
      return parse(stream, __e,listener);
    else
      return null;
  }
  
  static boolean lookahead(
      final SAXEventStream stream, 
      final Extension __e,
      final boolean isRecursive) 
  {
    // Only the name of the upcoming start element decides the result.
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }
  
  
  /**
   * Reads location, start tag, leading ethereals, the child, location again and the end tag, in
   * that order. Reading loc9 before matchEndElement makes the recorded span end where the end tag
   * begins.
   */
  public static Element_isolatedInitializer parse(
      final SAXEventStream stream, 
      final Extension __e,
      final TypedNode.ParseListener<Element> listener) 
    throws TdomXmlException, TdomContentException
  {
    final Location loc0 = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals between the start tag and the child are collected now and attached as preceding
    // ethereals after the node is built.
    final List __pe = extractEthereals(stream);
    final Element_initializer elem_1_initializer = Element_initializer.parse(stream, __e, listener);
    // Reads the end location while the stream still sits in front of the end tag, so the span
    // stops where the end tag begins.
    final Location loc9 = stream.getLocation();
    matchEndElement(stream, name);
    
    Element_isolatedInitializer elem = new Element_isolatedInitializer(
        elem_1_initializer);
    elem.setLocation(loc0, loc9);
    
    if (!__pe.isEmpty())
      elem.getPrecedingEthereals().addAll( __pe );
    
    // Ethereals after the end tag are stored as trailing ethereals on the element's ethereal
    // container.
    final List __te = extractEthereals(stream);
    if (!__te.isEmpty())
      elem.getEtherealContainer().getTrailingEthereals().addAll( __te );
    
    // Reported only after the element is complete, and after the listener was given to the child's
    // parse.
    if (listener != null)
      listener.element(elem);
    
    return elem;
  }
  
  /**
   * Takes elements while the next one carries TAG_INDEX; it stops without error at a different
   * element or at the end.
   */
  static Element_isolatedInitializer[] semiparseStar(
  		LookaheadIterator<?extends Element> __i
  		)
  	throws TdomContentException
	{
    final ArrayList<Element_isolatedInitializer> __l = new ArrayList<>();
    
    while (lookahead(__i,false))
    	__l.add(semiparse(__i));

    return __l.toArray(new Element_isolatedInitializer[__l.size()]);
	}
	
  /**
   * semiparse runs before the first check, so an empty or mismatching iterator throws instead of
   * producing an empty array.
   */
  static Element_isolatedInitializer[] semiparsePlus(
  		LookaheadIterator<?extends Element> __i
  		)
  	throws TdomContentException
	{
    final ArrayList<Element_isolatedInitializer> __l = new ArrayList<>();
    
    do
    	__l.add(semiparse(__i));
    while (lookahead(__i,false));
    
    return __l.toArray(new Element_isolatedInitializer[__l.size()]);
	}
	
	@Opt
  static Element_isolatedInitializer semiparseOptional(
  		LookaheadIterator<?extends Element> __i
  		)
  	throws TdomContentException
	{
  	// Gives null without consuming anything when the next element does not match.
  	if (lookahead(__i, false))
    	return semiparse(__i);
  	
  	return null;
	}
	
	static boolean lookahead(
			final LookaheadIterator<?extends Element> __i,
			boolean ignore
			)
	{
		// Exhausted iterators give false; otherwise only the tag index of the next element is
		// compared.
		if (__i.hasNext() && __i.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;
	}
	
	/**
	 * An exhausted iterator throws TdomContentEndException; a next element with a different tag
	 * index throws TdomContentException carrying its name.
	 */
	static Element_isolatedInitializer semiparse(
			final LookaheadIterator<?extends Element> __i
			)
		throws TdomContentException
	{
	  if (!__i.hasNext())
	  	throw new TdomContentEndException(null);
	  
	  // lookahead(0) inspects without consuming, so on a mismatch the element remains for the
	  // caller; next is used only once the index matches.
	  final Element elem = __i.lookahead(0);	
	  if (elem.getTagIndex() == TAG_INDEX)
	  	return (Element_isolatedInitializer)__i.next();
	  
	  throw new TdomContentException(null, elem.getName());
	}
  
  
  
	//  APPLY 
	@Override
	public void host(Visitor visitor)
	{
	  // Dispatches to the visitor overload for Element_isolatedInitializer.
	  visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
	  matcher.action(this);
	}
	
  //  FINALIZING 
  
  public final Element_isolatedInitializer checkRequiredAttrs()
  {
    // No attributes are declared on this element, so this only returns the node for chaining.
    return this;
  }
  
  
  
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Each call returns a fresh ElementInfo linking the tag name to this class.
    return new TypedDTD.ElementInfo(name, Element_isolatedInitializer.class);
  }
}
