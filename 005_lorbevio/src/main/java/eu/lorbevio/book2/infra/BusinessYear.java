package eu.lorbevio.book2.infra;

import eu.lorbevio.book2.xml.Element_first_month;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.MessageFormatter;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A business year begins on day 1 of firstmonth of year 2000+startyear. Years are held as two
 * digits.
 */
public class BusinessYear {
  protected boolean isinit = false;
  protected int firstmonth = -1;
  protected Integer startyear = null;
  protected boolean nonCalendaric;
  protected GregorianCalendar firstDay, lastDay ;
  protected BusinessYear follower = null;
  protected MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg;

  /**
   * Initialize by reading the first month from the config file and parsing a year selection string.
   * @param msg
   * @param first_month_number
   * @param yearSelection
   * @return this instance, or null at error
   */
  @Opt
  public BusinessYear init(MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg, Element_first_month first_month_number, String yearSelection) {
    // Each instance can be initialised only once. A second call reports a failure and returns
    // null.
    if (isinit) {
      msg.receive(SimpleMessage.failure("double call to init() of BusinessYear"));
      return null;
    }
    this.msg = msg;
    try {
      firstmonth =  Integer.parseInt(first_month_number.getPCData());
    } catch (Exception e) {
      msg.receive(
        SimpleMessage.error(first_month_number.getLocation(), "could not parse number of first month from config file."));
      return null;
    }
    if ((firstmonth<1) || (firstmonth>12)) {
      msg.receive(
        SimpleMessage.error(first_month_number.getLocation(), "number of \"first_month\" = %d in config file not in range 1..12", firstmonth));
      return null;
    }

    // When the start month is January, the business year is the calendar year. Otherwise it spans
    // two calendar years and year codes take two parts.
    nonCalendaric = (firstmonth!=1);

    // This must run after nonCalendaric and msg are set, because parsing depends on both.
    startyear = parseYearIndication(yearSelection);
    if(startyear==null) return null;
    // isinit is still false here, so the delegate runs its full setup, including firstDay and
    // lastDay.
    return init(msg, firstmonth, startyear);
  }

  /** Initialize with explicit values. */
  public BusinessYear init(MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg, int first_month_number, int yearnumber) {
    if (isinit) {
      msg.receive(SimpleMessage.failure("double call to init() of BusinessYear"));
      return null;
    }
    this.msg = msg;
    if ((first_month_number<1) || (first_month_number>12)) {
      msg.receive(
        SimpleMessage.error("number of \"first_month\" = %0d is not in range 1..12", first_month_number));
      return null;
    }
    this.firstmonth = first_month_number;
    nonCalendaric = (firstmonth!=1);
    this.startyear = yearnumber;

    // GregorianCalendar months are zero-based. With firstmonth 7 and startyear 24, firstDay is 1
    // July 2024 and lastDay is 30 June 2025.
    firstDay = new GregorianCalendar(startyear+2000, firstmonth-1, 1);

    // The clone keeps firstDay unchanged. Adding one year and then subtracting one day gives the
    // day before the next year starts.
    lastDay = (GregorianCalendar)(firstDay.clone());
    lastDay.add(Calendar.YEAR, 1);
    lastDay.add(Calendar.DAY_OF_MONTH, -1);

    isinit = true;

    return this;
  }

  /** Returns a Year name, like "24/25" or "16", for human readable output like reports */
  public String yearCode_human() {
    return yearCode_human(0 );
  }

  /** Returns a Year name, like "25" or "25/26" with a given offset to startyear, for human readable output like reports. */
  public String yearCode_human(int offset) {
    // With startyear 24 and offset 1, this yields "25/26" for a non-calendar year and "25" for a
    // calendar year.
    if (nonCalendaric) return String.format("%02d/%02d", startyear + offset, startyear + 1 + offset);
    else return String.format("%02d", startyear + offset);
  }

  /** Returns a Year name, like "16_17" or "17", for use in filenames */
  public String yearCode_filename() {
    return yearCode_filename( 0 );
  }

