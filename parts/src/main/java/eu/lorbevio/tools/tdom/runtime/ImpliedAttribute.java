package eu.lorbevio.tools.tdom.runtime;

/**
 * Marker of attribute classes declared #IMPLIED: the attribute may be left out.
 */
public interface ImpliedAttribute
{
}
