/*
 * Converts RootRoute.WalletCheck to and from a serialized structure with one optional, nullable
 * element, "route", which holds another RootRoute. The element's serializer comes from entry 0 of
 * the route class's `$childSerializers`, made nullable in childSerializers and cast the same way
 * in deserialize, so both must keep referring to that entry. Decoding returns straight from the -1
 * branch, closing the structure there and building the route from the mask and the value.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WalletCheckSerializer : GeneratedSerializer<RootRoute.WalletCheck> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.WalletCheck",
            this,
            1
        ).apply { addElement("route", isOptional = true) }

    /**
     * .nullable lets an explicit null be written and read for "route". That is separate from
     * leaving the element out, which isOptional allows.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (RootRoute.WalletCheck.`$childSerializers`[0].value as KSerializer<RootRoute>).nullable
    )

    override fun deserialize(decoder: Decoder): RootRoute.WalletCheck {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // bit mask of the elements that were read
        var index = 0
        var local0: Any? = null
        while (true) {
            val i: Int = composite.decodeElementIndex(desc)
            when (i) {
                -1 -> {
                    composite.endStructure(desc)
                    return RootRoute.WalletCheck(
                        index,
                        local0 as RootRoute?,
                        null
                    )
                }
                0 -> {
                    // decodeNullableSerializableElement accepts a null in the input, and the mask
                    // bit is still set. A route sent as null gives index = 1 with local0 null,
                    // while an omitted one gives 0 and null.
                    local0 = composite.decodeNullableSerializableElement(
                        desc,
                        0,
                        RootRoute.WalletCheck.`$childSerializers`[0].value as KSerializer<RootRoute>,
                        local0 as RootRoute?
                    )
                    index = index or (1 shl 0)
                }
                else -> throw UnknownFieldException(i)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: RootRoute.WalletCheck) {
        val composite = encoder.beginStructure(descriptor)
        RootRoute.WalletCheck.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
