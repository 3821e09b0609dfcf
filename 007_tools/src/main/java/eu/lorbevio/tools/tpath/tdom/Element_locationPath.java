/*
 * Abstract base for location-path elements whose concrete forms are absoluteLocationPath and
 * relativeLocationPath. DOM and ContentMapping input is resolved through parseAbstract with
 * DTD.dtd and parseTable, while the SAX-stream and semiparse routes test the absolute form first
 * and then the relative one, so the first match wins. Binary decoding reads a choice index and
 * lets the matching decodeTable entry build the concrete element. The parse and decode closures
 * are created lazily and shared by all callers.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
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
 * representation: Name "locationPath"; isAbstract: true
 * representation root: true
 */
public abstract class Element_locationPath extends Element_pathExpr implements Visitable<Visitor> {

       /**
        * Used by subclasses built from a DOM element.
        */
       Element_locationPath(org.w3c.dom.Element source) {
         super(source);
     }

    /**
     * Used by subclasses built directly from their element name.
     */
    Element_locationPath(NamespaceName name_) { super(name_); }




    static Element_locationPath parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      // parseAbstract picks the concrete subclass through parseTable; the result is cast to this
      // base type.
      return (Element_locationPath) parseAbstract(DTD.dtd, extension, parseListener, parseTable, extractElement(mapping));
    }

    static Element_locationPath parse(org.w3c.dom.Element source, Extension extension, TypedNode.ParseListener<Element> parseListener)throws TDOMException {
      // Same dispatch as the mapping overload, starting from the DOM element itself.
      return (Element_locationPath) parseAbstract(DTD.dtd, extension, parseListener, parseTable, source);
    }

    /**
     * Built on the first call and returned unchanged afterwards, forwarding to the static parse
     * overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_locationPath, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_locationPath, Element, Extension, TDOMException>() {

                @Override
                public Element_locationPath newInstance(ContentMapping ctx, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                    return Element_locationPath.parse(ctx, extension, parseListener);
                }
                @Override
                public Element_locationPath newInstance(SAXEventStream is, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                    // Resolves to the public static parse(SAXEventStream, ...) below.
                    return Element_locationPath.parse(is, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_locationPath, Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_locationPath, Extension, TdomContentException> () {
                @Override
                public Element_locationPath newInstance(DecodingInputStream is, Extension extension) throws IOException, TdomContentException {
                    // Forwards to the static decode below, which reads the choice index.
                    return Element_locationPath.decode(is, extension);
                }
            };
        }
        return decodeClosure;
    }


    private static TypedContent.ParsingConstructor<? extends Element_locationPath, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_locationPath, Extension, TdomContentException> decodeClosure;


    // ***************** representations *************




static Element_locationPath[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    // Zero or more location paths; each iteration re-runs the combined lookahead before parsing.
    ArrayList<Element_locationPath> buf = new ArrayList<Element_locationPath>();
    while (lookahead(source, extension, false)) {
       buf.add(parse(source, extension, parseListener));
    }
    return buf.toArray(new Element_locationPath[buf.size()]);
}
static Element_locationPath[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    ArrayList<Element_locationPath> buf = new ArrayList<Element_locationPath>();
    // At least one: the first parse runs unchecked and throws when neither subtype matches.
    do {
       buf.add(parse(source, extension, parseListener));
   } while (lookahead(source, extension, false));
    return buf.toArray(new Element_locationPath[buf.size()]);
}
 static Element_locationPath parseOptional( SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    // Returns null without consuming input when no location path can start here.
    if (lookahead(source, extension, false)) return parse(source, extension, parseListener);
    else return null;
}
static boolean lookahead(SAXEventStream source, Extension extension, boolean deep) {
    // Accepts an explicit "locationPath" start tag as well as anything either subtype would start
    // with, checked in that order.
    if (source.lookaheadStartElement("locationPath")) {
        return true;
    }
    if (Element_absoluteLocationPath.lookahead(source, extension, false)) {
        return true;
    }
    if (Element_relativeLocationPath.lookahead(source, extension, false)) {
        return true;
    }
    return false;
}



public static Element_locationPath parse(SAXEventStream source,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    // Always false here; it is passed unchanged to parseAndClose together with the "locationPath"
    // tag name.
    boolean suppressPop = false;

    // The absolute form is tried before the relative one, so input acceptable to both is parsed as
    // absolute.
    if (Element_absoluteLocationPath.lookahead(source, extension, false))
        return parseAndClose(Element_absoluteLocationPath.parse(source, extension, parseListener), source, suppressPop, "locationPath");
    if (Element_relativeLocationPath.lookahead(source, extension, false))
        return parseAndClose(Element_relativeLocationPath.parse(source, extension, parseListener), source, suppressPop, "locationPath");
    // Neither subtype matched; the exception message describes the head of the stream.
    throw new TDOMException(source.headToString());
}

/**
 * Iterator-based counterpart of parseStar over already-built elements.
 */
static Element_locationPath[] semiparseStar(LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_locationPath> buf = new ArrayList<Element_locationPath>();
    while (lookahead(it, false)) {
       buf.add(semiparse(it));
    }
    return buf.toArray(new Element_locationPath[buf.size()]);
}
/**
 * The first semiparse call throws when neither subtype is next.
 */
static Element_locationPath[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_locationPath> buf = new ArrayList<Element_locationPath>();
    do {
       buf.add(semiparse(it));
   } while (lookahead(it, false));
    return buf.toArray(new Element_locationPath[buf.size()]);
}
/**
 * Returns null and leaves the iterator unchanged when no location path is next.
 */
@Opt static Element_locationPath semiparseOptional( LookaheadIterator<? extends Element> it) throws TDOMException {
    if (lookahead(it, false)) return semiparse(it);
    else return null;
}
/**
 * Unlike the SAX lookahead, this checks only the two subtypes and has no case for a "locationPath"
 * tag.
 */
static boolean lookahead(LookaheadIterator<? extends Element> it, boolean deep) {
    if (Element_absoluteLocationPath.lookahead(it, false)) {
        return true;
    }
    if (Element_relativeLocationPath.lookahead(it, false)) {
        return true;
    }
    return false;
}

static Element_locationPath semiparse(LookaheadIterator<? extends Element> it) throws TDOMException {
     // The same absolute-before-relative order as the stream parse, delegating to the subtype's
     // semiparse.
     if (Element_absoluteLocationPath.lookahead(it, false))
         return Element_absoluteLocationPath.semiparse(it);
     if (Element_relativeLocationPath.lookahead(it, false))
         return Element_relativeLocationPath.semiparse(it);
     // The exception message is just the name of the element found next.
     throw new TDOMException(it.lookahead(0).getName().toString());
}





   /**
    * Double dispatch: the visitor's overload for Element_locationPath handles this element.
    */
   @Override public void host(Visitor visitor) { visitor.visit(this); }

static Element_locationPath decode(DecodingInputStream is, Extension extension) throws IOException, TdomContentException {
    // The index read here selects the decodeTable entry, whose newInstance decodes the rest of the
    // element from the same stream.
    int choiceIndex = is.readInt(0);
    return (Element_locationPath) decodeTable.get(choiceIndex).newInstance(is, extension);
}



  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
      // Describes the abstract element with a null name, this class and the info of both concrete
      // subtypes.
      return new TypedDTD.AbstractElementInfo(null, Element_locationPath.class, Element_absoluteLocationPath.getInterfaceInfo(), Element_relativeLocationPath.getInterfaceInfo());
  }

}
