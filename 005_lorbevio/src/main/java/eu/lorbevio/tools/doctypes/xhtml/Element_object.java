package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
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

import org.xml.sax.Attributes;

@Generated(
  generator = "eu.lorbevio.tools.tdom",
  version = "",
  timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_object
extends Element_special
implements
  Attr_id.Owner,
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
  Attr_type.Owner,
  Attr_tabindex.Owner,
  TypedElement.MixedContentContainer,
  Identifiable,
  Visitable< Visitor>,
  Matchable< BaseMatcher>
{
  public static final int TAG_INDEX = 52;



  @Undocumented
  public static class Attr_archive
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "archive");
    static final String defaultValue = null;

    public static final Attr_archive unspecified;
    static {
      unspecified = new Attr_archive();
      unspecified.makeUnspecified();
    }

    Attr_archive() {
      super();
    }

    Attr_archive(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_archive from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_archive(value) : unspecified;
      }

    @Undocumented
    static public Attr_archive from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_archive(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_archive.class);
      }
    } // Attr_archive



  @Undocumented
  public static class Attr_classid
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "classid");
    static final String defaultValue = null;

    public static final Attr_classid unspecified;
    static {
      unspecified = new Attr_classid();
      unspecified.makeUnspecified();
    }

    Attr_classid() {
      super();
    }

    Attr_classid(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_classid from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_classid(value) : unspecified;
      }

    @Undocumented
    static public Attr_classid from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_classid(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_classid.class);
      }
    } // Attr_classid



  @Undocumented
  public static class Attr_codebase
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "codebase");
    static final String defaultValue = null;

    public static final Attr_codebase unspecified;
    static {
      unspecified = new Attr_codebase();
      unspecified.makeUnspecified();
    }

    Attr_codebase() {
      super();
    }

    Attr_codebase(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_codebase from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_codebase(value) : unspecified;
      }

    @Undocumented
    static public Attr_codebase from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_codebase(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_codebase.class);
      }
    } // Attr_codebase



  @Undocumented
  public static class Attr_codetype
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "codetype");
    static final String defaultValue = null;

    public static final Attr_codetype unspecified;
    static {
      unspecified = new Attr_codetype();
      unspecified.makeUnspecified();
    }

    Attr_codetype() {
      super();
    }

    Attr_codetype(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_codetype from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_codetype(value) : unspecified;
      }

    @Undocumented
    static public Attr_codetype from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_codetype(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_codetype.class);
      }
    } // Attr_codetype



  @Undocumented
  public static class Attr_data
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "data");
    static final String defaultValue = null;

    public static final Attr_data unspecified;
    static {
      unspecified = new Attr_data();
      unspecified.makeUnspecified();
    }

    Attr_data() {
      super();
    }

    Attr_data(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_data from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_data(value) : unspecified;
      }

    @Undocumented
    static public Attr_data from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_data(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_data.class);
      }
    } // Attr_data



  @Undocumented
  public static class Attr_declare
  extends EnumerationAttribute <Attr_declare.Value>
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    public enum Value implements EnumerationValue {

      Value_declare("declare")
      ;

      private final String value;


      Value(String value) {
        this.value = value;
      }


      @Override
      public final String getStringValue() {
        return value;
      }


    } // enum Value



    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "declare");
    private static final java.util.HashMap<String,Value> valueMap = new java.util.HashMap<String,Value>();
    private static final Value[] values = Value.values();
    static
    {
      valueMap.put("declare", Value.Value_declare);
      }
    static final Value defaultValue = null;

    public static final Attr_declare unspecified;
    static {
      unspecified = new Attr_declare();
      unspecified.makeUnspecified();
    }

    Attr_declare() {
      super();
    }

    Attr_declare(@Opt Value value) throws TdomAttributeSyntaxException {
      super(value);
    }

    Attr_declare(@Opt String value) throws TdomAttributeSyntaxException {
      super(value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(Attr_declare.Value value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_declare from(org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_declare(value) : unspecified;
      }

    @Undocumented
    static public Attr_declare from(Attributes attributes) throws TdomAttributeSyntaxException {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_declare(value) : unspecified;
      }

    @Override
    public final boolean isOptional() {
      return true;
    }

    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    protected final java.util.HashMap<String, ? extends Attr_declare.Value> getValueMap() {
      return valueMap;
    }

    @Override
    protected final Class<Value> getValueClass() {
      return Value.class;
    }

    @Override
    public final Value getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_declare.class);
      }
    } // Attr_declare



  @Undocumented
  public static class Attr_height
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "height");
    static final String defaultValue = null;

    public static final Attr_height unspecified;
    static {
      unspecified = new Attr_height();
      unspecified.makeUnspecified();
    }

    Attr_height() {
      super();
    }

    Attr_height(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_height from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_height(value) : unspecified;
      }

    @Undocumented
    static public Attr_height from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_height(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_height.class);
      }
    } // Attr_height



  @Undocumented
  public static class Attr_name
  extends NmTokenAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "name");
    static final String defaultValue = null;

    public static final Attr_name unspecified;
    static {
      unspecified = new Attr_name();
      unspecified.makeUnspecified();
    }

    Attr_name() {
      super();
    }

    Attr_name(@Opt String value) throws TdomAttributeSyntaxException {
      super(value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_name from(org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_name(value) : unspecified;
      }

    @Undocumented
    static public Attr_name from(Attributes attributes) throws TdomAttributeSyntaxException {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_name(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
      }
    } // Attr_name



  @Undocumented
  public static class Attr_standby
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "standby");
    static final String defaultValue = null;

    public static final Attr_standby unspecified;
    static {
      unspecified = new Attr_standby();
      unspecified.makeUnspecified();
    }

    Attr_standby() {
      super();
    }

    Attr_standby(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_standby from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_standby(value) : unspecified;
      }

    @Undocumented
    static public Attr_standby from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_standby(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_standby.class);
      }
    } // Attr_standby



  @Undocumented
  public static class Attr_usemap
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "usemap");
    static final String defaultValue = null;

    public static final Attr_usemap unspecified;
    static {
      unspecified = new Attr_usemap();
      unspecified.makeUnspecified();
    }

    Attr_usemap() {
      super();
    }

    Attr_usemap(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_usemap from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_usemap(value) : unspecified;
      }

    @Undocumented
    static public Attr_usemap from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_usemap(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_usemap.class);
      }
    } // Attr_usemap



  @Undocumented
  public static class Attr_width
  extends CDataAttribute
  implements Visitable< Visitor>, Matchable< Matcher>, ImpliedAttribute
  {
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "width");
    static final String defaultValue = null;

    public static final Attr_width unspecified;
    static {
      unspecified = new Attr_width();
      unspecified.makeUnspecified();
    }

    Attr_width() {
      super();
    }

    Attr_width(@Opt String value) {
      super(safeValues, value);
    }

    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
      // nothing to do here
    }



    @Undocumented
    static public Attr_width from(org.w3c.dom.Element element) {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_width(value) : unspecified;
      }

    @Undocumented
    static public Attr_width from(Attributes attributes) {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_width(value) : unspecified;
      }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_width.class);
      }
    } // Attr_width



  public static class Content
  extends TypedElement.MixedContent< Element, Extension>
  implements Visitable< Visitor>, Matchable< Matcher>
  {
    public static final int
      ALT_Element_param = 0,
      ALT_Element_block_content = 1,
      ALT_Element_inline = 2;


    public Content(String text) {
      super(text);
      }

    @Override
    public void host(Visitor visitor) {
      if (altIndex == -1) visitor.visit(toPCData());
      else ((Element)content).host(visitor);
      }

    @Override
    public void identify(Matcher matcher) {
      if (altIndex == -1) matcher.match(toPCData());
      else ((Element)content).identify(matcher);
      }

    private Content(int alt, Element element) {
      super(alt, element);
    }

    public Content(Element_param element_param) {
      super(ALT_Element_param, element_param);
      }

    public Content(Element_block_content element_block_content) {
      super(ALT_Element_block_content, element_block_content);
      }

    public Content(Element_inline element_inline) {
      super(ALT_Element_inline, element_inline);
      }


    @Override
    public final int getAltCount() {
      return 3;
      }


    public final boolean isElement_param() {
      return altIndex == 0;
      }

    public final Element_param toElement_param() {
      return altIndex == 0
        ? (Element_param)content
        : null;
      }

    public final boolean isElement_block_content() {
      return altIndex == 1;
      }

    public final Element_block_content toElement_block_content() {
      return altIndex == 1
        ? (Element_block_content)content
        : null;
      }

    public final boolean isElement_inline() {
      return altIndex == 2;
      }

    public final Element_inline toElement_inline() {
      return altIndex == 2
        ? (Element_inline)content
        : null;
      }

    }



  private static class ContentFactory
  extends TypedElement.MixedContentFactory<
    Content,
    Element,
    Extension,
    TdomAttributeException
    >
  {
    private static final java.util.ArrayList<TypedContent.ParsingConstructor< ?, Element, Extension, TdomAttributeException>>
        parseClosures = new java.util.ArrayList<TypedContent.ParsingConstructor< ?, Element, Extension, TdomAttributeException>>();
    private static final java.util.ArrayList<TypedContent.DecodingConstructor< ?, Extension, TdomAttributeException>>
        decodeClosures;

    static {
      parseClosures.add(Element_param.getParseClosure());
      parseClosures.add(Element_block_content.getParseClosure());
      parseClosures.add(Element_inline.getParseClosure());

      decodeClosures = new java.util.ArrayList<TypedContent.DecodingConstructor< ?, Extension, TdomAttributeException>>();
      decodeClosures.add(Element_param.getDecodeClosure());
      decodeClosures.add(Element_block_content.getDecodeClosure());
      decodeClosures.add(Element_inline.getDecodeClosure());
    }


    ContentFactory() {
      super(true);
      mapAlt(Element_param.name, Content.ALT_Element_param);
      mapAlt(Element_form.name, Content.ALT_Element_block_content);
      mapAlt(Element_div.name, Content.ALT_Element_block_content);
      mapAlt(Element_p.name, Content.ALT_Element_block_content);
      mapAlt(Element_pre.name, Content.ALT_Element_block_content);
      mapAlt(Element_blockquote.name, Content.ALT_Element_block_content);
      mapAlt(Element_address.name, Content.ALT_Element_block_content);
      mapAlt(Element_hr.name, Content.ALT_Element_block_content);
      mapAlt(Element_h1.name, Content.ALT_Element_block_content);
      mapAlt(Element_h2.name, Content.ALT_Element_block_content);
      mapAlt(Element_h3.name, Content.ALT_Element_block_content);
      mapAlt(Element_h4.name, Content.ALT_Element_block_content);
      mapAlt(Element_h5.name, Content.ALT_Element_block_content);
      mapAlt(Element_h6.name, Content.ALT_Element_block_content);
      mapAlt(Element_ul.name, Content.ALT_Element_block_content);
      mapAlt(Element_dl.name, Content.ALT_Element_block_content);
      mapAlt(Element_ol.name, Content.ALT_Element_block_content);
      mapAlt(Element_fieldset.name, Content.ALT_Element_block_content);
      mapAlt(Element_table.name, Content.ALT_Element_block_content);
      mapAlt(Element_del.name, Content.ALT_Element_block_content);
      mapAlt(Element_script.name, Content.ALT_Element_block_content);
      mapAlt(Element_ins.name, Content.ALT_Element_block_content);
      mapAlt(Element_noscript.name, Content.ALT_Element_block_content);
      mapAlt(Element_br.name, Content.ALT_Element_inline);
      mapAlt(Element_bdo.name, Content.ALT_Element_inline);
      mapAlt(Element_map.name, Content.ALT_Element_inline);
      mapAlt(Element_span.name, Content.ALT_Element_inline);
      mapAlt(Element_img.name, Content.ALT_Element_inline);
      mapAlt(Element_object.name, Content.ALT_Element_inline);
      mapAlt(Element_a.name, Content.ALT_Element_inline);
      mapAlt(Element_tt.name, Content.ALT_Element_inline);
      mapAlt(Element_small.name, Content.ALT_Element_inline);
      mapAlt(Element_big.name, Content.ALT_Element_inline);
      mapAlt(Element_b.name, Content.ALT_Element_inline);
      mapAlt(Element_i.name, Content.ALT_Element_inline);
      mapAlt(Element_sub.name, Content.ALT_Element_inline);
      mapAlt(Element_strong.name, Content.ALT_Element_inline);
      mapAlt(Element_code.name, Content.ALT_Element_inline);
      mapAlt(Element_samp.name, Content.ALT_Element_inline);
      mapAlt(Element_acronym.name, Content.ALT_Element_inline);
      mapAlt(Element_var.name, Content.ALT_Element_inline);
      mapAlt(Element_em.name, Content.ALT_Element_inline);
      mapAlt(Element_kbd.name, Content.ALT_Element_inline);
      mapAlt(Element_dfn.name, Content.ALT_Element_inline);
      mapAlt(Element_sup.name, Content.ALT_Element_inline);
      mapAlt(Element_q.name, Content.ALT_Element_inline);
      mapAlt(Element_cite.name, Content.ALT_Element_inline);
      mapAlt(Element_abbr.name, Content.ALT_Element_inline);
      mapAlt(Element_button.name, Content.ALT_Element_inline);
      mapAlt(Element_input.name, Content.ALT_Element_inline);
      mapAlt(Element_select.name, Content.ALT_Element_inline);
      mapAlt(Element_textarea.name, Content.ALT_Element_inline);
      mapAlt(Element_label.name, Content.ALT_Element_inline);
      }

    @Override
    public Content createContent(String text) {
      return new Content(text);
    }

    @Override
    public Content createContent(int alt, TypedElement element) {
      return new Content(alt, (Element)element);
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int alt) {
      return parseClosures.get(alt);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int alt) {
      return decodeClosures.get(alt);
    }
    }




    private Attr_id attr_id = Attr_id.unspecified;
    @Override
    @Undocumented
    public final Attr_id getAttr_id() {
      if (attr_id == Attr_id.unspecified) {
        // the user obtains write access to this property
        attr_id = new Attr_id();
      }
      return attr_id;
    }
    @Override
    @Undocumented
    public final Attr_id readAttr_id() {
      return attr_id;
    }

    private Attr_class attr_class = Attr_class.unspecified;
    @Override
    @Undocumented
    public final Attr_class getAttr_class() {
      if (attr_class == Attr_class.unspecified) {
        // the user obtains write access to this property
        attr_class = new Attr_class();
      }
      return attr_class;
    }
    @Override
    @Undocumented
    public final Attr_class readAttr_class() {
      return attr_class;
    }

    private Attr_style attr_style = Attr_style.unspecified;
    @Override
    @Undocumented
    public final Attr_style getAttr_style() {
      if (attr_style == Attr_style.unspecified) {
        // the user obtains write access to this property
        attr_style = new Attr_style();
      }
      return attr_style;
    }
    @Override
    @Undocumented
    public final Attr_style readAttr_style() {
      return attr_style;
    }

    private Attr_title attr_title = Attr_title.unspecified;
    @Override
    @Undocumented
    public final Attr_title getAttr_title() {
      if (attr_title == Attr_title.unspecified) {
        // the user obtains write access to this property
        attr_title = new Attr_title();
      }
      return attr_title;
    }
    @Override
    @Undocumented
    public final Attr_title readAttr_title() {
      return attr_title;
    }

    private Attr_lang attr_lang = Attr_lang.unspecified;
    @Override
    @Undocumented
    public final Attr_lang getAttr_lang() {
      if (attr_lang == Attr_lang.unspecified) {
        // the user obtains write access to this property
        attr_lang = new Attr_lang();
      }
      return attr_lang;
    }
    @Override
    @Undocumented
    public final Attr_lang readAttr_lang() {
      return attr_lang;
    }

    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
    @Override
    @Undocumented
    public final Attr_xml_lang getAttr_xml_lang() {
      if (attr_xml_lang == Attr_xml_lang.unspecified) {
        // the user obtains write access to this property
        attr_xml_lang = new Attr_xml_lang();
      }
      return attr_xml_lang;
    }
    @Override
    @Undocumented
    public final Attr_xml_lang readAttr_xml_lang() {
      return attr_xml_lang;
    }

    private Attr_dir attr_dir = Attr_dir.unspecified;
    @Override
    @Undocumented
    public final Attr_dir getAttr_dir() {
      if (attr_dir == Attr_dir.unspecified) {
        // the user obtains write access to this property
        attr_dir = new Attr_dir();
      }
      return attr_dir;
    }
    @Override
    @Undocumented
    public final Attr_dir readAttr_dir() {
      return attr_dir;
    }

    private Attr_onclick attr_onclick = Attr_onclick.unspecified;
    @Override
    @Undocumented
    public final Attr_onclick getAttr_onclick() {
      if (attr_onclick == Attr_onclick.unspecified) {
        // the user obtains write access to this property
        attr_onclick = new Attr_onclick();
      }
      return attr_onclick;
    }
    @Override
    @Undocumented
    public final Attr_onclick readAttr_onclick() {
      return attr_onclick;
    }

    private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
    @Override
    @Undocumented
    public final Attr_ondblclick getAttr_ondblclick() {
      if (attr_ondblclick == Attr_ondblclick.unspecified) {
        // the user obtains write access to this property
        attr_ondblclick = new Attr_ondblclick();
      }
      return attr_ondblclick;
    }
    @Override
    @Undocumented
    public final Attr_ondblclick readAttr_ondblclick() {
      return attr_ondblclick;
    }

    private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
    @Override
    @Undocumented
    public final Attr_onmousedown getAttr_onmousedown() {
      if (attr_onmousedown == Attr_onmousedown.unspecified) {
        // the user obtains write access to this property
        attr_onmousedown = new Attr_onmousedown();
      }
      return attr_onmousedown;
    }
    @Override
    @Undocumented
    public final Attr_onmousedown readAttr_onmousedown() {
      return attr_onmousedown;
    }

    private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
    @Override
    @Undocumented
    public final Attr_onmouseup getAttr_onmouseup() {
      if (attr_onmouseup == Attr_onmouseup.unspecified) {
        // the user obtains write access to this property
        attr_onmouseup = new Attr_onmouseup();
      }
      return attr_onmouseup;
    }
    @Override
    @Undocumented
    public final Attr_onmouseup readAttr_onmouseup() {
      return attr_onmouseup;
    }

    private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
    @Override
    @Undocumented
    public final Attr_onmouseover getAttr_onmouseover() {
      if (attr_onmouseover == Attr_onmouseover.unspecified) {
        // the user obtains write access to this property
        attr_onmouseover = new Attr_onmouseover();
      }
      return attr_onmouseover;
    }
    @Override
    @Undocumented
    public final Attr_onmouseover readAttr_onmouseover() {
      return attr_onmouseover;
    }

    private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
    @Override
    @Undocumented
    public final Attr_onmousemove getAttr_onmousemove() {
      if (attr_onmousemove == Attr_onmousemove.unspecified) {
        // the user obtains write access to this property
        attr_onmousemove = new Attr_onmousemove();
      }
      return attr_onmousemove;
    }
    @Override
    @Undocumented
    public final Attr_onmousemove readAttr_onmousemove() {
      return attr_onmousemove;
    }

    private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
    @Override
    @Undocumented
    public final Attr_onmouseout getAttr_onmouseout() {
      if (attr_onmouseout == Attr_onmouseout.unspecified) {
        // the user obtains write access to this property
        attr_onmouseout = new Attr_onmouseout();
      }
      return attr_onmouseout;
    }
    @Override
    @Undocumented
    public final Attr_onmouseout readAttr_onmouseout() {
      return attr_onmouseout;
    }

    private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
    @Override
    @Undocumented
    public final Attr_onkeypress getAttr_onkeypress() {
      if (attr_onkeypress == Attr_onkeypress.unspecified) {
        // the user obtains write access to this property
        attr_onkeypress = new Attr_onkeypress();
      }
      return attr_onkeypress;
    }
    @Override
    @Undocumented
    public final Attr_onkeypress readAttr_onkeypress() {
      return attr_onkeypress;
    }

    private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
    @Override
    @Undocumented
    public final Attr_onkeydown getAttr_onkeydown() {
      if (attr_onkeydown == Attr_onkeydown.unspecified) {
        // the user obtains write access to this property
        attr_onkeydown = new Attr_onkeydown();
      }
      return attr_onkeydown;
    }
    @Override
    @Undocumented
    public final Attr_onkeydown readAttr_onkeydown() {
      return attr_onkeydown;
    }

    private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
    @Override
    @Undocumented
    public final Attr_onkeyup getAttr_onkeyup() {
      if (attr_onkeyup == Attr_onkeyup.unspecified) {
        // the user obtains write access to this property
        attr_onkeyup = new Attr_onkeyup();
      }
      return attr_onkeyup;
    }
    @Override
    @Undocumented
    public final Attr_onkeyup readAttr_onkeyup() {
      return attr_onkeyup;
    }

    private Attr_declare attr_declare = Attr_declare.unspecified;
    @Undocumented
    public final Attr_declare getAttr_declare() {
      if (attr_declare == Attr_declare.unspecified) {
        // the user obtains write access to this property
        attr_declare = new Attr_declare();
      }
      return attr_declare;
    }
    @Undocumented
    public final Attr_declare readAttr_declare() {
      return attr_declare;
    }

    private Attr_classid attr_classid = Attr_classid.unspecified;
    @Undocumented
    public final Attr_classid getAttr_classid() {
      if (attr_classid == Attr_classid.unspecified) {
        // the user obtains write access to this property
        attr_classid = new Attr_classid();
      }
      return attr_classid;
    }
    @Undocumented
    public final Attr_classid readAttr_classid() {
      return attr_classid;
    }

    private Attr_codebase attr_codebase = Attr_codebase.unspecified;
    @Undocumented
    public final Attr_codebase getAttr_codebase() {
      if (attr_codebase == Attr_codebase.unspecified) {
        // the user obtains write access to this property
        attr_codebase = new Attr_codebase();
      }
      return attr_codebase;
    }
    @Undocumented
    public final Attr_codebase readAttr_codebase() {
      return attr_codebase;
    }

    private Attr_data attr_data = Attr_data.unspecified;
    @Undocumented
    public final Attr_data getAttr_data() {
      if (attr_data == Attr_data.unspecified) {
        // the user obtains write access to this property
        attr_data = new Attr_data();
      }
      return attr_data;
    }
    @Undocumented
    public final Attr_data readAttr_data() {
      return attr_data;
    }

    private Attr_type attr_type = Attr_type.unspecified;
    @Override
    @Undocumented
    public final Attr_type getAttr_type() {
      if (attr_type == Attr_type.unspecified) {
        // the user obtains write access to this property
        attr_type = new Attr_type();
      }
      return attr_type;
    }
    @Override
    @Undocumented
    public final Attr_type readAttr_type() {
      return attr_type;
    }

    private Attr_codetype attr_codetype = Attr_codetype.unspecified;
    @Undocumented
    public final Attr_codetype getAttr_codetype() {
      if (attr_codetype == Attr_codetype.unspecified) {
        // the user obtains write access to this property
        attr_codetype = new Attr_codetype();
      }
      return attr_codetype;
    }
    @Undocumented
    public final Attr_codetype readAttr_codetype() {
      return attr_codetype;
    }

    private Attr_archive attr_archive = Attr_archive.unspecified;
    @Undocumented
    public final Attr_archive getAttr_archive() {
      if (attr_archive == Attr_archive.unspecified) {
        // the user obtains write access to this property
        attr_archive = new Attr_archive();
      }
      return attr_archive;
    }
    @Undocumented
    public final Attr_archive readAttr_archive() {
      return attr_archive;
    }

    private Attr_standby attr_standby = Attr_standby.unspecified;
    @Undocumented
    public final Attr_standby getAttr_standby() {
      if (attr_standby == Attr_standby.unspecified) {
        // the user obtains write access to this property
        attr_standby = new Attr_standby();
      }
      return attr_standby;
    }
    @Undocumented
    public final Attr_standby readAttr_standby() {
      return attr_standby;
    }

    private Attr_height attr_height = Attr_height.unspecified;
    @Undocumented
    public final Attr_height getAttr_height() {
      if (attr_height == Attr_height.unspecified) {
        // the user obtains write access to this property
        attr_height = new Attr_height();
      }
      return attr_height;
    }
    @Undocumented
    public final Attr_height readAttr_height() {
      return attr_height;
    }

    private Attr_width attr_width = Attr_width.unspecified;
    @Undocumented
    public final Attr_width getAttr_width() {
      if (attr_width == Attr_width.unspecified) {
        // the user obtains write access to this property
        attr_width = new Attr_width();
      }
      return attr_width;
    }
    @Undocumented
    public final Attr_width readAttr_width() {
      return attr_width;
    }

    private Attr_usemap attr_usemap = Attr_usemap.unspecified;
    @Undocumented
    public final Attr_usemap getAttr_usemap() {
      if (attr_usemap == Attr_usemap.unspecified) {
        // the user obtains write access to this property
        attr_usemap = new Attr_usemap();
      }
      return attr_usemap;
    }
    @Undocumented
    public final Attr_usemap readAttr_usemap() {
      return attr_usemap;
    }

    private Attr_name attr_name = Attr_name.unspecified;
    @Undocumented
    public final Attr_name getAttr_name() {
      if (attr_name == Attr_name.unspecified) {
        // the user obtains write access to this property
        attr_name = new Attr_name();
      }
      return attr_name;
    }
    @Undocumented
    public final Attr_name readAttr_name() {
      return attr_name;
    }

    private Attr_tabindex attr_tabindex = Attr_tabindex.unspecified;
    @Override
    @Undocumented
    public final Attr_tabindex getAttr_tabindex() {
      if (attr_tabindex == Attr_tabindex.unspecified) {
        // the user obtains write access to this property
        attr_tabindex = new Attr_tabindex();
      }
      return attr_tabindex;
    }
    @Override
    @Undocumented
    public final Attr_tabindex readAttr_tabindex() {
      return attr_tabindex;
    }


    @Override
    protected TypedAttribute[] __getAllAttrs() {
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
        attr_declare,
        attr_classid,
        attr_codebase,
        attr_data,
        attr_type,
        attr_codetype,
        attr_archive,
        attr_standby,
        attr_height,
        attr_width,
        attr_usemap,
        attr_name,
        attr_tabindex,
        };
      }

    private static ContentFactory factory;
    private static ContentFactory factory() {
      if (factory == null) factory = new ContentFactory();
      return factory;
      }




  @Undocumented
  public final CheckedList<Content> content = new CheckedList<Content>();


    @Undocumented
    public static final Content[] EMPTY_CONTENT = new Content[] { };

    @Undocumented
    public void setContent(Content... content) {
      this.content.clear();
      this.content.addAll(java.util.Arrays.asList(content));
      }

    @Undocumented
    @Override
    public java.util.List<Content> getContent() {
      return content;
      }



  public static final String TAG_NAME = "object";
  public static final String namespaceURI = "http://www.w3.org/1999/xhtml";
  static final String prefix = "";
  static final String localName = "object";
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);



    @Undocumented
    public Element_object(
      Content ...content
      )
      throws TdomAttributeSyntaxException {
      super(name);
      this.content.addAll(java.util.Arrays.asList(content));
      try {
        initAttrs();
        } catch (TdomAttributeSyntaxException e) {
        e.setContext(this);
        throw e;
        }
      initAttrsSafe();
      set();
      }

    private Element_object(org.w3c.dom.Element element, Extension context, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException {
      super(element);
      {
      attr_id=Attr_id.from(element);
      }
      {
      attr_class=Attr_class.from(element);
      }
      {
      attr_style=Attr_style.from(element);
      }
      {
      attr_title=Attr_title.from(element);
      }
      {
      attr_lang=Attr_lang.from(element);
      }
      {
      attr_xml_lang=Attr_xml_lang.from(element);
      }
      {
      attr_dir=Attr_dir.from(element);
      }
      {
      attr_onclick=Attr_onclick.from(element);
      }
      {
      attr_ondblclick=Attr_ondblclick.from(element);
      }
      {
      attr_onmousedown=Attr_onmousedown.from(element);
      }
      {
      attr_onmouseup=Attr_onmouseup.from(element);
      }
      {
      attr_onmouseover=Attr_onmouseover.from(element);
      }
      {
      attr_onmousemove=Attr_onmousemove.from(element);
      }
      {
      attr_onmouseout=Attr_onmouseout.from(element);
      }
      {
      attr_onkeypress=Attr_onkeypress.from(element);
      }
      {
      attr_onkeydown=Attr_onkeydown.from(element);
      }
      {
      attr_onkeyup=Attr_onkeyup.from(element);
      }
      {
      attr_declare=Attr_declare.from(element);
      }
      {
      attr_classid=Attr_classid.from(element);
      }
      {
      attr_codebase=Attr_codebase.from(element);
      }
      {
      attr_data=Attr_data.from(element);
      }
      {
      attr_type=Attr_type.from(element);
      }
      {
      attr_codetype=Attr_codetype.from(element);
      }
      {
      attr_archive=Attr_archive.from(element);
      }
      {
      attr_standby=Attr_standby.from(element);
      }
      {
      attr_height=Attr_height.from(element);
      }
      {
      attr_width=Attr_width.from(element);
      }
      {
      attr_usemap=Attr_usemap.from(element);
      }
      {
      attr_name=Attr_name.from(element);
      }
      {
      attr_tabindex=Attr_tabindex.from(element);
      }
      parseMixed(factory(), context, listener, element, content);
      }

    Element_object(
      ContentMapping mapping,
      Extension context,
      TypedNode.ParseListener<Element> listener
      )
      throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeException {
      this(extractElement(mapping), context, listener);
      }

    public Element_object(
      TypedAttribute.SafeValues safe,
      Content ... content
      ) {
      super(name);
      initAttrsSafe();
      this.content.addAll(java.util.Arrays.asList(content));
      set();
      }

    /**
     * Represents a mixed content with a single {@link PCData}.
     * 
     * @param pcdata content
     * 
     * @throws TdomAttributeSyntaxException when an attribute value is not correct
     */
    @Undocumented
    public Element_object(String pcdata)
    throws TdomAttributeSyntaxException {
      this(new Content(pcdata));
      }

    @Undocumented
    public Element_object(TypedAttribute.SafeValues safe, String pcdata) {
      this(safe, new Content(pcdata));
      }

    @SafeVarargs
    private Element_object(
      TypedAttribute.__PreAtts arg,
      TypedSubstantial<Extension> ... substantials
      )
      throws TdomContentException {
      super(name);
      semiparseMixed(factory(), substantials, content);
      set();
      }

    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_object(
      @Opt Attributes attributes,
      TypedSubstantial<Extension> ... substantials
      )
      throws TdomAttributeSyntaxException, TdomContentException {
      this(TypedAttribute.__preAtts, substantials);
      if (attributes != null) {
        initAttrs(attributes);
        }
      try {
        initAttrs();
      } catch (TdomAttributeSyntaxException e) {
        e.setContext(this);
        throw e;
      }
      initAttrsSafe();
    }

    @Undocumented
    @SafeVarargs
    public Element_object(TypedSubstantial<Extension> ... substantials)
    throws TdomAttributeSyntaxException, TdomContentException {
      this(TypedAttribute.__preAtts, substantials);
      }

    @Undocumented
    public Element_object()
    throws TdomAttributeSyntaxException {
      this(EMPTY_CONTENT);
      }


    @Undocumented
    public void set() {
      // nothing else to do
      }

    @Override
    public final void encode(EncodingOutputStream stream, Extension context) throws IOException {
      TypedElement.AttributeEncoder ame = new TypedElement.AttributeEncoder(stream);
      ame.encode(attr_id, context);
      ame.encode(attr_class, context);
      ame.encode(attr_style, context);
      ame.encode(attr_title, context);
      ame.encode(attr_lang, context);
      ame.encode(attr_xml_lang, context);
      ame.encode(attr_dir, context);
      ame.encode(attr_onclick, context);
      ame.encode(attr_ondblclick, context);
      ame.encode(attr_onmousedown, context);
      ame.encode(attr_onmouseup, context);
      ame.encode(attr_onmouseover, context);
      ame.encode(attr_onmousemove, context);
      ame.encode(attr_onmouseout, context);
      ame.encode(attr_onkeypress, context);
      ame.encode(attr_onkeydown, context);
      ame.encode(attr_onkeyup, context);
      ame.encode(attr_declare, context);
      ame.encode(attr_classid, context);
      ame.encode(attr_codebase, context);
      ame.encode(attr_data, context);
      ame.encode(attr_type, context);
      ame.encode(attr_codetype, context);
      ame.encode(attr_archive, context);
      ame.encode(attr_standby, context);
      ame.encode(attr_height, context);
      ame.encode(attr_width, context);
      ame.encode(attr_usemap, context);
      ame.encode(attr_name, context);
      ame.encode(attr_tabindex, context);
      encodeMixed(stream, context, content.size(), content.iterator());
      }

    /*package*/ static Element_object decode(DecodingInputStream stream, Extension context)
    throws IOException, TdomContentException, TdomAttributeException {
      final Attributes attributes = new TypedElement.AttributeDecoder(stream).decode(30);
      return new Element_object(
        decodeMixed(factory(), stream, context, Content.class, 2)) {
        @Override
        protected void initAttrs()
        throws TdomAttributeSyntaxException {
          initAttrs(attributes);
          }
        };
      }

    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> target) {
      // snapshot for content
      for (Content c : content) {
        target.add(c.getContent());
        }
      }

    @Override
    public final int getTagIndex() {
      return TAG_INDEX;
      }


    static Element_object parse(
      org.w3c.dom.Element element,
      Extension context,
      TypedNode.ParseListener<Element> listener
      )
      throws TdomContentException, TdomAttributeException {
      return new Element_object(element, context, listener);
      }

    static Element_object parse(
      ContentMapping mapping,
      Extension context,
      TypedNode.ParseListener<Element> listener
      )
      throws TdomContentException, TdomAttributeException {
      return new Element_object(mapping, context, listener);
      }


    @Override
    @Undocumented
    public String getId() {
      return getAttr_id().getValue();
      }

    @Override
    @Undocumented
    public IdAttribute getIdAttribute() {
      return getAttr_id();
      }

    private static TypedContent.ParsingConstructor< ? extends Element_object, Element, Extension, TdomAttributeException> parseClosure;
    static TypedContent.ParsingConstructor< ? extends Element_object, Element, Extension, TdomAttributeException> getParseClosure(
        ) {
      if (parseClosure == null) {
        parseClosure = new TypedContent.ParsingConstructor<Element_object, Element, Extension, TdomAttributeException>() {

          @Override
          public Element_object newInstance(
            ContentMapping mapping,
            Extension context,
            TypedNode.ParseListener<Element> listener
            ) throws TdomContentException, TdomAttributeException {
            return Element_object.parse(mapping, context, listener);
          }

          @Override
          public Element_object newInstance(
            SAXEventStream stream,
            Extension context,
            TypedNode.ParseListener<Element> listener
            ) throws TdomContentException, TdomAttributeException, TdomXmlException {
            return Element_object.parse(stream, context, listener);
          }

          };
        }
      return parseClosure;
      }

    private static TypedContent.DecodingConstructor< ? extends Element_object, Extension, TdomAttributeException> decodeClosure;
    static TypedContent.DecodingConstructor< ? extends Element_object, Extension, TdomAttributeException> getDecodeClosure() {
      if (decodeClosure == null) {
        decodeClosure = new TypedContent.DecodingConstructor<Element_object, Extension, TdomAttributeException>() {

          @Override
          public Element_object newInstance(DecodingInputStream stream, Extension context) throws IOException, TdomContentException, TdomAttributeException {
            return Element_object.decode(stream, context);
          }

          };
        }
      return decodeClosure;
      }

    @Override
    protected void initAttrs(Attributes attributes)
    throws TdomAttributeSyntaxException {
      {
      attr_id=Attr_id.from(attributes);
      }
      {
      attr_class=Attr_class.from(attributes);
      }
      {
      attr_style=Attr_style.from(attributes);
      }
      {
      attr_title=Attr_title.from(attributes);
      }
      {
      attr_lang=Attr_lang.from(attributes);
      }
      {
      attr_xml_lang=Attr_xml_lang.from(attributes);
      }
      {
      attr_dir=Attr_dir.from(attributes);
      }
      {
      attr_onclick=Attr_onclick.from(attributes);
      }
      {
      attr_ondblclick=Attr_ondblclick.from(attributes);
      }
      {
      attr_onmousedown=Attr_onmousedown.from(attributes);
      }
      {
      attr_onmouseup=Attr_onmouseup.from(attributes);
      }
      {
      attr_onmouseover=Attr_onmouseover.from(attributes);
      }
      {
      attr_onmousemove=Attr_onmousemove.from(attributes);
      }
      {
      attr_onmouseout=Attr_onmouseout.from(attributes);
      }
      {
      attr_onkeypress=Attr_onkeypress.from(attributes);
      }
      {
      attr_onkeydown=Attr_onkeydown.from(attributes);
      }
      {
      attr_onkeyup=Attr_onkeyup.from(attributes);
      }
      {
      attr_declare=Attr_declare.from(attributes);
      }
      {
      attr_classid=Attr_classid.from(attributes);
      }
      {
      attr_codebase=Attr_codebase.from(attributes);
      }
      {
      attr_data=Attr_data.from(attributes);
      }
      {
      attr_type=Attr_type.from(attributes);
      }
      {
      attr_codetype=Attr_codetype.from(attributes);
      }
      {
      attr_archive=Attr_archive.from(attributes);
      }
      {
      attr_standby=Attr_standby.from(attributes);
      }
      {
      attr_height=Attr_height.from(attributes);
      }
      {
      attr_width=Attr_width.from(attributes);
      }
      {
      attr_usemap=Attr_usemap.from(attributes);
      }
      {
      attr_name=Attr_name.from(attributes);
      }
      {
      attr_tabindex=Attr_tabindex.from(attributes);
      }
      }

    static Element_object[] parseStar(
      SAXEventStream stream,
      Extension context,
      TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeException, TdomXmlException {
      java.util.ArrayList<Element_object> list = new java.util.ArrayList<Element_object>();
      while (lookahead(stream, context, false)) {
        list.add(parse(stream, context, listener));
      }
      return list.toArray(new Element_object[list.size()]);
    }

    static Element_object[] parsePlus(
      SAXEventStream stream,
      Extension context,
      TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeException, TdomXmlException {
      java.util.ArrayList<Element_object> list = new java.util.ArrayList<Element_object>();
      do {
        list.add(parse(stream, context, listener));
      } while (lookahead(stream, context, false));
      return list.toArray(new Element_object[list.size()]);
    }

    static Element_object parseOptional(
      SAXEventStream stream,
      Extension context,
      TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeException, TdomXmlException {
      if (lookahead(stream, context, false)) {
        return parse(stream, context, listener);
      } else {
        return null;
      }
    }

    static boolean lookahead(
      SAXEventStream stream,
      Extension context,
      boolean closed) {
      if (stream.lookaheadStartElement(name)) {
        return true;
      } else {
        return false;
      }
    }

    public static Element_object parse(
      SAXEventStream stream,
      Extension context,
      TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeException, TdomXmlException {
      Location begin = stream.getLocation();
      Attributes attributes = matchStartElement(stream, name);
      java.util.List precedingEthereals = extractEthereals(stream);
      Content[] content = parseMixed(factory(), stream, context, listener, EMPTY_CONTENT);
      Location end = stream.getLocation();
      matchEndElement(stream, name);
      Element_object result;
      result = new Element_object(content) {
        @Override
        protected void initAttrs()
        throws TdomAttributeSyntaxException {
          initAttrs(begin, end, attributes);
          }
        };
      if (!precedingEthereals.isEmpty()) result.getPrecedingEthereals().addAll(precedingEthereals);
      java.util.List trailingEthereals = extractEthereals(stream);
      if (!trailingEthereals.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
      if (listener != null) listener.element(result);
      return result;
    }

    static Element_object[] semiparseStar(
      LookaheadIterator<? extends Element> source
    )
    throws TdomContentException {
      java.util.ArrayList<Element_object> list = new java.util.ArrayList<Element_object>();
      while (lookahead(source, false)) {
        list.add(semiparse(source));
      }
      return list.toArray(new Element_object[list.size()]);
    }

    static Element_object[] semiparsePlus(
      LookaheadIterator<? extends Element> source
    )
    throws TdomContentException {
      java.util.ArrayList<Element_object> list = new java.util.ArrayList<Element_object>();
      do {
        list.add(semiparse(source));
      } while (lookahead(source, false));
      return list.toArray(new Element_object[list.size()]);
    }

    @Opt
    static Element_object semiparseOptional(
      LookaheadIterator<? extends Element> source
    )
    throws TdomContentException {
      if (lookahead(source, false)) {
        return semiparse(source);
      } else {
        return null;
      }
    }

    static boolean lookahead(
      LookaheadIterator<? extends Element> source,
      boolean closed
    ) {
      if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX) {
        return true;
      } else {
        return false;
      }
    }

    static Element_object semiparse(
      LookaheadIterator<? extends Element> source)
    throws TdomContentException {
      if (!source.hasNext()) {
        throw new TdomContentEndException(null);
        } else {
        Element e = source.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
        return (Element_object)source.next();
        else
        throw new TdomContentException(null, e.getName());
        }
      }


    /**
     * {@inheritDoc}
     * 
     * Performs the so-called <tt>accept</tt> operation in the Visitor pattern.
     * 
     * @see eu.lorbevio.tools.tdom.runtime.Visitable
     */
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
      }

    /**
     * {@inheritDoc}
     * 
     * Performs the so-called <tt>accept</tt> operation in the Visitor pattern.
     * 
     * @see eu.lorbevio.tools.tdom.runtime.Matchable
     */
    @Override
    public void identify(BaseMatcher matcher) {
      matcher.action(this);
      }


    protected void initAttrs()
    throws TdomAttributeSyntaxException {
      // nothing to do here
    }

    protected void initAttrsSafe() {
      // nothing to do here
      }


    public final Element_object checkRequiredAttrs() {
      // nothing to do here
      return this;
      }





  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(
        name,
        Element_object.class,
        Attr_declare.getInterfaceInfo(),
        Attr_classid.getInterfaceInfo(),
        Attr_codebase.getInterfaceInfo(),
        Attr_data.getInterfaceInfo(),
        Attr_codetype.getInterfaceInfo(),
        Attr_archive.getInterfaceInfo(),
        Attr_standby.getInterfaceInfo(),
        Attr_height.getInterfaceInfo(),
        Attr_width.getInterfaceInfo(),
        Attr_usemap.getInterfaceInfo(),
        Attr_name.getInterfaceInfo()
        );
      }

    } // Element_object
