/*
 * Converts PointData to and from kotlinx.serialization formats as a two-element structure. Both
 * element values are themselves structures, handled by AvailablePointDataSerializer and
 * ExpiringPointDataSerializer. deserialize collects the two elements with a presence mask and
 * builds PointData from them. serialize defers element writing to PointData.writeSelf inside an
 * opened structure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.AvailablePointData
import tw.gov.dordador.imc.newtaipay.model.ExpiringPointData
import tw.gov.dordador.imc.newtaipay.model.PointData

@OptIn(InternalSerializationApi::class)
object PointDataSerializer : GeneratedSerializer<PointData> {
    /**
     * points is index 0 and expiring_points index 1, and neither is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.PointData",
        this,
        2
    ).apply {
        addElement("points", false)
        addElement("expiring_points", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // points uses its serializer as is, while expiring_points is wrapped with .nullable so a
        // null value is accepted at index 1.
        val pointsSerializer = AvailablePointDataSerializer
        val nullableExpiringPoints = ExpiringPointDataSerializer.nullable
        return arrayOf(
            pointsSerializer,
            nullableExpiringPoints,
        )
    }

    override fun deserialize(decoder: Decoder): PointData {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = 0
        // points is non-null in the layout but starts as null here. It stays null if the element
        // never arrives, with bit 1 of the mask clear.
        var points: AvailablePointData? = null
        var expiringPoints: ExpiringPointData? = null
        var decode = true

        while (decode) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decode = false
                }

                0 -> {
                    // The current value is passed as the old value, so a repeated points element
                    // is decoded with the earlier result given to it.
                    points = composite.decodeSerializableElement(descriptor, 0, AvailablePointDataSerializer, points)
                    flag = flag or 1
                }

                1 -> {
                    expiringPoints = composite.decodeNullableSerializableElement(descriptor, 1, ExpiringPointDataSerializer, expiringPoints)
                    // Both elements present gives a mask of 3, and points alone gives 1.
                    flag = flag or 2
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return PointData(flag, points, expiringPoints, null)
    }

    override fun serialize(encoder: Encoder, value: PointData) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        PointData.writeSelf(value,composite,descriptor)
        composite.endStructure(descriptor)
    }
}
