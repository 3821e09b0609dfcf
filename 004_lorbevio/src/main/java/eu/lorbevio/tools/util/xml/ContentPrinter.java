package eu.lorbevio.tools.util.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.util.NamespaceName;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Writes SAX events as XML text to out. A start tag is left open until the next event, so an
 * element without content can still be closed as an empty-element tag.
 */
public class ContentPrinter extends DefaultContentHandler {

   // members

   protected PrintWriter out;
   protected boolean pretty = false; // pretty-print, but this still leaves some attributes on same
                                     // line
   protected boolean noendtags = false; // omit end-tags, but implies pretty print
   protected Set<NamespaceName> noindent = null;
   @Opt
   protected String selectedEncoding = null;
   protected transient boolean declareXml = false; // whether to emit the "<?xml version=... ?>"
                                                   // declaration
   @Opt
   protected transient XMLDocumentIdentifier dtdDocId = null;

   /**
    * <p>
    * The line width is a rough guidance, not worth an exact constraint.
    * 
    * <p>
    * Note, line width can make lines that are much shorter if line breaks are automatically created
    * before attributes that would hit the width limit.
    * 
    */
   protected transient int maxwidth = 80;

   //
   // constants
   //

   public static final String XML_VERSION = "1.0";
   /**
    * Must match the marker that doWriteErronuous_1 writes literally.
    */
   public static final String SURROGATE_ERROR_INDICATION = "SURROGATEERROR=";

   /**
    * Indentation for new line attributes
    */
   public static final String NEW_ATTLINE_INDENT = "     ";
   public static final int NEW_ATTLINE_INDENT_LEN = NEW_ATTLINE_INDENT.length();

   // transient information
   protected transient boolean beforeFirstElement = true;

   /** Whether a line break with indentation is due before the next output */ 
   protected transient boolean reindent;
   /** Current indentation level */
   protected transient int indent;
   /** Current length of current line */
   protected transient int attcol;
   /** 
    * Set to true after "&lt;tag" until "&gt;" is seen.  Determines if end of element
    * is &lt;/e> or /&gt;
    */
   protected transient boolean openTagPending;

   
   /**
    * The encoding name both selects the writer's charset and is written into the XML declaration.
    * An unknown name throws UnsupportedEncodingException.
    */
   @Deprecated(forRemoval = true)
   public ContentPrinter(OutputStream OS, @Opt String selectedEncoding) throws UnsupportedEncodingException {
      super();
      this.selectedEncoding = selectedEncoding;
      this.out = new PrintWriter(selectedEncoding == null ? new OutputStreamWriter(OS, StandardCharsets.UTF_8)
            : new OutputStreamWriter(OS, selectedEncoding));
   }

   
   public ContentPrinter(OutputStream OS, Charset encoding) throws UnsupportedEncodingException {
      // The charset's canonical name is the one that appears in the XML declaration.
      this(OS, encoding.name());
   }
   

   @Deprecated(forRemoval = true)
   public ContentPrinter(OutputStream OS, @Opt String selectedEncoding, boolean pretty) throws UnsupportedEncodingException {
      this(OS, selectedEncoding);
      this.pretty = pretty;
   }
   

   public ContentPrinter(OutputStream OS, Charset encoding, boolean pretty) throws UnsupportedEncodingException {
      this(OS, encoding.name());
      this.pretty = pretty;
   }
   

   public ContentPrinter(OutputStream OS, @Opt String selectedEncoding, boolean pretty, boolean noendtags)
         throws UnsupportedEncodingException {
      this(OS, selectedEncoding);
      this.pretty = pretty || noendtags; // noendtags implies pretty print
      this.noendtags = noendtags;
   }

   
   public ContentPrinter(OutputStream OS, Charset encoding, boolean pretty, boolean noendtags)
         throws UnsupportedEncodingException {
      this(OS, encoding.name());
      this.pretty = pretty || noendtags; // noendtags implies pretty print
      this.noendtags = noendtags;
   }
   

   public ContentPrinter(OutputStream OS, @Opt String selectedEncoding, Set<NamespaceName> noindent)
         throws UnsupportedEncodingException {
      this(OS, selectedEncoding);
      this.pretty = true;
      this.noindent = noindent;
   }
   

   public ContentPrinter(OutputStream OS, Charset encoding, Set<NamespaceName> noindent)
         throws UnsupportedEncodingException {
      this(OS, encoding.name());
      this.pretty = true;
      this.noindent = noindent;
   }
   
   
   /**
    * With a ready-made writer no encoding is recorded, so the XML declaration omits the encoding
    * attribute.
    */
   public ContentPrinter(PrintWriter out) {
      this.out = out;
   }


