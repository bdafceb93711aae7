/*
 * Converts AdInfo values to and from a four-element structure. The descriptor fixes element names
 * and indices 0 to 3, and childSerializers gives the serializer for each index. deserialize reads
 * elements in whatever order the decoder reports them. serialize passes field writing to the
 * model's own write method, between beginStructure and endStructure.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.AdInfo

@OptIn(InternalSerializationApi::class)
object AdInfoSerializer : GeneratedSerializer<AdInfo> {
    /**
     * This order sets the indices used by childSerializers and by the when branches below, so
     * adding or moving an element means changing all three together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.AdInfo", this, 4
    ).apply {
        addElement("id", isOptional = false)
        addElement("name", isOptional = false)
        addElement("image_url", isOptional = false)
        addElement("redirect_url", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), String.serializer(), String.serializer(), String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): AdInfo {
        val d = decoder.beginStructure(descriptor)
        // bit n is set once element n has been read
        var seenMask = 0
        var id = 0; var name: String? = null
        var imageUrl: String? = null; var redirectUrl: String? = null
        var set = true
        // Runs until decodeElementIndex returns -1. A repeated key overwrites the earlier value
        // and sets the same bit again.
        while (set) {
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> set = false
                0 -> {
                    id = d.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    name = d.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    imageUrl = d.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    // redirect_url is the only nullable element, so an explicit null in the input
                    // is stored as null.
                    redirectUrl = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), redirectUrl)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Example: input with only id and name gives mask 1 or 2 = 3, leaving imageUrl and
        // redirectUrl null.
        return AdInfo(seenMask, id, name, imageUrl, redirectUrl, null)
    }

    override fun serialize(encoder: Encoder, value: AdInfo) {
        val e = encoder.beginStructure(descriptor)
        AdInfo.`write$Self$composeApp_PRODRelease`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
