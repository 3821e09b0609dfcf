package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/**
 * Abstract base with no fields of its own. Cloning and initFrom behave exactly as in Expression,
 * but return GrMult.
 */
public abstract class GrMult
extends Expression {
	@Override
	public GrMult doclone() {
		GrMult obj;
		try {
			obj = (GrMult)super.clone();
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
	/** Initialize fields from another object that need not be a GrMult. All properties that the two classes have in common are copied. */
	@Override
	public GrMult initFrom(Object obj) {
		// There is nothing to copy at this level, so everything comes from Expression and Expr0.
		super.initFrom(obj);
		return this;
	}

	/** Default Constructor of a {@link GrMult} instance. */
	public GrMult() {
		super();
	}
	
	public GrMult(Location<XMLDocumentIdentifier> Location) {
		super(Location);
	}	
	
}
