/*
 * Reads and writes ReservationInfo as four required elements: a string id, an integer
 * reserve_priority, and the strings pickup_location_name and reserved_date. Element indices come
 * from addElement order and must match both the childSerializers array and the when branches in
 * deserialize.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ReservationInfo

@OptIn(InternalSerializationApi::class)
object ReservationInfoSerializer : GeneratedSerializer<ReservationInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.ReservationInfo", this, 4
    ).apply {
        addElement("id", isOptional = false)
        addElement("reserve_priority", isOptional = false)
        addElement("pickup_location_name", isOptional = false)
        // reserved_date is read as a plain string; this serializer does no date parsing.
        addElement("reserved_date", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Int.serializer(), String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): ReservationInfo {
        val s = decoder.beginStructure(descriptor)
        // Bits 0x1, 0x2, 0x4 and 0x8 mark indices 0 to 3. A record lacking pickup_location_name
        // gives 0x1 or 0x2 or 0x8 = 0xB.
        var seen = 0
        var id = null as String?
        var reservePriority = 0
        var pickupLocationName = null as String?
        var reservedDate = null as String?
        loop@ while (true) {
            // Elements may arrive in any order. The loop ends at DECODE_DONE and rejects unknown
            // indices with UnknownFieldException.
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> { id = s.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { reservePriority = s.decodeIntElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { pickupLocationName = s.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { reservedDate = s.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return ReservationInfo(seen, id, reservePriority, pickupLocationName, reservedDate, null)
    }

    override fun serialize(encoder: Encoder, value: ReservationInfo) {
        val out = encoder.beginStructure(descriptor)
        // Writing is delegated to the model's method, which receives this descriptor so its
        // indices line up with the ones above.
        ReservationInfo.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
