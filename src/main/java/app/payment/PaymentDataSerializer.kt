/*
 * Converts PaymentData to and from kotlinx.serialization formats by describing its seven fields in
 * a fixed order. Serializing is delegated to PaymentData's own write function. Deserializing reads
 * elements in whatever order the decoder supplies and records each one seen in a bit mask. The
 * mask and the values then go to a PaymentData constructor that takes the mask first. For every
 * field, the descriptor index, the childSerializers slot and the mask bit must stay the same
 * number.
 */
package app.payment

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PaymentDataSerializer : GeneratedSerializer<PaymentData> {
    /**
     * The boolean marks an element optional, so itemCount, orderPoint and orderCarrierNumber may
     * be absent from the input, while the other four are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData", this, 7).apply {
        addElement("itemName", false)
        addElement("itemCount", true)
        addElement("itemPrice", false)
        addElement("paymentMethod", false)
        addElement("itemType", false)
        addElement("orderPoint", true)
        addElement("orderCarrierNumber", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 3 and 4 (paymentMethod and itemType) are taken from PaymentData's own serializer
        // table through .value; the rest are built-ins, nullable for the last two fields.
        val childSerializers = PaymentData.`$childSerializers`
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            childSerializers[3].value,
            childSerializers[4].value,
            Int.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentData) {
        val output = encoder.beginStructure(descriptor)
        PaymentData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentData {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = PaymentData.`$childSerializers`
        // Bit i is set when element i is decoded. For example, reading only itemName, itemPrice,
        // paymentMethod and itemType gives 1 + 4 + 8 + 16 = 29, with bits 1, 5 and 6 clear for the
        // three optional fields.
        var mask0 = 0
        var itemName: String? = null
        // The mask, not this placeholder 0, records whether itemCount was read.
        var itemCount: Int = 0
        var itemPrice: Int = 0
        var paymentMethod: PaymentMethod? = null
        var itemType: PaymentItemType? = null
        var orderPoint: Int? = null
        var orderCarrierNumber: String? = null
        var running = true

        while (running) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> {
                    itemName = input.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or (1 shl 0)
                }
                1 -> {
                    itemCount = input.decodeIntElement(descriptor, 1)
                    mask0 = mask0 or (1 shl 1)
                }
                2 -> {
                    itemPrice = input.decodeIntElement(descriptor, 2)
                    mask0 = mask0 or (1 shl 2)
                }
                3 -> {
                    // The current value is passed as the previous value, so if the key repeats,
                    // the serializer receives the earlier result.
                    paymentMethod = input.decodeSerializableElement(descriptor, 3, childSerializers[3].value, paymentMethod) as PaymentMethod?
                    mask0 = mask0 or (1 shl 3)
                }
                4 -> {
                    itemType = input.decodeSerializableElement(descriptor, 4, childSerializers[4].value, itemType) as PaymentItemType?
                    mask0 = mask0 or (1 shl 4)
                }
                5 -> {
                    orderPoint = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), orderPoint)
                    mask0 = mask0 or (1 shl 5)
                }
                6 -> {
                    orderCarrierNumber = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), orderCarrierNumber)
                    mask0 = mask0 or (1 shl 6)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Passing mask0 first lets the constructor tell which of the seven values were actually
        // read.
        return PaymentData(mask0, itemName, itemCount, itemPrice, paymentMethod, itemType, orderPoint, orderCarrierNumber, null)
    }
}
