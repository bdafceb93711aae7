/*
 * Handles VenueListRequest for kotlinx.serialization with seven elements: page, limit,
 * category_code, keyword, lng, lat and has_discount. Page and limit are primitive ints,
 * category_code is a VenueType whose serializer comes from VenueListRequest.`$childSerializers`,
 * and the other four are nullable. Decoding reads each element index the decoder reports into a
 * local and sets its bit in a mask. It then constructs the request from the mask and the values.
 * Encoding defers field output to the model's own writer.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VenueType

object VenueListRequestSerializer : GeneratedSerializer<VenueListRequest> {
  /**
   * Indices 0 to 6 follow this order. Category_code is the only element flagged not optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VenueListRequest",
      VenueListRequestSerializer, 7).apply {
    addElement("page", true)
    addElement("limit", true)
    addElement("category_code", false)
    addElement("keyword", true)
    addElement("lng", true)
    addElement("lat", true)
    addElement("has_discount", true)
  }

  /**
   * Array position matches element index. Page and limit use non-null IntSerializer to pair with
   * decodeIntElement, entry 2 of the shared array serves category_code, and the rest are nullable
   * wrappers.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = VenueListRequest.`$childSerializers`
    return arrayOf(
        IntSerializer,
        IntSerializer,
        serializers[2].value,
        StringSerializer.nullable,
        DoubleSerializer.nullable,
        DoubleSerializer.nullable,
        BooleanSerializer.nullable,
    )
  }

  override fun deserialize(decoder: Decoder): VenueListRequest {
    val serializers = VenueListRequest.`$childSerializers`
    val input = decoder.beginStructure(descriptor)
    // one bit per element read, in element order
    var seen = 0
    // Page and limit start at 0 and keep 0 when their keys are absent. Bits 0x1 and 0x2 then stay
    // clear.
    var page = 0
    var limit = 0
    var categoryCode: VenueType? = null
    var keyword: String? = null
    var lng: Double? = null
    var lat: Double? = null
    var hasDiscount: Boolean? = null
    var done = false
    while (!done) {
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // Page and limit are read as primitive ints, so neither can hold null.
          page = input.decodeIntElement(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          limit = input.decodeIntElement(descriptor, 1)
          seen = seen or 0x2
        }
        2 -> {
          // The shared array entry is untyped here, so the result is cast to VenueType.
          categoryCode = input.decodeSerializableElement(descriptor, 2, serializers[2].value, categoryCode) as VenueType
          seen = seen or 0x4
        }
        3 -> {
          keyword = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, keyword)
          seen = seen or 0x8
        }
        4 -> {
          // The lng and lat coordinates are decoded as nullable doubles. When one is missing it
          // stays null and its bit (0x10 or 0x20) is not set.
          lng = input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer, lng)
          seen = seen or 0x10
        }
        5 -> {
          lat = input.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer, lat)
          seen = seen or 0x20
        }
        6 -> {
          hasDiscount = input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, hasDiscount)
          seen = seen or 0x40
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: category_code, lng and lat present gives seen = 0x4 or 0x10 or 0x20 = 0x34 (52).
    // With all seven elements present, seen = 0x7F (127).
    return VenueListRequest(seen, page, limit, categoryCode, keyword, lng, lat, hasDiscount, null)
  }

  override fun serialize(encoder: Encoder, `value`: VenueListRequest) {
    val output = encoder.beginStructure(descriptor)
    VenueListRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
