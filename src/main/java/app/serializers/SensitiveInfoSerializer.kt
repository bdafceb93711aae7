/*
 * Reads and writes SensitiveInfo, a nine-element record, with kotlinx.serialization. The
 * descriptor marks every element required, and childSerializers lists their types index by index.
 * deserialize reads each element into a local and sets one mask bit per element. serialize hands
 * the writing to SensitiveInfo.write$Self inside an open structure. Only picture is nullable, and
 * the nested address is handled by ProfileAddressSerializer.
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
import tw.gov.dordador.imc.newtaipay.model.ProfileAddress
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo

/**
 * The opt-in covers the internal GeneratedSerializer and PluginGeneratedSerialDescriptor APIs this
 * object uses.
 */
@OptIn(InternalSerializationApi::class)
object SensitiveInfoSerializer : GeneratedSerializer<SensitiveInfo> {
    /**
     * Every flag is false, so none of the nine elements is optional, and a full payload sets all
     * bits, giving a mask of 511.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.SensitiveInfo", this, 9).apply {
        addElement("sub", false)
        addElement("name", false)
        addElement("nickname", false)
        addElement("picture", false)
        addElement("preferred_username", false)
        addElement("mobile", false)
        addElement("email", false)
        addElement("birthday", false)
        addElement("address", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 3, picture, is the only nullable entry, matching its nullable decode below;
        // address at index 8 uses ProfileAddressSerializer.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), String.serializer(), ProfileAddressSerializer)
    }

    override fun deserialize(decoder: Decoder): SensitiveInfo {
        val input = decoder.beginStructure(descriptor)
        var sub: String? = null
        var name: String? = null
        var nickname: String? = null
        var picture: String? = null
        var preferred_username: String? = null
        var mobile: String? = null
        var email: String? = null
        var birthday: String? = null
        var address: ProfileAddress? = null
        // One bit per element that was decoded
        var bitmask = 0
        var loop = true
        while (loop) {
            val field = input.decodeElementIndex(descriptor)
            when (field) {
                // Plain string elements go through decodeStringElement, which reads a non-null
                // string, so an explicit null is accepted only for picture.
                0 -> { bitmask = bitmask or 1; sub = input.decodeStringElement(descriptor, 0) }
                1 -> { bitmask = bitmask or 2; name = input.decodeStringElement(descriptor, 1) }
                2 -> { bitmask = bitmask or 4; nickname = input.decodeStringElement(descriptor, 2) }
                3 -> { bitmask = bitmask or 8; picture = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), picture) }
                4 -> { bitmask = bitmask or 16; preferred_username = input.decodeStringElement(descriptor, 4) }
                5 -> { bitmask = bitmask or 32; mobile = input.decodeStringElement(descriptor, 5) }
                6 -> { bitmask = bitmask or 64; email = input.decodeStringElement(descriptor, 6) }
                7 -> { bitmask = bitmask or 128; birthday = input.decodeStringElement(descriptor, 7) }
                // The nested address object is decoded by ProfileAddressSerializer, with the
                // earlier value passed in if the key repeats.
                8 -> { bitmask = bitmask or 256; address = input.decodeSerializableElement(descriptor, 8, ProfileAddressSerializer, address) }
                -1 -> loop = false
                else -> throw UnknownFieldException(field)
            }
        }
        input.endStructure(descriptor)
        // Example: a payload missing only picture yields 511 - 8 = 503, and the mask lets the
        // constructor see that gap.
        return SensitiveInfo(bitmask, sub, name, nickname, picture, preferred_username, mobile, email, birthday, address, null)
    }

    override fun serialize(encoder: Encoder, value: SensitiveInfo) {
        val composite = encoder.beginStructure(descriptor)
        SensitiveInfo.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
