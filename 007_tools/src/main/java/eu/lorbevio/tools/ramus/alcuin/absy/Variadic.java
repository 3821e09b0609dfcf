package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.umod.runtime.CheckedList;

/**
 * Abstract expression holding any number of subexpressions in elems.
 */
public abstract class Variadic extends eu.lorbevio.tools.ramus.alcuin.absy.Expression
{
    protected Variadic()
    {
        super();
    }

    @Override
    public Variadic doclone()
    {
        Variadic o = null;

        try {
            o = (Variadic) super.clone();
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
    public Variadic initFrom(Object source)
    {
        if (source instanceof Variadic) {
            Variadic from = (Variadic) source;
            // Shares the source's list rather than copying it. Later additions show up in both
            // nodes.
            this.elems = from.elems;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public CheckedList<Expression> get_elems()
    {
        return elems;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_elems(CheckedList<Expression> value)
    {
        // Null is rejected, keeping elems always non-null for descend_elems.
        if (value == null) {
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Variadic/elems");
        }
        boolean changed = value != elems;
        elems = value;
        return changed;
    }
    /**
     * Empty by default, so Sequence and Tuple start with no elements.
     */
    protected CheckedList<Expression> elems = new CheckedList<Expression>();

    /**
     * Passes each child held in {@code elems} to the given matcher.
     */
    public void descend_elems(MATCH_ONLY_00 descendor)
    {
        // Visits elements in list order. An empty list visits none.
        for (Expression item : elems) {
            descendor.match(item);
        }
    }
}
