package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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
import java.util.List;

import org.xml.sax.Attributes;

//--------------------------------------------------------------------
//----- E N T R Y
//--------------------------------------------------------------------
/**
 * Element node type class.
 * <p><i>TODO: documentation</i></p>
 */
@Undocumented
public class Element_stringLiteral extends Element_literal
     implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
  {
    // getTagIndex() implements function of TypedElement
    public static final int TAG_INDEX = 246;

    //----------
    // IFF automatically generated inner classes and methods

    private static ContentFactory factory = null;

    /**
     * Helper factory for mixed-content parsing.
     * Provides the strategy for the formation of mixed contents.
     */

private static class ContentFactory
  extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException>
  {

    ContentFactory()
    {
      // The factory passes false to the superclass; the meaning of that flag is defined there.
      super(false);
    }

    public Element.UnmixedContent createContent(String pcdata)
    {
      return new Element.UnmixedContent(pcdata);
    }

    public Element.UnmixedContent createContent(int tagIndex, TypedElement casted)
    {
      // This content model holds only PCDATA, so a typed child element must never reach this
      // method; with assertions off it returns null.
      assert(false);
      return null;
    }

    /**
     * Both closure tables start empty and are never filled in this class, so a lookup by any tag
     * index fails; they are only reachable if a child element is parsed, which the PCDATA-only
     * model excludes.
     */
    private static final
    ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures
      = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();

    public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int tagIndex)
    {
      return parseClosures.get(tagIndex);
    }


    private static final
    ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures
      = new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

    public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int tagIndex)
      {
        return decodeClosures.get(tagIndex);
      }
  }

    /**
     * Content.
     * <br>Type: <code>mix(#PCDATA)</code>, i.e., PCDATA only.
     * <p>When constructing new contents, use the supplied
     * {@code UnmixedContent} wrapper for each alternative.
     * Extract PCDATA content via {@link #getPCData()}.</p>
     */
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[] { };

    public static final String TAG_NAME = "stringLiteral";

    //----------
    // constructor and feature overrides

    /**
     * Basic constructor, used when constructing a document
     * @param content mixed content
     */
    public Element_stringLiteral(Element.UnmixedContent... content)
      {
        // Content is copied into the checked list after the superclass is set up, and set() runs
        // last so it can see the filled content.
        super(name);
        // fill content
         this.content.addAll(Arrays.asList(content));
        set();
      }

    /** parsing constructor on DOM level */
    @SuppressWarnings("unchecked")
    private Element_stringLiteral(org.w3c.dom.Element element,
                                     Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        super(element);
        // The DOM constructor fills content directly and does not call set(), matching the note on
        // set().
        parseMixed(factory(), x, l, element, content);
      }

    /**
     * parsing wrapper-constructor
     */
    /* package */ Element_stringLiteral(ContentMapping content,
                                           Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        this(extractElement(content), x, l);
      }

    /** Construction with direct PCDATA value.
      * May be used as a shortcut instead of creating
      * an array with a single wrapper containing
      * the PCDATA.
    */
    @Undocumented
    public Element_stringLiteral(String pcdata)
    {
      this(new Element.UnmixedContent(pcdata));
    }

    /**
     * parsing/semi-parsing constructor on SAX level
     */
    @SafeVarargs
    private Element_stringLiteral(TypedAttribute.__PreAtts dummy,
                                     TypedSubstantial<Extension>... substantial)
      throws TdomContentException
      {
        super(name);
        // Semi-parsing fills content from the supplied substantial items through the shared
        // factory before set() runs.
        semiparseMixed(factory(), substantial, content);
        set();
      }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_stringLiteral(Attributes atts,
                                    TypedSubstantial<Extension>... substantial)
      throws TdomContentException
      {
        this(TypedAttribute.__preAtts, substantial);
        if (atts != null) { initAttrsSafe(null, null, atts); }
      }

    @SafeVarargs
    public Element_stringLiteral(TypedSubstantial<Extension>... substantial)
      throws TdomContentException
      {
        this(TypedAttribute.__preAtts, substantial); // without attributes
      }

    /** Constructor for empty content.
      * Equivalent to <code>Element_stringLiteral(new UnmixedContent[0])</code>.
    */
    @Undocumented
    public Element_stringLiteral() { this(new Element.UnmixedContent[0]); }

    /** Called by the constructors of this class that build a new element (not by the DOM parsing constructor). */
    public void set()
      {
      }

    //----------
    // Content

    @Override
    public final void encode(EncodingOutputStream dos, Extension x)
      throws IOException
      {
        // The item count is written ahead of the items, so decode can rebuild the same list; -1
        // passed to decodeMixed leaves the count to be read from the stream.
        encodeMixed(dos, x, content.size(), content.iterator());
      }

    @SuppressWarnings("unchecked")
    /* package */ static
    Element_stringLiteral decode(DecodingInputStream dis, Extension x)
      throws IOException, TdomContentException
      {
        return new Element_stringLiteral
          (
            decodeMixed(factory(), dis, x, Element.UnmixedContent.class, -1)
          );
      }

    /**
     * Each wrapper contributes its inner substantial, so the snapshot holds the raw PCDATA pieces
     * in content order.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
      {
                  // mixed:
          for (Element.UnmixedContent m : content) {
           // single content is Substantial
          out.add(m.getContent());
        }
            }
    //----------
    // IFF automatically generated methods
    /** Specified as getTagIndex() in TypedElement */
    public final int getTagIndex() { return TAG_INDEX; }


    /**
     * Content extraction for unmixed typed content.
     * Implements
     * {@link TypedElement.PCDataContainer#getPCData()}.
     */
    public String getPCData()
    {
      // Text is gathered through the shared static helper, so its joining rules apply rather than
      // anything defined here.
      return getPCData(this);
    }

    //----------
    // IFF automatically generated factory methods

