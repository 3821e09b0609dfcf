package eu.lorbevio.book2.base;

import eu.lorbevio.book2.book.Account;
import eu.lorbevio.book2.book.AccountClass;
import eu.lorbevio.book2.book.AccountGroup;
import eu.lorbevio.book2.book.Asset;
import eu.lorbevio.book2.book.BPart;
import eu.lorbevio.book2.book.Booking;
import eu.lorbevio.book2.book.Ledger;
import eu.lorbevio.book2.infra.BusinessYear;
import eu.lorbevio.book2.xml.Document_accountPlan;
import eu.lorbevio.book2.xml.Document_configuration;
import eu.lorbevio.book2.xml.Document_ledger;
import eu.lorbevio.book2.xml.Element;
import eu.lorbevio.book2.xml.Element_account;
import eu.lorbevio.book2.xml.Element_accountCode;
import eu.lorbevio.book2.xml.Element_accountGroup;
import eu.lorbevio.book2.xml.Element_businessYear;
import eu.lorbevio.book2.xml.Element_carry;
import eu.lorbevio.book2.xml.Element_comment;
import eu.lorbevio.book2.xml.Element_date;
import eu.lorbevio.book2.xml.Element_depreciation_max;
import eu.lorbevio.book2.xml.Element_depreciation_min;
import eu.lorbevio.book2.xml.Element_equity;
import eu.lorbevio.book2.xml.Element_eur;
import eu.lorbevio.book2.xml.Element_from;
import eu.lorbevio.book2.xml.Element_move;
import eu.lorbevio.book2.xml.Element_newAsset;
import eu.lorbevio.book2.xml.Element_refAsset;
import eu.lorbevio.book2.xml.Element_rest;
import eu.lorbevio.book2.xml.Element_to;
import eu.lorbevio.book2.xml.Element_usd;
import eu.lorbevio.book2.xml.Visitor;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reduce a configuration and a {@link Document_accountPlan} to a new
 * {@link Ledger} and enter initial accounts.
 * 
 *
 */
public class Reducer extends Visitor
{

    /** The {@link Ledger} to enter the whole chart of account in. */
    Ledger book;

    /** Optional: the same-year-enter/carry account. */
    Account carryAccount;

    /** Receiver for SimpleMessages. */
    MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg;


    /**
     * Create a new {@link Ledger} from the configuration and the account plan.
     * 
     * @param msg
     * @param c
     * @param plan
     * @param businessyear
     * @param bookName
     */
    public Ledger reduce_accountPlan(
            MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg,
            final Document_configuration c, final Document_accountPlan plan,
            final BusinessYear businessyear,
            final String bookName)
    {
        this.msg = msg;
        // The Ledger must exist before visiting, since group and account visits enter into it.
        this.book = new Ledger(plan.getDocumentElement().getLocation(),
                businessyear,
                c.getDocumentElement(),
                plan.getDocumentElement(), bookName);
        // Visiting fills the account groups. The role checks and the depreciation map read them,
        // so they must follow.
        visit(plan);
        checkAccountRoles(book);
        makeDepreciationMap();
        return book;
    }


    /**
     * Enter the bookings of a ledger document into the given {@link Ledger}.
     * 
     * @param msg
     * @param book
     * @param dl
     * @param carryAccount
     */
    public void reduce_bookings(
            MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg,
            final Ledger book, final Document_ledger dl,
            @Opt final Account carryAccount)
    {
        this.msg = msg;
        this.book = book;
        this.carryAccount = carryAccount;
        // Lets the first move of this ledger continue from the existing ledger's numbering with
        // only a warning.
        this.bookingNumberGapAllowed = true;
        visit(dl);
    }


    protected void ERROR(Location<XMLDocumentIdentifier> l, String code,
            Object... args)
    {
        msg.receive(SimpleMessage.error(l, code, args));
        bookingError = true;
    }


