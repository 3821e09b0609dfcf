package eu.lorbevio.book2.base;

import eu.lorbevio.book2.book.Account;
import eu.lorbevio.book2.book.AccountClass;
import eu.lorbevio.book2.book.BPart;
import eu.lorbevio.book2.book.Booking;
import eu.lorbevio.book2.book.Ledger;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Balances of accounts, and the checks of a reduced ledger: the order of the bookings, the sides
 * on which income ("e") and cost ("k") accounts may appear, amounts of zero, and the bookings
 * that corrections refer to. The message texts are the keys of {@link Translations}.
 */
public class Checker
{
  protected final MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg;

  public Checker(MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg)
  {
    this.msg = msg;
  }

  /** The balance of the account over all its moves: debit (left) less credit (right). */
  public static BigDecimal saldiere(Account account)
  {
    return saldiere(account.get_moves(), account);
  }

  /** The balance of the account over the given bookings only: debit (left) less credit (right). */
  public static BigDecimal saldiere(List<Booking> bookings, Account account)
  {
    BigDecimal sum = BigDecimal.ZERO;
    for (Booking b : bookings) {
      // An account on both sides of one booking counts both: 100 left and 30 right give 70.
      BPart left = b.get_leftAccounts().get(account);
      if (left != null) sum = sum.add(left.get_amount());
      BPart right = b.get_rightAccounts().get(account);
      if (right != null) sum = sum.subtract(right.get_amount());
    }
    return sum;
  }

  /** Checks all bookings of the ledger, in the order of their numbers. */
  public void check_all(Ledger ledger)
  {
    // This holds the date of the last dated booking; undated bookings are neither checked nor
    // change it.
    GregorianCalendar lastDate = null;
    // The bookings are sorted by number, so the warning marks a higher number with an earlier
    // date.
    for (Booking b : ledger.get_bookings().asSorted().values()) {
      final int num = b.get_number();
      final boolean isCorrection = b.get_correctionOf() != null;
      if (lastDate != null && b.get_date() != null && b.get_date().before(lastDate))
        msg.receive(SimpleMessage.warning(b.get_location(), "datesDescending", num));
      if (b.get_date() != null) lastDate = b.get_date();
      check_side(b, b.get_leftAccounts().values(), true, isCorrection);
      check_side(b, b.get_rightAccounts().values(), false, isCorrection);
      if (isCorrection) check_correction(ledger, b);
    }
  }

  protected void check_side(Booking b, Iterable<BPart> parts, boolean left, boolean isCorrection)
  {
    final int num = b.get_number();
    for (BPart p : parts) {
      // Zero amounts are allowed in corrections only.
      if (!isCorrection && Evaluate.isZero(p.get_amount()))
        msg.receive(SimpleMessage.error(p.get_location(), "zeroAmount", num));
      AccountClass klasse = Evaluate.normalizeClass(p.get_account().get_klasse());
      String code = p.get_account().get_numberCode();
      // In a normal booking income accounts stand on the right and cost accounts on the left;
      // a correction turns them round.
      if (klasse == AccountClass.e && left && !isCorrection)
        msg.receive(SimpleMessage.error(p.get_location(), "eaccount wrongly left", code, num));
      // On the wrong side, a correction gets a hint and a normal booking an error.
      if (klasse == AccountClass.e && !left && isCorrection)
        msg.receive(SimpleMessage.hint(p.get_location(), "eaccount corr right", code, num));
      if (klasse == AccountClass.k && !left && !isCorrection)
        msg.receive(SimpleMessage.error(p.get_location(), "kaccount wrongly right", code, num));
      if (klasse == AccountClass.k && left && isCorrection)
        msg.receive(SimpleMessage.hint(p.get_location(), "kaccount corr left", code, num));
    }
  }

  protected void check_correction(Ledger ledger, Booking b)
  {
    final int num = b.get_number();
    // This is unboxed; check_all calls this method only when get_correctionOf is not null.
    final int orig = b.get_correctionOf();
    // A correction must refer to a lower number; otherwise the lookups below are skipped.
    if (orig >= num) {
      msg.receive(SimpleMessage.error(b.get_location(), "correction overtaken %d %d", orig, num));
      return;
    }
    Booking original = ledger.get_bookings().get(orig);
    // A number not in the ledger is only a warning.
    if (original == null) {
      msg.receive(SimpleMessage.warning(b.get_location(), "correction not visible %d %d", orig, num));
      return;
    }
    // Bookings the program made itself may not be corrected.
    if (ledger.isSynthetic(original))
      msg.receive(SimpleMessage.error(b.get_location(), "correction of autobooking", orig, num));
  }
}
