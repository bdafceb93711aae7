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
import tw.gov.dordador.imc.newtaipay.model.LoginData
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Maps LoginResponse to a five-element structure: optional, nullable code, message, errors and
 * meta, plus a required data element holding a LoginData. serialize brackets
 * LoginResponse.write$Self between beginStructure and endStructure. deserialize loops over the
 * decoded indexes, storing each value and setting its bit in seen, then calls the mask-taking
 * constructor. This layout matches the other response serializers here except for the type of
 * data.
 */
object LoginResponseSerializer : GeneratedSerializer<LoginResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.LoginResponse", this, 5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        // data is the only element added as required.
        addElement("data", false)
    }

    /**
     * Only data is non-nullable. LoginDataSerializer is used as is, matching the index 4 decode
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        LoginDataSerializer,
    )

    override fun serialize(encoder: Encoder, value: LoginResponse) {
        val output = encoder.beginStructure(descriptor)
        LoginResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LoginResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the serialization constructor checks it for missing fields
        var seen = 0
        var code: Int? = null; var message: String? = null
        var errors: jj.a0_2? = null; var meta: PageInfo? = null; var data: LoginData? = null
        // The loop ends only on -1, the library's done signal, or through the exception for an
        // unknown index.
        while (true) when (val idx = dec.decodeElementIndex(descriptor)) {
            -1 -> break
            0 -> {
                // Each nullable decode receives the current value as its previous value. An
                // explicit null still sets the element's bit.
                code = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                seen = seen or 1
            }
            1 -> {
                message = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                seen = seen or 2
            }
            2 -> {
                errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                seen = seen or 4
            }
            3 -> {
                meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                seen = seen or 8
            }
            4 -> {
                // data is decoded without the nullable wrapper that elements 0 to 3 use.
                data = dec.decodeSerializableElement(descriptor, 4, LoginDataSerializer, data)
                seen = seen or 0x10
            }
            else -> throw UnknownFieldException(idx)
        }
        dec.endStructure(descriptor)
        // Example: input with only data gives seen 0x10 and leaves code, message, errors and meta
        // null.
        return LoginResponse(seen, code, message, errors, meta, data, null)
    }
}
