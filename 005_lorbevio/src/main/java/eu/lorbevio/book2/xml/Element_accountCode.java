/*
 * Typed tree node for an element whose content is exactly one framework child followed by one sub
 * child, as the DTD sequence in the class comment shows. Instances come from the two children
 * directly, from a W3C DOM element through a DTD content mapping, from a flat list of already
 * built children (semiparsing), from a SAX event stream, or from a binary decoding stream. encode
 * writes the two children in the same order that decode reads them back. Static parse, semiparse
 * and lookahead helpers let a parent element consume this element as one item, or as an optional,
 * star or plus item, of its own content. The parse and decode closures are built on first request
 * and then kept in static fields.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import java.util.List;

import org.xml.sax.Attributes;

/**
 *
 * <b>DTD:</b>
 * <pre>
 * 	&lt;!ELEMENT accountCode (framework, sub)&gt;
 * </pre>
 *
 */
@User
public class Element_accountCode extends Element
	implements	Visitable<Visitor>, Matchable<BaseMatcher>
{
	/** The unique index of this type. */
	public static final int TAG_INDEX=35;
	/**
	 * The two required children, kept in DTD order; the constructors, set and the setters all pass
	 * values through checkStrict before storing them.
	 */
	Element_framework elem_1_framework;
	Element_sub elem_1_sub;

	// Meta info:


	public static final String TAG_NAME = "accountCode";
	/**
	 * Empty namespace URI and prefix; together with the local name they form the NamespaceName
	 * that the SAX start and end tag matching uses.
	 */
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "accountCode";
	public static final NamespaceName name =
		new NamespaceName(namespaceURI,prefix,localName);

	//============
	// Constructors

	@User
	public Element_accountCode(
			Element_framework elem_1_framework,
			Element_sub elem_1_sub)
	{
		super(name);
		set(
			elem_1_framework,
			elem_1_sub);
	}

	/**
	 * DOM constructor: DTD.dtd.parseContent maps the DOM children onto content slots, and the
	 * running index reads slot 0 as framework and slot 1 as sub, the order of the DTD sequence.
	 */
	private Element_accountCode(
			final org.w3c.dom.Element domElement,
			Extension __x,
			final TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException,TdomAttributeException
	{
		super(domElement);
		ContentMapping mapping= DTD.dtd.parseContent(domElement);
		int i= 0;
		this.elem_1_framework= Element_framework.parse(mapping.getElem(i++),__x,parseListener);
		this.elem_1_sub= Element_sub.parse(mapping.getElem(i++),__x,parseListener);
	}

	Element_accountCode(
			final ContentMapping cmap,
			Extension __x,
			final TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException,TdomAttributeException
	{
		// extractElement takes the DOM element out of the mapping, and then the DOM constructor
		// parses it.
		this(extractElement(cmap),__x,parseListener);
	}

	/**
	 * The __PreAtts argument only tells this overload apart from the public ones. The children are
	 * consumed strictly in order, so semiparse throws if a framework or sub is missing or out of
	 * place.
	 */
	@SafeVarargs
	private Element_accountCode(
			TypedAttribute.__PreAtts preAtts,
			Element...children)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<Element> iter
			= new LookaheadIterator<Element>(children);
		set(
			Element_framework.semiparse(iter),
			Element_sub.semiparse(iter));
		// Children left over after the two slots are filled are an error, reported with the name
		// of the first extra one; for example (framework, sub, sub) fails on the third child.
		if (iter.hasNext())
		{
			throw new TdomContentException(null,iter.next().getName());
		}
	}

	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_accountCode(
			@Opt Attributes atts,
			Element...children)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts,children);
		// Attributes are optional here, so a null atts skips attribute initialisation and only the
		// children are used.
		if (atts!=null)
		{
			initAttrsSafe(null,null,atts);
		}
	}

	@SafeVarargs
	@User
	public Element_accountCode(
			Element...children)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts,children);
	}

	/**
	 * Set the content model.
	 */
	@User
	public void set(
			Element_framework elem_1_framework,
			Element_sub elem_1_sub)
	{
		this.elem_1_framework= checkStrict("elem_1_framework",elem_1_framework);
		this.elem_1_sub= checkStrict("elem_1_sub",elem_1_sub);
	}

	//============

	@Override
	public final void encode(EncodingOutputStream out, Extension __x)
		throws IOException
	{
		// Writing order must match decode below, framework then sub, or a round trip would hand
		// the wrong bytes to each child decoder.
		elem_1_framework.encode(false,out,__x);
		elem_1_sub.encode(false,out,__x);
	}

	//============

	// used for decoding
	static Element_accountCode decode(DecodingInputStream in, Extension __context)
			throws TdomContentException,TdomAttributeException,IOException
	{
		return new Element_accountCode(
				Element_framework.decode(in, __context),
				Element_sub.decode(in, __context));
	}

	//============
	// Standard methods:

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest)
	{
		// Adds the children to the snapshot in content order.
		dest.add(elem_1_framework);
		dest.add(elem_1_sub);
	}

	@Override
	public final int getTagIndex()
	{
		// Same value as TAG_INDEX; the iterator lookahead and semiparse compare against that
		// constant, so the two must stay equal.
		return 35;
	}

	//============
	// Access (getters/setters):

	@User
	public Element_framework getElem_1_framework()
	{
		return elem_1_framework;
	}

	@User
	public Element_framework setElem_1_framework(Element_framework newElem_1_framework)
	{
		// Each setter returns the child it replaced, so a caller can reattach or inspect the old
		// value.
		Element_framework oldElem_1_framework= getElem_1_framework();
		this.elem_1_framework= checkStrict("newElem_1_framework",newElem_1_framework);
		return oldElem_1_framework;
	}

	@User
	public Element_sub getElem_1_sub()
	{
		return elem_1_sub;
	}

	@User
	public Element_sub setElem_1_sub(Element_sub newElem_1_sub)
	{
		Element_sub oldElem_1_sub= getElem_1_sub();
		this.elem_1_sub= checkStrict("newElem_1_sub",newElem_1_sub);
		return oldElem_1_sub;
	}

	//============
	// Static interface (parse instances of this type, get parsing constructors, etc.):

	/**
	 * Parses instances of this type.
	 *
	 * @param     domElement A W3C <code>org.w3c.dom.Element</code> to be parsed.
	 */
	static Element_accountCode parse(final org.w3c.dom.Element domElement, Extension __x,
		final TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException,TdomAttributeException
	{
		return new Element_accountCode(domElement,__x,parseListener);
	}

	/**
	 * Parses instances of this type.
	 *
	 * @param     cmap The content mapping to be parsed.
	 */
	static Element_accountCode parse(
			final ContentMapping cmap,
			Extension __x,
			final TypedNode.ParseListener<Element> parseListener)
				throws TdomContentException,TdomAttributeException
	{
		return new Element_accountCode(cmap,__x,parseListener);
	}

	/**
	 * Returns a closure/companion for parsing.
	 */
	static TypedContent.ParsingConstructor<? extends Element_accountCode,Element,Extension,TdomAttributeException> getParseClosure()
	{
		// Lazily created once and reused on later calls; both newInstance variants just forward to
		// the matching static parse overload.
		if (parseClosure == null)
		{
			parseClosure =
				new TypedContent.ParsingConstructor<Element_accountCode,Element,Extension,TdomAttributeException>() {

				@Override
				public Element_accountCode newInstance(
						ContentMapping cmap,
						Extension __context,
						TypedNode.ParseListener<Element> listener
				) throws TdomContentException, TdomAttributeException
				{
					return parse(cmap, __context, listener);
				}

				@Override
				public Element_accountCode newInstance(
						SAXEventStream sstream,
						Extension __context,
						ParseListener<Element> listener
				) throws TdomXmlException, TdomContentException, TdomAttributeException
				{
					return parse(sstream, __context, listener);
				}
			};
		}
		return parseClosure;
	}
	private static TypedContent.ParsingConstructor<? extends Element_accountCode,Element,Extension,TdomAttributeException> parseClosure;

	/**
	 * Returns a closure/companion for decoding.
	 */
	static TypedContent.DecodingConstructor<? extends Element_accountCode,Extension,TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
				new TypedContent.DecodingConstructor<Element_accountCode,Extension,TdomAttributeException>() {

					@Override
					public Element_accountCode newInstance(DecodingInputStream in, Extension __context)
							throws TdomContentException, TdomAttributeException, IOException
					{
						return decode(in, __context);
					}

				};
		}
		return decodeClosure;
	}
	private static TypedContent.DecodingConstructor<? extends Element_accountCode,Extension,TdomAttributeException> decodeClosure;

	static Element_accountCode[] parseStar(
			final SAXEventStream sstream,
			Extension __x,
			final TypedNode.ParseListener<Element> parseListener
	) throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		java.util.ArrayList<Element_accountCode> list= new java.util.ArrayList<Element_accountCode>();
		// Zero or more: returns an empty array at once when the next start tag is not accountCode.
		while(lookahead(sstream,__x,false))
		{
			list.add(parse(sstream,__x,parseListener));
		}
		return list.toArray(new Element_accountCode[list.size()]);
	}

	static Element_accountCode[] parsePlus(
		final SAXEventStream sstream,
		Extension __x,
		final TypedNode.ParseListener<Element> parseListener
	) throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		java.util.ArrayList<Element_accountCode> list= new java.util.ArrayList<Element_accountCode>();
		// One or more: the first element is parsed without a lookahead check, so if it is absent
		// the failure comes from parse's start tag match.
		do
		{
			list.add(parse(sstream,__x,parseListener));
		} while(lookahead(sstream,__x,false));
		return list.toArray(new Element_accountCode[list.size()]);
	}

	static Element_accountCode parseOptional(
		final SAXEventStream sstream,
		Extension __x,
		final TypedNode.ParseListener<Element> parseListener
	) throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		// Returns null rather than throwing when the next start tag is some other element.
		if (lookahead(sstream,__x,false))
		{
			return parse(sstream,__x,parseListener);
		}
		return null;
	}

	/**
	 * Only checks the own tag-name, but does not skip other ethereal splittables
	 * before. Never throws.
	 */
	static boolean lookahead(final SAXEventStream sstream, Extension __x, boolean fillListener)
	{
		// fillListener is ignored; only the start tag name is tested.
		if (sstream.lookaheadStartElement(Element_accountCode.name))
		{
			return true;
		}
		return false;
	}

	/**
	 * Parse this type (also an SAX parsing method, to be applied on a SAXEventStream).
	 *
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	@SuppressWarnings("unchecked")
	public static Element_accountCode parse(
		final SAXEventStream sstream,
		Extension __x,
		final TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException,TdomContentException,TdomAttributeException
	{
		sstream.getLocation();
		// The start tag must match before anything is consumed. Ethereals read right after it are
		// kept in w1, then the children are parsed in DTD order, and then the end tag must match.
		matchStartElement(sstream,name);
		List w1=extractEthereals(sstream);
		Element_framework elem_1_framework= Element_framework.parse(sstream,__x,parseListener);
		Element_sub elem_1_sub= Element_sub.parse(sstream,__x,parseListener);
		sstream.getLocation();
		matchEndElement(sstream,name);

		Element_accountCode parseResult=new Element_accountCode(
			elem_1_framework,
			elem_1_sub);
		// The ethereals collected after the start tag are attached as preceding ethereals of the
		// result, and those after the end tag go to the trailing list. Empty lists are not added.
		if (!w1.isEmpty()) parseResult.getPrecedingEthereals().addAll(w1);
		w1= extractEthereals(sstream);
		if (!w1.isEmpty()) parseResult.getEtherealContainer().getTrailingEthereals().addAll(w1);
		// The listener sees this element only after both children have been parsed, and the child
		// parses were handed the same listener, so notifications arrive children first.
		if (parseListener!=null) { parseListener.element(parseResult); }
		return parseResult;
	}

	/** Returns an array of the semiparsed type, not accepting new SPLITTABLES (all elements and <strong>not</strong> ETHEREALS) before. */
	static Element_accountCode[] semiparseStar(
			LookaheadIterator<? extends Element> citer)
			throws TdomContentException
	{
		java.util.ArrayList<Element_accountCode> list= new java.util.ArrayList<Element_accountCode>();
		// Collects consecutive accountCode elements from the iterator and stops, without
		// consuming, at the first element of any other type.
		while(lookahead(citer, false))
		{
			list.add(semiparse(citer));
		}
		return list.toArray(new Element_accountCode[list.size()]);
	}

	/** Returns an array of the semiparsed type, not accepting new SPLITTABLES (all elements and <strong>not</strong> ETHEREALS) before. */
	static Element_accountCode[] semiparsePlus(
			LookaheadIterator<? extends Element> citer)
			throws TdomContentException
	{
		java.util.ArrayList<Element_accountCode> list= new java.util.ArrayList<Element_accountCode>();
		// The first element is taken without a check, so an exhausted iterator raises
		// TdomContentEndException from semiparse.
		do
		{
			list.add(semiparse(citer));
		} while(lookahead(citer, false));
		return list.toArray(new Element_accountCode[list.size()]);
	}

	@Opt
	static Element_accountCode semiparseOptional(
			LookaheadIterator<? extends Element> citer)
			throws TdomContentException
	{
		if (lookahead(citer, false))
		{
			return semiparse(citer);
		}
		return null;
	}

	/**
	 * Only checks the own tag-index, but does not skip other ethereal splittables
	 * before. Stops at any other elements (splittables) before (never throws).
	 */
	@SuppressWarnings("unused")
	static boolean lookahead(LookaheadIterator<? extends Element> citer, boolean fillListener)
	{
		// Peeks at the next element without consuming it, and matches on tag index rather than
		// name.
		if (citer.hasNext())
		{
			Element next= citer.lookahead(0);
			if (next.getTagIndex() == Element_accountCode.TAG_INDEX)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Called (by parents) to get <strong>one</strong> unit of this type.
	 */
	static Element_accountCode semiparse(
			LookaheadIterator<? extends Element> citer)
			throws TdomContentException
	{
		// Running out of children and finding a wrong child are reported by different exceptions.
		// The iterator advances only on a match, and the cast relies on tag index 35 belonging to
		// this class.
		if (!citer.hasNext()) { throw new TdomContentEndException(null); }
		Element next= citer.lookahead(0);
		if (next.getTagIndex() == Element_accountCode.TAG_INDEX)
		{
			return (Element_accountCode)citer.next();
		}
		throw new TdomContentException(null,next.getName());
	}

	//============

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for this type is chosen at compile time through
		// this call.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	//============
	// Validity checking:

	public final Element_accountCode checkRequiredAttrs()
	{
		// Returns this unchanged; no attribute is checked.
		return this;
	}

	//============
	// Static info:

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new info object on every call from the name and this class.
		return new TypedDTD.ElementInfo(
			name,
			Element_accountCode.class);
	}

}
