/*
 * Reads and writes a ContactRequest as a two-element structure: contact_phone at index 0 and
 * id_number at index 1. Decoding collects each element into a local variable, sets a bit for it,
 * and builds the model from the mask and values. Encoding hands the opened structure to the
 * model's write function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.ContactRequest

/**
 * Serializer for [ContactRequest]. `contact_phone` is required; `id_number` is
 * optional and nullable.
 */
object ContactRequestSerializer : GeneratedSerializer<ContactRequest> {
    /**
     * contact_phone is flagged required and id_number optional. Their indices follow this call
     * order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ContactRequest", this, 2).apply {
            addElement("contact_phone", false)
            addElement("id_number", true)
        }

    /**
     * Index 0 uses the plain string serializer and index 1 the nullable one, matching the decode
     * calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ContactRequest {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var contactPhone: String? = null
        var idNumber: String? = null
        var requesting = true
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                // contact_phone is read as a plain string with no null path, while id_number goes
                // through the nullable call with its current value passed as the previous value.
                0 -> { contactPhone = dec.decodeStringElement(descriptor, 0); bitMask = bitMask or 0x01 }
                1 -> { idNumber = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, idNumber); bitMask = bitMask or 0x02 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // With only contact_phone present the mask is 0x01, and with both elements it is 0x03. If
        // index 0 never arrived, contactPhone is still null and bit 0x01 is clear.
        return ContactRequest(bitMask, contactPhone, idNumber, null)
    }

    override fun serialize(encoder: Encoder, value: ContactRequest) {
        val output = encoder.beginStructure(descriptor)
        // Writing is delegated to the model's write function, which runs between beginStructure
        // and endStructure.
        ContactRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
