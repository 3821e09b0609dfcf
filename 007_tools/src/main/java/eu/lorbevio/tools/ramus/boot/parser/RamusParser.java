/*
 * Recursive-descent parser for the Ramus grammar language. It reads tokens with one token of
 * lookahead and reports what it recognises as a stream of nested element events instead of
 * building a tree. Parsing starts at unit and runs through toplevel, module and decl into the
 * definition rules. From ruleDef and startDecl it enters the expression rules ebnf, choice,
 * guarded, seq, particle and atom, which recurse back into ebnf for parenthesised and braced
 * groups. Most rule methods choose a branch by switching on LA(1), consume tokens with match, and
 * wrap their work in a startElement/endElement pair on the inherited event sink, so the event
 * nesting follows the call nesting; a lookahead outside the accepted set throws
 * NoViableAltException.
 */
package eu.lorbevio.tools.ramus.boot.parser;

import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.xantlr.runtime.X_LLkParser;

/**
 * Parser for the language 'Ramus'.
 */
public class RamusParser extends X_LLkParser implements RamusTokenTypes {

    /**
     * Takes the lookahead depth k from the caller; the rule methods below only ever inspect LA(1)
     * and LT(1), so a deeper buffer changes no parsing decision.
     */
    protected RamusParser(TokenBuffer tokenBuf, int k) {

        super(tokenBuf, k);
        // Installs the display names indexed by token type, so ANTLR error messages show, for
        // example, "module" for type 4 instead of the bare number.
        this.tokenNames = _tokenNames;
    }

    public RamusParser(TokenBuffer tokenBuf) {

        // Public entry point that fixes lookahead at one token, which is all the grammar's
        // decisions use.
        this(tokenBuf, 1);
    }

    protected RamusParser(TokenStream lexer, int k) {

        super(lexer, k);
        this.tokenNames = _tokenNames;
    }

    public RamusParser(TokenStream lexer) {

        this(lexer, 1);
    }

    public RamusParser(ParserSharedInputState state) {

        // Shares input state with another parser; this constructor calls the superclass directly
        // instead of delegating, so it must set tokenNames itself.
        super(state, 1);
        this.tokenNames = _tokenNames;
    }

