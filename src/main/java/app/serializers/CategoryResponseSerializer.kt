/*
 * Converts CategoryResponse through kotlinx.serialization as five elements: code, message, errors,
 * meta and a data element typed BaseRecord<*>. The serializer for data is not named here but taken
 * from the model's `$childSerializers` array, both when describing children and when decoding.
 * Decoding collects elements in the decoder's order into locals and sets one bit per element in
 * seen1, then calls the model constructor with the mask and values. Encoding delegates to the
 * model's write$Self$composeApp_PRODRelease function.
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
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object CategoryResponseSerializer : GeneratedSerializer<CategoryResponse> {

    /**
     * Same element layout as the other response serializers: four optional envelope elements and a
     * required data element at index 4.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CategoryResponse", this, 5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    /**
     * The data serializer is entry 4 of the model's `$childSerializers` array, read via .value, so
     * its concrete type is decided by CategoryResponse itself.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        c0_2.a.nullable,
        PageInfoSerializer.nullable,
        CategoryResponse.`$childSerializers`[4].value as KSerializer<*>
    )

    override fun serialize(encoder: Encoder, value: CategoryResponse) = with(encoder.beginStructure(descriptor)) {
        CategoryResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    /**
     * The suppression covers the cast of that array entry to KSerializer<BaseRecord<*>> in the
     * data branch, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CategoryResponse = with(decoder.beginStructure(descriptor)) {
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

                // This branch reads the same array entry as childSerializers, so the descriptor's
                // view of data and the decoding path agree. Example: a body holding only data
                // decodes with seen1 = 0x10 = 16, and code, message, errors and meta are left
                // null.
                4 -> {
                    data = decodeSerializableElement(
                        descriptor,
                        index,
                        CategoryResponse.`$childSerializers`[4].value as KSerializer<BaseRecord<*>>,
                        data
                    )
                    seen1 = seen1 or 0x00000010
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        CategoryResponse(seen1, code, message, errors, meta, data, null)
    }
}
