package eu.lorbevio.tools.tdom.runtime;

/**
 * One value of an enumerated attribute type; the generated Value enums implement it.
 */
public interface EnumerationValue
{
	/** The value as it stands in XML. */
	String getStringValue();
}
