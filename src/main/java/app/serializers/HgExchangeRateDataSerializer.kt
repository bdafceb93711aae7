// The plugin's descriptor class, synthetic constructor and write$Self are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData

/**
 * Converts HgExchangeRateData as a structure of six required elements. The first three (id,
 * points, binding_points) are non-null ints read with decodeIntElement. The last three
 * (exchange_process, remain_num, tips) may hold null. deserialize keeps placeholder locals, fills
 * them as indices arrive in any order and sets one bit per index in a six-bit mask. The mask and
 * the values go to the model's mask-taking constructor. serialize delegates element writing to the
 * model's write$Self.
 */
object HgExchangeRateDataSerializer : GeneratedSerializer<HgExchangeRateData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData", this, 6).apply {
        addElement("id", false)
        addElement("points", false)
        addElement("binding_points", false)
        addElement("exchange_process", false)
        addElement("remain_num", false)
        addElement("tips", false)
    }
    /**
     * The nullable wrappers start at slot 3, matching the switch from decodeIntElement to
     * decodeNullableSerializableElement in the branches below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, IntSerializer, IntSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable)
    override fun deserialize(decoder: Decoder): HgExchangeRateData {
        val composite = decoder.beginStructure(descriptor)
        // The zeros for id, points and bindingPoints are only starting values for non-null Ints.
        // Only the matching mask bit shows whether input supplied them.
        var id: Int = 0
        var points: Int = 0
        var bindingPoints: Int = 0
        var exchangeProcess: Int? = null
        var remainNum: Int? = null
        var tips: String? = null
        // All six elements present gives 0x3F (63). If only id and tips appear, the mask is 0x01
        // or 0x20 = 0x21 (33).
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> { id = composite.decodeIntElement(descriptor, 0); bits = bits or 0x01 }
                1 -> { points = composite.decodeIntElement(descriptor, 1); bits = bits or 0x02 }
                2 -> { bindingPoints = composite.decodeIntElement(descriptor, 2); bits = bits or 0x04 }
                // Nullable elements pass their current local as the previous value, so a repeated
                // key is decoded again and the result replaces it.
                3 -> { exchangeProcess = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer, exchangeProcess); bits = bits or 0x08 }
                4 -> { remainNum = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer, remainNum); bits = bits or 0x10 }
                5 -> { tips = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, tips); bits = bits or 0x20 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The argument order matches the element indices, followed by the trailing null for the
        // synthetic constructor's final parameter.
        return HgExchangeRateData(bits, id, points, bindingPoints, exchangeProcess, remainNum, tips, null)
    }
    override fun serialize(encoder: Encoder, value: HgExchangeRateData) {
        val composite = encoder.beginStructure(descriptor)
        HgExchangeRateData.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
