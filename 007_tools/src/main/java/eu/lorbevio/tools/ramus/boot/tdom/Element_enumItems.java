/*
 * Builds and holds an enumItems node, an element with no attributes whose content is zero or more
 * enumItem children kept in one array. Instances come from the varargs constructor, the binary
 * decoder, a DOM element through its content mapping, a SAX event stream, or semiparsing a list of
 * already built elements, and every one of these paths fills that same array. Static star, plus
 * and optional helpers let a parent consume runs of this element from a SAX stream or a lookahead
 * iterator, with lookahead deciding when to stop. The parse and decode closures are created on
 * first request and reused afterwards.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Function;

import org.xml.sax.Attributes;

public class Element_enumItems
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Index-numbers for classes implementing {@link Element}. Allows fast type
     * reflection during writing Java form into compact binary form.
     * @serial
     */
    public static final int TAG_INDEX = 3;
    /**
     * Element Element_enumItem:*
     * @serial
    **/
    Element_enumItem[] elems_1_enumItem;

    /**
     * Function form of getElems_1_enumItem, for code that reaches the children through
     * java.util.function.Function.
     */
    public static final Function<Element_enumItems, Element_enumItem[]> getElems_1_enumItem =
      new Function<Element_enumItems, Element_enumItem[]>() {

          @Override
          public Element_enumItem[] apply(Element_enumItems source) {
              return source.getElems_1_enumItem();
          }

      };

    /**
     * The local name of the element in its schema.
     */
    public static final String TAG_NAME = "enumItems";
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
     * Constructor.
     * @param elems_1_enumItem
     */
    public Element_enumItems(Element_enumItem ... elems_1_enumItem) {
        // initAttrs() runs before the children are stored; the subclass created inside
        // parse(SAXEventStream, ...) overrides it so that the start tag's attributes are applied
        // at this point.
        super(name);
        this.initAttrs();
        this.set(elems_1_enumItem);
    }

    /**
     * Shared empty array for the no-argument constructor; set clones it, so the shared instance is
     * never stored.
     */
    private static final Element_enumItem[] ZERO_CONSTRUCTOR_ARG =
      new Element_enumItem[0];

    /**
     * Constructor for an empty element.
     */
    public Element_enumItems() {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /** Setter. */
    public void set(Element_enumItem ... elems_1_enumItem) {
        // Cloning first means checkStar works on a private copy rather than on the array the
        // caller passed in, e.g. the implicit varargs array of new Element_enumItems(a, b).
        this.elems_1_enumItem =
          checkStar("elems_1_enumItem", elems_1_enumItem.clone());
    }

    /** Encoder. */
    @Override
    public final void encode(EncodingOutputStream os, Extension extension)
      throws IOException {
        // encodeStar writes the whole child array; decode reads it back with decodeStar, so the
        // two must change together.
        encodeStar(false, this.elems_1_enumItem, os, extension);
    }

    /** Decoder. */
    static Element_enumItems decode(DecodingInputStream is, Extension extension)
      throws IOException, TDOMException {
        // decodeStar reverses encodeStar, building each child with Element_enumItem's decode
        // closure and the result array from Element_enumItem.class; the array then passes through
        // the public constructor and so through set.
        return new Element_enumItems(decodeStar(
          Element_enumItem.getDecodeClosure(), is, extension,
          Element_enumItem.class));
    }

    /** Getter. */
    public Element_enumItem[] getElems_1_enumItem() {
        return this.elems_1_enumItem;
    }

    /** Getter. */
    public Element_enumItem getElem_1_enumItem(int i) {
        // An index outside 0 to countElems_1_enumItem() - 1 throws ArrayIndexOutOfBoundsException
        // from the array access.
        return this.elems_1_enumItem[i];
    }

    /** Accessor. */
    public int countElems_1_enumItem() {
        return this.elems_1_enumItem.length;
    }

    /** Accessor. */
    public void visitElems_1_enumItem(Visitor visitor) {
        for (int i = 0; i < this.elems_1_enumItem.length; i++) {
            // Children are visited in array order, which is their document order.
            visitor.visit(this.elems_1_enumItem[i]);
        }
    }

    /** Setter. */
    public Element_enumItem setElem_1_enumItem(
      int i,
      Element_enumItem newElem_1_enumItem) {
        // Reading the old child first makes a bad index throw before anything is changed; unlike
        // set, only this one slot is replaced, in place, and the replaced child is returned.
        Element_enumItem formerChild = getElem_1_enumItem(i);
        this.elems_1_enumItem[i] =
          checkStrict("newElem_1_enumItem", newElem_1_enumItem);
        return formerChild;
    }

    /** Setter. */
    public Element_enumItem[] setElems_1_enumItem(Element_enumItem ... newElems_1_enumItem) {
        // The previous array itself is returned, and the new one replaces it whole, cloned and
        // checked as in set.
        Element_enumItem[] formerChildren = this.elems_1_enumItem;
        this.elems_1_enumItem =
          checkStar("newElems_1_enumItem", newElems_1_enumItem.clone());
        return formerChildren;
    }

    /** Parser. */
    static Element_enumItems parse(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        return new Element_enumItems(element, extension, listener);
    }

    /** Parser. */
    static Element_enumItems parse(
      ContentMapping mapping,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        return new Element_enumItems(mapping, extension, listener);
    }

    /**
     * Cache for getParseClosure, null until its first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_enumItems, Element, Extension, TDOMException> parseClosure = null;

    /** Parsing closure. */
    static TypedContent.ParsingConstructor<
      ? extends Element_enumItems,
      Element,
      Extension, TDOMException> getParseClosure() {
        // Built on the first call and returned from the cache afterwards; each newInstance
        // delegates to the static parse overload that takes the same input type.
        if (Element_enumItems.parseClosure == null) {
            Element_enumItems.parseClosure =
              new TypedContent.ParsingConstructor<
                Element_enumItems,Element,Extension, TDOMException>() {

                /** Parsing closure. */
                @Override
                public Element_enumItems newInstance(
                  ContentMapping mapping,
                  Extension extension,
                  TypedNode.ParseListener<Element> listener)
                  throws TDOMException {
                    return parse(mapping, extension, listener);
                }

                @Override
                public Element_enumItems newInstance(
                  SAXEventStream in,
                  Extension extension,
                  TypedNode.ParseListener<Element> listener)
                  throws TDOMException {
                    return parse(in, extension, listener);
                }

            };
        }
        return Element_enumItems.parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_enumItems, Extension, TDOMException> decodeClosure = null;

    /** Decoding closure. */
    static TypedContent.DecodingConstructor<? extends Element_enumItems, Extension, TDOMException> getDecodeClosure() {
        // Same lazy caching as getParseClosure; newInstance delegates to decode.
        if (Element_enumItems.decodeClosure == null) {
            Element_enumItems.decodeClosure =
              new TypedContent.DecodingConstructor<Element_enumItems,Extension, TDOMException>() {

                /** Decoding closure. */
                @Override
                public Element_enumItems newInstance(
                  DecodingInputStream is,
                  Extension extension)
                  throws IOException, TDOMException {
                    return Element_enumItems.decode(is, extension);
                }

            };
        }
        return Element_enumItems.decodeClosure;
    }

    /**
     * enumItems has no attributes, so the attributes passed in are ignored.
     */
    @Override
    protected void initAttrs(Attributes attributes) {
    }

    private Element_enumItems(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // DOM path: DTD.dtd.parseContent maps the element's content, and TypedElement.parseStar
        // turns the enumItem entries of that mapping into children, passing the listener along;
        // the result goes straight into the field, not through set.
        super(element);
        ContentMapping content = DTD.dtd.parseContent(element);
        this.elems_1_enumItem =
          TypedElement.parseStar(
            Element_enumItem.getParseClosure(), content, extension, listener,
            Element_enumItem.class);
    }

    Element_enumItems(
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
    static Element_enumItems[] parseStar(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        ArrayList<Element_enumItems> cases =
          new ArrayList<Element_enumItems>();
        // Stops at the first event that is not an enumItems start tag, so an absent run yields an
        // empty array, not null.
        while (lookahead(in, extension, false)) {
            cases.add(parse(in, extension, listener));
        }
        return cases.toArray(new Element_enumItems[cases.size()]);
    }

    /**
     * Internal helper routine.
     */
    static Element_enumItems[] parsePlus(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        ArrayList<Element_enumItems> cases =
          new ArrayList<Element_enumItems>();
        // The first parse runs without a lookahead check, so at least one occurrence is required
        // and a missing one is left to parse to report.
        do {
            cases.add(parse(in, extension, listener));
        } while (lookahead(in, extension, false));
        return cases.toArray(new Element_enumItems[cases.size()]);
    }

    /** Parser. */
    static Element_enumItems parseOptional(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // Returns null rather than an empty element when the next event is not this start tag.
        return lookahead(in, extension, false)
          ? parse(in, extension, listener) : null;
    }

    static boolean lookahead(
      SAXEventStream in,
      Extension extension,
      boolean context) {
        // Only the start tag's name is compared; attributes and content are not looked at here.
        if (in.lookaheadStartElement(name))
            return true;

        {
            return false;
        }
    }

    /** Parser. */
    public static Element_enumItems parse(
      SAXEventStream in,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // start is taken before the start tag is consumed and end after the children but before
        // the end tag is matched; setLocation later records this range.
        Location start = in.getLocation();
        // Match start-element
        final Attributes attributes = matchStartElement(in, name);
        // parseStar stops at the first event that is not an enumItem start tag, so anything else
        // between the tags is left for matchEndElement to meet.
        Element_enumItem[] elems_1_enumItem =
Element_enumItem.parseStar(in, extension, listener);
        Location end = in.getLocation();
        // Match end-element
        matchEndElement(in, name);

        // Integrate children
        Element_enumItems result = new Element_enumItems(elems_1_enumItem) {

            /** Init attributes. */
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            };
        };
        result.setLocation(start, end);
        // The listener receives the node only after its children and location are in place.
        if (listener != null)
            listener.element(result);
        return result;
    }

    static Element_enumItems[] semiparseStar(LookaheadIterator<? extends Element> in)
      throws TDOMException {
        ArrayList<Element_enumItems> cases =
          new ArrayList<Element_enumItems>();
        // The semiparse helpers mirror the SAX ones but walk already built Element objects,
        // matching by tag index instead of by name.
        while (lookahead(in, false)) {
            cases.add(semiparse(in));
        }
        return cases.toArray(new Element_enumItems[cases.size()]);
    }

    static Element_enumItems[] semiparsePlus(LookaheadIterator<? extends Element> in)
      throws TDOMException {
        ArrayList<Element_enumItems> cases =
          new ArrayList<Element_enumItems>();
        do {
            cases.add(semiparse(in));
        } while (lookahead(in, false));
        return cases.toArray(new Element_enumItems[cases.size()]);
    }

    static Element_enumItems semiparseOptional(LookaheadIterator<? extends Element> in)
      throws TDOMException {
        return lookahead(in, false) ? semiparse(in) : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean context) {
        if (in.hasNext()) {
            Element next = in.lookahead(0);
            // With tag index 3 on the next element this returns true, and nothing is consumed
            // either way.
            if (next.getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static Element_enumItems semiparse(LookaheadIterator<? extends Element> in)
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
        return ((LookaheadIterator<Element_enumItems>) in).next();
    }

    @SafeVarargs
    public Element_enumItems(Element ... children)
      throws TDOMException {
        // Passing null attributes makes the two-argument constructor skip the attribute step.
        this(null, children);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_enumItems(Attributes attributes, Element ... children)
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
        // semiparseStar takes the leading run of enumItem children. For children (item, item,
        // other), two items are stored, and the third child makes the check below throw "expected
        // end, found <...>" with that child's name.
        this.set(Element_enumItem.semiparseStar(in));
        if (in.hasNext())
            throw new TDOMException("expected end, found <"
              + in.next().getName() + ">");
    }

    /** Host the fields of this node. */
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher identifier) {
        // Dispatches to the matcher's action overload for this type.
        identifier.action(this);
    }

    /** Support for XSD schema-specific inter-node constraints. */
    public final Element_enumItems checkRequiredAttrs() {
        // No required attributes in this element
        return this;
    }

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for DTD lookup tables.
        return new TypedDTD.ElementInfo(name, Element_enumItems.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Children are added in array order, which is document order.
        for (Element_enumItem e : elems_1_enumItem) list.add(e);
    }
}
