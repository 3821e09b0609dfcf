/*
 * Models an element with no child content, and its attribute hook ignores whatever attributes it
 * is given, so each way of building one gives an equivalent empty node. Instances come from the
 * public constructors, from a DOM element or content mapping, from a SAX event stream via parse,
 * from a list of already built elements via semiparse, or from a binary stream via decode, which
 * reads nothing because encode writes nothing. The star, plus and optional helpers wrap the
 * single-element readers with lookahead tests on the element name or on TAG_INDEX. Cached parse
 * and decode closures let generic runtime code build instances without naming this class.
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
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Element_overrideModifier
    extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
    {


    /**
     * Identifies this element type among built elements; lookahead and semiparse compare it with
     * getTagIndex of the next element rather than comparing names.
     */
    public static final int TAG_INDEX = 11;


    public static final String TAG_NAME = "overrideModifier";
    
    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_overrideModifier()
        {
        super(name);
        // initAttrs() runs before set() so that a subclass override, like the anonymous one made
        // in parse, can apply attributes during construction.
        initAttrs();
        set();
        }

    private Element_overrideModifier(org.w3c.dom.Element EE, Extension extension,
                                     TypedNode.ParseListener<Element> L) throws TDOMException
        {
        // Only the base class reads the DOM element, since this element has no children to map
        // onto fields.
        super(EE);
        }

    Element_overrideModifier(ContentMapping C, Extension extension,
                             TypedNode.ParseListener<Element> L) throws TDOMException
        {
        // extractElement recovers the DOM element from the content mapping, and the DOM
        // constructor does the rest.
        this(extractElement(C), extension, L);
        }

    @SafeVarargs
    public Element_overrideModifier(TypedSubstantial<Extension>... contents) throws TDOMException
        {
        // Delegates with null attributes, so only the content handling of the semiparsing
        // constructor applies.
        this(null, contents);
        }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_overrideModifier(Attributes A,
                                    TypedSubstantial<Extension>... contents) throws TDOMException
        {
        super(name);
        // Attributes are applied only when supplied; the no-argument initAttrs then runs either
        // way.
        if (A != null)
            initAttrs(A);
        initAttrs();
        // The contents go to semiparseEmpty, because this element has no child slot to fill.
        semiparseEmpty(contents);
        set();
        }



    public void set()
        {
        }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException
        {
        // is a nullary branch, nothing to do...
        }

    static Element_overrideModifier decode(DecodingInputStream S, Extension extension) throws IOException, TDOMException
        {
        // No bytes are read: encode emits nothing for this element, so the stream is left exactly
        // where the caller's next item starts.
        return new Element_overrideModifier();
        }

    @Override
    public final int getTagIndex()
        {
        return TAG_INDEX;
        }

    static Element_overrideModifier parse(org.w3c.dom.Element EE, Extension extension,
                                       TypedNode.ParseListener<Element> listener) throws TDOMException
        {
        return new Element_overrideModifier(EE, extension, listener);
        }


    static Element_overrideModifier parse(ContentMapping m,  Extension extension,
                                       TypedNode.ParseListener<Element> listener) throws TDOMException
        {
        return new Element_overrideModifier(m, extension, listener);
        }

    /**
     * Holds the closure built by getParseClosure; both newInstance forms forward to the matching
     * static parse overload.
     */
    private static TypedContent.ParsingConstructor<? extends Element_overrideModifier, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_overrideModifier, Element, Extension, TDOMException> getParseClosure()
        {
        // Created on the first request and returned unchanged on every later call.
        if (parseClosure == null)
            {
            parseClosure = new TypedContent.ParsingConstructor<Element_overrideModifier, Element, Extension, TDOMException>()
                {
                @Override
                public Element_overrideModifier newInstance(ContentMapping m,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                    return parse(m, extension, listener);
                    }


                @Override
                public Element_overrideModifier newInstance(SAXEventStream stream,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                    // The SAX form forwards to the public parse, which consumes the whole element
                    // including its end tag.
                    return parse(stream, extension, listener);
                    }

                };
            }
        return parseClosure;
        }

    private static TypedContent.DecodingConstructor<? extends Element_overrideModifier, Extension, TDOMException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_overrideModifier, Extension, TDOMException> getDecodeClosure()
        {
        if (decodeClosure == null)
            {
            decodeClosure = new TypedContent.DecodingConstructor<Element_overrideModifier, Extension, TDOMException>()
                {
                @Override
                public Element_overrideModifier newInstance(DecodingInputStream S,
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
        // Any attribute set is accepted and nothing is stored, so attribute values have no effect
        // on this element.
        return;
        }



    static Element_overrideModifier[] parseStar(SAXEventStream S, Extension extension,
                                        TypedNode.ParseListener<Element> L) throws TDOMException
        {
        ArrayList<Element_overrideModifier> result = new ArrayList<>();
        // Zero or more: lookahead peeks at the next start tag without consuming it, so an empty
        // array comes back when the next event is not this element.
        while (lookahead(S, extension, false))
            {
            result.add(parse(S, extension, L));
            }
        return result.toArray(new Element_overrideModifier[result.size()]);
        }


    static Element_overrideModifier[] parsePlus(SAXEventStream S, Extension extension,
                                        TypedNode.ParseListener<Element> L) throws TDOMException
        {
        ArrayList<Element_overrideModifier> result = new ArrayList<>();
        do
            {
            // The first element is parsed before any lookahead, so at least one must be present,
            // and its absence is reported by parse rather than giving an empty array.
            result.add(parse(S, extension, L));
            } while (lookahead(S, extension, false));
        return result.toArray(new Element_overrideModifier[result.size()]);
        }




    static Element_overrideModifier parseOptional(SAXEventStream S, Extension extension,
                                          TypedNode.ParseListener<Element> L) throws TDOMException
        {
        // Returns null instead of an instance when the next start tag belongs to some other
        // element.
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
        // Only the element name is tested; neither the extension nor the flag changes the answer.
        if (S.lookaheadStartElement(name))
            {
            return true;
            }
        return false;
        }



    public static Element_overrideModifier parse(SAXEventStream S, Extension extension,
                                          TypedNode.ParseListener<Element> L) throws TDOMException
        {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the recorded span stops just ahead of the closing tag.
        Location startloc = S.getLocation();
        final Attributes A = matchStartElement(S, name);
        // no element declarations...
        Location endloc = S.getLocation();
        matchEndElement(S, name);
        // The anonymous subclass overrides initAttrs() so that the attributes A captured from the
        // start tag are applied when the constructor calls initAttrs().
        Element_overrideModifier E = new Element_overrideModifier()
            {
            @Override
            protected void initAttrs()
                {
                initAttrs(A);
                }
            };
        E.setLocation(startloc, endloc);
        // The listener, when given, receives the element only after its location has been set.
        if (L != null)
            {
            L.element(E);
            }
        return E;
        }




    static Element_overrideModifier[] semiparseStar(LookaheadIterator<? extends Element> M) throws TDOMException
        {
        ArrayList<Element_overrideModifier> result = new ArrayList<>();
        // Same shape as parseStar, but over elements that are already built, matched on TAG_INDEX.
        while (lookahead(M, false))
            {
            result.add(semiparse(M));
            }
        return result.toArray(new Element_overrideModifier[result.size()]);
        }


    static Element_overrideModifier[] semiparsePlus(LookaheadIterator<? extends Element> M) throws TDOMException
        {
        ArrayList<Element_overrideModifier> result = new ArrayList<>();
        do
            {
            // The first semiparse runs without a lookahead, so an empty iterator or a different
            // next element raises TDOMException.
            result.add(semiparse(M));
            } while (lookahead(M, false));
        return result.toArray(new Element_overrideModifier[result.size()]);
        }


    static Element_overrideModifier semiparseOptional(LookaheadIterator<? extends Element> M) throws TDOMException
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
        // hasNext is checked first so that lookahead(0) is never asked for an element past the
        // end.
        if (M.hasNext() && M.lookahead(0).getTagIndex() == TAG_INDEX)
            {
            return true;
            }
        return false;
        }


    static Element_overrideModifier semiparse(LookaheadIterator<? extends Element> M) throws TDOMException
        {
        if (!M.hasNext())
            {
            throw new TDOMException("expected <" + name + ">, found end");
            }
        // The next element is only peeked; the iterator advances through next only on a match, so
        // after a mismatch the caller's iterator is where it was and the message names the element
        // found.
        Element E = M.lookahead(0);
        if (E.getTagIndex() == TAG_INDEX)
            {
            return (Element_overrideModifier)M.next();
            }
        throw new TDOMException("expected <" + name + ">, found <" + E.getName() + ">");
        }




    @Override
    public void host(Visitor V)
        {
        // Double dispatch: this call selects the visitor's overload for this element type.
        V.visit(this);
        }

    @Override
    public void identify(BaseMatcher v)
        {
        // Same double dispatch for matchers: the action overload for this element type is chosen
        // here.
        v.action(this);
        }


    public final Element_overrideModifier checkRequiredAttrs()
        {
        // There are no required attributes to check, so the element returns itself for chaining.
        return this;
        }


    public static TypedDTD.ElementInfo getInterfaceInfo()
        {
        // A new info object pairing the element name with this class is made on every call.
        return new TypedDTD.ElementInfo(name, Element_overrideModifier.class);
        }



    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
