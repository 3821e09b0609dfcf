package eu.lorbevio.book2.base;

import eu.lorbevio.tools.muli.CatalogByString;
import eu.lorbevio.tools.option.runtime.Model;

import java.io.PrintStream;

/** Class for command line options. */
public class Options extends Model<Options> {

	/** Option descriptions for internationalization */
	public class Descriptions extends CatalogByString {
		public Descriptions() {
			// Every option is registered under both its long and its short key, in "de" and "en".
			// The texts of a long/short pair are duplicated. Change them together, and keep them
			// in step with the usage_de and usage_en texts.
			put("--businessYear", "de", "Wenn das Geschäftsjahr dem Kalenderjahr entspricht, \n"
					+ "dann die letzten\n"
					+ "beiden Ziffern der Jahreszahl. Sonst diese Ziffern von beiden Kalenderjahren,\n"
					+ "in denen das Geschäftsjahr liegt, verbunden mit einem Zeichen, also wie\n"
					+ "''08/09'' oder wie ''10-11''.");
			put("--businessYear", "en", "Business year indicatation. If identic with\n"
					+ "calendaric year, then the last two digits of this year's numver.\n"
					+ "Else the last two digits of both calendaric years, separated by some\n"
					+ "single character, like in ''08/09'' or in ''10-11''.");
			put("--closeYear", "de", "Ob das Programm einen Jahresabschluss erstellen soll.");
			put("--closeYear", "en", "Flag whether to do automated balancing and print balance file");
			put("--directory", "de", "Angabe der Verzeichnisses in dem ALLE Dateien zu finden\n"
					+ "sind. Besonders eine Konfigurationsdatei mit dem Namen  ''config'', die dann auf\n"
					+ "weitere Dateinamen verweist.");
			put("--directory", "en", "base directory where to find ALL required files.\n"
					+ "          The configuration file must have the name ''config'', which gives\n"
					+ "the names for further files.");
			put("--interactive", "de", "Ob das Programm das interaktive Betrachten der Daten \n"
					+ "(qua GUI) starten soll.");
			put("--interactive", "en", "Flag whether to open the gui and let the user browse.");
			put("--noGreeting", "de", "Unterdrückt das \"Begrüßungsfenster\" am Anfang");
			put("--noGreeting", "en", "suppress the display of the first \"greeting\" window");
			put("--version", "de", "Zeige Versionsnummer an");
			put("--version", "en", "show version number");
			put("-C", "de", "Ob das Programm einen Jahresabschluss erstellen soll.");
			put("-C", "en", "Flag whether to do automated balancing and print balance file");
			put("-D", "de", "Angabe der Verzeichnisses in dem ALLE Dateien zu finden\n"
					+ "sind. Besonders eine Konfigurationsdatei mit dem Namen  ''config'', die dann auf\n"
					+ "weitere Dateinamen verweist.");
			put("-D", "en", "base directory where to find ALL required files.\n"
					+ "          The configuration file must have the name ''config'', which gives\n"
					+ "the names for further files.");
			put("-Y", "de", "Wenn das Geschäftsjahr dem Kalenderjahr entspricht, \n"
					+ "dann die letzten\n"
					+ "beiden Ziffern der Jahreszahl. Sonst diese Ziffern von beiden Kalenderjahren,\n"
					+ "in denen das Geschäftsjahr liegt, verbunden mit einem Zeichen, also wie\n"
					+ "''08/09'' oder wie ''10-11''.");
			put("-Y", "en", "Business year indicatation. If identic with\n"
					+ "calendaric year, then the last two digits of this year's numver.\n"
					+ "Else the last two digits of both calendaric years, separated by some\n"
					+ "single character, like in ''08/09'' or in ''10-11''.");
			put("-i", "de", "Ob das Programm das interaktive Betrachten der Daten \n"
					+ "(qua GUI) starten soll.");
			put("-i", "en", "Flag whether to open the gui and let the user browse.");
			put("-v", "de", "Zeige Versionsnummer an");
			put("-v", "en", "show version number");
		}
	}

	public Options() {
		// Installs the translated option texts as this model's descriptions.
		descriptions = new Descriptions();
	}

	@Override
	public Options makeDefaultInstance() {
		// Returns a fresh instance with every option at its default: booleans false, strings "".
		return new Options();
	}

