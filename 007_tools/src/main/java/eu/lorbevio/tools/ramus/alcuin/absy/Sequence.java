package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Variadic expression whose elements are a plain sequence. The elems list comes from Variadic.
 */
public class Sequence extends eu.lorbevio.tools.ramus.alcuin.absy.Variadic
{
    /**
     * The constructor for this class; {@code elems} starts out empty.
     */
    public Sequence()
    {
        super();
    }

    @Override
    public Sequence doclone()
    {
        Sequence o = null;

        try {
            o = (Sequence) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    /**
     * Refers to the inherited field "elems". A rename in Variadic must be reflected here.
     */
    public static String getFormatHint()
    {
        return "elems[, ,]";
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
    public Sequence initFrom(Object source)
    {
        // Sequence adds no fields, so copying is left entirely to Variadic.
        super.initFrom(source);
        return this;
    }
}
