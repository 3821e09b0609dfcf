/*
 * Holds a ledger's state: the business year, configuration, account plan and directory, which the
 * public constructors require; booking-number boundaries; and maps of account groups, bookings,
 * assets, errors and warnings, plus a message list. Each field has get_ and set_ methods. Setters
 * for required references reject null with StrictnessException, and every setter returns whether
 * the stored value changed. Map fields add put_ and containsKey_ helpers that forward to the map.
 * Deprecated descend_ methods feed a field's entries to a MATCH_ONLY_00 visitor, which Dumper uses
 * to walk bookings. isSynthetic classifies a booking by its number against the boundaries.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.book2.infra.BusinessYear;
import eu.lorbevio.book2.xml.Element_accountPlan;
import eu.lorbevio.book2.xml.Element_configuration;
import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.MapProxy;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.Map;

public class Ledger implements Cloneable, Formattable
{

    /**
     * An optional source position. Unlike the other references it is never null-checked, and the
     * four-argument constructor leaves it null.
     */
    protected Location<XMLDocumentIdentifier> location = null;

    protected BusinessYear businessYear;

    /**
     * Passes each required argument to StrictnessException.nullcheck with the field's name, in the
     * same order as the fields. Only location may be null.
     */
    public Ledger(final Location<XMLDocumentIdentifier> location, final BusinessYear businessYear,
        final Element_configuration config, final Element_accountPlan accountPlan, final String directory)
    {
        this.location = location;
        StrictnessException.nullcheck(businessYear, "Ledger$businessYear");
        this.businessYear = businessYear;
        StrictnessException.nullcheck(config, "Ledger$config");
        this.config = config;
        StrictnessException.nullcheck(accountPlan, "Ledger$accountPlan");
        this.accountPlan = accountPlan;
        StrictnessException.nullcheck(directory, "Ledger$directory");
        this.directory = directory;
    }

    public Ledger(final BusinessYear businessYear, final Element_configuration config,
        final Element_accountPlan accountPlan, final String directory)
    {
        StrictnessException.nullcheck(businessYear, "Ledger$businessYear");
        this.businessYear = businessYear;
        StrictnessException.nullcheck(config, "Ledger$config");
        this.config = config;
        StrictnessException.nullcheck(accountPlan, "Ledger$accountPlan");
        this.accountPlan = accountPlan;
        StrictnessException.nullcheck(directory, "Ledger$directory");
        this.directory = directory;
    }

    /**
     * Package-private, and it skips every null check, so the required references start out null.
     * Callers in the package must fill them, for example through initFrom or the setters.
     */
    Ledger()
    {
    }

    /**
     * A shallow copy via Object.clone: the copy shares every map, list and reference with this
     * ledger, so a booking put into one appears in both. Because the class implements Cloneable
     * the catch should not run; if it did, null would be returned.
     */
    public Ledger doclone()
    {
        Ledger result = null;
        try
        {
            result = (Ledger)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return result;
    }

    protected Element_configuration config;

    protected Element_accountPlan accountPlan;

    protected String directory;

    protected boolean hasErrors = false;

    /**
     * Bookings numbered below this count as synthetic in isSynthetic. With the default 0, only
     * negative numbers do.
     */
    protected int firstManualBooking = 0;

    /**
     * Bookings numbered at or above this count as synthetic. With the default MAX_VALUE, only a
     * booking numbered exactly Integer.MAX_VALUE would.
     */
    protected int firstAutoDprBooking = Integer.MAX_VALUE;

    /**
     * Copied by initFrom along with the other boundaries, but isSynthetic does not read it.
     */
    protected int firstCarryBooking = Integer.MAX_VALUE;

    /**
     * Maps account groups to account groups. It uses CheckedMap_RD's default implementation, while
     * the number- and ident-keyed maps below request MapProxy's tree implementation.
     */
    protected CheckedMap_RD<AccountGroup, AccountGroup> active_2_deprec =
        new CheckedMap_RD<AccountGroup, AccountGroup>();

    protected CheckedMap_RD<Integer, AccountGroup> accountGroups =
        new CheckedMap_RD<Integer, eu.lorbevio.book2.book.AccountGroup>(MapProxy.implementations.tree);

    protected CheckedMap_RD<Integer, Booking> bookings = new CheckedMap_RD<Integer, eu.lorbevio.book2.book.Booking>(
        MapProxy.implementations.tree);

    protected CheckedMap_RD<String, Asset> assets = new CheckedMap_RD<String, eu.lorbevio.book2.book.Asset>(
        MapProxy.implementations.tree);

    protected CheckedList<SimpleMessage> allMessages = new CheckedList<SimpleMessage>();

    /**
     * Keyed by arbitrary objects. descend_errors passes both the key and the message of each entry
     * to the visitor.
     */
    protected CheckedMap_RD<Object, SimpleMessage> errors = new CheckedMap_RD<Object, eu.lorbevio.tools.message.SimpleMessage>();

    protected CheckedMap_RD<Object, SimpleMessage> warnings = new CheckedMap_RD<Object, eu.lorbevio.tools.message.SimpleMessage>();

    public Format format()
    {
        return Book.toFormat(this);
    }

    /**
     * A booking is synthetic when its number lies outside [firstManualBooking,
     * firstAutoDprBooking). For example, with 10 and 200: 4 gives true, 10 false, 199 false, 200
     * true. A null booking throws NullPointerException.
     */
    public boolean isSynthetic(final Booking b)
    {
        final int bn = b.number;
        return (bn < firstManualBooking) || (bn >= firstAutoDprBooking);
    }

    /**
     * Copies every field from another Ledger by reference, so both share the same maps and lists.
     * Any other source, null included, leaves this ledger unchanged. No null checks run, so
     * required fields become null if the source's are. Returns this for chaining.
     */
    public Ledger initFrom(final Object source)
    {
        if (source instanceof Ledger)
        {
            final Ledger that = (Ledger)source;
            location = that.location;
            businessYear = that.businessYear;
            config = that.config;
            accountPlan = that.accountPlan;
            directory = that.directory;
            hasErrors = that.hasErrors;
            firstManualBooking = that.firstManualBooking;
            firstAutoDprBooking = that.firstAutoDprBooking;
            firstCarryBooking = that.firstCarryBooking;
            active_2_deprec = that.active_2_deprec;
            accountGroups = that.accountGroups;
            bookings = that.bookings;
            assets = that.assets;
            allMessages = that.allMessages;
            errors = that.errors;
            warnings = that.warnings;
        }
        return this;
    }

    public Location<XMLDocumentIdentifier> get_location()
    {
        return location;
    }

    /**
     * Unlike the other reference setters, this one accepts null. The change flag compares by
     * identity, so an equal but distinct object still counts as changed.
     */
    public boolean set_location(final Location<XMLDocumentIdentifier> other)
    {
        final boolean changed = other != location;
        location = other;
        return changed;
    }

    public BusinessYear get_businessYear()
    {
        return businessYear;
    }

    /**
     * Throws StrictnessException on null before assigning, so the old value stays. It returns true
     * only when a different object is stored. The remaining reference setters follow the same
     * pattern.
     */
    public boolean set_businessYear(final BusinessYear other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$businessYear");
        }
        final boolean changed = other != businessYear;
        businessYear = other;
        return changed;
    }

    public Element_configuration get_config()
    {
        return config;
    }

    public boolean set_config(final Element_configuration other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$config");
        }
        final boolean changed = other != config;
        config = other;
        return changed;
    }

    public Element_accountPlan get_accountPlan()
    {
        return accountPlan;
    }

    public boolean set_accountPlan(final Element_accountPlan other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$accountPlan");
        }
        final boolean changed = other != accountPlan;
        accountPlan = other;
        return changed;
    }

    public String get_directory()
    {
        return directory;
    }

    public boolean set_directory(final String other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$directory");
        }
        // The comparison is by identity, so an equal string that is a different object reports
        // true.
        final boolean changed = other != directory;
        directory = other;
        return changed;
    }

    public boolean get_hasErrors()
    {
        return hasErrors;
    }

    /**
     * For primitives the change flag compares values; for example, setting false when the field is
     * already false returns false.
     */
    public boolean set_hasErrors(final boolean other)
    {
        final boolean changed = other != hasErrors;
        hasErrors = other;
        return changed;
    }

    public int get_firstManualBooking()
    {
        return firstManualBooking;
    }

    public boolean set_firstManualBooking(final int other)
    {
        final boolean changed = other != firstManualBooking;
        firstManualBooking = other;
        return changed;
    }

    public int get_firstAutoDprBooking()
    {
        return firstAutoDprBooking;
    }

    public boolean set_firstAutoDprBooking(final int other)
    {
        final boolean changed = other != firstAutoDprBooking;
        firstAutoDprBooking = other;
        return changed;
    }

    public int get_firstCarryBooking()
    {
        return firstCarryBooking;
    }

    public boolean set_firstCarryBooking(final int other)
    {
        final boolean changed = other != firstCarryBooking;
        firstCarryBooking = other;
        return changed;
    }

    public CheckedMap_RD<AccountGroup, AccountGroup> get_active_2_deprec()
    {
        return active_2_deprec;
    }

    public boolean set_active_2_deprec(final CheckedMap_RD<AccountGroup, AccountGroup> other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$active_2_deprec");
        }
        final boolean changed = other != active_2_deprec;
        active_2_deprec = other;
        return changed;
    }

    /**
     * Forwards to the map. Whether null keys or values are accepted is up to CheckedMap_RD.
     */
    public void put_active_2_deprec(final AccountGroup k, final AccountGroup v)
    {
        active_2_deprec.put(k, v);
    }

    public boolean containsKey_active_2_deprec(final AccountGroup k)
    {
        if (!active_2_deprec.containsKey(k))
            return false;
        return true;
    }

    /**
     * Feeds each key, then its value, to visitor.match(Object), which picks an action by runtime
     * type.
     */
    @Deprecated
    public void descend_active_2_deprec(final MATCH_ONLY_00 visitor)
    {
        for (Map.Entry<? extends AccountGroup, ? extends AccountGroup> entry : this.active_2_deprec.entrySet())
        {
            visitor.match(entry.getKey());
            visitor.match(entry.getValue());
        }
    }

    public CheckedMap_RD<Integer, AccountGroup> get_accountGroups()
    {
        return accountGroups;
    }

    public boolean set_accountGroups(final CheckedMap_RD<Integer, AccountGroup> other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$accountGroups");
        }
        final boolean changed = other != accountGroups;
        accountGroups = other;
        return changed;
    }

    public void put_accountGroups(final int number, final AccountGroup value)
    {
        accountGroups.put(number, value);
    }

    /**
     * The int is boxed to an Integer key before the lookup.
     */
    public boolean containsKey_accountGroups(final int number)
    {
        if (!accountGroups.containsKey(number))
            return false;
        return true;
    }

    @Deprecated
    public void descend_accountGroups(final MATCH_ONLY_00 visitor)
    {
        for (Map.Entry<? extends Integer, ? extends AccountGroup> entry : this.accountGroups.entrySet())
        {
            visitor.match(entry.getValue());
        }
    }

    public CheckedMap_RD<Integer, Booking> get_bookings()
    {
        return bookings;
    }

    public boolean set_bookings(final CheckedMap_RD<Integer, Booking> other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$bookings");
        }
        final boolean changed = other != bookings;
        bookings = other;
        return changed;
    }

    public void put_bookings(final int number, final Booking value)
    {
        bookings.put(number, value);
    }

    public boolean containsKey_bookings(final int number)
    {
        if (!bookings.containsKey(number))
            return false;
        return true;
    }

    /**
     * entry.getValue() is statically a Booking, so the compiler picks the match(Booking) overload,
     * which by default calls action(Booking). Dumper relies on this for its booking blocks.
     */
    @Deprecated
    public void descend_bookings(final MATCH_ONLY_00 visitor)
    {
        for (Map.Entry<? extends Integer, ? extends Booking> entry : this.bookings.entrySet())
        {
            visitor.match(entry.getValue());
        }
    }

    public CheckedMap_RD<String, Asset> get_assets()
    {
        return assets;
    }

    public boolean set_assets(final CheckedMap_RD<String, Asset> other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$assets");
        }
        final boolean changed = other != assets;
        assets = other;
        return changed;
    }

    public void put_assets(final String ident, final Asset value)
    {
        assets.put(ident, value);
    }

    public boolean containsKey_assets(final String ident)
    {
        if (!assets.containsKey(ident))
            return false;
        return true;
    }

    @Deprecated
    public void descend_assets(final MATCH_ONLY_00 visitor)
    {
        for (Map.Entry<? extends String, ? extends Asset> entry : this.assets.entrySet())
        {
            visitor.match(entry.getValue());
        }
    }

    public CheckedList<SimpleMessage> get_allMessages()
    {
        return allMessages;
    }

    public boolean set_allMessages(final CheckedList<SimpleMessage> other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$allMessages");
        }
        final boolean changed = other != allMessages;
        allMessages = other;
        return changed;
    }

    /**
     * SimpleMessage has no match overload of its own, so each message goes through match(Object)
     * and its runtime type tests.
     */
    @Deprecated
    public void descend_allMessages(final MATCH_ONLY_00 visitor)
    {
        for (SimpleMessage e : this.allMessages)
        {
            visitor.match(e);
        }
    }

    public CheckedMap_RD<Object, SimpleMessage> get_errors()
    {
        return errors;
    }

    public boolean set_errors(final CheckedMap_RD<Object, SimpleMessage> other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$errors");
        }
        final boolean changed = other != errors;
        errors = other;
        return changed;
    }

    public void put_errors(final Object k, final SimpleMessage v)
    {
        errors.put(k, v);
    }

    public boolean containsKey_errors(final Object k)
    {
        if (!errors.containsKey(k))
            return false;
        return true;
    }

    /**
     * Keys can be any object. Each key and each message is routed through match(Object).
     */
    @Deprecated
    public void descend_errors(final MATCH_ONLY_00 visitor)
    {
        for (Map.Entry<? extends Object, ? extends SimpleMessage> entry : this.errors.entrySet())
        {
            visitor.match(entry.getKey());
            visitor.match(entry.getValue());
        }
    }

    public CheckedMap_RD<Object, SimpleMessage> get_warnings()
    {
        return warnings;
    }

    public boolean set_warnings(final CheckedMap_RD<Object, SimpleMessage> other)
    {
        if (other == null)
        {
            throw new StrictnessException("Ledger$warnings");
        }
        final boolean changed = other != warnings;
        warnings = other;
        return changed;
    }

    public void put_warnings(final Object k, final SimpleMessage v)
    {
        warnings.put(k, v);
    }

    public boolean containsKey_warnings(final Object k)
    {
        if (!warnings.containsKey(k))
            return false;
        return true;
    }

    @Deprecated
    public void descend_warnings(final MATCH_ONLY_00 visitor)
    {
        for (Map.Entry<? extends Object, ? extends SimpleMessage> entry : this.warnings.entrySet())
        {
            visitor.match(entry.getKey());
            visitor.match(entry.getValue());
        }
    }
}
