/*
 * Converts OPDBookingListItem to and from a structure of ten string elements, from hospital_name
 * to called_number. deserialize keeps one nullable local per element. It reads elements in
 * whatever order the decoder gives them and sets bit n of seenMask for element n, then passes the
 * mask and all ten values to the constructor. serialize leaves the writing of each field to the
 * model's write$Self. The descriptor's addElement order is the single source of the indices 0 to 9
 * used everywhere else.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem

@OptIn(InternalSerializationApi::class)
public object OPDBookingListItemSerializer : GeneratedSerializer<OPDBookingListItem> {
    /**
     * Ten string serializers, one per descriptor element in index order. Adding or moving an
     * element means editing this array, the descriptor and the when branches together.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): OPDBookingListItem {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var hospitalName: String? = null
        var deptId: String? = null
        var deptName: String? = null
        var doctorId: String? = null
        var doctorName: String? = null
        var opdDate: String? = null
        var opdTimeId: String? = null
        var opdTimeName: String? = null
        var regNumber: String? = null
        var calledNumber: String? = null
        // Each local starts as null, so an element the input lacks reaches the constructor as null
        // with its bit clear.
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            // -1 ends the loop. Any index above 9 or below -1 throws UnknownFieldException. A
            // repeated key overwrites the earlier value.
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    hospitalName = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    deptId = inputComposite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    deptName = inputComposite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    doctorId = inputComposite.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    doctorName = inputComposite.decodeStringElement(descriptor, 4)
                    // From element 4 on, the bit is written in hex: element n uses 1 shl n, so
                    // element 4 is 0x10 and element 9 is 0x200.
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    opdDate = inputComposite.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    opdTimeId = inputComposite.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    opdTimeName = inputComposite.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    regNumber = inputComposite.decodeStringElement(descriptor, 8)
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    calledNumber = inputComposite.decodeStringElement(descriptor, 9)
                    // Worked example: all ten keys give 0x3FF = 1023. Input without called_number
                    // alone gives 0x1FF = 511, and calledNumber stays null.
                    seenMask = seenMask or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // The arguments follow descriptor order after the mask; the trailing null fills the
        // constructor's last parameter.
        return OPDBookingListItem(
            seenMask,
            hospitalName,
            deptId,
            deptName,
            doctorId,
            doctorName,
            opdDate,
            opdTimeId,
            opdTimeName,
            regNumber,
            calledNumber,
            null,
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem", this, 10).apply {
            addElement("hospital_name", isOptional = false)
            addElement("dept_id", isOptional = false)
            addElement("dept_name", isOptional = false)
            addElement("doctor_id", isOptional = false)
            addElement("doctor_name", isOptional = false)
            addElement("opd_date", isOptional = false)
            addElement("opd_time_id", isOptional = false)
            addElement("opd_time_name", isOptional = false)
            addElement("reg_number", isOptional = false)
            addElement("called_number", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: OPDBookingListItem) {
        val outputComposite = encoder.beginStructure(descriptor)
        OPDBookingListItem.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        // endStructure closes what beginStructure opened, after write$Self has written every
        // element.
        outputComposite.endStructure(descriptor)
    }
}
