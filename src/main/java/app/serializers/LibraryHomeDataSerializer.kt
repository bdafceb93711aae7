/*
 * Converts LibraryHomeData, which holds four required Int counts, to and from a structured format.
 * deserialize reads the counts in whatever order the decoder gives them, keeps each in a local
 * that starts at 0, and sets one mask bit per count read. It then passes the mask and the four
 * counts to the constructor. serialize wraps the model's write function in beginStructure and
 * endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeData

@OptIn(InternalSerializationApi::class)
object LibraryHomeDataSerializer : GeneratedSerializer<LibraryHomeData> {
    /**
     * Indices 0 to 3 are reserved, available, borrowed and overdue counts, in that order. The
     * order must match childSerializers and the when branches.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.LibraryHomeData", this, 4).also {
            it.addElement("reserved_count", false)
            it.addElement("available_count", false)
            it.addElement("borrowed_count", false)
            it.addElement("overdue_count", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
    override fun deserialize(decoder: Decoder): LibraryHomeData {
        var bitMask0 = 0
        // Each count starts at 0, so an absent count and a decoded 0 look the same here; only the
        // mask tells them apart.
        var field0: Int = 0
        var field1: Int = 0
        var field2: Int = 0
        var field3: Int = 0
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        // The value is read directly as an Int, matching the Int.serializer()
                        // entry at this index.
                        field0 = decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        field1 = decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        field2 = decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    3 -> {
                        field3 = decodeIntElement(descriptor, index)
                        // overdue_count sets bit 3. Reading all four counts gives 0xF, and reading
                        // all but overdue_count gives 0x7.
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Ends the structure begun by beginStructure, after the loop has seen DECODE_DONE.
            endStructure(descriptor)
        }
        return LibraryHomeData(
            bitMask0,
            field0,
            field1,
            field2,
            field3,
            null
        )
    }
    override fun serialize(encoder: Encoder, value: LibraryHomeData) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits all four counts; this method only opens and closes
            // the structure.
            LibraryHomeData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
