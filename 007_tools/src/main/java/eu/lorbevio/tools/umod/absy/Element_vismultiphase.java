package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMException;

/**
** The TDOM-wrapper for elements &lt;<tt>vismultiphase</tt>&gt;
**/
@eu.lorbevio.tools.tdom.doclet.User
public class Element_vismultiphase
   extends Element
   implements
      eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
      eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
   /**
   ** The <tt>TAG_INDEX</tt> of the element (used in pattern matching)
   **/
   public static final int TAG_INDEX = 3;

   /**
   ** The <tt>TAG_NAME</tt> of the element (for
   ** {@link Element#getName error messages})
   **/
   public static final String TAG_NAME = "vismultiphase";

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
   public Element_vismultiphase()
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
   public Element_vismultiphase(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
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
   public Element_vismultiphase(@eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attrs,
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
      // Passing this with its static type selects the vismultiphase overload of visit.
      visitor.visit(this);
   }

   /**
   ** identify-method from {@link Matchable}:
   ** calls the <tt>action</tt> method of the {@link BaseMatcher}
   **/
   @Override
   public void identify(BaseMatcher matcher)
   {
      // Passing this with its static type selects the vismultiphase overload of action.
      matcher.action(this);
   }

   /**
   ** Helper function to check required <i>variable</i> attributes
   ** and return the element.
   **/
   public final Element_vismultiphase checkRequiredAttrs()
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
   static Element_vismultiphase decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension extension)
      throws java.io.IOException, TdomContentException
   {
      // Mirrors encode, which writes nothing, so decoding consumes no input and only creates an
      // empty element.
      return new Element_vismultiphase();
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
   static Element_vismultiphase parse(
      org.w3c.dom.Element source,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
   throws TDOMException
   {
      return new Element_vismultiphase(source, extension, listener);
   }

   /**
   ** Automatically generated factory-interface for elements of this type
   **/
   static Element_vismultiphase parse(
      eu.lorbevio.tools.tdom.runtime.ContentMapping source,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
   throws TDOMException
   {
      return new Element_vismultiphase(source, extension, listener);
   }

   /**
   ** Automatically generated factory-interface for elements of this type
   **/
   static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_vismultiphase, Element, Extension, TDOMException> getParseClosure()
   {
      // Created on the first call and returned again on every later call; both newInstance
      // variants forward to the static parse overloads.
      if (parseClosure == null) {
         parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_vismultiphase, Element, Extension, TDOMException> ()
         {
            @Override
            public Element_vismultiphase newInstance(
               eu.lorbevio.tools.tdom.runtime.ContentMapping source,
               Extension extension,
               eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
            throws TDOMException
            {
               return Element_vismultiphase.parse(source, extension, listener);
            }

            @Override
            public Element_vismultiphase newInstance(
               eu.lorbevio.tools.util2.SAXEventStream source,
               Extension extension,
               eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
            throws TDOMException
            {
               return Element_vismultiphase.parse(source, extension, listener);
            }
         };
      }
      return parseClosure;
   }
   private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_vismultiphase, Element, Extension, TDOMException> parseClosure;

   /**
   ** Automatically generated factory-interface for elements of this type
   **/
   static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_vismultiphase, Extension, TdomContentException> getDecodeClosure()
   {
      // Created on the first call and returned again on every later call; it forwards to decode.
      if (decodeClosure == null) {
         decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_vismultiphase, Extension, TdomContentException> ()
         {
            @Override
            public Element_vismultiphase newInstance(
               eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
               Extension extension)
            throws java.io.IOException, TdomContentException
            {
               return Element_vismultiphase.decode(in, extension);
            }
         };
      }
      return decodeClosure;
   }
   private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_vismultiphase, Extension, TdomContentException> decodeClosure;

   /**
   ** Constructs the element from a DOM element
   **/
   private Element_vismultiphase(org.w3c.dom.Element it, Extension extension,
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
   Element_vismultiphase(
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
   static Element_vismultiphase[] parseStar(
      eu.lorbevio.tools.util2.SAXEventStream astream,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      java.util.ArrayList<Element_vismultiphase> result = new java.util.ArrayList<>();
      while(true) {
         // Checked before each parse, so a stream that does not start with a vismultiphase tag
         // yields an empty array, not an exception.
         if (!lookahead(astream, extension, false)) break;
         result.add(parse(astream, extension, listener));
      }
      Element_vismultiphase[] array = new Element_vismultiphase[result.size()];
      // The array already has the exact size, so toArray fills it and returns it.
      return result.toArray(array);
   }

   /**
   *** Matches all lookaheads in the stream starting with <tt>name</tt>
   *** and {@link #lookahead} the condition of this sub-element.
   *** After that, all {@link #parse}s the sub-element.
   *** It is an error, if at least one occurrence is not found.
   ***/
   static Element_vismultiphase[] parsePlus(
      eu.lorbevio.tools.util2.SAXEventStream astream,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      java.util.ArrayList<Element_vismultiphase> result = new java.util.ArrayList<>();
      while (true) {
         // Parsed before the first lookahead, so a missing first element surfaces as the
         // TDOMException from parse; this makes one occurrence mandatory.
         result.add(parse(astream, extension, listener));
         if (!lookahead(astream, extension, false)) break;
      }
      Element_vismultiphase[] array = new Element_vismultiphase[result.size()];
      return result.toArray(array);
   }

   /**
   *** Matches an optional element:
   *** {@link #lookahead} the <tt>name</tt>, if present, {@link #parse} the
   *** element, else return {@code null}
   ***/
   static Element_vismultiphase parseOptional(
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
   public static Element_vismultiphase parse(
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
      Element_vismultiphase it = new Element_vismultiphase() {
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
   static Element_vismultiphase[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws TDOMException
   {
      java.util.ArrayList<Element_vismultiphase> result = new java.util.ArrayList<>();
      while(true) {
         // Zero matching members yield an empty array.
         if (!lookahead(it, false)) break;
         result.add(semiparse(it));
      }
      Element_vismultiphase[] array = new Element_vismultiphase[result.size()];
      return result.toArray(array);
   }

   /**
   *** Uses {@link #semiparse} to get all members in the iterator
   *** starting with <tt>name</tt>.
   *** It is an error, if at least one occurrence is not found.
   ***/
   static Element_vismultiphase[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws TDOMException
   {
      java.util.ArrayList<Element_vismultiphase> result = new java.util.ArrayList<>();
      while (true) {
         // Taken before the first lookahead, so an absent first member raises the TDOMException
         // from semiparse.
         result.add(semiparse(it));
         if (!lookahead(it, false)) break;
      }
      Element_vismultiphase[] array = new Element_vismultiphase[result.size()];
      return result.toArray(array);
   }

   /**
   *** Uses {@link #semiparse} to get the member with <tt>name</tt>
   *** if it is present in the <tt>it</tt>, otherwise
   *** returns {@code null}
   ***/
   @eu.lorbevio.tools.annotations.Opt
   static Element_vismultiphase semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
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
      // True only when another member waits and its tag index is 3; since the index is compared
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
   static Element_vismultiphase semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> it)
      throws TDOMException
   {
      // Checked before peeking, so an exhausted iterator is reported as "found end".
      if (!it.hasNext()) {
         throw new TDOMException("expected <" + name + ">, found end");
      }
      Element n = it.lookahead(0);
      if (n.getTagIndex() == TAG_INDEX) {
         // The member is only peeked before this point, so after either exception the iterator
         // stays where it was; the cast relies on tag index 3 belonging to this class alone.
         return (Element_vismultiphase)it.next();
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
      return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_vismultiphase.class);
   }
}
