/*
 * Abstract base for the two element kinds that can stand where a defaultDef is expected:
 * manglingdirective and globaltrimming. It parses no content itself. Each streaming parse,
 * lookahead and semiparse method asks those two subtypes in a fixed order, manglingdirective
 * first, and hands over to the first one that matches. DOM and ContentMapping input go through
 * parseAbstract with the shared DTD and parseTable, while binary input reads a type id and picks a
 * constructor from decodeTable. The parse and decode closures are created on first request and
 * cached, so callers can build whichever concrete element comes next in a uniform way.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

public abstract class Element_defaultDef
        extends    Element
        implements Visitable<Visitor>
        
{

    /**
     * The constructors are package-private, so only types in this package can extend this class.
     * One takes a name and the other a DOM element.
     */
    Element_defaultDef(NamespaceName name) {
        super(name);
    }
    
    Element_defaultDef(org.w3c.dom.Element elem) {
        super(elem);
    }

    /**
     * Takes the DOM element out of the mapping, and parseAbstract chooses the concrete subtype
     * from parseTable. The result is cast to this base type.
     */
    static Element_defaultDef parse(
            ContentMapping                        mapping,
            Extension                             ext,
            TypedNode.ParseListener<Element> collector
    ) 
        throws TdomContentException
    {
        return (Element_defaultDef) parseAbstract(
                DTD.dtd, ext, collector, parseTable, 
                extractElement(mapping));
    }

    /**
     * Same as the mapping form, but the DOM element is passed to parseAbstract directly.
     */
    static Element_defaultDef parse(
            org.w3c.dom.Element                   elem,
            Extension                             ext,
            TypedNode.ParseListener<Element> collector
    ) 
        throws TdomContentException
    {
        return (Element_defaultDef) parseAbstract(
                DTD.dtd, ext, collector, parseTable, 
                elem);
    }

    private static TypedContent.ParsingConstructor
        <? extends Element_defaultDef, Element, Extension, RuntimeException> 
          parseClosure = null;
    
    static TypedContent.ParsingConstructor
            <? extends Element_defaultDef, Element, Extension, RuntimeException>
    getParseClosure() {
        // Built once on demand. Both newInstance overloads forward to the matching static parse,
        // so the SAX path ends in the branching parse below.
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<
                            Element_defaultDef, Element, Extension, RuntimeException>() {
                    @Override
                    public Element_defaultDef newInstance(
                            ContentMapping                             mapping, 
                            Extension                                  ext,
                            TypedNode.ParseListener<Element> collector
                    )
                        throws TdomContentException
                    {
                        return Element_defaultDef.parse(mapping, ext, collector);
                    }
                    @Override
                    public Element_defaultDef newInstance(
                                SAXEventStream                        stream, 
                                Extension                             ext,
                                TypedNode.ParseListener<Element> collector
                    )
                        throws TdomContentException, TdomXmlException
                    {
                        return Element_defaultDef.parse(stream, ext, collector);
                    }
                };
        return parseClosure;
    }
    
    
    private static TypedContent.DecodingConstructor
        <? extends Element_defaultDef, Extension, RuntimeException>
            decodeClosure = null;
    
    static TypedContent.DecodingConstructor
                <? extends Element_defaultDef, Extension, RuntimeException>
    getDecodeClosure() {
        // Cached in the same way; newInstance forwards to decode, which reads a type id first.
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<
                            Element_defaultDef, Extension, RuntimeException>() {
                    @Override
                    public Element_defaultDef newInstance(
                            DecodingInputStream                        stream, 
                            Extension                                  ext
                    )
                        throws IOException, TdomContentException
                    {
                        return Element_defaultDef.decode(stream, ext);
                    }
                };
        return decodeClosure;
    }


    
    // Raw recursive-descent parsers:
    
    
    static Element_defaultDef[] parseStar(
            SAXEventStream                        stream, 
            Extension                             ext,
            TypedNode.ParseListener<Element> collector
    )
        throws TdomContentException, TdomXmlException
    {
        
        ArrayList<Element_defaultDef> result =
            new ArrayList<Element_defaultDef>();
        // Repeats for as long as lookahead matches the stream, collecting the results in order. A
        // stream that does not match at the start gives an empty array.
        while (lookahead(stream, ext, false)) {
            Element_defaultDef elem = parse(stream, ext, collector);
            result.add(elem);
        }
        return (Element_defaultDef[]) result.toArray(new Element_defaultDef[result.size()]);
    }

    static Element_defaultDef[] parsePlus(
            SAXEventStream                        stream, 
            Extension                             ext,
            TypedNode.ParseListener<Element> collector
    )
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_defaultDef> result = new ArrayList<Element_defaultDef>();
        // At least one. The first parse runs without a lookahead check, so a stream at neither
        // subtype reaches the RuntimeException in parse.
        do {
            Element_defaultDef elem = parse(stream, ext, collector);
            result.add(elem);
        } while (lookahead(stream, ext, false));
        return (Element_defaultDef[]) result.toArray(new Element_defaultDef[result.size()]);
    }

    static Element_defaultDef parseOptional(
            SAXEventStream                        stream, 
            Extension                             ext,
            TypedNode.ParseListener<Element> collector
    )
        throws TdomContentException, TdomXmlException
    {
        // Returns null when lookahead finds no match.
        if (lookahead(stream, ext, false))
            return parse(stream, ext, collector);
        else
            return null;
    }

    
    // Lookahead:
    
    
    static boolean lookahead(
            SAXEventStream                        stream, 
            Extension                             ext,
            boolean                            null_is_endtagged
    ) {
        if (stream.lookaheadStartElement("defaultDef"))
            return true;
        // Each subtype's own lookahead is tried next, manglingdirective before globaltrimming. ext
        // is forwarded to them, while null_is_endtagged is not.
        if (Element_manglingdirective.lookahead(
                stream, ext, false))
            return true;
        if (Element_globaltrimming.lookahead(
                stream, ext, false))
            return true;
        return false;
    }
    
    
    // Specialized parsing method:
    
    
    public static Element_defaultDef parse(
            SAXEventStream                        stream,
            Extension                             ext,
            TypedNode.ParseListener<Element> collector
    )
        throws TdomContentException, TdomXmlException
    {
        // Passed as false to both parseAndClose calls.
        boolean termination = false;
        // The first match wins. The parsed manglingdirective is passed to parseAndClose together
        // with the tag name defaultDef, and globaltrimming is only tried when this check fails.
        if (Element_manglingdirective.lookahead(
                stream, ext, false)) {
            Element_manglingdirective type =
                Element_manglingdirective.parse(stream, ext, collector);
            return parseAndClose(type, stream, termination, "defaultDef");
        }
        if (Element_globaltrimming.lookahead(
                stream, ext, false)) {
            Element_globaltrimming type =
                Element_globaltrimming.parse(stream, ext, collector);
            return parseAndClose(type, stream, termination, "defaultDef");
        }
        // Reached when neither subtype's start tag is next. The exception message is the stream's
        // headToString text.
        throw new RuntimeException(stream.headToString());
    }
    
    
    // Other interfaces:
    
    
    static Element_defaultDef[] semiparseStar(
            LookaheadIterator
                <? extends Element> iter
    )
        throws TdomContentException
    {
        ArrayList<Element_defaultDef> result = new ArrayList<Element_defaultDef>();
        // Consumes elements while the next one is either subtype, returning them in order. The
        // array is empty if the first element is neither.
        while (lookahead(iter, false)) {
            Element_defaultDef node = semiparse(iter);
            result.add(node);
        }
        return (Element_defaultDef[]) result.toArray(new Element_defaultDef[result.size()]);
    }
    
    
    static Element_defaultDef[] semiparsePlus(
            LookaheadIterator
                <? extends Element> iter
    )
        throws TdomContentException
    {
        ArrayList<Element_defaultDef> result = new ArrayList<Element_defaultDef>();
        do {
            // The first semiparse runs unchecked, so an iterator that is not at either subtype
            // reaches the RuntimeException in semiparse.
            Element_defaultDef node = semiparse(iter);
            result.add(node);
        } while (lookahead(iter, false));
        return (Element_defaultDef[]) result.toArray(new Element_defaultDef[result.size()]);
    }


    @Opt
    static Element_defaultDef semiparseOptional(
            LookaheadIterator
                <? extends Element> iter
    )
        throws TdomContentException
    {
        // Returns null without consuming anything when the next element is neither subtype.
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    
    static boolean lookahead(
        LookaheadIterator
            <? extends Element> iter, 
        boolean                            null_is_endtagged
    ) {
        // Uses the subtypes' tag-index checks, in the same order as semiparse.
        if (Element_manglingdirective.lookahead(iter, false))
            return true;
        if (Element_globaltrimming.lookahead(iter, false))
            return true;
        return false;
    }
    
    
    static Element_defaultDef semiparse(
            LookaheadIterator
                <? extends Element> iter
    )
        throws TdomContentException
    {
        // The matching subtype's semiparse consumes the element. When neither matches, the
        // exception message is the next element's name.
        if (Element_manglingdirective.lookahead(iter, false))
            return Element_manglingdirective.semiparse(iter);
        if (Element_globaltrimming.lookahead(iter, false))
            return Element_globaltrimming.semiparse(iter);
        throw new RuntimeException(
                iter.lookahead(0).getName().toString());
    }
    
    
    /* ***********************************************************************************
    
    Interfaces inherited from abstract base element(s)
    
     *********************************************************************************** */

    
    @Override
    public void host(Visitor v) {
        // Calls visit with the static type Element_defaultDef, so the visitor overload for this
        // base type is chosen unless a subtype overrides host.
        v.visit(this);
    }
    
    static Element_defaultDef decode(
            DecodingInputStream os,
            Extension           ext
    )
        throws IOException, TdomContentException
    {
        // An integer type id is read first and selects the decoding constructor in decodeTable,
        // whose newInstance then reads the element from the same stream.
        int id = os.readInt(0);
        return (Element_defaultDef) decodeTable.get(id).
                newInstance(os, ext);
    }
    
    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Describes the abstract element by its class and by the interface info of both subtypes,
        // listed with globaltrimming before manglingdirective.
        return new TypedDTD.AbstractElementInfo(
            null,
            Element_defaultDef.class,
            Element_globaltrimming.getInterfaceInfo(),
            Element_manglingdirective.getInterfaceInfo()
        );
    }
    
}
