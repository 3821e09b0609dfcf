package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.muli.CatalogByString;

/**
 * The German texts of d2d2's messages, keyed by their English format strings (which are the
 * English texts, since a lookup without an entry gives the key). A program merges them into its
 * own catalog, e.g. with a prefix: {@code translations.putAll(new Translations(), "d2d: ")}.
 * Each text takes the same arguments in the same order as its key.
 */
public class Translations extends CatalogByString {
    {
        // Each German text keeps the placeholders of its English key in the same order, because
        // both are filled from the same argument list.
        put("%s is not allowed here; in %s expected %s", "de", "%s ist hier nicht erlaubt; in %s erwartet: %s");
        put("text ends before %s is complete; expected %s", "de", "Der Text endet, bevor %s vollständig ist; erwartet: %s");
        put("#/%s: %s is not complete; expected %s", "de", "#/%s: %s ist nicht vollständig; erwartet: %s");
        put("#/%s: no such element is open", "de", "#/%s: kein solches Element ist offen");
        put("the text must begin with \"#d2d 2.0 text using MODULE : ROOTTAG\"", "de",
            "Der Text muss mit \"#d2d 2.0 text using MODUL : WURZELTAG\" beginnen");
        put("d2d module %s cannot be used", "de", "d2d-Modul %s ist nicht verwendbar");
        put("d2d module %s not found in the module path", "de", "d2d-Modul %s ist im Modulpfad nicht zu finden");
        put("d2d module path element not found: %s", "de", "Element des d2d-Modulpfads nicht gefunden: %s");
        put("module %s has no definition of %s", "de", "Modul %s hat keine Definition von %s");
        // This key takes the name first and the module second, the reverse of the key above; the
        // German text keeps that order.
        put("no definition of %s in module %s", "de", "Keine Definition von %s in Modul %s");
        put("%s is defined twice", "de", "%s ist zweimal definiert");
        put("the document is a %s, expected is a %s", "de", "Das Dokument ist ein %s, erwartet ist ein %s");
    }
}
