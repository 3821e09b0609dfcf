/*
 * Builds a typed tree node for a contextDecl element whose content is zero or more paramDecl
 * children, held in one array. The node can be built in four ways: from a DOM element, from a pull
 * stream of SAX events, from a binary decoding stream, or by semiparsing an already-built list of
 * child nodes. Every path fills the same array, so the getters, setters, visitors, encoding and
 * snapshot code work on one shared representation. The static lookahead, parse and semiparse
 * helpers let a parent element consume runs of contextDecl occurrences in star, plus or optional
 * form. The node has no attributes.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <element name="contextDecl">
 * <zeroOrMore>
 * <ref name="paramDecl" />
 * </zeroOrMore>
 * </element>
 */
@User
public class Element_contextDecl extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Numeric tag that the lookahead and semiparse methods compare against `getTagIndex()` of a
     * candidate node. This lets them recognise a contextDecl without an instanceof test.
     */
    public static final int TAG_INDEX = 3;

    /**
     * The paramDecl children in document order. An empty array means no children. The setters
     * store a clone of the caller's array, but `getElems_1_paramDecl` hands out this array itself.
     */
    Element_paramDecl[] elems_1_paramDecl;



    // ********************* NAME, NAMESPACE, ATTRIBUTES *********************

    /**
    * The local part of the implemented element-name.
    */
    public static final String TAG_NAME = "contextDecl";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Name used to build the node and to match start and end tags in the SAX stream, so stream
     * parsing keys on the literal "contextDecl".
     */
    public static final NamespaceName name = new NamespaceName("contextDecl");


    // ********************* CONSTRUCTORS *********************


    private final static Element_paramDecl[] ZERO_CONSTRUCTOR_ARG = new Element_paramDecl[0];

    /**
     * The attribute-free constructor. The other public constructors end up here, and so does the
     * `parse` path through an anonymous subclass.
     */
    public Element_contextDecl(Element_paramDecl... elems_1_paramDecl)
    {
        super(name);

        // Called before `set`. The anonymous subclass in `parse` overrides `initAttrs()` to apply
        // the attributes it read from the stream, so this call is where parsed attributes reach
        // the node.
        initAttrs();

        set(elems_1_paramDecl);
    }

    /**
     * The DOM path: the DTD maps the element's content, then `parseStar` collects every paramDecl
     * occurrence from that mapping using the paramDecl parse closure.
     */
    @SuppressWarnings("unchecked")
    private Element_contextDecl(org.w3c.dom.Element e, Extension ancestorExtension,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        super(e);

        // follows the DTD implementation:

        ContentMapping _content = DTD.dtd.parseContent(e);

        // Assigned directly rather than through `set`, so this array is neither cloned nor passed
        // to `checkStar`.
        this.elems_1_paramDecl =
                        TypedElement.parseStar(Element_paramDecl.getParseClosure(), _content, ancestorExtension, listener,
                                        Element_paramDecl.class);
    }

    /* package */Element_contextDecl(ContentMapping content, Extension ancestorExtension,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Gets the DOM element from the content mapping and hands off to the DOM constructor.
        this(extractElement(content), ancestorExtension, listener);
    }


    /**
     * Passes the shared empty array. Because `set` stores a clone, the static constant itself is
     * never stored in the node.
     */
    public Element_contextDecl()
    {
        this(ZERO_CONSTRUCTOR_ARG);
    }


    /**
     * Same as the semiparsing constructor with no attributes.
     */
    @SafeVarargs
    public Element_contextDecl(Element... elems) throws TDOMException
    {
        this(null, elems);
    }


    /**
     * Checks a flat list of child nodes against the content model. `semiparseStar` takes the
     * leading paramDecl nodes, and anything left over is an error. For example, children
     * [paramDecl, paramDecl, X] yields two children, and then X remains and causes "expected end,
     * found <X>".
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_contextDecl(@Opt Attributes attributes, Element... children) throws TDOMException
    {
        super(name);

        // A null attributes argument skips attribute setup. `initAttrs(Attributes)` is empty for
        // this element anyway.
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        initAttrs();

        // follows the DTD implementation:
        LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(children);

        set(Element_paramDecl.semiparseStar(iterator));

        // Leftover children mean the list did not fit the zero-or-more paramDecl model.
        if (iterator.hasNext())
        {
            throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
        }
    }


    /**
     * Clones the argument so later writes to the caller's array do not reach this node. A null
     * array throws NullPointerException from the clone call.
     */
    public void set(Element_paramDecl... elems_1_paramDecl)
    {
        this.elems_1_paramDecl = checkStar("elems_1_paramDecl", elems_1_paramDecl.clone());
    }


    // ********************* ENCODING/DECODING *********************


    @Override
    public final void encode(EncodingOutputStream eos, Extension ancestorExtension) throws IOException
    {
        // follows the DTD implementation:
        encodeStar(false, this.elems_1_paramDecl, eos, ancestorExtension);
    }


    /* package */static Element_contextDecl decode(DecodingInputStream dis, Extension ancestorExtension)
                    throws IOException, TDOMException
    {
        // follows the DTD implementation:

        Element_paramDecl[] elems_1_paramDecl = decodeStar(Element_paramDecl.getDecodeClosure(), dis, ancestorExtension,
                        Element_paramDecl.class);

        // The decoded array goes through the public constructor and so through `set`, which clones
        // and checks it.
        return new Element_contextDecl(elems_1_paramDecl);
    }


    /**
     * Appends the children to `dst` in array order. With zero children it adds nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst)
    {
        // follows the DTD implementation:

        for (Element_paramDecl p : elems_1_paramDecl)
        {
            dst.add(p);
        }
    }

    // ********************* GETTER/SETTER *********************


    @Override
    public final int getTagIndex()
    {
        // Always 3. This is what the semiparse lookahead of an enclosing element tests for.
        return TAG_INDEX;
    }


    /**
     * <p>Cardinality: zero or more</p>
     * 
     * @see #getElem_1_paramDecl(int index)
     * @see #setElem_1_paramDecl(int index,Element_paramDecl value)
     * @see #visitElems_1_paramDecl(Visitor visitor)
     * @see #countElems_1_paramDecl()
    */
    @User
    public Element_paramDecl[] getElems_1_paramDecl()
    {
        // Returns the live array. Writing into it changes this node directly, without the
        // `checkStrict` call that `setElem_1_paramDecl` makes.
        return this.elems_1_paramDecl;
    }


    /**
     * <p>Cardinality: zero or more</p>
     * 
     * @see #getElems_1_paramDecl()
     * @see #setElems_1_paramDecl(Element_paramDecl... elems_1_paramDecl)
     * @see #visitElems_1_paramDecl(Visitor visitor)
     * @see #setElem_1_paramDecl(int index,Element_paramDecl value)
     * @see #countElems_1_paramDecl()
    */
    @User
    public Element_paramDecl getElem_1_paramDecl(int index)
    {
        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_paramDecl[index];
    }


    /**
     * <p>Cardinality: zero or more</p>
     * 
     * @see #getElems_1_paramDecl()
     * @see #setElems_1_paramDecl(Element_paramDecl... elems_1_paramDecl)
     * @see #getElem_1_paramDecl(int index)
     * @see #visitElems_1_paramDecl(Visitor visitor)
     * @see #setElem_1_paramDecl(int index,Element_paramDecl value)
     * @see #countElems_1_paramDecl()
    */
    public int countElems_1_paramDecl()
    {
        // Zero when the element has no paramDecl children.
        return this.elems_1_paramDecl.length;
    }


    /**
     * <p>Cardinality: zero or more</p>
     * 
     * @see #getElems_1_paramDecl()
     * @see #setElems_1_paramDecl(Element_paramDecl... elems_1_paramDecl)
     * @see #getElem_1_paramDecl(int index)
     * @see #setElem_1_paramDecl(int index,Element_paramDecl value)
     * @see #countElems_1_paramDecl()
    */
    @User
    public void visitElems_1_paramDecl(Visitor visitor)
    {
        // Visits the children in index order, calling the visitor once per child.
        for (int i = 0; i < this.elems_1_paramDecl.length; i++)
        {
            visitor.visit(this.elems_1_paramDecl[i]);
        }
    }


    /**
     * Replaces one slot and returns the previous occupant. The array length stays the same.
     */
    @User
    public Element_paramDecl setElem_1_paramDecl(int index, Element_paramDecl newElem_1_paramDecl)
    {
        // Reading through the getter first means a bad index throws before anything is written.
        Element_paramDecl oldValue = getElem_1_paramDecl(index);
        this.elems_1_paramDecl[index] = checkStrict("newElem_1_paramDecl", newElem_1_paramDecl);
        return oldValue;
    }


    /**
     * Replaces the whole array and returns the previous array object itself, not a copy.
     */
    @User
    public Element_paramDecl[] setElems_1_paramDecl(Element_paramDecl... elems_1_paramDecl)
    {
        Element_paramDecl[] oldValue = this.elems_1_paramDecl;
        this.elems_1_paramDecl = checkStar("newElems_1_paramDecl", elems_1_paramDecl.clone());
        return oldValue;
    }


    // ********************* PARSE/SEMIPARSE *********************


    /* package */static Element_contextDecl parse(org.w3c.dom.Element e, Extension ancestorExtension,
                                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Entry point for the DOM path, used by enclosing elements.
        return new Element_contextDecl(e, ancestorExtension, listener);
    }


    /* package */static Element_contextDecl parse(ContentMapping content, Extension ancestorExtension,
                                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_contextDecl(content, ancestorExtension, listener);
    }


    /**
     * Cached on first request by `getParseClosure` and reused after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_contextDecl, Element, Extension, TDOMException> parseClosure = null;


    /* package */static TypedContent.ParsingConstructor<? extends Element_contextDecl, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // An adapter that lets generic star or plus parsing build contextDecl nodes from
            // either a content mapping or a SAX stream. Each method forwards to the matching
            // static `parse`.
            parseClosure = new TypedContent.ParsingConstructor<Element_contextDecl, Element, Extension, TDOMException>()
                {

                    @Override
                    public Element_contextDecl newInstance(ContentMapping content, Extension ancestorExtension,
                                    TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        return Element_contextDecl.parse(content, ancestorExtension, listener);
                    }


                    @Override
                    public Element_contextDecl newInstance(SAXEventStream events, Extension ancestorExtension,
                                    TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        return Element_contextDecl.parse(events, ancestorExtension, listener);
                    }

                };
        }
        return parseClosure;
    }


    /**
     * Cached on first request by `getDecodeClosure`, just like the parse closure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_contextDecl, Extension, TDOMException> decodeClosure = null;


    /* package */static TypedContent.DecodingConstructor<? extends Element_contextDecl, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_contextDecl, Extension, TDOMException>()
                {

                    @Override
                    public Element_contextDecl newInstance(DecodingInputStream dis, Extension ancestorExtension)
                                    throws IOException, TDOMException
                    {
                        return Element_contextDecl.decode(dis, ancestorExtension);
                    }

                };
        }
        return decodeClosure;
    }


    /**
     * Intentionally empty because contextDecl has no attributes. Any attributes passed in are
     * ignored.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
    }


    /**
     * Parses 0..n occurences of the corresponding element;
     */
    /* package */static Element_contextDecl[] parseStar(SAXEventStream events, Extension ancestorExtension,
                                                      TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Keeps parsing while the next event is a contextDecl start tag. No match yields an empty
        // array.
        ArrayList<Element_contextDecl> result = new ArrayList<Element_contextDecl>();
        while (Element_contextDecl.lookahead(events, ancestorExtension, false))
        {
            result.add(Element_contextDecl.parse(events, ancestorExtension, listener));
        }
        return result.toArray(new Element_contextDecl[result.size()]);
    }


    /**
     * Parses 1..n occurences of the corresponding element;
     */
    /* package */static Element_contextDecl[] parsePlus(SAXEventStream events, Extension ancestorExtension,
                                                      TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The first occurrence is parsed without a lookahead check, so at least one is required. A
        // mismatch is left to `matchStartElement` to report.
        ArrayList<Element_contextDecl> result = new ArrayList<Element_contextDecl>();
        do
        {
            result.add(Element_contextDecl.parse(events, ancestorExtension, listener));
        }
        while (Element_contextDecl.lookahead(events, ancestorExtension, false));
        return result.toArray(new Element_contextDecl[result.size()]);
    }


    /**
     * Parses 0..1 occurences of the corresponding element;
     */
    /* package */static Element_contextDecl parseOptional(SAXEventStream events, Extension ancestorExtension,
                                                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Returns null when the next event is not a contextDecl start tag, consuming nothing.
        if (Element_contextDecl.lookahead(events, ancestorExtension, false))
        {
            return Element_contextDecl.parse(events, ancestorExtension, listener);
        }
        else
        {
            return null;
        }
    }


    /**
     * Decides only on the start-tag name. The `ancestorExtension` and `structural` arguments are
     * not consulted.
     */
    static boolean lookahead(SAXEventStream events, Extension ancestorExtension, boolean structural)
    {
        if (events.lookaheadStartElement(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Pulls the corresponding start element from the stream, parses the
     * content from the following elements (if any), and pulls the
     * corresponding end element.
     * 
     * @return the parsed object
     * @throws TDOMException
     */
    public static Element_contextDecl parse(SAXEventStream events, Extension ancestorExtension,
                                            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The start location is captured before the start tag is consumed.
        Location loc1 = events.getLocation();

        final Attributes attributes = matchStartElement(events, name);

        Element_paramDecl[] elems_1_paramDecl =
                        Element_paramDecl.parseStar(events, ancestorExtension, listener);

        // The end location is taken after the children and before the end tag.
        Location loc2 = events.getLocation();

        matchEndElement(events, name);

        // The anonymous subclass overrides `initAttrs()` so that the constructor's own
        // `initAttrs()` call applies the attributes read from the start tag.
        Element_contextDecl result = new Element_contextDecl(elems_1_paramDecl)
            {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attributes);
                }
            };

        // Records the span of the element in the source.
        result.setLocation(loc1, loc2);

        // The listener is optional. It is told about this element only after its paramDecl
        // children have been parsed.
        if (listener != null)
        {
            listener.element(result);
        }
        return result;
    }


    // ********************* SEMIPARSE *********************


    static Element_contextDecl[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Consumes consecutive nodes whose tag index is 3 and stops at the first other node or at
        // the end. It may return an empty array.
        ArrayList<Element_contextDecl> result = new ArrayList<Element_contextDecl>();
        while (lookahead(iterator, false))
        {
            result.add(semiparse(iterator));
        }
        return result.toArray(new Element_contextDecl[result.size()]);
    }


    /**
     * The first node is taken through `semiparse` unconditionally, so an empty or non-matching
     * list throws.
     */
    static Element_contextDecl[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        ArrayList<Element_contextDecl> result = new ArrayList<Element_contextDecl>();
        do
        {
            result.add(semiparse(iterator));
        }
        while (lookahead(iterator, false));
        return result.toArray(new Element_contextDecl[result.size()]);
    }


    /**
     * Returns null, leaving the iterator unchanged, when the next node is not a contextDecl.
     */
    @Opt
    static Element_contextDecl semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        if (lookahead(iterator, false))
        {
            return semiparse(iterator);
        }
        else
        {
            return null;
        }
    }


    /**
     * The `exhaustive` flag is not used. Only the next node's tag index matters.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean exhaustive)
    {
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Consumes and returns the next node if its tag index is 3. The cast relies on that tag check.
     */
    static Element_contextDecl semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        if (!iterator.hasNext())
        {
            // For example, an exhausted iterator gives "expected <contextDecl>, found end".
            throw new TDOMException("expected <" + name + ">, found end");
        }
        else
        {
            Element peek = iterator.lookahead(0);
            if (peek.getTagIndex() == TAG_INDEX)
            {
                return (Element_contextDecl) iterator.next();
            }
            else
            {
                throw new TDOMException("expected <" + name + ">, found <" + peek.getName() + ">");
            }
        }
    }


    // ********************* VISITING *********************


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for this type is chosen at compile time here.
        visitor.visit(this);
    }


    // ********************* IDENTIFICATION (MATCHING) *********************

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Lets the matcher run its action for this concrete type.
        matcher.action(this);
    }


    /**
     * There are no required attributes to check. It returns this node so the call can be chained.
     */
    public final Element_contextDecl checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Builds a new info object on each call, pairing the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_contextDecl.class);
    }
}
