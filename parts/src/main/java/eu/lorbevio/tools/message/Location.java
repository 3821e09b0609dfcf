package eu.lorbevio.tools.message;

import eu.lorbevio.tools.annotations.Opt;

import java.util.Objects;
import java.util.function.Function;

/**
 * A region of a source document: the document's identifier and the line and column where the
 * region begins and ends. Lines and columns count from 1; a value of 0 means unknown.
 *
 * @param <D> the type of the document identifier
 */
public class Location<D>
{
  private final @Opt D documentId;
  private final int beginLine, beginColumn, endLine, endColumn;

  public Location(@Opt D documentId, int beginLine, int beginColumn, int endLine, int endColumn)
  {
    this.documentId = documentId;
    this.beginLine = beginLine;
    this.beginColumn = beginColumn;
    this.endLine = endLine;
    this.endColumn = endColumn;
  }

  /** A location of one point. */
  public Location(@Opt D documentId, int line, int column)
  {
    this(documentId, line, column, line, column);
  }

  /** A location that names no document and no place. */
  public static <D> Location<D> noLocation()
  {
    return new Location<D>(null, 0, 0, 0, 0);
  }

  /** The region from the begin of <code>from</code> to the end of <code>to</code>; either may be null. */
  @SuppressWarnings("unchecked")
  public static @Opt <D> Location<D> regionRobust(@Opt Location<? extends D> from, @Opt Location<? extends D> to)
  {
    // Locations are immutable, so one of a subtype of D serves as a Location<D>.
    if (from == null)
      return (Location<D>) to;
    // Reached only with from not null; with both null the result was already to, that is null.
    if (to == null)
      return (Location<D>) from;
    // The document of to is dropped; from 3:5-3:9 and to 7:1-7:4 give 3:5-7:4.
    return new Location<D>(from.documentId, from.beginLine, from.beginColumn, to.endLine, to.endColumn);
  }

  /** The same region, with the document identifier mapped by <code>f</code>. */
  public <E> Location<E> mapDocumentId(Function<? super D, ? extends E> f)
  {
    return new Location<E>(f.apply(documentId), beginLine, beginColumn, endLine, endColumn);
  }

  public @Opt D getDocumentId() { return documentId; }
  public int getBeginLine() { return beginLine; }
  public int getBeginColumn() { return beginColumn; }
  public int getEndLine() { return endLine; }
  public int getEndColumn() { return endColumn; }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof Location))
      return false;
    Location<?> l = (Location<?>) o;
    // The document identifiers are compared by equals, whatever the type parameter of either
    // location.
    return Objects.equals(documentId, l.documentId) && beginLine == l.beginLine
           && beginColumn == l.beginColumn && endLine == l.endLine && endColumn == l.endColumn;
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(documentId, beginLine, beginColumn, endLine, endColumn);
  }

  /** <code>doc:line:column</code>, followed by <code>-line:column</code> where the region is longer. */
  @Override
  public String toString()
  {
    // An XML document shows as its system identifier where it has one, else by its own toString.
    Object doc = documentId instanceof XMLDocumentIdentifier && ((XMLDocumentIdentifier) documentId).getSystemId() != null
                 ? ((XMLDocumentIdentifier) documentId).getSystemId() : documentId;
    String s = (doc == null ? "" : doc + ":") + beginLine + ":" + beginColumn;
    // A point prints as line:column only, so noLocation() prints 0:0.
    if (endLine != beginLine || endColumn != beginColumn)
      s += "-" + endLine + ":" + endColumn;
    return s;
  }
}
