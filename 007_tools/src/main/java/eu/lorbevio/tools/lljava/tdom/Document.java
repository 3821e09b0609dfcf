/*
 * Abstract base for the typed documents, binding each one to the shared DTD.dtd instance and the
 * Visitor type.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

public abstract class Document
    extends TypedDocument<Element, Extension>
    implements Visitable<Visitor>
{

  protected Document()
  {
    super(DTD.dtd);
  }
}
