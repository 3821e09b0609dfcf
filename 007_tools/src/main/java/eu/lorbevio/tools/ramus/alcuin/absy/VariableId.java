package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Identity token with no fields. Equality and hashing are Object's identity-based defaults.
 */
public class VariableId implements Cloneable, eu.lorbevio.tools.format.Formattable
{
    public VariableId()
    {
        super();
    }

    /**
     * @return   a shallow copy of this object
     */
    public VariableId doclone()
    {
        VariableId o = null;

        try {
            o = (VariableId) super.clone();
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
     * @return   non-{@code null}
     */
    @Override
    public String toString()
    {
        // The base-36 identity hash serves as a display name, for example identityHashCode 1000
        // gives "_rs". Distinct ids can share a name.
        return "_" +
               Integer
               .toString(System
                         .identityHashCode(this), 36);
    }

    /**
     * Copies the properties of a given source object of a compatible class into this one.
     *
     * @param    from                the object to copy from
     *
     * @return   this
     */
    public VariableId initFrom(Object from)
    {
        // Nothing to copy: all meaning lies in object identity.
        return this;
    }
}
