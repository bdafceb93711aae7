/*
 * Converts FineBillData to and from kotlinx.serialization formats. The data has two elements: an
 * optional payment link and a required records list. The descriptor, childSerializers and the when
 * branches in deserialize all use index 0 for payment_link and index 1 for records.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.FineBillData

@OptIn(InternalSerializationApi::class)
object FineBillDataSerializer : GeneratedSerializer<FineBillData> {

	override val descriptor: SerialDescriptor

	init {
		val generated = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.FineBillData", this, 2)
		// payment_link is marked optional with true. records is added with false and is not
		// optional.
		generated.addElement("payment_link", true)
		generated.addElement("records", false)
		descriptor = generated
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val lazySerializers = FineBillData.`$childSerializers`
		// Slot 0 is a nullable String serializer. Slot 1 reads the lazy records serializer from
		// FineBillData.`$childSerializers`.
		return arrayOf(String.serializer().nullable, lazySerializers[1].value as KSerializer<*>)
	}

	override fun deserialize(decoder: Decoder): FineBillData {
		val generated = descriptor
		val composite = decoder.beginStructure(generated)
		val lazySerializers = FineBillData.`$childSerializers`
		var reading = true
		// Bitmask of the elements read, passed to the deserialization constructor
		var seen = 0
		var paymentLink: String? = null
		var records: List<*>? = null
		while (reading) {
			val index = composite.decodeElementIndex(generated)
			if (index == -1) {
				reading = false
				continue
			}
			when (index) {
				0 -> {
					paymentLink = composite.decodeNullableSerializableElement(generated, 0, String.serializer(), paymentLink) as String?
					seen = seen or 1
				}
				1 -> {
					// The value is cast to List<*>? without any check on element types.
					records = composite.decodeSerializableElement(generated, 1, lazySerializers[1].value as KSerializer<*>, records) as List<*>?
					seen = seen or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(generated)
		// Example: a body holding only records gives seen = 2 and leaves paymentLink null.
		return FineBillData(seen, paymentLink, records, null)
	}

	override fun serialize(encoder: Encoder, value: FineBillData) {
		val generated = descriptor
		val composite = encoder.beginStructure(generated)
		FineBillData.`write$Self`(value, composite, generated)
		composite.endStructure(generated)
	}
}
