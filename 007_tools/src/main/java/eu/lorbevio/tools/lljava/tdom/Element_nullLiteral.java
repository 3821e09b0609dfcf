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
 * Typed element for a null literal; it carries no attributes or content, so all instances are
 * equivalent apart from their location.
 */
@User
public class Element_nullLiteral
  extends Element_literal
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
  public static final int TAG_INDEX = 107;

  /**
   * The element's tag part, i.e. the name without the namespace prefix
   */
  public static final String TAG_NAME = "nullLiteral";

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
  public Element_nullLiteral()
  {
    super(name);
    
    initAttrs();
    set();
  }


  private Element_nullLiteral(org.w3c.dom.Element elm, Extension p,
                              TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    super(elm);
  }
  

  /**
   * This is used for the mapping process.
   */
  Element_nullLiteral(ContentMapping cl,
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
  public Element_nullLiteral(TypedSubstantial<Extension> ...substantials)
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
  public Element_nullLiteral(@Opt Attributes attributes,
                             TypedSubstantial<Extension> ...substantials)
    throws TDOMException
  {
    super(name);
    
    // Caller attributes are applied before the common initAttrs() call; null means none.
    if(attributes!=null) { initAttrs(attributes); }
    initAttrs();
    
    // Rejects any given substantials, because the content model is empty.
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
   * Reads nothing, mirroring the empty encode; adding fields requires changing both together.
   */
  static Element_nullLiteral decode(DecodingInputStream dis,
                                    Extension p)
      throws IOException, TDOMException
  {
    return new Element_nullLiteral();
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
  static Element_nullLiteral parse(org.w3c.dom.Element elm, Extension p,
                                   TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_nullLiteral(elm,p, parseListener);
  }


  @SuppressWarnings("unused")
  static Element_nullLiteral parse(ContentMapping contentMapping, Extension p,
                                   TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_nullLiteral(contentMapping,p, parseListener);
  }
  

  private static TypedContent.ParsingConstructor<? extends Element_nullLiteral,Element,Extension, TDOMException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_nullLiteral,Element,Extension, TDOMException> getParseClosure()
  {
    // Cached on first use without locking; a race at worst creates a second stateless closure.
    if(parseClosure==null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_nullLiteral,Element,Extension, TDOMException>() {
        @Override
        public Element_nullLiteral newInstance(ContentMapping contentMapping, Extension p,
                                               TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_nullLiteral.parse(contentMapping,p, parseListener);
        }
        @Override
        public Element_nullLiteral newInstance(SAXEventStream eventStream, Extension p,
                                               TypedNode.ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_nullLiteral.parse(eventStream,p, parseListener);
        }
      };
    }
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_nullLiteral, Extension, TDOMException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_nullLiteral, Extension, TDOMException> getDecodeClosure()
  {
      if (decodeClosure == null) {
          decodeClosure = new TypedContent.DecodingConstructor<Element_nullLiteral, Extension, TDOMException>() {
              @Override
              public Element_nullLiteral newInstance(DecodingInputStream dis, Extension p)
                      throws IOException, TDOMException
              {
                  return Element_nullLiteral.decode(dis, p);
              }
          };
      }
      return decodeClosure;
  }


  /*
   *  C O N T E N T    P A R S E R  
   */

  static Element_nullLiteral[] parseStar(SAXEventStream eventStream, Extension p,
                                         TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    List<Element_nullLiteral> result = new ArrayList<Element_nullLiteral>();

    while(lookahead(eventStream, p,false)) {
      result.add(Element_nullLiteral.parse(eventStream, p, parseListener));
    }

    // An array sized from the list; empty input gives a zero-length array.
    return result.toArray(new Element_nullLiteral[result.size()]);
  }


  static Element_nullLiteral[] parsePlus(SAXEventStream eventStream, Extension p,
                                         TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    List<Element_nullLiteral> result = new ArrayList<Element_nullLiteral>();

    // do-while forces one parse before any lookahead, so at least one element is required.
    do {
      result.add(Element_nullLiteral.parse(eventStream, p, parseListener));
    } while(lookahead(eventStream, p,false));

    return result.toArray(new Element_nullLiteral[result.size()]);
  }


  static Element_nullLiteral parseOptional(SAXEventStream eventStream, Extension p,
                                           TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
      // Null signals absence; the stream is only advanced when the start tag matches.
      if (lookahead(eventStream, p,false)) {
        return Element_nullLiteral.parse(eventStream, p, parseListener);
    } else {
      return null;
    }
  }


  static boolean lookahead(SAXEventStream eventStream, Extension p,
                           boolean throwExceptionOnFail)
  {
    if(eventStream.lookaheadStartElement(name)) {
      return true;
    }
    else {
      return false;
    }
  }


  public static Element_nullLiteral parse(SAXEventStream eventStream, Extension p,
                                          TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
  {
    Location startLocation,endLocation;
    Attributes a;
    
    startLocation = eventStream.getLocation();
    // The start location is captured before matching and the end location after it, e.g. both fall
    // on the same position for a self-closing tag.
    a = matchStartElement(eventStream, name);
    
    endLocation = eventStream.getLocation();
    // No child content is allowed; any child element makes this match throw.
    matchEndElement(eventStream, name);
    
    final Attributes attrs = a;
    // The override passes the parsed attributes through initAttrs(), which the superclass
    // constructor calls before the anonymous class's fields would otherwise be ready.
    Element_nullLiteral result = new Element_nullLiteral() {
      @Override protected void initAttrs() { initAttrs(attrs); }
    };
    result.setLocation(startLocation,endLocation);
    if(parseListener!=null) {
      parseListener.element(result);
    };
    return result;
  }


  static Element_nullLiteral[] semiparseStar(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
    List<Element_nullLiteral> result = new ArrayList<Element_nullLiteral>();

    while(lookahead(eventStream,false)) {
      result.add(Element_nullLiteral.semiparse(eventStream));
    }

    return result.toArray(new Element_nullLiteral[result.size()]);
  }


  static Element_nullLiteral[] semiparsePlus(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
    List<Element_nullLiteral> result = new ArrayList<Element_nullLiteral>();

    do {
      result.add(Element_nullLiteral.semiparse(eventStream));
    } while(lookahead(eventStream,false));

    return result.toArray(new Element_nullLiteral[result.size()]);
  }


  @Opt
  static Element_nullLiteral semiparseOptional(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
      if (lookahead(eventStream,false)) {
        return Element_nullLiteral.semiparse(eventStream);
    } else {
      return null;
    }
  }


  static boolean lookahead(LookaheadIterator<? extends Element> eventStream,
                           boolean throwExceptionOnFail)
  {
    // The hasNext guard prevents peeking past the end; the match is by TAG_INDEX 107.
    if(eventStream.hasNext() && eventStream.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    }
    else {
      return false;
    }
  }


  static Element_nullLiteral semiparse(LookaheadIterator<? extends Element> eventStream)
    throws TDOMException
  {
    // There are two distinct failures, a wrong element or the end of input; both throw without
    // consuming anything.
    if(eventStream.hasNext()) {
      Element top;
      
      top = eventStream.lookahead(0);
      if(top.getTagIndex() == TAG_INDEX) {
        return (Element_nullLiteral)eventStream.next();
      }
      else {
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
  public final Element_nullLiteral checkRequiredAttrs()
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
                                    Element_nullLiteral.class);
  }

}
