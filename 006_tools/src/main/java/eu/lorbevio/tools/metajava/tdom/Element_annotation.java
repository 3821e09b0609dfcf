/*
 * Represents an annotation element, a subtype of Element_modifier, holding a required classType
 * child followed by an optional annotationParameters child. Its content model is a fixed pair
 * rather than a list. Every construction path reads the two children in that order: DOM parsing
 * through a ContentMapping, streaming parsing from a SAXEventStream, semiparsing from an element
 * iterator, and binary decoding. The encode side writes them in the same order. The static Star,
 * Plus and Optional helpers let a parent read repeated or optional annotations, using lookahead on
 * the tag name or on the tag index 180. Visitors and matchers reach instances through host and
 * identify.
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
 * Extends Element_modifier, so an annotation can appear wherever that type is accepted.
 * Iterator-based parsing identifies the tag by TAG_INDEX, and streaming parsing by name.
 */
@Undocumented
@SuppressWarnings(
                 {
                     "checkstyle:typename",
                     "checkstyle:finalclass",
                     "checkstyle:methodname",
                     "checkstyle:redundantmodifier"
                 })
public class Element_annotation
        extends Element_modifier
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Index of the element's tag in the DTD.
     */
    @Undocumented
    public static final int         TAG_INDEX = 180;
    // Required child; set and setElem_1_classType pass it through checkStrict.
    Element_classType               elem_1_classType;
    // Optional child, null when absent. set stores it unchecked, and encode, __dumpElementSnapshot
    // and hasElem_1_annotationParameters all test it for null.
    Element_annotationParameters    elem_1_annotationParameters;

    @Undocumented
    public final static String        TAG_NAME     = "annotation";
    @Undocumented
    public final static String        namespaceURI = "";
    @Undocumented
    final static String               prefix       = "";
    @Undocumented
    final static String               localName    = "";
    // Built from TAG_NAME alone; it is matched against start and end tags in the streaming parser
    // and used in getInterfaceInfo.
    @Undocumented
    public final static NamespaceName name         = new NamespaceName(TAG_NAME);
    // Parse and decode also end up in this constructor, so its children go through set: classType
    // is checked, and annotationParameters may be null.
    @Undocumented
    public Element_annotation(
                       Element_classType elem_1_classType,
                       Element_annotationParameters elem_1_annotationParameters)
    {
        super(name);
        set(elem_1_classType, elem_1_annotationParameters);
    }

    // Builds from a DOM element. __ci walks the ContentMapping slots in order, slot 0 for
    // classType and slot 1 for annotationParameters, so the slot order must follow the content
    // model. The second slot goes through TypedElement.parseOptional with the parameters' parse
    // closure, which allows that child to be absent.
    @Undocumented
    private Element_annotation(
                         org.w3c.dom.Element elem,
                         Extension embExt,
                         TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        super(elem);
        ContentMapping contentMap = DTD.dtd.parseContent(elem);
        // The post-increment gives 0 to the first getElem call and 1 to the second.
        int __ci = 0;
        elem_1_classType = Element_classType
                .parse(
                       contentMap.getElem(__ci++),
                       embExt,
                       listener);
        elem_1_annotationParameters = TypedElement.parseOptional(Element_annotationParameters.getParseClosure(),
                               contentMap.getElem(__ci++),
                               embExt,
                               listener);
    }

    // Used by the parse closure: extractElement recovers the DOM element from the mapping, and the
    // DOM constructor does the rest.
    @Undocumented /* package */ Element_annotation(
                         ContentMapping contentMap,
                         Extension embExt,
                         TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        this(extractElement(contentMap), embExt, listener);
    }

    // Shared body of the two public semiparsing constructors. The aa marker is not read; it only
    // separates this overload from the public Element... one. classType must be the first element,
    // and semiparse throws otherwise. An annotationParameters element right after it is taken, and
    // its absence gives null.
    @SuppressWarnings({"unchecked", "rawtypes"})
    @SafeVarargs
    private Element_annotation(TypedAttribute.__PreAtts aa, Element... content)
    throws
        TdomContentException
    {
        super(name);
        LookaheadIterator<Element> contentIterator = new LookaheadIterator<Element>(content);
        set(
            Element_classType.semiparse(contentIterator),
            Element_annotationParameters.semiparseOptional(contentIterator));
        // Leftover elements are rejected. For content [classType, annotationParameters,
        // classType], the first two are taken and the exception names the third element's tag. For
        // [classType, classType], the parameters come out null and the second classType is
        // reported.
        if (contentIterator.hasNext())
            throw new TdomContentException(null, contentIterator.next().getName());
    }

    // Same as the plain Element... constructor, then copies the attributes through initAttrsSafe;
    // a null attributes argument skips that step. Content is checked before any attribute is read.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_annotation(Attributes attributes, Element... content)
    throws
        TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }

    @SafeVarargs
    public Element_annotation(Element... content)
    throws
        TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }

    // classType goes through checkStrict, while annotationParameters is stored as given, null
    // included, because it is optional.
    public void set(
               Element_classType elem_1_classType,
                Element_annotationParameters elem_1_annotationParameters)
    {
        this.elem_1_classType = checkStrict(
                "elem_1_classType",
                elem_1_classType);
        this.elem_1_annotationParameters = elem_1_annotationParameters;
    }

    // Writes classType, then the optional parameters through encodeOptional. decode reads them
    // back in the same order, so changing one side means changing the other.
    @Undocumented
    @Override
    public final void encode(
                             EncodingOutputStream str,
                             Extension embExt)
    throws
        IOException
    {
        this.elem_1_classType.encode(false, str, embExt);
        encodeOptional(false, this.elem_1_annotationParameters, str, embExt);
    }

    // Reads classType with Element_classType.decode, then the optional parameters through
    // decodeOptional and the parameters' decode closure, and passes both to the public
    // constructor, so set's checks apply.
    @Undocumented
    /* package */static Element_annotation decode(
                                         DecodingInputStream str,
                                         Extension embExt)
    throws
        IOException,
        TdomContentException
    {
        return new Element_annotation(
                                Element_classType.decode(
                                                   str,
                                                   embExt),
                                (Element_annotationParameters) decodeOptional(
                                                                       Element_annotationParameters.getDecodeClosure(),
                                                                       str,
                                                                       embExt));
    }

    // Adds classType, then the parameters only when present, so the list grows by one or two
    // entries.
    @Undocumented
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
    {
        content.add(this.elem_1_classType);
        if (this.elem_1_annotationParameters != null)
            content.add(this.elem_1_annotationParameters);
    }

    /**
     * @see TypedElement#getTagIndex()
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_classType getElem_1_classType()
    {
        return this.elem_1_classType;
    }

    // Returns the classType that was replaced. checkStrict runs on the new value before the field
    // changes.
    @Undocumented
    public Element_classType setElem_1_classType(Element_classType newElem_1_classType)
    {
        Element_classType pre = getElem_1_classType();
        this.elem_1_classType = checkStrict(
                                            "newElem_1_classType",
                                            newElem_1_classType);
        return pre;
    }

    // True exactly when the optional parameters child is set.
    @Undocumented
    public boolean hasElem_1_annotationParameters()
    {
        return (this.elem_1_annotationParameters != null);
    }

    @Undocumented
    @Opt
    public Element_annotationParameters getElem_1_annotationParameters()
    {
        return this.elem_1_annotationParameters;
    }

    // Returns the parameters child held before, which may be null. The new value goes through
    // checkStrict before it is stored.
    @Undocumented
    public Element_annotationParameters setElem_1_annotationParameters(Element_annotationParameters newElem_1_annotationParameters)
    {
        Element_annotationParameters prev = getElem_1_annotationParameters();
        this.elem_1_annotationParameters = checkStrict("newElem_1_annotationParameters",
                                              newElem_1_annotationParameters);
        return (prev);
    }

    // Static entry for DOM parsing that wraps the private DOM constructor.
    @Undocumented
    /* package */static Element_annotation parse(
                                        org.w3c.dom.Element elem,
                                        Extension embExt,
                                        TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        return new Element_annotation(
                                elem,
                                embExt,
                                listener);
    }

    @Undocumented
    /* package */static Element_annotation parse(
                                        ContentMapping contentMap,
                                        Extension embExt,
                                        TypedNode.ParseListener<Element> listener)
    throws
        TdomContentException
    {
        return new Element_annotation(
                                contentMap,
                                embExt,
                                listener);
    }

    // Cache for getParseClosure; it is null until that method's first call.
    private static TypedContent.ParsingConstructor<? extends Element_annotation, Element, Extension, RuntimeException> parseClosure;

    // Creates the closure on the first call and reuses it after that. Both newInstance methods
    // forward to the matching static parse overload, so generic parsers can build annotations
    // without naming this class.
    @Undocumented
    /* package */static TypedContent.ParsingConstructor<? extends Element_annotation, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_annotation, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_annotation newInstance(
                                                ContentMapping contentMap,
                                                Extension embExt,
                                                TypedNode.ParseListener<Element> listener)
                throws
                    TdomContentException
                {
                    return Element_annotation.parse(contentMap, embExt, listener);
                }

                @Override
                public Element_annotation newInstance(
                                                SAXEventStream str,
                                                Extension embExt,
                                                TypedNode.ParseListener<Element> listener)
                throws
                    TdomXmlException,
                    TdomContentException
                {
                    return Element_annotation.parse(str, embExt, listener);
                }
            };
        }
        return parseClosure;
    }

    // Cache for getDecodeClosure; it is null until that method's first call.
    private static TypedContent.DecodingConstructor<? extends Element_annotation, Extension, RuntimeException> decodeClosure;

    // Same lazy caching on the decode side; newInstance forwards to decode.
    @Undocumented
    /* package */static TypedContent.DecodingConstructor<? extends Element_annotation, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_annotation, Extension, RuntimeException>()
            {
                @Override
                public Element_annotation newInstance(
                                                DecodingInputStream str,
                                                Extension embExt)
                throws
                    IOException,
                    TdomContentException
                {
                    return Element_annotation.decode(
                                  str,
                                  embExt);
                }
            };
        }
        return decodeClosure;
    }

    // Zero or more: returns an empty array when the next start tag is not annotation, and stops at
    // the first tag that is not.
    @Undocumented
    /* package */static Element_annotation[] parseStar(
                                              SAXEventStream str,
                                              Extension embExt,
                                              TypedNode.ParseListener<Element> listener)
    throws
        TdomXmlException,
        TdomContentException
    {
        List<Element_annotation> result = new ArrayList<Element_annotation>();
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
        return result.toArray(new Element_annotation[result.size()]);
    }

    // One or more: the first parse runs without lookahead, so matchStartElement handles the first
    // tag even when it is something else.
    @Undocumented
    /* package */static Element_annotation[] parsePlus(
                                              SAXEventStream str,
                                              Extension embExt,
                                              TypedNode.ParseListener<Element> listener)
    throws
        TdomXmlException,
        TdomContentException
    {
        List<Element_annotation> result = new ArrayList<Element_annotation>();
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
        return result.toArray(new Element_annotation[result.size()]);
    }

    // Returns null without calling parse when the next start tag is not annotation.
    @Undocumented
    /* package */static Element_annotation parseOptional(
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

    // Parses one annotation from the stream: the start tag, ethereals, a required classType,
    // optional annotationParameters, the end tag, then the ethereals that follow it.
    @Undocumented
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Element_annotation parse(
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

        Element_classType elem_1_classType = Element_classType
                .parse(str, embExt, listener);
        // parseOptional returns null when the next start tag is not annotationParameters, which
        // becomes the absent optional child.
        Element_annotationParameters elem_1_annotationParameters = Element_annotationParameters
                .parseOptional(str, embExt, listener);

        // The end location is read before matchEndElement consumes the end tag.
        Location endLoc = str.getLocation();
        matchEndElement(
                        str,
                        name);
        // Building through the public constructor applies set's check to classType.
        Element_annotation result = new Element_annotation(
                                                 elem_1_classType,
                                                 elem_1_annotationParameters);
        result.setLocation(
                           startLoc,
                           endLoc);
        if (!ethPreElem.isEmpty())
            result.getPrecedingEthereals().addAll(ethPreElem);
        // Ethereals after the end tag are stored as this element's trailing ethereals.
        List ethPostElem = extractEthereals(str);
        if (!ethPostElem.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethPostElem);
        // The listener is called only once the annotation is complete, so any listener calls made
        // while parsing its children come first.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /* package */static Element_annotation[] semiparseStar(
                                           LookaheadIterator<? extends Element> stream)
    throws
        TdomContentException
    {
        // Collects the consecutive annotation elements at the front of stream; an empty result is
        // allowed.
        List<Element_annotation> result = new ArrayList<Element_annotation>();
        while (lookahead(
                         stream,
                         false))
            result.add(semiparse(stream));
        return result.toArray(new Element_annotation[result.size()]);
    }

    /* package */static Element_annotation[] semiparsePlus(
                                           LookaheadIterator<? extends Element> stream)
    throws
        TdomContentException
    {
        // The first semiparse runs unconditionally, so an empty stream throws
        // TdomContentEndException and a different first element throws TdomContentException.
        List<Element_annotation> result = new ArrayList<Element_annotation>();
        do
            result.add(semiparse(stream));
        while (lookahead(
                         stream,
                         false));
        return result.toArray(new Element_annotation[result.size()]);
    }

    /* package */static @Opt
    Element_annotation semiparseOptional(
                                         LookaheadIterator<? extends Element> stream)
    throws
        TdomContentException
    {
        // Takes one annotation if it is next; otherwise returns null without calling next().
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
        // Matches on the integer tag index, 180 for annotation, rather than on the name.
        if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        // else
        return false;
    }

    /* package */static Element_annotation semiparse(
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
        // Only a matching head is consumed. The cast holds while every element reporting index 180
        // is an Element_annotation; otherwise it throws ClassCastException.
        if (head.getTagIndex() == TAG_INDEX)
            return (Element_annotation) stream.next();
        // else
        throw new TdomContentException(null, head.getName());
    }

    // Because this is typed as Element_annotation, the call picks the visitor's annotation
    // overload at compile time.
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

    // Returns this unchanged, since annotation checks no attributes, which allows calls to be
    // chained.
    public final Element_annotation checkRequiredAttrs()
    {
        return this; // no required attrs
    }

    // Builds a new ElementInfo on each call, pairing name with this class.
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(
                                        name,
                                        Element_annotation.class);
    }

}
