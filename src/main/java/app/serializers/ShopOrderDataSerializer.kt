/*
 * Converts ShopOrderData, an order record with serial, status, five integer amounts, invoice
 * details and a product list, to and from a kotlinx.serialization format. The descriptor,
 * childSerializers and deserialize share the element order 0 to 9. Every element is read as
 * nullable, and each read sets bit 2^index in a mask. The mask, the ten values and a trailing null
 * go to the model constructor. Encoding runs the model class's write function between
 * beginStructure and endStructure on the same descriptor.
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
import tw.gov.dordador.imc.newtaipay.model.ShopOrderData

object ShopOrderDataSerializer : GeneratedSerializer<ShopOrderData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.ShopOrderData",
        this@ShopOrderDataSerializer,
        10
    ).apply {
        // All ten elements are marked required, yet each is decoded as nullable, so the input may
        // carry null for any of them.
        addElement("order_serial", false)
        addElement("status", false)
        addElement("subtotal", false)
        addElement("discount", false)
        addElement("shipping_fee", false)
        addElement("point", false)
        addElement("total", false)
        addElement("invoice_type", false)
        addElement("carrier_number", false)
        addElement("products", false)
    }

    /**
     * Every slot is nullable. products wraps entry 9 of the model class's table, cast to a list
     * serializer, in .nullable so that this slot agrees with the read below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = {
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (ShopOrderData.`$childSerializers`[9].value as KSerializer<List<*>>).nullable,
        )
    }()

    override fun deserialize(decoder: Decoder): ShopOrderData {
        val values = decoder.beginStructure(descriptor)
        // Each local starts null and stays null when its element is absent or arrives as an
        // explicit null. Only the mask tells these two cases apart.
        var orderSerial: String? = null
        var status: String? = null
        var subtotal: Int? = null
        var discount: Int? = null
        var shippingFee: Int? = null
        var point: Int? = null
        var total: Int? = null
        var invoiceType: String? = null
        var carrierNumber: String? = null
        var products: List<*>? = null
        // one bit per element that was read
        var seen: Int = 0
        var flag: Boolean = true
        while (flag) {
            val index: Int = values.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                    continue
                }

                0 -> {
                    // Each read passes the current local as the previous value. A repeated key
                    // replaces it and sets the same bit again.
                    orderSerial = values.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        orderSerial,
                    )
                    seen = (seen or 1)
                }

                1 -> {
                    status = values.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        status,
                    )
                    seen = (seen or 2)
                }

                2 -> {
                    // subtotal, discount, shipping_fee, point and total are decoded independently.
                    // This method does not check any relation between them.
                    subtotal = values.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        subtotal,
                    )
                    seen = (seen or 4)
                }

                3 -> {
                    discount = values.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        IntSerializer,
                        discount,
                    )
                    seen = (seen or 8)
                }

                4 -> {
                    shippingFee = values.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        IntSerializer,
                        shippingFee,
                    )
                    seen = (seen or 16)
                }

                5 -> {
                    point = values.decodeNullableSerializableElement(descriptor, 5, IntSerializer,
                        point
                    )
                    seen = (seen or 32)
                }

                6 -> {
                    total = values.decodeNullableSerializableElement(descriptor, 6, IntSerializer,
                        total
                    )
                    seen = (seen or 64)
                }

                7 -> {
                    invoiceType = values.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        invoiceType,
                    )
                    seen = (seen or 128)
                }

                8 -> {
                    carrierNumber = values.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        StringSerializer,
                        carrierNumber,
                    )
                    seen = (seen or 256)
                }

                9 -> {
                    // products is read through the same slot-9 serializer used in
                    // childSerializers, with null permitted.
                    products = values.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        ShopOrderData.`$childSerializers`[9].value as KSerializer<List<*>>,
                        products,
                    )
                    // The bit for index n is 2^n, so all ten elements present give seen = 1023. An
                    // order carrying only order_serial, status and total gives 1 + 2 + 64 = 67.
                    seen = (seen or 512)
                }

                else -> {
                    // Any index other than -1 or 0..9 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after the loop, whether or not every required element arrived. Absence
        // shows only as a clear bit.
        values.endStructure(descriptor)
        // The arguments follow the constructor's order: the mask, the ten values from order_serial
        // to products, then a trailing null.
        return ShopOrderData(
            seen,
            orderSerial,
            status,
            subtotal,
            discount,
            shippingFee,
            point,
            total,
            invoiceType,
            carrierNumber,
            products,
            null,
        )
    }

    /**
     * serialize shares the descriptor with deserialize, so written names and indexes match the
     * ones read back.
     */
    override fun serialize(encoder: Encoder, value: ShopOrderData) {
        val output = encoder.beginStructure(descriptor)
        ShopOrderData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
