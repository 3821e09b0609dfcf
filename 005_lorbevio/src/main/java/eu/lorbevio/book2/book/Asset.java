/*
 * Describes one asset by required ident, title and deprec_mode strings, with an optional
 * prodcomCode, two optional Account links and a list of Booking entries. The longer constructor
 * also sets prodcomCode and activeAccount. No constructor sets deprecAccount, so it starts null
 * until set_deprecAccount or initFrom sets it. Setters report whether the stored reference or
 * value changed. doclone and initFrom share the bookings list and Account objects with the copy
 * rather than duplicating them.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

public class Asset implements java.lang.Cloneable, Formattable
{

	protected eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> location = null;
	protected String ident;

	protected String title;

	protected String deprec_mode;

	protected String prodcomCode = null;
	/**
	 * Both Account fields may stay null; neither of their setters rejects null.
	 */
	protected Account activeAccount = null;
	protected Account deprecAccount = null;
	/**
	 * Starts empty under every constructor, the package-private one included, and set_bookings
	 * refuses null.
	 */
	protected CheckedList<Booking> bookings = new CheckedList<Booking>();


	/**
	 * Location, prodcomCode and activeAccount may be null; ident, title and deprec_mode go through
	 * nullcheck.
	 */
	public Asset(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> p_location, String p_ident, String p_title, String p_deprec_mode, String p_prodcomCode, Account p_activeAccount)
	{

		this.location = p_location;
		StrictnessException.nullcheck(p_ident, "Asset$ident");
		this.ident = p_ident;
		StrictnessException.nullcheck(p_title, "Asset$title");
		this.title = p_title;
		StrictnessException.nullcheck(p_deprec_mode, "Asset$deprec_mode");
		this.deprec_mode = p_deprec_mode;
		this.prodcomCode = p_prodcomCode;
		this.activeAccount = p_activeAccount;
	}

	/**
	 * Leaves location, prodcomCode and both Account links null.
	 */
	public Asset(String p_ident, String p_title, String p_deprec_mode)
	{

		StrictnessException.nullcheck(p_ident, "Asset$ident");
		this.ident = p_ident;
		StrictnessException.nullcheck(p_title, "Asset$title");
		this.title = p_title;
		StrictnessException.nullcheck(p_deprec_mode, "Asset$deprec_mode");
		this.deprec_mode = p_deprec_mode;
	}

	/**
	 * Leaves ident, title and deprec_mode null, skipping the checks the public constructors make.
	 */
	Asset()
	{
		
	}

	/**
	 * Shallow clone: the copy holds the same bookings list and Account objects as this asset.
	 */
	public Asset doclone()
	{
		Asset result = null;
		try {
			result = (Asset)this.clone();
		} catch (java.lang.CloneNotSupportedException e) {}
		return result;
	}

	public eu.lorbevio.tools.format.Format format()
	{
		return Book.toFormat(this);
	}

	/**
	 * Copies all eight field references from another Asset; a non-Asset argument leaves this
	 * unchanged.
	 */
	public Asset initFrom(Object original)
	{
		if ((original instanceof Asset)) {
			Asset original2 = (Asset)original;
			this.location = original2.location;
			this.ident = original2.ident;
			this.title = original2.title;
			this.deprec_mode = original2.deprec_mode;
			this.prodcomCode = original2.prodcomCode;
			this.activeAccount = original2.activeAccount;
			this.deprecAccount = original2.deprecAccount;
			this.bookings = original2.bookings;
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

	public String get_ident()
	{
		return this.ident;
	}

	public boolean set_ident(String newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Asset$ident");
		}
		boolean VALUES_DIFFER = this.ident != newValue;
		this.ident = newValue;
		return VALUES_DIFFER;
	}

	public String get_title()
	{
		return this.title;
	}

	public boolean set_title(String newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Asset$title");
		}
		boolean VALUES_DIFFER = this.title != newValue;
		this.title = newValue;
		return VALUES_DIFFER;
	}

	public String get_deprec_mode()
	{
		return this.deprec_mode;
	}

	public boolean set_deprec_mode(String newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Asset$deprec_mode");
		}
		boolean VALUES_DIFFER = this.deprec_mode != newValue;
		this.deprec_mode = newValue;
		return VALUES_DIFFER;
	}

	public String get_prodcomCode()
	{
		return this.prodcomCode;
	}

	public boolean set_prodcomCode(String newValue) {
		boolean VALUES_DIFFER = this.prodcomCode != newValue;
		this.prodcomCode = newValue;
		return VALUES_DIFFER;
	}

	public Account get_activeAccount()
	{
		return this.activeAccount;
	}

	public boolean set_activeAccount(Account newValue) {
		// Null clears the link; the result is true whenever the reference differs, including a
		// change from null to an account.
		boolean VALUES_DIFFER = this.activeAccount != newValue;
		this.activeAccount = newValue;
		return VALUES_DIFFER;
	}

	public Account get_deprecAccount()
	{
		return this.deprecAccount;
	}

	public boolean set_deprecAccount(Account newValue) {
		boolean VALUES_DIFFER = this.deprecAccount != newValue;
		this.deprecAccount = newValue;
		return VALUES_DIFFER;
	}

	public eu.lorbevio.tools.umod.runtime.CheckedList<Booking> get_bookings()
	{
		return this.bookings;
	}

	public boolean set_bookings(eu.lorbevio.tools.umod.runtime.CheckedList<Booking> newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Asset$bookings");
		}
		boolean VALUES_DIFFER = this.bookings != newValue;
		this.bookings = newValue;
		return VALUES_DIFFER;
	}

		@Deprecated
	public void descend_bookings(MATCH_ONLY_00 _iterator)
	{
		// Hands each Booking to match in list order; an empty list makes no calls.
		for(Booking d: this.bookings) {
			_iterator.match(d);
		}
	}

}
