/*
 * Returns the shared Moshi.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class HSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return Moshi.INSTANCE;
  }
}
