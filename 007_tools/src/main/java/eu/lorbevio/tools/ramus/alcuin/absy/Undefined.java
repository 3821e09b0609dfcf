package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Expression with no fields. The format hint prints a fixed marker.
 */
public class Undefined extends eu.lorbevio.tools.ramus.alcuin.absy.Expression
{
    /**
     * This constructor for this class.
     */
    public Undefined()
    {
        super();
    }

    @Override
    public Undefined doclone()
    {
        Undefined o = null;

        try {
            o = (Undefined) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // Fixed text; the node carries no data to show.
        return "'{undefined}'";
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
    public Undefined initFrom(Object source)
    {
        // No own fields, so only superclass state is copied.
        super.initFrom(source);
        return this;
    }
}
