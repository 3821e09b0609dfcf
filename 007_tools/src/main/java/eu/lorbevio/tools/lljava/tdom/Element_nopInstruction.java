package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

/**
 * Typed element with no attributes and empty content; every instance is interchangeable apart from
 * its source location.
 */
@User
public class Element_nopInstruction
  extends Element_instruction
  implements Visitable<Visitor>,
             Matchable<BaseMatcher>
{
  /**
   * The element's tag index.
   * This is a unique integral tag for the element type that can be used for switching
   * over the integer value, instead of testing objects.
   * Generally, <code>o.getTagIndex()==Element_x.TAG_INDEX</code>
   * is different from, but equivalent to,
   * <code>o.getClass()==Element_x.class</code>,
   * but can be exported to contexts where the class type is not available.
   */
  public static final int TAG_INDEX = 43;

  /**
   * The element's tag part, i.e. the name without the namespace prefix
   */
  public static final String TAG_NAME = "nopInstruction";

  /**
   * The element's namespace URI.
   * This is the plain string for comparing, selecting of import, for interoperability
   * with non-tdom software.
   */
  static final String namespaceURI = "";

  /**
   * The element's namespace prefix, as used in the source document.
   * IMPORTANT: For creating a consistent model and to facilitate comparing and selecting,
   * handle this constant always as irrelevant! The prefix is relevant only for parsing!
   */
  static final String prefix = "";

  /** The element's local name. */
  static final String localName = "";


  /** The element's fully qualified name */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /*
   *  C O N S T R U C T O R S  
   */

  /** Creates an empty element with no content and no attributes. */
  public Element_nopInstruction()
  {
    super(name);
    
    initAttrs();
    set();
  }


  private Element_nopInstruction(org.w3c.dom.Element elm, Extension p,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    super(elm);
  }
  

  /**
   * This is used for the mapping process.
   */
  Element_nopInstruction(ContentMapping cl,
                         Extension p,
                         TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    this(extractElement(cl), p, parseListener);
  }


  /**
   * Tool-closure-constructor.<br/>
   * Serious constructor for manual tree construction.
   */
  @SafeVarargs
  public Element_nopInstruction(TypedSubstantial<Extension> ...substantials)
    throws TDOMException
  {
    this(null, substantials);
  }


  /**
   * Tool-closure-constructor.<br/>
   * Serious constructor for manual tree construction.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_nopInstruction(@Opt Attributes attributes,
                                TypedSubstantial<Extension> ...substantials)
    throws TDOMException
  {
    super(name);
    
    // Explicit attributes are applied first; the parameterless initAttrs() then runs for every
    // instance.
    if(attributes!=null) { initAttrs(attributes); }
    initAttrs();
    
    // Any substantial passed in must be absent, since the content model is empty; extra content is
    // rejected.
    semiparseEmpty(substantials);
    set();
  }


  public void set()
  {}

  /*
   *  M A P P I N G  
   */


  @Override
  public final void encode(EncodingOutputStream eos,
                           Extension p)
      throws IOException
  {
  }


  /**
   * No state is read from the stream because encode writes nothing; the two must stay symmetric.
   */
  static Element_nopInstruction decode(DecodingInputStream dis,
                                       Extension p)
      throws IOException, TDOMException
  {
    return new Element_nopInstruction();
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantialList_arg)
  {
  }

  /*
   *  A C C E S S O R S  
   */

  /**
   * {@inheritDoc}
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  @Override
  protected void initAttrs(Attributes attrs)
  {
  }


  /*
   *  P A R S E R  
   */


  @SuppressWarnings("unused")
  static Element_nopInstruction parse(org.w3c.dom.Element elm, Extension p,
                                       TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_nopInstruction(elm,p, parseListener);
  }


  @SuppressWarnings("unused")
  static Element_nopInstruction parse(ContentMapping contentMapping, Extension p,
                                       TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_nopInstruction(contentMapping,p, parseListener);
  }
  

  private static TypedContent.ParsingConstructor<? extends Element_nopInstruction,Element,Extension, TDOMException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_nopInstruction,Element,Extension, TDOMException> getParseClosure()
  {
    // Lazily created and cached; not synchronized, so concurrent first calls may build two
    // equivalent closures.
    if(parseClosure==null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_nopInstruction,Element,Extension, TDOMException>() {
        @Override
        public Element_nopInstruction newInstance(ContentMapping contentMapping, Extension p,
                                                   TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_nopInstruction.parse(contentMapping,p, parseListener);
        }
        @Override
        public Element_nopInstruction newInstance(SAXEventStream eventStream, Extension p,
                                                   TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_nopInstruction.parse(eventStream,p, parseListener);
        }
      };
    }
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_nopInstruction, Extension, TDOMException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_nopInstruction, Extension, TDOMException> getDecodeClosure()
  {
      // Same lazy caching as the parse closure; the decoder holds no state, so a duplicate
      // instance is harmless.
      if (decodeClosure == null) {
          decodeClosure = new TypedContent.DecodingConstructor<Element_nopInstruction, Extension, TDOMException>() {
              @Override
              public Element_nopInstruction newInstance(DecodingInputStream dis, Extension p)
                      throws IOException, TDOMException
              {
                  return Element_nopInstruction.decode(dis, p);
              }
          };
      }
      return decodeClosure;
  }


  /*
   *  C O N T E N T    P A R S E R  
   */

  static Element_nopInstruction[] parseStar(SAXEventStream eventStream, Extension p,
                                             TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    List<Element_nopInstruction> result = new ArrayList<Element_nopInstruction>();

    // Zero matches yields an empty array, never null.
    while(lookahead(eventStream, p,false)) {
      result.add(Element_nopInstruction.parse(eventStream, p, parseListener));
    }

    return result.toArray(new Element_nopInstruction[result.size()]);
  }


  static Element_nopInstruction[] parsePlus(SAXEventStream eventStream, Extension p,
                                             TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    List<Element_nopInstruction> result = new ArrayList<Element_nopInstruction>();

    // The first element is parsed without a lookahead, so a mismatch there surfaces as a parse
    // exception; this enforces at least one occurrence.
    do {
      result.add(Element_nopInstruction.parse(eventStream, p, parseListener));
    } while(lookahead(eventStream, p,false));

    return result.toArray(new Element_nopInstruction[result.size()]);
  }


  static Element_nopInstruction parseOptional(SAXEventStream eventStream, Extension p,
                                               TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
      // Returns null when the next event is not this start tag, leaving the stream unconsumed.
      if (lookahead(eventStream, p,false)) {
        return Element_nopInstruction.parse(eventStream, p, parseListener);
    } else {
      return null;
    }
  }


  static boolean lookahead(SAXEventStream eventStream, Extension p,
                           boolean throwExceptionOnFail)
  {
    // Only the start element name is compared; the throwExceptionOnFail flag and p have no effect
    // here.
    if(eventStream.lookaheadStartElement(name)) {
      return true;
    }
    else {
      return false;
    }
  }


  public static Element_nopInstruction parse(SAXEventStream eventStream, Extension p,
                                              TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    Location startLocation,endLocation;
    Attributes a;
    
    startLocation = eventStream.getLocation();
    // Start tag must be matched before the end tag and the locations are taken around it, so
    // endLocation marks the point just after the start tag, which for empty content is where the
    // end tag begins.
    a = matchStartElement(eventStream, name);
    
    endLocation = eventStream.getLocation();
    // Empty content: the end tag must follow the start tag directly, otherwise matching fails with
    // an exception.
    matchEndElement(eventStream, name);
    
    final Attributes attrs = a;
    // The anonymous subclass overrides initAttrs() so that the superclass constructor's call to it
    // sees the parsed attributes; a plain instance would start with none.
    Element_nopInstruction result = new Element_nopInstruction() {
      @Override protected void initAttrs() { initAttrs(attrs); }
    };
    result.setLocation(startLocation,endLocation);
    if(parseListener!=null) {
      // The listener sees the element only after its location is set, so it never observes an
      // unlocated node.
      parseListener.element(result);
    };
    return result;
  }


  static Element_nopInstruction[] semiparseStar(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
    List<Element_nopInstruction> result = new ArrayList<Element_nopInstruction>();

    while(lookahead(eventStream,false)) {
      result.add(Element_nopInstruction.semiparse(eventStream));
    }

    return result.toArray(new Element_nopInstruction[result.size()]);
  }


  static Element_nopInstruction[] semiparsePlus(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
    List<Element_nopInstruction> result = new ArrayList<Element_nopInstruction>();

    do {
      result.add(Element_nopInstruction.semiparse(eventStream));
    } while(lookahead(eventStream,false));

    return result.toArray(new Element_nopInstruction[result.size()]);
  }


  @Opt
  static Element_nopInstruction semiparseOptional(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
      if (lookahead(eventStream,false)) {
        return Element_nopInstruction.semiparse(eventStream);
    } else {
      return null;
    }
  }


  static boolean lookahead(LookaheadIterator<? extends Element> eventStream,
                           boolean throwExceptionOnFail)
  {
    // Checks hasNext first so lookahead(0) is never called on an exhausted iterator; identity is
    // decided by tag index, not class.
    if(eventStream.hasNext() && eventStream.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    }
    else {
      return false;
    }
  }


  static Element_nopInstruction semiparse(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
    if(eventStream.hasNext()) {
      Element top;
      
      top = eventStream.lookahead(0);
      if(top.getTagIndex() == TAG_INDEX) {
        // The cast cannot fail in practice because the tag index was matched; the element is
        // consumed only on success.
        return (Element_nopInstruction)eventStream.next();
      }
      else {
        // On a mismatch nothing is consumed, so the caller can report or retry from the same
        // position.
        throw new TDOMException("expected <"+name+">, found <"+top.getName()+">");
      }
    }
    else {
      throw new TDOMException("expected <"+name+">, found end");
    }
  }



  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /**
   * This element has no required attributes, so this simply returns the element itself.
   */
  public final Element_nopInstruction checkRequiredAttrs()
  {
    return this;
  }


  /**
   * This is the static part of the element's runtime reflection.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name,
                                    Element_nopInstruction.class);
  }

}
