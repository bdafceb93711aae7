/*
 * Reads and writes TransactionChannel as two elements, app_name and img. Both are declared
 * non-optional, yet they are decoded with nullable string serializers, so a key that is present
 * may carry null. A bitmask records which keys were read before the constructor call, and
 * serialization delegates to write$Self.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import tw.gov.dordador.imc.newtaipay.model.TransactionChannel

object TransactionChannelSerializer : GeneratedSerializer<TransactionChannel> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.TransactionChannel", this, 2).apply {
    addElement("app_name", false)
    addElement("img", false)
  }

  /**
   * Both entries wrap String.serializer() in nullable, matching the
   * decodeNullableSerializableElement calls in deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val s0 = String.serializer()
    val s1 = String.serializer()
    return arrayOf(s0.nullable, s1.nullable)
  }

  override fun deserialize(decoder: Decoder): TransactionChannel {
    val input = decoder.beginStructure(descriptor)
    var appName: String? = null
    var img: String? = null
    var seen = 0
    var keepGoing = true
    while (keepGoing) {
      when (val idx = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        // A key given as null still sets its bit, so seen can be 3 while both appName and img are
        // null.
        0 -> { appName = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), appName); seen = seen or 1 }
        1 -> { img = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), img); seen = seen or 2 }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(descriptor)
    // seen is 1 when only app_name was read, 2 when only img was read and 3 when both were.
    return TransactionChannel(seen, appName = appName, img = img, null)
  }

  override fun serialize(encoder: Encoder, value: TransactionChannel) {
    val output = encoder.beginStructure(descriptor)
    TransactionChannel.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