    protected void ERROR(Element e, String code, Object... args)
    {
        ERROR(e.getLocation(), code, args);
    }


    protected void WARNING(Location<XMLDocumentIdentifier> l, String code,
            Object... args)
    {
        msg.receive(SimpleMessage.warning(l, code, args));
    }


    protected void WARNING(Element e, String code, Object... args)
    {
        WARNING(e.getLocation(), code, args);
    }


    /**
     * Find out if the <code>equity</code> and <code>carry</code> roles are
     * properly instantiated with account groups and accounts.
     * 
     * @param b
     */
    protected void checkAccountRoles(final Ledger b)
    {
        // The equity and carry roles each require their group plus account number 1 inside it.
        // These messages go straight to msg, so bookingError is not touched.
        Integer equCode = TypedNode.asInt(b.get_accountPlan().getElem_1_equity());
        if (equCode == null)
        {
            // a non-integer code was already reported by testIfInt
        }
        else if (!b.get_accountGroups().containsKey(equCode))
            msg.receive(SimpleMessage.error(b.get_accountPlan()
                    .getElem_1_equity().getLocation(),
                    "equ_acc_group not present %d",
                    equCode));
        else if (!b.get_accountGroups().get(equCode).get_accounts().containsKey(
                Main.const_accountnum_equity))
            msg.receive(SimpleMessage.error(b.get_accountPlan()
                    .getElem_1_equity().getLocation(),
                    "equ_acc not present %d/%d",
                    equCode, Main.const_accountnum_equity));
        Integer carryCode = TypedNode.asInt(b.get_accountPlan().getElem_1_carry());
        if (carryCode == null)
        {
            // a non-integer code was already reported by testIfInt
        }
        else if (!b.get_accountGroups().containsKey(carryCode))
            msg.receive(SimpleMessage.error(b.get_accountPlan()
                    .getElem_1_carry().getLocation(),
                    "carry_acc_group not present %d",
                    carryCode));
        else if (!b.get_accountGroups().get(carryCode).get_accounts()
                .containsKey(Main.const_accountnum_carry))
            msg.receive(SimpleMessage.error(b.get_accountPlan()
                    .getElem_1_carry().getLocation(),
                    "carry_acc not present %d/%d",
                    carryCode, Main.const_accountnum_carry));
    }


    /**
     * Building the depreciation_map (=active_2_deprec) by scanning the title of
     * the account groups in the depreciation range for occurrences of
     * "KT&lt;number&gt;". Such a reference is used, if further analysis shows,
     * that the number references an active account group. The same applies, if
     * a title contains the key pattern more than once.
     */
    final Pattern pattern_activeAfaRef = Pattern.compile(Main.prefix_kt_reference_in_title + "([0-9]+)");


