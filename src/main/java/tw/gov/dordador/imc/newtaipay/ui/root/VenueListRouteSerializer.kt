/*
 * Serializes RootRoute.VenueList, a route with one required element, its VenueType. The enum
 * serializer lives at index 0 of the route's `$childSerializers`, and both childSerializers and
 * deserialize read it from there. deserialize decodes until the decoder signals -1, marks the
 * element in seen and constructs the route. serialize forwards the field writing to `write$Self`
 * between beginStructure and endStructure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.VenueType

public object VenueListRouteSerializer : GeneratedSerializer<RootRoute.VenueList> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.VenueList",
        this,
        1,
    ).apply {
        addElement("type", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RootRoute.VenueList.`$childSerializers`
        return arrayOf(serializers[0].value)
    }

    override fun deserialize(decoder: Decoder): RootRoute.VenueList {
        val input = decoder.beginStructure(descriptor)
        val serializers = RootRoute.VenueList.`$childSerializers`
        // Becomes 1 when "type" is decoded. An input with no elements ends the loop at once and
        // yields seen 0 with venueType null.
        var seen = 0
        var decoding = true
        var venueType: VenueType? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    venueType = input.decodeSerializableElement(descriptor, 0, serializers[0].value, venueType) as VenueType?
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.VenueList(
            seen,
            venueType,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.VenueList) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.VenueList.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
