/*
 * Decides satisfiability of a formula in conjunctive normal form over any proposition type, using
 * the DPLL scheme: unit and pure-literal propagation repeated until nothing changes, then
 * branching on a chosen literal and backtracking to its negation. Forms and clauses are immutable
 * linked lists of And and Or cells that end in shared true or false Empty singletons. Propagating
 * a literal builds new cells only where something changed and returns the same instance otherwise.
 * State drives the search with the remaining form and the literals set so far, and its fixpoint
 * loop relies on that identity to see when propagation has stopped. The public solve turns nested
 * collections into these lists and returns the set literals, or null when no assignment exists.
 */
package eu.lorbevio.tools.util;

import eu.lorbevio.tools.ops.Collections;
import eu.lorbevio.tools.ops.InitProducer;
import eu.lorbevio.tools.ops.InitProducers;
import eu.lorbevio.tools.ops.Iterables;
import eu.lorbevio.tools.ops.Iterators;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * A <em>SAT</em> solver for boolean expressions over arbitrary propositions.
 * <p>
 * The expression has to be in conjunctive normal form: A list of lists of literals.
 * The top-level is a conjunction (all of the sub-lists have to be satisfied), the
 * sub-lists are disjunctions (at least one of the literals has to be true).
 * <p>
 * Finds a solution, if one exists, i.e. an assignment of truth value to the propositions
 * and thereby to the literals that makes the expression true.
 * 
 * <p>
 * Internal {@link Form Forms} and {@link Clause Clauses} implement
 * {@link AbstractCollection} and have a size and an iterator, calling each other
 * recursively. This guarantees a fixed order of clauses.
 *
 * @param <P>    the type of variables within the literals
 */
public class SAT<P>
{
  /**
   * Extension point for SAT solvers.
   * 
   * <p>
   * Selects a literal for which to assume a truth value.
   * 
   * <p>
   * You can extend this class and overwrite this method in order to exert
   * heuristics on the likelihood of variable assignments.
   * 
   * <p>
   * The current implementation just takes the <em>first literal</em> from
   * the <em>first clause</em> of the formula.
   */
  protected Literal<? extends P> choose(Form<P> form)
  {
    // Requires a form with at least one clause. State.solve calls this only after propagation has
    // left a form that is neither true nor false, so every clause there has at least two literals
    // and the chosen variable occurs with both signs, since any unit or pure literal would already
    // have been set.
    return form.iterator().next().iterator().next();
  }


  protected Form<P> solve(Form<P> form)
  {
    // Each call starts from the empty true solution; the result is a form of unit clauses, one per
    // set literal, or the false form.
    return new State(form).solve();
  }


  /**
   * Returns a true set, or <code>null</code> if impossible.
   */
  public Set<Literal<? extends P>> solve(Collection<? extends Collection<? extends Literal<? extends P>>> form)
  {
    // Clause.or() supplies the function that turns each inner collection into a Clause, and
    // Form.and joins the clauses in their given order. An empty inner collection yields the false
    // clause, so the whole form is false and null is returned; an empty outer collection gives the
    // true form and an empty set.
    Form<P> solution = solve(Form.<P> and(Collections.<Collection<? extends Literal<? extends P>>, Clause<P>> toMap(Clause.<P> or(), form)));
    if (solution.isFalse())
    {
      return null;
    }
    // Every input clause holds at least one literal of this set, because a clause leaves the form
    // only when propagation finds one of its literals.
    Set<Literal<? extends P>> result = new HashSet<Literal<? extends P>>();
    for (Literal<? extends P> literal : solution.literals())
    {
      result.add(literal);
    }
    // The HashSet drops duplicates, which occur when several identical unit clauses set the same
    // literal; the returned view rejects modification.
    return java.util.Collections.<Literal<? extends P>> unmodifiableSet(result);
  }


  /**
   * A state of the solving process: The "true" logical
   * variables and the remaining form to satisfy.
   */
  private class State
  {
    /**
     * form is what remains to satisfy; solution holds each set literal as a unit clause, newest
     * first. Both are immutable and may be shared with the parent State of a branch.
     */
    Form<P> form, solution;


