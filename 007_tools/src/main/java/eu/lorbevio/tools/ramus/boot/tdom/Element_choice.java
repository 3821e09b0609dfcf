/*
 * Typed tree node for a choice element whose content is one required guarded child followed by an
 * optional choiceTail child. It can be built in four ways: from the two children directly, from a
 * DOM element through the DTD's content mapping, from a SAX event stream by matching start tag,
 * children and end tag, or by semiparsing a flat list of already-built elements. Binary decode
 * reads the two children in the same order that encode writes them. The lookahead methods decide
 * whether a choice comes next, and the star, plus and optional helpers repeat or skip parse based
 * on that answer. Lazily built closures let generic runtime code parse or decode this type without
 * naming it.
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

@SuppressWarnings("all")
public class Element_choice extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Semiparse lookahead recognises a choice in an element list by comparing each item's
     * getTagIndex() with this value, not by comparing names.
     */
    public static final int TAG_INDEX = 14;

    Element_guarded elem_1_guarded;

    /**
     * Static accessor, usable wherever a Function is expected, that returns the guarded child of
     * the given choice.
     */
    public static final Function<Element_choice, Element_guarded> 
    		getElem_1_guarded = new Function<Element_choice, Element_guarded>()
    {
        public Element_guarded apply(Element_choice enclosing)
        { return enclosing.getElem_1_guarded(); }
    };

    Element_choiceTail
     elem_1_choiceTail;

    /**
     * Static accessor that returns the optional tail and yields null when the choice has none.
     */
    public static final Function<Element_choice, Element_choiceTail> 
    		getElem_1_choiceTail = new Function<Element_choice, Element_choiceTail>()
    {
        public Element_choiceTail apply(Element_choice enclosing)
        { return enclosing.getElem_1_choiceTail(); }
    };

    public static final String TAG_NAME = "choice";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name= new NamespaceName(TAG_NAME);

    /**
     * initAttrs() runs before set, so a subclass override of initAttrs (as in the SAX parse) is
     * applied before the children are stored. set sends the guarded child through checkStrict but
     * stores the tail as given, so a null tail means the tail is absent.
     */
    public Element_choice(
            
            Element_guarded _elem_1_guarded,
            
            Element_choiceTail _elem_1_choiceTail)
    {
        super(name);
        initAttrs();
        set(
              _elem_1_guarded,
              _elem_1_choiceTail);
    }

    /**
     * The content mapping lists children by position: the post-increment of child makes the
     * guarded child index 0 and the tail index 1, so these two statements must keep this order.
     */
    private Element_choice(
            org.w3c.dom.Element element,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        super(element);
        ContentMapping contentMapping= DTD.dtd.parseContent(element);
        int child= 0;
        elem_1_guarded= Element_guarded
        .parse(contentMapping.getElem(child++), extension, listener);
        // The tail goes through parseOptional with choiceTail's parse closure, because position 1
        // may hold no element.
        elem_1_choiceTail = TypedElement.parseOptional(
                Element_choiceTail.getParseClosure(),
                contentMapping.getElem(child++), extension, listener);
    }

    Element_choice(
            ContentMapping contentMapping,
            final Extension extension,
            final TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Pulls the DOM element out of the mapping and reuses the DOM constructor, so both paths
        // read the children the same way.
        this(Element_choice.extractElement(contentMapping), extension, listener);
    }

    @SafeVarargs
    public Element_choice(Element... all)
    throws TDOMException
    {
        // Semiparses with no SAX attributes, so only initAttrs() runs.
        this(null, all);
    }

    /**
     * Consumes the varargs in order: the guarded child must come first, a choiceTail subtype may
     * follow, and any item left over raises a TDOMException. For example, the list [guarded,
     * barTail] gives both children, while [guarded, barTail, X] fails with "expected end, found
     * <X>".
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_choice(org.xml.sax.Attributes attributes, Element... all)
    throws TDOMException
    {
        super(name);
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> iter= new LookaheadIterator<Element>(all);
        Element_guarded _elem_1_guarded=(Element_guarded.semiparse(iter));
        Element_choiceTail
        _elem_1_choiceTail=(Element_choiceTail.semiparseOptional(iter));
        this.set(
              _elem_1_guarded,
              _elem_1_choiceTail);
        if (iter.hasNext())
            throw new TDOMException("expected end, found <"+iter.next().getName()+">");
    }

    public void set(
            
            Element_guarded _elem_1_guarded,
            
            Element_choiceTail _elem_1_choiceTail)
    {
        
        // Only the guarded child goes through checkStrict here; the tail may be null.
        this.elem_1_guarded = checkStrict("elem_1_guarded", _elem_1_guarded);
        this.elem_1_choiceTail = _elem_1_choiceTail;
    }

    public final void encode(final EncodingOutputStream os, final Extension extension)
    throws IOException
    {
        
        // Write order (guarded, then optional tail) must match the read order in decode, or
        // decoding will misread the stream.
        elem_1_guarded.encode(false, os, extension);
        encodeOptional(false, elem_1_choiceTail, os, extension);
    }

    static Element_choice decode(DecodingInputStream is, Extension extension)
    throws IOException, TDOMException
    {
        // Reads the guarded child, then the tail through choiceTail's decode closure. The public
        // constructor then runs initAttrs() and set, as it does for hand-built nodes.
        return new Element_choice(
            		
            		Element_guarded
            		.decode(is, extension),
                    
            		decodeOptional(
            				Element_choiceTail.getDecodeClosure(),
            				is, extension)
            		);
    }

    public final int getTagIndex()
    { return TAG_INDEX; }

    public Element_guarded getElem_1_guarded()
    {
        return elem_1_guarded;
    }

    /**
     * Replaces the guarded child after the checkStrict check and returns the previous child, which
     * may be the same object.
     */
    public Element_guarded setElem_1_guarded(Element_guarded newElem_1_guarded)
    {
        Element_guarded oldElem_1_guarded= getElem_1_guarded();
        elem_1_guarded=
            	checkStrict("newElem_1_guarded", newElem_1_guarded);
        return oldElem_1_guarded;
    }

    /**
     * Presence of the tail is defined only by a non-null field.
     */
    public boolean hasElem_1_choiceTail()
    {
        return elem_1_choiceTail != null;
    }

    public Element_choiceTail getElem_1_choiceTail()
    {
        return elem_1_choiceTail;
    }

    /**
     * Returns the tail that was replaced, which is null if there was none.
     */
    public Element_choiceTail setElem_1_choiceTail(Element_choiceTail newElem_1_choiceTail)
    {
        Element_choiceTail oldElem_1_choiceTail= getElem_1_choiceTail();
        elem_1_choiceTail=
            	checkStrict("newElem_1_choiceTail", newElem_1_choiceTail);
        return oldElem_1_choiceTail;
    }

    static Element_choice parse(
            org.w3c.dom.Element element,
            Extension extension,
            final TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_choice(element, extension, listener);
    }

    static Element_choice parse(
            ContentMapping contentMapping,
            Extension extension,
            final TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_choice(contentMapping, extension, listener);
    }

    /**
     * Created on the first getParseClosure call and reused after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_choice, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_choice, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // Both factory methods delegate to the static parse overloads: one for a content
            // mapping, one for a SAX stream.
            parseClosure= new TypedContent.ParsingConstructor<Element_choice, Element, Extension, TDOMException>()
            {
  				@Override
				public Element_choice newInstance(
						ContentMapping contentMapping,  Extension extension,
								TypedNode.ParseListener<Element> listener)
                throws TDOMException
				{
					return parse(contentMapping, extension, listener);
				}

  				@Override
				public Element_choice newInstance(SAXEventStream stream,  Extension extension,
						TypedNode.ParseListener<Element> listener)
                throws TDOMException
				{
					return parse(stream, extension, listener);
				}
            };
        }
        return parseClosure;
    }

    /**
     * Created on the first getDecodeClosure call and reused after that; it delegates to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_choice, Extension, TDOMException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_choice, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure= new TypedContent.DecodingConstructor<Element_choice, Extension, TDOMException>()
            {
                @Override
				public Element_choice newInstance(
						DecodingInputStream is,
						Extension extension) throws IOException, TDOMException
				{
					return decode(is, extension);
				}
            };
        }
        return decodeClosure;
    }

    /**
     * Empty override, so the SAX attributes handed to the semiparsing constructor or captured in
     * parse are not stored on the node.
     */
    @Override
	protected void initAttrs(org.xml.sax.Attributes attributes)
    {
    }

    /**
     * Zero or more: parses as long as the next event is a choice start tag, so it returns an empty
     * array when none follows.
     */
    static Element_choice[] parseStar(SAXEventStream stream, final Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    	ArrayList<Element_choice> list= new ArrayList<>();
        while (lookahead(stream,extension,false))
            list.add(parse(stream,extension,listener));
        return (Element_choice[]) list.toArray(
        		new Element_choice[list.size()]);
    }

    /**
     * One or more: the first parse runs without lookahead, so a missing choice is reported by
     * matchStartElement inside parse.
     */
    static Element_choice[] parsePlus(SAXEventStream stream, final Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    	ArrayList<Element_choice> list= new ArrayList<>();
        do
            list.add(parse(stream,extension,listener));
        while (lookahead(stream,extension,false));
        return (Element_choice[]) list.toArray(
        		new Element_choice[list.size()]);
    }

    static Element_choice parseOptional(SAXEventStream stream,
    		final Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        if (lookahead(stream,extension,false))
            return parse(stream,extension,listener);
        return null;
    }

	/**
	 * True only when the next SAX event is a start element with this element's name.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension,
			boolean wslokahead)
	{
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Reads the start location before the start tag and the end location before matchEndElement
     * consumes the end tag. The guarded child is required and the tail is optional.
     */
    public static Element_choice parse(final SAXEventStream stream, Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        Location startLoc= stream.getLocation();
        // start tag
        final Attributes attrs= matchStartElement(stream,name);
        // contents
        Element_guarded _elem_1_guarded= 
        		Element_guarded.parse(stream,extension,listener);
        Element_choiceTail
        _elem_1_choiceTail= 
        		Element_choiceTail.parseOptional(stream,extension,listener);
        Location endLoc= stream.getLocation();
        // end tag
        matchEndElement(stream,name);
        // The anonymous subclass overrides initAttrs(), which the constructor calls, so the
        // captured attrs are passed to initAttrs(Attributes) during construction.
        Element_choice element_choice= new Element_choice(
               		_elem_1_guarded, _elem_1_choiceTail)
        {
            @Override
			protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener is notified, so listeners see the node's source
        // span.
        element_choice.setLocation(startLoc, endLoc);
        if (listener != null)
            listener.element(element_choice);
        return element_choice;
    }

	// SEMIPARSE method and its utilities

    static Element_choice[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
    	ArrayList<Element_choice> list= new ArrayList<>();
        while (lookahead(iter,false))
            list.add(semiparse(iter));
        return (Element_choice[]) list.toArray(new Element_choice[list.size()]);
    }
    static Element_choice[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
    	ArrayList<Element_choice> list= new ArrayList<>();
        do
            list.add(semiparse(iter));
        while (lookahead(iter,false));
        return (Element_choice[]) list.toArray(new Element_choice[list.size()]);
    }
    static Element_choice semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
    	if (lookahead(iter,false))
    		return semiparse(iter);
    	return null;
    }
	/**
	 * False on an exhausted iterator or when the head's tag index is not TAG_INDEX. The head is
	 * only inspected, not consumed.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean ws)
	{
		if ((!iter.hasNext())||iter.lookahead(0).getTagIndex()!=TAG_INDEX) return false;
		return true;
	}
    /**
     * Builds nothing: it checks the head's tag index, then consumes and casts the item, which is
     * already a constructed choice. On an empty list it raises "expected <choice>, found end".
     */
    static Element_choice semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
    	if (!iter.hasNext())
    		throw new TDOMException("expected <"+name+">, found end");
    	Element head= iter.lookahead(0);
    	if (head.getTagIndex()==TAG_INDEX) return (Element_choice) iter.next();
    	throw new TDOMException("expected <"+name+">, found <"+head.getName()+">");
    }


    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void host(Visitor visitor)
    { visitor.visit(this); }

  /**
   * Double dispatch so the matcher's action overload for Element_choice is chosen.
   */
  @Override
public void identify(BaseMatcher matcher) { matcher.action(this); }

    public final Element_choice checkRequiredAttrs()
    {
        return this; // No checks needed (no required attributes)
    }

    public static TypedDTD.ElementInfo getInterfaceInfo()
    { return new TypedDTD.ElementInfo(name, Element_choice.class); }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null checks keep an absent tail out of the snapshot. Guarded comes before tail to match
        // document order.
        if (elem_1_guarded != null) list.add(elem_1_guarded);
        if (elem_1_choiceTail != null) list.add(elem_1_choiceTail);
    }
}
