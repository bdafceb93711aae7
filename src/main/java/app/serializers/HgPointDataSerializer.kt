/*
 * Reads and writes HgPointData, whose phone and remain_point keys are marked required in the
 * descriptor but are decoded through nullable String and Int serializers. Decoding records each
 * key it reads in a two-bit mask and passes the mask with the values to the model's constructor.
 * Encoding runs the model's write$Self inside a begin/end structure pair.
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
import tw.gov.dordador.imc.newtaipay.model.HgPointData

object HgPointDataSerializer : GeneratedSerializer<HgPointData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgPointData", this, 2).apply {
        addElement("phone", isOptional = false)
        addElement("remain_point", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, // 0: phone
        Int.serializer().nullable, // 1: remain_point
    )

    override fun deserialize(decoder: Decoder): HgPointData {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // phone sets bit 1 and remain_point bit 2. {"phone": null, "remain_point": 5} gives mask 3
        // with phone null, while leaving phone out gives mask 2, so the mask, not the value, tells
        // the two apart.
        var bitmask = 0
        var phone: String? = null
        var remainPoint: Int? = null
        var flowing = true
        while (flowing) {
            // -1 ends the loop, and any other index throws UnknownFieldException.
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                0 -> { phone = dec.decodeNullableSerializableElement(desc, 0, String.serializer(), phone); bitmask = bitmask or 1 }
                1 -> { remainPoint = dec.decodeNullableSerializableElement(desc, 1, Int.serializer(), remainPoint); bitmask = bitmask or 2 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        return HgPointData(bitmask, phone, remainPoint, null)
    }

    override fun serialize(encoder: Encoder, value: HgPointData) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        HgPointData.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
