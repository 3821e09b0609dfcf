package eu.lorbevio.tools.ramus.alcuin.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * Typed element for "astParam": content is one required type child followed by an optional id
 * child, in that order; parsing, encoding and the snapshot all keep this order.
 */
@User
public class Element_astParam extends Element
                              implements Visitable<Visitor>, Matchable<BaseMatcher>

{

  /**
   * Index used by lookahead and semiparse to recognise this element among siblings; it must differ
   * from every other element type's index, e.g. astParams uses 8.
   */
  public static final int TAG_INDEX = 9;

  Element_type elem_1_type;

  Element_id elem_1_id;

  public static final String TAG_NAME = "astParam";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName("astParam");

  // constructor from all child nodes
  public Element_astParam(

    Element_type elem_1_type, Element_id elem_1_id

                         )
  {
    super(name);
    initAttrs();

    // Goes through set so that the required type child is null-checked by checkStrict, while a
    // null id is accepted as absent.
    this.set(

       elem_1_type, elem_1_id

            );
  }


  private Element_astParam(
  					org.w3c.dom.Element __elem,
  					Extension __ext,
  					TypedNode.ParseListener<Element> __listener
                           )
      throws TDOMException
  {
      super(__elem);
      // The content mapping lists children in content-model order, so the counter below must
      // advance once per child: type is taken first, id second.
      ContentMapping mapping = DTD.dtd.parseContent(__elem);
      int unparsed = 0;

      this.elem_1_type = Element_type.parse(mapping.getElem(unparsed++), __ext, __listener);


      // parseOptional yields null when the optional id is not present in the mapping.
      this.elem_1_id = TypedElement.parseOptional(Element_id.getParseClosure(), mapping.getElem(unparsed++), __ext, __listener);


           }

  Element_astParam(
  					ContentMapping mapping,
  					Extension __ext,
  					TypedNode.ParseListener<Element> __listener
                )
      throws TDOMException
  {
      // Unwraps the DOM element from the mapping and reuses the DOM constructor, so both paths
      // share one child-reading sequence.
      this(extractElement(mapping), __ext, __listener);
  }


  @SafeVarargs
  public Element_astParam(Element... elem)
         throws TDOMException
  {
    // A null attribute set means no attributes; the semiparsing constructor skips initAttrs(attrs)
    // in that case.
    this(null, elem);
  }

  /** Semiparsing constructor */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_astParam(@Opt Attributes attrs, Element... elem)
         throws TDOMException
  {
      super(name);

    // initialize attributes
          if (attrs != null)
        {
        // Takes attributes first, then initAttrs(), so a subclass hook runs after the supplied
        // attributes; this element declares none.
        initAttrs(attrs);
        }
    initAttrs();

    // initialize the children from the elements
    LookaheadIterator<Element> iter = new LookaheadIterator<Element>(elem);
    // Argument order matters: type must be consumed from the iterator before the optional id,
    // matching the content model.
    this.set(

        Element_type.semiparse(iter),
        Element_id.semiparseOptional(iter)
);
    // Leftover elements after type and id are a content error, not silently dropped.
    if (iter.hasNext())
        throw new TDOMException("expected end, found <"+iter.next().getName()+">");
  }

  public void set(

    Element_type elem_1_type, Element_id elem_1_id


  )
  {

    // Type is mandatory; checkStrict is applied to it, whereas id may stay null.
    this.elem_1_type = checkStrict("elem_1_type", elem_1_type );


    this.elem_1_id = elem_1_id;

  }


   // encoding of content
  @Override public final void encode(EncodingOutputStream stream, Extension ext)  throws IOException
  
  {



    elem_1_type.encode(false, stream,  ext  );

    // Writes the optional id with encodeOptional so decode can tell presence from absence; decode
    // must read in the same order.
    encodeOptional(false, elem_1_id, stream,  ext  );
  }

  // decodes an instance from the stream
  static Element_astParam decode(DecodingInputStream stream, Extension ext)
         throws IOException, TDOMException
  {
    return new Element_astParam(

      Element_type.decode(stream, ext),
      decodeOptional(Element_id.getDecodeClosure(), stream, ext)
  );
  }

    // component iteration for creating the snapshot log
  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> __log)
  {



    __log.add(this.elem_1_type);


    // Absent id is left out of the snapshot log rather than logged as null.
    if (this.elem_1_id != null)
      __log.add(this.elem_1_id);

  }

  @Override public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public  Element_type getElem_1_type()
  {
    return this.elem_1_type;
  }

  @User
  public  Element_type setElem_1_type(Element_type newElem_1_type)
  {
    Element_type result = this.getElem_1_type();

    this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type );

    return result;
  }

  @User
  public boolean hasElem_1_id()
  {
    return (this.elem_1_id != null);
  }

  /** Will return "null" for no option */
  @User
  public @Opt  Element_id getElem_1_id()
  {
    return this.elem_1_id;
  }

  @User
  public  Element_id setElem_1_id(@Opt Element_id newElem_1_id)
  {
    Element_id result = this.getElem_1_id();

    // Although the getter documents null as "no option", this setter passes the new id through
    // checkStrict; hasElem_1_id is the way to test for absence.
    this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id );

    return result;
  }


  /** primary parsing constructor this elements top-level element
  from a W3C DOM element node */
  static Element_astParam parse(
						org.w3c.dom.Element tmpl,
						Extension ext,
						TypedNode.ParseListener<Element> listener
	                    )
         throws TDOMException
  {
      return new Element_astParam(tmpl, ext, listener);
  }


  /** primary parsing constructor this elements top-level element
  from a content mapping */
  static Element_astParam parse(
								ContentMapping mapping,
								Extension ext,
								TypedNode.ParseListener<Element> listener
	                          )
         throws TDOMException
  {
      return new Element_astParam(mapping, ext, listener);
  }

  // parsing closure object for parsing XML content via
  // TypedElement.parse... methods
  private static TypedContent.ParsingConstructor<? extends Element_astParam,Element,Extension, TDOMException> parseClosure
      = null;
  static TypedContent.ParsingConstructor<? extends Element_astParam,Element,Extension, TDOMException> getParseClosure()
  {
    // Closure is created lazily on first request and cached; the check is unsynchronised, so
    // concurrent first calls may each build one, which is harmless because instances are
    // stateless.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_astParam,Element,Extension, TDOMException>()
      {
        public Element_astParam newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        { return Element_astParam.parse(mapping, ext, listener); }

        public Element_astParam newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        { return Element_astParam.parse(stream, ext, listener); }

      }
      ;
    return parseClosure;
  }

  // decoding closure object for decoding TDOM content via
  // TypedElement.decode... methods
  private static TypedContent.DecodingConstructor<? extends Element_astParam,Extension, TDOMException> decodeClosure
      = null;
  static TypedContent.DecodingConstructor<? extends Element_astParam,Extension, TDOMException> getDecodeClosure()
  {
    // Same lazy caching as the parse closure, for binary decoding.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_astParam,Extension, TDOMException>()
      {
        public Element_astParam newInstance(DecodingInputStream stream, Extension ext ) throws IOException, TDOMException
        { return Element_astParam.decode(stream, ext); }
      }
      ;
    return decodeClosure;
  }



  protected void initAttrs(Attributes attrs)
  {

  }

  // containment wrapper methods

  /**
   * Parses an arbitrary number (zero or more) of elements of this type
   * from the stream, implements the "*" repetition.
   * @param stream	the stream with the elements
   */
  static Element_astParam[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
     ArrayList<Element_astParam> result = new ArrayList<Element_astParam>();
     while (lookahead(stream, ext, false))
         result.add(parse(stream, ext, listener));
     return result.toArray(new Element_astParam[result.size()]);
  }

  /**
   * Parses an arbitrary number (at least one) of elements of this type
   * from the stream, implements the "+" repetition.
   * @param stream	the stream with the elements
   */
  static Element_astParam[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
     ArrayList<Element_astParam> result = new ArrayList<Element_astParam>();
     // At least one element is parsed unconditionally, so a missing first astParam raises the
     // parse error instead of returning an empty array.
     do result.add(parse(stream, ext, listener));
     while (lookahead(stream, ext, false));
     return result.toArray(new Element_astParam[result.size()]);
  }


  /**
   * Parses an optional number (meaning zero or one) of elements of
   * this type from the stream, implements the "?" operator.
   * @param stream	the stream with the elements
   */
  static Element_astParam parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
     if (lookahead(stream, ext, false))
         return parse(stream, ext, listener);
     else
         return null;
  }


  /**
   * Determines if the given stream should be parsed as an element of this
   * type.
   * @return	{@code true} if the next start element is of this type
   */
  static boolean lookahead(SAXEventStream stream, Extension ext, boolean strict)
  {
     // Only the tag name decides; the strict flag is ignored here.
     if (stream.lookaheadStartElement(name))
         return true;

    return false;
  }


  // instance parsing methods
  public static Element_astParam parse(
            SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener
            ) throws TDOMException
   {
       Location startLoc = stream.getLocation();
       // Attributes must be captured before the children are read, since the stream has moved past
       // the start tag afterwards.
       final Attributes attrs = matchStartElement(stream, name);
       Element_type elem_1_type = Element_type.parse(stream, ext, listener);
       Element_id elem_1_id = Element_id.parseOptional(stream, ext, listener);
       // The end location is taken before the end tag is consumed, so the span covers the start
       // tag and children.
       Location endLoc = stream.getLocation();
       matchEndElement(stream, name);
        Element_astParam result =
           new Element_astParam(
       elem_1_type, elem_1_id
         )
       {
         // The anonymous subclass overrides initAttrs so the constructor's initAttrs() call
         // applies the attributes captured from the start tag.
         protected void initAttrs()
                  {
           initAttrs(attrs);
       }
     }
       ;
       result.setLocation(startLoc, endLoc);
       // The listener is optional and is told only after the element is fully built and located.
       if (listener != null)
           listener.element(result);
       return result;
   }

      /**
   * Parses an arbitrary number (zero or more) of elements of this type
   * from the iterator, implements the "*" repetition.
   * @param iter	iterator over the elements
   */
  static Element_astParam[] semiparseStar(LookaheadIterator<? extends Element> iter)
         throws TDOMException
  {
     ArrayList<Element_astParam> result = new ArrayList<Element_astParam>();
     while (lookahead(iter, false))
         result.add(semiparse(iter));
     return result.toArray(new Element_astParam[result.size()]);
  }

  /**
   * Parses an arbitrary number (at least one) of elements of this type
   * from the iterator, implements the "+" repetition.
   * @param iter	iterator over the elements
   */
  static Element_astParam[] semiparsePlus(LookaheadIterator<? extends Element> iter)
         throws TDOMException
  {
     ArrayList<Element_astParam> result = new ArrayList<Element_astParam>();
     do result.add(semiparse(iter));
     while (lookahead(iter, false));
     return result.toArray(new Element_astParam[result.size()]);
  }


  /**
   * Parses an optional number (meaning zero or one) of elements of
   * this type from the iterator, implements the "?" operator.
   * @param iter	iterator over the elements
   */
  @Opt
  static Element_astParam semiparseOptional(LookaheadIterator<? extends Element> iter)
         throws TDOMException
  {
     if (lookahead(iter, false))
         return semiparse(iter);
     else
         return null;
  }


  /**
   * Determines if the given iterator should be parsed as an element of this
   * type.
   * @param iter	iterator with the elements
   * @return	{@code true} if the next element is of this type
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strict)
  {
     // Matches by tag index only; an empty iterator yields false so star and optional parsing stop
     // cleanly.
     if (iter.hasNext()
         && iter.lookahead(0).getTagIndex() == TAG_INDEX)
         return true;

    return false;
  }


  static Element_astParam semiparse(LookaheadIterator<? extends Element> iter)
         throws TDOMException
  {
      if (!iter.hasNext())
           throw new TDOMException("expected <"+name+">, found end");
     // The element is only peeked; it is consumed by next() only once its tag index matches, so a
     // mismatch leaves the iterator untouched.
     Element elem = iter.lookahead(0);
     if (elem.getTagIndex() == TAG_INDEX)
       return (Element_astParam)iter.next();
     else
          throw new TDOMException(
                      "expected <"+name+">, found <"+elem.getName()+">"
                     );
  }


  // visitor method, as mandated by Visitable
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  // matcher method, as mandated by Matchable
  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_astParam checkRequiredAttrs()
  {

    return this;
  }

  // interface information
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
      return new TypedDTD.ElementInfo( name, Element_astParam.class);
  }
}
