package eu.lorbevio.tools.lexic;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

/**
 * A piece of text of some type, with where it stands in its document.
 *
 * @param <D> the type of document identifiers in locations
 * @param <T> the type of token types
 */
public interface Token<D, T>
{
  @Opt
  Location<D> getLocation();

  String getText();

  T getType();

  static <D, T> Token<D, T> of(@Opt Location<D> location, String text, T type)
  {
    return new Token<D, T>()
    {
      @Override
      public Location<D> getLocation()
      {
        return location;
      }

      @Override
      public String getText()
      {
        return text;
      }

      @Override
      public T getType()
      {
        return type;
      }

      // The text alone, so a token printed in a message or joined with others reads as its source
      // text, without type or location.
      @Override
      public String toString()
      {
        return text;
      }
    };
  }
}
