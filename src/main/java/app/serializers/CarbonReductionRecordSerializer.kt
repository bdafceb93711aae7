/*
 * Maps CarbonReductionRecord to a five-element structure: an integer record_type, a string date,
 * two doubles for the reduction value and percentage, and a string updated_at. Encoding wraps the
 * model's write method in beginStructure and endStructure calls. Decoding accepts the elements in
 * whatever order the input supplies them, keeping one local and one mask bit for each element
 * seen. It then passes the mask and all five locals to the model constructor.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionRecord

@OptIn(InternalSerializationApi::class)
object CarbonReductionRecordSerializer : GeneratedSerializer<CarbonReductionRecord> {
    /**
     * The count 5 passed to the descriptor must match the five addElement calls. Their order fixes
     * the indices 0 to 4 that childSerializers and the decode branches use.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarbonReductionRecord", this, 5).apply {
                addElement("record_type", isOptional = false)
                addElement("date", isOptional = false)
                addElement("reduction_value", isOptional = false)
                addElement("reduction_percentage", isOptional = false)
                addElement("updated_at", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntSerializer,
            StringSerializer,
            DoubleSerializer,
            DoubleSerializer,
            StringSerializer
    )

    override fun serialize(encoder: Encoder, value: CarbonReductionRecord) {
        val output = encoder.beginStructure(descriptor)
        CarbonReductionRecord.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CarbonReductionRecord {
        // Bit n marks element n as read. With all five present the mask is 31 (binary 11111); with
        // only date and updated_at it is 2 + 16 = 18.
        var bitMask1 = 0
        var local0 = 0
        var local1: String? = null
        // The doubles start at 0.0 and the strings at null. These placeholders are what the
        // constructor receives for any element whose bit stays clear.
        var local2 = 0.0
        var local3 = 0.0
        var local4: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeIntElement(descriptor, 0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                2 -> {
                    local2 = input.decodeDoubleElement(descriptor, 2)
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                3 -> {
                    local3 = input.decodeDoubleElement(descriptor, 3)
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                4 -> {
                    local4 = input.decodeStringElement(descriptor, 4)
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return CarbonReductionRecord(bitMask1, local0, local1, local2, local3, local4, null)
    }
}
