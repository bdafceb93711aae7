/*
 * Maps RegisterUUIDRequest, a nineteen-element record, to and from a structured format through
 * kotlinx.serialization. The descriptor marks seven elements optional and the rest required, while
 * childSerializers decides which elements may hold null. deserialize reads elements in any order
 * into locals, sets one bit of a mask for each element read, and passes the mask plus all nineteen
 * values to the constructor. serialize lets the model's write method emit the elements inside a
 * beginStructure and endStructure pair.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest

@OptIn(InternalSerializationApi::class)
object RegisterUUIDRequestSerializer : GeneratedSerializer<RegisterUUIDRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest",
        this,
        19
    ).apply {
        // Elements 0 to 4 are optional and may be left out of the input.
        addElement("picture", true)
        addElement("client_id", true)
        addElement("client_secret", true)
        addElement("scope", true)
        addElement("category", true)
        // From name onward the elements are required, except is_accept_policy and country_code.
        addElement("name", false)
        addElement("preferred_username", false)
        addElement("birthday", false)
        addElement("region", false)
        addElement("locality", false)
        addElement("street_address", false)
        addElement("postal_code", false)
        addElement("hashed_password", false)
        addElement("is_accept_policy", true)
        // email and mobile are required yet nullable: the element must be present, but its value
        // may be an explicit null.
        addElement("email", false)
        addElement("mobile", false)
        addElement("country_code", true)
        addElement("verify_pass", false)
        addElement("uuid", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position matters here: indices 0 and 14 to 16 use nullable String, index 13 is Boolean
        // and every other index is non-null String, matching the decode calls below.
        return arrayOf(String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): RegisterUUIDRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // one bit per element read from the input
        var seen = 0
        var idx = -1
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        var v8: String? = null
        var v9: String? = null
        var v10: String? = null
        var v11: String? = null
        var v12: String? = null
        // is_accept_policy starts false, and that value goes to the constructor when the element
        // is absent.
        var v13 = false
        var v14: String? = null
        var v15: String? = null
        var v16: String? = null
        var v17: String? = null
        var v18: String? = null

        while (true) {
            // The loop ends only on -1, and indices outside 0..18 throw UnknownFieldException.
            idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                // Nullable elements go through decodeNullableSerializableElement with the current
                // local as the previous value; the others use the direct decoder call for their
                // type.
                0 -> { v0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), v0) as String?; seen = seen or (1 shl 0) }
                1 -> { v1 = compositeDecoder.decodeStringElement(descriptor, 1); seen = seen or (1 shl 1) }
                2 -> { v2 = compositeDecoder.decodeStringElement(descriptor, 2); seen = seen or (1 shl 2) }
                3 -> { v3 = compositeDecoder.decodeStringElement(descriptor, 3); seen = seen or (1 shl 3) }
                4 -> { v4 = compositeDecoder.decodeStringElement(descriptor, 4); seen = seen or (1 shl 4) }
                5 -> { v5 = compositeDecoder.decodeStringElement(descriptor, 5); seen = seen or (1 shl 5) }
                6 -> { v6 = compositeDecoder.decodeStringElement(descriptor, 6); seen = seen or (1 shl 6) }
                7 -> { v7 = compositeDecoder.decodeStringElement(descriptor, 7); seen = seen or (1 shl 7) }
                8 -> { v8 = compositeDecoder.decodeStringElement(descriptor, 8); seen = seen or (1 shl 8) }
                9 -> { v9 = compositeDecoder.decodeStringElement(descriptor, 9); seen = seen or (1 shl 9) }
                10 -> { v10 = compositeDecoder.decodeStringElement(descriptor, 10); seen = seen or (1 shl 10) }
                11 -> { v11 = compositeDecoder.decodeStringElement(descriptor, 11); seen = seen or (1 shl 11) }
                12 -> { v12 = compositeDecoder.decodeStringElement(descriptor, 12); seen = seen or (1 shl 12) }
                13 -> { v13 = compositeDecoder.decodeBooleanElement(descriptor, 13); seen = seen or (1 shl 13) }
                14 -> { v14 = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), v14) as String?; seen = seen or (1 shl 14) }
                15 -> { v15 = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, String.serializer(), v15) as String?; seen = seen or (1 shl 15) }
                16 -> { v16 = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), v16) as String?; seen = seen or (1 shl 16) }
                17 -> { v17 = compositeDecoder.decodeStringElement(descriptor, 17); seen = seen or (1 shl 17) }
                // The highest bit is 1 shl 18, which is 262144, so all nineteen flags fit in the
                // Int mask. Example: input with only the twelve required elements sets bits 5 to
                // 12, 14, 15, 17 and 18, giving seen = 8160 + 49152 + 393216 = 450528.
                18 -> { v18 = compositeDecoder.decodeStringElement(descriptor, 18); seen = seen or (1 shl 18) }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The values follow the mask in descriptor order, v0 through v18.
        return RegisterUUIDRequest(seen, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, null)
    }

    override fun serialize(encoder: Encoder, value: RegisterUUIDRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        RegisterUUIDRequest.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
