/*
 * An object that ProtobufDataEncoder writes as the varint of getSize(), with a size of 0 skipped.
 */
package protobuf;

public interface SizeProvider {

  int getSize();
}
