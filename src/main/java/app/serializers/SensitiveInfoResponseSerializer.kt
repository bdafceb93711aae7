// The plugin's descriptor class, the built-in serializers and UnknownFieldException are library-internal.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfoResponse

/**
 * Reads and writes SensitiveInfoResponse: four optional elements (code, message, errors, meta)
 * around one required data element. Each optional element is decoded through a nullable path and
 * gets a bitmask bit, while data is decoded as non-null through SensitiveInfoSerializer. meta goes
 * through PageInfoSerializer and errors through c0_2.a. The decoded values and the mask are passed
 * to the model's constructor, and serialize passes the element writing to write$Self.
 */
object SensitiveInfoResponseSerializer : GeneratedSerializer<SensitiveInfoResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.SensitiveInfoResponse", this, 5).also {
        it.addElement("code", true)
        it.addElement("message", true)
        it.addElement("errors", true)
        it.addElement("meta", true)
        // data is the only element not marked optional.
        it.addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val rv = arrayOfNulls<KSerializer<*>>(5)

        rv[0] = IntSerializer.nullable
        rv[1] = StringSerializer.nullable
        // Entry order follows the descriptor. Entries 0 to 3 are wrapped in nullable to match the
        // nullable decode calls used for them.
        rv[2] = c0_2.a.nullable
        rv[3] = PageInfoSerializer.nullable
        rv[4] = SensitiveInfoSerializer
        return rv as Array<KSerializer<*>> //code, message, err_list, meta, data
    }

    override fun deserialize(decoder: Decoder): SensitiveInfoResponse {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var readAll = true
        var bitMask0 = 0
        var code: Int? = null
        var message: String? = null
        // Local for the errors element. Its name differs from the serial name, but index 2 is what
        // ties the two together.
        var err_list: a0_2? = null
        var meta: PageInfo? = null
        var data: SensitiveInfo? = null

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    code = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    message = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // c0_2.a is passed without a nullable wrapper, because
                    // decodeNullableSerializableElement handles a null value itself and uses this
                    // serializer otherwise.
                    err_list = dec.decodeNullableSerializableElement(descriptor, 2, c0_2.a, err_list)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    // data is decoded as non-null, so unlike elements 0 to 3 it cannot be read as
                    // null.
                    data = dec.decodeSerializableElement(descriptor, 4, SensitiveInfoSerializer, data)
                    // A response carrying only data ends with mask 16; one carrying all five
                    // elements ends with 31.
                    bitMask0 = bitMask0 or 16
                }
                -1 -> { //DECODE_DONE = -1
                    readAll = false
                }
                else -> {
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        return SensitiveInfoResponse(bitMask0, code, message, err_list, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: SensitiveInfoResponse) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        SensitiveInfoResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