    protected void makeDepreciationMap()
    {

        Integer dmin =
                TypedNode.asInt(book.get_accountPlan().getElem_1_depreciation_min());
        Integer dmax =
                TypedNode.asInt(book.get_accountPlan().getElem_1_depreciation_max());
        // A non-integer bound was already reported by testIfInt.
        if (dmin == null || dmax == null)
            return;
        // A reversed range is only a warning, but then no depreciation references are built at
        // all.
        if (dmin > dmax)
        {
            WARNING(book.get_accountPlan().getElem_1_depreciation_min()
                    .getLocation(),
                    "min_max_afa_twisted %d %d", dmin, dmax);
            return;
        }

        for (Map.Entry<Integer, AccountGroup> agentry :
                book.get_accountGroups().entrySet())
        {
            int key = agentry.getKey();
            // Both bounds are inclusive.
            if (key < dmin || key > dmax)
                continue; // not in the range to check

            String title = agentry.getValue().get_title();
            Matcher m = pattern_activeAfaRef.matcher(title);
            boolean hasActiveRef = false;
            // Every "KT<digits>" occurrence counts. One title may map several active groups to the
            // same depreciation group; a later title for the same active group replaces an earlier
            // one.
            while (m.find())
            {
                // reference (refcode) of an active account
                String refcode = m.group(1);
                hasActiveRef = true;

                // transform (hopefully successfully)  the ref code into
                // the number of an active account group
                try
                {
                    // Only fails for digit strings too large for int, which are then silently
                    // skipped but still count as a reference.
                    int refnumber = Integer.parseInt(refcode);
                    AccountGroup refgroup =
                            book.get_accountGroups().get(refnumber);

                    if (refgroup == null)
                    {
                        ERROR((Location<XMLDocumentIdentifier>) null,
                                "afa_aktivum_nonexists %d->%d",
                                agentry.getKey(), refnumber);
                    }
                    else if (refgroup.get_klasse() != AccountClass.a)
                    {
                        ERROR((Location<XMLDocumentIdentifier>) null,
                                "afa_ref_not_a_type %d->%d",
                                agentry.getKey(), refnumber);
                    }
                    else
                        book.get_active_2_deprec().put(refgroup,
                                agentry.getValue());
                }
                catch (NumberFormatException e)
                {
                    // unparsable references are ignored
                }
            } // while
            // A group in the depreciation range whose title has no KT reference only warns.
            if (!hasActiveRef)
                WARNING((Location<XMLDocumentIdentifier>) null,
                        "afa_ohne_aktiva %d", key, Main.prefix_kt_reference_in_title);
        } // for title
    }


    /**
     * Check, if the content of the {@link TypedElement.PCDataContainer}, that
     * occurred in the XML text, delivers an integer. Create the respective
     * SimpleMessage otherwise.
     * 
     * @param t
     */
    protected <E extends TypedElement<?, ?> &
        TypedElement.PCDataContainer> void testIfInt(E t)
    {
        Integer x = TypedNode.asInt(t);
        if (x == null)
            ERROR(t.getLocation(),
                    "Element %s must contain integer value", t.getTagName());
    }


    @Override
    public void visit(Element_equity t)
    {
        testIfInt(t);
    }


    @Override
    public void visit(Element_carry t)
    {
        testIfInt(t);
    }


    @Override
    public void visit(Element_depreciation_min t)
    {
        testIfInt(t);
    }


    @Override
    public void visit(Element_depreciation_max t)
    {
        testIfInt(t);
    }


    /**
     * Returns null, if <code>c</code> is null itself or, if the PCData is empty
     * (after trimming the PCData). If not, the trimmed data is returned.
     * 
     * @param c
     * @return see above.
     */
    @Opt
    protected String extractComment(final Element_comment c)
    {
        if (c == null) return null;

        String res = c.getPCData().trim();
        // A blank comment counts as no comment, which matters for the correction check in
        // extractCorr.
        return (res.length() == 0) ? null : res;
    }


    /** The account group being read. */
    protected AccountGroup accountGroup = null;


    @Override
    public void visit(Element_accountGroup ag)
    {

        // check number, title and account class
        Integer number = TypedNode.asInt(ag.getElem_1_num());
        if (number == null)
        {
            ERROR(ag.getElem_1_num().getLocation(),
                    "number format error accountgroup");
            return;
        }

        // trusted as String
        String title = ag.getElem_1_title().getPCData();

        String ks = ag.getElem_1_class().getPCData();
        // Only a placeholder; an invalid class code returns before it is used.
        AccountClass klasse = AccountClass.p;
        try
        {
            // The code must match an AccountClass constant name exactly, case included.
            klasse = Enum.valueOf(AccountClass.class, ks);
        }
        catch (IllegalArgumentException x)
        {
            ERROR(ag.getLocation(),
                    "invalid account class code %s", ks);
            return;
        }

        // check if new
        AccountGroup oldGroup = book.get_accountGroups().get(number);
        // Group numbers must be unique in the whole plan; the first definition is kept.
        if (oldGroup != null)
        {
            ERROR(ag, "account_group_number_duplicate",
                    number,
                    oldGroup.get_title(),
                    title);
            return;
        }

        // else enter when unique
        accountGroup = new AccountGroup(ag.getLocation(),
                number.intValue(),
                title, klasse);
        // accountGroup must be set before visiting the accounts, since visit(Element_account)
        // enters into it.
        book.put_accountGroups(number, accountGroup);

        // set comment
        accountGroup.set_comment(extractComment(ag.getElem_1_comment()));

        // now process the included accounts
        ag.visitElems_1_account(this);

    }


