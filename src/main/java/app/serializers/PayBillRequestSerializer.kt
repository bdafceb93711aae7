/*
 * Converts a bill-payment request of 18 elements to and from kotlinx.serialization formats: type
 * and notice strings, integer points and amounts, nullable case details, and two trailing strings.
 * serialize lets the model's writeSelf emit the fields between beginStructure and endStructure.
 * deserialize reads elements by index until -1, using a primitive read for non-null slots and
 * nullable decoding for nullable ones, and records each arrival as one bit of an 18-bit mask. The
 * descriptor order, the childSerializers array and the when branches share indexes 0 to 17, so a
 * field's position must change in all three together.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object PayBillRequestSerializer : GeneratedSerializer<PayBillRequest> {
    /**
     * All 18 elements are marked optional in the descriptor, including those whose serializer is
     * non-null; the count 18 must equal the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PayBillRequest", PayBillRequestSerializer, 18).apply {
        addElement("type", isOptional = true)
        addElement("notice_no", isOptional = true)
        addElement("use_points", isOptional = true)
        addElement("payment_amount", isOptional = true)
        addElement("total_amount", isOptional = true)
        addElement("identify", isOptional = true)
        addElement("car_no", isOptional = true)
        addElement("car_type", isOptional = true)
        addElement("order_no", isOptional = true)
        addElement("park_date", isOptional = true)
        addElement("case_law", isOptional = true)
        addElement("penalty", isOptional = true)
        addElement("levy", isOptional = true)
        addElement("lands", isOptional = true)
        addElement("department_name", isOptional = true)
        addElement("case_sequence", isOptional = true)
        addElement("uuid", isOptional = true)
        addElement("verify_pass", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions: 0 and 1 are String, 2 to 4 are Int, 5 to 15 are nullable with 11 (penalty)
        // the only nullable Int, and 16 and 17 are String; each entry must keep the index of its
        // descriptor element.
        return arrayOf(String.serializer(), String.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: PayBillRequest) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        PayBillRequest.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): PayBillRequest {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        // Bits run from 1 shl 0 to 1 shl 17; every element present gives 2^18 - 1 = 262143, and a
        // payload with only type and uuid gives 1 + 65536 = 65537.
        var bits = 0
        var type: String? = null
        var notice_no: String? = null
        // use_points, payment_amount and total_amount are primitives with placeholder 0, so only
        // bits 2 to 4 tell an absent value from a sent 0.
        var use_points: Int = 0
        var payment_amount: Int = 0
        var total_amount: Int = 0
        var identify: String? = null
        var car_no: String? = null
        var car_type: String? = null
        var order_no: String? = null
        var park_date: String? = null
        var case_law: String? = null
        var penalty: Int? = null
        var levy: String? = null
        var lands: String? = null
        var department_name: String? = null
        var case_sequence: String? = null
        var uuid: String? = null
        var verify_pass: String? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                // Slots with non-null String serializers are read with decodeStringElement; the
                // local is nullable only so that it stays null when the element is absent.
                0 -> { type = input.decodeStringElement(d, 0); bits = bits or (1 shl 0) }
                1 -> { notice_no = input.decodeStringElement(d, 1); bits = bits or (1 shl 1) }
                2 -> { use_points = input.decodeIntElement(d, 2); bits = bits or (1 shl 2) }
                3 -> { payment_amount = input.decodeIntElement(d, 3); bits = bits or (1 shl 3) }
                4 -> { total_amount = input.decodeIntElement(d, 4); bits = bits or (1 shl 4) }
                // Nullable slots go through decodeNullableSerializableElement with the current
                // value as the previous value, so an explicit null is stored and still sets the
                // element's bit.
                5 -> { identify = input.decodeNullableSerializableElement(d, 5, String.serializer(), identify) as String?; bits = bits or (1 shl 5) }
                6 -> { car_no = input.decodeNullableSerializableElement(d, 6, String.serializer(), car_no) as String?; bits = bits or (1 shl 6) }
                7 -> { car_type = input.decodeNullableSerializableElement(d, 7, String.serializer(), car_type) as String?; bits = bits or (1 shl 7) }
                8 -> { order_no = input.decodeNullableSerializableElement(d, 8, String.serializer(), order_no) as String?; bits = bits or (1 shl 8) }
                9 -> { park_date = input.decodeNullableSerializableElement(d, 9, String.serializer(), park_date) as String?; bits = bits or (1 shl 9) }
                10 -> { case_law = input.decodeNullableSerializableElement(d, 10, String.serializer(), case_law) as String?; bits = bits or (1 shl 10) }
                // penalty is the one nullable Int; unlike use_points and the amounts, it can
                // arrive as null and has no 0 placeholder.
                11 -> { penalty = input.decodeNullableSerializableElement(d, 11, Int.serializer(), penalty) as Int?; bits = bits or (1 shl 11) }
                12 -> { levy = input.decodeNullableSerializableElement(d, 12, String.serializer(), levy) as String?; bits = bits or (1 shl 12) }
                13 -> { lands = input.decodeNullableSerializableElement(d, 13, String.serializer(), lands) as String?; bits = bits or (1 shl 13) }
                14 -> { department_name = input.decodeNullableSerializableElement(d, 14, String.serializer(), department_name) as String?; bits = bits or (1 shl 14) }
                15 -> { case_sequence = input.decodeNullableSerializableElement(d, 15, String.serializer(), case_sequence) as String?; bits = bits or (1 shl 15) }
                // uuid and verify_pass, at indexes 16 and 17, return to plain string reads that
                // match their non-null String serializers; their bits are 65536 and 131072.
                16 -> { uuid = input.decodeStringElement(d, 16); bits = bits or (1 shl 16) }
                17 -> { verify_pass = input.decodeStringElement(d, 17); bits = bits or (1 shl 17) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Closes the structure after the loop has consumed every element the input supplied.
        input.endStructure(d)
        // The constructor receives the mask with all 18 raw values, including the 0 placeholders
        // and the nulls for elements whose bits are clear.
        return PayBillRequest(bits = bits, type = type, notice_no = notice_no, use_points = use_points, payment_amount = payment_amount, total_amount = total_amount, identify = identify, car_no = car_no, car_type = car_type, order_no = order_no, park_date = park_date, case_law = case_law, penalty = penalty, levy = levy, lands = lands, department_name = department_name, case_sequence = case_sequence, uuid = uuid, verify_pass = verify_pass, serializationConstructorMarker = null)
    }
}
