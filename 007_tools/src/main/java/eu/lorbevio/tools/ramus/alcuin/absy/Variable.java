package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Abstract variable with an optional type. The name is supplied by subclasses.
 */
public abstract class Variable extends eu.lorbevio.tools.ramus.alcuin.absy.Fragment
{
    protected Variable()
    {
        super();
    }

    @Override
    public Variable doclone()
    {
        Variable o = null;

        try {
            o = (Variable) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // The hint refers to "name", which exists only through subclasses overriding get_name.
        return "(type ?)name";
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
    public Variable initFrom(Object source)
    {
        if (source instanceof Variable) {
            Variable from = (Variable) source;
            // Only type is copied here. Subclasses copy their own name field.
            this.type = from.type;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * May be {@code null}.
     *
     * @return   may be {@code null}
     */
    public eu.lorbevio.tools.ramus.alcuin.absy.Type get_type()
    {
        return type;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_type(eu.lorbevio.tools.ramus.alcuin.absy.Type value)
    {
        // Null is allowed and means untyped.
        boolean changed = value != type;
        type = value;
        return changed;
    }
    protected eu.lorbevio.tools.ramus.alcuin.absy.Type type = null;

    /**
     * Only supported in sub-classes; always throws here.
     */
    public String get_name()
    {
        // Subclasses must override get_name, or formatting a Variable fails with this exception.
        throw new UnsupportedOperationException("getting abstract field named .name not supported in class Variable, only in sub-classes. " +
                                                this);
    }
}
