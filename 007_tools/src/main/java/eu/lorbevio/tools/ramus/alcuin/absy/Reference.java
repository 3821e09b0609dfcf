package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Expression that points at a Variable node by reference. The target is shared with its
 * declaration, not copied.
 */
public class Reference extends eu.lorbevio.tools.ramus.alcuin.absy.Expression
{
    /**
     * The constructor for this class.
     *
     * @param    target              must be non-{@code null}
     */
    public Reference(Variable target)
    {
        // The public constructor rejects a null target, so get_target may promise non-null. The
        // package-private constructor below does not.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(target, "Reference/target");
        this.target = target;
    }

    /**
     * Leaves target null. It must be set before get_target's non-null contract holds.
     */
    Reference()
    {
        super();
    }

    @Override
    public Reference doclone()
    {
        Reference o = null;

        try {
            o = (Reference) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    /**
     * The hint names the field "target" and its "name", so renaming either field means editing
     * this string too.
     */
    public static String getFormatHint()
    {
        return "target{name}";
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
    public Reference initFrom(Object source)
    {
        // Copies this class's field only when the source is a Reference. Any other source still
        // passes its superclass fields on through super.initFrom.
        if (source instanceof Reference) {
            Reference from = (Reference) source;
            this.target = from.target;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public Variable get_target()
    {
        return target;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_target(Variable value)
    {
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Reference/target");
        // Compares by identity, so an equal but distinct Variable still reports a change.
        boolean changed = value != target;
        target = value;
        return changed;
    }
    protected Variable target;
}
