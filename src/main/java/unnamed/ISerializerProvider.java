/*
 * Returns the shared ISerializer.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ISerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return ISerializer.INSTANCE;
  }
}
