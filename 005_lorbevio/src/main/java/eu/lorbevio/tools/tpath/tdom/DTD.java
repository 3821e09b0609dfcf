/*
 * Provides the single shared DTD object of the TPath typed tree and the factory methods for its
 * two document kinds, bracedExpr and xpath. Construction registers content models by element name,
 * and messages produced during this initialization are gathered in a static store that callers can
 * drain. Each factory overload builds a document from an existing root element, a W3C DOM
 * document, a SAX event stream or an input stream. `getInterfaceInfo` reports which classes make
 * up this typed tree.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * The TDOM DTD
 */
@User
public final class DTD extends TypedDTD
{

	/**
	 * Declared before `dtd` so that, with static initializers running in textual order, the store
	 * is already non-null when the constructor passes it to super.
	 */
	private static final MessageStore<SimpleMessage> mstore =
		new MessageStore<SimpleMessage>();

	/**
	 * The only instance; every Document subclass binds to it through the Document constructor.
	 */
	public static final DTD dtd = new DTD();


	/**
	 * Private, so no code outside this class can create a second DTD.
	 */
	private DTD()
	{
		super(mstore);
		// Runs during class initialization of DTD; each listed element name gets its content model
		// registered on this instance.
		implementContentModel("variableReference");
		implementContentModel("nameTest");
		implementContentModel("unaryOp");
		implementContentModel("additiveExpr");
		implementContentModel("predicate");
		implementContentModel("qname");
		implementContentModel("absoluteLocationPath");
		implementContentModel("orExpr");
		implementContentModel("relationalExpr");
		implementContentModel("functionCall");
		implementContentModel("equalityExpr");
		implementContentModel("explicitStep");
		implementContentModel("bracedExpr");
		implementContentModel("parenExpr");
		implementContentModel("xpath");
		implementContentModel("unaryExpr");
		implementContentModel("expr");
		implementContentModel("typeTest");
		implementContentModel("relativeLocationPath");
		implementContentModel("explicitAxisSpecifier");
		implementContentModel("filterExpr");
		implementContentModel("unionExpr");
		implementContentModel("relativeStep");
		implementContentModel("multiplicativeExpr");
		implementContentModel("andExpr");
	}

	/**
	 * Calling this static method triggers class initialization, which builds `dtd` first, so any
	 * messages from the constructor are already in the store when they are handed on.
	 */
	@User
	public static void drainInitializationMessages(
		MessageReceiver<? super SimpleMessage> result)
	{
		mstore.drainTo(result);
	}

	@Override
	public XMLDocumentIdentifier getDocumentId()
	{
		// Returns a new identifier on each call, with a null first argument and the DTD file name.
		return new XMLDocumentIdentifier(null, "TPathParser.dtd");
	}

	public Document_bracedExpr createDocument_bracedExpr(Element_bracedExpr bracedExpr)
	{
		return new Document_bracedExpr(bracedExpr);
	}

	/**
	 * Routes through the package-private DOM constructor, which parses from the DOM document's
	 * root element.
	 */
	public Document_bracedExpr createDocument_bracedExpr(org.w3c.dom.Document document,
			Extension nullExtension)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Document_bracedExpr(document, nullExtension);
	}

	public Document_bracedExpr createDocument_bracedExpr(
		final SAXEventStream saxEvents, Extension nullExtension)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Document_bracedExpr(saxEvents, nullExtension);
	}

	/**
	 * Convenience overload that passes a null extension.
	 */
	public Document_bracedExpr createDocument_bracedExpr(
		final SAXEventStream saxEvents)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return createDocument_bracedExpr(saxEvents, null);
	}

	public Document_bracedExpr createDocument_bracedExpr(
			InputStream inputStream, Extension nullExtension)
			throws TdomException, IOException
	{
		return new Document_bracedExpr(inputStream, nullExtension);
	}

	public Document_xpath createDocument_xpath(Element_xpath xpath)
	{
		return new Document_xpath(xpath);
	}

	public Document_xpath createDocument_xpath(org.w3c.dom.Document document,
			Extension nullExtension)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Document_xpath(document, nullExtension);
	}

	public Document_xpath createDocument_xpath(
		final SAXEventStream saxEvents, Extension nullExtension)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Document_xpath(saxEvents, nullExtension);
	}

	/**
	 * Same as the two-argument form, with a null extension.
	 */
	public Document_xpath createDocument_xpath(
		final SAXEventStream saxEvents)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return createDocument_xpath(saxEvents, null);
	}

	public Document_xpath createDocument_xpath(
			InputStream inputStream, Extension nullExtension)
			throws TdomException, IOException
	{
		return new Document_xpath(inputStream, nullExtension);
	}


	/**
	 * Builds a new DTDInfo on each call, tying the element interface info to the Extension,
	 * BaseMatcher, Visitor and Dumper classes of this package.
	 */
	@Override
	public final DTDInfo getInterfaceInfo()
	{
		return new DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class, Dumper.class);
	}

}
