/*
 * Converts StepDaily to and from a structured format through kotlinx.serialization. It handles two
 * elements, average_steps and steps. Decoding stores each element in a local, sets its mask bit,
 * and passes both to the StepDaily constructor. The list serializer for steps comes from the
 * model's cached `$childSerializers` array. Encoding goes through StepDaily.writeSelf between
 * beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.StepDaily
import tw.gov.dordador.imc.newtaipay.model.StepHourly

@OptIn(InternalSerializationApi::class)
object StepDailySerializer : GeneratedSerializer<StepDaily> {
	/**
	 * Two elements, and neither is flagged optional.
	 */
	override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.StepDaily", this, 2) {
		init {
			addElement("average_steps", false)
			addElement("steps", false)
		}
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val cachedChildSerializers = StepDaily.`$childSerializers`
		// Both entries are nullable. steps comes from cached slot 1 and is cast to
		// KSerializer<Any> so that nullable can be applied to it.
		return arrayOf(Int.serializer().nullable, (cachedChildSerializers[1].value as KSerializer<Any>).nullable)
	}

	override fun deserialize(decoder: Decoder): StepDaily {
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// The array is fetched once, before the loop, for use at index 1.
		val cachedChildSerializers = StepDaily.`$childSerializers`
		// bit n is set once element n has been read
		var bitMask0 = 0
		var local0 = null as Int?
		var local1 = null as List<StepHourly>?
		var readFlag = true
		while (readFlag) {
			when (val elementIndex = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					readFlag = false
				}
				0 -> {
					local0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0) as Int?
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					// The result is cast to List<StepHourly>?. A null read still sets the bit with
					// value 2.
					local1 = composite.decodeNullableSerializableElement(descriptor, 1, cachedChildSerializers[1].value as KSerializer<*>, local1) as List<StepHourly>?
					bitMask0 = bitMask0 or 2
				}
				else -> {
					// Any index other than 0 or 1 throws.
					throw UnknownFieldException(elementIndex)
				}
			}
		}
		composite.endStructure(descriptor)
		// When both elements are read, the mask is 3. If steps is absent, the mask is 1 and local1
		// stays null.
		val data = StepDaily(bitMask0, local0, local1, null)
		return data
	}

	override fun serialize(encoder: Encoder, value: StepDaily) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// writeSelf receives this descriptor, so the element order matches deserialize.
		StepDaily.writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
