/*
 * Maps the accountPlan XML element onto a typed Java object with one optional currency attribute
 * and a fixed sequence of children: frameName, an optional comment, depreciation_min,
 * depreciation_max, founding, equity, carry, then one or more depreciation and one or more
 * accountGroup elements. Instances come from four routes: a DOM element through a content mapping,
 * a stream of SAX events, a flat list of already built children, or a decoding stream. The SAX,
 * child-list and decoding routes end in set, which checks the mandatory slots, while the DOM route
 * assigns the fields directly. encode writes the attribute and then the children in that order,
 * and decode reads them back in the same order. The SAX and decoding routes apply attributes by
 * overriding the initAttrs hook in an anonymous subclass.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
 * Holds the currency attribute field and one field per child slot, with single slots holding one
 * element and repeated slots holding arrays; visitors and matchers reach it through host and
 * identify.
 */
@User
public class Element_accountPlan extends Element
    implements Visitable<Visitor>,
               Matchable<BaseMatcher> {
    /*
     * (namespace) NONE
     * BASETYPE    Element
     * MIXED       false
     * EMPTY       false
     */

    //------------------------------------------------------------------
    // Constants
    //------------------------------------------------------------------

    public static final int TAG_INDEX = 23;

    //------------------------------------------------------------------
    // Attributes
    //------------------------------------------------------------------

    @User
    public static class Attr_currency extends CDataAttribute
    implements
             Visitable<Visitor>,
             Matchable<Matcher>,
             ImpliedAttribute {
        /**
         * The attribute may be left out, which is why checkRequired does nothing and both from
         * methods fall back to the shared unspecified instance.
         */
        @Override
        public final boolean isOptional() {return true;}

        @Override
        public final boolean isFixed() {return false;}

        @Override
        public final String getDefaultValue() {return defaultValue;}

        /**
         * With no default, an element without a currency keeps the unspecified sentinel instead of
         * taking a value.
         */
        static final String defaultValue = null;

        /**
         * Builds the empty instance used for the unspecified sentinel and for the fresh copy that
         * getAttr_currency hands out.
         */
        Attr_currency() {
        }

        Attr_currency(@Opt String value) {
            super(safeValues, value);
        }

        /**
         * Double dispatch: the visitor overload for this attribute type is chosen from the static
         * type of this.
         */
        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(Matcher m) {
            m.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        @Override
        public void setValue(String value) {
            setValue(value, safeValues);
        }

        /**
         * Empty because an implied attribute has nothing that must be present.
         */
        @Override
        public void checkRequired() {
        }

        /**
         * Looks the attribute up on a DOM element by its namespace name; when it is absent the
         * shared sentinel is returned, otherwise a new instance holding the literal, so
         * currency="EUR" yields a new Attr_currency with that text.
         */
        @User
        public static Attr_currency from(org.w3c.dom.Element elem) {
            @Opt
            String lit = find(elem, namespaceName);
            return (lit != null) ? new Attr_currency(lit) : unspecified;
        }

        /**
         * Same lookup over a SAX attribute list, used by initAttrs(Attributes).
         */
        @User
        public static Attr_currency from(Attributes attrs) {
            @Opt
            String lit = find(attrs, namespaceName);
            return (lit != null) ? new Attr_currency(lit) : unspecified;
        }

        /**
         * Empty namespace URI and prefix, so the attribute is matched by the plain local name
         * currency.
         */
        @User
        public static final NamespaceName namespaceName =
        new NamespaceName("", "", "currency");

        /**
         * One sentinel shared by every element without a currency; it is recognised by identity,
         * as in getAttr_currency.
         */
        public static final Attr_currency unspecified = new Attr_currency();
        static {
            // Marks the sentinel as unspecified once, when the class is initialised.
            unspecified.makeUnspecified();
        }

        /**
         * Describes the attribute by its namespace name and class for the element's meta info.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_currency.class);
        }
    }

    /**
     * Starts as the shared sentinel and stays so until a DOM parse, an attribute hook or
     * getAttr_currency replaces it.
     */
    private Attr_currency attr_currency = Attr_currency.unspecified;

    //------------------------------------------------------------------
    // Children
    //------------------------------------------------------------------

    Element_frameName elem_1_frameName; // mandatory

    /**
     * Null means the comment is absent, which is what hasElem_1_comment tests.
     */
    Element_comment elem_1_comment; // optional

    Element_depreciation_min elem_1_depreciation_min; // mandatory

    Element_depreciation_max elem_1_depreciation_max; // mandatory

    Element_founding elem_1_founding; // mandatory

    Element_equity elem_1_equity; // mandatory

    Element_carry elem_1_carry; // mandatory

    /**
     * Both arrays are stored as clones made in set; the array getters below hand out this same
     * array and the index setters write into it.
     */
    Element_depreciation[] elems_1_depreciation; // PLUS

    Element_accountGroup[] elems_1_accountGroup; // PLUS

    //------------------------------------------------------------------
    // Names
    //------------------------------------------------------------------

    public static final String TAG_NAME = "accountPlan";
    /**
     * Empty namespace URI and prefix, so the element is matched by its local name alone.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "accountPlan";
    /**
     * Used to match start and end tags when parsing SAX events and passed to the superclass as the
     * element's name.
     */
    public static final NamespaceName name =
    new NamespaceName(namespaceURI, prefix, localName);

    //------------------------------------------------------------------
    // Konstruktor
    //------------------------------------------------------------------

    @User
    public Element_accountPlan(Element_frameName newElem_1_frameName,
      Element_comment newElem_1_comment,
      Element_depreciation_min newElem_1_depreciation_min,
      Element_depreciation_max newElem_1_depreciation_max,
      Element_founding newElem_1_founding,
      Element_equity newElem_1_equity,
      Element_carry newElem_1_carry,
      Element_depreciation[] newElems_1_depreciation,
      Element_accountGroup... newElems_1_accountGroup) {
        super(name);
        // initAttrs runs before the children are stored, so an anonymous subclass that overrides
        // it applies its attributes at this point; on a plain instance the hook does nothing.
        initAttrs();
        set(newElem_1_frameName,
          newElem_1_comment,
          newElem_1_depreciation_min,
          newElem_1_depreciation_max,
          newElem_1_founding,
          newElem_1_equity,
          newElem_1_carry,
          newElems_1_depreciation,
          newElems_1_accountGroup);
    }

    /**
     * Reads children from the ContentMapping that DTD.dtd.parseContent builds for the DOM element;
     * the counter i steps through one mapping slot per child position, the optional comment and
     * each repeated group included, so the calls must stay in content-model order.
     */
    private Element_accountPlan(org.w3c.dom.Element elem, Extension extension,
                                @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomContentException, TdomAttributeException {
        super(elem);
        ContentMapping mapping = DTD.dtd.parseContent(elem);
        int i = 0;

        // The attribute comes straight from the DOM element, so this route does not call
        // initAttrs.
        this.attr_currency = Attr_currency.from(elem);

        this.elem_1_frameName = Element_frameName.parse(mapping.getElem(i++), extension,
          parseListener);

        // The comment slot goes through parseOptional with the comment's parse closure, because
        // the content model allows it to be absent.
        this.elem_1_comment = TypedElement.parseOptional(Element_comment.getParseClosure(),
          mapping.getElem(i++), extension, parseListener);

        this.elem_1_depreciation_min = Element_depreciation_min.parse(mapping.getElem(i++), extension,
          parseListener);

        this.elem_1_depreciation_max = Element_depreciation_max.parse(mapping.getElem(i++), extension,
          parseListener);

        this.elem_1_founding = Element_founding.parse(mapping.getElem(i++), extension,
          parseListener);

        this.elem_1_equity = Element_equity.parse(mapping.getElem(i++), extension,
          parseListener);

        this.elem_1_carry = Element_carry.parse(mapping.getElem(i++), extension,
          parseListener);

        // The two repeated groups take the last two mapping slots: after the seven single
        // positions 0 to 6, depreciation reads slot 7 and accountGroup slot 8.
        this.elems_1_depreciation =
        TypedElement.parsePlus(Element_depreciation.getParseClosure(), mapping.getElem(i++),
          extension, parseListener,
          Element_depreciation.class);

        this.elems_1_accountGroup =
        TypedElement.parsePlus(Element_accountGroup.getParseClosure(),
          mapping.getElem(i++), extension, parseListener,
          Element_accountGroup.class);
    }

    /**
     * Takes the DOM element out of the mapping and delegates to the DOM constructor;
     * parse(ContentMapping, ...) and the parse closure arrive here.
     */
    Element_accountPlan(ContentMapping mapping, Extension extension,
                        @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomContentException, TdomAttributeException {
        this(extractElement(mapping), extension, parseListener);
    }

    /**
     * Replaces every child at once: the six mandatory singles go through checkStrict, and each
     * array is cloned before checkPlus, so later writes to the caller's array do not reach this
     * element.
     */
    @User
    public void set(Element_frameName newElem_1_frameName,
      Element_comment newElem_1_comment,
      Element_depreciation_min newElem_1_depreciation_min,
      Element_depreciation_max newElem_1_depreciation_max,
      Element_founding newElem_1_founding,
      Element_equity newElem_1_equity,
      Element_carry newElem_1_carry,
      Element_depreciation[] newElems_1_depreciation,
      Element_accountGroup... newElems_1_accountGroup) {
        this.elem_1_frameName =
        checkStrict("elem_1_frameName", newElem_1_frameName);

        // Stored without a check, so passing null leaves the element without a comment.
        this.elem_1_comment = newElem_1_comment; // optional

        this.elem_1_depreciation_min = checkStrict("elem_1_depreciation_min",
          newElem_1_depreciation_min);

        this.elem_1_depreciation_max = checkStrict("elem_1_depreciation_max",
          newElem_1_depreciation_max);

        this.elem_1_founding = checkStrict("elem_1_founding", newElem_1_founding);

        this.elem_1_equity = checkStrict("elem_1_equity", newElem_1_equity);

        this.elem_1_carry = checkStrict("elem_1_carry", newElem_1_carry);

        // A null array throws NullPointerException at clone, before checkPlus sees it.
        this.elems_1_depreciation =
        checkPlus("elems_1_depreciation", newElems_1_depreciation.clone());

        this.elems_1_accountGroup =
        checkPlus("elems_1_accountGroup", newElems_1_accountGroup.clone());
    }

    /**
     * Builds from an optional attribute list plus a flat list of children: the private constructor
     * sorts the children into slots, then the attributes, when given, are applied through
     * initAttrsSafe with no locations, and finally the initAttrs hook runs.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_accountPlan(@Opt Attributes attrs,
                               Element... newChilds)
    throws TdomContentException {
        // The __preAtts marker only selects the private overload; its value is not used.
        this(TypedAttribute.__preAtts, newChilds);
        if(attrs != null)
            initAttrsSafe(null, null, attrs);
        initAttrs();
    }

    /**
     * Consumes the children left to right through one LookaheadIterator: each semiparse takes the
     * next child only if its tag index matches, semiparseOptional yields null when the next child
     * is not a comment, and each semiparsePlus takes one or more. For frameName, depreciation_min,
     * and so on, the comment slot becomes null and depreciation_min fills its own slot. This
     * constructor does not call initAttrs.
     */
    @SafeVarargs
    private Element_accountPlan(TypedAttribute.__PreAtts unused,
                                Element... newChilds)
    throws TdomContentException {
        super(name);

        LookaheadIterator<Element> childIter =
        new LookaheadIterator<Element>(newChilds);

        set(
          /*elem_1_frameName*/Element_frameName.semiparse(childIter),
          /*elem_1_comment*/Element_comment.semiparseOptional(childIter),
          /*elem_1_depreciation_min*/Element_depreciation_min.semiparse(childIter),
          /*elem_1_depreciation_max*/Element_depreciation_max.semiparse(childIter),
          /*elem_1_founding*/Element_founding.semiparse(childIter),
          /*elem_1_equity*/Element_equity.semiparse(childIter),
          /*elem_1_carry*/Element_carry.semiparse(childIter),
          /*elems_1_depreciation*/Element_depreciation.semiparsePlus(childIter),
          /*elems_1_accountGroup*/Element_accountGroup.semiparsePlus(childIter)
        );

        // A child left over after the last accountGroup does not fit the content model, so the
        // first leftover child's name goes into the exception.
        if(childIter.hasNext())
            throw new TdomContentException(null,
              childIter.next().getName());
    }

    @SafeVarargs
    @User
    public Element_accountPlan(Element... newChilds)
    throws TdomContentException {
        // Unlike the attribute-taking constructor, this path never calls initAttrs, so the
        // currency stays the unspecified sentinel.
        this(TypedAttribute.__preAtts, newChilds);
    }

    //------------------------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream ostream,
                             Extension extension)
    throws IOException {
// Writes the currency first, then each child in content-model order, using encodeOptional for the
// comment and encodePlus for the two groups; decode reads in exactly this order, so the two must
// change together.
TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(ostream);
        attrEncoder.encode(attr_currency, extension);
 elem_1_frameName.encode(false, ostream, extension);
 encodeOptional(false, elem_1_comment, ostream, extension);
 elem_1_depreciation_min.encode(false, ostream, extension);
 elem_1_depreciation_max.encode(false, ostream, extension);
 elem_1_founding.encode(false, ostream, extension);
 elem_1_equity.encode(false, ostream, extension);
 elem_1_carry.encode(false, ostream, extension);
 encodePlus(false, elems_1_depreciation, ostream, extension);
 encodePlus(false, elems_1_accountGroup, ostream, extension);
    }

    static Element_accountPlan decode(DecodingInputStream istream,
                                      Extension extension)
    throws
             TdomContentException, TdomAttributeException, IOException {
// The attribute and the children are decoded in the same order encode() wrote them, and the
// result goes through the public constructor, so the same checks run on it.
final Attributes attrs = new TypedElement.AttributeDecoder(istream).decode(1);
// The anonymous subclass overrides initAttrs, so the decoded attribute list is applied when the
// constructor calls that hook, before set stores the children.
return new Element_accountPlan(
 Element_frameName.decode(istream, extension), 
 (Element_comment) decodeOptional(
  Element_comment.getDecodeClosure(), 
  istream, extension), 
 Element_depreciation_min.decode(istream, extension), 
 Element_depreciation_max.decode(istream, extension), 
 Element_founding.decode(istream, extension), 
 Element_equity.decode(istream, extension), 
 Element_carry.decode(istream, extension), 
 (Element_depreciation[]) decodePlus(
  Element_depreciation.getDecodeClosure(), 
  istream, extension, Element_depreciation.class), 
 (Element_accountGroup[]) decodePlus(
  Element_accountGroup.getDecodeClosure(), 
  istream, extension, Element_accountGroup.class)) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(null, null, attrs);
            }
        };
    }

    //------------------------------------------------------------------

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>>
                                         snapshot) {
        // Appends the six mandatory singles, the comment only when present, and every member of
        // both arrays in document order; two depreciation and three accountGroup elements without
        // a comment give 6 + 2 + 3 = 11 entries.
        snapshot.add(elem_1_frameName);

        if(elem_1_comment != null)
            snapshot.add(elem_1_comment);

        snapshot.add(elem_1_depreciation_min);

        snapshot.add(elem_1_depreciation_max);

        snapshot.add(elem_1_founding);

        snapshot.add(elem_1_equity);

        snapshot.add(elem_1_carry);
        for(Element_depreciation it :elems_1_depreciation)
            snapshot.add(it);

        for(Element_accountGroup it :elems_1_accountGroup)
            snapshot.add(it);
    }

    //------------------------------------------------------------------
    // Access
    //------------------------------------------------------------------

    @Override
    public final int getTagIndex() {
        // Returns the class constant that both lookahead(children, ...) and semiparse compare each
        // child's tag index against.
        return TAG_INDEX;
    }

    //------------------------------------------------------
    // Attribute access
    //------------------------------------------------------

    @User
    public final Attr_currency getAttr_currency() {
        // The shared sentinel is swapped for a fresh instance on first access, so a caller who
        // sets a value through the result changes only this element, not every element still
        // pointing at the sentinel.
        if(attr_currency == Attr_currency.unspecified) {
            attr_currency = new Attr_currency();
        }
        return attr_currency;
    }

    @User
    public final Attr_currency readAttr_currency() {
        // Returns the field as it is, which may be the shared sentinel; getAttr_currency is the
        // accessor whose result can be changed on its own.
        return attr_currency;
    }

    //------------------------------------------------------
    // Attribute access
    //------------------------------------------------------

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // One entry, the currency field, which may be the sentinel.
        return new TypedAttribute[] {
                                     attr_currency,
        };
    }

    //------------------------------------------------------
    // Element access
    //------------------------------------------------------

    @User
    public Element_frameName getElem_1_frameName() {
        return elem_1_frameName;
    }

    @User
    public Element_frameName setElem_1_frameName(Element_frameName newElem_1_frameName) {
        // Each single-slot setter returns the child it replaces and stores the new one only after
        // checkStrict accepts it.
        Element_frameName result = getElem_1_frameName();
        elem_1_frameName =
        checkStrict("newElem_1_frameName", newElem_1_frameName);
        return result;
    }

    @User
    public boolean hasElem_1_comment() {
        // True exactly when a comment child is stored.
        return elem_1_comment != null;
    }

    @User
    @Opt
    public Element_comment getElem_1_comment() {
        return elem_1_comment;
    }

    @User
    public Element_comment setElem_1_comment(@Opt Element_comment newElem_1_comment) {
        Element_comment result = getElem_1_comment();
        elem_1_comment = checkStrict("newElem_1_comment", newElem_1_comment);
        return result;
    }

    @User
    public Element_depreciation_min getElem_1_depreciation_min() {
        return elem_1_depreciation_min;
    }

    @User
    public Element_depreciation_min setElem_1_depreciation_min(Element_depreciation_min newElem_1_depreciation_min) {
        Element_depreciation_min result = getElem_1_depreciation_min();
        elem_1_depreciation_min =
        checkStrict("newElem_1_depreciation_min", newElem_1_depreciation_min);
        return result;
    }

    @User
    public Element_depreciation_max getElem_1_depreciation_max() {
        return elem_1_depreciation_max;
    }

    @User
    public Element_depreciation_max setElem_1_depreciation_max(Element_depreciation_max newElem_1_depreciation_max) {
        Element_depreciation_max result = getElem_1_depreciation_max();
        elem_1_depreciation_max =
        checkStrict("newElem_1_depreciation_max", newElem_1_depreciation_max);
        return result;
    }

    @User
    public Element_founding getElem_1_founding() {
        return elem_1_founding;
    }

    @User
    public Element_founding setElem_1_founding(Element_founding newElem_1_founding) {
        Element_founding result = getElem_1_founding();
        elem_1_founding = checkStrict("newElem_1_founding", newElem_1_founding);
        return result;
    }

    @User
    public Element_equity getElem_1_equity() {
        return elem_1_equity;
    }

    @User
    public Element_equity setElem_1_equity(Element_equity newElem_1_equity) {
        Element_equity result = getElem_1_equity();
        elem_1_equity = checkStrict("newElem_1_equity", newElem_1_equity);
        return result;
    }

    @User
    public Element_carry getElem_1_carry() {
        return elem_1_carry;
    }

    @User
    public Element_carry setElem_1_carry(Element_carry newElem_1_carry) {
        Element_carry result = getElem_1_carry();
        elem_1_carry = checkStrict("newElem_1_carry", newElem_1_carry);
        return result;
    }

    @User
    public Element_depreciation[] getElems_1_depreciation() {
        // Hands out the internal array itself, so writing into it changes this element without any
        // check.
        return elems_1_depreciation;
    }

    @User
    public Element_depreciation getElem_1_depreciation(int index) {
        // Indexes the stored array directly; an index outside 0 to count minus 1 throws
        // ArrayIndexOutOfBoundsException.
        return elems_1_depreciation[index];
    }

    public int countElems_1_depreciation() {
        return elems_1_depreciation.length;
    }

    @User
    public void visitElems_1_depreciation(Visitor v) {
        // Calls v.visit on each depreciation child in array order.
        for(int i = 0; i < elems_1_depreciation.length; i++) v.
          visit(elems_1_depreciation[i]);
    }

    @User
    public Element_depreciation setElem_1_depreciation(int index,
      Element_depreciation newElem_1_depreciation) {
        // Reading the old child first also checks the index, so a bad index throws before anything
        // is stored.
        Element_depreciation result = getElem_1_depreciation(index);
        elems_1_depreciation[index] =
        checkStrict("newElem_1_depreciation", newElem_1_depreciation);
        return result;
    }

    @User
    public Element_depreciation[] setElems_1_depreciation(Element_depreciation... newElems_1_depreciation) {
        // The old array is returned unchanged, and the new one is cloned before checkPlus, so the
        // caller's array stays separate.
        Element_depreciation[] result = elems_1_depreciation;
        elems_1_depreciation =
        checkPlus("newElems_1_depreciation", newElems_1_depreciation.clone());
        return result;
    }

    @User
    public Element_accountGroup[] getElems_1_accountGroup() {
        // Hands out the internal array itself; writes into it bypass checkPlus and checkStrict.
        return elems_1_accountGroup;
    }

    @User
    public Element_accountGroup getElem_1_accountGroup(int index) {
        // Same direct indexing as for depreciation; an index out of range throws before any use.
        return elems_1_accountGroup[index];
    }

    public int countElems_1_accountGroup() {
        return elems_1_accountGroup.length;
    }

    @User
    public void visitElems_1_accountGroup(Visitor v) {
        // Calls v.visit on each accountGroup child in array order.
        for(int i = 0; i < elems_1_accountGroup.length; i++) v.
          visit(elems_1_accountGroup[i]);
    }

    @User
    public Element_accountGroup setElem_1_accountGroup(int index,
      Element_accountGroup newElem_1_accountGroup) {
        // The lookup of the old child doubles as the index check, so nothing is written for an
        // invalid index.
        Element_accountGroup result = getElem_1_accountGroup(index);
        elems_1_accountGroup[index] =
        checkStrict("newElem_1_accountGroup", newElem_1_accountGroup);
        return result;
    }

    @User
    public Element_accountGroup[] setElems_1_accountGroup(Element_accountGroup... newElems_1_accountGroup) {
        // Returns the previous array and stores a checked clone of the new one.
        Element_accountGroup[] result = elems_1_accountGroup;
        elems_1_accountGroup =
        checkPlus("newElems_1_accountGroup", newElems_1_accountGroup.clone());
        return result;
    }

    //------------------------------------------------------------------
    // Parse
    //------------------------------------------------------------------

    static Element_accountPlan parse(org.w3c.dom.Element elem, Extension extension,
                                     @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomContentException, TdomAttributeException {
        // Entry point for a DOM element; all the work happens in the private constructor.
        return new Element_accountPlan(elem, extension, parseListener);
    }

    static Element_accountPlan parse(ContentMapping mapping, Extension extension,
                                     @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomContentException, TdomAttributeException {
        // Entry point for a content-mapping slot, as used by the parse closure.
        return new Element_accountPlan(mapping, extension, parseListener);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_accountPlan, Element,
                              Extension,
                              TdomAttributeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_accountPlan, Element,
                              Extension, TdomAttributeException>
    getParseClosure() {
        // Built on first request; its two newInstance overloads forward to the matching static
        // parse, so generic helpers taking a closure, like the TypedElement.parsePlus calls above,
        // can build this element from a mapping or a SAX stream.
        if(parseClosure == null)
            parseClosure =
            new TypedContent.ParsingConstructor<Element_accountPlan, Element, Extension,
                                   TdomAttributeException>() {
                @Override
                public Element_accountPlan newInstance(ContentMapping mapping,
                                                       Extension extension,
                                                       TypedNode.ParseListener<Element> parseListener)
                throws
                         TdomContentException, TdomAttributeException {
                    return Element_accountPlan.parse(mapping, extension,
                      parseListener);
                }

                @Override
                public Element_accountPlan newInstance(SAXEventStream sxEvents,
                                                       Extension extension,
                                                       TypedNode.ParseListener<Element> parseListener)
                throws TdomXmlException,
                         TdomContentException, TdomAttributeException {
                    return Element_accountPlan.parse(sxEvents, extension,
                      parseListener);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_accountPlan, Extension,
                               TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_accountPlan, Extension,
                               TdomAttributeException> getDecodeClosure() {
        // Built on first request and reused; its newInstance forwards to decode, the same pattern
        // decode above uses through the closures of the comment and the two groups.
        if(decodeClosure == null)
            decodeClosure =
            new TypedContent.DecodingConstructor<Element_accountPlan, Extension,
                                    TdomAttributeException>() {
                @Override
                public Element_accountPlan newInstance(DecodingInputStream stream,
                                                       Extension extension)
                throws
                         TdomContentException, TdomAttributeException,
                         IOException {
                    return Element_accountPlan.decode(stream,
                      extension);
                }
            };
        return decodeClosure;
    }

    /* reads the attribute values from a SAX attribute list */
    @Override
    protected void initAttrs(Attributes attrs) {
        // Replaces the currency from a SAX list, falling back to the shared sentinel when the list
        // has no currency.
        this.attr_currency = Attr_currency.from(attrs);
    }

    //------------------------------------------------------------------
    // Lookahead and Parsing
    //------------------------------------------------------------------

    /**
     * Parse a list of Element_accountPlan '*'
     */
    static Element_accountPlan[] parseStar(SAXEventStream sxEvents,
                                           Extension extension,
                                           @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomXmlException, TdomContentException, TdomAttributeException {
        // Zero or more: lookahead runs before each parse, so an empty array is returned when the
        // next event is not an accountPlan start tag.
        ArrayList<Element_accountPlan> result = new ArrayList<Element_accountPlan>();
        while(lookahead(sxEvents, extension,
                        false)/*expandProfileElements*/) {
            result.add(parse(sxEvents, extension, parseListener));
        }
        return result.toArray(new Element_accountPlan[result.size()]);
    }

    /**
     * Parse a list of Element_accountPlan '+'
     */
    static Element_accountPlan[] parsePlus(SAXEventStream sxEvents,
                                           Extension extension,
                                           @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_accountPlan> result = new ArrayList<Element_accountPlan>();
        // One or more: the first parse runs without lookahead, which leaves it to parse to reject
        // a missing first element instead of returning an empty array.
        do {
            result.add(parse(sxEvents, extension, parseListener));
        } while(lookahead(sxEvents, extension,
                          false)/*expandProfileElements*/);
        return result.toArray(new Element_accountPlan[result.size()]);
    }

    /**
     * Parse an option Element_accountPlan '?'
     */
    static Element_accountPlan parseOptional(SAXEventStream sxEvents,
                                             Extension extension,
                                             @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomXmlException, TdomContentException, TdomAttributeException {
        Element_accountPlan result;
        // Parses only when the next event is an accountPlan start tag and returns null otherwise.
        if(lookahead(sxEvents, extension,
                     false)/*expandProfileElements*/) {
            result = parse(sxEvents, extension, parseListener);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Lookahead Element_accountPlan
     */
    static boolean lookahead(SAXEventStream sxEvents, Extension extension,
                             boolean expandProfileElements) {
        // Only peeks for a start tag with this element's name; extension and expandProfileElements
        // play no part here.
        if(sxEvents.lookaheadStartElement(name)) {
            return true;
        }

        return false;
    }

    public static Element_accountPlan parse(SAXEventStream sxEvents,
                                            Extension extension,
                                            @Opt TypedNode.ParseListener<Element> parseListener)
    throws
             TdomXmlException, TdomContentException, TdomAttributeException {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag; both reach initAttrsSafe through the anonymous subclass below.
        final Location startLocation = sxEvents.getLocation();
        final Attributes attrs = matchStartElement(sxEvents, name);

        /*
         * Do not capture ethereals nested inside this item
         * by parsing contents only once ethereals following
         * its startelement have been captured
         */
        final List etherealsAtStart =
        extractEthereals(sxEvents);

        // Children are read straight off the event stream in content-model order, each child's own
        // parse consuming its events.
        final Element_frameName newElem_1_frameName =
        Element_frameName.parse(sxEvents, extension, parseListener);
        final Element_comment newElem_1_comment =
        Element_comment.parseOptional(sxEvents, extension, parseListener);
        final Element_depreciation_min newElem_1_depreciation_min =
        Element_depreciation_min.parse(sxEvents, extension, parseListener);
        final Element_depreciation_max newElem_1_depreciation_max =
        Element_depreciation_max.parse(sxEvents, extension, parseListener);
        final Element_founding newElem_1_founding =
        Element_founding.parse(sxEvents, extension, parseListener);
        final Element_equity newElem_1_equity =
        Element_equity.parse(sxEvents, extension, parseListener);
        final Element_carry newElem_1_carry =
        Element_carry.parse(sxEvents, extension, parseListener);
        final Element_depreciation[] newElems_1_depreciation =
        Element_depreciation.parsePlus(sxEvents, extension, parseListener);
        final Element_accountGroup[] newElems_1_accountGroup =
        Element_accountGroup.parsePlus(sxEvents, extension, parseListener);

        final Location endLocation = sxEvents.getLocation();
        matchEndElement(sxEvents, name);

        // Built through the public constructor so set's checks run; the override applies the saved
        // attributes and locations when that constructor calls initAttrs.
        final Element_accountPlan result =
        new Element_accountPlan(
          newElem_1_frameName,
          newElem_1_comment,
          newElem_1_depreciation_min,
          newElem_1_depreciation_max,
          newElem_1_founding,
          newElem_1_equity,
          newElem_1_carry,
          newElems_1_depreciation,
          newElems_1_accountGroup
        ) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(startLocation, endLocation, attrs);
            }
        }
        ;

        // Ethereals taken right after the start tag become preceding ones, and those found after
        // the end tag become trailing ones.
        if(!etherealsAtStart.isEmpty())
            result.getPrecedingEthereals().addAll(etherealsAtStart);
        final List etherealsAtEnd = extractEthereals(sxEvents);
        if(!etherealsAtEnd.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().
              addAll(etherealsAtEnd);

	// The listener hears of the element only once it is complete, ethereals included.
	if(parseListener != null) parseListener.element(result);
	return result;
    }

    //----------------------------------------------------------------------------
    // Parsing

    /**
     * Parse a list of Element_accountPlan '*' from a list of children.
     */
    static Element_accountPlan[] semiparseStar(LookaheadIterator<? extends Element> children)
    throws TdomContentException {
        // Zero or more children with this tag index; an empty array when the next child does not
        // match or the iterator is exhausted.
        ArrayList<Element_accountPlan> resultList = new ArrayList<Element_accountPlan>();
        while(lookahead(children, false)/*expandProfileElements*/) {
            resultList.add(semiparse(children));
        }
        return resultList.toArray(new Element_accountPlan[resultList.size()]);
    }

    /**
     * Parse a list of Element_accountPlan '+' from a list of children.
     */
    static Element_accountPlan[] semiparsePlus(LookaheadIterator<? extends Element> children)
    throws TdomContentException {
        ArrayList<Element_accountPlan> resultList = new ArrayList<Element_accountPlan>();
        // The first semiparse runs without lookahead, so a missing first element throws rather
        // than giving an empty array.
        do {
            resultList.add(semiparse(children));
        } while(lookahead(children, false)/*expandProfileElements*/);
        return resultList.toArray(new Element_accountPlan[resultList.size()]);
    }

    /**
     * Parse an option Element_accountPlan '?' from a list of children.
     */
    @Opt
    static Element_accountPlan semiparseOptional(LookaheadIterator<? extends Element> children)
    throws TdomContentException {
        // Returns null without consuming anything when the next child is not an accountPlan.
        return
        lookahead(children,
          false)/*expandProfileElements*/?semiparse(children):null;
    }

    /**
     * Lookahead Element_accountPlan
     */
    static boolean lookahead(LookaheadIterator<? extends Element> children,
                             boolean expandProfileElements) {
        // Checks hasNext first, so an exhausted iterator gives false and lookahead(0) is never
        // called past the end.
        return children.hasNext() &&
        children.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Parse the next Element_accountPlan from a list of children.
     */
    static Element_accountPlan semiparse(LookaheadIterator<? extends Element> children)
    throws TdomContentException {
        // Peeks before consuming: a wrong tag leaves the child in place and throws
        // TdomContentException naming it, while an empty iterator throws TdomContentEndException.
        if(children.hasNext()) {
            final Element nextChild = children.lookahead(0);
            if(nextChild.getTagIndex() == TAG_INDEX)
                return (Element_accountPlan) children.next();
            else
                throw new TdomContentException(null,
                  nextChild.getName());
        } else {
            throw new TdomContentEndException(null);
        }
    }

    //------------------------------------------------------------------
    // Interface support
    //------------------------------------------------------------------

    /**
     * Visitor support: Implementation of the
     * <code>Visitable</code> interface for instances.
     */
    @Override
    public void host(Visitor v) {
        // Double dispatch to the visitor overload for this element type.
        v.visit(this);
    }

    /**
     * Patternmatcher support: Implementation of the
     * <code>Matchable</code> interface for instances.
     */
    @Override
    public void identify(BaseMatcher m) {
        // Double dispatch to the matcher action for this element type.
        m.action(this);
    }

    /* hook called by the constructors; overridden when parsing from SAX
       events to set the attributes */
    protected void initAttrs() {
    }

    /**
     * Returns this unchanged, because the only attribute is implied and nothing is required.
     */
    public final Element_accountPlan checkRequiredAttrs() {
        return this;
    }

    //------------------------------------------------------------------
    // Meta-Info
    //------------------------------------------------------------------

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Bundles the element's name, class and the currency attribute's info into one meta-info
        // record.
        return new TypedDTD.ElementInfo(name, Element_accountPlan.class,
          Attr_currency.getInterfaceInfo()
        );
    }
}
