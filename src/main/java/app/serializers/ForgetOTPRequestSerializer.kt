/*
 * Serializes ForgetOTPRequest as preferred_username at index 0 and type at index 1, both flagged
 * required. The serializer for type is not named in this file. It is fetched by index from the
 * model's `$childSerializers` array of Lazy values and then cast to KSerializer, both in
 * childSerializers and in deserialize; the UNCHECKED_CAST suppression covers that cast. Decoding
 * sets a bit per element and builds the model from the mask and values, while encoding uses the
 * model's write function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType

/**
 * Serializer for [ForgetOTPRequest]. Both elements are required; `preferred_username`
 * is nullable, and the `type` serializer is taken from the model's lazily created
 * child serializers.
 */
object ForgetOTPRequestSerializer : GeneratedSerializer<ForgetOTPRequest> {
    /**
     * Both elements are passed false, so each key is expected in the input even though
     * preferred_username may hold null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest", this, 2).apply {
            addElement("preferred_username", false)
            addElement("type", false)
        }

    /**
     * Only entry 1 of the model's array is read. Index 0 uses the nullable string serializer
     * directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ForgetOTPRequest.`$childSerializers`
        return arrayOf(
            StringSerializer.nullable,
            lazySerializers[1].value as KSerializer<*>,
        )
    }

    override fun deserialize(decoder: Decoder): ForgetOTPRequest {
        val dec = decoder.beginStructure(descriptor)
        // The array is fetched once before the loop. Reading .value on a Lazy creates the
        // serializer on first access and reuses it afterwards.
        val lazySerializers = ForgetOTPRequest.`$childSerializers`
        var bitMask = 0
        var preferredUsername: String? = null
        var type: ForgetSendType? = null
        var requesting = true
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                0 -> { preferredUsername = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, preferredUsername); bitMask = bitMask or 0x01 }
                // The unchecked cast ties entry 1 to ForgetSendType. If the model's array order
                // changed, the code would still compile, but type would be decoded with whatever
                // serializer sits at entry 1.
                1 -> { type = dec.decodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<ForgetSendType>, type); bitMask = bitMask or 0x02 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask is 0x03 when both elements were read. A missing type leaves bit 0x02 clear and
        // type null.
        return ForgetOTPRequest(bitMask, preferredUsername, type, null)
    }

    override fun serialize(encoder: Encoder, value: ForgetOTPRequest) {
        val output = encoder.beginStructure(descriptor)
        // The model's write function writes both elements between beginStructure and endStructure.
        ForgetOTPRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
