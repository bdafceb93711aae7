/*
 * Converts MailQuestionnaireItem to and from a structure of is_done, a plain string, and link, a
 * string that may be null. Decoding loops over the indices the decoder returns and sets bit 1 or 2
 * of seenMask for each element it reads. It then builds the item from the mask and both values.
 * Encoding brackets the model's write$Self with beginStructure and endStructure, using the same
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.MailQuestionnaireItem

@OptIn(InternalSerializationApi::class)
public object MailQuestionnaireItemSerializer : GeneratedSerializer<MailQuestionnaireItem> {
    /**
     * link is nullable, so its entry is wrapped with nullable; is_done stays a plain string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): MailQuestionnaireItem {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var isDone: String? = null
        var link: String? = null
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    isDone = inputComposite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // An explicit null for link still sets bit 2, so the mask tells a null link
                    // apart from a missing one: both leave link null, but only the first gives 3
                    // when is_done is present.
                    link = inputComposite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, link)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        return MailQuestionnaireItem(seenMask, isDone, link, null)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.MailQuestionnaireItem", this, 2).apply {
            addElement("is_done", isOptional = false)
            // The element is nullable but is not marked optional.
            addElement("link", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: MailQuestionnaireItem) {
        val outputComposite = encoder.beginStructure(descriptor)
        MailQuestionnaireItem.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        // endStructure must come after write$Self so the encoder closes the structure only once
        // every element is written.
        outputComposite.endStructure(descriptor)
    }
}
