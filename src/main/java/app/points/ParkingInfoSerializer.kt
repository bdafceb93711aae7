/*
 * Converts ParkingInfo to and from kotlinx.serialization's encoded form under twelve upper-case
 * keys. The descriptor fixes each key's index, childSerializers gives the matching element
 * serializers, and deserialize decodes by index while recording the indices it saw in a bit mask.
 * That mask and the decoded values go to ParkingInfo's synthetic constructor. serialize hands the
 * writing to ParkingInfo's own generated write method.
 */
package app.points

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
import kotlinx.serialization.internal.SerializationConstructorMarker
import tw.gov.dordador.imc.newtaipay.ui.parking.ParkingInfo

object ParkingInfoSerializer : GeneratedSerializer<ParkingInfo> {
    /**
     * The element order here defines the indices 0–11 that childSerializers and deserialize use.
     * Reordering one list without the others mixes up the fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.parking.ParkingInfo", this, 12
    ).apply {
        addElement("NAME", false)
        addElement("PAY", false)
        addElement("PAYCASH", false)
        addElement("DAY", false)
        addElement("HOUR", false)
        addElement("UPDATEDATETIME", false)
        addElement("COUNTYNAME", false)
        addElement("TOWNNAME", false)
        addElement("RDNAME", false)
        addElement("CELLSTATUS", false)
        addElement("X", false)
        addElement("Y", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val str = String.serializer()
        val strNullable = str.nullable
        val dblNullable = Double.serializer().nullable
        // Only index 5, UPDATEDATETIME, is a non-null String. X and Y are nullable Doubles and the
        // rest are nullable Strings.
        return arrayOf(strNullable, strNullable, strNullable, strNullable, strNullable,
            str, strNullable, strNullable, strNullable, strNullable, dblNullable, dblNullable)
    }

    override fun deserialize(decoder: Decoder): ParkingInfo {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // Bit i is set when element i is read. For example, reading NAME and X gives 1 or 1024 =
        // 1025, and reading all twelve gives 4095.
        var flags = 0
        var name: String? = null
        var pay: String? = null
        var payCash: String? = null
        var day: String? = null
        var hour: String? = null
        var updateDateTime: String? = null
        var countyName: String? = null
        var townName: String? = null
        var rdName: String? = null
        var cellStatus: String? = null
        var x: Double? = null
        var y: Double? = null

        var loop = true
        while (loop) {
            // Any index other than DECODE_DONE and 0–11 throws UnknownFieldException.
            when (val i = c.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                // The current value is passed as the previous one, so a repeated key is decoded
                // again and its later value is kept.
                0 -> { name = c.decodeNullableSerializableElement(desc, 0, String.serializer(), name); flags = flags or 1 }
                1 -> { pay = c.decodeNullableSerializableElement(desc, 1, String.serializer(), pay); flags = flags or 2 }
                2 -> { payCash = c.decodeNullableSerializableElement(desc, 2, String.serializer(), payCash); flags = flags or 4 }
                3 -> { day = c.decodeNullableSerializableElement(desc, 3, String.serializer(), day); flags = flags or 8 }
                4 -> { hour = c.decodeNullableSerializableElement(desc, 4, String.serializer(), hour); flags = flags or 16 }
                // This element is read with decodeStringElement, so a null here fails instead of
                // being stored.
                5 -> { updateDateTime = c.decodeStringElement(desc, 5); flags = flags or 32 }
                6 -> { countyName = c.decodeNullableSerializableElement(desc, 6, String.serializer(), countyName); flags = flags or 64 }
                7 -> { townName = c.decodeNullableSerializableElement(desc, 7, String.serializer(), townName); flags = flags or 128 }
                8 -> { rdName = c.decodeNullableSerializableElement(desc, 8, String.serializer(), rdName); flags = flags or 256 }
                9 -> { cellStatus = c.decodeNullableSerializableElement(desc, 9, String.serializer(), cellStatus); flags = flags or 512 }
                10 -> { x = c.decodeNullableSerializableElement(desc, 10, Double.serializer(), x); flags = flags or 1024 }
                11 -> { y = c.decodeNullableSerializableElement(desc, 11, Double.serializer(), y); flags = flags or 2048 }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure is called only after DECODE_DONE, so the whole object is consumed before
        // ParkingInfo is constructed.
        c.endStructure(desc)
        return ParkingInfo(flags, name, pay, payCash, day, hour, updateDateTime, countyName, townName, rdName, cellStatus, x, y,
            null as SerializationConstructorMarker?)
    }

    override fun serialize(encoder: Encoder, value: ParkingInfo) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // Writing goes through ParkingInfo's own generated method, between the beginStructure and
        // endStructure calls made here.
        ParkingInfo.`write$Self$composeApp_PRODRelease`(value, c, desc)
        c.endStructure(desc)
    }
}
