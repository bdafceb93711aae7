/*
 * Converts RootRoute.InvoiceDetail to and from kotlinx.serialization formats as a structure with
 * one required string, "invoiceNo". Decoding reads until the decoder reports no more elements and
 * uses a bit mask to note whether invoiceNo arrived. Encoding hands the value to the route's write
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object InvoiceDetailSerializer : GeneratedSerializer<RootRoute.InvoiceDetail> {
  /**
   * There is a single element, so the only valid index is 0.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.InvoiceDetail", this, 1).apply {
        addElement("invoiceNo", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      )

  public override fun deserialize(decoder: Decoder): RootRoute.InvoiceDetail {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var invoiceNo: String? = null
    var readAll = true
    while (readAll) {
      // -1 ends the loop; any other index except 0 throws UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          invoiceNo = input.decodeStringElement(descriptor, 0)
          // The mask is 1 when invoiceNo was read and 0 when it was not; a repeated element
          // overwrites the string and leaves the mask at 1.
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(descriptor)
    // invoiceNo may be null here; the mask of 0 or 1 tells the constructor whether it was present.
    return RootRoute.InvoiceDetail(
        bitMask_0 = bitMask0,
        invoiceNo = invoiceNo,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.InvoiceDetail) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // The route class writes the element between the begin and end calls around it.
    RootRoute.InvoiceDetail.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
