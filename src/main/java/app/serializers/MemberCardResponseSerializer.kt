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
import tw.gov.dordador.imc.newtaipay.model.MemberCardResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object MemberCardResponseSerializer : GeneratedSerializer<MemberCardResponse> {
    /**
     * Elements 0 to 3 (code, message, errors and meta) are marked optional, and data at index 4 is
     * required. The count of 5 must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MemberCardResponse", this, 5).also {
        it.addElement("code", true)
        it.addElement("message", true)
        it.addElement("errors", true)
        it.addElement("meta", true)
        it.addElement("data", false)
    }

    /**
     * Wrapping the first four serializers with nullable lets an explicit null pass. The data
     * serializer is taken lazily from slot 4 of the model's own serializer array, which is the
     * same slot deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable, /* code */
            StringSerializer.nullable, /* message */
            ErrorListSerializer.nullable, /* errors */
            PageInfoSerializer.nullable, /* meta */
            MemberCardResponse.`$childSerializers`[4].value, /* data */
        )
    }

    override fun deserialize(decoder: Decoder): MemberCardResponse {
        return descriptor.run {
            // A body holding only data sets just bit 4, so the mask is 16. With all five keys the
            // mask is 31.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            // The model's serializer array is fetched once before the loop so that every
            // occurrence of element 4 uses the same serializer.
            val serial = MemberCardResponse.`$childSerializers`
            var code: Int? = null
            var message: String? = null
            var errors: ErrorMap? = null
            var meta: PageInfo? = null
            var data: BaseRecord? = null
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // The current value is passed as the previous one, so the format decides
                        // what happens if a key repeats. An explicit null stores null but still
                        // sets bit 0.
                        code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                        _setMask = _setMask or (1 shl 0)
                    }
                    1 -> {
                        message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                        _setMask = _setMask or (1 shl 1)
                    }
                    2 -> {
                        // Errors are read with ErrorListSerializer, the same serializer that
                        // childSerializers reports for index 2.
                        errors = input.decodeNullableSerializableElement(descriptor, 2, ErrorListSerializer, errors)
                        _setMask = _setMask or (1 shl 2)
                    }
                    3 -> {
                        meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                        _setMask = _setMask or (1 shl 3)
                    }
                    4 -> {
                        // The serializer from the array is loosely typed, so the decoded value is
                        // cast to BaseRecord. A value that is not a BaseRecord throws
                        // ClassCastException here.
                        data = input.decodeSerializableElement(descriptor, 4, serial[4].value, data) as BaseRecord
                        _setMask = _setMask or (1 shl 4)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // The constructor gets the mask together with the five values. Any element whose bit
            // is clear arrives as null.
            MemberCardResponse(_setMask, code, message, errors, meta, data, null)
        }
    }

    override fun serialize(encoder: Encoder, value: MemberCardResponse) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // Writing is left to the model, which uses the indices of this descriptor.
            MemberCardResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
