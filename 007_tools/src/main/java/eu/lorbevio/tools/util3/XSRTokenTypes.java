package eu.lorbevio.tools.util3;

/**
 * XalanSurrogateRepair hard-codes 1, 4 and 5, so these values must not change.
 */
public interface XSRTokenTypes {
	public static final int EOF = 1;
	public static final int NULL_TREE_LOOKAHEAD = 3;
	public static final int NUMERIC_CR = 4;
	public static final int OTHER = 5; 
}
