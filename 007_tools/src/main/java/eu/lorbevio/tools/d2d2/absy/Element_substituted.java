/*
 * Models the "substituted" element: one atom followed by zero or more substitution children, kept
 * in the fields elem_1_atom and elems_1_substitution. Instances come from a DOM element via the
 * DTD content mapping, from a SAX event stream, from loose children via a lookahead iterator, or
 * from a binary stream. Every path fills the two fields in the order atom, then substitutions.
 * encode, decode, the snapshot and the SAX parse all keep that order. Lazily built closures let
 * generic parse and decode code create instances.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
A sequence <i>atom</i> <i>substitution</i>*.
*/
@User
public class Element_substituted extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
    The index into general tag arrays for instances of this class.
    For internal use only.
    */
    public static final int TAG_INDEX = 47;


    /**

    Constructs an Element_substituted from the following constituents:
    <ul>
    <li><i>atom</i>&nbsp;&nbsp;&nbsp;&nbsp;[element typed <code>eu.lorbevio.tools.d2d2.absy.Element_atom</code>]</li>
    <li><i>substitution</i>*&nbsp;&nbsp;&nbsp;&nbsp;[0..* elements typed <code>eu.lorbevio.tools.d2d2.absy.Element_substitution</code>]</li>
    <ul>

    */
    public Element_substituted(
        Element_atom Elem_1_atom,
        Element_substitution... Elems_1_substitution
        )
    {
        // initAttrs() runs before set(), so an anonymous subclass from the SAX parse applies its
        // parsed attributes before the children are stored.
        super(name);
        initAttrs();
        set(
            Elem_1_atom,
            Elems_1_substitution
            );
    }

    /**
    The tag name from DTD.
    */
    public static final String TAG_NAME = "substituted";

    /**
    The namespace URI the DTD's target namespace (from the doclet).
    */
    static final String namespaceURI = "";

    /**
    The preferred prefix (from the doclet).
    */
    static final String prefix = "";

    /**
    The local tag name.
    */
    static final String localName = "";

    /**
    The NamespaceName name of this element.
    */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
    Actual child element.
    */
    Element_atom elem_1_atom;
    /**
    Possibly empty collection of child elements.
    */
    Element_substitution[] elems_1_substitution;
    /**
    A constructor from DOM element.
    */
    @SuppressWarnings("unchecked")
    private Element_substituted(
            org.w3c.dom.Element elem,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener
            ) throws TdomContentException
    {
        super(elem);
        // The DTD splits the DOM children into content-model groups. With childn as the cursor,
        // group 0 holds the atom and group 1 holds the repeated substitutions.
        ContentMapping content = DTD.dtd.parseContent(elem);
        int childn = 0;

        // Only the DOM path assigns the fields directly, without set(), checkStrict or checkStar.
        this.elem_1_atom =
            Element_atom.parse(content.getElem(childn++), ext, parseListener);
        // Parses group 1 as a repetition through the substitution parse closure. The cast matches
        // the Element_substitution.class passed in as the element type.
        this.elems_1_substitution =
        (Element_substitution[])
        TypedElement.parseStar(
            Element_substitution.getParseClosure(),
            content.getElem(childn++), ext, parseListener, Element_substitution.class);
    }
    /**
     * ContentFactory - dispatching constructor
     */
    /*package*/ Element_substituted(
            ContentMapping M,
            Extension ext,
            TypedNode.ParseListener<Element> listener
            )
        throws TdomContentException
    {
        // Takes the DOM element out of the mapping with extractElement and delegates to the DOM
        // constructor.
        this(extractElement(M), ext, listener);
    }

    /**

    Semiparsing constructor without attributes.

    */
    @SafeVarargs
    public Element_substituted(Element... children)
        throws TdomContentException
    {
        // Passing null as the attributes makes the semiparsing constructor skip initAttrs(attrs).
        this((Attributes) null, children);
    }
    /**

    This is the <b>SemiParsingConstructor</b> (sPC) of this class.

    */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_substituted(@Opt Attributes attrs, Element... children)
        throws TdomContentException
    {
        // Consumes the children in content-model order: exactly one atom through semiparse, then
        // as many consecutive substitutions as semiparseStar matches.
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> iterator =
            new LookaheadIterator<Element>(children);
        set(
            Element_atom.semiparse(iterator),
            Element_substitution.semiparseStar(iterator)
            );
        // Any child left over breaks the content model. For example, children (atom, substitution,
        // atom) leave the second atom unconsumed, and the exception names it. set() has already
        // run at this point.
        if (iterator.hasNext())
            throw new TdomContentException((Element) null, iterator.next().getName());
    }
    /**

    Sets the content of this Element_substituted.

    @param Elem_1_atom&nbsp;&nbsp;&nbsp;&nbsp;[<code>Element_atom</code>]
    @param Elems_1_substitution&nbsp;&nbsp;&nbsp;&nbsp;[0..* <code>Element_substitution</code>]
    */
    public void set(
            Element_atom Elem_1_atom,
            Element_substitution... Elems_1_substitution
            )
    {
        // Stores the atom as returned by checkStrict.
        this.elem_1_atom =
            checkStrict("elem_1_atom", Elem_1_atom);
        // Cloning the varargs array means later writes to the caller's array do not reach this
        // element. A null array throws NullPointerException at clone.
        this.elems_1_substitution =
            checkStar("elems_1_substitution", Elems_1_substitution.clone());

    }
    public final void encode(EncodingOutputStream eos, Extension ext)
        throws IOException
    {
        // The atom is written first and the substitutions after it. decode reads them back in this
        // same order.
        this.elem_1_atom.encode(false, eos, ext);
        encodeStar(false, this.elems_1_substitution, eos, ext);
    }
    /*package*/
    @SuppressWarnings("unchecked")
    static Element_substituted decode(
            DecodingInputStream dis, Extension ext)
        throws IOException, TdomContentException
    {
        // Argument evaluation order reads the atom first, then the repeated substitutions, which
        // mirrors encode.
        return
            new Element_substituted(
        Element_atom.decode(dis, ext),
        (Element_substitution[])
            decodeStar(
                Element_substitution.getDecodeClosure(), dis, ext,
                Element_substitution.class
                )
        );
    }
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // Adds the atom first, then each substitution in array order.
        list.add(this.elem_1_atom);
        for (TypedSubstantial<Extension> child : this.elems_1_substitution)
        {
            list.add(child);
        }
    }
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    };

    /**
    Read the field elem_1_atom.
    */
    @User
    public Element_atom getElem_1_atom()
    {
        return elem_1_atom;
    }
    /**
    Set the field elem_1_atom.
    @param newElem_1_atom
    @return old element
    */
    @User
    public Element_atom setElem_1_atom(Element_atom newElem_1_atom)
    {
        // The previous atom is captured before being overwritten so it can be returned to the
        // caller.
        Element_atom oldElem_1_atom = getElem_1_atom();
        this.elem_1_atom = checkStrict("newElem_1_atom", newElem_1_atom);
        return oldElem_1_atom;
    }

    /**
    Read the field elems_1_substitution.
    */
    @User
    public Element_substitution[] getElems_1_substitution()
    {
        // Returns the stored array itself rather than a copy. Writing into it changes this
        // element's children without checkStrict.
        return elems_1_substitution;
    }
    /**
    Read one element from elems_1_substitution.
    */
    @User
    public Element_substitution getElem_1_substitution(int where)
    {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_substitution[where];
    }
    /**
    Access method. Get the number of elements.
    */
    public int countElems_1_substitution()
    {
        // Zero when the element has only its atom.
        return elems_1_substitution.length;
    }
    /**
    Visit all the children from child array elems_1_substitution.
    */
    @User
    public void visitElems_1_substitution(Visitor visitor)
    {
        // Visits only the substitutions, in array order. The atom is not visited here.
        for (int host_i=0; host_i<elems_1_substitution.length; host_i++)
        {
            visitor.visit(elems_1_substitution[host_i]);
        }
    }
    /**
    Replaces one element from elems_1_substitution.
    */
    @User
    public Element_substitution setElem_1_substitution
        (int where, Element_substitution newSubElement)
    {
        // Reading the old value first means an out-of-range index throws before anything is
        // changed.
        Element_substitution old = getElem_1_substitution(where);
        // Replaces the child in place, so arrays obtained earlier from getElems_1_substitution see
        // the change. The length stays the same.
        elems_1_substitution[where] = checkStrict("newElem_1_substitution", newSubElement);
        return old;
    }
    /**
    Replaces all the children from elems_1_substitution.
    */
    @User
    public Element_substitution[] setElems_1_substitution(Element_substitution... newSubElements)
    {
        // The old array is returned as is, while the replacement is cloned before it is stored.
        Element_substitution[] old = this.elems_1_substitution;
        this.elems_1_substitution = checkStar("newElems_1_substitution", newSubElements.clone());
        return old;
    }

    /**
    DOM parsing constructor.
    */
    /*package*/ static Element_substituted parse(
            org.w3c.dom.Element e,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener
            ) throws TdomContentException
    {
        // Package-level entry point to the DOM constructor.
        return new Element_substituted(e, ext, parseListener);
    }
    /**
    ContentMapping parsing constructor.
    */
    /*package*/ static Element_substituted parse(
            ContentMapping M,
            Extension ext,
            TypedNode.ParseListener<Element> listener
            )
    throws TdomContentException
    {
        // Package-level entry point to the mapping constructor, which unwraps the DOM element and
        // reuses the DOM path.
        return new Element_substituted(M, ext, listener);
    }
    /**
    Closure returning a new parsing constructor of this class.
    */
    /*package*/ static TypedContent.ParsingConstructor<
                        ? extends Element_substituted, Element, Extension, RuntimeException> getParseClosure()
    {
        // Built on first use and reused after that. Both newInstance variants delegate to the
        // matching static parse method.
        if (parseClosure==null) parseClosure =
            new TypedContent.ParsingConstructor
                    <Element_substituted, Element, Extension, RuntimeException>()
        {
            public Element_substituted newInstance(
                    ContentMapping M,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener
                    ) throws TdomContentException
            {
                return Element_substituted.parse(M, ext, listener);
            }

            public Element_substituted newInstance(
                    SAXEventStream in,
                    Extension ext,
                    TypedNode.ParseListener<Element> listener
                    ) throws TdomContentException, TdomXmlException
            {
                return Element_substituted.parse(in, ext, listener);
            }

        };
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_substituted, Element, Extension, RuntimeException>
        parseClosure = null;

    /**
    Closure returning a new decoding constructor of this class.
    */
    /*package*/ static TypedContent.DecodingConstructor<? extends Element_substituted, Extension, RuntimeException>
    getDecodeClosure()
    {
        // Built on first use. Its newInstance delegates to decode.
        if (decodeClosure==null) decodeClosure =
        new TypedContent.DecodingConstructor<Element_substituted, Extension, RuntimeException>()
        {
            public Element_substituted newInstance(
                    DecodingInputStream dis,
                    Extension ext
                    ) throws IOException, TdomContentException
            {
                return Element_substituted.decode(dis, ext);
            }
        };
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_substituted, Extension, RuntimeException> decodeClosure = null;

    // this element has no attributes, so initAttrs(attrs) does nothing.
    @Override
    protected void initAttrs(Attributes attrs) { }


    /*package*/ static Element_substituted[] parseStar(
                SAXEventStream in,
                Extension ext,
                TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Collects consecutive substituted elements while the next event is their start tag. It
        // may return an empty array.
        ArrayList<Element_substituted> back = new ArrayList<Element_substituted>();
        while (lookahead(in, ext, false))
        {
            back.add(parse(in, ext, listener));
        }
        return back.toArray(new Element_substituted[back.size()]);
    }
    /*package*/ static Element_substituted[] parsePlus(
                SAXEventStream in, 
                Extension ext, 
                TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // The first element is parsed without a lookahead, so at least one is required.
        ArrayList<Element_substituted> back = new ArrayList<Element_substituted>();
        do
        {
            back.add(parse(in, ext, listener));
        }
        while (lookahead(in, ext, false));
        return back.toArray(new Element_substituted[back.size()]);
    }
    /*package*/ static Element_substituted parseOptional(
            SAXEventStream in, 
            Extension ext, 
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Returns null, consuming nothing, when the next event is not a substituted start tag.
        if (lookahead(in, ext, false)) return parse(in, ext, listener);
        else return null;
    }
    /*package*/ static boolean lookahead(SAXEventStream in, Extension ext, boolean ignoreNS)
    {
        // Matches only on whether the next event is a start tag with this element's name.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }
    public static Element_substituted parse
            (SAXEventStream in,
             Extension ext,
             TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag. The end location is taken after the
        // children but before the end tag is matched.
        Location  startLoc = in.getLocation();
        Attributes attrs = matchStartElement(in, name);
        // Children are read in content-model order: exactly one atom, then zero or more
        // substitutions.
        Element_atom Elem_1_atom = Element_atom.parse(in, ext, listener);
        Element_substitution[] Elems_1_substitution = Element_substitution.parseStar(in, ext, listener);
        Location  endLoc = in.getLocation();
        matchEndElement(in, name);

        final Attributes pAttrs = attrs;
        // The anonymous subclass makes the constructor's initAttrs() call apply the attributes
        // read from the start tag.
        Element_substituted back = new Element_substituted(Elem_1_atom, Elems_1_substitution)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(pAttrs);
            }
        };

        back.setLocation(startLoc, endLoc);
        // The listener is optional and is notified after the location has been set.
        if (listener!=null) listener.element(back);
        return back;
    }
    /*package*/static Element_substituted[] semiparseStar(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // Takes substituted elements from the iterator while the next tag index matches. It may
        // return an empty array.
        ArrayList<Element_substituted> back = new ArrayList<Element_substituted>();
        while (lookahead(iter, false))
        {
            back.add(semiparse(iter));
        }
        return back.toArray(new Element_substituted[back.size()]);
    }
    /*package*/ static Element_substituted[] semiparsePlus(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // The first semiparse call reports an empty iterator or a wrong tag, so at least one
        // element is required.
        ArrayList<Element_substituted> back = new ArrayList<Element_substituted>();
        do
        {
            back.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return back.toArray(new Element_substituted[back.size()]);
    }
    /*package*/ static @Opt Element_substituted semiparseOptional(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // Returns null without advancing when the next element is not a substituted element.
        if (lookahead(iter, false)) return semiparse(iter);
        return null;
    }
    /*package*/ static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean ignoreNS)
    {
        // Decides by tag index alone. An exhausted iterator gives false.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex()==TAG_INDEX)
            return true;
        else
            return false;
    }
    /*package*/ static Element_substituted semiparse(LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        // An exhausted iterator raises TdomContentEndException.
        if (!iter.hasNext()) 
            throw new TdomContentEndException((Element) null);
        Element peek = iter.lookahead(0);
        // Only peeks, so on a mismatch the iterator is not advanced and the exception names the
        // unexpected element.
        if (peek.getTagIndex()==TAG_INDEX)
        {
            // The tag index match is what justifies the cast.
            return (Element_substituted) iter.next();
        }
        else
        {
            throw new TdomContentException((Element) null, peek.getName());
        }
    }
    public void host(Visitor host_visitor)
    {
        // Double dispatch: selects the visitor's overload for this type.
        host_visitor.visit(this);
    }
    public void identify(BaseMatcher host_matcher)
    {
        // Double dispatch to the matcher's action overload for this type.
        host_matcher.action(this);
    }
    /**
    Returns <code>this</code>; Element_substituted has no required attributes.
    */
    public final Element_substituted checkRequiredAttrs()
    {
        
        // There are no attributes to check, so the element is returned unchanged for chaining.
        return this;
    }

    /**
    Access element information for a TypedDTD.
    */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class, for registration or lookup in a TypedDTD.
        TypedDTD.ElementInfo back = 
        new TypedDTD.ElementInfo(name, Element_substituted.class);
        return back;
    }

} // class
