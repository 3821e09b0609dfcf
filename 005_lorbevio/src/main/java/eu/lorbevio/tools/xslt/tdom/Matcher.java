/*
 * Walks a typed XSLT stylesheet tree and runs every visited node through a configurable list of
 * phases, giving subclasses one hook per node type and phase. For each node type an action method
 * loops over the phase indexes in the generalize array. It calls that type's phase overload with
 * the phase's generalize flag, and with descend true only for the index held in descendAt. Element
 * phase methods first call the generic Element overload when generalize is set; where they have
 * parts, they then pass each attribute and child to match, which hands this matcher to the node's
 * identify method. Because a node's descent happens inside one of its own phases, a child finishes
 * all of its phases before the parent moves on to its next phase. Both phase settings are mutable
 * state shared by all visits and changed only through setPhases.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * A {@link Matcher} dispatches every visited node to a sequence of phases,
 * configured by {@link #setPhases(int, boolean...)}.
 * <br>
 * For each phase the {@code phase} method of the node's type is called.
 * If generalization is set for that phase, an element's phase method also
 * calls the generic {@link Element} phase. Only in the phase selected for
 * descent are the attributes, alternatives and children of the node
 * matched in turn.
 * <br>
 * The default {@code phase} methods for attributes, character data and the
 * generic {@link Element} do nothing; override them to process those nodes.
 */
public class Matcher extends BaseMatcher {

    /**
     * Index of the single phase whose calls get descend set to true; every action loop compares
     * the phase index to it by equality. The value 0 matches the one entry of the default
     * generalize array, so a matcher that is never configured descends in its only phase.
     * setPhases indexes the supplied array before storing a new value, so it cannot leave an index
     * outside the configured phases.
     */
    private int descendAt = 0;

    /**
     * Per phase, whether the generic {@link Element} phase is invoked as well.
     * Replaced by a copy in {@link #setPhases(int, boolean...)}.
     */
    private boolean[] generalize = new boolean[] { true };

