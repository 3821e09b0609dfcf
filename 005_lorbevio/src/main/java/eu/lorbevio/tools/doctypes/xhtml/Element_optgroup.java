package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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

@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_optgroup extends Element
                            implements Attr_id.Owner,
                                       Attr_class.Owner,
                                       Attr_style.Owner,
                                       Attr_title.Owner,
                                       Attr_lang.Owner,
                                       Attr_xml_lang.Owner,
                                       Attr_dir.Owner,
                                       Attr_onclick.Owner,
                                       Attr_ondblclick.Owner,
                                       Attr_onmousedown.Owner,
                                       Attr_onmouseup.Owner,
                                       Attr_onmouseover.Owner,
                                       Attr_onmousemove.Owner,
                                       Attr_onmouseout.Owner,
                                       Attr_onkeypress.Owner,
                                       Attr_onkeydown.Owner,
                                       Attr_onkeyup.Owner,
                                       Attr_disabled.Owner,
                                       Identifiable,
                                       Visitable<Visitor>,
                                       Matchable<BaseMatcher>
{
    public final static int TAG_INDEX = 61;


    // ----------------------------------------------------------------
    // nested attribute classes
    // ----------------------------------------------------------------

    @Undocumented
    static public class Attr_label
                            extends CDataAttribute
                         implements Visitable<Visitor>,
                                    Matchable<Matcher>
    {
            // the UNSPECIFIED constant
        @Undocumented
        static public final NamespaceName namespaceName
            = new NamespaceName("", "", "label");
        static final java.lang.String defaultValue = null;
        static public final Attr_label unspecified;
        static
        {
            unspecified = new Attr_label();
            unspecified.makeUnspecified();
        }

                // constructor
        Attr_label()
        {}

        Attr_label(String value)
        {
            super(safeValues, value);
        }


                // visitor hosting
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

                // interface implementation
        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        @Override
        public void checkRequired()
            throws TdomAttributeMissingException
        {
            if(!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }

        @Undocumented
        static public Attr_label from(org.w3c.dom.Element e)
        {
            final @Opt java.lang.String att = find(e, namespaceName);
            return att != null ? new Attr_label(att) : unspecified;
        }

        @Undocumented
        static public Attr_label from(Attributes atts)
        {
            final @Opt java.lang.String att = find(atts, namespaceName);
            return att != null ? new Attr_label(att) : unspecified;
        }

        @Override
        public final boolean isOptional() { return false; }

        @Override
        public final boolean isFixed() { return false; }

        @Override
        public final String getDefaultValue() { return defaultValue; }

        static public TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_label.class);
        }
    };


    // ----------------------------------------------------------------
    // instance fields for the attributes
    // ----------------------------------------------------------------

    private Attr_id attr_id = Attr_id.unspecified;
    private Attr_class attr_class = Attr_class.unspecified;
    private Attr_style attr_style = Attr_style.unspecified;
    private Attr_title attr_title = Attr_title.unspecified;
    private Attr_lang attr_lang = Attr_lang.unspecified;
    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
    private Attr_dir attr_dir = Attr_dir.unspecified;
    private Attr_onclick attr_onclick = Attr_onclick.unspecified;
    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
    private Attr_disabled attr_disabled = Attr_disabled.unspecified;
    private Attr_label attr_label = Attr_label.unspecified;


    // ----------------------------------------------------------------
    // content fields
    // ----------------------------------------------------------------

    Element_option[] elems_1_option;


    // ----------------------------------------------------------------
    // static fields
    // ----------------------------------------------------------------

    public static final  String TAG_NAME
        = "optgroup";
    public static final  String namespaceURI
        = "http://www.w3.org/1999/xhtml";
    final static String prefix
        = "";
    final static String localName
        = "optgroup";
    public static final  NamespaceName name
        = new NamespaceName(namespaceURI, prefix, localName);
    final private static Element_option[] ZERO_CONSTRUCTOR_ARG
        = new Element_option[0];


    // ----------------------------------------------------------------
    // parse closure
    // ----------------------------------------------------------------
    static
          private TypedContent.
                  ParsingConstructor<? extends Element_optgroup, Element,Extension, TdomAttributeException>
          parseClosure = null;

    static TypedContent.
            ParsingConstructor<? extends Element_optgroup, Element, Extension, TdomAttributeException>
    getParseClosure()
    {
        if(parseClosure == null) {
            parseClosure = new TypedContent.
                                   ParsingConstructor<Element_optgroup, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_optgroup newInstance(ContentMapping model, Extension config, TypedNode.ParseListener<Element> lis)
                    throws TdomContentException, TdomAttributeException
                {
                    return Element_optgroup.parse(model, config, lis);
                }
                @Override
                public Element_optgroup newInstance(SAXEventStream ses, Extension config, TypedNode.ParseListener<Element> lis)
                    throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_optgroup.parse(ses, config, lis);
                }
            };
        }
        return parseClosure;
    }


    // ----------------------------------------------------------------
    // decode closure
    // ----------------------------------------------------------------
    static
          private TypedContent.
                  DecodingConstructor<? extends Element_optgroup, Extension, TdomAttributeException>
          decodeClosure = null;

    static TypedContent.
            DecodingConstructor<? extends Element_optgroup, Extension, TdomAttributeException>
    getDecodeClosure()
    {
        if(decodeClosure == null) {
            decodeClosure = new TypedContent.
                                   DecodingConstructor<Element_optgroup, Extension,  TdomAttributeException>() {
                @Override
                public Element_optgroup newInstance(DecodingInputStream stream, Extension extLis)
                    throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_optgroup.decode(stream, extLis);
                }
            };
        }
        return decodeClosure;
    }


    // ----------------------------------------------------------------
    // constructors
    // ----------------------------------------------------------------

      @Undocumented
      public Element_optgroup(Element_option... elems_1_option)
          throws TdomAttributeSyntaxException, TdomAttributeMissingException
      {
          super(name);
          try {
              initAttrs();
          }
          catch(TdomAttributeSyntaxException e) {
              e.setContext(this);
              throw e;
          }
          initAttrsSafe();
          set(elems_1_option);
          checkRequiredAttrs();
      };


      private Element_optgroup( org.w3c.dom.Element elm,
                        Extension extLis,
                        TypedNode.ParseListener<Element> lis)
            throws TdomContentException, TdomAttributeException
      {
          super(elm);
          ContentMapping matcher = DTD.dtd.parseContent(elm);
          attr_id = Attr_id.from(elm);
          attr_class = Attr_class.from(elm);
          attr_style = Attr_style.from(elm);
          attr_title = Attr_title.from(elm);
          attr_lang = Attr_lang.from(elm);
          attr_xml_lang = Attr_xml_lang.from(elm);
          attr_dir = Attr_dir.from(elm);
          attr_onclick = Attr_onclick.from(elm);
          attr_ondblclick = Attr_ondblclick.from(elm);
          attr_onmousedown = Attr_onmousedown.from(elm);
          attr_onmouseup = Attr_onmouseup.from(elm);
          attr_onmouseover = Attr_onmouseover.from(elm);
          attr_onmousemove = Attr_onmousemove.from(elm);
          attr_onmouseout = Attr_onmouseout.from(elm);
          attr_onkeypress = Attr_onkeypress.from(elm);
          attr_onkeydown = Attr_onkeydown.from(elm);
          attr_onkeyup = Attr_onkeyup.from(elm);
          attr_disabled = Attr_disabled.from(elm);
          attr_label = Attr_label.from(elm);
          this.elems_1_option
              = TypedElement.parsePlus(  Element_option.getParseClosure(),
                                         matcher, extLis, lis,
                                         Element_option.class);
          checkRequiredAttrs();
      };


      Element_optgroup( ContentMapping model,
                        Extension extLis,
                        TypedNode.ParseListener<Element> lis)
          throws TdomAttributeSyntaxException,
                 TdomContentException,
                 TdomAttributeMissingException,
                 TdomAttributeException
      {
          this(extractElement(model), extLis, lis);
      }


      public Element_optgroup(TypedAttribute.SafeValues safe, Element_option... elems_1_option)
          throws TdomAttributeMissingException
      {
          super(name);
          initAttrsSafe();
          set(elems_1_option);
          checkRequiredAttrs();
      }


      public Element_optgroup()
          throws TdomAttributeSyntaxException, TdomAttributeMissingException
      {
          this(ZERO_CONSTRUCTOR_ARG);
      }

      public Element_optgroup(TypedAttribute.SafeValues safe)
          throws TdomAttributeMissingException
      {
          this(safe, ZERO_CONSTRUCTOR_ARG);
      }



      @SafeVarargs
      private Element_optgroup(TypedAttribute.__PreAtts preAtts, Element... args)
            throws TdomContentException
      {
          super(name);
          LookaheadIterator<Element> it = new LookaheadIterator<Element>(args);
          set(Element_option.semiparsePlus(it));
          if(it.hasNext())
              throw new TdomContentException(null, it.next().getName());
      }

      /**
       * This constructor can be used for constructing an element in 'semi-parsed'
       * form, where some content have already been parsed.
       *
       */
      @SemiparsingConstructor
      @SafeVarargs
      @Undocumented
      public Element_optgroup(@Opt Attributes atts, Element... arg)
          throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
      {
          this(TypedAttribute.__preAtts, arg);
          if(atts != null)
              initAttrs(atts);
          try {
              initAttrs();
          }
          catch(TdomAttributeSyntaxException e) {
              e.setContext(this);
              throw e;
          }
          initAttrsSafe();
          checkRequiredAttrs();
      };


      /**
       * This constructor can be used for constructing an element in 'semi-parsed'
       * form, where some content have already been parsed.
       *
       */
      @SafeVarargs
      @Undocumented
      public Element_optgroup(Element... arg)
          throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
      {
          this(TypedAttribute.__preAtts, arg);
          checkRequiredAttrs();
      };


      // ----------------------------------------------------------------
      // encoding
      // ----------------------------------------------------------------

      @Override
      public final void encode(EncodingOutputStream stream, final Extension recSerAct)
          throws IOException
      {
           TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
                      encoder.encode(attr_id, recSerAct);
           encoder.encode(attr_class, recSerAct);
           encoder.encode(attr_style, recSerAct);
           encoder.encode(attr_title, recSerAct);
           encoder.encode(attr_lang, recSerAct);
           encoder.encode(attr_xml_lang, recSerAct);
           encoder.encode(attr_dir, recSerAct);
           encoder.encode(attr_onclick, recSerAct);
           encoder.encode(attr_ondblclick, recSerAct);
           encoder.encode(attr_onmousedown, recSerAct);
           encoder.encode(attr_onmouseup, recSerAct);
           encoder.encode(attr_onmouseover, recSerAct);
           encoder.encode(attr_onmousemove, recSerAct);
           encoder.encode(attr_onmouseout, recSerAct);
           encoder.encode(attr_onkeypress, recSerAct);
           encoder.encode(attr_onkeydown, recSerAct);
           encoder.encode(attr_onkeyup, recSerAct);
           encoder.encode(attr_disabled, recSerAct);
           encoder.encode(attr_label, recSerAct);
           encodePlus(false,  elems_1_option, stream, recSerAct);
      }

      static Element_optgroup decode(DecodingInputStream stream, final Extension recSerAct)
          throws IOException, TdomContentException, TdomAttributeException
      {
          final Attributes atts = new TypedElement.AttributeDecoder(stream).decode(19);
          return new Element_optgroup(
                     decodePlus(Element_option.getDecodeClosure(),
                         stream, recSerAct, Element_option.class)) {
                        @Override
                        protected void initAttrs() throws TdomAttributeSyntaxException {
                            initAttrs(atts);
                        }
                };
      }

      @Override
      public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
      {
          for(Element_option m : elems_1_option)
              content.add(m);
      }

      @Override
      public final int getTagIndex()
      {
          return TAG_INDEX;
      }


      // ----------------------------------------------------------------
      // accessor methods
      // ----------------------------------------------------------------

      @Override
      @Undocumented
      public final Attr_id getAttr_id()
      {
          if(attr_id == Attr_id.unspecified)
              attr_id = new Attr_id();
          return attr_id;
      }

      @Override
      @Undocumented
      public final Attr_id readAttr_id()
      {
          return attr_id;
      }

      @Override
      @Undocumented
      public final Attr_class getAttr_class()
      {
          if(attr_class == Attr_class.unspecified)
              attr_class = new Attr_class();
          return attr_class;
      }

      @Override
      @Undocumented
      public final Attr_class readAttr_class()
      {
          return attr_class;
      }

      @Override
      @Undocumented
      public final Attr_style getAttr_style()
      {
          if(attr_style == Attr_style.unspecified)
              attr_style = new Attr_style();
          return attr_style;
      }

      @Override
      @Undocumented
      public final Attr_style readAttr_style()
      {
          return attr_style;
      }

      @Override
      @Undocumented
      public final Attr_title getAttr_title()
      {
          if(attr_title == Attr_title.unspecified)
              attr_title = new Attr_title();
          return attr_title;
      }

      @Override
      @Undocumented
      public final Attr_title readAttr_title()
      {
          return attr_title;
      }

      @Override
      @Undocumented
      public final Attr_lang getAttr_lang()
      {
          if(attr_lang == Attr_lang.unspecified)
              attr_lang = new Attr_lang();
          return attr_lang;
      }

      @Override
      @Undocumented
      public final Attr_lang readAttr_lang()
      {
          return attr_lang;
      }

      @Override
      @Undocumented
      public final Attr_xml_lang getAttr_xml_lang()
      {
          if(attr_xml_lang == Attr_xml_lang.unspecified)
              attr_xml_lang = new Attr_xml_lang();
          return attr_xml_lang;
      }

      @Override
      @Undocumented
      public final Attr_xml_lang readAttr_xml_lang()
      {
          return attr_xml_lang;
      }

      @Override
      @Undocumented
      public final Attr_dir getAttr_dir()
      {
          if(attr_dir == Attr_dir.unspecified)
              attr_dir = new Attr_dir();
          return attr_dir;
      }

      @Override
      @Undocumented
      public final Attr_dir readAttr_dir()
      {
          return attr_dir;
      }

      @Override
      @Undocumented
      public final Attr_onclick getAttr_onclick()
      {
          if(attr_onclick == Attr_onclick.unspecified)
              attr_onclick = new Attr_onclick();
          return attr_onclick;
      }

      @Override
      @Undocumented
      public final Attr_onclick readAttr_onclick()
      {
          return attr_onclick;
      }

      @Override
      @Undocumented
      public final Attr_ondblclick getAttr_ondblclick()
      {
          if(attr_ondblclick == Attr_ondblclick.unspecified)
              attr_ondblclick = new Attr_ondblclick();
          return attr_ondblclick;
      }

      @Override
      @Undocumented
      public final Attr_ondblclick readAttr_ondblclick()
      {
          return attr_ondblclick;
      }

      @Override
      @Undocumented
      public final Attr_onmousedown getAttr_onmousedown()
      {
          if(attr_onmousedown == Attr_onmousedown.unspecified)
              attr_onmousedown = new Attr_onmousedown();
          return attr_onmousedown;
      }

      @Override
      @Undocumented
      public final Attr_onmousedown readAttr_onmousedown()
      {
          return attr_onmousedown;
      }

      @Override
      @Undocumented
      public final Attr_onmouseup getAttr_onmouseup()
      {
          if(attr_onmouseup == Attr_onmouseup.unspecified)
              attr_onmouseup = new Attr_onmouseup();
          return attr_onmouseup;
      }

      @Override
      @Undocumented
      public final Attr_onmouseup readAttr_onmouseup()
      {
          return attr_onmouseup;
      }

      @Override
      @Undocumented
      public final Attr_onmouseover getAttr_onmouseover()
      {
          if(attr_onmouseover == Attr_onmouseover.unspecified)
              attr_onmouseover = new Attr_onmouseover();
          return attr_onmouseover;
      }

      @Override
      @Undocumented
      public final Attr_onmouseover readAttr_onmouseover()
      {
          return attr_onmouseover;
      }

      @Override
      @Undocumented
      public final Attr_onmousemove getAttr_onmousemove()
      {
          if(attr_onmousemove == Attr_onmousemove.unspecified)
              attr_onmousemove = new Attr_onmousemove();
          return attr_onmousemove;
      }

      @Override
      @Undocumented
      public final Attr_onmousemove readAttr_onmousemove()
      {
          return attr_onmousemove;
      }

      @Override
      @Undocumented
      public final Attr_onmouseout getAttr_onmouseout()
      {
          if(attr_onmouseout == Attr_onmouseout.unspecified)
              attr_onmouseout = new Attr_onmouseout();
          return attr_onmouseout;
      }

      @Override
      @Undocumented
      public final Attr_onmouseout readAttr_onmouseout()
      {
          return attr_onmouseout;
      }

      @Override
      @Undocumented
      public final Attr_onkeypress getAttr_onkeypress()
      {
          if(attr_onkeypress == Attr_onkeypress.unspecified)
              attr_onkeypress = new Attr_onkeypress();
          return attr_onkeypress;
      }

      @Override
      @Undocumented
      public final Attr_onkeypress readAttr_onkeypress()
      {
          return attr_onkeypress;
      }

      @Override
      @Undocumented
      public final Attr_onkeydown getAttr_onkeydown()
      {
          if(attr_onkeydown == Attr_onkeydown.unspecified)
              attr_onkeydown = new Attr_onkeydown();
          return attr_onkeydown;
      }

      @Override
      @Undocumented
      public final Attr_onkeydown readAttr_onkeydown()
      {
          return attr_onkeydown;
      }

      @Override
      @Undocumented
      public final Attr_onkeyup getAttr_onkeyup()
      {
          if(attr_onkeyup == Attr_onkeyup.unspecified)
              attr_onkeyup = new Attr_onkeyup();
          return attr_onkeyup;
      }

      @Override
      @Undocumented
      public final Attr_onkeyup readAttr_onkeyup()
      {
          return attr_onkeyup;
      }

      @Override
      @Undocumented
      public final Attr_disabled getAttr_disabled()
      {
          if(attr_disabled == Attr_disabled.unspecified)
              attr_disabled = new Attr_disabled();
          return attr_disabled;
      }

      @Override
      @Undocumented
      public final Attr_disabled readAttr_disabled()
      {
          return attr_disabled;
      }

      @Undocumented
      final public Attr_label getAttr_label()
      {
          if(attr_label == Attr_label.unspecified)
              attr_label = new Attr_label();
          return attr_label;
      }

      @Undocumented
      final public Attr_label readAttr_label()
      {
          return attr_label;
      }


      @Override
      protected TypedAttribute[] __getAllAttrs()
      {
          return new TypedAttribute[]{
              attr_id,
              attr_class,
              attr_style,
              attr_title,
              attr_lang,
              attr_xml_lang,
              attr_dir,
              attr_onclick,
              attr_ondblclick,
              attr_onmousedown,
              attr_onmouseup,
              attr_onmouseover,
              attr_onmousemove,
              attr_onmouseout,
              attr_onkeypress,
              attr_onkeydown,
              attr_onkeyup,
              attr_disabled,
              attr_label,
          };
      }

      @Undocumented
      public Element_option[] getElems_1_option()
      {
          return elems_1_option;
      }

      @Undocumented
      public Element_option getElem_1_option(int i)
      {
          return elems_1_option[i];
      }

      /**
       * Gives the length of the array of elems_1_option objects.
       *
       */
      public int countElems_1_option()
      {
          return this.elems_1_option.length;
      }

      /**
       * Applies a visitor to the element array elems_1_option
       *
       */
      @Undocumented
      public void visitElems_1_option(Visitor visitor)
      {
           for (int i = 0; i < this.elems_1_option.length; i += 1) {
                visitor.visit(this.elems_1_option[i]);
            }
      }

      @Undocumented
      public Element_option setElem_1_option(int i, Element_option newElem_1_option)
      {
          Element_option old = getElem_1_option(i);
          this.elems_1_option[i] = checkStrict("newElem_1_option", newElem_1_option);
          return old;
      }

      @Undocumented
      public Element_option[] setElems_1_option(Element_option... newElems_1_option)
      {
          Element_option[] old = this.elems_1_option;
          this.elems_1_option = checkPlus("newElems_1_option", newElems_1_option.clone());
          return old;
      }

      @Undocumented
      public void set(Element_option... elems_1_option)
      {
          this.elems_1_option = checkPlus("elems_1_option", elems_1_option.clone());
      }

      static Element_optgroup parse( org.w3c.dom.Element elm,
                                     Extension extLis,
                                     TypedNode.ParseListener<Element> lis)
            throws TdomContentException, TdomAttributeException
      {
          return new Element_optgroup(elm, extLis, lis);
      }

      static Element_optgroup parse( ContentMapping model,
                                     Extension extLis,
                                     TypedNode.ParseListener<Element> lis)
            throws TdomContentException, TdomAttributeException
      {
          return new Element_optgroup(model, extLis, lis);
      }

      @Override
      @Undocumented
      public String getId()
      {
          return getAttr_id().getValue();
      }
    @Override
    @Undocumented
    public IdAttribute getIdAttribute()
    {
        return getAttr_id();
    }


      // ----------------------------------------------------------------
      // parsing support
      // ----------------------------------------------------------------

     @Override
     protected void initAttrs(final Attributes atts)
         throws TdomAttributeSyntaxException
     {
          attr_id = Attr_id.from(atts);
          attr_class = Attr_class.from(atts);
          attr_style = Attr_style.from(atts);
          attr_title = Attr_title.from(atts);
          attr_lang = Attr_lang.from(atts);
          attr_xml_lang = Attr_xml_lang.from(atts);
          attr_dir = Attr_dir.from(atts);
          attr_onclick = Attr_onclick.from(atts);
          attr_ondblclick = Attr_ondblclick.from(atts);
          attr_onmousedown = Attr_onmousedown.from(atts);
          attr_onmouseup = Attr_onmouseup.from(atts);
          attr_onmouseover = Attr_onmouseover.from(atts);
          attr_onmousemove = Attr_onmousemove.from(atts);
          attr_onmouseout = Attr_onmouseout.from(atts);
          attr_onkeypress = Attr_onkeypress.from(atts);
          attr_onkeydown = Attr_onkeydown.from(atts);
          attr_onkeyup = Attr_onkeyup.from(atts);
          attr_disabled = Attr_disabled.from(atts);
        attr_label = Attr_label.from(atts);
     }

    static Element_optgroup[] parseStar(
           SAXEventStream ses,
           Extension extLis,
           TypedNode.ParseListener<Element> lis)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_optgroup> list = new ArrayList<Element_optgroup>();
        while(lookahead(ses, extLis, false))
            list.add(parse(ses, extLis, lis));
        return list.toArray(new Element_optgroup[list.size()]);
    }


    static Element_optgroup[] parsePlus(
           SAXEventStream ses,
           Extension extLis,
           TypedNode.ParseListener<Element> lis)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        ArrayList<Element_optgroup> list = new ArrayList<Element_optgroup>();
        do {
            list.add(parse(ses, extLis, lis));
        }
        while(lookahead(ses, extLis, false));
        return list.toArray(new Element_optgroup[list.size()]);
    }


    static Element_optgroup parseOptional(
           SAXEventStream ses,
           Extension extLis,
           TypedNode.ParseListener<Element> lis)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        if(lookahead(ses, extLis, false))
            return parse(ses, extLis, lis);
        else
            return null;
    }



    static boolean lookahead(
           SAXEventStream ses,
           Extension extLis,
           boolean exclusion)
    {
        if(ses.lookaheadStartElement(name))
            return true;
        else
            return false;
    }


    public static Element_optgroup parse(
           SAXEventStream ses,
           Extension extLis,
           TypedNode.ParseListener<Element> lis)
        throws TdomContentException, TdomAttributeException, TdomXmlException
    {
        final Location begin = ses.getLocation();
        final Attributes atts = matchStartElement(ses, name);
        List preSpaces = extractEthereals(ses);
        final Element_option [] elems_1_option
              = Element_option.parsePlus(ses, extLis, lis);
        final Location end;
        end = ses.getLocation();
        matchEndElement(ses, name);
        Element_optgroup me
            = new Element_optgroup(elems_1_option) {
                        @Override
                        protected void initAttrs() throws TdomAttributeSyntaxException {
                            initAttrs(begin, end, atts);
                        }
                };
        try {
            me.checkRequiredAttrs();
        }
        catch(TdomAttributeMissingException e) {
            e.setContextAndLocation(me, begin);
            throw e;
        }
        //add the ethereal nodes
        if (!preSpaces.isEmpty())
            me.getPrecedingEthereals().addAll(preSpaces);
        List postSpaces = extractEthereals(ses);
        //add the ethereal nodes
        if (!postSpaces.isEmpty())
            me.getEtherealContainer().getTrailingEthereals().addAll(postSpaces);
          // notify the listener of the parsed element
          if(lis != null)
              lis.element(me);
          return me;
    }


    static Element_optgroup[] semiparseStar(
           LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        ArrayList<Element_optgroup> list = new ArrayList<Element_optgroup>();
        while(lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_optgroup[list.size()]);
    }


    static Element_optgroup[] semiparsePlus(
           LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        ArrayList<Element_optgroup> list = new ArrayList<Element_optgroup>();
        do {
            list.add(semiparse(it));
        }
        while(lookahead(it, false));
        return list.toArray(new Element_optgroup[list.size()]);
    }


    /**
     *  OPT The result may be {@code null}.
     *
     */
    @Opt
    static Element_optgroup semiparseOptional(
           LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        if(lookahead(it, false))
            return semiparse(it);
        else
            return null;
    }



    static boolean lookahead(
           LookaheadIterator<? extends Element> it,
           boolean exclusion)
    {
        if(!it.hasNext())
            return false;
        if(it.lookahead(0).getTagIndex() != TAG_INDEX)
            return false;
        return true;
    }


    static Element_optgroup semiparse(
           LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        Element e;
        if(!it.hasNext())
            throw new TdomContentEndException(null);
        e = it.lookahead(0);
        if(e.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null, e.getName());
        return (Element_optgroup)it.next();
    }




    // ----------------------------------------------------------------
    //  VISITOR HOSTING
    // ----------------------------------------------------------------

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


     // ----------------------------------------------------------------
    //  ATTRIBUTE INITIALIZATION
     // ----------------------------------------------------------------

    /**
     * This method is called by all constructors from empty content to
     * initialize all deferred attributes to an empty value (by calling
     * the attribute constructors, or by pointing the field to the static
     * 'unspecified' instance.
     *
     *
     * @throws  TdomAttributeSyntaxException
     *          if there was a syntax violation for an CDATA attribute, thrown by
     *          their constructors.
     *
     */
    protected void initAttrs()
        throws TdomAttributeSyntaxException
    {};


    /**
     * This method is called by all constructors from empty content to
     * initialize all regular attributes to an empty value (by calling
     * the attribute constructors, or by pointing the field to the static
     * 'unspecified' instance.
     *
     *
     */
    protected void initAttrsSafe()
    {};

    /**
     * Checks that all required attributes are specified.
     *
     *
     * @throws TdomAttributeMissingException
     *         if a required attribute is not specified.
     */
    final public Element_optgroup checkRequiredAttrs()
        throws TdomAttributeMissingException
    {
        try {
            attr_label.checkRequired();
        }
        catch(TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
        return this;
    }



    // ----------------------------------------------------------------
    //  Interface info
    // ----------------------------------------------------------------

    /**
     * Implementation method for the 'static interface TypedElement'. The method
     * gives all information to construct a 'ElementInfo' instance, which is used
     * for certain DTD-driven operations at runtime.
     *
     * @return    a new 'ElementInfo' instance which contains the namespace name
     *            of the element, the static 'Class' object, and the attribute
     *            info of each declared attribute.
     *
     */
    @Undocumented
    static public TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_optgroup.class, Attr_label.getInterfaceInfo());
    }
}
