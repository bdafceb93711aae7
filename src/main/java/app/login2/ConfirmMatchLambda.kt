/*
 * Decides whether a confirm-password field shows an error: only once it has been focused, and then
 * when its text differs from the held field's text or is blank.
 */
package app.login2

class ConfirmMatchLambda(
    val pwdField: PwdField,
    val caseIndex: Int,
) : Function1<PwdField, Boolean> {
    override fun invoke(p1: PwdField): Boolean {
        val field = p1
        return when (caseIndex) {
            0 -> {
                val state = field.state
                field.focusedBefore && (state.value != pwdField.state.value || state.value.isBlank())
            }
            else -> {
                val state = field.state
                field.focusedBefore && (state.value != pwdField.state.value || state.value.isBlank())
            }
        }
    }
}
