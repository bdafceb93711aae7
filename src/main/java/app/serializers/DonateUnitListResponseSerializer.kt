/*
 * Serializes DonateUnitListResponse as an envelope with optional code, message, errors and meta
 * and a required data element. The data serializer comes from index 4 of the model's
 * `$childSerializers` array and is read through .value both in childSerializers and in decoding,
 * so both use the same entry. Writing runs the model's write method inside a beginStructure and
 * endStructure pair. Reading loops over element indices until -1, keeps one local and one mask bit
 * for each element, and builds the response from them.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object DonateUnitListResponseSerializer : GeneratedSerializer<DonateUnitListResponse> {
    /**
     * The element order here sets the indices that childSerializers and deserialize use: 0 to 3
     * are the optional fields and 4 is data.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse", this, 5).apply {
                addElement("code", isOptional = true)
                addElement("message", isOptional = true)
                addElement("errors", isOptional = true)
                addElement("meta", isOptional = true)
                addElement("data", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = DonateUnitListResponse.`$childSerializers`.run {
        arrayOf(
                IntSerializer.nullable,
                StringSerializer.nullable,
                jj.c0_2.nullable,
                PageInfoSerializer.nullable,
                get(4).value
        )
    }

    override fun serialize(encoder: Encoder, value: DonateUnitListResponse) {
        val output = encoder.beginStructure(descriptor)
        DonateUnitListResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DonateUnitListResponse {
        // Example: input holding only message and data leaves the mask at (1 shl 1) or (1 shl 4) =
        // 18, with local0, local2 and local3 still null.
        var bitMask1 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: jj.a0_2? = null
        var local3: PageInfo? = null
        var local4: BaseRecord<*>? = null
        val input = decoder.beginStructure(descriptor)
        val childSerializers = DonateUnitListResponse.`$childSerializers`
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                2 -> {
                    // Errors is passed the non-null serializer because the nullable call accepts a
                    // null value on its own.
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, jj.c0_2, local2)
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, local3)
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                4 -> {
                    // The cast to BaseRecord<*> gives the local its declared type. The record's
                    // element type is set by the serializer taken from the model's array.
                    local4 = input.decodeSerializableElement(descriptor, 4, childSerializers[4].value, local4) as BaseRecord<*>
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return DonateUnitListResponse(bitMask1, local0, local1, local2, local3, local4, null)
    }
}
