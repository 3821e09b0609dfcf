package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

import java.util.function.Function;

public class Expr0
implements Cloneable, Formattable {
	/**
	 * Expr0 implements Cloneable, so Object.clone does not throw here and the null branch is not
	 * reached for Expr0 itself. The copy is shallow and shares location with the original.
	 */
	public Expr0 doclone() {
		Expr0 obj;
		try {
			obj = (Expr0)super.clone();
		}
		catch (CloneNotSupportedException _e) {
			obj = null;
		}
		return obj;
	}

	@Override
	public Format format() {
			return D2d.toFormat(this);
	}
	/** Initialize fields from another object that need not be a Expr0. All properties that the two classes have in common are copied. */
	public Expr0 initFrom(Object obj) {
		// Only location is copied, and only from another Expr0. Any other object leaves this
		// unchanged.
		if (obj instanceof Expr0) {
			Expr0 other = (Expr0)obj;
			this.location = other.location;
		}
		return this;
	}

	/** Default Constructor of a {@link Expr0} instance. */
	public Expr0() {
		super();
	}
	
	public Expr0(Location<XMLDocumentIdentifier> Location) {
		super();
		this.location = Location;
	}	
	
/* PROPERTY location */
	protected Location<XMLDocumentIdentifier> location = null;
	public Location<XMLDocumentIdentifier> get_location() {
		return location;
	}
	/**
	 * Reference comparison: an equal but distinct Location still counts as a change.
	 */
	public boolean set_location(Location<XMLDocumentIdentifier> newval) {
		Location<XMLDocumentIdentifier> oldval = location;
		location = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static
	Function<Expr0,Location<XMLDocumentIdentifier>> get_location
	=  new Function<Expr0,Location<XMLDocumentIdentifier>>() {
			public Location<XMLDocumentIdentifier> apply(Expr0 expr) {
				return expr.get_location();
			}
		};

}
