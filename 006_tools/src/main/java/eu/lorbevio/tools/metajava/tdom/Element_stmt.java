/*
 * Abstract base for the eighteen statement kinds of this typed element tree, which picks the
 * concrete kind while reading input. Reading from a SAX event stream or from a stream of already
 * built elements works the same way: the code asks each concrete kind's lookahead in one fixed
 * order, and the first kind that accepts the head hands over to that kind's own parser. DOM
 * elements, content mappings and binary decoding go instead through the inherited tables passed to
 * parseAbstract and decodeTable. The parse and decode closures are created on first use and
 * reused, so table-driven callers can build a statement without naming a concrete kind.
 */
package eu.lorbevio.tools.metajava.tdom;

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

/**
 * Abstract type shared by the statement kinds; it implements Visitable so a Visitor can reach any
 * statement through host without first checking the runtime type.
 */
@SuppressWarnings({
   "serial",
   "unused",
   "rawtypes",
   "unchecked",
   "deprecation"
})
public abstract class Element_stmt
 extends Element
implements Visitable<Visitor>
{

    // Builds an element from its qualified name only, leaving content to the subclass; being
    // package-private, it can only be called by subclasses or code in this package.
    Element_stmt(NamespaceName nodeName)
    {
        super(nodeName);
     }

    // Builds the element from an existing DOM element by passing it to the Element constructor.
    Element_stmt(org.w3c.dom.Element domElement)
    {
        super(domElement);
     }

    // Double dispatch: inside this class the static type of this is Element_stmt, so the Visitor
    // overload for Element_stmt is chosen unless a subclass overrides host.
    @Override public void host(Visitor aVisitor)
    {
     aVisitor.visit(this);
    }
     // DOM entry point: parseAbstract gets the shared DTD, the extension parameters, the listener,
     // this class's parseTable and the DOM element, and its result is cast to Element_stmt.
     static Element_stmt parse(org.w3c.dom.Element domElement, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomContentException
     {
      return (Element_stmt) parseAbstract(DTD.dtd, extParams, aParseListener, parseTable, domElement);
     }

     // Same as the DOM variant, but extractElement first takes the element out of the content
     // mapping before parseAbstract runs.
     static Element_stmt parse(ContentMapping contentMapping, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomContentException
     {
      return (Element_stmt) parseAbstract(DTD.dtd, extParams, aParseListener, parseTable, extractElement(contentMapping));
     }
     // Cached parse adapter, null until getParseClosure first runs and then reused for every later
     // call.
     private static TypedContent.ParsingConstructor<? extends Element_stmt, Element, Extension, RuntimeException> parseClosure;

     // Creates the adapter on the first call and returns the same instance afterwards; the check
     // and the assignment are not synchronized.
     static TypedContent.ParsingConstructor<? extends Element_stmt, Element, Extension, RuntimeException> getParseClosure()
     {
      if (parseClosure == null)
       {
        parseClosure = new TypedContent.ParsingConstructor<Element_stmt, Element, Extension, RuntimeException>()
          {
            @Override
            public Element_stmt newInstance(ContentMapping contentMapping, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomContentException
            {
             // A content mapping is routed to the mapping overload of parse, so it uses the
             // table-driven path.
             return Element_stmt.parse(contentMapping,extParams,aParseListener);
            }

            @Override
            public Element_stmt newInstance(SAXEventStream someSaxes, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomXmlException, TdomContentException
            {
             // A SAX stream is routed to the lookahead-driven parse below, not to parseAbstract.
             return Element_stmt.parse(someSaxes,extParams,aParseListener);
            }
          };
       }
      return parseClosure;
     }

     // Cached decode adapter, null until getDecodeClosure first runs.
     private static TypedContent.DecodingConstructor<? extends Element_stmt, Extension, RuntimeException> decodeClosure;

     // Lazily builds one adapter whose only job is to forward to decode; later calls get the same
     // object.
     static TypedContent.DecodingConstructor<? extends Element_stmt, Extension, RuntimeException> getDecodeClosure()
     {
      if (decodeClosure == null)
       {
        decodeClosure = new TypedContent.DecodingConstructor<Element_stmt, Extension, RuntimeException>()
          {
            @Override
            public Element_stmt newInstance(DecodingInputStream someSaxes, Extension extParams) throws IOException, TdomContentException
            {
             return Element_stmt.decode(someSaxes,extParams);
            }
          };
       }
      return decodeClosure;
     }
    // Reads a leading int from the stream and uses it as the key into decodeTable, and the
    // constructor found there reads the rest of the element; the 0 passed to readInt is kept as
    // written.
    static Element_stmt decode(DecodingInputStream in, Extension extParams) throws IOException, TdomContentException
    {
     return (Element_stmt) decodeTable.get(in.readInt(0)).newInstance(in,extParams);
    }

    // Reads zero or more statements in a row: the loop stops at the first head no statement kind
    // accepts and returns an empty array if the first head already fails.
    static Element_stmt[] parseStar(SAXEventStream someSaxes, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomXmlException, TdomContentException
    {
     java.util.ArrayList<Element_stmt> $$$result = new java.util.ArrayList<Element_stmt>();
     // The lookahead is checked before each parse, so a head that matches no kind is left in the
     // stream for the caller.
     while (lookahead(someSaxes,extParams,false)) // operator: *
      {
       $$$result.add(parse(someSaxes,extParams,aParseListener));
      }
     return $$$result.toArray(new Element_stmt[$$$result.size()]);
    }

    // Reads one or more statements; unlike parseStar the first parse runs before any lookahead, so
    // input that starts with no statement reaches the RuntimeException at the end of parse.
    static Element_stmt[] parsePlus(SAXEventStream someSaxes, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomXmlException, TdomContentException
    {
     java.util.ArrayList<Element_stmt> $$$result = new java.util.ArrayList<Element_stmt>();
     do
      {
       $$$result.add(parse(someSaxes,extParams,aParseListener));  // operator: +
      }
     while (lookahead(someSaxes,extParams,false)) ;
     return $$$result.toArray(new Element_stmt[$$$result.size()]);
    }

     // Returns null instead of throwing when the head does not start a statement, so the caller
     // has to handle null.
     static Element_stmt parseOptional(SAXEventStream someSaxes, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomXmlException, TdomContentException
     {
      return lookahead(someSaxes,extParams,false) ? parse(someSaxes,extParams,aParseListener) : null;
     }

    // True if the head is a start element named stmt or if any of the eighteen concrete kinds
    // accepts it; each kind is asked with false, and this method itself never throws.
    static boolean lookahead(SAXEventStream someSaxes, Extension extParams, boolean throwOnFailure)
    {
     // A start element literally named stmt is accepted here, ahead of all concrete kinds.
     if (someSaxes.lookaheadStartElement("stmt")) return true;
     if (Element_exprStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_labelStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_doStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_continueStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_whileStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_declStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_metaStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_switchStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_synchronizedStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_ifStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_tryStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_assertStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_forStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_returnStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_breakStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_emptyStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_throwStmt.lookahead(someSaxes, extParams, false)) return true;
     if (Element_blockStmt.lookahead(someSaxes, extParams, false)) return true;
     return false;
    }

    // Finds the concrete kind by testing lookaheads in the same order as above; the first match
    // parses, its result goes to parseAndClose with the tag stmt and the flag, and that result is
    // cast back.
    public static Element_stmt parse(SAXEventStream someSaxes, Extension extParams, TypedNode.ParseListener<Element> aParseListener) throws TdomXmlException, TdomContentException
    {
     // The flag stays false for every branch and is only passed on to parseAndClose.
     boolean $$$secret = false;
     // Order matters: if two kinds would both accept the same head, the earlier line wins, so
     // moving a line can change which type an input becomes.
     if (Element_exprStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_exprStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_labelStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_labelStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_doStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_doStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_continueStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_continueStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_whileStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_whileStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_declStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_declStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_metaStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_metaStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_switchStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_switchStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_synchronizedStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_synchronizedStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_ifStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_ifStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_tryStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_tryStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_assertStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_assertStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_forStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_forStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_returnStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_returnStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_breakStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_breakStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_emptyStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_emptyStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_throwStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_throwStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     if (Element_blockStmt.lookahead(someSaxes, extParams, false)) return (Element_stmt) parseAndClose(Element_blockStmt.parse(someSaxes, extParams, aParseListener), someSaxes, $$$secret, "stmt");
     // Reached only when no kind matched; the message is the stream's text form of its current
     // head.
     throw new RuntimeException(someSaxes.headToString());
    }

    // Element-stream variant of parseStar: collects statements while the lookahead over already
    // built elements matches, and gives an empty array when none do.
    static Element_stmt[] semiparseStar(LookaheadIterator<? extends Element> stream) throws TdomContentException
    {
     java.util.ArrayList<Element_stmt> $$$result = new java.util.ArrayList<Element_stmt>();
     while(lookahead(stream,false)) // operator: *
      {
       $$$result.add(semiparse(stream));
      }
     return $$$result.toArray(new Element_stmt[$$$result.size()]);
    }

    // Element-stream variant of parsePlus: the first semiparse is unconditional, so a
    // non-statement head throws instead of giving an empty array.
    static Element_stmt[] semiparsePlus(LookaheadIterator<? extends Element> stream) throws TdomContentException
    {
     java.util.ArrayList<Element_stmt> $$$result = new java.util.ArrayList<Element_stmt>();
     do
      {
       $$$result.add(semiparse(stream)); // operator: +
      }
     while(lookahead(stream,false)) ;
     return $$$result.toArray(new Element_stmt[$$$result.size()]);
    }

    // Returns null when the next element is not a statement and takes nothing from the stream in
    // that case.
    @Opt static Element_stmt semiparseOptional(LookaheadIterator<? extends Element> stream) throws TdomContentException
    {
     return lookahead(stream, false) ? semiparse(stream) : null;
    }

    // Tests the next element against the eighteen kinds in the same order as semiparse; unlike the
    // SAX lookahead, it has no separate check for a stmt tag.
    static boolean lookahead(LookaheadIterator<? extends Element> aStream, boolean throwOnFailure)
    {
     if (Element_exprStmt.lookahead(aStream, false)) return true;
     if (Element_labelStmt.lookahead(aStream, false)) return true;
     if (Element_doStmt.lookahead(aStream, false)) return true;
     if (Element_continueStmt.lookahead(aStream, false)) return true;
     if (Element_whileStmt.lookahead(aStream, false)) return true;
     if (Element_declStmt.lookahead(aStream, false)) return true;
     if (Element_metaStmt.lookahead(aStream, false)) return true;
     if (Element_switchStmt.lookahead(aStream, false)) return true;
     if (Element_synchronizedStmt.lookahead(aStream, false)) return true;
     if (Element_ifStmt.lookahead(aStream, false)) return true;
     if (Element_tryStmt.lookahead(aStream, false)) return true;
     if (Element_assertStmt.lookahead(aStream, false)) return true;
     if (Element_forStmt.lookahead(aStream, false)) return true;
     if (Element_returnStmt.lookahead(aStream, false)) return true;
     if (Element_breakStmt.lookahead(aStream, false)) return true;
     if (Element_emptyStmt.lookahead(aStream, false)) return true;
     if (Element_throwStmt.lookahead(aStream, false)) return true;
     if (Element_blockStmt.lookahead(aStream, false)) return true;
     return false;
    }

    // Hands the stream to the first kind whose lookahead accepts the next element; there is no
    // parseAndClose step here, since the elements are already built.
    static Element_stmt semiparse(LookaheadIterator<? extends Element> aStream) throws TdomContentException
    {
     if (Element_exprStmt.lookahead(aStream, false)) return (Element_stmt) Element_exprStmt.semiparse(aStream);
     if (Element_labelStmt.lookahead(aStream, false)) return (Element_stmt) Element_labelStmt.semiparse(aStream);
     if (Element_doStmt.lookahead(aStream, false)) return (Element_stmt) Element_doStmt.semiparse(aStream);
     if (Element_continueStmt.lookahead(aStream, false)) return (Element_stmt) Element_continueStmt.semiparse(aStream);
     if (Element_whileStmt.lookahead(aStream, false)) return (Element_stmt) Element_whileStmt.semiparse(aStream);
     if (Element_declStmt.lookahead(aStream, false)) return (Element_stmt) Element_declStmt.semiparse(aStream);
     if (Element_metaStmt.lookahead(aStream, false)) return (Element_stmt) Element_metaStmt.semiparse(aStream);
     if (Element_switchStmt.lookahead(aStream, false)) return (Element_stmt) Element_switchStmt.semiparse(aStream);
     if (Element_synchronizedStmt.lookahead(aStream, false)) return (Element_stmt) Element_synchronizedStmt.semiparse(aStream);
     if (Element_ifStmt.lookahead(aStream, false)) return (Element_stmt) Element_ifStmt.semiparse(aStream);
     if (Element_tryStmt.lookahead(aStream, false)) return (Element_stmt) Element_tryStmt.semiparse(aStream);
     if (Element_assertStmt.lookahead(aStream, false)) return (Element_stmt) Element_assertStmt.semiparse(aStream);
     if (Element_forStmt.lookahead(aStream, false)) return (Element_stmt) Element_forStmt.semiparse(aStream);
     if (Element_returnStmt.lookahead(aStream, false)) return (Element_stmt) Element_returnStmt.semiparse(aStream);
     if (Element_breakStmt.lookahead(aStream, false)) return (Element_stmt) Element_breakStmt.semiparse(aStream);
     if (Element_emptyStmt.lookahead(aStream, false)) return (Element_stmt) Element_emptyStmt.semiparse(aStream);
     if (Element_throwStmt.lookahead(aStream, false)) return (Element_stmt) Element_throwStmt.semiparse(aStream);
     if (Element_blockStmt.lookahead(aStream, false)) return (Element_stmt) Element_blockStmt.semiparse(aStream);
     // When nothing matches, the message is the name of the element at lookahead position 0.
     throw new RuntimeException(aStream.lookahead(0).getName().toString());
    }

    // Builds a fresh AbstractElementInfo on each call, made of null, this class and the interface
    // info of every concrete kind; the kinds are listed in an order of their own, not the
    // lookahead order.
    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
     return
        new TypedDTD.AbstractElementInfo(
           null,
           Element_stmt.class,
           Element_exprStmt.getInterfaceInfo(),
           Element_doStmt.getInterfaceInfo(),
           Element_continueStmt.getInterfaceInfo(),
           Element_declStmt.getInterfaceInfo(),
           Element_metaStmt.getInterfaceInfo(),
           Element_switchStmt.getInterfaceInfo(),
           Element_ifStmt.getInterfaceInfo(),
           Element_assertStmt.getInterfaceInfo(),
           Element_returnStmt.getInterfaceInfo(),
           Element_throwStmt.getInterfaceInfo(),
           Element_labelStmt.getInterfaceInfo(),
           Element_whileStmt.getInterfaceInfo(),
           Element_synchronizedStmt.getInterfaceInfo(),
           Element_tryStmt.getInterfaceInfo(),
           Element_forStmt.getInterfaceInfo(),
           Element_breakStmt.getInterfaceInfo(),
           Element_emptyStmt.getInterfaceInfo(),
           Element_blockStmt.getInterfaceInfo());
    }
}
