/*
 * Walks a typed node tree and replays it as SAX events into a content handler and an optional
 * lexical handler. Each element visit wraps the inherited child traversal between the node's own
 * start and end calls, so events come out in tree order, with every element's children nested
 * inside its start and end. Document visits first give the content handler a locator built from
 * the document's DTD, then wrap the traversal the same way but pass no attribute argument. Text
 * nodes write themselves through a single dump call. Each SAXException raised by a node call goes
 * to an overridable hook, and the default hook discards it.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * a tree traversal that writes the data to  a {@link ContentHandler} and a
 * {@link LexicalHandler}.
 * 
 */
@Undocumented
public class Dumper extends Visitor 
{
  /**
   * the content handler that will receive the events
   */
  protected final ContentHandler  contentHandler ;

  /**
   * the lexical handler that will receive the events
   */
  protected final LexicalHandler  lexicalHandler ;

  /**
   * instantiates a new dumper
   * @param content_handler the ContentHandler
   * @param lexical_handler the LexicalHandler
   */
  @Undocumented
  public Dumper(ContentHandler content_handler, 
                LexicalHandler lexical_handler
                ){
    // Both handlers are stored as given and neither is checked, so a null here is passed unchanged
    // into every node's start, end and dump call.
    contentHandler = content_handler ;
    lexicalHandler = lexical_handler ;
  }

  /**
   * instantiates a new dumper; the content handler is also used as
   * lexical handler if it implements {@link LexicalHandler}.
   * @param content_handler the content handler
   */
  @Undocumented
  public Dumper(ContentHandler content_handler) {
    // A content handler is used as the lexical handler only when it also implements
    // LexicalHandler. For any other content handler the lexical handler is null, and every node
    // call receives that null. For example, one object that implements both interfaces receives
    // both kinds of events.
    this( content_handler
    ,     ( (content_handler instanceof LexicalHandler) 
            ? (LexicalHandler) content_handler 
            : null
          )
    ) ;
  }

  /**
   * callback invoked when a SAXException occurs; does nothing by default
   * and can be overridden by subclasses.
   * 
   */
  protected void handleSAXException(SAXException ex) 
  { }

  /**
   * One attribute set with no entries is created per dumper and passed to every element start, so
   * this visitor never supplies attributes of its own. Because it is the same mutable instance
   * each time, any entries added to it would show up on every later element.
   */
  protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl() ;

  /**
   * Character data is a leaf here: its dump call writes the text, and there is no start/end pair
   * and no call to the inherited traversal.
   */
  @Override
  public void visit(TypedPCData node) 
  {
    try 
    {
      // Both handlers are passed to dump, so the node chooses which one to emit on. With the
      // one-argument constructor the lexical handler may be null.
      node.dump(contentHandler, lexicalHandler) ;
    } 
    catch (SAXException ex) 
    {
      // The exception goes to the hook and the visit returns normally, so with the default hook
      // the walk continues with the next sibling as though nothing failed.
      handleSAXException(ex);
    }
  }

  // **********************************************************************

  @Override
  public void visit(Element_beneathOp node) 
  {
    // The try covers all three steps, so an exception from any one of them skips whatever steps
    // remain for this node.
    try 
    {
      // Start comes first so the handler sees the element open before any child event. The shared
      // empty set is passed because this visitor adds no attributes.
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      // The inherited visit walks this node's children. Any child visit that reaches one of the
      // overrides in this class emits its own start, content and end inside this element.
      super.visit(node);
      // End is reached only when start and the inherited visit both returned normally. A failure
      // inside a child's own overridden visit is caught there, so it does not stop this end from
      // being sent.
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_escapeToJava node) 
  {
    try 
    {
      // Example with one text node inside this element: start opens it, then the traversal (if it
      // reaches the TypedPCData visit) dumps the text, then end closes it. The result is open,
      // text, close, in that order.
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_indent_op node) 
  {
    try 
    {
      // If this start throws, the catch below receives the exception, and neither the children nor
      // the end of this element are sent. The parent's visit still goes on to send its own end.
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_LSeq node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      // The catch is needed because visit declares no checked exception, so every SAXException
      // must be handled inside the method rather than passed to the caller.
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_mode node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_number node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      // An exception at this point means the children were already delivered but the closing
      // events of this element may be missing from the output.
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_object node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_ref node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_thiz node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_prior node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_catchcase node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_choice node) 
  {
    try 
    {
      // The node, not the dumper, decides which events its start and end send. This visitor fixes
      // only their order and which handlers they go to.
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_from node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_beside node) 
  {
    try 
    {
      // The handlers are fixed at construction and this visitor keeps no other changing state. The
      // same dumper can therefore walk several trees in turn, each replayed into the same
      // handlers.
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_block node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_seq node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_text node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_beneath node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_numberedref node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_emptylistrepr node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_clss node) 
  {
    try 
    {
      // Every element type here has the same three-step body. An element type without an override
      // in this class gets only the inherited visit, with no start or end call from here.
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_besideOp node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_lineOp node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_nullException node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_child node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_instanceTest node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_code node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_indent node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_line node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_pattern node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_tdomRules node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_literal node) 
  {
    try 
    {
      // A subclass can make a failure stop the whole dump by overriding handleSAXException to
      // rethrow the exception wrapped in an unchecked one. No catch here intercepts unchecked
      // exceptions, so it would leave every enclosing visit.
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_alt node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_supr node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_top node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_cas node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_too node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_extensible node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_tdomRule node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_cases node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_alternative node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_tabular node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_listdescr node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_LChoice node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_pcdata node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_blockOp node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_appendOp node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_clssUPCASE node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_t_LAlt node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_swtch node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_whitespace node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_patternsequence node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Element_append node) 
  {
    try 
    {
      node.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Document_t_object node) 
  {
    try 
    {
      // The locator is built from this document's DTD and set on the content handler before the
      // document's start call, so the handler has it before any event this visit emits. It is set
      // again on every document visit.
      contentHandler.setDocumentLocator(node.getDTD().createLocator());
      // Unlike element starts, document starts take no attribute argument. The inherited traversal
      // then runs between this start and the matching end.
      node.start(contentHandler, lexicalHandler);
      super.visit(node);
      // End is skipped if start or the locator step threw. Exceptions from overridden element
      // visits below are caught in those visits and never reach this catch.
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Document_pattern node) 
  {
    try 
    {
      // Each document visit repeats the same sequence for its own document type: locator, start,
      // nested element events, end.
      contentHandler.setDocumentLocator(node.getDTD().createLocator());
      node.start(contentHandler, lexicalHandler);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Document_tdomRules node) 
  {
    try 
    {
      contentHandler.setDocumentLocator(node.getDTD().createLocator());
      node.start(contentHandler, lexicalHandler);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Document_top node) 
  {
    try 
    {
      contentHandler.setDocumentLocator(node.getDTD().createLocator());
      node.start(contentHandler, lexicalHandler);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }


  @Override
  public void visit(Document_tdomRule node) 
  {
    try 
    {
      // With the default hook, a failure in a document's start leaves the handler with the locator
      // set but no events. The visit still returns normally, so a caller cannot tell that the dump
      // failed unless the hook is overridden.
      contentHandler.setDocumentLocator(node.getDTD().createLocator());
      node.start(contentHandler, lexicalHandler);
      super.visit(node);
      node.end(contentHandler, lexicalHandler);
    } 
    catch (SAXException ex) 
    {
      handleSAXException(ex);
    }
  }

}
