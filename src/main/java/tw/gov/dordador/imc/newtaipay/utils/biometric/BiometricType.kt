/*
 * Categories of device biometric support reported by BiometricAuthManager.
 */
package tw.gov.dordador.imc.newtaipay.utils.biometric

enum class BiometricType {
    NONE, FINGERPRINT, FACE, UNKNOWN
}
