/*
 * Walks a typed element tree and replays it as SAX events into a ContentHandler and an optional
 * LexicalHandler. Each element visit opens the element with start, always passing an empty
 * attribute list, then lets the base Visitor's visit run, then closes the element with end.
 * Whatever the base visit causes to be emitted therefore lands inside that element's start/end
 * pair. Character-data nodes are written in a single dump call. Document visits first give the
 * handler a locator built from the document's DTD, then bracket the document in the same way. Both
 * handlers are fixed at construction and shared by every visit, and any SAXException goes to
 * handleSAXException instead of being thrown.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
    * Receives every start, end and dump event from every visit method. It is final, so it is set
    * once by a constructor and never changes, and the constructors store whatever they are given
    * without checks.
    */
   protected final ContentHandler contentHandler;
   /**
    * Second sink, passed alongside contentHandler to every start, end and dump call. The
    * one-argument constructor leaves it null when the content handler does not also implement
    * LexicalHandler, so start, end and dump can receive null here.
    */
   protected final LexicalHandler lexicalHandler;
   /**
    * A single attribute list with no entries. It is an instance field, not a static one, so each
    * Dumper has its own, and that same object is reused for every element start call this Dumper
    * makes. Elements therefore never receive attributes from this class.
    */
   protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();
   
   /**
    * Single exit point for SAX failures from every visit method. When visits nest through
    * super.visit, the innermost visit whose try encloses the failure catches it and calls this.
    * The outer visits then carry on and still call their own end. An override that throws an
    * unchecked exception stops the walk instead: the exception leaves all enclosing visits, and
    * none of their end calls run.
    */
   protected void handleSAXException(SAXException x) {
   	// ignored by default; subclasses may override to report errors
   }
   
   /**
    * Takes the two sinks separately, so lexical events can go to a different object than content
    * events. Null may also be passed for the lexical sink; it is handed on unchanged to every
    * start, end and dump call.
    */
   @User
   public Dumper(ContentHandler contentHandler, LexicalHandler lexicalHandler) {
      this.contentHandler = contentHandler;
      this.lexicalHandler = lexicalHandler;
   }
         
   /**
    * Convenience form for one handler object. A handler class implementing both ContentHandler and
    * LexicalHandler fills both fields. One implementing only ContentHandler leaves lexicalHandler
    * null.
    */
   @User
   public Dumper(ContentHandler handler) {
      // The instanceof test runs before the cast, so a plain ContentHandler never causes a
      // ClassCastException. A null handler also fails the test, which gives null for both fields.
      this(handler, (handler instanceof LexicalHandler) ? (LexicalHandler)handler : null);
   }
      
   /**
    * Text nodes are emitted by one dump call with no start/end bracketing. This override never
    * calls super.visit, so the base class's handling of TypedPCData does not run while dumping.
    */
   @Override public void visit(TypedPCData element) {
      try {
         element.dump(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }
            
   /**
    * Template followed by every element overload below: start with the shared empty attribute
    * list, then the base visit, then end. The order matters, because whatever super.visit emits
    * must fall between this element's start and end events. Moving super.visit after end would
    * emit that output outside the element.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_tdomRules element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         // Whatever the base Visitor's visit does for this type runs here, between the two events;
         // this override adds only the surrounding start and end.
         super.visit(element);
         // Skipped if start or super.visit throws, because the catch below jumps past it. On such
         // a failure this element's end event is not sent, even though start was already sent if
         // it succeeded.
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_tdomRule element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_object element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_top element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_supr element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Overloads are chosen by Java's static parameter types, so each element class needs its own
    * method here. An element class without an override in this class falls back to the base
    * Visitor's method and gets no start/end events from Dumper.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_clss element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_clssUPCASE element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_from element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_too element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_instanceTest element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_numberedref element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_seq element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_choice element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_alt element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Element_t_LSeq, Element_t_LChoice and Element_t_LAlt are treated exactly like Element_t_seq,
    * Element_t_choice and Element_t_alt above; this class draws no distinction between any of the
    * element types.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_LSeq element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_LChoice element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_LAlt element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Element_t_pcdata is an element type and is bracketed like the others. It is separate from
    * TypedPCData nodes, which go through the dump-only overload instead.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_t_pcdata element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_pattern element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_alternative element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_catchcase element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_beneath element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_beside element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * The output nests the same way the calls nest. If the base visit here leads to visits of
    * further elements, their pairs come out inside this one: line start, child start, child end,
    * line end, provided nothing throws.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_line element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_block element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_extensible element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_append element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_indent element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Failure path in detail: if start throws, neither super.visit nor end runs, so none of this
    * element's contents are emitted either. If only end throws, start and the contents are already
    * out.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_indent_op element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_child element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_code element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_listdescr element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_emptylistrepr element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_tabular element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_patternsequence element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_swtch element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_text element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_mode element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_cases element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Only SAXException is caught. A RuntimeException from start, the base visit or end leaves this
    * method, skips end and never reaches handleSAXException.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_cas element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_ref element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_beneathOp element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_besideOp element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_lineOp element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_blockOp element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_appendOp element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_literal element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_number element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * All overloads write to the same two handlers fixed at construction. Dumping two trees with
    * one Dumper therefore sends both event streams to the same handler, one after the other.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_whitespace element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_nullException element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_prior element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_thiz element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Last of the element overloads. The document overloads that follow differ in two ways: they
    * install a locator first, and they call start and end without an attribute list.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Element_escapeToJava element) {   
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Whole-document counterpart of the element template: locator, then document start, then the
    * base visit, then document end.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Document_t_object document) {   
      try {
         // Runs before document.start so the handler has a locator before any event that start
         // emits, matching the SAX expectation that setDocumentLocator precedes startDocument.
         // Each document visit installs the locator returned by createLocator, replacing the one
         // from any earlier document visited with this Dumper.
         contentHandler.setDocumentLocator(document.getDTD().createLocator());
         document.start(contentHandler, lexicalHandler);
         // The document's contents come out through the base visit, between document.start and
         // document.end, using the same bracketing as for elements.
         super.visit(document);
         // Only start, the base visit and end can raise SAXException here, since
         // setDocumentLocator declares none. On such a failure this end call is skipped.
         document.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Same sequence as for Document_t_object; only the parameter type differs, which selects this
    * overload.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Document_pattern document) {   
      try {
         contentHandler.setDocumentLocator(document.getDTD().createLocator());
         document.start(contentHandler, lexicalHandler);
         super.visit(document);
         document.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Document_tdomRules document) {   
      try {
         contentHandler.setDocumentLocator(document.getDTD().createLocator());
         document.start(contentHandler, lexicalHandler);
         super.visit(document);
         document.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * The five document overloads are identical apart from their parameter types, so a change to
    * the locator or bracketing order has to be made in each of them.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Document_top document) {   
      try {
         contentHandler.setDocumentLocator(document.getDTD().createLocator());
         document.start(contentHandler, lexicalHandler);
         super.visit(document);
         document.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }    
   }
            
   /**
    * Like every other visit, a SAX failure here ends in handleSAXException and the method returns
    * normally. A caller cannot tell from the return alone that the dump stopped early unless
    * handleSAXException is overridden to record or throw.
    */
   @Override public void visit(eu.lorbevio.tools.formatfrontends.absy.Document_tdomRule document) {   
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
