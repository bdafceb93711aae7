package app.login2

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.animation.AnimationSpecs
import app.animation.Offset
import app.base.PackedOffset
import app.callback.model.ElementWrapper
import app.callback.model.JsonElement
import app.draw.DrawUtils
import app.location.isValidPassword
import app.location.openUrl
import app.node.RouteInfo
import contact.RouteProvider
import app.pwd.forget.NavHostScope
import app.pwd.forget.NavTransitions
import app.scroll.ScrollSpec
import app.scroll.pivotScrollSpec
import app.selection.PackedValue
import app.selection.Unspecified
import app.serial.SerialDescriptorBuilder
import app.serial.json.JsonEscaper
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Each caseIndex selects an unrelated callback. The argument is cast to the type that case
 * expects, so passing any other type throws ClassCastException.
 */
class SwitchLambda(val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val o = p1
        val z = false
        val a = Unit
        when (caseIndex) {
            0 -> {
                val h = o as PwdField
                // No error is reported before the field has been focused once. After that, true
                // means the text fails isValidPassword; otherwise z, which is always false, is
                // returned.
                return if (h.focusedBefore && !isValidPassword(h.state.value)) true else z
            }
            1 -> {
                val d = o as NavOptionsBuilder
                // Case 2 sets inclusive, so MailAddRoute.Terms is popped along with everything
                // above it.
                d.popUpTo(MailAddRoute.Terms, SwitchLambda(2) as PopUpToBuilder.() -> Unit)
                return a
            }
            2 -> {
                val m = o as PopUpToBuilder
                m.inclusive = true
                return a
            }
            3 -> {
                o as NavHostScope
                // Cases 3 and 6 match, as do 4 and 7; change each pair together to keep enter and
                // exit consistent.
                return NavTransitions.enter(AnimationSpecs.tween(500, 6, null), 2)
            }
            4 -> {
                o as NavHostScope
                return NavTransitions.exit(AnimationSpecs.tween(500, 6, null), 2)
            }
            5 -> {
                val h = o as PwdField
                // Same rule as case 0; change both together so the two password checks stay alike.
                return if (h.focusedBefore && !isValidPassword(h.state.value)) true else z
            }
            6 -> {
                o as NavHostScope
                return NavTransitions.enter(AnimationSpecs.tween(500, 6, null), 2)
            }
            7 -> {
                o as NavHostScope
                return NavTransitions.exit(AnimationSpecs.tween(500, 6, null), 2)
            }
            // Halves the value; for example, 30f becomes 15f.
            8 -> return (o as Float) / 2.0f
            9 -> {
                o as RouteInfo
                return true
            }
            10 -> {
                o as Int
                return Float.NaN
            }
            11 -> return true
            12 -> {
                val p1 = o as CompositionLocalMap
                val b = LocalContext
                val c3: Any
                // Devices reporting the leanback feature get pivotScrollSpec; all others get the
                // default spec.
                if (!p1[b].packageManager.hasSystemFeature("android.software.leanback")
                ) {
                    c3 = ScrollSpec.Default
                } else {
                    c3 = pivotScrollSpec
                }
                return c3
            }
            13 -> {
                o as RouteInfo
                return true
            }
            // z is always false, so this is true for every state except 2.
            14 -> return !((o as RouteInfo).state == 2 || z)
            15 -> {
                o as Float
                return a
            }
            16 -> {
                val builder = o as SerialDescriptorBuilder
                builder.element("JsonPrimitive", ElementWrapper(RouteProvider(21)))
                builder.element("JsonNull", ElementWrapper(RouteProvider(22)))
                builder.element("JsonLiteral", ElementWrapper(RouteProvider(23)))
                builder.element("JsonObject", ElementWrapper(RouteProvider(24)))
                builder.element("JsonArray", ElementWrapper(RouteProvider(25)))
                return a
            }
            17 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // Only the key passes through JsonEscaper; the value is appended as its own
                // toString.
                JsonEscaper.escape(key, builder)
                return builder.append(':').append(value).toString()
            }
            18 -> {
                o as DrawUtils
                return a
            }
            19 -> {
                (o as NavOptionsBuilder).popUpTo(RootRoute.Greeting, SwitchLambda(20) as PopUpToBuilder.() -> Unit)
                return a
            }
            20 -> {
                (o as PopUpToBuilder).inclusive = true
                return a
            }
            21 -> {
                val d = o as NavOptionsBuilder
                // Case 22 leaves inclusive false, so RootRoute.Login itself stays on the back
                // stack.
                d.popUpTo(RootRoute.Login, SwitchLambda(22) as PopUpToBuilder.() -> Unit)
                return a
            }
            22 -> {
                val m = o as PopUpToBuilder
                m.inclusive = false
                return a
            }
            23 -> {
                val c = o as PackedOffset
                val a1 = c.value
                // Both halves set to the NaN pattern mark an unspecified value
                return if ((0x7fffffff7fffffffL and a1) != 9205357640488583168L) {
                    Offset(
                        java.lang.Float.intBitsToFloat((a1 shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((c.value and 0xffffffffL).toInt())
                    )
                } else {
                    Unspecified.offset
                }
            }
            24 -> {
                val m = o as Offset
                val a1 = m.x
                val b = m.y
                // Inverse of case 23: x goes in the high 32 bits, y in the low. The y bits are
                // masked so a negative y's sign extension cannot overwrite x. For example,
                // Offset(1f, 2f) packs to 0x3F80000040000000.
                val l = (java.lang.Float.floatToRawIntBits(a1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(b).toLong() and 0xffffffffL)
                return PackedOffset(l)
            }
            25 -> {
                val longValue = o as Long
                return PackedValue(longValue)
            }
            // The argument is ignored; the result is always 500L.
            26 -> return 500L
            27 -> {
                val map = o as Map<*, *>
                val initialValue = MainActivity.INITIAL_VALUE
                return a
            }
            28 -> {
                val s = o as String?
                if (s != null) {
                    openUrl(s)
                }
                return a
            }
            else -> {
                o as String
                return a
            }
        }
    }
}
