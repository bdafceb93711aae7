/*
 * Converts UpdateProfileUUIDRequest for kotlinx.serialization using five elements: picture,
 * birthday, name, nickname and address. The first four are nullable strings, and address uses
 * UpdateAddressSerializer. The decode loop handles each index the decoder yields, saving the value
 * and setting that element's mask bit. It then builds the request from the mask and the five
 * locals. Encoding leaves field output to the model's own writer inside one structure.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.UpdateAddress
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileUUIDRequest

object UpdateProfileUUIDRequestSerializer : GeneratedSerializer<UpdateProfileUUIDRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.UpdateProfileUUIDRequest",
      UpdateProfileUUIDRequestSerializer, 5).apply {
    // Only picture is flagged optional. Birthday, name, nickname and address are added with the
    // optional flag false, even though the four strings accept null values.
    addElement("picture", true)
    addElement("birthday", false)
    addElement("name", false)
    addElement("nickname", false)
    addElement("address", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // One StringSerializer reference is wrapped as nullable for all four string elements, at
    // indices 0 to 3.
    val stringSerializer = StringSerializer
    return arrayOf(
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        UpdateAddressSerializer,
    )
  }

  override fun deserialize(decoder: Decoder): UpdateProfileUUIDRequest {
    val input = decoder.beginStructure(descriptor)
    // one bit per element read, in element order
    var seen = 0
    var picture: String? = null
    var birthday: String? = null
    var name: String? = null
    var nickname: String? = null
    var address: UpdateAddress? = null
    var done = false
    while (!done) {
      // -1 means the structure is finished. Indices beyond 4 throw UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when  (index) {
        -1 -> done = true
        0 -> {
          // Each string branch passes its current local as the previous value. A repeated key is
          // decoded again, and the returned value replaces the local.
          picture = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, picture)
          seen = seen or 0x1
        }
        1 -> {
          birthday = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, birthday)
          seen = seen or 0x2
        }
        2 -> {
          name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
          seen = seen or 0x4
        }
        3 -> {
          nickname = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, nickname)
          seen = seen or 0x8
        }
        4 -> {
          // The address value is cast to UpdateAddress before it is stored.
          address = input.decodeSerializableElement(descriptor, 4, UpdateAddressSerializer, address) as UpdateAddress
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: input with name and address only gives seen = 0x4 or 0x10 = 0x14 (20), with
    // picture, birthday and nickname null.
    return UpdateProfileUUIDRequest(seen, picture, birthday, name, nickname, address, null)
  }

  override fun serialize(encoder: Encoder, `value`: UpdateProfileUUIDRequest) {
    val output = encoder.beginStructure(descriptor)
    // The writer runs inside the structure opened above, and that structure is closed right after
    // it.
    UpdateProfileUUIDRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
