/*
 * Reads and writes ExchangeUrlData, which has a single required string element, redirect_url.
 * deserialize loops until the decoder reports DECODE_DONE and keeps the string along with a
 * one-bit mask. serialize hands the work to the model's write function between beginStructure and
 * endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlData

@OptIn(InternalSerializationApi::class)
object ExchangeUrlDataSerializer : GeneratedSerializer<ExchangeUrlData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ExchangeUrlData", this, 1).also { it.addElement("redirect_url", false) }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    override fun deserialize(decoder: Decoder): ExchangeUrlData {
        var bitMask0 = 0
        // This stays null if redirect_url never appears. The mask is then 0 instead of 0x1, so the
        // mask, not this value, records whether the element was read.
        var field0: String? = null
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        // The value is read as a plain string with no nullable wrapper, matching
                        // the single String.serializer() entry in childSerializers.
                        field0 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure opened above, and must come after the loop exits on
            // DECODE_DONE.
            endStructure(descriptor)
        }
        return ExchangeUrlData(bitMask0, field0, null)
    }
    override fun serialize(encoder: Encoder, value: ExchangeUrlData) {
        encoder.beginStructure(descriptor).run {
            ExchangeUrlData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
