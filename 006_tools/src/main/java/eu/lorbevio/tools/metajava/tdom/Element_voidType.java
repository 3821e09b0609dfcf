/*
 * Models a voidType node in a typed XML tree: an element with no child content and no attribute
 * checks of its own. It offers the same construction routes as its sibling element classes: direct
 * construction, DOM content mapping, SAX recursive descent, semiparsing of prebuilt elements, and
 * binary decoding. Each route has nothing to read or store, since set, encode and the snapshot
 * dump are empty. Static parse and decode closures let enclosing classes build it without naming
 * its constructors. The lookahead methods let the star, plus and optional helpers stop at the
 * first non-voidType element.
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

@Undocumented
public class Element_voidType
    extends Element_builtinType
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Binary tag compared against getTagIndex by the iterator lookahead and semiparse.
     * Element_varsDeclarator uses 59, so this value is what tells the two apart in an element
     * iterator.
     */
    public final static int TAG_INDEX = 46;


    ///////////////////////////////////////////////////////////////////////////
    // Constants

    public final static String TAG_NAME = "voidType";

    public final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Passed to the superclass, and the name that lookaheadStartElement, matchStartElement and
     * matchEndElement look for in the SAX stream.
     */
    public final static NamespaceName name =
        new NamespaceName("voidType");


    ///////////////////////////////////////////////////////////////////////////
    // Constructors

    @SuppressWarnings("hiding")
    public Element_voidType ()
    {
        super (name);
        // set takes no arguments and has an empty body, so there is no content state to
        // initialise.
        set ();
    }


    /**
     * DOM route: only the superclass receives the element, and no children are mapped.
     */
    private
    Element_voidType (org.w3c.dom.Element par_domElement,
                            Extension           extension,
                            TypedNode.ParseListener <Element> listener)
        throws TdomContentException
    {
        super (par_domElement);
    }

    Element_voidType (ContentMapping cm,
                            Extension      extension,
                            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // extractElement takes the DOM element out of the content mapping for the private
        // constructor.
        this (extractElement (cm), extension, listener);
    }


    /**
     * This is the base constructor,
     * which is called by all public constructors, passing <code>__preAtts</code>.
     */
    @SafeVarargs
    private Element_voidType (TypedAttribute.__PreAtts par_preAtts, TypedSubstantial <Extension> ... par_Content)
        throws TdomContentException
    {
        super (name);
        // The content goes to semiparseEmpty before set; set itself stores nothing.
        semiparseEmpty (par_Content);
        set ();
    }


    /**
     * Semi-parsing constructor: checks that the given content is empty
     * and, if given, initializes the attributes.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_voidType (Attributes      par_XmlAtts,
                                    TypedSubstantial <Extension> ... par_Content)
        throws TdomContentException
    {
        // Attributes are applied after the content step, and only when par_XmlAtts is non-null.
        this (TypedAttribute.__preAtts, par_Content);
        if (par_XmlAtts != null) {
          initAttrsSafe (null, null, par_XmlAtts);
        }
    }


    /**
     * Builds the element, checking that the given content is empty.
     */
    @SafeVarargs
    public Element_voidType (TypedSubstantial <Extension> ... par_Content)
        throws TdomContentException
    {
        this (TypedAttribute.__preAtts, par_Content);
    }

    /////////////////////////////////////////////////////////////////
    // content-model methods
    // writing to content variables

    public void set ()     {
    }

    /**
     * Writes nothing for this element's content. decode matches this by reading nothing from the
     * stream.
     */
    @Override
    public final void encode (EncodingOutputStream par_OutputStream,
                              Extension par_Extension) throws IOException
    {
    }

    static Element_voidType decode
    (DecodingInputStream par_DIS, Extension par_Extension)
            throws IOException, TdomContentException
    {
        // new Element_voidType() picks the explicit no-argument constructor over the
        // TypedSubstantial varargs one, because Java tries non-varargs candidates first. No
        // TdomContentException can arise here.
        return new Element_voidType ();
    }

    /**
     * No children, so the snapshot list is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot
        (List <TypedSubstantial <Extension>> par_ElementSnapshot_out)
    {
    }


    /**
     * This methods returns the unique integer tag with which the binary
     * TDOM profile refers to this element class.
     */
    @Override
    public final int getTagIndex ()
    {
        return TAG_INDEX;
    }


    /////////////////////////////////////////////////////////////////
    // enclosed class-related static decoding methods
    //   for interplay with enclosing classes

    static Element_voidType
        parse (org.w3c.dom.Element    par_ContentParent,
               Extension              par_Extension,
               TypedNode.ParseListener <Element> listener)
       throws TdomContentException
   {
        // Delegates to the DOM constructor; used by enclosing classes that hold a DOM element.
        return new Element_voidType (par_ContentParent,
                                            par_Extension,
                                            listener);
   }

    static Element_voidType
        parse (ContentMapping         par_ContentParent,
               Extension              par_Extension,
               TypedNode.ParseListener <Element> listener)
       throws TdomContentException
   {
        // Delegates to the content-mapping constructor; this is what the parse closure's first
        // newInstance calls.
        return new Element_voidType (par_ContentParent,
                                            par_Extension,
                                            listener);
   }

    private static TypedContent.ParsingConstructor
        <? extends Element_voidType,
         Element,
         Extension,
         RuntimeException>
            parseClosure = null;

    static TypedContent.ParsingConstructor
        <? extends Element_voidType,
         Element,
         Extension,
         RuntimeException>
            getParseClosure ()
    {
        // Built on the first call and reused afterwards. Its two newInstance methods dispatch to
        // the content-mapping parse and the SAX-stream parse.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor <Element_voidType,
                                        Element,
                                        Extension,
                                        RuntimeException> () {
                    @Override
                    public Element_voidType
                    newInstance (ContentMapping cp,
                                 Extension arg,
                                 TypedNode.ParseListener <Element> listener)
                       throws TdomContentException
                    {
                        return Element_voidType.parse (cp, arg, listener);
                     }
                    @Override
                    public Element_voidType
                    newInstance (SAXEventStream ses,
                                 Extension arg,
                                 TypedNode.ParseListener <Element> listener)
                       throws TdomXmlException, TdomContentException
                    {
                        return Element_voidType.parse (ses, arg, listener);
                     }
                };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor
        <? extends Element_voidType,
         Extension,
         RuntimeException>
            decodeClosure = null;

    static TypedContent.DecodingConstructor
        <? extends Element_voidType,
         Extension,
         RuntimeException>
            getDecodeClosure ()
    {
        // Built on the first call and reused afterwards; newInstance forwards to decode, which
        // ignores the stream.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor <Element_voidType,
                Extension,
                RuntimeException> () {
                    @Override
                    public Element_voidType
                    newInstance (DecodingInputStream dis, Extension arg)
                       throws IOException, TdomContentException
                    {
                        return Element_voidType.decode (dis, arg);
                    }
                };
        }
        return decodeClosure;
    }

    // STAR:
    static Element_voidType []
        parseStar (SAXEventStream            ses,
                    Extension                extension,
                    TypedNode.ParseListener <Element> listener)
        throws TdomXmlException, TdomContentException
    {
        List <Element_voidType> resultList =
            new ArrayList <Element_voidType> ();
        // Zero or more: lookahead is checked before each parse, so a stream not at a voidType
        // start tag yields an empty array.
        while (lookahead (ses, extension, /* ignorePreceedingEthereals = */ false)) {
            resultList.add (parse (ses, extension, listener));
        }
        return resultList.toArray
            (new Element_voidType [resultList.size ()]);
    }

    // PLUS:
    static Element_voidType[]
        parsePlus (SAXEventStream            ses,
                    Extension                extension,
                    TypedNode.ParseListener <Element> listener)
        throws TdomXmlException, TdomContentException
    {
        List <Element_voidType> resultList =
            new ArrayList <Element_voidType> ();
        // One or more: the first parse runs with no lookahead check, and lookahead only decides
        // whether to continue.
        do {
            resultList.add (parse (ses, extension, listener));
        } while (lookahead (ses, extension, /* ignorePreceedingEthereals = */ false));
        return resultList.toArray
            (new Element_voidType [resultList.size ()]);
    }

    // OPT:
    static Element_voidType
        parseOptional (SAXEventStream            ses,
                        Extension                extension,
                        TypedNode.ParseListener <Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // Returns null instead of failing when the next start tag is not voidType.
        if (lookahead (ses, extension, /* ignorePreceedingEthereals = */ false)) {
            return parse (ses, extension, listener);
        }
        return null;
    }

    static boolean
        lookahead (SAXEventStream            ses,
                   Extension                 extension,
                   boolean ignorePreceedingEthereals)
    {
        // True exactly when ses reports that the next start tag has this element's name.
        if (ses.lookaheadStartElement (name)) {
            return true;
        }
        return false;
    }

   /* Normal recursive descent parser
       <voidType/>  */
    public static Element_voidType parse
    (SAXEventStream ses, Extension extension, TypedNode.ParseListener <Element> listener)
       throws TdomXmlException, TdomContentException
    {
        // extraction of element data
        final Location locStart = ses.getLocation ();

        // Apart from the ethereals after the start tag, no content is read, so the end tag is
        // expected right after those ethereals.
        matchStartElement (ses, name);

        // start tag ethereals
        final List preEthereals = extractEthereals (ses);

        // mark location
        final Location locEnd = ses.getLocation ();

        // read matching end tag
        matchEndElement (ses, name);

        // creating element object
        Element_voidType mainElement =
            new Element_voidType ();
        // locStart was taken before the start tag and locEnd before the end tag, so the span runs
        // from the opening tag to where the closing tag begins.
        mainElement.setLocation (locStart, locEnd);

        // start tag ethereals
        if (! preEthereals.isEmpty ()) {
            mainElement.getPrecedingEthereals ().addAll (preEthereals);
        }

        // end tag ethereals
        final List postEthereals = extractEthereals (ses);
        if (! postEthereals.isEmpty ()) {
            // Ethereals after the end tag become this node's trailing ethereals.
            mainElement.getEtherealContainer ().getTrailingEthereals ().addAll (postEthereals);
        }

        // returning full element hierarchy
        if (listener != null) {
            // The listener is told only after location and ethereals have been set.
            listener.element (mainElement);
        }
        return mainElement;
    }

   // STAR:
       static Element_voidType []
       semiparseStar (final LookaheadIterator <? extends Element> iter)
       throws TdomContentException
   {
       final List <Element_voidType> resultList =
           new ArrayList <Element_voidType> ();
       // Takes voidType elements from the front of the iterator until another tag index appears.
       // Example: iterator (voidType, voidType, varsDeclarator) gives an array of two and leaves
       // varsDeclarator next.
       while (lookahead (iter, /* ignorePreceedingEthereals = */ false)) {
           resultList.add (semiparse (iter));
       }
       return resultList.toArray (
           new Element_voidType [resultList.size ()]);
   }

   // PLUS:
   static Element_voidType []
   semiparsePlus (final LookaheadIterator <? extends Element> iter)
   throws TdomContentException
   {
       final List <Element_voidType> resultList =
           new ArrayList <Element_voidType> ();
       do {
           // At least one semiparse is attempted, so an empty iterator raises
           // TdomContentEndException.
           resultList.add (semiparse (iter));
       } while (lookahead (iter, /* ignorePreceedingEthereals = */ false));
       return resultList.toArray (new Element_voidType [resultList.size ()]);
   }

   // OPT:
   @Opt
   static Element_voidType
   semiparseOptional (final LookaheadIterator <? extends Element> iter)
   throws TdomContentException
   {
       if (lookahead (iter, /* ignorePreceedingEthereals = */ false)) {
           return semiparse (iter);
       }
       return null;
   }

   static boolean lookahead
       (final LookaheadIterator <? extends Element> iter,
        final boolean ignorePreceedingEthereals)
    {
        // Peeks with lookahead(0) and compares tag indices; the iterator is not advanced.
        if (iter.hasNext ()
            && iter.lookahead (0).getTagIndex () == Element_voidType.TAG_INDEX)
        {
            return true;
        }
        return false;
    }

  /* semi-parser: takes the next element if it is a <voidType> */
   static Element_voidType
       semiparse (final LookaheadIterator <? extends Element> iter)
       throws TdomContentException
   {
       if (iter.hasNext ()) {
           final Element lh0 = iter.lookahead (0);
           // The element is consumed and cast only after its tag index matches.
           if (lh0.getTagIndex () == Element_voidType.TAG_INDEX) {
               final Element_voidType result =
                   (Element_voidType) iter.next ();
               return result;
           }
           // The mismatching element stays in the iterator, and its name is reported.
           throw new TdomContentException (null, lh0.getName ());
       }
       else {
           // An exhausted iterator is reported with the end-specific exception type.
           throw new TdomContentEndException (null);
       }
   }

    @Override
    public void host (Visitor v) {
        // Double dispatch: the visitor overload is chosen from the static type Element_voidType.
        v.visit (this);
    }

    @Override
    public void identify (BaseMatcher p) {
        // Double dispatch into the matcher, chosen from the static type Element_voidType.
        p.action (this);
    }

    public final Element_voidType checkRequiredAttrs () {
        // This class checks no attributes, so the node is returned unchanged for chaining.
        return this;
    }

    /**
     * Returns the DTD element info for this element class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo ()
    {
        // A new ElementInfo pairing the name with this class is created on every call.
        return new TypedDTD.ElementInfo (name, Element_voidType.class);
    }
}
