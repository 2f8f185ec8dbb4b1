/*
 * Returns the shared CheckoutViewModel.INSTANCE as a Serializer and holds no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class LSerializerProvider {

  @NotNull
  public final Serializer serializer() {
    return CheckoutViewModel.INSTANCE;
  }
}
