// The plugin's descriptor class, the built-in serializers and UnknownFieldException are library-internal.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo
import tw.gov.dordador.imc.newtaipay.model.VehicleType

/**
 * Converts VehicleInfo to and from a three-element structure with every element required: an Int
 * id, a string car_no, and a VehicleType type whose serializer comes from the model's
 * `$childSerializers` table. deserialize fills locals as the decoder yields indices, tracks
 * presence in a bitmask, and then builds the model. serialize wraps write$Self in beginStructure
 * and endStructure.
 */
object VehicleInfoSerializer : GeneratedSerializer<VehicleInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VehicleInfo", this, 3).also {
        it.addElement("id", false)
        it.addElement("car_no", false)
        it.addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val rv = arrayOfNulls<KSerializer<*>>(3)

        rv[0] = IntSerializer
        rv[1] = StringSerializer
        // Index 2 uses the same table entry that deserialize casts and uses, so both directions
        // agree on how type is represented.
        rv[2] = VehicleInfo.`$childSerializers`[2].value
        return rv as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): VehicleInfo {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        // The table is held once for the loop, which reads only entry 2 from it.
        val children = VehicleInfo.`$childSerializers`
        var readAll = true
        var bitMask0 = 0
        // id starts at 0. If id is absent it stays 0 with bit 1 clear, so the value 0 alone does
        // not show whether id was sent.
        var id: Int = 0
        var carNo: String? = null
        var type: VehicleType? = null

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    id = dec.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    carNo = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // The previous type value is passed along. The cast narrows the table's entry,
                    // which has unknown type, to KSerializer<VehicleType>.
                    type = dec.decodeSerializableElement(descriptor, 2, children[2].value as KSerializer<VehicleType>, type)
                    // With id, car_no and type all present, the mask is 1 + 2 + 4 = 7.
                    bitMask0 = bitMask0 or 4
                }
                -1 -> { //DECODE_DONE = -1
                    readAll = false
                }
                else -> {
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        return VehicleInfo(bitMask0, id, carNo, type, null)
    }

    override fun serialize(encoder: Encoder, value: VehicleInfo) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self must run between the begin and end calls, so that the elements land inside
        // the opened structure.
        VehicleInfo.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
