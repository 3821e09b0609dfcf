/*
 * Holds one side entry of a booking: an Account, a BigDecimal amount and an isLeft flag, with
 * optional location and comment. Booking stores these parts in its leftAccounts and rightAccounts
 * maps, keyed by account. Nothing here ties isLeft or account to the map or key the part is stored
 * under. getFormatHint returns a layout string naming isLeft, account and amount, and format goes
 * through Book.toFormat.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

public class BPart implements java.lang.Cloneable, Formattable
{
	protected eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> location = null;
	/**
	 * Only two sides exist, so every part is either left (true) or right (false).
	 */
	protected boolean isLeft;
	protected Account account;
	/**
	 * set_amount throws on null and both constructors pass the amount to nullcheck; sign and scale
	 * are not checked.
	 */
	protected java.math.BigDecimal amount;
	protected String comment = null;

	public BPart(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> p_location, boolean p_isLeft, Account p_account, java.math.BigDecimal p_amount)
	{
		this.location = p_location;
		this.isLeft = p_isLeft;
		StrictnessException.nullcheck(p_account, "BPart$account");
		this.account = p_account;
		StrictnessException.nullcheck(p_amount, "BPart$amount");
		this.amount = p_amount;
	}

	public BPart(boolean p_isLeft, Account p_account, java.math.BigDecimal p_amount)
	{

		this.isLeft = p_isLeft;
		StrictnessException.nullcheck(p_account, "BPart$account");
		this.account = p_account;
		StrictnessException.nullcheck(p_amount, "BPart$amount");
		this.amount = p_amount;
	}

	/**
	 * Leaves account and amount null, unlike the public constructors.
	 */
	BPart()
	{
		
	}

	/**
	 * Shallow clone: both parts refer to the same Account and amount objects.
	 */
	public BPart doclone()
	{
		BPart result = null;
		try {
			result = (BPart)this.clone();
		} catch (java.lang.CloneNotSupportedException e) {}
		return result;
	}

	public static String getFormatHint()
	{
		// The switch on isLeft picks '#from' for true and '#to' for false, followed by account,
		// '#eur' and amount.
		return "$switch isLeft{true:'#from',false:'#to'} account '#eur' amount";
	}

	public eu.lorbevio.tools.format.Format format()
	{
		return Book.toFormat(this);
	}

	public BPart initFrom(Object original)
	{
		if ((original instanceof BPart)) {
			BPart original2 = (BPart)original;
			this.location = original2.location;
			this.isLeft = original2.isLeft;
			this.account = original2.account;
			this.amount = original2.amount;
			this.comment = original2.comment;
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

	public boolean get_isLeft()
	{
		return this.isLeft;
	}

	public boolean set_isLeft(boolean newValue) {
		// Primitive comparison: flipping false to true returns true, while setting the same value
		// returns false.
		boolean VALUES_DIFFER = this.isLeft != newValue;
		this.isLeft = newValue;
		return VALUES_DIFFER;
	}

	public Account get_account()
	{
		return this.account;
	}

	public boolean set_account(Account newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("BPart$account");
		}
		boolean VALUES_DIFFER = this.account != newValue;
		this.account = newValue;
		return VALUES_DIFFER;
	}

	public java.math.BigDecimal get_amount()
	{
		return this.amount;
	}

	public boolean set_amount(java.math.BigDecimal newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("BPart$amount");
		}
		boolean VALUES_DIFFER = this.amount != newValue;
		this.amount = newValue;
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

}
