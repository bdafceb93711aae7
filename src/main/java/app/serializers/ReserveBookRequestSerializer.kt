/*
 * Reads and writes ReserveBookRequest as three elements: pickup_location_id, volume_number and
 * bib_id. Every element is marked non-optional, but only volume_number uses a nullable serializer.
 * deserialize collects the elements in any order, sets a presence bit per element, and passes the
 * bits and values to the model's constructor. serialize brackets the model's write$Self call with
 * beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest

@OptIn(InternalSerializationApi::class)
object ReserveBookRequestSerializer : GeneratedSerializer<ReserveBookRequest> {
    /**
     * All three entries are non-optional. Their order gives pickup_location_id index 0 and bit
     * 0x1, volume_number index 1 and bit 0x2, and bib_id index 2 and bit 0x4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest", this, 3).apply {
            addElement("pickup_location_id", isOptional = false)
            addElement("volume_number", isOptional = false)
            addElement("bib_id", isOptional = false)
        }

    /**
     * Only the middle entry is nullable, matching the nullable decode used for volume_number
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): ReserveBookRequest {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var pickupLocationId: String? = null
        var volumeNumber: String? = null
        var bibId: String? = null
        var reading: Boolean? = true
        // A full request sets all three bits, giving 0x7. A request missing bib_id gives 0x3.
        var seenFields = 0
        while (reading!!) {
            val index: Int = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    pickupLocationId = composite.decodeStringElement(desc, 0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    // volume_number may be sent as null. The variable then stays null but bit 0x2
                    // is still set, which is not the case when the element is missing altogether.
                    volumeNumber = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), volumeNumber)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    // bib_id is read with decodeStringElement, so it takes no previous value and
                    // no null.
                    bibId = composite.decodeStringElement(desc, 2)
                    seenFields = seenFields or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // pickupLocationId and bibId are declared nullable only so they can start unset. The mask
        // tells whether each was filled.
        return ReserveBookRequest(seenFields, pickupLocationId, volumeNumber, bibId, null)
    }

    override fun serialize(encoder: Encoder, value: ReserveBookRequest) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        ReserveBookRequest.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }

}
