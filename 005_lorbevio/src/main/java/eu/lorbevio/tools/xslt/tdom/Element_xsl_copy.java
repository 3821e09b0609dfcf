/*
 * Models the xsl:copy element of the XSLT namespace as a typed tree node with two optional CDATA
 * attributes (xml:space and use-attribute-sets) and a mixed content list, where each entry is
 * either text or one of twenty child element kinds. Instances are built directly from Content
 * values, from already built child nodes (semiparsing), from a DOM element, from a SAX event
 * stream, or from a binary stream written by encode. Child element kinds are numbered by the
 * Content.ALT constants, and ContentFactory uses the same numbering for its name mapping and its
 * parse and decode closure lists, so these must stay aligned. Attribute fields start as shared
 * unspecified sentinels that get* methods replace with per-element instances. The content factory
 * and both closures are created lazily on first use.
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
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

@User
public class Element_xsl_copy extends Element implements
		TypedElement.MixedContentContainer,
		Visitable<Visitor>,
		Matchable<BaseMatcher>

{
	
	/**
	 * Returned by getTagIndex; the semiparse lookahead compares it so that an xsl:copy can be
	 * recognised among sibling elements without comparing names.
	 */
	public static final int TAG_INDEX = 22;
	
	/**
	 * Holds the shared Attr_xml_space.unspecified sentinel until a parse, decode or
	 * getAttr_xml_space call replaces it.
	 */
	private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;
	
	/**
	 * Holds the shared Attr_use_attribute_sets.unspecified sentinel until a parse, decode or
	 * getAttr_use_attribute_sets call replaces it.
	 */
	private Attr_use_attribute_sets attr_use_attribute_sets = Attr_use_attribute_sets.unspecified;
	
	/**
	 * One ContentFactory shared by every instance, created by factory() the first time a
	 * constructor or parse path needs it.
	 */
	private static ContentFactory factory;
	
	@User
	public final CheckedList<Element_xsl_copy.Content> content = new CheckedList<>();
	
	@User
	public static final Element_xsl_copy.Content[] EMPTY_CONTENT = new Element_xsl_copy.Content[] {  };
	
	public static final String TAG_NAME = "xsl:copy";
	
	static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
	
	static final String prefix = "xsl";
	
	static final String localName = "copy";
	
	/**
	 * Full name used by the superclass constructor, by the start and end tag matching in parse, by
	 * the SAX lookahead, and by the mapAlt call in ContentFactory, since xsl:copy may contain
	 * another xsl:copy.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI,
			prefix,
			localName);
	
	/**
	 * Cached result of getParseClosure; ContentFactory registers it at alternative index 16 so
	 * that a nested xsl:copy can be parsed.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_xsl_copy, Element, Extension, TdomAttributeException> parseClosure;
	
	/**
	 * Cached result of getDecodeClosure, registered by ContentFactory at the same index as the
	 * parse closure.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_xsl_copy, Extension, TdomAttributeException> decodeClosure;
	
	/**
	 * Adds the given entries in order, then calls the initAttrs() hook and set(); the anonymous
	 * subclasses created in parse and decode override initAttrs(), so their attributes are applied
	 * during this call.
	 */
	@User
	public Element_xsl_copy(Element_xsl_copy.Content... contents)
	{
		super(name);
		this.content.addAll(Arrays.asList(contents));
		initAttrs();
		this.set();
	}
	
	/**
	 * Reads both attributes from the DOM element first, then parses its child nodes into content
	 * through the shared factory, reporting elements to the listener.
	 */
	private Element_xsl_copy(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
	{
		super(element);
		this.attr_xml_space = Attr_xml_space.from(element);
		this.attr_use_attribute_sets = Attr_use_attribute_sets.from(element);
		super.parseMixed(factory(), extension, parseListener, element, this.content);
	}
	
	/**
	 * Takes the DOM element out of the mapping and builds from it like the DOM constructor.
	 */
	Element_xsl_copy(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
	{
		this(extractElement(mapping), extension, parseListener);
	}
	
	/**
	 * Builds an element whose only content entry is the given text as character data.
	 */
	@User
	public Element_xsl_copy(String text)
	{
		this(new Element_xsl_copy.Content(text));
	}
	
	/**
	 * Writes xml:space and then use-attribute-sets, followed by the content count and entries;
	 * decode reads back two attributes in this same order, so adding or reordering an attribute
	 * here requires the same change there.
	 */
	@Override
	public final void encode(EncodingOutputStream stream, Extension extension) throws IOException
	{
		TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder(stream);
		ae.encode(attr_xml_space, extension);
		ae.encode(attr_use_attribute_sets, extension);
		super.encodeMixed(stream, extension, content.size(), content.iterator());
	}
	
	/**
	 * Reads the two attributes written by encode into a SAX Attributes object, decodes the content
	 * through the factory, and builds an anonymous subclass whose initAttrs() applies those
	 * attributes without source locations while the constructor runs.
	 */
	static Element_xsl_copy decode(DecodingInputStream stream, Extension extension) throws TdomContentException, TdomAttributeException, IOException
	{
		final org.xml.sax.Attributes atts = new TypedElement.AttributeDecoder(stream).decode(2);
		return new Element_xsl_copy(decodeMixed(factory(), stream, extension, Element_xsl_copy.Content.class, 19)) {
			@Override
			protected void initAttrs()
			{
				initAttrsSafe(null,
						null,
						atts);
			}
		};
	}
	
	/**
	 * Adds the node behind each content entry to children, in content order, whether that node is
	 * text or an element.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
	{
		// mixed
		for (Element_xsl_copy.Content c : content)
			children.add(c.getContent());
	}
	
	/**
	 * Sorts the children into content through the private constructor, then applies atts without
	 * locations when it is non-null; with null atts both attributes stay at their unspecified
	 * sentinels. The initAttrs() hook runs last.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_xsl_copy(
			@Opt org.xml.sax.Attributes atts,
			TypedSubstantial<Extension>... children) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, children);
		if (atts != null)
			initAttrsSafe(null,
					null,
					atts);
		initAttrs();
	}
	
	/**
	 * Builds from already constructed child nodes with no attributes; each child must fit one of
	 * the content alternatives.
	 */
	@SafeVarargs
	@User
	public Element_xsl_copy(TypedSubstantial<Extension>... children) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, children);
	}
	
	/**
	 * Builds an element with empty content and both attributes unspecified.
	 */
	@User
	public Element_xsl_copy()
	{
		this(EMPTY_CONTENT);
	}
	
	/**
	 * Empty hook called at the end of the public Content constructor and of the semiparsing
	 * constructor.
	 */
	@User
	public void set()
	{
	}
	
	/**
	 * The __PreAtts argument only selects this overload over the public varargs constructor;
	 * semiparseMixed sorts the children into content by the factory's alternatives and may throw
	 * TdomContentException.
	 */
	@SafeVarargs
	private Element_xsl_copy(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... children) throws TdomContentException
	{
		super(name);
		super.semiparseMixed(factory(), children, this.content);
		this.set();
	}
	
	/**
	 * Replaces both attribute fields from the SAX attributes; from() gives back the unspecified
	 * sentinel for any attribute that is missing.
	 */
	@Override
	protected void initAttrs(org.xml.sax.Attributes atts)
	{
		this.attr_xml_space = Attr_xml_space.from(atts);
		this.attr_use_attribute_sets = Attr_use_attribute_sets.from(atts);
	}
	
	/**
	 * No-op by default; parse and decode override it in anonymous subclasses to apply the
	 * attributes they have read.
	 */
	protected void initAttrs()
	{
	}
	
	/**
	 * Parses zero or more consecutive xsl:copy elements and returns an empty array when the next
	 * event is not an xsl:copy start tag.
	 */
	static Element_xsl_copy[] parseStar(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		List<Element_xsl_copy> ret = new ArrayList<Element_xsl_copy>();
		while (lookahead(stream, extension, false))
		{
			ret.add(parse(stream, extension, listener));
		}
		return ret.toArray(new Element_xsl_copy[ret.size()]);
	}
	
	/**
	 * Calls parse once before checking anything, so the first xsl:copy must be present and parse's
	 * start tag matching fails otherwise; further elements are taken while the lookahead matches.
	 */
	static Element_xsl_copy[] parsePlus(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		List<Element_xsl_copy> ret = new ArrayList<Element_xsl_copy>();
		do
		{
			ret.add(parse(stream, extension, listener));
		} while (lookahead(stream, extension, false));
		return ret.toArray(new Element_xsl_copy[ret.size()]);
	}
	
	/**
	 * Returns null without consuming anything when the next event is not an xsl:copy start tag.
	 */
	static Element_xsl_copy parseOptional(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		if (lookahead(stream, extension, false))
			return parse(stream, extension, listener);
		else
			return null;
	}
	
	/**
	 * Creating the factory first runs ContentFactory's static initialisers, which ask all twenty
	 * child classes for their parse and decode closures.
	 */
	private static ContentFactory factory()
	{
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}
	
	/**
	 * True only when the next stream event is a start tag whose namespace name equals this
	 * element's name; nothing is consumed.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension, boolean flag)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}
	
	/**
	 * The location taken before the start tag and the one taken before the end tag become the
	 * attribute locations. Ethereals found right after the start tag are attached as preceding
	 * ethereals, and those after the end tag as trailing ones. The listener is told about the
	 * element last, after all of this has been attached.
	 */
	public static Element_xsl_copy parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		Location location0 = stream.getLocation();
		final org.xml.sax.Attributes atts0 = matchStartElement(stream, name);
		final List ethereals = extractEthereals(stream);
		// mixed content
		Element_xsl_copy.Content[] children = parseMixed(factory(), stream, extension, parseListener, EMPTY_CONTENT);
		Location location1 = stream.getLocation();
		matchEndElement(stream, name);
		// The override of initAttrs() is called from the constructor, so attributes and locations
		// are set before element is assigned here.
		Element_xsl_copy element = new Element_xsl_copy(children) {
			@Override
			protected void initAttrs()
			{
				initAttrsSafe(location0,
						location1,
						atts0);
			}
		};
		if (!ethereals.isEmpty())
			element.getPrecedingEthereals().addAll(ethereals);
		final List trailingEthereals = extractEthereals(stream);
		if (!trailingEthereals.isEmpty())
			element.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		if (parseListener != null)
			parseListener.element(element);
		return element;
	}
	
	/**
	 * Takes consecutive xsl:copy nodes from an iterator over already built elements, possibly
	 * none.
	 */
	static Element_xsl_copy[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException
	{
		List<Element_xsl_copy> ret = new ArrayList<Element_xsl_copy>();
		while (lookahead(it, false))
			ret.add(semiparse(it));
		return ret.toArray(new Element_xsl_copy[ret.size()]);
	}
	
	/**
	 * Takes at least one node; semiparse throws if the first node is missing or is not an
	 * xsl:copy.
	 */
	static Element_xsl_copy[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException
	{
		List<Element_xsl_copy> ret = new ArrayList<Element_xsl_copy>();
		do
			ret.add(semiparse(it));
		while (lookahead(it, false));
		return ret.toArray(new Element_xsl_copy[ret.size()]);
	}
	
	/**
	 * Returns null and leaves the iterator untouched when the next node is absent or of another
	 * kind.
	 */
	@Opt
	static Element_xsl_copy semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException
	{
		if (lookahead(it, false))
			return semiparse(it);
		return null;
	}
	
	/**
	 * Peeks without advancing; false when the iterator is exhausted.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> it, boolean flag)
	{
		// Elements are recognised by tag index rather than by name.
		if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}
	
	/**
	 * Peeks before advancing, so the iterator moves only on a match; an exhausted iterator throws
	 * TdomContentEndException and any other element throws TdomContentException with that
	 * element's name.
	 */
	static Element_xsl_copy semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException
	{
		if (!it.hasNext())
			throw new TdomContentEndException(null);
		Element e = it.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
		{
			return (Element_xsl_copy) it.next();
		} else
			throw new TdomContentException(null,
					e.getName());
	}
	
	/**
	 * Double dispatch so that the visitor's xsl:copy overload is chosen.
	 */
	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}
	
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}
	
	/**
	 * Both attributes are optional, so there is nothing to check; returns this so calls can be
	 * chained.
	 */
	public final Element_xsl_copy checkRequiredAttrs()
	{
		return this;
	}
	
	/**
	 * One content entry: altIndex -1 marks text, and 0 to 19 mark which child element kind content
	 * holds. Each index must equal the position of that kind in ContentFactory's closure lists and
	 * its mapAlt call.
	 */
	public static class Content extends TypedElement.MixedContent<Element, Extension> implements
			Visitable<Visitor>,
			Matchable<Matcher>
	
	{
		
		/**
		 * Alternative indices 0 to 19; each value is also the index of that kind's parse and
		 * decode closure in ContentFactory.
		 */
		public static final int ALT_Element_xsl_message = 0;
		
		public static final int ALT_Element_xsl_processing_instruction = 1;
		
		public static final int ALT_Element_xsl_result_node_sequence = 2;
		
		public static final int ALT_Element_xsl_element = 3;
		
		public static final int ALT_Element_xsl_variable = 4;
		
		public static final int ALT_Element_xsl_if = 5;
		
		public static final int ALT_Element_xsl_call_template = 6;
		
		public static final int ALT_Element_xsl_value_of = 7;
		
		public static final int ALT_Element_xsl_comment = 8;
		
		public static final int ALT_Element_xsl_attribute = 9;
		
		public static final int ALT_Element_xsl_copy_of = 10;
		
		public static final int ALT_Element_xsl_choose = 11;
		
		public static final int ALT_Element_xsl_for_each = 12;
		
		public static final int ALT_Element_xsl_covers = 13;
		
		public static final int ALT_Element_xsl_fallback = 14;
		
		public static final int ALT_Element_xsl_text = 15;
		
		public static final int ALT_Element_xsl_copy = 16;
		
		public static final int ALT_Element_xsl_apply_templates = 17;
		
		public static final int ALT_Element_xsl_number = 18;
		
		public static final int ALT_Element_xsl_apply_imports = 19;
		
		public Content(String data)
		{
			super(data);
		}
		
		/**
		 * Used only by ContentFactory, which must pair altIndex with an element of the matching
		 * type; the casts in the to* methods rely on that pairing.
		 */
		private Content(int altIndex, Element element)
		{
			super(altIndex, element);
		}
		
		public Content(Element_xsl_message e)
		{
			super(ALT_Element_xsl_message, e);
		}
		
		public Content(Element_xsl_processing_instruction e)
		{
			super(ALT_Element_xsl_processing_instruction, e);
		}
		
		public Content(Element_xsl_result_node_sequence e)
		{
			super(ALT_Element_xsl_result_node_sequence, e);
		}
		
		public Content(Element_xsl_element e)
		{
			super(ALT_Element_xsl_element, e);
		}
		
		public Content(Element_xsl_variable e)
		{
			super(ALT_Element_xsl_variable, e);
		}
		
		public Content(Element_xsl_if e)
		{
			super(ALT_Element_xsl_if, e);
		}
		
		public Content(Element_xsl_call_template e)
		{
			super(ALT_Element_xsl_call_template, e);
		}
		
		public Content(Element_xsl_value_of e)
		{
			super(ALT_Element_xsl_value_of, e);
		}
		
		public Content(Element_xsl_comment e)
		{
			super(ALT_Element_xsl_comment, e);
		}
		
		public Content(Element_xsl_attribute e)
		{
			super(ALT_Element_xsl_attribute, e);
		}
		
		public Content(Element_xsl_copy_of e)
		{
			super(ALT_Element_xsl_copy_of, e);
		}
		
		public Content(Element_xsl_choose e)
		{
			super(ALT_Element_xsl_choose, e);
		}
		
		public Content(Element_xsl_for_each e)
		{
			super(ALT_Element_xsl_for_each, e);
		}
		
		public Content(Element_xsl_covers e)
		{
			super(ALT_Element_xsl_covers, e);
		}
		
		public Content(Element_xsl_fallback e)
		{
			super(ALT_Element_xsl_fallback, e);
		}
		
		public Content(Element_xsl_text e)
		{
			super(ALT_Element_xsl_text, e);
		}
		
		public Content(Element_xsl_copy e)
		{
			super(ALT_Element_xsl_copy, e);
		}
		
		public Content(Element_xsl_apply_templates e)
		{
			super(ALT_Element_xsl_apply_templates, e);
		}
		
		public Content(Element_xsl_number e)
		{
			super(ALT_Element_xsl_number, e);
		}
		
		public Content(Element_xsl_apply_imports e)
		{
			super(ALT_Element_xsl_apply_imports, e);
		}
		
		/**
		 * Text is passed to the visitor as PCData; an element is forwarded to its own host so that
		 * the visitor overload for its concrete type runs.
		 */
		@Override
		public void host(Visitor visitor)
		{
			// -1 marks character data
			if (altIndex == -1)
				visitor.visit(this.toPCData());
			else
				((Element) content).host(visitor);
		}
		
		/**
		 * Like host, but text goes to matcher.match and an element to its own identify.
		 */
		@Override
		public void identify(Matcher matcher)
		{
			if (altIndex == -1)
				matcher.match(this.toPCData());
			else
				((Element) content).identify(matcher);
		}
		
		/**
		 * Counts the twenty element alternatives only; the text case (-1) is not included.
		 */
		@Override
		public final int getAltCount()
		{
			return 20;
		}
		
		/**
		 * Each is* test is false for text, since -1 equals none of the ALT constants.
		 */
		public final boolean isElement_xsl_message()
		{
			return altIndex == ALT_Element_xsl_message;
		}
		
		public final boolean isElement_xsl_processing_instruction()
		{
			return altIndex == ALT_Element_xsl_processing_instruction;
		}
		
		public final boolean isElement_xsl_result_node_sequence()
		{
			return altIndex == ALT_Element_xsl_result_node_sequence;
		}
		
		public final boolean isElement_xsl_element()
		{
			return altIndex == ALT_Element_xsl_element;
		}
		
		public final boolean isElement_xsl_variable()
		{
			return altIndex == ALT_Element_xsl_variable;
		}
		
		public final boolean isElement_xsl_if()
		{
			return altIndex == ALT_Element_xsl_if;
		}
		
		public final boolean isElement_xsl_call_template()
		{
			return altIndex == ALT_Element_xsl_call_template;
		}
		
		public final boolean isElement_xsl_value_of()
		{
			return altIndex == ALT_Element_xsl_value_of;
		}
		
		public final boolean isElement_xsl_comment()
		{
			return altIndex == ALT_Element_xsl_comment;
		}
		
		public final boolean isElement_xsl_attribute()
		{
			return altIndex == ALT_Element_xsl_attribute;
		}
		
		public final boolean isElement_xsl_copy_of()
		{
			return altIndex == ALT_Element_xsl_copy_of;
		}
		
		public final boolean isElement_xsl_choose()
		{
			return altIndex == ALT_Element_xsl_choose;
		}
		
		public final boolean isElement_xsl_for_each()
		{
			return altIndex == ALT_Element_xsl_for_each;
		}
		
		public final boolean isElement_xsl_covers()
		{
			return altIndex == ALT_Element_xsl_covers;
		}
		
		public final boolean isElement_xsl_fallback()
		{
			return altIndex == ALT_Element_xsl_fallback;
		}
		
		public final boolean isElement_xsl_text()
		{
			return altIndex == ALT_Element_xsl_text;
		}
		
		public final boolean isElement_xsl_copy()
		{
			return altIndex == ALT_Element_xsl_copy;
		}
		
		public final boolean isElement_xsl_apply_templates()
		{
			return altIndex == ALT_Element_xsl_apply_templates;
		}
		
		public final boolean isElement_xsl_number()
		{
			return altIndex == ALT_Element_xsl_number;
		}
		
		public final boolean isElement_xsl_apply_imports()
		{
			return altIndex == ALT_Element_xsl_apply_imports;
		}
		
		/**
		 * Each to* accessor returns null for text or for any other alternative, so callers check
		 * the result or test with is* first.
		 */
		public final Element_xsl_message toElement_xsl_message()
		{
			return altIndex == ALT_Element_xsl_message ? (Element_xsl_message) content : null;
		}
		
		public final Element_xsl_processing_instruction toElement_xsl_processing_instruction()
		{
			return altIndex == ALT_Element_xsl_processing_instruction ? (Element_xsl_processing_instruction) content : null;
		}
		
		public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence()
		{
			return altIndex == ALT_Element_xsl_result_node_sequence ? (Element_xsl_result_node_sequence) content : null;
		}
		
		public final Element_xsl_element toElement_xsl_element()
		{
			return altIndex == ALT_Element_xsl_element ? (Element_xsl_element) content : null;
		}
		
		public final Element_xsl_variable toElement_xsl_variable()
		{
			return altIndex == ALT_Element_xsl_variable ? (Element_xsl_variable) content : null;
		}
		
		public final Element_xsl_if toElement_xsl_if()
		{
			return altIndex == ALT_Element_xsl_if ? (Element_xsl_if) content : null;
		}
		
		public final Element_xsl_call_template toElement_xsl_call_template()
		{
			return altIndex == ALT_Element_xsl_call_template ? (Element_xsl_call_template) content : null;
		}
		
		public final Element_xsl_value_of toElement_xsl_value_of()
		{
			return altIndex == ALT_Element_xsl_value_of ? (Element_xsl_value_of) content : null;
		}
		
		public final Element_xsl_comment toElement_xsl_comment()
		{
			return altIndex == ALT_Element_xsl_comment ? (Element_xsl_comment) content : null;
		}
		
		public final Element_xsl_attribute toElement_xsl_attribute()
		{
			return altIndex == ALT_Element_xsl_attribute ? (Element_xsl_attribute) content : null;
		}
		
		public final Element_xsl_copy_of toElement_xsl_copy_of()
		{
			return altIndex == ALT_Element_xsl_copy_of ? (Element_xsl_copy_of) content : null;
		}
		
		public final Element_xsl_choose toElement_xsl_choose()
		{
			return altIndex == ALT_Element_xsl_choose ? (Element_xsl_choose) content : null;
		}
		
		public final Element_xsl_for_each toElement_xsl_for_each()
		{
			return altIndex == ALT_Element_xsl_for_each ? (Element_xsl_for_each) content : null;
		}
		
		public final Element_xsl_covers toElement_xsl_covers()
		{
			return altIndex == ALT_Element_xsl_covers ? (Element_xsl_covers) content : null;
		}
		
		public final Element_xsl_fallback toElement_xsl_fallback()
		{
			return altIndex == ALT_Element_xsl_fallback ? (Element_xsl_fallback) content : null;
		}
		
		public final Element_xsl_text toElement_xsl_text()
		{
			return altIndex == ALT_Element_xsl_text ? (Element_xsl_text) content : null;
		}
		
		public final Element_xsl_copy toElement_xsl_copy()
		{
			return altIndex == ALT_Element_xsl_copy ? (Element_xsl_copy) content : null;
		}
		
		public final Element_xsl_apply_templates toElement_xsl_apply_templates()
		{
			return altIndex == ALT_Element_xsl_apply_templates ? (Element_xsl_apply_templates) content : null;
		}
		
		public final Element_xsl_number toElement_xsl_number()
		{
			return altIndex == ALT_Element_xsl_number ? (Element_xsl_number) content : null;
		}
		
		public final Element_xsl_apply_imports toElement_xsl_apply_imports()
		{
			return altIndex == ALT_Element_xsl_apply_imports ? (Element_xsl_apply_imports) content : null;
		}
	}

	
	/**
	 * Maps child element names to alternative indices and hands out constructors by index; list
	 * position equals the Content.ALT value.
	 */
	private static class ContentFactory extends TypedElement.MixedContentFactory<Element_xsl_copy.Content, Element, Extension, TdomAttributeException>
	{
		/**
		 * Filled once when the class is initialised, in ALT order 0 to 19; inserting a kind
		 * anywhere but the end shifts every later index and must be mirrored in the Content
		 * constants, decodeClosures and mapAlt.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
		
		static
		{
			parseClosures = new ArrayList<>();
			parseClosures.add(Element_xsl_message.getParseClosure());
			parseClosures.add(Element_xsl_processing_instruction.getParseClosure());
			parseClosures.add(Element_xsl_result_node_sequence.getParseClosure());
			parseClosures.add(Element_xsl_element.getParseClosure());
			parseClosures.add(Element_xsl_variable.getParseClosure());
			parseClosures.add(Element_xsl_if.getParseClosure());
			parseClosures.add(Element_xsl_call_template.getParseClosure());
			parseClosures.add(Element_xsl_value_of.getParseClosure());
			parseClosures.add(Element_xsl_comment.getParseClosure());
			parseClosures.add(Element_xsl_attribute.getParseClosure());
			parseClosures.add(Element_xsl_copy_of.getParseClosure());
			parseClosures.add(Element_xsl_choose.getParseClosure());
			parseClosures.add(Element_xsl_for_each.getParseClosure());
			parseClosures.add(Element_xsl_covers.getParseClosure());
			parseClosures.add(Element_xsl_fallback.getParseClosure());
			parseClosures.add(Element_xsl_text.getParseClosure());
			parseClosures.add(Element_xsl_copy.getParseClosure());
			parseClosures.add(Element_xsl_apply_templates.getParseClosure());
			parseClosures.add(Element_xsl_number.getParseClosure());
			parseClosures.add(Element_xsl_apply_imports.getParseClosure());
		}
		
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
		
		/**
		 * Same order as parseClosures, so getDecodeClosure(i) and getParseClosure(i) refer to the
		 * same element kind.
		 */
		static
		{
			decodeClosures = new ArrayList<>();
			decodeClosures.add(Element_xsl_message.getDecodeClosure());
			decodeClosures.add(Element_xsl_processing_instruction.getDecodeClosure());
			decodeClosures.add(Element_xsl_result_node_sequence.getDecodeClosure());
			decodeClosures.add(Element_xsl_element.getDecodeClosure());
			decodeClosures.add(Element_xsl_variable.getDecodeClosure());
			decodeClosures.add(Element_xsl_if.getDecodeClosure());
			decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
			decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
			decodeClosures.add(Element_xsl_comment.getDecodeClosure());
			decodeClosures.add(Element_xsl_attribute.getDecodeClosure());
			decodeClosures.add(Element_xsl_copy_of.getDecodeClosure());
			decodeClosures.add(Element_xsl_choose.getDecodeClosure());
			decodeClosures.add(Element_xsl_for_each.getDecodeClosure());
			decodeClosures.add(Element_xsl_covers.getDecodeClosure());
			decodeClosures.add(Element_xsl_fallback.getDecodeClosure());
			decodeClosures.add(Element_xsl_text.getDecodeClosure());
			decodeClosures.add(Element_xsl_copy.getDecodeClosure());
			decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure());
			decodeClosures.add(Element_xsl_number.getDecodeClosure());
			decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure());
		}
		
		ContentFactory()
		{
			super(true);
			// Each name is bound to the index under which its closures are stored; this is how a
			// child start tag found during parsing selects its constructor.
			mapAlt(Element_xsl_message.name,
					Content.ALT_Element_xsl_message);
			mapAlt(Element_xsl_processing_instruction.name,
					Content.ALT_Element_xsl_processing_instruction);
			mapAlt(Element_xsl_result_node_sequence.name,
					Content.ALT_Element_xsl_result_node_sequence);
			mapAlt(Element_xsl_element.name,
					Content.ALT_Element_xsl_element);
			mapAlt(Element_xsl_variable.name,
					Content.ALT_Element_xsl_variable);
			mapAlt(Element_xsl_if.name,
					Content.ALT_Element_xsl_if);
			mapAlt(Element_xsl_call_template.name,
					Content.ALT_Element_xsl_call_template);
			mapAlt(Element_xsl_value_of.name,
					Content.ALT_Element_xsl_value_of);
			mapAlt(Element_xsl_comment.name,
					Content.ALT_Element_xsl_comment);
			mapAlt(Element_xsl_attribute.name,
					Content.ALT_Element_xsl_attribute);
			mapAlt(Element_xsl_copy_of.name,
					Content.ALT_Element_xsl_copy_of);
			mapAlt(Element_xsl_choose.name,
					Content.ALT_Element_xsl_choose);
			mapAlt(Element_xsl_for_each.name,
					Content.ALT_Element_xsl_for_each);
			mapAlt(Element_xsl_covers.name,
					Content.ALT_Element_xsl_covers);
			mapAlt(Element_xsl_fallback.name,
					Content.ALT_Element_xsl_fallback);
			mapAlt(Element_xsl_text.name,
					Content.ALT_Element_xsl_text);
			mapAlt(Element_xsl_copy.name,
					Content.ALT_Element_xsl_copy);
			mapAlt(Element_xsl_apply_templates.name,
					Content.ALT_Element_xsl_apply_templates);
			mapAlt(Element_xsl_number.name,
					Content.ALT_Element_xsl_number);
			mapAlt(Element_xsl_apply_imports.name,
					Content.ALT_Element_xsl_apply_imports);
		}
		
		@Override
		public Element_xsl_copy.Content createContent(String data)
		{
			return new Element_xsl_copy.Content(data);
		}
		
		/**
		 * Builds an element entry from an index and an element chosen by the caller; the
		 * TypedElement is cast to Element.
		 */
		@Override
		public Element_xsl_copy.Content createContent(int altIndex, TypedElement e)
		{
			return new Element_xsl_copy.Content(altIndex, (Element) e);
		}
		
		/**
		 * An index outside 0 to 19 makes ArrayList.get throw IndexOutOfBoundsException.
		 */
		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
		{
			return parseClosures.get(altIndex);
		}
		
		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
		{
			return decodeClosures.get(altIndex);
		}
	}

	
	/**
	 * Lists the attributes in the same order that encode writes them.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[] {
			attr_xml_space,
			attr_use_attribute_sets,
		};
	}
	
	/**
	 * Optional xml:space attribute with no default value; when the attribute is absent, the shared
	 * unspecified instance is used.
	 */
	@User
	public static class Attr_xml_space extends CDataAttribute implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
	
	{
		
		@User
		public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace",
				"xml",
				"space");
		
		static final String defaultValue = null;
		
		/**
		 * Shared by every element that lacks xml:space; the static block marks it unspecified
		 * once, when the class is initialised.
		 */
		public static final Attr_xml_space unspecified = new Attr_xml_space();
		static
		{
			unspecified.makeUnspecified();
		};
		
		/**
		 * Used for the sentinel and by getAttr_xml_space, which replaces the sentinel with a
		 * separate instance.
		 */
		Attr_xml_space()
		{
		}
		
		Attr_xml_space(final @Opt String value)
		{
			super(safeValues, value);
		}
		
		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}
		
		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}
		
		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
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
		
		/**
		 * Passes the inherited safeValues along with the new value.
		 */
		@Override
		public void setValue(String newValue)
		{
			super.setValue(newValue,
					safeValues);
		}
		
		@Override
		public void checkRequired()
		{
			// optional
		}
		
		/**
		 * Looks the attribute up by XML-namespace name; when it is missing, the shared sentinel is
		 * returned rather than a new object.
		 */
		@User
		public static Attr_xml_space from(final org.w3c.dom.Element element)
		{
			final @Opt String value0 = find(element,
					namespaceName);
			return (value0 == null) ? unspecified : new Attr_xml_space(value0);
		}
		
		/**
		 * Same lookup as the DOM variant, but over SAX attributes.
		 */
		@User
		public static Attr_xml_space from(final org.xml.sax.Attributes attrs)
		{
			final @Opt String value0 = find(attrs,
					namespaceName);
			return (value0 == null) ? unspecified : new Attr_xml_space(value0);
		}
		
		public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName,
					Attr_xml_space.class);
		}
	}

	
	/**
	 * Replaces the shared sentinel with a new instance owned by this element before returning it,
	 * so that changes made through the result cannot reach other elements.
	 */
	@User
	public final Attr_xml_space getAttr_xml_space()
	{
		if (attr_xml_space == Attr_xml_space.unspecified)
			attr_xml_space = new Attr_xml_space();
		return attr_xml_space;
	}
	
	/**
	 * Allocates nothing and may return the shared unspecified sentinel.
	 */
	@User
	public final Attr_xml_space readAttr_xml_space()
	{
		return attr_xml_space;
	}
	
	/**
	 * Optional use-attribute-sets attribute in no namespace, with no default value; it follows the
	 * same sentinel rules as Attr_xml_space.
	 */
	@User
	public static class Attr_use_attribute_sets extends CDataAttribute implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
	
	{
		
		/**
		 * An unprefixed name with an empty namespace URI, matched as a plain attribute.
		 */
		@User
		public static final NamespaceName namespaceName = new NamespaceName("",
				"",
				"use-attribute-sets");
		
		static final String defaultValue = null;
		
		/**
		 * Shared by every element that lacks use-attribute-sets; the static block marks it
		 * unspecified once, when the class is initialised.
		 */
		public static final Attr_use_attribute_sets unspecified = new Attr_use_attribute_sets();
		static
		{
			unspecified.makeUnspecified();
		};
		
		Attr_use_attribute_sets()
		{
		}
		
		Attr_use_attribute_sets(final @Opt String value)
		{
			super(safeValues, value);
		}
		
		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}
		
		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}
		
		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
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
		
		@Override
		public void setValue(String newValue)
		{
			super.setValue(newValue,
					safeValues);
		}
		
		@Override
		public void checkRequired()
		{
			// optional
		}
		
		/**
		 * Missing attribute yields the shared sentinel; a present one yields a new instance
		 * holding its value.
		 */
		@User
		public static Attr_use_attribute_sets from(final org.w3c.dom.Element element)
		{
			final @Opt String value0 = find(element,
					namespaceName);
			return (value0 == null) ? unspecified : new Attr_use_attribute_sets(value0);
		}
		
		@User
		public static Attr_use_attribute_sets from(final org.xml.sax.Attributes attrs)
		{
			final @Opt String value0 = find(attrs,
					namespaceName);
			return (value0 == null) ? unspecified : new Attr_use_attribute_sets(value0);
		}
		
		public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName,
					Attr_use_attribute_sets.class);
		}
	}

	
	/**
	 * Swaps the shared sentinel for a new instance owned by this element before returning it, so
	 * the shared object is never handed out for editing.
	 */
	@User
	public final Attr_use_attribute_sets getAttr_use_attribute_sets()
	{
		if (attr_use_attribute_sets == Attr_use_attribute_sets.unspecified)
			attr_use_attribute_sets = new Attr_use_attribute_sets();
		return attr_use_attribute_sets;
	}
	
	/**
	 * May return the shared unspecified sentinel.
	 */
	@User
	public final Attr_use_attribute_sets readAttr_use_attribute_sets()
	{
		return attr_use_attribute_sets;
	}
	
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}
	
	/**
	 * Clears the list before adding, so the element ends up with exactly the given entries in
	 * order.
	 */
	@User
	public void setContent(Element_xsl_copy.Content... value)
	{
		this.content.clear();
		this.content.addAll(Arrays.asList(value));
	}
	
	/**
	 * Returns the live list, so changes made by the caller change this element's content directly.
	 */
	@Override
	@User
	public List<Element_xsl_copy.Content> getContent()
	{
		return this.content;
	}
	
	/**
	 * Both methods delegate: the ContentMapping form goes through the DOM constructor and the SAX
	 * form goes through the stream parse.
	 */
	static TypedContent.ParsingConstructor<? extends Element_xsl_copy, Element, Extension, TdomAttributeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_xsl_copy, Element, Extension, TdomAttributeException>() {
				@Override
				public Element_xsl_copy newInstance(ContentMapping mapping,
						Extension visitor,
						TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
				{
					return parse(mapping, visitor, parseListener);
				}
				
				@Override
				public Element_xsl_copy newInstance(SAXEventStream stream,
						Extension visitor,
						TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException, TdomAttributeException
				{
					return parse(stream, visitor, parseListener);
				}
			};
		return parseClosure;
	}
	
	/**
	 * Delegates to decode, which expects the attribute and content layout written by encode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_xsl_copy, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_copy, Extension, TdomAttributeException>() {
				@Override
				public Element_xsl_copy newInstance(DecodingInputStream stream,
						Extension visitor) throws TdomContentException, TdomAttributeException, IOException
				{
					return decode(stream, visitor);
				}
			};
		return decodeClosure;
	}
	
	/**
	 * Builds from a DOM element; the attributes are read from it and its child nodes are parsed
	 * into content.
	 */
	static Element_xsl_copy parse(org.w3c.dom.Element e, Extension v, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
	{
		return new Element_xsl_copy(e,
				v,
				parseListener);
	}
	
	static Element_xsl_copy parse(ContentMapping m, Extension v, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
	{
		return new Element_xsl_copy(m,
				v,
				parseListener);
	}
	
	/**
	 * Describes this element by its name and class together with the information for both of its
	 * attributes.
	 */
	@User
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
				Element_xsl_copy.class,
				Attr_xml_space.getInterfaceInfo(),
				Attr_use_attribute_sets.getInterfaceInfo());
	}
}
