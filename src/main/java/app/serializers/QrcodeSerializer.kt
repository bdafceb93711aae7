/*
 * Converts Qrcode to and from kotlinx.serialization structures with five elements: type, is_range,
 * longitude, latitude and distance. The first two are required primitives, decoded with
 * decodeIntElement and decodeBooleanElement, and the last three are optional and nullable.
 * deserialize loops over element indices until DECODE_DONE, keeps a local and a mask bit per
 * element, and passes both to the constructor. serialize wraps `write$Self` in one structure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.Qrcode

@OptIn(InternalSerializationApi::class)
object QrcodeSerializer : GeneratedSerializer<Qrcode> {
    /**
     * The serial name is_range maps to index 1 and the isRange local. The input must carry these
     * serial names, not the Kotlin names.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.Qrcode", this, 5).apply {
            addElement("type", false)
            addElement("is_range", false)
            addElement("longitude", true)
            addElement("latitude", true)
            addElement("distance", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = Int.serializer()
        val serializer1 = Boolean.serializer()
        val serializer2 = Double.serializer()
        val serializer3 = Double.serializer()
        val serializer4 = Int.serializer()
        // Only indices 2 to 4 are nullable, matching the optional flags in the descriptor and the
        // nullable decode calls below.
        return arrayOf(serializer0, serializer1, serializer2.nullable, serializer3.nullable, serializer4.nullable)
    }

    override fun deserialize(decoder: Decoder): Qrcode {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // type and isRange start at 0 and false. If their elements are missing, these placeholders
        // reach the constructor with bits 0b1 and 0b10 clear.
        var type: Int = 0
        var bitMask0: Int = 0
        var isRange: Boolean = false
        var longitude: Double? = null
        var latitude: Double? = null
        var distance: Int? = null
        // For example, input with only type, is_range and distance ends with mask 0b10011 (19) and
        // both coordinates null.
        var isContinue = true
        while (isContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isContinue = false
                }

                0 -> {
                    type = input.decodeIntElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0b1
                    }
                }

                1 -> {
                    isRange = input.decodeBooleanElement(descriptor, index).also {
                        bitMask0 = bitMask0 or 0b10
                    }
                }

                2 -> {
                    // longitude and latitude use separate locals and bits, so either may appear
                    // without the other.
                    longitude = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Double.serializer(),
                        longitude
                    ).also {
                        bitMask0 = bitMask0 or 0b100
                    }
                }

                3 -> {
                    latitude = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Double.serializer(),
                        latitude
                    ).also {
                        bitMask0 = bitMask0 or 0b1000
                    }
                }

                4 -> {
                    distance = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Int.serializer(),
                        distance
                    ).also {
                        bitMask0 = bitMask0 or 0b10000
                    }
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // This is reached only after DECODE_DONE; indices above 4 throw UnknownFieldException
        // first.
        input.endStructure(descriptor)
        return Qrcode(bitMask0, type, isRange, longitude, latitude, distance, null)
    }

    override fun serialize(encoder: Encoder, value: Qrcode) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        Qrcode.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
