package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Primitive type with no fields. All instances are equal.
 */
public class VoidType extends eu.lorbevio.tools.ramus.alcuin.absy.PrimitiveType
{
    /**
     * This constructor for this class.
     */
    public VoidType()
    {
        super();
    }

    @Override
    public VoidType doclone()
    {
        VoidType o = null;

        try {
            o = (VoidType) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        return "'<void>'";
    }

    @Override
    public eu.lorbevio.tools.format.Format format()
    {
        return Alcuin.toFormat(this);
    }

    /**
     * Equality by class only.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        return other instanceof VoidType ? x_equals((VoidType) other) : false;
    }

    /**
     * Called by {@code this.equals(...)} to check semantic equality.
     */
    public boolean x_equals(VoidType other)
    {
        // True because there is nothing to compare.
        return true;
    }

    /**
     * Constant hash, as equals ignores everything but the class.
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
    public VoidType initFrom(Object source)
    {
        super.initFrom(source);
        return this;
    }

    /**
     * A constant hash value to be included in all hashcodes of this class.
     */
    protected static final int BASE_HASH = VoidType.class.hashCode();
}
