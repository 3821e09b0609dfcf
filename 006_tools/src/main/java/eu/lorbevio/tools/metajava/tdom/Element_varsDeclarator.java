/*
 * Models a varsDeclarator node in a typed XML tree whose content is a run of varDeclarator
 * children held in a single array. The node can be built in several ways: directly from child
 * objects, from a DOM element through a content mapping, by recursive descent over a SAX event
 * stream, by semiparsing a lookahead iterator of already built elements, or by binary decoding.
 * Encoding writes the same array back. Static parse and decode closures let enclosing element
 * classes build this node without naming its constructors. The stream and iterator lookahead
 * methods let the star, plus and optional helpers decide where a run of these nodes ends.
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

@Undocumented
public class Element_varsDeclarator
    extends Element_memberDeclarator2
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Binary tag for this class. The iterator-based lookahead and semiparse compare an element's
     * getTagIndex against it to recognise a varsDeclarator.
     */
    public final static int TAG_INDEX = 59;


    ///////////////////////////////////////////////////////////////////////////
    // Content variable(s)

    Element_varDeclarator elems_1_varDeclarator[];


    ///////////////////////////////////////////////////////////////////////////
    // Constants

    public final static String TAG_NAME = "varsDeclarator";

    public final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Passed to the superclass as this node's name, and used by lookaheadStartElement,
     * matchStartElement and matchEndElement. A tag in the SAX stream is taken as this element only
     * if it matches this name.
     */
    public final static NamespaceName name =
        new NamespaceName("varsDeclarator");


    ///////////////////////////////////////////////////////////////////////////
    // Constructors

    @SuppressWarnings("hiding")
    public Element_varsDeclarator (Element_varDeclarator ... par_ElemContent)
    {
        super (name);
        // set clones the caller's array before storing it, so changing that array afterwards does
        // not change this node.
        set (par_ElemContent);
    }


    /**
     * Builds from a DOM element. The superclass receives the element itself, DTD.dtd.parseContent
     * maps its children, and TypedElement.parsePlus turns them into varDeclarator objects through
     * that class's parse closure, passing extension and listener along.
     */
    private
    Element_varsDeclarator (org.w3c.dom.Element par_domElement,
                            Extension           extension,
                            TypedNode.ParseListener <Element> listener)
        throws TdomContentException
    {
        super (par_domElement);
        final ContentMapping cm = DTD.dtd.parseContent (par_domElement);
        // The field is assigned directly rather than through set, so this path makes no clone and
        // no checkPlus call.
        this.elems_1_varDeclarator = TypedElement.parsePlus (Element_varDeclarator.getParseClosure (),
                                                 cm,
                                                 extension,
                                                 listener,
                                                 Element_varDeclarator.class);
    }

    /**
     * Entry point for enclosing classes: extractElement pulls the DOM element out of the content
     * mapping, and the DOM constructor does the rest.
     */
    Element_varsDeclarator (ContentMapping cm,
                            Extension      extension,
                            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this (extractElement (cm), extension, listener);
    }


    /**
     * Typed empty array for the no-argument constructor. Its static type Element_varDeclarator[]
     * makes this(...) select the varDeclarator varargs constructor, which declares no checked
     * exception. Without it, the call would go to the Element varargs one, which throws
     * TdomContentException.
     */
    private final static Element_varDeclarator[] ZERO_CONSTRUCTOR_ARG =
        { };


    /**
     * Hands an empty content array to set; what is stored for zero children is whatever checkPlus
     * returns.
     */
    public Element_varsDeclarator ()
    {
        this (ZERO_CONSTRUCTOR_ARG);
    }


    /**
     * This is the base constructor,
     * which is called by all public constructors, passing <code>__preAtts</code>.
     */
    @SafeVarargs
    private Element_varsDeclarator (TypedAttribute.__PreAtts par_preAtts, Element ... par_Content)
        throws TdomContentException
    {
        super (name);
        LookaheadIterator <Element> ci =
            new LookaheadIterator <Element> (par_Content);
        // Element_varDeclarator.semiparsePlus consumes varDeclarator elements from the front of
        // the iterator and stops at the first element it does not take.
        this.set (Element_varDeclarator.semiparsePlus (ci));
        // Anything left over does not fit the content. Example: content (varDeclarator,
        // varDeclarator, voidType) yields two declarators, voidType remains, and its name goes
        // into the TdomContentException.
        if (ci.hasNext ()) {
            throw new TdomContentException (null, ci.next ().getName ());
        }
    }


    /**
     * Semi-parsing constructor: builds the element from the given child
     * elements and, if given, initializes the attributes.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_varsDeclarator (Attributes      par_XmlAtts,
                                    Element ... par_Content)
        throws TdomContentException
    {
        // Content is semiparsed first. Attributes are applied afterwards only when par_XmlAtts is
        // non-null, so passing null gives a node with content only.
        this (TypedAttribute.__preAtts, par_Content);
        if (par_XmlAtts != null) {
          initAttrsSafe (null, null, par_XmlAtts);
        }
    }


    /**
     * Builds the element from the given child elements.
     */
    @SafeVarargs
    public Element_varsDeclarator (Element ... par_Content)
        throws TdomContentException
    {
        this (TypedAttribute.__preAtts, par_Content);
    }

    /////////////////////////////////////////////////////////////////
    // content-model methods
    // writing to content variables

    public void set (Element_varDeclarator ... par_ElemContent)     {
        // clone makes a shallow array copy, so the declarator objects themselves are shared with
        // the caller. The field then holds whatever checkPlus returns for that copy under the
        // given label.
        this.elems_1_varDeclarator = checkPlus ("elems_1_varDeclarator",
                                                 par_ElemContent.clone ());
    }

    @Override
    public final void encode (EncodingOutputStream par_OutputStream,
                              Extension par_Extension) throws IOException
    {
        // Writes the whole declarator array through encodePlus. decode reads it back with
        // decodePlus, so the two must stay in step.
        encodePlus (false,
                     this.elems_1_varDeclarator,
                     par_OutputStream,
                     par_Extension);
    }

    static Element_varsDeclarator decode
    (DecodingInputStream par_DIS, Extension par_Extension)
            throws IOException, TdomContentException
    {
        // decodePlus rebuilds the varDeclarator array with that class's decode closure. The result
        // goes through the public varargs constructor and therefore through set and its clone.
        return new Element_varsDeclarator (decodePlus
                                            (Element_varDeclarator.getDecodeClosure (),
                                             par_DIS,
                                             par_Extension,
                                             Element_varDeclarator.class));
    }

    @Override
    public void __dumpElementSnapshot
        (List <TypedSubstantial <Extension>> par_ElementSnapshot_out)
    {
        // Appends the children in array order, the same order that encode and
        // visitElems_1_varDeclarator use.
        for (Element_varDeclarator declarator : elems_1_varDeclarator) {
            par_ElementSnapshot_out.add (declarator);
        }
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
    @Undocumented
    public Element_varDeclarator [] getElems_1_varDeclarator () {
        // Returns the stored array itself, not a copy, so writing into it changes this node
        // without passing through set or checkStrict.
        return this.elems_1_varDeclarator;
    }

    @Undocumented
    public Element_varDeclarator getElem_1_varDeclarator (int par_idx) {
        // Indexes the array directly, so an index outside 0 to count minus 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.elems_1_varDeclarator[par_idx];
    }

    /** Number of repetitions of:  &lt;elems_1/> */
    public int countElems_1_varDeclarator () {
        return this.elems_1_varDeclarator.length;
    }

    @Undocumented
    public void visitElems_1_varDeclarator (Visitor par_visitor) {
        // The field is re-read on every step, so if a visitor swaps the array or replaces later
        // entries during the loop, the rest of the loop sees the new values.
        for (int i = 0; i < this.elems_1_varDeclarator.length; i++) {
            par_visitor.visit (this.elems_1_varDeclarator[i]);
        }
    }


    // writing accessors for elems_1

    @Undocumented
    public Element_varDeclarator setElem_1_varDeclarator (int idx, Element_varDeclarator newElem_1_varDeclarator) {
        // Reading the old value first makes a bad index fail before anything is written. The
        // replacement passes through checkStrict, and the previous child is returned.
        Element_varDeclarator oldElem_1_varDeclarator = getElem_1_varDeclarator (idx);
        this.elems_1_varDeclarator [idx] = checkStrict ("newElem_1_varDeclarator", newElem_1_varDeclarator);
        return oldElem_1_varDeclarator;
    }

    @Undocumented
    public Element_varDeclarator[] setElems_1_varDeclarator (Element_varDeclarator ... newElems_1_varDeclarator)  {
        Element_varDeclarator [] oldElem_1_varDeclarator = this.elems_1_varDeclarator;
        // Stores a clone of the argument, as set does, and returns the previous array so a caller
        // can put it back.
        this.elems_1_varDeclarator = checkPlus ("newElems_1_varDeclarator",
                                                 newElems_1_varDeclarator.clone ());
        return oldElem_1_varDeclarator;
    }


    /////////////////////////////////////////////////////////////////
    // enclosed class-related static decoding methods
    //   for interplay with enclosing classes

    static Element_varsDeclarator
        parse (org.w3c.dom.Element    par_ContentParent,
               Extension              par_Extension,
               TypedNode.ParseListener <Element> listener)
       throws TdomContentException
   {
        // Delegates to the DOM constructor; used by enclosing classes that hold a DOM element.
        return new Element_varsDeclarator (par_ContentParent,
                                            par_Extension,
                                            listener);
   }

    static Element_varsDeclarator
        parse (ContentMapping         par_ContentParent,
               Extension              par_Extension,
               TypedNode.ParseListener <Element> listener)
       throws TdomContentException
   {
        // Delegates to the content-mapping constructor; this is the method the parse closure's
        // first newInstance calls.
        return new Element_varsDeclarator (par_ContentParent,
                                            par_Extension,
                                            listener);
   }

    /**
     * Cached parse closure, null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor
        <? extends Element_varsDeclarator,
         Element,
         Extension,
         RuntimeException>
            parseClosure = null;

    static TypedContent.ParsingConstructor
        <? extends Element_varsDeclarator,
         Element,
         Extension,
         RuntimeException>
            getParseClosure ()
    {
        // Built on the first call and reused afterwards. Its two newInstance methods dispatch to
        // the content-mapping parse and the SAX-stream parse.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor <Element_varsDeclarator,
                                        Element,
                                        Extension,
                                        RuntimeException> () {
                    @Override
                    public Element_varsDeclarator
                    newInstance (ContentMapping cp,
                                 Extension arg,
                                 TypedNode.ParseListener <Element> listener)
                       throws TdomContentException
                    {
                        return Element_varsDeclarator.parse (cp, arg, listener);
                     }
                    @Override
                    public Element_varsDeclarator
                    newInstance (SAXEventStream ses,
                                 Extension arg,
                                 TypedNode.ParseListener <Element> listener)
                       throws TdomXmlException, TdomContentException
                    {
                        return Element_varsDeclarator.parse (ses, arg, listener);
                     }
                };
        }
        return parseClosure;
    }

    /**
     * Cached decode closure, null until getDecodeClosure first runs.
     */
    private static TypedContent.DecodingConstructor
        <? extends Element_varsDeclarator,
         Extension,
         RuntimeException>
            decodeClosure = null;

    static TypedContent.DecodingConstructor
        <? extends Element_varsDeclarator,
         Extension,
         RuntimeException>
            getDecodeClosure ()
    {
        // Built on the first call and reused afterwards; its newInstance forwards to decode.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor <Element_varsDeclarator,
                Extension,
                RuntimeException> () {
                    @Override
                    public Element_varsDeclarator
                    newInstance (DecodingInputStream dis, Extension arg)
                       throws IOException, TdomContentException
                    {
                        return Element_varsDeclarator.decode (dis, arg);
                    }
                };
        }
        return decodeClosure;
    }

    // STAR:
    static Element_varsDeclarator []
        parseStar (SAXEventStream            ses,
                    Extension                extension,
                    TypedNode.ParseListener <Element> listener)
        throws TdomXmlException, TdomContentException
    {
        List <Element_varsDeclarator> resultList =
            new ArrayList <Element_varsDeclarator> ();
        // Zero or more: lookahead is checked before each parse, so a stream whose next start tag
        // is not varsDeclarator yields an empty array.
        while (lookahead (ses, extension, /* ignorePreceedingEthereals = */ false)) {
            resultList.add (parse (ses, extension, listener));
        }
        return resultList.toArray
            (new Element_varsDeclarator [resultList.size ()]);
    }

    // PLUS:
    static Element_varsDeclarator[]
        parsePlus (SAXEventStream            ses,
                    Extension                extension,
                    TypedNode.ParseListener <Element> listener)
        throws TdomXmlException, TdomContentException
    {
        List <Element_varsDeclarator> resultList =
            new ArrayList <Element_varsDeclarator> ();
        // One or more: the first element is parsed with no lookahead check, so a missing
        // varsDeclarator is reported by parse itself. lookahead only decides whether to continue.
        do {
            resultList.add (parse (ses, extension, listener));
        } while (lookahead (ses, extension, /* ignorePreceedingEthereals = */ false));
        return resultList.toArray
            (new Element_varsDeclarator [resultList.size ()]);
    }

    // OPT:
    static Element_varsDeclarator
        parseOptional (SAXEventStream            ses,
                        Extension                extension,
                        TypedNode.ParseListener <Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // Returns null instead of failing when the next start tag is not varsDeclarator.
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
       <varsDeclarator>
           <varDeclarator/>+
       </varsDeclarator>  */
    public static Element_varsDeclarator parse
    (SAXEventStream ses, Extension extension, TypedNode.ParseListener <Element> listener)
       throws TdomXmlException, TdomContentException
    {
        // extraction of element data
        final Location locStart = ses.getLocation ();

        // locStart was taken before this match, so the recorded span begins at the start tag.
        // Ethereals right after the start tag are collected next and later attached as this node's
        // preceding ethereals.
        matchStartElement (ses, name);

        // start tag ethereals
        final List preEthereals = extractEthereals (ses);

        // parse content

        Element_varDeclarator[] declarators = Element_varDeclarator.parsePlus (ses, extension, listener);

        // mark location
        final Location locEnd = ses.getLocation ();

        // read matching end tag
        matchEndElement (ses, name);

        // creating element object
        Element_varsDeclarator mainElement =
            new Element_varsDeclarator (declarators);
        // locEnd was taken before matchEndElement, so the span ends where the closing tag begins.
        // The node is built through the public constructor, and so through set, before its
        // location and ethereals are added.
        mainElement.setLocation (locStart, locEnd);

        // start tag ethereals
        if (! preEthereals.isEmpty ()) {
            mainElement.getPrecedingEthereals ().addAll (preEthereals);
        }

        // end tag ethereals
        final List postEthereals = extractEthereals (ses);
        if (! postEthereals.isEmpty ()) {
            // Ethereals after the end tag are read only once the node is complete, and they are
            // stored as its trailing ethereals.
            mainElement.getEtherealContainer ().getTrailingEthereals ().addAll (postEthereals);
        }

        // returning full element hierarchy
        if (listener != null) {
            // The listener hears of this node only after its children were parsed and its location
            // and ethereals were set.
            listener.element (mainElement);
        }
        return mainElement;
    }

   // STAR:
       static Element_varsDeclarator []
       semiparseStar (final LookaheadIterator <? extends Element> iter)
       throws TdomContentException
   {
       final List <Element_varsDeclarator> resultList =
           new ArrayList <Element_varsDeclarator> ();
       // Takes varsDeclarator elements from the front of the iterator until another tag index
       // appears. Example: iterator (varsDeclarator, voidType) gives an array of one and leaves
       // voidType as the next element.
       while (lookahead (iter, /* ignorePreceedingEthereals = */ false)) {
           resultList.add (semiparse (iter));
       }
       return resultList.toArray (
           new Element_varsDeclarator [resultList.size ()]);
   }

   // PLUS:
   static Element_varsDeclarator []
   semiparsePlus (final LookaheadIterator <? extends Element> iter)
   throws TdomContentException
   {
       final List <Element_varsDeclarator> resultList =
           new ArrayList <Element_varsDeclarator> ();
       // At least one semiparse is attempted. An empty iterator raises TdomContentEndException,
       // and a wrong first element raises TdomContentException.
       do {
           resultList.add (semiparse (iter));
       } while (lookahead (iter, /* ignorePreceedingEthereals = */ false));
       return resultList.toArray (new Element_varsDeclarator [resultList.size ()]);
   }

   // OPT:
   @Opt
   static Element_varsDeclarator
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
            && iter.lookahead (0).getTagIndex () == Element_varsDeclarator.TAG_INDEX)
        {
            return true;
        }
        return false;
    }

  /* semi-parser: takes the next element if it is a <varsDeclarator> */
   static Element_varsDeclarator
       semiparse (final LookaheadIterator <? extends Element> iter)
       throws TdomContentException
   {
       if (iter.hasNext ()) {
           final Element lh0 = iter.lookahead (0);
           // Only a matching tag index leads to next(), so the cast is applied only after the tag
           // check.
           if (lh0.getTagIndex () == Element_varsDeclarator.TAG_INDEX) {
               final Element_varsDeclarator result =
                   (Element_varsDeclarator) iter.next ();
               return result;
           }
           // The mismatching element is not consumed, and its name is reported in the exception.
           throw new TdomContentException (null, lh0.getName ());
       }
       else {
           // An exhausted iterator is reported with the end-specific exception type.
           throw new TdomContentEndException (null);
       }
   }

    @Override
    public void host (Visitor v) {
        // Double dispatch: the visitor overload is chosen from the static type
        // Element_varsDeclarator.
        v.visit (this);
    }

    @Override
    public void identify (BaseMatcher p) {
        // Double dispatch into the matcher, chosen from the static type Element_varsDeclarator.
        p.action (this);
    }

    public final Element_varsDeclarator checkRequiredAttrs () {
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
        return new TypedDTD.ElementInfo (name, Element_varsDeclarator.class);
    }
}
