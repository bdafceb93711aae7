/*
 * Decodes and encodes PushData, a record of seven required elements: an Int id, four strings, a
 * Boolean read flag and a files list that may be null. The loop stores each element the decoder
 * reports in a typed local and sets its bit, so elements can arrive in any order. It then passes
 * the mask and all seven values to the constructor. Encoding uses the model's write function
 * inside one structure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PushData

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PushDataSerializer : GeneratedSerializer<PushData> {
    /**
     * There are seven elements, all flagged required, with indices from 0 (id) to 6 (files).
     * is_read, at index 5, is the only Boolean.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PushData", this, 7).also {
            it.addElement("id", false)
            it.addElement("tag_name", false)
            it.addElement("title", false)
            it.addElement("content", false)
            it.addElement("notified_at", false)
            it.addElement("is_read", false)
            it.addElement("files", false)
        }
    /**
     * files uses the model's list serializer from index 6 wrapped in nullable; the other six
     * entries are non-null Int, String and Boolean serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), Boolean.serializer(), (PushData.`$childSerializers`[6].value as KSerializer<List<Nothing>>).nullable)
    override fun deserialize(decoder: Decoder): PushData {
        var bitMask0 = 0
        var field0: Int = 0
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        // is_read starts false, so an absent is_read differs from a decoded false only through bit
        // 5 of the mask.
        var field5: Boolean = false
        // the element type comes from the list serializer held by PushData
        var field6: List<Nothing>? = null
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        field0 = decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        // tag_name, title, content and notified_at, at indices 1 to 4, are all
                        // read as plain strings that cannot be null.
                        field1 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        field2 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    3 -> {
                        field3 = decodeStringElement(descriptor, index)
                	bitMask0 = bitMask0 or 0x00000008
                    }
                    4 -> {
                        field4 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    5 -> {
                        field5 = decodeBooleanElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000020
                    }
                    6 -> {
                        // This passes the current list as the previous value and accepts a null
                        // files value. A null leaves field6 null but still sets bit 6.
                        field6 = decodeNullableSerializableElement(descriptor, index, PushData.`$childSerializers`[6].value as KSerializer<List<Nothing>>, field6)
                        // Bit 6 is 0x40, so an item carrying all seven elements gives mask 0x7F.
                        bitMask0 = bitMask0 or 0x00000040
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure opened by beginStructure once the loop has seen DECODE_DONE.
            endStructure(descriptor)
        }
        return PushData(bitMask0, field0, field1, field2,
	                field3, field4, field5, field6, null)
    }
    override fun serialize(encoder: Encoder, value: PushData) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits the elements between the beginStructure and
            // endStructure calls.
            PushData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
	    endStructure(descriptor)
        }
    }
}
