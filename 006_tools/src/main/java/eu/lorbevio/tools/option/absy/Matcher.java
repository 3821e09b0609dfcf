/*
 * Walks a typed tree of elements, attributes, choice wrappers and TypedPCData values, running a
 * sequence of phases per node. match hands this matcher to a node's identify, and the action
 * overloads loop over the phases, giving phase i its generalize flag and whether i is the single
 * descend phase. Specific element phases forward the node to the Element overload when generalize
 * is set and, in the descend phase, match any attributes and children, recursing depth first.
 * Alternative wrappers only descend, and attribute, choice and TypedPCData phases are empty hooks.
 * setPhases must run before match to replace the default single phase that both generalizes and
 * descends.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Subclasses shape a walk by overriding only the phase overloads they need; the action overloads
 * and match carry the traversal. The phase setup lives in two instance fields that the action
 * loops read on each iteration, so a setPhases call made during a walk changes the loops that run
 * after it.
 */
public class Matcher extends BaseMatcher
{
    /**
     * Index of the only phase whose descend flag is true, so children are matched exactly once per
     * node. setPhases keeps it within 0 to generalize.length minus 1; the default 0 matches the
     * default single phase.
     */
    private int descendAt = 0;
    /**
     * One flag per phase, and its length is the phase count. The default gives one phase with
     * generalize true, so without setPhases each element is forwarded to the Element overload and
     * then has its children matched, all in phase 0.
     */
    private boolean[] generalize = new boolean[] { true };
    /**
     * Runs phases 0 to n-1 in order, passing generalize[i] and whether i equals descendAt. With
     * the defaults this is the single call phase(0, true, true, data). The action overloads below
     * all repeat this loop for their own parameter type, so the compile-time type of e chooses
     * which phase overload runs.
     */
    protected void action (TypedPCData data) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, data); }
    /**
     * Empty hook with no children to descend into, so visiting a TypedPCData value does nothing
     * unless a subclass overrides this.
     */
    protected void phase (int phase, boolean generalize, boolean descend, TypedPCData data) { }

    /**
     * The bound Matchable<? super Matcher> also accepts nodes declared for a supertype of Matcher.
     * A null t throws NullPointerException on the identify call, which is why the phase overloads
     * check optional children for null before passing them here.
     */
    public void match (Matchable<? super Matcher> t) { t.identify(this); }

    /**
     * Example: setPhases(1, true, false, true) gives three phases. Phase 0 generalizes, phase 1
     * only descends, and phase 2 generalizes again. A child runs all of its own phases inside the
     * parent's phase 1, so phase 0 hooks see a node before any descendant and phase 2 hooks see it
     * after all descendants. An empty flag list fails the check below for any descendAt.
     */
    protected void setPhases (int descendAt, boolean... generalize)
    {
        // fails early when descendAt is out of range
        boolean last = generalize[descendAt];
        // Fields are assigned only after the bounds read above succeeds, so an out-of-range or
        // negative descendAt, or a null array, throws and leaves the previous setup in place.
        this.descendAt = descendAt;
        // The clone keeps the matcher's phases independent of the caller's array; later writes to
        // the varargs array passed in do not change this matcher.
        this.generalize = generalize.clone();
    }

    /**
     * Used when the node's static type is Element itself, which runs the phases against the
     * generic Element hook directly.
     */
    protected void action (Element e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Empty hook reached from every specific element phase below whenever generalize is true.
     * Overriding it gives one place to handle all element kinds in generalizing phases. It never
     * descends, because the specific overloads match the children.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element e) { }


    protected void action (Element_constant e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * With the defaults, the call is phase(0, true, true, e): the node goes to the Element hook
     * first and then its value attribute is matched.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_constant e)
    {
        // The cast is what selects the Element overload; without it, overload resolution picks
        // this same Element_constant method and the call recurses until the stack overflows.
        // Forwarding comes before descent, so in a phase with both flags set the Element hook sees
        // the parent before its children.
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            // match has no null guard, so the value attribute reader must return a non-null node
            // here or a NullPointerException ends the walk.
            match(e.readAttr_value());
        }
    }


    protected void action (Element_bool e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Forwards to the Element hook when generalizing, and when descending matches only the default
     * attribute.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_bool e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            // Matched without a null check, so the default attribute must be present as a non-null
            // node.
            match(e.readAttr_default());
        }
    }


    protected void action (Element_string e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Same shape as the bool overload: an optional forward, then one default attribute in the
     * descend phase.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_string e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_default());
        }
    }


    protected void action (Element_enumitem e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * In the descend phase the children are matched in a fixed order: compilable, then value, then
     * the desc element.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumitem e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_compilable());
            match(e.readAttr_value());
            // Only desc is guarded, so it may be absent, while both attribute readers must return
            // non-null nodes.
            if (e.elem_1_desc != null) match(e.elem_1_desc);
        }
    }


    protected void action (Element_optarg e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * In the descend phase number is matched before option; enumSetContains matches these same two
     * names in the same relative order after its value attribute.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_optarg e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_number());
            match(e.readAttr_option());
        }
    }


    protected void action (Element_type e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Matches each entry of choices_1 in array order, then the optional rep element.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_type e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            // The array itself must be non-null since its length is read; an empty array simply
            // skips to the rep check.
            for (int i = 0; i < e.choices_1.length; i++) match(e.choices_1[i]);
            if (e.elem_1_rep != null) match(e.elem_1_rep);
        }
    }


    protected void action (Element_float e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_float e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_default());
        }
    }


    protected void action (Element_writable e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Has no attributes or children, so the descend flag is ignored and the only effect is the
     * optional forward to the Element hook.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_writable e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
    }


    protected void action (Element_dirOnly e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Like writable, a childless element: nothing happens in a phase whose generalize flag is
     * false.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_dirOnly e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
    }


    protected void action (Element_not e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * choice_1 is matched unguarded, so it must be present on each node of this kind that is
     * walked.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_not e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.choice_1);
        }
    }


    protected void action (Element_and e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Walks choices_1 in array order; an and node with an empty array visits no operands.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_and e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            for (int i = 0; i < e.choices_1.length; i++) match(e.choices_1[i]);
        }
    }


    protected void action (Element_text e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The lang attribute is matched before the mixed content list.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_text e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_lang());
            // The size is read once before the loop. Items appended during the walk are not
            // visited, and removing items makes get throw IndexOutOfBoundsException.
            for (int i = 0, n = e.content.size(); i < n ; i++) match(e.content.get(i));
        }
    }


    protected void action (Element_enumeration e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Order in the descend phase: the name attribute, the optional desc, then every enumitem in
     * array order.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumeration e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_name());
            if (e.elem_1_desc != null) match(e.elem_1_desc);
            // The enumitem array must be non-null, though it may be empty.
            for (int i = 0; i < e.elems_1_enumitem.length; i++) match(e.elems_1_enumitem[i]);
        }
    }


    protected void action (Element_rep e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * kind is matched before the type choices, and the optional defaults element comes last.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_kind());
            for (int i = 0; i < e.choices_1.length; i++) match(e.choices_1[i]);
            if (e.elem_1_defaults != null) match(e.elem_1_defaults);
        }
    }


    protected void action (Element_testequal e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Left operand choice_1 is matched before right operand choice_2; both are required.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_testequal e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.choice_1);
            match(e.choice_2);
        }
    }


    protected void action (Element_simpletypes e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Holds one required choice whose alternatives are matched by the Choice_1_Alt overloads
     * further down.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.choice_1);
        }
    }


    protected void action (Element_testgreater e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Matches choice_1 before choice_2, so a post-order hook on operands sees them in field order.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_testgreater e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.choice_1);
            match(e.choice_2);
        }
    }


    protected void action (Element_or e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Same traversal as and: every choice in array order with no null check on the array.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_or e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            for (int i = 0; i < e.choices_1.length; i++) match(e.choices_1[i]);
        }
    }


    protected void action (Element_rat e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Forwards when generalizing, then in the descend phase matches the default attribute, which
     * must be non-null.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_rat e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_default());
        }
    }


    protected void action (Element_isMeta e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Childless element; descend has no effect here.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_isMeta e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
    }


    protected void action (Element_enumSetContains e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * In the descend phase value is matched first, then number and option, each required to be
     * non-null.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumSetContains e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_value());
            match(e.readAttr_number());
            match(e.readAttr_option());
        }
    }


    protected void action (Element_uri e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Unlike most single choices in this class, choice_1 is optional here, and so is the writable
     * element.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_uri e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_default());
            if (e.choice_1 != null) match(e.choice_1);
            if (e.elem_1_writable != null) match(e.elem_1_writable);
        }
    }


    protected void action (Element_int e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * format is matched before default, and both must be present.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_int e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_format());
            match(e.readAttr_default());
        }
    }


    protected void action (Element_enum e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * default before name; the enumset overload below uses the same order.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enum e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_default());
            match(e.readAttr_name());
        }
    }


    protected void action (Element_enumset e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumset e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_default());
            match(e.readAttr_name());
        }
    }


    protected void action (Element_condition e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The single required choice holds either one test or a nested and, or, or not.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.choice_1);
        }
    }


    protected void action (Element_defaults e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Visits each v element in array order; an empty array gives no visits.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_defaults e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            for (int i = 0; i < e.elems_1_v.length; i++) match(e.elems_1_v[i]);
        }
    }


    protected void action (Element_v e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Content is walked like text content, reading the size once, but without a preceding
     * attribute.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_v e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            for (int i = 0, n = e.content.size(); i < n ; i++) match(e.content.get(i));
        }
    }


    protected void action (Element_printout_title e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Each text element in elems_1_text is matched in array order.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_printout_title e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            for (int i = 0; i < e.elems_1_text.length; i++) match(e.elems_1_text[i]);
        }
    }


    protected void action (Element_optionlist e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Largest fan-out here: three attributes in a fixed order, the optional printout_title, then
     * all choices in array order.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_setterFunctions());
            match(e.readAttr_fragmentedLists());
            match(e.readAttr_defaultSorting());
            if (e.elem_1_printout_title != null) match(e.elem_1_printout_title);
            for (int i = 0; i < e.choices_1.length; i++) match(e.choices_1[i]);
        }
    }


    protected void action (Element_comment e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The name attribute first, then each text element in array order.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_comment e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_name());
            for (int i = 0; i < e.elems_1_text.length; i++) match(e.elems_1_text[i]);
        }
    }


    protected void action (Element_noGui e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Childless element whose presence alone matters; only the optional forward runs.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_noGui e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
    }


    protected void action (Element_notDir e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Childless element, handled like noGui.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_notDir e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
    }


    protected void action (Element_desc e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Matches each text element in array order; the array must be non-null.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_desc e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            for (int i = 0; i < e.elems_1_text.length; i++) match(e.elems_1_text[i]);
        }
    }


    protected void action (Element_option e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Attributes required, abbrev and name come first, then noGui and isMeta if present, then desc
     * and type, and finally condition if present.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_option e)
    {
        if (generalize) phase(phase, descend, generalize, (Element)e);
        if (descend)
        {
            match(e.readAttr_required());
            match(e.readAttr_abbrev());
            match(e.readAttr_name());
            if (e.elem_1_noGui != null) match(e.elem_1_noGui);
            if (e.elem_1_isMeta != null) match(e.elem_1_isMeta);
            // desc and type are matched unguarded, so they must be set on every option node
            // walked, while the three elements around them are optional.
            match(e.elem_1_desc);
            match(e.elem_1_type);
            if (e.elem_1_condition != null) match(e.elem_1_condition);
        }
    }


    /**
     * Attribute hooks such as this one are leaves: nothing below them is matched, so both flags
     * only tell an override which phase it is in.
     */
    protected void action (Element_optionlist.Attr_defaultSorting e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist.Attr_defaultSorting e)
    {
        
    }

    protected void action (Element_optionlist.Attr_fragmentedLists e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist.Attr_fragmentedLists e)
    {
        
    }

    protected void action (Element_optionlist.Attr_setterFunctions e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist.Attr_setterFunctions e)
    {
        
    }

    /**
     * The Choice_1 overload neither forwards nor descends; children are matched only by the
     * Choice_1_Alt overloads that follow.
     */
    protected void action (Element_optionlist.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist.Choice_1 e)
    {
        
    }

    /**
     * Alternative wrappers descend into their single element and never call a more general phase
     * overload, whatever the generalize flag is.
     */
    protected void action (Element_optionlist.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            // The wrapped enumeration is passed unguarded and must be non-null.
            match(e.elem_1_enumeration);
        }
    }

    protected void action (Element_optionlist.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The second alternative wraps one option element, matched only in the descend phase.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_option);
        }
    }

    protected void action (Element_optionlist.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The third alternative wraps one comment element; outside the descend phase this overload
     * does nothing.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_optionlist.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_comment);
        }
    }

    /**
     * Leaf hook for the lang attribute matched at the start of a text element's descent.
     */
    protected void action (Element_text.Attr_lang e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_text.Attr_lang e)
    {
        
    }

    protected void action (Element_enumeration.Attr_name e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook for the name attribute of enumeration.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumeration.Attr_name e)
    {
        
    }

    protected void action (Element_enumitem.Attr_value e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumitem.Attr_value e)
    {
        
    }

    protected void action (Element_enumitem.Attr_compilable e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook; compilable is the first child matched under each enumitem.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumitem.Attr_compilable e)
    {
        
    }

    protected void action (Element_comment.Attr_name e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_comment.Attr_name e)
    {
        
    }

    protected void action (Element_option.Attr_name e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook for option's name, matched third among option's children.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_option.Attr_name e)
    {
        
    }

    protected void action (Element_option.Attr_abbrev e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_option.Attr_abbrev e)
    {
        
    }

    protected void action (Element_option.Attr_required e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook for required, the first child matched under each option.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_option.Attr_required e)
    {
        
    }

    protected void action (Element_simpletypes.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Empty choice hook; the eight alternatives below each wrap one value type: int, float, rat,
     * bool, string, uri, enum and enumset.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1 e)
    {
        
    }

    protected void action (Element_simpletypes.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Descends into the wrapped int element only in the descend phase, so its own phases run
     * nested inside this one.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_int);
        }
    }

    protected void action (Element_simpletypes.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_float);
        }
    }

    protected void action (Element_simpletypes.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Third alternative: the rat element, unguarded.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_rat);
        }
    }

    protected void action (Element_simpletypes.Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_bool);
        }
    }

    protected void action (Element_simpletypes.Choice_1_Alt_5 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_5 e)
    {
        if (descend)
        {
            match(e.elem_1_string);
        }
    }

    protected void action (Element_simpletypes.Choice_1_Alt_6 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Sixth alternative: the uri element, whose own phase may go on to match writable and a
     * dirOnly or notDir alternative.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_6 e)
    {
        if (descend)
        {
            match(e.elem_1_uri);
        }
    }

    protected void action (Element_simpletypes.Choice_1_Alt_7 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_7 e)
    {
        if (descend)
        {
            match(e.elem_1_enum);
        }
    }

    protected void action (Element_simpletypes.Choice_1_Alt_8 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Eighth alternative: the enumset element.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_simpletypes.Choice_1_Alt_8 e)
    {
        if (descend)
        {
            match(e.elem_1_enumset);
        }
    }

    protected void action (Element_type.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Element_type's choice uses the same eight alternatives as simpletypes, and the overloads
     * below mirror them one for one.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1 e)
    {
        
    }

    protected void action (Element_type.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Descends into the int element when this phase is the descend phase.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_int);
        }
    }

    protected void action (Element_type.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_float);
        }
    }

    protected void action (Element_type.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_rat);
        }
    }

    protected void action (Element_type.Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_bool);
        }
    }

    protected void action (Element_type.Choice_1_Alt_5 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_5 e)
    {
        if (descend)
        {
            match(e.elem_1_string);
        }
    }

    protected void action (Element_type.Choice_1_Alt_6 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_6 e)
    {
        if (descend)
        {
            match(e.elem_1_uri);
        }
    }

    protected void action (Element_type.Choice_1_Alt_7 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_7 e)
    {
        if (descend)
        {
            match(e.elem_1_enum);
        }
    }

    protected void action (Element_type.Choice_1_Alt_8 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Last of the type alternatives, wrapping an enumset element.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_type.Choice_1_Alt_8 e)
    {
        if (descend)
        {
            match(e.elem_1_enumset);
        }
    }

    protected void action (Element_int.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook for the default attribute of int; its format attribute is handled by the overload
     * below.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_int.Attr_default e)
    {
        
    }

    protected void action (Element_int.Attr_format e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_int.Attr_format e)
    {
        
    }

    protected void action (Element_float.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hooks for the default attributes of float, rat, bool, string and uri follow; none of
     * them descends.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_float.Attr_default e)
    {
        
    }

    protected void action (Element_rat.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rat.Attr_default e)
    {
        
    }

    protected void action (Element_bool.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_bool.Attr_default e)
    {
        
    }

    protected void action (Element_string.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_string.Attr_default e)
    {
        
    }

    protected void action (Element_uri.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_uri.Attr_default e)
    {
        
    }

    protected void action (Element_uri.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Empty choice hook for uri; the two alternatives below wrap dirOnly or notDir.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_uri.Choice_1 e)
    {
        
    }

    protected void action (Element_uri.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Matches the dirOnly element, which itself has no children.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_uri.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_dirOnly);
        }
    }

    protected void action (Element_uri.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_uri.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_notDir);
        }
    }

    protected void action (Element_rep.Attr_kind e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook for kind, the first child matched under each rep.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Attr_kind e)
    {
        
    }

    protected void action (Element_rep.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The rep choice offers the same eight value types as the type and simpletypes choices.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1 e)
    {
        
    }

    protected void action (Element_rep.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Descends into the wrapped int element, as the matching type alternative does.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_int);
        }
    }

    protected void action (Element_rep.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_float);
        }
    }

    protected void action (Element_rep.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_rat);
        }
    }

    protected void action (Element_rep.Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_bool);
        }
    }

    protected void action (Element_rep.Choice_1_Alt_5 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_5 e)
    {
        if (descend)
        {
            match(e.elem_1_string);
        }
    }

    protected void action (Element_rep.Choice_1_Alt_6 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_6 e)
    {
        if (descend)
        {
            match(e.elem_1_uri);
        }
    }

    protected void action (Element_rep.Choice_1_Alt_7 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_7 e)
    {
        if (descend)
        {
            match(e.elem_1_enum);
        }
    }

    protected void action (Element_rep.Choice_1_Alt_8 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_rep.Choice_1_Alt_8 e)
    {
        if (descend)
        {
            // Final rep alternative, wrapping an enumset element.
            match(e.elem_1_enumset);
        }
    }

    protected void action (Element_enum.Attr_name e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hooks for the name and default attributes of enum and enumset follow.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enum.Attr_name e)
    {
        
    }

    protected void action (Element_enum.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_enum.Attr_default e)
    {
        
    }

    protected void action (Element_enumset.Attr_name e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumset.Attr_name e)
    {
        
    }

    protected void action (Element_enumset.Attr_default e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumset.Attr_default e)
    {
        
    }

    protected void action (Element_condition.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Empty choice hook; the four condition alternatives below are a nested test choice, and, or,
     * and not.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1 e)
    {
        
    }

    protected void action (Element_condition.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The first alternative descends into another choice level, whose four alternatives each wrap
     * one test element.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.choice_1);
        }
    }

    protected void action (Element_condition.Choice_1_Alt_1_Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_1_Choice_1 e)
    {
        
    }

    protected void action (Element_condition.Choice_1_Alt_1_Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf-level test alternative: matches testequal, whose operands are constant or optarg.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_1_Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_testequal);
        }
    }

    protected void action (Element_condition.Choice_1_Alt_1_Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_1_Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_testgreater);
        }
    }

    protected void action (Element_condition.Choice_1_Alt_1_Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Wraps optarg as a test on its own, next to the comparison tests.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_1_Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_condition.Choice_1_Alt_1_Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_1_Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_enumSetContains);
        }
    }

    protected void action (Element_condition.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Wraps an and element, whose choices may hold further and, or and not elements, so recursion
     * depth grows with condition nesting and very deep nesting can exhaust the Java stack.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_and);
        }
    }

    protected void action (Element_condition.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_or);
        }
    }

    protected void action (Element_condition.Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_condition.Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_not);
        }
    }

    protected void action (Element_and.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * The and, or and not choices repeat the condition structure: a nested test choice followed by
     * and, or and not alternatives.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1 e)
    {
        
    }

    protected void action (Element_and.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Descends into the nested test choice rather than straight into an element.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.choice_1);
        }
    }

    protected void action (Element_and.Choice_1_Alt_1_Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_1_Choice_1 e)
    {
        
    }

    protected void action (Element_and.Choice_1_Alt_1_Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_1_Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_testequal);
        }
    }

    protected void action (Element_and.Choice_1_Alt_1_Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_1_Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_testgreater);
        }
    }

    protected void action (Element_and.Choice_1_Alt_1_Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_1_Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_and.Choice_1_Alt_1_Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_1_Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_enumSetContains);
        }
    }

    protected void action (Element_and.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            // An and nested directly inside an and; each level runs its full phase loop inside the
            // outer descend phase.
            match(e.elem_1_and);
        }
    }

    protected void action (Element_and.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_or);
        }
    }

    protected void action (Element_and.Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_and.Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_not);
        }
    }

    protected void action (Element_or.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Same four-way structure under or as under and.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1 e)
    {
        
    }

    protected void action (Element_or.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.choice_1);
        }
    }

    protected void action (Element_or.Choice_1_Alt_1_Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_1_Choice_1 e)
    {
        
    }

    protected void action (Element_or.Choice_1_Alt_1_Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_1_Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_testequal);
        }
    }

    protected void action (Element_or.Choice_1_Alt_1_Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_1_Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_testgreater);
        }
    }

    protected void action (Element_or.Choice_1_Alt_1_Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_1_Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_or.Choice_1_Alt_1_Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_1_Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_enumSetContains);
        }
    }

    protected void action (Element_or.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            // Recurses into an and from inside an or; the phase loop repeats at each level.
            match(e.elem_1_and);
        }
    }

    protected void action (Element_or.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_or);
        }
    }

    protected void action (Element_or.Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_or.Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_not);
        }
    }

    protected void action (Element_not.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Same four-way structure under not, whose single choice was matched unguarded by the not
     * overload.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1 e)
    {
        
    }

    protected void action (Element_not.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.choice_1);
        }
    }

    protected void action (Element_not.Choice_1_Alt_1_Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_1_Choice_1 e)
    {
        
    }

    protected void action (Element_not.Choice_1_Alt_1_Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_1_Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_testequal);
        }
    }

    protected void action (Element_not.Choice_1_Alt_1_Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_1_Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_testgreater);
        }
    }

    protected void action (Element_not.Choice_1_Alt_1_Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_1_Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_not.Choice_1_Alt_1_Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_1_Choice_1_Alt_4 e)
    {
        if (descend)
        {
            match(e.elem_1_enumSetContains);
        }
    }

    protected void action (Element_not.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_and);
        }
    }

    protected void action (Element_not.Choice_1_Alt_3 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_3 e)
    {
        if (descend)
        {
            match(e.elem_1_or);
        }
    }

    protected void action (Element_not.Choice_1_Alt_4 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_not.Choice_1_Alt_4 e)
    {
        if (descend)
        {
            // A not nested directly inside a not, which recurses once more per level.
            match(e.elem_1_not);
        }
    }

    protected void action (Element_testequal.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Empty choice hook for the left operand of testequal; its two alternatives are constant or
     * optarg.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_testequal.Choice_1 e)
    {
        
    }

    protected void action (Element_testequal.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testequal.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            // The constant element is matched here, and its own phase then matches its value
            // attribute.
            match(e.elem_1_constant);
        }
    }

    protected void action (Element_testequal.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testequal.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_testequal.Choice_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Right operand choice of testequal, with the same two alternatives as the left one.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_testequal.Choice_2 e)
    {
        
    }

    protected void action (Element_testequal.Choice_2_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testequal.Choice_2_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_constant);
        }
    }

    protected void action (Element_testequal.Choice_2_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testequal.Choice_2_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_testgreater.Choice_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * testgreater operands use the same constant-or-optarg choices as testequal, first for
     * choice_1 and then for choice_2.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_testgreater.Choice_1 e)
    {
        
    }

    protected void action (Element_testgreater.Choice_1_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testgreater.Choice_1_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_constant);
        }
    }

    protected void action (Element_testgreater.Choice_1_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testgreater.Choice_1_Alt_2 e)
    {
        if (descend)
        {
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_testgreater.Choice_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testgreater.Choice_2 e)
    {
        
    }

    protected void action (Element_testgreater.Choice_2_Alt_1 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testgreater.Choice_2_Alt_1 e)
    {
        if (descend)
        {
            match(e.elem_1_constant);
        }
    }

    protected void action (Element_testgreater.Choice_2_Alt_2 e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_testgreater.Choice_2_Alt_2 e)
    {
        if (descend)
        {
            // Right-operand optarg of testgreater, matched only in the descend phase.
            match(e.elem_1_optarg);
        }
    }

    protected void action (Element_constant.Attr_value e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook for the value attribute of constant.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_constant.Attr_value e)
    {
        
    }

    protected void action (Element_optarg.Attr_option e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_optarg.Attr_option e)
    {
        
    }

    protected void action (Element_optarg.Attr_number e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hooks for optarg's number and option attributes, matched in the order number then
     * option.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_optarg.Attr_number e)
    {
        
    }

    protected void action (Element_enumSetContains.Attr_option e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumSetContains.Attr_option e)
    {
        
    }

    protected void action (Element_enumSetContains.Attr_number e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumSetContains.Attr_number e)
    {
        
    }

    protected void action (Element_enumSetContains.Attr_value e) { for (int i=0; i < generalize.length; i++) phase(i, generalize[i], descendAt == i, e); }
    /**
     * Leaf hook for value, the first child matched under each enumSetContains.
     */
    protected void phase (int phase, boolean generalize, boolean descend, Element_enumSetContains.Attr_value e)
    {
        
    }
}
