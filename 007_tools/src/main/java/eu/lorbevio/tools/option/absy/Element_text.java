/*
 * Represents a "text" element in the option namespace that holds only character data and one
 * "lang" attribute, which checkRequired rejects when it is unspecified. Instances come from direct
 * constructors, from a DOM element, from a SAX event stream through parse and its Star, Plus and
 * Optional variants, from already-built elements through semiparse, or from a binary stream
 * through decode. The constructors shown, and every path that goes through them, finish by calling
 * checkRequiredAttrs, so an unspecified lang surfaces as a TDOMRequiredException. encode writes
 * the attribute before the content, and decode reads them back in that same order.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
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
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The pure-PCDATA element type.
 * 
 */
@User
public class Element_text extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
      /**
       * Returned by getTagIndex and compared by the LookaheadIterator lookahead and semiparse,
       * which recognise instances of this element by this number rather than by class.
       */
      public static final int TAG_INDEX = 2;

      /***************************************************************************************************************
       * <b>content</b>
       */
      @User
      final public CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
      /**
       * Shared zero-length array used by the no-argument constructor and passed to the SAX
       * parseMixed call, whose result is then cast to Element.UnmixedContent[].
       */
      @User
      public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[] { };
      /**
       * Created on the first call to factory() and then reused by every instance and every parse,
       * semiparse and decode path.
       */
      private static  ContentFactory factory;
      /**
       * Turns parsed or decoded text into Element.UnmixedContent pieces; the element-child variant
       * of createContent asserts false and returns null, because this element admits no child
       * elements.
       */
      private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent,Element,Extension, TdomContentException>
      {
          ContentFactory() { super(true); }
          public Element.UnmixedContent createContent(String s) { return new Element.UnmixedContent(s); }
          public Element.UnmixedContent createContent(int i, TypedElement e) { assert(false); return null; }
          private static final ArrayList<TypedContent.ParsingConstructor<?, Element,Extension, TdomContentException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element,Extension, TdomContentException>>();
          public TypedContent.ParsingConstructor<?, Element,Extension, TdomContentException> getParseClosure(final int index) { return parseClosures.get(index); }
          private static final ArrayList<TypedContent.DecodingConstructor<?,Extension, TdomContentException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension, TdomContentException>>();
          public TypedContent.DecodingConstructor<?,Extension, TdomContentException> getDecodeClosure(final int index) { return decodeClosures.get(index); }
      }

      public static final String TAG_NAME = "text";

      /***************************************************************************************************************
       * <b>name</b>
       * 
       *    local-name = "text"
       *    namespace-URI = "http://lorbevio.eu/doctypes/option"
       *    prefix = ""
       * 
       */
      static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
      static final String prefix = "";
      static final String localName = "text";
      /**
       * Identifies the element to matchStartElement, matchEndElement and the SAX lookahead, and
       * supplies the tag name in error messages.
       */
      public static final NamespaceName name = new NamespaceName(namespaceURI,prefix,localName);
      /**
       * Both closures are created lazily by getParseClosure and getDecodeClosure and cached here
       * for every later call.
       */
      private static TypedContent.ParsingConstructor<? extends Element_text,Element,Extension, TDOMException> parseClosure;
      private static TypedContent.DecodingConstructor<? extends Element_text,Extension, TdomAttributeException> decodeClosure;
      /***************************************************************************************************************
       * Constructs the element from its content.
       */
      @User
      public Element_text ( Element.UnmixedContent... content ) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
      {
          // Content is copied into the CheckedList first, then attributes are initialised, then
          // the user hook set() runs, and only then are required attributes checked, so set() sees
          // the content and attributes but runs before the check.
          super(name);
          this.content.addAll(Arrays.asList(content));
          initAttrs();
          set();
          try {
              checkRequiredAttrs();
          } catch (TDOMException e) {
              // Wraps the check failure with the element name in angle brackets so the error says
              // which element lacked the attribute.
              throw new TDOMRequiredException("<" +name +">",e);
          }
      }

      /***************************************************************************************************************
       * Parse constructor
       */
      private Element_text (org.w3c.dom.Element orgElement,
              final Extension parseContext,
              final TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> listener)
              throws TDOMException
      {
          // Unlike the public constructors, this path does not call set(); content is parsed from
          // the DOM children first, then lang is read from the DOM element.
          super(orgElement);
          parseMixed(factory(),parseContext,listener,orgElement,content);
          // An absent lang attribute yields the shared unspecified sentinel, which makes the
          // following checkRequiredAttrs throw.
          attr_lang = (Attr_lang) Attr_lang.from(orgElement);
          try {
              checkRequiredAttrs();
          } catch (TDOMException e) {
              throw new TDOMRequiredException("<" +name +">",e);
          }
      }

      /***************************************************************************************************************
       * Parse constructor
       */
      Element_text (ContentMapping mapping,
              final Extension parseContext,
              final TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> listener)
              throws TDOMException
      {
          // Extracts the DOM element from the mapping and continues in the DOM parse constructor.
          this(extractElement(mapping),parseContext,listener);
      }

      /***************************************************************************************************************
       * Constructs the element from a single text.
       */
      @User
      public Element_text ( String content ) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
      {
          // Wraps the string in a single content piece, so new Element_text("abc") has one content
          // entry holding "abc".
          this(new Element.UnmixedContent(content));
      }

      /***************************************************************************************************************
       * Semiparsing constructor without attributes.
       */
      @SafeVarargs
      @User
      public Element_text ( final TypedSubstantial<Extension>... contents ) throws TDOMException
      {
        // A null attribute set means attributes come only from initAttrs() in the delegated
        // constructor.
        this(null,contents);
      }

      /***************************************************************************************************************
       * Semiparsing constructor.
       */
      @SemiparsingConstructor
      @SafeVarargs
      @User
      public Element_text (final @Opt Attributes rawAttrs,
                           final TypedSubstantial<Extension>... contents)
              throws TDOMException
      {
          super(name);
          // Raw attributes are applied before the no-argument initAttrs(), so a subclass override
          // of initAttrs() runs after them and can replace what they set.
          if (rawAttrs!=null) initAttrs(rawAttrs);
          initAttrs();
          // Fills the content list from the given substantials using the shared factory.
          semiparseMixed(factory(),contents,content);
          set();
          try {
              checkRequiredAttrs();
          } catch (TDOMException e) {
              throw new TDOMRequiredException("<" +name +">",e);
          }
      }

      /***************************************************************************************************************
       * Constructs an element with empty content.
       */
      @User
      public Element_text () throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException { this(EMPTY_CONTENT); }

      /***************************************************************************************************************
       * Empty implementation for override by user
       */
      @User
      public void set ()
      {
      }

      /***************************************************************************************************************
       * Encode the content of this element.
       */
      @Override
      public final void encode (
              final EncodingOutputStream       stream,
              final Extension                  extension)
              throws IOException
      {
          // The attribute goes first and the content second, as a count followed by the pieces;
          // decode depends on exactly this order.
          new TypedElement.AttributeEncoder(stream).encode(attr_lang,extension);
          encodeMixed(stream,extension,content.size(),content.iterator());
      }

      static Element_text decode (final DecodingInputStream stream, final Extension extension) throws IOException, TdomContentException, TdomAttributeException
      {
          // The attributes are read from the stream before the content, matching the order in
          // which encode wrote them.
          final Attributes rawAttrs = new TypedElement.AttributeDecoder(stream).decode(1);
          // An anonymous subclass overrides initAttrs() so the constructor's initAttrs() call
          // loads lang from the decoded attributes; the constructor body runs after field
          // initialisers, so this assignment is not reset, and a missing lang still fails
          // checkRequiredAttrs. The object returned is of the anonymous subclass, not exactly
          // Element_text.
          return new Element_text((Element.UnmixedContent[])decodeMixed(factory(),stream,extension,Element.UnmixedContent.class,-1)) {
            @Override protected void initAttrs() { initAttrs(rawAttrs); }
          };
      }

      /***************************************************************************************************************
       * Construct model info tree.
       */
      @Override
      public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> content)
      {
          // Appends each piece's text to the caller's list in content order, without clearing it
          // first.
          for (Element.UnmixedContent n: this.content)
          {
              content.add(n.getContent());
          }
      }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /***************************************************************************************************************
     * Get the concatenated PC data of all text children.
     * 
     * @return
     *         The whole textual content as a string.
     */
    @Override
    public String getPCData()
    {
        // Delegates to the inherited helper, passing this element as the container whose text
        // pieces are joined.
        return this.getPCData(this);
    }

    private static ContentFactory factory()
    {
        // First use creates the factory; later calls return the same instance.
        if (factory==null) factory = new ContentFactory();
        return factory;
    }

    /**
     * Replaces the content of this element.
     * 
     * @param content
     *            the new content
     */
    @User
    public void setContent(final Element.UnmixedContent... content)
    {
        // The old content is cleared before the new pieces are added, so the call replaces the
        // content instead of appending to it.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    /**
     * Gets the {@link UnmixedContent}s of the mixed content.
     * 
     * @return the list of {@link UnmixedContent}s of the mixed content
     */
    @User
    @Override
    public List<Element.UnmixedContent> getContent()
    {
        // Returns the live content list rather than a copy, so changes made by callers change this
        // element.
        return this.content;
    }

    /**
     * Starts as the shared unspecified sentinel; getAttr_lang swaps in a private instance on
     * demand, and readAttr_lang returns whatever is stored.
     */
    private Attr_lang attr_lang = Attr_lang.unspecified;
    /**
     * The attribute type
     */
    @User
    public static class Attr_lang extends NmTokenAttribute implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        @User
        public static final NamespaceName name = new NamespaceName("","","lang");
        static final String defaultValue = null;
        /**
         * Shared by every element whose lang is absent; getAttr_lang tests for it by identity.
         */
        public static final Attr_lang unspecified = new Attr_lang();
        static
        {
            // Marks the shared sentinel as unspecified once, when the class is initialised, before
            // any element can reference it.
            unspecified.makeUnspecified();
        }
        Attr_lang()
        {
            super(name);
        }
        public Attr_lang(final String value)
        {
            super(name,value);
        }
        @Override
        public void host(Visitor visitor) { visitor.visit(this); }
        @Override
        public void identify(BaseMatcher matcher) { matcher.action(this); }
        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            // This is the test behind every checkRequiredAttrs call: an unspecified lang throws
            // TdomAttributeMissingException.
            if (! isSpecified()) throw new TdomAttributeMissingException(null, this);
        }
        @User
        public static Attr_lang from (final org.w3c.dom.Element element)
        {
            // An absent attribute yields the shared sentinel rather than a new object, so absence
            // can be detected by identity.
            final String value = find(element,name);
            return (value!=null) ? new Attr_lang(value) : unspecified;
        }
        @User
        public static Attr_lang from (final org.xml.sax.Attributes attributes)
        {
            final String value = find(attributes,name);
            return (value!=null) ? new Attr_lang(value) : unspecified;
        }
        /** 
         * Returns <code>false</code>, i.e. the attribute is <b>not optional</b>. 
         *
         * @return
         *      <code>false</code>. 
         */
        @Override
        public final boolean isOptional() { return false; }
        /** 
         * Returns <code>false</code>, i.e. the attribute's value is <b>not fixed</b>. 
         *
         * @return
         *      <code>false</code>. 
         */
        @Override
        public final boolean isFixed() { return false; }
        /** 
         * Returns the specified default value of this attribute. 
         * If the attribute has no default value, <code>null</code> is returned.
         *
         * @return
         *      the specified default value, or
         *      <code>null</code> if no default value.
         */
        @Override
        public final String getDefaultValue() { return defaultValue; }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name,Attr_lang.class);
        }
    }
    @User
    public final Attr_lang getAttr_lang()
    {
        // Replaces the shared sentinel with a fresh instance before handing it out, so a caller
        // changing the returned attribute does not alter the sentinel shared by other elements.
        if (attr_lang==Attr_lang.unspecified)
        {
            attr_lang = new Attr_lang();
        }
        return attr_lang;
    }
    @User
    public final Attr_lang readAttr_lang()
    {
        return attr_lang;
    }
    /**
     * Returns all declared attributes of this element.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // The array has one entry, because lang is the only declared attribute.
        return new TypedAttribute[] {
                attr_lang,
        };
    }
    /**
     * Parses an instance from a DOM element.
     * 
     * @param orgElement
     *            The DOM element to generate the object of this class from.
     * @param parseContext
     *            The extension to use for parsing, i.e. the extended part of the abstract syntax.
     */
    static Element_text parse (final org.w3c.dom.Element orgElement,
                                 final Extension parseContext,
                                 final TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> listener)
            throws TDOMException
    {
        return new Element_text(orgElement,parseContext,listener);
    }

    static Element_text parse (final ContentMapping mapping, final Extension parseContext, final TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> listener)
            throws TDOMException
    {
        return new Element_text(mapping,parseContext,listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_text,Element,Extension, TDOMException> getParseClosure()
    {
        if (parseClosure==null)
        {
            // The two newInstance variants route a content mapping and a SAX event stream to the
            // matching static parse method.
            parseClosure = new TypedContent.ParsingConstructor<Element_text,Element,Extension, TDOMException>()
                {
                    @Override
                    public Element_text newInstance(final ContentMapping mapping, final Extension parseContext, final TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> listener)
                            throws TDOMException
                    {
                        return parse(mapping,parseContext,listener);
                    }

                    @Override
                    public Element_text newInstance(final SAXEventStream stream, final Extension parseContext, final TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> listener)
                            throws TDOMException
                    {
                        return parse(stream,parseContext,listener);
                    }
                };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_text,Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure==null)
        {
            // Routes decoding requests to decode, which reads the attributes first and then the
            // content.
            decodeClosure = new TypedContent.DecodingConstructor<Element_text,Extension, TdomAttributeException>()
                {
                    @Override
                    public Element_text newInstance(final DecodingInputStream stream, final Extension decodeContext)
                            throws IOException, TdomContentException, TdomAttributeException
                    {
                        return decode(stream,decodeContext);
                    }
                    
                };
        }
        return decodeClosure;
    }
    @Override
    protected void initAttrs(final Attributes rawAttrs)
    {
        // Used by the semiparsing constructor and by the anonymous subclasses in decode and SAX
        // parse to load lang from raw attributes.
        attr_lang = (Attr_lang)Attr_lang.from(rawAttrs);
    }

    static Element_text[] parseStar (final SAXEventStream input, final Extension parseContext, final TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        final ArrayList<Element_text> result = new ArrayList<Element_text>();
        // Parses zero or more consecutive elements, stopping at the first start tag that is not
        // this element's; an empty result is a zero-length array.
        while (lookahead(input,parseContext,false))
        {
            result.add(parse(input,parseContext,listener));
        }
        return result.toArray(new Element_text[result.size()]);
    }

    static Element_text[] parsePlus (final SAXEventStream input, final Extension parseContext, final TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        final ArrayList<Element_text> result = new ArrayList<Element_text>();
        do
        {
            // The first element is parsed without a lookahead, so at least one is required and a
            // mismatch surfaces as the error from matchStartElement.
            result.add(parse(input,parseContext,listener));
        } while (lookahead(input,parseContext,false));
        return result.toArray(new Element_text[result.size()]);
    }
    
    static Element_text parseOptional (final SAXEventStream input, final Extension parseContext, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Returns null instead of throwing when the next start tag is not this element.
        if (lookahead(input,parseContext,false))
        {
            return parse(input,parseContext,listener);
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead(final SAXEventStream input, final Extension parseContext, boolean allowDeclarations)
    {
        // Only the name of the next start element is tested; the extension and allowDeclarations
        // arguments do not affect the result.
        if (input.lookaheadStartElement(name))
            return true;
        else
            return false;
    }

    /**
     * Parses an instance from a SAX event stream.
     * 
     * @param input
     *            The SAX event stream to generate the object of this class from.
     * @param parseContext
     *            The extension to use for parsing, i.e. the extended part of the abstract syntax.
     * @param listener
     *            The listener for successfully parsed nodes.
     * @return the instance
     */
    public static Element_text parse (final SAXEventStream input, final Extension parseContext, final TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag is consumed.
        Location start = input.getLocation();
        // Parse attributes.
        final Attributes rawAttrs = matchStartElement(input,name);
        // Parse contents.
        final Element.UnmixedContent[] parsedContent = (Element.UnmixedContent[]) parseMixed(factory(),input,parseContext,listener,EMPTY_CONTENT);
        Location end = input.getLocation();
        matchEndElement(input,name);
        // The anonymous subclass lets the constructor's initAttrs() read lang from the start tag's
        // attributes, so a missing lang fails inside the constructor before the listener is
        // notified.
        Element_text result = new Element_text(parsedContent) {
          @Override protected void initAttrs() { initAttrs(rawAttrs); }
        };
        result.setLocation(start, end);
        // The listener is notified only after the location is set, so it sees the element's full
        // source range.
        if (listener != null) listener.element(result);
        return result;
    }
      
    static Element_text[] semiparseStar (final LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        // Collects zero or more consecutive already-built elements whose tag index matches,
        // consuming each from the iterator.
        final ArrayList<Element_text> result = new ArrayList<Element_text>();
        while (lookahead(input,false))
        {
            result.add(semiparse(input));
        }
        return result.toArray(new Element_text[result.size()]);
    }
      
    static Element_text[] semiparsePlus (final LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        final ArrayList<Element_text> result = new ArrayList<Element_text>();
        do
        {
            // The first item is taken without a lookahead, so an empty iterator or a different
            // element throws from semiparse.
            result.add(semiparse(input));
        } while (lookahead(input,false));
        return result.toArray(new Element_text[result.size()]);
    }
      
    @Opt
    static Element_text semiparseOptional (final LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        // Returns null, leaving the iterator unchanged, when the next item is not this element.
        if (lookahead(input,false))
        {
            return semiparse(input);
        }
        else
        {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(final LookaheadIterator<? extends Element> input, boolean allowDeclarations)
    {
        // An exhausted iterator yields false rather than an error, and the item is only peeked at,
        // not consumed.
        if (! input.hasNext()) return false;
        final Element nextItem = input.lookahead(0);
        if (nextItem.getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    static Element_text semiparse (final LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        // An exhausted iterator is reported as "found end", naming the expected element.
        if (! input.hasNext()) throw new TDOMException("expected <" +name +">, found end");
        final Element nextItem = input.lookahead(0);
        if (nextItem.getTagIndex() == TAG_INDEX)
        {
            // The tag index has matched, so the cast succeeds for instances of this class and the
            // item is consumed.
            return (Element_text)input.next();
        }
        else
        {
            // The message names both the expected element and the one actually found.
            throw new TDOMException("expected <" +name +">, found <" +nextItem.getName() +">");
        }
    }
    
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }
    
    /**
     * Returns this so a check can be chained onto construction or modification.
     */
    public final Element_text checkRequiredAttrs() throws TDOMException
    {
        attr_lang.checkRequired();
        return this;
    }

    /**
     * Get the interface model info for this element, including the attributes.
     * 
     * @return the model info
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Bundles the element's name and class with the model info of its single attribute.
        return new TypedDTD.ElementInfo(name,Element_text.class,Attr_lang.getInterfaceInfo());
    }
    
}
