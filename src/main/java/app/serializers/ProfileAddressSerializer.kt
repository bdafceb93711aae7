/*
 * Encodes and decodes a ProfileAddress as six required string elements: postal_code, country,
 * region, locality, street_address and formatted. Decoding loops over the element indexes the
 * decoder hands back, reads each string into a local and sets one mask bit per index. It then
 * builds the model through its constructor that takes the mask. Encoding opens a structure with
 * the same descriptor and lets the model's write$Self emit the fields. The six indexes are shared
 * by the descriptor, the decode branches and childSerializers.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.ProfileAddress

object ProfileAddressSerializer : GeneratedSerializer<ProfileAddress> {

    override fun deserialize(decoder: Decoder): ProfileAddress {
        val classDesc = ProfileAddressSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        // Bits 0x01 through 0x20 follow indexes 0 through 5. A full address sets all six bits,
        // giving 0x3F. An address missing only formatted gives 0x1F.
        var loopMask = 0
        var postalCodeLocalBacking: String = ""
        var countryLocalBacking: String = ""
        var regionLocalBacking: String = ""
        var localityLocalBacking: String = ""
        var streetAddressLocalBacking: String = ""
        var formattedLocalBacking: String = ""
        do {
            // Keys may arrive in any order, since the branch is chosen by the reported index and
            // not by position. -1 leaves the loop.
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    break
                }
                0 -> {
                    postalCodeLocalBacking = classInput.decodeStringElement(classDesc, 0)
                    loopMask = loopMask or 0x01
                }
                1 -> {
                    countryLocalBacking = classInput.decodeStringElement(classDesc, 1)
                    loopMask = loopMask or 0x02
                }
                2 -> {
                    regionLocalBacking = classInput.decodeStringElement(classDesc, 2)
                    loopMask = loopMask or 0x04
                }
                3 -> {
                    localityLocalBacking = classInput.decodeStringElement(classDesc, 3)
                    loopMask = loopMask or 0x08
                }
                4 -> {
                    streetAddressLocalBacking = classInput.decodeStringElement(classDesc, 4)
                    loopMask = loopMask or 0x10
                }
                5 -> {
                    // formatted is index 5, the highest index the descriptor declares. Any larger
                    // index reaches the else branch and throws UnknownFieldException.
                    formattedLocalBacking = classInput.decodeStringElement(classDesc, 5)
                    loopMask = loopMask or 0x20
                }
                else -> throw UnknownFieldException(curdex)
            }
        } while (true)
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return ProfileAddress(loopMask, postalCodeLocalBacking, countryLocalBacking, regionLocalBacking, localityLocalBacking, streetAddressLocalBacking, formattedLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: ProfileAddress) {
        val classDesc = ProfileAddressSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        // write$Self is called between the begin and end calls, so all fields land inside the one
        // structure opened here.
        ProfileAddress.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Six plain, non-nullable string serializers, one for each descriptor index.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer)
    }

    /**
     * The element count 6 must equal the number of addElement calls. false on each call makes
     * every key required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ProfileAddress", ProfileAddressSerializer, 6).apply {
        addElement("postal_code", false)
        addElement("country", false)
        addElement("region", false)
        addElement("locality", false)
        addElement("street_address", false)
        addElement("formatted", false)
    }
}
