/*
 * Records one numbered, dated booking with text and voucher, splitting its entries into left and
 * right maps that key each BPart by its Account. Optional fields hold a correction number, a flag
 * marking that correction as external, and a linked Asset. Nothing here checks that the two sides
 * balance, or that each BPart's isLeft and account agree with the map and key it is stored under.
 * Setters report a changed reference or value, and doclone and initFrom share the maps, date and
 * asset with the copy.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.GregorianCalendar;

public class Booking implements java.lang.Cloneable, Formattable
{


	protected eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> location = null;
	protected int number;
	/**
	 * GregorianCalendar is mutable and stored by reference, so changing the object returned by
	 * get_date changes this booking's date too.
	 */
	protected GregorianCalendar date;
	protected String text;
	protected String comment = null;
	/**
	 * Account overrides neither equals nor hashCode, so two Account objects with the same number
	 * are different keys wherever equality decides.
	 */
	protected CheckedMap_RD<Account, BPart> leftAccounts = new CheckedMap_RD<Account, BPart>();
	protected CheckedMap_RD<Account, BPart> rightAccounts = new CheckedMap_RD<Account, BPart>();
	protected String voucher;
	/**
	 * Boxed so it can stay null; only set_correctionOf and initFrom change it.
	 */
	protected Integer correctionOf = null;
	protected boolean correctionExternal = false;
	protected Asset asset = null;


	/**
	 * Location may be null; date, text and voucher go through nullcheck, while comment,
	 * correctionOf and asset keep their defaults.
	 */
	public Booking(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> p_location, int p_number, GregorianCalendar p_date, String p_text, String p_voucher)
	{

		this.location = p_location;
		this.number = p_number;
		StrictnessException.nullcheck(p_date, "Booking$date");
		this.date = p_date;
		StrictnessException.nullcheck(p_text, "Booking$text");
		this.text = p_text;
		StrictnessException.nullcheck(p_voucher, "Booking$voucher");
		this.voucher = p_voucher;
	}

	public Booking(int p_number, GregorianCalendar p_date, String p_text, String p_voucher)
	{

		this.number = p_number;
		StrictnessException.nullcheck(p_date, "Booking$date");
		this.date = p_date;
		StrictnessException.nullcheck(p_text, "Booking$text");
		this.text = p_text;
		StrictnessException.nullcheck(p_voucher, "Booking$voucher");
		this.voucher = p_voucher;
	}

	/**
	 * Leaves date, text and voucher null, skipping the checks the public constructors make.
	 */
	Booking()
	{
		
	}

	/**
	 * Shallow clone: both maps, the date object and the asset are shared, so adding a part to the
	 * clone also adds it to this booking.
	 */
	public Booking doclone()
	{
		Booking result = null;
		try {
			result = (Booking)this.clone();
		} catch (java.lang.CloneNotSupportedException e) {}
		return result;
	}


	public static String getFormatHint()
	{
		// Layout string naming number, leftAccounts and rightAccounts, with a slash between the
		// two maps.
		return "'#move' number leftAccounts{$to}[;]/rightAccounts{$to}[;]";
	}

	public eu.lorbevio.tools.format.Format format()
	{
		return Book.toFormat(this);
	}

	/**
	 * Copies all eleven field references from another Booking; a non-Booking argument leaves this
	 * unchanged, and this is still returned.
	 */
	public Booking initFrom(Object original)
	{
		if ((original instanceof Booking)) {
			Booking original2 = (Booking)original;
			this.location = original2.location;
			this.number = original2.number;
			this.date = original2.date;
			this.text = original2.text;
			this.comment = original2.comment;
			this.leftAccounts = original2.leftAccounts;
			this.rightAccounts = original2.rightAccounts;
			this.voucher = original2.voucher;
			this.correctionOf = original2.correctionOf;
			this.correctionExternal = original2.correctionExternal;
			this.asset = original2.asset;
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

	public GregorianCalendar get_date()
	{
		return this.date;
	}

	public boolean set_date(GregorianCalendar newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Booking$date");
		}
		boolean VALUES_DIFFER = this.date != newValue;
		this.date = newValue;
		return VALUES_DIFFER;
	}

	public String get_text()
	{
		return this.text;
	}

	public boolean set_text(String newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Booking$text");
		}
		boolean VALUES_DIFFER = this.text != newValue;
		this.text = newValue;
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

	public eu.lorbevio.tools.umod.runtime.CheckedMap_RD<Account, BPart> get_leftAccounts()
	{
		return this.leftAccounts;
	}

	public boolean set_leftAccounts(eu.lorbevio.tools.umod.runtime.CheckedMap_RD<Account, BPart> newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Booking$leftAccounts");
		}
		boolean VALUES_DIFFER = this.leftAccounts != newValue;
		this.leftAccounts = newValue;
		return VALUES_DIFFER;
	}

	public void put_leftAccounts(Account p_key, BPart p_value)
	{
		// Stores p_value under p_key without checking that p_value's account is p_key or that its
		// isLeft is true.
		this.leftAccounts.put(p_key, p_value);
	}

	public boolean containsKey_leftAccounts(Account p_key)
	{
		if (!this.leftAccounts.containsKey(p_key)) {
			return false;
		}
		return true;
	}

		@Deprecated
	public void descend_leftAccounts(MATCH_ONLY_00 _iterator)
	{
		// Calls match twice per entry, key first: two entries give Account1, BPart1, Account2,
		// BPart2.
		for (java.util.Map.Entry<Account, BPart> d: this.leftAccounts.entrySet()) {
			_iterator.match(d.getKey());
			_iterator.match(d.getValue());
		}
	}

	public eu.lorbevio.tools.umod.runtime.CheckedMap_RD<Account, BPart> get_rightAccounts()
	{
		return this.rightAccounts;
	}

	public boolean set_rightAccounts(eu.lorbevio.tools.umod.runtime.CheckedMap_RD<Account, BPart> newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Booking$rightAccounts");
		}
		boolean VALUES_DIFFER = this.rightAccounts != newValue;
		this.rightAccounts = newValue;
		return VALUES_DIFFER;
	}

	public void put_rightAccounts(Account p_key, BPart p_value)
	{
		// Same unchecked put as the left side, so a part with isLeft true can land here.
		this.rightAccounts.put(p_key, p_value);
	}

	public boolean containsKey_rightAccounts(Account p_key)
	{
		if (!this.rightAccounts.containsKey(p_key)) {
			return false;
		}
		return true;
	}

		@Deprecated
	public void descend_rightAccounts(MATCH_ONLY_00 _iterator)
	{
		// Same key-then-value order as descend_leftAccounts.
		for (java.util.Map.Entry<Account, BPart> d: this.rightAccounts.entrySet()) {
			_iterator.match(d.getKey());
			_iterator.match(d.getValue());
		}
	}

	public String get_voucher()
	{
		return this.voucher;
	}

	public boolean set_voucher(String newValue) {
		if (newValue == null) {
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Booking$voucher");
		}
		boolean VALUES_DIFFER = this.voucher != newValue;
		this.voucher = newValue;
		return VALUES_DIFFER;
	}

	public Integer get_correctionOf()
	{
		return this.correctionOf;
	}

	public boolean set_correctionOf(Integer newValue) {
		boolean VALUES_DIFFER = newValue != this.correctionOf;
		this.correctionOf = newValue;
		return VALUES_DIFFER;
	}

	public boolean get_correctionExternal()
	{
		return this.correctionExternal;
	}

	public boolean set_correctionExternal(boolean newValue) {
		// Primitive comparison, so the result is true only when the flag actually flips.
		boolean VALUES_DIFFER = this.correctionExternal != newValue;
		this.correctionExternal = newValue;
		return VALUES_DIFFER;
	}

	public Asset get_asset()
	{
		return this.asset;
	}

	public boolean set_asset(Asset newValue) {
		boolean VALUES_DIFFER = this.asset != newValue;
		this.asset = newValue;
		return VALUES_DIFFER;
	}

}
