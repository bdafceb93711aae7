/*
 * Serializes PreferenceRequest as a structure with a single required element, "preference",
 * holding a List<Int>. Both childSerializers and deserialize take the list serializer from index 0
 * of PreferenceRequest.`$childSerializers`, so the two agree. Deserialize builds the object from
 * that list and a one-bit presence mask, and serialize uses the model's write method.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequest

@OptIn(InternalSerializationApi::class)
object PreferenceRequestSerializer : GeneratedSerializer<PreferenceRequest> {
    /**
     * One element, so index 0 is the only valid index; anything else throws UnknownFieldException.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.PreferenceRequest",
        this,
        1
    ).apply {
        addElement("preference", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PreferenceRequest.`$childSerializers`[0].value
    )

    override fun deserialize(decoder: Decoder): PreferenceRequest {
        val composite = decoder.beginStructure(descriptor)
        // This stays null if "preference" never arrives, in which case the constructor receives
        // mask 0.
        var field0: List<Int>? = null
        // bit i is set once element i has been decoded
        var seenFields = 0
        while (true) { when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break
            // The serializer is typed KSerializer<*>, so the decoded value is cast to List<Int>?.
            // An empty list still sets bit 0.
            0 -> { field0 = composite.decodeSerializableElement(descriptor, 0, PreferenceRequest.`$childSerializers`[0].value, field0) as List<Int>?; seenFields = seenFields or 0b1 }
            else -> throw UnknownFieldException(index)
        } }
        composite.endStructure(descriptor)
        // The mask is 1 when the list was read and 0 when it was absent.
        return PreferenceRequest(seenFields, field0,null)
    }

    override fun serialize(encoder: Encoder, value: PreferenceRequest): Unit = encoder.encodeStructure(descriptor) {
        // Writing happens between the structure's begin and end, through the model's write method.
        PreferenceRequest.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
    }
}
