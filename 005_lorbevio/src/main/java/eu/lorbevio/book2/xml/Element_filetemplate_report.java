package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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

/**
 * Class-based representation of the &lt;filetemplate_report&gt;&hellip;&lt;/filetemplate_report&gt; element type declaration.
 * 
 */

@User
public class Element_filetemplate_report extends Element 
implements TypedElement.PCDataContainer,
Visitable<Visitor>, 
Matchable<BaseMatcher> {

    // Tag Index
    // ---------
    
        public final static int TAG_INDEX = 15;    
    
    // Mixed Content Category
    // ----------------------
    
        /**
         * Factory of mixed content.
         */
        private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent,Element,Extension,TdomAttributeException> {

                private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>    parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();
                private static final ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>  decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();       

            
            // Construction
            // ------------
            
                /**
                 * Sole constructor.
                 */
                ContentFactory() {
                        super(true);
                }
                
            
            // Interface of MixedContentFactory
            // --------------------------------
            
                /**
                 * The Unmixed Content Type.
                 */
                @Override
                public UnmixedContent createContent(String s) {
                        // Every text chunk becomes its own UnmixedContent.
                        return new UnmixedContent(s);
                }
                
                /**
                 * Not implemented.
                 */
                @Override
                public UnmixedContent createContent(int choice, TypedElement from) {
                        assert(false);
                        return null;
                }
                
                /**
                 * List the available parse closures.
                 * @param   choice
                 *                  The choice index of the first element of the current mixed content. 
                 * @return  The parse closure (PC or TE) for the given index.
                 */
                @Override
                public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure(int choice) {
                        // An index outside the list throws IndexOutOfBoundsException from
                        // ArrayList.get.
                        return parseClosures.get(choice);
                }
            
                /**
                 * List the available decode closures.
                 * @param   choice
                 *                  The choice index of the first element of the current mixed content. 
                 * @return  The decode closure (PC or TE) for the given index.
                 */
                @Override
                public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int choice) {
                        // An index outside the list throws IndexOutOfBoundsException from
                        // ArrayList.get.
                        return decodeClosures.get(choice);
                }
        
        }

    // Content Model
    // -------------
    
        /**
         * The content model of this element type declaration is available here.
         */
        @User
        public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();
        
        
    // Constructors
    // ------------

        /** 
         * For explicit construction, content model is passed as arguments.
         * @param   content 
         *                  Placeholder for the variable-length argument list.
         */
        @User
        public Element_filetemplate_report(UnmixedContent... content) {
                // The static name fixes the element type before any content is added.
                super(name);
                this.content.addAll(Arrays.asList(content));
                set();
        }
        
        /**
         * Internal constructor: For parsing, this constructor creates an instance and invokes the parser.
         */
        private Element_filetemplate_report( org.w3c.dom.Element __domElement
                                             , Extension extension
                                             , TypedNode.ParseListener<Element> listener
                                             ) throws TdomContentException
                                                    , TdomAttributeException
                                                    {
                // The superclass takes its identity from the DOM element itself rather than from
                // the static name.
                super(__domElement);
                // Content is filled straight from the DOM node after the superclass is set up.
                // set() is not called on this path, as the set() documentation states.
                parseMixed(factory(),extension,listener,__domElement,content);
        }
        
        /** 
         * Internal constructor: For parsing, this constructor creates an instance and invokes the parser. 
         * 
         * @param  __serializedNode is passed from parent element.
         */
        Element_filetemplate_report( ContentMapping __serializedNode
                                             , Extension extension
                                             , TypedNode.ParseListener<Element> listener
                                             ) throws TdomContentException
                                                    , TdomAttributeException
                                                    {
                // The element is taken out of the serialized node and then parsed like any DOM
                // element.
                this(TypedNode.extractElement(__serializedNode),extension,listener);
        }
        
        /** For explicit construction, content is passed as (unquoted) String. */
        @User
        public Element_filetemplate_report(String rawText) {
                // The raw text becomes exactly one UnmixedContent, so content has size 1
                // afterwards.
                this(new UnmixedContent(rawText));
        }

        /**
         * This constructor is used by the semiparsing constructors.
         * @param placeHolder       To be ignored.
         */
        @SafeVarargs
        private Element_filetemplate_report(TypedAttribute.__PreAtts placeHolder, TypedSubstantial<Extension>... _sources)
                throws TdomContentException
        {
                super(name);

                // Content comes only from the given sources. set() follows, so it sees the
                // finished content.
                semiparseMixed(factory(),_sources,content);
                set();
        }
        
        /**
         * Semiparsing constructor.
         * @param atts      The unparsed attributes.
         * @param _sources  The source objects from that content should be taken.
         * @throws TdomContentException
         */
        @SemiparsingConstructor
        @SafeVarargs @User
        public Element_filetemplate_report( @Opt Attributes atts
                                            , TypedSubstantial<Extension>... _sources
                                            ) throws TdomContentException {
                // Attributes are applied after the content has been semiparsed. A null atts means
                // the element is built with no attributes.
                this(TypedAttribute.__preAtts,_sources);
        
                if (atts != null) initAttrsSafe(null,null,atts);
        }
        
        /**
         * Construct with initial weak contents passed by variable argument lists.
         * @param _sources  The source objects from that content should be taken.
         * @throws TdomContentException
         */
        @SafeVarargs @User
        public Element_filetemplate_report(TypedSubstantial<Extension>... _sources)
                throws TdomContentException {

                this(TypedAttribute.__preAtts,_sources);
        }
        
        /**
         * Construct an element with no content and no attributes.
         */
        @User
        public Element_filetemplate_report() {
                // Delegates with the shared zero-length array, so the content list starts empty
                // and set() still runs.
                this(EMPTY_CONTENT);
        }
        
    // Interface Methods of Initializable
    // ----------------------------------

        /**
         * The optional method <code>set()</code> is invoked by the explicit constructors
         * after complete argument or content initialization.
         * <p>This allows explicit constructors to use <code>setParent</code> and <code>setChoiceTag</code> on
         * its children safely, because at the time of invocation the arguments and content are (assumed to be)
         * already in place. Internal constructors (made by parsing) do not use this functionality.
         */
        @User
        public void set() {}
        
        
    // Interface Methods of Encodable
    // ------------------------------

        /** The encoding is transparent */
        @Override
        public final void encode(EncodingOutputStream stream, Extension extension) throws IOException  {
                       
                // The size and the iterator must describe the same list. The content must
                // therefore not change while encoding is in progress.
                encodeMixed(stream,extension,content.size(),content.iterator());
        }

        /** Decode a mixed content */
        static Element_filetemplate_report decode(DecodingInputStream stream, Extension extension)
                throws TdomContentException
                     , TdomAttributeException
                     , IOException 
                        {
        
                // Decoded content goes through the public varargs constructor, so set() runs, as
                // it does for SAX parsing.
                return new Element_filetemplate_report(decodeMixed(factory(),stream,extension,UnmixedContent.class,-1));
        }
        

    // Interface Methods of TypedNode (additional)
    // -------------------------------------------

        /**
         * Adds the content of this element to the given snapshot list.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
                for (UnmixedContent content: this.content) {
                        // The wrapped content objects are added, not the UnmixedContent wrappers.
                        // The list receives one entry per content item, in order.
                        list.add(content.getContent());
                }
        }    
        

    // Interface of the Typed Element
    // ------------------------------
    
        /**
         * Accessor delegated to <code>super</code>.
         */
        @Override
        public final int getTagIndex()          {
                
                return TAG_INDEX;
        }
        
        /**
         * Combines all PCDATA contents of an element.
         */
        @Override
        public String getPCData()       {
                
                // Delegates to the static helper, which combines the PCDATA of this element's
                // content.
                return getPCData(this);
        }
        
        
        
        
    // Factory
    // -------
        
        /**
         * Storage of the singleton factory.
         */
        private static ContentFactory factory;
        
        /**
         * Retrieve the singleton factory.
         */
        private static ContentFactory factory() {
            // Created on the first call and then shared by every parse, semiparse and decode path
            // of this element type.
            if (factory==null) factory = new ContentFactory();
            return factory;
        }
    
        
    // Content Model
    // -------------
    
        @User
        public final static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];
        
        /**
         * Reshaping content model of this element type declaration by the given arguments.
         * @param   content 
         *                  Placeholder for the variable-length argument list.
         */
        @User
        public void setContent(UnmixedContent... content) {
                        // The old content is cleared first, so the call replaces it rather than
                        // appending. Calling it with no arguments leaves the content empty. set()
                        // is not called again.
                        this.content.clear();
                        this.content.addAll(Arrays.asList(content));
        }
        
        /**
         * Returns the current value of the content model. 
         * For efficiency, a live list is returned, so the client has the ability of changing the model privately.
         * @return The current live list of mixed-content.
         */
        @Override
        @User
        public List<UnmixedContent> getContent() {
                // Changes made through this list take effect on the element directly and do not
                // trigger set().
                return content;
        }
        
        
    // Interface Methods of TypedElementDeclaration
    // --------------------------------------------
    
        /**
         * The element type tag (unprefixed) used in XML document instances for elements of this type.
         */
        public final static String TAG_NAME = "filetemplate_report";
        
        /**
         * The namespace URI of this element type (empty).
         */
        final static String namespaceURI = "";
        
        /**
         * The namespace prefix of this element type (empty).
         */
        final static String prefix = "";
        
        /**
         * The encoding/decoding name is equal to <code>TAG_NAME</code>.
         */
        final static String localName = TAG_NAME;
        
        /**
         * The global name of this element type declaration is computed automatically from the previous definitions. 
         */
        public final static NamespaceName name = new NamespaceName(Element_filetemplate_report.namespaceURI,Element_filetemplate_report.prefix,Element_filetemplate_report.localName);
        
        /**
         * Element-type-specific parsing method which recursively parses the content of this element type.
         * @param _domElement
         *                  The corresponding DOM fragment.
         * @throws TdomContentException
         * @throws TdomAttributeException
         */
        static Element_filetemplate_report parse( org.w3c.dom.Element _domElement
                                                , Extension extension
                                                , TypedNode.ParseListener<Element> listener
                                                ) 
                throws TdomContentException
                     , TdomAttributeException
                        {
                
                return new Element_filetemplate_report(_domElement,extension,listener);
        }
        
        /**
         * Element-type-specific parsing method which recursively parses the content of this element type.
         * @param __serializedNode
         *                  The source of this TDOM instance.
         * @throws TdomContentException
         * @throws TdomAttributeException
         */
        static Element_filetemplate_report parse( ContentMapping __serializedNode
                                                , Extension extension
                                                , TypedNode.ParseListener<Element> listener
                                                ) 
                throws TdomContentException
                     , TdomAttributeException
                        {
                
                return new Element_filetemplate_report(__serializedNode,extension,listener);
                }
        
        /** Retrieve TE parsingConstructor */
        private static TypedContent.ParsingConstructor<? extends Element_filetemplate_report, Element, Extension, TdomAttributeException> parseClosure = null;
        static TypedContent.ParsingConstructor<? extends Element_filetemplate_report, Element, Extension, TdomAttributeException> getParseClosure() {
        
        // The closure is built once and the same instance is returned on every later call.
        if (parseClosure != null) return parseClosure;
        parseClosure = new TypedContent.ParsingConstructor<Element_filetemplate_report, Element, Extension, TdomAttributeException>() {
                        
                        @Override
                        public Element_filetemplate_report newInstance( ContentMapping __serializedNode
                                                                      , Extension extension
                                                                      , TypedNode.ParseListener<Element> listener
                                                                      ) throws TdomContentException
                                                                             , TdomAttributeException
                                                                             {
                        
                        // Delegates to the ContentMapping overload of parse.
                        return parse(__serializedNode,extension,listener);
                }
                        
                        @Override
                        public Element_filetemplate_report newInstance( SAXEventStream stream
                                                                      , Extension extension
                                                                      , TypedNode.ParseListener<Element> listener
                                                                      ) throws TdomXmlException
                                                                             , TdomContentException
                                                                             , TdomAttributeException
                                                                             {
                        
                        // Delegates to the SAX overload, which also collects ethereals and
                        // notifies the listener.
                        return parse(stream,extension,listener);
                }
                
        };
        return parseClosure;
        }
                
        /** Retrieve TE decodeConstructor */
        private static TypedContent.DecodingConstructor<? extends Element_filetemplate_report, Extension, TdomAttributeException> decodeClosure = null;
        static TypedContent.DecodingConstructor<? extends Element_filetemplate_report, Extension, TdomAttributeException> getDecodeClosure() {
                // Built once on the first call; later calls return the cached instance.
                if (decodeClosure != null) return decodeClosure;
                decodeClosure = new TypedContent.DecodingConstructor<Element_filetemplate_report, Extension, TdomAttributeException>() {
                        
                        @Override
                        public Element_filetemplate_report newInstance(DecodingInputStream stream, Extension extension)
                        throws TdomContentException
                             , TdomAttributeException
                             , IOException
                                {
                        
                        // Routes to decode, so decoded elements also run set().
                        return decode(stream,extension);
                }
                        
                };
                return decodeClosure;
        }
        
        /**
         * Parse an indefinite number of elements from the stream as long as there is a start-tag
         * for this element type in the lookahead. 
         */
        static Element_filetemplate_report[] parseStar( SAXEventStream stream
                                                      , Extension extension
                                                      , TypedNode.ParseListener<Element> listener
                                                      ) 
                throws TdomXmlException
                     , TdomContentException
                     , TdomAttributeException
                        {
            
                ArrayList<Element_filetemplate_report> list = new ArrayList<Element_filetemplate_report>();
                
                while (lookahead(stream,extension,false)) list.add(parse(stream,extension,listener));
                
                return list.toArray(new Element_filetemplate_report[list.size()]);
        }
        
        /**
         * Parse at least one and an indefinite number of elements from the stream as long as 
         * there is a start-tag for this element type in the lookahead. 
         */
        static Element_filetemplate_report[] parsePlus( SAXEventStream stream
                                                      , Extension extension
                                                      , TypedNode.ParseListener<Element> listener
                                                      ) 
                throws TdomXmlException
                     , TdomContentException
                     , TdomAttributeException
                        {
            
                ArrayList<Element_filetemplate_report> list = new ArrayList<Element_filetemplate_report>();
                
                // The first element is parsed without any lookahead. If the stream does not start
                // with this tag, the call fails inside parse instead of returning an empty array,
                // which is what enforces "at least one".
                do {
                    list.add(parse(stream,extension,listener));
                } 
                while (lookahead(stream,extension,false));
                
                return list.toArray(new Element_filetemplate_report[list.size()]);
        }
        
        /**
         * Parse an optional element iff there is a start-tag for this element type in the lookahead. 
         */
        static Element_filetemplate_report parseOptional( SAXEventStream stream
                                                                , Extension extension
                                                                , TypedNode.ParseListener<Element> listener
                                                                ) 
                throws TdomXmlException
                     , TdomContentException
                     , TdomAttributeException
                        {
                
                // Absence is reported as null, not as an exception. Callers must check for null
                // before using the result.
                if (lookahead(stream,extension,false)) return parse(stream,extension,listener);
                return null;
        }
        
        /** Start-tag detection function for the TE. */
        static boolean lookahead(final SAXEventStream stream, Extension extension, boolean tolerant) {
                
                // Only the qualified name decides the match; the extension and tolerant arguments
                // play no part here.
                if (stream.lookaheadStartElement(name)) return true;
                
                return false;           
        }
        
        /** Parse function for the TE */
        public static Element_filetemplate_report parse( SAXEventStream stream
                                                       , Extension extension
                                                       , TypedNode.ParseListener<Element> listener
                                                       ) 
                throws     TdomXmlException
                         , TdomContentException
                         , TdomAttributeException
                            {

                stream.getLocation();
                // The start tag must be matched before extractEthereals and parseMixed run,
                // because both read the stream from the current position onward.
                matchStartElement(stream,name);
                // The start tag has been consumed by now, so the ethereals taken here lie between
                // the start tag and the content. They are still attached to the node as its
                // preceding ethereals.
                List precedingEthereals = extractEthereals(stream);
                
                // Reads the text content up to the end tag. EMPTY_CONTENT is shared, so nothing
                // may ever write into it.
                UnmixedContent[] content = parseMixed(factory(),stream,extension,listener,EMPTY_CONTENT);
                
                stream.getLocation();
                // The end tag must carry the same name, so content reading has to stop exactly at
                // this element's close.
                matchEndElement(stream,name);
                
                // Create the node.
                Element_filetemplate_report node = new Element_filetemplate_report(content);
                
                // Ethereals
                if (!precedingEthereals.isEmpty()) {
                        node.getPrecedingEthereals().addAll(precedingEthereals);
                }
                // This runs after the end tag is matched, so these ethereals follow the element.
                // They go into the ethereal container's trailing list, not the preceding list.
                List trailingEthereals = extractEthereals(stream);
                if (!trailingEthereals.isEmpty()) {
                        node.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals); 
                }
                
                /** Notify the ParseListener of the new node. */
                if (listener != null) listener.element(node);
                
                return node;
        }

        /**
         * Semiparse an indefinite number of elements from the stream as long as there is a node 
         * of this element type in the lookahead. 
         */
        static Element_filetemplate_report[] semiparseStar( final LookaheadIterator<? extends Element> iterator )
                throws TdomContentException
                        {
            
                ArrayList<Element_filetemplate_report> list = new ArrayList<Element_filetemplate_report>();
                
                while (lookahead(iterator,false)) list.add(semiparse(iterator));
                
                return list.toArray(new Element_filetemplate_report[list.size()]);
        }
        
        /**
         * Semiparse at least one and an indefinite number of elements from the stream as long as 
         * there is a node for this element type in the lookahead. 
         */
        static Element_filetemplate_report[] semiparsePlus( LookaheadIterator<? extends Element> iterator )
                throws TdomContentException
                        {
            
                ArrayList<Element_filetemplate_report> list = new ArrayList<Element_filetemplate_report>();
                
                // As with parsePlus, the first node is taken without a lookahead, so an empty
                // iterator or a foreign node throws from semiparse.
                do {
                    list.add(semiparse(iterator));
                } 
                while (lookahead(iterator,false));
                
                return list.toArray(new Element_filetemplate_report[list.size()]);
        }
        
        /**
         * Semiparsing of an optional element iff there is a corresponding node in the lookahead of
         * the given iterator. A dedicated non-fail parser makes <code>semiparse</code> reusable for 
         * AltCnt implementations.
         */
        @Opt
        static Element_filetemplate_report semiparseOptional( LookaheadIterator<? extends Element> iterator ) 
                throws TdomContentException {
                
                // Returns null without advancing the iterator when the next node is missing or of
                // another type.
                if (lookahead(iterator,false)) return semiparse(iterator);
                return null;
        }
        
        
        /** Node detection function for the TE. */
        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean tolerant) {
                // hasNext is checked first, so an exhausted iterator answers false instead of
                // failing in lookahead(0). Matching is by tag index, not by name.
                if (iterator.hasNext()) {
                    Element element = iterator.lookahead(0);
                    if (element.getTagIndex() == TAG_INDEX) return true;
                }
                return false;       
        }

        /** Semiparse function for the TE */
        static Element_filetemplate_report semiparse(final LookaheadIterator<? extends Element> iterator) 
                throws TdomContentException
                        {
                // The check uses lookahead(0) before next(), so on either failure the iterator is
                // left where it was. An exhausted iterator gives TdomContentEndException; a node
                // of another type gives TdomContentException carrying that node's name.
                if (!iterator.hasNext()) throw new TdomContentEndException(null);
                
                Element next = iterator.lookahead(0);
                if (next.getTagIndex() != TAG_INDEX) throw new TdomContentException(null,next.getName());
                
                // The cast relies on TAG_INDEX 15 belonging to this element type alone. Another
                // type reporting the same index would pass the check above and then fail here with
                // a ClassCastException.
                return (Element_filetemplate_report)iterator.next();
        }
        
        
    // Interface Methods of Visitable
    // ------------------------------
        
        @Override
        public void host(Visitor visitor) {
                // Double dispatch, so the visitor's overload for this exact type is chosen.
                visitor.visit(this);
        }
        
        @Override
        public void identify(BaseMatcher matcher) {
                // Double dispatch, so the matcher's action for this exact type is chosen.
                matcher.action(this);
        }
        
        
    // Interface of table entry
    // ------------------------
        
        /** 
         * Post-checker for required attributes for this element.
         */
        public final Element_filetemplate_report checkRequiredAttrs() {
                // This element type has no required attributes, so the check always passes and
                // returns this for chaining.
                return this;
        }
        
        /**
         * Retrieving the <code>ElementInfo</code> of this declared element.
         */
        @User
        public static TypedDTD.ElementInfo getInterfaceInfo() {
            // A new ElementInfo is created on every call.
            return new TypedDTD.ElementInfo(name,Element_filetemplate_report.class);
        }

}
