/*
 * Parses a grammar-definition language by recursive descent with one token of lookahead. The input
 * is a unit of modules, and each module holds enum, token, rule, import and start declarations;
 * rule bodies are built from choices, sequences, modified atoms, if/then/else and switch forms,
 * and simple comparison and sum expressions. Each rule method reads the next token type with
 * LA(1), consumes expected tokens with match, and calls lower rule methods. Most methods bracket
 * their work with event.startElement and event.endElement under their own rule name, so a
 * successful parse yields a nested element stream that mirrors the parse tree, while identifier
 * and number text goes through event.characters. unit is the only public rule method, and a token
 * that no branch accepts raises NoViableAltException with that token and the file name.
 */
package eu.lorbevio.tools.branch.boot.parser;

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
 * A generated parser (inherited from <strong>X_LLkParser</strong>).
 *
 * @see eu.lorbevio.tools.xantlr.runtime.X_LLkParser
 *
 */
public class BranchParser extends X_LLkParser implements BranchTokenTypes
{

  
  
  
        
    /**
     * Each constructor that calls super directly also sets tokenNames to _tokenNames, so runtime
     * error messages can print token names instead of numeric types; k is the lookahead depth
     * passed to the runtime.
     */
    protected BranchParser(TokenBuffer tokenBuf, int k) {
      super(tokenBuf,k);
      tokenNames = _tokenNames;
    }

    /**
     * The public constructors fix k at 1, which matches the rule methods below, since every
     * decision in them inspects only LA(1).
     */
    public BranchParser(TokenBuffer tokenBuf) {
      this(tokenBuf,1);
    }

    protected BranchParser(TokenStream lexer, int k) {
      super(lexer,k);
      tokenNames = _tokenNames;
    }

    public BranchParser(TokenStream lexer) {
      this(lexer,1);
    }

    /**
     * This constructor reads from an input state that can be shared with another parser, also with
     * one token of lookahead.
     */
    public BranchParser(ParserSharedInputState state) {
      super(state,1);
      tokenNames = _tokenNames;
    }

    public final void unit() throws RecognitionException, TokenStreamException {
      
      
      // The unit element opens before any module is examined, so input with no modules still
      // yields an empty unit element.
      event.startElement(new NamespaceName("unit"));
      
      
      {
      _loop2:
      do {
        // Modules are parsed for as long as the next token is the module keyword. Any other token
        // ends the loop without an error, and because unit never matches EOF, tokens after the
        // last module are left unconsumed.
        if ((LA(1)==LITERAL_module)) {
          toplevel();
        }
        else {
          break _loop2;
        }
        
      } while (true);
      }
      
      event.endElement(new NamespaceName("unit"));
      
    }
    
    protected final void toplevel() throws RecognitionException, TokenStreamException {
      
      
      module();
      
    }
    
