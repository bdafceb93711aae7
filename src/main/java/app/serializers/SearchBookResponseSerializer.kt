/*
 * Encodes and decodes SearchBookResponse as a five-element record in which code, message, errors
 * and meta are optional and data is required. Decoding walks the indices the decoder reports. The
 * first four elements are read as nullable values through fixed serializers, and data goes through
 * the model's lazy serializer at index 4. Each arrival is recorded as a bit, and the model is
 * built from the values and the mask. Encoding opens a structure, lets the model's
 * write$Self$composeApp_PRODRelease write the fields and closes it.
 */
package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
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
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.SearchBookResponse

object SearchBookResponseSerializer : GeneratedSerializer<SearchBookResponse> {

    /**
     * Indices follow addElement order, from code at 0 through data at 4, and must agree with the
     * when branches and the childSerializers array. elementsCount 5 must equal the number of added
     * elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tw.gov.dordador.imc.newtaipay.model.SearchBookResponse",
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
     * Index 2 uses c0_2.a and index 3 uses PageInfoSerializer, both wrapped with gd_2.b. These are
     * the same serializers deserialize passes for those elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = SearchBookResponse.`$childSerializers`
        return arrayOf(
            gd_2.b(IntSerializer),
            gd_2.b(StringSerializer),
            gd_2.b(c0_2.a),
            gd_2.b(PageInfoSerializer),
            lazyChildSerializers[4].value,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchBookResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)

        SearchBookResponse.`write$Self$composeApp_PRODRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchBookResponse {
        // There is one bit per element in index order. A body with only meta and data gives
        // 0b11000, i.e. 8 + 16 = 24.
        var bitMask = 0
        var localCode: Int? = null
        var localMessage: String? = null
        var localErrors: a0_2? = null
        var localMeta: PageInfo? = null
        var localData: BaseRecord? = null
        decoder.beginStructure(descriptor).run {
            // Read once before the loop, so entry 4 supplies the data deserializer on every pass.
            val lazyChildSerializers = SearchBookResponse.`$childSerializers`

            var readAll = true
            localLoop@ while (readAll) {
                // The loop stops at -1. An index outside 0 to 4 raises UnknownFieldException and
                // exits before endStructure.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        // code lands in an Int? local, so a null code and a missing code both stay
                        // null. Only bit 0 tells them apart.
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
                        // previousValue passes any data already decoded for this key to the
                        // deserializer, and the cast narrows the untyped result to BaseRecord?.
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
        // A missing data key reaches the constructor as null with bit 4 clear in seen1. The last
        // argument is null.
        return SearchBookResponse(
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
