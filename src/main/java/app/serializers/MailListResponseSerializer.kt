/*
 * Converts MailListResponse to and from a kotlinx.serialization format using the envelope layout
 * code, message, errors, meta and data, indexed 0 to 4. Primitive serializers come from
 * Int.serializer() and String.serializer() in the builtins. Error and page parts go through
 * ErrorListSerializer and PageInfoSerializer. deserialize loops over the indexes the decoder
 * reports, fills locals and sets bit 2^index per element read. The mask, the values and a trailing
 * null then go to the model constructor. serialize brackets the model class's write function with
 * beginStructure and endStructure on the same descriptor.
 */
package app.serializers

import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.MailListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Opts in to the internal serialization API, whose package supplies GeneratedSerializer and
 * PluginGeneratedSerialDescriptor below.
 */
@OptIn(InternalSerializationApi::class)
object MailListResponseSerializer : GeneratedSerializer<MailListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.MailListResponse",
        this@MailListResponseSerializer,
        5
    ).apply {
        // Only data, at index 4, is marked required; the four envelope fields before it are
        // optional.
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * The slot order mirrors the descriptor. The first four slots are nullable, and slot 4 is the
     * model class's own entry for data, without a nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = {
        arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            ErrorListSerializer.nullable,
            PageInfoSerializer.nullable,
            MailListResponse.`$childSerializers`[4].value,
        )
    }()

    override fun deserialize(decoder: Decoder): MailListResponse {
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
                    // Each read passes the current local as the previous value, so a duplicated
                    // key overwrites the earlier result and sets the same bit again.
                    code = values.decodeNullableSerializableElement(descriptor, 0, Int.serializer(),
                        code
                    )
                    seen = (seen or 1)
                }

                1 -> {
                    message = values.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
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
                    // For example, a reply carrying code, message and data yields seen = 1 or 2 or
                    // 16 = 19, and errors and meta remain null.
                    seen = (seen or 8)
                }

                4 -> {
                    // The slot-4 serializer is cast to BaseRecord and read non-nullable, with no
                    // null allowance for this element.
                    data = values.decodeSerializableElement(
                        descriptor,
                        4,
                        MailListResponse.`$childSerializers`[4].value as KSerializer<BaseRecord>,
                        data,
                    )
                    seen = (seen or 16)
                }

                else -> {
                    // Any index other than -1 or 0..4 aborts decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Nothing here rejects an absent data element. It just leaves bit 16 clear and data null
        // when the constructor runs.
        values.endStructure(descriptor)
        return MailListResponse(
            seen,
            code,
            message,
            errors,
            meta,
            data,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: MailListResponse) {
        val output = encoder.beginStructure(descriptor)
        MailListResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
