/*
 * Returns the shared WSerializer.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class WSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return WSerializer.INSTANCE;
  }
}
