package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.HashSet;
import java.util.Set;

import org.xml.sax.Locator;
import org.xml.sax.helpers.LocatorImpl;

/**
 * The document type of a typed document model. The generated subclass (one instance, named
 * {@code dtd}) creates the model's documents and tells which elements have element content.
 */
public abstract class TypedDTD
{
	/** What a model declares about one attribute. */
	public static class AttributeInfo
	{
		public final NamespaceName name;

		public final Class<?> type;

		public AttributeInfo(NamespaceName name, Class<?> type)
		{
			this.name = name;
			this.type = type;
		}
	}

	/** What a model declares about an element type: its name and class. */
	public static class AbstractElementInfo
	{
		/** The element's name, null for an abstract element type. */
		public final @Opt NamespaceName name;

		public final Class<?> type;

		/** The element types that stand for an abstract one. */
		public final AbstractElementInfo[] subtypes;

		/**
		 * Called without subtypes, the array is empty, never null.
		 */
		public AbstractElementInfo(@Opt NamespaceName name, Class<?> type, AbstractElementInfo... subtypes)
		{
			this.name = name;
			this.type = type;
			this.subtypes = subtypes;
		}
	}

	/** What a model declares about an element type that has a tag: also its attributes. */
	public static class ElementInfo extends AbstractElementInfo
	{
		public final AttributeInfo[] attributes;

		public ElementInfo(NamespaceName name, Class<?> type, AttributeInfo... attributes)
		{
			// Element types with a tag pass no subtypes, so their subtypes array is empty.
			super(name, type);
			this.attributes = attributes;
		}
	}

	/** The generated classes of a model. */
	public static class DTDInfo
	{
		public final AbstractElementInfo elements;

		public final Class<?> extension;

		public final Class<?> baseMatcher;

		public final Class<?> visitor;

		public final Class<?> dumper;

		public DTDInfo(AbstractElementInfo elements, Class<?> extension, Class<?> baseMatcher, Class<?> visitor,
		        Class<?> dumper)
		{
			this.elements = elements;
			this.extension = extension;
			this.baseMatcher = baseMatcher;
			this.visitor = visitor;
			this.dumper = dumper;
		}
	}

	@SuppressWarnings("rawtypes")
	private final MessageReceiver<SimpleMessage> messages;

	/**
	 * Keyed by local name only, so elements of the same local name in different namespaces share
	 * one entry.
	 */
	private final Set<String> elementContent = new HashSet<>();

	/**
	 * @param messages receives the messages of the initialization
	 */
	@SuppressWarnings("rawtypes")
	protected TypedDTD(MessageReceiver<SimpleMessage> messages)
	{
		this.messages = messages;
	}

	/**
	 * Declares that the named element has element content, which {@link #parseContent} maps.
	 */
	protected void implementContentModel(String localName)
	{
		// A repeated declaration only warns; the set is unchanged, and parsing goes on as before.
		if (!elementContent.add(localName))
			messages.receive(SimpleMessage.warning("content model of <%s> implemented twice", localName));
	}

	/** The public and system identifier of the document type. */
	public abstract XMLDocumentIdentifier getDocumentId();

	/** The generated classes of the model. */
	public abstract DTDInfo getInterfaceInfo();

	/**
	 * A locator that names the document type, for a SAX handler that is given a typed document.
	 */
	public Locator createLocator()
	{
		// The locator has no line or column; only the identifiers are set.
		LocatorImpl l = new LocatorImpl();
		l.setPublicId(getDocumentId().getPublicId());
		l.setSystemId(getDocumentId().getSystemId());
		return l;
	}

	/**
	 * Maps the content of a DOM element of element content, to build the typed element's
	 * children from it.
	 * 
	 * @throws TdomContentException if the element has no element content in this document type
	 */
	public ContentMapping parseContent(org.w3c.dom.Element element) throws TdomContentException
	{
		NamespaceName name = ContentMapping.nameOf(element);
		// Only the local name is checked, not the namespace URI.
		if (!elementContent.contains(name.getLocalName()))
			throw new TdomContentException(null, name);
		return new ContentMapping(element);
	}
}
