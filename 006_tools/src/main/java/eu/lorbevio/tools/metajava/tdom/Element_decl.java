/*
 * Models a decl element whose content is, in order, any number of metaComment children, one
 * modifiers child and one declarator child, and converts it between representations. That order
 * governs every path: DOM parsing through the shared DTD mapping, SAX parsing, semiparsing an
 * element sequence, and the binary encode and decode pair, which must read what the other writes.
 * Lookahead recognises the element by start-tag name on a SAX stream and by tag index on an
 * element iterator, and the Star, Plus and Optional helpers repeat it. Parse and decode closures
 * are built lazily and cached statically so enclosing elements can create it generically.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

@User
public class Element_decl
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Returned by getTagIndex; iterator lookahead and semiparse compare against it instead of the
   * tag name.
   */
  public static final int TAG_INDEX = 11;

  /**
   * Repeated content; an empty array means no comments.
   */
  Element_metaComment[]
    elems_1_metaComment;

  /**
   * Required content, stored by set and its mutator after checkStrict.
   */
  Element_modifiers
    elem_1_modifiers;

  /**
   * Required content, stored by set and its mutator after checkStrict.
   */
  Element_declarator
    elem_1_declarator;


  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  /**
   * Receives start-tag attributes on the semiparsing and SAX paths; nothing is stored because this
   * element handles no attributes.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }


  public static final String TAG_NAME = "decl";
  static final String namespaceURI = "";
  static final String prefix       = "";
  static final String localName    = "";

  public static final NamespaceName name
      = new NamespaceName(TAG_NAME);


  /** The cached *ParsingConstructor* for this element. */
  private static TypedContent.ParsingConstructor<? extends Element_decl, Element, Extension, RuntimeException> parseClosure = null;

  /** The cached *DecodingConstructor* for this element. */
  private static TypedContent.DecodingConstructor<? extends Element_decl, Extension, RuntimeException> decodeClosure = null;



  /**
   * Runs the attribute hook before storing content, so the SAX parse's anonymous subclass can
   * install its attributes; set then clones comments, so a null array throws NullPointerException.
   */
  public Element_decl(Element_metaComment[] comments, Element_modifiers modifiers, Element_declarator declarator)
  {
    super(name);
    this.initAttrs();
    this.set(comments, modifiers, declarator);
  }

  private Element_decl(org.w3c.dom.Element                                element,
                       Extension                                          extension,
                       TypedNode.ParseListener<Element>                     parseListener)
    throws TdomContentException
  {
    super(element);
    ContentMapping mapping = DTD.dtd.parseContent(element);


    {
      // i walks the mapping's positions in content order: the calls below read position 0 for
      // comments, 1 for modifiers and 2 for declarator, so reordering them breaks the mapping.
      int i = 0;

      // The class argument lets the helper build an array of the right element type.
      this.elems_1_metaComment = TypedElement.parseStar(Element_metaComment.getParseClosure(), mapping.getElem(i++), extension, parseListener, Element_metaComment.class);


      this.elem_1_modifiers = Element_modifiers.parse(mapping.getElem(i++), extension, parseListener);


      this.elem_1_declarator = Element_declarator.parse(mapping.getElem(i++), extension, parseListener);

    }
  }

  Element_decl(final ContentMapping                                 mapping,
               final Extension                                      extension,
               final TypedNode.ParseListener<Element>                  parseListener)
    throws TdomContentException
  {
    // Pulls the DOM element out of the mapping and delegates to the private DOM constructor.
    this(extractElement(mapping), extension, parseListener);
  }


  @SafeVarargs
  public Element_decl(Element... contents)
    throws TdomContentException
  {
    // Same as the semiparsing constructor below with no attributes.
    this(null, contents);
  }


  /**
   * Given attributes are installed before the default hook runs, so only unset attributes get
   * defaults. Java evaluates the set arguments left to right, so leading metaComments are consumed
   * first, then exactly one modifiers and one declarator. Example: (metaComment, metaComment,
   * modifiers, declarator) gives two comments; (declarator) throws because modifiers is missing.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_decl(final Attributes attrs,
                      final Element... contents)
    throws TdomContentException
  {
    super(name);
    if (attrs != null)
      this.initAttrs(attrs);
    this.initAttrs(); // default initialization for those attributes not set beforehand
    LookaheadIterator<Element> it = new LookaheadIterator<Element>(contents);
    this.set(Element_metaComment.semiparseStar(it), Element_modifiers.semiparse(it), Element_declarator.semiparse(it));

    // Every element must be consumed: in (modifiers, declarator, declarator) the second declarator
    // remains here and the exception names it.
    if (it.hasNext())
    {
      final Element next = it.next();
      throw new TdomContentException(null, next.getName());
    }
  }


  /** Sets the content, in the order in which it occurs. */
  public void set(Element_metaComment[] comments, Element_modifiers modifiers, Element_declarator declarator)
  {
    // Cloning gives a shallow copy, so later writes to the caller's array do not reach this
    // element, though the comment objects themselves are shared; checkStar runs on the copy.
    this.elems_1_metaComment = (Element_metaComment[]) checkStar("elems_1_metaComment", (Object[]) comments.clone());
    // Required children go through checkStrict before they are stored.
    this.elem_1_modifiers = this.checkStrict("elem_1_modifiers", modifiers);
    this.elem_1_declarator = this.checkStrict("elem_1_declarator", declarator);
  }

  //##################################################################
  // Encoding
  //##################################################################

  @Override
  public final void encode(EncodingOutputStream stream, Extension config)
      throws IOException
  {
    // Writes comments, then modifiers, then declarator; decode reads in this same order.
    this.encodeStar(false,
            this.elems_1_metaComment,
            stream,
            config);

    
    this.elem_1_modifiers.encode(false, stream, config);
    this.elem_1_declarator.encode(false, stream, config);
  }



  /**
   * Java evaluates constructor arguments left to right, so the comments, modifiers and declarator
   * are read in the order encode wrote them; the result passes through the value constructor and
   * thus through set's checks.
   */
  static Element_decl decode(DecodingInputStream stream, Extension config)
    throws IOException, TdomContentException
  {
    return new Element_decl(

      (Element_metaComment[]) decodeStar(Element_metaComment.getDecodeClosure(), stream, config, Element_metaComment.class)

, 

      Element_modifiers.decode(stream, config),
      Element_declarator.decode(stream, config)
);
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
  {

    // Emits content in order: two comments give four entries, each comment followed by modifiers
    // and declarator.
    for (Element_metaComment o : this.elems_1_metaComment)
      out.add(o);

    out.add(this.elem_1_modifiers);

    out.add(this.elem_1_declarator);
  }
  @Override
  public final int getTagIndex() { return TAG_INDEX; }
  // ##################################################################
  // User accessors
  //
  // These methods are meant for direct external use by programmers.


  /** Accessor; for *Elements* with *MANY*. */
  @User
  public Element_metaComment[] getElems_1_metaComment()
  {
    // Returns the stored array itself, not a copy, so writing into it changes this element
    // directly.
    return this.elems_1_metaComment;
  }

  /** Accessor; for *Elements* with *MANY*. */
  @User
  public Element_metaComment getElem_1_metaComment(int index)
  {
    // Valid indexes run from 0 to countElems_1_metaComment() minus one; others throw
    // ArrayIndexOutOfBoundsException.
    return this.elems_1_metaComment[index];
  }

  /** Accessor; for *Elems* with *MANY*. */
  public int countElems_1_metaComment()
  {
    return this.elems_1_metaComment.length;
  }

  /** Visiting; for *Elems* with *MANY*. */
  @User
  public void visitElems_1_metaComment(Visitor v)
  {
    // Calls visit on the visitor directly for each comment, in array order, rather than through
    // host.
    for (int i = 0; i < this.elems_1_metaComment.length; i++)
      v.visit(this.elems_1_metaComment[i]);
  }

  /** Mutator; for *Elems* with *MANY*. */
  @User
  public Element_metaComment setElem_1_metaComment(int index, Element_metaComment newElem_1_metaComment)
  {
    // Reading the old value first makes a bad index throw before anything is checked or stored.
    Element_metaComment oldE = this.getElem_1_metaComment(index);
    this.elems_1_metaComment[index] = this.checkStrict("newElem_1_metaComment", newElem_1_metaComment);
    return oldE;
  }

  /** Mutator; for *Elems* with *MANY*. */
  @User
  public Element_metaComment[] setElems_1_metaComment(Element_metaComment... newElems_1_metaComment)
  {
    Element_metaComment[] oldEs = this.elems_1_metaComment;
    // The varargs array is cloned before checkStar; calling with no arguments clears the comments,
    // and the old array is returned unchanged.
    this.elems_1_metaComment = (Element_metaComment[]) checkStar("newElems_1_metaComment", (Object[]) newElems_1_metaComment.clone());
    return oldEs;
  }


  /** Accessor; for an ordinary {@link Element}. */
  @User
  public Element_modifiers getElem_1_modifiers()
  {
    return this.elem_1_modifiers;
  }
  /** Mutator; for an ordinary {@link Element}. */
  @User
  public Element_modifiers setElem_1_modifiers(Element_modifiers newElem_1_modifiers)
  {
    // Returns the previous modifiers; the new value must pass checkStrict before it replaces them.
    Element_modifiers oldE = this.getElem_1_modifiers();
    this.elem_1_modifiers = this.checkStrict("newElem_1_modifiers", newElem_1_modifiers);
    return oldE;
  }


  /** Accessor; for an ordinary {@link Element}. */
  @User
  public Element_declarator getElem_1_declarator()
  {
    return this.elem_1_declarator;
  }
  /** Mutator; for an ordinary {@link Element}. */
  @User
  public Element_declarator setElem_1_declarator(Element_declarator newElem_1_declarator)
  {
    // Returns the previous declarator; the new value must pass checkStrict before it replaces it.
    Element_declarator oldE = this.getElem_1_declarator();
    this.elem_1_declarator = this.checkStrict("newElem_1_declarator", newElem_1_declarator);
    return oldE;
  }

  // ##################################################################
  // public core parsers

  // ------------------------------------------------------------------
  // X -> X[org.w3c.dom]

  /** Parse a *Declaration.* */
  static Element_decl parse(org.w3c.dom.Element elem,
                              Extension ext,
                              TypedNode.ParseListener<Element>    listener)
      throws TdomContentException
  {
    return new Element_decl(elem, ext, listener);
  }

  // ------------------------------------------------------------------
  // X -> X[ContentMapping]

  static Element_decl parse(final ContentMapping content,
                              final Extension ext, 
                              final TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_decl(content, ext, listener);
  }

  // ------------------------------------------------------------------
  // FinalParsingConstructor
  static TypedContent.ParsingConstructor<? extends Element_decl, Element, Extension, RuntimeException> getParseClosure()
  {
    // Created on first use and reused; the ContentMapping overload reaches the DOM constructor,
    // the SAX overload the stream parser.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_decl, Element, Extension, RuntimeException>()
      {
        @Override
        public Element_decl newInstance(final ContentMapping part,
                                          final Extension ext,
                                          final TypedNode.ParseListener<Element>   listener)
            throws TdomContentException
        {
          return Element_decl.parse(part, ext, listener);
        }

        @Override
        public Element_decl newInstance(final SAXEventStream part,
                                          final Extension ext,
                                          final TypedNode.ParseListener<Element>   listener)
            throws TdomXmlException, TdomContentException
        {
          return Element_decl.parse(part, ext, listener);
        }
      };
    return parseClosure;
  }

  // ------------------------------------------------------------------
  // FinalDecodingConstructor
  static TypedContent.DecodingConstructor<? extends Element_decl, Extension, RuntimeException> getDecodeClosure()
  {
    // Created on first use and reused; each call decodes one element through decode.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_decl, Extension, RuntimeException>()
      {
        @Override
        public Element_decl newInstance(DecodingInputStream dis, Extension ext)
                throws IOException, TdomContentException
        {
          return Element_decl.decode(dis, ext);
        }
      };
    return decodeClosure;
  }


  // ##################################################################
  // Parsers and Lookaheads

  // ------------------------------------------------------------------
  // parse[Star|Plus|Optional] for SAXEventStream


  static Element_decl[] parseStar(SAXEventStream stream,
                                          Extension ext,
                                          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // Collects elements while the next start tag matches, so a stream not starting with decl
    // yields an empty array.
    ArrayList<Element_decl> r = new ArrayList<Element_decl>();
    while (lookahead(stream, ext, false))
      r.add(parse(stream, ext, listener));
    return r.toArray(new Element_decl[r.size()]);
  }


  static Element_decl[] parsePlus(SAXEventStream stream,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_decl> r = new ArrayList<Element_decl>();
    // The first parse runs without lookahead, so at least one element is consumed or parse fails.
    do
    {
      r.add(parse(stream, ext, listener));
    } while (lookahead(stream, ext, false));
    return r.toArray(new Element_decl[r.size()]);
  }


  /**
   * Parses a {@link Element_decl} from the given {@link SAXEventStream},
   * or leaves the {@link SAXEventStream} unchanged and returns
   * {@code null} if there is no {@link Element_decl} on the
   * current position.
   */
  static Element_decl parseOptional(
          final SAXEventStream stream,
          final Extension ext,
          final TypedNode.ParseListener<Element> listener)
          throws TdomXmlException, TdomContentException
  {
    if (lookahead(stream, ext, false))
    {
      return parse(stream, ext, listener);
    } else
    {
      return null;
    }
  }


  // ------------------------------------------------------------------
  // Lookahead for SAXEventStream


  static boolean lookahead(final SAXEventStream stream,
                           final Extension ext,
                           boolean element_candidate)
  {

    // The answer depends only on whether the next start tag carries this element's name.
    if (stream.lookaheadStartElement(name))
      return true;

    return false;
  }

  // ------------------------------------------------------------------
  // Element_decl for SAXEventStream


  public static Element_decl parse(final SAXEventStream stream,
                                 final Extension ext,
                                 final TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // Taken before the start tag is matched so the location begins at the element's start.
    final Location locStart = stream.getLocation();

    // (1) Parse the attributes ...
    final Attributes attrs
        = matchStartElement(stream, name);

    // (2) Parse the content.

    final Element_metaComment[]
      parse_1_metaComment = Element_metaComment.parseStar(stream, ext, listener);

    // Leading comments come from parseStar; modifiers and declarator are required, so plain parse
    // is used with no lookahead guarding them.
    final Element_modifiers
      parse_1_modifiers = Element_modifiers.parse(stream, ext, listener);

    final Element_declarator
      parse_1_declarator = Element_declarator.parse(stream, ext, listener);

    // Recorded before matchEndElement consumes the end tag, giving a span from start tag to end
    // tag.
    final Location locEnd = stream.getLocation();
    matchEndElement(stream, name);

    // The anonymous subclass overrides the no-argument hook that the value constructor calls,
    // installing the captured attributes; the parsed children still go through set's checks.
    final Element_decl r
    = new Element_decl(
      parse_1_metaComment
,
      parse_1_modifiers
,
      parse_1_declarator)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }

    };
    r.setLocation(locStart, locEnd);
    // The optional listener hears of this element only after the child parse calls returned, so
    // anything they report comes first.
    if (listener != null)
      listener.element(r);
    return r;
  }

  // ------------------------------------------------------------------
  // semiparse[Star|Plus|Optional] for iterator of Elements


  static Element_decl[] semiparseStar(LookaheadIterator<? extends Element> elements)
      throws TdomContentException
  {
    ArrayList<Element_decl> r = new ArrayList<Element_decl>();
    // Takes consecutive elements with this tag index; returns an empty array when the first
    // differs or none remain.
    while (lookahead(elements, false))
      r.add(semiparse(elements));
    return r.toArray(new Element_decl[r.size()]);
  }


  static Element_decl[] semiparsePlus(LookaheadIterator<? extends Element> elements)
      throws TdomContentException
  {
    ArrayList<Element_decl> r = new ArrayList<Element_decl>();
    // The first semiparse is unconditional, so an empty or mismatching sequence throws.
    do
    {
      r.add(semiparse(elements));
    } while (lookahead(elements, false));
    return r.toArray(new Element_decl[r.size()]);
  }


  @Opt
  static Element_decl semiparseOptional(
          final LookaheadIterator<? extends Element> elements)
          throws TdomContentException
  {
    if (lookahead(elements, false))
    {
      return semiparse(elements);
    } else
    {
      return null;
    }
  }


  // ------------------------------------------------------------------
  // Lookahead for iterator of Elements


  static boolean lookahead(LookaheadIterator<? extends Element> elements,
                           boolean element_candidate)
  {

    // An exhausted iterator yields false; otherwise only the next element's tag index decides.
    if (elements.hasNext() && (elements.lookahead(0).getTagIndex() == TAG_INDEX))
      return true;

    return false;
  }

  // ------------------------------------------------------------------
  // Element_decl for iterator of Elements


  static Element_decl semiparse(LookaheadIterator<? extends Element> elements)
      throws TdomContentException
  {
    // An exhausted iterator raises TdomContentEndException; a mismatching element raises
    // TdomContentException with its name and next is not called on it.
    if (!elements.hasNext())
      throw new TdomContentEndException(null);
    final Element next = elements.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_decl) elements.next();
    else
      throw new TdomContentException(null, next.getName());
  }

  // ##################################################################
  // identification and matching

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the visitor overload for this class is picked at compile time here.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher)
  {
    // Same double dispatch for matchers.
    matcher.action(this);
  }


  // ##################################################################
  // validation
  //
  // This element declares no required attributes.

  public final Element_decl checkRequiredAttrs()
  {


    // Nothing to check, so it returns this for call chaining.
    return this;
  }

  /** Information about this element of the DTD. */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_decl.class);
  }

}
