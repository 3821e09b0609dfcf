/*
 * Writes an indented text dump of the book model to a PrintStream. It runs as a visitor: match
 * routes each object to one of the action overloads here. Each action prints the object's string
 * form and its scalar fields, then calls descend to print its children one level deeper. Only two
 * descend overloads walk children: a ledger's bookings and an account group's accounts. The others
 * are empty hooks, so those objects print only their own fields. A stack of field labels records
 * which parent field each child came from, and that label is printed in front of the child.
 */
package eu.lorbevio.book2.book;

import java.io.PrintStream;
import java.util.Stack;

public class Dumper extends MATCH_ONLY_00
{
    /**
     * Every print goes to this stream. The constructor stores it unchecked, so a null stream fails
     * only when the first action prints.
     */
    protected PrintStream out;
    public Dumper(PrintStream out)
    {
        this.out = out;
    }

    /**
     * The current nesting depth. Each action raises it by one only while descend runs, so every
     * child prints one level deeper than its parent.
     */
    protected int indent = 0;
    /**
     * The top of this stack names the field through which the current object was reached. An
     * object dumped at top level finds the stack empty and gets no label.
     */
    protected Stack<String> subfieldstack = new Stack<String>();
    /**
     * Prints one "| " per level without a newline; for example, depth 2 gives "| | ". Callers
     * start the line themselves.
     */
    protected void ind()
    {
        for (int i = 0; i < indent; ++i)
        {
            out.print("| ");
        }
    }

    /**
     * Writes a two-line block: a fresh indented line with the parent's field label and the
     * object's string form, then an indented line of scalar fields. That second line is not ended
     * here; the next child's leading println or the next sibling ends it.
     */
    @Override
    protected void action(final Booking me)
    {
        out.println();
        ind();
        if (!subfieldstack.empty())
        {
            out.print("<<." + subfieldstack.peek() + ">>:");
        }
        out.print(me);
        out.println();
        ind();
        printscalars(me);
        out.print("  ");
        // For example, a Ledger dumped at depth 0 prints each booking as "| <<.Ledger$bookings>>:"
        // followed by the booking, and then a "| " line with its scalars.
        ++indent;
        descend(me);
        --indent;
    }

    /**
     * Prints nothing for null. Reference fields are joined by string concatenation, so they appear
     * through toString or as "null".
     */
    protected void printscalars(final Booking me)
    {
        if (me == null) return;
        out.print(" .location=" + me.location);
        out.print(" .number=" + me.number);
        out.print(" .date=" + me.date);
        out.print(" .text=" + me.text);
        out.print(" .comment=" + me.comment);
        out.print(" .leftAccounts=" + me.leftAccounts);
        out.print(" .rightAccounts=" + me.rightAccounts);
        out.print(" .voucher=" + me.voucher);
        out.print(" .correctionOf=" + me.correctionOf);
        out.print(" .correctionExternal=" + me.correctionExternal);
        out.print(" .asset=" + me.asset);
    }

    /**
     * A booking has no child fields to walk, so its dump ends at its scalars. A subclass can
     * override this hook to go deeper.
     */
    protected void descend(final Booking me)
    {
    }

    /**
     * Same layout as action(Booking). The action methods differ only in which printscalars and
     * descend overloads they call.
     */
    @Override
    protected void action(final AccountGroup me)
    {
        out.println();
        ind();
        if (!subfieldstack.empty())
        {
            out.print("<<." + subfieldstack.peek() + ">>:");
        }
        out.print(me);
        out.println();
        ind();
        printscalars(me);
        out.print("  ");
        ++indent;
        descend(me);
        --indent;
    }

    protected void printscalars(final AccountGroup me)
    {
        if (me == null) return;
        out.print(" .location=" + me.location);
        out.print(" .number=" + me.number);
        out.print(" .title=" + me.title);
        out.print(" .klasse=" + me.klasse);
        out.print(" .comment=" + me.comment);
    }

    /**
     * Pushes the AccountGroup$accounts label and hands this dumper to the group, which calls back
     * into match for its accounts. Popping afterwards restores the label seen by the group's
     * siblings.
     */
    protected void descend(final AccountGroup me)
    {
        subfieldstack.push("AccountGroup$accounts");
        me.descend_accounts(this);
        subfieldstack.pop();
    }

