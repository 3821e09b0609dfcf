/*
 * Drives a bookkeeping program that runs both as a window and as a batch job. It reads a
 * directory's config file, account plan, optional opening ("carry") file and optional bookings
 * file for one business year, and reduces them into a Ledger that is then checked. From that
 * ledger it can write a balance report and close the year, which writes the next year's opening
 * file. The shared ledger field and the message counter's critical count gate every step. Steps
 * run in a fixed order, load, then balance, then close; the two menu items' enabled states enforce
 * that order in the window.
 */
package eu.lorbevio.book2.base;

import eu.lorbevio.book2.book.Account;
import eu.lorbevio.book2.book.Ledger;
import eu.lorbevio.book2.infra.BusinessYear;
import eu.lorbevio.book2.xml.DTD;
import eu.lorbevio.book2.xml.Document_accountPlan;
import eu.lorbevio.book2.xml.Document_configuration;
import eu.lorbevio.book2.xml.Document_ledger;
import eu.lorbevio.book2.xml.Element_birilis;
import eu.lorbevio.book2.xml.Element_first_month;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.d2d2.base.ModuleRegistry;
import eu.lorbevio.tools.d2d2.base.Tasks;
import eu.lorbevio.tools.d2d2.base.Text2Udom;
import eu.lorbevio.tools.installer.DocumentedDistribution2;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

// ###############################################
public class Main extends DocumentedDistribution2<Options,GeneratedGui> {
  
  // -------------------------------
  
  @Override
  protected void addUserMenuItems() {
    // Casts the first component of the menu bar to a JMenu, so the inherited frame must put a menu
    // at that position.
    JMenu menu = (JMenu) getJMenuBar().getComponents()[0];
    makeMuli(menuitem_writebalance = new JMenuItem("xx"), "_MN_writeBalance");
    menu.add(menuitem_writebalance);
    menuitem_writebalance.addActionListener(event -> userRequestsWriteBalance());
    // Stays disabled until a ledger without errors is loaded; loadLedger and startBrowsing enable
    // it.
    menuitem_writebalance.setEnabled(false);
    makeMuli(menuitem_closeyear = new JMenuItem("xx"), "_MN_writeCarry");
    menu.add(menuitem_closeyear);
    menuitem_closeyear.addActionListener(event -> userRequestsCloseYear());
    // Enabled only after a successful balance write in userRequestsWriteBalance.
    menuitem_closeyear.setEnabled(false);      
  }

  // -------------------------------

  @Override
  protected void selectExampleOptions(String exampleName) {
  // getCanonicalPath may throw IOException; it is rethrown as an AssertionError rather than
  // reported to the user.
  try {
    // Both example names resolve to the same example directory and differ only in the
    // business-year code that loadLedger later passes to BusinessYear.init.
    if (exampleName.equals("sandsack 09")) {
      optionsModel.value_directory_0 =
        new File(new File(DEnS_dir,"examples"), "sandsackGmbH").getCanonicalPath();
      optionsModel.value_businessYear_0 = "09_10";
    } 
    else if(exampleName.equals("sandsack 10")) {
      optionsModel.value_directory_0 =
        new File(new File(DEnS_dir,"examples"), "sandsackGmbH").getCanonicalPath();
      optionsModel.value_businessYear_0 = "10_11";
    }
    else {
      // Only the two names listed in examplesShortNames are expected here.
      assert false;
    }
  }
  catch(IOException e) {
    throw new AssertionError("May not happen", e);
  }
  }

  // -------------------------------

  @Override
  protected void addUserPagesToTabbedPane() {
    // empty here
  }

  // -------------------------------
  
  public Ledger get_ledger() { return ledger; }

  // -------------------------------

  public String get_genComment() { return generationComment.toString(80); }

  // -------------------------------

  public Options options() { return optionsModel; }

  // -------------------------------

  public void add_tab(Component component, String title) {
    // Inserts at index 1, which matches executeBatchOperation removing tabs at index 1 while
    // keeping the tab at index 0.
    addMuli_jTabbedPane(component,title,1);
  }

  // ---------------------------------------
  // ---------------------------------------
  