    @Override
    public void visit(Element_account account)
    {

        // check number, title
        Integer number = TypedNode.asInt(account.getElem_1_num());
        if (number == null)
        {
            ERROR(account.getElem_1_num().getLocation(),
                    "number format error account");
            return;
        }

        // title
        String title = account.getElem_1_title().getPCData();

        // entry, if new
        Account oldAccount = accountGroup.get_accounts().get(number);
        // Account numbers must be unique within their group only; the first definition is kept.
        if (oldAccount != null)
        {
            ERROR(account, "account_number_duplicate",
                    accountGroup.get_number(),
                    number,
                    oldAccount.get_title(),
                    title);
            return;
        }
        Account newAccount =
                new Account(account.getLocation(),
                        accountGroup, number.intValue(),
                        title);
        newAccount.set_comment(extractComment(account.getElem_1_comment()));
        accountGroup.put_accounts(number,
                newAccount);
    }

    // ///////////////////////////////////////////////////////////////////////
    // Processing a Ledger Document



    /** The number of the last processed move. */
    protected Integer lastBookingNumber = null;

    /** 
     * Manual booking guard. If set, a gap before the number of the next move
     * only gives a warning instead of an error. It is set when reading a
     * ledger into an existing {@link Ledger} and cleared after the first move.
     */
    protected boolean bookingNumberGapAllowed = false;

    /** The move currently being read. */
    protected Booking booking = null;

    /** Set when an error has been reported. */
    protected boolean bookingError = false;

    /** The booking part currently being read. */
    protected BPart bpart = null;

    /** Collecting the accounts referred to within one move. */
    protected Set<Account> referred = null;

    /**
     * Each account referred to on the left or right booking side (explicitly or
     * implicitly).
     */
    protected Account oneAccount = null;

    /**
     * The so-called rest account, that is, an account without explicit amount
     * specification.
     */
    protected Account restAccount = null;

    /**
     * The side, the rest account is initially attached to: If <b>true</b>, the
     * rest account appears on the left side.
     */
    protected boolean restisleft;

    /**
     * While processing a move, this carries the amount that was read for the
     * current account.
     */
    protected BigDecimal amount;

    /**
     * While processing a move, this transports the left sum, so far.
     */
    protected BigDecimal leftsum;

    /**
     * While processing a move, this transports the right sum, so far.
     */
    protected BigDecimal rightsum;

    /**
     * While processing a move, this carries the currency found during account
     * visits: right now "eur" or "usd".
     * 
     */
    protected String currency;

    /** The currently processed book year from the businessYear element. */
    protected String currentYearCode;


    /**
     * Retrieve the context book year code.
     */
    @Override
    public void visit(Element_businessYear t)
    {
        // Used as the prefix of generated asset labels.
        currentYearCode = t.getPCData().trim();
    }


