package eu.lorbevio.tools.util3;

import antlr.ByteBuffer;
import antlr.CharBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.InputBuffer;
import antlr.LexerSharedInputState;
import antlr.NoViableAltForCharException;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

import java.io.InputStream;
import java.io.Reader;
import java.util.Hashtable;

/** 
 * This Lexer transforms an xml fragment into a token stream with two kinds of tokens.
 * The token NUMERIC_CR  matches &#ddddd; 
 * The token OTHER matches any other single char(!!!)
 */
public class XalanSurrogateRepairLexer_HandPatched extends CharScanner implements XSRTokenTypes, TokenStream
{
public XalanSurrogateRepairLexer_HandPatched(InputStream in) {
	this(new ByteBuffer(in));
}
public XalanSurrogateRepairLexer_HandPatched(Reader in) {
	this(new CharBuffer(in));
}
public XalanSurrogateRepairLexer_HandPatched(InputBuffer ib) {
	this(new LexerSharedInputState(ib));
}
public XalanSurrogateRepairLexer_HandPatched(LexerSharedInputState state) {
	super(state);
	caseSensitiveLiterals = true;
	setCaseSensitive(true);
	literals = new Hashtable();
}

@Override
public Token nextToken() throws TokenStreamException {
	Token theRetToken=null;
tryAgain:
	for (;;) {
		Token _token = null;
		int _ttype = Token.INVALID_TYPE;
		resetText();
		try {   // for char stream error handling
			try {   // for lexical and char stream error handling
				if (LA(1) >= '\u0001' && LA(1) <= '\ufffe') {
					mOTHER(true);
					theRetToken=_returnToken;
				}
				else if (LA(1) == '\uffff') {
					uponEOF(); _returnToken = makeToken(Token.EOF_TYPE);
				}
				else {
					throw new NoViableAltForCharException((char)LA(1), getFilename(), getLine(), getColumn());
				}
				if ( _returnToken==null ) continue tryAgain; // found SKIP token
				_ttype = _returnToken.getType();
				_ttype = testLiteralsTable(_ttype);
				_returnToken.setType(_ttype);
				return _returnToken;
			}
			catch (RecognitionException e) {
				throw new TokenStreamRecognitionException(e);
			}
		}
		catch (CharStreamException cse) {
			if ( cse instanceof CharStreamIOException ) {
				throw new TokenStreamIOException(((CharStreamIOException)cse).io);
			}
			else {
				throw new TokenStreamException(cse.getMessage());
			}
		}
	}
}

	public final void mOTHER(boolean _createToken) throws RecognitionException, CharStreamException, TokenStreamException {
		int _ttype; Token _token=null; int _begin=text.length();
		_ttype = OTHER;
		
		if (LA(1) == '&' && LA(2) == '#' && isNumericCR())  {
			match("&#");
			{
				int _cnt4=0;
				_loop4:
				do {
					if (((LA(1) >= '0' && LA(1) <= '9'))) {
						matchRange('0','9');
					}
					else {
						if ( _cnt4>=1 ) { break _loop4; } else {throw new NoViableAltForCharException((char)LA(1), getFilename(), getLine(), getColumn());}
					}
					
					_cnt4++;
				} while (true);
			}
			match(";");
			_ttype = NUMERIC_CR;
		}
		else if ((LA(1) >= '\u0001' && LA(1) <= '\uffff') && (true))  {
			{
				matchNot(EOF_CHAR);
			}
			_ttype = OTHER;
		}
		else {
			throw new NoViableAltForCharException((char)LA(1), getFilename(), getLine(), getColumn());
		}
		
		if ( _createToken && _token==null && _ttype!=Token.SKIP ) {
			_token = makeToken(_ttype);
			_token.setText(new String(text.getBuffer(), _begin, text.length()-_begin));
		}
		_returnToken = _token;
	}

	private boolean isNumericCR() throws CharStreamException {
		int i = 3;
		while (LA(i) >= '0' && LA(i) <= '9') {
			i++;
		}
		return i > 3 && LA(i) == ';';
	}
	
	
}
