/*
 * Converts CityListResponse to and from a five-element envelope: optional, nullable code, message,
 * errors and meta, then a required data element. The serializer for data is not named here. It is
 * read from CityListResponse.$childSerializers at index 4 and cast to KSerializer<BaseRecord>,
 * both when building childSerializers and when decoding. Decoding records a presence mask
 * alongside the values, and encoding delegates to CityListResponse.write$Self inside one
 * structure.
 */
package app.serializers

import app.util.NullableHelper
import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.CityListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
class CityListResponseSerializer : GeneratedSerializer<CityListResponse> {
    /**
     * code through meta are optional and data is not. The order of addElement gives data index 4,
     * the same index used to pick its serializer out of $childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CityListResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The entry is read through .value before use, and the unchecked cast assumes that entry 4
        // serializes BaseRecord.
        val dataSerializer = CityListResponse.`$childSerializers`[4].value as KSerializer<BaseRecord>
        return arrayOf(
            NullableHelper.nullable(Int.serializer()),
            NullableHelper.nullable(String.serializer()),
            NullableHelper.nullable(c0_2.a),
            NullableHelper.nullable(PageInfoSerializer),
            dataSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CityListResponse {
        val composite = decoder.beginStructure(descriptor)
        // bit i is set once element i has been decoded
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        // The array is fetched once before the loop, and entry 4 is resolved again each time a
        // data key arrives.
        val serializers = CityListResponse.`$childSerializers`
        loop@ while (true) {
            // Example: if message, meta and data are present, seen = 2 or 8 or 16 = 26, and code
            // and errors stay null.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code) as Int?; seen = seen or 1 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message) as String?; seen = seen or 2 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors) as a0_2?; seen = seen or 4 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta) as PageInfo?; seen = seen or 8 }
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, serializers[4].value as KSerializer<BaseRecord>, data) as BaseRecord?; seen = seen or 16 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return CityListResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, response: CityListResponse) {
        val composite = encoder.beginStructure(descriptor)
        CityListResponse.`write$Self`(response, composite, descriptor)
        composite.endStructure(descriptor)
    }

    companion object {
        val instance: CityListResponseSerializer = CityListResponseSerializer()
    }
}
