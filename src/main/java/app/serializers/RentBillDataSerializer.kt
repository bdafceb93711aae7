/*
 * Maps RentBillData to and from a two-element record: an optional payment_link string and a
 * required records list. Serialization opens a structure and lets the model's
 * write$Self$composeApp_PRODRelease write the fields. Deserialization reads elements in any order,
 * decoding payment_link with StringSerializer and records with the model's lazy serializer at
 * index 1. It then passes a bit mask of the elements seen to the model's constructor.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.RentBillData

object RentBillDataSerializer : GeneratedSerializer<RentBillData> {

    /**
     * payment_link is index 0 and records is index 1. The when branches, the bit positions and the
     * childSerializers entries all rely on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tw.gov.dordador.imc.newtaipay.model.RentBillData",
        generatedSerializer = this,
        elementsCount = 2
    ).also { descriptor ->
        descriptor.addElement(
            name = "payment_link",
            isOptional = true
        )
        descriptor.addElement(
            name = "records",
            isOptional = false
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = RentBillData.`$childSerializers`
        return arrayOf(
            gd_2.b(StringSerializer),
            lazyChildSerializers[1].value,
        )
    }

    override fun serialize(encoder: Encoder, value: RentBillData) {
        val compositeOutput = encoder.beginStructure(descriptor)

        RentBillData.`write$Self$composeApp_PRODRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RentBillData {
        // Bit 0 marks payment_link and bit 1 marks records. A body with records only gives 0b10,
        // i.e. 2, and paymentLink is left null.
        var bitMask = 0
        var localPaymentLink: String? = null
        // the element type is set by the model's own list serializer
        var localRecords: List<Nothing>? = null
        decoder.beginStructure(descriptor).run {
            val lazyChildSerializers = RentBillData.`$childSerializers`

            var readAll = true
            localLoop@ while (readAll) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        // The nullable decode lets an explicit null payment_link through as null
                        // while still setting bit 0, so seen1 separates it from an absent key.
                        localPaymentLink = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = StringSerializer, // this: DeserializationStrategy<String>
                            previousValue = localPaymentLink
                        )
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        // The list comes back untyped from the lazy entry and is cast to
                        // List<Nothing>?. A second records key replaces the first list in the
                        // local.
                        localRecords = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = lazyChildSerializers[1].value,
                            previousValue = localRecords
                        ) as List<Nothing>?
                        bitMask = bitMask or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        return RentBillData(
            seen1 = bitMask,
            paymentLink = localPaymentLink,
            records = localRecords,
            null
        )
    }
}
