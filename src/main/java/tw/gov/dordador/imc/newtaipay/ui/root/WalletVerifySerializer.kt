/*
 * Converts RootRoute.WalletVerify to and from a serialized structure with one string element,
 * "message", which the descriptor marks optional. Decoding loops on element indices and keeps the
 * string and a presence flag if "message" arrives. Once the decoder reports the end, it builds the
 * route from both. Encoding places the route's own field writer between beginStructure and
 * endStructure.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WalletVerifySerializer :
    GeneratedSerializer<RootRoute.WalletVerify> {

    /**
     * Because "message" is optional, input without it is not rejected by this descriptor, and
     * decoding yields seen = 0 and a null value for the constructor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.WalletVerify",
            this,
            1
        ).apply { addElement("message", isOptional = true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): RootRoute.WalletVerify = with(decoder) {
        val struct = beginStructure(descriptor)
        var index: Int
        var seen = 0
        var next: Any? = null

        while (true) {
            index = struct.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break
                0 -> {
                    next = struct.decodeStringElement(descriptor, 0)
                    // Reads the message through the non-nullable String path, matching the
                    // String.serializer() entry in childSerializers.
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        struct.endStructure(descriptor)
        RootRoute.WalletVerify(
            seen,
            next as String?,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.WalletVerify): Unit =
        with(encoder) {
            // beginStructure and endStructure must pair around the writer; leaving out the close
            // can leave the output structure unfinished.
            val output = beginStructure(descriptor)
            RootRoute.WalletVerify.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
}
