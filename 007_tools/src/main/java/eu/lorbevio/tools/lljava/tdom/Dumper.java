/*
 * Turns a typed document tree into a stream of SAX events by walking it as a Visitor and sending
 * every node's output to one ContentHandler and an optional LexicalHandler. Each element override
 * calls the node's start, then the inherited visit for that type, then the node's end, so anything
 * emitted while that inherited visit runs falls between the element's opening and closing. Text
 * nodes write themselves through dump, with no bracketing. The document override first gives the
 * content handler a locator built from the node's DTD. Every SAXException goes to
 * handleSAXException, whose default body is empty, so a failed node does not end the walk at its
 * caller.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.ContentHandler;
import org.xml.sax.ext.LexicalHandler;

/**
 * A Visitor subclass whose only state is the handler pair and one empty attribute set. All of it
 * is fixed at construction, so one instance writes every event it produces to the same sink.
 */
@User
public class Dumper extends Visitor {

  /* ====================================================================== */
  /* INSTANCE STATE */

  protected final ContentHandler contentHandler;
  /**
   * Null when the one-argument constructor gets a handler that does not also implement
   * LexicalHandler. Otherwise it can be the very same object as contentHandler.
   */
  protected final LexicalHandler lexicalHandler;
  /**
   * One AttributesImpl that starts with no attributes and is passed to every element start below,
   * so this class adds no attributes of its own to any element.
   */
  protected final org.xml.sax.Attributes EMPTY_ATTRIBUTES =
    new org.xml.sax.helpers.AttributesImpl();

  /* ====================================================================== */
  /* INSTANCE INITIALIZATION */

  @User
  public Dumper(
                ContentHandler contentHandler, LexicalHandler lexicalHandler) {
    // Both handlers are stored as given, with no null check. Whatever start, end and dump do with
    // a null handler decides what happens when one is missing.
    this.contentHandler = contentHandler;
    this.lexicalHandler = lexicalHandler;
  }

  /**
   * Convenience form for a single object that may serve both roles. A handler implementing both
   * interfaces fills both fields with one reference; any other handler leaves the lexical field
   * null.
   */
  @User
  public Dumper(ContentHandler handler) {
    // The instanceof test chooses the cast or null before this() runs, so the cast can never fail.
    // The same object reaching both fields means both event kinds go to one receiver in the order
    // they are produced.
    this(handler, (handler instanceof LexicalHandler ? (LexicalHandler)handler
        : null));
  }

  /* ====================================================================== */
  /* OVERRIDABLE TO SPECIFY HANDLING OF EXCEPTIONS */

  protected void handleSAXException(org.xml.sax.SAXException e) {
  }

  /* ====================================================================== */
  /* VISITOR METHODS */

  @Override
  public void visit(final TypedPCData data) {
    // Character data has no start or end pair and no inherited visit call, so it is a leaf here.
    // One dump call writes all of its content.
    try {
      // The same handler pair used by the elements is passed on, so this text lands inside
      // whichever element's start was emitted last and has not yet been ended.
      data.dump(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      // A failure here goes to the same hook as element failures. With the default empty hook the
      // enclosing element still goes on to its end call.
      handleSAXException(ex);
    }
  }

  /**
   * Every element override below follows this template. Start emits the opening with the shared
   * empty attributes, the inherited visit fills the body, and end closes it, so nesting in the
   * output follows the order of calls.
   */
  @Override
  public void visit(final Element_unit node) {
    // One try covers all three steps. If start throws, neither the inherited visit nor end runs
    // for this node, and the hook is called once.
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      // Removing this call would still open and close the element but drop everything the
      // inherited visit produces for it, leaving an empty element.
      super.visit(node);
      // End runs only if start and the inherited visit both finished without a SAXException
      // reaching this try. A failure that escapes the inherited visit therefore leaves this
      // element's end unsent.
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      // Control returns to the caller normally after the hook, so a sibling visited next is still
      // dumped.
      handleSAXException(ex);
    }
  }

