/*
 * Reads and writes RootRoute.EventSuccess as a structure of an EventType type and an EventPrize
 * data. type is decoded with entry 0 of the companion's lazyChildSerializers and data with
 * EventPrizeSerializer, and each sets its own bit in seen. The mask and both values then go to the
 * constructor. Encoding runs writeSelf between beginStructure and endStructure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import app.serializers.EventPrizeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.ui.event.EventType

object EventSuccessRouteSerializers : GeneratedSerializer<RootRoute.EventSuccess> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.EventSuccess", this, 2).apply {
        addElement("type", false)
        addElement("data", false)
    }

    /**
     * Child serializers are listed in element order: index 0 is type, and index 1 uses
     * EventPrizeSerializer for data.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RootRoute.EventSuccess.lazyChildSerializers[0].value, EventPrizeSerializer)

    override fun deserialize(decoder: Decoder): RootRoute.EventSuccess {
        var index: Int
        // one bit per element that was read
        var seen = 0
        var type: EventType? = null
        var data: EventPrize? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    // The cast narrows the decoded value to EventType, and the previous type is
                    // handed in as the prior value.
                    type = input.decodeSerializableElement(descriptor, 0, RootRoute.EventSuccess.lazyChildSerializers[0].value, type) as EventType
                    seen = seen or 1
                }
                1 -> {
                    data = input.decodeSerializableElement(descriptor, 1, EventPrizeSerializer, data)
                    // For example, input holding only data gives seen = 2 and passes type as null.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.EventSuccess(seen, type, data, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.EventSuccess) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.EventSuccess.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
