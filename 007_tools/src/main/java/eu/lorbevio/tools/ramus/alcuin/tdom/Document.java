/*
 * Base for typed documents of this schema: each instance is tied to the shared DTD.dtd and hosts a
 * Visitor.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

@User
public abstract
class Document
extends TypedDocument<Element, Extension>
implements Visitable<Visitor> {

    protected Document () {
        super(DTD.dtd);
    }

}