  protected final String[] pathToFormatDefs = {
    "RES_eu.lorbevio.book2.xml.Element",
  };

  // ---------------------------------------

  private ModuleRegistry modreg;

  // ---------------------------------------
  // ---------------------------------------

  public static final String
      FILENAME_config = "config";

  /**
   * Module name that const_header_carryfile embeds in the header line of written carry files.
   */
  public static final String const_modulename_alldefs = "eu_lorbevio_booking";

  // ---------------------------------------

  private @Opt Ledger ledger;
  
  // ---------------------------------------

  @Opt
  private <E extends TypedElement<?,?> & TypedElement.PCDataContainer>
  File getFile(E element,
    BusinessYear for_year, File folder, String hint, 
    boolean opt) {
    // Resolves a configured file name against a folder. On failure it reports an error and returns
    // null, so callers rely on the critical-count check that follows rather than on a null test.
    String name = TypedNode.asTrimmedString(element);
    if (name==null) {
      msgXML.receive(
        SimpleMessage.error(element.getLocation(),
          "string value from config file indicating %s file is empty", hint));
      return null;
    }
    // A '%' anywhere triggers template instantiation with the business year;
    // the result is taken relative to the given folder.
    if (name.indexOf("%")>=0) {
      name = for_year.instantiateStringTemplate(name);
    }
    File file = new File(folder, name);
    // When opt is true the File is returned even if it does not exist, so callers must test
    // exists() themselves, as loadLedger does for the bookings and opening files.
    if (opt || file.exists()) {
      return file;
    }
    msgXML.receive(
      SimpleMessage.error(element.getLocation(),
        "file with name %s for use as %s not found", name, hint));
    return null;
  }
  
  // ---------------------------------------

  protected void print_d2d_tdom_exception(Throwable origin, File file) {
    // Walks the whole cause chain and appends each throwable's toString and message, so a nested
    // parse failure shows every level in one error without a location.
    String s = "";
    Throwable e = origin;
    while (e!=null) {
      s = s + e.toString() + " ";
      if (e.getMessage()!=null) s = s + e.getMessage() + "  ";
      e = e.getCause();
    }
    msgXML.receive(
      SimpleMessage.error((Location)null,
        "when parsing d2d input file %s: %s",
        String.valueOf(file), s));
  }
  
  // ---------------------------------------

  protected @Opt Element_birilis find_current_birili(
    Element_birilis[] birilis,
    BusinessYear for_year) {
    // Picks the entry whose parsed year is the latest one not after the business year's start
    // year. For example, entries for 2007, 2009 and 2011 with start year 2010 keep 2007, then
    // 2009, and skip 2011, so 2009 is returned.
    int for_y = for_year.getStartYear();
    // find the birii that is earlier than or in the for_year
    // but as late as possible.
    Element_birilis found = null;
    @Opt Integer found_y = null;
    for (Element_birilis birili : birilis) {
      @Opt Integer y = 
        for_year.parseYearIndication(
          birili.getElem_1_businessYear().getPCData());
      // A single unparseable year aborts the whole search with null, even if other entries would
      // match.
      if (y==null) {
        msgXML.receive(
          SimpleMessage.error(birili.getLocation(),
            "biriliYearError"));
        return null;
      }
      if (y <= for_y) {
        // Because the test uses <=, among entries with the same year the later one in array order
        // wins.
        if ((found_y == null) || (found_y.intValue() <= y.intValue())) {
          found_y = y;
          found = birili;
        }
      }
    }
    // No entry at or before the start year: an error carrying the start year is reported and null
    // is returned.
    if (found == null) {
      msgXML.receive(
        SimpleMessage.error(ledger.get_config().getLocation(),
            "biriliNotFound", for_y));
    }
    return found;
  }

  // ---------------------------------------
  // ---------------------------------------

  public static final String
      const_header_carryfile = 
          String.format("#d2d 2.0 text using %s  : ledger", const_modulename_alldefs);
  
  // ---------------------------------------

  public static final String
      texLeadIn = ">>>>";

  // ---------------------------------------

  public static final String
      prefix_kt_reference_in_title = "KT";
  
