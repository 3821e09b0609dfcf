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
 * Typed element for "astParams": a possibly empty sequence of astParam children, kept as an array
 * in document order.
 */
@User
public class Element_astParams extends Element
                               implements Visitable<Visitor>, Matchable<BaseMatcher>

{

  /**
   * Index compared in lookahead and semiparse; must not collide with astParam's 9 or any other
   * element's.
   */
  public static final int TAG_INDEX = 8;

  Element_astParam[] elems_1_astParam;

  public static final String TAG_NAME = "astParams";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName("astParams");

  // constructor from all child nodes
  public Element_astParams(

    Element_astParam... elems_1_astParam

                          )
  {
    super(name);
    initAttrs();

    this.set(

elems_1_astParam
            );
  }


  private Element_astParams(
  					org.w3c.dom.Element __elem,
  					Extension __ext,
  					TypedNode.ParseListener<Element> __listener
                            )
      throws TDOMException
  {
      super(__elem);
      ContentMapping mapping = DTD.dtd.parseContent(__elem);

      // Collects all astParam children from the mapping; zero children give an empty array, not
      // null.
      this.elems_1_astParam = TypedElement.parseStar(Element_astParam.getParseClosure(), mapping, __ext, __listener, Element_astParam.class);


           }

  Element_astParams(
  					ContentMapping mapping,
  					Extension __ext,
  					TypedNode.ParseListener<Element> __listener
                   )
      throws TDOMException
  {
      this(extractElement(mapping), __ext, __listener);
  }


  /**
   * Shared empty array for the no-argument constructor; set clones its argument, so sharing it
   * never lets instances alias each other's storage.
   */
  private static final Element_astParam[] ZERO_CONSTRUCTOR_ARG = {};

  // zero-length constructor
  public Element_astParams()
  {
    this(ZERO_CONSTRUCTOR_ARG);
  }


  @SafeVarargs
  public Element_astParams(Element... elem)
         throws TDOMException
  {
    this(null, elem);
  }

  /** Semiparsing constructor */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_astParams(@Opt Attributes attrs, Element... elem)
         throws TDOMException
  {
      super(name);

    // initialize attributes
          if (attrs != null)
        {
        initAttrs(attrs);
        }
    initAttrs();

    // initialize the children from the elements
    LookaheadIterator<Element> iter = new LookaheadIterator<Element>(elem);
    // Star semantics: consumes every leading astParam, then the check below rejects any other
    // trailing element.
    this.set(

        Element_astParam.semiparseStar(iter)

            );
    if (iter.hasNext())
        throw new TDOMException("expected end, found <"+iter.next().getName()+">");
  }

  public void set(

    Element_astParam... elems_1_astParam


  )
  {

    // The array is cloned so later changes to the caller's array do not alter this element, and
    // checkStar is applied to the copy.
    this.elems_1_astParam = checkStar("elems_1_astParam", elems_1_astParam.clone());

  }


   // encoding of a STAR quantization
  @Override public final void encode(EncodingOutputStream stream, Extension ext)  throws IOException
  
  {



    // The array length and order must be written so that decodeStar can rebuild the same sequence.
    encodeStar(false, elems_1_astParam, stream,  ext  );
  }

  // decodes an instance from the stream
  static Element_astParams decode(DecodingInputStream stream, Extension ext)
         throws IOException, TDOMException
  {
    return new Element_astParams(

      decodeStar(Element_astParam.getDecodeClosure(), stream, ext, Element_astParam.class)

  );
  }

    // component iteration for creating the snapshot log
  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> __log)
  {



      // The loop depends on elems_1_astParam never being null, which set and the constructors
      // keep.
      for (Element_astParam component : this.elems_1_astParam)
        __log.add(component);

  }

  @Override public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public  Element_astParam[] getElems_1_astParam()
  {
    // Returns the internal array itself, unlike the setters which clone; writes to it change this
    // element without any check.
    return this.elems_1_astParam;
  }

  @User
  public  Element_astParam getElem_1_astParam(int index)
  {
    return this.elems_1_astParam[index];
  }

  public int countElems_1_astParam()
  {
    return this.elems_1_astParam.length;
  }

  @User
  public  void visitElems_1_astParam(Visitor v)
  {
    for (int i=0; i<this.elems_1_astParam.length; i++)
      v.visit(this.elems_1_astParam[i]);
  }

  @User
  public  Element_astParam setElem_1_astParam(int index, Element_astParam newElem_1_astParam)
  {
    Element_astParam result = this.getElem_1_astParam(index);

    // Replaces in place after checkStrict; an index outside 0..length-1 throws
    // ArrayIndexOutOfBoundsException before anything changes.
    this.elems_1_astParam[index] = checkStrict("newElem_1_astParam", newElem_1_astParam);

    return result;
  }

  @User
  public  Element_astParam[] setElems_1_astParam(Element_astParam... newElems_1_astParam)
  {
    Element_astParam[] result = this.elems_1_astParam;

    // Returns the previous array and stores a checked clone of the new one, so the returned and
    // stored arrays are never the same object.
    this.elems_1_astParam = (checkStar("newElems_1_astParam", newElems_1_astParam.clone()));

    return result;
  }


  /** primary parsing constructor this elements top-level element
  from a W3C DOM element node */
  static Element_astParams parse(
						org.w3c.dom.Element tmpl,
						Extension ext,
						TypedNode.ParseListener<Element> listener
	                     )
         throws TDOMException
  {
      return new Element_astParams(tmpl, ext, listener);
  }


  /** primary parsing constructor this elements top-level element
  from a content mapping */
  static Element_astParams parse(
								ContentMapping mapping,
								Extension ext,
								TypedNode.ParseListener<Element> listener
	                           )
         throws TDOMException
  {
      return new Element_astParams(mapping, ext, listener);
  }

  // parsing closure object for parsing XML content via
  // TypedElement.parse... methods
  private static TypedContent.ParsingConstructor<? extends Element_astParams,Element,Extension, TDOMException> parseClosure
      = null;
  static TypedContent.ParsingConstructor<? extends Element_astParams,Element,Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_astParams,Element,Extension, TDOMException>()
      {
        public Element_astParams newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        { return Element_astParams.parse(mapping, ext, listener); }

        public Element_astParams newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        { return Element_astParams.parse(stream, ext, listener); }

      }
      ;
    return parseClosure;
  }

  // decoding closure object for decoding TDOM content via
  // TypedElement.decode... methods
  private static TypedContent.DecodingConstructor<? extends Element_astParams,Extension, TDOMException> decodeClosure
      = null;
  static TypedContent.DecodingConstructor<? extends Element_astParams,Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_astParams,Extension, TDOMException>()
      {
        public Element_astParams newInstance(DecodingInputStream stream, Extension ext ) throws IOException, TDOMException
        { return Element_astParams.decode(stream, ext); }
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
  static Element_astParams[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
     ArrayList<Element_astParams> result = new ArrayList<Element_astParams>();
     while (lookahead(stream, ext, false))
         result.add(parse(stream, ext, listener));
     return result.toArray(new Element_astParams[result.size()]);
  }

  /**
   * Parses an arbitrary number (at least one) of elements of this type
   * from the stream, implements the "+" repetition.
   * @param stream	the stream with the elements
   */
  static Element_astParams[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
  {
     ArrayList<Element_astParams> result = new ArrayList<Element_astParams>();
     // Plus repetition: one astParams is parsed unconditionally, then more while the next start
     // tag matches.
     do result.add(parse(stream, ext, listener));
     while (lookahead(stream, ext, false));
     return result.toArray(new Element_astParams[result.size()]);
  }


  /**
   * Parses an optional number (meaning zero or one) of elements of
   * this type from the stream, implements the "?" operator.
   * @param stream	the stream with the elements
   */
  static Element_astParams parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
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
     if (stream.lookaheadStartElement(name))
         return true;

    return false;
  }


  // instance parsing methods
  public static Element_astParams parse(
            SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener
            ) throws TDOMException
   {
       Location startLoc = stream.getLocation();
       final Attributes attrs = matchStartElement(stream, name);
       // Zero astParam children are allowed, e.g. an empty "astParams" element gives an array of
       // length 0.
       Element_astParam[] elems_1_astParam = Element_astParam.parseStar(stream, ext, listener);
       Location endLoc = stream.getLocation();
       matchEndElement(stream, name);
        Element_astParams result =
           new Element_astParams(
elems_1_astParam
         )
       {
         // Applies the start-tag attributes through the initAttrs hook run by the constructor.
         protected void initAttrs()
                  {
           initAttrs(attrs);
       }
     }
       ;
       result.setLocation(startLoc, endLoc);
       if (listener != null)
           listener.element(result);
       return result;
   }

      /**
   * Parses an arbitrary number (zero or more) of elements of this type
   * from the iterator, implements the "*" repetition.
   * @param iter	iterator over the elements
   */
  static Element_astParams[] semiparseStar(LookaheadIterator<? extends Element> iter)
         throws TDOMException
  {
     ArrayList<Element_astParams> result = new ArrayList<Element_astParams>();
     while (lookahead(iter, false))
         result.add(semiparse(iter));
     return result.toArray(new Element_astParams[result.size()]);
  }

  /**
   * Parses an arbitrary number (at least one) of elements of this type
   * from the iterator, implements the "+" repetition.
   * @param iter	iterator over the elements
   */
  static Element_astParams[] semiparsePlus(LookaheadIterator<? extends Element> iter)
         throws TDOMException
  {
     ArrayList<Element_astParams> result = new ArrayList<Element_astParams>();
     do result.add(semiparse(iter));
     while (lookahead(iter, false));
     return result.toArray(new Element_astParams[result.size()]);
  }


  /**
   * Parses an optional number (meaning zero or one) of elements of
   * this type from the iterator, implements the "?" operator.
   * @param iter	iterator over the elements
   */
  @Opt
  static Element_astParams semiparseOptional(LookaheadIterator<? extends Element> iter)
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
     // Only the tag index is compared; the strict flag has no effect.
     if (iter.hasNext()
         && iter.lookahead(0).getTagIndex() == TAG_INDEX)
         return true;

    return false;
  }


  static Element_astParams semiparse(LookaheadIterator<? extends Element> iter)
         throws TDOMException
  {
      if (!iter.hasNext())
           throw new TDOMException("expected <"+name+">, found end");
     // Peek first so that a mismatch throws without consuming the element.
     Element elem = iter.lookahead(0);
     if (elem.getTagIndex() == TAG_INDEX)
       return (Element_astParams)iter.next();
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

  public final Element_astParams checkRequiredAttrs()
  {

    return this;
  }

  // interface information
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
      return new TypedDTD.ElementInfo( name, Element_astParams.class);
  }
}
