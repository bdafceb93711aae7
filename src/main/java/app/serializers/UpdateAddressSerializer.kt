/*
 * Converts UpdateAddress to and from a three-element structure: region, locality and
 * street_address. Each element is non-optional in the descriptor but uses a nullable String
 * serializer. deserialize collects the elements in any order, records one presence bit per
 * element, and hands the bits and the possibly-null strings to the model's constructor. serialize
 * brackets write$Self with beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.UpdateAddress

@OptIn(InternalSerializationApi::class)
object UpdateAddressSerializer : GeneratedSerializer<UpdateAddress> {
    /**
     * Element positions set indices and bits: region is index 0 and bit 0x1, locality is index 1
     * and bit 0x2, and street_address is index 2 and bit 0x4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.UpdateAddress", this, 3).apply {
            addElement("region", isOptional = false)
            addElement("locality", isOptional = false)
            addElement("street_address", isOptional = false)
        }

    /**
     * All three entries are nullable Strings in descriptor order, so an explicit null is accepted
     * for any of them.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): UpdateAddress {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var region: String? = null
        var locality: String? = null
        var streetAddress: String? = null
        var reading: Boolean? = true
        // For example, a body with only region and street_address yields 0x1 or 0x4 = 0x5. A full
        // body yields 0x7.
        var seenFields = 0
        while (reading!!) {
            // -1 ends the loop. Any index other than 0, 1 or 2 throws UnknownFieldException.
            val index: Int = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // The current value is passed as the previous value, so a repeated key is read
                    // with the earlier string in hand and the later one is kept.
                    region = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), region)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    locality = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), locality)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    streetAddress = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), streetAddress)
                    seenFields = seenFields or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // All three strings may be null. The mask decides whether each null came from the input or
        // from a missing element.
        return UpdateAddress(seenFields, region, locality, streetAddress, null)
    }

    override fun serialize(encoder: Encoder, value: UpdateAddress) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        UpdateAddress.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }

}
