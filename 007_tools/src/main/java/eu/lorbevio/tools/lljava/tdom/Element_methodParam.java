/*
 * Models a methodParam element whose only content is an optional Element_type child, and builds it
 * from six sources: direct construction, a W3C DOM node, a ContentMapping, a sequence of
 * ready-made elements (semiparsing), a SAX event stream and a binary DecodingInputStream. Every
 * path ends with the single elem_1_type field holding the child or null, and encode writes that
 * field in the same form decode reads back. Lookahead helpers recognise the element by tag name on
 * a SAX stream and by TAG_INDEX on an element iterator, and the star, plus and optional variants
 * build on them to read repeated or absent occurrences. Cached parse and decode closures let an
 * enclosing element such as Element_methodRef create instances through TypedElement and
 * decodeStar.
 */
package eu.lorbevio.tools.lljava.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

@User
public class Element_methodParam extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Compared with getTagIndex() of elements on an iterator in lookahead and semiparse, so the
	 * element type is recognised by number rather than by class.
	 */
	public static final int TAG_INDEX = 66;
	/**
	 * Optional child: null means the element is empty, and encode, the snapshot and hasElem_1_type
	 * all treat null as absent.
	 */
	Element_type elem_1_type;
	public static final String TAG_NAME = "methodParam";
	static final java.lang.String namespaceURI = "";
	static final java.lang.String prefix = "";
	static final java.lang.String localName = "";
	/**
	 * Unqualified tag name, used to match start and end tags on a SAX stream and to build error
	 * messages.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * The child may be null; initAttrs() runs before it is stored, and that call is where the SAX
	 * parse path's anonymous subclass applies its captured attributes.
	 */
	public Element_methodParam(Element_type elem_1_type)
	{
		super(name);
		initAttrs();
		set(elem_1_type);
	}

	/**
	 * DTD.dtd.parseContent maps the node's content, and the optional type child is then read from
	 * that mapping through Element_type's parse closure.
	 */
	private Element_methodParam(org.w3c.dom.Element node, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		super(node);
		ContentMapping content = DTD.dtd.parseContent(node);
		this.elem_1_type =
			TypedElement.parseOptional(Element_type.getParseClosure(),
				content, extension, listener);
	}

	/**
	 * Unwraps the element held by the mapping with extractElement and delegates to the DOM
	 * constructor.
	 */
	Element_methodParam(ContentMapping content, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		this(extractElement(content), extension, listener);
	}

	/**
	 * Semiparsing with no attributes.
	 */
	@SafeVarargs
	public Element_methodParam(Element... elems) throws TDOMException
	{
		this(null, elems);
	}

	/**
	 * Checks a list of ready-made elements against the content model, an optional type and nothing
	 * after it. For (type) the child is set, for () it stays null, and for (type, type)
	 * semiparseOptional takes the first and the second triggers the 'expected end' TDOMException.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_methodParam(@Opt org.xml.sax.Attributes attribs,
		Element... elems) throws TDOMException
	{
		super(name);
		if (attribs != null)
			initAttrs(attribs);
		// Given attributes are applied first, then the no-argument initAttrs() hook still runs.
		initAttrs();
		LookaheadIterator<Element> it = new LookaheadIterator<Element>(elems);
		set(Element_type.semiparseOptional(it));
		// Elements the content model did not consume are rejected, not dropped.
		if (it.hasNext())
		{
			Element extra_elem = it.next();
			throw new TDOMException("expected end, found <"
				+ extra_elem.getName() + ">");
		}
	}

	/**
	 * Stores the child as given, null included, without the checkStrict call that setElem_1_type
	 * makes.
	 */
	public void set(Element_type elem_1_type)
	{
		this.elem_1_type = elem_1_type;
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
		throws java.io.IOException
	{
		// Only the optional child is written; decode must read back exactly this one optional
		// item.
		encodeOptional(false, this.elem_1_type, out, extension);
	}

	/**
	 * Rebuilds an element from the binary stream through Element_type's decode closure, mirroring
	 * encode.
	 */
	static Element_methodParam decode(DecodingInputStream in,
		Extension extension) throws java.io.IOException, TDOMException
	{
		return new Element_methodParam(Element_type.decodeOptional(
			Element_type.getDecodeClosure(), in, extension));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
	{
		// An absent child adds nothing, so this element contributes zero or one entries.
		if (elem_1_type != null)
			list.add(elem_1_type);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public boolean hasElem_1_type()
	{
		return (elem_1_type != null);
	}

	@User
	public @Opt Element_type getElem_1_type()
	{
		return elem_1_type;
	}

	/**
	 * The old child, possibly null, is read before replacement so it can be returned.
	 */
	@User
	public Element_type setElem_1_type(@Opt Element_type newElem_1_type)
	{
		Element_type oldElem_1_type = getElem_1_type();
		this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
		return oldElem_1_type;
	}

	static Element_methodParam parse(org.w3c.dom.Element node,
		Extension extension, TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		return new Element_methodParam(node, extension, listener);
	}

	static Element_methodParam parse(ContentMapping content, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_methodParam(content, extension, listener);
	}

	/**
	 * Forwards both newInstance overloads to the matching static parse; built on the first call
	 * and reused after that.
	 */
	static TypedContent.ParsingConstructor<? extends Element_methodParam, Element,
		Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure =
				new TypedContent.ParsingConstructor<Element_methodParam, Element,
					Extension, TDOMException>()
				{
					@Override
					public Element_methodParam newInstance(ContentMapping content,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TDOMException
					{
						return parse(content, extension, listener);
					}

					@Override
					public Element_methodParam newInstance(SAXEventStream s,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TDOMException
					{
						return parse(s, extension, listener);
					}
				};
		}
		return parseClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_methodParam,
		Element, Extension, TDOMException> parseClosure;

	/**
	 * Forwards newInstance to decode; built on the first call and reused.
	 */
	static TypedContent.DecodingConstructor<? extends Element_methodParam, Extension, TDOMException>
		getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
				new TypedContent.DecodingConstructor<Element_methodParam, Extension, TDOMException>()
				{
					@Override
					public Element_methodParam newInstance(DecodingInputStream in,
						Extension extension) throws java.io.IOException, TDOMException
					{
						return decode(in, extension);
					}
				};
		}
		return decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_methodParam,
		Extension, TDOMException> decodeClosure;

	/**
	 * No attributes are declared here, so the attribute hook does nothing.
	 */
	protected void initAttrs(org.xml.sax.Attributes attribs)
	{
	}

	/**
	 * Zero or more: loops while the next start tag is methodParam, so a stream with none gives an
	 * empty array.
	 */
	static Element_methodParam[] parseStar(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		java.util.List<Element_methodParam> result =
			new java.util.ArrayList<Element_methodParam>();
		while (lookahead(s, extension, false))
			result.add(parse(s, extension, listener));
		return result.toArray(new Element_methodParam[result.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, and further ones follow while the
	 * lookahead matches.
	 */
	static Element_methodParam[] parsePlus(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		java.util.List<Element_methodParam> result =
			new java.util.ArrayList<Element_methodParam>();
		do
		{
			result.add(parse(s, extension, listener));
		}
		while (lookahead(s, extension, false));
		return result.toArray(new Element_methodParam[result.size()]);
	}

	/**
	 * Returns null without parsing when the lookahead fails.
	 */
	static Element_methodParam parseOptional(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return (lookahead(s, extension, false) ? parse(s, extension, listener)
			: (@Opt Element_methodParam) null);
	}

	/**
	 * The extension and strict arguments are ignored; only the name of the next start tag decides.
	 */
	static boolean lookahead(SAXEventStream s, Extension extension, boolean strict)
	{
		return (s.lookaheadStartElement(name));
	}

	public static Element_methodParam parse(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		// The location range runs from before the start tag is matched to before the end tag is
		// matched.
		Location startLocation = s.getLocation();
		@User
		org.xml.sax.Attributes $attribs$ = matchStartElement(s, name);
		@User
		Element_type elem_1_type =
			Element_type.parseOptional(s, extension, listener);
		Location endLocation = s.getLocation();
		matchEndElement(s, name);
		// The anonymous subclass overrides initAttrs() so that the constructor's call applies the
		// captured start-tag attributes through initAttrs(attribs).
		Element_methodParam result = new Element_methodParam(elem_1_type)
		{
			@Override
			protected void initAttrs()
			{
				initAttrs($attribs$);
			}
		};
		result.setLocation(startLocation, endLocation);
		// The listener, when present, receives the element only after its location is set.
		if (listener != null)
			listener.element(result);
		return result;
	}

	/**
	 * Iterator counterparts of parseStar, parsePlus and parseOptional, which recognise elements by
	 * TAG_INDEX instead of a start tag.
	 */
	static Element_methodParam[] semiparseStar(
		LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		java.util.List<Element_methodParam> result =
			new java.util.ArrayList<Element_methodParam>();
		while (lookahead(iter, false))
			result.add(semiparse(iter));
		return result.toArray(new Element_methodParam[result.size()]);
	}

	static Element_methodParam[] semiparsePlus(
		LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		java.util.List<Element_methodParam> result =
			new java.util.ArrayList<Element_methodParam>();
		do
		{
			result.add(semiparse(iter));
		}
		while (lookahead(iter, false));
		return result.toArray(new Element_methodParam[result.size()]);
	}

	static @Opt Element_methodParam semiparseOptional(
		LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		return (lookahead(iter, false) ? semiparse(iter)
			: (@Opt Element_methodParam) null);
	}

	/**
	 * Peeks without consuming: true only if an element remains and its tag index equals TAG_INDEX.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strict)
	{
		return (iter.hasNext() && (iter.lookahead(0).getTagIndex()
			== Element_methodParam.TAG_INDEX));
	}

	/**
	 * Consumes one element only if it is a methodParam; at the end of the input or on another tag
	 * it throws without advancing.
	 */
	static Element_methodParam semiparse(LookaheadIterator<? extends Element> iter)
		throws TDOMException
	{
		if (!iter.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element elem = iter.lookahead(0);
		if (elem.getTagIndex() == Element_methodParam.TAG_INDEX)
			return (Element_methodParam) iter.next();
		else
			throw new TDOMException(
				"expected <" + name + ">, found <" + elem.getName() + ">");
	}

	/**
	 * Double dispatch that selects the Visitor's visit overload for this type.
	 */
	@Override
	public void host(Visitor host)
	{
		host.visit(this);
	}

	@Override
	public void identify(BaseMatcher i)
	{
		i.action(this);
	}

	/**
	 * With no attributes declared there is nothing required to check, so the element itself is
	 * returned.
	 */
	public final Element_methodParam checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Creates a new ElementInfo pairing the tag name with this class on each call.
	 */
	@User
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
			Element_methodParam.class);
	}
}
