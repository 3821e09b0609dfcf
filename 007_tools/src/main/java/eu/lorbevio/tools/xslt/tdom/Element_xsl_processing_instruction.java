/*
 * Builds and reads a typed tree node for the XSLT xsl:processing-instruction element, whose mixed
 * content is text or any of fourteen XSLT element kinds, with a required name attribute and an
 * optional xml:space attribute. Instances can be built from a DOM element, from a SAX event stream
 * with lookahead helpers, by semiparsing elements that are already built, by binary decoding, or
 * directly from Content values, and every constructor path ends in checkRequiredAttrs. Content
 * holds one child as either text or an alternative index plus element. The lazily created
 * ContentFactory maps element names to those indices and indexes its parse and decode closure
 * lists by them, so the ALT constants, the list order and the mapAlt calls must agree.
 */
package eu.lorbevio.tools.xslt.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_xsl_processing_instruction extends Element implements
		TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Tag index shared by getTagIndex and both semiparsing checks; lookahead and semiparse
	 * identify this element by this number alone, not by name.
	 */
	public static final int TAG_INDEX = 17;

	// -----------------------------------------------------------------------------
	// Attributes (intern)

	@User
	public static class Attr_name extends CDataAttribute implements
			Visitable<Visitor>, Matchable<Matcher>
	{
		/**
		 * Unprefixed, namespace-less attribute name looked up by both from methods and reported by
		 * checkRequired.
		 */
		@User
		public static final NamespaceName name = new NamespaceName("", "",
				"name");

		/**
		 * Null default, so an absent name attribute has no fallback value and stays unspecified.
		 */
		static final String defaultValue = null;

		// -------------------------------------------------------------------------

		public static final Attr_name unspecified;
		/**
		 * One shared sentinel marks the attribute as absent; from returns it instead of
		 * allocating, and the element's getter replaces it before handing it out for change.
		 */
		static
		{
			unspecified = new Attr_name();
			unspecified.makeUnspecified();
		}

		/**
		 * Package-private so outside code cannot create a valueless name; elements use it only
		 * when getAttr_name must replace the sentinel.
		 */
		Attr_name()
		{
			super(name);
		}

		public Attr_name(String value)
		{
			super(name, value);
		}

		// -------------------------------------------------------------------------

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		/**
		 * Only an unspecified value fails; an empty string still counts as specified. The message
		 * carries the namespace name, and element constructors wrap the exception with the element
		 * tag.
		 */
		public void checkRequired() throws TDOMException
		{
			if (!isSpecified())
				throw new TDOMException("missing required attribute: " + getNamespaceName());
		}

		/**
		 * Returns the shared sentinel when the DOM element lacks the attribute, otherwise a fresh
		 * instance holding its text.
		 */
		@User
		public static Attr_name from(org.w3c.dom.Element el)
		{
			String tmp = find(el, name);
			return tmp == null ? unspecified : new Attr_name(tmp);
		}

		/**
		 * Same rule as the DOM variant but reads a SAX attribute list, used by
		 * initAttrs(Attributes).
		 */
		@User
		public static Attr_name from(Attributes atts)
		{
			String tmp = find(atts, name);
			return tmp == null ? unspecified : new Attr_name(tmp);
		}

		// -------------------------------------------------------------------------

		public final boolean isOptional()
		{
			// Reports the attribute as not optional, which matches checkRequired throwing when it
			// is unspecified.
			return false;
		}

		public final boolean isFixed()
		{
			return false;
		}

		public final String getDefaultValue()
		{
			return defaultValue;
		}

		// -------------------------------------------------------------------------
		// Meta-information

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			// Pairs the attribute name with this class for the element's interface description.
			return new TypedDTD.AttributeInfo(name, Attr_name.class);
		}

	}

	@User
	public static class Attr_xml_space extends CDataAttribute implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		/**
		 * Lives in the reserved XML namespace with the xml prefix, so lookups match xml:space and
		 * not a plain space attribute.
		 */
		@User
		public static final NamespaceName name = new NamespaceName(
				"http://www.w3.org/XML/1998/namespace", "xml", "space");

		static final String defaultValue = null;

		// -------------------------------------------------------------------------

		public static final Attr_xml_space unspecified;
		/**
		 * Shared absent-value sentinel, handled the same way as the one for the name attribute.
		 */
		static
		{
			unspecified = new Attr_xml_space();
			unspecified.makeUnspecified();
		}

		/**
		 * Public, unlike the name attribute's no-arg constructor, and passes the null default
		 * explicitly.
		 */
		public Attr_xml_space()
		{
			super(name, defaultValue);
		}

		public Attr_xml_space(String value)
		{
			super(name, value);
		}

		// -------------------------------------------------------------------------

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		/**
		 * Left empty because xml:space is optional; checkRequiredAttrs does not call it anyway.
		 */
		public void checkRequired()
		{
		}

		/**
		 * Absent attribute yields the shared sentinel, present yields a new instance with the
		 * found value.
		 */
		@User
		public static Attr_xml_space from(org.w3c.dom.Element el)
		{
			String tmp = find(el, name);
			return tmp == null ? unspecified : new Attr_xml_space(tmp);
		}

		@User
		public static Attr_xml_space from(Attributes atts)
		{
			String tmp = find(atts, name);
			return tmp == null ? unspecified : new Attr_xml_space(tmp);
		}

		// -------------------------------------------------------------------------

		public final boolean isOptional()
		{
			return true;
		}

		public final boolean isFixed()
		{
			return false;
		}

		/**
		 * Exposes the inherited clearValue under the user annotation without changing its
		 * behaviour.
		 */
		@User
		public void clearValue()
		{
			super.clearValue();
		}

		public final String getDefaultValue()
		{
			return defaultValue;
		}

		// -------------------------------------------------------------------------
		// Meta-information

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_xml_space.class);
		}

	}

	// -----------------------------------------------------------------------------
	// Content

	public static class Content extends

	TypedElement.MixedContent<Element, Extension>

	implements
			Visitable<Visitor>, Matchable<Matcher>

	{
		/**
		 * Alternative indices run from 0 to 13; each also indexes the closure lists in
		 * ContentFactory and is the value mapAlt records for that element name.
		 */
		public static final int ALT_Element_xsl_message = 0;
		public static final int ALT_Element_xsl_variable = 1;
		public static final int ALT_Element_xsl_if = 2;
		public static final int ALT_Element_xsl_call_template = 3;
		public static final int ALT_Element_xsl_value_of = 4;
		public static final int ALT_Element_xsl_copy_of = 5;
		public static final int ALT_Element_xsl_choose = 6;
		public static final int ALT_Element_xsl_for_each = 7;
		public static final int ALT_Element_xsl_fallback = 8;
		public static final int ALT_Element_xsl_text = 9;
		public static final int ALT_Element_xsl_copy = 10;
		public static final int ALT_Element_xsl_apply_templates = 11;
		public static final int ALT_Element_xsl_number = 12;
		public static final int ALT_Element_xsl_apply_imports = 13;

		// -------------------------------------------------------------------------

		public Content(String text)
		{
			// Text content; host and identify treat an altIndex of -1 as text and route it through
			// toPCData.
			super(text);
		}

		/**
		 * Private so callers cannot pair an index with the wrong element type; the typed public
		 * constructors below fix the index for each element class.
		 */
		private Content(int altIndex, Element altValue)
		{
			super(altIndex, altValue);
		}

		public Content(Element_xsl_message altValue)
		{
			this(ALT_Element_xsl_message, altValue);
		}

		public Content(Element_xsl_variable altValue)
		{
			this(ALT_Element_xsl_variable, altValue);
		}

		public Content(Element_xsl_if altValue)
		{
			this(ALT_Element_xsl_if, altValue);
		}

		public Content(Element_xsl_call_template altValue)
		{
			this(ALT_Element_xsl_call_template, altValue);
		}

		public Content(Element_xsl_value_of altValue)
		{
			this(ALT_Element_xsl_value_of, altValue);
		}

		public Content(Element_xsl_copy_of altValue)
		{
			this(ALT_Element_xsl_copy_of, altValue);
		}

		public Content(Element_xsl_choose altValue)
		{
			this(ALT_Element_xsl_choose, altValue);
		}

		public Content(Element_xsl_for_each altValue)
		{
			this(ALT_Element_xsl_for_each, altValue);
		}

		public Content(Element_xsl_fallback altValue)
		{
			this(ALT_Element_xsl_fallback, altValue);
		}

		public Content(Element_xsl_text altValue)
		{
			this(ALT_Element_xsl_text, altValue);
		}

		public Content(Element_xsl_copy altValue)
		{
			this(ALT_Element_xsl_copy, altValue);
		}

		public Content(Element_xsl_apply_templates altValue)
		{
			this(ALT_Element_xsl_apply_templates, altValue);
		}

		public Content(Element_xsl_number altValue)
		{
			this(ALT_Element_xsl_number, altValue);
		}

		public Content(Element_xsl_apply_imports altValue)
		{
			this(ALT_Element_xsl_apply_imports, altValue);
		}

		// -------------------------------------------------------------------------

		public void host(Visitor visitor)
		{
			// Text goes to the visitor as PCData; element content is handed to the element's own
			// host so the visitor receives the concrete element type.
			if (altIndex == -1)
			{
				visitor.visit(toPCData());
			}
			else
			{
				Element el = (Element) content;
				el.host(visitor);
			}
		}

		public void identify(Matcher ext)
		{
			// Text is passed to match, while elements dispatch through identify to their own
			// matcher action.
			if (altIndex == -1)
			{
				ext.match(toPCData());
			}
			else
			{
				Element el = (Element) content;
				el.identify(ext);
			}
		}

		// -------------------------------------------------------------------------

		public final int getAltCount()
		{
			// Equals the number of ALT constants, 0 through 13.
			return 14;
		}

		// -------------------------------------------------------------------------

		public final boolean isElement_xsl_message()
		{
			return altIndex == ALT_Element_xsl_message;
		}

		/**
		 * Returns null instead of throwing when the content holds another alternative or text, so
		 * callers can test the result directly.
		 */
		public final Element_xsl_message toElement_xsl_message()
		{
			if (altIndex == ALT_Element_xsl_message)
				return (Element_xsl_message) content;
			else
				return null;
		}

		public final boolean isElement_xsl_variable()
		{
			return altIndex == ALT_Element_xsl_variable;
		}

		public final Element_xsl_variable toElement_xsl_variable()
		{
			if (altIndex == ALT_Element_xsl_variable)
				return (Element_xsl_variable) content;
			else
				return null;
		}

		public final boolean isElement_xsl_if()
		{
			return altIndex == ALT_Element_xsl_if;
		}

		/**
		 * Same pattern as the other accessors: a cast when the index matches, null otherwise.
		 */
		public final Element_xsl_if toElement_xsl_if()
		{
			if (altIndex == ALT_Element_xsl_if)
				return (Element_xsl_if) content;
			else
				return null;
		}

		public final boolean isElement_xsl_call_template()
		{
			return altIndex == ALT_Element_xsl_call_template;
		}

		public final Element_xsl_call_template toElement_xsl_call_template()
		{
			if (altIndex == ALT_Element_xsl_call_template)
				return (Element_xsl_call_template) content;
			else
				return null;
		}

		public final boolean isElement_xsl_value_of()
		{
			return altIndex == ALT_Element_xsl_value_of;
		}

		public final Element_xsl_value_of toElement_xsl_value_of()
		{
			if (altIndex == ALT_Element_xsl_value_of)
				return (Element_xsl_value_of) content;
			else
				return null;
		}

		public final boolean isElement_xsl_copy_of()
		{
			return altIndex == ALT_Element_xsl_copy_of;
		}

		public final Element_xsl_copy_of toElement_xsl_copy_of()
		{
			if (altIndex == ALT_Element_xsl_copy_of)
				return (Element_xsl_copy_of) content;
			else
				return null;
		}

		public final boolean isElement_xsl_choose()
		{
			return altIndex == ALT_Element_xsl_choose;
		}

		public final Element_xsl_choose toElement_xsl_choose()
		{
			if (altIndex == ALT_Element_xsl_choose)
				return (Element_xsl_choose) content;
			else
				return null;
		}

		public final boolean isElement_xsl_for_each()
		{
			return altIndex == ALT_Element_xsl_for_each;
		}

		public final Element_xsl_for_each toElement_xsl_for_each()
		{
			if (altIndex == ALT_Element_xsl_for_each)
				return (Element_xsl_for_each) content;
			else
				return null;
		}

		public final boolean isElement_xsl_fallback()
		{
			return altIndex == ALT_Element_xsl_fallback;
		}

		public final Element_xsl_fallback toElement_xsl_fallback()
		{
			if (altIndex == ALT_Element_xsl_fallback)
				return (Element_xsl_fallback) content;
			else
				return null;
		}

		public final boolean isElement_xsl_text()
		{
			return altIndex == ALT_Element_xsl_text;
		}

		public final Element_xsl_text toElement_xsl_text()
		{
			if (altIndex == ALT_Element_xsl_text)
				return (Element_xsl_text) content;
			else
				return null;
		}

		public final boolean isElement_xsl_copy()
		{
			return altIndex == ALT_Element_xsl_copy;
		}

		public final Element_xsl_copy toElement_xsl_copy()
		{
			if (altIndex == ALT_Element_xsl_copy)
				return (Element_xsl_copy) content;
			else
				return null;
		}

		public final boolean isElement_xsl_apply_templates()
		{
			return altIndex == ALT_Element_xsl_apply_templates;
		}

		public final Element_xsl_apply_templates toElement_xsl_apply_templates()
		{
			if (altIndex == ALT_Element_xsl_apply_templates)
				return (Element_xsl_apply_templates) content;
			else
				return null;
		}

		public final boolean isElement_xsl_number()
		{
			return altIndex == ALT_Element_xsl_number;
		}

		public final Element_xsl_number toElement_xsl_number()
		{
			if (altIndex == ALT_Element_xsl_number)
				return (Element_xsl_number) content;
			else
				return null;
		}

		public final boolean isElement_xsl_apply_imports()
		{
			return altIndex == ALT_Element_xsl_apply_imports;
		}

		public final Element_xsl_apply_imports toElement_xsl_apply_imports()
		{
			if (altIndex == ALT_Element_xsl_apply_imports)
				return (Element_xsl_apply_imports) content;
			else
				return null;
		}

	}

	/**
	 * Supplies Content objects and child constructors to the mixed-content parsing, semiparsing
	 * and decoding helpers inherited from Element.
	 */
	private static class ContentFactory

	extends

			TypedElement.MixedContentFactory<Content, Element, Extension>

	{

		/**
		 * Filled in ALT order, so parseClosures.get(9) yields the xsl:text parser because xsl:text
		 * is the tenth entry and ALT_Element_xsl_text is 9; reordering these lines breaks that
		 * link.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>>();
		static
		{
			parseClosures.add(Element_xsl_message.getParseClosure());
			parseClosures.add(Element_xsl_variable.getParseClosure());
			parseClosures.add(Element_xsl_if.getParseClosure());
			parseClosures.add(Element_xsl_call_template.getParseClosure());
			parseClosures.add(Element_xsl_value_of.getParseClosure());
			parseClosures.add(Element_xsl_copy_of.getParseClosure());
			parseClosures.add(Element_xsl_choose.getParseClosure());
			parseClosures.add(Element_xsl_for_each.getParseClosure());
			parseClosures.add(Element_xsl_fallback.getParseClosure());
			parseClosures.add(Element_xsl_text.getParseClosure());
			parseClosures.add(Element_xsl_copy.getParseClosure());
			parseClosures.add(Element_xsl_apply_templates.getParseClosure());
			parseClosures.add(Element_xsl_number.getParseClosure());
			parseClosures.add(Element_xsl_apply_imports.getParseClosure());
		}

		/**
		 * Must follow the same ALT order as the parse closures, since getDecodeClosure indexes
		 * this list by alternative index.
		 */
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension>>();
		static
		{
			decodeClosures.add(Element_xsl_message.getDecodeClosure());
			decodeClosures.add(Element_xsl_variable.getDecodeClosure());
			decodeClosures.add(Element_xsl_if.getDecodeClosure());
			decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
			decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
			decodeClosures.add(Element_xsl_copy_of.getDecodeClosure());
			decodeClosures.add(Element_xsl_choose.getDecodeClosure());
			decodeClosures.add(Element_xsl_for_each.getDecodeClosure());
			decodeClosures.add(Element_xsl_fallback.getDecodeClosure());
			decodeClosures.add(Element_xsl_text.getDecodeClosure());
			decodeClosures.add(Element_xsl_copy.getDecodeClosure());
			decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure());
			decodeClosures.add(Element_xsl_number.getDecodeClosure());
			decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure());
		}

		// -------------------------------------------------------------------------

		ContentFactory()
		{
			super(true);

			// Registers each child element name with its index so parsing can turn a start tag
			// into the matching alternative and closure.
			mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
			mapAlt(Element_xsl_variable.name, Content.ALT_Element_xsl_variable);
			mapAlt(Element_xsl_if.name, Content.ALT_Element_xsl_if);
			mapAlt(Element_xsl_call_template.name, Content.ALT_Element_xsl_call_template);
			mapAlt(Element_xsl_value_of.name, Content.ALT_Element_xsl_value_of);
			mapAlt(Element_xsl_copy_of.name, Content.ALT_Element_xsl_copy_of);
			mapAlt(Element_xsl_choose.name, Content.ALT_Element_xsl_choose);
			mapAlt(Element_xsl_for_each.name, Content.ALT_Element_xsl_for_each);
			mapAlt(Element_xsl_fallback.name, Content.ALT_Element_xsl_fallback);
			mapAlt(Element_xsl_text.name, Content.ALT_Element_xsl_text);
			mapAlt(Element_xsl_copy.name, Content.ALT_Element_xsl_copy);
			mapAlt(Element_xsl_apply_templates.name, Content.ALT_Element_xsl_apply_templates);
			mapAlt(Element_xsl_number.name, Content.ALT_Element_xsl_number);
			mapAlt(Element_xsl_apply_imports.name, Content.ALT_Element_xsl_apply_imports);

		}

		// -------------------------------------------------------------------------

		public Content createContent(String text)
		{
			return new Content(text);
		}

		/**
		 * Casts without checking that the element matches altIndex; the factory's callers must
		 * pass a consistent pair.
		 */
		public Content createContent(int altIndex, TypedElement altValue)
		{
			return new Content(altIndex, (Element) altValue);
		}

		// -------------------------------------------------------------------------

		public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure(int altIndex)
		{
			// An index outside 0..13 throws IndexOutOfBoundsException from the list.
			return parseClosures.get(altIndex);
		}

		public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure(int altIndex)
		{
			return decodeClosures.get(altIndex);
		}

	}

	/**
	 * Created on first use and then shared by every instance of this element.
	 */
	private static ContentFactory factory;

	/**
	 * Lazy creation defers building the name map and closure lists until content is first parsed,
	 * semiparsed or decoded.
	 */
	private static ContentFactory factory()
	{
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}

	/**
	 * Live list of children in document order; encode, __dumpElementSnapshot and the getters all
	 * read it directly.
	 */
	@User
	public final CheckedList<Content> content = new CheckedList<Content>();

	/**
	 * Clears first, so the call replaces rather than appends; calling with no arguments leaves the
	 * element empty.
	 */
	@User
	public void setContent(Content... content)
	{
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	/**
	 * Returns the field itself, so changes through the returned list change this element.
	 */
	@User
	public List<Content> getContent()
	{
		return content;
	}

	/**
	 * Shared zero-length array used for the no-arg constructor and as the array type hint when
	 * parsing mixed content.
	 */
	@User
	public static final Content[] EMPTY_CONTENT = new Content[] {};

	// -----------------------------------------------------------------------------
	// Attributes

	private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

	/**
	 * Swaps the shared sentinel for a private instance before returning it, so changes made
	 * through the result affect only this element.
	 */
	@User
	public final Attr_xml_space getAttr_xml_space()
	{
		if (attr_xml_space == Attr_xml_space.unspecified)
			attr_xml_space = new Attr_xml_space();
		return attr_xml_space;
	}

	/**
	 * Returns the field as stored, possibly the shared sentinel, so callers must not modify the
	 * result.
	 */
	@User
	public final Attr_xml_space readAttr_xml_space()
	{
		return attr_xml_space;
	}

	/**
	 * Starts as the shared sentinel until a parser or initAttrs sets a real value.
	 */
	private Attr_name attr_name = Attr_name.unspecified;

	@User
	public final Attr_name getAttr_name()
	{
		if (attr_name == Attr_name.unspecified)
			attr_name = new Attr_name();
		return attr_name;
	}

	@User
	public final Attr_name readAttr_name()
	{
		return attr_name;
	}

	/**
	 * Returns the current fields, sentinels included, in xml:space then name order.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[] { attr_xml_space, attr_name };
	}

	// -----------------------------------------------------------------------------
	// Name

	public static final String TAG_NAME = "xsl:processing-instruction";

	static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

	static final String prefix = "xsl";

	static final String localName = "processing-instruction";

	/**
	 * Qualified name matched by the SAX lookahead and start and end tag checks and used in error
	 * messages.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	// -----------------------------------------------------------------------------
	// Construction & Initialization

	private static TypedContent.ParsingConstructor<? extends Element_xsl_processing_instruction, Element, Extension> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_xsl_processing_instruction, Extension> decodeClosure;

	/**
	 * Builds one adapter on first call; its two newInstance methods forward to the ContentMapping
	 * and SAX parse methods of this class.
	 */
	static TypedContent.ParsingConstructor<? extends Element_xsl_processing_instruction, Element, Extension> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_xsl_processing_instruction, Element, Extension>()
			{
				public Element_xsl_processing_instruction newInstance(ContentMapping mapping,
						Extension registry, TypedNode.ParseListener<Element> debug) throws TDOMException
				{
					return Element_xsl_processing_instruction.parse(mapping, registry, debug);
				}

				public Element_xsl_processing_instruction newInstance(SAXEventStream in,
						Extension registry, TypedNode.ParseListener<Element> debug) throws TDOMException
				{
					return Element_xsl_processing_instruction.parse(in, registry, debug);
				}
			};
		return parseClosure;
	}

	/**
	 * Same lazy single adapter, forwarding to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_xsl_processing_instruction, Extension> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_processing_instruction, Extension>()
			{
				public Element_xsl_processing_instruction newInstance(DecodingInputStream encoding,
						Extension registry) throws IOException
				{
					return Element_xsl_processing_instruction.decode(encoding, registry);
				}
			};
		return decodeClosure;
	}

	static Element_xsl_processing_instruction parse(org.w3c.dom.Element el,
			Extension registry, TypedNode.ParseListener<Element> debug) throws TDOMException
	{
		return new Element_xsl_processing_instruction(el, registry, debug);
	}

	static Element_xsl_processing_instruction parse(ContentMapping mapping, Extension registry,
			TypedNode.ParseListener<Element> debug) throws TDOMException
	{
		return new Element_xsl_processing_instruction(mapping, registry, debug);
	}

	/**
	 * Children are parsed before the attributes are read, and the required check runs last, so a
	 * missing name fails only after all content is parsed.
	 */
	private Element_xsl_processing_instruction(org.w3c.dom.Element el, Extension registry,
			TypedNode.ParseListener<Element> debug) throws TDOMException
	{
		super(el);
		parseMixed(factory(), registry, debug, el, content);
		this.attr_xml_space = Attr_xml_space.from(el);
		this.attr_name = Attr_name.from(el);
		try
		{
			checkRequiredAttrs();
		}
		catch (TDOMException e)
		{
			throw new TDOMRequiredException("<" + name + ">", e);
		}
	}

	/**
	 * Pulls the DOM element out of the mapping and runs the DOM constructor on it.
	 */
	Element_xsl_processing_instruction(ContentMapping mapping, Extension registry,
			TypedNode.ParseListener<Element> debug) throws TDOMException
	{
		this(extractElement(mapping), registry, debug);
	}

	/**
	 * Order matters: content is added, then initAttrs loads attributes, then the set hook, then
	 * the required check, so an override of initAttrs is in effect before checkRequiredAttrs runs.
	 */
	public Element_xsl_processing_instruction(Content... content)
	{
		super(name);
		this.content.addAll(Arrays.asList(content));
		initAttrs();
		set();
		try
		{
			checkRequiredAttrs();
		}
		catch (TDOMException e)
		{
			throw new TDOMRequiredException("<" + name + ">", e);
		}
	}

	@SafeVarargs
	public Element_xsl_processing_instruction(TypedSubstantial<Extension>... substantials)
			throws TDOMException
	{
		this((Attributes) null, substantials);
	}

	/**
	 * Explicit attributes are applied before initAttrs runs, and the given nodes are then sorted
	 * into content before the required check.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_xsl_processing_instruction(@Opt Attributes atts,
			TypedSubstantial<Extension>... substantials) throws TDOMException
	{
		super(name);
		if (atts != null)
			initAttrs(atts);
		initAttrs();
		semiparseMixed(factory(), substantials, content);
		set();
		try
		{
			checkRequiredAttrs();
		}
		catch (TDOMException e)
		{
			throw new TDOMRequiredException("<" + name + ">", e);
		}
	}

	/**
	 * Wraps the string as one text Content.
	 */
	@User
	public Element_xsl_processing_instruction(String content)
	{
		this(new Content(content));
	}

	@User
	public Element_xsl_processing_instruction()
	{
		this(EMPTY_CONTENT);
	}

	/**
	 * Hook that every constructor body reaches after content and attributes are set and before the
	 * required check; empty here.
	 */
	public void set()
	{
	}

	/**
	 * Replaces both attribute fields from a SAX list, absent entries becoming the sentinels.
	 */
	@Override
	protected void initAttrs(Attributes atts)
	{
		this.attr_xml_space = Attr_xml_space.from(atts);
		this.attr_name = Attr_name.from(atts);
	}

	// -----------------------------------------------------------------------------
	// Binary Encoding

	public final void encode(EncodingOutputStream encoding, Extension registry)
			throws IOException
	{
		// Writes xml:space first, then name, then the content count and items; reading code must
		// use the same order.
		TypedElement.AttributeEncoder attributes = new TypedElement.AttributeEncoder(encoding);
		attributes.encode(attr_xml_space, registry);
		attributes.encode(attr_name, registry);

		encodeMixed(encoding, registry, content.size(), content.iterator());
	}

	static Element_xsl_processing_instruction decode(DecodingInputStream encoding,
			Extension registry) throws IOException
	{
		// Decoded children go through the Content constructor, so the required-attribute check
		// also runs on this path.
		return new Element_xsl_processing_instruction((Content[]) decodeMixed(factory(), encoding, registry,
				Content.class, 13));
	}

	// -----------------------------------------------------------------------------
	// Methods - PARSING

	static Element_xsl_processing_instruction[] parseStar(SAXEventStream in,
			Extension registry, TypedNode.ParseListener<Element> debug)
			throws TDOMException
	{
		// Zero or more: the loop stops at the first event that is not this start tag, and no match
		// gives an empty array.
		List<Element_xsl_processing_instruction> tmp = new ArrayList<Element_xsl_processing_instruction>();
		while (lookahead(in, registry, false))
		{
			Element_xsl_processing_instruction x = parse(in, registry, debug);
			tmp.add(x);
		}
		Element_xsl_processing_instruction[] result = (Element_xsl_processing_instruction[]) tmp.toArray(new Element_xsl_processing_instruction[tmp.size()]);
		return result;
	}

	static Element_xsl_processing_instruction[] parsePlus(SAXEventStream in,
			Extension registry, TypedNode.ParseListener<Element> debug)
			throws TDOMException
	{
		// One or more: the first parse runs without a lookahead, so the first element must be
		// present.
		List<Element_xsl_processing_instruction> tmp = new ArrayList<Element_xsl_processing_instruction>();
		do
		{
			Element_xsl_processing_instruction x = parse(in, registry, debug);
			tmp.add(x);
		}
		while (lookahead(in, registry, false));
		Element_xsl_processing_instruction[] result = (Element_xsl_processing_instruction[]) tmp.toArray(new Element_xsl_processing_instruction[tmp.size()]);
		return result;
	}

	static Element_xsl_processing_instruction parseOptional(SAXEventStream in,
			Extension registry, TypedNode.ParseListener<Element> debug)
			throws TDOMException
	{
		Element_xsl_processing_instruction x;
		// Consumes nothing and returns null when the next event is not this element.
		if (lookahead(in, registry, false))
			x = parse(in, registry, debug);
		else
			x = null;
		return x;
	}

	// -----------------------------------------------------------------------------
	// Methods - LOOKAHEAD

	static boolean lookahead(SAXEventStream in, Extension registry, boolean firstOfSet)
	{
		// Checks only the element name; the registry and firstOfSet arguments do not affect the
		// result.
		if (in.lookaheadStartElement(name))
			return true;
		return false;
	}

	// -----------------------------------------------------------------------------
	// Methods - PARSING internals

	public static Element_xsl_processing_instruction parse(SAXEventStream in,
			Extension registry, TypedNode.ParseListener<Element> debug)
			throws TDOMException
	{
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag, so the pair spans the whole element.
		Location startLoc = in.getLocation();
		final Attributes atts = matchStartElement(in, name);

		Content[] content = (Content[]) parseMixed(factory(), in, registry, debug, EMPTY_CONTENT);

		Location endLoc = in.getLocation();
		matchEndElement(in, name);

		// Anonymous subclass overrides initAttrs so that the constructor's initAttrs call loads
		// the parsed attributes before checkRequiredAttrs; a missing name attribute therefore
		// fails here.
		final Element_xsl_processing_instruction result = new Element_xsl_processing_instruction(
				content)
		{
			protected void initAttrs()
			{
				initAttrs(atts);
			}

		};
		result.setLocation(startLoc, endLoc);
		// The listener is optional; null skips the callback.
		if (debug != null)
			debug.element(result);
		return result;
	}

	// -----------------------------------------------------------------------------
	// Methods - SEMIPARSING

	@Opt
	static Element_xsl_processing_instruction semiparseOptional(LookaheadIterator<? extends Element> in)
			throws TDOMException
	{
		Element_xsl_processing_instruction x;
		// Returns null without advancing when the next element is absent or of another kind.
		if (lookahead(in, false))
			x = semiparse(in);
		else
			x = null;
		return x;
	}

	static Element_xsl_processing_instruction[] semiparseStar(LookaheadIterator<? extends Element> in)
			throws TDOMException
	{
		List<Element_xsl_processing_instruction> tmp = new ArrayList<Element_xsl_processing_instruction>();
		// Collects consecutive matching elements and stops at the first other element or at the
		// end of input.
		while (lookahead(in, false))
		{
			Element_xsl_processing_instruction x = semiparse(in);
			tmp.add(x);
		}
		Element_xsl_processing_instruction[] result = (Element_xsl_processing_instruction[]) tmp.toArray(new Element_xsl_processing_instruction[tmp.size()]);
		return result;
	}

	static Element_xsl_processing_instruction[] semiparsePlus(LookaheadIterator<? extends Element> in)
			throws TDOMException
	{
		List<Element_xsl_processing_instruction> tmp = new ArrayList<Element_xsl_processing_instruction>();
		// At least one element is required, since semiparse throws when none is there.
		do
		{
			Element_xsl_processing_instruction x = semiparse(in);
			tmp.add(x);
		}
		while (lookahead(in, false));
		Element_xsl_processing_instruction[] result = (Element_xsl_processing_instruction[]) tmp.toArray(new Element_xsl_processing_instruction[tmp.size()]);
		return result;
	}

	// -----------------------------------------------------------------------------
	// Methods - SEMI-PARSING internals

	/**
	 * Checks if the next element is an <code>xsl:processing-instruction</code>
	 * element that {@link #semiparse} would accept, without consuming it.
	 * 
	 * @param in
	 *            the look-ahead
	 * @param firstOfSet
	 *            not used
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> in, boolean firstOfSet)
	{
		if (!in.hasNext() || in.lookahead(0).getTagIndex() != TAG_INDEX)
			return false;
		return true;
	}

	static Element_xsl_processing_instruction semiparse(LookaheadIterator<? extends Element> in)
			throws TDOMException
	{
		// The element is peeked first and consumed only after the tag index matches, so a failure
		// leaves the iterator where it was.
		if (!in.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element actual = in.lookahead(0);
		if (actual.getTagIndex() != TAG_INDEX)
			throw new TDOMException("expected <" + name + ">, found <" + actual.getName() + ">");
		// The cast relies on every element with tag index 17 being this class.
		return (Element_xsl_processing_instruction) in.next();
	}

	// -----------------------------------------------------------------------------
	// Methods - Visitor

	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for this element type is chosen at compile time
		// here.
		visitor.visit(this);
	}

	// -----------------------------------------------------------------------------
	// Methods - Matcher

	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
	{
		// Adds each child's underlying value, text or element, in content order.
		for (Content c : content)
		{
			result.add(c.getContent());
		}
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	// -----------------------------------------------------------------------------
	// Methods - various

	public final Element_xsl_processing_instruction checkRequiredAttrs() throws TDOMException
	{
		// Only name is checked; xml:space is optional. Returning this allows chained calls.
		attr_name.checkRequired();
		return this;
	}

	// -----------------------------------------------------------------------------
	// Meta-information

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Lists xml:space before name, the same order used by __getAllAttrs and encode.
		return new TypedDTD.ElementInfo(name, Element_xsl_processing_instruction.class, Attr_xml_space.getInterfaceInfo(), Attr_name.getInterfaceInfo());
	}

}
