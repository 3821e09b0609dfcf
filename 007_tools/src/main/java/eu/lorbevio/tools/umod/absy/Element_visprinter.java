package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMException;

/**
** The TDOM-wrapper for elements &lt;<tt>visprinter</tt>&gt;
**/
@eu.lorbevio.tools.tdom.doclet.User
public class Element_visprinter
   extends Element
   implements
      eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
      eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
   /**
   ** The <tt>TAG_INDEX</tt> of the element (used in pattern matching)
   **/
   public static final int TAG_INDEX = 7;

   /**
   ** The <tt>TAG_NAME</tt> of the element (for
   ** {@link Element#getName error messages})
   **/
   public static final String TAG_NAME = "visprinter";

   /**
    * The names are matched through name, which is built from TAG_NAME alone without a namespace.
    */
   static final String namespaceURI = "";
   static final String prefix = "";
   static final String localName = "";

   /**
   ** The <tt>NamespaceName</tt> of the element
   **/
   public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

   /**
   ** Use this element to create a new element (bottom-up!)
   **/
   public Element_visprinter()
   {
      // The element is built with no attributes and no content, as the element has neither.
      super(name);

      // initAttrs() is called during construction so that a subclass, such as the one created in
      // parse, can supply the start-tag attributes while the element is being built.
      initAttrs();
      set();
   }

   /**
   ** Creates an element from the given substantials, without attributes.
   **/
   @SafeVarargs
   public Element_visprinter(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
      throws TDOMException
   {
      // Null attributes mean only initAttrs() runs, never initAttrs(Attributes).
      this(null, substantials);
   }

   /**
   ** Creates an element from the given attributes (if any) and substantials,
   ** which must be empty.
   **/
   @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
   @SafeVarargs
   public Element_visprinter(@eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attrs,
      eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
      throws TDOMException
   {
      super(name);
      // A null attribute set skips attribute reading; the substantials-only constructor takes this
      // path.
      if (attrs != null) {
         initAttrs(attrs);
      }
      initAttrs();
      // Runs after both attribute steps; the substantials must be empty, so a call with no
      // arguments passes the check.
      semiparseEmpty(substantials);
      set();
   }

   public void set()
   {
   }

   /**
   ** host-visitor from {@link Visitable}
   **/
   @Override
   public void host(Visitor visitor)
   {
      // Passing this with its static type selects the visprinter overload of visit.
      visitor.visit(this);
   }

   /**
   ** identify-method from {@link Matchable}:
   ** calls the <tt>action</tt> method of the {@link BaseMatcher}
   **/
   @Override
   public void identify(BaseMatcher matcher)
   {
      // Passing this with its static type selects the visprinter overload of action.
      matcher.action(this);
   }

   /**
   ** Helper function to check required <i>variable</i> attributes
   ** and return the element.
   **/
   public final Element_visprinter checkRequiredAttrs()
   {
      return this;
   }

   /**
   ** Writes nothing, the element has no content.
   **/
   @Override
   public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, Extension extension)
      throws java.io.IOException
   {
   }

   /**
   ** Reads nothing and returns a new, empty element.
   **/
   static Element_visprinter decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension extension)
      throws java.io.IOException, TdomContentException
   {
      // Mirrors encode, which writes nothing, so decoding consumes no input and only creates an
      // empty element.
      return new Element_visprinter();
   }

   /**
   ** empty
   **/
   @Override
   public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> into)
   {
   }

   @Override
   public final int getTagIndex()
   {
      // lookahead and semiparse identify this element type by this value, not by its name.
      return TAG_INDEX;
   }

   /**
   ** Automatically generated factory-interface for elements of this type
   **/
   static Element_visprinter parse(
      org.w3c.dom.Element source,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
   throws TDOMException
   {
      return new Element_visprinter(source, extension, listener);
   }

   /**
   ** Automatically generated factory-interface for elements of this type
   **/
   static Element_visprinter parse(
      eu.lorbevio.tools.tdom.runtime.ContentMapping source,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
   throws TDOMException
   {
      return new Element_visprinter(source, extension, listener);
   }

   /**
   ** Automatically generated factory-interface for elements of this type
   **/
   static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_visprinter, Element, Extension, TDOMException> getParseClosure()
   {
      // Created on the first call and returned again on every later call; both newInstance
      // variants forward to the static parse overloads.
      if (parseClosure == null) {
         parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_visprinter, Element, Extension, TDOMException> ()
         {
            @Override
            public Element_visprinter newInstance(
               eu.lorbevio.tools.tdom.runtime.ContentMapping source,
               Extension extension,
               eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
            throws TDOMException
            {
               return Element_visprinter.parse(source, extension, listener);
            }

            @Override
            public Element_visprinter newInstance(
               eu.lorbevio.tools.util2.SAXEventStream source,
               Extension extension,
               eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
            throws TDOMException
            {
               return Element_visprinter.parse(source, extension, listener);
            }
         };
      }
      return parseClosure;
   }
   private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_visprinter, Element, Extension, TDOMException> parseClosure;

   /**
   ** Automatically generated factory-interface for elements of this type
   **/
   static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_visprinter, Extension, TdomContentException> getDecodeClosure()
   {
      // Created on the first call and returned again on every later call; it forwards to decode.
      if (decodeClosure == null) {
         decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_visprinter, Extension, TdomContentException> ()
         {
            @Override
            public Element_visprinter newInstance(
               eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
               Extension extension)
            throws java.io.IOException, TdomContentException
            {
               return Element_visprinter.decode(in, extension);
            }
         };
      }
      return decodeClosure;
   }
   private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_visprinter, Extension, TdomContentException> decodeClosure;

   /**
   ** Constructs the element from a DOM element
   **/
   private Element_visprinter(org.w3c.dom.Element it, Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      // Only what the superclass constructor takes from the DOM node is read; the listener is not
      // notified on this path, unlike in the SAX parse.
      super(it);
   }

   /**
   ** Automatically generated constructor for implementing enhanced elements
   **/
   Element_visprinter(
      eu.lorbevio.tools.tdom.runtime.ContentMapping it,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
   throws TDOMException
   {
      // The content mapping is reduced to its DOM element and then handled like a DOM source.
      this(extractElement(it), extension, listener);
   }

   /**
   ** empty
   **/
   @Override
   protected void initAttrs(org.xml.sax.Attributes attrs)
   {
   }

   /**
   *** Matches all lookaheads in the stream starting with <tt>name</tt>
   *** and {@link #lookahead} the condition of this sub-element.
   *** After that, all {@link #parse}s the sub-element.
   ***/
   static Element_visprinter[] parseStar(
      eu.lorbevio.tools.util2.SAXEventStream astream,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      java.util.ArrayList<Element_visprinter> result = new java.util.ArrayList<>();
      while(true) {
         // Checked before each parse, so a stream that does not start with a visprinter tag yields
         // an empty array, not an exception.
         if (!lookahead(astream, extension, false)) break;
         result.add(parse(astream, extension, listener));
      }
      Element_visprinter[] array = new Element_visprinter[result.size()];
      // The array already has the exact size, so toArray fills it and returns it.
      return result.toArray(array);
   }

   /**
   *** Matches all lookaheads in the stream starting with <tt>name</tt>
   *** and {@link #lookahead} the condition of this sub-element.
   *** After that, all {@link #parse}s the sub-element.
   *** It is an error, if at least one occurrence is not found.
   ***/
   static Element_visprinter[] parsePlus(
      eu.lorbevio.tools.util2.SAXEventStream astream,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      java.util.ArrayList<Element_visprinter> result = new java.util.ArrayList<>();
      while (true) {
         // Parsed before the first lookahead, so a missing first element surfaces as the
         // TDOMException from parse; this makes one occurrence mandatory.
         result.add(parse(astream, extension, listener));
         if (!lookahead(astream, extension, false)) break;
      }
      Element_visprinter[] array = new Element_visprinter[result.size()];
      return result.toArray(array);
   }

   /**
   *** Matches an optional element:
   *** {@link #lookahead} the <tt>name</tt>, if present, {@link #parse} the
   *** element, else return {@code null}
   ***/
   static Element_visprinter parseOptional(
      eu.lorbevio.tools.util2.SAXEventStream astream,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      // An absent element yields null rather than an exception, and the stream is left unchanged.
      if (lookahead(astream, extension, false)) {
         return parse(astream, extension, listener);
      }
      else {
         return null;
      }
   }

   static boolean lookahead(
      eu.lorbevio.tools.util2.SAXEventStream astream,
      Extension extension,
      boolean fail)
   {
      boolean lookahead = (
         astream.lookaheadStartElement(name)
      );
      return lookahead;
   }

   /**
   ** Constructs a new Element at the current position of SAX-parsing
   ** The element must be closed by the same tag.
   **
   ** @throws TDOMException
   **    any validity constraint is violated
   **/
   public static Element_visprinter parse(
      eu.lorbevio.tools.util2.SAXEventStream astream,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      final eu.lorbevio.tools.message.Location loc1 = astream.getLocation();
      final org.xml.sax.Attributes attrs = matchStartElement(astream, name);
      // Taken after the start tag is consumed, so the recorded span runs from before the start tag
      // to just after it, not to the end tag.
      final eu.lorbevio.tools.message.Location loc2 = astream.getLocation();
      // Nothing is read between the two tags, so the end tag has to follow the start tag directly.
      matchEndElement(astream, name);

      // The override makes the no-argument constructor, which calls initAttrs(), hand the captured
      // start-tag attributes to initAttrs(Attributes).
      Element_visprinter it = new Element_visprinter() {
         @Override
         protected void initAttrs()
         {
            initAttrs(attrs);
         }
      };
      it.setLocation(loc1, loc2);

      // The listener sees the element only after its location is set; a null listener means no
      // notification.
      if (listener != null) listener.element(it);
      return it;
   }

   /**
   *** Uses {@link #semiparse} to get all members in the iterator
   *** starting with <tt>name</tt>.
   ***/
   static Element_visprinter[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws TDOMException
   {
      java.util.ArrayList<Element_visprinter> result = new java.util.ArrayList<>();
      while(true) {
         // Zero matching members yield an empty array.
         if (!lookahead(it, false)) break;
         result.add(semiparse(it));
      }
      Element_visprinter[] array = new Element_visprinter[result.size()];
      return result.toArray(array);
   }

   /**
   *** Uses {@link #semiparse} to get all members in the iterator
   *** starting with <tt>name</tt>.
   *** It is an error, if at least one occurrence is not found.
   ***/
   static Element_visprinter[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws TDOMException
   {
      java.util.ArrayList<Element_visprinter> result = new java.util.ArrayList<>();
      while (true) {
         // Taken before the first lookahead, so an absent first member raises the TDOMException
         // from semiparse.
         result.add(semiparse(it));
         if (!lookahead(it, false)) break;
      }
      Element_visprinter[] array = new Element_visprinter[result.size()];
      return result.toArray(array);
   }

   /**
   *** Uses {@link #semiparse} to get the member with <tt>name</tt>
   *** if it is present in the <tt>it</tt>, otherwise
   *** returns {@code null}
   ***/
   @eu.lorbevio.tools.annotations.Opt
   static Element_visprinter semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws TDOMException
   {
      // An absent member yields null, and the iterator is not advanced.
      if (lookahead(it, false)) {
         return semiparse(it);
      }
      else {
         return null;
      }
   }

   /**
   *** Returns {@code true} if the next member in the <tt>it</tt>
   *** is an element with <tt>name</tt>, otherwise
   *** returns {@code false}
   ***/
   static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it, boolean failIf)
   {
      // True only when another member waits and its tag index is 7; since the index is compared
      // and not the name, each Element subclass must have its own TAG_INDEX.
      boolean lookahead = (it.hasNext() &&
         it.lookahead(0).getTagIndex() == TAG_INDEX
      );
      return lookahead;
   }

   /**
   *** Returns the next member in the <tt>it</tt>
   *** which must be an element with <tt>name</tt>
   *** (fails otherwise).
   ***/
   static Element_visprinter semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws TDOMException
   {
      // Checked before peeking, so an exhausted iterator is reported as "found end".
      if (!it.hasNext()) {
         throw new TDOMException("expected <" + name + ">, found end");
      }
      Element n = it.lookahead(0);
      if (n.getTagIndex() == TAG_INDEX) {
         // The member is only peeked before this point, so after either exception the iterator
         // stays where it was; the cast relies on tag index 7 belonging to this class alone.
         return (Element_visprinter)it.next();
      }
      else {
         throw new TDOMException(
            "expected <" + name + ">, found <" + n.getName() + ">");
      }
   }

   /**
   *** Automatically generated DTD-Interface for elements of this type
   *** for editing functions.
   **/
   @eu.lorbevio.tools.tdom.doclet.User
   public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_visprinter.class);
   }
}
