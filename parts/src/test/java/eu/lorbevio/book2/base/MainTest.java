package eu.lorbevio.book2.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.stream.Stream;

import eu.lorbevio.book2.book.Ledger;
import eu.lorbevio.book2.xml.DTD;
import eu.lorbevio.book2.xml.Document_accountPlan;
import eu.lorbevio.book2.xml.Element_accountPlan;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.util2.SAXEventStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;

/**
 * book2 run from its start on the business year 24 of the sample directory "sandsack": an account
 * plan, the carry-over from 23 and twelve bookings, two of them depreciable assets.
 */
class MainTest
{
  @TempDir
  Path dir;

  static Locale locale;

  /** The messages are checked in English (book2 takes the language of the default locale). */
  @BeforeAll
  static void english()
  {
    locale = Locale.getDefault();
    Locale.setDefault(Locale.ENGLISH);
  }

  @AfterAll
  static void restore()
  {
    Locale.setDefault(locale);
  }

  /** The exit status the run asked for, -1 for none. */
  int status = -1;

  private Path sample() throws IOException, URISyntaxException
  {
    Path from = Path.of(MainTest.class.getResource("sandsack/config").toURI()).getParent();
    try (Stream<Path> files = Files.list(from)) {
      for (Path f : (Iterable<Path>) files::iterator)
        Files.copy(f, dir.resolve(f.getFileName()));
    }
    return dir;
  }

  /** Runs book2 on the directory and returns what it reported. */
  private String run(String... args)
  {
    PrintStream err = System.err;
    ByteArrayOutputStream report = new ByteArrayOutputStream();
    System.setErr(new PrintStream(report, true, StandardCharsets.UTF_8));
    try {
      new Main() {
        @Override
        protected void exit(int s) { status = s; }
      }.non_static_main(args);
    }
    finally {
      System.setErr(err);
    }
    return report.toString(StandardCharsets.UTF_8);
  }

  private static String money(String amount)
  {
    return String.format(Main.format_standard_money, new BigDecimal(amount));
  }

  @Test
  void businessYearIsBalancedAndCarried() throws Exception
  {
    String report = run("-D", sample().toString(), "-Y", "24", "-C");
    assertFalse(report.contains("error"), report);
    assertEquals(-1, status);
    String balance = Files.readString(dir.resolve("balance_24.tex"));
    // assets: bank 31260, laptop 3600-1000, server 6000-600; liabilities: capital 25000,
    // equity 2000 + profit 5260, loan 7000
    assertTrue(balance.contains("& Anlage- und Umlaufvermoegen & " + money("39260") + " &"), balance);
    assertTrue(balance.contains("& Eigenkapital & " + money("32260") + " &"), balance);
    assertTrue(balance.contains("& Verbindlichkeiten & " + money("7000") + " &"), balance);
    assertEquals(2, balance.split("&&&&" + money("39260") + "&EUR", -1).length - 1, balance);
    assertTrue(balance.contains("& Umsatzerloese & " + money("9500")), balance);
    assertTrue(balance.contains("& Aufwand & " + money("4240")), balance);
    assertTrue(balance.contains(money("5260") + " & EUR"), balance);
    String depreciations = Files.readString(dir.resolve("depreciation_24.txt"));
    assertTrue(depreciations.contains("#from 31/1  #eur 1000.00  #to 2/1"), depreciations);
    assertTrue(depreciations.contains("#from 31/2  #eur 600.00  #to 2/2"), depreciations);
    String opening = Files.readString(dir.resolve("opening_25.txt"));
    assertTrue(opening.contains("#from 1/1  #eur 31260.00  #to 90/1"), opening);
    assertTrue(opening.contains("#from 90/1  #eur 7260.00  #to 11/1"), opening);
  }

