/*
 * Builds a typed tree node for an ebnf element whose content is exactly one choice child. That
 * child can come from a DOM element, a SAX event stream, a binary decoding stream, or a semiparsed
 * list of child nodes, and all four paths fill the same single field. The static lookahead, parse
 * and semiparse helpers let a parent consume ebnf occurrences in star, plus or optional form. The
 * element has no attributes, so attribute setup is a no-op apart from the hook that `parse`
 * overrides.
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
 * Content model: exactly one choice child and no attributes.
 */
@User
public class Element_ebnf extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Numeric tag that lookahead and semiparse compare with `getTagIndex()` to recognise an ebnf
     * node.
     */
    public static final int TAG_INDEX = 22;

    /**
     * The single required child. The DOM constructor assigns it without `checkStrict`, while the
     * other paths go through `set` or the setter.
     */
    Element_choice elem_1_choice;



    // ********************* NAME, NAMESPACE, ATTRIBUTES *********************

    /**
    * The local part of the implemented element-name.
    */
    public static final String TAG_NAME = "ebnf";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Stream parsing matches start and end tags by the literal "ebnf".
     */
    public static final NamespaceName name = new NamespaceName("ebnf");


    // ********************* CONSTRUCTORS *********************


    public Element_ebnf(Element_choice elem_1_choice)
    {
        // The base constructor that the decode path and the anonymous subclass in `parse` end up
        // calling.
        super(name);

        // Runs before `set`. The subclass created in `parse` overrides `initAttrs()` to apply the
        // attributes it read.
        initAttrs();

        set(elem_1_choice);
    }

    /**
     * The DOM path: the DTD maps the element's content, and exactly one choice is parsed from that
     * mapping.
     */
    @SuppressWarnings("unchecked")
    private Element_ebnf(org.w3c.dom.Element e, Extension ancestorExtension,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        super(e);

        // follows the DTD implementation:

        ContentMapping _content = DTD.dtd.parseContent(e);

        // Stored without going through `set`.
        this.elem_1_choice =
                        Element_choice.parse(_content, ancestorExtension, listener);
    }

    /* package */Element_ebnf(ContentMapping content, Extension ancestorExtension,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Gets the DOM element from the content mapping and hands off to the DOM constructor.
        this(extractElement(content), ancestorExtension, listener);
    }


    /**
     * Same as the semiparsing constructor with null attributes.
     */
    @SafeVarargs
    public Element_ebnf(Element... elems) throws TDOMException
    {
        this(null, elems);
    }


    /**
     * Checks a flat child list against the content model. The first node must be a choice, and
     * nothing may follow it. For example, [choice, choice] consumes the first and then fails with
     * "expected end, found <choice>".
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ebnf(@Opt Attributes attributes, Element... children) throws TDOMException
    {
        super(name);

        // Attribute setup is skipped when no attributes are given. `initAttrs(Attributes)` is
        // empty here in any case.
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        initAttrs();

        // follows the DTD implementation:
        LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(children);

        set(Element_choice.semiparse(iterator));

        // Extra children after the single choice are rejected.
        if (iterator.hasNext())
        {
            throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
        }
    }


    /**
     * Unlike the star setter in contextDecl, this stores the value as given after `checkStrict`.
     * It is not copied.
     */
    public void set(Element_choice elem_1_choice)
    {
        this.elem_1_choice = checkStrict("elem_1_choice", elem_1_choice);
    }


    // ********************* ENCODING/DECODING *********************


    @Override
    public final void encode(EncodingOutputStream eos, Extension ancestorExtension) throws IOException
    {
        // follows the DTD implementation:
        this.elem_1_choice.encode(false, eos, ancestorExtension);
    }


    /* package */static Element_ebnf decode(DecodingInputStream dis, Extension ancestorExtension)
                    throws IOException, TDOMException
    {
        // follows the DTD implementation:

        Element_choice elem_1_choice = Element_choice.decode(dis, ancestorExtension);

        // The decoded child passes through the public constructor and so through `set`.
        return new Element_ebnf(elem_1_choice);
    }


    /**
     * Always appends exactly one entry, the choice child.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst)
    {
        // follows the DTD implementation:

        dst.add(elem_1_choice);
    }

    // ********************* GETTER/SETTER *********************


    @Override
    public final int getTagIndex()
    {
        // Always 22. Enclosing elements test for this value during semiparsing.
        return TAG_INDEX;
    }


    /**
     * <p>Cardinality: exactly one</p>
    */
    @User
    public Element_choice getElem_1_choice()
    {
        // Returns the stored child object itself.
        return this.elem_1_choice;
    }


    /**
     * Swaps in a new choice after `checkStrict` and returns the old one.
     */
    @User
    public Element_choice setElem_1_choice(Element_choice newElem_1_choice)
    {
        Element_choice oldValue = getElem_1_choice();
        this.elem_1_choice = checkStrict("newElem_1_choice", newElem_1_choice);
        return oldValue;
    }


    // ********************* PARSE/SEMIPARSE *********************


    /* package */static Element_ebnf parse(org.w3c.dom.Element e, Extension ancestorExtension,
                                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Entry point for the DOM path, used by enclosing elements.
        return new Element_ebnf(e, ancestorExtension, listener);
    }


    /* package */static Element_ebnf parse(ContentMapping content, Extension ancestorExtension,
                                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_ebnf(content, ancestorExtension, listener);
    }


    /**
     * Cached on first request by `getParseClosure` and reused after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_ebnf, Element, Extension, TDOMException> parseClosure = null;


    /* package */static TypedContent.ParsingConstructor<? extends Element_ebnf, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // An adapter that lets generic content parsing build ebnf nodes from a content mapping
            // or a SAX stream, forwarding to the matching static `parse`.
            parseClosure = new TypedContent.ParsingConstructor<Element_ebnf, Element, Extension, TDOMException>()
                {

                    @Override
                    public Element_ebnf newInstance(ContentMapping content, Extension ancestorExtension,
                                    TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        return Element_ebnf.parse(content, ancestorExtension, listener);
                    }


                    @Override
                    public Element_ebnf newInstance(SAXEventStream events, Extension ancestorExtension,
                                    TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        return Element_ebnf.parse(events, ancestorExtension, listener);
                    }

                };
        }
        return parseClosure;
    }


    /**
     * Cached on first request by `getDecodeClosure`.
     */
    private static TypedContent.DecodingConstructor<? extends Element_ebnf, Extension, TDOMException> decodeClosure = null;


    /* package */static TypedContent.DecodingConstructor<? extends Element_ebnf, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_ebnf, Extension, TDOMException>()
                {

                    @Override
                    public Element_ebnf newInstance(DecodingInputStream dis, Extension ancestorExtension)
                                    throws IOException, TDOMException
                    {
                        return Element_ebnf.decode(dis, ancestorExtension);
                    }

                };
        }
        return decodeClosure;
    }


    /**
     * Empty because ebnf has no attributes, so any attributes passed in are ignored.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
    }


    /**
     * Parses 0..n occurences of the corresponding element;
     */
    /* package */static Element_ebnf[] parseStar(SAXEventStream events, Extension ancestorExtension,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Parses while the next event is an ebnf start tag. No match gives an empty array.
        ArrayList<Element_ebnf> result = new ArrayList<Element_ebnf>();
        while (Element_ebnf.lookahead(events, ancestorExtension, false))
        {
            result.add(Element_ebnf.parse(events, ancestorExtension, listener));
        }
        return result.toArray(new Element_ebnf[result.size()]);
    }


    /**
     * Parses 1..n occurences of the corresponding element;
     */
    /* package */static Element_ebnf[] parsePlus(SAXEventStream events, Extension ancestorExtension,
                                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The first occurrence is parsed without lookahead, so at least one ebnf is required.
        ArrayList<Element_ebnf> result = new ArrayList<Element_ebnf>();
        do
        {
            result.add(Element_ebnf.parse(events, ancestorExtension, listener));
        }
        while (Element_ebnf.lookahead(events, ancestorExtension, false));
        return result.toArray(new Element_ebnf[result.size()]);
    }


    /**
     * Parses 0..1 occurences of the corresponding element;
     */
    /* package */static Element_ebnf parseOptional(SAXEventStream events, Extension ancestorExtension,
                                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Returns null and consumes nothing when the next event is not an ebnf start tag.
        if (Element_ebnf.lookahead(events, ancestorExtension, false))
        {
            return Element_ebnf.parse(events, ancestorExtension, listener);
        }
        else
        {
            return null;
        }
    }


    /**
     * Only the start-tag name decides. The `ancestorExtension` and `structural` arguments are
     * ignored.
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
     * content from the following elements, and pulls the corresponding
     * end element.
     * 
     * @return the parsed object
     * @throws TDOMException
     */
    public static Element_ebnf parse(SAXEventStream events, Extension ancestorExtension,
                                     TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The start location is captured before the start tag is consumed.
        Location loc1 = events.getLocation();

        final Attributes attributes = matchStartElement(events, name);

        // Exactly one choice is read between the start and end tags.
        Element_choice elem_1_choice = Element_choice.parse(events, ancestorExtension,
                        listener);

        // The end location is taken after the choice and before the end tag.
        Location loc2 = events.getLocation();

        matchEndElement(events, name);

        // The overridden `initAttrs()` makes the constructor apply the attributes from the start
        // tag.
        Element_ebnf result = new Element_ebnf(elem_1_choice)
            {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attributes);
                }
            };

        // Records the element's source span.
        result.setLocation(loc1, loc2);

        // The optional listener hears about this element only after its choice child has been
        // parsed.
        if (listener != null)
        {
            listener.element(result);
        }
        return result;
    }


    // ********************* SEMIPARSE *********************


    static Element_ebnf[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Consumes consecutive nodes with tag index 22 and stops at any other node or at the end.
        ArrayList<Element_ebnf> result = new ArrayList<Element_ebnf>();
        while (lookahead(iterator, false))
        {
            result.add(semiparse(iterator));
        }
        return result.toArray(new Element_ebnf[result.size()]);
    }


    /**
     * The first node goes through `semiparse` unconditionally, so an empty or non-matching list
     * throws.
     */
    static Element_ebnf[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        ArrayList<Element_ebnf> result = new ArrayList<Element_ebnf>();
        do
        {
            result.add(semiparse(iterator));
        }
        while (lookahead(iterator, false));
        return result.toArray(new Element_ebnf[result.size()]);
    }


    /**
     * Returns null and leaves the iterator untouched when the next node is not an ebnf.
     */
    @Opt
    static Element_ebnf semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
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
     * The `exhaustive` argument is unused. Only the next node's tag index is compared.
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
     * Takes the next node only when its tag index is 22. The cast depends on that check.
     */
    static Element_ebnf semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        if (!iterator.hasNext())
        {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        else
        {
            Element peek = iterator.lookahead(0);
            if (peek.getTagIndex() == TAG_INDEX)
            {
                return (Element_ebnf) iterator.next();
            }
            else
            {
                // For example, a choice node in front gives "expected <ebnf>, found <choice>".
                throw new TDOMException("expected <" + name + ">, found <" + peek.getName() + ">");
            }
        }
    }


    // ********************* VISITING *********************


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch to the visitor's overload for this type.
        visitor.visit(this);
    }


    // ********************* IDENTIFICATION (MATCHING) *********************

    @Override
    public void identify(BaseMatcher matcher)
    {
        // The matcher runs its action for this concrete type.
        matcher.action(this);
    }


    /**
     * Has nothing to check because there are no attributes. It returns this node for chaining.
     */
    public final Element_ebnf checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Returns a new info object on each call, pairing the name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_ebnf.class);
    }
}