    State(Form<P> form)
    {
      this(form, Form.<P> empty(true));
    }


    State(Form<P> form, Form<P> solution)
    {
      this.form = form;
      this.solution = solution;
    }


    State with(Literal<? extends P> literal)
    {
      // The branch literal goes in front of the form as a unit clause, and the next solve's unit
      // propagation sets it and records it. The solution is shared rather than copied because
      // forms never change.
      return new State(Form.<P> and(literal,
                                    form), solution);
    }


    Form<P> solve()
    {
      // After this, the checks below and choose see a form with no unit clause and no pure
      // literal.
      fix(propagate);
      if (form.isTrue())
      {
        // Every clause has been satisfied by a set literal, so the solution is complete.
        return solution;
      }
      else if (form.isFalse())
      {
        // A contradiction found by propagation discards this branch's solution.
        return Form.<P> empty(false);
      }
      Literal<? extends P> literal = SAT.this.choose(form);
      // This local shadows the field, which still holds the propagated form for the second with().
      // Each branch runs in a fresh State, so the failed first branch leaves this one untouched.
      Form<P> form = with(literal).solve();
      if (!form.isFalse())
      {
        return form;
      }
      form = with(literal.negate()).solve();
      // Both branches false means no assignment extends the current solution.
      return !form.isFalse() ? form : Form.<P> empty(false);
    }


    /**
     * Repeats the operation until neither the form nor the solution changes.
     */
    void fix(Runnable operation)
    {
      // Change is detected by reference, which relies on propagate returning the same instance
      // when a literal touches nothing. set always builds a new solution, so the loop ends only
      // after a pass in which no literal was set.
      Form<P> formBefore, solutionBefore;
      do
      {
        formBefore = form;
        solutionBefore = solution;
        operation.run();
      }
      while (formBefore != form || solutionBefore != solution);
    }


    void set(Literal<? extends P> literal)
    {
      // Clauses containing the literal vanish, its negation is dropped from the others, and a
      // clause emptied this way turns the whole form false.
      form = form.propagate(literal);
      solution = Form.<P> and(literal, solution);
    }


    private Runnable propagate = new Runnable()
    {
      public void run()
      {
        // Unit propagation reaches its own fixpoint before pure literals are computed, and the fix
        // in solve repeats both until neither sets anything.
        fix(unitPropagate);
        fix(purePropagate);
      }
    };

    private Runnable unitPropagate = new Runnable()
    {
      public void run()
      {
        // Iterates the units of the form as it was when the loop began; set replaces the field,
        // but the old form is immutable, so the iteration is unaffected. Conflicting units such as
        // x and !x leave the form false.
        for (Clause<P> clause : form.units())
        {
          set(clause.getUnit());
        }
      }
    };

    private Runnable purePropagate = new Runnable()
    {
      public void run()
      {
        // The negation of a pure literal occurs nowhere, so setting it only removes clauses and
        // never makes the form false.
        for (Literal<? extends P> literal : form.pure())
        {
          set(literal);
        }
      }
    };
  }


