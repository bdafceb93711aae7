/*
 * A register event that carries the bio token string after a successful fetch.
 */
package app.biometric

data class GetBioTokenSuccess(
    val token : String,
) : RegisterEvent
