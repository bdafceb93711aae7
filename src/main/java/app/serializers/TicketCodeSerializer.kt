/*
 * Reads and writes TicketCode as a two-element kotlinx.serialization structure. type is decoded
 * with the serializer in slot 0 of the model's child-serializer table, and code is a plain string.
 * Both elements are marked not optional and neither is nullable. deserialize reads indices until
 * DECODE_DONE, storing values and a mask bit for each, then calls the constructor; serialize
 * delegates to `write$Self`.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.TicketCode
import tw.gov.dordador.imc.newtaipay.model.TicketCodeType

@OptIn(InternalSerializationApi::class)
object TicketCodeSerializer : GeneratedSerializer<TicketCode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TicketCode", this, 2).apply {
            addElement("type", false)
            addElement("code", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 0 supplies the type serializer as stored, while code uses the fixed String
        // serializer.
        val serializer0 = TicketCode.`$childSerializers`[0].value
        val serializer1 = String.serializer()
        return arrayOf(serializer0, serializer1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TicketCode {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = TicketCode.`$childSerializers`
        var type: TicketCodeType? = null
        var code: String? = null
        // type and code start null; input carrying only code ends with mask 0b10 (2) and type
        // still null.
        var bitMask0: Int = 0

        var isContinue = true
        while (isContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    // The unchecked cast to KSerializer<TicketCodeType> holds only while slot 0
                    // serializes that type. The current value is passed in as the previous value.
                    type = input.decodeSerializableElement(
                        descriptor,
                        index,
                        serializers[index].value as KSerializer<TicketCodeType>,
                        type
                    ).also {
                        bitMask0 = bitMask0 or 0b1
                    }
                }

                1 -> {
                    code = input.decodeStringElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0b10
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // This runs after DECODE_DONE; indices other than 0 and 1 throw UnknownFieldException
        // before it.
        input.endStructure(descriptor)
        return TicketCode(bitMask0, type, code, null)
    }

    override fun serialize(encoder: Encoder, value: TicketCode) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        TicketCode.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
