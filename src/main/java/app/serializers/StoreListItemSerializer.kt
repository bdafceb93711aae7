/*
 * Converts StoreListItem values to and from kotlinx.serialization formats with a twelve-element
 * layout. The descriptor order, the childSerializers array and the numbered when branches of
 * deserialize must all line up. Decoding reads elements in input order, keeps each value in a
 * local with a starting default, and ORs one mask bit per element read. It then passes the mask
 * and all twelve values to the StoreListItem constructor. Encoding delegates to
 * StoreListItem.writeSelf between beginStructure and endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.StoreListItem

@OptIn(InternalSerializationApi::class)
object StoreListItemSerializer : GeneratedSerializer<StoreListItem> {
    /**
     * There are twelve elements, indexes 0 (id) through 11 (distance), and none is marked
     * optional. The count 12 must follow any added or removed addElement.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.StoreListItem", this, 12
    ).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("image", false)
        addElement("city", false)
        addElement("district", false)
        addElement("address", false)
        addElement("has_discount", false)
        addElement("is_recommend", false)
        addElement("longitude", false)
        addElement("latitude", false)
        addElement("industry_type_name", false)
        addElement("distance", false)
    }

    /**
     * Only id, longitude and latitude are non-null primitives. Name through address, the two
     * flags, industry_type_name and distance all accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        val stringSerializer = String.serializer()
        val nullableString = stringSerializer.nullable
        val booleanSerializer = Boolean.serializer()
        val nullableBoolean = booleanSerializer.nullable
        val doubleSerializer = Double.serializer()
        val nullableDouble = doubleSerializer.nullable
        return arrayOf(
            intSerializer,
            nullableString,
            nullableString,
            nullableString,
            nullableString,
            nullableString,
            nullableBoolean,
            nullableBoolean,
            doubleSerializer,
            doubleSerializer,
            nullableString,
            nullableDouble,
        )
    }

    override fun deserialize(decoder: Decoder): StoreListItem {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = 0
        // id, longitude and latitude start at 0 and 0.0 because these primitive locals cannot be
        // null. Input lacking coordinates reaches the constructor as 0.0, 0.0 with bits 256 and
        // 512 clear.
        var id: Int = 0
        var name: String? = null
        var image: String? = null
        var city: String? = null
        var district: String? = null
        var address: String? = null
        // The two flags are nullable Booleans, so absent or null input leaves them null rather
        // than false.
        var hasDiscount: Boolean? = null
        var isRecommend: Boolean? = null
        var longitude: Double = 0.0
        var latitude: Double = 0.0
        var industryTypeName: String? = null
        var distance: Double? = null
        var decode = true

        while (decode) {
            // Input order decides which branch runs next, and -1 ends the loop.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decode = false
                }

                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    flag = flag or 1
                }

                1 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                    flag = flag or 2
                }

                2 -> {
                    image = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), image)
                    flag = flag or 4
                }

                3 -> {
                    city = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), city)
                    flag = flag or 8
                }

                4 -> {
                    district = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), district)
                    flag = flag or 16
                }

                5 -> {
                    address = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), address)
                    flag = flag or 32
                }

                6 -> {
                    // A Boolean here can arrive null, so it is read through the nullable path with
                    // Boolean.serializer().
                    hasDiscount = composite.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), hasDiscount)
                    flag = flag or 64
                }

                7 -> {
                    isRecommend = composite.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), isRecommend)
                    flag = flag or 128
                }

                8 -> {
                    // decodeDoubleElement reads a non-null Double, so a null value is not accepted
                    // here the way it is for distance.
                    longitude = composite.decodeDoubleElement(descriptor, 8)
                    flag = flag or 256
                }

                9 -> {
                    latitude = composite.decodeDoubleElement(descriptor, 9)
                    flag = flag or 512
                }

                10 -> {
                    industryTypeName = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), industryTypeName)
                    flag = flag or 1024
                }

                11 -> {
                    // distance is the only nullable Double, read like the other nullable elements
                    // with its old value passed in.
                    distance = composite.decodeNullableSerializableElement(descriptor, 11, Double.serializer(), distance)
                    // Bit 2048 is the twelfth and highest, so all twelve elements present give a
                    // mask of 4095.
                    flag = flag or 2048
                }

                else -> {
                    // Indexes above 11 are outside this layout.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow descriptor order after the mask, with a trailing null.
        return StoreListItem(flag, id, name, image, city, district, address, hasDiscount, isRecommend, longitude, latitude, industryTypeName, distance, null)
    }

    override fun serialize(encoder: Encoder, value: StoreListItem) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // writeSelf writes into the composite opened just above.
        StoreListItem.writeSelf(value,composite,descriptor)
        composite.endStructure(descriptor)
    }

}
