package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.OPDListItem

public object OPDListItemSerializer : GeneratedSerializer<OPDListItem> {
    /**
     * Every flag is false, so all eleven keys are declared required, and they must appear in the
     * input exactly as spelled here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.OPDListItem", OPDListItemSerializer, 11).apply {
        addElement("called_number", false)
        addElement("can_reg", false)
        addElement("dept_id", false)
        addElement("dept_name", false)
        addElement("doctor_id", false)
        addElement("doctor_name", false)
        addElement("opd_date", false)
        addElement("opd_time_id", false)
        addElement("opd_time_name", false)
        addElement("sub_doctor_id", false)
        addElement("sub_doctor_name", false)
    }

    /**
     * Index 1 holds the only BooleanSerializer; swapping entries would pair can_reg with a string
     * reader.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): OPDListItem {
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        // bit i is set once element i has been decoded
        var index = 0
        var bit0: String? = null
        // Starts as false rather than null, so a missing can_reg is passed as false with bit 0x2
        // clear.
        var bit1 = false
        var bit2: String? = null
        var bit3: String? = null
        var bit4: String? = null
        var bit5: String? = null
        var bit6: String? = null
        var bit7: String? = null
        var bit8: String? = null
        var bit9: String? = null
        var bit10: String? = null
        while (flag) {
            // Keys may arrive in any order; the branch index, not the arrival order, picks the
            // local and the bit.
            when (val i = decoder0.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {

                    // Each string element is read with decodeStringElement and no previous value,
                    // so a repeated key simply overwrites the local.
                    bit0 = decoder0.decodeStringElement(descriptor, 0)
                    index = index or 0x1
                }
                1 -> {

                    bit1 = decoder0.decodeBooleanElement(descriptor, 1)
                    index = index or 0x2
                }
                2 -> {

                    bit2 = decoder0.decodeStringElement(descriptor, 2)
                    index = index or 0x4
                }
                3 -> {

                    bit3 = decoder0.decodeStringElement(descriptor, 3)
                    index = index or 0x8
                }
                4 -> {

                    bit4 = decoder0.decodeStringElement(descriptor, 4)
                    index = index or 0x10
                }
                5 -> {

                    bit5 = decoder0.decodeStringElement(descriptor, 5)
                    index = index or 0x20
                }
                6 -> {

                    bit6 = decoder0.decodeStringElement(descriptor, 6)
                    index = index or 0x40
                }
                7 -> {

                    bit7 = decoder0.decodeStringElement(descriptor, 7)
                    index = index or 0x80
                }
                8 -> {

                    bit8 = decoder0.decodeStringElement(descriptor, 8)
                    index = index or 0x100
                }
                9 -> {

                    bit9 = decoder0.decodeStringElement(descriptor, 9)
                    index = index or 0x200
                }
                10 -> {

                    bit10 = decoder0.decodeStringElement(descriptor, 10)
                    index = index or 0x400
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Runs only after -1 ends the loop, closing the structure opened above.
        decoder0.endStructure(descriptor)
        // All eleven present gives 0x7FF (2047). If opd_date, at index 6, is missing, the mask is
        // 0x7FF minus 0x40 = 0x7BF.
        return OPDListItem(index, bit0, bit1, bit2, bit3, bit4, bit5, bit6, bit7, bit8, bit9, bit10, null)

    }

    override fun serialize(encoder: Encoder, value: OPDListItem) {
        val encoder0 = encoder.beginStructure(descriptor)
        OPDListItem.`write$Self$composeApp_PRODRelease`(value, encoder0, descriptor)
        encoder0.endStructure(descriptor)
    }

}
