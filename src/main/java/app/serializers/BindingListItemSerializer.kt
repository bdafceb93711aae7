/*
 * Converts a BindingListItem to and from any kotlinx.serialization format as a structure of four
 * nullable elements: id, vendor, name and img. The descriptor fixes each element's name and index.
 * deserialize reads the elements by those indexes into locals and sets one bit per element in a
 * mask. serialize hands the whole object to the model's write$Self. childSerializers lists the
 * element serializers in the same index order, so the descriptor, the decode branches and that
 * array must change together.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BindingListItem
import tw.gov.dordador.imc.newtaipay.model.BindingVendorType

object BindingListItemSerializer : GeneratedSerializer<BindingListItem> {

    override fun deserialize(decoder: Decoder): BindingListItem {
        val classDesc = BindingListItemSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        // Bit n is set when index n has been read. For input holding only id and name, the mask
        // ends as 0x01 or 0x04 = 0x05.
        var loopMask = 0
        var idLocalBacking: Int? = null
        var vendorLocalBacking: BindingVendorType? = null
        var nameLocalBacking: String? = null
        var imgLocalBacking: String? = null
        do {
            // Returns the index of the next element in the order the input has them, or -1 once
            // the structure has no more elements. Any index outside 0..3 reaches the else branch
            // and aborts decoding.
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    break
                }
                0 -> {
                    // The current local is passed as the previous value and the result overwrites
                    // it, so a key that appears twice keeps the value read last.
                    idLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 0, IntSerializer, idLocalBacking)
                    loopMask = loopMask or 0x01
                }
                1 -> {
                    // vendor is decoded with the serializer the model keeps at index 1 of its
                    // child serializer table, cast to the vendor type.
                    vendorLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 1, BindingListItem.`$childSerializers`[1].value as KSerializer<BindingVendorType>, vendorLocalBacking)
                    loopMask = loopMask or 0x02
                }
                2 -> {
                    nameLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 2, StringSerializer, nameLocalBacking)
                    loopMask = loopMask or 0x04
                }
                3 -> {
                    imgLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 3, StringSerializer, imgLocalBacking)
                    loopMask = loopMask or 0x08
                }
                else -> throw UnknownFieldException(curdex)
            }
        } while (true)
        // endStructure runs only after the loop has seen -1, so the decoder closes the structure
        // before the object is built.
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return BindingListItem(loopMask, idLocalBacking, vendorLocalBacking, nameLocalBacking, imgLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: BindingListItem) {
        val classDesc = BindingListItemSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        BindingListItem.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer.nullable, (BindingListItem.`$childSerializers`[1].value as KSerializer<BindingVendorType>).nullable, StringSerializer.nullable, StringSerializer.nullable)
    }

    /**
     * The count 4 must equal the number of addElement calls below, and their order sets indexes 0
     * to 3. A false second argument marks a key as not optional, so the descriptor reports all
     * four keys as required even though their values may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BindingListItem", BindingListItemSerializer, 4).apply {
        addElement("id", false)
        addElement("vendor", false)
        addElement("name", false)
        addElement("img", false)
    }
}
