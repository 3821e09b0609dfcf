package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Expression pairing a function with a block. Both fields are required.
 */
public class Where extends eu.lorbevio.tools.ramus.alcuin.absy.Expression
{
    /**
     * The constructor for this class.
     *
     * @param    fun                 must be non-{@code null}
     * @param    args                must be non-{@code null}
     */
    public Where(Function fun, Block args)
    {
        // Each field is checked before it is stored. A null args throws after fun was already
        // assigned, but the object is then never returned.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(fun, "Where/fun");
        this.fun = fun;
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(args, "Where/args");
        this.args = args;
    }

    /**
     * Leaves both fun and args null, despite the non-null getters.
     */
    Where()
    {
        super();
    }

    @Override
    public Where doclone()
    {
        Where o = null;

        try {
            o = (Where) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // Prints fun, then args after a line break. Both field names are tied to this string.
        return "fun ;args";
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
    public Where initFrom(Object source)
    {
        if (source instanceof Where) {
            Where from = (Where) source;
            // Both references are shared with the source, not copied.
            this.fun = from.fun;
            this.args = from.args;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public Function get_fun()
    {
        return fun;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_fun(Function value)
    {
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Where/fun");
        // Identity comparison on the Function object.
        boolean changed = value != fun;
        fun = value;
        return changed;
    }
    protected Function fun;

    /**
     * @return   non-{@code null}
     */
    public Block get_args()
    {
        return args;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_args(Block value)
    {
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Where/args");
        // Identity comparison; the same Block reports no change, even if its contents were edited.
        boolean changed = value != args;
        args = value;
        return changed;
    }
    protected Block args;
}
