/*
 * Converts InvoiceDetailResponse to and from any kotlinx.serialization format as a five-element
 * structure: code, message, errors, meta and data. The descriptor fixes each element's name, index
 * and optionality. childSerializers lists the element serializers in that same index order.
 * deserialize reads elements in whatever order the decoder reports them and records which ones
 * arrived in a bit mask, and serialize leaves element writing to the model's write$Self. The
 * object holds no mutable state between calls.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetailResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object InvoiceDetailResponseSerializer : GeneratedSerializer<InvoiceDetailResponse> {
    /**
     * The order of the addElement calls is the contract. Index i in deserialize and mask bit 1 shl
     * i both refer to the i-th call, so inserting or reordering an entry means updating every when
     * branch and mask constant. Of the five elements, only data is marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.InvoiceDetailResponse", this, 5).apply {
            addElement("code", isOptional = true)
            addElement("message", isOptional = true)
            addElement("errors", isOptional = true)
            addElement("meta", isOptional = true)
            addElement("data", isOptional = false)
        }

    /**
     * Serializers must appear in descriptor index order. The first four are wrapped with nullable
     * because those elements may carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        c0_2.a.nullable,
        PageInfoSerializer.nullable,
        InvoiceDataSerializer
    )

    override fun deserialize(decoder: Decoder): InvoiceDetailResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: InvoiceData? = null
        var reading: Boolean? = true
        // Bit i is set once element i has been decoded. A body holding only code and data gives
        // 0x1 or 0x10 = 0x11 (17), and a body with all five gives 0x1F (31).
        var seenFields = 0
        while (reading!!) {
            // Returns -1 when no elements remain, which ends the loop. If a key is repeated in the
            // input, its index comes back twice, a scalar's later value replaces the earlier one,
            // and the bit is simply set again.
            val index: Int = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    code = composite.decodeNullableSerializableElement(desc, 0, Int.serializer(), code)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    message = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), message)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    errors = composite.decodeNullableSerializableElement(desc, 2, c0_2.a, errors)
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    meta = composite.decodeNullableSerializableElement(desc, 3, PageInfoSerializer, meta)
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    // data is read through InvoiceDataSerializer without a nullable wrapper,
                    // unlike the four elements above.
                    data = composite.decodeSerializableElement(desc, 4, InvoiceDataSerializer, data)
                    seenFields = seenFields or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure. It runs after the loop so the decoder
        // finishes the object before the model is built.
        composite.endStructure(desc)
        // The mask goes to the constructor ahead of the values. An element that was absent and one
        // that was sent as null both leave the variable null, but only the second sets its bit.
        return InvoiceDetailResponse(seenFields, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: InvoiceDetailResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Element-by-element writing is delegated to write$Self, which receives the same composite
        // encoder and descriptor. This method only brackets that call with beginStructure and
        // endStructure.
        InvoiceDetailResponse.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }

}
