package eu.lorbevio.tools.util2;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.util.NamespaceName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The SAX events of an XML document, kept in a list and read one by one with lookahead, each
 * with the location where it stood. It is filled as a SAX handler (or by {@link #read}) and then
 * consumed by the parsers of the typed document models.
 * <p>
 * Adjacent character events are joined. The lookahead and match methods for elements and for the
 * end of the document pass over text of white space only and over ethereal events (comments and
 * processing instructions); the match methods drop what they pass over, so a caller that keeps
 * ethereals takes them first with {@link #extractEthereals()}.
 */
public class SAXEventStream extends DefaultHandler2
{
  /** The kinds of events. */
  public enum Kind { START_ELEMENT, END_ELEMENT, CHARACTERS, COMMENT, PROCESSING_INSTRUCTION }

  /** One SAX event. */
  public static class Event
  {
    public final Kind kind;
    /** The element's name, for start and end events. */
    public final @Opt NamespaceName name;
    /** The attributes of a start event. */
    public final @Opt Attributes attributes;
    /** Characters, comment text, or processing instruction data. */
    public final @Opt String text;
    /** The target of a processing instruction. */
    public final @Opt String target;
    public final Location<XMLDocumentIdentifier> location;

    Event(Kind kind, NamespaceName name, Attributes attributes, String text, String target,
          Location<XMLDocumentIdentifier> location)
    {
      this.kind = kind;
      this.name = name;
      this.attributes = attributes;
      this.text = text;
      this.target = target;
      this.location = location;
    }

    boolean isSkippable()
    {
      // Blank text counts as passable together with comments and processing instructions; isBlank
      // is also true for empty text. Text with any other character is content.
      return kind == Kind.COMMENT || kind == Kind.PROCESSING_INSTRUCTION
             || kind == Kind.CHARACTERS && text.isBlank();
    }

    @Override
    public String toString()
    {
      switch (kind)
      {
        case START_ELEMENT: return "<" + name + ">";
        case END_ELEMENT: return "</" + name + ">";
        case COMMENT: return "<!--" + text + "-->";
        case PROCESSING_INSTRUCTION: return "<?" + target + " " + text + "?>";
        default: return "\"" + text + "\"";
      }
    }
  }

  /** A comment or processing instruction, which the document models keep beside their elements. */
  public static class EtherealObject
  {
    private final Event event;

    EtherealObject(Event event) { this.event = event; }

    public boolean isComment() { return event.kind == Kind.COMMENT; }
    /** The comment text or the processing instruction's data. */
    public String getText() { return event.text; }
    /** The processing instruction's target; null for a comment. */
    public @Opt String getTarget() { return event.target; }
    public Location<XMLDocumentIdentifier> getLocation() { return event.location; }

    /** Writes this ethereal as a SAX event; a comment only where the handler is a LexicalHandler. */
    public void sendTo(ContentHandler handler) throws SAXException
    {
      // A comment is dropped without notice where the handler is no LexicalHandler. Processing
      // instructions always go out.
      if (!isComment())
        handler.processingInstruction(event.target, event.text);
      else if (handler instanceof LexicalHandler)
        ((LexicalHandler) handler).comment(event.text.toCharArray(), 0, event.text.length());
    }

    @Override
    public String toString() { return event.toString(); }
  }

  /** Thrown by the match methods when the stream does not hold what they expect. */
  public static class MatchException extends Exception
  {
    private static final long serialVersionUID = 1L;
    private final Location<XMLDocumentIdentifier> location;

    public MatchException(Location<XMLDocumentIdentifier> location, String message)
    {
      // The message starts with the location, so getMessage already says where.
      super(location + ": " + message);
      this.location = location;
    }

    public Location<XMLDocumentIdentifier> getLocation() { return location; }
  }

  private final @Opt XMLDocumentIdentifier documentId;
  private final List<Event> events = new ArrayList<>();
  /**
   * Index of the event that next() returns. It stays between 0 and events.size().
   */
  private int position = 0;
  private @Opt Locator locator;

  /** An empty stream, to be filled through its SAX handler methods. */
  public SAXEventStream(@Opt XMLDocumentIdentifier documentId)
  {
    this.documentId = documentId;
  }

  /** Reads a whole document, namespace aware, into a new stream. */
  public static SAXEventStream read(InputSource source, @Opt XMLDocumentIdentifier documentId)
      throws IOException, SAXException
  {
    SAXEventStream s = new SAXEventStream(documentId);
    try
    {
      SAXParserFactory f = SAXParserFactory.newInstance();
      // Namespace aware, so the parser fills uri and localName; name() still copes where localName
      // is empty.
      f.setNamespaceAware(true);
      // The typed models carry their own content models; an external DTD named in a DOCTYPE
      // (such as XHTML's) is not fetched.
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      XMLReader reader = f.newSAXParser().getXMLReader();
      reader.setContentHandler(s);
      // error rethrows, so recoverable errors end the parse like fatal ones. Warnings fall to
      // DefaultHandler2, which ignores them.
      reader.setErrorHandler(s);
      // Without this property the parser reports no comments, and no COMMENT events are recorded.
      reader.setProperty("http://xml.org/sax/properties/lexical-handler", s);
      reader.parse(source);
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    return s;
  }

  // ---- filling: the SAX handler ---------------------------------------------------------------

  /** Where the last event ended, which is where the next one begins. */
  private int line = 1, column = 1;

  /** The region from the end of the last event to the parser's present position. */
  private Location<XMLDocumentIdentifier> here()
  {
    // The event spans from where the previous one ended to where the locator stands now. A
    // previous end at 3:10 with the locator at 3:25 gives 3:10 to 3:25. Without a locator every
    // event gets 1:1 to 1:1.
    int l = line, c = column;
    if (locator != null)
    {
      line = locator.getLineNumber();
      column = locator.getColumnNumber();
    }
    return new Location<>(documentId, l, c, line, column);
  }

  private void add(Kind kind, NamespaceName name, Attributes atts, String text, String target)
  {
    events.add(new Event(kind, name, atts, text, target, here()));
  }

  @Override
  public void setDocumentLocator(Locator locator) { this.locator = locator; }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts)
  {
    // SAX parsers may reuse the Attributes object after the callback returns, so a copy is kept.
    add(Kind.START_ELEMENT, name(uri, localName, qName), new AttributesImpl(atts), null, null);
  }

  @Override
  public void endElement(String uri, String localName, String qName)
  {
    add(Kind.END_ELEMENT, name(uri, localName, qName), null, null, null);
  }

  private static NamespaceName name(String uri, String localName, String qName)
  {
    // When localName is empty it is taken from qName. "x:item" gives prefix "x" and local name
    // "item"; "item" gives prefix "" and "item".
    if (localName == null || localName.isEmpty())
      localName = qName.substring(qName.indexOf(':') + 1);
    int colon = qName == null ? -1 : qName.indexOf(':');
    return new NamespaceName(uri, colon < 0 ? "" : qName.substring(0, colon), localName);
  }

  @Override
  public void characters(char[] ch, int start, int length)
  {
    String s = new String(ch, start, length);
    Event last = events.isEmpty() ? null : events.get(events.size() - 1);
    // A parser may deliver one text in several calls. They are joined into one event covering both
    // regions, so matchCharacters sees the whole text. Events are immutable, hence the
    // replacement.
    if (last != null && last.kind == Kind.CHARACTERS)
      events.set(events.size() - 1, new Event(Kind.CHARACTERS, null, null, last.text + s, null,
                                              Location.regionRobust(last.location, here())));
    else
      add(Kind.CHARACTERS, null, null, s, null);
  }

  /**
   * Ignorable white space is kept as ordinary text, so the skipping rules treat it like any other
   * blank text.
   */
  @Override
  public void ignorableWhitespace(char[] ch, int start, int length) { characters(ch, start, length); }

  @Override
  public void processingInstruction(String target, String data)
  {
    add(Kind.PROCESSING_INSTRUCTION, null, null, data, target);
  }

  @Override
  public void comment(char[] ch, int start, int length)
  {
    add(Kind.COMMENT, null, null, new String(ch, start, length), null);
  }

  /** Errors of the XML parser end the reading; warnings are passed over. */
  @Override
  public void error(org.xml.sax.SAXParseException e) throws SAXException { throw e; }

  // ---- reading ----------------------------------------------------------------------------------

  public boolean hasNext() { return position < events.size(); }

  /** The event that the <code>k+1</code>-th call of {@link #next()} would return; null past the end. */
  public @Opt Event lookahead(int k)
  {
    // Never moves the position. k counts raw events, white space and ethereals included.
    return position + k < events.size() ? events.get(position + k) : null;
  }

  public Event next()
  {
    if (!hasNext())
      throw new java.util.NoSuchElementException("end of document");
    // Past the end this throws instead of returning null, unlike lookahead.
    return events.get(position++);
  }

  /**
   * The location of the next event that is no white space and no ethereal; at the end, the
   * location of the last event.
   */
  public Location<XMLDocumentIdentifier> getLocation()
  {
    Event e = head();
    if (e != null)
      return e.location;
    return events.isEmpty() ? new Location<>(documentId, 0, 0) : events.get(events.size() - 1).location;
  }

  /** The next event that is no white space and no ethereal; null at the end. */
  private @Opt Event head()
  {
    // Reads ahead without consuming; the position is unchanged.
    for (int i = position; i < events.size(); i++)
      if (!events.get(i).isSkippable())
        return events.get(i);
    return null;
  }

  /** Consumes white space and ethereals up to the head. */
  private void skip()
  {
    while (hasNext() && events.get(position).isSkippable())
      position++;
  }

  public boolean lookaheadStartElement(NamespaceName name)
  {
    Event e = head();
    return e != null && e.kind == Kind.START_ELEMENT && e.name.equals(name);
  }

  /** Whether an element with this local name, in no namespace, starts next. */
  public boolean lookaheadStartElement(String localName)
  {
    return lookaheadStartElement(new NamespaceName(localName));
  }

  public boolean lookaheadEndElement()
  {
    Event e = head();
    return e != null && e.kind == Kind.END_ELEMENT;
  }

  /** Whether the very next event is text (of white space or not). */
  public boolean lookaheadCharacters()
  {
    // Unlike the element lookaheads, this does not pass over blank text or ethereals, so a comment
    // before the text makes it false.
    return hasNext() && events.get(position).kind == Kind.CHARACTERS;
  }

  /** The name of the element that starts or ends next; null where none does. */
  public @Opt NamespaceName getNamespaceName()
  {
    Event e = head();
    return e == null ? null : e.name;
  }

  /** The next event (passing over white space and ethereals) and its location, for error messages. */
  public String headToString()
  {
    Event e = head();
    return e == null ? "end of document at " + getLocation() : e + " at " + e.location;
  }

  /** Consumes the start of element <code>name</code> and returns its attributes. */
  public Attributes matchStartElement(NamespaceName name) throws MatchException
  {
    if (!lookaheadStartElement(name))
      throw new MatchException(getLocation(), "expected <" + name + ">, found " + headToString());
    // The head was checked above, so after skip the next event is that very start tag.
    skip();
    return next().attributes;
  }

  /** Consumes the end of element <code>name</code>. */
  public void matchEndElement(NamespaceName name) throws MatchException
  {
    Event e = head();
    if (e == null || e.kind != Kind.END_ELEMENT || !e.name.equals(name))
      throw new MatchException(getLocation(), "expected </" + name + ">, found " + headToString());
    skip();
    next();
  }

  /** Consumes the text that comes next, if any; returns "" where none does. */
  public String matchCharacters()
  {
    // Adjacent text events are joined, so this returns the whole run of text up to the next
    // non-text event.
    return lookaheadCharacters() ? next().text : "";
  }

  /** Checks that nothing but white space and ethereals is left. */
  public void matchEndDocument() throws MatchException
  {
    // Consumes nothing; trailing white space and ethereals are allowed.
    if (head() != null)
      throw new MatchException(getLocation(), "expected end of document, found " + headToString());
  }

  /**
   * Steps back over the white space and ethereals consumed last, to just after the event before
   * them: in mixed content, text of white space only is content, which the reader takes again.
   */
  public void stepBackOverSkipped()
  {
    // Moves back over every skippable event just before the position, stopping at a content event
    // or at 0.
    while (position > 0 && events.get(position - 1).isSkippable())
      position--;
  }

  /** Consumes the white space and ethereals that come next and returns the ethereals. */
  public List<EtherealObject> extractEthereals()
  {
    List<EtherealObject> result = new ArrayList<>();
    while (hasNext() && events.get(position).isSkippable())
    {
      Event e = next();
      // Blank text is consumed and dropped. Only comments and processing instructions are
      // returned, in document order.
      if (e.kind != Kind.CHARACTERS)
        result.add(new EtherealObject(e));
    }
    return result;
  }
}
