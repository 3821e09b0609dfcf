/*
 * Models one multiplicativeExpr node as a leading unaryExpr followed by any number of Seq_1 pairs,
 * each pairing a multiplicativeOp with the next unaryExpr. Instances are built by five routes that
 * all end in the same fields: the public constructors, a DOM element mapped through DTD.dtd, a SAX
 * event stream read one tag at a time, "semiparsing" a flat list of already built child elements,
 * and binary decoding. Encoding writes the leading unaryExpr and then each pair, and decoding
 * reads them back in that same order, so the two must change together. Static closures hand the
 * parse and decode routines to generic star helpers in the runtime.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element whose content is unaryExpr followed by zero or more (multiplicativeOp unaryExpr)
 * groups. It hosts visitors and matchers by passing itself to their visit and action methods.
 */
@User
public class Element_multiplicativeExpr extends  Element  implements Visitable< Visitor>, Matchable< BaseMatcher>
{

    /**
     * Semiparsing recognizes instances by comparing this index, not the tag name, against
     * getTagIndex() of the next built element.
     */
    public static final int TAG_INDEX =  41 ;

    /**
     * Leading operand; set() and the setters pass it through checkStrict before storing it.
     */
    Element_unaryExpr     elem_1_unaryExpr;

    /**
     * Operator/operand pairs that follow the leading operand, in document order. For a * b div c
     * this holds two pairs. Each has zero length when there is no operator.
     */
    Seq_1[]               seqs_1;

    public static final String TAG_NAME = "multiplicativeExpr";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Unnamed sequence group with no tag of its own: one operator element immediately followed by
     * its right-hand unaryExpr. It is parsed, encoded and flattened as those two consecutive
     * children of the enclosing element.
     */
    @User
    public static class Seq_1 extends TypedSubtree< Extension> implements Visitable< Visitor>, Matchable< BaseMatcher>
    {

        Element_multiplicativeOp     elem_1_multiplicativeOp;

        Element_unaryExpr            elem_1_unaryExpr;

        /**
         * Routes through set() so that both parts get the same checkStrict treatment as later
         * updates.
         */
        @User
        public Seq_1( Element_multiplicativeOp  elem_1_multiplicativeOp,
                      Element_unaryExpr         elem_1_unaryExpr)
        {
            set(elem_1_multiplicativeOp, elem_1_unaryExpr);
        }

        /* Parsing constructor. */
        Seq_1( ContentMapping              cm,
               Extension                   cd,
               TypedNode.ParseListener< Element>  listener)
            throws TDOMException
        {
            // The group's content mapping lists the operator at index 0 and the operand at index
            // 1, and idx++ walks them in that order.
            int idx = 0;
            elem_1_multiplicativeOp = Element_multiplicativeOp.parse(cm.getElem(idx++), cd, listener);
            elem_1_unaryExpr = Element_unaryExpr.parse(cm.getElem(idx++), cd, listener);
        }

        /**
         * Replaces both parts at once; each value is checked by checkStrict before it is stored.
         */
        public void set( Element_multiplicativeOp  newElem_1_multiplicativeOp,
                         Element_unaryExpr         newElem_1_unaryExpr)
        {
            this.elem_1_multiplicativeOp = checkStrict("elem_1_multiplicativeOp", newElem_1_multiplicativeOp);
            this.elem_1_unaryExpr = checkStrict("elem_1_unaryExpr", newElem_1_unaryExpr);
        }

        /* ENCODING */

        @Override
        public final void encode( EncodingOutputStream out,  Extension cd)
            throws IOException
        {
            // The operator is written before the operand, and decode() reads them in this same
            // order. The boolean flags differ between the two calls and are passed on to each
            // child's encode unchanged.
            this.elem_1_multiplicativeOp.encode(true, out, cd);
            this.elem_1_unaryExpr.encode(false, out, cd);
        }

        /* DECODING */

        static Seq_1 decode( DecodingInputStream in,  Extension cd)
            throws IOException, TdomContentException
        {
            // Java evaluates constructor arguments left to right, so the operator is decoded
            // before the operand, which matches encode().
            return new Seq_1(
                Element_multiplicativeOp.decode(in, cd),
                Element_unaryExpr.decode(in, cd)
            );
        }

        /* Support for visitors */

