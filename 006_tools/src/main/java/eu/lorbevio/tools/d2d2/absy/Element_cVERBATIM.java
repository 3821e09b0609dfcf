/*
 * Typed node for the empty element cVERBATIM, which has neither attributes nor content. It is
 * produced by the validating SAX parse, which matches both tags and keeps location and surrounding
 * ethereals; by semi-parsing, which takes typed children whose tag index is 63 from a
 * LookaheadIterator; from DOM or ContentMapping input; and by decode, which reads no data. The
 * static star, plus and optional methods repeat or skip the single-item parsers. The lazily
 * created closures expose parse and decode to generic code that does not name this class.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_cVERBATIM extends eu.lorbevio.tools.d2d2.absy.Element
implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.d2d2.absy.Visitor>,
            eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.d2d2.absy.BaseMatcher>
{

/**
 * No-argument constructor used by parse and decode. It passes the shared name upward and then
 * calls the empty set() hook.
 */
public Element_cVERBATIM()
{
	super(name);

	this.set();
}

/**
 * Semi-Parsing Constructor: creates an instance from a native DOM element.
 * This constructor is not public since the native DOM is not accessible
 * outside of the semi-parsing layer.
 */
private Element_cVERBATIM(org.w3c.dom.Element domForm, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{ 
	super(domForm);
}

/**
 * Semi-Parsing Constructor: creates an instance from an untyped DOM element.
 */
/*package*/ Element_cVERBATIM(eu.lorbevio.tools.tdom.runtime.ContentMapping untyped, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener) 
throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	// The native DOM element is extracted from the mapping and handed to the DOM constructor.
	this(extractElement(untyped), ext, listener);
}

/**
 * Semi-Parsing Constructor: creates an instance from substantials.
 * All necessary runtime checks are done: It is checked whether the
 * given substantials are compatible with the type of this class.
 * Otherwise, an exception is thrown.
 * 
 * @param substantial 0..* substantials, i.e. elements and/or character data
 */
@SafeVarargs
@SuppressWarnings("unchecked")
private Element_cVERBATIM(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts __preAtts, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantial)
 				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	super(name);
	// semiparseEmpty checks the given substantials against this element's empty content model;
	// set() is reached only if that check does not throw. The cast only restores the generic
	// element type of the varargs array.
	this.semiparseEmpty((eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>[]) substantial);
	this.set();
}

@eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
@SafeVarargs
public Element_cVERBATIM(@eu.lorbevio.tools.annotations.Opt Attributes _attr, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantial)
 				throws
					eu.lorbevio.tools.tdom.runtime.TdomContentException
{ 
	// Delegates first, so the content check and set() run before initAttrsSafe.
	this(TypedAttribute.__preAtts,
		    substantial);

	// Null attributes are accepted and simply skip initAttrsSafe.
	if (_attr != null) { initAttrsSafe(null, null, _attr); }; 
}

/**
 * Constructor: creates an empty element.
 */
@SafeVarargs
@SuppressWarnings("unchecked")
public Element_cVERBATIM(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantial)
 				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	// Equivalent to the attribute-taking form with no attributes; the cast only re-asserts the
	// varargs type.
	this(TypedAttribute.__preAtts,
			(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>[]) substantial);
}


/**
 * Final step of the non-DOM constructors; there are no fields to initialise.
 */
public void set()
{
	/*empty*/;
}


/**
 * Emits nothing, so decode must also read nothing for the two to stay symmetric.
 */
@Override
public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension ext)
			throws IOException
{
	// element has neither attributes nor content to encode
}


/**
 * Consumes no input and returns a new instance. Any data added to encode needs matching reads
 * here.
 */
@SuppressWarnings("unchecked")
static Element_cVERBATIM decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension ext)
								throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	// element has neither attributes nor content to decode
	return new Element_cVERBATIM();
}



/**
 * Nothing is added because the element has no children or character data.
 */
@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
{
	/*empty element: nothing to add*/
}

/**
 * Used by getTagIndex and by the semi-parsing lookahead and switch. The downcast in semiparse
 * relies on 63 belonging to this class only.
 */
public static final int TAG_INDEX = 63;
@Override
public final int getTagIndex() { return TAG_INDEX; }


public static final String TAG_NAME = "cVERBATIM";
public static final String namespaceURI = "";
static final String prefix = "";
static final String localName = "";
/**
 * The name checked against both tags during the SAX parse and supplied to the superclass
 * constructors.
 */
