/*
 * Maps VersionCheckRequest to a structure of three required strings: platform, bundle_id and
 * version. Their order in the descriptor sets the indexes 0, 1 and 2 used by childSerializers and
 * by the cases in deserialize. Decoding accepts the elements in any order, sets one bit per
 * element read and passes the mask with the three strings to the VersionCheckRequest constructor.
 * Serialization delegates to the model's write method within one structure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest

@OptIn(InternalSerializationApi::class)
object VersionCheckRequestSerializer : GeneratedSerializer<VersionCheckRequest> {
    /**
     * Element names here are the keys a format sees, such as "bundle_id", and all three are passed
     * false.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest",
        this,
        3
    ).apply {
        addElement("platform", false)
        addElement("bundle_id", false)
        addElement("version", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): VersionCheckRequest {
        val composite = decoder.beginStructure(descriptor)
        // Each slot starts null, so a string that never arrives is passed to the constructor as
        // null.
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        // bit i is set once element i has been decoded
        var seenFields = 0
        // Input order does not matter: "version" before "platform" still lands in the right slots,
        // because each value is routed by index.
        while (true) { when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break
            0 -> { field0 = composite.decodeStringElement(descriptor, 0); seenFields = seenFields or 0b1 }
            1 -> { field1 = composite.decodeStringElement(descriptor, 1); seenFields = seenFields or 0b10 }
            2 -> { field2 = composite.decodeStringElement(descriptor, 2); seenFields = seenFields or 0b100 }
            else -> throw UnknownFieldException(index)
        } }
        composite.endStructure(descriptor)
        // Input with only platform and version sets bits 0 and 2, giving mask 1 + 4 = 5, with the
        // bundle_id slot null.
        return VersionCheckRequest(seenFields, field0,field1,field2,null)
    }

    /**
     * encodeStructure opens the structure, lets the model's write method emit the three strings,
     * and then closes it.
     */
    override fun serialize(encoder: Encoder, value: VersionCheckRequest): Unit = encoder.encodeStructure(descriptor) {
        VersionCheckRequest.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
    }
}
