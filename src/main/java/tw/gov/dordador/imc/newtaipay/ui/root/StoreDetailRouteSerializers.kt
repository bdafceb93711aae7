/*
 * Reads and writes RootRoute.StoreDetail as a structure holding one Int element, id. The decode
 * loop keeps reading indexes until -1, stores id and marks it seen, then builds the route from the
 * mask and the value. Encoding opens the structure, has writeSelf write the id, and closes it
 * again.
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

object StoreDetailRouteSerializers : GeneratedSerializer<RootRoute.StoreDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.StoreDetail", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.StoreDetail {
        var index: Int
        // one bit per element that was read
        var seen = 0
        // Starting at 0 means an absent id arrives as 0, and only seen = 0 shows that nothing was
        // read.
        var id = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Index 0 is the only valid element; anything else apart from -1 raises
            // UnknownFieldException.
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
        return RootRoute.StoreDetail(seen, id, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.StoreDetail) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.StoreDetail.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
