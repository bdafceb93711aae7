/*
 * Converts RootRoute.ParkingPayment to and from serialized data: a String carNo, a VehicleType
 * carType and a nested ParkingBillItem. The enum serializer is taken from index 1 of the route's
 * `$childSerializers`. The nested item uses ParkingBillItemSerializer directly, both in
 * childSerializers and in deserialize, so those two places must name the same serializer. Decoding
 * records the present elements in seen before constructing the route, and encoding goes through
 * `write$Self`.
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
import app.serializers.ParkingBillItemSerializer
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.VehicleType

public object ParkingPaymentRouteSerializer : GeneratedSerializer<RootRoute.ParkingPayment> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.ParkingPayment",
        this,
        3,
    ).apply {
        addElement("carNo", isOptional = false)
        addElement("carType", isOptional = false)
        addElement("item", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RootRoute.ParkingPayment.`$childSerializers`
        // Element 2 is declared with ParkingBillItemSerializer. The same object is passed to
        // decodeSerializableElement below, which keeps the declared and the used serializer
        // identical.
        return arrayOf(String.serializer(), serializers[1].value, ParkingBillItemSerializer)
    }

    override fun deserialize(decoder: Decoder): RootRoute.ParkingPayment {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.ParkingPayment.`$childSerializers`
        var seen = 0
        var decoding = true
        var carNo: String? = null
        var carType: VehicleType? = null
        var parkingBillItem: ParkingBillItem? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    carNo = input.decodeStringElement(descriptor, 0).also { seen = seen or 1 }
                }
                1 -> {
                    carType = input.decodeSerializableElement(descriptor, 1, serializers[1].value, carType) as VehicleType?
                    seen = seen or 2
                }
                2 -> {
                    // The item decoded so far is passed as the previous value, so a second "item"
                    // key is decoded with the first as its prior value.
                    parkingBillItem = input.decodeSerializableElement(descriptor, 2, ParkingBillItemSerializer, parkingBillItem)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // All three bits set give seen 7. A missing item leaves bit 4 clear and passes null for
        // it.
        return RootRoute.ParkingPayment(
            seen,
            carNo,
            carType,
            parkingBillItem,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.ParkingPayment) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.ParkingPayment.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
