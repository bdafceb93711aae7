/*
 * Converts PreferenceResponse to and from kotlinx.serialization formats. It uses the same
 * five-element layout of code, message, errors, meta and data as the other response serializers.
 * The descriptor fixes indices 0 to 4, childSerializers supplies matching serializers, and
 * deserialize tracks which indices arrived before constructing the response. Encoding calls
 * PreferenceResponse.`write$Self` inside a begin/end structure pair.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.PreferenceResponse

@OptIn(InternalSerializationApi::class)
object PreferenceResponseSerializer : GeneratedSerializer<PreferenceResponse> {

	override val descriptor: SerialDescriptor

	init {
		val generated = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PreferenceResponse", this, 5)
		// The four status elements are marked optional with true. data at index 4 is added with
		// false.
		generated.addElement("code", true)
		generated.addElement("message", true)
		generated.addElement("errors", true)
		generated.addElement("meta", true)
		generated.addElement("data", false)
		descriptor = generated
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val lazySerializers = PreferenceResponse.`$childSerializers`
		// errors uses c0_2.a wrapped with nullable, and meta uses PageInfoSerializer wrapped with
		// nullable. data comes from slot 4 of PreferenceResponse.`$childSerializers`.
		return arrayOf(Int.serializer().nullable, String.serializer().nullable, c0_2.a.nullable, PageInfoSerializer.nullable, lazySerializers[4].value as KSerializer<*>)
	}

	override fun deserialize(decoder: Decoder): PreferenceResponse {
		val generated = descriptor
		val composite = decoder.beginStructure(generated)
		val lazySerializers = PreferenceResponse.`$childSerializers`
		var reading = true
		// Bitmask of the elements read, passed to the deserialization constructor
		var seen = 0
		var code: Int? = null
		var message: String? = null
		var errors: a0_2? = null
		var meta: PageInfo? = null
		var data: BaseRecord? = null
		// Loop ends when decodeElementIndex returns -1. Indices may arrive in any order, and any
		// index above 4 throws UnknownFieldException.
		while (reading) {
			val index = composite.decodeElementIndex(generated)
			if (index == -1) {
				reading = false
				continue
			}
			when (index) {
				0 -> {
					code = composite.decodeNullableSerializableElement(generated, 0, Int.serializer(), code) as Int?
					seen = seen or 1
				}
				1 -> {
					message = composite.decodeNullableSerializableElement(generated, 1, String.serializer(), message) as String?
					seen = seen or 2
				}
				2 -> {
					// Decoded with c0_2.a and cast to a0_2?. Its bit is 4 (1 shl 2).
					errors = composite.decodeNullableSerializableElement(generated, 2, c0_2.a, errors) as a0_2?
					seen = seen or 4
				}
				3 -> {
					meta = composite.decodeNullableSerializableElement(generated, 3, PageInfoSerializer, meta) as PageInfo?
					seen = seen or 8
				}
				4 -> {
					// The only element read with decodeSerializableElement rather than the
					// nullable variant. The result is cast to BaseRecord?.
					data = composite.decodeSerializableElement(generated, 4, lazySerializers[4].value as KSerializer<*>, data) as BaseRecord?
					seen = seen or 16
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(generated)
		// Example: input with message, meta and data gives seen = 2 or 8 or 16 = 26.
		return PreferenceResponse(seen, code, message, errors, meta, data, null)
	}

	override fun serialize(encoder: Encoder, value: PreferenceResponse) {
		val generated = descriptor
		val composite = encoder.beginStructure(generated)
		PreferenceResponse.`write$Self`(value, composite, generated)
		composite.endStructure(generated)
	}
}
