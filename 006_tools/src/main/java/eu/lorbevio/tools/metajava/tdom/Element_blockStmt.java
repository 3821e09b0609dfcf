/*
 * Represents a blockStmt node that holds exactly one Element_block child and no attributes of its
 * own. Instances come from five routes: the direct constructor, DOM parsing through
 * DTD.dtd.parseContent, semiparsing from an array of already built children, streaming SAX parsing
 * with location and ethereal tracking, and binary decoding. Each route stores the child in
 * elem_1_block, which encode, the snapshot dump and the getters then read. During semiparsing a
 * candidate is recognised by TAG_INDEX, which getTagIndex returns and the iterator-based lookahead
 * and semiparse compare against.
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
public class Element_blockStmt
    extends
    Element_stmt
    implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /**
     * getTagIndex and the LookaheadIterator-based lookahead and semiparse all use this value, so
     * an element is accepted as a blockStmt exactly when its own getTagIndex returns it.
     */
    public static final int TAG_INDEX = 70;

    /**
     * The single child; every constructor fills it, and encode, __dumpElementSnapshot and
     * getElem_1_block read it directly.
     */
    Element_block elem_1_block;

    public final static String TAG_NAME /*    */ = "blockStmt";

    public final static String namespaceURI /*  */ = "";

    final static String prefix /*        */ = "";

    final static String localName /*     */ = "";

    /**
     * Matched against the SAX start and end tags, and passed to the superclass by the constructors
     * that do not start from a DOM element.
     */
    public final static NamespaceName name /*    */ = new NamespaceName(TAG_NAME);

    /**
     * Builds the node from an existing block; the value goes through set, so it gets the same
     * checkStrict call as setElem_1_block.
     */
    public Element_blockStmt(Element_block elem_1_block)
    {
        super(name);
        set(elem_1_block);
    }

    /**
     * Constructor for parsing case.<br>
     * Precondition: the given DOM element is the vocabulary element to be parsed.
     *
     */
    private Element_blockStmt(
        org.w3c.dom.Element e_,
        Extension transitions_,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // The superclass takes the DOM element itself; the block child is then parsed from the
        // content DTD.dtd extracts from it, with the extension and listener passed on to
        // Element_block.
        super(e_);
        // Parse the single visible subelement
        elem_1_block = Element_block.parse(DTD.dtd.parseContent(e_), transitions_, listener);
    }

    Element_blockStmt(ContentMapping m_, Extension transitions_, TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Pulls the DOM element out of the mapping and hands it to the DOM constructor, so both
        // routes parse the child the same way.
        this(extractElement(m_), transitions_, listener);
    }

    /**
     * Semiparsing core: takes exactly one Element_block from children_ and rejects anything left
     * over. For children (block, block), Element_block.semiparse takes the first, hasNext is still
     * true, and a TdomContentException naming the second block is thrown.
     */
    @SafeVarargs
    private Element_blockStmt(TypedAttribute.__PreAtts pre_, Element... children_)
        throws TdomContentException
    {
        super(name);
        // --- Parse subelements and "connect" them
        LookaheadIterator<Element> children_i_ =
            new LookaheadIterator<Element>(children_);
        set(Element_block.semiparse(children_i_));
        // Leftover children mean the content, a single block, was not matched; the first extra one
        // is reported by its name.
        if (children_i_.hasNext())
            throw new TdomContentException(null, children_i_.next().getName());
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_blockStmt(Attributes atts, Element... children_)
        throws TdomContentException
    {
        // The children are semiparsed before the attributes are looked at, so a content error is
        // thrown first; a null atts skips initAttrsSafe entirely.
        this(TypedAttribute.__preAtts, children_);
        // Check and set the attributes
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Convenience constructor (with default empty AttributeSet)
     *
     * @throws TdomContentException
     */
    @SafeVarargs
    public Element_blockStmt(Element... children_)
        throws TdomContentException
    {
        // Behaves like the Attributes constructor with null attributes: the children are
        // semiparsed and initAttrsSafe is not called.
        this(TypedAttribute.__preAtts, children_);
    }

    public void set(Element_block elem_1_block)
    {
        // Stores the block after checkStrict; unlike setElem_1_block, the previous child is not
        // returned.
        this.elem_1_block = checkStrict("elem_1_block", elem_1_block);
    }

    /**
     * Translate into a binary stream.
     */
    @Override
    public final void encode(EncodingOutputStream s_, Extension transitions_)
        throws IOException
    {
        // Only the child's encoding is written here, which is why decode can read a block straight
        // away and wrap it.
        this.elem_1_block.encode(false, s_, transitions_);
    }

    /**
     * Construct from a binary stream.
     */
    static Element_blockStmt decode(
        DecodingInputStream s_,
        Extension transitions_)
        throws IOException, TdomContentException
    {
        // Mirror of encode: reads one Element_block and wraps it through the public constructor,
        // so the result passes through set.
        return new Element_blockStmt(Element_block.decode(s_, transitions_));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out_)
    {
        // The snapshot is the one child.
        out_.add(elem_1_block);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_block getElem_1_block()
    {
        return elem_1_block;
    }

    @Undocumented
    public Element_block setElem_1_block(Element_block newElem_1_block)
    {
        // The old child is read before it is replaced, so the caller gets back the node that was
        // swapped out; checkStrict is labelled with the parameter's name.
        Element_block oldElem_1_block = this.getElem_1_block();
        // Replace by new node
        this.elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
        return (oldElem_1_block);
    }

    //--- parsing context-free --------------------------------------

    static Element_blockStmt parse(
        org.w3c.dom.Element e_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomContentException
    {
        return new Element_blockStmt(e_, transitions_, x_listener);
    }

    static Element_blockStmt parse(
        ContentMapping m_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomContentException
    {
        return new Element_blockStmt(m_, transitions_, x_listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_blockStmt,
        Element,
        Extension,
        RuntimeException> getParseClosure()
    {
        // Built on the first call and kept in parseClosure; later calls return the stored object.
        // Its two newInstance methods send ContentMapping input to the mapping parse and
        // SAXEventStream input to the streaming parse.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_blockStmt,
                    Element,
                    Extension,
                    RuntimeException>()
                {
                    @Override
                    public Element_blockStmt newInstance(
                        ContentMapping m_,
                        Extension data_,
                        TypedNode.ParseListener<Element> x_listener)
                        throws TdomContentException
                    {
                        return Element_blockStmt.parse(m_, data_, x_listener);
                    }

                    @Override
                    public Element_blockStmt newInstance(
                        SAXEventStream in_,
                        Extension transitions_,
                        TypedNode.ParseListener<Element> x_listener)
                        throws TdomXmlException, TdomContentException
                    {
                        return Element_blockStmt.parse(in_, transitions_, x_listener);
                    }
                };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_blockStmt,
        Element,
        Extension,
        RuntimeException> parseClosure;

    //--- decoding context-free -------------------------------------

    static TypedContent.DecodingConstructor<? extends Element_blockStmt, Extension, RuntimeException> getDecodeClosure()
    {
        // Cached the same way as parseClosure; newInstance delegates to decode.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_blockStmt, Extension, RuntimeException>()
                {
                    @Override
                    public Element_blockStmt newInstance(
                        DecodingInputStream in_,
                        Extension transitions)
                        throws IOException, TdomContentException
                    {
                        return Element_blockStmt.decode(in_, transitions);
                    }
                };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_blockStmt, Extension, RuntimeException> decodeClosure;

    //--- parsing ---------------------------------------------------

    static Element_blockStmt[] parseStar(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // Collects zero or more consecutive blockStmt elements and stops at the first start tag
        // that does not match; when none is present the result is an empty array.
        List<Element_blockStmt> list = new ArrayList<>();
        while (Element_blockStmt.lookahead(in_, transitions_, false)) {
            list.add(Element_blockStmt.parse(in_, transitions_, x_listener));
        }
        return list.toArray(new Element_blockStmt[list.size()]);
    }

    static Element_blockStmt[] parsePlus(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // Unlike parseStar, the first parse runs before any lookahead, so at least one element is
        // required and its absence is left to matchStartElement in parse to report.
        List<Element_blockStmt> list = new ArrayList<>();
        do
            list.add(Element_blockStmt.parse(in_, transitions_, x_listener));
        while (Element_blockStmt.lookahead(in_, transitions_, false));
        return list.toArray(new Element_blockStmt[list.size()]);
    }

    static Element_blockStmt parseOptional(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // Returns null and parses nothing when the next event is not a blockStmt start tag.
        if (lookahead(in_, transitions_, false)) return parse(in_, transitions_, x_listener);
        return null;
    }

    static boolean lookahead(SAXEventStream in_, Extension transitions_, boolean ignoreCase_)
    {
        // Only the start element name is tested; transitions_ and ignoreCase_ are not consulted.
        if (in_.lookaheadStartElement(name)) return true;
        return false;
    }

    public static Element_blockStmt parse(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so setLocation spans from the opening tag to the closing tag.
        Location x_loc = in_.getLocation();
        matchStartElement(in_, Element_blockStmt.name);
        // Ethereals right after the start tag are taken off the stream before the child is parsed,
        // so Element_block sees its own start tag next; they are later added as preceding
        // ethereals of this node.
        List x_lead = extractEthereals(in_);
        // --- recurse the DTD structure
        Element_block elem_1_block = Element_block.parse(in_, transitions_, x_listener);
        Location x_loc1 = in_.getLocation();
        matchEndElement(in_, Element_blockStmt.name);
        // --- reconstruct
        Element_blockStmt elem_ = new Element_blockStmt(elem_1_block);
        elem_.setLocation(x_loc, x_loc1);
        if (!x_lead.isEmpty()) elem_.getPrecedingEthereals().addAll(x_lead);
        // Ethereals after the end tag are taken here and stored as trailing ethereals of this
        // node's container, so the caller's next lookahead starts at the following element.
        x_lead = extractEthereals(in_);
        if (!x_lead.isEmpty()) elem_.getEtherealContainer().getTrailingEthereals().addAll(x_lead);
        // --- notify the listener:
        if (x_listener != null) x_listener.element(elem_);
        return elem_;
    }

    //--- semiparsing -----------------------------------------------

    static Element_blockStmt[] semiparseStar(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        // Takes matching items from the head of the iterator until one has a different tag index
        // or the iterator runs out; the item that does not match is left for the caller.
        List<Element_blockStmt> list = new ArrayList<>();
        while (Element_blockStmt.lookahead(in_, false))
            list.add(Element_blockStmt.semiparse(in_));
        return list.toArray(new Element_blockStmt[list.size()]);
    }

    static Element_blockStmt[] semiparsePlus(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        // At least one is required: the first semiparse throws TdomContentEndException on an empty
        // iterator or TdomContentException on a wrong item.
        List<Element_blockStmt> list = new ArrayList<>();
        do
            list.add(Element_blockStmt.semiparse(in_));
        while (Element_blockStmt.lookahead(in_, false));
        return list.toArray(new Element_blockStmt[list.size()]);
    }

    @Opt
    static Element_blockStmt semiparseOptional(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        if (lookahead(in_, false)) return semiparse(in_);
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in_, boolean ignoreCase_)
    {
        // hasNext is checked first so lookahead(0) is not called on an exhausted iterator;
        // ignoreCase_ plays no part.
        if (in_.hasNext() && in_.lookahead(0).getTagIndex() == TAG_INDEX) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static Element_blockStmt semiparse(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        // An empty iterator gives TdomContentEndException and a head with another tag index gives
        // TdomContentException with that head's name; next is called and the item cast only when
        // the tag index matches.
        if (!in_.hasNext()) throw new TdomContentEndException(null);
        Element candidate = in_.lookahead(0);
        if (candidate.getTagIndex() == TAG_INDEX)
            return (Element_blockStmt) in_.next();
        else
            throw new TdomContentException(null, candidate.getName());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor overload is chosen from this node's static type,
        // Element_blockStmt.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
        // The same double dispatch for matchers, through BaseMatcher.action.
        m.action(this);
    }

    public final Element_blockStmt checkRequiredAttrs()
    {
        // No attribute is checked here; the node itself is returned so the call can be chained.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new descriptor is built on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_blockStmt.class);
    }

}
