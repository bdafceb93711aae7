/*
 * Converts RootRoute.PointShopPayment to and from a serialized structure whose single required
 * element, "paymentData", is a PointShopPaymentData handled by PointShopPaymentDataSerializer. The
 * same serializer object appears both in childSerializers and in the decode call, so the two must
 * stay in step. Decoding nests that serializer's structure inside this one, records presence in a
 * one-bit flag and hands flag and value to the route's constructor. Encoding delegates to the
 * route's own writer between beginStructure and endStructure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.shop.serialization.PointShopPaymentDataSerializer
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData

object PointShopPaymentSerializer :
    GeneratedSerializer<RootRoute.PointShopPayment> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.PointShopPayment",
            this,
            1
        ).apply { addElement("paymentData", isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PointShopPaymentDataSerializer
    )

    override fun deserialize(decoder: Decoder): RootRoute.PointShopPayment = with(decoder) {
        val struct = beginStructure(descriptor)
        var index: Int
        var seen = 0
        var next: Any? = null

        while (true) {
            index = struct.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break
                0 -> {
                    // The nested object is decoded as its own structure. The value so far, null
                    // the first time, is passed as the previous value.
                    next = struct.decodeSerializableElement(
                        descriptor, 0, PointShopPaymentDataSerializer, next as PointShopPaymentData?
                    )
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        struct.endStructure(descriptor)
        // The cast is unchecked. next is null when "paymentData" never arrived, and seen = 0
        // records that.
        RootRoute.PointShopPayment(
            seen,
            next as PointShopPaymentData?,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.PointShopPayment): Unit =
        with(encoder) {
            val output = beginStructure(descriptor)
            RootRoute.PointShopPayment.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
}
