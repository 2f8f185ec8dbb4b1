/*
 * Returns the shared OnEditClickListener.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class JSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return OnEditClickListener.INSTANCE;
  }
}
