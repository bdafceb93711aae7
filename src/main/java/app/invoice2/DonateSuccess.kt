/*
 * Carries a list of nullable values as a successful DonateResult.
 */
package app.invoice2

data class DonateSuccess(
    val data: List<Any?>
) : DonateResult()
