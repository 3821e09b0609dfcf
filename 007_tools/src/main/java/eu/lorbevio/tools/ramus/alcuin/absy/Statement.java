package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Abstract Valued node with no fields of its own. Arity is inherited from Valued.
 */
public abstract class Statement extends eu.lorbevio.tools.ramus.alcuin.absy.Valued
{
    protected Statement()
    {
        super();
    }

    @Override
    public Statement doclone()
    {
        Statement o = null;

        try {
            o = (Statement) super.clone();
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
    public Statement initFrom(Object from)
    {
        // Nothing to copy here; all state lives in superclasses.
        super.initFrom(from);
        return this;
    }
}