  /** The opening file that closing 24 writes (in the compact form "#move 25", "#date 01.01.2025",
   *  "#from 1/1  #eur 31260.00") is read back as the opening of 25. */
  @Test
  void closedYearOpensTheNext() throws Exception
  {
    run("-D", sample().toString(), "-Y", "24", "-C");
    String report = run("-D", dir.toString(), "-Y", "25", "-C");
    assertFalse(report.contains("error"), report);
    assertEquals(-1, status);
    String balance = Files.readString(dir.resolve("balance_25.tex"));
    // bank 31260 - rent 200; laptop 2600 - 1200, server 5400 - 1200; equity 7260 - 2600
    assertTrue(balance.contains("& Anlage- und Umlaufvermoegen & " + money("36660") + " &"), balance);
    assertTrue(balance.contains("& Equity end of last year & " + money("7260")), balance);
    assertTrue(balance.contains("& Equity end of this year & " + money("4660")), balance);
  }

  /** A bookings file without a move leaves the carried assets to the automatic depreciation. */
  @Test
  void bookingsFileWithoutMoveDepreciatesCarriedAssets() throws Exception
  {
    run("-D", sample().toString(), "-Y", "24", "-C");
    Files.writeString(dir.resolve("bookings_25.txt"), "#d2d 2.0 text using eu_lorbevio_booking : ledger\n#businessYear 25\n");
    String report = run("-D", dir.toString(), "-Y", "25", "-C");
    assertEquals(-1, status, report);
    // server 6000 over 60 months: 1200 for 12 months
    assertTrue(Files.readString(dir.resolve("depreciation_25.txt")).contains("#from 31/2  #eur 1200.00  #to 2/2"), report);
    String balance = Files.readString(dir.resolve("balance_25.tex"));
    // bank 31260; laptop 2600 - 1200, server 5400 - 1200; equity 7260 - 2400, loan 7000
    assertTrue(balance.contains("& Anlage- und Umlaufvermoegen & " + money("36860") + " &"), balance);
    assertTrue(balance.contains("& Eigenkapital & " + money("29860") + " &"), balance);
  }

  /** Under the German locale the openings keep the decimal point that the next year reads. */
  @Test
  void germanLocaleClosesTwoYears() throws Exception
  {
    run("-D", sample().toString(), "-Y", "24", "-C");
    Locale.setDefault(Locale.GERMANY);
    try {
      run("-D", dir.toString(), "-Y", "25", "-C");
      String report = run("-D", dir.toString(), "-Y", "26", "-C");
      assertEquals(-1, status, report);
      // 36660 of 25 less the depreciations of 26: laptop 1200, server 1200
      String balance = Files.readString(dir.resolve("balance_26.tex"));
      assertTrue(balance.contains("& Anlage- und Umlaufvermoegen & " + money("34260") + " &"), balance);
    }
    finally {
      Locale.setDefault(Locale.ENGLISH);
    }
  }

  /** A ledger template that begins with '%' is instantiated with the year. */
  @Test
  void ledgerTemplateMayBeginWithPercent() throws Exception
  {
    Files.move(sample().resolve("bookings_24.txt"), dir.resolve("24_journal.txt"));
    Path config = dir.resolve("config");
    Files.writeString(config, Files.readString(config).replace("bookings_%02d.txt", "%02d_journal.txt"));
    run("-D", dir.toString(), "-Y", "24", "-C");
    assertTrue(Files.readString(dir.resolve("balance_24.tex")).contains("& Anlage- und Umlaufvermoegen & " + money("39260") + " &"));
  }

  /** TeX special characters in texts are escaped, so the amounts stay in their columns. */
  @Test
  void texSpecialCharactersAreEscaped() throws Exception
  {
    Path config = sample().resolve("config");
    Files.writeString(config, Files.readString(config).replace("#text Anlage- und Umlaufvermoegen", "#text Kasse & Einrichtung")
        .replace("#text Aufwand", "#text Wareneinsatz 7% & AfA"));
    run("-D", dir.toString(), "-Y", "24", "-C");
    String balance = Files.readString(dir.resolve("balance_24.tex"));
    assertTrue(balance.contains("& Kasse \\& Einrichtung & " + money("39260") + " &"), balance);
    assertTrue(balance.contains("& Wareneinsatz 7\\% \\& AfA & " + money("4240") + " &"), balance);
    assertEquals("\\$\\#\\_\\{\\}", Evaluate.texEscape("$#_{}"));
  }

