/*
 * Sets up the single document type of the d2d2 definition model and builds Document_module
 * instances from a root element, a DOM tree, a SAX event stream or an encoded input stream. The
 * private constructor runs once, to initialise the static dtd field. It passes the shared static
 * message store to the superclass, then names the elements whose content models it implements.
 * drainInitializationMessages can hand on whatever is left in that store afterwards.
 * getInterfaceInfo ties the model's Element info to its Extension, BaseMatcher, Visitor and Dumper
 * classes.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * The document type of the d2d2 definition modules: one document type, whose root is a module.
 */
@User
public final class DTD extends TypedDTD
{
	/**
	 * Must stay declared before dtd. Static fields are initialised in textual order, so the store
	 * exists by the time the dtd initialiser runs the constructor that passes it to super. If this
	 * line were placed below dtd, the constructor would receive null.
	 */
	@SuppressWarnings("rawtypes")
	private static final MessageStore<SimpleMessage> mstore = new MessageStore<SimpleMessage>();

	/**
	 * The constructor is private and this is its only call, so this is the one instance that every
	 * Document binds to.
	 */
	@User
	public static final DTD dtd = new DTD();

	private DTD()
	{
		super(mstore);
		// The names are in alphabetical order and cover only some element types; ident, star and
		// the c-prefixed elements, for example, are not listed.
		implementContentModel("atom");
		implementContentModel("defaultGroup");
		implementContentModel("documentation");
		implementContentModel("editspec");
		implementContentModel("enum_modif");
		implementContentModel("enumdecl");
		implementContentModel("enumitem");
		implementContentModel("enumlist");
		implementContentModel("galt");
		implementContentModel("gc_cut");
		implementContentModel("gc_minus");
		implementContentModel("gc_or");
		implementContentModel("gc_range");
		implementContentModel("globaltrimming");
		implementContentModel("gperm");
		implementContentModel("gprim");
		implementContentModel("grammarexpr");
		implementContentModel("greedyAtom");
		implementContentModel("gseq");
		implementContentModel("gtight");
		implementContentModel("gwrapper");
		implementContentModel("id_or_string");
		implementContentModel("identlist");
		implementContentModel("importcmd");
		implementContentModel("inputspec");
		implementContentModel("insertion");
		implementContentModel("joinstring");
		implementContentModel("localnodes");
		implementContentModel("manglingdirective");
		implementContentModel("modadress");
		implementContentModel("modifier");
		implementContentModel("modifiers");
		implementContentModel("modline");
		implementContentModel("modsubst");
		implementContentModel("modsubsts");
		implementContentModel("module");
		implementContentModel("namespacedecl");
		implementContentModel("nodetypedecl");
		implementContentModel("postprocessor");
		implementContentModel("reference");
		implementContentModel("reflist");
		implementContentModel("substituted");
		implementContentModel("substitution");
		implementContentModel("trimming");
		implementContentModel("xmlspec");
	}

	@User
	@SuppressWarnings("rawtypes")
	public static void drainInitializationMessages(MessageReceiver<? super SimpleMessage> target)
	{
		// Calling this static method initialises the class first if needed, which builds dtd, so
		// whatever the construction left in the store is there before it is drained to target.
		mstore.drainTo(target);
	}

	@Override
	public XMLDocumentIdentifier getDocumentId()
	{
		// Each call returns a new identifier with both parts null.
		return new XMLDocumentIdentifier(null, null);
	}

	@Override
	public DTDInfo getInterfaceInfo()
	{
		// Dumper is listed along with the matcher and visitor classes, so the runtime can find
		// every generated companion type of this model from the DTD.
		return new DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class,
			Dumper.class);
	}

	@User
	public Document_module createDocument_module(Element_module root)
	{
		// This goes through the public constructor, so the root is checked with checkStrict under
		// the path "/".
		return new Document_module(root);
	}

	@User
	public Document_module createDocument_module(org.w3c.dom.Document dom, Extension extension)
		throws TdomContentException
	{
		return new Document_module(dom, extension);
	}

	@User
	public Document_module createDocument_module(SAXEventStream in, Extension extension) throws TdomException
	{
		return new Document_module(in, extension);
	}

	@User
	public Document_module createDocument_module(SAXEventStream in) throws TdomException
	{
		// Same as the overload that takes an extension, with null passed for it.
		return createDocument_module(in, null);
	}

	@User
	public Document_module createDocument_module(InputStream in, Extension extension) throws TdomException, IOException
	{
		return new Document_module(in, extension);
	}
}
