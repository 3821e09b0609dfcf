/*
 * Turns diagnostic messages into wording for the user before passing them on down a receiver
 * chain. Each incoming message is decoded into a Diagnostic. The matcher then chooses the handler
 * registered for that diagnostic's class, and the handler builds a list of error, warning and hint
 * messages that are sent on in order. Messages that do not decode as a diagnostic are forwarded
 * unchanged. Several handlers suggest likely intended names by keeping the known names within edit
 * distance 2 of the unknown one.
 */
package eu.lorbevio.alea.gui;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.alea.diag.Diagnostic;
import eu.lorbevio.alea.diag.DiagnosticMatcher;
import eu.lorbevio.alea.diag.DuplicateNumericCase;
import eu.lorbevio.alea.diag.DuplicateTaggedCase;
import eu.lorbevio.alea.diag.InvalidNumberSwitch;
import eu.lorbevio.alea.diag.InvalidTagSwitch;
import eu.lorbevio.alea.diag.MissingNumericCase;
import eu.lorbevio.alea.diag.MissingTaggedCase;
import eu.lorbevio.alea.diag.UndefinedFunction;
import eu.lorbevio.alea.diag.UndefinedSelection;
import eu.lorbevio.alea.diag.UndefinedVariable;
import eu.lorbevio.alea.diag.UnexpectedToken;
import eu.lorbevio.alea.diag.UnreachableNumericCase;
import eu.lorbevio.alea.diag.UnreachableTaggedCase;
import eu.lorbevio.alea.parser.TokenType;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.lexic.Token;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.SingleSender;
import eu.lorbevio.tools.util.java.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Diagnoser extends SingleSender<SimpleMessage<Absy.DocumentId>>
        implements MessageReceiver<SimpleMessage<Absy.DocumentId>> {

    /**
     * Maps each diagnostic class to a handler that takes the original message and the decoded
     * diagnostic and returns the replacement messages; it is filled once, in the constructor.
     */
    private final DiagnosticMatcher<SimpleMessage<Absy.DocumentId>, List<SimpleMessage<Absy.DocumentId>>> dm =
            new DiagnosticMatcher<>();

    public Diagnoser(MessageReceiver<? super SimpleMessage<Absy.DocumentId>> next) {
        super(next);

        // The handler for the base Diagnostic class passes the original message through as it is.
        // A diagnostic with no more specific handler can therefore still reach the user, assuming
        // the matcher falls back to the base class.
        dm.put(Diagnostic.class, this::unhandledDiagnostic);
        dm.put(UnexpectedToken.class, this::unexpectedToken);
        // Tagged and numeric variants share a handler name but bind to different overloads, each
        // taking its own diagnostic type.
        dm.put(DuplicateTaggedCase.class, this::duplicateCase);
        dm.put(DuplicateNumericCase.class, this::duplicateCase);
        dm.put(MissingTaggedCase.class, this::missingCase);
        dm.put(MissingNumericCase.class, this::missingCase);
        dm.put(UnreachableTaggedCase.class, this::unreachableCase);
        dm.put(UnreachableNumericCase.class, this::unreachableCase);
        dm.put(UndefinedVariable.class, this::undefinedVariable);
        dm.put(UndefinedSelection.class, this::undefinedSelection);
        dm.put(UndefinedFunction.class, this::undefinedFunction);
        dm.put(InvalidTagSwitch.class, this::invalidSwitch);
        dm.put(InvalidNumberSwitch.class, this::invalidSwitch);
    }

    @Override
    public void receive(SimpleMessage<Absy.DocumentId> message) {
        // Decoding may yield null, so the check below keeps ordinary messages flowing to the next
        // receiver.
        @Opt Diagnostic d = Diagnostic.decode(message);
        if (d != null) {
            // Every message the handler returns is sent separately, in list order; an empty list
            // would send nothing at all for this diagnostic.
            dm.apply(message, d).forEach(this::send);
        } else {
            send(message);
        }
    }

    @SafeVarargs
    private List<SimpleMessage<Absy.DocumentId>> pack(
            SimpleMessage<Absy.DocumentId>... messages) {
        // Arrays.asList returns a fixed-size list backed by the array. Callers may read it but
        // must not add to it, unlike the ArrayLists the other handlers build.
        return Arrays.asList(messages);
    }

    private List<SimpleMessage<Absy.DocumentId>> unhandledDiagnostic(
            SimpleMessage<Absy.DocumentId> m, Diagnostic d) {
        return pack(m);
    }

    private List<SimpleMessage<Absy.DocumentId>> unexpectedToken(
            SimpleMessage<Absy.DocumentId> m, UnexpectedToken d) {
        Token token = d.getToken();
        // At end of input there is no text to quote, so a generic hint about a missing operand or
        // bracket is given instead.
        if (token.getType() == TokenType.EOF) {
            return pack(//
            SimpleMessage.error(token.getLocation(), //
                    "Unexpected end of program."),
                    SimpleMessage.hint(token.getLocation(), //
                            "Did you forget an operand or closing bracket?"));
        } else {
            return pack(//
            SimpleMessage.error(token.getLocation(), //
                    "Unexpected: «%s»", token.getText()),
                    SimpleMessage.hint(token.getLocation(), //
                            "%s make no sense in this context.", //
                            (token.getText().length()) == 1 ? "This character"
                                    : "These characters"));
        }
    }
    
    private List<SimpleMessage<Absy.DocumentId>> duplicateCase(
            SimpleMessage<Absy.DocumentId> m, DuplicateTaggedCase d) {
        // An absent key means the default case and is shown as "_"; a present tag is shown with a
        // leading "@". The error points at the first case and the hint at the second.
        return pack(//
                SimpleMessage.error(d.getFirstCase().get_location(), //
                        "Duplicate case for «%s»", d.getKey().map(k -> "@" + k).orElse("_")),
                        SimpleMessage.hint(d.getSecondCase().get_location(), //
                                "Conflicting previous case here."));
    }

    private List<SimpleMessage<Absy.DocumentId>> duplicateCase(
            SimpleMessage<Absy.DocumentId> m, DuplicateNumericCase d) {
        // Same as the tagged form, but a numeric key is shown through its toString without a
        // prefix.
        return pack(//
                SimpleMessage.error(d.getFirstCase().get_location(), //
                        "Duplicate case for «%s»", d.getKey().map(k -> k.toString()).orElse("_")),
                        SimpleMessage.hint(d.getSecondCase().get_location(), //
                                "Conflicting previous case here."));
    }
    
    private List<SimpleMessage<Absy.DocumentId>> missingCase(
            SimpleMessage<Absy.DocumentId> m, MissingTaggedCase d) {
        return pack(//
                SimpleMessage.error(d.getExpression().get_location(), //
                        "Missing case for «%s»", d.getKey().map(k -> "@" + k).orElse("_")),
                        SimpleMessage.hint(d.getExpression().get_head().get_location(), //
                                "The source expression is of a type that allows that tag."));
    }
    
    private List<SimpleMessage<Absy.DocumentId>> missingCase(
            SimpleMessage<Absy.DocumentId> m, MissingNumericCase d) {
        // The numeric form gives two hints at the switch head. The first depends on whether a
        // specific missing value is known. The second depends on whether the switch came from an
        // if, where only 0 and 1 are cases.
        return pack(//
                SimpleMessage.error(d.getExpression().get_location(), //
                        "Missing case for «%s».", d.getKey().map(k -> k.toString()).orElse("_")),
                        SimpleMessage.hint(d.getExpression().get_head().get_location(), //
                                d.getKey().isPresent() ? "The source expression is of a type that includes that value."
                                : "The source expression is of a type that includes many values."),
                        SimpleMessage.hint(d.getExpression().get_head().get_location(), //
                                d.getExpression().get_fromIf() ? "A Boolean case distinction covers only the cases «0» and «1»."
                                : "Use the default case to cover all of the remaining."));
    }
    
    private List<SimpleMessage<Absy.DocumentId>> unreachableCase(
            SimpleMessage<Absy.DocumentId> m, UnreachableTaggedCase d) {
        List<SimpleMessage<Absy.DocumentId>> res = new ArrayList<>();
        if (d.getKey().isPresent()) {
            Data.Tag tag = d.getKey().get();
            // The key came from the reported diagnostic, so the case is expected to be present in
            // the expression's case map; a missing entry would make c null below.
            Absy.Case c = d.getExpression().get_cases().get(tag);
            res.add(SimpleMessage.warning(c.get_location(),
                    "Unreachable case «@%s».", tag));
            res.add(SimpleMessage.hint(d.getExpression().get_head().get_location(), 
                    "The possible values of the subexpression may not have that tag."));
            Set<String> tagNames = new HashSet<>();
            // Suggestions are drawn from the tags the head's type allows, not from the tags
            // written in the switch.
            for (Data.Tag t : d.getHeadType().get_cases().keySet()) {
                tagNames.add(t.get_name());
            }
            for (String matching : matchApprox(tag.get_name(), tagNames)) {
                // These hints carry no location. Because matching is a HashSet, their order is not
                // fixed.
                res.add(SimpleMessage.hint("Did you mean «@%s»?", matching));
            }
            // A second warning marks the body of the unreachable case, since its code is skipped
            // by checking.
            res.add(SimpleMessage.warning(c.get_body().get_location(), 
                    "The unreachable code is not checked."));
        } else {
            // With no key the unreachable part is the default case, so both warnings point at it
            // and its body.
            res.add(SimpleMessage.warning(d.getExpression().get_defaultCase().get_location(),
                    "Unreachable default case."));
            res.add(SimpleMessage.warning(d.getExpression().get_defaultCase().get_body().get_location(),
                    "The unreachable code is not checked."));
        }
        return res;
    }
    
    private List<SimpleMessage<Absy.DocumentId>> unreachableCase(
            SimpleMessage<Absy.DocumentId> m, UnreachableNumericCase d) {
        List<SimpleMessage<Absy.DocumentId>> res = new ArrayList<>();
        if (d.getKey().isPresent()) {
            Data.PseudoNumberValue value = d.getKey().get();
            // No name suggestions are made for numbers; the case is looked up by its value twice,
            // once for each warning.
            res.add(SimpleMessage.warning(d.getExpression().get_cases().get(value).get_location(),
                    "Unreachable case «%s».", value));
            res.add(SimpleMessage.hint(d.getExpression().get_head().get_location(), 
                    "The possible values of the subexpression do not include that number."));
            res.add(SimpleMessage.warning(d.getExpression().get_cases().get(value).get_location(), 
                    "The unreachable code is not checked."));
        } else {
            res.add(SimpleMessage.warning(d.getExpression().get_defaultCase().get_location(),
                    "Unreachable default case."));
            res.add(SimpleMessage.warning(d.getExpression().get_defaultCase().get_location(),
                    "The unreachable code is not checked."));
        }
        return res;
    }
    
    private List<SimpleMessage<Absy.DocumentId>> undefinedVariable(
            SimpleMessage<Absy.DocumentId> m, UndefinedVariable d) {
        List<SimpleMessage<Absy.DocumentId>> res = new ArrayList<>();
        // Only named variables can be reported by name and matched against the names bound in the
        // context. Other variable kinds get a single error with no suggestions.
        if (d.getReference().get_source() instanceof Data.NamedVariable) {
            String varName = ((Data.NamedVariable) d.getReference().get_source()).get_name();
            res.add(SimpleMessage.error(d.getReference().get_location(),
                    "The variable «%s» is not defined in this context.", varName));
            Set<String> candidateNames = new HashSet<>();
            // Bindings that are not named variables cannot be suggested and are skipped.
            for (Data.Variable candidate : d.getBindings()) {
                if (candidate instanceof Data.NamedVariable) {
                    candidateNames.add(((Data.NamedVariable) candidate).get_name());
                }
            }
            for (String matching : matchApprox(varName, candidateNames)) {
                res.add(SimpleMessage.hint("Did you mean «%s»?", matching));
            }
        } else {
            res.add(SimpleMessage.error(d.getReference().get_location(), 
                    "An anonymous variable is not defined in this context.  Sorry, I am broken."));
        }
        return res;
    }
    
    private List<SimpleMessage<Absy.DocumentId>> undefinedFunction(
            SimpleMessage<Absy.DocumentId> m, UndefinedFunction d) {
        List<SimpleMessage<Absy.DocumentId>> res = new ArrayList<>();
        // A function given by name gets a name error plus suggestions from the named functions in
        // context.
        if (d.getApplication().get_function() instanceof Data.FunctionName) {
            String fctName = ((Data.FunctionName) d.getApplication().get_function()).get_name();
            res.add(SimpleMessage.error(d.getApplication().get_location(),
                    "The function «%s» is not defined in this context.", fctName));
            Set<String> candidateNames = new HashSet<>();
            for (Data.FunctionId candidate : d.getContext()) {
                if (candidate instanceof Data.FunctionName) {
                    candidateNames.add(((Data.FunctionName) candidate).get_name());
                }
            }
            for (String matching : matchApprox(fctName, candidateNames)) {
                res.add(SimpleMessage.hint("Did you mean «%s»?", matching));
            }
        } else {
            // Any other function id is reported as an operator using its toString, with no
            // suggestions.
            res.add(SimpleMessage.error(d.getApplication().get_location(), 
                    "The operator «%s» is not defined in this context.", d.getApplication().get_function()));
        }
        return res;
    }
    
    private List<SimpleMessage<Absy.DocumentId>> undefinedSelection(SimpleMessage<Absy.DocumentId> m,
            UndefinedSelection d) {
        List<SimpleMessage<Absy.DocumentId>> res = new ArrayList<>();
        res.add(SimpleMessage.error(d.getExpression().get_location(), 
                "There is no field «%s» to select.", d.getExpression().get_selector()));
        // The selector is treated as either positional or named. The cast in the else branch below
        // assumes any non-positional selector is a NamedSelector.
        boolean positional = d.getExpression().get_selector() instanceof Data.PositionalSelector;
        if (d.getSourceType() instanceof Data.ProductType) {
            if (positional) {
                int index = ((Data.PositionalSelector) d.getExpression().get_selector()).get_index();
                int fieldCount = ((Data.ProductType) d.getSourceType()).get_fields().size();
                // The field count hint is added only when the index is greater than the field
                // count. For example, 0 gives "no fields", 1 gives "1 field" and 3 gives "3
                // fields".
                if (index > fieldCount) {
                    res.add(SimpleMessage.hint(d.getExpression().get_source().get_location(), 
                            "The possible values of the subexpression to select from have %s.",
                            fieldCount == 0 ?
                                    "no fields" :
                                    fieldCount == 1 ? "1 field" : fieldCount + " fields"));
                }
            } else {
                String selectorName = ((Data.NamedSelector) d.getExpression().get_selector()).get_name();
                Set<String> candidateNames = new HashSet<>();
                // Candidates come from the named fields of the source's product type; positional
                // fields are ignored.
                for (Data.Selector candidate : ((Data.ProductType) d.getSourceType()).get_fields().keySet()) {
                    if (candidate instanceof Data.NamedSelector) {
                        candidateNames.add(((Data.NamedSelector) candidate).get_name());
                    }
                }
                for (String matching : matchApprox(selectorName, candidateNames)) {
                    res.add(SimpleMessage.hint("Did you mean «%s»?", matching));
                }
            }
            
        } else {
            // When the source is not a product type, the hint names the expected kind from the
            // selector: tuples for positional selectors and records for named ones.
            res.add(SimpleMessage.hint(d.getExpression().get_source().get_location(), 
                    "The possible values of the subexpression to select from are not %s.",
                    positional ? "tuples" : "records"));
        }
        return res;
    }
    
    private Set<String> matchApprox(String source, Set<String> candidates) {
        // The default tolerance is 2. For example, "cout" against "count" needs one insertion and
        // matches, while "x" against "total" does not.
        return matchApprox(source, candidates, 2);
    }
    
    /** Returns those candidates within the given edit distance of the source. */
    private Set<String> matchApprox(String source, Set<String> candidates, int maxEditDistance) {
        // The result is unordered; an empty candidate set, or no candidate within range, gives an
        // empty set and so no hints.
        Set<String> matching = new HashSet<>();
        for (String candidate : candidates) {
            if (Strings.editDistance(source, candidate) <= maxEditDistance) {
                matching.add(candidate);
            }
        }
        return matching;
    }
    
    private List<SimpleMessage<Absy.DocumentId>> invalidSwitch(SimpleMessage<Absy.DocumentId> m,
            InvalidTagSwitch d) {
        List<SimpleMessage<Absy.DocumentId>> res = new ArrayList<>();
        // The error is placed at the original message's location, and the hint points at the
        // switch head whose values are not tagged.
        res.add(SimpleMessage.error(m.getLocation(), 
                "This kind of case distinction cannot be performed here."));
        res.add(SimpleMessage.hint(d.getExpression().get_head().get_location(), 
                "The possible values of the subexpression are not tagged."));
        return res;
    }
    
    private List<SimpleMessage<Absy.DocumentId>> invalidSwitch(SimpleMessage<Absy.DocumentId> m,
            InvalidNumberSwitch d) {
        List<SimpleMessage<Absy.DocumentId>> res = new ArrayList<>();
        // Mirrors the tag form for number switches: the error uses the incoming message's location
        // and the hint explains that the head's values are not numbers.
        res.add(SimpleMessage.error(m.getLocation(), 
                "This kind of case distinction cannot be performed here."));
        res.add(SimpleMessage.hint(d.getExpression().get_head().get_location(), 
                "The possible values of the subexpression are not numbers."));
        return res;
    }
}
