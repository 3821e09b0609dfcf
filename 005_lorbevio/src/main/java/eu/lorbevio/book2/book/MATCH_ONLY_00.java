/*
 * Base for visitors over the book model. Typed match overloads hand each model object to an action
 * overload that subclasses override, and match(Object) chooses the path from the object's runtime
 * type. Every default action calls nomatch, which throws only when partial is false, so by default
 * unhandled objects are skipped. The two descend_ helpers walk a group's accounts or a ledger's
 * bookings back through match, which lets an action recurse into children.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.book2.infra.BusinessYear;
import eu.lorbevio.book2.xml.Element_accountPlan;
import eu.lorbevio.book2.xml.Element_configuration;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.Map;

public abstract class MATCH_ONLY_00
{

    /**
     * While true, unhandled objects are ignored; when false, nomatch throws. Nothing in this class
     * changes it, so subclasses must set it.
     */
    protected boolean partial = true;

    protected PrintStream _visitor_debug_stream = null;

    /**
     * Returns the visitor itself; no preparation happens at this level.
     */
    public MATCH_ONLY_00 compile()
    {
        return this;
    }

    /**
     * Tests the model classes first, then GregorianCalendar and BigDecimal, and sends any other
     * non-null value to action(Object). Null fails every instanceof test, so it reaches
     * foreignObject and throws. The order matters: an object matching several tests takes the
     * first branch.
     */
    public void match(final Object me)
    {
        if (me instanceof Account)
        {
            match((Account)me);
        } else
            if (me instanceof BPart)
            {
                match((BPart)me);
            } else
                if (me instanceof AccountGroup)
                {
                    match((AccountGroup)me);
                } else
                    if (me instanceof Ledger)
                    {
                        match((Ledger)me);
                    } else
                        if (me instanceof Asset)
                        {
                            match((Asset)me);
                        } else
                            if (me instanceof Booking)
                            {
                                match((Booking)me);
                            } else
                                if (me instanceof GregorianCalendar)
                                {
                                    action((GregorianCalendar)me);
                                } else
                                    if (me instanceof BigDecimal)
                                    {
                                        action((BigDecimal)me);
                                    } else
                                        if (me instanceof Object)
                                        {
                                            action((Object)me);
                                        } else
                                            if (me instanceof SimpleMessage)
                                            {
                                                action((SimpleMessage)me);
                                            } else
                                                if (me instanceof Location)
                                                {
                                                    action((Location<XMLDocumentIdentifier>)me);
                                                } else
                                                    if (me instanceof Element_accountPlan)
                                                    {
                                                        action((Element_accountPlan)me);
                                                    } else
                                                        if (me instanceof Element_configuration)
                                                        {
                                                            action((Element_configuration)me);
                                                        } else
                                                            if (me instanceof BusinessYear)
                                                            {
                                                                action((BusinessYear)me);
                                                            } else
                                                                foreignObject(me);
    }

    /**
     * Puts the object's string form into a RuntimeException. A subclass can override this to
     * ignore or log such objects instead.
     */
    protected void foreignObject(final Object o)
    {
        throw new RuntimeException("object \"" + o + "\" not part of the  model \"Book\".");
    }

    /**
     * The shared fallback of all default actions. With partial true it returns without effect.
     */
    public void nomatch(final Object me)
    {
        if (!partial)
            throw new RuntimeException("no action defined for " + me);
    }

    /**
     * Walks the group's accounts map in its iteration order and matches each value; keys are not
     * visited.
     */
    public void descend_AccountGroup$accounts(final AccountGroup me)
    {
        for (Map.Entry<? extends Integer, ? extends Account> entry : me.accounts.entrySet())
        {
            this.match(entry.getValue());
        }
    }

    /**
     * Does the same walk for a ledger's bookings. Visitor uses it to get from a ledger to each
     * booking.
     */
    public void descend_Ledger$bookings(final Ledger me)
    {
        for (Map.Entry<? extends Integer, ? extends Booking> entry : me.bookings.entrySet())
        {
            this.match(entry.getValue());
        }
    }

    /**
     * Unless a subclass overrides it, this action treats the object as unhandled.
     */
    protected void action(final Account me)
    {
        nomatch(me);
    }

    protected void action(final BPart me)
    {
        nomatch(me);
    }

    protected void action(final AccountGroup me)
    {
        nomatch(me);
    }

    protected void action(final Ledger me)
    {
        nomatch(me);
    }

    protected void action(final Asset me)
    {
        nomatch(me);
    }

    protected void action(final Booking me)
    {
        nomatch(me);
    }

    protected void action(final GregorianCalendar me)
    {
        nomatch(me);
    }

    protected void action(final BigDecimal me)
    {
        nomatch(me);
    }

    protected void action(final Object me)
    {
        nomatch(me);
    }

    protected void action(final SimpleMessage me)
    {
        nomatch(me);
    }

    protected void action(final Location<XMLDocumentIdentifier> me)
    {
        nomatch(me);
    }

    protected void action(final Element_accountPlan me)
    {
        nomatch(me);
    }

    protected void action(final Element_configuration me)
    {
        nomatch(me);
    }

    protected void action(final BusinessYear me)
    {
        nomatch(me);
    }

    /**
     * Entry point for an already-typed object. A subclass can override it to add work around the
     * action.
     */
    public void match(final Account me)
    {
        action(me);
    }

    public void match(final BPart me)
    {
        action(me);
    }

    public void match(final AccountGroup me)
    {
        action(me);
    }

    public void match(final Ledger me)
    {
        action(me);
    }

    public void match(final Asset me)
    {
        action(me);
    }

    public void match(final Booking me)
    {
        action(me);
    }
}
