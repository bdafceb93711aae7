/*
 * Reads and writes CouponStore as a two-element structure whose name and address may each be null.
 * Decoding collects whichever of the two elements appear, marks them in a bit mask, and hands the
 * mask and values to the model's constructor. Encoding wraps the model's write$Self in
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.CouponStore

object CouponStoreSerializer : GeneratedSerializer<CouponStore> {
    /**
     * Both elements are flagged as not optional even though their serializers accept null, so a
     * null value and an absent element remain separate cases.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.CouponStore", this, 2).apply {
        addElement("name", isOptional = false)
        addElement("address", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // The same nullable String serializer serves both positions, matching the
        // decodeNullableSerializableElement calls below.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(input: Decoder): CouponStore {
        val composite = input.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        var name: String? = null
        var address: String? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // An explicit null decodes to null yet still sets bit 1, so seen shows the
                    // element was present.
                    name = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
                    seen = seen or 1
                }
                1 -> {
                    address = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, address)
                    seen = seen or 2
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // With only address read, seen is 2 and name remains null; with both read, it is 3.
        return CouponStore(seen, name, address, null)
    }

    override fun serialize(output: Encoder, value: CouponStore) {
        val composite = output.beginStructure(descriptor)
        CouponStore.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
