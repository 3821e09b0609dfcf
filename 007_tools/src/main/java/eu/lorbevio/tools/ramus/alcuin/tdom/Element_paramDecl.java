/*
 * Represents a paramDecl element that holds exactly one Element_id child, and supports every way
 * of building, reading and writing it. The DOM, content-mapping and SAX parse paths each read that
 * single child between the element's start and end tags. The semiparsing constructor accepts a
 * list of elements that are already built and enforces that it holds exactly one id. Binary
 * encoding writes only the child, and decode reads it back in the same order. The star, plus and
 * optional helpers, and the lazily cached closures, follow the same pattern as the other element
 * classes.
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

@User
public class Element_paramDecl extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Tag index compared by lookahead and semiparse to recognise this type among elements that are
     * already built.
     */
    public static final int TAG_INDEX = 4;

    public static final String TAG_NAME = "paramDecl";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(
            "paramDecl");
    /********** effective members **********/

    Element_id elem_1_id;

    /********** effective constructors **********/

    public Element_paramDecl(Element_id elem_1_id)
    {
        // initAttrs() runs before set, so the anonymous subclass in parse can apply its captured
        // attributes before the child is stored.
        super(name);
        this.initAttrs();
        this.set(elem_1_id);
    }

    private Element_paramDecl(org.w3c.dom.Element owner, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        super(owner);
        // The DOM children are mapped first, and then exactly one Element_id is parsed from that
        // mapping.
        ContentMapping stream = DTD.dtd.parseContent(owner);
        this.elem_1_id = Element_id.parse(stream,
                ext, listener);
    }

    Element_paramDecl(ContentMapping stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        this(extractElement(stream), ext, listener);
    }

	@SafeVarargs
 public Element_paramDecl(Element...contents) throws TDOMException
    {
        this(null, contents);
    }

	@SemiparsingConstructor
	@SafeVarargs
 public Element_paramDecl(@Opt Attributes attrs, Element...contents) throws TDOMException
    {
        // Contents must be exactly one Element_id: (id) succeeds, () fails with "found end", and
        // (id, id) fails on the trailing check below.
        super(name);
        if (attrs != null)
            this.initAttrs(attrs);
        this.initAttrs();
        LookaheadIterator<Element> stream = new LookaheadIterator<Element>(contents);
        this.set(Element_id.semiparse(stream));
        // Without this check, extra elements after the id would be silently dropped.
        if (stream.hasNext())
        { // something follows after contents were parsed
            throw new TDOMException("expected end, found <" + stream.next().getName() + ">");
        }
    }

    public void set(Element_id elem_1_id)
    {
        // The child goes through checkStrict, labelled with the field name; the setter uses a
        // different label.
        this.elem_1_id = this.checkStrict("elem_1_id",
                elem_1_id);
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension ext)
            throws IOException
    {
        // The only data written is the child, so decode must read exactly one Element_id.
        this.elem_1_id.encode(false, stream, ext);
    }

    static Element_paramDecl decode(DecodingInputStream stream, Extension ext)
            throws IOException, TDOMException
    {
        // Mirrors encode by reading one Element_id and passing it to the public constructor.
        return new Element_paramDecl(
                Element_id.decode(stream, ext));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst)
    {
        // The snapshot lists the single child.
        dst.add(this.elem_1_id);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }
    /********** effective accessors **********/

    @User
    public Element_id getElem_1_id()
    {
        return this.elem_1_id;
    }

    @User
    public Element_id setElem_1_id(Element_id elem_1_id)
    {
        // Returns the previous child so the caller can keep or reattach it.
        Element_id old = this.getElem_1_id();
        this.elem_1_id = this.checkStrict("newElem_1_id", elem_1_id);
        return old;
    }

    static Element_paramDecl parse(org.w3c.dom.Element owner,
            Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_paramDecl(owner, ext, listener);
    }

    static Element_paramDecl parse(ContentMapping stream,
            Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_paramDecl(stream, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_paramDecl, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_paramDecl, Extension, TDOMException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Element_paramDecl, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on first use and cached; both overloads delegate to the static parse methods.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_paramDecl, Element, Extension, TDOMException>()
            {
                public Element_paramDecl newInstance(ContentMapping stream,
                        Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_paramDecl.parse(stream, ext, listener);
                }

                public Element_paramDecl newInstance(SAXEventStream stream,
                        Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_paramDecl.parse(stream, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_paramDecl, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_paramDecl, Extension, TDOMException>()
            {
                public Element_paramDecl newInstance(
                        DecodingInputStream stream, Extension context)
                        throws IOException, TDOMException
                {
                    return Element_paramDecl.decode(stream, context);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs)
    {
        /* no attributes to set */
    }

	static Element_paramDecl[] parseStar( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
		// Collects paramDecl elements until the next event is something else; with none it returns
		// an empty array.
		ArrayList<Element_paramDecl> optList = new ArrayList<Element_paramDecl>();
		while ( lookahead( stream, ext, false ) )
			optList.add( parse( stream, ext, listener ) );
		return optList.toArray( new Element_paramDecl[optList.size()] );
	}

	static Element_paramDecl[] parsePlus( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
		ArrayList<Element_paramDecl> optList = new ArrayList<Element_paramDecl>();
		// The first parse is unconditional, so at least one element is required.
		do
			optList.add( parse( stream, ext, listener ) );
		while ( lookahead( stream, ext, false ) );
		return optList.toArray( new Element_paramDecl[optList.size()] );
	}

	static Element_paramDecl parseOptional( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
		if ( lookahead( stream, ext, false ) )
			return parse( stream, ext, listener );
		// A null result means no paramDecl is present.
		return null;
	}

	static boolean lookahead( SAXEventStream stream,
        Extension ext, boolean relaxLookahead )
 {
		if ( stream.lookaheadStartElement( name ) )
			return true;
		return false;
	}

    public static Element_paramDecl parse( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
        // Order: start location, start tag, the id child, end location, end tag. The end location
        // therefore falls after the child and before the end tag.
        Location start = stream.getLocation();
		final org.xml.sax.Attributes attrs = matchStartElement( stream, name );
		Element_id temp1 = Element_id.parse( stream, ext, listener );
        Location end = stream.getLocation();
		matchEndElement( stream, name );
		// The anonymous subclass feeds the captured attributes through the initAttrs() hook that
		// the constructor calls.
		Element_paramDecl ret = new Element_paramDecl( temp1 ) {
			@Override
			protected void initAttrs()
 {
				initAttrs( attrs );
			}
		};
        ret.setLocation(start, end);
		// The child has already been reported through the same listener during its own parse,
		// before this element.
		if ( listener != null )
			listener.element( ret );
		return ret;
	}

	static Element_paramDecl[] semiparseStar( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		// Works over elements that are already built; the loop ends at the first item with a
		// different tag index.
		ArrayList<Element_paramDecl> optList = new ArrayList<Element_paramDecl>();
		while ( lookahead( contents, false ) )
			optList.add( semiparse( contents ) );
		return optList.toArray( new Element_paramDecl[optList.size()] );
	}

	static Element_paramDecl[] semiparsePlus( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		ArrayList<Element_paramDecl> optList = new ArrayList<Element_paramDecl>();
		do
			optList.add( semiparse( contents ) );
		while ( lookahead( contents, false ) );
		return optList.toArray( new Element_paramDecl[optList.size()] );
	}

	@Opt
	static Element_paramDecl semiparseOptional( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		if ( lookahead( contents, false ) )
			return semiparse( contents );
		return null;
	}

static boolean lookahead( LookaheadIterator<? extends Element> contents, boolean allowEndElement ) {
		// Only the next item is inspected, and an empty iterator gives false.
		if (contents.hasNext() && contents.lookahead(0).getTagIndex()==TAG_INDEX) return true;
		return false;
	}

static Element_paramDecl semiparse( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		if (!contents.hasNext()) throw new TDOMException("expected <"+name+">, found end");
		final Element found = contents.lookahead(0);
		// A matching index means the element is consumed as is, with no further parsing.
		if (found.getTagIndex()==TAG_INDEX) {
			return (Element_paramDecl) contents.next();
		} else throw new TDOMException("expected <"+name+">, found <"+found.getName()+">");
	}

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch onto the visit overload for this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    public final Element_paramDecl checkRequiredAttrs()
    {
        // There are no attributes, so there is nothing to check.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class for the DTD description.
        return new TypedDTD.ElementInfo(name, Element_paramDecl.class);
    }
}
