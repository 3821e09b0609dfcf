/*
 * Models an abstract "statement" element whose concrete forms are assignment and eval, and gives
 * each input path a way to build one. A SAX event stream is read by trying each alternative's
 * lookahead and parsing the first match. A DOM element or content mapping goes through
 * parseAbstract with the DTD and parseTable. An iterator of already-built elements is semiparsed
 * by checking tag types, and a binary stream is decoded through decodeTable. Cached closure
 * objects wrap the parse and decode entry points so generic content code can call them without
 * naming this class.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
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

/**
 * Abstract, so instances are always an assignment or eval subclass; the static methods below
 * return those subclasses typed as Element_statement.
 */
public abstract
  class Element_statement
extends Element
implements Visitable<Visitor>
{

    /**
     * Passes the qualified name to Element; subclasses use this when built in code rather than
     * parsed.
     */
    Element_statement(NamespaceName qName)
    {
        super(qName);
    }

    /**
     * Wraps an existing DOM element; subclasses use this when built from a parsed DOM tree.
     */
    Element_statement(
            org.w3c.dom.Element domElement)
    {
        super(domElement);
    }

    /**
     * Pulls the DOM element out of the content mapping and lets parseAbstract choose the concrete
     * class from parseTable. The cast holds only while that table maps to statement subclasses.
     */
    static Element_statement parse(
            ContentMapping content,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        return (Element_statement)
            parseAbstract(DTD.dtd, context, handler, parseTable,
                    Element.extractElement(content));
    }

    static Element_statement parse(
            org.w3c.dom.Element element,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        return (Element_statement)
            parseAbstract(DTD.dtd, context, handler, parseTable, element);
    }

	/**
	 * Stays null until the first getParseClosure call and is then reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_statement, Element, Extension, TDOMException>
		parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_statement, Element, Extension, TDOMException>
    getParseClosure()
    {
        // Built on first use so every caller shares one closure instance.
        if (parseClosure == null) {
            // create closure instance
            parseClosure = new TypedContent.ParsingConstructor<Element_statement, Element, Extension, TDOMException>()
            {
                @Override public Element_statement
                newInstance(
                        ContentMapping dom,
                        Extension context,
                        TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    // DOM-side creation, routed through the ContentMapping overload of parse and
                    // so through parseAbstract.
                    return (Element_statement)
                        Element_statement.parse(dom, context, listener);
                }

                @Override public Element_statement
                newInstance(
                        SAXEventStream es,
                        Extension context,
                        TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    // SAX-side creation, routed to the public parse below, which dispatches by
                    // lookahead.
                    return (Element_statement)
                        Element_statement.parse(es, context, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_statement, Extension, TDOMException>
    decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_statement, Extension, TDOMException>
    getDecodeClosure()
    {
        // Built on first use and shared afterwards, like parseClosure.
        if (decodeClosure == null) {
            // create closure instance
            decodeClosure = new TypedContent.DecodingConstructor<Element_statement, Extension, TDOMException>()
            {
                @Override public Element_statement
                newInstance(
                        DecodingInputStream deis,
                        Extension context)
                throws IOException, TDOMException
                {
                    // Delegates to decode, which picks the subclass from the stream's leading
                    // integer.
                    return (Element_statement) Element_statement.decode(deis, context);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more statements: stops at the first event no alternative accepts, so a non-matching
     * head yields an empty array.
     */
    static Element_statement[] parseStar(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        java.util.ArrayList<Element_statement> result =
            new java.util.ArrayList<Element_statement>();
        while (lookahead(es, context, false)) {
            result.add(Element_statement.parse(es, context, handler));
        }
        return result.toArray(new Element_statement[result.size()]);
    }

    /**
     * One or more statements: the first parse runs without a lookahead, so a non-matching head
     * throws TDOMException instead of returning an empty array.
     */
    static Element_statement[] parsePlus(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        java.util.ArrayList<Element_statement> result =
            new java.util.ArrayList<Element_statement>();
        do {
            result.add(Element_statement.parse(es, context, handler));
        } while (lookahead(es, context, false));
        return result.toArray(new Element_statement[result.size()]);
    }

    /**
     * Returns null rather than throwing when the next event starts no statement.
     */
    static Element_statement parseOptional(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        if (lookahead(es, context, false)) {
            return Element_statement.parse(es, context, handler);
        }
        return null;
    }

    static boolean lookahead(
            SAXEventStream es,
            Extension context,
            boolean isDeep)
    {
        // Accepts a literal "statement" start tag as well as the start of either alternative.
        // Parsing that tag still needs one of the two branches in parse to match, or it throws.
        if (es.lookaheadStartElement("statement")) {
            return true;
        }
        if (Element_assignment.lookahead(es, context, false)) {
            return true;
        }
        if (Element_eval.lookahead(es, context, false)) {
            return true;
        }
        return false;
    }

    /**
     * Tries assignment before eval, so when both lookaheads accept the same head, assignment wins.
     * The result is passed to parseAndClose with the tag name "statement" before it is returned.
     */
    public static Element_statement parse(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        if (Element_assignment.lookahead(es, context, false)) {
            Element_statement object =
                Element_assignment.parse(es, context, listener);
            boolean isDeep = false;
            return Element_statement.parseAndClose(object, es, isDeep, "statement");
        }
        if (Element_eval.lookahead(es, context, false)) {
            Element_statement object =
                Element_eval.parse(es, context, listener);
            boolean isDeep = false;
            return Element_statement.parseAndClose(object, es, isDeep, "statement");
        }
        // no alternative matches
        throw new TDOMException(es.headToString());
    }

    // ***********************************************
    // *******      SEMIPARSING
    // ***********************************************

    static Element_statement[] semiparseStar(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        // Consumes elements from the iterator while the head is an assignment or eval and leaves
        // the first other element unconsumed.
        java.util.ArrayList<Element_statement> result = new java.util.ArrayList<Element_statement>();
        while (lookahead(i, false)) {
            Element_statement x = Element_statement.semiparse(i);
            result.add(x);
        }
        Element_statement[] resultN =
            result.toArray(new Element_statement[result.size()]);
        return resultN;
    }


    /**
     * The first semiparse is unconditional, so an iterator whose head is not a statement throws
     * immediately.
     */
    static Element_statement[] semiparsePlus(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        java.util.ArrayList<Element_statement> result = new java.util.ArrayList<Element_statement>();
        boolean match;
        do {
            Element_statement x = Element_statement.semiparse(i);
            result.add(x);
            match = lookahead(i, false);
        } while (match);
        Element_statement[] resultN =
            result.toArray(new Element_statement[result.size()]);
        return resultN;
    }


    /**
     * Null when the head is not a statement; the iterator is left untouched in that case.
     */
    static @Opt Element_statement semiparseOptional(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        if (lookahead(i, false)) {
            Element_statement x = Element_statement.semiparse(i);
            return x;
        }
        return null;
    }


    static boolean lookahead(
            LookaheadIterator<? extends Element> i,
            boolean isDeep)
    {
        // Unlike the SAX lookahead, there is no check for a literal "statement" name, because the
        // iterator holds concrete elements whose own lookaheads decide.
        if (Element_assignment.lookahead(i, false)) {
            return true;
        }
        if (Element_eval.lookahead(i, false)) {
            return true;
        }
        return false;
    }


    static Element_statement semiparse(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        // Same order as the SAX parse: assignment first, then eval. The error message carries the
        // name of the unmatched head element.
        if (Element_assignment.lookahead(i, false)) {
            return Element_assignment.semiparse(i);
        }
        if (Element_eval.lookahead(i, false)) {
            return Element_eval.semiparse(i);
        }
        // no alternative matches
        throw new TDOMException(i.lookahead(0).getName().toString());
    }
    // ***********************************************
    // *******      SEMIPARSING (end)
    // ***********************************************
    @Override
    public void host(Visitor c)
    {
        // this has static type Element_statement here, so the visitor overload taking
        // Element_statement is chosen unless a subclass overrides host.
        c.visit(this);
    }

    static Element_statement decode(
            DecodingInputStream dis,
            Extension context)
    throws IOException, TDOMException
    {
        // Reads an integer index from the stream and delegates to the decoding constructor stored
        // at that position in decodeTable. The cast relies on that entry producing a statement
        // subclass.
        return (Element_statement) decodeTable.get(dis.readInt(0)).newInstance(dis, context);
    }

    @User
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // Describes the abstract element with a null first argument, this class, and the interface
        // infos of its two alternatives, assignment and eval.
        return new TypedDTD.AbstractElementInfo(
            null,
            Element_statement.class,
            Element_assignment.getInterfaceInfo(),
            Element_eval.getInterfaceInfo());
    }
}
