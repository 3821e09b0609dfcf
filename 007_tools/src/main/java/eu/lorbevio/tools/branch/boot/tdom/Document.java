/*
 * Abstract base that binds every typed document of this family to the shared DTD.dtd instance.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

public abstract class
  Document
extends
  TypedDocument<Element, Extension>
implements
  Visitable<Visitor>
{
  
  protected Document
    (
  )
  {
    super(DTD.dtd);
  }

}
