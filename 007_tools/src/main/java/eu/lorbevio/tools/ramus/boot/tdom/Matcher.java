/*
 * Walks a typed grammar tree and runs every node through a configurable number of phases. Each
 * node type has an action method that loops over the phases and a phase method that does one
 * phase's work. In a phase whose generalize flag is set, the phase method first forwards the node
 * to the phase method of a more general type, along chains such as module to toplevel to Element,
 * so a subclass can handle a whole family of nodes with one override. In the one phase whose index
 * equals descendAt, the concrete type's phase method visits the node's children through match, in
 * a fixed order. The phase fields are read again on every node, so calling setPhases during a walk
 * changes the handling of nodes visited afterwards.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Matcher that runs every node through a configurable sequence of phases.
 * In each phase a node may be generalized to the phase method of its super
 * type, and in one chosen phase the matcher descends into the children.
 */
public class Matcher extends BaseMatcher {
    /**
     * Fallback for plain typed data. Phase i receives generalize[i], and its descend flag is true
     * only when i equals descendAt. With the default flags {true} and descendAt 0, this makes
     * exactly one call: phase(0,true,true,self).
     */
    @Override protected void action(TypedPCData self) { for (int i=0, max=generalize.length; i<max; i++)
			phase(i,generalize[i],descendAt==i,self); }
    /**
     * Root of the chain for plain typed data. It is empty, so neither flag does anything here
     * unless a subclass overrides it.
     */
    protected void          phase(int i,boolean generalize,boolean descend,TypedPCData self) {  }
    /**
     * Starts a walk, and every child visit in the phase methods below also goes through here. The
     * node's identify method receives this matcher, and the parameter bound accepts nodes
     * matchable by Matcher or by a supertype of it.
     */
    public  void            match( Matchable<? super Matcher> node) {node.identify(this);}

    /** At the given phase you may descend into the children, all others elide.
     * Another boolean array controls which phases forward to the phase
     * methods of the more general types. */
    protected void setPhases(int phaseDescendInto,boolean...phaseGeneralize) {
	// fails early if the descent phase is out of range
	boolean changeIt=phaseGeneralize[phaseDescendInto];
	// Both fields are assigned only after the index check above has passed. A call with a negative
	// index, an index past the end, any index with an empty array, or a null array therefore fails
	// and leaves the previous configuration in place.
	descendAt=phaseDescendInto;
	// Copies the array so that later writes to the caller's array do not change the phases. The
	// array length is the phase count. Example: setPhases(1,true,false) gives two phases, where
	// phase 0 generalizes without descending and phase 1 descends without generalizing.
	this.generalize=phaseGeneralize.clone();
    }
    /** Phase at which to descend, all other phases elide */
    private int descendAt=0;
    /** Phases which generalize the tag. */
    private boolean[] generalize= { true }; // Default: a single, generalizing phase
    
    /** Runs the phase method for every configured phase. */
    @Override protected void action(Element self) { for (int i=0, max=generalize.length; i<max; i++)
    	phase(i,generalize[i],descendAt==i,self); }
    /** Target of generalizing phases; does nothing by default. */
    protected void          phase(int i,boolean generalize,boolean descend,Element self) {  }
    
    
    /**
     * Every action overload below has this same loop. They differ only in the static type of self,
     * and that type selects the matching phase overload.
     */
    @Override protected void action(Element_toplevel       self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    /**
     * Toplevel nodes generalize straight to Element and never descend at this level. Module nodes
     * reach this method through their own generalizing phase, and the descend flag they pass along
     * is ignored here.
     */
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_toplevel       self) {
	if (gen) phase(i,gen,descend,(Element)self); }
    
