/*
 * Holds a tree node made of one required Element_id followed by zero or more Element_classType
 * children, and converts it between DOM, SAX events, a list of already built elements, and a
 * binary stream. Every route reads the children in the same order, the id first and then the class
 * types, and encode, decode and the snapshot keep that order as well. The constructor and the
 * setters check the id with checkStrict and the array with checkStar, and they store a clone of
 * any array passed in. The DOM constructor assigns parse results directly. Static closures,
 * created on first use, wrap parse and decode for generic helpers.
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
 * As in the other element classes, checkRequiredAttrs returns the instance unchanged, so no
 * attributes are required.
 */
@Undocumented
public class Element_genericVariable
	extends Element
	
	implements Visitable<Visitor>,  Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 52;
	
	/**
	 * The required id; the constructor and the setter pass it through checkStrict.
	 */
	Element_id elem_1_id;
	/**
	 * The class-type children, possibly empty. set and setElems_1_classType store a clone of the
	 * caller's array, while getElems_1_classType hands out this array itself.
	 */
	Element_classType[] elems_1_classType;
	
	
	
	
	
	/**
	 * The name of the element tag.
	 */
	public static final String TAG_NAME = "genericVariable";
	
	
	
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
	private static TypedContent.ParsingConstructor<? extends Element_genericVariable, Element, Extension, RuntimeException> parseClosure;
	
	
	/**
	 * The closure for the element constructor from decoding the binary format.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_genericVariable, Extension, RuntimeException> decodeClosure;
	
	
	
	/**
	 * The varargs form lets callers write new Element_genericVariable(id) with no class types,
	 * which gives an empty array.
	 */
	public Element_genericVariable(Element_id elem_1_id, Element_classType... elems_1_classType)
	{
		super(name);
		set(elem_1_id, elems_1_classType);
	}
	
	
	
	private Element_genericVariable(org.w3c.dom.Element domElement,
	                                Extension ext,
	                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// The content mapping is indexed by position: slot 0 holds the id and slot 1 holds the
		// group of class types.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		
		// Incremented after each read, so the order of the two reads below fixes which slot each
		// child comes from.
		int subElementOffset = 0;
		
		// elem_1_id
		// : Element_id <<mustOccur>> element
		this.elem_1_id = Element_id.parse(parser.getElem(subElementOffset++), ext,
				listener);
		
		// elems_1_classType
		// : Element_classType <<star>>
		this.elems_1_classType = TypedElement.parseStar(Element_classType.getParseClosure(),
				parser.getElem(subElementOffset++), ext, listener, Element_classType.class);
		
	} // end constructor Element_genericVariable(domElement,ext,listener)
	
	
	
	Element_genericVariable(ContentMapping parser,
	                        Extension ext,
	                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Unwraps the DOM element from the mapping and delegates to the DOM constructor.
		this(extractElement(parser), ext, listener);
		
	} // end constructor Element_genericVariable(parser,ext,listener)
	
	
	
	/**
	 * The __PreAtts parameter only separates this signature from the public varargs constructors.
	 * With more = {id, classType, classType}, the id is taken, semiparseStar takes both class
	 * types and nothing remains. With more = {id, classType, id}, the star stops at the second id
	 * and the check below throws naming it.
	 */
	@SafeVarargs
	private Element_genericVariable(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(
				more);
		
		// elem_1_id
		// : Element_id
		Element_id elem_1_id = Element_id.semiparse(iter);
		
		// elems_1_classType
		// : Element_classType <<star>>
		Element_classType[] elems_1_classType = Element_classType.semiparseStar(iter);
		
		set(elem_1_id, elems_1_classType);
		
		// Leftover elements mean the list does not match "id, then class types", so the first
		// extra element is reported.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
		
	} // end constructor Element_genericVariable(__preAtts,more)
	
	
	
	@SemiparsingConstructor
	@SafeVarargs
	public Element_genericVariable(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// The content is checked before any attributes are applied; a null attributes argument
		// applies none.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
		
	} // end semiparsing-constructor Element_genericVariable(attributes,more)
	
	
	
	@SafeVarargs
	public Element_genericVariable(Element... more)
		throws TdomContentException
	{
		// Content-only form, with no attributes applied.
		this(TypedAttribute.__preAtts, more);
		
	} // end semiparsing-constructor Element_genericVariable(...)
	
	
	public void set(Element_id elem_1_id, Element_classType... elems_1_classType)
	{
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
		// Cloning first means later writes to the caller's array do not reach this element;
		// checkStar then checks the copy.
		this.elems_1_classType = checkStar("elems_1_classType",
				(Element_classType[]) elems_1_classType.clone());
		
	}
	
	
	
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// The id is written first, then the class types through encodeStar; decode must read them
		// in this same order.
		elem_1_id.encode(false, encoder, ext);
		encodeStar(false, this.elems_1_classType, encoder, ext);
		
	} // end encode(encoder,ext)
	
	
	
	static Element_genericVariable decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Reads the id, then the star group through Element_classType's decode closure, and passes
		// both to the public constructor, so set applies its checks and clones the array.
		return new Element_genericVariable(Element_id.decode(decoder, ext),
				(Element_classType[]) decodeStar(Element_classType.getDecodeClosure(), decoder,
						ext, Element_classType.class));
		
	} // end decode(decoder,ext)
	
	
	
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// The id goes into the chain first, then each class type in stored order, matching the
		// encoding order.
		chain.add(elem_1_id);
		
		for (Element_classType sub : elems_1_classType)
			chain.add(sub);
		
	}
	
	
	
	@Override
	public final int getTagIndex()
	{
		// Iterator lookahead and semiparse use this value to recognise instances of this class.
		return TAG_INDEX;
		
	}
	
	
	
	@Undocumented
	public Element_id getElem_1_id()
	{
		return this.elem_1_id;
		
	} // end getter getElem_1_id()
	
	
	
	@Undocumented
	public Element_id setElem_1_id(Element_id newElem_1_id)
	{
		Element_id old = getElem_1_id();
		// The new id is checked before it is stored, and the previous id is returned.
		this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return old;
		
	} // end setter setElem_1_id(newElem_1_id)
	
	
	@Undocumented
	public Element_classType[] getElems_1_classType()
	{
		// The stored array itself, not a copy, so writes through it skip checkStrict.
		return this.elems_1_classType;
		
	} // end getter getElems_1_classType()
	
	
	
	@Undocumented
	public Element_classType getElem_1_classType(int index)
	{
		// An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_classType[index];
		
	}
	
	
	
	public int countElems_1_classType()
	{
		return this.elems_1_classType.length;
	}
	
	
	
	@Undocumented
	public void visitElems_1_classType(Visitor visitor)
	{
		// Calls visitor.visit on each child in order, picking the overload from the array's static
		// type instead of going through each child's host.
		for (int i = 0; i < this.elems_1_classType.length; i++)
			visitor.visit(this.elems_1_classType[i]);
			
	}
	
	
	
	@Undocumented
	public Element_classType setElem_1_classType(int index, Element_classType newElem)
	{
		// Reading the old value first means a bad index throws before anything is stored.
		Element_classType old = getElem_1_classType(index);
		this.elems_1_classType[index] = checkStrict("newElem_1_classType", newElem);
		return old;
	}
	
	
	
	@Undocumented
	public Element_classType[] setElems_1_classType(Element_classType... newElems)
	{
		Element_classType[] old = this.elems_1_classType;
		// Returns the previous array, which is no longer held once the clone is stored.
		this.elems_1_classType = checkStar("newElems_1_classType", (Element_classType[]) newElems.clone());
		return old;
	}
	
	
	
	static Element_genericVariable parse(org.w3c.dom.Element domElement,
	                                     Extension ext,
	                                     TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_genericVariable(domElement, ext, listener);
		
	}
	
	
	
	static Element_genericVariable parse(ContentMapping parser,
	                                     Extension ext,
	                                     TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_genericVariable(parser, ext, listener);
		
	}
	
	
	
	static TypedContent.ParsingConstructor<? extends Element_genericVariable, Element, Extension, RuntimeException> getParseClosure()
	{
		// Created on the first call and cached; later calls return the same closure.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_genericVariable, Element, Extension, RuntimeException>()
			{
				
				@Override
				public Element_genericVariable newInstance(ContentMapping parser,
				                                           Extension ext,
				                                           TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_genericVariable.parse(parser, ext, listener);
				}
				
				
				
				@Override
				public Element_genericVariable newInstance(SAXEventStream events,
				                                           Extension ext,
				                                           TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					// The SAX variant forwards to the public parse(SAXEventStream, ...) below.
					return Element_genericVariable.parse(events, ext, listener);
				}
			};
			
		return parseClosure;
		
	}
	
	
	
	static TypedContent.DecodingConstructor<? extends Element_genericVariable, Extension, RuntimeException> getDecodeClosure()
	{
		// Lazily created and cached like parseClosure.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_genericVariable, Extension, RuntimeException>()
			{
				@Override
				public Element_genericVariable newInstance(DecodingInputStream decoder,
				                                           Extension ext)
					throws IOException, TdomContentException
				{
					return Element_genericVariable.decode(decoder, ext);
				}
			};
			
		return decodeClosure;
		
	}
	
	
	
	static Element_genericVariable[] parseStar(SAXEventStream events,
	                                           Extension ext,
	                                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_genericVariable> array = new ArrayList<>();
		// Zero or more: the loop stops at the first event that is not a genericVariable start tag,
		// so the array can be empty.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		
		return (Element_genericVariable[]) array
				.toArray(new Element_genericVariable[array.size()]);
		
	}
	
	
	
	static Element_genericVariable[] parsePlus(SAXEventStream events,
	                                           Extension ext,
	                                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_genericVariable> array = new ArrayList<>();
		// Parses one element without lookahead, so the first must be present, then continues while
		// the lookahead still matches.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		
		return (Element_genericVariable[]) array
				.toArray(new Element_genericVariable[array.size()]);
		
	}
	
	
	
	static Element_genericVariable parseOptional(SAXEventStream events,
	                                             Extension ext,
	                                             TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// null, with no event consumed, when this element is not next.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
		
	}
	
	
	
	// the flag is not used here
	static boolean lookahead(SAXEventStream events,
	                         Extension ext,
	                         boolean flag)
	{
		// Matches only the next start tag's name; ext and flag play no part.
		return events.lookaheadStartElement(name);
		
	} // end lookahead(events)
	
	
	
	public static Element_genericVariable parse(SAXEventStream events,
	                                            Extension ext,
	                                            TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag is consumed.
		Location pos = events.getLocation();
		
		matchStartElement(events, name);
		// Ethereal objects right after the start tag become this element's preceding ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		
		Element_id elem_1_id = Element_id.parse(events, ext, listener);
		
		// After the id, class types are parsed until the next event is not a classType start tag;
		// the end tag should come next.
		Element_classType[] elems_1_classType = Element_classType.parseStar(events, ext,
				listener);
		
		// The end location is read before the closing tag is consumed, so the span ends at that
		// tag.
		Location end = events.getLocation();
		
		matchEndElement(events, name);
		
		Element_genericVariable newElement = new Element_genericVariable(elem_1_id,
				elems_1_classType);
		
		newElement.setLocation(pos, end);
		
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		
		// Ethereals after the end tag are attached as trailing ethereals of this element.
		ethereals = extractEthereals(events);
		
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		
		// The listener runs once the element is complete; the id and class types are built by the
		// calls above, before this one.
		if (listener != null)
			listener.element(newElement);
		
		return newElement;
		
	} // end parse(events)
	
	
	
	// includes lookahead
	static Element_genericVariable[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_genericVariable> array = new ArrayList<>();
		// An empty iterator or a different next element ends the loop, giving an empty array.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
			
		return (Element_genericVariable[]) array
				.toArray(new Element_genericVariable[array.size()]);
		
	}
	
	
	
	// includes lookahead
	static Element_genericVariable[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_genericVariable> array = new ArrayList<>();
		// The first element is required: semiparse throws when the iterator is empty or the next
		// element does not match.
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		
		return (Element_genericVariable[]) array
				.toArray(new Element_genericVariable[array.size()]);
		
	}
	
	
	
	// includes lookahead
	@Opt
	static Element_genericVariable semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
		
	}
	
	
	
	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so lookahead(0) is never called on an empty iterator.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
		
	} // end lookahead(iter)
	
	
	
	static Element_genericVariable semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Running out of elements raises TdomContentEndException rather than TdomContentException.
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		
		Element e = iter.lookahead(0);
		
		// The element is consumed with next only after lookahead(0) shows a matching tag index, so
		// a mismatch leaves the iterator where it was.
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_genericVariable) iter.next();
			
		throw new TdomContentException(null, e.getName());
		
	} // end semiparse(iter)
	
	
	
	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch to the visitor's overload for this type.
		visitor.visit(this);
		
	}
	
	
	
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
		
	}
	
	
	
	public final Element_genericVariable checkRequiredAttrs()
	{
		return this;
	}
	
	
	
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the tag name with this class object for DTD lookups.
		return new TypedDTD.ElementInfo(name, Element_genericVariable.class);
		
	}
	
	
}
