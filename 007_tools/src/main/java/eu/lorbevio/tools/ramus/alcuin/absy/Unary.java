package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Abstract expression with exactly one required operand, body.
 */
public abstract class Unary extends eu.lorbevio.tools.ramus.alcuin.absy.Expression
{
    /**
     * The constructor for this class.
     *
     * @param    body                must be non-{@code null}
     */
    public Unary(Expression body)
    {
        // Subclasses such as Star pass their operand through here, so all of them get this check.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(body, "Unary/body");
        this.body = body;
    }

    /**
     * Leaves body null. Subclass no-argument constructors rely on this and must set body later.
     */
    Unary()
    {
        super();
    }

    @Override
    public Unary doclone()
    {
        Unary o = null;

        try {
            o = (Unary) super.clone();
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
    public Unary initFrom(Object source)
    {
        // Copies body only from another Unary, even if its concrete class differs.
        if (source instanceof Unary) {
            Unary from = (Unary) source;
            this.body = from.body;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public Expression get_body()
    {
        return body;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_body(Expression value)
    {
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Unary/body");
        // Identity comparison: a structurally equal expression still counts as changed.
        boolean changed = value != body;
        body = value;
        return changed;
    }
    protected Expression body;
}
