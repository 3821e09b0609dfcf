/*
 * Represents one XHTML h6 element as a typed object with seventeen attribute fields and an ordered
 * list of mixed content items, each being either character data or a child element of one of two
 * alternative groups. Instances are built from a DOM element, a SAX event stream, a binary
 * decoding stream, a sequence of already built substantials, or plain Java values. All of these
 * paths share one lazily created ContentFactory, which maps child element names to alternative
 * index 0 or 1 and keeps parse and decode closures in that same index order. Parse and decode
 * paths create anonymous subclasses whose initAttrs override installs the stored attributes while
 * the constructor runs. encode writes the attributes in a fixed order and then the content, which
 * decode reads back in the same order.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

//===========================================================================
@User
public class Element_h6
    extends Element_heading
    implements Attr_id.Owner,
               Attr_class.Owner,
               Attr_style.Owner,
               Attr_title.Owner,
               Attr_lang.Owner,
               Attr_xml_lang.Owner,
               Attr_dir.Owner,
               Attr_onclick.Owner,
               Attr_ondblclick.Owner,
               Attr_onmousedown.Owner,
               Attr_onmouseup.Owner,
               Attr_onmouseover.Owner,
               Attr_onmousemove.Owner,
               Attr_onmouseout.Owner,
               Attr_onkeypress.Owner,
               Attr_onkeydown.Owner,
               Attr_onkeyup.Owner,
               TypedElement.MixedContentContainer,
               eu.lorbevio.tools.tdom.runtime.Identifiable,
               Visitable<Visitor>,
               eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
//===========================================================================
{
    /**
     * Returned by getTagIndex and compared in the iterator-based lookahead and semiparse, so those
     * paths identify h6 elements by this number and not by name.
     */
    public static final int TAG_INDEX = 17 ;
//---------------------------------------------------------------------------
    public static class Content
        extends TypedElement.MixedContent<Element,Extension>
        implements Visitable<Visitor>,Matchable<Matcher>
//---------------------------------------------------------------------------
    {
        // alternative content types
        public static final int ALT_Element_misc_inline = 0;
        /**
         * These indices match the second argument given to mapAlt in ContentFactory and the order
         * in which closures are added to its lists, so index 0 always means the misc-inline group
         * and 1 the inline group.
         */
        public static final int ALT_Element_inline = 1;
        // constructors
        public Content(String pcdata) {
            // Character data item; host and identify treat an altIndex of -1 as character data and
            // route it through toPCData.
            super(pcdata);
        }
        /**
         * Used only by ContentFactory.createContent, which passes the alternative index chosen by
         * name; the caller must pass an index that matches the model's real type, because
         * toElement_misc_inline and toElement_inline cast content based on that index alone.
         */
        private Content(int index,Element model) {
            super(index,model);
        }
        /**
         * Fixes the alternative index to 0 from the static type, so direct construction cannot
         * mismatch index and model.
         */
        public Content(Element_misc_inline model) {
            super(0,model);
        }
        /**
         * Fixes the alternative index to 1 from the static type of the model.
         */
        public Content(Element_inline model) {
            super(1,model);
        }
        // Visitable
        @Override public void host(Visitor v) {
            // Character data goes to the visitor's visit method directly, while an element item
            // hands the visitor to the child so the child's own host picks the matching visit
            // overload.
            if (altIndex == -1) v.visit(toPCData());
            else ((Element)content).host(v);
        }
        // Matchable
        @Override public void identify(Matcher i) {
            // Mirrors host: character data is matched as text, an element item delegates to the
            // child's identify so the matcher sees the concrete element type.
            if (altIndex == -1) i.match(toPCData());
            else ((Element)content).identify(i);
        }
        // accessors and predicates
        @Override final public int getAltCount() { return 2; }

        /**
         * False both for the other alternative and for character data, since character data has
         * altIndex -1.
         */
        final public boolean isElement_misc_inline() { return (altIndex==0); }
        /**
         * Returns null instead of throwing when this item holds character data or an inline
         * element, so callers can test the result rather than calling the predicate first.
         */
        final public Element_misc_inline toElement_misc_inline() {
            if (altIndex==0) return (Element_misc_inline)content;
            else return null;
        }
        /**
         * True only for items built with alternative index 1.
         */
        final public boolean isElement_inline() { return (altIndex==1); }
        /**
         * Returns null for character data and for misc-inline items; the cast is made only when
         * altIndex is 1.
         */
        final public Element_inline toElement_inline() {
            if (altIndex==1) return (Element_inline)content;
            else return null;
        }

    } // class Element_h6.Content

//---------------------------------------------------------------------------
    private static class ContentFactory
        extends TypedElement.MixedContentFactory<Content,
                                                 Element,
                                                 Extension,
                                                 TdomAttributeException>
