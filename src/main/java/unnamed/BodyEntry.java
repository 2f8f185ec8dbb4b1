/*
 * An abstract Parcelable base type whose serialization is tied to BodyEntrySerializer through
 * SerialWith; Companion returns that serializer.
 */
package unnamed;

import android.os.Parcelable;

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer;

import org.jetbrains.annotations.NotNull;

import serialization.SerialWith;

@SerialWith(with = BodyEntrySerializer.class)
public abstract class BodyEntry implements Parcelable {

    @NotNull
    public static final BodyEntryCompanion Companion = new BodyEntryCompanion();
}
