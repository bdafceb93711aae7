/*
 * Serializes RegisterStatusResponse through a five-element descriptor: nullable code, message,
 * errors and meta, all marked optional, and a required data element handled by
 * RegisterStatusDataSerializer. deserialize loops on decodeElementIndex, storing each element and
 * OR-ing its bit into bitMask0, so the order in which keys arrive does not matter. The constructor
 * receives the mask first, then the five values, then null. serialize writes through the model's
 * write$Self$composeApp_PRODRelease.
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.RegisterStatusData
import tw.gov.dordador.imc.newtaipay.model.RegisterStatusResponse

object RegisterStatusResponseSerializer : GeneratedSerializer<RegisterStatusResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.RegisterStatusResponse", this,
          5).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            // Indices follow declaration order, so data is index 4 and bit 16 in every branch
            // below.
            addElement("data", false)
          }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable,
      StringSerializer.nullable, c0_2.nullable, PageInfoSerializer.nullable,
      RegisterStatusDataSerializer)

  override fun deserialize(decoder: Decoder): RegisterStatusResponse {
    var bitMask0 = 0
    // beginStructure must come before any element read; the same descriptor is passed to every
    // call on input.
    val input = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
    var data: RegisterStatusData? = null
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
            // Example: keys arriving as data then code set bits 16 then 1, ending at 17, the same
            // as the reverse order.
            data = input.decodeSerializableElement(descriptor, 4, RegisterStatusDataSerializer, data)
            bitMask0 = bitMask0 or 16
          }

          else -> {
            throw UnknownFieldException(index)
          }
        }
      }
    }
    input.endStructure(descriptor)
    // If the loop ends with mask 15, data is still null when it is passed here.
    return RegisterStatusResponse(bitMask0, code, message, errors, meta, data, null)
  }

  override fun serialize(encoder: Encoder, `value`: RegisterStatusResponse): Unit {
    val output = encoder.beginStructure(descriptor)
    RegisterStatusResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
