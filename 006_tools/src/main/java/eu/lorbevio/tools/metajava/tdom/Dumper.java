/*
 * Turns a typed metajava document tree back into a stream of SAX events for a ContentHandler and,
 * when one is available, a LexicalHandler. Each element overload wraps the inherited visit of a
 * node between that node's own start and end calls, so nested nodes produce nested events in
 * document order. Character data is written through TypedPCData.dump, and each document overload
 * first gives the handler a locator built from the document's DTD. Both handlers are fixed at
 * construction and shared by every visit. Each SAXException thrown by start, end or dump is caught
 * at the node where it occurs and passed to handleSAXException, which drops it by default, so the
 * walk continues with the next sibling.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.ContentHandler;
import org.xml.sax.ext.LexicalHandler;

/**
 * Writes a metajava typed document as SAX events: each element visit wraps the default walk of
 * its children between the element's start and end events.
 */
@User
public class Dumper extends Visitor {

  /**
   * Receives every start, end and character event of the walk; being final, it is the same object
   * from the first visit to the last.
   */
  protected final ContentHandler contentHandler;
  /**
   * Passed unchanged to every start, end and dump call. It is null when the one-argument
   * constructor receives a handler that does not also implement LexicalHandler; how a null is
   * treated is up to those methods.
   */
  protected final LexicalHandler lexicalHandler;
  /**
   * Built once per Dumper, because it is an instance field rather than a static one, and handed to
   * every element start. As a result, no element receives any attributes from this visitor.
   */
  protected final org.xml.sax.Attributes EMPTY_ATTRIBUTES =
    new org.xml.sax.helpers.AttributesImpl();

  /**
   * Takes the two handlers separately, so lexical events can go to a different object than content
   * events, or be given null.
   */
  @User
  public Dumper(ContentHandler contentHandler, LexicalHandler lexicalHandler) {
    // Stored once and never reassigned; every overload below reads this field directly.
    this.contentHandler = contentHandler;
    this.lexicalHandler = lexicalHandler;
  }

  /**
   * Convenience form for a single handler object; the lexical side is derived from that same
   * object.
   */
  @User
  public Dumper(ContentHandler handler) {
    // The instanceof test decides the lexical handler: an object implementing both interfaces
    // fills both roles, while a plain ContentHandler leaves the lexical side null.
    this(handler, (handler instanceof LexicalHandler ? (LexicalHandler)handler
        : null));
  }

  /**
   * Called with every exception of the handlers; ignores it. Override to report or rethrow.
   */
  protected void handleSAXException(org.xml.sax.SAXException e) {
  }