  // ---------------------------------------

  public final static BigDecimal
      const_minimal_book_value = new BigDecimal("1.0");
  
  // ---------------------------------------

  public static final int const_accountnum_founding  = 1;
  public static final int const_accountnum_equity    = 1;
  /**
   * loadLedger uses this number as the key of the carry account inside the account group named by
   * the plan's carry element.
   */
  public static final int const_accountnum_carry     = 1;
  
  // ---------------------------------------

  public static final String
      format_standard_money   =  "%,.2f",
      format_calendaric   =  "%1$td.%1$tm.%1$tY";

  // ---------------------------------------

  public static final String
      STRING_assetNumberSep = "-",
      STRING_deprec_code_imm = "immediate";
  
  // ---------------------------------------
  
  protected void loadLedger(Options options) {
    // Replaces the options model first, so the directory and business year are taken from the
    // given options.
    optionsModel = options;
    loadLedger();
  }
  
  // ---------------------------------------
  
  protected void loadLedger() {
    // The absolute form of the directory is passed to reduce_accountPlan and is later read back
    // through ledger.get_directory().
    File dir = new File(optionsModel.value_directory_0);
    String dir_name = dir.getAbsolutePath();
    // One non-interactive error strategy is used for every parse in this load.
    Text2Udom.ErrorStrategy strategy = Text2Udom.non_interactive_ErrorStrategy();
    // read the configuration file
    File config_file = new File(dir, FILENAME_config);
    // A missing config leaves this.ledger unchanged. That is null when executeBatchOperation has
    // just cleared it, and executeBatchOperation tests for that null.
    if (!config_file.exists()) {
      msgXML.receive(SimpleMessage.error("no file config \"%s\"", FILENAME_config));
      return;
    }
    // parse the configuration file
    assert(modreg != null) : "modreg is set";
    @Opt Document_configuration config;
    try {
      config =
        Tasks.text2tdom(
          config_file, modreg, Document_configuration.class, DTD.dtd, msgXML,
          strategy,0);
    }
    catch (Exception e) {
      print_d2d_tdom_exception(e, config_file);
      return;  // stop here
    }
    // A null document means text2tdom has already reported its problems through msgXML.
    if (config == null) { return; } // stop here (empty or parse error)
    // validate the command line arguments
    Element_first_month first_month = config.getDocumentElement().getElem_1_first_month();
    String for_year = optionsModel.value_businessYear_0;
    @Opt Integer first_year = TypedNode.asInt(config.getDocumentElement().getElem_1_first_year());
    if (first_year == null) {
      msgXML.receive(
        SimpleMessage.error(
          config.getDocumentElement().getElem_1_first_year().getLocation(), "first year not parseable"));
    }
    // init parses the requested year code against the configured first month and reports problems
    // through msgXML. The critical-count check right after covers both this and the first-year
    // error above.
    BusinessYear businessYear = new BusinessYear().init(msgXML, first_month, for_year);
    if (msgCounter.getCriticalCount() > 0) return; // stop here
    int businessYear_start = businessYear.getStartYear();
    if (businessYear_start < first_year) {
      msgXML.receive(
        SimpleMessage.error("cmdLineYearTooLow%d%d",
          businessYear_start, first_year));
    }
    if (msgCounter.getCriticalCount() > 0) return; // stop here
    String businessYear_humanString = businessYear.yearCode_human();
    // .. is first?
    boolean is_first_year = (businessYear_start == first_year);
    // determine interpolated user-given names of files relative
    // to config file
    // .. account plan file
    File account_plan_file = getFile(
      config.getDocumentElement().getElem_1_filename_accountplan(),
      businessYear, dir,
      "account plan", false);
    // .. bookings file
    File bookings_file = getFile(
      config.getDocumentElement().getElem_1_filetemplate_ledger(),
      businessYear, dir,
      "ledger file", true // optional
        );
    // .. carry file
    File carry_file = getFile(
      config.getDocumentElement().getElem_1_filetemplate_opening(),
      businessYear, dir,
      "opening accounts", true // optional
        );
    // Any file-resolution error stops here, so the three File values below are non-null.
    if (msgCounter.getCriticalCount() > 0) return; // stop here
    // read the account file
    @Opt Document_accountPlan plan = null;
    @Opt Document_ledger carry = null;
    @Opt Document_ledger bookings = null;
    // Tracks which file is being parsed so that an exception report names it. Files after the
    // failing one are not parsed.
    File current_file = null;
    try {
      current_file = account_plan_file;
      plan = Tasks.text2tdom(account_plan_file, modreg, Document_accountPlan.class, DTD.dtd, msgXML, strategy,0);
      if (carry_file.exists()) {
        current_file = carry_file;
        carry = Tasks.text2tdom(carry_file, modreg, Document_ledger.class, DTD.dtd, msgXML, strategy,0);
      }
      if (bookings_file.exists()) {
        current_file = bookings_file;
        bookings = Tasks.text2tdom(bookings_file, modreg, Document_ledger.class, DTD.dtd, msgXML, strategy,0);
      }
    }
    catch(Exception e) {
      print_d2d_tdom_exception(e, current_file);
    }
    // The caught exception is reported as an error, and this check decides whether loading
    // continues.
    if (msgCounter.getCriticalCount() > 0) return; // stop here
    msgXML.receive(SimpleMessage.logStart((Location)null,"reducing"));
    // create a reducer
    Reducer reducer = new Reducer();
    // reduce data into first ledger
    Ledger ledger = reducer.reduce_accountPlan(msgXML, config, plan, businessYear, dir_name);
    // a carry code that is no integer or no group of the plan has been reported
    if (msgCounter.getCriticalCount() > 0) {
      // Even a faulty ledger is stored, flagged with errors, so it can still be browsed while
      // startBrowsing keeps the balance item disabled.
      ledger.set_hasErrors(true);
      this.ledger = ledger;
      return; // stop here
    }
    // get account for carry bookings
    Account carry_account =
      ledger.get_accountGroups().get(TypedNode.asInt(ledger.get_accountPlan().getElem_1_carry())).get_accounts().get(
        const_accountnum_carry);
    // An opening file in the first year is an error, as is a missing one in a later year. Opening
    // bookings are booked against the carry account and must leave its balance at zero.
    if (carry != null) {
      if (is_first_year) {
        msgXML.receive(SimpleMessage.error("firstYearWithOpenings", String.valueOf(carry_file), businessYear_humanString));
      }
      else {
        reducer.reduce_bookings(msgXML, ledger, carry, carry_account);
        ledger.set_firstManualBooking(0);
        if (!Evaluate.isZero(Checker.saldiere(carry_account))) {
          msgXML.receive(SimpleMessage.error("carryNotZero"));
        }
      }
    }
    else {
      if (!is_first_year) {
        msgXML.receive(SimpleMessage.error("notFirstYearWOOpening", String.valueOf(carry_file), businessYear_humanString));
      }
    }
    if (msgCounter.getCriticalCount() > 0) {
      ledger.set_hasErrors(true);
      this.ledger = ledger;
      return; // stop here
    }
    // compute position of manually entered bookings: after the carry bookings, unless the first
    // move of the bookings file sets it
    ledger.set_firstManualBooking(Evaluate.findHighestBookingNumber(ledger) + 1);
    if (bookings != null) {
      // Regular bookings are reduced with a null carry account, unlike the opening bookings above.
      reducer.reduce_bookings(msgXML, ledger, bookings, null);
      if (msgCounter.getCriticalCount() > 0) {
        ledger.set_hasErrors(true);
        this.ledger = ledger;
        return; // stop here
      }
    }
    msgXML.receive(SimpleMessage.logEnd((Location)null,"reducing"));
    // check everything
    Checker checker = new Checker(msgXML);
    // Check errors only flag the ledger. It is still stored below, and loading continues to the
    // end.
    checker.check_all(ledger);
    if (msgCounter.getCriticalCount() > 0) {
      ledger.set_hasErrors(true);
    }
    this.ledger = ledger;
    // Menu items exist only after the GUI is populated; in batch runs without a GUI this is
    // skipped.
    if (guiPopulated) { 
      menuitem_writebalance.setEnabled(true);
    }
  }

