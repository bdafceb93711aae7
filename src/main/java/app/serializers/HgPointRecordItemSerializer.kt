/*
 * Converts HgPointRecordItem to and from kotlinx.serialization formats using five elements: id,
 * two Int point counts, a String timestamp field and a nested rate. deserialize fills locals by
 * element index and records each element in a bitmask before calling the constructor. Nested rate
 * values are handled by HgPointRecordRateSerializer on both the decode path and in
 * childSerializers.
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
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordRate

@OptIn(InternalSerializationApi::class)
object HgPointRecordItemSerializer : GeneratedSerializer<HgPointRecordItem> {

	override val descriptor: SerialDescriptor

	init {
		val generated = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem", this, 5)
		// Every element, including id, is added with false. So id is not marked optional even
		// though its value may be null.
		generated.addElement("id", false)
		generated.addElement("points", false)
		generated.addElement("exchange_points", false)
		generated.addElement("exchange_at", false)
		generated.addElement("rate", false)
		descriptor = generated
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Only id is wrapped with nullable. The other four serializers are non-nullable, in
		// element order.
		return arrayOf(Int.serializer().nullable, Int.serializer(), Int.serializer(), String.serializer(), HgPointRecordRateSerializer)
	}

	override fun deserialize(decoder: Decoder): HgPointRecordItem {
		val generated = descriptor
		val composite = decoder.beginStructure(generated)
		// Bitmask of the elements read, passed to the deserialization constructor
		var seen = 0
		var id: Int? = null
		// points and exchangePoints stay 0 if absent. Bits 2 and 4 in seen separate that case from
		// an explicit 0.
		var points = 0
		var exchangePoints = 0
		var exchangeAt: String? = null
		var rate: HgPointRecordRate? = null
		var reading = true
		while (reading) {
			val index = composite.decodeElementIndex(generated)
			if (index == -1) {
				reading = false
				continue
			}
			when (index) {
				0 -> {
					id = composite.decodeNullableSerializableElement(generated, 0, Int.serializer(), id) as Int?
					seen = seen or 1
				}
				1 -> {
					points = composite.decodeIntElement(generated, 1)
					seen = seen or 2
				}
				2 -> {
					exchangePoints = composite.decodeIntElement(generated, 2)
					seen = seen or 4
				}
				3 -> {
					exchangeAt = composite.decodeStringElement(generated, 3)
					seen = seen or 8
				}
				4 -> {
					// Unlike the other casts in this method, the result is cast to non-null
					// HgPointRecordRate. The current rate is passed as the previous value.
					rate = composite.decodeSerializableElement(generated, 4, HgPointRecordRateSerializer, rate) as HgPointRecordRate
					seen = seen or 16
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(generated)
		// Example: input with points, exchange_at and rate gives seen = 2 or 8 or 16 = 26, with id
		// null and exchangePoints 0.
		return HgPointRecordItem(seen, id, points, exchangePoints, exchangeAt, rate, null)
	}

	override fun serialize(encoder: Encoder, value: HgPointRecordItem) {
		val generated = descriptor
		val composite = encoder.beginStructure(generated)
		HgPointRecordItem.`write$Self`(value, composite, generated)
		composite.endStructure(generated)
	}
}
