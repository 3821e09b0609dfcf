/*
 * Represents a fieldTail element in a typed XML tree whose only content is an optional literal
 * child, held in elem_1_literal. Instances come from five paths: the plain constructor, a DOM
 * element read through the DTD content mapping, a SAX event stream, a semiparsed list of already
 * built elements, or a binary stream via decode. encode writes back the same single optional
 * child. The static star, plus, optional and lookahead helpers let a parent's content model
 * consume fieldTail occurrences, matching by tag name on SAX input and by TAG_INDEX on built
 * elements. The parse and decode closures are built on first request, cached, and route back into
 * these static methods.
 */
package eu.lorbevio.tools.lljava.tdom;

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
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Subclass of Element_memberTail; host and identify give visitors and matchers a
 * fieldTail-specific callback through double dispatch.
 */
@User public class Element_fieldTail extends Element_memberTail implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Tag index of this element, as returned by {@link #getTagIndex()}.
     */
    public final static int TAG_INDEX = 17 ;

    /*pp*/Element_literal elem_1_literal ; // IS 0..1

    /**
     * Name of this element.
     */
    public final static String TAG_NAME = "fieldTail" ;

    final static String namespaceURI = "" ;
    final static String prefix = "" ;
    final static String localName = "" ;

    /**
     * Element name.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME) ;

    /**
     * Null until getParseClosure is first called, then holds the same factory for every later
     * call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_fieldTail, Element, Extension, TDOMException> parseClosure ;
    /**
     * Decoding counterpart of parseClosure, filled lazily by getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_fieldTail, Extension, TDOMException> decodeClosure ;

    /**
     * Instance constructor for {@link Element_fieldTail}.
     */
    public Element_fieldTail(Element_literal
    elem_1_literal
    )
    {
        // The no-argument initAttrs call below is a hook: the SAX parse method overrides it in an
        // anonymous subclass to apply the start tag's attributes, which only works because this
        // constructor calls it.
        super(Element_fieldTail.name) ;
        this.initAttrs() ;
        this.set(
        elem_1_literal
        ) ;
    }

    /**
     * Constructor from {@link org.w3c.dom.Element}.
     */
    private Element_fieldTail(org.w3c.dom.Element
    elem_node, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        super(elem_node) ;

        // The DTD maps the DOM node's children against the content model, and the optional literal
        // is then taken from that mapping through Element_literal's parse closure.
        ContentMapping c = DTD.dtd.parseContent(elem_node) ;

        this.elem_1_literal = TypedElement.parseOptional(
            Element_literal.getParseClosure(),
            c, extension, listener)
            ;
    }


    Element_fieldTail(ContentMapping c, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Pulls the DOM element out of the content mapping and reparses it through the DOM
        // constructor, so both paths build the child the same way.
        this(extractElement(c), extension, listener) ;
    }

    /**
     * Sequence constructor.
     * @param q the content elements
     * @throws TDOMException if the sequence does not match the content model
     */
    @SafeVarargs
    public Element_fieldTail(Element... q) throws TDOMException
    {
        // Null attributes mean only the no-argument initAttrs hook runs.
        this((Attributes) null, q) ;
    }

    /**
     * Sequence constructor with optional attribute definitions.
     * @param attribs null or attribute definitions
     * @param q the content elements
     * @throws TDOMException if the sequence does not match the content model
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_fieldTail(@Opt Attributes attribs, Element... q) throws TDOMException
    {
        super(Element_fieldTail.name) ;
        // Explicit attributes, when given, are applied before the no-argument hook runs.
        if (attribs != null)
            this.initAttrs(attribs) ;
        this.initAttrs() ;
        // sequence attribute initialization code
        LookaheadIterator<Element> it = new LookaheadIterator<>(q) ;
        // Only a literal at the head of the iterator is taken, and a single value is stored, so
        // anything still pending afterwards fails the end check below; for example, two literal
        // elements in q leave the second unconsumed and the constructor throws naming it.
        this.set(
        Element_literal.semiparseOptional(it)
        ) ;
        // end of sequence attribute initialization code
                if (it.hasNext())
            throw new TDOMException("expected end, found <"+it.next().getName()+">") ;
    }


    /**
     * Set content.
     */
    public void set(
    Element_literal elem_1_literal
    )
    {
        // Stores the value directly, without the checkStrict step used by setElem_1_literal; null
        // means no literal, as hasElem_1_literal reports.
        this.elem_1_literal
            = elem_1_literal
            ;
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // decode reads exactly one optional literal, so the two stay symmetric as long as this
        // writes only this child.
        encodeOptional(false, this.elem_1_literal
            , out, extension);
    }