    protected final void module() throws RecognitionException, TokenStreamException {
      
      
      // The element opens before the keyword is matched, so a mismatch on the first token still
      // leaves a started module element that has no matching end, because the exception skips
      // endElement.
      event.startElement(new NamespaceName("module"));
      
      
      match(LITERAL_module);
      id();
      {
      _loop5:
      do {
        // The _tokenSet_0 membership test decides whether another declaration follows. Once it
        // fails, the end keyword must come next.
        if ((_tokenSet_0.member(LA(1)))) {
          decl();
        }
        else {
          break _loop5;
        }
        
      } while (true);
      }
      match(LITERAL_end);
      {
      // The name after end is optional. EOF or another module keyword means it was omitted; for
      // example, in "module A … end A" the trailing A becomes a second id child of the same module
      // element, and the two names are not compared here.
      switch ( LA(1)) {
      case ID:
      case QuotedID:
      case LiteralID:
      {
        id();
        break;
      }
      case EOF:
      case LITERAL_module:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("module"));
      
    }
    
    protected final void id() throws RecognitionException, TokenStreamException {
      
      
      Token  i = null;
      Token  qid = null;
      Token  lid = null;
      
      // All three identifier token kinds produce the same id element with the token text as its
      // character content, so consumers cannot tell which lexical form was used.
      switch ( LA(1)) {
      case ID:
      {
        event.startElement(new NamespaceName("id"));
        
        // The token is captured with LT(1) before match, because match advances the stream and the
        // text would otherwise be lost.
        i = LT(1);
        match(ID);
        event.characters(i.getText());
        
        event.endElement(new NamespaceName("id"));
        
        break;
      }
      case QuotedID:
      {
        event.startElement(new NamespaceName("id"));
        
        qid = LT(1);
        match(QuotedID);
        event.characters(qid.getText());
        
        event.endElement(new NamespaceName("id"));
        
        break;
      }
      case LiteralID:
      {
        event.startElement(new NamespaceName("id"));
        
        lid = LT(1);
        match(LiteralID);
        event.characters(lid.getText());
        
        event.endElement(new NamespaceName("id"));
        
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
    }
    
    protected final void decl() throws RecognitionException, TokenStreamException {
      
      
      {
      // decl emits no element of its own, so each declaration element appears directly under its
      // module element.
      switch ( LA(1)) {
      case LITERAL_enum:
      {
        enumDef();
        break;
      }
      case LITERAL_token:
      {
        tokenDecl();
        break;
      }
      case LITERAL_rule:
      {
        ruleDef();
        break;
      }
      case LITERAL_import:
      {
        importDecl();
        break;
      }
      case LITERAL_start:
      {
        startDecl();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
    }
    
    protected final void enumDef() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("enumDef"));
      
      
      match(LITERAL_enum);
      id();
      {
      // The "= { … }" item list is optional. Without it, the next token must be end or another
      // declaration keyword, for example "enum Color" followed by "rule r".
      switch ( LA(1)) {
      case Eq:
      {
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
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("enumDef"));
      
    }
    
    protected final void ruleDef() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("ruleDef"));
      
      
      match(LITERAL_rule);
      id();
      {
      // A bracketed parameter list may follow the rule name. Eq appears in the no-parameter branch
      // because the body can follow the name directly, as in "rule r = a".
      switch ( LA(1)) {
      case BracketOpen:
      {
        formalParams();
        break;
      }
      case LITERAL_end:
      case LITERAL_enum:
      case Eq:
      case LITERAL_import:
      case LITERAL_start:
      case LITERAL_token:
      case LITERAL_rule:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      {
      // The body is optional, so "rule r" with nothing after it is a declaration with only an id
      // child.
      switch ( LA(1)) {
      case Eq:
      {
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
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("ruleDef"));
      
    }
    
    protected final void tokenDecl() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("tokenDecl"));
      
      
      match(LITERAL_token);
      id();
      {
      // The list is comma-separated with at least one name; "token A, B, C" produces three id
      // children.
      _loop46:
      do {
        if ((LA(1)==Comma)) {
          match(Comma);
          id();
        }
        else {
          break _loop46;
        }
        
      } while (true);
      }
      
      event.endElement(new NamespaceName("tokenDecl"));
      
    }
    
    protected final void importDecl() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("importDecl"));
      
      
      match(LITERAL_import);
      id();
      
      event.endElement(new NamespaceName("importDecl"));
      
    }
    
    protected final void startDecl() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("startDecl"));
      
      
      match(LITERAL_start);
      id();
      {
      // Like a rule body, the start body is optional, but a start declaration takes no parameter
      // list.
      switch ( LA(1)) {
      case Eq:
      {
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
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("startDecl"));
      
    }
    
    protected final void enumItems() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("enumItems"));
      
      
      match(BraceOpen);
      {
      // Empty braces "{}" are accepted. Otherwise items are comma-separated, and a trailing comma
      // as in "{a,}" fails because id sees the closing brace.
      switch ( LA(1)) {
      case BraceClose:
      {
        break;
      }
      case ID:
      case QuotedID:
      case LiteralID:
      {
        enumItem();
        {
        _loop15:
        do {
          if ((LA(1)==Comma)) {
            match(Comma);
            enumItem();
          }
          else {
            break _loop15;
          }
          
        } while (true);
        }
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      match(BraceClose);
      
      event.endElement(new NamespaceName("enumItems"));
      
    }
    
    protected final void enumItem() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("enumItem"));
      
      
      id();
      
      event.endElement(new NamespaceName("enumItem"));
      
    }
    
    protected final void ebnf() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("ebnf"));
      
      
      // ebnf adds one wrapping element around a choice. This lets a parenthesized atom show where
      // its group begins.
      choice();
      
      event.endElement(new NamespaceName("ebnf"));
      
    }
    
    protected final void formalParams() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("formalParams"));
      
      
      match(BracketOpen);
      {
      switch ( LA(1)) {
      case BracketClose:
      {
        break;
      }
      case ID:
      case QuotedID:
      case LiteralID:
      {
        formalParam();
        {
        _loop29:
        do {
          if ((LA(1)==Comma)) {
            match(Comma);
            formalParam();
          }
          else {
            break _loop29;
          }
          
        } while (true);
        }
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      match(BracketClose);
      
      event.endElement(new NamespaceName("formalParams"));
      
    }
    
    protected final void choice() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("choice"));
      
      
      // The first alternative is always the plain seq child of choice; the remaining alternatives
      // go into one tail element.
      seq();
      {
      // Besides declaration keywords and end, the no-tail branch accepts ParenClose because a
      // choice can close a parenthesized group inside an atom.
      switch ( LA(1)) {
      case LITERAL_end:
      case LITERAL_enum:
      case LITERAL_import:
      case LITERAL_start:
      case LITERAL_token:
      case LITERAL_rule:
      case ParenClose:
      {
        break;
      }
      case Bar:
      case Slash:
      {
        choiceTail();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("choice"));
      
    }
    
    protected final void seq() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("seq"));
      
      
      {
      _loop38:
      do {
        // A sequence holds zero or more particles, and the loop continues while the next token is
        // in _tokenSet_1. An empty sequence is legal, so "rule r =" followed directly by end
        // yields an empty seq element.
        if ((_tokenSet_1.member(LA(1)))) {
          particle();
        }
        else {
          break _loop38;
        }
        
      } while (true);
      }
      
      event.endElement(new NamespaceName("seq"));
      
    }
    
