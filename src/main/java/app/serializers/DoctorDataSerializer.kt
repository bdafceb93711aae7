/*
 * Decodes and encodes DoctorData as three required string elements: doctor_id, doctor_name and
 * doctor_introduction, at indices 0 to 2. deserialize loops over decodeElementIndex until it
 * reports the end of the structure, storing each string and setting its bit in a mask. It then
 * builds the model from the mask and the three values. serialize wraps the model's write$Self call
 * in beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.DoctorData

object DoctorDataSerializer : GeneratedSerializer<DoctorData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DoctorData", this, 3).also { pluginClassDescriptor ->
        pluginClassDescriptor.addElement("doctor_id", false)
        pluginClassDescriptor.addElement("doctor_name", false)
        pluginClassDescriptor.addElement("doctor_introduction", false)
    }

    /**
     * The order must match the element indices, and every element is a non-null String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): DoctorData {
        val descriptor = descriptor
        val inputObjectTree = decoder.beginStructure(descriptor)
        // Locals start as null, and an element missing from the input leaves its bit clear. For
        // example, input with only doctor_id and doctor_name gives 1 or 2 = 3, and the constructor
        // receives null for the third value.
        var seenObjects = 0
        var memStore: String? = null
        var readerCacheId: String? = null
        var readerCtx: String? = null
        var readBinaryObject = true
        while (readBinaryObject) {
            // decodeElementIndex returns -1 once the object is exhausted. Any other index outside
            // 0..2 throws UnknownFieldException. A repeated key sets the same bit again, and the
            // later string replaces the earlier one.
            when (val index = inputObjectTree.decodeElementIndex(descriptor)) {
                -1 -> readBinaryObject = false
                0 -> {
                    memStore = inputObjectTree.decodeStringElement(descriptor, 0)
                    seenObjects = seenObjects or 1
                }
                1 -> {
                    readerCacheId = inputObjectTree.decodeStringElement(descriptor, 1)
                    seenObjects = seenObjects or 2
                }
                2 -> {
                    readerCtx = inputObjectTree.decodeStringElement(descriptor, 2)
                    seenObjects = seenObjects or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        inputObjectTree.endStructure(descriptor)
        return DoctorData(seenObjects, memStore, readerCacheId, readerCtx, null)
    }

    override fun serialize(encoder: Encoder, value: DoctorData) {
        val descriptor = descriptor
        val compositeEncoderRepositoryDescription = encoder.beginStructure(descriptor)
        DoctorData.`write$Self$composeApp_PRODRelease`(value, compositeEncoderRepositoryDescription, descriptor)
        compositeEncoderRepositoryDescription.endStructure(descriptor)
    }
}
