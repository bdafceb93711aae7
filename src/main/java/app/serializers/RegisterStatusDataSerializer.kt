/*
 * Converts RegisterStatusData, which holds three required Boolean flags, to and from a structured
 * format. deserialize reads the flags in whatever order the decoder reports them, sets one mask
 * bit per flag, and builds the model from the mask and the three values. serialize only frames the
 * model's write function with beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.RegisterStatusData

@OptIn(InternalSerializationApi::class)
object RegisterStatusDataSerializer : GeneratedSerializer<RegisterStatusData> {
    /**
     * is_register is index 0, is_mobile_verified is index 1 and is_wallet_password_set is index 2,
     * and all three are flagged required. The when branches use the same indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.RegisterStatusData", this, 3).also {
            it.addElement("is_register", false)
            it.addElement("is_mobile_verified", false)
            it.addElement("is_wallet_password_set", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    override fun deserialize(decoder: Decoder): RegisterStatusData {
        var bitMask0 = 0
        // Every flag starts false, so a missing flag and a decoded false differ only in the mask.
        var field0: Boolean = false
        var field1: Boolean = false
        var field2: Boolean = false
        decoder.beginStructure(descriptor).run {
            var index: Int
            mainLoop@while (true) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    DECODE_DONE -> break@mainLoop
                    0 -> {
                        field0 = decodeBooleanElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        field1 = decodeBooleanElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        field2 = decodeBooleanElement(descriptor, index)
                        // Reading all three flags gives mask 0x7. Reading only is_register and
                        // is_wallet_password_set gives 0x5.
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Ends the structure begun above, and must follow the loop's exit on DECODE_DONE.
            endStructure(descriptor)
        }
        return RegisterStatusData(
            bitMask0,
            field0,
            field1,
            field2,
            null
        )
    }
    override fun serialize(encoder: Encoder, value: RegisterStatusData) {
        encoder.beginStructure(descriptor).run {
            // The model's write function emits all three flags inside the structure opened here.
            RegisterStatusData.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
