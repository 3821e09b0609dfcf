package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.NamespaceName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * The DOM content of an element, read particle by particle while a typed element is built from
 * a DOM element: either one DOM element that a typed node is built from, or the element children
 * of a DOM element, taken in document order.
 */
public final class ContentMapping
{
	/**
	 * When set, this mapping stands for this one element: every read returns it and no cursor
	 * moves.
	 */
	private final @Opt org.w3c.dom.Element single;

	private final List<org.w3c.dom.Element> children = new ArrayList<>();

	/**
	 * Index of the first child not yet taken; it only grows.
	 */
	private int next;

	/**
	 * The mapping of the element children of the given element.
	 */
	ContentMapping(org.w3c.dom.Element parent)
	{
		this.single = null;
		// Only element nodes are kept, so text, white space and comments between elements never
		// count as particles.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof org.w3c.dom.Element e)
				children.add(e);
	}

	/**
	 * The boolean only selects this constructor over the one that reads the children of a parent.
	 */
	private ContentMapping(org.w3c.dom.Element single, boolean isSingle)
	{
		this.single = single;
	}

	/**
	 * The mapping of the p-th particle of the content model. The particles are read in order
	 * from the same content, so this is the content itself, at the place reached so far.
	 */
	public ContentMapping getElem(int p)
	{
		// The same object is returned, so all particles share one cursor and each takes its
		// elements after those of the particles before it.
		return this;
	}

	/**
	 * @return the element this mapping stands for, or the next element of the content
	 * @throws TdomContentEndException if the content has no further element
	 */
	org.w3c.dom.Element nextElement() throws TdomContentEndException
	{
		if (single != null)
			return single;
		// At the end of the content this throws; peekElement is the form that returns null
		// instead.
		if (next >= children.size())
			throw new TdomContentEndException(null);
		// Returns the element at the cursor, then moves it on by one.
		return children.get(next++);
	}

	/** The next element of the content, null if there is none. */
	@Opt
	org.w3c.dom.Element peekElement()
	{
		if (single != null)
			return single;
		// Does not move the cursor.
		return (next < children.size()) ? children.get(next) : null;
	}

	/**
	 * The mapping that the closure builds its node from: for an element, the next element of the
	 * content, taken; for a choice or sequence, this content, from which it takes its particles.
	 */
	ContentMapping particle(TypedContent.ParsingConstructor<?, ?, ?, ?> c) throws TdomContentEndException
	{
		Class<?> type = nodeType(c.getClass());
		// A choice or sequence type reads from this same content. An element type, or a closure
		// whose type cannot be found, takes exactly one element.
		if (single != null || (type != null && !TypedElement.class.isAssignableFrom(type)))
			return this;
		return new ContentMapping(nextElement(), true);
	}

	/** How many elements of the content have been taken. */
	int position()
	{
		return next;
	}

	static ContentMapping of(org.w3c.dom.Element element)
	{
		return new ContentMapping(element, true);
	}

	static NamespaceName nameOf(org.w3c.dom.Element e)
	{
		// DOM gives no local name for elements made without namespaces, so the node name stands in
		// for it.
		String local = (e.getLocalName() != null) ? e.getLocalName() : e.getNodeName();
		return new NamespaceName(e.getNamespaceURI() == null ? "" : e.getNamespaceURI(),
		        e.getPrefix() == null ? "" : e.getPrefix(), local);
	}

	/**
	 * The alternative of the choice being read that the next element of the content starts. The
	 * choice is the class that calls this method (the generated parse method of a choice); the
	 * alternatives are its subclasses beside it, each with its number in ALT_INDEX.
	 * 
	 * @throws TdomContentException if no alternative starts with the next element
	 */
	public int getIndex() throws TdomContentException
	{
		// The caller's class is the choice itself, so this must be called directly from its parse
		// method. A helper in between would become the caller.
		Class<?> choice = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		org.w3c.dom.Element next = peekElement();
		// No element left ends the content early. An element that no alternative takes is reported
		// by its name.
		if (next == null)
			throw new TdomContentEndException(null);
		Class<?> alt = alternativeFor(choice, next);
		if (alt == null)
			throw new TdomContentException(null, nameOf(next));
		try {
			// ALT_INDEX must be a public static int field; getField finds no other.
			return alt.getField("ALT_INDEX").getInt(null);
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(alt + " has no ALT_INDEX", e);
		}
	}

	/**
	 * The mapping of the alternative chosen: its particles are read from the same content.
	 */
	public ContentMapping getAlt()
	{
		return this;
	}

