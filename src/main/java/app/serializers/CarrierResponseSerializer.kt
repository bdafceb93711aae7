/*
 * Converts CarrierResponse to and from a structure with five elements: code, message, errors, meta
 * and data. The first four are optional and nullable and use Int, String, the c0_2.a serializer
 * and PageInfoSerializer; data is required and uses CarrierDataSerializer. deserialize gathers
 * values in any order while recording a presence mask, then passes the mask and the values to the
 * model's constructor. serialize wraps CarrierResponse.write$Self in a beginStructure/endStructure
 * pair.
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
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
class CarrierResponseSerializer : GeneratedSerializer<CarrierResponse> {
    /**
     * Element indices follow the order of addElement, from code at 0 to data at 4. The when
     * branches, the mask bits (1 shl index) and childSerializers all depend on that order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CarrierResponse", this, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NullableHelper.nullable(Int.serializer()),
        NullableHelper.nullable(String.serializer()),
        NullableHelper.nullable(c0_2.a),
        NullableHelper.nullable(PageInfoSerializer),
        CarrierDataSerializer
    )

    override fun deserialize(decoder: Decoder): CarrierResponse {
        val composite = decoder.beginStructure(descriptor)
        // bit i is set once element i has been decoded
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var data: CarrierData? = null
        // Keys can come in any order, and -1 marks the end. Example: a body with only code and
        // data yields seen = 1 or 16 = 17, with message, errors and meta left null.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { code = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code) as Int?; seen = seen or 1 }
                1 -> { message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message) as String?; seen = seen or 2 }
                2 -> { errors = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors) as a0_2?; seen = seen or 4 }
                3 -> { meta = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta) as PageInfo?; seen = seen or 8 }
                // Unlike elements 0 to 3, data is decoded through the non-nullable path with
                // CarrierDataSerializer. The local stays null only if the data key never arrives.
                4 -> { data = composite.decodeSerializableElement(descriptor, 4, CarrierDataSerializer, data) as CarrierData?; seen = seen or 16 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return CarrierResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, response: CarrierResponse) {
        val composite = encoder.beginStructure(descriptor)
        CarrierResponse.`write$Self`(response, composite, descriptor)
        composite.endStructure(descriptor)
    }

    companion object {
        val instance: CarrierResponseSerializer = CarrierResponseSerializer()
    }
}
