/*
 * Converts AddressRequest to and from a two-element record holding latitude and longitude as
 * strings. The descriptor fixes the element names and indices. serialize opens a structure and
 * lets the model write its fields. deserialize reads elements in whatever order the decoder
 * reports them and records each one in a bit mask, which goes to the model's constructor along
 * with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.AddressRequest

object AddressRequestSerializer : GeneratedSerializer<AddressRequest> {

    /**
     * Element indices follow the order of the addElement calls, so latitude is 0 and longitude is
     * 1. Those indices must match the when branches and bits in deserialize and the two
     * childSerializers entries, and elementsCount must equal the number of added elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tw.gov.dordador.imc.newtaipay.model.AddressRequest",
        generatedSerializer = this,
        elementsCount = 2
    ).also { descriptor ->
        descriptor.addElement(
            name = "latitude",
            isOptional = false
        )
        descriptor.addElement(
            name = "longitude",
            isOptional = false
        )
    }

    override fun childSerializers() =
        Array<KSerializer<*>>(2) { StringSerializer }

    override fun serialize(encoder: Encoder, value: AddressRequest) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // The model's write$Self$composeApp_PRODRelease writes the fields into the open composite
        // encoder, and endStructure has to follow it to close the record.
        AddressRequest.`write$Self$composeApp_PRODRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AddressRequest {
        // Bit 0 marks latitude and bit 1 marks longitude. Input carrying only longitude ends with
        // bitMask 0b10, i.e. 2, and latitude stays null.
        var bitMask = 0
        var localLatitude: String? = null
        var localLongitude: String? = null
        decoder.beginStructure(descriptor).run {

            var readAll = true
            localLoop@ while (readAll) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any other index outside 0
                // and 1 throws UnknownFieldException, and a repeated key simply overwrites the
                // earlier value.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        localLatitude = decodeStringElement(
                            descriptor = descriptor,
                            index = 0
                        )
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        localLongitude = decodeStringElement(
                            descriptor = descriptor,
                            index = 1
                        )
                        bitMask = bitMask or 0b10
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        return AddressRequest(
            seen1 = bitMask,
            latitude = localLatitude,
            longitude = localLongitude,
            null
        )
    }
}
