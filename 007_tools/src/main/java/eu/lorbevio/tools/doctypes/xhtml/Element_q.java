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
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Element {@code q}.
 *
 */
@User
public class Element_q extends Element_phrase
	implements
		TypedElement.MixedContentContainer<Content,Element,Extension>,
		Attr_id.Owner,
		Attr_class.Owner,
		Attr_style.Owner,
		Attr_title.Owner,
		Attr_lang.Owner,
		Attr_xml_lang.Owner,
		Attr_dir.Owner,
		Attr_onclick.Owner,
		Attr_ondblclick.Owner,
		Attr_onmousedown.Owner,
		Attr_onmouseup.Owner,
		Attr_onmouseover.Owner,
		Attr_onmousemove.Owner,
		Attr_onmouseout.Owner,
		Attr_onkeypress.Owner,
		Attr_onkeydown.Owner,
		Attr_onkeyup.Owner,
		Identifiable,
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	//--------------------------------------------------
	//	attributes
	//--------------------------------------------------

	@User
	public static class Attr_cite
		extends CDataAttribute
		implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
	{
		//----------------------------------------
		// Generated Declaration Constants
		//----------------------------------------

		@User
		public static final NamespaceName name = new NamespaceName("", "", "cite") ;
		static final String defaultValue = null ;
		/**
		 * A single shared instance marks an absent cite value. Owners compare against it with ==
		 * and must replace it before making any changes, so that other elements are unaffected.
		 */
		public static final Attr_cite unspecified= new Attr_cite() ;

		//----------------------------------------
		// member methods
		//----------------------------------------

		// constructors

		static { unspecified.makeUnspecified() ; }
		/**
		 * The default is null, so a fresh attribute starts with no value, which fits an implied
		 * attribute.
		 */
		public Attr_cite() { super(name, defaultValue) ; }
		public Attr_cite(String string) { super(name, string) ; }

		// implementations for Visitable

		@Override
		public void host(Visitor visitor) { visitor.visit(this) ; }

		// implementations for Matchable

		@Override
		public void identify(Matcher matcher) { matcher.action(this) ; }

		// implementations for Attribute

		@Override
		public void checkRequired() { /* implied - no check needed */ }

		// other implementations

		@User
		public static Attr_cite from(org.w3c.dom.Element element) {
			// When the attribute is absent, the shared unspecified sentinel is returned rather
			// than a new instance; owners compare against it by identity.
			String value= find(element, name) ;
			return value != null ? new Attr_cite(value) : unspecified ;
		}

		@User
		public static Attr_cite from(Attributes attributes) {
			String value= find(attributes, name) ;
			return value != null ? new Attr_cite(value) : unspecified ;
		}

		// abstract members of TypedAttribute

		@Override
		public final boolean isOptional() { return true ; }

		@Override
		public final boolean isFixed() { return false ; }

		@Override
		@User
		public void clearValue() { super.clearValue() ; }

		@Override
		public final String getDefaultValue() { return defaultValue ; }

		/**
		 * The {@link TypedDTD.AttributeInfo} for this attribute.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name, Attr_cite.class) ;
		}
	}

	//--------------------------------------------------
	//	content alternatives
	//--------------------------------------------------

	static final String namespaceURI = "http://www.w3.org/1999/xhtml" ;
	static final String prefix = "" ;
	static final String localName = "q" ;
	public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/xhtml", "", "q") ;
	public static final int TAG_INDEX= 44 ;
	public static final String TAG_NAME= "q" ;

	/**
	 * The {@link TypedContent} class for element <code>q</code>.
	 *
	 */
	public static class Content
		extends TypedElement.MixedContent<Element,Extension>
		implements
			Visitable<Visitor>,
			Matchable<Matcher>
	{
		public static final int ALT_Element_misc_inline = 0 ;
		public static final int ALT_Element_inline = 1 ;
		public Content(String value) { super(value) ; }
		/**
		 * Private because the caller must supply an altIndex that agrees with the element's actual
		 * type; the factory guarantees this through its name-to-index map.
		 */
		private Content(int i, Element element) { super(i, element) ; }
		public Content(Element_misc_inline element) { super(ALT_Element_misc_inline, element) ; }
		public Content(Element_inline element) { super(ALT_Element_inline, element) ; }

		// implementations for Visitable
		@Override
		public void host(Visitor visitor)
		{
			// An altIndex of -1 marks a character-data entry built by Content(String); any other
			// value means content holds an Element of one of the two alternatives.
			if (altIndex == -1) visitor.visit(toPCData()) ;
			else ((Element)content).host(visitor) ;
		}
		// implementations for Matchable
		@Override
		public void identify(Matcher matcher)
		{
			if (altIndex == -1) matcher.match(toPCData()) ;
			else ((Element)content).identify(matcher) ;
		}

		// abstract members of TypedContent
		@Override
		public final int getAltCount() { return 2 ; }

		// typecasts

		public final boolean isElement_misc_inline() { return altIndex == ALT_Element_misc_inline ; }
		/**
		 * Returns null rather than throwing when this entry holds the other alternative or
		 * character data, so test with isElement_misc_inline() first, or check the result for
		 * null.
		 */
		public final Element_misc_inline toElement_misc_inline() {
			return altIndex == ALT_Element_misc_inline ? (Element_misc_inline)content : null ;
		}
		public final boolean isElement_inline() { return altIndex == ALT_Element_inline ; }
		/**
		 * Returns null when this entry is not an inline element, so check with isElement_inline()
		 * or test the result for null.
		 */
		public final Element_inline toElement_inline() {
			return altIndex == ALT_Element_inline ? (Element_inline)content : null ;
		}
	}

	//----------------------------------------
	// the inner class ContentFactory
	//----------------------------------------

	/**
	 * Content factory for the {@link Element_q.Content}
	 * class as member factory.
	 *
	 */
	private static class ContentFactory
		extends TypedElement.MixedContentFactory<Content,Element,Extension>
	{
		// parsing closures

		private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension>>
			parseClosures= new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension>>() ;
		static {
			// The list position is the alternative index used by getParseClosure(int); reordering
			// these two adds would hand children to the wrong parser.
			parseClosures.add(Element_misc_inline.getParseClosure()) ;
			parseClosures.add(Element_inline.getParseClosure()) ;
		}

		// decoding closures

		private static final ArrayList<TypedContent.DecodingConstructor<?,Extension>>
			decodeClosures= new ArrayList<TypedContent.DecodingConstructor<?,Extension>>() ;
		static {
			// As with parseClosures, position 0 decodes misc-inline children and position 1
			// decodes inline children.
			decodeClosures.add(Element_misc_inline.getDecodeClosure()) ;
			decodeClosures.add(Element_inline.getDecodeClosure()) ;
		}

		/**
		 * The true argument is passed on to the mixed content factory. Each mapAlt entry routes a
		 * child tag name to an alternative index that must match the Content constants: 0 is
		 * ALT_Element_misc_inline and 1 is ALT_Element_inline. The same order must hold in
		 * parseClosures and decodeClosures, where index 0 and index 1 are looked up by this
		 * number. Element_q itself maps to 1, so q may nest inside q.
		 */
		ContentFactory() {
			super(true) ;
			mapAlt(Element_del.name, 0) ;
			mapAlt(Element_script.name, 0) ;
			mapAlt(Element_ins.name, 0) ;
			mapAlt(Element_br.name, 1) ;
			mapAlt(Element_bdo.name, 1) ;
			mapAlt(Element_map.name, 1) ;
			mapAlt(Element_span.name, 1) ;
			mapAlt(Element_img.name, 1) ;
			mapAlt(Element_object.name, 1) ;
			mapAlt(Element_a.name, 1) ;
			mapAlt(Element_tt.name, 1) ;
			mapAlt(Element_small.name, 1) ;
			mapAlt(Element_big.name, 1) ;
			mapAlt(Element_b.name, 1) ;
			mapAlt(Element_i.name, 1) ;
			mapAlt(Element_sub.name, 1) ;
			mapAlt(Element_strong.name, 1) ;
			mapAlt(Element_code.name, 1) ;
			mapAlt(Element_samp.name, 1) ;
			mapAlt(Element_acronym.name, 1) ;
			mapAlt(Element_var.name, 1) ;
			mapAlt(Element_em.name, 1) ;
			mapAlt(Element_kbd.name, 1) ;
			mapAlt(Element_dfn.name, 1) ;
			mapAlt(Element_sup.name, 1) ;
			mapAlt(Element_q.name, 1) ;
			mapAlt(Element_cite.name, 1) ;
			mapAlt(Element_abbr.name, 1) ;
			mapAlt(Element_button.name, 1) ;
			mapAlt(Element_input.name, 1) ;
			mapAlt(Element_select.name, 1) ;
			mapAlt(Element_textarea.name, 1) ;
			mapAlt(Element_label.name, 1) ;
		}

		@Override
		public Content createContent(String value) { return new Content(value) ; }
		@Override
		public Content createContent(int altIndex, TypedElement element) { return new Content(altIndex, (Element)element) ; }
		@Override
		public TypedContent.ParsingConstructor<?,Element,Extension> getParseClosure(int index) {
			return parseClosures.get(index) ;
		}
		@Override
		public TypedContent.DecodingConstructor<?,Extension> getDecodeClosure(int index) {
			return decodeClosures.get(index) ;
		}
	}

	//--------------------------------------------------
	//	content
	//--------------------------------------------------

	// more specific declarations

	@User
	public final CheckedList<Content> content= new CheckedList<Content>() ;

	// components for constructors

	@User
	public static final Content[] EMPTY_CONTENT= new Content[0] ;

	//--------------------------------------------------
	//	attribute values
	//--------------------------------------------------

	private Attr_id attr_id= Attr_id.unspecified ;
	private Attr_class attr_class= Attr_class.unspecified ;
	private Attr_style attr_style= Attr_style.unspecified ;
	private Attr_title attr_title= Attr_title.unspecified ;
	private Attr_lang attr_lang= Attr_lang.unspecified ;
	private Attr_xml_lang attr_xml_lang= Attr_xml_lang.unspecified ;
	private Attr_dir attr_dir= Attr_dir.unspecified ;
	private Attr_onclick attr_onclick= Attr_onclick.unspecified ;
	private Attr_ondblclick attr_ondblclick= Attr_ondblclick.unspecified ;
	private Attr_onmousedown attr_onmousedown= Attr_onmousedown.unspecified ;
	private Attr_onmouseup attr_onmouseup= Attr_onmouseup.unspecified ;
	private Attr_onmouseover attr_onmouseover= Attr_onmouseover.unspecified ;
	private Attr_onmousemove attr_onmousemove= Attr_onmousemove.unspecified ;
	private Attr_onmouseout attr_onmouseout= Attr_onmouseout.unspecified ;
	private Attr_onkeypress attr_onkeypress= Attr_onkeypress.unspecified ;
	private Attr_onkeydown attr_onkeydown= Attr_onkeydown.unspecified ;
	private Attr_onkeyup attr_onkeyup= Attr_onkeyup.unspecified ;
	private Attr_cite attr_cite= Attr_cite.unspecified ;

	//----------------------------------------
	// the factory instance
	//----------------------------------------

	private static ContentFactory factory ;
	/**
	 * The factory is created lazily on first use and then shared by all instances; there is no
	 * synchronization here, so two threads arriving together can each build their own factory.
	 */
	private static ContentFactory factory() {
		if (factory == null)
			factory = new ContentFactory() ;
		return factory ;
	}

	//--------------------------------------------------
	//	constructors
	//--------------------------------------------------

	/**
	 * Creates <code>&lt;q&gt;</code> element from content nodes.
	 */
	public Element_q(Content... content_param_array)
	{
		super(name) ;
		// Content is added before initAttrs() and set() run, so an overriding initAttrs, such as
		// the one in the streaming parser, already sees the full content.
		content.addAll(Arrays.asList(content_param_array)) ;
		initAttrs() ;
		set() ;
	}

	/**
	 * <b>Parsing</b> constructor for <code>Element_q</code>.
	 * This constructor may throw any subclass of {@link TDOMException}.
	 */
	private Element_q(org.w3c.dom.Element element,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		super(element) ;
		parseMixed(factory(), extension, listener, element, content) ;
		attr_id= Attr_id.from(element) ;
		attr_class= Attr_class.from(element) ;
		attr_style= Attr_style.from(element) ;
		attr_title= Attr_title.from(element) ;
		attr_lang= Attr_lang.from(element) ;
		attr_xml_lang= Attr_xml_lang.from(element) ;
		attr_dir= Attr_dir.from(element) ;
		attr_onclick= Attr_onclick.from(element) ;
		attr_ondblclick= Attr_ondblclick.from(element) ;
		attr_onmousedown= Attr_onmousedown.from(element) ;
		attr_onmouseup= Attr_onmouseup.from(element) ;
		attr_onmouseover= Attr_onmouseover.from(element) ;
		attr_onmousemove= Attr_onmousemove.from(element) ;
		attr_onmouseout= Attr_onmouseout.from(element) ;
		attr_onkeypress= Attr_onkeypress.from(element) ;
		attr_onkeydown= Attr_onkeydown.from(element) ;
		attr_onkeyup= Attr_onkeyup.from(element) ;
		attr_cite= Attr_cite.from(element) ;
	}

	/**
	 * Constructor for the parse closure.
	 */
	Element_q(ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		this(extractElement(mapping), extension, listener) ;
	}

	/**
	 * Creates <code>&lt;q&gt;</code> element from PCDATA.
	 */
	@User
	public Element_q(String value) {
		this(new Content(value)) ;
	}

	/**
	 * <b>Semiparsing</b> constructor for <code>Element_q</code>
	 * without attributes.
	 * This constructor may throw any subclass of {@link TDOMException}.
	 */
	@SafeVarargs
	public Element_q(
		TypedSubstantial<Extension>... substantials)
		throws TDOMException
	{ this(null, substantials) ; }

	/**
	 * <b>Semiparsing</b> constructor for <code>Element_q</code>.
	 * This constructor may throw any subclass of {@link TDOMException}.
	 *
	 * @param attributes
	 *    if defined, these attributes will be used for all declared
	 *    attributes of this element; otherwise, <code>null</code> is passed
	 *    (using {@link #initAttrs()} is implicitly included)
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_q(@Opt Attributes attributes,
		TypedSubstantial<Extension>... substantials)
		throws TDOMException
	{
		super(name) ;
		// Attributes from the SAX set are applied first; the no-argument initAttrs() then runs in
		// both cases, so with a null set every attribute keeps its unspecified default.
		if (attributes != null) initAttrs(attributes) ;
		initAttrs() ;
		semiparseMixed(factory(), substantials, content) ;
		set() ;
	}

	/**
	 * Creates <code>&lt;q&gt;</code> element with empty content.
	 * This is useful for recursive elements that mandate content that
	 * cannot reasonably be provided at construction time, like (X)HTML
	 * <code>&lt;div&gt;</code> ({@link Element_div}).
	 */
	@User
	public Element_q() {
		this(EMPTY_CONTENT) ;
	}

	public void set() {
	}

	@Override
	public final void encode(EncodingOutputStream out,
		Extension extension)
		throws IOException
	{
		// The attributes are written in a fixed order, followed by the mixed content, so any
		// decoder reading this stream must follow the same sequence.
		TypedElement.AttributeEncoder encoder= new TypedElement.AttributeEncoder(out) ;
		encoder.encode(attr_id, extension) ;
		encoder.encode(attr_class, extension) ;
		encoder.encode(attr_style, extension) ;
		encoder.encode(attr_title, extension) ;
		encoder.encode(attr_lang, extension) ;
		encoder.encode(attr_xml_lang, extension) ;
		encoder.encode(attr_dir, extension) ;
		encoder.encode(attr_onclick, extension) ;
		encoder.encode(attr_ondblclick, extension) ;
		encoder.encode(attr_onmousedown, extension) ;
		encoder.encode(attr_onmouseup, extension) ;
		encoder.encode(attr_onmouseover, extension) ;
		encoder.encode(attr_onmousemove, extension) ;
		encoder.encode(attr_onmouseout, extension) ;
		encoder.encode(attr_onkeypress, extension) ;
		encoder.encode(attr_onkeydown, extension) ;
		encoder.encode(attr_onkeyup, extension) ;
		encoder.encode(attr_cite, extension) ;
		// encode mixed content
		encodeMixed(out, extension, content.size(), content.iterator()) ;
	}

	/**
	 * Decoding instance constructor
	 *
	 * @param in the stream to read from
	 * @param context
	 */
	/*package*/ static Element_q decode(
			DecodingInputStream in,
			Extension context)
		throws IOException
	{
		// The eighteen attributes that encode writes first are read back; the decoded array becomes
		// the content of a new element whose initAttrs() applies them during construction.
		final Attributes attrs= new TypedElement.AttributeDecoder(in).decode(18) ;
		return new Element_q((Content[])decodeMixed(factory(), in, context, Content.class, 1)) {
			@Override
			protected void initAttrs() { this.initAttrs(attrs) ; }
		} ;
	}

	//--------------------------------------------------
	//	member methods
	//--------------------------------------------------

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
	{
		for (Content c : content) out.add(c.getContent()) ;
	}
		
	@Override
	public final int getTagIndex() { return TAG_INDEX ; }

	//--------------------------------------------------
	//	operations for Content interface
	//--------------------------------------------------

	@User
	public void setContent(Content... e) {
		// The list is cleared first, so the given entries replace the old content rather than
		// being appended; calling with no arguments leaves the content empty.
		content.clear() ;
		content.addAll(Arrays.asList(e)) ;
	}

	@Override
	@User
	public List<Content> getContent() { return content ; }

	//--------------------------------------------------
	//	operation interface for attribute id
	//--------------------------------------------------

	/**
	 * Optional attribute "id"
	 *
	 * @return Attr_id
	 */
	@Override
	@User
	public final Attr_id getAttr_id() {
		// Unspecified attributes share one static sentinel. Asking for the attribute replaces the
		// sentinel with a fresh instance owned by this element, so callers never change the shared
		// object. Afterwards readAttr_id no longer returns the sentinel. The same pattern holds
		// for every getAttr_ method below.
		if (attr_id == Attr_id.unspecified)
			attr_id = new Attr_id() ;
		return attr_id ;
	}

	/**
	 * Optional attribute "id"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_id
	 */
	@Override
	@User
	public final Attr_id readAttr_id() { return attr_id ; }

	//--------------------------------------------------
	//	operation interface for attribute class
	//--------------------------------------------------

	/**
	 * Optional attribute "class"
	 *
	 * @return Attr_class
	 */
	@Override
	@User
	public final Attr_class getAttr_class() {
		if (attr_class == Attr_class.unspecified)
			attr_class = new Attr_class() ;
		return attr_class ;
	}

	/**
	 * Optional attribute "class"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_class
	 */
	@Override
	@User
	public final Attr_class readAttr_class() { return attr_class ; }

	//--------------------------------------------------
	//	operation interface for attribute style
	//--------------------------------------------------

	/**
	 * Optional attribute "style"
	 *
	 * @return Attr_style
	 */
	@Override
	@User
	public final Attr_style getAttr_style() {
		if (attr_style == Attr_style.unspecified)
			attr_style = new Attr_style() ;
		return attr_style ;
	}

	/**
	 * Optional attribute "style"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_style
	 */
	@Override
	@User
	public final Attr_style readAttr_style() { return attr_style ; }

	//--------------------------------------------------
	//	operation interface for attribute title
	//--------------------------------------------------

	/**
	 * Optional attribute "title"
	 *
	 * @return Attr_title
	 */
	@Override
	@User
	public final Attr_title getAttr_title() {
		if (attr_title == Attr_title.unspecified)
			attr_title = new Attr_title() ;
		return attr_title ;
	}

	/**
	 * Optional attribute "title"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_title
	 */
	@Override
	@User
	public final Attr_title readAttr_title() { return attr_title ; }

	//--------------------------------------------------
	//	operation interface for attribute lang
	//--------------------------------------------------

	/**
	 * Optional attribute "lang"
	 *
	 * @return Attr_lang
	 */
	@Override
	@User
	public final Attr_lang getAttr_lang() {
		if (attr_lang == Attr_lang.unspecified)
			attr_lang = new Attr_lang() ;
		return attr_lang ;
	}

	/**
	 * Optional attribute "lang"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_lang
	 */
	@Override
	@User
	public final Attr_lang readAttr_lang() { return attr_lang ; }

	//--------------------------------------------------
	//	operation interface for attribute xml_lang
	//--------------------------------------------------

	/**
	 * Optional attribute "xml:lang"
	 *
	 * @return Attr_xml_lang
	 */
	@Override
	@User
	public final Attr_xml_lang getAttr_xml_lang() {
		if (attr_xml_lang == Attr_xml_lang.unspecified)
			attr_xml_lang = new Attr_xml_lang() ;
		return attr_xml_lang ;
	}

	/**
	 * Optional attribute "xml:lang"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_xml_lang
	 */
	@Override
	@User
	public final Attr_xml_lang readAttr_xml_lang() { return attr_xml_lang ; }

	//--------------------------------------------------
	//	operation interface for attribute dir
	//--------------------------------------------------

	/**
	 * Optional attribute "dir"
	 *
	 * @return Attr_dir
	 */
	@Override
	@User
	public final Attr_dir getAttr_dir() {
		if (attr_dir == Attr_dir.unspecified)
			attr_dir = new Attr_dir() ;
		return attr_dir ;
	}

	/**
	 * Optional attribute "dir"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_dir
	 */
	@Override
	@User
	public final Attr_dir readAttr_dir() { return attr_dir ; }

	//--------------------------------------------------
	//	operation interface for attribute onclick
	//--------------------------------------------------

	/**
	 * Optional attribute "onclick"
	 *
	 * @return Attr_onclick
	 */
	@Override
	@User
	public final Attr_onclick getAttr_onclick() {
		if (attr_onclick == Attr_onclick.unspecified)
			attr_onclick = new Attr_onclick() ;
		return attr_onclick ;
	}

	/**
	 * Optional attribute "onclick"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onclick
	 */
	@Override
	@User
	public final Attr_onclick readAttr_onclick() { return attr_onclick ; }

	//--------------------------------------------------
	//	operation interface for attribute ondblclick
	//--------------------------------------------------

	/**
	 * Optional attribute "ondblclick"
	 *
	 * @return Attr_ondblclick
	 */
	@Override
	@User
	public final Attr_ondblclick getAttr_ondblclick() {
		if (attr_ondblclick == Attr_ondblclick.unspecified)
			attr_ondblclick = new Attr_ondblclick() ;
		return attr_ondblclick ;
	}

	/**
	 * Optional attribute "ondblclick"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_ondblclick
	 */
	@Override
	@User
	public final Attr_ondblclick readAttr_ondblclick() { return attr_ondblclick ; }

	//--------------------------------------------------
	//	operation interface for attribute onmousedown
	//--------------------------------------------------

	/**
	 * Optional attribute "onmousedown"
	 *
	 * @return Attr_onmousedown
	 */
	@Override
	@User
	public final Attr_onmousedown getAttr_onmousedown() {
		if (attr_onmousedown == Attr_onmousedown.unspecified)
			attr_onmousedown = new Attr_onmousedown() ;
		return attr_onmousedown ;
	}

	/**
	 * Optional attribute "onmousedown"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onmousedown
	 */
	@Override
	@User
	public final Attr_onmousedown readAttr_onmousedown() { return attr_onmousedown ; }

	//--------------------------------------------------
	//	operation interface for attribute onmouseup
	//--------------------------------------------------

	/**
	 * Optional attribute "onmouseup"
	 *
	 * @return Attr_onmouseup
	 */
	@Override
	@User
	public final Attr_onmouseup getAttr_onmouseup() {
		if (attr_onmouseup == Attr_onmouseup.unspecified)
			attr_onmouseup = new Attr_onmouseup() ;
		return attr_onmouseup ;
	}

	/**
	 * Optional attribute "onmouseup"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onmouseup
	 */
	@Override
	@User
	public final Attr_onmouseup readAttr_onmouseup() { return attr_onmouseup ; }

	//--------------------------------------------------
	//	operation interface for attribute onmouseover
	//--------------------------------------------------

	/**
	 * Optional attribute "onmouseover"
	 *
	 * @return Attr_onmouseover
	 */
	@Override
	@User
	public final Attr_onmouseover getAttr_onmouseover() {
		if (attr_onmouseover == Attr_onmouseover.unspecified)
			attr_onmouseover = new Attr_onmouseover() ;
		return attr_onmouseover ;
	}

	/**
	 * Optional attribute "onmouseover"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onmouseover
	 */
	@Override
	@User
	public final Attr_onmouseover readAttr_onmouseover() { return attr_onmouseover ; }

	//--------------------------------------------------
	//	operation interface for attribute onmousemove
	//--------------------------------------------------

	/**
	 * Optional attribute "onmousemove"
	 *
	 * @return Attr_onmousemove
	 */
	@Override
	@User
	public final Attr_onmousemove getAttr_onmousemove() {
		if (attr_onmousemove == Attr_onmousemove.unspecified)
			attr_onmousemove = new Attr_onmousemove() ;
		return attr_onmousemove ;
	}

	/**
	 * Optional attribute "onmousemove"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onmousemove
	 */
	@Override
	@User
	public final Attr_onmousemove readAttr_onmousemove() { return attr_onmousemove ; }

	//--------------------------------------------------
	//	operation interface for attribute onmouseout
	//--------------------------------------------------

	/**
	 * Optional attribute "onmouseout"
	 *
	 * @return Attr_onmouseout
	 */
	@Override
	@User
	public final Attr_onmouseout getAttr_onmouseout() {
		if (attr_onmouseout == Attr_onmouseout.unspecified)
			attr_onmouseout = new Attr_onmouseout() ;
		return attr_onmouseout ;
	}

	/**
	 * Optional attribute "onmouseout"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onmouseout
	 */
	@Override
	@User
	public final Attr_onmouseout readAttr_onmouseout() { return attr_onmouseout ; }

	//--------------------------------------------------
	//	operation interface for attribute onkeypress
	//--------------------------------------------------

	/**
	 * Optional attribute "onkeypress"
	 *
	 * @return Attr_onkeypress
	 */
	@Override
	@User
	public final Attr_onkeypress getAttr_onkeypress() {
		if (attr_onkeypress == Attr_onkeypress.unspecified)
			attr_onkeypress = new Attr_onkeypress() ;
		return attr_onkeypress ;
	}

	/**
	 * Optional attribute "onkeypress"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onkeypress
	 */
	@Override
	@User
	public final Attr_onkeypress readAttr_onkeypress() { return attr_onkeypress ; }

	//--------------------------------------------------
	//	operation interface for attribute onkeydown
	//--------------------------------------------------

	/**
	 * Optional attribute "onkeydown"
	 *
	 * @return Attr_onkeydown
	 */
	@Override
	@User
	public final Attr_onkeydown getAttr_onkeydown() {
		if (attr_onkeydown == Attr_onkeydown.unspecified)
			attr_onkeydown = new Attr_onkeydown() ;
		return attr_onkeydown ;
	}

	/**
	 * Optional attribute "onkeydown"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onkeydown
	 */
	@Override
	@User
	public final Attr_onkeydown readAttr_onkeydown() { return attr_onkeydown ; }

	//--------------------------------------------------
	//	operation interface for attribute onkeyup
	//--------------------------------------------------

	/**
	 * Optional attribute "onkeyup"
	 *
	 * @return Attr_onkeyup
	 */
	@Override
	@User
	public final Attr_onkeyup getAttr_onkeyup() {
		if (attr_onkeyup == Attr_onkeyup.unspecified)
			attr_onkeyup = new Attr_onkeyup() ;
		return attr_onkeyup ;
	}

	/**
	 * Optional attribute "onkeyup"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_onkeyup
	 */
	@Override
	@User
	public final Attr_onkeyup readAttr_onkeyup() { return attr_onkeyup ; }

	//--------------------------------------------------
	//	operation interface for attribute cite
	//--------------------------------------------------

	/**
	 * Optional attribute "cite"
	 *
	 * @return Attr_cite
	 */
	@User
	public final Attr_cite getAttr_cite() {
		// The cite attribute is declared on q itself rather than through an Owner interface, so
		// this getter carries no @Override.
		if (attr_cite == Attr_cite.unspecified)
			attr_cite = new Attr_cite() ;
		return attr_cite ;
	}

	/**
	 * Optional attribute "cite"
	 * 
	 * This method is non-<code>null</code>-safe and should be used
	 * only to retrieve attributes that must be declared.
	 *
	 * @return Attr_cite
	 */
	@User
	public final Attr_cite readAttr_cite() { return attr_cite ; }

	//----------------------------------------
	// the attributes readout array
	//----------------------------------------

	@Override
	protected TypedAttribute[] __getAllAttrs() {
		// The array is rebuilt on every call and lists the attributes in the same order that
		// encode writes them. Entries may be the shared unspecified sentinels.
		return new TypedAttribute[] {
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
				attr_cite
			} ;
	}

	//--------------------------------------------------
	//	parsing
	//--------------------------------------------------

	/**
	 * Creates <code>Element_q</code> from a {@link org.w3c.dom.Element}.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param element
	 * @param context
	 * 	user context to be passed to match/parse() calls
	 * @param listener
	 * 	applicable listener
	 */
	/*package*/ static Element_q parse(org.w3c.dom.Element element,
		Extension context,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		return new Element_q(element, context, listener) ;
	}

	/**
	 * Creates <code>Element_q</code> from a {@link ContentMapping}.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param content_mapping
	 * @param context
	 * 	user context to be passed to match/parse() calls
	 * @param listener
	 * 	applicable listener
	 */
	/*package*/ static Element_q parse(ContentMapping content_mapping,
		Extension context,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		return new Element_q(content_mapping, context, listener) ;
	}

	/**
	 * Returns the ID of this element, if present, otherwise
	 * <code>null</code>.
	 */
	@Override
	@User
	public String getId() { return getAttr_id().getValue() ; }

	/**
	 * Usual idiom.
	 */
	@Override
	@User
	public IdAttribute getIdAttribute() { return getAttr_id() ; }

	//--------------------------------------------------
	//	extra parsing and viewing closures
	//--------------------------------------------------

	/**
	 * A static parsing closure.
	 * TODO thread-safety!!
	 */
	private static TypedContent.ParsingConstructor<? extends Element_q,Element,Extension> parseClosure ;

	/**
	 * Returns the {@link TypedContent.ParsingConstructor}
	 * for class <code>Element_q</code>.
	 */
	/*package*/ static TypedContent.ParsingConstructor<? extends Element_q,Element,Extension> getParseClosure()
	{
		// Lazily built and cached with no locking; concurrent first calls may create more than one
		// closure, and the last assignment wins.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_q,Element,Extension>() {
				@Override
				public Element_q newInstance(ContentMapping content_mapping,
					Extension context,
					TypedNode.ParseListener<Element> listener)
					throws TDOMException
				{ return Element_q.parse(content_mapping, context, listener) ; }
				@Override
				public Element_q newInstance(SAXEventStream stream,
					Extension context,
					TypedNode.ParseListener<Element> listener)
					throws TDOMException
				{ return Element_q.parse(stream, context, listener) ; }
			} ;
		}
		return parseClosure ;
	}

	/**
	 * A static decoding closure.
	 * TODO thread-safety!!
	 */
	private static TypedContent.DecodingConstructor<? extends Element_q,Extension> decodeClosure ;

	/**
	 * Returns the {@link TypedContent.DecodingConstructor}
	 * for class <code>Element_q</code>.
	 */
	/*package*/ static TypedContent.DecodingConstructor<? extends Element_q,Extension> getDecodeClosure()
	{
		// Same lazy caching as getParseClosure, with the same lack of locking on the first call.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_q,Extension>() {
				@Override
				public Element_q newInstance(DecodingInputStream in,
					Extension context)
					throws IOException
				{ return Element_q.decode(in, context) ; }
			} ;
		}
		return decodeClosure ;
	}

	//--------------------------------------------------
	//	extra convenience methods
	//--------------------------------------------------

	@Override
	protected void initAttrs(Attributes attributes)
	{
		attr_id= Attr_id.from(attributes) ;
		attr_class= Attr_class.from(attributes) ;
		attr_style= Attr_style.from(attributes) ;
		attr_title= Attr_title.from(attributes) ;
		attr_lang= Attr_lang.from(attributes) ;
		attr_xml_lang= Attr_xml_lang.from(attributes) ;
		attr_dir= Attr_dir.from(attributes) ;
		attr_onclick= Attr_onclick.from(attributes) ;
		attr_ondblclick= Attr_ondblclick.from(attributes) ;
		attr_onmousedown= Attr_onmousedown.from(attributes) ;
		attr_onmouseup= Attr_onmouseup.from(attributes) ;
		attr_onmouseover= Attr_onmouseover.from(attributes) ;
		attr_onmousemove= Attr_onmousemove.from(attributes) ;
		attr_onmouseout= Attr_onmouseout.from(attributes) ;
		attr_onkeypress= Attr_onkeypress.from(attributes) ;
		attr_onkeydown= Attr_onkeydown.from(attributes) ;
		attr_onkeyup= Attr_onkeyup.from(attributes) ;
		attr_cite= Attr_cite.from(attributes) ;
	}

	//--------------------------------------------------
	//	streaming parse methods
	//--------------------------------------------------

	/**
	 * Parser for zero or more occurrences of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param stream
	 * @param context
	 * 	user context to be passed to match/parse() calls
	 * @param listener
	 * 	applicable listener
	 */
	static Element_q[] parseStar(SAXEventStream stream,
		Extension context,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		ArrayList<Element_q> list= new ArrayList<Element_q>() ;
		// The require_more argument is ignored by lookahead, so passing false has no effect. The
		// loop stops at the first event that is not a <q> start tag, which means zero matches
		// yields an empty array.
		while (lookahead(stream, context, false))
			list.add(parse(stream, context, listener)) ;
		return list.toArray(new Element_q[list.size()]) ;
	}

	/**
	 * Parser for one or more occurrences of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param stream
	 * @param context
	 * 	user context to be passed to match/parse() calls
	 * @param listener
	 * 	applicable listener
	 */
	static Element_q[] parsePlus(SAXEventStream stream,
		Extension context,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		ArrayList<Element_q> list= new ArrayList<Element_q>() ;
		// At least one <q> is parsed unconditionally; if the stream is not at one, the parse call
		// fails instead of returning an empty array.
		do
			list.add(parse(stream, context, listener)) ;
		while (lookahead(stream, context, false)) ;
		return list.toArray(new Element_q[list.size()]) ;
	}

	/**
	 * Parser for a single (optional) occurrence of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param stream
	 * @param context
	 * 	user context to be passed to match/parse() calls
	 * @param listener
	 * 	applicable listener
	 */
	static Element_q parseOptional(SAXEventStream stream,
		Extension context,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		if (lookahead(stream, context, false))
			return parse(stream, context, listener) ;
		else
			return null ;
	}

	/**
	 * Determines whether <code>stream</code> is at the start of an
	 * <code>Element_q</code>.
	 *
	 * @param stream
	 * @param context
	 * 	user context to be passed to match/parse() calls
	 * @param require_more
	 * 	unused
	 */
	/*package*/ static boolean lookahead(SAXEventStream stream,
		Extension context,
		boolean require_more)
	{
		if (stream.lookaheadStartElement(name)) return true ;
		return false ;
	}

	/**
	 * Parser for a single occurrence of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param stream
	 * @param context
	 * 	user context to be passed to match/parse() calls
	 * @param listener
	 * 	applicable listener
	 */
	public static Element_q parse(SAXEventStream stream,
		Extension context,
		TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		Location loc1= stream.getLocation() ;
		// The start tag must be matched before parseMixed so that the stream is positioned at the
		// content; its attributes are kept here because they can only be applied once the instance
		// exists.
		final Attributes attrs= matchStartElement(stream, name) ;
		Content[] content_param_array= (Content[])parseMixed(factory(), stream, context, listener,
				EMPTY_CONTENT) ;
		// The end location is taken before matchEndElement consumes the closing tag, so the
		// recorded span runs from the start tag up to the start of the end tag.
		Location loc2= stream.getLocation() ;
		matchEndElement(stream, name) ;
		// anonymous subclass instance whose initAttrs() sets the
		// attributes parsed above during construction
		Element_q instance= new Element_q(content_param_array) {
			@Override
			protected void initAttrs() { this.initAttrs(attrs) ; }
		} ;
		instance.setLocation(loc1, loc2) ;
		// The listener is notified only after the location is set, so it always sees a fully built
		// element; a null listener is allowed and simply skipped.
		if (listener != null) listener.element(instance) ;
		return instance ;
	}

	//--------------------------------------------------
	//	methods for lazy semi-parsing
	//--------------------------------------------------

	/**
	 * Semi-parser for zero or more occurrences of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param element_iterator
	 * 	element stream to consume
	 */
	static Element_q[] semiparseStar(
		LookaheadIterator<? extends Element> element_iterator)
		throws TDOMException
	{
		ArrayList<Element_q> list= new ArrayList<Element_q>() ;
		while (lookahead(element_iterator, false)) // may throw TDOMException
			list.add(semiparse(element_iterator)) ;
		return list.toArray(new Element_q[list.size()]) ;
	}

	/**
	 * Semi-parser for one or more occurrences of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param element_iterator
	 * 	element stream to consume
	 */
	static Element_q[] semiparsePlus(
		LookaheadIterator<? extends Element> element_iterator)
		throws TDOMException
	{
		ArrayList<Element_q> list= new ArrayList<Element_q>() ;
		// As with parsePlus, the first element is consumed without checking, so an empty iterator
		// or a non-q element raises a TDOMException.
		do list.add(semiparse(element_iterator)) ;
			while (lookahead(element_iterator, false)) ;
		return list.toArray(new Element_q[list.size()]) ;
	}

	/**
	 * Semi-parser for zero or one occurrence of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param element_iterator
	 * 	element stream to consume
	 */
	static @Opt Element_q semiparseOptional(
		LookaheadIterator<? extends Element> element_iterator)
		throws TDOMException
	{
		if (lookahead(element_iterator, false))
			return semiparse(element_iterator) ;
		else
			return null ;
	}

	/**
	 * Determines whether <code>element_iterator</code> is at the start of an
	 * <code>Element_q</code>.
	 *
	 * @param element_iterator
	 * @param require_more
	 * 	unused
	 */
	/*package*/ static boolean lookahead(
		LookaheadIterator<? extends Element> element_iterator,
		boolean require_more)
	{
		 // The match is made only by tag index (44 for q), so any element reporting that index
		 // counts as a q here.
		 if (element_iterator.hasNext()
		 		&& element_iterator.lookahead(0).getTagIndex() == TAG_INDEX)
			return true ;
		return false ;
	}

	/**
	 * Semiparser for a single occurrence of <code>Element_q</code>.
	 * This method may throw any subclass of {@link TDOMException}.
	 *
	 * @param element_iterator
	 * 	element stream (iterator) in which this element should be matched
	 */
	static Element_q semiparse(
		LookaheadIterator<? extends Element> element_iterator)
		throws TDOMException
	{
		if (!element_iterator.hasNext())
			throw new TDOMException("expected <" + name + ">, found end"); 
		Element tdom= element_iterator.lookahead(0) ;
		// The cast is valid only because TAG_INDEX identifies this class uniquely; lookahead(0)
		// leaves the element in place, and only next() consumes it.
		if (tdom.getTagIndex() == TAG_INDEX) {
			// special case: we know that this can already be cast down to Element_q
			return (Element_q) element_iterator.next() ;
		}
		else throw new TDOMException(
			"expected <" + name + ">, found <" + tdom.getName() + ">") ;
	}

	//--------------------------------------------------
	//	implement Visitable and Matchable
	//--------------------------------------------------

	@Override
	public void host(Visitor visitor) { visitor.visit(this) ; }

	@Override
	public void identify(BaseMatcher matcher) { matcher.action(this) ; }

	//--------------------------------------------------
	//	validity checking
	//--------------------------------------------------

	/**
	 * Check for presence of all required attributes; this element
	 * has none.
	 */
	public final Element_q checkRequiredAttrs()
	{
		return this ;
	}

	//--------------------------------------------------
	//	interface information
	//--------------------------------------------------

	/**
	 * The {@link TypedDTD.ElementInfo} for this element.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Only cite is listed, because it is the one attribute declared on q itself; the other
		// attributes come through the Owner interfaces.
		return new TypedDTD.ElementInfo(name, Element_q.class,
			Attr_cite.getInterfaceInfo()
			) ;
	}
}