    /**
     * Processing a <code>move</code> inside the <code>ledger</code> element.
     */
    @Override
    public void visit(Element_move move)
    {
        Integer num = TypedNode.asInt(move.getElem_1_num());
        if (num == null)
        {
            ERROR(move.getElem_1_num().getLocation(),
                    "invalid move number");
            return;
        }

        // The first move read by this Reducer has no predecessor and is never checked for gaps.
        if (lastBookingNumber != null)
        {
            // Repeated or decreasing numbers are always errors. Only a forward gap can be
            // downgraded to a warning.
            if (num <= lastBookingNumber)
                ERROR(move, "booking_numberoverlap %d", num);
            else if (num != lastBookingNumber + 1)
            {
                if (bookingNumberGapAllowed)
                    WARNING(move, "booking_nonconsecutivenumbers%d", num);
                else
                    ERROR(move, "booking_nonconsecutivenumbers%d", num);
            }
        }
        // Updated even after an overlap error, so the next move is compared with this number.
        lastBookingNumber = num;
        // Only the first move after reduce_bookings may follow a gap; its number is recorded as
        // the first manual booking, and the flag is cleared right after.
        if (bookingNumberGapAllowed)
        {
            book.set_firstManualBooking(num);
        }
        bookingNumberGapAllowed = false;

        String voucher = move.getElem_1_voucher().getPCData().trim();
        if (voucher.length() == 0)
            ERROR(move.getLocation(),
                    "empty voucher field", num);
        String text = move.getElem_1_text().getPCData().trim();
        if (text.length() == 0)
            ERROR(move.getLocation(),
                    "empty text field", num);
        // A move with an unreadable date is dropped entirely.
        GregorianCalendar gc = decodeCalendaric(move.getElem_1_date(), num);
        if (gc == null) return;
        booking = new Booking(move.getLocation(), num, gc, text, voucher);
        booking.set_comment(extractComment(move.getElem_1_comment()));
        // CORR is handled first, so a REV on the same move sees correctionOf already set and is
        // rejected.
        if (move.hasElem_1_CORR())
            extractCorr(move.getElem_1_CORR(), false);
        if (move.hasElem_1_REV())
        {
            if (booking.get_correctionOf() != null)
                ERROR(move.getElem_1_REV().getLocation(),
                        "REV and CORR");
            else
                extractCorr(move.getElem_1_REV(), true);
        }

        // Init processing
        restAccount = null;
        referred = new HashSet<Account>();
        leftsum = rightsum = BigDecimal.ZERO;
        // Reset here, so errors reported earlier for this move (empty voucher or text) do not stop
        // the booking. Only errors from the from/to parts abort it below.
        bookingError = false;
        move.visitElems_1_from(this);
        move.visitElems_1_to(this);
        // Any error inside the account parts drops the whole move. The move is never entered into
        // the ledger, although lastBookingNumber already advanced.
        if (bookingError) return;

        // Sign of left minus right. With no rest account both sides must balance exactly. With a
        // rest account the rest must make up a strictly positive difference on its own side.
        int sgn = leftsum.subtract(rightsum).compareTo(BigDecimal.ZERO);
        if (restAccount != null)
        {
            if (sgn == 0)
            {
                ERROR(move, "norestfound", num);
                return;
            }
            // A rest on the left needs left < right (sgn -1), and a rest on the right needs left >
            // right (sgn +1). Otherwise the rest would receive a negative or zero amount.
            if (sgn != (restisleft ? -1 : +1))
            {
                ERROR(move, "negative rest", num, leftsum.subtract(rightsum));
                return;
            }
            // Example: left 100.00, right 150.00 gives restamount -50.00, so a left rest gets
            // 50.00. Left 150.00, right 100.00 gives 50.00 for a right rest.
            BigDecimal restamount = leftsum.subtract(rightsum);
            if (restisleft)
                booking.get_leftAccounts().put(
                        restAccount,
                        new BPart(move.getLocation(), true, restAccount, BigDecimal.ZERO.subtract(restamount)));
            else
                booking.get_rightAccounts().put(
                        restAccount,
                        new BPart(move.getLocation(), false, restAccount, restamount));
        }
        else if (sgn != 0)
        {
            ERROR(move, "nonequalsides", num, leftsum, rightsum);
            return;
        }

        // Both sides need at least one account; a rest alone on one side suffices.
        if (booking.get_leftAccounts().isEmpty())
        {
            ERROR(move, "booking_leftsidemissing%d", num);
            return;
        }
        if (booking.get_rightAccounts().isEmpty())
        {
            ERROR(move, "booking_rightsidemissing%d", num);
            return;
        }

        // Add booking to ledger
        book.get_bookings().put(num, booking);
        // notify related accounts
        for (BPart bp: booking.get_leftAccounts().values())
            bp.get_account().get_moves().add(booking);
        for (BPart bp: booking.get_rightAccounts().values())
            bp.get_account().get_moves().add(booking);

        // Add specialities
        if (move.hasChoice_1())
            visit(move.getChoice_1());
    }


