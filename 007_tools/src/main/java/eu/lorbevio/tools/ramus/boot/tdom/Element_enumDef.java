/*
 * Typed tree node for an "enumDef" element whose content is one required id child followed by an
 * optional enumItems child. Instances come from five routes: direct construction, a DOM node via
 * ContentMapping, a SAX event stream, semiparsing a sequence of already built child elements
 * through a LookaheadIterator, and binary decoding. Every route reads the children in the same
 * order, id then enumItems, and encode writes them in that order so decode can rebuild them. The
 * lookahead helpers peek without consuming, which lets the Star, Plus and Optional variants decide
 * how many occurrences to take.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.xml.sax.Attributes;

public class Element_enumDef extends Element_decl
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Identifies this element kind in the semiparsing lookahead and semiparse checks, which compare
   * it with getTagIndex of the next element rather than with its name.
   */
  public static final int TAG_INDEX = 2;
  

  Element_id	elem_1_id;
  /**
   * Accessor exposed as a Function so callers can pass child extraction as a value; it reads
   * through the getter and returns whatever is stored.
   */
  public static final Function<Element_enumDef, Element_id>
       getElem_1_id =
    new Function<Element_enumDef, Element_id>()
      {
        @Override
        public Element_id apply(Element_enumDef n)
        {
          return n.getElem_1_id();
        }
      };

  /**
   * Optional child; null means no enumItems child was given, which hasElem_1_enumItems reports as
   * false.
   */
  Element_enumItems	elem_1_enumItems;
  public static final Function<Element_enumDef, Element_enumItems>
       getElem_1_enumItems =
    new Function<Element_enumDef, Element_enumItems>()
      {
        @Override
        public Element_enumItems apply(Element_enumDef n)
        {
          return n.getElem_1_enumItems();
        }
      };




  public static final String TAG_NAME = "enumDef";

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName("enumDef");



  @SuppressWarnings("unchecked") // (unchecked casts compile to raw types...)
  public Element_enumDef(Element_id elem_1_id, Element_enumItems elem_1_enumItems)
  {
    super(name);
    // The no-argument initAttrs() is called here so the anonymous subclass created in
    // parse(SAXEventStream) can redirect it to the attributes read from the stream.
    initAttrs();
    set(elem_1_id, elem_1_enumItems);
  }

  

  private Element_enumDef(org.w3c.dom.Element node,
                             Extension ext,
                             ParseListener<Element> listener)
    throws TDOMException
  {
    super(node);
    // The DTD maps the DOM children to content positions, which are then read by index in content
    // order: position 0 for id and position 1 for the optional enumItems.
    ContentMapping content = DTD.dtd.parseContent(node);

    int i = 0;
    this.elem_1_id =
      Element_id.parse(content.getElem(i++),
                           ext,
                           listener);
   // parseOptional receives whatever sits at position 1 and builds it with the enumItems parse
   // closure.
   this.elem_1_enumItems =
      TypedElement.parseOptional(Element_enumItems.getParseClosure(),
                              content.getElem(i++),
                              ext,
                              listener);
  }

  Element_enumDef(ContentMapping content,
         Extension ext,
         ParseListener<Element> listener)
    throws TDOMException
  {
    // extractElement pulls the DOM element out of the mapping, and the DOM constructor does the
    // rest.
    this(extractElement(content), ext, listener);
  }
  


  @SafeVarargs
  public Element_enumDef(Element/*sub*/... content)
    throws TDOMException
  {
    // Same as the semiparsing constructor, with no attributes.
    this(null, content);
  }
  
  @SemiparsingConstructor
   @SafeVarargs
   public Element_enumDef(Attributes attributes, Element/*sub*/... content)
     throws TDOMException
   {
     super(name);
     // Explicit attributes are applied before the default initAttrs() call.
     if (attributes != null) initAttrs(attributes);
     initAttrs();  // default
     final LookaheadIterator<Element> it =
       new LookaheadIterator<>(content);
     // Consumes the id first, which must be present, then enumItems only if the next element
     // carries its tag index. Example: content (id, enumItems) consumes both and empties the
     // iterator, while content (id) sets enumItems to null.
     this.set(Element_id.semiparse(it), Element_enumItems.semiparseOptional(it));
     // Any leftover element is an error; with content (id, enumItems, id) the third element
     // remains and its name appears in the message.
     if (it.hasNext())
       throw new TDOMException("expected end, found <"+it.next().getName()+'>');
   }

   
   public void set(Element_id elem_1_id, Element_enumItems elem_1_enumItems)
   {
     // Only the id goes through checkStrict; enumItems is stored as given, so a null here leaves
     // the element without that child.
     this.elem_1_id =
       checkStrict("elem_1_id", elem_1_id);
     this.elem_1_enumItems =
    elem_1_enumItems;
   }

   
   @Override
   public final void encode(EncodingOutputStream stream, Extension ext)
     throws IOException
   {
     // The order must match decode: id first, then enumItems, written through encodeOptional
     // because it may be null.
     this.elem_1_id.encode(false, stream, ext);
     encodeOptional(false,this.elem_1_enumItems, stream, ext);
   }

   static Element_enumDef decode(DecodingInputStream stream, Extension ext)
     throws IOException, TDOMException
   {
     // Reads the children in the order encode wrote them and builds the node through the public
     // constructor.
     return new /*Decoder*/Element_enumDef(
   	Element_id.decode(stream, ext),
     	decodeOptional(Element_enumItems.getDecodeClosure(), stream, ext));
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
  public boolean hasElem_1_enumItems()
  {
    return this.elem_1_enumItems != null;
  }

  public Element_enumItems getElem_1_enumItems()
  {
    return this.elem_1_enumItems;
  }

  public Element_enumItems setElem_1_enumItems(
  Element_enumItems elem_1_enumItems)
  {
    // Unlike set, this setter passes the new value through checkStrict.
    Element_enumItems old = this.getElem_1_enumItems();
    this.elem_1_enumItems =
    checkStrict("newElem_1_enumItems", elem_1_enumItems);
    return old;
  }

  

      
  static Element_enumDef parse(org.w3c.dom.Element node, Extension ext,
    ParseListener<Element> listener) throws TDOMException
  {
    return new Element_enumDef(node, ext, listener);
  }
  
  static Element_enumDef parse(ContentMapping content, Extension ext,
    ParseListener<Element> listener) throws TDOMException
  {
    return new Element_enumDef(content, ext, listener);
  }
  
  static TypedContent.ParsingConstructor<?extends Element_enumDef, Element, Extension, TDOMException>
    getParseClosure()
  {
    // Created on the first call and cached in the static field; both newInstance overloads
    // delegate to the matching static parse.
    if (parseClosure == null)
    {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_enumDef, Element, Extension, TDOMException>()
        {
          @Override
          public Element_enumDef newInstance(ContentMapping content,
               Extension ext,
               ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_enumDef.parse(content, ext, listener);
          }

          @Override
          public Element_enumDef newInstance(SAXEventStream stream,
               Extension ext,
               ParseListener<Element> listener)
            throws TDOMException
          {
            return Element_enumDef.parse(stream, ext, listener);
          }
        };
    }
    return parseClosure;
  }
  private static TypedContent.ParsingConstructor<? extends Element_enumDef, Element, Extension, TDOMException>
    parseClosure;

  
  static TypedContent.DecodingConstructor<?extends Element_enumDef, Extension, TDOMException>
    getDecodeClosure()
  {
    // Uses the same lazy caching as the parse closure and delegates to decode.
    if (decodeClosure == null)
    {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_enumDef, Extension, TDOMException>()
        {
          @Override
          public Element_enumDef newInstance(DecodingInputStream stream, Extension ext)
            throws IOException, TDOMException
          {
            return Element_enumDef.decode(stream, ext);
          }
        };
    }
    return decodeClosure;
  }
  private static TypedContent.DecodingConstructor<?extends Element_enumDef, Extension, TDOMException>
    decodeClosure;

  


  /**
   * Empty body: attributes passed here are not stored by this class.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  { 
  }


  static Element_enumDef[] parseStar(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener)
          throws TDOMException
  {
    List<Element_enumDef> list = new ArrayList<>();
    // Zero or more: parses while the next event starts an enumDef element, so an empty run gives
    // an empty array.
    while (lookahead(stream, ext, false))
    list.add(parse(stream, ext, listener));
    return list.toArray(new Element_enumDef[list.size()]);
  }

  static Element_enumDef[] parsePlus(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener)
          throws TDOMException
  {
    List<Element_enumDef> list = new ArrayList<>();
    // One or more: the first parse runs without a lookahead, so a missing first element is left
    // for parse to report.
    do
    {
      list.add(parse(stream, ext, listener));
    }
    while (lookahead(stream, ext, false));
    return list.toArray(new Element_enumDef[list.size()]);
  }
    
  static Element_enumDef parseOptional(SAXEventStream stream, Extension ext,
          ParseListener<Element> listener)
          throws TDOMException
  {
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
    // Peeks at the next event and reports whether it starts an enumDef element; the event is not
    // consumed.
    if (stream.lookaheadStartElement(name)) return true;
    
    return false;
  }



  
  public static Element_enumDef parse(SAXEventStream stream, Extension ext,
            ParseListener<Element> listener)
          throws TDOMException
  {
    // A location is taken before the start tag and again before the end tag, and the two bound the
    // node via setLocation.
    Location start = stream.getLocation();
    final Attributes attrs =
      matchStartElement(stream, name);
    Element_id elem_1_id =
      Element_id.parse(stream, ext, listener);
    Element_enumItems elem_1_enumItems =
      Element_enumItems.parseOptional(stream, ext, listener);
    Location end = stream.getLocation();
    matchEndElement(stream, name);

    // The anonymous subclass routes the constructor's initAttrs() call to initAttrs(attrs), using
    // the attributes captured from the start tag.
    Element_enumDef n =
      new Element_enumDef(elem_1_id, elem_1_enumItems)
        {
          // take over the attributes read from the stream
          protected void initAttrs()
          {
            this.initAttrs(attrs);
          }
        };
    n.setLocation(start, end);
    // The listener, when given, sees this node only after its children have been parsed and its
    // location set.
    if (listener != null) listener.element(n);
    return n;
  }

  
  static Element_enumDef[] semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
{
  List<Element_enumDef> list = new ArrayList<>();
  // Takes enumDef elements from the iterator until the next one has another tag index or the
  // iterator ends.
  while (lookahead(it, false))
    list.add(semiparse(it));
  return list.toArray(new Element_enumDef[list.size()]);
}

static Element_enumDef[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
{
  List<Element_enumDef> list = new ArrayList<>();
  do
  {
    list.add(semiparse(it));
  }
  while (lookahead(it, false));
  return list.toArray(new Element_enumDef[list.size()]);
}


static Element_enumDef semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException
{
  if (lookahead(it, false))
    return semiparse(it);
  return null;
}


  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean discard_ws_events)
  {
    // Checks the tag index of the next element without advancing.
    if (it.hasNext())
      if (it.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  static Element_enumDef semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException
  {
    if (!it.hasNext())
      throw new TDOMException("expected <"+name+">, found end");
    Element candidate = it.lookahead(0);
    // Consumes the element only on a match; on a mismatch the iterator stays where it was and the
    // error names the element found.
    if (candidate.getTagIndex()==TAG_INDEX) return (Element_enumDef)it.next();
    throw new TDOMException("expected <"+name+">, found <"+candidate.getName()+'>');
  }



  

  @Override
  public void host(Visitor v)
  {
    // Double dispatch, so the visitor's overload for this type is chosen.
    v.visit(this);
  
  }

  public void identify(BaseMatcher v)
  {
    v.action(this);
  }
  

  public final Element_enumDef checkRequiredAttrs()
  {
    return this;
  }

  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(
        name,
        Element_enumDef.class);
  }

  

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Absent children are skipped, so an enumDef without enumItems adds one entry.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_enumItems != null) list.add(elem_1_enumItems);
    }
}
