/*
 * Represents the importWildcard element, a typed XML element with no children and no stored
 * attributes, which Element_importDecl holds as its optional last child. It offers the same
 * construction routes as the package's other element classes (field constructor, DOM, SAX, binary
 * decode and semiparsing), but none of them has content to read: encode writes nothing and decode
 * reads nothing, so whether a wildcard exists is carried by how the enclosing element handles the
 * optional slot. The SAX parser consumes the start and end tags and records locations and
 * surrounding ethereals. Semiparsing recognises instances by TAG_INDEX.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
@SuppressWarnings(
    { "unchecked", "rawtypes" })
public class Element_importWildcard
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // Distinct from importDecl's 10; lookahead and semiparse compare against it and cast any
    // element carrying it to this class.
    public static final int TAG_INDEX = 222;


    public static final String TAG_NAME = "importWildcard";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    // Name matched by the SAX lookahead and tag checks, and given to the superclass by the
    // constructors that do not start from a DOM node.
    public static final NamespaceName name = new NamespaceName("importWildcard");

    // set has nothing to assign here; the element is complete once the name reaches the
    // superclass. A call with no arguments resolves to this constructor, since Java prefers it
    // over the varargs ones.
    public Element_importWildcard()
    {
        super(name);
        set();
    }

    // DOM route: no content is read from the node; only the superclass receives it.
    private Element_importWildcard(org.w3c.dom.Element element, Extension preferredExtension,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(element);
    }

    // Pulls the DOM element out of its content-mapping slot and delegates to the DOM constructor.
    Element_importWildcard(ContentMapping mapping, Extension preferredExtension,
                     TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(mapping), preferredExtension, listener);
    }

    // The unused dummy parameter keeps this apart from the public varargs constructor. Children
    // arrive as TypedSubstantial rather than Element and are handed to semiparseEmpty; none is
    // stored.
    @SafeVarargs
    private Element_importWildcard(TypedAttribute.__PreAtts preDummy, TypedSubstantial<Extension> ... elements)
        throws TdomContentException
    {
        super(name);
        semiparseEmpty(elements);
        set();
    }

    // Content goes through the semiparsing core first; attributes are applied afterwards and only
    // when attrs is non-null.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_importWildcard(Attributes attrs, TypedSubstantial<Extension> ... elements)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);

        if (attrs != null)
            this.initAttrsSafe(null, null, attrs);
    }

    // Attribute-free variant of the semiparsing constructor.
    @SafeVarargs
    public Element_importWildcard(TypedSubstantial<Extension> ... elements)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);
    }

    // setters

    public void set()
    {
    }

    // Writes nothing, as there are no children; presence in the stream rests on the enclosing
    // element's encoding of the slot, which importDecl does through encodeOptional.
    @Override
    public final void encode(EncodingOutputStream out, Extension preferredExtension)
        throws IOException
    {
    }

    // Consumes no input and returns a fresh instance, matching encode, which writes nothing.
    static Element_importWildcard decode(DecodingInputStream in, Extension preferredExtension)
        throws IOException, TdomContentException
    {
        return new Element_importWildcard(
                );
    }

    // Adds nothing, since the element has no children.
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elements)
    {
    }

    // index
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // DOM entry point wrapping the private DOM constructor.
    static Element_importWildcard parse(org.w3c.dom.Element e, Extension preferredExtension,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_importWildcard(e, preferredExtension, listener);
    }

    static Element_importWildcard parse(ContentMapping m, Extension preferredExtension,
                                  TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_importWildcard(m, preferredExtension, listener);
    }

    // ParsingConstructor
    private static TypedContent.ParsingConstructor<? extends Element_importWildcard, Element, Extension, RuntimeException> parseClosure;

    // Built on the first call and cached in the static field; Element_importDecl's DOM constructor
    // passes this closure to TypedElement.parseOptional for its wildcard slot.
    static TypedContent.ParsingConstructor<? extends Element_importWildcard, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_importWildcard, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Element_importWildcard newInstance(ContentMapping mapping, Extension dialect,
                                                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                    {
                        return Element_importWildcard.parse(mapping, dialect, listener);
                    }

                    @Override
                    public Element_importWildcard newInstance(SAXEventStream stream, Extension dialect,
                                                        TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                    {
                        return Element_importWildcard.parse(stream, dialect, listener);
                    }
                };

        return parseClosure;
    }

    // DecodingConstructor
    private static TypedContent.DecodingConstructor<? extends Element_importWildcard, Extension, RuntimeException> decodeClosure;

    // Cached the same way and forwarding to decode; Element_importDecl hands it to decodeOptional
    // when decoding.
    static TypedContent.DecodingConstructor<? extends Element_importWildcard, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_importWildcard, Extension, RuntimeException>()
                {
                    @Override
                    public Element_importWildcard newInstance(DecodingInputStream in, Extension dialect)
                        throws IOException, TdomContentException
                    {
                        return Element_importWildcard.decode(in, dialect);
                    }
                };

        return decodeClosure;
    }

  // Reads wildcards while the next start tag is importWildcard; with none present the result is an
  // empty array.
  static Element_importWildcard[] parseStar(
          SAXEventStream parent, Extension preferredExtension,
          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      List<Element_importWildcard> list = new ArrayList<Element_importWildcard>();
      while (Element_importWildcard.lookahead(parent, preferredExtension, false))
          list.add(parse(parent, preferredExtension, listener));
      return list.toArray(new Element_importWildcard[list.size()]);
  }

  // The first parse runs without a lookahead, so at least one element is required.
  static Element_importWildcard[] parsePlus(
          SAXEventStream parent, Extension preferredExtension,
          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      List<Element_importWildcard> list = new ArrayList<Element_importWildcard>();
      do
          list.add(parse(parent, preferredExtension, listener));
      while (Element_importWildcard.lookahead(parent, preferredExtension, false));
      return list.toArray(new Element_importWildcard[list.size()]);
  }

  // Element_importDecl's SAX parse calls this for its last slot; null means the declaration has no
  // wildcard.
  static Element_importWildcard parseOptional(
          SAXEventStream parent, Extension preferredExtension,
          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      if (Element_importWildcard.lookahead(parent, preferredExtension, false))
          return parse(parent, preferredExtension, listener);
      else
          return null;
  }

  // Only the next start tag's name is checked; preferredExtension and outer are not used.
  static boolean lookahead(SAXEventStream parent, Extension preferredExtension, boolean outer)
  {
      return parent.lookaheadStartElement(name);
  }

  /** parse <code>importWildcard</code>-Element */
  public static Element_importWildcard parse(SAXEventStream parent, Extension preferredExtension,
      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      // Taken before the start tag is consumed, while the end location below is taken after the
      // inner ethereals but before the end tag.
      Location loc__start = parent.getLocation();

      {
          matchStartElement(parent, name);
      }

    // Ethereals between the start and end tags of this empty element are attached as preceding
    // ethereals of the new instance.
    List pre = extractEthereals(parent);


      Location loc__end = parent.getLocation();

      {
          matchEndElement(parent, name);
      }

      // Built through the no-argument constructor, since there is no content to pass.
      final Element_importWildcard ctorResult =
          new Element_importWildcard(
                          );

      ctorResult.setLocation(loc__start, loc__end);
      if (!pre.isEmpty())
          ctorResult.getPrecedingEthereals().addAll(pre);
      // Ethereals after the end tag become trailing ethereals of the container; empty lists are
      // left out.
      List post = extractEthereals(parent);
      if (!post.isEmpty())
          ctorResult.getEtherealContainer().getTrailingEthereals().addAll(post);

      // The listener receives the finished element, with its locations and ethereals already set.
      if (listener != null)
          listener.element(ctorResult);

    return ctorResult;
  }


  // Takes wildcards from the head of the iterator until the head is missing or carries another tag
  // index.
  static Element_importWildcard[] semiparseStar(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
      List<Element_importWildcard> list = new ArrayList<Element_importWildcard>();
      while (Element_importWildcard.lookahead(i, false))
          list.add(semiparse(i));
      return list.toArray(new Element_importWildcard[list.size()]);
  }

  // semiparse runs before the first lookahead, so an empty iterator or a different head throws.
  static Element_importWildcard[] semiparsePlus(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
      List<Element_importWildcard> list = new ArrayList<Element_importWildcard>();
      do
          list.add(semiparse(i));
      while (Element_importWildcard.lookahead(i, false));
      return list.toArray(new Element_importWildcard[list.size()]);
  }

  // Nothing is consumed when this returns null.
  @Opt
  static Element_importWildcard semiparseOptional(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
      if (Element_importWildcard.lookahead(i, false))
          return semiparse(i);
      else
          return null;
  }


  // Needs a remaining element whose tag index is 222; outer is not used.
  static boolean lookahead(LookaheadIterator<? extends Element> i, boolean outer)
  {
      return i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  // Peeks first, so a mismatch leaves the iterator untouched and the error names the unexpected
  // element; an empty iterator gives TdomContentEndException instead.
  static Element_importWildcard semiparse(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
        if (i.hasNext())
        {
          Element element = i.lookahead(0); // look-ahead
          if (element.getTagIndex() == TAG_INDEX)
              return (Element_importWildcard)i.next();
          else
              throw new TdomContentException(null, element.getName());
        }
        else throw new TdomContentEndException(null);
  }

    // Passes this with its static type, so overload resolution picks the visit method declared for
    // Element_importWildcard.
    @Override
    public void host (Visitor v)
    {
        v.visit(this);
    }

    // Same dispatch for matchers, through action.
    @Override
    public void identify (BaseMatcher v)
    {
        v.action(this);
    }

    // No attributes are checked; returns this so calls can be chained.
    public final Element_importWildcard checkRequiredAttrs()
    {
        return this;
    }

    // Returns a new ElementInfo on each call, linking the tag name to this class.
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_importWildcard.class);
    }
}