  /**
   * An immutable conjunction, either a chain of And cells ending in the true Empty or the false
   * Empty alone.
   */
  protected static abstract class Form<P>
      extends
        AbstractCollection<Clause<P>>
  {
    public abstract boolean isTrue();


    public abstract boolean isFalse();


    public abstract Iterable<Literal<? extends P>> literals();


    abstract Iterable<Clause<P>> units();


    abstract Set<Literal<? extends P>> pure();


    abstract Form<P> propagate(Literal<? extends P> literal);


    /**
     * The nearest And cell, starting at this one, whose first clause is a unit, or null.
     */
    abstract And<P> nextUnit();


    @SuppressWarnings("unchecked")
    private static <P> Form<P> empty(boolean sign)
    {
      // One pair of Empty singletons serves every P through an unchecked cast, which works because
      // an Empty holds no value of P.
      return (Form<P>) (sign ? _true : _false);
    }


    private static <P> Form<P> and(Literal<? extends P> literal,
                                   Form<P> form)
    {
      return and(Clause.<P> unit(literal), form);
    }


    private static <P> Form<P> and(Clause<P> clause,
                                   Form<P> form)
    {
      // A false clause makes the conjunction false whatever the rest, a true clause adds nothing,
      // and a false form absorbs the clause. Hence an And never holds a true or false clause and
      // never ends in the false form, which is why And reports neither true nor false.
      if (clause.isFalse())
      {
        return empty(false);
      }
      if (clause.isTrue() || form.isFalse())
      {
        return form;
      }
      return new And<P>(clause, form);
    }


    @SafeVarargs
    private static <P> Form<P> and(Clause<P>... clauses)
    {
      Form<P> form = empty(true);
      // Building from the last clause backwards keeps array order: clauses [a, b] give And(a,
      // And(b, true)).
      for (int i = clauses.length; i-- > 0;)
      {
        form = and(clauses[i], form);
      }
      return form;
    }


    private static <P> Form<P> and(Collection<? extends Clause<P>> clauses)
    {
      // toArray fills a raw Clause array, which the varargs overload then takes.
      return and(clauses.<Clause<P>> toArray(new Clause[clauses.size()]));
    }

    /**
     * The trivial empty form.
     */
    private final static Form<?> _true;
    static
    {
      // _false is assigned here ahead of its declaration below; Java allows this in a static
      // initializer, and that declaration has no initializer that would overwrite it.
      _true = new Empty<Void>(true);
      _false = new Empty<Void>(false);
    }

    /**
     * The unsatisfiable empty form.
     */
    private final static Form<?> _false;


    /**
     * The empty form (either <code>true</code> or <code>false</code>).
     */
    private static class Empty<P> extends Form<P>
    {
      /**
       * True for the satisfied empty conjunction, false for the unsatisfiable one.
       */
      final boolean sign;


      Empty(boolean sign)
      {
        this.sign = sign;
      }


      @Override
      public boolean isTrue()
      {
        return sign;
      }


      @Override
      public boolean isFalse()
      {
        return !sign;
      }


      @Override
      public int size()
      {
        return 0;
      }


      @Override
      public Iterator<Clause<P>> iterator()
      {
        return Iterators.empty();
      }


      @Override
      Iterable<Clause<P>> units()
      {
        return Iterables.empty();
      }


      @Override
      public Iterable<Literal<? extends P>> literals()
      {
        return Iterables.empty();
      }


      @Override
      Set<Literal<? extends P>> pure()
      {
        return java.util.Collections.emptySet();
      }


      @Override
      Form<P> propagate(Literal<? extends P> literal)
      {
        return this;
      }


      @Override
      public String toString()
      {
        return String.valueOf(sign);
      }


      @Override
      And<P> nextUnit()
      {
        // An empty form has no unit clauses, which ends the nextUnit chain.
        return null;
      }
    }

    /**
     * The conjunction of a clause and a rest form.
     */
    private static class And<P> extends Form<P>
    {
      final Clause<P> first;

      final Form<P> rest;

      final int size;

      /**
       * The nearest And in rest whose first clause is a unit, computed once at construction so
       * units() visits only unit clauses instead of scanning them all.
       */
      final And<P> nextUnit;


      And(Clause<P> first,
          Form<P> rest)
      {
        this.first = first;
        this.rest = rest;
        // Cached so size() takes constant time instead of walking the chain.
        size = rest.size() + 1;
        nextUnit = rest.nextUnit();
      }


      @Override
      public boolean isFalse()
      {
        return false;
      }


      @Override
      public boolean isTrue()
      {
        return false;
      }


      @Override
      public int size()
      {
        return size;
      }


      @Override
      public Iterator<Clause<P>> iterator()
      {
        // Walks the And cells, yielding each first clause, and stops when rest is the Empty
        // terminator.
        return InitProducers.asIterator(new InitProducer<Clause<P>, And<P>>()
        {
          public And<P> getInitialState()
          {
            return And.this;
          }


          public boolean hasNext(And<P> state)
          {
            return state != null;
          }


          public Clause<P> produce(And<P> state)
          {
            return state.first;
          }


          public And<P> next(And<P> state)
          {
            return state.rest instanceof And ? (And<P>) state.rest : null;
          }
        });
      }


      @Override
      Iterable<Clause<P>> units()
      {
        // Starts at the first unit cell and hops along the cached nextUnit links; for (x | y) & !z
        // & w it yields !z, then w.
        return InitProducers.asIterable(new InitProducer<Clause<P>, And<P>>()
        {
          public And<P> getInitialState()
          {
            return And.this.nextUnit();
          }


          public boolean hasNext(And<P> state)
          {
            return state != null;
          }


          public Clause<P> produce(And<P> state)
          {
            return state.first;
          }


          public And<P> next(And<P> state)
          {
            return state.nextUnit instanceof And ? state.nextUnit : null;
          }
        });
      }


      @Override
      public Iterable<Literal<? extends P>> literals()
      {
        // The literals of all clauses, by way of Iterables.flatten over this collection of
        // clauses; pure() counts signs from this.
        return Iterables.flatten(this);
      }


      @Override
      And<P> nextUnit()
      {
        // This cell counts itself when its own clause is a unit; otherwise it defers to the link
        // computed at construction.
        return first.isUnit() ? this : nextUnit;
      }


      /**
       * Cached result of pure(). The weak reference lets the garbage collector drop the set, which
       * is then rebuilt on the next call; caching per cell is valid because an And never changes.
       */
      transient WeakReference<Set<Literal<? extends P>>> pure;


      @Override
      Set<Literal<? extends P>> pure()
      {
        Set<Literal<? extends P>> pure;
        // Reading the referent once into a local keeps it strongly held, so it cannot be cleared
        // between the check and the return.
        if (this.pure == null || (pure = this.pure.get()) == null)
        {
          Set<P> indiff = new HashSet<P>(), pos = new HashSet<P>(), neg = new HashSet<P>();
          for (Literal<? extends P> literal : this.literals())
          {
            (literal.getSign() ? pos : neg).add(literal.getVariable());
          }
          // indiff becomes the variables seen with both signs, and removing them leaves the pure
          // ones. For (a | !b) & (b | c): pos {a, b, c}, neg {b}, indiff {b}, so the result is the
          // literals a and c.
          indiff.addAll(pos);
          indiff.retainAll(neg);
          pos.removeAll(indiff);
          neg.removeAll(indiff);
          pure = new HashSet<Literal<? extends P>>();
          for (P p : pos)
          {
            pure.add(new Literal<P>(true, p));
          }
          for (P p : neg)
          {
            pure.add(new Literal<P>(false, p));
          }
          this.pure = new WeakReference<Set<Literal<? extends P>>>(pure);
        }
        return pure;
      }


      @Override
      Form<P> propagate(Literal<? extends P> literal)
      {
        Clause<P> first = this.first.propagate(literal);
        Form<P> rest = this.rest.propagate(literal);
        // Returning this when neither part changed keeps the identity the fixpoint in State
        // depends on. Otherwise and() filters again, so a clause made true disappears and one made
        // false turns the whole form false.
        return this.first == first && this.rest == rest ? this : and(first, rest);
      }


      @Override
      public String toString()
      {
        // Single literals and constants print bare and longer clauses in parentheses; the true
        // terminator is left out.
        String head = first.isTrue() || first.isFalse() || first.isUnit() ? first.toString()
                                                                         : "(" + first + ")";
        return rest.isTrue() ? head : head + " & " + rest;
      }
    }
  }