        public void  __dumpElementSnapshot(List< TypedSubstantial< Extension>> result)
        { 
            // Appends the two children flat, not the group itself, so the enclosing element's
            // snapshot holds no Seq_1 entries.
            result.add(this.elem_1_multiplicativeOp);
            result.add(this.elem_1_unaryExpr);
        }

        /* PARSING */
        
        /* For deferred parsing (ie: in an environment where parsing of subordinate elements is controled from elsewhere) */
        
        static Seq_1 parse( ContentMapping              cm,
                            Extension                   cd,
                            TypedNode.ParseListener< Element>  listener)
            throws TDOMException
        {
            return new Seq_1(cm, cd, listener);
        }

        /* Getters/Setters */

        @User
        public Element_multiplicativeOp getElem_1_multiplicativeOp() { return elem_1_multiplicativeOp; }
        
        /**
         * Reads the old value before storing the new one and returns it. The new value passes
         * through checkStrict first.
         */
        @User
        public Element_multiplicativeOp setElem_1_multiplicativeOp( Element_multiplicativeOp newElem_1_multiplicativeOp)
        {
            Element_multiplicativeOp x = getElem_1_multiplicativeOp();
            this.elem_1_multiplicativeOp = checkStrict("newElem_1_multiplicativeOp", newElem_1_multiplicativeOp);
            return x;
        }
        @User
        public Element_unaryExpr getElem_1_unaryExpr() { return elem_1_unaryExpr; }
        
        @User
        public Element_unaryExpr setElem_1_unaryExpr( Element_unaryExpr newElem_1_unaryExpr)
        {
            Element_unaryExpr x = getElem_1_unaryExpr();
            this.elem_1_unaryExpr = checkStrict("newElem_1_unaryExpr", newElem_1_unaryExpr);
            return x;
        }

        static TypedContent.ParsingConstructor< ? extends Seq_1,  Element,  Extension, TDOMException> getParseClosure()
        {
            // Built on the first call and cached in the static field, so later calls return the
            // same closure. Both newInstance variants delegate to the matching static parse
            // overload.
            if ( parseClosure == null)
            {
                parseClosure = new TypedContent.ParsingConstructor< Seq_1,  Element,  Extension, TDOMException>(){

                    @Override
                    public Seq_1 newInstance( ContentMapping              cm,
                                              Extension                   extensionData,
                                              TypedNode.ParseListener< Element>  listener)
                        throws TDOMException
                    {
                        return Seq_1.parse(cm, extensionData, listener);
                    }

                    @Override
                    public Seq_1 newInstance( SAXEventStream             in,
                                              Extension                  cd,
                                              TypedNode.ParseListener< Element> listener)
                        throws TDOMException
                    {
                        return Seq_1.parse( in,  cd,  listener);
                    }
                };
            }
            return parseClosure;
        }

        private static TypedContent.ParsingConstructor< ? extends Seq_1,  Element,  Extension, TDOMException> parseClosure;

        static TypedContent.DecodingConstructor< ? extends Seq_1,  Extension, TdomContentException> getDecodeClosure()
        {
            // Created lazily and cached like parseClosure. It lets generic star decoding build
            // Seq_1 values from a stream.
            if ( decodeClosure == null)
            {
                decodeClosure = new TypedContent.DecodingConstructor< Seq_1,  Extension, TdomContentException>(){

                    @Override
                    public Seq_1 newInstance( DecodingInputStream in,  Extension cd)
                        throws IOException, TdomContentException
                    {
                        return Seq_1.decode( in,  cd);
                    }
                };
            }
            return decodeClosure;
        }

        private static TypedContent.DecodingConstructor< ? extends Seq_1,  Extension, TdomContentException> decodeClosure;

