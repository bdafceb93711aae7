/*
 * Converts RootRoute.BookmarkDetail to and from a serialized structure with two required string
 * elements, "id" at index 0 and "name" at index 1. Decoding reads elements in whatever order the
 * format yields them. It keeps each in its own slot and sets one bit per element in a mask, so
 * both the values and their presence reach the constructor. Encoding wraps the route's own field
 * writer between beginStructure and endStructure.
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

object BookmarkDetailSerializer :
    GeneratedSerializer<RootRoute.BookmarkDetail> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.BookmarkDetail",
            this,
            2
        ).apply {
            addElement("id", isOptional = false)
            addElement("name", isOptional = false)
        }

    /**
     * Order must match the descriptor: entry i serializes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): RootRoute.BookmarkDetail = with(decoder) {
        val struct = beginStructure(descriptor)
        var index: Int
        var seen = 0
        var next0: String? = null
        var next1: String? = null

        while (true) {
            index = struct.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break
                0 -> {
                    next0 = struct.decodeStringElement(descriptor, 0)
                    // Bit 0 marks "id" and bit 1 marks "name". A structure holding both gives 3,
                    // and one holding only "name" gives 2.
                    seen = seen or 1
                }
                1 -> {
                    next1 = struct.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Runs after the loop so the decoder finishes the structure before the object is built. An
        // unknown index throws before this is reached.
        struct.endStructure(descriptor)
        RootRoute.BookmarkDetail(
            seen,
            next0,
            next1,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.BookmarkDetail): Unit =
        with(encoder) {
            val output = beginStructure(descriptor)
            RootRoute.BookmarkDetail.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
}
