// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EventListRequest
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.model.SortType

/**
 * Converts EventListRequest to and from kotlinx.serialization formats as ten elements mixing
 * strings, Ints, Booleans, a string list and two model types. Primitive elements use the built-in
 * serializers. tags, prize_type and sort take theirs from the model's $childSerializers array,
 * read through .value and cast to their typed form. deserialize gathers values and a presence
 * bitmask before building the model, and serialize delegates element writing to the model's write
 * function.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object EventListRequestSerializer : GeneratedSerializer<EventListRequest> {
    /**
     * name, tags, agency_id, is_done and prize_type are optional. type, prize_is_finished, sort,
     * page and limit are added as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EventListRequest", this, 10).also {
        it.addElement("name", true)
        it.addElement("type", false)
        it.addElement("tags", true)
        it.addElement("agency_id", true)
        it.addElement("is_done", true)
        it.addElement("prize_type", true)
        it.addElement("prize_is_finished", false)
        it.addElement("sort", false)
        it.addElement("page", false)
        it.addElement("limit", false)
    }

    /**
     * Indices 2, 5 and 7 must match the same positions in $childSerializers. prize_is_finished is
     * not optional, yet it uses the nullable Boolean serializer, so it may carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer.nullable,
        IntSerializer,
        (EventListRequest.`$childSerializers`[2].value as KSerializer<List<String>>).nullable,
        IntSerializer.nullable,
        BooleanSerializer.nullable,
        (EventListRequest.`$childSerializers`[5].value as KSerializer<EventPrizeType>).nullable,
        BooleanSerializer.nullable,
        EventListRequest.`$childSerializers`[7].value,
        IntSerializer,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): EventListRequest = decoder.beginStructure(descriptor).run {
        // The array is fetched once before the loop and indexed by element number inside it.
        val lazySerializers = EventListRequest.`$childSerializers`
        var `-name` : kotlin.String? = null
        var `-type` : kotlin.Int = 0
        var `-tags` : List<String>? = null
        var `-agencyId` : kotlin.Int? = null
        var `-isDone` : kotlin.Boolean? = null
        var `-prizeType` : tw.gov.dordador.imc.newtaipay.model.EventPrizeType? = null
        var `-prizeIsFinished` : kotlin.Boolean? = null
        var `-sort` : tw.gov.dordador.imc.newtaipay.model.SortType? = null
        var `-page` : kotlin.Int = 0
        var `-limit` : kotlin.Int = 0
        // If only type, sort, page and limit arrive, the mask is 0x2 | 0x80 | 0x100 | 0x200 =
        // 0x382.
        var flags : Int = 0
        var loop = true
        while (loop) {
            // -1 ends the loop, and indices above 9 throw UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    `-name` = decodeNullableSerializableElement(descriptor, 0, kotlin.String.serializer(), `-name`)
                    flags = flags or 0x1
                }
                1 -> {
                    `-type` = decodeIntElement(descriptor, 1)
                    flags = flags or 0x2
                }
                2 -> {
                    // The current list is passed as the previous value, so a repeated tags key
                    // decodes with the earlier list in hand.
                    `-tags` = decodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value as KSerializer<List<String>>, `-tags`)
                    flags = flags or 0x4
                }
                3 -> {
                    `-agencyId` = decodeNullableSerializableElement(descriptor, 3, kotlin.Int.serializer(), `-agencyId`)
                    flags = flags or 0x8
                }
                4 -> {
                    `-isDone` = decodeNullableSerializableElement(descriptor, 4, kotlin.Boolean.serializer(), `-isDone`)
                    flags = flags or 0x10
                }
                5 -> {
                    `-prizeType` = decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<EventPrizeType>, `-prizeType`)
                    flags = flags or 0x20
                }
                6 -> {
                    `-prizeIsFinished` = decodeNullableSerializableElement(descriptor, 6, kotlin.Boolean.serializer(), `-prizeIsFinished`)
                    flags = flags or 0x40
                }
                7 -> {
                    // sort uses decodeSerializableElement, the non-nullable path. Its local still
                    // starts as null and stays null if the element never arrives.
                    `-sort` = decodeSerializableElement(descriptor, 7, lazySerializers[7].value as KSerializer<SortType>, `-sort`)
                    flags = flags or 0x80
                }
                8 -> {
                    // page and limit start at 0, so bits 0x100 and 0x200 are what distinguish a
                    // decoded zero from an absent element.
                    `-page` = decodeIntElement(descriptor, 8)
                    flags = flags or 0x100
                }
                9 -> {
                    `-limit` = decodeIntElement(descriptor, 9)
                    flags = flags or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // A trailing null fills the constructor's final parameter after the mask and the ten
        // values.
        return@run EventListRequest(
            flags,
            `-name`,
            `-type`,
            `-tags`,
            `-agencyId`,
            `-isDone`,
            `-prizeType`,
            `-prizeIsFinished`,
            `-sort`,
            `-page`,
            `-limit`,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: EventListRequest) {
        encoder.beginStructure(descriptor).run {
            // Element writing happens in the model's write function, between beginStructure and
            // endStructure.
            EventListRequest.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

}
