package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * An element of a typed document. The generated element classes hold its attributes and its
 * content as fields of their declared types; this class holds its name and the generic parts of
 * building it from XML, checking its content and writing it back.
 * 
 * @param <E> the element base class of the document model
 * @param <X> the extension type of the document model
 */
public abstract class TypedElement<E, X> extends TypedSubstantial<X>
{
	/**
	 * An element whose content is character data only.
	 */
	public interface PCDataContainer extends MixedContentContainer
	{
		/** The character data of the content. */
		String getPCData();
	}

	/**
	 * An element of mixed content: character data and elements.
	 */
	public interface MixedContentContainer
	{
		/** The live list of the content. */
		List<? extends MixedContent<?, ?>> getContent();
	}

	/**
	 * One item of mixed content: character data (alternative -1) or an element of one of the
	 * alternatives the content model allows.
	 */
	public abstract static class MixedContent<E, X>
	{
		/** The alternative of the content model, -1 for character data. */
		protected final int altIndex;

		/** The element, null for character data. */
		protected final @Opt E content;

		private final @Opt TypedPCData pcdata;

		protected MixedContent(String pcdata)
		{
			this.altIndex = -1;
			this.content = null;
			this.pcdata = new TypedPCData(pcdata);
		}

		protected MixedContent(int altIndex, E content)
		{
			this.altIndex = altIndex;
			this.content = content;
			this.pcdata = null;
		}

		/** The number of element alternatives of the content model. */
		public abstract int getAltCount();

		/** The character data, null if this item is an element. */
		public @Opt TypedPCData toPCData()
		{
			return pcdata;
		}

		/** The element or the character data. */
		@SuppressWarnings("unchecked")
		public TypedSubstantial<X> getContent()
		{
			return (TypedSubstantial<X>) ((pcdata != null) ? pcdata : content);
		}

		@Override
		public String toString()
		{
			return String.valueOf(getContent());
		}
	}

	/**
	 * An item of content that is character data only.
	 */
	public abstract static class UnmixedContent<E, X> extends MixedContent<E, X>
	{
		protected UnmixedContent(String pcdata)
		{
			super(pcdata);
		}

		@Override
		public int getAltCount()
		{
			return 0;
		}
	}

	/**
	 * Builds the items of the mixed content of one element type: it knows which element names
	 * stand for which alternative of the content model, and the closures that build them.
	 * 
	 * @param <C> the item type
	 */
	public abstract static class MixedContentFactory<C extends MixedContent<E, X>, E, X, EXC extends Exception>
	{
		private final boolean keepWhitespace;

		private final Map<String, Integer> alternatives = new HashMap<>();

		/**
		 * @param keepWhitespace whether character data of white space only is kept as content
		 */
		protected MixedContentFactory(boolean keepWhitespace)
		{
			this.keepWhitespace = keepWhitespace;
		}

		/** Elements of the given name stand for the given alternative. */
		protected void mapAlt(NamespaceName name, int altIndex)
		{
			alternatives.put(key(name.getNamespaceURI(), name.getLocalName()), altIndex);
		}

		public abstract C createContent(String pcdata);

		public abstract C createContent(int altIndex, TypedElement<?, ?> element);

		public abstract TypedContent.ParsingConstructor<?, E, X, EXC> getParseClosure(int altIndex);

		public abstract TypedContent.DecodingConstructor<?, X, EXC> getDecodeClosure(int altIndex);

		@Opt
		Integer altOf(NamespaceName name)
		{
			return alternatives.get(key(name.getNamespaceURI(), name.getLocalName()));
		}

		boolean keeps(String pcdata)
		{
			return keepWhitespace || !pcdata.isBlank();
		}

		private static String key(@Opt String uri, String local)
		{
			return ((uri == null) ? "" : uri) + "|" + local;
		}
	}

	/**
	 * Writes the attributes of an element in the encoded stream form, before its content: for each
	 * attribute whether it is specified and, if so, its name and text. {@link AttributeDecoder}
	 * reads them back.
	 */
	public static class AttributeEncoder
	{
		private final EncodingOutputStream stream;

		public AttributeEncoder(EncodingOutputStream stream)
		{
			this.stream = stream;
		}

