/*
 * Converts HospitalBookingData to and from a nine-element structure of strings. The first four
 * elements, areaCode, hospitalName, deptId and deptName, are non-null and non-optional; the doctor
 * and opd elements are optional and nullable. deserialize fills nine locals in whatever order the
 * decoder reports indices and records each one in a bit mask. The constructor then receives the
 * mask, all nine values and a trailing null. serialize brackets the model's own write method with
 * beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData

@OptIn(InternalSerializationApi::class)
object HospitalBookingDataSerializer : GeneratedSerializer<HospitalBookingData> {
    /**
     * The order of the addElement calls defines indices 0 to 8, with the four required strings
     * first. childSerializers and the when branches rely on the same order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.HospitalBookingData", this, 9
    ).apply {
        addElement("areaCode", isOptional = false)
        addElement("hospitalName", isOptional = false)
        addElement("deptId", isOptional = false)
        addElement("deptName", isOptional = false)
        addElement("doctorId", isOptional = true)
        addElement("doctorName", isOptional = true)
        addElement("opdDate", isOptional = true)
        addElement("opdTimeId", isOptional = true)
        addElement("opdTimeName", isOptional = true)
    }

    /**
     * Non-null String serializers cover indices 0 to 3 and nullable ones cover 4 to 8, matching
     * the optional flags above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
        String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): HospitalBookingData {
        val d = decoder.beginStructure(descriptor)
        // All locals start as null, even for required elements, so a missing required element
        // reaches the constructor as null with its bit clear.
        var areaCode: String? = null; var hospitalName: String? = null
        var deptId: String? = null; var deptName: String? = null
        var doctorId: String? = null; var doctorName: String? = null
        var opdDate: String? = null; var opdTimeId: String? = null; var opdTimeName: String? = null
        // bit n is set once element n has been read
        var seenMask = 0
        var set = true
        while (set) {
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> set = false
                0 -> {
                    // Required strings use decodeStringElement, which returns a non-null String.
                    areaCode = d.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    hospitalName = d.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    deptId = d.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    deptName = d.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // Optional elements use the nullable decode, so an explicit null is kept as
                    // null.
                    doctorId = d.decodeNullableSerializableElement(descriptor, 4, String.serializer(), doctorId)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    doctorName = d.decodeNullableSerializableElement(descriptor, 5, String.serializer(), doctorName)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    opdDate = d.decodeNullableSerializableElement(descriptor, 6, String.serializer(), opdDate)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    opdTimeId = d.decodeNullableSerializableElement(descriptor, 7, String.serializer(), opdTimeId)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    opdTimeName = d.decodeNullableSerializableElement(descriptor, 8, String.serializer(), opdTimeName)
                    // 0x100 is bit 8, the highest; with every element read the mask is 0x1FF.
                    seenMask = seenMask or 0x100
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Example: a booking with only the four required fields gives mask 1+2+4+8 = 0xF, and
        // doctorId through opdTimeName stay null.
        return HospitalBookingData(
            seenMask, areaCode, hospitalName, deptId, deptName,
            doctorId, doctorName, opdDate, opdTimeId, opdTimeName, null,
        )
    }

    override fun serialize(encoder: Encoder, value: HospitalBookingData) {
        val e = encoder.beginStructure(descriptor)
        HospitalBookingData.`write$Self$composeApp_PRODRelease`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
