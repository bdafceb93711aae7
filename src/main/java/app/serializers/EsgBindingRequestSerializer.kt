/*
 * Decodes and encodes EsgBindingRequest as two required string elements: outward_no at index 0 and
 * consent_version at index 1. deserialize reads them in any input order into local variables,
 * records each one found as a bit in a mask, and passes both mask and values to the model's
 * constructor. serialize delegates the element writes to the model's write$Self function inside
 * one structure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest

object EsgBindingRequestSerializer : GeneratedSerializer<EsgBindingRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest", this, 2).also { pluginClassDescriptor ->
        pluginClassDescriptor.addElement("outward_no", false)
        pluginClassDescriptor.addElement("consent_version", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): EsgBindingRequest {
        val descriptor = descriptor
        val inputObjectTree = decoder.beginStructure(descriptor)
        var readBinaryObject = true
        var seenObjects = 0
        var memStore: String? = null
        var readerCacheId: String? = null
        // decodeElementIndex returns -1 once the input object is exhausted, and any index outside
        // 0..1 ends decoding with UnknownFieldException. A key given twice sets the same bit
        // again, and the later string replaces the earlier one.
        while (readBinaryObject) {
            when (val index = inputObjectTree.decodeElementIndex(descriptor)) {
                -1 -> readBinaryObject = false
                0 -> {
                    memStore = inputObjectTree.decodeStringElement(descriptor, 0)
                    seenObjects = seenObjects or 1
                }
                1 -> {
                    readerCacheId = inputObjectTree.decodeStringElement(descriptor, 1)
                    seenObjects = seenObjects or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        inputObjectTree.endStructure(descriptor)
        // With both elements present the mask is 1 + 2 = 3. With only consent_version it is 2, and
        // memStore stays null.
        return EsgBindingRequest(seenObjects, memStore, readerCacheId, null)
    }

    override fun serialize(encoder: Encoder, value: EsgBindingRequest) {
        val descriptor = descriptor
        val compositeEncoderRepositoryDescription = encoder.beginStructure(descriptor)
        EsgBindingRequest.`write$Self$composeApp_PRODRelease`(value, compositeEncoderRepositoryDescription, descriptor)
        compositeEncoderRepositoryDescription.endStructure(descriptor)
    }
}
