/*
 * Models the XSLT xsl:comment element as a typed tree node. The node holds one optional xml:space
 * attribute and a mixed list of text and fourteen kinds of instruction child elements. Instances
 * are built directly by user code, parsed from a DOM element or a SAX event stream, semiparsed
 * from a run of already typed nodes, or decoded from a binary stream. encode writes the attribute
 * and then the content, in the order decode reads them back. A lazily created static
 * ContentFactory maps child names to alternative indices and to per-kind parse and decode
 * closures, which the inherited mixed-content helpers use. Attributes arriving with parsed or
 * decoded input are applied through an anonymous subclass that overrides initAttrs, because the
 * constructor runs that hook after the content is filled.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
 * getTagIndex returns TAG_INDEX, and the semiparse lookahead compares that value to recognise
 * instances of this class among other Element nodes without an instanceof test.
 */
@User
public class Element_xsl_comment extends Element implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * The semiparse path compares this number with getTagIndex() of the next node and then casts on
   * a match, so it must differ from the index of every other element class.
   */
  public static final int TAG_INDEX = 14;

  /**
   * The xml:space attribute: optional, not fixed and without a default; a shared "unspecified"
   * instance stands for absence.
   */
  @User
  public static class Attr_xml_space extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
  /** The attribute name: http://www.w3.org/XML/1998/namespace: space */

  @User
  static public final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");
  
  /**
   * Null because the attribute is implied and has no default; getDefaultValue returns it
   * unchanged.
   */
  final static String defaultValue = null;

  /** Safe instance of this attribute, but "unspecified" */
  public final static Attr_xml_space unspecified;

  /* Initialization of the unspecified attribute */
  
  static {
    // One shared instance is marked unspecified at class load; both from() methods return it when
    // the attribute is absent, and the element's getAttr_xml_space swaps it for a fresh instance
    // before handing it out for modification.
    unspecified = new Attr_xml_space();
    unspecified.makeUnspecified();
  }

  /** Constructor without value for "unspecified" instances */
  Attr_xml_space() {
    super();
  };

  /** Constructor with value */
  Attr_xml_space(final @Opt String value) {
    // Passes the inherited safeValues together with the value, the same way setValue does.
    super(safeValues, value);
  };

  // ///////////////////////////////////////////////////////////////////////////
  // Visitability and Identification
  // ///////////////////////////////////////////////////////////////////////////

  public void host(final Visitor v) {
    v.visit(this);
  }

  public void identify(final Matcher m) {
    m.action(this);
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Overrides and/or implements TypedAttribute
  // ///////////////////////////////////////////////////////////////////////////
  
  public final NamespaceName getNamespaceName() {
    return namespaceName;
  }
  
  public void setValue(String value) {
    super.setValue(value, safeValues);
  }

    /**
     * Empty because isOptional is true, so a missing value needs no check.
     */
    @Override
    public void checkRequired() {
    }

  // ///////////////////////////////////////////////////////////////////////////
  // Construction and assignment
  // ///////////////////////////////////////////////////////////////////////////

  @User
  static public Attr_xml_space from(org.w3c.dom.Element e) {
    // Yields a new instance only when find returns a value; otherwise every element without the
    // attribute shares the same unspecified object.
    final @Opt String s = CDataAttribute.find(e, namespaceName);
    return (s != null ? new Attr_xml_space(s) : unspecified);
  }

  @User
  static public Attr_xml_space from(org.xml.sax.Attributes sax_atts) {
    // Same rule as the DOM variant, applied to SAX attributes.
    final @Opt String s = CDataAttribute.find(sax_atts, namespaceName);
    return (s != null ? new Attr_xml_space(s) : unspecified);
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Base class implementation

  @Override
  public final boolean isOptional() {
    return true;
  }

  @Override
  public final boolean isFixed() {
    return false;
  }

  @Override
  public final String getDefaultValue() {
    return defaultValue;
  }

  /*internal*/public static TypedDTD.AttributeInfo getInterfaceInfo() {
    // Bundles the qualified name and the attribute class; the element's getInterfaceInfo includes
    // this in its attribute array.
    return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
  }

  };

  /**
   * One entry of the mixed content: either text, which host and identify recognise by altIndex -1,
   * or exactly one child element whose kind is given by one of the ALT constants below.
   */
  public static class Content extends TypedElement.MixedContent<Element,Extension> implements Visitable<Visitor>, Matchable<Matcher> {
    
    /**
     * The ALT values 0..13 must follow the same order as the mapAlt calls and the parseClosures
     * and decodeClosures lists, because the factory looks closures up by this index; for example
     * ALT_Element_xsl_if = 2 selects parseClosures.get(2), which is Element_xsl_if's closure.
     */
    public static final int ALT_Element_xsl_message = 0;

    public static final int ALT_Element_xsl_variable = 1;

    public static final int ALT_Element_xsl_if = 2;

    public static final int ALT_Element_xsl_call_template = 3;

    public static final int ALT_Element_xsl_value_of = 4;

    public static final int ALT_Element_xsl_copy_of = 5;

    public static final int ALT_Element_xsl_choose = 6;

    public static final int ALT_Element_xsl_for_each = 7;

    public static final int ALT_Element_xsl_fallback = 8;

    public static final int ALT_Element_xsl_text = 9;

    public static final int ALT_Element_xsl_copy = 10;

    public static final int ALT_Element_xsl_apply_templates = 11;

    public static final int ALT_Element_xsl_number = 12;

    public static final int ALT_Element_xsl_apply_imports = 13;

    /**
     * Text entry; the string becomes character data rather than an element alternative.
     */
    public Content(String s) {
      super(s);
    }

    /**
     * Takes any index paired with any element without checking that they match; only
     * ContentFactory.createContent calls it, with an index taken from the name mapping.
     */
    private Content(int altIndex, Element content) {
      super(altIndex, content);
    }

    /**
     * Each typed constructor fixes altIndex to its kind's constant, so the matching toElement_
     * method's cast always succeeds for entries built this way.
     */
    public Content(Element_xsl_message content) {
      super(ALT_Element_xsl_message, content);
    }

    public Content(Element_xsl_variable content) {
      super(ALT_Element_xsl_variable, content);
    }

    public Content(Element_xsl_if content) {
      super(ALT_Element_xsl_if, content);
    }

    public Content(Element_xsl_call_template content) {
      super(ALT_Element_xsl_call_template, content);
    }

    public Content(Element_xsl_value_of content) {
      super(ALT_Element_xsl_value_of, content);
    }

    public Content(Element_xsl_copy_of content) {
      super(ALT_Element_xsl_copy_of, content);
    }

    public Content(Element_xsl_choose content) {
      super(ALT_Element_xsl_choose, content);
    }

    public Content(Element_xsl_for_each content) {
      super(ALT_Element_xsl_for_each, content);
    }

    public Content(Element_xsl_fallback content) {
      super(ALT_Element_xsl_fallback, content);
    }

    public Content(Element_xsl_text content) {
      super(ALT_Element_xsl_text, content);
    }

    public Content(Element_xsl_copy content) {
      super(ALT_Element_xsl_copy, content);
    }

    public Content(Element_xsl_apply_templates content) {
      super(ALT_Element_xsl_apply_templates, content);
    }

    public Content(Element_xsl_number content) {
      super(ALT_Element_xsl_number, content);
    }

    public Content(Element_xsl_apply_imports content) {
      super(ALT_Element_xsl_apply_imports, content);
    }

    /**
     * True only for the message alternative; text entries and the other thirteen kinds give false.
     */
    public final boolean isElement_xsl_message() {
      return altIndex == ALT_Element_xsl_message;
    }

    /**
     * Returns null unless the entry holds this kind; an entry built from an Element_xsl_if has
     * altIndex 2, so this returns null while toElement_xsl_if returns the element. Every
     * toElement_ method below follows the same pattern.
     */
    public final Element_xsl_message toElement_xsl_message() {
      if (altIndex == ALT_Element_xsl_message) {
        return (Element_xsl_message) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_variable() {
      return altIndex == ALT_Element_xsl_variable;
    }

    public final Element_xsl_variable toElement_xsl_variable() {
      if (altIndex == ALT_Element_xsl_variable) {
        return (Element_xsl_variable) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_if() {
      return altIndex == ALT_Element_xsl_if;
    }

    public final Element_xsl_if toElement_xsl_if() {
      if (altIndex == ALT_Element_xsl_if) {
        return (Element_xsl_if) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_call_template() {
      return altIndex == ALT_Element_xsl_call_template;
    }

    public final Element_xsl_call_template toElement_xsl_call_template() {
      if (altIndex == ALT_Element_xsl_call_template) {
        return (Element_xsl_call_template) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_value_of() {
      return altIndex == ALT_Element_xsl_value_of;
    }

    public final Element_xsl_value_of toElement_xsl_value_of() {
      if (altIndex == ALT_Element_xsl_value_of) {
        return (Element_xsl_value_of) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_copy_of() {
      return altIndex == ALT_Element_xsl_copy_of;
    }

    public final Element_xsl_copy_of toElement_xsl_copy_of() {
      if (altIndex == ALT_Element_xsl_copy_of) {
        return (Element_xsl_copy_of) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_choose() {
      return altIndex == ALT_Element_xsl_choose;
    }

    public final Element_xsl_choose toElement_xsl_choose() {
      if (altIndex == ALT_Element_xsl_choose) {
        return (Element_xsl_choose) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_for_each() {
      return altIndex == ALT_Element_xsl_for_each;
    }

    public final Element_xsl_for_each toElement_xsl_for_each() {
      if (altIndex == ALT_Element_xsl_for_each) {
        return (Element_xsl_for_each) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_fallback() {
      return altIndex == ALT_Element_xsl_fallback;
    }

    public final Element_xsl_fallback toElement_xsl_fallback() {
      if (altIndex == ALT_Element_xsl_fallback) {
        return (Element_xsl_fallback) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_text() {
      return altIndex == ALT_Element_xsl_text;
    }

    public final Element_xsl_text toElement_xsl_text() {
      if (altIndex == ALT_Element_xsl_text) {
        return (Element_xsl_text) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_copy() {
      return altIndex == ALT_Element_xsl_copy;
    }

    public final Element_xsl_copy toElement_xsl_copy() {
      if (altIndex == ALT_Element_xsl_copy) {
        return (Element_xsl_copy) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_apply_templates() {
      return altIndex == ALT_Element_xsl_apply_templates;
    }

    public final Element_xsl_apply_templates toElement_xsl_apply_templates() {
      if (altIndex == ALT_Element_xsl_apply_templates) {
        return (Element_xsl_apply_templates) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_number() {
      return altIndex == ALT_Element_xsl_number;
    }

    public final Element_xsl_number toElement_xsl_number() {
      if (altIndex == ALT_Element_xsl_number) {
        return (Element_xsl_number) content;
      } else {
        return null;
      }
    }

    public final boolean isElement_xsl_apply_imports() {
      return altIndex == ALT_Element_xsl_apply_imports;
    }

    public final Element_xsl_apply_imports toElement_xsl_apply_imports() {
      if (altIndex == ALT_Element_xsl_apply_imports) {
        return (Element_xsl_apply_imports) content;
      } else {
        return null;
      }
    }

    /**
     * Matches the fourteen ALT constants 0..13 and the size of both closure lists.
     */
    public final int getAltCount() {
      return 14;
    }

    /**
     * Text goes straight to the visitor; an element entry dispatches through the child's own host,
     * so the visitor receives the child's concrete type instead of this wrapper.
     */
    public void host(final Visitor v) {
      if (altIndex == -1) {
        v.visit(this.toPCData());
      } else {
        ((Element)content).host(v);
      }
    }

    /**
     * Same split as host: text is passed to match, while elements run their own identify so the
     * matcher sees the specific child type.
     */
    public void identify(final Matcher v) {
      if (altIndex == -1) {
        v.match(this.toPCData());
      } else {
        ((Element)content).identify(v);
      }
    }

  }

  /**
   * Supplies the inherited mixed-content parser with a name-to-index mapping, Content constructors
   * and per-alternative closures; only one instance is made, through factory().
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {

    /**
     * Built in ALT index order; getParseClosure indexes this list directly, so reordering these
     * lines without reordering the constants would pair a child name with another kind's parser.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
    static {
      parseClosures =  new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
      parseClosures.add(Element_xsl_message.getParseClosure());
      parseClosures.add(Element_xsl_variable.getParseClosure());
      parseClosures.add(Element_xsl_if.getParseClosure());
      parseClosures.add(Element_xsl_call_template.getParseClosure());
      parseClosures.add(Element_xsl_value_of.getParseClosure());
      parseClosures.add(Element_xsl_copy_of.getParseClosure());
      parseClosures.add(Element_xsl_choose.getParseClosure());
      parseClosures.add(Element_xsl_for_each.getParseClosure());
      parseClosures.add(Element_xsl_fallback.getParseClosure());
      parseClosures.add(Element_xsl_text.getParseClosure());
      parseClosures.add(Element_xsl_copy.getParseClosure());
      parseClosures.add(Element_xsl_apply_templates.getParseClosure());
      parseClosures.add(Element_xsl_number.getParseClosure());
      parseClosures.add(Element_xsl_apply_imports.getParseClosure());
    }

    /**
     * Kept in the same index order as parseClosures, for decoding.
     */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
    static {
      decodeClosures =  new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
      decodeClosures.add(Element_xsl_message.getDecodeClosure());
      decodeClosures.add(Element_xsl_variable.getDecodeClosure());
      decodeClosures.add(Element_xsl_if.getDecodeClosure());
      decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
      decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
      decodeClosures.add(Element_xsl_copy_of.getDecodeClosure());
      decodeClosures.add(Element_xsl_choose.getDecodeClosure());
      decodeClosures.add(Element_xsl_for_each.getDecodeClosure());
      decodeClosures.add(Element_xsl_fallback.getDecodeClosure());
      decodeClosures.add(Element_xsl_text.getDecodeClosure());
      decodeClosures.add(Element_xsl_copy.getDecodeClosure());
      decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure());
      decodeClosures.add(Element_xsl_number.getDecodeClosure());
      decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure());
    }
    

    /**
     * Registers each child element's qualified name with its alternative index, giving fourteen
     * names for indices 0..13.
     */
    ContentFactory() {
        super(true);
        mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
        mapAlt(Element_xsl_variable.name, Content.ALT_Element_xsl_variable);
        mapAlt(Element_xsl_if.name, Content.ALT_Element_xsl_if);
        mapAlt(Element_xsl_call_template.name, Content.ALT_Element_xsl_call_template);
        mapAlt(Element_xsl_value_of.name, Content.ALT_Element_xsl_value_of);
        mapAlt(Element_xsl_copy_of.name, Content.ALT_Element_xsl_copy_of);
        mapAlt(Element_xsl_choose.name, Content.ALT_Element_xsl_choose);
        mapAlt(Element_xsl_for_each.name, Content.ALT_Element_xsl_for_each);
        mapAlt(Element_xsl_fallback.name, Content.ALT_Element_xsl_fallback);
        mapAlt(Element_xsl_text.name, Content.ALT_Element_xsl_text);
        mapAlt(Element_xsl_copy.name, Content.ALT_Element_xsl_copy);
        mapAlt(Element_xsl_apply_templates.name, Content.ALT_Element_xsl_apply_templates);
        mapAlt(Element_xsl_number.name, Content.ALT_Element_xsl_number);
        mapAlt(Element_xsl_apply_imports.name, Content.ALT_Element_xsl_apply_imports);
      }
    
    /**
     * Text entries produced while parsing become Content objects built from the string.
     */
    public Content createContent(String pcdata) {
      return new Content(pcdata);
    }

    /**
     * Casts to Element because every alternative is an Element subclass; the index chooses which
     * toElement_ accessor will later return it.
     */
    public Content createContent(int altIndex, TypedElement content) {
      return new Content(altIndex, (Element)content);
    }

    /**
     * Direct list lookup; an index outside 0..13 makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex) {
      return parseClosures.get(altIndex);
    }

    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex) {
      return decodeClosures.get(altIndex);
    }

  }

  /**
   * Starts as the shared unspecified instance; the DOM parse constructor or initAttrs(Attributes)
   * replaces it when input carries the attribute.
   */
  private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

  /**
   * Created on first use by factory() and then reused by every parse, semiparse and decode.
   */
  private static ContentFactory factory = null;

/**
 * Final, so setContent changes entries in place and references obtained from getContent stay
 * valid.
 */
@User
  public final CheckedList<Content> content = new CheckedList<Content>();

  /**
   * Shared empty array used by the no-argument constructor and passed to parseMixed during stream
   * parsing.
   */
  @User
  public static final Content[] EMPTY_CONTENT = new Content[] { };

  // ///////////////////////////////////////////////////////////////////////////
  // Element fields
  // ///////////////////////////////////////////////////////////////////////////

  public static final String TAG_NAME = "xsl:comment";

  // ///////////////////////////////////////////////////////////////////////////
  // Namespace fields
  // ///////////////////////////////////////////////////////////////////////////

  final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

  final static String prefix = "xsl";

  final static String localName = "comment";

  // ///////////////////////////////////////////////////////////////////////////
  // Qualified name
  // ///////////////////////////////////////////////////////////////////////////

  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  
  
  // ///////////////////////////////////////////////////////////////////////////
  // User constructors
  // ///////////////////////////////////////////////////////////////////////////

  @User
  public Element_xsl_comment(final Content... _content) {
    // Order matters: content is added before initAttrs(), so anonymous subclasses that override
    // initAttrs see a complete element, and set() runs last so an overriding subclass can amend
    // the finished node.
    super(name);
    content.addAll(Arrays.asList(_content));
    initAttrs(); // fill in defaults
    set(); // let the creator eventually amend
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Parse constructor

  private Element_xsl_comment(final org.w3c.dom.Element e, final Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
    // Reads xml:space straight from the DOM element and fills content from its children through
    // the factory; this path calls neither initAttrs() nor set().
    super(e);
    attr_xml_space = Attr_xml_space.from(e);
    parseMixed(factory(), context, listener, e, content);
  }

  Element_xsl_comment(ContentMapping mapping,Extension context, TypedNode.ParseListener<Element>listener) throws TdomContentException, TdomAttributeException {
    // Pulls the DOM element out of the mapping and continues with the DOM parse constructor.
    this(extractElement(mapping), context, listener);
  }

  @User
  public Element_xsl_comment(final String s) {
    // Wraps the string as a single text entry.
    this(new Content(s));
  }

  // ///////////////////////////////////////////////////////////////////////////
  // SemiParseConstructor

  @SafeVarargs
  private Element_xsl_comment(final TypedAttribute.__PreAtts junk, final TypedSubstantial<Extension> ... _content) throws TdomContentException {
    // The first parameter only selects this signature; semiparseMixed turns the given typed items
    // into Content entries through the factory, and no attribute is set here.
    super(name);
    semiparseMixed(factory(), _content, this.content);
    set(); // let the creator eventually amend
}

  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_xsl_comment(final @Opt Attributes attributes, final TypedSubstantial<Extension> ... _content) throws TdomContentException {
    // Non-null SAX attributes are applied with null begin and end locations; initAttrs() then
    // runs, which is a no-op unless a subclass overrides it.
    this(TypedAttribute.__preAtts, _content);
    if (attributes != null) {
      initAttrsSafe(null, null, attributes);
    }
    initAttrs();
  }

  @SafeVarargs
  @User
  public Element_xsl_comment(final TypedSubstantial<Extension> ... _content) throws TdomContentException {
    // Same as the attribute-taking form without any attributes, and without the trailing
    // initAttrs() call.
    this(TypedAttribute.__preAtts, _content);
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Empty constructor
  // ///////////////////////////////////////////////////////////////////////////

  @User
  public Element_xsl_comment() {
    // Builds an element with no content and the unspecified attribute.
    this(EMPTY_CONTENT);
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Overridables (default implementation)
  // ///////////////////////////////////////////////////////////////////////////

  @User
  public void set() {
    // default implementation - do *not* modify

  }

  // ///////////////////////////////////////////////////////////////////////////
  // Encode
  // ///////////////////////////////////////////////////////////////////////////
  
  @Override
  final public void encode(EncodingOutputStream out, Extension context) throws IOException {
      // Writes the single attribute first and then the content count and entries; decode reads the
      // same two parts in this order.
      new TypedElement.AttributeEncoder(out).encode(attr_xml_space, context);
      encodeMixed(out, context, content.size(), content.iterator());
  }

  /**
   * Decode element for element by factory.
   */
  static Element_xsl_comment decode(DecodingInputStream in, Extension context) throws TdomContentException, TdomAttributeException, IOException {
    // Reads back the one attribute written by encode before decoding the content.
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
    // The anonymous subclass makes the varargs constructor apply the decoded attributes inside its
    // initAttrs() step, after the decoded content has been added.
    return new Element_xsl_comment(decodeMixed(factory(), in, context, Content.class, 13)) {
      @Override
      protected void initAttrs() {
        initAttrsSafe(null, null, attrs);
      }
    };
  }

 // ///////////////////////////////////////////////////////////////////////////
  // Snapshot
  // ///////////////////////////////////////////////////////////////////////////

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
      // Adds each entry's underlying text or element, in list order.
      for (Content c : content) {
          out.add(c.getContent());
      }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Interface complete
  // ///////////////////////////////////////////////////////////////////////////

  @Override
  final public int getTagIndex() {
    return TAG_INDEX;
  }

  @User
  public final Attr_xml_space getAttr_xml_space() {
    // Replaces the shared unspecified object with a private one first, so changes made through the
    // returned attribute affect only this element.
    if (attr_xml_space == Attr_xml_space.unspecified) {
      attr_xml_space = new Attr_xml_space();
    }
    return attr_xml_space;
  }

  @User
  public final Attr_xml_space readAttr_xml_space() {
    // Unlike getAttr_xml_space, returns the current value without replacing it, which may be the
    // shared unspecified instance.
    return attr_xml_space;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs() {
    // xml:space is the only attribute.
    return new TypedAttribute[] { attr_xml_space };
  }

  /**
   * Lazy creation; the same factory serves every later call.
   */
  private static ContentFactory factory() {
    if (factory == null) {
        factory = new ContentFactory();
      }
    return factory;
  }

  @User
  public void setContent(final Content... _content) {
    // Clears before adding; called with no arguments it leaves the content empty.
    content.clear();
    content.addAll(Arrays.asList(_content));
  }

  @Override
  @User
  public List<Content> getContent() {
    return content;
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Creation (protected)
  // ///////////////////////////////////////////////////////////////////////////

  static Element_xsl_comment parse(final org.w3c.dom.Element e, final Extension context, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
    return new Element_xsl_comment(e, context, listener);
  }

  static Element_xsl_comment parse(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
    return new Element_xsl_comment(mapping, context, listener);
}

  /**
   * Built once and cached; a container that allows xsl:comment among its children can register
   * this closure, and both methods delegate to the static parse overloads.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_comment, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_comment, Element, Extension, TdomAttributeException>() {

        @Override
        public Element_xsl_comment newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
          return Element_xsl_comment.parse(mapping, context, listener);
        }

        @Override
        public Element_xsl_comment newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
          return Element_xsl_comment.parse(stream, context, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Cache for getParseClosure; stays null until the first request.
   */
  private static TypedContent.ParsingConstructor<? extends Element_xsl_comment, Element, Extension, TdomAttributeException> parseClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_xsl_comment, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_comment, Extension, TdomAttributeException>() {

        @Override
        public Element_xsl_comment newInstance(DecodingInputStream in, Extension context) throws TdomContentException, TdomAttributeException, IOException {
          return Element_xsl_comment.decode(in, context);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Cache for getDecodeClosure; stays null until the first request.
   */
  private static TypedContent.DecodingConstructor<? extends Element_xsl_comment, Extension, TdomAttributeException> decodeClosure = null;

  // ///////////////////////////////////////////////////////////////////////////
  // initAttrs
  // ///////////////////////////////////////////////////////////////////////////

  @Override
  protected void initAttrs(final Attributes attributes) {
    // Reads xml:space from SAX attributes, falling back to the shared unspecified instance when
    // absent.
    attr_xml_space = Attr_xml_space.from(attributes);
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Stream parsing: overall
  // ///////////////////////////////////////////////////////////////////////////

  // ///////////////////////////////////////////////////////////////////////////
  // Overall: parse

  static Element_xsl_comment[] parseStar(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
    // Zero or more: stops at the first event that does not start an xsl:comment, including
    // immediately.
    final ArrayList<Element_xsl_comment> result = new ArrayList<Element_xsl_comment>();
    while (lookahead(in, context, false)) {
      result.add(parse(in, context,listener));
    }
    return (Element_xsl_comment[]) result.toArray(new Element_xsl_comment[result.size()]);
  }

  /**
   * One or more: the first parse runs before any lookahead, so this call expects the stream to be
   * positioned at an xsl:comment start tag.
   */
  static Element_xsl_comment[] parsePlus(SAXEventStream in, Extension context,TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
    final ArrayList<Element_xsl_comment> result = new ArrayList<Element_xsl_comment>();
    do {
      result.add(parse(in, context, listener ));
    } while (lookahead(in, context, false));
    return (Element_xsl_comment[]) result.toArray(new Element_xsl_comment[result.size()]);
  }

  /**
   * Returns null without consuming anything when the next event is not an xsl:comment start.
   */
  static Element_xsl_comment parseOptional(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
    if (lookahead(in, context, false)) {
      return parse(in, context,listener);
    } else {
      return null;
    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Overall: lookahead

  static boolean lookahead(SAXEventStream in, Extension context, boolean lax) {
    // The result depends only on whether the next event starts an element with this qualified
    // name.
    if (in.lookaheadStartElement(name)) {
      return true;
    } else {
        return false;
    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Stream parsing: individual element

  public static Element_xsl_comment parse(final SAXEventStream in, final Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
    // The start location is taken before the start tag is matched and the end location before the
    // end tag, so the pair brackets the whole element.
    final Location begin = in.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(in, name);
    final List lead = extractEthereals(in);
    // Content is parsed with the same listener, so this element is reported to the listener only
    // after its children have been parsed.
    final Content[] _content = parseMixed(factory(), in, context, listener, EMPTY_CONTENT);
    final Location end = in.getLocation();
    matchEndElement(in, name);
    // Construct final instance by overriding initAttrs(), which is
    // called by the constructor:
    final Element_xsl_comment element = new Element_xsl_comment(_content) {
      @Override
      protected void initAttrs() {
        initAttrsSafe(begin, end, attrs);
      }
    };
    // Items collected before the content are attached as preceding and those after the end tag as
    // trailing; empty results are skipped.
    if (!lead.isEmpty()) {
      element.getPrecedingEthereals().addAll(lead);
    }
    final List trail = extractEthereals(in);
    if (!trail.isEmpty()) {
      element.getEtherealContainer().getTrailingEthereals().addAll(trail);
    }
    // The listener is optional; null skips notification.
    if (listener != null) {
      listener.element(element);
    }
    return element;
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Overall: semiparse

  static Element_xsl_comment[] semiparseStar(LookaheadIterator<? extends Element> in) throws TdomContentException {
    // Collects consecutive xsl:comment nodes from already typed input until the next node has
    // another tag index or input ends.
    final ArrayList<Element_xsl_comment> result = new ArrayList<Element_xsl_comment>();
    while (lookahead(in, false)) {
      result.add(semiparse(in));
    }
    return (Element_xsl_comment[]) result.toArray(new Element_xsl_comment[result.size()]);
  }

  /**
   * Takes the first node before any lookahead, so semiparse throws when input is empty or the
   * first node is of another kind.
   */
  static Element_xsl_comment[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TdomContentException {
    final ArrayList<Element_xsl_comment> result = new ArrayList<Element_xsl_comment>();
    do {
      result.add(semiparse(in));
    } while (lookahead(in, false));
    return (Element_xsl_comment[]) result.toArray(new Element_xsl_comment[result.size()]);
  }

  /**
   * Returns null without advancing when the next node is not an xsl:comment.
   */
  static @Opt Element_xsl_comment semiparseOptional(LookaheadIterator<? extends Element> in) throws TdomContentException {
    if (lookahead(in, false)) {
      return semiparse(in);
    } else {
      return null;
    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Overall: lookahead

  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean lax) {
    // Peeks without consuming; false both at end of input and when the next node has another tag
    // index.
    if (in.hasNext() && ((Element)in.lookahead(0)).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Stream parsing: individual element

  static Element_xsl_comment semiparse(LookaheadIterator<? extends Element> in) throws TdomContentException {
    // At end of input this throws the end-of-content exception; a node of another kind gives a
    // content exception naming that node, and in both cases nothing is consumed.
    if (!in.hasNext()) {
      throw new TdomContentEndException(null);
    }
    final Element element = ((Element)in.lookahead(0));
	if (element.getTagIndex() == TAG_INDEX) {
      // The cast relies on TAG_INDEX belonging only to this class.
      return (Element_xsl_comment) in.next();
    } else {
      throw new TdomContentException(null, element.getName());
    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Visitability and Identification
  // ///////////////////////////////////////////////////////////////////////////

  public void host(final Visitor v) {
    // Double dispatch: the visitor's overload for this element type is chosen at compile time
    // here.
    v.visit(this);
  }

  /**
   * Hands the element to the matcher's action overload for this type.
   */
  public void identify(final BaseMatcher m) {
    m.action(this);
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Post-Set callbacks
  // ///////////////////////////////////////////////////////////////////////////

  protected void initAttrs() {
  }

  /**
   * Returns the element unchanged because its only attribute is optional.
   */
  public final Element_xsl_comment checkRequiredAttrs() {
    return this;
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Element interface and its inner interfaces  
  // ///////////////////////////////////////////////////////////////////////////

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Describes the element by name and class together with its one attribute's description.
    return new TypedDTD.ElementInfo(name, Element_xsl_comment.class, new TypedDTD.AttributeInfo[] {
        Attr_xml_space.getInterfaceInfo()
    });
  }

} // class
