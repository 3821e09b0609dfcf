/*
 * Turns a typed tree into SAX events for a ContentHandler by riding the Visitor traversal. Each
 * overridden visit brackets super.visit with startElement and endElement carrying the element's
 * tag, text goes out as characters, and the Document_unit visit adds the locator and the start and
 * end document events. Every SAX failure is routed to one overridable handler, so a SAXException
 * never interrupts a dump. Element kinds without an override here, such as Element_decl or
 * Element_expr, get no tag from this class.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class
  Dumper
extends
  Visitor
{

  /**
   * This handler receives every event. It is fixed at construction and shared by all visits, so
   * one Dumper writes a single event sequence.
   */
  protected final ContentHandler
    contentHandler;

  /**
   * One attribute list with no entries is reused for every startElement call, so no element
   * written here carries attributes. It is an instance field despite its constant-style name.
   */
  protected final Attributes
    EMPTY_ATTRIBUTES
    = new AttributesImpl();

  public
  Dumper
  (
  final ContentHandler  contentHandler
  )
  {
    this.contentHandler = contentHandler;
  }

  /**
   * Every visit in this class sends a SAXException here instead of letting it propagate. The empty
   * default drops it and lets the traversal go on; a subclass can override it to record or rethrow
   * the exception.
   */
  protected void
  handleSAXException
  (
  final SAXException  exception
  )
  {
  }

  /**
   * The whole text is forwarded as one characters call with offset 0 and the full length. For
   * "abc" that is a three-char array, start 0, length 3.
   */
  @Override
  public void
  visit(TypedPCData  pcdata)
  {
    try
    {
      final String
        text = pcdata.pcdata;
      contentHandler.characters(text.toCharArray(), 0, text.length());
    }
    catch (SAXException saxexc)
    {
      // A failing characters call goes to the same handler as element failures, so the tags of the
      // surrounding element are still sent.
      handleSAXException(saxexc);
    }
  }

  /**
   * Each element visit has the same shape: open tag, then super.visit for the contents, then close
   * tag, so nesting in the SAX output mirrors the tree. If startElement throws, the contents and
   * the close tag are skipped for that element only.
   */
  @Override
  public void
  visit(Element_unit  elem)
  {
    try
    {
      contentHandler.startElement("", "", "unit", EMPTY_ATTRIBUTES);
      // Any nested call that reaches an override in this class catches its own SAXException there,
      // so a child's failure does not stop this close tag from being sent.
      super.visit(elem);
      // If endElement throws, the exception is handled after the whole subtree has already been
      // written.
      contentHandler.endElement("", "", "unit");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_module  elem)
  {
    try
    {
      // The literal passed to startElement must equal the one passed to endElement, otherwise the
      // handler sees unbalanced tags.
      contentHandler.startElement("", "", "module", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "module");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_enumDef  elem)
  {
    try
    {
      // The tag goes out only as the qualified name; the namespace URI and local name arguments
      // are empty strings for every element in this class.
      contentHandler.startElement("", "", "enumDef", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "enumDef");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_enumItems  elem)
  {
    try
    {
      contentHandler.startElement("", "", "enumItems", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "enumItems");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_enumItem  elem)
  {
    try
    {
      contentHandler.startElement("", "", "enumItem", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "enumItem");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * Each element class needs its own override because Java picks the overload by parameter type. A
   * kind without one here falls back to Visitor's method for it and gets no tag.
   */
  @Override
  public void
  visit(Element_importDecl  elem)
  {
    try
    {
      contentHandler.startElement("", "", "importDecl", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "importDecl");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_startDecl  elem)
  {
    try
    {
      contentHandler.startElement("", "", "startDecl", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "startDecl");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_tokenDecl  elem)
  {
    try
    {
      contentHandler.startElement("", "", "tokenDecl", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "tokenDecl");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * For example, if super.visit reaches an id and an ebnf child through this class, the handler
   * receives start ruleDef, start id, its contents, end id, start ebnf, its contents, end ebnf,
   * and then end ruleDef.
   */
  @Override
  public void
  visit(Element_ruleDef  elem)
  {
    try
    {
      contentHandler.startElement("", "", "ruleDef", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "ruleDef");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_ebnf  elem)
  {
    try
    {
      contentHandler.startElement("", "", "ebnf", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "ebnf");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * Only SAXException is caught. Any other exception ends the whole traversal, including the
   * enclosing endDocument.
   */
  @Override
  public void
  visit(Element_choice  elem)
  {
    try
    {
      contentHandler.startElement("", "", "choice", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "choice");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_barTail  elem)
  {
    try
    {
      contentHandler.startElement("", "", "barTail", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "barTail");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_slashTail  elem)
  {
    try
    {
      contentHandler.startElement("", "", "slashTail", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "slashTail");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_ifThenElse  elem)
  {
    try
    {
      contentHandler.startElement("", "", "ifThenElse", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "ifThenElse");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * If startElement fails for one element, that element produces no events, but its siblings are
   * still written, because the exception stops at that element's own catch.
   */
  @Override
  public void
  visit(Element_switchCase  elem)
  {
    try
    {
      contentHandler.startElement("", "", "switchCase", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "switchCase");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_labelledCase  elem)
  {
    try
    {
      contentHandler.startElement("", "", "labelledCase", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "labelledCase");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_defaultCase  elem)
  {
    try
    {
      contentHandler.startElement("", "", "defaultCase", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "defaultCase");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * Without super.visit an element would appear as an empty tag and none of its contents would be
   * dumped.
   */
  @Override
  public void
  visit(Element_seq  elem)
  {
    try
    {
      contentHandler.startElement("", "", "seq", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "seq");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_particle  elem)
  {
    try
    {
      contentHandler.startElement("", "", "particle", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "particle");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * star, plus and optional have tags here although DTD registers no content model for them. They
   * are written with the same open, contents, close pattern.
   */
  @Override
  public void
  visit(Element_star  elem)
  {
    try
    {
      contentHandler.startElement("", "", "star", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "star");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_plus  elem)
  {
    try
    {
      contentHandler.startElement("", "", "plus", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "plus");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_optional  elem)
  {
    try
    {
      contentHandler.startElement("", "", "optional", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "optional");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_ref  elem)
  {
    try
    {
      contentHandler.startElement("", "", "ref", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "ref");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * When super.visit produces no events, the handler sees a fail element that is closed
   * immediately after it opens.
   */
  @Override
  public void
  visit(Element_fail  elem)
  {
    try
    {
      contentHandler.startElement("", "", "fail", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "fail");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_rel  elem)
  {
    try
    {
      contentHandler.startElement("", "", "rel", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "rel");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_relTail  elem)
  {
    try
    {
      contentHandler.startElement("", "", "relTail", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "relTail");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * Each of the six comparison operators becomes a distinct tag, so the operator a rel used can be
   * read from the tag name alone.
   */
  @Override
  public void
  visit(Element_eqOp  elem)
  {
    try
    {
      contentHandler.startElement("", "", "eqOp", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "eqOp");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_ltOp  elem)
  {
    try
    {
      contentHandler.startElement("", "", "ltOp", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "ltOp");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_gtOp  elem)
  {
    try
    {
      contentHandler.startElement("", "", "gtOp", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "gtOp");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_neqOp  elem)
  {
    try
    {
      contentHandler.startElement("", "", "neqOp", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "neqOp");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_leqOp  elem)
  {
    try
    {
      contentHandler.startElement("", "", "leqOp", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "leqOp");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_geqOp  elem)
  {
    try
    {
      contentHandler.startElement("", "", "geqOp", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "geqOp");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_sum  elem)
  {
    try
    {
      contentHandler.startElement("", "", "sum", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "sum");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_plusTail  elem)
  {
    try
    {
      contentHandler.startElement("", "", "plusTail", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "plusTail");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_minusTail  elem)
  {
    try
    {
      contentHandler.startElement("", "", "minusTail", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "minusTail");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_symbol  elem)
  {
    try
    {
      contentHandler.startElement("", "", "symbol", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "symbol");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_actualParams  elem)
  {
    try
    {
      contentHandler.startElement("", "", "actualParams", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "actualParams");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * Each override closes its own tag before returning unless endElement itself throws, so each
   * formalParam inside formalParams ends before the next one starts.
   */
  @Override
  public void
  visit(Element_formalParams  elem)
  {
    try
    {
      contentHandler.startElement("", "", "formalParams", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "formalParams");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_formalParam  elem)
  {
    try
    {
      contentHandler.startElement("", "", "formalParam", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "formalParam");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_type  elem)
  {
    try
    {
      contentHandler.startElement("", "", "type", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "type");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_typeParams  elem)
  {
    try
    {
      contentHandler.startElement("", "", "typeParams", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "typeParams");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * numberType is written as a tag although DTD registers no content model for it, unlike type,
   * typeParams, ruleType and enumType.
   */
  @Override
  public void
  visit(Element_numberType  elem)
  {
    try
    {
      contentHandler.startElement("", "", "numberType", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "numberType");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_ruleType  elem)
  {
    try
    {
      contentHandler.startElement("", "", "ruleType", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "ruleType");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_enumType  elem)
  {
    try
    {
      contentHandler.startElement("", "", "enumType", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "enumType");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * id and number are also outside DTD's content-model list. If super.visit passes their character
   * data to visit(TypedPCData), it arrives as characters events between these tags.
   */
  @Override
  public void
  visit(Element_id  elem)
  {
    try
    {
      contentHandler.startElement("", "", "id", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "id");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  @Override
  public void
  visit(Element_number  elem)
  {
    try
    {
      contentHandler.startElement("", "", "number", EMPTY_ATTRIBUTES);
      super.visit(elem);
      contentHandler.endElement("", "", "number");
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

  /**
   * SAX requires setDocumentLocator before startDocument, so the locator from the document's DTD
   * is set first. Then come startDocument, the tree via super.visit, and endDocument. A
   * SAXException from the locator or startDocument call skips both the tree and endDocument.
   */
  @Override
  public void
  visit(Document_unit  doc)
  {
    try
    {
      contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      contentHandler.startDocument();
      // A dump usually starts with host(dumper) on a Document_unit, which calls
      // visitor.visit(this) and lands in this method.
      super.visit(doc);
      contentHandler.endDocument();
    }
    catch (SAXException se)
    {
      handleSAXException(se);
    }
  }

}