  // -----------------------------------
  // Operations ("transforms")
  // -----------------------------------

  private void writeBalance() {
    // Precondition: a loaded ledger without errors.
    assert(!ledger.get_hasErrors());
    File directory = new File(ledger.get_directory());
    Element_birilis[] birilis = ledger.get_config().getElems_1_birilis();
    BusinessYear this_year = ledger.get_businessYear();
    // A null result comes with a critical error, which stops the method on the next line.
    Element_birilis this_birili = find_current_birili(birilis, this_year);
    if (msgCounter.getCriticalCount() > 0) return; // stop here
    assert(birilis != null);
    msgXML.receive(SimpleMessage.logStart("write balance"));
    // All three files are optional here (opt true), so getFile yields a File even if it does not
    // exist yet.
    File balance_file = 
        getFile(ledger.get_config().getElem_1_filetemplate_report(),
        this_year, directory, 
        "balance and report file", true);
    File balance_template = 
        getFile(ledger.get_config().getElem_1_filetemplate_report_template(), 
            this_year, directory, 
            "balance and report template file", true);
    // auto deduction
    File autoDprFile = getFile(
      ledger.get_config().getElem_1_filetemplate_autoDepreciation(), this_year,
      directory, "auto depreciation file", true);
    Evaluate evaluator = new Evaluate(ledger, this);
    // Automatic depreciations are booked into the ledger before the balance is written.
    // userRequestsWriteBalance then shows the bookings from firstAutoDprBooking onward.
    evaluator.makeAutoDepreciations(ledger.get_accountPlan().getElems_1_depreciation(), autoDprFile);
    // evaluate and produce bookings
    evaluator.writeBalanceToLatex(this_birili, balance_file, balance_template);
    // The closing log message depends on whether any critical message came up during the write.
    if (msgCounter.getCriticalCount() > 0) {
      msgXML.receive(SimpleMessage.logEnd("_writeBalanceAbort"));
    }
    else {
      msgXML.receive(SimpleMessage.logEnd("write balance"));
    }
  }

