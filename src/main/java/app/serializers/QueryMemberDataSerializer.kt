/*
 * Serializes QueryMemberData as a structure of three string elements, picture, nickname and
 * mobile, each of which may hold null. The descriptor built at first use is the single source of
 * element names and indices for childSerializers, deserialize and serialize. Deserialize collects
 * each element it meets into a local and a bit mask, then constructs QueryMemberData from them.
 * Serialize surrounds QueryMemberData.writeSelf with the structure calls.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.QueryMemberData

object QueryMemberDataSerializer : GeneratedSerializer<QueryMemberData>
{
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.QueryMemberData",
      generatedSerializer = this,
      elementsCount = 3
    ).apply {
      // No element is marked optional, yet all three child serializers are nullable, so an element
      // can be present with a null value.
      addElement(name = "picture", isOptional = false)
      addElement(name = "nickname", isOptional = false)
      addElement(name = "mobile", isOptional = false)
    }

  override val descriptor: SerialDescriptor
    get() {
      return generatedDescriptor
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(

                  String.serializer().nullable,
                  String.serializer().nullable,
                  String.serializer().nullable
                )
  }

  override fun deserialize(decoder: Decoder): QueryMemberData {

    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)

    // Reading picture and mobile but not nickname leaves the mask at 0x1 or 0x4 = 0x5.
    var bitMap = 0
    var field1 : String? = null
    var field2 : String? = null
    var field3 : String? = null

    var shouldBeDecoding = true
    while (shouldBeDecoding) {
      val position = input.decodeElementIndex(descriptor0)
      when (position) {
        -1 -> {
          shouldBeDecoding = false
        }
        0 -> {
          // The local's current value goes in as the previous value for this element.
          field1= input.decodeNullableSerializableElement(descriptor0, 0, String.serializer(), field1)
          bitMap = bitMap or 0x00000001
        }
        1 -> {
          field2= input.decodeNullableSerializableElement(descriptor0, 1, String.serializer(), field2)
          bitMap = bitMap or 0x00000002
        }
        2 -> {
          field3 = input.decodeNullableSerializableElement(descriptor0, 2, String.serializer(), field3 )
          bitMap = bitMap or 0x00000004
        }

        else -> throw UnknownFieldException(position)
      }
    }
    // The structure is closed only after the loop has consumed every element.
    input.endStructure(descriptor0)

    return QueryMemberData(bitMap, field1 , field2 , field3, null)
  }

  override fun serialize(encoder: Encoder, value: QueryMemberData) {
    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    QueryMemberData.writeSelf(value, output, descriptor0)
    output.endStructure(descriptor0)
  }

}
