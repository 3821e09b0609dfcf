/*
 * Represents an element whose content is an optional unary-operator child followed by a mandatory
 * union-expression child, and moves it between DOM, SAX, varargs and binary forms. Every form
 * keeps the operator before the union expression. The DOM constructor reads mapping positions in
 * that order, the SAX parse and semiparse consume children in that order, and encode and decode
 * write and read them in that order. Static lookahead helpers let enclosing types treat the
 * element as an optional, repeated or single content item, matched by tag name in event streams
 * and by tag index in iterators. host and identify route it to a visitor or matcher.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_unaryExpr
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /** Index of this element in a DTD-wide linear ordering of all element types. */
    @SuppressWarnings("hiding")
    public static final int TAG_INDEX = 42;

    /** Tag name used for instances of this element without type information. */
    public static final String TAG_NAME = "unaryExpr";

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
     * The SAX lookahead and the start and end tag matches in parse compare against this value, and
     * the name-taking base constructor receives it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Optional leading child, where null means no operator; encode, the snapshot and
     * hasElem_1_unaryOp handle that case.
     */
    Element_unaryOp elem_1_unaryOp;

    /**
     * Mandatory child; set and setElem_1_unionExpr pass it through checkStrict before storing it.
     */
    Element_unionExpr elem_1_unionExpr;

    /**
     * General constructor; the mandatory child is checked by {@link #set}.
     */
    public Element_unaryExpr(Element_unaryOp elem_1_unaryOp, Element_unionExpr elem_1_unionExpr)
    {
        // The name comes from the class, and set then stores both children, rejecting only a null
        // union expression.
        super(name);
        set(elem_1_unaryOp, elem_1_unionExpr);
    }

    /**
     * Reads the children of an existing DOM element from the content mapping built by the DTD,
     * taking entries by position: the optional operator slot first, then the union expression.
     */
    private Element_unaryExpr(org.w3c.dom.Element elem,
                              Extension thisDTD, TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(elem);
        ContentMapping mapping = DTD.dtd.parseContent(elem);
        int i = 0;
        // The optional slot goes through the generic parseOptional using the operator's parse
        // closure, and i advances regardless, so the union expression is always read from the next
        // position.
        elem_1_unaryOp = TypedElement.parseOptional(Element_unaryOp.getParseClosure(), mapping.getElem(i++),
                                    thisDTD, listener);
        elem_1_unionExpr = Element_unionExpr.parse(mapping.getElem(i++), thisDTD, listener);
    }
    
    Element_unaryExpr(ContentMapping mapping,
                      Extension thisDTD, TypedNode.ParseListener<Element> listener) 
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Unwraps the DOM element inside the mapping and delegates to the DOM constructor; the
        // parse closure creates instances this way.
        this(extractElement(mapping), thisDTD, listener);
    }

    /**
     * The marker first argument only makes this signature distinct from the public varargs
     * constructors that delegate here. With (unionExpr) the operator is null and the union
     * expression is consumed; with (unaryOp, unionExpr) both are consumed; with (unaryOp) alone
     * the union-expression semiparse finds nothing left.
     */
    @SafeVarargs
    private Element_unaryExpr(TypedAttribute.__PreAtts __PRE, Element... content)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        super(name);
        LookaheadIterator<Element> it =
                new LookaheadIterator<>(content);
        this.set(Element_unaryOp.semiparseOptional(it),
                 Element_unionExpr.semiparse(it));
        // Rejects content beyond the two slots, naming the first surplus element; for example, a
        // second unionExpr fails here.
        if (it.hasNext()) throw new TdomContentException(null, it.next().getName());
    }
    
    @SemiparsingConstructor
    @SafeVarargs
    public Element_unaryExpr(@Opt Attributes attrs, Element... content)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        this(TypedAttribute.__preAtts, content);
        // Attributes are set after the children are built, and only when attrs is non-null.
        if (attrs!=null) initAttrsSafe(null, null, attrs);
    }
    
    @SafeVarargs
    public Element_unaryExpr(Element... content) throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        this(TypedAttribute.__preAtts, content);
    }
    
    public void set(Element_unaryOp elem_1_unaryOp, Element_unionExpr elem_1_unionExpr)
    {
        // The operator is stored as given, so null means no operator; only the union expression is
        // checked.
        this.elem_1_unaryOp = elem_1_unaryOp;
        this.elem_1_unionExpr = checkStrict("elem_1_unionExpr", elem_1_unionExpr);
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension thisDTD) throws IOException
    {
        // The optional operator is written before the union expression, and decode reads them in
        // this order, so the two methods must stay in step.
        encodeOptional(false, elem_1_unaryOp, out, thisDTD);
        elem_1_unionExpr.encode(false, out, thisDTD);
    }

    static Element_unaryExpr decode(DecodingInputStream in, Extension thisDTD)
        throws IOException, TdomContentException
    {
        // The constructor's argument order fixes the read order, with the optional operator
        // decoded through its closure before the union expression, matching encode.
        return new Element_unaryExpr(decodeOptional(Element_unaryOp.getDecodeClosure(), in, thisDTD),
                                     Element_unionExpr.decode(in, thisDTD));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        // Adds children in document order and skips an absent operator, so one or two entries are
        // appended.
        if (elem_1_unaryOp!=null) result.add(elem_1_unaryOp);
        result.add(elem_1_unionExpr);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Undocumented
    public boolean hasElem_1_unaryOp()
    {
        return (this.elem_1_unaryOp!=null);
    }
    
    @Undocumented
    public @Opt Element_unaryOp getElem_1_unaryOp()
    {
        return this.elem_1_unaryOp;
    }

    @Undocumented
    public Element_unaryOp setElem_1_unaryOp(@Opt Element_unaryOp newElem_1_unaryOp)
    {
        Element_unaryOp old = this.getElem_1_unaryOp();
        // Returns the previous operator, which may be null.
        this.elem_1_unaryOp = checkStrict("newElem_1_unaryOp", newElem_1_unaryOp);
        return old;
    }

    @Undocumented
    public Element_unionExpr getElem_1_unionExpr()
    {
        return this.elem_1_unionExpr;
    }

    @Undocumented
    public Element_unionExpr setElem_1_unionExpr(Element_unionExpr newElem_1_unionExpr)
    {
        Element_unionExpr old = this.getElem_1_unionExpr();
        // Returns the replaced union expression; the replacement must be non-null.
        this.elem_1_unionExpr = checkStrict("newElem_1_unionExpr", newElem_1_unionExpr);
        return old;
    }

    /*
     * Parsing support
     */

    static Element_unaryExpr parse(org.w3c.dom.Element elem, 
                                   Extension thisDTD, TypedNode.ParseListener<Element> listener) 
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return new Element_unaryExpr(elem, thisDTD, listener);
    }

    static Element_unaryExpr parse(ContentMapping mapping, Extension thisDTD,
                                   TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
          return new Element_unaryExpr(mapping, thisDTD, listener);
      }

    /**
     * Built on the first getParseClosure call and shared by all later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_unaryExpr, Element, Extension, TDOMException> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_unaryExpr, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure==null)
        {
            // Wraps the mapping-based and SAX-based parse methods behind the generic constructor
            // interface, so helpers like TypedElement.parseOptional can create this type.
            parseClosure = new TypedContent.ParsingConstructor<Element_unaryExpr, Element, Extension, TDOMException>()
            {
                @Override
                public Element_unaryExpr newInstance(ContentMapping mapping, Extension thisDTD,
                                                          TypedNode.ParseListener<Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return Element_unaryExpr.parse(mapping, thisDTD, listener);
                }
    
                @Override
                public Element_unaryExpr newInstance(SAXEventStream events, Extension thisDTD,
                                                          TypedNode.ParseListener<Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return Element_unaryExpr.parse(events, thisDTD, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_unaryExpr, Extension, TdomContentException> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_unaryExpr, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure==null)
        {
            // Same lazy single instance for decoding, for use by decodeOptional in enclosing
            // types.
            decodeClosure = new TypedContent.DecodingConstructor<Element_unaryExpr, Extension, TdomContentException>()
            {
                @Override
                public Element_unaryExpr newInstance(DecodingInputStream in, Extension thisDTD)
                    throws IOException,
                            TdomContentException
                {
                    return Element_unaryExpr.decode(in, thisDTD);
                }
            };
        }
        return decodeClosure;
    }

    static Element_unaryExpr[] parseStar(SAXEventStream events, Extension thisDTD,
                                         TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_unaryExpr> result = new ArrayList<Element_unaryExpr>();
        // Zero or more: parsing repeats while the next event starts this element, so the array may
        // be empty.
        while (lookahead(events, thisDTD, false))
        {
            result.add(parse(events, thisDTD, listener));
        }
        return result.toArray(new Element_unaryExpr[result.size()]);
    }

    static Element_unaryExpr[] parsePlus(SAXEventStream events, Extension thisDTD,
                                         TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_unaryExpr> result = new ArrayList<Element_unaryExpr>();
        do
        {
            // At least one: the first parse runs without a lookahead, leaving parse's start-tag
            // match to reject an absent element.
            result.add(parse(events, thisDTD, listener));
        }
        while (lookahead(events, thisDTD, false));
        return result.toArray(new Element_unaryExpr[result.size()]);
    }

    static Element_unaryExpr parseOptional(SAXEventStream events, Extension thisDTD,
                                                  TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Yields null rather than an exception when the element is not next.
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

     public static Element_unaryExpr parse(SAXEventStream __events, Extension thisDTD,
                                           TypedNode.ParseListener<Element> __listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // The span is recorded from before the start tag to before the end tag, bracketing the
        // whole element.
        Location startLocation = __events.getLocation();
        matchStartElement(__events, name);
        final List precedingEthereals = extractEthereals(__events);
        // The operator is optional, so when the next event does not start one, parsing moves
        // straight on to the mandatory union expression.
        Element_unaryOp elem_1_unaryOp = Element_unaryOp.parseOptional(__events, thisDTD, __listener);
        Element_unionExpr elem_1_unionExpr = Element_unionExpr.parse(__events, thisDTD, __listener);
        Location endLocation = __events.getLocation();
        matchEndElement(__events, name);
        // The public constructor repeats the union-expression null check.
        Element_unaryExpr __result = new Element_unaryExpr(elem_1_unaryOp, elem_1_unionExpr);
        __result.setLocation(startLocation, endLocation);
        if (!precedingEthereals.isEmpty()) __result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereals after the end tag belong to this element as trailing ones.
        final List trailingEthereals = extractEthereals(__events);
        if (!trailingEthereals.isEmpty())
            __result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        // Notified only after both child parses have returned, so anything they report reaches the
        // listener first.
        if (__listener!=null) __listener.element(__result);
        return __result;
    }
    
    /*
     * Semi-parsing support
     */

    static Element_unaryExpr[] semiparseStar(LookaheadIterator<? extends Element> __it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_unaryExpr> result = new ArrayList<Element_unaryExpr>();
        // Takes consecutive matching elements until a different one or the end, possibly none.
        while (lookahead(__it, false))
        {
            result.add(semiparse(__it));
        }
        return result.toArray(new Element_unaryExpr[result.size()]);
    }

    static Element_unaryExpr[] semiparsePlus(LookaheadIterator<? extends Element> __it)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
          ArrayList<Element_unaryExpr> result = new ArrayList<Element_unaryExpr>();
          do
          {
              // The first element is consumed without a lookahead, so a missing or different
              // element throws from semiparse.
              result.add(semiparse(__it));
          }
          while (lookahead(__it, false));
          return result.toArray(new Element_unaryExpr[result.size()]);
    }

    static @Opt Element_unaryExpr semiparseOptional(LookaheadIterator<? extends Element> __it)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        if (lookahead(__it, false))
            return semiparse(__it);
        return null;
    }
    
    /*
     * Checks, without consuming it, whether the next element of the iterator is of this type.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean ignore)
    {
        if (it.hasNext())
        {
            // Inspects position 0 without consuming it, leaving the element for whichever parser
            // matches it.
            Element candidate = it.lookahead(0);
            if (candidate.getTagIndex()==TAG_INDEX) return true;
        }
        return false;
    }

    /*
     * Consumes and returns the next element of the iterator if it is of this type;
     * otherwise throws a content exception.
     */
    
    static Element_unaryExpr semiparse(LookaheadIterator<? extends Element> it)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // An exhausted iterator and a wrong element raise different exceptions, and a wrong
        // element is not consumed.
        if (!it.hasNext()) throw new TdomContentEndException(null);
        Element candidate = it.lookahead(0);
        // Equal tag indexes mean this exact type, which makes the cast hold.
        if (candidate.getTagIndex()==TAG_INDEX) return (Element_unaryExpr)it.next();
        throw new TdomContentException(null, candidate.getName());
    }
    

    /*
     * Host accept() methods for {@code Visitor} and {@code Matcher}
     */

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch selects the visitor overload for this element type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    public final Element_unaryExpr checkRequiredAttrs()
    {
        // No attributes are required here, so the method only returns the instance for chaining.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a fresh descriptor on each call, linking the tag name to this class.
        return new TypedDTD.ElementInfo(name, Element_unaryExpr.class);
    }
}
