/*
 * Abstract typed node for an element whose content is exactly one of two alternatives, ruleDef or
 * astTypeDef, so every real instance comes from one of those two parsers. There are three ways in:
 * a SAX event stream, a content mapping or DOM element, and a binary decoding stream. The SAX
 * stream and tree forms choose the alternative by lookahead and return that subtype's result,
 * while decoding dispatches on a tag index. The star, plus and optional helpers repeat the
 * single-item parse for as long as lookahead allows. Checked exceptions from every path pass
 * through rethrow$ unchanged.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Instances of this class reflect the following DTD element:
 * <pre><code><b>&lt;!ELEMENT toplevel (ruleDef | astTypeDef)&gt;</b></code></pre>
 */
public abstract class Element_toplevel
extends Element
implements Visitable<Visitor>
{

  Element_toplevel(NamespaceName name)
  {
    super(name);
  }
  
  Element_toplevel(org.w3c.dom.Element e)
  {
    super(e);
  }
  
  static Element_toplevel parse(ContentMapping map, Extension optional, TypedNode.ParseListener<Element> listener) 
  throws TDOMException
  {
    try
    {
      // The mapping is first reduced to an element with extractElement, then handed to
      // parseAbstract with parseTable, and the result is cast to this type.
      return (Element_toplevel)
        parseAbstract(DTD.dtd, optional, listener, parseTable, extractElement(map));
    }
    catch (Throwable undeclared$)
    {
      // rethrow$ throws the caught throwable itself, so a TDOMException or runtime error reaches
      // the caller unwrapped; the throw keyword is only there for the compiler.
      throw rethrow$(undeclared$);
    }
  }
  
  static Element_toplevel parse(org.w3c.dom.Element e, Extension optional, TypedNode.ParseListener<Element> listener) 
  throws TDOMException
  {
    try
    {
      return (Element_toplevel)
        parseAbstract(DTD.dtd, optional, listener, parseTable, e);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  private static TypedContent.ParsingConstructor<? extends Element_toplevel, Element, Extension, TDOMException> 
      parseClosure = null;
  private static TypedContent.DecodingConstructor<? extends Element_toplevel, Extension, TDOMException> 
      decodeClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_toplevel, Element, Extension, TDOMException> getParseClosure()
  {
    // Built on the first request and then reused for every later call.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_toplevel, Element, Extension, TDOMException>() {
        @Override
        public Element_toplevel newInstance(ContentMapping map, Extension optional, TypedNode.ParseListener<Element> listener) 
        throws TDOMException
        {
          return parse(map, optional, listener);
        }
        @Override
        public Element_toplevel newInstance(SAXEventStream in, Extension optional, TypedNode.ParseListener<Element> listener) 
        throws TDOMException
        {
          // Goes to the public SAX parse below, not the mapping overload.
          return parse(in, optional, listener);
        }
      };
    }
    return parseClosure;
  }
  
  static TypedContent.DecodingConstructor<? extends Element_toplevel, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_toplevel, Extension, TDOMException>() {
        @Override
        public Element_toplevel newInstance(DecodingInputStream din, Extension optional) throws IOException, TDOMException
        {
          return decode(din, optional);
        }
      };
    }
    return decodeClosure;
  }
  
  static Element_toplevel[] parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener) 
  throws TDOMException
  {
    ArrayList<Element_toplevel> instances = new ArrayList<Element_toplevel>();
    // If nothing matches at the head, the loop never runs and an empty array is returned.
    while (Element_toplevel.lookahead(in, extension, false))
    {
      instances.add(Element_toplevel.parse(in, extension, listener));
    }
    return instances.toArray(new Element_toplevel[instances.size()]);
  }
  
  static Element_toplevel[] parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener) 
  throws TDOMException
  {
    ArrayList<Element_toplevel> instances = new ArrayList<Element_toplevel>();
    // The first parse runs before any lookahead check, so at least one item is required; an empty
    // head makes that parse throw TDOMException.
    do
    {
      instances.add(Element_toplevel.parse(in, extension, listener));
    }
    while (Element_toplevel.lookahead(in, extension, false));
    return instances.toArray(new Element_toplevel[instances.size()]);
  }
  
  static Element_toplevel parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Returns null, not an exception, when the head matches neither alternative.
    if (Element_toplevel.lookahead(in, extension, false))
    {
      return Element_toplevel.parse(in, extension, listener);
    }
    else
    {
      return null;
    }
  }
  
  static boolean lookahead(SAXEventStream in, Extension extension, boolean match)
  {
    // A literal toplevel start tag is accepted here as well as a head that starts either
    // alternative.
    if (in.lookaheadStartElement("toplevel"))
    {
      return true;
    }
    if (Element_ruleDef.lookahead(in, extension, false))
    {
      return true;
    }
    if (Element_astTypeDef.lookahead(in, extension, false))
    {
      return true;
    }
    return false;
  }
  
  public static Element_toplevel parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    try
    {
      // Stays false on every path, so parseAndClose always gets false.
      boolean skipEnd = false;

      // ruleDef is tested before astTypeDef, so if both lookaheads accept the head, ruleDef is
      // chosen.
      if (Element_ruleDef.lookahead(in, extension, false))
      {
        // The finished ruleDef node is passed to parseAndClose together with the stream and the
        // tag name toplevel.
        return Element_toplevel.parseAndClose(Element_ruleDef.parse(in, extension, listener), in, skipEnd, "toplevel");
      }

      if (Element_astTypeDef.lookahead(in, extension, false))
      {
        return Element_toplevel.parseAndClose(Element_astTypeDef.parse(in, extension, listener), in, skipEnd, "toplevel");
      }

      // Neither alternative matched; the message carries the text of the stream head.
      throw new TDOMException(in.headToString());
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  static Element_toplevel[] semiparseStar(LookaheadIterator<? extends Element> in) 
  throws TDOMException
  {
    ArrayList<Element_toplevel> instances = new ArrayList<Element_toplevel>();
    // Works on Element nodes that are already built; unlike the SAX lookahead, there is no check
    // for a literal toplevel tag.
    while (Element_toplevel.lookahead(in, false))
    {
      instances.add(Element_toplevel.semiparse(in));
    }
    return instances.toArray(new Element_toplevel[instances.size()]);
  }
  
  static Element_toplevel[] semiparsePlus(LookaheadIterator<? extends Element> in) 
  throws TDOMException
  {
    ArrayList<Element_toplevel> instances = new ArrayList<Element_toplevel>();
    do
    {
      // As with parsePlus, at least one element is consumed before the first lookahead.
      instances.add(Element_toplevel.semiparse(in));
    }
    while (Element_toplevel.lookahead(in, false));
    return instances.toArray(new Element_toplevel[instances.size()]);
  }
  
  @Opt
  static Element_toplevel semiparseOptional(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    // Returns null rather than throwing when neither alternative is next.
    if (Element_toplevel.lookahead(in, false))
    {
      return Element_toplevel.semiparse(in);
    }
    else
    {
      return null;
    }
  }
  
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean match)
  {
    // Mirrors the SAX lookahead without the toplevel tag case; the match flag is not passed on.
    if (Element_ruleDef.lookahead(in, false))
    {
      return true;
    }
    if (Element_astTypeDef.lookahead(in, false))
    {
      return true;
    }
    return false;
  }
  
  static Element_toplevel semiparse(LookaheadIterator<? extends Element> in)
  throws TDOMException
  {
    // delegate to sub element
    if (Element_ruleDef.lookahead(in, false))
    {
      // The subtype's node is returned as is, since it is already an Element_toplevel.
      return Element_ruleDef.semiparse(in);
    }

    // delegate to sub element
    if (Element_astTypeDef.lookahead(in, false))
    {
      return Element_astTypeDef.semiparse(in);
    }

    // The message is the name of the element at the head, read with lookahead(0).
    throw new TDOMException(in.lookahead(0).getName().toString());
  }
  
  @Override
  public void host(Visitor visitor)
  {
    // Calls the visitor's overload for Element_toplevel.
    visitor.visit(this);
  }
  
  /**
   * Decodes an instance by dispatching on the encoded tag index.
   */
  static Element_toplevel decode(DecodingInputStream din, Extension optional) 
  throws IOException, TDOMException
  {
    try
    {
      // The int read here selects the decodeTable entry; the switch has only a default branch, so
      // every index, known or not, goes through the table.
      int index = din.readInt(0);
      switch (index)
      {
        default:
          return (Element_toplevel) decodeTable.get(index).newInstance(din, optional);
      }
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Describes this abstract type, with a null first argument, together with the interface info
    // of its two alternatives.
    return new TypedDTD.AbstractElementInfo(null, Element_toplevel.class, Element_ruleDef.getInterfaceInfo(),
        Element_astTypeDef.getInterfaceInfo());
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable propagates without
    // wrapping; the RuntimeException return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
  
}