  @Test
  void faultsAreReportedWithTheirPlace() throws Exception
  {
    Path bookings = sample().resolve("bookings_24.txt");
    String text = Files.readString(bookings);
    // booking 15 to a group the plan does not have (line 58); booking 13 with its income
    // account on the debit side
    Files.writeString(bookings, text.replace("#framework 30 #sub 2 #eur 90.00", "#framework 35 #sub 2 #eur 90.00"));
    String report = run("-D", dir.toString(), "-Y", "24", "-C");
    assertTrue(report.contains("bookings_24.txt:58:8-58:21: Booking 15: Account group 35 not in account plan."), report);
    assertEquals(1, status);
    assertFalse(Files.exists(dir.resolve("opening_25.txt")));

    Files.writeString(bookings, text.replace("#from #accountCode #framework 1 #sub 1 #eur 3000.00\n"
        + "  #to #accountCode #framework 20 #sub 1 #rest", "#from #accountCode #framework 20 #sub 1 #eur 3000.00\n"
        + "  #to #accountCode #framework 1 #sub 1 #rest"));
    status = -1;
    report = run("-D", dir.toString(), "-Y", "24");
    assertTrue(report.contains(": An \"E\" account 20/1 is not allowed on the left side of the (non-correction) booking 13"), report);
    assertEquals(1, status);

    Files.delete(dir.resolve("config"));
    status = -1;
    report = run("-D", dir.toString(), "-Y", "24");
    assertTrue(report.contains("no file config \"config\""), report);
    assertEquals(1, status);
  }

  /** Numbers that are no amount of cents, no integer code or no month are reported, not thrown. */
  @Test
  void badNumbersAreReported() throws Exception
  {
    Path bookings = sample().resolve("bookings_24.txt"), plan = dir.resolve("plan.txt"), config = dir.resolve("config");
    String text = Files.readString(bookings), planText = Files.readString(plan);
    Files.writeString(bookings, text.replace("#eur 90.00", "#eur 90.005"));
    String report = run("-D", dir.toString(), "-Y", "24");
    assertTrue(report.contains("bookings_24.txt:58:47: Booking 15: Amount format error: 90.005"), report);
    assertEquals(1, status);
    Files.writeString(bookings, text);
    for (String role : new String[] { "equity 11", "carry 90" }) {
      Files.writeString(plan, planText.replace(role, role.replaceAll("[0-9]+", "x")));
      status = -1;
      report = run("-D", dir.toString(), "-Y", "24");
      assertTrue(report.contains("Element " + role.split(" ")[0] + " must contain integer value"), report);
      assertEquals(1, status);
    }
    Files.writeString(plan, planText);
    Files.writeString(config, Files.readString(config).replace("#first_month 1", "#first_month 13"));
    report = run("-D", dir.toString(), "-Y", "24");
    assertTrue(report.contains("number of \"first_month\" = 13 in config file not in range 1..12"), report);
  }

  /** A balance that fails (an asset of an undefined depreciation mode) carries nothing over; the
   *  inventory still lists the other assets. */
  @Test
  void failedBalanceIsNotCarried() throws Exception
  {
    Path bookings = sample().resolve("bookings_24.txt");
    Files.writeString(bookings, Files.readString(bookings).replace("#deprec_mode lin60", "#deprec_mode lin99"));
    String report = run("-D", dir.toString(), "-Y", "24", "-C");
    assertTrue(report.contains("Undefined deprecation mode \"lin99\" for asset 24-12"), report);
    assertEquals(1, status);
    assertFalse(Files.exists(dir.resolve("opening_25.txt")));
    assertTrue(Files.readString(dir.resolve("balance_24.tex")).contains("\\INV{24-7}{Laptop}"), report);
  }

