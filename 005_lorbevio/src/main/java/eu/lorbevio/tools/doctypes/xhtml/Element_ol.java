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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * &lt;ol&gt; : Ordered list
 * 
 * 
 */
@User
public class Element_ol
		extends Element_lists
		implements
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
		Matchable<BaseMatcher> {

	/**
	 * Used by both lookahead(LookaheadIterator, ...) and semiparse to recognise this element type
	 * without instanceof. Any other element type with the same value would be mistaken for ol.
	 */
	public static final int TAG_INDEX = 19;

	// internal attribute values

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

	/* Content Enumeration */

	Element_li [] elems_1_li;

	/* Automatically derived features */

	/**
	 * The name of this HTML element in HTML documents.
	 */
	public static final String TAG_NAME = "ol";
	static final String namespaceURI = "http://www.w3.org/1999/xhtml";

	static final String prefix = "";
	static final String localName = "ol";

	/**
	 * The tag-pair name of the &lt;ol&gt; element.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * Shared by every empty-content constructor call. This is only sound because set() clones it
	 * before storing.
	 */
	private static final Element_li [] ZERO_CONSTRUCTOR_ARG = new Element_li [0];


	/*
	 * programmatic constructor with all the parts, safe and registered
	 */
	public Element_ol (
			Element_li... elems_1_li)
			throws TdomAttributeSyntaxException {
		super (name);
		// initAttrs() is a hook that subclasses may override, such as the one built by
		// parse(SAXEventStream, ...). A syntax error is tagged with this element as context before
		// it is rethrown, so the report names the element that failed.
		try {
			initAttrs ();
		} catch (TdomAttributeSyntaxException ex) {
			ex.setContext (this);
			throw ex;
		}
		// Runs after the fallible hook has succeeded and before the content is stored.
		initAttrsSafe ();
		set (elems_1_li);
	}

	/*
	 * parsing constructor (figuring out what information in the DOM is suitable
	 * for registration)
	 */
	private Element_ol (
			org.w3c.dom.Element element,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException {
		super (element);
		// The content mapping is computed before attributes are read, and it is consumed later by
		// the li parse.
		ContentMapping mapping = DTD.dtd.parseContent (element);
		attr_id = Attr_id.from (element);
		attr_class = Attr_class.from (element);
		attr_style = Attr_style.from (element);
		attr_title = Attr_title.from (element);
		attr_lang = Attr_lang.from (element);
		attr_xml_lang = Attr_xml_lang.from (element);
		attr_dir = Attr_dir.from (element);
		attr_onclick =
				Attr_onclick.from (element);
		attr_ondblclick =
				Attr_ondblclick.from (element);
		attr_onmousedown =
				Attr_onmousedown.from (element);
		attr_onmouseup =
				Attr_onmouseup.from (element);
		attr_onmouseover =
				Attr_onmouseover.from (element);
		attr_onmousemove =
				Attr_onmousemove.from (element);
		attr_onmouseout =
				Attr_onmouseout.from (element);
		attr_onkeypress =
				Attr_onkeypress.from (element);
		attr_onkeydown =
				Attr_onkeydown.from (element);
		attr_onkeyup =
				Attr_onkeyup.from (element);
		// parsePlus: the content must yield at least one li.
		elems_1_li =
				TypedElement.parsePlus (
						Element_li.getParseClosure (),
						mapping,
						extension,
						listener,
						Element_li.class);
	}

	/*
	 * internal parsing constructor
	 */
	Element_ol (
			ContentMapping mapping,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException,
			TdomAttributeSyntaxException{
		// Unwraps the DOM element from the mapping and continues in the private DOM-parsing
		// constructor.
		this (extractElement (mapping), extension, listener);
	}


	/*
	 * programmatic constructor with content and safe attrs
	 */
	public Element_ol (TypedAttribute.SafeValues __safe,
			Element_li... elems_1_li) {
		// This constructor skips the fallible initAttrs() hook, so it declares no
		// TdomAttributeSyntaxException. __safe only selects this overload; its value is never
		// read.
		super (name);
		initAttrsSafe ();
		set (elems_1_li);
	}

	/*
	 * programmatic constructor with empty content and all safe attrs
	 */
	public Element_ol (
			) throws TdomAttributeSyntaxException {
		// Delegates with the shared empty array. It is never stored directly, because set() clones
		// it.
		this (ZERO_CONSTRUCTOR_ARG);
	}

	/*
	 * programmatic constructor with empty content and safe attrs
	 */
	public Element_ol (TypedAttribute.SafeValues __safe) {
		// Same as the no-argument constructor, but through the overload that skips initAttrs().
		this (__safe, ZERO_CONSTRUCTOR_ARG);
	}


	/*
	 * semiparsing constructor: throws TdomContentException if elements remain
	 * after the content has been consumed.
	 */
	@SafeVarargs
	private Element_ol (
			TypedAttribute.__PreAtts __preAtts,
			Element... suffix) throws TdomContentException {
		// Attributes stay at their unspecified defaults here. Callers that have attribute values
		// apply them afterwards.
		super (name);
		LookaheadIterator<Element> rest =
				new LookaheadIterator<Element> (suffix);
		// Reads as many leading li elements as the iterator offers. Any element left after that is
		// rejected below, so the whole suffix must consist of li elements.
		set (Element_li.semiparsePlus (rest));
		if (rest.hasNext ()) {
			// Reports the first leftover element by name. The context is null because this element
			// is not finished yet.
			throw new TdomContentException (null, rest.next ().getName ());
		}
	}


	/*
	 * safe-attrs-extracting semiparsing constructor
	 */
	
	/**
	 * Constructor for attribute-values semiparsing.
	 * 
	 * @throws TdomContentException
	 * @throws TdomAttributeSyntaxException
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_ol (@Opt Attributes attrs,
			Element... suffix) throws TdomContentException,
					TdomAttributeSyntaxException {
		// Steps run in this order: content, then explicit SAX attributes (only when attrs is
		// non-null), then the initAttrs() hook, then initAttrsSafe().
		this (TypedAttribute.__preAtts, suffix);
		if (attrs != null) {
			initAttrs (attrs);
		}
		try {
			initAttrs ();
		} catch (TdomAttributeSyntaxException ex) {
			ex.setContext (this);
			throw ex;
		}
		initAttrsSafe ();
	}

	/*
	 * programmatic constructor with safe attrs and semiparsing contents
	 */
	@SafeVarargs
	public Element_ol (Element... suffix) throws TdomContentException, TdomAttributeSyntaxException {
		// Unlike the Attributes variant, this constructor runs neither initAttrs() nor
		// initAttrsSafe().
		this (TypedAttribute.__preAtts, suffix);
	}


	/**
	 * The clone means later writes to the caller's array do not change this element. A null array
	 * fails with NullPointerException at clone().
	 */
	public void set (Element_li... elems_1_li) {
		this.elems_1_li =
				(Element_li []) checkPlus ("elems_1_li", elems_1_li.clone ());
	}

	@Override
	public final void encode (EncodingOutputStream os, Extension extension)
			throws IOException {
		TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder (os);
		encoder.encode (attr_id, extension);
		encoder.encode (attr_class, extension);
		encoder.encode (attr_style, extension);
		encoder.encode (attr_title, extension);
		encoder.encode (attr_lang, extension);
		encoder.encode (attr_xml_lang, extension);
		encoder.encode (attr_dir, extension);

		encoder.encode (attr_onclick, extension);
		encoder.encode (attr_ondblclick, extension);
		encoder.encode (attr_onmousedown, extension);
		encoder.encode (attr_onmouseup, extension);
		encoder.encode (attr_onmouseover, extension);
		encoder.encode (attr_onmousemove, extension);
		encoder.encode (attr_onmouseout, extension);
		encoder.encode (attr_onkeypress, extension);
		encoder.encode (attr_onkeydown, extension);
		encoder.encode (attr_onkeyup, extension);

		// Content is written after all attributes.
		encodePlus (false, elems_1_li, os, extension);
	}


	/**
	 * Rebuilds the element through the Element_li varargs constructor, which is more specific than
	 * Element..., so the initAttrs() and initAttrsSafe() hooks run.
	 */
	static Element_ol decode (DecodingInputStream istream, Extension extension)
			throws TdomAttributeException, IOException,
			TdomContentException {
		final Attributes attrs = new TypedElement.AttributeDecoder (istream).decode (17);
		return new Element_ol (
				(Element_li []) decodePlus (
						Element_li.getDecodeClosure (), 
						istream,
						extension,
						Element_li.class)) {
			@Override
			protected void initAttrs () throws TdomAttributeSyntaxException {
				this.initAttrs (attrs);
			}
		};
	}

	/*
	 * Inclusion of elements in an internal dom-related DTD
	 */
	@Override
	public void __dumpElementSnapshot (
			List<TypedSubstantial<Extension>> result) {
		// Adds only the li children, in document order; attributes are not part of the snapshot.
		for (Element_li child : elems_1_li) {
			result.add (child);
		}
	}


	/**
	 * Returns the unique tag index of this element type.
	 */
	@Override
	public final int getTagIndex () {
		return TAG_INDEX;
	}

	@Override
	@User
	public final Attr_id getAttr_id () {
		// Replaces the shared unspecified sentinel with a fresh instance, compared by identity, so
		// that changes made through the returned object belong to this element only. readAttr_id()
		// returns the field as is, which may be the sentinel.
		if (attr_id == Attr_id.unspecified) {
			attr_id = new Attr_id ();
		}
		return attr_id;
	}

	@Override
	@User
	public final Attr_id readAttr_id () {
		return attr_id;
	}

	@Override
	@User
	public final Attr_class getAttr_class () {
		if (attr_class == Attr_class.unspecified) {
			attr_class = new Attr_class ();
		}
		return attr_class;
	}

	@Override
	@User
	public final Attr_class readAttr_class () {
		return attr_class;
	}

	@Override
	@User
	public final Attr_style getAttr_style () {
		if (attr_style == Attr_style.unspecified) {
			attr_style = new Attr_style ();
		}
		return attr_style;
	}

	@Override
	@User
	public final Attr_style readAttr_style () {
		return attr_style;
	}

	@Override
	@User
	public final Attr_title getAttr_title () {
		if (attr_title == Attr_title.unspecified) {
			attr_title = new Attr_title ();
		}
		return attr_title;
	}

	@Override
	@User
	public final Attr_title readAttr_title () {
		return attr_title;
	}

	@Override
	@User
	public final Attr_lang getAttr_lang () {
		if (attr_lang == Attr_lang.unspecified) {
			attr_lang = new Attr_lang ();
		}
		return attr_lang;
	}

	@Override
	@User
	public final Attr_lang readAttr_lang () {
		return attr_lang;
	}

	@Override
	@User
	public final Attr_xml_lang getAttr_xml_lang () {
		if (attr_xml_lang == Attr_xml_lang.unspecified) {
			attr_xml_lang = new Attr_xml_lang ();
		}
		return attr_xml_lang;
	}

	@Override
	@User
	public final Attr_xml_lang readAttr_xml_lang () {
		return attr_xml_lang;
	}

	@Override
	@User
	public final Attr_dir getAttr_dir () {
		if (attr_dir == Attr_dir.unspecified) {
			attr_dir = new Attr_dir ();
		}
		return attr_dir;
	}

	@Override
	@User
	public final Attr_dir readAttr_dir () {
		return attr_dir;
	}

	@Override
	@User
	public final Attr_onclick getAttr_onclick () {
		if (attr_onclick == Attr_onclick.unspecified) {
			attr_onclick = new Attr_onclick ();
		}
		return attr_onclick;
	}

	@Override
	@User
	public final Attr_onclick readAttr_onclick () {
		return attr_onclick;
	}

	@Override
	@User
	public final Attr_ondblclick getAttr_ondblclick () {
		if (attr_ondblclick == Attr_ondblclick.unspecified) {
			attr_ondblclick = new Attr_ondblclick ();
		}
		return attr_ondblclick;
	}

	@Override
	@User
	public final Attr_ondblclick readAttr_ondblclick () {
		return attr_ondblclick;
	}

	@Override
	@User
	public final Attr_onmousedown getAttr_onmousedown () {
		if (attr_onmousedown == Attr_onmousedown.unspecified) {
			attr_onmousedown = new Attr_onmousedown ();
		}
		return attr_onmousedown;
	}

	@Override
	@User
	public final Attr_onmousedown readAttr_onmousedown () {
		return attr_onmousedown;
	}

	@Override
	@User
	public final Attr_onmouseup getAttr_onmouseup () {
		if (attr_onmouseup == Attr_onmouseup.unspecified) {
			attr_onmouseup = new Attr_onmouseup ();
		}
		return attr_onmouseup;
	}

	@Override
	@User
	public final Attr_onmouseup readAttr_onmouseup () {
		return attr_onmouseup;
	}

	@Override
	@User
	public final Attr_onmouseover getAttr_onmouseover () {
		if (attr_onmouseover == Attr_onmouseover.unspecified) {
			attr_onmouseover = new Attr_onmouseover ();
		}
		return attr_onmouseover;
	}

	@Override
	@User
	public final Attr_onmouseover readAttr_onmouseover () {
		return attr_onmouseover;
	}

	@Override
	@User
	public final Attr_onmousemove getAttr_onmousemove () {
		if (attr_onmousemove == Attr_onmousemove.unspecified) {
			attr_onmousemove = new Attr_onmousemove ();
		}
		return attr_onmousemove;
	}

	@Override
	@User
	public final Attr_onmousemove readAttr_onmousemove () {
		return attr_onmousemove;
	}

	@Override
	@User
	public final Attr_onmouseout getAttr_onmouseout () {
		if (attr_onmouseout == Attr_onmouseout.unspecified) {
			attr_onmouseout = new Attr_onmouseout ();
		}
		return attr_onmouseout;
	}

	@Override
	@User
	public final Attr_onmouseout readAttr_onmouseout () {
		return attr_onmouseout;
	}

	@Override
	@User
	public final Attr_onkeypress getAttr_onkeypress () {
		if (attr_onkeypress == Attr_onkeypress.unspecified) {
			attr_onkeypress = new Attr_onkeypress ();
		}
		return attr_onkeypress;
	}

	@Override
	@User
	public final Attr_onkeypress readAttr_onkeypress () {
		return attr_onkeypress;
	}

	@Override
	@User
	public final Attr_onkeydown getAttr_onkeydown () {
		if (attr_onkeydown == Attr_onkeydown.unspecified) {
			attr_onkeydown = new Attr_onkeydown ();
		}
		return attr_onkeydown;
	}

	@Override
	@User
	public final Attr_onkeydown readAttr_onkeydown () {
		return attr_onkeydown;
	}

	@Override
	@User
	public final Attr_onkeyup getAttr_onkeyup () {
		if (attr_onkeyup == Attr_onkeyup.unspecified) {
			attr_onkeyup = new Attr_onkeyup ();
		}
		return attr_onkeyup;
	}

	@Override
	@User
	public final Attr_onkeyup readAttr_onkeyup () {
		return attr_onkeyup;
	}

	/**
	 * Keep this order in step with encode() and initAttrs(Attributes) when adding attributes.
	 */
	@Override
	protected TypedAttribute [] __getAllAttrs () {
		return new TypedAttribute [] {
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
				attr_onkeyup };
	}


	/* Plus Getters */

	@User
	public Element_li [] getElems_1_li () {
		// Returns the internal array itself. Writes through it bypass the checks in set() and
		// setElem_1_li().
		return this.elems_1_li;
	}

	@User
	public Element_li getElem_1_li (int index) {
		// An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
		return (Element_li) this.elems_1_li [index];
	}

	public int countElems_1_li () {
		return this.elems_1_li.length;
	}

	@User
	public void visitElems_1_li (Visitor visitor) {
		for (int i = 0; i < this.elems_1_li.length; i++) {
			visitor.visit ((Element_li) this.elems_1_li [i]);
		}
	}


	/* Plus Setters */

	@User
	public Element_li setElem_1_li (int index, Element_li newElem_1_li) {
		// Reads the old value first, so a bad index throws before anything is written.
		Element_li oldElem_1_li = getElem_1_li (index);
		this.elems_1_li [index] =
				checkStrict ("newElem_1_li", newElem_1_li);
		return oldElem_1_li;
	}

	@User
	public Element_li [] setElems_1_li (Element_li... newValues) {
		// Returns the array that was replaced. The new array is cloned and checked before it is
		// stored.
		Element_li [] result = this.elems_1_li;
		this.elems_1_li =
				(Element_li []) checkPlus ("newElems_1_li", newValues
						.clone ());
		return result;
	}


	/**
	 * Parse Method
	 */
	static Element_ol parse (
			org.w3c.dom.Element element,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException {
		return new Element_ol (element, extension, listener);
	}

	/**
	 * Internally used parse method.
	 * 
	 * @throws TdomContentException
	 */
	static Element_ol parse (
			ContentMapping contentMapping,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException {
		return new Element_ol (contentMapping, extension, listener);
	}


	@Override
	@User
	public String getId () {
		// Side effect: calling this on an element without an id creates and stores an Attr_id.
		return getAttr_id ().getValue ();
	}

	@Override
	@User
	public IdAttribute getIdAttribute () {
		return getAttr_id ();
	}


	private static TypedContent.ParsingConstructor<? extends Element_ol, Element, Extension, TdomAttributeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_ol, Extension, TdomAttributeException> decodeClosure;


	static TypedContent.ParsingConstructor<? extends Element_ol, Element, Extension, TdomAttributeException>
			getParseClosure () {
		// Created on the first call and cached in the static field for later calls.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_ol, Element, Extension, TdomAttributeException> () {
				@Override
				public Element_ol newInstance (
						ContentMapping content,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException {
					return parse (content, extension, listener);
				}

				@Override
				public Element_ol newInstance (
						SAXEventStream source,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException,
						TdomXmlException {
					return parse (source, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Lazily created closure for decoding this element.
	 */
	static TypedContent.DecodingConstructor<? extends Element_ol, Extension, TdomAttributeException>
			getDecodeClosure () {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_ol, Extension, TdomAttributeException> () {
				@Override
				public Element_ol newInstance (
						DecodingInputStream source,
						Extension extension)
						throws TdomAttributeException, IOException,
						TdomContentException {
					return decode (source, extension);
				}
			};
		}
		return decodeClosure;
	}


	/* Custom-Method Pair */
	@Override
	protected void initAttrs (
			Attributes atts)
					throws TdomAttributeSyntaxException {
		this.attr_id = Attr_id.from (atts);
		this.attr_class = Attr_class.from (atts);
		this.attr_style = Attr_style.from (atts);
		this.attr_title = Attr_title.from (atts);
		this.attr_lang = Attr_lang.from (atts);
		this.attr_xml_lang = Attr_xml_lang.from (atts);
		this.attr_dir = Attr_dir.from (atts);

		this.attr_onclick = Attr_onclick.from (atts);
		this.attr_ondblclick = Attr_ondblclick.from (atts);
		this.attr_onmousedown = Attr_onmousedown.from (atts);
		this.attr_onmouseup = Attr_onmouseup.from (atts);
		this.attr_onmouseover = Attr_onmouseover.from (atts);
		this.attr_onmousemove = Attr_onmousemove.from (atts);
		this.attr_onmouseout = Attr_onmouseout.from (atts);
		this.attr_onkeypress = Attr_onkeypress.from (atts);
		this.attr_onkeydown = Attr_onkeydown.from (atts);
		this.attr_onkeyup = Attr_onkeyup.from (atts);
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next subsequence into {@code Element_ol} instances,
	 * until a non-matching input is encountered.
	 * 
	 * @param stream
	 * @param extension
	 * @param listener
	 * 
	 * @return
	 * 
	 * @throws TdomXmlException
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	static Element_ol [] parseStar (
			eu.lorbevio.tools.util2.SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
					throws TdomAttributeException, TdomContentException,
					TdomXmlException {
		ArrayList<Element_ol> result = new ArrayList<Element_ol> ();
		// Returns an empty array when no ol start tag is next in the stream.
		while (lookahead (stream, extension, false)) {
			result.add (parse (stream, extension, listener));
		}
		return result.toArray (
				new Element_ol [result.size ()]);
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next subsequence into {@code Element_ol} instances,
	 * until a non-matching input is encountered, but does not succeed unless at
	 * least one match was parsed.
	 * 
	 * @param stream
	 * @param extension
	 * @param listener
	 * 
	 * @return
	 * 
	 * @throws TdomXmlException
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	static Element_ol [] parsePlus (
			eu.lorbevio.tools.util2.SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
					throws TdomAttributeException, TdomContentException,
					TdomXmlException {
		ArrayList<Element_ol> result = new ArrayList<Element_ol> ();
		// The first element is parsed without lookahead, so it must be present; if it is not, the
		// failure comes from parse.
		do {
			result.add (parse (stream, extension, listener));
		} while (lookahead (stream, extension, false));
		return result.toArray (
				new Element_ol [result.size ()]);
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next element in {@code stream} into an
	 * {@code Element_ol} instance if possible, otherwise returns
	 * {@code null}.
	 * 
	 * @param stream
	 * @param extension
	 * @param listener
	 * 
	 * @return
	 * 
	 * @throws TdomXmlException
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	static Element_ol parseOptional (
			eu.lorbevio.tools.util2.SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
					throws TdomAttributeException, TdomXmlException,
					TdomContentException {
		if (lookahead (stream, extension, false)) {
			return parse (stream, extension, listener);
		} else {
			return null;
		}
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	static boolean lookahead (
			eu.lorbevio.tools.util2.SAXEventStream stream,
			Extension extension,
			boolean withEthereals) {
		// Matches on the start-tag name only. extension and withEthereals do not affect the
		// result.
		if (stream.lookaheadStartElement (name)) {
			return true;
		} else {
			return false;
		}
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next element in {@code stream} into an
	 * {@code Element_ol} instance if possible, throws an exception
	 * otherwise.
	 * 
	 * @param stream
	 * @param extension
	 * @param listener
	 * 
	 * @return
	 * 
	 * @throws TdomXmlException
	 * @throws TdomContentException
	 * @throws TdomAttributeException
	 */
	public static Element_ol parse (
			eu.lorbevio.tools.util2.SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
					throws TdomAttributeException, TdomContentException,
					TdomXmlException {		
		// The begin location is taken before the start tag and the end location before the end
		// tag. Both are passed to the attribute hook.
		Location begin = stream.getLocation ();		
		final Attributes attrs = matchStartElement (stream, name);
		// Ethereals found directly after the start tag become preceding ethereals of the result.
		// Those found after the end tag (see below) become trailing ethereals.
		List predecessors = extractEthereals (stream);
		// At least one li is required between the tags.
		Element_li[] elems_1 = Element_li.parsePlus (stream, extension, listener);
		Location end = stream.getLocation ();
		matchEndElement (stream, name);
		// Anonymous subclass so the parsed attributes and source locations reach the object during
		// construction. The inherited constructor calls initAttrs() before it stores the content,
		// and this override supplies begin, end and attrs at that point.
		Element_ol result = new Element_ol (elems_1) {
			@Override
			protected void initAttrs () throws TdomAttributeSyntaxException {
				this.initAttrs (begin, end, attrs);
			}
		};
	
		if (!predecessors.isEmpty ()) {
			result.getPrecedingEthereals ().addAll (predecessors);
		}
	
		List successors = extractEthereals (stream);
		if (!successors.isEmpty ()) {
			result.getEtherealContainer ().getTrailingEthereals ().addAll (
				successors);
		}
		// The listener is notified only after the element and its ethereals are complete.
		if (listener != null) {
			listener.element (result);
		}
		return result;
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next subsequence into {@code Element_ol} instances,
	 * consuming some parsed elements from a list instead of from SAX input.
	 * 
	 * @param elements
	 *            the (typed) elements.
	 * 
	 * @return an array.
	 * 
	 * @throws TdomContentException
	 */
	static Element_ol [] semiparseStar (
			LookaheadIterator<? extends Element> elements)
					throws TdomContentException {
		ArrayList<Element_ol> result = new ArrayList<Element_ol> ();
		// Stops at the first non-ol element without consuming it.
		while (lookahead (elements, false)) {
			result.add (semiparse (elements));
		}
		return result.toArray (
				new Element_ol [result.size ()]);
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next subsequence into {@code Element_ol} instances,
	 * consuming some parsed elements from a list instead of from SAX input, but
	 * does not succeed unless at least one match can be parsed.
	 * 
	 * @param elements
	 *            the (typed) elements.
	 * 
	 * @return an array.
	 * 
	 * @throws TdomContentException
	 */
	static Element_ol [] semiparsePlus (
			LookaheadIterator<? extends Element> elements)
					throws TdomContentException {
		ArrayList<Element_ol> result = new ArrayList<Element_ol> ();
		// The first element is taken without lookahead, so an empty or non-matching iterator
		// throws from semiparse.
		do {
			result.add (semiparse (elements));
		} while (lookahead (elements, false));
		return result.toArray (
				new Element_ol [result.size ()]);
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next element in {@code elements} into an
	 * {@code Element_ol} instances if possible, otherwise returns
	 * {@code null}.
	 * 
	 * @param elements
	 *            the (typed) elements.
	 * 
	 * @return one element, or possibly {@code null}.
	 * 
	 * @throws TdomContentException
	 * 
	 */
	@Opt
	static Element_ol semiparseOptional (
			LookaheadIterator<? extends Element> elements)
					throws TdomContentException {
		// Consumes nothing when the next element is not an ol.
		if (lookahead (elements, false)) {
			return semiparse (elements);
		} else {
			return null;
		}
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	static boolean lookahead (
			LookaheadIterator<? extends Element> elements,
			boolean withEthereals) {
		// Recognises the element by tag index rather than by name. An exhausted iterator yields
		// false instead of throwing.
		if (elements.hasNext () && elements.lookahead (
				0).getTagIndex () == TAG_INDEX) {
			return true;
		} else {
			return false;
		}
	}
	/* End Custom-Method Pair */


	/* Custom-Method Pair */
	
	/**
	 * Parses the VALID next element in {@code elements} into an
	 * {@code Element_ol} instance if possible, throws
	 * {@code TdomContentException} otherwise.
	 * 
	 * @param elements
	 *            the (typed) elements.
	 * 
	 * @return one element.
	 * 
	 * @throws TdomContentException
	 * 
	 */
	static Element_ol semiparse (
			LookaheadIterator<? extends Element> elements)
					throws TdomContentException {
		// Running out of input gives TdomContentEndException, which is distinct from the mismatch
		// case below.
		if (! elements.hasNext ()) {
			throw new TdomContentEndException (null /* context */);
		}
		Element next = elements.lookahead (0);
		if (next.getTagIndex () == TAG_INDEX) {
			// The cast relies on TAG_INDEX identifying Element_ol. The element is consumed only
			// after it matches.
			return (Element_ol) elements.next ();
		} else {
			throw new TdomContentException (null /* context */, next.getName ());
		}
	}
	/* End Custom-Method Pair */


	@Override
	public void host (Visitor visitor) {
		// Double dispatch: the visitor's overload for Element_ol is selected here.
		visitor.visit (this);
	}

	@Override
	public void identify (BaseMatcher matcher) {
		matcher.action (this);
	}


	/* *********** EXPINIT STEP *************** */

	
	/**
	 * Hook for attribute initialization; empty by default, overridden when
	 * parsing from a SAX stream.
	 */
	protected void initAttrs ()
			throws TdomAttributeSyntaxException {
	}
	
	/**
	 * Hook for attribute initialization that cannot fail; empty by default.
	 */
	protected void initAttrsSafe () {
	}

	/**
	 * Returns this so the call can be chained.
	 */
	public final Element_ol checkRequiredAttrs () {
		// no required attributes to check
		return this;
	}
	
	/* *********** End EXPINIT *************** */


	/* Custom-Method Pair */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo () {
		return new TypedDTD.ElementInfo (name, Element_ol.class);
	}
	/* End Custom-Method Pair */

}
