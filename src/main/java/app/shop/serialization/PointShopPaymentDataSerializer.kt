/*
 * Reads and writes PointShopPaymentData as a structure of seven indexed elements through a
 * structured Encoder and Decoder. deserialize takes elements in whatever order the decoder yields
 * them, keeps each in a local and records its presence in a bit mask. It then builds the object
 * through a constructor that receives that mask. serialize hands all field writing to the class's
 * own writer between beginStructure and endStructure. Indices 0 to 6 must agree across the
 * descriptor, childSerializers and the decode branches.
 */
package app.shop.serialization

import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import serialization.KSerializer
import app.serial.UnknownFieldException
import serializers.GeneratedSerializer
import app.dispatch3.IntSerializer
import serializers.PluginGeneratedSerialDescriptor
import app.dispatch3.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData
import util.nullable

object PointShopPaymentDataSerializer : GeneratedSerializer<PointShopPaymentData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData",
            PointShopPaymentDataSerializer, 7
    ).apply {
        // Indices follow this order; only orderPoint and orderCarrierNumber are marked optional.
        addElement("itemId", false)
        addElement("itemName", false)
        addElement("itemCount", false)
        addElement("itemPrice", false)
        addElement("paymentMethod", false)
        addElement("orderPoint", true)
        addElement("orderCarrierNumber", true)
    }

    /**
     * Element 4 takes its serializer from the class's own array; the two optional elements use
     * nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(IntSerializer, StringSerializer, IntSerializer, IntSerializer, PointShopPaymentData.`$childSerializers`[4].value, IntSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): PointShopPaymentData {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = PointShopPaymentData.`$childSerializers`
        // Bit i is set when element i is decoded, e.g. the five required elements alone give 0x1F
        // and all seven give 0x7F.
        var bitMask0 = 0
        // Primitives start at 0 and the rest at null until decoded.
        var local0 = 0
        var local1: String? = null
        var local2 = 0
        var local3 = 0
        var local4: PaymentMethod? = null
        var local5: Int? = null
        var local6: String? = null
        loop@ while (true) {
            // -1 ends the structure; an index with no branch throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    local4 = input.decodeSerializableElement(descriptor, 4, childSerializers[4].value as KSerializer<PaymentMethod>, local4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    // An explicit null still sets bit 0x20, marking the element present.
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, local5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
                    bitMask0 = bitMask0 or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask leads the arguments, and a trailing null fills the last constructor parameter.
        return PointShopPaymentData(bitMask0, local0, local1, local2, local3, local4, local5, local6, null)
    }

    override fun serialize(encoder: Encoder, value: PointShopPaymentData) {
        val output = encoder.beginStructure(descriptor)
        // Field output goes to the class's own writer, which receives this descriptor.
        PointShopPaymentData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