   public ContentPrinter(PrintWriter out, boolean pretty) {
      this(out);
      this.pretty = pretty;
   }


   public ContentPrinter(PrintWriter out, boolean pretty, boolean noendtags) {
      this(out);
      this.pretty = pretty || noendtags; // noendtags implies pretty print
      this.noendtags = noendtags;
   }


   public ContentPrinter(PrintWriter out, Set<NamespaceName> noindent) {
      this(out);
      this.pretty = true;
      this.noindent = noindent;
   }


   public ContentPrinter setDeclareXml(boolean declareXml) {
      this.declareXml = declareXml;
      return this;
   }


   /**
    * Define a document identifier that is printed in a DOCTYPE declaration before the first
    * element. No DOCTYPE declaration is printed if it is null.
    * 
    * @param dtdDocId
    *           the document identifier, or null
    * @return this
    */
   public ContentPrinter setDtdDocId(XMLDocumentIdentifier dtdDocId) {
      this.dtdDocId = dtdDocId;
      return this;
   }


   /**
    * Set the maximum length of a line. Does not guarantee keeping this limit. Is just a rough guide
    * for breaking up lines when tags cannot fit on a single line.
    * 
    * @param maxwidth
    *           the desired maximum line length
    * @return this
    */
   public ContentPrinter setLineWidth(int maxwidth) {
      this.maxwidth = maxwidth;
      return this;
   }


   void doWriteErronuous_1(char surrogate) {

      // the surrogate has no matching partner; print it marked as an error
      out.print("SURROGATEERROR=&#x" + Integer.toString(surrogate, 16) + ";");

   }


   void doWriteSurrogate(char highSurrogate, char lowSurrogate) {

      // The pair is written as one character reference for the combined code point: 0xD83D and
      // 0xDE00 give "&#x1f600;".
      out.print("&#x" + Integer.toString(Character.toCodePoint(highSurrogate, lowSurrogate), 16) + ";");

   }


   /**
    * Only <, > and & are always escaped. A double quote is escaped only with toQuote, that is,
    * when the value is delimited by double quotes and also contains them. Apostrophes stay raw
    * because a value containing one is never delimited by apostrophes.
    */
   protected void doWrite(char[] ch, int startinput, int nbchar, boolean inAttr, boolean toQuote) {

      int end = startinput + nbchar;
      for (int i = startinput; i < end; ++i) {

         char next = ch[i];
         if (!Character.isSurrogate(next)) {
            switch (ch[i]) {
               case '>':
                  out.print("&gt;");
                  break;
               case '<':
                  out.print("&lt;");
                  break;
               case '&':
                  out.print("&amp;");
                  break;
               case '"':
                  out.print(toQuote ? "&quot;" : ch[i]);
                  break;
               default:
                  out.print(ch[i]);
            }
            continue;
         }

         // A surrogate in the last position has no partner within this chunk and is reported on
         // its own.
         if (i == end - 1) {
            doWriteErronuous_1(next); // surrogate at the end of the input
            continue;
         }

         final char highSurrogate = next;
         next = ch[i + 1];

         // There is no ++i on this path, so the second char is examined again on the next pass and
         // can still start its own pair.
         if (!Character.isSurrogatePair(highSurrogate, next)) {
            doWriteErronuous_1(highSurrogate); // surrogate followed by something that does not
                                               // form a valid pair
            continue;
         }

         doWriteSurrogate(highSurrogate, next);
         // Skips the low surrogate that has just been consumed.
         ++i;

      }

   }


   @Override
   public void comment(char[] ch, int start, int length) throws SAXException {
      // Closes a pending start tag, so the comment lands in element content and not inside the
      // tag.
      flushPending();
      out.print("<!--");
      out.write(ch, start, length);
      out.print("-->");
   }


   public void comment(String s, boolean newline) throws SAXException {
      this.comment(s.toCharArray(), 0, s.length());
      if (newline) {
         out.println();
         // After the explicit newline, the next markup starts on a freshly indented line.
         reindent = true;
      }
   }


   public void comment(String s) throws SAXException {
      comment(s, false);
   }


