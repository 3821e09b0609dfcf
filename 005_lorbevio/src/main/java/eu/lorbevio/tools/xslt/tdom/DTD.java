/*
 * Holds the single typed DTD for XSLT stylesheets and builds its two document types, stylesheet
 * and template. A static message store is handed to the superclass while the DTD is built, and
 * callers collect its contents with drainInitializationMessages. Each document type has factory
 * overloads that build it from a root element, a W3C DOM document, a SAX event stream or an input
 * stream.
 */
package eu.lorbevio.tools.xslt.tdom;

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
 * The TDOM DTD of XSLT stylesheets.
 */
@User
public final class DTD extends TypedDTD
{

	/**
	 * This field must stay above dtd: static initializers run in source order, and the
	 * constructor passes mstore to the superclass.
	 */
	private static final MessageStore<SimpleMessage> mstore =
		new MessageStore<SimpleMessage>();

	/**
	 * This is the only instance, since the constructor is private. It is created during class
	 * initialization, after mstore.
	 */
	public static final DTD dtd = new DTD();


	private DTD()
	{
		super(mstore);
		// The elements with element content; the DOM constructors split their children by
		// DTD.dtd.parseContent.
		implementContentModel("apply-templates");
		implementContentModel("attribute-set");
		implementContentModel("call-template");
		implementContentModel("choose");
		implementContentModel("covers");
		implementContentModel("stylesheet");
		implementContentModel("result_elements");
	}

	@User
	public static void drainInitializationMessages(
		MessageReceiver<? super SimpleMessage> result)
	{
		// Calling this static method triggers class initialization first, so dtd is already built
		// and its messages are in mstore when drainTo runs.
		mstore.drainTo(result);
	}

	/**
	 * XSLT has no DTD file, so written stylesheets carry no DOCTYPE.
	 */
	@Override
	public XMLDocumentIdentifier getDocumentId()
	{
		// Both parts of the identifier are null.
		return new XMLDocumentIdentifier(null, null);
	}

	public Document_xsl_stylesheet createDocument_xsl_stylesheet(Element_xsl_stylesheet root)
	{
		return new Document_xsl_stylesheet(root);
	}

	public Document_xsl_stylesheet createDocument_xsl_stylesheet(org.w3c.dom.Document document,
			Extension nullExtension)
			throws TdomAttributeException, TdomContentException
	{
		return new Document_xsl_stylesheet(document, nullExtension);
	}

	public Document_xsl_stylesheet createDocument_xsl_stylesheet(
		final SAXEventStream saxEvents, Extension nullExtension)
		throws TdomException
	{
		return new Document_xsl_stylesheet(saxEvents, nullExtension);
	}

	public Document_xsl_stylesheet createDocument_xsl_stylesheet(
		final SAXEventStream saxEvents)
		throws TdomException
	{
		// Only the SAX form has this shortcut that passes a null Extension. The DOM and
		// InputStream forms always take one explicitly.
		return createDocument_xsl_stylesheet(saxEvents, null);
	}

	public Document_xsl_stylesheet createDocument_xsl_stylesheet(
			InputStream inputStream, Extension nullExtension)
			throws TdomException, IOException
	{
		return new Document_xsl_stylesheet(inputStream, nullExtension);
	}

	/**
	 * The template factories mirror the stylesheet ones overload for overload.
	 */
	public Document_xsl_template createDocument_xsl_template(Element_xsl_template root)
	{
		return new Document_xsl_template(root);
	}

	public Document_xsl_template createDocument_xsl_template(org.w3c.dom.Document document,
			Extension nullExtension)
			throws TdomAttributeException, TdomContentException
	{
		return new Document_xsl_template(document, nullExtension);
	}

	public Document_xsl_template createDocument_xsl_template(
		final SAXEventStream saxEvents, Extension nullExtension)
		throws TdomException
	{
		return new Document_xsl_template(saxEvents, nullExtension);
	}

	public Document_xsl_template createDocument_xsl_template(
		final SAXEventStream saxEvents)
		throws TdomException
	{
		return createDocument_xsl_template(saxEvents, null);
	}

	public Document_xsl_template createDocument_xsl_template(
			InputStream inputStream, Extension nullExtension)
			throws TdomException, IOException
	{
		return new Document_xsl_template(inputStream, nullExtension);
	}


	@Override
	public final DTDInfo getInterfaceInfo()
	{
		// The unqualified BaseMatcher here resolves to this package's class, not the runtime
		// superclass, because that one is never imported. A new DTDInfo is built on each call.
		return new DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class, Dumper.class);
	}

}
