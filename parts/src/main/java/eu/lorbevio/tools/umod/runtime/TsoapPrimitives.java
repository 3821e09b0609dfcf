package eu.lorbevio.tools.umod.runtime;

import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The XML form of a model ("tsoap"): the primitives that the generated SAX writers write with
 * and the base of the generated SAX parsers.
 *
 * <p>An object is an element named after its class, holding one element per field. An object
 * written a second time is an empty element that refers to the first by an id attribute; a null
 * is the empty null element of the {@link XMLconfiguration}. Numbers, booleans and strings are
 * text.</p>
 */
public final class TsoapPrimitives
{
  private TsoapPrimitives()
  {
  }

  /** A fault in writing or reading the XML form of a model. */
  public static class TsoapException extends RuntimeException
  {
    public TsoapException(String message)
    {
      super(message);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Writing
  // ---------------------------------------------------------------------------------------------

  private static final AttributesImpl NO_ATTRIBUTES = new AttributesImpl();

  private static TsoapException failed(SAXException e)
  {
    // Wraps the checked SAXException in an unchecked one and keeps it as the cause, so the write
    // methods declare no exceptions.
    TsoapException result = new TsoapException("writing failed: " + e.getMessage());
    result.initCause(e);
    return result;
  }

  private static void start(ContentHandler drain, String tag, AttributesImpl attributes)
  {
    try {
      // No namespace: the local name and the qualified name are both the tag.
      drain.startElement("", tag, tag, attributes);
    } catch (SAXException e) {
      throw failed(e);
    }
  }

  private static AttributesImpl attribute(String name, String value)
  {
    AttributesImpl attributes = new AttributesImpl();
    attributes.addAttribute("", name, name, "CDATA", value);
    return attributes;
  }

  public static void writeOPEN(ContentHandler drain, String tag)
  {
    start(drain, tag, NO_ATTRIBUTES);
  }

  /** Opens the element of an object written for the first time, defining its id. */
  public static void writeOPEN_id(ContentHandler drain, String tag, String idAttribute, String id)
  {
    start(drain, tag, attribute(idAttribute, id));
  }

  public static void writeCLOSE(ContentHandler drain, String tag)
  {
    try {
      drain.endElement("", tag, tag);
    } catch (SAXException e) {
      throw failed(e);
    }
  }

  public static void writeEMPTY(ContentHandler drain, String tag)
  {
    writeOPEN(drain, tag);
    writeCLOSE(drain, tag);
  }

  /** An empty element that refers to an object written before. */
  public static void writeREF_2(ContentHandler drain, String tag, String idrefAttribute, String id)
  {
    start(drain, tag, attribute(idrefAttribute, id));
    // Start and end with no text between: an empty element carrying only the reference.
    writeCLOSE(drain, tag);
  }

  public static void write_string(ContentHandler drain, String text)
  {
    try {
      drain.characters(text.toCharArray(), 0, text.length());
    } catch (SAXException e) {
      throw failed(e);
    }
  }

  public static void write_int(ContentHandler drain, int value)
  {
    write_string(drain, Integer.toString(value));
  }

  public static void write_float(ContentHandler drain, double value)
  {
    // Double.toString gives a form that parse_float reads back: 2.5 as "2.5", 1e10 as "1.0E10",
    // NaN as "NaN".
    write_string(drain, Double.toString(value));
  }

  public static void write_bool(ContentHandler drain, boolean value)
  {
    // Always "true" or "false", the only texts parse_bool accepts.
    write_string(drain, Boolean.toString(value));
  }

  // ---------------------------------------------------------------------------------------------
  // Reading
  // ---------------------------------------------------------------------------------------------

  /**
   * Base of the generated parsers, which read the form the generated writers write.
   *
   * <p>{@link #skipWStoOpenTag()} reads the next opening tag, past white space, and holds it
   * until a test takes it: {@link #testNullRef()} (which also takes it when it opens an object),
   * {@link #testfield}, {@link #consumestart} or one of the <code>parse_</code> methods. Until
   * then further calls return the same tag. The held tag's name and its id attributes stand in
   * {@link #next_element_name}, {@link #next_element_id} and {@link #next_element_idref}.</p>
   */
  public static class Parser
  {
    /** How often a held tag may be offered before it counts as one that no test takes. */
    private static final int OFFERS = 10000;

    protected final SAXEventStream events;

    protected final XMLconfiguration config;

    protected String next_element_name;

    protected String next_element_id;

    protected String next_element_idref;

    /** An opening tag has been read and no test has taken it yet. */
    private boolean held = false;

    private int offers = 0;

    /** The objects read so far, by their ids. */
    private final Map<String, Object> objects = new HashMap<>();

    public Parser(SAXEventStream events, XMLconfiguration config)
    {
      this.events = events;
      this.config = config;
    }

    /**
     * Reads the next opening tag past white space; false, reading nothing, if a closing tag (or
     * the end) comes first.
     */
    protected boolean skipWStoOpenTag()
    {
      if (held) {
        // A held tag is offered again without reading. After OFFERS repeated offers it is reported
        // as an element that no test takes.
        if (++offers > OFFERS) throw new TsoapException("unexpected element " + next_element_name);
        return true;
      }
      skipWhiteSpace();
      // After extractEthereals the next event is neither blank text nor an ethereal. Non-blank
      // text, an end tag or the end of the stream all return false.
      SAXEventStream.Event start = events.lookahead(0);
      if (start == null || start.kind != SAXEventStream.Kind.START_ELEMENT) return false;
      next_element_name = start.name.getLocalName();
      next_element_id = start.attributes.getValue(config.get_attributeName_idDefinition());
      next_element_idref = start.attributes.getValue(config.get_attributeName_idReference());
      // The tag is consumed only after its name and id attributes are read. A missing attribute
      // gives null.
      events.next();
      held = true;
      // A fresh tag starts its offer count at zero.
      offers = 0;
      return true;
    }

    private void take()
    {
      held = false;
    }

    /** Passes over white space, comments and processing instructions. */
    private void skipWhiteSpace()
    {
      events.extractEthereals();
    }

    /**
     * Takes the held tag; true if it is the null element, whose end is then read too.
     */
    protected boolean testNullRef()
    {
      // The tag is taken before checkend, whose held check would fail otherwise.
      take();
      if (!config.get_elementTag_null().equals(next_element_name)) return false;
      checkend(next_element_name);
      return true;
    }

    /**
     * The object that the current element refers to, or that was put for its id before; null if
     * none. The end of a referring element is read.
     */
    protected Object testRef()
    {
      if (next_element_idref != null) {
        // A referring element is empty, so its end follows directly. An element that only defines
        // an id is read further by the caller.
        checkend(next_element_name);
        return objects.get(next_element_idref);
      }
      return next_element_id == null ? null : objects.get(next_element_id);
    }

    /** Keeps <code>object</code> under the id that the current element defines or refers to. */
    protected <T> T putRef(T object)
    {
      // The reference wins where both attributes are present. With neither, nothing is kept.
      String id = next_element_idref != null ? next_element_idref : next_element_id;
      if (id != null) objects.put(id, object);
      return object;
    }

    /**
     * Takes the held tag if it is the field <code>name</code>; <code>seen</code> tells whether the
     * field was read before, and a second one is a fault.
     */
    protected boolean testfield(boolean seen, String name)
    {
      // If no tag is held, or it has another name, this returns false and the tag stays held for
      // the next test.
      if (!held || !name.equals(next_element_name)) return false;
      // The duplicate is refused before it is taken.
      if (seen) throw new TsoapException("field " + name + " appears twice");
      take();
      return true;
    }

    /** Reads the opening tag <code>tag</code>. */
    protected void consumestart(String tag)
    {
      // If a tag is already held, skipWStoOpenTag returns it instead of reading further.
      if (!skipWStoOpenTag() || !tag.equals(next_element_name))
        throw new TsoapException("element " + tag + " expected");
      take();
    }

    /** Reads the closing tag <code>tag</code>, past white space. */
    protected void checkend(String tag)
    {
      // A tag still held is an unread child element, so the end cannot come yet.
      if (held) throw new TsoapException("end of " + tag + " expected, found element " + next_element_name);
      skipWhiteSpace();
      SAXEventStream.Event end = events.lookahead(0);
      // Only the local name is compared; the namespace of the end tag is not checked.
      if (end == null || end.kind != SAXEventStream.Kind.END_ELEMENT || !tag.equals(end.name.getLocalName()))
        throw new TsoapException("end of " + tag + " expected at " + events.headToString());
      events.next();
    }

    /**
     * The text of a value. A held tag is the value's own element: it is taken and its end read.
     * Otherwise the text is the rest of the current element, whose end the caller reads.
     */
    protected String parse_string()
    {
      // Saved before take() clears it, since it decides who reads the end.
      boolean own = held;
      String tag = next_element_name;
      take();
      // With no text this gives "", so <n></n> reads as an empty string.
      String text = events.matchCharacters();
      if (own) checkend(tag);
      return text;
    }

    protected int parse_int()
    {
      // strip removes the white space around the number: " 42 " gives 42. An empty text fails with
      // "integer expected: ".
      String text = parse_string().strip();
      try {
        return Integer.parseInt(text);
      } catch (NumberFormatException e) {
        throw new TsoapException("integer expected: " + text);
      }
    }

    protected boolean parse_bool()
    {
      String text = parse_string().strip();
      // Only the exact lowercase words pass. Boolean.parseBoolean alone would take "TRUE" and read
      // any other text as false.
      if (!text.equals("true") && !text.equals("false")) throw new TsoapException("true or false expected: " + text);
      return Boolean.parseBoolean(text);
    }

    protected Double parse_float()
    {
      String text = parse_string().strip();
      try {
        // Also reads "NaN" and "Infinity", which write_float writes for those values.
        return Double.valueOf(text);
      } catch (NumberFormatException e) {
        throw new TsoapException("number expected: " + text);
      }
    }
  }
}
