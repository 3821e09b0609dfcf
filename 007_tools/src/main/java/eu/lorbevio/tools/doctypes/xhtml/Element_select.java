/*
 * Models the XHTML select element as a typed tree node that holds 25 attribute fields and an array
 * of child choices, each wrapping one optgroup or one option. Instances come from direct
 * construction, from a DOM element via a content mapping, from a SAX event stream, from
 * semiparsing a flat list of finished child elements, or from decoding a stream written by encode.
 * Choice_1 and its two subclasses mirror the (optgroup|option)+ content model and dispatch on an
 * alternative index of 0 for optgroup and 1 for option. Attribute fields start as shared
 * unspecified singletons that getters swap for fresh objects. Encode and decode must agree on
 * order: attributes first, then the children, with each choice prefixed by its index.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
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

/*
 <!ELEMENT select (optgroup|option)+>
 <!ATTLIST select
  name         CDATA          #IMPLIED
  size         CDATA          #IMPLIED
  multiple     (multiple)     #IMPLIED
  disabled     (disabled)     #IMPLIED
  tabindex     CDATA          #IMPLIED
  onfocus      %Script;       #IMPLIED
  onblur       %Script;       #IMPLIED
  onchange     %Script;       #IMPLIED
  %attrs;
>
  <!-- option selector 
-->
*/

/**
  element select
*/

