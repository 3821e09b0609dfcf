/*
 * Integer token type constants that AlcuinParser implements so it can use them unqualified. Each
 * value is also the index of its display name in AlcuinParser._tokenNames, so the two lists must
 * stay in the same order.
 */
package eu.lorbevio.tools.ramus.alcuin.parser;

/**
 * Common Token Type declarations for ALCUIN grammar.
 */
public interface AlcuinTokenTypes
{
   int EOF = 1;
   int NULL_TREE_LOOKAHEAD = 3;
   int Semi = 4;
   int ParenOpen = 5;
   int Comma = 6;
   int ParenClose = 7;
   int BracketOpen = 8;
   int BracketClose = 9;
   int LITERAL_AST = 10;
   int DArrow = 11;
   int BraceOpen = 12;
   int Bar = 13;
   int BraceClose = 14;
   int LITERAL_int = 15;
   int LITERAL_boolean = 16;
   int LITERAL_string = 17;
   int Question = 18;
   int ID = 19;
   int Eq = 20;
   int PlusEq = 21;
   int Slash = 22;
   int Star = 23;
   int Plus = 24;
   int Number = 25;
   int Terminal = 26;
   int String = 27;
   int Constant = 28;
   /**
    * Letter through Comment have types here and names in _tokenNames, but no AlcuinParser method
    * matches them.
    */
   int Letter = 29;
   int Lettroid = 30;
   int Digit = 31;
   int Whitespace = 32;
   int Comment = 33;
}
