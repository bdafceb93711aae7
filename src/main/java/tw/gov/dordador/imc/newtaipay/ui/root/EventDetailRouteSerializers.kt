/*
 * Reads and writes RootRoute.EventDetail as a structure with one Int element, id. Decoding loops
 * over reported element indexes, stores id and sets bit 1 in seen when it appears, then builds the
 * route from the mask and the value. Encoding brackets writeSelf with beginStructure and
 * endStructure, which must be called in that order on the same descriptor.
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

object EventDetailRouteSerializers : GeneratedSerializer<RootRoute.EventDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.EventDetail", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.EventDetail {
        var index: Int
        // one bit per element that was read
        var seen = 0
        // 0 is only a placeholder. Missing input gives seen 0 with id 0, so only seen
        // distinguishes an absent id from a real 0.
        var id = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Reading stops at -1, and any index other than 0 raises UnknownFieldException.
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.EventDetail(seen, id, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.EventDetail) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.EventDetail.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