    /**
     * Converting the XML date format into a GregorianCalendar date. If some
     * component is missing, ERROR is emitted and null returned.
     * 
     * @param date
     * @param num
     *            move number to be inserted in the message.
     * @return see above.
     */
    @Opt
    protected GregorianCalendar decodeCalendaric(Element_date date, int num)
    {
        Integer day = TypedNode.asInt(date.getElem_1_day());
        Integer month = TypedNode.asInt(date.getElem_1_month());
        Integer year = TypedNode.asInt(date.getElem_1_year());
        if (day == null || month == null || year == null)
        {
            ERROR(date.getLocation(),
                    "invalid number format in date", num);
            return null;
        }
        // XML months count from 1, while GregorianCalendar months count from 0. The calendar is
        // lenient by default, so for example day 32 rolls into the next month instead of failing.
        return new GregorianCalendar(year, month - 1, day);
    }


    protected <E extends TypedElement<?, ?> &
        TypedElement.PCDataContainer> void extractCorr(E t, boolean andRev)
    {
        Integer corrNo = TypedNode.asInt(t);
        if (corrNo == null)
        {
            ERROR(t.getLocation(),
                    "invalid corr move number");
        }
        // Every correction or reversal must carry a comment explaining it.
        if (booking.get_comment() == null)
        {
            ERROR(booking.get_location(),
                    "no comment on corr %d",
                    booking.get_number());
        }
        // Set even when corrNo is null after the error above.
        booking.set_correctionOf(corrNo);
        booking.set_correctionExternal(andRev);

    }


    @Override
    public void visit(Element_from t)
    {
        oneAccount = null;
        super.visit(t);
        // Element_rest, visited inside super.visit, sets restAccount to this account. Its amount
        // is then not entered or summed here; the rest amount is computed after both sides are
        // read.
        if (oneAccount != null && restAccount == oneAccount)
            restisleft = true;
        else if (oneAccount != null && amount != null)
        {
            booking.get_leftAccounts().put(
                    oneAccount,
                    new BPart(t.getLocation(),
                            true, oneAccount, amount));
            leftsum = leftsum.add(amount);
        }
    }


    @Override
    public void visit(Element_to t)
    {
        oneAccount = null;
        super.visit(t);
        // Same rule as for the left side: the rest entry only records its side and adds nothing to
        // rightsum.
        if (oneAccount != null && restAccount == oneAccount)
            restisleft = false;
        else if (oneAccount != null && amount != null)
        {
            booking.get_rightAccounts().put(
                    oneAccount,
                    new BPart(t.getLocation(),
                            false, oneAccount, amount));
            rightsum = rightsum.add(amount);
        }
    }


    @Override
    public void visit(Element_accountCode t)
    {
        /* The rest account would have to be checked for positive amount */
        oneAccount = null;
        // Both parts of the code must be integers; the raw text is quoted in the message.
        Integer fw = TypedNode.asInt(t.getElem_1_framework());
        Integer sub = TypedNode.asInt(t.getElem_1_sub());
        if (fw == null || sub == null)
        {
            ERROR(t.getLocation(),
                    "account number format error", booking.get_number(),
                    "((( " + t.getElem_1_framework().getPCData() + "  "
                            + t.getElem_1_sub().getPCData() + ")))");
            return;
        }

        AccountGroup ag = book.get_accountGroups().get(fw);
        if (ag == null)
        {
            ERROR(t,
                    "unknownAccountGroup%d", booking.get_number(), fw);
            return;
        }
        // The sub number is looked up only inside the given framework group.
        Account account = ag.get_accounts().get(sub);
        if (account == null)
        {
            ERROR(t,
                    "unknownAccount%d/%d", booking.get_number(), fw, sub);
            return;
        }

        // exists and is unique within this booking?
        if (referred.contains(account))
            ERROR(t, "doubleAccRefInOneBooking%d/%d", booking.get_number()
                    , fw, sub);
        else oneAccount = account;

        // enter account to bookings
        referred.add(account);

    }


