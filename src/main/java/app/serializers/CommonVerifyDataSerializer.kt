/*
 * Serializes CommonVerifyData, a two-string structure of uuid and verify_pass, through
 * kotlinx.serialization. serialize delegates the element writes to the model's
 * write$Self$composeApp_PRODRelease function. deserialize collects both strings plus a presence
 * mask before calling the model constructor.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

@OptIn(InternalSerializationApi::class)
object CommonVerifyDataSerializer : GeneratedSerializer<CommonVerifyData> {

    /**
     * Both elements are flagged optional, while childSerializers and the decode branches use
     * non-nullable String serializers. A present element must therefore be a string, but an absent
     * one leaves its local null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CommonVerifyData", this, 2).apply {
            addElement("uuid", true)
            addElement("verify_pass", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: CommonVerifyData) = with(encoder.beginStructure(descriptor)) {
        CommonVerifyData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CommonVerifyData = with(decoder.beginStructure(descriptor)) {
        var input = false
        // Bit mask of the elements that were present in the input.
        var seen1 = 0
        var verifyPass: String? = null
        var uuid: String? = null

        // Example: input with verify_pass only produces index 1, then -1, giving seen1 = 0x02,
        // with uuid still null when the constructor is called.
        while (!input) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> input = true

                0 -> {
                    uuid = decodeStringElement(descriptor, index)
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    verifyPass = decodeStringElement(descriptor, index)
                    seen1 = seen1 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // The mask is the first constructor argument, ahead of the values in element order.
        CommonVerifyData(seen1, uuid, verifyPass, null)
    }
}
