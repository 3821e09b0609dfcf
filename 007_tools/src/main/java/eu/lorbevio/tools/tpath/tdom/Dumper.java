/*
 * Turns a typed tpath tree back into SAX events by visiting it: each element visit calls the
 * element's start with an empty attribute list, then the base Visitor's handling of that element,
 * then its end, so whatever the base visit triggers lands between the pair. Character data is
 * written in one step by its own dump, and the two document types first give the handler a locator
 * and then wrap their content in document start and end calls. Each SAXException is caught in the
 * visit where it arose and handed to handleSAXException, which does nothing by default, so a
 * failed element does not stop its parents from finishing.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Visitor which dumps representations of elements.  Note that it signals that
 * the handling of a super-class should be applied to sub-classes.  In other
 * words, it does not implement only the extremal cases of the element
 * hierarchy.
 */

@User
@SuppressWarnings("all")

public class Dumper extends Visitor {
               
                
   /**
    * Receives every element, document and text event from all visits of this Dumper, in the order
    * the visits run.
    */
   protected final ContentHandler contentHandler;
   /**
    * Null when the one-argument constructor got a handler that is not a LexicalHandler; it is
    * still passed unchanged to every start, end and dump call.
    */
   protected final LexicalHandler lexicalHandler;
   /**
    * An instance field, so each Dumper owns one empty AttributesImpl; it is handed to every
    * element start and nothing in this class adds to it.
    */
   protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();
   
   /**
    * The default drops the exception, and the enclosing visit goes on with its next step; since
    * the method declares no checked exception, an override can only report it or rethrow it as an
    * unchecked exception.
    */
   protected void handleSAXException(SAXException x) {
   	// ignored by default; subclasses may override to report errors
   }
   
   @User
   public Dumper(ContentHandler contentHandler, LexicalHandler lexicalHandler) {
      // Both fields are final, so one Dumper always writes to the same pair of handlers.
      this.contentHandler = contentHandler;
      this.lexicalHandler = lexicalHandler;
   }
         
   @User
   public Dumper(ContentHandler handler) {
      // Reuses the single handler for lexical events when it also implements LexicalHandler, as a
      // DefaultHandler2 subclass does; otherwise lexical events have no target and null is passed
      // on.
      this(handler, (handler instanceof LexicalHandler) ? (LexicalHandler)handler : null);
   }
      