    @Override
    public void visit(Element_eur t)
    {
        amount = TypedNode.asBigDecimal(t);
        // more than two decimals are no amount of cents
        if (amount != null && amount.stripTrailingZeros().scale() > 2)
            amount = null;
        if (amount == null)
            ERROR(t,
                    "amount format", booking.get_number(), t.getPCData());
        else
            amount = amount.setScale(2);
        currency = "eur";
    }


    @Override
    public void visit(Element_usd t)
    {
        amount = TypedNode.asBigDecimal(t);
        // more than two decimals are no amount of cents
        if (amount != null && amount.stripTrailingZeros().scale() > 2)
            amount = null;
        if (amount == null)
            ERROR(t,
                    "amount format", booking.get_number(), t.getPCData());
        else
            amount = amount.setScale(2);
        currency = "usd";
    }


    @Override
    public void visit(Element_rest t)
    {
        // A move may have at most one rest; the first one is kept.
        if (restAccount != null)
        {
            ERROR(t, "morethanonerest", booking.get_number());
        }
        else
        {
            if (booking.get_correctionOf() != null)
            {
                ERROR(t, "restincorr", booking.get_number());
            }
            // The rest is still recorded after the correction error, which makes bookingError drop
            // the move.
            restAccount = oneAccount;
        }
    }


    /**
     * Look through the left side accounts of this booking and return the
     * account with the maximal amount, thereby excluding non-asset accounts.
     * 
     * @param booking
     * @return the account found, or null if there is none.
     */
    Account findActive(final Booking booking)
    {
        Account found = null;
        BigDecimal maxAmount = BigDecimal.ZERO;
        // Only left-side accounts of class a are candidates.
        for (Account a : booking.get_leftAccounts().keySet())
        {
            // filter out non-asset accounts
            if (a.get_group().get_klasse() != AccountClass.a)
                continue;
            // get the current(!) amount
            BigDecimal am = booking.get_leftAccounts().get(a)
                    .get_amount();
            // Only amounts above the initial zero qualify. On equal amounts the first account in
            // map order wins.
            if (am.compareTo(maxAmount) > 0)
            {
                // new maximum found
                found = a;
                maxAmount = am;
            }
        }
        return found;
    }


