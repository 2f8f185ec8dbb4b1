/*
 * Returns the shared PairSelector.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class TSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return PairSelector.INSTANCE;
  }
}
