// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.ExpiringPointData

/**
 * Converts ExpiringPointData to and from kotlinx.serialization formats as two not-optional
 * elements, an Int amount and a string expired_date. deserialize reads them in any order into
 * locals with a presence bitmask and builds the model. serialize delegates the writing to the
 * model's write function.
 */
@OptIn(InternalSerializationApi::class)
object ExpiringPointDataSerializer : GeneratedSerializer<ExpiringPointData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ExpiringPointData", this, 2).also {
        it.addElement("amount", false)
        it.addElement("expired_date", false)
    }

    /**
     * Order matches the descriptor: IntSerializer for index 0 and StringSerializer for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        IntSerializer,
        StringSerializer,
    )

    /**
     * amount starts at 0 and expired_date at null. Both are read with primitive calls that have no
     * null path.
     */
    override fun deserialize(decoder: Decoder): ExpiringPointData = decoder.beginStructure(descriptor).run {
        var `-amount` : kotlin.Int = 0
        var `-expiredDate` : kotlin.String? = null
        // With both elements present the mask is 0x1 | 0x2 = 0x3; with only amount it is 0x1.
        var flags : Int = 0
        var loop = true
        while (loop) {
            // -1 ends the loop, and any index above 1 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    `-amount` = decodeIntElement(descriptor, 0)
                    flags = flags or 0x1
                }
                1 -> {
                    `-expiredDate` = decodeStringElement(descriptor, 1)
                    flags = flags or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // The mask comes first, then the values, then null for the constructor's final parameter.
        return@run ExpiringPointData(
            flags,
            `-amount`,
            `-expiredDate`,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: ExpiringPointData) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits the elements inside the structure opened here.
            ExpiringPointData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

}
