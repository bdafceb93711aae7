/*
 * Decodes and encodes DepartmentListResponse, which has four optional envelope elements (code,
 * message, errors, meta) and one required data element. deserialize takes the elements in whatever
 * order the decoder yields them, stores each in a local and ORs one bit per index into seen. The
 * locals and the mask then go to the model's constructor. serialize opens a structure, lets the
 * model write its own elements, and closes it. The element order in descriptor, childSerializers
 * and the when branches must stay aligned.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object DepartmentListResponseSerializer : GeneratedSerializer<DepartmentListResponse> {
    /**
     * There are five elements. Only data is marked non-optional, so the other four may be left out
     * of the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse", this, 5).apply {
            addElement("code", isOptional = true)
            addElement("message", isOptional = true)
            addElement("errors", isOptional = true)
            addElement("meta", isOptional = true)
            addElement("data", isOptional = false)
        }

    /**
     * The envelope serializers are wrapped with .nullable so an explicit null is accepted. data
     * takes its serializer from entry 4 of the model's `$childSerializers`.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        c0_2.a.nullable,
        PageInfoSerializer.nullable,
        DepartmentListResponse.`$childSerializers`[4].value
    )

    override fun deserialize(decoder: Decoder): DepartmentListResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = DepartmentListResponse.`$childSerializers`
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // decodeNullableSerializableElement handles the null marker itself, so
                    // IntSerializer is passed here without the nullable wrapper.
                    code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                    seen = seen or 1
                }
                1 -> {
                    message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                    seen = seen or 2
                }
                2 -> {
                    errors = input.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors)
                    seen = seen or 4
                }
                3 -> {
                    meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seen = seen or 8
                }
                4 -> {
                    data = input.decodeSerializableElement(
                        descriptor, 4, childSerializers[4].value as KSerializer<BaseRecord>, data
                    )
                    // Bit 4 is 0x10. For input holding only code and data, seen ends as 1 or 0x10
                    // = 0x11 (17).
                    seen = seen or 0x10
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened above. It runs only after decodeElementIndex has returned
        // -1, the end-of-structure signal.
        input.endStructure(descriptor)
        return DepartmentListResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: DepartmentListResponse) {
        val output = encoder.beginStructure(descriptor)
        DepartmentListResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
