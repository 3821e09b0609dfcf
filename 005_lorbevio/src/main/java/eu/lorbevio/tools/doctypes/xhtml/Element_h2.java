/*
 * Models an XHTML h2 element as a typed tree node that holds mixed content and seventeen attribute
 * slots. Content is either text or a child element from one of two alternatives, misc inline or
 * inline, and lives in a checked list. Instances come from direct construction, a W3C DOM element,
 * a SAX event stream (parse), a binary stream (decode), or semiparsing nodes that already exist.
 * The parse and decode routes build anonymous subclasses that override the initAttrs hook, so
 * attributes captured beforehand are applied when the Content constructor runs that hook. A lazily
 * created ContentFactory maps child tag names to alternatives and supplies the parse and decode
 * closures for each alternative.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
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
 * Implements one Owner interface for each of the seventeen attributes. Identifiable is served
 * through the id slot, Visitable through host, and Matchable through identify.
 */
@User
public class Element_h2
		extends Element_heading
		implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner,
				   Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner,
				   Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner,
				   Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner,
				   TypedElement.MixedContentContainer, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>

{
/**
 * Ordered children of this element, either text or element alternatives. The field is final, so
 * setContent and the constructors change its contents rather than replacing the list.
 */
@User
public final CheckedList<Content> content = new CheckedList<Content>();

/**
 * Shared zero-length array. The no-argument constructor passes it, and parse hands it to
 * parseMixed as the typed template for the result.
 */
@User
public static final Content[] EMPTY_CONTENT = new Content[0];

/**
 * Wraps one child of the heading. An altIndex of -1 marks text, which host and identify turn into
 * PCData. Otherwise the wrapped element belongs to alternative 0 or 1.
 */
public static class Content
		extends MixedContent<Element, Extension>
		implements Visitable<Visitor>, Matchable<Matcher>
{
	public Content(String text)
	{
		super(text);
	}

	/**
	 * Private so the alternative index comes only from ContentFactory.createContent. Outside code
	 * must use the typed public constructors, which fix the index themselves.
	 */
	private Content(int altIndex, Element content)
	{
		super(altIndex, content);
	}

	public Content(Element_misc_inline content)
	{
		super(ALT_Element_misc_inline, content);
	}

	/**
	 * These alternative numbers are also the positions in ContentFactory's parseClosures and
	 * decodeClosures lists, so their values must match the order of the static add calls.
	 */
	public static final int ALT_Element_misc_inline = 0;
	public static final int ALT_Element_inline = 1;

	@Override
	public void host(Visitor visitor)
	{
		// Text children have no element to dispatch to, so the visitor receives the PCData form.
		// Element children forward to their own host method, which picks the visitor overload.
		if (altIndex == -1)
			visitor.visit(toPCData());
		else
			((Element)content).host(visitor);
	}

	@Override
	public void identify(Matcher matcher)
	{
		// Mirrors host: text is matched as PCData, and elements run their own identify.
		if (altIndex == -1)
			matcher.match(toPCData());
		else
			((Element)content).identify(matcher);

	}

	public Content(Element_inline content)
	{
		super(ALT_Element_inline, content);
	}

	@Override
	public final int getAltCount()
	{
		// Counts only the two element alternatives; text, which has altIndex -1, is not among
		// them.
		return 2;
	}

	public final boolean isElement_misc_inline()
	{
		return altIndex == ALT_Element_misc_inline;
	}

	public final Element_misc_inline toElement_misc_inline()
	{
		// Returns null instead of throwing when the child holds a different alternative or text,
		// so callers can probe without first calling isElement_misc_inline.
		return altIndex != ALT_Element_misc_inline
			   ? null
			   : (Element_misc_inline)content;
	}

	public final boolean isElement_inline()
	{
		return altIndex == ALT_Element_inline;
	}

	public final Element_inline toElement_inline()
	{
		return altIndex != ALT_Element_inline
			   ? null
			   : (Element_inline)content;
	}
}

/**
 * Built once through factory() and shared. It tells the mixed-content parsers which alternative a
 * child tag belongs to and how to build that child.
 */
private static class ContentFactory
		extends
		MixedContentFactory<Content, Element, Extension, TdomAttributeException>
{
	ContentFactory()
	{
		super(true);

		// Maps each permitted child tag name to its alternative. A span start tag maps to
		// ALT_Element_inline (1), so its parse closure is parseClosures.get(1), which is
		// Element_inline's. The three tags del, script and ins map to 0, and the other thirty map
		// to 1.
		mapAlt(Element_del.name, Content.ALT_Element_misc_inline);
		mapAlt(Element_script.name, Content.ALT_Element_misc_inline);
		mapAlt(Element_ins.name, Content.ALT_Element_misc_inline);
		mapAlt(Element_br.name, Content.ALT_Element_inline);
		mapAlt(Element_bdo.name, Content.ALT_Element_inline);
		mapAlt(Element_map.name, Content.ALT_Element_inline);
		mapAlt(Element_span.name, Content.ALT_Element_inline);
		mapAlt(Element_img.name, Content.ALT_Element_inline);
		mapAlt(Element_object.name, Content.ALT_Element_inline);
		mapAlt(Element_a.name, Content.ALT_Element_inline);
		mapAlt(Element_tt.name, Content.ALT_Element_inline);
		mapAlt(Element_small.name, Content.ALT_Element_inline);
		mapAlt(Element_big.name, Content.ALT_Element_inline);
		mapAlt(Element_b.name, Content.ALT_Element_inline);
		mapAlt(Element_i.name, Content.ALT_Element_inline);
		mapAlt(Element_sub.name, Content.ALT_Element_inline);
		mapAlt(Element_strong.name, Content.ALT_Element_inline);
		mapAlt(Element_code.name, Content.ALT_Element_inline);
		mapAlt(Element_samp.name, Content.ALT_Element_inline);
		mapAlt(Element_acronym.name, Content.ALT_Element_inline);
		mapAlt(Element_var.name, Content.ALT_Element_inline);
		mapAlt(Element_em.name, Content.ALT_Element_inline);
		mapAlt(Element_kbd.name, Content.ALT_Element_inline);
		mapAlt(Element_dfn.name, Content.ALT_Element_inline);
		mapAlt(Element_sup.name, Content.ALT_Element_inline);
		mapAlt(Element_q.name, Content.ALT_Element_inline);
		mapAlt(Element_cite.name, Content.ALT_Element_inline);
		mapAlt(Element_abbr.name, Content.ALT_Element_inline);
		mapAlt(Element_button.name, Content.ALT_Element_inline);
		mapAlt(Element_input.name, Content.ALT_Element_inline);
		mapAlt(Element_select.name, Content.ALT_Element_inline);
		mapAlt(Element_textarea.name, Content.ALT_Element_inline);
		mapAlt(Element_label.name, Content.ALT_Element_inline);
	}

	@Override
	public Content createContent(String text)
	{
		return new Content(text);
	}

	@Override
	public Content createContent(int altIndex, TypedElement content)
	{
		// Casts to Element, so a TypedElement outside this document type's Element hierarchy fails
		// here with ClassCastException.
		return new Content(altIndex, (Element)content);
	}

	/**
	 * Indexed by alternative number; the static block adds entries in ALT order.
	 */
	private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>
			parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

	static {
		// The add order is significant: position 0 must be misc inline and position 1 must be
		// inline, to match the ALT constants.
		parseClosures.add(Element_misc_inline.getParseClosure());
		parseClosures.add(Element_inline.getParseClosure());
	}

	@Override
	public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
	getParseClosure(int altIndex)
	{
		// An index other than 0 or 1 throws IndexOutOfBoundsException from ArrayList.get.
		return parseClosures.get(altIndex);
	}

	private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>
			decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

	static {
		// Same ordering rule as parseClosures: the list position equals the alternative number.
		decodeClosures.add(Element_misc_inline.getDecodeClosure());
		decodeClosures.add(Element_inline.getDecodeClosure());
	}

	@Override
	public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
	getDecodeClosure(int altIndex)
	{
		return decodeClosures.get(altIndex);
	}
}

/**
 * TAG_INDEX lets lookahead and semiparse recognise an h2 among Element values by number. The
 * NamespaceName built below is what the SAX routines match start and end tags against.
 */
public static final String TAG_NAME = "h2";
public static final int TAG_INDEX = 13;
final static String namespaceURI = "http://www.w3.org/1999/xhtml";
final static String prefix = "";
final static String localName = "h2";
public final static NamespaceName name =
		new NamespaceName(namespaceURI, prefix, localName);

/**
 * Content is stored first, then the initAttrs hook runs. Any syntax error from the hook gets this
 * element as its context before it is rethrown. initAttrsSafe and set follow. Parse and decode
 * reach this constructor through anonymous subclasses whose initAttrs override applies the
 * attributes they captured.
 */
public Element_h2(Content... content)
		throws TdomAttributeSyntaxException
{
	super(name);
	this.content.addAll(Arrays.asList(content));
	try {
		initAttrs();
	} catch (TdomAttributeSyntaxException e) {
		e.setContext(this);
		throw e;
	}
	initAttrsSafe();
	set();
}

private Element_h2(org.w3c.dom.Element e, Extension x0, TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomContentException
{
	// Fills every attribute slot straight from the DOM element and then parses its child nodes
	// into content. Unlike the public constructors, this path does not call initAttrs,
	// initAttrsSafe or set.
	super(e);

	attr_id = Attr_id.from(e);
	attr_class = Attr_class.from(e);
	attr_style = Attr_style.from(e);
	attr_title = Attr_title.from(e);
	attr_lang = Attr_lang.from(e);
	attr_xml_lang = Attr_xml_lang.from(e);
	attr_dir = Attr_dir.from(e);
	attr_onclick = Attr_onclick.from(e);
	attr_ondblclick = Attr_ondblclick.from(e);
	attr_onmousedown = Attr_onmousedown.from(e);
	attr_onmouseup = Attr_onmouseup.from(e);
	attr_onmouseover = Attr_onmouseover.from(e);
	attr_onmousemove = Attr_onmousemove.from(e);
	attr_onmouseout = Attr_onmouseout.from(e);
	attr_onkeypress = Attr_onkeypress.from(e);
	attr_onkeydown = Attr_onkeydown.from(e);
	attr_onkeyup = Attr_onkeyup.from(e);

	// Children are parsed only after all attributes are read, with the shared factory deciding
	// each child's alternative and the listener passed through.
	parseMixed(factory(), x0, stab, e, content);
}

Element_h2(ContentMapping m, Extension x0, TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomContentException,
			   TdomAttributeSyntaxException
{
	// Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
	this(extractElement(m), x0, stab);
}

/**
 * Builds without the initAttrs hook, so this constructor declares no checked exceptions;
 * initAttrsSafe runs before the content is added.
 */
public Element_h2(TypedAttribute.SafeValues values, Content... content)
{
	super(name);
	initAttrsSafe();
	this.content.addAll(Arrays.asList(content));
	set();
}

@User
public Element_h2(String s)
		throws TdomAttributeSyntaxException
{
	// Wraps the string as a single text child.
	this(new Content(s));
}

@User
public Element_h2(TypedAttribute.SafeValues values, String s)
{
	this(values, new Content(s));
}

/**
 * The dummy __PreAtts argument keeps this signature apart from the public TypedSubstantial varargs
 * constructor. semiparseMixed checks the given nodes against the factory's alternatives and fills
 * this.content, throwing TdomContentException when they do not fit.
 */
@SafeVarargs
private Element_h2(TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension>... content)
		throws TdomContentException
{
	super(name);
	semiparseMixed(factory(), content, this.content);
	set();
}

/**
 * Runs the private semiparsing constructor first, so content is checked before any attribute is
 * set. A null atts leaves every slot unspecified. Otherwise initAttrs(atts) fills the slots, and
 * then the initAttrs hook and initAttrsSafe run in that order.
 */
@SemiparsingConstructor
@SafeVarargs
public Element_h2(@Opt Attributes atts, TypedSubstantial<Extension>... content)
		throws TdomContentException, TdomAttributeSyntaxException
{
	this(TypedAttribute.__preAtts, content);
	if (atts != null)
		initAttrs(atts);
	try {
		initAttrs();
	} catch (TdomAttributeSyntaxException e) {
		e.setContext(this);
		throw e;
	}
	initAttrsSafe();
}

@SafeVarargs
public Element_h2(TypedSubstantial<Extension>... content)
		throws TdomContentException, TdomAttributeSyntaxException
{
	// Takes no attribute set, so slots stay at their unspecified sentinels and the initAttrs hook
	// is not called.
	this(TypedAttribute.__preAtts, content);
}

@User
public Element_h2()
		throws TdomAttributeSyntaxException
{
	// EMPTY_CONTENT is a Content array, so this selects the Content varargs constructor, and even
	// an empty h2 passes through the initAttrs hook.
	this(EMPTY_CONTENT);
}

/**
 * Each slot starts at its type's unspecified sentinel. The get methods test for that sentinel by
 * identity, and the read methods return whatever is stored, sentinel included.
 */
private Attr_id attr_id = Attr_id.unspecified;
private Attr_class attr_class = Attr_class.unspecified;
private Attr_style attr_style = Attr_style.unspecified;
private Attr_title attr_title = Attr_title.unspecified;
private Attr_lang attr_lang = Attr_lang.unspecified;
private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
private Attr_dir attr_dir = Attr_dir.unspecified;
private Attr_onclick attr_onclick = Attr_onclick.unspecified;
private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

public void set()
{
}

@Override
public final void encode(EncodingOutputStream out, Extension x0)
		throws IOException
{
	// Writes all seventeen slots in a fixed order, sentinels included, before the content. decode
	// reads them back positionally, so the order and the count must stay in step with decode and
	// __getAllAttrs.
	AttributeEncoder attrs = new AttributeEncoder(out);
	attrs.encode(attr_id, x0);
	attrs.encode(attr_class, x0);
	attrs.encode(attr_style, x0);
	attrs.encode(attr_title, x0);
	attrs.encode(attr_lang, x0);
	attrs.encode(attr_xml_lang, x0);
	attrs.encode(attr_dir, x0);
	attrs.encode(attr_onclick, x0);
	attrs.encode(attr_ondblclick, x0);
	attrs.encode(attr_onmousedown, x0);
	attrs.encode(attr_onmouseup, x0);
	attrs.encode(attr_onmouseover, x0);
	attrs.encode(attr_onmousemove, x0);
	attrs.encode(attr_onmouseout, x0);
	attrs.encode(attr_onkeypress, x0);
	attrs.encode(attr_onkeydown, x0);
	attrs.encode(attr_onkeyup, x0);

	encodeMixed(out, x0, content.size(), content.iterator());
}

static Element_h2 decode(DecodingInputStream in, Extension x0)
		throws TdomAttributeException, IOException, TdomContentException
{
	// The count 17 must equal the number of attrs.encode calls in encode. Otherwise the attribute
	// block and the content that follows it would be misread.
	final Attributes attrs = new AttributeDecoder(in).decode(17);
	// The anonymous subclass applies the decoded attributes from inside the constructor's
	// initAttrs hook, with null for both locations because a binary stream carries none.
	return new Element_h2(
			decodeMixed(factory(), in, x0, Content.class, 1))
	{
		@Override
		protected void initAttrs()
				throws TdomAttributeSyntaxException
		{
			initAttrs(null, null, attrs);
		}
	};
}

@Override
public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> s)
{

	// Appends the wrapped value of each child in list order, text and elements alike.
	for (Content c : content)
		s.add(c.getContent());
}

@Override
public final int getTagIndex()
{
	return TAG_INDEX;
}

/**
 * Lazy creation: while the slot holds the sentinel, the first call stores a fresh Attr_id. Later
 * calls, and readAttr_id, then see that object. The other get methods below follow the same
 * pattern for their own slots.
 */
@Override
@User
public final Attr_id getAttr_id()
{
	if (attr_id == Attr_id.unspecified)
		attr_id = new Attr_id();
	return attr_id;
}

/**
 * Does not create anything, so it returns the sentinel while the attribute is unspecified.
 */
@Override
@User
public final Attr_id readAttr_id()
{
	return attr_id;
}

@Override
@User
public final Attr_class getAttr_class()
{
	if (attr_class == Attr_class.unspecified)
		attr_class = new Attr_class();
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
	if (attr_style == Attr_style.unspecified)
		attr_style = new Attr_style();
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
	if (attr_title == Attr_title.unspecified)
		attr_title = new Attr_title();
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
	if (attr_lang == Attr_lang.unspecified)
		attr_lang = new Attr_lang();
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
	if (attr_xml_lang == Attr_xml_lang.unspecified)
		attr_xml_lang = new Attr_xml_lang();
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
	if (attr_dir == Attr_dir.unspecified)
		attr_dir = new Attr_dir();
	return attr_dir;
}

@Override
@User
public final Attr_dir readAttr_dir()
{
	return attr_dir;
}

/**
 * The event-handler slots from here to onkeyup follow the same get and read split.
 */
@Override
@User
public final Attr_onclick getAttr_onclick()
{
	if (attr_onclick == Attr_onclick.unspecified)
		attr_onclick = new Attr_onclick();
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
	if (attr_ondblclick == Attr_ondblclick.unspecified)
		attr_ondblclick = new Attr_ondblclick();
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
	if (attr_onmousedown == Attr_onmousedown.unspecified)
		attr_onmousedown = new Attr_onmousedown();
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
	if (attr_onmouseup == Attr_onmouseup.unspecified)
		attr_onmouseup = new Attr_onmouseup();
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
	if (attr_onmouseover == Attr_onmouseover.unspecified)
		attr_onmouseover = new Attr_onmouseover();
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
	if (attr_onmousemove == Attr_onmousemove.unspecified)
		attr_onmousemove = new Attr_onmousemove();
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
	if (attr_onmouseout == Attr_onmouseout.unspecified)
		attr_onmouseout = new Attr_onmouseout();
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
	if (attr_onkeypress == Attr_onkeypress.unspecified)
		attr_onkeypress = new Attr_onkeypress();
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
	if (attr_onkeydown == Attr_onkeydown.unspecified)
		attr_onkeydown = new Attr_onkeydown();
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
	if (attr_onkeyup == Attr_onkeyup.unspecified)
		attr_onkeyup = new Attr_onkeyup();
	return attr_onkeyup;
}

@Override
@User
public final Attr_onkeyup readAttr_onkeyup()
{
	return attr_onkeyup;
}

@Override
protected TypedAttribute[] __getAllAttrs()
{
	// Lists the slots in the same order encode writes them; the array is sized for exactly
	// seventeen.
	return java.util.Arrays.asList(attr_id, attr_class, attr_style,
			attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick,
			attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover,
			attr_onmousemove, attr_onmouseout, attr_onkeypress, attr_onkeydown,
			attr_onkeyup).toArray(new TypedAttribute[17]);
}

/**
 * Created on first use and then shared by every h2 element.
 */
private static ContentFactory factory;

/**
 * Callers are the DOM constructor, the semiparsing constructor, decode and parse.
 */
private static ContentFactory factory()
{
	if (factory == null)
		factory = new ContentFactory();
	return factory;
}

/**
 * Replaces all children; calling it with no arguments leaves the element empty.
 */
@User
public void setContent(Content... content)
{
	this.content.clear();
	this.content.addAll(Arrays.asList(content));
}

@User
@Override
public List<Content> getContent()
{
	// Returns the live checked list itself, so edits through it change this element.
	return content;
}

static Element_h2 parse(org.w3c.dom.Element e, Extension x0, TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomContentException
{
	return new Element_h2(e, x0, stab);
}

static Element_h2 parse(
		ContentMapping m, Extension x0, TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomContentException
{
	return new Element_h2(m, x0, stab);
}

@User
@Override
public String getId()
{
	// Goes through getAttr_id, so reading the id replaces an unspecified sentinel with a new
	// Attr_id object as a side effect.
	return getAttr_id().getValue();
}

@User
@Override
public IdAttribute getIdAttribute()
{
	return getAttr_id();
}

private static TypedContent.ParsingConstructor<? extends Element_h2, Element, Extension, TdomAttributeException>
		parseClosure;

static TypedContent.ParsingConstructor<? extends Element_h2, Element, Extension, TdomAttributeException>
getParseClosure()
{
	// Cached after the first call. The ContentMapping overload goes to the DOM-based parse, and
	// the SAXEventStream overload goes to the streaming parse.
	if (parseClosure == null)
		parseClosure = new TypedContent.ParsingConstructor<Element_h2, Element, Extension, TdomAttributeException>()
		{

			@Override
			public Element_h2 newInstance(
					ContentMapping m, Extension x0, TypedNode.ParseListener<Element> stab)
					throws TdomAttributeException, TdomContentException
			{
				return Element_h2.parse(m, x0, stab);
			}

			@Override
			public Element_h2 newInstance(
					SAXEventStream s, Extension x0, TypedNode.ParseListener<Element> stab)
					throws TdomAttributeException, TdomContentException,
						   TdomXmlException
			{
				return Element_h2.parse(s, x0, stab);
			}
		};
	return parseClosure;
}

private static TypedContent.DecodingConstructor<? extends Element_h2, Extension, TdomAttributeException>
		decodeClosure;

static TypedContent.DecodingConstructor<? extends Element_h2, Extension, TdomAttributeException>
getDecodeClosure()
{
	// Cached the same way; newInstance goes straight to decode.
	if (decodeClosure == null)
		decodeClosure = new TypedContent.DecodingConstructor<Element_h2, Extension, TdomAttributeException>()
		{

			@Override
			public Element_h2 newInstance(DecodingInputStream in, Extension x0)
					throws TdomAttributeException, IOException,
						   TdomContentException
			{
				return Element_h2.decode(in, x0);
			}
		};
	return decodeClosure;
}

@Override
protected void initAttrs(Attributes a)
		throws TdomAttributeSyntaxException
{
	// Overwrites every slot from the SAX attribute set, whatever each slot held before.
	this.attr_id = Attr_id.from(a);
	this.attr_class = Attr_class.from(a);
	this.attr_style = Attr_style.from(a);
	this.attr_title = Attr_title.from(a);
	this.attr_lang = Attr_lang.from(a);
	this.attr_xml_lang = Attr_xml_lang.from(a);
	this.attr_dir = Attr_dir.from(a);
	this.attr_onclick = Attr_onclick.from(a);
	this.attr_ondblclick = Attr_ondblclick.from(a);
	this.attr_onmousedown = Attr_onmousedown.from(a);
	this.attr_onmouseup = Attr_onmouseup.from(a);
	this.attr_onmouseover = Attr_onmouseover.from(a);
	this.attr_onmousemove = Attr_onmousemove.from(a);
	this.attr_onmouseout = Attr_onmouseout.from(a);
	this.attr_onkeypress = Attr_onkeypress.from(a);
	this.attr_onkeydown = Attr_onkeydown.from(a);
	this.attr_onkeyup = Attr_onkeyup.from(a);
}

static Element_h2[] parseStar(SAXEventStream s, Extension x0,
		TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomContentException, TdomXmlException
{
	ArrayList<Element_h2> result = new ArrayList<Element_h2>();
	// May return an empty array when the next event is not an h2 start tag.
	while (lookahead(s, x0, false)) {
		Element_h2 t = parse(s, x0, stab);
		result.add(t);
	}
	return result.toArray(new Element_h2[result.size()]);
}

static Element_h2[] parsePlus(SAXEventStream s, Extension x0,
		TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomContentException, TdomXmlException
{
	ArrayList<Element_h2> result = new ArrayList<Element_h2>();
	// Parses at least one element without a lookahead check, so a missing h2 start tag fails in
	// parse instead of yielding an empty array.
	do {
		Element_h2 t = parse(s, x0, stab);
		result.add(t);
	}
	while (lookahead(s, x0, false));
	return result.toArray(new Element_h2[result.size()]);
}

static Element_h2 parseOptional(
		SAXEventStream s, Extension x0, TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomXmlException, TdomContentException
{
	// Returns null, consuming nothing, when the next event is not an h2 start tag.
	return lookahead(s, x0, false) ? parse(s, x0, stab) : null;
}

static boolean lookahead(
		SAXEventStream s, Extension x0, boolean isRoot)
{
	// True only when the next SAX event is a start tag whose namespace name equals name; neither
	// x0 nor isRoot affects the result.
	if (s.lookaheadStartElement(name))
		return true;
	return false;
}

@SuppressWarnings("unchecked")
public static Element_h2 parse(
		SAXEventStream in, Extension x0, TypedNode.ParseListener<Element> stab)
		throws TdomAttributeException, TdomContentException, TdomXmlException
{
	// Order matters here. The begin location is taken before the start tag is consumed, and the
	// end location before the end tag, so the two bracket the element's content.
	final Location beginLocation = in.getLocation();

	// Consumes the h2 start tag and keeps its attributes for the initAttrs override below.
	final Attributes attrs = matchStartElement(in, name);
	// Ethereal items found right after the start tag are saved before the content is parsed and
	// later attached as preceding ethereals.
	final List precedingEthereals= extractEthereals(in);

	final Content[] __content =
			parseMixed(factory(), in, x0, stab, EMPTY_CONTENT);

	final Location endLocation = in.getLocation();

	matchEndElement(in, name);
	// The anonymous subclass feeds both locations and the captured attributes into initAttrs when
	// the Content constructor calls that hook.
	Element_h2 result = new Element_h2(__content)
	{
		@Override
		protected void initAttrs()
				throws TdomAttributeSyntaxException
		{
			initAttrs(beginLocation, endLocation, attrs);
		}
	};
	if (! precedingEthereals.isEmpty())
		result.getPrecedingEthereals().addAll(precedingEthereals);

	// Items after the end tag become trailing ethereals of this element, so they must be taken
	// before returning to the caller's parse.
	final List trailingEthereals= extractEthereals(in);
	if (! trailingEthereals.isEmpty())
		result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);

	// The listener is told only after the element is complete, ethereals included; a null listener
	// is skipped.
	if (stab != null)
		stab.element(result);
	return result;
}

@SuppressWarnings("unchecked")
static Element_h2[] semiparseStar(
		LookaheadIterator<? extends Element> s)
		throws TdomContentException
{
	ArrayList<Element_h2> result = new ArrayList<Element_h2>();
	while (lookahead(s, false)) {
		// The unchecked cast only widens the element type the iterator is viewed as, and lookahead
		// has already confirmed an h2 is next.
		Element_h2 t = semiparse((LookaheadIterator<Element>)s);
		result.add(t);
	}
	return result.toArray(new Element_h2[result.size()]);
}

@SuppressWarnings("unchecked")
static Element_h2[] semiparsePlus(
		LookaheadIterator<? extends Element> s)
		throws TdomContentException
{
	ArrayList<Element_h2> result = new ArrayList<Element_h2>();
	do {
		Element_h2 t = semiparse((LookaheadIterator<Element>)s);
		result.add(t);
	}
	while (lookahead(s, false));
	return result.toArray(new Element_h2[result.size()]);
}

static @Opt Element_h2 semiparseOptional(
		LookaheadIterator<? extends Element> s)
		throws TdomContentException
{
	// Returns null and leaves the iterator untouched when the next element is not an h2.
	return lookahead(s, false) ? semiparse(s) : null;
}

static boolean lookahead(
		LookaheadIterator<? extends Element> s, boolean isRoot)
{
	// The hasNext test keeps lookahead(0) from running on an exhausted iterator. Matching is by
	// tag index, not by Java class.
	return s.hasNext() && s.lookahead(0).getTagIndex() == TAG_INDEX;
}

static Element_h2 semiparse(LookaheadIterator<? extends Element> s)
		throws TdomContentException
{
	// An exhausted iterator and a non-h2 element are reported as different exceptions; the
	// iterator advances only when the element matches.
	if (! s.hasNext())
		throw new TdomContentEndException(null);
	Element e = s.lookahead(0);
	if (e.getTagIndex() != TAG_INDEX)
		throw new TdomContentException(null, e.getName());
	return (Element_h2)s.next();
}

@Override
public void host(Visitor visitor)
{
	// Double dispatch: passing this selects the visitor's h2 overload.
	visitor.visit(this);
}

@Override
public void identify(BaseMatcher matcher)
{
	// The matcher's action receives this element itself.
	matcher.action(this);
}

/**
 * Empty by default. The anonymous subclasses in parse and decode override it to apply their
 * captured attributes.
 */
protected void initAttrs()
		throws TdomAttributeSyntaxException
{
}

protected void initAttrsSafe()
{
}

/**
 * Returns this unchanged, so it can be chained.
 */
public final Element_h2 checkRequiredAttrs()
{
	return this;
}

@User
public static TypedDTD.ElementInfo getInterfaceInfo()
{
	// Creates a new info object on each call, pairing the h2 namespace name with this class.
	return new TypedDTD.ElementInfo(name, Element_h2.class);
}
}
