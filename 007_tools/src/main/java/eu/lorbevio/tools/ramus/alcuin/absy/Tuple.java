package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Variadic expression whose elems form a tuple.
 */
public class Tuple extends eu.lorbevio.tools.ramus.alcuin.absy.Variadic
{
    /**
     * The constructor for this class; {@code elems} starts out empty.
     */
    public Tuple()
    {
        super();
    }

    @Override
    public Tuple doclone()
    {
        Tuple o = null;

        try {
            o = (Tuple) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // Prints elems in parentheses separated by commas. An empty tuple prints as "()".
        return "elems['(',',' ,')']";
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
    public Tuple initFrom(Object source)
    {
        // No own fields; elems is copied by Variadic.
        super.initFrom(source);
        return this;
    }
}
