/*
 * Declares the contract for a serializer: it exposes a descriptor, writes a value to an encoder
 * and reads one back from a decoder.
 */
package app.serial;

import app.storage.DescriptorRef;
import app.storage.RecordRef;

import descriptors.SerialDescriptor;

public interface Serializer {
    SerialDescriptor getDescriptor();
    void serialize(DescriptorRef encoder, Object value);
    Object deserialize(RecordRef decoder);
}