   /**
    * Text gets no start/end pair and no super.visit call: dump writes it in one step, so the base
    * Visitor's handling of TypedPCData does not run here.
    */
   @Override public void visit(TypedPCData element) {
      try {
         element.dump(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }
            
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_abbreviatedAttributeSpecifier element) {
      try {
         // start comes first so the element's opening events precede everything emitted for its
         // contents; swapping it with super.visit would send those inner events before the element
         // opens.
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         // Runs between start and end, so every event it leads to is emitted inside this element's
         // pair.
         super.visit(element);
         // Not reached when start or super.visit throws a SAXException that escapes them; the
         // catch runs instead and no closing events are sent for this element.
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         // Catching here means the method throws no checked exception, and after a caught failure
         // it returns normally, so the caller cannot tell that this element's output is
         // incomplete.
         handleSAXException(x);
      }
   }

   /**
    * Order for a nested pair, for example an abbreviatedChildSpecifier visited during a parent's
    * super.visit: parent start, child start, child's base handling, child end, parent end.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_abbreviatedChildSpecifier element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * SAXException subclasses such as SAXParseException are caught here too, since the catch names
    * the base type.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_absoluteLocationPath element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Holds no state between calls, as the only fields are final, so the same Dumper may visit any
    * number of trees one after another.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_additiveExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * A subclass that overrides only this method changes the output for ancestor elements alone;
    * every other element keeps its own copy of the template.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_ancestor element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * The three calls share one try block with no finally, so no cleanup step runs when one of them
    * fails.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_ancestorOrSelf element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * If an andOp visit runs through this Dumper inside this call and its start throws, andOp's own
    * catch handles it and skips only andOp's end, and this andExpr still reaches its end.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_andExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_andOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * What start and end send is up to the element class; this method supplies only the handlers
    * and the shared empty attribute list.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_attribute element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * An exception thrown by end is caught as well, after every event from start and super.visit
    * has already reached the handler.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_barOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Element visits pass EMPTY_ATTRIBUTES, while the document visits call start with only the two
    * handlers.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_bracedExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * handleSAXException receives only the exception, not the element that failed, so an override
    * that needs the element must find it by other means.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_child element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Like every element visit, this sends no lexical comment event itself; lexicalHandler is only
    * handed on to start and end.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_comment element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * With a null lexicalHandler, start and end are still called; how they treat the null is
    * decided by the element classes.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_descendant element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * In a chain such as explicitStep holding explicitAxisSpecifier holding descendantOrSelf, each
    * visited inside the outer super.visit, the handler sees three starts and then three ends in
    * reverse order, because each end waits for its own super.visit to return.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_divOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_doubleSlash element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * The parameter uses the fully qualified tpath type, so this override applies only to that
    * class and not to any element class of the same simple name in another package.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_eqOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Each call is synchronous: it returns only after the element's events and everything emitted
    * by super.visit have been sent.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_equalityExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_explicitAxisSpecifier element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_explicitStep element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * An element type with no override here falls back to the Visitor method for its type and gets
    * no start/end pair from this Dumper, so a new element type needs a new override of this form.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_expr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_filterExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_following element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_followingSibling element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * For a call with a name child visited during this super.visit, the order is functionCall
    * start, functionName start and end, then functionCall end.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_functionCall element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_functionName element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_geqOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_gtOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_leqOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Text content reached during super.visit through this Dumper goes out by dump between this
    * element's start and end.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_literal element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_ltOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_minusOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_modOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_multOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_multiplicativeExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_nameTest element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_namespace element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_ncname element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * The element is only passed on to start, super.visit and end; this class keeps no reference to
    * it after the call returns.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_negOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_neqOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_node element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_number element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_orExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_orOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * When inner visits run inside super.visit, call depth grows with nesting depth, since each
    * level keeps its frame until its end is sent.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_parenExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_parent element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_parentStep element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_plusOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_preceding element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_precedingSibling element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * A handleSAXException override that throws an unchecked exception ends the whole traversal
    * from here, because no visit in this class catches unchecked exceptions.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_predicate element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_processingInstruction element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_qname element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_relationalExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_relativeLocationPath element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_relativeStep element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_self element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_selfStep element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_slash element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_star element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_text element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Dumper adds no events of its own for elements; the pair comes only from element.start and
    * element.end.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_typeTest element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_unaryExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_unaryOp element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_unionExpr element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_variableReference element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Visiting this element directly instead of through Document_xpath gives only its start and
    * end, with no locator and no document start or end.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Element_xpath element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Document_xpath document) {
      try {
         // The locator is set first because SAX expects setDocumentLocator before any other
         // ContentHandler event; a new locator is created from the document's DTD on every visit.
         contentHandler.setDocumentLocator(document.getDTD().createLocator());
         document.start(contentHandler, lexicalHandler);
         // Calls the Visitor overload for Document_xpath; anything it emits falls between the
         // document start and end.
         super.visit(document);
         // Skipped when anything before it throws, so the handler then never gets the closing call
         // for this document.
         document.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Same steps as the Document_xpath visit but for the bracedExpr document type; the two are
    * separate overrides, so changing one leaves the other as it is.
    */
   @Override public void visit(eu.lorbevio.tools.tpath.tdom.Document_bracedExpr document) {
      try {
         contentHandler.setDocumentLocator(document.getDTD().createLocator());
         document.start(contentHandler, lexicalHandler);
         super.visit(document);
         document.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

}
