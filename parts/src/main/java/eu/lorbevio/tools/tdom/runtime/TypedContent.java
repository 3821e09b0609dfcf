package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * A node that stands in the content of a document or element, and the generic parts of reading
 * and writing such content.
 * 
 * @param <X> the extension type of the document model
 */
public abstract class TypedContent<X> extends TypedNode
{
	/**
	 * Builds one node of type T from the content read so far; each generated class hands out one
	 * such closure for its parse methods.
	 * 
	 * @param <E> the element base class of the document model
	 * @param <EXC> what the attribute checks may throw
	 */
	public interface ParsingConstructor<T, E, X, EXC extends Exception>
	{
		/** Builds the node from DOM content. */
		T newInstance(ContentMapping content, X extension, TypedNode.ParseListener<E> listener)
		        throws TdomContentException, EXC;

		/** Builds the node from the next events of the stream. */
		T newInstance(SAXEventStream stream, X extension, TypedNode.ParseListener<E> listener)
		        throws TdomContentException, TdomXmlException, EXC;
	}

	/**
	 * Builds one node of type T from the encoded stream form.
	 */
	public interface DecodingConstructor<T, X, EXC extends Exception>
	{
		T newInstance(DecodingInputStream stream, X extension) throws IOException, TdomContentException, EXC;
	}

	/**
	 * Writes this node in the encoded stream form.
	 */
	public abstract void encode(EncodingOutputStream stream, X extension) throws IOException;

	/**
	 * Writes this node in the encoded stream form, after its tag index if withIndex is set (where
	 * the reader has to learn which of several types follows).
	 */
	public void encode(boolean withIndex, EncodingOutputStream stream, X extension) throws IOException
	{
		if (withIndex)
			stream.writeInt(getTagIndex(), 0);
		encode(stream, extension);
	}

	/**
	 * The number of the node's type within its document model.
	 */
	public abstract int getTagIndex();

	// ---------------------------------------------------------------- encoded stream form

	public static <X> void encodeOptional(boolean withIndex, @Opt TypedContent<X> node, EncodingOutputStream stream,
	        X extension) throws IOException
	{
		// The presence flag goes before the node, and decodeOptional reads it to decide whether to
		// call the constructor; the two must stay paired.
		stream.writeBoolean(node != null);
		if (node != null)
			node.encode(withIndex, stream, extension);
	}

	/**
	 * The count is written with 0 as its second argument, which decodeStar passes too; empty
	 * arrays are allowed.
	 */
	public static <X> void encodeStar(boolean withIndex, TypedContent<X>[] nodes, EncodingOutputStream stream,
	        X extension) throws IOException
	{
		stream.writeInt(nodes.length, 0);
		for (TypedContent<X> node : nodes)
			node.encode(withIndex, stream, extension);
	}

	public static <X> void encodePlus(boolean withIndex, TypedContent<X>[] nodes, EncodingOutputStream stream,
	        X extension) throws IOException
	{
		// Plus lists hold at least one node, so the count is written with 1, the second argument
		// decodePlus reads it with.
		stream.writeInt(nodes.length, 1);
		for (TypedContent<X> node : nodes)
			node.encode(withIndex, stream, extension);
	}

	public static @Opt <T, X, EXC extends Exception> T decodeOptional(DecodingConstructor<? extends T, X, EXC> c,
	        DecodingInputStream stream, X extension) throws IOException, TdomContentException, EXC
	{
		// The flag was written by encodeOptional; false yields null without touching the stream
		// further.
		return stream.readBoolean() ? c.newInstance(stream, extension) : null;
	}

	public static <T, X, EXC extends Exception> T[] decodeStar(DecodingConstructor<? extends T, X, EXC> c,
	        DecodingInputStream stream, X extension, Class<T> type) throws IOException, TdomContentException, EXC
	{
		return decodeArray(c, stream, stream.readInt(0), extension, type);
	}

	public static <T, X, EXC extends Exception> T[] decodePlus(DecodingConstructor<? extends T, X, EXC> c,
	        DecodingInputStream stream, X extension, Class<T> type) throws IOException, TdomContentException, EXC
	{
		return decodeArray(c, stream, stream.readInt(1), extension, type);
	}

	/**
	 * n comes from the stream; 0 gives an empty array and no constructor call.
	 */
	private static <T, X, EXC extends Exception> T[] decodeArray(DecodingConstructor<? extends T, X, EXC> c,
	        DecodingInputStream stream, int n, X extension, Class<T> type)
	        throws IOException, TdomContentException, EXC
	{
		@SuppressWarnings("unchecked")
		T[] result = (T[]) Array.newInstance(type, n);
		for (int i = 0; i < n; i++)
			result[i] = c.newInstance(stream, extension);
		return result;
	}

	// ---------------------------------------------------------------- DOM content

	/**
	 * Builds the optional node that the next element of the DOM content may stand for.
	 * 
	 * @return the node, null if the next element is of another type or the content has ended
	 */
	public static @Opt <T, E, X, EXC extends Exception> T parseOptional(ParsingConstructor<? extends T, E, X, EXC> c,
	        ContentMapping mapping, X extension, TypedNode.ParseListener<E> listener) throws TdomContentException, EXC
	{
		org.w3c.dom.Element next = mapping.peekElement();
		if (next == null || !ContentMapping.accepts(c, next))
			return null;
		return c.newInstance(mapping.particle(c), extension, listener);
	}

	/**
	 * Builds the nodes that the following elements of the DOM content stand for, as long as they
	 * are of the closure's type.
	 */
	public static <T, E, X, EXC extends Exception> T[] parseStar(ParsingConstructor<? extends T, E, X, EXC> c,
	        ContentMapping mapping, X extension, TypedNode.ParseListener<E> listener, Class<T> type)
	        throws TdomContentException, EXC
	{
		List<T> result = new ArrayList<>();
		// peekElement does not consume, so the loop ends before the first element of another type
		// and leaves it for the next particle.
		for (org.w3c.dom.Element next; (next = mapping.peekElement()) != null && ContentMapping.accepts(c, next);) {
			// A constructor that consumed nothing would match the same element forever; that node
			// is still kept, and the loop then stops.
			int before = mapping.position();
			result.add(c.newInstance(mapping.particle(c), extension, listener));
			if (mapping.position() == before)
				break;
		}
		// Typing the array with type gives the result the runtime component type T, so callers can
		// store it in a T[] field.
		@SuppressWarnings("unchecked")
		T[] array = (T[]) Array.newInstance(type, result.size());
		return result.toArray(array);
	}

	/**
	 * Like {@link #parseStar}, but at least one element must follow.
	 * 
	 * @throws TdomContentException if the next element is of another type
	 * @throws TdomContentEndException if the content has ended
	 */
	public static <T, E, X, EXC extends Exception> T[] parsePlus(ParsingConstructor<? extends T, E, X, EXC> c,
	        ContentMapping mapping, X extension, TypedNode.ParseListener<E> listener, Class<T> type)
	        throws TdomContentException, EXC
	{
		// Both checks come first because parseStar would return an empty array on either case, not
		// an error.
		org.w3c.dom.Element next = mapping.peekElement();
		if (next == null)
			throw new TdomContentEndException(null);
		if (!ContentMapping.accepts(c, next))
			throw new TdomContentException(null, ContentMapping.nameOf(next));
		return parseStar(c, mapping, extension, listener, type);
	}
}