    protected final void choiceTail() throws RecognitionException, TokenStreamException {
      
      
      {
      // choiceTail commits to one separator by its first token, and each tail loops only on that
      // separator, so a single tail holds only "|" alternatives or only "/" alternatives.
      switch ( LA(1)) {
      case Bar:
      {
        barTail();
        break;
      }
      case Slash:
      {
        slashTail();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
    }
    
    protected final void barTail() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("barTail"));
      
      
      // _cnt34 counts the alternatives read. The zero-count exception is reached only if the first
      // token is not Bar, which choiceTail already rules out; "a | b | c" takes two iterations.
      int _cnt34=0;
      _loop34:
      do {
        if ((LA(1)==Bar)) {
          match(Bar);
          alt();
        }
        else {
          if ( _cnt34>=1 ) { break _loop34; } else {throw new NoViableAltException(LT(1), getFilename());}
        }
        
        _cnt34++;
      } while (true);
      
      event.endElement(new NamespaceName("barTail"));
      
    }
    
    protected final void slashTail() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("slashTail"));
      
      
      // This works like the Bar loop but on Slash; "a / b" takes one iteration and ends when the
      // next token is not Slash.
      int _cnt37=0;
      _loop37:
      do {
        if ((LA(1)==Slash)) {
          match(Slash);
          alt();
        }
        else {
          if ( _cnt37>=1 ) { break _loop37; } else {throw new NoViableAltException(LT(1), getFilename());}
        }
        
        _cnt37++;
      } while (true);
      
