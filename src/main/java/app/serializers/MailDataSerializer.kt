/*
 * Converts MailData to and from a twelve-element structure in which every element is declared
 * non-optional. Int and String elements are decoded directly, and questionnaire uses
 * MailQuestionnaireItemSerializer. status, attachments and replies use serializers read from the
 * model's `$childSerializers` array at indices 5, 9 and 10; both childSerializers and deserialize
 * consult that array, so the two stay consistent. deserialize gathers values and a presence mask
 * before calling the constructor. serialize defers field writing to the model's write method
 * inside beginStructure and endStructure.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.MailData
import tw.gov.dordador.imc.newtaipay.model.MailQuestionnaireItem
import tw.gov.dordador.imc.newtaipay.model.MailStatus

@OptIn(InternalSerializationApi::class)
object MailDataSerializer : GeneratedSerializer<MailData> {
    /**
     * Twelve elements with indices 0 to 11. Their order must match childSerializers and the when
     * branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.MailData", this, 12
    ).apply {
        addElement("id", isOptional = false)
        addElement("case_no", isOptional = false)
        addElement("source_case_no", isOptional = false)
        addElement("subject", isOptional = false)
        addElement("content", isOptional = false)
        addElement("status", isOptional = false)
        addElement("status_text", isOptional = false)
        addElement("location_address", isOptional = false)
        addElement("case_type", isOptional = false)
        addElement("attachments", isOptional = false)
        addElement("replies", isOptional = false)
        addElement("questionnaire", isOptional = false)
    }

    /**
     * The suppression covers the unchecked cast of entry 5 to KSerializer<MailStatus>, which is
     * needed to wrap it as nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = MailData.`$childSerializers`
        return arrayOf(
            Int.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), (lazySerializers[5].value as KSerializer<MailStatus>).nullable, String.serializer(),
            String.serializer(), String.serializer(), lazySerializers[9].value,
            lazySerializers[10].value, MailQuestionnaireItemSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): MailData {
        val d = decoder.beginStructure(descriptor)
        // Read once, so each branch uses the same array entries that childSerializers returns.
        val lazySerializers = MailData.`$childSerializers`
        // id starts at 0 and the rest at null, so an element that never appears keeps that default
        // and leaves its bit clear.
        var id = 0; var caseNo: String? = null; var sourceCaseNo: String? = null
        var subject: String? = null; var content: String? = null; var status: MailStatus? = null
        var statusText: String? = null; var locationAddress: String? = null
        var caseType: String? = null; var attachments: List<*>? = null
        var replies: List<*>? = null; var questionnaire: MailQuestionnaireItem? = null
        // bit n is set once element n has been read
        var seenMask = 0
        var set = true
        while (set) {
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> set = false
                0 -> {
                    id = d.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    caseNo = d.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    sourceCaseNo = d.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    subject = d.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    content = d.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    // status is the only nullable element: an explicit null decodes to null, and
                    // any other value is cast to MailStatus.
                    status = d.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value, status) as MailStatus?
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    statusText = d.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    locationAddress = d.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    caseType = d.decodeStringElement(descriptor, 8)
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    // attachments and replies are decoded as untyped lists. The cast fails with
                    // ClassCastException if the serializer yields something other than a List.
                    attachments = d.decodeSerializableElement(descriptor, 9, lazySerializers[9].value, attachments) as List<*>
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    replies = d.decodeSerializableElement(descriptor, 10, lazySerializers[10].value, replies) as List<*>
                    seenMask = seenMask or 0x400
                }
                11 -> {
                    // questionnaire is decoded as a single object, not a list, through the
                    // non-nullable decode call.
                    questionnaire = d.decodeSerializableElement(descriptor, 11, MailQuestionnaireItemSerializer, questionnaire)
                    seenMask = seenMask or 0x800
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Worked mask: all twelve elements give 0xFFF, and input missing only questionnaire gives
        // 0x7FF.
        return MailData(
            seenMask, id, caseNo, sourceCaseNo, subject, content, status, statusText,
            locationAddress, caseType, attachments, replies, questionnaire, null,
        )
    }

    override fun serialize(encoder: Encoder, value: MailData) {
        val e = encoder.beginStructure(descriptor)
        // The model's write method receives this descriptor, so it writes under the same names and
        // indices that deserialize reads.
        MailData.`write$Self$composeApp_PRODRelease`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
