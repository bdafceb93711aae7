/*
 * Serializes and deserializes StoreDetailResponse for kotlinx.serialization through the elements
 * code, message, errors, meta and data. In deserialize, each index from the decoder selects one
 * branch that decodes into a local and ORs in that element's bit. The loop stops when the decoder
 * signals the end, and the constructor then receives the mask and all five values. In serialize,
 * the model's own writer emits the fields between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.StoreData
import tw.gov.dordador.imc.newtaipay.model.StoreDetailResponse

object StoreDetailResponseSerializer : GeneratedSerializer<StoreDetailResponse> {
  /**
   * The five addElement calls assign indices 0 to 4 in this order. Data alone is flagged not
   * optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.StoreDetailResponse",
      StoreDetailResponseSerializer, 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  /**
   * The array is ordered by element index. The nullable wrappers pair with
   * decodeNullableSerializableElement, and StoreDataSerializer pairs with the non-null decode for
   * data.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      JsonObjectSerializer.nullable,
      PageInfoSerializer.nullable,
      StoreDataSerializer,
  )

  override fun deserialize(decoder: Decoder): StoreDetailResponse {
    val input = decoder.beginStructure(descriptor)
    // one bit per element read, in element order
    var seen = 0
    var code: Int? = null
    var message: String? = null
    var errors: JsonObject? = null
    var meta: PageInfo? = null
    var data: StoreData? = null
    var done = false
    while (!done) {
      // A return of -1 ends decoding. Any other index outside 0..4 throws UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // The earlier value goes in as the previous value. A duplicate key decodes once more,
          // and the result replaces the local.
          code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
          seen = seen or 0x1
        }
        1 -> {
          message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
          seen = seen or 0x2
        }
        2 -> {
          errors = input.decodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer, errors)
          seen = seen or 0x4
        }
        3 -> {
          meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
          seen = seen or 0x8
        }
        4 -> {
          // The decoded value is cast to StoreData.
          data = input.decodeSerializableElement(descriptor, 4, StoreDataSerializer, data) as StoreData
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: code, message and data present gives seen = 0x1 or 0x2 or 0x10 = 0x13 (19).
    return StoreDetailResponse(seen, code, message, errors, meta, data, null)
  }

  override fun serialize(encoder: Encoder, `value`: StoreDetailResponse) {
    val output = encoder.beginStructure(descriptor)
    // The model writes its fields into the composite encoder opened above. endStructure must
    // follow to close it.
    StoreDetailResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
