/*
 * Represents an import declaration as a typed XML element whose content is, in order, an optional
 * static modifier, a required identifier and an optional import wildcard, held in three child
 * fields. Instances come from five routes that each fill those fields in that order: the field
 * constructor, a W3C DOM element mapped through the package DTD, a SAX event stream, a binary
 * DecodingInputStream, and semiparsing of a list of already built child elements. encode writes
 * the children in the same order that decode reads them back, so the two must change together.
 * Visitors and matchers reach the instance through host and identify, and getTagIndex supplies the
 * number that semiparsing uses to recognise it.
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

@Undocumented
@SuppressWarnings(
    { "unchecked", "rawtypes" })
public class Element_importDecl
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // Returned by getTagIndex and compared in the semiparsing lookahead and semiparse; semiparse
    // casts any element carrying this index to Element_importDecl, so the value has to stay
    // distinct from the other element classes' indexes.
    public static final int TAG_INDEX = 10;

    // Optional child; null when the declaration has no static modifier, in which case
    // __dumpElementSnapshot leaves it out and encode hands the null to encodeOptional.
    Element_staticModifier elem_1_staticModifier;
    // Required child; set and setElem_1_identifier pass it through Element.checkStrict, while the
    // DOM constructor stores what Element_identifier.parse returns directly.
    Element_identifier elem_1_identifier;
    // Optional child; null when the declaration carries no wildcard.
    Element_importWildcard elem_1_importWildcard;

    public static final String TAG_NAME = "importDecl";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    // Name matched against start and end tags in the SAX path and given to the superclass by the
    // constructors that do not start from a DOM node.
    public static final NamespaceName name = new NamespaceName("importDecl");

    // Goes through set, so the same assignment rules apply as for a later call to set; both
    // optional children may be null.
    public Element_importDecl(Element_staticModifier elem_1_staticModifier, Element_identifier elem_1_identifier, Element_importWildcard elem_1_importWildcard)
    {
        super(name);
        set(elem_1_staticModifier, elem_1_identifier, elem_1_importWildcard);
    }

    // DOM route: DTD.dtd.parseContent maps the element's children onto the content model, and the
    // three slots are then read by position.
    private Element_importDecl(org.w3c.dom.Element element, Extension preferredExtension,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(element);
        int i = 0;
        {
            ContentMapping mapping = DTD.dtd.parseContent(element);
            // The counter i runs 0, 1, 2 across these three reads, so slot 0 is the static
            // modifier, slot 1 the identifier and slot 2 the wildcard; reordering the lines would
            // pair slots with the wrong child types.
            elem_1_staticModifier = TypedElement.parseOptional(Element_staticModifier.getParseClosure(), mapping.getElem(i++), preferredExtension, listener);
            elem_1_identifier = Element_identifier.parse(mapping.getElem(i++), preferredExtension, listener);
            elem_1_importWildcard = TypedElement.parseOptional(Element_importWildcard.getParseClosure(), mapping.getElem(i++), preferredExtension, listener);
        }
    }

    // Takes the DOM element out of a content-mapping slot and delegates to the DOM constructor.
    Element_importDecl(ContentMapping mapping, Extension preferredExtension,
                     TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(mapping), preferredExtension, listener);
    }

    // Semiparsing core; the unused first parameter keeps this signature apart from the public
    // Element... constructor that delegates here.
    @SafeVarargs
    private Element_importDecl(TypedAttribute.__PreAtts preDummy, Element... elements)
        throws TdomContentException
    {
        super(name);
        // Java evaluates the arguments of set left to right, so the three semiparse calls consume
        // from the same iterator in content order. If the array holds a complete declaration
        // followed by one more element, that element is still unread afterwards.
        LookaheadIterator<Element> i = new LookaheadIterator<>(elements);
        set(Element_staticModifier.semiparseOptional(i), Element_identifier.semiparse(i), Element_importWildcard.semiparseOptional(i));
        // Anything left once the content model is satisfied is rejected with a
        // TdomContentException that names the first leftover element.
        if (i.hasNext())
            throw new TdomContentException(null, i.next().getName());
    }

    // Content is built first through the semiparsing core; attributes are applied afterwards and
    // only when attrs is non-null.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_importDecl(Attributes attrs, Element... elements)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);

        if (attrs != null)
            this.initAttrsSafe(null, null, attrs);
    }

    // Attribute-free variant of the semiparsing constructor.
    @SafeVarargs
    public Element_importDecl(Element... elements)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);
    }

    // setters

    public void set(Element_staticModifier elem_1_staticModifier, Element_identifier elem_1_identifier, Element_importWildcard elem_1_importWildcard)
    {
        // Optional children are stored as given, null included.
        this.elem_1_staticModifier = elem_1_staticModifier;
        // The identifier is the one child checked here, through Element.checkStrict under its
        // field name.
        this.elem_1_identifier = Element.checkStrict("elem_1_identifier", elem_1_identifier);
        this.elem_1_importWildcard = elem_1_importWildcard;
    }

    // Writes the children in content order, the optional two through encodeOptional; decode reads
    // them in this same order.
    @Override
    public final void encode(EncodingOutputStream out, Extension preferredExtension)
        throws IOException
    {
        encodeOptional(false, this.elem_1_staticModifier, out, preferredExtension);
        this.elem_1_identifier.encode(false, out, preferredExtension);
        encodeOptional(false, this.elem_1_importWildcard, out, preferredExtension);
    }

    // The argument expressions run left to right, which fixes the read order from the stream to
    // match encode; the field constructor then applies set to the results.
    static Element_importDecl decode(DecodingInputStream in, Extension preferredExtension)
        throws IOException, TdomContentException
    {
        return new Element_importDecl(
                decodeOptional(Element_staticModifier.getDecodeClosure(), in, preferredExtension),
                Element_identifier.decode(in, preferredExtension),
                decodeOptional(Element_importWildcard.getDecodeClosure(), in, preferredExtension));
    }

    // Appends the present children in content order, leaving out null optionals, so the list grows
    // by one to three entries.
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elements)
    {
        if (this.elem_1_staticModifier != null)
            elements.add(this.elem_1_staticModifier);
        elements.add(this.elem_1_identifier);
        if (this.elem_1_importWildcard != null)
            elements.add(this.elem_1_importWildcard);
    }

    // index
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // component: elem_1_staticModifier
    @Undocumented
    public boolean hasElem_1_staticModifier()
    {
        return this.elem_1_staticModifier != null;
    }

    @Undocumented
    @Opt
    public Element_staticModifier getElem_1_staticModifier()
    {
        return this.elem_1_staticModifier;
    }

    // Returns the previous value; the new one goes through Element.checkStrict, whereas set stores
    // the static modifier as given.
    @Undocumented
    public Element_staticModifier setElem_1_staticModifier(Element_staticModifier newElem_1_staticModifier)
    {
        Element_staticModifier oldElem_1_staticModifier = this.getElem_1_staticModifier();
        this.elem_1_staticModifier = Element.checkStrict("newElem_1_staticModifier", newElem_1_staticModifier);
        return oldElem_1_staticModifier;
    }

    // component: elem_1_identifier
    @Undocumented
    public Element_identifier getElem_1_identifier()
    {
        return this.elem_1_identifier;
    }

    @Undocumented
    public Element_identifier setElem_1_identifier(Element_identifier newElem_1_identifier)
    {
        Element_identifier oldElem_1_identifier = this.getElem_1_identifier();
        this.elem_1_identifier = Element.checkStrict("newElem_1_identifier", newElem_1_identifier);
        return oldElem_1_identifier;
    }

    // component: elem_1_importWildcard
    @Undocumented
    public boolean hasElem_1_importWildcard()
    {
        return this.elem_1_importWildcard != null;
    }

    @Undocumented
    @Opt
    public Element_importWildcard getElem_1_importWildcard()
    {
        return this.elem_1_importWildcard;
    }

    @Undocumented
    public Element_importWildcard setElem_1_importWildcard(Element_importWildcard newElem_1_importWildcard)
    {
        Element_importWildcard oldElem_1_importWildcard = this.getElem_1_importWildcard();
        this.elem_1_importWildcard = Element.checkStrict("newElem_1_importWildcard", newElem_1_importWildcard);
        return oldElem_1_importWildcard;
    }

    // DOM entry point for callers outside the class; wraps the private DOM constructor.
    static Element_importDecl parse(org.w3c.dom.Element e, Extension preferredExtension,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_importDecl(e, preferredExtension, listener);
    }

    static Element_importDecl parse(ContentMapping m, Extension preferredExtension,
                                  TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_importDecl(m, preferredExtension, listener);
    }

    // ParsingConstructor
    private static TypedContent.ParsingConstructor<? extends Element_importDecl, Element, Extension, RuntimeException> parseClosure;

    // Built on the first call and cached in the static field, so later calls return the same
    // object; the constructor above hands such closures of its child classes to
    // TypedElement.parseOptional, and this one serves the same purpose for importDecl from a
    // content mapping or a SAX stream.
    static TypedContent.ParsingConstructor<? extends Element_importDecl, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_importDecl, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Element_importDecl newInstance(ContentMapping mapping, Extension dialect,
                                                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                    {
                        return Element_importDecl.parse(mapping, dialect, listener);
                    }

                    @Override
                    public Element_importDecl newInstance(SAXEventStream stream, Extension dialect,
                                                        TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
                    {
                        return Element_importDecl.parse(stream, dialect, listener);
                    }
                };

        return parseClosure;
    }

    // DecodingConstructor
    private static TypedContent.DecodingConstructor<? extends Element_importDecl, Extension, RuntimeException> decodeClosure;

    // Cached the same way; the closure only forwards to decode, in the form decodeOptional takes.
    static TypedContent.DecodingConstructor<? extends Element_importDecl, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_importDecl, Extension, RuntimeException>()
                {
                    @Override
                    public Element_importDecl newInstance(DecodingInputStream in, Extension dialect)
                        throws IOException, TdomContentException
                    {
                        return Element_importDecl.decode(in, dialect);
                    }
                };

        return decodeClosure;
    }

  // Parses zero or more consecutive importDecl elements, stopping at the first event that is not
  // an importDecl start tag; with none present the result is an empty array.
  static Element_importDecl[] parseStar(
          SAXEventStream parent, Extension preferredExtension,
          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      List<Element_importDecl> list = new ArrayList<Element_importDecl>();
      while (Element_importDecl.lookahead(parent, preferredExtension, false))
          list.add(parse(parent, preferredExtension, listener));
      return list.toArray(new Element_importDecl[list.size()]);
  }

  // The first parse runs before any lookahead, so at least one importDecl is required and its
  // absence is left to parse to report.
  static Element_importDecl[] parsePlus(
          SAXEventStream parent, Extension preferredExtension,
          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      List<Element_importDecl> list = new ArrayList<Element_importDecl>();
      do
          list.add(parse(parent, preferredExtension, listener));
      while (Element_importDecl.lookahead(parent, preferredExtension, false));
      return list.toArray(new Element_importDecl[list.size()]);
  }

  // Returns null without consuming anything when the next start tag is not importDecl.
  static Element_importDecl parseOptional(
          SAXEventStream parent, Extension preferredExtension,
          TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      if (Element_importDecl.lookahead(parent, preferredExtension, false))
          return parse(parent, preferredExtension, listener);
      else
          return null;
  }

  // Checks only the name of the next start tag; preferredExtension and outer are not used.
  static boolean lookahead(SAXEventStream parent, Extension preferredExtension, boolean outer)
  {
      return parent.lookaheadStartElement(name);
  }

  /** parse <code>importDecl</code>-Element */
  public static Element_importDecl parse(SAXEventStream parent, Extension preferredExtension,
      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
      // The start location is taken before the start tag is consumed; the end location is taken
      // after the children but before the end tag.
      Location loc__start = parent.getLocation();

      {
          matchStartElement(parent, name);
      }

    // Ethereals directly after the start tag are collected before any child is parsed and later
    // attached as the element's preceding ethereals.
    List pre = extractEthereals(parent);

    // Children are read from the stream strictly in content order: optional static modifier,
    // required identifier, optional wildcard.
    Element_staticModifier param_1_staticModifier = Element_staticModifier.parseOptional(parent, preferredExtension, listener);
    Element_identifier param_1_identifier = Element_identifier.parse(parent, preferredExtension, listener);
    Element_importWildcard param_1_importWildcard = Element_importWildcard.parseOptional(parent, preferredExtension, listener);

      Location loc__end = parent.getLocation();

      {
          matchEndElement(parent, name);
      }

      final Element_importDecl ctorResult =
          new Element_importDecl(
          param_1_staticModifier, param_1_identifier, param_1_importWildcard
                          );

      ctorResult.setLocation(loc__start, loc__end);
      if (!pre.isEmpty())
          ctorResult.getPrecedingEthereals().addAll(pre);
      // Ethereals after the end tag become trailing ethereals of this element's container; empty
      // lists are not added.
      List post = extractEthereals(parent);
      if (!post.isEmpty())
          ctorResult.getEtherealContainer().getTrailingEthereals().addAll(post);

      // The listener is called only once the element is complete, so listener calls made by nested
      // child parses come before this one.
      if (listener != null)
          listener.element(ctorResult);

    return ctorResult;
  }


  // Semiparsing counterpart of parseStar: takes importDecl entries from the head of the iterator
  // until the head is missing or has another tag index.
  static Element_importDecl[] semiparseStar(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
      List<Element_importDecl> list = new ArrayList<Element_importDecl>();
      while (Element_importDecl.lookahead(i, false))
          list.add(semiparse(i));
      return list.toArray(new Element_importDecl[list.size()]);
  }

  // semiparse runs before the first lookahead, so an empty iterator or a different head throws
  // instead of yielding an empty array.
  static Element_importDecl[] semiparsePlus(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
      List<Element_importDecl> list = new ArrayList<Element_importDecl>();
      do
          list.add(semiparse(i));
      while (Element_importDecl.lookahead(i, false));
      return list.toArray(new Element_importDecl[list.size()]);
  }

  // Returns null and consumes nothing when the head is absent or is not an importDecl.
  @Opt
  static Element_importDecl semiparseOptional(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
      if (Element_importDecl.lookahead(i, false))
          return semiparse(i);
      else
          return null;
  }


  // True only when an element remains and its tag index equals TAG_INDEX; outer is not used.
  static boolean lookahead(LookaheadIterator<? extends Element> i, boolean outer)
  {
      return i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  // Peeks before consuming, so on a mismatch the iterator is left unchanged and the exception
  // names the unexpected element; an exhausted iterator raises TdomContentEndException instead.
  static Element_importDecl semiparse(LookaheadIterator<? extends Element> i)
      throws TdomContentException
  {
        if (i.hasNext())
        {
          Element element = i.lookahead(0); // look-ahead
          if (element.getTagIndex() == TAG_INDEX)
              return (Element_importDecl)i.next();
          else
              throw new TdomContentException(null, element.getName());
        }
        else throw new TdomContentEndException(null);
  }

    // Passes this with its static type Element_importDecl, so overload resolution picks the visit
    // method declared for that type.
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

    // Checks nothing and returns this, so calls can be chained.
    public final Element_importDecl checkRequiredAttrs()
    {
        return this;
    }

    // Builds a new ElementInfo on each call, pairing the tag name with this class.
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_importDecl.class);
    }
}
