package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeData
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeResponse

/**
 * Encodes and decodes PaymentQrCodeResponse as five elements. code, message, errors and meta are
 * optional and nullable, and data, a PaymentQrCodeData, is required. serialize hands element
 * writing to PaymentQrCodeResponse.write$Self between beginStructure and endStructure. deserialize
 * collects the elements in any order, tracks which were read in seen, and passes the mask with the
 * values to the constructor that takes it.
 */
object PaymentQrCodeResponseSerializer : GeneratedSerializer<PaymentQrCodeResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeResponse", this, 5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        // Only data is registered as required, so a valid input needs at least this key.
        addElement("data", false)
    }

    /**
     * Positions follow the addElement order. PaymentQrCodeDataSerializer is used without nullable,
     * unlike the four entries before it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        PaymentQrCodeDataSerializer,
    )

    override fun serialize(encoder: Encoder, value: PaymentQrCodeResponse) {
        val output = encoder.beginStructure(descriptor)
        PaymentQrCodeResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentQrCodeResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the serialization constructor checks it for missing fields
        var seen = 0
        var code: Int? = null; var message: String? = null
        var errors: jj.a0_2? = null; var meta: PageInfo? = null; var data: PaymentQrCodeData? = null
        // Termination depends on the decoder returning -1. Any index other than -1 to 4 throws
        // UnknownFieldException.
        while (true) when (val idx = dec.decodeElementIndex(descriptor)) {
            -1 -> break
            0 -> {
                code = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                seen = seen or 1
            }
            1 -> {
                message = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                seen = seen or 2
            }
            2 -> {
                // An explicit null sets errors to null and still sets bit 4.
                errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                seen = seen or 4
            }
            3 -> {
                meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                seen = seen or 8
            }
            4 -> {
                // data goes through the non-nullable decode with PaymentQrCodeDataSerializer, the
                // same serializer listed at entry 4.
                data = dec.decodeSerializableElement(descriptor, 4, PaymentQrCodeDataSerializer, data)
                seen = seen or 0x10
            }
            else -> throw UnknownFieldException(idx)
        }
        // endStructure runs only after the loop finishes normally.
        dec.endStructure(descriptor)
        // Example: input with code and data gives seen 1 or 0x10, which is 0x11 or 17, while
        // message, errors and meta stay null.
        return PaymentQrCodeResponse(seen, code, message, errors, meta, data, null)
    }
}
