/*
 * Converts SSOLinkResponse, an envelope of code, message, errors, meta and data, to and from
 * kotlinx.serialization formats. Element indexes link the descriptor, childSerializers and the
 * when branches. deserialize gathers each element with a mask bit and passes the mask and values
 * to the SSOLinkResponse constructor. serialize wraps SSOLinkResponse.writeSelf in a structure.
 * Because errors uses the JsonObject serializer, reading or writing a non-null errors value
 * requires the Json format.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.SSOLinkData
import tw.gov.dordador.imc.newtaipay.model.SSOLinkResponse

@OptIn(InternalSerializationApi::class)
object SSOLinkResponseSerializer : GeneratedSerializer<SSOLinkResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.SSOLinkResponse", this, 5
    ).apply {
        // The four envelope fields are optional, and only data at index 4 is marked required.
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        val nullableInt = intSerializer.nullable
        val stringSerializer = String.serializer()
        val nullableString = stringSerializer.nullable
        // JsonObject keeps errors as an untyped JSON tree, whatever keys it holds.
        val errorsSerializer = JsonObject.serializer()
        val nullableErrors = errorsSerializer.nullable
        val pageInfoSerializer = PageInfoSerializer
        val nullablePageInfo = pageInfoSerializer.nullable
        val dataSerializer = SSOLinkDataSerializer
        return arrayOf(
            nullableInt,
            nullableString,
            nullableErrors,
            nullablePageInfo,
            dataSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): SSOLinkResponse {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = 0
        // code is a nullable Int here, so an absent code and an explicit null both end as null.
        // Bit 1 of the mask tells them apart: it is set only when the element was read.
        var code: Int? = null
        var message: String? = null
        var errors: JsonObject? = null
        var meta: PageInfo? = null
        var data: SSOLinkData? = null
        var decode = true

        while (decode) {
            // Elements may arrive in any order, and -1 ends the loop.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decode = false
                }

                0 -> {
                    code = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                    flag = flag or 1
                }

                1 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    flag = flag or 2
                }

                2 -> {
                    errors = composite.decodeNullableSerializableElement(descriptor, 2, JsonObject.serializer(), errors)
                    flag = flag or 4
                }

                3 -> {
                    // meta is read with PageInfoSerializer through the nullable path, so an
                    // explicit null is accepted.
                    meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    flag = flag or 8
                }

                4 -> {
                    // data uses the non-null path. It stays null only when the element is missing,
                    // leaving bit 16 clear.
                    data = composite.decodeSerializableElement(descriptor, 4, SSOLinkDataSerializer, data)
                    flag = flag or 16
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // A response with only data decodes with mask 16, and one with all five elements gives 31.
        return SSOLinkResponse(flag, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: SSOLinkResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        SSOLinkResponse.writeSelf(value,composite,descriptor)
        composite.endStructure(descriptor)
    }
}
