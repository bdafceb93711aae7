/*
 * Applies a fragment view's final state to that view and its container, and also holds small
 * string-building, value-wrapping and validation helpers. applyState maps finalState through
 * StringBuilderFactory.ordinalOf, then detaches the view from its current parent, sets it
 * INVISIBLE or GONE, or re-attaches it to container when it has no parent and makes it VISIBLE.
 * Each branch writes a verbose line under the "FragmentManager" tag when the i0_2.J guard passes.
 * The other helpers are independent one-liners that share no state.
 */
package app.fragment.effects

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.flow3.CoroutineHelpers
import app.flow3.JsValue
import app.functions.StringBuilderFactory
import app.location.AppPrefs
import app.ui5.IntValidator
import kotlin.jvm.internal.Intrinsics
import androidx.fragment.app.FragmentManager as i0_2

internal object SpecialEffectsApplier {

    fun applyState(
        finalState: Int,
        view: View,
        container: ViewGroup,
    ) {
        if (i0_2.J(Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                "SpecialEffectsController: Calling apply state"
            )
        }
        // 0 = removed, 1 = visible, 2 = gone, 3 = invisible
        when (StringBuilderFactory.ordinalOf(finalState)) {
            0 -> {
                // The view is taken out of whatever parent it currently has, which need not be
                // container; a view with no parent is left as it is.
                val removing = (view.parent as? ViewGroup)
                if (removing != null) {
                    if (i0_2.J(Log.VERBOSE)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: " +
                                    "Removing view $view from container $removing"
                        )
                    }
                    removing.removeView(view)
                }
            }
            3 -> {
                if (i0_2.J(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: " +
                            "Setting view $view to INVISIBLE")
                }
                // INVISIBLE keeps the view's layout space, while GONE below releases it.
                view.visibility = View.INVISIBLE
            }
            2 -> {
                if (i0_2.J(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: " +
                            "Setting view $view to GONE")
                }
                view.visibility = View.GONE
            }
            1 -> {
                if (i0_2.J(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: " +
                            "Setting view $view to VISIBLE")
                }
                // addView throws for a child that already has a parent, so adding happens only
                // when the view is detached; a view attached elsewhere stays there and is only
                // made visible.
                if ((view.parent as? ViewGroup) == null) {
                    if (i0_2.J(Log.VERBOSE)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: " +
                                    "Adding view $view to Container $container"
                        )
                    }
                    container.addView(view)
                }
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds startString, then el1, then c; joinWithChar(';', "a=", "1") gives "a=1;".
     */
    fun  joinWithChar(c : Char , startString : String, el1 : String):String{
        return  (StringBuilder(startString).append(el1).append(c)).toString()
    }

    /**
     * concat("x", "y", "z") gives "xyz".
     */
    fun concat(startString: String, el1: String, el2: String): String {
       return (StringBuilder(startString)
           .append(el1).append(el2)).toString()
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; builderWithInt(3,
     * "n=", "px") holds "n=3px".
     */
    fun builderWithInt(i: Int, startString: String, el1: String): StringBuilder {
        return StringBuilder(startString).append(i).append(el1)
    }

    /**
     * Both wrap overloads only delegate to CoroutineHelpers.wrap and add no logic of their own.
     */
    fun wrapFloat(item: Float): JsValue {
        return CoroutineHelpers.wrap(item)
    }


    fun wrapInt(item: Int): JsValue {
        return CoroutineHelpers.wrap(item)
    }
    /**
     * Validation runs in argument order, so if IntValidator.validate throws, the later values are
     * not checked.
     */
    fun  validateInts(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        IntValidator.validate(first)
        IntValidator.validate(second)
        IntValidator.validate(third)
        IntValidator.validate(fourth)
        IntValidator.validate(fifth)
    }

    fun reportEvent(event: String?, paramName: String, key: String, value: String){
        // A null event throws here with paramName as the reported parameter name, so nothing is
        // stored; otherwise event is not used again and only the key/value pair is written.
        Intrinsics.checkNotNullParameter(event, paramName)
        AppPrefs.plainPrefs.put(key, value)
    }
}
