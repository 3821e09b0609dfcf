package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.message.Location;

/**
 * Abstract syntax fragment, carrying an optional "location" for error
 * messages.
 * <p>
 * As abstract fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 * 
 */
public abstract class Fragment
	implements Cloneable, Formattable
{
	/**
	 * Unlike most fields here, location is optional, and set_location accepts null.
	 */
	protected Location<String>  location = null;

	public Fragment doclone() {
		Fragment result = null;
		// Because Fragment implements Cloneable, super.clone does not throw here; the copy shares
		// location with the original.
		try { result = (Fragment) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public Fragment initFrom(Object source)
	{
		if (source instanceof Fragment) {
			Fragment s = (Fragment) source;
			// The Location object is shared, not copied.
			this.location = s.location;
		}
		return this;
	}
	public Location<String> get_location()
	{
		return this.location;
	}
	public boolean set_location(Location<String> location)
	{
		boolean changed = (location != this.location);
		this.location = location;
		return changed;
	}
}
