package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * 
 * This is the common base class of all documents of the {@link DTD}.
 * 
 * 
 */
@User
public abstract class Document
        extends TypedDocument<Element, Extension>
        implements Visitable<Visitor>
{
    /**
     * Binds the document to the singleton {@link DTD#dtd}.
     */
    protected Document()
    {
        // Every document shares the one DTD instance. Because of this, the DTD and its
        // initialization messages are created once, no matter how many documents there are.
        super(DTD.dtd);
    }
}
