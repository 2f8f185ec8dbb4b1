/*
 * Returns the BodyEntrySerializer singleton, the same one named in BodyEntry's SerialWith
 * annotation.
 */
package unnamed;

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class BodyEntryCompanion {

  @NotNull
  public final Serializer serializer() {
    return BodyEntrySerializer.INSTANCE;
  }
}
