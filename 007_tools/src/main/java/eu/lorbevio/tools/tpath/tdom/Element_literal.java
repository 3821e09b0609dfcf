/*
 * Models a "literal" element whose content is a mixed sequence of text parts, held in a checked
 * list that every construction route fills. Elements are built directly from parts or text,
 * semiparsed from already-built substantials, parsed from a DOM element, a ContentMapping or a SAX
 * event stream, or decoded from a binary stream, and encode writes the parts back out. One lazily
 * created ContentFactory and the lazily created parse and decode closures are static, so every
 * instance and route shares them. The static star, plus and optional helpers use lookahead to
 * decide how many consecutive literal elements to consume.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * required Element representation: Name "literal", Mixed
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_literal extends Element_primaryExpr implements TypedElement.PCDataContainer,
        Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * The mixed parts in document order; getContent returns this same list rather than a copy, so
     * edits made through it change the element.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

    /**
     * Shared zero-length array, used by the no-argument constructor and passed to parseMixed as
     * the array type hint.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

    /**
     * Order matters: the name goes to the superclass, the parts are added, then initAttrs() runs
     * and finally the set() hook. In parse(SAXEventStream) an anonymous subclass overrides
     * initAttrs(), so this call is where the attributes read from the stream get applied.
     */
    public Element_literal(Element.UnmixedContent... mixed) {
        super(name);
        content.addAll(Arrays.asList(mixed));
        initAttrs();
        set();
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_literal(String text) {
        // A single string becomes one UnmixedContent part, giving a content list of size 1.
        this(new Element.UnmixedContent(text));
    }

    @SafeVarargs
    public Element_literal(TypedSubstantial<Extension> ... substantials) throws TDOMException {
        // Delegates with null attributes, so only the no-argument initAttrs() runs.
        this(null, substantials);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_literal(@Opt Attributes atts, TypedSubstantial<Extension> ... substantials) throws TDOMException {
        super(name);
        // Attributes are applied only when supplied; either way the no-argument initAttrs() runs
        // afterwards.
        if (atts != null) initAttrs(atts);
        initAttrs();
        // The factory turns each substantial into an UnmixedContent entry and appends it to
        // content.
        semiparseMixed(factory(), substantials, content);
        set();
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_literal() {
        this(EMPTY_CONTENT);
    }

    /**
     * Hook called when the element is created.
     */
    public void set() {
    }

    private Element_literal(org.w3c.dom.Element source, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        super(source);
        // parseMixed collects all children, including text nodes
        parseMixed(factory(), extension, parseListener, source, content);
    }

    Element_literal(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Pulls the DOM element out of the mapping and reuses the DOM constructor, so both routes
        // fill content the same way.
        this(extractElement(mapping), extension, parseListener);
    }

    @Override
    public final void encode(EncodingOutputStream os, Extension extension) throws IOException {
        // Passes the part count together with an iterator over the parts, in list order; decode
        // reads them back in that order.
        encodeMixed(os, extension, content.size(), content.iterator());
    }

    static Element_literal decode(DecodingInputStream is, Extension extension) throws IOException, TdomContentException {
        // The decoded array is cast to UnmixedContent[] and fed to the varargs constructor, so a
        // decoded element runs initAttrs() and set() like one built directly.
        return new Element_literal((Element.UnmixedContent[]) decodeMixed(factory(), is, extension, Element.UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buf) {
        // Appends each part's underlying content to the caller's buffer in order, without clearing
        // what is already there.
        for (Element.UnmixedContent part : content) {
            buf.add(part.getContent());
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    public String getPCData() {
        return getPCData(this);
    }

    /**
     * Created on first use and then reused by every parse, semiparse and decode route of this
     * class.
     */
    private static ContentFactory factory() { return factory == null ? factory = new ContentFactory() : factory;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void setContent(Element.UnmixedContent... mixed) {
        // Clearing first makes this a full replacement; calling it with no arguments leaves the
        // element empty.
        content.clear();
        content.addAll(Arrays.asList(mixed));
    }


    @Override
    @eu.lorbevio.tools.tdom.doclet.User
    public List<Element.UnmixedContent> getContent() {
        return content;
    }


    static Element_literal parse(org.w3c.dom.Element source, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        return new Element_literal(source, extension, parseListener);
    }

    static Element_literal parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        return new Element_literal(mapping, extension, parseListener);
    }


    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final String TAG_NAME = "literal";

    /**
     * Built from TAG_NAME; the SAX lookahead, matchStartElement, matchEndElement and the semiparse
     * error messages all match against it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Compared with getTagIndex() of upcoming elements in the iterator-based lookahead and
     * semiparse to recognise this element type.
     */
    public static final int TAG_INDEX = 33;


    /**
     * Built on the first call and returned unchanged afterwards; both methods simply forward to
     * the static parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_literal, Element, Extension, TDOMException>() {

                @Override
                public Element_literal newInstance(ContentMapping ctx, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                {
                    return Element_literal.parse(ctx, extension, parseListener);
                }

                @Override
                public Element_literal newInstance(SAXEventStream is, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                    // Resolves to the public static parse(SAXEventStream, ...) further down.
                    return Element_literal.parse(is, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_literal, Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_literal, Extension, TdomContentException> () {

                @Override
                public Element_literal newInstance(DecodingInputStream is, Extension extension) throws IOException, TdomContentException {
                    return Element_literal.decode(is, extension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Creates content entries for mixed parsing: text becomes an UnmixedContent part, and closures
     * are looked up by tag in the static lists.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomContentException> {
        ContentFactory() {
            super(false);
        }
        @Override
        public UnmixedContent createContent(String text) { return new UnmixedContent(text); }
        @Override
        public UnmixedContent createContent(int tag, TypedElement member) {
            // Any call is unexpected here; with assertions disabled it returns null instead.
            assert false;
            return null;
        }
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(int tag) {
            // The tag is used as an index into the list, so ArrayList.get throws
            // IndexOutOfBoundsException for a tag at or beyond its size.
            return parseClosures.get(tag);
        }
        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int tag) {
            return decodeClosures.get(tag);
        }
    }

    private static ContentFactory factory;
    private static TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_literal, Extension, TdomContentException> decodeClosure;

    /**
     * Parse and decode closures indexed by tag, read by the ContentFactory lookups.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures
            = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures
            = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();

    // ***************** generated content *************

    @Override
    protected void initAttrs(Attributes atts) {
    }



/**
 * Zero or more: it stops at the first start tag that is not "literal" and returns an empty array
 * when none follows.
 */
static Element_literal[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    ArrayList<Element_literal> buf = new ArrayList<Element_literal>();
    while (lookahead(source, extension, false)) {
       buf.add(parse(source, extension, parseListener));
    }
    return buf.toArray(new Element_literal[buf.size()]);
}
/**
 * At least one: the first element is parsed without a lookahead check, so a missing literal fails
 * inside parse.
 */
static Element_literal[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    ArrayList<Element_literal> buf = new ArrayList<Element_literal>();
    do {
       buf.add(parse(source, extension, parseListener));
   } while (lookahead(source, extension, false));
    return buf.toArray(new Element_literal[buf.size()]);
}
 /**
  * Returns null without consuming anything when the next start tag is not "literal".
  */
 static Element_literal parseOptional( SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    if (lookahead(source, extension, false)) return parse(source, extension, parseListener);
    else return null;
}
/**
 * Looks only at the next start tag name; extension and deep do not affect the answer.
 */
static boolean lookahead(SAXEventStream source, Extension extension, boolean deep) {
    return source.lookaheadStartElement(name);
}




public static Element_literal parse(SAXEventStream source,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> parseListener) throws TDOMException {
       // The start location is taken before the start tag is consumed, and the end location before
       // the end tag, so the recorded span runs from the opening tag to just before the closing
       // tag.
       Location startLocation = source.getLocation();
       final org.xml.sax.Attributes atts = matchStartElement(source, name);
       // children:
      final Element.UnmixedContent[] mixed = (Element.UnmixedContent[]) parseMixed(factory(), source, extension, parseListener, EMPTY_CONTENT);

       Location endLocation = source.getLocation();
       matchEndElement(source, name);

       // The anonymous subclass captures atts so that the constructor's initAttrs() call applies
       // the parsed attributes.
       Element_literal built = new Element_literal(mixed) {
           @Override protected void initAttrs() { initAttrs(atts); }
       };
       built.setLocation(startLocation, endLocation);

       // The listener is notified only after the location is set, so it sees a complete element.
       if (parseListener != null) parseListener.element(built);
       return built;
}

/**
 * Same loop as parseStar, but over already-built elements; an empty result array means the next
 * element is not a literal.
 */
static Element_literal[] semiparseStar(LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_literal> buf = new ArrayList<Element_literal>();
    while (lookahead(it, false)) {
       buf.add(semiparse(it));
    }
    return buf.toArray(new Element_literal[buf.size()]);
}
/**
 * The first semiparse call throws when the iterator is exhausted or holds a different element.
 */
static Element_literal[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TDOMException {
    ArrayList<Element_literal> buf = new ArrayList<Element_literal>();
    do {
       buf.add(semiparse(it));
   } while (lookahead(it, false));
    return buf.toArray(new Element_literal[buf.size()]);
}
@Opt static Element_literal semiparseOptional( LookaheadIterator<? extends Element> it) throws TDOMException {
    if (lookahead(it, false)) return semiparse(it);
    else return null;
}
static boolean lookahead(LookaheadIterator<? extends Element> it, boolean deep) {
    // hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
    return it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX;
}
static Element_literal semiparse(LookaheadIterator<? extends Element> it) throws TDOMException {
    if (!it.hasNext())  throw new TDOMException("expected <" + name + ">, found end");
    Element firstMember = it.lookahead(0);
    // The iterator advances only on a match; on either error it is left where it was.
    if (firstMember.getTagIndex() == TAG_INDEX)  return (Element_literal) it.next();
    else throw new TDOMException("expected <" + name + ">, found <" + firstMember.getName() + ">");
}



 /**
  * Double dispatch: the visitor's overload for Element_literal handles this element.
  */
 @Override public void host(Visitor visitor) { visitor.visit(this); }
 @Override public void identify(BaseMatcher matcher) { matcher.action(this); }


  /**
   * Returns this so it can be chained after construction, since this element has no required
   * attributes.
   */
  public final Element_literal checkRequiredAttrs() {
      return this; // nothing to check
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Pairs the element name with this class for the typed DTD description.
      return new TypedDTD.ElementInfo(name, Element_literal.class);
  }

}
