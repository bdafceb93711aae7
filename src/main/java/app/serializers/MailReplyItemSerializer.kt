/*
 * Converts MailReplyItem to and from a six-element record whose elements the descriptor marks as
 * required. Serialization opens and closes a structure here and hands field writing to the model's
 * write$Self$composeApp_PRODRelease. Deserialization reads the five string elements with
 * decodeStringElement. The attachments list goes through the serializer the model keeps at index 5
 * of its lazy $childSerializers. Each element read is marked in a bit mask that the constructor
 * receives as seen1.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.MailReplyItem

object MailReplyItemSerializer : GeneratedSerializer<MailReplyItem> {

    /**
     * Wire keys are snake_case, so reply_department_name maps to replyDepartmentName. isOptional =
     * false marks all six keys as required in the descriptor. Indices 0 to 5 follow the addElement
     * order that deserialize relies on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tw.gov.dordador.imc.newtaipay.model.MailReplyItem",
        generatedSerializer = this,
        elementsCount = 6
    ).also { descriptor ->
        descriptor.addElement(
            name = "reply_at",
            isOptional = false
        )
        descriptor.addElement(
            name = "reply_department_name",
            isOptional = false
        )
        descriptor.addElement(
            name = "reply_usr",
            isOptional = false
        )
        descriptor.addElement(
            name = "reply_content",
            isOptional = false
        )
        descriptor.addElement(
            name = "contact_info",
            isOptional = false
        )
        descriptor.addElement(
            name = "attachments",
            isOptional = false
        )
    }

    /**
     * Five StringSerializer entries fill indices 0 to 4 and the model's lazy list serializer fills
     * index 5. This order must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = MailReplyItem.`$childSerializers`
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            lazyChildSerializers[5].value,
        )
    }

    override fun serialize(encoder: Encoder, value: MailReplyItem) {
        val compositeOutput = encoder.beginStructure(descriptor)

        MailReplyItem.`write$Self$composeApp_PRODRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MailReplyItem {
        // There are six bits, from bit 0 for reply_at up to bit 5 for attachments. A reply with
        // every key except attachments gives 0b11111, i.e. 31.
        var bitMask = 0
        var localReplyAt: String? = null
        var localReplyDepartmentName: String? = null
        var localReplyUsr: String? = null
        var localReplyContent: String? = null
        var localContactInfo: String? = null
        // the element type is set by the model's own list serializer
        var localAttachments: List<Nothing>? = null
        decoder.beginStructure(descriptor).run {
            // Read once before the loop so the attachments branch uses the same lazy entry each
            // time.
            val lazyChildSerializers = MailReplyItem.`$childSerializers`

            var readAll = true
            localLoop@ while (readAll) {
                // Elements may arrive in any order. -1 ends the loop, and an index outside 0 to 5
                // throws UnknownFieldException before endStructure is reached.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        // decodeStringElement returns a non-null String, so these string locals
                        // are null only when their key never appears.
                        localReplyAt = decodeStringElement(
                            descriptor = descriptor,
                            index = 0
                        )
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        localReplyDepartmentName = decodeStringElement(
                            descriptor = descriptor,
                            index = 1
                        )
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        localReplyUsr = decodeStringElement(
                            descriptor = descriptor,
                            index = 2
                        )
                        bitMask = bitMask or 0b100
                    }
                    3 -> {
                        localReplyContent = decodeStringElement(
                            descriptor = descriptor,
                            index = 3
                        )
                        bitMask = bitMask or 0b1000
                    }
                    4 -> {
                        localContactInfo = decodeStringElement(
                            descriptor = descriptor,
                            index = 4
                        )
                        bitMask = bitMask or 0b10000
                    }
                    5 -> {
                        // The result is cast to List<Nothing>? to fit the local. previousValue
                        // hands any list already read for this key to the list deserializer.
                        localAttachments = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = lazyChildSerializers[5].value,
                            previousValue = localAttachments
                        ) as List<Nothing>?
                        bitMask = bitMask or 0b100000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // Missing string keys arrive as null with their bit clear, so seen1 shows the constructor
        // which declared-required keys never appeared. The last null fills its final parameter.
        return MailReplyItem(
            seen1 = bitMask,
            replyAt = localReplyAt,
            replyDepartmentName = localReplyDepartmentName,
            replyUsr = localReplyUsr,
            replyContent = localReplyContent,
            contactInfo = localContactInfo,
            attachments = localAttachments,
            null
        )
    }
}
