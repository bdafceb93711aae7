/*
 * Reads and writes BannerResponse through kotlinx.serialization, in the shape of a
 * plugin-generated serializer. The descriptor fixes five element names at indices 0 to 4.
 * childSerializers, the when branches in deserialize and the bit positions of the seen-mask all
 * follow that same order, so they must change together. deserialize pulls element indices from the
 * decoder until DECODE_DONE, keeps each value in a local and sets one bit per element read, then
 * hands the mask and the values to the BannerResponse constructor. serialize opens a structure,
 * lets BannerResponse.`write$Self` emit the fields and closes it.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BannerResponse
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object BannerResponseSerializer : GeneratedSerializer<BannerResponse> {
    /**
     * Element order here defines the indices used everywhere below. The second argument of
     * addElement is the optional flag, so code, message, errors and meta may be absent from input,
     * while data is marked not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BannerResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 4 of the model's child-serializer table is read, through its .value; the other
        // four elements use fixed serializers.
        val serializers = BannerResponse.`$childSerializers`
        val serializer0 = Int.serializer()
        val serializer1 = String.serializer()
        val serializer2 = c0_2.a
        val serializer3 = PageInfoSerializer
        val serializer4 = serializers[4].value
        // Indices 0 to 3 are wrapped in nullable so an explicit null is accepted, while index 4 is
        // returned as stored, without a nullable wrapper.
        return arrayOf(
            serializer0.nullable, serializer1.nullable, serializer2.nullable, serializer3.nullable,
            serializer4,
        )
    }

    /**
     * The slot-4 entry is untyped. The cast to KSerializer<BaseRecord<*>> holds only while that slot
     * serializes BaseRecord.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BannerResponse {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = BannerResponse.`$childSerializers`
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord<*>? = null
        // Bit n is set once element n has been read; for example, input holding only code and data
        // leaves 0b10001 (17).
        var bitMask0: Int = 0

        var isContinue = true
        while (isContinue) {
            // Indices arrive in whatever order the input presents the fields, so each branch
            // stores into its own local instead of relying on position.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    // The current value goes in as the previous value, so a repeated key is
                    // decoded with the earlier result available, and its bit is simply set again.
                    code = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Int.serializer(),
                        code
                    ).also {
                        bitMask0 = bitMask0 or 0b1
                    }
                }

                1 -> {
                    message = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        message
                    ).also {
                        bitMask0 = bitMask0 or 0b10
                    }
                }

                2 -> {
                    errors = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        c0_2.a,
                        errors
                    ).also {
                        bitMask0 = bitMask0 or 0b100
                    }
                }

                3 -> {
                    meta = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        PageInfoSerializer,
                        meta
                    ).also {
                        bitMask0 = bitMask0 or 0b1000
                    }
                }

                4 -> {
                    data = input.decodeSerializableElement(
                        descriptor,
                        index,
                        serializers[index].value as KSerializer<BaseRecord<*>>,
                        data
                    ).also {
                        bitMask0 = bitMask0 or 0b10000
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE. Any index outside 0 to 4 has already
        // thrown UnknownFieldException above.
        input.endStructure(descriptor)
        // Fields that were never seen stay null and keep their bits clear, so the constructor
        // receives both the values and the record of which ones were present.
        return BannerResponse(bitMask0, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: BannerResponse) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Field output is delegated to `write$Self`, which must run between beginStructure and
        // endStructure on the same descriptor.
        BannerResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
