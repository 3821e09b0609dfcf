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
 * Represents an element with name «namespace» (namespace: <code>''</code>,
 * local name: <code>'namespace'</code>), belonging to {@link eu.lorbevio.tools.tpath.tdom}.
 *
 * <p><b>Content:</b> <code>( )</code></p>
 *
 */
@User
public class Element_namespace
			extends
				Element_axisName
			implements
				/*----------------------
				 * interfaces
				 ----------------------*/
				Visitable<Visitor>,
				Matchable<BaseMatcher>
{
	/** A constant identifying (by index) the element of this class. */ public static final int TAG_INDEX = 20;

	/** Identifies the name «namespace» of the element of this class. */ public static final String TAG_NAME = "namespace";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/** The <code>'{namespace URI}local name'</code> expanded name of the element represented by this class. Namespace: <code>''</code>. Local name: <code>'namespace'</code>. */
	public static final NamespaceName name = new NamespaceName (TAG_NAME);


	/*=============================================
	  constructors
	 =============================================*/

	/**
	 * Create a new instance of {@link eu.lorbevio.tools.tpath.tdom.Element_namespace}.
	 */
	public Element_namespace ()
	{
		// Attributes are initialised before set(). Here set() assigns nothing because the element
		// has no content.
		super (name);
		initAttrs();
		set();
	}

	/** For internal use only. */
	private Element_namespace (org.w3c.dom.Element p_element, Extension p_extension, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		// With empty content there is nothing to extract from the DOM element beyond what the
		// superclass constructor reads.
		super (p_element);
	}

	/** For internal use only. */
	Element_namespace (ContentMapping p_mapping, Extension p_extension, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		this (extractElement (p_mapping), p_extension, p_listener);
	}

  	/** Create manually an instance of {@link eu.lorbevio.tools.tpath.tdom.Element_namespace}.	 @param p_elements sub-elements of the content of this element */
	  	@SafeVarargs
	public Element_namespace (TypedSubstantial<Extension>... p_elements) throws TDOMException
	{
		this ((Attributes)null, p_elements);
	}

  	/**
  	 * Create manually an instance of {@link eu.lorbevio.tools.tpath.tdom.Element_namespace}, including sub-elements in a flexible way.
  	 *
  	 * @param p_attrs the attributes of this element
  	 * @param p_elements list of elements contained in the content of this element; must be empty
  	 */
	  	@SemiparsingConstructor
	  	@SafeVarargs
	public Element_namespace (@Opt Attributes p_attrs, TypedSubstantial<Extension>... p_elements) throws TDOMException
	{
		super (name);

		// Attributes from p_attrs are read before the default initialisation below, matching the
		// order used by the other element classes.
		if (p_attrs != null) {initAttrs (p_attrs);} // read out attributes (also ID!)
		initAttrs(); // for attributes that are not present in p_attrs

	
		// The content model is ( ), so the supplied elements are handed to semiparseEmpty. The
		// parameter doc requires them to be empty.
		this.semiparseEmpty (p_elements);
		this.set();
	}

	/**
	 * Set all sub-elements of this element.
	 */
	public void set ()
	{
	}

		/**
		 * Nothing is written because the element has no content. decode() must likewise read
		 * nothing to stay in step.
		 */
		@Override
		 final public void encode (EncodingOutputStream p_encoder, Extension p_extension) throws IOException
		{
		}

	static Element_namespace decode  (DecodingInputStream p_decoder, Extension p_extension) throws IOException, TdomContentException
	{
		// Reads nothing from the decoder, mirroring the empty encode().
		return new Element_namespace (

									);
	}


	/*=============================================
		"getter, setter"
	 =============================================*/

	/**
	 * Adds the sub-elements of this element to the given snapshot list; this element has none.
	 *
	 * @param p_snapshot the list to add the sub-elements to
	 */
	@Override
	public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> p_snapshot)
	{
	}


	/*=============================================
		special access to content elements
	 =============================================*/

	/** Identifies (by index) the element class of this element. */  @Override final public int getTagIndex() { return TAG_INDEX; }

	/*=============================================
		"parse"
	 =============================================*/

	/** For internal use only. */
  	static Element_namespace parse  (org.w3c.dom.Element p_element, Extension p_extension, TypedNode.ParseListener<Element> p_listener) 
		  	throws TDOMException
	{
		return new Element_namespace (p_element, p_extension, p_listener);
	}
  	
	/** For internal use only. */
  	static Element_namespace parse (ContentMapping p_mapping, Extension p_extension, TypedNode.ParseListener<Element> p_listener) 
			throws TDOMException
	{
		return new Element_namespace (p_mapping, p_extension, p_listener);
	}
	private static TypedContent.ParsingConstructor<? extends Element_namespace, Element, Extension, TDOMException> parseClosure;
	static TypedContent.ParsingConstructor<? extends Element_namespace, Element, Extension, TDOMException> getParseClosure()
	// instantiate a parser closure only if needed
	{
		// The closure is created on the first call and cached in the static field for later calls.
		if (parseClosure == null)
	      parseClosure = new TypedContent.ParsingConstructor<Element_namespace, Element, Extension, TDOMException>()
        {
          @Override
          public Element_namespace newInstance (ContentMapping p_content, Extension p_param, TypedNode.ParseListener<Element> p_listener)
	          throws TDOMException
          {
            return Element_namespace.parse (p_content, p_param, p_listener);
          }

          @Override
          public Element_namespace newInstance (SAXEventStream p_content, Extension p_param, TypedNode.ParseListener<Element> p_listener)
	          throws TDOMException
          {
            // This resolves to the public SAX-stream parse().
            return Element_namespace.parse (p_content, p_param, p_listener);
          }
        };
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_namespace, Extension, TdomContentException> decodeClosure;
	static TypedContent.DecodingConstructor<? extends Element_namespace, Extension, TdomContentException> getDecodeClosure()
	// instantiate a decoder closure only if needed
	{
		if (decodeClosure == null)
	      decodeClosure = new TypedContent.DecodingConstructor<Element_namespace, Extension, TdomContentException>()
        {
          @Override
          public Element_namespace newInstance (DecodingInputStream p_decoder, Extension p_extension) throws IOException, TdomContentException
          {
            return Element_namespace.decode (p_decoder, p_extension);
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
	static Element_namespace[] parseStar (SAXEventStream p_stream, Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		List<Element_namespace> acc = new ArrayList<Element_namespace>();
  	// Zero matches yield an empty array.
  	while (lookahead (p_stream, p_param, false) == true)
			{
				Element_namespace item = parse (p_stream, p_param, p_listener);
				acc.add (item);
			}
		return acc.toArray (new Element_namespace[acc.size()]);
	}


	/*=============================================
		"parsePlus"
	 =============================================*/
	static Element_namespace[] parsePlus(SAXEventStream p_stream, Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
		List<Element_namespace> acc = new ArrayList<Element_namespace>();
		while (true)
		{
				// The first item is parsed without a lookahead, so at least one namespace element
				// is required.
				Element_namespace item = parse (p_stream, p_param, p_listener);
				acc.add (item);
		if (lookahead(p_stream, p_param, false) != true) {break;}
		}
		return acc.toArray (new Element_namespace[acc.size()]);
	}


	/*=============================================
		"parseOptional"
	 =============================================*/
	static Element_namespace parseOptional(SAXEventStream p_stream, Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
	{
			// Returns null, consuming nothing, when the next start element is not a namespace
			// element.
			if (lookahead(p_stream, p_param, false) != true)
			{
				return null;
			}
			else
			{
				Element_namespace item = parse (p_stream, p_param, p_listener);
				return item;
			}
	}

	/*=============================================
		"lookahead"
	 =============================================*/
	   /**
      * checks if there is a following element of type 'Element_namespace'.
      *
      * @param p_stream the virtual stream
      * @param p_param the parameter for Extension
      *
      * @return <code>true</code> iff the next <i>element</i> event of p_stream identifies an Element_namespace element.
      */
   static boolean lookahead (SAXEventStream p_stream, Extension p_param, boolean p_gotStartTag)
   {
      if (p_stream.lookaheadStartElement (Element_namespace.name))
         return true;
      else
         return false;
   }


	/*=============================================
		"parse"
	 =============================================*/
	/**
	 * Parses a virtual stream p_stream of SAX-Events to create an instance of Element_namespace by the stream.<br>
	 *
	 *
	 * @param p_stream the stream
	 * @param p_param extension parameter
	 * @param p_listener ParseListener for Elements
	 *
	 * @throws TDOMException if the stream could not be parsed.
	 */
	 public static Element_namespace parse (SAXEventStream p_stream, final Extension p_param, TypedNode.ParseListener<Element> p_listener) throws TDOMException
   {
  	  Location start = p_stream.getLocation ();
  	  final Attributes attrs = matchStartElement (p_stream, name);
	   // The content model is empty, so nothing is parsed between the tags. The end location is
	   // taken directly after the start tag.
	   Location end = p_stream.getLocation ();
	   matchEndElement (p_stream, name);
	   // create Node
     final Element_namespace result = new Element_namespace ()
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
	static Element_namespace[] semiparseStar(LookaheadIterator<? extends Element> p_iter) throws TDOMException
	{
      List<Element_namespace> a = new ArrayList<Element_namespace>();
    		while (lookahead (p_iter, false))
      {
      Element_namespace i = semiparse (p_iter);
			a.add (i);
      }
		return a.toArray (new Element_namespace[a.size()]);
	}


	/*=============================================
		"semiparsePlus"
	 =============================================*/
	static Element_namespace[] semiparsePlus(LookaheadIterator<? extends Element> p_iter) throws TDOMException
	{
      List<Element_namespace> a = new ArrayList<Element_namespace>();

      do
         {
            // The first element must match, or semiparse throws. At least one element is therefore
            // required.
            Element_namespace i = semiparse (p_iter);
            a.add (i);
         }
      while (lookahead (p_iter, false));
		return a.toArray (new Element_namespace[a.size()]);
	}


	/*=============================================
		"semiparseOptional"
	 =============================================*/
	@Opt static Element_namespace semiparseOptional(LookaheadIterator<? extends Element> p_iter) throws TDOMException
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
	 * checks whether the next element is of type Element_namespace.
	 *
	 * @param p_iter the iterator
	 *
	 * @return <code>true</code> iff the next element of p_iter is a Element_namespace.
	 */
   static boolean lookahead (LookaheadIterator<? extends Element> p_iter, boolean p_gotStartTag)
  {
     // Matching is by tag index 20, so subclasses created by parse() match as well. An exhausted
     // iterator yields false.
     if (p_iter.hasNext() && p_iter.lookahead(0).getTagIndex() == Element_namespace.TAG_INDEX)
        return true;
     else
        return false;
  }

	/*=============================================
		"semiparse"
	 =============================================*/
	/**
	 * Returns the next element of the iterator as Element_namespace
	 * after checking its type.
	 *
	 * @param p_iter the iterator
	 *
	 * @throws TDOMException if the next element is missing or of another type.
	 */
    static Element_namespace semiparse(LookaheadIterator<? extends Element> p_iter) throws TDOMException
    {
       if (!p_iter.hasNext())
          {throw new TDOMException ("expected "+"<"+Element_namespace.name+">" + ", found end");}
       // The element is inspected before next(), so a mismatching element is left in the iterator
       // when the exception is thrown.
       Element probe1 = p_iter.lookahead (0);
       if (probe1.getTagIndex() == TAG_INDEX)
       {return (Element_namespace) p_iter.next();}
       else
       {throw new TDOMException ("expected "+"<"+Element_namespace.name+">" + ", found "+"<"+probe1.getName()+">");}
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
		    p_matcher.action (this);
	}

	// this element has no required attributes to check
	public final Element_namespace        checkRequiredAttrs() {return this;}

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
     return new TypedDTD.ElementInfo(Element_namespace.name, Element_namespace.class);
   }

} //Element_namespace
