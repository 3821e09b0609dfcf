/*
 * Represents one element kind, tagged "ancestorOrSelf", that carries no attributes and no content.
 * Instances come from four places: a SAX event stream, where a start tag must be followed directly
 * by its end tag; an already built element sequence, picked out by tag index; a binary decode that
 * reads nothing; or direct construction. The star, plus and optional helpers call a lookahead test
 * to decide how many instances to take, and cached factory objects expose parse and decode to
 * callers that only hold a closure. Visitors and matchers reach the instance through double
 * dispatch.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_ancestorOrSelf extends Element_axisName
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Compared by both lookahead and semiparse to recognise this element among sibling elements,
     * so it must stay distinct from the indices of other element kinds.
     */
    public static final int TAG_INDEX = 13;
    public static final String TAG_NAME = "ancestorOrSelf";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Used to match the start and end tags in the SAX stream and to name the element in error
     * messages.
     */
    public static final NamespaceName name = new NamespaceName("ancestorOrSelf");


    /**
     * Created on the first call to getParseClosure and reused afterwards; decodeClosure below
     * works the same way through getDecodeClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_ancestorOrSelf, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_ancestorOrSelf, Extension, TdomContentException> decodeClosure;

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * There are no attributes to read, so the SAX attributes are dropped; the anonymous subclass
     * in the SAX parse still routes through this method.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {
    }

    /**
     * Runs the no-argument attribute hook and then set, so a subclass that overrides initAttrs()
     * has that override invoked from here.
     */
    public Element_ancestorOrSelf() {
        super(name);
        initAttrs();
        set();
    }

    /**
     * Applies the given attributes only when they are non-null, then runs the no-argument
     * attribute hook, then passes the children to semiparseEmpty, and calls set last.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ancestorOrSelf(@Opt org.xml.sax.Attributes attrs,
                                  TypedSubstantial<Extension>... ________children)
            throws TDOMException {
        super(name);
        if (null != attrs) this.initAttrs(attrs);

        this.initAttrs();
        this.semiparseEmpty(________children);
        this.set();
    }


    private Element_ancestorOrSelf(org.w3c.dom.Element domElement, Extension ext,
                                   TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        super(domElement);
    }

    /**
     * Pulls the DOM element out of the content mapping and continues in the DOM constructor above.
     */
    Element_ancestorOrSelf(ContentMapping content, Extension ext,
                           TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        this(extractElement(content), ext, parseListener);
    }

    /**
     * Passes null attributes, so the semiparsing constructor skips the attribute step and goes
     * straight to the children.
     */
    @SafeVarargs
