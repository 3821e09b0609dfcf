/*
 * Models the node kinds, attribute types and attribute default declarations that XPath-style paths
 * refer to, as small value classes that are changed through clone-and-set withers and compared
 * field by field in equals and hashCode. MATCH_ONLY_00 is a visitor base: its match overloads
 * narrow an object by instanceof tests down the hierarchy, and its action overloads cast back up
 * it until nomatch is reached. SAX_Writer and __Formatter both extend that visitor. SAX_Writer
 * emits one element per object, and SAX_Parser reads the same element names back by trying each
 * concrete class's fill method in turn. Every model class's format() goes through Node.toFormat,
 * which builds a fresh __Formatter for each call, so the formatter's result field is never shared
 * between two format() calls.
 */
package eu.lorbevio.tools.tpath.type;

import eu.lorbevio.tools.format.CompoundConstructor;
import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.formatfrontends.runtime.ListoidFormatter;
import eu.lorbevio.tools.formatfrontends.runtime.TakeAlternativeException;
import eu.lorbevio.tools.ops.Collections;
import eu.lorbevio.tools.umod.runtime.CheckedSet;
import eu.lorbevio.tools.umod.runtime.StrictnessException;
import eu.lorbevio.tools.umod.runtime.TsoapPrimitives;
import eu.lorbevio.tools.umod.runtime.XMLconfiguration;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.function.Function;

import org.xml.sax.ContentHandler;

/**
 * A model for the kinds of XML nodes as seen by XPath: named nodes (elements
 * and attributes) and the other node types, attribute types and attribute
 * default declarations. It comes with a visitor, a SAX parser, a SAX writer
 * and a formatter.
 */
public class Node {

   /**
    * Abstract root of the attribute type kinds. Of the subclasses shown, only Enumerated carries
    * data, so every other kind compares equal to any instance of its own class. All of them
    * inherit Cloneable from here, which is what lets each subclass's doclone use Object.clone.
    */
   public abstract static class AttType implements Cloneable, Formattable {