   @Override
   public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
      // Ignore whitespace
   }


   @Override
   public void characters(char[] ch, int start, int length) {
      flushPending();
      doWrite(ch, start, length, false, false);
      // Cleared so the following end tag comes directly after the text; a newline inserted there
      // would change the element's text content.
      reindent = false;
   }


   @Override
   public void endElement(String namespaceURI, String localName, String qName) {
      // Decremented first, so the end tag lines up with its start tag.
      indent -= 2;
      // An element with no content since its start tag becomes an empty-element tag, or just ">"
      // when end tags are omitted.
      if (openTagPending) {
         out.print(noendtags ? ">" : " />");
         openTagPending = false;
      } else if (!noendtags) {
         if (reindent)
            indent();
         out.print("</" + qName + ">"); // just print qName instead of both namespaceURI and
                                         // localName
      }
      // Depth 0 means the root element has just closed.
      if (indent == 0) {
         // Ensure trailing newline
         out.println();
      } else
         reindent = true;
   }


   @Override
   public void processingInstruction(String target, String data) {
      flushPending();
      if (reindent)
         indent();
      out.print("<?" + target + " " + data + "?>");
      reindent = true;
   }


   @Override
   public void skippedEntity(String name) {
      flushPending();
      out.print("&" + name + ";");
      reindent = false;
   }


   @Override
   public void startDocument() {
      // Reset so that a printer reused for another document writes the DOCTYPE again.
      beforeFirstElement = true;
      if (declareXml) {
         @Opt
         final String se = selectedEncoding;
         if (se != null) {
            out.println(String.format("<?xml version=\"%s\" encoding=\"%s\" ?>", XML_VERSION, se));
         } else {
            out.println(String.format("<?xml version=\"%s\" ?>", XML_VERSION));
         }
      }
   }


   @Override
   public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
      // The DOCTYPE names the root element, so it can only be written at the first start tag.
      if (beforeFirstElement) {
         if (dtdDocId != null)
            out.println("<!DOCTYPE " + qName + " " + dtdDocId + ">");
         beforeFirstElement = false; // first and only time before first element
      }
      // Closes the parent's start tag, since the parent now has content.
      flushPending();
      if (reindent)
         indent();
      out.print("<" + qName); // just print qName instead of both namespaceURI and localName
      // attcol counts "<" plus the name, which feeds the width check in printAtt.
      attcol += 1 + qName.length();
      if (null != atts) {
         for (int i = 0; i < atts.getLength(); ++i) {
            String val = atts.getValue(i);
            if (val != null)
               printAtt(atts.getQName(i), val);
         }
      }
      // The ">" is deferred so that endElement can still choose the empty-element form.
      openTagPending = true;
      indent += 2;
      reindent = true;
   }


   protected void printAtt(String name, String str) {
      String quote;
      boolean toQuote = false;
      int l = str.length();
      // Apostrophes delimit by default and double quotes when the value holds an apostrophe. With
      // both kinds present, double quotes are used and escaped inside the value.
      if (str.indexOf('\'') == -1)
         quote = "'";
      else if (str.indexOf('\"') == -1)
         quote = "\"";
      else { // else attribute contains both sorts of quote char
         quote = "\"";
         toQuote = true;
      }
      if (pretty) {
         attcol += name.length() + l + (toQuote ? 5 : 0); // five more chars for escaping if both
                                                          // types of quotes
         if (attcol > maxwidth) {
            indent();
            out.print(NEW_ATTLINE_INDENT);
            attcol += NEW_ATTLINE_INDENT_LEN;
         }
      }
      out.print(" " + name + "=" + quote);
      doWrite(str.toCharArray(), 0, l, true, toQuote);
      out.print(quote);
      // add 1 for the space before the attribute
      attcol += 1;
   }


   @Override
   public void startPrefixMapping(String prefix, String uri) {
      // These methods are not printed
   }


   @Override
   public void endPrefixMapping(String prefix) {
      // These methods are not printed
   }


   protected void flushPending() {
      if (openTagPending) {
         out.print(">");
      }
      openTagPending = false;
   }


   /**
    * Open elements are not closed; only the pending ">" is written before flushing.
    */
   public void flush() {
      // May have still have buffered output, so flush the buffer.
      // An element may remain open, but just forget about that.
      // Simply output the buffer.
      flushPending();
      out.flush();
   }


   @Override
   public void endDocument() {
      if (openTagPending) {
         out.print("/>");
      }
      openTagPending = false;
      indent = 0;
      // indent is zeroed first, so in pretty mode this call writes only a newline.
      indent();
      reindent = false;
      out.flush();
   }


   protected void indent() {
      if (pretty) {
         out.println();
         for (int i = indent; i-- > 0;) {
            out.print(' ');
         }
      }
      // Column and reindent are reset even when not pretty, so width tracking restarts at every
      // call. With indent 4 in pretty mode, a newline and four spaces are written.
      attcol = indent;
      reindent = false;
   }

}