    @Override protected void action(Element_decl           self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    /**
     * Common target for enum, import, start, token and rule declarations when they generalize. It
     * forwards to Element and never matches children, so each child is visited only once, by the
     * concrete type's own phase.
     */
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_decl           self) {
	if (gen) phase(i,gen,descend,(Element)self); }
    
    
    @Override protected void action(Element_choiceTail            tail			     		 ) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,tail); }
    /**
     * Bar and slash tails pass through here on their way to Element. No descent happens at this
     * level.
     */
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_choiceTail            tail			     ) { 
    	if (gen) phase(i,gen,descend,(Element)tail); }
    
    
    @Override protected void action(Element_atom               curr				     ) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,curr); }
    /**
     * Ebnf, ref, fail and number nodes generalize through this method before reaching Element.
     */
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_atom               curr				     ) {
	if (gen) phase(i,gen,descend,(Element)curr); }
    
    
    @Override protected void action(Element_modifier     		 self	     ) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    /**
     * Star, plus and optional nodes generalize through here. The extend, override and special
     * modifiers go straight to Element and skip this method.
     */
    @SuppressWarnings("unused") protected void    	phase(int i,boolean gen,boolean descend,      Element_modifier    		 self	     ) {
	if (gen) phase(i,gen,descend,(Element)self); }
    
    
    @Override protected void action(Element_simpleType      self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    /**
     * Type, number type, rule type and enum type nodes generalize through this method.
     */
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_simpleType      self) {
	if (gen) phase(i,gen,descend,(Element)self); }
    
    
    @Override protected void action(Element_unit           self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_unit           self) {
	// The generalizing call comes before the descent, so within one phase the node's general
	// handling runs before any child is matched. With setPhases(0,false,true), phase 0 matches the
	// children and phase 1 generalizes, which puts the parent's general handling after its
	// children.
	if (gen) phase(i,gen,descend,(Element)self);
        // The child array is walked in order, and an empty array matches nothing. A subclass
        // override that skips super.phase loses both this descent and the generalization.
        if (descend) { for (int j=0, max2=self.elems_1_toplevel.length ; j<max2; j++) match(self.elems_1_toplevel[j]); }; }
    
    
    @Override protected void action(Element_module         self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_module         self) {
	// Module generalizes to toplevel, not directly to Element, so a generalizing phase runs the
	// module, toplevel and Element phase methods in that order.
	if (gen) phase(i,gen,descend,(Element_toplevel)self);
        // Children are matched in order: the first id (with no null check), then each declaration,
        // then the optional second id.
        if (descend) { match(self.elem_1_id);
                       for (int j=0, max2=self.elems_1_decl.length ; j<max2; j++) match(self.elems_1_decl[j]);
		       if (self.elem_2_id!=null) match(self.elem_2_id);
                }; }
    
    
    @Override protected void action(Element_enumDef        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_enumDef        self) {
	// Enum definitions generalize through declarations. Descent matches the id and then the item
	// list, but only when that list is present.
	if (gen) phase(i,gen,descend,(Element_decl)self);
        if (descend) { match(self.elem_1_id);
		       if (self.elem_1_enumItems!=null) match(self.elem_1_enumItems);
                }; }
    
    
    @Override protected void action(Element_enumItems        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_enumItems        self) {
	if (gen) phase(i,gen,descend,(Element)self);
        // Matches each enum item in array order.
        if (descend) { for (int j=0, max2=self.elems_1_enumItem.length ; j<max2; j++) match(self.elems_1_enumItem[j]); }; }
    
    
    @Override protected void action(Element_enumItem        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_enumItem        self) {
	if (gen) phase(i,gen,descend,(Element)self);
        // An enum item's only child is its id.
        if (descend) { match(self.elem_1_id); }; }
    
    
    @Override protected void action(Element_importDecl        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_importDecl        self) {
	// Import declarations generalize through declarations. Descent matches the imported id first,
	// then the whitelist if one is present.
	if (gen) phase(i,gen,descend,(Element_decl)self);
        if (descend) { match(self.elem_1_id);
		       if (self.elem_1_importWhitelist!=null) match(self.elem_1_importWhitelist);
                }; }
    
    
    @Override protected void action(Element_importWhitelist        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_importWhitelist        self) {
	if (gen) phase(i,gen,descend,(Element)self);
        // Matches every whitelisted id in order. An empty array matches nothing.
        if (descend) { for (int j=0, max2=self.elems_1_id.length ; j<max2; j++) match(self.elems_1_id[j]); }; }
    
    
    @Override protected void action(Element_startDecl        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_startDecl        self) {
	if (gen) phase(i,gen,descend,(Element_decl)self);
        // Start declarations match their id, then the optional ebnf body.
        if (descend) { match(self.elem_1_id);
		       if (self.elem_1_ebnf!=null) match(self.elem_1_ebnf);
                }; }
    
    
    @Override protected void action(Element_tokenDecl        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_tokenDecl        self) {
	if (gen) phase(i,gen,descend,(Element_decl)self);
        // Token declarations have no required child and match each listed id in order.
        if (descend) { for (int j=0, max2=self.elems_1_id.length ; j<max2; j++) match(self.elems_1_id[j]); }; }
    
    
    @Override protected void action(Element_ruleDef        self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_ruleDef        self) {
	// Rule definitions generalize through declarations, not directly to Element.
	if (gen) phase(i,gen,descend,(Element_decl)self);
        // Child order is: the optional leading choice, the optional special modifier, the id, the
        // optional formal parameters, then the optional ebnf body. The id is the only child
        // matched without a null check.
        if (descend) {
		if (self.choice_1!=null) match(self.choice_1);
		if (self.elem_1_specialModifier!=null) match(self.elem_1_specialModifier);
		match(self.elem_1_id);
		if (self.elem_1_formalParams!=null) match(self.elem_1_formalParams);
		if (self.elem_1_ebnf!=null) match(self.elem_1_ebnf);
			       } }
    
    
    
    
    @Override protected void action(Element_extendModifier            self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_extendModifier            self) {
	// Extend modifiers go straight to Element, bypassing the modifier phase method that star, plus
	// and optional pass through.
	if (gen) phase(i,gen,descend,(Element)self); }
    
    
    @Override protected void action(Element_overrideModifier            self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_overrideModifier            self) {
	// Override modifiers also go straight to Element.
	if (gen) phase(i,gen,descend,(Element)self); }
    
    
    @Override protected void action(Element_specialModifier            self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_specialModifier            self) {
	// Special modifiers likewise generalize directly to Element.
	if (gen) phase(i,gen,descend,(Element)self); }
    
    
    @Override protected void action(Element_ebnf                         self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_ebnf                         self) {
	// An ebnf node is treated as an atom, so its generalizing chain is ebnf, atom, Element.
	if (gen) phase(i,gen,descend,(Element_atom)self);
			// Its single child is the choice it wraps, matched with no null check.
			if (descend) match(self.elem_1_choice); }
    
    
    @Override protected void action(Element_choice                       self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_choice                       self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// The guarded branch is matched first, then the tail of further alternatives when one
			// exists.
			if (descend) { match(self.elem_1_guarded); 
				if (self.elem_1_choiceTail!=null) match(self.elem_1_choiceTail); } }
    
    
    @Override protected void action(Element_barTail                      self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_barTail                      self) {
	// Bar tails generalize through the choice-tail phase and then match each guarded alternative
	// in order.
	if (gen) phase(i,gen,descend,(Element_choiceTail)self);
			if (descend) for (int j=0, max2=self.elems_1_guarded.length; j<max2 ; j++) match(self.elems_1_guarded[j]); }
    
    
    @Override protected void action(Element_slashTail                    self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_slashTail                    self) {
	if (gen) phase(i,gen,descend,(Element_choiceTail)self);
			// Slash tails do the same as bar tails: each guarded alternative is matched in array
			// order.
			if (descend) for (int j=0, max2=self.elems_1_guarded.length; j<max2 ; j++) match(self.elems_1_guarded[j]); }
    
    
    @Override protected void action(Element_guarded                      self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_guarded                      self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// The first sequence is always matched. The second is matched only when present.
			if (descend) { match(self.elem_1_seq); 
			if (self.elem_2_seq!=null) match(self.elem_2_seq); } }
    
    
    @Override protected void action(Element_seq                          self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_seq                          self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// Matches each particle of the sequence in order.
			if (descend) { for (int j=0, max2=self.elems_1_particle.length; j<max2 ; j++) match(self.elems_1_particle[j]); } }
    
    
    @Override protected void action(Element_particle                     self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_particle                     self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// The atom is matched before its optional repetition modifier.
			if (descend) { match(self.elem_1_atom); 
			if (self.elem_1_modifier!=null) match(self.elem_1_modifier); } }
    
    @Override protected void action(Element_star     self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,     Element_star     self) {
	// Star, plus and optional nodes have no children. Their phase methods only generalize to the
	// modifier level.
	if (gen) phase(i,gen,descend,(Element_modifier    )self); }
    
    
    @Override protected void action(Element_plus     self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,     Element_plus     self) {
	if (gen) phase(i,gen,descend,(Element_modifier    )self); }
    
    @Override protected void action(Element_optional     self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,     Element_optional     self) {
	if (gen) phase(i,gen,descend,(Element_modifier    )self); }
    
    
    @Override protected void action(Element_ref                          self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_ref                          self) {
	if (gen) phase(i,gen,descend,(Element_atom)self);
			// An optional left-recursion marker is matched first, then the symbol, then the
			// optional sub expression.
			if (descend) { if (self.elem_1_leftrec!=null) match(self.elem_1_leftrec); 
			match(self.elem_1_symbol); 
			if (self.elem_1_sub!=null) match(self.elem_1_sub); } }
    
    
    @Override protected void action(Element_sub                          self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_sub                          self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// A sub node's single child is its ebnf, matched with no null check.
			if (descend) match(self.elem_1_ebnf); }
    
    
    @Override protected void action(Element_fail         self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,         Element_fail         self) {
	// Fail nodes are leaf atoms: they generalize through the atom phase and have nothing to
	// descend into.
	if (gen) phase(i,gen,descend,(Element_atom        )self); }
    
    
    @Override protected void action(Element_leftrec                      self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_leftrec                      self) {
	// Left-recursion markers go straight to Element and have no children.
	if (gen) phase(i,gen,descend,(Element)self); }
    
    
    @Override protected void action(Element_symbol                       self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_symbol                       self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// The symbol's id is matched first, then its actual parameters when present.
			if (descend) { match(self.elem_1_id); 
			if (self.elem_1_actualParams!=null) match(self.elem_1_actualParams); } }
    
    
    @Override protected void action(Element_actualParams                 self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_actualParams                 self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// Matches each parameter sequence in order. An empty array matches nothing.
			if (descend) { for (int j=0, max2=self.elems_1_seq.length; j<max2 ; j++) match(self.elems_1_seq[j]); } }
    
    
    @Override protected void action(Element_formalParams                 self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_formalParams                 self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// Matches each formal parameter in declaration order.
			if (descend) { for (int j=0, max2=self.elems_1_formalParam.length; j<max2 ; j++) match(self.elems_1_formalParam[j]); } }
    
    
    @Override protected void action(Element_formalParam                  self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_formalParam                  self) {
	if (gen) phase(i,gen,descend,(Element)self);
			// A formal parameter's id is matched first, then its optional type.
			if (descend) { match(self.elem_1_id); 
			if (self.elem_1_type!=null) match(self.elem_1_type); } }
    
    
    @Override protected void action(Element_type                         self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_type                         self) {
	// A type node both generalizes to simpleType and holds a simpleType child. Generalizing runs
	// only the simpleType phase method for this node, while descending matches the child as a node
	// of its own.
	if (gen) phase(i,gen,descend,(Element_simpleType)self);
			if (descend) match(self.elem_1_simpleType); }
    
    
    @Override protected void action(Element_typeParams                   self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    /**
     * Matches each type argument in order.
     */
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_typeParams                   self) {
	if (gen) phase(i,gen,descend,(Element)self);
			if (descend) { for (int j=0, max2=self.elems_1_type.length; j<max2 ; j++) match(self.elems_1_type[j]); } }
    
    
    @Override protected void action(Element_numberType                   self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_numberType                   self) {
	// Number types are leaves under simpleType.
	if (gen) phase(i,gen,descend,(Element_simpleType)self); }
    
    
    @Override protected void action(Element_ruleType                     self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_ruleType                     self) {
	if (gen) phase(i,gen,descend,(Element_simpleType)self);
			// Rule types match their type parameters only when those exist. Otherwise the descent
			// phase does nothing for them.
			if (descend) if (self.elem_1_typeParams!=null) match(self.elem_1_typeParams); }
    
    
    @Override protected void action(Element_enumType                     self) {
	for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self); }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_enumType                     self) {
	if (gen) phase(i,gen,descend,(Element_simpleType)self);
			// Enum types generalize through simpleType and match the id that names the enum.
			if (descend) match(self.elem_1_id); }
    
    @Override protected void action(Element_id   self) {
        for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self);
    }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_id   self) {
	    if (gen) phase(i,gen,descend,(Element)self);
	            // Ids descend into their content list. The list size is read once per descent, and
	            // each entry is matched in order.
	            if (descend) for (int j=0,max2=self.content.size(); j<max2; j++) match(self.content.get(j));
    }
    
    
    @Override protected void action(Element_number   self) {
        for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,self);
    }
    @SuppressWarnings("unused") protected void  phase(int i,boolean gen,boolean descend,Element_number   self) {
	    // Number nodes generalize as atoms and, like ids, match each entry of their content list
	    // in order.
	    if (gen) phase(i,gen,descend,(Element_atom)self);
	            if (descend) for (int j=0,max2=self.content.size(); j<max2; j++) match(self.content.get(j));
    }
    
    
    @Override protected void action(Element_ruleDef.Choice_1 curr) {
        for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,curr);
     }
    /**
     * This phase ignores both flags. It neither forwards to a more general phase method nor
     * matches anything, so any per-phase work for this node has to come from a subclass override.
     */
    @SuppressWarnings("unused") protected void phase(int i,boolean gen,boolean descend,Element_ruleDef.Choice_1 curr) {
    }
    
    
    @Override protected void action(Element_ruleDef.Choice_1_Alt_1 curr) {
        for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,curr);
     }
    /**
     * This alternative ignores the generalize flag. In the descent phase it matches only its
     * extend modifier, with no null check.
     */
    @SuppressWarnings("unused") protected void phase(int i,boolean gen,boolean descend,Element_ruleDef.Choice_1_Alt_1 curr) {
	        if (descend) { match(curr.elem_1_extendModifier); }
    }
    
    
    
    @Override protected void action(Element_ruleDef.Choice_1_Alt_2 curr) {
        for (int i=0, max=generalize.length; i<max; i++) phase(i,generalize[i],descendAt==i,curr);
     }
    /**
     * Same shape as the first alternative: the generalize flag is ignored, and the descent phase
     * matches only the override modifier.
     */
    @SuppressWarnings("unused") protected void phase(int i,boolean gen,boolean descend,Element_ruleDef.Choice_1_Alt_2 curr) {
	        if (descend) { match(curr.elem_1_overrideModifier); }
    }
}
