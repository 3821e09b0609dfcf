/**
 * The markers, the error type and the project information that the other modules use.
 */
module eu.lorbevio.tools.annotations
{
  // The only package exported, which holds all the public types of this module.
  exports eu.lorbevio.tools.annotations;
}
