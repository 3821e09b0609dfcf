package eu.lorbevio.alea.data;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.format.CompoundConstructor;
import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formats;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.formatfrontends.runtime.TakeAlternativeException;
import eu.lorbevio.tools.graficUtils.SwingForester;
import eu.lorbevio.tools.paisley.FunctionPatterns;
import eu.lorbevio.tools.paisley.Pattern;
import eu.lorbevio.tools.paisley.ReflectionPatterns;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.CheckedSet;

import java.io.PrintStream;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.tree.TreeNode;

@Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
public class Data
{
  /* ############################ tag types ############################ */

  public static enum Numbers /* explicit values, formatted from value name */
  {
    Bool, Nat, Int, Rat;
  }

  public static enum Shape /* explicit values, formatted from value name */
  {
    List, Bag, Set;
  }

  /* ############################ base classes ############################ */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class FunctionId implements Cloneable, Formattable
  {
    public FunctionId doclone()
    {
      FunctionId result = null;
      try
      {
        result = (FunctionId) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    public FunctionId initFrom(Object from)
    {
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class Type implements Cloneable, Formattable
  {
    public Type doclone()
    {
      Type result = null;
      try
      {
        result = (Type) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    public Type initFrom(Object from)
    {
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class Variable implements Cloneable, Formattable
  {
    public Variable doclone()
    {
      Variable result = null;
      try
      {
        result = (Variable) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    public Variable initFrom(Object from)
    {
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class Value implements Cloneable, Formattable
  {
    public Value doclone()
    {
      Value result = null;
      try
      {
        result = (Value) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    public Value initFrom(Object from)
    {
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class Selector implements Cloneable, Formattable
  {
    public Selector doclone()
    {
      Selector result = null;
      try
      {
        result = (Selector) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    public Selector initFrom(Object from)
    {
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class PseudoNumberValue extends Value
  {
    @Override
    public PseudoNumberValue doclone()
    {
      PseudoNumberValue result = null;
      try
      {
        result = (PseudoNumberValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public PseudoNumberValue initFrom(Object from)
    {
      super.initFrom(from);
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class CollectionValue extends Value
  {
    @Override
    public CollectionValue doclone()
    {
      CollectionValue result = null;
      try
      {
        result = (CollectionValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public CollectionValue initFrom(Object from)
    {
      super.initFrom(from);
      return this;
    }
  }

  /* ############################ node types ############################ */

  /*                    ---------- node type FunctionId ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class FunctionName extends FunctionId
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public FunctionName(String name)
    {
      if (name == null)
        throw new NullPointerException("FunctionName$name");
      this.name = name;
    }

    private FunctionName()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public FunctionName doclone()
    {
      FunctionName result = null;
      try
      {
        result = (FunctionName) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "name";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof FunctionName)) // this includes 'null'
        return false;
      return x_equals((FunctionName) __obj);
    }

    public boolean x_equals(FunctionName FunctionName)
    {
      if (this.name != FunctionName.name)
      {
        if (this.name == null || FunctionName.name == null)
          return false;
        else if (!this.name.equals(FunctionName.name))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = FunctionName.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((name == null) ? 0 : name.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public FunctionName initFrom(Object initsource)
    {
      if (initsource instanceof FunctionName) // this includes the case initsource == null
      {
        FunctionName source = (FunctionName) initsource;
        name = source.name;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD name ---
    protected String       name;
    /* constructor ensures  C+0: .name !== null */

    public String get_name()
    {
      return name;
    }

    public FunctionName with_name(String name)
    {
      if (name == null) throw new NullPointerException("FunctionName$name");
      FunctionName result = doclone();
      result.name = name;
      return result;
    }

    public static Pattern<FunctionName> get_name(Pattern<? super String> P)
    { return FunctionPatterns.transform(FunctionName::get_name, P); }

  } // end class FunctionName



  /*                    ---------- node type OperatorSymbol ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class OperatorSymbol extends FunctionId
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public OperatorSymbol(Object symbol)
    {
      if (symbol == null)
        throw new NullPointerException("OperatorSymbol$symbol");
      this.symbol = symbol;
    }

    private OperatorSymbol()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public OperatorSymbol doclone()
    {
      OperatorSymbol result = null;
      try
      {
        result = (OperatorSymbol) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "symbol";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof OperatorSymbol)) // this includes 'null'
        return false;
      return x_equals((OperatorSymbol) __obj);
    }

    public boolean x_equals(OperatorSymbol OperatorSymbol)
    {
      if (this.symbol != OperatorSymbol.symbol)
      {
        if (this.symbol == null || OperatorSymbol.symbol == null)
          return false;
        else if (!this.symbol.equals(OperatorSymbol.symbol))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = OperatorSymbol.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((symbol == null) ? 0 : symbol.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public OperatorSymbol initFrom(Object initsource)
    {
      if (initsource instanceof OperatorSymbol) // this includes the case initsource == null
      {
        OperatorSymbol source = (OperatorSymbol) initsource;
        symbol = source.symbol;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD symbol ---
    protected Object       symbol;
    /* constructor ensures  C+0: .symbol !== null */

    public Object get_symbol()
    {
      return symbol;
    }

    public OperatorSymbol with_symbol(Object symbol)
    {
      if (symbol == null) throw new NullPointerException("OperatorSymbol$symbol");
      OperatorSymbol result = doclone();
      result.symbol = symbol;
      return result;
    }

    public static Pattern<OperatorSymbol> get_symbol(Pattern<? super Object> P)
    { return FunctionPatterns.transform(OperatorSymbol::get_symbol, P); }

  } // end class OperatorSymbol



  /*                    ---------- node type Type ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class AllType extends Type
  {
    /* ---------- constructors ---------- */

    public AllType()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public AllType doclone()
    {
      AllType result = null;
      try
      {
        result = (AllType) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'All'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof AllType)) // this includes 'null'
        return false;
      return x_equals((AllType) __obj);
    }

    public boolean x_equals(AllType AllType)
    {
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = AllType.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /* --------------- initFrom --------------- */

    @Override
    public AllType initFrom(Object initsource)
    {
      super.initFrom(initsource);
      return this;
    }

  } // end class AllType



  /*                    ---------- node type Type ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class EmptyType extends Type
  {
    /* ---------- constructors ---------- */

    public EmptyType()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public EmptyType doclone()
    {
      EmptyType result = null;
      try
      {
        result = (EmptyType) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'Empty'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof EmptyType)) // this includes 'null'
        return false;
      return x_equals((EmptyType) __obj);
    }

    public boolean x_equals(EmptyType EmptyType)
    {
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = EmptyType.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /* --------------- initFrom --------------- */

    @Override
    public EmptyType initFrom(Object initsource)
    {
      super.initFrom(initsource);
      return this;
    }

  } // end class EmptyType



  /*                    ---------- node type Type ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class NumericType extends Type
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public NumericType(Data.Numbers numbers)
    {
      if (numbers == null)
        throw new NullPointerException("NumericType$numbers");
      this.numbers = numbers;
    }

    private NumericType()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public NumericType doclone()
    {
      NumericType result = null;
      try
      {
        result = (NumericType) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'Num';'('numbers')'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof NumericType)) // this includes 'null'
        return false;
      return x_equals((NumericType) __obj);
    }

    public boolean x_equals(NumericType NumericType)
    {
      if (this.numbers != NumericType.numbers)
      {
        if (this.numbers == null || NumericType.numbers == null)
          return false;
        else if (!this.numbers.equals(NumericType.numbers))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = NumericType.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((numbers == null) ? 0 : numbers.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public NumericType initFrom(Object initsource)
    {
      if (initsource instanceof NumericType) // this includes the case initsource == null
      {
        NumericType source = (NumericType) initsource;
        numbers = source.numbers;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD numbers ---
    protected Data.Numbers       numbers;
    /* constructor ensures  C+0: .numbers !== null */

    public Data.Numbers get_numbers()
    {
      return numbers;
    }

    public NumericType with_numbers(Data.Numbers numbers)
    {
      if (numbers == null) throw new NullPointerException("NumericType$numbers");
      NumericType result = doclone();
      result.numbers = numbers;
      return result;
    }

    public static Pattern<NumericType> get_numbers(Pattern<? super Data.Numbers> P)
    { return FunctionPatterns.transform(NumericType::get_numbers, P); }

  } // end class NumericType



  /*                    ---------- node type Type ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class ProductType extends Type
  {
    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public ProductType doclone()
    {
      ProductType result = null;
      try
      {
        result = (ProductType) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'Product';fields{$from '=' $to}['(',',' ,')']";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof ProductType)) // this includes 'null'
        return false;
      return x_equals((ProductType) __obj);
    }

    public boolean x_equals(ProductType ProductType)
    {
      if (this.fields != ProductType.fields)
      {
        if (this.fields == null || ProductType.fields == null)
          return false;
        else if (!this.fields.equals(ProductType.fields))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = ProductType.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((fields == null) ? 0 : fields.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public ProductType initFrom(Object initsource)
    {
      if (initsource instanceof ProductType) // this includes the case initsource == null
      {
        ProductType source = (ProductType) initsource;
        fields = source.fields;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD fields ---
    protected CheckedMap_RD<Selector, Type> fields = new CheckedMap_RD<Selector, Type>();

    public CheckedMap_RD<Selector, Type> get_fields()
    {
      return fields;
    }

    public ProductType with_fields(CheckedMap_RD<Selector, Type> fields)
    {
      if (fields == null) throw new NullPointerException("ProductType$fields");
      ProductType result = doclone();
      result.fields = fields;
      return result;
    }

    public void put_fields(Selector key, Type value)
    {
      fields.put(key, value);
    }

    public boolean containsKey_fields(Selector key)
    {
      return fields.containsKey(key);
    }

    /** The deprecated Visitor-pattern. */
    @Deprecated
    public void descend_fields(MATCH_ONLY_00 matcher)
    {
      for (Map.Entry<Selector, Type> entry : fields.entrySet())
      {
        matcher.match(entry.getKey());
        matcher.match(entry.getValue());
      }
    }

    public static Pattern<ProductType> get_fields(Pattern<? super CheckedMap_RD<Selector, Type>> P)
    { return FunctionPatterns.transform(ProductType::get_fields, P); }

  } // end class ProductType



  /*                    ---------- node type Type ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class SumType extends Type
  {
    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public SumType doclone()
    {
      SumType result = null;
      try
      {
        result = (SumType) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "$java 'DataFormats.format'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof SumType)) // this includes 'null'
        return false;
      return x_equals((SumType) __obj);
    }

    public boolean x_equals(SumType SumType)
    {
      if (this.cases != SumType.cases)
      {
        if (this.cases == null || SumType.cases == null)
          return false;
        else if (!this.cases.equals(SumType.cases))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = SumType.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((cases == null) ? 0 : cases.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public SumType initFrom(Object initsource)
    {
      if (initsource instanceof SumType) // this includes the case initsource == null
      {
        SumType source = (SumType) initsource;
        cases = source.cases;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD cases ---
    protected CheckedMap_RD<Tag, Type> cases = new CheckedMap_RD<Tag, Type>();

    public CheckedMap_RD<Tag, Type> get_cases()
    {
      return cases;
    }

    public SumType with_cases(CheckedMap_RD<Tag, Type> cases)
    {
      if (cases == null) throw new NullPointerException("SumType$cases");
      SumType result = doclone();
      result.cases = cases;
      return result;
    }

    public void put_cases(Tag key, Type value)
    {
      cases.put(key, value);
    }

    public boolean containsKey_cases(Tag key)
    {
      return cases.containsKey(key);
    }

    /** The deprecated Visitor-pattern. */
    @Deprecated
    public void descend_cases(MATCH_ONLY_00 matcher)
    {
      for (Map.Entry<Tag, Type> entry : cases.entrySet())
      {
        matcher.match(entry.getKey());
        matcher.match(entry.getValue());
      }
    }

    public static Pattern<SumType> get_cases(Pattern<? super CheckedMap_RD<Tag, Type>> P)
    { return FunctionPatterns.transform(SumType::get_cases, P); }

  } // end class SumType



  /*                    ---------- node type Type ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class CollectionType extends Type
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public CollectionType(Data.Shape shape, boolean optional, Type element)
    {
      if (shape == null)
        throw new NullPointerException("CollectionType$shape");
      this.shape = shape;
      this.optional = optional;
      if (element == null)
        throw new NullPointerException("CollectionType$element");
      this.element = element;
    }

    private CollectionType()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public CollectionType doclone()
    {
      CollectionType result = null;
      try
      {
        result = (CollectionType) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'Collection''('|shape',' ;optional',' ;element|')'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof CollectionType)) // this includes 'null'
        return false;
      return x_equals((CollectionType) __obj);
    }

    public boolean x_equals(CollectionType CollectionType)
    {
      if (this.optional != CollectionType.optional)
        return false;
      if (this.shape != CollectionType.shape)
      {
        if (this.shape == null || CollectionType.shape == null)
          return false;
        else if (!this.shape.equals(CollectionType.shape))
          return false;
      }
      if (this.element != CollectionType.element)
      {
        if (this.element == null || CollectionType.element == null)
          return false;
        else if (!this.element.equals(CollectionType.element))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = CollectionType.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ (optional ? 1 : 0) ^ ((shape == null) ? 0 : shape.hashCode()) ^ ((element == null) ? 0 : element.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public CollectionType initFrom(Object initsource)
    {
      if (initsource instanceof CollectionType) // this includes the case initsource == null
      {
        CollectionType source = (CollectionType) initsource;
        shape = source.shape;
        optional = source.optional;
        element = source.element;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD shape ---
    protected Data.Shape       shape;
    /* constructor ensures  C+0: .shape !== null */

    public Data.Shape get_shape()
    {
      return shape;
    }

    public CollectionType with_shape(Data.Shape shape)
    {
      if (shape == null) throw new NullPointerException("CollectionType$shape");
      CollectionType result = doclone();
      result.shape = shape;
      return result;
    }

    // --------------- FIELD optional ---
    protected boolean       optional;

    public boolean get_optional()
    {
      return optional;
    }

    public CollectionType with_optional(boolean optional)
    {
      CollectionType result = doclone();
      result.optional = optional;
      return result;
    }

    // --------------- FIELD element ---
    protected Type       element;
    /* constructor ensures  C+0: .element !== null */

    public Type get_element()
    {
      return element;
    }

    public CollectionType with_element(Type element)
    {
      if (element == null) throw new NullPointerException("CollectionType$element");
      CollectionType result = doclone();
      result.element = element;
      return result;
    }

    public static Pattern<CollectionType> get_shape(Pattern<? super Data.Shape> P)
    { return FunctionPatterns.transform(CollectionType::get_shape, P); }
    public static Pattern<CollectionType> get_optional(Pattern<? super Boolean> P)
    { return FunctionPatterns.transform(CollectionType::get_optional, P); }
    public static Pattern<CollectionType> get_element(Pattern<? super Type> P)
    { return FunctionPatterns.transform(CollectionType::get_element, P); }

  } // end class CollectionType



  /*                    ---------- node type Variable ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class NamedVariable extends Variable
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public NamedVariable(String name)
    {
      if (name == null)
        throw new NullPointerException("NamedVariable$name");
      this.name = name;
    }

    private NamedVariable()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public NamedVariable doclone()
    {
      NamedVariable result = null;
      try
      {
        result = (NamedVariable) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "name";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof NamedVariable)) // this includes 'null'
        return false;
      return x_equals((NamedVariable) __obj);
    }

    public boolean x_equals(NamedVariable NamedVariable)
    {
      if (this.name != NamedVariable.name)
      {
        if (this.name == null || NamedVariable.name == null)
          return false;
        else if (!this.name.equals(NamedVariable.name))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = NamedVariable.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((name == null) ? 0 : name.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public NamedVariable initFrom(Object initsource)
    {
      if (initsource instanceof NamedVariable) // this includes the case initsource == null
      {
        NamedVariable source = (NamedVariable) initsource;
        name = source.name;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD name ---
    protected String       name;
    /* constructor ensures  C+0: .name !== null */

    public String get_name()
    {
      return name;
    }

    public NamedVariable with_name(String name)
    {
      if (name == null) throw new NullPointerException("NamedVariable$name");
      NamedVariable result = doclone();
      result.name = name;
      return result;
    }

    public static Pattern<NamedVariable> get_name(Pattern<? super String> P)
    { return FunctionPatterns.transform(NamedVariable::get_name, P); }

  } // end class NamedVariable



  /*                    ---------- node type Variable ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class AnonymousVariable extends Variable
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public AnonymousVariable(Id id)
    {
      if (id == null)
        throw new NullPointerException("AnonymousVariable$id");
      this.id = id;
    }

    private AnonymousVariable()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public AnonymousVariable doclone()
    {
      AnonymousVariable result = null;
      try
      {
        result = (AnonymousVariable) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "id";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof AnonymousVariable)) // this includes 'null'
        return false;
      return x_equals((AnonymousVariable) __obj);
    }

    public boolean x_equals(AnonymousVariable AnonymousVariable)
    {
      if (this.id != AnonymousVariable.id)
      {
        if (this.id == null || AnonymousVariable.id == null)
          return false;
        else if (!this.id.equals(AnonymousVariable.id))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = AnonymousVariable.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((id == null) ? 0 : id.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public AnonymousVariable initFrom(Object initsource)
    {
      if (initsource instanceof AnonymousVariable) // this includes the case initsource == null
      {
        AnonymousVariable source = (AnonymousVariable) initsource;
        id = source.id;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD id ---
    protected Id       id;
    /* constructor ensures  C+0: .id !== null */

    public Id get_id()
    {
      return id;
    }

    public AnonymousVariable with_id(Id id)
    {
      if (id == null) throw new NullPointerException("AnonymousVariable$id");
      AnonymousVariable result = doclone();
      result.id = id;
      return result;
    }

    public static Pattern<AnonymousVariable> get_id(Pattern<? super Id> P)
    { return FunctionPatterns.transform(AnonymousVariable::get_id, P); }

  } // end class AnonymousVariable



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class NumberValue extends PseudoNumberValue
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public NumberValue(Rational value)
    {
      if (value == null)
        throw new NullPointerException("NumberValue$value");
      this.value = value;
    }

    private NumberValue()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public NumberValue doclone()
    {
      NumberValue result = null;
      try
      {
        result = (NumberValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return DataFormats.decimal(value,20);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof NumberValue)) // this includes 'null'
        return false;
      return x_equals((NumberValue) __obj);
    }

    public boolean x_equals(NumberValue NumberValue)
    {
      if (this.value != NumberValue.value)
      {
        if (this.value == null || NumberValue.value == null)
          return false;
        else if (!this.value.equals(NumberValue.value))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = NumberValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((value == null) ? 0 : value.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public NumberValue initFrom(Object initsource)
    {
      if (initsource instanceof NumberValue) // this includes the case initsource == null
      {
        NumberValue source = (NumberValue) initsource;
        value = source.value;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD value ---
    protected Rational       value;
    /* constructor ensures  C+0: .value !== null */

    public Rational get_value()
    {
      return value;
    }

    public NumberValue with_value(Rational value)
    {
      if (value == null) throw new NullPointerException("NumberValue$value");
      NumberValue result = doclone();
      result.value = value;
      return result;
    }

    public static Pattern<NumberValue> get_value(Pattern<? super Rational> P)
    { return FunctionPatterns.transform(NumberValue::get_value, P); }

  } // end class NumberValue



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class NaNValue extends PseudoNumberValue
  {
    /* ---------- constructors ---------- */

    public NaNValue()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public NaNValue doclone()
    {
      NaNValue result = null;
      try
      {
        result = (NaNValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'NaN'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof NaNValue)) // this includes 'null'
        return false;
      return x_equals((NaNValue) __obj);
    }

    public boolean x_equals(NaNValue NaNValue)
    {
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = NaNValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /* --------------- initFrom --------------- */

    @Override
    public NaNValue initFrom(Object initsource)
    {
      super.initFrom(initsource);
      return this;
    }

  } // end class NaNValue



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class RecordValue extends Value
  {
    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public RecordValue doclone()
    {
      RecordValue result = null;
      try
      {
        result = (RecordValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'Record'fields{$from '=' $to}['(',',' ,')']";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof RecordValue)) // this includes 'null'
        return false;
      return x_equals((RecordValue) __obj);
    }

    public boolean x_equals(RecordValue RecordValue)
    {
      if (this.fields != RecordValue.fields)
      {
        if (this.fields == null || RecordValue.fields == null)
          return false;
        else if (!this.fields.equals(RecordValue.fields))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = RecordValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((fields == null) ? 0 : fields.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public RecordValue initFrom(Object initsource)
    {
      if (initsource instanceof RecordValue) // this includes the case initsource == null
      {
        RecordValue source = (RecordValue) initsource;
        fields = source.fields;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD fields ---
    protected CheckedMap_RD<Selector, Value> fields = new CheckedMap_RD<Selector, Value>();

    public CheckedMap_RD<Selector, Value> get_fields()
    {
      return fields;
    }

    public RecordValue with_fields(CheckedMap_RD<Selector, Value> fields)
    {
      if (fields == null) throw new NullPointerException("RecordValue$fields");
      RecordValue result = doclone();
      result.fields = fields;
      return result;
    }

    public void put_fields(Selector key, Value value)
    {
      fields.put(key, value);
    }

    public boolean containsKey_fields(Selector key)
    {
      return fields.containsKey(key);
    }

    /** The deprecated Visitor-pattern. */
    @Deprecated
    public void descend_fields(MATCH_ONLY_00 matcher)
    {
      for (Map.Entry<Selector, Value> entry : fields.entrySet())
      {
        matcher.match(entry.getKey());
        matcher.match(entry.getValue());
      }
    }

    public static Pattern<RecordValue> get_fields(Pattern<? super CheckedMap_RD<Selector, Value>> P)
    { return FunctionPatterns.transform(RecordValue::get_fields, P); }

  } // end class RecordValue



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class TaggedValue extends Value
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public TaggedValue(Tag tag, Value argument)
    {
      if (tag == null)
        throw new NullPointerException("TaggedValue$tag");
      this.tag = tag;
      if (argument == null)
        throw new NullPointerException("TaggedValue$argument");
      this.argument = argument;
    }

    private TaggedValue()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public TaggedValue doclone()
    {
      TaggedValue result = null;
      try
      {
        result = (TaggedValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'@'tag;'('argument')'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof TaggedValue)) // this includes 'null'
        return false;
      return x_equals((TaggedValue) __obj);
    }

    public boolean x_equals(TaggedValue TaggedValue)
    {
      if (this.tag != TaggedValue.tag)
      {
        if (this.tag == null || TaggedValue.tag == null)
          return false;
        else if (!this.tag.equals(TaggedValue.tag))
          return false;
      }
      if (this.argument != TaggedValue.argument)
      {
        if (this.argument == null || TaggedValue.argument == null)
          return false;
        else if (!this.argument.equals(TaggedValue.argument))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = TaggedValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((tag == null) ? 0 : tag.hashCode()) ^ ((argument == null) ? 0 : argument.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public TaggedValue initFrom(Object initsource)
    {
      if (initsource instanceof TaggedValue) // this includes the case initsource == null
      {
        TaggedValue source = (TaggedValue) initsource;
        tag = source.tag;
        argument = source.argument;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD tag ---
    protected Tag       tag;
    /* constructor ensures  C+0: .tag !== null */

    public Tag get_tag()
    {
      return tag;
    }

    public TaggedValue with_tag(Tag tag)
    {
      if (tag == null) throw new NullPointerException("TaggedValue$tag");
      TaggedValue result = doclone();
      result.tag = tag;
      return result;
    }

    // --------------- FIELD argument ---
    protected Value       argument;
    /* constructor ensures  C+0: .argument !== null */

    public Value get_argument()
    {
      return argument;
    }

    public TaggedValue with_argument(Value argument)
    {
      if (argument == null) throw new NullPointerException("TaggedValue$argument");
      TaggedValue result = doclone();
      result.argument = argument;
      return result;
    }

    public static Pattern<TaggedValue> get_tag(Pattern<? super Tag> P)
    { return FunctionPatterns.transform(TaggedValue::get_tag, P); }
    public static Pattern<TaggedValue> get_argument(Pattern<? super Value> P)
    { return FunctionPatterns.transform(TaggedValue::get_argument, P); }

  } // end class TaggedValue



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class ListValue extends CollectionValue
  {
    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public ListValue doclone()
    {
      ListValue result = null;
      try
      {
        result = (ListValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "elements['[',',' ,']']";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof ListValue)) // this includes 'null'
        return false;
      return x_equals((ListValue) __obj);
    }

    public boolean x_equals(ListValue ListValue)
    {
      if (this.elements != ListValue.elements)
      {
        if (this.elements == null || ListValue.elements == null)
          return false;
        else if (!this.elements.equals(ListValue.elements))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = ListValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((elements == null) ? 0 : elements.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public ListValue initFrom(Object initsource)
    {
      if (initsource instanceof ListValue) // this includes the case initsource == null
      {
        ListValue source = (ListValue) initsource;
        elements = source.elements;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD elements ---
    protected CheckedList<Value> elements = new CheckedList<Value>();

    public CheckedList<Value> get_elements()
    {
      return elements;
    }

    public ListValue with_elements(CheckedList<Value> elements)
    {
      if (elements == null) throw new NullPointerException("ListValue$elements");
      ListValue result = doclone();
      result.elements = elements;
      return result;
    }

    /** The deprecated Visitor-pattern. */
    @Deprecated
    public void descend_elements(MATCH_ONLY_00 matcher)
    {
      for (Value e : elements)
        matcher.match(e);
    }

    public static Pattern<ListValue> get_elements(Pattern<? super CheckedList<Value>> P)
    { return FunctionPatterns.transform(ListValue::get_elements, P); }

  } // end class ListValue



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class BagValue extends CollectionValue
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public BagValue(Bag<Value> elements)
    {
      if (elements == null)
        throw new NullPointerException("BagValue$elements");
      this.elements = elements;
    }

    private BagValue()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public BagValue doclone()
    {
      BagValue result = null;
      try
      {
        result = (BagValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "elements";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof BagValue)) // this includes 'null'
        return false;
      return x_equals((BagValue) __obj);
    }

    public boolean x_equals(BagValue BagValue)
    {
      if (this.elements != BagValue.elements)
      {
        if (this.elements == null || BagValue.elements == null)
          return false;
        else if (!this.elements.equals(BagValue.elements))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = BagValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((elements == null) ? 0 : elements.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public BagValue initFrom(Object initsource)
    {
      if (initsource instanceof BagValue) // this includes the case initsource == null
      {
        BagValue source = (BagValue) initsource;
        elements = source.elements;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD elements ---
    protected Bag<Value>       elements;
    /* constructor ensures  C+0: .elements !== null */

    public Bag<Value> get_elements()
    {
      return elements;
    }

    public BagValue with_elements(Bag<Value> elements)
    {
      if (elements == null) throw new NullPointerException("BagValue$elements");
      BagValue result = doclone();
      result.elements = elements;
      return result;
    }

    public static Pattern<BagValue> get_elements(Pattern<? super Bag<Value>> P)
    { return FunctionPatterns.transform(BagValue::get_elements, P); }

  } // end class BagValue



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class ErrorValue extends Value
  {
    /* ---------- constructors ---------- */

    public ErrorValue()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public ErrorValue doclone()
    {
      ErrorValue result = null;
      try
      {
        result = (ErrorValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'ERROR'";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof ErrorValue)) // this includes 'null'
        return false;
      return x_equals((ErrorValue) __obj);
    }

    public boolean x_equals(ErrorValue ErrorValue)
    {
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = ErrorValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /* --------------- initFrom --------------- */

    @Override
    public ErrorValue initFrom(Object initsource)
    {
      super.initFrom(initsource);
      return this;
    }

  } // end class ErrorValue



  /*                    ---------- node type Tag ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class Tag implements Cloneable, Formattable
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public Tag(String name)
    {
      if (name == null)
        throw new NullPointerException("Tag$name");
      this.name = name;
    }

    private Tag()
    {
    }

    /* ---------- clone ---------- */

    public Tag doclone()
    {
      Tag result = null;
      try
      {
        result = (Tag) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "name";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof Tag)) // this includes 'null'
        return false;
      return x_equals((Tag) __obj);
    }

    public boolean x_equals(Tag Tag)
    {
      if (this.name != Tag.name)
      {
        if (this.name == null || Tag.name == null)
          return false;
        else if (!this.name.equals(Tag.name))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = Tag.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((name == null) ? 0 : name.hashCode());
    }

    /* --------------- initFrom --------------- */

    public Tag initFrom(Object initsource)
    {
      if (initsource instanceof Tag) // this includes the case initsource == null
      {
        Tag source = (Tag) initsource;
        name = source.name;
      }
      return this;
    }

    // --------------- FIELD name ---
    protected String       name;
    /* constructor ensures  C+0: .name !== null */

    public String get_name()
    {
      return name;
    }

    public Tag with_name(String name)
    {
      if (name == null) throw new NullPointerException("Tag$name");
      Tag result = doclone();
      result.name = name;
      return result;
    }

    public static Pattern<Tag> get_name(Pattern<? super String> P)
    { return FunctionPatterns.transform(Tag::get_name, P); }

  } // end class Tag



  /*                    ---------- node type Value ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class SetValue extends CollectionValue
  {
    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public SetValue doclone()
    {
      SetValue result = null;
      try
      {
        result = (SetValue) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "elements['{',',' ,'}']";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof SetValue)) // this includes 'null'
        return false;
      return x_equals((SetValue) __obj);
    }

    public boolean x_equals(SetValue SetValue)
    {
      if (this.elements != SetValue.elements)
      {
        if (this.elements == null || SetValue.elements == null)
          return false;
        else if (!this.elements.equals(SetValue.elements))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = SetValue.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((elements == null) ? 0 : elements.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public SetValue initFrom(Object initsource)
    {
      if (initsource instanceof SetValue) // this includes the case initsource == null
      {
        SetValue source = (SetValue) initsource;
        elements = source.elements;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD elements ---
    protected CheckedSet<Value> elements = new CheckedSet<Value>();

    public CheckedSet<Value> get_elements()
    {
      return elements;
    }

    public SetValue with_elements(CheckedSet<Value> elements)
    {
      if (elements == null) throw new NullPointerException("SetValue$elements");
      SetValue result = doclone();
      result.elements = elements;
      return result;
    }

    /** The deprecated Visitor-pattern. */
    @Deprecated
    public void descend_elements(MATCH_ONLY_00 matcher)
    {
      for (Value e : elements)
        matcher.match(e);
    }

    public static Pattern<SetValue> get_elements(Pattern<? super CheckedSet<Value>> P)
    { return FunctionPatterns.transform(SetValue::get_elements, P); }

  } // end class SetValue



  /*                    ---------- node type DistributionId ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class DistributionId implements Cloneable, Formattable
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public DistributionId(String name)
    {
      if (name == null)
        throw new NullPointerException("DistributionId$name");
      this.name = name;
    }

    private DistributionId()
    {
    }

    /* ---------- clone ---------- */

    public DistributionId doclone()
    {
      DistributionId result = null;
      try
      {
        result = (DistributionId) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'~'name";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return format().toString();
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof DistributionId)) // this includes 'null'
        return false;
      return x_equals((DistributionId) __obj);
    }

    public boolean x_equals(DistributionId DistributionId)
    {
      if (this.name != DistributionId.name)
      {
        if (this.name == null || DistributionId.name == null)
          return false;
        else if (!this.name.equals(DistributionId.name))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = DistributionId.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((name == null) ? 0 : name.hashCode());
    }

    /* --------------- initFrom --------------- */

    public DistributionId initFrom(Object initsource)
    {
      if (initsource instanceof DistributionId) // this includes the case initsource == null
      {
        DistributionId source = (DistributionId) initsource;
        name = source.name;
      }
      return this;
    }

    // --------------- FIELD name ---
    protected String       name;
    /* constructor ensures  C+0: .name !== null */

    public String get_name()
    {
      return name;
    }

    public DistributionId with_name(String name)
    {
      if (name == null) throw new NullPointerException("DistributionId$name");
      DistributionId result = doclone();
      result.name = name;
      return result;
    }

    public static Pattern<DistributionId> get_name(Pattern<? super String> P)
    { return FunctionPatterns.transform(DistributionId::get_name, P); }

  } // end class DistributionId



  /*                    ---------- node type Id ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class Id implements Cloneable, Formattable
  {

    /* ---------- clone ---------- */

    public Id doclone()
    {
      Id result = null;
      try
      {
        result = (Id) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    @Override
    public String toString()
    {
      return "_" + Integer.toString(System.identityHashCode(this),36);
    }

    public Id initFrom(Object from)
    {
      return this;
    }
  }



  /*                    ---------- node type Selector ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class NamedSelector extends Selector
  {
    /* ---------- constructors ---------- */

    /** The full argument constructor.  */
    public NamedSelector(String name)
    {
      if (name == null)
        throw new NullPointerException("NamedSelector$name");
      this.name = name;
    }

    private NamedSelector()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public NamedSelector doclone()
    {
      NamedSelector result = null;
      try
      {
        result = (NamedSelector) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "name";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof NamedSelector)) // this includes 'null'
        return false;
      return x_equals((NamedSelector) __obj);
    }

    public boolean x_equals(NamedSelector NamedSelector)
    {
      if (this.name != NamedSelector.name)
      {
        if (this.name == null || NamedSelector.name == null)
          return false;
        else if (!this.name.equals(NamedSelector.name))
          return false;
      }
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = NamedSelector.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((name == null) ? 0 : name.hashCode());
    }

    /* --------------- initFrom --------------- */

    @Override
    public NamedSelector initFrom(Object initsource)
    {
      if (initsource instanceof NamedSelector) // this includes the case initsource == null
      {
        NamedSelector source = (NamedSelector) initsource;
        name = source.name;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD name ---
    protected String       name;
    /* constructor ensures  C+0: .name !== null */

    public String get_name()
    {
      return name;
    }

    public NamedSelector with_name(String name)
    {
      if (name == null) throw new NullPointerException("NamedSelector$name");
      NamedSelector result = doclone();
      result.name = name;
      return result;
    }

    public static Pattern<NamedSelector> get_name(Pattern<? super String> P)
    { return FunctionPatterns.transform(NamedSelector::get_name, P); }

  } // end class NamedSelector



  /*                    ---------- node type Selector ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class PositionalSelector extends Selector
  {
    /* ---------- constructors ---------- */

    public PositionalSelector(int index)
    {
      this.index = index;
    }

    private PositionalSelector()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public PositionalSelector doclone()
    {
      PositionalSelector result = null;
      try
      {
        result = (PositionalSelector) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* --------------- initFrom --------------- */

    @Override
    public PositionalSelector initFrom(Object initsource)
    {
      if (initsource instanceof PositionalSelector) // this includes the case initsource == null
      {
        PositionalSelector source = (PositionalSelector) initsource;
        index = source.index;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD index ---
    protected int       index;

    public int get_index()
    {
      return index;
    }

    public PositionalSelector with_index(int index)
    {
      PositionalSelector result = doclone();
      result.index = index;
      return result;
    }

    public static Pattern<PositionalSelector> get_index(Pattern<? super Integer> P)
    { return FunctionPatterns.transform(PositionalSelector::get_index, P); }

  } // end class PositionalSelector



  /*                    ---------- node type Selector ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class PartialPositionalSelector extends PositionalSelector
  {
    /* ---------- constructors ---------- */

    public PartialPositionalSelector(int index)
    {
      super(index);
    }

    private PartialPositionalSelector()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public PartialPositionalSelector doclone()
    {
      PartialPositionalSelector result = null;
      try
      {
        result = (PartialPositionalSelector) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'#'index";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof PartialPositionalSelector)) // this includes 'null'
        return false;
      return x_equals((PartialPositionalSelector) __obj);
    }

    public boolean x_equals(PartialPositionalSelector PartialPositionalSelector)
    {
      if (this.index != PartialPositionalSelector.index)
        return false;
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = PartialPositionalSelector.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ index;
    }

    /* --------------- initFrom --------------- */

    @Override
    public PartialPositionalSelector initFrom(Object initsource)
    {
      super.initFrom(initsource);
      return this;
    }

  } // end class PartialPositionalSelector



  /*                    ---------- node type Selector ---------- */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class TotalPositionalSelector extends PositionalSelector
  {
    /* ---------- constructors ---------- */

    public TotalPositionalSelector(int index, int total)
    {
      super(index);
      this.total = total;
    }

    private TotalPositionalSelector()
    {
    }

    /* ---------- clone ---------- */

    /** {@link #doclone} is {@code override}n, therefore it returns exactly the same type.  */
    @Override
    public TotalPositionalSelector doclone()
    {
      TotalPositionalSelector result = null;
      try
      {
        result = (TotalPositionalSelector) super.clone();
      } catch (CloneNotSupportedException e)
      { /* intentionally ignored exception */
      }
      return result;
    }

    /* ---------- format ---------- */

    public static String getFormatHint()
    {
      return "'#'index'/'total";
    }

    @Override
    public Format format()
    {
      return Data.toFormat(this);
    }

    /* ---------- equals ---------- */

    @Override
    public boolean equals(Object __obj)
    {
      if (__obj == this)
        return true;
      if (!(__obj instanceof TotalPositionalSelector)) // this includes 'null'
        return false;
      return x_equals((TotalPositionalSelector) __obj);
    }

    public boolean x_equals(TotalPositionalSelector TotalPositionalSelector)
    {
      if (this.total != TotalPositionalSelector.total)
        return false;
      if (this.index != TotalPositionalSelector.index)
        return false;
      return true;
    }

    /* ---------- hashCode ---------- */

    protected static final int BASE_HASH = TotalPositionalSelector.class.hashCode();

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ total ^ index;
    }

    /* --------------- initFrom --------------- */

    @Override
    public TotalPositionalSelector initFrom(Object initsource)
    {
      if (initsource instanceof TotalPositionalSelector) // this includes the case initsource == null
      {
        TotalPositionalSelector source = (TotalPositionalSelector) initsource;
        total = source.total;
      }
      super.initFrom(initsource);
      return this;
    }

    // --------------- FIELD total ---
    protected int       total;

    public int get_total()
    {
      return total;
    }

    public TotalPositionalSelector with_total(int total)
    {
      TotalPositionalSelector result = doclone();
      result.total = total;
      return result;
    }

    public static Pattern<TotalPositionalSelector> get_total(Pattern<? super Integer> P)
    { return FunctionPatterns.transform(TotalPositionalSelector::get_total, P); }

  } // end class TotalPositionalSelector

  /* ############################ Visitor/Walker ############################ */

  /** Visitor for precondition-based dispatch.  */
  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static abstract class MATCH_ONLY_00
  {
    public MATCH_ONLY_00 compile()
    {
      return this;
    }

    public void match(Object instance)
    {
      /* level 1: one action per "central" type */ if (instance instanceof FunctionId) match((FunctionId) instance);
      else if (instance instanceof Type) match((Type) instance);
      else if (instance instanceof Variable) match((Variable) instance);
      else if (instance instanceof Value) match((Value) instance);
      else if (instance instanceof DistributionId) match((DistributionId) instance);
      else if (instance instanceof Tag) match((Tag) instance);
      else if (instance instanceof Id) match((Id) instance);
      else if (instance instanceof Selector) match((Selector) instance);
      else if (instance instanceof Rational) action((Rational) instance);
      else if (instance instanceof DataFormats) action((DataFormats) instance);
      else if (instance instanceof Bag) action((Bag<Value>) instance);
      else foreignObject(instance);
    }

    protected void foreignObject(Object alien)
    {
      throw new IllegalArgumentException("object \"" + alien + "\" not part of the  model \"Data\".");
    }

    public void nomatch(Object instance)
    {
      if (!partial)
        throw new IllegalArgumentException("no action defined for " + instance);
    }

    /* ---------------- actions ---------------- */

    protected void action(FunctionId instance)
    {
      nomatch(instance);
    }
    protected void action(FunctionName instance)
    {
      // default: the next more generic action
      action((FunctionId) instance);
    }
    protected void action(OperatorSymbol instance)
    {
      // default: the next more generic action
      action((FunctionId) instance);
    }
    protected void action(Type instance)
    {
      nomatch(instance);
    }
    protected void action(AllType instance)
    {
      // default: the next more generic action
      action((Type) instance);
    }
    protected void action(EmptyType instance)
    {
      // default: the next more generic action
      action((Type) instance);
    }
    protected void action(NumericType instance)
    {
      // default: the next more generic action
      action((Type) instance);
    }
    protected void action(ProductType instance)
    {
      // default: the next more generic action
      action((Type) instance);
    }
    protected void action(SumType instance)
    {
      // default: the next more generic action
      action((Type) instance);
    }
    protected void action(CollectionType instance)
    {
      // default: the next more generic action
      action((Type) instance);
    }
    protected void action(Variable instance)
    {
      nomatch(instance);
    }
    protected void action(NamedVariable instance)
    {
      // default: the next more generic action
      action((Variable) instance);
    }
    protected void action(AnonymousVariable instance)
    {
      // default: the next more generic action
      action((Variable) instance);
    }
    protected void action(Value instance)
    {
      nomatch(instance);
    }
    protected void action(PseudoNumberValue instance)
    {
      // default: the next more generic action
      action((Value) instance);
    }
    protected void action(NumberValue instance)
    {
      // default: the next more generic action
      action((PseudoNumberValue) instance);
    }
    protected void action(NaNValue instance)
    {
      // default: the next more generic action
      action((PseudoNumberValue) instance);
    }
    protected void action(RecordValue instance)
    {
      // default: the next more generic action
      action((Value) instance);
    }
    protected void action(TaggedValue instance)
    {
      // default: the next more generic action
      action((Value) instance);
    }
    protected void action(CollectionValue instance)
    {
      // default: the next more generic action
      action((Value) instance);
    }
    protected void action(ListValue instance)
    {
      // default: the next more generic action
      action((CollectionValue) instance);
    }
    protected void action(BagValue instance)
    {
      // default: the next more generic action
      action((CollectionValue) instance);
    }
    protected void action(SetValue instance)
    {
      // default: the next more generic action
      action((CollectionValue) instance);
    }
    protected void action(ErrorValue instance)
    {
      // default: the next more generic action
      action((Value) instance);
    }
    protected void action(DistributionId instance)
    {
      nomatch(instance);
    }
    protected void action(Tag instance)
    {
      nomatch(instance);
    }
    protected void action(Id instance)
    {
      nomatch(instance);
    }
    protected void action(Selector instance)
    {
      nomatch(instance);
    }
    protected void action(NamedSelector instance)
    {
      // default: the next more generic action
      action((Selector) instance);
    }
    protected void action(PositionalSelector instance)
    {
      // default: the next more generic action
      action((Selector) instance);
    }
    protected void action(PartialPositionalSelector instance)
    {
      // default: the next more generic action
      action((PositionalSelector) instance);
    }
    protected void action(TotalPositionalSelector instance)
    {
      // default: the next more generic action
      action((PositionalSelector) instance);
    }

    protected void action(Object instance)
    {
      nomatch(instance);
    }
    protected void action(Rational instance)
    {
      nomatch(instance);
    }
    protected void action(DataFormats instance)
    {
      nomatch(instance);
    }
    protected void action(Bag<Value> instance)
    {
      nomatch(instance);
    }

    /* ---------------- nodes ---------------- */

    public void match(FunctionId instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof FunctionName)
      {
        action((FunctionName) instance);
      }
      else if (instance instanceof OperatorSymbol)
      {
        action((OperatorSymbol) instance);
      }
      else
        action(instance);
    }

    public void match(FunctionName instance)
    {
      action(instance);
    }

    public void match(OperatorSymbol instance)
    {
      action(instance);
    }

    public void match(Type instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof AllType)
      {
        action((AllType) instance);
      }
      else if (instance instanceof EmptyType)
      {
        action((EmptyType) instance);
      }
      else if (instance instanceof NumericType)
      {
        action((NumericType) instance);
      }
      else if (instance instanceof ProductType)
      {
        action((ProductType) instance);
      }
      else if (instance instanceof SumType)
      {
        action((SumType) instance);
      }
      else if (instance instanceof CollectionType)
      {
        action((CollectionType) instance);
      }
      else
        action(instance);
    }

    public void match(AllType instance)
    {
      action(instance);
    }

    public void match(EmptyType instance)
    {
      action(instance);
    }

    public void match(NumericType instance)
    {
      action(instance);
    }

    public void match(ProductType instance)
    {
      action(instance);
    }

    public void match(SumType instance)
    {
      action(instance);
    }

    public void match(CollectionType instance)
    {
      action(instance);
    }

    public void match(Variable instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof NamedVariable)
      {
        action((NamedVariable) instance);
      }
      else if (instance instanceof AnonymousVariable)
      {
        action((AnonymousVariable) instance);
      }
      else
        action(instance);
    }

    public void match(NamedVariable instance)
    {
      action(instance);
    }

    public void match(AnonymousVariable instance)
    {
      action(instance);
    }

    public void match(Value instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof PseudoNumberValue)
      {
        match((PseudoNumberValue) instance);
      }
      else if (instance instanceof RecordValue)
      {
        action((RecordValue) instance);
      }
      else if (instance instanceof TaggedValue)
      {
        action((TaggedValue) instance);
      }
      else if (instance instanceof CollectionValue)
      {
        match((CollectionValue) instance);
      }
      else if (instance instanceof ErrorValue)
      {
        action((ErrorValue) instance);
      }
      else
        action(instance);
    }

    public void match(PseudoNumberValue instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof NumberValue)
      {
        action((NumberValue) instance);
      }
      else if (instance instanceof NaNValue)
      {
        action((NaNValue) instance);
      }
      else
        action(instance);
    }

    public void match(NumberValue instance)
    {
      action(instance);
    }

    public void match(NaNValue instance)
    {
      action(instance);
    }

    public void match(RecordValue instance)
    {
      action(instance);
    }

    public void match(TaggedValue instance)
    {
      action(instance);
    }

    public void match(CollectionValue instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof ListValue)
      {
        action((ListValue) instance);
      }
      else if (instance instanceof BagValue)
      {
        action((BagValue) instance);
      }
      else if (instance instanceof SetValue)
      {
        action((SetValue) instance);
      }
      else
        action(instance);
    }

    public void match(ListValue instance)
    {
      action(instance);
    }

    public void match(BagValue instance)
    {
      action(instance);
    }

    public void match(SetValue instance)
    {
      action(instance);
    }

    public void match(ErrorValue instance)
    {
      action(instance);
    }

    public void match(DistributionId instance)
    {
      action(instance);
    }

    public void match(Tag instance)
    {
      action(instance);
    }

    public void match(Id instance)
    {
      action(instance);
    }

    public void match(Selector instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof NamedSelector)
      {
        action((NamedSelector) instance);
      }
      else if (instance instanceof PositionalSelector)
      {
        match((PositionalSelector) instance);
      }
      else
        action(instance);
    }

    public void match(NamedSelector instance)
    {
      action(instance);
    }

    public void match(PositionalSelector instance)
    {
      /* with hierarchy dispatch on subtype */
      if (instance instanceof PartialPositionalSelector)
      {
        action((PartialPositionalSelector) instance);
      }
      else if (instance instanceof TotalPositionalSelector)
      {
        action((TotalPositionalSelector) instance);
      }
      else
        action(instance);
    }

    public void match(PartialPositionalSelector instance)
    {
      action(instance);
    }

    public void match(TotalPositionalSelector instance)
    {
      action(instance);
    }

    /* partiality for this kind of object  */
    protected boolean partial = true;

    /* debug  */
    protected PrintStream visitorDebugStream = null;

    /* ---------------- edges dispatch all as follows ---------------- */

    public void followAll_elements(ListValue instance)
    {
      for (Value e : instance.elements)
        match(e);
    }

    public void followAll_fields(RecordValue instance)
    {
      for (Map.Entry<Selector, Value> entry : instance.fields.entrySet())
      {
        match(entry.getKey());
        match(entry.getValue());
      }
    }

    public void followAll_fields(ProductType instance)
    {
      for (Map.Entry<Selector, Type> entry : instance.fields.entrySet())
      {
        match(entry.getKey());
        match(entry.getValue());
      }
    }

    public void followAll_cases(SumType instance)
    {
      for (Map.Entry<Tag, Type> entry : instance.cases.entrySet())
      {
        match(entry.getKey());
        match(entry.getValue());
      }
    }

    public void followAll_elements(SetValue instance)
    {
      for (Value e : instance.elements)
        match(e);
    }
  }

  /** Class Visitor. */
  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class Visitor extends MATCH_ONLY_00
  {
    static final Class baseVisitorClass = Visitor.class;

    /** VisitorPattern follow.  */
    public void follow_fields(RecordValue instance)
    {
      followAll_fields(instance);
    }

    /** VisitorPattern follow.  */
    public void follow_fields(ProductType instance)
    {
      followAll_fields(instance);
    }

    /** VisitorPattern follow.  */
    public void follow_cases(SumType instance)
    {
      followAll_cases(instance);
    }

    /** VisitorPattern follow.  */
    public void follow_elements(ListValue instance)
    {
      followAll_elements(instance);
    }

    /** VisitorPattern follow.  */
    public void follow_elements(SetValue instance)
    {
      followAll_elements(instance);
    }

    /* ---------------- actions ---------------- */

    protected void action(NumericType instance)
    {
      /* no nodes */
      action((Type) instance);
    }

    protected void action(ListValue instance)
    {
      /* nodes of edge named "elements" */
      follow_elements(instance);
      action((CollectionValue) instance);
    }

    protected void action(SetValue instance)
    {
      /* nodes of edge named "elements" */
      follow_elements(instance);
      action((CollectionValue) instance);
    }

    protected void action(Value instance)
    {
    }

    protected void action(BagValue instance)
    {
      action((CollectionValue) instance);
    }

    protected void action(RecordValue instance)
    {
      /* nodes of edge named "fields" */
      follow_fields(instance);
      action((Value) instance);
    }

    protected void action(Selector instance)
    {
      /* no nodes */ }

    protected void action(NamedSelector instance)
    {
      /* no nodes */
      action((Selector) instance);
    }

    protected void action(NamedVariable instance)
    {
      /* no nodes */
      action((Variable) instance);
    }

    protected void action(AnonymousVariable instance)
    {
      action((Variable) instance);
    }

    protected void action(PartialPositionalSelector instance)
    {
      /* no nodes */
      action((PositionalSelector) instance);
    }

    protected void action(PseudoNumberValue instance)
    {
      /* no nodes */
      action((Value) instance);
    }

    protected void action(ProductType instance)
    {
      /* nodes of edge named "fields" */
      follow_fields(instance);
      action((Type) instance);
    }

    protected void action(PositionalSelector instance)
    {
      /* no nodes */
      action((Selector) instance);
    }

    protected void action(FunctionName instance)
    {
      /* no nodes */
      action((FunctionId) instance);
    }

    protected void action(DistributionId instance)
    {
      /* no nodes */ }

    protected void action(Variable instance)
    {
      /* no nodes */ }

    protected void action(Tag instance)
    {
      /* no nodes */ }

    protected void action(FunctionId instance)
    {
      /* no nodes */ }

    protected void action(CollectionType instance)
    {
      /* one node "element" of type "Type" */

      match(instance.element);
      action((Type) instance);
    }

    protected void action(EmptyType instance)
    {
      /* no nodes */
      action((Type) instance);
    }

    protected void action(AllType instance)
    {
      /* no nodes */
      action((Type) instance);
    }

    protected void action(Id instance)
    {
      /* no nodes */ }

    protected void action(SumType instance)
    {
      /* nodes of edge named "cases" */
      follow_cases(instance);
      action((Type) instance);
    }

    protected void action(NaNValue instance)
    {
      /* no nodes */
      action((PseudoNumberValue) instance);
    }

    protected void action(CollectionValue instance)
    {
      /* no nodes */
      action((Value) instance);
    }

    protected void action(TaggedValue instance)
    {
      /* two nodes: "tag" of type "Tag"; "argument" of type "Value" */

      match(instance.tag);
      match(instance.argument);
      action((Value) instance);
    }

    protected void action(NumberValue instance)
    {
      /* no nodes */
      action((PseudoNumberValue) instance);
    }

    protected void action(Type instance)
    {
      /* no nodes */ }

    protected void action(OperatorSymbol instance)
    {
      /* no nodes */
      action((FunctionId) instance);
    }

    protected void action(ErrorValue instance)
    {
      /* no nodes */
      action((Value) instance);
    }

    protected void action(TotalPositionalSelector instance)
    {
      /* no nodes */
      action((PositionalSelector) instance);
    }
  }

  /* ############################ Patterns ############################ */

  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class __Patterns
  {
    /**  Go downwards. */
    public static Pattern<Object> cast_ListValue(Pattern<? super ListValue> P)
    { return ReflectionPatterns.forInstancesOf(ListValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<ListValue> term_ListValue(Pattern<? super CollectionValue> BASE, Pattern<? super CheckedList<Value>> ELEMENTS)
    { return Pattern.both(BASE, FunctionPatterns.transform(ListValue::get_elements, ELEMENTS)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_BagValue(Pattern<? super BagValue> P)
    { return ReflectionPatterns.forInstancesOf(BagValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<BagValue> term_BagValue(Pattern<? super CollectionValue> BASE, Pattern<? super Bag<Value>> ELEMENTS)
    { return Pattern.both(BASE, FunctionPatterns.transform(BagValue::get_elements, ELEMENTS)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_CollectionValue(Pattern<? super CollectionValue> P)
    { return ReflectionPatterns.forInstancesOf(CollectionValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<CollectionValue> term_CollectionValue(Pattern<? super Value> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_Value(Pattern<? super Value> P)
    { return ReflectionPatterns.forInstancesOf(Value.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<Value> term_Value(Pattern<Object> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_PartialPositionalSelector(Pattern<? super PartialPositionalSelector> P)
    { return ReflectionPatterns.forInstancesOf(PartialPositionalSelector.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<PartialPositionalSelector> term_PartialPositionalSelector(Pattern<? super PositionalSelector> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_NamedSelector(Pattern<? super NamedSelector> P)
    { return ReflectionPatterns.forInstancesOf(NamedSelector.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<NamedSelector> term_NamedSelector(Pattern<? super Selector> BASE, Pattern<? super String> NAME)
    { return Pattern.both(BASE, FunctionPatterns.transform(NamedSelector::get_name, NAME)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_NumericType(Pattern<? super NumericType> P)
    { return ReflectionPatterns.forInstancesOf(NumericType.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<NumericType> term_NumericType(Pattern<? super Type> BASE, Pattern<? super Data.Numbers> NUMBERS)
    { return Pattern.both(BASE, FunctionPatterns.transform(NumericType::get_numbers, NUMBERS)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_ErrorValue(Pattern<? super ErrorValue> P)
    { return ReflectionPatterns.forInstancesOf(ErrorValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<ErrorValue> term_ErrorValue(Pattern<? super Value> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_EmptyType(Pattern<? super EmptyType> P)
    { return ReflectionPatterns.forInstancesOf(EmptyType.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<EmptyType> term_EmptyType(Pattern<? super Type> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_NaNValue(Pattern<? super NaNValue> P)
    { return ReflectionPatterns.forInstancesOf(NaNValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<NaNValue> term_NaNValue(Pattern<? super PseudoNumberValue> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_Id(Pattern<? super Id> P)
    { return ReflectionPatterns.forInstancesOf(Id.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<Id> term_Id(Pattern<Object> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_PseudoNumberValue(Pattern<? super PseudoNumberValue> P)
    { return ReflectionPatterns.forInstancesOf(PseudoNumberValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<PseudoNumberValue> term_PseudoNumberValue(Pattern<? super Value> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_AnonymousVariable(Pattern<? super AnonymousVariable> P)
    { return ReflectionPatterns.forInstancesOf(AnonymousVariable.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<AnonymousVariable> term_AnonymousVariable(Pattern<? super Variable> BASE, Pattern<? super Id> ID)
    { return Pattern.both(BASE, FunctionPatterns.transform(AnonymousVariable::get_id, ID)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_RecordValue(Pattern<? super RecordValue> P)
    { return ReflectionPatterns.forInstancesOf(RecordValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<RecordValue> term_RecordValue(Pattern<? super Value> BASE, Pattern<? super CheckedMap_RD<Selector, Value>> FIELDS)
    { return Pattern.both(BASE, FunctionPatterns.transform(RecordValue::get_fields, FIELDS)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_Variable(Pattern<? super Variable> P)
    { return ReflectionPatterns.forInstancesOf(Variable.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<Variable> term_Variable(Pattern<Object> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_CollectionType(Pattern<? super CollectionType> P)
    { return ReflectionPatterns.forInstancesOf(CollectionType.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<CollectionType> term_CollectionType(Pattern<? super Type> BASE, Pattern<? super Data.Shape> SHAPE, Pattern<? super Boolean> OPTIONAL, Pattern<? super Type> ELEMENT)
    { return Pattern.both(Pattern.both(Pattern.both(BASE, FunctionPatterns.transform(CollectionType::get_shape, SHAPE)), FunctionPatterns.transform(CollectionType::get_optional, OPTIONAL)), FunctionPatterns.transform(CollectionType::get_element, ELEMENT)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_NumberValue(Pattern<? super NumberValue> P)
    { return ReflectionPatterns.forInstancesOf(NumberValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<NumberValue> term_NumberValue(Pattern<? super PseudoNumberValue> BASE, Pattern<? super Rational> VALUE)
    { return Pattern.both(BASE, FunctionPatterns.transform(NumberValue::get_value, VALUE)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_Selector(Pattern<? super Selector> P)
    { return ReflectionPatterns.forInstancesOf(Selector.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<Selector> term_Selector(Pattern<Object> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_PositionalSelector(Pattern<? super PositionalSelector> P)
    { return ReflectionPatterns.forInstancesOf(PositionalSelector.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<PositionalSelector> term_PositionalSelector(Pattern<? super Selector> BASE, Pattern<? super Integer> INDEX)
    { return Pattern.both(BASE, FunctionPatterns.transform(PositionalSelector::get_index, INDEX)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_FunctionName(Pattern<? super FunctionName> P)
    { return ReflectionPatterns.forInstancesOf(FunctionName.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<FunctionName> term_FunctionName(Pattern<? super FunctionId> BASE, Pattern<? super String> NAME)
    { return Pattern.both(BASE, FunctionPatterns.transform(FunctionName::get_name, NAME)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_DistributionId(Pattern<? super DistributionId> P)
    { return ReflectionPatterns.forInstancesOf(DistributionId.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<DistributionId> term_DistributionId(Pattern<Object> BASE, Pattern<? super String> NAME)
    { return Pattern.both(BASE, FunctionPatterns.transform(DistributionId::get_name, NAME)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_OperatorSymbol(Pattern<? super OperatorSymbol> P)
    { return ReflectionPatterns.forInstancesOf(OperatorSymbol.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<OperatorSymbol> term_OperatorSymbol(Pattern<? super FunctionId> BASE, Pattern<? super Object> SYMBOL)
    { return Pattern.both(BASE, FunctionPatterns.transform(OperatorSymbol::get_symbol, SYMBOL)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_TotalPositionalSelector(Pattern<? super TotalPositionalSelector> P)
    { return ReflectionPatterns.forInstancesOf(TotalPositionalSelector.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<TotalPositionalSelector> term_TotalPositionalSelector(Pattern<? super PositionalSelector> BASE, Pattern<? super Integer> TOTAL)
    { return Pattern.both(BASE, FunctionPatterns.transform(TotalPositionalSelector::get_total, TOTAL)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_Type(Pattern<? super Type> P)
    { return ReflectionPatterns.forInstancesOf(Type.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<Type> term_Type(Pattern<Object> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_NamedVariable(Pattern<? super NamedVariable> P)
    { return ReflectionPatterns.forInstancesOf(NamedVariable.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<NamedVariable> term_NamedVariable(Pattern<? super Variable> BASE, Pattern<? super String> NAME)
    { return Pattern.both(BASE, FunctionPatterns.transform(NamedVariable::get_name, NAME)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_AllType(Pattern<? super AllType> P)
    { return ReflectionPatterns.forInstancesOf(AllType.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<AllType> term_AllType(Pattern<? super Type> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_TaggedValue(Pattern<? super TaggedValue> P)
    { return ReflectionPatterns.forInstancesOf(TaggedValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<TaggedValue> term_TaggedValue(Pattern<? super Value> BASE, Pattern<? super Tag> TAG, Pattern<? super Value> ARGUMENT)
    { return Pattern.both(Pattern.both(BASE, FunctionPatterns.transform(TaggedValue::get_tag, TAG)), FunctionPatterns.transform(TaggedValue::get_argument, ARGUMENT)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_Tag(Pattern<? super Tag> P)
    { return ReflectionPatterns.forInstancesOf(Tag.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<Tag> term_Tag(Pattern<Object> BASE, Pattern<? super String> NAME)
    { return Pattern.both(BASE, FunctionPatterns.transform(Tag::get_name, NAME)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_ProductType(Pattern<? super ProductType> P)
    { return ReflectionPatterns.forInstancesOf(ProductType.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<ProductType> term_ProductType(Pattern<? super Type> BASE, Pattern<? super CheckedMap_RD<Selector, Type>> FIELDS)
    { return Pattern.both(BASE, FunctionPatterns.transform(ProductType::get_fields, FIELDS)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_FunctionId(Pattern<? super FunctionId> P)
    { return ReflectionPatterns.forInstancesOf(FunctionId.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<FunctionId> term_FunctionId(Pattern<Object> BASE)
    { return BASE.narrow(); }

    /**  Go downwards. */
    public static Pattern<Object> cast_SumType(Pattern<? super SumType> P)
    { return ReflectionPatterns.forInstancesOf(SumType.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<SumType> term_SumType(Pattern<? super Type> BASE, Pattern<? super CheckedMap_RD<Tag, Type>> CASES)
    { return Pattern.both(BASE, FunctionPatterns.transform(SumType::get_cases, CASES)); }

    /**  Go downwards. */
    public static Pattern<Object> cast_SetValue(Pattern<? super SetValue> P)
    { return ReflectionPatterns.forInstancesOf(SetValue.class, P); }

    /** Narrowing, FORETERM.  */
    public static Pattern<SetValue> term_SetValue(Pattern<? super CollectionValue> BASE, Pattern<? super CheckedSet<Value>> ELEMENTS)
    { return Pattern.both(BASE, FunctionPatterns.transform(SetValue::get_elements, ELEMENTS)); }

  }

  /* ############################ Formatter ############################ */

  /** Formatter */
  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class __Formatter extends MATCH_ONLY_00
  {
    /** Text to be inserted for null objects.  */
    public static String nulltext = "null";

    /** Default indentation width.  */
    public int    default_indent = 2;

    /** Rendering mode.  */
    public int          mode  = 0;

    protected static final Format format_empty        = Format.empty;

    /** Result variable: yield parameter for the partial methods.  */
    protected Format      result        = format_empty;

    /* ---------------- Text Literals ---------------- */

    protected static final Format ALL                    = Format.literal("All");
    protected static final Format EMPTY                  = Format.literal("Empty");
    protected static final Format NUM                    = Format.literal("Num");
    protected static final Format OPEN_PAREN             = Format.literal("(");
    protected static final Format CLOSE_PAREN            = Format.literal(")");
    protected static final Format PRODUCT                = Format.literal("Product");
    protected static final Format COMMA                  = Format.literal(",");
    protected static final Format SPACE                  = Format.space(1);
    protected static final Format COMMA_SPACE            = Format.append(COMMA, SPACE);
    protected static final Format EQUALS                 = Format.literal("=");
    protected static final Format COLLECTION_NAME        = Format.literal("Collection");
    protected static final Format COLLECTION_OPEN        = Format.append(COLLECTION_NAME, OPEN_PAREN);
    protected static final Format NAN                    = Format.literal("NaN");
    protected static final Format RECORD                 = Format.literal("Record");
    protected static final Format AT                     = Format.literal("@");
    protected static final Format OPEN_BRACKET           = Format.literal("[");
    protected static final Format CLOSE_BRACKET          = Format.literal("]");
    protected static final Format OPEN_BRACE             = Format.literal("{");
    protected static final Format CLOSE_BRACE            = Format.literal("}");
    protected static final Format ERROR                  = Format.literal("ERROR");
    protected static final Format TILDE                  = Format.literal("~");
    protected static final Format HASH                   = Format.literal("#");
    protected static final Format SLASH                  = Format.literal("/");

    protected int getKey()
    {
      return -9999;
    }

    /** Object that this formatter can not handle by itself.  */
    @Override
    protected void foreignObject(Object o)
    {
      this.result = (o instanceof Formattable)
           ? ((Formattable) o).format()
           : Format.literal(String.valueOf(o));
    }

    @Override
    public void nomatch(Object instance)
    {
      foreignObject(instance);
    }

    /** Converts an object to a format using a fresh formatter.  */
    public static Format process(Object instance)
    {
      return new __Formatter().toFormat(instance);
    }

    /** Converts an object to a format; null yields {@link #nulltext}.  */
    protected Format toFormat(Object instance)
    {
      if (instance == null)
        return Format.literal(nulltext);
      match(instance);
      return result;
    }

    /** Formats the object by its string representation.  */
    protected void defaultformat(Object instance)
    {
      this.result = Format.literal(String.valueOf(instance));
    }

    protected Format __throwIt()
    {
      throw new TakeAlternativeException();
    }

    /* ---------- Format with implicit checks ---------- */

    /** Like toFormat(Object), but null objects make the caller take an alternative.  */
    protected Format matchChecked(Object instance)
    {
      if (instance == null)
        throw new TakeAlternativeException();
      match(instance);
      return result;

    }

    /** Formats a string as text; null makes the caller take an alternative.  */
    protected Format matchCheckedString(String s)
    {
      if (s == null)
        throw new TakeAlternativeException();
      return Formats.text(s);
    }

    // toFormat  -----------------------------
    protected Format toFormat(FunctionId instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(FunctionId instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(FunctionName instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(FunctionName instance)
    {

      this.result = Formats.text(instance.get_name());
    }

    // toFormat  -----------------------------
    protected Format toFormat(OperatorSymbol instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(OperatorSymbol instance)
    {

      this.result = this.toFormat(instance.get_symbol());
    }

    // toFormat  -----------------------------
    protected Format toFormat(Type instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(Type instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(AllType instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(AllType instance)
    {

      this.result = ALL;
    }

    // toFormat  -----------------------------
    protected Format toFormat(EmptyType instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(EmptyType instance)
    {

      this.result = EMPTY;
    }

    // toFormat  -----------------------------
    protected Format toFormat(NumericType instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(NumericType instance)
    {

      this.result = Format.line(NUM,Format.append(OPEN_PAREN,this.toFormat(instance.get_numbers()),CLOSE_PAREN));
    }

    // toFormat  -----------------------------
    protected Format toFormat(ProductType instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(ProductType instance)
    {

      this.result = Format.line(PRODUCT,Formats.list(OPEN_PAREN,CompoundConstructor.block,COMMA_SPACE,CompoundConstructor.block,CLOSE_PAREN,instance.get_fields().entrySet().stream().map(e -> Format.append(this.toFormat(e.getKey()),SPACE,EQUALS,SPACE,this.toFormat(e.getValue()))).collect(Collectors.toList())));
    }

    // toFormat  -----------------------------
    protected Format toFormat(SumType instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(SumType instance)
    {

      this.result = DataFormats.format(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(CollectionType instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(CollectionType instance)
    {

      this.result = Format.beside(
      COLLECTION_OPEN
      ,Format.line(
      Format.append(this.toFormat(instance.get_shape()),COMMA,SPACE)
      ,Format.append(Format.literal(""+instance.get_optional()),COMMA,SPACE)
      ,this.toFormat(instance.get_element()))
      ,CLOSE_PAREN);
    }

    // toFormat  -----------------------------
    protected Format toFormat(Variable instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(Variable instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(NamedVariable instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(NamedVariable instance)
    {

      this.result = Formats.text(instance.get_name());
    }

    // toFormat  -----------------------------
    protected Format toFormat(AnonymousVariable instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(AnonymousVariable instance)
    {

      this.result = this.toFormat(instance.get_id());
    }

    // toFormat  -----------------------------
    protected Format toFormat(Value instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(Value instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(PseudoNumberValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(PseudoNumberValue instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(NumberValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(NumberValue instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(NaNValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(NaNValue instance)
    {

      this.result = NAN;
    }

    // toFormat  -----------------------------
    protected Format toFormat(RecordValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(RecordValue instance)
    {

      this.result = Format.append(RECORD,Formats.list(OPEN_PAREN,CompoundConstructor.block,COMMA_SPACE,CompoundConstructor.block,CLOSE_PAREN,instance.get_fields().entrySet().stream().map(e -> Format.append(this.toFormat(e.getKey()),SPACE,EQUALS,SPACE,this.toFormat(e.getValue()))).collect(Collectors.toList())));
    }

    // toFormat  -----------------------------
    protected Format toFormat(TaggedValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(TaggedValue instance)
    {

      this.result = Format.line(Format.append(AT,this.toFormat(instance.get_tag())),Format.append(OPEN_PAREN,this.toFormat(instance.get_argument()),CLOSE_PAREN));
    }

    // toFormat  -----------------------------
    protected Format toFormat(CollectionValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(CollectionValue instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(ListValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(ListValue instance)
    {

      this.result = Formats.list(OPEN_BRACKET,CompoundConstructor.block,COMMA_SPACE,CompoundConstructor.block,CLOSE_BRACKET,instance.get_elements().stream().map(e -> this.toFormat(e)).collect(Collectors.toList()));
    }

    // toFormat  -----------------------------
    protected Format toFormat(BagValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(BagValue instance)
    {

      this.result = this.toFormat(instance.get_elements());
    }

    // toFormat  -----------------------------
    protected Format toFormat(SetValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(SetValue instance)
    {

      this.result = Formats.list(OPEN_BRACE,CompoundConstructor.block,COMMA_SPACE,CompoundConstructor.block,CLOSE_BRACE,instance.get_elements().stream().map(e -> this.toFormat(e)).collect(Collectors.toList()));
    }

    // toFormat  -----------------------------
    protected Format toFormat(ErrorValue instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(ErrorValue instance)
    {

      this.result = ERROR;
    }

    // toFormat  -----------------------------
    protected Format toFormat(DistributionId instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(DistributionId instance)
    {

      this.result = Format.append(TILDE,Formats.text(instance.get_name()));
    }

    // toFormat  -----------------------------
    protected Format toFormat(Tag instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(Tag instance)
    {

      this.result = Formats.text(instance.get_name());
    }

    // toFormat  -----------------------------
    protected Format toFormat(Id instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(Id instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(Selector instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(Selector instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(NamedSelector instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(NamedSelector instance)
    {

      this.result = Formats.text(instance.get_name());
    }

    // toFormat  -----------------------------
    protected Format toFormat(PositionalSelector instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(PositionalSelector instance)
    {
      defaultformat(instance);
    }

    // toFormat  -----------------------------
    protected Format toFormat(PartialPositionalSelector instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(PartialPositionalSelector instance)
    {

      this.result = Format.append(HASH,Format.literal(""+instance.get_index()));
    }

    // toFormat  -----------------------------
    protected Format toFormat(TotalPositionalSelector instance)
    {
      match(instance);
      return result;
    }

    @Override
    protected void action(TotalPositionalSelector instance)
    {

      this.result = Format.append(HASH,Format.literal(""+instance.get_index()),SLASH,Format.literal(""+instance.get_total()));
    }

    }

  /* ############################ static entry points ############################ */

  public static Format toFormat(Object instance) {
    return new __Formatter().toFormat(instance);
  }

  public static Format toFormat(Object instance, Integer mode) {
    __Formatter did = new __Formatter();
    did.mode = mode;
    return did.toFormat(instance);
  }

  private Data() {
    throw new IllegalArgumentException("This is a mere container class");
  }

  /* ############################ TreeGen ############################ */

  /** {@link javax.swing.tree.TreeNode}-generator. */
  @Generated(generator = "eu.lorbevio.tools.umod", version = "", timestamp = "2025-01-10_15h32m37")
  public static class __TREEGEN__ extends SwingForester
  {
    /* ---------- Node ---------- */

    protected class DataNode extends SwingForester.LazyNode
    {
      protected class Walker
      extends MATCH_ONLY_00
      {
        @Override
        protected void action(FunctionId instance)
        {

        }

        @Override
        protected void action(FunctionName instance)
        {
          super.action(instance);
          add("name", instance.get_name());
        }

        @Override
        protected void action(OperatorSymbol instance)
        {
          super.action(instance);
          add("symbol", instance.get_symbol());
        }

        @Override
        protected void action(Type instance)
        {

        }

        @Override
        protected void action(AllType instance)
        {
          super.action(instance);
        }

        @Override
        protected void action(EmptyType instance)
        {
          super.action(instance);
        }

        @Override
        protected void action(NumericType instance)
        {
          super.action(instance);
          add("numbers", instance.get_numbers());
        }

        @Override
        protected void action(ProductType instance)
        {
          super.action(instance);
          addMAP("fields", instance.get_fields());
        }

        @Override
        protected void action(SumType instance)
        {
          super.action(instance);
          addMAP("cases", instance.get_cases());
        }

        @Override
        protected void action(CollectionType instance)
        {
          super.action(instance);
          add("shape", instance.get_shape());
          add("optional", instance.get_optional());
          add("element", instance.get_element());
        }

        @Override
        protected void action(Variable instance)
        {

        }

        @Override
        protected void action(NamedVariable instance)
        {
          super.action(instance);
          add("name", instance.get_name());
        }

        @Override
        protected void action(AnonymousVariable instance)
        {
          super.action(instance);
          add("id", instance.get_id());
        }

        @Override
        protected void action(Value instance)
        {

        }

        @Override
        protected void action(PseudoNumberValue instance)
        {
          super.action(instance);
        }

        @Override
        protected void action(NumberValue instance)
        {
          super.action(instance);
          add("value", instance.get_value());
        }

        @Override
        protected void action(NaNValue instance)
        {
          super.action(instance);
        }

        @Override
        protected void action(RecordValue instance)
        {
          super.action(instance);
          addMAP("fields", instance.get_fields());
        }

        @Override
        protected void action(TaggedValue instance)
        {
          super.action(instance);
          add("tag", instance.get_tag());
          add("argument", instance.get_argument());
        }

        @Override
        protected void action(CollectionValue instance)
        {
          super.action(instance);
        }

        @Override
        protected void action(ListValue instance)
        {
          super.action(instance);
          addSEQ("elements", instance.get_elements());
        }

        @Override
        protected void action(BagValue instance)
        {
          super.action(instance);
          add("elements", instance.get_elements());
        }

        @Override
        protected void action(SetValue instance)
        {
          super.action(instance);
          addSET("elements", instance.get_elements());
        }

        @Override
        protected void action(ErrorValue instance)
        {
          super.action(instance);
        }

        @Override
        protected void action(DistributionId instance)
        {
          add("name", instance.get_name());
        }

        @Override
        protected void action(Tag instance)
        {
          add("name", instance.get_name());
        }

        @Override
        protected void action(Id instance)
        {

        }

        @Override
        protected void action(Selector instance)
        {

        }

        @Override
        protected void action(NamedSelector instance)
        {
          super.action(instance);
          add("name", instance.get_name());
        }

        @Override
        protected void action(PositionalSelector instance)
        {
          super.action(instance);
          add("index", instance.get_index());
        }

        @Override
        protected void action(PartialPositionalSelector instance)
        {
          super.action(instance);
        }

        @Override
        protected void action(TotalPositionalSelector instance)
        {
          super.action(instance);
          add("total", instance.get_total());
        }
      }

      public DataNode(TreeNode parent, String label, Object source, String className)
      {
        super(parent, label, source, className);
      }

      @Override
      protected void eval()
      {
        new Walker().match(source);
      }

    }

    protected TreeNode createNode(TreeNode parent, String label, Object source)
    {
      String className = source.getClass().getName();
      return (new DataNode(parent,label,source,className));
    }

    /* ---------- main ---------- */

    @Override
    protected TreeNode growBranch(TreeNode parent, String label, Object object)
    {

      if (object instanceof FunctionId)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else

      if (object instanceof Type)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else

      if (object instanceof Variable)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else

      if (object instanceof Value)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else

      if (object instanceof DistributionId)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else

      if (object instanceof Tag)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else

      if (object instanceof Id)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else

      if (object instanceof Selector)
      {
        // handled by the  matcher: returns a tree-node
        return (createNode(parent, label, object));
      }
      else
      {
        // not a node of this model
        return null;
      }
    }
  }

}
