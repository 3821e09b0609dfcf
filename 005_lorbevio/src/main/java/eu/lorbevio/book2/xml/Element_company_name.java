/*
 * Element_company_name models an XML element named "company_name" that holds only text, kept as a
 * list of UnmixedContent entries. It can be created directly from strings or content objects, from
 * a DOM element or ContentMapping, from a SAX event stream through parse, from a
 * DecodingInputStream through decode, or taken from a stream of built elements through semiparse.
 * The SAX route matches by element name and the semiparse route by tag index, and each has a
 * lookahead test on which the star, plus and optional variants depend. A single lazily created
 * ContentFactory is shared by the inherited mixed-content parse, semiparse and decode routines to
 * turn text into UnmixedContent.
 */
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

@User
public class Element_company_name extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>,
                Matchable<BaseMatcher> {

        /**
         * Semiparse compares getTagIndex() with this number; another element class returning 28
         * would pass lookahead and then fail the cast in semiparse.
         */
        public static final int TAG_INDEX = 28;

        /**
         * Set by the first call to factory() and shared afterwards by all instances and all parse
         * and decode calls.
         */
        private static ContentFactory factory;

        /**
         * Produces content objects for this text-only element: text becomes UnmixedContent, and
         * child elements are not handled.
         */
        private static class ContentFactory extends
                        TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomAttributeException> {
                ContentFactory() {
                        super(true);
                }

                @Override
                public UnmixedContent createContent(String text) {
                        return new UnmixedContent(text);
                }

                @Override
                public UnmixedContent createContent(int tagIndex, TypedElement child) {
                        // Child elements are never expected; with assertions on this fails
                        // immediately, otherwise null comes back.
                        assert false : false;
                        return null;
                }

                /**
                 * Both lists are empty and this class never adds to them, so any lookup by tag
                 * index throws IndexOutOfBoundsException.
                 */
                private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
                                new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
                private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
                                new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

                @Override
                public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex) {
                        return parseClosures.get(tagIndex);
                }

                @Override
                public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
                        return decodeClosures.get(tagIndex);
                }
        }

        /**
         * The live list of text entries; constructors, setContent and parsing fill it, and
         * getContent returns this same list, so caller edits change the element.
         */
        @User
        public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

        /**
         * Shared zero-length array used by the no-argument constructor and given to parseMixed in
         * the SAX parse.
         */
        @User
        public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[] {};

        public static final String TAG_NAME = "company_name";
        static final String namespaceURI = "";
        static final String prefix = "";
        static final String localName = "company_name";
        /**
         * Empty namespace and prefix with local name "company_name"; used for start and end tag
         * matching in the SAX paths and by getInterfaceInfo.
         */
        public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

        /**
         * Standard constructor.
         */
        @User
        public Element_company_name(UnmixedContent... content) {
                // Appends the given entries in order; passing a null array makes Arrays.asList
                // throw NullPointerException.
                super(name);
                this.content.addAll(Arrays.asList(content));
                // Called after content is filled, so an override sees the final entries; the DOM
                // and ContentMapping constructors skip this call.
                this.set();
        }

        /**
         * Standard constructor, used by parsing methods.
         */
        private Element_company_name(org.w3c.dom.Element rawElement, Extension etx, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException {
                super(rawElement);
                // Reads the raw DOM element's children into this.content through the shared
                // factory, passing the listener along.
                this.parseMixed(factory(), etx, listener, rawElement, this.content);
        }

        /*
         * Constructor used by parser.
         */
        Element_company_name(ContentMapping content, Extension etx, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException {
                // Takes the DOM element out of the mapping and hands it to the DOM constructor.
                this(extractElement(content), etx, listener);
        }

        /**
         * Constructor using string.
         */
        @User
        public Element_company_name(String content) {
                // Wraps the text in one entry; new Element_company_name("Acme") has a content list
                // of size 1.
                this(new UnmixedContent(content));
        }

        /**
         * Semiparsing constructor: mixed content from varargs.
         */
        @SafeVarargs
        private Element_company_name(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension>... content)
                        throws TdomContentException {
                // preatts is not read; its only role is to make this signature differ from the
                // public varargs constructor that calls it.
                super(name);
                // Turns each supplied substantial item into a content entry through the factory
                // and appends it to this.content.
                this.semiparseMixed(factory(), content, this.content);
                this.set();
        }

        @SemiparsingConstructor
        @SafeVarargs
        @User
        public Element_company_name(@Opt
        final Attributes noAtts, TypedSubstantial<Extension>... content) throws TdomContentException {
                this(TypedAttribute.__preAtts, content);
                // Attributes are optional here; null means no attribute setup at all.
                if (noAtts != null) {
                        initAttrsSafe(null, null, noAtts);
                }
        }

        /**
         * Semiparsing constructor: mixed content from varargs.
         */
        @SafeVarargs
        @User
        public Element_company_name(TypedSubstantial<Extension>... content) throws TdomContentException {
                // Supplies the shared __preAtts marker to select the private semiparsing
                // constructor.
                this(TypedAttribute.__preAtts, content);
        }

        /**
         * Empty constructor.
         */
        @User
        public Element_company_name() {
                // EMPTY_CONTENT has type UnmixedContent[], so the UnmixedContent varargs
                // constructor is chosen, leaving content empty and calling set() once.
                this(EMPTY_CONTENT);
        }

        /**
         * Hook invoked at the end of the standard and semiparsing constructors; it does nothing
         * here, leaving room for subclass overrides.
         */
        @User
        public void set() {
                // Does nothing by default.
        }

        @Override
        public final void encode(EncodingOutputStream eos, Extension etx) throws IOException {
                // Writes the number of entries and then each entry, the layout that decode reads
                // back through decodeMixed.
                this.encodeMixed(eos, etx, this.content.size(), this.content.iterator());
        }

        static Element_company_name decode(DecodingInputStream dis, Extension etx) throws TdomContentException,
                        TdomAttributeException, IOException {
                // Goes through the standard constructor, so decoded elements also get the set()
                // call.
                return new Element_company_name(decodeMixed(factory(), dis, etx, UnmixedContent.class, -1));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
                // Adds each entry's substantial item to dest in content order, keeping whatever
                // dest already contained.
                for (UnmixedContent e : this.content) {
                        dest.add(e.getContent());
                }
        }

        @Override
        public final int getTagIndex() {
                return TAG_INDEX;
        }

        @Override
        public String getPCData() {
                // Uses the inherited static getPCData on this element's content.
                return getPCData(this);
        }

        /**
         * No locking: concurrent first calls may each build a factory.
         */
        private static ContentFactory factory() {
                if (factory == null) {
                        factory = new ContentFactory();
                }
                return factory;
        }

        @User
        public void setContent(UnmixedContent... content) {
                // Clearing first leaves exactly the given entries; set() is not run here.
                this.content.clear();
                this.content.addAll(Arrays.asList(content));
        }

        @Override
        @User
        public List<UnmixedContent> getContent() {
                // The live list itself is returned, not a copy.
                return this.content;
        }

        static Element_company_name parse(final org.w3c.dom.Element rawElement, Extension etx,
                        TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
                return new Element_company_name(rawElement, etx, listener);
        }

        static Element_company_name parse(final ContentMapping content, Extension etx, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException {
                return new Element_company_name(content, etx, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Element_company_name, Element, Extension, TdomAttributeException> parseClosure;

        /**
         * Created once and cached: an adapter routing ContentMapping and SAX construction to the
         * static parse methods.
         */
        static TypedContent.ParsingConstructor<? extends Element_company_name, Element, Extension, TdomAttributeException> getParseClosure() {
                if (parseClosure == null) {
                        parseClosure =
                                        new TypedContent.ParsingConstructor<Element_company_name, Element, Extension, TdomAttributeException>() {

                                                @Override
                                                public Element_company_name newInstance(ContentMapping content,
                                                                Extension etx, TypedNode.ParseListener<Element> listener)
                                                                throws TdomContentException, TdomAttributeException {
                                                        return Element_company_name.parse(content, etx, listener);
                                                }

                                                @Override
                                                public Element_company_name newInstance(SAXEventStream saxStream,
                                                                Extension etx, TypedNode.ParseListener<Element> listener)
                                                                throws TdomXmlException, TdomContentException,
                                                                TdomAttributeException {
                                                        return Element_company_name.parse(saxStream, etx, listener);
                                                }
                                        };
                }
                return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Element_company_name, Extension, TdomAttributeException> decodeClosure;

        /**
         * Created once and cached: an adapter that forwards to decode.
         */
        static TypedContent.DecodingConstructor<? extends Element_company_name, Extension, TdomAttributeException> getDecodeClosure() {
                if (decodeClosure == null) {
                        decodeClosure = new TypedContent.DecodingConstructor<Element_company_name, Extension, TdomAttributeException>() {
                                @Override
                                public Element_company_name newInstance(DecodingInputStream diStream, Extension etx)
                                                throws TdomContentException, TdomAttributeException, IOException {
                                        return Element_company_name.decode(diStream, etx);
                                }
                        };
                }
                return decodeClosure;
        }

        /**
         * Collects zero or more consecutive company_name elements; with two such start tags
         * followed by a different one, the result has length 2 and the third tag stays unread.
         */
        static Element_company_name[] parseStar(SAXEventStream saxStream, Extension etx, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                ArrayList<Element_company_name> buffer = new ArrayList<Element_company_name>();
                while (lookahead(saxStream, etx, false)) {
                        buffer.add(parse(saxStream, etx, listener));
                }
                return buffer.toArray(new Element_company_name[buffer.size()]);
        }

        /**
         * Requires at least one: the first parse is not guarded by lookahead, so a different next
         * event fails in matchStartElement.
         */
        static Element_company_name[] parsePlus(SAXEventStream saxStream, Extension etx, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                ArrayList<Element_company_name> buffer = new ArrayList<Element_company_name>();
                do {
                        buffer.add(parse(saxStream, etx, listener));
                } while (lookahead(saxStream, etx, false));
                return buffer.toArray(new Element_company_name[buffer.size()]);
        }

        /**
         * Gives null and consumes nothing when the next event is not a company_name start tag.
         */
        static Element_company_name parseOptional(SAXEventStream saxStream, Extension etx, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                if (lookahead(saxStream, etx, false)) {
                        return parse(saxStream, etx, listener);
                }
                return null;
        }

        /**
         * Neither etx nor deep is used; the decision rests only on the start tag name.
         */
        static boolean lookahead(SAXEventStream saxStream, Extension etx, boolean deep) {
                if (saxStream.lookaheadStartElement(name)) {
                        return true;
                }
                else {
                        return false;
                }
        }

        public static Element_company_name parse(SAXEventStream saxStream, Extension etx, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                saxStream.getLocation();
                // Consumes the start tag; whatever follows it before the text is gathered as
                // preceding ethereals.
                matchStartElement(saxStream, name);
                List precedingEths = extractEthereals(saxStream);
                // Parses the text up to the end tag into UnmixedContent entries through the
                // factory.
                UnmixedContent[] mixedContent =
                                parseMixed(factory(), saxStream, etx, listener, EMPTY_CONTENT);
                saxStream.getLocation();
                matchEndElement(saxStream, name);
                // Uses the public constructor so set() runs before ethereals are added.
                Element_company_name result = new Element_company_name(mixedContent);
                if (!precedingEths.isEmpty()) {
                        result.getPrecedingEthereals().addAll(precedingEths);
                }
                // Ethereals after the end tag are attached here as trailing ones, so a following
                // sibling's parse does not pick them up.
                List trailingEths = extractEthereals(saxStream);
                if (!trailingEths.isEmpty()) {
                        result.getEtherealContainer().getTrailingEthereals().addAll(trailingEths);
                }
                // The listener may be null; when present it is notified only once the element and
                // its ethereals are complete.
                if (listener != null) {
                        listener.element(result);
                }
                return result;
        }

        /**
         * Zero or more built company_name elements in a row, matched by tag index rather than by
         * name.
         */
        static Element_company_name[] semiparseStar(LookaheadIterator<? extends Element> stream)
                        throws TdomContentException {
                ArrayList<Element_company_name> buffer = new ArrayList<Element_company_name>();
                while (lookahead(stream, false)) {
                        buffer.add(semiparse(stream));
                }
                return buffer.toArray(new Element_company_name[buffer.size()]);
        }

        /**
         * One or more; the first semiparse has no lookahead guard, so an empty stream or another
         * element throws.
         */
        static Element_company_name[] semiparsePlus(LookaheadIterator<? extends Element> stream)
                        throws TdomContentException {
                ArrayList<Element_company_name> buffer = new ArrayList<Element_company_name>();
                do {
                        buffer.add(semiparse(stream));
                } while (lookahead(stream, false));
                return buffer.toArray(new Element_company_name[buffer.size()]);
        }

        @Opt
        static Element_company_name semiparseOptional(LookaheadIterator<? extends Element> stream)
                        throws TdomContentException {
                // Null when the next element is not a company_name; nothing is consumed then.
                if (lookahead(stream, false)) {
                        return semiparse(stream);
                }
                return null;
        }

        /**
         * Looks at the next element without consuming it; an empty stream yields false, and deep
         * is ignored.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean deep) {
                if (stream.hasNext()) {
                        Element e = stream.lookahead(0);
                        if (e.getTagIndex() == TAG_INDEX) {
                                return true;
                        }
                        else {
                                return false;
                        }
                }
                else {
                        return false;
                }
        }

        static Element_company_name semiparse(LookaheadIterator<? extends Element> stream)
                        throws TdomContentException {
                // Running out of elements is reported with TdomContentEndException.
                if (!stream.hasNext()) {
                        throw new TdomContentEndException(null);
                }
                Element e = stream.lookahead(0);
                if (e.getTagIndex() == TAG_INDEX) {
                        // Consumes the matched element; the cast depends on TAG_INDEX being used
                        // by this class alone.
                        return (Element_company_name) stream.next();
                }
                else {
                        // The mismatched element stays in the stream and is reported by its name.
                        throw new TdomContentException(null, e.getName());
                }
        }

        @Override
        public void host(Visitor v) {
                // Double dispatch selecting the Visitor.visit overload for this class.
                v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
                // Double dispatch selecting the BaseMatcher.action overload for this class.
                m.action(this);
        }

        /**
         * Checks nothing and returns this same instance.
         */
        public final Element_company_name checkRequiredAttrs() {
                return this;
        }

        @User
        public static TypedDTD.ElementInfo getInterfaceInfo() {
                // Each call creates a fresh ElementInfo linking the element name to this class.
                return new TypedDTD.ElementInfo(name, Element_company_name.class);
        }
}
