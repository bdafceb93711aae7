/*
 * Converts RootRoute.PointShopSearch to and from kotlinx.serialization formats as a required
 * string "keyword" and a required ProductSortType "sortType". The sort type's serializer is taken
 * from slot 1 of the route's shared child serializer table, both when listing children and when
 * decoding. Decoding loops over the elements the decoder yields, tracks them in a bit mask and
 * builds the route. Encoding delegates to the route's write function.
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
import tw.gov.dordador.imc.newtaipay.model.ProductSortType

public object PointShopSearchSerializer : GeneratedSerializer<RootRoute.PointShopSearch> {
  /**
   * Index 0 is keyword and index 1 is sortType.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "tw.gov.dordador.imc.newtaipay.ui.root.RootRoute.PointShopSearch", this, 2).apply {
        addElement("keyword", isOptional = false)
        addElement("sortType", isOptional = false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Slot 0 of this table is not read; keyword uses StringSerializer directly.
    val localChildSerializers = RootRoute.PointShopSearch.`$childSerializers`
    return arrayOf(
        StringSerializer,
        localChildSerializers[1].value as KSerializer<*>,
        )
  }

  public override fun deserialize(decoder: Decoder): RootRoute.PointShopSearch {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    val localChildSerializers = RootRoute.PointShopSearch.`$childSerializers`
    var bitMask0 = 0
    var keyword: String? = null
    var sortType: ProductSortType? = null
    var readAll = true
    while (readAll) {
      // -1 means no more elements; an index other than 0 or 1 throws UnknownFieldException.
      val idx = input.decodeElementIndex(descriptor)
      when (idx) {
        -1 -> {
          readAll = false
          continue
        }
        0 -> {
          // An empty keyword string still counts as a read element and sets bit 0.
          keyword = input.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          // The cast fixes the element type; the current sortType is passed in for a repeated
          // element.
          sortType = input.decodeSerializableElement(descriptor, 1, localChildSerializers[1].value as
              KSerializer<ProductSortType>, sortType)
          // keyword sets 1 and sortType sets 2; with only sortType present the mask is 2.
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Closes the structure once the loop has seen -1.
    input.endStructure(descriptor)
    return RootRoute.PointShopSearch(
        bitMask_0 = bitMask0,
        keyword = keyword,
        sortType = sortType,
        serializationConstructorMarker = null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RootRoute.PointShopSearch) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // Elements are written by the route class between the begin and end calls.
    RootRoute.PointShopSearch.`write$Self$composeApp_PRODRelease`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
