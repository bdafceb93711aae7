/*
 * Reads and writes BaseResponse with kotlinx.serialization. The descriptor fixes four optional
 * elements by index, and childSerializers gives their types in that same order. deserialize
 * collects elements into locals plus a presence mask before building the object. serialize hands
 * the field writing to BaseResponse.write$Self between beginStructure and endStructure.
 */
package app.serializers

import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object BaseResponseSerializer : GeneratedSerializer<BaseResponse> {
    /**
     * All four flags are true (optional), so an empty object decodes with a mask of 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BaseResponse", this, 4).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i describes descriptor element i, so this order and the addElement order must stay
        // in step.
        return arrayOf(Int.serializer().nullable, String.serializer().nullable, ErrorListSerializer.nullable, PageInfoSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): BaseResponse {
        val input = decoder.beginStructure(descriptor)
        var code: Int? = null
        var message: String? = null
        var errors: ErrorMap? = null
        var meta: PageInfo? = null
        // One bit per element that was decoded
        var bitmask = 0
        var loop = true
        while (loop) {
            // Yields the index of the next element present in the input, or -1 when the structure
            // ends; any other value throws below.
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                // An explicit null still sets the bit, so a null value and a missing key differ.
                // Example: input with only code and meta gives a mask of 1 or 8 = 9.
                0 -> { bitmask = bitmask or 1; code = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code) }
                1 -> { bitmask = bitmask or 2; message = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message) }
                2 -> { bitmask = bitmask or 4; errors = input.decodeNullableSerializableElement(descriptor, 2, ErrorListSerializer, errors) }
                3 -> { bitmask = bitmask or 8; meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta) }
                -1 -> loop = false
                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        // The mask tells the constructor which elements were absent from the input.
        return BaseResponse(bitmask, code, message, errors, meta, null)
    }

    override fun serialize(encoder: Encoder, value: BaseResponse) {
        val composite = encoder.beginStructure(descriptor)
        BaseResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
