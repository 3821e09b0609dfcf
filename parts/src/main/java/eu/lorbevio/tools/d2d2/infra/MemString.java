/*
 * Lets a string be read anywhere a CharSequence is expected while keeping the location it came
 * with: length, charAt and subSequence delegate to the string, and toString returns it unchanged.
 */
package eu.lorbevio.tools.d2d2.infra;

import eu.lorbevio.tools.message.Location;

/** A piece of text read from a document, with the place where it begins. */
public final class MemString implements CharSequence {

    private final String text;
    private final Location<String> location;

    public MemString(String text, Location<String> location) {
        this.text = text;
        this.location = location;
    }

    public Location<String> getLocation() {
        return location;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // The result comes from the plain string, so it carries no location of its own.
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text;
    }
}
