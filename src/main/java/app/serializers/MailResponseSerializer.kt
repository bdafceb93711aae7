package app.serializers

import app.ui5.nullable
import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.MailData
import tw.gov.dordador.imc.newtaipay.model.MailResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

public object MailResponseSerializer : GeneratedSerializer<MailResponse> {
    /**
     * The names passed to addElement are the serial keys. The trailing flag is true for optional
     * elements and false for data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MailResponse", MailResponseSerializer, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }

    /**
     * Position i serves element i. data alone is used without nullable because it is not optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        nullable(IntSerializer),
        nullable(StringSerializer),
        nullable(c0_2.a),
        nullable(PageInfoSerializer),
        MailDataSerializer
    )

    override fun deserialize(decoder: Decoder): MailResponse {
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        // bit i is set once element i has been decoded
        var index = 0
        var bit0: Int? = null
        var bit1: String? = null
        var bit2: a0_2? = null
        var bit3: PageInfo? = null
        var bit4: MailData? = null
        while (flag) {
            // -1 ends the loop, and an index above 4 has no branch and throws
            // UnknownFieldException.
            when (val i = decoder0.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {

                    bit0 = decoder0.decodeNullableSerializableElement(descriptor, 0, IntSerializer, bit0)
                    index = index or 0x1
                }
                1 -> {

                    bit1 = decoder0.decodeNullableSerializableElement(descriptor, 1, StringSerializer, bit1)
                    index = index or 0x2
                }
                2 -> {

                    // errors is decoded by c0_2.a into an a0_2, starting from the value already
                    // held.
                    bit2 = decoder0.decodeNullableSerializableElement(descriptor, 2, c0_2.a, bit2)
                    index = index or 0x4
                }
                3 -> {

                    bit3 = decoder0.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, bit3)
                    index = index or 0x8
                }
                4 -> {

                    // Uses the non-nullable decode call, matching MailDataSerializer's plain entry
                    // in childSerializers.
                    bit4 = decoder0.decodeSerializableElement(descriptor, 4, MailDataSerializer, bit4)
                    index = index or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        decoder0.endStructure(descriptor)
        // An empty object leaves the mask at 0 and every value null, while code plus data gives
        // 0x11 (17).
        return MailResponse(index, bit0, bit1, bit2, bit3, bit4, null)

    }

    override fun serialize(encoder: Encoder, value: MailResponse) {
        val encoder0 = encoder.beginStructure(descriptor)
        MailResponse.`write$Self$composeApp_PRODRelease`(value, encoder0, descriptor)
        encoder0.endStructure(descriptor)
    }

}
