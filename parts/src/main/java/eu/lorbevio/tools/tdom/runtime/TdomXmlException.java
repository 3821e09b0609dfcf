package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

/**
 * The XML input is not of the form the document type needs at the SAX level: an expected start
 * tag, end tag or document end is missing.
 */
public class TdomXmlException extends TdomException
{
	private static final long serialVersionUID = 1L;

	public TdomXmlException(@Opt Location<?> location, String message)
	{
		// Carries a location only; no node is known at the SAX level.
		super(location, message);
	}
}
