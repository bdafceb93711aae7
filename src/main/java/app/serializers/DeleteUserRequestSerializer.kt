/*
 * Reads and writes DeleteUserRequest with four String keys. The descriptor marks
 * preferred_username and hashed_password required and uuid and verify_pass optional, yet all four
 * use nullable serializers. Decoding reads keys in any order into nullable locals and records each
 * one in a bitmask, and the bitmask and values go to the model's constructor. Encoding runs the
 * model's write$Self between beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.DeleteUserRequest

object DeleteUserRequestSerializer : GeneratedSerializer<DeleteUserRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DeleteUserRequest", this, 4).apply {
        addElement("preferred_username", isOptional = false)
        addElement("hashed_password", isOptional = false)
        addElement("uuid", isOptional = true)
        addElement("verify_pass", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, // 0: preferred_username
        String.serializer().nullable, // 1: hashed_password
        String.serializer().nullable, // 2: uuid
        String.serializer().nullable, // 3: verify_pass
    )

    override fun deserialize(decoder: Decoder): DeleteUserRequest {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // Bits follow element order: preferred_username is 1, hashed_password 2, uuid 4 and
        // verify_pass 8. A body with the two required keys and uuid gives 1 + 2 + 4 = 7.
        var bitmask = 0
        var preferredUsername: String? = null
        var hashedPassword: String? = null
        var uuid: String? = null
        var verifyPass: String? = null
        var flowing = true
        while (flowing) {
            // -1 stops the loop, and indices beyond 3 throw UnknownFieldException.
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                // Because the serializer is nullable, an explicit null is accepted here and still
                // sets the key's bit, so the mask keeps null and absent apart.
                0 -> { preferredUsername = dec.decodeNullableSerializableElement(desc, 0, String.serializer(), preferredUsername); bitmask = bitmask or 1 }
                1 -> { hashedPassword = dec.decodeNullableSerializableElement(desc, 1, String.serializer(), hashedPassword); bitmask = bitmask or 2 }
                2 -> { uuid = dec.decodeNullableSerializableElement(desc, 2, String.serializer(), uuid); bitmask = bitmask or 4 }
                3 -> { verifyPass = dec.decodeNullableSerializableElement(desc, 3, String.serializer(), verifyPass); bitmask = bitmask or 8 }

                -1 -> flowing = false
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        return DeleteUserRequest(bitmask, preferredUsername, hashedPassword, uuid, verifyPass, null)
    }

    override fun serialize(encoder: Encoder, value: DeleteUserRequest) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        DeleteUserRequest.`write$Self`(value, enc, desc)
        enc.endStructure(desc)
    }
}
