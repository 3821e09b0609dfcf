package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Primitive type with no fields, so every instance stands for the same type.
 */
public class StringType extends eu.lorbevio.tools.ramus.alcuin.absy.PrimitiveType
{
    /**
     * This constructor for this class.
     */
    public StringType()
    {
        super();
    }

    @Override
    public StringType doclone()
    {
        StringType o = null;

        try {
            o = (StringType) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        return "'<string>'";
    }

    @Override
    public eu.lorbevio.tools.format.Format format()
    {
        return Alcuin.toFormat(this);
    }

    /**
     * Any two StringType instances are equal. Code may create new instances instead of sharing
     * one.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        return other instanceof StringType ? x_equals((StringType) other) : false;
    }

    /**
     * Called by {@code this.equals(...)} to check semantic equality.
     */
    public boolean x_equals(StringType other)
    {
        // True because there are no fields to compare.
        return true;
    }

    /**
     * Constant hash, consistent with equals treating all instances alike.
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
    public StringType initFrom(Object source)
    {
        super.initFrom(source);
        return this;
    }

    /**
     * A constant hash value to be included in all hashcodes of this class.
     */
    protected static final int BASE_HASH = StringType.class.hashCode();
}
