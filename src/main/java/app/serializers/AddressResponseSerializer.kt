/*
 * Converts AddressResponse to and from any kotlinx.serialization format as a five-element
 * structure: code, message, errors, meta and data. The descriptor fixes the element names and
 * indices, and childSerializers pairs a serializer with each index. deserialize reads elements in
 * whatever order the decoder reports them and records which ones it saw in a presence mask.
 * Encoding is handed to AddressResponse's write$Self$composeApp_PRODRelease inside one
 * beginStructure/endStructure pair.
 */
package app.serializers

import app.ui5.nullable
import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.AddressData
import tw.gov.dordador.imc.newtaipay.model.AddressResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

public object AddressResponseSerializer : GeneratedSerializer<AddressResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AddressResponse", AddressResponseSerializer, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Entry i serves element i of the descriptor, so this list and the addElement calls must stay
     * in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        nullable(IntSerializer),
        nullable(StringSerializer),
        nullable(c0_2.a),
        nullable(PageInfoSerializer),
        AddressDataSerializer
    )

    override fun deserialize(decoder: Decoder): AddressResponse {
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        // bit i is set once element i has been decoded
        var index = 0
        var bit0: Int? = null
        var bit1: String? = null
        var bit2: a0_2? = null
        var bit3: PageInfo? = null
        var bit4: AddressData? = null
        // decodeElementIndex yields -1 once the structure has no more elements, and any index
        // outside 0..4 throws UnknownFieldException. Input with only code and data leaves the mask
        // at 0x1 or 0x10 = 0x11 (17).
        while (flag) {
            when (val i = decoder0.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {

                    // The current value is passed back in as the previous value, so a repeated key
                    // is decoded with the earlier result available.
                    bit0 = decoder0.decodeNullableSerializableElement(descriptor, 0, IntSerializer, bit0)
                    index = index or 0x1
                }
                1 -> {

                    bit1 = decoder0.decodeNullableSerializableElement(descriptor, 1, StringSerializer, bit1)
                    index = index or 0x2
                }
                2 -> {

                    bit2 = decoder0.decodeNullableSerializableElement(descriptor, 2, c0_2.a, bit2)
                    index = index or 0x4
                }
                3 -> {

                    bit3 = decoder0.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, bit3)
                    index = index or 0x8
                }
                4 -> {

                    bit4 = decoder0.decodeSerializableElement(descriptor, 4, AddressDataSerializer, bit4)
                    index = index or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        decoder0.endStructure(descriptor)
        // Elements never seen stay null and their mask bits stay clear, so the values alone cannot
        // separate an absent element from one decoded as null; the mask records that difference.
        return AddressResponse(index, bit0, bit1, bit2, bit3, bit4, null)

    }

    override fun serialize(encoder: Encoder, value: AddressResponse) {
        val encoder0 = encoder.beginStructure(descriptor)
        AddressResponse.`write$Self$composeApp_PRODRelease`(value, encoder0, descriptor)
        encoder0.endStructure(descriptor)
    }

}