  /**
   * Example with one child reached through the inherited visit: the handlers receive classDef
   * start, then the child's start and end, then classDef end.
   */
  @Override
  public void visit(final Element_classDef node) {
    // A failure in a child that the inherited visit reaches through one of these overrides is
    // caught in that child's own try. So this classDef's end still runs after it.
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Same bracketing as the other elements. Swapping start and the inherited visit would push
   * implementsClause's content outside the element.
   */
  @Override
  public void visit(final Element_implementsClause node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * The type element is opened with EMPTY_ATTRIBUTES too, so every element in the output starts
   * with no attributes from this class.
   */
  @Override
  public void visit(final Element_type node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * If the inherited visit reaches nothing for array, start is followed directly by end and the
   * element comes out empty.
   */
  @Override
  public void visit(final Element_array node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Runtime exceptions are not caught here. Only SAXException reaches the hook, so an unchecked
   * failure under multiarray leaves the whole dump.
   */
  @Override
  public void visit(final Element_multiarray node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * classType is opened and closed through the same handler pair, so its opening and closing go to
   * one receiver.
   */
  @Override
  public void visit(final Element_classType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Leaf-like element types such as booleanType use the full template anyway. Whether anything
   * appears between their start and end depends only on the inherited visit.
   */
  @Override
  public void visit(final Element_booleanType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * If end throws for charType, its content has already been emitted. The hook then runs, and no
   * further event for this element follows.
   */
  @Override
  public void visit(final Element_charType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * byteType follows the same order of steps. No state is kept between the start and end calls, so
   * overrides may run in any nesting depth.
   */
  @Override
  public void visit(final Element_byteType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * shortType's events come out in depth-first order, because this method returns only after its
   * whole body has been emitted.
   */
  @Override
  public void visit(final Element_shortType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * A subclass can override handleSAXException to throw an unchecked exception. That ends the walk
   * at the first failure, for intType or any other node.
   */
  @Override
  public void visit(final Element_intType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * longType is handled exactly like its sibling type elements, with one try around start, the
   * inherited visit and end.
   */
  @Override
  public void visit(final Element_longType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * floatType gets the shared attribute set. Mutating that object would change what every later
   * element start receives.
   */
  @Override
  public void visit(final Element_floatType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * doubleType with no reachable children yields only its start and end events, one after the
   * other.
   */
  @Override
  public void visit(final Element_doubleType node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * result brackets whatever the inherited visit emits. Moving end above that call would close the
   * element before its content.
   */
  @Override
  public void visit(final Element_result node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Example with two children reached in order A then B: member start, A start, A end, B start, B
   * end, member end.
   */
  @Override
  public void visit(final Element_member node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * A SAXException from fieldTail's start skips its body entirely. The empty default hook leaves
   * no trace of the failure.
   */
  @Override
  public void visit(final Element_fieldTail node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * methodTail keeps the start, body, end order, so the receiver sees its content as nested in it.
   */
  @Override
  public void visit(final Element_methodTail node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * methodName uses the same handler pair as its parent element, so its events interleave
   * correctly with the parent's.
   */
  @Override
  public void visit(final Element_methodName node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * initName follows the template. The method returns nothing, and its whole effect is the events
   * sent to the handlers.
   */
  @Override
  public void visit(final Element_initName node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * clinitName is bracketed like every other element. A failure in start leaves both its body and
   * its end unsent.
   */
  @Override
  public void visit(final Element_clinitName node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * param is emitted through start and end with zero attributes. Any data it carries has to come
   * out through start, end or its body.
   */
  @Override
  public void visit(final Element_param node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * For block, an exception caught in a deeper child's own try does not reach this method, so
   * block's end is still emitted.
   */
  @Override
  public void visit(final Element_block node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * label uses the common pattern, with the inherited visit filling the body between start and
   * end.
   */
  @Override
  public void visit(final Element_label node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * codeRef's events go to contentHandler and lexicalHandler, the only two destinations this class
   * writes to.
   */
  @Override
  public void visit(final Element_codeRef node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * codeInterval is opened with an empty attribute set and closed after its body, in that fixed
   * order.
   */
  @Override
  public void visit(final Element_codeInterval node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * loadInstruction: if the inherited visit throws SAXException, the catch gets it before end, so
   * the element stays open in the output.
   */
  @Override
  public void visit(final Element_loadInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * storeInstruction is handled like loadInstruction. Each element type has its own override, so
   * they can be changed one at a time.
   */
  @Override
  public void visit(final Element_storeInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * localInstruction follows the template. With the default hook, a failure inside it does not
   * stop the dump of the next sibling.
   */
  @Override
  public void visit(final Element_localInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * castInstruction's content, if any, is emitted by the inherited visit between its two boundary
   * calls.
   */
  @Override
  public void visit(final Element_castInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * newInstruction is bracketed the same way. Order within the output follows the order in which
   * the inherited visit reaches its children.
   */
  @Override
  public void visit(final Element_newInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * getInstruction opens, visits its body and closes inside one try, so at most one hook call
   * comes from this method.
   */
  @Override
  public void visit(final Element_getInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * putInstruction uses the same three steps. Only its start and end calls are specific to this
   * element type.
   */
  @Override
  public void visit(final Element_putInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * instanceofInstruction: a SAXException anywhere in the three steps goes to handleSAXException
   * and nothing is rethrown.
   */
  @Override
  public void visit(final Element_instanceofInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * lengthInstruction with no reachable children gives an element with only its opening and
   * closing.
   */
  @Override
  public void visit(final Element_lengthInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * tryInstruction's body is emitted between its start and end. An exception from a child reached
   * through its own override is handled there, not here.
   */
  @Override
  public void visit(final Element_tryInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * gotoInstruction follows the same pattern, with zero attributes from this class at its start.
   */
  @Override
  public void visit(final Element_gotoInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * returnInstruction's end is sent only if nothing in its start or body threw a SAXException that
   * reached this try.
   */
  @Override
  public void visit(final Element_returnInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * throwInstruction is handled like the other instructions. This class's own SAX error handling
   * stays in the hook.
   */
  @Override
  public void visit(final Element_throwInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * switchInstruction brackets everything the inherited visit emits for it. Cases reached through
   * the overrides below therefore nest inside it.
   */
  @Override
  public void visit(final Element_switchInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * ifInstruction follows the template. Its output nests according to call order, not to any state
   * kept here.
   */
  @Override
  public void visit(final Element_ifInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * invokeInstruction: start, body and end are sent to the same handler pair fixed at
   * construction.
   */
  @Override
  public void visit(final Element_invokeInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * nopInstruction still gets an element with a start and an end, even when nothing appears in
   * between.
   */
  @Override
  public void visit(final Element_nopInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * popInstruction follows the common three steps, and failures go to the shared hook.
   */
  @Override
  public void visit(final Element_popInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * dupInstruction is emitted as its own element, bracketed by start and end.
   */
  @Override
  public void visit(final Element_dupInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * swapInstruction uses the same pattern. A SAXException in end comes after its body has already
   * been written.
   */
  @Override
  public void visit(final Element_swapInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * enterInstruction opens with the shared empty attributes and closes after the inherited visit
   * returns.
   */
  @Override
  public void visit(final Element_enterInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * exitInstruction follows the template, with the same handler pair as enterInstruction.
   */
  @Override
  public void visit(final Element_exitInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * addInstruction: each arithmetic element has its own override, but all of them run the same
   * start, body, end order.
   */
  @Override
  public void visit(final Element_addInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * subInstruction follows the same order. A failure is handled here only if it reaches this try.
   */
  @Override
  public void visit(final Element_subInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * negInstruction is bracketed like the other arithmetic elements.
   */
  @Override
  public void visit(final Element_negInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * incInstruction follows the template. Its body, if any, is produced by the inherited visit.
   */
  @Override
  public void visit(final Element_incInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * mulInstruction is opened with zero attributes and closed after its body.
   */
  @Override
  public void visit(final Element_mulInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * divInstruction uses the same three steps and the same hook for SAXException.
   */
  @Override
  public void visit(final Element_divInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * remInstruction follows the template. A failed start leaves no element in the output.
   */
  @Override
  public void visit(final Element_remInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * shlInstruction is emitted with start and end around whatever the inherited visit produces.
   */
  @Override
  public void visit(final Element_shlInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * shrInstruction is handled the same way as shlInstruction.
   */
  @Override
  public void visit(final Element_shrInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * ushrInstruction follows the template, writing to the same receiver as its siblings.
   */
  @Override
  public void visit(final Element_ushrInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * andInstruction keeps the start, body, end order.
   */
  @Override
  public void visit(final Element_andInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * orInstruction follows the same pattern, with failures going to the hook.
   */
  @Override
  public void visit(final Element_orInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * xorInstruction is bracketed like the other bitwise elements.
   */
  @Override
  public void visit(final Element_xorInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * cmpInstruction follows the template. Its end comes only after the inherited visit returns.
   */
  @Override
  public void visit(final Element_cmpInstruction node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * variableRef is emitted as an element with the shared empty attribute set, bracketing its body.
   */
  @Override
  public void visit(final Element_variableRef node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * fieldRef follows the same steps. Any nested elements reached by the inherited visit appear
   * inside it.
   */
  @Override
  public void visit(final Element_fieldRef node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * methodRef: the same three steps, and an exception from any of them is passed to the hook once.
   */
  @Override
  public void visit(final Element_methodRef node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * methodParam follows the template. Several in a row come out in the order the inherited visit
   * reaches them.
   */
  @Override
  public void visit(final Element_methodParam node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * handler is an element type here like any other, opened with the empty attributes and closed
   * after its body.
   */
  @Override
  public void visit(final Element_handler node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * handlers brackets its children. A single handler child that fails in start is caught in its
   * own try, so handlers still closes.
   */
  @Override
  public void visit(final Element_handlers node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * switchCase follows the template, so its content nests inside it.
   */
  @Override
  public void visit(final Element_switchCase node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * switchLabel is emitted the same way, with start before and end after its body.
   */
  @Override
  public void visit(final Element_switchLabel node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * condition follows the common order. If nothing is reachable under it, start and end arrive
   * back to back.
   */
  @Override
  public void visit(final Element_condition node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * neg is separate from negInstruction and has its own override, with the same bracketing.
   */
  @Override
  public void visit(final Element_neg node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * qualifier follows the template and writes to the shared handlers.
   */
  @Override
  public void visit(final Element_qualifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * id is opened with zero attributes, so its content can only come from start, end or its body.
   */
  @Override
  public void visit(final Element_id node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * eeqOp follows the same pattern as the other comparison elements below.
   */
  @Override
  public void visit(final Element_eeqOp node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * neqOp is bracketed like eeqOp.
   */
  @Override
  public void visit(final Element_neqOp node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * leqOp follows the template.
   */
  @Override
  public void visit(final Element_leqOp node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * geqOp follows the template.
   */
  @Override
  public void visit(final Element_geqOp node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * ltOp follows the template, with the same handling of SAXException.
   */
  @Override
  public void visit(final Element_ltOp node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * gtOp follows the template.
   */
  @Override
  public void visit(final Element_gtOp node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * Each modifier element type has its own override. publicModifier is emitted with start and end
   * like the rest.
   */
  @Override
  public void visit(final Element_publicModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * privateModifier follows the same three steps.
   */
  @Override
  public void visit(final Element_privateModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * protectedModifier follows the template.
   */
  @Override
  public void visit(final Element_protectedModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * abstractModifier is opened with the shared empty attributes.
   */
  @Override
  public void visit(final Element_abstractModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * staticModifier follows the template.
   */
  @Override
  public void visit(final Element_staticModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * finalModifier follows the template, with failures going to the hook.
   */
  @Override
  public void visit(final Element_finalModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * syntheticModifier is bracketed like the other modifiers.
   */
  @Override
  public void visit(final Element_syntheticModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * enumModifier follows the template.
   */
  @Override
  public void visit(final Element_enumModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * interfaceModifier follows the template.
   */
  @Override
  public void visit(final Element_interfaceModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * annotationModifier follows the template.
   */
  @Override
  public void visit(final Element_annotationModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * volatileModifier follows the template.
   */
  @Override
  public void visit(final Element_volatileModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * transientModifier follows the template.
   */
  @Override
  public void visit(final Element_transientModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * synchronizedModifier follows the template.
   */
  @Override
  public void visit(final Element_synchronizedModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * bridgeModifier follows the template.
   */
  @Override
  public void visit(final Element_bridgeModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * varargsModifier follows the template.
   */
  @Override
  public void visit(final Element_varargsModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * nativeModifier follows the template.
   */
  @Override
  public void visit(final Element_nativeModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * strictModifier follows the template.
   */
  @Override
  public void visit(final Element_strictModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * superModifier follows the template, and is the last of the modifier overrides.
   */
  @Override
  public void visit(final Element_superModifier node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * intLiteral is an element here, not character data. Its value, if emitted, comes from start,
   * end or a text child reached by the inherited visit.
   */
  @Override
  public void visit(final Element_intLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * longLiteral follows the same steps as intLiteral.
   */
  @Override
  public void visit(final Element_longLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * floatLiteral follows the template.
   */
  @Override
  public void visit(final Element_floatLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * doubleLiteral follows the template.
   */
  @Override
  public void visit(final Element_doubleLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * charLiteral follows the template, with the same empty attribute set.
   */
  @Override
  public void visit(final Element_charLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * stringLiteral follows the template. Any text under it is written by the TypedPCData visit when
   * the inherited visit reaches it.
   */
  @Override
  public void visit(final Element_stringLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * trueLiteral gets a start and an end even when nothing lies between them.
   */
  @Override
  public void visit(final Element_trueLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * falseLiteral follows the template.
   */
  @Override
  public void visit(final Element_falseLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * nullLiteral follows the template.
   */
  @Override
  public void visit(final Element_nullLiteral node) {
    try {
      node
          .start(this.contentHandler, this.lexicalHandler, this.EMPTY_ATTRIBUTES);
      super.visit(node);
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      handleSAXException(ex);
    }
  }

  /**
   * The document node differs from the elements: it sets a locator first and passes no attribute
   * set to start.
   */
  @Override
  public void visit(final Document_unit node) {
    try {
      // SAX requires the locator to be given to the content handler before any other event, so
      // this call has to come before node.start. A new locator is built from this document's DTD
      // for each dump.
      this.contentHandler.setDocumentLocator(node.getDTD().createLocator());
      // Document start takes only the two handlers. Everything emitted while the inherited visit
      // runs follows it.
      node.start(this.contentHandler, this.lexicalHandler);
      super.visit(node);
      // Sent after the whole tree has been emitted. If setDocumentLocator, start or the body threw
      // a SAXException, this call is skipped.
      node.end(this.contentHandler, this.lexicalHandler);
    } catch (org.xml.sax.SAXException ex) {
      // The hook is also the only report of a failure at document level, so a caller relying on
      // the default empty hook cannot tell whether the output is complete.
      handleSAXException(ex);
    }
  }
}
