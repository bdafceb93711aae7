/*
 * Reads and writes LoginUserData as a structure with one required string element, mobile, at index
 * 0.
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
import tw.gov.dordador.imc.newtaipay.model.LoginUserData

@OptIn(InternalSerializationApi::class)
object LoginUserDataSerializer : GeneratedSerializer<LoginUserData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.LoginUserData", this, 1
    ).apply {
        addElement("mobile", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): LoginUserData {
        val s = decoder.beginStructure(descriptor)
        // Bit 0x1 marks that mobile was read. Input without mobile leaves it null and the mask at
        // 0, and both are handed to the constructor as they are.
        var seen = 0
        var mobile = null as String?
        loop@ while (true) {
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> { mobile = s.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return LoginUserData(seen, mobile, null)
    }

    override fun serialize(encoder: Encoder, value: LoginUserData) {
        val out = encoder.beginStructure(descriptor)
        // Encoding runs between beginStructure and endStructure, so the model's write method emits
        // its element inside one structure.
        LoginUserData.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
