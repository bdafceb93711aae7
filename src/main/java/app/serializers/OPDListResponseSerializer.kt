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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.OPDListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Converts OPDListResponse to and from five elements: nullable, optional code, message, errors and
 * meta, and a required data element typed as BaseRecord. serialize delegates to
 * OPDListResponse.write$Self inside a begin/end structure pair. deserialize accepts elements in
 * any order, sets bit 1 shl index in seen for each one read, and builds the result from the mask
 * and the locals.
 */
object OPDListResponseSerializer : GeneratedSerializer<OPDListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.OPDListResponse", this, 5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        // The false flag makes data the only element that input cannot omit.
        addElement("data", false)
    }

    /**
     * Entry 4 comes from OPDListResponse's own $childSerializers array, read through .value. The
     * decode at index 4 uses the same entry, so both sides agree on the data serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        OPDListResponse.`$childSerializers`[4].value,
    )

    override fun serialize(encoder: Encoder, value: OPDListResponse) {
        val output = encoder.beginStructure(descriptor)
        OPDListResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OPDListResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the serialization constructor checks it for missing fields
        var seen = 0
        var code: Int? = null; var message: String? = null
        var errors: jj.a0_2? = null; var meta: PageInfo? = null; var data: BaseRecord? = null
        // Each pass asks the decoder for the next index. -1 breaks out, and anything beyond 4
        // throws UnknownFieldException.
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
                // The current errors value is passed along as the previous value. A null in the
                // input still counts as seen.
                errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                seen = seen or 4
            }
            3 -> {
                meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                seen = seen or 8
            }
            4 -> {
                // The decoded value is cast to BaseRecord, so a value of any other type throws
                // ClassCastException here.
                data = dec.decodeSerializableElement(descriptor, 4, OPDListResponse.`$childSerializers`[4].value, data) as BaseRecord
                seen = seen or 0x10
            }
            else -> throw UnknownFieldException(idx)
        }
        // This call is reached only after -1, never when the loop throws.
        dec.endStructure(descriptor)
        // Example: input with all five elements gives seen 0x1F, that is 31.
        return OPDListResponse(seen, code, message, errors, meta, data, null)
    }
}
