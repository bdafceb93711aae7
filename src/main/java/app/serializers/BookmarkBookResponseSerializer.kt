/*
 * Converts BookmarkBookResponse to and from kotlinx.serialization formats through a five-element
 * descriptor. The first four elements are shared status fields and the fifth is the payload.
 * deserialize collects elements by index into locals with a presence bitmask and then calls the
 * constructor once. serialize delegates the element writes to BookmarkBookResponse.`write$Self`
 * between beginStructure and endStructure.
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
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object BookmarkBookResponseSerializer : GeneratedSerializer<BookmarkBookResponse> {

	override val descriptor: SerialDescriptor

	init {
		// Passing true marks code, message, errors and meta as optional. data, added with false,
		// is the only element not marked optional.
		val generated = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookmarkBookResponse", this, 5)
		generated.addElement("code", true)
		generated.addElement("message", true)
		generated.addElement("errors", true)
		generated.addElement("meta", true)
		generated.addElement("data", false)
		descriptor = generated
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val lazySerializers = BookmarkBookResponse.`$childSerializers`
		// Array order follows element indices. The four optional elements use nullable
		// serializers, while data takes the lazy serializer in slot 4 of `$childSerializers`.
		return arrayOf(Int.serializer().nullable, String.serializer().nullable, c0_2.a.nullable, PageInfoSerializer.nullable, lazySerializers[4].value as KSerializer<*>)
	}

	override fun deserialize(decoder: Decoder): BookmarkBookResponse {
		val generated = descriptor
		val composite = decoder.beginStructure(generated)
		val lazySerializers = BookmarkBookResponse.`$childSerializers`
		var reading = true
		// Bitmask of the elements read, passed to the deserialization constructor
		var seen = 0
		// Each local stays null unless its element is read. A null here cannot show whether the
		// input omitted the field or sent an explicit null; only the seen bit can.
		var code: Int? = null
		var message: String? = null
		var errors: a0_2? = null
		var meta: PageInfo? = null
		var data: BaseRecord? = null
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
					// data is decoded through the non-nullable path using the slot-4 serializer
					// and then cast to BaseRecord?. The previous value is passed along in case
					// data appears twice.
					data = composite.decodeSerializableElement(generated, 4, lazySerializers[4].value as KSerializer<*>, data) as BaseRecord?
					seen = seen or 16
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(generated)
		// Example: input with only code and data gives seen = 1 or 16 = 17. The final null fills
		// the constructor's last parameter.
		return BookmarkBookResponse(seen, code, message, errors, meta, data, null)
	}

	override fun serialize(encoder: Encoder, value: BookmarkBookResponse) {
		val generated = descriptor
		val composite = encoder.beginStructure(generated)
		BookmarkBookResponse.`write$Self`(value, composite, generated)
		composite.endStructure(generated)
	}
}