	/**
	 * Whether the closure builds a node from the given element.
	 */
	static boolean accepts(TypedContent.ParsingConstructor<?, ?, ?, ?> c, org.w3c.dom.Element e)
	{
		Class<?> type = nodeType(c.getClass());
		// Only a definite no rejects. A type that does not tell is accepted.
		return type == null || accepts(type, e, 0) != Boolean.FALSE;
	}

	/**
	 * Whether a node of the given type can start with the element: an element type by its static
	 * field {@code name}, an abstract element type by the names of its parse table, a choice or
	 * sequence by its first particle.
	 * 
	 * @return null where the type does not tell
	 */
	private static @Opt Boolean accepts(Class<?> type, org.w3c.dom.Element e, int depth)
	{
		// An array type stands for a repeated particle, which starts like one of its members.
		if (type.isArray())
			return accepts(type.getComponentType(), e, depth);
		String local = (e.getLocalName() != null) ? e.getLocalName() : e.getNodeName();
		try {
			Field f = type.getField("name");
			// Only a public static field holding a NamespaceName counts. A null namespace of the
			// element is compared as the empty one.
			if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof NamespaceName n) {
				String uri = (e.getNamespaceURI() == null) ? "" : e.getNamespaceURI();
				return n.equals(new NamespaceName(uri, "", local));
			}
		}
		catch (ReflectiveOperationException x) {
			// no element name: an abstract element, a choice or a sequence
		}
		try {
			// Only a field declared in the type itself is looked at. Its keys are matched against
			// the local name alone.
			Field f = type.getDeclaredField("parseTable");
			f.setAccessible(true);
			if (f.get(null) instanceof Map<?, ?> table)
				return table.containsKey(local);
		}
		catch (ReflectiveOperationException | RuntimeException x) {
			// no parse table
		}
		// Bounds the descent through nested first particles. Past depth 8 the answer is that the
		// type does not tell.
		if (depth > 8)
			return null;
		if (TypedChoice.class.isAssignableFrom(type))
			return alternativeFor(type, e) != null;
		if (TypedSubtree.class.isAssignableFrom(type)) {
			Class<?> first = firstParticle(type);
			return (first == null) ? null : accepts(first, e, depth + 1);
		}
		return null;
	}

	/**
	 * The alternative of the choice that starts with the element: one whose first particle
	 * accepts it, else one whose first particle does not tell.
	 */
	private static @Opt Class<?> alternativeFor(Class<?> choice, org.w3c.dom.Element e)
	{
		Class<?> outer = choice.getDeclaringClass();
		if (outer == null)
			return null;
		List<Class<?>> alternatives = new ArrayList<>();
		for (Class<?> c : outer.getDeclaredClasses())
			if (c != choice && choice.isAssignableFrom(c))
				alternatives.add(c);
		// Sorted by ALT_INDEX, so the lowest-numbered alternative that fits wins. Classes without
		// one sort last.
		alternatives.sort(java.util.Comparator.comparingInt(ContentMapping::altIndex));
		Class<?> undecided = null;
		for (Class<?> alt : alternatives) {
			Class<?> first = firstParticle(alt);
			// A definite fit wins at once. Otherwise the first undecided alternative is kept. An
			// alternative that rejects is never chosen.
			Boolean fits = (first == null) ? null : accepts(first, e, 1);
			if (fits == Boolean.TRUE)
				return alt;
			if (fits == null && undecided == null)
				undecided = alt;
		}
		return undecided;
	}

	private static int altIndex(Class<?> alternative)
	{
		try {
			return alternative.getField("ALT_INDEX").getInt(null);
		}
		catch (ReflectiveOperationException e) {
			// Sorts an alternative without ALT_INDEX after all numbered ones.
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * The type of the first particle of a generated alternative or sequence: the first parameter
	 * of its constructor from its particles.
	 */
	private static @Opt Class<?> firstParticle(Class<?> type)
	{
		// Constructors come in no set order. The first one whose first parameter is typed content
		// decides.
		for (java.lang.reflect.Constructor<?> k : type.getDeclaredConstructors()) {
			Class<?>[] p = k.getParameterTypes();
			if (p.length == 0)
				continue;
			Class<?> first = p[0].isArray() ? p[0].getComponentType() : p[0];
			if (TypedContent.class.isAssignableFrom(first))
				return first;
		}
		return null;
	}

	private static @Opt Class<?> nodeType(Class<?> closureClass)
	{
		// Only interfaces the class implements directly are read. The first type argument of
		// ParsingConstructor must be a plain class, else null.
		for (Type t : closureClass.getGenericInterfaces())
			if (t instanceof ParameterizedType p && p.getRawType() == TypedContent.ParsingConstructor.class
			        && p.getActualTypeArguments()[0] instanceof Class<?> c)
				return c;
		return null;
	}
}
