/*
 * Converts InvoiceData to and from a structured format through kotlinx.serialization, covering
 * sixteen invoice fields. The descriptor's element order drives everything else: the
 * childSerializers array, the decode branches 0 to 15, and the 16-bit presence mask. Primitive and
 * string fields use direct element decoders. The card type and the details list take their
 * serializers from the model's cached `$childSerializers` array. After the loop, the mask and all
 * sixteen locals go to the InvoiceData constructor, while encoding is left to
 * InvoiceData.writeSelf.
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
import tw.gov.dordador.imc.newtaipay.model.InvoiceCardType
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.InvoiceItem

@OptIn(InternalSerializationApi::class)
object InvoiceDataSerializer : GeneratedSerializer<InvoiceData> {
	/**
	 * Sixteen elements. Only random_number at index 1 and details at index 15 are flagged
	 * optional; the other fourteen are not.
	 */
	override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.InvoiceData", this, 16) {
		init {
			addElement("invoice_no", false)
			addElement("random_number", true)
			addElement("seller_name", false)
			addElement("seller_address", false)
			addElement("amount", false)
			addElement("invoice_donatable", false)
			addElement("invoice_at", false)
			addElement("card_type", false)
			addElement("card_type_name", false)
			addElement("source", false)
			addElement("source_name", false)
			addElement("is_valid", false)
			addElement("is_donated", false)
			addElement("is_winner", false)
			addElement("winner_text", false)
			addElement("details", true)
		}
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val cachedChildSerializers = InvoiceData.`$childSerializers`
		// Slots 7 and 15 come from the cached array. details is wrapped in nullable here, which
		// matches the nullable decode at index 15, while card_type at slot 7 is used unwrapped.
		return arrayOf(String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), Int.serializer(), Int.serializer(), String.serializer(), cachedChildSerializers[7].value, String.serializer(), Int.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer(), String.serializer(), (cachedChildSerializers[15].value as KSerializer<Any>).nullable)
	}

	override fun deserialize(decoder: Decoder): InvoiceData {
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// This is the same cached array that childSerializers reads, fetched once before the loop.
		val cachedChildSerializers = InvoiceData.`$childSerializers`
		// bit n is set once element n has been read
		var bitMask0 = 0
		var local0 = null as String?
		var local1 = null as String?
		var local2 = null as String?
		var local3 = null as String?
		var local4 = 0
		var local5 = 0
		var local6 = null as String?
		var local7 = null as InvoiceCardType?
		var local8 = null as String?
		var local9 = 0
		var local10 = null as String?
		var local11 = false
		var local12 = false
		var local13 = 0
		var local14 = null as String?
		var local15 = null as ArrayList<InvoiceItem>?
		var readFlag = true
		while (readFlag) {
			when (val elementIndex = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					readFlag = false
				}
				0 -> {
					// decodeStringElement yields a non-null String. Index 1, by contrast, goes
					// through the nullable path and may be null.
					local0 = composite.decodeStringElement(descriptor, 0)
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					local1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1) as String?
					bitMask0 = bitMask0 or 2
				}
				2 -> {
					local2 = composite.decodeStringElement(descriptor, 2)
					bitMask0 = bitMask0 or 4
				}
				3 -> {
					local3 = composite.decodeStringElement(descriptor, 3)
					bitMask0 = bitMask0 or 8
				}
				4 -> {
					local4 = composite.decodeIntElement(descriptor, 4)
					bitMask0 = bitMask0 or 16
				}
				5 -> {
					local5 = composite.decodeIntElement(descriptor, 5)
					bitMask0 = bitMask0 or 32
				}
				6 -> {
					local6 = composite.decodeStringElement(descriptor, 6)
					bitMask0 = bitMask0 or 64
				}
				7 -> {
					// The card type is read through cached slot 7 and cast to non-null
					// InvoiceCardType, so a null here would fail the cast.
					local7 = composite.decodeSerializableElement(descriptor, 7, cachedChildSerializers[7].value as KSerializer<*>, local7) as InvoiceCardType
					bitMask0 = bitMask0 or 128
				}
				8 -> {
					local8 = composite.decodeStringElement(descriptor, 8)
					bitMask0 = bitMask0 or 256
				}
				9 -> {
					local9 = composite.decodeIntElement(descriptor, 9)
					bitMask0 = bitMask0 or 512
				}
				10 -> {
					local10 = composite.decodeStringElement(descriptor, 10)
					bitMask0 = bitMask0 or 1024
				}
				11 -> {
					local11 = composite.decodeBooleanElement(descriptor, 11)
					bitMask0 = bitMask0 or 2048
				}
				12 -> {
					local12 = composite.decodeBooleanElement(descriptor, 12)
					bitMask0 = bitMask0 or 4096
				}
				13 -> {
					local13 = composite.decodeIntElement(descriptor, 13)
					bitMask0 = bitMask0 or 8192
				}
				14 -> {
					local14 = composite.decodeStringElement(descriptor, 14)
					bitMask0 = bitMask0 or 16384
				}
				15 -> {
					// The result is cast to ArrayList<InvoiceItem>?, so the serializer in cached
					// slot 15 has to produce an ArrayList or null.
					local15 = composite.decodeNullableSerializableElement(descriptor, 15, cachedChildSerializers[15].value as KSerializer<*>, local15) as ArrayList<InvoiceItem>?
					bitMask0 = bitMask0 or 32768
				}
				else -> {
					// Indices beyond 15 are rejected, since the descriptor declares only sixteen
					// elements.
					throw UnknownFieldException(elementIndex)
				}
			}
		}
		composite.endStructure(descriptor)
		// When all sixteen elements are read, the mask is 65535. If random_number and details are
		// both missing, it is 65535 minus 2 minus 32768, which is 32765.
		val data = InvoiceData(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, null)
		return data
	}

	override fun serialize(encoder: Encoder, value: InvoiceData) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// writeSelf writes the fields against this descriptor, so the element names and order
		// match deserialize.
		InvoiceData.writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
