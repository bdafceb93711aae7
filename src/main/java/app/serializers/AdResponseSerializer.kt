/*
 * Converts AdResponse to and from kotlinx.serialization formats using a five-element descriptor:
 * code, message, errors, meta and data. Decoding reads indices from the decoder until it reports
 * the end, keeps each value in a local and records a bit for it, then passes the mask and the
 * values to the AdResponse constructor. Encoding opens a structure and lets AdResponse write its
 * own fields.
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
import tw.gov.dordador.imc.newtaipay.model.AdResponse
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object AdResponseSerializer : GeneratedSerializer<AdResponse> {
  /**
   * The order of addElement calls fixes the indices 0 to 4 that childSerializers and deserialize
   * rely on. Data is the only element whose optional flag is false.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.AdResponse",
      AdResponseSerializer, 5).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("errors", true)
    addElement("meta", true)
    addElement("data", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Entry 4 of this shared array, read through .value, serves the data element. The first four
    // entries are built here as nullable serializers, matching the nullable decode calls below.
    val serializers = AdResponse.`$childSerializers`
    return arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        JsonObjectSerializer.nullable,
        PageInfoSerializer.nullable,
        serializers[4].value,
    )
  }

  override fun deserialize(decoder: Decoder): AdResponse {
    val input = decoder.beginStructure(descriptor)
    val serializers = AdResponse.`$childSerializers`
    // one bit per element read, in element order
    var seen = 0
    var code: Int? = null
    var message: String? = null
    var errors: JsonObject? = null
    var meta: PageInfo? = null
    var record: BaseRecord? = null
    var done = false
    while (!done) {
      // The decoder returns -1 once no elements remain. Any index above 4 falls to the else branch
      // and throws.
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // If the same index arrives twice, the later result replaces the local and the bit is
          // simply set again.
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
          // The array entry is not typed to BaseRecord, so the decoded value is cast.
          record = input.decodeSerializableElement(descriptor, 4, serializers[4].value, record) as BaseRecord
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: input holding only code and data gives seen = 0x1 or 0x10 = 0x11 (17), and message,
    // errors and meta stay null.
    return AdResponse(seen, code, message, errors, meta, record, null)
  }

  override fun serialize(encoder: Encoder, `value`: AdResponse) {
    val output = encoder.beginStructure(descriptor)
    // This must run between beginStructure and endStructure on the same descriptor, because those
    // two calls open and close the encoder it writes into.
    AdResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
