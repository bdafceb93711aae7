/*
 * Converts an EventListItem to and from an encoded structure of fourteen named elements, from id
 * through is_received. Element indices fixed by the descriptor line up with the entries of
 * childSerializers and the branches of deserialize. Deserialize reads elements in any order, sets
 * one bit per element seen and passes that mask with all fourteen values to the constructor.
 * Serialize delegates to the model's write$Self method with the same descriptor.
 */
package app.serializers

import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.EventListItem
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType

object EventListItemSerializer : ij.d0_2<EventListItem> {
    override val descriptor: gj.g_2 =
        ij.d1_2("tw.gov.dordador.imc.newtaipay.model.EventListItem", this, 14).apply {
            j("id", false)
            j("type", false)
            j("name", false)
            j("img", true)
            j("text", true)
            j("agency_name", false)
            j("event_start", false)
            j("event_end", false)
            j("prize_type", false)
            j("points", true)
            j("coupon_num", true)
            j("prize_is_finished", false)
            j("is_done", false)
            j("is_received", false)
        }

    /**
     * Entry order must match descriptor indices; prize_type at index 8 comes from the model's
     * `$childSerializers` array rather than a fixed serializer.
     */
    override fun childSerializers(): Array<ej.a_2<*>> = arrayOf(
        ij.l0_2,
        ij.l0_2,
        ij.q1_2,
        gd_2.b(ij.q1_2),
        gd_2.b(ij.q1_2),
        ij.q1_2,
        ij.q1_2,
        ij.q1_2,
        EventListItem.`$childSerializers`[8].value,
        gd_2.b(ij.l0_2),
        gd_2.b(ij.l0_2),
        ij.g_2,
        ij.g_2,
        ij.g_2,
    )

    override fun deserialize(decoder: hj.c_2): EventListItem {
        val input = decoder.a(descriptor)
        // Bit n is set once element n has been read.
        val bits = IntArray(1)
        // Non-null Int and Boolean fields start at 0 and false, so an absent element reaches the
        // constructor with that value and its bit clear.
        var f0: Int = 0
        var f1: Int = 0
        var f2: String? = null
        var f3: String? = null
        var f4: String? = null
        var f5: String? = null
        var f6: String? = null
        var f7: String? = null
        var f8: EventPrizeType? = null
        var f9: Int? = null
        var f10: Int? = null
        var f11: Boolean = false
        var f12: Boolean = false
        var f13: Boolean = false
        run {
            while (true) {
                // g returns the next element index, or -1 when the structure ends.
                when (val idx = input.g(descriptor)) {
                    -1 -> return@run
                    // The reader call follows the field's declared type: o for the two Ints, m for
                    // non-null Strings, y for Booleans, s with a serializer for the nullable
                    // fields and t for prize_type.
                    0 -> { f0 = input.o(descriptor, 0); bits[0] = bits[0] or (1 shl 0) }
                    1 -> { f1 = input.o(descriptor, 1); bits[0] = bits[0] or (1 shl 1) }
                    2 -> { f2 = input.m(descriptor, 2); bits[0] = bits[0] or (1 shl 2) }
                    3 -> { f3 = input.s(descriptor, 3, ij.q1_2, f3); bits[0] = bits[0] or (1 shl 3) }
                    4 -> { f4 = input.s(descriptor, 4, ij.q1_2, f4); bits[0] = bits[0] or (1 shl 4) }
                    5 -> { f5 = input.m(descriptor, 5); bits[0] = bits[0] or (1 shl 5) }
                    6 -> { f6 = input.m(descriptor, 6); bits[0] = bits[0] or (1 shl 6) }
                    7 -> { f7 = input.m(descriptor, 7); bits[0] = bits[0] or (1 shl 7) }
                    8 -> { f8 = input.t(descriptor, 8, EventListItem.`$childSerializers`[8].value as ej.a_2<EventPrizeType>, f8); bits[0] = bits[0] or (1 shl 8) }
                    9 -> { f9 = input.s(descriptor, 9, ij.l0_2, f9); bits[0] = bits[0] or (1 shl 9) }
                    10 -> { f10 = input.s(descriptor, 10, ij.l0_2, f10); bits[0] = bits[0] or (1 shl 10) }
                    11 -> { f11 = input.y(descriptor, 11); bits[0] = bits[0] or (1 shl 11) }
                    12 -> { f12 = input.y(descriptor, 12); bits[0] = bits[0] or (1 shl 12) }
                    // A repeated index overwrites the earlier value and leaves the mask unchanged,
                    // because setting a bit twice has no effect.
                    13 -> { f13 = input.y(descriptor, 13); bits[0] = bits[0] or (1 shl 13) }
                    else -> throw ej.l_2(idx)
                }
            }
        }
        input.c(descriptor)
        // With every element present the mask is 2^14 − 1 = 16383; if img, text, points and
        // coupon_num are absent it is 16383 − 8 − 16 − 512 − 1024 = 14823.
        return EventListItem(bits[0], f0, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, null)
    }

    override fun serialize(encoder: hj.d_2, value: EventListItem) {
        val output = encoder.a(descriptor)
        EventListItem.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.c(descriptor)
    }
}