		public void encode(TypedAttribute attribute, Object extension) throws IOException
		{
			stream.writeBoolean(attribute.isSpecified());
			if (!attribute.isSpecified())
				return;
			NamespaceName n = attribute.getNamespaceName();
			stream.writeString(n.getNamespaceURI());
			stream.writeString(n.getPrefix());
			stream.writeString(n.getLocalName());
			stream.writeString(attribute.text);
		}
	}

	/**
	 * Reads the attributes that an {@link AttributeEncoder} wrote, as the attributes of a start tag.
	 */
	public static class AttributeDecoder
	{
		private final DecodingInputStream stream;

		public AttributeDecoder(DecodingInputStream stream)
		{
			this.stream = stream;
		}

		/**
		 * @param count the number of attributes the element's encode wrote
		 */
		public Attributes decode(int count) throws IOException
		{
			AttributesImpl attributes = new AttributesImpl();
			for (int k = 0; k < count; k++) {
				if (!stream.readBoolean())
					continue;
				NamespaceName n = new NamespaceName(stream.readString(), stream.readString(), stream.readString());
				attributes.addAttribute(n.getNamespaceURI(), n.getLocalName(), n.getQName(), "CDATA", stream.readString());
			}
			return attributes;
		}
	}

	private final NamespaceName name;

	protected TypedElement(NamespaceName name)
	{
		this.name = name;
		Object[] justClosed = closed.get();
		if (justClosed != null && name.equals(justClosed[0])) {
			closed.remove();
			setLocation((Location<?>) justClosed[1], (Location<?>) justClosed[2]);
		}
	}

	/** An element of the name of the given DOM element. */
	protected TypedElement(org.w3c.dom.Element element)
	{
		this.name = ContentMapping.nameOf(element);
	}

	/** The local name of the element's tag. */
	public String getTagName()
	{
		return getName().getLocalName();
	}

	public NamespaceName getName()
	{
		return name;
	}

	/** Adds the content of this element, in document order, to the list. */
	public abstract void __dumpElementSnapshot(List<TypedSubstantial<X>> list);

