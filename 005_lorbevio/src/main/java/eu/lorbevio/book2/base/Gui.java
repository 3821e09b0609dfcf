/*
 * Shows a loaded ledger in four Swing tables, each backed by a RowsTableModel whose columns are
 * functions over one row type. add_tabs fills the models from main's ledger and registers the
 * tabs. Selecting a row in the account plan sets shownAccount and refills the account table with
 * that account's moves, and the part columns then read shownAccount. Cells and titles are computed
 * whenever the table asks for them, so displayBooking, repaintSynthetics and notifyLanguageChanged
 * only have to fire change events.
 */
package eu.lorbevio.book2.base;

import eu.lorbevio.book2.book.Account;
import eu.lorbevio.book2.book.AccountGroup;
import eu.lorbevio.book2.book.Asset;
import eu.lorbevio.book2.book.BPart;
import eu.lorbevio.book2.book.Booking;
import eu.lorbevio.book2.book.Ledger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The tabs in which a loaded ledger is browsed: the account plan with the balances, the bookings,
 * the moves of the account selected in the plan, and the inventory of assets.
 */
public class Gui
{
  /**
   * Supplies the ledger, the translations of the title keys, and the tab pane that add_tabs fills.
   */
  protected final Main main;

  /** A table of rows of one kind, its columns given by title key and value. */
  public class RowsTableModel<R> extends AbstractTableModel
  {
    private static final long serialVersionUID = 1L;
    /**
     * The model's own list: setRows copies the given elements into it, and displayBooking appends
     * to it directly.
     */
    protected final List<R> rows = new ArrayList<>();
    protected final String[] titleKeys;
    protected final List<Function<R, Object>> columns;

    @SafeVarargs
    RowsTableModel(String[] titleKeys, Function<R, Object>... columns)
    {
      this.titleKeys = titleKeys;
      this.columns = List.of(columns);
    }

    @Override public int getRowCount() { return rows.size(); }
    @Override public int getColumnCount() { return columns.size(); }
    /**
     * Title keys are translated on every call and every "!" is removed, so a translation "Total!"
     * shows as "Total".
     */
    @Override public String getColumnName(int c) { return main.translate(titleKeys[c]).replace("!", ""); }
    /**
     * Each cell is computed on demand by applying the column's function to its row, so a fired
     * change event is enough to show new balances or flags.
     */
    @Override public Object getValueAt(int r, int c) { return columns.get(c).apply(rows.get(r)); }

    /**
     * Copies the elements, so later changes to the given iterable are not seen until setRows is
     * called again.
     */
    void setRows(Iterable<? extends R> newRows)
    {
      rows.clear();
      newRows.forEach(rows::add);
      fireTableDataChanged();
    }

    /** Shows again the bookings that the program made itself (depreciations, carries). */
    public void repaintSynthetics()
    {
      fireTableDataChanged();
    }
  }

  public final RowsTableModel<Booking> bookingsTableModel;
  protected final RowsTableModel<Account> accountsTableModel;
  protected final RowsTableModel<Booking> accountTableModel;
  protected final RowsTableModel<Asset> inventoryTableModel;
  /**
   * Set by the plan's selection listener; part() looks this account up on each side of a booking.
   */
  protected Account shownAccount;

  public Gui(Main main)
  {
    this.main = main;
    // The first column appends " *" when the ledger marks a booking as synthetic, so synthetic
    // booking 12 shows as "12 *". The debit account codes follow the booking text in the third
    // column.
    bookingsTableModel = new RowsTableModel<Booking>(
        new String[] { "_tab_col_buchungsnummer", "_tab_col_buchungsdatum", "_tab_col_text/accounts",
            "_tab_col_amounts_SOLL", "_tab_col_accounts_HABEN", "_tab_col_amounts_HABEN" },
        b -> b.get_number() + (main.get_ledger() != null && main.get_ledger().isSynthetic(b) ? " *" : ""),
        b -> date(b),
        b -> b.get_text() + "  " + codes(b.get_leftAccounts()),
        b -> amounts(b.get_leftAccounts()),
        b -> codes(b.get_rightAccounts()),
        b -> amounts(b.get_rightAccounts()));
    // The balance is recomputed over all of the account's moves each time the cell is drawn.
    accountsTableModel = new RowsTableModel<Account>(
        new String[] { "sub account number", "account description", "saldo" },
        a -> a.get_numberCode(),
        a -> a.get_qualifiedTitle(),
        a -> money(Checker.saldiere(a)));
    accountTableModel = new RowsTableModel<Booking>(
        new String[] { "_KT_Buchung", "_KT_Datum", "_KT_Buchungstext", "_KT_Soll", "_KT_Haben" },
        b -> b.get_number(),
        b -> date(b),
        b -> b.get_text(),
        b -> part(b.get_leftAccounts()),
        b -> part(b.get_rightAccounts()));
    // An asset's balance covers only its own bookings on its active account, and is blank when it
    // has no active account.
    inventoryTableModel = new RowsTableModel<Asset>(
        new String[] { "Asset", "account description", "Depreciation", "saldo" },
        a -> a.get_ident(),
        a -> a.get_title(),
        a -> a.get_deprec_mode(),
        a -> a.get_activeAccount() == null ? "" : money(Checker.saldiere(a.get_bookings(), a.get_activeAccount())));
  }

