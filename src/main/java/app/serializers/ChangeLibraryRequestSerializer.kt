/*
 * Serializes ChangeLibraryRequest with kotlinx.serialization. Its one required element is
 * pickup_location_id, a string. Decoding reads that element into a slot, records it in a one-bit
 * mask and builds the model. Encoding wraps the model's own write function in a structure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest

object ChangeLibraryRequestSerializer : GeneratedSerializer<ChangeLibraryRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest", this, 1).apply {
        addElement("pickup_location_id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ChangeLibraryRequest {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: String? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // The mask ends as 1 when pickup_location_id was read. An empty object leaves it at 0, and
        // v0 still null.
        seenMask = 0b0
        while (keepGoing) {
            // Only 0 and DECODE_DONE are accepted here. Any other index throws
            // UnknownFieldException.
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    // The key is read through the plain string call, not the nullable-aware one
                    // used for nullable fields in the other serializers.
                    v0 = composite.decodeStringElement(descriptor=descriptor, index=0)
                    seenMask = seenMask or 0b1
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        // This is called only after DECODE_DONE, so the decoder finishes the object before the
        // model is built.
        composite.endStructure(descriptor=descriptor)

        return ChangeLibraryRequest(seenMask, v0, null)
    }

    override fun serialize(encoder: Encoder, value: ChangeLibraryRequest) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        ChangeLibraryRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
