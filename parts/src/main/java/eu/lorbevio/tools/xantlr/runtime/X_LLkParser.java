package eu.lorbevio.tools.xantlr.runtime;

import antlr.LLkParser;
import antlr.ParserSharedInputState;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;

import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the event parsers: an ANTLR 2 LL(k) parser whose rules report what they parse as the
 * SAX events of an XML document, one element per rule, through {@link #event}. The events go to
 * the content handler set with {@link #setContentHandler}, for example a
 * {@link eu.lorbevio.tools.util2.SAXEventStream} from which a typed document is then built; its
 * locator gives the line and column of the current token.
 */
public abstract class X_LLkParser extends LLkParser {

    /** Receives the element events of the rules. */
    protected final Events event = new Events();

    /**
     * Until setContentHandler is called, events are discarded, so a parse may run without a
     * handler.
     */
    private ContentHandler handler = new DefaultHandler();

    protected X_LLkParser(TokenBuffer tokenBuf, int k) {
        super(tokenBuf, k);
    }

    protected X_LLkParser(TokenStream lexer, int k) {
        super(lexer, k);
    }

    protected X_LLkParser(ParserSharedInputState state, int k) {
        super(state, k);
    }

    /** Sends the events of the following parse to <code>handler</code>. */
    public void setContentHandler(ContentHandler handler) {
        this.handler = handler;
        // The locator is handed over at once, so the handler can ask for positions during the
        // parse.
        handler.setDocumentLocator(event);
    }

    /**
     * The events of the rules, passed on to the content handler; an error of the handler ends
     * the parse as a TokenStreamException. As a locator it tells where the token stood that was
     * current at the last start or end of an element.
     */
    protected final class Events implements Locator {

        /**
         * One shared, empty attribute list, because the rules never pass attributes.
         */
        private final AttributesImpl noAttributes = new AttributesImpl();

        public void startElement(NamespaceName name) throws TokenStreamException {
            // Set before the handler is called, so a locator query from the handler sees this
            // element's token.
            here();
            try {
                handler.startElement(name.getNamespaceURI(), name.getLocalName(), name.getQName(), noAttributes);
            } catch (SAXException e) {
                throw new TokenStreamException(e.getMessage(), e);
            }
        }

        public void endElement(NamespaceName name) throws TokenStreamException {
            here();
            try {
                handler.endElement(name.getNamespaceURI(), name.getLocalName(), name.getQName());
            } catch (SAXException e) {
                throw new TokenStreamException(e.getMessage(), e);
            }
        }

        /**
         * The position is not moved here: text reports the token of the last start or end of an
         * element.
         */
        public void characters(String text) throws TokenStreamException {
            try {
                handler.characters(text.toCharArray(), 0, text.length());
            } catch (SAXException e) {
                throw new TokenStreamException(e.getMessage(), e);
            }
        }

        /** Takes the place of the current token as that of the next event; text keeps its element's. */
        private void here() throws TokenStreamException {
            // LT(1) is the lookahead token. At a start it is the rule's first token, at an end the
            // one after its last.
            line = LT(1).getLine();
            column = LT(1).getColumn();
        }

        /**
         * -1 before the first element, SAX's value for an unknown position.
         */
        private int line = -1;
        private int column = -1;

        @Override
        public String getPublicId() {
            return null;
        }

        @Override
        public String getSystemId() {
            return getFilename();
        }

        @Override
        public int getLineNumber() {
            return line;
        }

        @Override
        public int getColumnNumber() {
            return column;
        }
    }
}
