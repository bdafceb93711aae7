/*
 * Serializes BaseRecord<T> for any element type, using a structure with one required element,
 * "records". The serializer for that element is built from the elementSerializer given to the
 * constructor. Writing goes to the model's write method, which is also passed elementSerializer.
 * Reading collects the list and a presence mask and builds the record from both.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.BaseRecord

class BaseRecordSerializer<T>(val elementSerializer: KSerializer<T>) : GeneratedSerializer<BaseRecord<T>> {
    /**
     * Reports elementSerializer as the serializer for T, so the library can see which type
     * argument this instance was built for.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(elementSerializer)


    /**
     * Because this is a class rather than an object, each instance builds its own descriptor.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BaseRecord", this, 1).apply {
                addElement("records", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ij.d_2(elementSerializer, 0)
    )

    override fun serialize(encoder: Encoder, value: BaseRecord<T>) {
        val output = encoder.beginStructure(descriptor)
        BaseRecord.`write$Self$composeApp_PRODRelease`<T>(value, output, descriptor, elementSerializer)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BaseRecord<T> {
        var bitMask1 = 0
        var local0: List<T>? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // T is erased at runtime, so this cast checks only that the decoded value is a
                    // List.
                    local0 = input.decodeSerializableElement(descriptor, 0, ij.d_2(elementSerializer, 0), local0) as List<T>
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return BaseRecord<T>(bitMask1, local0, null)
    }
}
