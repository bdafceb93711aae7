/*
 * Decodes and encodes HgExchangeRequest as five required elements: verify_pass and uuid as
 * strings, then rule_id, points and exchange_points as Ints. deserialize fills locals by element
 * index in any input order and marks each one in a bit mask, which goes to the model's constructor
 * ahead of the values. serialize passes the model to its write$Self function inside one structure.
 * The file opts into kotlinx.serialization's internal API to use these plugin-level types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest

object HgExchangeRequestSerializer : GeneratedSerializer<HgExchangeRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest", this, 5).also { pluginClassDescriptor ->
        pluginClassDescriptor.addElement("verify_pass", false)
        pluginClassDescriptor.addElement("uuid", false)
        pluginClassDescriptor.addElement("rule_id", false)
        pluginClassDescriptor.addElement("points", false)
        pluginClassDescriptor.addElement("exchange_points", false)
    }

    /**
     * Entries follow element order: two strings, then three Ints for rule_id, points and
     * exchange_points.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, IntSerializer, IntSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): HgExchangeRequest {
        val descriptor = descriptor
        val inputObjectTree = decoder.beginStructure(descriptor)
        // The local names do not follow element order. cacheArg holds verify_pass (index 0) and
        // seenObjects holds uuid (1). memStore, readerCacheId and inboundModel hold rule_id,
        // points and exchange_points (2 to 4).
        var seenObjects: String? = null
        // The Int locals start at 0, so a missing points element and a points of 0 differ only in
        // the mask. Bit 8 is clear in the first case and set in the second.
        var memStore = 0
        var readerCacheId = 0
        var inboundModel = 0
        var cacheArg: String? = null
        var readBinaryObject = true
        var readerCacheArr = 0
        while (readBinaryObject) {
            when (val index = inputObjectTree.decodeElementIndex(descriptor)) {
                -1 -> readBinaryObject = false
                0 -> {
                    cacheArg = inputObjectTree.decodeStringElement(descriptor, 0)
                    readerCacheArr = readerCacheArr or 1
                }
                1 -> {
                    seenObjects = inputObjectTree.decodeStringElement(descriptor, 1)
                    readerCacheArr = readerCacheArr or 2
                }
                2 -> {
                    memStore = inputObjectTree.decodeIntElement(descriptor, 2)
                    readerCacheArr = readerCacheArr or 4
                }
                3 -> {
                    readerCacheId = inputObjectTree.decodeIntElement(descriptor, 3)
                    readerCacheArr = readerCacheArr or 8
                }
                4 -> {
                    inboundModel = inputObjectTree.decodeIntElement(descriptor, 4)
                    readerCacheArr = readerCacheArr or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        inputObjectTree.endStructure(descriptor)
        // With all five elements present the mask is 1 + 2 + 4 + 8 + 16 = 31, and the values
        // follow in index order.
        return HgExchangeRequest(readerCacheArr, cacheArg, seenObjects, memStore, readerCacheId, inboundModel, null)
    }

    override fun serialize(encoder: Encoder, value: HgExchangeRequest) {
        val descriptor = descriptor
        val compositeEncoderRepositoryDescription = encoder.beginStructure(descriptor)
        HgExchangeRequest.`write$Self$composeApp_PRODRelease`(value, compositeEncoderRepositoryDescription, descriptor)
        compositeEncoderRepositoryDescription.endStructure(descriptor)
    }
}
