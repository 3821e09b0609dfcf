package eu.lorbevio.alea.absy;

import eu.lorbevio.alea.data.Data;
import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.format.CompoundConstructor;
import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formats;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.formatfrontends.runtime.TakeAlternativeException;
import eu.lorbevio.tools.formatfrontends.runtime.TryerCatcher;
import eu.lorbevio.tools.graficUtils.SwingForester;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.alea.data.Rational;
import eu.lorbevio.tools.paisley.FunctionPatterns;
import eu.lorbevio.tools.paisley.Pattern;
import eu.lorbevio.tools.paisley.ReflectionPatterns;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;

import java.io.PrintStream;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

@Generated(generator = "eu.lorbevio.tools.umod",
           version = "",
           timestamp = "2025-01-10_15h32m39")
public class Absy
{
  private Absy()
  {
    throw new IllegalArgumentException("This is a mere container class");
  }

  //
  // Model Classes
  //

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static abstract class Expression
          implements
            Cloneable,
            Formattable
  {

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    public Expression doclone()
    {
      Expression c = null;
      try
      {
        c = (Expression) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public Expression initFrom(Object o)
    {
      if (o instanceof Expression)
      {
        Expression other = (Expression) o;
        this.location = other.location;
      }
      return this;
    }

    public Location<DocumentId> get_location() { return this.location; }

    public boolean set_location(Location<DocumentId> newValue)
    {
      boolean changed = (newValue != this.location);
      this.location = newValue;
      return changed;
    }

    protected Location<DocumentId> location = null;

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Expression> get_location(
            Pattern<? super Location<DocumentId>> p)
    {
      return FunctionPatterns.transform(Expression::get_location, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Halt
          extends
            Expression
  {

    public Halt()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Halt doclone()
    {
      Halt c = null;
      try
      {
        c = (Halt) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    @Override
    public Halt initFrom(Object o)
    {
      super.initFrom(o);
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Constant
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Const''('|value',' ;type|')'";
    }

    private Constant()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Constant doclone()
    {
      Constant c = null;
      try
      {
        c = (Constant) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Constant initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Constant)
      {
        Constant other = (Constant) o;
        this.value = other.value;
        this.type = other.type;
      }
      return this;
    }

    public Data.Value get_value() { return this.value; }

    public boolean set_value(Data.Value newValue)
    {
      Objects.requireNonNull(newValue, "Constant$value");
      boolean changed = (newValue != this.value);
      this.value = newValue;
      return changed;
    }

    protected Data.Value value;

    public Data.Type get_type() { return this.type; }

    public boolean set_type(Data.Type newValue)
    {
      Objects.requireNonNull(newValue, "Constant$type");
      boolean changed = (newValue != this.type);
      this.type = newValue;
      return changed;
    }

    protected Data.Type type;

    public Constant(Data.Value value, Data.Type type)
    {
      super();
      Objects.requireNonNull(value, "Constant$value");
      this.value = value;
      Objects.requireNonNull(type, "Constant$type");
      this.type = type;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Constant> get_value(
            Pattern<? super Data.Value> p)
    {
      return FunctionPatterns.transform(Constant::get_value, p);
    }

    public static Pattern<Constant> get_type(Pattern<? super Data.Type> p)
    {
      return FunctionPatterns.transform(Constant::get_type, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Choose
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public Choose()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Choose doclone()
    {
      Choose c = null;
      try
      {
        c = (Choose) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Choose initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Choose)
      {
        Choose other = (Choose) o;
        this.choices = other.choices;
      }
      return this;
    }

    public CheckedMap_RD<Expression, Rational> get_choices()
    {
      return this.choices;
    }

    public boolean set_choices(
            CheckedMap_RD<Expression, Rational> newValue)
    {
      Objects.requireNonNull(newValue, "Choose$choices");
      boolean changed = (newValue != this.choices);
      this.choices = newValue;
      return changed;
    }

    protected CheckedMap_RD<Expression, Rational> choices = new CheckedMap_RD<>();

    public void put_choices(Expression key, Rational x)
    {
      this.choices.put(key, x);
    }

    public boolean containsKey_choices(Expression x)
    {
      return this.choices.containsKey(x);
    }

    @Deprecated
    public void descend_choices(MATCH_ONLY_00 action)
    {
      for (Map.Entry<Expression, Rational> e : this.choices.entrySet())
      {
        action.match(e.getKey());
        action.match(e.getValue());
      }
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Choose> get_choices(
            Pattern<? super CheckedMap_RD<Expression, Rational>> p)
    {
      return FunctionPatterns.transform(Choose::get_choices, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Reference
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "source";
    }

    private Reference()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Reference doclone()
    {
      Reference c = null;
      try
      {
        c = (Reference) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Reference initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Reference)
      {
        Reference other = (Reference) o;
        this.source = other.source;
      }
      return this;
    }

    public Data.Variable get_source()
    {
      return this.source;
    }

    public boolean set_source(Data.Variable newValue)
    {
      Objects.requireNonNull(newValue, "Reference$source");
      boolean changed = (newValue != this.source);
      this.source = newValue;
      return changed;
    }

    protected Data.Variable source;

    public Reference(Data.Variable source)
    {
      super();
      Objects.requireNonNull(source, "Reference$source");
      this.source = source;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Reference> get_source(
            Pattern<? super Data.Variable> p)
    {
      return FunctionPatterns.transform(Reference::get_source, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Tuple
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Tuple'fields{$from '=' $to}['(',',' ,')']";
    }

    public Tuple()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Tuple doclone()
    {
      Tuple c = null;
      try
      {
        c = (Tuple) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Tuple initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Tuple)
      {
        Tuple other = (Tuple) o;
        this.fields = other.fields;
      }
      return this;
    }

    public CheckedMap_RD<Data.Selector, Expression> get_fields()
    {
      return this.fields;
    }

    public boolean set_fields(
            CheckedMap_RD<Data.Selector, Expression> newValue)
    {
      Objects.requireNonNull(newValue, "Tuple$fields");
      boolean changed = (newValue != this.fields);
      this.fields = newValue;
      return changed;
    }

    protected CheckedMap_RD<Data.Selector, Expression> fields = new CheckedMap_RD<>();

    public void put_fields(Data.Selector key, Expression x)
    {
      this.fields.put(key, x);
    }

    public boolean containsKey_fields(Data.Selector x)
    {
      return this.fields.containsKey(x);
    }

    @Deprecated
    public void descend_fields(MATCH_ONLY_00 action)
    {
      for (Map.Entry<Data.Selector, Expression> e : this.fields.entrySet())
      {
        action.match(e.getKey());
        action.match(e.getValue());
      }
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Tuple> get_fields(
            Pattern<? super CheckedMap_RD<Data.Selector, Expression>> p)
    {
      return FunctionPatterns.transform(Tuple::get_fields, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Select
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Select''('|source',' ;selector|')'";
    }

    private Select()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Select doclone()
    {
      Select c = null;
      try
      {
        c = (Select) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Select initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Select)
      {
        Select other = (Select) o;
        this.source = other.source;
        this.selector = other.selector;
      }
      return this;
    }

    public Expression get_source() { return this.source; }

    public boolean set_source(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Select$source");
      boolean changed = (newValue != this.source);
      this.source = newValue;
      return changed;
    }

    protected Expression source;

    public Data.Selector get_selector() { return this.selector; }

    public boolean set_selector(Data.Selector newValue)
    {
      Objects.requireNonNull(newValue, "Select$selector");
      boolean changed = (newValue != this.selector);
      this.selector = newValue;
      return changed;
    }

    protected Data.Selector selector;

    public Select(Expression source, Data.Selector selector)
    {
      super();
      Objects.requireNonNull(source, "Select$source");
      this.source = source;
      Objects.requireNonNull(selector, "Select$selector");
      this.selector = selector;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Select> get_source(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Select::get_source, p);
    }

    public static Pattern<Select> get_selector(
            Pattern<? super Data.Selector> p)
    {
      return FunctionPatterns.transform(Select::get_selector, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Construct
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Cons''('|tag',' ;argument|')'";
    }

    private Construct()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Construct doclone()
    {
      Construct c = null;
      try
      {
        c = (Construct) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Construct initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Construct)
      {
        Construct other = (Construct) o;
        this.tag = other.tag;
        this.argument = other.argument;
      }
      return this;
    }

    public Data.Tag get_tag() { return this.tag; }

    public boolean set_tag(Data.Tag newValue)
    {
      Objects.requireNonNull(newValue, "Construct$tag");
      boolean changed = (newValue != this.tag);
      this.tag = newValue;
      return changed;
    }

    protected Data.Tag tag;

    public Expression get_argument() { return this.argument; }

    public boolean set_argument(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Construct$argument");
      boolean changed = (newValue != this.argument);
      this.argument = newValue;
      return changed;
    }

    protected Expression argument;

    public Construct(Data.Tag tag, Expression argument)
    {
      super();
      Objects.requireNonNull(tag, "Construct$tag");
      this.tag = tag;
      Objects.requireNonNull(argument, "Construct$argument");
      this.argument = argument;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Construct> get_tag(
            Pattern<? super Data.Tag> p)
    {
      return FunctionPatterns.transform(Construct::get_tag, p);
    }

    public static Pattern<Construct> get_argument(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Construct::get_argument, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static abstract class Switch
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Switch doclone()
    {
      Switch c = null;
      try
      {
        c = (Switch) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Switch initFrom(Object o)
    {
      super.initFrom(o);
      return this;
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class TagSwitch
          extends
            Switch
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'SumSwitch''('|head',' ;cases{$from $to}['{',';' ,'}'](',' ;defaultCase?)|')'";
    }

    private TagSwitch()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public TagSwitch doclone()
    {
      TagSwitch c = null;
      try
      {
        c = (TagSwitch) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public TagSwitch initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof TagSwitch)
      {
        TagSwitch other = (TagSwitch) o;
        this.head = other.head;
        this.cases = other.cases;
        this.defaultCase = other.defaultCase;
      }
      return this;
    }

    public Expression get_head() { return this.head; }

    public boolean set_head(Expression newValue)
    {
      Objects.requireNonNull(newValue, "TagSwitch$head");
      boolean changed = (newValue != this.head);
      this.head = newValue;
      return changed;
    }

    protected Expression head;

    public CheckedMap_RD<Data.Tag, Case> get_cases()
    {
      return this.cases;
    }

    public boolean set_cases(
            CheckedMap_RD<Data.Tag, Case> newValue)
    {
      Objects.requireNonNull(newValue, "TagSwitch$cases");
      boolean changed = (newValue != this.cases);
      this.cases = newValue;
      return changed;
    }

    protected CheckedMap_RD<Data.Tag, Case> cases = new CheckedMap_RD<>();

    public void put_cases(Data.Tag key, Case x)
    {
      this.cases.put(key, x);
    }

    public boolean containsKey_cases(Data.Tag x)
    {
      return this.cases.containsKey(x);
    }

    @Deprecated
    public void descend_cases(MATCH_ONLY_00 action)
    {
      for (Map.Entry<Data.Tag, Case> e : this.cases.entrySet())
      {
        action.match(e.getKey());
        action.match(e.getValue());
      }
    }

    public Case get_defaultCase() { return this.defaultCase; }

    public boolean set_defaultCase(Case newValue)
    {
      boolean changed = (newValue != this.defaultCase);
      this.defaultCase = newValue;
      return changed;
    }

    protected Case defaultCase = null;

    public TagSwitch(Expression head)
    {
      super();
      Objects.requireNonNull(head, "TagSwitch$head");
      this.head = head;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<TagSwitch> get_head(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(TagSwitch::get_head, p);
    }

    public static Pattern<TagSwitch> get_cases(
            Pattern<? super CheckedMap_RD<Data.Tag, Case>> p)
    {
      return FunctionPatterns.transform(TagSwitch::get_cases, p);
    }

    public static Pattern<TagSwitch> get_defaultCase(
            Pattern<? super Case> p)
    {
      return FunctionPatterns.transform(TagSwitch::get_defaultCase, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class NumberSwitch
          extends
            Switch
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Switch''('|head',' ;cases{$from '->' $to}['{',';' ,'}'](',' ;defaultCase?)|')'";
    }

    private NumberSwitch()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public NumberSwitch doclone()
    {
      NumberSwitch c = null;
      try
      {
        c = (NumberSwitch) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public NumberSwitch initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof NumberSwitch)
      {
        NumberSwitch other = (NumberSwitch) o;
        this.head = other.head;
        this.fromIf = other.fromIf;
        this.cases = other.cases;
        this.defaultCase = other.defaultCase;
      }
      return this;
    }

    public Expression get_head() { return this.head; }

    public boolean set_head(Expression newValue)
    {
      Objects.requireNonNull(newValue, "NumberSwitch$head");
      boolean changed = (newValue != this.head);
      this.head = newValue;
      return changed;
    }

    protected Expression head;

    public boolean get_fromIf() { return this.fromIf; }

    public boolean set_fromIf(boolean newValue)
    {
      boolean changed = (newValue != this.fromIf);
      this.fromIf = newValue;
      return changed;
    }

    protected boolean fromIf = false;

    public CheckedMap_RD<Data.PseudoNumberValue, Expression> get_cases()
    {
      return this.cases;
    }

    public boolean set_cases(
            CheckedMap_RD<Data.PseudoNumberValue, Expression> newValue)
    {
      Objects.requireNonNull(newValue, "NumberSwitch$cases");
      boolean changed = (newValue != this.cases);
      this.cases = newValue;
      return changed;
    }

    protected CheckedMap_RD<Data.PseudoNumberValue, Expression> cases = new CheckedMap_RD<>();

    public void put_cases(Data.PseudoNumberValue key, Expression x)
    {
      this.cases.put(key, x);
    }

    public boolean containsKey_cases(Data.PseudoNumberValue x)
    {
      return this.cases.containsKey(x);
    }

    @Deprecated
    public void descend_cases(MATCH_ONLY_00 action)
    {
      for (Map.Entry<Data.PseudoNumberValue, Expression> e : this.cases.entrySet())
      {
        action.match(e.getKey());
        action.match(e.getValue());
      }
    }

    public Expression get_defaultCase() { return this.defaultCase; }

    public boolean set_defaultCase(Expression newValue)
    {
      boolean changed = (newValue != this.defaultCase);
      this.defaultCase = newValue;
      return changed;
    }

    protected Expression defaultCase = null;

    public NumberSwitch(Expression head)
    {
      super();
      Objects.requireNonNull(head, "NumberSwitch$head");
      this.head = head;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<NumberSwitch> get_head(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(NumberSwitch::get_head, p);
    }

    public static Pattern<NumberSwitch> get_fromIf(
            Pattern<? super Boolean> p)
    {
      return FunctionPatterns.transform(NumberSwitch::get_fromIf, p);
    }

    public static Pattern<NumberSwitch> get_cases(
            Pattern<? super CheckedMap_RD<Data.PseudoNumberValue, Expression>> p)
    {
      return FunctionPatterns.transform(NumberSwitch::get_cases, p);
    }

    public static Pattern<NumberSwitch> get_defaultCase(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(NumberSwitch::get_defaultCase, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Let
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Let''('|head',' ;target',' ;body|')'";
    }

    private Let()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Let doclone()
    {
      Let c = null;
      try
      {
        c = (Let) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Let initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Let)
      {
        Let other = (Let) o;
        this.head = other.head;
        this.target = other.target;
        this.body = other.body;
      }
      return this;
    }

    public Expression get_head() { return this.head; }

    public boolean set_head(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Let$head");
      boolean changed = (newValue != this.head);
      this.head = newValue;
      return changed;
    }

    protected Expression head;

    public Data.Variable get_target() { return this.target; }

    public boolean set_target(Data.Variable newValue)
    {
      Objects.requireNonNull(newValue, "Let$target");
      boolean changed = (newValue != this.target);
      this.target = newValue;
      return changed;
    }

    protected Data.Variable target;

    public Expression get_body() { return this.body; }

    public boolean set_body(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Let$body");
      boolean changed = (newValue != this.body);
      this.body = newValue;
      return changed;
    }

    protected Expression body;

    public Let(Expression head, Data.Variable target, Expression body)
    {
      super();
      Objects.requireNonNull(head, "Let$head");
      this.head = head;
      Objects.requireNonNull(target, "Let$target");
      this.target = target;
      Objects.requireNonNull(body, "Let$body");
      this.body = body;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Let> get_head(Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Let::get_head, p);
    }

    public static Pattern<Let> get_target(Pattern<? super Data.Variable> p)
    {
      return FunctionPatterns.transform(Let::get_target, p);
    }

    public static Pattern<Let> get_body(Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Let::get_body, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Apply
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'App''('|function',' ;argument|')'";
    }

    private Apply()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Apply doclone()
    {
      Apply c = null;
      try
      {
        c = (Apply) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Apply initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Apply)
      {
        Apply other = (Apply) o;
        this.function = other.function;
        this.argument = other.argument;
      }
      return this;
    }

    public Data.FunctionId get_function() { return this.function; }

    public boolean set_function(Data.FunctionId newValue)
    {
      Objects.requireNonNull(newValue, "Apply$function");
      boolean changed = (newValue != this.function);
      this.function = newValue;
      return changed;
    }

    protected Data.FunctionId function;

    public Expression get_argument() { return this.argument; }

    public boolean set_argument(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Apply$argument");
      boolean changed = (newValue != this.argument);
      this.argument = newValue;
      return changed;
    }

    protected Expression argument;

    public Apply(Data.FunctionId function, Expression argument)
    {
      super();
      Objects.requireNonNull(function, "Apply$function");
      this.function = function;
      Objects.requireNonNull(argument, "Apply$argument");
      this.argument = argument;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Apply> get_function(
            Pattern<? super Data.FunctionId> p)
    {
      return FunctionPatterns.transform(Apply::get_function, p);
    }

    public static Pattern<Apply> get_argument(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Apply::get_argument, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Distribute
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Dist''('|distribution',' ;argument|')'";
    }

    private Distribute()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Distribute doclone()
    {
      Distribute c = null;
      try
      {
        c = (Distribute) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Distribute initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Distribute)
      {
        Distribute other = (Distribute) o;
        this.distribution = other.distribution;
        this.argument = other.argument;
      }
      return this;
    }

    public Data.DistributionId get_distribution()
    {
      return this.distribution;
    }

    public boolean set_distribution(Data.DistributionId newValue)
    {
      Objects.requireNonNull(newValue, "Distribute$distribution");
      boolean changed = (newValue != this.distribution);
      this.distribution = newValue;
      return changed;
    }

    protected Data.DistributionId distribution;

    public Expression get_argument() { return this.argument; }

    public boolean set_argument(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Distribute$argument");
      boolean changed = (newValue != this.argument);
      this.argument = newValue;
      return changed;
    }

    protected Expression argument;

    public Distribute(Data.DistributionId distribution, Expression argument)
    {
      super();
      Objects.requireNonNull(distribution, "Distribute$distribution");
      this.distribution = distribution;
      Objects.requireNonNull(argument, "Distribute$argument");
      this.argument = argument;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Distribute> get_distribution(
            Pattern<? super Data.DistributionId> p)
    {
      return FunctionPatterns.transform(Distribute::get_distribution, p);
    }

    public static Pattern<Distribute> get_argument(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Distribute::get_argument, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Expect
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Expect''('|body|')'";
    }

    private Expect()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Expect doclone()
    {
      Expect c = null;
      try
      {
        c = (Expect) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Expect initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Expect)
      {
        Expect other = (Expect) o;
        this.body = other.body;
      }
      return this;
    }

    public Expression get_body() { return this.body; }

    public boolean set_body(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Expect$body");
      boolean changed = (newValue != this.body);
      this.body = newValue;
      return changed;
    }

    protected Expression body;

    public Expect(Expression body)
    {
      super();
      Objects.requireNonNull(body, "Expect$body");
      this.body = body;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Expect> get_body(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Expect::get_body, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Iterate
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "'Iterate''('|source',' ;target',' ;body|')'";
    }

    private Iterate()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Iterate doclone()
    {
      Iterate c = null;
      try
      {
        c = (Iterate) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Iterate initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Iterate)
      {
        Iterate other = (Iterate) o;
        this.source = other.source;
        this.target = other.target;
        this.body = other.body;
      }
      return this;
    }

    public Expression get_source() { return this.source; }

    public boolean set_source(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Iterate$source");
      boolean changed = (newValue != this.source);
      this.source = newValue;
      return changed;
    }

    protected Expression source;

    public Data.Variable get_target() { return this.target; }

    public boolean set_target(Data.Variable newValue)
    {
      Objects.requireNonNull(newValue, "Iterate$target");
      boolean changed = (newValue != this.target);
      this.target = newValue;
      return changed;
    }

    protected Data.Variable target;

    public Expression get_body() { return this.body; }

    public boolean set_body(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Iterate$body");
      boolean changed = (newValue != this.body);
      this.body = newValue;
      return changed;
    }

    protected Expression body;

    public Iterate(Expression source, Data.Variable target,
                   Expression body)
    {
      super();
      Objects.requireNonNull(source, "Iterate$source");
      this.source = source;
      Objects.requireNonNull(target, "Iterate$target");
      this.target = target;
      Objects.requireNonNull(body, "Iterate$body");
      this.body = body;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Iterate> get_source(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Iterate::get_source, p);
    }

    public static Pattern<Iterate> get_target(
            Pattern<? super Data.Variable> p)
    {
      return FunctionPatterns.transform(Iterate::get_target, p);
    }

    public static Pattern<Iterate> get_body(Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Iterate::get_body, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Expected
          extends
            Expression
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    private Expected()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    @Override
    public Expected doclone()
    {
      Expected c = null;
      try
      {
        c = (Expected) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    @Override
    public Expected initFrom(Object o)
    {
      super.initFrom(o);
      if (o instanceof Expected)
      {
        Expected other = (Expected) o;
        this.body = other.body;
      }
      return this;
    }

    public Expression get_body() { return this.body; }

    public boolean set_body(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Expected$body");
      boolean changed = (newValue != this.body);
      this.body = newValue;
      return changed;
    }

    protected Expression body;

    public Expected(Expression body)
    {
      super();
      Objects.requireNonNull(body, "Expected$body");
      this.body = body;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Expected> get_body(
            Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Expected::get_body, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class DocumentId
          implements
            Cloneable,
            Formattable
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    @Override
    public String toString()
    {
      return this.name;
    }

    @Override
    public boolean equals(Object o)
    {
      if (o == this) return true;
      return ((o instanceof DocumentId) ? x_equals((DocumentId) o) : false);
    }

    protected static final int BASE_HASH = DocumentId.class.hashCode();

    public boolean x_equals(DocumentId other)
    {
      if (this.name != other.name)
      {
        if (this.name == null || other.name == null) return false;
        if (!this.name.equals(other.name)) return false;
      }
      return true;
    }

    @Override
    public int hashCode()
    {
      return BASE_HASH ^ ((this.name == null) ? 0 : this.name.hashCode());
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    public DocumentId doclone()
    {
      DocumentId c = null;
      try
      {
        c = (DocumentId) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    public DocumentId initFrom(Object o)
    {
      if (o instanceof DocumentId)
      {
        DocumentId other = (DocumentId) o;
        this.name = other.name;
      }
      return this;
    }

    public String get_name()
    {
      return this.name;
    }

    public DocumentId with_name(String newValue)
    {
      Objects.requireNonNull(newValue, "DocumentId$name");
      DocumentId c = doclone();
      c.name = newValue;
      return c;
    }

    protected String name;

    public DocumentId(String name)
    {
      super();
      Objects.requireNonNull(name, "DocumentId$name");
      this.name = name;
    }

    private DocumentId()
    {
      super();
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<DocumentId> get_name(
            Pattern<? super String> p)
    {
      return FunctionPatterns.transform(DocumentId::get_name, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Case
          implements
            Cloneable,
            Formattable
  {

    @Override
    public Format format()
    {
      return Absy.toFormat(this);
    }

    public static String getFormatHint()
    {
      return "(target?'_') '->' body";
    }

    private Case()
    {
      super();
    }

    /** drop-in replacement for <CODE>Object.clone()</CODE> */
    public Case doclone()
    {
      Case c = null;
      try
      {
        c = (Case) super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        return null;
      }
      return c;
    }

    public Case initFrom(Object o)
    {
      if (o instanceof Case)
      {
        Case other = (Case) o;
        this.location = other.location;
        this.target = other.target;
        this.body = other.body;
      }
      return this;
    }

    public Location<DocumentId> get_location() { return this.location; }

    public boolean set_location(Location<DocumentId> newValue)
    {
      boolean changed = (newValue != this.location);
      this.location = newValue;
      return changed;
    }

    protected Location<DocumentId> location = null;

    public Data.Variable get_target() { return this.target; }

    public boolean set_target(Data.Variable newValue)
    {
      boolean changed = (newValue != this.target);
      this.target = newValue;
      return changed;
    }

    protected Data.Variable target = null;

    public Expression get_body() { return this.body; }

    public boolean set_body(Expression newValue)
    {
      Objects.requireNonNull(newValue, "Case$body");
      boolean changed = (newValue != this.body);
      this.body = newValue;
      return changed;
    }

    protected Expression body;

    public Case(Data.Variable target, Expression body)
    {
      super();
      this.target = target;
      Objects.requireNonNull(body, "Case$body");
      this.body = body;
    }

    public Case(Expression body)
    {
      super();
      Objects.requireNonNull(body, "Case$body");
      this.body = body;
    }

    // ================================================================
    // Pattern builders
    // ================================================================

    public static Pattern<Case> get_location(
            Pattern<? super Location<DocumentId>> p)
    {
      return FunctionPatterns.transform(Case::get_location, p);
    }

    public static Pattern<Case> get_target(
            Pattern<? super Data.Variable> p)
    {
      return FunctionPatterns.transform(Case::get_target, p);
    }

    public static Pattern<Case> get_body(Pattern<? super Expression> p)
    {
      return FunctionPatterns.transform(Case::get_body, p);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static abstract class MATCH_ONLY_00
  {
    protected boolean partial = true;
    protected PrintStream _visitor_debug_stream = null;

    public MATCH_ONLY_00 compile()
    {
      return this;
    }

    public void match(Object o)
    {
      if (o instanceof Expression)
      {
        this.match((Expression) o);
        return;
      }
      if (o instanceof DocumentId)
      {
        this.match((DocumentId) o);
        return;
      }
      if (o instanceof Case)
      {
        this.match((Case) o);
        return;
      }
      if (o instanceof Location)
      {
        this.action((Location) o);
        return;
      }
      if (o instanceof Data.Value)
      {
        this.action((Data.Value) o);
        return;
      }
      if (o instanceof Data.PseudoNumberValue)
      {
        this.action((Data.PseudoNumberValue) o);
        return;
      }
      if (o instanceof Data.Type)
      {
        this.action((Data.Type) o);
        return;
      }
      if (o instanceof Data.Selector)
      {
        this.action((Data.Selector) o);
        return;
      }
      if (o instanceof Data.Tag)
      {
        this.action((Data.Tag) o);
        return;
      }
      if (o instanceof Data.Variable)
      {
        this.action((Data.Variable) o);
        return;
      }
      if (o instanceof Data.FunctionId)
      {
        this.action((Data.FunctionId) o);
        return;
      }
      if (o instanceof Data.DistributionId)
      {
        this.action((Data.DistributionId) o);
        return;
      }
      if (o instanceof Rational)
      {
        this.action((Rational) o);
        return;
      }
      this.foreignObject(o);
    }

    protected void foreignObject(Object o)
    {
      throw new IllegalArgumentException(((("object \"" + o) +
                                          "\" not part of the ") + " model \"Absy\"."));
    }

    public void nomatch(Object o)
    {
      if (!this.partial)
        throw new IllegalArgumentException(("no action defined for " + o));
    }

    public void followAll_cases(NumberSwitch node)
    {
      for (Map.Entry<Data.PseudoNumberValue, Expression> e : node.cases.entrySet())
      {
        this.match(e.getKey());
        this.match(e.getValue());
      }
    }

    public void followAll_choices(Choose node)
    {
      for (Map.Entry<Expression, Rational> e : node.choices.entrySet())
      {
        this.match(e.getKey());
        this.match(e.getValue());
      }
    }

    public void followAll_cases(TagSwitch node)
    {
      for (Map.Entry<Data.Tag, Case> e : node.cases.entrySet())
      {
        this.match(e.getKey());
        this.match(e.getValue());
      }
    }

    public void followAll_fields(Tuple node)
    {
      for (Map.Entry<Data.Selector, Expression> e : node.fields.entrySet())
      {
        this.match(e.getKey());
        this.match(e.getValue());
      }
    }

    protected void action(Expression n)
    {
      this.nomatch((n));
    }

    protected void action(Halt n)
    {
      this.action((Expression) n);
    }

    protected void action(Constant n)
    {
      this.action((Expression) n);
    }

    protected void action(Reference n)
    {
      this.action((Expression) n);
    }

    protected void action(Tuple n)
    {
      this.action((Expression) n);
    }

    protected void action(Select n)
    {
      this.action((Expression) n);
    }

    protected void action(Construct n)
    {
      this.action((Expression) n);
    }

    protected void action(Switch n)
    {
      this.action((Expression) n);
    }

    protected void action(TagSwitch n)
    {
      this.action((Switch) n);
    }

    protected void action(NumberSwitch n)
    {
      this.action((Switch) n);
    }

    protected void action(Let n)
    {
      this.action((Expression) n);
    }

    protected void action(Apply n)
    {
      this.action((Expression) n);
    }

    protected void action(Distribute n)
    {
      this.action((Expression) n);
    }

    protected void action(Expect n)
    {
      this.action((Expression) n);
    }

    protected void action(Iterate n)
    {
      this.action((Expression) n);
    }

    protected void action(Choose n)
    {
      this.action((Expression) n);
    }

    protected void action(Expected n)
    {
      this.action((Expression) n);
    }

    protected void action(DocumentId n)
    {
      this.nomatch((n));
    }

    protected void action(Case n)
    {
      this.nomatch((n));
    }

    protected void action(Location<DocumentId> n)
    {
      this.nomatch((n));
    }

    protected void action(Data.Value n)
    {
      this.nomatch((n));
    }

    protected void action(Data.PseudoNumberValue n)
    {
      this.nomatch((n));
    }

    protected void action(Data.Type n)
    {
      this.nomatch((n));
    }

    protected void action(Data.Selector n)
    {
      this.nomatch((n));
    }

    protected void action(Data.Tag n)
    {
      this.nomatch((n));
    }

    protected void action(Data.Variable n)
    {
      this.nomatch((n));
    }

    protected void action(Data.FunctionId n)
    {
      this.nomatch((n));
    }

    protected void action(Data.DistributionId n)
    {
      this.nomatch((n));
    }

    protected void action(Rational n)
    {
      this.nomatch((n));
    }

    public void match(Expression n)
    {
      if (n instanceof Halt)
        this.action((Halt) n);
      else
          if (n instanceof Constant)
        this.action((Constant) n);
      else
          if (n instanceof Reference)
        this.action((Reference) n);
      else
          if (n instanceof Tuple)
        this.action((Tuple) n);
      else
          if (n instanceof Select)
        this.action((Select) n);
      else
          if (n instanceof Construct)
        this.action((Construct) n);
      else
          if (n instanceof Switch)
        this.match((Switch) n);
      else
          if (n instanceof Let)
        this.action((Let) n);
      else
          if (n instanceof Apply)
        this.action((Apply) n);
      else
          if (n instanceof Distribute)
        this.action((Distribute) n);
      else
          if (n instanceof Expect)
        this.action((Expect) n);
      else
          if (n instanceof Iterate)
        this.action((Iterate) n);
      else
          if (n instanceof Choose)
        this.action((Choose) n);
      else
          if (n instanceof Expected)
        this.action((Expected) n);
      else
        this.action((Expression) n);
    }

    public void match(Halt n)
    {
      this.action(n);
    }

    public void match(Constant n)
    {
      this.action(n);
    }

    public void match(Reference n)
    {
      this.action(n);
    }

    public void match(Tuple n)
    {
      this.action(n);
    }

    public void match(Select n)
    {
      this.action(n);
    }

    public void match(Construct n)
    {
      this.action(n);
    }

    public void match(Switch n)
    {
      if (n instanceof TagSwitch)
        this.action((TagSwitch) n);
      else
          if (n instanceof NumberSwitch)
        this.action((NumberSwitch) n);
      else
        this.action((Switch) n);
    }

    public void match(TagSwitch n)
    {
      this.action(n);
    }

    public void match(NumberSwitch n)
    {
      this.action(n);
    }

    public void match(Let n)
    {
      this.action(n);
    }

    public void match(Apply n)
    {
      this.action(n);
    }

    public void match(Distribute n)
    {
      this.action(n);
    }

    public void match(Expect n)
    {
      this.action(n);
    }

    public void match(Iterate n)
    {
      this.action(n);
    }

    public void match(Choose n)
    {
      this.action(n);
    }

    public void match(Expected n)
    {
      this.action(n);
    }

    public void match(DocumentId n)
    {
      this.action(n);
    }

    public void match(Case n)
    {
      this.action(n);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class Visitor
          extends
            MATCH_ONLY_00
  {
    static final Class baseVisitorClass = Visitor.class;
    
    public void follow_cases(NumberSwitch n)
    {
      this.followAll_cases(n);
    }
    
    public void follow_choices(Choose n)
    {
      this.followAll_choices(n);
    }
    
    public void follow_cases(TagSwitch n)
    {
      this.followAll_cases(n);
    }
    
    public void follow_fields(Tuple n)
    {
      this.followAll_fields(n);
    }

    @Override
    protected void action(Expression n)
    {
    }

    //
    // Nonterminal-actions
    //

    @Override
    protected void action(Switch n)
    {
      this.action((Expression) n);
    }

    @Override
    protected void action(Constant n)
    {
      this.match(n.value);
      this.match(n.type);
      this.action((Expression) n);
    }

    @Override
    protected void action(Tuple n)
    {
      this.follow_fields(n);
      this.action((Expression) n);
    }

    @Override
    protected void action(Select n)
    {
      this.match(n.source);
      this.match(n.selector);
      this.action((Expression) n);
    }

    @Override
    protected void action(Construct n)
    {
      this.match(n.tag);
      this.match(n.argument);
      this.action((Expression) n);
    }

    @Override
    protected void action(Choose n)
    {
      this.follow_choices(n);
      this.action((Expression) n);
    }

    @Override
    protected void action(Reference n)
    {
      this.match(n.source);
      this.action((Expression) n);
    }

    @Override
    protected void action(Let n)
    {
      this.match(n.head);
      this.match(n.target);
      this.match(n.body);
      this.action((Expression) n);
    }

    @Override
    protected void action(Apply n)
    {
      this.match(n.function);
      this.match(n.argument);
      this.action((Expression) n);
    }

    @Override
    protected void action(Distribute n)
    {
      this.match(n.distribution);
      this.match(n.argument);
      this.action((Expression) n);
    }

    @Override
    protected void action(Expect n)
    {
      this.match(n.body);
      this.action((Expression) n);
    }

    @Override
    protected void action(Iterate n)
    {
      this.match(n.source);
      this.match(n.target);
      this.match(n.body);
      this.action((Expression) n);
    }

    @Override
    protected void action(Expected n)
    {
      this.match(n.body);
      this.action((Expression) n);
    }

    @Override
    protected void action(Halt n)
    {
      this.action((Expression) n);
    }

    @Override
    protected void action(NumberSwitch n)
    {
      this.match(n.head);
      this.follow_cases(n);
      if (n.defaultCase != null) this.match(n.defaultCase);
      this.action((Switch) n);
    }

    @Override
    protected void action(TagSwitch n)
    {
      this.match(n.head);
      this.follow_cases(n);
      if (n.defaultCase != null) this.match(n.defaultCase);
      this.action((Switch) n);
    }

    //
    // Terminal-actions
    //

    @Override
    protected void action(Case n)
    {
    }

    @Override
    protected void action(DocumentId n)
    {
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class __Formatter
          extends
            MATCH_ONLY_00
  {
    public static String nulltext = "null";
    public int default_indent = 2;
    public int mode = 0;

    protected int getKey()
    {
      return -9999;
    }

    // ================================================================
    // Error actions
    // ================================================================

    @Override
    protected void foreignObject(Object o)
    {
      this.result = (o instanceof Formattable) ? ((Formattable) o).format() : Format.literal(String.valueOf(o));
    }

    protected void defaultformat(Object o)
    {
      this.result = Format.literal(String.valueOf(o));
    }

    // ================================================================
    // Global
    // ================================================================
    @Override
    public void nomatch(Object o)
    {
      this.foreignObject(o);
    }

    // ================================================================
    // Interface
    // ================================================================

    /**
     * Single-shot static formatter with default mode.
     */
    public static Format process(Object o)
    {
      return new __Formatter().toFormat(o);
    }

    /**
     * Standard formatter facility.
     */
    protected Format toFormat(Object o)
    {
      if (null == o)
      {
        return Format.literal(nulltext);
      }
      this.match(o);
      return this.result;
    }

    // ================================================================
    // The Result
    // ================================================================

    protected static final Format format_empty = Format.empty;
    protected Format result = format_empty;

    // ================================================================
    // Literal format components
    // ================================================================

    protected static final Format LIT_CONST = Format
            .literal("Const");
    protected static final Format LPAREN = Format.literal("(");
    protected static final Format PREFIX_CONST = Format
            .append(LIT_CONST, LPAREN);
    protected static final Format COMMA = Format.literal(",");
    protected static final Format SPACE = Format.space(1);
    protected static final Format RPAREN = Format.literal(")");
    protected static final Format LIT_TUPLE = Format
            .literal("Tuple");
    protected static final Format COMMA_SPACE = Format
            .append(COMMA, SPACE);
    protected static final Format EQUALS = Format.literal("=");
    protected static final Format LIT_SELECT = Format
            .literal("Select");
    protected static final Format PREFIX_SELECT = Format
            .append(LIT_SELECT, LPAREN);
    protected static final Format LIT_CONS = Format
            .literal("Cons");
    protected static final Format PREFIX_CONS = Format
            .append(LIT_CONS, LPAREN);
    protected static final Format LIT_SUMSWITCH = Format
            .literal("SumSwitch");
    protected static final Format PREFIX_SUMSWITCH = Format
            .append(LIT_SUMSWITCH, LPAREN);
    protected static final Format LBRACE = Format.literal("{");
    protected static final Format SEMICOLON = Format
            .literal(";");
    protected static final Format SEMICOLON_SPACE = Format
            .append(SEMICOLON, SPACE);
    protected static final Format RBRACE = Format.literal("}");
    protected static final Format EMPTY = Format.append();
    protected static final Format LIT_SWITCH = Format
            .literal("Switch");
    protected static final Format PREFIX_SWITCH = Format
            .append(LIT_SWITCH, LPAREN);
    protected static final Format ARROW = Format.literal("->");
    protected static final Format LIT_LET = Format
            .literal("Let");
    protected static final Format PREFIX_LET = Format
            .append(LIT_LET, LPAREN);
    protected static final Format LIT_APP = Format
            .literal("App");
    protected static final Format PREFIX_APP = Format
            .append(LIT_APP, LPAREN);
    protected static final Format LIT_DIST = Format
            .literal("Dist");
    protected static final Format PREFIX_DIST = Format
            .append(LIT_DIST, LPAREN);
    protected static final Format LIT_EXPECT = Format
            .literal("Expect");
    protected static final Format PREFIX_EXPECT = Format
            .append(LIT_EXPECT, LPAREN);
    protected static final Format LIT_ITERATE = Format
            .literal("Iterate");
    protected static final Format PREFIX_ITERATE = Format
            .append(LIT_ITERATE, LPAREN);
    protected static final Format UNDERSCORE = Format
            .literal("_");

    // ================================================================
    // Matching procedures
    // ================================================================

    protected Format toFormat(Expression n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Halt n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Constant n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Reference n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Tuple n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Select n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Construct n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Switch n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(TagSwitch n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(NumberSwitch n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Let n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Apply n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Distribute n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Expect n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Iterate n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Choose n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Expected n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(DocumentId n)
    {
      this.match(n);
      return result;
    }

    protected Format toFormat(Case n)
    {
      this.match(n);
      return result;
    }

    // ================================================================
    // Non-terminal actions
    // ================================================================

    @Override
    protected void action(Expression n)
    {
      // not a formatted case, using default action
      defaultformat(n);
    }

    @Override
    protected void action(Halt n)
    {
      // not a formatted case, using default action
      defaultformat(n);
    }

    @Override
    protected void action(Constant n)
    {
      this.result = Format
              .beside(PREFIX_CONST,
                      Format.line(Format.append(toFormat(n.get_value()), COMMA, SPACE),
                                  toFormat(n.get_type())),
                      RPAREN);
    }

    @Override
    protected void action(Reference n)
    {
      this.result = (toFormat(n.get_source()));
    }

    @Override
    protected void action(Tuple n)
    {
      this.result = (Format
              .append(LIT_TUPLE,
                      Formats.list(LPAREN,
                                   CompoundConstructor.block,
                                   COMMA_SPACE,
                                   CompoundConstructor.block,
                                   RPAREN,
                                   n.get_fields().entrySet().stream().map(e -> Format.append(toFormat((Data.Selector) e
                                           .getKey()),
                                                                                             SPACE,
                                                                                             EQUALS,
                                                                                             SPACE,
                                                                                             toFormat((Expression) e
                                                                                                     .getValue())))
                                           .collect(Collectors.toList()))));
    }

    @Override
    protected void action(Select n)
    {
      this.result = Format
              .beside(PREFIX_SELECT,
                      Format.line(Format.append(toFormat(n.get_source()), COMMA, SPACE),
                                  toFormat(n.get_selector())),
                      RPAREN);
    }

    @Override
    protected void action(Construct n)
    {
      this.result = Format
              .beside(PREFIX_CONS,
                      Format.line(Format.append(toFormat(n.get_tag()), COMMA, SPACE),
                                  toFormat(n.get_argument())),
                      RPAREN);
    }

    @Override
    protected void action(Switch n)
    {
      // not a formatted case, using default action
      defaultformat(n);
    }

    @Override
    protected void action(TagSwitch n)
    {
      this.result = Format
              .beside(PREFIX_SUMSWITCH,
                      Format.line(Format.append(toFormat(n.get_head()), COMMA, SPACE),
                                  Format.append(Formats
                                          .list(LBRACE,
                                                CompoundConstructor.block,
                                                SEMICOLON_SPACE,
                                                CompoundConstructor.block,
                                                RBRACE,
                                                n
                                                        .get_cases()
                                                        .entrySet()
                                                        .stream()
                                                        .map(e -> Format
                                                                .append(toFormat((Data.Tag) e.getKey()),
                                                                        SPACE,
                                                                        toFormat((Case) e.getValue())))
                                                        .collect(Collectors.toList())),
                                                TryerCatcher.tryIt(() -> Format.line(COMMA_SPACE,
                                                                                     n.get_defaultCase() == null
                                                                                             ? __throwIt()
                                                                                             : toFormat(n.get_defaultCase())),
                                                                   () -> EMPTY))),
                      RPAREN);
    }

    @Override
    protected void action(NumberSwitch n)
    {
      this.result = Format
              .beside(PREFIX_SWITCH,
                      Format.line(Format.append(toFormat(n.get_head()), COMMA, SPACE),
                                  Format.append(Formats
                                          .list(LBRACE,
                                                CompoundConstructor.block,
                                                SEMICOLON_SPACE,
                                                CompoundConstructor.block,
                                                RBRACE,
                                                n
                                                        .get_cases()
                                                        .entrySet()
                                                        .stream()
                                                        .map(e -> Format
                                                                .append(toFormat((Data.PseudoNumberValue) e.getKey()),
                                                                        SPACE,
                                                                        ARROW,
                                                                        SPACE,
                                                                        toFormat((Expression) e.getValue())))
                                                        .collect(Collectors.toList())),
                                                TryerCatcher.tryIt(() -> Format.line(COMMA_SPACE,
                                                                                     n.get_defaultCase() == null
                                                                                             ? __throwIt()
                                                                                             : toFormat(n.get_defaultCase())),
                                                                   () -> EMPTY))),
                      RPAREN);
    }

    @Override
    protected void action(Let n)
    {
      this.result = Format
              .beside(PREFIX_LET,
                      Format.line(Format.append(toFormat(n.get_head()), COMMA, SPACE),
                                  Format.append(toFormat(n.get_target()), COMMA, SPACE),
                                  toFormat(n.get_body())),
                      RPAREN);
    }

    @Override
    protected void action(Apply n)
    {
      this.result = Format
              .beside(PREFIX_APP,
                      Format.line(Format.append(toFormat(n.get_function()), COMMA, SPACE),
                                  toFormat(n.get_argument())),
                      RPAREN);
    }

    @Override
    protected void action(Distribute n)
    {
      this.result = Format
              .beside(PREFIX_DIST,
                      Format.line(Format.append(toFormat(n.get_distribution()), COMMA, SPACE),
                                  toFormat(n.get_argument())),
                      RPAREN);
    }

    @Override
    protected void action(Expect n)
    {
      this.result = (Format
              .beside(PREFIX_EXPECT,
                      toFormat(n.get_body()),
                      RPAREN));
    }

    @Override
    protected void action(Iterate n)
    {
      this.result = (Format
              .beside(PREFIX_ITERATE,
                      Format.line(Format.append(toFormat(n.get_source()), COMMA, SPACE),
                                  Format.append(toFormat(n.get_target()), COMMA, SPACE),
                                  toFormat(n.get_body())),
                      RPAREN));
    }

    @Override
    protected void action(Choose n)
    {
      // not a formatted case, using default action
      defaultformat(n);
    }

    @Override
    protected void action(Expected n)
    {
      // not a formatted case, using default action
      defaultformat(n);
    }

    @Override
    protected void action(DocumentId n)
    {
      // not a formatted case, using default action
      defaultformat(n);
    }

    @Override
    protected void action(Case n)
    {
      // a missing target is shown as '_'
      this.result = Format
              .append(TryerCatcher.tryIt(() -> n.get_target() == null ? __throwIt() : toFormat(n.get_target()),
                                         () -> UNDERSCORE),
                      SPACE,
                      ARROW,
                      SPACE,
                      toFormat(n.get_body()));
    }

    protected Format matchChecked(Object entity)
    {
      if (null == entity) throw new TakeAlternativeException();
      this.match(entity);
      return this.result;
    }

    protected Format __throwIt()
    {
      throw new TakeAlternativeException();
    }

    protected Format matchCheckedString(String s)
    {
      if (null == s) throw new TakeAlternativeException();
      return Formats.text(s);
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class __TREEGEN__ extends SwingForester
  {
    // this treewalker will produce ForestNode instances
    @Override
    protected javax.swing.tree.TreeNode growBranch(javax.swing.tree.TreeNode parent, String label, Object o)
    {
      if (o instanceof Expression) return createNode(parent, label, o);
      if (o instanceof DocumentId) return createNode(parent, label, o);
      if (o instanceof Case) return createNode(parent, label, o);
      return null;
    }

    /**
     * Factory method to create a <em>ForestNode</em> or an appropriate
     * subclass.
     * Can be overwritten in order to specialize in a subclass.
     */
    protected javax.swing.tree.TreeNode createNode(javax.swing.tree.TreeNode parent, String label, Object o)
    {
      String classname = o.getClass().getName();
      return new ForestNode(parent, label, o, classname);
    }

    //
    // ForestNodes of this class represent the objects that are
    // generated by SwingForester. They must hold references to the
    // originals and know about their tree structure.
    //

    protected class ForestNode extends SwingForester.LazyNode
    {
      public ForestNode(javax.swing.tree.TreeNode parent, String label, Object source, String sourceClassName)
      {
              super(parent,label,source,sourceClassName);
      }
      protected class Walker extends MATCH_ONLY_00
      {
        @Override
        protected void action(Expression n)
        {
          add("location",n.get_location());
        }
        
        @Override
        protected void action(Halt n)
        {
          super.action(n);
        }
        
        @Override
        protected void action(Constant n)
        {
          super.action(n);
          add("value",n.get_value());
          add("type",n.get_type());
        }
        
        @Override
        protected void action(Reference n)
        {
          super.action(n);
          add("source",n.get_source());
        }
        
        @Override
        protected void action(Tuple n)
        {
          super.action(n);
          addMAP("fields",n.get_fields());
        }
        
        @Override
        protected void action(Select n)
        {
          super.action(n);
          add("source",n.get_source());
          add("selector",n.get_selector());
        }
        
        @Override
        protected void action(Construct n)
        {
          super.action(n);
          add("tag",n.get_tag());
          add("argument",n.get_argument());
        }
        
        @Override
        protected void action(Switch n)
        {
          super.action(n);
        }
        
        @Override
        protected void action(TagSwitch n)
        {
          super.action(n);
          add("head",n.get_head());
          addMAP("cases",n.get_cases());
          add("defaultCase",n.get_defaultCase());
        }
        
        @Override
        protected void action(NumberSwitch n)
        {
          super.action(n);
          add("head",n.get_head());
          add("fromIf",n.get_fromIf());
          addMAP("cases",n.get_cases());
          add("defaultCase",n.get_defaultCase());
        }
        
        @Override
        protected void action(Let n)
        {
          super.action(n);
          add("head",n.get_head());
          add("target",n.get_target());
          add("body",n.get_body());
        }
        
        @Override
        protected void action(Apply n)
        {
          super.action(n);
          add("function",n.get_function());
          add("argument",n.get_argument());
        }
        
        @Override
        protected void action(Distribute n)
        {
          super.action(n);
          add("distribution",n.get_distribution());
          add("argument",n.get_argument());
        }
        
        @Override
        protected void action(Expect n)
        {
          super.action(n);
          add("body",n.get_body());
        }
        
        @Override
        protected void action(Iterate n)
        {
          super.action(n);
          add("source",n.get_source());
          add("target",n.get_target());
          add("body",n.get_body());
        }
        
        @Override
        protected void action(Choose n)
        {
          super.action(n);
          addMAP("choices",n.get_choices());
        }
        
        @Override
        protected void action(Expected n)
        {
          super.action(n);
          add("body",n.get_body());
        }
        
        @Override
        protected void action(DocumentId n)
        {
          add("name",n.get_name());
        }
        
        @Override
        protected void action(Case n)
        {
          add("location",n.get_location());
          add("target",n.get_target());
          add("body",n.get_body());
        }
      }
      @Override
      protected void eval()
      { // Match contents in type-dependent manner
        new Walker().match(source);
      }
    }
  }

  @Generated(generator = "eu.lorbevio.tools.umod",
             version = "",
             timestamp = "2025-01-10_15h32m39")
  public static class __Patterns
  {
    public static Pattern<Object> cast_Switch(
            Pattern<? super Switch> p)
    {
      return ReflectionPatterns.forInstancesOf(Switch.class, p);
    }

    public static Pattern<Switch> term_Switch(
            Pattern<? super Expression> super_pattern)
    {
      return super_pattern.narrow();
    }

    public static Pattern<Object> cast_NumberSwitch(
            Pattern<? super NumberSwitch> p)
    {
      return ReflectionPatterns.forInstancesOf(NumberSwitch.class, p);
    }

    public static Pattern<NumberSwitch> term_NumberSwitch(
            Pattern<? super Switch> super_pattern,
            Pattern<? super Expression> head,
            Pattern<? super Boolean> fromIf,
            Pattern<? super CheckedMap_RD<Data.PseudoNumberValue, Expression>> cases,
            Pattern<? super Expression> defaultCase)
    {
      return Pattern.both(
              Pattern.both(
                      Pattern.both(Pattern.both(super_pattern, NumberSwitch.get_head(head)),
                                   NumberSwitch.get_fromIf(fromIf)),
                      NumberSwitch.get_cases(cases)),
              NumberSwitch.get_defaultCase(defaultCase));
    }

    public static Pattern<Object> cast_Halt(Pattern<? super Halt> p)
    {
      return ReflectionPatterns.forInstancesOf(Halt.class, p);
    }

    public static Pattern<Halt> term_Halt(
            Pattern<? super Expression> super_pattern)
    {
      return super_pattern.narrow();
    }

    public static Pattern<Object> cast_Construct(
            Pattern<? super Construct> p)
    {
      return ReflectionPatterns.forInstancesOf(Construct.class, p);
    }

    public static Pattern<Construct> term_Construct(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Data.Tag> tag,
            Pattern<? super Expression> argument)
    {
      return Pattern.both(Pattern.both(super_pattern, Construct.get_tag(tag)),
                          Construct.get_argument(argument));
    }

    public static Pattern<Object> cast_Expected(
            Pattern<? super Expected> p)
    {
      return ReflectionPatterns.forInstancesOf(Expected.class, p);
    }

    public static Pattern<Expected> term_Expected(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Expression> body)
    {
      return Pattern.both(super_pattern, Expected.get_body(body));
    }

    public static Pattern<Object> cast_Expect(Pattern<? super Expect> p)
    {
      return ReflectionPatterns.forInstancesOf(Expect.class, p);
    }

    public static Pattern<Expect> term_Expect(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Expression> body)
    {
      return Pattern.both(super_pattern, Expect.get_body(body));
    }

    public static Pattern<Object> cast_Iterate(
            Pattern<? super Iterate> p)
    {
      return ReflectionPatterns.forInstancesOf(Iterate.class, p);
    }

    public static Pattern<Iterate> term_Iterate(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Expression> source,
            Pattern<? super Data.Variable> target,
            Pattern<? super Expression> body)
    {
      return Pattern.both(Pattern.both(Pattern.both(super_pattern, Iterate.get_source(source)),
                                      Iterate.get_target(target)),
                          Iterate.get_body(body));
    }

    public static Pattern<Object> cast_DocumentId(
            Pattern<? super DocumentId> p)
    {
      return ReflectionPatterns.forInstancesOf(DocumentId.class, p);
    }

    public static Pattern<DocumentId> term_DocumentId(
            Pattern<Object> super_pattern,
            Pattern<? super String> name)
    {
      return Pattern.both(super_pattern, DocumentId.get_name(name));
    }

    public static Pattern<Object> cast_Choose(
            Pattern<? super Choose> p)
    {
      return ReflectionPatterns.forInstancesOf(Choose.class, p);
    }

    public static Pattern<Choose> term_Choose(
            Pattern<? super Expression> super_pattern,
            Pattern<? super CheckedMap_RD<Expression, Rational>> choices)
    {
      return Pattern.both(super_pattern, Choose.get_choices(choices));
    }

    public static Pattern<Object> cast_Apply(Pattern<? super Apply> p)
    {
      return ReflectionPatterns.forInstancesOf(Apply.class, p);
    }

    public static Pattern<Apply> term_Apply(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Data.FunctionId> function,
            Pattern<? super Expression> argument)
    {
      return Pattern.both(Pattern.both(super_pattern, Apply.get_function(function)),
                          Apply.get_argument(argument));
    }

    public static Pattern<Object> cast_Constant(
            Pattern<? super Constant> p)
    {
      return ReflectionPatterns.forInstancesOf(Constant.class, p);
    }

    public static Pattern<Constant> term_Constant(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Data.Value> value,
            Pattern<? super Data.Type> type)
    {
      return Pattern.both(Pattern.both(super_pattern, Constant.get_value(value)),
                          Constant.get_type(type));
    }

    public static Pattern<Object> cast_Distribute(
            Pattern<? super Distribute> p)
    {
      return ReflectionPatterns.forInstancesOf(Distribute.class, p);
    }

    public static Pattern<Distribute> term_Distribute(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Data.DistributionId> distribution,
            Pattern<? super Expression> argument)
    {
      return Pattern.both(Pattern.both(super_pattern,
                                      Distribute.get_distribution(distribution)),
                          Distribute.get_argument(argument));
    }

    public static Pattern<Object> cast_Case(Pattern<? super Case> p)
    {
      return ReflectionPatterns.forInstancesOf(Case.class, p);
    }

    public static Pattern<Case> term_Case(
            Pattern<Object> super_pattern,
            Pattern<? super Location<DocumentId>> location,
            Pattern<? super Data.Variable> target,
            Pattern<? super Expression> body)
    {
      return Pattern.both(Pattern.both(Pattern.both(super_pattern, Case.get_location(location)),
                                      Case.get_target(target)),
                          Case.get_body(body));
    }

    public static Pattern<Object> cast_TagSwitch(
            Pattern<? super TagSwitch> p)
    {
      return ReflectionPatterns.forInstancesOf(TagSwitch.class, p);
    }

    public static Pattern<TagSwitch> term_TagSwitch(
            Pattern<? super Switch> super_pattern,
            Pattern<? super Expression> head,
            Pattern<? super CheckedMap_RD<Data.Tag, Case>> cases,
            Pattern<? super Case> defaultCase)
    {
      return Pattern.both(
              Pattern.both(
                      Pattern.both(super_pattern, TagSwitch.get_head(head)),
                      TagSwitch.get_cases(cases)),
              TagSwitch.get_defaultCase(defaultCase));
    }

    public static Pattern<Object> cast_Select(Pattern<? super Select> p)
    {
      return ReflectionPatterns.forInstancesOf(Select.class, p);
    }

    public static Pattern<Select> term_Select(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Expression> source,
            Pattern<? super Data.Selector> selector)
    {
      return Pattern.both(Pattern.both(super_pattern, Select.get_source(source)),
                          Select.get_selector(selector));
    }

    public static Pattern<Object> cast_Expression(
            Pattern<? super Expression> p)
    {
      return ReflectionPatterns.forInstancesOf(Expression.class, p);
    }

    public static Pattern<Expression> term_Expression(
            Pattern<Object> super_pattern,
            Pattern<? super Location<DocumentId>> location)
    {
      return Pattern.both(super_pattern, Expression.get_location(location));
    }

    public static Pattern<Object> cast_Tuple(Pattern<? super Tuple> p)
    {
      return ReflectionPatterns.forInstancesOf(Tuple.class, p);
    }

    public static Pattern<Tuple> term_Tuple(
            Pattern<? super Expression> super_pattern,
            Pattern<? super CheckedMap_RD<Data.Selector, Expression>> fields)
    {
      return Pattern.both(super_pattern, Tuple.get_fields(fields));
    }

    public static Pattern<Object> cast_Reference(
            Pattern<? super Reference> p)
    {
      return ReflectionPatterns.forInstancesOf(Reference.class, p);
    }

    public static Pattern<Reference> term_Reference(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Data.Variable> source)
    {
      return Pattern.both(super_pattern, Reference.get_source(source));
    }

    public static Pattern<Object> cast_Let(Pattern<? super Let> p)
    {
      return ReflectionPatterns.forInstancesOf(Let.class, p);
    }

    public static Pattern<Let> term_Let(
            Pattern<? super Expression> super_pattern,
            Pattern<? super Expression> head,
            Pattern<? super Data.Variable> target,
            Pattern<? super Expression> body)
    {
      return Pattern.both(Pattern.both(Pattern.both(super_pattern, Let.get_head(head)),
                                      Let.get_target(target)),
                          Let.get_body(body));
    }
  }

  //
  // The Export-API
  //

  public static Format toFormat(Object o)
  {
    return (new __Formatter()).toFormat(o);
  }

  public static Format toFormat(Object o, Integer mode)
  {
    final __Formatter f = new __Formatter();
    f.mode = mode;
    return f.toFormat(o);
  }
}
