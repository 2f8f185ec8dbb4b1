/*
 * Lets a ValueEncoder write exactly one value for the field that ProtobufDataEncoder.encodeObject
 * stored here before the call. Each add method rejects a second value using valueEncoded. It then
 * forwards to the encoder with the stored descriptor and skipDefaultValues, so an empty string or
 * false is dropped when that flag is set.
 */
package protobuf;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class ProtobufValueEncoderContext implements ValueEncoderContext {
    public FieldDescriptor fieldDescriptor;
    public final ProtobufDataEncoder encoder;
    public boolean valueEncoded = false;
    public boolean skipDefaultValues = false;

    public ProtobufValueEncoderContext(ProtobufDataEncoder protobufDataEncoder) {
        this.encoder = protobufDataEncoder;
    }

    @Override
    public final ValueEncoderContext addString(String str) throws IOException {
        // Only encodeObject sets valueEncoded back to false, so a second add within one encoder
        // call throws.
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean z = this.skipDefaultValues;
        ProtobufDataEncoder protobufDataEncoder = this.encoder;
        protobufDataEncoder.encodeObject(descriptor, str, z);
        return this;
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean z) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean z2 = this.skipDefaultValues;
        ProtobufDataEncoder protobufDataEncoder = this.encoder;
        protobufDataEncoder.encodeInt(descriptor, z ? 1 : 0, z2);
        return this;
    }
}
