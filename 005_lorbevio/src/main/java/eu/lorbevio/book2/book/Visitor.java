/*
 * Provides the default traversal: a ledger's action walks its bookings, and an account group's
 * action walks its accounts. Actions for bookings, parts, assets and accounts do nothing.
 */
package eu.lorbevio.book2.book;

public class Visitor extends MATCH_ONLY_00
{

    static final Class baseVisitorClass = Visitor.class;

    protected void action(final Booking me)
    {
    }

    protected void action(final AccountGroup me)
    {
        descend_AccountGroup$accounts(me);
    }

    protected void action(final BPart me)
    {
    }

    protected void action(final Asset me)
    {
    }

    protected void action(final Ledger me)
    {
        descend_Ledger$bookings(me);
    }

    protected void action(final Account me)
    {
    }
}
