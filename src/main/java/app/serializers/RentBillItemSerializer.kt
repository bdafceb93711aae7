/*
 * Reads and writes RentBillItem as an eight-element kotlinx.serialization structure. The six
 * leading elements, case_law through lands, are marked not optional and decoded with primitive
 * String and Int calls, while dead_line and pay_at are optional nullable strings. deserialize
 * reads element indices until DECODE_DONE, stores each in its own local and sets the bit for its
 * index, then passes the mask and eight values to the constructor. serialize leaves field output
 * to `write$Self` between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.RentBillItem

@OptIn(InternalSerializationApi::class)
object RentBillItemSerializer : GeneratedSerializer<RentBillItem> {
    /**
     * Element order sets indices 0 to 7 and with them the mask bits 0x1 to 0x80. Inserting an
     * element shifts every later index, branch and bit.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.model.RentBillItem",
            this,
            8
        ).apply {
            addElement("case_law", false)
            addElement("amount", false)
            addElement("penalty", false)
            addElement("notice_no", false)
            addElement("levy", false)
            addElement("lands", false)
            addElement("dead_line", true)
            addElement("pay_at", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = String.serializer()
        val serializer1 = Int.serializer()
        val serializer2 = Int.serializer()
        val serializer3 = String.serializer()
        val serializer4 = String.serializer()
        val serializer5 = String.serializer()
        val serializer6 = String.serializer()
        val serializer7 = String.serializer()
        // Only the last two entries are nullable, matching the two
        // decodeNullableSerializableElement branches below.
        return arrayOf(
            serializer0, serializer1, serializer2,
            serializer3, serializer4, serializer5,
            serializer6.nullable, serializer7.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RentBillItem {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)

        // The strings start as null and the two Ints as 0. A missing required element keeps its
        // placeholder and leaves its bit clear.
        var caseLaw: String? = null
        var amount: Int = 0
        var penalty: Int = 0
        var noticeNo: String? = null
        var levy: String? = null
        var lands: String? = null
        var deadLine: String? = null
        var payAt: String? = null
        var bitMask0: Int = 0

        // For example, all six required elements plus pay_at give 0x3F or 0x80 = 0xBF (191),
        // leaving deadLine null.
        var isContinue = true
        while (isContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    caseLaw = input.decodeStringElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0x1
                    }
                }

                1 -> {
                    // amount and penalty go through decodeIntElement, so they are held as whole
                    // Int values.
                    amount = input.decodeIntElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0x2
                    }
                }

                2 -> {
                    penalty = input.decodeIntElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0x4
                    }
                }

                3 -> {
                    noticeNo = input.decodeStringElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0x8
                    }
                }

                4 -> {
                    levy = input.decodeStringElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0x10
                    }
                }

                5 -> {
                    lands = input.decodeStringElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0x20
                    }
                }


                6 -> {
                    // dead_line and pay_at accept an explicit null as well as absence. Both cases
                    // end with deadLine or payAt null, and only bit 0x40 or 0x80 tells them apart.
                    deadLine = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        deadLine
                    ).also {
                        bitMask0 = bitMask0 or 0x40
                    }
                }

                7 -> {
                    payAt = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        payAt
                    ).also {
                        bitMask0 = bitMask0 or 0x80
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed after DECODE_DONE; indices above 7 throw UnknownFieldException
        // before this point.
        input.endStructure(descriptor)
        // Arguments follow descriptor order, with the mask first.
        return RentBillItem(
            bitMask0,
            caseLaw,
            amount,
            penalty,
            noticeNo,
            levy,
            lands,
            deadLine,
            payAt,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RentBillItem) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        RentBillItem.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
