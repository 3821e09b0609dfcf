/*
 * Models the empty rat element, whose only data is an optional CDATA attribute named default. The
 * attribute is held as a nested type, with a shared unspecified instance standing for its absence.
 * The element can be built directly, parsed from a DOM element or content mapping, read from a SAX
 * stream or semiparsed from built elements, and it can be encoded and decoded for the stream form.
 * Attributes reach the element through initAttrs hooks. The no-argument constructor calls
 * initAttrs(), and the SAX and decode paths override it in anonymous subclasses so it applies the
 * attributes they have read.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
public class Element_rat extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	@User
	public static class Attr_default extends CDataAttribute
			implements Visitable<Visitor>, Matchable<BaseMatcher>, ImpliedAttribute
	{
		/**
		 * Unqualified attribute name, looked up by find on DOM elements and on SAX attributes.
		 */
		@User
		public static final NamespaceName namespaceName =
				new NamespaceName("", "", "default");
		/**
		 * No default value, so getDefaultValue returns null.
		 */
		static final String defaultValue = null;
		/**
		 * Shared marker for an absent attribute, set to unspecified once in the static block.
		 * Every element lacking the attribute refers to this one object, so it must not be
		 * altered.
		 */
		public static final Attr_default unspecified = new Attr_default();

		static
		{
			unspecified.makeUnspecified();
		}

		Attr_default()
		{
		}

		/**
		 * Passes safeValues to the superclass together with the value.
		 */
		Attr_default(@Opt String v)
		{
			super(safeValues, v);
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

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		/**
		 * Routes every value change through safeValues, as the constructor does.
		 */
		@Override
		public void setValue(String v)
		{
			setValue(v, safeValues);
		}

		/**
		 * The attribute is optional, so there is nothing to require.
		 */
		@Override
		public void checkRequired()
		{
		}

		/**
		 * Returns a new instance when the DOM element carries the attribute, and the shared
		 * unspecified instance otherwise. The SAX form below follows the same rule.
		 */
		@User
		public static Attr_default from(org.w3c.dom.Element __e)
		{
			@Opt String __v = find(__e, namespaceName);
			return (__v != null) ? new Attr_default(__v) : unspecified;
		}

		@User
		public static Attr_default from(Attributes __a)
		{
			@Opt String __v = find(__a, namespaceName);
			return (__v != null) ? new Attr_default(__v) : unspecified;
		}

		@Override
		public final boolean isOptional()
		{
			return true;
		}

		@Override
		public final boolean isFixed()
		{
			return false;
		}

		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_default.class);
		}
	}

	/**
	 * Semiparsing recognises this element by comparing an element's getTagIndex with this value.
	 */
	public static final int TAG_INDEX = 14;
	/**
	 * Starts as the shared unspecified instance and stays so unless attributes are applied.
	 */
	private Attr_default attr_default = Attr_default.unspecified;
	public static final String TAG_NAME = "rat";
	static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
	static final String prefix = "";
	static final String localName = "rat";
	public static final NamespaceName name =
			new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * Calls the initAttrs() hook, which is empty here but overridden by the anonymous subclasses
	 * in decode and parse. Field initializers run before this body, so whatever the hook applies
	 * is not reset to unspecified afterwards.
	 */
	@User
	public Element_rat()
	{
		super(name);
		initAttrs();
		set();
	}

	/**
	 * DOM path: only the attribute is read, and no children are extracted.
	 */
	private Element_rat(org.w3c.dom.Element __e, Extension __t, TypedNode.ParseListener<Element> __pl)
					throws TdomAttributeException, TdomContentException
	{
		super(__e);
		attr_default = Attr_default.from(__e);
	}

	Element_rat(ContentMapping __c, Extension __t, TypedNode.ParseListener<Element> __pl)
					throws TdomAttributeException, TdomContentException
	{
		this(extractElement(__c), __t, __pl);
	}

	/**
	 * Hands the content to semiparseEmpty; this element keeps no children.
	 */
	@SafeVarargs
	private Element_rat(TypedAttribute.__PreAtts __pa, TypedSubstantial<Extension>... __content)
					throws TdomContentException
	{
		super(name);
		semiparseEmpty(__content);
		set();
	}

	/**
	 * After the content step, applies the SAX attributes when given, then runs the initAttrs()
	 * hook.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_rat(@Opt Attributes __a, TypedSubstantial<Extension>... __content)
					throws TdomContentException
	{
		this(TypedAttribute.__preAtts, __content);
		if (__a != null) { initAttrsSafe(null, null, __a); }
		initAttrs();
	}

	/**
	 * No attributes are applied, so attr_default stays unspecified.
	 */
	@SafeVarargs
	public Element_rat(TypedSubstantial<Extension>... __content)
					throws TdomContentException
	{
		this(TypedAttribute.__preAtts, __content);
	}

	/**
	 * There is no content to set; the constructors call this anyway.
	 */
	public void set()
	{
	}

	/**
	 * Writes only the attribute, whether it is specified or not. decode reads exactly one
	 * attribute back, so the two must change together.
	 */
	@Override
	public final void encode(EncodingOutputStream __o, Extension __t)
					throws IOException
	{
		(new TypedElement.AttributeEncoder(__o)).encode(attr_default, __t);
	}

	/**
	 * Builds the element through an anonymous subclass whose initAttrs() override runs inside the
	 * no-argument constructor.
	 */
	static Element_rat decode(DecodingInputStream __i,
					Extension __t)
					throws TdomAttributeException, IOException, TdomContentException
	{
		// The attribute that encode wrote is read back and applied during construction.
		final Attributes __atts = new TypedElement.AttributeDecoder(__i).decode(1);
		return new Element_rat()
		{
			@Override
			protected void initAttrs()
			{
				initAttrsSafe(null, null, __atts);
			}
		};
	}

	/**
	 * The element is empty, so nothing is added.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __list)
	{
	}

	@Override
	public final int getTagIndex() { return TAG_INDEX; }

	/**
	 * Swaps the shared unspecified instance for a fresh one before returning it, so a caller that
	 * sets a value changes only this element's attribute.
	 */
	@User
	public final Attr_default getAttr_default()
	{
		if (attr_default == Attr_default.unspecified)
		{
			attr_default = new Attr_default();
		}

		return attr_default;
	}

	/**
	 * Returns the field as it is, which may be the shared unspecified instance that must not be
	 * modified.
	 */
	@User
	public final Attr_default readAttr_default() { return attr_default; }

	/**
	 * The element has one attribute, which may be the unspecified instance.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[]{ attr_default };
	}

	static Element_rat parse(org.w3c.dom.Element __e, Extension __t,
					TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_rat(__e, __t, __pl);
	}

	static Element_rat parse(ContentMapping __c, Extension __t,
					TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_rat(__c, __t, __pl);
	}

	private static TypedContent.ParsingConstructor<? extends Element_rat, Element, Extension, TDOMException> parseClosure;

	/**
	 * Built on the first call and then cached. Both newInstance forms forward to the matching
	 * static parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_rat, Element, Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure =
					new TypedContent.ParsingConstructor<Element_rat, Element, Extension, TDOMException>()
			{
				@Override
				public Element_rat newInstance(ContentMapping __c,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse(__c, __t, __pl);
				}

				@Override
				public Element_rat newInstance(SAXEventStream __s,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return parse(__s, __t, __pl);
				}
			};
		}

		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_rat, Extension, TdomAttributeException> decodeClosure;

	/**
	 * Built on the first call and then cached; forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_rat, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_rat, Extension, TdomAttributeException>()
			{
				@Override
				public Element_rat newInstance(DecodingInputStream __i,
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
	 * Sets the attribute from SAX attributes; if default is absent, the result is the unspecified
	 * instance.
	 */
	@Override
	protected void initAttrs(Attributes __a)
	{
		attr_default = Attr_default.from(__a);
	}

	/**
	 * Zero or more, one or more, or optional, as in the other elements. Plus parses the first
	 * element without a lookahead, and Optional returns null when none follows.
	 */
	static Element_rat[] parseStar(SAXEventStream __s, Extension __t,
					TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_rat> __list = new ArrayList<Element_rat>();

		while (lookahead(__s, __t, false))
		{
			__list.add(Element_rat.parse(__s, __t, __pl));
		}

		return __list.toArray(new Element_rat[__list.size()]);
	}

	static Element_rat[] parsePlus(SAXEventStream __s, Extension __t,
					TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_rat> __list = new ArrayList<Element_rat>();

		do
		{
			__list.add(Element_rat.parse(__s, __t, __pl));
		} while (lookahead(__s, __t, false));

		return __list.toArray(new Element_rat[__list.size()]);
	}

	static Element_rat parseOptional(SAXEventStream __s, Extension __t,
					TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return (lookahead(__s, __t, false) ? Element_rat.parse(__s, __t, __pl) : null);
	}

	/**
	 * Matches by element name only; the extension and the reserved flag are not consulted.
	 */
	static boolean lookahead(SAXEventStream __s, Extension __t, boolean reserved)
	{
		if (__s.lookaheadStartElement(name)) { return true; }
		return false;
	}

	/**
	 * Reads the start tag with its attributes and then the end tag, recording the stream location
	 * before each. Ethereals between the two tags become preceding ethereals, and those after the
	 * end tag become trailing ones. The listener is called once the element and its ethereals are
	 * complete.
	 */
	public static Element_rat parse(SAXEventStream __s,
					Extension __t, TypedNode.ParseListener<Element> __pl)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		Location __begin = __s.getLocation();
		Attributes __atts = matchStartElement(__s, name);
		List __pe = extractEthereals(__s);

		Location __end = __s.getLocation();
		matchEndElement(__s, name);

		// attributes are applied with their source locations during construction
		Element_rat r = new Element_rat()
		{
			@Override
			protected void initAttrs()
			{
				initAttrsSafe(__begin, __end, __atts);
			}
		};

		if (!__pe.isEmpty()) { r.getPrecedingEthereals().addAll(__pe); }

		__pe = extractEthereals(__s);

		if (!__pe.isEmpty())
		{
			r.getEtherealContainer().getTrailingEthereals().addAll(__pe);
		}

		if (__pl != null) { __pl.element(r); }

		return r;
	}

	/**
	 * Iterator counterparts of the SAX readers, selecting elements by tag index instead of by
	 * name.
	 */
	static Element_rat[] semiparseStar(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_rat> __list = new ArrayList<Element_rat>();

		while (lookahead(__it, false))
		{
			__list.add(Element_rat.semiparse(__it));
		}

		return __list.toArray(new Element_rat[__list.size()]);
	}

	static Element_rat[] semiparsePlus(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		List<Element_rat> __list = new ArrayList<Element_rat>();

		do
		{
			__list.add(Element_rat.semiparse(__it));
		} while (lookahead(__it, false));

		return __list.toArray(new Element_rat[__list.size()]);
	}

	@Opt
	static Element_rat semiparseOptional(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return (lookahead(__it, false) ?
				Element_rat.semiparse(__it) : null);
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
	 * Consumes the next element if it is a rat. An exhausted iterator throws
	 * TdomContentEndException. A different element throws TdomContentException carrying its name
	 * and is left unconsumed.
	 */
	static Element_rat semiparse(LookaheadIterator<? extends Element> __it)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (!__it.hasNext()) { throw new TdomContentEndException(null); }

		Element __p = __it.lookahead(0);

		if (__p.getTagIndex() == TAG_INDEX)
		{
			return (Element_rat)__it.next();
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
	 * Hook run by the no-argument and semiparsing constructors. It is empty here and overridden in
	 * decode and in the SAX parse.
	 */
	protected void initAttrs()
	{
	}

	/**
	 * The only attribute is optional, so this is returned unchanged.
	 */
	public final Element_rat checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Describes the element together with its single attribute.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_rat.class,
						Attr_default.getInterfaceInfo());
	}
}
