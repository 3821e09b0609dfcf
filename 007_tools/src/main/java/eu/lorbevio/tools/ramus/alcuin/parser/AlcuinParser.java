/*
 * Recursive-descent parser that reads an Alcuin token stream with two tokens of lookahead and
 * reports the parse as a nested series of events instead of building a tree. Parsing starts at
 * unit(). Each grammar method tests LA(1), and sometimes LA(2), to pick an alternative, consumes
 * tokens with match(), and throws NoViableAltException or a mismatch error on input it cannot
 * accept. Most methods wrap their work in startElement/endElement calls on the inherited event
 * sink, named after the method, and leaf methods emit the matched token text through characters()
 * in between, so the event order mirrors the call nesting. All events are skipped while
 * inputState.guessing is non-zero, which statement() raises during its trial parse so that
 * backtracking emits nothing.
 */
package eu.lorbevio.tools.ramus.alcuin.parser;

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

/** The Event XANTLR parser for the "alcuin" language.
  * ===> THIS IS A GENERATED FILE <===
  * Do not change it manually.
  */
public class AlcuinParser
   extends X_LLkParser
   implements AlcuinTokenTypes
{
   /** The most general constructor. */
   protected
   AlcuinParser( TokenBuffer tokenBuffer, int primaryLookAhead )
   {
      // Hands the lookahead depth k to the base parser, which sizes its lookahead from it.
      super( tokenBuffer, primaryLookAhead );
      // Assigning tokenNames lets the base parser show token types by the names in _tokenNames
      // rather than as bare numbers.
      this.tokenNames = _tokenNames;
   }


   /** A fixed LA(2) constructor. */
   public
   AlcuinParser( TokenBuffer tokenBuffer )
   {
      // Uses two tokens of lookahead, the depth that block() and statement() rely on when they
      // test LA(2).
      this( tokenBuffer, 2 );
   }


   /** The most general constructor. */
   protected
   AlcuinParser( TokenStream tokenStream, int primaryLookAhead )
   {
      // Same as the TokenBuffer variant, but reads directly from a token stream.
      super( tokenStream, primaryLookAhead );
      this.tokenNames = _tokenNames;
   }


   /** A fixed LA(2) constructor. */
   public
   AlcuinParser( TokenStream tokenStream )
   {
      // Fixed at two tokens of lookahead, as in the TokenBuffer constructor.
      this( tokenStream, 2 );
   }


   /**
    * Takes over an existing shared input state, including its token source and guessing counter;
    * lookahead is fixed at 2 and there is no variant with a chosen depth.
    */
   public
   AlcuinParser( ParserSharedInputState sharedInputState )
   {
      super( sharedInputState, 2 );
      this.tokenNames = _tokenNames;
   }


 // =============================================================================
 // TOKEN DEFINITIONS
 // =============================================================================
   public static final String _tokenNames[] = {
      "<0>"
      ,"EOF"
      ,"<2>"
      ,"NULL_TREE_LOOKAHEAD"
      ,"Semi"
      ,"ParenOpen"
      ,"Comma"
      ,"ParenClose"
      ,"BracketOpen"
      ,"BracketClose"
      ,"\"AST\""
      ,"DArrow"
      ,"BraceOpen"
      ,"Bar"
      ,"BraceClose"
      ,"\"int\""
      ,"\"boolean\""
      ,"\"string\""
      ,"Question"
      ,"ID"
      ,"Eq"
      ,"PlusEq"
      ,"Slash"
      ,"Star"
      ,"Plus"
      ,"Number"
      ,"Terminal"
      ,"String"
      ,"Constant"
      ,"Letter"
      ,"Lettroid"
      ,"Digit"
      ,"Whitespace"
      ,"Comment"
   };


 // =============================================================================
 // GRAMMAR PRODUCTIONS
 // =============================================================================
   /** unit */
   public final
   void unit()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "unit" ) );
         }

      }
      {
         // Calls toplevel() as long as the next token can start a definition: ID for a rule, the
         // AST keyword for a type. Zero definitions are allowed, so empty input yields only the
         // unit start and end events.
         _loop3:
         do {
            if (((LA(1)==LITERAL_AST||LA(1)==ID))) {
               {
                  toplevel();
               }
            }
            else {
               break _loop3;
            }

         }
         while (true);
      }
      // Requires end of input after the last definition. Any other token, for example a stray Semi
      // at top level, makes match throw rather than being skipped.
      match(EOF);
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "unit" ) );
         }

      }
   }


   /**
    * Dispatches on a single token: ID starts a rule definition, the AST keyword a type definition.
    * It emits no element of its own, so the chosen definition's element sits directly under unit.
    */
   protected final
   void toplevel()
      throws RecognitionException , TokenStreamException
   {

      {
         switch ( LA(1) )
         {
         case ID:
            {
               ruleDef();
               break;
            }
         case LITERAL_AST:
            {
               astTypeDef();
               break;
            }
         default :
            {
               throw new NoViableAltException(LT(1), getFilename());
            }
         }
      }
   }


   /**
    * Parses a rule definition: a name, a parenthesised parameter list, an optional bracketed
    * context list, then either Semi for a rule with no body or a block. Examples are `r(a, b) [c]
    * { ... }` and `r();`.
    */
   protected final
   void ruleDef()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "ruleDef" ) );
         }

      }
      {
         {
            id();
            {
               paramsDecl();
               {
                  // The context list is taken only on BracketOpen. Semi or BraceOpen mean it is
                  // absent, and any other token is rejected here, before the body switch is
                  // reached.
                  switch ( LA(1) )
                  {
                  case BracketOpen:
                     {
                        contextDecl();
                        break;
                     }
                  case Semi:
                  case BraceOpen:
                     {
                        break;
                     }
                  default :
                     {
                        throw new NoViableAltException(LT(1), getFilename());
                     }
                  }
               }
               {
                  // Exactly one of Semi or a block ends the rule; no Semi is expected after a
                  // block.
                  switch ( LA(1) )
                  {
                  case Semi:
                     {
                        match(Semi);
                        break;
                     }
                  case BraceOpen:
                     {
                        block();
                        break;
                     }
                  default :
                     {
                        throw new NoViableAltException(LT(1), getFilename());
                     }
                  }
               }
            }
         }

      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "ruleDef" ) );
         }

      }
   }


   /**
    * Parses the AST keyword followed by a single node description. The keyword adds no text, only
    * the enclosing astTypeDef element.
    */
   protected final
   void astTypeDef()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "astTypeDef" ) );
         }

      }
      {
         {
            match(LITERAL_AST);
            // astNode may pull in further nodes through `=>` chains and branch sets, so a single
            // astTypeDef can describe a whole node hierarchy.
            astNode();
         }

      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "astTypeDef" ) );
         }

      }
   }


   /**
    * Matches one ID and emits its text as characters inside an id element. terminal(), number(),
    * string() and constant() follow the same pattern.
    */
   protected final
   void id()
      throws RecognitionException , TokenStreamException
   {
      Token aToken1 = null;

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "id" ) );
         }

      }
      {
         // The token is captured with LT(1) before match(), because match() consumes it and LT(1)
         // would then return the following token.
         aToken1 = LT( 1 );
            match( ID );
         {if (( inputState.guessing==0) ) {
            // Runs only after match() succeeded, so text is emitted only for a token that really
            // was an ID.
            event.characters( aToken1.getText() );
         }

            }
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "id" ) );
         }

      }
   }


   /**
    * Parses `()` or `(p, p, ...)`. An ID after the open paren starts the list, and each Comma
    * requires another paramDecl. A trailing comma, as in `(a,)`, fails because paramDecl then
    * needs an ID and finds ParenClose.
    */
   protected final
   void paramsDecl()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "paramsDecl" ) );
         }

      }
      {
         match(ParenOpen);
         {
            switch ( LA(1) )
            {
            case ID:
               {
                  paramDecl();
                  {
                     _loop12:
                     do {
                        if ((LA(1)==Comma)) {
                           match(Comma);
                           paramDecl();
                        }
                        else {
                           break _loop12;
                        }

                     }
                     while (true);
                  }
                  break;
               }
            case ParenClose:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
         // Closing paren is required after the list; a missing one is reported by match() as a
         // mismatch.
         match(ParenClose);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "paramsDecl" ) );
         }

      }
   }


   /**
    * Same shape as paramsDecl but between brackets, with each entry also a paramDecl. `[a, b]`
    * emits a contextDecl holding two paramDecl/id pairs, and `[]` gives an empty contextDecl.
    */
   protected final
   void contextDecl()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "contextDecl" ) );
         }

      }
      {
         match(BracketOpen);
         {
            switch ( LA(1) )
            {
            case ID:
               {
                  paramDecl();
                  {
                     _loop15:
                     do {
                        if ((LA(1)==Comma)) {
                           match(Comma);
                           paramDecl();
                        }
                        else {
                           break _loop15;
                        }

                     }
                     while (true);
                  }
                  break;
               }
            case BracketClose:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
         match(BracketClose);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "contextDecl" ) );
         }

      }
   }


   /**
    * Parses a brace-enclosed list of statements separated by Semi, with an optional trailing Semi;
    * `{}` is accepted. simple() also calls block(), so blocks can appear as terms inside
    * expressions and nest to any depth.
    */
   protected final
   void block()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "block" ) );
         }

      }
      {
         match(BraceOpen);
         {
            // The listed cases are the tokens a statement may begin with, matching the
            // alternatives of simple(); BraceClose means an empty block.
            switch ( LA(1) )
            {
            case ParenOpen:
            case BraceOpen:
            case ID:
            case Number:
            case Terminal:
            case String:
            case Constant:
               {
                  statement();
                  {
                     _loop20:
                     do {
                        // A Semi counts as a separator only when the token after it passes
                        // _tokenSet_0, the same test seq() uses to start a term. Otherwise the
                        // loop ends and the switch below treats the Semi as trailing. This look
                        // past the Semi is why the parser needs two tokens of lookahead.
                        if (((LA(1)==Semi) && (_tokenSet_0.member(LA(2))))) {
                           match(Semi);
                           statement();
                        }
                        else {
                           break _loop20;
                        }

                     }
                     while (true);
                  }
                  {
                     // At most one trailing Semi is consumed here; after it, BraceClose is
                     // required by the final match.
                     switch ( LA(1) )
                     {
                     case Semi:
                        {
                           match(Semi);
                           break;
                        }
                     case BraceClose:
                        {
                           break;
                        }
                     default :
                        {
                           throw new NoViableAltException(LT(1), getFilename());
                        }
                     }
                  }
                  break;
               }
            case BraceClose:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
         match(BraceClose);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "block" ) );
         }

      }
   }


   /**
    * Wraps a single id in a paramDecl element, so each parameter or context entry arrives as
    * paramDecl > id with the name as text.
    */
   protected final
   void paramDecl()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "paramDecl" ) );
         }

      }
      {
         id();
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "paramDecl" ) );
         }

      }
   }


   /**
    * Parses a node name, an optional parenthesised field list and an optional `=>` continuation.
    * The continuation is parsed before this node's endElement, so a chained node or branch set
    * appears nested inside it. For example, `A => B` yields an astNode for A whose children are id
    * A and an astNode for B.
    */
   protected final
   void astNode()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "astNode" ) );
         }

      }
      {
         id();
         {
            // ParenOpen starts a field list. The other listed tokens are those that may legally
            // follow a node here: end of input, the next definition, a branch separator, a closing
            // brace or DArrow. Seeing one of them means the field list is omitted.
            switch ( LA(1) )
            {
            case ParenOpen:
               {
                  astParams();
                  break;
               }
            case EOF:
            case ID:
            case LITERAL_AST:
            case DArrow:
            case BraceClose:
            case Bar:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
         {
            // DArrow is the only way to extend the node. Without it the node ends, and any
            // unlisted token is rejected.
            switch ( LA(1) )
            {
            case DArrow:
               {
                  match(DArrow);
                  astMore();
                  break;
               }
            case EOF:
            case ID:
            case LITERAL_AST:
            case BraceClose:
            case Bar:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "astNode" ) );
         }

      }
   }


   /**
    * Parses `()` or a comma-separated list of astParam entries. Each entry starts with a type
    * keyword or with an ID naming another node type.
    */
   protected final
   void astParams()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "astParams" ) );
         }

      }
      {
         match(ParenOpen);
         {
            switch ( LA(1) )
            {
            case LITERAL_int:
            case LITERAL_boolean:
            case LITERAL_string:
            case ID:
               {
                  astParam();
                  {
                     _loop30:
                     do {
                        if ((LA(1)==Comma)) {
                           match(Comma);
                           astParam();
                        }
                        else {
                           break _loop30;
                        }

                     }
                     while (true);
                  }
                  break;
               }
            case ParenClose:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
         // As in paramsDecl, a trailing comma fails, because astParam then finds ParenClose where
         // a type must start.
         match(ParenClose);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "astParams" ) );
         }

      }
   }


   /**
    * Chooses what follows `=>`: an ID continues with a single node, and BraceOpen starts a set of
    * alternatives. No element is emitted here, so the result sits directly under the outer
    * astNode.
    */
   protected final
   void astMore()
      throws RecognitionException , TokenStreamException
   {

      {
         switch ( LA(1) )
         {
         case ID:
            {
               astNode();
               break;
            }
         case BraceOpen:
            {
               astBranches();
               break;
            }
         default :
            {
               throw new NoViableAltException(LT(1), getFilename());
            }
         }
      }
   }


   /**
    * Parses `{ A | B(...) | C => ... }`: node descriptions separated by Bar, possibly none. Each
    * branch may carry its own `=>` chain, so branches can nest to any depth. Bar is also in
    * astNode's list of follow tokens, which lets a branch end before the separator.
    */
   protected final
   void astBranches()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "astBranches" ) );
         }

      }
      {
         match(BraceOpen);
         {
            switch ( LA(1) )
            {
            case ID:
               {
                  astNode();
                  {
                     _loop36:
                     do {
                        if ((LA(1)==Bar)) {
                           match(Bar);
                           astNode();
                        }
                        else {
                           break _loop36;
                        }

                     }
                     while (true);
                  }
                  break;
               }
            case BraceClose:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
         match(BraceClose);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "astBranches" ) );
         }

      }
   }


   /**
    * Parses a type with an optional field name, such as `int count` or just `int`. `Foo? bar`
    * gives astParam(type(astType(id Foo), optMarker), id bar).
    */
   protected final
   void astParam()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "astParam" ) );
         }

      }
      {
         {
            type();
            {
               // The name is read only when an ID follows; Comma or ParenClose means the field is
               // unnamed.
               switch ( LA(1) )
               {
               case ID:
                  {
                     id();
                     break;
                  }
               case Comma:
               case ParenClose:
                  {
                     break;
                  }
               default :
                  {
                     throw new NoViableAltException(LT(1), getFilename());
                  }
               }
            }
         }

      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "astParam" ) );
         }

      }
   }


   /**
    * Parses a simple type followed by an optional Question marker, so `string?` gives
    * type(stringType, optMarker). ID, Comma and ParenClose end the type without a marker.
    */
   protected final
   void type()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "type" ) );
         }

      }
      {
         {
            simpleType();
            {
               switch ( LA(1) )
               {
               case Question:
                  {
                     optMarker();
                     break;
                  }
               case ID:
               case Comma:
               case ParenClose:
                  {
                     break;
                  }
               default :
                  {
                     throw new NoViableAltException(LT(1), getFilename());
                  }
               }
            }
         }

      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "type" ) );
         }

      }
   }


   /**
    * Picks one of the three built-in type keywords, or an ID naming an AST type. It emits no
    * element of its own, so the chosen kind's element sits directly under type.
    */
   protected final
   void simpleType()
      throws RecognitionException , TokenStreamException
   {

      {
         switch ( LA(1) )
         {
         case LITERAL_int:
            {
               intType();
               break;
            }
         case LITERAL_boolean:
            {
               booleanType();
               break;
            }
         case LITERAL_string:
            {
               stringType();
               break;
            }
         case ID:
            {
               astType();
               break;
            }
         default :
            {
               throw new NoViableAltException(LT(1), getFilename());
            }
         }
      }
   }


   /**
    * Matches the Question that marks a type as optional. The same token after an expression term
    * goes to optional() instead, which emits a different element name.
    */
   protected final
   void optMarker()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "optMarker" ) );
         }

      }
      {
         match(Question);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "optMarker" ) );
         }

      }
   }


   /**
    * The keyword-only leaves intType, booleanType and stringType each emit an empty element with
    * no text; the element name alone carries the type.
    */
   protected final
   void intType()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "intType" ) );
         }

      }
      {
         match(LITERAL_int);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "intType" ) );
         }

      }
   }


   protected final
   void booleanType()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "booleanType" ) );
         }

      }
      {
         match(LITERAL_boolean);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "booleanType" ) );
         }

      }
   }


   protected final
   void stringType()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "stringType" ) );
         }

      }
      {
         match(LITERAL_string);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "stringType" ) );
         }

      }
   }


   /**
    * Wraps an ID used as a type name in astType, so a reference to a node type can be told apart
    * from a field name, which astParam wraps in id alone.
    */
   protected final
   void astType()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "astType" ) );
         }

      }
      {
         {
            id();
         }

      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "astType" ) );
         }

      }
   }


   /**
    * Chooses between an assignment and a bare expression, emitting no element of its own. When
    * LA(1) is ID and LA(2) is Comma, Eq or PlusEq, it trial-parses those two tokens with guessing
    * raised, then rewinds and parses for real. Any other start must pass both token-set tests to
    * be parsed as eval.
    */
   protected final
   void statement()
      throws RecognitionException , TokenStreamException
   {

      {
         // syntactic predicate: an ID followed by ',', '=' or '+=' starts an assignment
         boolean synPredMatched26 = false;
         if ((((LA(1)==ID))) && (((LA(2)==Comma
            ||LA(2)==Eq
            ||LA(2)==PlusEq
         )))) {
            // mark() records the buffer position so that rewind() can return to it after the
            // trial. Raising guessing suppresses every event during the trial.
            int _m26 = mark();
            synPredMatched26 = true;
            inputState.guessing++;
            try {
               {
                  {
                     match(ID);
                     {
                        switch ( LA(1) )
                        {
                        case Comma:
                           {
                              match(Comma);
                              break;
                           }
                        case Eq:
                           {
                              match(Eq);
                              break;
                           }
                        case PlusEq:
                           {
                              match(PlusEq);
                              break;
                           }
                        default :
                           {
                              throw new NoViableAltException(LT(1), getFilename());
                           }
                        }
                     }
                  }

               }
            }
            catch (RecognitionException pe) {
               // A failed trial is not an error here; it only sends parsing on to the eval branch.
               synPredMatched26 = false;
            }
            // Rewinding and lowering guessing happen on both outcomes, so the real parse below
            // starts again at the ID with events enabled.
            rewind(_m26);
            inputState.guessing--;
         }
         // For example, `a, b += x` passes the guard (ID then Comma) and is parsed as assignment,
         // while `x y` fails the guard at LA(2) and is tried as eval.
         if ( synPredMatched26 ) {
            {
               assignment();
            }

         }
         else if (((_tokenSet_0.member(LA(1))) && (_tokenSet_1.member(LA(2))))) {
            {
               eval();
            }

         }
         else {
            throw new NoViableAltException(LT(1), getFilename());
         }
      }
   }


   /**
    * Parses one or more comma-separated target ids, an assignment operator and an expression. `a,
    * b += x` gives assignment(id a, id b, append, expr(...)); the targets are emitted as sibling
    * id elements, not grouped.
    */
   protected final
   void assignment()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "assignment" ) );
         }

      }
      {
         {
            id();
            {
               _loop28:
               do {
                  if ((LA(1)==Comma)) {
                     match(Comma);
                     id();
                  }
                  else {
                     break _loop28;
                  }

               }
               while (true);
            }
            // The operator follows the last target directly, so a trailing comma before `=` fails
            // in id().
            assignOp();
            expr();
         }

      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "assignment" ) );
         }

      }
   }


   /**
    * Wraps a bare expression statement in its own element, so it can be told apart from an
    * assignment; its only child is expr.
    */
   protected final
   void eval()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "eval" ) );
         }

      }
      {
         expr();
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "eval" ) );
         }

      }
   }


   /**
    * Maps Eq to an assign element and PlusEq to an append element, emitting no element of its own.
    */
   protected final
   void assignOp()
      throws RecognitionException , TokenStreamException
   {

      {
         switch ( LA(1) )
         {
         case Eq:
            {
               assign();
               break;
            }
         case PlusEq:
            {
               append();
               break;
            }
         default :
            {
               throw new NoViableAltException(LT(1), getFilename());
            }
         }
      }
   }


   /**
    * expr, ebnf and choice each add a wrapper element, so even a single term arrives as expr >
    * ebnf > choice > seq > modified.
    */
   protected final
   void expr()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "expr" ) );
         }

      }
      {
         ebnf();
      }

      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "expr" ) );
         }

      }
   }


   /**
    * Matches `=` and emits an empty assign element. append() does the same for `+=`.
    */
   protected final
   void assign()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "assign" ) );
         }

      }
      {
         match(Eq);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "assign" ) );
         }

      }
   }


   protected final
   void append()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "append" ) );
         }

      }
      {
         match(PlusEq);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "append" ) );
         }

      }
   }


   /**
    * ebnf is also the element each tuple entry produces directly, with no expr wrapper around it.
    */
   protected final
   void ebnf()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "ebnf" ) );
         }

      }
      {
         choice();
      }

      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "ebnf" ) );
         }

      }
   }


   /**
    * Parses one sequence and then any mix of `|` and `/` tails in a single loop, so both operators
    * bind equally and their tails become flat siblings. For example, `a | b / c` gives choice(seq
    * a, barTail(seq b), slashTail(seq c)).
    */
   protected final
   void choice()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "choice" ) );
         }

      }
      {
         seq();
         {
            _loop56:
            do {
               if (((LA(1)==Bar||LA(1)==Slash))) {
                  choiceTail();
               }
               else {
                  break _loop56;
               }

            }
            while (true);
         }
      }

      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "choice" ) );
         }

      }
   }


   /**
    * Parses one or more modified terms written side by side, such as `x y z`.
    */
   protected final
   void seq()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "seq" ) );
         }

      }
      {
         int _cnt62 = 0;
         _loop62:
         do {
            if ((_tokenSet_0.member(LA(1)))) {
               modified();
            }
            else {
               // _cnt62 counts the terms parsed so far. The loop may stop at the first token
               // outside _tokenSet_0 only after at least one term; otherwise it throws, so an
               // alternative with no term is an error.
               if ( _cnt62>=1 ) { break _loop62; } else {throw new NoViableAltException(LT(1), getFilename());}
            }

            _cnt62++;
         }
         while (true);
      }

      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "seq" ) );
         }

      }
   }


   /**
    * Sends Bar to barTail and Slash to slashTail. choice() calls it only on one of these two
    * tokens.
    */
   protected final
   void choiceTail()
      throws RecognitionException , TokenStreamException
   {

      {
         switch ( LA(1) )
         {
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
         default :
            {
               throw new NoViableAltException(LT(1), getFilename());
            }
         }
      }
   }


   /**
    * Consumes `|` and one following seq. Like slashTail, it records the operator only in its
    * element name.
    */
   protected final
   void barTail()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "barTail" ) );
         }

      }
      {
         match(Bar);
         seq();
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "barTail" ) );
         }

      }
   }


   protected final
   void slashTail()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "slashTail" ) );
         }

      }
      {
         match(Slash);
         seq();
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "slashTail" ) );
         }

      }
   }


   /**
    * Parses one simple term followed by any number of postfix modifiers, emitted left to right as
    * siblings. For example, `x*?` gives modified(id x, star, optional).
    */
   protected final
   void modified()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "modified" ) );
         }

      }
      {
         simple();
         {
            _loop65:
            do {
               if (((LA(1)==Question||LA(1)==Star||LA(1)==Plus))) {
                  modifier();
               }
               else {
                  break _loop65;
               }

            }
            while (true);
         }
      }

      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "modified" ) );
         }

      }
   }


   /**
    * Dispatches on the first token to a leaf (id, constant, terminal, string or number), a
    * parenthesised tuple, or a nested block. It emits no element of its own.
    */
   protected final
   void simple()
      throws RecognitionException , TokenStreamException
   {

      {
         switch ( LA(1) )
         {
         case ID:
            {
               id();
               break;
            }
         case Constant:
            {
               constant();
               break;
            }
         case Terminal:
            {
               terminal();
               break;
            }
         case String:
            {
               string();
               break;
            }
         case Number:
            {
               number();
               break;
            }
         case ParenOpen:
            {
               tuple();
               break;
            }
         case BraceOpen:
            {
               block();
               break;
            }
         default :
            {
               throw new NoViableAltException(LT(1), getFilename());
            }
         }
      }
   }


   /**
    * Maps Question, Star and Plus to the optional, star and plus elements. modified() calls it
    * only on those three tokens.
    */
   protected final
   void modifier()
      throws RecognitionException , TokenStreamException
   {

      {
         switch ( LA(1) )
         {
         case Question:
            {
               optional();
               break;
            }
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
         default :
            {
               throw new NoViableAltException(LT(1), getFilename());
            }
         }
      }
   }


   /**
    * Each modifier element is empty; only its name records which postfix token was seen.
    */
   protected final
   void star()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "star" ) );
         }

      }
      {
         match(Star);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "star" ) );
         }

      }
   }


   protected final
   void plus()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "plus" ) );
         }

      }
      {
         match(Plus);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "plus" ) );
         }

      }
   }


   /**
    * A Question after a term lands here, not in optMarker, which is reached only from type().
    */
   protected final
   void optional()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "optional" ) );
         }

      }
      {
         match(Question);
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "optional" ) );
         }

      }
   }


   /**
    * Parses `()` or a comma-separated list of ebnf expressions in parentheses. A single entry such
    * as `(a | b)` nests a whole choice inside one term, so a modifier can apply to it, as in `(a |
    * b)*`.
    */
   protected final
   void tuple()
      throws RecognitionException , TokenStreamException
   {

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "tuple" ) );
         }

      }
      {
         match(ParenOpen);
         {
            switch ( LA(1) )
            {
            case ID:
            case Constant:
            case Terminal:
            case String:
            case Number:
            case ParenOpen:
            case BraceOpen:
               {
                  ebnf();
                  {
                     _loop77:
                     do {
                        if ((LA(1)==Comma)) {
                           match(Comma);
                           ebnf();
                        }
                        else {
                           break _loop77;
                        }

                     }
                     while (true);
                  }
                  break;
               }
            case ParenClose:
               {
                  break;
               }
            default :
               {
                  throw new NoViableAltException(LT(1), getFilename());
               }
            }
         }
         match(ParenClose);
      }

      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "tuple" ) );
         }

      }
   }


   /**
    * Uses the same capture-then-match pattern as id(), emitting the Terminal token's text inside a
    * terminal element.
    */
   protected final
   void terminal()
      throws RecognitionException , TokenStreamException
   {
      Token aToken1 = null;

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "terminal" ) );
         }

      }
      {
         aToken1 = LT( 1 );
            match( Terminal );
         {if (( inputState.guessing==0) ) {
            event.characters( aToken1.getText() );
         }

            }
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "terminal" ) );
         }

      }
   }


   /**
    * Emits the Number token's text as characters. No conversion to a numeric value happens here.
    */
   protected final
   void number()
      throws RecognitionException , TokenStreamException
   {
      Token aToken1 = null;

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "number" ) );
         }

      }
      {
         aToken1 = LT( 1 );
            match( Number );
         {if (( inputState.guessing==0) ) {
            event.characters( aToken1.getText() );
         }

            }
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "number" ) );
         }

      }
   }


   /**
    * Emits the String token's text unchanged inside a string element.
    */
   protected final
   void string()
      throws RecognitionException , TokenStreamException
   {
      Token aToken1 = null;

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "string" ) );
         }

      }
      {
         aToken1 = LT( 1 );
            match( String );
         {if (( inputState.guessing==0) ) {
            event.characters( aToken1.getText() );
         }

            }
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "string" ) );
         }

      }
   }


   /**
    * Emits the Constant token's text inside a constant element, in the same way as the other
    * leaves.
    */
   protected final
   void constant()
      throws RecognitionException , TokenStreamException
   {
      Token aToken1 = null;

      {if (( inputState.guessing==0) ) {
           event.startElement( new NamespaceName( "constant" ) );
         }

      }
      {
         aToken1 = LT( 1 );
            match( Constant );
         {if (( inputState.guessing==0) ) {
            event.characters( aToken1.getText() );
         }

            }
      }
      {if (( inputState.guessing==0) ) {
           event.endElement( new NamespaceName( "constant" ) );
         }

      }
   }


 // =============================================================================
 // TOKEN SETS
 // =============================================================================
   private static final
   long[] mk_tokenSet_0()
   {
      // Each long holds 64 membership bits. In ANTLR's BitSet, bit n of word n/64 stands for token
      // type n.
      long[] aBits = 
      {
         0x1e081020L ,0x0L
      };

      return aBits;
   }


   /**
    * _tokenSet_0 serves three purposes: it is the start-of-term test in seq(), the separator test
    * after Semi in block(), and the LA(1) half of eval's guard in statement().
    */
   public static final BitSet _tokenSet_0 = new BitSet( mk_tokenSet_0() );


   private static final
   long[] mk_tokenSet_1()
   {
      long[] aBits = 
      {
         0x1fcc70b0L ,0x0L
      };

      return aBits;
   }


   /**
    * _tokenSet_1 is used only as the LA(2) test that lets statement() choose eval.
    */
   public static final BitSet _tokenSet_1 = new BitSet( mk_tokenSet_1() );
}
