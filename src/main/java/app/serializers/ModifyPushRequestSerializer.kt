/*
 * Decodes and encodes ModifyPushRequest as two optional, nullable elements: ids, a list, and type,
 * a PushType. Both serializers come from the model's companion array and are wrapped as nullable.
 * deserialize uses the same instances while recording each element it reads as a bit in a mask.
 * serialize hands the writing to the model's write$Self function inside one structure.
 */
package app.serializers

import app.ui5.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ModifyPushRequest
import tw.gov.dordador.imc.newtaipay.model.PushType

object ModifyPushRequestSerializer : GeneratedSerializer<ModifyPushRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ModifyPushRequest", this, 2).also { pluginClassDescriptor ->
        pluginClassDescriptor.addElement("ids", true)
        pluginClassDescriptor.addElement("type", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(SerializerUtils.nullable(ModifyPushRequest.`$childSerializers`[0].value), SerializerUtils.nullable(ModifyPushRequest.`$childSerializers`[1].value))

    override fun deserialize(decoder: Decoder): ModifyPushRequest {
        val descriptor = descriptor
        val inputObjectTree = decoder.beginStructure(descriptor)
        var readBinaryObject = true
        // Both elements are optional, so an empty object ends the loop at once. The model is then
        // built with mask 0 and both values null, while input with only type gives mask 2.
        var seenObjects = 0
        var memStore: List<*>? = null
        var readerCacheId: PushType? = null
        while (readBinaryObject) {
            when (val index = inputObjectTree.decodeElementIndex(descriptor)) {
                -1 -> readBinaryObject = false
                0 -> {
                    // The cast checks only that the result is a List; the element type is fixed by
                    // the companion serializer at index 0.
                    memStore = (inputObjectTree.decodeNullableSerializableElement(descriptor, 0, ModifyPushRequest.`$childSerializers`[0].value, memStore) as List<*>?)
                    seenObjects = seenObjects or 1
                }
                1 -> {
                    // An explicit null for type still sets bit 2, which tells it apart from an
                    // absent type.
                    readerCacheId =
                        (inputObjectTree.decodeNullableSerializableElement(descriptor, 1, ModifyPushRequest.`$childSerializers`[1].value, readerCacheId) as PushType?)
                    seenObjects = seenObjects or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        inputObjectTree.endStructure(descriptor)
        return ModifyPushRequest(seenObjects, memStore, readerCacheId, null)
    }

    override fun serialize(encoder: Encoder, value: ModifyPushRequest) {
        val descriptor = descriptor
        val compositeEncoderRepositoryDescription = encoder.beginStructure(descriptor)
        ModifyPushRequest.`write$Self$composeApp_PRODRelease`(value, compositeEncoderRepositoryDescription, descriptor)
        compositeEncoderRepositoryDescription.endStructure(descriptor)
    }
}
