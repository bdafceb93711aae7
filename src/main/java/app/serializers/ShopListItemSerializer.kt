/*
 * Decodes and encodes ShopListItem, a product entry with seven required elements, two of which
 * (image and payment_method) may carry null. Each element read from the decoder is stored in a
 * typed local and sets one bit of a mask. The mask and all seven values then go to the constructor
 * in descriptor order. Encoding is done by the model's write function inside one structure. The
 * descriptor, childSerializers and the when branches share the same index order.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.ShopListItem

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ShopListItemSerializer : GeneratedSerializer<ShopListItem> {
    /**
     * All seven elements are flagged required, even image and payment_method. The flag concerns
     * whether the key must be present, while nullability is set by the serializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ShopListItem", this, 7).also {
            it.addElement("id", false)
            it.addElement("name", false)
            it.addElement("image", false)
            it.addElement("price", false)
            it.addElement("start_at", false)
            it.addElement("in_stock", false)
            it.addElement("payment_method", false)
        }
    /**
     * Entries 2 (image) and 6 (payment_method) are wrapped in nullable. The payment_method
     * serializer comes from the model's array at index 6 and is cast to PaymentMethod.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), String.serializer(), String.serializer().nullable, Int.serializer(),
        String.serializer(), Boolean.serializer(), (ShopListItem.`$childSerializers`[6].value as KSerializer<PaymentMethod>).nullable)
    override fun deserialize(decoder: Decoder): ShopListItem {
        var bitMask0 = 0
        var field0: Int = 0 // id
        var field1: String? = null // name
        var field2: String? = null // image
        // price is an Int that starts at 0; bit 3 of the mask separates an absent price from a
        // decoded 0.
        var field3: Int = 0 // price
        var field4: String? = null // start_at
        var field5: Boolean = false // in_stock
        var field6: PaymentMethod? = null // payment_method
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        field0 = decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        // name and start_at are read with decodeStringElement, so unlike image
                        // they have no null path.
                        field1 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        // A null image value leaves field2 null but still sets bit 2, which marks
                        // the element as read.
                        field2 = decodeNullableSerializableElement(descriptor, index, String.serializer(), field2)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    3 -> {
                        field3 = decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    4 -> {
                        field4 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    5 -> {
                        field5 = decodeBooleanElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000020
                    }
                    6 -> {
                        // payment_method is decoded with the model's serializer and may be null.
                        // The value held so far is passed back in case the key repeats.
                        field6 = decodeNullableSerializableElement(descriptor, index, ShopListItem.`$childSerializers`[6].value as KSerializer<PaymentMethod>, field6)
                        // The bits by index are id 0x01, name 0x02, image 0x04, price 0x08,
                        // start_at 0x10, in_stock 0x20 and payment_method 0x40. An item carrying
                        // all seven elements gives 0x7F.
                        bitMask0 = bitMask0 or 0x00000040
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The mask comes first, then the seven values in descriptor order; the trailing null fills
        // the last constructor parameter.
        return ShopListItem(bitMask0, field0, field1, field2,
                                  field3, field4, field5, field6, null)
    }
    override fun serialize(encoder: Encoder, value: ShopListItem) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits the elements; this method only opens and closes the
            // structure.
            ShopListItem.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
