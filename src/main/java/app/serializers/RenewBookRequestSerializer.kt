/*
 * Converts RenewBookRequest to and from a structure with one string element, item_number.
 * deserialize loops until the decoder reports -1, sets bit 1 of seenMask when item_number arrives,
 * and builds the request from the mask and the value. serialize delegates the field writing to the
 * model's write$Self between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.RenewBookRequest

@OptIn(InternalSerializationApi::class)
public object RenewBookRequestSerializer : GeneratedSerializer<RenewBookRequest> {
    /**
     * Entry 0 must match the descriptor's only element, item_number.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): RenewBookRequest {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var itemNumber: String? = null
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    // If item_number appears more than once, the last value wins.
                    itemNumber = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // Without item_number, itemNumber is null and seenMask is 0; the last argument is null.
        return RenewBookRequest(seenMask, itemNumber, null)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.RenewBookRequest", this, 1).apply {
            // The element is marked required in the descriptor.
            addElement("item_number", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: RenewBookRequest) {
        val outputComposite = encoder.beginStructure(descriptor)
        RenewBookRequest.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        // endStructure runs after write$Self so the structure is closed only once its element is
        // written.
        outputComposite.endStructure(descriptor)
    }
}
