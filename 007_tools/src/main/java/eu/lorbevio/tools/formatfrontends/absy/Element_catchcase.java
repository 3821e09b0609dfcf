package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * <b>Generated Class</b><br>
 * Corresponds to element {@value #TAG_NAME},<br>
 * DTD-spec:<code>
<pre>
&lt;!ELEMENT catchcase     (alternative)        &gt;
</pre></code>
 * User-API:<br>
 * <ul>
 * <li>publicly visbile constructor {@link Element_catchcase#Element_catchcase  (Element_alternative)}, requiring all members (according
 * to the DTD)</li>
 * <li>complete access to all members</li>
 * <li>extending classes can overwrite <code>initAttrs()</code></li>
 * </ul>
 */
@User
public class Element_catchcase extends Element
      implements
         Visitable< Visitor >,
         Matchable< BaseMatcher >
{
   /**
    * Index in the DTD of this element.
    */
   public static final int TAG_INDEX = 20;

   /**
    * The single child element.
    */
   Element_alternative elem_1_alternative;

   /**
    * The name of this element as a string.
    */
   public static final String TAG_NAME = "catchcase";
   /**
    * The empty String (representing either the namespace-URI or the prefix of an
    * {@link org.w3c.dom.Element} or an {@link org.w3c.dom.Attr}).
    */
   static final String namespaceURI = "";
   /**
    * The empty String (representing either the namespace-URI or the prefix of an
    * {@link org.w3c.dom.Element} or an {@link org.w3c.dom.Attr}).
    */
   static final String prefix = "";
   /**
    * The empty String (representing either the namespace-URI or the prefix of an
    * {@link org.w3c.dom.Element} or an {@link org.w3c.dom.Attr}).
    */
   static final String localName = "";
   /**
    * The qualified name of this element.
    */
   public static final NamespaceName name = new NamespaceName( TAG_NAME );

   /**
    * Creates instances of this element during parsing.
    */
   private static TypedContent.ParsingConstructor< ? extends Element_catchcase, Element, Extension , TDOMException> parseClosure;

   /**
    * Creates instances of this element during decoding.
    */
   private static TypedContent.DecodingConstructor< ? extends Element_catchcase, Extension , TdomContentException> decodeClosure;

   /**
    * Construct/Instantiate.
    * 
    * @param elem_1_alternative
    */
   public Element_catchcase( Element_alternative elem_1_alternative )
   {
      // The no-argument initAttrs() runs before set(), so an anonymous subclass that overrides it
      // (as parse(SAXEventStream) does) installs its attributes before the child is stored.
      super( name );
      initAttrs();
      set( elem_1_alternative );
   }

   /**
    * <b>internal constructor</b> for parsed element nodes.
    * 
    * @param e
    * @param extension
    * @param listener
    * @throws TDOMException
    */
   private Element_catchcase( org.w3c.dom.Element e, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      // The DOM path reads the child straight into the field without checkStrict, unlike set();
      // the content mapping and Element_alternative.parse decide what is accepted here.
      super(e);

      // Content
      ContentMapping content = DTD.dtd.parseContent(e);
      // Content: 1
      elem_1_alternative = Element_alternative.parse(content, extension, listener);
   }

   /**
    * Constructor from a content mapping.
    * <p>
    * The 'extracted' {@link org.w3c.dom.Element} is handed to the internal constructor
    * 
    * @param master
    * @param extension
    * @param listener
    * @throws TDOMException
    */
   Element_catchcase( ContentMapping master, Extension extension,
         TypedNode.ParseListener< Element > listener) throws TDOMException
   {
      // extractElement pulls this element's DOM node out of the parent's content mapping, then
      // parsing continues exactly as for a bare DOM element.
      this(extractElement( master), extension, listener);
   }

   /**
    * Constructs from child elements, without attributes.
    */
   @SafeVarargs
   public Element_catchcase( Element ... childs)
         throws TDOMException
   {
      // A null attribute set is allowed; the delegate skips initAttrs(Attributes) when attrs is
      // null.
      this( null, childs);
   }

   /**
    * <b>internal constructor</b> for <code>Parser</code>. Takes the parsed Atrributes
    * into account.
    * 
    * @param attrs
    * @param childs
    * @throws TDOMException
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_catchcase( Attributes attrs, Element ... childs)
         throws TDOMException
   {
      // Semi-parsing checks already built children against the content model (alternative), rather
      // than reading XML.
      super(name);
      if (attrs != null) {
         initAttrs(attrs);
      }
      // Runs after the parsed attributes are applied, so an override of initAttrs() sees them
      // already in place.
      initAttrs();
      // parse content
      LookaheadIterator< Element > childIterator = new LookaheadIterator< Element >( childs);
      // Content: 1
      set(Element_alternative.semiparse(childIterator));
      // The model allows exactly one child, so any element left after the alternative is an error
      // naming the first extra tag; an empty array fails earlier inside
      // Element_alternative.semiparse.
      if (childIterator.hasNext()) { throw new TDOMException(
            "expected end, found <" + childIterator.next().getName() + ">"); }
   }

   public void set( Element_alternative elem_1_alternative )
   {
      // checkStrict guards the single required child; the label names the field in any error it
      // raises.
      this.elem_1_alternative = checkStrict( "elem_1_alternative",
            elem_1_alternative);
   }

   /**
    * No attributes are written; only the child is encoded, so decode must read exactly one
    * alternative in the same order.
    */
   @Override
   public final void encode( EncodingOutputStream enc,
         Extension extension) throws IOException
   {
      // NO ATTRIBUTES
      // CONTENT

      elem_1_alternative.encode(false, enc, extension);
   }

   static Element_catchcase decode( DecodingInputStream in,
         Extension extension) throws IOException, TdomContentException
   {
      // Mirrors encode: one alternative read back and wrapped through the public constructor, so
      // it is checked by set().
      return new Element_catchcase(

            Element_alternative.decode(in, extension));
   }

   @Override
   public void __dumpElementSnapshot( List< TypedSubstantial< Extension > > result )
   {
      // The snapshot holds the single child, keeping the DTD order.
      result.add(elem_1_alternative);
   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   @User
   public Element_alternative getElem_1_alternative()
   {
      return elem_1_alternative;
   }

   /**
    * Set the new value and return the old one.
    *
    * @param x
    * @return the replaced value
    */
   @User
   public Element_alternative setElem_1_alternative( Element_alternative x )
   {
      Element_alternative old = getElem_1_alternative();
      // Checked like set(), but the label differs so errors show they came from this setter; the
      // old value is read first so it can be returned.
      elem_1_alternative = checkStrict( "newElem_1_alternative", x);
      return old;
   }

   static Element_catchcase parse(org.w3c.dom.Element e, Extension extension,
         TypedNode.ParseListener< Element > listener) throws TDOMException
   {
      return new Element_catchcase(e, extension, listener);
   }

   static Element_catchcase parse(ContentMapping master, Extension extension,
         TypedNode.ParseListener< Element > listener) throws TDOMException
   {
      return new Element_catchcase(master, extension, listener);
   }

   static TypedContent.ParsingConstructor< ? extends Element_catchcase, Element, Extension , TDOMException> getParseClosure()
   {
      // Lazy creation without synchronization: concurrent first calls may each build a closure,
      // and either one works because the closures keep no state.
      if (parseClosure == null) {
         parseClosure = new TypedContent.ParsingConstructor< Element_catchcase, Element, Extension , TDOMException>()
         {
            @Override
            public Element_catchcase newInstance( ContentMapping c,
                  Extension extension, TypedNode.ParseListener< Element > listener) throws TDOMException
            {
               return Element_catchcase.parse(c, extension, listener);
            }

            @Override
            public Element_catchcase newInstance( SAXEventStream stream,
                  Extension extension, TypedNode.ParseListener< Element > listener) throws TDOMException
            {
               return Element_catchcase.parse(stream, extension, listener);
            };
         };
      }
      return parseClosure;
   }

   static TypedContent.DecodingConstructor< ? extends Element_catchcase, Extension , TdomContentException> getDecodeClosure()
   {
      if (decodeClosure == null) {
         decodeClosure = new TypedContent.DecodingConstructor< Element_catchcase, Extension , TdomContentException>()
         {
            @Override
            public Element_catchcase newInstance(
                  DecodingInputStream in,
                  Extension extension) throws IOException, TdomContentException
            {
               return Element_catchcase.decode(in, extension);
            }
         };
      }
      return decodeClosure;
   }

   @Override
   protected void initAttrs( Attributes attrs)
   {
   }

   /**
    * <b>direct parsing</b>
    */
   static Element_catchcase[] parseStar( SAXEventStream self, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      ArrayList< Element_catchcase > result = new ArrayList< Element_catchcase >();
      // Zero matches give an empty array; the loop stops at the first start tag other than
      // catchcase.
      while (lookahead(self, extension, false))
         result.add(parse(self, extension, listener));
      return result.toArray( new Element_catchcase[ result.size() ]);
   }

   /**
    * <b>direct parsing</b>
    */
   static Element_catchcase[] parsePlus( SAXEventStream self, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      ArrayList< Element_catchcase > result = new ArrayList< Element_catchcase >();
      // At least one element is parsed without checking first, so a missing catchcase makes parse
      // fail instead of returning an empty array.
      do
         result.add(parse(self, extension, listener));
      while (lookahead(self, extension, false));
      return result.toArray( new Element_catchcase[ result.size() ]);
   }

   /**
    * <b>direct parsing</b>
    */
   static Element_catchcase parseOptional( SAXEventStream self, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      if (lookahead(self, extension, false)) {
         return parse(self, extension, listener);
      }
      return null;
   }

   /**
    * <b>direct parsing</b>
    */
   static boolean lookahead( SAXEventStream self, Extension extension,
         boolean checkEnd)
   {
      // Only the next start tag name is tested; checkEnd and extension are ignored.
      if (self.lookaheadStartElement(name)) { return true; }
      return false;
   }

   /**
    * <b>direct parsing</b>
    */
   public static Element_catchcase parse( SAXEventStream self, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      // Start and end locations are taken before the matching start and end tags are consumed, so
      // the node's span covers the full element.
      Location srcLoc1 = self.getLocation();
      final Attributes attrs = matchStartElement(self, name);

      Element_alternative elem_1_alternative = Element_alternative.parse(self,
            extension, listener);

      Location srcLoc2 = self.getLocation();
      matchEndElement(self, name);
      // The anonymous subclass carries the SAX attributes into the initAttrs() hook that the
      // constructor calls, since the public constructor takes no attributes.
      Element_catchcase node = (new Element_catchcase( elem_1_alternative) {
         @Override
         protected void initAttrs()
         {
            initAttrs(attrs);
         }
      });
      node.setLocation(srcLoc1, srcLoc2);
      // The listener is optional and sees the node only after its location is set.
      if (listener != null) listener.element(node);
      return node;
   }

   /**
    * <b>semi-parsing</b>
    */
   static Element_catchcase[] semiparseStar( LookaheadIterator< ? extends Element > self)
         throws TDOMException
   {
      ArrayList< Element_catchcase > result = new ArrayList< Element_catchcase >();
      // Matching uses the tag index rather than the name, so subclasses of this element match as
      // well.
      while (lookahead(self, false))
         result.add(semiparse(self));
      return result.toArray( new Element_catchcase[ result.size() ]);
   }

   /**
    * <b>semi-parsing</b>
    */
   static Element_catchcase[] semiparsePlus( LookaheadIterator< ? extends Element > self)
         throws TDOMException
   {
      ArrayList< Element_catchcase > result = new ArrayList< Element_catchcase >();
      // The first element is taken without a check, so an empty or mismatched iterator throws
      // rather than yielding an empty array.
      do
         result.add(semiparse(self));
      while (lookahead(self, false));
      return result.toArray( new Element_catchcase[ result.size() ]);
   }

   /**
    * <b>semi-parsing</b>
    */
   @Opt
   static Element_catchcase semiparseOptional( LookaheadIterator< ? extends Element > self)
         throws TDOMException
   {
      if (lookahead(self, false)) {
         return semiparse(self);
      }
      return null;
   }

   /**
    * <b>semi-parsing</b>
    */
   static boolean lookahead( LookaheadIterator< ? extends Element > self,
         boolean checkEnd)
   {
      // An exhausted iterator counts as no match, not as an error.
      if (self.hasNext()
            && self.lookahead( 0
            ).getTagIndex() == TAG_INDEX) { return true; }
      return false;
   }

   /**
    * <b>semi-parsing</b>
    */
   static Element_catchcase semiparse( LookaheadIterator< ? extends Element > self)
         throws TDOMException
   {
      // The element is only peeked until its tag is known, so on a mismatch the iterator stays
      // where it was for the caller's error handling.
      if (!self.hasNext()) { throw new TDOMException("expected <" + name
            + ">, found end"); }
      Element tmp = self.lookahead(0);
      if (tmp.getTagIndex() == TAG_INDEX)
         return (Element_catchcase) self.next();
      throw new TDOMException("expected <" + name + ">, found <"
            + tmp.getName() + ">");
   }

   @Override
   public void host( Visitor visitor)
   {
      visitor.visit(this);
   }

   @Override
   public void identify( BaseMatcher matcher)
   {
      matcher.action(this);
   }

   /**
    * There are no attributes to check, so this always succeeds and returns the node for chaining.
    */
   public final Element_catchcase checkRequiredAttrs()
   {
      return this;
   }

   /**
    * Returns the runtime info of this element.
    * 
    * @return the element info
    */
   @User
   static public TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(name, Element_catchcase.class);
   }
}
