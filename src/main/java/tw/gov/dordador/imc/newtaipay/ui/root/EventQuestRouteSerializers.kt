/*
 * Reads and writes RootRoute.EventQuest as a structure of three elements: an Int id, an EventType
 * type and a String data. The decode loop accepts elements in whatever order the format reports
 * them and sets one bit per element in seen. It then passes the mask and all three values to the
 * constructor. Encoding delegates field writes to writeSelf inside the opened structure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.ui.event.EventType

object EventQuestRouteSerializers : GeneratedSerializer<RootRoute.EventQuest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.EventQuest", this, 3).apply {
        addElement("id", false)
        addElement("type", false)
        addElement("data", false)
    }

    /**
     * The type serializer comes from entry 1 of the companion's lazyChildSerializers, the same
     * entry used when decoding element 1. This keeps the declared child serializers and the
     * decoding path in agreement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), RootRoute.EventQuest.lazyChildSerializers[1].value, String.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.EventQuest {
        var index: Int
        // one bit per element that was read
        var seen = 0
        var id = 0
        var type: EventType? = null
        var data: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    // Bits are ORed together. For example, reading id and data but not type leaves
                    // seen = 1 or 4 = 5.
                    seen = seen or 1
                }
                1 -> {
                    // The earlier type value is passed as the previous value, and the cast narrows
                    // the decoded result to EventType.
                    type = input.decodeSerializableElement(descriptor, 1, RootRoute.EventQuest.lazyChildSerializers[1].value, type) as EventType
                    seen = seen or 2
                }
                2 -> {
                    data = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements never read stay at 0 or null, and seen tells the constructor which ones were
        // really present.
        return RootRoute.EventQuest(seen, id, type, data, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.EventQuest) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.EventQuest.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
