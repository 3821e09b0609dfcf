/*
 * Abstract base for the typed documents of this package: it fixes the element type to Element and
 * the extension type to Extension, and makes every document visitable by Visitor.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

// *********************************************************************
// Class Document                                                      *
// *********************************************************************

@User
public abstract class Document extends TypedDocument<Element,Extension> implements Visitable<Visitor> {

  // ******************************************************************
  // Constructor
  // ******************************************************************
  protected Document() {
    // Hands the package's single static DTD instance to the superclass, so every subclass
    // document, such as Document_modeltree, is bound to the same DTD.
    super(DTD.dtd);
  }

} // *n* end of class Document
