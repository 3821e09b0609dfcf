/*
 * Shared base of the two document classes; its constructor ties every document to the one DTD.dtd
 * instance, initialising DTD if needed.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

@Undocumented
public abstract class Document extends TypedDocument<Element, Extension>
                               implements Visitable<Visitor>
{
  protected Document()
  {
    super(DTD.dtd);
  }
}
