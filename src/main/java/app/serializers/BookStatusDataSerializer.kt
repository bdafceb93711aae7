/*
 * Reads and writes BookStatusData as a six-element structure: a required string id, two nested
 * objects read by BorrowInfoSerializer and ReservationInfoSerializer, a nullable bookmark id, an
 * int count and a boolean flag. deserialize loops over element indices until DECODE_DONE, stores
 * each value in a local and sets one mask bit per element, then builds the model from the mask and
 * the locals. The order in the descriptor, in childSerializers and in the when branches must stay
 * the same, because indices 0 to 5 tie them together. serialize delegates element writing to the
 * model's write$Self$composeApp_PRODRelease.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BookStatusData
import tw.gov.dordador.imc.newtaipay.model.BorrowInfo
import tw.gov.dordador.imc.newtaipay.model.ReservationInfo

object BookStatusDataSerializer : GeneratedSerializer<BookStatusData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BookStatusData", this,
          6).apply {
            addElement("bib_id", false)
            addElement("borrow_info", false)
            addElement("reservation_info", false)
            addElement("bookmark_id", false)
            addElement("available_count", false)
            addElement("can_reserve", false)
          }

  /**
   * Listed in element order; the three .nullable entries allow an explicit null for borrow_info,
   * reservation_info and bookmark_id.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(StringSerializer, BorrowInfoSerializer.nullable, ReservationInfoSerializer.nullable,
          StringSerializer.nullable, IntSerializer, BooleanSerializer)

  override fun deserialize(decoder: Decoder): BookStatusData {
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)
    var bibId: String? = null
    var borrowInfo: BorrowInfo? = null
    var reservationInfo: ReservationInfo? = null
    var bookmarkId: String? = null
    // 0 and false are only placeholders; bits 16 and 32 of the mask tell whether these two were
    // actually read.
    var availableCount = 0
    var canReserve = false
    run loop@{
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> return@loop
          0 -> {
            bibId = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }

          1 -> {
            // The current borrowInfo goes in as the previous value, which is null unless the key
            // already appeared.
            borrowInfo = input.decodeNullableSerializableElement(descriptor, 1, BorrowInfoSerializer, borrowInfo)
            bitMask0 = bitMask0 or 2
          }

          2 -> {
            reservationInfo = input.decodeNullableSerializableElement(descriptor, 2, ReservationInfoSerializer, reservationInfo)
            bitMask0 = bitMask0 or 4
          }

          3 -> {
            // An explicit null still sets bit 8, so the bit means the key was present, not that
            // bookmarkId is non-null.
            bookmarkId = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, bookmarkId)
            bitMask0 = bitMask0 or 8
          }

          4 -> {
            availableCount = input.decodeIntElement(descriptor, 4)
            bitMask0 = bitMask0 or 16
          }

          5 -> {
            canReserve = input.decodeBooleanElement(descriptor, 5)
            bitMask0 = bitMask0 or 32
          }

          else -> {
            throw UnknownFieldException(index)
          }
        }
      }
    }
    input.endStructure(descriptor)
    // Example: input holding only bib_id, available_count and can_reserve gives mask 1 + 16 + 32 =
    // 49.
    return BookStatusData(bitMask0, bibId, borrowInfo, reservationInfo, bookmarkId, availableCount, canReserve, null)
  }

  override fun serialize(encoder: Encoder, `value`: BookStatusData): Unit {
    val output = encoder.beginStructure(descriptor)
    BookStatusData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
