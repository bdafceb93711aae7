/*
 * Serializes ProfileResponse as a five-element structure (code, message, errors, meta and data)
 * and rebuilds it from one. Elements 0 to 3 are optional and are decoded as nullable through Int,
 * String, c0_2.a and PageInfoSerializer; element 4, data, is required and is decoded with
 * ProfileDataSerializer. The decoding loop keeps one bit per element it has seen and hands that
 * mask, with the values, to the ProfileResponse constructor. Encoding brackets
 * ProfileResponse.write$Self with beginStructure and endStructure.
 */
package app.serializers

import app.util.NullableHelper
import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse

@OptIn(InternalSerializationApi::class)
class ProfileResponseSerializer : GeneratedSerializer<ProfileResponse> {
    /**
     * The true/false argument marks the optional elements. The order of these calls sets the index
     * that each when branch and mask bit uses.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ProfileResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Entries 0 to 3 are wrapped by NullableHelper.nullable, matching the four elements that
     * deserialize reads with decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NullableHelper.nullable(Int.serializer()),
        NullableHelper.nullable(String.serializer()),
        NullableHelper.nullable(c0_2.a),
        NullableHelper.nullable(PageInfoSerializer),
        ProfileDataSerializer
    )

    override fun deserialize(decoder: Decoder): ProfileResponse {
        val composite = decoder.beginStructure(descriptor)
        // bit i is set once element i has been decoded
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: ProfileData? = null
        // The loop ends on index -1, and an index above 4 throws UnknownFieldException. Example:
        // if only data is present, seen = 16 and the other four are null.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code) as Int?; seen = seen or 1 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message) as String?; seen = seen or 2 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors) as a0_2?; seen = seen or 4 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta) as PageInfo?; seen = seen or 8 }
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, ProfileDataSerializer, data) as ProfileData?; seen = seen or 16 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // seen goes first. If no data key arrived, data is null here.
        return ProfileResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, response: ProfileResponse) {
        val composite = encoder.beginStructure(descriptor)
        ProfileResponse.`write$Self`(response, composite, descriptor)
        composite.endStructure(descriptor)
    }

    companion object {
        val instance: ProfileResponseSerializer = ProfileResponseSerializer()
    }
}