	@Override
	protected void checkActive() {
	}

	/**
	 * Was this option found?<br/> {@code --version/-v {\ Zeige Versionsnummer an\ }}
	 * <br/>
	 */
	@Deprecated
	public boolean has_version() {
		return has_version;
	}
	protected boolean has_version = false;

	/**
	 * Value of the option.<br/>Zeige Versionsnummer an
	 * <p>
	 * To be used only if {@code has_version()} holds, otherwise the default value will be
	 * returned.
	 */
	public boolean get_version_0() {
		// Returns false when -v was not given. The same holds for the other boolean getters.
		return value_version_0;
	}
	protected boolean value_version_0 = false;

	/**
	 * Was this option found?<br/> {@code --noGreeting {\ Unterdrückt das "Begrüßungsfenster"
	 * am Anfang\ }} <br/>
	 */
	@Deprecated
	public boolean has_noGreeting() {
		return has_noGreeting;
	}
	protected boolean has_noGreeting = false;

	/**
	 * Value of the option.<br/>Unterdrückt das "Begrüßungsfenster" am Anfang
	 * <p>
	 * To be used only if {@code has_noGreeting()} holds, otherwise the default value will
	 * be returned.
	 */
	public boolean get_noGreeting_0() {
		return value_noGreeting_0;
	}
	protected boolean value_noGreeting_0 = false;

	/**
	 * Was this option found?<br/> {@code --directory/-D=<uri> {\ Angabe der Verzeichnisses
	 * in dem ALLE Dateien zu finden sind. Besonders eine Konfigurationsdatei mit dem Namen
	 * ''config'', die dann auf weitere Dateinamen verweist.\ }} <br/>
	 */
	@Deprecated
	public boolean has_directory() {
		return has_directory;
	}
	protected boolean has_directory = false;

	/**
	 * Value of the option.<br/>Angabe der Verzeichnisses in dem ALLE Dateien zu finden
	 * sind. Besonders eine Konfigurationsdatei mit dem Namen  ''config'', die dann auf
	 * weitere Dateinamen verweist. 
	 * <p>
	 * To be used only if {@code has_directory()} holds, otherwise the default value will be
	 * returned.
	 */
	public String get_directory_0() {
		// Returns "" when -D was not given. Use has_directory to tell that apart from an explicit
		// empty value.
		return value_directory_0;
	}
	protected String value_directory_0 = "";

	/**
	 * Was this option found?<br/> {@code --businessYear/-Y=<any\ string> {\ Wenn das
	 * Geschäftsjahr dem Kalenderjahr entspricht, dann die letzten beiden Ziffern der
	 * Jahreszahl. Sonst diese Ziffern von beiden Kalenderjahren, in denen das Geschäftsjahr
	 * liegt, verbunden mit einem Zeichen, also wie ''08/09'' oder wie ''10-11''.\ }} <br/>
	 */
	@Deprecated
	public boolean has_businessYear() {
		return has_businessYear;
	}
	protected boolean has_businessYear = false;

	/**
	 * Value of the option.<br/>Wenn das Geschäftsjahr dem Kalenderjahr entspricht, dann
	 * die letzten beiden Ziffern der Jahreszahl. Sonst diese Ziffern von beiden
	 * Kalenderjahren, in denen das Geschäftsjahr liegt, verbunden mit einem Zeichen, also
	 * wie ''08/09'' oder wie ''10-11''. 
	 * <p>
	 * To be used only if {@code has_businessYear()} holds, otherwise the default value will be
	 * returned.
	 */
	public String get_businessYear_0() {
		// Returns "" when -Y was not given. The value is taken as a plain string, so forms like
		// "08/09" are not checked here.
		return value_businessYear_0;
	}
	protected String value_businessYear_0 = "";

	/**
	 * Was this option found?<br/> {@code --closeYear/-C {\ Ob das Programm einen
	 * Jahresabschluss erstellen soll.\ }} <br/>
	 */
	@Deprecated
	public boolean has_closeYear() {
		return has_closeYear;
	}
	protected boolean has_closeYear = false;

	/**
	 * Value of the option.<br/>Ob das Programm einen Jahresabschluss erstellen soll. 
	 * <p>
	 * To be used only if {@code has_closeYear()} holds, otherwise the default value will be
	 * returned.
	 */
	public boolean get_closeYear_0() {
		return value_closeYear_0;
	}
	protected boolean value_closeYear_0 = false;

