/*
 * Identifies an XML document by an optional public and an optional system identifier, with
 * equality and hashing over both and a total order used by compareTo. Location.toString prints the
 * system identifier of such an identifier where it has one.
 */
package eu.lorbevio.tools.message;

import eu.lorbevio.tools.annotations.Opt;

import java.util.Comparator;
import java.util.Objects;

/** Identifies an XML document by its public and its system identifier; either may be null. */
public class XMLDocumentIdentifier implements Comparable<XMLDocumentIdentifier>
{
  /**
   * Sorts by system identifier first and breaks ties by public identifier, with null before any
   * string in each, so compareTo gives 0 exactly when equals holds.
   */
  private static final Comparator<XMLDocumentIdentifier> ORDER =
    Comparator.comparing(XMLDocumentIdentifier::getSystemId, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
      .thenComparing(XMLDocumentIdentifier::getPublicId, Comparator.nullsFirst(Comparator.<String>naturalOrder()));

  private final @Opt String publicId;
  private final @Opt String systemId;

  public XMLDocumentIdentifier(@Opt String publicId, @Opt String systemId)
  {
    this.publicId = publicId;
    this.systemId = systemId;
  }

  public @Opt String getPublicId() { return publicId; }
  public @Opt String getSystemId() { return systemId; }

  @Override
  public int compareTo(XMLDocumentIdentifier o) { return ORDER.compare(this, o); }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof XMLDocumentIdentifier
           && Objects.equals(publicId, ((XMLDocumentIdentifier) o).publicId)
           && Objects.equals(systemId, ((XMLDocumentIdentifier) o).systemId);
  }

  @Override
  public int hashCode() { return Objects.hash(publicId, systemId); }

  /** The external identifier as a DOCTYPE declaration writes it: PUBLIC "p" "s", or SYSTEM "s". */
  @Override
  public String toString()
  {
    // A public identifier without a system identifier prints as PUBLIC "p" alone, with no second
    // quoted part.
    return publicId != null ? "PUBLIC \"" + publicId + "\"" + (systemId == null ? "" : " \"" + systemId + "\"")
                            : "SYSTEM \"" + systemId + "\"";
  }
}
