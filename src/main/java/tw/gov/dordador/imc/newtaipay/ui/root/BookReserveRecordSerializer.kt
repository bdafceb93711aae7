/*
 * Converts RootRoute.BookReserveRecord to and from any kotlinx.serialization format as a structure
 * with one required element, "type", of BookReserveRecordType. The descriptor fixes the serial
 * name and gives "type" index 0. childSerializers, deserialize and the route's own writer must all
 * use that same index. Decoding loops over element indices until the decoder reports the end,
 * records in a flag whether "type" arrived, then builds the route through its flag-taking
 * constructor. Encoding opens a structure, lets the route write its field, and closes it.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType

object BookReserveRecordSerializer :
    GeneratedSerializer<RootRoute.BookReserveRecord> {

    /**
     * The serial name and the element name are what encoded data is matched against, so renaming
     * either changes what this object can read back.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.BookReserveRecord",
            this,
            1
        ).apply { addElement("type", isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RootRoute.BookReserveRecord.`$childSerializers`[0].value
    )

    override fun deserialize(decoder: Decoder): RootRoute.BookReserveRecord = with(decoder) {
        val struct = beginStructure(descriptor)
        var index: Int
        var seen = 0
        var next: Any? = null

        while (true) {
            index = struct.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break
                0 -> {
                    // The value decoded so far is passed as the previous value, which is null the
                    // first time. The cast to KSerializer<BookReserveRecordType> is unchecked and
                    // relies on entry 0 of `$childSerializers` being that type's serializer.
                    next = struct.decodeSerializableElement(
                        descriptor,
                        0,
                        RootRoute.BookReserveRecord.`$childSerializers`[0].value as KSerializer<BookReserveRecordType>,
                        next as BookReserveRecordType?
                    )
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        struct.endStructure(descriptor)
        // seen is 1 only if "type" was read. If it is absent, seen = 0 and a null type reach the
        // constructor together.
        RootRoute.BookReserveRecord(
            seen,
            next as BookReserveRecordType?,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: RootRoute.BookReserveRecord): Unit =
        with(encoder) {
            val output = beginStructure(descriptor)
            RootRoute.BookReserveRecord.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
}
