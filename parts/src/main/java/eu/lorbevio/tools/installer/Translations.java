/*
 * Fills a catalog with the German and English texts of the start frame's menus, tabs, execute
 * button and messages, with one entry per key and language. The frame looks each text up by key
 * and the chosen language, and looks it up again when the language changes.
 */
package eu.lorbevio.tools.installer;

import eu.lorbevio.tools.muli.CatalogByString;

/** The texts of the start frame ({@link DocumentedDistribution2}); programs add their own. */
public class Translations extends CatalogByString
{
  public Translations()
  {
    put("_MN_file", "de", "Datei");
    put("_MN_file", "en", "File");
    put("_MN_exit", "de", "Beenden");
    put("_MN_exit", "en", "Exit");
    put("_MN_examples", "de", "Beispiele");
    put("_MN_examples", "en", "Examples");
    put("_MN_language", "de", "Sprache");
    put("_MN_language", "en", "Language");
    put("_MN_help", "de", "Hilfe");
    put("_MN_help", "en", "Help");
    put("_MN_about", "de", "Über das Programm");
    put("_MN_about", "en", "About");
    put("_tab_options", "de", "Optionen");
    put("_tab_options", "en", "Options");
    put("_tab_Messages", "de", "Meldungen");
    put("_tab_Messages", "en", "Messages");
    put("_button_execute", "de", "Ausführen");
    put("_button_execute", "en", "Execute");
    // The key has two %s slots, which translate fills with the download position and the
    // exception; both texts keep them in that order.
    put("_examplesNotFetched %s %s", "de", "Die Beispiele konnten nicht von %s geholt werden: %s");
    put("_examplesNotFetched %s %s", "en", "The examples could not be fetched from %s: %s");
    // This key is the English sentence itself, which a batch run passes to translate without
    // arguments.
    put("terminating execution due to severe errors.", "de", "Wegen Fehlern abgebrochen.");
    put("terminating execution due to severe errors.", "en", "Terminated because of errors.");
  }
}
