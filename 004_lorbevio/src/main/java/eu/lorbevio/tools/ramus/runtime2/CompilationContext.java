/*
 * Fixes the generic live compilation context's type parameter to this interface.
 */
package eu.lorbevio.tools.ramus.runtime2;

interface CompilationContext extends eu.lorbevio.tools.lljava.live.CompilationContext<CompilationContext>
{
}
