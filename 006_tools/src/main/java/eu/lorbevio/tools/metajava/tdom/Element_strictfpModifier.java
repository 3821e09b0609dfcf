/*
 * Represents one XML element type named "strictfpModifier" (tag index 36) that carries no content
 * and no attributes of its own, and supplies the ways such an element is made or read. An instance
 * can be built directly, from a DOM element, from a ContentMapping, from a stream of SAX events,
 * or by semiparsing: picking an already built element out of a LookaheadIterator by its tag index.
 * The SAX and iterator readers each come as single, star, plus and optional variants, and the
 * star, plus and optional ones test the next item with lookahead before calling the single form.
 * Binary encoding writes nothing and decoding just makes a fresh instance, while two lazily filled
 * static closures hand the parse and decode entry points to generic content code. Visitors and
 * matchers reach the element through host and identify.
 */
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

//--------------------------------------------------------------------
//----- E N T R Y
//--------------------------------------------------------------------
/**
 * Element node type class.
 * <p><i>TODO: documentation</i></p>
 */
@Undocumented
public class Element_strictfpModifier extends Element_simpleModifier
     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    // getTagIndex() implements function of TypedElement
    public static final int TAG_INDEX = 36;
    public static final String TAG_NAME = "strictfpModifier";

    //----------
    // constructor and feature overrides

    /**
     * Basic constructor, used when constructing a document
     */
    public Element_strictfpModifier()
      {
        // Passes the NamespaceName built from TAG_NAME to the superclass, then runs the set()
        // hook, as every constructor that builds a new element does.
        super(name);
        set();
      }

    /** parsing constructor on DOM level */
    @SuppressWarnings("unchecked")
    private Element_strictfpModifier(org.w3c.dom.Element element,
                                     Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        // Only the superclass reads the DOM element, since this element has no content to parse,
        // and set() is not called on this path.
        super(element);
      }

    /**
     * parsing wrapper-constructor
     */
    /* package */ Element_strictfpModifier(ContentMapping content,
                                           Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        // extractElement unwraps the DOM element held by the mapping, so this path ends in the
        // DOM-level constructor above.
        this(extractElement(content), x, l);
      }

    /**
     * parsing/semi-parsing constructor on SAX level
     */
    @SafeVarargs
    private Element_strictfpModifier(TypedAttribute.__PreAtts dummy,
                                     TypedSubstantial<Extension>... substantial)
      throws TdomContentException
      {
        super(name);
        // The given children are handed to semiparseEmpty before set() runs, so set sees the
        // element after content handling.
        semiparseEmpty(substantial);
        set();
      }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_strictfpModifier(Attributes atts,
                                    TypedSubstantial<Extension>... substantial)
      throws TdomContentException
      {
        // The __preAtts marker only selects the private overload, keeping this call from resolving
        // back to a public varargs constructor.
        this(TypedAttribute.__preAtts, substantial);
        // Attributes are applied after content handling, and a null atts skips attribute setup, so
        // this constructor then gives the same result as the one without attributes.
        if (atts != null) { initAttrsSafe(null, null, atts); }
      }

    @SafeVarargs
    public Element_strictfpModifier(TypedSubstantial<Extension>... substantial)
      throws TdomContentException
      {
        this(TypedAttribute.__preAtts, substantial); // without attributes
      }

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
      }

    @SuppressWarnings("unchecked")
    /* package */ static
    Element_strictfpModifier decode(DecodingInputStream dis, Extension x)
      throws IOException, TdomContentException
      {
        // Nothing is read from dis, which matches encode writing no content for this element.
        return new Element_strictfpModifier();
      }

    /**
     * Adds nothing to out, because this element holds no child content.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
      {

      }
    //----------
    // IFF automatically generated methods
    /** Specified as getTagIndex() in TypedElement */
    public final int getTagIndex() { return TAG_INDEX; }


    //----------
    // IFF automatically generated factory methods

@SuppressWarnings("unchecked")
/* package */ static
    Element_strictfpModifier parse(org.w3c.dom.Element element,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        // Exposes the private DOM constructor to package code that parses by element type.
        return new Element_strictfpModifier(element, x, l);
      }

