/*
 * Serializes and deserializes RootRoute.FeePayment, a ten-element route whose first six elements
 * are required and whose last four are optional. childSerializers lists one serializer per
 * descriptor index, with the FeeType enum serializer taken from slot 0 of the route's table.
 * deserialize reads elements in whatever order the decoder reports them, stores each in a local
 * and sets bit 2^index in seen. It then passes the locals and the mask to the route constructor in
 * descriptor order, and serialize delegates writing to the route's `write$Self` inside one
 * structure.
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
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

public object FeePaymentRouteSerializer : GeneratedSerializer<RootRoute.FeePayment> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.FeePayment",
        this,
        10,
    ).apply {
        addElement("type", isOptional = false)
        addElement("idNumber", isOptional = false)
        addElement("caseLaw", isOptional = false)
        addElement("amount", isOptional = false)
        addElement("noticeNo", isOptional = false)
        addElement("levy", isOptional = false)
        // The required elements occupy indices 0 to 5, so their bits sum to 63. That is the seen
        // value an input with exactly the required set produces.
        addElement("penalty", isOptional = true)
        addElement("lands", isOptional = true)
        addElement("departmentName", isOptional = true)
        addElement("caseSequence", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RootRoute.FeePayment.`$childSerializers`
        // Positions must match the descriptor: Int sits at indices 3 and 6 for amount and penalty,
        // and every other slot after 0 is a String.
        return arrayOf(serializers[0].value, String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): RootRoute.FeePayment {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.FeePayment.`$childSerializers`
        var seen = 0
        var decoding = true
        // amount and penalty start at 0 and keep that value when their element is absent, so the
        // mask, not the number, shows whether they were read.
        var amount: Int = 0
        var penalty: Int = 0
        var idNumber: String? = null
        var caseLaw: String? = null
        var noticeNo: String? = null
        var levy: String? = null
        var lands: String? = null
        var departmentName: String? = null
        var caseSequence: String? = null
        var feeType: FeeType? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    feeType = input.decodeSerializableElement(descriptor, 0, serializers[0].value, feeType) as FeeType?
                    seen = seen or 1
                }
                1 -> {
                    idNumber = input.decodeStringElement(descriptor, 1).also { seen = seen or 2 }
                }
                2 -> {
                    caseLaw = input.decodeStringElement(descriptor, 2).also { seen = seen or 4 }
                }
                3 -> {
                    amount = input.decodeIntElement(descriptor, 3).also { seen = seen or 8 }
                }
                4 -> {
                    noticeNo = input.decodeStringElement(descriptor, 4).also { seen = seen or 16 }
                }
                5 -> {
                    levy = input.decodeStringElement(descriptor, 5).also { seen = seen or 32 }
                }
                6 -> {
                    penalty = input.decodeIntElement(descriptor, 6).also { seen = seen or 64 }
                }
                7 -> {
                    lands = input.decodeStringElement(descriptor, 7).also { seen = seen or 128 }
                }
                8 -> {
                    departmentName = input.decodeStringElement(descriptor, 8).also { seen = seen or 256 }
                }
                9 -> {
                    // The bit value doubles per index, so caseSequence at index 9 is 512 and an
                    // input with every element gives seen 1023.
                    caseSequence = input.decodeStringElement(descriptor, 9).also { seen = seen or 512 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Argument order follows the descriptor, not the order of the local declarations above.
        return RootRoute.FeePayment(
            seen,
            feeType,
            idNumber,
            caseLaw,
            amount,
            noticeNo,
            levy,
            penalty,
            lands,
            departmentName,
            caseSequence,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.FeePayment) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.FeePayment.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
