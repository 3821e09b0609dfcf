/*
 * Builds and holds an enumType node, a simple type element with no attributes and exactly one id
 * child. Instances come from the single-child constructor, the binary decoder, a DOM element
 * through its content mapping, a SAX event stream, or semiparsing a list of already built
 * elements, and each of these paths sets the one id field. Static star, plus and optional helpers
 * let a parent consume runs of enumType from a SAX stream or a lookahead iterator, with lookahead
 * deciding when to stop. The parse and decode closures are created on first request and reused
 * afterwards.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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
import java.util.function.Function;

import org.xml.sax.Attributes;

public class Element_enumType
  extends Element_simpleType
  implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Index-numbers for classes implementing {@link Element}. Allows fast type
     * reflection during writing Java form into compact binary form.
     * @serial
     */
    public static final int TAG_INDEX = 35;
    /**
     * Element Element_id
     * @serial
    **/
    Element_id elem_1_id;

    /**
     * Function form of getElem_1_id, for code that reaches the child through
     * java.util.function.Function.
     */
    public static final Function<Element_enumType, Element_id> getElem_1_id =
      new Function<Element_enumType, Element_id>() {

          @Override
          public Element_id apply(Element_enumType source) {
              return source.getElem_1_id();
          }

      };

    /**
     * The local name of the element in its schema.
     */
    public static final String TAG_NAME = "enumType";
    /**
     * The namespace URI of this element. The empty string (instead of null!) if
     * there is no namespace URI. I.e., this field is intended for passing as a
     * parameter like SAX's namespaceURI.
     */
    static final String namespaceURI = "";
    /**
     * The prefix used for this element in its schema. The empty string if
     * there is no prefix. Note, that prefix is irrelevant with regard to the
     * semantics of the element.
     */
    static final String prefix = "";
    static final String localName = "";
    /**
     * The name of the element as specified in its schema.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * initAttrs() runs before the child is stored; the subclass created inside
     * parse(SAXEventStream, ...) overrides it to apply the start tag's attributes.
     */
    public Element_enumType(Element_id elem_1_id) {
        super(name);
        this.initAttrs();
        this.set(elem_1_id);
    }

    /** Setter. */
    public void set(Element_id elem_1_id) {
        // Unlike setElem_1_id, this returns nothing and gives no access to the former child.
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
    }

    /** Encoder. */
    @Override
    public final void encode(EncodingOutputStream os, Extension extension)
      throws IOException {
        // Encoding delegates wholly to the id child, and decode reads it back with
        // Element_id.decode, so the two stay paired.
        this.elem_1_id.encode(false, os, extension);
    }

    /** Decoder. */
    static Element_enumType decode(DecodingInputStream is, Extension extension)
      throws IOException, TDOMException {
        // The decoded id goes through the public constructor and thus through checkStrict.
        return new Element_enumType(
          Element_id.decode(is, extension));
    }

    /** Getter. */
    public Element_id getElem_1_id() {
        return this.elem_1_id;
    }

    /** Setter. */
    public Element_id setElem_1_id(Element_id newElem_1_id) {
        // The old child is read before the new one is stored, and it is returned so the caller can
        // reuse it.
        Element_id formerChild = getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
        return formerChild;
    }

    /** Parser. */
    static Element_enumType parse(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        return new Element_enumType(element, extension, listener);
    }

    /** Parser. */
    static Element_enumType parse(
      ContentMapping mapping,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        return new Element_enumType(mapping, extension, listener);
    }

    /**
     * Cache for getParseClosure, null until its first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_enumType, Element, Extension, TDOMException> parseClosure = null;

    /** Parsing closure. */
    static TypedContent.ParsingConstructor<
      ? extends Element_enumType,
      Element,
      Extension, TDOMException> getParseClosure() {
        // Built on the first call and returned from the cache afterwards; each newInstance
        // delegates to the static parse overload that takes the same input type.
        if (Element_enumType.parseClosure == null) {
            Element_enumType.parseClosure =
              new TypedContent.ParsingConstructor<
                Element_enumType,Element,Extension, TDOMException>() {

                /** Parsing closure. */
                @Override
                public Element_enumType newInstance(
                  ContentMapping mapping,
                  Extension extension,
                  TypedNode.ParseListener<Element> listener)
                  throws TDOMException {
                    return parse(mapping, extension, listener);
                }

                @Override
                public Element_enumType newInstance(
                  SAXEventStream in,
                  Extension extension,
                  TypedNode.ParseListener<Element> listener)
                  throws TDOMException {
                    return parse(in, extension, listener);
                }

            };
        }
        return Element_enumType.parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_enumType, Extension, TDOMException> decodeClosure = null;

    /** Decoding closure. */
    static TypedContent.DecodingConstructor<? extends Element_enumType, Extension, TDOMException> getDecodeClosure() {
        // Same lazy caching as getParseClosure; newInstance delegates to decode.
        if (Element_enumType.decodeClosure == null) {
            Element_enumType.decodeClosure =
              new TypedContent.DecodingConstructor<Element_enumType,Extension, TDOMException>() {

                /** Decoding closure. */
                @Override
                public Element_enumType newInstance(
                  DecodingInputStream is,
                  Extension extension)
                  throws IOException, TDOMException {
                    return Element_enumType.decode(is, extension);
                }

            };
        }
        return Element_enumType.decodeClosure;
    }

    /**
     * enumType has no attributes, so the attributes passed in are ignored.
     */
    @Override
    protected void initAttrs(Attributes attributes) {
    }

    private Element_enumType(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // DOM path: DTD.dtd.parseContent maps the element's content, and Element_id.parse takes
        // the single id from that mapping, passing the listener along.
        super(element);
        ContentMapping content = DTD.dtd.parseContent(element);
        this.elem_1_id =
          Element_id.parse(
            content, extension, listener);
    }

    Element_enumType(
      ContentMapping content,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // extractElement recovers the DOM element from the mapping, and the DOM constructor does
        // the rest.
        this(extractElement(content), extension, listener);
    }

    /**
     * Internal helper routine.
     */
    static Element_enumType[] parseStar(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        ArrayList<Element_enumType> cases =
          new ArrayList<Element_enumType>();
        // Stops at the first event that is not an enumType start tag, so an absent run yields an
        // empty array, not null.
        while (lookahead(in, extension, false)) {
            cases.add(parse(in, extension, listener));
        }
        return cases.toArray(new Element_enumType[cases.size()]);
    }

    /**
     * Internal helper routine.
     */
    static Element_enumType[] parsePlus(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        ArrayList<Element_enumType> cases =
          new ArrayList<Element_enumType>();
        // The first parse runs without a lookahead check, so at least one occurrence is required
        // and a missing one is left to parse to report.
        do {
            cases.add(parse(in, extension, listener));
        } while (lookahead(in, extension, false));
        return cases.toArray(new Element_enumType[cases.size()]);
    }

    /** Parser. */
    static Element_enumType parseOptional(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // Returns null when the next event is not an enumType start tag.
        return lookahead(in, extension, false)
          ? parse(in, extension, listener) : null;
    }

    static boolean lookahead(
      SAXEventStream in,
      Extension extension,
      boolean context) {
        // Only the start tag's name is compared; the id inside is not looked at here.
        if (in.lookaheadStartElement(name))
            return true;

        {
            return false;
        }
    }

    /** Parser. */
    public static Element_enumType parse(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // start is taken before the start tag is consumed and end after the id but before the end
        // tag is matched; setLocation later records this range.
        Location start = in.getLocation();
        // Match start-element
        final Attributes attributes = matchStartElement(in, name);
        // Element_id.parse is called exactly once with no lookahead, so one id must follow the
        // start tag, and anything after it is left for matchEndElement.
        Element_id elem_1_id = Element_id.parse(in, extension, listener);
        Location end = in.getLocation();
        // Match end-element
        matchEndElement(in, name);

        // Integrate children
        Element_enumType result = new Element_enumType(elem_1_id) {

            /** Init attributes. */
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            };
        };
        result.setLocation(start, end);
        // The listener receives the node only after its child and location are in place.
        if (listener != null)
            listener.element(result);
        return result;
    }

    static Element_enumType[] semiparseStar(LookaheadIterator<? extends Element> in)
      throws TDOMException {
        ArrayList<Element_enumType> cases =
          new ArrayList<Element_enumType>();
        // These helpers walk already built Element objects and match by tag index instead of by
        // name.
        while (lookahead(in, false)) {
            cases.add(semiparse(in));
        }
        return cases.toArray(new Element_enumType[cases.size()]);
    }

    static Element_enumType[] semiparsePlus(LookaheadIterator<? extends Element> in)
      throws TDOMException {
        ArrayList<Element_enumType> cases =
          new ArrayList<Element_enumType>();
        do {
            cases.add(semiparse(in));
        } while (lookahead(in, false));
        return cases.toArray(new Element_enumType[cases.size()]);
    }

    static Element_enumType semiparseOptional(LookaheadIterator<? extends Element> in)
      throws TDOMException {
        return lookahead(in, false) ? semiparse(in) : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean context) {
        if (in.hasNext()) {
            Element next = in.lookahead(0);
            // Only peeks at the next element; nothing is consumed whether it matches or not.
            if (next.getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static Element_enumType semiparse(LookaheadIterator<? extends Element> in)
      throws TDOMException {
        // Both checks only peek, so the iterator is untouched when an exception is thrown.
        if (!in.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element nextChild = in.lookahead(0);
        if (nextChild.getTagIndex() != TAG_INDEX)
            throw new TDOMException("expected <" + name + ">, found <"
              + nextChild.getName() + ">");
        // The unchecked cast rests on the tag index check just above; next() then consumes the
        // matched child.
        return ((LookaheadIterator<Element_enumType>) in).next();
    }

    @SafeVarargs
    public Element_enumType(Element ... children)
      throws TDOMException {
        // Passing null attributes makes the two-argument constructor skip the attribute step.
        this(null, children);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_enumType(Attributes attributes, Element ... children)
      throws TDOMException {
        super(name);
        // initAttrs(attributes) runs before the no-argument initAttrs(), both on the object being
        // built.
        if (attributes != null)
            initAttrs(attributes);
        // init all attributes
        this.initAttrs();

        // Semiparse the children
        LookaheadIterator<Element> in =
          new LookaheadIterator<Element>(children);
        // Element_id.semiparse consumes the first child, and the check below requires nothing to
        // follow. For children (id) the id is stored and the iterator ends empty; for (id, id) the
        // second child makes the constructor throw "expected end, found <...>".
        this.set(Element_id.semiparse(in));
        if (in.hasNext())
            throw new TDOMException("expected end, found <"
              + in.next().getName() + ">");
    }

    /** Implement the Visitable-Interface. */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /** Implement the Matchable-Interface. */
    @Override
    public void identify(BaseMatcher identifier) {
        // Dispatches to the matcher's action overload for this type.
        identifier.action(this);
    }

    /** Support for XSD schema-specific inter-node constraints. */
    public final Element_enumType checkRequiredAttrs() {
        // No required attributes in this element
        return this;
    }

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for DTD lookup tables.
        return new TypedDTD.ElementInfo(name, Element_enumType.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // The null guard keeps an unset id out of the snapshot list.
        if (elem_1_id != null) list.add(elem_1_id);
    }
}
