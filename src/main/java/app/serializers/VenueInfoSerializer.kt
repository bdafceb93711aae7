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
import tw.gov.dordador.imc.newtaipay.model.VenueInfo

/**
 * Serializes VenueInfo as fourteen nullable elements. deserialize tracks which elements were read
 * in a bit mask, and serialize delegates element writing to the model's write$Self.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VenueInfoSerializer : GeneratedSerializer<VenueInfo> {
    /**
     * The count 14 equals the number of addElement calls, whose order gives indices 0 through 13.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.VenueInfo", VenueInfoSerializer, 14
    ).apply {
        // false declares each element required, although every value type in childSerializers is
        // nullable. A present null and a missing key are therefore different cases: the first sets
        // its bit, the second leaves it clear.
        addElement("id", false)
        addElement("category_code", false)
        addElement("category_name", false)
        addElement("type", false)
        addElement("name", false)
        addElement("has_discount", false)
        addElement("img", false)
        addElement("url", false)
        addElement("city", false)
        addElement("district", false)
        addElement("address", false)
        addElement("longitude", false)
        addElement("latitude", false)
        addElement("distance", false)
    }

    /**
     * Every entry is nullable, including id at index 0; entry n must keep the type that
     * deserialize reads at index n.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
    )

    /**
     * Reads element indices until -1, storing each value and setting its bit, then passes the mask
     * and all fourteen values to the model's constructor.
     */
    override fun deserialize(decoder: Decoder): VenueInfo {
        val descriptor = VenueInfoSerializer.descriptor

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        // Holds the latest index from decodeElementIndex; the when below compares it against each
        // element index in turn.
        var index = 0
        // Bit n is set once element n has been read
        var seenMask = 0
        // All locals start as null, which is what the constructor receives for any element absent
        // from the input.
        var id: Int? = null
        var categoryCode: String? = null
        var categoryName: String? = null
        var type: String? = null
        var name: String? = null
        var hasDiscount: Boolean? = null
        var img: String? = null
        var url: String? = null
        var city: String? = null
        var district: String? = null
        var address: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var distance: Double? = null

        while (loop) {
            // Returns -1 when the structure has no more elements; any index above 13 reaches the
            // else branch and throws UnknownFieldException.
            index = composite.decodeElementIndex(descriptor)

            when {
                // This when tests conditions on index one by one instead of matching it as a
                // subject; each branch still handles exactly one index.
                index == -1 -> loop = false
                // A repeated key overwrites the earlier value; bits are set with or, so setting
                // one twice leaves the mask unchanged.
                index == 0  -> { id = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), id); seenMask = seenMask or (1 shl 0) }
                index == 1  -> { categoryCode = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), categoryCode); seenMask = seenMask or (1 shl 1) }
                index == 2  -> { categoryName = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), categoryName); seenMask = seenMask or (1 shl 2) }
                index == 3  -> { type = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), type); seenMask = seenMask or (1 shl 3) }
                index == 4  -> { name = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), name); seenMask = seenMask or (1 shl 4) }
                // hasDiscount uses Boolean.serializer() to match index 5 in childSerializers.
                index == 5  -> { hasDiscount = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), hasDiscount); seenMask = seenMask or (1 shl 5) }
                index == 6  -> { img = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), img); seenMask = seenMask or (1 shl 6) }
                index == 7  -> { url = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), url); seenMask = seenMask or (1 shl 7) }
                index == 8  -> { city = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), city); seenMask = seenMask or (1 shl 8) }
                index == 9  -> { district = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), district); seenMask = seenMask or (1 shl 9) }
                index == 10 -> {address = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), address); seenMask = seenMask or (1 shl 10)}
                // Longitude, latitude and distance (indices 11 to 13) decode as nullable doubles,
                // while img and url stay strings.
                index == 11 -> {longitude = composite.decodeNullableSerializableElement(descriptor, 11, Double.serializer(), longitude); seenMask = seenMask or (1 shl 11)}
                index == 12 -> {latitude = composite.decodeNullableSerializableElement(descriptor, 12, Double.serializer(), latitude); seenMask = seenMask or (1 shl 12)}
                // Bit 13 is the highest used; with all fourteen elements read, seenMask is 2^14 -
                // 1 = 16383.
                index == 13 -> {distance = composite.decodeNullableSerializableElement(descriptor, 13, Double.serializer(), distance); seenMask = seenMask or (1 shl 13)}
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has seen -1.
        composite.endStructure(descriptor)
        // Deserialization constructor: the mask lets it check for missing elements
        return VenueInfo(seenMask, id, categoryCode, categoryName, type, name, hasDiscount, img, url, city, district, address, longitude, latitude, distance, null)
    }

    /**
     * Encodes by opening the structure, letting write$Self write the elements, and closing it with
     * the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: VenueInfo) {
        val descriptor = VenueInfoSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)

        VenueInfo.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
