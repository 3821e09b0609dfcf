package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Literal holding its text without the surrounding quotes; the format hint adds them.
 */
public class StringLiteral extends eu.lorbevio.tools.ramus.alcuin.absy.Literal
{
    /**
     * The constructor for this class.
     *
     * @param    text                must be non-{@code null}
     */
    public StringLiteral(String text)
    {
        // Text is required. The package-private constructor leaves it null.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(text, "StringLiteral/text");
        this.text = text;
    }

    /**
     * Leaves text null until set_text is called.
     */
    StringLiteral()
    {
        super();
    }

    @Override
    public StringLiteral doclone()
    {
        StringLiteral o = null;

        try {
            o = (StringLiteral) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // Wraps text in double quotes when formatting. Quote characters inside text are not
        // escaped by this hint.
        return "'\"'text'\"'";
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
    public StringLiteral initFrom(Object source)
    {
        // Copies text only from another StringLiteral, then lets superclasses copy their part.
        if (source instanceof StringLiteral) {
            StringLiteral from = (StringLiteral) source;
            this.text = from.text;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public String get_text()
    {
        return text;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_text(String value)
    {
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("StringLiteral/text");
        // Identity comparison: an equal but separate String still reports a change.
        boolean changed = value != text;
        text = value;
        return changed;
    }
    protected String text;
}
