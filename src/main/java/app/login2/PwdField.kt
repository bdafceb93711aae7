/*
 * Holds one password input: its text state, its error-flag state, a validator that receives the
 * field itself, and a mutable focusedBefore flag. Equality, hashing and toString cover all four,
 * so flipping focusedBefore changes equals and hashCode.
 */
package app.login2

import androidx.compose.runtime.MutableState
import app.common.ComposeNodeRestorer

class PwdField(
    val state: MutableState<String>,
    val errorState: MutableState<Boolean>,
    val validator: (PwdField) -> Any?,
) {
    /**
     * The validators shown here (ConfirmMatchLambda and SwitchLambda cases 0 and 5) report no
     * error while this is false.
     */
    var focusedBefore: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is PwdField) {
                if (state == other.state && errorState == other.errorState && focusedBefore == other.focusedBefore && validator == other.validator) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = state.hashCode() * 31
        val d = ComposeNodeRestorer.mixHash((errorState.hashCode() + i) * 31, 31, focusedBefore)
        return validator.hashCode() + d
    }

    override fun toString(): String {
        return "PwdField(state=$state, errorState=$errorState, focusedBefore=$focusedBefore, validator=$validator)"
    }
}
