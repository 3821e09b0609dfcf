package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;

/**
 * Formatting of the objects of the definition model: an expression is shown as it is written
 * in a definition module, any other object by its toString.
 */
public final class D2d {

  private D2d() {
  }

  public static Format toFormat(Object o) {
    return Format.text(show(o));
  }

  /** The expression as it is written in a definition, e.g. {@code (a, b?, (c | #chars)*)}. */
  public static String show(Object o) {
    // A reference is shown by the text it was written with, not by what it resolves to.
    if (o instanceof Reference) {
      return ((Reference) o).get_sourceText();
    }
    if (o instanceof Pcdata) {
      return "#chars";
    }
    if (o instanceof Empty) {
      return "#empty";
    }
    if (o instanceof None) {
      return "#none";
    }
    // Seq, Alt and Perm differ only in the separator: ", ", " | " or " & ". An empty list shows as
    // "()".
    if (o instanceof Seq || o instanceof Alt || o instanceof Perm) {
      Iterable<Expression> on = o instanceof Seq ? ((Seq) o).get_on()
          : o instanceof Alt ? ((Alt) o).get_on() : ((Perm) o).get_on();
      String sep = o instanceof Seq ? ", " : o instanceof Alt ? " | " : " & ";
      StringBuilder b = new StringBuilder("(");
      for (Expression e : on) {
        b.append(b.length() > 1 ? sep : "").append(show(e));
      }
      return b.append(")").toString();
    }
    if (o instanceof GrUnary) {
      // Any other unary operator, such as Greedy, gets no suffix and shows as its operand alone.
      String op = o instanceof Opt ? "?" : o instanceof Plus ? "+" : o instanceof Star ? "*" : "";
      return show(((GrUnary) o).get_on()) + op;
    }
    if (o instanceof XRegExp) {
      return (o instanceof CharsRegExp ? "chars " : "tags ") + ((XRegExp) o).get_name() + " = "
          + show(((XRegExp) o).get_value());
    }
    // Everything not matched above falls back to toString, and null gives "null".
    return String.valueOf(o);
  }
}
