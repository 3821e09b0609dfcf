package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Abstract Fragment carrying an optional arity, used by Rule and Statement.
 */
public abstract class Valued extends eu.lorbevio.tools.ramus.alcuin.absy.Fragment
{
    protected Valued()
    {
        super();
    }

    @Override
    public Valued doclone()
    {
        Valued o = null;

        try {
            o = (Valued) super.clone();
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
     * @param    source              the object to copy from
     *
     * @return   this
     */
    @Override
    public Valued initFrom(Object source)
    {
        if (source instanceof Valued) {
            Valued from = (Valued) source;
            // Copied even when null, so an arity already set on this node is overwritten.
            this.arity = from.arity;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * May be {@code null}.
     *
     * @return   may be {@code null}
     */
    public eu.lorbevio.tools.ramus.alcuin.absy.Arity get_arity()
    {
        return arity;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_arity(eu.lorbevio.tools.ramus.alcuin.absy.Arity value)
    {
        // Null is allowed; clearing a set arity reports a change.
        boolean changed = value != arity;
        arity = value;
        return changed;
    }
    /**
     * Null means no arity was given. The Rule format hint prints it only when present.
     */
    protected eu.lorbevio.tools.ramus.alcuin.absy.Arity arity = null;
}
