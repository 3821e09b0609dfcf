package eu.lorbevio.tools.tpath.tdom;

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
 * Represents an element with name {@link #name} (namespace: <code>''</code>,
 * local name: <code>'nameTest'</code>), belonging to {@link eu.lorbevio.tools.tpath.tdom}.
 *
 * <p><b>Content:</b> <code>elem_1_namePart , elem_2_namePart?</code></p>
 *
 */
@User
public class Element_nameTest
			extends
				Element_nodeTest
			implements
				/*----------------------
				 * interfaces
				 ----------------------*/
				Visitable<Visitor>,
				Matchable<BaseMatcher>
{
	/** A constant identifying (by index) the element of this class. */ public static final int TAG_INDEX = 25;
	/**
	 * The typed content of the '~elem_1_namePart' element of this element.
	 */
	Element_namePart elem_1_namePart;
	/**
	 * The typed content of the '~elem_2_namePart' element of this element.
	 */
	Element_namePart elem_2_namePart;

	/** Identifies the name «nameTest» of the element of this class. */ public static final String TAG_NAME = "nameTest";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/** The <code>'{namespace URI}local name'</code> expanded name of the element represented by this class. Namespace: <code>''</code>. Local name: <code>'nameTest'</code>. */
	public static final NamespaceName name = new NamespaceName (TAG_NAME);


	/*=============================================
	  constructors
	 =============================================*/

	/**
	 * Create a new instance of {@link eu.lorbevio.tools.tpath.tdom.Element_nameTest}.
	 *
	 * @param p_elem_1_namePart the <i>mandatory</i> ~'elem_1_namePart' element.
	 * @param p_elem_2_namePart the <i>optional</i> ~'elem_2_namePart' element.
	 */
	public Element_nameTest (Element_namePart p_elem_1_namePart, Element_namePart p_elem_2_namePart)
	{
		// Attributes are initialised before set(), so the element has its attribute state before
		// its content is assigned. Subclasses that override initAttrs() rely on this order.
		super (name);
		initAttrs();
		set (p_elem_1_namePart, p_elem_2_namePart);
	}

	/** For internal use only. */
	private Element_nameTest (org.w3c.dom.Element p_element, Extension p_extension, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		super (p_element);
		ContentMapping c = DTD.dtd.parseContent (p_element);
		int i = 0; // running index of content items
		this.elem_1_namePart = Element_namePart.parse (c.getElem (i++), p_extension, p_listener);
		// Content positions follow the content model: index 0 is the mandatory namePart and index
		// 1 the optional one. The post-increments must stay in this order.
		this.elem_2_namePart = TypedElement.parseOptional (Element_namePart.getParseClosure(), c.getElem (i++), p_extension, p_listener);
	}

	/** For internal use only. */
	Element_nameTest (ContentMapping p_mapping, Extension p_extension, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		this (extractElement (p_mapping), p_extension, p_listener);
	}

  	/** Create manually an instance of {@link eu.lorbevio.tools.tpath.tdom.Element_nameTest}.	 @param p_elements sub-elements of the content of this element */
	  	@SafeVarargs
	public Element_nameTest (Element... p_elements) throws TDOMException
	{
		this ((Attributes)null, p_elements);
	}

  	/**
  	 * Create manually an instance of {@link eu.lorbevio.tools.tpath.tdom.Element_nameTest}, including sub-elements in a flexible way.
  	 *
  	 * @param p_attrs the attributes of this element
  	 * @param p_elements list of elements contained in the content of this element
  	 */
	  	@SemiparsingConstructor
	  	@SafeVarargs
	public Element_nameTest (@Opt Attributes p_attrs, Element... p_elements) throws TDOMException
	{
		super (name);

		if (p_attrs != null) {initAttrs (p_attrs);} // read out attributes (also ID!)
		initAttrs(); // for attributes that are not present in p_attrs

  		LookaheadIterator<Element> it = new LookaheadIterator<Element>(p_elements);
		// Java evaluates arguments left to right, so the mandatory namePart is consumed from the
		// iterator before the optional one is tried. For example, [namePart, namePart] fills both
		// fields, and [namePart] leaves the second null.
		this.set(	Element_namePart.semiparse (it), Element_namePart.semiparseOptional (it));
		// Any element left after the content model is matched is rejected, so a third namePart
		// fails here.
		if (it.hasNext())
			throw new TDOMException ("expected end, found <" + it.next().getName() + ">");
	}

	/**
	 * Set all sub-elements of this element.
	 */
	public void set (Element_namePart p_elem_1_namePart, Element_namePart p_elem_2_namePart)
	{
		// Only the first part is checked for null. The optional second part is stored as given.
		this.elem_1_namePart = checkStrict ("elem_1_namePart", p_elem_1_namePart);
		this.elem_2_namePart = p_elem_2_namePart;

	}

		@Override
		 final public void encode (EncodingOutputStream p_encoder, Extension p_extension) throws IOException
		{
			// The write order must mirror decode(): the mandatory part first, then the optional
			// one. Otherwise decoding reads the fields out of step.
			elem_1_namePart.encode (true, p_encoder, p_extension);
			encodeOptional (true, elem_2_namePart, p_encoder, p_extension);
		}

	static Element_nameTest decode  (DecodingInputStream p_decoder, Extension p_extension) throws IOException, TdomContentException
	{
		// The read order must match encode().
		return new Element_nameTest (
										Element_namePart.decode (p_decoder, p_extension),
										decodeOptional (Element_namePart.getDecodeClosure (), p_decoder, p_extension)
									);
	}


	/*=============================================
		"getter, setter"
	 =============================================*/

	/**
	 * Adds the sub-elements of this element to the given snapshot list.
	 *
	 * @param p_snapshot the list to add the sub-elements to
	 */
	@Override
	public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> p_snapshot)
	{
					// The snapshot lists the parts in document order, and the optional part
					// appears only when present. A snapshot therefore has 1 or 2 entries.
					p_snapshot.add (elem_1_namePart);
					if (elem_2_namePart != null)
						p_snapshot.add (elem_2_namePart);
	}

	/*=============================================
		special access to content elements
	 =============================================*/

	/** Identifies (by index) the element class of this element. */  @Override final public int getTagIndex() { return TAG_INDEX; }
	/**
	 * Returns the value of the ''elem_1_namePart' sub-element of this element.
	 */
	 @User
	public Element_namePart getElem_1_namePart ()
	{
		return elem_1_namePart;
	}

	/**
	 * Sets the new ''elem_1_namePart' sub-element of this element.
	 *
	 * @param p_newElem_1_namePart the new value; may not be NULL.
	 * @return the previous sub-element `'elem_1_namePart'` of this element.
	 */
	 @User
	public Element_namePart setElem_1_namePart (Element_namePart p_newElem_1_namePart)
	{
		Element_namePart old = getElem_1_namePart ();
		elem_1_namePart = checkStrict ("newElem_1_namePart", p_newElem_1_namePart);
		return old;
	}

	/**
	 * Tells whether the ''elem_2_namePart' sub-element of this element is present.
	 */
	 @User
	public boolean hasElem_2_namePart ()
	{
		if (elem_2_namePart == null)
			return false;
		else
			return true;
	}

	/**
	 * Returns the value of the ''elem_2_namePart' sub-element of this element,
	 * possibly NULL.
	 */
	 @User
	@Opt
	public Element_namePart getElem_2_namePart ()
	{
		return elem_2_namePart;
	}

	/**
	 * Sets the new ''elem_2_namePart' sub-element of this element.
	 *
	 * @param p_newElem_2_namePart the new value, possibly NULL.
	 * @return the previous sub-element `'elem_2_namePart'` of this element.
	 */
	 @User
	public Element_namePart setElem_2_namePart (@Opt Element_namePart p_newElem_2_namePart)
	{
		Element_namePart old = getElem_2_namePart ();
		elem_2_namePart = checkStrict ("newElem_2_namePart", p_newElem_2_namePart);
		return old;
	}


	/*=============================================
		"parse"
	 =============================================*/

	/** For internal use only. */
  	static Element_nameTest parse  (org.w3c.dom.Element p_element, Extension p_extension, TypedNode.ParseListener<Element> p_listener) 
		  	throws TDOMException
	{
		return new Element_nameTest (p_element, p_extension, p_listener);
	}
  	
	/** For internal use only. */
  	static Element_nameTest parse (ContentMapping p_mapping, Extension p_extension, TypedNode.ParseListener<Element> p_listener) 
			throws TDOMException
	{
		return new Element_nameTest (p_mapping, p_extension, p_listener);
	}
	private static TypedContent.ParsingConstructor<? extends Element_nameTest, Element, Extension, TDOMException> parseClosure;
	static TypedContent.ParsingConstructor<? extends Element_nameTest, Element, Extension, TDOMException> getParseClosure()
	// instantiate a parser closure only if needed
	{
		// The closure is created on the first call and cached in the static field. Later calls
		// return the same instance.
		if (parseClosure == null)
	      parseClosure = new TypedContent.ParsingConstructor<Element_nameTest, Element, Extension, TDOMException>()
        {
          @Override
          public Element_nameTest newInstance (ContentMapping p_content, Extension p_param, TypedNode.ParseListener<Element> p_listener)
	          throws TDOMException
          {
            return Element_nameTest.parse (p_content, p_param, p_listener);
          }

          @Override
          public Element_nameTest newInstance (SAXEventStream p_content, Extension p_param, TypedNode.ParseListener<Element> p_listener)
	          throws TDOMException
          {
            // This resolves to the public SAX-stream parse(), not to the ContentMapping overload.
            return Element_nameTest.parse (p_content, p_param, p_listener);
          }
        };
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_nameTest, Extension, TdomContentException> decodeClosure;
	static TypedContent.DecodingConstructor<? extends Element_nameTest, Extension, TdomContentException> getDecodeClosure()
	// instantiate a decoder closure only if needed
	{
		if (decodeClosure == null)
	      decodeClosure = new TypedContent.DecodingConstructor<Element_nameTest, Extension, TdomContentException>()
        {
          @Override
          public Element_nameTest newInstance (DecodingInputStream p_decoder, Extension p_extension) throws IOException, TdomContentException
          {
            return Element_nameTest.decode (p_decoder, p_extension);
          }
        };
		return decodeClosure;
	}


	/**
	 * Reads the attributes of this element from the given SAX attributes; this element has none.
	 */
	@Override
	protected void initAttrs (Attributes p_attrs)
	{
	}

	/*=============================================
		"parseStar"
	 =============================================*/
	static Element_nameTest[] parseStar (SAXEventStream p_stream, Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		List<Element_nameTest> acc = new ArrayList<Element_nameTest>();
  	// Zero matches yield an empty array.
  	while (lookahead (p_stream, p_param, false) == true)
			{
				Element_nameTest item = parse (p_stream, p_param, p_listener);
				acc.add (item);
			}
		return acc.toArray (new Element_nameTest[acc.size()]);
	}


	/*=============================================
		"parsePlus"
	 =============================================*/
	static Element_nameTest[] parsePlus(SAXEventStream p_stream, Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		List<Element_nameTest> acc = new ArrayList<Element_nameTest>();
		while (true)
		{
				// The first item is parsed without a lookahead, so at least one nameTest is
				// required. Further items are taken while the next start tag matches.
				Element_nameTest item = parse (p_stream, p_param, p_listener);
				acc.add (item);
		if (lookahead(p_stream, p_param, false) != true) {break;}
		}
		return acc.toArray (new Element_nameTest[acc.size()]);
	}


	/*=============================================
		"parseOptional"
	 =============================================*/
	static Element_nameTest parseOptional(SAXEventStream p_stream, Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
			// Returns null, consuming nothing, when the next start element is not a nameTest.
			if (lookahead(p_stream, p_param, false) != true)
			{
				return null;
			}
			else
			{
				Element_nameTest item = parse (p_stream, p_param, p_listener);
				return item;
			}
	}

	/*=============================================
		"lookahead"
	 =============================================*/
	   /**
      * checks if there is a following element of type 'Element_nameTest'.
      *
      * @param p_stream the virtual stream
      * @param p_param the parameter for Extension
      *
      * @return <code>true</code> iff the next <i>element</i> event of p_stream identifies an Element_nameTest element.
      */
   static boolean lookahead (SAXEventStream p_stream, Extension p_param, boolean p_gotStartTag)
   {
      // Only the name of the next start element is compared.
      if (p_stream.lookaheadStartElement (Element_nameTest.name))
         return true;
      else
         return false;
   }


	/*=============================================
		"parse"
	 =============================================*/
	/**
	 * Parses a virtual stream p_stream of SAX-Events to create an instance of Element_nameTest by the stream.<br>
	 *
	 *
	 * @param p_stream the stream
	 * @param p_param extension parameter
	 * @param p_listener ParseListener for Elements
	 *
	 * @throws TDOMException if the stream could not be parsed.
	 */
	 public static Element_nameTest parse (SAXEventStream p_stream, final Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
   {
  	  // The start location is read before the start tag is consumed.
  	  Location start = p_stream.getLocation ();
  	  final Attributes attrs = matchStartElement (p_stream, name);
		// Content is parsed between the tags in content-model order. The optional part only
		// consumes a following namePart start tag.
		Element_namePart localElem_1_namePart = Element_namePart.parse (p_stream, p_param, p_listener);

		final Element_namePart localElem_2_namePart = Element_namePart.parseOptional (p_stream, p_param, p_listener);
	   // The end location is read after the content but before the end tag is matched.
	   Location end = p_stream.getLocation ();
	   matchEndElement (p_stream, name);
	   // create Node
     final Element_nameTest result = new Element_nameTest (localElem_1_namePart, localElem_2_namePart)
        {
          @Override
          protected void initAttrs()
          	{this.initAttrs (attrs);}
        };
	   result.setLocation (start, end);
	   // The listener is optional and is notified only after the location is set.
	   if (p_listener != null)
	   	p_listener.element (result);
	   return result;
   }

	/*=============================================
		"semiparseStar"
	 =============================================*/
	static Element_nameTest[] semiparseStar(LookaheadIterator<? extends Element> p_iter) throws TDOMException
	{
      List<Element_nameTest> a = new ArrayList<Element_nameTest>();
    		// Zero matches yield an empty array, and the iterator is left at the first
    		// non-matching element.
    		while (lookahead (p_iter, false))
      {
			Element_nameTest i = semiparse (p_iter);
			a.add (i);
      }
		return a.toArray (new Element_nameTest[a.size()]);
	}


	/*=============================================
		"semiparsePlus"
	 =============================================*/
	static Element_nameTest[] semiparsePlus(LookaheadIterator<? extends Element> p_iter) throws TDOMException
	{
      List<Element_nameTest> a = new ArrayList<Element_nameTest>();

      do
         {
            Element_nameTest i = semiparse (p_iter);
            a.add (i);
         }
      while (lookahead (p_iter, false));
		return a.toArray (new Element_nameTest[a.size()]);
	}


	/*=============================================
		"semiparseOptional"
	 =============================================*/
	@Opt static Element_nameTest semiparseOptional(LookaheadIterator<? extends Element> p_iter) throws TDOMException
	{
		if (lookahead (p_iter, false))
			return semiparse (p_iter);
		else
			return null;
	}


	/*=============================================
		"lookahead"
	 =============================================*/
	/**
	 * checks whether the next element is of type Element_nameTest.
	 *
	 * @param p_iter the iterator
	 *
	 * @return <code>true</code> iff the next element of p_iter is a Element_nameTest.
	 */
   static boolean lookahead (LookaheadIterator<? extends Element> p_iter, boolean p_gotStartTag)
  {
     // Matching is by tag index rather than by class, so the anonymous subclasses created by
     // parse() also match. An exhausted iterator yields false.
     if (p_iter.hasNext() && p_iter.lookahead(0).getTagIndex() == Element_nameTest.TAG_INDEX)
        return true;
     else
        return false;
  }

	/*=============================================
		"semiparse"
	 =============================================*/
	/**
	 * Returns the next element of the iterator as Element_nameTest
	 * after checking its type.
	 *
	 * @param p_iter the iterator
	 *
	 * @throws TDOMException if the next element is missing or of another type.
	 */
    static Element_nameTest semiparse(LookaheadIterator<? extends Element> p_iter) throws TDOMException
    {
       if (!p_iter.hasNext())
          {throw new TDOMException ("expected "+"<"+Element_nameTest.name+">" + ", found end");}
       // The element is inspected with lookahead before next(), so on a mismatch it is not
       // consumed when the exception is thrown.
       Element probe1 = p_iter.lookahead (0);
       if (probe1.getTagIndex() == TAG_INDEX)
       {return (Element_nameTest) p_iter.next();}
       else
       {throw new TDOMException ("expected "+"<"+Element_nameTest.name+">" + ", found "+"<"+probe1.getName()+">");}
     }

	/*=============================================
		"host"
	 =============================================*/
	@Override
	public void host	(Visitor p_visitor)
	{
		 // Double dispatch selects the visitor overload for this element type.
		 p_visitor.visit (this);
	}

	@Override
	public void identify	(BaseMatcher p_matcher)
	{
		    // Double dispatch selects the matcher action for this element type.
		    p_matcher.action (this);
	}

	// this element has no required attributes to check
	public final Element_nameTest         checkRequiredAttrs() {return this;}

  /*=============================================
    * getInterfaceInfo
    =============================================*/

  /**
   * Returns a reference to {@link TypedDTD.ElementInfo} with reflexive information about the annotated java programm-interface.
   *
   * @return the reflexive information about the annotated java
   */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
     // A new info object is built on every call.
     return new TypedDTD.ElementInfo(Element_nameTest.name, Element_nameTest.class);
   }

} //Element_nameTest
