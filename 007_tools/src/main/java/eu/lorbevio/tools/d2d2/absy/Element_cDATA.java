/*
 * Models the element cEMPTY... no wait, this is cDATA: models the empty element cDATA as a typed
 * node with no attribute handling of its own and no content. It builds instances in four ways:
 * from a DOM element or content mapping, from a SAX event stream, from a decoding input stream, or
 * by taking an already built node from a lookahead iterator. The star, plus and optional helpers
 * for both the event stream and the iterator each combine a lookahead test with a single-element
 * parse or semiparse. Two static closures are created lazily and wrap parse and decode, so generic
 * runtime code can build instances without naming this class.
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
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

import org.xml.sax.Attributes;

/** Implements {@code <cDATA/>}.
 *
 *  Auto-generated implementation type.
*/
@User
public class Element_cDATA
extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /* RUNTIME SUPPORT */
    // namespace declaration and allocation
    public static final int TAG_INDEX = 65;
    /**
     * The iterator-based lookahead and semiparse compare getTagIndex against the literal 65 rather
     * than this constant, so the two must stay equal.
     */
    public static final String TAG_NAME = "cDATA";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Serves as the tag identity: stream lookahead, start and end tag matching, and the semiparse
     * error messages all use this name.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName("cDATA");

    // parse/serialize closures, created lazily
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_cDATA,Element,Extension> parseClosure;
    /**
     * Both closure fields start out null and are filled on the first call of their getter, then
     * reused on every later call.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_cDATA,Extension> decodeClosure;

    // local variables (none), with constructors
    /**  Trivial default constructor.
     */
    public Element_cDATA()
    {
        // The order matters: initAttrs runs before set, so a subclass that overrides initAttrs, as
        // the SAX parse does, has its attributes applied before set runs.
        super(name);
        initAttrs();
        this.set();
    }

    private Element_cDATA(org.w3c.dom.Element e, Extension x, TypedNode.ParseListener<Element> pl)
    throws TDOMException
    {
        // Builds directly from the DOM element through the superclass constructor.
        super(e);
    }

    /* package-private */ Element_cDATA(ContentMapping cm, Extension x, TypedNode.ParseListener<Element> pl)
    throws TDOMException 
    {
        // The content mapping is first reduced to its DOM element by extractElement, and then the
        // DOM constructor does the rest.
        this(extractElement(cm),x,pl);
    }

    /**  Trivial constructor for arbitrary members (if any).
     */
    public @SafeVarargs Element_cDATA(TypedSubstantial<Extension> ... members) throws TDOMException
    {
        // Passing a null attribute set makes the semiparsing constructor skip its explicit
        // attribute step.
        this((Attributes)null, members);
    }

    /* semi-parsing constructor */
    public @SemiparsingConstructor @SafeVarargs Element_cDATA(@Opt Attributes attributes, TypedSubstantial<Extension> ... members) throws TDOMException 
    {
        super(name);
        if (attributes != null) 
        {
            // Explicit attributes are applied first and the no-argument initAttrs runs after that.
            // So both steps run when attributes are given, and only the second runs when they are
            // null.
            initAttrs(attributes);
        }
        initAttrs();
        // The element declares no content, so the given members go to semiparseEmpty instead of
        // being stored in fields.
        semiparseEmpty(members);
        this.set();
    }

    /**  Set and check arbitrary member (if any), then set derived ones (if
     *  any), and finally check all.
     */
    public void set()
    {
    }

    /* SERIALIZATION */
    public final void encode(EncodingOutputStream eos, Extension x) throws IOException
    {
    }

    /* package-private */ static Element_cDATA decode (DecodingInputStream dis, Extension x) throws IOException
    {
        // encode writes nothing, so decode reads nothing from the stream and returns a fresh
        // default instance. The two must change together if fields are ever added.
        Element_cDATA created = new Element_cDATA();
        return created;
    }

    /* Dump for snapshot testing */
    public void __dumpElementSnapshot(final java.util.List<TypedSubstantial<Extension>> out)
    {
    }

    /**
     * Identifies the element type by number, which lets iterator lookahead tell cDATA nodes (65)
     * from other elements without checking the class.
     */
    public final int getTagIndex() {return TAG_INDEX;}

    /* DOM PARSING */
    /* DOM parsing constructors */
    /* package-private */ static Element_cDATA parse (org.w3c.dom.Element tree, Extension x, TypedNode.ParseListener<Element> pl)
    throws TDOMException
    {
        return new Element_cDATA(tree,x,pl);
    }

    /* package-private */ static Element_cDATA parse (ContentMapping cm, Extension x, TypedNode.ParseListener<Element> pl) throws TDOMException 
    {
        return new Element_cDATA(cm,x,pl);
    }

    /* IMPL */
    static TypedContent.ParsingConstructor<? extends Element_cDATA,Element,Extension> getParseClosure()
    {
        // The first call builds the closure and stores it in the static field, and later calls
        // return that same object.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_cDATA,Element,Extension>()
            {
                public Element_cDATA newInstance(ContentMapping cm, Extension x, TypedNode.ParseListener<Element> pl) 
                throws TDOMException 
                {
                    // Routes the content-mapping form to the matching parse overload.
                    return parse(cm,x,pl);
                }
                public Element_cDATA newInstance(SAXEventStream es, Extension x, TypedNode.ParseListener<Element> pl) 
                throws TDOMException
                {
                    // Routes the event-stream form to the SAX parse below.
                    return parse(es,x,pl);
                }
            };
        }
        return parseClosure;
    }
    static TypedContent.DecodingConstructor<? extends Element_cDATA,Extension> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_cDATA,Extension>()
            {
                public Element_cDATA newInstance(DecodingInputStream dis, Extension x) throws IOException
                {
                    // Decoding goes through the static decode, which ignores the stream's contents
                    // for this element.
                    return decode(dis,x);
                }
            };
        }
        return decodeClosure;
    }
    protected void initAttrs(Attributes attributes)
    {
    }
    /* INTERFACE */
    // parse
    /**  Parse instance(s) from the given {@link SAXEventStream}
     *  (parameterization: event stream, substance, parse listener).
     *
     *  @param es
     *         the {@link SAXEventStream} to parse from
     *  @param x
     *         the information that can be substantial to this element
     *         (of type {@link Extension})
     *  @param pl
     *         the {@link TypedNode.ParseListener}
     */
    static Element_cDATA[] parseStar(SAXEventStream es, Extension x, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        // Zero or more: the loop continues while the next event starts a cDATA element, so an
        // empty array comes back when none is present.
        java.util.List<Element_cDATA> result = new java.util.ArrayList<Element_cDATA>();
        while (lookahead(es,x,false)) result.add(parse(es,x,pl));
        return result.toArray(new Element_cDATA[result.size()]);
    }
    static Element_cDATA[] parsePlus(SAXEventStream es, Extension x, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        java.util.List<Element_cDATA> result = new java.util.ArrayList<Element_cDATA>();
        // At least one: the first parse runs without a lookahead check, so what parse does on a
        // non-matching stream decides the outcome when no element is present. More elements are
        // then taken while lookahead holds.
        do {result.add(parse(es,x,pl));} while (lookahead(es,x,false));
        return result.toArray(new Element_cDATA[result.size()]);
    }
    static Element_cDATA parseOptional(SAXEventStream es, Extension x, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        // Gives null instead of parsing when the next event is not a cDATA start tag.
        if (lookahead(es,x,false))
        {
            return parse(es,x,pl);
        } else
        {
            return null;
        }
    }
    /* Checks whether the next event in the stream starts this element. */
    static boolean lookahead(SAXEventStream es, Extension x, boolean ignorelist)
    {
        // True only when the next event is a start tag carrying this element's name.
        if (es.lookaheadStartElement(name))
        {
            return true;
        } else
        {
            return false;
        }
    }
    public static Element_cDATA parse(SAXEventStream es, Extension x, TypedNode.ParseListener<Element> pl)
    throws TDOMException
    {
        // The start location is taken before the start tag is consumed and the end location right
        // after it, so the recorded span covers only the start tag.
        Location startLoc = es.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(es, name);
        Location endLoc = es.getLocation();
        // The end tag must follow the start tag directly, because the element has no content
        // between them.
        matchEndElement(es, name);
        // The anonymous subclass overrides initAttrs, so the default constructor's initAttrs call
        // forwards the captured start-tag attributes to initAttrs(attrs) while the object is being
        // built. attrs is final so it can be captured.
        Element_cDATA created = new Element_cDATA() { protected void initAttrs() { initAttrs(attrs); }};
        created.setLocation(startLoc,endLoc);
        // The listener is optional and is notified only after the location has been set, so it
        // sees a finished node.
        if (pl != null)
        {
            pl.element(created);
        };
        return created;
    }
    // semiparse
    static Element_cDATA[] semiparseStar(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        // Works on nodes that are already built: each matching node is moved from the iterator
        // into the result, and an empty array comes back if the first node does not match.
        java.util.List<Element_cDATA> result = new java.util.ArrayList<Element_cDATA>();
        while (lookahead(it,false))
        {
            result.add(semiparse(it));
        }
        return result.toArray(new Element_cDATA[result.size()]);
    }
    static Element_cDATA[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        java.util.List<Element_cDATA> result = new java.util.ArrayList<Element_cDATA>();
        do
        {
            // The first semiparse is unchecked, so an exhausted iterator or a different first
            // element makes it throw. Further nodes are taken only while lookahead holds.
            result.add(semiparse(it));
        } while (lookahead(it,false));
        return result.toArray(new Element_cDATA[result.size()]);
    }
    @Opt static Element_cDATA semiparseOptional(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        if (lookahead(it,false))
        {
            // Gives null and leaves the iterator untouched when the next node is missing or is not
            // cDATA.
            return semiparse(it);
        } else
        {
            return null;
        }
    }
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean ignorelist)
    {
        // Peeks at position 0 without consuming anything, and an exhausted iterator simply yields
        // false.
        if (it.hasNext() && ((Element) it.lookahead(0)).getTagIndex() == 65)
        {
            return true;
        } else
        {
            return false;
        }
    }
    static Element_cDATA semiparse(LookaheadIterator<? extends Element> it) throws TDOMException
    {
        if (!it.hasNext())
        {
            // Unlike lookahead, reaching the end of the iterator is an error here, because a cDATA
            // node was required.
            throw new TDOMException("expected <"+name+">, found end");
        }
        Element e = (Element)it.lookahead(0);
        if (e.getTagIndex() == 65)
        {
            // The node is consumed only after its tag index matched. On a mismatch the iterator
            // stays where it was and the exception names the element that was found.
            return (Element_cDATA) it.next();
        } else
        {
            throw new TDOMException("expected <"+name+">, found <"+e.getName()+">");
        }
    }

    /* TREEWALKER SUPPORT */
    public void host(Visitor v)
    {
        // Double dispatch: selects the visitor's overload for this element type.
        v.visit(this);
    }

    /* MATCH SUPPORT */
    public void identify(BaseMatcher desc)
    {
        // Double dispatch for matchers, handing this typed node to the matcher's action.
        desc.action(this);
    }

    /* META */
    /* Static accessor of the meta information.  */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {return new TypedDTD.ElementInfo(name,Element_cDATA.class);}
    /* POST-PROCESSING */
    public final Element_cDATA checkRequiredAttrs()
    {
        // There are no required attributes to check, so the node is returned unchanged, which
        // allows chained calls.
        return this;
    }
}
