/*
 * Converts BookData to and from any kotlinx.serialization format using a fixed table of 23 named
 * elements. The descriptor built in init fixes each element's index and serial name.
 * childSerializers lists one serializer per index in that same order. deserialize reads elements
 * by index into locals and then builds the object in one constructor call. Writing is delegated to
 * BookData.`write$Self`, wrapped in beginStructure and endStructure on the same descriptor.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BookData

@OptIn(InternalSerializationApi::class)
object BookDataSerializer : GeneratedSerializer<BookData> {

	override val descriptor: SerialDescriptor

	init {
		// The nth addElement call defines index n, so id is 0 and reviews_quantity is 22; the
		// count 23 must equal the number of calls. Every element is passed false, so none is
		// marked optional.
		val generated = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookData", this, 23)
		generated.addElement("id", false)
		generated.addElement("bib_data", false)
		generated.addElement("quantity", false)
		generated.addElement("query_count", false)
		generated.addElement("title", false)
		generated.addElement("authors", false)
		generated.addElement("publishers", false)
		generated.addElement("publish_years", false)
		generated.addElement("publish_places", false)
		generated.addElement("isbn", false)
		generated.addElement("cover_url", false)
		generated.addElement("cover_path", false)
		generated.addElement("cover_source", false)
		generated.addElement("subjects_nds", false)
		generated.addElement("subjects", false)
		generated.addElement("serieses", false)
		generated.addElement("issns", false)
		generated.addElement("isbd", false)
		generated.addElement("material_type", false)
		generated.addElement("type", false)
		generated.addElement("type_code", false)
		generated.addElement("type_text", false)
		generated.addElement("reviews_quantity", false)
		descriptor = generated
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Lazily created serializers indexed like the elements. Only the list-typed slots (5 to 8,
		// 13, 15, 16) are read, and reading .value creates a serializer on first use.
		val lazySerializers = BookData.`$childSerializers`
		// Position i holds the serializer for element i: position 2 is Int for quantity, and
		// position 5 is the lazy authors serializer.
		return arrayOf(
			String.serializer(),
			String.serializer(),
			Int.serializer(),
			Int.serializer(),
			String.serializer(),
			lazySerializers[5].value as KSerializer<*>,
			lazySerializers[6].value as KSerializer<*>,
			lazySerializers[7].value as KSerializer<*>,
			lazySerializers[8].value as KSerializer<*>,
			String.serializer(),
			String.serializer(),
			String.serializer(),
			String.serializer(),
			lazySerializers[13].value as KSerializer<*>,
			String.serializer(),
			lazySerializers[15].value as KSerializer<*>,
			lazySerializers[16].value as KSerializer<*>,
			String.serializer(),
			String.serializer(),
			String.serializer(),
			String.serializer(),
			String.serializer(),
			String.serializer(),
		)
	}

	/**
	 * Elements are taken in whatever order the decoder reports them. Each branch stores its value
	 * and sets bit 1 shl index in seen1.
	 */
	override fun deserialize(decoder: Decoder): BookData {
		val generated = descriptor
		val composite = decoder.beginStructure(generated)
		val lazySerializers = BookData.`$childSerializers`
		var reading = true
		// Bitmask of the elements read, passed to the deserialization constructor
		var seen1 = 0
		// Int elements start at 0, so an absent quantity and a quantity of 0 hold the same value.
		// Only bit 4 (or 8 for query_count) tells them apart.
		var quantity = 0
		var queryCount = 0
		var id: String? = null
		var bibData: String? = null
		var title: String? = null
		var authors: List<*>? = null
		var publishers: List<*>? = null
		var publishYears: List<*>? = null
		var publishPlaces: List<*>? = null
		var isbn: String? = null
		var coverUrl: String? = null
		var coverPath: String? = null
		var coverSource: String? = null
		var subjectsNds: List<*>? = null
		var subjects: String? = null
		var serieses: List<*>? = null
		var issns: List<*>? = null
		var isbd: String? = null
		var materialType: String? = null
		var type: String? = null
		var typeCode: String? = null
		var typeText: String? = null
		var reviewsQuantity: String? = null
		while (reading) {
			val index = composite.decodeElementIndex(generated)
			// The decoder returns -1 when no elements remain. Clearing the flag and continuing
			// skips the when, so the loop ends.
			if (index == -1) {
				reading = false
				continue
			}
			// Any index outside 0 to 22 throws UnknownFieldException, and endStructure is never
			// reached. An element read twice keeps its later value.
			when (index) {
				0 -> {
					id = composite.decodeStringElement(generated, 0)
					// Example: input holding only id, title and isbn ends with seen1 = 1 or 16 or
					// 512 = 529.
					seen1 = seen1 or 1
				}
				1 -> {
					bibData = composite.decodeStringElement(generated, 1)
					seen1 = seen1 or 2
				}
				2 -> {
					quantity = composite.decodeIntElement(generated, 2)
					seen1 = seen1 or 4
				}
				3 -> {
					queryCount = composite.decodeIntElement(generated, 3)
					seen1 = seen1 or 8
				}
				4 -> {
					title = composite.decodeStringElement(generated, 4)
					seen1 = seen1 or 16
				}
				5 -> {
					// List elements use the same `$childSerializers` slot as childSerializers and
					// pass the current value as the previous value. The result is cast to List<*>?
					// without checking element types.
					authors = composite.decodeSerializableElement(generated, 5, lazySerializers[5].value as KSerializer<*>, authors) as List<*>?
					seen1 = seen1 or 32
				}
				6 -> {
					publishers = composite.decodeSerializableElement(generated, 6, lazySerializers[6].value as KSerializer<*>, publishers) as List<*>?
					seen1 = seen1 or 64
				}
				7 -> {
					publishYears = composite.decodeSerializableElement(generated, 7, lazySerializers[7].value as KSerializer<*>, publishYears) as List<*>?
					seen1 = seen1 or 128
				}
				8 -> {
					publishPlaces = composite.decodeSerializableElement(generated, 8, lazySerializers[8].value as KSerializer<*>, publishPlaces) as List<*>?
					seen1 = seen1 or 256
				}
				9 -> {
					isbn = composite.decodeStringElement(generated, 9)
					seen1 = seen1 or 512
				}
				10 -> {
					coverUrl = composite.decodeStringElement(generated, 10)
					seen1 = seen1 or 1024
				}
				11 -> {
					coverPath = composite.decodeStringElement(generated, 11)
					seen1 = seen1 or 2048
				}
				12 -> {
					coverSource = composite.decodeStringElement(generated, 12)
					seen1 = seen1 or 4096
				}
				13 -> {
					subjectsNds = composite.decodeSerializableElement(generated, 13, lazySerializers[13].value as KSerializer<*>, subjectsNds) as List<*>?
					seen1 = seen1 or 8192
				}
				14 -> {
					subjects = composite.decodeStringElement(generated, 14)
					seen1 = seen1 or 16384
				}
				15 -> {
					serieses = composite.decodeSerializableElement(generated, 15, lazySerializers[15].value as KSerializer<*>, serieses) as List<*>?
					seen1 = seen1 or 32768
				}
				16 -> {
					issns = composite.decodeSerializableElement(generated, 16, lazySerializers[16].value as KSerializer<*>, issns) as List<*>?
					seen1 = seen1 or 65536
				}
				17 -> {
					isbd = composite.decodeStringElement(generated, 17)
					seen1 = seen1 or 131072
				}
				18 -> {
					materialType = composite.decodeStringElement(generated, 18)
					seen1 = seen1 or 262144
				}
				19 -> {
					type = composite.decodeStringElement(generated, 19)
					seen1 = seen1 or 524288
				}
				20 -> {
					typeCode = composite.decodeStringElement(generated, 20)
					seen1 = seen1 or 1048576
				}
				21 -> {
					typeText = composite.decodeStringElement(generated, 21)
					seen1 = seen1 or 2097152
				}
				22 -> {
					reviewsQuantity = composite.decodeStringElement(generated, 22)
					// The top bit is 4194304 (1 shl 22), so one Int holds all 23 flags. Input with
					// every element present gives 8388607.
					seen1 = seen1 or 4194304
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(generated)
		// The mask comes first, then the 23 values in element order, then null. Elements never
		// read arrive as null or 0.
		return BookData(
			seen1,
			id,
			bibData,
			quantity,
			queryCount,
			title,
			authors,
			publishers,
			publishYears,
			publishPlaces,
			isbn,
			coverUrl,
			coverPath,
			coverSource,
			subjectsNds,
			subjects,
			serieses,
			issns,
			isbd,
			materialType,
			type,
			typeCode,
			typeText,
			reviewsQuantity,
			null,
		)
	}

	override fun serialize(encoder: Encoder, value: BookData) {
		val generated = descriptor
		val composite = encoder.beginStructure(generated)
		BookData.`write$Self`(value, composite, generated)
		composite.endStructure(generated)
	}
}
