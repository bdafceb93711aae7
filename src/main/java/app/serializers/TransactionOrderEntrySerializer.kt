/*
 * Converts TransactionOrderEntry to and from kotlinx.serialization formats. The data has four
 * elements: an item name and three Int amounts. Each element has a nullable value type and is read
 * through decodeNullableSerializableElement. deserialize records which indices arrived in a
 * bitmask and then builds the entry with one constructor call.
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
import tw.gov.dordador.imc.newtaipay.model.TransactionOrderEntry

@OptIn(InternalSerializationApi::class)
object TransactionOrderEntrySerializer : GeneratedSerializer<TransactionOrderEntry> {

	override val descriptor: SerialDescriptor

	init {
		val generated = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TransactionOrderEntry", this, 4)
		// All four elements are added with false, so none is marked optional. However,
		// childSerializers makes each value nullable.
		generated.addElement("item_name", false)
		generated.addElement("price", false)
		generated.addElement("quantity", false)
		generated.addElement("subtotal", false)
		descriptor = generated
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Index order is item_name, price, quantity, subtotal. Each slot wraps a built-in
		// serializer with nullable.
		return arrayOf(String.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): TransactionOrderEntry {
		val generated = descriptor
		val composite = decoder.beginStructure(generated)
		var reading = true
		// Bitmask of the elements read, passed to the deserialization constructor
		var seen = 0
		// Each local starts as null. An absent element and an explicit null therefore give the
		// same value, and only the seen bit separates them.
		var itemName: String? = null
		var price: Int? = null
		var quantity: Int? = null
		var subtotal: Int? = null
		while (reading) {
			val index = composite.decodeElementIndex(generated)
			if (index == -1) {
				reading = false
				continue
			}
			when (index) {
				0 -> {
					// The current value is passed as the previous value, so a repeated item_name
					// is read again and the later result is kept.
					itemName = composite.decodeNullableSerializableElement(generated, 0, String.serializer(), itemName) as String?
					seen = seen or 1
				}
				1 -> {
					price = composite.decodeNullableSerializableElement(generated, 1, Int.serializer(), price) as Int?
					seen = seen or 2
				}
				2 -> {
					quantity = composite.decodeNullableSerializableElement(generated, 2, Int.serializer(), quantity) as Int?
					seen = seen or 4
				}
				3 -> {
					subtotal = composite.decodeNullableSerializableElement(generated, 3, Int.serializer(), subtotal) as Int?
					seen = seen or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(generated)
		// Example: input with item_name and subtotal gives seen = 1 or 8 = 9, with price and
		// quantity null.
		return TransactionOrderEntry(seen, itemName, price, quantity, subtotal, null)
	}

	override fun serialize(encoder: Encoder, value: TransactionOrderEntry) {
		val generated = descriptor
		val composite = encoder.beginStructure(generated)
		TransactionOrderEntry.`write$Self`(value, composite, generated)
		composite.endStructure(generated)
	}
}
