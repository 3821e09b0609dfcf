package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.umod.runtime.CheckedList;

/**
 * Named rule with parameter and context variable lists and an optional body. Arity comes from
 * Valued.
 */
public class Rule extends eu.lorbevio.tools.ramus.alcuin.absy.Valued
{
    /**
     * The constructor for this class; {@code params} and {@code context} start out empty.
     *
     * @param    name                must be non-{@code null}
     * @param    body                may be {@code null}
     */
    public Rule(String name, Block body)
    {
        // Name is required. Body may stay null, and the format hint prints it only when present.
        eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(name, "Rule/name");
        this.name = name;
        this.body = body;
    }

    /**
     * Leaves name null, although get_name promises non-null. Set it before use.
     */
    Rule()
    {
        super();
    }

    @Override
    public Rule doclone()
    {
        Rule o = null;

        try {
            o = (Rule) super.clone();
        } catch (CloneNotSupportedException x) {
            o = null;
        }
        return o;
    }

    /**
     * Every field name in the hint (arity, name, params, context, body) must match a field here.
     * Renaming a field means editing this string.
     */
    public static String getFormatHint()
    {
        return "(arity ?)name,params['(',',' ,')'],context['[',',' ,']'/];(body?';')";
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
    public Rule initFrom(Object source)
    {
        if (source instanceof Rule) {
            Rule from = (Rule) source;
            this.name = from.name;
            // The lists are shared, not copied. Adding to this.params afterwards also changes the
            // source's list.
            this.params = from.params;
            this.context = from.context;
            this.body = from.body;
        }
        super.initFrom(source);
        return this;
    }

    /**
     * @return   non-{@code null}
     */
    public String get_name()
    {
        return name;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_name(String value)
    {
        if (value == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Rule/name");
        // Reference comparison: a new String with the same characters still counts as changed.
        boolean changed = value != name;
        name = value;
        return changed;
    }
    protected String name;

    /**
     * @return   non-{@code null}
     */
    public CheckedList<Variable> get_params()
    {
        return params;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_params(CheckedList<Variable> value)
    {
        if (value == null) {
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Rule/params");
        }
        // Reports a change only when a different list object is installed. Editing the current
        // list in place never goes through here.
        boolean changed = value != params;
        params = value;
        return changed;
    }
    /**
     * Starts as an empty list, so params is never null even when no parameters are given.
     */
    protected CheckedList<Variable> params = new CheckedList<Variable>();

    /**
     * Passes each child held in {@code params} to the given matcher.
     */
    public void descend_params(MATCH_ONLY_00 descendor)
    {
        // Children are visited in list order, and an empty list visits nothing.
        for (Variable item : params) {
            descendor.match(item);
        }
    }

    /**
     * @return   non-{@code null}
     */
    public CheckedList<Variable> get_context()
    {
        return context;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_context(CheckedList<Variable> value)
    {
        if (value == null) {
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Rule/context");
        }
        boolean changed = value != context;
        context = value;
        return changed;
    }
    /**
     * Like params, starts empty and never null.
     */
    protected CheckedList<Variable> context = new CheckedList<Variable>();

    /**
     * Passes each child held in {@code context} to the given matcher.
     */
    public void descend_context(MATCH_ONLY_00 descendor)
    {
        for (Variable item : context) {
            descendor.match(item);
        }
    }

    /**
     * May be {@code null}.
     *
     * @return   may be {@code null}
     */
    public Block get_body()
    {
        return body;
    }

    /**
     * {@code false} means, the operation did not change the field.
     *
     * @return   changed?
     */
    public boolean set_body(Block value)
    {
        // Null is accepted here, unlike the other setters, because body is optional.
        boolean changed = value != body;
        body = value;
        return changed;
    }
    protected Block body = null;
}
