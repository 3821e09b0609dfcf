package eu.lorbevio.tools.util.java;

import eu.lorbevio.tools.annotations.Opt;

import java.util.Locale;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Static string helpers; the private constructor prevents instances.
 */
public class Strings {

   private Strings() {}


   /**
    * Helper method to remove the leading and trailing character from a string, e.g., the quotation
    * marks.
    * 
    * @param string
    *           the string to be stripped
    * @return the sub-string, without the leading and the trailing character
    */
   public static String removeQuotes(String string) {
      // The first and last characters are dropped whatever they are. The string needs at least two
      // characters, and "ab" gives the empty string.
      return string.substring(1, string.length() - 1);
   }


   public static final String STANDARD_SUFFIX = "...";


   /**
    * Returns the desired prefix string of a given string and a desired maximum length. If the
    * string is shortened, the prefix ends with the given suffix. If the string is not longer than
    * the desired length, it will be returned unchanged.
    * 
    * @param string
    *           the string to be shortened
    * @param length
    *           the maximum length
    * @param suffix
    *           the suffix marking a shortened string
    * @return the prefix, or the unchanged string
    */
   public static String prefix(String string, int length, String suffix) {
      if (length < 0)
         throw new IllegalArgumentException("length < 0");
      // A shortened result has exactly length characters: "abcdefgh" with length 5 and "..." gives
      // "ab...". For shortening, length must not be less than suffix.length().
      if (length >= string.length())
         return string;
      // "string" must be shortened, return the shortened string + ellipsis
      return string.substring(0, length - suffix.length()) + suffix;
   }


   public static String prefix(String string, int length) {
      return prefix(string, length, STANDARD_SUFFIX);
   }


   /**
    * Returns a hash value of the given object encoded as 32-radix string.
    */
   public static String hash32(Object o) {
      // Radix 32 uses the digits 0-9 and a-v. A negative hash keeps its minus sign.
      return Integer.toString(o.hashCode(), 32);
   }


   public static String compose(String a, String b) {
      return compose(a, b, ".");
   }


   /**
    * Empty parts are dropped, so no stray separator appears: ("", "b") gives "b", and ("a", "b")
    * gives "a.b".
    */
   private static String compose(String a, String b, String sep) {
      if (a.isEmpty())
         return b;
      else if (b.isEmpty())
         return a;
      else
         return a + sep + b;
   }


   /**
    * Return the given string {@link String} with the first character in lower case, if it is upper
    * case. Otherwise same as given.
    */
   public static String uncapitalize(String string) {
      // Locale.ROOT keeps the result independent of the default locale. The string must not be
      // empty.
      return string.substring(0, 1).toLowerCase(Locale.ROOT) + string.substring(1);
   }


   /**
    * Return the given string {@link String} with the first character in upper case, if it is lower
    * case. Otherwise same as given.
    */
   public static String capitalize(String string) {
      // Same rules as uncapitalize: the result does not depend on the locale, and the input must
      // not be empty.
      return string.substring(0, 1).toUpperCase(Locale.ROOT) + string.substring(1);
   }


   /**
    * Shared by all short inputs; a zero-length array has no elements that could be changed.
    */
   private static final String[] emptyResult = {};


   /**
    * Returns alternating split parts of the given string, separated by the first character of the
    * string.
    * 
    * @param string
    *           a list encoded with a separator string
    * @return the split result
    */
   public static String[] splitByFirst(String string) {
      if (string.length() < 2)
         return emptyResult; // split is null or empty
      final String separator = string.substring(0, 1); // use the first character as separator
      final String remainder;
      // A trailing separator ends the list rather than starting an empty last part, so ",a,b," and
      // ",a,b" both give [a, b].
      if (string.endsWith(separator))
         remainder = string.substring(1, string.length() - 1); // remove first and last character
      else
         remainder = string.substring(1, string.length()); // remove first character only
      // Pattern.quote makes regex metacharacters such as "." or "|" literal. Limit -1 keeps inner
      // and trailing empty parts, so ",a,,b" gives [a, , b] and ",," gives one empty string.
      return remainder.split(Pattern.quote(separator), -1);
   }


