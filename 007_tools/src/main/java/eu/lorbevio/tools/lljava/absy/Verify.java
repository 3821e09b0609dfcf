/*
 * Models the verifier's value types as a small class tree. An abstract Type root has a Top leaf
 * and two abstract groups. Category1 holds the single-slot kinds, including Object, which carries
 * a class name, and UninitializedNew, which carries an LLJava.Instruction. Category2 holds
 * TwoWord, Long and Double. The other nested classes work on these values. __Patterns builds match
 * patterns, and MATCH_ONLY_00 is a visitor base whose match methods narrow a value to its leaf and
 * whose action methods fall back from leaf to group to root. __Formatter renders through that
 * visitor. __SAX_Writer emits XML elements named after each class, and __SAX_Parser reads those
 * same element names back into instances. Inside Verify, the names Object, Long, Float and Double
 * mean the nested classes, which is why java.lang.Object is always spelled out in full.
 */
package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.formatfrontends.runtime.TakeAlternativeException;
import eu.lorbevio.tools.paisley.FunctionPatterns;
import eu.lorbevio.tools.paisley.Pattern;
import eu.lorbevio.tools.paisley.ReflectionPatterns;
import eu.lorbevio.tools.umod.runtime.StrictnessException;
import eu.lorbevio.tools.umod.runtime.TsoapPrimitives;
import eu.lorbevio.tools.umod.runtime.XMLconfiguration;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.function.Function;

import org.xml.sax.ContentHandler;

/**
 * Direct model of <code>Verify</code>.
 *
 */
