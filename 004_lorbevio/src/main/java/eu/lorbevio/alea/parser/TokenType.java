package eu.lorbevio.alea.parser;

import java.util.Optional;

/**
 * The kinds of tokens of ALEA, as {@link AleaLexer} makes them and {@link AleaParser} reads them.
 * Operators and punctuation have a default symbol, their first spelling; the others have none.
 */
public enum TokenType
{
  /**
   * Constants without a symbol get null, which getDefaultSymbol turns into an empty Optional.
   */
  NUMBER, ID, WHITESPACE, LINEBREAK, COMMENT, ANONYMOUS("_"),
  PLUS("+"), MINUS("-"), WITHOUT("\\"), MULT("*"), DIV("/"), IDIV("//"), MOD("%"), POW("^"),
  EQ("="), NEQ("/="), LEQ("<="), GEQ(">="), LT("<"), GT(">"), AND("&&"), OR("||"),
  ASSIGN(":="), COMMA(","), SEMICOLON(";"), COLON(":"), BAR("|"), FROM("<-"), TO("->"), TAG("@"),
  TILDE("~"), DOT("."), DOTS(".."), QUESTION("?"), HASH("#"),
  PAREN_OPEN("("), PAREN_CLOSE(")"), BRACKET_OPEN("["), BRACKET_CLOSE("]"), BRACE_OPEN("{"),
  BRACE_CLOSE("}"), ANGLE_OPEN("⟨"), ANGLE_CLOSE("⟩"), BAG_OPEN("⟅"), BAG_CLOSE("⟆"),
  EOF, ERROR;

  private final String defaultSymbol;

  TokenType()
  {
    this(null);
  }

  TokenType(String defaultSymbol)
  {
    this.defaultSymbol = defaultSymbol;
  }

  public Optional<String> getDefaultSymbol()
  {
    return Optional.ofNullable(defaultSymbol);
  }

  /**
   * The default symbol, else the name: operator functions are named by their token type.
   */
  @Override
  public String toString()
  {
    // PLUS prints as "+", but NUMBER prints as "NUMBER". Changing a symbol here changes the name
    // of its operator function.
    return getDefaultSymbol().orElse(name());
  }
}
