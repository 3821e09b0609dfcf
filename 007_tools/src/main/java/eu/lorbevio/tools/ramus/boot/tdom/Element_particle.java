/*
 * Models an element whose content is one required atom followed by an optional modifier, held in
 * two fields that each construction path fills in that order. The DOM constructor reads slot by
 * slot from a content mapping, the SAX parse reads an atom and then tests for a modifier start
 * tag, the semiparsing constructor consumes already built elements from a lookahead iterator, and
 * decode reads the children back in the order encode writes them. The set method and the atom
 * setter pass the atom through checkStrict, while set stores the modifier as given, with null
 * meaning absent. Star, plus and optional helpers and cached closures let other elements and
 * generic runtime code read particles without naming this class.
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

public class Element_particle
    extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
    // ELEMENTS

    // elem_1; componentname: atom
    Element_atom elem_1_atom;
    /**
     * Wraps getElem_1_atom as a Function, so code that takes a Function from a particle to an atom
     * can read the atom of any particle.
     */
    public static final Function<Element_particle, Element_atom> getElem_1_atom = new Function<Element_particle, Element_atom>()
        {

        @Override
        public Element_atom apply(Element_particle t)
            {
            return t.getElem_1_atom();
            }
        };


    // elem_2; componentname: modifier
    Element_modifier elem_1_modifier;
    /**
     * The same for the modifier; apply returns whatever the field holds, which is null for a
     * particle built without a modifier.
     */
    public static final Function<Element_particle, Element_modifier> getElem_1_modifier = new Function<Element_particle, Element_modifier>()
        {

        @Override
        public Element_modifier apply(Element_particle t)
            {
            return t.getElem_1_modifier();
            }
        };



    /**
     * Compared with getTagIndex in lookahead and semiparse to recognise particles among built
     * elements.
     */
    public static final int TAG_INDEX = 19;


    public static final String TAG_NAME = "particle";
    
    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_particle(Element_atom a1, Element_modifier a2)
        {
        super(name);
        // initAttrs() runs before set so that an override, as in parse, can apply attributes
        // first; set then runs the atom through checkStrict.
        initAttrs();
        set(a1, a2);
        }

    private Element_particle(org.w3c.dom.Element EE, Extension extension,
                             TypedNode.ParseListener<Element> L) throws TDOMException
        {
        super(EE);
        // The DTD maps the DOM children onto content slots, and i walks them in declaration order,
        // atom at slot 0 and modifier at slot 1; swapping the two reads below would parse each
        // child as the wrong type.
        ContentMapping M = DTD.dtd.parseContent(EE);
        int i = 0;
        elem_1_atom = Element_atom.parse(M.getElem(i++), extension, L);
        // The modifier slot is read through parseOptional with the modifier's parse closure,
        // because the content model lets it be absent.
        elem_1_modifier = TypedElement.parseOptional(Element_modifier.getParseClosure(), M.getElem(i++), extension, L);
        }

    Element_particle(ContentMapping C, Extension extension,
                     TypedNode.ParseListener<Element> L) throws TDOMException
        {
        // extractElement recovers the DOM element from the mapping before the DOM constructor
        // parses its children.
        this(extractElement(C), extension, L);
        }

    @SafeVarargs
    public Element_particle(Element... contents) throws TDOMException
        {
        // Delegates with null attributes, so only the content is checked.
        this(null, contents);
        }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_particle(Attributes A,
                            Element... contents) throws TDOMException
        {
        super(name);
        if (A != null)
            initAttrs(A);
        initAttrs();
        // Java evaluates the two set arguments left to right, so the atom is consumed from the
        // iterator before the optional modifier is looked for.
        LookaheadIterator<Element> M = new LookaheadIterator<>(contents);
        set(Element_atom.semiparse(M), Element_modifier.semiparseOptional(M));
        // Anything left after the atom and optional modifier is an error: for contents atom, atom,
        // the modifier lookahead finds no modifier and the second atom is reported here.
        if (M.hasNext())
            throw new TDOMException("expected end, found <" + M.next().getName() + ">");
        }



    public void set(Element_atom a1, Element_modifier a2)
        {
        // The atom goes through checkStrict under its field name, while the modifier is stored as
        // given, so null records an absent modifier.
        elem_1_atom = checkStrict("elem_1_atom", a1);
        elem_1_modifier = a2;
        }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException
        {
        // The atom is written first and the modifier after it, the order that decode reads back.
        elem_1_atom.encode(false, out, extension);
        encodeOptional(false, elem_1_modifier, out, extension);
        }

    static Element_particle decode(DecodingInputStream S, Extension extension) throws IOException, TDOMException
        {
        // Argument order fixes read order: the atom is decoded before the optional modifier,
        // mirroring encode.
        return new Element_particle(Element_atom.decode(S, extension), decodeOptional(Element_modifier.getDecodeClosure(), S, extension));
        }

    @Override
    public final int getTagIndex()
        {
        return TAG_INDEX;
        }

    // Getters:

    public Element_atom getElem_1_atom()
        {
        return this.elem_1_atom;
        }

    public Element_atom setElem_1_atom(Element_atom newElem_1_atom)
        {
        // The previous atom is returned so the caller can keep or restore it.
        Element_atom old = getElem_1_atom();
        this.elem_1_atom = checkStrict("newElem_1_atom", newElem_1_atom);
        return old;
        }

    public boolean hasElem_1_modifier()
        {
        return elem_1_modifier != null;
        }

    public Element_modifier getElem_1_modifier()
        {
        return this.elem_1_modifier;
        }

    // note that for an optional component, the former version is returned
    public Element_modifier setElem_1_modifier(Element_modifier newElem_1_modifier)
        {
        // Unlike set, this setter passes the new modifier through checkStrict, just as the atom
        // setter does.
        Element_modifier old = getElem_1_modifier();
        this.elem_1_modifier = checkStrict("newElem_1_modifier", newElem_1_modifier);
        return old;
        }

    static Element_particle parse(org.w3c.dom.Element EE, Extension extension,
                                       TypedNode.ParseListener<Element> listener) throws TDOMException
        {
        return new Element_particle(EE, extension, listener);
        }


    static Element_particle parse(ContentMapping m,  Extension extension,
                                       TypedNode.ParseListener<Element> listener) throws TDOMException
        {
        return new Element_particle(m, extension, listener);
        }

    private static TypedContent.ParsingConstructor<? extends Element_particle, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_particle, Element, Extension, TDOMException> getParseClosure()
        {
        // Created on the first request and returned unchanged on every later call.
        if (parseClosure == null)
            {
            parseClosure = new TypedContent.ParsingConstructor<Element_particle, Element, Extension, TDOMException>()
                {
                @Override
                public Element_particle newInstance(ContentMapping m,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                    return parse(m, extension, listener);
                    }


                @Override
                public Element_particle newInstance(SAXEventStream stream,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                    // Forwards the SAX form to the public parse, which consumes the whole particle
                    // including both children and the end tag.
                    return parse(stream, extension, listener);
                    }

                };
            }
        return parseClosure;
        }

    private static TypedContent.DecodingConstructor<? extends Element_particle, Extension, TDOMException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_particle, Extension, TDOMException> getDecodeClosure()
        {
        // Built once on the first request; newInstance forwards to the static decode.
        if (decodeClosure == null)
            {
            decodeClosure = new TypedContent.DecodingConstructor<Element_particle, Extension, TDOMException>()
                {
                @Override
                public Element_particle newInstance(DecodingInputStream S,
                                                   Extension extension) throws IOException, TDOMException
                    {
                    return decode(S, extension);
                    }

                };
            }
        return decodeClosure;
        }

    @Override
    protected void initAttrs(Attributes A)
        {
        // Attributes are accepted and ignored; particles keep none.
        return;
        }



    static Element_particle[] parseStar(SAXEventStream S, Extension extension,
                                        TypedNode.ParseListener<Element> L) throws TDOMException
        {
        ArrayList<Element_particle> result = new ArrayList<>();
        // Zero or more particles, stopping at the first start tag that is not a particle; an empty
        // array comes back when none is present.
        while (lookahead(S, extension, false))
            {
            result.add(parse(S, extension, L));
            }
        return result.toArray(new Element_particle[result.size()]);
        }

    static Element_particle[] parsePlus(SAXEventStream S, Extension extension,
                                        TypedNode.ParseListener<Element> L) throws TDOMException
        {
        ArrayList<Element_particle> result = new ArrayList<>();
        do
            {
            // The first particle is parsed without a lookahead, so one or more are required.
            result.add(parse(S, extension, L));
            } while (lookahead(S, extension, false));
        return result.toArray(new Element_particle[result.size()]);
        }

    static Element_particle parseOptional(SAXEventStream S, Extension extension,
                                          TypedNode.ParseListener<Element> L) throws TDOMException
        {
        // null signals that the next start tag is not a particle.
        if (lookahead(S, extension, false))
            {
            return parse(S, extension, L);
            }
        else
            {
            return null;
            }
        }


    static boolean lookahead(SAXEventStream S, Extension extension, boolean ignored)
        {
        if (S.lookaheadStartElement(name))
            {
            return true;
            }
        return false;
        }




    public static Element_particle parse(SAXEventStream S, Extension extension,
                                          TypedNode.ParseListener<Element> L) throws TDOMException
        {
        Location startloc = S.getLocation();
        final Attributes A = matchStartElement(S, name);
        // Children are read in content order between the start and end tags: the atom is required,
        // and Element_modifier.parseOptional handles the modifier that may be missing.
        Element_atom pc1 = Element_atom.parse(S, extension, L);
        Element_modifier pc2 = Element_modifier.parseOptional(S, extension, L);
        // The end location is read before the end tag is matched, so the span stops just before
        // the closing tag.
        Location endloc = S.getLocation();
        matchEndElement(S, name);
        // The public constructor runs set, so the atom passes checkStrict, and the anonymous
        // subclass routes the captured start-tag attributes into initAttrs().
        Element_particle E = new Element_particle(pc1, pc2)
            {
            @Override
            protected void initAttrs()
                {
                initAttrs(A);
                }
            };
        E.setLocation(startloc, endloc);
        // The listener is notified only after the location has been set.
        if (L != null)
            {
            L.element(E);
            }
        return E;
        }





    static Element_particle[] semiparseStar(LookaheadIterator<? extends Element> M) throws TDOMException
        {
        ArrayList<Element_particle> result = new ArrayList<>();
        // Same as parseStar, but over built elements matched by TAG_INDEX.
        while (lookahead(M, false))
            {
            result.add(semiparse(M));
            }
        return result.toArray(new Element_particle[result.size()]);
        }

    static Element_particle[] semiparsePlus(LookaheadIterator<? extends Element> M) throws TDOMException
        {
        ArrayList<Element_particle> result = new ArrayList<>();
        do
            {
            // The first semiparse has no lookahead guard, so an empty iterator or a non-particle
            // throws TDOMException.
            result.add(semiparse(M));
            } while (lookahead(M, false));
        return result.toArray(new Element_particle[result.size()]);
        }


    static Element_particle semiparseOptional(LookaheadIterator<? extends Element> M) throws TDOMException
        {
        if (lookahead(M, false))
            {
            return semiparse(M);
            }
        else
            {
            return null;
            }
        }




    static boolean lookahead(LookaheadIterator<? extends Element> M, boolean ignored)
        {
        // hasNext guards lookahead(0) at the end of the iterator.
        if (M.hasNext() && M.lookahead(0).getTagIndex() == TAG_INDEX)
            {
            return true;
            }
        return false;
        }






    static Element_particle semiparse(LookaheadIterator<? extends Element> M) throws TDOMException
        {
        if (!M.hasNext())
            {
            throw new TDOMException("expected <" + name + ">, found end");
            }
        // Peek first and consume through next only on a match, so a mismatch leaves the iterator
        // in place and the error names the element found.
        Element E = M.lookahead(0);
        if (E.getTagIndex() == TAG_INDEX)
            {
            return (Element_particle)M.next();
            }
        throw new TDOMException("expected <" + name + ">, found <" + E.getName() + ">");
        }





    @Override
    public void host(Visitor V)
        {
        // Dispatches to the visitor's overload for particles.
        V.visit(this);
        }

    @Override
    public void identify(BaseMatcher v)
        {
        // Dispatches to the matcher's action overload for particles.
        v.action(this);
        }




    public final Element_particle checkRequiredAttrs()
        {
        // No attributes are required, so the element returns itself for chaining.
        return this;
        }

    public static TypedDTD.ElementInfo getInterfaceInfo()
        {
        // A fresh info object pairing the element name with this class is made on each call.
        return new TypedDTD.ElementInfo(name, Element_particle.class);
        }



    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // The atom goes first and the modifier second, in document order; null fields are skipped,
        // so a particle without a modifier adds a single entry.
        if (elem_1_atom != null) list.add(elem_1_atom);
        if (elem_1_modifier != null) list.add(elem_1_modifier);
    }
}
