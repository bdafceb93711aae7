/*
 * Packs many unrelated one-argument callbacks into one function class, with the constructor's
 * index picking the body that invoke runs. Each body casts its argument to the type it expects, so
 * a wrong type throws ClassCastException. The bodies cover donated-invoice text, density lookup,
 * grid spans, layer clipping, Ktor case-insensitive key conversion and kotlinx-datetime format
 * steps. Some format bodies nest optional sections by creating new instances with other indexes,
 * so those indexes must keep pointing at the intended bodies.
 */
package app.invoice2

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.Entry
import io.ktor.util.caseInsensitive
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional
import api.call.ErrorResult
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData
import tw.gov.dordador.imc.newtaipay.model.MemberCardItem

/**
 * Several single-argument lambdas sharing one class; [caseIndex] selects the body.
 */
class SwitchLambda(
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * The owner is ignored, and the case is always 12, the layer-clipping body.
     */
    constructor(owner: app.ui6.LayerHolder) : this(12)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Cases 0 and 4 join the invoice number and message with one space, so number
            // AB12345678 with message ok gives "AB12345678 ok".
            0 -> {
                val invoiceList = p1 as DonateInvoiceListData
                return "${invoiceList.invoiceNo} ${invoiceList.message}"
            }
            // Cases 1, 2, 9 and 19 only check the argument's type and return Unit.
            1 -> {
                val error = p1 as ErrorResult
                return Unit
            }
            2 -> {
                val item = p1 as MemberCardItem
                return Unit
            }
            3 -> {
                val form = p1 as Int
                return form
            }
            4 -> {
                val invoiceList = p1 as DonateInvoiceListData
                return "${invoiceList.invoiceNo} ${invoiceList.message}"
            }
            5 -> {
                val form = p1 as k4.x_2
                (form as k4.k_2).f(k4.t_2.e, Unit)
                return Unit
            }
            // Case 6 returns a fixed 1.0 whatever the context, while case 7 returns the device's
            // real display density.
            6 -> {
                val context = p1 as Context
                return 1.0f
            }
            7 -> {
                val context = p1 as Context
                return context.resources.displayMetrics.density
            }
            8 -> {
                val form = p1 as jj.i
                form.a = true
                form.d = true
                form.l = true
                form.m = true
                form.e = false
                return Unit
            }
            9 -> {
                val text = p1 as String
                return Unit
            }
            10 -> {
                val spanScope = p1 as LazyGridItemSpanScope
                // Every item this span lambda is applied to occupies two grid columns.
                return GridItemSpan(2)
            }
            11 -> {
                val it = p1 as Void?
                return v0.g_2.b
            }
            12 -> {
                val layer = p1 as GraphicsLayerScope
                layer.clip = true
                layer.shape = RectangleShape
                return Unit
            }
            13 -> {
                // Cases 13 and 15 unwrap case-insensitive keys to their plain string, while 14 and
                // 16 wrap plain strings, converting map keys in each direction.
                val entry = p1 as Map.Entry<*, *>
                return Entry((entry.key as CaseInsensitiveString).content, entry.value)
            }
            14 -> {
                val entry = p1 as Map.Entry<*, *>
                return Entry((entry.key as String).caseInsensitive(), entry.value)
            }
            15 -> {
                return (p1 as CaseInsensitiveString).content
            }
            16 -> {
                return (p1 as String).caseInsensitive()
            }
            17 -> {
                (p1 as DateTimeFormatBuilder.WithDateTime).char('t')
                return Unit
            }
            18 -> {
                (p1 as DateTimeFormatBuilder.WithDateTime).char('T')
                return Unit
            }
            19 -> {
                p1 as DateTimeFormatBuilder.WithTime
                return Unit
            }
            20 -> {
                // With an empty ifZero string, a zero fraction from case 21 prints nothing, and
                // parsing accepts its absence.
                val builder = p1 as DateTimeFormatBuilder.WithTime
                builder.char(':')
                builder.second()
                builder.optional("", SwitchLambda(21) as DateTimeFormatBuilder.WithTime.() -> Unit)
                return Unit
            }
            21 -> {
                val builder = p1 as DateTimeFormatBuilder.WithTime
                builder.char('.')
                (builder as vi.d_2).m(xi.c_2(vi.q_2()))
                return Unit
            }
            22 -> {
                // Used as case 28's optional tail, so a whole-minute offset such as +05:30 prints
                // without a seconds part.
                val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
                builder.char(':')
                builder.offsetSecondsOfMinute()
                return Unit
            }
            23 -> {
                (p1 as DateTimeFormatBuilder.WithUtcOffset).offsetSecondsOfMinute()
                return Unit
            }
            24 -> {
                (p1 as DateTimeFormatBuilder.WithUtcOffset).chars("z")
                return Unit
            }
            25 -> {
                // Cases 25 and 27 print Z for a zero offset and accept Z when parsing; otherwise
                // case 28 or index 29 writes the offset, so +08:00 stays "+08:00".
                val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
                builder.optional("Z", SwitchLambda(28) as DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                return Unit
            }
            26 -> {
                (p1 as DateTimeFormatBuilder.WithUtcOffset).chars("z")
                return Unit
            }
            27 -> {
                val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
                builder.optional("Z", SwitchLambda(29) as DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                return Unit
            }
            28 -> {
                val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
                builder.offsetHours()
                builder.char(':')
                builder.offsetMinutesOfHour()
                builder.optional("", SwitchLambda(22) as DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                return Unit
            }
            else -> {
                // Index 29 and any other unlisted index land here, writing the offset hours and
                // then an optional section built by another function object.
                val builder = p1 as DateTimeFormatBuilder.WithUtcOffset
                builder.offsetHours()
                builder.optional("", vi.a1_2(0) as DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                return Unit
            }
        }
    }
}
