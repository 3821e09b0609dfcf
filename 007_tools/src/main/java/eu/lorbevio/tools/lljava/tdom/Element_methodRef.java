/*
 * Models a methodRef element whose content is, in fixed order, one result, one qualifier, one
 * methodName and zero or more methodParam children. As in Element_methodParam, construction works
 * directly, from a DOM node, a ContentMapping, a list of ready elements, a SAX stream or a binary
 * stream. Each of these paths reads the children in that order into three single fields and one
 * array. encode writes the four parts in the order decode expects. Accessors replace the required
 * children one at a time and read, index, count, visit or replace the parameter array. Lookahead,
 * star, plus and optional helpers let an enclosing element recognise and read methodRef
 * occurrences by tag name or TAG_INDEX.
 */
package eu.lorbevio.tools.lljava.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

@User
public class Element_methodRef extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Checked against getTagIndex() by the iterator lookahead and by semiparse.
	 */
	public static final int TAG_INDEX = 65;
	Element_result elem_1_result;
	Element_qualifier elem_1_qualifier;
	Element_methodName elem_1_methodName;
	/**
	 * Parameter children in document order; may be empty, and set() stores a clone of the array it
	 * is given.
	 */
	Element_methodParam[] elems_1_methodParam;
	public static final String TAG_NAME = "methodRef";
	static final java.lang.String namespaceURI = "";
	static final java.lang.String prefix = "";
	static final java.lang.String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Parameters may be passed one by one or as an array; set() clones that array before storing
	 * it.
	 */
	public Element_methodRef(Element_result elem_1_result,
		Element_qualifier elem_1_qualifier, Element_methodName elem_1_methodName,
		Element_methodParam... elems_1_methodParam)
	{
		super(name);
		initAttrs();
		set(elem_1_result, elem_1_qualifier, elem_1_methodName,
			elems_1_methodParam);
	}

	/**
	 * The counter i walks the mapped content slots in declaration order: result, qualifier,
	 * methodName, then the single slot holding every methodParam. Reordering these assignments
	 * would read the wrong slots.
	 */
	private Element_methodRef(org.w3c.dom.Element node, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		super(node);
		ContentMapping content = DTD.dtd.parseContent(node);
		int i = 0;
		this.elem_1_result =
			Element_result.parse(content.getElem(i++), extension, listener);
		this.elem_1_qualifier =
			Element_qualifier.parse(content.getElem(i++), extension, listener);
		this.elem_1_methodName =
			Element_methodName.parse(content.getElem(i++), extension, listener);
		this.elems_1_methodParam =
			TypedElement.parseStar(Element_methodParam.getParseClosure(),
				content.getElem(i++), extension, listener,
				Element_methodParam.class);
	}

	/**
	 * Unwraps the element from the mapping and delegates to the DOM constructor.
	 */
	Element_methodRef(ContentMapping content, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		this(extractElement(content), extension, listener);
	}

	/**
	 * Semiparsing with no attributes.
	 */
	@SafeVarargs
	public Element_methodRef(Element... elems) throws TDOMException
	{
		this(null, elems);
	}

	/**
	 * Checks ready elements against the content model. For (result, qualifier, methodName,
	 * methodParam, methodParam) each single semiparse takes one element and semiparseStar takes
	 * both parameters. For (result, methodName) the qualifier step throws a TDOMException naming
	 * methodName as the element found.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_methodRef(@Opt org.xml.sax.Attributes attribs,
		Element... elems) throws TDOMException
	{
		super(name);
		if (attribs != null)
			initAttrs(attribs);
		initAttrs();
		// Java evaluates the arguments to set() left to right, which makes the iterator be
		// consumed in content-model order.
		LookaheadIterator<Element> it = new LookaheadIterator<Element>(elems);
		set(Element_result.semiparse(it), Element_qualifier.semiparse(it),
			Element_methodName.semiparse(it),
			Element_methodParam.semiparseStar(it));
		// Anything left after the parameters, such as a second result, raises 'expected end'
		// instead of being ignored.
		if (it.hasNext())
		{
			Element extra_elem = it.next();
			throw new TDOMException("expected end, found <"
				+ extra_elem.getName() + ">");
		}
	}

	/**
	 * Required children pass through checkStrict and the parameters through checkStar. The array
	 * is cloned first, so later writes to the caller's array do not reach this element.
	 */
	public void set(Element_result elem_1_result,
		Element_qualifier elem_1_qualifier, Element_methodName elem_1_methodName,
		Element_methodParam... elems_1_methodParam)
	{
		this.elem_1_result = checkStrict("elem_1_result", elem_1_result);
		this.elem_1_qualifier = checkStrict("elem_1_qualifier", elem_1_qualifier);
		this.elem_1_methodName = checkStrict("elem_1_methodName", elem_1_methodName);
		this.elems_1_methodParam =
			checkStar("elems_1_methodParam", elems_1_methodParam.clone());
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
		throws java.io.IOException
	{
		// Writes result, qualifier, methodName and then the parameter list, exactly the order
		// decode reads them back.
		elem_1_result.encode(false, out, extension);
		elem_1_qualifier.encode(false, out, extension);
		elem_1_methodName.encode(false, out, extension);
		encodeStar(false, this.elems_1_methodParam, out, extension);
	}

	/**
	 * Left-to-right argument evaluation reads the stream with result first and parameters last,
	 * mirroring encode.
	 */
	static Element_methodRef decode(DecodingInputStream in, Extension extension)
		throws java.io.IOException, TDOMException
	{
		return new Element_methodRef(Element_result.decode(in, extension),
			Element_qualifier.decode(in, extension),
			Element_methodName.decode(in, extension),
			decodeStar(Element_methodParam.getDecodeClosure(), in, extension,
				Element_methodParam.class));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
	{
		// Adds the three required children, then every parameter in array order.
		list.add(elem_1_result);
		list.add(elem_1_qualifier);
		list.add(elem_1_methodName);
		for (TypedSubstantial<Extension> e : elems_1_methodParam)
			list.add(e);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_result getElem_1_result()
	{
		return elem_1_result;
	}

	@User
	public Element_result setElem_1_result(Element_result newElem_1_result)
	{
		Element_result oldElem_1_result = getElem_1_result();
		this.elem_1_result = checkStrict("newElem_1_result", newElem_1_result);
		return oldElem_1_result;
	}

	@User
	public Element_qualifier getElem_1_qualifier()
	{
		return elem_1_qualifier;
	}

	@User
	public Element_qualifier setElem_1_qualifier(
		Element_qualifier newElem_1_qualifier)
	{
		Element_qualifier oldElem_1_qualifier = getElem_1_qualifier();
		this.elem_1_qualifier = checkStrict("newElem_1_qualifier", newElem_1_qualifier);
		return oldElem_1_qualifier;
	}

	@User
	public Element_methodName getElem_1_methodName()
	{
		return elem_1_methodName;
	}

	@User
	public Element_methodName setElem_1_methodName(
		Element_methodName newElem_1_methodName)
	{
		Element_methodName oldElem_1_methodName = getElem_1_methodName();
		this.elem_1_methodName = checkStrict("newElem_1_methodName", newElem_1_methodName);
		return oldElem_1_methodName;
	}

	/**
	 * Returns the stored array itself rather than a copy, so writes into it change this element's
	 * parameters.
	 */
	@User
	public Element_methodParam[] getElems_1_methodParam()
	{
		return elems_1_methodParam;
	}

	/**
	 * An index outside 0 to count-1 raises ArrayIndexOutOfBoundsException from the array access.
	 */
	@User
	public Element_methodParam getElem_1_methodParam(int i)
	{
		return elems_1_methodParam[i];
	}

	public int countElems_1_methodParam()
	{
		return elems_1_methodParam.length;
	}

	/**
	 * Visits the parameters in array order through the Visitor's overload for methodParam, without
	 * calling each element's host().
	 */
	@User
	public void visitElems_1_methodParam(Visitor host)
	{
		for (int i = 0; i < elems_1_methodParam.length; i++)
			host.visit(elems_1_methodParam[i]);
	}

	/**
	 * The old entry is read first, so a bad index fails before anything changes. The replacement
	 * is then written into the current array in place.
	 */
	@User
	public Element_methodParam setElem_1_methodParam(int i,
		Element_methodParam newElem_1_methodParam)
	{
		Element_methodParam oldElem_1_methodParam = getElem_1_methodParam(i);
		elems_1_methodParam[i] = checkStrict("newElem_1_methodParam", newElem_1_methodParam);
		return oldElem_1_methodParam;
	}

	/**
	 * Swaps in a checked clone of the argument and returns the previous array, which this element
	 * no longer references.
	 */
	@User
	public Element_methodParam[] setElems_1_methodParam(
		Element_methodParam... newElems_1_methodParam)
	{
		Element_methodParam[] oldElems_1_methodParam = elems_1_methodParam;
		elems_1_methodParam =
			checkStar("newElems_1_methodParam", newElems_1_methodParam.clone());
		return oldElems_1_methodParam;
	}

	static Element_methodRef parse(org.w3c.dom.Element node,
		Extension extension, TypedNode.ParseListener<Element> listener)
		throws TDOMException
	{
		return new Element_methodRef(node, extension, listener);
	}

	static Element_methodRef parse(ContentMapping content, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return new Element_methodRef(content, extension, listener);
	}

	/**
	 * Forwards both newInstance overloads to the matching static parse; built on the first call
	 * and reused after that.
	 */
	static TypedContent.ParsingConstructor<? extends Element_methodRef, Element,
		Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure =
				new TypedContent.ParsingConstructor<Element_methodRef, Element,
					Extension, TDOMException>()
				{
					@Override
					public Element_methodRef newInstance(ContentMapping content,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TDOMException
					{
						return parse(content, extension, listener);
					}

					@Override
					public Element_methodRef newInstance(SAXEventStream s,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TDOMException
					{
						return parse(s, extension, listener);
					}
				};
		}
		return parseClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_methodRef,
		Element, Extension, TDOMException> parseClosure;

	/**
	 * Forwards newInstance to decode; built on the first call and reused.
	 */
	static TypedContent.DecodingConstructor<? extends Element_methodRef, Extension, TDOMException>
		getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
				new TypedContent.DecodingConstructor<Element_methodRef, Extension, TDOMException>()
				{
					@Override
					public Element_methodRef newInstance(DecodingInputStream in,
						Extension extension) throws java.io.IOException, TDOMException
					{
						return decode(in, extension);
					}
				};
		}
		return decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_methodRef,
		Extension, TDOMException> decodeClosure;

	/**
	 * No attributes are declared here, so the attribute hook does nothing.
	 */
	protected void initAttrs(org.xml.sax.Attributes attribs)
	{
	}

	/**
	 * Zero or more: reads while the next start tag is methodRef, giving an empty array when there
	 * is none.
	 */
	static Element_methodRef[] parseStar(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		java.util.List<Element_methodRef> result =
			new java.util.ArrayList<Element_methodRef>();
		while (lookahead(s, extension, false))
			result.add(parse(s, extension, listener));
		return result.toArray(new Element_methodRef[result.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, and further ones follow while it
	 * matches.
	 */
	static Element_methodRef[] parsePlus(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		java.util.List<Element_methodRef> result =
			new java.util.ArrayList<Element_methodRef>();
		do
		{
			result.add(parse(s, extension, listener));
		}
		while (lookahead(s, extension, false));
		return result.toArray(new Element_methodRef[result.size()]);
	}

	/**
	 * Returns null without parsing when the lookahead fails.
	 */
	static Element_methodRef parseOptional(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return (lookahead(s, extension, false) ? parse(s, extension, listener)
			: (@Opt Element_methodRef) null);
	}

	/**
	 * The extension and strict arguments are ignored; only the next start tag's name decides.
	 */
	static boolean lookahead(SAXEventStream s, Extension extension, boolean strict)
	{
		return (s.lookaheadStartElement(name));
	}

	public static Element_methodRef parse(SAXEventStream s, Extension extension,
		TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		// The location range runs from before the start tag to before the end tag is matched.
		Location startLocation = s.getLocation();
		@User
		org.xml.sax.Attributes $attribs$ = matchStartElement(s, name);
		// Required children are parsed one after another in content-model order. parseStar then
		// collects parameters until the next start tag is not methodParam, where the end tag must
		// follow.
		@User
		Element_result elem_1_result = Element_result.parse(s, extension, listener);
		@User
		Element_qualifier elem_1_qualifier =
			Element_qualifier.parse(s, extension, listener);
		@User
		Element_methodName elem_1_methodName =
			Element_methodName.parse(s, extension, listener);
		@User
		Element_methodParam[] elems_1_methodParam =
			Element_methodParam.parseStar(s, extension, listener);
		Location endLocation = s.getLocation();
		matchEndElement(s, name);
		// The anonymous subclass routes the constructor's initAttrs() call to initAttrs(attribs)
		// with the captured start-tag attributes.
		Element_methodRef result = new Element_methodRef(elem_1_result,
			elem_1_qualifier, elem_1_methodName, elems_1_methodParam)
		{
			@Override
			protected void initAttrs()
			{
				initAttrs($attribs$);
			}
		};
		result.setLocation(startLocation, endLocation);
		// The listener, when present, is notified only after the location is set.
		if (listener != null)
			listener.element(result);
		return result;
	}

	/**
	 * Iterator counterparts of the SAX star, plus and optional readers, which recognise elements
	 * by TAG_INDEX.
	 */
	static Element_methodRef[] semiparseStar(
		LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		java.util.List<Element_methodRef> result =
			new java.util.ArrayList<Element_methodRef>();
		while (lookahead(iter, false))
			result.add(semiparse(iter));
		return result.toArray(new Element_methodRef[result.size()]);
	}

	static Element_methodRef[] semiparsePlus(
		LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		java.util.List<Element_methodRef> result =
			new java.util.ArrayList<Element_methodRef>();
		do
		{
			result.add(semiparse(iter));
		}
		while (lookahead(iter, false));
		return result.toArray(new Element_methodRef[result.size()]);
	}

	static @Opt Element_methodRef semiparseOptional(
		LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		return (lookahead(iter, false) ? semiparse(iter)
			: (@Opt Element_methodRef) null);
	}

	/**
	 * Peeks without consuming: true only if an element remains and its tag index equals TAG_INDEX.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strict)
	{
		return (iter.hasNext() && (iter.lookahead(0).getTagIndex()
			== Element_methodRef.TAG_INDEX));
	}

	/**
	 * Consumes one element only if it is a methodRef; at the end of the input or on another tag it
	 * throws without advancing.
	 */
	static Element_methodRef semiparse(LookaheadIterator<? extends Element> iter)
		throws TDOMException
	{
		if (!iter.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element elem = iter.lookahead(0);
		if (elem.getTagIndex() == Element_methodRef.TAG_INDEX)
			return (Element_methodRef) iter.next();
		else
			throw new TDOMException(
				"expected <" + name + ">, found <" + elem.getName() + ">");
	}

	/**
	 * Double dispatch that selects the Visitor's visit overload for this type.
	 */
	@Override
	public void host(Visitor host)
	{
		host.visit(this);
	}

	@Override
	public void identify(BaseMatcher i)
	{
		i.action(this);
	}

	/**
	 * With no attributes declared there is nothing required to check, so the element itself is
	 * returned.
	 */
	public final Element_methodRef checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Creates a new ElementInfo pairing the tag name with this class on each call.
	 */
	@User
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
			Element_methodRef.class);
	}
}