  /**
   * An immutable disjunction, either a chain of Or cells ending in the false Empty or one of the
   * two Empty constants alone.
   */
  protected static abstract class Clause<P>
      extends
        AbstractCollection<Literal<? extends P>>
  {
    public abstract boolean isTrue();


    public abstract boolean isFalse();


    /**
     * A unit has exactly one literal: an Or cell whose rest is the false terminator.
     */
    public abstract boolean isUnit();


    public abstract Literal<? extends P> getUnit();


    abstract Clause<P> propagate(Literal<? extends P> literal);


    private static <P> Clause<P> unit(Literal<? extends P> literal)
    {
      return or(literal, empty(false));
    }


    private static <P> Clause<P> or(Literal<? extends P> literal,
                                    Clause<P> clause)
    {
      // A true tail satisfies the whole disjunction, so the literal is dropped; a false tail stays
      // as the terminator.
      if (clause.isTrue())
      {
        return clause;
      }
      return new Or<P>(literal, clause);
    }


    @SafeVarargs
    private static <P> Clause<P> or(Literal<? extends P>... literals)
    {
      Clause<P> clause = empty(false);
      // Builds from the end so the clause keeps argument order; no literals at all yields the
      // false clause.
      for (int i = literals.length; i-- > 0;)
      {
        clause = or(literals[i], clause);
      }
      return clause;
    }

    private static <P> Clause<P> or(Collection<? extends Literal<? extends P>> literals)
    {
      return or(literals.<Literal<? extends P>> toArray(new Literal[literals.size()]));
    }

    /**
     * Wraps the collection overload as a Function for mapping the inner collections of the public
     * solve input.
     */
    private static <P> Function<Collection<? extends Literal<? extends P>>, Clause<P>> or()
    {
      return new Function<Collection<? extends Literal<? extends P>>, Clause<P>>()
      {
        @Override
        public Clause<P> apply(Collection<? extends Literal<? extends P>> source)
        {
          return or(source);
        }
      };
    }

    /**
     * The trivial empty clause.
     */
    private final static Clause<?> _true;
    static
    {
      _true = new Empty<Void>(true);
      _false = new Empty<Void>(false);
    }

    /**
     * The unsatisfiable empty clause.
     */
    private final static Clause<?> _false;


    @SuppressWarnings("unchecked")
    private static <P> Clause<P> empty(boolean sign)
    {
      return (Clause<P>) (sign ? _true : _false);
    }


    private static class Empty<P> extends Clause<P>
    {
      final boolean sign;


      Empty(boolean sign)
      {
        this.sign = sign;
      }


      public boolean isTrue()
      {
        return sign;
      }


      public boolean isFalse()
      {
        return !sign;
      }


      public boolean isUnit()
      {
        return false;
      }


      public Literal<? extends P> getUnit()
      {
        // An empty clause is never a unit, so it has no unit literal.
        return null;
      }


      public int size()
      {
        return 0;
      }


      public Iterator<Literal<? extends P>> iterator()
      {
        return Iterators.empty();
      }


      Clause<P> propagate(Literal<? extends P> literal)
      {
        return this;
      }


      @Override
      public String toString()
      {
        return String.valueOf(sign);
      }
    }


    private static class Or<P> extends Clause<P>
    {
      final Literal<? extends P> first;

      final Clause<P> rest;

      final int size;


      Or(Literal<? extends P> first,
         Clause<P> rest)
      {
        this.first = first;
        this.rest = rest;
        size = rest.size() + 1;
      }


      public boolean isTrue()
      {
        return false;
      }


      public boolean isFalse()
      {
        return false;
      }


      public int size()
      {
        return size;
      }


      public Iterator<Literal<? extends P>> iterator()
      {
        return InitProducers.asIterator(
            new InitProducer<Literal<? extends P>, Or<P>>()
            {
              @Override
              public Or<P> getInitialState()
              {
                return Or.this;
              }

              @Override
              public boolean hasNext(Or<P> state)
              {
                return state != null;
              }

              @Override
              public Literal<? extends P> produce(Or<P> state)
              {
                return state.first;
              }

              @SuppressWarnings("unchecked")
              @Override
              public Or<P> next(Or<P> state)
              {
                // The false terminator ends the walk, so it is never yielded as a literal.
                return state.rest instanceof Or ? (Or<P>) state.rest : null;
              }
            });
      }


      @Override
      public boolean isUnit()
      {
        return rest.isFalse();
      }


      @Override
      public Literal<? extends P> getUnit()
      {
        return isUnit() ? first : null;
      }


      @Override
      Clause<P> propagate(Literal<? extends P> literal)
      {
        // Only the variable is compared here; the sign then decides whether the clause is
        // satisfied or just loses this literal.
        if (first.getVariable().equals(literal.getVariable()))
        {
          if (first.getSign() == literal.getSign()) // already true
          {
            return empty(true);
          }
          else
          // exclude the first literal
          {
            // Propagation continues into the rest because the variable may occur there again: with
            // x | x and !x, both copies go and the clause becomes false.
            return rest.propagate(literal);
          }
        }
        else
        {
          Clause<P> rest = this.rest.propagate(literal);
          // Returns this when the rest is unchanged, keeping identity for the fixpoint; a rest
          // that became true makes or() return that true clause.
          return this.rest == rest ? this : or(first, rest);
        }
      }


      @Override
      public String toString()
      {
        // The false terminator is omitted, so y | z prints without a trailing constant.
        return rest.isFalse() ? first.toString()
                              : first + " | " + rest;
      }
    }
  }