//---------------------------------------------------------------------------
    {
        /**
         * Position in this list is the alternative index: getParseClosure(0) returns the
         * misc-inline constructor and getParseClosure(1) the inline one.
         */
        private static final ArrayList
            <TypedContent.ParsingConstructor
                 <?,Element,Extension,TdomAttributeException>>
             parseClosures =
        new ArrayList<TypedContent.ParsingConstructor
                          <?,Element,Extension,TdomAttributeException>>();

        /**
         * Same index rule as parseClosures, used when content is read from a DecodingInputStream.
         */
        private static final ArrayList
            <TypedContent.DecodingConstructor
                 <?,Extension,TdomAttributeException>>
             decodeClosures =
        new ArrayList<TypedContent.DecodingConstructor
                          <?,Extension,TdomAttributeException>>();

        /**
         * The order of the add calls fixes which closure sits at index 0 and 1, so reordering them
         * would parse children with the wrong group's constructor.
         */
        static
        {
            // Element_misc_inline goes first to sit at index 0, matching ALT_Element_misc_inline.
            parseClosures.add(Element_misc_inline.getParseClosure());
            parseClosures.add(Element_inline.getParseClosure());

            // Again misc-inline first so decode indices agree with parse indices and with the
            // Content constants.
            decodeClosures.add(Element_misc_inline.getDecodeClosure());
            decodeClosures.add(Element_inline.getDecodeClosure());
        }

        /**
         * Each mapAlt call ties a child element name to an alternative index; for example a child
         * named span maps to 1, so it is parsed with parseClosures.get(1) and wrapped by
         * createContent(1, model) as an inline item.
         */
        ContentFactory() {
            super(true);

        /* Mapping from names to "alternative indices" so that an element
           can be parsed as an instance of a content class:
         */
            mapAlt(Element_del.name,0);

            // del, script and ins are the names mapped to the misc-inline alternative 0.
            mapAlt(Element_script.name,0);

            mapAlt(Element_ins.name,0);

            // From here on every listed name maps to the inline alternative 1.
            mapAlt(Element_br.name,1);

            mapAlt(Element_bdo.name,1);

            mapAlt(Element_map.name,1);

            mapAlt(Element_span.name,1);

            mapAlt(Element_img.name,1);

            mapAlt(Element_object.name,1);

            mapAlt(Element_a.name,1);

            mapAlt(Element_tt.name,1);

            mapAlt(Element_small.name,1);

            mapAlt(Element_big.name,1);

            mapAlt(Element_b.name,1);

            mapAlt(Element_i.name,1);

            mapAlt(Element_sub.name,1);

            mapAlt(Element_strong.name,1);

            mapAlt(Element_code.name,1);

            mapAlt(Element_samp.name,1);

            mapAlt(Element_acronym.name,1);

            mapAlt(Element_var.name,1);

            mapAlt(Element_em.name,1);

            mapAlt(Element_kbd.name,1);

            mapAlt(Element_dfn.name,1);

            mapAlt(Element_sup.name,1);

            mapAlt(Element_q.name,1);

            mapAlt(Element_cite.name,1);

            mapAlt(Element_abbr.name,1);

            mapAlt(Element_button.name,1);

            mapAlt(Element_input.name,1);

            mapAlt(Element_select.name,1);

            mapAlt(Element_textarea.name,1);

            mapAlt(Element_label.name,1);
        }

        /**
         * Called by the mixed-content machinery for runs of character data.
         */
        @Override public Content createContent(String pcdata) {
            return new Content(pcdata);
        }
        /**
         * The cast to Element is needed because the private Content constructor takes the narrower
         * Element type; the index comes from the name mapping above.
         */
        @Override public Content createContent(int altIndex,TypedElement model)
        {
            return new Content(altIndex,(Element)model);
        }
        /**
         * An index other than 0 or 1 makes ArrayList.get throw IndexOutOfBoundsException, as only
         * two closures are registered.
         */
        @Override public TypedContent.ParsingConstructor
                          <?,Element,Extension,TdomAttributeException>
            getParseClosure(int altIndex)
        {
            return parseClosures.get(altIndex);
        }
        /**
         * Returns the decoding constructor for the same index as getParseClosure.
         */
        @Override public TypedContent.DecodingConstructor
                          <?,Extension,TdomAttributeException>
            getDecodeClosure(int altIndex)
        {
            // The same two-entry rule applies as for parse closures.
            return decodeClosures.get(altIndex);
        }
    } // class Element_h6.ContentFactory

// ATTRIBUTES
    private Attr_id attr_id = Attr_id.unspecified;
    /**
     * Each attribute field starts at its type's shared unspecified sentinel; getAttr_* replaces
     * the sentinel with a fresh object on first call, while readAttr_* returns it unchanged, so
     * presence can be checked by comparing with unspecified.
     */
    private Attr_class attr_class = Attr_class.unspecified;
    private Attr_style attr_style = Attr_style.unspecified;
    private Attr_title attr_title = Attr_title.unspecified;
    private Attr_lang attr_lang = Attr_lang.unspecified;
    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
    private Attr_dir attr_dir = Attr_dir.unspecified;
    private Attr_onclick attr_onclick = Attr_onclick.unspecified;
    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

// CONTENT
    private static ContentFactory factory = null;
    /**
     * Live list holding this element's mixed content in document order; constructors, setContent,
     * encode, __dumpElementSnapshot and getContent all work on this same list.
     */
    @User 	public final eu.lorbevio.tools.umod.runtime.CheckedList<Content> content =
        new eu.lorbevio.tools.umod.runtime.CheckedList<Content>();

    /**
     * Shared zero-length array used by the no-argument constructor and as the type-carrying dummy
     * argument to parseMixed.
     */
    @User @SuppressWarnings("unchecked")
    public static final Content[] EMPTY_CONTENT = new Content[]{};

