package eu.lorbevio.tools.util3;

/**
 * The token types of the XalanSurrogateRepair lexers. EOF is antlr's Token.EOF_TYPE, which the
 * lexers give at the end of the input, so its value must not change.
 */
public interface XSRTokenTypes {
	public static final int EOF = 1;
	public static final int NULL_TREE_LOOKAHEAD = 3;
	public static final int NUMERIC_CR = 4;
	public static final int OTHER = 5; 
}
