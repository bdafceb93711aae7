/*
 * Maps FineBillItem to and from encoded form. It has six required elements (case_law, amount,
 * notice_no, levy, department_name, case_sequence) and two optional, nullable dates, dead_line and
 * pay_at. deserialize loops over decodeElementIndex, decodes each element with the primitive or
 * nullable call its type needs, and sets one bit per index in seen. The collected values and the
 * mask are passed to the model's constructor. serialize opens the structure, hands element writing
 * to the model, then closes it.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.FineBillItem

object FineBillItemSerializer : GeneratedSerializer<FineBillItem> {
    /**
     * There are eight elements. Indices 6 and 7 are the only ones marked optional, so only they
     * may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.FineBillItem", this, 8).apply {
            addElement("case_law", isOptional = false)
            addElement("amount", isOptional = false)
            addElement("notice_no", isOptional = false)
            addElement("levy", isOptional = false)
            addElement("department_name", isOptional = false)
            addElement("case_sequence", isOptional = false)
            addElement("dead_line", isOptional = true)
            addElement("pay_at", isOptional = true)
        }

    /**
     * The position in this array equals the element index. Only the two optional dates are wrapped
     * with .nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): FineBillItem {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var caseLaw: String? = null
        // amount is a primitive Int, so it starts at 0 and stays 0 if the key never arrives. Bit 1
        // of seen is what shows that it was absent.
        var amount = 0
        var noticeNo: String? = null
        var levy: String? = null
        var departmentName: String? = null
        var caseSequence: String? = null
        var deadLine: String? = null
        var payAt: String? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    caseLaw = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    amount = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    noticeNo = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    levy = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    departmentName = input.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    caseSequence = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    // dead_line may hold an explicit null, and decodeNullableSerializableElement
                    // returns null for it instead of failing.
                    deadLine = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, deadLine)
                    seen = seen or 0x40
                }
                7 -> {
                    payAt = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, payAt)
                    // Bits run from 0x01 through 0x80, one per index. An item with every required
                    // element but neither date ends with seen = 0x3F (63); with both dates it ends
                    // with 0xFF (255).
                    seen = seen or 0x80
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after -1 has ended the loop.
        input.endStructure(descriptor)
        return FineBillItem(seen, caseLaw, amount, noticeNo, levy, departmentName, caseSequence, deadLine, payAt, null)
    }

    override fun serialize(encoder: Encoder, value: FineBillItem) {
        val output = encoder.beginStructure(descriptor)
        FineBillItem.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
