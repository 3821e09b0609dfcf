package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Call of a Rule. It holds the Rule object itself, not its name, so renaming the rule is seen
 * through this reference.
 */
public class RuleCall extends eu.lorbevio.tools.ramus.alcuin.absy.Function
{
    /**
     * The constructor for this class.
     *
     * @param    target              must be non-{@code null}
     */
    public RuleCall(Rule target)
    {
        // The target rule is required. The package-private constructor below skips this check.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(target, "RuleCall/target");
        this.target = target;
    }

    /**
     * Leaves target null until set_target is called.
     */
    RuleCall()
    {
        super();
    }

    @Override
    public RuleCall doclone()
    {
        RuleCall o = null;

        try {
            o = (RuleCall) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // The hint reaches into target's "name" field, which ties it to Rule's field name.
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
    public RuleCall initFrom(Object source)
    {
        // Only a RuleCall source supplies target. Other sources contribute only inherited fields.
        if (source instanceof RuleCall) {
            RuleCall from = (RuleCall) source;
            this.target = from.target;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public Rule get_target()
    {
        return target;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_target(Rule value)
    {
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("RuleCall/target");
        // Identity comparison, not equals.
        boolean changed = value != target;
        target = value;
        return changed;
    }
    protected Rule target;
}
