/*
 * Returns LazySerializerHolder.lazySerializer's getValue() cast to Serializer; it calls getValue
 * on every request and caches nothing itself.
 */
package unnamed;

import lazy.LazyValue;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class LazySerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return (Serializer) ((LazyValue) LazySerializerHolder.lazySerializer).getValue();
  }
}
