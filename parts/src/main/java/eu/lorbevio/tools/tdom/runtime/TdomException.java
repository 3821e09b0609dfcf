package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

/**
 * Base of the exceptions a typed document throws when its input does not fit its document type.
 * It carries the location in the input, if known, and the node in whose context it arose. It is
 * a {@link TDOMException}, which the models generated in the older form declare.
 */
public class TdomException extends TDOMException
{
	private static final long serialVersionUID = 1L;

	private @Opt Location<?> location;

	private @Opt TypedNode context;

	public TdomException(@Opt Location<?> location, String message)
	{
		super(message);
		this.location = location;
	}

	/**
	 * @param context the node in whose context the error arose, null if it is not known yet
	 */
	protected TdomException(@Opt TypedNode context, String message)
	{
		super(message);
		// A null context leaves both context and location unset, so an outer handler can fill them
		// in.
		if (context != null)
			setContext(context);
	}

	public @Opt Location<?> getLocation()
	{
		return location;
	}

	public void setLocation(@Opt Location<?> location)
	{
		this.location = location;
	}

	public @Opt TypedNode getContext()
	{
		return context;
	}

	/**
	 * Sets the node in whose context the error arose, unless one is set already: the innermost
	 * context is kept. Where no location is known yet, the node's location is taken.
	 */
	public void setContext(TypedNode context)
	{
		// The first context set is kept. Inner handlers set theirs first as the exception travels
		// outwards.
		if (this.context == null)
			this.context = context;
		// The node's location is taken only if none is known yet; it may itself be null.
		if (location == null)
			location = context.getLocation();
	}

	public void setContextAndLocation(TypedNode context, @Opt Location<?> location)
	{
		setContext(context);
		// The given location is used only if neither the exception nor the context supplied one.
		if (this.location == null)
			this.location = location;
	}

	@Override
	public String getMessage()
	{
		StringBuilder b = new StringBuilder(super.getMessage());
		// Only element contexts are named in the message.
		if (context instanceof TypedElement<?, ?> e)
			b.append(" (in element <").append(e.getName()).append(">)");
		if (location != null)
			b.append(" at ").append(location);
		return b.toString();
	}
}
