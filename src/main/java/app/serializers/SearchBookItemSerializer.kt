/*
 * Converts SearchBookItem to and from a structured format through kotlinx.serialization, with
 * twelve elements that are all marked required. authors and publishers are lists decoded with the
 * serializers at indices 6 and 7 of SearchBookItem.`$childSerializers`. onshelf_item_count is an
 * Int, bookmark_id is a nullable String and the rest are plain strings. deserialize collects
 * elements in the order the decoder yields them, records each in a bitmask, and then builds the
 * item. serialize brackets the model's write method with beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem

@OptIn(InternalSerializationApi::class)
object SearchBookItemSerializer : GeneratedSerializer<SearchBookItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.SearchBookItem",
        this,
        12
    ).apply {
        // Every element passes false, so none of them may be left out of the input.
        addElement("bib_id", false)
        addElement("material_type", false)
        addElement("type", false)
        addElement("type_code", false)
        addElement("type_text", false)
        addElement("title", false)
        addElement("authors", false)
        addElement("publishers", false)
        addElement("place_of_publication", false)
        addElement("year", false)
        addElement("onshelf_item_count", false)
        // bookmark_id is required like the others but can carry null, as childSerializers shows.
        addElement("bookmark_id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 6 and 7 come from the model's own table, so the list serializers listed here are
        // the same ones deserialize uses.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), SearchBookItem.`$childSerializers`[6].value, SearchBookItem.`$childSerializers`[7].value, String.serializer(), String.serializer(), Int.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SearchBookItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // one bit per element read from the input
        var seen = 0
        var idx = -1
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        // The two list locals stay null unless their elements are read.
        var v6: List<String>? = null
        var v7: List<String>? = null
        var v8: String? = null
        var v9: String? = null
        var v10 = 0
        var v11: String? = null

        while (true) {
            idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                // Each branch sets exactly one bit, 1 shl its index, whatever order the keys
                // arrive in.
                0 -> { v0 = compositeDecoder.decodeStringElement(descriptor, 0); seen = seen or (1 shl 0) }
                1 -> { v1 = compositeDecoder.decodeStringElement(descriptor, 1); seen = seen or (1 shl 1) }
                2 -> { v2 = compositeDecoder.decodeStringElement(descriptor, 2); seen = seen or (1 shl 2) }
                3 -> { v3 = compositeDecoder.decodeStringElement(descriptor, 3); seen = seen or (1 shl 3) }
                4 -> { v4 = compositeDecoder.decodeStringElement(descriptor, 4); seen = seen or (1 shl 4) }
                5 -> { v5 = compositeDecoder.decodeStringElement(descriptor, 5); seen = seen or (1 shl 5) }
                6 -> { v6 = compositeDecoder.decodeSerializableElement(descriptor, 6, SearchBookItem.`$childSerializers`[6].value, v6) as List<String>?; seen = seen or (1 shl 6) }
                7 -> { v7 = compositeDecoder.decodeSerializableElement(descriptor, 7, SearchBookItem.`$childSerializers`[7].value, v7) as List<String>?; seen = seen or (1 shl 7) }
                8 -> { v8 = compositeDecoder.decodeStringElement(descriptor, 8); seen = seen or (1 shl 8) }
                9 -> { v9 = compositeDecoder.decodeStringElement(descriptor, 9); seen = seen or (1 shl 9) }
                // onshelf_item_count is read with decodeIntElement and stays 0 if it is never
                // read.
                10 -> { v10 = compositeDecoder.decodeIntElement(descriptor, 10); seen = seen or (1 shl 10) }
                // Example: a record with all twelve elements sets bits 0 to 11, so seen is 4095;
                // dropping bookmark_id leaves 2047 with bit 11 clear.
                11 -> { v11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), v11) as String?; seen = seen or (1 shl 11) }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before construction, so the decoder has consumed the whole
        // record by the time SearchBookItem is built.
        compositeDecoder.endStructure(descriptor)
        return SearchBookItem(seen, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, null)
    }

    override fun serialize(encoder: Encoder, value: SearchBookItem) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SearchBookItem.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
