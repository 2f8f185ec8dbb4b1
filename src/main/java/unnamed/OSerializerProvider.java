/*
 * Returns the shared LoadType.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class OSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return LoadType.INSTANCE;
  }
}
