// The plugin-generated descriptor and the unknown-field exception are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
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
import tw.gov.dordador.imc.newtaipay.model.StoreData

/**
 * Serializes StoreData as a structure of sixteen elements. deserialize reads the elements in
 * whatever order the decoder reports them and records each one in a bit mask; serialize hands the
 * writing to the model itself. The descriptor, childSerializers and both methods all rely on the
 * same element index order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoreDataSerializer : GeneratedSerializer<StoreData> {
    /**
     * The element count 16 equals the number of addElement calls below, and each call's position
     * becomes that element's index, so index 0 is "id" and index 15 is "discount_info".
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.StoreData", StoreDataSerializer, 16
    ).apply {
        // The false argument marks the element as not optional, so all sixteen keys are declared
        // required; keys use snake_case, such as "is_recommend" for the isRecommend local in
        // deserialize.
        addElement("id", false)
        addElement("name", false)
        addElement("image", false)
        addElement("city", false)
        addElement("district", false)
        addElement("address", false)
        addElement("is_recommend", false)
        addElement("longitude", false)
        addElement("latitude", false)
        addElement("industry_type_name", false)
        addElement("distance", false)
        addElement("phone", false)
        addElement("website", false)
        addElement("business_hours", false)
        addElement("introduction", false)
        addElement("discount_info", false)
    }

    /**
     * Entry n is the serializer for element n, so this list must keep the same order as the
     * descriptor and as the cases in deserialize; only id at index 0 is a non-null Int, and every
     * other entry accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Decodes one StoreData by looping over element indices until the decoder signals the end.
     * Each value is stored in a local and its bit is set in seenMask, then the mask and all
     * sixteen values go to the model's constructor.
     */
    override fun deserialize(decoder: Decoder): StoreData {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var flag = true
        // Bit n is set once element n has been read
        var seenMask = 0
        // Starts at 0 rather than null because id is a non-null Int; if the input has no "id",
        // this 0 is passed on with bit 0 of seenMask still clear.
        var id: Int = 0
        // Every remaining local starts as null, which is what the constructor receives for any
        // element that never appears.
        var name: String? = null
        var image: String? = null
        var city: String? = null
        var district: String? = null
        var address: String? = null
        var isRecommend: Boolean? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var industryTypeName: String? = null
        var distance: Double? = null
        var phone: String? = null
        var website: String? = null
        var businessHours: String? = null
        var introduction: String? = null
        var discountInfo: String? = null

        while (flag) {
            // decodeElementIndex returns -1 once the structure has no more elements; any other
            // index outside 0..15 falls to the else branch and throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(serialDesc)) {
                -1 -> { flag = false }
                0 -> {
                    // Read as a primitive int to match the non-null entry at index 0, so a null
                    // "id" cannot be stored here, unlike the nullable elements that follow.
                    id = composite.decodeIntElement(serialDesc, 0)
                    // Each branch ORs in its own bit; for input holding only "id" and "name", the
                    // mask ends as 1 or 2 = 3.
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    // The current value is passed as the previous value; if "name" appears twice,
                    // the later decoded value replaces the earlier one and the bit is simply set
                    // again.
                    name = composite.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), name)
                    seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                    image = composite.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), image)
                    seenMask = seenMask or (1 shl 2)
                }
                3 -> {
                    city = composite.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), city)
                    seenMask = seenMask or (1 shl 3)
                }
                4 -> {
                    district = composite.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), district)
                    seenMask = seenMask or (1 shl 4)
                }
                5 -> {
                    address = composite.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), address)
                    seenMask = seenMask or (1 shl 5)
                }
                6 -> {
                    // Uses Boolean.serializer() to match the nullable Boolean entry at index 6 of
                    // childSerializers.
                    isRecommend = composite.decodeNullableSerializableElement(serialDesc, 6, Boolean.serializer(), isRecommend)
                    seenMask = seenMask or (1 shl 6)
                }
                7 -> {
                    // Longitude, latitude and distance (indices 7, 8 and 10) are all decoded as
                    // nullable doubles.
                    longitude = composite.decodeNullableSerializableElement(serialDesc, 7, Double.serializer(), longitude)
                    seenMask = seenMask or (1 shl 7)
                }
                8 -> {
                    latitude = composite.decodeNullableSerializableElement(serialDesc, 8, Double.serializer(), latitude)
                    seenMask = seenMask or (1 shl 8)
                }
                9 -> {
                    industryTypeName = composite.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), industryTypeName)
                    seenMask = seenMask or (1 shl 9)
                }
                10 -> {
                    distance = composite.decodeNullableSerializableElement(serialDesc, 10, Double.serializer(), distance)
                    seenMask = seenMask or (1 shl 10)
                }
                11 -> {
                    phone = composite.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), phone)
                    seenMask = seenMask or (1 shl 11)
                }
                12 -> {
                    website = composite.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), website)
                    seenMask = seenMask or (1 shl 12)
                }
                13 -> {
                    businessHours = composite.decodeNullableSerializableElement(serialDesc, 13, String.serializer(), businessHours)
                    seenMask = seenMask or (1 shl 13)
                }
                14 -> {
                    introduction = composite.decodeNullableSerializableElement(serialDesc, 14, String.serializer(), introduction)
                    seenMask = seenMask or (1 shl 14)
                }
                15 -> {
                    discountInfo = composite.decodeNullableSerializableElement(serialDesc, 15, String.serializer(), discountInfo)
                    // Bit 15 is the highest used; with all sixteen elements read, seenMask is
                    // 0xFFFF, that is 65535, and the Int mask still has room for sixteen more
                    // bits.
                    seenMask = seenMask or (1 shl 15)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Runs only after the loop has seen -1, closing the structure opened by beginStructure
        // before the result is built.
        composite.endStructure(serialDesc)
        // Deserialization constructor: the mask lets it check for missing elements
        return StoreData(seenMask, id, name, image, city, district, address, isRecommend, longitude, latitude, industryTypeName, distance, phone, website, businessHours, introduction, discountInfo, null)
    }

    /**
     * Opens the structure, lets StoreData.write$Self encode its elements into it, then closes it
     * with the same descriptor; endStructure must come after write$Self so the format can finish
     * the structure.
     */
    override fun serialize(encoder: Encoder, value: StoreData) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        StoreData.`write$Self`(value, composite, serialDesc)
        composite.endStructure(serialDesc)
    }
}