    /*pp*/static Element_fieldTail decode(DecodingInputStream in, Extension extension)
        throws IOException, TDOMException
    {
        // Reads the single optional literal written by encode and wraps it with the public
        // constructor; no attributes are read from the stream.
        return new Element_fieldTail(
        (Element_literal) decodeOptional(Element_literal.getDecodeClosure(), in, extension)
        );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        // An absent literal adds nothing, so a fieldTail without a literal yields an empty
        // snapshot.
        if (this.elem_1_literal!=null) out.add(this.elem_1_literal) ;
    }

    @Override
    public final int getTagIndex()
    {
        // The iterator-based lookahead and semiparse compare against this value to recognise
        // fieldTail elements among built elements.
        return TAG_INDEX ;
    }

    @User public boolean hasElem_1_literal()
    {
        return this.elem_1_literal != null ;
    }

    @User @Opt public Element_literal getElem_1_literal()
    {
        return this.elem_1_literal ;
    }

    @User public Element_literal setElem_1_literal(@Opt Element_literal elem_1_literal)
    {
        // The previous child is returned so a caller can swap values and keep the old one; the new
        // value passes through checkStrict under the label newElem_1_literal before it is stored.
        Element_literal old = this.getElem_1_literal() ;
        this.elem_1_literal = checkStrict("newElem_1_literal", elem_1_literal) ;
        return old ;
    }

    /**
     * Static factory (not to be seen by the user).
     */
    /*pp*/static Element_fieldTail parse(org.w3c.dom.Element
    elem_node, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_fieldTail(elem_node, extension, listener) ;
    }

    /**
     * Static factory (not to be seen by the user).
     */
    static Element_fieldTail parse(ContentMapping c, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_fieldTail(c, extension, listener) ;
    }

    /*pp*/static TypedContent.ParsingConstructor<? extends Element_fieldTail, Element, Extension, TDOMException> getParseClosure()
    {
        // The anonymous factory is built on the first call only; later calls return the cached
        // instance.
        if (Element_fieldTail.parseClosure == null)
        {
            Element_fieldTail.parseClosure
                 = new TypedContent.ParsingConstructor<Element_fieldTail, Element, Extension, TDOMException>()
            {
                // Used when a parent has a DOM content mapping; delegates to the content-mapping
                // factory.
                @Override
                public Element_fieldTail newInstance(ContentMapping c, Extension
                extension, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return Element_fieldTail.parse(c, extension, listener) ;
                }

                // Used when reading a SAX stream; delegates to the public stream parse method
                // further down.
                @Override
                public Element_fieldTail newInstance(SAXEventStream stream, Extension
                extension, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return Element_fieldTail.parse(stream, extension, listener) ;
                }
            } ;
        }
        return Element_fieldTail.parseClosure ;
    }
    /*pp*/static TypedContent.DecodingConstructor<? extends Element_fieldTail, Extension, TDOMException> getDecodeClosure()
    {
		if (Element_fieldTail.decodeClosure == null)
		{
			Element_fieldTail.decodeClosure
				 = new TypedContent.DecodingConstructor<Element_fieldTail, Extension, TDOMException>()
			{
				@Override
				public Element_fieldTail newInstance(DecodingInputStream stream, Extension extension)
					throws IOException, TDOMException
				{
					// Delegates to decode so closure callers and direct callers share one decoding
					// path.
					return Element_fieldTail.decode(stream, extension) ;
				}
			} ;
		
		}
		return Element_fieldTail.decodeClosure ;
    }


    /* ------ ATTRIBUTES ------ */

    @Override
    protected void initAttrs(Attributes attribs)
    {
        // "fieldTail" has no attributes
    }

    // element iteration

