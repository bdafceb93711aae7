/*
 * Converts HgPointRecordResponse to and from a structured format through kotlinx.serialization. It
 * uses the same five-element envelope as the other response serializers: code, message, errors,
 * meta and data. The serializer for the data element comes from the model's cached
 * `$childSerializers` array, not from a named serializer object. Decoding fills locals and a bit
 * mask in any element order and then calls the response constructor. Encoding delegates the field
 * writes to HgPointRecordResponse.writeSelf between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object HgPointRecordResponseSerializer : GeneratedSerializer<HgPointRecordResponse> {
	/**
	 * Five elements. Only data is flagged not optional; the first four may be left out of the
	 * input.
	 */
	override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse", this, 5) {
		init {
			addElement("code", true)
			addElement("message", true)
			addElement("errors", true)
			addElement("meta", true)
			addElement("data", false)
		}
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Only slot 4 of the cached array is used here. The other four serializers are built
		// inline, exactly as deserialize builds them.
		val cachedChildSerializers = HgPointRecordResponse.`$childSerializers`
		return arrayOf(Int.serializer().nullable, String.serializer().nullable, c0_2.a.nullable, PageInfoSerializer.nullable, cachedChildSerializers[4].value as KSerializer<*>)
	}

	override fun deserialize(decoder: Decoder): HgPointRecordResponse {
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// The array is fetched once before the loop, so each read of the data element uses the
		// same cached entry.
		val cachedChildSerializers = HgPointRecordResponse.`$childSerializers`
		// bit n is set once element n has been read
		var bitMask0 = 0
		var local0 = null as Int?
		var local1 = null as String?
		var local2 = null as a0_2?
		var local3 = null as PageInfo?
		var local4 = null as BaseRecord?
		var readFlag = true
		while (readFlag) {
			// A value of -1 ends the loop. An index above 4 reaches the else branch and throws
			// UnknownFieldException.
			when (val elementIndex = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					readFlag = false
				}
				0 -> {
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
					// Index 4 is decoded without a nullable wrapper and cast to BaseRecord, so the
					// serializer in cached slot 4 has to produce that type.
					local4 = composite.decodeSerializableElement(descriptor, 4, cachedChildSerializers[4].value as KSerializer<*>, local4) as BaseRecord
					bitMask0 = bitMask0 or 16
				}
				else -> {
					throw UnknownFieldException(elementIndex)
				}
			}
		}
		composite.endStructure(descriptor)
		// For example, input with code, message and data gives a mask of 1 or 2 or 16, which is
		// 19. The locals for errors and meta stay null and their bits stay clear.
		val data = HgPointRecordResponse(bitMask0, local0, local1, local2, local3, local4, null)
		return data
	}

	override fun serialize(encoder: Encoder, value: HgPointRecordResponse) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// The descriptor passed here is the same object the decoder uses, which keeps element
		// indices consistent in both directions.
		HgPointRecordResponse.writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
