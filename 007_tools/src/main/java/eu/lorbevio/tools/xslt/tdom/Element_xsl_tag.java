/*
 * Wraps the XSLT tag element, whose content is text only (#PCDATA) and which has no attributes.
 * Text is held as UnmixedContent items in the public CheckedList content, and that same list is
 * returned by getContent. DOM parsing, SAX parsing, semiparsing and decoding all fill that list
 * through the shared ContentFactory and the mixed-content helpers. The factory creates only text
 * items and has no child element closures. The stream, lookahead and closure methods follow the
 * same pattern as the other element wrappers, and this element is recognised by tag index 26.
 */
package eu.lorbevio.tools.xslt.tdom;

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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * wrapper class for an element named <xsl:tag>.
 * <p>
 * This element is defined by the following DTD declaration:
 *
 * <pre>
 * 
 * &lt;!ELEMENT xsl:tag (#PCDATA)&gt;
 * &lt;!-- no attributes --&gt;
 * 
 *
 * </pre>
 */
@User
public class Element_xsl_tag extends Element
                             implements TypedElement.PCDataContainer,
                                        Visitable<Visitor>,
                                        Matchable<BaseMatcher>
{


  /**
   * The items are appended after super returns, when the content list field has already been
   * initialised. The initAttrs() hook then runs, followed by set().
   */
  public Element_xsl_tag (UnmixedContent... content)
  {
    super(name);
    this.content.addAll(Arrays.asList(content));
    this.initAttrs();
    set();
  }


  /**
   * parseMixed fills the content list from the DOM element's children; as the set() javadoc
   * states, set() is not called on this path.
   */
  private Element_xsl_tag (org.w3c.dom.Element that,
                           Extension tdomPlusExtension,
                           TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    super(that);
    parseMixed(factory(),
               tdomPlusExtension,
               _listener,
               that,
               content);
  }


  /**
   * Unwraps the ContentMapping to its DOM element and takes the DOM parsing path.
   */
  Element_xsl_tag (ContentMapping that,
                   Extension tdomPlusExtension,
                   TypedNode.ParseListener<Element> _listener) throws TDOMException
  {

    this(extractElement(that), tdomPlusExtension, _listener);
  }


  /**
   * Wraps the string as the single text item. Example: a string argument gives a content list of
   * size 1.
   */
  @User
  public Element_xsl_tag (String pcdata)
  {
    this(new UnmixedContent(pcdata));
  }


  @SafeVarargs
  public Element_xsl_tag (TypedSubstantial<Extension>... content) throws TDOMException
  {
    this ((Attributes) null, content);
  }


  /**
   * Any explicit attributes are passed to initAttrs(Attributes), which ignores them because the
   * element declares no attributes. semiparseMixed converts the given nodes into this.content.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xsl_tag (@Opt Attributes attr,
                          TypedSubstantial<Extension>... content) throws TDOMException
  {
    super(name);
    if (attr != null)
      initAttrs(attr);
    initAttrs();
    semiparseMixed(factory(),
                   content,
                   this.content);
    set();
  }


  /**
   * Passes the shared zero-length array, so the content list starts empty.
   */
  @User
  public Element_xsl_tag ()
  {
    this(EMPTY_CONTENT);
  }


  /**
   * Post-processing hook for constructors. This is called at the end of the
   * building, semiparsing and decoding constructors (but not of the DOM
   * parsing constructor), and can be used to perform additional processing,
   * typically normalization or additional consistency checks.
   *
   * The implementation provided here does nothing.
   */
  public void set ()
  {
  }


  /**
   * Writes the item count before the items; decode reads them back through decodeMixed with the
   * same factory.
   */
  @Override
  final public void encode (EncodingOutputStream out,
                            Extension tdomPlusExtension) throws IOException
  {
    encodeMixed(out,
                tdomPlusExtension,
                content.size(),
                content.iterator());
  }


  /**
   * The class UnmixedContent.class is passed in, and the cast expects decodeMixed to return an
   * array of that component type. The array then goes through the building constructor.
   */
  static Element_xsl_tag decode (DecodingInputStream in,
                                 Extension tdomPlusExtension) throws IOException
  {
    return new Element_xsl_tag((UnmixedContent[]) decodeMixed(factory(),
                                                              in,
                                                              tdomPlusExtension,
                                                              UnmixedContent.class,
                                                              -1));
  }


  /**
   * Method to contribute the content of this element to a snapshot of the
   * tree.
   */
  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> container)
  {
    // mixed content
    for (UnmixedContent e : content)
      container.add(e.getContent());
    // Adds the inner content of each item rather than the wrapper itself. An empty list adds
    // nothing.
    return;
  }


  @Override
  final public int getTagIndex ()
  {
    return TAG_INDEX;
  }


  @Override
  public String getPCData ()
  {
    // Hands this element to the static helper that gathers its text.
    return getPCData(this);
  }


  /**
   * Converts text into UnmixedContent items for the mixed-content parse, semiparse and decode
   * helpers.
   */
  private static class ContentFactory
          extends MixedContentFactory<Element.UnmixedContent, Element, Extension>
  {

    ContentFactory ()
    {
      super(true);
    }


    @Override
    public UnmixedContent createContent (String s)
    {
      // Each text run becomes one UnmixedContent item.
      return new UnmixedContent(s);
    }


    /**
     * Has no valid case, because #PCDATA allows no child elements; with assertions enabled it
     * fails, otherwise it returns null.
     */
    @SuppressWarnings("unused")
    @Override
    public UnmixedContent createContent (int tag_index,
                                         TypedElement e)
    {
      // pure PCDATA content has no element children
      assert false : false;
      return null;
    }


    /**
     * Never filled here, because the element has no child element types. A lookup by any index
     * therefore throws IndexOutOfBoundsException.
     */
    final private static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures = new ArrayList<>();


    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure (int tag_index)
    {
      return parseClosures.get(tag_index);
    }


    /**
     * Stays empty for the same reason as parseClosures.
     */
    final private static ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeClosures = new ArrayList<>();


    @Override
    public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure (int tag_index)
    {
      return decodeClosures.get(tag_index);
    }

  }


  private static ContentFactory factory;


  /**
   * The factory is created on the first call and then shared by every instance.
   */
  private static ContentFactory factory ()
  {
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }


  /**
   * Public and final: callers can modify the list itself, but the field cannot be rebound to
   * another list.
   */
  final @User public CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();


  /**
   * Clears the list and then adds the new items in their given order; an empty argument leaves the
   * element without text.
   */
  @User
  public void setContent (UnmixedContent... newContent)
  {
    content.clear();
    content.addAll(Arrays.asList(newContent));
  }


  /**
   * Returns the list of mixed content elements.
   * It is possible to manipulate this list (add, remove, and replace elements).
   */
  @Override
  @User
  public List<UnmixedContent> getContent ()
  {
    // Returns the live list, so changes to it change this element.
    return content;
  }


  // GENERATED-HIDDEN
  public static final @User UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];


  static Element_xsl_tag parse (org.w3c.dom.Element that,
                                Extension tdomPlusExtension,
                                TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    return new Element_xsl_tag(that, tdomPlusExtension, _listener);
  }


  static Element_xsl_tag parse (ContentMapping that,
                                Extension tdomPlusExtension,
                                TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    return new Element_xsl_tag(that, tdomPlusExtension, _listener);
  }


  /**
   * Built on the first call and reused afterwards; both overloads forward to the static parse
   * methods.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_tag, Element, Extension> getParseClosure ()
  {
    // singleton
    if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Element_xsl_tag, Element, Extension>() {

          @Override
          public Element_xsl_tag newInstance (ContentMapping that,
                                              Extension tdomPlusExtension,
                                              TypedNode.ParseListener<Element> _listener) throws TDOMException
          {
            return parse(that, tdomPlusExtension, _listener);
          }


          @Override
          public Element_xsl_tag newInstance (SAXEventStream astream,
                                              Extension tdomPlusExtension,
                                              TypedNode.ParseListener<Element> _listener) throws TDOMException
          {
            return parse(astream, tdomPlusExtension, _listener);
          }

        };

      }
    return parseClosure;
  }


  /**
   * Lazily created like the parse closure, and it forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_xsl_tag, Extension> getDecodeClosure ()
  {
    // singleton
    if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_tag, Extension>() {

          @Override
          public Element_xsl_tag newInstance (DecodingInputStream that,
                                              Extension tdomPlusExtension) throws IOException
          {
            return decode(that, tdomPlusExtension);
          }

        };

      }
    return decodeClosure;
  }


  // GENERATED-HIDDEN
  @Override
  protected void initAttrs (Attributes attr)
  {
    // + no attributes
  }


  /**
   * Collects zero or more consecutive tag elements and stops at the first start tag with another
   * name.
   */
  static Element_xsl_tag[] parseStar (SAXEventStream astream,
                                      Extension tdomPlusExtension,
                                      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_xsl_tag> collection = new ArrayList<>();
    while (lookahead(astream, tdomPlusExtension, false))
      collection.add(parse(astream, tdomPlusExtension, _listener));
    return collection.toArray(new Element_xsl_tag[collection.size()]);
  }


  /**
   * The first element is parsed without a lookahead check, so the result always has at least one
   * entry or parse throws.
   */
  static Element_xsl_tag[] parsePlus (SAXEventStream astream,
                                      Extension tdomPlusExtension,
                                      TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_xsl_tag> collection = new ArrayList<>();
    do
      collection.add(parse(astream, tdomPlusExtension, _listener));
    while (lookahead(astream, tdomPlusExtension, false));
    return collection.toArray(new Element_xsl_tag[collection.size()]);
  }


  /**
   * Returns null when the next start tag has another name.
   */
  static Element_xsl_tag parseOptional (SAXEventStream astream,
                                        Extension tdomPlusExtension,
                                        TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    if (lookahead(astream, tdomPlusExtension, false))
      return parse(astream, tdomPlusExtension, _listener);
    else
      return null;
  }


  static boolean lookahead (SAXEventStream astream,
                            Extension tdomPlusExtension,
                            boolean parserValidation)
  {
    // Decides only by the name of the upcoming start tag, without consuming it.
    if (astream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }


  public static Element_xsl_tag parse (SAXEventStream astream,
                                       Extension tdomPlusExtension,
                                       TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    // The start location is taken before the start tag and the end location before the end tag;
    // between them, parseMixed consumes the text.
    Location startLocation = astream.getLocation();
    final Attributes attr = matchStartElement(astream, name);
    UnmixedContent[] content = (UnmixedContent[]) parseMixed(factory(),
                                                             astream,
                                                             tdomPlusExtension,
                                                             _listener,
                                                             EMPTY_CONTENT);
    Location endLocation = astream.getLocation();
    matchEndElement(astream, name);
    // The anonymous subclass forwards the captured attributes to initAttrs(Attributes), which does
    // nothing for this element.
    Element_xsl_tag result = new Element_xsl_tag(content) {
      @Override
      protected void initAttrs ()
      {
        initAttrs(attr);
      }

    };
    result.setLocation(startLocation, endLocation);
    // Notified only after the locations are set.
    if (_listener != null)
      _listener.element(result);
    return result;
  }


  // GENERATED-HIDDEN
  static Element_xsl_tag[] semiparseStar (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    // Consumes matching built elements; an empty stream yields an empty array.
    ArrayList<Element_xsl_tag> collection = new ArrayList<>();
    while (lookahead(stream, false))
      collection.add(semiparse(stream));
    return collection.toArray(new Element_xsl_tag[collection.size()]);
  }


  // GENERATED-HIDDEN
  static Element_xsl_tag[] semiparsePlus (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    // The first semiparse call has no lookahead guard, so an empty or mismatched stream throws.
    ArrayList<Element_xsl_tag> collection = new ArrayList<>();
    do
      collection.add(semiparse(stream));
    while (lookahead(stream, false));
    return collection.toArray(new Element_xsl_tag[collection.size()]);
  }


  // GENERATED-HIDDEN
  static @Opt Element_xsl_tag semiparseOptional (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    if (lookahead(stream, false))
      return semiparse(stream);
    else
      return null;
  }


  // GENERATED-HIDDEN
  static boolean lookahead (LookaheadIterator<? extends Element> stream,
                            boolean parserValidation)
  {
    // Guards lookahead(0) against an exhausted stream.
    if (!stream.hasNext())
      {
        // no more tokens
        return false;
      }
    Element next = stream.lookahead(0);
    return next.getTagIndex() == TAG_INDEX;
  }


  // GENERATED-HIDDEN
  static Element_xsl_tag semiparse (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    // Throws when the stream is empty or the next element has another tag index; otherwise it
    // consumes the element and returns it.
    if (!stream.hasNext())
      {
        throw new TDOMException("expected <" + name + ">, found end");
      }
    Element next = stream.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      {
        // The cast depends on tag index 26 identifying this class.
        return (Element_xsl_tag) stream.next();
      }
    throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }


  @Override
  public void host (Visitor visitor)
  {
    // Double dispatch to the visitor overload for this type.
    visitor.visit(this);
  }


  @Override
  public void identify (BaseMatcher matcher)
  {
    matcher.action(this);
  }


  private static TypedContent.ParsingConstructor<? extends Element_xsl_tag, Element, Extension> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_xsl_tag, Extension> decodeClosure;


  // GENERATED-HIDDEN
  final public Element_xsl_tag checkRequiredAttrs ()
  {
    // + no attributes
    return this;
  }


  /**
   * @exclude
   */
  @User
  static public TypedDTD.ElementInfo getInterfaceInfo ()
  {
    // Element metadata with no attribute entries, because none are declared.
    return new TypedDTD.ElementInfo(name,
                                    Element_xsl_tag.class);
  }

  public final static String TAG_NAME = "xsl:tag";
  final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  final static String prefix = "xsl";
  final static String localName = "tag";
  public final static int TAG_INDEX = 26;
  /**
   * The qualified name used for lookahead, tag matching and error messages; it combines the XSLT
   * namespace URI, the xsl prefix and the local name tag.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI,
                                                             prefix,
                                                             localName);

}
