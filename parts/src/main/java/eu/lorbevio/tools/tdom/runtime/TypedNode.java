package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * A node of a typed document: a document, an element, character data or a part of a content
 * model. It knows where in the input it was read, and keeps the ethereals (comments, processing
 * instructions) that stood around it.
 */
public abstract class TypedNode
{
	/**
	 * Told of each element when a parser has built it completely.
	 */
	public interface ParseListener<E>
	{
		void element(E element);
	}

	/**
	 * A comment or processing instruction between the nodes of a document.
	 */
	public interface Ethereal
	{
	}

	private @Opt Location<?> begin;

	private @Opt Location<?> end;

	@SuppressWarnings("rawtypes")
	private @Opt List preceding;

	private @Opt EtherealContainer etherealContainer;

	/** Where the node began in the input, null if it was not read from one. */
	@SuppressWarnings("unchecked")
	public @Opt Location<XMLDocumentIdentifier> getLocation()
	{
		return (Location<XMLDocumentIdentifier>) begin;
	}

	/** Where the node ended in the input, null if it was not read from one. */
	@SuppressWarnings("unchecked")
	public @Opt Location<XMLDocumentIdentifier> getEndLocation()
	{
		return (Location<XMLDocumentIdentifier>) end;
	}

	/**
	 * Either location may be null. The getters hand them back as Location<XMLDocumentIdentifier>
	 * through an unchecked cast.
	 */
	public void setLocation(@Opt Location<?> begin, @Opt Location<?> end)
	{
		this.begin = begin;
		this.end = end;
	}

	/** The ethereals between the start tag of this node and its first content. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getPrecedingEthereals()
	{
		// Created on first use and handed out live, so whatever a caller adds to the list stays
		// with the node.
		if (preceding == null)
			preceding = new ArrayList();
		return preceding;
	}

	public EtherealContainer getEtherealContainer()
	{
		// Created on first use, so a node with no ethereals around it has no container until one
		// is asked for.
		if (etherealContainer == null)
			etherealContainer = new EtherealContainer();
		return etherealContainer;
	}

	// ---------------------------------------------------------------- checks of built content

	/**
	 * @return the value
	 * @throws IllegalArgumentException if the value is null
	 */
	public static <T> T checkStrict(String name, @Opt T value)
	{
		if (value == null)
			throw new IllegalArgumentException(name + ": null where a value is required");
		return value;
	}

	/**
	 * @return the array
	 * @throws IllegalArgumentException if the array or one of its members is null
	 */
	public static <T> T[] checkStar(String name, @Opt T[] values)
	{
		// Checked first so that values.length below cannot fail. Members are named by their index,
		// as "items[2]".
		checkStrict(name, values);
		for (int i = 0; i < values.length; i++)
			checkStrict(name + "[" + i + "]", values[i]);
		return values;
	}

	/**
	 * @return the array
	 * @throws IllegalArgumentException if the array is empty, null, or holds null
	 */
	public static <T> T[] checkPlus(String name, @Opt T[] values)
	{
		checkStar(name, values);
		// checkStar has run, so the array is non-null and holds no null here. Being empty is the
		// only failure left.
		if (values.length == 0)
			throw new IllegalArgumentException(name + ": at least one value is required");
		return values;
	}

	// ---------------------------------------------------------------- reading SAX events

	/**
	 * Takes the white space and the ethereals (comments, processing instructions) that come next
	 * in the stream.
	 * 
	 * @return a new list of the ethereals, as {@link TypedEthereal}s
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List extractEthereals(SAXEventStream stream)
	{
		List result = new ArrayList();
		for (SAXEventStream.EtherealObject e : stream.extractEthereals())
			result.add(new TypedEthereal(e));
		return result;
	}

	/**
	 * Takes the start tag of the named element, after any white space and ethereals.
	 * 
	 * @return its attributes
	 * @throws TdomContentException if another element starts next, which the content model does
	 *         not allow there
	 * @throws TdomXmlException if something else comes next
	 */
	public static Attributes matchStartElement(SAXEventStream stream, NamespaceName name)
	        throws TdomContentException, TdomXmlException
	{
		// Taken before the match consumes anything. It is the location of the start tag itself,
		// past any white space and ethereals.
		Location<?> begin = stream.getLocation();
		try {
			Attributes attributes = stream.matchStartElement(name);
			// Pushed per stream and popped by matchEndElement, so each end tag pairs with the
			// innermost open start. The map holds streams weakly and drops an entry once its
			// stream is no longer referenced.
			openStarts.computeIfAbsent(stream, s -> new java.util.ArrayDeque<>()).push(begin);
			return attributes;
		}
		catch (SAXEventStream.MatchException e) {
			// An event that is not an end tag but has a name is the start of another element. That
			// is a content fault, located where it stands; anything else is an XML fault.
			if (!stream.lookaheadEndElement() && stream.getNamespaceName() != null)
				throw located(new TdomContentException(null, stream.getNamespaceName()), stream);
			throw new TdomXmlException(e.getLocation(), e.getMessage());
		}
	}

