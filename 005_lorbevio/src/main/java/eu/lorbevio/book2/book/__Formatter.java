package eu.lorbevio.book2.book;

import eu.lorbevio.tools.format.CompoundConstructor;
import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.formatfrontends.runtime.TakeAlternativeException;
import eu.lorbevio.tools.ops.Collections;

/**
 * Formatter for tree of intf
 */
public class __Formatter extends MATCH_ONLY_00
{

  public static String nulltext = "null";

  /**
   * This is the indentation for the next hierarchy level (number of spaces
   * or tabs("\t") or whatever).
   */
  public int    default_indent = 2;

  public int    mode = 0;

  /** This key serves for nonexisting properties. */
  protected int   getKey() { return -9999; }

  // Formatting results are returned here, even if they have length 1.
  protected static final Format format_empty = Format.empty;
  /**
   * Each action overwrites this field, and nested toFormat calls reset it. Read it only right
   * after match returns.
   */
  protected Format
    result = format_empty;  // * result of match

  protected static final Format FROM__3    = Format.literal("#from");
  protected static final Format TO__5      = Format.literal("#to");
  protected static final Format SPACE      = Format.space(1);
  protected static final Format EUR = Format.literal("#eur");
  protected static final Format MOVE = Format.literal("#move");

  @Override
  protected void foreignObject(Object x)
  {
    // Objects outside the formatted tree use their own format() if they are Formattable, and their
    // String.valueOf text otherwise.
    result = (x instanceof Formattable)
    ?((Formattable)x).format()
    :Format.literal(String.valueOf(x));
  }

  @Override
  public void nomatch(Object x)
  {
    foreignObject(x);
  }

  public static Format process(Object x)
  {
    // Uses a fresh formatter per call because the result of a match is left in the instance field
    // result.
    return new __Formatter().toFormat(x);
  }

  protected Format toFormat(Object x)
  {
    // Null becomes the literal nulltext and never reaches match. matchChecked instead signals an
    // alternative on null.
    if (x==null) return Format.literal(nulltext);
    match(x);
    return result;
  }

  protected void defaultformat(Object i)
  {
    result = Format.literal(String.valueOf(i));
  }

  @SuppressWarnings("unused")
  protected Format __throwIt()
  // Has to be overriden as public, if used in action.
  {
    throw new TakeAlternativeException();
  }

  @SuppressWarnings("unused")
  protected Format matchChecked(Object x)
  {
    if (x==null) throw(new TakeAlternativeException());
    match(x);
    return result;
  }

  @SuppressWarnings("unused")
  protected Format matchCheckedString(String x)
  {
    if (x==null) throw(new TakeAlternativeException());
    return Format.text(x);
  }

  /* * * * * * * * * c l a s s  " A c c o u n t "  * * * * * * * * */

  protected Format toFormat(Account x)
  {
    match(x);
    return result;
  }

  @Override
  protected void action(Account i)
  {
    defaultformat(i);
  }

  /* * * * * * * * * c l a s s  " B P a r t "  * * * * * * * * */

  protected Format toFormat(BPart x)
  {
    match(x);
    return result;
  }

  @Override
  protected void action(BPart i)
  {
    // Renders a booking part as "#from <account> #eur <amount>" on the left side and with "#to"
    // otherwise.
    result = Format.append(
        i.get_isLeft() ? FROM__3 : i.get_isLeft() == false ? TO__5 : format_empty,
        SPACE,
        toFormat(i.get_account()),
        SPACE, EUR,  SPACE, toFormat(i.get_amount()));
  }

  /* * * * * * * * * c l a s s  " AccountGroup "  * * * * * * * * */

  protected Format toFormat(AccountGroup x)
  {
    match(x);
    return result;
  }

  @Override
  protected void action(AccountGroup i)
  {
    defaultformat(i);
  }

  /* * * * * * * * * c l a s s  " Ledger "  * * * * * * * * */

  protected Format toFormat(Ledger x)
  {
    match(x);
    return result;
  }

  @Override
  protected void action(Ledger i)
  {
    defaultformat(i);
  }

  /* * * * * * * * * c l a s s  " Asset "  * * * * * * * * */

  protected Format toFormat(Asset x)
  {
    match(x);
    return result;
  }

  @Override
  protected void action(Asset i)
  {
    defaultformat(i);
  }

  /* * * * * * * * * c l a s s  " Booking "  * * * * * * * * */

  protected Format toFormat(Booking x)
  {
    match(x);
    return result;
  }

  @Override
  protected void action(Booking i)
  {
      // Renders two rows. The top row holds "#move", the booking number and the left parts in a
      // line. The right parts go in a line beneath it. Only the map values are formatted, and the
      // keys are not printed.
      result = Format.beneath(Format.append(MOVE, SPACE,
          Format.literal(""+i.get_number()), SPACE,
          CompoundConstructor.line.apply(Collections.asMap(l -> (toFormat(l.getValue())),i.get_leftAccounts().entrySet()))),
          CompoundConstructor.line.apply(Collections.asMap(l -> (toFormat(l.getValue())),i.get_rightAccounts().entrySet()))
        );
  }
}