public class Verify
{
    /**
     * Root of the model. Implementing Cloneable lets every doclone rely on java.lang.Object.clone,
     * which makes a shallow copy: fields of the copy point at the same objects as the original.
     * Each subclass overrides doclone and initFrom with a covariant return type, so callers get
     * the concrete type back without a cast.
     */
    public static abstract class Type implements Cloneable, Formattable
    {
        /**
         * java.lang.Object.clone throws CloneNotSupportedException only when the class does not
         * implement Cloneable. Type implements it, so the catch block does not run, and res ends
         * up holding the shallow copy rather than null.
         */
        public Type doclone()
        {
            Type res = null;
            try
            {
                res = (Type)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        /**
         * End of the initFrom chain. Subclasses first copy their own fields from original when it
         * has their type, then call super, so one call on a leaf copies every level. Type has no
         * fields, so it only returns this for chaining.
         */
        public Type initFrom(java.lang.Object original)
        {
            return this;
        }

        /**
         * Delegates to the static Verify.toFormat, which builds a fresh __Formatter for each call.
         * Formatting therefore shares no result state between calls, even when several values are
         * formatted in turn.
         */
        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless leaf directly under Type. The parser accepts it as an element named Top, and the
     * writer emits it as an empty Top element pair.
     */
    public static class Top extends Type
    {
        /**
         * Class.hashCode is the identity hash of the class object, so this constant is fixed for
         * one run of the JVM but can differ between runs. Every Top returns it, which matches
         * equals treating all Tops as equal.
         */
        protected static final int BASE_HASH = Top.class.hashCode();

        @Override
        public Top doclone()
        {
            Top res = null;
            try
            {
                res = (Top)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // Uses instanceof rather than a class comparison, so a null argument gives false
            // without a separate check. Anything that passes reaches x_equals, which compares
            // fields; Top has none.
            return (other instanceof Top) ? this.x_equals((Top)other) : false;
        }

        /**
         * Always true, because Top has no fields to compare. Any two Top instances are therefore
         * interchangeable, and as HashMap keys they collapse to a single entry.
         */
        public boolean x_equals(final Top other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        /**
         * Top adds no fields, so there is nothing to copy from original; the call only forwards to
         * Type.initFrom to keep the chain intact.
         */
        @Override
        public Top initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            // Same delegation as in Type; the override exists only so the declared type stays
            // specific at this level.
            return Verify.toFormat(this);
        }
    }

    /**
     * Abstract group of the single-slot kinds. It cannot be instantiated. The parser rejects an
     * element named Category1, and the writer throws if a bare Category1 reaches its action
     * method.
     */
    public static abstract class Category1 extends Type
    {
        @Override
        public Category1 doclone()
        {
            // Same shallow clone as Type.doclone, narrowed to Category1; the concrete subclass
            // still decides what the copy is.
            Category1 res = null;
            try
            {
                res = (Category1)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public Category1 initFrom(java.lang.Object original)
        {
            // No fields at this level, so this only passes original on up the chain.
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category1 leaf. It has no toString override, so the formatter renders it with
     * java.lang.Object.toString: the class name, "@", and the hex form of BASE_HASH.
     */
    public static class OneWord extends Category1
    {
        /**
         * Same scheme as Top.BASE_HASH. Each leaf class gets its own per-run constant, so
         * instances of different leaves usually land in different hash buckets even though none of
         * them has fields.
         */
        protected static final int BASE_HASH = OneWord.class.hashCode();

        @Override
        public OneWord doclone()
        {
            OneWord res = null;
            try
            {
                res = (OneWord)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // The instanceof test also rejects instances of sibling leaves such as Int, so a
            // OneWord never equals an Int even though neither has fields.
            return (other instanceof OneWord)
                    ? this.x_equals((OneWord)other) : false;
        }

        /**
         * Always true because OneWord has no fields; every OneWord equals every other.
         */
        public boolean x_equals(final OneWord other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        @Override
        public OneWord initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category1 leaf. Its toString gives the text the formatter prints.
     */
    public static class Int extends Category1
    {
        protected static final int BASE_HASH = Int.class.hashCode();

        @Override
        public Int doclone()
        {
            Int res = null;
            try
            {
                res = (Int)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // Two Int instances are always equal, because the check is only on the class and there
            // are no fields.
            return (other instanceof Int) ? this.x_equals((Int)other) : false;
        }

        public boolean x_equals(final Int other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        /**
         * __Formatter.defaultformat uses String.valueOf(obj), which calls this method, so
         * formatting an Int yields the literal "int".
         */
        @Override
        public String toString()
        {
            return "int";
        }

        @Override
        public Int initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category1 leaf. Inside Verify the name Float means this class, not
     * java.lang.Float, so Float.class below refers to this class.
     */
    public static class Float extends Category1
    {
        protected static final int BASE_HASH = Float.class.hashCode();

        @Override
        public Float doclone()
        {
            Float res = null;
            try
            {
                res = (Float)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // Equal to any other Verify.Float; a java.lang.Float never passes this instanceof
            // test.
            return (other instanceof Float)
                    ? this.x_equals((Float)other) : false;
        }

        public boolean x_equals(final Float other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        /**
         * Gives the text "float" to the formatter through String.valueOf.
         */
        @Override
        public String toString()
        {
            return "float";
        }

        @Override
        public Float initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category1 leaf. It has no toString override, so it formats with the default
     * class-name-and-hash text.
     */
    public static class Reference extends Category1
    {
        protected static final int BASE_HASH = Reference.class.hashCode();

        @Override
        public Reference doclone()
        {
            Reference res = null;
            try
            {
                res = (Reference)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // Class-only equality; every Reference equals every other.
            return (other instanceof Reference)
                    ? this.x_equals((Reference)other) : false;
        }

        public boolean x_equals(final Reference other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        @Override
        public Reference initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category1 leaf, distinct from UninitializedThis and UninitializedNew. Equality is
     * class-only, so only another Uninitialized matches it.
     */
    public static class Uninitialized extends Category1
    {
        protected static final int BASE_HASH = Uninitialized.class.hashCode();

        @Override
        public Uninitialized doclone()
        {
            Uninitialized res = null;
            try
            {
                res = (Uninitialized)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            return (other instanceof Uninitialized)
                    ? this.x_equals((Uninitialized)other) : false;
        }

        public boolean x_equals(final Uninitialized other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        @Override
        public Uninitialized initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category1 leaf. In every dispatch chain the match methods test it before
     * UninitializedNew, but the two are siblings, so that order never changes which branch is
     * taken.
     */
    public static class UninitializedThis extends Category1
    {
        protected static final int BASE_HASH = UninitializedThis.class.hashCode();

        @Override
        public UninitializedThis doclone()
        {
            UninitializedThis res = null;
            try
            {
                res = (UninitializedThis)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            return (other instanceof UninitializedThis)
                    ? this.x_equals((UninitializedThis)other) : false;
        }

        public boolean x_equals(final UninitializedThis other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        @Override
        public UninitializedThis initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /** The constructor always assert the non-<code>null</code> property for all mandatory fields. */
    public static class UninitializedNew extends Category1
    {
        /**
         * The only Category1 leaf besides Object that has its own field, so its hashCode and
         * equals also use that field.
         */
        protected static final int BASE_HASH = UninitializedNew.class.hashCode();

        /**
         * The instruction this value refers to. The public constructor and with_offset reject
         * null, but the private no-argument constructor leaves it null. For that reason equals and
         * hashCode both handle a null offset.
         */
        protected LLJava.Instruction offset;

        @Deprecated
        public static final Function<UninitializedNew, LLJava.Instruction> get_offset = new Function<UninitializedNew, LLJava.Instruction>()
        {
            public LLJava.Instruction apply(UninitializedNew x)
            {
                return x.get_offset();
            }
        };

        /** The constructor always assert the non-<code>null</code> property for all mandatory fields. */
        public UninitializedNew(final LLJava.Instruction IN_offset)
        {
            // Runs before the field is assigned. The path string names the class and the field,
            // the same text with_offset puts in the StrictnessException it throws for null.
            StrictnessException.nullcheck(IN_offset, "UninitializedNew/offset");
            this.offset = IN_offset;
        }

        /**
         * Private no-argument constructor. The nested __SAX_Parser can call it because nested
         * classes share private access within Verify. It skips the null check, so offset starts as
         * null.
         */
        @SuppressWarnings("unused")
        private UninitializedNew()
        {
        }


        /**
         * Shallow copy: the clone shares the same Instruction object as the original. with_offset
         * relies on this to copy cheaply before replacing the field.
         */
        @Override
        public UninitializedNew doclone()
        {
            UninitializedNew res = null;
            try
            {
                res = (UninitializedNew)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            return (other instanceof UninitializedNew)
                    ? this.x_equals((UninitializedNew)other) : false;
        }

        /**
         * Identical references, including both null, skip the inner checks and count as equal. If
         * exactly one side is null, the result is false. Otherwise Instruction.equals decides. For
         * example, two instances built on one instruction object are equal without calling equals
         * at all.
         */
        public boolean x_equals(final UninitializedNew other)
        {
            if (this.offset != other.offset)
            {
                if (this.offset == null || other.offset == null) return false;
                if (!this.offset.equals(other.offset)) return false;
            }
            return true;
        }

        /**
         * XOR with the offset's hash; a null offset contributes 0, so such an instance hashes to
         * BASE_HASH alone. Equal offsets give equal hashes, which keeps this consistent with
         * x_equals.
         */
        @Override
        public int hashCode()
        {
            return BASE_HASH
                    ^ ((offset == null) ? 0 : offset.hashCode());
        }

        @Override
        public UninitializedNew initFrom(java.lang.Object original)
        {
            // Only an UninitializedNew supplies an offset. For any other original the cast yields
            // null, the copy is skipped, and this keeps its current offset.
            final UninitializedNew origin_as_this = original instanceof UninitializedNew
                    ? (UninitializedNew)original : null;
            if (origin_as_this != null)
            {
                this.offset = origin_as_this.offset;
            }
            // Called after the local field copy, so every level runs, from this class up to Type.
            super.initFrom(original);
            return this;
        }

        public LLJava.Instruction get_offset()
        {
            return this.offset;
        }

        /**
         * Copy-on-write update: the receiver is left unchanged and a clone carries the new value.
         * For example, if a has offset i1, then b = a.with_offset(i2) gives b the offset i2 while
         * a still has i1.
         */
        public UninitializedNew with_offset(final LLJava.Instruction IN_offset)
        {
            // Checked before cloning, so a null argument throws without creating a copy.
            if (IN_offset == null)
                throw new StrictnessException("UninitializedNew/offset");
            UninitializedNew res = this.doclone();
            res.offset = IN_offset;
            return res;
        }

        /**
         * Passes the get_offset function and sub to FunctionPatterns.transform, giving a Pattern
         * over UninitializedNew that involves the offset rather than the whole value. The overload
         * differs from the deprecated field only by its parameter list.
         */
        public static Pattern<UninitializedNew> get_offset(Pattern<? super LLJava.Instruction> sub)
        {
            return FunctionPatterns.transform(get_offset, sub);
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Declared before Category2, its superclass; Java allows forward references between nested
     * classes. TwoWord is a fieldless Category2 leaf.
     */
    public static class TwoWord extends Category2
    {
        protected static final int BASE_HASH = TwoWord.class.hashCode();

        @Override
        public TwoWord doclone()
        {
            TwoWord res = null;
            try
            {
                res = (TwoWord)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // Class-only equality; every TwoWord equals every other.
            return (other instanceof TwoWord)
                    ? this.x_equals((TwoWord)other) : false;
        }

        public boolean x_equals(final TwoWord other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        @Override
        public TwoWord initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Abstract group of the two-slot kinds TwoWord, Long and Double. Like Category1, it cannot be
     * created, the parser rejects its element name, and the writer throws for it.
     */
    public static abstract class Category2 extends Type
    {
        @Override
        public Category2 doclone()
        {
            Category2 res = null;
            try
            {
                res = (Category2)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public Category2 initFrom(java.lang.Object original)
        {
            // No fields at this level; the call only continues the chain up to Type.
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category2 leaf. Within Verify it shadows java.lang.Long, so code in this file that
     * needs the boxed long must qualify it.
     */
    public static class Long extends Category2
    {
        protected static final int BASE_HASH = Long.class.hashCode();

        @Override
        public Long doclone()
        {
            Long res = null;
            try
            {
                res = (Long)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // Accepts only Verify.Long; a java.lang.Long is not an instance of this class.
            return (other instanceof Long)
                    ? this.x_equals((Long)other) : false;
        }

        public boolean x_equals(final Long other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        /**
         * The formatter prints this text, so a Long formats as "long".
         */
        @Override
        public String toString()
        {
            return "long";
        }

        @Override
        public Long initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category2 leaf; it shadows java.lang.Double inside Verify in the same way Long
     * does.
     */
    public static class Double extends Category2
    {
        protected static final int BASE_HASH = Double.class.hashCode();

        @Override
        public Double doclone()
        {
            Double res = null;
            try
            {
                res = (Double)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            return (other instanceof Double)
                    ? this.x_equals((Double)other) : false;
        }

        public boolean x_equals(final Double other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        /**
         * Gives the text "double" to the formatter.
         */
        @Override
        public String toString()
        {
            return "double";
        }

        @Override
        public Double initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /** The constructor always assert the non-<code>null</code> property for all mandatory fields. */
    public static class Object extends Category1
    {
        /**
         * This class is Verify.Object and shadows java.lang.Object in the whole of Verify. That is
         * why every parameter meant to accept any value is declared as java.lang.Object
         * explicitly.
         */
        protected static final int BASE_HASH = Object.class.hashCode();

        /**
         * Class name carried by this value. It is mandatory through the public constructor and
         * with_classname, and the parser insists on a classname element, but the private
         * constructor leaves it null.
         */
        protected String classname;

        @Deprecated
        public static final Function<Object, String> get_classname = new Function<Object, String>()
        {
            public String apply(Object x)
            {
                return x.get_classname();
            }
        };

        /** The constructor always assert the non-<code>null</code> property for all mandatory fields. */
        public Object(final String IN_classname)
        {
            // Runs before the assignment, with a path string in the same form with_classname uses
            // when it throws.
            StrictnessException.nullcheck(IN_classname, "Object/classname");
            this.classname = IN_classname;
        }

        /**
         * Private constructor for the parser. It starts with a null classname, which
         * XMLPARSER_Object fills in from the classname element.
         */
        @SuppressWarnings("unused")
        private Object()
        {
        }


        @Override
        public Object doclone()
        {
            Object res = null;
            try
            {
                res = (Object)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        /**
         * The formatter prints this value unchanged, so an Object built with the class name "a/B"
         * formats as "a/B".
         */
        @Override
        public String toString()
        {
            return classname;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            return (other instanceof Object) ? this.x_equals((Object)other)
                    : false;
        }

        /**
         * Same null handling as UninitializedNew.x_equals, but compares by String.equals. For
         * example, two Objects whose names are equal but separate String instances fail the
         * reference test and then match through equals.
         */
        public boolean x_equals(final Object other)
        {
            if (this.classname != other.classname)
            {
                if (this.classname == null || other.classname == null)
                    return false;
                if (!this.classname.equals(other.classname)) return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            // String.hashCode depends only on the characters, so equal class names give equal
            // hashes within one run. BASE_HASH still varies between JVM runs.
            return BASE_HASH
                    ^ ((classname == null) ? 0 : classname.hashCode());
        }

        @Override
        public Object initFrom(java.lang.Object original)
        {
            // The instanceof here tests against Verify.Object, so only another instance of this
            // model class supplies a classname to copy.
            final Object origin_as_this = original instanceof Object
                    ? (Object)original : null;
            if (origin_as_this != null)
            {
                this.classname = origin_as_this.classname;
            }
            super.initFrom(original);
            return this;
        }

        public String get_classname()
        {
            return this.classname;
        }

        /**
         * Copy-on-write like with_offset: null throws before cloning, and otherwise only the
         * returned clone has the new name.
         */
        public Object with_classname(final String IN_classname)
        {
            if (IN_classname == null)
                throw new StrictnessException("Object/classname");
            Object res = this.doclone();
            res.classname = IN_classname;
            return res;
        }

        /**
         * Builds a Pattern over Object from the classname accessor and a String pattern, through
         * FunctionPatterns.transform.
         */
        public static Pattern<Object> get_classname(Pattern<? super String> sub)
        {
            return FunctionPatterns.transform(get_classname, sub);
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Fieldless Category1 leaf, and the last one the Category1 dispatch chains test. Its toString
     * makes it format as "null", the same text a Java null gets by default.
     */
    public static class Null extends Category1
    {
        protected static final int BASE_HASH = Null.class.hashCode();

        @Override
        public Null doclone()
        {
            Null res = null;
            try
            {
                res = (Null)this.clone();
            }
            catch (CloneNotSupportedException x)
            { /* never */}
            return res;
        }

        @Override
        public boolean equals(java.lang.Object other)
        {
            if (other == this) return true;
            // Only another Verify.Null matches. A Java null fails the instanceof test and gives
            // false.
            return (other instanceof Null) ? this.x_equals((Null)other)
                    : false;
        }

        public boolean x_equals(final Null other)
        {
            return true;
        }

        @Override
        public int hashCode()
        {
            return BASE_HASH;
        }

        @Override
        public String toString()
        {
            return "null";
        }

        @Override
        public Null initFrom(java.lang.Object original)
        {
            super.initFrom(original);
            return this;
        }

        @Override
        public Format format()
        {
            return Verify.toFormat(this);
        }
    }

    /**
     * Entry point used by every format() override. Because the argument's static type is
     * java.lang.Object, the null-checking toFormat overload of the formatter is chosen.
     */
    public static Format toFormat(java.lang.Object x)
    {
        return new __Formatter().toFormat(x);
    }

    /**
     * Sets mode on a fresh formatter before matching. mode.intValue() throws NullPointerException
     * if the Integer is null.
     */
    public static Format toFormat(java.lang.Object x, Integer mode)
    {
        __Formatter f = new __Formatter();
        f.mode = mode.intValue();
        return f.toFormat(x);
    }

    /**
     * Static pattern builders, two for each class. term_X narrows a pattern known to work on the
     * parent type to one usable for X. cast_X lifts a pattern for X to one over any
     * java.lang.Object through ReflectionPatterns.forInstancesOf.
     */
    public static class __Patterns
    {
        /**
         * Returns sub unchanged. A pattern that accepts any java.lang.Object already accepts every
         * Type, so only the declared generic type changes.
         */
        public static Pattern<? super Type> term_Type(Pattern<java.lang.Object> sub)
        {
            return sub;
        }

        /**
         * The only place in this group where the runtime class is checked; the term_ builders do
         * no checking.
         */
        public static Pattern<java.lang.Object> cast_Type(Pattern<? super Type> sub)
        {
            return ReflectionPatterns.forInstancesOf(Type.class, sub);
        }

        /**
         * Identity again: a pattern for some supertype of Type also serves for Top, because of how
         * Java treats the generic bound "? super".
         */
        public static Pattern<? super Top> term_Top(Pattern<? super Type> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Top(Pattern<? super Top> sub)
        {
            return ReflectionPatterns.forInstancesOf(Top.class, sub);
        }

        /**
         * Same widening identity as term_Top, one level down for the Category1 group.
         */
        public static Pattern<? super Category1> term_Category1(Pattern<? super Type> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Category1(Pattern<? super Category1> sub)
        {
            return ReflectionPatterns.forInstancesOf(Category1.class, sub);
        }

        /**
         * Fieldless leaves need no extra sub-pattern, so their term_ builders return the parent
         * pattern unchanged.
         */
        public static Pattern<? super OneWord> term_OneWord(Pattern<? super Category1> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_OneWord(Pattern<? super OneWord> sub)
        {
            return ReflectionPatterns.forInstancesOf(OneWord.class, sub);
        }

        public static Pattern<? super Int> term_Int(Pattern<? super Category1> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Int(Pattern<? super Int> sub)
        {
            return ReflectionPatterns.forInstancesOf(Int.class, sub);
        }

        public static Pattern<? super Float> term_Float(Pattern<? super Category1> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Float(Pattern<? super Float> sub)
        {
            return ReflectionPatterns.forInstancesOf(Float.class, sub);
        }

        public static Pattern<? super Reference> term_Reference(Pattern<? super Category1> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Reference(Pattern<? super Reference> sub)
        {
            return ReflectionPatterns.forInstancesOf(Reference.class, sub);
        }

        public static Pattern<? super Uninitialized> term_Uninitialized(Pattern<? super Category1> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Uninitialized(Pattern<? super Uninitialized> sub)
        {
            return ReflectionPatterns.forInstancesOf(Uninitialized.class, sub);
        }

        public static Pattern<? super UninitializedThis> term_UninitializedThis(Pattern<? super Category1> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_UninitializedThis(Pattern<? super UninitializedThis> sub)
        {
            return ReflectionPatterns.forInstancesOf(UninitializedThis.class, sub);
        }

        /**
         * Uses two patterns: sub for the value as a whole, and _sub_offset applied through the
         * get_offset function. Pattern.both joins the two on the same UninitializedNew.
         */
        public static Pattern<? super UninitializedNew> term_UninitializedNew(Pattern<? super Category1> sub,
        		                                                 Pattern<? super LLJava.Instruction> _sub_offset)
        {
            return Pattern.both(sub, FunctionPatterns.transform(UninitializedNew.get_offset, _sub_offset));
        }

        public static Pattern<java.lang.Object> cast_UninitializedNew(Pattern<? super UninitializedNew> sub)
        {
            return ReflectionPatterns.forInstancesOf(UninitializedNew.class, sub);
        }

        /**
         * Same shape as term_UninitializedNew, with the classname accessor in place of offset.
         */
        public static Pattern<? super Object> term_Object(Pattern<? super Category1> sub,
        		                                                 Pattern<? super String> _sub_classname)
        {
            return Pattern.both(sub, FunctionPatterns.transform(Object.get_classname, _sub_classname));
        }

        public static Pattern<java.lang.Object> cast_Object(Pattern<? super Object> sub)
        {
            return ReflectionPatterns.forInstancesOf(Object.class, sub);
        }

        public static Pattern<? super Null> term_Null(Pattern<? super Category1> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Null(Pattern<? super Null> sub)
        {
            return ReflectionPatterns.forInstancesOf(Null.class, sub);
        }

        /**
         * Identity widening for the Category2 group; its leaves below follow the same scheme as
         * the Category1 leaves.
         */
        public static Pattern<? super Category2> term_Category2(Pattern<? super Type> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Category2(Pattern<? super Category2> sub)
        {
            return ReflectionPatterns.forInstancesOf(Category2.class, sub);
        }

        public static Pattern<? super TwoWord> term_TwoWord(Pattern<? super Category2> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_TwoWord(Pattern<? super TwoWord> sub)
        {
            return ReflectionPatterns.forInstancesOf(TwoWord.class, sub);
        }

        public static Pattern<? super Long> term_Long(Pattern<? super Category2> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Long(Pattern<? super Long> sub)
        {
            return ReflectionPatterns.forInstancesOf(Long.class, sub);
        }

        public static Pattern<? super Double> term_Double(Pattern<? super Category2> sub)
        {
            return sub;
        }

        public static Pattern<java.lang.Object> cast_Double(Pattern<? super Double> sub)
        {
            return ReflectionPatterns.forInstancesOf(Double.class, sub);
        }
    }

    /**
     * Visitor base class. match methods narrow a value with instanceof tests down to its leaf,
     * then call action. Each unoverridden action calls the action of its parent type, and the
     * chain ends in nomatch. For example, a Long goes match(java.lang.Object), match(Type),
     * match(Category2), action(Long), action(Category2), action(Type), nomatch. Subclasses
     * override only the actions they care about.
     */
    public static abstract class MATCH_ONLY_00
    {

        /**
         * When true, nomatch ignores values that no override handles; when false, any unhandled
         * value ends in a RuntimeException.
         */
        protected boolean partial = true;
        protected PrintStream _visitor_debug_stream = null;

        /**
         * Reached from match(java.lang.Object) for values that are neither a Verify.Type nor an
         * LLJava.Instruction. The exception message quotes String.valueOf of the object, so null
         * shows as null.
         */
        protected void foreignObject(java.lang.Object obj) throws RuntimeException
        {
            throw new RuntimeException("object \"" + obj
                    + "\" not part of the " + " model " + "\"Verify\".");
        }

        /**
         * Dispatches on the runtime class. A null argument fails both instanceof tests and goes to
         * foreignObject. An LLJava.Instruction, the type UninitializedNew refers to, gets its own
         * action hook instead of counting as foreign.
         */
        public void match(java.lang.Object obj) throws RuntimeException
        {
            if (obj instanceof Verify.Type)
                this.match((Verify.Type)obj);
            else if (obj instanceof LLJava.Instruction)
                this.action((LLJava.Instruction)obj);
            else
                foreignObject(obj);
        }

        /**
         * Last stop of every fallback chain. Its only effect is to throw when partial has been set
         * to false.
         */
        public void nomatch(java.lang.Object obj)
        {
            if (!(this.partial))
                throw new RuntimeException("no action defined for " + obj);
        }

        /**
         * Root of the fallback chain: Top, Category1 and Category2 fall back here, and it hands
         * the value to nomatch.
         */
        protected void action(Verify.Type instance)
        {
            nomatch(instance);
        }

        /**
         * Each of these fallback methods casts to the parent type so that Java's compile-time
         * overload choice picks the parent's action. Without the cast, the call would pick this
         * same method again and recurse without end.
         */
        protected void action(Verify.Top instance)
        {
            action((Verify.Type)instance);
        }

        protected void action(Verify.Category1 instance)
        {
            action((Verify.Type)instance);
        }

        /**
         * Category1 leaves fall back to action(Category1), so overriding only that method handles
         * all nine Category1 leaves at once.
         */
        protected void action(Verify.OneWord instance)
        {
            action((Verify.Category1)instance);
        }

        protected void action(Verify.Int instance)
        {
            action((Verify.Category1)instance);
        }

        protected void action(Verify.Float instance)
        {
            action((Verify.Category1)instance);
        }

        protected void action(Verify.Reference instance)
        {
            action((Verify.Category1)instance);
        }

        protected void action(Verify.Uninitialized instance)
        {
            action((Verify.Category1)instance);
        }

        protected void action(Verify.UninitializedThis instance)
        {
            action((Verify.Category1)instance);
        }

        /**
         * A subclass that overrides this method sees the offset through get_offset. Without an
         * override, the value goes up the chain like any fieldless leaf.
         */
        protected void action(Verify.UninitializedNew instance)
        {
            action((Verify.Category1)instance);
        }

        protected void action(Verify.Object instance)
        {
            action((Verify.Category1)instance);
        }

        protected void action(Verify.Null instance)
        {
            action((Verify.Category1)instance);
        }

        /**
         * Category2 falls back to the root, and its three leaves fall back to it, just as the
         * Category1 leaves do.
         */
        protected void action(Verify.Category2 instance)
        {
            action((Verify.Type)instance);
        }

        protected void action(Verify.TwoWord instance)
        {
            action((Verify.Category2)instance);
        }

        protected void action(Verify.Long instance)
        {
            action((Verify.Category2)instance);
        }

        protected void action(Verify.Double instance)
        {
            action((Verify.Category2)instance);
        }

        /**
         * Separate hook for instructions reached through match(java.lang.Object). It does not fall
         * back to action(Type), because an instruction is not part of this model.
         */
        protected void action(LLJava.Instruction backref_instance)
        {
            nomatch(backref_instance);
        }

        /**
         * The casts to local variables matter: Java picks the match or action overload from the
         * static type, so each branch passes the narrowed variable. The else branch, for a Type
         * subclass outside these three, goes straight to action(Type).
         */
        public void match(final Verify.Type ___x)
        {
            if (___x instanceof Verify.Top)
            {
                final Verify.Top ___x_c = (Verify.Top)___x;
                // Top has no subtypes here, so this branch calls action directly instead of going
                // through match(Top).
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Category1)
            {
                final Verify.Category1 ___x_c = (Verify.Category1)___x;
                // Delegates to match(Category1), which does the leaf-level narrowing for the
                // group.
                this.match(___x_c);
            }
            else if (___x instanceof Verify.Category2)
            {
                final Verify.Category2 ___x_c = (Verify.Category2)___x;
                this.match(___x_c);
            }
            else
            {
                this.action(___x);
            }
        }

        public void match(final Verify.Top ___x)
        {
            this.action(___x);
        }

        /**
         * The leaves tested here are siblings with no subclass relations among them, so at most
         * one test can succeed and the order of tests does not affect the result. The else branch
         * covers any other Category1 subclass and calls action(Category1).
         */
        public void match(final Verify.Category1 ___x)
        {
            if (___x instanceof Verify.OneWord)
            {
                final Verify.OneWord ___x_c = (Verify.OneWord)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Int)
            {
                final Verify.Int ___x_c = (Verify.Int)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Float)
            {
                final Verify.Float ___x_c = (Verify.Float)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Reference)
            {
                final Verify.Reference ___x_c = (Verify.Reference)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Uninitialized)
            {
                final Verify.Uninitialized ___x_c = (Verify.Uninitialized)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.UninitializedThis)
            {
                final Verify.UninitializedThis ___x_c = (Verify.UninitializedThis)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.UninitializedNew)
            {
                final Verify.UninitializedNew ___x_c = (Verify.UninitializedNew)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Object)
            {
                final Verify.Object ___x_c = (Verify.Object)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Null)
            {
                final Verify.Null ___x_c = (Verify.Null)___x;
                this.action(___x_c);
            }
            else
            {
                this.action(___x);
            }
        }

        /**
         * When the caller already has a value of a leaf type, overload resolution lands here and
         * skips the instanceof chain; the effect is the same as going through match(Type).
         */
        public void match(final Verify.OneWord ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Int ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Float ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Reference ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Uninitialized ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.UninitializedThis ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.UninitializedNew ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Object ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Null ___x)
        {
            this.action(___x);
        }

        /**
         * Same narrowing as for Category1, over TwoWord, Long and Double; anything else goes to
         * action(Category2).
         */
        public void match(final Verify.Category2 ___x)
        {
            if (___x instanceof Verify.TwoWord)
            {
                final Verify.TwoWord ___x_c = (Verify.TwoWord)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Long)
            {
                final Verify.Long ___x_c = (Verify.Long)___x;
                this.action(___x_c);
            }
            else if (___x instanceof Verify.Double)
            {
                final Verify.Double ___x_c = (Verify.Double)___x;
                this.action(___x_c);
            }
            else
            {
                this.action(___x);
            }
        }

        /**
         * Direct entry points for Category2 leaves, matching the Category1 ones above.
         */
        public void match(final Verify.TwoWord ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Long ___x)
        {
            this.action(___x);
        }

        public void match(final Verify.Double ___x)
        {
            this.action(___x);
        }

    }

    /**
     * Renders a value into a Format by using the visitor as a way to compute a result. Each action
     * override stores its output in result, and toFormat returns that field after match. Every
     * model action uses defaultformat. foreignObject and nomatch are overridden so that unknown
     * values are formatted instead of raising an error. Because of that, the partial flag has no
     * effect in this subclass.
     */
    public static class __Formatter extends MATCH_ONLY_00
    {
        /**
         * Static and public, so changing it affects every formatter, including those
         * Verify.toFormat creates. Only toFormat(java.lang.Object) reads it; the typed toFormat
         * overloads reach defaultformat instead.
         */
        public static String nulltext = "null";

        protected static final Format format_empty = Format.empty;
        /**
         * Output slot, overwritten by the action that match ends in. Every dispatch path sets it,
         * including Instruction and foreign values, which go through nomatch to foreignObject. A
         * reused formatter therefore never returns a stale result.
         */
        protected Format result = format_empty;

        public int default_indent = 2;
        public int mode = 0;

        protected int getKey()
        {
            return -9999;
        }

        /**
         * Handles null before dispatch, because match would otherwise send null to foreignObject.
         * With the default nulltext, both paths happen to produce the text "null".
         */
        protected Format toFormat(final java.lang.Object obj)
        {
            if (obj == null) return Format.literal(nulltext);
            this.match(obj);
            return this.result;
        }

        /**
         * Static helper with the same effect as Verify.toFormat(obj): a new formatter on each
         * call.
         */
        public static Format process(final java.lang.Object obj)
        {
            return new __Formatter().toFormat(obj);
        }
        /**
         * The same helper as a Function value, for code that maps values to formats; it calls the
         * static process method on each apply.
         */
        public static final Function<java.lang.Object, Format> process = new Function<java.lang.Object, Format>()
        {
            public Format apply(java.lang.Object obj)
            {
                return process(obj);
            }
        };

        /**
         * String.valueOf calls the value's toString. For example, an Int gives "int", an Object
         * with name "a/B" gives "a/B", and a leaf without its own toString gives its class name,
         * "@", and the hex form of its hash. A null obj gives "null".
         */
        protected void defaultformat(final java.lang.Object obj)
        {
            this.result = Format.literal(String.valueOf(obj));
        }

        /**
         * Prefers a value's own Formattable.format over its toString. For Verify types this line
         * is not reached, since their actions are all overridden; it serves instructions and other
         * outside values.
         */
        protected void foreignObject(java.lang.Object obj)
        {
            this.result = (obj instanceof Formattable)
                    ? ((Formattable)obj).format() : Format.literal(String.valueOf(obj));
        }

		/**
		 * Replaces the base behaviour that checks partial, so unhandled values never throw here
		 * and are formatted through foreignObject.
		 */
		public void nomatch(java.lang.Object obj)
        {
            foreignObject(obj);
        }

        /**
         * Declared to return Format so a caller can use it where an expression is expected; in
         * fact it always throws TakeAlternativeException.
         */
        protected Format __throwIt()
        {
            throw new TakeAlternativeException();
        }

        /**
         * Null signals TakeAlternativeException instead of producing text. Since match overwrites
         * result, the caller must use the returned Format before the next match on this formatter.
         */
        protected Format matchChecked(java.lang.Object obj)
        {
            if (obj == null) throw new TakeAlternativeException();
            match(obj); // updates "this.result"
            return this.result;
        }

        /**
         * Strings need no dispatch. A non-null string becomes Format.text, while toFormat and
         * defaultformat produce Format.literal.
         */
        protected Format matchCheckedString(String str)
        {
            if (str == null) throw new TakeAlternativeException();
            // nothing to match, just construct the format
            return Format.text(str);
        }

        /**
         * Overrides the base fallback at the root, so a Type subclass outside the known groups
         * still gets its toString output rather than reaching nomatch.
         */
        protected void action(final Type obj)
        {
            defaultformat(obj);
        }

        /**
         * Typed entry point that skips the null check. For a null Type, match finds no instanceof
         * match and calls action(Type), so defaultformat gives "null" whatever nulltext holds.
         */
        protected Format toFormat(final Type obj)
        {
            this.match(obj);
            return this.result;
        }

        /**
         * Every leaf and group action below repeats this override. Because each one formats
         * directly, the base fallback chain is never used for model values in this class.
         */
        protected void action(final Top obj)
        {
            defaultformat(obj);
        }

        /**
         * Typed overload: it calls match(Top), which goes straight to action(Top), and then
         * returns the result field.
         */
        protected Format toFormat(final Top obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Category1 obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Category1 obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final OneWord obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final OneWord obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Int obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Int obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Float obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Float obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Reference obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Reference obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Uninitialized obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Uninitialized obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final UninitializedThis obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final UninitializedThis obj)
        {
            this.match(obj);
            return this.result;
        }

        /**
         * UninitializedNew has no toString override, so this prints its class name and hash; the
         * offset does not appear in the text.
         */
        protected void action(final UninitializedNew obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final UninitializedNew obj)
        {
            this.match(obj);
            return this.result;
        }

        /**
         * Shows the classname, because Verify.Object.toString returns it.
         */
        protected void action(final Object obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Object obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Null obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Null obj)
        {
            this.match(obj);
            return this.result;
        }

        /**
         * Group-level override, reached only for a Category2 subclass that is not TwoWord, Long or
         * Double.
         */
        protected void action(final Category2 obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Category2 obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final TwoWord obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final TwoWord obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Long obj)
        {
            defaultformat(obj);
        }

        protected Format toFormat(final Long obj)
        {
            this.match(obj);
            return this.result;
        }

        protected void action(final Double obj)
        {
            defaultformat(obj);
        }

        /**
         * The last typed overload; like the others, it returns the same result field that match
         * has just written.
         */
        protected Format toFormat(final Double obj)
        {
            this.match(obj);
            return this.result;
        }
    }

    /**
     * Reads the XML written by __SAX_Writer back into model objects, using the cursor and helper
     * methods inherited from TsoapPrimitives.Parser. Each matchSAX_X method positions the parser
     * on an opening tag. It handles a null marker and a possible back reference, then calls
     * fill_X. fill_X compares the current element name with each class name it knows and returns
     * null when none matches. A fill_X that does match calls the class's fillFields, which reads
     * any child fields and the closing tag.
     */
    @SuppressWarnings("unused")
    public static class __SAX_Parser extends TsoapPrimitives.Parser
    {
        // {***************************************************************************
        //                                CONSTRUCTOR
        // ***************************************************************************}
        public __SAX_Parser(final SAXEventStream saxDeque,
                final XMLconfiguration config)
        {
            // All parsing state, such as the current element name, id and idref, lives in the
            // superclass and is updated as the event stream is consumed.
            super(saxDeque, config);
        }

        protected class XMLPARSER_Type
        {
            public void fillFields(Type obj)
            {
                // Only consumes the closing tag; Type has no fields to read.
                checkend("Type");
            }
        }

        protected class XMLPARSER_Category1
        {
            public void fillFields(Category1 obj)
            {
                checkend("Category1");
            }
        }

        protected class XMLPARSER_Category2
        {
            public void fillFields(Category2 obj)
            {
                checkend("Category2");
            }
        }

        // {***************************************************************************
        //                            P A R S E    A N Y    T Y P E
        // ***************************************************************************}
        public Type matchSAX_Type()
        {
            // Step order matters: the open tag must be current before the null-marker and
            // reference tests can inspect it.
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            // testRef's result is returned as it is only when the current element declares no new
            // id. Otherwise it is handed to fill_Type, which reuses it instead of allocating a new
            // object.
            Type preAllocInstance = (Type)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            // fill_Type returns null when the element name matches no Type subclass, which turns
            // into the exception on the next line rather than a null result.
            Type result = fill_Type(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Type"); // tag mismatch
        }

        /**
         * Throws if the abstract name appears, then tries Top, Category1 and Category2 in turn.
         * Each fill method returns null on a name mismatch, so the first non-null result wins and
         * the others are not consulted.
         */
        public Type fill_Type(final java.lang.Object preAllocInstance)
        {
            if ("Type".equals(next_element_name)) throw new TsoapPrimitives.TsoapException("tag of abstract class \"" + "Type" + "\" appearing in sax event stream");
            Type variant = null;
            Top impl_Top = fill_Top(preAllocInstance);
            if (impl_Top != null) return impl_Top;
            Category1 impl_Category1 = fill_Category1(preAllocInstance);
            if (impl_Category1 != null) return impl_Category1;
            Category2 impl_Category2 = fill_Category2(preAllocInstance);
            if (impl_Category2 != null) return impl_Category2;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    O N E  TYPE
        // ***************************************************************************}
        public Top matchSAX_Top()
        {
            // Same protocol as matchSAX_Type, limited to the Top element name.
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Top preAllocInstance = (Top)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Top result = fill_Top(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Top"); // tag mismatch
        }

        protected class XMLPARSER_Top
        {
            /**
             * Top has no fields, so filling it means only checking and consuming the closing tag.
             */
            public void fillFields(Top obj)
            {
                checkend("Top");
            }
        }
        /**
         * Reuses preAllocInstance when one exists; otherwise putRef registers a fresh Top so that
         * later references can find it. fillFields runs only when the element is not itself an
         * idref, since a reference element has no body to read.
         */
        public Top fill_Top(final java.lang.Object preAllocInstance)
        {
            if ("Top".equals(next_element_name))
            {
                final Top obj = (preAllocInstance != null) ? (Top)preAllocInstance
                        : (Top)putRef(new Top());
                if (next_element_idref == null) new XMLPARSER_Top().fillFields(obj);
                return obj;
            }
            Top variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    T H R E E
        // ***************************************************************************}
        public Category1 matchSAX_Category1()
        {
            // Category-level entry point; the concrete leaf is chosen by fill_Category1 from the
            // element name.
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Category1 preAllocInstance = (Category1)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Category1 result = fill_Category1(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Category1"); // tag mismatch
        }

        /**
         * Tries the nine Category1 leaves in order. Their element names are all different, so at
         * most one fill method matches.
         */
        public Category1 fill_Category1(final java.lang.Object preAllocInstance)
        {
            if ("Category1".equals(next_element_name)) throw new TsoapPrimitives.TsoapException("tag of abstract class \"" + "Category1" + "\" appearing in sax event stream");
            Category1 variant = null;
            OneWord impl_OneWord = fill_OneWord(preAllocInstance);
            if (impl_OneWord != null) return impl_OneWord;
            Int impl_Int = fill_Int(preAllocInstance);
            if (impl_Int != null) return impl_Int;
            Float impl_Float = fill_Float(preAllocInstance);
            if (impl_Float != null) return impl_Float;
            Reference impl_Reference = fill_Reference(preAllocInstance);
            if (impl_Reference != null) return impl_Reference;
            Uninitialized impl_Uninitialized = fill_Uninitialized(preAllocInstance);
            if (impl_Uninitialized != null) return impl_Uninitialized;
            UninitializedThis impl_UninitializedThis = fill_UninitializedThis(preAllocInstance);
            if (impl_UninitializedThis != null) return impl_UninitializedThis;
            UninitializedNew impl_UninitializedNew = fill_UninitializedNew(preAllocInstance);
            if (impl_UninitializedNew != null) return impl_UninitializedNew;
            Object impl_Object = fill_Object(preAllocInstance);
            if (impl_Object != null) return impl_Object;
            Null impl_Null = fill_Null(preAllocInstance);
            if (impl_Null != null) return impl_Null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    F O U R
        // ***************************************************************************}
        public OneWord matchSAX_OneWord()
        {
            // Each leaf's matchSAX method repeats the same null, reference and fill steps, only
            // for its own element name.
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            OneWord preAllocInstance = (OneWord)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            OneWord result = fill_OneWord(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "OneWord"); // tag mismatch
        }

        protected class XMLPARSER_OneWord
        {
            public void fillFields(OneWord obj)
            {
                checkend("OneWord");
            }
        }
        /**
         * Same allocate-or-reuse pattern as fill_Top. The cast on preAllocInstance assumes that a
         * referenced object has the class that matches the tag.
         */
        public OneWord fill_OneWord(final java.lang.Object preAllocInstance)
        {
            if ("OneWord".equals(next_element_name))
            {
                final OneWord obj = (preAllocInstance != null) ? (OneWord)preAllocInstance
                        : (OneWord)putRef(new OneWord());
                if (next_element_idref == null) new XMLPARSER_OneWord().fillFields(obj);
                return obj;
            }
            OneWord variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    F I V E
        // ***************************************************************************}
        public Int matchSAX_Int()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Int preAllocInstance = (Int)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Int result = fill_Int(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Int"); // tag mismatch
        }

        protected class XMLPARSER_Int
        {
            public void fillFields(Int obj)
            {
                checkend("Int");
            }
        }
        /**
         * Creates or reuses an Int, registers a new instance through putRef, and reads the closing
         * tag.
         */
        public Int fill_Int(final java.lang.Object preAllocInstance)
        {
            if ("Int".equals(next_element_name))
            {
                final Int obj = (preAllocInstance != null) ? (Int)preAllocInstance
                        : (Int)putRef(new Int());
                if (next_element_idref == null) new XMLPARSER_Int().fillFields(obj);
                return obj;
            }
            Int variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    S I X
        // ***************************************************************************}
        public Float matchSAX_Float()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Float preAllocInstance = (Float)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Float result = fill_Float(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Float"); // tag mismatch
        }

        protected class XMLPARSER_Float
        {
            public void fillFields(Float obj)
            {
                checkend("Float");
            }
        }
        public Float fill_Float(final java.lang.Object preAllocInstance)
        {
            if ("Float".equals(next_element_name))
            {
                final Float obj = (preAllocInstance != null) ? (Float)preAllocInstance
                        : (Float)putRef(new Float());
                if (next_element_idref == null) new XMLPARSER_Float().fillFields(obj);
                return obj;
            }
            Float variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    S E V E N
        // ***************************************************************************}
        public Reference matchSAX_Reference()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Reference preAllocInstance = (Reference)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Reference result = fill_Reference(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Reference"); // tag mismatch
        }

        protected class XMLPARSER_Reference
        {
            public void fillFields(Reference obj)
            {
                checkend("Reference");
            }
        }
        /**
         * Same pattern as the other fieldless leaves.
         */
        public Reference fill_Reference(final java.lang.Object preAllocInstance)
        {
            if ("Reference".equals(next_element_name))
            {
                final Reference obj = (preAllocInstance != null) ? (Reference)preAllocInstance
                        : (Reference)putRef(new Reference());
                if (next_element_idref == null) new XMLPARSER_Reference().fillFields(obj);
                return obj;
            }
            Reference variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    E I G H T
        // ***************************************************************************}
        public Uninitialized matchSAX_Uninitialized()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Uninitialized preAllocInstance = (Uninitialized)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Uninitialized result = fill_Uninitialized(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Uninitialized"); // tag mismatch
        }

        protected class XMLPARSER_Uninitialized
        {
            public void fillFields(Uninitialized obj)
            {
                checkend("Uninitialized");
            }
        }
        public Uninitialized fill_Uninitialized(final java.lang.Object preAllocInstance)
        {
            if ("Uninitialized".equals(next_element_name))
            {
                final Uninitialized obj = (preAllocInstance != null) ? (Uninitialized)preAllocInstance
                        : (Uninitialized)putRef(new Uninitialized());
                if (next_element_idref == null) new XMLPARSER_Uninitialized().fillFields(obj);
                return obj;
            }
            Uninitialized variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    N I N E
        // ***************************************************************************}
        public UninitializedThis matchSAX_UninitializedThis()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            UninitializedThis preAllocInstance = (UninitializedThis)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            UninitializedThis result = fill_UninitializedThis(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "UninitializedThis"); // tag mismatch
        }

        protected class XMLPARSER_UninitializedThis
        {
            public void fillFields(UninitializedThis obj)
            {
                checkend("UninitializedThis");
            }
        }
        /**
         * Same pattern as the other fieldless leaves; the closing tag must be UninitializedThis.
         */
        public UninitializedThis fill_UninitializedThis(final java.lang.Object preAllocInstance)
        {
            if ("UninitializedThis".equals(next_element_name))
            {
                final UninitializedThis obj = (preAllocInstance != null) ? (UninitializedThis)preAllocInstance
                        : (UninitializedThis)putRef(new UninitializedThis());
                if (next_element_idref == null) new XMLPARSER_UninitializedThis().fillFields(obj);
                return obj;
            }
            UninitializedThis variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    T E N
        // ***************************************************************************}
        public UninitializedNew matchSAX_UninitializedNew()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            UninitializedNew preAllocInstance = (UninitializedNew)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            UninitializedNew result = fill_UninitializedNew(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "UninitializedNew"); // tag mismatch
        }

        protected class XMLPARSER_UninitializedNew
        {
            public void fillFields(UninitializedNew obj)
            {
                checkend("UninitializedNew");
            }
        }
        /**
         * Allocates through the private no-argument constructor. Its fillFields reads no child
         * elements, so the offset keeps its null start value.
         */
        public UninitializedNew fill_UninitializedNew(final java.lang.Object preAllocInstance)
        {
            if ("UninitializedNew".equals(next_element_name))
            {
                final UninitializedNew obj = (preAllocInstance != null) ? (UninitializedNew)preAllocInstance
                        : (UninitializedNew)putRef(new UninitializedNew());
                if (next_element_idref == null) new XMLPARSER_UninitializedNew().fillFields(obj);
                return obj;
            }
            UninitializedNew variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    E L E V E N
        // ***************************************************************************}
        public Object matchSAX_Object()
        {
            // Entry point for an Object element; its children are handled in XMLPARSER_Object.
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Object preAllocInstance = (Object)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Object result = fill_Object(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Object"); // tag mismatch
        }

        protected class XMLPARSER_Object
        {
            /**
             * Set once a classname element has been read. fillFields checks it after the closing
             * tag to enforce that the field is mandatory.
             */
            protected boolean __check__classname;

            public void fillFields(Object obj)
            {
                // Reads child elements as long as another opening tag follows. Then the Object
                // closing tag must come, and a missing classname raises an exception even when the
                // element was otherwise well formed.
                while (skipWStoOpenTag())
                {
                    parsefields(obj);
                }
                checkend("Object");
                if (!__check__classname)
                    throw new TsoapPrimitives.TsoapException("obligate fields are missing for class Object");

            }

            /**
             * testfield's result is written back into the flag; when it signals a classname
             * element, the string content is parsed and that element's own closing tag is
             * consumed.
             */
            public void parsefields(Object obj)
            {
                if (__check__classname = testfield(__check__classname, "classname"))
                {
                    obj.classname = parse_string();
                    checkend("classname");
                }
                // Moves to the next opening tag, if any. Its result is not used here, because the
                // loop in fillFields tests again before parsing more fields.
                if (!skipWStoOpenTag()) return;
            }
        }
        /**
         * Same allocate-or-reuse pattern. Only a non-reference element has its fields filled,
         * which is also where the mandatory classname check happens.
         */
        public Object fill_Object(final java.lang.Object preAllocInstance)
        {
            if ("Object".equals(next_element_name))
            {
                final Object obj = (preAllocInstance != null) ? (Object)preAllocInstance
                        : (Object)putRef(new Object());
                if (next_element_idref == null) new XMLPARSER_Object().fillFields(obj);
                return obj;
            }
            Object variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    T W E L V E
        // ***************************************************************************}
        public Null matchSAX_Null()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Null preAllocInstance = (Null)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Null result = fill_Null(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Null"); // tag mismatch
        }

        protected class XMLPARSER_Null
        {
            public void fillFields(Null obj)
            {
                checkend("Null");
            }
        }
        public Null fill_Null(final java.lang.Object preAllocInstance)
        {
            if ("Null".equals(next_element_name))
            {
                final Null obj = (preAllocInstance != null) ? (Null)preAllocInstance
                        : (Null)putRef(new Null());
                if (next_element_idref == null) new XMLPARSER_Null().fillFields(obj);
                return obj;
            }
            Null variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    T H I R T E E N
        // ***************************************************************************}
        public Category2 matchSAX_Category2()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Category2 preAllocInstance = (Category2)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Category2 result = fill_Category2(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Category2"); // tag mismatch
        }

        /**
         * Rejects the abstract name, then tries TwoWord, Long and Double in order; the first fill
         * method whose name matches returns the instance.
         */
        public Category2 fill_Category2(final java.lang.Object preAllocInstance)
        {
            if ("Category2".equals(next_element_name)) throw new TsoapPrimitives.TsoapException("tag of abstract class \"" + "Category2" + "\" appearing in sax event stream");
            Category2 variant = null;
            TwoWord impl_TwoWord = fill_TwoWord(preAllocInstance);
            if (impl_TwoWord != null) return impl_TwoWord;
            Long impl_Long = fill_Long(preAllocInstance);
            if (impl_Long != null) return impl_Long;
            Double impl_Double = fill_Double(preAllocInstance);
            if (impl_Double != null) return impl_Double;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    F O U R T E E N
        // ***************************************************************************}
        public TwoWord matchSAX_TwoWord()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            TwoWord preAllocInstance = (TwoWord)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            TwoWord result = fill_TwoWord(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "TwoWord"); // tag mismatch
        }

        protected class XMLPARSER_TwoWord
        {
            public void fillFields(TwoWord obj)
            {
                checkend("TwoWord");
            }
        }
        /**
         * Same pattern as the Category1 leaves, under the name TwoWord.
         */
        public TwoWord fill_TwoWord(final java.lang.Object preAllocInstance)
        {
            if ("TwoWord".equals(next_element_name))
            {
                final TwoWord obj = (preAllocInstance != null) ? (TwoWord)preAllocInstance
                        : (TwoWord)putRef(new TwoWord());
                if (next_element_idref == null) new XMLPARSER_TwoWord().fillFields(obj);
                return obj;
            }
            TwoWord variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    F I F T E E N
        // ***************************************************************************}
        public Long matchSAX_Long()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Long preAllocInstance = (Long)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Long result = fill_Long(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Long"); // tag mismatch
        }

        protected class XMLPARSER_Long
        {
            public void fillFields(Long obj)
            {
                checkend("Long");
            }
        }
        /**
         * The element name is compared with the literal "Long", the same literal the writer's
         * action(Long) emits.
         */
        public Long fill_Long(final java.lang.Object preAllocInstance)
        {
            if ("Long".equals(next_element_name))
            {
                final Long obj = (preAllocInstance != null) ? (Long)preAllocInstance
                        : (Long)putRef(new Long());
                if (next_element_idref == null) new XMLPARSER_Long().fillFields(obj);
                return obj;
            }
            Long variant = null;
            return null;
        }

        // {***************************************************************************
        //                            P A R S E    S I X T E E N
        // ***************************************************************************}
        public Double matchSAX_Double()
        {
            if (!skipWStoOpenTag()) throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
            if (testNullRef()) return null; // is a null ref
            Double preAllocInstance = (Double)testRef();
            if ((preAllocInstance != null) && (next_element_id == null)) return preAllocInstance;
            Double result = fill_Double(preAllocInstance);
            if (result != null) return result;
            throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of " + "Double"); // tag mismatch
        }

        protected class XMLPARSER_Double
        {
            public void fillFields(Double obj)
            {
                checkend("Double");
            }
        }
        /**
         * The last leaf parser. Like the rest, it returns null on a name mismatch so that
         * fill_Category2 can report the failure.
         */
        public Double fill_Double(final java.lang.Object preAllocInstance)
        {
            if ("Double".equals(next_element_name))
            {
                final Double obj = (preAllocInstance != null) ? (Double)preAllocInstance
                        : (Double)putRef(new Double());
                if (next_element_idref == null) new XMLPARSER_Double().fillFields(obj);
                return obj;
            }
            Double variant = null;
            return null;
        }
    }

    /**
     * Serializes model values as SAX events by overriding the visitor's action methods, so
     * match(obj) chooses what to emit. Abstract types throw, each fieldless leaf writes an empty
     * open and close pair under its simple class name, and Object also writes a nested classname
     * element. These element names are exactly the strings the parser's fill methods compare
     * against.
     */
    @SuppressWarnings("unused")
    public static class __SAX_Writer extends MATCH_ONLY_00
    {
        /**
         * Receives all SAX events; the static TsoapPrimitives helpers write to it.
         */
        protected ContentHandler drain;
        /**
         * Supplies the null element tag, the id and idref attribute names, and the id prefix used
         * by writenull and writeref.
         */
        protected XMLconfiguration config;

        public __SAX_Writer(final ContentHandler drain,
                final XMLconfiguration config)
        {
            this.drain = drain;
            this.config = config;
        }

        /**
         * Maps already-written objects to their ids. HashMap uses equals and hashCode, so two
         * equal values share one id. For example, two separate Int instances are equal, so the
         * second would be written as a reference to the first.
         */
        protected HashMap<java.lang.Object, String> def2id = new HashMap<java.lang.Object, String>();

        /**
         * Returns true to tell writeref's caller that the element is complete and no body or
         * closing tag should follow.
         */
        protected boolean writenull()
        {
            TsoapPrimitives.writeEMPTY(this.drain,
                    this.config.get_elementTag_null());
            return true;
        }

        /**
         * The return value tells the caller what to write next. True means the null element or an
         * idref reference was written completely. False means an opening tag with a fresh id was
         * written, and the caller still has to write the body and the closing tag.
         */
        protected boolean writeref(final java.lang.Object obj, final String tag)
        {
            if (obj == null) return this.writenull();
            String id = def2id.get(obj);
            if (id != null)
            {
                // already defined: make IDREF
                TsoapPrimitives.writeREF_2(this.drain, tag
                        , this.config.get_attributeName_idReference(), id);
                return true;
            }
            else
            {
                // not yet defined: insert IDENTIFICATION and remember identifier
                id = this.config.get_attributeValue_idPrefix()
                        + this.def2id.size();
                this.def2id.put(obj, id);
                TsoapPrimitives.writeOPEN_id(this.drain, tag
                        , this.config.get_attributeName_idDefinition(), id);
                return false;
            }
        }

        // {***************************************************************************
        //                     W R I T E   O U T   A N Y   T Y P E
        // ***************************************************************************}
        public void action(Type obj)
        {
            // Reached only for a Type subclass outside the three known branches, since every
            // concrete leaf has its own override.
            throw new TsoapPrimitives.TsoapException("instance of abstract class \"" + "Type" + "\" requested to be written out.");
        }

        // {***************************************************************************
        //                     W R I T E   O U T   O N E  TYPE
        // ***************************************************************************}
        public void action(Top obj)
        {
            // Fieldless, so the element has no attributes and no content, and the parser's
            // fill_Top only needs the matching closing tag.
            TsoapPrimitives.writeOPEN(this.drain, "Top");
            TsoapPrimitives.writeCLOSE(this.drain, "Top");
        }

        // {***************************************************************************
        //                     W R I T E   O U T    T H R E E
        // ***************************************************************************}
        public void action(Category1 obj)
        {
            // Reached for a Category1 subclass that the match chain does not list, since it ends
            // in action(Category1).
            throw new TsoapPrimitives.TsoapException("instance of abstract class \"" + "Category1" + "\" requested to be written out.");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     F O U R
        // ***************************************************************************}
        public void action(OneWord obj)
        {
            // Writes an empty pair under the same name fill_OneWord tests for.
            TsoapPrimitives.writeOPEN(this.drain, "OneWord");
            TsoapPrimitives.writeCLOSE(this.drain, "OneWord");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     F I V E
        // ***************************************************************************}
        public void action(Int obj)
        {
            TsoapPrimitives.writeOPEN(this.drain, "Int");
            TsoapPrimitives.writeCLOSE(this.drain, "Int");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     S I X
        // ***************************************************************************}
        public void action(Float obj)
        {
            TsoapPrimitives.writeOPEN(this.drain, "Float");
            TsoapPrimitives.writeCLOSE(this.drain, "Float");
        }

        // {***************************************************************************
        //                     W R I T E   O U T    S E V E N
        // ***************************************************************************}
        public void action(Reference obj)
        {
            TsoapPrimitives.writeOPEN(this.drain, "Reference");
            TsoapPrimitives.writeCLOSE(this.drain, "Reference");
        }

        // {***************************************************************************
        //                     W R I T E   O U T   E I G H T
        // ***************************************************************************}
        public void action(Uninitialized obj)
        {
            TsoapPrimitives.writeOPEN(this.drain, "Uninitialized");
            TsoapPrimitives.writeCLOSE(this.drain, "Uninitialized");
        }

        // {***************************************************************************
        //                     W R I T E   O U T    N I N E
        // ***************************************************************************}
        public void action(UninitializedThis obj)
        {
            TsoapPrimitives.writeOPEN(this.drain, "UninitializedThis");
            TsoapPrimitives.writeCLOSE(this.drain, "UninitializedThis");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     T E N
        // ***************************************************************************}
        public void action(UninitializedNew obj)
        {
            // Writes only the element pair; no child element for the offset is emitted, which
            // matches the parser reading none.
            TsoapPrimitives.writeOPEN(this.drain, "UninitializedNew");
            TsoapPrimitives.writeCLOSE(this.drain, "UninitializedNew");
        }

        // {***************************************************************************
        //                     W R I T E   O U T    E L E V E N
        // ***************************************************************************}
        public void action(Object obj)
        {
            // The classname child must come between open and close, because the parser reads child
            // fields before it checks the Object closing tag.
            TsoapPrimitives.writeOPEN(this.drain, "Object");
            dumpfields(obj);
            TsoapPrimitives.writeCLOSE(this.drain, "Object");
        }

        /**
         * Emits classname as its own element containing the string, in the order of open, text,
         * close. The parser's parsefields reads it in that order: parse_string, then
         * checkend("classname").
         */
        public void dumpfields(Object obj)
        {
            TsoapPrimitives.writeOPEN(drain, "classname");
            TsoapPrimitives.write_string(drain, obj.classname);
            TsoapPrimitives.writeCLOSE(drain, "classname");
        }

        // {***************************************************************************
        //                     W R I T E   O U T   T W E L V E
        // ***************************************************************************}
        public void action(Null obj)
        {
            // Written as an element named Null, which is different from the configured
            // null-reference tag that writenull emits.
            TsoapPrimitives.writeOPEN(this.drain, "Null");
            TsoapPrimitives.writeCLOSE(this.drain, "Null");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     T H I R T E E N
        // ***************************************************************************}
        public void action(Category2 obj)
        {
            // Category2 is abstract, so only an unlisted Category2 subclass reaches this and
            // raises an error.
            throw new TsoapPrimitives.TsoapException("instance of abstract class \"" + "Category2" + "\" requested to be written out.");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     F O U R T E E N
        // ***************************************************************************}
        public void action(TwoWord obj)
        {
            TsoapPrimitives.writeOPEN(this.drain, "TwoWord");
            TsoapPrimitives.writeCLOSE(this.drain, "TwoWord");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     F I F T E E N
        // ***************************************************************************}
        public void action(Long obj)
        {
            TsoapPrimitives.writeOPEN(this.drain, "Long");
            TsoapPrimitives.writeCLOSE(this.drain, "Long");
        }

        // {***************************************************************************
        //                     W R I T E   O U T     S I X T E E N
        // ***************************************************************************}
        public void action(Double obj)
        {
            // The last leaf writer, using the same empty-pair form as the other fieldless leaves.
            TsoapPrimitives.writeOPEN(this.drain, "Double");
            TsoapPrimitives.writeCLOSE(this.drain, "Double");
        }
    }
}
