/*
 * Encodes and decodes OPDBookingListResponse as a five-element record: code, message, errors and
 * meta are optional, and data is required. The optional elements are decoded as nullable values
 * with fixed serializers. data uses the serializer at index 4 of the model's lazy
 * $childSerializers and is cast to BaseRecord. Each element read sets one bit in a mask, which
 * goes to the model's constructor together with the values. Writing is delegated to the model's
 * write$Self$composeApp_PRODRelease.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * The opt-in covers the internal-API library types this object uses, such as GeneratedSerializer
 * and PluginGeneratedSerialDescriptor.
 */
@OptIn(InternalSerializationApi::class)
object OPDBookingListResponseSerializer : GeneratedSerializer<OPDBookingListResponse> {

    /**
     * Only data has isOptional = false, so the descriptor reports code, message, errors and meta
     * as keys that may be missing. Their indices 0 to 3, and index 4 for data, must match the
     * branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tw.gov.dordador.imc.newtaipay.model.OPDBookingListResponse",
        generatedSerializer = this,
        elementsCount = 5
    ).also { descriptor ->
        descriptor.addElement(
            name = "code",
            isOptional = true
        )
        descriptor.addElement(
            name = "message",
            isOptional = true
        )
        descriptor.addElement(
            name = "errors",
            isOptional = true
        )
        descriptor.addElement(
            name = "meta",
            isOptional = true
        )
        descriptor.addElement(
            name = "data",
            isOptional = false
        )
    }

    /**
     * Entries 0 to 3 are wrapped with gd_2.b and entry 4 comes from the model's lazy array. Keep
     * this order in step with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = OPDBookingListResponse.`$childSerializers`
        return arrayOf(
            gd_2.b(IntSerializer),
            gd_2.b(StringSerializer),
            gd_2.b(c0_2.a),
            gd_2.b(PageInfoSerializer),
            lazyChildSerializers[4].value,
        )
    }

    override fun serialize(encoder: Encoder, value: OPDBookingListResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)

        OPDBookingListResponse.`write$Self$composeApp_PRODRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OPDBookingListResponse {
        // Bits 0 to 4 follow the element indices. A body with only code, message and data gives
        // 0b10011, i.e. 1 + 2 + 16 = 19.
        var bitMask = 0
        var localCode: Int? = null
        var localMessage: String? = null
        var localErrors: a0_2? = null
        var localMeta: PageInfo? = null
        var localData: BaseRecord? = null
        decoder.beginStructure(descriptor).run {
            // Fetched once so the data branch reads the same lazy serializer each time index 4
            // appears.
            val lazyChildSerializers = OPDBookingListResponse.`$childSerializers`

            var readAll = true
            localLoop@ while (readAll) {
                // -1 ends the loop. Any other index outside 0 to 4 throws UnknownFieldException,
                // and endStructure is then not reached.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        localCode = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = IntSerializer, // this: DeserializationStrategy<Int>
                            previousValue = localCode
                        )
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        localMessage = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = StringSerializer, // this: DeserializationStrategy<String>
                            previousValue = localMessage
                        )
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        // errors is decoded through c0_2.a into an a0_2? local. A null errors
                        // value stays null, while bit 2 still records that the key appeared.
                        localErrors = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = c0_2.a,
                            previousValue = localErrors
                        )
                        bitMask = bitMask or 0b100
                    }
                    3 -> {
                        localMeta = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = PageInfoSerializer, // this: DeserializationStrategy<PageInfo>
                            previousValue = localMeta
                        )
                        bitMask = bitMask or 0b1000
                    }
                    4 -> {
                        // data uses decodeSerializableElement, not the nullable variant, and the
                        // result is cast to BaseRecord?. If data never appears, the local stays
                        // null and bit 4 stays clear.
                        localData = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = lazyChildSerializers[4].value,
                            previousValue = localData
                        ) as BaseRecord?
                        bitMask = bitMask or 0b10000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // seen1 carries which of the five keys were read, and the final null fills the
        // constructor's last parameter.
        return OPDBookingListResponse(
            seen1 = bitMask,
            code = localCode,
            message = localMessage,
            errors = localErrors,
            meta = localMeta,
            data = localData,
            null
        )
    }
}
