/*
 * Converts RootRoute.WalletRecordDetail to and from a serialized structure with one required Int
 * element, "id". The opt-in to InternalSerializationApi covers the internal GeneratedSerializer
 * and PluginGeneratedSerialDescriptor types it builds on. Decoding reads the Int, flags its
 * presence and builds the route from flag and value once the decoder reports the end. Encoding
 * lets the route write its field inside an opened structure.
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
object WalletRecordDetailSerializer :
    GeneratedSerializer<RootRoute.WalletRecordDetail> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.WalletRecordDetail",
            this,
            1
        ).apply { addElement("id", isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): RootRoute.WalletRecordDetail = with(decoder) {
        val struct = beginStructure(descriptor)
        var index: Int
        var seen = 0
        // Starts at 0 and stays so if "id" is missing. seen = 0 marks that case, since an id sent
        // as 0 gives the same value with seen = 1.
        var next = 0

        while (true) {
            // Returns -1 when the structure has no more elements. Any other value selects a
            // descriptor index, and only 0 exists here.
            index = struct.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break
                0 -> {
                    next = struct.decodeIntElement(descriptor, 0)
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        struct.endStructure(descriptor)
        RootRoute.WalletRecordDetail(
            seen,
            next,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.WalletRecordDetail): Unit =
        with(encoder) {
            val output = beginStructure(descriptor)
            RootRoute.WalletRecordDetail.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
}
