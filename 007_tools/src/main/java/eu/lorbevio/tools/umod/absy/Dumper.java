/*
 * Turns a typed tree into SAX events by visiting it. Each element type has its own visit override.
 * The override sends the element's start to the ContentHandler and LexicalHandler pair, lets the
 * inherited Visitor handling run for that element, and then sends the end. Text nodes go out
 * through a single dump call. Both handlers are fixed at construction and shared by every visit.
 * The document visit first hands the ContentHandler a locator. A SAXException is caught in the
 * visit where it arises and passed to handleSAXException, so it never propagates out of a visit
 * method.
 */
package eu.lorbevio.tools.umod.absy;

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
    * Receives every start, end and dump call made by this visitor; it is set once by the
    * constructor and never replaced.
    */
   protected final ContentHandler contentHandler;
   /**
    * May be null when the one-argument constructor was given a handler that is not also a
    * LexicalHandler; it is passed on unchanged to every start, end and dump call, and those
    * callees decide what to do without one.
    */
   protected final LexicalHandler lexicalHandler;
   /**
    * An AttributesImpl with no entries, created once per Dumper and passed to the start call of
    * every element. Which attributes actually appear in the start event is decided by each
    * element's start method, not here.
    */
   protected final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();
   
   /**
    * Hook for every SAXException caught by the visit methods. The default does nothing, so dumping
    * carries on with the next element after a failing event. Override it to collect the errors, or
    * to rethrow them wrapped in an unchecked exception if the walk should stop.
    */
   protected void handleSAXException(SAXException x) {
   	// ignored by default; subclasses may override to report errors
   }
   
   /**
    * Use this form when content and lexical events should go to different objects, or pass null as
    * the second argument to drop lexical events.
    */
   @User
   public Dumper(ContentHandler contentHandler, LexicalHandler lexicalHandler) {
      this.contentHandler = contentHandler;
      this.lexicalHandler = lexicalHandler;
   }
         
   @User
   public Dumper(ContentHandler handler) {
      // If the single handler also implements LexicalHandler, as a SAX TransformerHandler does,
      // comments and other lexical events reach the same object. Otherwise the lexical handler is
      // null.
      this(handler, (handler instanceof LexicalHandler) ? (LexicalHandler)handler : null);
   }
      
   /**
    * Character data has no children, so a single dump call emits it whole; there is no start,
    * super.visit and end bracketing as for elements.
    */
   @Override public void visit(TypedPCData element) {
      try {
         element.dump(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }
            
   /**
    * The pattern shared by all element overrides below: start, then the inherited Visitor
    * handling, then end. Whatever the inherited handling visits or emits therefore falls between
    * this element's start and end events. Overload choice is static: an element's host calls
    * v.visit(this) with its own class type, so only types with an override here get this
    * bracketing.
    */
   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_absoluteref element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         // This override declares no checked exceptions, so super.visit cannot throw a
         // SAXException. The catch below therefore guards only start and end. Failures inside
         // nested content are handled in the nested visit, and this element's end is still sent
         // afterwards.
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Element_abstractfield carries at most one getter or setter child, wrapped in a Choice_1.
    * Dumper has no visit overload for Choice_1 or its alternatives, so those wrapper nodes emit no
    * events of their own. Only the getter or setter element inside them is bracketed by its own
    * override.
    */
   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_abstractfield element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_algebraic element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_classdecl element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_classextension element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_classleveljava element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_cross element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_doctext element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_enumdef element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_enumitem element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_enumitems element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_extdecl element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_extendexternal element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_extinstantiation element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_fielddef element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_fielddocu element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_fieldref element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_formatdef element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_getter element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Element_ident, Element_ident_lower and Element_ident_upper each have a separate override.
    * Overload resolution picks by the exact static type passed in host, so each needs its own
    * method to get the start and end bracketing.
    */
   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_ident element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_ident_lower element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_ident_upper element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_iface element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_impllist element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_indent element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_initvalue element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_interfaces element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_j_abstract element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_javablock element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_mapto element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Element_modeltree is the type of Document_modeltree's root, as getDocumentElement shows. Its
    * start and end therefore come inside the document-level events whenever the document visit
    * reaches it.
    */
   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_modeltree element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_modlines element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_ordered element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_plus element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_pragarg element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_pragmas element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_relto element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_setter element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_singletype element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_smallpositive element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_sourceonly element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_stringconst element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_t_map element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_t_power element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_t_rel element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_t_seq element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_toplevelclass element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_topleveljava element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_tostring element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_type element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_type_atom element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_type_builtin element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_type_isopt element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_type_opt element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_typedef element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_typeref element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_viscorewriter element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_visitordecl element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_vismultiphase element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_visprinter element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_visrew_multiple element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   @Override public void visit(eu.lorbevio.tools.umod.absy.Element_visrewriter element) {
      try {
         element.start(contentHandler, lexicalHandler, EMPTY_ATTRIBUTES);
         super.visit(element);
         element.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

   /**
    * Entry point for dumping a whole Document_modeltree. Unlike element visits, start and end here
    * take no attributes.
    */
   @Override public void visit(eu.lorbevio.tools.umod.absy.Document_modeltree document) {
      try {
         // SAX handlers expect setDocumentLocator before any other event, so the locator from the
         // document's DTD is installed before document.start emits anything.
         contentHandler.setDocumentLocator(document.getDTD().createLocator());
         document.start(contentHandler, lexicalHandler);
         // Runs the inherited document handling between the document's start and end. Element
         // events produced during it are nested inside the document events.
         super.visit(document);
         // Only reached if start and the inherited handling completed. A SAXException from start
         // skips both the content and this end call.
         document.end(contentHandler, lexicalHandler);
      } catch (SAXException x) {
         handleSAXException(x);
      }
   }

}
