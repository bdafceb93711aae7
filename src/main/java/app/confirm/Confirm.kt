/*
 * Dialog data with a district and a place, compared by value.
 */
package app.confirm

data class Confirm(
    val district: String,
    val place: String
) : Dialog2()
