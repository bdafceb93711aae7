// The serializer follows the plugin-generated form, which uses the library's internal types.
@file:OptIn(InternalSerializationApi::class)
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
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest

/**
 * Converts a token-exchange request of five string fields to and from its encoded form; only code
 * is required and the other four are optional. Decoding collects the strings into locals and sets
 * one mask bit per element index. It then passes both to the model's constructor, so the
 * constructor can tell supplied fields from absent ones. Encoding runs the model's own write
 * routine between beginStructure and endStructure.
 */
object ExchangeTokenRequestSerializer : GeneratedSerializer<ExchangeTokenRequest> {
  /**
   * The element names are the keys used in the encoded form, underscores included, and are fixed
   * strings here. Only the first element is marked required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest", ExchangeTokenRequestSerializer, 5).apply {
    addElement("code", false)
    addElement("grant_type", true)
    addElement("client_id", true)
    addElement("client_secret", true)
    addElement("scope", true)
  }

  /**
   * No entry is wrapped as nullable, so every element is decoded through decodeStringElement
   * rather than a nullable element call.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer
  )

  override fun deserialize(decoder: Decoder): ExchangeTokenRequest {
    val decoder = decoder.beginStructure(ExchangeTokenRequestSerializer.descriptor)
    var seen0 : Int = 0
    // Each local stays null until its element is read. An absent optional field reaches the
    // constructor as null with its bit clear.
    var local0 : String? = null
    var local1 : String? = null
    var local2 : String? = null
    var local3 : String? = null
    var local4 : String? = null
    while (true) {
      val index = decoder.decodeElementIndex(ExchangeTokenRequestSerializer.descriptor)
      if (index == -1) break
      when (index) {
        0 -> {
          local0 = decoder.decodeStringElement(ExchangeTokenRequestSerializer.descriptor, 0)
          // For input with only code and scope, the mask ends as 1 or 16, which is 17.
          seen0 = seen0 or 1
        }
        1 -> {
          local1 = decoder.decodeStringElement(ExchangeTokenRequestSerializer.descriptor, 1)
          seen0 = seen0 or 2
        }
        2 -> {
          local2 = decoder.decodeStringElement(ExchangeTokenRequestSerializer.descriptor, 2)
          seen0 = seen0 or 4
        }
        3 -> {
          local3 = decoder.decodeStringElement(ExchangeTokenRequestSerializer.descriptor, 3)
          seen0 = seen0 or 8
        }
        4 -> {
          local4 = decoder.decodeStringElement(ExchangeTokenRequestSerializer.descriptor, 4)
          seen0 = seen0 or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(ExchangeTokenRequestSerializer.descriptor)
    return ExchangeTokenRequest(
      seen0,
      local0,
      local1,
      local2,
      local3,
      local4,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: ExchangeTokenRequest) {
    val encoder = encoder.beginStructure(ExchangeTokenRequestSerializer.descriptor)
    ExchangeTokenRequest.`write$Self$composeApp_PRODRelease`(value, encoder, ExchangeTokenRequestSerializer.descriptor)
    encoder.endStructure(ExchangeTokenRequestSerializer.descriptor)
  }
}
