// The plugin's descriptor class, the built-in serializers and UnknownFieldException are library-internal.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest

/**
 * Converts BindCarrierRequest to and from a structure with two required string elements:
 * carried_phone at index 0 and carried_password at index 1. The descriptor fixes these names and
 * indices, and childSerializers lists one serializer for each index in the same order. deserialize
 * takes elements in whatever order the decoder reports them and records each one in a bitmask.
 * serialize opens a structure and passes the element writing to the model's write$Self.
 */
object BindCarrierRequestSerializer : GeneratedSerializer<BindCarrierRequest> {
    /**
     * The element count, 2, must equal the number of addElement calls. false marks both elements
     * as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest", this, 2).also {
        it.addElement("carried_phone", false)
        it.addElement("carried_password", false)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer) //carried_phone, carried_password

    override fun deserialize(decoder: Decoder): BindCarrierRequest {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var readAll = true
        // Bit 1 is set when carried_phone is read and bit 2 when carried_password is read. Input
        // with both elements ends at 3; input with only the phone ends at 1.
        var bitMask0 = 0
        var carriedPhone: String? = null //carried_phone
        var carriedPassword: String? = null //carried_password

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    carriedPhone = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    carriedPassword = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                -1 -> { //DECODE_DONE = -1
                    readAll = false
                }
                else -> {
                    // Any index other than 0, 1 or DECODE_DONE stops decoding here, including one
                    // that a decoder reports for a name it does not recognise.
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // The bitmask goes to the model's constructor with both values. A value is still null if
        // its element never appeared. The last argument is passed as null.
        return BindCarrierRequest(bitMask0, carriedPhone, carriedPassword, null)
    }

    override fun serialize(encoder: Encoder, value: BindCarrierRequest) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // beginStructure must come before write$Self and endStructure after it, so that the
        // encoder's object is both opened and closed.
        BindCarrierRequest.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
