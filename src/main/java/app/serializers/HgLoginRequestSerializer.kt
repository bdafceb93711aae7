/*
 * Converts HgLoginRequest, a phone string and an id_no string, to and from encoded form.
 * deserialize gathers the two strings in whichever order they come, marks each in a bit mask, and
 * passes the mask and values to the model's constructor. serialize surrounds the model's
 * write$Self with beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest

object HgLoginRequestSerializer : GeneratedSerializer<HgLoginRequest> {
    /**
     * Both elements are required and are read with decodeStringElement, so neither is decoded as
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HgLoginRequest", this, 2).apply {
        addElement("phone", isOptional = false)
        addElement("id_no", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(input: Decoder): HgLoginRequest {
        val composite = input.beginStructure(descriptor)
        var phone: String? = null
        var idNo: String? = null
        // bit mask of the elements that were read
        var seen = 0
        while (true) {
            // A return of -1 from decodeElementIndex ends the loop; any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    phone = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    idNo = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Reading only phone gives seen = 1 with idNo still null; reading both gives 3.
        return HgLoginRequest(seen, phone, idNo, null)
    }

    override fun serialize(output: Encoder, value: HgLoginRequest) {
        val composite = output.beginStructure(descriptor)
        HgLoginRequest.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
