/*
 * Models the empty blockOp element, which has no child content, and converts it between the forms
 * the tdom runtime handles: a streamed SAX document, a DOM element, a content mapping, a list of
 * elements already built, and a binary stream. Static parse, semiparse and lookahead methods pick
 * it out by tag name or by tag index. encode and decode write and read nothing because there is no
 * content. Visitors and matchers reach it through host and identify, and the closures let generic
 * runtime code build it without naming the class.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented()
public class Element_blockOp extends Element_listOp implements Visitable<Visitor>,
        Matchable<BaseMatcher> {

    //// Element Infos

    public static final int TAG_INDEX = 44;

    public static final String TAG_NAME = "blockOp";

    public static final String namespaceURI = "";

    static final String prefix = "", localName = "";

    /**
     * Name with no namespace, built only from TAG_NAME. The streamed parser matches start and end
     * tags against it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    //// Constructor

    public Element_blockOp() {
        // set takes no arguments here because the element has no fields to fill.
        super(name);
        set();
    }

    /*package*/Element_blockOp(ContentMapping content, Extension ext,
                               TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        // extractElement turns the mapping into a DOM element, which the private DOM constructor
        // then takes.
        this(extractElement(content), ext, listener);
    }

    @SemiparsingConstructor
    @SafeVarargs

    public Element_blockOp(Attributes atts,
                           TypedSubstantial<Extension>... contents)
            throws TdomContentException {
        // The contents go through the semiparsing constructor first and attributes are applied
        // afterwards. A null atts leaves attributes untouched.
        this(TypedAttribute.__preAtts, contents);
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }

    @SafeVarargs

    public Element_blockOp(TypedSubstantial<Extension>... contents)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, contents);
    }

    private Element_blockOp(org.w3c.dom.Element element, Extension ext,
                            TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        // Only the DOM node reaches the superclass. ext and listener go unused, since there is no
        // child to parse or report.
        super(element);


    }

    @SafeVarargs
    private Element_blockOp(TypedAttribute.__PreAtts _pre,
                            TypedSubstantial<Extension>... contents)
            throws TdomContentException {
        super(name);
        {
            // Contents passed in are handed to semiparseEmpty, because this element's content has
            // no children.
            semiparseEmpty(contents);
        }
        set();
    }

    public void set() {
    }

    //// Encode content

    @Override

    public final void encode(EncodingOutputStream out, Extension ext)
        throws IOException {
    }

    /*package*/static Element_blockOp decode(DecodingInputStream in, Extension ext)
        throws IOException, TdomContentException {

        // Reads nothing from the stream, which matches encode writing nothing, so the stream is
        // left unchanged.
        return new Element_blockOp();
    }

    //// Semantic Navigation

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _into) {

    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    //// Parser

    /*package*/
    static Element_blockOp parse(org.w3c.dom.Element t, Extension ext,
                                 TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        return new Element_blockOp(t, ext, listener);
    }

    /*package*/
    static Element_blockOp parse(ContentMapping content, Extension ext,
                                 TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        return new Element_blockOp(content, ext, listener);
    }

    //// Parsers closures
    private static TypedContent.ParsingConstructor<? extends Element_blockOp, Element, Extension, RuntimeException> parseClosure = null;

    /*package*/
    static TypedContent.ParsingConstructor<? extends Element_blockOp, Element, Extension, RuntimeException> getParseClosure() {
        // The closure is built on the first call and kept in the static field, so later calls
        // return the same instance.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_blockOp, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_blockOp newInstance(
                                ContentMapping content, Extension context,
                                TypedNode.ParseListener<Element> listener)
                            throws TdomContentException {
                            // Both overloads delegate to the matching static parse, so the closure
                            // adds no behaviour of its own.
                            return parse(content, context, listener);
                        }

                        @Override
                        public Element_blockOp newInstance(SAXEventStream doc,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException {
                            return parse(doc, context, listener);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_blockOp, Extension, RuntimeException> decodeClosure =
        null;

    /*package*/
    static TypedContent.DecodingConstructor<? extends Element_blockOp, Extension, RuntimeException> getDecodeClosure() {
        // Built lazily in the same way as the parse closure and reused on every later call.
        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_blockOp, Extension, RuntimeException>() {
                        @Override
                        public Element_blockOp newInstance(DecodingInputStream in,
                                                           Extension context)
                            throws IOException, TdomContentException {
                            return decode(in, context);
                        }
                    };
        return decodeClosure;
    }


    static Element_blockOp[] parseStar(SAXEventStream doc, Extension ext,
                                       TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException {
        List<Element_blockOp> buffer = new ArrayList<Element_blockOp>();
        // Zero matches give an empty array. ext is only passed through to lookahead, which ignores
        // it.
        while (lookahead(doc, ext, false))
            buffer.add(parse(doc, ext, listener));
        return buffer.toArray(new Element_blockOp[buffer.size()]);
    }

    static Element_blockOp[] parsePlus(SAXEventStream doc, Extension ext,
                                       TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException {
        List<Element_blockOp> buffer = new ArrayList<Element_blockOp>();
        // One element is parsed before the first test, so at least one is required. When the next
        // start tag is not blockOp, the failure comes from parse itself.
        do {
            buffer.add(parse(doc, ext, listener));
        } while (lookahead(doc, ext, false));
        return buffer.toArray(new Element_blockOp[buffer.size()]);
    }

    static Element_blockOp parseOptional(SAXEventStream doc,
                                         Extension ext,
                                         TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException {

        // Returns null, not an empty element, when the next start tag is not blockOp.
        if (lookahead(doc, ext, false)) {
            return parse(doc, ext, listener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream doc, Extension ext, boolean optional) {

        // Only the next start tag's name is checked. ext and optional do not affect the result.
        if (doc.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_blockOp parse(SAXEventStream doc, Extension ext,
                                        TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException {
        // Taken before the start tag is consumed, so the recorded range covers the whole element.
        final Location startLocation = doc.getLocation();

        matchStartElement(doc, name);
        // Ethereal nodes read right after the start tag. They are attached to the result as
        // preceding ethereals.
        List preEthereals0 = extractEthereals(doc);

        Element_blockOp result = new Element_blockOp();
        // Taken before the end tag is consumed, so the range stops where the closing tag begins.
        Location endLocation = doc.getLocation();
        matchEndElement(doc, name);

        result.setLocation(startLocation, endLocation);
        if (!preEthereals0.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals0);

        // Ethereals after the end tag are stored as trailing ethereals of this element, before
        // control returns to the caller's parse loop.
        List ethereals1 = extractEthereals(doc);
        if (!ethereals1.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethereals1);
        
        // The listener sees the element only after its location and ethereals are set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    //// Semiparsers

    @SuppressWarnings("unchecked")
    static Element_blockOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        ArrayList<Element_blockOp> buffer = new ArrayList<Element_blockOp>();
        // Works on elements that already exist and checks tag index, not names. An exhausted
        // iterator ends the loop with an empty array.
        while (lookahead(it, false))
            buffer.add(semiparse(it));
        return buffer.toArray(new Element_blockOp[buffer.size()]);
    }

    @SuppressWarnings("unchecked")
    static Element_blockOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        ArrayList<Element_blockOp> buffer = new ArrayList<Element_blockOp>();
        // The first element is taken without a lookahead test, so semiparse throws when the input
        // is empty or starts with another element.
        do {
            buffer.add(semiparse(it));
        } while (lookahead(it, false));
        return buffer.toArray(new Element_blockOp[buffer.size()]);
    }

    @Opt
    @SuppressWarnings("unchecked")
    static Element_blockOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        if (lookahead(it, false))
            return semiparse(it);
        return null;
    }

    /**
     * Peeks without consuming anything. optional is ignored.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it,
                             boolean optional) {
        if (!it.hasNext())
            return false;
        Element t = it.lookahead(0);
        if (t.getTagIndex() != TAG_INDEX)
            return false;
        return true;
    }

    @SuppressWarnings("unchecked")
    static Element_blockOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        // An exhausted iterator and a wrong element raise two different exceptions; the second one
        // names the element found.
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element t = it.lookahead(0);
        if (t.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null, t.getName());
        // Consumes the element that was peeked. The cast relies on the tag index test above.
        return ((Element_blockOp) it.next());
    }

    @Override

    public void host(Visitor visitor) {
        // Double dispatch: inside this class the call picks the visitor overload for
        // Element_blockOp.
        visitor.visit(this);
    }

    //// Visitor


    @Override
    public void identify(BaseMatcher matcher) {
        // Same double dispatch for matchers, picking the action overload for this class.
        matcher.action(this);
    }

    //// Check for missing required attributes

    public final Element_blockOp checkRequiredAttrs() {
        // There are no required attributes to check, so it returns itself unchanged, which allows
        // chained calls.
        return this;
    }

    @Undocumented()
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new info object on every call, pairing the name with this class.
        return new TypedDTD.ElementInfo(name, Element_blockOp.class);
    }
}
