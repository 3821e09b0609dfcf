package eu.lorbevio.tools.util3;

import antlr.Token;
import antlr.TokenStreamException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Copies an XML text file, merging adjacent decimal character references that hold the two UTF-16
 * surrogate halves into one reference to the supplementary code point. Everything else is copied
 * unchanged.
 */
public class XalanSurrogateRepair {

	/**
	 * Shared static state allows only one conversion at a time per JVM.
	 */
	protected static XalanSurrogateRepairLexer_HandPatched lexer; //TODO: parametrize-ify 
	
	protected static Token nextToken;
	
	protected 
	static void consume() { 
		try {
			nextToken = lexer.nextToken();
		} catch (TokenStreamException e) {
			System.err.println("next token exception !?" + e + "  "+ nextToken.getType());
			/* a lexer error aborts the conversion */
			throw new RuntimeException("lexer error while reading input", e);
		} 
	}

	protected 
	static boolean LA(int i) {
		// Valid only after consume() has set nextToken; main calls it once before the loop.
		return nextToken.getType() == i;
	}


	/**
	 * @param args args[0] = InputFile args[1] = OutputFile
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException, UnsupportedEncodingException {
		// Needs two arguments; fewer throws ArrayIndexOutOfBoundsException. An existing output
		// file is overwritten.
		File inputfile = new File (args[0]);			
		File outputfile = null;
		outputfile = new File (args[1]);
		Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputfile), "UTF8"));

		XalanSurrogateRepair.lexer = 
			new XalanSurrogateRepairLexer_HandPatched(
					new InputStreamReader(new FileInputStream(inputfile),
							"utf8")); 

		consume(); //Init ...
		while (!LA(XSRTokenTypes.EOF)) {
			if (LA(XSRTokenTypes.OTHER)) {
				/* Just write to output stream */
				out.write(nextToken.getText());
				consume(); //Shift token ...
			} else if (LA(XSRTokenTypes.NUMERIC_CR)) {
				String complete_nextToken_text_1 =
					nextToken.getText(); //i.e. "&#"{Digit}+";"
				if (complete_nextToken_text_1.charAt(2) == 'x') {
					out.write(complete_nextToken_text_1);
					consume(); //Shift token ...
					continue;
				}
				// Strips "&#" and ";", so "&#55357;" gives 55357. A digit run too long for an int
				// makes parseInt throw NumberFormatException.
				int value_1 = Integer.parseInt(complete_nextToken_text_1.substring(2,complete_nextToken_text_1.length()-1));
				if (value_1 < 0xD800 || value_1 > 0xDFFF) { 
					/* not a surrogate: well, that could be valid or invalid, but we just
           copy it over */
					out.write(complete_nextToken_text_1);
					consume(); //Shift token ...
					continue;
				}
				/* value_1 is a surrogate: look for its partner in the next token */
				boolean isHighSurrogate = value_1 < 0xDC00 /* i.e. from {D800..DBFF} */ ; 
				consume(); //Shift token ...
				if (!LA(XSRTokenTypes.NUMERIC_CR)) {
					/* Only one numeric char ref. Copy existing code_point
				     over, the following token is handled in the next round */
					out.write(complete_nextToken_text_1);
					continue;
				}
				String complete_nextToken_text_2 = nextToken.getText();
				int value_2 = Integer.parseInt(complete_nextToken_text_2.substring(2,complete_nextToken_text_2.length()-1));
				if (value_2 < 0xD800 || value_2 > 0xDFFF) { 
					/* The second one is no surrogate: copy both over */
					out.write(complete_nextToken_text_1);
					out.write(complete_nextToken_text_2);
					consume(); //Shift token ...
					continue;
				}
				/* value_2 is a surrogate ... */
				if (!isHighSurrogate || value_2 < 0xDC00) { 
					/* Only a high surrogate followed by a low one forms a pair.
					   Copy the first one over, the second is handled in the next round */
					out.write(complete_nextToken_text_1);
					continue;
				} 
				/* If we are here value_1 and value_2 build a surrogate pair;
				   value_2 shall hold the high and value_1 the low surrogate */
				if (isHighSurrogate) {
					int high = value_1; value_1 = value_2; value_2 = high;
				}
				// Worked example: high 55357 and low 56832 give ((55357-55296)<<10) +
				// (56832-56320) + 65536 = 62464 + 512 + 65536 = 128512, written as "&#128512;".
				out.write("&#"
						+ (((value_2 - 0xD800) << 10) + (value_1-0xDC00)+0x10000)
						+ ";");
				consume(); //Shift token ...
				continue;
			}
		} /* while EOF */
		out.close();
	} 
}