    /**
     * Runs every configured phase on the character data;
     * descent is enabled only for the phase selected in
     * {@link #setPhases(int, boolean...)}.
     */
    @Override
    protected void action(TypedPCData node) {
        // The phase count is read once before the loop, while generalize[phase] rereads the field
        // on every pass, so reconfiguring phases from inside a phase hook would mix the old count
        // with the new array. With the default settings this loop runs exactly once, as phase 0
        // with generalize and descend both true.
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            // Character data is handed straight to its own overload with the flags of this phase;
            // no generic Element call is made for it, and the default hook ignores both flags.
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Called for character data in each phase.
     * This default implementation ignores the call.
     */
    protected void phase(int phase, boolean generalize, boolean descend, TypedPCData node) {
    }

    /**
     * Lets the given node identify itself to this matcher.
     */
    public void match(Matchable<? super Matcher> m) {
        // Every descent step in this class funnels through here, and the node's own identify
        // implementation decides which callback on this matcher runs next. Visiting order is
        // therefore the order of the match calls in the phase methods, not the order in which the
        // hooks are declared in the class.
        m.identify(this);
    }
    /**
     * Sets the phases to be run for every node.
     * 
     * @param add1Phase the phase in which attributes and content are descended into
     * @param phases per phase, whether the generic {@link Element} phase is
     * invoked as well; the array is copied.
     */
    protected void setPhases(int add1Phase, boolean... phases) {
        // fails early if add1Phase is out of range
        boolean add1PhaseBool = phases[add1Phase];
        // Both fields are assigned only after the index check above has passed, so a failing call
        // leaves the previous configuration fully in place. This includes a null phases array or
        // an index that is negative or too large. An empty array fails for every index, so at
        // least one phase is always configured.
        this.descendAt = add1Phase;
        // Cloning stops later writes to the caller's array, including a varargs array the caller
        // still holds, from changing the flags. Example: setPhases(1, true, false, true) gives
        // three phases per node. Phase 0 calls the generic Element hook without descending, and
        // phase 1 descends without it. Phase 2 calls the generic hook again, so a parent's generic
        // hook runs once before and once after all of its children.
        this.generalize = phases.clone();
    }

    /**
     * Handles nodes that reach this matcher as the plain Element type. Those get the same phase
     * loop and flags as typed elements, but the generic hook's default does nothing and contains
     * no descent. Nothing below a plain Element is visited unless an override matches its parts
     * itself.
     */
    @Override
    protected void action(Element node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Generic hook shared by the typed elements. Each typed phase method calls it through an
     * (Element) cast when generalize is true, in the same phase and with the same descend flag,
     * and always before that element's own descent. Overriding it gives one place for work that
     * applies to every element type.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element node) {
    }

    /**
     * Runs all configured phases in ascending index order for this key element; as in every action
     * method here, the phase numbering and flags come from the shared configuration, not from the
     * node.
     */
    @Override
    protected void action(Element_xsl_key node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * During descent visits the name, match and use attributes in that order; the element has no
     * content list or child fields, so nothing deeper is reached from it.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_key node) {

        // The cast makes the compiler pick the Element overload; without it the call would resolve
        // to this same method and recurse until the stack overflows. The generic hook runs before
        // the attributes, so within a phase the whole element is seen before its parts.
        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        // True in exactly one phase per node, so each attribute is matched once per visit of this
        // element however many phases are configured, and each matched attribute then runs through
        // all phases itself.
        if (descend) {
            match(node.readAttr_name()); // Attr
            match(node.readAttr_match()); // Attr
            match(node.readAttr_use()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_result_node_sequence node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The number attribute is the only part visited; no children are traversed.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_result_node_sequence node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        // With several phases configured, the number attribute's phases all run here, nested
        // inside this element's descent phase and before this element's later phases.
        if (descend) {
            match(node.readAttr_number()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_preserve_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * One-attribute shape: the elements attribute is matched during descent and nothing else, the
     * same as the strip-space element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_preserve_space node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_elements()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_tag node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Has no attributes to visit; descent walks the mixed content list by index, so whatever the
     * list holds is matched in list order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_tag node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            // SIZE is taken once before the loop, so entries added or removed by a phase hook
            // while the loop runs are not reflected in it; an empty list means the descent phase
            // matches nothing below this element.
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_variable node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Matches name before select, then each content entry, so both attributes finish all their
     * phases before the first content child starts.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_variable node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        // Attributes come before the content list in descent order here, as in the other elements
        // that have both.
        if (descend) {
            match(node.readAttr_name()); // Attr
            match(node.readAttr_select()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_param node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Same traversal shape as the variable element: name, select, then every content entry in list
     * order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_param node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_name()); // Attr
            match(node.readAttr_select()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_call_template node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Walks typed child fields rather than a content list. It visits the name attribute, then
     * every with-param element in array order, then the covers element when one is present.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_call_template node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_name()); // Attr
            // all xsl:with-param children
            for (int INDEX = 0, SIZE = node.elems_1_xsl_with_param.length; INDEX < SIZE; INDEX++) {
                // An empty array gives no with-param visits; the loop bound is read once, as in
                // the content loops.
                this.match(node.elems_1_xsl_with_param[INDEX]); 
            }
            // optional xsl:covers child
            if (node.elem_1_xsl_covers != null) {
                // The null test makes covers optional here; when present it is matched last, after
                // all with-param children.
                this.match(node.elem_1_xsl_covers); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_sort node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Descent visits five attributes in the fixed order data_type, lang, case_order, order,
     * select, and no children.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_sort node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_data_type()); // Attr
            match(node.readAttr_lang()); // Attr
            match(node.readAttr_case_order()); // Attr
            match(node.readAttr_order()); // Attr
            match(node.readAttr_select()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_comment node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The xml_space attribute is matched before the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_comment node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_xml_space()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_value_of node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Two attributes in the order disable_output_escaping then select; the element has no content
     * to walk.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_value_of node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_disable_output_escaping()); // Attr
            match(node.readAttr_select()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_strip_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Only the elements attribute is matched, mirroring the preserve-space element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_strip_space node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_elements()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_attribute_set node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Visits name and use_attribute_sets, then every xsl:attribute child from a typed array. A set
     * with no such children only gets its two attributes visited.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_attribute_set node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_name()); // Attr
            match(node.readAttr_use_attribute_sets()); // Attr
            // all xsl:attribute children
            for (int INDEX = 0, SIZE = node.elems_1_xsl_attribute.length; INDEX < SIZE; INDEX++) {
                // Each child attribute element descends in turn, so its own name, namespace and
                // content are processed before the next array entry is matched.
                this.match(node.elems_1_xsl_attribute[INDEX]); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_choose node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Descent order is xml_space, then all when branches in array order, then the optional
     * otherwise, then the optional covers; each optional child is skipped when its field is null.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_choose node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_xml_space()); // Attr
            // all xsl:when children
            for (int INDEX = 0, SIZE = node.elems_1_xsl_when.length; INDEX < SIZE; INDEX++) {
                this.match(node.elems_1_xsl_when[INDEX]); 
            }
            // optional xsl:otherwise child
            if (node.elem_1_xsl_otherwise != null) {
                // Because otherwise is matched only after every when branch, phase hooks see the
                // branches in that sequence.
                this.match(node.elem_1_xsl_otherwise); 
            }
            // optional xsl:covers child
            if (node.elem_1_xsl_covers != null) {
                // covers is the last part visited, so hooks on it run after both kinds of branch
                // have finished all of their phases.
                this.match(node.elem_1_xsl_covers); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Root-level traversal: five attributes, then all import children, then the choices_1 entries.
     * Imports are therefore fully processed before any other top-level declaration is reached.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_extension_element_prefixes()); // Attr
            match(node.readAttr_xml_space()); // Attr
            match(node.readAttr_xml_id()); // Attr
            match(node.readAttr_exclude_result_prefixes()); // Attr
            match(node.readAttr_version()); // Attr
            // all xsl:import children
            for (int INDEX = 0, SIZE = node.elems_1_xsl_import.length; INDEX < SIZE; INDEX++) {
                // Imports sit in their own typed array rather than among the choices, which fixes
                // them ahead of the choice entries whatever order the choices have.
                this.match(node.elems_1_xsl_import[INDEX]); 
            }
            // all choice children
            for (int INDEX = 0, SIZE = node.choices_1.length; INDEX < SIZE; INDEX++) {
                // Each entry is matched as a whole; the declaration it wraps is reached through
                // the Choice_1_Alt phase methods below, in their own descent phase, one level
                // deeper than the entry.
                this.match(node.choices_1[INDEX]); 
            }
        }
    }

    @Override
    protected void action(Element_a_ascii_upper node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Content-only element: there are no attributes, so descent just walks the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_a_ascii_upper node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_text node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * disable_output_escaping is matched first, then the content entries.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_text node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_disable_output_escaping()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_import node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Only href is visited. Import elements are the first children the stylesheet descent reaches.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_import node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_href()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_copy node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Descent visits use_attribute_sets, then xml_space, then the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_copy node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_use_attribute_sets()); // Attr
            match(node.readAttr_xml_space()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_apply_templates node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Visits mode, select, each choices_1 entry in array order, and finally the optional covers
     * element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_apply_templates node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_mode()); // Attr
            match(node.readAttr_select()); // Attr
            // all choice children
            for (int INDEX = 0, SIZE = node.choices_1.length; INDEX < SIZE; INDEX++) {
                // Entries are matched as choice nodes; the with-param or sort inside one is
                // reached by the apply-templates Choice_1_Alt overloads.
                this.match(node.choices_1[INDEX]); 
            }
            // optional xsl:covers child
            if (node.elem_1_xsl_covers != null) {
                this.match(node.elem_1_xsl_covers); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_otherwise node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * xml_space first, then the content entries; the generic hook still runs first when generalize
     * is set.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_otherwise node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_xml_space()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_message node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Attribute order is xml_space then terminate, followed by the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_message node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_xml_space()); // Attr
            match(node.readAttr_terminate()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_include node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Only href is visited. The stylesheet reaches include elements through its first choice
     * alternative, not through a typed array as it does for imports.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_include node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_href()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_processing_instruction node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * xml_space and name are matched before the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_processing_instruction node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_xml_space()); // Attr
            match(node.readAttr_name()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_namespace_alias node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * result_prefix is matched before stylesheet_prefix; there are no children.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_namespace_alias node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_result_prefix()); // Attr
            match(node.readAttr_stylesheet_prefix()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_element node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Four attributes, name, use_attribute_sets, xml_space and namespace, are matched ahead of the
     * content entries.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_element node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_name()); // Attr
            match(node.readAttr_use_attribute_sets()); // Attr
            match(node.readAttr_xml_space()); // Attr
            match(node.readAttr_namespace()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xml_nameStartChar node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Content-only, like the other elements that carry no attributes: descent walks the content
     * list and nothing else.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xml_nameStartChar node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_if node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * test is matched before xml_space, and both come before the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_if node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_test()); // Attr
            match(node.readAttr_xml_space()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_attribute node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Descent covers xml_space, name and namespace, then the content entries.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_attribute node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_xml_space()); // Attr
            match(node.readAttr_name()); // Attr
            match(node.readAttr_namespace()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_when node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Same traversal shape as the if element: test, xml_space, then content.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_when node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_test()); // Attr
            match(node.readAttr_xml_space()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_output node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Ten attributes and no children. Only the decimal-format element visits more attributes, and
     * the visiting order here is the one that counts, not the order in which the matching hooks
     * are declared further down.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_method()); // Attr
            match(node.readAttr_version()); // Attr
            match(node.readAttr_standalone()); // Attr
            match(node.readAttr_encoding()); // Attr
            match(node.readAttr_doctype_system()); // Attr
            match(node.readAttr_media_type()); // Attr
            match(node.readAttr_doctype_public()); // Attr
            match(node.readAttr_cdata_section_elements()); // Attr
            match(node.readAttr_indent()); // Attr
            match(node.readAttr_omit_xml_declaration()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_copy_of node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The select attribute is the only part visited.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_copy_of node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_select()); // Attr
        }
    }

    @Override
    protected void action(Element_a_decimalDigit node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * No attributes; each content entry is matched in list order during the descent phase.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_a_decimalDigit node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_for_each node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * select and xml_space are matched before the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_for_each node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_select()); // Attr
            match(node.readAttr_xml_space()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_with_param node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * name, select, then content, the same shape as the param and variable elements.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_with_param node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_name()); // Attr
            match(node.readAttr_select()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_decimal_format node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Eleven attributes, the longest list in this class, with name matched last; there are no
     * children.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_digit()); // Attr
            match(node.readAttr_zero_digit()); // Attr
            match(node.readAttr_infinity()); // Attr
            match(node.readAttr_per_mille()); // Attr
            match(node.readAttr_NaN()); // Attr
            match(node.readAttr_grouping_separator()); // Attr
            match(node.readAttr_minus_sign()); // Attr
            match(node.readAttr_pattern_separator()); // Attr
            match(node.readAttr_percent()); // Attr
            match(node.readAttr_decimal_separator()); // Attr
            match(node.readAttr_name()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_covers node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * No attributes. The first tag sits in its own field and the rest in an array, so descent
     * matches that first tag and then the others in array order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_covers node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            // first xsl:tag child
            match(node.elem_1_xsl_tag); 
            // remaining xsl:tag children
            for (int INDEX = 0, SIZE = node.elems_2_xsl_tag.length; INDEX < SIZE; INDEX++) {
                // The array loop may run zero times, in which case only the first tag is visited.
                this.match(node.elems_2_xsl_tag[INDEX]); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_fallback node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * xml_space is matched before the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_fallback node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_xml_space()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_a_ascii_lower node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Content-only element, traversed the same way as the other attribute-free elements.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_a_ascii_lower node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_a_alpha node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Content-only element; descent passes each list entry to match in order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_a_alpha node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_template node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Five attributes are matched in the order mode, xml_space, name, priority, match, and only
     * then the template body in the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_template node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_mode()); // Attr
            match(node.readAttr_xml_space()); // Attr
            match(node.readAttr_name()); // Attr
            match(node.readAttr_priority()); // Attr
            match(node.readAttr_match()); // Attr
            for (int INDEX = 0, SIZE = node.content.size(); INDEX < SIZE; INDEX++) {
                this.match(node.content.get(INDEX)); 
            }
        }
    }

    @Override
    protected void action(Element_xsl_number node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Nine attributes in the order lang, count, letter_value, grouping_size, from,
     * grouping_separator, level, format, value; there are no children.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
        if (descend) {
            match(node.readAttr_lang()); // Attr
            match(node.readAttr_count()); // Attr
            match(node.readAttr_letter_value()); // Attr
            match(node.readAttr_grouping_size()); // Attr
            match(node.readAttr_from()); // Attr
            match(node.readAttr_grouping_separator()); // Attr
            match(node.readAttr_level()); // Attr
            match(node.readAttr_format()); // Attr
            match(node.readAttr_value()); // Attr
        }
    }

    @Override
    protected void action(Element_xsl_apply_imports node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Only the generic Element hook can run here. There is no descend branch, so even in the
     * descent phase nothing under this element is matched.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_apply_imports node) {

        if (generalize) {
            // generic Element phase
            phase(phase, generalize, descend, (Element) node);
        }
    }

    /**
     * Attribute nodes use the same phase loop as elements, so an attribute hook is called once per
     * configured phase, with descend true in just one of those calls.
     */
    @Override
    protected void action(Element_xsl_element.Attr_namespace node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Empty hook to override. Attributes have no parts and no generic fallback, so neither flag
     * changes anything unless an override reads it. Reached as the fourth and last attribute of
     * the element element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_element.Attr_namespace node) { }

    @Override
    protected void action(Element_xsl_element.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Reached as the third attribute of the element element, after use_attribute_sets.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_element.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_element.Attr_use_attribute_sets node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute visited under the element element, right after name.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_element.Attr_use_attribute_sets node) { }

    @Override
    protected void action(Element_xsl_element.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First part of the element element to be matched during its descent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_element.Attr_name node) { }

    @Override
    protected void action(Element_xsl_fallback.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The fallback element's only attribute, visited before that element's content entries.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_fallback.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_param.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Visited second under the param element, after name and before any content entry.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_param.Attr_select node) { }

    @Override
    protected void action(Element_xsl_param.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First part of a param element to be matched in its descent phase.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_param.Attr_name node) { }

    @Override
    protected void action(Element_xsl_with_param.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute of with-param. Its phases run nested inside the with-param descent, which
     * may itself be nested under call-template or an apply-templates choice.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_with_param.Attr_select node) { }

    @Override
    protected void action(Element_xsl_with_param.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute visited under with-param.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_with_param.Attr_name node) { }

    @Override
    protected void action(Element_xsl_include.Attr_href node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The include element's only attribute; it is reached through the first stylesheet choice
     * alternative and then the include element's own descent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_include.Attr_href node) { }

    @Override
    protected void action(Element_xsl_processing_instruction.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute of the processing-instruction element, matched after xml_space.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_processing_instruction.Attr_name node) { }

    @Override
    protected void action(Element_xsl_processing_instruction.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Visited first under the processing-instruction element, before name and the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_processing_instruction.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_output.Attr_omit_xml_declaration node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Last of the ten output attributes to be matched, after indent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_omit_xml_declaration node) { }

    @Override
    protected void action(Element_xsl_output.Attr_indent node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Ninth output attribute in visiting order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_indent node) { }

    @Override
    protected void action(Element_xsl_output.Attr_cdata_section_elements node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Eighth output attribute, matched between doctype_public and indent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_cdata_section_elements node) { }

    @Override
    protected void action(Element_xsl_output.Attr_doctype_public node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Seventh in the output element's attribute order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_doctype_public node) { }

    @Override
    protected void action(Element_xsl_output.Attr_media_type node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Sixth output attribute, after doctype_system.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_media_type node) { }

    @Override
    protected void action(Element_xsl_output.Attr_doctype_system node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fifth output attribute, matched after encoding.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_doctype_system node) { }

    @Override
    protected void action(Element_xsl_output.Attr_encoding node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fourth in the output order, after standalone.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_encoding node) { }

    @Override
    protected void action(Element_xsl_output.Attr_standalone node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Third output attribute to be matched.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_standalone node) { }

    @Override
    protected void action(Element_xsl_output.Attr_version node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second output attribute, following method.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_version node) { }

    @Override
    protected void action(Element_xsl_output.Attr_method node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute the output element matches when it descends.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_output.Attr_method node) { }

    @Override
    protected void action(Element_xsl_if.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Visited second under the if element, after test and before the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_if.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_if.Attr_test node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First part of an if element reached during descent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_if.Attr_test node) { }

    @Override
    protected void action(Element_xsl_call_template.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The first part visited under call-template, ahead of every with-param child.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_call_template.Attr_name node) { }

    @Override
    protected void action(Element_xsl_copy_of.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Only part of a copy-of element; without an override, visiting a copy-of produces no work at
     * all.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_copy_of.Attr_select node) { }

    @Override
    protected void action(Element_xsl_text.Attr_disable_output_escaping node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Matched before the text element's content entries.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_text.Attr_disable_output_escaping node) { }

    @Override
    protected void action(Element_xsl_when.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute of the when element, after test.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_when.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_when.Attr_test node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First part of each when branch to be matched during descent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_when.Attr_test node) { }

    @Override
    protected void action(Element_xsl_comment.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The comment element's only attribute, matched before its content.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_comment.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_apply_templates.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute of apply-templates, after mode and before the choice entries.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_apply_templates.Attr_select node) { }

    @Override
    protected void action(Element_xsl_apply_templates.Attr_mode node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute matched under apply-templates.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_apply_templates.Attr_mode node) { }

    @Override
    protected void action(Element_xsl_apply_templates.Choice_1 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Empty for the choice entry itself. An override here sees each entry once per phase, before
     * or after its wrapped element depending on which phase the override acts in.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_apply_templates.Choice_1 node) { }

    @Override
    protected void action(Element_xsl_apply_templates.Choice_1_Alt_1 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative holding one with-param element. It matches that element only in the descent
     * phase and makes no generic Element call, so the generalize flag is ignored.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_apply_templates.Choice_1_Alt_1 node) {

        if (descend) {
            // Matched without a null test. The with-param then runs all its phases nested inside
            // this alternative's descent phase.
            match(node.elem_1_xsl_with_param);
        }
    }

    @Override
    protected void action(Element_xsl_apply_templates.Choice_1_Alt_2 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative holding one sort element, matched only when descending, the same way as the
     * first alternative.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_apply_templates.Choice_1_Alt_2 node) {

        if (descend) {
            // The sort element's five attributes are visited from inside this call, in its own
            // descent phase.
            match(node.elem_1_xsl_sort);
        }
    }

    @Override
    protected void action(Element_xsl_strip_space.Attr_elements node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The strip-space element's only attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_strip_space.Attr_elements node) { }

    @Override
    protected void action(Element_xsl_result_node_sequence.Attr_number node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The result-node-sequence element's only attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_result_node_sequence.Attr_number node) { }

    @Override
    protected void action(Element_xsl_stylesheet.Attr_version node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fifth and last stylesheet attribute to be matched, right before the import children.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Attr_version node) { }

    @Override
    protected void action(Element_xsl_stylesheet.Attr_exclude_result_prefixes node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fourth stylesheet attribute in visiting order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Attr_exclude_result_prefixes node) { }

    @Override
    protected void action(Element_xsl_stylesheet.Attr_xml_id node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Third stylesheet attribute, after xml_space.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Attr_xml_id node) { }

    @Override
    protected void action(Element_xsl_stylesheet.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second stylesheet attribute, matched after extension_element_prefixes.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_stylesheet.Attr_extension_element_prefixes node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First node visited below the stylesheet root during its descent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Attr_extension_element_prefixes node) { }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Empty hook for a top-level choice entry; the declaration inside is reached through the
     * eleven alternative overloads that follow.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1 node) { }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_1 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 1 wraps an include element and matches it only in the descent phase; no generic
     * Element call is made for the alternative itself.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_1 node) {

        if (descend) {
            // No null test is made on the wrapped element.
            match(node.elem_1_xsl_include);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_2 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 2 wraps a strip-space element, matched only when descending.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_2 node) {

        if (descend) {
            match(node.elem_1_xsl_strip_space);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_3 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 3 wraps a preserve-space element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_3 node) {

        if (descend) {
            match(node.elem_1_xsl_preserve_space);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_4 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 4 wraps the output element, whose ten attributes are visited when that element
     * descends in its own phase.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_4 node) {

        if (descend) {
            match(node.elem_1_xsl_output);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_5 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 5 wraps a key element, whose name, match and use attributes follow in its own
     * descent.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_5 node) {

        if (descend) {
            match(node.elem_1_xsl_key);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_6 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 6 wraps a decimal-format element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_6 node) {

        if (descend) {
            match(node.elem_1_xsl_decimal_format);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_7 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 7 wraps an attribute-set element, so its xsl:attribute children are reached two
     * levels below this entry.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_7 node) {

        if (descend) {
            match(node.elem_1_xsl_attribute_set);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_8 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 8 wraps a top-level variable element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_8 node) {

        if (descend) {
            match(node.elem_1_xsl_variable);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_9 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 9 wraps a top-level param element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_9 node) {

        if (descend) {
            match(node.elem_1_xsl_param);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_10 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 10 wraps a template element, so the template body is traversed from inside this
     * alternative's descent phase.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_10 node) {

        if (descend) {
            match(node.elem_1_xsl_template);
        }
    }

    @Override
    protected void action(Element_xsl_stylesheet.Choice_1_Alt_11 node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Alternative 11 wraps a namespace-alias element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_stylesheet.Choice_1_Alt_11 node) {

        if (descend) {
            match(node.elem_1_xsl_namespace_alias);
        }
    }

    @Override
    protected void action(Element_xsl_otherwise.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The otherwise element's only attribute, matched before its content.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_otherwise.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_copy.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute of copy, after use_attribute_sets.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_copy.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_copy.Attr_use_attribute_sets node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute matched under copy.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_copy.Attr_use_attribute_sets node) { }

    @Override
    protected void action(Element_xsl_variable.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute of a variable, after name.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_variable.Attr_select node) { }

    @Override
    protected void action(Element_xsl_variable.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First part of a variable to be matched.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_variable.Attr_name node) { }

    @Override
    protected void action(Element_xsl_message.Attr_terminate node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second message attribute, after xml_space and before the content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_message.Attr_terminate node) { }

    @Override
    protected void action(Element_xsl_message.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First message attribute in visiting order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_message.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_key.Attr_use node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Last of the three key attributes.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_key.Attr_use node) { }

    @Override
    protected void action(Element_xsl_key.Attr_match node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second key attribute, between name and use.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_key.Attr_match node) { }

    @Override
    protected void action(Element_xsl_key.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First key attribute matched.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_key.Attr_name node) { }

    @Override
    protected void action(Element_xsl_import.Attr_href node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The import element's only attribute; imports are reached before any choice entry of the
     * stylesheet.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_import.Attr_href node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Eleventh and last decimal-format attribute to be visited.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_name node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_decimal_separator node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Tenth decimal-format attribute, just before name.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_decimal_separator node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_percent node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Ninth in decimal-format visiting order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_percent node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_pattern_separator node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Eighth decimal-format attribute, after minus_sign.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_pattern_separator node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_minus_sign node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Seventh decimal-format attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_minus_sign node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_grouping_separator node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Sixth decimal-format attribute, matched after NaN.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_grouping_separator node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_NaN node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fifth decimal-format attribute, after per_mille.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_NaN node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_per_mille node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fourth in decimal-format order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_per_mille node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_infinity node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Third decimal-format attribute, after zero_digit.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_infinity node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_zero_digit node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second decimal-format attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_zero_digit node) { }

    @Override
    protected void action(Element_xsl_decimal_format.Attr_digit node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute matched under decimal-format.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_decimal_format.Attr_digit node) { }

    @Override
    protected void action(Element_xsl_number.Attr_value node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Ninth and last number attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_value node) { }

    @Override
    protected void action(Element_xsl_number.Attr_format node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Eighth number attribute, just before value.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_format node) { }

    @Override
    protected void action(Element_xsl_number.Attr_level node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Seventh in the number element's attribute order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_level node) { }

    @Override
    protected void action(Element_xsl_number.Attr_grouping_separator node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Sixth number attribute; it is a separate type from the decimal-format attribute of the same
     * name, so each has its own hook.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_grouping_separator node) { }

    @Override
    protected void action(Element_xsl_number.Attr_from node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fifth number attribute, after grouping_size.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_from node) { }

    @Override
    protected void action(Element_xsl_number.Attr_grouping_size node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fourth number attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_grouping_size node) { }

    @Override
    protected void action(Element_xsl_number.Attr_letter_value node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Third number attribute, after count.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_letter_value node) { }

    @Override
    protected void action(Element_xsl_number.Attr_count node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second number attribute, after lang.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_count node) { }

    @Override
    protected void action(Element_xsl_number.Attr_lang node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First number attribute; a separate hook from the sort element's lang attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_number.Attr_lang node) { }

    @Override
    protected void action(Element_xsl_attribute.Attr_namespace node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Third and last attribute of the attribute element, matched before its content list.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_attribute.Attr_namespace node) { }

    @Override
    protected void action(Element_xsl_attribute.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute of the attribute element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_attribute.Attr_name node) { }

    @Override
    protected void action(Element_xsl_attribute.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute of the attribute element in visiting order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_attribute.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_value_of.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second value-of attribute, after disable_output_escaping.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_value_of.Attr_select node) { }

    @Override
    protected void action(Element_xsl_value_of.Attr_disable_output_escaping node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First value-of attribute; a separate type and hook from the text element's attribute of the
     * same name.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_value_of.Attr_disable_output_escaping node) { }

    @Override
    protected void action(Element_xsl_template.Attr_match node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fifth and last template attribute, matched right before the template body.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_template.Attr_match node) { }

    @Override
    protected void action(Element_xsl_template.Attr_priority node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fourth template attribute, after name.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_template.Attr_priority node) { }

    @Override
    protected void action(Element_xsl_template.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Third template attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_template.Attr_name node) { }

    @Override
    protected void action(Element_xsl_template.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second template attribute, after mode.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_template.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_template.Attr_mode node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute visited under a template.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_template.Attr_mode node) { }

    @Override
    protected void action(Element_xsl_preserve_space.Attr_elements node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The preserve-space element's only attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_preserve_space.Attr_elements node) { }

    @Override
    protected void action(Element_xsl_for_each.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second for-each attribute, after select and before the loop body.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_for_each.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_for_each.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First for-each attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_for_each.Attr_select node) { }

    @Override
    protected void action(Element_xsl_namespace_alias.Attr_stylesheet_prefix node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second namespace-alias attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_namespace_alias.Attr_stylesheet_prefix node) { }

    @Override
    protected void action(Element_xsl_namespace_alias.Attr_result_prefix node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First namespace-alias attribute matched.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_namespace_alias.Attr_result_prefix node) { }

    @Override
    protected void action(Element_xsl_sort.Attr_select node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fifth and last sort attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_sort.Attr_select node) { }

    @Override
    protected void action(Element_xsl_sort.Attr_order node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Fourth sort attribute, after case_order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_sort.Attr_order node) { }

    @Override
    protected void action(Element_xsl_sort.Attr_case_order node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Third sort attribute.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_sort.Attr_case_order node) { }

    @Override
    protected void action(Element_xsl_sort.Attr_lang node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second sort attribute, after data_type.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_sort.Attr_lang node) { }

    @Override
    protected void action(Element_xsl_sort.Attr_data_type node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First sort attribute in visiting order.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_sort.Attr_data_type node) { }

    @Override
    protected void action(Element_xsl_choose.Attr_xml_space node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * The choose element's only attribute, matched before any when branch.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_choose.Attr_xml_space node) { }

    @Override
    protected void action(Element_xsl_attribute_set.Attr_use_attribute_sets node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * Second attribute-set attribute, matched before the xsl:attribute children.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_attribute_set.Attr_use_attribute_sets node) { }

    @Override
    protected void action(Element_xsl_attribute_set.Attr_name node) {
        for (int phase = 0, count = generalize.length; phase < count; phase++) {
            phase(phase, generalize[phase], 
                          descendAt == phase, 
                          node);
        }
    }

    /**
     * First attribute matched under an attribute-set element.
     */
    protected void phase(int phase, boolean generalize, boolean descend, 
            Element_xsl_attribute_set.Attr_name node) { }

}
