/*
 * AddResult case for a successful add, holding only an onFinish callback.
 */
package app.invoice

data class AddSuccess(val onFinish: () -> Unit) : AddResult()
