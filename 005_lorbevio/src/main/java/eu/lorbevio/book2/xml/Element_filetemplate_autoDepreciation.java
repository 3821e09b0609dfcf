/*
 * Represents one XML element named filetemplate_autoDepreciation whose content is held as a list
 * of UnmixedContent entries, and builds it along five paths: direct construction from text or
 * content items, a DOM element, a binary decode stream, a SAX event stream, and semiparsing from a
 * lookahead over elements that are already built. Each path ends with the entries in the content
 * list; encode and decode go through the inherited mixed-content helpers, using one ContentFactory
 * shared by the class. Tag index 8 identifies this element in every lookahead and semiparse
 * switch. The factory and both closures are static and created on first use.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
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
public class Element_filetemplate_autoDepreciation
	extends Element
	implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Must stay equal to the value returned by getTagIndex and to the case 8 labels in both the
	 * substance lookahead and semiparse; if one changes without the others, the element is no
	 * longer recognized during semiparsing.
	 */
	public static final int TAG_INDEX = 8;

	/**
	 * The container of all child content.
	 */
	@User
	public final CheckedList<UnmixedContent> content = new CheckedList<>();

	/**
	 * A convenience for a {@linkplain List#toArray(Object[]) list to array}
	 * conversion.
	 */
	@User
	public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

	/** The primary tag name. */
	public static final String TAG_NAME = "filetemplate_autoDepreciation";

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "filetemplate_autoDepreciation";

	/**
	 * Shared qualified name passed to every constructor's super call and used by
	 * matchStartElement, matchEndElement and the SAX lookahead to recognize this element in an
	 * event stream.
	 */
	public static final NamespaceName name =
		new NamespaceName(namespaceURI, prefix, localName);



	/**
	 * Creates an element holding the given content.
	 */
	@User
	public Element_filetemplate_autoDepreciation(Element.UnmixedContent... content)
	{
		// Content is added after the superclass is set up, and set() runs last, so an override of
		// set() already sees the filled content list.
		super(name);
		this.content.addAll(Arrays.asList(content));
		this.set();
	}



	private Element_filetemplate_autoDepreciation(
		org.w3c.dom.Element element,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomAttributeException
	{
		// Unlike the content constructors, the DOM path does not call set().
		super(element);
		// Reads the DOM element's children into this.content; the factory turns text into
		// UnmixedContent entries and the listener is passed along.
		parseMixed(factory(), __xmlObj, listener, element, this.content);
	}



	Element_filetemplate_autoDepreciation(
		ContentMapping mapping,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomAttributeException
	{
		// Takes the DOM element out of the mapping and continues with the private DOM constructor.
		this(extractElement(mapping), __xmlObj, listener);
	}



	@User
	public Element_filetemplate_autoDepreciation(String text)
	{
		// Wraps the string as a single entry; for example, "abc" gives a content list of size one.
		// It then runs the varargs constructor, which calls set().
		this(new UnmixedContent(text));
	}



	/**
	 * The __preAtts parameter is not read in the body; it only separates this overload from the
	 * public varargs constructor, which delegates here.
	 */
	@SafeVarargs
	private Element_filetemplate_autoDepreciation(
		TypedAttribute.__PreAtts __preAtts,
		TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		super(name);
		// Converts each substantial item into an UnmixedContent entry in this.content; a
		// TdomContentException thrown here stops construction before set() runs.
		semiparseMixed(factory(), content, this.content);
		this.set();
	}



	@User
	@SemiparsingConstructor
	@SafeVarargs
	public Element_filetemplate_autoDepreciation(
		@Opt Attributes __attributes,
		TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		// Content is built and set() runs before any attributes are applied.
		this(TypedAttribute.__preAtts, content);


		// A null attribute set is allowed and skips attribute initialization entirely.
		if (__attributes != null) {
			this.initAttrsSafe(null, null, __attributes);
		}
	}



	@User
	@SafeVarargs
	public Element_filetemplate_autoDepreciation(TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, content);
	}



	@User
	public Element_filetemplate_autoDepreciation()
	{
		// EMPTY_CONTENT has type UnmixedContent[], so this call picks the UnmixedContent varargs
		// constructor, which gives an empty content list and still calls set().
		this(EMPTY_CONTENT);
	}



	/**
	 * Hook invoked by the content constructors; does nothing by default.
	 */
	@User
	public void set()
	{
	}



	@Override
	public final void encode(EncodingOutputStream out, Extension __xmlObj)
		throws IOException
	{
		// Size and iterator are read from the same live list, so the content must not change while
		// encoding runs.
		this.encodeMixed(out, __xmlObj, content.size(), content.iterator());
	}



	static Element_filetemplate_autoDepreciation decode(DecodingInputStream in, Extension __xmlObj)
		throws TdomContentException, TdomAttributeException, IOException
	{
		// The decoded entries go to the public varargs constructor, so set() runs on decoded
		// elements as well.
		return new Element_filetemplate_autoDepreciation(
			decodeMixed(factory(), in, __xmlObj, Element.UnmixedContent.class, -1));
	}



	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sink)
	{
		// Adds one snapshot item per content entry to the sink, keeping the list order; an empty
		// element adds nothing.
		for (final UnmixedContent content : this.content)
		{
			sink.add(content.getContent());
		}
	}



	@Override
	public final int getTagIndex()
	{
		// Hard-coded copy of TAG_INDEX.
		return 8;
	}



	/**
	 * Created by factory() on first call and shared by all instances.
	 */
	private static ContentFactory factory;

	private static class ContentFactory
		extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomAttributeException>
	{
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
			new ArrayList<>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
			new ArrayList<>();

		ContentFactory()
		{
			super(true);
		}



		@Override
		public UnmixedContent createContent(String string)
		{
			// Each text segment becomes one UnmixedContent entry.
			return new UnmixedContent(string);
		}



		@Override
		public UnmixedContent createContent(int tagIndex, TypedElement atom)
		{
			// This content model expects no element children; if assertions are enabled this line
			// fails, otherwise the method returns null.
			assert false : false;
			return null;
		}



		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
			int tagIndex)
		{
			return parseClosures.get(tagIndex);
		}



		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex)
		{
			return decodeClosures.get(tagIndex);
		}
	}


	private static ContentFactory factory()
	{
		// Created on the first call, then the same instance is returned to every later caller.
		if (null == factory) {
			factory = new ContentFactory();
		}
		return factory;
	}



	@Override
	public String getPCData()
	{
		// Delegates to the inherited overload, passing this element as its argument.
		return this.getPCData(this);
	}



	@User
	public void setContent(Element.UnmixedContent... content)
	{
		// Clearing first makes this a full replacement rather than an append; unlike the
		// constructors, set() is not called.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}



	@User
	@Override
	public List<Element.UnmixedContent> getContent()
	{
		// Returns the live list itself, so changes made through it change this element.
		return this.content;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	//
	//   PRE-PARSING API
	//
	//////////////////////////////////////////////////////////////////////////////////////


	////////////////////////////////////////////////////////////////////////
	//
	//  parse
	//
	////////////////////////////////////////////////////////////////////////


	static Element_filetemplate_autoDepreciation parse(
		org.w3c.dom.Element element,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomAttributeException
	{
		// Static entry point for the DOM path; the listener may be null.
		return new Element_filetemplate_autoDepreciation(element, __xmlObj, listener);
	}



	static Element_filetemplate_autoDepreciation parse(
		ContentMapping mapping,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomAttributeException
	{
		return new Element_filetemplate_autoDepreciation(mapping, __xmlObj, listener);
	}


	/**
	 * Built on first call to getParseClosure and reused afterwards.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_filetemplate_autoDepreciation, Element, Extension, TdomAttributeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_filetemplate_autoDepreciation, Element, Extension, TdomAttributeException> getParseClosure()
	{
		if (null == parseClosure) {
			// Adapts both parse overloads, mapping and SAX stream, to the generic
			// ParsingConstructor interface so callers can build this element without naming the
			// class.
			parseClosure =
				new TypedContent.ParsingConstructor<Element_filetemplate_autoDepreciation, Element, Extension, TdomAttributeException>() {
					@Override
					public Element_filetemplate_autoDepreciation newInstance(
						ContentMapping mapping,
						Extension __xmlObj,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomAttributeException
					{
						return Element_filetemplate_autoDepreciation.parse(mapping, __xmlObj, listener);
					}



					@Override
					public Element_filetemplate_autoDepreciation newInstance(
						SAXEventStream in,
						Extension __xmlObj,
						TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException, TdomAttributeException
					{
						return Element_filetemplate_autoDepreciation.parse(in, __xmlObj, listener);
					}
				};
		}
		return parseClosure;
	}



	static private TypedContent.DecodingConstructor<? extends Element_filetemplate_autoDepreciation, Extension, TdomAttributeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_filetemplate_autoDepreciation, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (null == decodeClosure) {
			// Wraps decode in the generic DecodingConstructor interface; built once and then
			// reused.
			decodeClosure =
				new TypedContent.DecodingConstructor<Element_filetemplate_autoDepreciation, Extension, TdomAttributeException>() {
					@Override
					public Element_filetemplate_autoDepreciation newInstance(
						DecodingInputStream in,
						Extension __xmlObj)
						throws TdomContentException, TdomAttributeException, IOException
					{
						return Element_filetemplate_autoDepreciation.decode(in, __xmlObj);
					}
				};
		}
		return decodeClosure;
	}


	static Element_filetemplate_autoDepreciation[] parseStar(
		SAXEventStream in,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		// Zero or more occurrences: parsing continues while the next start tag is this element, so
		// a stream that starts with anything else gives an empty array.
		final ArrayList<Element_filetemplate_autoDepreciation> result = new ArrayList<>();
		while (lookahead(in, __xmlObj, false))
		{
			result.add(parse(in, __xmlObj, listener));
		}
		return result.toArray(new Element_filetemplate_autoDepreciation[result.size()]);
	}



	static Element_filetemplate_autoDepreciation[] parsePlus(
		SAXEventStream in,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		final ArrayList<Element_filetemplate_autoDepreciation> result = new ArrayList<>();
		// One or more occurrences: the first parse runs without a lookahead check, so a missing
		// first element is left to matchStartElement inside parse.
		do {
			result.add(parse(in, __xmlObj, listener));
		} while (lookahead(in, __xmlObj, false));
		return result.toArray(new Element_filetemplate_autoDepreciation[result.size()]);
	}



	static Element_filetemplate_autoDepreciation parseOptional(
		SAXEventStream in,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		// Returns null, not an empty element, when the next start tag is not this one.
		if (lookahead(in, __xmlObj, false)) {
			return parse(in, __xmlObj, listener);
		}
		else {
			return null;
		}
	}




	//////////////////////////////////////////////////////////////////////////////////////
	//
	//   LOOKAHEAD
	//
	//////////////////////////////////////////////////////////////////////////////////////


	static boolean lookahead(
		SAXEventStream in,
		Extension __xmlObj,
		boolean ethereals)
	{
		// The result depends only on the next start tag matching name; the ethereals flag does not
		// change the result.
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		else {
			return false;
		}
	}




	//////////////////////////////////////////////////////////////////////////////////////
	//
	//  IMMEDIATE PARSING
	//
	//////////////////////////////////////////////////////////////////////////////////////

	public static Element_filetemplate_autoDepreciation parse(
		SAXEventStream in,
		Extension __xmlObj,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		in.getLocation();


		{
			// Consumes this element's start tag before any content is read.
			matchStartElement(in, name);
		}
		// Ethereal items found before the content are collected here and attached to the result
		// only after it has been built.
		final List precedingEthereals = extractEthereals(in);
		// Reads the text content up to the end tag into an array; EMPTY_CONTENT serves as the
		// array type.
		UnmixedContent[] content = parseMixed(factory(), in, __xmlObj, listener, EMPTY_CONTENT);
		in.getLocation();


		{
			// The end tag must match the same name, or parsing stops here.
			matchEndElement(in, name);
		}
		// Built through the public varargs constructor, so set() runs before the ethereals are
		// attached.
		final Element_filetemplate_autoDepreciation result =
			new Element_filetemplate_autoDepreciation(
				content);


		if (!precedingEthereals.isEmpty())
		{
			/* --- prepend them to the container */
			result.getPrecedingEthereals().addAll(precedingEthereals);
		}

		// Ethereal items after the end tag are read as well and go into the trailing list of the
		// ethereal container.
		final List trailingEthereals = extractEthereals(in);
		if (!trailingEthereals.isEmpty())
		{
			/* --- append them to the trailing ethereals of the container */
			result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}

		// The listener sees the finished element, including its ethereals; a null listener is
		// skipped.
		if (null != listener) {
			listener.element(result);
		}

		return result;
	}




	//////////////////////////////////////////////////////////////////////////////////////
	//
	//   SUBSTANCE PARSING
	//
	//////////////////////////////////////////////////////////////////////////////////////


	static Element_filetemplate_autoDepreciation[] semiparseStar(LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		final ArrayList<Element_filetemplate_autoDepreciation> result = new ArrayList<>();
		// Peeks before each semiparse, so elements with other tag indices stay in the iterator for
		// the next rule.
		while (lookahead(in, false)) {
			result.add(semiparse(in));
		}
		return result.toArray(new Element_filetemplate_autoDepreciation[result.size()]);
	}



	static Element_filetemplate_autoDepreciation[] semiparsePlus(LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		final ArrayList<Element_filetemplate_autoDepreciation> result = new ArrayList<>();
		// The first semiparse is unconditional; on an empty or mismatching iterator it throws
		// rather than returning an empty array.
		do {
			result.add(semiparse(in));
		} while (lookahead(in, false));
		return result.toArray(new Element_filetemplate_autoDepreciation[result.size()]);
	}



	@Opt
	static Element_filetemplate_autoDepreciation semiparseOptional(LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		// Returns null and consumes nothing when the next element is not this one.
		if (lookahead(in, false)) {
			return semiparse(in);
		}
		else {
			return null;
		}
	}




	//////////////////////////////////////////////////////////////////////////////////////
	//
	//   SUBSTANCE LOOKAHEAD
	//
	//////////////////////////////////////////////////////////////////////////////////////


	static boolean lookahead(
		LookaheadIterator<? extends Element> in,
		boolean ethereals)
	{
		// An exhausted iterator counts as no match rather than an error.
		if (!in.hasNext()) {
			return false;
		}
		// Peeks at position 0 without consuming, so a false result leaves the iterator unchanged.
		final Element candidate = in.lookahead(0);
		switch (candidate.getTagIndex())
		{
			case 8 :
				return true;
			default :
				return false;
		}
	}




	//////////////////////////////////////////////////////////////////////////////////////
	//
	//  SUBSTANCE PARSING
	//
	//////////////////////////////////////////////////////////////////////////////////////


	static Element_filetemplate_autoDepreciation semiparse(LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		// An exhausted iterator is reported as a premature end of content, unlike the lookahead,
		// which just returns false.
		if (!in.hasNext()) {
			throw new TdomContentEndException(null);
		}
		final Element ele = in.lookahead(0);
		switch (ele.getTagIndex()) {
			case 8 :
				// Consumes the element; the cast relies on tag index 8 identifying this class.
				return (Element_filetemplate_autoDepreciation) in.next();
			default :
				// Any other element is rejected with its name, and the iterator is left where it
				// was.
				throw new TdomContentException(null, ele.getName());
		}
	}


	// ///////////////////////////////////////////////
	//
	// VISITABLE
	//
	// ///////////////////////////////////////////////


	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: calls the visitor overload for this exact type.
		visitor.visit(this);
	}




	// ///////////////////////////////////////////////
	//
	// MATCHABLE
	//
	// ///////////////////////////////////////////////


	@Override
	public void identify(BaseMatcher matcher)
	{
		// Same dispatch pattern for matchers: calls the action overload for this type.
		matcher.action(this);
	}


	/**
	 * Checks the required attributes; this element declares none.
	 *
	 * @return this instance, as a convenience for shorter code.
	 */
	public final Element_filetemplate_autoDepreciation checkRequiredAttrs()
	{
		// No required attributes are declared, so the check always passes and returns this,
		// allowing the call to be chained.
		return this;
	}



	/**
	 * The object representing the DTD information about this node in a
	 * format that is not intended for use by the deriving developer.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new ElementInfo on each call from the shared name and this class.
		return new TypedDTD.ElementInfo(name, Element_filetemplate_autoDepreciation.class);
	}

}