  private static String date(Booking b)
  {
    // A booking without a date shows an empty cell.
    return b.get_date() == null ? "" : String.format(Main.format_calendaric, b.get_date());
  }

  private static String money(BigDecimal amount)
  {
    return String.format(Main.format_standard_money, amount);
  }

  private static String codes(Map<Account, BPart> parts)
  {
    StringBuilder s = new StringBuilder();
    // Codes are joined with ", " and the first one gets no separator, so accounts 1000 and 2000
    // give "1000, 2000".
    for (Account a : parts.keySet()) s.append(s.length() == 0 ? "" : ", ").append(a.get_numberCode());
    return s.toString();
  }

  private static String amounts(Map<Account, BPart> parts)
  {
    StringBuilder s = new StringBuilder();
    for (BPart p : parts.values()) s.append(s.length() == 0 ? "" : ", ").append(money(p.get_amount()));
    return s.toString();
  }

  private String part(Map<Account, BPart> parts)
  {
    // The shown account's amount on that side, or an empty string when the booking does not touch
    // it there.
    BPart p = parts.get(shownAccount);
    return p == null ? "" : money(p.get_amount());
  }

  /** Adds the four tabs of the ledger loaded, filled. */
  public void add_tabs()
  {
    Ledger ledger = main.get_ledger();
    // Built group by group in the same order as the plan's rows; the selection listener indexes
    // this list by the selected row, and no sorter is set on the plan, so view rows and list
    // positions match.
    List<Account> accounts = new ArrayList<>();
    for (AccountGroup g : ledger.get_accountGroups().values()) accounts.addAll(g.get_accounts().values());
    accountsTableModel.setRows(accounts);
    bookingsTableModel.setRows(ledger.get_bookings().asSorted().values());
    inventoryTableModel.setRows(ledger.get_assets().values());
    // The account table stays empty until an account is selected.
    accountTableModel.setRows(List.of());
    JTable plan = new JTable(accountsTableModel);
    plan.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    plan.getSelectionModel().addListSelectionListener(e -> {
      // Skips intermediate events while a selection is still changing, and skips the event for a
      // cleared selection, whose row is -1.
      if (e.getValueIsAdjusting() || plan.getSelectedRow() < 0) return;
      shownAccount = accounts.get(plan.getSelectedRow());
      accountTableModel.setRows(shownAccount.get_moves());
    });
    // inserted at 1 each: the last added comes first
    main.add_tab(new JScrollPane(new JTable(inventoryTableModel)), "_tab_Inventar");
    main.add_tab(new JScrollPane(new JTable(accountTableModel)), "_tab_Konto");
    main.add_tab(new JScrollPane(new JTable(bookingsTableModel)), "_tab_Buchungen");
    main.add_tab(new JScrollPane(plan), "_tab_accountplan");
  }

  /** Shows a booking in the bookings table, new or changed. */
  public void displayBooking(Booking booking)
  {
    // indexOf uses equals; a booking already present is left in place, because its cells are
    // recomputed on read.
    int i = bookingsTableModel.rows.indexOf(booking);
    if (i < 0) bookingsTableModel.rows.add(booking);
    accountsTableModel.fireTableDataChanged();
  }

  public void repaintSynthetics()
  {
    // Balances and asset values depend on the synthetic bookings too, so those tables are
    // refreshed with it.
    bookingsTableModel.repaintSynthetics();
    accountsTableModel.fireTableDataChanged();
    inventoryTableModel.fireTableDataChanged();
  }

  public void notifyLanguageChanged()
  {
    // A structure change makes each JTable fetch its column names again, which picks up the new
    // translations.
    for (AbstractTableModel m : List.of(bookingsTableModel, accountsTableModel, accountTableModel, inventoryTableModel))
      m.fireTableStructureChanged();
  }
}
