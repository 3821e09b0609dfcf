/*
 * Represents an element whose content is one mandatory node-type child followed by an optional
 * literal child, and converts it between several forms. Instances come from a DOM element through
 * the DTD's content mapping, from a SAX event stream, from a varargs list of already built
 * children, or from a binary stream. encode writes the two children back in that same order. The
 * static lookahead, parse and semiparse helpers let enclosing element types recognise and consume
 * this element as a single, optional, zero-or-more or one-or-more item of their own content, and
 * host and identify hand the instance to a visitor or matcher.
 */
package eu.lorbevio.tools.tpath.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

@Undocumented
public class Element_typeTest
        extends Element_nodeTest
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /** Index of this element in a DTD-wide linear ordering of all element types. */
    @SuppressWarnings("hiding")
    public static final int TAG_INDEX = 26;

    /** Tag name used for instances of this element without type information. */
    public static final String TAG_NAME = "typeTest";

    /**
     * Namespace URI used for instances of this element without type information.
     */
    public static final String namespaceURI = "";

    /**
     * The parsed DTD context prefix for instances of this element without type information.
     */
    static final String prefix = "";

    /**
     * The parsed DTD local name for instances of this element without type information.
     */
    static final String localName = "";

    /**
     * The SAX lookahead and the start and end tag matches in parse compare events against this
     * value, and the name-taking base constructor receives it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Mandatory first child; set and setElem_1_nodeType both pass it through checkStrict before
     * storing it.
     */
    Element_nodeType elem_1_nodeType;

    /**
     * Optional second child, where null means absent; encode, the snapshot and hasElem_1_literal
     * all handle the null case.
     */
    Element_literal elem_1_literal;

    /**
     * General constructor; the mandatory child is checked by {@link #set}.
     */
    public Element_typeTest(Element_nodeType elem_1_nodeType, Element_literal elem_1_literal)
    {
        // The name is fixed by the class, so callers supply only the children; set then stores
        // them, checking only the node type.
        super(name);
        set(elem_1_nodeType, elem_1_literal);
    }

    /**
     * Reads the children of an existing DOM element. The DTD turns its content into a mapping
     * whose entries are read by position in content-model order, node type first and literal
     * second, each parsed with the same listener.
     */
    private Element_typeTest(org.w3c.dom.Element elem,
                             Extension thisDTD, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(elem);
        ContentMapping mapping = DTD.dtd.parseContent(elem);
        int i = 0;
        elem_1_nodeType = Element_nodeType.parse(mapping.getElem(i++), thisDTD, listener);
        // i has already advanced past the node type, so this reads the second mapping entry; the
        // optional slot goes through the generic parseOptional using this type's own literal parse
        // closure.
        elem_1_literal = TypedElement.parseOptional(Element_literal.getParseClosure(), mapping.getElem(i++),
                                    thisDTD, listener);
    }
    
    Element_typeTest(ContentMapping mapping,
                     Extension thisDTD, TypedNode.ParseListener<Element> listener) 
        throws TdomContentException
    {
        // Unwraps the DOM element held by the mapping and delegates to the DOM constructor; the
        // parse closure reaches instances through this path.
        this(extractElement(mapping), thisDTD, listener);
    }

    /**
     * The leading marker argument only gives this constructor a signature distinct from the public
     * varargs ones, so they can delegate to it. Children are matched in order: exactly one node
     * type, then at most one literal.
     */
    @SafeVarargs
    private Element_typeTest(TypedAttribute.__PreAtts __PRE, Element... content)
        throws TdomContentException
    {
        super(name);
        Iterators.MultipleLookaheadIterator<Element> it =
                new Iterators.MultipleLookaheadIterator<>(content);
        this.set(Element_nodeType.semiparse(it),
                 Element_literal.semiparseOptional(it));
        // Anything left after the two slots is not allowed by the model; for example, (nodeType,
        // literal, literal) fills both slots and then throws here, naming the third element.
        if (it.hasNext()) throw new TdomContentException(null, it.next().getName());
    }
    
    @SemiparsingConstructor
    @SafeVarargs
    public Element_typeTest(@Opt Attributes attrs, Element... content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
        // Attributes are applied only after the children are in place; a null attrs skips
        // attribute initialisation entirely.
        if (attrs!=null) initAttrsSafe(null, null, attrs);
    }
    
    @SafeVarargs
    public Element_typeTest(Element... content) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }
    
    public void set(Element_nodeType elem_1_nodeType, Element_literal elem_1_literal)
    {
        // Only the node type is null-checked; the literal is stored as given, so passing null
        // clears it.
        this.elem_1_nodeType = checkStrict("elem_1_nodeType", elem_1_nodeType);
        this.elem_1_literal = elem_1_literal;
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension thisDTD) throws IOException
    {
        // The node type is written first and the literal second, and decode reads them back in
        // this same order, so both methods must change together.
        elem_1_nodeType.encode(true, out, thisDTD);
        encodeOptional(false, elem_1_literal, out, thisDTD);
    }

    static Element_typeTest decode(DecodingInputStream in, Extension thisDTD)
        throws IOException, TdomContentException
    {
        // Mirrors encode. decodeOptional uses the literal's decode closure for the second slot,
        // and the public constructor re-applies the node-type null check.
        return new Element_typeTest(Element_nodeType.decode(in, thisDTD),
                                    decodeOptional(Element_literal.getDecodeClosure(), in, thisDTD));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        // Lists the present children in document order and leaves out an absent literal, so the
        // list grows by one or two entries.
        result.add(elem_1_nodeType);
        if (elem_1_literal!=null) result.add(elem_1_literal);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_nodeType getElem_1_nodeType()
    {
        return this.elem_1_nodeType;
    }

    @Undocumented
    public Element_nodeType setElem_1_nodeType(Element_nodeType newElem_1_nodeType)
    {
        // Returns the replaced child so the caller can still use it; the new value must be
        // non-null.
        Element_nodeType old = this.getElem_1_nodeType();
        this.elem_1_nodeType = checkStrict("newElem_1_nodeType", newElem_1_nodeType);
        return old;
    }

    @Undocumented
    public boolean hasElem_1_literal()
    {
        return (this.elem_1_literal!=null);
    }
    
    @Undocumented
    public @Opt Element_literal getElem_1_literal()
    {
        return this.elem_1_literal;
    }

    @Undocumented
    public Element_literal setElem_1_literal(@Opt Element_literal newElem_1_literal)
    {
        // Returns the previous literal, which is null when none was set.
        Element_literal old = this.getElem_1_literal();
        this.elem_1_literal = checkStrict("newElem_1_literal", newElem_1_literal);
        return old;
    }

    /*
     * Parsing support
     */

    static Element_typeTest parse(org.w3c.dom.Element elem, 
                                  Extension thisDTD, TypedNode.ParseListener<Element> listener) 
        throws TdomContentException
    {
        return new Element_typeTest(elem, thisDTD, listener);
    }

    static Element_typeTest parse(ContentMapping mapping, Extension thisDTD,
                                  TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
          return new Element_typeTest(mapping, thisDTD, listener);
      }

    /**
     * Created lazily on the first request and reused for every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_typeTest, Element, Extension, RuntimeException> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_typeTest, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure==null)
        {
            // Adapts this class's mapping-based and SAX-based parse entry points to the generic
            // constructor interface, so generic helpers such as TypedElement.parseOptional can
            // build this type without naming it.
            parseClosure = new TypedContent.ParsingConstructor<Element_typeTest, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_typeTest newInstance(ContentMapping mapping, Extension thisDTD,
                                                          TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    return Element_typeTest.parse(mapping, thisDTD, listener);
                }
    
                @Override
                public Element_typeTest newInstance(SAXEventStream events, Extension thisDTD,
                                                          TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException,
                            TdomContentException
                {
                    return Element_typeTest.parse(events, thisDTD, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_typeTest, Extension, RuntimeException> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_typeTest, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure==null)
        {
            // Uses the same lazy pattern for decoding; enclosing types pass this closure to
            // decodeOptional to read an optional instance.
            decodeClosure = new TypedContent.DecodingConstructor<Element_typeTest, Extension, RuntimeException>()
            {
                @Override
                public Element_typeTest newInstance(DecodingInputStream in, Extension thisDTD)
                    throws IOException,
                            TdomContentException
                {
                    return Element_typeTest.decode(in, thisDTD);
                }
            };
        }
        return decodeClosure;
    }

    static Element_typeTest[] parseStar(SAXEventStream events, Extension thisDTD,
                                        TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException
    {
        ArrayList<Element_typeTest> result = new ArrayList<Element_typeTest>();
        // Zero or more: the loop stops at the first event that does not start this element, so an
        // immediate mismatch yields an empty array.
        while (lookahead(events, thisDTD, false))
        {
            result.add(parse(events, thisDTD, listener));
        }
        return result.toArray(new Element_typeTest[result.size()]);
    }

    static Element_typeTest[] parsePlus(SAXEventStream events, Extension thisDTD,
                                        TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException
    {
        ArrayList<Element_typeTest> result = new ArrayList<Element_typeTest>();
        do
        {
            // One or more: the first parse runs without a lookahead, so an absent element is left
            // to parse's own start-tag match to reject.
            result.add(parse(events, thisDTD, listener));
        }
        while (lookahead(events, thisDTD, false));
        return result.toArray(new Element_typeTest[result.size()]);
    }

    static Element_typeTest parseOptional(SAXEventStream events, Extension thisDTD,
                                                 TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException
    {
        // Returns null instead of throwing when the next event does not start this element.
        if (lookahead(events, thisDTD, false))
        {
            return parse(events, thisDTD, listener);
        }
        return null;
    }

    /*
     * Checks whether the next event in the stream starts an element of this type.
     */
    static boolean lookahead(SAXEventStream events, Extension thisDTD, boolean _matchRootName)
    {
        if (events.lookaheadStartElement(name)) return true;
        return false;
    }

    /*
     * Parses one element of this type from the event stream, together with
     * the ethereals preceding its content and following its end tag.
     */

     public static Element_typeTest parse(SAXEventStream __events, Extension thisDTD,
                                          TypedNode.ParseListener<Element> __listener)
        throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the recorded span runs from the opening tag to the closing tag.
        Location startLocation = __events.getLocation();
        matchStartElement(__events, name);
        // Ethereals directly after the start tag are taken here, ahead of the first child.
        final List precedingEthereals = extractEthereals(__events);
        Element_nodeType elem_1_nodeType = Element_nodeType.parse(__events, thisDTD, __listener);
        Element_literal elem_1_literal = Element_literal.parseOptional(__events, thisDTD, __listener);
        Location endLocation = __events.getLocation();
        matchEndElement(__events, name);
        // Building through the public constructor applies the same node-type null check as direct
        // construction.
        Element_typeTest __result = new Element_typeTest(elem_1_nodeType, elem_1_literal);
        __result.setLocation(startLocation, endLocation);
        if (!precedingEthereals.isEmpty()) __result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereals after the end tag are kept as this element's trailing ones rather than the
        // next sibling's preceding ones.
        final List trailingEthereals = extractEthereals(__events);
        if (!trailingEthereals.isEmpty())
            __result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        // The listener is called only after the child parses have returned, so anything they
        // report comes before this element.
        if (__listener!=null) __listener.element(__result);
        return __result;
    }
    
    /*
     * Semi-parsing support
     */

    static Element_typeTest[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> __it)
            throws TdomContentException
    {
        ArrayList<Element_typeTest> result = new ArrayList<Element_typeTest>();
        // Collects consecutive elements of this type and stops at the first other element or at
        // the end, so the result may be empty.
        while (lookahead(__it, false))
        {
            result.add(semiparse(__it));
        }
        return result.toArray(new Element_typeTest[result.size()]);
    }

    static Element_typeTest[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> __it)
        throws TdomContentException
    {
          ArrayList<Element_typeTest> result = new ArrayList<Element_typeTest>();
          do
          {
              // The first element is taken unconditionally, so an empty iterator or a different
              // first element throws from semiparse.
              result.add(semiparse(__it));
          }
          while (lookahead(__it, false));
          return result.toArray(new Element_typeTest[result.size()]);
    }

    static @Opt Element_typeTest semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> __it)
        throws TdomContentException
    {
        if (lookahead(__it, false))
            return semiparse(__it);
        return null;
    }
    
    /*
     * Checks, without consuming it, whether the next element of the iterator is of this type.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean ignore)
    {
        if (it.hasNext())
        {
            // Peeks at position 0 without advancing, so on a mismatch the element stays available
            // for another type's parser.
            Element candidate = it.lookahead(0);
            if (candidate.getTagIndex()==TAG_INDEX) return true;
        }
        return false;
    }

    /*
     * Consumes and returns the next element of the iterator if it is of this type;
     * otherwise throws a content exception.
     */
    
    static Element_typeTest semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        // Running out of content and meeting the wrong element raise different exceptions, and in
        // the second case the element is left unconsumed.
        if (!it.hasNext()) throw new TdomContentEndException(null);
        Element candidate = it.lookahead(0);
        // The cast holds because a matching tag index identifies this exact type.
        if (candidate.getTagIndex()==TAG_INDEX) return (Element_typeTest)it.next();
        throw new TdomContentException(null, candidate.getName());
    }
    

    /*
     * Host accept() methods for {@code Visitor} and {@code Matcher}
     */

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the static type of this selects the visitor overload for this element
        // type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    public final Element_typeTest checkRequiredAttrs()
    {
        // This type declares no required attributes, so there is nothing to verify and the
        // instance is returned for chaining.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new descriptor on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_typeTest.class);
    }
}
