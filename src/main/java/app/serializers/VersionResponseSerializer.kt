/*
 * Converts VersionResponse to and from kotlinx.serialization formats. It uses the shared response
 * layout of code, message, errors, meta and a data payload. Here the payload serializer is the
 * concrete VersionInfoSerializer instead of a lazy slot, so no `$childSerializers` array is read.
 * deserialize collects elements into locals with a presence mask. serialize delegates the element
 * writes to VersionResponse.`write$Self` between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.VersionInfo
import tw.gov.dordador.imc.newtaipay.model.VersionResponse

@OptIn(InternalSerializationApi::class)
object VersionResponseSerializer : GeneratedSerializer<VersionResponse> {

	override val descriptor: SerialDescriptor

	init {
		val generated = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VersionResponse", this, 5)
		// code, message, errors and meta are marked optional with true. data is added with false.
		generated.addElement("code", true)
		generated.addElement("message", true)
		generated.addElement("errors", true)
		generated.addElement("meta", true)
		generated.addElement("data", false)
		descriptor = generated
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Slots follow element indices 0 to 4. VersionInfoSerializer is used directly, without
		// nullable, for data.
		return arrayOf(Int.serializer().nullable, String.serializer().nullable, c0_2.a.nullable, PageInfoSerializer.nullable, VersionInfoSerializer)
	}

	override fun deserialize(decoder: Decoder): VersionResponse {
		val generated = descriptor
		val composite = decoder.beginStructure(generated)
		var reading = true
		// Bitmask of the elements read, passed to the deserialization constructor
		var seen = 0
		var code: Int? = null
		var message: String? = null
		var errors: a0_2? = null
		var meta: PageInfo? = null
		var data: VersionInfo? = null
		// Indices may come in any order. The loop ends on -1, and any index past 4 throws
		// UnknownFieldException before endStructure runs.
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
					errors = composite.decodeNullableSerializableElement(generated, 2, c0_2.a, errors) as a0_2?
					seen = seen or 4
				}
				3 -> {
					meta = composite.decodeNullableSerializableElement(generated, 3, PageInfoSerializer, meta) as PageInfo?
					seen = seen or 8
				}
				4 -> {
					// The result is cast to VersionInfo?. The current data is passed as the
					// previous value.
					data = composite.decodeSerializableElement(generated, 4, VersionInfoSerializer, data) as VersionInfo?
					seen = seen or 16
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(generated)
		// Example: input with all five elements gives seen = 31. Input with only data gives 16,
		// leaving the other four values null.
		return VersionResponse(seen, code, message, errors, meta, data, null)
	}

	override fun serialize(encoder: Encoder, value: VersionResponse) {
		val generated = descriptor
		val composite = encoder.beginStructure(generated)
		VersionResponse.`write$Self`(value, composite, generated)
		composite.endStructure(generated)
	}
}
