/*
 * Models a typed XML element named "modified" whose content is exactly one Element_simple followed
 * by zero or more Element_modifier children, and builds it from four sources: constructor
 * arguments, a W3C DOM element or content mapping, a SAX event stream, and a binary
 * DecodingInputStream. Every construction path ends with elem_1_simple holding the single child
 * and elems_1_modifier holding the repeated ones in document order. encode writes them in the same
 * order that decode reads them back. The static lookahead, parse and semiparse families let
 * enclosing elements consume this one as a star, plus or optional occurrence, and the lazily built
 * closures hand those parsers to generic runtime helpers.
 */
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
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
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
public
class Element_modified extends Element
                       implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  static final String  prefix       = "";

  static final String  namespaceURI = "";

  static final String  localName    = "";

  /**
   * Must equal the literal returned by getTagIndex, because the iterator-based lookahead and
   * semiparse identify this class only by comparing a node's tag index with this value.
   */
  public static final int TAG_INDEX   = 27;

  public static final String TAG_NAME    = "modified";

  @Override
  public
  final int getTagIndex ()
  {
    return 27;
  }

  /**
   * Qualified name used both when constructing instances and when matching start and end tags in
   * the SAX parser.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  @User
  public
  Element_simple getElem_1_simple ()
  {
    return this.elem_1_simple;
  }

  @User
  public
  Element_simple setElem_1_simple (Element_simple newElem_1_simple)
  {
    // The previous child is read before the assignment so the caller gets back what was replaced;
    // the new value passes through checkStrict and only its result is stored.
    Element_simple old = getElem_1_simple();
    this.elem_1_simple = checkStrict("newElem_1_simple",
                                     newElem_1_simple);
    return old;
  }

  @User
  public
  Element_modifier[] getElems_1_modifier ()
  {
    // Returns the internal array itself, not a copy, so writes into it change this element's
    // content without passing through checkStar or checkStrict.
    return this.elems_1_modifier;
  }

  @User
  public
  Element_modifier getElem_1_modifier (int i)
  {
    // An index outside 0 to countElems_1_modifier()-1 throws ArrayIndexOutOfBoundsException.
    return this.elems_1_modifier[i];
  }

  public
  int countElems_1_modifier ()
  {
    return this.elems_1_modifier.length;
  }

  @User
  public
  void visitElems_1_modifier (Visitor v)
  {
    // Visits the modifiers in stored order; with an empty array the visitor is never called.
    for (int i = 0; i < this.elems_1_modifier.length; ++i)
    {
      v.visit(this.elems_1_modifier[i]);
    }
  }

  @User
  public
  Element_modifier setElem_1_modifier (int i,
                                       Element_modifier newElem_1_modifier)
  {
    // Reading the old value first means an out-of-range index throws before anything is written.
    Element_modifier old = getElem_1_modifier(i);
    this.elems_1_modifier[i] = checkStrict("newElem_1_modifier",
                                           newElem_1_modifier);
    return old;
  }

  @User
  public
  Element_modifier[] setElems_1_modifier (Element_modifier... newElems_1_modifier)
  {
    Element_modifier[] old = this.elems_1_modifier;
    // The varargs array is cloned before checkStar, so later edits to the caller's array do not
    // reach this element; the previous array is returned as it was.
    this.elems_1_modifier = checkStar("newElems_1_modifier",
                                      newElems_1_modifier.clone());
    return old;
  }

  /**
   * Required single child; after construction through set or the parsers it holds the value
   * returned by checkStrict.
   */
  Element_simple     elem_1_simple;

  /**
   * Repeated children in document order; an empty array stands for zero occurrences.
   */
  Element_modifier[] elems_1_modifier;

  /**
     Parameter-initializing constructor.
  **/
  public
  Element_modified (Element_simple init_elem_1_simple,
                    Element_modifier... init_elems_1_modifier)
  {
    super(name);
    // initAttrs runs before set so that the anonymous subclass created in the SAX parse method can
    // apply its captured attributes during construction.
    initAttrs();
    set(init_elem_1_simple, init_elems_1_modifier);
  }

  /**
     Sets the complete content.
  **/
  public
  void set (Element_simple init_elem_1_simple,
            Element_modifier... init_elems_1_modifier)
  {
    // Both fields are replaced together, and the varargs array is cloned just as in
    // setElems_1_modifier.
    this.elem_1_simple = checkStrict("elem_1_simple", init_elem_1_simple);
    this.elems_1_modifier = checkStar("elems_1_modifier", init_elems_1_modifier.clone());
  }

  /**
     DOM parsing constructor.
  **/
  private
  Element_modified (org.w3c.dom.Element w3cElement,
                    Extension ext,
                    ParseListener<Element> parseListener)
    throws TDOMException
  {
    super(w3cElement);
    int i = 0;
    // parseContent splits the DOM children into content slots: slot 0 holds the simple child and
    // slot 1 the modifier run, so the order of the i++ reads must follow the declared content
    // order.
    ContentMapping mapping = DTD.dtd.parseContent(w3cElement);
    this.elem_1_simple = Element_simple.parse(mapping.getElem(i++),
       ext, parseListener);
    this.elems_1_modifier =
      TypedElement.parseStar(Element_modifier.getParseClosure(),
             mapping.getElem(i++),
             ext, parseListener, Element_modifier.class);
  }

  /**
     Content mapping constructor.
  **/
  Element_modified (ContentMapping mapping,
                    Extension ext,
                    ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Delegates to the DOM constructor with the element taken out of the mapping.
    this(extractElement(mapping), ext, parseListener);
  }

  /**
     Semiparser-initializing constructor (varargs version).
  **/
  @SafeVarargs
  public
  Element_modified (Element... nodes)
    throws TDOMException
  {
    // The cast selects the Attributes overload with no attributes, rather than letting null be
    // read as one more element node.
    this((Attributes)null, nodes);
  }

  /**
     Semiparser-initializing constructor.
  **/
  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_modified (@Opt Attributes attrs,
                    Element... nodes)
    throws TDOMException
  {
    super(name);
    // Supplied attributes go through initAttrs(Attributes), which this class overrides to do
    // nothing.
    if (attrs != null)
    {
      this.initAttrs(attrs);
    }
    initAttrs();
    // Consumes the nodes in content order: exactly one simple element, then as many modifiers as
    // match; for nodes [simple, star, plus], both modifiers are taken and the iterator ends up
    // empty.
    LookaheadIterator<Element> in = new LookaheadIterator<Element>(nodes);
    Element_simple init_elem_1_simple = Element_simple.semiparse(in);
    Element_modifier[] init_elems_1_modifier = Element_modifier.semiparseStar(in);
    // Any node left over after the modifier run does not fit this content model, and the first
    // extra node is named in the error.
    if (in.hasNext())
    {
      throw new TDOMException("expected end, found "
                              + "<" + in.next().getName() + ">");
    }
    set(init_elem_1_simple, init_elems_1_modifier);
  }

  @Override
  public
  final void encode (EncodingOutputStream out,
                     Extension ext)
    throws IOException
  {
    // The write order, simple child then modifier list, must match the read order in decode.
    this.elem_1_simple.encode(false, out, ext);
    encodeStar(false, this.elems_1_modifier, out, ext);
  }

  static
  Element_modified decode (DecodingInputStream in,
                           Extension ext)
    throws IOException, TDOMException
  {
    // Arguments are evaluated left to right, so the simple child is read from the stream before
    // the modifier list.
    return new Element_modified
           (
             Element_simple.decode(in, ext),
             decodeStar
             (
               Element_modifier.getDecodeClosure(),
               in,
               ext,
               Element_modifier.class
             )
           )
    ;
  }

  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> snapshot)
  {
    // Adds the children in document order: the simple child first, then each modifier.
    snapshot.add(this.elem_1_simple);
    for (Element_modifier i : this.elems_1_modifier)
    {
      snapshot.add(i);
    }
  }

  static Element_modified parse (org.w3c.dom.Element w3cElement,
                                 Extension ext,
                                 ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_modified(w3cElement, ext, parseListener);
  }

  static Element_modified parse (ContentMapping mapping,
                                 Extension ext,
                                 ParseListener<Element> parseListener)
    throws TDOMException
  {
    return new Element_modified(mapping, ext, parseListener);
  }

  /**
   * Built on the first call to getParseClosure and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_modified, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_modified, Element, Extension, TDOMException> getParseClosure ()
  {
    if (parseClosure == null)
    {
      // Both factory methods forward to the static parse overloads, letting generic helpers such
      // as TypedElement.parseStar create instances without naming this class.
      parseClosure = new TypedContent.ParsingConstructor<Element_modified, Element, Extension, TDOMException>()
      {

        public
        Element_modified newInstance (ContentMapping mapping, Extension ext, ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_modified.parse(mapping, ext, parseListener);
        }

        public
        Element_modified newInstance (SAXEventStream in, Extension ext, ParseListener<Element> parseListener)
          throws TDOMException
        {
          return Element_modified.parse(in, ext, parseListener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_modified, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_modified, Extension, TDOMException> getDecodeClosure ()
  {
    if (decodeClosure == null)
    {
      // Forwards to decode so that generic decodeStar callers can read instances of this class.
      decodeClosure = new TypedContent.DecodingConstructor<Element_modified, Extension, TDOMException>()
      {

        public
        Element_modified newInstance (DecodingInputStream in, Extension ext)
          throws IOException, TDOMException
        {

          return Element_modified.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty, so attributes offered by either the semiparsing constructor or the SAX parser are not
   * stored.
   */
  @Override
  protected
  void initAttrs (Attributes attrs)
  {
  }

  /**
     Object-static parser for occurrence repetition *.
  **/
  static Element_modified[] parseStar (SAXEventStream in,
      Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    ArrayList<Element_modified> result = new ArrayList<Element_modified>();
    // Stops at the first event that is not a start tag of this element; if nothing matches, the
    // result is an empty array.
    while (lookahead(in, ext, /*strict*/false))
    {
      result.add(parse(in, ext, parseListener));
    }
    return result.toArray(new Element_modified[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition +.
  **/
  static Element_modified[] parsePlus (SAXEventStream in, Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    ArrayList<Element_modified> result = new ArrayList<Element_modified>();
    // The first parse runs without a lookahead check, so at least one element is required and a
    // missing one surfaces as parse's error.
    do
    {
      result.add(parse(in, ext, parseListener));
    }
    while (lookahead(in, ext, /*strict*/false));
    return result.toArray(new Element_modified[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition ?.
  **/
  static
  Element_modified parseOptional (SAXEventStream in, Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    // Returns null rather than throwing when the next event is not this element's start tag.
    if (lookahead(in, ext, /*strict*/false))
    {
      return parse(in, ext, parseListener);
    }
    else
    {
      return null;
    }
  }

  /**
     Lookahead for element.
  **/
  static
  boolean lookahead (SAXEventStream in, Extension ext, boolean strict)
  {
    // Matches on the element name only; ext and strict have no effect on the result.
    if (in.lookaheadStartElement(name))
    {
      return true;
    }
    return false;
  }

  /**
     Element parser.
  **/
  public static
  Element_modified parse (final SAXEventStream in, Extension ext, ParseListener<Element> parseListener)
    throws TDOMException
  {
    // The location taken before the start tag and the one taken before the end tag become the
    // element's start and end positions.
    Location location1 = in.getLocation();
    final Attributes attrs = matchStartElement(in, name);
    // Children are parsed in content order between the matched start tag and end tag.
    Element_simple init_elem_1_simple = Element_simple.parse(in, ext, parseListener);
    Element_modifier[] init_elems_1_modifier = Element_modifier.parseStar(in, ext, parseListener);
    Location location2 = in.getLocation();
    matchEndElement(in, name);
    // The anonymous subclass overrides initAttrs() so that the constructor applies the attributes
    // read from the start tag; as a result, the returned object's getClass() is that anonymous
    // subclass, not Element_modified.
    Element_modified result = new Element_modified(init_elem_1_simple, init_elems_1_modifier)
    {

      @Override
      protected
      void initAttrs ()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(location1, location2);
    // The listener, when one is given, sees the element only after its location has been set.
    if (parseListener != null) parseListener.element(result);
    return result;
  }

  /**
     Object-static parser for occurrence repetition *.
  **/
  static Element_modified[] semiparseStar (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    ArrayList<Element_modified> result = new ArrayList<Element_modified>();
    while (lookahead(in, /*strict*/false))
    {
      result.add(semiparse(in));
    }
    return result.toArray(new Element_modified[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition +.
  **/
  static Element_modified[] semiparsePlus (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    ArrayList<Element_modified> result = new ArrayList<Element_modified>();
    do
    {
      result.add(semiparse(in));
    }
    while (lookahead(in, /*strict*/false));
    return result.toArray(new Element_modified[result.size()]);
  }

  /**
     Object-static parser for occurrence repetition ?.
  **/
  @Opt
  static
  Element_modified semiparseOptional (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    if (lookahead(in, /*strict*/false))
    {
      return semiparse(in);
    }
    else
    {
      return null;
    }
  }

  /**
     Lookahead for element.
  **/
  static
  boolean lookahead (LookaheadIterator<? extends Element> in, boolean strict)
  {
    // An exhausted iterator yields false; otherwise only the next node's tag index is compared,
    // and the node is not consumed.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  /**
     Artificial "semiparser" mapping
     the element content directly from the iterator.
     It does not parse, only inspects and forwards the content
     as the parser result.
  **/
  static
  Element_modified semiparse (LookaheadIterator<? extends Element> in)
    throws TDOMException
  {
    // Nothing is parsed here: a node already built as this element is taken from the iterator and
    // returned as it is.
    if (!in.hasNext())
    {
      throw new TDOMException("expected <" + Element_modified.name + ">"
                              + ", found end");
    }
    Element next = in.lookahead(0);
    // Only a matching node is consumed; on a mismatch the iterator is left at the offending node,
    // which the error names.
    if (next.getTagIndex() == TAG_INDEX)
    {
      return (Element_modified)in.next();
    }
    else
    {
      throw new TDOMException("expected <" + Element_modified.name + ">"
                              + ", found <" + next.getName() + ">");
    }
  }

  /**
     Visitor method implementation::
     ask a visitor to handle/inspect this element.
  **/
  @Override
  public
  void host (Visitor v)
  {
    v.visit(this);
  }

  /**
     Matchable method implementation::
     Try to match with a matcher.
  **/
  @Override
  public
  void identify (BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * Returns this without any checks, since initAttrs stores no attributes.
   */
  public
  final Element_modified checkRequiredAttrs ()
  {
    return this;
  }

  @User
  public static
  TypedDTD.ElementInfo getInterfaceInfo ()
  {
    // A new info object is built on each call from the element name and the class.
    return new TypedDTD.ElementInfo(name, Element_modified.class);
  }
}
