/*
 * Integer codes for the Ramus token kinds. RamusParser implements this interface, compares LA(1)
 * against these constants and indexes _tokenNames by them, so each value must match the position
 * of its name in that array.
 */
package eu.lorbevio.tools.ramus.boot.parser;

/**
 * interface to the tokens of the 'Ramus' language.
 */
public interface RamusTokenTypes {
    /**
     * Codes 0 and 2 are not assigned, and _tokenNames holds placeholders at those positions.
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
    int ParenOpen = 12;
    int ParenClose = 13;
    int LITERAL_start = 14;
    int LITERAL_token = 15;
    int LITERAL_rule = 16;
    int LITERAL_extend = 17;
    int LITERAL_override = 18;
    int LITERAL_special = 19;
    int Bar = 20;
    int Slash = 21;
    int DArrow = 22;
    int Star = 23;
    int Plus = 24;
    int Question = 25;
    int Minus = 26;
    int Bang = 27;
    int BracketOpen = 28;
    int BracketClose = 29;
    int Colon = 30;
    int Hash = 31;
    int ID = 32;
    int QuotedID = 33;
    int LiteralID = 34;
    int Number = 35;
    int Letter = 36;
    int Lettroid = 37;
    int Digit = 38;
    int Neq = 39;
    int NeqToo = 40;
    int Geq = 41;
    int GeqToo = 42;
    int Leq = 43;
    int LeqToo = 44;
    int Lt = 45;
    int Gt = 46;
    int Whitespace = 47;
    int Comment = 48;
}
