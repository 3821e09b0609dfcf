/*
 * Holds one interfaceDeclarator node of a typed XML tree, with six children in a fixed order: an
 * optional atPrefix, a required id, optional genericAbstraction, extendsClause and
 * implementsClause, and a required classBody. Nodes are built from a DOM element through a content
 * mapping, from a SAX event stream, from a binary stream by decode, from a list of already built
 * elements by semiparsing, or directly from the six children. Each route reads the children in
 * that same order. encode writes them in that order and decode reads them back in it. The static
 * lookahead methods match by tag name on event streams and by TAG_INDEX on element iterators, and
 * the star, plus and optional helpers build on them.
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

@Undocumented
public class Element_interfaceDeclarator extends Element_declarator
      implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared with getTagIndex() in the iterator lookahead and in semiparse. The cast in
     * semiparse is only correct when every element reporting this index is of this class.
     */
    public static final int TAG_INDEX = 223;

    /*- content head composite ------------------------------------------- */

    /* content particles: */
    Element_atPrefix elem_1_atPrefix;
    /**
     * Required child, set through checkStrict in set; encode and the snapshot use it without a
     * null test.
     */
    Element_id elem_1_id;
    /**
     * Optional child; null means absent, and the has-method, encodeOptional and the snapshot all
     * treat null that way.
     */
    Element_genericAbstraction elem_1_genericAbstraction;
    /**
     * Optional child, null when the declarator has no extends clause.
     */
    Element_extendsClause elem_1_extendsClause;
    /**
     * Optional child, null when the declarator has no implements clause.
     */
    Element_implementsClause elem_1_implementsClause;
    /**
     * Required child, always last in the content order, and written last by encode.
     */
    Element_classBody elem_1_classBody;

    /*- content head leaf ------------------------------------------------ */

    /* tag name: */
    public static final String TAG_NAME = "interfaceDeclarator";

    /*- Constructors ----------------------------------------------------- */

    /**
     * Construct an instance of <code>Element_interfaceDeclarator</code>.
     */
    public Element_interfaceDeclarator(Element_atPrefix elem_1_atPrefix, Element_id elem_1_id, Element_genericAbstraction elem_1_genericAbstraction, Element_extendsClause elem_1_extendsClause, Element_implementsClause elem_1_implementsClause, Element_classBody elem_1_classBody)
    {
        // name is a static field initialised when the class is loaded, so it can be passed here
        // even though it is declared at the end of the class.
        super(name);
        set(elem_1_atPrefix, elem_1_id, elem_1_genericAbstraction, elem_1_extendsClause, elem_1_implementsClause, elem_1_classBody);
    }

    /**
     * Parsing constructor; is called by <code>parse</code>.
     */
    private Element_interfaceDeclarator(org.w3c.dom.Element __xelement,
          Extension __xt,
          TypedNode.ParseListener<Element>
                listener)
        throws TdomContentException
    {
        // The DOM element goes to the superclass first; the content mapping below splits its
        // children into slots.
        super(__xelement);

        // The mapping is indexed by port: each of the six children takes the next slot, so slots 0
        // to 5 follow the declaration order, and reordering these statements would shift every
        // slot.
        ContentMapping _cmap_ = DTD.dtd.parseContent(__xelement);
        // Advanced after each read; it ends at 6 once classBody has taken slot 5.
        int port = 0;

        /*- content initialization group start ------------------------------- */

        elem_1_atPrefix = TypedElement.parseOptional(
            Element_atPrefix.getParseClosure(),
            _cmap_.getElem(port++),
            __xt,
            listener);

        // Required child, so it goes through parse rather than parseOptional; it takes slot 1,
        // right after the atPrefix slot.
        elem_1_id = Element_id.parse(_cmap_.getElem(port++), __xt, listener);

        // Slot 2; the optional parse receives the closure so it can build the child only when one
        // is mapped.
        elem_1_genericAbstraction = TypedElement.parseOptional(
            Element_genericAbstraction.getParseClosure(),
            _cmap_.getElem(port++),
            __xt,
            listener);

        // Slot 3.
        elem_1_extendsClause = TypedElement.parseOptional(
            Element_extendsClause.getParseClosure(),
            _cmap_.getElem(port++),
            __xt,
            listener);

        // Slot 4.
        elem_1_implementsClause = TypedElement.parseOptional(
            Element_implementsClause.getParseClosure(),
            _cmap_.getElem(port++),
            __xt,
            listener);

        // Slot 5, the last; classBody is required like id.
        elem_1_classBody = Element_classBody.parse(_cmap_.getElem(port++), __xt, listener);

        /*- content initialization group end --------------------------------- */
    }

    /**
     * Package-level entry point for parse(ContentMapping, ...), which the parse closure calls.
     */
    Element_interfaceDeclarator(ContentMapping _cmap_,
          Extension __xt,
          TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // The DOM element is taken out of the mapping and handed to the DOM constructor, so both
        // routes share one parsing path.
        this(extractElement(_cmap_), __xt, listener);
    }

    /**
     * Construction via semiparsing; is called by the semiparsing component methods.
     */
    @SafeVarargs
    private Element_interfaceDeclarator(TypedAttribute.__PreAtts
                                __preAtts,
                                Element... content)
        throws TdomContentException
    {
        // No DOM element or attributes exist on this route, so only the tag name is passed up.
        super(name);

        // The iterator lets each semiparse call peek at the next element before taking it. Each
        // call consumes only what matches its slot.
        LookaheadIterator<Element> it =
            new LookaheadIterator<Element>(content);

        /*- content assignment group start ---------------------------------- */

        this.set(
            Element_atPrefix.semiparseOptional(it),
            Element_id.semiparse(it),
            Element_genericAbstraction.semiparseOptional(it),
            Element_extendsClause.semiparseOptional(it),
            Element_implementsClause.semiparseOptional(it),
            Element_classBody.semiparse(it));

        /*- content assignment group end ------------------------------------ */

        if (it.hasNext()) {
            // Anything still left after the six slots are filled does not fit the content model.
            // For example, given id, classBody, id, the trailing id is reported by its name.
            throw new TdomContentException(null, it.next().getName());
        }
    }

    /**
     * Semiparsing constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_interfaceDeclarator(Attributes __atts,
                                Element... content)
        throws TdomContentException
    {
        // Content is checked first through the private constructor; attributes are applied
        // afterwards, and only when given.
        this(TypedAttribute.__preAtts, content);

        if (__atts != null) {
            // Skipped for null, so passing null attributes is the same as calling the content-only
            // constructor.
            initAttrsSafe(null, null, __atts);
        }
    }

    /**
     * Semiparsing constructor.
     */
    @SafeVarargs
    public Element_interfaceDeclarator(Element... content)
        throws TdomContentException
    {
        // Same as the constructor above with null attributes.
        this(TypedAttribute.__preAtts, content);
    }

    /*- Methods ---------------------------------------------------------- */

    public void set(Element_atPrefix elem_1_atPrefix, Element_id elem_1_id, Element_genericAbstraction elem_1_genericAbstraction, Element_extendsClause elem_1_extendsClause, Element_implementsClause elem_1_implementsClause, Element_classBody elem_1_classBody)
    {
        // Optional children are stored as given, so null records absence; only the two required
        // ones pass through checkStrict.
        this.elem_1_atPrefix = elem_1_atPrefix;
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
        this.elem_1_genericAbstraction = elem_1_genericAbstraction;
        this.elem_1_extendsClause = elem_1_extendsClause;
        this.elem_1_implementsClause = elem_1_implementsClause;
        this.elem_1_classBody = checkStrict("elem_1_classBody", elem_1_classBody);
    }

    /**
     * The order of writes must match the argument order in decode, or a written node would decode
     * into the wrong slots.
     */
    @Override
    public final void encode(EncodingOutputStream __xos, Extension __xt)
        throws IOException
    {
        // encode elem_1_atPrefix

        encodeOptional(false, elem_1_atPrefix, __xos, __xt);

        // encode elem_1_id

        elem_1_id.encode(false, __xos, __xt);

        // encode elem_1_genericAbstraction

        encodeOptional(false, elem_1_genericAbstraction, __xos, __xt);

        // encode elem_1_extendsClause

        encodeOptional(false, elem_1_extendsClause, __xos, __xt);

        // encode elem_1_implementsClause

        encodeOptional(false, elem_1_implementsClause, __xos, __xt);

        // encode elem_1_classBody

        elem_1_classBody.encode(false, __xos, __xt);
    }

    /**
     * Reads the six children in the order encode wrote them. Java evaluates arguments left to
     * right, which is what makes the reading order match.
     */
    static Element_interfaceDeclarator decode(DecodingInputStream __xis, Extension __xt)
        throws IOException, TdomContentException
    {
        return new Element_interfaceDeclarator(
        	/* elem_1_atPrefix  */ decodeOptional(Element_atPrefix.getDecodeClosure(), __xis, __xt),
        	/* elem_1_id  */ Element_id.decode(__xis, __xt),
        	/* elem_1_genericAbstraction  */ decodeOptional(Element_genericAbstraction.getDecodeClosure(), __xis, __xt),
        	/* elem_1_extendsClause  */ decodeOptional(Element_extendsClause.getDecodeClosure(), __xis, __xt),
        	/* elem_1_implementsClause  */ decodeOptional(Element_implementsClause.getDecodeClosure(), __xis, __xt),
        	/* elem_1_classBody  */ Element_classBody.decode(__xis, __xt));
    }

    /**
     * Adds the present children in document order and skips absent optional ones. With only id and
     * classBody present the list grows by 2; with all six present, by 6.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _snapshot_)
    {

        /*- content snapshot composite dump ---------------------------------- */

        if (elem_1_atPrefix != null) {
            // atPrefix comes first when present, matching its position in the content order.
            _snapshot_.add(elem_1_atPrefix);
        }
        // Added with no null test because id is required.
        _snapshot_.add(elem_1_id);
        if (elem_1_genericAbstraction != null) {
            _snapshot_.add(elem_1_genericAbstraction);
        }
        if (elem_1_extendsClause != null) {
            _snapshot_.add(elem_1_extendsClause);
        }
        if (elem_1_implementsClause != null) {
            _snapshot_.add(elem_1_implementsClause);
        }
        // Required and last, as in encode and in every parse route.
        _snapshot_.add(elem_1_classBody);

    }

    /**
     * Lets the iterator lookahead identify this element type by number without a type test.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Undocumented
     *
     * @return <code>false</code> if the unique child/member of this type is
     * absent; <code>true</code> otherwise.
     */
    @Undocumented
    public boolean hasElem_1_atPrefix()
    {
        // The same test encode and the snapshot use to decide whether the child is written.
        return elem_1_atPrefix != null;
    }

    /**
     * Returns null when the child is absent; the has-method gives the same answer as a boolean.
     */
    @Undocumented
    @Opt
    public Element_atPrefix getElem_1_atPrefix()
    {
        return elem_1_atPrefix;
    }

    @Undocumented
    public Element_atPrefix setElem_1_atPrefix(Element_atPrefix newElem_1_atPrefix)
    {
        // The old value is read before the field is replaced so it can be returned. For example,
        // replacing prefix A with B returns A.
        Element_atPrefix i = getElem_1_atPrefix();
        // The new value goes through checkStrict, as the required children do in set.
        this.elem_1_atPrefix = checkStrict("newElem_1_atPrefix", newElem_1_atPrefix);
        return i;
    }

    @Undocumented
    public Element_id getElem_1_id()
    {
        return elem_1_id;
    }

    @Undocumented
    public Element_id setElem_1_id(Element_id newElem_1_id)
    {
        // The previous id is returned so a caller can restore or reuse it.
        Element_id i = getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
        return i;
    }

    /**
     * Undocumented
     *
     * @return <code>false</code> if the unique child/member of this type is
     * absent; <code>true</code> otherwise.
     */
    @Undocumented
    public boolean hasElem_1_genericAbstraction()
    {
        // False when the declarator has no type parameters part.
        return elem_1_genericAbstraction != null;
    }

    @Undocumented
    @Opt
    public Element_genericAbstraction getElem_1_genericAbstraction()
    {
        return elem_1_genericAbstraction;
    }

    @Undocumented
    public Element_genericAbstraction setElem_1_genericAbstraction(Element_genericAbstraction newElem_1_genericAbstraction)
    {
        // Returns the replaced child, which may be null if none was present.
        Element_genericAbstraction i = getElem_1_genericAbstraction();
        this.elem_1_genericAbstraction = checkStrict("newElem_1_genericAbstraction", newElem_1_genericAbstraction);
        return i;
    }

    /**
     * Undocumented
     *
     * @return <code>false</code> if the unique child/member of this type is
     * absent; <code>true</code> otherwise.
     */
    @Undocumented
    public boolean hasElem_1_extendsClause()
    {
        // False when no extends clause is present.
        return elem_1_extendsClause != null;
    }

    @Undocumented
    @Opt
    public Element_extendsClause getElem_1_extendsClause()
    {
        return elem_1_extendsClause;
    }

    @Undocumented
    public Element_extendsClause setElem_1_extendsClause(Element_extendsClause newElem_1_extendsClause)
    {
        // Returns the replaced child, or null when none was present.
        Element_extendsClause i = getElem_1_extendsClause();
        this.elem_1_extendsClause = checkStrict("newElem_1_extendsClause", newElem_1_extendsClause);
        return i;
    }

    /**
     * Undocumented
     *
     * @return <code>false</code> if the unique child/member of this type is
     * absent; <code>true</code> otherwise.
     */
    @Undocumented
    public boolean hasElem_1_implementsClause()
    {
        // False when no implements clause is present.
        return elem_1_implementsClause != null;
    }

    @Undocumented
    @Opt
    public Element_implementsClause getElem_1_implementsClause()
    {
        return elem_1_implementsClause;
    }

    @Undocumented
    public Element_implementsClause setElem_1_implementsClause(Element_implementsClause newElem_1_implementsClause)
    {
        // Returns the replaced child, or null when none was present.
        Element_implementsClause i = getElem_1_implementsClause();
        this.elem_1_implementsClause = checkStrict("newElem_1_implementsClause", newElem_1_implementsClause);
        return i;
    }

    @Undocumented
    public Element_classBody getElem_1_classBody()
    {
        // Required child, so the value here comes from set, a setter or a parse route.
        return elem_1_classBody;
    }

    @Undocumented
    public Element_classBody setElem_1_classBody(Element_classBody newElem_1_classBody)
    {
        // Returns the replaced body after storing the new one.
        Element_classBody i = getElem_1_classBody();
        this.elem_1_classBody = checkStrict("newElem_1_classBody", newElem_1_classBody);
        return i;
    }

    /*- Methods its own -------------------------------------------------- */

    /**
     * This is the canonical method to parse <code>Element_interfaceDeclarator</code> instances.
     */
    static Element_interfaceDeclarator parse(org.w3c.dom.Element __xelement,
                                      Extension __xt,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // DOM route; the private constructor reads the six children from the element's content
        // mapping.
        return new Element_interfaceDeclarator(__xelement, __xt, listener);
    }

    static Element_interfaceDeclarator parse(ContentMapping _cmap_,
                                      Extension __xt,
                                      final TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Used by the parse closure when an enclosing element has already built a mapping.
        return new Element_interfaceDeclarator(_cmap_, __xt, listener);
    }

    /**
     * Cached after the first call to getParseClosure and reused for every later one.
     */
    private static TypedContent.ParsingConstructor<? extends Element_interfaceDeclarator, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_interfaceDeclarator, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null) {
            // Built only on first use; the anonymous class covers both the mapping and the
            // event-stream entry points.
            parseClosure = new TypedContent.ParsingConstructor<Element_interfaceDeclarator, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_interfaceDeclarator newInstance(ContentMapping cmap,
                                                                    Extension attrinfo,
                                                                    TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    // Content-mapping route, used by the optional parse in TypedElement.
                    return Element_interfaceDeclarator.parse(cmap, attrinfo, listener);
                }

                @Override
                public Element_interfaceDeclarator newInstance(SAXEventStream xis,
                                                                    Extension attrinfo,
                                                                    TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                {
                    // Event-stream route, the same as calling parse(SAXEventStream, ...) directly.
                    return Element_interfaceDeclarator.parse(xis, attrinfo, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached after the first call to getDecodeClosure and reused.
     */
    private static TypedContent.DecodingConstructor<? extends Element_interfaceDeclarator, Extension, RuntimeException>
    	decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_interfaceDeclarator, Extension, RuntimeException> getDecodeClosure(
        )
    {
        // Built only on first use, like the parse closure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_interfaceDeclarator, Extension, RuntimeException>()
            {
                @Override
                public Element_interfaceDeclarator newInstance(DecodingInputStream xis,
                                                                    Extension attrinfo)
                                                                        throws IOException, TdomContentException
                {
                    // Lets decodeOptional in an enclosing element build this node when its stream
                    // holds one.
                    return Element_interfaceDeclarator.decode(xis, attrinfo);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: parses while the next start tag is this one, and returns an empty array when
     * it is not.
     */
    static Element_interfaceDeclarator[] parseStar(SAXEventStream xis,
                                            Extension __xt,
                                            final TypedNode.ParseListener<Element>
                                                  listener)
        throws TdomXmlException, TdomContentException
    {
        // Collects in stream order; the array keeps that order.
        List<Element_interfaceDeclarator> list = new ArrayList<Element_interfaceDeclarator>();
        while (lookahead(xis, __xt, false)) {
            list.add(parse(xis, __xt, listener));
        }
        return list.toArray(new Element_interfaceDeclarator[list.size()]);
    }

    /**
     * One or more: the first parse runs without a lookahead, so a missing element is left for
     * parse to reject.
     */
    static Element_interfaceDeclarator[] parsePlus(SAXEventStream xis,
                                            Extension __xt,
                                            final TypedNode.ParseListener<Element>
                                                  listener)
        throws TdomXmlException, TdomContentException
    {
        List<Element_interfaceDeclarator> list = new ArrayList<Element_interfaceDeclarator>();
        do {
            list.add(parse(xis, __xt, listener));
        }
        while (lookahead(xis, __xt, false));
        return list.toArray(new Element_interfaceDeclarator[list.size()]);
    }

    /**
     * Returns null, consuming nothing, when the next start tag is not this element.
     */
    static Element_interfaceDeclarator parseOptional(SAXEventStream xis,
                                              Extension __xt,
                                              final TypedNode.ParseListener<Element>
                                                    listener)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(xis, __xt, false)) {
            return parse(xis, __xt, listener);
        } else {
            return null;
        }
    }

    /**
     * Only the element name is compared; the stream position is not moved, so parse can still
     * match the start tag.
     */
    static boolean lookahead(SAXEventStream xis,
                             Extension __xt,
                             boolean remtag)
    {

        /*-- lookahead for a certain element start for compositions ---------- */

        if (xis.lookaheadStartElement(name)) {
            return true;
        }

        return false;
    }

    /**
     * This is the canonical method to parse <code>Element_interfaceDeclarator</code>
     * instances.
     *
     * @param listener Null-value is acceptable; indicates that there is no
     * callback listener.
     */
    public static Element_interfaceDeclarator parse(SAXEventStream __xis,
                                             Extension _xt_,
                                             final TypedNode.ParseListener<Element>
                                                   listener)
        throws TdomXmlException, TdomContentException
    {
        // declare variables to hold the result of this content parsing:
        Location loc1, loc2;
        // Locals hold the children until all are read, so no node exists if a child fails to
        // parse.
        Element_atPrefix elem_1_atPrefix;
        Element_id elem_1_id;
        Element_genericAbstraction elem_1_genericAbstraction;
        Element_extendsClause elem_1_extendsClause;
        Element_implementsClause elem_1_implementsClause;
        Element_classBody elem_1_classBody;

        // parse the composition:
        loc1 = __xis.getLocation();
        // Start tag consumed; loc1 was taken just before it, so the location starts at the tag.
        matchStartElement(__xis, name);

        // extract ethereals:
        List preEthereals = extractEthereals(__xis);

        // Children are read in content order; each optional parse consumes nothing when its tag is
        // not next.
        elem_1_atPrefix = Element_atPrefix.parseOptional(__xis, _xt_, listener);

        // Required, so a missing id fails here rather than being left null.
        elem_1_id = Element_id.parse(__xis, _xt_, listener);

        elem_1_genericAbstraction = Element_genericAbstraction.parseOptional(__xis, _xt_, listener);

        elem_1_extendsClause = Element_extendsClause.parseOptional(__xis, _xt_, listener);

        elem_1_implementsClause = Element_implementsClause.parseOptional(__xis, _xt_, listener);

        // Required and last; the end tag must follow it directly.
        elem_1_classBody = Element_classBody.parse(__xis, _xt_, listener);

        // Taken before the end tag is matched, so the stored range ends where the end tag begins.
        loc2 = __xis.getLocation();
        // Any child left unread before this point means the content did not fit the model.
        matchEndElement(__xis, name);

        // create the new element:
        Element_interfaceDeclarator ret = new Element_interfaceDeclarator(elem_1_atPrefix, elem_1_id, elem_1_genericAbstraction, elem_1_extendsClause, elem_1_implementsClause, elem_1_classBody);

        // set the location:
        ret.setLocation(loc1, loc2);

        // move preEthereals:
        if (!preEthereals.isEmpty()) {
            // Ethereals found right after the start tag are attached in front of the new node.
            ret.getPrecedingEthereals().addAll(preEthereals);
        }

        // extract ethereals, if any:
        List postEthereals = extractEthereals(__xis);
        if (!postEthereals.isEmpty()) {
            // Ethereals after the end tag go to the trailing list of the node's ethereal
            // container.
            ret.getEtherealContainer()
                .getTrailingEthereals()
                .addAll(postEthereals);
        }

        // invoke listener:
        if (listener != null) {
            // Called only after the location and ethereals are set. Children call the listener
            // from their own parse first, so calls run from the leaves upward.
            listener.element(ret);
        }

        // The listener may be null; the node is returned either way.
        return ret;
    }

    /**
     * Zero or more on an element iterator; stops at the first element whose tag index differs.
     */
    static Element_interfaceDeclarator[] semiparseStar(LookaheadIterator<? extends Element>
                                                            __xit)
        throws TdomContentException
    {
        // Keeps iterator order in the returned array.
        List<Element_interfaceDeclarator> list = new ArrayList<Element_interfaceDeclarator>();
        while (lookahead(__xit, false)) {
            list.add(semiparse(__xit));
        }
        return list.toArray(new Element_interfaceDeclarator[list.size()]);
    }

    /**
     * One or more: the first semiparse runs unconditionally and rejects a missing or wrong
     * element.
     */
    static Element_interfaceDeclarator[] semiparsePlus(LookaheadIterator<? extends Element> __xit)
        throws TdomContentException
    {
        List<Element_interfaceDeclarator> list = new ArrayList<Element_interfaceDeclarator>();
        do {
            list.add(semiparse(__xit));
        }
        while (lookahead(__xit, false));
        return list.toArray(new Element_interfaceDeclarator[list.size()]);
    }

    /**
     * Returns null without consuming when the next element is not this type.
     */
    @Opt
    static Element_interfaceDeclarator semiparseOptional(LookaheadIterator<? extends Element>
                                                              __xit)
        throws TdomContentException
    {
        if (lookahead(__xit, false)) {
            return semiparse(__xit);
        } else {
            return null;
        }
    }

    /**
     * Peeks at position 0 only; nothing is consumed.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> __xit,
                             boolean remTag)
    {
        // An empty iterator gives false rather than an error, which lets semiparseOptional return
        // null at the end of the content.
        if (__xit.hasNext() && __xit.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes exactly one element, and only when its tag index is this class's.
     */
    static Element_interfaceDeclarator semiparse(LookaheadIterator<? extends Element>
                                                      __xit)
        throws TdomContentException
    {
        // Running out of elements is reported with its own exception type, apart from a mismatch.
        if (!__xit.hasNext()) {
            throw new TdomContentEndException(null);
        }
        // Peeked, not taken, so a mismatch leaves the iterator where it was.
        Element el = __xit.lookahead(0);
        if (el.getTagIndex() == TAG_INDEX) {
            // Safe only because the index check above matched TAG_INDEX.
            return (Element_interfaceDeclarator)__xit.next();
        }
        // The name of the element found is passed to the exception.
        throw new TdomContentException(null, el.getName());
    }

    /*- Visitable and Matchable interface implementation ----------------- */

    @Override
    public void host(Visitor _visitor_)
    {
        // Double dispatch: the visitor's overload for this class is chosen at compile time here.
        _visitor_.visit(this);
    }

    /**
     * Caller for the Matchable interface.
     *
     * see Matchable
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same dispatch as host, for matchers.
        matcher.action(this);
    }

    /*- Methods: check required attributes ------------------------------- */

    public final Element_interfaceDeclarator checkRequiredAttrs()
    {
        // No required attributes are checked for this element, so the node is returned unchanged
        // for chaining.
        return this;
    }

    /*- inserted information ---------------------------------------------- */

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is built on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_interfaceDeclarator.class);
    }

    /*- Members ---------------------------------------------------------- */

    /*- Constants: namespace specification -------------------------------- */

    /**
     * The namespace URI.
     */
    public static final String namespaceURI = "";

    /**
     * The preferred prefix for the associated namespace.
     */
    final static String prefix = "";

    /**
     * The preferred localName for the associated namespace.
     */
    final static String localName = "";

    /**
     * Used by the constructors, both lookahead methods and the start and end tag matching. It is
     * built from TAG_NAME alone, with no namespace.
     */
    public static final NamespaceName name = new NamespaceName(
            TAG_NAME);
}