        /**
         * Collects groups while the next event starts an operator. With input "* x div y" this
         * yields two groups, and with no operator it yields an empty array.
         */
        static Seq_1[] parseStar( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
            throws TDOMException
        {
            ArrayList x = new ArrayList();
            while ( lookahead( in,  cd,  false))
                x.add( parse( in,  cd,  listener));
            return (Seq_1[]) x.toArray(new Seq_1[x.size()]);
        }

        /**
         * The first group is parsed without a lookahead check, so at least one group is required.
         * Any mismatch shows up as a failure inside parse().
         */
        static Seq_1[] parsePlus( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
            throws TDOMException
        {
            ArrayList x = new ArrayList();
            do {
                x.add( parse( in,  cd,  listener));
            } while ( lookahead( in,  cd,  false));
            return (Seq_1[]) x.toArray(new Seq_1[x.size()]);
        }

        static Seq_1 parseOptional( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
            throws TDOMException
        {
            return lookahead( in,  cd,  false) ? parse( in,  cd,  listener) : null;
        }

        /**
         * A group starts only with an operator, so one of modOp, divOp or multOp must be next.
         * isEndOk also accepts a pending end tag, but every caller in this file passes false.
         */
        static boolean lookahead( SAXEventStream in,  Extension cd, boolean isEndOk)
        {
            if ( Element_modOp.lookahead( in,  cd,  false))
                return true;
            if ( Element_divOp.lookahead( in,  cd,  false))
                return true;
            if (isEndOk && in.lookaheadEndElement())
                return true;
            if ( Element_multOp.lookahead( in,  cd,  false))
                return true;
            return false;
        }

        public static Seq_1 parse( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
            throws TDOMException
        {
            // There is no start or end tag to match for the group. The operator and operand are
            // simply read as the next two children of the stream.
            Element_multiplicativeOp elem_1_multiplicativeOp = Element_multiplicativeOp.parse( in,  cd,  listener);
            Element_unaryExpr elem_1_unaryExpr = Element_unaryExpr.parse( in,  cd,  listener);

            return new Seq_1( elem_1_multiplicativeOp,  elem_1_unaryExpr);
        }
        
        /* POST parsing constructor */
        
        static Seq_1[] semiparseStar( LookaheadIterator<? extends Element> ls)
            throws TDOMException
        {
            // The same zero-or-more loop as parseStar, but over a list of already built elements.
            // The iterator is advanced only by semiparse().
            ArrayList x = new ArrayList();
            while (lookahead( ls,  false))
                x.add( semiparse( ls));
            return (Seq_1[]) x.toArray(new Seq_1[x.size()]);
        }

        /**
         * The first group is taken unconditionally, so an empty or non-operator remainder fails
         * inside semiparse().
         */
        static Seq_1[] semiparsePlus( LookaheadIterator<? extends Element> ls)
            throws TDOMException
        {
            ArrayList x = new ArrayList();
            do {
                x.add( semiparse( ls));
            } while (lookahead( ls,  false));
            return (Seq_1[]) x.toArray(new Seq_1[x.size()]);
        }

        @Opt
        static Seq_1 semiparseOptional( LookaheadIterator<? extends Element> ls)
            throws TDOMException
        {
            return lookahead( ls,  false) ? semiparse( ls) : null;
        }

        /**
         * The mirror of the SAX lookahead over built elements. Here "end" means the iterator has
         * no further elements.
         */
        static boolean lookahead( LookaheadIterator<? extends Element> ls, boolean isEndOk)
        {
            if ( Element_modOp.lookahead( ls,  false))
                return true;
            if ( Element_divOp.lookahead( ls,  false))
                return true;
            if (isEndOk && !ls.hasNext())
                return true;
            if ( Element_multOp.lookahead( ls,  false))
                return true;
            return false;
        }

        static Seq_1 semiparse( LookaheadIterator<? extends Element> ls)
            throws TDOMException
        {
            // Consumes two elements from the iterator, the operator and then the operand.
            Element_multiplicativeOp elem_1_multiplicativeOp = Element_multiplicativeOp.semiparse( ls);
            Element_unaryExpr elem_1_unaryExpr = Element_unaryExpr.semiparse( ls);

            return new Seq_1( elem_1_multiplicativeOp, elem_1_unaryExpr);
        }

        /* Visitor hosting */

        @Override
        public void host( Visitor visitor)
        {
            // Dispatches to the visit overload for Seq_1 rather than the one for the whole
            // expression.
            visitor.visit( this);
        }

        /* matching hosting */

        @Override
        public void identify( BaseMatcher f)
        {
            f.action( this);
        }

    } // CLASS Seq_1

    /**
     * Qualified name that SAX parsing matches against start and end tags and that new instances
     * receive through super(name).
     */
    public static  final  NamespaceName name = new NamespaceName("multiplicativeExpr");

    /* PARSING */

    public Element_multiplicativeExpr( Element_unaryExpr    elem_1_unaryExpr,  Seq_1... seqs_1)
    {
        // initAttrs() runs before the children are stored. The SAX path replaces it with an
        // override that applies the parsed attributes.
        super(name);
        initAttrs();
        set(elem_1_unaryExpr, seqs_1);
    }

    private Element_multiplicativeExpr( org.w3c.dom.Element  e,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        super(e);
        // Maps the DOM element's children onto the content model: index 0 is the leading unaryExpr
        // and index 1 is the star group of pairs.
        ContentMapping cm = DTD.dtd.parseContent(e);
        int idx = 0;
        this.elem_1_unaryExpr = Element_unaryExpr.parse(cm.getElem(idx++), cd, listener);
        // Each matched pair is built through Seq_1's parse closure, which in turn runs Seq_1's
        // ContentMapping constructor.
        this.seqs_1 = TypedElement. parseStar(Seq_1.getParseClosure(), cm.getElem(idx++), cd, listener, Seq_1.class);
    }

    Element_multiplicativeExpr( ContentMapping cm,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        // Takes the DOM element out of the mapping with extractElement and continues in the DOM
        // constructor.
        this(extractElement(cm), cd, listener);
    }

    @SafeVarargs
    public Element_multiplicativeExpr( Element... subordinateElements)
        throws TDOMException
    {
        // The cast to Attributes selects the semiparsing overload with no attributes, since both
        // overloads accept a bare element list.
        this((Attributes) null, subordinateElements);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_multiplicativeExpr( @Opt Attributes attrs,  Element... subordinateElements)
        throws TDOMException
    {
        super(name);
        // Given attributes are applied before the no-argument initAttrs(). The
        // initAttrs(Attributes) override in this class has an empty body.
        if ( attrs != null) initAttrs(attrs);
        this.initAttrs();
        LookaheadIterator  ls = new LookaheadIterator(subordinateElements);
        Element_unaryExpr  x0 = Element_unaryExpr.semiparse(ls);
        // Consumes operator/operand pairs for as long as an operator comes next. For [u1, *, u2]
        // this gives x0 = u1 and one group (*, u2).
        Seq_1[] x1 = Seq_1.semiparseStar(ls);
        this.set(x0, x1);
        // Everything must be consumed. For [u1, u2] no operator follows u1, so zero groups are
        // taken and u2 triggers "expected end, found <...>".
        if (ls.hasNext())
            throw new TDOMException("expected end, found <" + ((Element) ls.next()).getName() + ">");
    }

    public void set( Element_unaryExpr    newElem_1_unaryExpr,  Seq_1... newSeqs_1)
    {
        // The leading operand is checked before the groups, so a rejected operand leaves seqs_1
        // untouched.
        this.elem_1_unaryExpr = checkStrict("elem_1_unaryExpr", newElem_1_unaryExpr);
        // Java array clone copies the array, so later writes into the caller's varargs array do
        // not reach seqs_1.
        this.seqs_1 = (Seq_1[]) checkStar("seqs_1", (Object[]) newSeqs_1.clone());
    }

    /* ENCODING */

    @Override
    public final void encode( EncodingOutputStream out,  Extension cd)
        throws IOException
    {
        // Writes the leading operand, then each group through encodeStar. decode() reads them back
        // in this order.
        this.elem_1_unaryExpr.encode(false, out, cd);
        encodeStar(false, this.seqs_1, out, cd);
    }

    /* DECODING */

    static Element_multiplicativeExpr decode( DecodingInputStream in,  Extension cd)
        throws IOException, TdomContentException
    {
        // Arguments are evaluated left to right, so the leading operand is decoded before the star
        // group, which matches encode().
        return new Element_multiplicativeExpr(
            Element_unaryExpr.decode(in, cd),
            (Seq_1[]) decodeStar(Seq_1.getDecodeClosure(), in, cd, Seq_1.class)
        );
    }

    @Override
    public void  __dumpElementSnapshot(List< TypedSubstantial< Extension>> result)
    {
        result.add(this.elem_1_unaryExpr);
        // Flattens to operand, op, operand, and so on. For a * b div c the result gains five
        // entries.
        for (Seq_1 x : this.seqs_1)
            x.__dumpElementSnapshot(result);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @User
    public Element_unaryExpr getElem_1_unaryExpr() { return elem_1_unaryExpr; }

    @User
    public Element_unaryExpr setElem_1_unaryExpr( Element_unaryExpr newElem_1_unaryExpr)
    {
        Element_unaryExpr x = getElem_1_unaryExpr();
        this.elem_1_unaryExpr = checkStrict("newElem_1_unaryExpr", newElem_1_unaryExpr);
        return x;
    }

    @User
    public Seq_1[] getSeqs_1()
    {
        return this.seqs_1;
    }

    @User
    public Seq_1 getSeq_1( int idx)
    {
        // An index outside 0..countSeqs_1()-1 throws ArrayIndexOutOfBoundsException.
        return this.seqs_1[idx];
    }

    public int countSeqs_1() { return this.seqs_1.length; }

    @User
    public void visitSeqs_1(Visitor visitor)
    {
        // Each group goes to visitor.visit directly, not through its host method.
        for (int i = 0; i < seqs_1.length; i++)
        {
            Seq_1 element = this.seqs_1[i];
            visitor.visit(element);
        }
    }

    @User
    public Seq_1 setSeq_1( int idx,  Seq_1 x)
    {
        // getSeq_1 runs first, so an out-of-range index throws before any value is checked or
        // stored.
        Seq_1 old = getSeq_1(idx);
        this.seqs_1[idx] = checkStrict("newSeq_1", x);
        return old;
    }

    @User
    public Seq_1[] setSeqs_1( Seq_1... newSeqs_1)
    {
        Seq_1[] old = this.seqs_1;
        // The replacement array is cloned before it is checked, and the previous array is returned
        // unchanged.
        this.seqs_1 = (Seq_1[]) checkStar("newSeqs_1", (Object[]) newSeqs_1.clone());
        return old;
    }

    /* Hierarchical parsing */

    /* For deferred parsing (ie: in an environment where parsing of subordinate elements is controled from elsewhere) */

    static Element_multiplicativeExpr parse( org.w3c.dom.Element e,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        return new Element_multiplicativeExpr( e, cd, listener);
    }

    static Element_multiplicativeExpr parse( ContentMapping cm,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        return new Element_multiplicativeExpr( cm, cd, listener);
    }

    static TypedContent.ParsingConstructor< ? extends Element_multiplicativeExpr,  Element,  Extension, TDOMException> getParseClosure()
    {
        // Same lazy caching as in Seq_1, but it yields whole multiplicativeExpr elements for
        // generic star parsing of a parent's content.
        if ( parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor< Element_multiplicativeExpr,  Element,  Extension, TDOMException>(){

                @Override
                public Element_multiplicativeExpr newInstance( ContentMapping cm,  Extension cd,  TypedNode.ParseListener< Element> listener)
                    throws TDOMException
                {
                    return Element_multiplicativeExpr.parse(cm, cd, listener);
                }

                @Override
                public Element_multiplicativeExpr newInstance( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
                    throws TDOMException
                {
                    return Element_multiplicativeExpr.parse(in, cd, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor< ? extends Element_multiplicativeExpr,  Element,  Extension, TDOMException> parseClosure;

    static TypedContent.DecodingConstructor< ? extends Element_multiplicativeExpr,  Extension, TdomContentException> getDecodeClosure()
    {
        if ( decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor< Element_multiplicativeExpr,  Extension, TdomContentException>(){

                @Override
                public Element_multiplicativeExpr newInstance( DecodingInputStream in,  Extension cd)
                    throws IOException, TdomContentException
                {
                    return Element_multiplicativeExpr.decode(in, cd);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor< ? extends Element_multiplicativeExpr,  Extension, TdomContentException> decodeClosure;

    /* Dynamic parsing */

    @Override
    protected void initAttrs( Attributes src)
    {
    }

    /**
     * Loops while the next SAX event is a multiplicativeExpr start tag, and returns an empty array
     * if there is none.
     */
    static Element_multiplicativeExpr[] parseStar( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        ArrayList x = new ArrayList();
        while ( lookahead( in,  cd,  false))
            x.add( parse( in,  cd,  listener));
        return (Element_multiplicativeExpr[]) x.toArray(new Element_multiplicativeExpr[x.size()]);
    }

    /**
     * The first element is parsed without a lookahead check, so at least one is required.
     */
    static Element_multiplicativeExpr[] parsePlus( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        ArrayList x = new ArrayList();
        do {
            x.add( parse( in,  cd,  listener));
        } while ( lookahead( in,  cd,  false));
        return (Element_multiplicativeExpr[]) x.toArray(new Element_multiplicativeExpr[x.size()]);
    }

    static Element_multiplicativeExpr parseOptional( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        return lookahead( in,  cd,  false) ? parse( in,  cd,  listener) : null;
    }

    static boolean lookahead( SAXEventStream in,  Extension cd, boolean isEndOk)
    {
        // Only a start tag with this element's name counts. isEndOk has no effect here.
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_multiplicativeExpr parse( SAXEventStream in,  Extension cd,  TypedNode.ParseListener< Element> listener)
        throws TDOMException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so both mark the tag boundaries.
        Location startLocation = in.getLocation();
        final Attributes attrs = matchStartElement(in, name);

        Element_unaryExpr elem_1_unaryExpr = Element_unaryExpr.parse(in, cd, listener);
        // Groups are read until no operator starts next. After that the end tag must follow, or
        // matchEndElement fails.
        Seq_1[] seqs_1 = Seq_1.parseStar(in, cd, listener);

        Location endLocation = in.getLocation();
        matchEndElement(in, name);

        // The anonymous subclass overrides initAttrs() so that the call in the constructor applies
        // the parsed attrs instead of the default.
        Element_multiplicativeExpr $ret = new Element_multiplicativeExpr( elem_1_unaryExpr,  seqs_1) {
            @Override
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        $ret.setLocation(startLocation, endLocation);
        // Children were parsed before $ret existed, so any listener calls they make happen before
        // this one. A null listener is allowed.
        if ( listener != null)
            listener.element($ret);
        return $ret;
    }

    /* POST Hierarchical Parsing Constructor */

    static Element_multiplicativeExpr[] semiparseStar( LookaheadIterator<? extends Element> ls)
        throws TDOMException
    {
        ArrayList x = new ArrayList();
        while (lookahead( ls,  false))
            x.add( semiparse( ls));
        return (Element_multiplicativeExpr[]) x.toArray(new Element_multiplicativeExpr[x.size()]);
    }

    static Element_multiplicativeExpr[] semiparsePlus( LookaheadIterator<? extends Element> ls)
        throws TDOMException
    {
        ArrayList x = new ArrayList();
        do {
            x.add( semiparse( ls));
        } while (lookahead( ls,  false));
        return (Element_multiplicativeExpr[]) x.toArray(new Element_multiplicativeExpr[x.size()]);
    }

    @Opt
    static Element_multiplicativeExpr semiparseOptional( LookaheadIterator<? extends Element> ls)
        throws TDOMException
    {
        return lookahead( ls,  false) ? semiparse( ls) : null;
    }
    
    /* Dynamic parsing */

    static boolean lookahead( LookaheadIterator<? extends Element> ls, boolean isEndOk)
    {
        // Matches only an element whose tag index is 41, i.e. TAG_INDEX, and an empty iterator
        // gives false. The element is only peeked, not consumed.
        if (ls.hasNext())
        {
            Element el = ls.lookahead(0);
            if (el.getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    static Element_multiplicativeExpr semiparse( LookaheadIterator<? extends Element> ls)
        throws TDOMException
    {
        // Checks for end first so that the error message can say "found end" instead of failing on
        // the lookahead.
        if (!ls.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element el = ls.lookahead(0);
        // On a match the already built element is returned as it is and consumed. No copy is made.
        if (el.getTagIndex() == TAG_INDEX)
            return (Element_multiplicativeExpr) ls.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" + el.getName() + ">");
    }

    /* Visitor hosting */

    @Override
    public void host( Visitor visitor)
    {
        visitor.visit( this);
    }

    /* matching hosting */

    @Override
    public void identify( BaseMatcher f)
    {
        f.action( this);
    }

    /* Checking the required attributes */

    public final Element_multiplicativeExpr checkRequiredAttrs() {
        // The element defines no required attributes, so the check always passes and returns this
        // for chaining.
        return this;
    }

    /* Element Info */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a new ElementInfo on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo( name, Element_multiplicativeExpr.class);
    }
}
