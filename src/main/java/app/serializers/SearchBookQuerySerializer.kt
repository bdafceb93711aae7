/*
 * Converts SearchBookQuery, made of the string elements condition, field_type and keyword, to and
 * from a kotlinx.serialization format. deserialize loops until the decoder returns -1, storing
 * each string and setting bit 2^index for every element read. The mask, the strings and a trailing
 * null then go to the model constructor. serialize defers field writing to the model class's write
 * function inside one structure.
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
import tw.gov.dordador.imc.newtaipay.model.SearchBookQuery

object SearchBookQuerySerializer : GeneratedSerializer<SearchBookQuery> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.SearchBookQuery",
        this@SearchBookQuerySerializer,
        3
    ).apply {
        // condition is optional, while field_type and keyword are required.
        addElement("condition", true)
        addElement("field_type", false)
        addElement("keyword", false)
    }

    /**
     * All three slots use the non-null String serializer, matching the decodeStringElement reads
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): SearchBookQuery {
        val values = decoder.beginStructure(descriptor)
        var condition: String? = null
        var fieldType: String? = null
        var keyword: String? = null
        // one bit per element that was read
        var seen: Int = 0
        var flag: Boolean = true
        while (flag) {
            val index: Int = values.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                    continue
                }

                0 -> {
                    // Omitting condition leaves it null and bit 1 clear. For example, field_type
                    // and keyword alone give seen = 2 or 4 = 6.
                    condition = values.decodeStringElement(descriptor, 0)
                    seen = (seen or 1)
                }

                1 -> {
                    fieldType = values.decodeStringElement(descriptor, 1)
                    seen = (seen or 2)
                }

                2 -> {
                    keyword = values.decodeStringElement(descriptor, 2)
                    seen = (seen or 4)
                }

                else -> {
                    // Any index other than -1 or 0..2 ends decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Missing required elements are not rejected in this method; their bits stay clear in the
        // mask handed to the constructor.
        values.endStructure(descriptor)
        return SearchBookQuery(
            seen,
            condition,
            fieldType,
            keyword,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchBookQuery) {
        val output = encoder.beginStructure(descriptor)
        SearchBookQuery.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
