/*
 * Represents a "unit" element whose content is any number of classDef children, possibly none. A
 * unit can be built from children, parsed from a DOM element or a SAX stream, semiparsed from a
 * flat element list, or decoded from a binary stream. Every path ends in the one array field,
 * which encode writes and decode reads back as a single sequence. Cached parse and decode closures
 * let other code build units generically, and the tag index identifies units among already built
 * elements.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@User
public class Element_unit extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * ClassDef children in document order; empty when the unit has none, and a clone of whatever
     * array was passed to set.
     */
    Element_classDef[] elems_1_classDef;

    public static final String TAG_NAME = "unit";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final eu.lorbevio.tools.util.NamespaceName name =
        new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

    /**
     * Takes the children directly; the initAttrs hook runs before they are stored, and the SAX
     * parse overrides it to apply its attributes.
     */
    public Element_unit(Element_classDef... elems_1_classDef)
    {
        super(name);
        initAttrs();
        this.set(elems_1_classDef);
    }

    private Element_unit(org.w3c.dom.Element domEl, Extension extension,
                         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        super(domEl);
        eu.lorbevio.tools.tdom.runtime.ContentMapping p = DTD.dtd.parseContent(domEl);
        // The whole mapping goes to parseStar because the content model has a single group, unlike
        // content with several child kinds, which fetches groups by position.
        elems_1_classDef = TypedElement.parseStar(Element_classDef.getParseClosure(), p, extension, signaller, Element_classDef.class);
    }

    Element_unit(eu.lorbevio.tools.tdom.runtime.ContentMapping p, Extension extension,
                 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        this(extractElement(p), extension, signaller);
    }

    public Element_unit()
    {
        // A bare this() would call this constructor again; the typed empty array selects the
        // classDef constructor, which declares no checked exception, giving a unit with zero
        // classDefs.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    public Element_unit(Element... elementaryInput)
        throws TDOMException
    {
        // Semiparses from the children alone, with null attributes.
        this(null, elementaryInput);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_unit(@Opt org.xml.sax.Attributes attrs, Element... elementaryInput)
        throws TDOMException
    {
        super(name);
        // Supplied attributes go in first, then the plain initAttrs hook runs.
        if(attrs != null) { initAttrs(attrs); }
        initAttrs();
        // Example: inputs (c1, c2) are both taken by the star step and nothing is left; for (c1,
        // x), where x is any other element, the star step stops at x and the check below rejects
        // it.
        LookaheadIterator<Element> in = new LookaheadIterator<Element>(elementaryInput);
        this.set(Element_classDef.semiparseStar(in));
        // Leftover input is an error, so a stray element is reported instead of being ignored.
        if (in.hasNext()) {
            throw new TDOMException("expected end, found <" + in.next().getName() + ">");
        }
    }

    public void set(Element_classDef... elems_1_classDef)
    {
        // The clone detaches the stored array from the caller's; a null array reference throws
        // NullPointerException here.
        this.elems_1_classDef = this.<Element_classDef>checkStar("elems_1_classDef", elems_1_classDef.clone());
    }

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension extension)
        throws java.io.IOException
    {
        // The classDefs are written as one sequence, which decodeStar in decode reads back.
        encodeStar(false, elems_1_classDef, stream, extension);
    }

    static Element_unit decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream,
                               Extension extension)
        throws java.io.IOException, TDOMException
    {
        // Rebuilds the unit through the public constructor from the sequence written by encode.
        return new Element_unit(
            decodeStar(Element_classDef.getDecodeClosure(), stream, extension, Element_classDef.class));
    }

    @Override
    public void __dumpElementSnapshot(List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> output)
    {
        // Appends each classDef in document order; an empty unit adds nothing.
        for (Element_classDef e : elems_1_classDef) {
            output.add(e);
        }
    }

    /**
     * The semiparsers compare this index instead of names to spot units.
     */
    public static final int TAG_INDEX = 0;

    @Override public final int getTagIndex() { return TAG_INDEX; }

    // modification access to subordinate nodes:

    @User
    public Element_classDef[] getElems_1_classDef()
    {
        // The stored array itself is returned, so writes into it reach this unit without
        // checkStar.
        return elems_1_classDef;
    }

    @User
    public Element_classDef getElem_1_classDef(int item)
    {
        // An index outside 0 to countElems_1_classDef() - 1 throws ArrayIndexOutOfBoundsException.
        return elems_1_classDef[item];
    }

    public int countElems_1_classDef()
    {
        return elems_1_classDef.length;
    }

    @User
    public void visitElems_1_classDef(Visitor visitor)
    {
        // Visits each classDef in stored order; for an empty unit the visitor is never called.
        for (int index = 0; index < elems_1_classDef.length; index++) {
            visitor.visit(elems_1_classDef[index]);
        }
    }

    @User
    public Element_classDef setElem_1_classDef(int item, Element_classDef newElem_1_classDef)
    {
        // Fetching the old value first makes a bad index throw before the replacement is checked.
        Element_classDef oldElem_1_classDef = this.getElem_1_classDef(item);
        this.elems_1_classDef[item] = this.<Element_classDef>checkStrict("newElem_1_classDef", newElem_1_classDef);
        return oldElem_1_classDef;
    }

    @User
    public Element_classDef[] setElems_1_classDef(Element_classDef... newElems_1_classDef)
    {
        Element_classDef[] oldElems_1_classDef = this.elems_1_classDef;
        // Swaps in a checked clone of the argument and returns the old array, no longer referenced
        // by this unit.
        this.elems_1_classDef = this.<Element_classDef>checkStar("newElems_1_classDef", newElems_1_classDef.clone());
        return oldElems_1_classDef;
    }

    static Element_unit parse(org.w3c.dom.Element domEl, Extension extension,
                              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        return new Element_unit(domEl, extension, signaller);
    }

    static Element_unit parse(eu.lorbevio.tools.tdom.runtime.ContentMapping p, Extension extension,
                              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        return new Element_unit(p, extension, signaller);
    }

    private static TypedContent.ParsingConstructor<? extends Element_unit, Element, Extension, TDOMException>
        parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_unit, Element, Extension, TDOMException> getParseClosure()
    {
        // Built on first use and then reused by every caller.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_unit, Element, Extension, TDOMException>() {

                @Override
                public Element_unit newInstance(ContentMapping content, Extension extension,
                                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
                    throws TDOMException
                {
                    return Element_unit.parse(content, extension, signaller);
                }

                @Override
                public Element_unit newInstance(SAXEventStream stream, Extension extension,
                                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
                    throws TDOMException
                {
                    // Delegates to the SAX parse, which reads the unit from start tag to end tag.
                    return Element_unit.parse(stream, extension, signaller);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_unit, Extension, TDOMException>
        decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_unit, Extension, TDOMException> getDecodeClosure()
    {
        // Cached like the parse closure; decodeStar uses it to read each unit from a binary
        // stream.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_unit, Extension, TDOMException>() {
                @Override
                public Element_unit newInstance(DecodingInputStream stream, Extension extension)
                    throws IOException, TDOMException
                {
                    return Element_unit.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * The "unit" element has no attributes to store.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs)
    {
    }

    // sax parsers

    static Element_unit[] parseStar(SAXEventStream stream, Extension extension,
                                    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        List<Element_unit> result = new ArrayList<>();
        // Stops at the first event that is not a <unit> start tag; with none present the result is
        // an empty array.
        while (lookahead(stream, extension, false)) {
            result.add(parse(stream, extension, signaller));
        }
        return result.toArray(new Element_unit[result.size()]);
    }

    static Element_unit[] parsePlus(SAXEventStream stream, Extension extension,
                                    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        List<Element_unit> result = new ArrayList<>();
        // The first unit is parsed without lookahead, so this form requires at least one.
        do {
            result.add(parse(stream, extension, signaller));
        } while (lookahead(stream, extension, false));
        return result.toArray(new Element_unit[result.size()]);
    }

    static Element_unit parseOptional(SAXEventStream stream, Extension extension,
                                      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, signaller);
        }
        else {
            // A missing unit yields null rather than an error.
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean ignored)
    {
        // Decided by the element name alone; the other two arguments are ignored.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_unit parse(SAXEventStream stream, Extension extension,
                                     eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        // Positions before the start tag and before the end tag give the unit's source span.
        final Location loc_1 = stream.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
        final Element_classDef[] elems_1_classDef =
            Element_classDef.parseStar(stream, extension, signaller);
        final Location loc_2 = stream.getLocation();
        matchEndElement(stream, name);
        // The subclass routes the start tag's attributes through the constructor's initAttrs hook.
        final Element_unit result =
            new Element_unit(
                elems_1_classDef) {
                @Override
                protected void initAttrs() {
                    this.initAttrs(attrs);
                }
            };
        result.setLocation(loc_1, loc_2);
        // Reported only after all classDefs are parsed and the span is set.
        if (signaller != null) { signaller.element(result); }
        return result;
    }

    static Element_unit[] semiparseStar(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        List<Element_unit> result = new ArrayList<>();
        // Takes consecutive units until another element or the end appears.
        while (lookahead(in, false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_unit[result.size()]);
    }

    static Element_unit[] semiparsePlus(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        List<Element_unit> result = new ArrayList<>();
        // Takes one unit unconditionally, so empty input throws from semiparse.
        do {
            result.add(semiparse(in));
        } while (lookahead(in, false));
        return result.toArray(new Element_unit[result.size()]);
    }

    @Opt
    static Element_unit semiparseOptional(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        // Null when the next element is absent or not a unit.
        if (lookahead(in, false)) {
            return semiparse(in);
        }
        else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean ignored)
    {
        // Peeks without consuming, comparing tag indexes only.
        return in.hasNext() && TAG_INDEX == in.lookahead(0).getTagIndex();
    }

    static Element_unit semiparse(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        // Running out of input is reported as finding the end where a unit was expected.
        if (!in.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element current = in.lookahead(0);
        // Consumes the element only on a tag index match; otherwise the error names the element
        // found instead.
        if (TAG_INDEX == current.getTagIndex()) { return (Element_unit) in.next(); }
        else {
            throw new TDOMException("expected <" + name + ">, found <" + current.getName() + ">");
        }
    }

    @Override
    public void host(Visitor visitor)
    {
        // Passing this with its static type lets the visitor pick its handler for units.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    public final Element_unit checkRequiredAttrs()
    {
        // With no required attributes there is nothing to check, and the unit is returned for
        // chaining.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a fresh info object pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_unit.class);
    }

    /**
     * Shared empty array used only by the no-argument constructor to select the classDef
     * constructor.
     */
    private static final Element_classDef[] ZERO_CONSTRUCTOR_ARG = {};
}
