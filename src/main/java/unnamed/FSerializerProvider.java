/*
 * Returns the shared DialogHolder.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class FSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return DialogHolder.INSTANCE;
  }
}