    /**
     * Parse & validate compilation unit.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    public final void unit() throws RecognitionException, antlr.TokenStreamException {

        // Emits the root element, then parses modules for as long as the next token is the module
        // keyword. The first other token ends the loop without being consumed, so empty input
        // yields an empty unit element and any trailing tokens stay in the stream.
        event.startElement(new NamespaceName("unit"));
        for (; (LA(1) == LITERAL_module);) {
            toplevel();
        }
        // If a nested rule throws, this end event is never emitted, so event listeners are left
        // with unclosed elements on failing input.
        event.endElement(new NamespaceName("unit"));
    }

    /**
     * Parse & validate module.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void toplevel() throws RecognitionException, antlr.TokenStreamException {

        // Adds no element of its own; the module element emitted inside module becomes a direct
        // child of unit.
        module();
    }

    /**
     * Parse & validate module.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void module() throws RecognitionException, antlr.TokenStreamException {

        event.startElement(new NamespaceName("module"));
        // Grammar: module id decl* end id?; the loop below continues while LA(1) is in the
        // precomputed _tokenSet_0, and decl then dispatches on that same token.
        match(LITERAL_module);
        id();
        for (; (_tokenSet_0.member(LA(1)));) {
            decl();
        }
        // The end keyword is mandatory; a token that neither continues the decl loop nor is end
        // makes match throw here.
        match(LITERAL_end);
        // After end an optional name may follow, as in module m ... end m. Otherwise only another
        // module keyword or end of input may follow, so an extra token after a module is rejected
        // here rather than left for unit.
        switch (LA(1)) {
        case LITERAL_module:
        case EOF: {
            break;
        }
        case ID:
        case QuotedID:
        case LiteralID: {
            id();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("module"));
    }

    /**
     * Parse & validate a simple ID.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void id() throws RecognitionException, antlr.TokenStreamException {

        // Three token kinds can name things. Each branch emits an id element whose character
        // content is the matched token's text.
        Token letter = null;
        Token qid = null;
        Token lid = null;

        switch (LA(1)) {
        case ID: {
            event.startElement(new NamespaceName("id"));
            // LT(1) must be read before match, because match advances past the token and its text
            // would be lost.
            letter = LT(1);
            match(ID);
            event.characters(letter.getText());
            event.endElement(new NamespaceName("id"));
            break;
        }
        case QuotedID: {
            event.startElement(new NamespaceName("id"));
            qid = LT(1);
            match(QuotedID);
            event.characters(qid.getText());
            event.endElement(new NamespaceName("id"));
            break;
        }
        case LiteralID: {
            event.startElement(new NamespaceName("id"));
            lid = LT(1);
            match(LiteralID);
            event.characters(lid.getText());
            event.endElement(new NamespaceName("id"));
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    /**
     * Parse & validate declaration.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void decl() throws RecognitionException, antlr.TokenStreamException {

        // Dispatches purely on the keyword at LA(1); all four rule-definition starters, including
        // the extend, override and special prefixes, go to ruleDef, which consumes them itself.
        switch (LA(1)) {
        case LITERAL_enum: {
            enumDef();
            break;
        }
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special: {
            ruleDef();
            break;
        }
        case LITERAL_token: {
            tokenDecl();
            break;
        }
        case LITERAL_import: {
            importDecl();
            break;
        }
        case LITERAL_start: {
            startDecl();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    /**
     * Parse & validate enum definition.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void enumDef() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: enum id (= enumItems)?; without Eq the next token must be end or a keyword that
        // can begin another declaration, so enum Color followed by an identifier is rejected.
        event.startElement(new NamespaceName("enumDef"));
        match(LITERAL_enum);
        id();
        switch (LA(1)) {
        case Eq: {
            match(Eq);
            enumItems();
            break;
        }
        case LITERAL_end:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case LITERAL_token:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("enumDef"));
    }

    /**
     * Parse & validate rule definition.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void ruleDef() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: (extend | override)? special? rule id formalParams? (= ebnf)?. For example,
        // override special rule r[x : #] = a emits a ruleDef containing overrideModifier,
        // specialModifier, id, formalParams and ebnf, in that order.
        event.startElement(new NamespaceName("ruleDef"));
        // The first switch consumes at most one of extend or override; rule and special pass
        // through untouched to the next switch.
        switch (LA(1)) {
        case LITERAL_rule:
        case LITERAL_special: {
            break;
        }
        case LITERAL_extend: {
            extendModifier();
            break;
        }
        case LITERAL_override: {
            overrideModifier();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        // After the optional prefix the token must be special or rule, so extend extend rule or
        // override end fails here.
        switch (LA(1)) {
        case LITERAL_rule: {
            break;
        }
        case LITERAL_special: {
            specialModifier();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        match(LITERAL_rule);
        id();
        // A bracket starts formal parameters; Eq or a declaration-ending token means there is no
        // parameter list.
        switch (LA(1)) {
        case BracketOpen: {
            formalParams();
            break;
        }
        case LITERAL_end:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case LITERAL_token:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special:
        case Eq: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        // Without Eq the rule has no body, and only a declaration boundary may follow.
        switch (LA(1)) {
        case Eq: {
            match(Eq);
            ebnf();
            break;
        }
        case LITERAL_end:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case LITERAL_token:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("ruleDef"));
    }

    /**
     * Parse & validate token definition.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void tokenDecl() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: token id (, id)*; one declaration can introduce several comma-separated names,
        // each as its own id child.
        event.startElement(new NamespaceName("tokenDecl"));
        match(LITERAL_token);
        id();
        for (; (LA(1) == Comma);) {
            match(Comma);
            id();
        }
        event.endElement(new NamespaceName("tokenDecl"));
    }

    /**
     * Parse & validate import declaration.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void importDecl() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: import id importWhitelist?; a ParenOpen right after the name starts the
        // whitelist, and otherwise a declaration boundary must follow.
        event.startElement(new NamespaceName("importDecl"));
        match(LITERAL_import);
        id();
        switch (LA(1)) {
        case LITERAL_end:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case LITERAL_token:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special: {
            break;
        }
        case ParenOpen: {
            importWhitelist();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("importDecl"));
    }

    /**
     * Parse & validate start declaration.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void startDecl() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: start id (= ebnf)?; this is the same optional-body shape as ruleDef, but with
        // no modifiers or parameters.
        event.startElement(new NamespaceName("startDecl"));
        match(LITERAL_start);
        id();
        switch (LA(1)) {
        case LITERAL_end:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case LITERAL_token:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special: {
            break;
        }
        case Eq: {
            match(Eq);
            ebnf();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("startDecl"));
    }

    /**
     * Parse & validate enum item list.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void enumItems() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: { (enumItem (, enumItem)*)? }. An empty pair of braces is accepted, but a
        // trailing comma is not, because after a comma enumItem reaches id, which throws on
        // BraceClose.
        event.startElement(new NamespaceName("enumItems"));
        match(BraceOpen);
        switch (LA(1)) {
        case LiteralID:
        case QuotedID:
        case ID: {
            enumItem();
            for (; (LA(1) == Comma);) {
                match(Comma);
                enumItem();
            }
            break;
        }
        case BraceClose: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        match(BraceClose);
        event.endElement(new NamespaceName("enumItems"));
    }

    /**
     * Parse & validate enum item.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void enumItem() throws RecognitionException, antlr.TokenStreamException {

        // Each item puts an enumItem wrapper around an id element, which keeps it distinct from
        // the enum's own name, a bare id child of enumDef.
        event.startElement(new NamespaceName("enumItem"));
        id();
        event.endElement(new NamespaceName("enumItem"));
    }

    /**
     * Parse & validate import whitelist.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void importWhitelist() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: ( (id (, id)*)? ); this has the same list shape as enumItems, so () is an empty
        // whitelist and a trailing comma fails in id.
        event.startElement(new NamespaceName("importWhitelist"));
        match(ParenOpen);
        switch (LA(1)) {
        case LiteralID:
        case QuotedID:
        case ID: {
            id();
            for (; (LA(1) == Comma);) {
                match(Comma);
                id();
            }
            break;
        }
        case ParenClose: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        match(ParenClose);
        event.endElement(new NamespaceName("importWhitelist"));
    }

    /**
     * Parse & validate EBNF.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void ebnf() throws RecognitionException, antlr.TokenStreamException {

        // Adds an ebnf wrapper around a single choice; this is the entry used for rule bodies,
        // start bodies, parenthesised atoms and braced subs.
        event.startElement(new NamespaceName("ebnf"));
        choice();
        event.endElement(new NamespaceName("ebnf"));
    }

    /**
     * Parse & validate extension modifier.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void extendModifier() throws RecognitionException, antlr.TokenStreamException {

        // Each modifier rule emits an empty element that records only that its keyword was
        // present.
        event.startElement(new NamespaceName("extendModifier"));
        match(LITERAL_extend);
        event.endElement(new NamespaceName("extendModifier"));
    }

    /**
     * Parse & validate override modifier.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void overrideModifier() throws RecognitionException, antlr.TokenStreamException {

        event.startElement(new NamespaceName("overrideModifier"));
        match(LITERAL_override);
        event.endElement(new NamespaceName("overrideModifier"));
    }

    /**
     * Parse & validate special block modifier.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void specialModifier() throws RecognitionException, antlr.TokenStreamException {

        event.startElement(new NamespaceName("specialModifier"));
        match(LITERAL_special);
        event.endElement(new NamespaceName("specialModifier"));
    }

    /**
     * Parse & validate formal arguments.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void formalParams() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: [ (formalParam (, formalParam)*)? ]; [] gives an empty formalParams element,
        // and a trailing comma fails inside formalParam's id.
        event.startElement(new NamespaceName("formalParams"));
        match(BracketOpen);
        switch (LA(1)) {
        case LiteralID:
        case QuotedID:
        case ID: {
            formalParam();
            for (; (LA(1) == Comma);) {
                match(Comma);
                formalParam();
            }
            break;
        }
        case BracketClose: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        match(BracketClose);
        event.endElement(new NamespaceName("formalParams"));
    }

    /**
     * Parse & validate a choice expression; a flat sequence of alternatives.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void choice() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: guarded choiceTail?. The tail consumes either a run of Bar alternatives or a
        // run of Slash alternatives, never both. After a Bar run a following Slash cannot continue
        // barTail, and choice does not loop back to look for one.
        event.startElement(new NamespaceName("choice"));
        guarded();
        switch (LA(1)) {
        case Bar:
        case Slash: {
            choiceTail();
            break;
        }
        case LITERAL_end:
        case ParenClose:
        case LITERAL_token:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case BraceClose: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("choice"));
    }

    /**
     * Parse & validate a guarded expression.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void guarded() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: seq (=> seq)?, so a guarded element holds one seq child, or two when a DArrow
        // separates them. The tokens listed are those that may follow an alternative.
        event.startElement(new NamespaceName("guarded"));
        seq();
        switch (LA(1)) {
        case LITERAL_end:
        case ParenClose:
        case Bar:
        case LITERAL_token:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special:
        case Slash:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case BraceClose: {
            break;
        }
        case DArrow: {
            match(DArrow);
            seq();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("guarded"));
    }

    /**
     * Parse & validate the tail of a choice expression; i.e. after the first alternative. There are (PREC-) locally different modes (slash vs.
     * bar).
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void choiceTail() throws RecognitionException, antlr.TokenStreamException {

        // Emits no element itself; the child's name, barTail or slashTail, tells listeners which
        // separator the choice used.
        switch (LA(1)) {
        case Slash: {
            slashTail();
            break;
        }
        case Bar: {
            barTail();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    /**
     * Parse & validate the tail of a choice expression; i.e. after the first alternative. There are (PREC-) locally different modes (slash vs.
     * bar).
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void barTail() throws RecognitionException, antlr.TokenStreamException {

        // Loops over Bar-guarded pairs, and the counter requires at least one iteration; that
        // always holds when entered from choiceTail, which checked LA(1) first. Each alternative
        // after the first becomes a guarded child of barTail, while the first alternative stays a
        // separate guarded child of choice.
        event.startElement(new NamespaceName("barTail"));
        {
            int cnt_122 = 0;
            for (; (LA(1) == Bar);) {
                match(Bar);
                guarded();
                cnt_122++;
            }
            if (cnt_122 >= 1) { /* nada */
            } else {
                throw new antlr.NoViableAltException(LT(1), getFilename());
            }

        }
        event.endElement(new NamespaceName("barTail"));
    }

    /**
     * Parse & validate the tail of a choice expression; i.e. after the first alternative. There are (PREC-) locally different modes (slash vs.
     * bar). Replicates barTail.
     * 
     * @throws TokenStreamException
     * @throws RecognitionException
     */
    protected final void slashTail() throws RecognitionException, antlr.TokenStreamException {

        // Same shape as barTail with Slash as the separator; a Bar after a Slash run ends this
        // loop rather than continuing it.
        event.startElement(new NamespaceName("slashTail"));
        {
            int cnt_127 = 0;
            for (; (LA(1) == Slash);) {
                match(Slash);
                guarded();
                cnt_127++;
            }
            if (cnt_127 >= 1) { /* nada */
            } else {
                throw new antlr.NoViableAltException(LT(1), getFilename());
            }

        }
        event.endElement(new NamespaceName("slashTail"));
    }

    /**
     * @throws RecognitionException
     * @throws TokenStreamException
     * 
     */
    protected final void seq() throws RecognitionException, antlr.TokenStreamException {

        // Consumes particles while LA(1) is in the precomputed _tokenSet_1. It stops at the first
        // other token without consuming it, leaving that token to the caller's own check, and with
        // no particles it emits an empty seq element.
        event.startElement(new NamespaceName("seq"));
        for (; (_tokenSet_1.member(LA(1)));) {
            particle();
        }
        event.endElement(new NamespaceName("seq"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void particle() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: atom modifier?; at most one of *, + or ? is taken here. The long accept list is
        // every token allowed to follow a particle, and anything else is rejected.
        event.startElement(new NamespaceName("particle"));
        atom();
        switch (LA(1)) {
        case Star:
        case Plus:
        case Question: {
            modifier();
            break;
        }
        case LITERAL_end:
        case Comma:
        case ParenClose:
        case Bar:
        case ParenOpen:
        case LITERAL_token:
        case Slash:
        case LITERAL_rule:
        case DArrow:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special:
        case BracketClose:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case BraceClose:
        case Minus:
        case Bang:
        case LiteralID:
        case QuotedID:
        case ID:
        case Number: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("particle"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void atom() throws RecognitionException, antlr.TokenStreamException {

        // Chooses the atom form by its first token and emits no wrapper, so ref, fail, number, or
        // the ebnf of a parenthesised group appear directly under particle. A Bang goes to ref
        // because ref accepts a leftrec marker in front of a symbol.
        switch (LA(1)) {
        case LiteralID:
        case QuotedID:
        case ID:
        case Bang: {
            ref();
            break;
        }
        case ParenOpen: {
            // The parentheses emit no events of their own; only the inner ebnf element marks the
            // group.
            match(ParenOpen);
            ebnf();
            match(ParenClose);
            break;
        }
        case Minus: {
            fail();
            break;
        }
        case Number: {
            number();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void modifier() throws RecognitionException, antlr.TokenStreamException {

        // Maps each suffix token to its own empty element (optional, plus or star), with no
        // modifier wrapper around it.
        switch (LA(1)) {
        case Question: {
            optional();
            break;
        }
        case Plus: {
            plus();
            break;
        }
        case Star: {
            star();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void ref() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: !? symbol sub?. For example, !expr[a]{b} emits a ref containing leftrec, symbol
        // (id plus actualParams) and sub, in that order.
        event.startElement(new NamespaceName("ref"));
        switch (LA(1)) {
        case Bang: {
            leftrec();
            break;
        }
        case LiteralID:
        case QuotedID:
        case ID: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        symbol();
        // A brace directly after the symbol is taken as a sub, so a braced group can only appear
        // attached to a reference; atom has no brace case.
        switch (LA(1)) {
        case BraceOpen: {
            sub();
            break;
        }
        case LITERAL_end:
        case Comma:
        case ParenClose:
        case ParenOpen:
        case Bar:
        case LITERAL_token:
        case Slash:
        case DArrow:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special:
        case BracketClose:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case Minus:
        case BraceClose:
        case Star:
        case Plus:
        case Question:
        case Bang:
        case LiteralID:
        case QuotedID:
        case ID:
        case Number: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("ref"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void fail() throws RecognitionException, antlr.TokenStreamException {

        // The Minus token alone forms a fail element with no content.
        event.startElement(new NamespaceName("fail"));
        match(Minus);
        event.endElement(new NamespaceName("fail"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void number() throws RecognitionException, antlr.TokenStreamException {

        Token number = null;

        event.startElement(new NamespaceName("number"));
        // The token is read before match consumes it, so its text can be emitted as the number
        // element's characters.
        number = LT(1);
        match(Number);
        event.characters(number.getText());
        event.endElement(new NamespaceName("number"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void star() throws RecognitionException, antlr.TokenStreamException {

        event.startElement(new NamespaceName("star"));
        match(Star);
        event.endElement(new NamespaceName("star"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void plus() throws RecognitionException, antlr.TokenStreamException {

        event.startElement(new NamespaceName("plus"));
        match(Plus);
        event.endElement(new NamespaceName("plus"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void optional() throws RecognitionException, antlr.TokenStreamException {

        event.startElement(new NamespaceName("optional"));
        match(Question);
        event.endElement(new NamespaceName("optional"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void leftrec() throws RecognitionException, antlr.TokenStreamException {

        // Records the Bang prefix of a reference as an empty element placed before the symbol.
        event.startElement(new NamespaceName("leftrec"));
        match(Bang);
        event.endElement(new NamespaceName("leftrec"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void symbol() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: id actualParams?; the accept list below is ref's list plus BraceOpen, since a
        // sub may still follow the symbol inside ref.
        event.startElement(new NamespaceName("symbol"));
        id();
        switch (LA(1)) {
        case BracketOpen: {
            actualParams();
            break;
        }
        case LITERAL_end:
        case BraceOpen:
        case Comma:
        case ParenClose:
        case ParenOpen:
        case Bar:
        case LITERAL_token:
        case Slash:
        case DArrow:
        case LITERAL_rule:
        case LITERAL_extend:
        case LITERAL_override:
        case LITERAL_special:
        case BracketClose:
        case LITERAL_enum:
        case LITERAL_import:
        case LITERAL_start:
        case Minus:
        case BraceClose:
        case Star:
        case Plus:
        case Question:
        case Bang:
        case LiteralID:
        case QuotedID:
        case ID:
        case Number: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("symbol"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void sub() throws RecognitionException, antlr.TokenStreamException {

        // Braces enclose a full ebnf, so a sub may contain its own alternatives and DArrow-guarded
        // sequences.
        event.startElement(new NamespaceName("sub"));
        match(BraceOpen);
        ebnf();
        match(BraceClose);
        event.endElement(new NamespaceName("sub"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void actualParams() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: [ seq (, seq)* ]. Unlike the other bracketed lists there is no explicit empty
        // case; seq is always called at least once, so actualParams always holds at least one seq
        // child.
        event.startElement(new NamespaceName("actualParams"));
        match(BracketOpen);
        seq();
        for (; (LA(1) == Comma);) {

            match(Comma);
            seq();
        }
        // The closing bracket is required; a token that ends the last seq but is neither a comma
        // nor BracketClose fails in this match.
        match(BracketClose);
        event.endElement(new NamespaceName("actualParams"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void formalParam() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: id (: type)?; without a Colon only Comma or BracketClose may follow, the tokens
        // that continue or close formalParams.
        event.startElement(new NamespaceName("formalParam"));
        id();
        switch (LA(1)) {
        case Colon: {
            match(Colon);
            type();
            break;
        }
        case Comma:
        case BracketClose: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("formalParam"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void type() throws RecognitionException, antlr.TokenStreamException {

        // Wraps simpleType, whose parenthesised case calls type again, so (#) yields a type
        // containing a type containing numberType.
        event.startElement(new NamespaceName("type"));
        simpleType();
        event.endElement(new NamespaceName("type"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void simpleType() throws RecognitionException, antlr.TokenStreamException {

        // Picks the type form by its first token: Hash for a number type, an identifier for an
        // enum type, Star for a rule type, or a parenthesised type. It emits no wrapper of its
        // own.
        switch (LA(1)) {
        case Hash: {
            numberType();
            break;
        }
        case ID:
        case QuotedID:
        case LiteralID: {
            enumType();
            break;
        }
        case Star: {
            ruleType();
            break;
        }
        case ParenOpen: {
            match(ParenOpen);
            type();
            match(ParenClose);
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void numberType() throws RecognitionException, antlr.TokenStreamException {

        event.startElement(new NamespaceName("numberType"));
        match(Hash);
        event.endElement(new NamespaceName("numberType"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void ruleType() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: * typeParams?; for example, *[#, Color] emits a ruleType containing typeParams
        // with two type children. Without brackets only Comma, ParenClose or BracketClose may
        // follow.
        event.startElement(new NamespaceName("ruleType"));
        match(Star);
        switch (LA(1)) {
        case BracketOpen: {
            typeParams();
            break;
        }
        case Comma:
        case ParenClose:
        case BracketClose: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        event.endElement(new NamespaceName("ruleType"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void enumType() throws RecognitionException, antlr.TokenStreamException {

        // An enum type is written as a bare identifier and wrapped here, so it is distinct from
        // the other id elements.
        event.startElement(new NamespaceName("enumType"));
        id();
        event.endElement(new NamespaceName("enumType"));
    }

    /**
     * @throws TokenStreamException
     * @throws RecognitionException
     * 
     */
    protected final void typeParams() throws RecognitionException, antlr.TokenStreamException {

        // Grammar: [ (type (, type)*)? ]; the first-token cases mirror simpleType's, so [] is an
        // empty list and a trailing comma fails inside type.
        event.startElement(new NamespaceName("typeParams"));
        match(BracketOpen);
        switch (LA(1)) {
        case LiteralID:
        case QuotedID:
        case Star:
        case ParenOpen:
        case Hash:
        case ID: {
            type();
            for (; (LA(1) == Comma);) {

                match(Comma);
                type();
            }
            break;
        }
        case BracketClose: {
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        match(BracketClose);
        event.endElement(new NamespaceName("typeParams"));
    }

    /**
     * Display names indexed by token type number, matching RamusTokenTypes: index 1 is EOF and
     * index 4 is the module keyword. Slots 0 and 2 have no token and hold placeholders.
     */
    public static final String[] _tokenNames = {"<0>", "EOF", "<2>", "NULL_TREE_LOOKAHEAD", "\"module\"", "\"end\"",
            "\"enum\"", "Eq", "BraceOpen", "Comma", "BraceClose", "\"import\"", "ParenOpen", "ParenClose", "\"start\"",
            "\"token\"", "\"rule\"", "\"extend\"", "\"override\"", "\"special\"", "Bar", "Slash", "DArrow", "Star",
            "Plus", "Question", "Minus", "Bang", "BracketOpen", "BracketClose", "Colon", "Hash", "ID", "QuotedID",
            "LiteralID", "Number", "Letter", "Lettroid", "Digit", "Neq", "NeqToo", "Geq", "GeqToo", "Leq", "LeqToo",
            "Lt", "Gt", "Whitespace", "Comment"};

    /**
     * Builds the words for _tokenSet_0, the set that module's decl loop tests with member on
     * LA(1).
     */
    private static final long[] mk_tokenSet_0() {
        // In an ANTLR BitSet each long holds 64 membership bits, bit n standing for token type n,
        // so one word covers every code up to 48 and the second word stays empty.
        long[] data = {1034304L, 0L};
        return data;
    }

    /**
     * Built once at class load and shared by all parser instances; it is read-only in the code
     * shown.
     */
    public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());

    /**
     * Builds the words for _tokenSet_1, the set that lets seq start another particle.
     */
    private static final long[] mk_tokenSet_1() {
        long[] data = {64625840128L, 0L};
        return data;
    }

    /**
     * Shared by all instances; seq's loop continues only while LA(1) is a member of it.
     */
    public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());

}