  public static class Literal<P>
  {
    private final boolean sign;

    private final P var;

    /**
     * Cached negation, created by the first negate() and linked back, so negate().negate() returns
     * this same object.
     */
    private transient Literal<P> neg;


    public Literal(boolean sign,
                        P var)
    {
      this.sign = sign;
      this.var = var;
    }


    private Literal(boolean sign,
                        P var,
                        Literal<P> neg)
    {
      this.sign = sign;
      this.var = var;
      this.neg = neg;
    }


    public Literal<P> negate()
    {
      Literal<P> neg = this.neg;
      if (neg == null)
      {
        // The new literal receives this one as its own negation.
        this.neg = neg = new Literal<P>(!sign, var, this);
      }
      return neg;
    }


    @Override
    public boolean equals(Object that)
    {
      // Overload resolution picks the private Literal overload for the cast argument, so this does
      // not recurse.
      return that instanceof Literal && this.equals((Literal<?>) that);
    }


    private boolean equals(Literal<?> that)
    {
      // var must not be null, since equals and hashCode call methods on it. Separately created
      // literals with equal sign and variable are equal, which lets the HashSets in pure() and
      // solve() match them.
      return this.sign == that.sign && this.var.equals(that.var);
    }


    @Override
    public int hashCode()
    {
      // The bitwise complement keeps x and !x apart: a variable hash of 5 gives 5 for x and -6 for
      // !x.
      return sign ? var.hashCode()
                  : ~var.hashCode();
    }


