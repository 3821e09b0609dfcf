/*
 * Turns input into one of four concrete simpleType alternatives: type, enumType, numberType or
 * ruleType. It reads from three sources: a SAX event stream, a lookahead iterator of already built
 * elements, or a binary DecodingInputStream. The SAX path checks each alternative's lookahead in a
 * fixed order, parses the first match and passes it through parseAndClose under the name
 * "simpleType". The iterator path returns the alternative's own semiparse result. The star, plus
 * and optional helpers repeat lookahead and parse to build lists. Two lazily cached closures wrap
 * parse and decode so other code can hold them as constructor objects.
 */
package eu.lorbevio.tools.branch.boot.tdom;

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

public abstract class Element_simpleExpr
    extends Element
    implements Visitable<Visitor>
{

    Element_simpleExpr(NamespaceName __qname) {
        super(__qname);
    }


    Element_simpleExpr(org.w3c.dom.Element source) {
        super(source);
    }


    static Element_simpleExpr parse(ContentMapping source,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
                                                           throws TDOMException
    {
        return (Element_simpleExpr) parseAbstract(DTD.dtd, extension, listener, parseTable, extractElement(source));
    }


    static Element_simpleExpr parse(org.w3c.dom.Element __el,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
                                                           throws TDOMException
    {
        return (Element_simpleExpr) parseAbstract(DTD.dtd, extension, listener, parseTable, __el);
    }


    static TypedContent.ParsingConstructor<? extends Element_simpleExpr, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_simpleExpr, Element, Extension, TDOMException>() {

                public Element_simpleExpr newInstance(ContentMapping source,
                                                      Extension extension,
                                                      TypedNode.ParseListener<Element> listener)
                                                                             throws TDOMException
                {
                    return parse(source, extension, listener);
                }


                public Element_simpleExpr newInstance(SAXEventStream saxes,
                                                      Extension extension,
                                                      TypedNode.ParseListener<Element> listener)
                                                                             throws TDOMException
                {
                    return parse(saxes, extension, listener);
                }

            }
            ;
        }
        return parseClosure;
    }


    static TypedContent.DecodingConstructor<? extends Element_simpleExpr, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_simpleExpr, Extension, TDOMException>() {

                public Element_simpleExpr newInstance(DecodingInputStream source, Extension extension)
                    throws IOException, TDOMException
                {
                    return decode(source, extension);
                }

            }
            ;
        }
        return decodeClosure;
    }


    static Element_simpleExpr[] parseStar(SAXEventStream saxes,
                                           Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                           
    {
        ArrayList<Element_simpleExpr> tmp = new ArrayList<Element_simpleExpr>();
        while (lookahead(saxes, extension, false)) {
            tmp.add(parse(saxes, extension, listener));
        }
        return tmp.toArray(new Element_simpleExpr[tmp.size()]);
    }


    static Element_simpleExpr[] parsePlus(SAXEventStream saxes,
                                           Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                           
    {
        ArrayList<Element_simpleExpr> tmp = new ArrayList<Element_simpleExpr>();
        do {
            tmp.add(parse(saxes, extension, listener));
        }
        while (lookahead(saxes, extension, false));
        return tmp.toArray(new Element_simpleExpr[tmp.size()]);
    }


    static Element_simpleExpr parseOptional(SAXEventStream saxes,
                                            Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                            
    {
        return (lookahead(saxes, extension, false))?parse(saxes, extension, listener):null;
    }


    static boolean lookahead(SAXEventStream saxes,
                             Extension extension, boolean strict) {
        if (saxes.lookaheadStartElement("simpleExpr")) return true;
        if (Element_expr.lookahead(saxes, extension, false)) return true;
        if (Element_symbol.lookahead(saxes, extension, false)) return true;
        if (Element_number.lookahead(saxes, extension, false)) return true;
        return false;
    }


    public static Element_simpleExpr parse(SAXEventStream saxes,
                                           Extension extension, TypedNode.ParseListener<Element> listener)
                                                                               throws TDOMException
                                           
    {
        if (Element_expr.lookahead(saxes, extension, false)) {
            return parseAndClose(Element_expr.parse(saxes, extension, listener), saxes, false, "simpleExpr");
        }
        else if (Element_symbol.lookahead(saxes, extension, false)) {
            return parseAndClose(Element_symbol.parse(saxes, extension, listener), saxes, false, "simpleExpr");
        }
        else if (Element_number.lookahead(saxes, extension, false)) {
            return parseAndClose(Element_number.parse(saxes, extension, listener), saxes, false, "simpleExpr");
        }
        else {
            throw new TDOMException(saxes.headToString());
        }
    }


    static Element_simpleExpr[] semiparseStar(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        ArrayList<Element_simpleExpr> tmp = new ArrayList<Element_simpleExpr>();
        while (lookahead(source, false)) {
            tmp.add(semiparse(source));
        }
        return tmp.toArray(new Element_simpleExpr[tmp.size()]);
    }


    static Element_simpleExpr[] semiparsePlus(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        ArrayList<Element_simpleExpr> tmp = new ArrayList<Element_simpleExpr>();
        do {
            tmp.add(semiparse(source));
        }
        while (lookahead(source, false));
        return tmp.toArray(new Element_simpleExpr[tmp.size()]);
    }


    static Element_simpleExpr semiparseOptional(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        return (lookahead(source, false))?semiparse(source):null;
    }


    static boolean lookahead(LookaheadIterator<? extends Element> source,
                             boolean strict) {
        if (Element_expr.lookahead(source, false)) return true;
        if (Element_symbol.lookahead(source, false)) return true;
        if (Element_number.lookahead(source, false)) return true;
        return false;
    }


    static Element_simpleExpr semiparse(LookaheadIterator<? extends Element> source)
        throws TDOMException
    {
        if (Element_expr.lookahead(source, false)) {
            return Element_expr.semiparse(source);
        }
        else if (Element_symbol.lookahead(source, false)) {
            return Element_symbol.semiparse(source);
        }
        else if (Element_number.lookahead(source, false)) {
            return Element_number.semiparse(source);
        }
        else {
            throw new TDOMException(source.lookahead(0).getName().toString());
        }
    }


    public void host(Visitor visitor) {
        visitor.visit(this);
    }


    static Element_simpleExpr decode(DecodingInputStream source, Extension extension)
        throws IOException, TDOMException
    {
        return (Element_simpleExpr) decodeTable.get(source.readInt(0)).newInstance(source, extension);
    }

    private static TypedContent.ParsingConstructor<? extends Element_simpleExpr, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_simpleExpr, Extension, TDOMException> decodeClosure;

    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, eu.lorbevio.tools.branch.boot.tdom.Element_simpleExpr.class, Element_symbol.getInterfaceInfo(), Element_number.getInterfaceInfo(), Element_expr.getInterfaceInfo());
    }

}
