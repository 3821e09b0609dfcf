/*
 * Supplies the German and English texts for a bookkeeping program. These are error messages about
 * ledgers, account plans, assets, carry bookings and configuration, plus labels for tabs, buttons,
 * menus and table columns. Building an instance runs the instance initializer, which makes one
 * inherited put call for each key and language code, "de" or "en"; every text is fixed in code and
 * nothing is computed. Many texts are format patterns with %s, %d, %.2f, %,.2f, %04d or
 * position-indexed placeholders. Most keys come in both languages, four come in only one, and many
 * English texts repeat their key word for word.
 */
package eu.lorbevio.book2.base;

import eu.lorbevio.tools.muli.CatalogByString;

/**
 * Declares no fields or methods of its own. All entries come from the instance initializer below,
 * which Java runs on every construction after the CatalogByString constructor returns, so each new
 * instance starts with the full set of entries.
 */
public class Translations extends CatalogByString
{
	{
		// Each put call passes the lookup key, a language code and the text for that language.
		// This key is English prose with one %s, and the English text repeats it unchanged. The
		// German text also keeps exactly one %s, so a single account argument fills either
		// variant.
		put("Accrual goes to account %s", "de", "AfA-Konto ist %s");
		put("Accrual goes to account %s", "en", "Accrual goes to account %s");

		// Only a German text is given for this key. Its single %s follows the business-year
		// abbreviation, so the year value is printed at the very end.
		put("AfaBuchungsText", "de", "Abschreibung für Abnutzung (regulär und automatisch) in Gj. %s");

		// Three placeholders in a fixed order: an integer, then two values printed as strings.
		// With arguments 3, '5' and 'PC-1', the German text reads 'Auto-Afa Gesamtzeit 3/5 für
		// Anlagegegenstand PC-1'.
		put("AfaBuchungsText_time_mode_asset", "de",
		        "Auto-Afa Gesamtzeit %d/%s für Anlagegegenstand %s");

		// Keeps the same %d, %s, %s order as the German variant. It adds spaces around the slash
		// and a double space before 'for', so the two languages differ only in spacing, not in
		// arguments.
		put("AfaBuchungsText_time_mode_asset", "en",
		        "Auto-Depreciation overall time %d / %s  for asset %s");

		put("Current book value = %s", "de", "Momentaner Buchwert = %s");

		put("Current book value = %s", "en", "Current book value = %s");

		put("Depreciation mode is %s", "de", "Abschreibungsverfahren ist %s");

		put("Depreciation mode is %s", "en", "Depreciation mode is %s");

		// The key is a short tag rather than the message itself. Both texts begin with a space and
		// take one %s, which closes the sentence in each language.
		put("ERROR IN CARRY", "de", " Fehler beim Verarbeiten der Eröffnungsbuchungen aus Datei %s");

		put("ERROR IN CARRY", "en", " error when parsing opening bookings from file %s");

		// The German text wraps the placeholder in escaped double quotes and the English one
		// leaves it bare. For the argument year, German prints Element "year" muss einen
		// ganzzahligen Wert enthalten., while English prints Element year must contain integer
		// value.
		put("Element %s must contain integer value", "de",
		        "Element \"%s\" muss einen ganzzahligen Wert enthalten.");

		put("Element %s must contain integer value", "en",
		        "Element %s must contain integer value");

		// A plain sentence with no placeholders. The German text puts the tab name in escaped
		// double quotes.
		put("For details see Messages Tab", "de",
		        "Einzelheiten sie die Karteikarte \"Meldungen\"");

		put("For details see Messages Tab", "en", "For details see Messages Tab");

		// No placeholders. The English text equals its key.
		put("Kept in account", "de", "Gehalten im Aktivkonto");

		put("Kept in account", "en", "Kept in account");

		// The key itself contains escaped quotes and two %s. Both variants keep both: the first is
		// quoted inside the sentence and the second follows the full stop, so a second explanatory
		// string can be appended.
		put("Not exactly two (2) characters in \"%s\". %s", "de",
		        "Nicht genau zwei Zeichen in \"%s\". %s");

		put("Not exactly two (2) characters in \"%s\". %s", "en",
		        "Not exactly two (2) characters in \"%s\". %s");

		// The key has two spaces before its final %s, and the English text copies the key exactly.
		// The German text uses a single space there. Both take two string arguments, the first in
		// quotes.
		put("Not five(5) characters in \"%s\".  %s", "de",
		        "Nicht genau fünf Zeichen in \"%s\". %s");

		put("Not five(5) characters in \"%s\".  %s", "en",
		        "Not five(5) characters in \"%s\".  %s");

		// A label fragment with no placeholder, meant to be followed by a value.
		put("Prodcom code is", "de", "Prodcom Code ist");

		put("Prodcom code is", "en", "Prodcom code is");

		// Another short tag key. Both texts begin with a space and take no arguments.
		put("REV and CORR", "de",
		        " REV und CORR duerfen nicht zusammen auftreten");

		put("REV and CORR", "en",
		        " REV and CORR modifier together are not allowed");

		// The _KT_ keys give short column words. German uses Soll and Haben, English uses debit
		// and credit.
		put("_KT_Buchung", "de", "BNr.");

		put("_KT_Buchung", "en", "no.");

		put("_KT_Buchungstext", "de", "Text");

		put("_KT_Buchungstext", "en", "text");

		put("_KT_Datum", "de", "Datum");

		put("_KT_Datum", "en", "date");

		put("_KT_Gegenkonten", "de", "Gegenkonten");

		put("_KT_Gegenkonten", "en", "counter accounts");

		put("_KT_Haben", "de", "Haben");

		put("_KT_Haben", "en", "credit");

		put("_KT_Soll", "de", "Soll");

		put("_KT_Soll", "en", "debit");

		// The menu labels carry '!' marks inside the words. The German and English variants place
		// them independently, so each language's marks belong to that text alone and are not taken
		// from the key.
		put("_MN_writeBalance", "de", "!erzeuge !Bilanz");

		put("_MN_writeBalance", "en", "!write !Balance");

		// The German label places a '!' inside the word after 'Er', while the English one marks
		// whole words.
		put("_MN_writeCarry", "de", "!erzeuge Er!öffnungsbuchungen");

		put("_MN_writeCarry", "en", "!write !Carry bookings");

		// Only German entries exist for this key and the next. Their texts name a document
		// location rather than a sentence and carry no placeholders.
		put("_PATH_local_userdocumentation", "de", "doc/usage/book001.html");

		put("_URL_web_userdocumentation", "de",
		        "http://vendor.example/booking/doc/usage/book001.html");

		// Four related keys follow, for equity alone and equity plus founding capital, each at the
		// end of last year and of this year. None of them has placeholders.
		put("__eq last year", "de", "Eigenkapital am Ende des Vorjahres");

		put("__eq last year", "en", "Equity end of last year");

		put("__eq this year", "de", "Eigenkapital am Ende dieses Jahres");

		put("__eq this year", "en", "Equity end of this year");

		put("__eq+f last year", "de", "Eigen-und Stammkapital Ende Vorjahr");

		put("__eq+f last year", "en", "Equity and founding end of last year");

		put("__eq+f this year", "de", "Eigen- und Stammkapital Ende des Jahres");

		put("__eq+f this year", "en", "Equity and founding end of this year");

		// Button labels, again with '!' marks placed per language. German and English may mark a
		// different number of positions.
		put("_button_clone", "de", "!Öffne !weiteren Browser");

		put("_button_clone", "en", "!Open f!urther Browser");

		// The German and English labels each carry two '!' marks at different positions within
		// their words.
		put("_button_execute", "de", "!L!ade Datei");

		put("_button_execute", "en", "!Lo!ad File");

		put("_button_reload", "de", "!Neu l!aden");

		put("_button_reload", "en", "!Relo!ad File");

		// Both languages take two %s in the same order, directory first and business year second.
		// For 'data' and '2023' English reads 'Errors occured when writing balance, directory
		// data, business year  2023.'.
		put("_error_balance_close_which", "de",
		        "Fehler beim Schreiben der Bilanz aus Verzeichnis %s, vom G-Jahr %s");

		put("_error_balance_close_which", "en",
		        "Errors occured when writing balance, directory %s, business year  %s.");

		// Same argument order as the balance variant, directory then business year. Only the
		// wording changes.
		put("_error_carry_close_which", "de",
		        "Fehler beim Erstellen der Eröffnungsbuchungen im Verzeichnis %s, Ende des Geschäftsjahres %s");

		put("_error_carry_close_which", "en",
		        "Errors occured when writing the carry bookings in directory %s, for the end of business year  %s.");

		// A parenthesised remark with no placeholders, both variants.
		put("_imm_depr", "de", "(Wurde sofort vollständig abgeschrieben.)");

		put("_imm_depr", "en", "(has been deprecated immediately)");

		// A column or field label. German marks the optional prefix with parentheses before the
		// word, English inside it.
		put("_ktplan_description", "de", "(Unter-)Konten-Name");

		put("_ktplan_description", "en", "name of (sub-)account");

		put("_options_do_load", "de", "Diese Daten Laden");

		put("_options_do_load", "en", "load this data");

		// Option labels with no placeholders.
		put("_options_do_newInstance", "de",
		        "Weiteres Programmfenster erzeugen");

		put("_options_do_newInstance", "en", "create furhter application window");

		// Directory first, business year second, in both languages. This matches the order of the
		// error counterpart.
		put("_success_balance_close_which", "de",
		        "Journal aus Verzeichnis %s, Geschäftsjahr %s, erfolgreich bilanziert.");

		put("_success_balance_close_which", "en",
		        "Ledger from directory %s, business year %s, successfully turned into balance.");

		// The German text has double spaces after each %s, while the English text uses single
		// spaces. Both keep the directory-then-year order.
		put("_success_carry_close_which", "de",
		        "Im Verzeichnis %s  Eröffnungsbuchungen zum Ende des Geschäftsjahres %s  erfolgreich generiert.");

		put("_success_carry_close_which", "en",
		        "Carry bookings in directory %s, business year %s, successfully generated.");

		// The _tab_ keys label tabs, with '!' marks placed per language. Several of them, such as
		// the Konto and Messages ones, put both marks at the very start.
		put("_tab_Buchungen", "de", "!B!uchungen");

		put("_tab_Buchungen", "en", "!B!ookings");

		put("_tab_Inventar", "de", "!!Inventar");

		put("_tab_Inventar", "en", "!!Inventory");

		put("_tab_Konto", "de", "!!Konto");

		put("_tab_Konto", "en", "!!Account");

		put("_tab_Messages", "de", "!!Meldungen");

		put("_tab_Messages", "en", "!!Messages");

		// German marks 'Konten' and 'plan' separately, and English marks both words of 'Accounting
		// Plan'.
		put("_tab_accountplan", "de", "!Konten!plan");

		put("_tab_accountplan", "en", "!Accounting !Plan");

		// Column headers. The German plural Haben-Konten maps to the singular 'credit account' in
		// English, and the Soll/Haben pairs map to debit/credit.
		put("_tab_col_accounts_HABEN", "de", "Haben-Konten");

		put("_tab_col_accounts_HABEN", "en", "credit account");

		put("_tab_col_amounts_HABEN", "de", "Haben-Betrag");

		put("_tab_col_amounts_HABEN", "en", "credit amount");

		put("_tab_col_amounts_SOLL", "de", "Soll-Betrag");

		put("_tab_col_amounts_SOLL", "en", "debit amount");

		// Both are date column headers. The English one is 'when' rather than 'date'.
		put("_tab_col_buchungsdatum", "de", "Datum");

		put("_tab_col_buchungsdatum", "en", "when");

		put("_tab_col_buchungsnummer", "de", "Bu-Nr");

		put("_tab_col_buchungsnummer", "en", "No.");

		// The slash is part of the text, and no placeholder follows.
		put("_tab_col_text/accounts", "de", "Text/Soll-Konten");

		put("_tab_col_text/accounts", "en", "text/debit-accounts");

		put("_tab_options", "de", "!!Optionen");

		put("_tab_options", "en", "!!Options");

		// A one-line program description in each language, with no placeholders.
		put("_ultra_short_description", "de",
		        "Textbasiertes und weitestmöglich transparentes Buchhaltungsprogramm");

		put("_ultra_short_description", "en",
		        "text based and utmost transparent accounting tool");

		// No arguments. The German text spells out the cause, errors in the journal, as the
		// English does with the ledger.
		put("_writeBalanceAbort", "de",
		        "Herausschreiben der Bilanz abgebrochen wegen schwerer Fehler im Journal");

		put("_writeBalanceAbort", "en",
		        "write balance aborted due to severe errors in ledger");

		// These keys label fields or file kinds with plain words. The English texts repeat their
		// keys.
		put("account description", "de", "Titel");

		put("account description", "en", "account description");

		// The %d is the booking number and the %s is the text that failed. For 12 and 'abc',
		// English gives 'Booking 12: Account code format error abc'.
		put("account number format error", "de",
		        "Buchung %d: Formatfehler in Kontobezeichnung %s");

		put("account number format error", "en",
		        "Booking %d: Account code format error %s");

		put("account plan", "de", "Konten-Rahmen-Datei");

		put("account plan", "en", "account plan");

		// Three arguments in order: the integer group number, then the first and second usage as
		// quoted strings. Both variants begin with a space.
		put("account_group_number_duplicate", "de",
		        " doppelte Verwendung der Kontonrahmen-Gruppennummer %d: erst für  \"%s\", dann für  \"%s\"");

		put("account_group_number_duplicate", "en",
		        " duplicate account group number %d: first usage \"%s\", second usage \"%s\"");

		// Four arguments: group and sub-account as integers, then the two usages as quoted
		// strings. The order is identical in both languages.
		put("account_number_duplicate", "de",
		        " doppelte Verwendung von Kontonummern: Gruppe=%d, Unterkonto=%d, erst für  \"%s\", dann für  \"%s\"");

		put("account_number_duplicate", "en",
		        " duplicate account number: group=%d, sub-number=%d, first usage \"%s\", second usage \"%s\"");

		// Two integers, depreciation account first and asset account second, in both languages.
		// The key writes them as '%d->%d'.
		put("afa_aktivum_nonexists %d->%d", "de",
		        "Das Konto %d liegt gehört zu den AfA-Konten, aber das erwähnte Anlagekonto %d existiert nicht im Kontenplan.");

		put("afa_aktivum_nonexists %d->%d", "en",
		        "The account %d is in the range of depreciation accounts, but the asset account %d referred to does not exist in the account plan.");

		// The key shows only %d, but both texts take an integer followed by a string. The string
		// is placed in quotes directly before a literal '<num>'.
		put("afa_ohne_aktiva %d", "de",
		        "Das Konto %d liegt gehört zu den AfA-Konten, aber erwähnt keine Anlagekonten in seinem Titel durch textuelle Bezugnahme mittels \"%s<num>\".");

		put("afa_ohne_aktiva %d", "en",
		        "The account %d is in the range of depreciation accounts, but does not refer to some asset account. This should be done be a text fragment like \"%s<num>\" in its title.");

		put("afa_ref_not_a_type %d->%d", "de",
		        "Das Konto Afa-Konto %d referiert zu einem Konto %d, das kein Aktiv-Konto ist.");

		put("afa_ref_not_a_type %d->%d", "en",
		        "The account %d is in the range of depreciation accounts and refers to an account %d which is not an 'active' account.");

		// Booking number as an integer, then the offending amount text as a string.
		put("amount format", "de",
		        "Buchung %d: Falsches Format für Geldbetrag: %s");

		put("amount format", "en", "Booking %d: Amount format error: %s");

		// The %d in the key is part of the key string. Both texts take one integer booking number.
		put("assetCarryKaputt%d", "de",
		        "Buchung %d: Ungültige Anlagegegenstand-Übertragungsbuchung");

		put("assetCarryKaputt%d", "en",
		        "Booking %d: Invalid asset carry booking\"");

		// One integer, the booking number. No asset text is inserted.
		put("assetIdEmpty", "de",
		        "Buchung %d: Leere Zeichenkette ist kein gültiger Anlagengegenstandsbezeichner");

		put("assetIdEmpty", "en",
		        "Booking %d: Empty string is not a valid asset id");

		// Two strings separated by a literal '--', in the same order in both languages.
		put("assetMinReached", "de",
		        "Symbolischer Minmalwert erreicht für Anlagengegenstand %s -- %s");

		put("assetMinReached", "en",
		        "Symbolic minimal book value reacehd for asset %s -- %s");

		put("assetNotInActive%d", "de",
		        "Anlage-Gegenstand in Abschreibungs-Buchung %s ist nicht in diesem Aktiv-Konto");

		put("assetNotInActive%d", "en",
		        "Asset in booking %d is not this active account");

		// Parenthesised suffixes with no placeholders.
		put("assetSumDeprText", "de", "(=SUMME der bisherigen Abschreibungen)");

		put("assetSumDeprText", "en",
		        "(=sum of the accumulated depreciations)");

		// Four arguments as the key suggests: the booking number as an integer, then three strings
		// for the asset, the account and a trailing remark after a comma. Both variants keep this
		// order.
		put("asset_booking_left_depr_only %d%s%s%s", "de",
		        "Die Folge-Buchung  Nr. %d  bezogen auf den Anlagegegenstand %s darf nur EIN Konto auf der linken Seite benennen, nämlich das Kosten/AfA-Konto %s, %s");

		put("asset_booking_left_depr_only %d%s%s%s", "en",
		        "The subsequent booking # %d  related to asset %s may only have ONE account on the left side, touching the depreciation account %s, %s");

		put("asset_booking_right_active_only %d%s%s%s", "de",
		        "Die Folge-Buchung  Nr. %d  bezogen auf den Anlagegegenstand %s darf nur EIN Konto auf der rechten Seite benennen, nämlich das Aktiv/Anlagekonto  %s, %s");

		put("asset_booking_right_active_only %d%s%s%s", "en",
		        "The subsequent booking # %d  related to asset %s may only have ONE account on the right side, touching the active account %s, %s");

		// %.2f prints exactly two decimals, rounding half up, so a balance of -12.5 appears as
		// '-12.50 EUR'. The English text also keeps the literal EUR and ends with trailing spaces.
		put("aufwandsKontoSollDominiert", "de",
		        "Aufwands-Konto ist SOLL-dominiert (wg. Erstattungen?) Konto %s hat Saldo %.2f EUR ");

		put("aufwandsKontoSollDominiert", "en",
		        "Cost account is dominated on left side (because of reverse bookings?) Account %s has saldo of  %.2f EUR   ");

		put("auto deprecation file", "de", "Datei automatischer Abschreibungen");

		put("auto deprecation file", "en", "auto deprecation file");

		// Headline texts with no placeholders.
		put("auto_afa_headline", "de",
		        "Datei mit automatisch generierten Abschreibungs-Buchungen");

		put("auto_afa_headline", "en", "File with automatic deprecations");

		// The %d is the purchase booking number. For 7, German reads 'Beleg bei Erwerbs-Buchung
		// 7'.
		put("auto_asset1", "de", "Beleg bei Erwerbs-Buchung %d");

		put("auto_asset1", "en", "For voucher see purchase booking  %d");

		put("auto_asset2", "de", "Automatisch berechnete Summe der Abschreibungen");

		put("auto_asset2", "en", "Sum of previous depreciations");

		put("auto_keinbeleg", "de", "Automatische Buchung/Kein Beleg");

		put("auto_keinbeleg", "en", "Automatic booking/no voucher");

		// The asset comes first as %s and the explicit booking number second as %d, in both
		// languages.
		put("autobookingsuppressed", "de",
		        "Automatische Buchung unterdrückt für Anlagengegenstand %s wegen expliziter Abschreibungsbuchung %d");

		put("autobookingsuppressed", "en",
		        "Automatic booking suppressed for asset %s due to explict deprecation booking %d");

		// The active and passive carry texts each take one %s for the account.
		put("autocarry active %s", "de", "Übertrags-Buchung für Aktivkonto %s");

		put("autocarry active %s", "en", "Automatic carry booking for active account %s");

		put("autocarry passive %s", "de", "Übertrags-Buchung für Passivkonto %s");

		put("autocarry passive %s", "en", "Automatic carry booking for passive account %s");

		// The E variant and the K variant each take one %s naming what is being closed.
		put("autoclosequ_E %s", "de",
		        "Automatischer Abschluss Ertragskonto an Eigenkap. zum Abschluss %s");

		put("autoclosequ_E %s", "en",
		        "Automatical booking income vs. equity to close %s");

		put("autoclosequ_K %s", "de",
		        "Automatischer Abschluss Eigenkap. an Aufwandskonto zum Abschluss %s");

		put("autoclosequ_K %s", "en",
		        "Automatical booking equity vs. cost to close %s");

		// File-kind labels. The English texts repeat their keys.
		put("balance and report file", "de", "Bilanz-Ausgabe-Datei");

		put("balance and report file", "en", "balance and report file");

		put("balance and report templatefile", "de", "Bilanz-Formatvorlage");

		put("balance and report templatefile",
		        "en", "balance and report templatefile");

		// The integer is a year. For 2023, English gives 'birili entry not found for the year
		// starting 2023'.
		put("biriliNotFound", "de", "Kein Birili-Eintrag gefunden für das Jahr %d");

		put("biriliNotFound", "en", "birili entry not found for the year starting %d");

		put("biriliYearError", "de",
		        "Birili-Eintrag mit syntaktisch falscher Jahreszahl");

		put("biriliYearError", "en", "birili entry violates format of \"year\"");

		// Booking number only. The German text has the same shape as the right-side variant
		// further down.
		put("booking_leftsidemissing%d", "de",
		        "Buchung %d: kein Soll-Konto angegeben");

		put("booking_leftsidemissing%d", "en", "Booking %d: left side missing");

		// One integer, the booking number. The English text quotes the word active with escaped
		// quotes.
		put("booking_noActiveAccountInAssetPurchase", "de",
		        "Buchung %d: Kein Aktivkonto bei Erwerb von Anlagegegenstand(asset)");

		put("booking_noActiveAccountInAssetPurchase", "en",
		        "Booking %d: No \"active\" account for asset purchase");

		// Booking number first as %d, then the asset identifier as %s.
		put("booking_noSuchAssetKnown", "de",
		        "Buchung %d: Anlagegegenstand mit Identifikator %s nicht bekannt");

		put("booking_noSuchAssetKnown", "en",
		        "Booking %d: No asset known with id %s");

		// One integer, the booking number at which the gap appears.
		put("booking_nonconsecutivenumbers%d", "de",
		        "Lücke in der Folge der Buchungsnummern bei Nummer %d");

		put("booking_nonconsecutivenumbers%d", "en",
		        "Numbering in bookings has a gap at number %d");

		// One integer, the repeated booking number, placed last in both texts.
		put("booking_numberoverlap %d", "de",
		        "Wiederholung einer Buchungsnummer nicht erlaubt: %d");

		put("booking_numberoverlap %d", "en",
		        "Re-using of booking number not permitted. %d");

		// The German text has a double colon after the booking number, and the English text a
		// single one.
		put("booking_rightsidemissing%d", "de",
		        "Buchung %d:: kein Haben-Konto angegeben");

		put("booking_rightsidemissing%d", "en",
		        "Booking %d: right side missing");

		// No arguments. The German text puts the target value null(0.00) in escaped quotes.
		put("carryNotZero", "de",
		        "Die Datei der Eröffnungsbuchungen ist ungültig: Das Übertragskonto ist am Ende nicht wieder auf \"null(0.00)\" gelaufen!");

		put("carryNotZero", "en",
		        "The opening bookings are invalid, the carry account does not finally return to zero (0.00).");

		// The key shows one %d, but both texts take two integers formatted with %04d, which pads
		// to at least four digits with leading zeros. Group 12 and sub-account 3 print as
		// '0012/0003', while 12345 stays '12345'.
		put("carry_acc not present %d", "de",
		        "Unterkonto für Übertrag aus Konfigurationsdatei (=%04d/%04d) existiert nicht im Kontenplan");

		put("carry_acc not present %d", "en",
		        "Account  mentioned in config file for carry (=%04d/%04d) not existing in account plan");

		// A single %04d, so group 7 prints as '(=0007)'.
		put("carry_acc_group not present %d", "de",
		        "Kontogruppe für Übertrag aus Konfigurationsdatei (=%04d) existiert nicht im Kontenplan");

		put("carry_acc_group not present %d", "en",
		        "Account group mentioned in config file for carry (=%04d) not existing in account plan");

		// Two integers: the command-line year first, then the first year from the configuration.
		put("cmdLineYearTooLow%d%d", "de",
		        "Angabe des Geschäftsjahres in der Kommandozeile %d  liegt vor dem ersten Geschäftsjahr %d laut config-Datei");

		put("cmdLineYearTooLow%d%d", "en",
		        "First year on command line %d is before the first year %d according to config file");

		// Reference booking first, correction booking second, in both languages.
		put("correction not visible %d %d", "de",
		        "Die Bezugsbuchung %d der als Korrektur behaupteten Buchung %d  ist ausserhalb dieses Geschäftsjahres und kann nicht überprüft werden. ");

		put("correction not visible %d %d", "en",
		        "The reference booking  %d of the correction booking %d is outside this busieness year and cannot be checked for consistency.");

		// %2$d and %1$d select arguments by position, so the second argument is printed before the
		// first. With arguments 17 and 42, English reads 'Correction booking  42 refers to an
		// automatic deprecation booking (17), which is not allowed.'.
		put("correction of autobooking", "de",
		        "Korrekturbuchung %2$d bezieht sich verbotenerweise auf eine automatisch generierte (Abschreibungs- oder Übertrags-)Buchung (%1$d).");

		put("correction of autobooking", "en",
		        "Correction booking  %2$d refers to an automatic deprecation booking (%1$d), which is not allowed.");

		// Plain %d pair: the reference booking number first, then the correction booking number.
		put("correction overtaken %d %d", "de",
		        "Die Nummer der Bezugsbuchung %d ist höher als die der Korrekturbuchung %d.");

		put("correction overtaken %d %d", "en",
		        "Number of reference booking %d ist later than the correction bookung %d.");

		put("could not open output file for carry bookings", "de",
		        "Datei für Jahresübertrag konnte nicht geöffnet werden");

		put("could not open output file for carry bookings", "en",
		        "could not open output file for carry bookings");

		// No placeholders, even though the key mentions a number.
		put("could not parse number of first month from config file.", "de",
		        "Nummernformat beschaedigt im Feld \"first_month\" im config Datei ");

		put("could not parse number of first month from config file.", "en",
		        "could not parse number of first month from config file.");

		// The year-selection keys take two strings: the quoted selection, then a trailing
		// explanation after the sentence.
		put("could not parse number of first year from year selection \"%s\" %s",
		        "de",
		        "Erste Jahreszahl aus  \"%s\" nicht parsierbar. %s");

		put("could not parse number of first year from year selection \"%s\" %s",
		        "en",
		        "could not parse number of first year from year selection \"%s\" %s");

		put("could not parse number of second year from year selection \"%s\" %s", "de",
		        "Zweite Jahreszahl aus  \"%s\" nicht parsierbar. %s");

		put("could not parse number of second year from year selection \"%s\" %s", "en",
		        "could not parse number of second year from year selection \"%s\" %s");

		// Same two-string shape as the first- and second-year variants. The German wording is
		// shorter.
		put("could not parse number of year from year selection \"%s\" %s",
		        "de",
		        "Zahlenformat nicht parsierbar in Jahresangabe \"%s\". %s");

		put("could not parse number of year from year selection \"%s\" %s",
		        "en",
		        "could not parse number of year from year selection \"%s\" %s");

		// One integer, the booking number where the dates start to decrease.
		put("datesDescending", "de",
		        "Kalenderdaten der Buchung nehmen ab mit Buchung %d");

		put("datesDescending", "en",
		        "calendaric dates of bookings are decreasing with booking number %d ");

		// Indexed placeholders again. The first argument is the deprecation code and the second is
		// the Java class name, yet the class name is printed first. For ('lin', 'a.b.Lin'), German
		// gives 'Java-Klasse a.b.Lin für Abschreibungscode lin nicht gefunden'.
		put("deprClassNotFound", "de",
		        "Java-Klasse %2$s für Abschreibungscode %1$s nicht gefunden");

		put("deprClassNotFound", "en",
		        "Java class %2$s for deprecation mode %1$s not found");

		// Same indexed order as the class-not-found entry, with the method wording added.
		put("deprMethodNotFound", "de",
		        "Apply-Methode in Java-Klasse %2$s für Abschreibungscode %1$s nicht gefunden");

		put("deprMethodNotFound", "en",
		        "Apply method in java class %2$s for deprecation mode %1$s not found");

		// Four arguments alternating integer and string: the first group and its class, then the
		// second group and its class.
		put("differentClasses", "de",
		        "Kontengruppen unterschiedlicher Klasse in demselben Auswertungsbereich, %d ist %s, aber %d ist %s");

		put("differentClasses", "en",
		        "Account groups with different classes in same evaluation group: %d is %s, but %d is %s");

		// Only an English entry exists for this key, and its text equals the key.
		put("double call to init() of BusinessYear", "en",
		        "double call to init() of BusinessYear");

		// The key shows %d/%d, but the texts take three integers: the booking number, then group
		// and sub-account.
		put("doubleAccRefInOneBooking%d/%d", "de",
		        "Buchung %d: Konto %d/%d erscheint mehr als einmal in einer Buchung.");

		put("doubleAccRefInOneBooking%d/%d", "en",
		        "Booking %d: Account %d/%d appears more than once in booking.");

		// The integer group number first, then the quoted name of the other evaluation group.
		put("duplicateEvalGroup", "de",
		        "Kontengruppe %d ist schon in anderer Auswertungsgruppe, nämlich \"%s\"");

		put("duplicateEvalGroup", "en",
		        "Account group %d is already in another evaluation group, namely \"%s\"");

		// Account as %s first, booking number as %d second. The E and K account entries that
		// follow share this order.
		put("eaccount corr right", "de",
		        "Ertrags-Konto %s auf rechter Seite in Korrekturbuchung %d ");

		put("eaccount corr right", "en",
		        "\"E\" account %s appears on right side of correction booking %d");

		put("eaccount wrongly left", "de",
		        "Ertrags-Konto %s auf linker Seite nicht erlaubt (nur in Korrekturbuchung) in normaler Buchung %d");

		put("eaccount wrongly left", "en",
		        "An \"E\" account %s is not allowed on the left side of the (non-correction) booking %d");

		// No placeholders. These cover empty entries in a deprecation definition.
		put("empty depr id", "de",
		        "Leerer Eintrag für Abschreibungs-Kürzel");

		put("empty depr id", "en",
		        "Empty entry for deprecation id");

		put("empty javaclass depr", "de",
		        "Leerer Eintrag für Java-Klasse für Abschreibung");

		put("empty javaclass depr", "en",
		        "Empty entry for deprecation code class");

		// Booking number only, in each empty-field message.
		put("empty text field", "de", "Buchung %d: Fehlender Buchungssatz");

		put("empty text field", "en", "Booking %d: missing booking text");

		put("empty voucher field", "de",
		        "Buchung %d: Fehlende Belegangabe");

		put("empty voucher field", "en", "Booking %d: missing voucher");

		put("emptyDeprModeInAsset", "de",
		        "Buchung %d: Leerer Eintrag Abschreibungsmethode");

		put("emptyDeprModeInAsset", "en",
		        "Booking %d: empty depreciation method fields");

		// One quoted string, the name of the evaluation group.
		put("emptyEvaluationGroup", "de",
		        "Keine Kontengruppen im Auswertungsbereich \"%s\"");

		put("emptyEvaluationGroup", "en",
		        "Evaluation group names \"%s\" is empty");

		// Two integers padded with %04d, as in the carry-account entry: 5 and 20 print as
		// '0005/0020'.
		put("equ_acc not present %d", "de",
		        "Unterkonto für Eigenkapital aus Konfigurationsdatei (=%04d/%04d) existiert nicht im Kontenplan");

		put("equ_acc not present %d", "en",
		        "Account  mentioned in config file for equity (=%04d/%04d) not existing in account plan");

		put("equ_acc_group not present %d", "de",
		        "Kontogruppe für Eigenkapital aus Konfigurationsdatei (=%04d) existiert nicht im Kontenplan");

		put("equ_acc_group not present %d", "en",
		        "Account group mentioned in config file for equity (=%04d) not existing in account plan");

		// Mirror of the cost-account message, with the balance again printed by %.2f followed by
		// EUR.
		put("ertragsKontoHabenDominiert", "de",
		        "Ertrags-Konto ist HABEN-dominiert (wg. Erstattungen?) Konto %s hat Saldo %.2f EUR ");

		put("ertragsKontoHabenDominiert", "en",
		        "Income account is dominated on right side (because of reverse bookings?) Account %s has saldo of  %.2f EUR   ");

		// The example year codes sit in escaped quotes and are plain text, not placeholders.
		put("explanation yearcode one", "de",
		        "Das Geschäftsjahr muss angegeben werden wie \"09\"");

		put("explanation yearcode one", "en",
		        "The business year indication must be of form \"09\"");

		put("explanation yearcode two", "de",
		        "Das Geschäftsjahr muss angegeben werden wie  \"08_09\" oder wie \"11/12\"");

		put("explanation yearcode two", "en",
		        "The business year indication must be of form \"08_09\" or \"11/12\"");

		// Each file message takes one %s for the file name.
		put("file has vanished %s", "de",
		        "Datei nicht mehr auffindbar: %s");

		put("file has vanished %s",
		        "en",
		        "file has vanished %s");

		put("file not accessible: %s", "de",
		        "Datei nicht zugreifbar: %s");

		put("file not accessible: %s",
		        "en",
		        "file not accessible: %s");

		put("file not found: %s",
		        "de",
		        "Datei nicht gefunden: %s");

		put("file not found: %s",
		        "en",
		        "file not found: %s");

		put("final bookings", "de", "Abschlussbuchungen");

		put("final bookings", "en", "final bookings");

		// No placeholders. The German text quotes the configuration entry name.
		put("first year not parseable",
		        "de",
		        "Eintrag \"first_year\" in config-Datei nicht in richtigem Format");

		put("first year not parseable",
		        "en",
		        "Format error for entry  \"first_year\" in file \"config\"");

		// Two strings: the location of the carry file, then the selected business year.
		put("firstYearWithOpenings",
		        "de",
		        "Uebertragsdatei %s existiert, obwohl angewähltes Jahr %s laut config Datei das allererste Geschäftsjahr ist");

		put("firstYearWithOpenings",
		        "en",
		        "File with carry bookings exists in  %s, but the business year %s  is the very first, according to config file");

		// Result labels with no placeholders.
		put("gv_idem", "de", "Steuer-Ergebnis = Wirtsch. Ergebnis");

		put("gv_idem", "en", "Tax Result = Oconomic Result");

		put("gv_nocorr", "de", "(Keine Hinzu-/Abrechnungen)");

		put("gv_nocorr", "en", "(No add-ons/subtracts)");

		// Two literals joined with +, which Java folds into one constant. The \' escapes produce
		// plain single quotes around the %s.
		put("invalid account class code %s", "de",
		        " Ungueltiger Klassencode "
		                + "füer Kontengruppe \'%s\'");

		put("invalid account class code %s", "en",
		        " invalid account class code " + "\'%s\'");

		// Both texts begin with a space and take no arguments.
		put("invalid corr move number", "de",
		        " Nummer Referenzbuchung der Korrekturbuchung nicht in korrektem Zahlenformat");

		put("invalid corr move number", "en",
		        " correction booking: reference booking  number format error ");

		put("invalid move number", "de",
		        " Buchungsnummer nicht in korrektem Zahlenformat");

		put("invalid move number", "en", " booking number format error ");

		// One integer, the booking number, in both variants.
		put("invalid number format in date", "de",
		        "Buchung %d: Bestandteil von Kalenderdatum nicht im richtigen Zahlenformat");

		put("invalid number format in date", "en",
		        "Booking %d: invalid number format in calendaric date");

		// No placeholders.
		put("invalidIntInBirili", "de",
		        "Inkorrektes Nummernformat in Auswertungsbereich");

		put("invalidIntInBirili", "en", "Misspelled number in evaluatio group");

		// Account as %s, then booking number as %d, the same order as the E account messages.
		put("kaccount corr left", "de",
		        "Kosten-Konto %s auf linker Seite in Korrekturbuchung %d");

		put("kaccount corr left", "en",
		        "\"K\" account %s appears on left side of correction booking %d ");

		put("kaccount wrongly right", "de",
		        "Kosten-Konto %s auf rechter Seite nicht erlaubt (nur in Korrekturbuchung) in normaler Buchung %d");

		put("kaccount wrongly right", "en",
		        "A \"K\" account %s is not allowed on the right side of the (non-correction) booking %d");

		// Four integers in both languages, with the booking number first. The remaining three are
		// the sub-account, its group and a further group number, in that order.
		put("kontenplan_noDeprecationAccountForA", "de",
		        "Buchung %d: Dem Unterkonto %d aus Kontengruppe %d entspricht kein Abschreibungskonto in Abschreibungskontengruppe %d.");

		put("kontenplan_noDeprecationAccountForA", "en",
		        "Booking %d: No depreciation account for account %d in accountgroup %d of active asset accountgroup %d.");

		put("kontenplan_noDeprecationAccountGroupForAG", "de",
		        "Buchung %d: Keine Abschreibungskontengruppe für Aktivkontengruppe %d bekannt.");

		put("kontenplan_noDeprecationAccountGroupForAG", "en",
		        "Booking %d: No depreciation account group for active account group %d");

		// A connecting phrase with no placeholder.
		put("korrigiert um", "de", "korrigiert um");

		put("korrigiert um", "en", "corrected by");

		put("ledger file", "de", "Journal-Datei");

		put("ledger file", "en", "ledger file");

		// Two integers in the same order in both texts: the minimum first, then the maximum.
		put("min_max_afa_twisted %d %d", "de",
		        "Im Kontenplan sind min %d und max %d der Abschreibungskonten in falscher Reihenfolge.");

		put("min_max_afa_twisted %d %d", "en",
		        "Min and max depreciation account number (%d and %d) in the account plan are not in ascending order.");

		// One integer, the booking number.
		put("morethanonerest", "de",
		        "Buchung %d: Mehr als ein \"#rest\"-Operator");

		put("morethanonerest", "en",
		        "Booking %d: More than one \"#rest\" operator");

		// %,.2f adds grouping separators and two decimals, so in an English locale 1234.5 prints
		// as '1,234.50'. The English text joins two literals at compile time.
		put("negative rest",
		        "de",
		        "Buchung %d: Fehlender Betrag %,.2f hat das falsche Vorzeichen für die Position der Abkürzung \"#rest\".");

		put("negative rest", "en",
		        "Booking %d: Missing  amount %,.2f does not match the position"
		                + " of \"#rest\" operator");

		// One quoted string, the configuration file name.
		put("no file config \"%s\"", "de",
		        "Keine Konfigurationsdatei \"%s\" gefunden");

		put("no file config \"%s\"",
		        "en",
		        "no file config \"%s\"");

		// PLUR and SING keys choose the grammatical number in the key itself. Each variant takes
		// the correction booking, the reference booking and a string listing the accounts.
		put("noOrigForCorr PLUR %d%d%s",
		        "de",
		        "In der Korrekturbuchung %d (von Buchung %d) erscheinen Konten, die nicht in der Originalbuchung stehen, nämlich %s ");

		put("noOrigForCorr PLUR %d%d%s",
		        "en",
		        "In the correction booking %d accounts do appear which are"
		                + " not in the reference booking %d, namely %s");

		put("noOrigForCorr SING %d%d%s",
		        "de",
		        "In der Korrekturbuchung %d (von Buchung %d) erscheint ein Konto, das nicht in der Originalbuchung steht, nämlich %s ");

		put("noOrigForCorr SING %d%d%s",
		        "en",
		        "In the correction booking %d appears an account not"
		                + " in the reference booking %d, namely %s");

		// Two amounts with grouping and two decimals follow the booking number. For 5, 100 and
		// 99.5, English reads 'Booking 5: left side 100.00  and right side 99.50 differ'.
		put("nonequalsides", "de",
		        "Buchung %d: Soll %,.2f und haben %,.2f differieren");

		put("nonequalsides", "en",
		        "Booking %d: left side %,.2f  and right side %,.2f differ");

		// One integer, the booking number. The operator name is quoted literal text.
		put("norestfound", "de",
		        "Buchung %d: Fehlender Betrag ist gleich null, Abkürzung \"#rest\" unsinnig ");

		put("norestfound", "en",
		        "Booking %d: Missing amount referred to by \"#rest\" is equal to 0.00");

		// The integer group number first, then the prefix string in quotes. The English text is
		// built from three concatenated literals.
		put("notANumber-after-prefix %d%s",
		        "de",
		        "Im Titel der Kontengruppe %d muss nach der Zeichenfolge \"%s\" eine Zahl folgen,"
		                + " die ein Anlagenkonto angibt.");
		put("notANumber-after-prefix %d%s",
		        "en",
		        "In the title of account group %d "
		                + " after the character sequence \"%s\" a valid number is required,"
		                + " indicating an asset accoung group.");

		// The same argument order as the noOrigForCorr entries: correction booking, reference
		// booking, account list.
		put("notAllCorrected PLUR %d%d%s", "de",
		        "In der Korrekturbuchung %d (von Buchung %d) fehlen die Konten %s.");

		put("notAllCorrected PLUR %d%d%s",
		        "en",
		        "In the correction booking %d (of booking %d) these accounts"
		                + " are missing: %s.");

		put("notAllCorrected SING %d%d%s", "de",
		        "In der Korrekturbuchung %d (von Buchung %d) fehlt das Konto %s.");

		put("notAllCorrected SING %d%d%s",
		        "en",
		        "In the correction booking %d (of booking %d) this account"
		                + " is missing: %s.");

		// Two strings, location then business year, matching firstYearWithOpenings.
		put("notFirstYearWOOpening", "de",
		        "Uebertragsdatei %s existiert nicht, obwohl angewähltes Jahr %s laut config Datei nicht allererste Geschäftsjahr ist");

		put("notFirstYearWOOpening", "en",
		        "No file with carry bookings exists in  %s, but the business year %s  is NOT the very first, according to config file");

		// One string listing the uncovered groups.
		put("notInEvalGroup", "de", "Kontengruppe/n in keinem Auswertungsbereich: %s");

		put("notInEvalGroup", "en", "Account group/s not covered by evaluation partition: %s");

		put("notNormalDeprec%d", "de",
		        "Haben-Seite der Abschreibungs-Buchung %s geht nicht auf das gewöhnliche Aufwandskonto");

		put("notNormalDeprec%d", "en",
		        "Right side of depreciation booking %d is not the standard"
		                + " depreciation account for this asset");

		// Both texts begin with a space and take no arguments.
		put("number format error account",
		        "de",
		        " Konto: Nummer nicht in korrektem Zahlenformat");

		put("number format error account",
		        "en",
		        " account is not correct number format ");

		put("number format error accountgroup",
		        "de",
		        " Kontengruppe: Nummer nicht in korrektem Zahlenformat");

		put("number format error accountgroup",
		        "en",
		        " account group is not correct number format ");

		// Two keys differ only in the words 'in config file'. Each takes one integer month number.
		put("number of \"first_month\" = %d in config file not in range 1..12",
		        "de",
		        "Nummer des \"first_month\" = %d im config Datei nicht zwischen 1 und 12");

		put("number of \"first_month\" = %d in config file not in range 1..12", "en",
		        "number of \"first_month\" = %d in config file not in range 1..12");

		put("number of \"first_month\" = %d not in range 1..12", "de",
		        "Nummer des \"first_month\" = %d nicht zwischen 1 und 12");

		put("number of \"first_month\" = %d not in range 1..12", "en",
		        "number of \"first_month\" = %d not in range 1..12");

		// Two separate keys carry this message. This shorter one has its own German wording, and
		// both take two strings.
		put("number of both years not consecutive",
		        "de",
		        "Lücke in Jahreszahlen nicht erlaubt in \"%s\". %s");

		put("number of both years not consecutive",
		        "en",
		        "number of both years not consecutive in \"%s\". %s");

		put("number of both years not consecutive in \"%s\". %s",
		        "de",
		        "Beide Jahreszahlen in \"%s\" schliessen nicht an. %s");

		put("number of both years not consecutive in \"%s\". %s",
		        "en",
		        "number of both years not consecutive in \"%s\". %s");

		put("opening accounts", "de", "Eröffnungsbuchungen");

		put("opening accounts", "en", "opening accounts");

		// Program title texts with no placeholders.
		put("program_title", "de", "Acme Buchhaltung");

		put("program_title", "en", "Acme book keeping program");

		put("reducing", "de", "Datenimportierung");

		put("reducing", "en", "Data extraction");

		// Booking number as %d. Both texts begin with a space and are built from two literals.
		put("restincorr", "de",
		        " #rest Abkürzung in Korrekturbuchung %d (REV oder CORR)"
		                + " nicht erlaubt");
		put("restincorr", "en",
		        " #rest operator in correction booking %d (REV or CORR)"
		                + " not allowed.");

		// The second key adds '= ' for use before a value. Both keys take no argument.
		put("saldo", "de", "Saldo");

		put("saldo", "en", "balance");

		put("saldo=", "de", "Saldo = ");

		put("saldo=", "en", "balance = ");

		put("splitAfaLeft%d", "de",
		        "Soll in Abschreibungs-Buchung %s mehr als ein Konto");

		put("splitAfaLeft%d", "en",
		        "Left side of depreciation booking %d is split");

		put("splitAfaRight%d", "de",
		        "Haben in Abschreibungs-Buchung %s mehr als ein Konto");

		put("splitAfaRight%d", "en",
		        "Right side of depreciation booking %d is split");

		// Tax and commercial result labels with no placeholders.
		put("steuGewinn", "de", "Steuerlicher Gewinn");

		put("steuGewinn", "en", "Profit for Tax Calculation");

		put("steuVerlust", "de", "Steuerlicher Verlust");

		put("steuVerlust", "en", "Deficit for Tax Calculation");

		// The closing parenthesis sits on its own line, but the call still has three arguments.
		// The %s names the file kind.
		put("string value from config file indicating %s file is empty",
		        "de", "Dateiname für %s (aus Konfigurationsdatei) ist leere Zeichenkette"
		);

		put("string value from config file indicating %s file is empty",
		        "en",
		        "string value from config file indicating %s file is empty");

		put("sub account number", "de", "Unterkonto");

		put("sub account number", "en", "sub account number");

		// Final status texts with no placeholders.
		put("terminating application successively.", "de",
		        "Programmausführung erfolgreich beendet.");

		put("terminating application successively.",
		        "en",
		        "terminating application successively.");

		put("terminating execution due to severe errors.", "de",
		        "Wegen auftretender Fehler wird die Programmausführung abgebrochen.");

		put("terminating execution due to severe errors.",
		        "en",
		        "terminating execution due to severe errors.");

		// Three strings: the mode in escaped quotes, then the asset, then a trailing value after
		// '--'.
		put("unknown depr mode", "de",
		        "Unbekannter Abschreibungsmodus \"%s\" für Inventargegenstand %s -- %s ");

		put("unknown depr mode", "en",
		        "Undefined deprecation mode \"%s\" for asset %s -- %s ");

		// One string, the method name.
		put("unknown tex method %s", "de", "Unbekannte Tex Einbettungsvorschrift: %s");

		put("unknown tex method %s", "en", "unknown tex method %s");

		// Three integers: booking number, group and sub-account.
		put("unknownAccount%d/%d", "de",
		        "Buchung %d: Konto %d/%d nicht im Kontenplan.");

		put("unknownAccount%d/%d", "en",
		        "Booking %d: Account %d/%d not in account plan.");

		// Booking number first, then the group number.
		put("unknownAccountGroup%d", "de",
		        "Buchung %d: Kontogruppe %d  nicht im Kontenplan.");

		put("unknownAccountGroup%d", "en",
		        "Booking %d: Account group %d not in account plan.");

		// One string for the previous business year.
		put("vortragsKommentar %s", "de",
		        "Saldenvorträge aus dem letzten Geschäftsjahr %s");

		put("vortragsKommentar %s", "en",
		        "Carry overs from the last business year %s");

		// Two strings: the file name, then a detail message.
		put("when parsing d2d input file %s: %s", "de",
		        "beim Versuch, die Datei %s einzulesen: %s");

		put("when parsing d2d input file %s: %s",
		        "en",
		        "when parsing d2d input file %s: %s");

		// Result labels for commercial profit and deficit, with no placeholders.
		put("wirtschGewinn", "de", "Wirtschaftlicher Gewinn");

		put("wirtschGewinn", "en", "Commercial Profit");

		put("wirtschVerlust", "de", "Wirtschaftlicher Verlust");

		put("wirtschVerlust", "en", "Commercial Deficit");

		put("write balance", "de", "Herausschreiben Bilanz");

		put("write balance", "en", "write balance");

		put("write out accounts", "de", "Konten hinausschreiben");

		put("write out accounts", "en", "write out accounts");

		// One string, the output file name.
		put("write out accounts to file %s", "de",
		        "Konten hinausschreiben nach Datei %s");

		put("write out accounts to file %s", "en",
		        "write out accounts to file %s");

		// One integer, the booking number. The German text writes the amount condition as '==
		// 0.0'.
		put("zeroAmount", "de",
		        "Buchungsposten mit Betrag == 0.0 nur erlaubt in Korrekturbuchung, nicht in %d");

		put("zeroAmount", "en",
		        "Amoung of zero(0.0) not allowed in normal (non-correction) booking %d");

	}

}
