/*
 * Reads and writes CheckMemberData as a two-element structure of email and mobile, both optional
 * and both nullable strings. deserialize loops on decoder indices until DECODE_DONE, records each
 * value and sets a bit for it, then passes the mask with the values to the constructor. serialize
 * wraps `write$Self` in beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.CheckMemberData

@OptIn(InternalSerializationApi::class)
object CheckMemberDataSerializer : GeneratedSerializer<CheckMemberData> {
    /**
     * Index 0 is email and index 1 is mobile; the branches in deserialize and the bits 0b1 and
     * 0b10 depend on this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.model.CheckMemberData",
            this,
            2
        ).apply {
            addElement("email", true)
            addElement("mobile", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = String.serializer()
        val serializer1 = String.serializer()
        // Both entries are nullable, matching the decodeNullableSerializableElement calls below,
        // so an explicit null in input is accepted.
        return arrayOf(serializer0.nullable, serializer1.nullable)
    }

    override fun deserialize(decoder: Decoder): CheckMemberData {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)

        var email: String? = null
        var mobile: String? = null
        // Absent fields leave their bit clear: input with only mobile yields mask 0b10 (2), with
        // email null.
        var bitMask0: Int = 0

        var isContinue = true
        while (isContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    email = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        email
                    ).also {
                        bitMask0 = bitMask0 or 0b1
                    }
                }

                1 -> {
                    mobile = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        mobile
                    ).also {
                        bitMask0 = bitMask0 or 0b10
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // This runs once the loop sees DECODE_DONE, so the structure opened above is closed on
        // success; an unknown index throws before reaching it.
        input.endStructure(descriptor)
        return CheckMemberData(bitMask0, email, mobile, null)
    }

    override fun serialize(encoder: Encoder, value: CheckMemberData) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        CheckMemberData.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
