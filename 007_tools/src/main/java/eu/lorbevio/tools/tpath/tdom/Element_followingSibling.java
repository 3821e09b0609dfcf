/*
 * Implements the typed element followingSibling (tag index 19), which has no attributes and no
 * children. Instances come from the no-arg constructor, from a DOM element or content mapping,
 * from a SAX event stream, or by picking an already-built element out of a lookahead iterator.
 * Stream parsing matches a start tag and its end tag with nothing in between. Iterator parsing
 * picks elements by tag index alone. Encoding writes nothing, and decoding reads nothing and
 * returns a fresh instance. Lazily cached closures let generic TypedContent and TypedElement
 * helpers call this class's parse and decode.
 */
package eu.lorbevio.tools.tpath.tdom;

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

@User
public class Element_followingSibling extends Element_axisName implements
		Visitable<Visitor>, Matchable<BaseMatcher> {
	/**
	 * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare
	 * against it, so elements in an iterator are matched by index, not by name.
	 */
	public static final int TAG_INDEX = 19;

	public static final String TAG_NAME = "followingSibling";

	final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	/**
	 * Used for start and end tag matching on SAX streams, in TDOMException messages, and in the
	 * DTD element info.
	 */
	public final static NamespaceName name = new NamespaceName("followingSibling");

	/**
	 * Runs the no-arg initAttrs() and then set(), which is empty, so the new element has no
	 * content.
	 */
	public Element_followingSibling() {
		super(name);

		this.initAttrs();
		set();
	}

	/**
	 * Reached from parse(org.w3c.dom.Element, ...) and through the ContentMapping constructor.
	 */
	private Element_followingSibling(org.w3c.dom.Element element,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// The DOM element carries no content for this type, so extension and listener are accepted but
		// unused and no content mapping is parsed.
		super(element);

	}

	Element_followingSibling(ContentMapping mapping, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Gets the DOM element with extractElement and delegates, so the DOM and mapping paths
		// build the element the same way.
		this(extractElement(mapping), extension, listener);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_followingSibling(
			@Opt Attributes attrs_,
			TypedSubstantial<Extension>... subts_)
			throws TDOMException {
		super(name);

		// initAttrs(Attributes) is overridden empty below, so any attributes passed here have no
		// effect on this type.
		if (attrs_ != null)
			this.initAttrs(attrs_);
		this.initAttrs();

		// All supplied substantials go to semiparseEmpty before set() runs, since this element's
		// content model is empty.
		semiparseEmpty(subts_);

		set();
	}

	@SafeVarargs
	public Element_followingSibling(TypedSubstantial<Extension>... subts_) throws TDOMException {
		// Same as the semiparsing constructor with no attributes.
		this(null, subts_);
	}

	/**
	 * Empty because there are no child fields to assign.
	 */
	public void set() {
	}

	@Override
	protected void initAttrs(Attributes atts) {
	}

	/**
	 * Writes nothing, matching decode, which reads nothing back.
	 */
	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
			throws IOException {
	}

	static Element_followingSibling decode(DecodingInputStream in, Extension extension)
			throws IOException, TdomContentException {
		// Neither the stream nor the extension is consulted.
		return new Element_followingSibling();
	}

	/**
	 * For building the element snapshot dump.
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> list) {
	}

	/**
	 * Get the index associated with the tag.
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	static Element_followingSibling parse(org.w3c.dom.Element element,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_followingSibling(element, extension, listener);
	}

	static Element_followingSibling parse(ContentMapping m,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_followingSibling(m, extension, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_followingSibling,
				Element, Extension, TDOMException> parseClosure = null;
		
	static TypedContent.ParsingConstructor<? extends Element_followingSibling, 
		Element, Extension, TDOMException> getParseClosure() {
			// Built on the first call and reused afterwards; the closure holds no state of its
			// own.
			if (parseClosure == null){ 
				parseClosure = 
					new TypedContent.ParsingConstructor<Element_followingSibling,
							Element, Extension, TDOMException>() {
					@Override
					public Element_followingSibling newInstance(ContentMapping mapping,
						Extension extension, 
						TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return parse(mapping, extension, listener);
					}
					
					@Override
					public Element_followingSibling newInstance(SAXEventStream se, 
						Extension extension, 
						TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						// Forwards to the public SAX parse, which handles tag matching and
						// location.
						return parse(se, extension, listener);
					}
				}; 
			}		
			return parseClosure;
		}
		
	private static TypedContent.DecodingConstructor<? extends Element_followingSibling, 
				Extension, TdomContentException> decodeClosure = null;
		
	static TypedContent.DecodingConstructor<? extends Element_followingSibling, Extension, TdomContentException> 
		getDecodeClosure() {
			
			if (decodeClosure == null){
				decodeClosure = new TypedContent.DecodingConstructor<Element_followingSibling, Extension, TdomContentException>() {
					@Override
					public Element_followingSibling newInstance(DecodingInputStream din, 
							Extension extension) 
						throws IOException, TdomContentException {
						return decode(din, extension);
					}
				};
			}
			return decodeClosure;			
		}

	public final Element_followingSibling checkRequiredAttrs() {
		return this;
	}

	static Element_followingSibling[] parseStar(SAXEventStream se, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_followingSibling> result = 
			new ArrayList<Element_followingSibling>();
		// Loops while the next event is a followingSibling start tag, so it returns an empty array
		// when there is none.
		while (lookahead(se, extension, false))
			result.add(parse(se, extension, listener));
		return result.toArray(
			new Element_followingSibling[result.size()]);
	}
	
	static Element_followingSibling[] parsePlus(SAXEventStream se, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		ArrayList<Element_followingSibling> result = new ArrayList<Element_followingSibling>();
		// The first element is parsed without a lookahead, so if it is absent, matchStartElement
		// in parse fails instead of an empty array being returned.
		do
			result.add(parse(se, extension, listener));
		while (lookahead(se, extension, false));
		return result.toArray(
			new Element_followingSibling[result.size()]);
	}
	
	static Element_followingSibling parseOptional(SAXEventStream se, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Returns null when the next event is not a followingSibling start tag.
		if (lookahead(se, extension, false))
			return parse(se, extension, listener);
		else
			return null;
	}
	
	/**
	 * Only the expected element name is compared. extension and allowNs do not affect the result.
	 */
	static boolean lookahead(SAXEventStream se, Extension extension, boolean allowNs) {
		if (se.lookaheadStartElement(name))
			return true; 
		
		return false;
	}

	public static Element_followingSibling parse(SAXEventStream se, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException {
		final Location begin, end;
		// The recorded location runs from before the start tag to just after it.
		begin = se.getLocation();
		
		{
		final Attributes attrs_ = matchStartElement(se, name);
		end = se.getLocation();
		
		// The end tag must follow at once, because no content is parsed in between.
		matchEndElement(se, name);
		
		// The anonymous subclass overrides the no-arg initAttrs() to replay the captured attrs_.
		// The base constructor calls initAttrs() during construction, so the replay happens there.
		Element_followingSibling result = new Element_followingSibling() {
			@Override
			protected void initAttrs() {
				initAttrs(attrs_);
			}
		};
		result.setLocation(begin, end);
		// The listener sees the element only after its location is set.
		if (listener != null) listener.element(result);
		return result;
		}
		
	}

	static Element_followingSibling[] semiparseStar(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		ArrayList<Element_followingSibling> result = new ArrayList<Element_followingSibling>();
		while (lookahead(iter_, false))
			result.add(semiparse(iter_));
		return result.toArray(
			new Element_followingSibling[result.size()]);
	}

	static Element_followingSibling[] semiparsePlus(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		ArrayList<Element_followingSibling> result = new ArrayList<Element_followingSibling>();
		// The first semiparse throws when the iterator does not start with this element, so at
		// least one is required.
		do
			result.add(semiparse(iter_));
		while (lookahead(iter_, false));
		return result.toArray(
			new Element_followingSibling[result.size()]);
	}

	@Opt
	static Element_followingSibling semiparseOptional(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		if (lookahead(iter_, false))
			return semiparse(iter_);
		else
			return null;
	}

	static boolean lookahead(
			LookaheadIterator<? extends Element> iter_, boolean recur_) {
		// At the end of the iterator the result is false, never an exception.
		if (!iter_.hasNext())
			return false;
		Element lk = iter_.lookahead(0);
		// Only the tag index is compared, and the element is not consumed.
		if (lk.getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	static Element_followingSibling semiparse(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		if (!iter_.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element lk = iter_.lookahead(0);
		// The cast relies on tag index 19 identifying this class. A mismatch throws with the found
		// element's name.
		if (lk.getTagIndex() == TAG_INDEX)
			return (Element_followingSibling) iter_.next();
		else
			throw new TDOMException("expected <" + name + ">, found <"
					+ lk.getName() + ">");
	}

	@Override
	public void host(Visitor v) {
		// Double dispatch: the visitor's overload for this exact type is chosen.
		v.visit(this);
	}
	
	@Override
	public void identify(BaseMatcher matcher) {
		// Lets the matcher pick its action for this type.
		matcher.action(this);
	}
	
	/**
	 * Get the information about the element that is provided by the DTD.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs the element name with this class for DTD lookups.
		return new TypedDTD.ElementInfo(name, Element_followingSibling.class);
	}
	

}
