package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Superclass for language types.
 */
public abstract class Type implements Cloneable, eu.lorbevio.tools.format.Formattable
{
    /**
     * This is the base constructor for classes inheriting from this one.
     */
    protected Type()
    {
        super();
    }

    /**
     * @return   a shallow copy of this object
     */
    public Type doclone()
    {
        Type o = null;

        try {
            o = (Type) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    /**
     * Returns this object formatted by {@link Alcuin}.
     *
     * @return   this, formatted
     */
    @Override
    public eu.lorbevio.tools.format.Format format()
    {
        return Alcuin.toFormat(this);
    }

    /**
     * Copies the properties of a given source object of a compatible class into this one.
     *
     * @param    from                the object to copy from
     *
     * @return   this
     */
    public Type initFrom(Object from)
    {
        return this;
    }
}
