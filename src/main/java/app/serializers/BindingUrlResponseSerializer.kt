/*
 * Decodes and encodes BindingUrlResponse, an envelope of four optional elements (code, message,
 * errors and meta) plus a required data element. deserialize loops over the element indices the
 * decoder reports, stores each value in a local and sets the matching bit, then hands the mask and
 * the values to the model constructor. serialize only opens the structure, lets the model's write
 * function emit the elements, and closes it. The descriptor order, the childSerializers order and
 * the when branches must all agree.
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
import tw.gov.dordador.imc.newtaipay.model.BindingUrlData
import tw.gov.dordador.imc.newtaipay.model.BindingUrlResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object BindingUrlResponseSerializer : GeneratedSerializer<BindingUrlResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BindingUrlResponse", this, 5).also {
            // The true flag marks code, message, errors and meta as optional, so they may be
            // missing from the input; data, at index 4, is flagged as required.
            it.addElement("code", true)
            it.addElement("message", true)
            it.addElement("errors", true)
            it.addElement("meta", true)
            it.addElement("data", false)
        }
    /**
     * The four optional entries are wrapped in nullable so each can hold an explicit null;
     * BindingUrlDataSerializer is used without the wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable, String.serializer().nullable, jj.c0_2.a.nullable,
        PageInfoSerializer.nullable, BindingUrlDataSerializer)
    override fun deserialize(decoder: Decoder): BindingUrlResponse {
        var bitMask0 = 0
        var field0: Int? = null // code
        var field1: String? = null // message
        var field2: jj.a0_2? = null // errors
        var field3: PageInfo? = null // meta
        var field4: BindingUrlData? = null // data
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        // Nullable decoding lets a null code value through as null. The value held
                        // so far is passed back in case the key repeats.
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
                        // There is no nullable wrapper here, so a null data value goes straight to
                        // BindingUrlDataSerializer and is not stored as null.
                        field4 = decodeSerializableElement(descriptor, index, BindingUrlDataSerializer, field4)
                        // A body holding all five elements gives mask 0x1F. A body holding only
                        // data gives 0x10 and leaves the other four null.
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the object opened by beginStructure; without this call the decoder would stay
            // inside this object.
            endStructure(descriptor)
        }
        return BindingUrlResponse(bitMask0, field0, field1, field2,
            field3, field4, null)
    }
    override fun serialize(encoder: Encoder, value: BindingUrlResponse) {
        encoder.beginStructure(descriptor).run {
            BindingUrlResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
