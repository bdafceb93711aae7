/*
 * Converts SendOrderData to and from kotlinx.serialization structures with three elements,
 * order_serial, transaction_serial and url, all marked not optional. The two serials are nullable
 * strings, and url is a plain string decoded with decodeStringElement. deserialize loops over
 * indices until DECODE_DONE, records values and a bit per element, then builds the object from
 * both. serialize delegates to `write$Self` inside one structure.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.SendOrderData

@OptIn(InternalSerializationApi::class)
object SendOrderDataSerializer : GeneratedSerializer<SendOrderData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.model.SendOrderData",
            this,
            3
        ).apply {
            addElement("order_serial", false)
            addElement("transaction_serial", false)
            addElement("url", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = String.serializer()
        val serializer1 = String.serializer()
        val serializer2 = String.serializer()
        // Only url lacks the nullable wrapper, matching its decodeStringElement branch below.
        return arrayOf(serializer0.nullable, serializer1.nullable, serializer2)
    }

    override fun deserialize(decoder: Decoder): SendOrderData {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var orderSerial: String? = null
        var transactionSerial: String? = null
        var url: String? = null
        // Bits 0b1, 0b10 and 0b100 follow indices 0 to 2; for example, input without
        // transaction_serial gives 0b101 (5).
        var bitMask0: Int = 0

        var isContinue = true
        while (isContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    // An explicit null here leaves orderSerial null but still sets bit 0b1, so the
                    // mask, not the value, tells a null apart from an absent key.
                    orderSerial = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        orderSerial
                    ).also {
                        bitMask0 = bitMask0 or 0b1
                    }
                }

                1 -> {
                    transactionSerial = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        transactionSerial
                    ).also {
                        bitMask0 = bitMask0 or 0b10
                    }
                }

                2 -> {
                    // url starts as null and stays null, with bit 0b100 clear, when the element
                    // never appears.
                    url = input.decodeStringElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0b100
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE; indices other than 0 to 2 throw
        // UnknownFieldException first.
        input.endStructure(descriptor)
        return SendOrderData(bitMask0, orderSerial, transactionSerial, url, null)
    }

    override fun serialize(encoder: Encoder, value: SendOrderData) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        SendOrderData.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
