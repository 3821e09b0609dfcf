/*
 * Static entry points that each build a fresh __Formatter and turn any object into a Format.
 */
package eu.lorbevio.book2.book;

import eu.lorbevio.tools.format.Format;

public class Book
{
	public static Format toFormat(Object whatever) {
		return new __Formatter().toFormat(whatever);
	}

	public static Format toFormat(Object whatever, Integer formatMode) {
		__Formatter f = new __Formatter();
		f.mode = formatMode;
		return f.toFormat(whatever);
	}


}
