/*
 * Converts RegisterVerifiedData, made of three string elements account, uuid and verifyPass, to
 * and from a kotlinx.serialization format. deserialize reads elements in whatever order the
 * decoder reports them and keeps a three-bit mask of which arrived. It then builds the model from
 * the mask, the three strings and a trailing null. serialize writes through the model class's
 * write function between beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData

object RegisterVerifiedDataSerializer : GeneratedSerializer<RegisterVerifiedData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData",
        this@RegisterVerifiedDataSerializer,
        3
    ).apply {
        // All three elements are required. The key verifyPass is camel case, so input must use
        // that exact spelling.
        addElement("account", false)
        addElement("uuid", false)
        addElement("verifyPass", false)
    }

    /**
     * Every slot is the builtin non-null String serializer, matching the decodeStringElement reads
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RegisterVerifiedData {
        val values = decoder.beginStructure(descriptor)
        // These locals are nullable only so that an absent element can stay null. Once read, each
        // holds a non-null string.
        var account: String? = null
        var uuid: String? = null
        var verifyPass: String? = null
        // one bit per element that was read
        var seen: Int = 0
        var flag: Boolean = true
        while (flag) {
            val index: Int = values.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                    continue
                }

                0 -> {
                    account = values.decodeStringElement(descriptor, 0)
                    seen = (seen or 1)
                }

                1 -> {
                    uuid = values.decodeStringElement(descriptor, 1)
                    seen = (seen or 2)
                }

                2 -> {
                    verifyPass = values.decodeStringElement(descriptor, 2)
                    // For example, input with account and uuid only gives seen = 1 or 2 = 3, and
                    // verifyPass stays null.
                    seen = (seen or 4)
                }

                else -> {
                    // Any index other than -1 or 0..2 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // A missing required element is not rejected here; it only leaves its bit clear in the
        // mask passed on.
        values.endStructure(descriptor)
        return RegisterVerifiedData(
            seen,
            account,
            uuid,
            verifyPass,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: RegisterVerifiedData) {
        val output = encoder.beginStructure(descriptor)
        RegisterVerifiedData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
