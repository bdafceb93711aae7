// The serializer follows the plugin-generated form, which uses the library's internal types.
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Decodes and encodes a block of six optional, nullable integer fields. Decoding dispatches
 * directly on each index returned by the decoder, stores the value and sets the matching mask bit.
 * It then passes the six values and the mask to the model's constructor. Encoding lets the model
 * write itself between opening and closing the structure. The response serializers in this package
 * use it for their meta element.
 */
object PageInfoSerializer : GeneratedSerializer<PageInfo> {
  /**
   * All six elements are flagged optional, so this descriptor marks no key as required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PageInfo", PageInfoSerializer, 6).apply {
    addElement("current_page", true)
    addElement("last_page", true)
    addElement("per_page", true)
    addElement("from", true)
    addElement("to", true)
    addElement("total", true)
  }

  /**
   * The entries are nullable, so an explicit null is accepted as well as an absent key.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      IntSerializer.nullable,
      IntSerializer.nullable,
      IntSerializer.nullable,
      IntSerializer.nullable,
      IntSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): PageInfo {
    val decoder = decoder.beginStructure(PageInfoSerializer.descriptor)
    var seen0 : Int = 0
    var local0 : Int? = null
    var local1 : Int? = null
    var local2 : Int? = null
    var local3 : Int? = null
    var local4 : Int? = null
    var local5 : Int? = null
    while (true) {
      // Here the -1 end signal is matched as a when branch rather than checked separately; the
      // effect is the same, ending the loop.
      when (val index = decoder.decodeElementIndex(PageInfoSerializer.descriptor)) {
        -1 -> break
        0 -> {
          // An explicit null sets bit 1 just as a number does. Only an absent key leaves the bit
          // clear.
          local0 = decoder.decodeNullableSerializableElement(PageInfoSerializer.descriptor, 0, IntSerializer, local0) as Int?
          seen0 = seen0 or 1
        }
        1 -> {
          local1 = decoder.decodeNullableSerializableElement(PageInfoSerializer.descriptor, 1, IntSerializer, local1) as Int?
          seen0 = seen0 or 2
        }
        2 -> {
          local2 = decoder.decodeNullableSerializableElement(PageInfoSerializer.descriptor, 2, IntSerializer, local2) as Int?
          seen0 = seen0 or 4
        }
        3 -> {
          local3 = decoder.decodeNullableSerializableElement(PageInfoSerializer.descriptor, 3, IntSerializer, local3) as Int?
          seen0 = seen0 or 8
        }
        4 -> {
          local4 = decoder.decodeNullableSerializableElement(PageInfoSerializer.descriptor, 4, IntSerializer, local4) as Int?
          seen0 = seen0 or 16
        }
        5 -> {
          // The bits double with each index, up to 32 for total. For example,
          // {"current_page":2,"total":40} yields a mask of 1 or 32, which is 33.
          local5 = decoder.decodeNullableSerializableElement(PageInfoSerializer.descriptor, 5, IntSerializer, local5) as Int?
          seen0 = seen0 or 32
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(PageInfoSerializer.descriptor)
    return PageInfo(
      seen0,
      local0,
      local1,
      local2,
      local3,
      local4,
      local5,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: PageInfo) {
    val encoder = encoder.beginStructure(PageInfoSerializer.descriptor)
    PageInfo.`write$Self$composeApp_PRODRelease`(value, encoder, PageInfoSerializer.descriptor)
    encoder.endStructure(PageInfoSerializer.descriptor)
  }
}
