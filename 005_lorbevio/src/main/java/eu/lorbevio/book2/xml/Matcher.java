/*
 * Walks a typed XML document tree in a configurable number of passes, called phases, and gives
 * subclasses one protected hook per node type. A walk starts when match hands a node to its
 * identify method. Each action overload then runs every phase index from 0 to generalize.length -
 * 1 on its node. In each node-specific phase method, a true generalizing flag first forwards the
 * node to the catch-all Element hook, and a true descending flag then matches the node's children
 * in a fixed order. The two fields, set together by setPhases, are shared by every node of a walk,
 * so phases before descendAt see a node before its children and phases after it see the node after
 * them.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Several phase overloads ignore some of their parameters, and setPhases keeps a local that only
 * serves its bounds check, so unused warnings are silenced for the whole class.
 */
@SuppressWarnings("unused")
public class Matcher extends BaseMatcher {

    /**
     * Index of the phase in which the children of a node are matched.
     */
    private int descendAt = 0 ;

    /**
     * Per phase, whether the node is additionally passed to the phase
     * of its more general type (`Element`). The array length is the
     * number of phases.
     */
    private boolean[] generalize = { true } ;


    // ----------------------------------------
    // Match`anything 
    // ----------------------------------------
    
    @Override
    protected void action(TypedPCData data) {
	// Character data runs the same phase loop as the element nodes. Its phase hook below is empty
	// and has no Element forward, so nothing happens for text unless a subclass overrides that
	// hook.
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    // descendAt == ph holds for at most one index, so at most one pass over any node can reach
	    // its children.
	    phase(ph, generalize[ph], descendAt == ph, data);
	}
    }

    /**
     * Empty hook for character data. In this class it is the only place a subclass can act on
     * text, because text is never forwarded to the Element hook and has no children to descend
     * into.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 TypedPCData data) {
    }
    

    // ----------------------------------------
    // Entry
    // ----------------------------------------
    
    /**
     * Called on an `Element` instance.
     */
    public void match(Matchable<? super Matcher> elem) {
	// The node's identify method decides what happens next, and match adds no phase logic of its
	// own. It dereferences elem, so a null argument throws NullPointerException. Every descent in
	// the phase methods goes through here, so a child's phases all finish, recursively on the Java
	// stack, before the parent's next phase starts.
	elem.identify(this);
    }
    

    // ----------------------------------------
    // Configurator
    // ----------------------------------------
    
    protected void setPhases(int descend, boolean ... generalize) {
	// fails early when descend is not a valid phase index
	final boolean error = generalize[descend];
	// The bounds check above runs before either field is assigned, so a rejected call leaves the
	// old configuration in place. The check also rejects a negative index and an empty array,
	// since no index fits length 0. A null array fails with NullPointerException.
	this.descendAt = descend;
	// Cloning stops later writes to the caller's array from changing the phases during a walk.
	// Example: setPhases(1, true, false, true) gives three phases. Phase 0 forwards each node to
	// the Element hook before its children, phase 1 only descends, and phase 2 forwards the node
	// again after all of its children have run their three phases.
	this.generalize = generalize.clone();
    }
    

    /**
     * Runs the phase loop for a node handled as a plain Element. The specific phase methods below
     * do not come through this action; they call the Element phase hook directly.
     */
    @Override
    protected void action(Element elem) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, elem);
	}
    }

    /**
     * Catch-all hook for every Element_ type. It receives a node whenever that node's specific
     * phase runs with generalizing true, through the cast there. It is empty and does not descend,
     * so children are reached only through the specific phase methods.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element elem) {
    }
    

    // ----------------------------------------
    // Sequence`OLDLABEL
    // ----------------------------------------
    
    @Override
    protected void action(Element_OLDLABEL OLDLABEL) {
	// Each node-specific action repeats this loop and passes the node under its own static type.
	// That way overload resolution picks the matching phase method below, not the Element hook.
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, OLDLABEL);
	}
    }


    /**
     * Subclasses override this to act on this node type. An override that does not call
     * super.phase drops both the Element forward and the descent, so the node's whole subtree goes
     * unvisited.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_OLDLABEL OLDLABEL) {
	// The cast to Element is what selects the catch-all overload. Overloads are chosen by static
	// type, so without the cast this call would resolve to this same method and recurse until the
	// stack overflows. The forward comes before the descent, so within one phase the Element hook
	// sees the node before any child.
	if (generalizing) phase(ph, generalizing, descending, (Element) OLDLABEL );
	if (descending) {
	    int i = 0;
	    // content is walked in list order. Its size is read once before the loop, and an empty
	    // list makes no calls.
	    for (int N = OLDLABEL.content.size(); i < N; i++) {
		match( OLDLABEL.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`date
    // ----------------------------------------
    
    @Override
    protected void action(Element_date date) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    // The phase index, its generalize flag and the descendAt test are read from the shared
	    // fields, so a given phase index means the same kind of pass for every node type.
	    phase(ph, generalize[ph], descendAt == ph, date);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_date date) {
	if (generalizing) phase(ph, generalizing, descending, (Element) date );
	if (descending) {
	    // The three children are visited in day, month, year order. None of them is null-checked,
	    // so all must be present; a null one would throw in match.
	    match( date.elem_1_day );
	    match( date.elem_1_month );
	    match( date.elem_1_year );
	}
    }
    

    // ----------------------------------------
    // Sequence`first_year
    // ----------------------------------------
    
    @Override
    protected void action(Element_first_year first_year) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, first_year);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_first_year first_year) {
	if (generalizing) phase(ph, generalizing, descending, (Element) first_year );
	if (descending) {
	    int i = 0;
	    // Same content walk as the other text-like elements: the items in content are matched one
	    // after another, and each item's phases complete before the next one starts.
	    for (int N = first_year.content.size(); i < N; i++) {
		match( first_year.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`group_from
    // ----------------------------------------
    
    @Override
    protected void action(Element_group_from group_from) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, group_from);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_group_from group_from) {
	if (generalizing) phase(ph, generalizing, descending, (Element) group_from );
	if (descending) {
	    int i = 0;
	    // With the default single phase, a group_from with two content items gives this order: the
	    // Element hook for group_from, then the first item, then the second.
	    for (int N = group_from.content.size(); i < N; i++) {
		match( group_from.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`REV
    // ----------------------------------------
    
    @Override
    protected void action(Element_REV REV) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, REV);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_REV REV) {
	if (generalizing) phase(ph, generalizing, descending, (Element) REV );
	if (descending) {
	    int i = 0;
	    // During the descending phase, each item in content is matched with no filter, so any node
	    // type stored in the list reaches its own action.
	    for (int N = REV.content.size(); i < N; i++) {
		match( REV.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`year
    // ----------------------------------------
    
    @Override
    protected void action(Element_year year) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, year);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_year year) {
	if (generalizing) phase(ph, generalizing, descending, (Element) year );
	if (descending) {
	    int i = 0;
	    // Nothing else in year is visited; only the items in its content list are passed on.
	    for (int N = year.content.size(); i < N; i++) {
		match( year.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`voucher
    // ----------------------------------------
    
    @Override
    protected void action(Element_voucher voucher) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, voucher);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_voucher voucher) {
	if (generalizing) phase(ph, generalizing, descending, (Element) voucher );
	if (descending) {
	    int i = 0;
	    // Like the other list-backed elements, a voucher with an empty content list produces the
	    // Element forward, if enabled, but no child calls.
	    for (int N = voucher.content.size(); i < N; i++) {
		match( voucher.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`usd
    // ----------------------------------------
    
    @Override
    protected void action(Element_usd usd) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, usd);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_usd usd) {
	if (generalizing) phase(ph, generalizing, descending, (Element) usd );
	if (descending) {
	    int i = 0;
	    // usd is reached from the Alt_2 alternatives of from and to, and its content is walked
	    // here like any other list.
	    for (int N = usd.content.size(); i < N; i++) {
		match( usd.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`num
    // ----------------------------------------
    
    @Override
    protected void action(Element_num num) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, num);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_num num) {
	if (generalizing) phase(ph, generalizing, descending, (Element) num );
	if (descending) {
	    int i = 0;
	    // num appears under move, accountGroup and account, and each of those parents reaches this
	    // same phase method for it.
	    for (int N = num.content.size(); i < N; i++) {
		match( num.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`equity
    // ----------------------------------------
    
    @Override
    protected void action(Element_equity equity) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, equity);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_equity equity) {
	if (generalizing) phase(ph, generalizing, descending, (Element) equity );
	if (descending) {
	    int i = 0;
	    // A generalizing pass hands equity to the Element hook before this loop, so an
	    // Element-level handler never sees the children first.
	    for (int N = equity.content.size(); i < N; i++) {
		match( equity.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`filetemplate_report_template
    // ----------------------------------------
    
    @Override
    protected void action(Element_filetemplate_report_template filetemplate_report_template) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, filetemplate_report_template);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_filetemplate_report_template filetemplate_report_template) {
	if (generalizing) phase(ph, generalizing, descending, (Element) filetemplate_report_template );
	if (descending) {
	    int i = 0;
	    // The content items are matched in their stored order; reordering the list changes the
	    // visiting order.
	    for (int N = filetemplate_report_template.content.size(); i < N; i++) {
		match( filetemplate_report_template.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`from
    // ----------------------------------------
    
    @Override
    protected void action(Element_from from) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, from);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_from from) {
	// accountCode is matched first, then choice_1. Neither is null-checked, so both must be set; a
	// null choice_1 would throw in match.
	if (generalizing) phase(ph, generalizing, descending, (Element) from );
	if (descending) {
	    match( from.elem_1_accountCode );
	    match( from.choice_1 );
	}
    }
    

    // ----------------------------------------
    // Sequence`text
    // ----------------------------------------
    
    @Override
    protected void action(Element_text text) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, text);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_text text) {
	if (generalizing) phase(ph, generalizing, descending, (Element) text );
	if (descending) {
	    int i = 0;
	    // Each content item of text goes through match and therefore runs all of its own phases,
	    // not just the current one.
	    for (int N = text.content.size(); i < N; i++) {
		match( text.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`day
    // ----------------------------------------
    
    @Override
    protected void action(Element_day day) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, day);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_day day) {
	if (generalizing) phase(ph, generalizing, descending, (Element) day );
	if (descending) {
	    int i = 0;
	    // Same list walk as the other text-like elements; there are no element fields to visit
	    // here.
	    for (int N = day.content.size(); i < N; i++) {
		match( day.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`group
    // ----------------------------------------
    
    @Override
    protected void action(Element_group group) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, group);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_group group) {
	// The Element forward happens once per generalizing phase. With setPhases(0, true, true),
	// group reaches the Element hook in both phase 0 and phase 1, but its children are visited
	// only in phase 0.
	if (generalizing) phase(ph, generalizing, descending, (Element) group );
	if (descending) {
	    // from, upTo and text are required here and matched in that order without null checks.
	    match( group.elem_1_group_from );
	    match( group.elem_1_group_upTo );
	    match( group.elem_1_text );
	}
    }
    

    // ----------------------------------------
    // Sequence`accountCode
    // ----------------------------------------
    
    @Override
    protected void action(Element_accountCode accountCode) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, accountCode);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_accountCode accountCode) {
	if (generalizing) phase(ph, generalizing, descending, (Element) accountCode );
	// framework comes before sub, and both are required; the Element forward for accountCode
	// itself precedes both.
	if (descending) {
	    match( accountCode.elem_1_framework );
	    match( accountCode.elem_1_sub );
	}
    }
    

    // ----------------------------------------
    // Sequence`filetemplate_ledger
    // ----------------------------------------
    
    @Override
    protected void action(Element_filetemplate_ledger filetemplate_ledger) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, filetemplate_ledger);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_filetemplate_ledger filetemplate_ledger) {
	if (generalizing) phase(ph, generalizing, descending, (Element) filetemplate_ledger );
	if (descending) {
	    int i = 0;
	    // List-backed like the other filetemplate_ elements; configuration is the parent that
	    // reaches this one.
	    for (int N = filetemplate_ledger.content.size(); i < N; i++) {
		match( filetemplate_ledger.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`depreciation_max
    // ----------------------------------------
    
    @Override
    protected void action(Element_depreciation_max depreciation_max) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, depreciation_max);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_depreciation_max depreciation_max) {
	if (generalizing) phase(ph, generalizing, descending, (Element) depreciation_max );
	if (descending) {
	    int i = 0;
	    // depreciation_max and depreciation_min are reached as separate required children of
	    // accountPlan, and each walks its own content list.
	    for (int N = depreciation_max.content.size(); i < N; i++) {
		match( depreciation_max.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`first_month
    // ----------------------------------------
    
    @Override
    protected void action(Element_first_month first_month) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, first_month);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_first_month first_month) {
	if (generalizing) phase(ph, generalizing, descending, (Element) first_month );
	if (descending) {
	    int i = 0;
	    // Both first_month and first_year are plain list walks, and configuration matches month
	    // before year.
	    for (int N = first_month.content.size(); i < N; i++) {
		match( first_month.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`CORR
    // ----------------------------------------
    
    @Override
    protected void action(Element_CORR CORR) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, CORR);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_CORR CORR) {
	if (generalizing) phase(ph, generalizing, descending, (Element) CORR );
	if (descending) {
	    int i = 0;
	    // CORR is optional under move, so this method runs only when move found it non-null.
	    for (int N = CORR.content.size(); i < N; i++) {
		match( CORR.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`month
    // ----------------------------------------
    
    @Override
    protected void action(Element_month month) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, month);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_month month) {
	if (generalizing) phase(ph, generalizing, descending, (Element) month );
	if (descending) {
	    int i = 0;
	    // Visiting stops at the content items; month has no other fields to descend into.
	    for (int N = month.content.size(); i < N; i++) {
		match( month.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`prodcom_code
    // ----------------------------------------
    
    @Override
    protected void action(Element_prodcom_code prodcom_code) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, prodcom_code);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_prodcom_code prodcom_code) {
	if (generalizing) phase(ph, generalizing, descending, (Element) prodcom_code );
	if (descending) {
	    int i = 0;
	    // prodcom_code is optional in newAsset and reaches this phase only when present there.
	    for (int N = prodcom_code.content.size(); i < N; i++) {
		match( prodcom_code.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`company_name
    // ----------------------------------------
    
    @Override
    protected void action(Element_company_name company_name) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, company_name);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_company_name company_name) {
	if (generalizing) phase(ph, generalizing, descending, (Element) company_name );
	if (descending) {
	    int i = 0;
	    // With generalizing false for a phase, this method only walks content in that phase, and
	    // the Element hook is skipped for company_name.
	    for (int N = company_name.content.size(); i < N; i++) {
		match( company_name.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`deprec_mode
    // ----------------------------------------
    
    @Override
    protected void action(Element_deprec_mode deprec_mode) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, deprec_mode);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_deprec_mode deprec_mode) {
	if (generalizing) phase(ph, generalizing, descending, (Element) deprec_mode );
	if (descending) {
	    int i = 0;
	    // deprec_mode is required in newAsset and matched last among its children.
	    for (int N = deprec_mode.content.size(); i < N; i++) {
		match( deprec_mode.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`codeAt
    // ----------------------------------------
    
    @Override
    protected void action(Element_codeAt codeAt) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, codeAt);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_codeAt codeAt) {
	if (generalizing) phase(ph, generalizing, descending, (Element) codeAt );
	if (descending) {
	    int i = 0;
	    // codeAt is required under depreciation and follows deprec_key there.
	    for (int N = codeAt.content.size(); i < N; i++) {
		match( codeAt.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`carry
    // ----------------------------------------
    
    @Override
    protected void action(Element_carry carry) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, carry);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_carry carry) {
	if (generalizing) phase(ph, generalizing, descending, (Element) carry );
	if (descending) {
	    int i = 0;
	    // carry is the last single child accountPlan matches before its two arrays.
	    for (int N = carry.content.size(); i < N; i++) {
		match( carry.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`depreciation_min
    // ----------------------------------------
    
    @Override
    protected void action(Element_depreciation_min depreciation_min) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, depreciation_min);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_depreciation_min depreciation_min) {
	if (generalizing) phase(ph, generalizing, descending, (Element) depreciation_min );
	if (descending) {
	    int i = 0;
	    // Walked like depreciation_max; accountPlan matches min before max.
	    for (int N = depreciation_min.content.size(); i < N; i++) {
		match( depreciation_min.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`sub
    // ----------------------------------------
    
    @Override
    protected void action(Element_sub sub) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, sub);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_sub sub) {
	if (generalizing) phase(ph, generalizing, descending, (Element) sub );
	if (descending) {
	    int i = 0;
	    // sub is required under accountCode and visited after framework.
	    for (int N = sub.content.size(); i < N; i++) {
		match( sub.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`newAsset
    // ----------------------------------------
    
    @Override
    protected void action(Element_newAsset newAsset) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, newAsset);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_newAsset newAsset) {
	// Within the descending phase the Element forward still comes first, so the Element hook sees
	// newAsset before title.
	if (generalizing) phase(ph, generalizing, descending, (Element) newAsset );
	if (descending) {
	    // title and deprec_mode are required and matched unchecked. OLDLABEL and prodcom_code are
	    // optional and checked for null first, because match would throw on null. The fixed order
	    // is title, OLDLABEL, prodcom_code, deprec_mode.
	    match( newAsset.elem_1_title );
	    if ( newAsset.elem_1_OLDLABEL != null ) match( newAsset.elem_1_OLDLABEL );
	    if ( newAsset.elem_1_prodcom_code != null) match( newAsset.elem_1_prodcom_code );
	    match( newAsset.elem_1_deprec_mode );
	}
    }
    

    // ----------------------------------------
    // Sequence`eur
    // ----------------------------------------
    
    @Override
    protected void action(Element_eur eur) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, eur);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_eur eur) {
	if (generalizing) phase(ph, generalizing, descending, (Element) eur );
	if (descending) {
	    int i = 0;
	    // eur is reached from the Alt_1 alternatives of from and to; this loop walks only its
	    // content.
	    for (int N = eur.content.size(); i < N; i++) {
		match( eur.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`configuration
    // ----------------------------------------
    
    @Override
    protected void action(Element_configuration configuration) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, configuration);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_configuration configuration) {
	if (generalizing) phase(ph, generalizing, descending, (Element) configuration );
	if (descending) {
	    // The nine single children from filename_accountplan to filetemplate_report_template are
	    // matched unchecked, so each must be present.
	    match( configuration.elem_1_filename_accountplan );
	    match( configuration.elem_1_company_name );
	    match( configuration.elem_1_first_month );
	    match( configuration.elem_1_first_year );
	    match( configuration.elem_1_filetemplate_ledger );
	    match( configuration.elem_1_filetemplate_opening );
	    match( configuration.elem_1_filetemplate_autoDepreciation );
	    match( configuration.elem_1_filetemplate_report );
	    match( configuration.elem_1_filetemplate_report_template );
	    // comment is the only optional single child here and is skipped when null.
	    if ( configuration.elem_1_comment != null ) match( configuration.elem_1_comment );
	    {int i = 0;
		// The birilis entries are matched in array index order after every single child. An empty
		// array makes no calls, but a null array or a null entry would throw.
		for (int N = configuration.elems_1_birilis.length; i < N; i++) {
		    match( configuration.elems_1_birilis[i] );
		}
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`filetemplate_autoDepreciation
    // ----------------------------------------
    
    @Override
    protected void action(Element_filetemplate_autoDepreciation filetemplate_autoDepreciation) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, filetemplate_autoDepreciation);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_filetemplate_autoDepreciation filetemplate_autoDepreciation) {
	if (generalizing) phase(ph, generalizing, descending, (Element) filetemplate_autoDepreciation );
	if (descending) {
	    int i = 0;
	    // List walk matching the other filetemplate_ elements.
	    for (int N = filetemplate_autoDepreciation.content.size(); i < N; i++) {
		match( filetemplate_autoDepreciation.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`group_upTo
    // ----------------------------------------
    
    @Override
    protected void action(Element_group_upTo group_upTo) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, group_upTo);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_group_upTo group_upTo) {
	if (generalizing) phase(ph, generalizing, descending, (Element) group_upTo );
	if (descending) {
	    int i = 0;
	    // group_upTo is matched between group_from and text, so its items are visited after all of
	    // group_from's.
	    for (int N = group_upTo.content.size(); i < N; i++) {
		match( group_upTo.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`title
    // ----------------------------------------
    
    @Override
    protected void action(Element_title title) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, title);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_title title) {
	if (generalizing) phase(ph, generalizing, descending, (Element) title );
	if (descending) {
	    int i = 0;
	    // title is shared by newAsset, accountGroup and account, and all three reach this same
	    // method.
	    for (int N = title.content.size(); i < N; i++) {
		match( title.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`founding
    // ----------------------------------------
    
    @Override
    protected void action(Element_founding founding) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, founding);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_founding founding) {
	if (generalizing) phase(ph, generalizing, descending, (Element) founding );
	if (descending) {
	    int i = 0;
	    // founding sits between depreciation_max and equity in accountPlan's visiting order.
	    for (int N = founding.content.size(); i < N; i++) {
		match( founding.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`class
    // ----------------------------------------
    
    @Override
    protected void action(Element_class _class) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, _class);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_class _class) {
	// The node is passed as _class; the field it comes from is elem_1_class in accountGroup.
	if (generalizing) phase(ph, generalizing, descending, (Element) _class );
	if (descending) {
	    int i = 0;
	    for (int N = _class.content.size(); i < N; i++) {
		match( _class.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`depreciation
    // ----------------------------------------
    
    @Override
    protected void action(Element_depreciation depreciation) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, depreciation);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_depreciation depreciation) {
	if (generalizing) phase(ph, generalizing, descending, (Element) depreciation );
	if (descending) {
	    // deprec_key and codeAt are required and visited in that order; comment is optional and
	    // visited last, only when non-null.
	    match( depreciation.elem_1_deprec_key );
	    match( depreciation.elem_1_codeAt );
	    if ( depreciation.elem_1_comment != null ) match( depreciation.elem_1_comment );
	}
    }
    

    // ----------------------------------------
    // Sequence`birilis
    // ----------------------------------------
    
    @Override
    protected void action(Element_birilis birilis) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, birilis);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_birilis birilis) {
	// Order within one phase: the Element hook, then businessYear, then comment if present, then
	// each group in array order.
	if (generalizing) phase(ph, generalizing, descending, (Element) birilis );
	if (descending) {
	    match( birilis.elem_1_businessYear );
	    if ( birilis.elem_1_comment != null ) match( birilis.elem_1_comment );
	    {int i = 0;
		// elems_1_group must be non-null with non-null entries; an empty array just adds no
		// visits.
		for (int N = birilis.elems_1_group.length; i < N; i++) {
		    match( birilis.elems_1_group[i] );
		}
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`filetemplate_report
    // ----------------------------------------
    
    @Override
    protected void action(Element_filetemplate_report filetemplate_report) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, filetemplate_report);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_filetemplate_report filetemplate_report) {
	if (generalizing) phase(ph, generalizing, descending, (Element) filetemplate_report );
	if (descending) {
	    int i = 0;
	    // List walk like the other filetemplate_ elements; it precedes
	    // filetemplate_report_template in configuration.
	    for (int N = filetemplate_report.content.size(); i < N; i++) {
		match( filetemplate_report.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`ledger
    // ----------------------------------------
    
    @Override
    protected void action(Element_ledger ledger) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, ledger);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_ledger ledger) {
	// The shape matches birilis: a required businessYear, an optional comment, then an array, here
	// of move entries.
	if (generalizing) phase(ph, generalizing, descending, (Element) ledger );
	if (descending) {
	    match( ledger.elem_1_businessYear );
	    if ( ledger.elem_1_comment != null ) match( ledger.elem_1_comment );
	    {int i = 0;
		// Moves are visited in array order, and each move, with all its nested children, finishes
		// every phase before the next move starts.
		for (int N = ledger.elems_1_move.length; i < N; i++) {
		    match( ledger.elems_1_move[i] );
		}
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`rest
    // ----------------------------------------
    
    @Override
    protected void action(Element_rest rest) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, rest);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_rest rest) {
	// rest only forwards to the Element hook. It has no descending branch, so even in the
	// descendAt phase nothing below rest is visited.
	if (generalizing) phase(ph, generalizing, descending, (Element) rest );
    }

    

    // ----------------------------------------
    // Sequence`move
    // ----------------------------------------
    
    @Override
    protected void action(Element_move move) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    // move runs the phase loop like any other node, and all of its phases end before match
	    // returns to the ledger loop that called it.
	    phase(ph, generalize[ph], descendAt == ph, move);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_move move) {
	if (generalizing) phase(ph, generalizing, descending, (Element) move );
	if (descending) {
	    // num, date, text and voucher are required and matched unchecked in that order.
	    match( move.elem_1_num );
	    match( move.elem_1_date );
	    match( move.elem_1_text );
	    match( move.elem_1_voucher );
	    // CORR, REV and comment are optional, each checked for null before match because match
	    // dereferences its argument.
	    if ( move.elem_1_CORR != null ) match( move.elem_1_CORR );
	    if ( move.elem_1_REV != null ) match( move.elem_1_REV );
	    if ( move.elem_1_comment != null ) match( move.elem_1_comment );
	    {int i = 0;
		// Every from entry is visited before any to entry, each array in index order; an empty
		// array is skipped.
		for (int N = move.elems_1_from.length; i < N; i++) {
		    match( move.elems_1_from[i] );
		}
	    }
	    {int i = 0;
		for (int N = move.elems_1_to.length; i < N; i++) {
		    match( move.elems_1_to[i] );
		}
	    }
	    // choice_1 comes last and may be absent. Whether refAsset or newAsset is then visited
	    // depends on which alternative the node holds.
	    if ( move.choice_1 != null ) match( move.choice_1 );
	}
    }
    

    // ----------------------------------------
    // Sequence`frameName
    // ----------------------------------------
    
    @Override
    protected void action(Element_frameName frameName) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, frameName);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_frameName frameName) {
	if (generalizing) phase(ph, generalizing, descending, (Element) frameName );
	if (descending) {
	    int i = 0;
	    // frameName is required in accountPlan and matched right after the currency attribute.
	    for (int N = frameName.content.size(); i < N; i++) {
		match( frameName.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`filename_accountplan
    // ----------------------------------------
    
    @Override
    protected void action(Element_filename_accountplan filename_accountplan) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, filename_accountplan);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_filename_accountplan filename_accountplan) {
	if (generalizing) phase(ph, generalizing, descending, (Element) filename_accountplan );
	if (descending) {
	    int i = 0;
	    // This is the first single child matched under configuration, so in a pre-order walk its
	    // items are visited before company_name.
	    for (int N = filename_accountplan.content.size(); i < N; i++) {
		match( filename_accountplan.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`accountGroup
    // ----------------------------------------
    
    @Override
    protected void action(Element_accountGroup accountGroup) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, accountGroup);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_accountGroup accountGroup) {
	if (generalizing) phase(ph, generalizing, descending, (Element) accountGroup );
	if (descending) {
	    // The currency attribute is matched first, before any child element, and without a null
	    // check. Its hook below is empty and does not forward to Element, so with the default
	    // phases its visit has no effect.
	    match( accountGroup.readAttr_currency() );
	    match( accountGroup.elem_1_num );
	    match( accountGroup.elem_1_title );
	    // num, title and class are required; comment is optional. The account array follows them
	    // in index order.
	    match( accountGroup.elem_1_class );
	    if ( accountGroup.elem_1_comment != null ) match( accountGroup.elem_1_comment );
	    {int i = 0;
		for (int N = accountGroup.elems_1_account.length; i < N; i++) {
		    match( accountGroup.elems_1_account[i] );
		}
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`accountPlan
    // ----------------------------------------
    
    @Override
    protected void action(Element_accountPlan accountPlan) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, accountPlan);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_accountPlan accountPlan) {
	if (generalizing) phase(ph, generalizing, descending, (Element) accountPlan );
	if (descending) {
	    // accountPlan reads its own currency attribute the same way, so the attribute hook runs
	    // before frameName.
	    match( accountPlan.readAttr_currency() );
	    match( accountPlan.elem_1_frameName );
	    if ( accountPlan.elem_1_comment != null ) match( accountPlan.elem_1_comment );
	    // These five single children are required and matched in this order.
	    match( accountPlan.elem_1_depreciation_min );
	    match( accountPlan.elem_1_depreciation_max );
	    match( accountPlan.elem_1_founding );
	    match( accountPlan.elem_1_equity );
	    match( accountPlan.elem_1_carry );
	    {int i = 0;
		// All depreciation entries are visited before any accountGroup entry; within each array,
		// index order holds.
		for (int N = accountPlan.elems_1_depreciation.length; i < N; i++) {
		    match( accountPlan.elems_1_depreciation[i] );
		}
	    }
	    {int i = 0;
		for (int N = accountPlan.elems_1_accountGroup.length; i < N; i++) {
		    match( accountPlan.elems_1_accountGroup[i] );
		}
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`refAsset
    // ----------------------------------------
    
    @Override
    protected void action(Element_refAsset refAsset) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, refAsset);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_refAsset refAsset) {
	if (generalizing) phase(ph, generalizing, descending, (Element) refAsset );
	if (descending) {
	    int i = 0;
	    // refAsset is the only child of move's first choice alternative, so it is visited only
	    // when that alternative is present.
	    for (int N = refAsset.content.size(); i < N; i++) {
		match( refAsset.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`filetemplate_opening
    // ----------------------------------------
    
    @Override
    protected void action(Element_filetemplate_opening filetemplate_opening) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, filetemplate_opening);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_filetemplate_opening filetemplate_opening) {
	if (generalizing) phase(ph, generalizing, descending, (Element) filetemplate_opening );
	if (descending) {
	    int i = 0;
	    // List walk like the other filetemplate_ elements; configuration visits it right after
	    // filetemplate_ledger.
	    for (int N = filetemplate_opening.content.size(); i < N; i++) {
		match( filetemplate_opening.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`deprec_key
    // ----------------------------------------
    
    @Override
    protected void action(Element_deprec_key deprec_key) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, deprec_key);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_deprec_key deprec_key) {
	if (generalizing) phase(ph, generalizing, descending, (Element) deprec_key );
	if (descending) {
	    int i = 0;
	    // deprec_key is the first child depreciation matches.
	    for (int N = deprec_key.content.size(); i < N; i++) {
		match( deprec_key.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`framework
    // ----------------------------------------
    
    @Override
    protected void action(Element_framework framework) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, framework);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_framework framework) {
	if (generalizing) phase(ph, generalizing, descending, (Element) framework );
	if (descending) {
	    int i = 0;
	    // framework is the first of accountCode's two children.
	    for (int N = framework.content.size(); i < N; i++) {
		match( framework.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`businessYear
    // ----------------------------------------
    
    @Override
    protected void action(Element_businessYear businessYear) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, businessYear);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_businessYear businessYear) {
	if (generalizing) phase(ph, generalizing, descending, (Element) businessYear );
	if (descending) {
	    int i = 0;
	    // Both birilis and ledger match businessYear as their first child, so it is the first node
	    // visited under either.
	    for (int N = businessYear.content.size(); i < N; i++) {
		match( businessYear.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`comment
    // ----------------------------------------
    
    @Override
    protected void action(Element_comment comment) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, comment);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_comment comment) {
	if (generalizing) phase(ph, generalizing, descending, (Element) comment );
	if (descending) {
	    int i = 0;
	    // comment is optional in every parent seen in this class, so this method runs only for
	    // non-null comments.
	    for (int N = comment.content.size(); i < N; i++) {
		match( comment.content.get(i) );
	    }
	}
    }
    

    // ----------------------------------------
    // Sequence`to
    // ----------------------------------------
    
    @Override
    protected void action(Element_to to) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, to);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_to to) {
	if (generalizing) phase(ph, generalizing, descending, (Element) to );
	if (descending) {
	    // Same shape as from: a required accountCode, then a required choice_1 matched without a
	    // null check.
	    match( to.elem_1_accountCode );
	    match( to.choice_1 );
	}
    }
    

    // ----------------------------------------
    // Sequence`account
    // ----------------------------------------
    
    @Override
    protected void action(Element_account account) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, account);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_account account) {
	// Worked order with the default single phase, for an account whose comment is null: the
	// Element hook for account, then num and its content, then title and its content.
	if (generalizing) phase(ph, generalizing, descending, (Element) account );
	if (descending) {
	    match( account.elem_1_num );
	    match( account.elem_1_title );
	    if ( account.elem_1_comment != null ) match( account.elem_1_comment );
	}
    }
    

    // ----------------------------------------
    // Choice`Alt`move`Choice_1
    // ----------------------------------------
    
    @Override
    protected void action(Element_move.Choice_1 Choice_1) {
	// The loop runs for the choice node itself, but its phase hook is empty, so a subclass must
	// override that hook to react to the choice.
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Choice_1);
	}
    }


    /**
     * Empty: the choice itself neither forwards to Element nor descends. Only the Alt_ hooks below
     * reach a child.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_move.Choice_1 Choice_1) {
    }


    // ----------------------------------------
    // Choice`Alt`move`Choice_1_Alt_1
    // ----------------------------------------
    
    @Override
    protected void action(Element_move.Choice_1_Alt_1 Alt_1) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_1);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_move.Choice_1_Alt_1 Alt_1) {
	// Alternatives never forward to the Element hook, even when generalizing is true. In the
	// descending phase they match their single child, here refAsset, without a null check.
	if (descending) match( Alt_1.elem_1_refAsset );
    }


    // ----------------------------------------
    // Choice`Alt`move`Choice_1_Alt_2
    // ----------------------------------------
    
    @Override
    protected void action(Element_move.Choice_1_Alt_2 Alt_2) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_2);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_move.Choice_1_Alt_2 Alt_2) {
	// Same pattern for the second alternative, which leads to newAsset and so to its title,
	// optional fields and deprec_mode.
	if (descending) match( Alt_2.elem_1_newAsset );
    }


    // ----------------------------------------
    // Attr`accountGroup`currency
    // ----------------------------------------
    
    @Override
    protected void action(Element_accountGroup.Attr_currency Attr_currency) {
	// The attribute runs all phases, yet none of them reaches the Element hook or anything below
	// the attribute.
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Attr_currency);
	}
    }


    /**
     * Empty hook; an override here sees the currency attribute of an accountGroup before the
     * group's num.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_accountGroup.Attr_currency Attr_currency) {
    }


    // ----------------------------------------
    // Attr`accountPlan`currency
    // ----------------------------------------
    
    @Override
    protected void action(Element_accountPlan.Attr_currency Attr_currency) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Attr_currency);
	}
    }


    /**
     * Empty hook for accountPlan's currency attribute, which is visited before frameName.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_accountPlan.Attr_currency Attr_currency) {
    }


    // ----------------------------------------
    // Choice`Alt`from`Choice_1
    // ----------------------------------------
    
    @Override
    protected void action(Element_from.Choice_1 Choice_1) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Choice_1);
	}
    }


    /**
     * Like move's choice hook, this one is empty and neither generalizes nor descends.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_from.Choice_1 Choice_1) {
    }


    // ----------------------------------------
    // Choice`Alt`from`Choice_1_Alt_1
    // ----------------------------------------
    
    @Override
    protected void action(Element_from.Choice_1_Alt_1 Alt_1) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_1);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_from.Choice_1_Alt_1 Alt_1) {
	// The first alternative of from descends into eur, matched without a null check.
	if (descending) match( Alt_1.elem_1_eur );
    }


    // ----------------------------------------
    // Choice`Alt`from`Choice_1_Alt_2
    // ----------------------------------------
    
    @Override
    protected void action(Element_from.Choice_1_Alt_2 Alt_2) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_2);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_from.Choice_1_Alt_2 Alt_2) {
	// The second alternative of from descends into usd.
	if (descending) match( Alt_2.elem_1_usd );
    }


    // ----------------------------------------
    // Choice`Alt`from`Choice_1_Alt_3
    // ----------------------------------------
    
    @Override
    protected void action(Element_from.Choice_1_Alt_3 Alt_3) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_3);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_from.Choice_1_Alt_3 Alt_3) {
	// The third alternative of from descends into rest, whose own phase only forwards to Element.
	if (descending) match( Alt_3.elem_1_rest );
    }


    // ----------------------------------------
    // Choice`Alt`to`Choice_1
    // ----------------------------------------
    
    @Override
    protected void action(Element_to.Choice_1 Choice_1) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Choice_1);
	}
    }


    /**
     * Empty choice hook for to, mirroring the one for from.
     */
    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_to.Choice_1 Choice_1) {
    }


    // ----------------------------------------
    // Choice`Alt`to`Choice_1_Alt_1
    // ----------------------------------------
    
    @Override
    protected void action(Element_to.Choice_1_Alt_1 Alt_1) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_1);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_to.Choice_1_Alt_1 Alt_1) {
	// The first alternative of to descends into eur, as from's does.
	if (descending) match( Alt_1.elem_1_eur );
    }


    // ----------------------------------------
    // Choice`Alt`to`Choice_1_Alt_2
    // ----------------------------------------
    
    @Override
    protected void action(Element_to.Choice_1_Alt_2 Alt_2) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_2);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_to.Choice_1_Alt_2 Alt_2) {
	// The second alternative of to descends into usd.
	if (descending) match( Alt_2.elem_1_usd );
    }


    // ----------------------------------------
    // Choice`Alt`to`Choice_1_Alt_3
    // ----------------------------------------
    
    @Override
    protected void action(Element_to.Choice_1_Alt_3 Alt_3) {
	final int L = generalize.length;
	for (int ph = 0; ph < L; ph++) {
	    phase(ph, generalize[ph], descendAt == ph, Alt_3);
	}
    }


    protected void phase(int ph,
			 boolean generalizing, boolean descending,
			 Element_to.Choice_1_Alt_3 Alt_3) {
	// The third alternative of to descends into rest, and nothing below rest is ever visited.
	if (descending) match( Alt_3.elem_1_rest );
    }




} /* class Matcher */
