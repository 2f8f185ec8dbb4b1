/*
 * Read-side contract that builds an Object from a Decoder and exposes a descriptor.
 */
package serialization;

import descriptors.SignUpEmailViewModelAction;
import encoding.Decoder;

public interface Deserializer {
    Object deserialize(Decoder decoder);

    SignUpEmailViewModelAction getDescriptor();
}
