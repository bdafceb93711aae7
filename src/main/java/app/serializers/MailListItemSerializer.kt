/*
 * Maps MailListItem, eight elements describing a case record with an Int id, a status and several
 * strings, to and from encoded form. deserialize loops over the indices the decoder yields, stores
 * each value, sets bit 2^index in a mask, and builds the model from the mask and values. serialize
 * lets the model's write$Self write the fields between beginStructure and endStructure. The status
 * element's serializer comes from slot 4 of the model's $childSerializers, so childSerializers and
 * deserialize both rely on that slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.MailListItem
import tw.gov.dordador.imc.newtaipay.model.MailStatus

object MailListItemSerializer : GeneratedSerializer<MailListItem> {
    /**
     * All eight elements are marked required; the count 8 must match the number of addElement
     * calls and the cases handled in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MailListItem", this, 8).apply {
        addElement("id", isOptional = false)
        addElement("case_no", isOptional = false)
        addElement("source_case_no", isOptional = false)
        addElement("subject", isOptional = false)
        addElement("status", isOptional = false)
        addElement("status_text", isOptional = false)
        addElement("create_time", isOptional = false)
        addElement("case_type", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The slot-4 serializer is cast to KSerializer<MailStatus> and made nullable, matching the
        // nullable read of status below.
        val statusSerializer = (MailListItem.`$childSerializers`[4].value as KSerializer<MailStatus>).nullable
        val stringSerializer = StringSerializer
        // Order follows the descriptor: Int for id, String for the remaining text elements, and
        // the status serializer at index 4.
        return arrayOf(
            IntSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            statusSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(input: Decoder): MailListItem {
        val composite = input.beginStructure(descriptor)
        // Fetched once, so the status case reuses the same array on every pass.
        val childSerializers = MailListItem.`$childSerializers`
        var id = 0
        var caseNo: String? = null
        var sourceCaseNo: String? = null
        var subject: String? = null
        var status: MailStatus? = null
        var statusText: String? = null
        var createTime: String? = null
        var caseType: String? = null
        // bit mask of the elements that were read
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    caseNo = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    sourceCaseNo = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    subject = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // status is the only element read as nullable, so an explicit null still sets
                    // bit 16 and leaves status null.
                    status = composite.decodeNullableSerializableElement(descriptor, 4, childSerializers[4].value as KSerializer<MailStatus>, status)
                    seen = seen or 16
                }
                5 -> {
                    statusText = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    createTime = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    caseType = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A record with all eight elements gives seen = 255. If status_text is missing, seen is
        // 255 - 32 = 223 and statusText stays null.
        return MailListItem(seen, id, caseNo, sourceCaseNo, subject, status, statusText, createTime, caseType, null)
    }

    override fun serialize(output: Encoder, value: MailListItem) {
        val composite = output.beginStructure(descriptor)
        MailListItem.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
