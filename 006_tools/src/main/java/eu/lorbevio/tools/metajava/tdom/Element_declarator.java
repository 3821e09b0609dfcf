/*
 * Abstract base for the declarator choice, whose concrete forms are the enum, interface, class,
 * member and block declarators. The stream and iterator parsers try the subtypes' lookaheads in
 * the fixed order enum, interface, class, member, block, take the first that accepts, and throw
 * TdomContentException when none does. DOM input instead goes through the shared parseAbstract
 * with parseTable, and binary decoding reads an integer index and looks up the matching decoder in
 * decodeTable. The parse and decode closures are cached wrappers around these static entry points.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
** Abstract class representing the choice of concrete element types for {@code declarator}.
**/
public abstract
class Element_declarator
        extends Element
        implements Visitable<Visitor>
{


    /**
    ** A {@link TypedContent.DecodingConstructor} for this class.
    **/
    static
    TypedContent.DecodingConstructor<? extends Element_declarator, Extension, RuntimeException> getDecodeClosure()
    {
        // Created on the first call and reused after that. The closure keeps no state, so any
        // instance behaves the same.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_declarator, Extension, RuntimeException>()
                        {
                            @Override
                            public
                            Element_declarator newInstance(DecodingInputStream subDOMs, Extension ext)
                                        throws IOException, TdomContentException
                            {
                                return Element_declarator.decode(subDOMs, ext);
                            }
                        };
        return decodeClosure;
    }


    /**
    ** Default constructor for instantiation by subclasses.
    **/
    Element_declarator(NamespaceName name)
    {
        // Used by subclasses that are built directly, with their own qualified name.
        super(name);
    }


    /**
    ** Default constructor for instantiation by subclasses.
    **/
    Element_declarator(org.w3c.dom.Element e)
    {
        // Used by subclasses that are built from a DOM element.
        super(e);
    }


    static
    Element_declarator parse(  final ContentMapping subDOMs,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        // Extracts the DOM element from the mapping and defers to the DOM overload, which chooses
        // the subtype.
        final org.w3c.dom.Element e = extractElement(subDOMs);
        return parse(e, ext, l);
    }


    static
    Element_declarator parse(  final org.w3c.dom.Element e,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        // parseAbstract receives the DTD, parseTable and the element. Its result is cast, so it
        // must be a declarator subtype or a ClassCastException follows.
        return (Element_declarator) parseAbstract(DTD.dtd, ext, l, parseTable, e);
    }


    static
    TypedContent.ParsingConstructor<? extends Element_declarator, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_declarator, Element, Extension, RuntimeException>()
                        {
                            @Override
                            public
                            Element_declarator newInstance(ContentMapping subDOMs, Extension ext, TypedNode.ParseListener<Element> l)
                                        throws TdomContentException
                            {
                                // Resolves to the ContentMapping overload, which goes through
                                // parseAbstract.
                                return parse(subDOMs, ext, l);
                            }


                            @Override
                            public
                            Element_declarator newInstance(SAXEventStream subDOMs, Extension ext, TypedNode.ParseListener<Element> l)
                                        throws TdomXmlException, TdomContentException
                            {
                                // Resolves to the event-stream parse, which dispatches by
                                // lookahead.
                                return parse(subDOMs, ext, l);
                            }
                        };
        return parseClosure;
    }


    /**
     * Cached by getDecodeClosure.
     */
    private static
    TypedContent.DecodingConstructor<? extends Element_declarator, Extension, RuntimeException> decodeClosure;


    /**
     * Cached by getParseClosure.
     */
    private static
    TypedContent.ParsingConstructor<? extends Element_declarator, Element, Extension, RuntimeException> parseClosure;


    static
    Element_declarator[] parseStar(  final SAXEventStream s,
                                        final Extension ext,
                                        TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        final ArrayList<Element_declarator> l1 = new ArrayList<>();
        // Each round parses one declarator of whichever subtype matched, so the array may mix
        // subtypes. No match gives an empty array.
        while (lookahead(s, ext, false))
            l1.add(parse(s, ext, l));
        return l1.toArray(new Element_declarator[ l1.size() ]);
    }


    static
    Element_declarator[] parsePlus(  final SAXEventStream s,
                                        final Extension ext,
                                        TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        final ArrayList<Element_declarator> l1 = new ArrayList<>();
        do
        {
            // Parses before checking, so at least one declarator is always attempted.
            l1.add(parse(s, ext, l));
        } while (lookahead(s, ext, false));
        return l1.toArray(new Element_declarator[ l1.size() ]);
    }


    static
    Element_declarator parseOptional(  final SAXEventStream s,
                                        final Extension ext,
                                        TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        // Returns null when no subtype and no element named declarator starts next.
        return (lookahead(s, ext, false))
                        ? parse(s, ext, l)
                        : null;
    }


    static
    boolean lookahead(final SAXEventStream s, Extension ext, boolean isFirst)
    {
        // A start tag named declarator itself also counts as a match, and it is checked before the
        // five subtypes.
        if (s.lookaheadStartElement("declarator"))
            return true;
        if (Element_enumDeclarator.lookahead(s, ext, false))
            return true;
        if (Element_interfaceDeclarator.lookahead(s, ext, false))
            return true;
        if (Element_classDeclarator.lookahead(s, ext, false))
            return true;
        if (Element_memberDeclarator.lookahead(s, ext, false))
            return true;
        if (Element_blockDeclarator.lookahead(s, ext, false))
            return true;
        return false;
    }


    /**
     * Parse from an event stream.
     * @param s   the event stream
     * @param ext the major extension
     * @param l   an optional parse observer
     * @return   the parsed instance
     * @throws TdomXmlException, TdomContentException
     */
    public static
    Element_declarator parse(final SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        // The first subtype whose lookahead accepts is parsed. For example, a class declarator
        // start tag fails the enum and interface checks and is taken by the third branch. The
        // parsed child is passed to parseAndClose with the stream, false and the tag name
        // declarator.
        if (Element_enumDeclarator.lookahead(s, ext, false))
            return parseAndClose(Element_enumDeclarator.parse(s, ext, l), s, false, "declarator");
        if (Element_interfaceDeclarator.lookahead(s, ext, false))
            return parseAndClose(Element_interfaceDeclarator.parse(s, ext, l), s, false, "declarator");
        if (Element_classDeclarator.lookahead(s, ext, false))
            return parseAndClose(Element_classDeclarator.parse(s, ext, l), s, false, "declarator");
        if (Element_memberDeclarator.lookahead(s, ext, false))
            return parseAndClose(Element_memberDeclarator.parse(s, ext, l), s, false, "declarator");
        if (Element_blockDeclarator.lookahead(s, ext, false))
            return parseAndClose(Element_blockDeclarator.parse(s, ext, l), s, false, "declarator");
        // No subtype matched, and the error carries the stream's current name.
        throw new TdomContentException(null, s.getNamespaceName());
    }


    static
    Element_declarator[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        ArrayList<Element_declarator> l = new ArrayList<>();
        // Collects declarators of any of the five subtypes until the next element belongs to none
        // of them.
        while (lookahead(iter, false))
            l.add(semiparse(iter));
        return l.toArray(new Element_declarator[ l.size() ]);
    }


    static
    Element_declarator[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        ArrayList<Element_declarator> l = new ArrayList<>();
        do
        {
            // semiparse runs before any check, so the first element must be one of the subtypes.
            l.add(semiparse(iter));
        } while (lookahead(iter, false));
        return l.toArray(new Element_declarator[ l.size() ]);
    }


    @Opt
    static
    Element_declarator semiparseOptional(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Returns null without consuming anything when no subtype matches.
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }


    static
    boolean lookahead(LookaheadIterator<? extends Element> iter, boolean isFirst)
    {
        // Unlike the stream version, this has no test for an element named declarator itself; only
        // the five subtypes' tag tests count.
        if (Element_enumDeclarator.lookahead(iter, false))
            return true;
        if (Element_interfaceDeclarator.lookahead(iter, false))
            return true;
        if (Element_classDeclarator.lookahead(iter, false))
            return true;
        if (Element_memberDeclarator.lookahead(iter, false))
            return true;
        if (Element_blockDeclarator.lookahead(iter, false))
            return true;
        return false;
    }


    /**
    ** Parse content from an iterator of already (partly) parsed elements.
    **/
    static
    Element_declarator semiparse(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Uses the same order as lookahead, so any element that lookahead accepts is consumed by
        // one of these branches.
        if (Element_enumDeclarator.lookahead(iter, false))
            return Element_enumDeclarator.semiparse(iter);
        if (Element_interfaceDeclarator.lookahead(iter, false))
            return Element_interfaceDeclarator.semiparse(iter);
        if (Element_classDeclarator.lookahead(iter, false))
            return Element_classDeclarator.semiparse(iter);
        if (Element_memberDeclarator.lookahead(iter, false))
            return Element_memberDeclarator.semiparse(iter);
        if (Element_blockDeclarator.lookahead(iter, false))
            return Element_blockDeclarator.semiparse(iter);
        // The first remaining element is left unconsumed and its name goes into the error.
        throw new TdomContentException(null, iter.lookahead(0).getName());
    }


    @Override
    public
    void host(Visitor k)
    {
        // Dispatches to the visitor overload for the abstract declarator type.
        k.visit(this);
    }



    @User
    public
    static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // Lists the five subtype infos under a null name, because the choice has no tag of its
        // own.
        return new TypedDTD.AbstractElementInfo(null, Element_declarator.class
                        , Element_enumDeclarator.getInterfaceInfo()
                        , Element_interfaceDeclarator.getInterfaceInfo()
                        , Element_memberDeclarator.getInterfaceInfo()
                        , Element_classDeclarator.getInterfaceInfo()
                        , Element_blockDeclarator.getInterfaceInfo()
        );
    }


    static
    Element_declarator decode(DecodingInputStream s, Extension ext)
            throws IOException, TdomContentException
    {
        // Reads the integer index first. The decoding constructor chosen from decodeTable then
        // reads the rest of this declarator from the same stream.
        int i = s.readInt(0);
        return (Element_declarator) decodeTable.get(i)
                .newInstance(s, ext);
    }

}
