/*
 * Converts FineBillResponse to and from a structured format through kotlinx.serialization. The
 * descriptor lists five elements in a fixed order: code, message, errors, meta and data. That
 * order sets the indices used by childSerializers, the decode loop and the bit mask. Decoding
 * accepts elements in whatever order the decoder reports them, keeps each one in a local and a
 * mask bit, and then builds the response from both. Encoding hands the open structure to
 * FineBillResponse.writeSelf with this same descriptor.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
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
import tw.gov.dordador.imc.newtaipay.model.FineBillData
import tw.gov.dordador.imc.newtaipay.model.FineBillResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object FineBillResponseSerializer : GeneratedSerializer<FineBillResponse> {
	/**
	 * The count 5 must equal the number of addElement calls. The true flag marks code, message,
	 * errors and meta as optional, so data is the only element flagged as not optional.
	 */
	override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.FineBillResponse", this, 5) {
		init {
			addElement("code", true)
			addElement("message", true)
			addElement("errors", true)
			addElement("meta", true)
			addElement("data", false)
		}
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Entries follow descriptor indices 0 to 4. Only data's serializer is left without a
		// nullable wrapper, which matches the non-null decode at index 4.
		return arrayOf(Int.serializer().nullable, String.serializer().nullable, c0_2.a.nullable, PageInfoSerializer.nullable, FineBillDataSerializer)
	}

	override fun deserialize(decoder: Decoder): FineBillResponse {
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// bit n is set once element n has been read
		var bitMask0 = 0
		var local0 = null as Int?
		var local1 = null as String?
		var local2 = null as a0_2?
		var local3 = null as PageInfo?
		var local4 = null as FineBillData?
		var readFlag = true
		while (readFlag) {
			// The decoder returns -1 once the structure has no more elements. Any index other than
			// 0 to 4 falls into the else branch and throws.
			when (val elementIndex = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					readFlag = false
				}
				0 -> {
					// The earlier local is passed as the old value, so if the key repeats, the
					// later read replaces the earlier one.
					local0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0) as Int?
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					local1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1) as String?
					bitMask0 = bitMask0 or 2
				}
				2 -> {
					local2 = composite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, local2) as a0_2?
					bitMask0 = bitMask0 or 4
				}
				3 -> {
					local3 = composite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, local3) as PageInfo?
					bitMask0 = bitMask0 or 8
				}
				4 -> {
					// The data element is decoded without a nullable wrapper and cast to non-null
					// FineBillData.
					local4 = composite.decodeSerializableElement(descriptor, 4, FineBillDataSerializer, local4) as FineBillData
					bitMask0 = bitMask0 or 16
				}
				else -> {
					throw UnknownFieldException(elementIndex)
				}
			}
		}
		composite.endStructure(descriptor)
		// The mask travels with the values so an absent element can be told apart from one read as
		// null. For input holding only code and data, the mask is 1 or 16, which is 17.
		val data = FineBillResponse(bitMask0, local0, local1, local2, local3, local4, null)
		return data
	}

	override fun serialize(encoder: Encoder, value: FineBillResponse) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// writeSelf gets the descriptor built above, so the indices it writes match the ones
		// deserialize reads.
		FineBillResponse.writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
