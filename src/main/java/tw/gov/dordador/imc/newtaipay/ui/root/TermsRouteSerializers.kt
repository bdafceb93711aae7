/*
 * Reads and writes RootRoute.Terms as a structure with one TermsType element, type. That element's
 * serializer is entry 0 of the companion's lazyChildSerializers, shared by childSerializers and
 * the decode loop. Decoding records type and a single-bit mask before calling the constructor.
 * Encoding brackets writeSelf with beginStructure and endStructure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.TermsType

object TermsRouteSerializers : GeneratedSerializer<RootRoute.Terms> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.Terms", this, 1).apply {
        addElement("type", false)
    }

    /**
     * This is the same lazy entry used when decoding element 0, so both paths handle type with one
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RootRoute.Terms.lazyChildSerializers[0].value)

    override fun deserialize(decoder: Decoder): RootRoute.Terms {
        var index: Int
        // one bit per element that was read
        var seen = 0
        var type: TermsType? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    // The cast narrows the decoded value to TermsType, and the earlier type is
                    // handed in as the previous value.
                    type = input.decodeSerializableElement(descriptor, 0, RootRoute.Terms.lazyChildSerializers[0].value, type) as TermsType
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A missing type element reaches the constructor as null with seen 0.
        return RootRoute.Terms(seen, type, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.Terms) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.Terms.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