//----------
// IFF automatically generated factory methods

/* package */ static
    Element_strictfpModifier parse(ContentMapping content,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomContentException
      {
        return new Element_strictfpModifier(content, x, l);
      }

// accessor kept in a lazily filled static field

private static TypedContent.ParsingConstructor<? extends Element_strictfpModifier, Element, Extension, RuntimeException> parseClosure = null; // see getter-method following

/* package */ static
    TypedContent.ParsingConstructor<? extends Element_strictfpModifier, Element, Extension, RuntimeException> getParseClosure()
      {
        // The first call creates the closure and stores it, and later calls return that same
        // object.
        if (parseClosure == null) {
           parseClosure = new TypedContent.ParsingConstructor<Element_strictfpModifier, Element, Extension, RuntimeException>()
             {

               public Element_strictfpModifier newInstance(ContentMapping content,
                                                           Extension x, TypedNode.ParseListener<Element> l)
                 throws TdomContentException
                 {
                   // Forwards to the static parse overload that takes a ContentMapping.
                   return Element_strictfpModifier.parse(content, x, l);
                 }

               public Element_strictfpModifier newInstance(SAXEventStream ses,
                                                           Extension x, TypedNode.ParseListener<Element> l)
                 throws TdomXmlException, TdomContentException
                 {
                   // Forwards to the SAX-level parse, which checks and consumes the start and end
                   // tags.
                   return Element_strictfpModifier.parse(ses, x, l);
                 }
              };
          }
        return parseClosure;
      }

// accessor kept in a lazily filled static field

private static TypedContent.DecodingConstructor<? extends Element_strictfpModifier, Extension, RuntimeException> decodeClosure = null; // see getter-method following

/* package */ static
    TypedContent.DecodingConstructor<? extends Element_strictfpModifier, Extension, RuntimeException> getDecodeClosure()
      {
        if (decodeClosure == null) {
           decodeClosure
             = new TypedContent.DecodingConstructor<Element_strictfpModifier, Extension, RuntimeException>()
                   {
                     public Element_strictfpModifier newInstance(DecodingInputStream dis, Extension x)
                       throws IOException,
                              TdomContentException
                       {
                         // Forwards to decode, so decoding through the closure also yields a fresh
                         // empty instance.
                         return Element_strictfpModifier.decode(dis, x);
                       }
                   };
          }
        return decodeClosure;
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_strictfpModifier[] parseStar(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        ArrayList<Element_strictfpModifier> result = new ArrayList<Element_strictfpModifier>();
        // Stops at the first upcoming start tag that is not this element's name, so with no match
        // it returns an empty array.
        while (lookahead(ses, x, false)) {
          result.add(parse(ses, x, l));
        }
        return result.toArray(new Element_strictfpModifier[result.size()]);
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_strictfpModifier[] parsePlus(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        ArrayList<Element_strictfpModifier> result = new ArrayList<Element_strictfpModifier>();
        // The first parse runs without a lookahead check, so one element is always attempted, and
        // more follow only while lookahead matches; two adjacent matching elements give an array
        // of length 2.
        do {
          result.add(parse(ses, x, l));
        } while (lookahead(ses, x, false));
        return result.toArray(new Element_strictfpModifier[result.size()]);
      }

/* package */ static
    Element_strictfpModifier parseOptional(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        // Returns null instead of throwing when the next start tag is not this element's name.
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
               // Tests the upcoming SAX start element against this class's name without consuming
               // it.
               if (ses.lookaheadStartElement(name)) {
           return true;
        }
        return false;
      }

/**
 * Records the start location, matches the start tag, gathers ethereals, records the end location,
 * matches the end tag, and only then builds and decorates the element.
 */
@SuppressWarnings("unchecked")
    public static
    Element_strictfpModifier parse(SAXEventStream ses,
                                   Extension x, TypedNode.ParseListener<Element> l)
      throws TdomXmlException, TdomContentException
      {
        // remember start position
        final Location position = ses.getLocation();
        // parse start tag
                matchStartElement(ses, name);

        // Ethereal items right after the start tag are gathered here and later attached as the
        // result's preceding ethereals.
        List precedingEthereals = extractEthereals(ses);

        // parse middle part
        // parse end tag
        final Location position_END = ses.getLocation();
        // The end location was read before matchEndElement consumes the end tag, so the element's
        // range ends where its end tag begins in the stream.
        matchEndElement(ses, name);

        // The instance exists only after both tags have matched, so a tag mismatch leaves no
        // partial element and the listener never runs.
        final Element_strictfpModifier result = new Element_strictfpModifier();

        result.setLocation(position, position_END);

        // Empty lists are skipped, which leaves the element's own ethereal list untouched.
        if (!precedingEthereals.isEmpty()) {
          result.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // trailingEtherals
        List trailingEthereals = extractEthereals(ses);
        if (!trailingEthereals.isEmpty()) {
          // Ethereals after the end tag belong to this element's ethereal container as trailing
          // items.
          result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }

        // execute callback
        if (l != null) { l.element(result); }
        // Any listener has already received the finished element, with its location and ethereals
        // attached.
        return result;
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_strictfpModifier[] semiparseStar(LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
      {
        ArrayList<Element_strictfpModifier> result = new ArrayList<Element_strictfpModifier>();
        // Semiparsing works on elements that are already built and matches them by tag index, not
        // by name.
        while (lookahead(iterator, false)) {
          result.add(semiparse(iterator));
        }
        return result.toArray(new Element_strictfpModifier[result.size()]);
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_strictfpModifier[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
      {
        ArrayList<Element_strictfpModifier> result = new ArrayList<Element_strictfpModifier>();
        do {
          // As in parsePlus, one semiparse is always attempted, so a missing first element ends in
          // the exception thrown by semiparse.
          result.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return result.toArray(new Element_strictfpModifier[result.size()]);
      }

    @Opt
    /* package */ static
    Element_strictfpModifier semiparseOptional(LookaheadIterator<? extends Element> iterator)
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
               final int TI = Element_strictfpModifier.TAG_INDEX;
        // hasNext is checked first, so an exhausted iterator yields false; an element with tag
        // index 246 (stringLiteral) also yields false because 246 ≠ 36.
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TI) {
          return true;
        } else {
          return false;
        }
      }

@SuppressWarnings("unchecked")
    /* package */ static
    Element_strictfpModifier semiparse(LookaheadIterator<? extends Element> iterator)
      throws TdomContentException
      {
        // An exhausted iterator raises TdomContentEndException, which is a different exception
        // from the mismatch case below.
        if (!iterator.hasNext()) { throw new TdomContentEndException(null); }
        final Element tdt = iterator.lookahead(0);
               final int TI = Element_strictfpModifier.TAG_INDEX;
        // The cast after next() rests on the tag index check just made on the same item.
        if (tdt.getTagIndex() == TI) {
          // match!
          return (Element_strictfpModifier) iterator.next();
        } else {
          // Only lookahead(0) was used, so a mismatch leaves the iterator where it was, and the
          // exception carries the name of the element found.
          throw new TdomContentException(null, tdt.getName());
        }
      }


    /**
     * Identifies the element through its dynamic type, i.e. treats
     * the element as being an instance of {@code
     * Element_strictfpModifier}: {@clsSee
     * eu.lorbevio.tools.tdom.runtime.TypedElement#identify}
     */
    public void identify(BaseMatcher u) { u.action(this); }

    /**
     * Hosts a {@link Visitor} for the element through its dynamic
     * type, i.e. passes itself to the visitor implementing {@link
     * Visitor} and with parameters corresponding to the particular
     * subclass of {@code Element_strictfpModifier}: {@clsSee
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
    public final Element_strictfpModifier checkRequiredAttrs()
      {
        // There are no required attributes to check, so it returns this, which lets calls be
        // chained.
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
    // Pairs the tag name with this class so that a TypedDTD can map the tag to this element type.
    return new TypedDTD.ElementInfo(name, Element_strictfpModifier.class);
    }

  }

/* EOF */
