/*
 * Converts CategoryItem to and from its encoded form. deserialize reads elements in whatever order
 * the decoder yields them, records each one in a bit mask, and passes the mask and the values to
 * the model's constructor. serialize leaves the writing of fields to the model's own write$Self,
 * called between beginStructure and endStructure. The descriptor, childSerializers and the cases
 * in deserialize must agree index by index, because all three use the same element numbering.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CategoryItem

object CategoryItemSerializer : GeneratedSerializer<CategoryItem> {
    /**
     * Three elements, numbered 0 to 2 in the order they are added; the count 3 must equal the
     * number of addElement calls. Only code is marked as an element the input may omit.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CategoryItem", this, 3).apply {
        addElement("id", isOptional = false)
        addElement("name", isOptional = false)
        addElement("code", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // Position i describes element i: id as Int, name as String and code as nullable String,
        // matching how deserialize reads each one.
        return arrayOf(IntSerializer, stringSerializer, stringSerializer.nullable)
    }

    override fun deserialize(input: Decoder): CategoryItem {
        val composite = input.beginStructure(descriptor)
        var id = 0
        // bit mask of the elements that were read
        var seen = 0
        var name: String? = null
        var code: String? = null
        while (true) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop; any index outside 0..2 is rejected with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    code = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, code)
                    seen = seen or 4
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Each element read sets its own bit. Reading id and name but not code leaves seen at 1 or
        // 2 = 3, while id stays 0 and code stays null for anything never read.
        return CategoryItem(seen, id, name, code, null)
    }

    override fun serialize(output: Encoder, value: CategoryItem) {
        val composite = output.beginStructure(descriptor)
        CategoryItem.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
