/*
 * Walks a d2d2 definition document or element tree as a Visitor and emits it as SAX events to a
 * ContentHandler and, if one is set, a LexicalHandler. For each element type it sends a start
 * event with empty attributes, runs the inherited visit, then sends the end event, so everything
 * the inherited visit emits nests between them. Character data is dumped directly, and the
 * document visit adds the locator and the document start and end. Every SAXException from the
 * handlers goes to handleSAXException, which by default rethrows it unchecked and so stops the
 * whole walk.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes a d2d2 definition module or one of its elements as SAX events, for example to a
 * serializer that makes XML text of them. The elements of this model have no attributes.
 */
@User
public class Dumper extends Visitor
{
	/**
	 * Receives every start, end and character-data call; it is final and set only by the
	 * constructor.
	 */
	protected final ContentHandler contentHandler;

	/**
	 * May be null; it is passed unchanged, null included, to every start, end and dump call.
	 */
	protected final @Opt LexicalHandler lexicalHandler;

	@User
	public Dumper(ContentHandler contentHandler, @Opt LexicalHandler lexicalHandler)
	{
		this.contentHandler = contentHandler;
		this.lexicalHandler = lexicalHandler;
	}

	/** Writes the lexical events too if the content handler takes them. */
	@User
	public Dumper(ContentHandler contentHandler)
	{
		// Example: a handler that implements both ContentHandler and LexicalHandler serves as
		// both, while a plain ContentHandler leaves the lexical handler null.
		this(contentHandler, (contentHandler instanceof LexicalHandler) ? (LexicalHandler) contentHandler : null);
	}

	/**
	 * Handles an exception of the handlers; this one throws it on, unchecked.
	 */
	protected void handleSAXException(SAXException e)
	{
		// The SAXException stays attached as the cause. The visit methods catch only SAXException,
		// so this unchecked exception passes through every enclosing element visit and ends the
		// walk. An override that returns normally lets the walk continue, but the rest of the
		// failing element's try block is skipped, including its end call unless end was the call
		// that failed.
		throw new IllegalStateException(e);
	}

	@Override
	public void visit(TypedPCData data)
	{
		try {
			// The data node writes itself; no start or end events are added around character data.
			data.dump(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * Each element visit in this class follows the same pattern as this one: start with empty
	 * attributes, then the inherited visit, then end, with any SAXException sent to
	 * handleSAXException. The two choices of a module and their alternatives have no overrides
	 * here, so they add no start or end events of their own.
	 */
	@Override
	public void visit(Element_module element)
	{
		try {
			// A new empty AttributesImpl is created for every element start.
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			// Events from the inherited visit fall between the start above and the end below; if a
			// SAXException is thrown here, end is skipped and control jumps to the catch.
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			// By default this throws, so nothing after the catch runs unless handleSAXException is
			// overridden.
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_importcmd element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_modsubsts element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_modsubst element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_modadress element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_defaultGroup element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_manglingdirective element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_joinstring element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_upcase element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_nomangling element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_globaltrimming element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_trimming element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cTRIMMED element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cUNTRIMMED element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_namespacedecl element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_namespacedefault element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_namespaceelementonlydefault element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * The modline choice and its three alternatives have no override in this class, so only the
	 * inherited visit handles them, and nothing they produce is wrapped in events of its own.
	 */
	@Override
	public void visit(Element_modline element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_enumdecl element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_enumlist element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_enumitem element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_enum_modif element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cNUMERIC element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cFIRST element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cAS element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cEMPTY element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * The two choices of nodetypedecl are not wrapped here either; between the nodetypedecl start
	 * and end, only the inherited visit decides what is emitted.
	 */
	@Override
	public void visit(Element_nodetypedecl element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cPUBLIC element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cTAGS element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cCHARS element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_identlist element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_grammarexpr element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * galt, gseq, gperm and gtight are wrapped the same way, so a nested grammar expression comes
	 * out as nested element events, each closed before its parent's end.
	 */
	@Override
	public void visit(Element_galt element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gseq element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gperm element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gtight element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gc_or element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gc_cut element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gc_minus element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gc_range element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * gprim's five alternatives get no events of their own; only the gprim element itself is
	 * started and ended here.
	 */
	@Override
	public void visit(Element_gprim element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_star element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_plus element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_tstar element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_tplus element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_quest element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_exklam element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_substituted element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_substitution element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * Likewise, none of atom's ten alternatives has an override; only the atom element gets start
	 * and end events.
	 */
	@Override
	public void visit(Element_atom element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_hIMPLICIT element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_greedyAtom element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_greedy element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_insertion element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_hCHARS element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_gwrapper element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_stringconst element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_charset element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_reference element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_modifiers element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_modifier element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_editspec element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_inputspec element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cVERBATIM element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * Besides its choice, xmlspec has a Seq_1 node; it has no override in this class, so it is
	 * handled only by the inherited visit.
	 */
	@Override
	public void visit(Element_xmlspec element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_cDATA element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_xmlrep_att element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_xmlrep_el element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_id_or_string element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_postprocessor element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_localnodes element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_documentation element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_doctext element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_longdoctext element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_reflist element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_hEMPTY element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_hNONE element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_hGENERIC element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_hDISTRIBUTED element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * ident, deznum and hexnum are wrapped like the other elements; any character data under them
	 * passes through the TypedPCData visit above if the inherited visit reaches it.
	 */
	@Override
	public void visit(Element_ident element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_deznum element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	@Override
	public void visit(Element_hexnum element)
	{
		try {
			element.start(contentHandler, lexicalHandler, new AttributesImpl());
			super.visit(element);
			element.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			handleSAXException(e);
		}
	}

	/**
	 * The walk over a whole document starts here; visiting a single element instead produces its
	 * events without the locator or the document start and end.
	 */
	@Override
	public void visit(Document_module document)
	{
		try {
			// The locator is set before document.start, since SAX expects setDocumentLocator to
			// come before startDocument.
			contentHandler.setDocumentLocator(document.getDTD().createLocator());
			document.start(contentHandler, lexicalHandler);
			// Everything the inherited document visit emits lies between document.start and
			// document.end.
			super.visit(document);
			document.end(contentHandler, lexicalHandler);
		}
		catch (SAXException e) {
			// A failure in any of these calls, including setting the locator, goes to the same
			// handler as the element failures.
			handleSAXException(e);
		}
	}
}
