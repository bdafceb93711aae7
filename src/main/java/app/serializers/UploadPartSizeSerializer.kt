/*
 * Converts UploadPartSize to and from a structure of two required Long elements, min and max. The
 * descriptor, childSerializers and the cases in deserialize list them in the same order, so min is
 * index 0 and max is index 1. Decoding reads each Long directly and marks its bit, then builds
 * UploadPartSize from the mask and both values. Encoding uses the model's write method.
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
import tw.gov.dordador.imc.newtaipay.model.UploadPartSize

@OptIn(InternalSerializationApi::class)
object UploadPartSizeSerializer : GeneratedSerializer<UploadPartSize> {
    /**
     * Two elements, both passed false, so neither is optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.UploadPartSize",
        this,
        2
    ).apply {
        addElement("min", false)
        addElement("max", false)
    }

    /**
     * Two Long serializers, one each for min and max.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): UploadPartSize {
        val composite = decoder.beginStructure(descriptor)
        // Missing min or max leaves the slot at 0. No check here compares the two values.
        var field0: Long = 0
        var field1: Long = 0
        // bit i is set once element i has been decoded
        var seenFields = 0
        while (true) { when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break
            // Long elements are decoded as primitives, so a repeated key replaces the earlier
            // number.
            0 -> { field0 = composite.decodeLongElement(descriptor, 0); seenFields = seenFields or 0b1 }
            1 -> { field1 = composite.decodeLongElement(descriptor, 1); seenFields = seenFields or 0b10 }
            else -> throw UnknownFieldException(index)
        } }
        composite.endStructure(descriptor)
        // Both present gives mask 0b11 = 3. Only max gives mask 2, with min passed as 0.
        return UploadPartSize(seenFields, field0,field1,null)
    }

    override fun serialize(encoder: Encoder, value: UploadPartSize): Unit = encoder.encodeStructure(descriptor) {
        // The model's write method emits min and max between the structure's begin and end.
        UploadPartSize.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
    }
}
