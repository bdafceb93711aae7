/*
 * Maps HospitalListResponse to and from a five-element structure: optional code, message, errors
 * and meta, and a required data element. Decoding fills nullable locals in whatever order the
 * decoder yields indices, ORs one bit per element into bitMask0, closes the structure and calls
 * the model constructor with the mask. The serializer for data comes from the model's
 * `$childSerializers` array, so changing that array changes how data is read here. Writing goes
 * through the model's write$Self$composeApp_PRODRelease.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object HospitalListResponseSerializer : GeneratedSerializer<HospitalListResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.HospitalListResponse", this,
          5).apply {
            // true marks the first four elements optional; only "data" at index 4 is flagged
            // false.
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
          }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Only index 4 of this array is used; the other four serializers are named directly.
    val childs = HospitalListResponse.`$childSerializers`
    return arrayOf(IntSerializer.nullable, StringSerializer.nullable, c0_2.nullable,
        PageInfoSerializer.nullable, childs[4].value)
  }

  override fun deserialize(decoder: Decoder): HospitalListResponse {
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
    var data: BaseRecord? = null
    run loop@{
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> return@loop
          0 -> {
            code = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
            bitMask0 = bitMask0 or 1
          }

          1 -> {
            message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
            bitMask0 = bitMask0 or 2
          }

          2 -> {
            errors = input.decodeNullableSerializableElement(descriptor, 2, c0_2, errors)
            bitMask0 = bitMask0 or 4
          }

          3 -> {
            meta = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
            bitMask0 = bitMask0 or 8
          }

          4 -> {
            // Read with the non-nullable call, unlike the four elements before it, and cast to
            // BaseRecord? to fit the local.
            data = input.decodeSerializableElement(descriptor, 4, HospitalListResponse.`$childSerializers`[4].value,
                data) as BaseRecord?
            bitMask0 = bitMask0 or 16
          }

          else -> {
            throw UnknownFieldException(index)
          }
        }
      }
    }
    input.endStructure(descriptor)
    // Example: a body holding only message and data yields mask 2 + 16 = 18, and code, errors and
    // meta stay null.
    return HospitalListResponse(bitMask0, code, message, errors, meta, data, null)
  }

  override fun serialize(encoder: Encoder, `value`: HospitalListResponse): Unit {
    val output = encoder.beginStructure(descriptor)
    HospitalListResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
