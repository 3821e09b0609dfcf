/*
 * Builds a parser, out of parser-combinator readings over a TokenType stream, that turns tokens
 * into abstract-syntax Expression trees. Readings for single tokens (numbers, identifiers,
 * variables) are fields of the outer class. The recursive expression grammar lives in
 * RecursiveReadingLanguage and the binding patterns in RecursiveAssignPatternLanguage, and each is
 * closed over itself as a fixed point. Operators bind from tightest to loosest as atomic,
 * selection, tag construction, power, multiplicative, signed additive, chained comparison,
 * conjunction, disjunction, and finally "?" branching, with let sequences on top. Every reducer
 * turns its parse context into a Location<DocumentId> through the shared document-id mapper. Field
 * initializers run in textual order, so assignPattern is declared before alternative and
 * expression, which read it through let and letClause.
 */
package eu.lorbevio.alea.parser;

import eu.lorbevio.alea.absy.Absy.Case;
import eu.lorbevio.alea.absy.Absy.Constant;
import eu.lorbevio.alea.absy.Absy.DocumentId;
import eu.lorbevio.alea.absy.Absy.Expression;
import eu.lorbevio.alea.absy.Absy.NumberSwitch;
import eu.lorbevio.alea.absy.Absy.TagSwitch;
import eu.lorbevio.alea.absy.Absy.Tuple;
import eu.lorbevio.alea.absy.AbsyFactory;
import eu.lorbevio.alea.data.Data.FunctionId;
import eu.lorbevio.alea.data.Data.NaNValue;
import eu.lorbevio.alea.data.Data.NamedSelector;
import eu.lorbevio.alea.data.Data.NumberValue;
import eu.lorbevio.alea.data.Data.Numbers;
import eu.lorbevio.alea.data.Data.NumericType;
import eu.lorbevio.alea.data.Data.PartialPositionalSelector;
import eu.lorbevio.alea.data.Data.PseudoNumberValue;
import eu.lorbevio.alea.data.Data.Selector;
import eu.lorbevio.alea.data.Data.Tag;
import eu.lorbevio.alea.data.Data.TotalPositionalSelector;
import eu.lorbevio.alea.data.Data.Type;
import eu.lorbevio.alea.data.Data.Variable;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.alea.data.Rational;
import eu.lorbevio.alea.diag.DuplicateNumericCase;
import eu.lorbevio.alea.diag.DuplicateTaggedCase;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ramus.runtime2.Parser.Pragma;
import eu.lorbevio.tools.ramus.runtime2.Reading;
import eu.lorbevio.tools.ramus.runtime2.Reducer;

import java.math.BigInteger;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import static eu.lorbevio.alea.absy.AbsyFactory.apply;
import static eu.lorbevio.alea.absy.AbsyFactory.cons;
import static eu.lorbevio.alea.absy.AbsyFactory.constant;
import static eu.lorbevio.alea.absy.AbsyFactory.distribute;
import static eu.lorbevio.alea.absy.AbsyFactory.expect;
import static eu.lorbevio.alea.absy.AbsyFactory.iterate;
import static eu.lorbevio.alea.absy.AbsyFactory.operate;
import static eu.lorbevio.alea.absy.AbsyFactory.reference;
import static eu.lorbevio.alea.absy.AbsyFactory.select;
import static eu.lorbevio.alea.data.DataFactory.bool;
import static eu.lorbevio.alea.data.DataFactory.function;
import static eu.lorbevio.alea.data.DataFactory.intType;
import static eu.lorbevio.alea.data.DataFactory.newAnonymousVariable;
import static eu.lorbevio.alea.data.DataFactory.number;
import static eu.lorbevio.alea.data.DataFactory.numberOrNaN;
import static eu.lorbevio.alea.data.DataFactory.selector;
import static eu.lorbevio.alea.data.Types.join;
import static eu.lorbevio.alea.data.Types.subtype;
import static eu.lorbevio.alea.parser.TokenType.*;
import static eu.lorbevio.tools.message.Location.regionRobust;
import static eu.lorbevio.tools.ramus.runtime2.Parser.Pragma.Greedy;
import static eu.lorbevio.tools.ramus.runtime2.Reading.choice;
import static eu.lorbevio.tools.ramus.runtime2.Reading.constantEpsilon;
import static eu.lorbevio.tools.ramus.runtime2.Reading.content;
import static eu.lorbevio.tools.ramus.runtime2.Reading.fix;
import static eu.lorbevio.tools.ramus.runtime2.Reading.leftAssoc;
import static eu.lorbevio.tools.ramus.runtime2.Reading.rightAssoc;
import static eu.lorbevio.tools.ramus.runtime2.Reducer.reduce;
import static java.math.BigInteger.TEN;
import static java.math.BigInteger.ZERO;
import static java.util.Collections.emptyList;

/**
 * D is the document handle carried by parse locations. Callers reach the grammar through the
 * constructor and the public expression reading.
 */
