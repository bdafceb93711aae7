/*
 * Reads and writes PaymentStatusData as two elements: a required PaymentStatus status and a
 * transaction_serial string that may be null. The status serializer comes from entry 0 of the
 * model's `$childSerializers` array in both childSerializers and deserialize, so the two agree on
 * it.
 */
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PaymentStatus
import tw.gov.dordador.imc.newtaipay.model.PaymentStatusData

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PaymentStatusDataSerializer : GeneratedSerializer<PaymentStatusData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.PaymentStatusData", this, 2
    ).apply {
        addElement("status", isOptional = false)
        // This element is marked not optional, yet its serializer is nullable, so an explicit null
        // is accepted as its value.
        addElement("transaction_serial", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val d = PaymentStatusData.`$childSerializers`
        return arrayOf(d[0].value as KSerializer<*>, String.serializer().nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PaymentStatusData {
        val s = decoder.beginStructure(descriptor)
        val d = PaymentStatusData.`$childSerializers`
        // Bit 0x1 marks status and 0x2 marks transaction_serial. A body carrying both gives 0x3.
        var seen = 0
        var status = null as PaymentStatus?
        var transaction_serial = null as String?
        loop@ while (true) {
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                // The cast to KSerializer<PaymentStatus> is unchecked, which is why deserialize
                // carries the Suppress annotation.
                0 -> { status = s.decodeSerializableElement(descriptor, 0, d[0].value as KSerializer<PaymentStatus>, status); seen = seen or 0x1 }
                // Passing the current value as the previous one lets a repeated key be decoded
                // again, with the newer value assigned.
                1 -> { transaction_serial = s.decodeNullableSerializableElement(descriptor, 1, String.serializer(), transaction_serial); seen = seen or 0x2 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return PaymentStatusData(seen, status, transaction_serial, null)
    }

    override fun serialize(encoder: Encoder, value: PaymentStatusData) {
        val out = encoder.beginStructure(descriptor)
        // The model's write method receives the composite encoder opened above, and endStructure
        // must follow it to close the structure.
        PaymentStatusData.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
