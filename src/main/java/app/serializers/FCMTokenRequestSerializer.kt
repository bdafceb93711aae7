/*
 * Maps FCMTokenRequest to a two-element structure, token then os, both strings. Decoding accepts
 * the elements in whatever order the decoder yields them, stores each string and sets the matching
 * bit of seenMask. Encoding leaves the field writing to the model's write$Self inside one
 * beginStructure/endStructure pair. The descriptor, childSerializers() and the when branches must
 * all keep the same index order: 0 is token, 1 is os.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.FCMTokenRequest

@OptIn(InternalSerializationApi::class)
public object FCMTokenRequestSerializer : GeneratedSerializer<FCMTokenRequest> {
    /**
     * Positions match the descriptor's indices: 0 is token, 1 is os.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): FCMTokenRequest {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var token: String? = null
        var os: String? = null
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            // The loop runs until the decoder returns -1. An index outside 0..1 throws
            // UnknownFieldException. A repeated key overwrites the earlier string.
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    token = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    os = inputComposite.decodeStringElement(descriptor, 1)
                    // Worked example: input with only token gives seenMask 1 and os null, and
                    // input with both keys gives seenMask 3.
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        return FCMTokenRequest(
            seenMask,
            token,
            os,
            null,
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.FCMTokenRequest", this, 2).apply {
            addElement("token", isOptional = false)
            // Only os is marked optional; token is not.
            addElement("os", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: FCMTokenRequest) {
        val outputComposite = encoder.beginStructure(descriptor)
        FCMTokenRequest.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        outputComposite.endStructure(descriptor)
    }
}
