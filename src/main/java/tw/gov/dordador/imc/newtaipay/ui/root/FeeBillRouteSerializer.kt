/*
 * Maps RootRoute.FeeBill to and from serialized form with three required elements: a String
 * idNumber, a FeeType and a Boolean isPaid. The descriptor order 0, 1, 2 drives the index switch
 * in deserialize and the serializer list in childSerializers. Each decoded element sets its own
 * bit in seen before everything is passed to the route constructor. serialize wraps the route's
 * `write$Self` in a begin/end structure pair.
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
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

public object FeeBillRouteSerializer : GeneratedSerializer<RootRoute.FeeBill> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.FeeBill",
        this,
        3,
    ).apply {
        addElement("idNumber", isOptional = false)
        addElement("type", isOptional = false)
        addElement("isPaid", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RootRoute.FeeBill.`$childSerializers`
        // Only the enum entry comes from the route's table, at index 1, matching the descriptor.
        // The String and Boolean use built-in serializers.
        return arrayOf(String.serializer(), serializers[1].value, Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): RootRoute.FeeBill {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.FeeBill.`$childSerializers`
        var seen = 0
        var decoding = true
        // Placeholder until element 2 arrives. If it never does, false reaches the constructor
        // with bit 4 clear in seen.
        var isPaid = false
        var idNumber: String? = null
        var feeType: FeeType? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    idNumber = input.decodeStringElement(descriptor, 0).also { seen = seen or 1 }
                }
                1 -> {
                    feeType = input.decodeSerializableElement(descriptor, 1, serializers[1].value, feeType) as FeeType?
                    seen = seen or 2
                }
                2 -> {
                    // Bits are 1, 2 and 4 by index, so a complete input yields seen 7 and one
                    // lacking isPaid yields 3.
                    isPaid = input.decodeBooleanElement(descriptor, 2).also { seen = seen or 4 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.FeeBill(
            seen,
            idNumber,
            feeType,
            isPaid,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.FeeBill) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.FeeBill.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