public Element_ancestorOrSelf(TypedSubstantial<Extension>... ________children)
            throws TDOMException {
        this(null, ________children);
     }

     public void set() {
     }


    /**
     * Writes nothing, which matches decode below, since decode reads nothing back.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException {

    }

    /**
     * Consumes no bytes from the stream and returns a fresh instance, because the element has no
     * state to restore.
     */
    static Element_ancestorOrSelf decode(DecodingInputStream in, Extension ext)
            throws IOException, TdomContentException {
        return new Element_ancestorOrSelf();
    }

    /**
     * Adds nothing to the list, since this element has no children to report.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children) {

    }

    /**
     * Internal parsing method for DOM elements.<br>
     **/
    static Element_ancestorOrSelf parse(org.w3c.dom.Element content, Extension ext,
                                        TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        return new Element_ancestorOrSelf(content, ext, parseListener);
    }

    /**
     * Internal parsing method for ContentMapping.<br>
     **/
    static Element_ancestorOrSelf parse(ContentMapping content, Extension ext,
                                        TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        return new Element_ancestorOrSelf(content, ext, parseListener);
    }

    /**
     * On the first call this builds an anonymous factory and keeps it in parseClosure; every later
     * call returns that same object.
     */
    static TypedContent.ParsingConstructor<? extends Element_ancestorOrSelf, Element, Extension, TDOMException> getParseClosure() {
        // singleton class
        if (null == parseClosure) {
            parseClosure = new TypedContent.ParsingConstructor<Element_ancestorOrSelf,
                    Element, Extension, TDOMException>() {

                @Override
                public Element_ancestorOrSelf newInstance(ContentMapping content,
                                                          Extension ext, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(content, ext, parseListener);
                }

                @Override
                public Element_ancestorOrSelf newInstance(SAXEventStream contentStream,
                                                          Extension ext, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    // Overload resolution picks the SAX-stream parse, which checks the start and
                    // end tags and records the location.
                    return parse(contentStream, ext, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Works like getParseClosure: the factory is built once, and its single method forwards to
     * decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_ancestorOrSelf, Extension, TdomContentException> getDecodeClosure() {
        // singleton class
        if (null == decodeClosure) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_ancestorOrSelf, Extension, TdomContentException>() {

                @Override
                public Element_ancestorOrSelf newInstance(DecodingInputStream in,
                                                          Extension ext) throws IOException, TdomContentException {
                    return decode(in, ext);
                }
            };
        }
        return decodeClosure;
    }

    //------------------------------------------------------------------------------
    //	<EMPTY> / abstract
    //------------------------------------------------------------------------------

    static Element_ancestorOrSelf[] parseStar(SAXEventStream elements,
                                              Extension ext,
                                              TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        // Collects zero or more instances; if the first lookahead fails, the result is an empty
        // array rather than null.
        List<Element_ancestorOrSelf> acc = new ArrayList<>();
        while (lookahead(elements, ext, false)) {
            acc.add(parse(elements, ext, parseListener));
        }
        Element_ancestorOrSelf[] result = new Element_ancestorOrSelf[acc.size()];
        return acc.toArray(result);
    }

    static Element_ancestorOrSelf[] parsePlus(SAXEventStream elements,
                                              Extension ext,
                                              TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        List<Element_ancestorOrSelf> acc = new ArrayList<>();
        // The first parse runs without a lookahead, so at least one instance is required and a
        // missing one is reported by parse itself.
        do {
            acc.add(parse(elements, ext, parseListener));
        } while (lookahead(elements, ext, false));
        Element_ancestorOrSelf[] result = new Element_ancestorOrSelf[acc.size()];
        return acc.toArray(result);
    }

    static Element_ancestorOrSelf parseOptional(SAXEventStream elements,
                                                Extension ext,
                                                TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        // Returns null when the next event is not this element's start tag, and nothing is
        // consumed in that case.
        if (lookahead(elements, ext, false)) {
            return parse(elements, ext, parseListener);
        } else {
            return null;
        }
    }


    static boolean lookahead(SAXEventStream elements, Extension ext,
                             boolean lookaheadTokens) {
        // Only peeks at the next start tag by name; ext and lookaheadTokens do not affect the
        // answer.
        if (elements.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_ancestorOrSelf parse(SAXEventStream elements, Extension ext,
                                               TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        // Taken before the start tag is matched; l2 is taken after it, so the stored location
        // covers the start tag.
        final Location l1 = elements.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(elements, name);
        final Location l2 = elements.getLocation();
        // The end tag must come right after the start tag, because this element permits no content
        // in between.
        matchEndElement(elements, name);
        // The anonymous subclass overrides initAttrs() so that the constructor's call to it
        // applies the captured SAX attributes. getTagIndex is final, so the instance still reports
        // index 13.
        Element_ancestorOrSelf instance = new Element_ancestorOrSelf() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        instance.setLocation(l1, l2);
        // The listener is optional, and it is called only after the location has been set.
        if (null != parseListener) {
            parseListener.element(instance);
        }
        return instance;
    }

    static Element_ancestorOrSelf[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws TDOMException {
        List<Element_ancestorOrSelf> acc = new ArrayList<>();
        // Repeats the check on each element, so the loop stops at the first element whose tag
        // index differs; the result may be empty.
        while (lookahead(content, false)) {
            acc.add(semiparse(content));
        }
        Element_ancestorOrSelf[] result = new Element_ancestorOrSelf[acc.size()];
        return acc.toArray(result);
    }

    static Element_ancestorOrSelf[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws TDOMException {
        List<Element_ancestorOrSelf> acc = new ArrayList<>();
        // The first semiparse runs unchecked, so an empty or mismatching sequence raises the error
        // from semiparse.
        do {
            acc.add(semiparse(content));
        } while (lookahead(content, false));
        Element_ancestorOrSelf[] result = new Element_ancestorOrSelf[acc.size()];
        return acc.toArray(result);
    }

    @Opt
    static Element_ancestorOrSelf semiparseOptional(
            LookaheadIterator<? extends Element> content)
            throws TDOMException {
        // Returns null without advancing the iterator when the next element is absent or of
        // another kind.
        if (lookahead(content, false)) {
            return semiparse(content);
        } else {
            return null;
        }
    }


    static boolean lookahead(
            LookaheadIterator<? extends Element> content,
            boolean lookaheadTokens) {
        // hasNext is checked first so that lookahead(0) is never asked to peek past the end.
        if (content.hasNext()) {
            if (content.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    static Element_ancestorOrSelf semiparse(
            LookaheadIterator<? extends Element> content)
            throws TDOMException {
        // Reaching the end of the sequence here is an error, and the message names the element
        // that was expected.
        if (!content.hasNext()) {
            throw new TDOMException(
                    "expected" + " <" + name + ">, found end");
        }
        Element nextElement = content.lookahead(0);
        if (nextElement.getTagIndex() == TAG_INDEX) {
            // The element is consumed only after its tag index matched, so on a mismatch the
            // iterator stays where it was. The cast relies on index 13 belonging to this class.
            return (Element_ancestorOrSelf) content.next();
        } else {
            throw new TDOMException(
                    "expected" + " <" + name + ">, found <" + nextElement.getName() + ">");
        }
    }

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for this type is selected at compile time
        // through this.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // Hands this instance to the matcher's action overload for this element type, like host
        // does for visitors.
        matcher.action(this);
    }


    //------------------------------------------------------------------------------
    //	AttributeContainer
    //------------------------------------------------------------------------------

    public final Element_ancestorOrSelf checkRequiredAttrs() {
        // With no required attributes there is nothing to check, and returning this lets calls be
        // chained.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new descriptor on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_ancestorOrSelf.class);
    }

}
