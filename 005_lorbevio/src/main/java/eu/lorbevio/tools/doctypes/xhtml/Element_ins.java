/*
 * Models an XHTML `ins` element as a typed node with nineteen attribute slots and mixed content,
 * where each content item is text, a block-content element or an inline element. Instances come
 * from a SAX event stream, a DOM element, a content mapping, a binary decoding stream, a list of
 * already-built nodes, or direct construction with content items. Every attribute field starts as
 * its type's shared `unspecified` sentinel and is replaced only when a value is read from input or
 * a get accessor is called. Child items are built through one lazily created ContentFactory, which
 * maps child element names to alternative 0 (block content) or 1 (inline). encode, __getAllAttrs,
 * initAttrs(Attributes) and the DOM constructor all walk the attributes in the same fixed order.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
   Content element for {@code ins}.
**/
@User
public class Element_ins
extends Element_misc_inline
implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner,
	Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner,
	Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner,
	Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner,
	Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner,
	Attr_onkeydown.Owner, Attr_onkeyup.Owner,
	TypedElement.MixedContentContainer, Identifiable,
	eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
	eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
	// DATA
	public static final int TAG_INDEX = 28;
	

	// ATTRIBUTES

	@User
	public static class Attr_cite
	extends CDataAttribute
	implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
		eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
		ImpliedAttribute
	{
		/**
		 * Empty namespace URI and prefix with local name cite; both from overloads look the
		 * attribute up by this name.
		 */
		@User
		public static final NamespaceName namespaceName
			= new NamespaceName("", "", "cite");
		

		// GETTERS

		public final boolean isOptional() {return true;}

		public final boolean isFixed() {return false;}

		public final String getDefaultValue() {return defaultValue;}

		/**
		 * With no default value, an absent attribute is represented by the shared unspecified
		 * instance rather than by a fallback string.
		 */
		static final String defaultValue = null;

		public void host(Visitor visitor) {visitor.visit(this);}

		public void identify(Matcher matcher) {matcher.action(this);}

		public final NamespaceName getNamespaceName() {return namespaceName;}

		/**
		 * Routes through the two-argument setter with safeValues, the same argument the value
		 * constructor passes to super.
		 */
		@Override
		public void setValue(String value) {setValue(value, safeValues);}


		// CHECKED INITIALIZATION

		@Override
		public void checkRequired() {}
		

		// CONSTRUCTION
		Attr_cite() {} // required for 'unspecified' instantiation
		
		/**
		 * Used by the from methods when the attribute is present; the value is passed with
		 * safeValues to the superclass constructor.
		 */
		Attr_cite(@Opt String value) {super(safeValues, value);}

		/**
		 * Shared sentinel for every element without a cite attribute; the static block marks it
		 * unspecified as soon as it is created, and element code tests for it by identity.
		 */
		public static final Attr_cite unspecified = new Attr_cite();
		static {unspecified.makeUnspecified();}

		// PARSING ACCESS

		@User
		public static Attr_cite from(org.w3c.dom.Element element)
		{
			// find yields null when the element has no such attribute; returning the sentinel
			// instead of null lets callers compare with == unspecified, as getAttr_cite does.
			@Opt String value = find(element, namespaceName);
			return (value != null) ? new Attr_cite(value) : unspecified;
		}

		@User
		public static Attr_cite from(Attributes attributes)
		{
			// Same lookup as the DOM overload but over SAX attributes, used by
			// Element_ins.initAttrs(Attributes).
			@Opt String value = find(attributes, namespaceName);
			return (value != null) ? new Attr_cite(value) : unspecified;
		}
		

		// INTERFACE

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			// Pairs the attribute name with its class; the element's getInterfaceInfo collects
			// this together with the datetime entry.
			return new TypedDTD.AttributeInfo(
				namespaceName, Attr_cite.class);
		}
	}

	/**
	 * Same structure and rules as Attr_cite, keyed by the local name datetime: optional, not
	 * fixed, no default, and a shared unspecified sentinel when absent.
	 */
	@User
	public static class Attr_datetime
	extends CDataAttribute
	implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
		eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
		ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName
			= new NamespaceName("", "", "datetime");
		

		// GETTERS

		public final boolean isOptional() {return true;}

		public final boolean isFixed() {return false;}

		public final String getDefaultValue() {return defaultValue;}

		static final String defaultValue = null;

		public void host(Visitor visitor) {visitor.visit(this);}

		public void identify(Matcher matcher) {matcher.action(this);}

		public final NamespaceName getNamespaceName() {return namespaceName;}

		@Override
		public void setValue(String value) {setValue(value, safeValues);}


		// CHECKED INITIALIZATION

		@Override
		public void checkRequired() {}
		

		// CONSTRUCTION
		Attr_datetime() {} // required for 'unspecified' instantiation
		
		Attr_datetime(@Opt String value) {super(safeValues, value);}

		public static final Attr_datetime unspecified 
			= new Attr_datetime();
		static {unspecified.makeUnspecified();}

		// PARSING ACCESS

		@User
		public static Attr_datetime from(org.w3c.dom.Element element)
		{
			@Opt String value = find(element, namespaceName);
			// Null from find means absent, so the shared sentinel is returned and no new instance
			// is made.
			return (value != null) ? new Attr_datetime(value) : unspecified;
		}

		@User
		public static Attr_datetime from(Attributes attributes)
		{
			@Opt String value = find(attributes, namespaceName);
			return (value != null) ? new Attr_datetime(value) : unspecified;
		}
		

		// INTERFACE

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(
				namespaceName, Attr_datetime.class);
		}
	}

	// CONTENT
	public static class Content
	extends TypedElement.MixedContent<
			Element, Extension>
	implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
		eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>
	{
		/**
		 * Two element alternatives, indices 0 and 1; text items are told apart in host and
		 * identify by altIndex -1.
		 */
		public final int getAltCount() {return 2;}

		public final boolean isElement_block_content()
		{
			// True only for alternative 0; a text item (altIndex -1) gives false here and in
			// isElement_inline.
			return (altIndex == ALT_Element_block_content);
		}

		public final Element_block_content toElement_block_content()
		{
			// Casts by index alone, so the stored content must really be an Element_block_content
			// whenever altIndex is 0; any other index yields null.
			if (altIndex == ALT_Element_block_content)
				return (Element_block_content) content;
			return null;
		}

		public static final int ALT_Element_block_content = 0;

		public final boolean isElement_inline()
		{
			return (altIndex == ALT_Element_inline);
		}

		public final Element_inline toElement_inline()
		{
			// Same rule as toElement_block_content: cast only for alternative 1, null for text or
			// block content.
			if (altIndex == ALT_Element_inline)
				return (Element_inline) content;
			return null;
		}

		public static final int ALT_Element_inline = 1;
		/**
		 * Text item; host and identify later recognize it by altIndex -1 and hand its PCData view
		 * to the visitor or matcher.
		 */
		public Content(String text) {super(text);}

		/**
		 * Used only by ContentFactory.createContent, which takes altIndex from its name map; the
		 * index must match elt's real type because the toX methods cast by index.
		 */
		private Content(int altIndex, Element elt)
		{
			super(altIndex, elt);
		}

		public Content(Element_block_content elt)
		{
			super(ALT_Element_block_content, elt);
		}
		public Content(Element_inline elt)
		{
			super(ALT_Element_inline, elt);
		}

		public void host(Visitor visitor)
		{
			// Text goes to the visitor as PCData; element items dispatch to the child's own host,
			// so the visitor sees the concrete child type.
			if (altIndex == -1)
			{
				visitor.visit(this.toPCData());
			}
			else content.host(visitor);
		}
		public void identify(Matcher matcher)
		{
			// Mirrors host: text is passed to matcher.match, elements call their own identify.
			if (altIndex == -1)
			{
				matcher.match(this.toPCData());
			}
			else content.identify(matcher);
		}
	}
	
	/**
	 * Builds Content items for the parsing, decoding and semiparsing paths; the alternative index
	 * chosen for a child selects both the closure used to build it and the Content constructor
	 * used to wrap it.
	 */
	private static class ContentFactory
	extends TypedElement.MixedContentFactory<
			Content, Element,
			Extension, TdomAttributeException>
	{
		/**
		 * List position must equal the ALT constants: index 0 holds the block-content closure,
		 * index 1 the inline one, since getParseClosure indexes by altIndex directly.
		 */
		private static final ArrayList<
			TypedContent.ParsingConstructor<?,Element,Extension,
			TdomAttributeException>>
			parseClosures 
				= new ArrayList<TypedContent.ParsingConstructor<?,Element,
				Extension, TdomAttributeException>>();
		static {
parseClosures.add(Element_block_content.<Extension>getParseClosure());
parseClosures.add(Element_inline.<Extension>getParseClosure());
		}

		private static final ArrayList<
			TypedContent.DecodingConstructor<?,Extension,
			TdomAttributeException>>
			decodeClosures 
				= new ArrayList<TypedContent.DecodingConstructor<?,
				Extension, TdomAttributeException>>();
		static {
// Same ordering rule as parseClosures, used by decoding; adding an alternative needs an entry in
// both lists at the matching index.
decodeClosures.add(Element_block_content.<Extension>getDecodeClosure());
decodeClosures.add(Element_inline.<Extension>getDecodeClosure());
		}

		ContentFactory()
		{
			super(true);
	// Each child element name is mapped to the alternative that builds it; for example a nested p
	// maps to 0, so getParseClosure(0) returns Element_block_content's closure. ins itself is in
	// this list, so ins may nest inside ins.
	mapAlt(Element_form.name,Content.ALT_Element_block_content);
	mapAlt(Element_div.name,Content.ALT_Element_block_content);
	mapAlt(Element_p.name,Content.ALT_Element_block_content);
	mapAlt(Element_pre.name,Content.ALT_Element_block_content);
	mapAlt(Element_blockquote.name,Content.ALT_Element_block_content);
	mapAlt(Element_address.name,Content.ALT_Element_block_content);
	mapAlt(Element_hr.name,Content.ALT_Element_block_content);
	mapAlt(Element_h1.name,Content.ALT_Element_block_content);
	mapAlt(Element_h2.name,Content.ALT_Element_block_content);
	mapAlt(Element_h3.name,Content.ALT_Element_block_content);
	mapAlt(Element_h4.name,Content.ALT_Element_block_content);
	mapAlt(Element_h5.name,Content.ALT_Element_block_content);
	mapAlt(Element_h6.name,Content.ALT_Element_block_content);
	mapAlt(Element_ul.name,Content.ALT_Element_block_content);
	mapAlt(Element_dl.name,Content.ALT_Element_block_content);
	mapAlt(Element_ol.name,Content.ALT_Element_block_content);
	mapAlt(Element_fieldset.name,Content.ALT_Element_block_content);
	mapAlt(Element_table.name,Content.ALT_Element_block_content);
	mapAlt(Element_del.name,Content.ALT_Element_block_content);
	mapAlt(Element_script.name,Content.ALT_Element_block_content);
	mapAlt(Element_ins.name,Content.ALT_Element_block_content);
	mapAlt(Element_noscript.name,Content.ALT_Element_block_content);
	// From here on names map to alternative 1, the inline elements, whose closure sits at index 1.
	mapAlt(Element_br.name,Content.ALT_Element_inline);
	mapAlt(Element_bdo.name,Content.ALT_Element_inline);
	mapAlt(Element_map.name,Content.ALT_Element_inline);
	mapAlt(Element_span.name,Content.ALT_Element_inline);
	mapAlt(Element_img.name,Content.ALT_Element_inline);
	mapAlt(Element_object.name,Content.ALT_Element_inline);
	mapAlt(Element_a.name,Content.ALT_Element_inline);
	mapAlt(Element_tt.name,Content.ALT_Element_inline);
	mapAlt(Element_small.name,Content.ALT_Element_inline);
	mapAlt(Element_big.name,Content.ALT_Element_inline);
	mapAlt(Element_b.name,Content.ALT_Element_inline);
	mapAlt(Element_i.name,Content.ALT_Element_inline);
	mapAlt(Element_sub.name,Content.ALT_Element_inline);
	mapAlt(Element_strong.name,Content.ALT_Element_inline);
	mapAlt(Element_code.name,Content.ALT_Element_inline);
	mapAlt(Element_samp.name,Content.ALT_Element_inline);
	mapAlt(Element_acronym.name,Content.ALT_Element_inline);
	mapAlt(Element_var.name,Content.ALT_Element_inline);
	mapAlt(Element_em.name,Content.ALT_Element_inline);
	mapAlt(Element_kbd.name,Content.ALT_Element_inline);
	mapAlt(Element_dfn.name,Content.ALT_Element_inline);
	mapAlt(Element_sup.name,Content.ALT_Element_inline);
	mapAlt(Element_q.name,Content.ALT_Element_inline);
	mapAlt(Element_cite.name,Content.ALT_Element_inline);
	mapAlt(Element_abbr.name,Content.ALT_Element_inline);
	mapAlt(Element_button.name,Content.ALT_Element_inline);
	mapAlt(Element_input.name,Content.ALT_Element_inline);
	mapAlt(Element_select.name,Content.ALT_Element_inline);
	mapAlt(Element_textarea.name,Content.ALT_Element_inline);
	mapAlt(Element_label.name,Content.ALT_Element_inline);
		}
		

		@Override
		public Content createContent(String text)
		{
			return new Content(text);
		}

		@Override
		public Content createContent(
			int altIndex, TypedElement elt)
		{
			// The cast to Element assumes the factory only passes elements of this doctype.
			return new Content(altIndex, (Element) elt);
		}

		public TypedContent.ParsingConstructor<?,Element,Extension,
			TdomAttributeException> getParseClosure(
				int altIndex)
		{
			// An altIndex outside 0..1 makes ArrayList.get throw IndexOutOfBoundsException.
			return parseClosures.get(altIndex);
		}

		public TypedContent.DecodingConstructor<?,Extension,
			TdomAttributeException> getDecodeClosure(
				int altIndex)
		{
			return decodeClosures.get(altIndex);
		}
	}
	
	// ATTRIBUTE VARIABLES
	private
	Attr_id attr_id = Attr_id.unspecified;
	private
	Attr_class attr_class = Attr_class.unspecified;
	private
	Attr_style attr_style = Attr_style.unspecified;
	private
	Attr_title attr_title = Attr_title.unspecified;
	private
	Attr_lang attr_lang = Attr_lang.unspecified;
	private
	Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
	private
	Attr_dir attr_dir = Attr_dir.unspecified;
	private
	Attr_onclick attr_onclick = Attr_onclick.unspecified;
	private
	Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
	private
	Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
	private
	Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
	private
	Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
	private
	Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
	private
	Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
	private
	Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
	private
	Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
	private
	Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
	/**
	 * cite and datetime are the two attributes declared in this class; the other seventeen come
	 * from the shared Owner interfaces.
	 */
	private
	Attr_cite attr_cite = Attr_cite.unspecified;
	private
	Attr_datetime attr_datetime = Attr_datetime.unspecified;
	// CONTENT VARIABLE
		private static ContentFactory factory;
		/**
		 * Created on first use by any parse, semiparse or decode path and then shared by all
		 * instances; its constructor fills the name map once.
		 */
		private static ContentFactory factory()
		{
			if (factory == null) factory = new ContentFactory();
			return factory;
		}

		/**
		 * getContent returns this same list object, so changes made through either reference are
		 * seen by encode, setContent and snapshots.
		 */
		@User
		public final CheckedList<Content> content
			= new CheckedList<Content>();

	/**
	 * Shared zero-length array, used as the empty default by the no-argument constructor and
	 * passed to parseMixed.
	 */
	@User
	public static final Content[] EMPTY_CONTENT = new Content[0];

	// GETTERS
	public final int getTagIndex() {return TAG_INDEX;}


	// ACCESS
	
	@Override
	@User
	public List<Content> getContent() {return content;}

	/**
	 * Replaces the whole content: the list is cleared first, then filled in the given order; a
	 * null array fails in Arrays.asList after the clear.
	 */
	@User
	public void setContent(Content... newContent)
	{
		this.content.clear();
		this.content.addAll(Arrays.asList(newContent));
	}

	// NAME
	public static final String TAG_NAME = "ins";
	/**
	 * XHTML namespace; together with prefix and localName this forms name, the key used when
	 * matching start and end tags.
	 */
	static final String namespaceURI = "http://www.w3.org/1999/xhtml";
	static final String prefix = "";
	static final String localName = "ins";

	/**
	 * Used by lookahead, matchStartElement and matchEndElement, and as the key under which this
	 * element is mapped in ContentFactory.
	 */
	public static final NamespaceName name
		= new NamespaceName(namespaceURI, prefix, localName);
	
	// INITIALIZATION

	@Override
	protected void initAttrs(Attributes attributes)
	throws TdomAttributeSyntaxException
	{
		// Overwrites all nineteen fields, so any attribute missing from the given set reverts to
		// its unspecified sentinel even if it held a value before.
		attr_id = Attr_id.from(attributes);
		attr_class = Attr_class.from(attributes);
		attr_style = Attr_style.from(attributes);
		attr_title = Attr_title.from(attributes);
		attr_lang = Attr_lang.from(attributes);
		attr_xml_lang = Attr_xml_lang.from(attributes);
		attr_dir = Attr_dir.from(attributes);
		attr_onclick = Attr_onclick.from(attributes);
		attr_ondblclick = Attr_ondblclick.from(attributes);
		attr_onmousedown = Attr_onmousedown.from(attributes);
		attr_onmouseup = Attr_onmouseup.from(attributes);
		attr_onmouseover = Attr_onmouseover.from(attributes);
		attr_onmousemove = Attr_onmousemove.from(attributes);
		attr_onmouseout = Attr_onmouseout.from(attributes);
		attr_onkeypress = Attr_onkeypress.from(attributes);
		attr_onkeydown = Attr_onkeydown.from(attributes);
		attr_onkeyup = Attr_onkeyup.from(attributes);
		attr_cite = Attr_cite.from(attributes);
		attr_datetime = Attr_datetime.from(attributes);
	}

	// ATTRIBUTE ACCESS
	@Override
	@User
	public final Attr_id getAttr_id()
	{
		// Replaces the shared sentinel with a fresh instance owned by this element, so a caller
		// can set a value without altering the sentinel other elements share; readAttr_id does not
		// do this.
		if (this.attr_id == Attr_id.unspecified)
		{
			this.attr_id = new Attr_id();
		}
		return attr_id;
	}
	
	@Override
	@User
	public final Attr_id readAttr_id()
	{
		// May return the shared sentinel; compare with Attr_id.unspecified to tell whether the
		// attribute is present.
		return attr_id;
	}
	
	@Override
	@User
	public final Attr_class getAttr_class()
	{
		if (this.attr_class == Attr_class.unspecified)
		{
			this.attr_class = new Attr_class();
		}
		return attr_class;
	}
	
	@Override
	@User
	public final Attr_class readAttr_class()
	{
		return attr_class;
	}
	
	@Override
	@User
	public final Attr_style getAttr_style()
	{
		if (this.attr_style == Attr_style.unspecified)
		{
			this.attr_style = new Attr_style();
		}
		return attr_style;
	}
	
	@Override
	@User
	public final Attr_style readAttr_style()
	{
		return attr_style;
	}
	
	@Override
	@User
	public final Attr_title getAttr_title()
	{
		if (this.attr_title == Attr_title.unspecified)
		{
			this.attr_title = new Attr_title();
		}
		return attr_title;
	}
	
	@Override
	@User
	public final Attr_title readAttr_title()
	{
		return attr_title;
	}
	
	@Override
	@User
	public final Attr_lang getAttr_lang()
	{
		if (this.attr_lang == Attr_lang.unspecified)
		{
			this.attr_lang = new Attr_lang();
		}
		return attr_lang;
	}
	
	@Override
	@User
	public final Attr_lang readAttr_lang()
	{
		return attr_lang;
	}
	
	@Override
	@User
	public final Attr_xml_lang getAttr_xml_lang()
	{
		if (this.attr_xml_lang == Attr_xml_lang.unspecified)
		{
			this.attr_xml_lang = new Attr_xml_lang();
		}
		return attr_xml_lang;
	}
	
	@Override
	@User
	public final Attr_xml_lang readAttr_xml_lang()
	{
		return attr_xml_lang;
	}
	
	@Override
	@User
	public final Attr_dir getAttr_dir()
	{
		if (this.attr_dir == Attr_dir.unspecified)
		{
			this.attr_dir = new Attr_dir();
		}
		return attr_dir;
	}
	
	@Override
	@User
	public final Attr_dir readAttr_dir()
	{
		return attr_dir;
	}
	
	@Override
	@User
	public final Attr_onclick getAttr_onclick()
	{
		if (this.attr_onclick == Attr_onclick.unspecified)
		{
			this.attr_onclick = new Attr_onclick();
		}
		return attr_onclick;
	}
	
	@Override
	@User
	public final Attr_onclick readAttr_onclick()
	{
		return attr_onclick;
	}
	
	@Override
	@User
	public final Attr_ondblclick getAttr_ondblclick()
	{
		if (this.attr_ondblclick == Attr_ondblclick.unspecified)
		{
			this.attr_ondblclick = new Attr_ondblclick();
		}
		return attr_ondblclick;
	}
	
	@Override
	@User
	public final Attr_ondblclick readAttr_ondblclick()
	{
		return attr_ondblclick;
	}
	
	@Override
	@User
	public final Attr_onmousedown getAttr_onmousedown()
	{
		if (this.attr_onmousedown == Attr_onmousedown.unspecified)
		{
			this.attr_onmousedown = new Attr_onmousedown();
		}
		return attr_onmousedown;
	}
	
	@Override
	@User
	public final Attr_onmousedown readAttr_onmousedown()
	{
		return attr_onmousedown;
	}
	
	@Override
	@User
	public final Attr_onmouseup getAttr_onmouseup()
	{
		if (this.attr_onmouseup == Attr_onmouseup.unspecified)
		{
			this.attr_onmouseup = new Attr_onmouseup();
		}
		return attr_onmouseup;
	}
	
	@Override
	@User
	public final Attr_onmouseup readAttr_onmouseup()
	{
		return attr_onmouseup;
	}
	
	@Override
	@User
	public final Attr_onmouseover getAttr_onmouseover()
	{
		if (this.attr_onmouseover == Attr_onmouseover.unspecified)
		{
			this.attr_onmouseover = new Attr_onmouseover();
		}
		return attr_onmouseover;
	}
	
	@Override
	@User
	public final Attr_onmouseover readAttr_onmouseover()
	{
		return attr_onmouseover;
	}
	
	@Override
	@User
	public final Attr_onmousemove getAttr_onmousemove()
	{
		if (this.attr_onmousemove == Attr_onmousemove.unspecified)
		{
			this.attr_onmousemove = new Attr_onmousemove();
		}
		return attr_onmousemove;
	}
	
	@Override
	@User
	public final Attr_onmousemove readAttr_onmousemove()
	{
		return attr_onmousemove;
	}
	
	@Override
	@User
	public final Attr_onmouseout getAttr_onmouseout()
	{
		if (this.attr_onmouseout == Attr_onmouseout.unspecified)
		{
			this.attr_onmouseout = new Attr_onmouseout();
		}
		return attr_onmouseout;
	}
	
	@Override
	@User
	public final Attr_onmouseout readAttr_onmouseout()
	{
		return attr_onmouseout;
	}
	
	@Override
	@User
	public final Attr_onkeypress getAttr_onkeypress()
	{
		if (this.attr_onkeypress == Attr_onkeypress.unspecified)
		{
			this.attr_onkeypress = new Attr_onkeypress();
		}
		return attr_onkeypress;
	}
	
	@Override
	@User
	public final Attr_onkeypress readAttr_onkeypress()
	{
		return attr_onkeypress;
	}
	
	@Override
	@User
	public final Attr_onkeydown getAttr_onkeydown()
	{
		if (this.attr_onkeydown == Attr_onkeydown.unspecified)
		{
			this.attr_onkeydown = new Attr_onkeydown();
		}
		return attr_onkeydown;
	}
	
	@Override
	@User
	public final Attr_onkeydown readAttr_onkeydown()
	{
		return attr_onkeydown;
	}
	
	@Override
	@User
	public final Attr_onkeyup getAttr_onkeyup()
	{
		if (this.attr_onkeyup == Attr_onkeyup.unspecified)
		{
			this.attr_onkeyup = new Attr_onkeyup();
		}
		return attr_onkeyup;
	}
	
	@Override
	@User
	public final Attr_onkeyup readAttr_onkeyup()
	{
		return attr_onkeyup;
	}
	
	@User
	public final Attr_cite getAttr_cite()
	{
		// Same lazy replacement as the other get accessors: after this call the field no longer
		// holds Attr_cite.unspecified.
		if (this.attr_cite == Attr_cite.unspecified)
		{
			this.attr_cite = new Attr_cite();
		}
		return attr_cite;
	}
	
	@User
	public final Attr_cite readAttr_cite()
	{
		// Returns the field as it is, possibly the shared sentinel, without creating an instance.
		return attr_cite;
	}
	
	@User
	public final Attr_datetime getAttr_datetime()
	{
		if (this.attr_datetime == Attr_datetime.unspecified)
		{
			// A fresh instance replaces the sentinel only on this first call; later calls return
			// the same object.
			this.attr_datetime = new Attr_datetime();
		}
		return attr_datetime;
	}
	
	@User
	public final Attr_datetime readAttr_datetime()
	{
		return attr_datetime;
	}
	

	// CHECKED INITIALIZATION

	public final Element_ins checkRequiredAttrs()
	{
		// No attribute of this element is required, so there is nothing to check and this is
		// returned for chaining.
		return this;
	}

	// INTERFACE

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Lists only cite and datetime, the attributes declared in this class.
		return new TypedDTD.ElementInfo(
			name,
			Element_ins.class,
			Attr_cite.getInterfaceInfo(),
			Attr_datetime.getInterfaceInfo());
	}

	// PARSING

	static boolean lookahead(
		SAXEventStream stream,
		Extension extension,
		boolean inContResolution)
	{
		// Peeks only for a start tag named ins.
		if (stream.lookaheadStartElement(Element_ins.name))
		{
			return true;
		}
		return false;
	}

	public static Element_ins parse(
		SAXEventStream stream,
		Extension extension,
		ParseListener<Element> listener)
	throws TdomAttributeException,
		TdomContentException,
		TdomXmlException
	{
		// used (sometimes) by anonymous initAttrs()
		final Location begin = stream.getLocation();
		// The SAX path first records the start location, then consumes the start tag and keeps its
		// attributes for the constructor hook below.
		final Attributes attrs = matchStartElement(stream, name);

		// ETHEREALS
		List<Ethereal> etherealsBefore = extractEthereals(stream); 

		Content[] content;
		// Reads the children through the shared factory, which picks each child's alternative by
		// its element name.
		content = parseMixed(
			factory(), stream, extension, listener, EMPTY_CONTENT);

		// used (sometimes) by anonymous initAttrs()
		final Location end = stream.getLocation();
		// The end location is taken before the end tag is consumed, and the anonymous initAttrs
		// uses it together with begin.
		matchEndElement(stream, name);

		// The Content... constructor calls the initAttrs() hook, so this override applies the
		// captured attributes and locations during construction; a syntax error there gets this
		// element as context and is rethrown.
		Element_ins elt_ins = new Element_ins(content) {
			@Override
			protected void initAttrs()
			throws TdomAttributeSyntaxException
			{
				initAttrs(begin, end, attrs);
			}
		};
		// Ethereals taken right after the start tag are stored as preceding, those after the end
		// tag as trailing; empty lists are not stored.
		if (! etherealsBefore.isEmpty())
			elt_ins.getPrecedingEthereals().addAll(etherealsBefore);
		List<Ethereal> etherealsAfter = extractEthereals(stream); 
		if (! etherealsAfter.isEmpty())
			elt_ins.getEtherealContainer().getTrailingEthereals()
				.addAll(etherealsAfter);
		// The listener is optional and is told only once the element is complete, with its
		// ethereals attached.
		if (listener != null) listener.element(elt_ins);
		return elt_ins;
	}

	static Element_ins parse(
		org.w3c.dom.Element element,
		Extension extension,
		ParseListener<Element> listener)
	throws TdomAttributeException,
		TdomContentException
	{
		// DOM route: the private constructor reads attributes and content straight from the given
		// element.
		return new Element_ins(element, extension, listener);
	}

	static Element_ins[] parseStar(
		SAXEventStream stream,
		Extension extension,
		ParseListener<Element> listener)
	throws TdomAttributeException,
		TdomContentException,
		TdomXmlException
	{
		ArrayList<Element_ins> elts = new ArrayList<Element_ins>();
		// Zero or more: stops at the first event that is not an ins start tag and may return an
		// empty array.
		while (lookahead(stream, extension, false))
		{
			elts.add(parse(stream, extension, listener));
		}
		return elts.toArray(
			new Element_ins[elts.size()]);
	}

	static Element_ins[] parsePlus(
		SAXEventStream stream,
		Extension extension,
		ParseListener<Element> listener)
	throws TdomAttributeException,
		TdomContentException,
		TdomXmlException
	{
		ArrayList<Element_ins> elts = new ArrayList<Element_ins>();
		// One or more: the first element is parsed without lookahead, so the error for a missing
		// ins comes from parse itself.
		do
		{
			elts.add(parse(stream, extension, listener));
		}
		while (lookahead(stream, extension, false));
		return elts.toArray(
			new Element_ins[elts.size()]);
	}

	static Element_ins parseOptional(
		SAXEventStream stream,
		Extension extension,
		ParseListener<Element> listener)
	throws TdomAttributeException,
		TdomXmlException,
		TdomContentException
	{
		// Returns null rather than throwing when no ins start tag comes next.
		if (lookahead(stream, extension, false))
		{
			return parse(stream, extension, listener);
		}
		else return null;
	}

	static Element_ins parse(
		ContentMapping mapping,
		Extension extension,
		ParseListener<Element> listener)
	throws TdomAttributeException,
		TdomContentException
	{
		// Resolves the mapping to a DOM element and builds from it through the ContentMapping
		// constructor.
		return new Element_ins(mapping, extension, listener);
	}

	// SEMIPARSING

	static boolean lookahead(
		LookaheadIterator<? extends Element> iter,
		boolean inContResolution)
	{
		// Matches on tag index 28 rather than on name; an exhausted iterator gives false.
		if (iter.hasNext())
		{
			if (iter.lookahead(0).getTagIndex() == Element_ins.TAG_INDEX)
				return true;
		}
		return false;
	}

	static Element_ins semiparse(
		LookaheadIterator<? extends Element> iter)
	throws TdomContentException
	{
		// An exhausted iterator throws TdomContentEndException; a node of another type throws
		// TdomContentException with its name. The iterator advances only on success, because
		// lookahead(0) just peeks.
		if (! iter.hasNext())
			throw new TdomContentEndException(null);
		Element elt = iter.lookahead(0);
		if (elt.getTagIndex() == TAG_INDEX)
			return (Element_ins) iter.next();
		throw new TdomContentException(null,elt.getName());
	}

	static Element_ins[] semiparseStar(
		LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_ins> elts = 
			new ArrayList<Element_ins>();
		// Zero or more already-built ins nodes; the loop ends at the first node of another type.
		while (lookahead(iter, false))
		{
			elts.add(semiparse(iter));
		}
		return elts.toArray(
			new Element_ins[elts.size()]);
	}

	static Element_ins[] semiparsePlus(
		LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{

		ArrayList<Element_ins> elts = 
			new ArrayList<Element_ins>();
		do
		{
			// The first semiparse is unconditional, so an empty or mismatched iterator throws
			// instead of yielding an empty array.
			elts.add(semiparse(iter));
		}
		while (lookahead(iter, false));
		return elts.toArray(
			new Element_ins[elts.size()]);
	}

	@Opt static Element_ins semiparseOptional(
		LookaheadIterator<? extends Element> iter)
	throws TdomContentException
	{
		// Returns null when the next node is not an ins, leaving the iterator where it was.
		if (lookahead(iter, false))
		{
			return semiparse(iter);
		}
		else
		{
			return null;
		}
	}

	// VISITATION

	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for Element_ins is chosen at compile time here.
		visitor.visit(this);
	}

	public void identify(BaseMatcher matcher)
	{
		// Hands this element to the matcher's action overload for Element_ins.
		matcher.action(this);
	}
	
	// ELEMENT INSTANTIATION

	Element_ins(ContentMapping mapping, Extension extension, ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
	{
		// extractElement turns the mapping into a DOM element, then construction continues as in
		// the DOM route.
		this(extractElement(mapping), extension, listener);
	}
	/**
	 * Order: name, content, the overridable initAttrs() hook (empty in this class, overridden by
	 * parse and decode), initAttrsSafe, then set(). Attributes applied by the hook are therefore
	 * in place before set() runs.
	 */
	public Element_ins(Content... content)
	throws TdomAttributeSyntaxException
	{
		super(name);
		this.content.addAll(Arrays.asList(content));
		try {initAttrs();}
		catch (TdomAttributeSyntaxException e)
		{
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
		set();
	}

	@User
	public Element_ins(String text)
	throws TdomAttributeSyntaxException
	{
		// Single text item; attributes stay unspecified unless a subclass hook sets them.
		this(new Content(text));
	}


	// PARSING ACCESS
	private Element_ins(
		org.w3c.dom.Element elem,
		Extension extension,
		ParseListener<Element> listener)
	throws TdomAttributeException,
		TdomContentException
	{
		// Attributes are read directly from the DOM element here instead of through the initAttrs
		// hook; absent ones get their shared sentinel.
		super(elem);
		// ATTRIBUTES
		attr_id = Attr_id.from(elem);
		attr_class = Attr_class.from(elem);
		attr_style = Attr_style.from(elem);
		attr_title = Attr_title.from(elem);
		attr_lang = Attr_lang.from(elem);
		attr_xml_lang = Attr_xml_lang.from(elem);
		attr_dir = Attr_dir.from(elem);
		attr_onclick = Attr_onclick.from(elem);
		attr_ondblclick = Attr_ondblclick.from(elem);
		attr_onmousedown = Attr_onmousedown.from(elem);
		attr_onmouseup = Attr_onmouseup.from(elem);
		attr_onmouseover = Attr_onmouseover.from(elem);
		attr_onmousemove = Attr_onmousemove.from(elem);
		attr_onmouseout = Attr_onmouseout.from(elem);
		attr_onkeypress = Attr_onkeypress.from(elem);
		attr_onkeydown = Attr_onkeydown.from(elem);
		attr_onkeyup = Attr_onkeyup.from(elem);
		attr_cite = Attr_cite.from(elem);
		attr_datetime = Attr_datetime.from(elem);
		// CONTENT
		parseMixed(
			factory(),
			extension,
			listener,
			elem,
			content);
	}

	/**
	 * The private constructor semiparses the content and runs set() first; only then are the
	 * optional attributes applied, the hook called and initAttrsSafe run, so set() sees no
	 * attributes.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_ins(
		@Opt Attributes attributes,
		TypedSubstantial<Extension>...content)
	throws TdomContentException,
		TdomAttributeSyntaxException
	{
		this(TypedAttribute.__preAtts,content);
		if (attributes != null)
		{
			this.initAttrs(attributes);
		}
		try {initAttrs();}
		catch (TdomAttributeSyntaxException e)
		{
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
	}

	/**
	 * Never calls the initAttrs hook, so it declares no checked exception and all attributes stay
	 * unspecified.
	 */
	public Element_ins(
		TypedAttribute.SafeValues values,
		Content... content)
	{
		super(name);
		// ATTRIBUTES
		initAttrsSafe();
		// CONTENT
		this.content.addAll(Arrays.asList(content));
		// optional value-adding actions
		set();
	}

	/**
	 * Convenience form wrapping text in one Content item; attributes stay unspecified.
	 */
	@User
	public Element_ins(
		TypedAttribute.SafeValues values,
		String text)
	{
		this(values, new Content(text));
	}

	/**
	 * Empty in this class; the constructors call it after the attribute hook, so a subclass can
	 * override it.
	 */
	protected void initAttrsSafe()
	{
	}

	/**
	 * Empty here; called at the end of construction once content is in place.
	 */
	public void set()
	{
	}

	/**
	 * Content comes from semiparseMixed, which uses the factory to fit the given nodes into
	 * Content items; no attribute hook runs on this path.
	 */
	@SafeVarargs
	private Element_ins(
		TypedAttribute.__PreAtts __pre,
		TypedSubstantial<Extension>... values)
	throws TdomContentException
	{
		super(name);
		// MixedContent
		semiparseMixed(factory(), values, content);

		// optional value-adding actions
		set();
	}

	@SafeVarargs
	public Element_ins(
		TypedSubstantial<Extension>... values)
	throws TdomContentException,
		TdomAttributeSyntaxException
	{
		// Content only: the private constructor never calls the initAttrs hook, so attributes stay
		// unspecified.
		this(TypedAttribute.__preAtts,values);
	}

	@User
	public Element_ins()
	throws TdomAttributeSyntaxException
	{
		// Builds an element with no content items, starting from the shared empty array.
		this(EMPTY_CONTENT);
	}

	// DOM FACTORY

	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		// Sentinels are included for absent attributes; the order matches encode and
		// initAttrs(Attributes).
		return new TypedAttribute[]
			{
				attr_id,
				attr_class,
				attr_style,
				attr_title,
				attr_lang,
				attr_xml_lang,
				attr_dir,
				attr_onclick,
				attr_ondblclick,
				attr_onmousedown,
				attr_onmouseup,
				attr_onmouseover,
				attr_onmousemove,
				attr_onmouseout,
				attr_onkeypress,
				attr_onkeydown,
				attr_onkeyup,
				attr_cite,
				attr_datetime
			};
	}

	// TDOM ELEMENT INTERFACE

	/**
	 * Returns the value of the <code>id</code> attribute of the represented
	 * XML element.
	 */
	@Override
	@User
	public String getId()
	{
		// Goes through getAttr_id, so reading the id of an element without one installs its own
		// Attr_id in place of the sentinel.
		return getAttr_id().getValue();
	}

	/**
	 * Returns the parsed representation of the <code>id</code> attribute of 
	 * the represented XML element.
	 */
	@Override
	@User
	public IdAttribute getIdAttribute()
	{
		// Also replaces the sentinel with an owned instance when no id was set.
		return getAttr_id();
	}
	
	// DECODING
	static Element_ins decode(DecodingInputStream in, 
		Extension extension)
	throws TdomAttributeException, TdomContentException, IOException
	{
		// The decoded items go through the Content... constructor, so the initAttrs() hook and
		// set() run here as well; the hook applies the attributes read first.
		final Attributes attrs = new AttributeDecoder(in).decode(19);
		// The attribute count passed to decode is nineteen, the number of attributes encode writes
		// for this element.
		return new Element_ins(
			decodeMixed(
			factory(),
			in,
			extension, 
			Content.class,
			1)) {
			@Override
			protected void initAttrs()
			throws TdomAttributeSyntaxException
			{
				// Binary input carries no source locations, so both are passed as null.
				initAttrs(null, null, attrs);
			}
		};
	}

	// ENCODING
	public final void encode(EncodingOutputStream out, 
		Extension extension)
	throws IOException
	{
		{
			// Writes all nineteen attributes, sentinels included, in the order decode reads them
			// back; reordering here breaks decoding of existing data.
			AttributeEncoder enc = new AttributeEncoder(out);
			enc.encode(attr_id,extension);
			enc.encode(attr_class,extension);
			enc.encode(attr_style,extension);
			enc.encode(attr_title,extension);
			enc.encode(attr_lang,extension);
			enc.encode(attr_xml_lang,extension);
			enc.encode(attr_dir,extension);
			enc.encode(attr_onclick,extension);
			enc.encode(attr_ondblclick,extension);
			enc.encode(attr_onmousedown,extension);
			enc.encode(attr_onmouseup,extension);
			enc.encode(attr_onmouseover,extension);
			enc.encode(attr_onmousemove,extension);
			enc.encode(attr_onmouseout,extension);
			enc.encode(attr_onkeypress,extension);
			enc.encode(attr_onkeydown,extension);
			enc.encode(attr_onkeyup,extension);
			enc.encode(attr_cite,extension);
			enc.encode(attr_datetime,extension);}
		// Mixed content follows the attributes, prefixed by the item count.
		encodeMixed(
			out, 
			extension, 
			content.size(), 
			content.iterator());
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
	{
		for (Content item : content)
		{
			// Each item contributes its inner node, text or element, rather than the Content
			// wrapper.
			snapshot.add(item.getContent());
		}
	}

	private static TypedContent.ParsingConstructor<? extends Element_ins,
			Element,
			Extension,
			TdomAttributeException>
		parseClosure;
	
	static TypedContent.ParsingConstructor<? extends Element_ins,
			Element,
			Extension,
			TdomAttributeException>
		 getParseClosure()
	{
		// Built on first request and cached; both newInstance overloads delegate to the matching
		// static parse method.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_ins,
			Element,
			Extension,
			TdomAttributeException>()
			{
				public Element_ins newInstance(ContentMapping mapping, 
					Extension extension, ParseListener<Element> listener)
				throws TdomAttributeException, TdomContentException
				{
					return Element_ins.parse(mapping, extension, listener);
				}

				public Element_ins newInstance(SAXEventStream stream, 
					Extension extension, ParseListener<Element> listener)
				throws TdomAttributeException, TdomContentException, 
					TdomXmlException
				{
					return Element_ins.parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_ins,
			Extension,
			TdomAttributeException>
		decodeClosure;
	
	static TypedContent.DecodingConstructor<? extends Element_ins,
			Extension,
			TdomAttributeException>
		 getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_ins,
			Extension,
			TdomAttributeException>()
			{
				public Element_ins newInstance(DecodingInputStream in, 
					Extension extension)
				throws TdomAttributeException, IOException, TdomContentException
				{
					// Delegates to the static decode, so decoded elements also get their
					// attributes through the initAttrs hook.
					return Element_ins.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}


		// EXTENSION CLASS
				protected void initAttrs()
		throws TdomAttributeSyntaxException {}
}
