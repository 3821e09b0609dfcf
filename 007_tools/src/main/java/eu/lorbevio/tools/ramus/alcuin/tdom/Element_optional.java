/*
 * Represents an element named optional that has no attributes and no child fields, and provides
 * every way this element is built, read and written. It can be parsed from a DOM element, a
 * content mapping or a SAX event stream, or picked out of a list of elements that are already
 * built. It can also be encoded and decoded in binary, where both directions move no data. The
 * star, plus and optional helpers give the repetition forms for both the SAX path and the
 * already-built path. The parse and decode closures are created on first use, cached in static
 * fields and handed out to callers.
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
public class Element_optional extends Element_modifier implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * lookahead and semiparse compare this index with getTagIndex() on elements that are already
     * built, so they can recognise this type without instanceof.
     */
    public static final int TAG_INDEX = 30;

    public static final String TAG_NAME = "optional";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(
            "optional");

    /**
     * Set on first call to getParseClosure and then reused; decodeClosure works the same way
     * through getDecodeClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_optional, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_optional, Extension, TDOMException> decodeClosure;

    public Element_optional()
    {
        // The no-arg initAttrs() call below is the hook that parse(SAXEventStream) overrides to
        // inject captured attributes.
        super(name);
        this.initAttrs();
        this.set();
    }

    private Element_optional(org.w3c.dom.Element owner, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The class has no child fields, so only the superclass setup runs here.
        super(owner);
    }

    Element_optional(ContentMapping stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // extractElement pulls the DOM element out of the mapping, then the owner-based
        // constructor does the rest.
        this(extractElement(stream), ext, listener);
    }

	@SafeVarargs
 public Element_optional(TypedSubstantial<Extension>... contents) throws TDOMException
    {
        this(null, contents);
    }

	@SemiparsingConstructor
	@SafeVarargs
 public Element_optional(@Opt Attributes attrs,
            TypedSubstantial<Extension>... contents) throws TDOMException
    {
        // Explicit attributes are applied before the no-arg initAttrs hook, and the contents go
        // through semiparseEmpty before set() runs.
        super(name);
        if (attrs != null)
            this.initAttrs(attrs);
        this.initAttrs();
        semiparseEmpty(contents);
        set();
    }

    public void set()
    {
    }

    /**
     * Writes nothing, and decode reads nothing. If fields are ever added, both methods must change
     * together and in the same order.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension ext)
            throws IOException
    {
    }

    static Element_optional decode(DecodingInputStream stream, Extension ext)
            throws IOException, TDOMException
    {
        // Consumes no bytes from the stream, to match the empty output of encode.
        return new Element_optional();
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst)
    {
        /* no fields to dump */
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_optional parse(org.w3c.dom.Element owner,
            Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_optional(owner, ext, listener);
    }

    static Element_optional parse(ContentMapping stream,
            Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_optional(stream, ext, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_optional, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on first use; both overloads delegate to the static parse methods, so the SAX
        // overload goes through tag matching and listener notification.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_optional, Element, Extension, TDOMException>()
            {
                public Element_optional newInstance(ContentMapping stream,
                        Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_optional.parse(stream, ext, listener);
                }

                public Element_optional newInstance(SAXEventStream stream,
                        Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_optional.parse(stream, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_optional, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_optional, Extension, TDOMException>()
            {
                public Element_optional newInstance(
                        DecodingInputStream stream, Extension ext)
                        throws IOException, TDOMException
                {
                    return Element_optional.decode(stream, ext);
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

	/**
	 * Stops at the first event that is not an optional start tag. With no match it returns an
	 * empty array, and two adjacent optional elements give a length-2 array.
	 */
	static Element_optional[] parseStar( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
		ArrayList<Element_optional> optList = new ArrayList<Element_optional>();
		while ( lookahead( stream, ext, false ) )
			optList.add( parse( stream, ext, listener ) );
		return optList.toArray( new Element_optional[optList.size()] );
	}

	static Element_optional[] parsePlus( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
		ArrayList<Element_optional> optList = new ArrayList<Element_optional>();
		// The first parse runs unconditionally, so at least one element is required; lookahead
		// only controls the repeats.
		do
			optList.add( parse( stream, ext, listener ) );
		while ( lookahead( stream, ext, false ) );
		return optList.toArray( new Element_optional[optList.size()] );
	}

	static Element_optional parseOptional( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
		if ( lookahead( stream, ext, false ) )
			return parse( stream, ext, listener );
		// A null result means the element was absent.
		return null;
	}

	static boolean lookahead( SAXEventStream stream,
        Extension ext, boolean relaxLookahead )
 {
		if ( stream.lookaheadStartElement( name ) )
			return true;
		return false;
	}

    /**
     * Records the start location, matches the start tag and keeps its attributes, records the end
     * location before the end tag, then matches the end tag.
     */
    public static Element_optional parse( SAXEventStream stream,
        Extension ext, TypedNode.ParseListener<Element> listener ) throws TDOMException
 {
        Location start = stream.getLocation();
		final org.xml.sax.Attributes attrs = matchStartElement( stream, name );
        Location end = stream.getLocation();
		matchEndElement( stream, name );
		// The no-arg constructor calls initAttrs(); this override redirects that call to
		// initAttrs(attrs) with the attributes captured from the start tag.
		Element_optional ret = new Element_optional() {
			@Override
			protected void initAttrs()
 {
				initAttrs( attrs );
			}
		};
        ret.setLocation(start, end);
		// The listener sees the element only after its location has been set.
		if ( listener != null )
			listener.element( ret );
		return ret;
	}

	/**
	 * Semiparse variants consume elements that are already built, not SAX events.
	 */
	static Element_optional[] semiparseStar( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		ArrayList<Element_optional> optList = new ArrayList<Element_optional>();
		while ( lookahead( contents, false ) )
			optList.add( semiparse( contents ) );
		return optList.toArray( new Element_optional[optList.size()] );
	}

	static Element_optional[] semiparsePlus( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		ArrayList<Element_optional> optList = new ArrayList<Element_optional>();
		do
			optList.add( semiparse( contents ) );
		while ( lookahead( contents, false ) );
		return optList.toArray( new Element_optional[optList.size()] );
	}

	@Opt
	static Element_optional semiparseOptional( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		if ( lookahead( contents, false ) )
			return semiparse( contents );
		return null;
	}

static boolean lookahead( LookaheadIterator<? extends Element> contents, boolean allowEndElement ) {
		// Looks only at the first item, and an exhausted iterator yields false.
		if (contents.hasNext() && contents.lookahead(0).getTagIndex()==TAG_INDEX) return true;
		return false;
	}

static Element_optional semiparse( LookaheadIterator<? extends Element> contents ) throws TDOMException
 {
		// Running out of input and finding a different tag both raise TDOMException, and the
		// message names what was found.
		if (!contents.hasNext()) throw new TDOMException("expected <"+name+">, found end");
		final Element found = contents.lookahead(0);
		if (found.getTagIndex()==TAG_INDEX) {
			// The cast relies on TAG_INDEX identifying this class.
			return (Element_optional) contents.next();
		} else throw new TDOMException("expected <"+name+">, found <"+found.getName()+">");
	}

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: this call selects the visit overload for this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    public final Element_optional checkRequiredAttrs()
    {
        // There are no attributes, so there is nothing to check.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_optional.class);
    }
}
