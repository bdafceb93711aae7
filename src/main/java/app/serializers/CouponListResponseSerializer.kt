/*
 * Decodes and encodes CouponListResponse with kotlinx.serialization as a structure of five named
 * elements: code, message, errors, meta and data. The descriptor fixes each element's index and
 * whether it may be absent. childSerializers lists one serializer per index in the same order, and
 * deserialize reads elements by those indices in whatever order the input gives them. Reading
 * builds a bitmask of the elements seen and passes it, with the values, to the model's
 * constructor. Writing is handed to the model's own write$Self function between beginStructure and
 * endStructure.
 */
package app.serializers

import app.ui5.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.CouponListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object CouponListResponseSerializer : GeneratedSerializer<CouponListResponse> {
    /**
     * The 5 must equal the number of addElement calls. The true flag marks code, message, errors
     * and meta as optional, so only data has to be present in the input. Each element's index is
     * the order of these calls, and both deserialize and childSerializers rely on it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CouponListResponse", this, 5).also { pluginClassDescriptor ->
        pluginClassDescriptor.addElement("code", true)
        pluginClassDescriptor.addElement("message", true)
        pluginClassDescriptor.addElement("errors", true)
        pluginClassDescriptor.addElement("meta", true)
        pluginClassDescriptor.addElement("data", false)
    }

    /**
     * Index 4 uses the same lazily held serializer from the model's companion that deserialize
     * uses. Unlike indexes 0 to 3, it is not wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(SerializerUtils.nullable(IntSerializer), SerializerUtils.nullable(StringSerializer), SerializerUtils.nullable(JsonObjectSerializer), SerializerUtils.nullable(PageInfoSerializer), CouponListResponse.`$childSerializers`[4].value)

    override fun deserialize(decoder: Decoder): CouponListResponse {
        val descriptor = descriptor
        val inputObjectTree = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read. For input holding only code and data, the mask ends
        // as 1 or 16 = 17.
        var seenObjects = 0
        var readerCacheId: Int? = null
        var pagetheDesc: String? = null
        var pageAnno: JsonObject? = null
        var pageSpec: PageInfo? = null
        var pluginCodeProcessor: BaseRecord? = null
        var readBinaryObject = true
        while (readBinaryObject) {
            when (val index = inputObjectTree.decodeElementIndex(descriptor)) {
                -1 -> readBinaryObject = false
                0 -> {
                    readerCacheId = inputObjectTree.decodeNullableSerializableElement(descriptor, 0, IntSerializer, readerCacheId) as Int?
                    seenObjects = seenObjects or 1
                }
                1 -> {
                    pagetheDesc = inputObjectTree.decodeNullableSerializableElement(descriptor, 1, StringSerializer, pagetheDesc) as String?
                    seenObjects = seenObjects or 2
                }
                2 -> {
                    pageAnno = (inputObjectTree.decodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer, pageAnno) as JsonObject?)
                    seenObjects = seenObjects or 4
                }
                3 -> {
                    pageSpec = (inputObjectTree.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, pageSpec) as PageInfo?)
                    seenObjects = seenObjects or 8
                }
                4 -> {
                    pluginCodeProcessor = inputObjectTree.decodeSerializableElement(descriptor, 4, CouponListResponse.`$childSerializers`[4].value, pluginCodeProcessor) as BaseRecord?
                    seenObjects = seenObjects or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        inputObjectTree.endStructure(descriptor)
        return CouponListResponse(seenObjects, readerCacheId, pagetheDesc, pageAnno, pageSpec, pluginCodeProcessor, null)
    }

    override fun serialize(encoder: Encoder, value: CouponListResponse) {
        val descriptor = descriptor
        val compositeEncoderRepositoryDescription = encoder.beginStructure(descriptor)
        CouponListResponse.`write$Self$composeApp_PRODRelease`(value, compositeEncoderRepositoryDescription, descriptor)
        compositeEncoderRepositoryDescription.endStructure(descriptor)
    }
}
