/*
 * Integer codes for every token kind, shared by the lexer and the parser; the parser implements
 * this interface so that rule methods can use the names unqualified. Each value is also the index
 * of that token's name in the parser's _tokenNames.
 */
package eu.lorbevio.tools.branch.boot.parser;

public interface BranchTokenTypes
{
  /**
   * Codes start at EOF = 1; 0 and 2 have no constant.
   */
  int EOF = 1;
  int NULL_TREE_LOOKAHEAD = 3;
  int LITERAL_module = 4;
  int LITERAL_end = 5;
  int LITERAL_enum = 6;
  int Eq = 7;
  int BraceOpen = 8;
  int Comma = 9;
  int BraceClose = 10;
  int LITERAL_import = 11;
  int LITERAL_start = 12;
  int LITERAL_token = 13;
  int LITERAL_rule = 14;
  int Bar = 15;
  int Slash = 16;
  int LITERAL_if = 17;
  int LITERAL_then = 18;
  int LITERAL_else = 19;
  int LITERAL_switch = 20;
  int LITERAL_case = 21;
  int Colon = 22;
  int ParenOpen = 23;
  int ParenClose = 24;
  int Star = 25;
  int Plus = 26;
  int Question = 27;
  int Minus = 28;
  int Lt = 29;
  int Gt = 30;
  int Neq = 31;
  int Leq = 32;
  int Geq = 33;
  int BracketOpen = 34;
  int BracketClose = 35;
  int Hash = 36;
  int ID = 37;
  int QuotedID = 38;
  int LiteralID = 39;
  int Number = 40;
  int Letter = 41;
  int Lettroid = 42;
  int Digit = 43;
  int NeqToo = 44;
  int GeqToo = 45;
  int LeqToo = 46;
  int Whitespace = 47;
  int Comment = 48;
}
