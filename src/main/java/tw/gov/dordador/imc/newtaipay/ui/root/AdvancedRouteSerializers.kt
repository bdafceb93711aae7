/*
 * Reads and writes RootRoute.Advanced as a structure with one boolean element, isFromRegister.
 * Decoding walks the element indexes the format reports until it signals the end, and it records
 * in a bit mask which elements appeared. It then hands that mask and the values to the class
 * constructor. Encoding opens the structure, lets writeSelf write the fields, then closes it.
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

object AdvancedRouteSerializers : GeneratedSerializer<RootRoute.Advanced> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.Advanced", this, 1).apply {
        addElement("isFromRegister", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): RootRoute.Advanced {
        var index: Int
        // one bit per element that was read
        var seen = 0
        var isFromRegister = false
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // decodeElementIndex returns -1 when no elements remain, and any index other than 0 is
            // rejected with UnknownFieldException.
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> break@loop
                0 -> {
                    isFromRegister = input.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // When the input carried no isFromRegister, seen stays 0 and the placeholder false is
        // passed along with it.
        return RootRoute.Advanced(seen, isFromRegister, null)
    }

    override fun serialize(encoder: Encoder, value: RootRoute.Advanced) {
        val output = encoder.beginStructure(descriptor)
        RootRoute.Advanced.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
