/*
 * Represents an andExpr element of a typed XML tree whose content is a run of eqExpr children,
 * kept in order in elems_1_eqExpr. Instances are built in four ways: direct construction, DOM
 * parsing through a ContentMapping, streaming parsing from a SAXEventStream, and semiparsing from
 * an iterator over elements that already exist. A binary form is written by encode and read back
 * by decode. The static Star, Plus and Optional helpers let a parent element read repeated or
 * optional occurrences, deciding whether another one follows from the next tag's name or its index
 * 120. Visitors and matchers reach instances through host and identify.
 */
package eu.lorbevio.tools.metajava.tdom;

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

/**
 * Generic tree code reaches the concrete type through host and identify. Iterator-based parsing
 * identifies the tag by the integer TAG_INDEX, while streaming parsing compares the NamespaceName
 * name.
 */
@Undocumented
@SuppressWarnings(
                 {
                     "checkstyle:typename",
                     "checkstyle:finalclass",
                     "checkstyle:methodname",
                     "checkstyle:redundantmodifier"
                 })
public class Element_andExpr
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Index of the element's tag in the DTD.
     */
    @Undocumented
    public static final int  TAG_INDEX = 120;
    // Children in document order. set and setElems_1_eqExpr store a checked clone of the caller's
    // array, while the DOM constructor assigns the array from TypedElement.parsePlus directly.
    Element_eqExpr[] elems_1_eqExpr;

    @Undocumented
    public final static String        TAG_NAME     = "andExpr";
    @Undocumented
    public final static String        namespaceURI = "";
    @Undocumented
    final static String               prefix       = "";
    @Undocumented
    final static String               localName    = "";
    // Built from TAG_NAME alone; it is used to match start and end tags in the streaming parser
    // and to build the interface info.
    @Undocumented
    public final static NamespaceName name         = new NamespaceName(TAG_NAME);
    // Parse and decode also finish with this varargs constructor, so their children go through set
    // and its checks.
    @Undocumented
    public Element_andExpr(Element_eqExpr... elems_1_eqExpr)
    {
        super(name);
        set(elems_1_eqExpr);
    }

    // Shared by the no-argument constructor. set clones it, so this array itself is never stored
    // in an instance.
    private final static Element_eqExpr[] ZERO_CONSTRUCTOR_ARG = new Element_eqExpr[] {};
    // Builds from a DOM element: DTD.dtd.parseContent maps the element's content, and
    // TypedElement.parsePlus turns that mapping into eqExpr children through their parse closure,
    // passing embExt and listener down. The cast needs the returned array's runtime type to be
    // Element_eqExpr[].
    @Undocumented
    private Element_andExpr(
                            org.w3c.dom.Element elem,
                            Extension embExt,
                            TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        super(elem);
        ContentMapping contentMap = DTD.dtd.parseContent(elem);
        elems_1_eqExpr = (Element_eqExpr[]) TypedElement.parsePlus(Element_eqExpr
                .getParseClosure(), contentMap, embExt, listener, Element_eqExpr.class);
    }

    // Used by the parse closure: extractElement recovers the DOM element from the mapping, and the
    // DOM constructor does the rest.
    @Undocumented /* package */ Element_andExpr(
                                                ContentMapping contentMap,
                                                Extension embExt,
                                                TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        this(extractElement(contentMap), embExt, listener);
    }

    // Creates an andExpr by passing the shared empty array through set.
    public Element_andExpr()
    {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    // Shared body of the two public semiparsing constructors. The aa marker is not read; it only
    // gives this overload a signature distinct from the public Element... one.
    // Element_eqExpr.semiparsePlus takes eqExpr elements from the front of content, and the result
    // is stored through set.
    @SuppressWarnings({"unchecked", "rawtypes"})
    @SafeVarargs
    private Element_andExpr(TypedAttribute.__PreAtts aa, Element... content)
    throws
        TdomContentException
    {
        super(name);
        LookaheadIterator<Element> contentIterator = new LookaheadIterator<Element>(content);
        set(Element_eqExpr.semiparsePlus(contentIterator));
        // Anything left after the eqExpr run is rejected. For content [eqExpr, eqExpr, X], both
        // eqExpr are taken and the exception names X's tag, which next() reads.
        if (contentIterator.hasNext())
            throw new TdomContentException(null, contentIterator.next().getName());
    }

    // Same as the plain Element... constructor, then copies the attributes through initAttrsSafe;
    // a null attributes argument skips that step. Content is checked first, so a content error
    // throws before any attribute is read.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_andExpr(Attributes attributes, Element... content)
    throws
        TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }

    @SafeVarargs
    public Element_andExpr(Element... content)
    throws
        TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }

    // Replaces all children. Because the array is cloned, later writes to the caller's array don't
    // reach the stored one, and a null array throws NullPointerException at the clone.
    public void set(Element_eqExpr... elems_1_eqExpr)
    {
        this.elems_1_eqExpr = checkPlus(
                                        "elems_1_eqExpr",
                                        elems_1_eqExpr
                                                .clone());
    }

    // Writes the children through encodePlus. decode reads them back with decodePlus and the
    // eqExpr decode closure, so the two must stay in step.
    @Undocumented
    @Override
    public final void encode(
                             EncodingOutputStream str,
                             Extension embExt)
    throws
        IOException
    {
        encodePlus(
                   false,
                   elems_1_eqExpr,
                   str,
                   embExt);
    }

    // decodePlus creates each eqExpr through Element_eqExpr.getDecodeClosure. The array is then
    // wrapped by the varargs constructor, so set's checks apply.
    @Undocumented
    /* package */static Element_andExpr decode(
                                               DecodingInputStream str,
                                               Extension embExt)
    throws
        IOException,
        TdomContentException
    {
        return new Element_andExpr(
                                   (Element_eqExpr[]) decodePlus(
                                              Element_eqExpr
                                                      .getDecodeClosure(),
                                              str,
                                              embExt,
                                              Element_eqExpr.class));
    }

    // Appends the children to content in index order, after whatever the list already holds.
    @Undocumented
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
        for (Element_eqExpr e : elems_1_eqExpr)
            content.add(e);
    }

    /**
     * @see TypedElement#getTagIndex()
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // Returns the stored array itself, so writing into it changes this element's children.
    @Undocumented
    public Element_eqExpr[] getElems_1_eqExpr()
    {
        return elems_1_eqExpr;
    }

    // which must lie in 0..count-1; any other value throws ArrayIndexOutOfBoundsException.
    @Undocumented
    public Element_eqExpr getElem_1_eqExpr(int which)
    {
        return elems_1_eqExpr[which];
    }

    public int countElems_1_eqExpr()
    {
        return this.elems_1_eqExpr.length;
    }

    // Calls v.visit once per child in index order. The andExpr itself is visited through host, not
    // here.
    @Undocumented
    public void visitElems_1_eqExpr(Visitor v)
    {
        for (int i = 0; i < this.elems_1_eqExpr.length; ++i)
            v.visit(this.elems_1_eqExpr[i]);
    }

    // Reads the old child first through getElem_1_eqExpr, so a bad index throws before checkStrict
    // runs and nothing changes; for example, with three children, which = 3 throws. Returns the
    // child that was replaced.
    @Undocumented
    public Element_eqExpr setElem_1_eqExpr(
                                           int which,
                                           Element_eqExpr newElem_1_eqExpr)
    {
        Element_eqExpr prev = getElem_1_eqExpr(which);
        this.elems_1_eqExpr[which] = checkStrict(
                "newElem_1_eqExpr",
                newElem_1_eqExpr);
        return prev;
    }

    // Works like set but returns the array the element held before, not a copy of it.
    @Undocumented
    public Element_eqExpr[] setElems_1_eqExpr(Element_eqExpr... newElems_1_eqExpr)
    {
        Element_eqExpr[] prev = this.elems_1_eqExpr;
        this.elems_1_eqExpr = checkPlus(
                                        "newElems_1_eqExpr",
                                        newElems_1_eqExpr
                                                .clone());
        return prev;
    }

    // Static entry for DOM parsing that wraps the private DOM constructor.
    @Undocumented
    /* package */static Element_andExpr parse(
                                              org.w3c.dom.Element elem,
                                              Extension embExt,
                                              TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        return new Element_andExpr(
                                   elem,
                                   embExt,
                                   listener);
    }

    @Undocumented
    /* package */static Element_andExpr parse(
                                              ContentMapping contentMap,
                                              Extension embExt,
                                              TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        return new Element_andExpr(
                                   contentMap,
                                   embExt,
                                   listener);
    }

    // Cache for getParseClosure; it is null until that method's first call.
    private static TypedContent.ParsingConstructor<? extends Element_andExpr, Element, Extension, RuntimeException> parseClosure;

    // Creates the closure on the first call and returns the same object after that. Its two
    // newInstance methods forward to the ContentMapping and SAXEventStream parse overloads, so
    // generic parsers can build andExpr children without naming this class.
    @Undocumented
    /* package */static TypedContent.ParsingConstructor<? extends Element_andExpr, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_andExpr, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_andExpr newInstance(
                                                   ContentMapping contentMap,
                                                   Extension embExt,
                                                   TypedNode.ParseListener<Element> listener)
                throws
                    TdomContentException
                {
                    return Element_andExpr.parse(
                                 contentMap,
                                 embExt,
                                 listener);
                }

                @Override
                public Element_andExpr newInstance(
                                                   SAXEventStream str,
                                                   Extension embExt,
                                                   TypedNode.ParseListener<Element> listener)
                throws
                    TdomXmlException,
                    TdomContentException
                {
                    return Element_andExpr.parse(
                                 str,
                                 embExt,
                                 listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_andExpr, Extension, RuntimeException> decodeClosure;

    // Same lazy caching on the decode side; newInstance forwards to decode.
    @Undocumented
    /* package */static TypedContent.DecodingConstructor<? extends Element_andExpr, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_andExpr, Extension, RuntimeException>()
            {
                @Override
                public Element_andExpr newInstance(
                                                   DecodingInputStream str,
                                                   Extension embExt)
                throws
                    IOException,
                    TdomContentException
                {
                    return Element_andExpr.decode(
                                  str,
                                  embExt);
                }
            };
        }
        return decodeClosure;
    }

    // Zero or more: returns an empty array when the next start tag is not andExpr, and stops at
    // the first tag that is not.
    @Undocumented
    /* package */static Element_andExpr[] parseStar(
                                                    SAXEventStream str,
                                                    Extension embExt,
                                                    TypedNode.ParseListener<Element> listener)
    throws
        TdomXmlException,
        TdomContentException
    {
        List<Element_andExpr> result = new ArrayList<Element_andExpr>();
        while (lookahead(
                         str,
                         embExt,
                         false))
        {
            result.add(parse(
                             str,
                             embExt,
                             listener));
        }
        return result.toArray(new Element_andExpr[result.size()]);
    }

    // One or more: the first parse runs without lookahead, so matchStartElement handles the first
    // tag even when it is something else.
    @Undocumented
    /* package */static Element_andExpr[] parsePlus(
                                                    SAXEventStream str,
                                                    Extension embExt,
                                                    TypedNode.ParseListener<Element> listener)
    throws
        TdomXmlException,
        TdomContentException
    {
        List<Element_andExpr> result = new ArrayList<Element_andExpr>();
        do
        {
            result.add(parse(
                             str,
                             embExt,
                             listener));
        }
        while (lookahead(
                         str,
                         embExt,
                         false));
        return result.toArray(new Element_andExpr[result.size()]);
    }

    // Returns null without calling parse when the next start tag is not andExpr.
    @Undocumented
    /* package */static Element_andExpr parseOptional(
                                                      SAXEventStream str,
                                                      Extension embExt,
                                                      TypedNode.ParseListener<Element> listener)
    throws
        TdomXmlException,
        TdomContentException
    {
        if (lookahead(
                      str,
                      embExt,
                      false))
        {
            return parse(
                         str,
                         embExt,
                         listener);
        } // else
        return null;
    }

    // True only when lookaheadStartElement reports that the next start element carries this
    // class's name.
    @Undocumented
    /* package */static boolean lookahead(
                                          SAXEventStream str,
                                          Extension embExt,
                                          boolean ethereals)
    {
        if (str.lookaheadStartElement(name))
            return true;
        // else
        return false;
    }

    // Parses one andExpr from the stream: the start tag, ethereals, one or more eqExpr children,
    // the end tag, then the ethereals that follow it.
    @Undocumented
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Element_andExpr parse(
                                        SAXEventStream str,
                                        Extension embExt,
                                        TypedNode.ParseListener<Element> listener)
    throws
        TdomXmlException,
        TdomContentException
    {
        // The start location is taken before the start tag is matched, so the recorded range
        // begins at that tag.
        Location startLoc = str.getLocation();
        matchStartElement(
                          str,
                          name);
        List ethPreElem = extractEthereals(str);

        Element_eqExpr[] elems_1_eqExpr = Element_eqExpr
                .parsePlus(str, embExt, listener);

        // The end location is read before matchEndElement consumes the end tag.
        Location endLoc = str.getLocation();
        matchEndElement(
                        str,
                        name);
        // Building through the public constructor sends the parsed children through set.
        Element_andExpr result = new Element_andExpr(
                                                     elems_1_eqExpr);
        result.setLocation(
                           startLoc,
                           endLoc);
        if (!ethPreElem.isEmpty())
            result.getPrecedingEthereals().addAll(ethPreElem);
        // Ethereals after the end tag are stored as this element's trailing ethereals.
        List ethPostElem = extractEthereals(str);
        if (!ethPostElem.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethPostElem);
        // The listener is called only once the element is complete, so any listener calls made
        // while parsing the children come first.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /* package */static Element_andExpr[] semiparseStar(
                                                  LookaheadIterator<? extends Element> stream)
    throws
        TdomContentException
    {
        // Collects the consecutive andExpr elements at the front of stream; an empty result is
        // allowed.
        List<Element_andExpr> result = new ArrayList<Element_andExpr>();
        while (lookahead(
                         stream,
                         false))
            result.add(semiparse(stream));
        return result.toArray(new Element_andExpr[result.size()]);
    }

    /* package */static Element_andExpr[] semiparsePlus(
                                                  LookaheadIterator<? extends Element> stream)
    throws
        TdomContentException
    {
        // The first semiparse runs unconditionally, so an empty stream throws
        // TdomContentEndException and a different first element throws TdomContentException.
        List<Element_andExpr> result = new ArrayList<Element_andExpr>();
        do
            result.add(semiparse(stream));
        while (lookahead(
                         stream,
                         false));
        return result.toArray(new Element_andExpr[result.size()]);
    }

    /* package */static @Opt
    Element_andExpr semiparseOptional(
                                      LookaheadIterator<? extends Element> stream)
    throws
        TdomContentException
    {
        // Takes one andExpr if it is next; otherwise returns null without calling next().
        if (lookahead(
                      stream,
                      false))
            return semiparse(stream);
        else
            return null;
    }

    /* package */static boolean lookahead(
                                     LookaheadIterator<? extends Element> stream,
                                     boolean ethereals)
    {
        // Matches on the integer tag index, 120 for andExpr, rather than on the name.
        if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        // else
        return false;
    }

    /* package */static Element_andExpr semiparse(
                                            LookaheadIterator<? extends Element> stream)
    throws
        TdomContentException
    {
        // Throws TdomContentEndException on an empty stream; otherwise looks at the head element
        // before deciding whether to take it.
        if (!stream.hasNext())
            throw new TdomContentEndException(null);
        // else
        Element head = stream.lookahead(0);
        // Only a matching head is consumed. The cast holds while every element reporting index 120
        // is an Element_andExpr; otherwise it throws ClassCastException.
        if (head.getTagIndex() == TAG_INDEX)
            return (Element_andExpr) stream.next();
        // else
        throw new TdomContentException(null, head.getName());
    }

    // Because this is typed as Element_andExpr, the call picks the visitor's andExpr overload at
    // compile time.
    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }

    // Same dispatch for matchers, through v.action.
    @Override
    public void identify(BaseMatcher v)
    {
        v.action(this);
    }

    // Returns this unchanged, since andExpr checks no attributes, which allows calls to be
    // chained.
    public final Element_andExpr checkRequiredAttrs()
    {
        return this; // no required attrs
    }

    // Builds a new ElementInfo on each call, pairing name with this class.
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(
                                        name,
                                        Element_andExpr.class);
    }

}
