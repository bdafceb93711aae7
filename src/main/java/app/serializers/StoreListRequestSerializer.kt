/*
 * Converts StoreListRequest to and from a structure of twelve elements, all of them declared
 * optional. deserialize reads the elements in whatever order the decoder reports them, keeps each
 * in a local variable and sets bit i of a mask for element i. It then passes the twelve values and
 * the mask to the model constructor. The nullable elements go through nullable serializer reads,
 * while sort, page and limit use primitive int reads. serialize hands the element writes to
 * write$Self inside beginStructure and endStructure.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest

object StoreListRequestSerializer : GeneratedSerializer<StoreListRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.StoreListRequest", this, 12).apply {
        // The second addElement argument, true, marks each element optional, so its key may be
        // absent from the input.
        addElement("name", true)
        addElement("industry_id", true)
        addElement("longitude", true)
        addElement("latitude", true)
        addElement("camera_longitude", true)
        addElement("camera_latitude", true)
        addElement("distance", true)
        addElement("sort", true)
        addElement("page", true)
        addElement("limit", true)
        addElement("is_recommend", true)
        addElement("has_discount", true)
      }

  /**
   * Indices 7 to 9 use plain IntSerializer, matching the non-null decodeIntElement reads below.
   * All other entries are nullable wrappers in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable,
    IntSerializer.nullable,
    DoubleSerializer.nullable,
    DoubleSerializer.nullable,
    DoubleSerializer.nullable,
    DoubleSerializer.nullable,
    DoubleSerializer.nullable,
    IntSerializer,
    IntSerializer,
    IntSerializer,
    BooleanSerializer.nullable,
    BooleanSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): StoreListRequest {
    val input = decoder.beginStructure(descriptor)
    var name: String? = null
    var industryId: Int? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var cameraLongitude: Double? = null
    var cameraLatitude: Double? = null
    var distance: Double? = null
    // sort, page and limit start at 0 because they are non-null Ints. When their keys are absent,
    // that 0 is passed on with the matching bit clear.
    var sort: Int = 0
    var page: Int = 0
    var limit: Int = 0
    var isRecommend: Boolean? = null
    var hasDiscount: Boolean? = null

    var seen = 0
    var keepGoing = true

    // Each nullable branch passes the current value back as the previous value. A key seen twice
    // overwrites its variable and ORs in the same bit again.
    while (keepGoing) {
      when (val index = input.decodeElementIndex(descriptor)) {
        -1 -> keepGoing = false
        0 -> { name = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name); seen = seen or 1 } // seen1 bit 0
        1 -> { industryId = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, industryId); seen = seen or 2 } // bit 1
        2 -> { longitude = input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer, longitude); seen = seen or 4 } // bit 2
        3 -> { latitude = input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer, latitude); seen = seen or 8 } // bit 3
        4 -> { cameraLongitude = input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer, cameraLongitude); seen = seen or 16 } // bit 4
        5 -> { cameraLatitude = input.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer, cameraLatitude); seen = seen or 32 } // bit 5
        6 -> { distance = input.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer, distance); seen = seen or 64 } // bit 6
        // These three are primitive reads, so unlike the nullable reads around them they cannot
        // yield null.
        7 -> { sort = input.decodeIntElement(descriptor, 7); seen = seen or 128 } // bit 7
        8 -> { page = input.decodeIntElement(descriptor, 8); seen = seen or 256 } // bit 8
        9 -> { limit = input.decodeIntElement(descriptor, 9); seen = seen or 512 } // bit 9
        10 -> { isRecommend = input.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, isRecommend); seen = seen or 1024 } // bit 10
        11 -> { hasDiscount = input.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, hasDiscount); seen = seen or 2048 } // bit 11
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // For input that holds only page and limit, seen is 256 | 512 = 768. Every nullable argument
    // here is then null, and sort is still 0.
    return StoreListRequest(
      seen1 = seen,
      name = name,
      industryId = industryId,
      longitude = longitude,
      latitude = latitude,
      cameraLongitude = cameraLongitude,
      cameraLatitude = cameraLatitude,
      distance = distance,
      sort = sort,
      page = page,
      limit = limit,
      isRecommend = isRecommend,
      hasDiscount = hasDiscount,
      null
    )
  }

  override fun serialize(encoder: Encoder, value: StoreListRequest) {
    val output = encoder.beginStructure(descriptor)
    StoreListRequest.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }
}
