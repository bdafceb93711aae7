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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType

/**
 * Reads and writes BookOPDRequest as a structure of five required elements. reg_type is a
 * VisitDoctorType decoded with a serializer from the model's `$childSerializers` table, and it is
 * followed by four string elements: dept_id, doctor_id, opd_date and opd_time_id. Decoding loops
 * over the element indices the decoder reports, stores each value and sets its bit in bitMask0,
 * then passes the mask and the values to the model's constructor. Encoding wraps the model's
 * write$Self between beginStructure and endStructure.
 */
object BookOPDRequestSerializer : GeneratedSerializer<BookOPDRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookOPDRequest", this, 5).also {
        it.addElement("reg_type", false)
        it.addElement("dept_id", false)
        it.addElement("doctor_id", false)
        it.addElement("opd_date", false)
        it.addElement("opd_time_id", false)
    }

    /**
     * Slot order must match the descriptor's element indices. All five slots are filled, so
     * casting the array of nullable entries leaves no null in the result.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val rv = arrayOfNulls<KSerializer<*>>(5)

        // The reg_type serializer is not built here. It is resolved through .value from the
        // model's own table, the same entry that deserialize uses.
        rv[0] = BookOPDRequest.`$childSerializers`[0].value
        rv[1] = StringSerializer
        rv[2] = StringSerializer
        rv[3] = StringSerializer
        rv[4] = StringSerializer
        return rv as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): BookOPDRequest {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        // The table is fetched once, so every reg_type element the loop meets reuses the same
        // entry.
        val children = BookOPDRequest.`$childSerializers`
        var readAll = true
        var bitMask0 = 0
        var regType: VisitDoctorType? = null
        var deptId: String? = null
        var doctorId: String? = null
        var opdDate: String? = null
        var opdTimeId: String? = null

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    // The earlier regType is passed as the previous value. The cast is needed
                    // because the table holds serializers of unknown type. Setting a bit with or
                    // is idempotent, so a repeated key leaves the mask unchanged.
                    regType = dec.decodeSerializableElement(descriptor, 0, children[0].value as KSerializer<VisitDoctorType>, regType)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    deptId = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    doctorId = dec.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    opdDate = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    opdTimeId = dec.decodeStringElement(descriptor, 4)
                    // Bits are 1, 2, 4, 8 and 16 for indices 0 to 4. A request with all five
                    // elements ends at 31; one missing only opd_time_id ends at 15.
                    bitMask0 = bitMask0 or 16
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
        return BookOPDRequest(bitMask0, regType, deptId, doctorId, opdDate, opdTimeId, null)
    }

    override fun serialize(encoder: Encoder, value: BookOPDRequest) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        BookOPDRequest.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
