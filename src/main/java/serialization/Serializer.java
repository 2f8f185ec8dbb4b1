/*
 * Adds writing an Object to an Encoder on top of Deserializer's read side.
 */
package serialization;

import encoding.Encoder;

public interface Serializer extends Deserializer {
    void serialize(Encoder encoder, Object obj);
}
