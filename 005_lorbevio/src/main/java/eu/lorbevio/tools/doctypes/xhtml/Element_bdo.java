/*
 * Typed in-memory model of the XHTML bdo element: seventeen attribute slots plus a checked list of
 * mixed content items, where each item is either text or one child element from the misc-inline or
 * inline group. Instances can be built directly from content, from a W3C DOM element, from a SAX
 * event stream, from already-built child nodes (semiparsing), or from a binary decoding stream.
 * Every path fills the content list, lets attributes arrive through the initAttrs hooks, and then
 * calls checkRequiredAttrs, which rejects an unspecified dir. Attribute fields start as shared
 * unspecified sentinels that the get accessors replace on first use. Child tag names are routed to
 * content alternatives by a lazily created ContentFactory.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Visitors and matchers dispatch on the concrete type through host and identify. Attribute access
 * goes through the Owner interfaces, one per attribute, except dir, which is declared here as the
 * nested Attr_dir.
 */
@User
public
class Element_bdo
    extends Element_special_pre
    implements Attr_id.Owner,
               Attr_class.Owner,
               Attr_style.Owner,
               Attr_title.Owner,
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
               Attr_lang.Owner,
               Attr_xml_lang.Owner,
               TypedElement.MixedContentContainer,
               Identifiable,
               Visitable<Visitor>,
               Matchable<BaseMatcher>
{
    /**
     * Identifies this element type at run time: getTagIndex returns it, and the semiparsing
     * lookahead compares a node's tag index against it to recognize bdo nodes without a cast.
     */
    public static final int TAG_INDEX = 32;


    // <attlist>
    // ---------------------------------------------------------------------
    
    @User
    public
    static
    class
    Attr_dir
        extends EnumerationAttribute<Attr_dir.Value>
        implements Visitable<Visitor>, Matchable<Matcher>
    {
        /**
         * Closed set of legal dir values; each constant carries the exact attribute text that
         * valueMap maps back to it.
         */
        public
        enum
        Value
            implements EnumerationValue
        {
            Value_ltr("ltr"),
            Value_rtl("rtl");


            // Constructor and getter
            // -------------------------------------------------------------

            Value(String value)
            {
                // Stored so getStringValue can return the literal attribute text, for example
                // "rtl" for Value_rtl.
                this.value = value;
            }

            public final String getStringValue()
            {
                return value;
            }

            private final String value;
        } // Value



        // Static fixture
        // ---------------------------------------------------------------------

        @User
        public static final NamespaceName namespaceName =
            new NamespaceName("", "", "dir");


        /**
         * Lookup from attribute text to enum constant, exposed to the base class through
         * getValueMap; it holds exactly the two keys added in the static block below.
         */
        private static final HashMap<String, Value> valueMap = new HashMap<String, Value>();


        private static final Value[] values = Value.values();


        /**
         * Null means dir has no default, so an absent dir stays unspecified instead of falling
         * back to ltr or rtl.
         */
        static final Value defaultValue = null;

        /**
         * Runs after valueMap is initialized, because static initializers run in textual order;
         * the keys must match the strings passed to the enum constructors, or text such as "ltr"
         * would not map back to Value_ltr.
         */
        static
        {
            valueMap.put("ltr", Value.Value_ltr);
            valueMap.put("rtl", Value.Value_rtl);
        }

        /**
         * Shared sentinel for an absent dir; element fields start as this object and are compared
         * to it by identity, so it must never be replaced or handed out for editing.
         */
        public static final Attr_dir unspecified = new Attr_dir();

        static
        {
            // Has to run once, at class load, after the sentinel exists, so that isSpecified on it
            // reports false and checkRequired rejects it.
            unspecified.makeUnspecified();
        }


        // Constructor and initializer
        // ---------------------------------------------------------------------

        Attr_dir()
        {
            // No-argument form used by the sentinel and by getAttr_dir when it replaces the
            // sentinel with an editable instance.
            super();
        }


        /**
         * Builds the attribute from an enum constant; the base constructor declares
         * TdomAttributeSyntaxException.
         */
        Attr_dir(Value arg)
            throws TdomAttributeSyntaxException
        {
            super(arg);
        }


        /**
         * Builds the attribute from raw text; the base class checks the text against getValueMap
         * and may throw TdomAttributeSyntaxException.
         */
        Attr_dir(String __argText)
            throws TdomAttributeSyntaxException
        {
            super(__argText);
        }



        // Methods of Visitable
        // ---------------------------------------------------------------------

        public void host(Visitor __visitor)
        {
            // Double dispatch: the visitor gets the Attr_dir overload of visit.
            __visitor.visit(this);
        }


        public void identify(Matcher __matcher)
        {
            // Same double dispatch for matchers, through their action overload for Attr_dir.
            __matcher.action(this);
        }


        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        
        @Override
        public void checkRequired()
            throws TdomAttributeMissingException
        {
            // The exception is created without an element context; checkRequiredAttrs catches it
            // and sets the owning element before rethrowing.
            if (!isSpecified()) throw new TdomAttributeMissingException(null, this);
        }


        @User
        public static Attr_dir from(org.w3c.dom.Element element)
            throws TdomAttributeSyntaxException
        {
            // find yields null when the DOM element has no dir attribute; the shared sentinel is
            // returned then instead of a new object, so identity checks against unspecified keep
            // working.
            @Opt String text = find(element, namespaceName);
            return (text != null) ? new Attr_dir(text) : Attr_dir.unspecified;
        }

        @User
        public static Attr_dir from(org.xml.sax.Attributes attrs)
            throws TdomAttributeSyntaxException
        {
            // SAX counterpart of the DOM lookup, with the same rule: absent text gives the
            // sentinel, and present text is parsed and may throw TdomAttributeSyntaxException.
            @Opt String text = find(attrs, namespaceName);
            return (text != null) ? new Attr_dir(text) : Attr_dir.unspecified;
        }

        @Override
        public final boolean isOptional()
        {
            // dir is required for bdo, which matches checkRequired throwing when it is
            // unspecified.
            return false;
        }


        @Override
        public final boolean isFixed()
        {
            // The value is not fixed, so either ltr or rtl may be set.
            return false;
        }


        @Override
        protected final HashMap<String,? extends Value> getValueMap()
        {
            // Gives the base class the text-to-constant table filled in the static block.
            return valueMap;
        }


        @Override
        protected final Class<Value> getValueClass()
        {
            // Lets the base class work with the concrete enum type.
            return Value.class;
        }


        @Override
        public final Value getDefaultValue()
        {
            // Always null here, since defaultValue is never reassigned.
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            // Describes this attribute by its namespace name and class for the DTD description
            // built in getInterfaceInfo of the element.
            return new TypedDTD.AttributeInfo(namespaceName,
                                                Attr_dir.class);
        }


    } // class Attr_dir
    // </attlist>


    // <content>
    // ---------------------------------------------------------------------
    
    public
    static
    class Content 
    	extends TypedElement.MixedContent<Element, Extension>
    	implements Visitable<Visitor>, Matchable<Matcher>
    {
    	/**
    	 * Text item; host and identify recognize this form by altIndex == -1 and hand visitors the
    	 * value of toPCData.
    	 */
    	public Content(String text)
        {
            super(text);
        }
        
        /**
         * Used by ContentFactory.createContent, which already knows the alternative index chosen
         * for the child's tag name.
         */
        private Content(int altIndex, Element content)
        {
            super(altIndex, content);
        }

		/**
		 * Public shortcut that fixes the alternative to misc-inline, so callers cannot pair an
		 * element with the wrong index.
		 */
		public Content(Element_misc_inline element_misc_inline) {
			super(ALT_Element_misc_inline , element_misc_inline);
		}

		/**
		 * Same as above for the inline alternative.
		 */
		public Content(Element_inline element_inline) {
			super(ALT_Element_inline, element_inline);
		}

		@Override
        public void host(Visitor visitor)
        {
            // -1 marks text; any other index means content holds an element, which dispatches
            // itself to the visitor.
            if (altIndex == -1)
            {
                visitor.visit(toPCData());
            }
            else
            {
                ((Element)content).host(visitor);
            }
        }


        @Override
        public void identify(Matcher matcher)
        {
            // Mirrors host: text goes to the matcher's match overload, and elements are asked to
            // identify themselves.
            if (altIndex == -1)
            {
                matcher.match(toPCData());
            }
            else
            {
                ((Element)content).identify(matcher);
            }
        }


        @Override
        public final int getAltCount()
        {
            // Two element alternatives, misc-inline and inline; text is not counted because it
            // uses index -1.
            return 2;
        }


        /**
         * Must equal this alternative's position in the factory's closure lists, which are filled
         * misc-inline first.
         */
        public static final int ALT_Element_misc_inline = 0;


		public final boolean isElement_misc_inline()
		{
            return altIndex == ALT_Element_misc_inline;
		}


		/**
		 * Returns null for text items and for inline elements instead of throwing, so callers
		 * should test first or check for null.
		 */
		public final Element_misc_inline toElement_misc_inline()
		{
			if (altIndex == ALT_Element_misc_inline)
			{
		        return (Element_misc_inline)content;
			}
            return null;
		}
        
        /**
         * Position 1 in the closure lists, matching the second add in the factory's static block.
         */
        public static final int ALT_Element_inline = 1;


		public final boolean isElement_inline()
		{
            return altIndex == ALT_Element_inline;
		}


		/**
		 * Null unless this item holds an inline element.
		 */
		public final Element_inline toElement_inline()
		{
			if (altIndex == ALT_Element_inline)
			{
		        return (Element_inline)content;
			}
            return null;
		}
    } // class Content



    /**
     * Maps child tag names to content alternatives and supplies the per-alternative parse and
     * decode constructors used when content is read.
     */
    private static
    class
    ContentFactory
        extends MixedContentFactory<Content, Element, Extension, TdomAttributeException>
    {
    	/**
    	 * Indexed by alternative number: index 0 holds the misc-inline parser and index 1 the
    	 * inline parser. Reordering the adds below would route children to the wrong parser.
    	 */
    	private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
    	private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
    	
    	/**
    	 * Fills both lists in ALT order when the class loads, before any factory instance can call
    	 * getParseClosure or getDecodeClosure.
    	 */
    	static 
    	{
    	    parseClosures.add(Element_misc_inline.getParseClosure());
    	    parseClosures.add(Element_inline.getParseClosure());
    	    
    	    decodeClosures.add(Element_misc_inline.getDecodeClosure());
    	    decodeClosures.add(Element_inline.getDecodeClosure());
    	}
    	
        ContentFactory()
        {
      	  super(true);
            
      	  // The first three tag names, del, script and ins, go to the misc-inline alternative (0);
      	  // every later mapping uses the inline alternative (1).
      	  this.mapAlt(Element_del.name, Content.ALT_Element_misc_inline);
      	  this.mapAlt(Element_script.name, Content.ALT_Element_misc_inline);
      	  this.mapAlt(Element_ins.name, Content.ALT_Element_misc_inline);
      	  this.mapAlt(Element_br.name, Content.ALT_Element_inline);
      	  // bdo maps to itself, so bdo elements may nest inside one another.
      	  this.mapAlt(Element_bdo.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_map.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_span.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_img.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_object.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_a.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_tt.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_small.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_big.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_b.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_i.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_sub.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_strong.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_code.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_samp.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_acronym.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_var.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_em.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_kbd.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_dfn.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_sup.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_q.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_cite.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_abbr.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_button.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_input.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_select.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_textarea.name, Content.ALT_Element_inline);
      	  this.mapAlt(Element_label.name, Content.ALT_Element_inline);
        }


        @Override
        public Content createContent(String text)
        {
            // Wraps character data read from the input as a text item.
            return new Content(text);
        }


        @Override
        @SuppressWarnings("unchecked")
        public Content createContent(int altIndex, TypedElement content)
        {
            // The cast to Element is unchecked; content passed in must belong to this document
            // type's Element hierarchy.
            return new Content(altIndex, (Element)content);
        }


		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
				int altIndex)
		{
			// Plain list lookup, so an index outside 0..1 throws IndexOutOfBoundsException. For
			// example, a span child maps to 1 and gets the inline parser.
			return parseClosures.get(altIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(
				int altIndex)
		{
			// Same indexing rule as getParseClosure, over the decode list.
			return decodeClosures.get(altIndex);
		}
    } // class ContentFactory
    // </content>


    // <part element_bdo>
    // --------------------------------------------------------------------
    
    // Fields
    // ---------------------------------------------------------------------

    private Attr_id attr_id = Attr_id.unspecified;

    /**
     * Like attr_id, each attribute field below starts as its type's shared unspecified sentinel
     * and is replaced either by parsing or by the first call to its get accessor.
     */
    private Attr_class attr_class = Attr_class.unspecified;

    private Attr_style attr_style = Attr_style.unspecified;

    private Attr_title attr_title = Attr_title.unspecified;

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

    private Attr_lang attr_lang = Attr_lang.unspecified;

    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;


    /**
     * The only attribute that checkRequiredAttrs inspects; while it is still the sentinel,
     * construction fails.
     */
    private Attr_dir attr_dir = Attr_dir.unspecified;


    /**
     * Null until the first call to factory(), which creates it and then reuses it for every bdo
     * instance.
     */
    private static ContentFactory factory = null;


    /**
     * Public and mutable; setContent and the constructors add to it, and getContent returns this
     * same list object.
     */
    @User
    public final CheckedList<Content> content = new CheckedList<Content>();


    /**
     * Shared zero-length array: the no-argument constructor passes it as the content, and the SAX
     * parse passes it to parseMixed.
     */
    @User
    public static final Content[] EMPTY_CONTENT = new Content[0];




    // Constructors and Parsers
    // ---------------------------------------------------------------------

    public Element_bdo(Content... content)
        throws TdomAttributeMissingException,
        		TdomAttributeSyntaxException
    {
        // Every bdo is created under the same namespace name, built from the XHTML namespace and
        // the local name bdo.
        super(name);
        this.content.addAll(Arrays.asList(content));
        // initAttrs does nothing here, but parse and decode create anonymous subclasses that
        // override it to fill attributes. A syntax error gets this element attached as context
        // before it propagates.
        try
        {
        	this.initAttrs();
        }
        catch (TdomAttributeSyntaxException ex)
        {
        	ex.setContext(this);
        	throw ex;
        }
        // Attributes are settled before set() and the required check, so a dir supplied by an
        // override passes. With no override, for example new Element_bdo("x"), dir stays the
        // sentinel and TdomAttributeMissingException is thrown.
        this.initAttrsSafe();
        this.set();
        this.checkRequiredAttrs();
    }

    private Element_bdo(org.w3c.dom.Element __w3cElement, Extension __extension, TypedNode.ParseListener<Element> __listener)
        throws TdomAttributeException,
               TdomContentException
    {
        // Each Attr_x.from call returns either a parsed attribute or the shared sentinel when the
        // DOM element lacks it; a malformed value throws before the content is read.
        super(__w3cElement);
        
        this.attr_id = Attr_id.from(__w3cElement);
        this.attr_class = Attr_class.from(__w3cElement);
        this.attr_style = Attr_style.from(__w3cElement);
        this.attr_title = Attr_title.from(__w3cElement);
        this.attr_onclick = Attr_onclick.from(__w3cElement);
        this.attr_ondblclick = Attr_ondblclick.from(__w3cElement);
        this.attr_onmousedown = Attr_onmousedown.from(__w3cElement);
        this.attr_onmouseup = Attr_onmouseup.from(__w3cElement);
        this.attr_onmouseover = Attr_onmouseover.from(__w3cElement);
        this.attr_onmousemove = Attr_onmousemove.from(__w3cElement);
        this.attr_onmouseout = Attr_onmouseout.from(__w3cElement);
        this.attr_onkeypress = Attr_onkeypress.from(__w3cElement);
        this.attr_onkeydown = Attr_onkeydown.from(__w3cElement);
        this.attr_onkeyup = Attr_onkeyup.from(__w3cElement);
        this.attr_lang = Attr_lang.from(__w3cElement);
        this.attr_xml_lang = Attr_xml_lang.from(__w3cElement);
        this.attr_dir = Attr_dir.from(__w3cElement);

        // Content
        TypedElement.parseMixed(factory(), __extension, __listener, __w3cElement, content);

        // Finally, check for missing required attributes.
        this.checkRequiredAttrs();
    }

    /**
     * Builds through the DOM constructor, using the DOM element taken from the content mapping.
     */
    Element_bdo(ContentMapping mapping, Extension extension,
    		TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException,
				TdomAttributeMissingException, TdomContentException,
				TdomAttributeSyntaxException
    {
		this(extractElement(mapping), extension, parseListener);
	}


    /**
     * Never calls initAttrs, so the syntax-exception path of the other constructors does not
     * arise; only initAttrsSafe can supply attributes before the required dir check.
     */
    public Element_bdo(TypedAttribute.SafeValues safeAttributes, Content... content)
        throws TdomAttributeMissingException
    {
        super(name);
        // Here initAttrsSafe runs before the content is added, whereas the content-first
        // constructor adds content first.
        this.initAttrsSafe();
        this.content.addAll(Arrays.asList(content));
        this.set();
        this.checkRequiredAttrs();
    }



    @User
    public Element_bdo(String pcdata)
        throws TdomAttributeMissingException,
                TdomAttributeSyntaxException
    {
        // Single text item; dir must still come from an override, or the constructor throws.
        this(new Content(pcdata));
    }

    @User
    public Element_bdo(TypedAttribute.SafeValues safeAttributes, String pcdata)
        throws TdomAttributeMissingException
    {
        // Text-only variant of the safe-attributes constructor.
        this(safeAttributes, new Content(pcdata));
    }

    /**
     * The private constructor first turns the substantials into content and runs set(); only then
     * are the attributes applied from SAX, the initAttrs hook and initAttrsSafe, followed by the
     * dir check. Any override of set() therefore sees unset attributes on this path.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_bdo(@Opt Attributes __sAXAttributes,
                         TypedSubstantial<Extension>... __substantials)
        throws TdomAttributeMissingException,
                TdomContentException,
                TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, __substantials);
        // A null SAX attribute set leaves every attribute at its sentinel, so the later check
        // fails unless a hook supplies dir.
        if (__sAXAttributes != null)
        {
            this.initAttrs(__sAXAttributes);
        }
        try
        {
        	this.initAttrs();
        }
        catch (TdomAttributeSyntaxException ex)
        {
        	ex.setContext(this);
        	throw ex;
        }
        this.initAttrsSafe();
        this.checkRequiredAttrs();
    }


    /**
     * No SAX attributes are applied on this path, so dir stays unspecified unless a subclass hook
     * or a later call sets it before this check.
     */
    @SafeVarargs
    public Element_bdo(TypedSubstantial<Extension>... __substantials)
        throws TdomAttributeMissingException,
                TdomContentException,
                TdomAttributeSyntaxException
    {
        this(TypedAttribute.__preAtts, __substantials);
        this.checkRequiredAttrs();
    }


    /**
     * The marker argument only selects this overload over the public varargs constructors; its
     * body never reads it.
     */
    @SafeVarargs
    private Element_bdo(TypedAttribute.__PreAtts preAtts,
                          TypedSubstantial<Extension> ... substantials)
            throws TdomContentException
    {
        super(name);
        // Sorts the given nodes into text and element items through the factory's tag-name
        // mapping; nodes that do not fit throw TdomContentException.
        TypedElement.semiparseMixed(factory(), substantials, content);


        // set() runs here, before either public semiparsing constructor applies attributes or
        // checks dir.
        this.set();
    }




    @User
    public Element_bdo()
        throws TdomAttributeMissingException,
        		TdomAttributeSyntaxException
    {
        // Empty content; like every public constructor it fails unless dir is supplied by a
        // subclass hook.
        this(EMPTY_CONTENT);
    }




	/**
	 * Hook called at the end of construction; does nothing by default.
	 */
	public void set()
	{}



    // Encoder
    // ---------------------------------------------------------------------
    public final void encode(EncodingOutputStream encodingOutputStream, Extension extension)
        throws IOException
    {
    		// Writes all 17 attributes in declaration order, sentinels included. decode reads the
    		// same count, so adding or removing an attribute means changing both sides.
    		final AttributeEncoder attributeEncoder = new AttributeEncoder(encodingOutputStream);
            attributeEncoder.encode(attr_id, extension);
            attributeEncoder.encode(attr_class, extension);
            attributeEncoder.encode(attr_style, extension);
            attributeEncoder.encode(attr_title, extension);
            attributeEncoder.encode(attr_onclick, extension);
            attributeEncoder.encode(attr_ondblclick, extension);
            attributeEncoder.encode(attr_onmousedown, extension);
            attributeEncoder.encode(attr_onmouseup, extension);
            attributeEncoder.encode(attr_onmouseover, extension);
            attributeEncoder.encode(attr_onmousemove, extension);
            attributeEncoder.encode(attr_onmouseout, extension);
            attributeEncoder.encode(attr_onkeypress, extension);
            attributeEncoder.encode(attr_onkeydown, extension);
            attributeEncoder.encode(attr_onkeyup, extension);
            attributeEncoder.encode(attr_lang, extension);
            attributeEncoder.encode(attr_xml_lang, extension);
            attributeEncoder.encode(attr_dir, extension);
        // The item count is passed together with the iterator so the encoded content can be
        // delimited.
        encodeMixed(encodingOutputStream, extension, content.size() , content.iterator());
    }

    static
    Element_bdo decode(DecodingInputStream decodingInputStream, Extension extension)
        throws TdomAttributeException,
                IOException,
                TdomContentException
    {
        // Attributes are read before content, the same order encode wrote them in.
        final Attributes attrs = new AttributeDecoder(decodingInputStream).decode(17);
        // The anonymous subclass holds the decoded attributes; its initAttrs override applies them
        // when the content-first constructor runs the hook, so the dir check sees them.
        return new Element_bdo(decodeMixed(factory(), decodingInputStream, extension, Content.class, 1))
        {
            @Override
            protected void initAttrs()
                throws TdomAttributeSyntaxException
            {
                this.initAttrs(attrs);
            }
        };
    }


    /**
     * Appends each item's underlying text or element to parts, in list order.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> parts)
    	{
    	for (Content c : this.content)
    		{
    		parts.add(c.getContent());
    		}
    	}



	@Override
	public final int getTagIndex()
	{
		// Lets semiparse recognize a bdo node by index rather than by type test.
		return TAG_INDEX;
	}

    // Methods of Element_bdo
    // ---------------------------------------------------------------------
    
    @Override
    @User
    public final Attr_id getAttr_id()
    {
        // Replaces the shared sentinel with a private instance before returning it, so callers can
        // edit the result without touching the object every other element shares. readAttr_id
        // returns the field as is.
        if (attr_id == Attr_id.unspecified)
        {
            attr_id = new Attr_id();
        }
        return attr_id;
    }


    @Override
    @User
    public final Attr_id readAttr_id()
    {
        // No side effect: it may return the shared sentinel, which callers must not modify.
        return attr_id;
    }

    
    @Override
    @User
    public final Attr_class getAttr_class()
    {
        if (attr_class == Attr_class.unspecified)
        {
            attr_class = new Attr_class();
        }
        return attr_class;
    }


    @Override
    @User
    public final Attr_class readAttr_class()
    {
        return attr_class;
    }

    
    @Override
    @User
    public final Attr_style getAttr_style()
    {
        if (attr_style == Attr_style.unspecified)
        {
            attr_style = new Attr_style();
        }
        return attr_style;
    }


    @Override
    @User
    public final Attr_style readAttr_style()
    {
        return attr_style;
    }

    
    @Override
    @User
    public final Attr_title getAttr_title()
    {
        if (attr_title == Attr_title.unspecified)
        {
            attr_title = new Attr_title();
        }
        return attr_title;
    }


    @Override
    @User
    public final Attr_title readAttr_title()
    {
        return attr_title;
    }

    
    @Override
    @User
    public final Attr_onclick getAttr_onclick()
    {
        if (attr_onclick == Attr_onclick.unspecified)
        {
            attr_onclick = new Attr_onclick();
        }
        return attr_onclick;
    }


    @Override
    @User
    public final Attr_onclick readAttr_onclick()
    {
        return attr_onclick;
    }

    
    @Override
    @User
    public final Attr_ondblclick getAttr_ondblclick()
    {
        if (attr_ondblclick == Attr_ondblclick.unspecified)
        {
            attr_ondblclick = new Attr_ondblclick();
        }
        return attr_ondblclick;
    }


    @Override
    @User
    public final Attr_ondblclick readAttr_ondblclick()
    {
        return attr_ondblclick;
    }

    
    @Override
    @User
    public final Attr_onmousedown getAttr_onmousedown()
    {
        if (attr_onmousedown == Attr_onmousedown.unspecified)
        {
            attr_onmousedown = new Attr_onmousedown();
        }
        return attr_onmousedown;
    }


    @Override
    @User
    public final Attr_onmousedown readAttr_onmousedown()
    {
        return attr_onmousedown;
    }

    
    @Override
    @User
    public final Attr_onmouseup getAttr_onmouseup()
    {
        if (attr_onmouseup == Attr_onmouseup.unspecified)
        {
            attr_onmouseup = new Attr_onmouseup();
        }
        return attr_onmouseup;
    }


    @Override
    @User
    public final Attr_onmouseup readAttr_onmouseup()
    {
        return attr_onmouseup;
    }

    
    @Override
    @User
    public final Attr_onmouseover getAttr_onmouseover()
    {
        if (attr_onmouseover == Attr_onmouseover.unspecified)
        {
            attr_onmouseover = new Attr_onmouseover();
        }
        return attr_onmouseover;
    }


    @Override
    @User
    public final Attr_onmouseover readAttr_onmouseover()
    {
        return attr_onmouseover;
    }

    
    @Override
    @User
    public final Attr_onmousemove getAttr_onmousemove()
    {
        if (attr_onmousemove == Attr_onmousemove.unspecified)
        {
            attr_onmousemove = new Attr_onmousemove();
        }
        return attr_onmousemove;
    }


    @Override
    @User
    public final Attr_onmousemove readAttr_onmousemove()
    {
        return attr_onmousemove;
    }

    
    @Override
    @User
    public final Attr_onmouseout getAttr_onmouseout()
    {
        if (attr_onmouseout == Attr_onmouseout.unspecified)
        {
            attr_onmouseout = new Attr_onmouseout();
        }
        return attr_onmouseout;
    }


    @Override
    @User
    public final Attr_onmouseout readAttr_onmouseout()
    {
        return attr_onmouseout;
    }

    
    @Override
    @User
    public final Attr_onkeypress getAttr_onkeypress()
    {
        if (attr_onkeypress == Attr_onkeypress.unspecified)
        {
            attr_onkeypress = new Attr_onkeypress();
        }
        return attr_onkeypress;
    }


    @Override
    @User
    public final Attr_onkeypress readAttr_onkeypress()
    {
        return attr_onkeypress;
    }

    
    @Override
    @User
    public final Attr_onkeydown getAttr_onkeydown()
    {
        if (attr_onkeydown == Attr_onkeydown.unspecified)
        {
            attr_onkeydown = new Attr_onkeydown();
        }
        return attr_onkeydown;
    }


    @Override
    @User
    public final Attr_onkeydown readAttr_onkeydown()
    {
        return attr_onkeydown;
    }

    
    @Override
    @User
    public final Attr_onkeyup getAttr_onkeyup()
    {
        if (attr_onkeyup == Attr_onkeyup.unspecified)
        {
            attr_onkeyup = new Attr_onkeyup();
        }
        return attr_onkeyup;
    }


    @Override
    @User
    public final Attr_onkeyup readAttr_onkeyup()
    {
        return attr_onkeyup;
    }

    
    @Override
    @User
    public final Attr_lang getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified)
        {
            attr_lang = new Attr_lang();
        }
        return attr_lang;
    }


    @Override
    @User
    public final Attr_lang readAttr_lang()
    {
        return attr_lang;
    }

    
    @Override
    @User
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified)
        {
            attr_xml_lang = new Attr_xml_lang();
        }
        return attr_xml_lang;
    }


    @Override
    @User
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return attr_xml_lang;
    }

    
    @User
    public final Attr_dir getAttr_dir()
    {
        // Same lazy replacement as the other getters. Whether a fresh, unedited Attr_dir counts as
        // specified for checkRequiredAttrs depends on the base class.
        if (attr_dir == Attr_dir.unspecified)
        {
            attr_dir = new Attr_dir();
        }
        return attr_dir;
    }


    @User
    public final Attr_dir readAttr_dir()
    {
        // Returns the current field, which is still the sentinel when dir was never set.
        return attr_dir;
    }


    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // A new array on each call, in the same order encode writes the attributes.
        return new TypedAttribute[]{attr_id,
                                         attr_class,
                                         attr_style,
                                         attr_title,
                                         attr_onclick,
                                         attr_ondblclick,
                                         attr_onmousedown,
                                         attr_onmouseup,
                                         attr_onmouseover,
                                         attr_onmousemove,
                                         attr_onmouseout,
                                         attr_onkeypress,
                                         attr_onkeydown,
                                         attr_onkeyup,
                                         attr_lang,
                                         attr_xml_lang,
                                         attr_dir};
    }

    private static ContentFactory factory()
    {
        // Created on first demand and reused afterwards; every parse, semiparse and decode path
        // goes through this method instead of reading the field directly.
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }


    @User
    public void setContent(Content... fixed_content)
    {
        // Replaces every item at once; no content or attribute validation runs here.
        this.content.clear();
        this.content.addAll(Arrays.asList(fixed_content));
    }

    @Override
    @User
	public List<Content> getContent() {
    	// Returns the live list, so changes made by callers change this element.
    	return this.content;
	}

	
	static
    Element_bdo parse(org.w3c.dom.Element __w3cElement, Extension __extension, TypedNode.ParseListener<Element> __listener)
			throws TdomAttributeException, TdomContentException	{
		
		// Entry point for DOM input; attribute and content errors from the private constructor
		// propagate unchanged.
		return new Element_bdo(__w3cElement, __extension, __listener);
	}
    
	
	
	static Element_bdo parse(ContentMapping mapping,
			Extension extension, ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException {
		// Entry point for content-mapping input, delegating to the package-private constructor.
		return new Element_bdo(mapping, extension, listener);
	}
	
	
	/**
	 * Shortcut for {@code this.getAttr_id().getValue()}.
	 */
	@User
	public
	String getId()
	{
		// Goes through getAttr_id, so reading the id replaces the sentinel with a fresh Attr_id as
		// a side effect.
		return this.getAttr_id().getValue();
	}
	
	/**
	 * Shortcut for {@code this.getAttr_id()}.
	 */
	@User
	public
	IdAttribute getIdAttribute()
	{
		// Same side effect as getId: the sentinel is replaced before it is returned.
		return this.getAttr_id();
	}
	
	/**
	 * Cached adapter, created on the first call to getParseClosure and reused afterwards.
	 */
	private
	static TypedContent.ParsingConstructor<? extends Element_bdo, Element, Extension, TdomAttributeException> parseClosure;
	
	static
	TypedContent.ParsingConstructor<? extends Element_bdo, Element, Extension, TdomAttributeException> getParseClosure()
	{
		if (parseClosure == null)
		{
			// Adapts both input forms, content mapping and SAX stream, to the static parse
			// methods, so parent elements can build bdo children without naming this class.
			parseClosure = new TypedContent.ParsingConstructor<Element_bdo, Element, Extension, TdomAttributeException>()
			{
				@Override
				public Element_bdo newInstance(ContentMapping contentMapping,
						Extension extension,
						ParseListener<Element> parseListener)
						throws TdomAttributeException, TdomContentException
				{
					return Element_bdo.parse(contentMapping, extension, parseListener);
				}


				public Element_bdo newInstance(SAXEventStream saxEventStream,
						Extension extension,
						ParseListener<Element> parseListener)
						throws TdomAttributeException, TdomContentException,
						TdomXmlException
				{
					// Routes SAX input to the full parse, including location tracking and the
					// collection of ethereal nodes.
					return Element_bdo.parse(saxEventStream, extension, parseListener);
				}
			}
			;
		}
		return parseClosure;
	}
	
	private
	static TypedContent.DecodingConstructor<? extends Element_bdo, Extension, TdomAttributeException> decodeClosure;
	
	
	static
	TypedContent.DecodingConstructor<? extends Element_bdo, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			// Decoding counterpart, cached the same way, that forwards to decode.
			decodeClosure = new TypedContent.DecodingConstructor<Element_bdo, Extension, TdomAttributeException>()
			{
				public Element_bdo newInstance(DecodingInputStream decodingOutputStream,
						Extension extension) throws TdomAttributeException,
						IOException, TdomContentException
				{
					// The parameter name says output, but the value is the input stream being
					// read.
					return Element_bdo.decode(decodingOutputStream, extension);
				}
			};
		}
		return decodeClosure;
	}


    // Initialisation methods for derived classes
    // ---------------------------------------------------------------------
	
	@Override
	protected void initAttrs(Attributes attrs)
		throws TdomAttributeSyntaxException
	{
		// Every attribute is reassigned, and absent ones become sentinels again, so this
		// overwrites any value set earlier. A bad value throws midway and leaves the earlier
		// attributes already assigned.
		this.attr_id = Attr_id.from(attrs);
		this.attr_class = Attr_class.from(attrs);
		this.attr_style = Attr_style.from(attrs);
		this.attr_title = Attr_title.from(attrs);
		this.attr_onclick = Attr_onclick.from(attrs);
		this.attr_ondblclick = Attr_ondblclick.from(attrs);
		this.attr_onmousedown = Attr_onmousedown.from(attrs);
		this.attr_onmouseup = Attr_onmouseup.from(attrs);
		this.attr_onmouseover = Attr_onmouseover.from(attrs);
		this.attr_onmousemove = Attr_onmousemove.from(attrs);
		this.attr_onmouseout = Attr_onmouseout.from(attrs);
		this.attr_onkeypress = Attr_onkeypress.from(attrs);
		this.attr_onkeydown = Attr_onkeydown.from(attrs);
		this.attr_onkeyup = Attr_onkeyup.from(attrs);
		this.attr_lang = Attr_lang.from(attrs);
		this.attr_xml_lang = Attr_xml_lang.from(attrs);
		this.attr_dir = Attr_dir.from(attrs);
	}

	/**
	 * Zero or more: parses bdo elements while the next start tag is bdo, and returns an empty
	 * array when there is none.
	 */
	static
	Element_bdo[] parseStar(SAXEventStream stream, Extension extension,
			ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		final ArrayList<Element_bdo> result = new ArrayList<Element_bdo>();
		while (lookahead(stream, extension, false))
		{
			result.add(parse(stream, extension, listener));
		}
		return result.toArray(new Element_bdo[result.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so input that does not start with a
	 * bdo start tag fails inside parse.
	 */
	static
	Element_bdo[] parsePlus(SAXEventStream stream, Extension extension,
			ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		final ArrayList<Element_bdo> result = new ArrayList<Element_bdo>();
		do
		{
			result.add(parse(stream, extension, listener));
		}
		while (lookahead(stream, extension, false));
		return result.toArray(new Element_bdo[result.size()]);
	}

	/**
	 * Returns null instead of throwing when the next start tag is not bdo.
	 */
	static
	Element_bdo parseOptional(SAXEventStream stream, Extension extension,
			ParseListener<Element> listener)
			throws TdomAttributeException, TdomXmlException,
			TdomContentException
	{
		if (lookahead(stream, extension, false))
		{
			return parse(stream, extension, listener);
		}
		return null;
	}
    
    /**
     * Decides only by the name of the next start element in the stream.
     */
    static
	boolean lookahead(SAXEventStream stream, Extension extension, boolean partial)
	{
		if (stream.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	public
	static
	Element_bdo parse(SAXEventStream stream, Extension extension,
			ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException
	{
		// The location is captured before the start tag is consumed, so errors and attributes
		// point at the opening tag.
		final Location begin = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		// Ethereal nodes collected right after the start tag; they are attached later as preceding
		// ethereals of the new instance.
		final List thisPreceding = extractEthereals(stream);
	
		final Content[] content;
		// Reads text and child elements until the closing tag, using the factory to pick each
		// child's parser.
		content = parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
	
		// The end location is taken before the end tag is matched and is passed on to initAttrs
		// with the begin location.
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The override applies the SAX attributes with their locations when the constructor calls
		// initAttrs, so dir is present before the constructor's own required check.
		final Element_bdo newInstance = new Element_bdo(content)
		{
			@Override
			protected void initAttrs()
				throws TdomAttributeSyntaxException
			{
				this.initAttrs(begin, end, attrs);
			}
		};
		try
		{
			// Checks dir again on the finished instance; a failure here also gets the start tag
			// location.
			newInstance.checkRequiredAttrs();
		}
		catch (TdomAttributeMissingException ex)
		{
			ex.setContextAndLocation(newInstance, begin);
			throw ex;
		}
		if (!thisPreceding.isEmpty())
		{
			newInstance.getPrecedingEthereals().addAll(thisPreceding);
		}
		// Ethereal nodes after the end tag become trailing ethereals of this element.
		final List thisTrailing = extractEthereals(stream);
		if (!thisTrailing.isEmpty())
		{
			newInstance.getEtherealContainer().getTrailingEthereals().addAll(thisTrailing);
		}
		// The listener is notified only after the element is complete, with its content,
		// attributes and ethereals attached.
		if (listener != null)
		{
			listener.element(newInstance);
		}
		return newInstance;
	}

	static
	Element_bdo[] semiparseStar(LookaheadIterator<? extends Element> semis)
			throws TdomContentException
	{
		final ArrayList<Element_bdo> result = new ArrayList<Element_bdo>();
		// Consumes nodes from the iterator while the next one is a bdo; the first node of another
		// type stops the loop and remains unconsumed.
		while (lookahead(semis, false))
		{
			result.add(semiparse(semis));
		}
		return result.toArray(new Element_bdo[result.size()]);
	}

	static
	Element_bdo[] semiparsePlus(LookaheadIterator<? extends Element> semis)
			throws TdomContentException
	{
		final ArrayList<Element_bdo> result = new ArrayList<Element_bdo>();
		// At least one: the first semiparse runs unconditionally and throws if the iterator is
		// empty or starts with another element.
		do
		{
			result.add(semiparse(semis));
		}
		while (lookahead(semis, false));
		return result.toArray(new Element_bdo[result.size()]);
	}

	@Opt
	static
	Element_bdo semiparseOptional(LookaheadIterator<? extends Element> semis)
			throws TdomContentException
	{
		// Returns null, consuming nothing, when the next node is absent or not a bdo.
		if (lookahead(semis, false))
		{
			return semiparse(semis);
		}
		return null;
	}

	static
	boolean lookahead(LookaheadIterator<? extends Element> semis, boolean partial)
	{
		// An exhausted iterator counts as no match instead of an error.
		if (semis.hasNext())
		{
			final Element look = semis.lookahead(0);
			if (look.getTagIndex() == TAG_INDEX)
			{
				return true;
			}
		}
		return false;
	}

	static
	Element_bdo semiparse(LookaheadIterator<? extends Element> semis)
			throws TdomContentException
	{
		if (!semis.hasNext())
		{
			// Running out of nodes where a bdo is expected is reported as an end-of-content error.
			throw new TdomContentEndException(null);
		}
		final Element look = semis.lookahead(0);
		if (look.getTagIndex() == TAG_INDEX)
		{
			// The tag index check above ensures that this cast succeeds.
			return (Element_bdo)semis.next();
		}
		else
		{
			// The exception names the unexpected element, and that element stays unconsumed.
			throw new TdomContentException(null, look.getName());
		}
	}


    /**
	 * Hook for initializing attributes during construction; does nothing by
	 * default and is overridden by instances created while parsing.
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException
	{}
    /**
	 * Hook for initializing attributes in a way that cannot fail; does nothing
	 * by default.
	 */
	protected void initAttrsSafe()
	{}


	@Override
	public void host(Visitor visitor)
	{
		// Hands this element to the visitor's bdo-specific visit overload.
		visitor.visit(this);
	}


	@Override
	public void identify(BaseMatcher matcher)
	{
		// Matchers receive the element through their action overload for bdo.
		matcher.action(this);
	}


	/**
	 * Checks that all required attributes are specified.
	 */
	public final Element_bdo checkRequiredAttrs() throws TdomAttributeMissingException {
		try
		{
			// dir is the only required attribute; adding another required attribute means adding
			// its check here too.
			this.attr_dir.checkRequired();
		}
		catch (TdomAttributeMissingException ex)
		{
			// The attribute creates the exception without an element, so the element is attached
			// here; the method returns this for chaining when dir is present.
			ex.setContext(this);
			throw ex;
		}
		return this;
	}


    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Only Attr_dir is listed here; the other sixteen attributes are not passed in this
        // description.
        return new TypedDTD.ElementInfo(name, Element_bdo.class,
                                          Attr_dir.getInterfaceInfo());
    }




    // <name>
	// ---------------------------------------------------------------------
    
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";


	/**
	 * Empty prefix: the element is named without one, as in the name below.
	 */
	static final String prefix = "";


	static final String localName = "bdo";


	/**
	 * Public plain-text tag name; the qualified form used for matching is name.
	 */
	public static final String TAG_NAME = "bdo";


	/**
	 * Passed to every super(name) call, to the lookahead and the start and end tag matching in SAX
	 * parsing, and to the factory's mapping of nested bdo children.
	 */
	public static final NamespaceName name =
	        new NamespaceName("http://www.w3.org/1999/xhtml", "", "bdo");
	// </name>

	// </part>
}
