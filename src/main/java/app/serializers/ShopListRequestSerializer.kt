/*
 * Encodes and decodes ShopListRequest through kotlinx.serialization: optional category id, name
 * and sort, plus page and limit integers. serialize delegates to the model's
 * write$Self$composeApp_PRODRelease function. deserialize fills locals from decoded elements,
 * marks each one in seen1, and hands the mask and values to the model constructor.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.ShopListRequest

@OptIn(InternalSerializationApi::class)
object ShopListRequestSerializer : GeneratedSerializer<ShopListRequest> {

    /**
     * Only limit is flagged optional; category_id, name, sort and page are required by the
     * descriptor even though the first three admit null values.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ShopListRequest", this, 5).apply {
            addElement("category_id", false)
            addElement("name", false)
            addElement("sort", false)
            addElement("page", false)
            addElement("limit", true)
        }

    /**
     * The sort serializer is entry 2 of the model's `$childSerializers` array, wrapped with
     * nullable, which needs the unchecked cast to KSerializer<ProductSortType>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        (ShopListRequest.`$childSerializers`[2].value as KSerializer<ProductSortType>).nullable,
        Int.serializer(),
        Int.serializer()
    )

    override fun serialize(encoder: Encoder, value: ShopListRequest) = with(encoder.beginStructure(descriptor)) {
        ShopListRequest.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShopListRequest = with(decoder.beginStructure(descriptor)) {
        var input = false
        // Bit mask of the elements that were present in the input.
        var seen1 = 0
        var sort: ProductSortType? = null
        // page and limit are primitive Ints starting at 0. An absent limit reaches the constructor
        // as 0 with bit 0x10 clear, so the mask, not the value, shows that it was missing.
        var page = 0
        var limit = 0
        var categoryId: Int? = null
        var name: String? = null

        while (!input) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> input = true

                0 -> {
                    categoryId = decodeNullableSerializableElement(descriptor, index, Int.serializer(), categoryId)
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    name = decodeNullableSerializableElement(descriptor, index, String.serializer(), name)
                    seen1 = seen1 or 0x00000002
                }

                // This branch reads the same array entry as childSerializers, so the descriptor
                // and decoding agree on how ProductSortType is represented.
                2 -> {
                    sort = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ShopListRequest.`$childSerializers`[2].value as KSerializer<ProductSortType>,
                        sort
                    )
                    seen1 = seen1 or 0x00000004
                }

                3 -> {
                    page = decodeIntElement(descriptor, index)
                    seen1 = seen1 or 0x00000008
                }

                4 -> {
                    limit = decodeIntElement(descriptor, index)
                    seen1 = seen1 or 0x00000010
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // Example: category_id, page and limit present give seen1 = 0x01 + 0x08 + 0x10 = 0x19 =
        // 25.
        ShopListRequest(seen1, categoryId, name, sort, page, limit, null)
    }
}