      event.endElement(new NamespaceName("slashTail"));
      
    }
    
    protected final void alt() throws RecognitionException, TokenStreamException {
      
      
      {
      // Separators and closing tokens are routed to seq because an alternative may be empty, as in
      // "a | | b", where the middle seq has no particles.
      switch ( LA(1)) {
      case LITERAL_if:
      {
        ifThenElse();
        break;
      }
      case LITERAL_switch:
      {
        switchCase();
        break;
      }
      case ParenOpen:
      case ParenClose:
      case LITERAL_end:
      case LITERAL_enum:
      case LITERAL_import:
      case LITERAL_start:
      case LITERAL_token:
      case LITERAL_rule:
      case Bar:
      case Slash:
      case Minus:
      case ID:
      case QuotedID:
      case LiteralID:
      {
        seq();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
    }
    
    protected final void ifThenElse() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("ifThenElse"));
      
      
      // The condition is a full expression and is delimited by the then keyword. The then branch
      // and the else branch are each a plain seq, so alternatives inside a branch need
      // parentheses.
      match(LITERAL_if);
      expr();
      match(LITERAL_then);
      seq();
      {
      // The else part is optional. Without it, the next token must be one that can close the
      // enclosing choice or sequence.
      switch ( LA(1)) {
      case LITERAL_else:
      {
        match(LITERAL_else);
        seq();
        break;
      }
      case LITERAL_end:
      case LITERAL_enum:
      case LITERAL_import:
      case LITERAL_start:
      case LITERAL_token:
      case LITERAL_rule:
      case Bar:
      case Slash:
      case ParenClose:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("ifThenElse"));
      
    }
    
    protected final void switchCase() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("switchCase"));
      
      
      match(LITERAL_switch);
      expr();
      match(BraceOpen);
      {
      _loop44:
      do {
        // Any number of labelled cases, including none, come first. The optional else default can
        // only follow them, and the closing brace is required.
        if ((LA(1)==LITERAL_case)) {
          labelledCase();
        }
        else {
          break _loop44;
        }
        
      } while (true);
      }
      {
      switch ( LA(1)) {
      case LITERAL_else:
      {
        defaultCase();
        break;
      }
      case BraceClose:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      match(BraceClose);
      
      event.endElement(new NamespaceName("switchCase"));
      
    }
    
    protected final void expr() throws RecognitionException, TokenStreamException {
      
      
      // Expressions always start at the comparison level. expr adds no element of its own, so each
      // expression appears as a rel element.
      rel();
      
    }
    
    protected final void labelledCase() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("labelledCase"));
      
      
      // One case may list several comma-separated label expressions before the colon, for example
      // "case 1, 2: a b".
      match(LITERAL_case);
      expr();
      {
      _loop40:
      do {
        if ((LA(1)==Comma)) {
          match(Comma);
          expr();
        }
        else {
          break _loop40;
        }
        
      } while (true);
      }
      match(Colon);
      seq();
      
      event.endElement(new NamespaceName("labelledCase"));
      
    }
    
    protected final void defaultCase() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("defaultCase"));
      
      
      match(LITERAL_else);
      seq();
      
      event.endElement(new NamespaceName("defaultCase"));
      
    }
    
    protected final void particle() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("particle"));
      
      
      // Each particle is one atom with at most one modifier after it; "x*" yields particle(ref,
      // star).
      atom();
      {
      switch ( LA(1)) {
      case Star:
      case Plus:
      case Question:
      {
        modifier();
        break;
      }
      case ParenOpen:
      case ParenClose:
      case LITERAL_end:
      case LITERAL_enum:
      case LITERAL_import:
      case LITERAL_start:
      case LITERAL_token:
      case LITERAL_rule:
      case Bar:
      case Slash:
      case Minus:
      case LITERAL_else:
      case LITERAL_case:
      case BraceClose:
      case ID:
      case QuotedID:
      case LiteralID:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("particle"));
      
    }
    
    protected final void atom() throws RecognitionException, TokenStreamException {
      
      
      {
      // Parentheses produce no element of their own. The nested ebnf element marks the group, as
      // in "(a | b)+".
      switch ( LA(1)) {
      case ID:
      case QuotedID:
      case LiteralID:
      {
        ref();
        break;
      }
      case Minus:
      {
        // A lone "-" in a rule body becomes a fail element. In expressions the same Minus token is
        // instead read by sum as subtraction.
        fail();
        break;
      }
      case ParenOpen:
      {
        match(ParenOpen);
        ebnf();
        match(ParenClose);
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
    }
    
    /**
     * modifier only dispatches to star, plus or optional and adds no wrapper, so the marker
     * element sits directly inside the particle.
     */
    protected final void modifier() throws RecognitionException, TokenStreamException {
      
      
      {
      switch ( LA(1)) {
      case Star:
      {
        star();
        break;
      }
      case Plus:
      {
        plus();
        break;
      }
      case Question:
      {
        optional();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
    }
    
    protected final void ref() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("ref"));
      
      
      symbol();
      
      event.endElement(new NamespaceName("ref"));
      
    }
    
    protected final void fail() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("fail"));
      
      
      match(Minus);
      
      event.endElement(new NamespaceName("fail"));
      
    }
    
    protected final void star() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("star"));
      
      
      match(Star);
      
      event.endElement(new NamespaceName("star"));
      
    }
    
    protected final void plus() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("plus"));
      
      
      match(Plus);
      
      event.endElement(new NamespaceName("plus"));
      
    }
    
    protected final void optional() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("optional"));
      
      
      match(Question);
      
      event.endElement(new NamespaceName("optional"));
      
    }
    
    protected final void symbol() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("symbol"));
      
      
      // An identifier may take a bracketed argument list, as in "list[x, 3]". symbol is used both
      // in rule bodies and in expressions, so its no-argument branch accepts the tokens that may
      // follow a symbol in either context, operators included.
      id();
      {
      switch ( LA(1)) {
      case BracketOpen:
      {
        actualParams();
        break;
      }
      case ParenOpen:
      case ParenClose:
      case LITERAL_end:
      case LITERAL_enum:
      case LITERAL_import:
      case LITERAL_start:
      case LITERAL_token:
      case LITERAL_rule:
      case Bar:
      case Slash:
      case Question:
      case Star:
      case Plus:
      case Minus:
      case Neq:
      case Leq:
      case Geq:
      case Gt:
      case Lt:
      case Eq:
      case Colon:
      case LITERAL_then:
      case LITERAL_else:
      case LITERAL_case:
      case BraceOpen:
      case BraceClose:
      case Comma:
      case BracketClose:
      case ID:
      case QuotedID:
      case LiteralID:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("symbol"));
      
    }
    
    protected final void rel() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("rel"));
      
      
      sum();
      {
      // At most one comparison is parsed per rel: "a < b" yields sum, relTail(ltOp, sum). The
      // no-operator branch lists the tokens that may end an expression in switch heads, case
      // labels, conditions, argument lists and parentheses.
      switch ( LA(1)) {
      case Neq:
      case Leq:
      case Geq:
      case Gt:
      case Lt:
      case Eq:
      {
        relTail();
        break;
      }
      case BraceOpen:
      case Comma:
      case Colon:
      case LITERAL_then:
      case BracketClose:
      case ParenClose:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("rel"));
      
    }
    
    protected final void sum() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("sum"));
      
      
      simpleExpr();
      {
      _loop54:
      do {
        // Sums are kept flat, left to right, with no nesting. For example, "1 + x - 2" yields
        // sum(number 1, plusTail(symbol x), minusTail(number 2)).
        if ((LA(1)==Plus||LA(1)==Minus)) {
          sumTail();
        }
        else {
          break _loop54;
        }
        
      } while (true);
      }
      
      event.endElement(new NamespaceName("sum"));
      
    }
    
    protected final void relTail() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("relTail"));
      
      
      relOp();
      sum();
      
      event.endElement(new NamespaceName("relTail"));
      
    }
    
    protected final void relOp() throws RecognitionException, TokenStreamException {
      
      
      {
      // relOp emits no element of its own; the chosen operator element becomes the first child of
      // relTail. Eq serves both as "=" after a declaration name and as equality here.
      switch ( LA(1)) {
      case Neq:
      {
        neqOp();
        break;
      }
      case Leq:
      {
        leqOp();
        break;
      }
      case Geq:
      {
        geqOp();
        break;
      }
      case Gt:
      {
        gtOp();
        break;
      }
      case Lt:
      {
        ltOp();
        break;
      }
      case Eq:
      {
        eqOp();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
    }
    
    protected final void eqOp() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("eqOp"));
      
      
      match(Eq);
      
      event.endElement(new NamespaceName("eqOp"));
      
    }
    
    protected final void ltOp() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("ltOp"));
      
      
      match(Lt);
      
      event.endElement(new NamespaceName("ltOp"));
      
    }
    
    protected final void gtOp() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("gtOp"));
      
      
      match(Gt);
      
      event.endElement(new NamespaceName("gtOp"));
      
    }
    
    protected final void neqOp() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("neqOp"));
      
      
      match(Neq);
      
      event.endElement(new NamespaceName("neqOp"));
      
    }
    
    protected final void leqOp() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("leqOp"));
      
      
      match(Leq);
      
      event.endElement(new NamespaceName("leqOp"));
      
    }
    
    protected final void geqOp() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("geqOp"));
      
      
      match(Geq);
      
      event.endElement(new NamespaceName("geqOp"));
      
    }
    
    protected final void simpleExpr() throws RecognitionException, TokenStreamException {
      
      
      {
      // An operand is a symbol, a parenthesized expression or a number. A leading "-" is not
      // accepted here, so "-1" as an operand raises NoViableAltException.
      switch ( LA(1)) {
      case LiteralID:
      case ID:
      case QuotedID:
      {
        symbol();
        break;
      }
      case ParenOpen:
      {
        // The inner expression restarts at rel, so a parenthesized operand may itself contain a
        // comparison, as in "(a = b) + 1".
        match(ParenOpen);
        expr();
        match(ParenClose);
        break;
      }
      case Number:
      {
        number();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
    }
    
    protected final void sumTail() throws RecognitionException, TokenStreamException {
      
      
      {
      switch ( LA(1)) {
      case Plus:
      {
        plusTail();
        break;
      }
      case Minus:
      {
        minusTail();
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
    }
    
    protected final void plusTail() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("plusTail"));
      
      
      match(Plus);
      simpleExpr();
      
      event.endElement(new NamespaceName("plusTail"));
      
    }
    
    protected final void minusTail() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("minusTail"));
      
      
      match(Minus);
      simpleExpr();
      
      event.endElement(new NamespaceName("minusTail"));
      
    }
    
    protected final void number() throws RecognitionException, TokenStreamException {
      
      
      Token  i = null;
      
      event.startElement(new NamespaceName("number"));
      
      
      // The Number token's text is passed unchanged as character content and is not converted to a
      // numeric value.
      i = LT(1);
      match(Number);
      event.characters(i.getText());
      
      event.endElement(new NamespaceName("number"));
      
    }
    
    protected final void actualParams() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("actualParams"));
      
      
      match(BracketOpen);
      {
      // The argument list may be empty ("[]"); otherwise it holds comma-separated expressions, and
      // "[x, 2 + y]" yields two rel children.
      switch ( LA(1)) {
      case BracketClose:
      {
        break;
      }
      case LiteralID:
      case ParenOpen:
      case ID:
      case QuotedID:
      case Number:
      {
        expr();
        {
        _loop26:
        do {
          if ((LA(1)==Comma)) {
            match(Comma);
            expr();
          }
          else {
            break _loop26;
          }
          
        } while (true);
        }
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      match(BracketClose);
      
      event.endElement(new NamespaceName("actualParams"));
      
    }
    
    protected final void formalParam() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("formalParam"));
      
      
      id();
      {
      // The type annotation is optional. Without it, the parameter must be followed by a comma or
      // the closing bracket, for example "[n : #, c]".
      switch ( LA(1)) {
      case Colon:
      {
        match(Colon);
        type();
        break;
      }
      case Comma:
      case BracketClose:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("formalParam"));
      
    }
    
    protected final void type() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("type"));
      
      
      simpleType();
      
      event.endElement(new NamespaceName("type"));
      
    }
    
    protected final void simpleType() throws RecognitionException, TokenStreamException {
      
      
      {
      // A type is "#", an identifier naming an enum, "*" for a rule type, or a parenthesized type.
      // Parentheses add no element, but the nested type element is kept.
      switch ( LA(1)) {
      case Hash:
      {
        numberType();
        break;
      }
      case ID:
      case QuotedID:
      case LiteralID:
      {
        enumType();
        break;
      }
      case Star:
      {
        ruleType();
        break;
      }
      case ParenOpen:
      {
        match(ParenOpen);
        type();
        match(ParenClose);
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
    }
    
    protected final void numberType() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("numberType"));
      
      
      match(Hash);
      
      event.endElement(new NamespaceName("numberType"));
      
    }
    
    protected final void ruleType() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("ruleType"));
      
      
      // A rule type may carry bracketed parameter types, as in "*[#, Color]". Without them, the
      // next token must be a comma, a closing bracket or a closing parenthesis.
      match(Star);
      {
      switch ( LA(1)) {
      case BracketOpen:
      {
        typeParams();
        break;
      }
      case Comma:
      case BracketClose:
      case ParenClose:
      {
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      
      event.endElement(new NamespaceName("ruleType"));
      
    }
    
    protected final void enumType() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("enumType"));
      
      
      id();
      
      event.endElement(new NamespaceName("enumType"));
      
    }
    
    protected final void typeParams() throws RecognitionException, TokenStreamException {
      
      
      event.startElement(new NamespaceName("typeParams"));
      
      
      match(BracketOpen);
      {
      // The type parameter list may be empty, as in "*[]"; the accepted first tokens are exactly
      // those that can start simpleType.
      switch ( LA(1)) {
      case BracketClose:
      {
        break;
      }
      case ID:
      case QuotedID:
      case LiteralID:
      case ParenOpen:
      case Star:
      case Hash:
      {
        type();
        {
        _loop33:
        do {
          if ((LA(1)==Comma)) {
            match(Comma);
            type();
          }
          else {
            break _loop33;
          }
          
        } while (true);
        }
        break;
      }
      default:
      {
        throw new NoViableAltException(LT(1), getFilename());
      }
       }
      }
      match(BracketClose);
      
      event.endElement(new NamespaceName("typeParams"));
      
    }
    
    
    /**
     * The entry at index n names token type n, and the keyword entries are quoted; for example,
     * index 4 is the module keyword, matching LITERAL_module = 4. Entries 0 and 2 are placeholders
     * because no token type has those values.
     */
    public static final String[] _tokenNames = {
      "<0>",
      "EOF",
      "<2>",
      "NULL_TREE_LOOKAHEAD",
      "\"module\"",
      "\"end\"",
      "\"enum\"",
      "Eq",
      "BraceOpen",
      "Comma",
      "BraceClose",
      "\"import\"",
      "\"start\"",
      "\"token\"",
      "\"rule\"",
      "Bar",
      "Slash",
      "\"if\"",
      "\"then\"",
      "\"else\"",
      "\"switch\"",
      "\"case\"",
      "Colon",
      "ParenOpen",
      "ParenClose",
      "Star",
      "Plus",
      "Question",
      "Minus",
      "Lt",
      "Gt",
      "Neq",
      "Leq",
      "Geq",
      "BracketOpen",
      "BracketClose",
      "Hash",
      "ID",
      "QuotedID",
      "LiteralID",
      "Number",
      "Letter",
      "Lettroid",
      "Digit",
      "NeqToo",
      "GeqToo",
      "LeqToo",
      "Whitespace",
      "Comment"
    };
    
    /**
     * Each long supplies 64 bits, and bit n set means token type n is a member. The resulting
     * BitSet lets the declaration loop in module test the lookahead against several types in one
     * call.
     */
    private static final long[] mk_tokenSet_0() {
      long[] data = { 30784L, 0L};
      return data;
    }
    public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
    /**
     * This set is built the same way, and seq tests the lookahead against it to decide whether
     * another particle follows.
     */
    private static final long[] mk_tokenSet_1() {
      long[] data = { 962349498368L, 0L};
      return data;
    }
    public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
    
  }
