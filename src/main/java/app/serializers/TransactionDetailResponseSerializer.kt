/*
 * Handles TransactionDetailResponse using the five-element response layout of code, message,
 * errors, meta and data. Unlike the list responses, data is decoded directly with
 * TransactionDetailDataSerializer, so its result is already typed and needs no cast. The first
 * four elements are optional and nullable, and data is required. Decoding fills one slot per
 * element, records arrivals in a mask and calls the constructor. Encoding defers to the model's
 * write method.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailResponse

@OptIn(InternalSerializationApi::class)
object TransactionDetailResponseSerializer : GeneratedSerializer<TransactionDetailResponse> {
    /**
     * Optional is true for code, message, errors and meta and false only for data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.TransactionDetailResponse",
        this,
        5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * TransactionDetailDataSerializer is listed without nullable, matching the non-null decode
     * used for element 4 below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        c0_2.a.nullable,
        PageInfoSerializer.nullable,
        TransactionDetailDataSerializer
    )

    override fun deserialize(decoder: Decoder): TransactionDetailResponse {
        val composite = decoder.beginStructure(descriptor)
        var field0: Int? = null
        var field1: String? = null
        var field2: a0_2? = null
        var field3: PageInfo? = null
        // This slot remains null if data is missing, and bit 4 stays clear.
        var field4: TransactionDetailData? = null
        // bit i is set once element i has been decoded
        var seenFields = 0
        while (true) { when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> break
            0 -> { field0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), field0); seenFields = seenFields or 0b1 }
            1 -> { field1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1); seenFields = seenFields or 0b10 }
            // Element 2 is decoded through c0_2.a into the a0_2? slot. An explicit null is
            // accepted and still sets bit 2.
            2 -> { field2 = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, field2); seenFields = seenFields or 0b100 }
            3 -> { field3 = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, field3); seenFields = seenFields or 0b1000 }
            // The earlier field4 is supplied as the previous value, so a repeated data key is
            // decoded with it available.
            4 -> { field4 = composite.decodeSerializableElement(descriptor, 4, TransactionDetailDataSerializer, field4); seenFields = seenFields or 0b10000 }
            else -> throw UnknownFieldException(index)
        } }
        composite.endStructure(descriptor)
        // Example: meta and data present gives mask 8 + 16 = 24, with code, message and errors
        // passed as null.
        return TransactionDetailResponse(seenFields, field0,field1,field2,field3,field4,null)
    }

    override fun serialize(encoder: Encoder, value: TransactionDetailResponse): Unit = encoder.encodeStructure(descriptor) {
        // All writing goes through the model's write method inside one structure.
        TransactionDetailResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
    }
}
