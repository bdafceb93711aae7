/*
 * Converts TicketDetail to and from a fourteen-element structure: an Int id, a String name, and
 * twelve nullable elements that run from image, categories and timestamps through the used and
 * expired flags and redeem details to a nested TicketCode. Element index, descriptor name, child
 * serializer, decode branch and mask bit all follow one order, and that order also sets the
 * argument order of the TicketDetail constructor call. Decoding gathers each element the decoder
 * reports into its own local and records it in a bit mask before building the ticket. Encoding
 * runs TicketDetail.writeSelf between opening and closing the structure.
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
import tw.gov.dordador.imc.newtaipay.model.TicketCode
import tw.gov.dordador.imc.newtaipay.model.TicketDetail

object TicketDetailSerializer : GeneratedSerializer<TicketDetail>
{
  private val generatedDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "tw.gov.dordador.imc.newtaipay.model.TicketDetail",
      generatedSerializer = this,
      elementsCount = 14
    ).apply {
      // These names are the keys the format reads and writes, and their position sets each
      // element's index, so id is 0 and code is 13.
      addElement(name = "id", isOptional = false)
      addElement(name = "name", isOptional = false)
      addElement(name = "img", isOptional = false)
      addElement(name = "categories", isOptional = false)
      addElement(name = "used_at", isOptional = false)
      addElement(name = "start_at", isOptional = false)
      addElement(name = "end_at", isOptional = false)
      addElement(name = "is_used", isOptional = false)
      addElement(name = "is_expired", isOptional = false)
      addElement(name = "redeem_shop", isOptional = false)
      addElement(name = "redeem_address", isOptional = false)
      addElement(name = "specification", isOptional = false)
      addElement(name = "note", isOptional = false)
      addElement(name = "code", isOptional = false)
    }


  override val descriptor: SerialDescriptor
    get() {
      return generatedDescriptor
    }

  /**
   * The order mirrors the element indices: only id and name use non-nullable serializers, and code
   * relies on TicketCodeSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Int.serializer(),
      String.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      TicketCodeSerializer.nullable
    )

  }

  override fun deserialize(decoder: Decoder): TicketDetail {
    val descriptor0 = generatedDescriptor
    val input = decoder.beginStructure(descriptor0)

    // With fourteen elements the mask uses bits 0 through 13; all present gives 0x3FFF, and code
    // alone gives 0x2000.
    var bitMap = 0

    // id starts at 0 because it is a primitive Int; bit 0x1 in the mask records whether it was
    // actually read.
    var local0 = 0
    var local1 : String? = null
    var local2 : String? = null
    var local3 : String? = null
    var local4 : String? = null
    var local5 : String? = null
    var local6 : String? = null
    var local7 : Boolean? = null
    var local8 : Boolean? = null
    var local9 : String? = null
    var local10 : String? = null
    var local11 : String? = null
    var local12 : String? = null
    var local13 : TicketCode? = null

    var loop = true


    while (loop) {
      // A return of -1 ends the loop, and any index above 13 throws UnknownFieldException.
      val position = input.decodeElementIndex(descriptor0)

      when (position) {
        -1 -> {
          loop = false
        }

        0 -> {
          // id and name use the primitive element reads, which take no previous value.
          local0 = input.decodeIntElement(descriptor0, 0)
          bitMap = bitMap or 0x00000001
        }

        1 -> {
          local1= input.decodeStringElement(descriptor0, 1)
          bitMap = bitMap or 0x00000002
        }

        2 -> {
          // From here on, each element goes through decodeNullableSerializableElement with its
          // local as the previous value, so null input stays null.
          local2= input.decodeNullableSerializableElement(descriptor0, 2, String.serializer(), local2)
          bitMap = bitMap or 0x00000004
        }

        3 -> {
          local3= input.decodeNullableSerializableElement(descriptor0, 3, String.serializer(), local3)
          bitMap = bitMap or 0x00000008
        }

        4 -> {
          local4= input.decodeNullableSerializableElement(descriptor0, 4, String.serializer(), local4)
          bitMap = bitMap or 0x00000010
        }
        5 -> {
          local5= input.decodeNullableSerializableElement(descriptor0, 5, String.serializer(), local5)
          bitMap = bitMap or 0x00000020
        }
        6 -> {
          local6= input.decodeNullableSerializableElement(descriptor0, 6, String.serializer(), local6)
          bitMap = bitMap or 0x00000040
        }

        7 -> {
          local7= input.decodeNullableSerializableElement(descriptor0, 7, Boolean.serializer(), local7)
          bitMap = bitMap or 0x00000080
        }
        8 -> {
          local8= input.decodeNullableSerializableElement(descriptor0, 8, Boolean.serializer(), local8)
          bitMap = bitMap or 0x00000100
        }
        9 -> {
          local9= input.decodeNullableSerializableElement(descriptor0, 9, String.serializer(), local9)
          bitMap = bitMap or 0x00000200
        }
        10 -> {
          local10= input.decodeNullableSerializableElement(descriptor0, 10, String.serializer(), local10)
          bitMap = bitMap or 0x00000400
        }
        11 -> {
          local11= input.decodeNullableSerializableElement(descriptor0, 11, String.serializer(), local11)
          bitMap = bitMap or 0x00000800
        }

        12 -> {
          local12= input.decodeNullableSerializableElement(descriptor0, 12, String.serializer(), local12)
          bitMap = bitMap or 0x00001000
        }

        13 -> {
          // The nested TicketCode is decoded by TicketCodeSerializer as a whole sub-structure.
          local13 = input.decodeNullableSerializableElement(descriptor0, 13, TicketCodeSerializer, local13)
          bitMap = bitMap or 0x00002000
        }


        else -> throw UnknownFieldException(position)
      }
    }
    input.endStructure(descriptor0)

    // Arguments follow element order after the mask; ten of the slots are String?, so swapping two
    // would still compile and would silently mix fields.
    return TicketDetail(bitMap, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, null)

  }

  override fun serialize(encoder: Encoder, value: TicketDetail) {

    val descriptor0 = generatedDescriptor
    val output = encoder.beginStructure(descriptor0)
    // writeSelf emits the fields between beginStructure and endStructure, which must bracket it in
    // that order.
    TicketDetail.writeSelf(value, output, descriptor0)
    output.endStructure(descriptor0)

  }

}
