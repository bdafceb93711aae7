/*
 * Reads and writes RootRoute.Book as a structure holding a single String element, id. The decode
 * loop collects id and a one-bit mask, then passes both to the Book constructor. Serialization
 * wraps writeSelf between beginStructure and endStructure.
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

object BookRouteSerializers : GeneratedSerializer<RootRoute.Book> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.Book", this, 1).apply {
        addElement("id", false)
    }

    /**
     * The String serializer here is the one for element 0, the structure's only child.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.Book {
        var index: Int
        // one bit per element that was read
        var seen = 0
        // id stays null until element 0 is read, so input without an id reaches the constructor as
        // null with seen 0.
        var id: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // -1 ends the loop, and indexes beyond 0 fail with UnknownFieldException.
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RootRoute.Book(seen, id, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.Book) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.Book.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