      /**
       * Makes a shallow field-by-field copy with Object.clone. Because the class implements
       * Cloneable, Object.clone does not throw CloneNotSupportedException here, so the catch
       * branch is not taken and the result is not null. Each subclass narrows the return type, so
       * its withers can modify the copy without a cast.
       */
      public AttType doclone() {
         AttType r = null;
         try {
            r = (AttType) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      @Override
      public Format format() {
         // Delegates to Node.toFormat, which dispatches on the runtime class. A subclass therefore
         // gets its own layout from __Formatter without overriding this method.
         return Node.toFormat(this);
      }

      /**
       * Takes over the field values of <code>other</code>; this class has
       * no fields.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      public AttType initFrom(final Object other) {
         // End of the initFrom chain. Each subclass first copies its own fields from other, if
         // other has its type, and then calls super, so the calls finish here without copying
         // anything.
         return this;
      }
   }

   /**
    * Base of the attribute default declarations Required, Implied and Default. Unlike AttType it
    * is not abstract, so the parser can build a bare AttValue from an AttValue tag, and the writer
    * can emit one.
    */
   public static class AttValue implements Cloneable, Formattable {

      public AttValue doclone() {
         AttValue r = null;
         try {
            r = (AttValue) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         // The identity shortcut comes first. The type test then ensures that x_equals only ever
         // receives an AttValue. null is unequal, because instanceof is false for null.
         if (other == this) {
            return true;
         }
         if (other instanceof AttValue) {
            return x_equals((AttValue) other);
         }
         return false;
      }

      public boolean x_equals(AttValue rhs) {
         // AttValue declares no fields, so any two AttValue objects reaching this point compare as
         // equal.
         return true;
      }

      /**
       * Class hash computed once when the class is loaded. hashCode returns it unchanged, which
       * agrees with x_equals treating all instances as equal.
       */
      static protected final int base_hash = (AttValue.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>; this class has
       * no fields.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      public AttValue initFrom(final Object other) {
         return this;
      }
   }

   /**
    * attribute name node
    * <ul>
    * <li>name: the Name of the Attribute
    * </ul>
    */
   public static class Attribute extends NamedType {

      /**
       * Constructor inherited from super class.
       * 
       * @param name : value for field <code>name</code>
       */
      public Attribute(NamespaceName name) {
         // Hands the name to NamedType's checking constructor, which throws StrictnessException on
         // null. A public Attribute therefore always starts with a name.
         super(name);
      }

      /**
       * Hidden default constructor, used by the parser.
       */
      private Attribute() {}

      /**
       * The copy keeps the same NamespaceName reference as the original. with_name then replaces
       * that reference on the copy only.
       */
      public Attribute doclone() {
         Attribute r = null;
         try {
            r = (Attribute) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Describes the layout that __Formatter.action(Attribute) builds: a literal @ followed by
         // the formatted name.
         return "'@'" + "name";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Attribute) {
            return x_equals((Attribute) other);
         }
         return false;
      }

      public boolean x_equals(Attribute rhs) {
         // Null-tolerant comparison of the names. The same reference, including both being null,
         // counts as equal; exactly one null counts as unequal; otherwise NamespaceName.equals
         // decides. An Element never equals an Attribute with the same name, because equals first
         // requires other to be an Attribute.
         if (name != rhs.name) {
            if ((name == null) || (rhs.name == null)) {
               return false;
            }
            if (!name.equals(rhs.name)) {
               return false;
            }
         }
         return true;
      }

      static protected final int base_hash = (Attribute.class.hashCode());

      @Override
      public int hashCode() {
         // Combines the class hash and the name hash by XOR, using 0 for a null name. Attributes
         // that are equal under x_equals therefore get the same hash.
         return base_hash ^ ((name == null) ? 0 : name.hashCode());
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Attribute initFrom(final Object other) {
         // NamedType.initFrom copies the name from any NamedType. Initialising an Attribute from
         // an Element therefore takes over that element's name.
         super.initFrom(other);
         return this;
      }
   }

   /**
    * CDATA attribute type
    */
   public static class CData extends AttType {

      public CData doclone() {
         CData r = null;
         try {
            r = (CData) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Matches CDATA_LITERAL, the fixed text the formatter prints for every CData.
         return "'CDATA'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof CData) {
            return x_equals((CData) other);
         }
         return false;
      }

      /**
       * CData has no fields, so all CData instances are equal and all share base_hash.
       */
      public boolean x_equals(CData rhs) {
         return true;
      }

      static protected final int base_hash = (CData.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public CData initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /**
    * comment node
    */
   public static class Comment extends NodeType {

      public Comment doclone() {
         Comment r = null;
         try {
            r = (Comment) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Matches COMMENT_LITERAL. A comment's text is not modelled, so every Comment formats to
         // the same placeholder.
         return "'<!--COMMENT-->'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Comment) {
            return x_equals((Comment) other);
         }
         return false;
      }

      public boolean x_equals(Comment rhs) {
         return true;
      }

      static protected final int base_hash = (Comment.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Comment initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /**
    * default value of an attribute
    * <ul>
    * <li>value: default value for this attribute
    * <li>fixed: this attribute can't be modified by XML doc instances
    * </ul>
    */
   public static class Default extends AttValue {

      /**
       * Hidden default constructor, used by the parser.
       */
      private Default() {}

      /**
       * The copy carries both fixed and value. with_fixed and with_value rely on this to leave the
       * receiver unchanged while altering a single field.
       */
      public Default doclone() {
         Default r = null;
         try {
            r = (Default) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Default) {
            return x_equals((Default) other);
         }
         return false;
      }

      public boolean x_equals(Default rhs) {
         // fixed is compared first, as a cheap primitive test. value is then compared with the
         // same null-tolerant scheme used for names.
         if (fixed != rhs.fixed) {
            return false;
         }
         if (value != rhs.value) {
            if ((value == null) || (rhs.value == null)) {
               return false;
            }
            if (!value.equals(rhs.value)) {
               return false;
            }
         }
         return true;
      }

      static protected final int base_hash = (Default.class.hashCode());

      @Override
      public int hashCode() {
         // XOR of three parts: the class hash, 1 if fixed and 0 otherwise, and the value hash (0
         // for null). For example, two Defaults with value "x" that differ only in fixed hash to h
         // and h ^ 1, so they differ in the lowest bit.
         return base_hash ^ (fixed ? 1 : 0) ^ ((value == null) ? 0 : value.hashCode());
      }

      /**
       * Whether the default value is fixed
       */
      protected boolean fixed;

      /**
       * The getter wrapped as a Function, so the accessor can be passed where a mapping from
       * Default to Boolean is expected. It calls get_fixed on each instance it is given.
       */
      final public static Function<Default, Boolean> get_fixed =
            new Function<Default, Boolean>() {

               @Override
               public Boolean apply(Default inst) {
                  return inst.get_fixed();
               }
            };

      public boolean get_fixed() {
         return this.fixed;
      }

      /**
       * Returns a changed copy and leaves the receiver's flag as it was. No null check is needed,
       * because the field is a primitive.
       */
      public Default with_fixed(boolean newVal) {
         Default r_0 = this.doclone();
         r_0.fixed = newVal;
         return r_0;
      }

      /**
       * The public constructor and with_value both reject null. The private constructor used by
       * the parser leaves this field null until XMLPARSER_Default reads the value element.
       */
      protected String value;

      final public static Function<Default, String> get_value =
            new Function<Default, String>() {

               @Override
               public String apply(Default inst) {
                  return inst.get_value();
               }
            };

      public String get_value() {
         return this.value;
      }

      /**
       * Rejects null before cloning. A failed call therefore allocates nothing and leaves the
       * receiver untouched.
       */
      public Default with_value(String newVal) {
         if (newVal == null) {
            throw new StrictnessException("Default/value");
         }
         Default r_0 = this.doclone();
         r_0.value = newVal;
         return r_0;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Default initFrom(final Object other) {
         // Both fields are copied only when other is a Default. For any other object this step is
         // skipped, and only the AttValue step runs, which copies nothing.
         if (other instanceof Default) {
            Default imported = (Default) other;
            this.fixed = imported.fixed;
            this.value = imported.value;
         }
         super.initFrom(other);
         return this;
      }

      /**
       * Creates a default value declaration. A null value is rejected.
       * 
       * @param fixed : value for field <code>fixed</code>
       * @param value : value for field <code>value</code>
       */
      public Default(boolean fixed, String value) {
         this.fixed = fixed;
         // fixed is stored before the check. If the check throws, construction is aborted and the
         // half-built object is never returned.
         StrictnessException.nullcheck(value, "Default/value");
         this.value = value;
      }
   }

   /**
    * element name node
    * <ul>
    * <li>name: the name of the element
    * </ul>
    */
   public static class Element extends NamedType {

      /**
       * Constructor inherited from super class.
       * 
       * @param name : value for field <code>name</code>
       */
      public Element(NamespaceName name) {
         // Delegates to NamedType's constructor, so a null name is rejected with
         // StrictnessException.
         super(name);
      }

      /**
       * Hidden default constructor, used by the parser.
       */
      private Element() {}

      public Element doclone() {
         Element r = null;
         try {
            r = (Element) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Unlike the Attribute hint, there is no prefix: the formatter prints only the formatted
         // name of an Element.
         return "name";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Element) {
            return x_equals((Element) other);
         }
         return false;
      }

      public boolean x_equals(Element rhs) {
         // Same null-tolerant name comparison as in Attribute. Equality needs the same class and
         // equal names.
         if (name != rhs.name) {
            if ((name == null) || (rhs.name == null)) {
               return false;
            }
            if (!name.equals(rhs.name)) {
               return false;
            }
         }
         return true;
      }

      static protected final int base_hash = (Element.class.hashCode());

      @Override
      public int hashCode() {
         // Class hash XOR name hash, with 0 for a null name. This is consistent with x_equals.
         return base_hash ^ ((name == null) ? 0 : name.hashCode());
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Element initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   public static class Entities extends AttType {

      public Entities doclone() {
         Entities r = null;
         try {
            r = (Entities) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         return "'ENTITIES'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Entities) {
            return x_equals((Entities) other);
         }
         return false;
      }

      /**
       * Entities has no fields, so every Entities instance equals every other.
       */
      public boolean x_equals(Entities rhs) {
         return true;
      }

      static protected final int base_hash = (Entities.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Entities initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   public static class Entity extends AttType {

      public Entity doclone() {
         Entity r = null;
         try {
            r = (Entity) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         return "'ENTITY'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Entity) {
            return x_equals((Entity) other);
         }
         return false;
      }

      /**
       * Entity has no fields, so every Entity instance equals every other.
       */
      public boolean x_equals(Entity rhs) {
         return true;
      }

      static protected final int base_hash = (Entity.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Entity initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /**
    * an enumerated attribute type
    * <ul>
    * <li>values: the possible values for this attribute
    * </ul>
    */
   public static class Enumerated extends AttType {

      public Enumerated doclone() {
         Enumerated r = null;
         try {
            r = (Enumerated) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Describes the layout that action(Enumerated) builds: the values between ( and ),
         // separated by a bar.
         return "values['(', '|' ,')']";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Enumerated) {
            return x_equals((Enumerated) other);
         }
         return false;
      }

      public boolean x_equals(Enumerated rhs) {
         // Reference test first. Then a null on exactly one side means unequal, and otherwise
         // CheckedSet.equals decides.
         if (values != rhs.values) {
            if ((values == null) || (rhs.values == null)) {
               return false;
            }
            if (!values.equals(rhs.values)) {
               return false;
            }
         }
         return true;
      }

      static protected final int base_hash = (Enumerated.class.hashCode());

      @Override
      public int hashCode() {
         // Class hash XOR the set's hash. A null set contributes 0.
         return base_hash ^ ((values == null) ? 0 : values.hashCode());
      }

      /**
       * Starts as an empty set created with the tree implementation, so a fresh Enumerated has no
       * values but a non-null set. The parser replaces this set with the one parseValues builds.
       */
      protected CheckedSet<String> values = new CheckedSet<String>(
            CheckedSet.implementations.tree);

      final public static Function<Enumerated, CheckedSet<String>> get_values =
            new Function<Enumerated, CheckedSet<String>>() {

               @Override
               public CheckedSet<String> apply(Enumerated inst) {
                  return inst.get_values();
               }
            };

      public CheckedSet<String> get_values() {
         return this.values;
      }

      /**
       * Stores newVal itself, not a copy. The returned object shares the set with the caller,
       * while the receiver keeps its old set.
       */
      public Enumerated with_values(CheckedSet<String> newVal) {
         if (newVal == null) {
            throw new StrictnessException("Enumerated/values");
         }
         // The shallow clone at first shares the receiver's set. The next assignment points the
         // copy at newVal instead.
         Enumerated r_0 = this.doclone();
         r_0.values = newVal;
         return r_0;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Enumerated initFrom(final Object other) {
         if (other instanceof Enumerated) {
            Enumerated imported = (Enumerated) other;
            // Takes over the set reference. Afterwards both objects refer to the same set, so a
            // change made through either one is seen by both.
            this.values = imported.values;
         }
         super.initFrom(other);
         return this;
      }
   }

   public static class Id extends AttType {

      public Id doclone() {
         Id r = null;
         try {
            r = (Id) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         return "'ID'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Id) {
            return x_equals((Id) other);
         }
         return false;
      }

      public boolean x_equals(Id rhs) {
         // Id has no fields, so every Id instance equals every other.
         return true;
      }

      static protected final int base_hash = (Id.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Id initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   public static class IdRef extends AttType {

      public IdRef doclone() {
         IdRef r = null;
         try {
            r = (IdRef) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         return "'IDREF'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof IdRef) {
            return x_equals((IdRef) other);
         }
         return false;
      }

      public boolean x_equals(IdRef rhs) {
         // IdRef has no fields, so every IdRef instance equals every other.
         return true;
      }

      static protected final int base_hash = (IdRef.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public IdRef initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   public static class IdRefs extends AttType {

      public IdRefs doclone() {
         IdRefs r = null;
         try {
            r = (IdRefs) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         return "'IDREFS'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof IdRefs) {
            return x_equals((IdRefs) other);
         }
         return false;
      }

      public boolean x_equals(IdRefs rhs) {
         // IdRefs has no fields, so every IdRefs instance equals every other.
         return true;
      }

      static protected final int base_hash = (IdRefs.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public IdRefs initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /**
    * #IMPLIED attribute default
    */
   public static class Implied extends AttValue {

      public Implied doclone() {
         Implied r = null;
         try {
            r = (Implied) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Matches IMPLIED_LITERAL in the formatter.
         return "'#IMPLIED'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Implied) {
            return x_equals((Implied) other);
         }
         return false;
      }

      public boolean x_equals(Implied rhs) {
         return true;
      }

      static protected final int base_hash = (Implied.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Implied initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /** Visitor superclass */
   public static abstract class MATCH_ONLY_00 {

      /**
       * If this flag set, the user need not to define a method for every
       * case
       */
      protected boolean partial = true;

      /**
       * The stream for debug information. To be sent to System.err to see
       * debugging
       */
      protected PrintStream _visitor_debug_stream = null;

      /** Entry-Method with a general Object */
      public void match(Object obj) {
         // Routes a plain Object to the most specific match overload by testing the three model
         // roots in turn. A NamespaceName goes straight to its action, because no subclasses of it
         // are dispatched here.
         if (obj instanceof NodeType) {
            match((NodeType) obj);
            return;
         }
         if (obj instanceof AttType) {
            match((AttType) obj);
            return;
         }
         if (obj instanceof AttValue) {
            match((AttValue) obj);
            return;
         }
         if (obj instanceof NamespaceName) {
            action((NamespaceName) obj);
            return;
         }
         // Also reached for null, because every instanceof test above is false for null.
         foreignObject(obj);
      }

      /**
       * Method called when match-method is called with a foreign object.
       * Should be overwritten by user's visitor definition; if not, a
       * RuntimeException is thrown.
       */
      protected void foreignObject(Object obj) {
         // By default, an object outside the model throws a RuntimeException that names the
         // object. __Formatter overrides this method to format such objects instead.
         throw new RuntimeException(
               "object \"" + obj + "\" not part of the  model " + "\"" + "Node" + "\".");
      }

      /** Dummy-Method, to be overwritten */
      public void nomatch(final Object obj) {
         // With partial true, the field's initial value, an unhandled case is silently ignored.
         // Setting partial to false makes every case that ends here throw.
         if (!partial) {
            throw new RuntimeException("no action defined for " + obj);
         }
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final NodeType obj) {
         // Top of the NodeType fallback chain. Each more specific action casts up one level, so an
         // action(Element) that is not overridden goes from Element to NamedType to NodeType and
         // ends here in nomatch.
         nomatch(obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final NamedType obj) {
         // Overriding this one method handles both Element and Attribute, unless their own action
         // methods are also overridden.
         action((NodeType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Element obj) {
         action((NamedType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Attribute obj) {
         action((NamedType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Root obj) {
         action((NodeType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Comment obj) {
         action((NodeType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final ProcessingInstruction obj) {
         action((NodeType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Text obj) {
         action((NodeType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final NamespaceDecl obj) {
         action((NodeType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final AttType obj) {
         // Top of the attribute-type fallback chain. Each leaf action that is not overridden casts
         // to AttType and ends here.
         nomatch(obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final CData obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final NmToken obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final NmTokens obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Id obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final IdRef obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final IdRefs obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Entity obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Entities obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Enumerated obj) {
         action((AttType) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final AttValue obj) {
         // Top of the AttValue fallback chain, which Required, Implied and Default cast up to.
         nomatch(obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Required obj) {
         action((AttValue) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Implied obj) {
         action((AttValue) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final Default obj) {
         action((AttValue) obj);
      }

      /** Dummy-Method, to be overwritten */
      protected void action(final NamespaceName obj) {
         // NamespaceName has no fallback chain and goes straight to nomatch, unless a subclass
         // overrides this method.
         nomatch(obj);
      }

      /** Dispatch-Method for class NodeType */
      public void match(final NodeType obj) {
         // NamedType is tested first because its subclasses need a second dispatch step in
         // match(NamedType). The remaining checks test leaf classes that do not extend each other,
         // so their order does not matter.
         if (obj instanceof NamedType) {
            match((NamedType) obj);
            return;
         }
         if (obj instanceof Root) {
            action((Root) obj);
            return;
         }
         if (obj instanceof Comment) {
            action((Comment) obj);
            return;
         }
         if (obj instanceof ProcessingInstruction) {
            action((ProcessingInstruction) obj);
            return;
         }
         if (obj instanceof Text) {
            action((Text) obj);
            return;
         }
         if (obj instanceof NamespaceDecl) {
            action((NamespaceDecl) obj);
            return;
         }
         // Reached only by a NodeType subclass not listed above, which then gets the generic
         // action.
         action(obj);
      }

      /** Dispatch-Method for class NamedType */
      public void match(final NamedType obj) {
         if (obj instanceof Element) {
            action((Element) obj);
            return;
         }
         if (obj instanceof Attribute) {
            action((Attribute) obj);
            return;
         }
         // Reached by a NamedType subclass other than Element and Attribute.
         action(obj);
      }

      /** Dispatch-Method for class Element */
      public void match(final Element obj) {
         // Static overload for callers that already hold an Element. It skips the instanceof chain
         // and goes straight to the action.
         action(obj);
      }

      /** Dispatch-Method for class Attribute */
      public void match(final Attribute obj) {
         action(obj);
      }

      /** Dispatch-Method for class Root */
      public void match(final Root obj) {
         action(obj);
      }

      /** Dispatch-Method for class Comment */
      public void match(final Comment obj) {
         action(obj);
      }

      /** Dispatch-Method for class ProcessingInstruction */
      public void match(final ProcessingInstruction obj) {
         action(obj);
      }

      /** Dispatch-Method for class Text */
      public void match(final Text obj) {
         action(obj);
      }

      /** Dispatch-Method for class NamespaceDecl */
      public void match(final NamespaceDecl obj) {
         action(obj);
      }

      /** Dispatch-Method for class AttType */
      public void match(final AttType obj) {
         // Tests the nine leaf attribute types in turn. Each extends AttType directly, so at most
         // one test can succeed and the order does not affect the outcome.
         if (obj instanceof CData) {
            action((CData) obj);
            return;
         }
         if (obj instanceof NmToken) {
            action((NmToken) obj);
            return;
         }
         if (obj instanceof NmTokens) {
            action((NmTokens) obj);
            return;
         }
         if (obj instanceof Id) {
            action((Id) obj);
            return;
         }
         if (obj instanceof IdRef) {
            action((IdRef) obj);
            return;
         }
         if (obj instanceof IdRefs) {
            action((IdRefs) obj);
            return;
         }
         if (obj instanceof Entity) {
            action((Entity) obj);
            return;
         }
         if (obj instanceof Entities) {
            action((Entities) obj);
            return;
         }
         if (obj instanceof Enumerated) {
            action((Enumerated) obj);
            return;
         }
         // Reached by an AttType subclass not listed above. SAX_Writer throws here, and
         // __Formatter falls back to the String.valueOf text.
         action(obj);
      }

      /** Dispatch-Method for class CData */
      public void match(final CData obj) {
         action(obj);
      }

      /** Dispatch-Method for class NmToken */
      public void match(final NmToken obj) {
         action(obj);
      }

      /** Dispatch-Method for class NmTokens */
      public void match(final NmTokens obj) {
         action(obj);
      }

      /** Dispatch-Method for class Id */
      public void match(final Id obj) {
         action(obj);
      }

      /** Dispatch-Method for class IdRef */
      public void match(final IdRef obj) {
         action(obj);
      }

      /** Dispatch-Method for class IdRefs */
      public void match(final IdRefs obj) {
         action(obj);
      }

      /** Dispatch-Method for class Entity */
      public void match(final Entity obj) {
         action(obj);
      }

      /** Dispatch-Method for class Entities */
      public void match(final Entities obj) {
         action(obj);
      }

      /** Dispatch-Method for class Enumerated */
      public void match(final Enumerated obj) {
         action(obj);
      }

      /** Dispatch-Method for class AttValue */
      public void match(final AttValue obj) {
         // Required, Implied and Default are tested before the fallback. A bare AttValue falls
         // through to action(AttValue).
         if (obj instanceof Required) {
            action((Required) obj);
            return;
         }
         if (obj instanceof Implied) {
            action((Implied) obj);
            return;
         }
         if (obj instanceof Default) {
            action((Default) obj);
            return;
         }
         action(obj);
      }

      /** Dispatch-Method for class Required */
      public void match(final Required obj) {
         action(obj);
      }

      /** Dispatch-Method for class Implied */
      public void match(final Implied obj) {
         action(obj);
      }

      /** Dispatch-Method for class Default */
      public void match(final Default obj) {
         action(obj);
      }
   }

   /** Node kinds carrying a name */
   public static abstract class NamedType extends NodeType {

      /**
       * Shallow copy that keeps the runtime class. with_name called on an Element therefore yields
       * an Element.
       */
      public NamedType doclone() {
         NamedType r = null;
         try {
            r = (NamedType) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      /**
       * Leaves name null. The constructor is accessible only within Node, where the parser's
       * private Element and Attribute constructors use it to create blank instances before reading
       * them.
       */
      private NamedType() {}

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      /**
       * Non-null in objects built through the public constructors or with_name, because both of
       * them reject null.
       */
      protected NamespaceName name;

      final public static Function<NamedType, NamespaceName> get_name =
            new Function<NamedType, NamespaceName>() {

               @Override
               public NamespaceName apply(NamedType inst) {
                  return inst.get_name();
               }
            };

      public NamespaceName get_name() {
         return this.name;
      }

      /**
       * The declared return type is NamedType, but the copy comes from the receiver's own doclone.
       * Casting the result back to Element or Attribute therefore succeeds.
       */
      public NamedType with_name(NamespaceName newVal) {
         if (newVal == null) {
            throw new StrictnessException("NamedType/name");
         }
         NamedType r_0 = this.doclone();
         r_0.name = newVal;
         return r_0;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public NamedType initFrom(final Object other) {
         // Copies the name from any NamedType, so an Element and an Attribute can initialise each
         // other's name.
         if (other instanceof NamedType) {
            NamedType imported = (NamedType) other;
            this.name = imported.name;
         }
         super.initFrom(other);
         return this;
      }

      /**
       * Creates a named node kind. A null name is rejected.
       * 
       * @param name : value for field <code>name</code>
       */
      public NamedType(NamespaceName name) {
         // The check runs before the assignment. Construction through this path therefore never
         // completes with a null name.
         StrictnessException.nullcheck(name, "NamedType/name");
         this.name = name;
      }
   }

   /** Namespace definition */
   public static class NamespaceDecl extends NodeType {

      public NamespaceDecl doclone() {
         NamespaceDecl r = null;
         try {
            r = (NamespaceDecl) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof NamespaceDecl) {
            return x_equals((NamespaceDecl) other);
         }
         return false;
      }

      /**
       * NamespaceDecl has no fields, so all instances are equal. It has no hint, and the formatter
       * prints its String.valueOf text.
       */
      public boolean x_equals(NamespaceDecl rhs) {
         return true;
      }

      static protected final int base_hash = (NamespaceDecl.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public NamespaceDecl initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   public static class NmToken extends AttType {

      public NmToken doclone() {
         NmToken r = null;
         try {
            r = (NmToken) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         return "'NMTOKEN'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof NmToken) {
            return x_equals((NmToken) other);
         }
         return false;
      }

      /**
       * NmToken has no fields, so every NmToken instance equals every other.
       */
      public boolean x_equals(NmToken rhs) {
         return true;
      }

      static protected final int base_hash = (NmToken.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public NmToken initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   public static class NmTokens extends AttType {

      public NmTokens doclone() {
         NmTokens r = null;
         try {
            r = (NmTokens) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         return "'NMTOKENS'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof NmTokens) {
            return x_equals((NmTokens) other);
         }
         return false;
      }

      /**
       * NmTokens has no fields, so every NmTokens instance equals every other.
       */
      public boolean x_equals(NmTokens rhs) {
         return true;
      }

      static protected final int base_hash = (NmTokens.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public NmTokens initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /** Kinds of nodes */
   public static abstract class NodeType implements Cloneable, Formattable {

      /**
       * Root of the node kinds. It implements Cloneable, so every subclass's doclone can rely on
       * Object.clone.
       */
      public NodeType doclone() {
         NodeType r = null;
         try {
            r = (NodeType) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      /**
       * Takes over the field values of <code>other</code>; this class has
       * no fields.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      public NodeType initFrom(final Object other) {
         // End of the NodeType initFrom chain. No field is copied here.
         return this;
      }
   }

   /**
    * processing instruction node
    * <ul>
    * <li>target: PI target
    * </ul>
    */
   public static class ProcessingInstruction extends NodeType {

      public ProcessingInstruction doclone() {
         ProcessingInstruction r = null;
         try {
            r = (ProcessingInstruction) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Matches PI_LITERAL. The target does not appear in the formatted text.
         return "'<?PI?>'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof ProcessingInstruction) {
            return x_equals((ProcessingInstruction) other);
         }
         return false;
      }

      public boolean x_equals(ProcessingInstruction rhs) {
         // Null-tolerant comparison of the target, the only field this class has.
         if (target != rhs.target) {
            if ((target == null) || (rhs.target == null)) {
               return false;
            }
            if (!target.equals(rhs.target)) {
               return false;
            }
         }
         return true;
      }

      static protected final int base_hash = (ProcessingInstruction.class.hashCode());

      @Override
      public int hashCode() {
         // Class hash XOR the target's hash. A null target contributes 0.
         return base_hash ^ ((target == null) ? 0 : target.hashCode());
      }

      /**
       * Unlike value and name, target may stay null. with_target accepts null, the writer omits
       * the target element when it is null, and the parser can read a null reference element as
       * null.
       */
      protected String target = null;

      final public static Function<ProcessingInstruction, String> get_target =
            new Function<ProcessingInstruction, String>() {

               @Override
               public String apply(ProcessingInstruction inst) {
                  return inst.get_target();
               }
            };

      public String get_target() {
         return this.target;
      }

      /**
       * There is no null check here, unlike with_value and with_name.
       */
      public ProcessingInstruction with_target(String newVal) {
         ProcessingInstruction r_0 = this.doclone();
         r_0.target = newVal;
         return r_0;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public ProcessingInstruction initFrom(final Object other) {
         // Copies the target only from another ProcessingInstruction. Any other object leaves it
         // unchanged.
         if (other instanceof ProcessingInstruction) {
            ProcessingInstruction imported = (ProcessingInstruction) other;
            this.target = imported.target;
         }
         super.initFrom(other);
         return this;
      }
   }

   public static class Required extends AttValue {

      public Required doclone() {
         Required r = null;
         try {
            r = (Required) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      /**
       * Matches REQUIRED_LITERAL in the formatter.
       */
      public static String getFormatHint() {
         return "'#REQUIRED'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Required) {
            return x_equals((Required) other);
         }
         return false;
      }

      public boolean x_equals(Required rhs) {
         // Required has no fields, so every Required instance equals every other.
         return true;
      }

      static protected final int base_hash = (Required.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Required initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /**
    * root node
    */
   public static class Root extends NodeType {

      public Root doclone() {
         Root r = null;
         try {
            r = (Root) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Matches ROOT_LITERAL, the / printed for every Root.
         return "'/'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Root) {
            return x_equals((Root) other);
         }
         return false;
      }

      /**
       * Root has no fields, so every Root instance equals every other.
       */
      public boolean x_equals(Root rhs) {
         return true;
      }

      static protected final int base_hash = (Root.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Root initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /**
    * An XML-SAX-Parser for this model
    */
   public static class SAX_Parser extends TsoapPrimitives.Parser {

      /**
       * Passes the event stream and configuration to TsoapPrimitives.Parser. The parser's position
       * and its next_element fields live in that superclass.
       */
      public SAX_Parser(SAXEventStream events,
            XMLconfiguration config) {
         super(events, config);
      }

      /**
       * Entry point for reading any NodeType. An opening tag is required. A null-reference element
       * yields null. An instance found by testRef is returned as it is only when next_element_id
       * is null. Otherwise fill_NodeType builds or fills an object according to the element name.
       */
      public NodeType matchSAX_NodeType() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         NodeType cachedInstance = (NodeType) this.testRef();
         // If testRef yields an instance but next_element_id is set, the instance is not returned
         // here. fill_NodeType reuses it instead of creating a new one and reads its fields.
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         NodeType result = this.fill_NodeType(cachedInstance);
         if (result != null) {
            return result;
         }
         // Reached when the element name matches none of the concrete subclasses.
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "NodeType");
      }

      public NodeType fill_NodeType(Object cachedInstance) {
         /* an abstract class must not appear as tag */
         {
            // NodeType is abstract, so its name as a tag is rejected immediately rather than
            // falling through to the generic no-match error.
            if ("NodeType".equals(super.next_element_name)) {
               throw new TsoapPrimitives.TsoapException(
                     "tag of abstract class \"NodeType\" appearing in sax event stream");
            }
         }
         /* try the subclasses in turn */
         Object cachedValue = null;
         // Each fill method returns null unless the element name is its own, so the first non-null
         // result decides. NamedType is tried first, and it in turn tries Element and Attribute.
         NamedType result_1 = fill_NamedType(cachedInstance);
         if (result_1 != null) {
            return result_1;
         }
         Root result_2 = fill_Root(cachedInstance);
         if (result_2 != null) {
            return result_2;
         }
         Comment result_3 = fill_Comment(cachedInstance);
         if (result_3 != null) {
            return result_3;
         }
         ProcessingInstruction result_4 =
               fill_ProcessingInstruction(cachedInstance);
         if (result_4 != null) {
            return result_4;
         }
         Text result_5 = fill_Text(cachedInstance);
         if (result_5 != null) {
            return result_5;
         }
         NamespaceDecl result_6 = fill_NamespaceDecl(cachedInstance);
         if (result_6 != null) {
            return result_6;
         }
         // No subclass recognised the element name. The caller turns this null into an exception.
         return null;
      }

      /**
       * Same protocol as matchSAX_NodeType, but restricted to the named kinds.
       */
      public NamedType matchSAX_NamedType() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         NamedType cachedInstance = (NamedType) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         NamedType result = this.fill_NamedType(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "NamedType");
      }

      public NamedType fill_NamedType(Object cachedInstance) {
         /* an abstract class must not appear as tag */
         {
            // NamedType is abstract, so a tag with its name is an error instead of being treated
            // as an unmatched name.
            if ("NamedType".equals(super.next_element_name)) {
               throw new TsoapPrimitives.TsoapException(
                     "tag of abstract class \"NamedType\" appearing in sax event stream");
            }
         }
         /* try the subclasses in turn */
         Object cachedValue = null;
         Element result_1 = fill_Element(cachedInstance);
         if (result_1 != null) {
            return result_1;
         }
         Attribute result_2 = fill_Attribute(cachedInstance);
         if (result_2 != null) {
            return result_2;
         }
         return null;
      }

      /**
       * Same read protocol for an element that must be an Element.
       */
      public Element matchSAX_Element() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Element cachedInstance = (Element) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Element result = this.fill_Element(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Element");
      }

      public Element fill_Element(Object cachedInstance) {
         // Handles only the Element tag. For any other name it returns null, so the caller can try
         // the next class.
         if ("Element".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               // A blank Element is registered through putRef before its content is read, and
               // putRef's result becomes the instance returned.
               cachedInstance = this.putRef(new Element());
            }
            // fillFields runs only when next_element_idref is null. When it is set, the instance
            // is returned without reading any content.
            if (super.next_element_idref == null) {
               new XMLPARSER_Element()
                     .fillFields((Element) cachedInstance);
            }
            return (Element) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Element {

         public void fillFields(Element parsedRef) {
            // Element has no serialised fields, so checking the closing tag is the only step.
            SAX_Parser.this.checkend("Element");
         }
      }

      /**
       * Same read protocol for an element that must be an Attribute.
       */
      public Attribute matchSAX_Attribute() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Attribute cachedInstance = (Attribute) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Attribute result = this.fill_Attribute(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Attribute");
      }

      public Attribute fill_Attribute(Object cachedInstance) {
         // Handles only the Attribute tag. A blank Attribute comes from the private constructor
         // and is registered before its content is read.
         if ("Attribute".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Attribute());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Attribute()
                     .fillFields((Attribute) cachedInstance);
            }
            return (Attribute) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Attribute {

         public void fillFields(Attribute parsedRef) {
            // Attribute has no serialised fields, so only the closing tag is checked.
            SAX_Parser.this.checkend("Attribute");
         }
      }

      public Root matchSAX_Root() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Root cachedInstance = (Root) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Root result = this.fill_Root(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Root");
      }

      public Root fill_Root(Object cachedInstance) {
         // Handles only the Root tag, in the same way as fill_Element.
         if ("Root".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Root());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Root()
                     .fillFields((Root) cachedInstance);
            }
            return (Root) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Root {

         public void fillFields(Root parsedRef) {
            SAX_Parser.this.checkend("Root");
         }
      }

      public Comment matchSAX_Comment() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Comment cachedInstance = (Comment) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Comment result = this.fill_Comment(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Comment");
      }

      public Comment fill_Comment(Object cachedInstance) {
         // Handles only the Comment tag, in the same way as fill_Element.
         if ("Comment".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Comment());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Comment()
                     .fillFields((Comment) cachedInstance);
            }
            return (Comment) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Comment {

         public void fillFields(Comment parsedRef) {
            SAX_Parser.this.checkend("Comment");
         }
      }

      public ProcessingInstruction matchSAX_ProcessingInstruction() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         ProcessingInstruction cachedInstance =
               (ProcessingInstruction) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         ProcessingInstruction result =
               this.fill_ProcessingInstruction(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of "
                     + "ProcessingInstruction");
      }

      public ProcessingInstruction fill_ProcessingInstruction(
            Object cachedInstance) {
         // Handles only the ProcessingInstruction tag. This class's XMLPARSER reads the optional
         // target field.
         if ("ProcessingInstruction".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance =
                     this.putRef(new ProcessingInstruction());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_ProcessingInstruction()
                     .fillFields((ProcessingInstruction) cachedInstance);
            }
            return (ProcessingInstruction) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_ProcessingInstruction {

         /**
          * Holds testfield's last result for target. ProcessingInstruction has no obligatory
          * field, so fillFields never checks this flag.
          */
         protected boolean checkTarget;

         public void fillFields(ProcessingInstruction parsedRef) {
            // Keeps calling parsefields while another opening tag follows. Then it requires the
            // closing ProcessingInstruction tag.
            while (SAX_Parser.this.skipWStoOpenTag()) {
               this.parsefields(parsedRef);
            }
            SAX_Parser.this.checkend("ProcessingInstruction");
         }

         public void parsefields(ProcessingInstruction parsedRef) {
            {
               // testfield receives the previous flag and the expected tag name. Its result
               // decides whether the target is read, and is also kept in checkTarget.
               if (checkTarget =
                     SAX_Parser.this.testfield(checkTarget, "target")) {
                  // A null-reference element yields null; otherwise parse_string reads the text.
                  // checkend then consumes the closing target tag.
                  parsedRef.target =
                        (SAX_Parser.this.testNullRef()
                              ? null : SAX_Parser.this.parse_string());
                  SAX_Parser.this.checkend("target");
               }
            }
            // Returns early when no further opening tag follows. The loop in fillFields stops on
            // the same test.
            if (!SAX_Parser.this.skipWStoOpenTag()) {
               return;
            }
         }
      }

      public Text matchSAX_Text() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Text cachedInstance = (Text) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Text result = this.fill_Text(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Text");
      }

      public Text fill_Text(Object cachedInstance) {
         // Handles only the Text tag, in the same way as fill_Element.
         if ("Text".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Text());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Text()
                     .fillFields((Text) cachedInstance);
            }
            return (Text) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Text {

         public void fillFields(Text parsedRef) {
            SAX_Parser.this.checkend("Text");
         }
      }

      public NamespaceDecl matchSAX_NamespaceDecl() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         NamespaceDecl cachedInstance =
               (NamespaceDecl) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         NamespaceDecl result = this.fill_NamespaceDecl(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "NamespaceDecl");
      }

      public NamespaceDecl fill_NamespaceDecl(Object cachedInstance) {
         // Handles only the NamespaceDecl tag, in the same way as fill_Element.
         if ("NamespaceDecl".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance =
                     this.putRef(new NamespaceDecl());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_NamespaceDecl()
                     .fillFields((NamespaceDecl) cachedInstance);
            }
            return (NamespaceDecl) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_NamespaceDecl {

         public void fillFields(NamespaceDecl parsedRef) {
            SAX_Parser.this.checkend("NamespaceDecl");
         }
      }

      /**
       * Entry point for reading any attribute type. It follows the same null, cached and fill
       * protocol as matchSAX_NodeType.
       */
      public AttType matchSAX_AttType() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         AttType cachedInstance = (AttType) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         AttType result = this.fill_AttType(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "AttType");
      }

      public AttType fill_AttType(Object cachedInstance) {
         /* an abstract class must not appear as tag */
         {
            // AttType is abstract, so its name as a tag is rejected outright.
            if ("AttType".equals(super.next_element_name)) {
               throw new TsoapPrimitives.TsoapException(
                     "tag of abstract class \"AttType\" appearing in sax event stream");
            }
         }
         /* try the subclasses in turn */
         Object cachedValue = null;
         // The nine leaf classes are tried in turn. At most one can match, because each compares
         // next_element_name with a different name.
         CData result_1 = fill_CData(cachedInstance);
         if (result_1 != null) {
            return result_1;
         }
         NmToken result_2 = fill_NmToken(cachedInstance);
         if (result_2 != null) {
            return result_2;
         }
         NmTokens result_3 = fill_NmTokens(cachedInstance);
         if (result_3 != null) {
            return result_3;
         }
         Id result_4 = fill_Id(cachedInstance);
         if (result_4 != null) {
            return result_4;
         }
         IdRef result_5 = fill_IdRef(cachedInstance);
         if (result_5 != null) {
            return result_5;
         }
         IdRefs result_6 = fill_IdRefs(cachedInstance);
         if (result_6 != null) {
            return result_6;
         }
         Entity result_7 = fill_Entity(cachedInstance);
         if (result_7 != null) {
            return result_7;
         }
         Entities result_8 = fill_Entities(cachedInstance);
         if (result_8 != null) {
            return result_8;
         }
         Enumerated result_9 = fill_Enumerated(cachedInstance);
         if (result_9 != null) {
            return result_9;
         }
         return null;
      }

      public CData matchSAX_CData() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         CData cachedInstance = (CData) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         CData result = this.fill_CData(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "CData");
      }

      public CData fill_CData(Object cachedInstance) {
         // Handles only the CData tag, in the same way as fill_Element.
         if ("CData".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new CData());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_CData()
                     .fillFields((CData) cachedInstance);
            }
            return (CData) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_CData {

         public void fillFields(CData parsedRef) {
            SAX_Parser.this.checkend("CData");
         }
      }

      public NmToken matchSAX_NmToken() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         NmToken cachedInstance = (NmToken) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         NmToken result = this.fill_NmToken(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "NmToken");
      }

      public NmToken fill_NmToken(Object cachedInstance) {
         // Handles only the NmToken tag, in the same way as fill_Element.
         if ("NmToken".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new NmToken());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_NmToken()
                     .fillFields((NmToken) cachedInstance);
            }
            return (NmToken) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_NmToken {

         public void fillFields(NmToken parsedRef) {
            SAX_Parser.this.checkend("NmToken");
         }
      }

      public NmTokens matchSAX_NmTokens() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         NmTokens cachedInstance = (NmTokens) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         NmTokens result = this.fill_NmTokens(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "NmTokens");
      }

      public NmTokens fill_NmTokens(Object cachedInstance) {
         // Handles only the NmTokens tag, in the same way as fill_Element.
         if ("NmTokens".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new NmTokens());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_NmTokens()
                     .fillFields((NmTokens) cachedInstance);
            }
            return (NmTokens) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_NmTokens {

         public void fillFields(NmTokens parsedRef) {
            SAX_Parser.this.checkend("NmTokens");
         }
      }

      public Id matchSAX_Id() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Id cachedInstance = (Id) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Id result = this.fill_Id(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Id");
      }

      public Id fill_Id(Object cachedInstance) {
         // Handles only the Id tag, in the same way as fill_Element.
         if ("Id".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Id());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Id()
                     .fillFields((Id) cachedInstance);
            }
            return (Id) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Id {

         public void fillFields(Id parsedRef) {
            SAX_Parser.this.checkend("Id");
         }
      }

      public IdRef matchSAX_IdRef() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         IdRef cachedInstance = (IdRef) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         IdRef result = this.fill_IdRef(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "IdRef");
      }

      public IdRef fill_IdRef(Object cachedInstance) {
         // Handles only the IdRef tag, in the same way as fill_Element.
         if ("IdRef".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new IdRef());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_IdRef()
                     .fillFields((IdRef) cachedInstance);
            }
            return (IdRef) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_IdRef {

         public void fillFields(IdRef parsedRef) {
            SAX_Parser.this.checkend("IdRef");
         }
      }

      public IdRefs matchSAX_IdRefs() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         IdRefs cachedInstance = (IdRefs) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         IdRefs result = this.fill_IdRefs(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "IdRefs");
      }

      public IdRefs fill_IdRefs(Object cachedInstance) {
         // Handles only the IdRefs tag, in the same way as fill_Element.
         if ("IdRefs".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new IdRefs());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_IdRefs()
                     .fillFields((IdRefs) cachedInstance);
            }
            return (IdRefs) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_IdRefs {

         public void fillFields(IdRefs parsedRef) {
            SAX_Parser.this.checkend("IdRefs");
         }
      }

      public Entity matchSAX_Entity() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Entity cachedInstance = (Entity) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Entity result = this.fill_Entity(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Entity");
      }

      public Entity fill_Entity(Object cachedInstance) {
         // Handles only the Entity tag, in the same way as fill_Element.
         if ("Entity".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Entity());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Entity()
                     .fillFields((Entity) cachedInstance);
            }
            return (Entity) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Entity {

         public void fillFields(Entity parsedRef) {
            SAX_Parser.this.checkend("Entity");
         }
      }

      public Entities matchSAX_Entities() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Entities cachedInstance = (Entities) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Entities result = this.fill_Entities(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Entities");
      }

      public Entities fill_Entities(Object cachedInstance) {
         // Handles only the Entities tag, in the same way as fill_Element.
         if ("Entities".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Entities());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Entities()
                     .fillFields((Entities) cachedInstance);
            }
            return (Entities) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Entities {

         public void fillFields(Entities parsedRef) {
            SAX_Parser.this.checkend("Entities");
         }
      }

      public Enumerated matchSAX_Enumerated() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Enumerated cachedInstance = (Enumerated) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Enumerated result = this.fill_Enumerated(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Enumerated");
      }

      public Enumerated fill_Enumerated(Object cachedInstance) {
         // Handles only the Enumerated tag. The blank instance starts with an empty tree set until
         // the values element is read.
         if ("Enumerated".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Enumerated());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Enumerated()
                     .fillFields((Enumerated) cachedInstance);
            }
            return (Enumerated) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Enumerated {

         /**
          * Records whether a values element was read. fillFields requires it to be true.
          */
         protected boolean checkValues;

         public void fillFields(Enumerated parsedRef) {
            while (SAX_Parser.this.skipWStoOpenTag()) {
               this.parsefields(parsedRef);
            }
            SAX_Parser.this.checkend("Enumerated");
            // values is obligatory. An Enumerated element without a values child fails after its
            // closing tag has been checked, even though the blank instance already holds an empty
            // set.
            if (!checkValues) {
               throw new TsoapPrimitives.TsoapException(
                     "obligate fields are missing for class Enumerated");
            }
         }

         public void parsefields(Enumerated parsedRef) {
            {
               if (checkValues =
                     SAX_Parser.this.testfield(checkValues, "values")) {
                  // Replaces the initial tree-backed set with the one parseValues builds. checkend
                  // then consumes the closing values tag.
                  parsedRef.values = SAX_Parser.this.parseValues();
                  SAX_Parser.this.checkend("values");
               }
            }
            if (!SAX_Parser.this.skipWStoOpenTag()) {
               return;
            }
         }
      }

      /** Reads a set of strings, one per open tag. */
      protected CheckedSet<String> parseValues() {
         // Builds a set with CheckedSet's no-argument constructor. It adds one parse_string result
         // for each opening tag until no further opening tag follows. The writer puts each member
         // inside its own string element for this loop to read.
         CheckedSet<String> vals = new CheckedSet<String>();
         while (this.skipWStoOpenTag()) {
            vals.add(this.parse_string());
         }
         return vals;
      }

      public AttValue matchSAX_AttValue() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         AttValue cachedInstance = (AttValue) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         AttValue result = this.fill_AttValue(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "AttValue");
      }

      public AttValue fill_AttValue(Object cachedInstance) {
         // AttValue is concrete, so its own tag is accepted first. For other names, Required,
         // Implied and Default are tried in that order.
         if ("AttValue".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               // A blank AttValue is registered before its content is read, in the same way as the
               // leaf classes.
               cachedInstance =
                     this.putRef(new AttValue());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_AttValue()
                     .fillFields((AttValue) cachedInstance);
            }
            return (AttValue) cachedInstance;
         }
         Object cachedValue = null;
         Required result_1 = fill_Required(cachedInstance);
         if (result_1 != null) {
            return result_1;
         }
         Implied result_2 = fill_Implied(cachedInstance);
         if (result_2 != null) {
            return result_2;
         }
         Default result_3 = fill_Default(cachedInstance);
         if (result_3 != null) {
            return result_3;
         }
         return null;
      }

      protected class XMLPARSER_AttValue {

         public void fillFields(AttValue parsedRef) {
            // AttValue has no fields, so only the closing tag is checked.
            SAX_Parser.this.checkend("AttValue");
         }
      }

      public Required matchSAX_Required() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Required cachedInstance = (Required) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Required result = this.fill_Required(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Required");
      }

      public Required fill_Required(Object cachedInstance) {
         // Handles only the Required tag, in the same way as fill_Element.
         if ("Required".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Required());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Required()
                     .fillFields((Required) cachedInstance);
            }
            return (Required) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Required {

         public void fillFields(Required parsedRef) {
            SAX_Parser.this.checkend("Required");
         }
      }

      public Implied matchSAX_Implied() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Implied cachedInstance = (Implied) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Implied result = this.fill_Implied(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Implied");
      }

      public Implied fill_Implied(Object cachedInstance) {
         // Handles only the Implied tag, in the same way as fill_Element.
         if ("Implied".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Implied());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Implied()
                     .fillFields((Implied) cachedInstance);
            }
            return (Implied) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Implied {

         public void fillFields(Implied parsedRef) {
            SAX_Parser.this.checkend("Implied");
         }
      }

      public Default matchSAX_Default() {
         if (!this.skipWStoOpenTag()) {
            throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
         }
         if (this.testNullRef()) {
            return null;
         }
         Default cachedInstance = (Default) this.testRef();
         if (cachedInstance != null && super.next_element_id == null) {
            return cachedInstance;
         }
         Default result = this.fill_Default(cachedInstance);
         if (result != null) {
            return result;
         }
         throw new TsoapPrimitives.TsoapException(
               "no tag matched to any subclass of " + "Default");
      }

      public Default fill_Default(Object cachedInstance) {
         // Handles only the Default tag. The private constructor leaves fixed false and value null
         // until parsefields sets them.
         if ("Default".equals(super.next_element_name)) {
            if (cachedInstance == null) {
               cachedInstance = this.putRef(new Default());
            }
            if (super.next_element_idref == null) {
               new XMLPARSER_Default()
                     .fillFields((Default) cachedInstance);
            }
            return (Default) cachedInstance;
         }
         Object cachedValue = null;
         return null;
      }

      protected class XMLPARSER_Default {

         /**
          * Set from testfield when a fixed element has been read. fillFields requires it to be
          * true.
          */
         protected boolean checkFixed;

         /**
          * Set from testfield when a value element has been read. fillFields requires it to be
          * true.
          */
         protected boolean checkValue;

         public void fillFields(Default parsedRef) {
            while (SAX_Parser.this.skipWStoOpenTag()) {
               this.parsefields(parsedRef);
            }
            SAX_Parser.this.checkend("Default");
            // Both fields are obligatory. For example, a Default element holding only fixed leaves
            // checkValue false and throws after its closing tag.
            if (checkFixed && checkValue) {
               return;
            }
            throw new TsoapPrimitives.TsoapException(
                  "obligate fields are missing for class Default");
         }

         public void parsefields(Default parsedRef) {
            {
               // Each parsefields call tries fixed first and value second. After each attempt it
               // returns early if no opening tag follows, and fillFields calls it again while
               // opening tags remain.
               if (checkFixed =
                     SAX_Parser.this.testfield(checkFixed, "fixed")) {
                  // parse_bool supplies the primitive flag. checkend then consumes the closing
                  // fixed tag.
                  parsedRef.fixed = SAX_Parser.this.parse_bool();
                  SAX_Parser.this.checkend("fixed");
               }
            }
            if (!SAX_Parser.this.skipWStoOpenTag()) {
               return;
            }
            {
               // The value is read with parse_string, without a null-reference check, unlike the
               // target of ProcessingInstruction.
               if (checkValue = SAX_Parser.this.testfield(checkValue, "value")) {
                  parsedRef.value = SAX_Parser.this.parse_string();
                  SAX_Parser.this.checkend("value");
               }
            }
            if (!SAX_Parser.this.skipWStoOpenTag()) {
               return;
            }
         }
      }
   }

   /**
    * An XML-SAX-Writer for this model
    */
   public static class SAX_Writer extends MATCH_ONLY_00 {

      /**
       * The stream to write to
       */
      protected ContentHandler drain;

      /**
       * The configuration
       */
      protected XMLconfiguration config;

      /**
       * Maps objects already written to their id strings
       */
      protected HashMap<Object, String> def2id =
            new HashMap<Object, String>();

      /**
       * The Constructor
       */
      public SAX_Writer(ContentHandler drain, XMLconfiguration config) {
         // Only stores the handler and configuration. Nothing is written until match is called
         // with an object.
         this.drain = drain;
         this.config = config;
      }

      /** Writes an empty tag denoting the null value */
      protected boolean writenull() {
         // Writes an empty element whose name comes from the configuration, and reports true.
         // writeref therefore treats null like a reference that needs no content.
         TsoapPrimitives.writeEMPTY(drain, config.get_elementTag_null());
         return true;
      }

      /** Write a reference, assuming that the referenced object is non-atomic. */
      protected boolean writeref(final Object obj, final String n) {
         /* returns a boolean that is true if a reference had been used */
         if (obj == null) {
            return writenull();
         }
         // The lookup uses the model classes' equals and hashCode. Two distinct but equal objects,
         // such as two Root instances, therefore map to the same id.
         String oldid = def2id.get(obj);
         if (oldid != null) {
            // For an object already written, a reference element carries the old id in the
            // configured idReference attribute. true tells the caller that a reference was used.
            TsoapPrimitives.writeREF_2(drain, n, config.get_attributeName_idReference(), oldid);
            return true;
         } else {
            // New ids are the configured prefix plus the map size before insertion. With prefix p,
            // the first object gets p0 and the second p1. Ids stay distinct because entries are
            // never removed here.
            String id = config.get_attributeValue_idPrefix() + def2id.size();
            def2id.put(obj, id);
            TsoapPrimitives.writeOPEN_id(drain, n, config.get_attributeName_idDefinition(), id);
            // false tells the caller that an opening tag with the idDefinition attribute has been
            // written for a new object, rather than a reference.
            return false;
         }
      }

      /** Clause for abstract class NodeType */
      @Override
      public void action(final NodeType obj) {
         // Dispatch reaches this point only for a NodeType subclass that match(NodeType) does not
         // list, because each listed class has its own action.
         throw new TsoapPrimitives.TsoapException(
               "instance of abstract class \"" + "NodeType" + "\" requested to be written out.");
      }

      /** Clause for abstract class NamedType */
      @Override
      public void action(final NamedType obj) {
         // Reached only for a NamedType subclass other than Element and Attribute.
         throw new TsoapPrimitives.TsoapException(
               "instance of abstract class \"" + "NamedType" + "\" requested to be written out.");
      }

      /** Clause to write out class Element */
      @Override
      public void action(final Element obj) {
         // Element is written as an open and close pair with no children, which matches
         // XMLPARSER_Element reading none.
         TsoapPrimitives.writeOPEN(drain, "Element");
         TsoapPrimitives.writeCLOSE(drain, "Element");
      }

      /** Clause to write out class Attribute */
      @Override
      public void action(final Attribute obj) {
         // Attribute is written as an empty open and close pair, which matches
         // XMLPARSER_Attribute.
         TsoapPrimitives.writeOPEN(drain, "Attribute");
         TsoapPrimitives.writeCLOSE(drain, "Attribute");
      }

      /** Clause to write out class Root */
      @Override
      public void action(final Root obj) {
         TsoapPrimitives.writeOPEN(drain, "Root");
         TsoapPrimitives.writeCLOSE(drain, "Root");
      }

      /** Clause to write out class Comment */
      @Override
      public void action(final Comment obj) {
         TsoapPrimitives.writeOPEN(drain, "Comment");
         TsoapPrimitives.writeCLOSE(drain, "Comment");
      }

      /**
       * Clause to write out class ProcessingInstruction
       */
      @Override
      public void action(final ProcessingInstruction obj) {
         // dumpfields runs between the opening and closing tags, so the target element nests
         // inside ProcessingInstruction, where XMLPARSER_ProcessingInstruction looks for it.
         TsoapPrimitives.writeOPEN(drain, "ProcessingInstruction");
         dumpfields(obj);
         TsoapPrimitives.writeCLOSE(drain, "ProcessingInstruction");
      }

      public void dumpfields(ProcessingInstruction obj) {
         {
            // A null target is left out entirely. The parser then keeps the field at its initial
            // null.
            if (obj.target != null) {
               TsoapPrimitives.writeOPEN(drain, "target");
               TsoapPrimitives.write_string(drain, obj.target);
               TsoapPrimitives.writeCLOSE(drain, "target");
            }
         }
      }

      /** Clause to write out class Text */
      @Override
      public void action(final Text obj) {
         TsoapPrimitives.writeOPEN(drain, "Text");
         TsoapPrimitives.writeCLOSE(drain, "Text");
      }

      /** Clause to write out class NamespaceDecl */
      @Override
      public void action(final NamespaceDecl obj) {
         TsoapPrimitives.writeOPEN(drain, "NamespaceDecl");
         TsoapPrimitives.writeCLOSE(drain, "NamespaceDecl");
      }

      /** Clause for abstract class AttType */
      @Override
      public void action(final AttType obj) {
         // Reached only for an AttType subclass that match(AttType) does not list.
         throw new TsoapPrimitives.TsoapException(
               "instance of abstract class \"" + "AttType" + "\" requested to be written out.");
      }

      /** Clause to write out class CData */
      @Override
      public void action(final CData obj) {
         TsoapPrimitives.writeOPEN(drain, "CData");
         TsoapPrimitives.writeCLOSE(drain, "CData");
      }

      /** Clause to write out class NmToken */
      @Override
      public void action(final NmToken obj) {
         TsoapPrimitives.writeOPEN(drain, "NmToken");
         TsoapPrimitives.writeCLOSE(drain, "NmToken");
      }

      /** Clause to write out class NmTokens */
      @Override
      public void action(final NmTokens obj) {
         TsoapPrimitives.writeOPEN(drain, "NmTokens");
         TsoapPrimitives.writeCLOSE(drain, "NmTokens");
      }

      /** Clause to write out class Id */
      @Override
      public void action(final Id obj) {
         TsoapPrimitives.writeOPEN(drain, "Id");
         TsoapPrimitives.writeCLOSE(drain, "Id");
      }

      /** Clause to write out class IdRef */
      @Override
      public void action(final IdRef obj) {
         TsoapPrimitives.writeOPEN(drain, "IdRef");
         TsoapPrimitives.writeCLOSE(drain, "IdRef");
      }

      /** Clause to write out class IdRefs */
      @Override
      public void action(final IdRefs obj) {
         TsoapPrimitives.writeOPEN(drain, "IdRefs");
         TsoapPrimitives.writeCLOSE(drain, "IdRefs");
      }

      /** Clause to write out class Entity */
      @Override
      public void action(final Entity obj) {
         TsoapPrimitives.writeOPEN(drain, "Entity");
         TsoapPrimitives.writeCLOSE(drain, "Entity");
      }

      /** Clause to write out class Entities */
      @Override
      public void action(final Entities obj) {
         TsoapPrimitives.writeOPEN(drain, "Entities");
         TsoapPrimitives.writeCLOSE(drain, "Entities");
      }

      /** Clause to write out class Enumerated */
      @Override
      public void action(final Enumerated obj) {
         // The values element must be nested inside Enumerated, because the parser treats it as
         // obligatory there.
         TsoapPrimitives.writeOPEN(drain, "Enumerated");
         dumpfields(obj);
         TsoapPrimitives.writeCLOSE(drain, "Enumerated");
      }

      public void dumpfields(Enumerated obj) {
         {
            // An empty set produces an empty values element.
            if (obj.values != null) {
               TsoapPrimitives.writeOPEN(drain, "values");
               // Each member is wrapped in its own string element, in the set's iteration order.
               // parseValues reads them back with one parse_string per opening tag.
               for (String subobj : obj.values) {
                  {
                     TsoapPrimitives.writeOPEN(drain, "string");
                     TsoapPrimitives.write_string(drain, subobj);
                     TsoapPrimitives.writeCLOSE(drain, "string");
                  }
               }
               TsoapPrimitives.writeCLOSE(drain, "values");
            }
         }
      }

      /** Clause to write out class AttValue */
      @Override
      public void action(final AttValue obj) {
         // AttValue is concrete, so it gets a tag of its own, which fill_AttValue accepts first.
         TsoapPrimitives.writeOPEN(drain, "AttValue");
         TsoapPrimitives.writeCLOSE(drain, "AttValue");
      }

      /** Clause to write out class Required */
      @Override
      public void action(final Required obj) {
         TsoapPrimitives.writeOPEN(drain, "Required");
         TsoapPrimitives.writeCLOSE(drain, "Required");
      }

      /** Clause to write out class Implied */
      @Override
      public void action(final Implied obj) {
         TsoapPrimitives.writeOPEN(drain, "Implied");
         TsoapPrimitives.writeCLOSE(drain, "Implied");
      }

      /** Clause to write out class Default */
      @Override
      public void action(final Default obj) {
         TsoapPrimitives.writeOPEN(drain, "Default");
         // Fields go between the Default tags, where XMLPARSER_Default reads them.
         dumpfields(obj);
         TsoapPrimitives.writeCLOSE(drain, "Default");
      }

      public void dumpfields(Default obj) {
         {
            // Both fields are always written, fixed first and value second. This is the order
            // parsefields tries them in, and it meets the parser's rule that both must be present.
            TsoapPrimitives.writeOPEN(drain, "fixed");
            TsoapPrimitives.write_bool(drain, obj.fixed);
            TsoapPrimitives.writeCLOSE(drain, "fixed");
         }
         {
            TsoapPrimitives.writeOPEN(drain, "value");
            TsoapPrimitives.write_string(drain, obj.value);
            TsoapPrimitives.writeCLOSE(drain, "value");
         }
      }
   }

   /**
    * Node kind for character data. It has no fields, so all Text instances are equal.
    */
   public static class Text extends NodeType {

      public Text doclone() {
         Text r = null;
         try {
            r = (Text) super.clone();
         } catch (CloneNotSupportedException e) {
         }
         return r;
      }

      public static String getFormatHint() {
         // Matches PCDATA_LITERAL in the formatter.
         return "'#PCDATA'";
      }

      @Override
      public Format format() {
         return Node.toFormat(this);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         }
         if (other instanceof Text) {
            return x_equals((Text) other);
         }
         return false;
      }

      public boolean x_equals(Text rhs) {
         return true;
      }

      static protected final int base_hash = (Text.class.hashCode());

      @Override
      public int hashCode() {
         return base_hash;
      }

      /**
       * Takes over the field values of <code>other</code>, as far as it is
       * an instance of this class or of a superclass.
       * 
       * @param other the object to initialize this one from
       * @return this object
       */
      @Override
      public Text initFrom(final Object other) {
         super.initFrom(other);
         return this;
      }
   }

   /**
    * Visitor that turns a model object into a Format. Each action stores its piece in result, and
    * toFormat returns that field after match.
    */
   public static class __Formatter extends MATCH_ONLY_00 {

      /**
       * Text printed by toFormat(Object) for null. It is public and static, so changing it affects
       * every formatter.
       */
      public static String nulltext = "null";

      /**
       * process wrapped as a Function for code that expects a mapping from objects to Formats.
       * Each call builds a new formatter.
       */
      public final static Function<Object, Format> process =
            new Function<Object, Format>() {

               @Override
               public Format apply(Object obj) {
                  return process(obj);
               }
            };

      public int default_indent = 2;

      /**
       * Set by Node.toFormat(Object, Integer) before formatting. It is 0 otherwise.
       */
      public int mode = 0;

      protected static final Format EMPTY_FORMAT = Format.empty;

      /**
       * Output slot shared by all actions of one formatter. Nested toFormat calls overwrite it, so
       * an action must obtain its sub-results before assigning its own.
       */
      protected Format result = EMPTY_FORMAT;

      protected int getKey() {
         return -9999;
      }

      protected static final Format ATTRIBUTE_PREFIX = Format.literal("@");

      protected static final Format ROOT_LITERAL = Format.literal("/");

      protected static final Format COMMENT_LITERAL = Format.literal("<!--COMMENT-->");

      protected static final Format PI_LITERAL = Format.literal("<?PI?>");

      protected static final Format PCDATA_LITERAL = Format.literal("#PCDATA");

      protected static final Format CDATA_LITERAL = Format.literal("CDATA");

      protected static final Format NMTOKEN_LITERAL = Format.literal("NMTOKEN");

      protected static final Format NMTOKENS_LITERAL = Format.literal("NMTOKENS");

      protected static final Format ID_LITERAL = Format.literal("ID");

      protected static final Format IDREF_LITERAL = Format.literal("IDREF");

      protected static final Format IDREFS_LITERAL = Format.literal("IDREFS");

      protected static final Format ENTITY_LITERAL = Format.literal("ENTITY");

      protected static final Format ENTITIES_LITERAL = Format.literal("ENTITIES");

      protected static final Format OPEN_PAREN = Format.literal("(");

      protected static final Format SPACE = Format.space(1);

      protected static final Format BAR = Format.literal("|");

      /**
       * Joins SPACE, BAR and SPACE into the single separator placed between enumerated values.
       */
      protected static final Format SEPARATOR = Format.append(SPACE, BAR, SPACE);

      protected static final Format CLOSE_PAREN = Format.literal(")");

      protected static final Format REQUIRED_LITERAL = Format.literal("#REQUIRED");

      protected static final Format IMPLIED_LITERAL = Format.literal("#IMPLIED");

      @Override
      protected void foreignObject(Object o) {
         // Fallback for objects outside the model and, through nomatch, for unhandled cases such
         // as NamespaceName. A Formattable formats itself, and anything else becomes the literal
         // String.valueOf text.
         result = o instanceof Formattable ? ((Formattable) o).format()
               : Format.literal(String.valueOf(o));
      }

      @Override
      public void nomatch(final Object o) {
         // Routing nomatch here means the partial flag has no effect in this formatter. Every
         // unhandled case yields a Format instead of being ignored or throwing.
         foreignObject(o);
      }

      public static Format process(Object obj) {
         // Static entry point. A new instance per call keeps result separate between calls.
         return new __Formatter().toFormat(obj);
      }

      protected Format toFormat(Object obj) {
         // null is handled before dispatch, because match(Object) would otherwise pass null on to
         // foreignObject.
         if (obj == null) {
            return Format.literal(nulltext);
         }
         match(obj);
         return result;
      }

      protected void defaultformat(Object obj) {
         // Used for the node and value kinds without a layout of their own. The object is printed
         // as its String.valueOf text.
         result = Format.literal(String.valueOf(obj));
      }

      protected Format __throwIt() {
         // Throws TakeAlternativeException instead of producing a Format. Its return type lets the
         // call stand where a Format expression is expected.
         throw new TakeAlternativeException();
      }

      protected Format matchChecked(Object obj) {
         // Unlike toFormat, null here raises TakeAlternativeException instead of giving the
         // nulltext literal.
         if (obj == null) {
            throw new TakeAlternativeException();
         }
         match(obj);
         return result;
      }

      protected Format matchCheckedString(String str) {
         // Same null rule as matchChecked, for a plain string, which becomes a literal without
         // dispatch.
         if (str == null) {
            throw new TakeAlternativeException();
         }
         return Format.literal(str);
      }

      /**
       * The typed overloads all go through match and return result. match dispatches again on the
       * runtime class, so the compile-time overload does not change the outcome. With null, these
       * overloads skip the nulltext check and fall to defaultformat.
       */
      protected Format toFormat(NodeType obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(NodeType obj) {
         // NodeType has no layout of its own, so it falls back to the String.valueOf text.
         // NamedType, NamespaceDecl, AttType, AttValue and Default are handled the same way.
         defaultformat(obj);
      }

      protected Format toFormat(NamedType obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(NamedType obj) {
         defaultformat(obj);
      }

      protected Format toFormat(Element obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Element obj) {
         {
            // get_name returns a NamespaceName, which matches no typed overload, so
            // toFormat(Object) handles it. null gives nulltext; otherwise match(Object) sends the
            // name to action(NamespaceName), then to nomatch and foreignObject.
            result = toFormat(obj.get_name());
         }
      }

      protected Format toFormat(Attribute obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Attribute obj) {
         {
            // toFormat(name) runs first and overwrites result with the name's Format. Only after
            // it returns is result set to @ followed by that Format.
            result = Format.append(ATTRIBUTE_PREFIX,
                  toFormat(obj.get_name()));
         }
      }

      protected Format toFormat(Root obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Root obj) {
         // Every Root formats to the same / literal, which is why all Roots can be equal.
         result = ROOT_LITERAL;
      }

      protected Format toFormat(Comment obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Comment obj) {
         result = COMMENT_LITERAL;
      }

      protected Format toFormat(ProcessingInstruction obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(ProcessingInstruction obj) {
         // The target is not shown. Every processing instruction prints the same fixed text.
         result = PI_LITERAL;
      }

      protected Format toFormat(Text obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Text obj) {
         result = PCDATA_LITERAL;
      }

      protected Format toFormat(NamespaceDecl obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(NamespaceDecl obj) {
         defaultformat(obj);
      }

      protected Format toFormat(AttType obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(AttType obj) {
         defaultformat(obj);
      }

      protected Format toFormat(CData obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(CData obj) {
         result = CDATA_LITERAL;
      }

      protected Format toFormat(NmToken obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(NmToken obj) {
         result = NMTOKEN_LITERAL;
      }

      protected Format toFormat(NmTokens obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(NmTokens obj) {
         result = NMTOKENS_LITERAL;
      }

      protected Format toFormat(Id obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Id obj) {
         result = ID_LITERAL;
      }

      protected Format toFormat(IdRef obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(IdRef obj) {
         result = IDREF_LITERAL;
      }

      protected Format toFormat(IdRefs obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(IdRefs obj) {
         result = IDREFS_LITERAL;
      }

      protected Format toFormat(Entity obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Entity obj) {
         result = ENTITY_LITERAL;
      }

      protected Format toFormat(Entities obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Entities obj) {
         result = ENTITIES_LITERAL;
      }

      protected Format toFormat(Enumerated obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Enumerated obj) {
         // Format.list receives the opening parenthesis, the separator and the closing
         // parenthesis, each paired with CompoundConstructor.block, together with the values
         // mapped one by one to literals. For values a and b, the pieces handed over are (, a,
         // separator, b and ).
         result = Format.list(OPEN_PAREN, CompoundConstructor.block,
               SEPARATOR, CompoundConstructor.block,
               CLOSE_PAREN, Collections.<String> asMap(
                     new ListoidFormatter<String>() {

                        @Override
                        public Format apply(final String str) {
                           // Concatenating with an empty string turns a null member into the text
                           // null instead of failing.
                           return Format.literal("" + str);
                        }
                     }, obj.get_values()));
      }

      protected Format toFormat(AttValue obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(AttValue obj) {
         // A bare AttValue has no literal of its own and prints as its String.valueOf text.
         defaultformat(obj);
      }

      protected Format toFormat(Required obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Required obj) {
         result = REQUIRED_LITERAL;
      }

      protected Format toFormat(Implied obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Implied obj) {
         result = IMPLIED_LITERAL;
      }

      protected Format toFormat(Default obj) {
         {
            match(obj);
            return result;
         }
      }

      @Override
      protected void action(Default obj) {
         // Default gets no dedicated layout. fixed and value do not appear in a form of their own;
         // the object prints as its String.valueOf text.
         defaultformat(obj);
      }
   }

   public static Format toFormat(Object obj) {
      // Entry point used by every model class's format(). A fresh formatter per call keeps result
      // from leaking between calls.
      return new __Formatter().toFormat(obj);
   }

   public static Format toFormat(Object obj, Integer mode) {
      // Like toFormat(Object), but sets mode first. The Integer is unboxed on assignment, so a
      // null mode throws NullPointerException before any formatting.
      __Formatter thisbox = new __Formatter();
      thisbox.mode = mode;
      return thisbox.toFormat(obj);
   }
}