@User
public class Element_select
       extends Element_inline_forms
       implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner, Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner, Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Attr_name.Owner, Attr_multiple.Owner, Attr_disabled.Owner, Attr_tabindex.Owner, Attr_onfocus.Owner, Attr_onblur.Owner, Identifiable,
       Visitable<Visitor>, Matchable<BaseMatcher>
{
    // ATTLIST select
    // ATTLIST select/onchange
    @User
    public static class Attr_onchange
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>,
                 ImpliedAttribute {
      /**
       * Creates a value-less instance; the static block below uses it to build the unspecified
       * singleton, and the outer getAttr_onchange uses it to replace that singleton with a
       * private, editable object.
       */
      Attr_onchange() {
      }
      
      public Attr_onchange(@Opt String value) {
        super(TypedAttribute.safeValues, value);
      }

      public void host(Visitor visitor) { visitor.visit(this); }
      public void identify(Matcher matcher) { matcher.action(this); }

      @Override
      public final NamespaceName getNamespaceName() {
        return namespaceName;
      }
      
      /**
       * Routes the one-argument setter through the two-argument superclass form with the same
       * safeValues mode the constructor uses, so values set later are treated like values given at
       * construction.
       */
      @Override
      public void setValue(String value) {
        super.setValue(value, TypedAttribute.safeValues);
      }

      /**
       * These three answers follow the #IMPLIED declaration in the ATTLIST comment above: the
       * attribute may be absent, is not fixed and has no default, which is also why checkRequired
       * has nothing to check.
       */
      public final boolean isOptional() { return true; }
      public final boolean isFixed() { return false; }
      public final String getDefaultValue() { return defaultValue; }

      public void checkRequired() {}

      /**
       * A null default matches #IMPLIED: an absent onchange attribute has no value to fall back
       * on.
       */
      static final String defaultValue = null;
      
      /**
       * Empty namespace URI and prefix with local name onchange; lookups through
       * TypedAttribute.find compare against this name.
       */
      @User
      public static final NamespaceName namespaceName
          = new NamespaceName("", "", "onchange");

      /**
       * When the DOM element lacks the attribute, returns the shared unspecified singleton rather
       * than a new object, so the outer getters can recognise the absent case by identity
       * comparison.
       */
      @User
      public static Attr_onchange from(org.w3c.dom.Element e) {
        String s = TypedAttribute.find(e, namespaceName);
        return (s != null) ? new Attr_onchange(s) : Attr_onchange.unspecified;
      }
      /**
       * Same lookup as the DOM overload, but against SAX attributes; initAttrs(Attributes) in the
       * outer class relies on this to turn an absent attribute back into the unspecified
       * singleton.
       */
      @User
      public static Attr_onchange from(Attributes as) {
        String s = TypedAttribute.find(as, namespaceName);
        return (s != null) ? new Attr_onchange(s) : Attr_onchange.unspecified;
      }
      /**
       * Built once in the static block and marked by makeUnspecified; every select element without
       * onchange points at this same object, so getAttr_onchange swaps it out before handing it to
       * callers, while readAttr_onchange returns it as is.
       */
      static public final Attr_onchange unspecified;
      static {
        unspecified = new Attr_onchange();
        unspecified.makeUnspecified();
      }
      /**
       * Pairs the attribute name with this class; the outer getInterfaceInfo passes the result
       * into the element's ElementInfo.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo() {
        return new TypedDTD.AttributeInfo(namespaceName, Attr_onchange.class);
      }
    }

    // ATTLIST select/size
    @User
    public static class Attr_size
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>,
                 ImpliedAttribute {
      /**
       * Used by the static block and by the outer getAttr_size to create an instance with no
       * value.
       */
      Attr_size() {
      }
      
      /**
       * Stores the value in safeValues mode, the same mode setValue below uses.
       */
      public Attr_size(@Opt String value) {
        super(TypedAttribute.safeValues, value);
      }

      public void host(Visitor visitor) { visitor.visit(this); }
      public void identify(Matcher matcher) { matcher.action(this); }

      @Override
      public final NamespaceName getNamespaceName() {
        return namespaceName;
      }
      
      @Override
      public void setValue(String value) {
        super.setValue(value, TypedAttribute.safeValues);
      }

      /**
       * Answers follow the #IMPLIED declaration of size: optional, not fixed, default null,
       * nothing required.
       */
      public final boolean isOptional() { return true; }
      public final boolean isFixed() { return false; }
      public final String getDefaultValue() { return defaultValue; }

      public void checkRequired() {}

      static final String defaultValue = null;
      
      @User
      public static final NamespaceName namespaceName
          = new NamespaceName("", "", "size");

      /**
       * Absent size yields the shared unspecified singleton; present size yields a new Attr_size
       * holding the text as found.
       */
      @User
      public static Attr_size from(org.w3c.dom.Element e) {
        String s = TypedAttribute.find(e, namespaceName);
        return (s != null) ? new Attr_size(s) : Attr_size.unspecified;
      }
      @User
      public static Attr_size from(Attributes as) {
        String s = TypedAttribute.find(as, namespaceName);
        return (s != null) ? new Attr_size(s) : Attr_size.unspecified;
      }
      /**
       * Shared across all select elements lacking size; makeUnspecified marks it so the outer
       * getter replaces it before returning.
       */
      static public final Attr_size unspecified;
      static {
        unspecified = new Attr_size();
        unspecified.makeUnspecified();
      }
      /**
       * Supplies the size entry of the outer getInterfaceInfo.
       */
      public static TypedDTD.AttributeInfo getInterfaceInfo() {
        return new TypedDTD.AttributeInfo(namespaceName, Attr_size.class);
      }
    }

    // CONTENT select

    @User
    public abstract static class Choice_1
        extends TypedChoice<Extension>
        implements Visitable<Visitor>, Matchable<BaseMatcher>
      {
    /**
     * Stores the alternative index through TypedChoice and then calls the no-argument set, which
     * is empty here; the subclasses only add set overloads that take an element, so this call has
     * no effect in them.
     */
    public Choice_1(int altIndex) {
      super(altIndex);
      set();
    }
    
    public void set() {}

    /**
     * Adds nothing at this level; each alternative subclass overrides it to add its single wrapped
     * element.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {}

/**
 * Reads the alternative index that encode wrote as an int in the range 0 to 1, then hands the rest
 * of the stream to the matching subclass. Example: a stream whose index reads 1 goes to
 * Choice_1_Alt_2.decode, which reads an option. Any other value falls to the default branch and
 * yields null.
 */
static Choice_1 decode(DecodingInputStream i, Extension dec) throws TdomAttributeException, IOException, TdomContentException {
  int index = i.readInt(0, 1);
  switch(index) {
    case Choice_1_Alt_1.ALT_INDEX:
      return Choice_1_Alt_1.decode(i, dec);
    case Choice_1_Alt_2.ALT_INDEX:
      return Choice_1_Alt_2.decode(i, dec);
    default:
      return null;
  }
}

/**
 * The content mapping already knows which alternative matched: getIndex selects the subclass and
 * getAlt supplies the nested mapping for its child. An index matching neither case returns null.
 */
static Choice_1 parse(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
  switch(cm.getIndex()) {
    case Choice_1_Alt_1.ALT_INDEX:
      return new Choice_1_Alt_1(cm.getAlt(), parsingExtension, listener);
    case Choice_1_Alt_2.ALT_INDEX:
      return new Choice_1_Alt_2(cm.getAlt(), parsingExtension, listener);
      default:
          return null;
  }
}

    /**
     * True when this choice wraps an optgroup (index 0); toAlt_1 below uses the same test and
     * returns null instead of throwing on a mismatch.
     */
    @User
    public final boolean isAlt_1() { return altIndex == 0; }

    @User
    @Opt
    public final Choice_1_Alt_1 toAlt_1() { return (altIndex == 0) ? (Choice_1_Alt_1)this : null; }

    @User
    public final boolean isAlt_2() { return altIndex == 1; }

    @User
    @Opt
    public final Choice_1_Alt_2 toAlt_2() { return (altIndex == 1) ? (Choice_1_Alt_2)this : null; }

    /**
     * Overload resolution on the argument type picks the alternative: an optgroup yields
     * Choice_1_Alt_1 with index 0, and an option yields Choice_1_Alt_2 with index 1.
     */
    @User
    public static Choice_1 alt(Element_optgroup elem_1_optgroup0) {
      return new Choice_1_Alt_1(elem_1_optgroup0);
    }

    @User
    public static Choice_1 alt(Element_option elem_1_option0) {
      return new Choice_1_Alt_2(elem_1_option0);
    }

    /**
     * Starts as null and is filled on the first call to getParseClosure, after which the same
     * closure object is returned.
     */
    static private TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> parseClosure = null;
    /**
     * The closure forwards both parsing entry points, from a content mapping and from a SAX
     * stream, to the static parse methods here, so generic helpers such as TypedElement.parsePlus
     * can build choices without knowing this class.
     */
    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> getParseClosure() {
      if (parseClosure == null) {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TdomAttributeException> () {
          public Choice_1 newInstance(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
            return Choice_1.parse(cm, parsingExtension, listener);
          }
          public Choice_1 newInstance(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
            return Choice_1.parse(source, parsingExtension, listener);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Lazily filled by getDecodeClosure and then reused; decodePlus in the outer decode uses it to
     * read each child choice.
     */
    static private TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure = null;
    static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure() {
      if (decodeClosure == null) {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException> () {
          public Choice_1 newInstance(DecodingInputStream is, Extension parsingExtension) throws TdomAttributeException, IOException, TdomContentException {
            return Choice_1.decode(is, parsingExtension);
          }
        };
      }
      return decodeClosure;
    }

/**
 * Collects choices for as long as the stream's head is an optgroup or option start tag; if the
 * first event matches neither, the loop never runs and an empty array is returned.
 */
static Choice_1[] parseStar(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  ArrayList<Choice_1> memory = new ArrayList<Choice_1>();
  while (lookahead(source, parsingExtension, false)) {
    Choice_1 intermediate = parse(source, parsingExtension, listener);
    memory.add(intermediate);
  }
  return memory.toArray(new Choice_1[memory.size()]);
}

/**
 * The do-while parses once before testing, giving the one-or-more behaviour of the + in the
 * content model; if the stream does not start with either child, parse throws a RuntimeException
 * instead of returning an empty array.
 */
static Choice_1[] parsePlus(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  ArrayList<Choice_1> memory = new ArrayList<Choice_1>();
  do {
    Choice_1 intermediate = parse(source, parsingExtension, listener);
    memory.add(intermediate);
  } while (lookahead(source, parsingExtension, false));
  return memory.toArray(new Choice_1[memory.size()]);
}

/**
 * Returns null rather than throwing when the next event is neither an optgroup nor an option start
 * tag.
 */
static Choice_1 parseOptional(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  if (lookahead(source, parsingExtension, false))
    return parse(source, parsingExtension, listener);
  else return null;
}

/**
 * With endmatch true, an upcoming end tag counts as a match before the child tests are tried;
 * every call site in this class passes false, so only the two start tags count.
 */
static boolean lookahead(SAXEventStream source, Extension parsingExtension, boolean endmatch) {
  if (endmatch) { if (source.lookaheadEndElement()) return true; }
  if (Element_optgroup.lookahead(source, parsingExtension, false)) return true;
  if (Element_option.lookahead(source, parsingExtension, false)) return true;
  return false;
}

/**
 * Tries the option alternative first, then optgroup; when neither start tag is next, it throws a
 * plain RuntimeException carrying the stream head's text, not a Tdom exception, so callers that
 * only catch the declared exceptions will not catch it.
 */
public static Choice_1 parse(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  if (Choice_1_Alt_2.lookahead(source, parsingExtension, false)) return Choice_1_Alt_2.parse(source, parsingExtension, listener);
  if (Choice_1_Alt_1.lookahead(source, parsingExtension, false)) return Choice_1_Alt_1.parse(source, parsingExtension, listener);
  throw new RuntimeException(source.headToString());
}
      
/**
 * Same zero-or-more pattern as parseStar, but over elements that are already built, taken from a
 * lookahead iterator.
 */
static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> source) throws TdomContentException {
  ArrayList<Choice_1> memory = new ArrayList<Choice_1>();
  while (lookahead(source, false))
    memory.add(semiparse(source));
  return memory.toArray(new Choice_1[memory.size()]);
}

/**
 * Consumes at least one element; on an empty iterator, semiparse throws a RuntimeException whose
 * message is "(end of content)".
 */
static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> source) throws TdomContentException {
  ArrayList<Choice_1> memory = new ArrayList<Choice_1>();
  do {
    memory.add(semiparse(source));
  } while (lookahead(source, false));
  return memory.toArray(new Choice_1[memory.size()]);
}

@Opt
static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> source) throws TdomContentException {
  // Peeks without consuming; returns null when the next element is neither an optgroup nor an
  // option, or when the iterator is exhausted.
  return lookahead(source, false) ? semiparse(source) : null;
}

/**
 * With endmatch true, an exhausted iterator counts as a match, the iterator counterpart of the end
 * tag test in the SAX lookahead.
 */
static boolean lookahead(LookaheadIterator<? extends Element> source, boolean endmatch) {
  if (endmatch) { if (!source.hasNext()) return true; }
  if (Element_optgroup.lookahead(source, false)) return true;
  if (Element_option.lookahead(source, false)) return true;
  return false;
}

/**
 * Checks option before optgroup, as the SAX parse does; on a mismatch the exception message is the
 * next element's name, or "(end of content)" when nothing is left.
 */
static Choice_1 semiparse(LookaheadIterator<? extends Element> source) throws TdomContentException {
  if (Choice_1_Alt_2.lookahead(source, false)) return Choice_1_Alt_2.semiparse(source);
  if (Choice_1_Alt_1.lookahead(source, false)) return Choice_1_Alt_1.semiparse(source);
  throw new RuntimeException(source.hasNext() ? source.lookahead(0).getName().toString() : "(end of content)");
}

    /**
     * Double dispatch: the visitor and matcher see the static type Choice_1 here, while the
     * subclasses call the same methods with their own type.
     */
    public void host(Visitor visitor) { visitor.visit(this); }
    public void identify(BaseMatcher matcher) { matcher.action(this); }

      }

    @User
    public static class Choice_1_Alt_1
         extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
      {
    /**
     * Used as the switch label in Choice_1.decode and Choice_1.parse and written first by encode,
     * so it must stay 0 and distinct from Choice_1_Alt_2.ALT_INDEX for dispatch to reach this
     * class.
     */
    public static final int ALT_INDEX = 0;
    /**
     * Holds the single optgroup this alternative wraps; package-private, so it is reachable
     * without the checkStrict calls the setters make.
     */
    Element_optgroup elem_1_optgroup;

/**
 * Stores the index through the superclass, then passes the element through checkStrict under the
 * name elem_1_optgroup.
 */
public Choice_1_Alt_1(Element_optgroup elem_1_optgroup0) {
  super(ALT_INDEX);
  set(elem_1_optgroup0);
}

/**
 * Builds the optgroup straight from the nested content mapping and assigns it without checkStrict,
 * unlike the public constructor.
 */
Choice_1_Alt_1(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
  super(ALT_INDEX);
  this.elem_1_optgroup = Element_optgroup.parse(cm, parsingExtension, listener);
}

@User
public void set(Element_optgroup elem_1_optgroup0) {
this.elem_1_optgroup = checkStrict("elem_1_optgroup", elem_1_optgroup0);
}

/**
 * Writes the alternative index in the range 0 to 1, then the optgroup with the flag false;
 * Choice_1.decode reads the index and this class's decode reads the optgroup, in the same order.
 */
public final void encode(EncodingOutputStream out, Extension enc) throws IOException {
    out.writeInt(ALT_INDEX, 0, 1);
this.elem_1_optgroup.encode(false, out, enc);
  }

/**
 * Called after Choice_1.decode has consumed the index, so the stream is positioned at the optgroup
 * data.
 */
static Choice_1_Alt_1 decode(DecodingInputStream i, Extension dec) throws TdomAttributeException, IOException, TdomContentException
{
  return new Choice_1_Alt_1((Element_optgroup.decode(i, dec)));
}

    /**
     * Adds the one wrapped optgroup, which makes the outer snapshot list one element per choice.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    result.add(this.elem_1_optgroup);
      }

    @User
    public Element_optgroup getElem_1_optgroup() { return this.elem_1_optgroup; }

    /**
     * Replaces the wrapped optgroup after checkStrict under the name newElem_1_optgroup and
     * returns the one it held before.
     */
    @User
    public Element_optgroup setElem_1_optgroup(Element_optgroup elem_1_optgroup0) {
      Element_optgroup result = getElem_1_optgroup();
      this.elem_1_optgroup = checkStrict("newElem_1_optgroup", elem_1_optgroup0);
      return result;
    }


/**
 * Delegates to Choice_1.parse and casts the result. If the mapping's index selects the option
 * alternative, the cast throws ClassCastException; if Choice_1.parse returns null, the result is
 * null.
 */
static Choice_1_Alt_1 parse(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
  return (Choice_1_Alt_1)Choice_1.parse(cm, parsingExtension, listener);
}

/**
 * Lazily created and then reused, like the Choice_1 closure, but typed to this alternative.
 */
static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> parseClosure = null;
static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> getParseClosure() {
  if (parseClosure == null) {
    parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TdomAttributeException> () {
      public Choice_1_Alt_1 newInstance(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
        return Choice_1_Alt_1.parse(cm, parsingExtension, listener);
      }
      public Choice_1_Alt_1 newInstance(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
        return Choice_1_Alt_1.parse(source, parsingExtension, listener);
      }
    };
  }
  return parseClosure;
}

static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure = null;
static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure() {
  if (decodeClosure == null) {
    decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException> () {
      public Choice_1_Alt_1 newInstance(DecodingInputStream is, Extension parsingExtension) throws TdomAttributeException, IOException, TdomContentException {
        return Choice_1_Alt_1.decode(is, parsingExtension);
      }
    };
  }
  return decodeClosure;
}

/**
 * Matches only an optgroup start tag, with an end tag also accepted when endmatch is true.
 */
static boolean lookahead(SAXEventStream source, Extension parsingExtension, boolean endmatch) {
  if (endmatch) { if (source.lookaheadEndElement()) return true; }
  if (Element_optgroup.lookahead(source, parsingExtension, false)) return true;
  return false;
}

/**
 * Parses the optgroup without a preceding lookahead; callers such as Choice_1.parse test lookahead
 * first, and a mismatch is left for Element_optgroup.parse to handle.
 */
public static Choice_1_Alt_1 parse(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {

  Element_optgroup child0 = Element_optgroup.parse(source, parsingExtension, listener);

  return new Choice_1_Alt_1(child0);
}

/**
 * Iterator form of the lookahead above: an exhausted iterator counts only when endmatch is true.
 */
static boolean lookahead(LookaheadIterator<? extends Element> source, boolean endmatch) {
  if (endmatch) { if (!source.hasNext()) return true; }
  if (Element_optgroup.lookahead(source, false)) return true;
  return false;
}

/**
 * Consumes the next element as an optgroup and wraps it through the public constructor, so
 * checkStrict applies.
 */
static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> source) throws TdomContentException {
  Element_optgroup elem_1_optgroup0 = Element_optgroup.semiparse(source);
  return new Choice_1_Alt_1(elem_1_optgroup0);
}

    public void host(Visitor visitor) { visitor.visit(this); }
    public void identify(BaseMatcher matcher) { matcher.action(this); }

      }

    @User
    public static class Choice_1_Alt_2
         extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
      {
    /**
     * Index 1 pairs with Choice_1_Alt_1.ALT_INDEX 0 in the two-way switches and in the writeInt
     * range 0 to 1 used by encode.
     */
    public static final int ALT_INDEX = 1;
    /**
     * The single option this alternative wraps; package-private like the optgroup field in the
     * other alternative.
     */
    Element_option elem_1_option;

public Choice_1_Alt_2(Element_option elem_1_option0) {
  super(ALT_INDEX);
  set(elem_1_option0);
}

/**
 * Parses the option from the nested mapping and assigns it directly, bypassing checkStrict.
 */
Choice_1_Alt_2(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
  super(ALT_INDEX);
  this.elem_1_option = Element_option.parse(cm, parsingExtension, listener);
}

@User
public void set(Element_option elem_1_option0) {
this.elem_1_option = checkStrict("elem_1_option", elem_1_option0);
}

/**
 * Same layout as the optgroup alternative: index 1 in the range 0 to 1, then the option with the
 * flag false.
 */
public final void encode(EncodingOutputStream out, Extension enc) throws IOException {
    out.writeInt(ALT_INDEX, 0, 1);
this.elem_1_option.encode(false, out, enc);
  }

/**
 * Reads only the option; the index before it was already consumed by Choice_1.decode.
 */
static Choice_1_Alt_2 decode(DecodingInputStream i, Extension dec) throws TdomAttributeException, IOException, TdomContentException
{
  return new Choice_1_Alt_2((Element_option.decode(i, dec)));
}

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    result.add(this.elem_1_option);
      }

    @User
    public Element_option getElem_1_option() { return this.elem_1_option; }

    /**
     * Stores the new option after checkStrict under the name newElem_1_option and returns the
     * previous one.
     */
    @User
    public Element_option setElem_1_option(Element_option elem_1_option0) {
      Element_option result = getElem_1_option();
      this.elem_1_option = checkStrict("newElem_1_option", elem_1_option0);
      return result;
    }


/**
 * Casts whatever Choice_1.parse returns; a mapping whose index is 0 produces an optgroup
 * alternative, and the cast then throws ClassCastException.
 */
static Choice_1_Alt_2 parse(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
  return (Choice_1_Alt_2)Choice_1.parse(cm, parsingExtension, listener);
}

static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> parseClosure = null;
static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> getParseClosure() {
  if (parseClosure == null) {
    parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TdomAttributeException> () {
      public Choice_1_Alt_2 newInstance(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {
        return Choice_1_Alt_2.parse(cm, parsingExtension, listener);
      }
      public Choice_1_Alt_2 newInstance(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
        return Choice_1_Alt_2.parse(source, parsingExtension, listener);
      }
    };
  }
  return parseClosure;
}

static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure = null;
static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure() {
  if (decodeClosure == null) {
    decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException> () {
      public Choice_1_Alt_2 newInstance(DecodingInputStream is, Extension parsingExtension) throws TdomAttributeException, IOException, TdomContentException {
        return Choice_1_Alt_2.decode(is, parsingExtension);
      }
    };
  }
  return decodeClosure;
}

/**
 * Matches only an option start tag; Choice_1.parse calls this first, before the optgroup test.
 */
static boolean lookahead(SAXEventStream source, Extension parsingExtension, boolean endmatch) {
  if (endmatch) { if (source.lookaheadEndElement()) return true; }
  if (Element_option.lookahead(source, parsingExtension, false)) return true;
  return false;
}

/**
 * Parses the option without checking first; the caller's lookahead is expected to have matched.
 */
public static Choice_1_Alt_2 parse(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {

  Element_option child0 = Element_option.parse(source, parsingExtension, listener);

  return new Choice_1_Alt_2(child0);
}

static boolean lookahead(LookaheadIterator<? extends Element> source, boolean endmatch) {
  if (endmatch) { if (!source.hasNext()) return true; }
  if (Element_option.lookahead(source, false)) return true;
  return false;
}

/**
 * Consumes the next element as an option through Element_option.semiparse and wraps it with
 * checkStrict applied by the constructor.
 */
static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> source) throws TdomContentException {
  Element_option elem_1_option0 = Element_option.semiparse(source);
  return new Choice_1_Alt_2(elem_1_option0);
}

    public void host(Visitor visitor) { visitor.visit(this); }
    public void identify(BaseMatcher matcher) { matcher.action(this); }

      }

    /**
     * Each attribute field starts at its class's shared unspecified singleton; the parsing paths
     * and initAttrs(Attributes) overwrite these, and the get methods replace a singleton with a
     * fresh object on first access.
     */
    private Attr_id attr_id
      = Attr_id.unspecified;
    private Attr_class attr_class
      = Attr_class.unspecified;
    private Attr_style attr_style
      = Attr_style.unspecified;
    private Attr_title attr_title
      = Attr_title.unspecified;
    private Attr_lang attr_lang
      = Attr_lang.unspecified;
    private Attr_xml_lang attr_xml_lang
      = Attr_xml_lang.unspecified;
    private Attr_dir attr_dir
      = Attr_dir.unspecified;
    private Attr_onclick attr_onclick
      = Attr_onclick.unspecified;
    private Attr_ondblclick attr_ondblclick
      = Attr_ondblclick.unspecified;
    private Attr_onmousedown attr_onmousedown
      = Attr_onmousedown.unspecified;
    private Attr_onmouseup attr_onmouseup
      = Attr_onmouseup.unspecified;
    private Attr_onmouseover attr_onmouseover
      = Attr_onmouseover.unspecified;
    private Attr_onmousemove attr_onmousemove
      = Attr_onmousemove.unspecified;
    private Attr_onmouseout attr_onmouseout
      = Attr_onmouseout.unspecified;
    private Attr_onkeypress attr_onkeypress
      = Attr_onkeypress.unspecified;
    private Attr_onkeydown attr_onkeydown
      = Attr_onkeydown.unspecified;
    private Attr_onkeyup attr_onkeyup
      = Attr_onkeyup.unspecified;
    private Attr_name attr_name
      = Attr_name.unspecified;
    private Attr_size attr_size
      = Attr_size.unspecified;
    private Attr_multiple attr_multiple
      = Attr_multiple.unspecified;
    private Attr_disabled attr_disabled
      = Attr_disabled.unspecified;
    private Attr_tabindex attr_tabindex
      = Attr_tabindex.unspecified;
    private Attr_onfocus attr_onfocus
      = Attr_onfocus.unspecified;
    private Attr_onblur attr_onblur
      = Attr_onblur.unspecified;
    private Attr_onchange attr_onchange
      = Attr_onchange.unspecified;

    /**
     * TAG_INDEX is what getTagIndex returns and what the iterator lookahead and semiparse compare
     * against to recognise a select among mixed elements.
     */
    public static final String TAG_NAME = "select";
    public static final int TAG_INDEX = 60;

    /**
     * The element's qualified name combines this namespace URI, an empty prefix and the local name
     * select; lookahead and the start and end tag matching in parse test against it.
     */
    static final String namespaceURI = "http://www.w3.org/1999/xhtml";
    static final String prefix = "";
    static final String localName = "select";

    public static final NamespaceName name
        = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Empty array passed by the no-argument constructor; whether an empty content list is accepted
     * is left to checkPlus inside set.
     */
    private static final Choice_1[] ZERO_CONSTRUCTOR_ARG = new Choice_1[0];

    static private TypedContent.ParsingConstructor<? extends Element_select, Element, Extension, TdomAttributeException> parseClosure = null;

      /**
       Constructs an instance which is initialized out of the attribute/content definitions.
       */
    public Element_select(Choice_1... choices_1)
      throws TdomAttributeSyntaxException {
      // Field initialisers run after super(name) returns, so the attributes hold their unspecified
      // singletons before initAttrs runs and are not reset after it. initAttrs is empty here, but
      // the anonymous subclasses in decode and parse override it to load their captured
      // attributes. A syntax error gets this element attached as context before it is rethrown.
      super(name);
      try { initAttrs();  }
      catch (TdomAttributeSyntaxException e)
        { e.setContext(this);  throw e; }
      initAttrsSafe();
      set(choices_1);
    }

    /**
    Constructs an instance,   with the restriction that no exceptions
    are thrown during the attribute initialization of this instance.
    */
    public Element_select(TypedAttribute.SafeValues safeValues, Choice_1... choices_1) {
      // Skips initAttrs, so no attribute syntax exception can arise and all attributes stay
      // unspecified; the SafeValues argument only selects this overload.
      super(name);
      initAttrsSafe();
      set(choices_1);
    }

    /**
       Constructs an instance which is initialized out of the attribute/content definitions.
       */
    private Element_select(org.w3c.dom.Element source,  Extension parsingExtension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException {  
        // Content is parsed first: the DTD maps the DOM children onto the content model, and
        // parsePlus builds at least one choice through the Choice_1 closure. The array is assigned
        // directly, without the clone and checkPlus that set performs. Each attribute is then read
        // from the same DOM element, absent ones becoming unspecified singletons.
        super(source);
    
        ContentMapping cm = DTD.dtd.parseContent(source);
        this.choices_1
            = TypedElement.<Choice_1>parsePlus(Choice_1.getParseClosure(), cm, parsingExtension, listener, Choice_1.class);
    
        this.attr_id = Attr_id.from(source);
        this.attr_class = Attr_class.from(source);
        this.attr_style = Attr_style.from(source);
        this.attr_title = Attr_title.from(source);
        this.attr_lang = Attr_lang.from(source);
        this.attr_xml_lang = Attr_xml_lang.from(source);
        this.attr_dir = Attr_dir.from(source);
        this.attr_onclick = Attr_onclick.from(source);
        this.attr_ondblclick = Attr_ondblclick.from(source);
        this.attr_onmousedown = Attr_onmousedown.from(source);
        this.attr_onmouseup = Attr_onmouseup.from(source);
        this.attr_onmouseover = Attr_onmouseover.from(source);
        this.attr_onmousemove = Attr_onmousemove.from(source);
        this.attr_onmouseout = Attr_onmouseout.from(source);
        this.attr_onkeypress = Attr_onkeypress.from(source);
        this.attr_onkeydown = Attr_onkeydown.from(source);
        this.attr_onkeyup = Attr_onkeyup.from(source);
        this.attr_name = Attr_name.from(source);
        this.attr_size = Attr_size.from(source);
        this.attr_multiple = Attr_multiple.from(source);
        this.attr_disabled = Attr_disabled.from(source);
        this.attr_tabindex = Attr_tabindex.from(source);
        this.attr_onfocus = Attr_onfocus.from(source);
        this.attr_onblur = Attr_onblur.from(source);
        this.attr_onchange = Attr_onchange.from(source);
    }

        Element_select(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) 
        throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException {    
        // Pulls the DOM element out of the mapping and hands it to the DOM constructor, which
        // parses that element's content again through the DTD.
        this(extractElement(cm), parsingExtension, listener);
    }

    public Element_select()
         throws TdomAttributeSyntaxException {
      // Delegates with an empty choice array, so the attribute hook runs and set is applied to
      // zero choices.
      this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    public Element_select(Element... children)
      throws TdomAttributeSyntaxException, TdomContentException {
      // The cast to Attributes selects the semiparsing overload with no attributes, not the
      // SafeValues or Choice_1 forms.
      this((Attributes)null, children);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_select(@Opt org.xml.sax.Attributes semiparseAttrs, Element... children)
      throws TdomAttributeSyntaxException, TdomContentException {
      // Given attributes are applied first, then the initAttrs hook runs, which an overriding
      // subclass could use to change them. The children are then matched against the content
      // model: semiparsePlus takes every leading optgroup or option, and anything left is
      // reported. Example: children option, option, p give two choices and then a
      // TdomContentException naming p; children p, option fail earlier with a RuntimeException
      // from semiparse.
      super(name);
      if (semiparseAttrs!=null) initAttrs(semiparseAttrs);
      initAttrs();
      
      LookaheadIterator<Element> source = new LookaheadIterator<Element> (children);
	  this.set(Choice_1.semiparsePlus(source));
	  if (source.hasNext()) {
		  Element probableError = source.next();
		  throw new TdomContentException(null, probableError.getName());
	  }
    }

    /**
     * Clones the array first so later writes to the caller's array do not reach this element, then
     * stores what checkPlus returns.
     */
    public void set(Choice_1... choices_1) {
      this.choices_1
          = checkPlus("choices_1", choices_1.clone());
    }


    /**
     * Writes all 25 attributes, unspecified ones included, in a fixed order, then the choices
     * through encodePlus; decode below reads exactly 25 attributes before the children, so adding
     * or removing an attribute here must be matched there.
     */
    public final void encode(EncodingOutputStream out, Extension enc) throws IOException {
      TypedElement.AttributeEncoder a = new TypedElement.AttributeEncoder(out);
      a.encode(this.attr_id, enc);
      a.encode(this.attr_class, enc);
      a.encode(this.attr_style, enc);
      a.encode(this.attr_title, enc);
      a.encode(this.attr_lang, enc);
      a.encode(this.attr_xml_lang, enc);
      a.encode(this.attr_dir, enc);
      a.encode(this.attr_onclick, enc);
      a.encode(this.attr_ondblclick, enc);
      a.encode(this.attr_onmousedown, enc);
      a.encode(this.attr_onmouseup, enc);
      a.encode(this.attr_onmouseover, enc);
      a.encode(this.attr_onmousemove, enc);
      a.encode(this.attr_onmouseout, enc);
      a.encode(this.attr_onkeypress, enc);
      a.encode(this.attr_onkeydown, enc);
      a.encode(this.attr_onkeyup, enc);
      a.encode(this.attr_name, enc);
      a.encode(this.attr_size, enc);
      a.encode(this.attr_multiple, enc);
      a.encode(this.attr_disabled, enc);
      a.encode(this.attr_tabindex, enc);
      a.encode(this.attr_onfocus, enc);
      a.encode(this.attr_onblur, enc);
      a.encode(this.attr_onchange, enc);

      this.<Choice_1>encodePlus(false, this.choices_1, out, enc);
  }
    
/**
 * The attributes are read back first, then the children; the constructor calls the initAttrs hook
 * of an anonymous subclass, which applies the decoded attributes.
 */
static Element_select decode(DecodingInputStream i, Extension dec) throws TdomAttributeException, IOException, TdomContentException
{
  // The count 25 must equal the number of attribute writes in encode, or the child data would be
  // read from the wrong position.
  final Attributes a = new TypedElement.AttributeDecoder(i).decode(25);
  Choice_1[] choice_0 = decodePlus(Choice_1.getDecodeClosure(), i, dec, Choice_1.class);
  // The returned object is an anonymous subclass, so getClass differs from Element_select; its
  // initAttrs override applies the decoded attributes during the constructor call.
  return new Element_select(choice_0) {
    protected void initAttrs() throws TdomAttributeSyntaxException {
      this.initAttrs(a);
    }
  };
}

    /**
     * Each choice adds its one wrapped element, so the target gains one optgroup or option per
     * choice, in content order.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
        for (Choice_1 child: this.choices_1) {
            child.__dumpElementSnapshot(target);
        }
    }
    
    public final int getTagIndex() { return TAG_INDEX; }

    /**
     * Returned directly by getChoices_1 and changed in place by setChoice_1, so callers that hold
     * the returned array share it with this element.
     */
    Choice_1[] choices_1;

    @User
    public Choice_1 [] getChoices_1() { return this.choices_1; }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to countChoices_1() minus one.
     */
    @User
    public Choice_1 getChoice_1(int i) { return this.choices_1[i]; }

    public int countChoices_1() { return this.choices_1.length;}

    /**
     * Calls visitor.visit with the static type Choice_1, so the visit overload for Choice_1 is
     * chosen rather than one for a specific alternative; use each choice's host method to reach
     * the subclass-specific overload.
     */
    @User
    public void visitChoices_1(Visitor visitor) {
      for (int i = 0; i<this.choices_1.length; i++) {
        visitor.visit(this.choices_1[i]);
      }
    }

    /**
     * Writes into the existing array slot after checkStrict under the name newChoice_1 and returns
     * the choice that was there; an out-of-range index throws before anything is changed.
     */
    @User
    public Choice_1 setChoice_1(int i, Choice_1 choice_1)  {
      Choice_1 old = getChoice_1(i);
      this.choices_1[i]
          = checkStrict("newChoice_1", choice_1);
      return old;
    }

    /**
     * Stores a checked clone of the new choices and returns the previous array object itself,
     * which this element no longer references.
     */
    @User
    public Choice_1[] setChoices_1(Choice_1... choices_1)  {
      Choice_1[] old = this.choices_1;
      this.choices_1
          = checkPlus("newChoices_1", choices_1.clone());
      return old;
    }



    /**
     * Swaps the unspecified singleton for a fresh Attr_id before returning, so the caller can
     * change the result without touching the object shared by other elements; as a side effect,
     * the element then holds an Attr_id object even when no id was given.
     */
    @User
    public final Attr_id getAttr_id() {
      if (this.attr_id == Attr_id.unspecified) this.attr_id = new Attr_id();
      return  this.attr_id;
    }

    /**
     * Returns the field as is, which may be the shared unspecified singleton; use this to test for
     * presence without changing the element.
     */
    @User
    public final Attr_id readAttr_id() {
      return this.attr_id;
    }


    @User
    public final Attr_class getAttr_class() {
      if (this.attr_class == Attr_class.unspecified) this.attr_class = new Attr_class();
      return  this.attr_class;
    }

    @User
    public final Attr_class readAttr_class() {
      return this.attr_class;
    }


    @User
    public final Attr_style getAttr_style() {
      if (this.attr_style == Attr_style.unspecified) this.attr_style = new Attr_style();
      return  this.attr_style;
    }

    @User
    public final Attr_style readAttr_style() {
      return this.attr_style;
    }


    @User
    public final Attr_title getAttr_title() {
      if (this.attr_title == Attr_title.unspecified) this.attr_title = new Attr_title();
      return  this.attr_title;
    }

    @User
    public final Attr_title readAttr_title() {
      return this.attr_title;
    }


    @User
    public final Attr_lang getAttr_lang() {
      if (this.attr_lang == Attr_lang.unspecified) this.attr_lang = new Attr_lang();
      return  this.attr_lang;
    }

    @User
    public final Attr_lang readAttr_lang() {
      return this.attr_lang;
    }


    @User
    public final Attr_xml_lang getAttr_xml_lang() {
      if (this.attr_xml_lang == Attr_xml_lang.unspecified) this.attr_xml_lang = new Attr_xml_lang();
      return  this.attr_xml_lang;
    }

    @User
    public final Attr_xml_lang readAttr_xml_lang() {
      return this.attr_xml_lang;
    }


    @User
    public final Attr_dir getAttr_dir() {
      if (this.attr_dir == Attr_dir.unspecified) this.attr_dir = new Attr_dir();
      return  this.attr_dir;
    }

    @User
    public final Attr_dir readAttr_dir() {
      return this.attr_dir;
    }


    @User
    public final Attr_onclick getAttr_onclick() {
      if (this.attr_onclick == Attr_onclick.unspecified) this.attr_onclick = new Attr_onclick();
      return  this.attr_onclick;
    }

    @User
    public final Attr_onclick readAttr_onclick() {
      return this.attr_onclick;
    }


    @User
    public final Attr_ondblclick getAttr_ondblclick() {
      if (this.attr_ondblclick == Attr_ondblclick.unspecified) this.attr_ondblclick = new Attr_ondblclick();
      return  this.attr_ondblclick;
    }

    @User
    public final Attr_ondblclick readAttr_ondblclick() {
      return this.attr_ondblclick;
    }


    @User
    public final Attr_onmousedown getAttr_onmousedown() {
      if (this.attr_onmousedown == Attr_onmousedown.unspecified) this.attr_onmousedown = new Attr_onmousedown();
      return  this.attr_onmousedown;
    }

    @User
    public final Attr_onmousedown readAttr_onmousedown() {
      return this.attr_onmousedown;
    }


    @User
    public final Attr_onmouseup getAttr_onmouseup() {
      if (this.attr_onmouseup == Attr_onmouseup.unspecified) this.attr_onmouseup = new Attr_onmouseup();
      return  this.attr_onmouseup;
    }

    @User
    public final Attr_onmouseup readAttr_onmouseup() {
      return this.attr_onmouseup;
    }


    @User
    public final Attr_onmouseover getAttr_onmouseover() {
      if (this.attr_onmouseover == Attr_onmouseover.unspecified) this.attr_onmouseover = new Attr_onmouseover();
      return  this.attr_onmouseover;
    }

    @User
    public final Attr_onmouseover readAttr_onmouseover() {
      return this.attr_onmouseover;
    }


    @User
    public final Attr_onmousemove getAttr_onmousemove() {
      if (this.attr_onmousemove == Attr_onmousemove.unspecified) this.attr_onmousemove = new Attr_onmousemove();
      return  this.attr_onmousemove;
    }

    @User
    public final Attr_onmousemove readAttr_onmousemove() {
      return this.attr_onmousemove;
    }


    @User
    public final Attr_onmouseout getAttr_onmouseout() {
      if (this.attr_onmouseout == Attr_onmouseout.unspecified) this.attr_onmouseout = new Attr_onmouseout();
      return  this.attr_onmouseout;
    }

    @User
    public final Attr_onmouseout readAttr_onmouseout() {
      return this.attr_onmouseout;
    }


    @User
    public final Attr_onkeypress getAttr_onkeypress() {
      if (this.attr_onkeypress == Attr_onkeypress.unspecified) this.attr_onkeypress = new Attr_onkeypress();
      return  this.attr_onkeypress;
    }

    @User
    public final Attr_onkeypress readAttr_onkeypress() {
      return this.attr_onkeypress;
    }


    @User
    public final Attr_onkeydown getAttr_onkeydown() {
      if (this.attr_onkeydown == Attr_onkeydown.unspecified) this.attr_onkeydown = new Attr_onkeydown();
      return  this.attr_onkeydown;
    }

    @User
    public final Attr_onkeydown readAttr_onkeydown() {
      return this.attr_onkeydown;
    }


    @User
    public final Attr_onkeyup getAttr_onkeyup() {
      if (this.attr_onkeyup == Attr_onkeyup.unspecified) this.attr_onkeyup = new Attr_onkeyup();
      return  this.attr_onkeyup;
    }

    @User
    public final Attr_onkeyup readAttr_onkeyup() {
      return this.attr_onkeyup;
    }


    @User
    public final Attr_name getAttr_name() {
      if (this.attr_name == Attr_name.unspecified) this.attr_name = new Attr_name();
      return  this.attr_name;
    }

    @User
    public final Attr_name readAttr_name() {
      return this.attr_name;
    }


    /**
     * Same lazy replacement as for the other attributes, using the Attr_size class declared in
     * this file.
     */
    @User
    public final Attr_size getAttr_size() {
      if (this.attr_size == Attr_size.unspecified) this.attr_size = new Attr_size();
      return  this.attr_size;
    }

    @User
    public final Attr_size readAttr_size() {
      return this.attr_size;
    }


    @User
    public final Attr_multiple getAttr_multiple() {
      if (this.attr_multiple == Attr_multiple.unspecified) this.attr_multiple = new Attr_multiple();
      return  this.attr_multiple;
    }

    @User
    public final Attr_multiple readAttr_multiple() {
      return this.attr_multiple;
    }


    @User
    public final Attr_disabled getAttr_disabled() {
      if (this.attr_disabled == Attr_disabled.unspecified) this.attr_disabled = new Attr_disabled();
      return  this.attr_disabled;
    }

    @User
    public final Attr_disabled readAttr_disabled() {
      return this.attr_disabled;
    }


    @User
    public final Attr_tabindex getAttr_tabindex() {
      if (this.attr_tabindex == Attr_tabindex.unspecified) this.attr_tabindex = new Attr_tabindex();
      return  this.attr_tabindex;
    }

    @User
    public final Attr_tabindex readAttr_tabindex() {
      return this.attr_tabindex;
    }


    @User
    public final Attr_onfocus getAttr_onfocus() {
      if (this.attr_onfocus == Attr_onfocus.unspecified) this.attr_onfocus = new Attr_onfocus();
      return  this.attr_onfocus;
    }

    @User
    public final Attr_onfocus readAttr_onfocus() {
      return this.attr_onfocus;
    }


    @User
    public final Attr_onblur getAttr_onblur() {
      if (this.attr_onblur == Attr_onblur.unspecified) this.attr_onblur = new Attr_onblur();
      return  this.attr_onblur;
    }

    @User
    public final Attr_onblur readAttr_onblur() {
      return this.attr_onblur;
    }


    /**
     * Replaces the shared unspecified onchange with a new Attr_onchange on first access, so
     * changes made through the result stay with this element.
     */
    @User
    public final Attr_onchange getAttr_onchange() {
      if (this.attr_onchange == Attr_onchange.unspecified) this.attr_onchange = new Attr_onchange();
      return  this.attr_onchange;
    }

    @User
    public final Attr_onchange readAttr_onchange() {
      return this.attr_onchange;
    }




    /**
     * Builds a new array on each call holding the current field values in the same order encode
     * writes them; unspecified attributes appear as their singletons.
     */
    protected TypedAttribute[] __getAllAttrs() {
      return new TypedAttribute[] {
        this.attr_id,
        this.attr_class,
        this.attr_style,
        this.attr_title,
        this.attr_lang,
        this.attr_xml_lang,
        this.attr_dir,
        this.attr_onclick,
        this.attr_ondblclick,
        this.attr_onmousedown,
        this.attr_onmouseup,
        this.attr_onmouseover,
        this.attr_onmousemove,
        this.attr_onmouseout,
        this.attr_onkeypress,
        this.attr_onkeydown,
        this.attr_onkeyup,
        this.attr_name,
        this.attr_size,
        this.attr_multiple,
        this.attr_disabled,
        this.attr_tabindex,
        this.attr_onfocus,
        this.attr_onblur,
        this.attr_onchange
      };
    }


    /**
     * Entry point for building from a DOM element; it reaches the private DOM constructor.
     */
    static Element_select parse(org.w3c.dom.Element source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException {
      return new Element_select(source, parsingExtension, listener);
    }

      static Element_select parse(ContentMapping cm,
                                     Extension parsingExtension, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException {
    // Entry point used by the parse closure when a parent's content mapping has selected a select
    // child.
    return new Element_select(cm, parsingExtension, listener);
    }

    /**
     * Goes through getAttr_id, not readAttr_id, so asking for the id of an element without one
     * replaces the unspecified singleton with a new Attr_id as a side effect.
     */
    @User
    public String getId() {
      return getAttr_id().getValue();
    }

    /**
     * Also uses getAttr_id, with the same side effect of replacing the unspecified singleton.
     */
    @User
    public IdAttribute getIdAttribute() {
      return getAttr_id();
    }

/**
 * Fills the static parseClosure field declared near the constant fields on first use; the closure
 * lets a parent element's generic parse helpers create select children from a mapping or a SAX
 * stream.
 */
static TypedContent.ParsingConstructor<? extends Element_select, Element, Extension, TdomAttributeException> getParseClosure() {
  if (parseClosure == null) {
    parseClosure = new TypedContent.ParsingConstructor<Element_select, Element, Extension, TdomAttributeException> () {
public Element_select newInstance(ContentMapping cm, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException {        return Element_select.parse(cm, parsingExtension, listener);
      }
public Element_select newInstance(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {        return Element_select.parse(source, parsingExtension, listener);
      }
    };
  }
  return parseClosure;
}

static private TypedContent.DecodingConstructor<? extends Element_select, Extension, TdomAttributeException> decodeClosure = null;
/**
 * Lazily created closure that lets a parent's decodePlus read select children through decode.
 */
static TypedContent.DecodingConstructor<? extends Element_select, Extension, TdomAttributeException> getDecodeClosure() {
  if (decodeClosure == null) {
    decodeClosure = new TypedContent.DecodingConstructor<Element_select, Extension, TdomAttributeException> () {
      public Element_select newInstance(DecodingInputStream is, Extension parsingExtension) throws TdomAttributeException, IOException, TdomContentException {
        return Element_select.decode(is, parsingExtension);
      }
    };
  }
  return decodeClosure;
}

/**
 * Every attribute is reassigned: those missing from the given attributes become unspecified
 * singletons again, so calling this discards any value set earlier. The SAX parse and decode paths
 * reach it through their anonymous initAttrs overrides.
 */
@Override
protected void initAttrs(Attributes as)
  throws TdomAttributeSyntaxException {
this.attr_id = Attr_id.from(as);
this.attr_class = Attr_class.from(as);
this.attr_style = Attr_style.from(as);
this.attr_title = Attr_title.from(as);
this.attr_lang = Attr_lang.from(as);
this.attr_xml_lang = Attr_xml_lang.from(as);
this.attr_dir = Attr_dir.from(as);
this.attr_onclick = Attr_onclick.from(as);
this.attr_ondblclick = Attr_ondblclick.from(as);
this.attr_onmousedown = Attr_onmousedown.from(as);
this.attr_onmouseup = Attr_onmouseup.from(as);
this.attr_onmouseover = Attr_onmouseover.from(as);
this.attr_onmousemove = Attr_onmousemove.from(as);
this.attr_onmouseout = Attr_onmouseout.from(as);
this.attr_onkeypress = Attr_onkeypress.from(as);
this.attr_onkeydown = Attr_onkeydown.from(as);
this.attr_onkeyup = Attr_onkeyup.from(as);
this.attr_name = Attr_name.from(as);
this.attr_size = Attr_size.from(as);
this.attr_multiple = Attr_multiple.from(as);
this.attr_disabled = Attr_disabled.from(as);
this.attr_tabindex = Attr_tabindex.from(as);
this.attr_onfocus = Attr_onfocus.from(as);
this.attr_onblur = Attr_onblur.from(as);
this.attr_onchange = Attr_onchange.from(as);
}

/**
 * Zero or more consecutive select elements from the SAX stream, stopping at the first event that
 * is not a select start tag.
 */
static Element_select[] parseStar(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  ArrayList<Element_select> memory = new ArrayList<Element_select>();
  while (lookahead(source, parsingExtension, false)) {
    Element_select intermediate = parse(source, parsingExtension, listener);
    memory.add(intermediate);
  }
  return memory.toArray(new Element_select[memory.size()]);
}

/**
 * Parses one select before testing, so at least one is required; what happens when the stream does
 * not start with one is decided by matchStartElement.
 */
static Element_select[] parsePlus(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  ArrayList<Element_select> memory = new ArrayList<Element_select>();
  do {
    Element_select intermediate = parse(source, parsingExtension, listener);
    memory.add(intermediate);
  } while (lookahead(source, parsingExtension, false));
  return memory.toArray(new Element_select[memory.size()]);
}

static Element_select parseOptional(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  if (lookahead(source, parsingExtension, false))
    return parse(source, parsingExtension, listener);
  else return null;
}

/**
 * Ignores endmatch and tests only for a start tag with this element's qualified name.
 */
static boolean lookahead(SAXEventStream source, Extension parsingExtension, boolean endmatch) {
  if (source.lookaheadStartElement(name)) return true;
  return false;
}

/**
 * The start location is taken before the start tag is consumed and the end location before the end
 * tag, bracketing the element. Children are parsed and reported to the listener before the parent
 * is built, so listener order is child before parent. The attributes captured from the start tag
 * are applied by the anonymous initAttrs override during construction.
 */
public static Element_select parse(SAXEventStream source, Extension parsingExtension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, TdomContentException, TdomXmlException {
  Location start = source.getLocation();
  final Attributes  a = matchStartElement(source, name);

  Choice_1[] child0 = Choice_1.parsePlus(source, parsingExtension, listener);

  Location end = source.getLocation();
  matchEndElement(source, name);

  Element_select newInstance = new Element_select(child0) {
    protected void initAttrs() throws TdomAttributeSyntaxException {
      this.initAttrs(a);
    }
  };
  newInstance.setLocation(start, end);
  if (listener!=null) listener.element(newInstance);
  return newInstance;
}

/**
 * Zero or more select elements from the front of the iterator, stopping at the first element whose
 * tag index is not 60.
 */
static Element_select[] semiparseStar(LookaheadIterator<? extends Element> source) throws TdomContentException {
  ArrayList<Element_select> memory = new ArrayList<Element_select>();
  while (lookahead(source, false))
    memory.add(semiparse(source));
  return memory.toArray(new Element_select[memory.size()]);
}

/**
 * Takes one element unconditionally; an empty iterator or a non-select first element makes
 * semiparse throw.
 */
static Element_select[] semiparsePlus(LookaheadIterator<? extends Element> source) throws TdomContentException {
  ArrayList<Element_select> memory = new ArrayList<Element_select>();
  do {
    memory.add(semiparse(source));
  } while (lookahead(source, false));
  return memory.toArray(new Element_select[memory.size()]);
}

@Opt
static Element_select semiparseOptional(LookaheadIterator<? extends Element> source) throws TdomContentException {
  // Returns null instead of throwing when the next element is not a select or nothing is left.
  return lookahead(source, false) ? semiparse(source) : null;
}

/**
 * Compares tag indices rather than names or classes; an exhausted iterator gives false whatever
 * endmatch is.
 */
static boolean lookahead(LookaheadIterator<? extends Element> source, boolean endmatch) {
  if (source.hasNext())
    if (source.lookahead(0).getTagIndex() == TAG_INDEX) return true;
  return false;
}

/**
 * An empty iterator throws TdomContentEndException; a different tag index throws
 * TdomContentException naming that element. Otherwise the element is consumed and cast, relying on
 * TAG_INDEX 60 belonging only to this class.
 */
static Element_select semiparse(LookaheadIterator<? extends Element> source) throws TdomContentException {
  if (!source.hasNext()) throw new TdomContentEndException(null);
  Element next = source.lookahead(0);
  if (next.getTagIndex() != TAG_INDEX) 
    throw new TdomContentException(null, next.getName());
  return (Element_select)source.next();
}

    /**
     * Double dispatch so visitors and matchers receive the static type Element_select.
     */
    public void host(Visitor visitor) { visitor.visit(this); }
    public void identify(BaseMatcher matcher) { matcher.action(this); }

      /**
       * Empty hook called by the varargs and semiparsing constructors; the anonymous subclasses in
       * decode and SAX parse override it to apply attributes read from their source.
       */
      protected void initAttrs() throws TdomAttributeSyntaxException {
      }

      /**
       * Empty hook called by both public choice-array constructors after attribute setup.
       */
      protected void initAttrsSafe() {
      }

      /**
       * Returns the element unchanged: every attribute in the ATTLIST is #IMPLIED, so none is
       * required.
       */
      public final Element_select checkRequiredAttrs() {
        return this;
      }

      /**
       * Lists only the two attribute classes declared in this class, Attr_size and Attr_onchange,
       * alongside the element name and class.
       */
      @User
      public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_select.class,
                               Attr_size.getInterfaceInfo(),
                               Attr_onchange.getInterfaceInfo()
                               );
      }
      
}