    @Override
    public String toString()
    {
      return sign ? var.toString()
                  : "!" + var;
    }


    public boolean getSign()
    { return sign; }


    public P getVariable()
    { return var; }
  }


  /**
   * A test.
   */
  @Deprecated
  private static class Test
  {
    static abstract class Prop
    {/**/}


    static class Assign extends Prop
    {
      final String left;

      final String right;


      Assign(String left,
             String right)
      {
        this.left = left;
        this.right = right;
      }


      @Override
      public boolean equals(Object obj)
      {
        return obj instanceof Assign && this.equals((Assign) obj);
      }


      boolean equals(Assign other)
      {
        return left.equals(other.left) && right.equals(other.right);
      }


      @Override
      public int hashCode()
      {
        // Shifting the right-hand hash keeps swapped pairs apart; without it, a:=b and b:=a would
        // XOR to the same value.
        return Assign.class.hashCode() ^ left.hashCode() ^ (right.hashCode() << 1);
      }


      @Override
      public String toString()
      {
        return left + ":=" + right;
      }
    }


    static class Ok extends Prop
    {
      final String var;


      Ok(String referent)
      {
        this.var = referent;
      }


      @Override
      public boolean equals(Object obj)
      {
        return obj instanceof Ok && this.equals((Ok) obj);
      }


      boolean equals(Ok other)
      {
        return var.equals(other.var);
      }


      @Override
      public int hashCode()
      {
        return Ok.class.hashCode() ^ var.hashCode();
      }


