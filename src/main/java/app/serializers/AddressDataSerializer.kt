/*
 * Converts AddressData to and from a structure with one string element, formatted_address.
 * deserialize walks the element indices the decoder reports and records each one it decodes in a
 * bit mask. serialize wraps the model's own write$Self between beginStructure and endStructure.
 * Both methods use the same descriptor, whose element order ties index 0 to formatted_address. The
 * suppression lets the file refer to internal kotlinx.serialization declarations such as
 * StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.AddressData

@OptIn(InternalSerializationApi::class)
public object AddressDataSerializer : GeneratedSerializer<AddressData> {
    /**
     * The descriptor takes its element types from this array by position, so entry 0 must stay the
     * string serializer for formatted_address.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): AddressData {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var formattedAddress: String? = null
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            // -1 ends the structure; any other index but 0 throws UnknownFieldException, so a new
            // element needs its own branch here.
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    formattedAddress = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // If the key is absent, formattedAddress reaches the constructor as null with seenMask 0;
        // the trailing null fills the constructor's last parameter.
        return AddressData(seenMask, formattedAddress, null)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AddressData", this, 1).apply {
            addElement("formatted_address", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: AddressData) {
        val outputComposite = encoder.beginStructure(descriptor)
        AddressData.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        outputComposite.endStructure(descriptor)
    }
}