  /** Returns a Year name, like "25" or "25_26" with a given offset to startyear, for use in filenames and user communication. */
  public String yearCode_filename(int offset) {
    if (nonCalendaric) return String.format("%02d_%02d", startyear + offset, startyear + 1 + offset);
    else return String.format("%02d", startyear + offset);
  }

  /**
   * Interprets a year template string from the config file and returns it in the year format of this BusinessYear.
   * @param template
   * @return resulting string
   */
  public String instantiateStringTemplate(String template) {
    return instantiateStringTemplate(template, 0);
  }

  public String instantiateStringTemplate(String template, int offset) {
    // The template gets the start year and the following year as two arguments. With "%02d_%02d"
    // and startyear 24, the result is "24_25".
    return String.format(template, startyear + offset, startyear + 1 + offset);
  }

  /**
   * Interpret a year indication and return it converted into
   * an Integer number of the start year.
   * If the format and contents are correct, this is successful.
   * Otherwise, an error message containing hints is sent and null is returned.
   * @param yearSelection
   * @return year number or null at error
   */
  public Integer parseYearIndication(String yearSelection) {

    int firstyear = -1, secondyear = -1;

    // A two-year selection is five characters, with the first two and the last two read as years.
    // For example, "24/25" yields 24.
    if (nonCalendaric) {
      // two years
      if (yearSelection.length()!=5) {
        msg.receive(
            SimpleMessage.error("Not five(5) characters in \"%s\".  %s",
                yearSelection, MessageFormatter.formandum(formatExplanation_nonCalendaric)));
        return null;
      }

      try {
        firstyear = Integer.parseInt(yearSelection.substring(0, 2));
      } catch (Exception e) {
        msg.receive(
            SimpleMessage.error("could not parse number of first year from year selection \"%s\" %s",
                yearSelection, MessageFormatter.formandum(formatExplanation_nonCalendaric)));
        return null;
      }
      try {
        secondyear = Integer.parseInt(yearSelection.substring(3));
      } catch (Exception e) {
        msg.receive(
            SimpleMessage.error("could not parse number of second year from year selection \"%s\" %s",
                yearSelection, MessageFormatter.formandum(formatExplanation_nonCalendaric)));
        return null;
      }

      // The second year must be exactly the first year plus one, so "24/26" is rejected and so is
      // "99/00".
      if(firstyear+1!=secondyear) {
        msg.receive(
            SimpleMessage.error("number of both years not consecutive in \"%s\". %s",
                yearSelection, MessageFormatter.formandum(formatExplanation_nonCalendaric)));
        return null;
      }
    } else {
      // single year
      if (yearSelection.length()!=2)  {
        msg.receive(
            SimpleMessage.error("Not exactly two (2) characters in \"%s\". %s",
                yearSelection, MessageFormatter.formandum(formatExplanation_calendaric)));
        return null;
      }
      try {
        firstyear = Integer.parseInt(yearSelection);
      } catch (Exception e) {
        msg.receive(
            SimpleMessage.error("could not parse number of year from year selection \"%s\" %s",
                yearSelection, MessageFormatter.formandum(formatExplanation_calendaric)));
        return null;
      }
    }
    return new Integer(firstyear);
  }

  public static final String formatExplanation_nonCalendaric = "explanation yearcode two";
  public static final String formatExplanation_calendaric = "explanation yearcode one";

  /**
   * Get start year (as 2 digits, not +2000) of range.
   * @return start year (as 2 digits, not +2000) of range.
   */
  public int getStartYear() {
    // Before a successful init, startyear is null and unboxing it throws NullPointerException.
    return startyear;
  }

  /**
   * Get first day of range.
   */
  public GregorianCalendar getFirstDay() {
    return firstDay;
  }
  /**
   * Get last day of range.
   */
  public GregorianCalendar getLastDay() {
    return lastDay;
  }

  /**
   * Returns the BusinessYear following this one.
   * @return follower
   */
  public BusinessYear follower() {
    // The follower is created once and cached. It shares msg and firstmonth, and its startyear is
    // one greater.
    if (follower==null) follower = new BusinessYear().init(msg, firstmonth, startyear+1);
    return follower;
  }

}
