/*
 * Reads and writes BindingUrlData as a two-element structure: a boolean is_binding and a string
 * url. The descriptor fixes the names and indices. deserialize collects each decoded value plus a
 * bit mask of which values arrived, and serialize hands the writing of fields to
 * BindingUrlData.write$Self inside one beginStructure/endStructure pair.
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
import tw.gov.dordador.imc.newtaipay.model.BindingUrlData

@OptIn(InternalSerializationApi::class)
class BindingUrlDataSerializer : GeneratedSerializer<BindingUrlData> {
    /**
     * Both elements are required (isOptional false). The order of addElement makes is_binding
     * index 0 and url index 1, and the when branches in deserialize rely on that.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BindingUrlData", this, 2).apply {
        addElement("is_binding", false)
        addElement("url", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): BindingUrlData {
        val composite = decoder.beginStructure(descriptor)
        // bit i is set once element i has been decoded
        var flags = 0
        var isBinding = false
        var url: String? = null
        // Index -1 ends the loop. Example: input with only url leaves flags at 2; input with both
        // keys leaves it at 3.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { isBinding = composite.decodeBooleanElement(descriptor, 0); flags = flags or 1 }
                1 -> { url = composite.decodeStringElement(descriptor, 1); flags = flags or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An absent url reaches the constructor as null, and an absent is_binding as false.
        return BindingUrlData(
            flags,
            isBinding,
            url,
            null
        )
    }

    override fun serialize(encoder: Encoder, data: BindingUrlData) {
        val composite = encoder.beginStructure(descriptor)
        BindingUrlData.`write$Self`(data, composite, descriptor)
        composite.endStructure(descriptor)
    }

    companion object {
        val instance: BindingUrlDataSerializer = BindingUrlDataSerializer()
    }
}
