/*
 * Converts HospitalListItem, which is a pair of required strings (an area code and a hospital
 * name), to and from a structured format. Decoding collects the two strings in any order, marks
 * each one in a bit mask, and builds the model from the mask and both values. Encoding defers to
 * the model's write function inside a single structure.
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
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem

@OptIn(InternalSerializationApi::class)
object HospitalListItemSerializer : GeneratedSerializer<HospitalListItem> {
    /**
     * area_code is index 0 and hospital_name is index 1, and both are flagged as required. The
     * when branches below depend on this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HospitalListItem", this, 2).also {
            it.addElement("area_code", false)
            it.addElement("hospital_name", false)
        }
    /**
     * These are two plain String serializers in descriptor order, and neither is wrapped in
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    override fun deserialize(decoder: Decoder): HospitalListItem {
        var bitMask0 = 0
        // Both strings start as null and stay null if their element is absent; only the mask tells
        // which of them arrived.
        var field0: String? = null
        var field1: String? = null
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@ while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        field0 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        field1 = decodeStringElement(descriptor, index)
                        // With both elements read the mask is 0x3. With only hospital_name read it
                        // is 0x2.
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The mask comes first and the values follow in descriptor order; the trailing null fills
        // the constructor's last parameter.
        return HospitalListItem(
            bitMask0,
            field0,
            field1,
            null
        )
    }
    override fun serialize(encoder: Encoder, value: HospitalListItem) {
        encoder.beginStructure(descriptor).run {
            HospitalListItem.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
