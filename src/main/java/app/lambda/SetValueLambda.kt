/*
 * Applies one small update to a shared MutableState each time it is called with a single argument,
 * with kind choosing the update. Most kinds cast the argument and write it, or a value derived
 * from it, into state; kinds 16 and 18 to 20 toggle it instead. Kind 5 reads a function out of
 * state and returns its Float result, and kind 11 returns a DisposableHandler bound to the same
 * state. Kind 17 hides the soft keyboard on the current MainActivity and launches a StateJob in a
 * new coroutine scope.
 */
package app.lambda
import kotlinx.coroutines.launch

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import choice.ChoiceValue
import content.ContentValue
import coroutines.ConfigHolder
import app.tasks.CoroutineLauncher
import dispatch.DispatcherHolder
import extensions.toggle
import fields.FieldState
import fields.FieldStateImpl
import app.media.SelectedFile
import input.InputValue
import jobs.StateJob
import layout.LayoutInfo
import androidx.compose.runtime.MutableState as ComposeState
import runtime.DisposableScope
import semantics.SemanticsConfig
import semantics.SemanticsDelegates
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import strings.StringUtils
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import app.bridge.CommonUtils

// One class serves several state-updating lambdas; kind selects which body runs.
class SetValueLambda(
    @JvmField val state: ComposeState<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for every kind except 5, which returns a Float, and 11, which returns a
     * DisposableHandler; a wrong argument type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        val caseKind = kind
        val result = Unit
        val target = state
        when (caseKind) {
            0 -> {
                target.value = p1 as LayoutInfo
                return result
            }
            1 -> {
                target.value = p1 as LayoutInfo
                return result
            }
            2 -> {
                target.value = p1 as LayoutInfo
                return result
            }
            3 -> {
                // The String is only type-checked; state is reset to false whatever the text is.
                p1 as String
                target.value = false
                return result
            }
            4 -> {
                val event = p1 as InputValue
                // The event is not read beyond the cast; state is cleared to null.
                target.value = null
                return result
            }
            5 -> {
                val input = p1 as Float
                // state must hold a Function1 returning a Number; if it maps x to x * 2, input 1.5
                // returns 3.0 after toFloat.
                return ((target.value as Function1<Any?, Any?>).invoke(input) as Number).toFloat()
            }
            6 -> {
                target.value = p1 as ContentValue
                return result
            }
            7 -> {
                val file = p1 as SelectedFile?
                if (file != null) {
                    target.value = file
                }
                return result
            }
            8 -> {
                val receiver = p1 as SemanticsReceiver
                // state must hold a CharSequence; a blank value adds no semantics, otherwise the
                // String is set under SemanticsKeys.stringKey.
                if (!StringUtils.isBlank(target.value as CharSequence)) {
                    val value = target.value as String
                    val properties = SemanticsDelegates.properties
                    val key = SemanticsKeys.stringKey
                    (receiver as SemanticsConfig).set(key, value)
                }
                return result
            }
            9 -> {
                target.value = p1 as LayoutInfo
                return result
            }
            10 -> {
                val item = p1 as MailTypeItem
                target.value = item
                return result
            }
            11 -> {
                p1 as DisposableScope
                // The scope is only type-checked; the returned handler of kind 14 captures this
                // same state.
                return DisposableHandler(target, 14)
            }
            12 -> {
                val integer = p1 as Int
                target.value = integer
                return result
            }
            13 -> {
                val choice = p1 as ChoiceValue
                // For a choice with isOn true, onValue 1 and offValue 0, state becomes 1.
                target.value = if (choice.isOn) choice.onValue else choice.offValue
                return result
            }
            14 -> {
                val list = p1 as List<*>?
                if (target != null) {
                    target.value = list
                }
                return result
            }
            15 -> {
                val event = p1 as InputValue
                (target.value as Function1<Any?, Any?>).invoke(event)
                return result
            }
            16 -> {
                p1 as Boolean
                toggle(target)
                return result
            }
            17 -> {
                p1 as Boolean
                val application = MainApplication.instance
                // The keyboard is hidden only when the current activity is a MainActivity; any
                // other activity or null goes straight to the coroutine launch.
                val activity = CommonUtils.getInstance().current().value as Activity?
                val mainActivity: MainActivity? = if (activity is MainActivity) activity else null
                if (mainActivity != null) {
                    // Hide the soft keyboard from the focused view, or from the window's decor view when nothing has focus.
                    val systemService = mainActivity.getSystemService("input_method")
                    val manager = systemService as InputMethodManager
                    val currentFocus = mainActivity.currentFocus
                    // With no focused view, the attached decor view supplies the window token.
                    manager.hideSoftInputFromWindow((currentFocus ?: mainActivity.window.decorView).windowToken, 0)
                }
                val dispatcher = ConfigHolder.dispatcher
                (CoroutineLauncher.createScope(DispatcherHolder.dispatcher) as kotlinx.coroutines.CoroutineScope).launch(block = StateJob(target, null, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return result
            }
            18 -> {
                p1 as Boolean
                toggle(target)
                return result
            }
            19 -> {
                p1 as Boolean
                toggle(target)
                return result
            }
            20 -> {
                p1 as Boolean
                toggle(target)
                return result
            }
            21 -> {
                val field = p1 as FieldState
                // Copies the field's current value into state; kind 22 does the same.
                target.value = (field as FieldStateImpl).currentValue()
                return result
            }
            22 -> {
                val field = p1 as FieldState
                target.value = (field as FieldStateImpl).currentValue()
                return result
            }
            else -> {
                p1 as String
                // state must hold a Boolean; only true is changed to false, and false is left as
                // it is.
                if (target.value as Boolean) {
                    target.value = false
                }
                return result
            }
        }
    }
}
