/*
 * Handles RootRoute.VoucherDetail, which pairs an Int id with a VoucherType. The descriptor puts
 * id at index 0 and type at index 1. childSerializers mirrors that with Int.serializer() and the
 * enum serializer from slot 1 of the route's `$childSerializers`. deserialize reads whichever
 * elements arrive, tracks them in seen and passes both to the route constructor, and serialize
 * delegates to `write$Self`.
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
import tw.gov.dordador.imc.newtaipay.model.VoucherType

public object VoucherDetailRouteSerializer : GeneratedSerializer<RootRoute.VoucherDetail> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.VoucherDetail",
        this,
        2,
    ).apply {
        addElement("id", isOptional = false)
        addElement("type", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RootRoute.VoucherDetail.`$childSerializers`
        return arrayOf(Int.serializer(), serializers[1].value)
    }

    override fun deserialize(decoder: Decoder): RootRoute.VoucherDetail {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.VoucherDetail.`$childSerializers`
        var seen = 0
        var decoding = true
        var voucherType: VoucherType? = null
        // Starts at 0 and stays 0 if "id" is missing, so a real id of 0 and an absent one differ
        // only in bit 1 of seen.
        var id: Int = 0
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    id = input.decodeIntElement(descriptor, 0).also { seen = seen or 1 }
                }
                1 -> {
                    // Bit 2 marks the voucher type as read. With both elements present, seen is 3.
                    voucherType = input.decodeSerializableElement(descriptor, 1, serializers[1].value, voucherType) as VoucherType?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.VoucherDetail(
            seen,
            id,
            voucherType,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.VoucherDetail) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.VoucherDetail.`write$Self`(value, output, descriptor)
        // endStructure must follow the `write$Self` call so the encoder closes the structure
        // opened above.
        output.endStructure(descriptor)
    }
}