private static ContentFactory factory() {
  // The factory is created once on first use and shared by every parse; its state is only the
  // closure tables.
  if (factory == null) { factory = new ContentFactory(); }
  return factory;
}

/**
 * Sets the supplied array as new content of the element.
 * Replaces currently existing elements in {@code
 * getContent()}.
 */
@Undocumented
public void setContent(Element.UnmixedContent... newContent)
{
  // The list is cleared before adding, so passing no arguments leaves the content empty rather
  // than unchanged.
  content.clear();
  content.addAll(Arrays.asList(newContent));
}

/**
 * Access to content.
 * Returns the list {@code content}.
 */
@Undocumented
public List<Element.UnmixedContent> getContent() { return content; }


@SuppressWarnings("unchecked")
/* package */ static
    Element_stringLiteral parse(org.w3c.dom.Element element,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        return new Element_stringLiteral(element, x, l);
      }

//----------
// IFF automatically generated factory methods

/* package */ static
    Element_stringLiteral parse(ContentMapping content,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        return new Element_stringLiteral(content, x, l);
      }

// accessor kept in a lazily filled static field

private static TypedContent.ParsingConstructor<? extends Element_stringLiteral, Element, Extension, RuntimeException> parseClosure = null; // see getter-method following

/* package */ static
    TypedContent.ParsingConstructor<? extends Element_stringLiteral, Element, Extension, RuntimeException> getParseClosure()
      {
        if (parseClosure == null) {
           parseClosure = new TypedContent.ParsingConstructor<Element_stringLiteral, Element, Extension, RuntimeException>()
             {

               public Element_stringLiteral newInstance(ContentMapping content,
                                                           Extension x, TypedNode.ParseListener<Element> l)
                 throws TdomContentException
                 {
                   return Element_stringLiteral.parse(content, x, l);
                 }

               public Element_stringLiteral newInstance(SAXEventStream ses,
                                                           Extension x, TypedNode.ParseListener<Element> l)
                 throws TdomXmlException, TdomContentException
                 {
                   return Element_stringLiteral.parse(ses, x, l);
                 }
              };
          }
        return parseClosure;
      }

// accessor kept in a lazily filled static field

private static TypedContent.DecodingConstructor<? extends Element_stringLiteral, Extension, RuntimeException> decodeClosure = null; // see getter-method following

