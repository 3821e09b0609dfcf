/*
 * Represents the finallyClause markup element, whose content is exactly one block element held in
 * elem_1_block. It can be built directly from a block, parsed from a DOM element, content mapping
 * or SAX event stream, semiparsed from a sequence of already built elements, or decoded from a
 * binary stream. The encode method writes that stream by delegating to the block. Every non-DOM
 * path stores the block through set or setElem_1_block and therefore through checkStrict, while
 * the DOM path assigns the parsed block directly. Static star, plus and optional helpers use
 * lookahead to decide how many clauses to consume, and cached closures expose the parse and decode
 * entry points to generic runtime code.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_finallyClause extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Tag identifier matched by the iterator-based lookahead and semiparse; the SAX path matches
     * by name instead.
     */
    public static final int TAG_INDEX = 81;

    public static final String TAG_NAME = "finallyClause";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName
            name
            =
            new NamespaceName("finallyClause");

    /**
     * The single content child; it is package-private, so code in this package can reach it
     * without the accessors.
     */
    Element_block elem_1_block;

    /**
     * Building constructor; the block goes through set and thus through checkStrict.
     */
    public Element_finallyClause(Element_block newElem_1_block)
    {
        super(name);
        set(newElem_1_block);
    }

    private Element_finallyClause(org.w3c.dom.Element elem,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        super(elem);
        // DOM path: the shared DTD turns the element's children into a content mapping, which is
        // parsed as one block and assigned directly without set; the extension and listener are
        // passed on.
        elem_1_block = Element_block.parse(DTD.dtd.parseContent(elem), extension,
                parseListener);
    }

    Element_finallyClause(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Unwraps the DOM element from the content mapping and continues as the DOM parsing
        // constructor.
        this(extractElement(content), extension, parseListener);
    }

    @SafeVarargs
    private Element_finallyClause(TypedAttribute.__PreAtts preAtt,
            Element... contentNodes)
        throws TdomContentException
    {
        super(name);

        // Wraps the given nodes so that exactly one can be consumed as the block and any remainder
        // detected.
        final LookaheadIterator<Element>
                node_list_iter
                =
                new LookaheadIterator<>(contentNodes);

        // semiparse throws TdomContentEndException when no nodes were given and
        // TdomContentException when the first is not a block; for example, a block followed by a
        // finalModifier consumes the block, then fails below naming finalModifier.
        final Element_block
                member_1_block
                =
                Element_block.semiparse(node_list_iter);

        this.set(member_1_block);

        // Only the first leftover node is named in the exception; the rest are not inspected.
        if (node_list_iter.hasNext())
        {
            Element node = node_list_iter.next();
            // surplus content after the block
            throw new TdomContentException(null, node.getName());
        }
    }

    /*
     * For semiparsing: void or all attributes defaulted.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_finallyClause(Attributes att, Element... contentNodes)
        throws TdomContentException
    {
        // Runs the shared semiparsing constructor first, then applies SAX attributes only when
        // some were given; a null att leaves them defaulted.
        this(TypedAttribute.__preAtts, contentNodes);
        if (att != null)
        {
            initAttrsSafe(null, null, att);
        }
    }

    /*
     * For building: void or all attributes defaulted.
     */
    @SafeVarargs
    public Element_finallyClause(Element... contentNodes)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, contentNodes);
    }

    /*
     * Should be used to evaluate and check the full set of attributes at the
     * end of each constructor. (NOT in parsing constructor!)
     */
    public void set(Element_block newElem_1_block)
    {
        // Passes the block through checkStrict, labelled with the field name, before storing it.
        this.elem_1_block = checkStrict("elem_1_block", newElem_1_block);
    }

    @Override
    public final void encode(EncodingOutputStream out,Extension extension)
        throws java.io.IOException
    {
        // Only the block is written, with false as the first argument; the clause adds nothing of
        // its own, which is why decode reads straight into a block.
        elem_1_block.encode(false, out,extension);
    }

    static Element_finallyClause decode(DecodingInputStream in,Extension extension)
        throws java.io.IOException,
            TdomContentException
    {
        // Reads one block and wraps it via the building constructor, so the decoded value also
        // passes through set.
        return new Element_finallyClause(Element_block.decode(in,extension));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
        // Adds the one child to the snapshot list.
        content.add(elem_1_block);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /*******************************************************************
    * Content accessors
    */

    @Undocumented
    public Element_block getElem_1_block()
    {
        return this.elem_1_block;
    }

    @Undocumented
    public Element_block setElem_1_block(Element_block newElem_1_block)
    {
        // The previous block is returned to the caller; the new value is checked before
        // assignment, so if checkStrict throws, the field keeps its old block.
        final Element_block
                oldElem_1_block
                =
                this.getElem_1_block();
        this.elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
        return oldElem_1_block;
    }

    static Element_finallyClause parse(org.w3c.dom.Element element,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {

        return new Element_finallyClause(element, extension, parseListener);
    }

    static Element_finallyClause parse(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_finallyClause(content, extension, parseListener);
    }

    private static TypedContent.ParsingConstructor< ? extends Element_finallyClause, Element, Extension, RuntimeException>
            parseClosure;

    static TypedContent.ParsingConstructor< ? extends Element_finallyClause, Element, Extension, RuntimeException>
            getParseClosure()
    {
        // Created lazily on the first request and returned unchanged by every later call.
        if (parseClosure == null)
        {
            // Adapts both parse entry points, content mapping and SAX stream, to the generic
            // ParsingConstructor interface.
            parseClosure = new TypedContent.ParsingConstructor<Element_finallyClause, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_finallyClause newInstance(ContentMapping content,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    return Element_finallyClause.parse(content, extension, parseListener);
                }

                @Override
                public Element_finallyClause newInstance(SAXEventStream xml,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                    throws TdomXmlException,
                        TdomContentException
                {
                    return Element_finallyClause.parse(xml, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor< ? extends Element_finallyClause, Extension, RuntimeException>
            decodeClosure;

    static TypedContent.DecodingConstructor< ? extends Element_finallyClause, Extension, RuntimeException>
            getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Wraps decode so generic runtime code can construct this element from a binary stream
            // without naming the concrete class.
            decodeClosure = new TypedContent.DecodingConstructor<Element_finallyClause, Extension, RuntimeException>()
            {
                @Override
                public Element_finallyClause newInstance(DecodingInputStream in,
                        Extension extension)
                    throws java.io.IOException,
                        TdomContentException
                {
                    return Element_finallyClause.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    static Element_finallyClause[] parseStar(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {
        java.util.ArrayList<Element_finallyClause> listResult = new java.util.ArrayList<>();
        // Zero or more: loops while the next start tag is finallyClause, so an empty array comes
        // back when none follows.
        while (lookahead(xml, extension, false))
        {
            Element_finallyClause result = parse(xml, extension, parseListener);
            listResult.add(result);
        }
        return listResult.toArray(new Element_finallyClause[listResult.size()]);
    }

    static Element_finallyClause[] parsePlus(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {
        java.util.ArrayList<Element_finallyClause> listResult = new java.util.ArrayList<>();
        // One or more: the first parse runs with no lookahead check, so reporting a missing first
        // clause is left to parse; further ones are read while lookahead succeeds.
        do
        {
            Element_finallyClause result = parse(xml, extension, parseListener);
            listResult.add(result);
        } while (lookahead(xml, extension, false));
        return listResult.toArray(new Element_finallyClause[listResult.size()]);
    }

    static Element_finallyClause parseOptional(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {
        // Returns null rather than parsing when the next start tag is not finallyClause.
        if (lookahead(xml, extension, false))
        {
            return parse(xml, extension, parseListener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream xml, Extension extension, boolean withTags)
    {
        // Only the element name decides the result; the extension and withTags arguments have no
        // effect.
        if (xml.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    public static Element_finallyClause parse(SAXEventStream xml,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException,
            TdomContentException
    {

        // The start location is captured before the start tag is matched and the end location
        // before the end tag, and both go to setLocation.
        Location start = xml.getLocation();
        matchStartElement(xml, name);

        // Ethereals right after the start tag, before the block, are collected first and later
        // attached as this clause's preceding ethereals.
        java.util.List preceding = extractEthereals(xml);

        // The same listener is handed to the block's parse, and this clause is reported to it only
        // at the end, after the block has been parsed.
        Element_block
                member_1_block
                =
                Element_block.parse(xml, extension, parseListener);

        Location end = xml.getLocation();
        matchEndElement(xml, name);

        // Built through the building constructor, so the block passes set's check before the
        // location and ethereals are attached.
        Element_finallyClause result = new Element_finallyClause(member_1_block);
        result.setLocation(start, end);

        if (!preceding.isEmpty())
        {
            result.getPrecedingEthereals().addAll(preceding);
        }

        // Ethereals after the end tag go to the ethereal container's trailing list, separate from
        // the preceding list.
        java.util.List trailing = extractEthereals(xml);
        if (!trailing.isEmpty())
        {
            result.getEtherealContainer()
                    .getTrailingEthereals()
                    .addAll(trailing);
        }

        // The listener is optional; with null the clause is just returned.
        if (parseListener != null)
        {
            parseListener.element(result);
        }

        return result;
    }

    static Element_finallyClause[] semiparseStar(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        java.util.ArrayList<Element_finallyClause> listResult = new java.util.ArrayList<>();
        // Same star pattern as the SAX version, but over a queue of already built elements
        // compared by tag index.
        while (lookahead(iter, false))
        {
            Element_finallyClause result = semiparse(iter);
            listResult.add(result);
        }
        return listResult.toArray(new Element_finallyClause[listResult.size()]);
    }

    static Element_finallyClause[] semiparsePlus(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        java.util.ArrayList<Element_finallyClause> listResult = new java.util.ArrayList<>();
        do
        {
            Element_finallyClause result = semiparse(iter);
            listResult.add(result);
        } while (lookahead(iter, false));
        return listResult.toArray(new Element_finallyClause[listResult.size()]);
    }

    @Opt
    static Element_finallyClause semiparseOptional(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        if (lookahead(iter, false))
        {
            return semiparse(iter);
        }
        return null;
    }

    static boolean lookahead(
            LookaheadIterator< ? extends Element> iter, boolean withTags)
    {
        // Checks hasNext first so an exhausted iterator yields false instead of looking past its
        // end.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        return false;
    }

    static Element_finallyClause semiparse(
            LookaheadIterator< ? extends Element> iter)
        throws TdomContentException
    {
        if (!iter.hasNext())
        {
            // An exhausted iterator is reported with TdomContentEndException, distinct from the
            // mismatch case below.
            throw new TdomContentEndException(null);
        }

        Element elem = iter.lookahead(0);
        if (elem.getTagIndex() == TAG_INDEX)
        {
            // The element is consumed only after its tag index matched; the cast assumes any
            // element reporting TAG_INDEX is of this class.
            Element_finallyClause result = (Element_finallyClause) iter.next();
            return result;
        }
        // On a mismatch nothing is consumed and the unexpected element's name goes into the
        // exception.
        throw new TdomContentException(null, elem.getName());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: passing this selects the visitor's overload for this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * There are no attributes to check, so the element is returned unchanged for chained calls.
     */
    public final Element_finallyClause checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a new ElementInfo on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_finallyClause.class);
    };

}
