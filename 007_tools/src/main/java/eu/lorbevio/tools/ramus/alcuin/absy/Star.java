package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Unary expression; body holds the repeated operand.
 */
public class Star extends eu.lorbevio.tools.ramus.alcuin.absy.Unary
{
    /**
     * The constructor for this class.
     *
     * @param    body                must be non-{@code null}
     */
    public Star(Expression body)
    {
        // The null check on body happens in Unary's constructor.
        super(body);
    }

    Star()
    {
        super();
    }

    @Override
    public Star doclone()
    {
        Star o = null;

        try {
            o = (Star) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // The operand is followed by a literal '*'.
        return "body'*'";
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
    public Star initFrom(Object source)
    {
        // No own fields; the body is copied by Unary.initFrom.
        super.initFrom(source);
        return this;
    }
}
