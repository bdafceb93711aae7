/*
 * Reads and writes PayLinkRequest, eight keys of which status, identifier and payment_type are
 * marked required and the other five optional. Only twqrp uses a nullable serializer. The other
 * optional keys are read with non-null String or Int decode calls into locals that start at null
 * or 0. Each key read sets one bit in an eight-bit mask that goes, with all values, to the model's
 * constructor, and encoding delegates to the model's write$Self.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest

object PayLinkRequestSerializer : GeneratedSerializer<PayLinkRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PayLinkRequest", this, 8).apply {
        addElement("status", isOptional = false)
        addElement("identifier", isOptional = false)
        addElement("payment_type", isOptional = false)
        addElement("twqrp", isOptional = true)
        addElement("token", isOptional = true)
        addElement("device_type", isOptional = true)
        addElement("is_member", isOptional = true)
        addElement("uid", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), // 0: status
        String.serializer(), // 1: identifier
        Int.serializer(), // 2: payment_type
        String.serializer().nullable, // 3: twqrp
        String.serializer(), // 4: token
        String.serializer(), // 5: device_type
        Int.serializer(), // 6: is_member
        String.serializer(), // 7: uid
    )

    override fun deserialize(decoder: Decoder): PayLinkRequest {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // Bits double with the element index, from status at 1 to uid at 128. A request with the
        // three required keys plus token gives 1 + 2 + 4 + 16 = 23, and one with all eight keys
        // gives 255.
        var bitmask = 0
        var status: String? = null
        var identifier: String? = null
        var paymentType: Int = 0
        var twqrp: String? = null
        var token: String? = null
        var deviceType: String? = null
        // payment_type and is_member start at 0 here, so an absent key and an explicit 0 differ
        // only in bits 4 and 64.
        var isMember: Int = 0
        var uid: String? = null
        var flowing = true
        while (flowing) {
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                0 -> { status = dec.decodeStringElement(desc, 0); bitmask = bitmask or 1 }
                1 -> { identifier = dec.decodeStringElement(desc, 1); bitmask = bitmask or 2 }
                2 -> { paymentType = dec.decodeIntElement(desc, 2); bitmask = bitmask or 4 }
                // twqrp is the only element read with decodeNullableSerializableElement, matching
                // the nullable entry at index 3 of childSerializers.
                3 -> { twqrp = dec.decodeNullableSerializableElement(desc, 3, String.serializer(), twqrp); bitmask = bitmask or 8 }
                4 -> { token = dec.decodeStringElement(desc, 4); bitmask = bitmask or 16 }
                5 -> { deviceType = dec.decodeStringElement(desc, 5); bitmask = bitmask or 32 }
                6 -> { isMember = dec.decodeIntElement(desc, 6); bitmask = bitmask or 64 }
                7 -> { uid = dec.decodeStringElement(desc, 7); bitmask = bitmask or 128 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure is called after -1 is seen, and indices above 7 throw UnknownFieldException
        // before reaching it.
        dec.endStructure(desc)
        return PayLinkRequest(bitmask, status, identifier, paymentType, twqrp, token, deviceType, isMember, uid, null)
    }

    override fun serialize(encoder: Encoder, value: PayLinkRequest) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        PayLinkRequest.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
