/*
 * Converts MailTypeItem to and from a structured format through kotlinx.serialization. The object
 * carries nine elements, from id through external_link. Decoding loops over the element indices
 * the decoder reports and stores each value in a local. It sets the bit for that index in a mask,
 * then passes the mask and locals to the MailTypeItem constructor. Encoding opens a structure,
 * lets MailTypeItem.writeSelf write the fields with this descriptor, and closes it.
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
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem

@OptIn(InternalSerializationApi::class)
object MailTypeItemSerializer : GeneratedSerializer<MailTypeItem> {
	/**
	 * Nine elements. parent_id, assigned_dept and assigned_dept_name are flagged optional, and the
	 * other six are not.
	 */
	override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MailTypeItem", this, 9) {
		init {
			addElement("id", false)
			addElement("name", false)
			addElement("code", false)
			addElement("case_type", false)
			addElement("parent_id", true)
			addElement("assigned_dept", true)
			addElement("assigned_dept_name", true)
			addElement("is_external_open", false)
			addElement("external_link", false)
		}
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// The nullable serializers sit at indices 4, 5, 6 and 8. The others are plain Int, String
		// and Boolean, in descriptor order.
		return arrayOf(Int.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer(), String.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): MailTypeItem {
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// bit n is set once element n has been read
		var bitMask0 = 0
		// local0 starts at 0 and local8 at false. These placeholders only reach the constructor
		// when id or is_external_open was absent and their bits are clear.
		var local0 = 0
		var local1 = null as String?
		var local2 = null as String?
		var local3 = null as String?
		var local4 = null as String?
		var local5 = null as String?
		var local6 = null as String?
		var local8 = false
		var local9 = null as String?
		var readFlag = true
		while (readFlag) {
			when (val elementIndex = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					readFlag = false
				}
				0 -> {
					// id is read as a primitive Int, so it can never be null, unlike the nullable
					// string elements.
					local0 = composite.decodeIntElement(descriptor, 0)
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					local1 = composite.decodeStringElement(descriptor, 1)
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
					// Nullable elements may be read as null and still set their bit, so a present
					// null is told apart from an absent key.
					local4 = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4) as String?
					bitMask0 = bitMask0 or 16
				}
				5 -> {
					local5 = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5) as String?
					bitMask0 = bitMask0 or 32
				}
				6 -> {
					local6 = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6) as String?
					bitMask0 = bitMask0 or 64
				}
				7 -> {
					// Element 7, is_external_open, is stored in local8. Its mask bit is 128,
					// matching index 7, not the local's name.
					local8 = composite.decodeBooleanElement(descriptor, 7)
					bitMask0 = bitMask0 or 128
				}
				8 -> {
					// Element 8 is stored in local9 and sets bit 256.
					local9 = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local9) as String?
					bitMask0 = bitMask0 or 256
				}
				else -> {
					// Any index outside 0 to 8 throws.
					throw UnknownFieldException(elementIndex)
				}
			}
		}
		composite.endStructure(descriptor)
		// With all nine elements present, the mask is 511. Without parent_id, assigned_dept and
		// assigned_dept_name, it is 511 minus 16, 32 and 64, which is 399.
		val data = MailTypeItem(bitMask0, local0, local1, local2, local3, local4, local5, local6, local8, local9, null)
		return data
	}

	override fun serialize(encoder: Encoder, value: MailTypeItem) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		// This uses the same descriptor instance as decoding, so the indices agree.
		MailTypeItem.writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
