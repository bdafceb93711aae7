/*
 * Converts PushListRequest, a push-type selector plus the integers show_detail, page and limit, to
 * and from a kotlinx.serialization format. Descriptor element order, childSerializers slots and
 * deserialize branches all run 0 to 3 in the same order. Decoding sets bit 2^index for each
 * element read and passes the mask, the four values and a trailing null to the model constructor.
 * Encoding hands field writing to the model class's write function inside one structure.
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
import tw.gov.dordador.imc.newtaipay.model.PushListRequest
import tw.gov.dordador.imc.newtaipay.model.PushType

object PushListRequestSerializer : GeneratedSerializer<PushListRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.PushListRequest",
        this@PushListRequestSerializer,
        4
    ).apply {
        // type is required, while show_detail, page and limit are optional.
        addElement("type", false)
        addElement("show_detail", true)
        addElement("page", true)
        addElement("limit", true)
    }

    /**
     * Slot 0 is the model class's table entry for the PushType value. The three counters use the
     * plain non-null Int serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = {
        arrayOf(
            PushListRequest.`$childSerializers`[0].value,
            IntSerializer,
            IntSerializer,
            IntSerializer,
        )
    }()

    override fun deserialize(decoder: Decoder): PushListRequest {
        val values = decoder.beginStructure(descriptor)
        var type: PushType? = null
        // Absent counters leave these locals at 0 with their bits clear. For example, input with
        // only type and page yields seen = 1 or 4 = 5.
        var showDetail: Int = 0
        var page: Int = 0
        var limit: Int = 0
        // one bit per element that was read
        var seen: Int = 0
        var flag: Boolean = true
        while (flag) {
            val index: Int = values.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                    continue
                }

                0 -> {
                    // type goes through the model class's slot-0 serializer, cast to PushType,
                    // with the current local passed as the previous value.
                    type = values.decodeSerializableElement(
                        descriptor,
                        0,
                        PushListRequest.`$childSerializers`[0].value as KSerializer<PushType>,
                        type,
                    )
                    seen = (seen or 1)
                }

                1 -> {
                    showDetail = values.decodeIntElement(descriptor, 1)
                    seen = (seen or 2)
                }

                2 -> {
                    page = values.decodeIntElement(descriptor, 2)
                    seen = (seen or 4)
                }

                3 -> {
                    limit = values.decodeIntElement(descriptor, 3)
                    seen = (seen or 8)
                }

                else -> {
                    // Any index other than -1 or 0..3 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        values.endStructure(descriptor)
        // The arguments follow the constructor's order: mask, type, show_detail, page, limit, then
        // a trailing null.
        return PushListRequest(seen, type, showDetail, page, limit, null)
    }

    override fun serialize(encoder: Encoder, value: PushListRequest) {
        val output = encoder.beginStructure(descriptor)
        PushListRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
