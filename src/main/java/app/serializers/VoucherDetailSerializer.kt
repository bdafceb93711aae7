/*
 * Reads and writes VoucherDetail as an eleven-element structure with camelCase keys. It holds name
 * first, then nullable img, startAt, usedAt and endAt strings, then nullable isUsed and isExpired
 * flags, and finally channel, address, spec and description as plain strings. The one descriptor
 * fixes each element's index, and childSerializers, the decode branches, the mask bits and the
 * constructor arguments all follow that order. Deserialize gathers the elements into locals and a
 * bit mask, then builds the voucher; serialize relies on VoucherDetail.writeSelf between opening
 * and closing the structure.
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
import tw.gov.dordador.imc.newtaipay.model.VoucherDetail

object VoucherDetailSerializer : GeneratedSerializer<VoucherDetail>
{
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.VoucherDetail",
      generatedSerializer = this,
      elementsCount = 11
    ).apply {
      addElement(name = "name", isOptional = false)
      addElement(name = "img", isOptional = false)
      addElement(name = "startAt", isOptional = false)
      addElement(name = "usedAt", isOptional = false)
      addElement(name = "endAt", isOptional = false)
      addElement(name = "isUsed", isOptional = false)
      addElement(name = "isExpired", isOptional = false)
      addElement(name = "channel", isOptional = false)
      addElement(name = "address", isOptional = false)
      addElement(name = "spec", isOptional = false)
      addElement(name = "description", isOptional = false)
    }

  override val descriptor: SerialDescriptor
    get() {
      return generatedDescriptor
    }

  /**
   * Entries 0 and 7 through 10 are plain String serializers and entries 1 through 6 are nullable,
   * matching the decode calls below.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer(),

                    String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,


                    String.serializer().nullable,
                    Boolean.serializer().nullable,

                    Boolean.serializer().nullable,
                  String.serializer(),
                String.serializer(),
              String.serializer(),
            String.serializer(),
    )
  }

  override fun deserialize(decoder: Decoder): VoucherDetail {
    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)
    // Eleven elements use bits 0 through 10, so a full voucher gives 0x7FF, and name plus
    // description alone gives 0x401.
    var bitMap = 0

    // Locals are numbered from 1, so localN holds element N minus 1; local1 is name at index 0.
    var local1 : String? = null
    var local2 : String? = null
    var local3 : String? = null
    var local4 : String? = null
    var local5 : String? = null
    var local6 : Boolean? = null
    var local7 : Boolean? = null
    var local8 : String? = null
    var local9 : String? = null
    var local10 : String? = null
    var local11 : String? = null
    var loop = true
    while (loop) {
      // The loop ends on -1, and any index above 10 throws UnknownFieldException.
      val position = input.decodeElementIndex(descriptor0)

      when (position) {
        -1 -> {
          loop = false
        }

        0 -> {
          local1= input.decodeStringElement(descriptor0, 0)
          bitMap = bitMap or 0x00000001
        }

        1 -> {
          // Elements 1 to 6 go through the nullable path with the current local as the previous
          // value, so they can carry null.
          local2= input.decodeNullableSerializableElement(descriptor0, 1, String.serializer(), local2)
          bitMap = bitMap or 0x00000002
        }

        2 -> {
          local3= input.decodeNullableSerializableElement(descriptor0, 2, String.serializer(), local3)
          bitMap = bitMap or 0x00000004
        }

        3 -> {
          local4= input.decodeNullableSerializableElement(descriptor0, 3, String.serializer(), local4)
          bitMap = bitMap or 0x00000008
        }
        4 -> {
          local5= input.decodeNullableSerializableElement(descriptor0, 4, String.serializer(), local5)
          bitMap = bitMap or 0x00000010
        }
        5 -> {
          local6= input.decodeNullableSerializableElement(descriptor0, 5, Boolean.serializer(), local6)
          bitMap = bitMap or 0x00000020
        }
        6 -> {
          local7= input.decodeNullableSerializableElement(descriptor0, 6, Boolean.serializer(), local7)
          bitMap = bitMap or 0x00000040
        }

        7 -> {
          // channel, address, spec and description switch back to direct string reads.
          local8= input.decodeStringElement(descriptor0, 7)
          bitMap = bitMap or 0x00000080
        }
        8 -> {
          local9= input.decodeStringElement(descriptor0, 8)
          bitMap = bitMap or 0x00000100
        }
        9 -> {
          local10= input.decodeStringElement(descriptor0, 9)
          bitMap = bitMap or 0x00000200
        }
        10 -> {
          local11= input.decodeStringElement(descriptor0, 10)
          bitMap = bitMap or 0x00000400
        }

        else -> throw UnknownFieldException(position)
      }
    }
    input.endStructure(descriptor0)

    // Arguments run in element order after the mask; nine of them are String?, so a swap would
    // still compile.
    return VoucherDetail(bitMap, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, null)

  }

  override fun serialize(encoder: Encoder, value: VoucherDetail) {

    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    // writeSelf must run between beginStructure and endStructure on the same output.
    VoucherDetail.writeSelf(value,  output,  descriptor0)
    output.endStructure(descriptor0)
  }

}