  /**
   * Character data gets no start or end bracket here; the data object writes itself to both
   * handlers through dump.
   */
  @Override
  public void visit(final TypedPCData data) {
    // Only a SAXException from dump is caught; a runtime exception propagates out of the whole
    // walk.
    try {
      // Both handlers go through unchanged, so text is sent to the same targets as the surrounding
      // elements' events.
      data.dump(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      // With the default hook this returns normally, and the walk continues after this text node.
      handleSAXException(ex);
    }
  }

  /**
   * Sets the pattern that every element overload below repeats: announce the node with no
   * attributes, let the inherited Visitor method walk what lies inside it, then close it.
   */
  @Override
  public void visit(final Element_abstractModifier node) {
    // Start, inner walk and end share one try block. If start throws, the inner walk and end are
    // skipped for this node only, and control passes to handleSAXException.
    try {
      // Element_abstractModifier is opened with the shared empty attribute list before anything
      // nested is visited.
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      // Nested nodes reach their own Dumper overloads from here and catch their own SAXExceptions,
      // so a failure deep inside does not skip this node's end call.
      super.visit(node);
      // Runs only after the whole inner walk has returned, which keeps the events of nested nodes
      // between this node's start and end.
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      // Returns normally by default, so the caller's walk goes on with the next sibling.
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as above. If the inherited visit reaches one nested element, the events run
   * start(this), start(inner), end(inner), end(this).
   */
  @Override
  public void visit(final Element_addExpr node) {
    // The try ends at the first exception, so handleSAXException is called at most once per call
    // of this method.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * When the inherited visit reaches nothing inside, start is followed directly by end for this
   * node.
   */
  @Override
  public void visit(final Element_andAssOp node) {
    // The lexical handler passed to start may be null if this Dumper was built from a plain
    // ContentHandler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overriding only this overload in a subclass changes the output for Element_andExpr nodes
   * alone; other node types keep the shared pattern.
   */
  @Override
  public void visit(final Element_andExpr node) {
    // Only SAXException is caught; a runtime exception from start, the inner walk or end leaves
    // the whole walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Removing super.visit here would still emit the tag for this node but drop everything nested
   * inside it.
   */
  @Override
  public void visit(final Element_annotation node) {
    // EMPTY_ATTRIBUTES is the same object on every call, so this node starts with an empty
    // attribute list.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Java overload resolution on the node's static type selects this method over the other visit
   * overloads.
   */
  @Override
  public void visit(final Element_annotationArrayInitializer node) {
    // If end throws, the handler has already received this node's start and its inner events; the
    // default hook lets the walk continue anyway.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start must come before the inner walk for the handler to see nested events inside this element
   * rather than after it.
   */
  @Override
  public void visit(final Element_annotationExplicitParameter node) {
    // All calls here read the two handler fields unchanged, so the whole tree is written to one
    // pair of handlers.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three-step bracket; a start failure leaves this node and its contents entirely out of the
   * output.
   */
  @Override
  public void visit(final Element_annotationExplicitParameters node) {
    // handleSAXException receives the exception from whichever of start or end threw first.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Events for this node appear in the handler in the same order in which the inherited visit
   * reaches the nodes inside it.
   */
  @Override
  public void visit(final Element_annotationSingleParameter node) {
    // The node itself produces its start and end events; this visitor only decides when they
    // happen and supplies the arguments.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same structure as the preceding overloads; a subclass that wants attributes on this node has
   * to override it.
   */
  @Override
  public void visit(final Element_annotationValue node) {
    // A SAXException here is contained to this node; the node's parent still reaches its own end
    // call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: with two nested nodes, the handler sees start(this), both inner brackets in order,
   * then end(this).
   */
  @Override
  public void visit(final Element_arrayAccess node) {
    // Nothing is emitted by this method beyond start and end; any further output comes through the
    // inherited visit.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Follows the same order as every element overload: start, inner walk, end.
   */
  @Override
  public void visit(final Element_arrayDeclarator node) {
    // If start throws, no nested events for this node are sent, which keeps the events that were
    // sent balanced.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * An empty inner walk still yields a matching start and end pair for this node.
   */
  @Override
  public void visit(final Element_arrayInitializer node) {
    // Exceptions raised by start and end share this single catch clause.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Replacing this overload affects Element_arrayModifier nodes only; the pattern of the others
   * stays as it is.
   */
  @Override
  public void visit(final Element_arrayModifier node) {
    // The node is passed as final only to prevent reassignment inside the method.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested visits finish before end is called, so this node's end comes after all of its nested
   * events.
   */
  @Override
  public void visit(final Element_assExpr node) {
    // The two handlers may be one object when the one-argument constructor was used.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; the inherited visit decides which nested nodes are reached and in what order.
   */
  @Override
  public void visit(final Element_assertStmt node) {
    // A runtime exception here is not caught and ends the whole walk, not just this node.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk and end, in that order; changing that order would put nested events outside this
   * element.
   */
  @Override
  public void visit(final Element_atPrefix node) {
    // With the default hook, a failing start produces no output for this node at all.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Like the other element overloads, this passes no attributes of its own.
   */
  @Override
  public void visit(final Element_barAssOp node) {
    // The exception is handed on as is, without wrapping, to handleSAXException.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: for two nested nodes, each one's bracket appears fully between this node's start and
   * end.
   */
  @Override
  public void visit(final Element_block node) {
    // Any failure inside a nested node is handled by that node's overload, not by this catch.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; if the inherited visit reaches nothing inside, only start and end are sent.
   */
  @Override
  public void visit(final Element_blockDeclarator node) {
    // EMPTY_ATTRIBUTES is shared with every other element start and carries no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Output for Element_blockStmt follows the common bracket with no extra events.
   */
  @Override
  public void visit(final Element_blockStmt node) {
    // The try block covers start, the inner walk and end together, so an exception ends all three
    // steps at once.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type of the node; the body is identical to the others.
   */
  @Override
  public void visit(final Element_booleanType node) {
    // If end throws here, this node's start and nested events have already reached the handler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, inherited walk, end; nested events stay between this node's start and end.
   */
  @Override
  public void visit(final Element_breakStmt node) {
    // The lexical handler passed here is the one fixed at construction, which may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * A subclass can override this overload alone to change how Element_byteType nodes are written.
   */
  @Override
  public void visit(final Element_byteType node) {
    // Only SAXException is handled; other exceptions propagate to the caller of the walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as above; with no nested content, start is followed directly by end.
   */
  @Override
  public void visit(final Element_caretAssOp node) {
    // At most one handleSAXException call comes from this method, since the try stops at the first
    // exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Leaving out super.visit would emit an empty element here in place of this node's contents.
   */
  @Override
  public void visit(final Element_castOp node) {
    // The node's own start produces the opening event; this method supplies the handlers and the
    // empty attributes.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same ordering as elsewhere: a nested node's events always fall inside this node's start and
   * end.
   */
  @Override
  public void visit(final Element_catchClause node) {
    // A failing start skips the nested nodes of this catch clause element, but not its siblings.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * The common pattern; whatever text lies inside reaches the handler through the TypedPCData
   * overload when the walk visits it.
   */
  @Override
  public void visit(final Element_charLiteral node) {
    // EMPTY_ATTRIBUTES goes to start unchanged on each call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, inner walk, end, with exceptions from start or end routed to the hook.
   */
  @Override
  public void visit(final Element_charType node) {
    // Nothing in this method depends on earlier visits; it reads only the final fields.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: a node holding three nested nodes produces start(this), three inner brackets in walk
   * order, end(this).
   */
  @Override
  public void visit(final Element_classBody node) {
    // An exception in a deeply nested node stays with that node, so this end still runs.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; overriding it changes only how Element_classDeclarator nodes appear in the
   * output.
   */
  @Override
  public void visit(final Element_classDeclarator node) {
    // If end throws, the default hook drops the exception and the walk moves on.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * The inherited visit between start and end determines which nested events appear.
   */
  @Override
  public void visit(final Element_classSelector node) {
    // No attributes are supplied, whatever the node contains.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps in the same order as every other element overload.
   */
  @Override
  public void visit(final Element_classTypeGeneric node) {
    // Runtime exceptions from start, the walk or end are not handled here.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start is sent before any nested node is visited, so nested events appear inside this element.
   */
  @Override
  public void visit(final Element_condExpr node) {
    // handleSAXException receives the SAXException exactly as start or end threw it.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With nothing nested, this yields just a start and end pair.
   */
  @Override
  public void visit(final Element_continueStmt node) {
    // The lexical handler passed along may be null; start and end receive it as is.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * A subclass changing this overload alone alters only Element_decl output.
   */
  @Override
  public void visit(final Element_decl node) {
    // If start fails, the nested content of this node is not written at all.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; the order of nested events follows the inherited visit.
   */
  @Override
  public void visit(final Element_declStmt node) {
    // One try covers all three steps, so the first exception ends them.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, inner walk, end; no attributes are added.
   */
  @Override
  public void visit(final Element_defaultDecl node) {
    // Exceptions from nested nodes are caught in their own overloads, not by this catch.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node gives four events in order: start(this), start(inner), end(inner),
   * end(this).
   */
  @Override
  public void visit(final Element_divOp node) {
    // EMPTY_ATTRIBUTES is the same shared, empty list here as everywhere else.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; dropping super.visit would omit everything nested inside this node.
   */
  @Override
  public void visit(final Element_doStmt node) {
    // A failing end leaves the output without this node's end; the default hook does not report
    // it.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload selected by static type; its body matches the other element visits.
   */
  @Override
  public void visit(final Element_doubleType node) {
    // Only SAXException is caught here.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; with no nested content only two events are sent.
   */
  @Override
  public void visit(final Element_ellipsis node) {
    // Handlers come from the final fields, so they are the same for the whole tree.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads, even when the node has nothing nested inside it.
   */
  @Override
  public void visit(final Element_emptyMethodBody node) {
    // If start throws, neither the walk nor end runs for this node.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, the output is a bare start and end pair.
   */
  @Override
  public void visit(final Element_emptyStmt node) {
    // The try stops at the first exception, so this method calls the hook at most once.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested nodes are written, in walk order, between this node's start and end.
   */
  @Override
  public void visit(final Element_enumBody node) {
    // A nested failure is handled by the nested node's own overload.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; overriding this changes Element_enumConstant output alone.
   */
  @Override
  public void visit(final Element_enumConstant node) {
    // Passes the shared empty attribute list to start.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end in fixed order, which keeps this node's events properly nested.
   */
  @Override
  public void visit(final Element_enumDeclarator node) {
    // Runtime exceptions are not caught and end the walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; the node's own start and end produce its events.
   */
  @Override
  public void visit(final Element_eqAssOp node) {
    // The lexical handler may be null, depending on which constructor was used.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: a node with two nested nodes yields its start, both inner brackets, then its end.
   */
  @Override
  public void visit(final Element_eqEqOp node) {
    // If end throws, the start and nested events already sent remain with the handler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, inner walk, end; no attributes are supplied.
   */
  @Override
  public void visit(final Element_eqExpr node) {
    // The single catch covers both start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern as above, chosen for nodes of static type Element_exprStmt.
   */
  @Override
  public void visit(final Element_exprStmt node) {
    // A start failure drops this node and its contents from the output; siblings still follow.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Removing the inner walk call would keep the element but lose its contents.
   */
  @Override
  public void visit(final Element_extendsClause node) {
    // EMPTY_ATTRIBUTES carries no entries and is reused on every call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With nothing nested, only start and end are sent for this node.
   */
  @Override
  public void visit(final Element_falseLiteral node) {
    // Only SAXException reaches handleSAXException; other exceptions propagate.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; nested events follow the order of the inherited visit.
   */
  @Override
  public void visit(final Element_file node) {
    // Errors in nested nodes are handled by those nodes' overloads, so this end still runs.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; overriding this changes Element_finalModifier nodes only.
   */
  @Override
  public void visit(final Element_finalModifier node) {
    // Handlers are read from the final fields set by the constructor.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps as every element overload.
   */
  @Override
  public void visit(final Element_finallyClause node) {
    // If start throws, nothing of this node reaches the handler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With no nested nodes, the output is a bare start and end pair.
   */
  @Override
  public void visit(final Element_floatType node) {
    // The hook is called at most once here, since the try ends at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: two nested nodes produce start(this), their two brackets in walk order, end(this).
   */
  @Override
  public void visit(final Element_forExprs node) {
    // EMPTY_ATTRIBUTES goes to start with no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads; the inherited visit decides what is nested.
   */
  @Override
  public void visit(final Element_forInitDecl node) {
    // A failing end is passed to the hook after the nested events have been sent.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, inner walk, end; this node's events enclose those of its nested nodes.
   */
  @Override
  public void visit(final Element_forIteratorBounds node) {
    // Runtime exceptions leave the walk uncaught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_forLoopBounds output alone.
   */
  @Override
  public void visit(final Element_forLoopBounds node) {
    // The lexical handler may be null and is passed through unchanged.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start comes first, so the handler sees nested events inside this element.
   */
  @Override
  public void visit(final Element_forStmt node) {
    // Nested failures are handled by the nested overloads, not here.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; no attributes of its own.
   */
  @Override
  public void visit(final Element_fullLambdaParams node) {
    // If start throws, the nested content and end are skipped for this node.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, start is followed directly by end.
   */
  @Override
  public void visit(final Element_geRelOp node) {
    // The single catch handles SAXException from start or end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node gives start(this), start(inner), end(inner), end(this).
   */
  @Override
  public void visit(final Element_genericAbstraction node) {
    // EMPTY_ATTRIBUTES is the shared empty list.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; dropping super.visit would leave this element empty.
   */
  @Override
  public void visit(final Element_genericInstantiation node) {
    // The hook receives the exception unchanged.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end in fixed order.
   */
  @Override
  public void visit(final Element_genericLowerBound node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_genericType; the body is the shared pattern.
   */
  @Override
  public void visit(final Element_genericType node) {
    // A start failure leaves no trace of this node in the output.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_genericUpperBound node) {
    // Handlers come from the fields fixed at construction.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events fall between this node's start and end.
   */
  @Override
  public void visit(final Element_genericVariable node) {
    // If end throws, the events already sent stay with the handler; the default hook then returns.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_genericWildcard output only.
   */
  @Override
  public void visit(final Element_genericWildcard node) {
    // The try stops at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With nothing nested, only start and end are sent.
   */
  @Override
  public void visit(final Element_gtRelOp node) {
    // Runtime exceptions propagate uncaught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; any text inside goes out through the TypedPCData overload when the walk reaches
   * it.
   */
  @Override
  public void visit(final Element_identifier node) {
    // EMPTY_ATTRIBUTES is passed with no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: two nested nodes yield start(this), both inner brackets, end(this).
   */
  @Override
  public void visit(final Element_ifStmt node) {
    // Nested failures are handled at the nested node, so this end still runs.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; no attributes.
   */
  @Override
  public void visit(final Element_implementsClause node) {
    // If start throws, the walk and end are skipped here.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps as the other element overloads.
   */
  @Override
  public void visit(final Element_importDecl node) {
    // The lexical handler passed on may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; with no nested content only two events result.
   */
  @Override
  public void visit(final Element_importWildcard node) {
    // The single catch covers start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overriding this changes Element_instanceofRelOp output alone.
   */
  @Override
  public void visit(final Element_instanceofRelOp node) {
    // Only SAXException is caught here.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, inner walk, end in order.
   */
  @Override
  public void visit(final Element_intType node) {
    // The hook is called at most once per call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events stay inside this node's start and end.
   */
  @Override
  public void visit(final Element_interfaceDeclarator node) {
    // A start failure drops this node's whole subtree from the output.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as above.
   */
  @Override
  public void visit(final Element_invOp node) {
    // EMPTY_ATTRIBUTES is the same shared empty list.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: three nested nodes produce start(this), three inner brackets in walk order,
   * end(this).
   */
  @Override
  public void visit(final Element_isolatedCases node) {
    // Nested failures do not skip this node's end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; dropping super.visit would emit this element with nothing inside.
   */
  @Override
  public void visit(final Element_isolatedDecl node) {
    // Handlers are read from the final fields.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; no attributes of its own.
   */
  @Override
  public void visit(final Element_isolatedDecls node) {
    // If end throws, the exception goes to the hook after the nested events were sent.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_isolatedExpr node) {
    // Runtime exceptions propagate out of the walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, start is followed directly by end.
   */
  @Override
  public void visit(final Element_isolatedInitializer node) {
    // The single catch handles SAXException from either start or end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_isolatedStmt.
   */
  @Override
  public void visit(final Element_isolatedStmt node) {
    // A start failure skips the walk and end for this node only.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; nested events come in the order of the inherited walk.
   */
  @Override
  public void visit(final Element_isolatedStmts node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; overriding changes Element_isolatedType output alone.
   */
  @Override
  public void visit(final Element_isolatedType node) {
    // EMPTY_ATTRIBUTES is passed with no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, inner walk, end; any text inside is handled by the TypedPCData overload.
   */
  @Override
  public void visit(final Element_javaId node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node yields start(this), start(inner), end(inner), end(this).
   */
  @Override
  public void visit(final Element_labelStmt node) {
    // The try stops at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_lambdaExpr node) {
    // Nested failures are handled in their own overloads.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With nothing nested, only start and end are sent.
   */
  @Override
  public void visit(final Element_leRelOp node) {
    // If start throws, nothing of this node reaches the handler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_llAssOp output only.
   */
  @Override
  public void visit(final Element_llAssOp node) {
    // Handlers are the fields fixed at construction.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end in fixed order.
   */
  @Override
  public void visit(final Element_llShiftOp node) {
    // Runtime exceptions are not caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; no attributes of its own.
   */
  @Override
  public void visit(final Element_longType node) {
    // EMPTY_ATTRIBUTES is shared and empty.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events fall inside this node's start and end.
   */
  @Override
  public void visit(final Element_ltRelOp node) {
    // A failing end reaches the hook after the nested events were sent.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: two nested nodes produce start(this), two inner brackets, end(this).
   */
  @Override
  public void visit(final Element_memberDeclarator node) {
    // Nested failures do not skip this end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps as the other element overloads.
   */
  @Override
  public void visit(final Element_memberSelector node) {
    // The single catch covers start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; dropping super.visit would leave this element empty.
   */
  @Override
  public void visit(final Element_meta node) {
    // The lexical handler may be null here.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; overriding changes Element_metaAnnotationValue output alone.
   */
  @Override
  public void visit(final Element_metaAnnotationValue node) {
    // If start throws, the walk and end are skipped.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; with nothing nested only two events result.
   */
  @Override
  public void visit(final Element_metaComment node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as above.
   */
  @Override
  public void visit(final Element_metaExpr node) {
    // EMPTY_ATTRIBUTES has no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events come in walk order between start and end.
   */
  @Override
  public void visit(final Element_metaStmt node) {
    // The hook is called at most once per call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_metaType.
   */
  @Override
  public void visit(final Element_metaType node) {
    // Runtime exceptions propagate uncaught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node yields four events, with the inner bracket inside this one.
   */
  @Override
  public void visit(final Element_methodApply node) {
    // Nested failures are handled where they occur.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; no attributes.
   */
  @Override
  public void visit(final Element_methodDeclarator node) {
    // A start failure drops this node's subtree from the output.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_methodReference node) {
    // Handlers come from the final fields.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, start is followed directly by end.
   */
  @Override
  public void visit(final Element_minusAssOp node) {
    // The single catch covers start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_minusOp output alone.
   */
  @Override
  public void visit(final Element_minusOp node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end in fixed order.
   */
  @Override
  public void visit(final Element_modOp node) {
    // Only SAXException is caught here.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events stay between this node's start and end.
   */
  @Override
  public void visit(final Element_modifiers node) {
    // EMPTY_ATTRIBUTES is passed unchanged.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: two nested nodes give start(this), two inner brackets, end(this).
   */
  @Override
  public void visit(final Element_multExpr node) {
    // If end throws, the events already sent remain with the handler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_nameExpr node) {
    // The try stops at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; no attributes of its own.
   */
  @Override
  public void visit(final Element_nativeModifier node) {
    // Runtime exceptions end the walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; with nothing nested only start and end are sent.
   */
  @Override
  public void visit(final Element_negOp node) {
    // Nested failures do not skip this node's end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_neqEqOp.
   */
  @Override
  public void visit(final Element_neqEqOp node) {
    // If start throws, nothing of this node is written.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; dropping super.visit would lose the nested content.
   */
  @Override
  public void visit(final Element_newExpr node) {
    // Handlers are those fixed at construction.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_newExprArrayDim output only.
   */
  @Override
  public void visit(final Element_newExprArrayDim node) {
    // The single catch handles start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events follow the order of the inherited walk.
   */
  @Override
  public void visit(final Element_newExprArrayInit node) {
    // EMPTY_ATTRIBUTES has no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node yields start(this), start(inner), end(inner), end(this).
   */
  @Override
  public void visit(final Element_newExprConstructor node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_newSelector node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, only start and end are sent.
   */
  @Override
  public void visit(final Element_nullLiteral node) {
    // The hook is called at most once per call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; any text inside goes through the TypedPCData overload.
   */
  @Override
  public void visit(final Element_numberLiteral node) {
    // A start failure skips this node's walk and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; overriding changes Element_orExpr output alone.
   */
  @Override
  public void visit(final Element_orExpr node) {
    // Runtime exceptions propagate uncaught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end in fixed order.
   */
  @Override
  public void visit(final Element_packageDecl node) {
    // Nested failures are handled in the nested overloads.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events stay inside this node's start and end.
   */
  @Override
  public void visit(final Element_parameterDecl node) {
    // EMPTY_ATTRIBUTES is shared and empty.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: three nested nodes produce start(this), three inner brackets, end(this).
   */
  @Override
  public void visit(final Element_parameters node) {
    // If end throws, the hook runs after the nested events were sent.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_parametersDecl node) {
    // The single catch covers start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; with nothing nested only two events result.
   */
  @Override
  public void visit(final Element_parenExpr node) {
    // Handlers come from the final fields.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_percentAssOp.
   */
  @Override
  public void visit(final Element_percentAssOp node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; no attributes.
   */
  @Override
  public void visit(final Element_placeholderIndex node) {
    // If start throws, nothing of this node is written.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; overriding changes Element_placeholderName output only.
   */
  @Override
  public void visit(final Element_placeholderName node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events come in walk order.
   */
  @Override
  public void visit(final Element_plainInitializer node) {
    // The try stops at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node gives four events, with the inner pair inside this one.
   */
  @Override
  public void visit(final Element_plusAssOp node) {
    // EMPTY_ATTRIBUTES is passed unchanged.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps as the other element overloads.
   */
  @Override
  public void visit(final Element_plusOp node) {
    // Runtime exceptions end the walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; with an empty inner walk, start is followed directly by end.
   */
  @Override
  public void visit(final Element_postDecrOp node) {
    // Nested failures do not skip this end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; dropping super.visit would empty this element.
   */
  @Override
  public void visit(final Element_postIncrOp node) {
    // The single catch handles start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_postfixExpr output alone.
   */
  @Override
  public void visit(final Element_postfixExpr node) {
    // A start failure drops this node's subtree from the output.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events stay between start and end.
   */
  @Override
  public void visit(final Element_preDecrOp node) {
    // Handlers are those fixed at construction.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_preIncrOp node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: two nested nodes yield start(this), two inner brackets, end(this).
   */
  @Override
  public void visit(final Element_preMinusOp node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; no attributes of its own.
   */
  @Override
  public void visit(final Element_prePlusOp node) {
    // The hook is called at most once per call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_prefixExpr.
   */
  @Override
  public void visit(final Element_prefixExpr node) {
    // If end throws, the events already sent stay with the handler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; nested events follow the inherited walk.
   */
  @Override
  public void visit(final Element_primaryExpr node) {
    // EMPTY_ATTRIBUTES has no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With nothing nested, only start and end are sent.
   */
  @Override
  public void visit(final Element_privateModifier node) {
    // Runtime exceptions propagate uncaught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; overriding changes Element_protectedModifier output only.
   */
  @Override
  public void visit(final Element_protectedModifier node) {
    // Nested failures are handled where they occur.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_publicModifier node) {
    // The single catch covers start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node yields start(this), start(inner), end(inner), end(this).
   */
  @Override
  public void visit(final Element_relExpr node) {
    // If start throws, the walk and end are skipped.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps in fixed order.
   */
  @Override
  public void visit(final Element_returnStmt node) {
    // Handlers come from the final fields.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; dropping super.visit would leave this element empty.
   */
  @Override
  public void visit(final Element_rrAssOp node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events fall inside this node's start and end.
   */
  @Override
  public void visit(final Element_rrShiftOp node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; overriding changes Element_rrrAssOp output alone.
   */
  @Override
  public void visit(final Element_rrrAssOp node) {
    // The try stops at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, only two events result.
   */
  @Override
  public void visit(final Element_rrrShiftOp node) {
    // EMPTY_ATTRIBUTES is shared and empty.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; no attributes.
   */
  @Override
  public void visit(final Element_sandExpr node) {
    // Runtime exceptions end the walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: two nested nodes give start(this), two inner brackets, end(this).
   */
  @Override
  public void visit(final Element_shiftExpr node) {
    // Nested failures do not skip this end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_shiftTail node) {
    // A start failure leaves this node out of the output.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_shortType.
   */
  @Override
  public void visit(final Element_shortType node) {
    // The single catch handles start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; nested events follow the walk order.
   */
  @Override
  public void visit(final Element_simpleLambdaParam node) {
    // Handlers are those fixed at construction.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_simpleLambdaParams output only.
   */
  @Override
  public void visit(final Element_simpleLambdaParams node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With nothing nested, start is followed directly by end.
   */
  @Override
  public void visit(final Element_slashAssOp node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end in fixed order.
   */
  @Override
  public void visit(final Element_sorExpr node) {
    // The hook is called at most once per call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node yields four events, with the inner pair enclosed.
   */
  @Override
  public void visit(final Element_starAssOp node) {
    // EMPTY_ATTRIBUTES is passed unchanged.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_staticModifier node) {
    // If end throws, the hook runs after the nested events were sent.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; no attributes of its own.
   */
  @Override
  public void visit(final Element_strictfpModifier node) {
    // Runtime exceptions propagate uncaught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; any text inside goes through the TypedPCData overload.
   */
  @Override
  public void visit(final Element_stringLiteral node) {
    // Nested failures are handled in their own overloads.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; dropping super.visit would empty this element.
   */
  @Override
  public void visit(final Element_superClause node) {
    // The single catch covers start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_superLiteral output alone.
   */
  @Override
  public void visit(final Element_superLiteral node) {
    // If start throws, nothing of this node is written.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events stay between this node's start and end.
   */
  @Override
  public void visit(final Element_superSelector node) {
    // Handlers come from the final fields.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: three nested nodes produce start(this), three inner brackets, end(this).
   */
  @Override
  public void visit(final Element_switchBlock node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_switchCase node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, only start and end are sent.
   */
  @Override
  public void visit(final Element_switchCases node) {
    // The try stops at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Overload chosen by the static type Element_switchStmt.
   */
  @Override
  public void visit(final Element_switchStmt node) {
    // EMPTY_ATTRIBUTES has no entries.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps in fixed order.
   */
  @Override
  public void visit(final Element_synchronizedModifier node) {
    // Runtime exceptions end the walk.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; overriding changes Element_synchronizedStmt output only.
   */
  @Override
  public void visit(final Element_synchronizedStmt node) {
    // Nested failures do not skip this end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; no attributes.
   */
  @Override
  public void visit(final Element_thisLiteral node) {
    // A start failure drops this node's subtree from the output.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node yields start(this), start(inner), end(inner), end(this).
   */
  @Override
  public void visit(final Element_thisSelector node) {
    // The single catch handles start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_throwStmt node) {
    // Handlers are those fixed at construction.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events follow the walk order inside this element.
   */
  @Override
  public void visit(final Element_throwsDecl node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; with nothing nested only two events result.
   */
  @Override
  public void visit(final Element_timesOp node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; overriding changes Element_transientModifier output alone.
   */
  @Override
  public void visit(final Element_transientModifier node) {
    // The hook is called at most once per call.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_trueLiteral node) {
    // EMPTY_ATTRIBUTES is passed unchanged.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: two nested nodes give start(this), two inner brackets, end(this).
   */
  @Override
  public void visit(final Element_tryStmt node) {
    // If end throws, the events already sent stay with the handler.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Start, walk, end; dropping super.visit would empty this element.
   */
  @Override
  public void visit(final Element_type node) {
    // Runtime exceptions propagate uncaught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket; overload chosen by the static type Element_typeLiteral.
   */
  @Override
  public void visit(final Element_typeLiteral node) {
    // Nested failures are handled where they occur.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same three steps; no attributes of its own.
   */
  @Override
  public void visit(final Element_typeTerm node) {
    // If start throws, the walk and end are skipped.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Nested events stay between start and end.
   */
  @Override
  public void visit(final Element_varDeclarator node) {
    // The single catch covers start and end.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same pattern; overriding changes Element_varsDeclarator output only.
   */
  @Override
  public void visit(final Element_varsDeclarator node) {
    // Handlers come from the final fields.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * With an empty inner walk, start is followed directly by end.
   */
  @Override
  public void visit(final Element_voidType node) {
    // Only SAXException is caught.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracket as the other overloads.
   */
  @Override
  public void visit(final Element_volatileModifier node) {
    // The lexical handler may be null.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example: one nested node yields four events, with the inner pair enclosed.
   */
  @Override
  public void visit(final Element_whileStmt node) {
    // The try stops at the first exception.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * This is the last element overload and follows the same start, walk and end pattern.
   */
  @Override
  public void visit(final Element_xorExpr node) {
    // A start failure leaves this node out; with the default hook the walk continues.
    try {
      node.start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Document overloads add one step before the element pattern: the handler receives a locator
   * built from the document's DTD. The document's own start and end take no attribute list.
   */
  @Override
  public void visit(final Document_annotation doc) {
    // The locator call, start, walk and end share one try, so a failing start skips the walk and
    // end for this document.
    try {
      // The locator is set before doc.start, so the handler has it before this document's first
      // start events arrive. SAX expects a locator to be given ahead of the other document events.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      // Anything the inherited visit reaches is written between the document's start and end,
      // through the element and text overloads above.
      super.visit(doc);
      // Runs after the inner walk, so the document's closing events come after all of its content.
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      // By default the exception is dropped, and the caller receives no sign of the failure.
      handleSAXException(ex);
    }
  }

  /**
   * Same sequence: locator, document start, inherited walk, document end.
   */
  @Override
  public void visit(final Document_declStmt doc) {
    try {
      // Each document visit sets a fresh locator from its own DTD, replacing any locator the
      // handler got earlier.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; only SAXException is caught, and a runtime exception from getDTD
   * propagates.
   */
  @Override
  public void visit(final Document_expr doc) {
    try {
      // The locator comes from doc.getDTD().createLocator(), which is evaluated anew on each
      // visit.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence. If the inherited visit reaches one root element, the output is the
   * locator, the document start, that element's bracket, then the document end.
   */
  @Override
  public void visit(final Document_file doc) {
    // If doc.start throws, neither the content nor the document end is sent.
    try {
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; the lexical handler passed to start and end may be null.
   */
  @Override
  public void visit(final Document_isolatedCases doc) {
    try {
      // Set before any other event for this document, as in the other document overloads.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; overriding this changes Document_isolatedDecl output alone.
   */
  @Override
  public void visit(final Document_isolatedDecl doc) {
    // If doc.end throws, all content events have already reached the handler.
    try {
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; nested failures are handled by the element overloads and do not skip
   * this document's end.
   */
  @Override
  public void visit(final Document_isolatedDecls doc) {
    try {
      // Fresh locator for this document from its own DTD.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; at most one handleSAXException call comes from this method.
   */
  @Override
  public void visit(final Document_isolatedExpr doc) {
    try {
      // The locator is set before doc.start, so it is in place for the opening events.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; overload chosen by the static type Document_isolatedInitializer.
   */
  @Override
  public void visit(final Document_isolatedInitializer doc) {
    // A failing start here skips the walk and end for this document.
    try {
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; content events fall between the document's start and end.
   */
  @Override
  public void visit(final Document_isolatedStmt doc) {
    try {
      // Fresh locator from this document's DTD before any of its events.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; the hook receives the exception unchanged.
   */
  @Override
  public void visit(final Document_isolatedStmts doc) {
    try {
      // Set first, so the handler can use the locator from the document start onward.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same document sequence; overriding this changes Document_isolatedType output only.
   */
  @Override
  public void visit(final Document_isolatedType doc) {
    try {
      // The locator is created on each visit, not cached in this Dumper.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      super.visit(doc);
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Document_stmt.host calls visitor.visit(this), which resolves to this overload when the visitor
   * is a Dumper. That is how a document rooted in Element_stmt is written out.
   */
  @Override
  public void visit(final Document_stmt doc) {
    // If setDocumentLocator or doc.start fails, the root element of the stmt document is not
    // written.
    try {
      // The locator is given before doc.start, matching the order used by every document overload.
      this.contentHandler.setDocumentLocator(doc.getDTD().createLocator());
      doc.start(this.contentHandler, this.lexicalHandler);
      // The inherited visit reaches the document's content, whose element overloads emit the
      // nested events.
      super.visit(doc);
      // The document end is sent only after that content has been written.
      doc.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }
}
