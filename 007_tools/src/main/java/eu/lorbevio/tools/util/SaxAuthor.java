package eu.lorbevio.tools.util;

import java.io.FileOutputStream;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * <em>SAX event generator.</em> Defines an abstraction of SAX event
 * generation, hiding details. That's it: It simply translates a given element
 * stack into SAX events...
 */
public class SaxAuthor
{
  // /////////////////////////////////////////////////////////////////////////
  // ATTRIBUTES: FOR WRITING ON A FILE
  // /////////////////////////////////////////////////////////////////////////
  // Only to be used for closing on errors
  // /////////////////////////////////////////////////////////////////////////

  protected FileOutputStream fos = null;

  /**
   * Close the stream of the output file in the writer
   */
  public void close_fos()
  {
    // Does nothing when no stream was set. A close failure is only reported on stderr and is not
    // rethrown to the caller.
    if (fos == null) return;
    try
    {
      fos.close();
    }
    catch (Exception e)
    {
      System.err.println("ERROR: Failed to close XML/XHTML output file "
                         + fos);
      e.printStackTrace();
    }
  }

  // /////////////////////////////////////////////////////////////////////////
  // ATTRIBUTES: FOR SAX EVENT CONSTRUCTION
  // /////////////////////////////////////////////////////////////////////////

  /**
   * The active SAX content handler receiving the generated events
   */
  protected ContentHandler sax;


  /**
   * Names of the currently open elements, to be closed later
   */
  protected Stack<String> stack = new Stack<String>();

  /**
   * Convenience: Empty attributes: A constant :^)
   */
  public final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();

  // /////////////////////////////////////////////////////////////////////////
  // CONSTRUCTION
  // /////////////////////////////////////////////////////////////////////////

  public SaxAuthor()
  {
    // Every event method dereferences sax, so it must be assigned before the first call or a
    // NullPointerException follows.
    sax = null;
  }


  public SaxAuthor(ContentHandler h)
  {
    sax = h;
  }


  // /////////////////////////////////////////////////////////////////////////
  // ELEMENTS: OPEN WITH ATTS
  // /////////////////////////////////////////////////////////////////////////

  /**
   * Tag open and push to stack
   */
  public void OPEN(String name,
                   Attributes att)

  {
    try
    {
      // The namespace URI is empty, and the name serves as both local and qualified name.
      sax.startElement("", name, name, att);
    }
    catch (SAXException se)
    {
      throw new RuntimeException(" error on writing OPEN tag  >>" + name
                                 + "<<" + "with attributes " + att);
    }
    // The name is pushed only after the handler accepted the start event, so a failed start leaves
    // the stack unchanged.
    stack.push(name);
  }


  public void OPEN(String name)
  {
    OPEN(name, EMPTY_ATTRIBUTES);
  }


  /**
   * Open a series of elements without any attributes
   * 
   * @param tnn
   */
  public void OPEN_S(String... tnn)
  {
    for (String name : tnn)
    {
      OPEN(name);
    }
  }


  /**
   * Element open with attributes passed in pairs like this:
   * <p>
   * <code>OPEN("form", "action", "my.cgi", "method", "GET");</code>
   */
  public void OPEN(String name,
                   String... kv)

  {
    AttributesImpl att = new AttributesImpl();
    // i advances twice per pass, taking a name and then a value: ("action", "my.cgi") adds
    // action="my.cgi". An odd count throws ArrayIndexOutOfBoundsException at the unpaired name.
    for (int i = 0; i < kv.length; i++)
    {
      att.addAttribute(null, null, kv[i++], null, kv[i]);
    }
    OPEN(name, att);
  }


  // /////////////////////////////////////////////////////////////////////////
  // TAGS: CLOSE
  // /////////////////////////////////////////////////////////////////////////

  /**
   * Invariant close statement
   */
  public void CLOSE(String name)
  {
    if (stack.isEmpty())
      throw new RuntimeException(" error closing tag \"" + name
                                 + "\" stack is empty!");
    // The top entry is popped before the comparison, so it is gone even when the names differ and
    // the exception is thrown.
    String atag = stack.pop();
    if (!atag.equals(name))
      throw new RuntimeException(" error closing tag \"" + name
                                 + "\" situation is :" + stack + "+" + atag);

    try
    {
      sax.endElement("", name, name);
    }
    catch (SAXException se)
    {
      throw new RuntimeException(" error on writing CLOSE tag  >>" + name
                                 + "<<");
    }
  }


  /**
   * Close the current element
   */
  public void CLOSE()
  {
    if (stack.isEmpty())
      throw new RuntimeException(" error closing any tag, stack is empty!");
    CLOSE(stack.peek());
  }


  /**
   * Close n current elements
   */
  public void CLOSE(int n)
  {
    // An n of zero or less closes nothing. Asking for more than are open closes all of them, then
    // throws once the stack is empty.
    for (int i = 0; i < n; i++)
      CLOSE();
  }


  /**
   * Close a series of elements
   * 
   * @param tnn
   */
  public void CLOSE_S(String... tnn)
  {
    for (String name : tnn)
    {
      CLOSE(name);
    }
  }


  /**
   * Close a series of elements and reopen them in reverse order
   * 
   * @param tnn
   */
  public void CLOP(String... tnn)
  {
    // Names must be given innermost first, as they sit on the stack. Example: with a, b, c open,
    // CLOP("c", "b") ends with a, b, c open again, but the reopened elements carry no attributes.
    for (String name : tnn)
    {
      CLOSE(name);
    }
    for (int i = tnn.length - 1; i >= 0; i--)
    {
      OPEN(tnn[i]);
    }
  }


  // /////////////////////////////////////////////////////////////////////////
  // CHARACTERS
  // /////////////////////////////////////////////////////////////////////////

  /**
   * Characters to content
   */
  public void CHARS(String cs)
  {
    try
    {
      // A null string throws NullPointerException before any event is sent.
      sax.characters(cs.toCharArray(), 0, cs.length());
    }
    catch (SAXException se)
    {
      throw new RuntimeException(" error on writing characters  >>" + cs
                                 + "<<");
    }
  }


  /**
   * Two blanks to content for pretty printing.
   */
  public void SPACE()
  {
    CHARS("  ");
  }


  // /////////////////////////////////////////////////////////////////////////
  // COMBINATIONS: SIMPLE, that is, elements with only atomic(!) content
  // /////////////////////////////////////////////////////////////////////////

  public void SIMPLE(String name,
                     String content)
  {
    OPEN(name);
    CHARS(content);
    CLOSE(name);
  }


  public void SIMPLE(String name,
                     String content,
                     String... kv)

  {
    OPEN(name, kv);
    CHARS(content);
    CLOSE(name);
  }


  // /////////////////////////////////////////////////////////////////////////
  // COMBINATIONS: EMPTY ELEMENTS
  // /////////////////////////////////////////////////////////////////////////

  public void EMPTY(String name)
  {
    // SAX has no separate empty-element event; a start immediately followed by an end stands for
    // it.
    OPEN(name);
    CLOSE(name);
  }


  public void EMPTY(String name,
                    String... kv)

  {
    OPEN(name, kv);
    CLOSE(name);
  }
}
