/*
 * Hands out the shared ModelSerializer singleton as the model's TypeSerializer.
 */
package app.continuation;

import org.jetbrains.annotations.NotNull;

import serialization.TypeSerializer;

public final class SerializerHolder {
    @NotNull
    public final TypeSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
