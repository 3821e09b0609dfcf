/*
 * Models an XHTML base element as a typed node with an href attribute and an id attribute and no
 * content. Instances come from one of four sources: direct constructors, a DOM element, a SAX
 * event stream via parse, or an iterator of already-typed elements via the semiparse methods.
 * Every constructor path fills the two attribute fields and then runs checkRequiredAttrs, which
 * rejects a missing href. The lookahead helpers peek without consuming so the star, plus and
 * optional wrappers can collect repeated occurrences, and lazily built closures let generic parse
 * and decode tables create instances.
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_base extends Element implements Attr_id.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Typed href attribute; the shared unspecified instance stands for absence, and any other
	 * instance carries a value.
	 */
	@User
	public static class Attr_href extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher> {

		@User
		public static final NamespaceName name = new NamespaceName("", "", "href");

		static final String defaultValue = null;

		/**
		 * Shared sentinel for an absent href; getAttr_href and from compare against it by
		 * identity, so it must stay the single unspecified instance.
		 */
		public static final Attr_href unspecified;

		static {
			unspecified = new Attr_href();
			unspecified.makeUnspecified();
		}

		Attr_href() {
			super(name);
		}

		public Attr_href(String value) {
			super(name, value);
		}

		@Override
		public void host(Visitor visitor) {
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}	
	
		/**
		 * href is required (isOptional returns false), so an attribute that was never specified
		 * makes checkRequiredAttrs fail through here.
		 */
		@Override
		public void checkRequired() throws TDOMException {
			if (! isSpecified())
				throw new TDOMException("missing required attribute: " + getNamespaceName());
		}

		/**
		 * A null lookup yields the shared sentinel rather than a fresh object, which keeps the
		 * identity test in getAttr_href working.
		 */
		@User
		public static Attr_href from(org.w3c.dom.Element element) {
			final String value = find(element, name);
			return (value != null) ? new Attr_href(value) : unspecified;
		}

		@User
		public static Attr_href from(Attributes attributes) {
			final String value = find(attributes, name);
			return (value != null) ? new Attr_href(value) : unspecified;
		}

		@Override
		public final boolean isOptional() {
			return false;
		}

		@Override
		public final boolean isFixed() {
			return false;
		}

		@Override
		public final String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * Supplies the attribute description that Element_base.getInterfaceInfo attaches to the
		 * element description.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name, Attr_href.class);
		}
	}

	/**
	 * Both fields start as sentinels and are replaced either by parsed values or by a private
	 * instance on the first getAttr call.
	 */
	private Attr_href attr_href = Attr_href.unspecified;

	private Attr_id attr_id = Attr_id.unspecified;

	public static final String TAG_NAME = "base";

	/**
	 * Typed-element lookahead and semiparse match on this index rather than on the tag name, so it
	 * must differ from the index of every other element class.
	 */
	public static final int TAG_INDEX = 3;

	static final String namespaceURI = "http://www.w3.org/1999/xhtml";

	static final String prefix = "";

	static final String localName = "base";

	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * Built on the first getParseClosure call and reused after that; decodeClosure below follows
	 * the same pattern.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_base, Element, Extension> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_base, Extension> decodeClosure;

	/**
	 * initAttrs and set are overridable hooks that run before the required check, so href must be
	 * specified by the time they return, or the constructor throws the unchecked
	 * TDOMRequiredException tagged with "<name>".
	 */
	public Element_base()
	{
		super(name);
		initAttrs();
		set();
		try {
			checkRequiredAttrs();
		}
		catch (TDOMException exn) {
			throw new TDOMRequiredException(
				"<" + name + ">",
				exn);
		}
	}

	/**
	 * Reads href and id straight from the DOM node instead of using the hooks, then applies the
	 * same required check as the other constructors.
	 */
	private Element_base(
			org.w3c.dom.Element node,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		super(node);
		this.attr_href = Attr_href.from(node);
		this.attr_id = Attr_id.from(node);
		try {
			checkRequiredAttrs();
		}
		catch (TDOMException exn) {
			throw new TDOMRequiredException(
				"<" + name + ">",
				exn);
		}
	}

	/**
	 * extractElement turns the mapping into a DOM element so this path shares the DOM constructor.
	 */
	Element_base(
			ContentMapping mapping,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		this(extractElement(mapping), extension, listener);
	}

	@SafeVarargs
	public Element_base(
			TypedSubstantial<Extension>... contents) throws TDOMException
	{
		this(null, contents);
	}

	/**
	 * SAX attributes, when given, are applied first; the initAttrs hook can still override them,
	 * and the contents go to semiparseEmpty before set and the required check run.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_base(
			@Opt Attributes attributes,
			TypedSubstantial<Extension>... contents) throws TDOMException
	{
		super(name);
		if (attributes != null)
			initAttrs(attributes);
		initAttrs();
		semiparseEmpty(contents);
		set();
		try {
			checkRequiredAttrs();
		}
		catch (TDOMException exn) {
			throw new TDOMRequiredException(
				"<" + name + ">",
				exn);
		}
	}

	/**
	 * Empty hook called by constructors just before the required-attribute check; a subclass can
	 * override it to assign attributes.
	 */
	public void set() { }

	/**
	 * Writes href first and id second; a reader of this encoding must expect the same order.
	 */
	@Override
	public final void encode(
			EncodingOutputStream out,
			Extension extension) throws IOException

	{
		final TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
		encoder.encode(this.attr_href, extension);
		encoder.encode(this.attr_id, extension);
	}

	static Element_base decode(
			DecodingInputStream in,
			Extension extension) throws IOException
	{
		return new Element_base();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) { }
	

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Swaps the shared sentinel for a private unspecified instance so a caller can set a value
	 * without altering the sentinel; readAttr_href below returns the field unchanged, possibly the
	 * sentinel.
	 */
	@User
	public final Attr_href getAttr_href()
	{
		if (attr_href == Attr_href.unspecified)
			attr_href = new Attr_href();
		return attr_href;
	}

	@User
	public final Attr_href readAttr_href()
	{
		return attr_href;
	}

	@Override
	@User
	public final Attr_id getAttr_id()
	{
		if (attr_id == Attr_id.unspecified)
			attr_id = new Attr_id();
		return attr_id;
	}

	@Override
	@User
	public final Attr_id readAttr_id()
	{
		return attr_id;
	}

	/**
	 * Returns a fresh array each call, with href before id.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[] {
			attr_href,
			attr_id
		};
	}

	static Element_base parse(
			org.w3c.dom.Element element,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_base(element, extension,  listener);
	}

	static Element_base parse(
			ContentMapping mapping,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_base(mapping, extension,  listener);
	}

	/**
	 * Goes through getAttr_id, so calling it on an element without an id replaces the id sentinel
	 * with a new unspecified instance.
	 */
	@Override
	@User
	public String getId() { return getAttr_id().getValue(); }

	@Override
	@User
	public IdAttribute getIdAttribute() { return getAttr_id(); }

	/**
	 * Both newInstance overloads forward to the static parse methods, so this closure behaves
	 * exactly like calling parse directly.
	 */
	static TypedContent.ParsingConstructor<? extends Element_base, Element, Extension> getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_base, Element, Extension>() {
				@Override
				public Element_base newInstance(
						ContentMapping mapping,
						Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException
				{
					return parse(mapping, extension, listener);
				}
				@Override
				public Element_base newInstance(
						SAXEventStream stream,
						Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException
				{
					return parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_base, Extension> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_base, Extension> () {
				@Override
				public Element_base newInstance(
						DecodingInputStream in,
						Extension extension) throws IOException
				{
					return decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	@Override
	protected void initAttrs(Attributes attributes)
	{
		this.attr_href = Attr_href.from(attributes);
		this.attr_id = Attr_id.from(attributes);
	}

	/**
	 * Loops while the next start tag is base, so input with no base yields an empty array rather
	 * than an error.
	 */
	static Element_base[] parseStar(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		final ArrayList<Element_base> list = new ArrayList<>();
		while (lookahead(stream, extension, false))
			list.add(parse(stream, extension, listener));
		return list.toArray(new Element_base[list.size()]);
	}

	/**
	 * Parses once before any lookahead, so input that does not begin with base fails inside
	 * matchStartElement instead of returning an empty array.
	 */
	static Element_base[] parsePlus(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		final ArrayList<Element_base> list = new ArrayList<>();
		do {
			list.add(parse(stream, extension, listener));
		}
		while (lookahead(stream, extension, false));
		return list.toArray(new Element_base[list.size()]);
	}

	static Element_base parseOptional(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		if (lookahead(stream, extension, false))
			return parse(stream, extension, listener);
		return null;
	}

	static boolean lookahead(
			SAXEventStream stream,
			Extension extension,
			boolean whatever)
	{
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Records the start location before the start tag is matched and the end location right after
	 * it, then matches the end tag at once because the element has no content.
	 */
	public static Element_base parse(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		final Location rawStartLocation = stream.getLocation();	

		final Attributes attrs = matchStartElement(stream, name);
		final Location rawEndLocation = stream.getLocation();
		matchEndElement(stream, name);

		// The anonymous subclass overrides initAttrs so the SAX attributes are applied inside the
		// constructor, before checkRequiredAttrs runs; field initializers have already run by
		// then, so the assignments stick.
		final Element_base retval = new Element_base() {
		@Override
		protected void initAttrs()
		{
			initAttrs(attrs);
		}
	};
		retval.setLocation(rawStartLocation, rawEndLocation);
		// The listener is notified only after the locations are set, so it sees them.
		if (listener != null)
			listener.element(retval);

		return retval;
	}

	static Element_base[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		final ArrayList<Element_base> list = new ArrayList<>();
		while (lookahead(iter, false))
			list.add(semiparse(iter));
		return list.toArray(new Element_base[list.size()]);
	}

	static Element_base[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		final ArrayList<Element_base> list = new ArrayList<>();
		do {
			list.add(semiparse(iter));
		}
		while (lookahead(iter, false));
		return list.toArray(new Element_base[list.size()]);
	}

	@Opt
	static Element_base semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		if (lookahead(iter, false))
			return semiparse(iter);
		// not found, and it is optional
		return null;
	}

	/**
	 * Peeks at the next element's tag index without consuming it; an exhausted iterator gives
	 * false.
	 */
	static boolean lookahead(
			LookaheadIterator<? extends Element> iter,
			boolean planB)
	{
		if (    iter.hasNext() &&
				iter.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Checks for end of input and for the tag index before calling next, so on failure the
	 * iterator is left unconsumed.
	 */
	static Element_base semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		if ( ! iter.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		final Element elem = iter.lookahead(0);
		if ( ! (elem.getTagIndex() == TAG_INDEX) )
			throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
		// so, consumption is needed
		return (Element_base) iter.next();
	}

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
	 * Only href is checked because id is optional; returning this lets callers chain the check.
	 */
	public final Element_base checkRequiredAttrs() throws TDOMException
	{
		this.attr_href.checkRequired();
		// all required attrs done.
		return this;
	}

	/**
	 * Only the href attribute description is attached here.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_base.class, Attr_href.getInterfaceInfo());
	}

}
