/*
 * Converts IdRequest, which has a single integer element named id, to and from a
 * kotlinx.serialization format. deserialize reads elements until the decoder reports -1 and
 * records in a one-bit mask whether id was seen. It then passes the mask, the id and a trailing
 * null to the model constructor. serialize delegates field writing to the model class's write
 * function, between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.IdRequest

object IdRequestSerializer : GeneratedSerializer<IdRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.IdRequest",
        this@IdRequestSerializer,
        1
    ).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): IdRequest {
        val values = decoder.beginStructure(descriptor)
        var id: Int = 0
        // one bit per element that was read
        var seen: Int = 0
        var flag: Boolean = true
        while (flag) {
            val index: Int = values.decodeElementIndex(descriptor)
            if (index == -1) {
                flag = false
                continue
            }
            if (index == 0) {
                id = values.decodeIntElement(descriptor, 0)
                // With only one element, the mask is simply 1 once id is read. If id is absent,
                // both the mask and id stay 0.
                seen = 1
            } else {
                // Any index other than 0 or -1 ends decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
        values.endStructure(descriptor)
        return IdRequest(seen, id, null)
    }

    override fun serialize(encoder: Encoder, value: IdRequest) {
        val output = encoder.beginStructure(descriptor)
        IdRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
