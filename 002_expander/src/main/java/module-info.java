/**
 * Declares the expander module, exporting its single package.
 */
module eu.lorbevio.tools.expander
{
  requires eu.lorbevio.tools.annotations;
  exports eu.lorbevio.tools.expander;
}
