/*
 * Converts LibraryListResponse, an envelope of code, message, errors, meta and data, to and from a
 * kotlinx.serialization format. The descriptor, childSerializers and the deserialize branches
 * share one element order, 0 to 4. Decoding fills a local per element and sets bit 2^index for
 * each element read. The mask, the five values and a trailing null then go to the model
 * constructor. Errors and page data are handled by ErrorListSerializer and PageInfoSerializer.
 * Encoding wraps the model class's write function in beginStructure and endStructure.
 */
package app.serializers

import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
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
import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object LibraryListResponseSerializer : GeneratedSerializer<LibraryListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.LibraryListResponse",
        this@LibraryListResponseSerializer,
        5
    ).apply {
        // code, message, errors and meta are optional. data, at index 4, is the only element
        // marked required.
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Nullable wrappers let the first four slots carry an explicit null. Slot 4 reuses entry 4 of
     * the model class's table without a nullable wrapper, matching the non-nullable read of data
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = {
        arrayOf(
            IntSerializer.nullable,
            StringSerializer.nullable,
            ErrorListSerializer.nullable,
            PageInfoSerializer.nullable,
            LibraryListResponse.`$childSerializers`[4].value,
        )
    }()

    override fun deserialize(decoder: Decoder): LibraryListResponse {
        val values = decoder.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: ErrorMap? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        // one bit per element that was read
        var seen: Int = 0
        var flag: Boolean = true
        while (flag) {
            val index: Int = values.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                    continue
                }

                0 -> {
                    // Each nullable read passes the current local as the previous value. A
                    // repeated key replaces it and sets the same bit again.
                    code = values.decodeNullableSerializableElement(descriptor, 0, IntSerializer,
                        code
                    )
                    seen = (seen or 1)
                }

                1 -> {
                    message = values.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        message,
                    )
                    seen = (seen or 2)
                }

                2 -> {
                    errors = values.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ErrorListSerializer,
                        errors,
                    )
                    seen = (seen or 4)
                }

                3 -> {
                    meta = values.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        PageInfoSerializer,
                        meta,
                    )
                    // For example, a body with only meta and data gives seen = 8 or 16 = 24, and
                    // code, message and errors stay null.
                    seen = (seen or 8)
                }

                4 -> {
                    // data is read as non-nullable through the model class's slot-4 serializer,
                    // cast to BaseRecord.
                    data = values.decodeSerializableElement(
                        descriptor,
                        4,
                        LibraryListResponse.`$childSerializers`[4].value as KSerializer<BaseRecord>,
                        data,
                    )
                    seen = (seen or 16)
                }

                else -> {
                    // Any index other than -1 or 0..4 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // A missing data element is not rejected in this method. It only leaves bit 16 clear and
        // data null for the constructor.
        values.endStructure(descriptor)
        return LibraryListResponse(
            seen,
            code,
            message,
            errors,
            meta,
            data,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: LibraryListResponse) {
        val output = encoder.beginStructure(descriptor)
        LibraryListResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
