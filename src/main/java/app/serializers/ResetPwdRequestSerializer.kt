// Hand-written counterpart of the plugin serializer; it needs the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.ui5.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.ResetPwdRequest

@OptIn(InternalSerializationApi::class)
object ResetPwdRequestSerializer : GeneratedSerializer<ResetPwdRequest> {
    /**
     * Four elements are declared, all with the optional flag false. The two credentials come
     * first, and uuid and verify_pass take indices 2 and 3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ResetPwdRequest", this, 4).also {
        it.addElement("preferred_username", false)
        it.addElement("hashed_password", false)
        it.addElement("uuid", false)
        it.addElement("verify_pass", false)
    }

    /**
     * Elements 0 and 1 are wrapped with nullable and accept an explicit null value. Elements 2 and
     * 3 must be non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable, /* preferred_username */
            StringSerializer.nullable, /* hashed_password */
            StringSerializer, /* uuid */
            StringSerializer, /* verify_pass */
        )
    }

    override fun deserialize(decoder: Decoder): ResetPwdRequest {
        return descriptor.run {
            // Presence is tracked per bit. A payload with all four keys gives 15, even when
            // preferred_username is an explicit null.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            var preferred_username: String? = null
            var hashed_password: String? = null
            var uuid: String? = null
            var verify_pass: String? = null
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // The nullable read passes the current value as the previous one. A null
                        // value is stored as null and bit 0 is still set.
                        preferred_username = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, preferred_username)
                        _setMask = _setMask or (1 shl 0)
                    }
                    1 -> {
                        // hashed_password follows the same nullable pattern on bit 1, so a null
                        // value here is distinguishable from an absent key only through the mask.
                        hashed_password = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, hashed_password)
                        _setMask = _setMask or (1 shl 1)
                    }
                    2 -> {
                        // uuid uses the non-null string read, so a null in the input fails here
                        // instead of producing null.
                        uuid = input.decodeStringElement(descriptor, 2)
                        _setMask = _setMask or (1 shl 2)
                    }
                    3 -> {
                        // verify_pass sets bit 3, giving 8 on its own.
                        verify_pass = input.decodeStringElement(descriptor, 3)
                        _setMask = _setMask or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // The constructor gets the mask and the four values in descriptor order. Absent
            // elements are passed as null.
            ResetPwdRequest(_setMask, preferred_username, hashed_password, uuid, verify_pass, null)
        }
    }

    override fun serialize(encoder: Encoder, value: ResetPwdRequest) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // The model serializes its own four properties with this descriptor.
            ResetPwdRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