    /**
     * Posting an asset.
     */
    @Override
    public void visit(Element_newAsset t)
    {
        String prodcode = null;
        if (t.hasElem_1_prodcom_code())
            prodcode = TypedNode.asTrimmedString(t.getElem_1_prodcom_code());

        // check given deprec mode
        String mode = TypedNode.asTrimmedString(t.getElem_1_deprec_mode());
        if (mode == null)
        {
            ERROR(t, "emptyDeprModeInAsset", booking.get_number());
            return; // empty depr mode
        }
        // Immediate mode needs no active account and so gets no depreciation account.
        boolean imm = Main.STRING_deprec_code_imm.equals(mode);

        // find active account of booking if immediate mode is not chosen
        Account activeAccount = (imm) ? null : this.findActive(booking);
        if (!imm && activeAccount == null)
        {
            ERROR(t, "booking_noActiveAccountInAssetPurchase",
                    booking.get_number());
        }
        else
        {
            // For example, year code "24" and move 17 give label "24-17". An OLDLABEL overrides
            // this, and an asset with an equal label is replaced.
            String label =
                    currentYearCode + Main.STRING_assetNumberSep + booking.get_number();
            if (t.hasElem_1_OLDLABEL())
                label = t.getElem_1_OLDLABEL().getPCData().trim();
            Asset a =
                    new Asset(t.getLocation(),
                            label, t.getElem_1_title().getPCData().trim(),
                            mode, prodcode, activeAccount);

            if (activeAccount != null)
            {
                // find deprec account
                AccountGroup depAccGrp =
                        book.get_active_2_deprec().get(
                                activeAccount.get_group());
                if (depAccGrp == null)
                    ERROR(t,
                            "kontenplan_noDeprecationAccountGroupForAG",
                            booking.get_number(),
                            activeAccount.get_group().get_number());
                else
                {
                    // The depreciation account has the same sub number as the active account,
                    // inside the mapped depreciation group.
                    Account depAcc =
                            depAccGrp.get_accounts().get(
                                    activeAccount.get_number());
                    if (depAcc == null)
                        ERROR(t,
                                "kontenplan_noDeprecationAccountForA",
                                booking.get_number(),
                                activeAccount.get_number(),
                                activeAccount.get_group().get_number(),
                                depAccGrp.get_number());
                    else a.set_deprecAccount(depAcc);
                }
            }
            book.get_assets().put(label, a);
            // The purchase booking is the asset's first booking; carry mode in
            // visit(Element_refAsset) relies on that count.
            a.get_bookings().add(booking);
        }
    }


    /**
     * Checking the combination of an asset entry and an asset carry.
     * 
     * @param a
     * @param leftAcc
     * @param rightAcc
     */
    protected void check_asset_carry(final Asset a, final Account leftAcc,
            final Account rightAcc)
    {
        // For a carry, the carry account must be on the left and the asset's active account on the
        // right.
        if (!booking.get_leftAccounts().containsKey(leftAcc))
            ERROR(booking.get_location(),
                    "assetCarryKaputt%d", booking.get_number());
        if (!booking.get_rightAccounts().containsKey(rightAcc))
            ERROR(booking.get_location(),
                    "assetCarryKaputt%d", booking.get_number());
    }


    @Override
    public void visit(Element_refAsset t)
    {
        String label = t.getPCData().trim();
        if (label.length() == 0)
        {
            ERROR(t, "assetIdEmpty", booking.get_number());
        }
        else
        {
            Asset a = book.get_assets().get(label);
            if (a == null)
                ERROR(t,
                        "booking_noSuchAssetKnown", booking.get_number(),
                        label);
            else
            {
                if (carryAccount != null)
                {
                    // when in carry mode 
                    if (a.get_bookings().size() == 1)
                    {
                        // normal when a was entered once as an asset
                        check_asset_carry(a, carryAccount, a.get_activeAccount());
                    }
                    else
                    {
                        ERROR(booking.get_location(),
                                "assetCarryKaputt%d", booking.get_number());
                    }
                }
                else
                {
                    // A depreciation move should debit exactly the asset's depreciation account.
                    // Deviations on the left only warn, but the right side must be exactly the
                    // active account.
                    if (booking.get_leftAccounts().size() != 1)
                        WARNING(booking.get_location(),
                                "splitAfaLeft%d", booking.get_number());
                    if (!booking.get_leftAccounts().containsKey(
                            a.get_deprecAccount()))
                        WARNING(booking.get_location(),
                                "notNormalDeprec%d", booking.get_number());
                    if (booking.get_rightAccounts().size() != 1)
                        ERROR(booking.get_location(),
                                "splitAfaRight%d", booking.get_number());
                    if (!booking.get_rightAccounts().containsKey(
                            a.get_activeAccount()))
                        ERROR(booking.get_location(),
                                "assetNotInActive%d", booking.get_number());
                }
                // Every referencing booking is attached to the asset, after the count check above.
                a.get_bookings().add(booking);
            }
        }
    }

}
