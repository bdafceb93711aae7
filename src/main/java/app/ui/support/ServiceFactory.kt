/*
 * Works as a zero-argument factory: each invocation evaluates the branch for the index fixed at
 * construction, so branches that call a constructor yield a new object every time. The results
 * include objects, java.time offset and year-month formatters, builder-made formats joined by
 * separator characters, and serializers; some branches return null and one throws. Any index
 * without its own branch, negative ones included, falls to the final Month branch.
 */
package app.ui.support

import a1.v_2
import a5.j_2
import aa.n_2
import app.dispatch3.b1_2
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import app.ui5.ne_2
import te.m_2
import te.o_2
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData
import vi.a0_2
import vi.b0_2
import vi.d0_2
import vi.e0_2
import vi.f0_2
import vi.k1_2
import vi.l1_2
import vi.x_2
import vi.y0_2
import vi.z0_2
import vi.z_2
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField

/**
 * Provides one of several default values, selected by [index].
 */
class ServiceFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> SupportState()
        1 -> te.c_2()
        2 -> v_2(50)
        3 -> {
            // Only a colour other than 16L is rebuilt, passed to b with its d value multiplied by
            // 0.7, so 1.0 becomes 0.7.
            val color = k3.v_2.g
            // 16L is the unspecified colour, which is left as it is
            val style = o_2(
                if (color != 16L) k3.v_2.b(color, k3.v_2.d(color) * 0.7f) else color,
                o_2.e,
                null
            )
            m_2(color, style, te.d_2.a, 16)
        }
        4 -> Int.MAX_VALUE
        5 -> PointShopPaymentData.createSerializer()
        6 -> ue.y_2()
        7 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
        // Minutes and seconds are printed only when non-zero, so +05:30 prints as "+0530", +05:00
        // as "+05" and a zero offset as "Z".
        8 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
        // Hours and minutes are always printed, so +05:00 prints as "+0500" and a zero offset as
        // "+0000".
        9 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000")
            .toFormatter()
        // The year takes 4 to 10 digits and gets a sign only past the four-digit pad, so year
        // 12345 prints as "+12345" ahead of '-' and the two-digit month.
        10 -> DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-')
            .appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter()
        11 -> null
        12 -> EventType.createSerializer()
        13 -> {
            // Three fields joined by '-'; branch 14 appends the same three fields with no
            // separators.
            val builder = x_2(n_2(5))
            vi.n_2.e(builder)
            ne_2.b(builder, '-')
            vi.n_2.h(builder)
            ne_2.b(builder, '-')
            vi.l_2.l(builder)
            vi.y_2(builder.build())
        }
        14 -> {
            val builder = x_2(n_2(5))
            vi.n_2.e(builder)
            vi.n_2.h(builder)
            vi.l_2.l(builder)
            vi.y_2(builder.build())
        }
        15 -> {
            val structure = n_2(5)
            val builder: vi.b_2 = a0_2(structure)
            // The cast throws ClassCastException unless the value is a vi.a_2. Its structure is
            // copied only when it is also a vi.y_2, while the time format's structure is always
            // added.
            val dateFormat = z_2.a.value as vi.a_2
            if (dateFormat is vi.y_2) {
                structure.c(dateFormat.a)
            }
            ne_2.a(builder, arrayOf(sn.c_2(17)), sn.c_2(18))
            val timeFormat = f0_2.a.value as e0_2
            structure.c(timeFormat.a)
            b0_2(builder.build())
        }
        16 -> {
            val builder = d0_2(n_2(5))
            vi.m_2.g(builder)
            ne_2.b(builder, ':')
            vi.m_2.i(builder)
            ne_2.a(builder, arrayOf(sn.c_2(19)), sn.c_2(20))
            e0_2(builder.build())
        }
        17 -> {
            val builder: vi.b_2 = y0_2(n_2(5))
            ne_2.a(builder, arrayOf(sn.c_2(24)), sn.c_2(25))
            z0_2(builder.build())
        }
        18 -> {
            val builder: vi.b_2 = y0_2(n_2(5))
            ne_2.a(builder, arrayOf(sn.c_2(26)), sn.c_2(27))
            z0_2(builder.build())
        }
        19 -> {
            val builder = y0_2(n_2(5))
            y0_2.n(builder)
            y0_2.o(builder)
            z0_2(builder.build())
        }
        20 -> {
            val builder = k1_2(n_2(5))
            vi.n_2.e(builder)
            ne_2.b(builder, '-')
            vi.n_2.h(builder)
            l1_2(builder.build())
        }
        21 -> {
            // Runs only for its side effect, and the branch yields Unit.
            rq.k_2.l()
            Unit
        }
        22 -> rq.e0_2()
        23 -> null
        24 -> j_2(0L)
        25 -> j_2(0L)
        26 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        27 -> vg.f_2()
        28 -> b1_2.f("io.ktor.util.date.WeekDay", WeekDay.values())
        else -> b1_2.f("io.ktor.util.date.Month", Month.values())
    }
}
