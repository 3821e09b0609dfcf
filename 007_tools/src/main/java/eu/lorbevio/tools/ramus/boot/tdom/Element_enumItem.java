/*
 * Typed tree node for an "enumItem" element whose only content is one required id child. It can be
 * built directly, from a DOM node, from a SAX event stream, by semiparsing already built elements
 * from a LookaheadIterator, or by binary decoding, and encode writes just the id so decode can
 * rebuild it. Lookahead helpers peek at the next event or element without consuming it, and the
 * Star, Plus and Optional variants use them to decide how many enumItem elements to take.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.xml.sax.Attributes;

public class Element_enumItem extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex of the next element in the semiparsing checks to recognise an
   * enumItem.
   */
  public static final int TAG_INDEX = 4;
  

  Element_id	elem_1_id;
  


  /**
   * Function form of the getter, for passing id extraction as a value.
   */
  public static final Function<Element_enumItem, Element_id>
       getElem_1_id =
    new Function<Element_enumItem, Element_id>()
      {
        @Override
        public Element_id apply(Element_enumItem n)
        {
          return n.getElem_1_id();
        }
      };




  public static final String TAG_NAME = "enumItem";

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName("enumItem");



  @SuppressWarnings("unchecked") // (unchecked casts compile to raw types...)
  public Element_enumItem(Element_id elem_1_id)
  {
    super(name);
    // Called before set so that the anonymous subclass built in parse(SAXEventStream) can
    // substitute the attributes read from the start tag.
    initAttrs();
    set(elem_1_id);
  }

  

  private Element_enumItem(org.w3c.dom.Element node,
                             Extension ext,
                             ParseListener<Element> listener)
    throws TDOMException
  {
    super(node);
    ContentMapping content = DTD.dtd.parseContent(node);

    // Here the whole content mapping is handed to Element_id.parse rather than one indexed
    // position.
    this.elem_1_id =
      Element_id.parse(content,
                           ext,
                           listener);
  }

  Element_enumItem(ContentMapping content,
         Extension ext,
         ParseListener<Element> listener)
    throws TDOMException
  {
    // Unwraps the DOM element from the mapping and parses it through the private DOM constructor.
    this(extractElement(content), ext, listener);
  }
  


  @SafeVarargs
  public Element_enumItem(Element/*sub*/... content)
    throws TDOMException
  {
    this(null, content);
  }
  
  @SemiparsingConstructor
   @SafeVarargs
   public Element_enumItem(Attributes attributes, Element/*sub*/... content)
     throws TDOMException
   {
     super(name);
     // Given attributes are applied first, then the default initAttrs() call.
     if (attributes != null) initAttrs(attributes);
     initAttrs();  // default
     final LookaheadIterator<Element> it =
       new LookaheadIterator<>(content);
     // Exactly one element is expected: the id is consumed and anything after it is rejected.
     // Example: with content (id, id) the second id is left over, and its name appears in the
     // message.
     this.set(Element_id.semiparse(it));
     if (it.hasNext())
       throw new TDOMException("expected end, found <"+it.next().getName()+'>');
   }

   
   public void set(Element_id elem_1_id)
   {
     // checkStrict is applied to the id both here and in setElem_1_id.
     this.elem_1_id =
       checkStrict("elem_1_id", elem_1_id);
   }

   
   @Override
   public final void encode(EncodingOutputStream stream, Extension ext)
     throws IOException
   {
     // The id is the only content, so the encoding is just the id's own encoding, which decode
     // reads back.
     this.elem_1_id.encode(false, stream, ext);
   }

   static Element_enumItem decode(DecodingInputStream stream, Extension ext)
     throws IOException, TDOMException
   {
     return new /*Decoder*/Element_enumItem(
   	Element_id.decode(stream, ext));
   }
   @Override
   public final int getTagIndex()
  {
    return TAG_INDEX;
  }
  
  public Element_id getElem_1_id()
  {
    return this.elem_1_id;
  }

  public Element_id setElem_1_id(Element_id elem_1_id)
  {
    // Returns the previous id to the caller.
    Element_id old = this.getElem_1_id();
    this.elem_1_id = checkStrict("newElem_1_id", elem_1_id);
    return old;
  }
  

  



  
  static Element_enumItem parse(org.w3c.dom.Element node, Extension ext,
    ParseListener<Element> listener) throws TDOMException
  {
    return new Element_enumItem(node, ext, listener);
  }
  
  static Element_enumItem parse(ContentMapping content, Extension ext,
    ParseListener<Element> listener) throws TDOMException
  {
    return new Element_enumItem(content, ext, listener);
  }
  
  static TypedContent.ParsingConstructor<?extends Element_enumItem, Element, Extension, TDOMException>
    getParseClosure()
  {
    // Built on the first request and kept in the static field; both overloads forward to the
    // static parse methods for a ContentMapping or a SAX stream.
    if (parseClosure == null)
    {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_enumItem, Element, Extension, TDOMException>()
        {
          @Override
          public Element_enumItem newInstance(ContentMapping content,
               Extension ext,
               ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_enumItem.parse(content, ext, listener);
          }

          @Override
          public Element_enumItem newInstance(SAXEventStream stream,
               Extension ext,
               ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_enumItem.parse(stream, ext, listener);
          }
        };
    }
    return parseClosure;
  }
  private static TypedContent.ParsingConstructor<? extends Element_enumItem, Element, Extension, TDOMException>
    parseClosure;

  
  static TypedContent.DecodingConstructor<?extends Element_enumItem, Extension, TDOMException>
    getDecodeClosure()
  {
    // Cached like the parse closure; forwards to decode.
    if (decodeClosure == null)
    {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_enumItem, Extension, TDOMException>()
        {
          @Override
          public Element_enumItem newInstance(DecodingInputStream stream, Extension ext)
            throws IOException, TDOMException
          {
            return Element_enumItem.decode(stream, ext);
          }
        };
    }
    return decodeClosure;
  }
  private static TypedContent.DecodingConstructor<?extends Element_enumItem, Extension, TDOMException>
    decodeClosure;

  


  /**
   * Empty body: attributes passed in are not stored by this class.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  { 
  }


  static Element_enumItem[] parseStar(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener)
          throws TDOMException
  {
    List<Element_enumItem> list = new ArrayList<>();
    // Zero or more enumItem elements; stops at the first event that does not start one, giving an
    // empty array if there are none.
    while (lookahead(stream, ext, false))
    list.add(parse(stream, ext, listener));
    return list.toArray(new Element_enumItem[list.size()]);
  }

  static Element_enumItem[] parsePlus(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener)
          throws TDOMException
  {
    List<Element_enumItem> list = new ArrayList<>();
    // One or more: the first element is parsed unconditionally, so its absence is reported by
    // parse itself.
    do
    {
      list.add(parse(stream, ext, listener));
    }
    while (lookahead(stream, ext, false));
    return list.toArray(new Element_enumItem[list.size()]);
  }
    
  static Element_enumItem parseOptional(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener)
          throws TDOMException
  {
    // Returns null instead of failing when the next event is not an enumItem start tag.
    if (lookahead(stream, ext, false))
    {
      return parse(stream, ext, listener);
    }
    else
    {
      return null;
    }
  }
  
  static boolean lookahead(SAXEventStream stream, Extension ext, boolean discard_ws_events)
  {
    if (stream.lookaheadStartElement(name)) return true;
    
    return false;
  }



  
  public static Element_enumItem parse(SAXEventStream stream, Extension ext,
            ParseListener<Element> listener)
          throws TDOMException
  {
    // The start and end locations bracket the element, captured before the start tag and before
    // the end tag are matched.
    Location start = stream.getLocation();
    final Attributes attrs =
      matchStartElement(stream, name);
    Element_id elem_1_id =
      Element_id.parse(stream, ext, listener);
    Location end = stream.getLocation();
    matchEndElement(stream, name);

    // The anonymous subclass turns the constructor's initAttrs() call into initAttrs(attrs), using
    // the attributes captured from the start tag.
    Element_enumItem n =
      new Element_enumItem(elem_1_id)
        {
          // take over the attributes read from the stream
          protected void initAttrs()
          {
            this.initAttrs(attrs);
          }
        };
    n.setLocation(start, end);
    // Reported to the listener only once the node is complete and its location set.
    if (listener != null) listener.element(n);
    return n;
  }

  
  static Element_enumItem[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
{
  List<Element_enumItem> list = new ArrayList<>();
  // Keeps taking elements while the next one carries TAG_INDEX 4; the first other element or the
  // end stops the loop.
  while (lookahead(it, false))
    list.add(semiparse(it));
  return list.toArray(new Element_enumItem[list.size()]);
}

static Element_enumItem[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
{
  List<Element_enumItem> list = new ArrayList<>();
  // The first semiparse has no lookahead guard, so an empty iterator or a different first element
  // raises a TDOMException.
  do
  {
    list.add(semiparse(it));
  }
  while (lookahead(it, false));
  return list.toArray(new Element_enumItem[list.size()]);
}


static Element_enumItem semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException
{
  if (lookahead(it, false))
    return semiparse(it);
  return null;
}


  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean discard_ws_events)
  {
    // Only peeks; the iterator position is unchanged whatever the result.
    if (it.hasNext())
      if (it.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  static Element_enumItem semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    if (!it.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    Element candidate = it.lookahead(0);
    // The cast is backed by the tag index check, and the element is consumed only when it matches.
    if (candidate.getTagIndex()==TAG_INDEX) return (Element_enumItem)it.next();
    throw new TDOMException("expected <"+name+">, found <"+candidate.getName()+'>');
  }



  

  @Override
  public void host(Visitor v)
  {
    // Double dispatch to the visitor's enumItem overload.
    v.visit(this);
  
  }

  public void identify(BaseMatcher v)
  {
    v.action(this);
  }
  

  public final Element_enumItem checkRequiredAttrs()
  {
    // Performs no checks and returns this for chaining.
    return this;
  }

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object pairing the element name with this class is built on every call.
    return new TypedDTD.ElementInfo(
        name,
        Element_enumItem.class);
  }

  

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Skips a null id, so the list gains at most one entry.
        if (elem_1_id != null) list.add(elem_1_id);
    }
}
