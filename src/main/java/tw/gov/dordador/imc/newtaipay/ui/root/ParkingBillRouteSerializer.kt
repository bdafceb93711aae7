/*
 * Handles serialization of RootRoute.ParkingBill, whose four required elements are the String
 * carNo, a VehicleType carType and the Booleans isFavorite and isPaid. The VehicleType serializer
 * is looked up at index 1 of the route's `$childSerializers`, matching its place in the
 * descriptor. The other three elements use built-in serializers. deserialize collects the values
 * and a presence mask and then builds the route, while serialize delegates to `write$Self`.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.VehicleType

public object ParkingBillRouteSerializer : GeneratedSerializer<RootRoute.ParkingBill> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.ParkingBill",
        this,
        4,
    ).apply {
        addElement("carNo", isOptional = false)
        addElement("carType", isOptional = false)
        addElement("isFavorite", isOptional = false)
        addElement("isPaid", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RootRoute.ParkingBill.`$childSerializers`
        // The two Boolean entries sit at indices 2 and 3. Each serializer's position must equal
        // its element's index in the descriptor.
        return arrayOf(String.serializer(), serializers[1].value, Boolean.serializer(), Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): RootRoute.ParkingBill {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.ParkingBill.`$childSerializers`
        // Both flags start false and stay false if their element is missing. Bits 4 and 8 in seen
        // record whether isFavorite and isPaid were actually read.
        var isPaid = false
        var seen = 0
        var decoding = true
        var isFavorite = false
        var carNo: String? = null
        var carType: VehicleType? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    carNo = input.decodeStringElement(descriptor, 0).also { seen = seen or 1 }
                }
                1 -> {
                    // The vehicle type read so far is passed along as the previous value, and bit
                    // 2 marks the element as present.
                    carType = input.decodeSerializableElement(descriptor, 1, serializers[1].value, carType) as VehicleType?
                    seen = seen or 2
                }
                2 -> {
                    isFavorite = input.decodeBooleanElement(descriptor, 2).also { seen = seen or 4 }
                }
                3 -> {
                    // A full input sets bits 1, 2, 4 and 8 for seen 15. One missing only
                    // isFavorite gives 11.
                    isPaid = input.decodeBooleanElement(descriptor, 3).also { seen = seen or 8 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.ParkingBill(
            seen,
            carNo,
            carType,
            isFavorite,
            isPaid,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.ParkingBill) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.ParkingBill.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
