/*
 * Converts a password-change request holding two strings, the old and the new hashed password, to
 * and from kotlinx.serialization formats. Encoding places the model's writeSelf between
 * beginStructure and endStructure. Decoding loops over element indexes until -1, collects both
 * strings and a bit mask of which ones were read, then passes all of them to the model's
 * constructor.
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
import tw.gov.dordador.imc.newtaipay.model.ChangePwdRequest

/** Hand-written stand-in for the compiler plugin's generated serializer. */
@OptIn(InternalSerializationApi::class)
public object ChangePwdRequestSerializer : GeneratedSerializer<ChangePwdRequest> {
    /**
     * Element indexes 0 and 1 come from the order of the addElement calls and must agree with
     * childSerializers and the when branches below; the count 2 must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ChangePwdRequest", ChangePwdRequestSerializer, 2).apply {
        addElement("old_hashed_password", isOptional = false)
        addElement("hashed_password", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: ChangePwdRequest) {
        val d = this.descriptor
        val output = encoder.beginStructure(d)
        ChangePwdRequest.writeSelf(value, output, d)
        output.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): ChangePwdRequest {
        val d = this.descriptor
        val input = decoder.beginStructure(d)
        // Only bits 0 and 1 are used: a payload carrying just the new password gives 2, one
        // carrying both gives 3, and a string that never arrives reaches the constructor as null.
        var bits = 0
        var old_hashed_password: String? = null
        var hashed_password: String? = null
        var done = false
        while (!done) {
            when (val f = input.decodeElementIndex(d)) {
                0 -> { old_hashed_password = input.decodeStringElement(d, 0); bits = bits or (1 shl 0) }
                1 -> { hashed_password = input.decodeStringElement(d, 1); bits = bits or (1 shl 1) }
                -1 -> done = true
                else -> throw UnknownFieldException(f)
            }
        }
        // Closes the structure only after -1 ends the loop, so both elements have been consumed
        // first.
        input.endStructure(d)
        return ChangePwdRequest(bits = bits, old_hashed_password = old_hashed_password, hashed_password = hashed_password, serializationConstructorMarker = null)
    }
}
