/*
 * Decodes and encodes EventDetailData, an object of 26 named elements covering ids, texts, dates,
 * prize figures, flags, lists and a Qrcode. The descriptor fixes each element's index and optional
 * flag, and childSerializers gives the matching serializer per index. deserialize pulls elements
 * by index in any input order into typed locals, setting one bit per element in an Int mask. The
 * file-level suppressions and opt-in let it refer to kotlinx.serialization's internal API.
 * Serializers for elements 8, 16, 23 and 24 come from the model's companion array, so deserialize
 * and childSerializers share the same instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import app.ui5.SerializerUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.model.Qrcode

object EventDetailDataSerializer : GeneratedSerializer<EventDetailData> {
    /**
     * Twelve elements are required: id, type, name, img, text, agency_name, event_start,
     * event_end, prize_type, prize_is_finished, is_done and is_received. The other fourteen are
     * flagged optional and may be absent from the input. Adding or reordering an element shifts
     * every later index, so the when branches, the mask bits and the constructor argument order
     * all have to move with it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventDetailData", this, 26).also { pluginClassDescriptor ->
        pluginClassDescriptor.addElement("id", false)
        pluginClassDescriptor.addElement("type", false)
        pluginClassDescriptor.addElement("name", false)
        pluginClassDescriptor.addElement("img", false)
        pluginClassDescriptor.addElement("text", false)
        pluginClassDescriptor.addElement("agency_name", false)
        pluginClassDescriptor.addElement("event_start", false)
        pluginClassDescriptor.addElement("event_end", false)
        pluginClassDescriptor.addElement("prize_type", false)
        pluginClassDescriptor.addElement("points", true)
        pluginClassDescriptor.addElement("prize_is_finished", false)
        pluginClassDescriptor.addElement("is_done", false)
        pluginClassDescriptor.addElement("location", true)
        pluginClassDescriptor.addElement("address", true)
        pluginClassDescriptor.addElement("app_content", true)
        pluginClassDescriptor.addElement("content", true)
        pluginClassDescriptor.addElement("tags", true)
        pluginClassDescriptor.addElement("is_received", false)
        pluginClassDescriptor.addElement("prize_total", true)
        pluginClassDescriptor.addElement("prize_count", true)
        pluginClassDescriptor.addElement("coupon_num", true)
        pluginClassDescriptor.addElement("prize_process", true)
        pluginClassDescriptor.addElement("question_count", true)
        pluginClassDescriptor.addElement("questions", true)
        pluginClassDescriptor.addElement("opens", true)
        pluginClassDescriptor.addElement("qrcode", true)
    }

    /**
     * Each entry matches the element at the same index, and nullable wrappers mark values that may
     * be null. prize_type at index 8 uses the companion serializer unwrapped, while tags,
     * questions and opens wrap theirs as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(IntSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, EventDetailData.`$childSerializers`[8].value, SerializerUtils.nullable(IntSerializer), BooleanSerializer, BooleanSerializer, SerializerUtils.nullable(StringSerializer), SerializerUtils.nullable(StringSerializer), SerializerUtils.nullable(StringSerializer), SerializerUtils.nullable(StringSerializer), SerializerUtils.nullable(EventDetailData.`$childSerializers`[16].value), BooleanSerializer, SerializerUtils.nullable(IntSerializer), SerializerUtils.nullable(IntSerializer), SerializerUtils.nullable(IntSerializer), SerializerUtils.nullable(IntSerializer), SerializerUtils.nullable(IntSerializer), SerializerUtils.nullable(EventDetailData.`$childSerializers`[23].value), SerializerUtils.nullable(EventDetailData.`$childSerializers`[24].value), SerializerUtils.nullable(QrcodeSerializer))

    override fun deserialize(decoder: Decoder): EventDetailData {
        val descriptor = descriptor
        val inputObjectTree = decoder.beginStructure(descriptor)
        // The locals hold element values under unrelated names. For example, memStore holds qrcode
        // (index 25), seenObjectsCounter holds name (index 2) and Dilemma holds prize_type (index
        // 8). The constructor call below fixes which local goes to which parameter.
        var memStore: Qrcode? = null
        var seenObjectsCounter: String? = null
        var img: String? = null
        var isEnd: String? = null
        var readAsSerBuffer: String? = null
        var fieldsCache: String? = null
        var scr_pos: String? = null
        var Dilemma: EventPrizeType? = null
        var adoCopyTool: Int? = null
        var seen5 = false
        var readObject = false
        var recovery: String? = null
        var deliveryStart: String? = null
        var augmentedLeftStack: String? = null
        var readRegister: String? = null
        var bitsToEncode: List<*>? = null
        var isActive = false
        var pluginDescriptor: Int? = null
        var readerCache: Int? = null
        var flushAfterSym: Int? = null
        var contextsWritten: Int? = null
        var headStack: Int? = null
        var questions: List<*>? = null
        var opens: List<*>? = null
        // The Int and Boolean locals for required primitives start at 0 or false. This covers id,
        // type, prize_is_finished, is_done and is_received, held in
        // scenariodReadObjectTransferOut, contextsRead, seen5, readObject and isActive. Only the
        // mask can show whether each of them was really read.
        var scenariodReadObjectTransferOut = 0
        var contextsRead = 0
        // readerCacheArr is the presence mask: bit i, worth 2 to the power i, is set when element
        // i is read. With 26 elements the top bit is 2 to the 25th, 33_554_432, which still fits
        // in an Int. Input holding just id, name and qrcode gives 1 + 4 + 33_554_432 = 33_554_437.
        var readerCacheArr = 0
        var readBinaryObject = true
        while (readBinaryObject) {
            when (val index = inputObjectTree.decodeElementIndex(descriptor)) {
                -1 -> readBinaryObject = false
                0 -> {
                    scenariodReadObjectTransferOut = inputObjectTree.decodeIntElement(descriptor, 0)
                    readerCacheArr = readerCacheArr or 1
                }
                1 -> {
                    contextsRead = inputObjectTree.decodeIntElement(descriptor, 1)
                    readerCacheArr = readerCacheArr or 2
                }
                2 -> {
                    seenObjectsCounter = inputObjectTree.decodeStringElement(descriptor, 2)
                    readerCacheArr = readerCacheArr or 4
                }
                3 -> {
                    img = inputObjectTree.decodeStringElement(descriptor, 3)
                    readerCacheArr = readerCacheArr or 8
                }
                4 -> {
                    isEnd = inputObjectTree.decodeStringElement(descriptor, 4)
                    readerCacheArr = readerCacheArr or 16
                }
                5 -> {
                    readAsSerBuffer = inputObjectTree.decodeStringElement(descriptor, 5)
                    readerCacheArr = readerCacheArr or 32
                }
                6 -> {
                    fieldsCache = inputObjectTree.decodeStringElement(descriptor, 6)
                    readerCacheArr = readerCacheArr or 64
                }
                7 -> {
                    scr_pos = inputObjectTree.decodeStringElement(descriptor, 7)
                    readerCacheArr = readerCacheArr or 128
                }
                8 -> {
                    // prize_type is required and non-null in the descriptor, so it uses
                    // decodeSerializableElement with the previous value passed along. The cast
                    // admits null only because the local starts as null.
                    Dilemma = inputObjectTree.decodeSerializableElement(descriptor, 8, EventDetailData.`$childSerializers`[8].value, Dilemma) as EventPrizeType?
                    readerCacheArr = readerCacheArr or 256
                }
                9 -> {
                    // Optional nullable elements such as points use
                    // decodeNullableSerializableElement. An explicit null in the input sets the
                    // bit while leaving the local null, unlike an absent element, whose bit stays
                    // clear.
                    adoCopyTool = inputObjectTree.decodeNullableSerializableElement(descriptor, 9, IntSerializer, adoCopyTool) as Int?
                    readerCacheArr = readerCacheArr or 512
                }
                10 -> {
                    seen5 = inputObjectTree.decodeBooleanElement(descriptor, 10)
                    readerCacheArr = readerCacheArr or 1024
                }
                11 -> {
                    readObject = inputObjectTree.decodeBooleanElement(descriptor, 11)
                    readerCacheArr = readerCacheArr or 2_048
                }
                12 -> {
                    recovery = inputObjectTree.decodeNullableSerializableElement(descriptor, 12, StringSerializer, recovery) as String?
                    readerCacheArr = readerCacheArr or 4_096
                }
                13 -> {
                    deliveryStart = inputObjectTree.decodeNullableSerializableElement(descriptor, 13, StringSerializer, deliveryStart) as String?
                    readerCacheArr = readerCacheArr or 8_192
                }
                14 -> {
                    augmentedLeftStack = inputObjectTree.decodeNullableSerializableElement(descriptor, 14, StringSerializer, augmentedLeftStack) as String?
                    readerCacheArr = readerCacheArr or 16_384
                }
                15 -> {
                    readRegister = inputObjectTree.decodeNullableSerializableElement(descriptor, 15, StringSerializer, readRegister) as String?
                    readerCacheArr = readerCacheArr or 32_768
                }
                16 -> {
                    // tags, questions and opens come back as List<*> because their element types
                    // are fixed by the companion serializers. The cast only checks the outer List.
                    bitsToEncode = inputObjectTree.decodeNullableSerializableElement(descriptor, 16, EventDetailData.`$childSerializers`[16].value, bitsToEncode) as List<*>?
                    readerCacheArr = readerCacheArr or 65_536
                }
                17 -> {
                    isActive = inputObjectTree.decodeBooleanElement(descriptor, 17)
                    readerCacheArr = readerCacheArr or 131_072
                }
                18 -> {
                    pluginDescriptor = inputObjectTree.decodeNullableSerializableElement(descriptor, 18, IntSerializer, pluginDescriptor) as Int?
                    readerCacheArr = readerCacheArr or 262_144
                }
                19 -> {
                    readerCache = inputObjectTree.decodeNullableSerializableElement(descriptor, 19, IntSerializer, readerCache) as Int?
                    readerCacheArr = readerCacheArr or 524_288
                }
                20 -> {
                    flushAfterSym = inputObjectTree.decodeNullableSerializableElement(descriptor, 20, IntSerializer, flushAfterSym) as Int?
                    readerCacheArr = readerCacheArr or 1_048_576
                }
                21 -> {
                    contextsWritten = inputObjectTree.decodeNullableSerializableElement(descriptor, 21, IntSerializer, contextsWritten) as Int?
                    readerCacheArr = readerCacheArr or 2_097_152
                }
                22 -> {
                    headStack = inputObjectTree.decodeNullableSerializableElement(descriptor, 22, IntSerializer, headStack) as Int?
                    readerCacheArr = readerCacheArr or 4_194_304
                }
                23 -> {
                    questions = inputObjectTree.decodeNullableSerializableElement(descriptor, 23, EventDetailData.`$childSerializers`[23].value, questions) as List<*>?
                    readerCacheArr = readerCacheArr or 8_388_608
                }
                24 -> {
                    opens = inputObjectTree.decodeNullableSerializableElement(descriptor, 24, EventDetailData.`$childSerializers`[24].value, opens) as List<*>?
                    readerCacheArr = readerCacheArr or 16_777_216
                }
                25 -> {
                    memStore = inputObjectTree.decodeNullableSerializableElement(descriptor, 25, QrcodeSerializer, memStore) as Qrcode?
                    readerCacheArr = readerCacheArr or 33_554_432
                }
                else -> throw UnknownFieldException(index)
            }
        }

        inputObjectTree.endStructure(descriptor)
        // The argument order is the mask first, then elements 0 to 25 in index order, then null
        // for the final parameter. Swapping two locals of the same type here would still compile
        // but hand values to the wrong fields.
        return EventDetailData(readerCacheArr, scenariodReadObjectTransferOut, contextsRead, seenObjectsCounter, img, isEnd, readAsSerBuffer, fieldsCache, scr_pos, Dilemma, adoCopyTool, seen5, readObject, recovery, deliveryStart, augmentedLeftStack, readRegister, bitsToEncode, isActive, pluginDescriptor, readerCache, flushAfterSym, contextsWritten, headStack, questions, opens, memStore,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: EventDetailData) {
        val descriptor = descriptor
        val compositeEncoderRepositoryDescription = encoder.beginStructure(descriptor)
        // The model's own write$Self function emits the elements. It must run on the composite
        // encoder returned by beginStructure, before endStructure closes it.
        EventDetailData.`write$Self$composeApp_PRODRelease`(value, compositeEncoderRepositoryDescription, descriptor)
        compositeEncoderRepositoryDescription.endStructure(descriptor)
    }
}