  // ---------------------------------------------

  private void closeYear() {
    assert(!ledger.get_hasErrors());
    Evaluate evaluator = new Evaluate(get_ledger(), this);
    // The opening template is expanded for the following business year, so the written file is
    // what loadLedger reads as that year's opening file.
    File carry_file = 
        getFile(ledger.get_config().getElem_1_filetemplate_opening(),
            ledger.get_businessYear().follower(),
            new File(ledger.get_directory()),
            "final bookings",true);
    evaluator.closeVolatileAccounts();
    evaluator.writeCarryFile(carry_file);
  }
  
  // ---------------------------------------------

  private boolean wasOkay(String hint) {
    // Builds the message key from the hint. For example, "balance" gives
    // "_success_balance_close_which" or "_error_balance_close_which", each with the directory and
    // the human-readable year code.
    if (this.getCriticalCount() == 0) {
      msgXML.receive(
        SimpleMessage.log("_success_" + hint + "_close_which",
            get_ledger().get_directory(), 
            get_ledger().get_businessYear().yearCode_human()));
      return true;
    }
    else {
      msgXML.receive(
        SimpleMessage.error("_error_" + hint + "_close_which",
            get_ledger().get_directory(),
            get_ledger().get_businessYear().yearCode_human()));
      return false;
    }
  }
  
  // ---------------------------------------------
  // Listeners for Menu Operations
  // ---------------------------------------------

  private void userRequestsWriteBalance() {
    // Precondition: no critical messages so far, which the menu enabling arranges.
    assert(this.getCriticalCount() == 0);
    writeBalance();
    // show the automatic depreciation bookings
    int last_booking = Evaluate.findHighestBookingNumber(ledger);
    // Shows every booking from the first automatic depreciation booking up to and including the
    // highest booking number.
    for (int i = ledger.get_firstAutoDprBooking(); i <= last_booking; i++) {
      xGui.displayBooking(ledger.get_bookings().get(i));
    }
    xGui.repaintSynthetics();
    // Only on success is balancing disabled, since it can be done once, and closing the year
    // enabled.
    if (wasOkay("balance")) {
    // graying
    menuitem_writebalance.setEnabled(false);
    menuitem_closeyear.setEnabled(true);
    }
  }