public static final NamespaceName name = new NamespaceName("cVERBATIM");


//
// Factory methods
//

static Element_cVERBATIM parse(org.w3c.dom.Element domForm, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
 				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	// Package-level entry to the private DOM constructor.
	return new Element_cVERBATIM(domForm, ext,listener);
}

static Element_cVERBATIM parse(eu.lorbevio.tools.tdom.runtime.ContentMapping untyped, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
 				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	return new Element_cVERBATIM(untyped,ext,listener);
}

@SuppressWarnings("unchecked")
private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_cVERBATIM,eu.lorbevio.tools.d2d2.absy.Element,Extension,RuntimeException> parseClosure;
static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_cVERBATIM,eu.lorbevio.tools.d2d2.absy.Element,Extension,RuntimeException> getParseClosure()
{
	// Created on the first request; the same closure is returned every time after that.
	if (parseClosure == null)
	{
		// Adapter whose overloads forward to the ContentMapping and SAX-stream parse methods
		// respectively.
		parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_cVERBATIM,eu.lorbevio.tools.d2d2.absy.Element,Extension,RuntimeException>()
		{
			@Override
			public Element_cVERBATIM newInstance(
								eu.lorbevio.tools.tdom.runtime.ContentMapping untyped,
								Extension ext,
								eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
							throws eu.lorbevio.tools.tdom.runtime.TdomContentException
			{
				return Element_cVERBATIM.parse(untyped,ext, listener);
			}

			@Override
			public Element_cVERBATIM newInstance(
								eu.lorbevio.tools.util2.SAXEventStream stream,
								Extension ext,
								eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
               					throws 	eu.lorbevio.tools.tdom.runtime.TdomContentException, 
               							eu.lorbevio.tools.tdom.runtime.TdomXmlException
			{
				return Element_cVERBATIM.parse(stream,ext, listener);
			}
		};
	}
	return parseClosure;
}


@SuppressWarnings("unchecked")
private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_cVERBATIM,Extension,RuntimeException> decodeClosure;
static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_cVERBATIM,Extension,RuntimeException> getDecodeClosure()
{
	// Lazy creation on first use, then reuse, as for parseClosure.
	if (decodeClosure == null)
	{
		decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_cVERBATIM,Extension,RuntimeException>()
		{
			@Override
			public Element_cVERBATIM newInstance(
								eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
								Extension ext)
							throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
			{ return Element_cVERBATIM.decode(in,ext); }
		};
	}
	return decodeClosure;
}




//
// Parsing methods
//

static Element_cVERBATIM[] parseStar(
									SAXEventStream stream, Extension ext,
									eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
				throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
{
	// Collects consecutive cVERBATIM elements until lookahead fails. For example, one cVERBATIM
	// followed by a different tag yields an array of length 1 and leaves the other tag unread.
	// With no match the array is empty.
	List<Element_cVERBATIM> result = new ArrayList<Element_cVERBATIM>();
	while (lookahead(stream, ext, false))
	{
		result.add(parse(stream, ext, listener));
	}
	return result.toArray(new Element_cVERBATIM[result.size()]);
}

static Element_cVERBATIM[] parsePlus(
									SAXEventStream stream, Extension ext,
							 		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
				throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
{
	List<Element_cVERBATIM> result = new ArrayList<Element_cVERBATIM>();
	// The do-while makes one occurrence mandatory: the first parse is attempted without checking,
	// so an absent element fails there.
	do
	{
		result.add(parse(stream, ext, listener));
	}
	while (lookahead(stream, ext, false));
	return result.toArray(new Element_cVERBATIM[result.size()]);
}

static Element_cVERBATIM parseOptional(
									SAXEventStream stream, Extension ext,
							        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
				throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
{
	// Yields null and calls no parse when the next start tag is not cVERBATIM.
	if (lookahead(stream, ext, false))
	{
		return parse(stream, ext, listener);
	}
	return null;
}

static /*non-private*/ boolean lookahead(
									SAXEventStream stream, Extension ext,
								    boolean throwException)
{
	// The repetition helpers rely on this check to decide whether parse is attempted.
	if (stream.lookaheadStartElement(name))
	{
		return true;
	}
	else
	{
		return false;
	}
}

/**
 * Validating Parser: parses an instance from Xml.
 * 
 * @throws TdomContentException content does not satisfy
 * the element's content pattern
 * @throws TdomXmlException
 * 				Invalid XML tree
 */
@SuppressWarnings("unchecked")
public static Element_cVERBATIM parse( 
									SAXEventStream stream, Extension ext,
									eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
				throws 
					eu.lorbevio.tools.tdom.runtime.TdomContentException,
					eu.lorbevio.tools.tdom.runtime.TdomXmlException
{
	// Locations are captured before each tag is matched, so the node covers the span from its
	// start tag to its end tag.
	Location loc = stream.getLocation();
	matchStartElement(stream, name);
	// ethereals found between start and end tag
	List prevEvents = extractEthereals(stream);
	Location endLoc = stream.getLocation();
	// The end tag is matched directly after the inner ethereals are drained, with no step that
	// reads content.
	matchEndElement(stream, name);
	// Construction happens only after both tags have matched, so a mismatch throws before any node
	// exists or the listener is notified.
	Element_cVERBATIM current = new Element_cVERBATIM();
	current.setLocation(loc, endLoc);
	// store ethereals in the created object, if any
	if (!prevEvents.isEmpty()) { current.getPrecedingEthereals().addAll(prevEvents); }
	
	// ethereals following the end tag
	List trailingEthereals = extractEthereals(stream);
	// Ethereals after the end tag are kept on this node as trailing ethereals.
	if (!trailingEthereals.isEmpty()) { current.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals); }
	
	// The listener is called only once location and ethereals have been recorded.
	if (listener != null) { listener.element(current); }
	
	return current;
}

static Element_cVERBATIM[] semiparseStar(
									eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> children)
				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	// Given children with tag indices 63, 7, this returns one element and leaves the iterator at
	// the 7.
	List<Element_cVERBATIM> result = new ArrayList<Element_cVERBATIM>();
	while(lookahead(children, false)) result.add(semiparse(children));
	return result.toArray(new Element_cVERBATIM[result.size()]);
}

static Element_cVERBATIM[] semiparsePlus(
									eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> children)
				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	List<Element_cVERBATIM> result = new ArrayList<Element_cVERBATIM>();
	// The first semiparse is unconditional. No children at all gives TdomContentEndException, and
	// a different first tag gives TdomContentException.
	do { result.add(semiparse(children)); } while(lookahead(children, false));
	return result.toArray(new Element_cVERBATIM[result.size()]);
}
@Opt
static Element_cVERBATIM semiparseOptional(
									eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> children)
				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	// Null is returned and the iterator stays put when the next child does not carry tag index 63.
	return (lookahead(children, false))
		? semiparse(children)
		: null;
}

static boolean lookahead(
									eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> children,
									boolean throwException)
{
	// Checks hasNext before peeking, so an exhausted iterator gives false instead of failing.
	if (children.hasNext() && (children.lookahead(0).getTagIndex() == TAG_INDEX)) { return true; }
	return false;
}

static Element_cVERBATIM semiparse(
									eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> children)
				throws eu.lorbevio.tools.tdom.runtime.TdomContentException
{
	// End of input gets its own exception type, separate from the one for a wrong element.
	if (!children.hasNext())
	{
		throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
	}
	else
	{
		// The child is inspected with a peek, so the iterator is not advanced when the tag index
		// does not match.
		eu.lorbevio.tools.d2d2.absy.Element next = children.lookahead(0);
		switch (next.getTagIndex())
		{
			case TAG_INDEX:
			{
				// The iterator moves only in this branch, and the existing typed child is
				// returned.
				return (Element_cVERBATIM)children.next();
			}
			default:
			{
				// Reports the name of the unexpected element found in place of cVERBATIM.
				throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, next.getName());
			}
		}
	}
}


/**
 * Double dispatch to the Visitor's visit overload for this type.
 */
@Override
public void host(eu.lorbevio.tools.d2d2.absy.Visitor visitor)
{ visitor.visit(this); }



@Override
public void identify(BaseMatcher matcher)
{
	// Routes to the matcher's action overload for this type.
	matcher.action(this);
}



/**
 * No attributes are declared, so there is nothing to check; it returns this so calls can be
 * chained.
 */
public final eu.lorbevio.tools.d2d2.absy.Element_cVERBATIM checkRequiredAttrs()
{
	return this;
}


@eu.lorbevio.tools.annotations.Undocumented
public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
{
	// Builds a new ElementInfo pairing the name with this class on every call.
	return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
				name,
				Element_cVERBATIM.class);
}


}