public class AleaParser
<D>
{
/**
 * Holds the caller's mapper wrapped so that a null document maps to a null DocumentId without
 * calling the caller's function.
 */
private final @Opt Function<? super D, DocumentId> mapDocumentId;

/**
 * The given mapper is called only for non-null documents, so a null mapper is never invoked while
 * every location has a null document.
 */
public AleaParser(@Opt Function<? super D, DocumentId> documentIdMapper)
    { mapDocumentId = d -> (d == null) ? null : documentIdMapper.apply(d); }

/**
 * Nearly every reducer calls this to stamp the node it builds with the source region of the tokens
 * it matched, in the mapped document-id form.
 */
private Location<DocumentId> locate(Reducer.Context<D> context)
    { return context.getLocation().mapDocumentId(mapDocumentId); }

/**
 * The NUMBER token text goes through parseDecimalOrFraction, and numberOrNaN turns the Optional
 * into a PseudoNumberValue. numberConstant below treats any result that is not a NumberValue as a
 * NaNValue, which is the outcome for a zero denominator.
 */
private final Reading<D, TokenType, PseudoNumberValue> number =
    reduce((context,content) -> numberOrNaN(parseDecimalOrFraction(content.getText())),
           content(NUMBER));

/**
 * Accepts only integer text greater than zero. "12" gives 12, while "0", "3/4" and "1.5" report an
 * error and give ZERO, so that parsing can go on with a placeholder.
 */
private final Reading<D, TokenType, BigInteger> positiveInteger =
    reduce((context,content) -> {
               final Optional<BigInteger> opt = parsePositiveInteger(content.getText());
               if (opt.isPresent() && (opt.get().signum()>0)) return opt.get();
               context.error("not a positive integer: %s", content.getText());
               return BigInteger.ZERO;
           },
           content(NUMBER));

/**
 * Narrows positiveInteger to an int. A value above Integer.MAX_VALUE is reported as too large and
 * clamped to MAX_VALUE, and a ZERO placeholder from an earlier error passes through as 0.
 */
private final Reading<D, TokenType, Integer> positiveInt =
    reduce((context,bigInteger) -> {
               try { return bigInteger.intValueExact(); }
               catch (ArithmeticException x)
                { context.error("too large: %d", bigInteger);
                  return Integer.MAX_VALUE; }
           },
           positiveInteger);

/**
 * Chooses the narrowest numeric type for a literal: the integers 0 and 1 get Bool, larger integers
 * get Nat, and non-integers get Rat. For example, "1" is Bool, "2" is Nat and "0.5" is Rat. A NaN
 * literal is typed Nat.
 */
private final Reading<D, TokenType, Expression> numberConstant =
    reduce((context,value) -> {
               if (value instanceof NumberValue)
                   {
                   final Rational rational = ((NumberValue)value).get_value();
                   final Numbers numbers;
                   if (rational.isInteger())
                       {
                       // The assert holds because NUMBER text is parsed without a sign. A leading
                       // minus is handled by signed() as a unary operator.
                       assert rational.signum() >= 0;
                       numbers = (rational.compareTo(Rational.ONE) <= 0)
                                 ? Numbers.Bool
                                 : Numbers.Nat;
                       }
                   else numbers = Numbers.Rat;
                   return constant(locate(context),
                                   new NumberValue(rational),
                                   new NumericType(numbers));
                   }
               return constant(locate(context), (NaNValue)value, new NumericType(Numbers.Nat));
           },
           number);

/**
 * Checks for a dot before a slash. A decimal drops its dot and is divided by ten to the number of
 * digits after it, so "12.34" becomes 1234/100 and "5." becomes 5/1. A fraction "3/4" becomes 3/4,
 * a zero denominator gives an empty result, and any other text is read as a whole integer. Text
 * that BigInteger rejects, such as "." alone (an empty numerator), throws NumberFormatException.
 */
private Optional<Rational> parseDecimalOrFraction (String text)
    {
    final int dot = text.indexOf('.');
    if (dot >= 0)
        {
        final String numerator = text.substring(0,dot) + text.substring(dot+1);
        final int scale = text.length() - dot - 1;
        return Optional.of(Rational.of(new BigInteger(numerator),
                                       TEN.pow(scale)));
        }
    final int slash = text.indexOf('/');
    if (slash >= 0)
        {
        final String numerator = text.substring(0,slash);
        final String denominator = text.substring(slash+1);
        final BigInteger n = new BigInteger(numerator);
        final BigInteger d = new BigInteger(denominator);
        if (d.equals(ZERO)) return Optional.empty();
        return Optional.of(Rational.of(n,d));
        }
    return Optional.of(Rational.of(new BigInteger(text)));
    }

/**
 * Only rules out decimal and fraction shapes. The check for a value greater than zero is done by
 * the positiveInteger reducer.
 */
private Optional<BigInteger> parsePositiveInteger (String text)
    {
    if (         (text.indexOf('.') == -1)
            &&   (text.indexOf('/') == -1))
        return Optional.of(new BigInteger(text));
    else return Optional.empty();
    }

private Reading<D, TokenType, String> id =
    reduce((context,content) -> content.getText(),
           content(ID));

private Reading<D, TokenType, Expression> reference =
    reduce((context,name) -> reference(locate(context),name),
           id);

/**
 * Maps an identifier to a named Variable, while anonymousVariable below makes a fresh variable for
 * each ANONYMOUS token.
 */
private Reading<D, TokenType, Variable> namedVariable =
    id.map(DataFactory::variable);

private Reading<D, TokenType, Variable> anonymousVariable =
    reduce((context,content) -> newAnonymousVariable(),
           content(ANONYMOUS));

/**
 * The named form is tried before the anonymous one. Both forms are accepted wherever a binder is
 * expected: in generators, tag branches and assignment patterns.
 */
private Reading<D, TokenType, Variable> variable =
    namedVariable.orElse(anonymousVariable);

/**
 * The expression grammar, parameterised by the expression reading it is closed over. Nested
 * positions such as tuple fields, formands, clauses and branch bodies recurse through that
 * reading, while the precedence chain is built by methods calling one another downward. Each
 * method call builds a fresh reading.
 */
private class RecursiveReadingLanguage
    {
    /**
     * The fixed point supplied from outside. At the outer level this is the alternative reading,
     * so nested positions accept alternatives, and a let sequence inside them must be
     * parenthesised through nestedLet.
     */
    private final Reading<D, TokenType, Expression> expression;

    RecursiveReadingLanguage (Reading<D, TokenType, Expression> expression)
        { this.expression = expression; }

    /**
     * Parses parenthesised, comma-separated fields. When the only field is found under the
     * positional selector 1 of 1, that expression is returned unwrapped, so "(e)" is mere
     * grouping. Any other shape, including "()" and a single named field, becomes a Tuple carrying
     * the matched location.
     */
    private Reading<D, TokenType, Expression> tuple()
        {
        return reduce
                (
                (context,fields) ->
                    {
                    Tuple res = new Tuple();
                    if (fields.size() == 1)
                        {
                        final Expression v = fields.get(new TotalPositionalSelector(1,1));
                        if (v != null) return v;
                        }
                    res.get_fields().putAll(fields);
                    res.set_location(locate(context));
                    return res;
                    },
                fields()
                .wrap(PAREN_OPEN,PAREN_CLOSE)
                );
        }

    /**
     * Numbers each unnamed field by its 1-based position among all n fields, named ones included,
     * while a named field keeps its name. For example, "(x: a, b, c)" gives x, position 2 of 3 and
     * position 3 of 3. A repeated name keeps the later value, since HashMap.put overwrites.
     */
    private Reading<D, TokenType, Map<Selector,Expression>> fields()
        {
        return reduce
                (
                (context,list) -> {
                    final int n = list.size();
                    final Map<Selector,Expression> res = new HashMap<>();
                    for (int i=0; i<n; i++)
                        {
                        final Entry<Optional<NamedSelector>,Expression> e = list.get(i);
                        final Selector selector =
                            (e.getKey().isPresent())
                            ? e.getKey().get()
                            : new TotalPositionalSelector(i+1,n);
                        res.put(selector,e.getValue());
                        }
                    return res;
                    },
                field()
                .star(COMMA, Greedy)
                );
        }

    /**
     * A field is an optional "name:" prefix followed by an expression. The entry's key is empty
     * when no prefix is given.
     */
    private Reading<D, TokenType, Entry<Optional<NamedSelector>,Expression>> field()
        {
        return reduce
                (
                (context,name,value) -> new SimpleImmutableEntry<>(name,value),
                selector.append(COLON).optional(),
                expression
                );
        }

    private Reading<D, TokenType, NamedSelector> selector =
        reduce((context,name) -> selector(name),
               id);

    /**
     * The token types that may be written in parentheses as a function name, for example "(+)(a,
     * b)".
     */
    private Reading<D, TokenType, TokenType> operator =
        Reading.type(PLUS, MULT, AND, OR);

    /**
     * An applicative whose function id equals this id becomes an expect node instead of a function
     * application.
     */
    private final FunctionId expectId = function("E");

    /**
     * A function name, or a parenthesised operator, directly followed by a delimited argument. For
     * example, "f(a, b)" applies f to a two-field tuple, and "E(x)" builds expect(x).
     */
    private Reading<D, TokenType, Expression> applicative()
        {
        return reduce
                (
                (context,fid,argument) ->
                    (       fid.equals(expectId))
                    ? expect(locate(context),argument)
                    : apply(locate(context),fid,argument),
                choice(id.map(DataFactory::function),
                       operator.map(DataFactory::operator).wrap(PAREN_OPEN,PAREN_CLOSE)),
                delimited()
                );
        }

    /**
     * A tilde, a distribution name and a delimited argument make a distribute node.
     */
    private Reading<D, TokenType, Expression> distributive()
        {
        return reduce
                (
                (context,distribution,argument) ->
                    distribute(locate(context),distribution,argument),
                id.prepend(TILDE),
                delimited()
                );
        }

    /**
     * Parses open, formands, an optional "|" followed by one or more semicolon-separated clauses,
     * and close. Clauses are applied from last to first around the formand's tail, so the first
     * clause ends up outermost, and the formand's wrapper is applied after all of them. For
     * example, "{a | x FROM s; x > 0}" gives iterate(s, x, filter(x > 0, set(a))).
     */
    private Reading<D, TokenType, Expression> formative (TokenType open,
                                                         TokenType close,
                                                         String name)
        {
        return reduce
                (
                (context,fmOpen,fm,clause,fmClose) ->
                    {
                    // With no "|" part, constantEpsilon supplies an empty clause list, so the loop
                    // does nothing and only the wrapper applies.
                    Expression result = fm.tail;
                    int n = clause.size();
                    while (n-- > 0) result = clause.get(n).apply(result);
                    return fm.wrapper.apply(result);
                    },
                content(open),
                formands(name),
                clause(name)
                    .plus(SEMICOLON, Pragma.Greedy)
                    .prepend(BAR)
                    .orElse(constantEpsilon(emptyList())),
                content(close)
                );
        }

    /**
     * tail is the collection expression the clauses wrap. wrapper runs once after all clauses, so
     * a generator written as a formand stays outside every clause. The one-argument constructor
     * uses the identity as wrapper.
     */
    private class Formand
        {
        final Expression tail;
        final UnaryOperator<Expression> wrapper;
        Formand (Expression h)
            { this(h, l -> l); }
        Formand (Expression h, UnaryOperator<Expression> wrapper)
            { this.tail = h; this.wrapper = wrapper; }
        }

    /**
     * The three formand shapes are tried in this order: an explicit list, a range, and a single
     * generator.
     */
    private Reading<D, TokenType, Formand> formands (String c)
        {
        return      explicitFormands(c)
                .orElse(rangeFormands(c))
                .orElse(generatorFormand(c));
        }

    /**
     * Applies the collection name to a tuple of the listed expressions, so "[a, b]" becomes
     * list(a, b) and an empty list is allowed. The tuple has no location.
     */
    private Reading<D, TokenType, Formand> explicitFormands (String c)
        {
        return reduce
                (
                (context,l) -> new Formand(apply(locate(context),c,AbsyFactory.tuple(null,l))),
                expression.star(COMMA, Greedy)
                );
        }

    /**
     * Parses "e1 DOTS e2". When both ends are constants whose joined type is a subtype of int and
     * both values are NumberValues, the range is expanded at parse time, so "[2 DOTS 4]" becomes
     * list(2, 3, 4), and a first end above the second gives an empty list. Otherwise the parser
     * emits the collection name suffixed with "range" applied to (e1, e2), for example
     * listrange(e1, e2), which is evaluated later.
     */
    private Reading<D, TokenType, Formand> rangeFormands (String c)
        {
        return reduce
                (
                (context,e1,e2) ->
                    {
                    if  (    (e1 instanceof Constant)
                         &&  (e2 instanceof Constant))
                        {
                        final Constant c1 = (Constant)e1;
                        final Constant c2 = (Constant)e2;
                        final Type type = join(c1.get_type(), c2.get_type());
                        if (     subtype(type,intType())
                            &&   (c1.get_value() instanceof NumberValue)
                            &&   (c2.get_value() instanceof NumberValue))
                            {
                            final BigInteger n1 = ((NumberValue)c1.get_value()).get_value().getUnboundedNumerator();
                            final BigInteger n2 = ((NumberValue)c2.get_value()).get_value().getUnboundedNumerator();
                            final List<Expression> list = new ArrayList<>();
                            // Counts up by one from the first numerator to the second, both
                            // included. Every value becomes its own constant, carrying the joined
                            // type and no location.
                            for (BigInteger i=n1; i.compareTo(n2)<=0; i=i.add(BigInteger.ONE))
                                list.add(constant(null, number(Rational.of(i)), type));
                            return new Formand(apply(locate(context),c,AbsyFactory.tuple(null,list)));
                            }
                        }
                    return new Formand(apply(locate(context),c+"range",AbsyFactory.tuple(e1,e2)));
                    },
                expression,
                expression.prepend(DOTS)
                );
        }

    /**
     * Parses "v FROM e2". The tail is the collection name applied to a one-field tuple holding a
     * reference to v, and the wrapper iterates e2 with v bound. For example, "{x FROM s}" becomes
     * iterate(s, x, set(x)).
     */
    private Reading<D, TokenType, Formand> generatorFormand (String c)
        {
        return reduce
                (
                (context,v,e2) ->
                    new Formand(apply(locate(context),c,AbsyFactory.tuple(reference(null,v))),
                                e1 -> iterate(locate(context),e2,v,e1)),
                variable.append(FROM),
                expression
                );
        }

    /**
     * A clause is tried as a generator, then as a filter, then as a let binding. Each kind yields
     * a function that wraps the rest of the formative.
     */
    private Reading<D, TokenType, UnaryOperator<Expression>> clause (String c)
        {
        return      generatorClause()
                .orElse(filterClause(c))
                .orElse(letClause());
        }

    /**
     * "v FROM e2" wraps the rest in an iteration over e2 with v bound.
     */
    private Reading<D, TokenType, UnaryOperator<Expression>> generatorClause()
        {
        return reduce
                (
                (context,v,e2) ->
                    e1 -> iterate(locate(context),e2,v,e1),
                variable.append(FROM),
                expression
                );
        }

    /**
     * A bare condition becomes a NumberSwitch on f: case 1 yields the rest, and case 0 yields the
     * collection name applied to an empty tuple. The switch takes f's location and is flagged as
     * coming from an if, the same way boolBranches marks its switch.
     */
    private Reading<D, TokenType, UnaryOperator<Expression>> filterClause (String c)
        {
        return reduce
                (
                (context,f) -> e1 ->
                    {
                    NumberSwitch res = new NumberSwitch(f);
                    res.set_location(f.get_location());
                    res.get_cases().put(number(1L),e1);
                    res.get_cases().put(number(0L),
                                        apply(null,c,AbsyFactory.tuple((Location<DocumentId>)null)));
                    res.set_fromIf(true);
                    return res;
                    },
                expression
                );
        }

    /**
     * "pattern := e2" binds the pattern to e2 around the rest of the formative, through the
     * pattern's own combine function.
     */
    private Reading<D, TokenType, UnaryOperator<Expression>> letClause()
        {
        return reduce
                (
                (context,p,e2) -> e1 -> p.apply(e2,e1),
                assignPattern.append(ASSIGN),
                expression
                );
        }

    /**
     * The alternatives are tried in this order: a number literal, a plain reference, an
     * application, a distribution, and a delimited form.
     */
    private Reading<D, TokenType, Expression> atomic()
        {
        return  numberConstant.orElse(reference)
                    .orElse(applicative())
                    .orElse(distributive())
                    .orElse(delimited());
        }

    /**
     * A let sequence inside parentheses, such as "(x := 1; y := x; y)". Each body may be a plain
     * expression or another let, through the self-reference r. When the body is omitted, as in "(x
     * := 3)", the result is the pattern's characteristic, which here is x.
     */
    private Reading<D, TokenType, Expression> nestedLet()
        {
        return fix(r -> let(expression,expression.orElse(r)));
        }

    /**
     * Covers tuples, parenthesised lets and collection formatives. Three different bracket pairs
     * all build a "bag". The tuple is tried before the let form, and both use parentheses.
     */
    private Reading<D, TokenType, Expression> delimited()
        {
        return      tuple()
                .orElse(nestedLet().wrap(PAREN_OPEN,PAREN_CLOSE))
                .orElse(formative(BRACE_OPEN, BRACE_CLOSE, "set"))
                .orElse(formative(BRACKET_OPEN, BRACKET_CLOSE, "list"))
                .orElse(formative(LT, GT, "bag"))
                .orElse(formative(ANGLE_OPEN, ANGLE_CLOSE, "bag"))
                .orElse(formative(BAG_OPEN, BAG_CLOSE, "bag"));
        }

    /**
     * Applies the selections after an atomic term from left to right, so "a.b.#2" becomes
     * select(select(a, b), #2).
     */
    private Reading<D, TokenType, Expression> selective()
        {
        return reduce
                (
                (context,e1,selects) -> {
                    Expression result = e1;
                    for (final UnaryOperator<Expression> _select: selects)
                        result = _select.apply(result);
                    return result;
                    },
                atomic(),
                select.star()
                );
        }

    /**
     * Accepts either a field name or "#n", which becomes a PartialPositionalSelector of n. n must
     * parse through positiveInt, so it is at least 1 unless an error was reported.
     */
    private Reading<D, TokenType, Selector> selectorOrIndex =
        choice(
            selector,
            positiveInt.prepend(HASH).map(PartialPositionalSelector::new)
        );

    /**
     * Each "." selector becomes a function of the operand, whose location spans from the operand's
     * start to the selector.
     */
    private Reading<D, TokenType, UnaryOperator<Expression>> select =
        reduce
            (
            (context,selector) -> e1 ->
                select(regionRobust(e1.get_location(),locate(context)),
                    e1,
                    selector),
            selectorOrIndex.prepend(DOT)
            );

    private Reading<D, TokenType, Tag> tag =
        reduce((context,name) -> DataFactory.tag(name),
               id.prepend(TokenType.TAG));

    /**
     * A tag followed by an optional argument, which is itself a constructive term. A missing
     * argument becomes an empty tuple, and anything without a leading tag falls back to selective.
     * For example, "TAG a TAG b x" gives cons(a, cons(b, x)), and "TAG a" alone gives cons(a, ()).
     */
    private Reading<D, TokenType, Expression> constructive()
        {
        return
            fix(reading ->
                    reduce
                        (
                        (context,tag,e1) -> {
                            Expression e2 = e1.orElseGet(() -> AbsyFactory.tuple(locate(context)));
                            return cons(locate(context),tag,e2);
                            },
                        tag,
                        reading.optional()
                        )
                .orElse(selective()));
        }

    /**
     * Power groups to the right, so "a POW b POW c" means a POW (b POW c). Each step becomes a
     * binary function application.
     */
    private Reading<D, TokenType, Expression> power()
        {
        return rightAssoc(this::binaryOperator,
                          constructive(),
                          POW);
        }

    /**
     * The multiplicative operators group to the left, so "a DIV b MULT c" means (a DIV b) MULT c.
     */
    private Reading<D, TokenType, Expression> multiplicative()
        {
        return leftAssoc(this::binaryOperator,
                         power(),
                         MULT, DIV, IDIV, MOD);
        }

    /**
     * Passes signed() to leftAssoc along with the multiplicative operands. PLUS, MINUS and WITHOUT
     * share one precedence level.
     */
    private Reading<D, TokenType, Expression> additive()
        {
        return leftAssoc(signed(),
                         this::binaryOperator,
                         multiplicative(),
                         PLUS, MINUS, WITHOUT);
        }

    private final Reading<D, TokenType, TokenType> sign =
        Reading.type(PLUS, MINUS);

    /**
     * An optional sign before a whole multiplicative term. A minus becomes a unary MINUS
     * operation, so "- a * b" means -(a * b), and a plus is dropped.
     */
    private Reading<D, TokenType, Expression> signed()
        {
        return reduce
                (
                (context,sign,e) ->
                    {
                    if (sign.isPresent() && (sign.get() == MINUS))
                        return operate(locate(context), MINUS, e);
                    else return e;
                    },
                sign.optional(),
                multiplicative()
                );
        }

    /**
     * Parses an additive term followed by any number of comparisons. With no comparison the term
     * is returned as it is, and with one it becomes a plain binary application. Longer chains are
     * rewritten so that every operand is evaluated once.
     */
    private Reading<D, TokenType, Expression> relative()
        {
        return reduce
                (
                (context, h, tail) ->
                    {
                    final int size = tail.size();
                    if  (size == 0) return h;
                    else if (size == 1)
                        return tail.get(0).apply(h);
                    else
                        {
                        // chained comparison: bind every operand once, then conjoin the pairwise tests
                        List<Variable> variables = new ArrayList<Variable>();
                        for (int i=0; i<=size; ++i) variables.add(newAnonymousVariable());
                        // Traced for "a < b <= c", where size is 2 and the variables are v0, v1
                        // and v2: the first test is v0 < v1, the loop adds (v0 < v1) AND (v1 <=
                        // v2), and the let loops then give let v0 = a in let v1 = b in let v2 = c
                        // in that conjunction.
                        Expression result =
                            tail.get(0).apply
                                (reference(h.get_location(),variables.get(0)),
                                reference(tail.get(0).getLocation(),variables.get(1)));
                        for (int i=1; i<size; ++i)
                            result =
                                operate
                                    (null,AND,
                                     AbsyFactory.tuple
                                        (result,
                                        tail.get(i).apply
                                            (reference(tail.get(i-1).getLocation(),variables.get(i)),
                                             reference(tail.get(i).getLocation(),variables.get(i+1)))));
                        // Wraps from the last operand inward, so the let for the first operand,
                        // added just after, is outermost and the bindings run in source order.
                        for (int i=size; i>0; --i)
                            result = AbsyFactory.let(tail.get(i-1).getRHS(),variables.get(i),result);
                        result = AbsyFactory.let(h,variables.get(0),result);
                        return result;
                        }
                    },
                additive(),
                relativeTail().star()
                );
        }

    /**
     * A comparison operator together with its right operand. The one-argument apply compares
     * against the stored right side, while the two-argument form replaces both sides, which
     * chained comparisons use to put variable references in place of the operands. Those chains
     * bind the stored right side separately through getRHS.
     */
    private class RelativeTail
        {
        private final BinaryOperator<Expression> op;
        private final Expression rhs;

        RelativeTail (BinaryOperator<Expression> op, Expression rhs)
            { this.op = op; this.rhs = rhs; }

        public Location<DocumentId> getLocation()
            { return rhs.get_location(); }

        public Expression getRHS()
            { return rhs; }

        public Expression apply (Expression lhs)
            { return op.apply(lhs,rhs); }

        public Expression apply (Expression lhs1, Expression lhs2)
            { return op.apply(lhs1,lhs2); }
        }

    /**
     * Keeps the undecoded context location, because binaryOperator maps the document id itself.
     */
    private Reading<D, TokenType, RelativeTail> relativeTail()
        {
        return reduce
                (
                (context,op,rhs) -> new RelativeTail((lhs1,lhs2) -> binaryOperator(context.getLocation(),lhs1,op,lhs2),rhs),
                Reading.type(EQ, NEQ, LEQ, GEQ, LT, GT),
                additive()
                );
        }

    /**
     * Conjunction groups to the right and binds more tightly than disjunction, while comparisons
     * bind more tightly than both.
     */
    private Reading<D, TokenType,Expression> conjunctive()
        {
        return rightAssoc(this::binaryOperator,
                          relative(),
                          AND);
        }

    private Reading<D, TokenType, Expression> disjunctive()
        {
        return rightAssoc(this::binaryOperator,
                          conjunctive(),
                          OR);
        }

    /**
     * A disjunctive expression followed by zero or more "?" branch groups, each applied to the
     * result so far. So "c ? {…} ? {…}" switches again on the result of the first switch. Each
     * switch receives this reading's context, so its location spans from its scrutinee to the end
     * of the whole alternative.
     */
    public Reading<D, TokenType,Expression> alternative()
        {
        return
            reduce
                (
                (c,h,t) -> {
                    Expression res = h;
                    for (BiFunction<Reducer.Context<?>,Expression,Expression> b: t)
                        res = b.apply(c,res);
                    return res;
                    },
                disjunctive(),
                branching().prepend(TokenType.QUESTION).star(Pragma.Greedy)
                );
        }

    /**
     * Only rewraps the branch builder, handing on whatever context the caller supplies.
     */
    private Reading<D, TokenType,BiFunction<Reducer.Context<?>,Expression,Expression>> branching()
        {
        return reduce
                ((c,b) -> (c2,e) -> b.apply(c2,e),
                branches());
        }

    /**
     * Tries braced tag branches, then braced numeric branches, then the unbraced "e1 : e2" boolean
     * form.
     */
    private Reading
            <
            D,
            TokenType,
            BiFunction<Reducer.Context<?>,Expression,Expression>
            >
    branches()
        {
        return    tagBranches().wrap(TokenType.BRACE_OPEN,TokenType.BRACE_CLOSE)
               .orElse(numBranches().wrap(TokenType.BRACE_OPEN, TokenType.BRACE_CLOSE))
               .orElse(boolBranches())
               ;
        }

    /**
     * Builds a TagSwitch on the scrutinee. At most one default case is kept, and for a repeated
     * tag the first case stays while the later one is reported as a DuplicateTaggedCase error at
     * its own location. A second default is reported the same way.
     */
    private Reading
             <
             D,
             TokenType,
             BiFunction<Reducer.Context<?>,Expression,Expression>
             >
    tagBranches()
        {
        return reduce
                ((c,l) -> (c2,gstart) -> {
                    final TagSwitch res = new TagSwitch(gstart);
                    final Set<Tag> occurring = new HashSet<>();
                    for (final Entry<Tag,Case> e: l)
                        {
                        if (e.getKey() == null)
                            {
                            if (res.get_defaultCase() != null)
                                c2.receive
                                    (new DuplicateTaggedCase
                                            (Optional.empty(),e.getValue(),res.get_defaultCase())
                                         .asError
                                            (e.getValue().get_location()));
                            else res.set_defaultCase(e.getValue());
                            }
                        else if (occurring.add(e.getKey()))
                            {
                            res.get_cases().put(e.getKey(),e.getValue());
                            }
                        else c2.receive
                                (new DuplicateTaggedCase
                                        (Optional.of(e.getKey()), e.getValue(), res.get_cases().get(e.getKey()))
                                     .asError
                                        (e.getValue().get_location()));
                        }
                    res.set_location
                        (regionRobust
                            (gstart.get_location(),
                             c2.getLocation()));
                    return res;
                    },
                tagBranch()
                    .orElse(defaultTagBranch())
                    .plus(SEMICOLON,Greedy));
        }

    /**
     * A tag, an optional binder variable, TO and a body. A missing binder becomes a Case with a
     * null variable.
     */
    private Reading<D, TokenType, Entry<Tag,Case>> tagBranch()
        {
        return reduce
                ((c,tag,v,e) ->
                    {
                    final Case branchCase = new Case(v.orElse(null),e);
                    branchCase.set_location(locate(c));
                    return new SimpleImmutableEntry<Tag,Case>(tag,branchCase);
                    },
                tag,
                variable.optional(),
                expression.prepend(TO));
        }

    /**
     * A null tag key is how tagBranches recognises the default case.
     */
    private Reading<D, TokenType, Entry<Tag,Case>> defaultTagBranch()
        { return defaultBranch().map(brc -> new SimpleImmutableEntry<Tag,Case>(null,brc)); }

    /**
     * Builds a NumberSwitch on the scrutinee. Each number of a branch is registered on its own,
     * pointing to the shared body. A number that occurs again keeps its first body, and the later
     * one is reported as a DuplicateNumericCase error, as is a second default.
     */
    private Reading
               <
               D,
               TokenType,
               BiFunction<Reducer.Context<?>,Expression,Expression>
               >
            numBranches()
        {
        return reduce
                ((c,l) -> (c2,gstart) -> {
                    final NumberSwitch res = new NumberSwitch(gstart);
                    final Set<PseudoNumberValue> occurring = new HashSet<>();
                    for (final Entry<List<PseudoNumberValue>,Expression> e: l)
                        {
                        if (e.getKey() == null)
                            {
                            if (res.get_defaultCase() != null)
                                c2.receive
                                    (new DuplicateNumericCase
                                            (Optional.empty(),e.getValue(),res.get_defaultCase())
                                         .asError
                                            (e.getValue().get_location()));
                            else res.set_defaultCase(e.getValue());
                            }
                        else for (final PseudoNumberValue v: e.getKey())
                                 {
                                 if (occurring.add(v))
                                     {
                                     res.get_cases().put(v,e.getValue());
                                     }
                                 else c2.receive
                                        (new DuplicateNumericCase
                                               (Optional.of(v),e.getValue(),res.get_cases().get(v))
                                                .asError
                                                   (e.getValue().get_location()));
                                 }
                        }
                    res.set_location
                        (regionRobust
                            (gstart.get_location(),
                             c2.getLocation()));
                    return res;
                    },
                numBranch()
                    .orElse(defaultNumBranch())
                    .plus(SEMICOLON,Greedy));
        }

    /**
     * One or more comma-separated numbers, TO and a body. For example, "0, 1 TO e" maps both 0 and
     * 1 to e.
     */
    private Reading<D, TokenType, Entry<List<PseudoNumberValue>,Expression>> numBranch()
        {
        return reduce
                ((c,l,e) -> new SimpleImmutableEntry<List<PseudoNumberValue>,Expression>(l,e),
                number.plus(COMMA,Greedy),
                expression.prepend(TO));
        }

    /**
     * Keeps only the body of the default Case, because a NumberSwitch stores its default as an
     * Expression. The null key marks the entry as the default.
     */
    private Reading<D, TokenType, Entry<List<PseudoNumberValue>,Expression>> defaultNumBranch()
        { return defaultBranch().map(brc -> new SimpleImmutableEntry<List<PseudoNumberValue>,Expression>(null,brc.get_body())); }

    /**
     * The anonymous-variable token, TO and a body. The matched variable is discarded, so the Case
     * has no binder.
     */
    private Reading<D, TokenType, Case> defaultBranch()
        {
        return reduce
                ((c,v,e) ->
                    {
                    final Case branchCase = new Case((Variable)null,e);
                    branchCase.set_location(locate(c));
                    return branchCase;
                    },
                anonymousVariable,
                expression.prepend(TO));
        }

    /**
     * Builds the unbraced "c ? e1 : e2" form as a NumberSwitch with true mapped to e1 and false to
     * e2, flagged as coming from an if.
     */
    private Reading
               <
               D,
               TokenType,
               BiFunction<Reducer.Context<?>,Expression,Expression>
               >
            boolBranches()
        {
        return reduce
                ((c,e1,e2) -> (c2,gstart) -> {
                   final NumberSwitch res = new NumberSwitch(gstart);
                   res.get_cases().put(bool(true),e1);
                   res.get_cases().put(bool(false),e2);
                   res.set_location
                       (regionRobust
                           (gstart.get_location(),
                            c2.getLocation()));
                   res.set_fromIf(true);
                   return res;
                   },
                expression.append(COLON),
                expression);
        }

   /**
    * The location spans from the left operand to the operator's position, which is mapped to a
    * DocumentId here. The operator becomes a function id applied to a two-field tuple that carries
    * the same location.
    */
   private Expression binaryOperator (Location<D> opLocation, Expression e1, TokenType op, Expression e2)
        {
        final Location<DocumentId> loc =
        		regionRobust(e1.get_location(), opLocation.mapDocumentId(mapDocumentId));
        return
            apply(loc, asBinaryFunction(op),
                AbsyFactory.tuple(loc,e1,e2));
        }

    /**
     * Any token type without a default symbol throws IllegalArgumentException instead of producing
     * a function id.
     */
    private FunctionId asBinaryFunction (TokenType op) {
    	if (op.getDefaultSymbol().isPresent()) return DataFactory.operator(op);
    	throw new IllegalArgumentException(""+op);
    }

    }

/**
 * Pairs a binding function, taking the bound value and the body, with the pattern's characteristic
 * expression. let uses the characteristic as the body when none is written.
 */
private class AssignPattern
                    implements BinaryOperator<Expression> {
    private final BinaryOperator<Expression> combine;
    private final Supplier<Expression> characteristic;

    AssignPattern (BinaryOperator<Expression> combine, Supplier<Expression> characteristic ) {
        this.combine = combine;
        this.characteristic = characteristic;
        }

    @Override
    public Expression apply (Expression e1, Expression e2) {
        return combine.apply(e1,e2);
        }

    public Expression getCharacteristic()
        { return characteristic.get(); }
    }

/**
 * The pattern grammar, parameterised by itself so that tuple patterns can nest, as in "((a, b),
 * c)".
 */
private class RecursiveAssignPatternLanguage
    {
    private final Reading<D, TokenType,AssignPattern> assignPattern;

    RecursiveAssignPatternLanguage (Reading<D, TokenType,AssignPattern> assignPattern) {
        this.assignPattern = assignPattern;
        }

    /**
     * A single variable binds the value with one let, and its characteristic is a reference to
     * that variable.
     */
    private final Reading<D, TokenType, AssignPattern> leafAssignPattern =
        reduce(
            (context, variable) ->
                    new AssignPattern
                        (
                        (e1,e2) -> AbsyFactory.let(e1,variable,e2),
                        () -> reference(locate(context), variable)
                        ),
            variable);

    /**
     * Parses "(p1, …, pn)". The loop runs from the last pattern to the first, so the first
     * component's binding ends up outermost. For example, "(a, b) := e; body" becomes let t = e in
     * let a = t.1 in let b = t.2 in body. An empty pattern "()" only binds the fresh variable.
     */
    private Reading<D, TokenType, AssignPattern> tupleAssignPattern() {
        return reduce
                (
                (context, patterns) ->
                    new AssignPattern
                        (
                        (e1,e2) -> {
                            // bind the value once, then destructure it by position
                            final Variable variable = newAnonymousVariable();
                            Expression bodyWithAccessors = e2;
                            for (int i = patterns.size(); i-->0;)
                                bodyWithAccessors =
                                        patterns.get(i).apply
                                            (select(locate(context),
                                                 reference(e1.get_location(),variable),
                                                 selector(i+1)),
                                             bodyWithAccessors);
                            return AbsyFactory.let(e1,variable,bodyWithAccessors);
                            },
                        // the tuple of the patterns' characteristics, e.g. (a, b) for (a, b)
                        () -> AbsyFactory.tuple(locate(context),
                                 patterns.stream().map(AssignPattern::getCharacteristic).toList())),
                assignPattern
                    .star(COMMA, Greedy)
                    .wrap(PAREN_OPEN,PAREN_CLOSE));
        }

    /**
     * A single variable is tried before a parenthesised tuple pattern.
     */
    private Reading<D, TokenType, AssignPattern> assignPattern()
        {
        return leafAssignPattern.orElse(tupleAssignPattern());
        }
    }

/**
 * The closed pattern reading. The parameter r stands for the whole pattern grammar inside the
 * tuple pattern, so components may themselves be tuple patterns.
 */
private final Reading<D, TokenType, AssignPattern> assignPattern =
    fix(r -> new RecursiveAssignPatternLanguage(r).assignPattern());

/**
 * The expression language without a top-level let. Because r is what RecursiveReadingLanguage uses
 * as its expression, every nested position accepts an alternative, and lets there must be
 * parenthesised.
 */
private Reading<D, TokenType, Expression> alternative =
    fix(r -> new RecursiveReadingLanguage(r).alternative());

/**
 * Parses "pattern := bodyStart", optionally followed by ";" and an optional body. The nested
 * Optional is flattened, so a missing ";" and an empty body after ";" both fall back to the
 * pattern's characteristic. For example, "x := 3" becomes let x = 3 in x.
 */
private Reading<D, TokenType, Expression> let
        (Reading<D, TokenType, Expression> bodyStart,
         Reading<D, TokenType, Expression> body)
    {
    return reduce
            (
            (context,p,e1,e2) -> p.apply(e1,e2.orElseGet(p::getCharacteristic)),
            assignPattern.append(ASSIGN),
            bodyStart,
            body
                .optional()
                .prepend(SEMICOLON)
                .optional()
                .map(this::flatten)
            );
    }

/**
 * Both the outer and the inner empty Optional give an empty result.
 */
private <T> Optional<T> flatten (Optional<Optional<T>> o)
    { return o.flatMap(i -> i); }

/**
 * The top level is either an alternative or a let whose bound value is an alternative and whose
 * body recurses into this reading. So "x := 1; y := x + 1; y" nests its lets to the right.
 */
public final Reading<D, TokenType, Expression> expression =
    fix(r -> alternative.orElse(let(alternative,r)));
}