   /**
    * <p>
    * Converts an iterable to an encoded string.
    * 
    * <p>
    * This method uses {@link Object#toString()} for converting the iterable elements to string. Use
    * {@link #iterableToString(String, Iterable, Function, String, String)} for a more flexible
    * conversion.
    * 
    * @param prefix
    *           the constant string prefix
    * @param iterable
    *           the iterable to be converted
    * @param separator
    *           the element separator
    * @param suffix
    *           the constant string suffix
    * @return the converted element sequence with separator
    */
   public static <T> String iterableToString(@Opt String prefix, Iterable<T> iterable, String separator,
                                             @Opt String suffix) {
      return iterableToString(prefix, iterable, Object::toString, separator, suffix);
   }


   /**
    * <p>
    * Converts an iterable to an encoded string.
    * 
    * <p>
    * The conversion of elements to string is defined explicitly via
    * <em>elementToString</em>-function.
    * 
    * 
    * @param prefix
    *           the constant string prefix
    * @param iterable
    *           the iterable to be converted
    * @param elementToString
    *           the function to convert elements
    * @param separator
    *           the element separator
    * @param suffix
    *           the constant string suffix
    * @return the converted element sequence with separator
    */
   public static <T> String iterableToString(@Opt String prefix, Iterable<T> iterable,
                                             Function<T, String> elementToString, String separator, @Opt String suffix) {
      Objects.requireNonNull(separator, "separator");
      StringBuilder sb = new StringBuilder();
      if (prefix != null) {
         sb.append(prefix);
      }
      // The separator goes only between elements, and an empty iterable yields just prefix and
      // suffix. For example, ("[", [1, 2], ", ", "]") gives "[1, 2]".
      boolean firstTime = true;
      for (final T element : iterable) {
         if (!firstTime) {
            sb.append(separator);
         }
         firstTime = false;
         sb.append(elementToString.apply(element));
      }
      if (suffix != null) {
         sb.append(suffix);
      }
      return sb.toString();
   }


   /**
    * <p>
    * Computes the edit distance of two strings, i.e., the minimum number of edits required to
    * convert one string into another, where edits include character insertions, deletions, and
    * replacements. Transposition of two adjacent characters corresponds to 2 edits, which differs
    * from a <em>Damerau-Levenshtein</em> distance calculation.
    * 
    * <p>
    * Sample edit distances:
    * <ul>
    * <li>string, nowhere = 7
    * <li>string, string = 0
    * <li>string, std:string = 4
    * <li>string, sting = 1
    * <li>string, tsring = 2
    * </ul>
    * 
    * @param s1
    *           the first string to be compared
    * @param s2
    *           the second string to be compared
    * @return the edit distance of the two strings
    */
   public static int editDistance(final String s1, final String s2) {
      // Single-row dynamic programming, using memory proportional to s2.length() + 1.
      int[] row = new int[s2.length() + 1];

      // row holds the previous row D[i-1][*], and prev carries D[i][j-1]. Writes lag one column:
      // at step j, row[0..j-2] already hold D[i][*] while row[j-1..] still hold D[i-1][*].
      for (int i = 0; i <= s1.length(); ++i) {
         int prev = i;
         for (int j = 0; j <= s2.length(); ++j) {
            if (i == 0) {
               row[j] = j;
            } else if (j > 0) {
               // row[j-1] still holds the diagonal D[i-1][j-1] here because it is overwritten only
               // afterwards. Equal characters take the diagonal unchanged; otherwise the result is
               // one plus the cheapest of replace (diagonal), insert (prev) and delete (row[j]).
               int min = row[j - 1];
               if (s1.charAt(i - 1) != s2.charAt(j - 1)) {
                  min = Math.min(Math.min(min, prev), row[j]) + 1;
               }
               row[j - 1] = prev;
               prev = min;
            }
         }
         if (i > 0) {
            // The last column is stored here because the lagging write in the inner loop never
            // reaches it.
            row[s2.length()] = prev;
         }
      }

      // An empty s1 returns s2.length() straight from the initial row.
      return row[s2.length()];
   }


}
