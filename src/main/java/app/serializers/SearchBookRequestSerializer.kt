/*
 * Converts SearchBookRequest to and from a three-element structure: sort as a string, page as an
 * Int, and search_queries as a list of SearchQuery. The list serializer comes from the model's
 * `$childSerializers`, and childSerializers() and deserialize read the same entry. Decoding
 * records each element it reads in seenMask and then builds the request. Encoding runs the model's
 * write$Self inside the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest
import tw.gov.dordador.imc.newtaipay.model.SearchQuery

@OptIn(InternalSerializationApi::class)
public object SearchBookRequestSerializer : GeneratedSerializer<SearchBookRequest> {
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SearchBookRequest.`$childSerializers`
        // Positions follow descriptor order: string for sort, Int for page, and entry 2 of
        // `$childSerializers` for search_queries.
        return arrayOf(StringSerializer, IntSerializer,
            childSerializers[2].value)
    }

    override fun deserialize(decoder: Decoder): SearchBookRequest {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var sort: String? = null
        // page is a non-null Int starting at 0, so a missing page reaches the constructor as 0
        // with bit 2 clear, not as null.
        var page = 0
        var searchQueries: List<SearchQuery>? = null
        val inputComposite = decoder.beginStructure(descriptor)
        val childSerializers = SearchBookRequest.`$childSerializers`
        mainLoop@ while (true) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    sort = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // A repeated page key overwrites the earlier value, as the string branch does
                    // for sort.
                    page = inputComposite.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // The list read so far is passed as the previous value. The unchecked cast
                    // requires entry 2 to produce List<SearchQuery>.
                    searchQueries = inputComposite.decodeSerializableElement(descriptor, 2, childSerializers[2].value, searchQueries) as List<SearchQuery>?
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // Worked example: sort and search_queries without page give seenMask 1|4 = 5 and page 0.
        // All three keys give 7.
        return SearchBookRequest(
            seenMask,
            sort,
            page,
            searchQueries,
            null,
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.SearchBookRequest", this, 3).apply {
            addElement("sort", isOptional = false)
            // page is the only element marked optional. sort and search_queries are marked
            // required.
            addElement("page", isOptional = true)
            addElement("search_queries", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: SearchBookRequest) {
        val outputComposite = encoder.beginStructure(descriptor)
        SearchBookRequest.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        outputComposite.endStructure(descriptor)
    }
}
