/*
 * Models a printout_title element whose text children are held in one array. It can be built
 * directly, parsed from a DOM element or content mapping, read from a SAX event stream, or
 * semiparsed from a list of elements that already exist. The static parse, lookahead and semiparse
 * families let a parent consume a run of these elements: the Star variants accept none, the Plus
 * variants need at least one, and the Optional variants return null when the element is absent.
 * encode and decode write and read the children for the stream form, and host and identify
 * dispatch to visitors and matchers.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@User
public class Element_printout_title extends	Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Semiparsing recognises this element by comparing an element's getTagIndex with this value,
	 * not by comparing names.
	 */
	public static final int TAG_INDEX = 1;
	/**
	 * Children in document order. getElems_1_text hands out this very array, so writes to the
	 * returned array change the element.
	 */
	Element_text[] elems_1_text;
	public static final String TAG_NAME = "printout_title";
	static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
	static final String prefix = "";
	static final String localName = "printout_title";
	/**
	 * Built from the namespace URI, an empty prefix and the local name. The SAX lookahead and
	 * match calls compare stream events against it.
	 */
	public static final NamespaceName name =
			new NamespaceName(namespaceURI, prefix, localName);
	/**
	 * Typed empty array that lets the no-argument constructor reach the Element_text varargs
	 * constructor.
	 */
	private static final Element_text[] ZERO_CONSTRUCTOR_ARG = new Element_text[]
	{ };

	/**
	 * Builds the element directly from text children. set copies the array, so the caller may
	 * reuse it afterwards.
	 */
	@User
	public Element_printout_title(Element_text... content)
	{
		super(name);
		set(content);
	}

	/**
	 * DOM path: the DTD splits the element's children into a content mapping, and the text
	 * children are parsed from it with the extension and listener passed on.
	 */
	private Element_printout_title(org.w3c.dom.Element __e, Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeException, TdomContentException
	{
		super(__e);
		ContentMapping __c = DTD.dtd.parseContent(__e);
		elems_1_text = TypedElement.parsePlus(Element_text.getParseClosure(), __c, __t, __pl, Element_text.class);
	}

	/**
	 * Takes the element out of the mapping and reuses the DOM path.
	 */
	Element_printout_title(ContentMapping __c, Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeException, TdomContentException
	{
		this(extractElement(__c), __t, __pl);
	}

	/**
	 * The typed empty array makes this call resolve to the Element_text varargs constructor, which
	 * declares no checked exceptions, rather than to the Element varargs one.
	 */
	public Element_printout_title() { this(ZERO_CONSTRUCTOR_ARG); }

	/**
	 * Semiparsing core: consumes a leading run of text elements from the given content. If
	 * anything remains, it throws TdomContentException naming the first leftover; for example,
	 * text, text, rat fails on rat.
	 */
	@SafeVarargs
	private Element_printout_title(TypedAttribute.__PreAtts __pa, Element... __content)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException
	{
		super(name);
		LookaheadIterator<Element> __it =
				new LookaheadIterator<Element>(__content);
		set(Element_text.semiparsePlus(__it));
		if (__it.hasNext())
		{
			throw new TdomContentException(null, __it.next().getName());
		}
	}

	/**
	 * Same as the Element varargs constructor, then applies any SAX attributes. When Attributes is
	 * null, nothing is applied.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_printout_title(@Opt Attributes __a, Element... __content)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException
	{
		this(TypedAttribute.__preAtts, __content);
		if (__a != null) { initAttrsSafe(null, null, __a); }
	}

	@SafeVarargs
	@User
	public Element_printout_title(Element... __content)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException
	{
		this(TypedAttribute.__preAtts, __content);
	}

	/**
	 * Replaces the children with a copy of the given array after checkPlus, so later edits to the
	 * caller's array do not reach this element.
	 */
	@User
	public void set(Element_text... content)
	{
		this.elems_1_text = checkPlus("elems_1_text", content.clone());
	}

	/**
	 * Writes the children as a sequence. decode reads them back in the same form, so the two must
	 * change together.
	 */
	@Override
	public final void encode(EncodingOutputStream __o, Extension __t)
					throws IOException
	{
		encodePlus(false, elems_1_text, __o, __t);
	}

	/**
	 * Reads the sequence written by encode through the text element's decode closure and builds a
	 * new element from it.
	 */
	static Element_printout_title decode(DecodingInputStream __i,
					Extension __t)
					throws TdomAttributeException, IOException, TdomContentException
	{
		return new Element_printout_title(decodePlus(Element_text
				.getDecodeClosure(), __i, __t, Element_text.class));
	}

	/**
	 * Appends the children to the list in their stored order.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __list)
	{
		for (Element_text e : elems_1_text)
		{
			__list.add(e);
		}
	}

	@Override
	public final int getTagIndex() { return TAG_INDEX; }

	@User
	public Element_text[] getElems_1_text() { return elems_1_text; }

	@User
	public Element_text getElem_1_text(int __index)
	{
		return elems_1_text[__index];
	}

	public int countElems_1_text() { return elems_1_text.length; }

	@User
	public void visitElems_1_text(Visitor __v)
	{
		for (int __i = 0; __i < elems_1_text.length; ++__i)
		{
			__v.visit(elems_1_text[__i]);
		}
	}

	/**
	 * Replaces one child and returns the previous one. An index outside 0 to count minus 1 throws
	 * from getElem_1_text before anything is stored. The new child passes through checkStrict.
	 */
	@User
	public Element_text setElem_1_text(int __index, Element_text __obj)
	{
		Element_text __old = getElem_1_text(__index);
		elems_1_text[__index] = checkStrict("newElem_1_text", __obj);
		return __old;
	}

	/**
	 * Like set, but returns the previous array, which this element no longer references.
	 */
	@User
	public Element_text[] setElems_1_text(Element_text... content)
	{
		Element_text[] old = elems_1_text;
		this.elems_1_text = checkPlus("newElems_1_text", content.clone());
		return old;
	}

	static Element_printout_title parse(org.w3c.dom.Element __e,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_printout_title(__e, __t, __pl);
	}

	static Element_printout_title parse(ContentMapping __c,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_printout_title(__c, __t, __pl);
	}

	private static TypedContent.ParsingConstructor<? extends Element_printout_title, Element, Extension, TDOMException> parseClosure;

	/**
	 * Built on the first call and then cached. Both newInstance forms forward to the matching
	 * static parse overload, so a parent can parse this element from a content mapping or from a
	 * SAX stream.
	 */
	static TypedContent.ParsingConstructor<? extends Element_printout_title, Element, Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure =
					new TypedContent.ParsingConstructor<Element_printout_title, Element, Extension, TDOMException>()
				{
				@Override
				public Element_printout_title newInstance(ContentMapping __c,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse(__c, __t, __pl);
				}

				@Override
				public Element_printout_title newInstance(SAXEventStream __s,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse(__s, __t, __pl);
				}
				};
		}

		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_printout_title, Extension, TdomAttributeException> decodeClosure;

	/**
	 * Built on the first call and then cached; forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_printout_title, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_printout_title, Extension, TdomAttributeException>()
				{
				@Override
				public Element_printout_title newInstance(DecodingInputStream __i,
					Extension __t)
					throws TdomAttributeException, IOException,
					TdomContentException
				{
					return decode(__i, __t);
				}
				};
		}

		return decodeClosure;
	}

	/**
	 * Zero or more: returns an empty array when the next event is not this element's start tag.
	 */
	static Element_printout_title[] parseStar(SAXEventStream __s,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_printout_title> __list = new ArrayList<Element_printout_title>();

		while (lookahead(__s, __t, false))
		{
			__list.add(Element_printout_title.parse(__s, __t, __pl));
		}

		return __list.toArray(new Element_printout_title[__list.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so a missing element is reported by
	 * parse itself. Further elements are taken while the lookahead matches.
	 */
	static Element_printout_title[] parsePlus(SAXEventStream __s,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_printout_title> __list =
				new ArrayList<Element_printout_title>();

		do
		{
			__list.add(Element_printout_title.parse(__s, __t, __pl));
		} while (lookahead(__s, __t, false));

		return __list.toArray(new Element_printout_title[__list.size()]);
	}

	/**
	 * Returns null when the element is absent.
	 */
	static Element_printout_title parseOptional(SAXEventStream __s,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return (lookahead(__s, __t, false) ?
				Element_printout_title.parse(__s, __t, __pl) : null);
	}

	/**
	 * Matches by element name only; the extension and the reserved flag are not consulted.
	 */
	static boolean lookahead(SAXEventStream __s, Extension __t,
					boolean reserved)
	{
		if (__s.lookaheadStartElement(name)) { return true; }

		return false;
	}

	/**
	 * Reads the start tag, the text children and the end tag, in that order. Ethereals found right
	 * after the start tag become preceding ethereals, and those after the end tag become trailing
	 * ethereals. The listener is told only once the element is complete.
	 */
	public static Element_printout_title parse(SAXEventStream __s,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		__s.getLocation();
		matchStartElement(__s, name);
		List __pe = extractEthereals(__s);
		Element_text[] elems_1_text = Element_text.parsePlus(__s, __t, __pl);

		__s.getLocation();
		matchEndElement(__s, name);

		Element_printout_title r =
				new Element_printout_title(elems_1_text);

		if (!__pe.isEmpty())
		{
			r.getPrecedingEthereals().addAll(__pe);
		}

		__pe = extractEthereals(__s);

		if (!__pe.isEmpty())
		{
			r.getEtherealContainer().getTrailingEthereals().addAll(__pe);
		}

		if (__pl != null) { __pl.element(r); }

		return r;
	}

	/**
	 * Iterator counterparts of the SAX readers: elements are taken from the iterator while their
	 * tag index matches, with the same none, at-least-one and optional rules.
	 */
	static Element_printout_title[] semiparseStar(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_printout_title> __list = new ArrayList<Element_printout_title>();

		while (lookahead(__it, false))
		{
			__list.add(Element_printout_title.semiparse(__it));
		}

		return __list.toArray(new Element_printout_title[__list.size()]);
	}

	static Element_printout_title[] semiparsePlus(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_printout_title> __list =
				new ArrayList<Element_printout_title>();

		do
		{
			__list.add(Element_printout_title.semiparse(__it));
		} while (lookahead(__it, false));

		return __list.toArray(new Element_printout_title[__list.size()]);
	}

	@Opt
	static Element_printout_title semiparseOptional(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return (lookahead(__it, false) ?
				Element_printout_title.semiparse(__it) : null);
	}

	/**
	 * Peeks without consuming anything; an exhausted iterator gives false.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> __it,
					boolean reserved)
	{
		if (!__it.hasNext()) { return false; }

		Element __p = __it.lookahead(0);

		if (__p.getTagIndex() == TAG_INDEX) { return true; }

		return false;
	}

	/**
	 * Consumes the next element if it is one of these. An exhausted iterator throws
	 * TdomContentEndException. A different element throws TdomContentException carrying its name
	 * and is left unconsumed.
	 */
	static Element_printout_title semiparse(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (!__it.hasNext()) { throw new TdomContentEndException(null); }

		Element __p = __it.lookahead(0);

		if (__p.getTagIndex() == TAG_INDEX)
		{
			return (Element_printout_title)__it.next();
		}

		throw new TdomContentException(null, __p.getName());
	}

	@Override
	public void host(Visitor __v)
	{
		__v.visit(this);
	}

	@Override
	public void identify(BaseMatcher __m)
	{
		__m.action(this);
	}

	/**
	 * There are no attributes to check, so this is returned unchanged.
	 */
	public final Element_printout_title checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_printout_title.class);
	}
}
