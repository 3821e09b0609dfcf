package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;

/** The declaration of an XML namespace: its prefix and URI. */
public class NamespaceDecl implements Formattable {

  protected final String prefix;
  protected final String uri;

  /**
   * Neither value is checked, and both stay fixed after construction.
   */
  public NamespaceDecl(String prefix, String uri) {
    this.prefix = prefix;
    this.uri = uri;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
