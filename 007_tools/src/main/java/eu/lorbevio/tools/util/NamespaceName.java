package eu.lorbevio.tools.util;

import java.util.Objects;

/**
 * The name of an XML element or attribute: namespace URI, prefix and local name. Two names are
 * equal when their namespace URIs and local names are; the prefix is only for writing.
 */
public final class NamespaceName
{
  private final String namespaceURI;
  private final String prefix;
  private final String localName;

  /** A name in no namespace. */
  public NamespaceName(String localName)
  {
    this("", "", localName);
  }

  public NamespaceName(String namespaceURI, String prefix, String localName)
  {
    // A null URI or prefix becomes the empty string, so equals and hashCode never meet null, and a
    // null URI equals an empty one.
    this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    this.prefix = prefix == null ? "" : prefix;
    this.localName = Objects.requireNonNull(localName);
  }

  public String getNamespaceURI() { return namespaceURI; }
  public String getPrefix() { return prefix; }
  public String getLocalName() { return localName; }

  /** <code>prefix:localName</code>, or the local name alone where there is no prefix. */
  public String getQName() { return prefix.isEmpty() ? localName : prefix + ":" + localName; }

  private boolean matches(String uri, String local)
  {
    // The prefix takes no part here, so p:a and q:a in the same namespace are equal.
    return namespaceURI.equals(uri == null ? "" : uri) && localName.equals(local);
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof NamespaceName && ((NamespaceName) o).matches(namespaceURI, localName);
  }

  @Override
  public int hashCode() { return namespaceURI.hashCode() * 31 + localName.hashCode(); }

  @Override
  public String toString() { return getQName(); }
}
