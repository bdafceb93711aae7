/*
 * Serializes EsgVendorPoint as a structure of three required doubles: vendor_points,
 * exchanged_vendor_points and remain_point. It writes through the model's write method between
 * beginStructure and endStructure. It reads each double by its index and sets one mask bit for
 * each element before calling the constructor with the mask and the three values.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPoint

object EsgVendorPointSerializer : GeneratedSerializer<EsgVendorPoint> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgVendorPoint", this, 3).apply {
                addElement("vendor_points", isOptional = false)
                addElement("exchanged_vendor_points", isOptional = false)
                addElement("remain_point", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            DoubleSerializer,
            DoubleSerializer,
            DoubleSerializer
    )

    override fun serialize(encoder: Encoder, value: EsgVendorPoint) {
        val output = encoder.beginStructure(descriptor)
        EsgVendorPoint.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EsgVendorPoint {
        var bitMask1 = 0
        // Each double starts at 0.0, which is what the constructor receives for any element whose
        // bit is clear. With all three present the mask is 7; with only remain_point it is 4.
        var local0 = 0.0
        var local1 = 0.0
        var local2 = 0.0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeDoubleElement(descriptor, 0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    local1 = input.decodeDoubleElement(descriptor, 1)
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                2 -> {
                    local2 = input.decodeDoubleElement(descriptor, 2)
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // remain_point is passed on as decoded and is not derived here from the other two values.
        return EsgVendorPoint(bitMask1, local0, local1, local2, null)
    }
}
