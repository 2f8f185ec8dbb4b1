/*
 * Writes objects in protocol buffer wire format to the stream held in out. encodeObject picks the
 * encoding by the value's type. Strings, byte arrays and nested objects become length-delimited
 * fields (wire type 2), doubles 64-bit fields (1) and floats 32-bit fields (5); other numbers,
 * booleans, enums and sizes become varints (0). Collections repeat the field once per element, and
 * each map entry is written as a nested message through NULL_ENCODER. encodeNested runs an encoder
 * twice: once into a CountingOutputStream to learn the length, then into the real stream. The z
 * flag on each method means skip the default value, that is zero, empty or false.
 */
package protobuf;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoding.BuiltInEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * The properties of these descriptors hold a LoadState, built from 1 for key and 2 for value,
     * under the AttachmentsEditViewModel.class key that getFieldNumber reads.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR = new FieldDescriptor("key", util.ViewBindingInflater.unmodifiable(util.ViewBindingInflater.newSingleEntryMap(AttachmentsEditViewModel.class, new LoadState(1))));
    public static final FieldDescriptor VALUE_DESCRIPTOR = new FieldDescriptor("value", util.ViewBindingInflater.unmodifiable(util.ViewBindingInflater.newSingleEntryMap(AttachmentsEditViewModel.class, new LoadState(2))));
    public static final BuiltInEncoder NULL_ENCODER = new BuiltInEncoder(1);
    /**
     * Not final because encodeNested swaps it for a counter during the measuring pass, so every
     * write has to go through this field and not a saved copy.
     */
    public OutputStream out;
    /**
     * Looked up by exact runtime class via getClass, so a subclass without its own entry falls
     * through to the later checks.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * One context is reused for every value-encoder call; encodeObject resets its flag and sets
     * its descriptor before each use.
     */
    public final ProtobufValueEncoderContext valueEncoderContext = new ProtobufValueEncoderContext(this);

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, ObjectEncoder fallback) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = fallback;
    }

    /**
     * Any descriptor without a LoadState under AttachmentsEditViewModel.class throws
     * EncodingException, so every written field needs that entry.
     */
    public static int getFieldNumber(FieldDescriptor descriptor) {
        AttachmentsEditViewModel attachmentsEditViewModel = (AttachmentsEditViewModel) descriptor.properties.get(AttachmentsEditViewModel.class);
        if (attachmentsEditViewModel != null) {
            return ((LoadState) attachmentsEditViewModel).fieldNumber;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext addObject(FieldDescriptor descriptor, Object obj) throws IOException {
        encodeObject(descriptor, obj, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor descriptor, double d, boolean z) throws IOException {
        // With z set, -0.0 is also skipped, because -0.0 == 0.0 in Java. NaN compares unequal to
        // zero, so it is written.
        if (z && d == 0.0d) {
            return;
        }
        // The tag is the field number shifted left 3 with wire type 1; field 2 gives (2 << 3) | 1
        // = 17. Eight little-endian bytes follow.
        writeVarint32((getFieldNumber(descriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    @Override
    public final ObjectEncoderContext addDouble(FieldDescriptor descriptor, double d) throws IOException {
        encodeDouble(descriptor, d, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int i) throws IOException {
        encodeInt(descriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long j) throws IOException {
        // Zero is always skipped here, while encodeInt skips it only when its flag is true.
        if (j == 0) {
            return this;
        }
        AttachmentsEditViewModel attachmentsEditViewModel = (AttachmentsEditViewModel) descriptor.properties.get(AttachmentsEditViewModel.class);
        if (attachmentsEditViewModel == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((LoadState) attachmentsEditViewModel).fieldNumber << 3);
        // Negative longs take ten bytes, because writeVarint64 shifts zeros in until fewer than
        // eight bits remain.
        writeVarint64(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean z) throws IOException {
        encodeInt(descriptor, z ? 1 : 0, true);
        return this;
    }

    public final void encodeInt(FieldDescriptor descriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        AttachmentsEditViewModel attachmentsEditViewModel = (AttachmentsEditViewModel) descriptor.properties.get(AttachmentsEditViewModel.class);
        if (attachmentsEditViewModel == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((LoadState) attachmentsEditViewModel).fieldNumber << 3);
        // A negative int is written as five bytes, because writeVarint32 uses an unsigned shift
        // over 32 bits.
        writeVarint32(i);
    }

    /**
     * Null is always skipped. With z set, empty strings, empty byte arrays, zero numbers and false
     * are skipped too. Check order matters: Double and Float must come before Number, or they
     * would be truncated to long varints.
     */
    public final void encodeObject(FieldDescriptor descriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            // For field 3 this writes (3 << 3) | 2 = 26, then the UTF-8 byte count, then the
            // bytes. Non-ASCII text makes the byte count larger than length().
            writeVarint32((getFieldNumber(descriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                // Elements are passed with z false, so zero, empty and false elements are still
                // written. Enums and SizeProvider values are the exception, because their branches
                // force skipping of 0.
                encodeObject(descriptor, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                // Each entry becomes its own length-delimited occurrence of this field. Because z
                // is false, an entry that encodes to nothing still writes a tag and a 0 length.
                encodeNested(NULL_ENCODER, descriptor, (Map.Entry) it2.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            encodeDouble(descriptor, ((Double) obj).doubleValue(), z);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (z && floatValue == 0.0f) {
                return;
            }
            writeVarint32((getFieldNumber(descriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (obj instanceof Number) {
            // Any other Number goes out as the varint of longValue(), so fractional types other
            // than Double and Float lose their fraction.
            long longValue = ((Number) obj).longValue();
            if (!z || longValue != 0) {
                AttachmentsEditViewModel attachmentsEditViewModel = (AttachmentsEditViewModel) descriptor.properties.get(AttachmentsEditViewModel.class);
                if (attachmentsEditViewModel == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                writeVarint32(((LoadState) attachmentsEditViewModel).fieldNumber << 3);
                writeVarint64(longValue);
                return;
            }
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt(descriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return;
            }
            writeVarint32((getFieldNumber(descriptor) << 3) | 2);
            writeVarint32(bArr.length);
            this.out.write(bArr);
            return;
        }
        // Registered encoders are consulted only after the built-in types, so an entry for String,
        // Integer or byte[] is never used.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, descriptor, obj, z);
            return;
        }
        Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            ProtobufValueEncoderContext protobufValueEncoderContext = this.valueEncoderContext;
            // Resetting valueEncoded here is what lets the context accept exactly one value for
            // this field.
            protobufValueEncoderContext.valueEncoded = false;
            protobufValueEncoderContext.fieldDescriptor = descriptor;
            protobufValueEncoderContext.skipDefaultValues = z;
            valueEncoder.encode(obj, protobufValueEncoderContext);
            return;
        }
        // SizeProvider sizes and enum ordinals are written with skipping forced on, so a 0 is
        // never written whatever z is. Everything else goes to fallbackEncoder as a nested
        // message.
        if (!(obj instanceof SizeProvider)) {
            if (obj instanceof Enum) {
                encodeInt(descriptor, ((Enum) obj).ordinal(), true);
                return;
            } else {
                encodeNested(this.fallbackEncoder, descriptor, obj, z);
                return;
            }
        }
        encodeInt(descriptor, ((SizeProvider) obj).getSize(), true);
    }

    // Encodes once into a counting stream to learn the length, then writes the length-delimited field
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor descriptor, Object obj, boolean z) throws IOException {
        // The encoder must write identical bytes on both passes, because the first count becomes
        // the length prefix of the second. It is called twice, so any side effect it has happens
        // twice.
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        long j;
        try {
            OutputStream outputStream = this.out;
            // The finally block restores the real stream even if encode throws, so later writes
            // never keep going to the counter.
            this.out = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.out = outputStream;
            }
            j = countingOutputStream.count;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        countingOutputStream.close();
        // With z set, a nested object that writes no bytes is dropped, tag included.
        if (z && j == 0) {
            return;
        }
        writeVarint32((getFieldNumber(descriptor) << 3) | 2);
        writeVarint64(j);
        objectEncoder.encode(obj, this);
    }

    public final void writeVarint32(int i) throws IOException {
        // Writes 7 bits at a time, lowest first, with the high bit set on every byte except the
        // last; 300 becomes 0xAC then 0x02.
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // The same scheme as writeVarint32, on 64 bits; the mask -128 selects every bit above the
        // low seven.
        while (((-128) & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }
}
