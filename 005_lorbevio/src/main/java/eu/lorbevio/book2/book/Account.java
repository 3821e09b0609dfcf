/*
 * Holds one ledger account: its group, number, title, optional comment, a list of Booking entries
 * and a BigDecimal leftSaldo that starts null. get_numberCode, get_klasse and get_qualifiedTitle
 * are all read through the group, so an Account is usable only once a group is attached. Setters
 * return whether the stored reference or value changed. doclone and initFrom copy field
 * references, so copies share the same moves list.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

public class Account implements java.lang.Cloneable, Formattable
{
	protected eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> location = null;
	protected AccountGroup group;
	protected int number;

	protected String title;
	protected String comment = null;
	protected CheckedList<Booking> moves = new CheckedList<Booking>();
	protected java.math.BigDecimal leftSaldo = null;

	/**
	 * Location may be null; group and title go to nullcheck with the labels that set_group and
	 * set_title also use when they throw on null.
	 */
	public Account(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> p_location, AccountGroup p_group, int p_number, String p_title)
	{
		this.location = p_location;
		StrictnessException.nullcheck(p_group, "Account$group");
		this.group = p_group;
		this.number = p_number;
		StrictnessException.nullcheck(p_title, "Account$title");
		this.title = p_title;
	}

	public Account(AccountGroup p_group, int p_number, String p_title)
	{
		StrictnessException.nullcheck(p_group, "Account$group");
		this.group = p_group;
		this.number = p_number;
		StrictnessException.nullcheck(p_title, "Account$title");
		this.title = p_title;
	}

	/**
	 * Leaves group and title null, so get_numberCode, get_klasse and get_qualifiedTitle throw
	 * NullPointerException until set_group is called.
	 */
	Account()
	{
		
	}

	/**
	 * Object.clone copies fields shallowly, so the clone shares moves, group and leftSaldo with
	 * this account; since the class is Cloneable the catch is not reached and result is the clone.
	 */
	public Account doclone()
	{
		Account result = null;
		try {
			result = (Account)this.clone();
		} catch (java.lang.CloneNotSupportedException e) {}
		return result;
	}

	public eu.lorbevio.tools.format.Format format()
	{
		return Book.toFormat(this);
	}

	public String get_numberCode()
	{
		// Group number, slash, account number: group 4 with account 12 gives "4/12".
		return String.format("%d/%d", group.number, number);
		}
		
	public AccountClass get_klasse()
	{
		return group.klasse;
		}
		
	public String get_qualifiedTitle()
	{
		return String.format("%s/%s", group.title, title);
		}
		
	@Override
	public String toString()
	{
		// Right-aligns the number in four characters: number 7 with title "Cash" gives "   7 =
		// Cash"; numbers above 9999 widen the field.
		return String.format("%4d = %s", number, title);
	}

	/**
	 * Copies every field reference from another Account, including the same moves list; any other
	 * argument, null included, leaves this unchanged, and this is returned either way.
	 */
	public Account initFrom(Object original)
	{
		if ((original instanceof Account)) {
			Account original2 = (Account)original;
			this.location = original2.location;
			this.group = original2.group;
			this.number = original2.number;
			this.title = original2.title;
			this.comment = original2.comment;
			this.moves = original2.moves;
			this.leftSaldo = original2.leftSaldo;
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

	public AccountGroup get_group()
	{
		return this.group;
	}

	public boolean set_group(AccountGroup newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Account$group");
		}
		boolean VALUES_DIFFER = this.group != newValue;
		this.group = newValue;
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
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Account$title");
		}
		// Reference comparison: replacing "Cash" with a different String object holding the same
		// text still returns true.
		boolean VALUES_DIFFER = this.title != newValue;
		this.title = newValue;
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

	public eu.lorbevio.tools.umod.runtime.CheckedList<Booking> get_moves()
	{
		return this.moves;
	}

	public boolean set_moves(eu.lorbevio.tools.umod.runtime.CheckedList<Booking> newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Account$moves");
		}
		boolean VALUES_DIFFER = this.moves != newValue;
		this.moves = newValue;
		return VALUES_DIFFER;
	}

		@Deprecated
	public void descend_moves(MATCH_ONLY_00 _iterator)
	{
		// Hands each Booking to match in list order; an empty list makes no calls.
		for(Booking d: this.moves) {
			_iterator.match(d);
		}
	}

	public java.math.BigDecimal get_leftSaldo()
	{
		return this.leftSaldo;
	}

	public boolean set_leftSaldo(java.math.BigDecimal newValue) {
		// Null is allowed, as in the field's initial value; the result compares BigDecimal
		// references, not numeric equality, so one 1.0 object replacing another reports true.
		boolean VALUES_DIFFER = this.leftSaldo != newValue;
		this.leftSaldo = newValue;
		return VALUES_DIFFER;
	}

}
