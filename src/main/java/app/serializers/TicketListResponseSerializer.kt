// Hand-written counterpart of the plugin serializer; it needs the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
import app.ui5.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.TicketListResponse

@OptIn(InternalSerializationApi::class)
object TicketListResponseSerializer : GeneratedSerializer<TicketListResponse> {
    /**
     * code, message, errors and meta are optional, data is required, and the five elements take
     * indices 0 to 4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TicketListResponse", this, 5).also {
        it.addElement("code", true)
        it.addElement("message", true)
        it.addElement("errors", true)
        it.addElement("meta", true)
        it.addElement("data", false)
    }

    /**
     * The data serializer is read lazily from slot 4 of the model's serializer array, and
     * deserialize uses the same slot, so both paths agree.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable, /* code */
            StringSerializer.nullable, /* message */
            ErrorListSerializer.nullable, /* errors */
            PageInfoSerializer.nullable, /* meta */
            TicketListResponse.`$childSerializers`[4].value, /* data */
        )
    }

    override fun deserialize(decoder: Decoder): TicketListResponse {
        return descriptor.run {
            // For example, a body with code and data sets bits 0 and 4, giving a mask of 17.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            // The array is fetched once, and element 4 is then decoded through its lazily created
            // serializer.
            val serial = TicketListResponse.`$childSerializers`
            var code: Int? = null
            var message: String? = null
            var errors: ErrorMap? = null
            var meta: PageInfo? = null
            var data: BaseRecord? = null
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // The nullable read takes IntSerializer and the current code. An explicit
                        // null leaves code null but still marks it present.
                        code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                        _setMask = _setMask or (1 shl 0)
                    }
                    1 -> {
                        message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                        _setMask = _setMask or (1 shl 1)
                    }
                    2 -> {
                        errors = input.decodeNullableSerializableElement(descriptor, 2, ErrorListSerializer, errors)
                        _setMask = _setMask or (1 shl 2)
                    }
                    3 -> {
                        // meta follows the same nullable pattern on bit 3 (value 8).
                        meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                        _setMask = _setMask or (1 shl 3)
                    }
                    4 -> {
                        // Because the array's serializer is loosely typed, the result is cast to
                        // BaseRecord, and a value of any other type throws ClassCastException.
                        data = input.decodeSerializableElement(descriptor, 4, serial[4].value, data) as BaseRecord
                        _setMask = _setMask or (1 shl 4)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure lets the decoder finish the object before the constructor runs.
            input.endStructure(descriptor)
            // The mask, the five values and a trailing null build the response. Elements whose
            // bits are clear come through as null.
            TicketListResponse(_setMask, code, message, errors, meta, data, null)
        }
    }

    override fun serialize(encoder: Encoder, value: TicketListResponse) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // Encoding is left to the model, which writes against this descriptor.
            TicketListResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
