package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Base class for all documents of the DTD <em>eu_lorbevio_booking.dtd</em> .
 * Derives from {@link TypedDocument} and extends it with a hosting mechanism for
 * the {@link Visitor} pattern.
 */
@User
public abstract class Document extends TypedDocument<Element, Extension> implements Visitable<Visitor>{
   protected Document()
   {
      // Every document is bound to the single DTD instance, which forces its static setup before
      // the first document exists.
      super(DTD.dtd);
   }
}
