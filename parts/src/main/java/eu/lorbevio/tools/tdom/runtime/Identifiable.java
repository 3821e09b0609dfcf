package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

/**
 * An element with an attribute of type ID.
 */
public interface Identifiable
{
	/**
	 * @return the value of the ID attribute, null if it is not specified
	 */
	@Opt
	String getId();

	/**
	 * @return the ID attribute itself (its unspecified instance if it is not set)
	 */
	IdAttribute getIdAttribute();
}