	/**
	 * Was this option found?<br/> {@code --interactive/-i {\ Ob das Programm das
	 * interaktive Betrachten der Daten (qua GUI) starten soll.\ }} <br/>
	 */
	@Deprecated
	public boolean has_interactive() {
		return has_interactive;
	}
	protected boolean has_interactive = false;

	/**
	 * Value of the option.<br/>Ob das Programm das interaktive Betrachten der Daten (qua
	 * GUI) starten soll. 
	 * <p>
	 * To be used only if {@code has_interactive()} holds, otherwise the default value will be
	 * returned.
	 */
	public boolean get_interactive_0() {
		return value_interactive_0;
	}
	protected boolean value_interactive_0 = false;

	@Override
	public String serialize() {
		// Booleans are written only when their value is true, while -D and -Y are written whenever
		// they were given, even with an empty value. An explicit false or an absent boolean both
		// produce nothing. --noGreeting has no short form, so it is written long. Example:
		// directory "x" plus -i gives " -D" + serialize("x") + " -i".
		return (value_version_0 ? " -v" : "")
				+ (value_noGreeting_0 ? " --noGreeting" : "")
				+ (has_directory ? " -D" + serialize(value_directory_0) : "")
				+ (has_businessYear ? " -Y" + serialize(value_businessYear_0) : "")
				+ (value_closeYear_0 ? " -C" : "")
				+ (value_interactive_0 ? " -i" : "");
	}

	@Override
	public void usage(java.io.PrintStream stream) {
		// Without a language, help is always printed in English.
		usage_en(stream);
	}

	@Override
	public void usage(java.io.PrintStream stream, String lang) {
		// Any language other than "de" or "en", including null, falls back to the no-argument
		// usage().
		if ("de".equals(lang)) {
			usage_de(stream);
		} else if ("en".equals(lang)) {
			usage_en(stream);
		} else {
			usage();
		}
	}

	/** Usage-Ausgabe in deutscher Sprache auf stderr. */
	public void usage_de() {
		// The stream-less variants always print to System.err.
		usage_de(System.err);
	}

	/** Usage-Ausgabe in deutscher Sprache. */
	public void usage_de(java.io.PrintStream stream) {
		stream.println("======");
		stream.println("USAGE:");
		stream.println("======");
		stream.println("  -v / --version        (bool)?(=true iff present)");
		stream.println("   Zeige Versionsnummer an");
		stream.println("       --noGreeting     (bool)?(=true iff present)");
		stream.println("   Unterdrückt das \"Begrüßungsfenster\" am Anfang");
		stream.println("  -D / --directory      uri(=\"\")");
		stream.println(
				"   Angabe der Verzeichnisses in dem ALLE Dateien zu finden sind. Besonders eine Konfigurationsdatei mit dem Namen  ''config'', die dann auf weitere Dateinamen verweist. ");
		stream.println("  -Y / --businessYear   string(=\"\")");
		stream.println(
				"   Wenn das Geschäftsjahr dem Kalenderjahr entspricht, dann die letzten beiden Ziffern der Jahreszahl. Sonst diese Ziffern von beiden Kalenderjahren, in denen das Geschäftsjahr liegt, verbunden mit einem Zeichen, also wie ''08/09'' oder wie ''10-11''. ");
		stream.println("  -C / --closeYear      (bool)?(=true iff present)");
		stream.println("   Ob das Programm einen Jahresabschluss erstellen soll. ");
		stream.println("  -i / --interactive    (bool)?(=true iff present)");
		stream.println("   Ob das Programm das interaktive Betrachten der Daten (qua GUI) starten soll. ");
	}

	/** Usage-Ausgabe in englischer Sprache auf stderr. */
	public void usage_en() {
		usage_en(System.err);
	}