    /**
     * Parses a * occurrence.
     */
    /*pp*/static Element_fieldTail[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Collects zero or more consecutive fieldTail elements; the loop stops at the first event
        // that is not a fieldTail start tag, so an empty array is a valid result.
        ArrayList<Element_fieldTail> list = new ArrayList<>() ;
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener)) ;
        return list.toArray(new Element_fieldTail[list.size()]) ;
    }

    /**
     * Parses a + occurrence.
     */
    /*pp*/static Element_fieldTail[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_fieldTail> list = new ArrayList<>() ;
        // The first element is parsed without a lookahead check, so one occurrence is always
        // attempted and a mismatch surfaces from parse itself; further ones are taken while the
        // lookahead matches.
        do
        list.add(parse(stream, extension, listener)) ;
        while (lookahead(stream, extension, false)) ;
        return list.toArray(new Element_fieldTail[list.size()]) ;
    }

    /**
     * Parses a ? occurrence.
     */
    /*pp*/static Element_fieldTail parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Returns null without consuming anything when the next event is not a fieldTail start
        // tag.
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener) ;
        else
            return null ;
    }

    /*pp*/static boolean lookahead(SAXEventStream s, Extension extension, boolean create)
    {
        // Matches by element name only; the extension and create arguments are not consulted.
        if (s.lookaheadStartElement(name)) return true ;
        return false ;
    }

    /**
     * Static factory (not to be seen by the user).
     */
    @SuppressWarnings("resource")
    public static Element_fieldTail parse(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the recorded range runs up to just ahead of the closing tag.
        Location loc_start = s.getLocation() ;
        final Attributes attribs = matchStartElement(s, name) ;
        // Nested content is read between the two tags, and a literal is consumed only if one
        // starts here.
        Element_literal elem_1_literal
            = Element_literal.parseOptional(s, extension, listener)
            ;
        Location loc_end = s.getLocation() ;
        matchEndElement(s, name) ;

        // The anonymous subclass overrides the no-argument initAttrs hook so the constructor
        // applies the captured start-tag attributes; as a result the runtime class of the returned
        // object is an anonymous subclass rather than Element_fieldTail itself.
        Element_fieldTail ret = new Element_fieldTail(
        elem_1_literal
        )
        {
            @Override
            protected void initAttrs()
            {
                this.initAttrs(attribs) ;
            }
        } ;
        ret.setLocation(loc_start, loc_end);
        // The listener is called only after the location is set, so it receives a finished
        // element.
        if (listener != null)
            listener.element(ret);
        return ret ;
    }

    // element semi-parsing

    /**
     * Semi-parses a * occurrence.
     */
    /*pp*/static Element_fieldTail[] semiparseStar(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        // Iterator counterpart of parseStar: takes built fieldTail elements from the head while
        // their tag index matches.
        ArrayList<Element_fieldTail> list = new ArrayList<>() ;
        while (lookahead(stream, false))
            list.add(semiparse(stream)) ;
        return list.toArray(new Element_fieldTail[list.size()]) ;
    }

    /**
     * Semi-parses a + occurrence.
     */
    /*pp*/static Element_fieldTail[] semiparsePlus(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        ArrayList<Element_fieldTail> list = new ArrayList<>() ;
        // As in parsePlus, the first semiparse runs unchecked, so an empty or mismatched iterator
        // throws a TDOMException from semiparse.
        do
        list.add(semiparse(stream)) ;
        while (lookahead(stream, false)) ;
        return list.toArray(new Element_fieldTail[list.size()]) ;
    }

    /**
     * Semi-parses a ? occurrence.
     */
	/*pp*/@Opt
    static Element_fieldTail semiparseOptional(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        if (lookahead(stream, false))
            return semiparse(stream) ;
        else
            return null ;
    }

    /*pp*/static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean create)
    {
        // Peeks without advancing; an exhausted iterator yields false instead of failing.
        if (stream.hasNext()) {
            Element first = stream.lookahead(0) ;
            if ((first.getTagIndex() == TAG_INDEX)) // found matching element

                return true ;
        }
        return false ;
    }

    /*pp*/static Element_fieldTail semiparse(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        // Unlike lookahead, a missing or wrong element is an error here, reported with the
        // expected name and what was found.
        if (!stream.hasNext())
            throw new TDOMException("expected <"+name+">, found end") ;
        Element first = stream.lookahead(0) ;
        // Only a matching tag index advances the iterator, and the existing instance is returned
        // by cast rather than rebuilt.
        if ((first.getTagIndex() == TAG_INDEX)) // found matching element

            return (Element_fieldTail) stream.next() ;
        else
            throw new TDOMException("expected <"+name+">, found <"+first.getName()+">") ;
    }


    /**
     * The call resolves to the visitor overload for this class, since this has the static type
     * Element_fieldTail here.
     */
    @Override
    public void host(Visitor v)
    {
        v.visit(this) ;
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this) ;
    }

    /**
     * Check whether all required attributes are present.
     * @return this
     */
    public final Element_fieldTail checkRequiredAttrs()
    {
        // no required attributes
        return this ;
    }

    /**
     * Pairs the element name with the declared class, not with the anonymous runtime class
     * produced by SAX parsing.
     */
    @User public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(Element_fieldTail.name, Element_fieldTail.class) ;
    }
}
