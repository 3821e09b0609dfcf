/*
 * Holds a tree node whose only content is one Element_type child, and converts it between four
 * forms: a DOM element, a SAX event stream, a list of already built elements, and a binary stream.
 * Building from a ready child, from SAX events or from the binary stream goes through the public
 * constructor and set, so the child passes checkStrict. The DOM route assigns the parsed child
 * directly instead. Two lazily created static closures wrap parse and decode so that generic
 * helpers can build instances without naming this class. SAX lookahead matches by tag name, and
 * iterator lookahead matches by TAG_INDEX.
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
 * No attributes are checked for this element: checkRequiredAttrs simply returns the instance, and
 * the semiparsing constructor only forwards attributes to initAttrsSafe.
 */
@Undocumented
public class Element_genericUpperBound
	extends Element_genericWildcardBound
	
	implements Visitable<Visitor>,  Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 56;
	
	/**
	 * The single child. The constructor and both setters pass it through checkStrict, while the
	 * DOM constructor stores the result of Element_type.parse as is.
	 */
	Element_type elem_1_type;
	
	
	
	
	
	/**
	 * The name of the element tag.
	 */
	public static final String TAG_NAME = "genericUpperBound";
	
	
	
	/** The namespace URI associated with this element. */
	public static final String namespaceURI = "";
	
	/** The namespace prefix of this element. */
	static final String prefix = "";
	
	static final String localName = "";
	
	/** The qualified name object. */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);
	
	/**
	 * The closure for the element constructor from parsing an XML representation.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_genericUpperBound, Element, Extension, RuntimeException> parseClosure;
	
	
	/**
	 * The closure for the element constructor from decoding the binary format.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_genericUpperBound, Extension, RuntimeException> decodeClosure;
	
	
	
	/**
	 * set runs after super(name), so the child is stored under the same checkStrict rule that the
	 * setter uses.
	 */
	public Element_genericUpperBound(Element_type elem_1_type)
	{
		super(name);
		set(elem_1_type);
	}
	
	
	
	/**
	 * super(domElement) takes the node first. DTD.dtd.parseContent then maps its content, and
	 * Element_type.parse consumes that whole mapping for the one child.
	 */
	private Element_genericUpperBound(org.w3c.dom.Element domElement,
	                                  Extension ext,
	                                  eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		
		// elem_1_type
		// : Element_type, parsed from the whole content
		this.elem_1_type = Element_type.parse(parser, ext,
				listener);
		
	} // end constructor Element_genericUpperBound(domElement,ext,listener)
	
	
	
	/**
	 * extractElement pulls the DOM element out of the mapping, and this delegates to the DOM
	 * constructor; the parse closure reaches it through parse(ContentMapping, ...).
	 */
	Element_genericUpperBound(ContentMapping parser,
	                          Extension ext,
	                          eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
		
	} // end constructor Element_genericUpperBound(parser,ext,listener)
	
	
	
	/**
	 * The __PreAtts parameter only gives this constructor a signature distinct from the public
	 * varargs ones. It takes exactly one Element_type from the front of more. For example, with
	 * more = {type, type}, semiparse takes the first, hasNext is still true, and the exception
	 * names the second element.
	 */
	@SafeVarargs
	private Element_genericUpperBound(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(
				more);
		
		// elem_1_type
		// : Element_type
		Element_type elem_1_type = Element_type.semiparse(iter);
		
		set(elem_1_type);
		
		// Any element left after the one child means the list does not fit this content model, so
		// the first extra element's name is reported.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
		
	} // end constructor Element_genericUpperBound(__preAtts,more)
	
	
	
	/**
	 * this(...) must come first, so the content is checked before attributes are applied; a null
	 * attributes argument skips initAttrsSafe entirely.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_genericUpperBound(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
		
	} // end semiparsing-constructor Element_genericUpperBound(attributes,more)
	
	
	
	/**
	 * Same content check as the attribute variant, with no attributes applied.
	 */
	@SafeVarargs
	public Element_genericUpperBound(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		
	} // end semiparsing-constructor Element_genericUpperBound(...)
	
	
	public void set(Element_type elem_1_type)
	{
		this.elem_1_type = checkStrict("elem_1_type", elem_1_type);
		
	}
	
	
	
	/**
	 * Writes nothing but the child; decode reads the same single Element_type back, so the two
	 * must change together.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		elem_1_type.encode(false, encoder, ext);
		
	} // end encode(encoder,ext)
	
	
	
	/**
	 * Goes through the public constructor, so a decoded child is checked by checkStrict like any
	 * other.
	 */
	static Element_genericUpperBound decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		return new Element_genericUpperBound(Element_type.decode(decoder, ext));
		
	} // end decode(decoder,ext)
	
	
	
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// The snapshot chain receives the one child and nothing else.
		chain.add(elem_1_type);
		
	}
	
	
	
	@Override
	public final int getTagIndex()
	{
		// Iterator lookahead and semiparse compare against this value to recognise instances of
		// this class.
		return TAG_INDEX;
		
	}
	
	
	
	@Undocumented
	public Element_type getElem_1_type()
	{
		return this.elem_1_type;
		
	} // end getter getElem_1_type()
	
	
	
	@Undocumented
	public Element_type setElem_1_type(Element_type newElem_1_type)
	{
		Element_type old = getElem_1_type();
		// Checks the new value before it replaces the old one, and returns the previous child to
		// the caller.
		this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
		return old;
		
	} // end setter setElem_1_type(newElem_1_type)
	
	
	
	static Element_genericUpperBound parse(org.w3c.dom.Element domElement,
	                                       Extension ext,
	                                       TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_genericUpperBound(domElement, ext, listener);
		
	}
	
	
	
	static Element_genericUpperBound parse(ContentMapping parser,
	                                       Extension ext,
	                                       TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_genericUpperBound(parser, ext, listener);
		
	}
	
	
	
	static TypedContent.ParsingConstructor<? extends Element_genericUpperBound, Element, Extension, RuntimeException> getParseClosure()
	{
		// Created on the first call and cached in the static field, so later calls return the same
		// closure.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_genericUpperBound, Element, Extension, RuntimeException>()
			{
				
				@Override
				public Element_genericUpperBound newInstance(ContentMapping parser,
				                                             Extension ext,
				                                             TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_genericUpperBound.parse(parser, ext, listener);
				}
				
				
				
				@Override
				public Element_genericUpperBound newInstance(SAXEventStream events,
				                                             Extension ext,
				                                             TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					// The SAX variant forwards to the public parse(SAXEventStream, ...) below.
					return Element_genericUpperBound.parse(events, ext, listener);
				}
			};
		
		return parseClosure;
		
	}
	
	
	
	static TypedContent.DecodingConstructor<? extends Element_genericUpperBound, Extension, RuntimeException> getDecodeClosure()
	{
		// Lazily created and cached like parseClosure.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_genericUpperBound, Extension, RuntimeException>()
			{
				@Override
				public Element_genericUpperBound newInstance(DecodingInputStream decoder,
				                                             Extension ext)
					throws IOException, TdomContentException
				{
					return Element_genericUpperBound.decode(decoder, ext);
				}
			};
			
		return decodeClosure;
		
	}
	
	
	
	static Element_genericUpperBound[] parseStar(SAXEventStream events,
	                                             Extension ext,
	                                             TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_genericUpperBound> array = new ArrayList<>();
		// Zero or more: the loop stops at the first event that is not a genericUpperBound start
		// tag, giving an empty array when none is next.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		
		return (Element_genericUpperBound[]) array
				.toArray(new Element_genericUpperBound[array.size()]);
		
	}
	
	
	
	static Element_genericUpperBound[] parsePlus(SAXEventStream events,
	                                             Extension ext,
	                                             TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_genericUpperBound> array = new ArrayList<>();
		// The first element is parsed without lookahead, so at least one must be present; a
		// mismatch there fails in matchStartElement.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		
		return (Element_genericUpperBound[]) array
				.toArray(new Element_genericUpperBound[array.size()]);
		
	}
	
	
	
	static Element_genericUpperBound parseOptional(SAXEventStream events,
	                                               Extension ext,
	                                               TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null, consuming nothing, when the next event is not this element's start tag.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
		
	}
	
	
	
	// the flag is not used here
	static boolean lookahead(SAXEventStream events,
	                         Extension ext,
	                         boolean flag)
	{
		// Compares only the next start tag's name; ext and flag play no part.
		return events.lookaheadStartElement(name);
		
	} // end lookahead(events)
	
	
	
	public static Element_genericUpperBound parse(SAXEventStream events,
	                                              Extension ext,
	                                              TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is read before the start tag is consumed, so the recorded span begins
		// at the tag.
		Location pos = events.getLocation();
		
		matchStartElement(events, name);
		// Ethereal objects directly after the start tag are collected here and later stored as
		// preceding ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		
		Element_type elem_1_type = Element_type.parse(events, ext, listener);
		
		// The end location is read before matchEndElement consumes the closing tag.
		Location end = events.getLocation();
		
		matchEndElement(events, name);
		
		Element_genericUpperBound newElement = new Element_genericUpperBound(elem_1_type);
		
		newElement.setLocation(pos, end);
		
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		
		// A second extraction after the end tag gathers what follows the element; these become
		// trailing ethereals.
		ethereals = extractEthereals(events);
		
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		
		// The listener is told only after the element is fully built, located and given its
		// ethereals.
		if (listener != null)
			listener.element(newElement);
		
		return newElement;
		
	} // end parse(events)
	
	
	
	// includes lookahead
	static Element_genericUpperBound[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_genericUpperBound> array = new ArrayList<>();
		// Uses the iterator lookahead, so a non-matching or absent next element ends the loop,
		// giving an empty array.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
			
		return (Element_genericUpperBound[]) array
				.toArray(new Element_genericUpperBound[array.size()]);
		
	}
	
	
	
	// includes lookahead
	static Element_genericUpperBound[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_genericUpperBound> array = new ArrayList<>();
		// The first element is required: semiparse throws if the iterator is empty or holds
		// another element first.
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		
		return (Element_genericUpperBound[]) array
				.toArray(new Element_genericUpperBound[array.size()]);
		
	}
	
	
	
	// includes lookahead
	@Opt
	static Element_genericUpperBound semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
		
	}
	
	
	
	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Checks hasNext first, so an empty iterator gives false instead of calling lookahead(0).
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
		
	} // end lookahead(iter)
	
	
	
	static Element_genericUpperBound semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// An empty iterator raises TdomContentEndException, which separates running out of
		// elements from meeting a wrong one.
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		
		Element e = iter.lookahead(0);
		
		// The next element is inspected with lookahead(0), and next is called only when its tag
		// index matches; the cast relies on TAG_INDEX being unique to this class.
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_genericUpperBound) iter.next();
			
		throw new TdomContentException(null, e.getName());
		
	} // end semiparse(iter)
	
	
	
	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for this exact type is chosen.
		visitor.visit(this);
		
	}
	
	
	
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
		
	}
	
	
	
	public final Element_genericUpperBound checkRequiredAttrs()
	{
		return this;
	}
	
	
	
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the tag name with this class object for DTD lookups.
		return new TypedDTD.ElementInfo(name, Element_genericUpperBound.class);
		
	}
	
	
}