	/** Usage-Ausgabe in englischer Sprache. */
	public void usage_en(java.io.PrintStream stream) {
		stream.println("======");
		stream.println("USAGE:");
		stream.println("======");
		stream.println("  -v / --version        (bool)?(=true iff present)");
		stream.println("   show version number");
		stream.println("       --noGreeting     (bool)?(=true iff present)");
		stream.println("   suppress the display of the first \"greeting\" window");
		stream.println("  -D / --directory      uri(=\"\")");
		stream.println(
				"   base directory where to find ALL required files. The configuration file must have the name ''config'', which gives the names for further files. ");
		stream.println("  -Y / --businessYear   string(=\"\")");
		stream.println(
				"   Business year indicatation. If identic with calendaric year, then the last two digits of this year's numver. Else the last two digits of both calendaric years, separated by some single character, like in ''08/09'' or in ''10-11''. ");
		stream.println("  -C / --closeYear      (bool)?(=true iff present)");
		stream.println("   Flag whether to do automated balancing and print balance file ");
		stream.println("  -i / --interactive    (bool)?(=true iff present)");
		stream.println("   Flag whether to open the gui and let the user browse. ");
	}

	@Override
	protected void parseAbbrev(String abbrev) {
		// There is no abbreviation for noGreeting. Any letter not listed here, including "n", goes
		// to ERROR_UNKNOWN_ABBREV.
		if ("v".equals(abbrev)) {
			parse_version();
		} else if ("D".equals(abbrev)) {
			parse_directory();
		} else if ("Y".equals(abbrev)) {
			parse_businessYear();
		} else if ("C".equals(abbrev)) {
			parse_closeYear();
		} else if ("i".equals(abbrev)) {
			parse_interactive();
		} else {
			ERROR_UNKNOWN_ABBREV();
		}
	}

	@Override
	protected void parseName(String name) {
		// Long names are matched exactly and case-sensitively. Anything else goes to
		// ERROR_UNKNOWN_NAME.
		if ("version".equals(name)) {
			parse_version();
		} else if ("noGreeting".equals(name)) {
			parse_noGreeting();
		} else if ("directory".equals(name)) {
			parse_directory();
		} else if ("businessYear".equals(name)) {
			parse_businessYear();
		} else if ("closeYear".equals(name)) {
			parse_closeYear();
		} else if ("interactive".equals(name)) {
			parse_interactive();
		} else {
			ERROR_UNKNOWN_NAME();
		}
	}

	private void parse_version() {
		// The presence flag is passed before it is set to true, so parseInit sees only whether the
		// option appeared in an earlier argument. Keep this order in every parse_ method.
		parseInit("--version/-v", has_version);
		has_version = true;
		// Steps past the option token itself, so the value parser starts at the argument after it.
		curArg++;
		value_version_0 = parseBool_optional();
	}

	private void parse_noGreeting() {
		parseInit("--noGreeting", has_noGreeting);
		has_noGreeting = true;
		curArg++;
		value_noGreeting_0 = parseBool_optional();
	}

	private void parse_directory() {
		// Only directory, businessYear and closeYear set hasNonMetaOptions. Version, noGreeting
		// and interactive leave it untouched.
		hasNonMetaOptions = true;
		parseInit("--directory/-D", has_directory);
		has_directory = true;
		curArg++;
		// The directory is parsed as a single URI, not as free text.
		value_directory_0 = parseOneUri();
	}

	private void parse_businessYear() {
		hasNonMetaOptions = true;
		parseInit("--businessYear/-Y", has_businessYear);
		has_businessYear = true;
		curArg++;
		value_businessYear_0 = parseString();
	}

	private void parse_closeYear() {
		hasNonMetaOptions = true;
		parseInit("--closeYear/-C", has_closeYear);
		has_closeYear = true;
		curArg++;
		value_closeYear_0 = parseBool_optional();
	}

	private void parse_interactive() {
		parseInit("--interactive/-i", has_interactive);
		has_interactive = true;
		curArg++;
		value_interactive_0 = parseBool_optional();
	}

	@Override
	protected int numberOfPositionals() {
		// This program takes no positional arguments.
		return 0;
	}

	@Override
	protected void parsePositionals() {
	}

	@Override
	protected void _finalCheck() {
		String missing = _getMissingOptions();
		// An error is raised only when some required option is missing.
		if (missing.length() > 0) {
			ERROR("missing options are " + missing);
		}
	}

	@Override
	public String _getMissingOptions() {
		// No option is mandatory, so the result is always empty and _finalCheck never reports.
		return "";
	}

	@Override
	public String _getRedundantOptions() {
		// No option is ever reported as redundant.
		return "";
	}
}