	/** All attributes of this element, the unspecified ones included; none by default. */
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[0];
	}

	/** All character data within this element, in document order. */
	public abstract String getDeepPCData();

	/**
	 * Sets attributes before the required ones are checked: a hook for the parsers, which
	 * override it in the element they build. By default it sets nothing.
	 * 
	 * @throws TdomAttributeSyntaxException if an attribute's text is not of its type
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException
	{
	}

	/**
	 * Sets the attributes from those of a start tag. Elements without attributes have nothing to
	 * set.
	 * 
	 * @throws TdomAttributeSyntaxException if an attribute's text is not of its type
	 */
	protected void initAttrs(Attributes attributes) throws TdomAttributeSyntaxException
	{
	}

	/**
	 * Sets the location read and the attributes from those of the start tag.
	 */
	protected void initAttrs(@Opt Location<?> begin, @Opt Location<?> end, Attributes attributes)
	        throws TdomAttributeSyntaxException
	{
		setLocation(begin, end);
		try {
			initAttrs(attributes);
		}
		catch (TdomAttributeSyntaxException e) {
			e.setLocation(begin);
			throw e;
		}
	}

	/**
	 * Sets the location read and the attributes from those of the start tag, where none of the
	 * attributes can be of the wrong syntax (they are all CDATA).
	 */
	protected void initAttrsSafe(@Opt Location<?> begin, @Opt Location<?> end, Attributes attributes)
	{
		setLocation(begin, end);
		try {
			initAttrs(attributes);
		}
		catch (TdomAttributeSyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the character data of the element's content
	 */
	protected static String getPCData(TypedElement<?, ?> element)
	{
		StringBuilder b = new StringBuilder();
		for (TypedSubstantial<?> s : snapshot(element))
			if (s instanceof TypedPCData p)
				b.append(p.pcdata);
		return b.toString();
	}

	private static <X> List<TypedSubstantial<X>> snapshot(TypedElement<?, X> element)
	{
		List<TypedSubstantial<X>> content = new ArrayList<>();
		element.__dumpElementSnapshot(content);
		return content;
	}

	// ---------------------------------------------------------------- writing SAX events

	/**
	 * Writes the start tag of this element, with the given attributes.
	 */
	public void start(ContentHandler contentHandler, @Opt LexicalHandler lexicalHandler, Attributes attributes)
	        throws SAXException
	{
		contentHandler.startPrefixMapping(name.getPrefix(), name.getNamespaceURI());
		contentHandler.startElement(name.getNamespaceURI(), name.getLocalName(), name.getQName(), attributes);
	}

	/**
	 * Writes the end tag of this element.
	 */
	public void end(ContentHandler contentHandler, @Opt LexicalHandler lexicalHandler) throws SAXException
	{
		contentHandler.endElement(name.getNamespaceURI(), name.getLocalName(), name.getQName());
		contentHandler.endPrefixMapping(name.getPrefix());
	}

	@Override
	public String toString()
	{
		return "<" + name + ">";
	}

	// ---------------------------------------------------------------- generic parsing

	/**
	 * Ends the parse of an element of an abstract type: where the abstract type's own tag was
	 * taken before the element (preempting), its end tag is taken now.
	 */
	protected static <T> T parseAndClose(T element, SAXEventStream stream, boolean preempting, String name)
	        throws TdomXmlException
	{
		if (preempting) {
			NamespaceName n = stream.getNamespaceName();
			try {
				if (!stream.lookaheadEndElement() || !n.getLocalName().equals(name))
					throw new SAXEventStream.MatchException(stream.getLocation(), "end tag </" + name + "> expected, found "
					        + stream.headToString());
				stream.matchEndElement(n);
			}
			catch (SAXEventStream.MatchException e) {
				throw new TdomXmlException(e.getLocation(), e.getMessage());
			}
		}
		return element;
	}

	/**
	 * Checks that no content is given to an element declared EMPTY.
	 * 
	 * @throws TdomContentException naming the first element given
	 */
	protected static void semiparseEmpty(TypedSubstantial<?>[] content) throws TdomContentException
	{
		if (content.length > 0)
			throw new TdomContentException(null, (content[0] instanceof TypedElement<?, ?> e) ? e.getName() : null);
	}

	/** Sets the index of the list, which grows with nulls as far as needed. */
	protected static <T> void setResizing(ArrayList<T> list, int index, T value)
	{
		while (list.size() <= index)
			list.add(null);
		list.set(index, value);
	}

	// ---------------------------------------------------------------- mixed content

	/**
	 * Reads mixed content from the stream, up to the end tag of its element.
	 * 
	 * @param template an array of the item type, to give the type of the result
	 * @throws TdomContentException if an element comes that the content model does not allow
	 */
	protected static <C extends MixedContent<E, X>, E, X, EXC extends Exception> C[] parseMixed(
	        MixedContentFactory<C, E, X, EXC> factory, SAXEventStream stream, X extension,
	        TypedNode.ParseListener<E> listener, C[] template) throws TdomContentException, TdomXmlException, EXC
	{
		List<C> result = new ArrayList<>();
		// The white space that the parsers of the element and of its children passed over is read again.
		stream.stepBackOverSkipped();
		while (stream.hasNext()) {
			if (stream.lookaheadCharacters()) {
				String pcdata = stream.matchCharacters();
				if (factory.keeps(pcdata))
					result.add(factory.createContent(pcdata));
				continue;
			}
			SAXEventStream.Kind kind = stream.lookahead(0).kind;
			if (kind == SAXEventStream.Kind.COMMENT || kind == SAXEventStream.Kind.PROCESSING_INSTRUCTION) {
				stream.next();
				continue;
			}
			if (kind != SAXEventStream.Kind.START_ELEMENT)
				break;
			NamespaceName n = stream.getNamespaceName();
			Integer alt = factory.altOf(n);
			if (alt == null)
				throw located(new TdomContentException(null, n), stream);
			Object element = factory.getParseClosure(alt).newInstance(stream, extension, listener);
			result.add(factory.createContent(alt, (TypedElement<?, ?>) element));
			stream.stepBackOverSkipped();
		}
		return result.toArray(template);
	}

	/**
	 * Reads the mixed content of a DOM element into the list.
	 * 
	 * @throws TdomContentException if an element stands there that the content model does not
	 *         allow
	 */
	protected static <C extends MixedContent<E, X>, E, X, EXC extends Exception> void parseMixed(
	        MixedContentFactory<C, E, X, EXC> factory, X extension, TypedNode.ParseListener<E> listener,
	        org.w3c.dom.Element element, List<? super C> content) throws TdomContentException, EXC
	{
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof org.w3c.dom.Text t) {
				if (factory.keeps(t.getData()))
					content.add(factory.createContent(t.getData()));
			}
			else if (n instanceof org.w3c.dom.Element e) {
				NamespaceName name = ContentMapping.nameOf(e);
				Integer alt = factory.altOf(name);
				if (alt == null)
					throw new TdomContentException(null, name);
				Object child = factory.getParseClosure(alt).newInstance(ContentMapping.of(e), extension, listener);
				content.add(factory.createContent(alt, (TypedElement<?, ?>) child));
			}
		}
	}

	/**
	 * Fills the list with mixed content built from the given nodes.
	 * 
	 * @throws TdomContentException if an element is given that the content model does not allow
	 */
	protected static <C extends MixedContent<E, X>, E, X, EXC extends Exception> void semiparseMixed(
	        MixedContentFactory<C, E, X, EXC> factory, TypedSubstantial<?>[] nodes, List<? super C> content)
	        throws TdomContentException
	{
		for (TypedSubstantial<?> node : nodes) {
			if (node instanceof TypedPCData p) {
				content.add(factory.createContent(p.pcdata));
				continue;
			}
			NamespaceName name = (node instanceof TypedElement<?, ?> e) ? e.getName() : null;
			Integer alt = (name == null) ? null : factory.altOf(name);
			if (alt == null)
				throw new TdomContentException(node, name);
			content.add(factory.createContent(alt, (TypedElement<?, ?>) node));
		}
	}

	/**
	 * Writes mixed content in the encoded stream form.
	 */
	@SuppressWarnings("unchecked")
	protected static <X> void encodeMixed(EncodingOutputStream stream, X extension, int size,
	        Iterator<? extends MixedContent<?, ?>> items) throws IOException
	{
		stream.writeInt(size, 0);
		while (items.hasNext()) {
			MixedContent<?, ?> item = items.next();
			stream.writeInt(item.altIndex, -1);
			if (item.altIndex == -1)
				stream.writeString(item.toPCData().pcdata);
			else
				((TypedContent<X>) item.content).encode(isGroup(item), stream, extension);
		}
	}

	/**
	 * Whether the alternative of the item is a group of element types: an abstract class, named by
	 * the item's ALT_ constant, whose reader takes the tag index of the element first.
	 */
	private static boolean isGroup(MixedContent<?, ?> item)
	{
		for (Field f : item.getClass().getFields())
			try {
				if (f.getName().startsWith("ALT_") && Modifier.isStatic(f.getModifiers()) && f.getType() == int.class
				        && f.trySetAccessible() && f.getInt(null) == item.altIndex)
					return Modifier.isAbstract(
					        Class.forName(item.getClass().getPackageName() + "." + f.getName().substring(4)).getModifiers());
			}
			catch (ClassNotFoundException | IllegalAccessException e) {
				// a constant that names no class of the model
			}
		return false;
	}

	/**
	 * Reads mixed content in the encoded stream form.
	 * 
	 * @param maxAlt the highest alternative of the content model, -1 for character data only
	 */
	protected static <C extends MixedContent<E, X>, E, X, EXC extends Exception> C[] decodeMixed(
	        MixedContentFactory<C, E, X, EXC> factory, DecodingInputStream stream, X extension, Class<C> type,
	        int maxAlt) throws IOException, TdomContentException, EXC
	{
		int n = stream.readInt(0);
		@SuppressWarnings("unchecked")
		C[] result = (C[]) Array.newInstance(type, n);
		for (int i = 0; i < n; i++) {
			int alt = stream.readInt(-1, maxAlt);
			if (alt == -1)
				result[i] = factory.createContent(stream.readString());
			else
				result[i] = factory.createContent(alt,
				        (TypedElement<?, ?>) factory.getDecodeClosure(alt).newInstance(stream, extension));
		}
		return result;
	}
}
