/*
 * Turns RegisterRequest, a registration payload with eighteen fields, into a structure and back.
 * The descriptor lists every key with its optional flag, and childSerializers supplies one
 * serializer per key in the same order. deserialize decodes keys in whatever order they arrive and
 * keeps an eighteen-bit mask of which ones it saw, then passes the mask and all values to the
 * RegisterRequest constructor. serialize leaves field output to RegisterRequest.write$Self between
 * beginStructure and endStructure.
 */
package app.serializers

import app.util.NullableHelper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.RegisterRequest

@OptIn(InternalSerializationApi::class)
class RegisterRequestSerializer : GeneratedSerializer<RegisterRequest> {
    /**
     * The optional keys are client_id, client_secret, scope, category, is_accept_policy and
     * country_code (indices 0 to 3, 12 and 15). All the others, including email and mobile, are
     * marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.RegisterRequest", this, 18).apply {
        addElement("client_id", true)
        addElement("client_secret", true)
        addElement("scope", true)
        addElement("category", true)
        addElement("name", false)
        addElement("preferred_username", false)
        addElement("birthday", false)
        addElement("region", false)
        addElement("locality", false)
        addElement("street_address", false)
        addElement("postal_code", false)
        addElement("hashed_password", false)
        addElement("is_accept_policy", true)
        addElement("email", false)
        addElement("mobile", false)
        addElement("country_code", true)
        addElement("verify_pass", false)
        addElement("uuid", false)
    }

    /**
     * Position i pairs with descriptor index i. There are strings for 0 to 11, a Boolean for 12
     * (is_accept_policy), NullableHelper.nullable strings for 13 (email), 14 (mobile) and 15
     * (country_code), and strings for 16 and 17.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        NullableHelper.nullable(String.serializer()),
        NullableHelper.nullable(String.serializer()),
        NullableHelper.nullable(String.serializer()),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): RegisterRequest {
        val composite = decoder.beginStructure(descriptor)
        // bit i is set once element i has been decoded
        var flags = 0
        // Every string local starts as null, even for keys decoded with decodeStringElement, so
        // any absent key reaches the constructor as null.
        var clientId: String? = null
        var clientSecret: String? = null
        var scope: String? = null
        var category: String? = null
        var name: String? = null
        var preferredUsername: String? = null
        var birthday: String? = null
        var region: String? = null
        var locality: String? = null
        var streetAddress: String? = null
        var postalCode: String? = null
        var hashedPassword: String? = null
        var isAcceptPolicy = false
        var email: String? = null
        var mobile: String? = null
        var countryCode: String? = null
        var verifyPass: String? = null
        var uuid: String? = null

        // Each branch sets bit 1 shl index; for example, verify_pass sets 65536 = 1 shl 16. A
        // payload carrying all eighteen keys ends with flags = 262143, and one with only name and
        // email gives 16 or 8192 = 8208.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { clientId = composite.decodeStringElement(descriptor, 0); flags = flags or 1 }
                1 -> { clientSecret = composite.decodeStringElement(descriptor, 1); flags = flags or 2 }
                2 -> { scope = composite.decodeStringElement(descriptor, 2); flags = flags or 4 }
                3 -> { category = composite.decodeStringElement(descriptor, 3); flags = flags or 8 }
                4 -> { name = composite.decodeStringElement(descriptor, 4); flags = flags or 16 }
                5 -> { preferredUsername = composite.decodeStringElement(descriptor, 5); flags = flags or 32 }
                6 -> { birthday = composite.decodeStringElement(descriptor, 6); flags = flags or 64 }
                7 -> { region = composite.decodeStringElement(descriptor, 7); flags = flags or 128 }
                8 -> { locality = composite.decodeStringElement(descriptor, 8); flags = flags or 256 }
                9 -> { streetAddress = composite.decodeStringElement(descriptor, 9); flags = flags or 512 }
                10 -> { postalCode = composite.decodeStringElement(descriptor, 10); flags = flags or 1024 }
                11 -> { hashedPassword = composite.decodeStringElement(descriptor, 11); flags = flags or 2048 }
                // is_accept_policy is the only Boolean. If it is absent, isAcceptPolicy stays
                // false and bit 4096 stays clear.
                12 -> { isAcceptPolicy = composite.decodeBooleanElement(descriptor, 12); flags = flags or 4096 }
                // Indices 13 to 15 use the nullable path, so an explicit null stores null and
                // still sets its bit. The current value is passed as the previous value argument.
                13 -> { email = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), email) as String?; flags = flags or 8192 }
                14 -> { mobile = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), mobile) as String?; flags = flags or 16384 }
                15 -> { countryCode = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), countryCode) as String?; flags = flags or 32768 }
                16 -> { verifyPass = composite.decodeStringElement(descriptor, 16); flags = flags or 65536 }
                17 -> { uuid = composite.decodeStringElement(descriptor, 17); flags = flags or 131072 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // After the mask, the arguments follow descriptor order, with null appended last.
        return RegisterRequest(
            flags,
            clientId,
            clientSecret,
            scope,
            category,
            name,
            preferredUsername,
            birthday,
            region,
            locality,
            streetAddress,
            postalCode,
            hashedPassword,
            isAcceptPolicy,
            email,
            mobile,
            countryCode,
            verifyPass,
            uuid,
            null
        )
    }

    override fun serialize(encoder: Encoder, request: RegisterRequest) {
        val composite = encoder.beginStructure(descriptor)
        RegisterRequest.`write$Self`(request, composite, descriptor)
        composite.endStructure(descriptor)
    }

    companion object {
        val instance: RegisterRequestSerializer = RegisterRequestSerializer()
    }
}
