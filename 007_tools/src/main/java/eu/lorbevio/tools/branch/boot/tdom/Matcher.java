package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Every term type shares one phase list. With the default (one phase, generalizing, descending at
 * 0), match runs each term's overload chain, then its children.
 */
@SuppressWarnings( {"unchecked", "unused"} )
/**
 * A matcher of multiple phases, each of which is either a generalizing phase (the
 * default) or a non-generalizing phase. For each of the phases, there is a note
 * whether or not the specialized method for that phase should descend into the
 * sub-terms.
 */
public class Matcher extends BaseMatcher {

	/**
	 * Instantiates a matcher.
	 */
	public Matcher () {}

	/*
	 * #################################################################
	 * 
	 * PHASES SETTING (START)
	 * 
	 * #################################################################
	 */

	/**
	 * pos. in 'generalize' of the phase that descends into the sub-terms
	 */
	private int descendAt = 0 ;

	/**
	 * for each phase, whether it is generalizing
	 */
	private boolean[] generalize = { true } ;

	/******************************************************************
	 * This implementation of {@code action} merely calls the phases specified
	 * by {@code setPhases}, in order of declaration, and passes {@code data}.
	 * 
	 */
	protected void action (TypedPCData data) {
		// n is the phase count. The default gives n = 1; setPhases(1, true, false) gives n = 2.
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			// Only index descendAt gets descending = true. setPhases always leaves descendAt a
			// valid index, so exactly one phase per term matches the children, and they are
			// visited once per parent whatever the phase count. For setPhases(1, true, false) the
			// calls are phase(0, true, false, data) then phase(1, false, true, data).
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					data) ;
		}
	}

	/**
	 * Called once per phase; does nothing by default.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			TypedPCData e) {
	}

	/**
	 * Invoke the matcher on a term. All actions are then performed according
	 * to the dispatch pattern.
	 * 
	 * @param e the term to match
	 */
	public void match (Matchable<? super Matcher> e) {
		// The term is told about this matcher and picks the callback itself. A null e throws a
		// NullPointerException here, so every unguarded match(child) below needs that child to be
		// non-null.
		e.identify(this) ;
	}

	/**
	 * 
	 * Set the phases for this matcher.
	 * 
	 * @param descendAt the index of the phase in which the sub-terms are matched;
	 *        must be a valid index into {@code generalize}.
	 * @param generalize for each phase, whether it is generalizing.
	 */
	protected void setPhases (int descendAt,
			boolean... generalize) {
		// fails on a descendAt that is no phase index
		final boolean check = generalize[descendAt] ;
		// The fields are set only after the index check has passed. A bad descendAt therefore
		// leaves the previous phases in force. An empty generalize has no valid index, so the
		// matcher never ends up with zero phases.
		this.descendAt = descendAt ;
		// The copy keeps later writes into the caller's array from changing the phases. A varargs
		// parameter can be handed an existing array.
		this.generalize = generalize.clone() ;
	}

	/*
	 * #################################################################
	 * 
	 * PHASES SETTING (STOP)
	 * 
	 * #################################################################
	 */

	/*
	 * #################################################################
	 * 
	 * CALLBACK METHODS (START)
	 * 
	 * Note: these are the methods to be implemented in extensions of this class.
	 * They are interpreted according to the set 'phases'.
	 * 
	 * #################################################################
	 */

	/******************************************************************
	 * This implementation of {@code action} merely calls the phases specified
	 * by {@code setPhases}, in order of declaration, and passes {@code data}.
	 * 
	 */
	protected void action (Element e) {
		// For this term the same loop runs as for every other type. Each phase index reaches the
		// Element overload of phase in order 0 to n - 1.
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			// This call resolves to phase(int, boolean, boolean, Element), which does nothing.
			// Overriding that overload is the one place to see every term whose forwarding ends at
			// Element.
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase; does nothing by default.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element e) {
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_toplevel e) {
		// Element_toplevel has no sub-terms of its own here. Its phase overload only forwards and
		// never descends.
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_toplevel e) {
		// Forwarding happens before any descent in the overloads below. Callbacks for the cast
		// type therefore run before any child of the term is matched.
		if (generalizing) {
			// The cast picks the overload at compile time. Without it the call would resolve to
			// this same method and recurse until the stack overflows.
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_decl e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_decl e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_choiceTail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_choiceTail e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_alt e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_alt e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_simpleExpr e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_simpleExpr e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_expr e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_expr e) {
		if (generalizing) {
			// Element_expr forwards to Element_simpleExpr, not straight to Element. Expression
			// terms thus pass through the Element_simpleExpr overload as well.
			this.phase(phase, generalizing, descending,
							   (Element_simpleExpr)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_atom e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_atom e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_modifier e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_modifier e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_relOp e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_relOp e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_sumTail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_sumTail e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_simpleType e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_simpleType e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_unit e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_unit e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		// This branch comes after forwarding. With the default phases, an Element_unit gets the
		// Element overload first and only then its children.
		if (descending) {
			// The children are matched in array order. An empty array matches nothing, but the
			// array itself must not be null, since its length is read.
			for (int i = 0 ; i < e.elems_1_toplevel.length ; ++i) {
				// Each child runs through all phases itself, inside the parent's descending phase.
				// Take phases a, b, c with descendAt 1: the parent gets a, then b (its children
				// each get a, b with their own subtree, then c), then the parent gets c. The
				// phases after descendAt thus see a term only after its whole subtree.
				this.match(e.elems_1_toplevel[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_module e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_module e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_toplevel)e) ;
		}
		// The order follows the fields: elem_1_id first, then every decl, then elem_2_id last.
		if (descending) {
			this.match(e.elem_1_id) ;
			for (int i = 0 ; i < e.elems_1_decl.length ; ++i) {
				this.match(e.elems_1_decl[i]) ;
			}
			// elem_2_id may be absent. It is matched only when set, whereas elem_1_id and the decl
			// array must be present.
			if (e.elem_2_id != null) {
				this.match(e.elem_2_id) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_enumDef e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_enumDef e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_decl)e) ;
		}
		// elem_1_id must be set; it is matched before the enum items.
		if (descending) {
			this.match(e.elem_1_id) ;
			// A definition without items still gets its id matched. Only the items are skipped.
			if (e.elem_1_enumItems != null) {
				this.match(e.elem_1_enumItems) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_enumItems e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_enumItems e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		if (descending) {
			// The items are matched in array order, so callbacks see them in the order stored.
			for (int i = 0 ; i < e.elems_1_enumItem.length ; ++i) {
				this.match(e.elems_1_enumItem[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_enumItem e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_enumItem e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		// Only the id below an enum item is matched, and only in the descending phase.
		if (descending) {
			this.match(e.elem_1_id) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_importDecl e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_importDecl e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_decl)e) ;
		}
		// An import declaration has just its id as a sub-term.
		if (descending) {
			this.match(e.elem_1_id) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_startDecl e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_startDecl e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_decl)e) ;
		}
		// The id is always matched; the ebnf body only when set, and always after the id.
		if (descending) {
			this.match(e.elem_1_id) ;
			if (e.elem_1_ebnf != null) {
				this.match(e.elem_1_ebnf) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_tokenDecl e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_tokenDecl e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_decl)e) ;
		}
		if (descending) {
			// Every id of the declaration is matched in array order. An empty array gives no child
			// calls.
			for (int i = 0 ; i < e.elems_1_id.length ; ++i) {
				this.match(e.elems_1_id[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_ruleDef e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_ruleDef e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_decl)e) ;
		}
		// The id is required. Formal parameters and ebnf body are each optional, and when both are
		// present the parameters come first.
		if (descending) {
			this.match(e.elem_1_id) ;
			if (e.elem_1_formalParams != null) {
				this.match(e.elem_1_formalParams) ;
			}
			if (e.elem_1_ebnf != null) {
				this.match(e.elem_1_ebnf) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_ebnf e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_ebnf e) {
		if (generalizing) {
			// Element_ebnf forwards to Element_atom, not to Element. An ebnf term reached through
			// an atom position is therefore handled by the Element_atom overload too.
			this.phase(phase, generalizing, descending,
							   (Element_atom)e) ;
		}
		// The single choice is required here, so a null elem_1_choice fails in match.
		if (descending) {
			this.match(e.elem_1_choice) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_choice e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_choice e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		// The first seq is required; the choice tail is optional and comes after it.
		if (descending) {
			this.match(e.elem_1_seq) ;
			if (e.elem_1_choiceTail != null) {
				this.match(e.elem_1_choiceTail) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_barTail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_barTail e) {
		// Element_barTail and Element_slashTail both forward to Element_choiceTail. Code that
		// needs the difference has to override their own overloads.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_choiceTail)e) ;
		}
		if (descending) {
			// Each alt is matched in order. The alts may be seqs, ifThenElse or switchCase terms,
			// all of which forward to Element_alt.
			for (int i = 0 ; i < e.elems_1_alt.length ; ++i) {
				this.match(e.elems_1_alt[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_slashTail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_slashTail e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_choiceTail)e) ;
		}
		if (descending) {
			for (int i = 0 ; i < e.elems_1_alt.length ; ++i) {
				this.match(e.elems_1_alt[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_ifThenElse e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_ifThenElse e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_alt)e) ;
		}
		// The condition expr is matched before either seq.
		if (descending) {
			this.match(e.elem_1_expr) ;
			// The first seq is required, the second optional.
			this.match(e.elem_1_seq) ;
			if (e.elem_2_seq != null) {
				this.match(e.elem_2_seq) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_switchCase e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_switchCase e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_alt)e) ;
		}
		// The switch expr comes first, then every labelled case in array order, and the default
		// case last.
		if (descending) {
			this.match(e.elem_1_expr) ;
			for (int i = 0 ; i < e.elems_1_labelledCase.length ; ++i) {
				this.match(e.elems_1_labelledCase[i]) ;
			}
			// A switch without a default case ends after its labelled cases.
			if (e.elem_1_defaultCase != null) {
				this.match(e.elem_1_defaultCase) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_labelledCase e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_labelledCase e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		// All exprs of a case are matched before its seq. The seq is required even when the expr
		// array is empty.
		if (descending) {
			for (int i = 0 ; i < e.elems_1_expr.length ; ++i) {
				this.match(e.elems_1_expr[i]) ;
			}
			this.match(e.elem_1_seq) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_defaultCase e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_defaultCase e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		if (descending) {
			// The seq is the only sub-term of a default case and is required.
			this.match(e.elem_1_seq) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_seq e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_seq e) {
		// Element_seq forwards to Element_alt, so a seq placed as an alternative reaches the same
		// callbacks as ifThenElse and switchCase.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_alt)e) ;
		}
		if (descending) {
			// The particles are matched in array order. An empty seq matches nothing below it.
			for (int i = 0 ; i < e.elems_1_particle.length ; ++i) {
				this.match(e.elems_1_particle[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_particle e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_particle e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		if (descending) {
			// The atom is required. The modifier, when present, is matched after the atom it
			// applies to.
			this.match(e.elem_1_atom) ;
			if (e.elem_1_modifier != null) {
				this.match(e.elem_1_modifier) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_star e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_star e) {
		// Element_star has no descending branch. In the descending phase nothing below it is
		// matched, and the same holds for plus and optional.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_modifier)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_plus e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_plus e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_modifier)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_optional e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_optional e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_modifier)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_ref e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_ref e) {
		// Element_ref forwards to Element_atom, like ebnf and fail. The Element_atom overload
		// therefore sees every kind of atom.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_atom)e) ;
		}
		if (descending) {
			// The symbol of a ref is required.
			this.match(e.elem_1_symbol) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_fail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_fail e) {
		// Element_fail has no sub-terms, so only forwarding happens.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_atom)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_rel e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_rel e) {
		// Element_rel forwards to Element_expr, which in turn forwards to Element_simpleExpr.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_expr)e) ;
		}
		// The sum is required; the rel tail is optional and matched after it.
		if (descending) {
			this.match(e.elem_1_sum) ;
			if (e.elem_1_relTail != null) {
				this.match(e.elem_1_relTail) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_relTail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_relTail e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		if (descending) {
			// The operator is matched before the right-hand sum. Both are required.
			this.match(e.elem_1_relOp) ;
			this.match(e.elem_1_sum) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_eqOp e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_eqOp e) {
		// The comparison operator types carry no sub-terms. Each only forwards to Element_relOp,
		// which itself forwards to Element.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_relOp)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_ltOp e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_ltOp e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_relOp)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_gtOp e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_gtOp e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_relOp)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_neqOp e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_neqOp e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_relOp)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_leqOp e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_leqOp e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_relOp)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_geqOp e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_geqOp e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_relOp)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_sum e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_sum e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		// The leading simpleExpr comes first, then each tail in array order, so operands are
		// visited left to right.
		if (descending) {
			this.match(e.elem_1_simpleExpr) ;
			for (int i = 0 ; i < e.elems_1_sumTail.length ; ++i) {
				this.match(e.elems_1_sumTail[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_plusTail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_plusTail e) {
		// Plus and minus tails both forward to Element_sumTail and differ only in the overload
		// they start from.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_sumTail)e) ;
		}
		// Each tail holds exactly one required simpleExpr.
		if (descending) {
			this.match(e.elem_1_simpleExpr) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_minusTail e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_minusTail e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_sumTail)e) ;
		}
		if (descending) {
			this.match(e.elem_1_simpleExpr) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_symbol e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_symbol e) {
		if (generalizing) {
			// Element_symbol forwards to Element_simpleExpr, the same overload that Element_expr
			// and Element_number forward to.
			this.phase(phase, generalizing, descending,
							   (Element_simpleExpr)e) ;
		}
		// The id is required; the actual parameters are optional and follow it.
		if (descending) {
			this.match(e.elem_1_id) ;
			if (e.elem_1_actualParams != null) {
				this.match(e.elem_1_actualParams) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_actualParams e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_actualParams e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		if (descending) {
			// Every expr is matched in array order. An empty parameter list matches nothing.
			for (int i = 0 ; i < e.elems_1_expr.length ; ++i) {
				this.match(e.elems_1_expr[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_formalParams e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_formalParams e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		if (descending) {
			// Every formal parameter is matched in array order.
			for (int i = 0 ; i < e.elems_1_formalParam.length ; ++i) {
				this.match(e.elems_1_formalParam[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_formalParam e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_formalParam e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		if (descending) {
			// The id is required; the type is optional and matched after it.
			this.match(e.elem_1_id) ;
			if (e.elem_1_type != null) {
				this.match(e.elem_1_type) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_type e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_type e) {
		// Forwarding passes this term itself to the Element_simpleType overload. Descending then
		// matches a different object, elem_1_simpleType. One type term can thus reach simpleType
		// callbacks both as itself and through its child.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_simpleType)e) ;
		}
		if (descending) {
			this.match(e.elem_1_simpleType) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_typeParams e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_typeParams e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		// The type parameters are matched in array order.
		if (descending) {
			for (int i = 0 ; i < e.elems_1_type.length ; ++i) {
				this.match(e.elems_1_type[i]) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_numberType e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_numberType e) {
		// Element_numberType has no sub-terms and only forwards.
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_simpleType)e) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_ruleType e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_ruleType e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_simpleType)e) ;
		}
		// A rule type without type parameters has nothing to descend into.
		if (descending) {
			if (e.elem_1_typeParams != null) {
				this.match(e.elem_1_typeParams) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_enumType e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_enumType e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_simpleType)e) ;
		}
		// An enum type's only sub-term is its id, which is required.
		if (descending) {
			this.match(e.elem_1_id) ;
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_id e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_id e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element)e) ;
		}
		// Content is read by index from a list whose size is fetched on each pass. The items are
		// matched in list order.
		if (descending) {
			for (int i = 0 ; i < e.content.size() ; ++i) {
				// Each content item goes back through match and so through all phases in turn.
				this.match(e.content.get(i)) ;
			}
		}
	}

	/******************************************************************
	 * Calls the phases specified by {@code setPhases}, in order of
	 * declaration, and passes {@code e}.
	 */
	protected void action (Element_number e) {
		final int n = this.generalize.length ;

		for (int i = 0 ; i < n ; ++i) {
			this.phase(i,
					this.generalize[i],
					this.descendAt == i,
					e) ;
		}
	}

	/**
	 * Called once per phase. A generalizing phase passes on to the method
	 * of the supertype; the descending phase matches the sub-terms.
	 * 
	 * @param phase the id of the phase, as defined in setPhases.
	 * @param generalizing a note as to whether this phase is generalizing.
	 * @param descending a note as to whether this phase is descending the term.
	 * @param e the term
	 */
	protected void phase (int phase, boolean generalizing, boolean descending,
			Element_number e) {
		if (generalizing) {
			this.phase(phase, generalizing, descending,
							   (Element_simpleExpr)e) ;
		}
		// A number descends into its content items in the same way as an id.
		if (descending) {
			for (int i = 0 ; i < e.content.size() ; ++i) {
				this.match(e.content.get(i)) ;
			}
		}
	}
} // closing Matcher


/* EOF */
