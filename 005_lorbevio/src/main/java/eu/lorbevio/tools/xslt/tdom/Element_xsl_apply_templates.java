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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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

/**
 * element <pre>xsl:apply-templates</pre>
 * 
 * The content is described as follows:
 * 
 * <pre>
 * (xsl:with-param | xsl:sort)*, xsl:covers?
 * </pre>
 */
@User
public class Element_xsl_apply_templates extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  @User
  public static class Attr_select extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "select");

    static final String defaultValue = null;

    /**
     * This is a shared sentinel for an absent select. Elements test for it by identity, so it
     * must stay unmodified.
     */
    public static final Attr_select unspecified = new Attr_select();
    static {
      unspecified.makeUnspecified();
    }

    Attr_select()
    {
      super();
    }

    Attr_select(@Opt String value)
    {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    /**
     * The value is stored through the safe path, which skips syntax checking.
     */
    @Override
    public void setValue(String value)
    {
      super.setValue(value, safeValues);
    }

    /**
     * select is implied and optional, so its absence is never an error.
     */
    @Override
    public void checkRequired()
    {
    }

    @User
    public static Attr_select from(org.w3c.dom.Element element)
    {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_select(value) : unspecified;
    }

    @User
    public static Attr_select from(Attributes attributes)
    {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_select(value) : unspecified;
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
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class);
    }
  }

  @User
  public static class Attr_mode extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "mode");

    static final String defaultValue = null;

    /**
     * This is a shared sentinel for an absent mode. Elements test for it by identity, so it
     * must stay unmodified.
     */
    public static final Attr_mode unspecified = new Attr_mode();
    static {
      unspecified.makeUnspecified();
    }

    Attr_mode()
    {
      super();
    }

    Attr_mode(@Opt String value)
    {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    /**
     * The value is stored through the safe path, which skips syntax checking.
     */
    @Override
    public void setValue(String value)
    {
      super.setValue(value, safeValues);
    }

    /**
     * mode is implied and optional, so its absence is never an error.
     */
    @Override
    public void checkRequired()
    {
    }

    @User
    public static Attr_mode from(org.w3c.dom.Element element)
    {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_mode(value) : unspecified;
    }

    @User
    public static Attr_mode from(Attributes attributes)
    {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_mode(value) : unspecified;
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
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_mode.class);
    }
  }

    @User
    static public abstract class Choice_1
            extends TypedChoice<Extension>
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Both closures start as null and are created on the first call to their getters.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

        public Choice_1(int i)
        {
            // set() takes no arguments here and has an empty body. The subclasses' set methods
            // take an element argument and are overloads, not overrides.
            super(i);
            set();
        }


        public void set()
        {
        }


        static Choice_1 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            // The index is read with bounds 0..1, the same bounds every alternative's encode
            // writes with. 0 decodes Choice_1_Alt_1 (xsl:with-param), 1 decodes Choice_1_Alt_2
            // (xsl:sort). Any value not listed in the switch returns null instead of throwing.
            int index = in.readInt(0, 1);
            switch (index) {
            case 0:
                return Choice_1_Alt_1.decode(in, extra);
            case 1:
                return Choice_1_Alt_2.decode(in, extra);
            default:
                return null;
            }
        }


        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD"; overridden by the alternatives.
        {
        }


        static Choice_1 parse(ContentMapping content,
                              Extension extra,
                              ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            // The mapping index uses the same 0-based numbering as ALT_INDEX, so index 0 builds
            // Choice_1_Alt_1 and index 1 builds Choice_1_Alt_2. An unlisted index returns null.
            switch (content.getIndex()) {
            case 0:
                return new Choice_1_Alt_1(content.getAlt(), extra, listener);
            case 1:
                return new Choice_1_Alt_2(content.getAlt(), extra, listener);
            default:
                return null;
            }
        }


        /**
         * Method names count alternatives from 1, while altIndex counts from 0. isAlt_1 tests
         * index 0 and isAlt_2 tests index 1.
         */
        @User
        public final boolean isAlt_1()

        {
            return this.altIndex == 0;
        }


        @User
        @Opt
        public final Choice_1_Alt_1 toAlt_1()

        {
            // The cast holds because only Choice_1_Alt_1 passes index 0 to the constructor. A
            // different index gives null, not a ClassCastException.
            if (this.altIndex == 0)
                return (Choice_1_Alt_1) this;
            else
                return null;
        }


        @User
        public final boolean isAlt_2()

        {
            return this.altIndex == 1;
        }


        @User
        @Opt
        public final Choice_1_Alt_2 toAlt_2()

        {
            if (this.altIndex == 1)
                return (Choice_1_Alt_2) this;
            else
                return null;
        }


        /**
         * Overloads are resolved by the argument's static type, so each element type maps to
         * exactly one alternative.
         */
        @User
        static public Choice_1 alt(Element_xsl_with_param elem)
        {
            return new Choice_1_Alt_1(elem);
        }


        @User
        static public Choice_1 alt(Element_xsl_sort elem)
        {
            return new Choice_1_Alt_2(elem);
        }


        static ParsingConstructor<? extends Choice_1, Element, Extension, TdomAttributeException> getParseClosure()

        {
            // Built on the first call and kept in the static field. Later calls return the same
            // object.
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1 newInstance(ContentMapping content,
                                                        Extension extra,
                                                        ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1 newInstance(SAXEventStream in,
                                                        Extension extra,
                                                        ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure()

        {
            // Built on the first call and reused afterwards, in the same way as the parse closure.
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1 newInstance(DecodingInputStream in,
                                                        Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        static Choice_1[] parseStar(SAXEventStream in,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            // Zero matching elements gives an empty array, never null.
            while (lookahead(in, extension, false))
                l.add(parse(in, extension, listener));
            return l.toArray(new Choice_1[l.size()]);
        }


        static Choice_1[] parsePlus(SAXEventStream in,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            // The first occurrence is parsed without a lookahead. Input that does not start with
            // one of the two elements therefore throws from parse instead of giving an empty
            // array.
            do
                {
                    l.add(parse(in, extension, listener));
                }
            while (lookahead(in, extension, false));
            return l.toArray(new Choice_1[l.size()]);
        }


        static Choice_1 parseOptional(SAXEventStream in,
                                      Extension extension,
                                      ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            // Returns null when the next element starts no alternative, and nothing is consumed in
            // that case.
            if (lookahead(in, extension, false))
                return parse(in, extension, listener);
            else
                return null;
        }


        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this choice;
        //     or if that element can end an occurrence of this choice,
        //     then true; false, otherwise.
        {
            // The tests run in a different order than in parse, but each one is independent, so
            // only the combined boolean matters. With endAllowed true, an end tag also returns
            // true, meaning the choice may end here.
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_with_param.lookahead(in, extra, false))
                return true;
            if (Element_xsl_sort.lookahead(in, extra, false))
                return true;
            return false;
        }


        static public Choice_1 parse(SAXEventStream in,
                                     Extension extension,
                                     ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            // Alternatives are tried from Alt_2 down to Alt_1. With endAllowed false, each
            // alternative's lookahead tests only its own element type, so at most one can match
            // and the order does not change the result. If none matches, the TdomContentException
            // names the element found in the stream.
            if (Choice_1_Alt_2.lookahead(in, extension, false))
                return Choice_1_Alt_2.parse(in, extension, listener);
            if (Choice_1_Alt_1.lookahead(in, extension, false))
                return Choice_1_Alt_1.parse(in, extension, listener);
            else
                throw new TdomContentException(null, in.getNamespaceName());
        }


        static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            // Zero matching elements gives an empty array; elements that do not match are left in
            // the iterator.
            while (lookahead(in, false))
                l.add(semiparse(in));
            return l.toArray(new Choice_1[l.size()]);
        }


        static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            List<Choice_1> l = new ArrayList<Choice_1>();
            do
                {
                    // As in parsePlus, the first semiparse runs unconditionally, so at least one
                    // occurrence is required.
                    l.add(semiparse(in));
                }
            while (lookahead(in, false));
            return l.toArray(new Choice_1[l.size()]);
        }


        @Opt
        static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            // Returns null when no alternative matches, and the iterator is left unchanged in that
            // case.
            if (lookahead(in, false))
                return semiparse(in);
            else
                return null;
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this choice;
        //     or if that element can end an occurrence of this choice,
        //     then true; false, otherwise.
        {
            // Same rule as the SAX lookahead, except that end of input stands in for the end tag.
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_with_param.lookahead(in, false))
                return true;
            if (Element_xsl_sort.lookahead(in, false))
                return true;
            return false;
        }


        static Choice_1 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            // Same descending order as the SAX parse, with the same reasoning: each lookahead
            // matches only one element type.
            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);
            // An unexpected element is reported by name. Running out of elements is reported with
            // TdomContentEndException instead.
            if (in.hasNext())
                throw new TdomContentException(null, in.lookahead(0).getName());
            else
                throw new TdomContentEndException(null);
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

    }


    @User
    static public class Choice_1_Alt_1
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Must equal the case that picks this class in Choice_1.decode and
         * Choice_1.parse(ContentMapping), and the value tested by isAlt_1 and toAlt_1.
         */
        static public final int ALT_INDEX = 0;

        Element_xsl_with_param elem_1_xsl_with_param;


        public Choice_1_Alt_1(Element_xsl_with_param elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        Choice_1_Alt_1(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            // The field is assigned directly here, without the checkStrict that set applies.
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_with_param = Element_xsl_with_param.parse(mapping,
                                     extra,
                                     listener);
        }


        @User
        public void set(Element_xsl_with_param elem_1_xsl_with_param)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_with_param =
                    checkStrict("elem_1_xsl_with_param", elem_1_xsl_with_param);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Written with bounds 0..1, matching readInt in Choice_1.decode, so the decoder can
            // choose the alternative before it reads the element.
            out.writeInt(ALT_INDEX, 0, 1);
            elem_1_xsl_with_param.encode(false, out, extra);
        }


        static Choice_1_Alt_1 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            // Choice_1.decode has already consumed the alternative index; only the element follows
            // in the stream.
            return new Choice_1_Alt_1(Element_xsl_with_param.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            // Adds the wrapped element, not this choice object.
            list.add(elem_1_xsl_with_param);
        }


        @User
        public Element_xsl_with_param getElem_1_xsl_with_param()
        // EFFECTS: Returns the value of field 'elem_1_xsl_with_param'
        {
            return elem_1_xsl_with_param;
        }


        @User
        public Element_xsl_with_param setElem_1_xsl_with_param(Element_xsl_with_param newWithParam)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_with_param', and
        //     returns the former value
        {
            // checkStrict runs before the assignment, so if it throws, the previous element is
            // kept.
            Element_xsl_with_param oldWithParam = getElem_1_xsl_with_param();
            this.elem_1_xsl_with_param =
                    checkStrict("newElem_1_xsl_with_param", newWithParam);
            return oldWithParam;
        }


        static Choice_1_Alt_1 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            // Throws ClassCastException if the mapping's index selects a different alternative. An
            // index outside 0..1 gives null.
            return (Choice_1_Alt_1) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_1, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_1 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_1.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_1 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_1.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_1 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_1.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            // With endAllowed true, an end tag is also accepted, meaning this alternative may end
            // here.
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_with_param.lookahead(in, extra, false))
                return true;
            return false;
        }


        static public Choice_1_Alt_1 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_with_param elem_1_xsl_with_param = Element_xsl_with_param.parse(in, extension, listener);
            return new Choice_1_Alt_1(elem_1_xsl_with_param);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            // End of input plays the role of the end tag.
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_with_param.lookahead(in, false))
                return true;
            return false;
        }


        static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_with_param elem_1_xsl_with_param = Element_xsl_with_param.semiparse(in);
            return new Choice_1_Alt_1(elem_1_xsl_with_param);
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

    }


    @User
    static public class Choice_1_Alt_2
            extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher>

    {

        /**
         * Must equal the case for xsl:strip-space in Choice_1.decode and parse, and the value
         * isAlt_2 tests.
         */
        static public final int ALT_INDEX = 1;

        Element_xsl_sort elem_1_xsl_sort;


        public Choice_1_Alt_2(Element_xsl_sort elem)
        {
            super(ALT_INDEX);
            set(elem);
        }


        Choice_1_Alt_2(ContentMapping mapping,
                       Extension extra,
                       ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            super(ALT_INDEX);
            int i = 0;
            elem_1_xsl_sort = Element_xsl_sort.parse(mapping,
                                     extra,
                                     listener);
        }


        @User
        public void set(Element_xsl_sort elem_1_xsl_sort)
        // EFFECTS: Assigns the alternative as specified by the parameter
        {
            this.elem_1_xsl_sort =
                    checkStrict("elem_1_xsl_sort", elem_1_xsl_sort);
        }


        @Override
        public final void encode(EncodingOutputStream out, Extension extra)
                throws IOException

        {
            // Same 0..10 bounds as Choice_1.decode uses, followed by the element.
            out.writeInt(ALT_INDEX, 0, 1);
            elem_1_xsl_sort.encode(false, out, extra);
        }


        static Choice_1_Alt_2 decode(DecodingInputStream in, Extension extra)
                throws TdomContentException, TdomAttributeException, IOException

        {
            return new Choice_1_Alt_2(Element_xsl_sort.decode(in, extra));
        }


        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        // Backing method for the doclet "TypedDTD".
        {
            list.add(elem_1_xsl_sort);
        }


        @User
        public Element_xsl_sort getElem_1_xsl_sort()
        // EFFECTS: Returns the value of field 'elem_1_xsl_sort'
        {
            return elem_1_xsl_sort;
        }


        @User
        public Element_xsl_sort setElem_1_xsl_sort(Element_xsl_sort newSort)
        // EFFECTS: Assigns a new value to field 'elem_1_xsl_sort', and
        //     returns the former value
        {
            // The old element is kept if checkStrict throws.
            Element_xsl_sort oldSort = getElem_1_xsl_sort();
            this.elem_1_xsl_sort =
                    checkStrict("newElem_1_xsl_sort", newSort);
            return oldSort;
        }


        static Choice_1_Alt_2 parse(ContentMapping mapping,
                                    Extension extension,
                                    ParseListener<Element> listener)
                throws TdomContentException, TdomAttributeException

        {
            // Throws ClassCastException for a mapping index of another alternative; gives null for
            // an unlisted index.
            return (Choice_1_Alt_2) Choice_1.parse(mapping, extension, listener);
        }


        static private ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> parseClosure;

        static ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TdomAttributeException> getParseClosure()

        {
            if (parseClosure == null)
                {
                    parseClosure =
                        new ParsingConstructor<Choice_1_Alt_2, Element, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_2 newInstance(ContentMapping content,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_2.parse(content, extra, listener);
                            }


                            @Override
                            public Choice_1_Alt_2 newInstance(SAXEventStream in,
                                                              Extension extra,
                                                              ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException, TdomAttributeException

                            {
                                return Choice_1_Alt_2.parse(in, extra, listener);
                            }
                        };
                }
            return parseClosure;
        }


        static private DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure;

        static DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure()

        {
            if (decodeClosure == null)
                {
                    decodeClosure =
                        new DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>()
                        {


                            @Override
                            public Choice_1_Alt_2 newInstance(DecodingInputStream in,
                                                              Extension extra)
                                    throws TdomContentException, TdomAttributeException, IOException

                            {
                                return Choice_1_Alt_2.decode(in, extra);
                            }
                        };
                }
            return decodeClosure;
        }


        static boolean lookahead(SAXEventStream in,
                                 Extension extra,
                                 boolean endAllowed)
        // REQUIRES: 'in' is not exhausted
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && in.lookaheadEndElement())
                return true;
            if (Element_xsl_sort.lookahead(in, extra, false))
                return true;
            return false;
        }


        static public Choice_1_Alt_2 parse(SAXEventStream in,
                                           Extension extension,
                                           ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException, TdomAttributeException

        {
            Element_xsl_sort elem_1_xsl_sort = Element_xsl_sort.parse(in, extension, listener);
            return new Choice_1_Alt_2(elem_1_xsl_sort);
        }


        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean endAllowed)
        // MODIFIES: nothing
        // EFFECTS: if there is a next XML element in 'in', and if that element
        //     can be the start of an occurrence of this alternative;
        //     or if that element can end an occurrence of this alternative,
        //     then true; false, otherwise.
        {
            if (endAllowed && !in.hasNext())
                return true;
            if (Element_xsl_sort.lookahead(in, false))
                return true;
            return false;
        }


        static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> in)
                throws TdomContentException

        {
            Element_xsl_sort elem_1_xsl_sort = Element_xsl_sort.semiparse(in);
            return new Choice_1_Alt_2(elem_1_xsl_sort);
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

    }

    // the attributes:
    private Attr_select attr_select = Attr_select.unspecified;
    private Attr_mode attr_mode = Attr_mode.unspecified;

    // the content:
    Choice_1 choices_1[];
    Element_xsl_covers elem_1_xsl_covers;

    public static final String TAG_NAME = "xsl:apply-templates";
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "apply-templates";
    public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl", "apply-templates");

    /**
     * enforced constructor
     * 
     * @throws TdomAttributeMissingException
     * @throws TdomAttributeSyntaxException 
     */
    @User
    public Element_xsl_apply_templates(Choice_1 choices_1[],
            Element_xsl_covers elem_1_xsl_covers)
                    throws TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Attribute setup runs first, then content, then the required check. This lets an
        // overriding initAttrs() fill attr_name before checkRequiredAttrs reads it. A syntax error
        // gets this element as context before it is rethrown.
        super(name);
        //   syntactic attr-checks
        try {
          initAttrs();
        } catch (TdomAttributeSyntaxException e) {
          e.setContext(this);
          throw e;
        }
        //   semantic attr normalizations
        initAttrsSafe();
        //   content
        set(choices_1, elem_1_xsl_covers);
        //   Required attributes:
        this.checkRequiredAttrs();
    }

    /**
     * parsing constructor
     * 
     * @param node
     * @param extension
     * @param listener
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    private Element_xsl_apply_templates(org.w3c.dom.Element node,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException
    {
        super(node);
        // The content mapping is read by position, and elemDex advances once per particle. The
        // reads must stay in the order of "(xsl:with-param | xsl:sort)*, xsl:covers?".
        ContentMapping content = DTD.dtd.parseContent(node);
        int elemDex = 0;
        //   Required attributes:
        this.attr_select = Attr_select.from(node);
        this.attr_mode = Attr_mode.from(node);
        //   content
        // 1. (xsl:with-param | xsl:sort)*
        choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), content.getElem(elemDex++), extension, listener, Choice_1.class);
        // 2. xsl:covers?
        elem_1_xsl_covers = TypedElement.parseOptional(Element_xsl_covers.getParseClosure(), content.getElem(elemDex++), extension, listener);
        //   Required attributes:
        this.checkRequiredAttrs();
    }

    /**
     * parsing single constructor
     * 
     * @param content
     * @param extension
     * @param listener
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    Element_xsl_apply_templates(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeException, TdomAttributeSyntaxException
    {
        // The single element is extracted from the mapping and then handled by the DOM parsing
        // constructor.
        this(extractElement(content), extension, listener);
    }

    /**
     * programmatic constructor
     * 
     * @throws TdomAttributeMissingException
     */
    public Element_xsl_apply_templates(TypedAttribute.SafeValues safeValue,
            Choice_1 choices_1[],
            Element_xsl_covers elem_1_xsl_covers)
                    throws TdomAttributeMissingException
    {
        // initAttrs() is not called here, so this constructor cannot fail with a syntax exception.
        // Only a missing required attribute is reported.
        super(name);
        //   semantic attr normalizations are possible
        initAttrsSafe();
        //   content
        set(choices_1, elem_1_xsl_covers);
        this.checkRequiredAttrs();
    }

    /**
     * semi-parsing constructor
     * 
     * @param preatts
     * @param children
     * @throws TdomContentException
     */
    @SafeVarargs
    private Element_xsl_apply_templates(TypedAttribute.__PreAtts preatts,
            final Element... children)
                    throws TdomContentException
    {
        super(name);
        // Star before optional follows the content model. Anything the two particles did not
        // consume is an error, reported by the name of the first leftover child.
        LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(children);
        this.set(
                Choice_1.semiparseStar(iterator),
                Element_xsl_covers.semiparseOptional(iterator));
        if (iterator.hasNext()) {
            throw new TdomContentException(
                    null,
                    iterator.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_apply_templates(final @Opt org.xml.sax.Attributes atts,
            final Element... children)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Content is set first by the private constructor. After that, atts is applied when given,
        // then the syntax check, then the required check. With atts null, name stays at its
        // initial value when the check runs.
        this(TypedAttribute.__preAtts, children);
        //   attrs:
        if (atts != null) {
            // The locations are passed as null because no source position is known for attributes
            // given this way.
            this.initAttrsSafe(null, null, atts);
        }
        //   syntactic attr-checks
        try {
          initAttrs();
        } catch (TdomAttributeSyntaxException e) {
          e.setContext(this);
          throw e;
        }
        //   semantic attr normalizations
        initAttrsSafe();
        //   check required attributes
        this.checkRequiredAttrs();
    }

    @SafeVarargs
    @User
    public Element_xsl_apply_templates(
            final Element... children)
                    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // No attributes are supplied here, so name keeps its initial value when the required check
        // runs.
        this(TypedAttribute.__preAtts, children);
        //   check required attributes
        this.checkRequiredAttrs();
    }

    /**
     * Public method for setting value.
     *
     * @param choices_1
     * @param elem_1_xsl_covers
     */
    @User
    public void set(Choice_1[] choices_1,
            Element_xsl_covers elem_1_xsl_covers)
    {
        // Assertions and Set-Methods:
        //   multiple choice of xsl:with-param or xsl:sort
        this.choices_1 = checkStar("choices_1", choices_1.clone());
        //   optional element xsl:covers
        this.elem_1_xsl_covers = elem_1_xsl_covers;
    }

    /**
     * Standard encoding method
     * 
     * @throws IOException
     */
    @Override
    final public void encode(
            EncodingOutputStream output,
            Extension extension)
                    throws IOException
    {
        // encoding the attributes:
        AttributeEncoder encoder = new AttributeEncoder(output);
        encoder.encode(this.attr_select, extension);
        encoder.encode(this.attr_mode, extension);

        // Encoding of contents:
        // 1. (xsl:with-param | xsl:sort)*
        Choice_1.encodeStar(false, choices_1, output, extension);

        // 2. xsl:covers?
        Element_xsl_covers.encodeOptional(false, elem_1_xsl_covers, output, extension);
    }

    /**
     * Reading back encoded data
     * 
     * @param input
     * @param extension 
     * @return
     * @throws TdomContentException
     * @throws TdomAttributeException
     * @throws IOException
     */
    static Element_xsl_apply_templates decode(
            DecodingInputStream input,
            Extension extension)
                    throws TdomContentException, TdomAttributeException, IOException
    {
        // Attributes and contents are read in the same order encode writes them: the attributes,
        // then the choice sequence, then the optional xsl:covers.
        final Attributes atts = new AttributeDecoder(input).decode(2);
        return new Element_xsl_apply_templates(
                // Contents:
                Choice_1.decodeStar(Choice_1.getDecodeClosure(), input, extension, Choice_1.class),
                Element_xsl_covers.decodeOptional(Element_xsl_covers.getDecodeClosure(), input, extension)
        ) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(null, null, atts);
            }
        };
    }

    /**
     * Adds each child element, in order, to the given list.
     * 
     * @param acc
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> acc)
    {
        // 1. (xsl:with-param | xsl:sort)*
        for (Choice_1 choice : choices_1)
            choice.__dumpElementSnapshot(acc);
        // 2. xsl:covers?
        if (elem_1_xsl_covers != null)
            acc.add(elem_1_xsl_covers);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }
    /**
     * semiparse and the iterator lookahead use this value to recognise this element type.
     */
    public final static int TAG_INDEX = 35;

    // Attribute: select

    @User
    public final Attr_select getAttr_select()
    {
        // The shared static unspecified instance is never handed out from here. Before returning,
        // it is replaced by a fresh instance from the no-argument constructor. readAttr_select, by
        // contrast, may return the shared one.
        if (attr_select == Attr_select.unspecified) {
            attr_select = new Attr_select();
        }
        return attr_select;
    }

    /**
     * Read-only access to select
     */
    @User
    public final Attr_select readAttr_select()
    {
        return attr_select;
    }

    // Attribute: mode

    @User
    public final Attr_mode getAttr_mode()
    {
        // The shared static unspecified instance is never handed out from here. Before returning,
        // it is replaced by a fresh instance from the no-argument constructor. readAttr_mode, by
        // contrast, may return the shared one.
        if (attr_mode == Attr_mode.unspecified) {
            attr_mode = new Attr_mode();
        }
        return attr_mode;
    }

    /**
     * Read-only access to mode
     */
    @User
    public final Attr_mode readAttr_mode()
    {
        return attr_mode;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // The array holds every attribute, including one still unspecified.
        return new TypedAttribute[] {
                attr_select,
                attr_mode
        };
    }


    // Method-Set for the choice group Choice_1

    @User
    public Choice_1[] getChoices_1() {
        // This returns the field itself, not a copy, so writes into it change this element's
        // content.
        return choices_1;
    }

    @User
    public Choice_1 getChoice_1(int i) {
        return choices_1[i];
    }

    public int countChoices_1() {
        return choices_1.length;
    }

    /**
     * Iterates over choices_1, calling
     * <code>visitor.visit</code> for each element.
     * 
     * @param visitor
     */
    @User
    public void visitChoices_1(Visitor visitor)
    {
        for (int i=0; i<choices_1.length; ++i)
            visitor.visit(choices_1[i]);
    }

    /**
     * Set the element with index i to the new value. This
     * method returns the old value.
     * 
     * @param i the index
     * @param newChoice_1
     * @return
     */
    @User
    public Choice_1 setChoice_1(int i, Choice_1 newChoice_1)
    {
        // An index outside 0..length-1 throws from this read, before anything is stored.
        Choice_1 oldChoice_1 = getChoice_1(i);
        choices_1[i] = checkStrict("newChoice_1", newChoice_1);
        return oldChoice_1;
    }

    /**
     * Set all children, return old children.
     * 
     * @param newChoices_1
     * @return
     */
    @User
    public Choice_1[] setChoices_1(Choice_1... newChoices_1)
    {
        Choice_1[] oldChoices_1 = choices_1;
        // The incoming array is cloned here as well. The returned old array is the former field
        // itself.
        choices_1 = checkStar("newChoices_1", newChoices_1.clone());
        return oldChoices_1;
    }


    // Method-Set for Element xsl:covers

    @User
    public boolean hasElem_1_xsl_covers()
    {
        // xsl:covers is optional, and null means it is absent.
        return elem_1_xsl_covers != null;
    }

    @User
    public @Opt Element_xsl_covers getElem_1_xsl_covers()
    {
        return elem_1_xsl_covers;
    }

    /**
     * Set the optional value; return previous value.
     * 
     * @param newElem_1_xsl_covers
     * @return old value (may be null)
     */
    @User
    public Element_xsl_covers setElem_1_xsl_covers(@Opt Element_xsl_covers newElem_1_xsl_covers)
    {
        Element_xsl_covers oldElem_1_xsl_covers = getElem_1_xsl_covers();
        elem_1_xsl_covers = checkStrict("newElem_1_xsl_covers", newElem_1_xsl_covers);
        return oldElem_1_xsl_covers;
    }


    /**
     * Parses this node from a parent context.
     * 
     * @param node the w3c DOM node
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_apply_templates parse(org.w3c.dom.Element node,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException 
    {
        return new Element_xsl_apply_templates(node, extension, listener);
    }

    /**
     * Parses this node from a parent context.
     * 
     * @param content the content mapping
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_apply_templates parse(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException 
    {
        return new Element_xsl_apply_templates(content, extension, listener);
    }

    /**
     * Closure for parsing constructor.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_apply_templates, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * Getter for closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_apply_templates, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // The closure is created on the first call and reused afterwards. It holds no state of its
        // own.
        if (Element_xsl_apply_templates.parseClosure == null)
        {
            Element_xsl_apply_templates.parseClosure = new TypedContent.ParsingConstructor<Element_xsl_apply_templates, Element, Extension, TdomAttributeException>()
            {
                @Override
                public Element_xsl_apply_templates newInstance(ContentMapping node,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                                throws TdomContentException, TdomAttributeException 
                {
                    return Element_xsl_apply_templates.parse(node, extension, listener);
                }

                @Override
                public Element_xsl_apply_templates newInstance(SAXEventStream reader,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    return Element_xsl_apply_templates.parse(reader, extension, listener);
                }

            };
        }
        return Element_xsl_apply_templates.parseClosure;
    }

    /**
     * Closure for decoding decoding-constructor.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_apply_templates, Extension, TdomAttributeException> decodeClosure;

    /**
     * Getter for closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_apply_templates, Extension, TdomAttributeException> getDecodeClosure()
    {
        // The decode closure is also created on the first call and then reused.
        if (Element_xsl_apply_templates.decodeClosure == null)
        {
            Element_xsl_apply_templates.decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_apply_templates, Extension, TdomAttributeException>()
            {
                @Override
                public Element_xsl_apply_templates newInstance(DecodingInputStream node,
                        Extension extension)
                                throws TdomContentException, TdomAttributeException, IOException
                {
                    return Element_xsl_apply_templates.decode(node, extension);
                }
            };
        }
        return Element_xsl_apply_templates.decodeClosure;
    }

    // Helpful methods

    @Override
    protected void initAttrs(Attributes atts) {
        // An absent attribute yields the shared unspecified instance, not null.
        attr_select = Attr_select.from(atts);
        attr_mode = Attr_mode.from(atts);
    }

    /**
     * Parse zero or more Element_xsl_apply_templates nodes from a SAX event stream.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the nodes found, empty array if none found
     * @throws TdomXmlException
     * @throws TdomContentException
     * @throws TdomAttributeException 
     */
    static Element_xsl_apply_templates[] parseStar(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        ArrayList<Element_xsl_apply_templates> acc = new ArrayList<>();
        // Parsing stops at the first event that is not an xsl:apply-templates start tag. With none,
        // the result is an empty array, never null.
        while (lookahead(stream, extension, false)) {
            acc.add(parse(stream, extension, listener));
        }
        return acc.toArray(new Element_xsl_apply_templates[acc.size()]);
    }

    /**
     * Parse one or more Element_xsl_apply_templates nodes from a SAX event stream.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the nodes found
     * @throws TdomXmlException
     * @throws TdomContentException the first element out of scope, or the
     *             missing element
     * @throws TdomAttributeException 
     */
    static Element_xsl_apply_templates[] parsePlus(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        ArrayList<Element_xsl_apply_templates> acc = new ArrayList<>();
        // The first element is parsed without looking ahead, so at least one is required. If there
        // is none, the failure comes from parse itself.
        do {
            acc.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return acc.toArray(new Element_xsl_apply_templates[acc.size()]);
    }

    /**
     * Parse optionaly one Element_xsl_apply_templates node from a SAX event stream.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the node found, or null
     * @throws TdomXmlException
     * @throws TdomContentException the first element out of scope, or the
     *             missing element
     * @throws TdomAttributeException 
     */
    static Element_xsl_apply_templates parseOptional(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        }
        return null;
    }

    /**
     * Lookahead for a node of class Element_xsl_apply_templates.
     * 
     * @param reader
     * @param extension -- ignored
     * @param strictLookahead -- ignored
     * @return
     */
    static boolean lookahead(SAXEventStream reader,
            Extension extension,
            boolean strictLookahead)
    {
        // Only the element name is checked, and extension and strictLookahead are not used. A true
        // result does not guarantee that the content or attributes will parse.
        if (reader.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * Parse ONE Element_xsl_apply_templates node from a SAX event stream. Precondition: the stream
     * have a current start element.
     * 
     * @param stream  the stream
     * @param listener for storing successfully parsed substantials. May be null in order to
     *               deactivate the listener facility.
     * @return the node parsed
     * @throws TdomXmlException
     * @throws TdomContentException the first element out of scope, or the
     *             missing element
     * @throws TdomAttributeException 
     */
    public static Element_xsl_apply_templates parse(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException 
    {
        final Location beginLocation = stream.getLocation();
        final Attributes atts = matchStartElement(stream, name);
        // Ethereals directly after the start tag become this element's preceding ethereals. The
        // ones read after the end tag become trailing ethereals. Reading them at other points
        // would attach them to the wrong side.
        List preEthereals = extractEthereals(stream);
        // Children are parsed in content-model order, all with-param and sort choices and then at
        // most one xsl:covers. The same listener is passed down, so it receives every child before
        // this element.
        Choice_1[] r_0_choices = Choice_1.parseStar(stream, extension, listener);
        Element_xsl_covers r_1_xsl_covers = Element_xsl_covers.parseOptional(stream, extension, listener);
        // The end location is taken before the end tag is matched. The begin location is taken
        // before the start tag is matched.
        final Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass is how the SAX attributes reach the element. The enforced
        // constructor calls initAttrs() before it sets content or checks required attributes, and
        // this override forwards the captured atts and both locations at that point. This is why
        // beginLocation, endLocation and atts are final locals.
        Element_xsl_apply_templates result = new Element_xsl_apply_templates(r_0_choices, r_1_xsl_covers) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(beginLocation, endLocation, atts);
            }
        };

        // Test for required attributes:
        try {
            // This check runs again after construction so that a missing name is reported with
            // this element and the start-tag location.
            result.checkRequiredAttrs();
        }
        catch (TdomAttributeMissingException e) {
            e.setContextAndLocation(result, beginLocation);
            throw e;
        }

        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);

        // get postEthereals
        List postEthereals = extractEthereals(stream);
        if (!postEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);

        // The listener is optional, and null turns reporting off. It is called only after the
        // element is complete and its required attributes are checked.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Semi-parse any number of nodes of type Element_xsl_apply_templates from the front of the
     * iterator. They are removed while parsing; no further action is
     * done with them.
     * 
     * @param iterator the source of elements
     * @return
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static Element_xsl_apply_templates[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_xsl_apply_templates> acc = new ArrayList<Element_xsl_apply_templates>();
        while (lookahead(iterator, false)) {
            acc.add(semiparse(iterator));
        }
        return acc.toArray(new Element_xsl_apply_templates[acc.size()]);
    }

    /**
     * Semi-parse one or more nodes of type Element_xsl_apply_templates from the front of the
     * iterator. They are removed while parsing; no further action is
     * done with them.
     * 
     * @param iterator the source of elements
     * @return
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static Element_xsl_apply_templates[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        ArrayList<Element_xsl_apply_templates> acc = new ArrayList<Element_xsl_apply_templates>();
        do {
            acc.add(semiparse(iterator));
        }
        while (lookahead(iterator, false));
        return acc.toArray(new Element_xsl_apply_templates[acc.size()]);
    }

    /**
     * Semi-parse one optional node of type Element_xsl_apply_templates from the front of the
     * iterator. It is removed while parsing; no further action is
     * done with it.
     * 
     * @param iterator the source of elements
     * @return the result value, or null if the iterator is empty or has
     *         not an Element_xsl_apply_templates at the front
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type
     */
    static @Opt Element_xsl_apply_templates semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        }
        return null;
    }

    /**
     * 
     * @param iterator
     * @param strictLookahead ignored
     * @return true only if the front-most element of the iterator would parse into
     *         an Element_xsl_apply_templates without type error. Note that that does not exclude
     *         further problems, such as object or content pattern mismatches.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
            boolean strictLookahead)
    {
        // An empty iterator gives false here instead of an exception.
        if (iterator.hasNext()) {
            Element e = iterator.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    /**
     * Semi-parse one node of type Element_xsl_apply_templates from the front of the
     * iterator. It is removed while parsing; no further action is
     * done with it.
     * 
     * @param iterator the source of elements
     * @return the element taken from the iterator
     * @throws TdomContentException if the element at the front of the iterator
     *             has wrong type, or is missing
     */
    static Element_xsl_apply_templates semiparse(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException
    {
        if (iterator.hasNext()) {
            Element e = iterator.lookahead(0);
            // The type is decided by tag index and then confirmed by the cast. Another class
            // reporting index 35 would pass this test and fail the cast with ClassCastException.
            if (e.getTagIndex() == TAG_INDEX)
                return (Element_xsl_apply_templates) (iterator.next());
            // A wrong element at the front is left in the iterator. An empty iterator gives
            // TdomContentEndException instead.
            throw new TdomContentException(null, e.getName());
        }
        else {
            throw new TdomContentEndException(null);
        }
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher ruler)
    {
        ruler.action(this);
    }

    /**
     * A semantic check for syntactic attributes. Throws an exception if the attributes are
     * illegal.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {
    }
    /**
     * Both hooks are empty here. Subclasses may override them, as parse(SAXEventStream) does for
     * initAttrs().
     */
    protected void initAttrsSafe() {
    }

    /**
     * Checks the required attributes; this element has none (select and mode are implied).
     * 
     * @throws TdomAttributeMissingException
     */
    public final Element_xsl_apply_templates checkRequiredAttrs()
            throws TdomAttributeMissingException
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // This describes the element together with its attributes, select and mode.
        return new TypedDTD.ElementInfo(name, Element_xsl_apply_templates.class, Attr_select.getInterfaceInfo(),
                Attr_mode.getInterfaceInfo());
    }
}
