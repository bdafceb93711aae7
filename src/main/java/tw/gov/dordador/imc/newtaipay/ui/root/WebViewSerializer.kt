/*
 * Converts RootRoute.WebView to and from kotlinx.serialization formats as two required strings,
 * "title" and "url". Decoding reads elements until the decoder signals none remain, records each
 * one in a bit mask and builds the route from the mask and the values. Encoding delegates element
 * writing to the route class between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object WebViewSerializer : GeneratedSerializer<RootRoute.WebView> {
  /**
   * Index 0 is title and index 1 is url, matching childSerializers and the decode branches.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.WebView", this, 2).apply {
        addElement("title", isOptional = false)
        addElement("url", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      )

  public override fun deserialize(decoder: Decoder): RootRoute.WebView {
    // Reads the descriptor property once into a local that every call below uses.
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var title: String? = null
    var url: String? = null
    var readAll = true
    while (readAll) {
      // -1 stops the loop; an index past 1 throws UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          title = input.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          url = input.decodeStringElement(descriptor, 1)
          // title sets 1 and url sets 2; reading both gives 3, and reading only url gives 2.
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Must follow the loop to close the structure begun above.
    input.endStructure(descriptor)
    // Either string may be null here if it was absent; the mask records which ones were read.
    return RootRoute.WebView(
        bitMask_0 = bitMask0,
        title = title,
        url = url,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.WebView) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // The route class writes title and url into the output.
    RootRoute.WebView.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
