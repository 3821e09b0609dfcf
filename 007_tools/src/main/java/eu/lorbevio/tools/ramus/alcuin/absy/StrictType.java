package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Abstract Type with no fields of its own.
 */
public abstract class StrictType extends eu.lorbevio.tools.ramus.alcuin.absy.Type
{
    protected StrictType()
    {
        super();
    }

    @Override
    public StrictType doclone()
    {
        StrictType o = null;

        try {
            o = (StrictType) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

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
    @Override
    public StrictType initFrom(Object from)
    {
        // Only delegates, because there is no state at this level.
        super.initFrom(from);
        return this;
    }
}
