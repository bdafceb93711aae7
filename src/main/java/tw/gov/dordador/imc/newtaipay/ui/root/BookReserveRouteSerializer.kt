/*
 * Encodes and decodes RootRoute.BookReserve, whose one required element is the String "id".
 * deserialize loops over the element indices the decoder reports and records what it saw in a mask
 * before building the route. serialize delegates the field writes to the route's `write$Self`.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BookReserveRouteSerializer : GeneratedSerializer<RootRoute.BookReserve> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.BookReserve",
        this,
        1,
    ).apply {
        addElement("id", isOptional = false)
    }

    /**
     * No shared table is read here, because a plain String needs only the built-in serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): RootRoute.BookReserve {
        val input = decoder.beginStructure(descriptor)
        // Set to 1 once "id" is decoded. A missing id leaves it 0, and id stays null when the
        // constructor runs.
        var seen = 0
        var decoding = true
        var id: String? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // A repeated "id" key overwrites the earlier string, and OR-ing the same bit
                    // again leaves the mask unchanged.
                    id = input.decodeStringElement(descriptor, 0).also { seen = seen or 1 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.BookReserve(
            seen,
            id,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.BookReserve) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.BookReserve.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
