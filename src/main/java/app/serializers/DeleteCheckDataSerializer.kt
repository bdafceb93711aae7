/*
 * Serializes DeleteCheckData with kotlinx.serialization. It has a required boolean
 * is_wallet_password_set and a nullable integer amount. Decoding reads each element the decoder
 * reports, sets a two-bit mask, and builds the model from the mask and both slots. Encoding wraps
 * the model's own write function in a structure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.DeleteCheckData

object DeleteCheckDataSerializer : GeneratedSerializer<DeleteCheckData> {
    /**
     * Both elements are added as non-optional. Amount may still carry an explicit null, because
     * its child serializer is nullable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DeleteCheckData", this, 2).apply {
        addElement("is_wallet_password_set", false)
        addElement("amount", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): DeleteCheckData {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor=descriptor)
        var seenMask: Int
        var keepGoing: Boolean
        var index: Int

        // Field slots — initialized to throwaway values, overwritten on read
        var v0: Boolean = false
        // v0 starts at false and v1 at null, so those values reach the model unchanged for any key
        // the input lacks.
        var v1: Int? = null

        // Decode fields in the order the decoder reports them; -1 ends the structure
        keepGoing = true
        // Example: {"is_wallet_password_set":true,"amount":null} gives v0 true, v1 null and mask
        // 0b11 = 3. With amount left out, the mask is 0b01 = 1 and v1 is still null.
        seenMask = 0b00
        while (keepGoing) {
            when (composite.decodeElementIndex(descriptor=descriptor).also { index = it }) {
                0 -> {
                    // A primitive boolean read, with no nullable path.
                    v0 = composite.decodeBooleanElement(descriptor=descriptor, index=0)
                    seenMask = seenMask or 0b01
                }
                1 -> {
                    // Nullable-aware read, so a JSON null is stored as null and still marks bit 1.
                    v1 = composite.decodeNullableSerializableElement(descriptor=descriptor, index=1, deserializer=Int.serializer(), previousValue=v1)
                    seenMask = seenMask or 0b10
                }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor=descriptor)

        // The mask is what distinguishes an absent amount from an explicit null, since v1 is null
        // either way.
        return DeleteCheckData(seenMask, v0, v1, null)
    }

    override fun serialize(encoder: Encoder, value: DeleteCheckData) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor=descriptor)
        DeleteCheckData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor=descriptor)
    }
}
