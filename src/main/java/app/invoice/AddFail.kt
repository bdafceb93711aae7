/*
 * AddResult case for a failed add, holding a message and an onFinish callback.
 */
package app.invoice

data class AddFail(val msg: String, val onFinish: () -> Unit) : AddResult()
