/*
 * Returns LazyTSerializerHolder.lazySerializer's getValue() cast to Serializer; it calls getValue
 * on every request and caches nothing itself.
 */
package unnamed;

import lazy.LazyValue;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class LazyTSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return (Serializer) ((LazyValue) LazyTSerializerHolder.lazySerializer).getValue();
  }
}
