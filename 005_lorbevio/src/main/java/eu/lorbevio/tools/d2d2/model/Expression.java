/*
 * Base class for grammar expressions, adding to Expr0's location a canProduceEpsilon flag and two
 * maps, firsts and weakfirsts. Each map goes from a string key to a CheckedCoPair_LR that holds
 * either an Expression or an Integer. Both maps start null and are filled by code outside this
 * class; the descend methods skip a null map and pass only the Expression sides to a MATCH_ONLY_00
 * visitor. Three shared instances, EMPTY, PCDATA and NONE, are created when the class is
 * initialised.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedCoPair_LR;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;

import java.io.Serializable;
import java.util.Map;
import java.util.function.Function;

public class Expression
extends Expr0 
implements Serializable {
	/**
	 * Returns null rather than throwing if cloning is refused.
	 */
	@Override
	public Expression doclone() {
		Expression obj;
		try {
			obj = (Expression)super.clone();
		}
		catch (CloneNotSupportedException _e) {
			obj = null;
		}
		return obj;
	}

	  /**
	   * These singletons are mutable objects with setters, so a property set on one is seen
	   * everywhere it is used. Empty's equals treats every Empty as equal, so EMPTY equals any new
	   * Empty().
	   */
	  public static final Empty EMPTY = new Empty();
	    public static final Pcdata PCDATA = new Pcdata();
	    public static final None NONE = new None();

	@Override
	public Format format() {
			return D2d.toFormat(this);
	}
	/** Initialize fields from another object that need not be a Expression. All properties that the two classes have in common are copied. */
	@Override
	public Expression initFrom(Object obj) {
		// The two maps are shared by reference with the source, not copied.
		if (obj instanceof Expression) {
			Expression other = (Expression)obj;
			this.canProduceEpsilon = other.canProduceEpsilon;
			this.firsts = other.firsts;
			this.weakfirsts = other.weakfirsts;
		}
		super.initFrom(obj);
		return this;
	}

	/** Default Constructor of a {@link Expression} instance. */
	public Expression() {
		super();
	}
	
	/**
	 * Stores the given location through Expr0; the other properties keep their defaults.
	 */
	public Expression(Location<XMLDocumentIdentifier> Location) {
		super(Location);
	}	
	
/* PROPERTY canProduceEpsilon */
	protected boolean canProduceEpsilon = false;

	public boolean get_canProduceEpsilon() {
		return canProduceEpsilon;
	}

	public boolean set_canProduceEpsilon(boolean newval) {
		boolean oldval = canProduceEpsilon;
		canProduceEpsilon = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Expression,Boolean> get_canProduceEpsilon
	= new Function<Expression,Boolean>() {
			public Boolean apply(Expression expr) {
				return expr.get_canProduceEpsilon();
			}
		};

	/* PROPERTY firsts */
	protected CheckedMap_RD<String,CheckedCoPair_LR<Expression,Integer>> firsts = null;

	public CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> get_firsts() {
		return firsts;
	}

	/**
	 * Change detection compares map references, so putting entries into the existing map is not
	 * reported as a change.
	 */
	public boolean set_firsts(CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> newval) {
		CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> oldval = firsts;
		firsts = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Expression,CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>>> get_firsts
	= new Function<Expression,CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>>>() {
			public CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> apply(Expression expr) {
				return expr.get_firsts();
			}
		};

	/* PROPERTY weakfirsts */
	protected CheckedMap_RD<String,CheckedCoPair_LR<Expression,Integer>> weakfirsts = null;

	public CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> get_weakfirsts() {
		return weakfirsts;
	}

	public boolean set_weakfirsts(CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> newval) {
		CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> oldval = weakfirsts;
		weakfirsts = newval;
		return newval != oldval;
	}

/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static
	Function<Expression,CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>>> get_weakfirsts
	=  new Function<Expression,CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>>>() {
			public CheckedMap_RD<String, CheckedCoPair_LR<Expression, Integer>> apply(Expression expr) {
				return expr.get_weakfirsts();
			}
		};

/* Descender Ops */
	@Deprecated
	public void descend_firsts(MATCH_ONLY_00 mop)
	{
		// Entries whose pair holds an Integer are skipped; only Expression values reach mop.match,
		// in the map's iteration order.
		if (firsts!=null) {
			for (Map.Entry<String, CheckedCoPair_LR<Expression,Integer>> entry : firsts.entrySet()) {
				if (entry.getValue().isLeft()) {
					mop.match(entry.getValue().get_left());
				}
			}
		}
	}

	@Deprecated
	public void descend_weakfirsts(MATCH_ONLY_00 mop)
	{
		// Same traversal as descend_firsts, applied to weakfirsts.
		if (weakfirsts!=null) {
			for (Map.Entry<String, CheckedCoPair_LR<Expression,Integer>> entry : weakfirsts.entrySet()) {
				if (entry.getValue().isLeft()) {
					mop.match(entry.getValue().get_left());
				}
			}
		}
	}

}
