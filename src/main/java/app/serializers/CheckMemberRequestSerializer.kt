/*
 * Serializes CheckMemberRequest as a structure with one element, preferred_username, a string that
 * may be null. Writing goes through the model's write method. Reading fills a nullable local and a
 * presence mask and builds the request from both.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CheckMemberRequest

object CheckMemberRequestSerializer : GeneratedSerializer<CheckMemberRequest> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CheckMemberRequest", this, 1).apply {
                addElement("preferred_username", isOptional = false)
            }

    /**
     * The element is required but may hold null, so it is described with the nullable form of
     * StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: CheckMemberRequest) {
        val output = encoder.beginStructure(descriptor)
        CheckMemberRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CheckMemberRequest {
        var bitMask1 = 0
        var local0: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // The nullable decode call handles a null value itself, so the plain
                    // StringSerializer is passed. A present null sets bit 0 and leaves local0
                    // null, giving mask 1. An absent key leaves mask 0, so only the mask tells
                    // these two cases apart.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return CheckMemberRequest(bitMask1, local0, null)
    }
}
