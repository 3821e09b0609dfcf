package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Type variable identified by a VariableId. Two variables are equal when their ids are equal.
 */
public class TypeVariable extends eu.lorbevio.tools.ramus.alcuin.absy.Type
{
    /**
     * The constructor for this class.
     *
     * @param    id                  must be non-{@code null}
     */
    public TypeVariable(VariableId id)
    {
        // The id is required. The package-private constructor leaves it null.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(id, "TypeVariable/id");
        this.id = id;
    }

    TypeVariable()
    {
        super();
    }

    @Override
    public TypeVariable doclone()
    {
        TypeVariable o = null;

        try {
            o = (TypeVariable) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        return "'t'id";
    }

    @Override
    public eu.lorbevio.tools.format.Format format()
    {
        return Alcuin.toFormat(this);
    }

    /**
     * Uses the formatted form, so printing depends on VariableId's rendering.
     */
    @Override
    public String toString()
    {
        return Alcuin.toFormat(this).toString();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        return other instanceof TypeVariable ? x_equals((TypeVariable) other) : false;
    }

    /**
     * Called by {@code this.equals(...)} to check semantic equality.
     */
    public boolean x_equals(TypeVariable other)
    {
        // Null checks guard objects built with the no-argument constructor. Two null ids compare
        // equal through the identity test.
        if (this.id != other.id) {
            if (this.id == null || other.id == null)
                return false;
            // VariableId does not override equals here, so this is identity unless a subclass
            // does.
            if (!this.id.equals(other.id))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // XOR with 0 leaves the value unchanged. A null id contributes 0, giving BASE_HASH alone.
        return 0 ^ BASE_HASH ^ (id == null ? 0 : id.hashCode());
    }

    /**
     * Copies the properties of a given source object of a compatible class into this one.
     *
     * @param    source              the object to copy from
     *
     * @return   this
     */
    @Override
    public TypeVariable initFrom(Object source)
    {
        if (source instanceof TypeVariable) {
            TypeVariable from = (TypeVariable) source;
            this.id = from.id;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public VariableId get_id()
    {
        return id;
    }

    /**
     * Returns a modified shallow copy and leaves this object unchanged. This suits a value used as
     * a hash key.
     */
    public TypeVariable with_id(VariableId value)
    {
        // Rejects null before cloning, so no half-built copy is produced.
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("TypeVariable/id");
        TypeVariable
            o =
            this
            .doclone();
        o.id = value;
        return o;
    }
    /**
     * Part of equals and hashCode. Changing it on a stored object breaks hash lookups; with_id
     * avoids this by copying.
     */
    protected VariableId id;

    /**
     * A constant hash value to be included in all hashcodes of this class.
     */
    protected static final int BASE_HASH = TypeVariable.class.hashCode();
}
