package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element type {@code precedingSibling}.
 */
@Undocumented
public class Element_precedingSibling
   extends Element_axisName
implements Visitable<Visitor>,
             Matchable<BaseMatcher>
{

   /**
                 *  Value for the tagIndex of this element.
                 *  @see #getTagIndex()
                 */
   public static final int TAG_INDEX = 23;

   /**
                 *  The ("local") tag name of this element as defined in the XMLSchema.
                 *
                 */
   public static final String TAG_NAME = "precedingSibling";

   /**
                 *  The namespace URI of this element/attribute tag as defined in the XMLSchema.
                 *
                 */
   public static final String namespaceURI = "";

   /**
                 *  The namespace prefix of this element/attribute tag as defined in the XMLSchema.
                 *
                 */
   static final String prefix = "";

   /**
                 *  The local name of this element/attribute name as defined in the XMLSchema.
                 *
                 */
   static final String localName = "";

   /**
                 *  The namespace name of this element.
                 *
                 */
   public static final NamespaceName name = new NamespaceName(TAG_NAME);   
   /**
                 * Create a new object with appropriate defaults.
                 */
   public Element_precedingSibling()
   {
      super(name);
      set();
   }

   /**
                 *  Helper constructor that specifies the part of the AST coming from the Schema that can be parsed by this node,
                 *  omitting the part related to the complex type from the schema.
                 */
   private Element_precedingSibling(org.w3c.dom.Element ast,Extension ext,TypedNode.ParseListener<Element> l)throws TdomContentException
   {
      // Only the superclass sees the DOM element here; unlike the other constructors, set() is not
      // called and no child content is checked, so the element is taken to be empty.
      super(ast);
   }

   /**
                 * @param cm
                 *        ContentMapping to parse (see also super class <br> {@link org.w3c.dom.Element org.w3c.dom.Element} )
                 * @throws TdomContentException
                 *         If the given element is not valid with respect to the tpathdom schema.
                 */
   Element_precedingSibling(ContentMapping cm,Extension ext,TypedNode.ParseListener<Element> l)throws TdomContentException
   {
      // The element is pulled from the content mapping before delegation, because this() must be
      // the first statement of a constructor.
      this(extractElement(cm), ext,l);
   }

   /**
                 *  Constructs a node of this type for attribute parsing.
                 */
   @SafeVarargs
   private Element_precedingSibling(TypedAttribute.__PreAtts pre, TypedSubstantial<Extension>... substObjs)throws TdomContentException
   {
      super(name);
      // No content is allowed for this type, so any non-empty substantial arguments make
      // semiparseEmpty fail with a TdomContentException.
      semiparseEmpty(substObjs);
      set();
   }

   /**
                 *  @param atts
                 *        An {@link org.xml.sax.Attributes org.xml.sax.Attributes}-object, containing all
                 *        attributes of the element that this node represents; may be {@code null}.
                 *  @param substObjs
                 * <br> empty substantial object that will be linked to the specific substObjs arguments
                 * @throws TdomContentException
                 *         if any of the parameters does not contain an element valid with respect to the tpathdom schema
                 */
   @SuppressWarnings("unchecked")
   @SafeVarargs
   @SemiparsingConstructor
   public Element_precedingSibling(@Opt Attributes atts,TypedSubstantial<Extension> ...substObjs)throws TdomContentException
   {
      this(TypedAttribute.__preAtts, substObjs);
      // A null attribute set is allowed and simply skips attribute parsing, so the varargs-only
      // constructor and this one produce the same node when atts is null.
      if(atts != null)
      {
         /* parse attributes */
         initAttrsSafe(null,null, atts);
      }

   }

   /**
                 * @param substObjs
                 * <br> empty substantial object that will be linked to the specific substObjs arguments
                 * @throws TdomContentException
                 *         if any of the parameters does not contain an element valid with respect to the tpathdom schema
                 */
   @SafeVarargs
   public Element_precedingSibling(TypedSubstantial<Extension>...substObjs)throws TdomContentException
   {
      this(TypedAttribute.__preAtts,substObjs);
   }

   /**
    * Kept empty because this element has no attributes or children to reset; the constructors
    * still call it after super().
    */
   public void set()
   {

   }

   /**
                 *  Put the data of this node on the data stream
                 *
                 *  @param dout
                 *         The output stream on which the data is written.
                 */
   @Override
   public final void encode(EncodingOutputStream dout, Extension ext) throws IOException
   {

   }

   /**
                 *  Recover an instance of this node class from the stream.
                 *  @param din
                 *         The input stream from which the data is obtained.
                 *  @return a new instance of this class
                 */
   static Element_precedingSibling decode(DecodingInputStream din, Extension ext)
   throws IOException, TdomContentException
   {
      // Nothing is read from the stream, which matches encode writing nothing; both sides must
      // change together or later nodes in the stream shift.
      return new Element_precedingSibling();
   }


   /**
                   * This element has no content, so nothing is added to the snapshot.
                   */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> typedSubstantialOptions)
   {
   }

   /**
                 *  @return the tag-index of this Element.
                 */
   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }
   static Element_precedingSibling parse(org.w3c.dom.Element elem,Extension ext,TypedNode.ParseListener<Element> l) throws TdomContentException
   {
      return new Element_precedingSibling( elem, ext,l);
   }


   static Element_precedingSibling parse(ContentMapping cm,Extension ext,TypedNode.ParseListener<Element> l) throws TdomContentException
   {
      return new Element_precedingSibling( cm, ext,l);
   }

   /**
    * Created lazily on first request and then reused; the null check is not synchronized, so two
    * threads may each create one, which is harmless because they behave the same.
    */
   private static TypedContent.ParsingConstructor<? extends Element_precedingSibling,Element,Extension,RuntimeException> parseClosure = null;
   private static TypedContent.DecodingConstructor<? extends Element_precedingSibling,Extension,RuntimeException> decodeClosure = null;

   static
      TypedContent.ParsingConstructor<? extends Element_precedingSibling, Element, Extension,RuntimeException>
            getParseClosure()
                {
      // Only the first call builds the closure; later calls return the same instance.
      if(parseClosure==null)
      {
         parseClosure =
               new TypedContent.ParsingConstructor<Element_precedingSibling,Element,Extension,RuntimeException>()
               {
                  @Override
                  public Element_precedingSibling newInstance(ContentMapping cm,Extension ext,TypedNode.ParseListener<Element> l)
                        throws TdomContentException {return parse(cm, ext,l);}
                  // The SAX variant resolves to the public parse(SAXEventStream, ...) overload,
                  // not the ContentMapping one above.
                  @Override
                  public Element_precedingSibling newInstance(SAXEventStream s,Extension ext,TypedNode.ParseListener<Element> l)
                        throws TdomXmlException, TdomContentException {return parse(s, ext,l);}
               };
      }
      return parseClosure;
                }

   static
   TypedContent.DecodingConstructor<? extends Element_precedingSibling, Extension,RuntimeException>
            getDecodeClosure()
            {
      // Same lazy, unsynchronized creation as the parse closure.
      if(decodeClosure==null)
      {
         decodeClosure =
               new TypedContent.DecodingConstructor<Element_precedingSibling,Extension,RuntimeException>()
               {
                  @Override
                  public Element_precedingSibling newInstance(DecodingInputStream din,Extension ext)
                        throws IOException, TdomContentException {return decode(din, ext);}
               };
      }
      return decodeClosure;
            }


   /**
                 * Parses zero or more consecutive elements of this type from the stream.
                 */
   static Element_precedingSibling[] parseStar(
         SAXEventStream s,
         Extension ext,
         TypedNode.ParseListener<Element> l)
         throws  TdomXmlException, TdomContentException
   {
      java.util.ArrayList<Element_precedingSibling> als = new ArrayList<Element_precedingSibling>();
      // Stops at the first event that is not a start tag of this element, so an empty sequence
      // gives an empty array, never null.
      while(lookahead(s,ext,false))
         als.add(parse(s,ext,l));
      return als.toArray(new Element_precedingSibling[als.size()]);
   }

   /**
                 * Parses one or more consecutive elements of this type from the stream.
                 */
   static Element_precedingSibling[] parsePlus(
         SAXEventStream s,
         Extension ext,
         TypedNode.ParseListener<Element> l)
         throws TdomXmlException, TdomContentException
   {
      java.util.ArrayList<Element_precedingSibling> als = new ArrayList<Element_precedingSibling>();
      // The first parse runs without a lookahead, so if no matching element is next the call fails
      // in matchStartElement rather than returning an empty array.
      do
         als.add(parse(s,ext,l));
      while(lookahead(s,ext,false));
      return als.toArray(new Element_precedingSibling[als.size()]);
   }

   /**
                 * Parses an element of this type from the stream if one is next, otherwise returns {@code null}.
                 */
   static Element_precedingSibling parseOptional(
         SAXEventStream s,
         Extension ext,
         TypedNode.ParseListener<Element> l)
         throws TdomXmlException, TdomContentException
   {
      return (lookahead(s,ext,false) ?  parse(s,ext,l) : (Element_precedingSibling)null);
   }

   /**
                 * Parsing lookahead test for safe parsing.
                 *
                 * @param s
                 *        An input stream to be scanned by looka head. This stream is usually positioned just
                 *        before the opening tag of this node's associated XML element.
                 * @param allowEmpty
                 *        Not used by this element type.
                 * @return true, if the next event in the stream is the opening tag of this node's associated element.
                 */
   static boolean lookahead(SAXEventStream s, Extension ext,boolean allowEmpty)
   {
      // Only the element name is compared; the extension and allowEmpty play no part in the
      // decision.
      if(s.lookaheadStartElement(name))
         return true;
      else
         return false;
   }

   /**
                 *  Parse this node from an opening XML element tag.
                 *  The event stream is expected to be positioned at the  matching opening tag.
                 *  @param stream
                 *         input stream of xml that must be positioned at the opening tag of the 
                 *         {@link Element_precedingSibling Element_precedingSibling} node to parse
                 *  @param parseListener
                 *         An optional ParseListener. If not null, the listener is notified of the parsed
                 *         object via its element() method.
                 *  @return the object representing the parsed {@link Element_precedingSibling Element_precedingSibling} node derived from the stream  and its subordinate elements
                 */
   public static Element_precedingSibling parse(
         SAXEventStream stream,
         Extension xdext,
         TypedNode.ParseListener<Element> parseListener)
               throws TdomXmlException, TdomContentException
   {
      final Location _start, _end;
      Element_precedingSibling result;
      // The start location is taken before the opening tag is consumed, so it points at that tag.
      _start = stream.getLocation();
      matchStartElement(stream,name);
      // Ethereals between the opening and closing tag are the only thing allowed inside this empty
      // element; they are kept as preceding ethereals of the result.
      List __pEthereals = extractEthereals(stream);
      // The end location is taken just before the closing tag is consumed, so the recorded range
      // covers the opening tag and any inner ethereals.
      _end = stream.getLocation();
      matchEndElement(stream,name);
      
      // The node is built only after both tags matched, so a mismatch throws before any listener
      // is notified.
      result = new Element_precedingSibling();
      result.setLocation(_start,_end);
      if(!__pEthereals.isEmpty()) result.getPrecedingEthereals().addAll(__pEthereals);
      // A second extraction after the closing tag collects ethereals that follow this element and
      // attaches them as trailing ethereals.
      __pEthereals = extractEthereals(stream);
      if(!__pEthereals.isEmpty())result.getEtherealContainer().getTrailingEthereals().addAll(__pEthereals);
      // The listener hears about the node only after its location and ethereals are set.
      if(parseListener!=null) parseListener.element(result);
      return result;

   }

   /**
                 * Takes zero or more consecutive elements of this type from the iterator.
                 */
   static Element_precedingSibling[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
                 throws TdomContentException
   {
      java.util.ArrayList<Element_precedingSibling> als = new ArrayList<Element_precedingSibling>();
      // Works on already-built elements and stops at the first one whose tag index differs, or
      // when the iterator is exhausted.
      while(lookahead(iter,false))
         als.add(semiparse(iter));
      return als.toArray(new Element_precedingSibling[als.size()]);
   }

   /**
                     * Takes one or more consecutive elements of this type from the iterator.
                     */
   static Element_precedingSibling[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
                     throws TdomContentException
   {
      java.util.ArrayList<Element_precedingSibling> als = new ArrayList<Element_precedingSibling>();
      // Requires at least one element; an exhausted iterator throws TdomContentEndException, and a
      // different element throws TdomContentException.
      do
         als.add(semiparse(iter));
      while(lookahead(iter,false));
      return als.toArray(new Element_precedingSibling[als.size()]);
   }

   /**
                     * Takes an element of this type from the iterator if one is next, otherwise returns {@code null}.
                     */
   static @Opt
   Element_precedingSibling semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
                     throws TdomContentException
   {
      return (lookahead(iter,false) ? semiparse(iter) : (Element_precedingSibling)null);
   }

   /**
                     * Parsing lookahead test for safe parsing.
                     *
                     * @param iter
                     *        The iterator to be scanned by look ahead.
                     * @param allowEmpty
                     *        Not used by this element type.
                     * @return true, if the next element of the iterator has the tag index of this element type.
                     */
   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean allowEmpty)
   {
      // hasNext is checked first so lookahead(0) is never called on an exhausted iterator; the
      // match is by tag index 23, so it must stay distinct from the 22 used by the preceding
      // element.
      return
         iter.hasNext() &&
         iter.lookahead(0).getTagIndex() == TAG_INDEX;
   }

   /**
                     *  Parse this node from the current position of the given iterator.
                     *  @return the object representing the parsed {@link Element_precedingSibling Element_precedingSibling} node derived from the stream  and its subordinate elements
                     */
   static Element_precedingSibling semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
                     throws TdomContentException
   {
      Element nxt;
      // End of input is reported with its own exception type so callers can tell it apart from a
      // wrong element.
      if(!iter.hasNext()) throw new TdomContentEndException(null);
      nxt = iter.lookahead(0);
      // The element is consumed only when its tag index matches; otherwise it stays in the
      // iterator and the thrown exception carries its name.
      if(nxt.getTagIndex() == TAG_INDEX) return (Element_precedingSibling)iter.next();
      else throw new TdomContentException(null, nxt.getName());
   }


   /**
                 * {@inheritDoc}
                 */
   @Override
   public void host(Visitor v)
   {
      v.visit(this);
   }

   /**
                 * {@inheritDoc}
                 */
   @Override
   public void identify(BaseMatcher m)
   {
      m.action(this);
   }

   /**
    * There are no required attributes, so the check always passes and returns this node for
    * chaining.
    */
   public final Element_precedingSibling checkRequiredAttrs()
   {
      return this;
   }

   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(name, Element_precedingSibling.class);
   }

}
