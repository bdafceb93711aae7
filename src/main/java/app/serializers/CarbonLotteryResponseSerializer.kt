/*
 * Reads and writes CarbonLotteryResponse through kotlinx.serialization as a five-element
 * structure: code, message, errors, meta and a data element holding a Lottery. Decoding loops over
 * element indices from the decoder, stores each value in a local and ORs its bit into seen1. After
 * endStructure it passes the mask and the values to the model's constructor, while encoding
 * delegates the element writes to the model's write$Self$composeApp_PRODRelease function.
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
import tw.gov.dordador.imc.newtaipay.model.CarbonLotteryResponse
import tw.gov.dordador.imc.newtaipay.model.Lottery
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object CarbonLotteryResponseSerializer : GeneratedSerializer<CarbonLotteryResponse> {

    /**
     * Only data is flagged non-optional; the first four may be omitted, in which case their
     * variables stay null and their bits stay clear. Indices here, in childSerializers and in the
     * when branches must stay in step.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarbonLotteryResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        c0_2.a.nullable,
        PageInfoSerializer.nullable,
        LotterySerializer
    )

    override fun serialize(encoder: Encoder, value: CarbonLotteryResponse) = with(encoder.beginStructure(descriptor)) {
        CarbonLotteryResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CarbonLotteryResponse = with(decoder.beginStructure(descriptor)) {
        var input = false
        // Bit mask of the elements that were present in the input.
        var seen1 = 0
        // Locals are declared in reverse element order; the constructor call below restores the
        // code, message, errors, meta, data order, and only that order matters.
        var lottery: Lottery? = null
        var meta: PageInfo? = null
        var errors: a0_2? = null
        var message: String? = null
        var code: Int? = null

        while (!input) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> input = true

                0 -> {
                    code = decodeNullableSerializableElement(descriptor, index, Int.serializer(), code)
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    message = decodeNullableSerializableElement(descriptor, index, String.serializer(), message)
                    seen1 = seen1 or 0x00000002
                }

                2 -> {
                    errors = decodeNullableSerializableElement(descriptor, index, c0_2.a, errors)
                    seen1 = seen1 or 0x00000004
                }

                3 -> {
                    meta = decodeNullableSerializableElement(descriptor, index, PageInfoSerializer, meta)
                    seen1 = seen1 or 0x00000008
                }

                // data is read with LotterySerializer directly rather than through a nullable
                // wrapper as the other four elements are.
                4 -> {
                    lottery = decodeSerializableElement(descriptor, index, LotterySerializer, lottery)
                    seen1 = seen1 or 0x00000010
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure comes after the loop has seen -1, so the decoder finishes the enclosing
        // object before the model is built.
        endStructure(descriptor)

        CarbonLotteryResponse(seen1, code, message, errors, meta, lottery, null)
    }
}
