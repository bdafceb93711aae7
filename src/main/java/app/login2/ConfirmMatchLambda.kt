package app.login2

class ConfirmMatchLambda(
    val pwdField: PwdField,
    val caseIndex: Int,
) : Function1<PwdField, Boolean> {
    override fun invoke(p1: PwdField): Boolean {
        val h = p1
        return when (caseIndex) {
            0 -> {
                val a = h.state
                // An error is flagged only after first focus, when the text is blank or differs
                // from the new-password field it was built with.
                h.focusedBefore && (a.value != pwdField.state.value || a.value.isBlank())
            }
            else -> {
                val a = h.state
                h.focusedBefore && (a.value != pwdField.state.value || a.value.isBlank())
            }
        }
    }
}
