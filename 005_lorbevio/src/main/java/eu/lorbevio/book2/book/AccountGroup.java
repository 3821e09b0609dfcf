/*
 * Groups accounts under a number, a title and a required AccountClass, keeping them in an
 * Integer-keyed map. Account reads back through its group reference for number codes and qualified
 * titles. The map and the Account.group link are set separately, so adding an account here does
 * not attach this group to it. Setters report a changed reference or value, and doclone and
 * initFrom share the accounts map with the copy.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.MapProxy;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

public class AccountGroup implements java.lang.Cloneable, Formattable
{
	protected eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> location = null;
	protected int number;
	protected String title;
	protected AccountClass klasse;
	protected String comment = null;
	/**
	 * Keyed by whatever int put_accounts receives; nothing here checks that the key equals the
	 * account's own number.
	 */
	protected CheckedMap_RD<Integer, Account> accounts = new CheckedMap_RD<Integer, Account>(MapProxy.implementations.tree);

	public AccountGroup(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> p_location, int p_number, String p_title, AccountClass p_klasse)
	{
		this.location = p_location;
		this.number = p_number;
		StrictnessException.nullcheck(p_title, "AccountGroup$title");
		this.title = p_title;
		StrictnessException.nullcheck(p_klasse, "AccountGroup$klasse");
		this.klasse = p_klasse;
	}

	public AccountGroup(int p_number, String p_title, AccountClass p_klasse)
	{
		this.number = p_number;
		StrictnessException.nullcheck(p_title, "AccountGroup$title");
		this.title = p_title;
		StrictnessException.nullcheck(p_klasse, "AccountGroup$klasse");
		this.klasse = p_klasse;
	}

	/**
	 * Leaves title and klasse null, skipping the checks the public constructors make.
	 */
	AccountGroup()
	{
		
	}

	/**
	 * Shallow copy: the clone and this group share one accounts map, so an account added through
	 * one appears in the other.
	 */
	public AccountGroup doclone()
	{
		AccountGroup result = null;
		try {
			result = (AccountGroup)this.clone();
		} catch (java.lang.CloneNotSupportedException e) {}
		return result;
	}

	public eu.lorbevio.tools.format.Format format()
	{
		return Book.toFormat(this);
	}

	@Override
	public String toString()
	{
		// Same layout as Account.toString: number 3 with title "Assets" gives "   3 = Assets".
		return String.format("%4d = %s", number, title);
	}

	/**
	 * Copies field references from another AccountGroup and shares its accounts map; other
	 * arguments leave this group unchanged.
	 */
	public AccountGroup initFrom(Object original)
	{
		if ((original instanceof AccountGroup)) {
			AccountGroup original2 = (AccountGroup)original;
			this.location = original2.location;
			this.number = original2.number;
			this.title = original2.title;
			this.klasse = original2.klasse;
			this.comment = original2.comment;
			this.accounts = original2.accounts;
		}
		return this;
	}


	public eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> get_location()
	{
		return this.location;
	}

	public boolean set_location(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> newValue) {
		boolean VALUES_DIFFER = this.location != newValue;
		this.location = newValue;
		return VALUES_DIFFER;
	}

	public int get_number()
	{
		return this.number;
	}

	public boolean set_number(int newValue) {
		boolean VALUES_DIFFER = this.number != newValue;
		this.number = newValue;
		return VALUES_DIFFER;
	}

	public String get_title()
	{
		return this.title;
	}

	public boolean set_title(String newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("AccountGroup$title");
		}
		boolean VALUES_DIFFER = this.title != newValue;
		this.title = newValue;
		return VALUES_DIFFER;
	}

	public AccountClass get_klasse()
	{
		return this.klasse;
	}

	public boolean set_klasse(AccountClass newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("AccountGroup$klasse");
		}
		boolean VALUES_DIFFER = this.klasse != newValue;
		this.klasse = newValue;
		return VALUES_DIFFER;
	}

	public String get_comment()
	{
		return this.comment;
	}

	public boolean set_comment(String newValue) {
		boolean VALUES_DIFFER = this.comment != newValue;
		this.comment = newValue;
		return VALUES_DIFFER;
	}

	public eu.lorbevio.tools.umod.runtime.CheckedMap_RD<Integer, Account> get_accounts()
	{
		return this.accounts;
	}

	public boolean set_accounts(eu.lorbevio.tools.umod.runtime.CheckedMap_RD<Integer, Account> newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("AccountGroup$accounts");
		}
		boolean VALUES_DIFFER = this.accounts != newValue;
		this.accounts = newValue;
		return VALUES_DIFFER;
	}

	public void put_accounts(int p_key, Account p_value)
	{
		// The int key is boxed to Integer; the group field of p_value is not touched here.
		this.accounts.put(p_key, p_value);
	}

	/**
	 * Returns the map's containsKey answer for the boxed key.
	 */
	public boolean containsKey_accounts(int p_key)
	{
		if (!this.accounts.containsKey(p_key)) {
			return false;
		}
		return true;
	}

		@Deprecated
	public void descend_accounts(MATCH_ONLY_00 _iterator)
	{
		// Passes only the Account values to match, in the map's iteration order; keys are skipped,
		// unlike in Booking's descend methods.
		for (java.util.Map.Entry<Integer, Account> d: this.accounts.entrySet()) {
			_iterator.match(d.getValue());
		}
	}

}
