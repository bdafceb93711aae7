/*
 * Handles DonateUnitListRequest, whose only element is the required string condition. deserialize
 * reads condition directly with decodeStringElement, records its presence in seen and passes both
 * to the model's constructor. serialize wraps the model's own element writer in beginStructure and
 * endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListRequest

object DonateUnitListRequestSerializer : GeneratedSerializer<DonateUnitListRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DonateUnitListRequest", this, 1).apply {
            addElement("condition", isOptional = false)
        }

    /**
     * One entry, matching element 0 in the descriptor. condition is not nullable, so the plain
     * StringSerializer is listed.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): DonateUnitListRequest {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var condition: String? = null
        while (loop) {
            // Any index other than 0 or -1 cannot belong to this one-element descriptor and is
            // rejected with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    condition = input.decodeStringElement(descriptor, 0)
                    // There is only one bit, so assignment is the same as OR. If condition is
                    // missing, seen stays 0 and condition stays null.
                    seen = 1
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return DonateUnitListRequest(seen, condition, null)
    }

    override fun serialize(encoder: Encoder, value: DonateUnitListRequest) {
        val output = encoder.beginStructure(descriptor)
        DonateUnitListRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
