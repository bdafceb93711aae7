/*
 * Bundles many small, unrelated bodies into one function object whose caseIndex picks the body to
 * run. The bodies cover password checks on a PwdField, navigation popUpTo builders, 500 ms fade
 * transitions, pointer predicates, the choice of bring-into-view spec, JsonElement serialization
 * helpers and opening a URL. Each case casts the argument to the type it needs, so an argument of
 * the wrong type throws ClassCastException. Navigation cases come in pairs: 1, 19 and 21 each call
 * popUpTo with a new SwitchLambda of the next index, and that lambda sets inclusive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.login2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import tw.gov.dordador.imc.newtaipay.utils.isValidPwd as isValidPassword
import app.location.openUrl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class SwitchLambda(val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val o = p1
        // z is the false result and a the Unit result returned by the cases below.
        val z = false
        val a = Unit
        when (caseIndex) {
            0 -> {
                val field = o as PwdField
                // A focused field whose text fails isValidPassword gives true. An unfocused field
                // gives false whatever its text.
                return if (field.focusedBefore && !field.state.value.isValidPassword()) true else z
            }
            1 -> {
                val options = o as NavOptionsBuilder
                // Pops back to MailAddRoute.Terms, and because case 2 sets inclusive, Terms itself
                // is removed too.
                options.popUpTo(MailAddRoute.Terms, SwitchLambda(2) as PopUpToBuilder.() -> Unit)
                return a
            }
            2 -> {
                val popUpTo = o as PopUpToBuilder
                popUpTo.inclusive = true
                return a
            }
            3 -> {
                o as AnimatedContentTransitionScope<*>
                // Transition cases 3, 4, 6 and 7 ignore the scope and return a 500 ms tween fade.
                return fadeIn(tween(500))
            }
            4 -> {
                o as AnimatedContentTransitionScope<*>
                return fadeOut(tween(500))
            }
            5 -> {
                val field = o as PwdField
                return if (field.focusedBefore && !field.state.value.isValidPassword()) true else z
            }
            6 -> {
                o as AnimatedContentTransitionScope<*>
                return fadeIn(tween(500))
            }
            7 -> {
                o as AnimatedContentTransitionScope<*>
                return fadeOut(tween(500))
            }
            // Halves the input, so 12f gives 6f.
            8 -> return (o as Float) / 2.0f
            9 -> {
                o as PointerInputChange
                return true
            }
            10 -> {
                o as Int
                // Returns NaN for every Int.
                return Float.NaN
            }
            11 -> return true
            12 -> {
                val locals = o as CompositionLocalMap
                val spec: Any
                // Devices reporting the leanback feature get PivotBringIntoViewSpec, and all
                // others get the default spec.
                if (!locals[LocalContext].packageManager.hasSystemFeature("android.software.leanback")
                ) {
                    spec = BringIntoViewSpec.DefaultBringIntoViewSpec
                } else {
                    spec = PivotBringIntoViewSpec
                }
                return spec
            }
            13 -> {
                o as PointerInputChange
                return true
            }
            // z is always false, so this is true for every pointer type except the mouse.
            14 -> return !((o as PointerInputChange).type == PointerType.Mouse || z)
            15 -> {
                o as Float
                return a
            }
            16 -> {
                val builder = o as ClassSerialDescriptorBuilder
                // The library's own deferred descriptors of JsonElement's five elements, in order.
                val elements = JsonElement.serializer().descriptor
                builder.element("JsonPrimitive", elements.getElementDescriptor(0))
                builder.element("JsonNull", elements.getElementDescriptor(1))
                builder.element("JsonLiteral", elements.getElementDescriptor(2))
                builder.element("JsonObject", elements.getElementDescriptor(3))
                builder.element("JsonArray", elements.getElementDescriptor(4))
                return a
            }
            17 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // Only the key is quoted and escaped; the value is appended as its own toString.
                builder.printQuoted(key)
                return builder.append(':').append(value).toString()
            }
            // Cases 18 and 25 are copies of library lambdas whose library member was not found on
            // the class path (nothing in the build constructs them); their first-commit text:
            // 18 -> {
            //     o as DrawUtils
            //     return a
            // }
            19 -> {
                (o as NavOptionsBuilder).popUpTo(RootRoute.Greeting, SwitchLambda(20) as PopUpToBuilder.() -> Unit)
                return a
            }
            20 -> {
                (o as PopUpToBuilder).inclusive = true
                return a
            }
            21 -> {
                val options = o as NavOptionsBuilder
                // Pops back to RootRoute.Login, but case 22 keeps Login itself on the stack.
                options.popUpTo(RootRoute.Login, SwitchLambda(22) as PopUpToBuilder.() -> Unit)
                return a
            }
            22 -> {
                val popUpTo = o as PopUpToBuilder
                popUpTo.inclusive = false
                return a
            }
            23 -> {
                // An unspecified offset (both halves the NaN pattern) maps to the unspecified vector.
                return UnspecifiedSafeOffsetVectorConverter.convertToVector(o as Offset)
            }
            24 -> {
                // Inverse of case 23: the vector's two values become the offset's x and y.
                return UnspecifiedSafeOffsetVectorConverter.convertFromVector(o as AnimationVector2D)
            }
            // 25 -> {
            //     val longValue = o as Long
            //     return PackedValue(longValue)
            // }
            // The argument is ignored; the result is always 500L.
            26 -> return 500L
            27 -> {
                // MainActivity's permission callback: the result map is not read.
                o as Map<*, *>
                return a
            }
            28 -> {
                val url = o as String?
                if (url != null) {
                    openUrl(url)
                }
                return a
            }
            else -> {
                // Every other index, including 18 and 25, lands here. The argument must be a
                // non-null String or the cast throws, and it is otherwise unused.
                o as String
                return a
            }
        }
    }
}
