// Uses the serialization plugin's internal classes directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequestItem

/**
 * Maps PreferenceRequestItem to a structure of one int and two booleans, all required. Each
 * element is read with the decoder's primitive methods rather than a nested serializer.
 */
object PreferenceRequestItemSerializer : GeneratedSerializer<PreferenceRequestItem> {
    /**
     * Indexes 0, 1 and 2 must line up with the childSerializers array and the when branches in
     * deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PreferenceRequestItem", this, 3).apply {
        addElement("notification_tag_id", false)
        addElement("is_receive_message", false)
        addElement("is_push_enabled", false)
    }

    /**
     * One Int followed by two Booleans, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(IntSerializer, BooleanSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): PreferenceRequestItem {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        // 0 and false are only placeholders. A missing element reaches the constructor with this
        // value, and only seen0 shows the absence: with is_push_enabled missing, seen0 is 1 or 2 =
        // 3 instead of 7.
        var notification_tag_id = 0
        var is_receive_message = false
        var is_push_enabled = false
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            // -1 ends the loop, and any index outside 0..2 throws UnknownFieldException.
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // The primitive read takes no previous value, so a repeated key overwrites the
                    // earlier one.
                    notification_tag_id = storage.decodeIntElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    is_receive_message = storage.decodeBooleanElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    is_push_enabled = storage.decodeBooleanElement(descriptor, 2)
                    seen0 = seen0 or 4
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // endStructure runs before the object is built.
        storage.endStructure(descriptor)
        // seen0 goes to the constructor first, followed by the three values and a trailing null.
        return PreferenceRequestItem(seen0, notification_tag_id, is_receive_message, is_push_enabled, null)
    }

    override fun serialize(encoder: Encoder, value: PreferenceRequestItem) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        // write$Self decides what is written, and this method only wraps it in beginStructure and
        // endStructure.
        PreferenceRequestItem.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
