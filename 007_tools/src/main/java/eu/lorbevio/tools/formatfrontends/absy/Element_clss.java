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
&lt;!ELEMENT clss  EMPTY        &gt;
</pre></code>
 * User-API:<br>
 * <ul>
 * <li>publicly visbile constructor {@link Element_clss#Element_clss}, requiring all members (according
 * to the DTD)</li>
 * <li>complete access to all members</li>
 * <li>extending classes can overwrite <code>initAttrs()</code></li>
 * </ul>
 */
@User
public class Element_clss extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE
      implements
         Visitable< Visitor >,
         Matchable< BaseMatcher >
{
   /**
    * Index in the DTD of this element.
    */
   public static final int TAG_INDEX = 5;

   /**
    * The name of this element as a string.
    */
   public static final String TAG_NAME = "clss";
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
   private static TypedContent.ParsingConstructor< ? extends Element_clss, Element, Extension , TDOMException> parseClosure;

   /**
    * Creates instances of this element during decoding.
    */
   private static TypedContent.DecodingConstructor< ? extends Element_clss, Extension , TdomContentException> decodeClosure;

   /**
    * Construct/Instantiate.
    */
   public Element_clss()
   {
      super(name);
      // With EMPTY content, set() takes nothing; the call keeps the constructor the same shape as
      // for elements that have children.
      initAttrs();
      set();
   }

   /**
    * <b>internal constructor</b> for parsed element nodes.
    * 
    * @param e
    * @param extension
    * @param listener
    * @throws TDOMException
    */
   private Element_clss( org.w3c.dom.Element e, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      // Nothing is read from the DOM node beyond what the superclass takes, since the element
      // holds no content or attributes.
      super(e);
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
   Element_clss( ContentMapping master, Extension extension,
         TypedNode.ParseListener< Element > listener) throws TDOMException
   {
      this(extractElement( master), extension, listener);
   }

   /**
    * Constructs from child content, without attributes.
    */
   @SafeVarargs
   public Element_clss( TypedSubstantial< Extension >... childs)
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
   public Element_clss( Attributes attrs, TypedSubstantial< Extension >... childs)
         throws TDOMException
   {
      // The element is declared EMPTY, yet it accepts any substantial children so semiparseEmpty
      // can reject unwanted content with a TDOMException.
      super(name);
      if (attrs != null) {
         initAttrs(attrs);
      }
      initAttrs();
      // parse content
      semiparseEmpty(childs);
      set();
   }

   /**
    * Takes no arguments because the content model has no members.
    */
   public void set()
   {
   }

   /**
    * Nothing is written: with no attributes and no content, the tag index alone identifies the
    * element on the stream.
    */
   @Override
   public final void encode( EncodingOutputStream enc,
         Extension extension) throws IOException
   {
      // NO ATTRIBUTES
      // CONTENT

   }

   static Element_clss decode( DecodingInputStream in,
         Extension extension) throws IOException, TdomContentException
   {
      // Reads nothing from the stream, matching the empty encode.
      return new Element_clss(

      );
   }

   /**
    * Adds nothing, so the snapshot of this element is always empty.
    */
   @Override
   public void __dumpElementSnapshot( List< TypedSubstantial< Extension > > result )
   {
   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   static Element_clss parse(org.w3c.dom.Element e, Extension extension,
         TypedNode.ParseListener< Element > listener) throws TDOMException
   {
      return new Element_clss(e, extension, listener);
   }

   static Element_clss parse(ContentMapping master, Extension extension,
         TypedNode.ParseListener< Element > listener) throws TDOMException
   {
      return new Element_clss(master, extension, listener);
   }

   static TypedContent.ParsingConstructor< ? extends Element_clss, Element, Extension , TDOMException> getParseClosure()
   {
      // Lazy creation without synchronization; a repeated build on a race does no harm because the
      // closure keeps no state.
      if (parseClosure == null) {
         parseClosure = new TypedContent.ParsingConstructor< Element_clss, Element, Extension , TDOMException>()
         {
            @Override
            public Element_clss newInstance( ContentMapping c,
                  Extension extension, TypedNode.ParseListener< Element > listener) throws TDOMException
            {
               return Element_clss.parse(c, extension, listener);
            }

            @Override
            public Element_clss newInstance( SAXEventStream stream,
                  Extension extension, TypedNode.ParseListener< Element > listener) throws TDOMException
            {
               return Element_clss.parse(stream, extension, listener);
            };
         };
      }
      return parseClosure;
   }

   static TypedContent.DecodingConstructor< ? extends Element_clss, Extension , TdomContentException> getDecodeClosure()
   {
      if (decodeClosure == null) {
         decodeClosure = new TypedContent.DecodingConstructor< Element_clss, Extension , TdomContentException>()
         {
            @Override
            public Element_clss newInstance(
                  DecodingInputStream in,
                  Extension extension) throws IOException, TdomContentException
            {
               return Element_clss.decode(in, extension);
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
   static Element_clss[] parseStar( SAXEventStream self, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      ArrayList< Element_clss > result = new ArrayList< Element_clss >();
      while (lookahead(self, extension, false))
         result.add(parse(self, extension, listener));
      return result.toArray( new Element_clss[ result.size() ]);
   }

   /**
    * <b>direct parsing</b>
    */
   static Element_clss[] parsePlus( SAXEventStream self, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      ArrayList< Element_clss > result = new ArrayList< Element_clss >();
      // At least one element is parsed without checking first, so if none is present parse throws.
      do
         result.add(parse(self, extension, listener));
      while (lookahead(self, extension, false));
      return result.toArray( new Element_clss[ result.size() ]);
   }

   /**
    * <b>direct parsing</b>
    */
   static Element_clss parseOptional( SAXEventStream self, Extension extension,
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
   public static Element_clss parse( SAXEventStream self, Extension extension,
         TypedNode.ParseListener< Element > listener)
         throws TDOMException
   {
      // srcLoc2 is taken right after the start tag, since nothing lies between start and end tag
      // for an EMPTY element.
      Location srcLoc1 = self.getLocation();
      final Attributes attrs = matchStartElement(self, name);

      Location srcLoc2 = self.getLocation();
      matchEndElement(self, name);
      // The anonymous subclass applies the SAX attributes through the initAttrs() hook called
      // during construction.
      Element_clss node = (new Element_clss() {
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
   static Element_clss[] semiparseStar( LookaheadIterator< ? extends Element > self)
         throws TDOMException
   {
      ArrayList< Element_clss > result = new ArrayList< Element_clss >();
      while (lookahead(self, false))
         result.add(semiparse(self));
      return result.toArray( new Element_clss[ result.size() ]);
   }

   /**
    * <b>semi-parsing</b>
    */
   static Element_clss[] semiparsePlus( LookaheadIterator< ? extends Element > self)
         throws TDOMException
   {
      ArrayList< Element_clss > result = new ArrayList< Element_clss >();
      do
         result.add(semiparse(self));
      while (lookahead(self, false));
      return result.toArray( new Element_clss[ result.size() ]);
   }

   /**
    * <b>semi-parsing</b>
    */
   @Opt
   static Element_clss semiparseOptional( LookaheadIterator< ? extends Element > self)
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
      // An exhausted iterator counts as no match; the test uses the tag index, not the name.
      if (self.hasNext()
            && self.lookahead( 0
            ).getTagIndex() == TAG_INDEX) { return true; }
      return false;
   }

   /**
    * <b>semi-parsing</b>
    */
   static Element_clss semiparse( LookaheadIterator< ? extends Element > self)
         throws TDOMException
   {
      // The element is only peeked until its tag is known, so on a mismatch the iterator is left
      // unchanged.
      if (!self.hasNext()) { throw new TDOMException("expected <" + name
            + ">, found end"); }
      Element tmp = self.lookahead(0);
      if (tmp.getTagIndex() == TAG_INDEX)
         return (Element_clss) self.next();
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

   public final Element_clss checkRequiredAttrs()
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
      return new TypedDTD.ElementInfo(name, Element_clss.class);
   }
}
