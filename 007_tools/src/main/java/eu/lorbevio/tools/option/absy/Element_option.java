/*
 * Models an option element whose content is a desc, a type and an optional condition, with a
 * required name attribute and two optional ones, abbrev and required. Besides direct construction
 * from children, instances come from a DOM element read through the DTD content mapping, from a
 * SAX event stream read in document order, from the compact stream that encode writes and decode
 * reads back, and from a varargs list of already built children matched against the content model.
 * The SAX and decode paths carry attributes by overriding the initAttrs() hook in an anonymous
 * subclass, and the constructor calls that hook before checkRequiredAttrs. An absent attribute is
 * held as its class's shared unspecified instance, never as null.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Representation of &lt;option&gt; nodes.
 *
 * {@content <!ELEMENT option (desc, type, condition?)>}
 */
@User
public class Element_option
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex(); the iterator lookahead and semiparse compare it with the next
   * element's tag index to recognize an option without testing its class.
   */
  public static final int TAG_INDEX = 7;

  public static final String TAG_NAME = "option";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "option";

  /**
   * Static initializers run in textual order, so namespaceURI, prefix and localName above are
   * already set when this name is built.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The required attribute {@code name}.
   */
  @User
  public static class Attr_name extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Declared before unspecified, whose constructor reads this name during class initialization;
     * if the order were swapped the sentinel would get a null name.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "name");

    /**
     * Builds an attribute with no value; used for the shared unspecified instance and by
     * getAttr_name to make a fresh unset one.
     */
    Attr_name()
    {
      super(name);
    }

    public Attr_name(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
    {
      // This is the check checkRequiredAttrs relies on; an attribute with no value fails with
      // TdomAttributeMissingException.
      if (!this.isSpecified())
        throw new eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException(null, this);
    }

    @User
    public static Attr_name from(org.w3c.dom.Element element)
    {
      // find gives null when the attribute is absent, and then the shared unspecified instance is
      // returned rather than a new object, so an absent name can be recognized with == against
      // unspecified.
      String value = find(element, name);
      return value != null ? new Attr_name(value) : unspecified;
    }

    @User
    public static Attr_name from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_name(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // false marks name as required; abbrev and required return true here.
      return false;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return null;
    }

    /**
     * Stands for the absent attribute.
     */
    public static final Attr_name unspecified = new Attr_name();
    /**
     * Runs after unspecified is assigned and marks the one shared instance as unspecified for the
     * whole class.
     */
    static
    {
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_name.class);
    }
  }

  /**
   * The optional attribute {@code abbrev}.
   */
  @User
  public static class Attr_abbrev extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    /**
     * Declared before unspecified for the same reason as in Attr_name: the sentinel's constructor
     * needs it.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "abbrev");

    Attr_abbrev()
    {
      super(name);
    }

    public Attr_abbrev(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    @User
    public static Attr_abbrev from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      // An absent abbrev yields the shared unspecified instance, which checkRequired above
      // accepts.
      return value != null ? new Attr_abbrev(value) : unspecified;
    }

    @User
    public static Attr_abbrev from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_abbrev(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // Optional, with no fixed or default value, since abbrev is an implied attribute.
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return null;
    }

    /**
     * Stands for the absent attribute.
     */
    public static final Attr_abbrev unspecified = new Attr_abbrev();
    static
    {
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_abbrev.class);
    }
  }

  /**
   * The optional attribute {@code required}.
   */
  @User
  public static class Attr_required extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "required");

    Attr_required()
    {
      super(name);
    }

    public Attr_required(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    @User
    public static Attr_required from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      // An absent required attribute yields the shared unspecified instance; no default value is
      // filled in.
      return value != null ? new Attr_required(value) : unspecified;
    }

    @User
    public static Attr_required from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_required(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return null;
    }

    /**
     * Stands for the absent attribute.
     */
    public static final Attr_required unspecified = new Attr_required();
    static
    {
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_required.class);
    }
  }

  /**
   * Children in content-model order; desc and type are non-null once set() has run, and condition
   * is null when absent.
   */
  Element_desc elem_1_desc;
  Element_type elem_1_type;
  Element_condition elem_1_condition;
  /**
   * Attributes start as the shared unspecified instances, so an element built without attributes
   * reports each one as absent rather than holding null.
   */
  private Attr_name attr_name = Attr_name.unspecified;
  private Attr_abbrev attr_abbrev = Attr_abbrev.unspecified;
  private Attr_required attr_required = Attr_required.unspecified;

  /**
   * initAttrs() runs before set(); this is the hook the SAX and decode paths override to load
   * their captured attributes, and checkRequiredAttrs() then fails if name is still unspecified.
   */
  public Element_option(Element_desc elem_1_desc, Element_type elem_1_type, Element_condition elem_1_condition) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
  {
    super(name);
    initAttrs();
    set(elem_1_desc, elem_1_type, elem_1_condition);
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException ex)
    {
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  private Element_option(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Attributes are read straight from the DOM element; the DTD then yields a content mapping
    // whose slots hold the children in model order.
    super(dom);
    attr_name = Attr_name.from(dom);
    attr_abbrev = Attr_abbrev.from(dom);
    attr_required = Attr_required.from(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    // index advances once per content particle: slot 0 is desc, slot 1 type, slot 2 the optional
    // condition, so it must stay in step with (desc, type, condition?).
    int index = 0;
    this.elem_1_desc = Element_desc.parse(mapping.getElem(index++), ext, listener);
    this.elem_1_type = Element_type.parse(mapping.getElem(index++), ext, listener);
    this.elem_1_condition = TypedElement.parseOptional(Element_condition.getParseClosure(), mapping.getElem(index++), ext, listener);
    try
    {
      // The failure from the name check is wrapped so the element's name is added as context.
      checkRequiredAttrs();
    }
    catch (TDOMException ex)
    {
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  Element_option(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // extractElement takes the DOM element out of the mapping, which is then parsed by the DOM
    // constructor above.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_option(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Matches already built children against the content model in order. Example: (desc, type) gives
   * a null condition; (desc, type, condition, desc) consumes three elements and then fails with
   * "expected end" naming the extra desc.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_option(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // Attributes passed in are loaded before the no-arg initAttrs() hook runs.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_desc elem_1_desc = Element_desc.semiparse(iterator);
    Element_type elem_1_type = Element_type.semiparse(iterator);
    Element_condition elem_1_condition = Element_condition.semiparseOptional(iterator);
    set(elem_1_desc, elem_1_type, elem_1_condition);
    // An element left after the model is matched is reported, so trailing children are never
    // dropped without notice.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException ex)
    {
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  public void set(Element_desc elem_1_desc, Element_type elem_1_type, Element_condition elem_1_condition)
  {
    // desc and type go through checkStrict; condition is stored as given, so null is accepted and
    // means absent.
    this.elem_1_desc = checkStrict("elem_1_desc", elem_1_desc);
    this.elem_1_type = checkStrict("elem_1_type", elem_1_type);
    this.elem_1_condition = elem_1_condition;
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Attributes go first, in the fixed order name, abbrev, required, and then the children in
    // model order; decode must read them back in exactly this order.
    TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
    encoder.encode(attr_name, ext);
    encoder.encode(attr_abbrev, ext);
    encoder.encode(attr_required, ext);
    elem_1_desc.encode(false, out, ext);
    elem_1_type.encode(false, out, ext);
    encodeOptional(false, elem_1_condition, out, ext);
  }

  static Element_option decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
  {
    // Reads back the three attributes that encode wrote; the count has to match the number of
    // encoder.encode calls there.
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(3);
    // Java evaluates the arguments left to right, so desc, type and condition are read in the
    // order encode wrote them; the anonymous subclass feeds the decoded attributes into the
    // constructor's initAttrs() call.
    return new Element_option(Element_desc.decode(in, ext), Element_type.decode(in, ext), decodeOptional(Element_condition.getDecodeClosure(), in, ext))
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_desc);
    list.add(elem_1_type);
    // Only present children are listed; an absent condition adds nothing, so the snapshot holds
    // two or three entries.
    if (elem_1_condition != null) list.add(elem_1_condition);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_desc getElem_1_desc()
  {
    return elem_1_desc;
  }

  @User
  public Element_desc setElem_1_desc(Element_desc replacement)
  {
    Element_desc old = elem_1_desc;
    this.elem_1_desc = checkStrict("newElem_1_desc", replacement);
    return old;
  }

  @User
  public Element_type getElem_1_type()
  {
    return elem_1_type;
  }

  @User
  public Element_type setElem_1_type(Element_type replacement)
  {
    Element_type old = elem_1_type;
    this.elem_1_type = checkStrict("newElem_1_type", replacement);
    return old;
  }

  @User
  public boolean hasElem_1_condition()
  {
    return elem_1_condition != null;
  }

  @User
  @Opt
  public Element_condition getElem_1_condition()
  {
    return elem_1_condition;
  }

  @User
  public Element_condition setElem_1_condition(Element_condition replacement)
  {
    Element_condition old = elem_1_condition;
    this.elem_1_condition = checkStrict("newElem_1_condition", replacement);
    return old;
  }

  @User
  public final Attr_name getAttr_name()
  {
    // The shared unspecified instance is replaced by a fresh unset one, so the returned object is
    // never the shared instance; readAttr_name returns the field as it is, which may be that
    // instance.
    if (attr_name == Attr_name.unspecified)
      attr_name = new Attr_name();
    return attr_name;
  }

  @User
  public final Attr_name readAttr_name()
  {
    return attr_name;
  }

  @User
  public final Attr_abbrev getAttr_abbrev()
  {
    if (attr_abbrev == Attr_abbrev.unspecified)
      attr_abbrev = new Attr_abbrev();
    return attr_abbrev;
  }

  @User
  public final Attr_abbrev readAttr_abbrev()
  {
    return attr_abbrev;
  }

  @User
  public final Attr_required getAttr_required()
  {
    if (attr_required == Attr_required.unspecified)
      attr_required = new Attr_required();
    return attr_required;
  }

  @User
  public final Attr_required readAttr_required()
  {
    return attr_required;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Same order as the fields and as the attribute order in encode.
    return new TypedAttribute[] { attr_name, attr_abbrev, attr_required };
  }

  static Element_option parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_option(dom, ext, listener);
  }

  static Element_option parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_option(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_option, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_option, Extension, TdomAttributeException> decodeClosure;

  /**
   * Created on the first call and cached in the static field; the closure lets the generic
   * TypedElement helpers build an option from either a content mapping or a SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_option, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_option, Element, Extension, TDOMException>()
      {
        @Override
        public Element_option newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_option.parse(mapping, ext, listener);
        }

        @Override
        public Element_option newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_option.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_option, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_option, Extension, TdomAttributeException>()
      {
        @Override
        public Element_option newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_option.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attributes)
  {
    // Each attribute missing from the set falls back to its shared unspecified instance through
    // from().
    attr_name = Attr_name.from(attributes);
    attr_abbrev = Attr_abbrev.from(attributes);
    attr_required = Attr_required.from(attributes);
  }

  static Element_option[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_option> content = new ArrayList<Element_option>();
    // Zero or more options: the loop stops at the first event that is not an option start tag and
    // leaves that event unread.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_option[content.size()]);
  }

  static Element_option[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_option> content = new ArrayList<Element_option>();
    // At least one option: the first is parsed without a lookahead, so a missing one makes parse
    // fail instead of giving an empty array.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_option[content.size()]);
  }

  static Element_option parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_option[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_option> content = new ArrayList<Element_option>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_option[content.size()]);
  }

  static Element_option[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_option> content = new ArrayList<Element_option>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_option[content.size()]);
  }

  @Opt
  static Element_option semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Only checks that the next event starts an option; ext and allow_eof play no part.
    return strm.lookaheadStartElement(name);
  }

  public static Element_option parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is matched and the end location before the
    // end tag is consumed, so the recorded span brackets the whole element.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_desc elem_1_desc = Element_desc.parse(strm, ext, listener);
    Element_type elem_1_type = Element_type.parse(strm, ext, listener);
    Element_condition elem_1_condition = Element_condition.parseOptional(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() to load the attributes captured from the start
    // tag, so they are in place before the constructor checks that name is present.
    Element_option result = new Element_option(elem_1_desc, elem_1_type, elem_1_condition)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The children were parsed earlier with the same listener, so it hears of them before this
    // element, and only after its location has been set.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Peeks without consuming; false when the iterator is exhausted.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_option semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Peeking first leaves the iterator unchanged on a mismatch, and the error then names the
    // element that was found.
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_option)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_option checkRequiredAttrs() throws TDOMException
  {
    // Only name is checked; abbrev and required are implied. Returns this for chaining.
    attr_name.checkRequired();
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes the element and its three attributes for the DTD.
    return new TypedDTD.ElementInfo(name, Element_option.class, Attr_name.getInterfaceInfo(), Attr_abbrev.getInterfaceInfo(), Attr_required.getInterfaceInfo());
  }
}
