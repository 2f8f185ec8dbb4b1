/*
 * Returns the shared ZipHelper.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return ZipHelper.INSTANCE;
  }
}
