/*
 * Turns a typed tree back into a stream of SAX events. Visiting a Document_unit first gives the
 * content handler a locator from the document's DTD, then brackets the tree between the document's
 * start and end events. Each element visit likewise emits the element's start tag with an empty
 * attribute list, lets the base Visitor handle its content, then emits its end tag; character data
 * is dumped directly. A SAXException never leaves a visit method: it goes to handleSAXException,
 * which ignores it unless a subclass overrides it, and the rest of that visit is skipped.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Visit overloads not overridden here keep the behaviour inherited from Visitor and emit no tags
 * of their own.
 */
public class Dumper extends Visitor
{

  /**
   * Initialize the dumper with the SAX targets. If you do not have separate
   * {@link LexicalHandler} and {@link ContentHandler}, simply use the other
   * constructor.
   * 
   * @param contentHandler
   * @param lexicalHandler
   */
  public Dumper(ContentHandler contentHandler, LexicalHandler lexicalHandler)
  {
    // Neither handler is checked for null here; a null contentHandler makes visit(Document_unit)
    // throw NullPointerException at setDocumentLocator.
    this.contentHandler = contentHandler;
    this.lexicalHandler = lexicalHandler;
  }

  /**
   * Initialize the dumper with the SAX target. If <code>contentHandler</code>
   * also implements the {@link LexicalHandler} interface, those calls are
   * forwarded there. Obviously, the dumper cannot be used with two
   * heterogeneous interface implementations for the two interfaces. If this is
   * what you have and want to use it, you may use the other constructor.
   * 
   * @param contentHandler
   */
  public Dumper(ContentHandler contentHandler)
  {
    // For example, an org.xml.sax.ext.DefaultHandler2 implements both interfaces and is used for
    // both roles. A plain DefaultHandler yields a null lexicalHandler, which is then passed on to
    // every start, end and dump call.
    this(contentHandler,
         (contentHandler instanceof LexicalHandler)
                                                   ? (LexicalHandler) contentHandler
                                                   : null);
  }

  /**
   * Both handlers are final, so one Dumper writes to the same targets for its whole life.
   */
  protected final ContentHandler contentHandler;

  protected final LexicalHandler lexicalHandler;

  /**
   * An instance field despite the constant-style name; the one AttributesImpl is passed to every
   * element start, so changing it from a subclass changes the attributes offered for all later
   * tags.
   */
  protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();

  /**
   * By default the exception is dropped silently. Override this to log or to rethrow unchecked:
   * the visit methods here declare no checked exceptions, so this hook is their only outlet for
   * failures.
   */
  protected void handleSAXException(SAXException e)
  {}

  /* (non-Javadoc)
   * 
   * @see
   * eu.lorbevio.tools.tdom.runtime.Visitor#visit(eu.lorbevio.tools.tdom.runtime.TypedPCData
   * ) */
  @Override
  public void visit(TypedPCData pcData)
  {
    try
    {
      // The character data writes itself to both handlers; no tags surround it.
      pcData.dump(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      // A failure here loses only this piece of text; the method returns normally, so the visit of
      // the enclosing element goes on.
      handleSAXException(e);
    }
  }

  /**
   * Worked order, if the base Visitor reaches a module inside this unit: the unit start tag, then
   * whatever the module's own visit emits during super.visit, then the unit end tag.
   */
  @Override
  public void visit(Element_unit element)
  {
    try
    {
      // If the start tag fails, the two following calls are skipped, so neither this element's
      // content nor its end tag is emitted.
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      // Only failures not already caught by a nested visit arrive here. A child whose own visit
      // catches its exception returns normally, so this element's end tag is still written.
      handleSAXException(e);
    }
  }

  /**
   * Each element override repeats the same three-step pattern. A change to how tags are emitted
   * has to be made in every one of them, or element kinds will be dumped differently.
   */
  @Override
  public void visit(Element_module element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      // If this end tag fails after the start tag and content were emitted, the start tag stays
      // open in the output; nothing here closes it.
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_enumDef element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_enumItems element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_enumItem element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_importDecl element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_importWhitelist element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_startDecl element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_tokenDecl element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_ruleDef element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  /**
   * When super.visit emits nothing for this element, the output is a start tag immediately
   * followed by its end tag.
   */
  @Override
  public void visit(Element_extendModifier element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_overrideModifier element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_specialModifier element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_ebnf element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  /**
   * A failure in a nested element's start drops only that element's subtree. Its siblings are
   * still dumped, as long as the base Visitor goes on to them.
   */
  @Override
  public void visit(Element_choice element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_barTail element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_slashTail element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_guarded element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_seq element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_particle element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_star element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_plus element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_optional element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_ref element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_sub element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  /**
   * Elements such as fail and leftrec, for which DTD registers no content model by name, are still
   * dumped with start and end tags here.
   */
  @Override
  public void visit(Element_fail element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_leftrec element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_symbol element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_actualParams element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_formalParams element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_formalParam element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_type element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_typeParams element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_numberType element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_ruleType element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_enumType element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  /**
   * Any character data the base Visitor visits inside this element passes through
   * visit(TypedPCData), so it lands between this element's tags.
   */
  @Override
  public void visit(Element_id element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  @Override
  public void visit(Element_number element)
  {
    try
    {
      element.start(this.contentHandler, this.lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(element);
      element.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      handleSAXException(e);
    }
  }

  /* (non-Javadoc)
   * 
   * @see
   * eu.lorbevio.tools.tdom.runtime.Visitor#visit(eu.lorbevio.tools.tdom.runtime.TypedDocument
   * <?>) */
  @Override
  public void visit(Document_unit document)
  {
    try
    {
      // The locator is set before any other event, as SAX expects setDocumentLocator to precede
      // startDocument. setDocumentLocator declares no SAXException, so a failure caught below
      // comes from the later calls.
      this.contentHandler.setDocumentLocator(document.getDTD()
                                                     .createLocator());
      // If document.start fails, the tree is not walked and no end is emitted, so the handler sees
      // only the locator.
      document.start(this.contentHandler, this.lexicalHandler);
      // Between document start and end the base Visitor handles the document, so element events
      // land inside this bracket.
      super.visit(document);
      // Reached only when start and the walk completed without an uncaught SAXException;
      // exceptions caught by nested visits do not stop it.
      document.end(this.contentHandler, this.lexicalHandler);
    }
    catch (SAXException e)
    {
      // A handler that needs to know whether the dump finished must override handleSAXException,
      // because this method returns normally either way.
      handleSAXException(e);
    }
  }
}