// ELEMENT NAME
    public static final String TAG_NAME = "h6";
    /**
     * Namespace, prefix and local name are combined into name, which the SAX paths use to match
     * start and end tags.
     */
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    static final String prefix = "";
    static final String localName = "h6";
    /**
     * Passed to the superclass constructor and to lookaheadStartElement, matchStartElement and
     * matchEndElement.
     */
    public static final NamespaceName name =
        new NamespaceName(namespaceURI,prefix,localName);

//---------------------------------------------------------------------------
    public Element_h6(Content... content) throws TdomAttributeSyntaxException
//---------------------------------------------------------------------------
    {
        // Public constructor for building from content items; it is also the constructor the
        // anonymous subclasses in decode and parse go through.
        super(name);

        // Content is added before the attribute hooks run, so an overriding initAttrs sees the
        // finished content list.
        this.content.addAll(Arrays.asList(content));

        // initAttrs is empty here, so this does nothing unless a subclass overrides it, as decode
        // and parse do to install their attributes.
        try   { this.initAttrs(); }
        catch (TdomAttributeSyntaxException e)
        {
            // The syntax exception is given this element as context before being rethrown, so the
            // error report can name the failing element.
            e.setContext(this);
            throw e;
        }
        // Runs only after initAttrs succeeded; it is also empty here and exists to be overridden.
        this.initAttrsSafe();

        set();
    }

