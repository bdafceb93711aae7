/*
 * Converts a BannerInfo to and from a four-element kotlinx.serialization structure holding id,
 * link, img and times. The descriptor fixes each element's index. childSerializers supplies one
 * serializer per index in the same order. deserialize reads the elements in whatever order the
 * decoder yields them, notes each one that arrives, and then builds the model. serialize opens the
 * structure and leaves the writing of the individual elements to the model's
 * `write$Self$composeApp_PRODRelease`.
 */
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
import tw.gov.dordador.imc.newtaipay.model.BannerInfo

/** Auto-generated kotlinx.serialization serializer for [BannerInfo]. */
@OptIn(InternalSerializationApi::class)
public object BannerInfoSerializer : GeneratedSerializer<BannerInfo> {
  /**
   * The order of the addElement calls sets the element indices 0 to 3. That order must match both
   * childSerializers and the when branches below. The false argument marks every element as not
   * optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "tw.gov.dordador.imc.newtaipay.model.BannerInfo", generatedSerializer = BannerInfoSerializer,
      elementsCount = 4).apply {
    addElement("id", false)
    addElement("link", false)
    addElement("img", false)
    addElement("times", false)
  }

  /**
   * These entries are matched to the descriptor by position: two Int and two String serializers
   * for id, link, img and times.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
    Int.serializer(),
    String.serializer(),
    String.serializer(),
    Int.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): BannerInfo {
    val input = decoder.beginStructure(descriptor)
    // bit n is set once element n has been read
    var seen = 0
    var f0 = 0
    var f1: String? = null
    var f2: String? = null
    var f3 = 0
    // decodeElementIndex returns the next element's index, or -1 once the structure has no more
    // elements. Any other value, including the unknown-name code, falls to else and throws. A
    // repeated key overwrites the earlier value and sets a bit that is already set.
    loop@ while (true) {
      when(val _i = input.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          f0 = input.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          f1 = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          f2 = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          f3 = input.decodeIntElement(descriptor, 3)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(_i)
      }
    }
    input.endStructure(descriptor)
    // If all four elements are read, seen is 1|2|4|8 = 15. If times never arrives, seen is 7 and
    // f3 is still its placeholder 0. The mask goes in as the first constructor argument, so the
    // constructor can tell which values were really present.
    return BannerInfo(seen, f0, f1, f2, f3, null)
  }

  override fun serialize(encoder: Encoder, `value`: BannerInfo) {
    val output = encoder.beginStructure(descriptor)
    // beginStructure and endStructure must bracket this call so the model's method writes its
    // elements inside one open structure.
    BannerInfo.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
