/*
 * Returns the shared ChatUpdateType.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class OSerializerProvider2 {

  @NotNull
  public final Serializer serializer() {
    return ChatUpdateType.INSTANCE;
  }
}
