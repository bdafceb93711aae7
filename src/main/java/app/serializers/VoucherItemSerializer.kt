// The plugin's descriptor class, the built-in serializers and UnknownFieldException are library-internal.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.VoucherItem
import tw.gov.dordador.imc.newtaipay.model.VoucherType

/**
 * Maps VoucherItem to and from ten elements: a required Int id, six nullable strings, two nullable
 * Booleans, and a type decoded with a serializer from the model's `$childSerializers` table. Every
 * element is declared non-optional, yet elements 1 to 8 may carry explicit null values. For that
 * reason, the nullable serializers in childSerializers and the nullable decode calls in
 * deserialize must stay paired index by index. deserialize records each element it reads in a
 * ten-bit mask before building the model, and serialize passes element output to write$Self.
 */
object VoucherItemSerializer : GeneratedSerializer<VoucherItem> {
    /**
     * Ten elements means bits 1 through 512 in bitMask0. This count, the addElement calls,
     * childSerializers and the when branches must all change together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VoucherItem", this, 10).also {
        it.addElement("id", false)
        it.addElement("name", false)
        it.addElement("category", false)
        it.addElement("img", false)
        it.addElement("startAt", false)
        it.addElement("endAt", false)
        it.addElement("usedAt", false)
        it.addElement("isUsed", false)
        it.addElement("isExpired", false)
        it.addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val rv = arrayOfNulls<KSerializer<*>>(10)

        rv[0] = IntSerializer
        rv[1] = StringSerializer.nullable
        rv[2] = StringSerializer.nullable
        rv[3] = StringSerializer.nullable
        rv[4] = StringSerializer.nullable
        rv[5] = StringSerializer.nullable
        rv[6] = StringSerializer.nullable
        // The Boolean elements are wrapped as nullable here, unlike the plain BooleanSerializer
        // used for a required non-null flag.
        rv[7] = BooleanSerializer.nullable
        rv[8] = BooleanSerializer.nullable
        // type's serializer is resolved through .value from the model's table, the same entry used
        // in deserialize.
        rv[9] = VoucherItem.`$childSerializers`[9].value
        return rv as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): VoucherItem {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        val children = VoucherItem.`$childSerializers`
        var readAll = true
        var bitMask0 = 0
        // id is the only primitive local. It stays 0 if no id element is read, and bit 1 is then
        // left clear.
        var id: Int = 0
        var name: String? = null
        var category: String? = null
        var img: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var usedAt: String? = null
        // These Boolean locals are nullable, so a decoded null and an unread element both end as
        // null. Bits 128 and 256 tell the two cases apart.
        var isUsed: Boolean? = null
        var isExpired: Boolean? = null
        var type: VoucherType? = null

        while (readAll) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    id = dec.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    name = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    category = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, category)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    img = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, img)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    startAt = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, startAt)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    endAt = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, endAt)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    usedAt = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, usedAt)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    // BooleanSerializer is passed without a wrapper; the nullable decode call
                    // itself accepts a null value.
                    isUsed = dec.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, isUsed)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    isExpired = dec.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, isExpired)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    // The earlier type value is passed as the previous value. The cast sets the
                    // table entry's unknown type to VoucherType.
                    type = dec.decodeSerializableElement(descriptor, 9, children[9].value as KSerializer<VoucherType>, type)
                    // Bit 512 is the highest. An item with every element present has mask 1023;
                    // one lacking only usedAt has 1023 - 64 = 959.
                    bitMask0 = bitMask0 or 512
                }
                -1 -> { //DECODE_DONE = -1
                    readAll = false
                }
                else -> {
                    // Any index above 9, or any negative index other than DECODE_DONE, ends
                    // decoding with this exception.
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // All ten values follow the mask in index order. The trailing null fills the constructor's
        // last parameter.
        return VoucherItem(bitMask0, id, name, category, img, startAt, endAt, usedAt, isUsed, isExpired, type, null)
    }

    override fun serialize(encoder: Encoder, value: VoucherItem) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        VoucherItem.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