  // ---------------------------------------------
  
  private void userRequestsCloseYear() {
    assert(this.getCriticalCount() == 0);
    closeYear();
    // redo the closing bookings table
    int last_booking = Evaluate.findHighestBookingNumber(ledger);
    // Shows every booking from the first carry booking up to and including the highest booking
    // number.
    for (int i = ledger.get_firstCarryBooking(); i <= last_booking; i++) {
      xGui.displayBooking(ledger.get_bookings().get(i));
    }
    xGui.bookingsTableModel.repaintSynthetics();
    // After a successful close, both items stay disabled until the next load.
    if (wasOkay("carry")) {
    // graying
    menuitem_closeyear.setEnabled(false);
    }
  }

  // ---------------------------------------
  
  protected JMenuItem menuitem_writebalance;
  protected JMenuItem menuitem_closeyear;
  
  // ---------------------------------------
  
  @Override
  protected void completeGuiPopulation() {
    // The noGreeting option suppresses the status information dialog.
    if (optionsModel.get_noGreeting_0()) {
      // put it off
      this.configuration.startWithStatusInformationDialog = false;
    }
    // A ledger loaded before the GUI existed, as in a batch run, is shown now.
    if (this.ledger != null) {
      startBrowsing();
    }
    // Language changes are forwarded to the Gui so it can update its texts.
    languagePrefs.addListener(
      lang -> xGui.notifyLanguageChanged()
    );
  }
  
  // ---------------------------------------
  
  @Override
  protected void executeBatchOperation() {
    // A non-null ledger means a previous run. Its four tabs after index 0 are removed and the menu
    // reset before reloading.
    if (ledger != null) { // not first execution
      // remove the tabs of the previous run
      for (int i = 0; i < 4; ++i) { jTabbedPane.remove(1); }
      ledger = null;
      if (guiPopulated) {
        menuitem_writebalance.setEnabled(false);
        menuitem_closeyear.setEnabled(false);
      }
    }
    // load
    loadLedger();
    // A null ledger means loading stopped before reduction, so there is nothing to balance or
    // show.
    if (ledger == null) return;
    // balance and carry
    if (optionsModel.get_closeYear_0() && !ledger.get_hasErrors()) {
      writeBalance();
      if (msgCounter.getCriticalCount() == 0) {
        closeYear();
      }
    }
    if (this.guiPopulated) {
      startBrowsing();
    }
  }
  
  // -------------------------------
  
  boolean isBrowsing = false;
  
  // ---------------------------------------
  
  protected void startBrowsing() {
    // remove focus, disable fields
    GeneratedGui.switchOptionEnableState(optionsGui, false);
    // set the title
    File directory;
    try {
      // The title shows the program name, the parent and own name of the canonical directory, and
      // the year code. For example, /data/firm/books with year code y gives "<program>
      // ../firm/books  y" (with the platform's separator).
      directory = new File(optionsModel.get_directory_0()).getCanonicalFile();
      String sy = ledger.get_businessYear().yearCode_human();
      setTitle(configuration.programName + "  .." + 
          File.separator + 
          directory.getParentFile().getName() + 
          File.separator + 
          directory.getName() + 
          "  " + sy);
    } 
    catch(IOException e) {
      throw new Error("may not happen", e);
    }
    xGui.add_tabs(); 
    // if the clone option still has to be made
    if (!isBrowsing) {
      JButton clone;
      makeMuli(clone = new JButton("xxx"), "_button_clone");
      buttonPanel.add(Box.createRigidArea(new java.awt.Dimension(8, 0)));
      buttonPanel.add(clone);
      clone.addActionListener(
        (ActionEvent event) -> new Main(this).non_static_main(new String[0])
      );
      makeMuli(this.executeButton, "_button_reload");
      isBrowsing = true;
    }
    // balancing is possible only once and only without errors
    boolean already_balanced = ledger.get_firstAutoDprBooking() != Integer.MAX_VALUE; 
    menuitem_writebalance.setEnabled(!already_balanced && !(ledger.get_hasErrors()));
    menuitem_closeyear.setEnabled(false);
  }

