/*
 * Common base of the typed documents; its protected constructor ties each one to the single DTD
 * instance.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

@Undocumented
public abstract class Document extends TypedDocument<Element, Extension> implements Visitable<Visitor>
{
  protected Document()
  {
    super(DTD.dtd);
  }
}
