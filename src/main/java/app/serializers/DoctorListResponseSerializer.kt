/*
 * Converts DoctorListResponse through kotlinx.serialization as a response envelope of code,
 * message, errors and meta plus a data element typed BaseRecord<*>. The data serializer comes from
 * the model's `$childSerializers` array rather than a named object. deserialize loops until the
 * decoder returns -1, filling locals and the seen1 mask, then builds the model from them.
 * serialize wraps the model's write$Self$composeApp_PRODRelease call in beginStructure and
 * endStructure.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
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
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object DoctorListResponseSerializer : GeneratedSerializer<DoctorListResponse> {

    /**
     * Index 4 (data) is the only element marked non-optional; code, message, errors and meta may
     * be missing, leaving their variables null and their bits clear.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DoctorListResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    /**
     * Entry 4 comes from DoctorListResponse's `$childSerializers` array, so the data type is
     * defined by the model's companion.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        c0_2.a.nullable,
        PageInfoSerializer.nullable,
        DoctorListResponse.`$childSerializers`[4].value as KSerializer<*>
    )

    override fun serialize(encoder: Encoder, value: DoctorListResponse) = with(encoder.beginStructure(descriptor)) {
        DoctorListResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    /**
     * Needed for the unchecked cast of that array entry to KSerializer<BaseRecord<*>> in the index
     * 4 branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DoctorListResponse = with(decoder.beginStructure(descriptor)) {
        var input = false
        // Bit mask of the elements that were present in the input.
        var seen1 = 0
        var data: BaseRecord<*>? = null
        var meta: PageInfo? = null
        var errors: a0_2? = null
        var message: String? = null
        var code: Int? = null

        while (!input) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> input = true

                // Each branch passes the current local as the previous value and then sets its
                // bit. A repeated key therefore overwrites the local, and its bit, already set,
                // stays unchanged.
                0 -> {
                    code = decodeNullableSerializableElement(descriptor, index, Int.serializer(), code)
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    message = decodeNullableSerializableElement(descriptor, index, String.serializer(), message)
                    seen1 = seen1 or 0x00000002
                }

                2 -> {
                    errors = decodeNullableSerializableElement(descriptor, index, c0_2.a, errors)
                    seen1 = seen1 or 0x00000004
                }

                3 -> {
                    meta = decodeNullableSerializableElement(descriptor, index, PageInfoSerializer, meta)
                    seen1 = seen1 or 0x00000008
                }

                4 -> {
                    data = decodeSerializableElement(
                        descriptor,
                        index,
                        DoctorListResponse.`$childSerializers`[4].value as KSerializer<BaseRecord<*>>,
                        data
                    )
                    seen1 = seen1 or 0x00000010
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // Example: a body with code and data gives seen1 = 0x01 or 0x10 = 0x11 = 17 before
        // construction.
        DoctorListResponse(seen1, code, message, errors, meta, data, null)
    }
}
