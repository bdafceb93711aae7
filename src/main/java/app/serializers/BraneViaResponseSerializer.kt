/*
 * Reads and writes BraneViaResponse, an envelope with optional code, message, errors and meta
 * elements and a required data element. Each decoded element lands in its own local and sets one
 * bit of a mask, and the loop runs until the decoder reports DECODE_DONE. The mask and all five
 * locals then go to the model constructor in descriptor order. Encoding runs the model's write
 * function inside one begin/end structure pair, so this object never touches individual elements
 * when writing.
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
import tw.gov.dordador.imc.newtaipay.model.BraneViaData
import tw.gov.dordador.imc.newtaipay.model.BraneViaResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object BraneViaResponseSerializer : GeneratedSerializer<BraneViaResponse> {
    /**
     * Element indices 0 to 4 follow the order of the addElement calls. The first four are flagged
     * optional and data is flagged required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BraneViaResponse", this, 5).also {
            it.addElement("code", true)
            it.addElement("message", true)
            it.addElement("errors", true)
            it.addElement("meta", true)
            it.addElement("data", false)
        }
    /**
     * errors uses jj.c0_2.a and meta uses PageInfoSerializer, both nullable; data uses
     * BraneViaDataSerializer, the one entry not wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable, String.serializer().nullable, jj.c0_2.a.nullable,
        PageInfoSerializer.nullable, BraneViaDataSerializer.instance)
    override fun deserialize(decoder: Decoder): BraneViaResponse {
        var bitMask0 = 0
        var field0: Int? = null // code
        var field1: String? = null // message
        var field2: jj.a0_2? = null // errors
        var field3: PageInfo? = null // meta
        var field4: BraneViaData? = null // data
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        // The value held so far is passed back as the previous value; it is null
                        // unless code already appeared in the same object.
                        field0 = decodeNullableSerializableElement(descriptor, index, Int.serializer(), field0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        field1 = decodeNullableSerializableElement(descriptor, index, String.serializer(), field1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        field2 = decodeNullableSerializableElement(descriptor, index, jj.c0_2.a, field2)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    3 -> {
                        field3 = decodeNullableSerializableElement(descriptor, index, PageInfoSerializer, field3)
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    4 -> {
                        // This uses the same BraneViaDataSerializer.instance as childSerializers.
                        // Unlike the other four branches, this one has no nullable path.
                        field4 = decodeSerializableElement(descriptor, index, BraneViaDataSerializer.instance, field4)
                        // The bits run from 0x01 to 0x10 by index. For example, input with only
                        // code and data gives 0x11.
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The mask shows which of the five values were actually read, because an element that
        // never appears and a decoded null both leave the local as null.
        return BraneViaResponse(bitMask0, field0, field1, field2,
            field3, field4, null)
    }
    override fun serialize(encoder: Encoder, value: BraneViaResponse) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits every element; this method only frames them in one
            // structure.
            BraneViaResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
