/*
 * Maps BraneViaData to and from a structure keyed carbon, average_carbon and created_at. Decoding
 * loops over whatever element indices the decoder yields, stores each value and sets one mask bit
 * per element, then builds the model from the mask and the values. Encoding opens a structure,
 * lets BraneViaData.write$Self fill it and closes it.
 */
package app.serializers

import app.util.NullableHelper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BraneViaData

/**
 * Serializer for BraneViaData: two non-optional doubles and an optional, nullable created_at.
 */
@OptIn(InternalSerializationApi::class)
class BraneViaDataSerializer : GeneratedSerializer<BraneViaData> {
    /**
     * The index order here (0 carbon, 1 average_carbon, 2 created_at) is what deserialize switches
     * on and what childSerializers must follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BraneViaData", this, 3).apply {
        addElement("carbon", false)
        addElement("average_carbon", false)
        addElement("created_at", true)
    }

    /**
     * Only the created_at entry goes through NullableHelper.nullable, which matches the one
     * element that deserialize reads with decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
        NullableHelper.nullable(String.serializer())
    )

    override fun deserialize(decoder: Decoder): BraneViaData {
        val composite = decoder.beginStructure(descriptor)
        // bit i is set once element i has been decoded
        var flags = 0
        var carbon = 0.0
        var averageCarbon = 0.0
        var createdAt: String? = null
        // Example: carbon and average_carbon without created_at give flags 1 or 2 = 3 and leave
        // createdAt null; all three keys give 7. A double that never arrives stays 0.0.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { carbon = composite.decodeDoubleElement(descriptor, 0); flags = flags or 1 }
                1 -> { averageCarbon = composite.decodeDoubleElement(descriptor, 1); flags = flags or 2 }
                // The current createdAt is passed as the previous value argument. An explicit null
                // here stores null but still sets bit 4.
                2 -> { createdAt = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), createdAt) as String?; flags = flags or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return BraneViaData(
            flags,
            carbon,
            averageCarbon,
            createdAt,
            null
        )
    }

    override fun serialize(encoder: Encoder, data: BraneViaData) {
        val composite = encoder.beginStructure(descriptor)
        BraneViaData.`write$Self`(data, composite, descriptor)
        composite.endStructure(descriptor)
    }

    companion object {
        val instance: BraneViaDataSerializer = BraneViaDataSerializer()
    }
}
