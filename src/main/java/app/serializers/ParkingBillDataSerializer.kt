/*
 * Decodes and encodes ParkingBillData as four elements: car_no and type as required strings,
 * payment_link as an optional nullable string, and records as a required list whose serializer
 * comes from the model's companion array. deserialize reads the elements by index into locals,
 * sets one mask bit per element found, and builds the model from the mask and values. serialize
 * delegates to the model's write$Self function between beginStructure and endStructure.
 */
package app.serializers

import app.ui5.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.ParkingBillData

object ParkingBillDataSerializer : GeneratedSerializer<ParkingBillData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ParkingBillData", this, 4).also { pluginClassDescriptor ->
        pluginClassDescriptor.addElement("car_no", false)
        pluginClassDescriptor.addElement("type", false)
        pluginClassDescriptor.addElement("payment_link", true)
        pluginClassDescriptor.addElement("records", false)
    }

    /**
     * Only payment_link is wrapped as nullable. records at index 3 uses the companion serializer
     * unwrapped, the same one deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, SerializerUtils.nullable(StringSerializer), ParkingBillData.`$childSerializers`[3].value)

    override fun deserialize(decoder: Decoder): ParkingBillData {
        val descriptor = descriptor
        val inputObjectTree = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4 and 8 mark car_no, type, payment_link and records. Input lacking only
        // payment_link yields 1 + 2 + 8 = 11, and inboundModel stays null.
        var seenObjects = 0
        var memStore: String? = null
        var readerCacheId: String? = null
        var inboundModel: String? = null
        var cacheArg: List<*>? = null
        var readBinaryObject = true
        while (readBinaryObject) {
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
                    // An explicit null for payment_link sets bit 4 yet leaves inboundModel null.
                    inboundModel = (inputObjectTree.decodeNullableSerializableElement(descriptor, 2, StringSerializer, inboundModel) as String?)
                    seenObjects = seenObjects or 4
                }
                3 -> {
                    // records is required, so it goes through decodeSerializableElement rather
                    // than the nullable variant. The List<*> cast checks only the outer type.
                    cacheArg = (inputObjectTree.decodeSerializableElement(descriptor, 3, ParkingBillData.`$childSerializers`[3].value, cacheArg) as List<*>?)
                    seenObjects = seenObjects or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        inputObjectTree.endStructure(descriptor)
        return ParkingBillData(seenObjects, memStore, readerCacheId, inboundModel, cacheArg, null)
    }

    override fun serialize(encoder: Encoder, value: ParkingBillData) {
        val descriptor = descriptor
        val compositeEncoderRepositoryDescription = encoder.beginStructure(descriptor)
        ParkingBillData.`write$Self$composeApp_PRODRelease`(value, compositeEncoderRepositoryDescription, descriptor)
        compositeEncoderRepositoryDescription.endStructure(descriptor)
    }
}