	/**
	 * Takes the end tag of the named element, after any white space and ethereals.
	 * 
	 * @throws TdomContentException if an element comes next, which the content model does not
	 *         allow there
	 * @throws TdomXmlException if something else comes next
	 */
	public static void matchEndElement(SAXEventStream stream, NamespaceName name)
	        throws TdomContentException, TdomXmlException
	{
		if (!stream.lookaheadEndElement() && stream.getNamespaceName() != null) {
			// The white space and ethereals before the unexpected element are consumed before the
			// exception is made.
			stream.extractEthereals();
			throw located(new TdomContentException(null, stream.getNamespaceName()), stream);
		}
		Location<?> end = stream.getLocation();
		try {
			stream.matchEndElement(name);
		}
		catch (SAXEventStream.MatchException e) {
			throw new TdomXmlException(e.getLocation(), e.getMessage());
		}
		java.util.Deque<Location<?>> starts = openStarts.get(stream);
		// push and poll both work at the head of the deque, so the most recent open start is
		// taken. This is null if no start was recorded for this stream.
		Location<?> begin = (starts == null) ? null : starts.poll();
		// Every end tag on this thread overwrites this, so the element's constructor has to read
		// it before the next end tag is matched.
		closed.set(new Object[] { name, begin, end });
	}

	/** The locations of the start tags taken and not yet ended, per stream. */
	private static final Map<SAXEventStream, java.util.Deque<Location<?>>> openStarts =
	        java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

	/**
	 * The name and the locations of the element whose end tag was taken last: the generated
	 * parsers build the element right after its end tag, and its constructor takes them.
	 */
	static final ThreadLocal<Object[]> closed = new ThreadLocal<>();

	/** Sets the exception's location to where the stream stands. */
	static <T extends TdomException> T located(T exception, SAXEventStream stream)
	{
		// Returns the same exception, so callers can write throw located(...).
		exception.setLocation(stream.getLocation());
		return exception;
	}

	// ---------------------------------------------------------------- reading DOM content

	/**
	 * @return the DOM element that the mapping stands for, or the next one of its content
	 * @throws TdomContentEndException if the content has no further element
	 */
	public static org.w3c.dom.Element extractElement(ContentMapping mapping) throws TdomContentEndException
	{
		return mapping.nextElement();
	}

	/**
	 * Builds an element of one of the types of an abstract element from a DOM element, by the
	 * name of the DOM element.
	 * 
	 * @throws TdomContentException if the name stands for none of the types
	 */
	protected static <E, X, EXC extends Exception> E parseAbstract(TypedDTD dtd, X extension,
	        TypedNode.ParseListener<E> listener,
	        Map<String, ? extends TypedContent.ParsingConstructor<? extends E, E, X, EXC>> parseTable,
	        org.w3c.dom.Element element) throws TdomContentException, EXC
	{
		NamespaceName n = ContentMapping.nameOf(element);
		// Looked up by local name only; the namespace of the DOM element plays no part in the
		// choice.
		TypedContent.ParsingConstructor<? extends E, E, X, EXC> c = parseTable.get(n.getLocalName());
		if (c == null)
			throw new TdomContentException(null, n);
		return c.newInstance(ContentMapping.of(element), extension, listener);
	}

	// ---------------------------------------------------------------- values of character data

	/**
	 * @return the character data of the element, without leading and trailing white space
	 */
	public static @Opt String asTrimmedString(TypedElement.PCDataContainer element)
	{
		// Blank or empty text gives null, never an empty string.
		String s = element.getPCData().trim();
		return s.isEmpty() ? null : s;
	}

	/**
	 * @return the number that the character data of the element spells, null if it spells none
	 */
	public static @Opt Integer asInt(TypedElement.PCDataContainer element)
	{
		try {
			// Blank text gives null, and Integer.valueOf(null) throws NumberFormatException, so
			// blank text also ends as null. "+7" and "0012" parse, "1.5" does not.
			return Integer.valueOf(asTrimmedString(element));
		}
		catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @return the decimal number that the character data of the element spells, null if it spells none
	 */
	public static @Opt java.math.BigDecimal asBigDecimal(TypedElement.PCDataContainer element)
	{
		try {
			// new BigDecimal(null) throws NullPointerException rather than NumberFormatException,
			// hence both are caught. "1e3" parses as 1E+3.
			return new java.math.BigDecimal(asTrimmedString(element));
		}
		catch (NumberFormatException | NullPointerException e) {
			return null;
		}
	}
}
