package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Terminal symbol of a grammar, holding its literal text.
 */
public class Terminal extends eu.lorbevio.tools.ramus.alcuin.absy.Expression
{
    /**
     * The constructor for this class.
     *
     * @param    text                must be non-{@code null}
     */
    public Terminal(String text)
    {
        // Text is required. The package-private constructor skips this check.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(text, "Terminal/text");
        this.text = text;
    }

    /**
     * Leaves text null until set.
     */
    Terminal()
    {
        super();
    }

    @Override
    public Terminal doclone()
    {
        Terminal o = null;

        try {
            o = (Terminal) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    public static String getFormatHint()
    {
        // The Java escapes produce a single quote on each side of text when formatting.
        return "'\\''text'\\''";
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
    public Terminal initFrom(Object source)
    {
        // Copies text only from another Terminal.
        if (source instanceof Terminal) {
            Terminal from = (Terminal) source;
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
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Terminal/text");
        // Reference comparison, not String.equals.
        boolean changed = value != text;
        text = value;
        return changed;
    }
    protected String text;
}
