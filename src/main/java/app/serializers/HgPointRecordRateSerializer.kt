/*
 * Reads and writes HgPointRecordRate, a pair of required integers, points and exchange_points.
 * deserialize decodes each one with decodeIntElement, ORs bit 1 or bit 2 into seen, and passes the
 * values and the mask to the model's constructor. serialize wraps the model's write method in
 * beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordRate

object HgPointRecordRateSerializer : GeneratedSerializer<HgPointRecordRate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgPointRecordRate", this, 2).apply {
            addElement("points", isOptional = false)
            addElement("exchange_points", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): HgPointRecordRate {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        // Both start at 0, so a missing key yields 0 just as an explicit 0 would. Only seen tells
        // the two cases apart.
        var points = 0
        var exchangePoints = 0
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    points = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    exchangePoints = input.decodeIntElement(descriptor, 1)
                    // Input with both keys, in either order, ends with seen = 1 or 2 = 3. With
                    // only points, seen = 1.
                    seen = seen or 2
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after -1 so the decoder can finish the structure it opened.
        input.endStructure(descriptor)
        return HgPointRecordRate(seen, points, exchangePoints, null)
    }

    override fun serialize(encoder: Encoder, value: HgPointRecordRate) {
        val output = encoder.beginStructure(descriptor)
        HgPointRecordRate.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
