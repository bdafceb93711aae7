/*
 * Maps CommonBillItem, a ten-element structure, to and from encoded form. deserialize loops over
 * the indices the decoder reports, stores each value in a local and sets bit 2^index in a mask,
 * then builds the model from the mask and the locals. serialize opens the structure, lets the
 * model's write$Self emit the fields, and closes it. Element 0 uses the serializer in slot 0 of
 * the model's $childSerializers array, so both childSerializers and deserialize depend on that
 * slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CommonBillItem
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

object CommonBillItemSerializer : GeneratedSerializer<CommonBillItem> {
    /**
     * Elements 0 to 5 are marked required and 6 to 9 optional. The count 10 passed here must equal
     * both the number of addElement calls and the highest index handled in deserialize plus one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CommonBillItem", this, 10).apply {
        addElement("type", isOptional = false)
        addElement("idNumber", isOptional = false)
        addElement("caseLaw", isOptional = false)
        addElement("amount", isOptional = false)
        addElement("noticeNo", isOptional = false)
        addElement("levy", isOptional = false)
        addElement("penalty", isOptional = true)
        addElement("lands", isOptional = true)
        addElement("departmentName", isOptional = true)
        addElement("caseSequence", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must follow the descriptor: type comes from the model's slot 0, read through
        // .value, followed by String and Int serializers for the primitive elements; none of them
        // is wrapped as nullable.
        return arrayOf(
            CommonBillItem.`$childSerializers`[0].value,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(input: Decoder): CommonBillItem {
        val composite = input.beginStructure(descriptor)
        // Read once before the loop, so every element-0 lookup uses the same array.
        val childSerializers = CommonBillItem.`$childSerializers`
        var type: FeeType? = null
        var idNumber: String? = null
        var caseLaw: String? = null
        var amount = 0
        var noticeNo: String? = null
        var levy: String? = null
        // Int elements start at 0 and String ones at null, and they keep those values when the
        // input omits them; only the mask records whether they were actually read.
        var penalty = 0
        var lands: String? = null
        var departmentName: String? = null
        var caseSequence: String? = null
        // bit mask of the elements that were read
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // The cast fixes the element type for decodeSerializableElement. The current
                    // type is passed as the previous value, so a repeated element is decoded with
                    // the earlier result at hand.
                    type = composite.decodeSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<FeeType>, type)
                    seen = seen or 1
                }
                1 -> {
                    idNumber = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    caseLaw = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    amount = composite.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    noticeNo = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    levy = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    penalty = composite.decodeIntElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    lands = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    departmentName = composite.decodeStringElement(descriptor, 8)
                    seen = seen or 256
                }
                9 -> {
                    caseSequence = composite.decodeStringElement(descriptor, 9)
                    seen = seen or 512
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit n is 2^n, so a record holding only the six required elements gives 1+2+4+8+16+32 =
        // 63, and one holding all ten gives 1023.
        return CommonBillItem(seen, type, idNumber, caseLaw, amount, noticeNo, levy, penalty, lands, departmentName, caseSequence, null)
    }

    override fun serialize(output: Encoder, value: CommonBillItem) {
        val composite = output.beginStructure(descriptor)
        // Field output is left to the model, which receives the same descriptor, so its element
        // indices line up with those read above.
        CommonBillItem.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
