// Plugin-style serializer built on kotlinx.serialization's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.AnnouncementType

/**
 * Decodes and encodes AnnouncementData as a two-element structure. The element indices are fixed
 * by the order of the addElement calls below, and childSerializers and deserialize both use them.
 */
object AnnouncementDataSerializer : GeneratedSerializer<AnnouncementData> {

    /**
     * The element count 2 passed here must equal the number of addElement calls, and false marks
     * both elements as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AnnouncementData", this, 2).apply {
            addElement("type", false)
            addElement("content", false)
        }

    /**
     * The descriptor takes element serializers from this array by position, so slot 0 must stay
     * the serializer used for "type" and slot 1 the one for "content".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AnnouncementData.`$childSerializers`[0].value,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): AnnouncementData {
        // Bit n of seen0 is set when element n is decoded. A payload with only "content" leaves
        // seen0 = 2, and one with both elements gives 3. The mask goes to the AnnouncementData
        // constructor along with whatever fields were read.
        var seen0 = 0
        val resource = descriptor
        val struct = decoder.beginStructure(resource)
        var field0: AnnouncementType? = null
        var field1: String? = null

        loop@ while (true) {
            // -1 ends the loop once the decoder has no more elements, and any other index outside
            // 0..1 throws UnknownFieldException. A repeated key overwrites the field and sets the
            // same bit again.
            when (val index = struct.decodeElementIndex(resource)) {
                -1 -> break@loop
                0 -> { field0 = struct.decodeSerializableElement(resource, 0, AnnouncementData.`$childSerializers`[0].value, field0) as AnnouncementType?; seen0 = seen0 or 1 }
                1 -> { field1 = struct.decodeStringElement(resource, 1); seen0 = seen0 or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(resource)

        return AnnouncementData(
            seen0, field0, field1, null,
        )
    }

    override fun serialize(encoder: Encoder, value: AnnouncementData) {
        val resource = descriptor
        val struct = encoder.beginStructure(resource)
        AnnouncementData.`write$Self$composeApp_PRODRelease`(value, struct, resource)
        struct.endStructure(resource)
    }
}