/* package */ static
    TypedContent.DecodingConstructor<? extends Element_stringLiteral, Extension, RuntimeException> getDecodeClosure()
      {
        if (decodeClosure == null) {
           decodeClosure
             = new TypedContent.DecodingConstructor<Element_stringLiteral, Extension, RuntimeException>()
                   {
                     public Element_stringLiteral newInstance(DecodingInputStream dis, Extension x)
                       throws IOException,
                              TdomContentException
                       {
                         return Element_stringLiteral.decode(dis, x);
                       }
                   };
          }
        return decodeClosure;
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_stringLiteral[] parseStar(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        ArrayList<Element_stringLiteral> result = new ArrayList<Element_stringLiteral>();
        while (lookahead(ses, x, false)) {
          result.add(parse(ses, x, l));
        }
        return result.toArray(new Element_stringLiteral[result.size()]);
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_stringLiteral[] parsePlus(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        ArrayList<Element_stringLiteral> result = new ArrayList<Element_stringLiteral>();
        do {
          result.add(parse(ses, x, l));
        } while (lookahead(ses, x, false));
        return result.toArray(new Element_stringLiteral[result.size()]);
      }

/* package */ static
    Element_stringLiteral parseOptional(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        if (lookahead(ses, x, false)) {
          return parse(ses, x, l);
        } else {
          // ok, item missing
          return null;
        }
      }

/* package */ static
    boolean lookahead(SAXEventStream ses,
                      Extension x, boolean skipEthereals)
      {
               if (ses.lookaheadStartElement(name)) {
           return true;
        }
        return false;
      }

@SuppressWarnings("unchecked")
    public static
    Element_stringLiteral parse(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        // remember start position
        final Location position = ses.getLocation();
        // parse start tag
                matchStartElement(ses, name);

        List precedingEthereals = extractEthereals(ses);

        //----------
        // parse mixed content (middle part)
                Element.UnmixedContent[] content
            = (Element.UnmixedContent[])parseMixed(
                factory(), ses, x, l, EMPTY_CONTENT);

        // parse end tag
        final Location position_END = ses.getLocation();
        matchEndElement(ses, name);

        // The element is built after the end tag is matched, so a malformed end tag aborts before
        // the listener sees any result.
        final Element_stringLiteral result = new Element_stringLiteral(content);

        result.setLocation(position, position_END);

        if (!precedingEthereals.isEmpty()) {
          result.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // trailingEtherals
        List trailingEthereals = extractEthereals(ses);
        if (!trailingEthereals.isEmpty()) {
          result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }

        // execute callback
        if (l != null) { l.element(result); }
        return result;
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_stringLiteral[] semiparseStar(LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
      {
        ArrayList<Element_stringLiteral> result = new ArrayList<Element_stringLiteral>();
        while (lookahead(iterator, false)) {
          result.add(semiparse(iterator));
        }
        return result.toArray(new Element_stringLiteral[result.size()]);
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_stringLiteral[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
      {
        ArrayList<Element_stringLiteral> result = new ArrayList<Element_stringLiteral>();
        do {
          result.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return result.toArray(new Element_stringLiteral[result.size()]);
      }

    @Opt
    /* package */ static
    Element_stringLiteral semiparseOptional(LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
      {
        if (lookahead(iterator, false)) {
          return semiparse(iterator);
        } else {
          return null;
        }
      }

/* package */ static
    boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean skipEthereals)
      {
               final int TI = Element_stringLiteral.TAG_INDEX;
        // The hasNext check comes first so an exhausted iterator returns false instead of failing
        // on lookahead.
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TI) {
          return true;
        } else {
          return false;
        }
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_stringLiteral semiparse(LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
      {
        if (!iterator.hasNext()) { throw new TdomContentEndException(null); }
        final Element tdt = iterator.lookahead(0);
               final int TI = Element_stringLiteral.TAG_INDEX;
        if (tdt.getTagIndex() == TI) {
          // match!
          return (Element_stringLiteral) iterator.next();
        } else {
          throw new TdomContentException(null, tdt.getName());
        }
      }


    /**
     * Identifies the element through its dynamic type, i.e. treats
     * the element as being an instance of {@code
     * Element_stringLiteral}: {@clsSee
     * eu.lorbevio.tools.tdom.runtime.TypedElement#identify}
     */
    public void identify(BaseMatcher u) { u.action(this); }

    /**
     * Hosts a {@link Visitor} for the element through its dynamic
     * type, i.e. passes itself to the visitor implementing {@link
     * Visitor} and with parameters corresponding to the particular
     * subclass of {@code Element_stringLiteral}: {@clsSee
     * eu.lorbevio.tools.tdom.runtime.TypedElement#host}
     */
    public void host(Visitor v) { v.visit(this); }



    /** Generic check of required attributes.
        Ensures that all required attributes are present:
        <pre>
          if (requiredAttr == null) {
            throw new AttributeMissingException(this, AttrName.TAGNAME + "@" +
                                                      AttrName.NAME_1 + "/" +
                                                      ... for all NAME_i
                                                      AttrName.NAME_n,
                                                this.getLocation() );
          }
        </pre>
        Does nothing if the element has no required attributes.
        */
    public final Element_stringLiteral checkRequiredAttrs()
      {
        return this;
      }

    //----------
    // Class constants

    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name
      = new NamespaceName(TAG_NAME);

/**
 * Document type declaration info object.
 * Used to configure an instance of {@link eu.lorbevio.tools.tdom.runtime.TypedDTD}.
 */
@Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
    return new TypedDTD.ElementInfo(name, Element_stringLiteral.class);
    }

  }

/* EOF */
