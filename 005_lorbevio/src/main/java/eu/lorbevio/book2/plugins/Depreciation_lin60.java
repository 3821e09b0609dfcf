/*
 * Computes one business year's linear depreciation over a 60-month life, following the same steps
 * as the 36-month plugin with only the divisor base and the names changed.
 */
package eu.lorbevio.book2.plugins;

import eu.lorbevio.book2.base.Depreciation;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.GregorianCalendar;

public class Depreciation_lin60 extends Depreciation
{
  public static Result apply(MessageReceiver<SimpleMessage<XMLDocumentIdentifier>>msg,
      GregorianCalendar firstDay, Integer months, BigDecimal amount,
      BigDecimal bookvalue, BigDecimal salvage)
  {
    Result result = new Result();
    result.name=name();
    result.description=short_description();
    result.months=months;
    if (result.months>12) result.months=12;
    double monthlyfactor=(double)60/result.months;
    // The quotient keeps the scale of amount, rounded half-down; with 12 months the divisor is 5,
    // so 6000.00 yields 1200.00, and with 3 months it is 20, yielding 300.00.
    result.amount = amount.divide(new BigDecimal(monthlyfactor), RoundingMode.HALF_DOWN);
    // The amount may not exceed (bookvalue-salvage), so as not to violate the salvage value.
    result.amount = result.amount.min(bookvalue.subtract(salvage));
    return result;
  }


  public static String name()
  {
    return "lin60";
  }

  public static String short_description()
  {
    return "linear auf 60 Monate";
  }

  public static String long_description()
  {
    return "lineare Abschreibung auf 60 Monate.";
  }

}