    @Override
    protected void action(final BPart me)
    {
        out.println();
        ind();
        if (!subfieldstack.empty())
        {
            out.print("<<." + subfieldstack.peek() + ">>:");
        }
        out.print(me);
        out.println();
        ind();
        printscalars(me);
        out.print("  ");
        ++indent;
        descend(me);
        --indent;
    }

    protected void printscalars(final BPart me)
    {
        if (me == null) return;
        out.print(" .location=" + me.location);
        out.print(" .isLeft=" + me.isLeft);
        out.print(" .account=" + me.account);
        out.print(" .amount=" + me.amount);
        out.print(" .comment=" + me.comment);
    }

    protected void descend(final BPart me)
    {
    }

    @Override
    protected void action(final Asset me)
    {
        out.println();
        ind();
        if (!subfieldstack.empty())
        {
            out.print("<<." + subfieldstack.peek() + ">>:");
        }
        out.print(me);
        out.println();
        ind();
        printscalars(me);
        out.print("  ");
        ++indent;
        descend(me);
        --indent;
    }

    protected void printscalars(final Asset me)
    {
        if (me == null) return;
        out.print(" .location=" + me.location);
        out.print(" .ident=" + me.ident);
        out.print(" .title=" + me.title);
        out.print(" .deprec_mode=" + me.deprec_mode);
        out.print(" .prodcomCode=" + me.prodcomCode);
        out.print(" .activeAccount=" + me.activeAccount);
        out.print(" .deprecAccount=" + me.deprecAccount);
        out.print(" .bookings=" + me.bookings);
    }

    protected void descend(final Asset me)
    {
    }

    @Override
    protected void action(final Ledger me)
    {
        out.println();
        ind();
        if (!subfieldstack.empty())
        {
            out.print("<<." + subfieldstack.peek() + ">>:");
        }
        out.print(me);
        out.println();
        ind();
        printscalars(me);
        out.print("  ");
        ++indent;
        descend(me);
        --indent;
    }

    /**
     * Bookings are not listed here, because descend prints each one as its own indented block.
     */
    protected void printscalars(final Ledger me)
    {
        if (me == null) return;
        out.print(" .location=" + me.location);
        out.print(" .businessYear=" + me.businessYear);
        out.print(" .config=" + me.config);
        out.print(" .accountPlan=" + me.accountPlan);
        out.print(" .directory=" + me.directory);
        out.print(" .hasErrors=" + me.hasErrors);
        out.print(" .firstManualBooking=" + me.firstManualBooking);
        out.print(" .firstAutoDprBooking=" + me.firstAutoDprBooking);
        out.print(" .firstCarryBooking=" + me.firstCarryBooking);
        out.print(" .active_2_deprec=" + me.active_2_deprec);
        out.print(" .accountGroups=" + me.accountGroups);
        out.print(" .assets=" + me.assets);
        out.print(" .allMessages=" + me.allMessages);
        out.print(" .errors=" + me.errors);
        out.print(" .warnings=" + me.warnings);
    }

    /**
     * Ledger.descend_bookings calls match(Booking) for each booking in the map's iteration order.
     * That reaches action(Booking) with this label on top of the stack.
     */
    protected void descend(final Ledger me)
    {
        subfieldstack.push("Ledger$bookings");
        me.descend_bookings(this);
        subfieldstack.pop();
    }

    @Override
    protected void action(final Account me)
    {
        out.println();
        ind();
        if (!subfieldstack.empty())
        {
            out.print("<<." + subfieldstack.peek() + ">>:");
        }
        out.print(me);
        out.println();
        ind();
        printscalars(me);
        out.print("  ");
        ++indent;
        descend(me);
        --indent;
    }

    protected void printscalars(final Account me)
    {
        if (me == null) return;
        out.print(" .location=" + me.location);
        out.print(" .group=" + me.group);
        out.print(" .number=" + me.number);
        out.print(" .title=" + me.title);
        out.print(" .comment=" + me.comment);
        out.print(" .moves=" + me.moves);
        out.print(" .leftSaldo=" + me.leftSaldo);
    }

    protected void descend(final Account me)
    {
    }
}
