/*
 * Converts ShopOrderResponse to and from a structure of five elements: code, message, errors, meta
 * and data, each of which may be null. deserialize reads every element through
 * decodeNullableSerializableElement with the matching child serializer: IntSerializer,
 * StringSerializer, c0_2.a, PageInfoSerializer or ShopOrderDataSerializer. It sets one bit per
 * element in seenMask and then builds the response. serialize delegates to the model's write$Self
 * inside the structure. The index order of childSerializers(), the branches and the descriptor
 * must stay the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.callback.model.a0_2
import app.callback.model.c0_2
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
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.ShopOrderData
import tw.gov.dordador.imc.newtaipay.model.ShopOrderResponse

@OptIn(InternalSerializationApi::class)
public object ShopOrderResponseSerializer : GeneratedSerializer<ShopOrderResponse> {
    /**
     * Every entry is wrapped with nullable, since each element accepts an explicit null. The order
     * is code, message, errors, meta, data.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable, StringSerializer.nullable,
            c0_2.a.nullable, PageInfoSerializer.nullable, ShopOrderDataSerializer.nullable)

    override fun deserialize(decoder: Decoder): ShopOrderResponse {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        // All five locals start as null, so a missing key and an explicit null yield the same
        // value; only seenMask tells them apart.
        var code: Int? = null
        var message: String? = null
        var errors: a0_2? = null
        var meta: PageInfo? = null
        var `data`: ShopOrderData? = null
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    // The current value is passed as the previous value; a second code key
                    // replaces the first.
                    code = inputComposite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code)
                    seenMask = seenMask or 1
                }
                1 -> {
                    message = inputComposite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // errors is decoded with c0_2.a, the same serializer listed at position 2 of
                    // childSerializers().
                    errors = inputComposite.decodeNullableSerializableElement(descriptor, 2, c0_2.a, errors)
                    seenMask = seenMask or 4
                }
                3 -> {
                    meta = inputComposite.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // data uses ShopOrderDataSerializer, and meta (element 3) uses
                    // PageInfoSerializer.
                    `data` = inputComposite.decodeNullableSerializableElement(descriptor, 4, ShopOrderDataSerializer, `data`)
                    seenMask = seenMask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // Worked example: a body with only code and data gives seenMask 1|0x10 = 17, with message,
        // errors and meta left null. All five keys give 0x1F = 31.
        return ShopOrderResponse(
            seenMask,
            code,
            message,
            errors,
            meta,
            `data`,
            null,
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ShopOrderResponse", this, 5).apply {
            addElement("code", isOptional = true)
            addElement("message", isOptional = true)
            addElement("errors", isOptional = true)
            addElement("meta", isOptional = true)
            // data is the only element not marked optional.
            addElement("data", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: ShopOrderResponse) {
        val outputComposite = encoder.beginStructure(descriptor)
        ShopOrderResponse.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        outputComposite.endStructure(descriptor)
    }
}