//---------------------------------------------------------------------------
    private Element_h6(org.w3c.dom.Element e,
                       Extension ext,
                       TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
//---------------------------------------------------------------------------
    {
        // DOM path: attributes are read straight from the DOM element, so neither initAttrs hook
        // is called.
        super(e);

        // Each from(e) call fills one field; the list covers the same seventeen attributes as
        // encode, __getAllAttrs and initAttrs(Attributes).
        this.attr_id = Attr_id.from(e);
        this.attr_class = Attr_class.from(e);
        this.attr_style = Attr_style.from(e);
        this.attr_title = Attr_title.from(e);
        this.attr_lang = Attr_lang.from(e);
        this.attr_xml_lang = Attr_xml_lang.from(e);
        this.attr_dir = Attr_dir.from(e);
        this.attr_onclick = Attr_onclick.from(e);
        this.attr_ondblclick = Attr_ondblclick.from(e);
        this.attr_onmousedown = Attr_onmousedown.from(e);
        this.attr_onmouseup = Attr_onmouseup.from(e);
        this.attr_onmouseover = Attr_onmouseover.from(e);
        this.attr_onmousemove = Attr_onmousemove.from(e);
        this.attr_onmouseout = Attr_onmouseout.from(e);
        this.attr_onkeypress = Attr_onkeypress.from(e);
        this.attr_onkeydown = Attr_onkeydown.from(e);
        this.attr_onkeyup = Attr_onkeyup.from(e);

        // Children and text of the DOM element are turned into Content items through the shared
        // factory and appended to this.content; the listener is passed along for child elements.
        parseMixed(factory(),ext,listener,e,content);
    }

//---------------------------------------------------------------------------
    Element_h6(ContentMapping child,
               Extension ext,
               TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException,
               TdomContentException,
               TdomAttributeSyntaxException
//---------------------------------------------------------------------------
    {
        // Unwraps the DOM element from the mapping and continues in the DOM constructor.
        this(Element_h6.extractElement(child),ext,listener);
    }

//---------------------------------------------------------------------------
    public Element_h6(TypedAttribute.SafeValues safe,
                      Content... content)
//---------------------------------------------------------------------------
    {
        // Safe-values constructor: it never calls initAttrs, so it declares no attribute syntax
        // exception and attributes stay unspecified unless initAttrsSafe is overridden.
        super(name);
        // Here initAttrsSafe runs before content is added, the reverse of the Content...
        // constructor.
        this.initAttrsSafe();
        // Arrays.asList makes a fixed-size view that addAll copies into the element's own list, so
        // the caller's array is not kept.
        this.content.addAll(Arrays.asList(content));
        set();
    }

//---------------------------------------------------------------------------
    @User public Element_h6(String pcdata)
        throws TdomAttributeSyntaxException
//---------------------------------------------------------------------------
    {
        // Wraps the text in a single character-data item; for example new Element_h6("Intro")
        // yields one content item with altIndex -1.
        this(new Content(pcdata));
    }

//---------------------------------------------------------------------------
    @User
    public Element_h6(TypedAttribute.SafeValues safe,String pcdata)
//---------------------------------------------------------------------------
    {
        // Same wrapping as the String constructor, but routed to the safe constructor so no
        // attribute syntax exception can arise.
        this(safe,new Content(pcdata));
    }

//---------------------------------------------------------------------------
    @SafeVarargs
    private Element_h6(TypedAttribute.__PreAtts dummy,
                       TypedSubstantial<Extension>... substs)
        throws TdomContentException
//---------------------------------------------------------------------------
    {
        // Shared core of the substantial-based constructors; the dummy marker only selects this
        // overload and attributes are left unspecified for the caller to fill.
        super(name);

        // Sorts the given substantials into Content items via the factory; a TdomContentException
        // reports substantials that do not fit the h6 content model.
        semiparseMixed(factory(),substs,this.content);
        set();
    }

// semiparsing constructor
//---------------------------------------------------------------------------
    @SemiparsingConstructor @SafeVarargs
    public Element_h6(@Opt Attributes atts,
                      TypedSubstantial<Extension>... substs)
        throws TdomContentException, TdomAttributeSyntaxException
//---------------------------------------------------------------------------
    {
        // Content is built first, then attributes are applied in three steps: explicit SAX
        // attributes, the initAttrs hook, then initAttrsSafe.
        this(TypedAttribute.__preAtts,substs);

        // A null atts is allowed, as marked by Opt, and then leaves every attribute unspecified.
        if (atts!=null)
        {
            // Replaces all seventeen attribute fields from the SAX attribute set.
            this.initAttrs(atts);
        }
        try   { this.initAttrs(); }
        catch (TdomAttributeSyntaxException e)
        {
            // As in the Content... constructor, the error is tagged with this element before being
            // rethrown.
            e.setContext(this);
            throw e;
        }
        // Reached only when initAttrs did not throw.
        this.initAttrsSafe();
    }

//---------------------------------------------------------------------------
    @SafeVarargs
    public Element_h6(TypedSubstantial<Extension>... substs)
        throws TdomContentException, TdomAttributeSyntaxException
//---------------------------------------------------------------------------
    {
        // Without an Attributes argument, attributes come only from the initAttrs hook of a
        // subclass.
        this(TypedAttribute.__preAtts,substs);
    }

//---------------------------------------------------------------------------
    @User
    public Element_h6()
        throws TdomAttributeSyntaxException
//---------------------------------------------------------------------------
    {
        // Builds an h6 with no content and every attribute unspecified, unless a subclass hook
        // sets some.
        this(EMPTY_CONTENT);
    }

//---------------------------------------------------------------------------
    public void set()
//---------------------------------------------------------------------------
    {
    }

// ENCODING AND DECODING

//---------------------------------------------------------------------------
    @Override
    public final void encode(EncodingOutputStream out,Extension ext)
        throws IOException
//---------------------------------------------------------------------------
    {
    // attributes:
        TypedElement.AttributeEncoder enc =
            new TypedElement.AttributeEncoder(out);

        // The attribute order here defines the stream layout that decode reads back through
        // AttributeDecoder, so this list and its order must stay in step with the decoding side;
        // the mixed content is written after the last attribute.
        enc.encode(attr_id,ext);
        enc.encode(attr_class,ext);
        enc.encode(attr_style,ext);
        enc.encode(attr_title,ext);
        enc.encode(attr_lang,ext);
        enc.encode(attr_xml_lang,ext);
        enc.encode(attr_dir,ext);
        enc.encode(attr_onclick,ext);
        enc.encode(attr_ondblclick,ext);
        enc.encode(attr_onmousedown,ext);
        enc.encode(attr_onmouseup,ext);
        enc.encode(attr_onmouseover,ext);
        enc.encode(attr_onmousemove,ext);
        enc.encode(attr_onmouseout,ext);
        enc.encode(attr_onkeypress,ext);
        enc.encode(attr_onkeydown,ext);
        enc.encode(attr_onkeyup,ext);

    // mixed content:
        encodeMixed(out,ext,content.size(),content.iterator());
    }

//---------------------------------------------------------------------------
    static Element_h6 decode(DecodingInputStream in,Extension ext)
        throws TdomAttributeException, IOException, TdomContentException
//---------------------------------------------------------------------------
    {
        // Attributes are read before content because encode writes them first; the local is final
        // so the anonymous subclass below can use it inside initAttrs.
        final Attributes atts = new TypedElement.AttributeDecoder(in).decode(17);
        // decodeMixed reads the content items through the shared factory, with 1 given as a size
        // hint, and the result goes to the public Content... constructor.
        return new Element_h6
                       (decodeMixed(factory(),
                                    in,ext,
                                    Content.class,
                                    1 /*size hint*/))
        	{
        		// Overriding the hook makes the decoded attributes be installed while the
        		// Content... constructor runs, after content has been added.
        		@Override  protected void initAttrs()
            		throws TdomAttributeSyntaxException
        		{
        			// Delegates to the Attributes-based initAttrs, which replaces all seventeen
        			// fields.
        			super.initAttrs(atts);
        		}
        	};
    }

//---------------------------------------------------------------------------
    @Override public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
//---------------------------------------------------------------------------
    {
        // Appends each item's underlying substantial in content order, so the output list lines up
        // one to one with this.content.
        for (Content c : content)
        {
            out.add(c.getContent());
        }
    }

// ACCESSORS AND PREDICATES

//---------------------------------------------------------------------------
    public final int getTagIndex()
//---------------------------------------------------------------------------
    {
        // Always 17 for this class; the iterator lookahead compares against this value.
        return TAG_INDEX;
    }

//---------------------------------------------------------------------------
    @User public final Attr_id getAttr_id()
//---------------------------------------------------------------------------
    {
        // A first call on an element without id swaps the sentinel for a new Attr_id that belongs
        // to this element; later calls return that same object, so changes to it persist in the
        // element.
        if (attr_id==Attr_id.unspecified) attr_id = new Attr_id();
        return attr_id;
    }

//---------------------------------------------------------------------------
    @User public final Attr_id readAttr_id()
//---------------------------------------------------------------------------
    {
        // May return Attr_id.unspecified; unlike getAttr_id it never creates an attribute, so it
        // is the call to use for checking presence.
        return attr_id;
    }

//---------------------------------------------------------------------------
    @User public final Attr_class getAttr_class()
//---------------------------------------------------------------------------
    {
        // Same lazy pattern as getAttr_id: after this call, attr_class no longer equals the
        // sentinel, so readAttr_class returns the new object too.
        if (attr_class==Attr_class.unspecified) attr_class = new Attr_class();
        return attr_class;
    }

//---------------------------------------------------------------------------
    @User public final Attr_class readAttr_class()
//---------------------------------------------------------------------------
    {
        return attr_class;
    }

//---------------------------------------------------------------------------
    @User public final Attr_style getAttr_style()
//---------------------------------------------------------------------------
    {
        if (attr_style==Attr_style.unspecified) attr_style = new Attr_style();
        return attr_style;
    }

//---------------------------------------------------------------------------
    @User public final Attr_style readAttr_style()
//---------------------------------------------------------------------------
    {
        return attr_style;
    }

//---------------------------------------------------------------------------
    @User public final Attr_title getAttr_title()
//---------------------------------------------------------------------------
    {
        if (attr_title==Attr_title.unspecified) attr_title = new Attr_title();
        return attr_title;
    }

//---------------------------------------------------------------------------
    @User public final Attr_title readAttr_title()
//---------------------------------------------------------------------------
    {
        return attr_title;
    }

//---------------------------------------------------------------------------
    @User public final Attr_lang getAttr_lang()
//---------------------------------------------------------------------------
    {
        if (attr_lang==Attr_lang.unspecified) attr_lang = new Attr_lang();
        return attr_lang;
    }

//---------------------------------------------------------------------------
    @User public final Attr_lang readAttr_lang()
//---------------------------------------------------------------------------
    {
        return attr_lang;
    }

//---------------------------------------------------------------------------
    @User public final Attr_xml_lang getAttr_xml_lang()
//---------------------------------------------------------------------------
    {
        if (attr_xml_lang==Attr_xml_lang.unspecified) attr_xml_lang = new Attr_xml_lang();
        return attr_xml_lang;
    }

//---------------------------------------------------------------------------
    @User public final Attr_xml_lang readAttr_xml_lang()
//---------------------------------------------------------------------------
    {
        return attr_xml_lang;
    }

//---------------------------------------------------------------------------
    @User public final Attr_dir getAttr_dir()
//---------------------------------------------------------------------------
    {
        if (attr_dir==Attr_dir.unspecified) attr_dir = new Attr_dir();
        return attr_dir;
    }

//---------------------------------------------------------------------------
    @User public final Attr_dir readAttr_dir()
//---------------------------------------------------------------------------
    {
        return attr_dir;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onclick getAttr_onclick()
//---------------------------------------------------------------------------
    {
        if (attr_onclick==Attr_onclick.unspecified) attr_onclick = new Attr_onclick();
        return attr_onclick;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onclick readAttr_onclick()
//---------------------------------------------------------------------------
    {
        return attr_onclick;
    }

//---------------------------------------------------------------------------
    @User public final Attr_ondblclick getAttr_ondblclick()
//---------------------------------------------------------------------------
    {
        if (attr_ondblclick==Attr_ondblclick.unspecified) attr_ondblclick = new Attr_ondblclick();
        return attr_ondblclick;
    }

//---------------------------------------------------------------------------
    @User public final Attr_ondblclick readAttr_ondblclick()
//---------------------------------------------------------------------------
    {
        return attr_ondblclick;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmousedown getAttr_onmousedown()
//---------------------------------------------------------------------------
    {
        if (attr_onmousedown==Attr_onmousedown.unspecified) attr_onmousedown = new Attr_onmousedown();
        return attr_onmousedown;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmousedown readAttr_onmousedown()
//---------------------------------------------------------------------------
    {
        return attr_onmousedown;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmouseup getAttr_onmouseup()
//---------------------------------------------------------------------------
    {
        if (attr_onmouseup==Attr_onmouseup.unspecified) attr_onmouseup = new Attr_onmouseup();
        return attr_onmouseup;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmouseup readAttr_onmouseup()
//---------------------------------------------------------------------------
    {
        return attr_onmouseup;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmouseover getAttr_onmouseover()
//---------------------------------------------------------------------------
    {
        if (attr_onmouseover==Attr_onmouseover.unspecified) attr_onmouseover = new Attr_onmouseover();
        return attr_onmouseover;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmouseover readAttr_onmouseover()
//---------------------------------------------------------------------------
    {
        return attr_onmouseover;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmousemove getAttr_onmousemove()
//---------------------------------------------------------------------------
    {
        if (attr_onmousemove==Attr_onmousemove.unspecified) attr_onmousemove = new Attr_onmousemove();
        return attr_onmousemove;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmousemove readAttr_onmousemove()
//---------------------------------------------------------------------------
    {
        return attr_onmousemove;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmouseout getAttr_onmouseout()
//---------------------------------------------------------------------------
    {
        if (attr_onmouseout==Attr_onmouseout.unspecified) attr_onmouseout = new Attr_onmouseout();
        return attr_onmouseout;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onmouseout readAttr_onmouseout()
//---------------------------------------------------------------------------
    {
        return attr_onmouseout;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onkeypress getAttr_onkeypress()
//---------------------------------------------------------------------------
    {
        if (attr_onkeypress==Attr_onkeypress.unspecified) attr_onkeypress = new Attr_onkeypress();
        return attr_onkeypress;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onkeypress readAttr_onkeypress()
//---------------------------------------------------------------------------
    {
        return attr_onkeypress;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onkeydown getAttr_onkeydown()
//---------------------------------------------------------------------------
    {
        if (attr_onkeydown==Attr_onkeydown.unspecified) attr_onkeydown = new Attr_onkeydown();
        return attr_onkeydown;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onkeydown readAttr_onkeydown()
//---------------------------------------------------------------------------
    {
        return attr_onkeydown;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onkeyup getAttr_onkeyup()
//---------------------------------------------------------------------------
    {
        if (attr_onkeyup==Attr_onkeyup.unspecified) attr_onkeyup = new Attr_onkeyup();
        return attr_onkeyup;
    }

//---------------------------------------------------------------------------
    @User public final Attr_onkeyup readAttr_onkeyup()
//---------------------------------------------------------------------------
    {
        return attr_onkeyup;
    }

//---------------------------------------------------------------------------
    @Override protected TypedAttribute[] __getAllAttrs()
//---------------------------------------------------------------------------
    {
        // A fresh array on each call, in the same order as encode; the elements are the current
        // field values, sentinels included.
        return new TypedAttribute[]
                   { this.attr_id, this.attr_class, this.attr_style, this.attr_title, this.attr_lang, this.attr_xml_lang, this.attr_dir, this.attr_onclick, this.attr_ondblclick, this.attr_onmousedown, this.attr_onmouseup, this.attr_onmouseover, this.attr_onmousemove, this.attr_onmouseout, this.attr_onkeypress, this.attr_onkeydown, this.attr_onkeyup };
    }

//---------------------------------------------------------------------------
    private static ContentFactory factory()
//---------------------------------------------------------------------------
    {
        // Created on first use and then reused by every h6 instance; the first call also triggers
        // ContentFactory's static initializer that fills both closure lists.
        if (factory==null) factory = new ContentFactory();
        return factory;
    }


// MUTATORS
//---------------------------------------------------------------------------
    @User public void setContent(Content... Content)
//---------------------------------------------------------------------------
    {
        // Replaces the whole content; the list is cleared first, so passing no arguments leaves
        // the element empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(Content));
    }

//---------------------------------------------------------------------------
    @User public List<Content> getContent()
//---------------------------------------------------------------------------
    {
        // Returns the live list, not a copy, so additions or removals through it change this
        // element directly.
        return this.content;
    }

// PARSING
//---------------------------------------------------------------------------
    static Element_h6 parse(org.w3c.dom.Element e,
                                      Extension ext,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
//---------------------------------------------------------------------------
    {
        // Entry point from DOM parsing; attributes and content are read by the private DOM
        // constructor.
        return new Element_h6(e,ext,listener);
    }
//---------------------------------------------------------------------------
    static Element_h6 parse(ContentMapping child,
                                      Extension ext,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
//---------------------------------------------------------------------------
    {
        // Entry point for a child mapping, used by the parse closure below.
        return new Element_h6(child,ext,listener);
    }

//---------------------------------------------------------------------------
    @User public String getId()
//---------------------------------------------------------------------------
    {
        // Goes through getAttr_id, so reading the id of an element without one creates an Attr_id
        // first and then returns its value.
        return getAttr_id().getValue();
    }

    /**
     * Also uses the lazy getter, so the returned IdAttribute is the object stored in this element.
     */
    @User
    @Override public IdAttribute getIdAttribute()
    {
        return this.getAttr_id();
    }

//---------------------------------------------------------------------------
    private static TypedContent.ParsingConstructor
                     <? extends Element_h6,
                                Element,
                                Extension,
                                TdomAttributeException>
        parseClosure = null;
//---------------------------------------------------------------------------
    static TypedContent.ParsingConstructor
                 <? extends Element_h6,
                            Element,
                            Extension,
                            TdomAttributeException> getParseClosure()
//---------------------------------------------------------------------------
    {
        // Created once on first request and then shared; it is what other element classes add to
        // their own parse closure lists.
        if (parseClosure==null)
        {
            parseClosure = new TypedContent.ParsingConstructor
                                         <Element_h6,
                                          Element,
                                          Extension,
                                          TdomAttributeException>()
    //-----------------------------------------------------------------------
            {
                @Override
                public Element_h6
                           newInstance(ContentMapping child,
                                       Extension ext,
                                       TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException, TdomContentException
                {
                    // Delegates to the ContentMapping parse method.
                    return Element_h6.parse(child,ext,listener);
                }
                @Override
                public Element_h6
                           newInstance(SAXEventStream stream,
                                                           Extension ext,
                                                           TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException, TdomContentException, TdomXmlException
                {
                    // Delegates to the SAX-stream parse method, so both routes end up with the
                    // same element construction.
                    return Element_h6.parse(stream, ext,listener);
                }
            };
        }
        return parseClosure;
    }

//---------------------------------------------------------------------------
    private static TypedContent.DecodingConstructor
                     <? extends Element_h6,
                                Extension,
                                TdomAttributeException>
        decodeClosure = null;
//---------------------------------------------------------------------------
    static TypedContent.DecodingConstructor
                 <? extends Element_h6,
                            Extension,
                            TdomAttributeException> getDecodeClosure()
//---------------------------------------------------------------------------
    {
        // Lazy and shared like parseClosure; other content factories store it at the index they
        // map h6 to.
        if (decodeClosure==null)
        {
            decodeClosure = new TypedContent.DecodingConstructor
                                         <Element_h6,
                                          Extension,
                                          TdomAttributeException>()
    //-----------------------------------------------------------------------
            {
                @Override
                public Element_h6
                           newInstance(DecodingInputStream in,
                                       Extension ext)
                    throws TdomAttributeException, IOException, TdomContentException
                {
                    // Reads attributes then content through decode.
                    return Element_h6.decode(in,ext);
                }
            };
        }
        return decodeClosure;
    }

    /* attribute parsing: */
//---------------------------------------------------------------------------
    @Override protected void initAttrs(Attributes atts)
        throws TdomAttributeSyntaxException
//---------------------------------------------------------------------------
    {
        // Overwrites every attribute field from the given set, including fields that were already
        // set, so any earlier value is replaced.
        this.attr_id = Attr_id.from(atts);
        this.attr_class = Attr_class.from(atts);
        this.attr_style = Attr_style.from(atts);
        this.attr_title = Attr_title.from(atts);
        this.attr_lang = Attr_lang.from(atts);
        this.attr_xml_lang = Attr_xml_lang.from(atts);
        this.attr_dir = Attr_dir.from(atts);
        this.attr_onclick = Attr_onclick.from(atts);
        this.attr_ondblclick = Attr_ondblclick.from(atts);
        this.attr_onmousedown = Attr_onmousedown.from(atts);
        this.attr_onmouseup = Attr_onmouseup.from(atts);
        this.attr_onmouseover = Attr_onmouseover.from(atts);
        this.attr_onmousemove = Attr_onmousemove.from(atts);
        this.attr_onmouseout = Attr_onmouseout.from(atts);
        this.attr_onkeypress = Attr_onkeypress.from(atts);
        this.attr_onkeydown = Attr_onkeydown.from(atts);
        this.attr_onkeyup = Attr_onkeyup.from(atts);
    }

//---------------------------------------------------------------------------
    static Element_h6[] parseStar(SAXEventStream stream,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
//---------------------------------------------------------------------------
    {
        // Zero or more: when the next event is not an h6 start tag, the result is an empty array.
        java.util.ArrayList<Element_h6> list =
            new java.util.ArrayList<Element_h6>();
        while (lookahead(stream,ext,false))
        {
            list.add(Element_h6.parse(stream,ext,listener));
        }
        return list.toArray(new Element_h6[list.size()]);
    }
//---------------------------------------------------------------------------
    static Element_h6[] parsePlus(SAXEventStream stream,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
//---------------------------------------------------------------------------
    {
        ArrayList<Element_h6> list =
            new ArrayList<Element_h6>();
        // One or more: the first element is parsed without a lookahead, so a missing h6 is
        // reported by parse itself rather than producing an empty array.
        do
        {
            list.add(Element_h6.parse(stream,ext,listener));
        }
        while (lookahead(stream,ext,false));

        return list.toArray(new Element_h6[list.size()]);
    }
//---------------------------------------------------------------------------
    static Element_h6 parseOptional(SAXEventStream stream,
                                              Extension ext,
                                              TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
//---------------------------------------------------------------------------
    {
        // Returns null when the next event is not an h6 start tag, leaving the stream where it
        // was.
        if (lookahead(stream,ext,false))
        {
            return Element_h6.parse(stream,ext,listener);
        }
        else
        {
            return null;
        }
    }
//---------------------------------------------------------------------------
    static boolean lookahead(SAXEventStream stream,
                                 Extension ext,
                                 boolean czech)
    //---------------------------------------------------------------------------
    {
        // Checks only the start tag name against name; the attributes are not examined at this
        // point.
        final boolean result = 	stream.lookaheadStartElement(Element_h6.name);
        return result;
    }
//---------------------------------------------------------------------------
    public static Element_h6 parse(SAXEventStream stream,
                                             Extension ext,
                                             TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
//---------------------------------------------------------------------------
    {
        // Taken before the start tag is consumed, so the range later given to initAttrs begins at
        // the start tag.
        final Location begin = stream.getLocation();
        // Consumes the h6 start tag and keeps its attributes for the anonymous subclass below.
        final Attributes attr = matchStartElement(stream,Element_h6.name);
        // Non-content items right after the start tag are collected here and attached as preceding
        // ethereals of the result.
        final List ethereals = extractEthereals(stream);
        // Reads character data and child elements up to the end tag; EMPTY_CONTENT only fixes the
        // array type of the result.
        Content[] content =
        parseMixed(/*Factory:*/
                   Element_h6.factory(),
                   stream,ext,
                   listener,
                   /*Dummy:*/EMPTY_CONTENT);

        // Taken before the end tag is consumed and passed with begin to initAttrs.
        final Location end = stream.getLocation();
        // Throws if the next event is not the h6 end tag, for example when unexpected content is
        // left over.
        matchEndElement(stream,Element_h6.name);
        // The anonymous subclass installs the SAX attributes with their begin and end locations
        // while the Content... constructor runs, after content is set.
        @SuppressWarnings("serial")
        Element_h6 result = new Element_h6(content)
        	{
        		@Override  protected void initAttrs()
            		throws TdomAttributeSyntaxException
        		{
        			super.initAttrs(begin,end,attr);
        		}
        	};
        // Skipped for an empty list so the element's ethereal collections are not touched when
        // nothing was collected.
        if (!ethereals.isEmpty())
        {
            result.getPrecedingEthereals().addAll(ethereals);
        }
        // Items following the end tag go to the trailing side of this element's ethereal
        // container.
        List postfix = extractEthereals(stream);
        if (!postfix.isEmpty())
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(postfix);
        }
        // The listener is told only after attributes, content and ethereals are all in place, and
        // a null listener is allowed.
        if (listener != null) listener.element(result);
        return result;
    }

// SAFE-PARSING
//---------------------------------------------------------------------------
    static Element_h6[] semiparseStar(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
//---------------------------------------------------------------------------
    {
        // Zero or more: takes consecutive h6 elements from the iterator and stops at the first
        // other element or at the end.
        ArrayList<Element_h6> list =
            new ArrayList<Element_h6>();
        while (lookahead(iterator,false))
        {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_h6[list.size()]);
    }
//---------------------------------------------------------------------------
    static Element_h6[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
//---------------------------------------------------------------------------
    {
        ArrayList<Element_h6> list =
            new ArrayList<Element_h6>();
        // One or more: the first call to semiparse throws when the iterator is empty or does not
        // start with an h6.
        do
        {
            list.add(semiparse(iterator));
        }
        while (lookahead(iterator,false));
        return list.toArray(new Element_h6[list.size()]);
    }
//---------------------------------------------------------------------------
    @Opt static Element_h6 semiparseOptional(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
//---------------------------------------------------------------------------
    {
        // Returns null when the next element is not an h6 or the iterator is exhausted, without
        // consuming anything.
        if (lookahead(iterator,false))
        {
            return semiparse(iterator);
        }
        else
        {
            return null;
        }
    }
//---------------------------------------------------------------------------
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
                             boolean czech)
    //---------------------------------------------------------------------------
    {
        // hasNext is checked first so lookahead(0) is never called on an exhausted iterator;
        // matching uses the tag index rather than the element name.
        final boolean result =
            (iterator.hasNext() &&
             (iterator.lookahead(0).getTagIndex()==TAG_INDEX));
        return result;
    }
//---------------------------------------------------------------------------
    static Element_h6 semiparse(LookaheadIterator<? extends Element> iterator)
        throws TdomContentException
//---------------------------------------------------------------------------
    {
        // An exhausted iterator is reported as a content end exception instead of an ordinary
        // content exception.
        if (!iterator.hasNext()) throw new TdomContentEndException(null);
        Element lookahead = iterator.lookahead(0);
        // The next element is only peeked at; it is consumed by next only when its tag index is
        // TAG_INDEX.
        if (lookahead.getTagIndex()==TAG_INDEX)
        {
            // The cast rests on the tag-index check, which is unique to this class.
            return (Element_h6)iterator.next();
        }            
        // Reports the unexpected element's name and leaves it unconsumed in the iterator.
        throw new TdomContentException(null,lookahead.getName());
    }

// VISITING
//---------------------------------------------------------------------------
    @Override
    public void host(Visitor v)
//---------------------------------------------------------------------------
    {
        // Selects the visitor overload for h6 statically, so visitors get the concrete type.
        v.visit(this);
    }

// MATCHING
//---------------------------------------------------------------------------
    @Override
    public void identify(BaseMatcher m)
//---------------------------------------------------------------------------
    {
        // Passes this element to the matcher's action for h6.
        m.action(this);
    }

// CUSTOMIZATION:
//---------------------------------------------------------------------------
    protected void initAttrs() throws TdomAttributeSyntaxException {}
    /**
     * Both hooks do nothing here; constructors call initAttrs where attribute syntax errors are
     * possible and initAttrsSafe afterwards, and subclasses override them to supply attributes.
     */
    protected void initAttrsSafe() {}
//---------------------------------------------------------------------------

// ENSURING REQUIRED STRUCTURE

//---------------------------------------------------------------------------
    @SuppressWarnings("all")
    public final Element_h6 checkRequiredAttrs()
//---------------------------------------------------------------------------
    {
        // Performs no check and returns this, so it can be chained after construction.
        return this;
    }

//----------------------------------------------------------------------------
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
//----------------------------------------------------------------------------
    {
        // Pairs the element name with this class for the DTD description.
        return new TypedDTD.ElementInfo(name,Element_h6.class);
    }
} // class Element_h6
//===========================================================================
