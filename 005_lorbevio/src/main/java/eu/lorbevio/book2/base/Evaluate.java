/*
 * Evaluates a loaded ledger at year end. It generates automatic depreciation bookings for assets,
 * closes the class e and class k accounts into the equity account, and writes carry bookings for
 * the following business year. It also fills a LaTeX template with balance, profit-and-loss and
 * inventory sections. Depreciation methods are plug-in classes found by reflection and cached in
 * three maps keyed by depreciation key, which collect_depCodes fills before makeAutoDepreciations
 * or tex_inventar read them. Generated bookings take their numbers from the shared counter
 * nextBookingNumber, and the tex_print methods rely on the group maps that sort_birili fills at
 * the start of writeBalanceToLatex.
 */
package eu.lorbevio.book2.base;

import eu.lorbevio.book2.book.Account;
import eu.lorbevio.book2.book.AccountClass;
import eu.lorbevio.book2.book.AccountGroup;
import eu.lorbevio.book2.book.Asset;
import eu.lorbevio.book2.book.BPart;
import eu.lorbevio.book2.book.Booking;
import eu.lorbevio.book2.book.Ledger;
import eu.lorbevio.book2.infra.BusinessYear;
import eu.lorbevio.book2.xml.Element_birilis;
import eu.lorbevio.book2.xml.Element_depreciation;
import eu.lorbevio.book2.xml.Element_group;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.muli.Catalog;
import eu.lorbevio.tools.ops.Collections;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.util.PrintWriter_flushing;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class Evaluate {

    /**
     * Ledger under evaluation; depreciation and closing add new bookings to its booking map and to
     * the move lists of its accounts.
     */
    protected Ledger ledger;
    /**
     * Receives every error, warning and log message produced here; it is taken from main.msgXML in
     * the constructor.
     */
    protected final MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msg;


    protected final Main main;
    public String                  generationComment_d2d;
    public String                  generationComment_tex;
    /**
     * Number for the next generated booking. makeAutoDepreciations and closeVolatileAccounts reset
     * it to the highest booking number plus one, and every created booking or written move
     * post-increments it. writeCarryFile does not reset it, so carry moves continue from its
     * current value.
     */
    protected int                  nextBookingNumber;


    Evaluate (Ledger ledger, Main main)
    {
        this.ledger = ledger;
        this.main = main;
        this.msg = main.msgXML;
        final String gc = main.get_genComment ();
        generationComment_tex = "% " + gc.replace ("\n", "\n% ");
        generationComment_d2d = "/* " + gc + "\n*/";
    }


    /**
     * Returns the smallest key of the sorted booking map. The caller must ensure the ledger has at
     * least one booking, because the assert only checks this when assertions are enabled.
     */
    public static int findLowestBookingNumber (Ledger ledger)
    {
        assert ledger.get_bookings ().size () > 0;
        return ledger.get_bookings ().asSorted ().firstKey ();
    }

    /**
     * Returns 0 for an empty ledger, so callers that add one start numbering at 1.
     */
    public static int findHighestBookingNumber (Ledger ledger)
    { 
        if (ledger.get_bookings ().isEmpty ()) return 0;
        return ledger.get_bookings ().asSorted ().lastKey ();
    }

    /**
     * Integer.MAX_VALUE serves as the "not set" marker. Any smaller value, such as the one
     * makeAutoDepreciations stores, counts as closed.
     */
    public static boolean bookIsClosed(Ledger ledger)
    {
        return ledger.get_firstAutoDprBooking() < Integer.MAX_VALUE;
    } 
    
    /**
     * Formats an amount with the shared money format also used for the TeX tables.
     */
    public static String formatMoney(BigDecimal amount)
    {
        return String.format(Main.format_standard_money, amount);
    }
    
    /**
     * Maps kn to k and en to e and leaves every other class unchanged. Ignorable groups are
     * therefore grouped, compared and summed together with their base class.
     */
    public static AccountClass normalizeClass(AccountClass klasse)
    {
        switch (klasse) {
            case kn: return AccountClass.k;
            case en: return AccountClass.e;
            default: return klasse;
        }
    }
    
    /**
     * True only for kn and en. These classes feed the correction section of the profit-and-loss
     * output and are checked before normalizeClass erases the difference.
     */
    public static boolean isIgnorable(AccountClass klasse)
    {
        return (klasse == AccountClass.kn) ||
               (klasse == AccountClass.en); 
    }
    
    
    /**
     * Uses compareTo instead of equals so that scale is ignored: 0.00 and 0 both count as zero.
     */
    public static boolean isZero(BigDecimal value){
        return BigDecimal.ZERO.compareTo (value) == 0;
    }
        
    /**
     * Returns a new value, because BigDecimal is immutable; the argument itself is left unchanged.
     */
    public static BigDecimal negate(BigDecimal value){
        return BigDecimal.ZERO.subtract(value);
    }
 
    
    /*-----------------------------------------------------------------------------
     * AfA
     -----------------------------------------------------------------------------*/
    protected String makeVoucherAutoClosing ()
    {
        // Translated voucher text placed on every automatically generated booking and carry move.
        return main.translate ("auto_keinbeleg");
    }

    /**
     * Number of the equity account group, read from the account plan. add_from_to, tex_print_guv
     * and getEquity depend on it.
     */
    protected int equity_ag_num ()
    {
        return TypedNode.asInt (ledger.get_accountPlan ().getElem_1_equity ());
    }

    protected int founding_ag_num ()
    {
        return TypedNode.asInt (ledger.get_accountPlan ().getElem_1_founding ());
    }

    protected int carry_ag_num ()
    {
        return TypedNode.asInt (ledger.get_accountPlan ().getElem_1_carry ());
    }

    /**
     * Counts months since January 2000, using the zero-based Calendar.MONTH. For example, 15 March
     * 2024 gives 24*12+2 = 290 and 1 January 2025 gives 300. Only differences are used, so the
     * base year cancels out: those two dates are 10 months apart.
     */
    int toMonths (GregorianCalendar date)
    {
        return (date.get (Calendar.YEAR) - 2000)*12 + date.get (Calendar.MONTH);
    }


    /* Signature der erwarteten Abschreibungsmethoden */
    protected static final String depreciationApplyMethodName = "apply";

    /**
     * Exact parameter types that a plug-in's static apply method must declare, because getMethod
     * matches the signature exactly. The month count must therefore be declared as Integer, not
     * int.
     */
    protected static final Class<?>[] depreciationApplyMethodSignature = { MessageReceiver.class, GregorianCalendar.class, // date d
                                                                          Integer.class, //  months since purchase
                                                                          BigDecimal.class, // purchase price
                                                                          BigDecimal.class, // ...the rest value so far
                                                                          BigDecimal.class,
                            // ...minimal book value
                                                                         };

    /* Signatur für Name_method */
    protected static final String depreciationNameMethodName = "short_description";

    /**
     * short_description takes no parameters.
     */
    protected static final Class<?>[] depreciationNameMethodSignature = { };

    /* Prefix für Abschr.methoden */
    public static final String OWNCODE_PREFIX = "eu.lorbevio.book2.plugins.Depreciation_";

    /**
     * Hält zu jedem Schlüssel eines Abschreibungsmodus die implementierende Klasse.
     */
    public Map<String, Class<?>> depModeClasses = new HashMap<String, Class<?>>();

    /**
     * Static apply method for each depreciation key. makeAutoDepreciation looks up an asset's mode
     * here and reports an unknown mode when no entry exists.
     */
    public Map<String, Method> depModeMethods = new HashMap<String, Method>();

    /**
     * Display name for each depreciation key, returned by short_description. tex_inventar leaves
     * out every asset whose mode has no entry here.
     */
    public Map<String, String> depModeNames = new HashMap<String, String>();


     
    /**
     * For each definition, reads the key and class name, loads the class, finds both static
     * methods and calls the name method with a null target, so that method has to be static.
     * Definitions with an empty key or class name, and those whose class or methods cannot be
     * found, are reported and skipped, and the loop goes on. A repeated key overwrites the earlier
     * entries. The class is stored before its methods are looked up, so a failed lookup leaves a
     * class entry without a method entry.
     */
    public void collect_depCodes (Element_depreciation[] depreciation_list)
    {
        for (Element_depreciation def: depreciation_list) {
            String deprKey = TypedNode.asTrimmedString (def.getElem_1_deprec_key ());
            if (deprKey == null) {
                msg.receive (SimpleMessage.error (def.getLocation (), "empty depr id"));
                continue;
            }
            String codeClass = TypedNode.asTrimmedString (def.getElem_1_codeAt ());
            if (codeClass == null) {
                msg.receive (SimpleMessage.error (def.getLocation (), "empty javaclass depr"));
                continue;
            }

            // A bare class name is taken from the plug-in package. For example, "Linear" becomes
            // "eu.lorbevio.book2.plugins.Depreciation_Linear".
            if (codeClass.indexOf (".") == -1) codeClass = OWNCODE_PREFIX + codeClass;
            try {
                Class<?> cls;

                // Class.forName loads the class with the caller's class loader and initializes it.
                cls = Class.forName (codeClass);
                depModeClasses.put (deprKey, cls);

                // lookup static method
                Method m = cls.getMethod
                        (depreciationApplyMethodName, depreciationApplyMethodSignature);
                depModeMethods.put (deprKey, m);

                Method nameMethod = cls.getMethod
                        (depreciationNameMethodName, depreciationNameMethodSignature);
                depModeNames.put (deprKey, (String)nameMethod.invoke (null));
                        
            } catch (ClassNotFoundException e) {
                // Each lookup or invocation failure is reported with the key and class name. The
                // last catch reports a failure instead of an error.
                msg.receive (SimpleMessage.error (def.getLocation (), "deprClassNotFound", deprKey, codeClass));
            } catch (NoSuchMethodException e) {
                msg.receive (SimpleMessage.error (def.getLocation (), "deprMethodNotFound", deprKey, codeClass));
            } catch (IllegalAccessException | InvocationTargetException e) {
                msg.receive (SimpleMessage.failure (def.getLocation (), "deprNameMethodNotFound", deprKey, codeClass));
            }
        }
    } // collect_depCodes


    /**
     * Registers the plug-ins, then sets the booking counter to the highest existing number plus
     * one and records that number as the ledger's first automatic depreciation booking. It then
     * writes a source file: a headline comment, the generation comment, one move per depreciated
     * asset, and "#eof". Each generated booking is also added to the in-memory ledger.
     */
    public void makeAutoDepreciations (Element_depreciation[] depr,
                                        File file_out)
    {
        collect_depCodes (depr);
        int maxBookingNumber = findHighestBookingNumber (ledger);
        // yearLastDay holds the last day of this business year and is used as the booking date.
        // nextYearFirstDay holds the first day of the following year and is passed on as "now"
        // for counting months.
        final GregorianCalendar yearLastDay = ledger.get_businessYear ().getLastDay (),
                nextYearFirstDay = ledger.get_businessYear ().follower ().getFirstDay ();
        final String yearLastDayStr = String.format (Main.format_calendaric, yearLastDay);
        nextBookingNumber = maxBookingNumber + 1;
        // Stored before any asset is processed, so the ledger is marked even when no asset needs
        // depreciation; bookIsClosed then returns true.
        ledger.set_firstAutoDprBooking (nextBookingNumber);
        String mitteilung = makeVoucherAutoClosing ();
        try {
            // If the file cannot be created, the constructor throws FileNotFoundException and
            // nothing is written. The ledger keeps the start number set above.
            PrintWriter pw = new PrintWriter (file_out);
            pw.println ("// " + main.translate("auto_afa_headline"));
            pw.println (generationComment_d2d);
            pw.println ("");
            // ggf. für eind. Asset berechnen...
            for (Asset a: ledger.get_assets ().values ()) {
                makeAutoDepreciation (pw, a, nextYearFirstDay,
                        yearLastDay, yearLastDayStr, mitteilung);
            }
            pw.println ("");
            pw.println ("#eof");
            // Closing flushes the buffered output. PrintWriter records write errors internally and
            // does not throw them.
            pw.close ();
        } catch (FileNotFoundException e) {
            msg.receive (SimpleMessage.error ((Location)null, "file has vanished %s", file_out.toString ()));
        }
    }

    /**
     * Handles one asset. It checks, in order: whether the asset's latest booking is at or after
     * the first manual booking (warn and skip), whether the mode is STRING_deprec_code_imm (skip),
     * whether the mode is unknown (error), whether zero months have elapsed (skip), and whether
     * the rest value is at or below the minimum (warn). Only then does it call the plug-in, create
     * the booking and write it.
     */
    void makeAutoDepreciation (PrintWriter pw, Asset a, GregorianCalendar now, GregorianCalendar yearLastDay,
                                String yearLastDayStr, String mitteilung)
    {
        int nb = a.get_bookings ().size ();
        // A single booking is only the purchase. With more than one, the latest is compared with
        // firstManualBooking, and the asset gets no automatic booking when that number is reached.
        if (nb > 1) {
            Booking b = a.get_bookings ().get (nb - 1);
            if (b.get_number () >= ledger.get_firstManualBooking ()) {
                msg.receive (SimpleMessage.warning (b.get_location (), "autobookingsuppressed", a.get_ident (), b.get_number ()));
                return;
            }
        }
        String deprMode = a.get_deprec_mode ();
        if (Main.STRING_deprec_code_imm.equals (deprMode)) return;

        Method method = depModeMethods.get (deprMode);
        if (method == null) {
            msg.receive (SimpleMessage.error (a.get_location (), "unknown depr mode", deprMode, a.get_ident (),
                        a.get_title ()));
            return;
        }

        // The asset's first booking is treated as its purchase. Its date and its left-side amount
        // on the active account give the purchase date and price.
        Booking b = a.get_bookings ().get (0);
        final GregorianCalendar buDa = b.get_date ();
        // The "now" argument is the first day of the next business year. A purchase in March 2024
        // with next year starting January 2025 gives 300 - 290 = 10 months.
        int monthsSincePurchase = toMonths (now) - toMonths (buDa);
        // Zero when the purchase falls in the same calendar month as "now".
        if (monthsSincePurchase == 0) return;

        BigDecimal full_persHist_PurchasePrice;

        BPart b1 = b.get_leftAccounts ().get (a.get_activeAccount ());
        full_persHist_PurchasePrice = b1.get_amount ();
        // Rest value is the balance of the active account over the asset's own bookings, including
        // earlier depreciation. It is compared with the same minimum that the plug-in receives.
        BigDecimal restValue = Checker.saldiere (a.get_bookings (), a.get_activeAccount ());
        if (restValue.compareTo (Main.const_minimal_book_value) <= 0) {
            msg.receive (SimpleMessage.warning ((Location)null, "assetMinReached", a.get_ident (), a.get_title ()));
            return;
        }

        try {
            Depreciation.Result result =
                (Depreciation.Result)method.invoke (null, msg, now, monthsSincePurchase, full_persHist_PurchasePrice,
                        restValue, Main.const_minimal_book_value);
            // The plug-in returns null when it decides there is nothing to book.
            if (result == null) return; // no depreciation at all
            String text = main.translate("AfaBuchungsText_time_mode_asset", result.months, result.name, a.get_title ());

            // Dated on the last day of the year; the booking takes the current counter value,
            // which is then incremented.
            b = new Booking (null, nextBookingNumber++, yearLastDay, text, mitteilung);
            if (result.comment != null) b.set_comment (result.comment);
            Account accountDr = a.get_deprecAccount ();
            Account accountCr = a.get_activeAccount ();
            // The depreciation account goes on the left side and the active account on the right,
            // each with the same amount, so the booking balances.
            BPart p1 = new BPart (null, true , accountDr, result.amount);
            BPart p2 = new BPart (null, false , accountCr, result.amount);
            b.get_leftAccounts ().put (accountDr, p1);
            b.get_rightAccounts ().put (accountCr, p2);
            // Adding the booking to both accounts' move lists makes later balance calculations
            // over those accounts include it.
            accountDr.get_moves ().add (b);
            accountCr.get_moves ().add (b);
            ledger.get_bookings ().put (b.get_number (), b);
            b.set_asset (a);
            // Appending to the asset's bookings makes asset_get_rest_value and the carry file
            // reflect this depreciation.
            a.get_bookings ().add (b);

            // The move is written in source form, followed by a #refAsset line naming the asset it
            // belongs to.
            write_1_move (pw, b.get_number (), yearLastDayStr, text, mitteilung, result.comment,
                        accountDr.get_numberCode (), accountCr.get_numberCode (), result.amount);
            pw.println ("      #refAsset " + a.get_ident ());
        } catch (IllegalAccessException e) {
            // Reflection errors, including any exception thrown inside the plug-in, are rethrown
            // as Error and abort the run.
            throw new Error (e);
        } catch (InvocationTargetException e) {
            throw new Error (e);
        }
    }

    /*-----------------------------------------------------------------------------
    BILANZAUSGABE
     -----------------------------------------------------------------------------*/

    // Welche Positionen des Kontenplans sind mit
    // welchen Gliederungsposten (BiRiLi) tex_assoziiert.
    protected Map<AccountGroup, Element_group> accountGroup_2_birili =
            new HashMap<AccountGroup, Element_group> ();

    // sortiert nach ersten Kontonummern der Gliederungsposten:
    protected SortedMap<Integer, Element_group> from_2_group =
            new TreeMap<Integer, Element_group> ();

    /**
     * Inclusive last account group number of each accepted report group's range. The start number
     * is the key in from_2_group.
     */
    protected Map<Element_group, Integer> group_2_end =
            new HashMap<Element_group, Integer> ();

    /**
     * Normalized class shared by all account groups of an accepted report group. tex_print_groups
     * selects report groups by it.
     */
    protected Map<Element_group, AccountClass> group_2_class =
            new HashMap<Element_group, AccountClass> ();

    /**
     * Report groups containing at least one account group whose class is not ignorable.
     */
    protected Set<Element_group> group_has_relevant = new HashSet<Element_group> ();

    /**
     * Report groups containing at least one kn or en account group. A report group can be in both
     * sets; tex_print_groups_ignorable then checks its account groups one by one.
     */
    protected Set<Element_group> group_has_ignorable = new HashSet<Element_group> ();

    /** Formatstrings für nur 1oder 2 Konten */
    protected static final String texFormat_tabLine_oneAccount = "\\small %04d & %s & %s & EUR &&\\\\\n",
            texFormat_tabLine_twoAccounts = "\\small %04d-%04d & %s & %s & EUR &&\\\\\n";

    /**
     * Equity brought in, taken from the first move on the equity account. A right-side entry gives
     * a positive amount and a left-side entry gives a negated one: crediting 5000 yields 5000,
     * debiting 300 yields -300. With no moves the result is zero.
     */
    private BigDecimal getEquity ()
    {
        AccountGroup agEquity = ledger.get_accountGroups ().get (equity_ag_num ());
        Account kontoEquity = agEquity.get_accounts ().get (Main.const_accountnum_equity);
        if (kontoEquity.get_moves ().isEmpty ()) return BigDecimal.ZERO;
        Booking b = kontoEquity.get_moves ().get (0);
        BPart pEquity;
        if ((pEquity = b.get_rightAccounts ().get (kontoEquity)) != null)
            return pEquity.get_amount ();
        else {
            pEquity = b.get_leftAccounts ().get (kontoEquity);
            return BigDecimal.ZERO.subtract (pEquity.get_amount ());
        }
    }

    /**
     * Right-side amount of the first move on the founding account. At least one move, with this
     * account on the right side, must exist.
     */
    private BigDecimal getFounding ()
    {
        AccountGroup agFounding = ledger.get_accountGroups ().get (founding_ag_num ());
        Account kontoFounding = agFounding.get_accounts ().get (Main.const_accountnum_founding);
        return kontoFounding.get_moves ().get (0)
                .get_rightAccounts ().get (kontoFounding).get_amount ();
    }

    /**
     * The TeX special characters &amp; % $ # _ { } are escaped with a backslash.
     */
    public static String texEscape (String s)
    {
        // Puts a backslash before each special character, so "R&D 10%" becomes "R\&D 10\%". The
        // replacement "\\\\$1" is a literal backslash followed by the matched character.
        return s.replaceAll ("([&%$#_{}])", "\\\\$1");
    }

    /**
     * Runs sort_birili first so that the group maps exist. It then copies the template line by
     * line after the TeX generation comment. Lines starting with Main.texLeadIn are replaced by
     * generated content, and an unknown command is reported while its line is dropped.
     */
    public void writeBalanceToLatex (Element_birilis birilis, File file_out, File file_template)
    {
        sort_birili (birilis);
        try {
            LineNumberReader lnr_template = new LineNumberReader (new FileReader (file_template));
            Writer writer = new FileWriter (file_out);
            writer.write (generationComment_tex + "\n\n");
            while (true) {
                String line = lnr_template.readLine ();
                if (line == null) break;
                if (!line.startsWith (Main.texLeadIn)) {
                    writer.write (line + "\n");
                } else {
                    // The command name is the trimmed text from the fifth character onward.
                    String cmd = line.substring (4).trim ();
                    if (cmd.equals ("tex_declarations")) {
                        tex_declarations (writer);
                        continue;
                    }
                    if (cmd.equals ("tex_print_a")) {
                        // Classes p and e are printed with negated amounts, so their balances,
                        // which are negative on the credit side, appear as positive numbers.
                        tex_print_groups (writer, AccountClass.a, false);
                        continue;
                    }
                    if (cmd.equals ("tex_print_p")) {
                        tex_print_groups (writer, AccountClass.p, true);
                        continue;
                    }
                    if (cmd.equals ("tex_print_e")) {
                        tex_print_groups (writer, AccountClass.e, true);
                        continue;
                    }
                    if (cmd.equals ("tex_print_k")) {
                        tex_print_groups (writer, AccountClass.k, false);
                        continue;
                    }
                    if (cmd.equals ("tex_guv")) {
                        tex_print_guv (writer);
                        continue;
                    }
                    if (cmd.equals ("tex_inventar")) {
                        tex_inventar (writer);
                        continue;
                    }
                    msg.receive (SimpleMessage.error ("unknown tex method %s", cmd));
                }
            }
            writer.close ();
            lnr_template.close ();
        } catch (FileNotFoundException e1) {
            // FileNotFoundException is a subclass of IOException, so it has to be caught first; it
            // is reported as a failure, and other I/O problems as errors.
            msg.receive (SimpleMessage.failure (e1, null, "file not found: %s", e1.getMessage ()));
        } catch (IOException e) {
            msg.receive (SimpleMessage.error (e, null, "file not accessible: %s", e.getMessage ()));
        }
    }

    // Prüft Vollständigkeit der Zuweisungen, ordnet Kontengruppen den
    // BiRiLi-Begriffen zu.
    protected void sort_birili (Element_birilis birilis)
    {
        // For each report group, parses its inclusive range and assigns every existing account
        // group in it, recording whether it is ignorable or relevant. All assigned groups must
        // share one normalized class. For example, groups 100 (k) and 150 (kn) both normalize to k
        // and are accepted. A class mismatch abandons the report group, although mappings already
        // made stay in accountGroup_2_birili.
        outer: for (Element_group g: birilis.getElems_1_group ()) {
            Integer int_from, int_end;
            if ((int_from = TypedNode.asInt (g.getElem_1_group_from ())) == null ||
                    (int_end = TypedNode.asInt (g.getElem_1_group_upTo ())) == null) {
                msg.receive (SimpleMessage.error (g.getLocation (), "invalidIntInBirili"));
                continue;
            }
            AccountClass lastKlasse = null;
            AccountGroup lastGruppe = null;

            // The range is inclusive. Numbers without an account group are skipped.
            for (int n = int_from; n <= int_end; n++) {
                if (!ledger.get_accountGroups ().containsKey (n)) continue;
                AccountGroup ag = ledger.get_accountGroups ().get (n);

                // The first report group to claim an account group keeps it; later claims are
                // reported as errors.
                if (accountGroup_2_birili.containsKey (ag)) {
                    msg.receive (SimpleMessage.error (g.getLocation (), "duplicateEvalGroup", ag.get_number (),
                                accountGroup_2_birili.get (ag).getElem_1_text ().getPCData ()));
                    continue;
                }
                accountGroup_2_birili.put (ag, g);
                AccountClass klasse = ag.get_klasse ();
                Set<Element_group> seti = isIgnorable (klasse)? group_has_ignorable : group_has_relevant;
                seti.add (g);
                klasse = normalizeClass (klasse);
                if (lastGruppe == null) {
                    lastGruppe = ag;
                    lastKlasse = klasse;
                } else {
                    if (klasse != lastKlasse) {
                        msg.receive (SimpleMessage.error (g.getLocation (), "differentClasses",
                                    lastGruppe.get_number (), lastKlasse.toString (), ag.get_number (), klasse.toString ()));
                        continue outer;
                    }
                }
            } // for n
            // Only report groups with at least one matching account group enter the three maps the
            // printers use.
            if (lastKlasse == null) {
                msg.receive (SimpleMessage.warning (g.getLocation (), "emptyEvaluationGroup", g.getElem_1_text ().getPCData ()));
            } else {
                // Keyed by start number, so of two report groups sharing a start, the later one
                // replaces the earlier.
                from_2_group.put (int_from, g);
                group_2_end.put (g, int_end);
                group_2_class.put (g, lastKlasse);
            }
        } // for g
        // Every account group left unassigned is reported in one error, except the carry group.
        Set<AccountGroup> assigned = accountGroup_2_birili.keySet ();

        // Jetzt prüfen, ob alle AccountGroups verarbeitet wurden
        Set<AccountGroup> difference = Collections.setminus (ledger.get_accountGroups ().values (), assigned);
        if (difference.contains (ledger.get_accountGroups ().get (carry_ag_num ())))
            difference.remove (ledger.get_accountGroups ().get (carry_ag_num ())); // wird intern benutzt
        if (!difference.isEmpty ())
            msg.receive (SimpleMessage.error ((Location)null, "notInEvalGroup", difference.toString ()));
    } // sort_birili

    /**
     * Defines the TeX macros \xBusinessYear, \xFirstDay, \xLastDay and \xToday. The first and last
     * day are formatted as day, month and year from the business year, and today comes from the
     * current clock.
     */
    protected void tex_declarations (Writer tw) throws IOException
    {
        BusinessYear busyr = ledger.get_businessYear ();
        tw.write ("\\newcommand{\\xBusinessYear}{" + busyr.yearCode_human () + "}\n");

        String todayStr = String.format (Main.format_calendaric, new GregorianCalendar ());

        // %1$ reuses the single date argument for the day, month and year fields.
        tw.write (String.format ("\\newcommand{\\xFirstDay}{%1$td.\\ %1$tm %1$tY}", busyr.getFirstDay ()));
        tw.write (String.format ("\\newcommand{\\xLastDay}{%1$td.\\ %1$tm %1$tY}", busyr.getLastDay ()));

        tw.write ("\\newcommand{\\xToday}{" + todayStr + "}\n");
    }

    // eine einzelne Zeile für tab:zeile
    protected String formatRange (Integer start, Integer end, String s1, String s2)
    {
        // When start equals end, a single four-digit number is printed, e.g. 400 as "0400".
        // Otherwise a range such as "0100-0199" is printed.
        if (start.equals (end))
            return String.format (texFormat_tabLine_oneAccount, start, s1, s2);
        else
            return String.format (texFormat_tabLine_twoAccounts, start, end, s1, s2);
    }

    /**
     * Walks the report groups in ascending start order and sums, through add_from_to, those whose
     * class matches. It writes one line per nonzero group and then a total line. With negate,
     * balances of -1200 and -300 print as 1200 and 300 with a total of 1500.
     */
    protected void tex_print_groups (Writer tw, AccountClass klasse, boolean negate) throws IOException
    {
        BigDecimal summe = BigDecimal.ZERO;
        for (Integer start: from_2_group.keySet ()) {
            Element_group g = from_2_group.get (start);
            AccountClass klasse1 = group_2_class.get (g);
            if (klasse1 != klasse) continue;
            Integer end = group_2_end.get (g);
            BigDecimal betrag = add_from_to (start, end);
            if (isZero (betrag)) continue;
            summe = summe.add (betrag);
            tw.write (formatRange (start, end,
                    texEscape (g.getElem_1_text ().getPCData ()),
                    String.format (Main.format_standard_money, negate? BigDecimal.ZERO.subtract (betrag) : betrag)));
        }
        // The total is accumulated without a sign change, so it is negated once here.
        if (negate) summe = BigDecimal.ZERO.subtract (summe);
        // Einzeiler fuer Summe Der Klasse
        tw.write (String.format ("&&&&%s&EUR\\\\\n", formatMoney (summe)));
    }

    // Summe der Salden aller ignorierbaren Kontengruppen
    protected BigDecimal tex_print_groups_ignorable (Writer tw) throws IOException
    {
        // Net balance of the kn and en account groups, written as correction lines. Report groups
        // holding only ignorable groups are summed over their whole range. Mixed report groups are
        // checked per account group, and only the ignorable ones are printed, under their own
        // titles.
        BigDecimal nettoBetrag = BigDecimal.ZERO;
        for (Integer start: from_2_group.keySet ()) {
            Element_group g = from_2_group.get (start);
            if (!group_has_ignorable.contains (g)) continue;// whole (sub)group has only relevants
            Integer end = group_2_end.get (g);
            if (!group_has_relevant.contains (g)) {
                // whole group ígnorable => unilluminated case
                BigDecimal betrag = add_from_to (start, end);
                if (isZero (betrag)) continue;
                AccountClass klasse = group_2_class.get (g);
                if (klasse == AccountClass.e) negate (betrag);
                nettoBetrag = nettoBetrag.add (betrag);
                tw.write (formatRange (start, end,
                        texEscape (g.getElem_1_text ().getPCData ()),
                        String.format (Main.format_standard_money, betrag)));
                continue;
            }
            // each individual accountgroup is tested for ignorability
            for (int actNum = start; actNum <= end; actNum++) {
                if (!ledger.get_accountGroups ().containsKey (actNum)) continue;
                AccountGroup ag = ledger.get_accountGroups ().get (actNum);
                AccountClass klasse = ag.get_klasse ();
                if (!isIgnorable (klasse)) continue;
                // Equal bounds make add_from_to sum exactly one account group.
                BigDecimal betrag = add_from_to (actNum, actNum);
                if (isZero (betrag)) continue;
                if (klasse == AccountClass.en) negate (betrag);
                nettoBetrag = nettoBetrag.add (betrag);
                tw.write (formatRange (actNum, actNum,
                        texEscape (ag.get_title ()),
                        String.format (Main.format_standard_money, betrag)));
            }
        }
        return nettoBetrag;
    }

    /**
     * Writes the profit-and-loss block. GuV is the year's result from addSaldi_EK and equity is
     * the opening equity. If their sum is negative, the founding amount is added and the label and
     * group range widen. For example, equity 1000 and GuV -1500 give -500, so founding 2000 is
     * added: last year shows 3000 and this year 1500. The block then shows the result, the
     * correction lines, and either two fixed "no correction" lines or the corrected result.
     */
    protected void tex_print_guv (Writer tw) throws IOException
    {
        final int equityAgNum = equity_ag_num ();
        BigDecimal GuV = addSaldi_EK ();
        BigDecimal equity = getEquity ();
        String eqGen = "__eq", agspec = String.format ("%04d", equityAgNum);
        if (equity.add (GuV).compareTo (BigDecimal.ZERO) < 0) {
            int foundingAgNum = founding_ag_num ();
            equity = equity.add (getFounding ());
            eqGen = "__eq+f";
            // min and max keep the range ascending whichever group number is smaller.
            agspec = String.format ("%04d-%04d", Math.min (equityAgNum, foundingAgNum),
                    Math.max (equityAgNum, foundingAgNum));
        }
        tw.write (main.translate ("\\small %s & %s & %s & EUR &&\\\\\n",
                Catalog.noTranslate (agspec), eqGen+" this year", Catalog.noTranslate (formatMoney (equity.add (GuV)))));
        tw.write (main.translate ("\\small %s & %s & %s & EUR &&\\\\\n",
                Catalog.noTranslate (agspec), eqGen+" last year", Catalog.noTranslate (formatMoney (equity))));
        // A negative result selects the loss label; zero or positive selects the profit label.
        String profitLabel = (GuV.compareTo (BigDecimal.ZERO) < 0)? "wirtschVerlust" : "wirtschGewinn";
        tw.write (main.translate ("   & %s &&&  %s & EUR \\\\\n",
                profitLabel, Catalog.noTranslate (formatMoney (GuV))));

        tw.write (main.translate ("\\multicolumn{2}{l}{%s \\ldots}&&&\\\\", "korrigiert um"));
        BigDecimal nettoBetrag = tex_print_groups_ignorable (tw);
        if (isZero (nettoBetrag)) {
            tw.write (main.translate ("   & %s &&&     &   \\\\\n", "gv_nocorr"));
            tw.write (main.translate ("   & %s &&&     &   \\\\\n", "gv_idem"));
        } else {
            // The corrected result is the ignorable net plus GuV; its sign chooses the label.
            nettoBetrag = nettoBetrag.add (GuV);
            profitLabel = (nettoBetrag.compareTo (BigDecimal.ZERO) < 0)? "steuVerlust" : "steuGewinn";
            tw.write (main.translate ("   & %s &&&  %s & EUR \\\\\n",
                    profitLabel, Catalog.noTranslate (formatMoney (nettoBetrag))));
        }
    }

    // Berechnet für eine Folge von Kontengruppen (von,bis) die Summe
    // über alle Konto-Salden und gibt sie als Zahl zurück
    BigDecimal add_from_to (int from, int to)
    {
        // Sums the balances of all accounts in account groups numbered from "from" to "to"
        // inclusive. When the equity group lies in the range, addSaldi_EK is subtracted once from
        // the total.
        BigDecimal summe = BigDecimal.ZERO;
        final int equityAgNum = equity_ag_num ();
        for (AccountGroup ag: ledger.get_accountGroups ().values ()) {
            int groupNum = ag.get_number ();
            if (groupNum < from || groupNum > to) continue;
            for (Account k: ag.get_accounts ().values ()) {
                summe = summe.add (Checker.saldiere (k));
            }
            if (groupNum == equityAgNum) {
                summe = summe.subtract (addSaldi_EK ());
            }
        } // for ag
        return summe;
    } // add_from_to

    /**
     * Negated sum of the balances of all accounts in class e, k, en and kn groups. Balances of
     * -5000 and 3000 give 5000 - 3000 = 2000.
     */
    BigDecimal addSaldi_EK ()
    {
        BigDecimal summe = BigDecimal.ZERO;
        for (AccountGroup ag: ledger.get_accountGroups ().values ()) {
            AccountClass klasse = normalizeClass (ag.get_klasse ());
            if (klasse != AccountClass.e && klasse != AccountClass.k) continue;
            for (Account k: ag.get_accounts ().values ()) {
                summe = summe.subtract (Checker.saldiere (k));
            }
        }
        return summe;
    }

    /**
     * Writes one \INV line for each asset that has an active account, a nonzero rest value and a
     * known depreciation name. The fields are ident, escaped title, purchase date, purchase price,
     * account number, escaped depreciation name and current value. collect_depCodes must have run
     * on this object, otherwise depModeNames is empty and every asset is skipped.
     */
    protected void tex_inventar (Writer tw) throws IOException
    {
        for (Asset a: ledger.get_assets ().values ()) {
            if (a.get_activeAccount () == null) continue;
            BigDecimal accountValue = Checker.saldiere (a.get_bookings (), a.get_activeAccount ());
            if (isZero (accountValue)) continue;
            Booking b = a.get_bookings ().get (0);
            GregorianCalendar buDa = b.get_date ();
            BigDecimal amount = b.get_leftAccounts ().get (a.get_activeAccount ()).get_amount ();
            String buDaS = String.format (Main.format_calendaric, buDa);
            String deprMode = a.get_deprec_mode ();
            String deprName = this.depModeNames.get (deprMode);
            if (deprName == null) continue;
            tw.write (String.format ("\\INV{%s}{%s}{%s}{%s}{%s}{%s}{%s}\n",
                    a.get_ident (), texEscape (a.get_title ()), buDaS, formatMoney (amount),
                    a.get_activeAccount ().get_numberCode (), texEscape (deprName),
                    formatMoney (accountValue)));
        }
    }

    /** call only after Checker has run
     * (veteran only)
     */
    public static final int asset_get_purchase_booking_number (Asset a)
    {
        // The first booking of an asset is taken as its purchase.
        return a.get_bookings ().get (0).get_number ();
    }

    /** call only after Checker has run
     * (veteran only)
     */
    public static final BigDecimal asset_get_purchase_price (Asset a)
    {
        // Purchase price is the amount with which the active account appears on the left side of
        // the first booking.
        Booking b = a.get_bookings ().get (0);
        BPart pa = b.get_leftAccounts ().get (a.get_activeAccount ());
        return pa.get_amount ();
    }

    /** call only after Checker has run
     * (veteran only)
     */
    public static final GregorianCalendar asset_get_purchase_date (Asset a)
    {
        return a.get_bookings ().get (0).get_date ();
    }
 
    /** call only after Checker has run
     * (veteran only)
     */
    public static final BigDecimal asset_get_rest_value (Asset a)
    {
        // Includes automatic depreciation, because makeAutoDepreciation appends its bookings to
        // the asset.
        return Checker.saldiere (a.get_bookings (), a.get_activeAccount ());
    }

    /*-----------------------------------------------------------------------------
    SALDENVORTRÄGE
    -----------------------------------------------------------------------------*/
    protected void writeCarryFile (File file_vortrag)
    {
        // Opens a flushing writer on the carry file and, if it cannot be opened, reports an error
        // and returns. Carry moves use "group/account" for the carry account: group 90 and account
        // 9000 give "90/9000". They are dated on the first day of the following business year, and
        // the run is framed by log start and end messages.
        final String yearCode = ledger.get_businessYear ().yearCode_human (),
                     yearCodeNext = ledger.get_businessYear ().follower ().yearCode_human ();
        msg.receive (SimpleMessage.logStart ("write out accounts to file %s", file_vortrag));

        PrintWriter_flushing newbook_writer = null;
        try {
            newbook_writer = new PrintWriter_flushing (new PrintStream (file_vortrag));
        } catch (FileNotFoundException e2) {
            msg.receive (SimpleMessage.error ("could not open output file for carry bookings"));
            return;
        }
        write_saldenvortraege (newbook_writer,
                               String.format("%d/%d", carry_ag_num (), Main.const_accountnum_carry),
                               yearCode, yearCodeNext,
                               String.format (Main.format_calendaric,
                                              ledger.get_businessYear ().follower ().getFirstDay ()));
        newbook_writer.close ();

        msg.receive (SimpleMessage.logEnd ("write out accounts"));
    }

    protected void closeVolatileAccounts () {
        final String yearCode = ledger.get_businessYear ().yearCode_human (),
                     yearCodeNext = ledger.get_businessYear ().follower ().yearCode_human ();
        // Closing bookings start after every existing booking, including automatic depreciation,
        // and the first one is recorded as the ledger's first carry booking.
        nextBookingNumber = findHighestBookingNumber (ledger)+1;
        ledger.set_firstCarryBooking (nextBookingNumber);
        final GregorianCalendar dateLastDay = ledger.get_businessYear ().getLastDay ();

        String mitteilung = makeVoucherAutoClosing ();
        int equityAgNum = TypedNode.asInt (ledger.get_accountPlan ().getElem_1_equity ());
        Account kontoEquity = ledger.get_accountGroups ().get (equityAgNum).get_accounts ().get (Main.const_accountnum_equity);
        String bookTextClose_E = main.translate ("autoclosequ_E %s", yearCode);
        String bookTextClose_K = main.translate ("autoclosequ_K %s", yearCode);

        // Groups are matched on the normalized class, so kn and en groups are closed together with
        // k and e groups.
        for (AccountGroup ag: ledger.get_accountGroups ().values ()) {
            AccountClass klasse = normalizeClass (ag.get_klasse ());
            if (klasse == AccountClass.e)
                close_ertrag_accounts (ag, dateLastDay, bookTextClose_E, mitteilung, kontoEquity);
            else if (klasse == AccountClass.k)
                close_aufwand_accounts (ag, dateLastDay, bookTextClose_K, mitteilung, kontoEquity);
        } // schliesse Konten in Equity
    }

    /**
     * Closes each account of the group into equity with the negated balance: a balance of -5000
     * debits the account 5000 and credits equity, bringing the account to zero. A positive balance
     * is reported as an error but is still closed.
     */
    void close_ertrag_accounts (AccountGroup ag, GregorianCalendar dateLastDay,
                    String text, String mitteilung, Account kontoEquity)
    {
        for (Account k: ag.get_accounts ().values ()) {
            BigDecimal saldo = Checker.saldiere (k);
            if (saldo.compareTo (BigDecimal.ZERO) > 0) {
                msg.receive (SimpleMessage.error ((Location)null, "ertragsKontoHabenDominiert",
                        Catalog.noTranslate (k.get_numberCode ()), saldo));
            }
            close_account (k, kontoEquity, BigDecimal.ZERO.subtract (saldo),
                    dateLastDay, text, mitteilung);
        }
    }

    /**
     * Debits equity and credits the account with its balance: 3000 closes the account to zero. A
     * negative balance is reported but is still closed.
     */
    void close_aufwand_accounts (AccountGroup ag, GregorianCalendar dateLastDay,
                    String text, String mitteilung, Account kontoEquity)
    {
        for (Account k: ag.get_accounts ().values ()) {
            BigDecimal saldo = Checker.saldiere (k);
            if (saldo.compareTo (BigDecimal.ZERO) < 0) {
                msg.receive (SimpleMessage.error ((Location)null, "aufwandsKontoSollDominiert",
                        Catalog.noTranslate (k.get_numberCode ()), saldo));
            }
            close_account (kontoEquity, k, saldo, dateLastDay, text, mitteilung);
        }
    }

    /**
     * The account passed as "to" goes on the left side and "from" on the right. A zero amount
     * creates nothing. The booking is added to the ledger and to both accounts' moves, but it is
     * not written to any file.
     */
    void close_account (Account to, Account from,
            BigDecimal amountPositive, GregorianCalendar dateLastDay,
            String bookTextClose, String mitteilung)
    {
        if (isZero (amountPositive)) return;
        Booking b = new Booking (null, nextBookingNumber++, dateLastDay,
                bookTextClose, mitteilung);
        BPart pFrom = new BPart (null, true, to, amountPositive);
        BPart pTo = new BPart (null, false, from, amountPositive);
        b.get_leftAccounts ().put (to, pFrom);
        b.get_rightAccounts ().put (from, pTo);
        to.get_moves ().add (b);
        from.get_moves ().add (b);
        ledger.get_bookings ().put (b.get_number (), b);
    }

    /**
     * Writes the carry file: the generation comment, header, next business year and a comment
     * line, then one carry move per account of class a and p groups, then the assets, and finally
     * "#eof".
     */
    void write_saldenvortraege (PrintWriter_flushing writer,
                    String veteranCarryNum,
                    String yearCode, String yearCodeNext,
                    String yearFirstDay)
    {
        String bookTextAssetSum = main.translate ("assetSumDeprText", yearCode);
        String voucherText_1 = main.translate ("auto_asset1");
        String voucherText_2 = main.translate ("auto_asset2");
        String voucher = makeVoucherAutoClosing ();
        writer.println (generationComment_d2d);
        writer.println (Main.const_header_carryfile);

        writer.println ("  #businessYear " + yearCodeNext);
        writer.println ("");
        writer.println ("// "+main.translate("vortragsKommentar %s", yearCode));
        writer.println ("");

        // Aktiv- und Passivkonten
        for (AccountGroup ag: ledger.get_accountGroups ().values ()) {
            final AccountClass klasse = ag.get_klasse ();
            if (klasse == AccountClass.a) {
                // Groups present as keys in active_2_deprec get no per-account carry here; assets
                // are written by the separate loop below.
                if (ledger.get_active_2_deprec ().containsKey (ag)) continue; // AfA...
                // General movables -> next year
                for (Account k: ag.get_accounts ().values ()) {
                    write_account_carry (writer, veteranCarryNum, k, true,
                                         main.translate("autocarry active %s", k.get_qualifiedTitle ()),
                                         voucher, yearFirstDay);
                }
            } else if (klasse == AccountClass.p) {
                for (Account k: ag.get_accounts ().values ()) {
                    write_account_carry (writer, veteranCarryNum, k, false,
                                         main.translate("autocarry passive %s", k.get_qualifiedTitle ()),
                                         voucher, yearFirstDay);
                }
            }
        }

        // Assets
        for (Asset a: ledger.get_assets ().values ()) {
            write_asset_carry (writer, veteranCarryNum, a, yearFirstDay, voucherText_1,
                               voucherText_2, bookTextAssetSum);
        }
        writer.println ("");
        writer.println ("#eof");
    }

    /**
     * A zero balance writes nothing. A positive balance moves from the account to the carry
     * account. A negative one is negated and the sides swap, so -250.00 is written as "#from
     * 90/9000 #eur 250.00 #to" followed by the account.
     */
    void write_account_carry (PrintWriter_flushing writer, String veteranCarryNum,
                                Account k, boolean active,
                                String text, String mitteilung, String yearBegDay)
    {
        BigDecimal saldo = Checker.saldiere (k);
        boolean sollseite = true;
        int cmp = saldo.compareTo (BigDecimal.ZERO);
        if (cmp == 0) return;
        if (cmp < 0) {
            saldo = BigDecimal.ZERO.subtract (saldo);
            sollseite = false;
        }
        String cteFrom = (sollseite)? k.get_numberCode () : veteranCarryNum;
        String cteTo = (sollseite)? veteranCarryNum : k.get_numberCode ();
        
        write_1_move (writer, nextBookingNumber++, yearBegDay, text, mitteilung, null,
                        cteFrom, cteTo, saldo);
        writer.println ();
    }

    /**
     * Writes two moves for an asset with an active account and a nonzero rest value. The first,
     * dated on the original purchase day with the original text, carries the full purchase price.
     * The second, at year start, returns the accumulated depreciation to the carry account. For
     * example, price 1200 and rest value 800 give 1200 and then 400, a net of 800.
     */
    void write_asset_carry (PrintWriter_flushing writer, String veteranCarryNum,
                            Asset a, String yearBegDay,
                            String mitteilung1, String mitteilung2,
                            String bookTextAssetSum)
    {
        Account activeAccount = a.get_activeAccount ();
        if (activeAccount == null) return;
        BigDecimal amount_originally_paid = asset_get_purchase_price (a);
        GregorianCalendar date_of_purchase = asset_get_purchase_date (a);
        BigDecimal accountValue = asset_get_rest_value (a);
        if (isZero (accountValue)) return;

        // mitteilung1 is a format string that receives the purchase booking number; mitteilung2 is
        // used as it is.
        String mitteilung = String.format (mitteilung1, asset_get_purchase_booking_number (a));

        write_1_move (writer, nextBookingNumber++, String.format (Main.format_calendaric, date_of_purchase),
                    a.get_bookings ().get (0).get_text (), mitteilung, null,
                    activeAccount.get_numberCode (), veteranCarryNum, amount_originally_paid);
        writer.println ("      #newAsset " + a.get_title ());
        writer.println ("      #OLDLABEL  "+ a.get_ident ()
                    +" #deprec_mode "+a.get_deprec_mode ());
        if (a.get_prodcomCode () != null)
            writer.println ("      #prodcom_code "+a.get_prodcomCode ());
        writer.println ();

        // Accumulated depreciation is the purchase price minus the rest value; when it is zero,
        // only the purchase move is written.
        BigDecimal abschreibungsSumme = amount_originally_paid.subtract (accountValue);
        if (isZero (abschreibungsSumme)) return;
        
        write_1_move (writer, nextBookingNumber++, yearBegDay, bookTextAssetSum, mitteilung2, null, 
                    veteranCarryNum, activeAccount.get_numberCode (), abschreibungsSumme);
        writer.println ("      #refAsset " + a.get_ident ());
        writer.println ();
    } // write_asset_carry()

    /** 
     * Schreibt eine einzelne Buchung im Quellformat.
     */
    private static void write_1_move (PrintWriter writer, final int bookingNumber,
            final String date, final String text, final String mitteilung, final String comment,
            final String cteFrom, final String cteTo, final BigDecimal amount) {
        // Every argument except the comment is required, and a null one raises an Error that wraps
        // IllegalArgumentException.
        if (date==null ||
            text==null ||
            mitteilung==null ||
            cteFrom==null ||
            cteTo==null ||
            amount==null) throw new Error(new IllegalArgumentException());
        
        // The order of output lines is move number, date with text, voucher, optional comment, and
        // then the from, amount and to line.
        writer.println ("#move "+bookingNumber);
        writer.println ("#date " + date + " #text " + text);
        writer.println ("      #voucher " + mitteilung);
        if (comment!=null) writer.println ("      #comment " + comment);
        // Locale.ROOT keeps a decimal point regardless of the default locale. %.2f rounds a
        // BigDecimal half-up, so 12.345 prints as 12.35.
        writer.println (String.format (java.util.Locale.ROOT, "      #from %s  #eur %.2f  #to %s #rest ",
                cteFrom, amount, cteTo));
        return;
    }

}
