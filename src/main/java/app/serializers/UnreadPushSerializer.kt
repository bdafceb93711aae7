/*
 * Maps UnreadPush to and from a structure of two required Int elements: broadcast at index 0 and
 * user at index 1. Deserialize reads the elements in the order the decoder offers them, sets one
 * mask bit per element, and builds UnreadPush from the mask and both counts. Serialize hands the
 * field writing to UnreadPush.writeSelf inside the structure calls.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.UnreadPush

object UnreadPushSerializer: GeneratedSerializer<UnreadPush>
{
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.UnreadPush",
      generatedSerializer = this,
      elementsCount = 2
    ).apply {
      addElement(name = "broadcast", isOptional = false)
      addElement(name = "user", isOptional = false)
    }

  override val descriptor: SerialDescriptor
    get() {
      return generatedDescriptor
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Int.serializer(), Int.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): UnreadPush {

    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)
    var bitMap = 0

    var shouldBeDecoding = true

    // Both values default to 0, so a missing element still yields 0 here; only the mask shows it
    // was absent, for example 0x1 when user is missing.
    var fieldA = 0
    var fieldB = 0

    while (shouldBeDecoding) {
      // A return of -1 stops the loop; an index other than 0 or 1 throws UnknownFieldException.
      val position = input.decodeElementIndex(descriptor0)
      when (position) {
        -1 -> {
          shouldBeDecoding = false
        }

        0 -> {
          fieldA = input.decodeIntElement(descriptor0, 0)
          bitMap = bitMap or 0x00000001
        }

        1 -> {
          fieldB = input.decodeIntElement(descriptor0, 1)
          bitMap = bitMap or 0x00000002
        }

        else -> throw UnknownFieldException(position)
      }
    }
    input.endStructure(descriptor0)

    return UnreadPush(bitMap, fieldA, fieldB, null)

  }

  override fun serialize(encoder: Encoder, value: UnreadPush) {
    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    UnreadPush.writeSelf(value, output, descriptor0)
    output.endStructure(descriptor0)
  }
}
