// Uses the serialization plugin's internal classes directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.TransactionOrder

/**
 * Serializes TransactionOrder as seven elements: six strings and a list of order entries. Every
 * element is nullable, but every element is also flagged required in the descriptor. deserialize
 * records presence in seen0, and serialize delegates to write$Self.
 */
object TransactionOrderSerializer : GeneratedSerializer<TransactionOrder> {
    /**
     * Each element is marked non-optional even though its type accepts null. The positions 0 to 6
     * are the indexes used by the when branches and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TransactionOrder", this, 7).apply {
        addElement("order_serial", false)
        addElement("type", false)
        addElement("status", false)
        addElement("invoice_type", false)
        addElement("invoice_type_name", false)
        addElement("carrier_number", false)
        addElement("order_entries", false)
    }

    /**
     * Six nullable string serializers are followed by slot 6 of $childSerializers, unwrapped
     * through .value and made nullable. The order must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = TransactionOrder.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            childSerializers[6].value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TransactionOrder {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TransactionOrder.`$childSerializers`
        // The locals use camelCase while the serial names are snake_case. The mapping between them
        // is fixed only by index, so orderSerial is element 0 (order_serial) and carrierNumber is
        // element 5 (carrier_number).
        var orderSerial: String? = null
        var type: String? = null
        var status: String? = null
        var invoiceType: String? = null
        var invoiceTypeName: String? = null
        var carrierNumber: String? = null
        var orderEntries: List<OrderEntry>? = null
        // Bits go from 1 for order_serial to 64 for order_entries. An order with every key present
        // gives 127, even where some values are null.
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            // -1 ends reading, and any index outside 0..6 throws UnknownFieldException.
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // A key present with a null value leaves orderSerial null but still sets bit
                    // 1. This is how presence and nullness stay distinguishable.
                    orderSerial = storage.decodeNullableSerializableElement(descriptor, 0, StringSerializer, orderSerial)
                    seen0 = seen0 or 1
                }
                1 -> {
                    type = storage.decodeNullableSerializableElement(descriptor, 1, StringSerializer, type)
                    seen0 = seen0 or 2
                }
                2 -> {
                    status = storage.decodeNullableSerializableElement(descriptor, 2, StringSerializer, status)
                    seen0 = seen0 or 4
                }
                3 -> {
                    // invoiceType and invoiceTypeName are separate elements, 3 and 4, each with
                    // its own bit.
                    invoiceType = storage.decodeNullableSerializableElement(descriptor, 3, StringSerializer, invoiceType)
                    seen0 = seen0 or 8
                }
                4 -> {
                    invoiceTypeName = storage.decodeNullableSerializableElement(descriptor, 4, StringSerializer, invoiceTypeName)
                    seen0 = seen0 or 16
                }
                5 -> {
                    carrierNumber = storage.decodeNullableSerializableElement(descriptor, 5, StringSerializer, carrierNumber)
                    seen0 = seen0 or 32
                }
                6 -> {
                    // The untyped slot-6 serializer is cast to a nullable List<OrderEntry>. Only
                    // the list type is checked at runtime, not its elements.
                    orderEntries = storage.decodeNullableSerializableElement(descriptor, 6, childSerializers[6].value, orderEntries) as List<OrderEntry>?
                    seen0 = seen0 or 64
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // The structure is closed before the object is built.
        storage.endStructure(descriptor)
        // Arguments follow descriptor order after seen0, with a trailing null. Reordering them
        // would put values into the wrong properties.
        return TransactionOrder(seen0, orderSerial, type, status, invoiceType, invoiceTypeName, carrierNumber, orderEntries, null)
    }

    override fun serialize(encoder: Encoder, value: TransactionOrder) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        // write$Self writes all seven elements, and endStructure must follow it.
        TransactionOrder.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
