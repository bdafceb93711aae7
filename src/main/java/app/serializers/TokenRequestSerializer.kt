// The plugin-generated descriptor and the unknown-field exception are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * Serializes TokenRequest as four string elements. Decoding collects them into nullable locals
 * plus a seen-mask, and encoding is delegated to the model's write$Self.
 */
@OptIn(InternalSerializationApi::class)
object TokenRequestSerializer : GeneratedSerializer<TokenRequest> {
    /**
     * The count 4 matches the four addElement calls; each call's position is its element index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.TokenRequest", TokenRequestSerializer, 4
    ).apply {
        // The true argument marks each of the four elements as optional, so the input may omit any
        // of them.
        addElement("grant_type", true)
        addElement("client_id", true)
        addElement("client_secret", true)
        addElement("refresh_token", true)
    }

    /**
     * All four entries are non-null String serializers, listed in the same order as the descriptor
     * indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): TokenRequest {
        val descriptor = TokenRequestSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seenMask = 0
        // The locals are nullable, so an element absent from the input stays null with its bit in
        // seenMask clear.
        var grantType: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var refreshToken: String? = null
        var loop = true

        while (loop) {
            // Returns -1 once no elements remain; any index above 3 throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // Read with decodeStringElement, a non-null string, matching childSerializers;
                    // a repeated key overwrites the earlier value.
                    grantType = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    clientId = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                    clientSecret = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or (1 shl 2)
                }
                3 -> {
                    refreshToken = composite.decodeStringElement(descriptor, 3)
                    // With all four elements read, seenMask is 0b1111 = 15; with only grant_type
                    // and refresh_token it is 1 + 8 = 9.
                    seenMask = seenMask or (1 shl 3)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Deserialization constructor: the mask decides which defaults apply
        return TokenRequest(seenMask, grantType, clientId, clientSecret, refreshToken, null)
    }

    /**
     * Encodes by opening the structure, delegating to write$Self, then closing it, in that order.
     */
    override fun serialize(encoder: Encoder, value: TokenRequest) {
        val composite = encoder.beginStructure(descriptor)
        TokenRequest.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
