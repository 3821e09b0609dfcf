package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/***********************************************************************
 * Element: acronym<br>
 **********************************************************************/
@Generated(generator="eu.lorbevio.tools.tdom", version="",
        timestamp="2025-01-07_09h07m10")
@Undocumented
public class Element_acronym
  extends eu.lorbevio.tools.doctypes.xhtml.Element_phrase
  implements
    eu.lorbevio.tools.doctypes.xhtml.Attr_id.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_class.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_style.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_title.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_lang.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_dir.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onclick.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown.Owner,
    eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup.Owner,
    TypedElement.MixedContentContainer,
    Identifiable,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
  {
  public static final int TAG_INDEX = 43;



  public static class Content
    extends TypedElement.MixedContent<Element, Extension>
    implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>
    {


    public final static int ALT_Element_misc_inline = 0;


    public final static int ALT_Element_inline = 1;

    public Content(String text)
      {
      super(text);
      }

    private Content(int altIndex, Element alt)
      {
      super(altIndex, alt);
      }

    public Content(Element_misc_inline alt)
      {
      super(ALT_Element_misc_inline, alt);
      }

    public Content(Element_inline alt)
      {
      super(ALT_Element_inline, alt);
      }


    @Override
    public void host(Visitor visitor)
      {
      if(altIndex == -1)
        visitor.visit(toPCData());
      else
        ((Element)content).host(visitor);
      }



    @Override
    public void identify(Matcher matcher)
      {
      if(altIndex == -1)
        matcher.match(toPCData());
      else
        ((Element)content).identify(matcher);
      }



    @Override
    public final int getAltCount()
      {
      return 2;
      }


    public final boolean isElement_misc_inline()
      {
      return altIndex == 0;
      }


    public final Element_misc_inline toElement_misc_inline()
      {
      if(altIndex == 0)
        return (Element_misc_inline)content;
      return null;
      }


    public final boolean isElement_inline()
      {
      return altIndex == 1;
      }


    public final Element_inline toElement_inline()
      {
      if(altIndex == 1)
        return (Element_inline)content;
      return null;
      }

    }


   /** The factory for {@link Content}.*/
   private static class ContentFactory
     extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
     {
     private final static java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures
       = new java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
     private final static java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;

     static
      {
      parseClosures.add(Element_misc_inline.getParseClosure());
      parseClosures.add(Element_inline.getParseClosure());
      decodeClosures = new java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
      decodeClosures.add(Element_misc_inline.getDecodeClosure());
      decodeClosures.add(Element_inline.getDecodeClosure());
      }



     ContentFactory()
       {
       super(true);
       mapAlt(Element_del.name, 0);
       mapAlt(Element_script.name, 0);
       mapAlt(Element_ins.name, 0);
       mapAlt(Element_br.name, 1);
       mapAlt(Element_bdo.name, 1);
       mapAlt(Element_map.name, 1);
       mapAlt(Element_span.name, 1);
       mapAlt(Element_img.name, 1);
       mapAlt(Element_object.name, 1);
       mapAlt(Element_a.name, 1);
       mapAlt(Element_tt.name, 1);
       mapAlt(Element_small.name, 1);
       mapAlt(Element_big.name, 1);
       mapAlt(Element_b.name, 1);
       mapAlt(Element_i.name, 1);
       mapAlt(Element_sub.name, 1);
       mapAlt(Element_strong.name, 1);
       mapAlt(Element_code.name, 1);
       mapAlt(Element_samp.name, 1);
       mapAlt(Element_acronym.name, 1);
       mapAlt(Element_var.name, 1);
       mapAlt(Element_em.name, 1);
       mapAlt(Element_kbd.name, 1);
       mapAlt(Element_dfn.name, 1);
       mapAlt(Element_sup.name, 1);
       mapAlt(Element_q.name, 1);
       mapAlt(Element_cite.name, 1);
       mapAlt(Element_abbr.name, 1);
       mapAlt(Element_button.name, 1);
       mapAlt(Element_input.name, 1);
       mapAlt(Element_select.name, 1);
       mapAlt(Element_textarea.name, 1);
       mapAlt(Element_label.name, 1);
       }


      @Override
      public Content createContent(String text)
        {
        return new Content(text);
        }

      @Override
      public Content createContent(int altIndex, TypedElement alt)
        {
        return new Content(altIndex, (Element)alt);
        }


      @Override
      public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
        getParseClosure(int altIndex)
        {
        return parseClosures.get(altIndex);
        }


      @Override
      public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
        getDecodeClosure(int altIndex)
        {
        return decodeClosures.get(altIndex);
        }

      }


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
  private static ContentFactory factory;
  @Undocumented
  public final CheckedList<Content> content = new CheckedList<Content>();

  @Undocumented
  public final static Content[] EMPTY_CONTENT = new Content[]{};


  /** The short tag name; only use in absence of name spaces.*/
  public static final String TAG_NAME = "acronym";

  public static final String namespaceURI="http://www.w3.org/1999/xhtml";
  static final String prefix="";
  static final String localName="acronym";

  public static final NamespaceName name = new NamespaceName(namespaceURI,prefix,localName);


  private static TypedContent.ParsingConstructor<? extends Element_acronym, Element, Extension, TdomAttributeException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_acronym, Extension, TdomAttributeException> decodeClosure;

  @Undocumented
  public Element_acronym(Content... content)
          throws TdomAttributeSyntaxException
            {
            super(name);
            this.content.addAll(Arrays.asList(content));

            try
              {
              initAttrs();
              }
            catch (TdomAttributeSyntaxException e)
              {
              e.setContext(this);
              throw e;
              }

            initAttrsSafe();

            set();
            }


  /** for internal use only - parse the attributes and the content.
   * @throws TdomContentException
   * @throws TdomAttributeException
   * */
  private Element_acronym(
          org.w3c.dom.Element element,
          Extension ext,
          TypedNode.ParseListener<Element> parseListener
          )
          throws TdomContentException, TdomAttributeException
    {
    super(element);
    attr_id = Attr_id.from(element);
    attr_class = Attr_class.from(element);
    attr_style = Attr_style.from(element);
    attr_title = Attr_title.from(element);
    attr_lang = Attr_lang.from(element);
    attr_xml_lang = Attr_xml_lang.from(element);
    attr_dir = Attr_dir.from(element);
    attr_onclick = Attr_onclick.from(element);
    attr_ondblclick = Attr_ondblclick.from(element);
    attr_onmousedown = Attr_onmousedown.from(element);
    attr_onmouseup = Attr_onmouseup.from(element);
    attr_onmouseover = Attr_onmouseover.from(element);
    attr_onmousemove = Attr_onmousemove.from(element);
    attr_onmouseout = Attr_onmouseout.from(element);
    attr_onkeypress = Attr_onkeypress.from(element);
    attr_onkeydown = Attr_onkeydown.from(element);
    attr_onkeyup = Attr_onkeyup.from(element);
    parseMixed(factory(), ext, parseListener, element, content);
    }

  /** for internal use only - parse the attributes and the content.
   * @throws TdomContentException
   * @throws TdomAttributeException
   * */
   Element_acronym(
          ContentMapping contentMapping,
          Extension ext,
          TypedNode.ParseListener<Element> parseListener
          )
            throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeException
    {this(extractElement(contentMapping), ext, parseListener);}



  public Element_acronym(
          TypedAttribute.SafeValues values, Content... content
          )
    {
    super(name);
    initAttrsSafe();
    this.content.addAll(Arrays.asList(content));
    set();
    }


  @Undocumented
  public Element_acronym(String text)
    throws TdomAttributeSyntaxException
    {
    this(new Content(text));
    }


  @Undocumented
  public Element_acronym(TypedAttribute.SafeValues values, String text)
    {
    this(values, new Content(text));
    }


  @SafeVarargs
  private Element_acronym(
          TypedAttribute.__PreAtts ignored,
          TypedSubstantial<Extension>... substantials
          )
    throws TdomContentException
    {
    super(name);
    semiparseMixed(factory(), substantials, content);
    set();
    }

  @SemiparsingConstructor @SafeVarargs @Undocumented
  public Element_acronym(
          @Opt org.xml.sax.Attributes attrs,
          TypedSubstantial<Extension>... substantials
          )
    throws TdomAttributeSyntaxException, TdomContentException
    {
    this(TypedAttribute.__preAtts, substantials);
    if( attrs != null )
      initAttrs(attrs);

    try
      {
      initAttrs();
      }
    catch (TdomAttributeSyntaxException e)
      {
      e.setContext(this);
      throw e;
      }
    initAttrsSafe();
    }


  @SafeVarargs @Undocumented
  public Element_acronym(
          TypedSubstantial<Extension>... substantials
          )
    throws TdomAttributeSyntaxException, TdomContentException
    {
    this(TypedAttribute.__preAtts, substantials);
    }


  @Undocumented
  public Element_acronym()
    throws TdomAttributeSyntaxException
    {
    this(EMPTY_CONTENT);
    }


  /** This methods is called when the element has been fully constructed
   * (attributes and content). It can be implemented individually in subclasses,
   * which is handy in case of cyclic or group definitions. */
  @Undocumented
  public void set()
    {
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension entityManager) throws java.io.IOException
      {
      final TypedElement.AttributeEncoder attributeEncoder = new TypedElement.AttributeEncoder(out);

      attributeEncoder.encode(attr_id, entityManager);
      attributeEncoder.encode(attr_class, entityManager);
      attributeEncoder.encode(attr_style, entityManager);
      attributeEncoder.encode(attr_title, entityManager);
      attributeEncoder.encode(attr_lang, entityManager);
      attributeEncoder.encode(attr_xml_lang, entityManager);
      attributeEncoder.encode(attr_dir, entityManager);
      attributeEncoder.encode(attr_onclick, entityManager);
      attributeEncoder.encode(attr_ondblclick, entityManager);
      attributeEncoder.encode(attr_onmousedown, entityManager);
      attributeEncoder.encode(attr_onmouseup, entityManager);
      attributeEncoder.encode(attr_onmouseover, entityManager);
      attributeEncoder.encode(attr_onmousemove, entityManager);
      attributeEncoder.encode(attr_onmouseout, entityManager);
      attributeEncoder.encode(attr_onkeypress, entityManager);
      attributeEncoder.encode(attr_onkeydown, entityManager);
      attributeEncoder.encode(attr_onkeyup, entityManager);
      encodeMixed(out, entityManager, content.size(), content.iterator());
      }

   /** Reads an element with its mixed content from the binary encoding. */
   static Element_acronym decode(DecodingInputStream in, Extension entityManager) throws java.io.IOException, TdomContentException, TdomAttributeException
     {
     final Attributes atts = new TypedElement.AttributeDecoder(in).decode(17);
     Content[] content = decodeMixed(factory(), in, entityManager, Content.class, 1);
     return new Element_acronym(content)
       {
       @Override
       protected void initAttrs() throws TdomAttributeSyntaxException
         {
         initAttrs(atts);
         }
       };
     }


    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dummyList)
      {
      for (Content c : content)
        dummyList.add(c.getContent());
      }


  @Override
  public final int getTagIndex()
    {
    return TAG_INDEX;
    }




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
    protected TypedAttribute[] __getAllAttrs()
      {
      return new TypedAttribute[]
      {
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
        attr_onkeyup};
      }


     private static ContentFactory factory()
       {
       if(factory == null)
         factory = new ContentFactory();
       return factory;
       }

  @Undocumented
  public void setContent(Content... content)
    {
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
    }

  @Override
  @Undocumented
  public List<Content> getContent()
    {
    return content;
    }


  static Element_acronym parse(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
    {
    return new Element_acronym(element, ext, parseListener);
    }

   static Element_acronym parse(ContentMapping contentMapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
    {
    return new Element_acronym(contentMapping, ext, parseListener);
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


  static TypedContent.ParsingConstructor<? extends Element_acronym, Element, Extension, TdomAttributeException> getParseClosure()
    {
    if(parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_acronym, Element, Extension, TdomAttributeException>()
        {
        @Override
        public Element_acronym newInstance(ContentMapping contentMapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomAttributeException
          {
          return Element_acronym.parse(contentMapping, ext, parseListener);
          }

        @Override
        public Element_acronym newInstance(SAXEventStream saxStream, Extension ext,
                TypedNode.ParseListener<Element> parseListener) throws TdomContentException,
                TdomAttributeException, TdomXmlException
          {
          return Element_acronym.parse(saxStream, ext, parseListener);
          }
        };
    return parseClosure;
    }


  static TypedContent.DecodingConstructor<? extends Element_acronym, Extension, TdomAttributeException> getDecodeClosure()
    {
    if(decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_acronym, Extension, TdomAttributeException>()
        {
        @Override
        public Element_acronym newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
          return Element_acronym.decode(in, ext);
          }
        };
    return decodeClosure;
    }


  @Override
  protected void initAttrs(org.xml.sax.Attributes atts)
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
    }


  static Element_acronym[] parseStar(SAXEventStream saxStream, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
      java.util.ArrayList<Element_acronym> result = new java.util.ArrayList<Element_acronym>();
      while(lookahead(saxStream, ext, false))
        result.add(parse(saxStream, ext, parseListener));
      return result.toArray(new Element_acronym[result.size()]);
    }



  static Element_acronym[] parsePlus(SAXEventStream saxStream, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
      java.util.ArrayList<Element_acronym> result = new java.util.ArrayList<Element_acronym>();
      do
        {
        result.add(parse(saxStream, ext, parseListener));
        }
      while(lookahead(saxStream, ext, false));
      return result.toArray(new Element_acronym[result.size()]);
    }



  static Element_acronym parseOptional(SAXEventStream saxStream, Extension ext,
      TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
    if(lookahead(saxStream, ext, false))
      return parse(saxStream, ext, parseListener);
      else
      return null;
    }



  static boolean lookahead(SAXEventStream saxStream, Extension ext, boolean strict)
    {
    if(saxStream.lookaheadStartElement(name))
      return true;
    else
      return false;
    }

  public static Element_acronym parse(SAXEventStream saxStream, Extension ext,
          TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException, TdomAttributeException, TdomXmlException
    {
    final Location begin = saxStream.getLocation();
    final Attributes atts = matchStartElement(saxStream, name);
    final List precedingEthereals = extractEthereals(saxStream);
    Content[] content = parseMixed(factory(), saxStream, ext, parseListener, EMPTY_CONTENT);
    Location end = saxStream.getLocation();
    matchEndElement(saxStream, name);
      Element_acronym result = 
        new Element_acronym(content) 
          {
          @Override
          protected void initAttrs() throws TdomAttributeSyntaxException
            {
            initAttrs(begin, end, atts);
            }                     };
    if(!precedingEthereals.isEmpty())
      result.getPrecedingEthereals().addAll(precedingEthereals);
    List trailingEthereals = extractEthereals(saxStream);
    if(!trailingEthereals.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    
    if(parseListener != null)
      parseListener.element(result);
    return result;
    }


  static Element_acronym[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
    {
      java.util.ArrayList<Element_acronym> result = new java.util.ArrayList<Element_acronym>();
      while(lookahead(iter, false))
        result.add(semiparse(iter));
      return result.toArray(new Element_acronym[result.size()]);
    }



  static Element_acronym[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
    {
      java.util.ArrayList<Element_acronym> result = new java.util.ArrayList<Element_acronym>();
      do
        {
        result.add(semiparse(iter));
        }
      while(lookahead(iter, false));
      return result.toArray(new Element_acronym[result.size()]);
    }


  @eu.lorbevio.tools.annotations.Opt
  static Element_acronym semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
    {
    if(lookahead(iter, false))
      return semiparse(iter);
      else
      return null;
    }


  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strict)
    {
    if(iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
    }


  static Element_acronym semiparse(LookaheadIterator<? extends Element> iter)
    throws TdomContentException
    {
    if(!iter.hasNext())
      throw new TdomContentEndException(null);
    final Element eu = iter.lookahead(0);
    if(eu.getTagIndex() == TAG_INDEX)
      return (Element_acronym)iter.next();
    else
      throw new TdomContentException(null, eu.getName());
    }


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


  protected void initAttrs() throws TdomAttributeSyntaxException
    {
    
    }


  protected void initAttrsSafe()
    {
    }


  public final Element_acronym checkRequiredAttrs()
    {
    ;
    return this;
    }


  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
    {
    return new TypedDTD.ElementInfo(name, Element_acronym.class);
    }

}
