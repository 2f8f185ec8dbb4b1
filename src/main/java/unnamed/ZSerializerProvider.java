/*
 * Returns the shared ItemTypeMarker.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ZSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return ItemTypeMarker.INSTANCE;
  }
}
