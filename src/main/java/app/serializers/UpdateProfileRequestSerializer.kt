// The plugin-generated descriptor and the unknown-field exception are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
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
import tw.gov.dordador.imc.newtaipay.model.UpdateAddress
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileRequest

/**
 * Serializes UpdateProfileRequest as three nullable strings and one nested address. On decode the
 * values are read into locals plus a seen-mask; on encode the model's write$Self writes them.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UpdateProfileRequestSerializer : GeneratedSerializer<UpdateProfileRequest> {
    /**
     * Four elements, with indices assigned in the order of the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.UpdateProfileRequest", UpdateProfileRequestSerializer, 4
    ).apply {
        // false marks each element as required in the descriptor.
        addElement("birthday", false)
        addElement("name", false)
        addElement("nickname", false)
        addElement("address", false)
    }

    /**
     * The first three entries accept null. address at index 3 uses UpdateAddressSerializer without
     * nullable, so it is the only non-nullable element, and deserialize reads it with
     * decodeSerializableElement to match.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        UpdateAddressSerializer
    )

    /**
     * Loops until decodeElementIndex returns -1, decoding each reported element into its local and
     * recording it in seenMask, then builds the request from the mask and the four values.
     */
    override fun deserialize(decoder: Decoder): UpdateProfileRequest {
        val descriptor = UpdateProfileRequestSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seenMask = 0
        var birthday: String? = null
        var name: String? = null
        var nickname: String? = null
        // Stays null if "address" never appears, even though the element itself is non-nullable;
        // in that case the constructor sees bit 3 clear.
        var address: UpdateAddress? = null
        var loop = true

        while (loop) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // For a repeated key, the later value replaces the earlier one and the bit is
                    // set again.
                    birthday = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), birthday)
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                    seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                    nickname = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), nickname)
                    seenMask = seenMask or (1 shl 2)
                }
                3 -> {
                    // Decoded as a nested structure through UpdateAddressSerializer, with the
                    // current address handed over as the previous value.
                    address = composite.decodeSerializableElement(descriptor, 3, UpdateAddressSerializer, address)
                    // With all four elements read the mask is 15; with just birthday and address
                    // it is 1 + 8 = 9.
                    seenMask = seenMask or (1 shl 3)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Deserialization constructor: the mask lets it check for missing elements
        return UpdateProfileRequest(seenMask, birthday, name, nickname, address, null)
    }

    /**
     * Wraps write$Self between beginStructure and endStructure, and both calls use the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: UpdateProfileRequest) {
        val composite = encoder.beginStructure(descriptor)
        UpdateProfileRequest.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