      @Override
      public String toString()
      {
        return var + "*";
      }
    }


    @SafeVarargs
    static List<Literal<? extends Prop>> clause(Literal<? extends Prop>... literals)
    {
      // Arrays.asList wraps the varargs array as a fixed-size list.
      return Arrays.asList(literals);
    }


    @SafeVarargs
    static List<List<Literal<? extends Prop>>> form(List<Literal<? extends Prop>>... clauses)
    {
      return Arrays.asList(clauses);
    }


    private static <P> Literal<P> literal(boolean sign,
                                              P var)
    {
      return new Literal<P>(sign, var);
    }


    static Literal<Prop> pos(Prop prop)
    {
      return new Literal<Prop>(true, prop);
    }


    static Literal<Prop> neg(Prop prop)
    {
      return new Literal<Prop>(false, prop);
    }


    static Prop assign(String left,
                      String right)
    {
      return new Assign(left, right);
    }


    static Prop ok(String var)
    {
      return new Ok(var);
    }


    public static void main(String[] args)
    {
      // Each of the three passes builds a new solver, so no state carries over between them.
      for (int i = 0; i < 3; ++i)
      {
        SAT<Prop> sat = new SAT<Prop>();
        long t0, t1;

        // Goes through the public collection-based solve; its result is discarded.
        sat.solve(form(clause(pos(assign("y", "v")), pos(assign("y", "w"))),
                       clause(pos(ok("v")), pos(ok("y"))),
                       clause(pos(ok("w")), pos(ok("y")))));

        // Built directly as a Form with the varargs Clause.or and Form.and, bypassing the public
        // conversion; the last clause has one literal, so the first propagation sets it.
        Form<Prop> h = Form.<Prop> and(Clause.or(literal(true, new Assign("y", "v")),
                                           literal(true, new Assign("y", "w"))),
                                     Clause.or(literal(false, new Ok("v")), literal(true,
                                                                                    new Ok("y"))),
                                     Clause.or(literal(false, new Ok("w")), literal(true,
                                                                                    new Ok("y"))),

                                     Clause.or(literal(true, new Assign("v", "x")), literal(false,
                                                                                            new Ok("c"))),
                                     Clause.or(literal(false, new Ok("v")), literal(true,
                                                                                    new Ok("c"))),
                                     Clause.or(literal(true, new Assign("w", "s")), literal(false,
                                                                                            new Ok("d"))),
                                     Clause.or(literal(false, new Ok("w")), literal(true,
                                                                                    new Ok("d"))),
                                     Clause.or(literal(true, new Ok("c")), literal(true,
                                                                                   new Ok("d"))),
                                     Clause.or(literal(false, new Ok("c")), literal(false,
                                                                                    new Ok("d"))), 
                                     
                                     Clause.or(literal(false, new Assign("y", "v")), literal(false, new Assign("v", "x")), literal(true, new Assign("y", "x"))),
                                     Clause.or(literal(false, new Assign("y", "w")), literal(false, new Assign("w", "s")), literal(true, new Assign("y", "s"))),
                                     
                                     Clause.or(literal(false, new Assign("y", "v")), literal(true, new Ok("v")), literal(false, new Ok("y"))),
                                     Clause.or(literal(true, new Assign("y", "v")), literal(true, new Ok("v")), literal(true, new Ok("y"))),
                                     Clause.or(literal(true, new Assign("y", "w")), literal(true, new Ok("w")), literal(true, new Ok("y"))),
                                     Clause.or(literal(false, new Assign("y", "w")), literal(true, new Ok("w")), literal(false, new Ok("y"))),
                                           
                                           Clause.or(literal(false, new Assign("y", "s")))
                                     
                    );
        
        // Only the solve of h is timed; dividing the nanoTime difference by one million gives
        // milliseconds.
        t0 = System.nanoTime();
        h = sat.solve(h);
        t1 = System.nanoTime();
        // Prints the solution as unit clauses joined by &, or false when none exists.
        System.out.println(h);
        System.err.println((t1 - t0) / 1000000d + "ms");

     }
    }
  }
}