  /** A correction booking turns the sides of income and cost accounts round: a hint names them. */
  @Test
  void correctionNamesAccountsOnTurnedSides() throws Exception
  {
    Path bookings = sample().resolve("bookings_24.txt");
    Files.writeString(bookings, Files.readString(bookings) + "\n#move 17 #date 21.12.2024 #text Gutschrift #voucher R4"
        + " #CORR 13 #comment zu viel\n  #from 30/1 #eur 100.00 #to 20/1 #eur 100.00\n");
    String report = run("-D", dir.toString(), "-Y", "24");
    assertTrue(report.contains("\"E\" account 20/1 appears on right side of correction booking 17"), report);
    assertTrue(report.contains("\"K\" account 30/1 appears on left side of correction booking 17"), report);
  }

  Ledger ledger;

  /** Chooses the example as its menu item does, then loads its year as Reload File does. */
  private String choose(String example)
  {
    Main main = new Main() {{ optionsModel = new Options(); }};
    PrintStream err = System.err;
    ByteArrayOutputStream report = new ByteArrayOutputStream();
    System.setErr(new PrintStream(report, true, StandardCharsets.UTF_8));
    try {
      main.chooseExample(example);
      main.loadLedger();
    }
    finally {
      System.setErr(err);
    }
    ledger = main.get_ledger();
    return report.toString(StandardCharsets.UTF_8);
  }

  /** Examples ▸ sandsack 09 and 10 fetch the examples (the stand-in archive that the build packs)
   *  into the home and read the years 09/10 and 10/11, which opens with the closing of 09/10. */
  @Test
  void examplesAreFetchedAndRead() throws Exception
  {
    String home = System.getProperty("user.home");
    System.setProperty("user.home", dir.toString());
    try {
      System.setProperty(Main.PROPERTY_DEnS_download_position, dir.resolve("none.jar").toUri().toString());
      String report = choose("sandsack 09");
      assertTrue(report.contains("error: The examples could not be fetched from file:"), report);
      assertFalse(Files.exists(dir.resolve("lorbevio_booking_DEnS")));

      System.setProperty(Main.PROPERTY_DEnS_download_position, Path.of("target", "booking_DES.jar").toUri().toString());
      report = choose("sandsack 09");
      assertFalse(report.contains("error"), report);
      assertEquals("09/10", ledger.get_businessYear().yearCode_human());
      assertEquals(5, ledger.get_bookings().size());
      // bank: founding 25000, laptop -3600, consulting +4000, rent -1200, paper -300
      assertEquals(new BigDecimal("23900.00"), Checker.saldiere(ledger.get_accountGroups().get(1).get_accounts().get(1)));

      report = choose("sandsack 10");
      assertFalse(report.contains("error"), report);
      assertEquals("10/11", ledger.get_businessYear().yearCode_human());
      // 23900 carried over, training +2500, rent -1200, paper -200
      assertEquals(new BigDecimal("25000.00"), Checker.saldiere(ledger.get_accountGroups().get(1).get_accounts().get(1)));
    }
    finally {
      System.setProperty("user.home", home);
      System.clearProperty(Main.PROPERTY_DEnS_download_position);
    }
  }

  @Test
  void accountPlanKeepsItsCurrenciesInTheEncodedForm() throws Exception
  {
    String xml = "<accountPlan currency='CHF'><frameName>S</frameName><depreciation_min>31</depreciation_min>"
        + "<depreciation_max>31</depreciation_max><founding>10</founding><equity>11</equity><carry>90</carry>"
        + "<depreciation><deprec_key>lin36</deprec_key><codeAt>lin36</codeAt></depreciation>"
        + "<accountGroup currency='USD'><num>1</num><title>Bank</title><class>a</class>"
        + "<account><num>1</num><title>Girokonto</title></account></accountGroup></accountPlan>";
    Document_accountPlan plan = DTD.dtd.createDocument_accountPlan(
        SAXEventStream.read(new InputSource(new StringReader(xml)), new XMLDocumentIdentifier(null, "plan")));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    plan.encode(new EncodingOutputStream(bytes), null);
    Element_accountPlan decoded =
        DTD.dtd.createDocument_accountPlan(new ByteArrayInputStream(bytes.toByteArray()), null).getDocumentElement();
    assertEquals("CHF", decoded.readAttr_currency().getValue());
    assertEquals("USD", decoded.getElem_1_accountGroup(0).readAttr_currency().getValue());
  }
}
