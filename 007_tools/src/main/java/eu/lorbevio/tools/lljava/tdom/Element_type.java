/*
 * Represents a "type" element whose content is exactly one baseType child followed by any number
 * of array children, and converts it between several forms. Instances come from the public child
 * constructor, from a DOM element through the schema's content mapping, from a flat list of
 * already built elements (semiparsing), from a SAX event stream, or from a binary stream. Every
 * path ends in the two child fields, and encode writes them back in the same baseType-then-arrays
 * order that decode reads. The cached parse and decode closures let container elements build this
 * type without naming it.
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
public class Element_type extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The single required child; set and setElem_1_baseType store it only after checkStrict has
     * examined it.
     */
    Element_baseType elem_1_baseType;
    /**
     * Array children in document order; may be empty, and after set it is a clone of the caller's
     * array rather than that array.
     */
    Element_array[] elems_1_array;

    public static final String TAG_NAME = "type";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final eu.lorbevio.tools.util.NamespaceName name =
        new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

    /**
     * Builds the element from ready children; with the varargs form a call with only a baseType
     * gives zero arrays.
     */
    public Element_type(Element_baseType elem_1_baseType,
                        Element_array... elems_1_array)
    {
        super(name);
        // This no-argument hook runs before the children are stored; the SAX parse overrides it in
        // an anonymous subclass to apply the start tag's attributes.
        initAttrs();
        this.set(elem_1_baseType,
                 elems_1_array);
    }

    private Element_type(org.w3c.dom.Element domEl, Extension extension,
                         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        super(domEl);
        // The content mapping splits the DOM children into groups that follow the content model,
        // and the groups are fetched by position.
        eu.lorbevio.tools.tdom.runtime.ContentMapping p = DTD.dtd.parseContent(domEl);
        int i = 0;
        // Group 0 holds the baseType and group 1 the arrays; the post-increment fixes this order,
        // so swapping the two statements would read the wrong groups.
        elem_1_baseType = Element_baseType.parse(p.getElem(i++), extension, signaller);
        elems_1_array = TypedElement.parseStar(Element_array.getParseClosure(), p.getElem(i++), extension, signaller, Element_array.class);
    }

    Element_type(eu.lorbevio.tools.tdom.runtime.ContentMapping p, Extension extension,
                 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        this(extractElement(p), extension, signaller);
    }

    @SafeVarargs
    public Element_type(Element... elementaryInput)
        throws TDOMException
    {
        // Delegates with null attributes, so only the children are semiparsed.
        this(null, elementaryInput);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_type(@Opt org.xml.sax.Attributes attrs, Element... elementaryInput)
        throws TDOMException
    {
        super(name);
        // Supplied attributes are applied first, then the plain initAttrs hook runs, the same hook
        // the child constructor calls.
        if(attrs != null) { initAttrs(attrs); }
        initAttrs();
        // Example: for inputs (b, a1, a2) the baseType step takes b, the star step takes a1 and
        // a2, and nothing is left; for (b, a1, b2) the star step stops at b2 and the check below
        // rejects it.
        LookaheadIterator<Element> in = new LookaheadIterator<Element>(elementaryInput);
        this.set(Element_baseType.semiparse(in),
                 Element_array.semiparseStar(in));
        // Any element left once the content model is consumed raises an error, so trailing or
        // misplaced children are never dropped silently.
        if (in.hasNext()) {
            throw new TDOMException("expected end, found <" + in.next().getName() + ">");
        }
    }

    public void set(Element_baseType elem_1_baseType,
                    Element_array... elems_1_array)
    {
        // Cloning the varargs array keeps later writes to the caller's array from changing this
        // element; a null array reference throws NullPointerException at the clone call.
        this.elem_1_baseType = this.<Element_baseType>checkStrict("elem_1_baseType", elem_1_baseType);
        this.elems_1_array = this.<Element_array>checkStar("elems_1_array", elems_1_array.clone());
    }

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension extension)
        throws java.io.IOException
    {
        // The order must mirror decode, which reads the baseType first and then the array
        // sequence.
        elem_1_baseType.encode(false, stream, extension);
        encodeStar(false, elems_1_array, stream, extension);
    }

    static Element_type decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream,
                               Extension extension)
        throws java.io.IOException, TDOMException
    {
        // Java evaluates constructor arguments left to right, so the baseType is read from the
        // stream before the arrays, matching encode.
        return new Element_type(
            Element_baseType.decode(stream, extension),
            decodeStar(Element_array.getDecodeClosure(), stream, extension, Element_array.class));
    }

    @Override
    public void __dumpElementSnapshot(List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> output)
    {
        // Children are appended in document order: the baseType, then each array.
        output.add(elem_1_baseType);
        for (Element_array e : elems_1_array) {
            output.add(e);
        }
    }

    /**
     * The semiparsers compare this index to recognise "type" elements in a flat list without
     * comparing names.
     */
    public static final int TAG_INDEX = 3;

    @Override public final int getTagIndex() { return TAG_INDEX; }

    // modification access to subordinate nodes:

    @User
    public Element_baseType getElem_1_baseType()
    {
        return elem_1_baseType;
    }

    @User
    public Element_baseType setElem_1_baseType(Element_baseType newElem_1_baseType)
    {
        Element_baseType oldElem_1_baseType = this.getElem_1_baseType();
        // The replaced child is returned so the caller can reuse or discard it.
        this.elem_1_baseType = this.<Element_baseType>checkStrict("newElem_1_baseType", newElem_1_baseType);
        return oldElem_1_baseType;
    }

    @User
    public Element_array[] getElems_1_array()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element
        // without passing checkStar.
        return elems_1_array;
    }

    @User
    public Element_array getElem_1_array(int item)
    {
        // An index outside 0 to countElems_1_array() - 1 throws ArrayIndexOutOfBoundsException.
        return elems_1_array[item];
    }

    public int countElems_1_array()
    {
        return elems_1_array.length;
    }

    @User
    public void visitElems_1_array(Visitor visitor)
    {
        // Visits only the arrays, in stored order; the baseType child is not visited here.
        for (int index = 0; index < elems_1_array.length; index++) {
            visitor.visit(elems_1_array[index]);
        }
    }

    @User
    public Element_array setElem_1_array(int item, Element_array newElem_1_array)
    {
        // Reading the old value first means a bad index throws before the new element is checked,
        // leaving the array unchanged.
        Element_array oldElem_1_array = this.getElem_1_array(item);
        this.elems_1_array[item] = this.<Element_array>checkStrict("newElem_1_array", newElem_1_array);
        return oldElem_1_array;
    }

    @User
    public Element_array[] setElems_1_array(Element_array... newElems_1_array)
    {
        Element_array[] oldElems_1_array = this.elems_1_array;
        // Replaces the whole sequence with a checked clone of the argument and hands back the
        // previous array, which this element no longer references.
        this.elems_1_array = this.<Element_array>checkStar("newElems_1_array", newElems_1_array.clone());
        return oldElems_1_array;
    }

    static Element_type parse(org.w3c.dom.Element domEl, Extension extension,
                              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        return new Element_type(domEl, extension, signaller);
    }

    static Element_type parse(eu.lorbevio.tools.tdom.runtime.ContentMapping p, Extension extension,
                              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        return new Element_type(p, extension, signaller);
    }

    private static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException>
        parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on the first request and kept, so later calls share one closure instance.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_type, Element, Extension, TDOMException>() {

                @Override
                public Element_type newInstance(ContentMapping content, Extension extension,
                                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
                    throws TDOMException
                {
                    return Element_type.parse(content, extension, signaller);
                }

                @Override
                public Element_type newInstance(SAXEventStream stream, Extension extension,
                                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
                    throws TDOMException
                {
                    // Delegates to the SAX parse, which consumes the whole element, start tag to
                    // end tag.
                    return Element_type.parse(stream, extension, signaller);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException>
        decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException> getDecodeClosure()
    {
        // Cached the same way as the parse closure; decodeStar calls through it once per element.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_type, Extension, TDOMException>() {
                @Override
                public Element_type newInstance(DecodingInputStream stream, Extension extension)
                    throws IOException, TDOMException
                {
                    return Element_type.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * The "type" element has no attributes, so nothing from a start tag is stored.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs)
    {
    }

    // sax parsers

    static Element_type[] parseStar(SAXEventStream stream, Extension extension,
                                    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        List<Element_type> result = new ArrayList<>();
        // Loops while the next event is a <type> start tag; with none present the result is an
        // empty array, not null.
        while (lookahead(stream, extension, false)) {
            result.add(parse(stream, extension, signaller));
        }
        return result.toArray(new Element_type[result.size()]);
    }

    static Element_type[] parsePlus(SAXEventStream stream, Extension extension,
                                    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        List<Element_type> result = new ArrayList<>();
        // The first element is parsed without a lookahead check, so at least one is required and a
        // missing one is left for parse to reject.
        do {
            result.add(parse(stream, extension, signaller));
        } while (lookahead(stream, extension, false));
        return result.toArray(new Element_type[result.size()]);
    }

    static Element_type parseOptional(SAXEventStream stream, Extension extension,
                                      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, signaller);
        }
        else {
            // Absence gives null, not an exception.
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean ignored)
    {
        // Only the element name decides; the extension and boolean arguments are not used.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_type parse(SAXEventStream stream, Extension extension,
                                     eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> signaller)
        throws TDOMException
    {
        // The location before the start tag and the one taken before the end tag bound the
        // element's source span.
        final Location loc_1 = stream.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
        final Element_baseType elem_1_baseType =
            Element_baseType.parse(stream, extension, signaller);
        final Element_array[] elems_1_array =
            Element_array.parseStar(stream, extension, signaller);
        final Location loc_2 = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass lets the constructor's initAttrs hook apply the attributes read
        // from the start tag, which the child constructor cannot take.
        final Element_type result =
            new Element_type(
                elem_1_baseType,
                elems_1_array) {
                @Override
                protected void initAttrs() {
                    this.initAttrs(attrs);
                }
            };
        result.setLocation(loc_1, loc_2);
        // The listener runs only after the children are parsed and the location is set, so it sees
        // a complete element.
        if (signaller != null) { signaller.element(result); }
        return result;
    }

    static Element_type[] semiparseStar(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        List<Element_type> result = new ArrayList<>();
        // Collects consecutive elements with this tag index and stops at the first other element
        // or at the end, possibly with zero.
        while (lookahead(in, false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_type[result.size()]);
    }

    static Element_type[] semiparsePlus(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        List<Element_type> result = new ArrayList<>();
        // Takes one element unconditionally, so empty or non-matching input throws from semiparse.
        do {
            result.add(semiparse(in));
        } while (lookahead(in, false));
        return result.toArray(new Element_type[result.size()]);
    }

    @Opt
    static Element_type semiparseOptional(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        if (lookahead(in, false)) {
            return semiparse(in);
        }
        else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean ignored)
    {
        // Checks the tag index without consuming the element.
        return in.hasNext() && TAG_INDEX == in.lookahead(0).getTagIndex();
    }

    static Element_type semiparse(LookaheadIterator<? extends Element> in)
        throws TDOMException
    {
        // With no input left the error names the expected tag and says it found the end.
        if (!in.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element current = in.lookahead(0);
        // The element is only peeked at first and consumed by next() just when its tag index
        // matches, so a mismatch throws without advancing the iterator.
        if (TAG_INDEX == current.getTagIndex()) { return (Element_type) in.next(); }
        else {
            throw new TDOMException("expected <" + name + ">, found <" + current.getName() + ">");
        }
    }

    @Override
    public void host(Visitor visitor)
    {
        // Passing this with its static type lets the visitor choose its handler for this element
        // type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    public final Element_type checkRequiredAttrs()
    {
        // No attributes are required, so there is nothing to check and the element is returned for
        // chaining.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object pairing the tag name with this class is made on each call.
        return new TypedDTD.ElementInfo(name, Element_type.class);
    }
}
