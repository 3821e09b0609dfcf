/*
 * Typed tree node for a "fieldref" element with exactly two children in order: an
 * Element_ident_lower and then an Element_pragmas. Instances come from the two-child constructor,
 * from a DOM element via the DTD content mapping, from a SAX event stream that must show the start
 * tag, both children and the end tag, or from semiparsing a sequence of prebuilt elements that
 * must be consumed completely. encode and decode share the same child order. The static
 * lookahead-driven Star, Plus and Optional helpers let parents read zero-or-more, one-or-more or
 * optional occurrences.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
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

/**
 * The TypedElement.
 */
@User
public class
	Element_fieldref
extends
	Element
implements
	Visitable<Visitor>,
	Matchable<BaseMatcher>
{
	/**
	 * semiparse casts on a match of this index, so no other element class may return 26 from
	 * getTagIndex.
	 */
	public static final int TAG_INDEX = 26;

	/**
	 * Children in content order; replaced only through set, the setters, or the parsing
	 * constructor.
	 */
	Element_ident_lower elem_1_ident_lower;
	Element_pragmas elem_1_pragmas;
	public static final String TAG_NAME="fieldref";
	static final String namespaceURI="";
	static final String prefix="";
	static final String localName="";
	public static final NamespaceName name = new
		NamespaceName("fieldref");

	/**
	 * Calling initAttrs() before set lets the subclass created by parse(SAXEventStream) apply the
	 * attributes it captured.
	 */
	public
	Element_fieldref(Element_ident_lower elem_1_ident_lower, Element_pragmas elem_1_pragmas)
	{
		super(name);
		initAttrs();
		set(elem_1_ident_lower,elem_1_pragmas);
	}
	private
	Element_fieldref(org.w3c.dom.Element _source, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		super(_source);
		ContentMapping _content_mapping = DTD.dtd.parseContent(_source);
		int _n_ = 0;
		elem_1_ident_lower = Element_ident_lower.parse(_content_mapping.getElem(_n_++), _ext,_l);
		elem_1_pragmas = Element_pragmas.parse(_content_mapping.getElem(_n_++), _ext,_l);
	}
	/**
	 * This constructor is distinguished from the normal parsing
	 * constructor by the parameter list {@code (ContentMapping,
	 * Extension, ParseListener)}. It is used in TDOM's automatic
	 * generation of {@code ParsingConstructor}-{@code Closure}s.
	 */
	Element_fieldref(ContentMapping _cm, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		// Unwraps the DOM element held by the mapping and hands it to the DOM parsing constructor.
		this(extractElement(_cm),_ext,_l);
	}
	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_fieldref(@Opt Attributes attrs, Element... data)
	throws
		TDOMException
	{
		super(name);
		if (attrs!=null) initAttrs(attrs);
		initAttrs();
		LookaheadIterator<Element> iter = new LookaheadIterator(data);
		set(
			Element_ident_lower.semiparse(iter),
			Element_pragmas.semiparse(iter)
		);
		if (iter.hasNext())
			throw new TDOMException("expected end, found <"+iter.next().getName()+">");
	}
	/**
	 * Convenience form that passes null attributes.
	 */
	@SafeVarargs
	public
	Element_fieldref(Element... data)
	throws
		TDOMException
	{
		this(null,data);
	}
	/**
	 * Both values are stored as returned by checkStrict, labelled with their field names.
	 */
	public void set(Element_ident_lower elem_1_ident_lower, Element_pragmas elem_1_pragmas)
	{
		this.elem_1_ident_lower = checkStrict("elem_1_ident_lower",elem_1_ident_lower);
		this.elem_1_pragmas = checkStrict("elem_1_pragmas",elem_1_pragmas);
	}
	@Override
	public final void encode(EncodingOutputStream _os, Extension _ext)
	throws
		IOException
	{
		elem_1_ident_lower.encode(false,_os,_ext);
		elem_1_pragmas.encode(false,_os,_ext);
	}
	/**
	 * Left-to-right argument evaluation guarantees the identifier is decoded first, as encode
	 * wrote it.
	 */
	static
	Element_fieldref decode(DecodingInputStream _is, Extension _ext)
	throws
		IOException, TdomContentException
	{
		return new
			Element_fieldref
		(
			Element_ident_lower.decode(_is, _ext),
			Element_pragmas.decode(_is, _ext)
		);
	}
	/**
	 * Adds both children in content order.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _L)
	{
		_L.add(elem_1_ident_lower);
		_L.add(elem_1_pragmas);
	}
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}
	@User
	public Element_ident_lower getElem_1_ident_lower()
	{
		return this.elem_1_ident_lower;
	}
	@User
	public Element_ident_lower setElem_1_ident_lower(Element_ident_lower newElem_1_ident_lower)
	{
		Element_ident_lower old = this.getElem_1_ident_lower();
		this.elem_1_ident_lower = checkStrict("newElem_1_ident_lower",newElem_1_ident_lower);
		return old;
	}
	@User
	public Element_pragmas getElem_1_pragmas()
	{
		return this.elem_1_pragmas;
	}
	@User
	public Element_pragmas setElem_1_pragmas(Element_pragmas newElem_1_pragmas)
	{
		Element_pragmas old = this.getElem_1_pragmas();
		this.elem_1_pragmas = checkStrict("newElem_1_pragmas",newElem_1_pragmas);
		return old;
	}
	static
	Element_fieldref parse(org.w3c.dom.Element _source, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		return new Element_fieldref(_source,_ext,_l);
	}
	static
	Element_fieldref parse(ContentMapping _cm, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		return new Element_fieldref(_cm,_ext,_l);
	}
	/**
	 * The lazily built, singleton {@code ParsingConstructor}.
	 */
	private
	static
	TypedContent.ParsingConstructor<? extends Element_fieldref,Element,Extension, TDOMException>
	parseClosure;
	/**
	 * Created once on first request and reused; newInstance delegates to the static parse
	 * overloads for content mappings and SAX streams.
	 */
	static
	TypedContent.ParsingConstructor<? extends Element_fieldref,Element,Extension, TDOMException>
	getParseClosure()
	{
		if (parseClosure==null)
			parseClosure =
				new
					TypedContent.ParsingConstructor<Element_fieldref,Element,Extension, TDOMException>()
				{
					@Override
					public Element_fieldref newInstance(ContentMapping content, Extension _ext, TypedNode.ParseListener<Element> _l)
					throws
						TDOMException
					{
						return
							Element_fieldref.parse(content, _ext, _l);
					}
					@Override
					public Element_fieldref newInstance(SAXEventStream in, Extension _ext, TypedNode.ParseListener<Element> _l)
					throws
						TDOMException
					{
						return
							Element_fieldref.parse(in, _ext,_l);
					}
				};
		return
			parseClosure;
	}
	/**
	* The lazily built, singleton {@code DecodingConstructor}.
	*/
	private
	static
	TypedContent.DecodingConstructor<? extends Element_fieldref,Extension, TdomContentException>
	decodeClosure;
	/**
	 * Reused decoding closure that delegates to decode.
	 */
	static
	TypedContent.DecodingConstructor<? extends Element_fieldref,Extension, TdomContentException>
	getDecodeClosure()
	{
		if (decodeClosure==null)
			decodeClosure =
				new
					TypedContent.DecodingConstructor<Element_fieldref,Extension, TdomContentException>()
				{
					@Override
					public Element_fieldref newInstance(DecodingInputStream in, Extension _ext)
					throws
						IOException, TdomContentException
					{
						return Element_fieldref.decode(in,_ext);
					}
				};
		return
			decodeClosure;
	}
	/**
	 * This implementation is empty; it is called by the semiparsing
	 * constructor and also from <code>parse(SAXEventStream,
	 * Extension, ParseListener)</code>.
	  */
	@Override
	protected
	void initAttrs(Attributes a)
	{}
	/**
	 * Loops while the next start tag is fieldref; zero matches give an empty array.
	 */
	static
	Element_fieldref[]
	parseStar(SAXEventStream in, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		ArrayList<Element_fieldref> result =
			new ArrayList<Element_fieldref>();
		while (lookahead(in, _ext, false))
			result.add(parse(in, _ext, _l));
		return
			(Element_fieldref[])result.toArray(new Element_fieldref[result.size()]);
	}
	/**
	 * Parses one occurrence unconditionally, so the absence of any fieldref surfaces as a matching
	 * error.
	 */
	static
	Element_fieldref[]
	parsePlus(SAXEventStream in, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		ArrayList<Element_fieldref> result =
			new ArrayList<Element_fieldref>();
		do {
			result.add(parse(in, _ext, _l));
		}
		while (lookahead(in, _ext, false));
		return
			(Element_fieldref[])result.toArray(new Element_fieldref[result.size()]);
	}
	/**
	 * Null signals absence; the stream is not advanced in that case.
	 */
	static
	Element_fieldref
	parseOptional(SAXEventStream in, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		if (lookahead(in, _ext, false))
			return parse(in, _ext, _l);
		return null;
	}
	/**
	 * Tests only whether the next start element carries the fieldref name.
	 */
	static
	boolean
	lookahead(SAXEventStream in, Extension _ext, boolean skip)
	{
		if (in.lookaheadStartElement(name))
			return true;
		return false;
	}
	/**
	 * The start location is recorded before matchStartElement and the end location before
	 * matchEndElement. The attributes are captured in the anonymous subclass, so initAttrs() in
	 * the constructor passes them to initAttrs(Attributes). The listener sees the node only once
	 * its location is set.
	 */
	public static
	Element_fieldref
	parse(SAXEventStream in, Extension _ext, TypedNode.ParseListener<Element> _l)
	throws
		TDOMException
	{
		Location _location_start = in.getLocation();
    final Attributes attrs = matchStartElement(in,name);

		Element_ident_lower elem_1_ident_lower = Element_ident_lower.parse(in,_ext,_l);
		Element_pragmas elem_1_pragmas = Element_pragmas.parse(in,_ext,_l);
		Location _location_end = in.getLocation();
		matchEndElement(in,name);
		Element_fieldref result =
			new
				Element_fieldref
				(
					elem_1_ident_lower,
					elem_1_pragmas
				)
			{
				@Override
				protected
					void initAttrs()
				{
					super.initAttrs(attrs);
				}
			};
		result.setLocation
		(
			_location_start,
			_location_end
		);

		if (_l!=null) _l.element(result);
		return result;
	}
	/**
	 * Gathers consecutive fieldref elements and stops at the first non-matching element or at the
	 * end.
	 */
	static
	Element_fieldref[]
	semiparseStar(LookaheadIterator<? extends Element> iter)
	throws
		TDOMException
	{
		ArrayList<Element_fieldref> result =
			new ArrayList<Element_fieldref>();
		while (lookahead(iter,false))
			result.add(semiparse(iter));
		return (Element_fieldref[])result.toArray(new Element_fieldref[result.size()]);
	}
	/**
	 * At least one element is required; semiparse throws on an empty or non-matching iterator.
	 */
	static
	Element_fieldref[]
	semiparsePlus(LookaheadIterator<? extends Element> iter)
	throws
		TDOMException
	{
		ArrayList<Element_fieldref> result =
			new ArrayList<Element_fieldref>();
		do
		{
			result.add(semiparse(iter));
		}
		while (lookahead(iter,false));
		return (Element_fieldref[])result.toArray(new Element_fieldref[result.size()]);
	}
	/**
	 * Consumes one element only on a tag index match; otherwise returns null.
	 */
	@Opt
	static
	Element_fieldref
	semiparseOptional(LookaheadIterator<? extends Element> iter)
	throws
		TDOMException
	{
		if (lookahead(iter,false))
			return semiparse(iter);
		return null;
	}
	/**
	 * hasNext guards lookahead(0), so an empty iterator yields false.
	 */
	static
	boolean
	lookahead(LookaheadIterator<? extends Element> iter, boolean possiblySkip)
	{
		if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}
	/**
	 * On a mismatch nothing is consumed, and the message reports both the expected and the found
	 * element name.
	 */
	static
	Element_fieldref
	semiparse(LookaheadIterator<? extends Element> iter)
	throws
		TDOMException
	{
		if (!iter.hasNext())
			throw new TDOMException("expected <"+name+">, found end");
		Element next = iter.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_fieldref)(iter.next());
		throw new TDOMException("expected <"+name+">, found <"+next.getName()+">");
	}
	/**
	 * Dispatches to the visitor method for Element_fieldref.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}
	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}
	/**
	 * Nothing to check because the element declares no attributes; returns this.
	 */
	public final
	Element_fieldref
	checkRequiredAttrs()
	{
		// none
		return this;
	}

	/**
	 * Describes this element by its name and class for the typed DTD.
	 */
	@User
	public static
	TypedDTD.ElementInfo
	getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name,Element_fieldref.class);
	}

}
