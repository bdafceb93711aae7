/*
 * Serializes EsgVendor, which is made of a nested EsgVendorPoint and two required strings,
 * binding_account and vendor. deserialize hands the nested object to EsgVendorPointSerializer and
 * reads the two strings directly, setting one bit per element in seen before it calls the model's
 * constructor. serialize brackets the model's own write method with beginStructure and
 * endStructure.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import tw.gov.dordador.imc.newtaipay.model.EsgVendor
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPoint

@OptIn(InternalSerializationApi::class)
object EsgVendorSerializer : GeneratedSerializer<EsgVendor> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgVendor", this, 3).apply {
            addElement("vendor_point", isOptional = false)
            addElement("binding_account", isOptional = false)
            addElement("vendor", isOptional = false)
        }

    /**
     * The order matches the descriptor: index 0 uses EsgVendorPointSerializer, and indices 1 and 2
     * are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        EsgVendorPointSerializer,
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): EsgVendor {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var vendorPoint: EsgVendorPoint? = null
        var bindingAccount: String? = null
        var vendor: String? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // The nested object is decoded by its own serializer, with the value read so
                    // far passed as previousValue.
                    vendorPoint = input.decodeSerializableElement(descriptor, 0, EsgVendorPointSerializer, vendorPoint)
                    seen = seen or 1
                }
                1 -> {
                    bindingAccount = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    vendor = input.decodeStringElement(descriptor, 2)
                    // With all three elements present, seen is 1 or 2 or 4 = 7.
                    seen = seen or 4
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Must come after the loop so the decoder leaves the structure it entered in
        // beginStructure.
        input.endStructure(descriptor)
        return EsgVendor(seen, vendorPoint, bindingAccount, vendor, null)
    }

    /**
     * Encoding uses the same descriptor, so the element names it writes match those read in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: EsgVendor) {
        val output = encoder.beginStructure(descriptor)
        EsgVendor.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
