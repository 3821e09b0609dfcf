/*
 * Data node that carries a token's optional location, its text and its type, and itself serves as
 * a Token. Text and type must be non-null. The static factories return views that cast the owner
 * Data to Content through asContent, which throws ClassCastException on any other kind of data.
 */
package eu.lorbevio.tools.ramus.runtime2;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.lexic.Token;
import eu.lorbevio.tools.message.Location;

import java.util.Objects;

public class Content<D, T> extends Data implements Token<D, T>
{
  @Opt
  private final Location<D> location;
  private final String      text;
  private final T           type;

  public Content(@Opt Location<D> location, String text, T type)
  {
    this.location = location;
    this.text = Objects.requireNonNull(text, "text");
    this.type = Objects.requireNonNull(type, "type");
  }

  public Content(Token<D, T> token)
  {
    // Copies the three token fields, so the token's text and type must not be null.
    this(token.getLocation(), token.getText(), token.getType());
  }

  @Override
  public String toString() 
  {
    // Prints only the text and leaves out location and type.
    return text;
  }

  @Override
  @Opt
  public Location<D> getLocation()
  {
    return this.location;
  }

  @Override
  public String getText()
  {
    return this.text;
  }

  @Override
  public T getType()
  {
    return this.type;
  }

  
  
  @SuppressWarnings("unchecked")
  public static <D,T>  View<Content<D,T>> viewContent()
  {
    return d->d.asContent();
  }

  public static View<String> viewText()
  {
    return d->d.asContent().getText();
  }

  @SuppressWarnings("unchecked")
  public static <T> View<T> viewType()
  {
    // The cast to T is unchecked, so the caller's T must match the stored token type.
    return d->(T) d.asContent().getType();
  }

}
