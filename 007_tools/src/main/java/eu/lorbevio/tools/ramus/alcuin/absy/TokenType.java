package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Primitive type with no fields. All instances compare equal.
 */
public class TokenType extends eu.lorbevio.tools.ramus.alcuin.absy.PrimitiveType
{
    /**
     * This constructor for this class.
     */
    public TokenType()
    {
        super();
    }

    @Override
    public TokenType doclone()
    {
        TokenType o = null;

        try {
            o = (TokenType) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        return "'<token>'";
    }

    @Override
    public eu.lorbevio.tools.format.Format format()
    {
        return Alcuin.toFormat(this);
    }

    /**
     * Equality by class alone, so separate instances are interchangeable as map keys.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        return other instanceof TokenType ? x_equals((TokenType) other) : false;
    }

    /**
     * Called by {@code this.equals(...)} to check semantic equality.
     */
    public boolean x_equals(TokenType other)
    {
        // Always true; there is no field that could differ.
        return true;
    }

    /**
     * Constant hash, matching the all-equal rule of equals.
     */
    @Override
    public int hashCode()
    {
        return BASE_HASH;
    }

    /**
     * Copies the properties of a given source object of a compatible class into this one.
     *
     * @param    source              the object to copy from
     *
     * @return   this
     */
    @Override
    public TokenType initFrom(Object source)
    {
        super.initFrom(source);
        return this;
    }

    /**
     * A constant hash value to be included in all hashcodes of this class.
     */
    protected static final int BASE_HASH = TokenType.class.hashCode();
}
