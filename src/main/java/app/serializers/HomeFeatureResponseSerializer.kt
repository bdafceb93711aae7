// The plugin's descriptor class, synthetic constructor and write$Self are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.HomeFeatureResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Reads and writes HomeFeatureResponse as five elements: nullable, optional code, message, errors
 * and meta, plus a required data element. The serializer for data is not named here. It comes from
 * slot 4 of the model's lazy $childSerializers array, which childSerializers and deserialize both
 * read. deserialize decodes elements in whatever order the decoder gives, records each in a
 * bitmask and builds the model through its mask-taking constructor. serialize wraps the model's
 * write$Self in beginStructure and endStructure.
 */
object HomeFeatureResponseSerializer : GeneratedSerializer<HomeFeatureResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HomeFeatureResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }
    /**
     * A block body is used so that the lazy array can be read before the array of five serializers
     * is built.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = HomeFeatureResponse.`$childSerializers`
        // Slot 4 is read with .value, which resolves the lazy entry. Its index equals the data
        // element's index in the descriptor.
        return arrayOf(IntSerializer.nullable, StringSerializer.nullable, c0_2.a.nullable, PageInfoSerializer.nullable, lazySerializers[4].value)
    }
    override fun deserialize(decoder: Decoder): HomeFeatureResponse {
        val composite = decoder.beginStructure(descriptor)
        // The array is fetched once per call and reused for every occurrence of element 4.
        val lazySerializers = HomeFeatureResponse.`$childSerializers`
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: BaseRecord? = null
        // For example, meta and data present gives 0x08 or 0x10 = 0x18 (24). Absent elements keep
        // their locals at null.
        var bits = 0
        var reading = true
        while (reading) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bits = bits or 0x01 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bits = bits or 0x02 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors); bits = bits or 0x04 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bits = bits or 0x08 }
                // The serializer from the lazy slot is typed generically, so the decoded value is
                // cast to BaseRecord? before it is stored.
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, lazySerializers[4].value, data) as BaseRecord?; bits = bits or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The trailing null fills the synthetic constructor's final parameter.
        return HomeFeatureResponse(bits, code, message, errors, meta, data, null)
    }
    override fun serialize(encoder: Encoder, value: HomeFeatureResponse) {
        val composite = encoder.beginStructure(descriptor)
        HomeFeatureResponse.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
