/*
 * Holds a possibly absent Data part and builds views over it: each view reads its owner as an
 * option, applies the given view to the content when present, and otherwise falls back.
 */
package eu.lorbevio.tools.ramus.runtime2;

import eu.lorbevio.tools.annotations.Opt;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * Data of an optional part: present or absent.
 */
public class Option extends Data
{
  @Opt
  private final Data content;

  public Option(@Opt Data content)
  {
    this.content = content;
  }

  public Optional<Data> getContent()
  {
    return Optional.ofNullable(content);
  }

  public static <A> Data.View<A> viewOrElse(Data.View<A> view, A absentValue)
  {
    // The absent value is fixed when the view is built, so absent owners all share it.
    return owner -> owner.asOption().getContent().map(view::view).orElse(absentValue);
  }

  public static <A> Data.View<A> viewOrElse(Data.View<A> view, Supplier<? extends A> absentValueProvider)
  {
    return owner -> {
      Optional<Data> content = owner.asOption().getContent();
      // The supplier runs only when content is absent, once per call.
      return content.isPresent() ? view.view(content.get()) : absentValueProvider.get();
    };
  }

  public static <A> Data.View<Optional<A>> viewOptional(Data.View<A> view)
  {
    return owner -> owner.asOption().getContent().map(view::view);
  }
}
