/*
 * Typed model of the XSLT value-of element, holding one object per attribute (select and
 * disable-output-escaping) and no child content. Instances can be built from a DOM element, a
 * content mapping, a SAX event stream, a binary decoding stream, attributes plus nodes, or by
 * semiparsing already built elements. Anonymous subclasses override the initAttrs hook so the
 * no-argument constructor loads attributes captured before construction. Most build paths end in
 * checkRequiredAttrs, which rejects an element whose select attribute is absent. Static closures
 * wrap parse and decode so generic content code can create instances without naming this class.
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
 * Outputs the string representation of the string-value of the selected node or --if several nodes
 * are selected-- the first node.
 * 
 * @typed-dom.class.id Element_xsl_value_of
 * @typed-dom.class.tagName xsl:value-of
 */
@User
public class Element_xsl_value_of extends Element
		implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Returned by getTagIndex and compared in the iterator-based lookahead and semiparse, so
	 * instances are recognised by number rather than by name.
	 */
	public static final int	TAG_INDEX			= 31;


	/**
	 * Required attribute: isOptional returns false and checkRequired throws when no value was
	 * specified, and it has no default value.
	 */
	@User
	public static class Attr_select extends CDataAttribute
		implements Visitable<Visitor>, Matchable<Matcher>
	{
		@User
		public static final NamespaceName	namespaceName	= new NamespaceName("", "", "select");

		final static String			defaultValue	= null;
		/**
		 * Shared instance meaning "absent"; the element tests for absence by identity against this
		 * object, and the static block marks it unspecified once when the class loads.
		 */
		public final static Attr_select		unspecified		= new Attr_select();
		static
		{
			unspecified.makeUnspecified();
		}

		/**
		 * Builds a valueless instance, used for the sentinel and by getAttr_select when it
		 * replaces the sentinel.
		 */
		Attr_select()
		{ }

		Attr_select(String value)
		{
			super(safeValues, value);
		}

		@Override
		public void host(Visitor v)
		{
			v.visit(this);
		}

		@Override
		public void identify(Matcher m)
		{
			m.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void checkRequired() throws TdomAttributeMissingException
		{
			if (!isSpecified())
			{
				// The element is attached later, when checkRequiredAttrs calls setContext on this
				// exception.
				throw new TdomAttributeMissingException(null, this);
			}
		}

		/**
		 * A null result from find means the attribute is absent, so the sentinel is returned; any
		 * found value yields a new instance.
		 */
		@User
		public static Attr_select from(org.w3c.dom.Element element)
		{
			@Opt
			String value = find(element, namespaceName);
			if (value != null)
				return new Attr_select(value);
			else
				return unspecified;
		}

		@User
		public static Attr_select from(org.xml.sax.Attributes attrs)
		{
			@Opt
			String value = find(attrs, namespaceName);
			if (value != null)
				return new Attr_select(value);
			else
				return unspecified;
		}

		@Override
		public final boolean isOptional()
		{
			return false;
		}

		@Override
		public final boolean isFixed()
		{
			return false;
		}

		@Override
		@Opt
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Pairs the attribute name with its class; Element_xsl_value_of.getInterfaceInfo combines
		 * this with the other attribute's info.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class);
		}
	}


	private Attr_select								attr_select					= Attr_select.unspecified;


	/**
	 * Optional attribute: isOptional returns true, it is marked ImpliedAttribute, and
	 * checkRequired does nothing, so leaving it out never raises an error.
	 */
	@User
	public static class Attr_disable_output_escaping extends CDataAttribute
		implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName		namespaceName				= new NamespaceName("", "",
																					"disable-output-escaping");

		final static String						defaultValue				= null;
		/**
		 * Same sentinel scheme as Attr_select.unspecified: from() returns it when the attribute is
		 * absent, and getAttr_disable_output_escaping swaps it out before handing it to callers.
		 */
		public final static Attr_disable_output_escaping	unspecified					= new Attr_disable_output_escaping();
		static
		{
			unspecified.makeUnspecified();
		}

		Attr_disable_output_escaping()
		{ }

		Attr_disable_output_escaping(@Opt String value)
		{
			super(safeValues, value);
		}

		@Override
		public void host(Visitor v)
		{
			v.visit(this);
		}

		@Override
		public void identify(Matcher m)
		{
			m.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		/**
		 * Routes single-argument updates through the overload that also takes safeValues.
		 */
		@Override
		public void setValue(String value)
		{
			setValue(value, safeValues);
		}

		@Override
		public void checkRequired()
		{ }

		@User
		public static Attr_disable_output_escaping from(org.w3c.dom.Element element)
		{
			@Opt
			String value = find(element, namespaceName);
			if (value != null)
				return new Attr_disable_output_escaping(value);
			else
				return unspecified;
		}

		@User
		public static Attr_disable_output_escaping from(org.xml.sax.Attributes attrs)
		{
			@Opt
			String value = find(attrs, namespaceName);
			if (value != null)
				return new Attr_disable_output_escaping(value);
			else
				return unspecified;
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
		@Opt
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_disable_output_escaping.class);
		}
	}


	private Attr_disable_output_escaping attr_disable_output_escaping = Attr_disable_output_escaping.unspecified;


	/**
	 * The qualified tag name; the name object below splits it into namespace URI, prefix and local
	 * name for construction and SAX matching.
	 */
	public final static String					TAG_NAME	= "xsl:value-of";
	final static String							namespaceURI	= "http://www.w3.org/1999/XSL/Transform";
	final static String							prefix		= "xsl";
	final static String							localName	= "value-of";
	public final static NamespaceName			name		= new NamespaceName(namespaceURI, prefix, localName);


	/**
	 * Created on the first call to getParseClosure and reused afterwards; decodeClosure follows
	 * the same scheme through getDecodeClosure.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_xsl_value_of, Element, Extension, TdomAttributeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_xsl_value_of, Extension, TdomAttributeException>	decodeClosure;



	/**
	 * Field initialisers have already set both attributes to their sentinels when initAttrs runs,
	 * so an overriding hook's assignments are kept; a syntax error gets this element as context
	 * before it is rethrown, and only then do initAttrsSafe, set and the required check run.
	 */
	@User
	public Element_xsl_value_of()
		throws TdomAttributeMissingException, TdomAttributeSyntaxException
	{
		super(name);
		// check attributes
		try
		{
			initAttrs();
		}
		catch (TdomAttributeSyntaxException e)
		{
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
		set();
		checkRequiredAttrs();
	}



	/**
	 * Reads both attributes straight from the DOM element and then requires select, so a DOM
	 * element without it fails here.
	 */
	private Element_xsl_value_of(org.w3c.dom.Element domElement, Extension extension,
									TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException
	{
		super(domElement);
		// init attributes
		attr_select = Attr_select.from(domElement);
		attr_disable_output_escaping = Attr_disable_output_escaping.from(domElement);
		checkRequiredAttrs();
	}



	Element_xsl_value_of(ContentMapping mapping, Extension extension,
							TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeMissingException, TdomAttributeException,
		TdomAttributeSyntaxException
	{
		// Pulls the DOM element out of the mapping and reuses the DOM constructor.
		this(extractElement(mapping), extension, parseListener);
	}



	/**
	 * Skips the initAttrs hook, so no syntax error can arise and only a missing select is
	 * reported.
	 */
	public Element_xsl_value_of(TypedAttribute.SafeValues __v)
		throws TdomAttributeMissingException
	{
		super(name);
		initAttrsSafe();
		set();
		checkRequiredAttrs();
	}



	/**
	 * Shared by the two public content constructors; it passes the contents to semiparseEmpty but
	 * checks no attributes, leaving that to the callers.
	 */
	@SafeVarargs
	private Element_xsl_value_of(TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension>... contents)
		throws TdomContentException
	{
		super(name);
		semiparseEmpty(contents);
		set();
	}


	@User
	@SafeVarargs
	@SemiparsingConstructor
	public Element_xsl_value_of(@Opt Attributes attrs, TypedSubstantial<Extension>... contents)
		throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
	{
		this(TypedAttribute.__preAtts, contents);
		// A null attrs is allowed; attributes are then left at their sentinels, and the check
		// below reports select as missing.
		if (attrs != null)
			initAttrsSafe(null, null, attrs);
		// check attributes
		try
		{
			initAttrs();
		}
		catch (TdomAttributeSyntaxException e)
		{
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
		checkRequiredAttrs();
	}

	@SafeVarargs
	public Element_xsl_value_of(TypedSubstantial<Extension>... contents)
		throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
	{
		// No attributes are read, so select keeps its sentinel and the final check throws
		// TdomAttributeMissingException.
		this(TypedAttribute.__preAtts, contents);
		checkRequiredAttrs();
	}


	/**
	 * Empty hook called near the end of the public constructors.
	 */
	public void set()
	{ }



	@Override
	public final void encode(EncodingOutputStream stream, Extension extension)
		throws IOException
	{
		// Writes select first and disable-output-escaping second; decode reads them back as a
		// block of two, so the count and order must stay in step.
		TypedElement.AttributeEncoder attrs = new TypedElement.AttributeEncoder(stream);
		attrs.encode(attr_select, extension);
		attrs.encode(attr_disable_output_escaping, extension);
	}

	static Element_xsl_value_of decode(DecodingInputStream stream, Extension extension)
		throws TdomContentException, TdomAttributeException, IOException
	{
		// The count 2 matches the two encode calls above.
		final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(2);
		// The anonymous subclass feeds the decoded attributes in through the initAttrs hook, and
		// the constructor then runs the required check.
		return new Element_xsl_value_of()
		{
			@Override
			protected void initAttrs()
			{
				initAttrsSafe(null, null, attrs);
			}
		};
	}


	/**
	 * The element has no child elements, so nothing is added to the snapshot.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elementSnapshot)
	{ }



	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Replaces the sentinel with a fresh instance stored in the field, so changes made through the
	 * result never reach the shared object. Example: on a new element readAttr_select() ==
	 * Attr_select.unspecified is true; after one getAttr_select() call it is false.
	 */
	@User
	public final Attr_select getAttr_select()
	{
		if (attr_select == Attr_select.unspecified)
			attr_select = new Attr_select();
		return attr_select;
	}

	/*
	 * Lets the hostable nodes access the attribute without replacing the unspecified default.
	 */
	@User
	public final Attr_select readAttr_select()
	{
		return attr_select;
	}

	@User
	public final Attr_disable_output_escaping getAttr_disable_output_escaping()
	{
		if (attr_disable_output_escaping == Attr_disable_output_escaping.unspecified)
			attr_disable_output_escaping = new Attr_disable_output_escaping();
		return attr_disable_output_escaping;
	}

	/*
	 * Lets the hostable nodes access the attribute without replacing the unspecified default.
	 */
	@User
	public final Attr_disable_output_escaping readAttr_disable_output_escaping()
	{
		return attr_disable_output_escaping;
	}

	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		// Same order as encode: select, then disable-output-escaping.
		return new TypedAttribute[] { attr_select, attr_disable_output_escaping };
	}

	//
	// parsing, decoding
	//


	// parse(domElement)
	static Element_xsl_value_of parse(org.w3c.dom.Element domElement, Extension extension,
										TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException
	{
		return new Element_xsl_value_of(domElement, extension, parseListener);
	}



	// parse(contentMapping)
	static Element_xsl_value_of parse(ContentMapping mapping, Extension extension,
										TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException
	{
		return new Element_xsl_value_of(mapping, extension, parseListener);
	}



	// getParseClosure
	static TypedContent.ParsingConstructor<? extends Element_xsl_value_of, Element, Extension, TdomAttributeException> getParseClosure()
	{
		// Lazily built; both newInstance methods just forward to the matching static parse
		// overload.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_xsl_value_of, Element, Extension, TdomAttributeException>()
			{
				@Override
				public Element_xsl_value_of newInstance(ContentMapping mapping, Extension extension,
														TypedNode.ParseListener<Element> parseListener)
					throws TdomContentException, TdomAttributeException
				{
					return Element_xsl_value_of.parse(mapping, extension, parseListener);
				}


				@Override
				public Element_xsl_value_of newInstance(SAXEventStream stream, Extension extension,
														TypedNode.ParseListener<Element> parseListener)
					throws TdomXmlException, TdomContentException, TdomAttributeException
				{
					return Element_xsl_value_of.parse(stream, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}



	// getDecodeClosure
	static TypedContent.DecodingConstructor<? extends Element_xsl_value_of, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_value_of, Extension, TdomAttributeException>()
			{
				@Override
				public Element_xsl_value_of newInstance(DecodingInputStream stream, Extension extension)
					throws TdomContentException, TdomAttributeException, IOException
				{
					return Element_xsl_value_of.decode(stream, extension);
				}
			};
		}
		return decodeClosure;
	}



	//
	// methods concerning attributes
	//


	@Override
	protected void initAttrs(Attributes attrs)
	{
		// Reassigns both fields from SAX attributes, falling back to the sentinels for any
		// attribute that is absent.
		attr_select = Attr_select.from(attrs);
		attr_disable_output_escaping = Attr_disable_output_escaping.from(attrs);
	}


	//
	// methods concerning content-models and parsing
	//



	//
	// (X)*
	//

	static Element_xsl_value_of[] parseStar(SAXEventStream source,
											Extension nodeFactory,
											TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		// Collects consecutive value-of start elements; returns an empty array when the next event
		// is not one.
		ArrayList<Element_xsl_value_of> cmds = new ArrayList<Element_xsl_value_of>();
		while (lookahead(source, nodeFactory, false))
		{
			cmds.add(parse(source, nodeFactory, parseListener));
		}
		return cmds.toArray(new Element_xsl_value_of[cmds.size()]);
	}


	//
	// (X)+
	//

	static Element_xsl_value_of[] parsePlus(SAXEventStream source,
											Extension nodeFactory,
											TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		// The first element is parsed without a lookahead check, so at least one is required;
		// lookahead only decides whether to continue.
		ArrayList<Element_xsl_value_of> cmds = new ArrayList<Element_xsl_value_of>();
		do
		{
			cmds.add(parse(source, nodeFactory, parseListener));
		}
		while (lookahead(source, nodeFactory, false));
		return cmds.toArray(new Element_xsl_value_of[cmds.size()]);
	}

	//
	// (X)?
	//

	static Element_xsl_value_of parseOptional(SAXEventStream source,
												Extension nodeFactory,
												TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		// Returns null instead of failing when the next event is not this element's start tag.
		if (lookahead(source, nodeFactory, false))
		{
			return parse(source, nodeFactory, parseListener);
		}
		else
			return null;
	}

	static boolean lookahead(SAXEventStream source, Extension nodeFactory, boolean skipEthereals)
	{
		// Looks only at whether the next event is a start tag with this element's qualified name.
		if (source.lookaheadStartElement(name))
			return true;
		else
			return false;
	}



	// parse(SAXEventStream)
	public static Element_xsl_value_of parse(SAXEventStream source, Extension nodeFactory,
												TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		// loc1 marks the start tag and loc2 the position after the inner ethereals, just before
		// the end tag; both go to initAttrsSafe.
		final Location loc1 = source.getLocation();
		// create attribute-snapshot before skipping ethereals!
		final Attributes attrs = matchStartElement(source, name);
		// skip ethereals (with attributes already snapshot!)
		List ethereals = extractEthereals(source);
		final Location loc2 = source.getLocation();
		// Only what extractEthereals removed may sit between the tags, since the end tag must
		// follow directly.
		matchEndElement(source, name);
		// create instance
		Element_xsl_value_of result = new Element_xsl_value_of()
		{
			// Injects the snapshot attributes and locations into the no-argument constructor's
			// initAttrs step.
			@Override
			protected void initAttrs()
			{
				initAttrsSafe(loc1, loc2, attrs);
			}
		};
		// Repeats the required check so a missing select error also carries the start-tag location
		// loc1.
		try
		{
			result.checkRequiredAttrs();
		}
		catch (TdomAttributeMissingException e)
		{
			e.setContextAndLocation(result, loc1);
			throw e;
		}
		// adjust ethereals
		if (!ethereals.isEmpty())
			result.getPrecedingEthereals().addAll(ethereals);
		// A second extraction after the end tag collects what follows the element; these become
		// its trailing ethereals.
		ethereals = extractEthereals(source);
		if (!ethereals.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// register at parse-listener
		if (parseListener != null)
			parseListener.element(result);
		// return
		return result;
	}





	//
	// (Y)* semiparse
	//

	static Element_xsl_value_of[] semiparseStar(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		// Consumes consecutive items whose tag index equals TAG_INDEX; returns an empty array when
		// none match.
		ArrayList<Element_xsl_value_of> cmds = new ArrayList<Element_xsl_value_of>();
		while (lookahead(source, false))
		{
			cmds.add(semiparse(source));
		}
		return cmds.toArray(new Element_xsl_value_of[cmds.size()]);
	}


	//
	// (Y)+ semiparse
	//

	static Element_xsl_value_of[] semiparsePlus(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		// As in parsePlus, the first item is taken without lookahead, so an empty or mismatched
		// source throws from semiparse.
		ArrayList<Element_xsl_value_of> cmds = new ArrayList<Element_xsl_value_of>();
		do
		{
			cmds.add(semiparse(source));
		}
		while (lookahead(source, false));
		return cmds.toArray(new Element_xsl_value_of[cmds.size()]);
	}

	//
	// (Y)? semiparse
	//

	@Opt
	static Element_xsl_value_of semiparseOptional(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		if (lookahead(source, false))
		{
			return semiparse(source);
		}
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> source, boolean skipEthereals)
	{
		// hasNext is tested first so lookahead(0) is never called on an exhausted iterator.
		if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;
	}



	// "already parsed" semi-parse()
	static Element_xsl_value_of semiparse(LookaheadIterator<? extends Element> source)
		throws TdomContentException
	{
		// An exhausted source gives TdomContentEndException; a wrong element gives
		// TdomContentException naming it, and the iterator is not advanced in either case.
		if (!source.hasNext())
			throw new TdomContentEndException(null);
		Element next = source.lookahead(0);
		// matchCandidate
		if (next.getTagIndex() != TAG_INDEX)
			throw new TdomContentException(null, next.getName());
		// The cast relies on TAG_INDEX identifying this class.
		return (Element_xsl_value_of) source.next();
	}


	//
	// further methods
	//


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
	 * Empty by default; the anonymous subclasses in decode and parse override it to load captured
	 * attributes.
	 */
	protected void initAttrs()
		throws TdomAttributeSyntaxException
	{ }

	protected void initAttrsSafe()
	{ }

	/**
	 * Only select is checked, since disable-output-escaping is optional; returns this so calls can
	 * be chained.
	 */
	public final Element_xsl_value_of checkRequiredAttrs()
		throws TdomAttributeMissingException
	{
		// check all attributes
		try
		{
			attr_select.checkRequired();
		}
		catch (TdomAttributeMissingException e)
		{
			e.setContext(this);
			throw e;
		}
		return this;
	}



	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Element info listing both attributes in the same order as __getAllAttrs.
		return new TypedDTD.ElementInfo(name, Element_xsl_value_of.class,
						Attr_select.getInterfaceInfo(),
						Attr_disable_output_escaping.getInterfaceInfo());
	}
}
