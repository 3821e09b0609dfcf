/*
 * Models one enum constant as a typed element whose children come in a fixed order: zero or more
 * metaComments, zero or more annotations, one required id, then an optional parameters and an
 * optional classBody. That order governs every path: the DOM constructor reads content-mapping
 * offsets 0 to 4, parse reads the children from a SAX stream, the semiparsing constructor takes
 * them from a list of built elements, encode writes them and decode reads them back.
 * Element_enumBody reads these constants through parseStar, semiparseStar and the static closures.
 * Lists are stored as clones, while optional children are held directly and may be null.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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
 * One enum constant: comments, annotations, name, optional arguments and optional class body.
 */
@User
public class Element_enumConstant
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 198;

	/**
	 * Zero-or-more lists in document order; set and the list setters store clones, but the getters
	 * return these arrays themselves.
	 */
	Element_metaComment[] elems_1_metaComment;
	Element_annotation[] elems_1_annotation;
	/**
	 * The required child; set and setElem_1_id pass it through checkStrict, and encode and
	 * __dumpElementSnapshot use it without a null test.
	 */
	Element_id elem_1_id;
	/**
	 * Optional children where null means absent; __dumpElementSnapshot skips them when null, and
	 * encode hands them to encodeOptional.
	 */
	Element_parameters elem_1_parameters;
	Element_classBody elem_1_classBody;

	public static final String TAG_NAME = "enumConstant";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Both start null and are filled on first request by their getters.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_enumConstant, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_enumConstant, Extension, RuntimeException> decodeClosure;

	/**
	 * Builds from ready children; parameters and classBody may be null, but a null list throws
	 * NullPointerException at the clone in set.
	 */
	@User
	public Element_enumConstant(Element_metaComment[] elems_1_metaComment, Element_annotation[] elems_1_annotation, Element_id elem_1_id, Element_parameters elem_1_parameters, Element_classBody elem_1_classBody)
	{
		super(name);
		set(elems_1_metaComment, elems_1_annotation, elem_1_id, elem_1_parameters, elem_1_classBody);
	}

	private Element_enumConstant(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		// Offsets follow content order: 0 metaComments, 1 annotations, 2 id, 3 parameters, 4
		// classBody. Reordering these lines would read each child from another particle's entry.
		this.elems_1_metaComment = TypedElement.parseStar(Element_metaComment.getParseClosure(), parser.getElem(offset++), ext, listener, Element_metaComment.class);
		this.elems_1_annotation = TypedElement.parseStar(Element_annotation.getParseClosure(), parser.getElem(offset++), ext, listener, Element_annotation.class);
		// The id is parsed directly, without a star or optional wrapper, because it is the one
		// required single child.
		this.elem_1_id = Element_id.parse(parser.getElem(offset++), ext, listener);
		// Both optional particles go through parseOptional with the child's closure, so each field
		// may end up null.
		this.elem_1_parameters = TypedElement.parseOptional(Element_parameters.getParseClosure(), parser.getElem(offset++), ext, listener);
		this.elem_1_classBody = TypedElement.parseOptional(Element_classBody.getParseClosure(), parser.getElem(offset++), ext, listener);
	}

	Element_enumConstant(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Delegates to the DOM constructor after extractElement takes the element out of the
		// mapping.
		this(extractElement(parser), ext, listener);
	}

	/**
	 * The marker first parameter keeps this signature apart from the public Element...
	 * constructor. Example: (id, parameters) gives empty lists, that id, those parameters and no
	 * classBody. (annotation, metaComment, id) does not fit: the metaComment run takes nothing and
	 * the annotation run takes the annotation, so Element_id.semiparse is then asked for an id
	 * while the metaComment is next.
	 */
	@SafeVarargs
	private Element_enumConstant(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_metaComment[] elems_1_metaComment = Element_metaComment.semiparseStar(iter);
		Element_annotation[] elems_1_annotation = Element_annotation.semiparseStar(iter);
		// Taken without a lookahead test because the id is required.
		Element_id elem_1_id = Element_id.semiparse(iter);
		Element_parameters elem_1_parameters = Element_parameters.semiparseOptional(iter);
		Element_classBody elem_1_classBody = Element_classBody.semiparseOptional(iter);
		set(elems_1_metaComment, elems_1_annotation, elem_1_id, elem_1_parameters, elem_1_classBody);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_enumConstant(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// Content is semiparsed first and attributes are applied afterwards; null attributes skip
		// that step.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_enumConstant(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_metaComment[] elems_1_metaComment, Element_annotation[] elems_1_annotation, Element_id elem_1_id, Element_parameters elem_1_parameters, Element_classBody elem_1_classBody)
	{
		// The lists are cloned and then checked, the id goes through checkStrict, and the optional
		// children are stored as given, null included.
		this.elems_1_metaComment = checkStar("elems_1_metaComment", (Element_metaComment[]) elems_1_metaComment.clone());
		this.elems_1_annotation = checkStar("elems_1_annotation", (Element_annotation[]) elems_1_annotation.clone());
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
		this.elem_1_parameters = elem_1_parameters;
		this.elem_1_classBody = elem_1_classBody;
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// Each child is written only through its own helper, so the field order here must stay in
		// step with decode.
		encodeStar(false, this.elems_1_metaComment, encoder, ext);
		encodeStar(false, this.elems_1_annotation, encoder, ext);
		elem_1_id.encode(false, encoder, ext);
		encodeOptional(false, this.elem_1_parameters, encoder, ext);
		encodeOptional(false, this.elem_1_classBody, encoder, ext);
	}

	static Element_enumConstant decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Java evaluates arguments left to right, so the five reads happen in the order encode
		// wrote them; reordering these arguments would misread the stream.
		return new Element_enumConstant((Element_metaComment[]) decodeStar(Element_metaComment.getDecodeClosure(), decoder, ext, Element_metaComment.class),
				(Element_annotation[]) decodeStar(Element_annotation.getDecodeClosure(), decoder, ext, Element_annotation.class),
				Element_id.decode(decoder, ext),
				decodeOptional(Element_parameters.getDecodeClosure(), decoder, ext),
				decodeOptional(Element_classBody.getDecodeClosure(), decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Children are added in content order: both lists, then the id on every call, then each
		// optional child only when it is present.
		for (Element_metaComment sub : elems_1_metaComment)
			chain.add(sub);
		for (Element_annotation sub : elems_1_annotation)
			chain.add(sub);
		chain.add(elem_1_id);
		if (elem_1_parameters != null)
			chain.add(elem_1_parameters);
		if (elem_1_classBody != null)
			chain.add(elem_1_classBody);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_metaComment[] getElems_1_metaComment()
	{
		return this.elems_1_metaComment;
	}

	@User
	public Element_metaComment getElem_1_metaComment(int index)
	{
		// An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_metaComment[index];
	}

	public int countElems_1_metaComment()
	{
		return this.elems_1_metaComment.length;
	}

	/**
	 * Replaces the whole list and returns the previous array; a call with no arguments stores an
	 * empty one.
	 */
	@User
	public Element_metaComment[] setElems_1_metaComment(Element_metaComment... newElems)
	{
		Element_metaComment[] old = this.elems_1_metaComment;
		this.elems_1_metaComment = checkStar("newElems_1_metaComment", (Element_metaComment[]) newElems.clone());
		return old;
	}

	@User
	public Element_annotation[] getElems_1_annotation()
	{
		return this.elems_1_annotation;
	}

	@User
	public Element_annotation getElem_1_annotation(int index)
	{
		return this.elems_1_annotation[index];
	}

	public int countElems_1_annotation()
	{
		return this.elems_1_annotation.length;
	}

	/**
	 * Same contract as setElems_1_metaComment, applied to the annotation list.
	 */
	@User
	public Element_annotation[] setElems_1_annotation(Element_annotation... newElems)
	{
		Element_annotation[] old = this.elems_1_annotation;
		this.elems_1_annotation = checkStar("newElems_1_annotation", (Element_annotation[]) newElems.clone());
		return old;
	}

	@User
	public Element_id getElem_1_id()
	{
		return this.elem_1_id;
	}

	/**
	 * Returns the previous id. The new one passes checkStrict before it is assigned, so if that
	 * call throws, the field keeps its old value.
	 */
	@User
	public Element_id setElem_1_id(Element_id newElem_1_id)
	{
		Element_id old = getElem_1_id();
		this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return old;
	}

	@User
	public Element_parameters getElem_1_parameters()
	{
		return this.elem_1_parameters;
	}

	/**
	 * Null removes the parameters; the old value, which may be null, is returned.
	 */
	@User
	public Element_parameters setElem_1_parameters(@Opt Element_parameters newElem_1_parameters)
	{
		Element_parameters old = getElem_1_parameters();
		this.elem_1_parameters = newElem_1_parameters;
		return old;
	}

	@User
	public Element_classBody getElem_1_classBody()
	{
		return this.elem_1_classBody;
	}

	/**
	 * Null removes the class body; the old value, which may be null, is returned.
	 */
	@User
	public Element_classBody setElem_1_classBody(@Opt Element_classBody newElem_1_classBody)
	{
		Element_classBody old = getElem_1_classBody();
		this.elem_1_classBody = newElem_1_classBody;
		return old;
	}

	static Element_enumConstant parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_enumConstant(domElement, ext, listener);
	}

	static Element_enumConstant parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_enumConstant(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_enumConstant, Element, Extension, RuntimeException> getParseClosure()
	{
		// Both overloads forward to the matching static parse; Element_enumBody passes this
		// closure to TypedElement.parseStar.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_enumConstant, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_enumConstant newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_enumConstant.parse(parser, ext, listener);
				}

				@Override
				public Element_enumConstant newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_enumConstant.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_enumConstant, Extension, RuntimeException> getDecodeClosure()
	{
		// Forwards to decode; Element_enumBody's decode passes it to decodeStar.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_enumConstant, Extension, RuntimeException>()
			{
				@Override
				public Element_enumConstant newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_enumConstant.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_enumConstant[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_enumConstant> array = new ArrayList<>();
		// Element_enumBody uses this to read its constants; it stops at the first start tag that
		// is not enumConstant, which leaves the enumBody end tag for that caller to match.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_enumConstant[array.size()]);
	}

	static Element_enumConstant[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_enumConstant> array = new ArrayList<>();
		// One or more: the first constant is parsed without a lookahead test, so a mismatch at the
		// start is left to parse.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_enumConstant[array.size()]);
	}

	static Element_enumConstant parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null when the next start tag is not enumConstant.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Decides by element name alone; ext does not affect the answer either.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one enumConstant element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_enumConstant parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is read before the start tag is matched and end before the end tag is matched;
		// setLocation stores both.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// Each child reader consumes only its own run, so the next one starts where the previous
		// stopped; the id uses plain parse because it is required.
		Element_metaComment[] elems_1_metaComment = Element_metaComment.parseStar(events, ext, listener);
		Element_annotation[] elems_1_annotation = Element_annotation.parseStar(events, ext, listener);
		Element_id elem_1_id = Element_id.parse(events, ext, listener);
		Element_parameters elem_1_parameters = Element_parameters.parseOptional(events, ext, listener);
		Element_classBody elem_1_classBody = Element_classBody.parseOptional(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the lists are cloned and the id goes through
		// checkStrict.
		Element_enumConstant newElement = new Element_enumConstant(elems_1_metaComment, elems_1_annotation, elem_1_id, elem_1_parameters, elem_1_classBody);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Ethereals found after the end tag become trailing ethereals of this element.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// The children were already passed to the listener during their own parse calls, so this
		// constant is reported after all of them.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_enumConstant[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_enumConstant> array = new ArrayList<>();
		// Zero or more: stops at the first element whose tag index is not 198, or at the end of
		// the list.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_enumConstant[array.size()]);
	}

	static Element_enumConstant[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_enumConstant> array = new ArrayList<>();
		do {
			// The first element is taken unconditionally, so an empty or mismatched start throws
			// from semiparse.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_enumConstant[array.size()]);
	}

	@Opt
	static Element_enumConstant semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Returns null and consumes nothing when the next element is not an enumConstant.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so lookahead(0) is only called when an element exists.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 198. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_enumConstant semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_enumConstant) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the call picks the visitor's overload for this type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Passes this element to the matcher's action overload for this type.
		matcher.action(this);
	}

	public final Element_enumConstant checkRequiredAttrs()
	{
		// Performs no checks and returns this, so it can be chained.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Returns a new info object on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_enumConstant.class);
	}
}
