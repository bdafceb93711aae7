/*
 * Converts AdvanceStatusData to and from a structure with one required integer element, "status".
 * Encoding opens the structure, passes the value to the model's write method and closes it.
 * Decoding loops over element indices, records each element it sees in a bit mask, and gives the
 * mask and the value to the model's constructor. The file-level suppressions let the file refer to
 * declarations the compiler would otherwise report as invisible, and the opt-in covers the
 * internal serialization API it uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatusData

object AdvanceStatusDataSerializer : GeneratedSerializer<AdvanceStatusData> {
    /**
     * Element index 0 here must line up with IntSerializer at index 0 of childSerializers and with
     * the branch that reads index 0 below.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AdvanceStatusData", this, 1).apply {
                addElement("status", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntSerializer
    )

    override fun serialize(encoder: Encoder, value: AdvanceStatusData) {
        val output = encoder.beginStructure(descriptor)
        AdvanceStatusData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdvanceStatusData {
        // Bit 0 is set only when "status" is read. Input without it ends with mask 0 and the
        // placeholder 0; input with it ends with mask 1.
        var bitMask1 = 0
        var local0 = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeIntElement(descriptor, 0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AdvanceStatusData(bitMask1, local0, null)
    }
}