  // -------------------------------

  protected Main(Main original) {
    // Shares the original's configuration and module registry, skips the status dialog and
    // requests interaction.
    super(original.configuration);
    setIconImages(Arrays.asList(
            new java.awt.Image[] {
                new javax.swing.ImageIcon(getClass().getResource("aux-data/bmbook_16x16.png")).getImage(),
                new javax.swing.ImageIcon(getClass().getResource("aux-data/bmbook_32x32.png")).getImage(),
                new javax.swing.ImageIcon(getClass().getResource("aux-data/bmbook_64x64.png")).getImage(),
            }));
    configuration.startWithStatusInformationDialog = false;
    this.requestInteraction(true);
    this.original = original;
    xGui = new Gui(this);
    this.modreg = original.modreg;
  }
  
  // -------------------------------
  
  protected Main() {
    // The configuration is filled in by an instance initializer of an anonymous subclass.
    super(// basic configuration
      new DocumentedDistribution2.Configuration<Options,GeneratedGui>() {{
        programName = "lorbevio_booking";
        iconRelativePath = "aux-data/bmbook_64x64.png";
        programContextName = null;
        programVersionString = "1.2.1";
        copyrightString = "Vendor 2009-2022";
        licenseString = "CC BY-SA-NC";
        emailForBugReport = "post@vendor.example";

        runsOnFiles = true;
        startWithStatusInformationDialog = true;

        // DEnS configuration
        DEnS_local_dir_name = "lorbevio_booking_DEnS";
        DEnS_download_position = "http://vendor.example/download/booking_DES.jar";
        examplesShortNames = 
            new String[] {
              "sandsack 09", "sandsack 10"
        };

        // Merges the program's own translations with the d2d library's, whose keys get the "d2d: "
        // prefix.
        translations = new eu.lorbevio.tools.installer.Translations();
        translations.putAll(new Translations());
        translations.putAll(new eu.lorbevio.tools.d2d2.base.Translations(), "d2d: ");

        defaultOptionsModel = new Options();

        // add prototypes
        prototypeOptionsGui = new GeneratedGui();

        // configure languages
        user_languages = 
            eu.lorbevio.tools.ops.Collections.literalList(
                "de",
                "en"
                );
        user_language_icons =
            eu.lorbevio.tools.ops.Collections.literalList(
                DocumentedDistribution2.icon_flag_Germany,
                DocumentedDistribution2.icon_flag_USA
            );

        // programmatic options processing
        getOpt_version = (Options opt) -> opt.get_version_0();
        // Only version and GUI mode come from the options; help and clearing persistency are
        // always off, and no language is forced.
        getOpt_help = (Options opt) -> false;
        getOpt_clearPersistency = (Options opt) -> false;
        getOpt_gui = (Options opt) -> opt.get_interactive_0();
        getOpt_language = (Options opt) -> null;
    }});
    setIconImages(Arrays.asList(
            new java.awt.Image[] {
                new javax.swing.ImageIcon(getClass().getResource("aux-data/bmbook_16x16.png")).getImage(),
                new javax.swing.ImageIcon(getClass().getResource("aux-data/bmbook_32x32.png")).getImage(),
                new javax.swing.ImageIcon(getClass().getResource("aux-data/bmbook_64x64.png")).getImage(),
            }));
    original = null;
    xGui = new Gui(this);
    // Built once from pathToFormatDefs and handed on to every clone made through the copy
    // constructor.
    modreg = ModuleRegistry.makeInstance(pathToFormatDefs, msgXML, 0, true);
  }

  // -----------------------------------
  // Entry Point, Initialization
  // -----------------------------------
  
  public static void main(String[] args) {
    // Starts a fresh instance; clones are started through the clone button instead.
    new Main().non_static_main(args);
  }
  
  // ---------------------------------------

  protected final Main original; // null for `real` object
  /**
   * Created in each constructor with this instance as its owner.
   */
  protected final Gui xGui;

}

// end of Main.java
