/*
 * Connects three callbacks to a suspended continuation. b resumes it with an exception holding
 * errString, c with a fixed failure message, and d with the result. Each of them acts only while
 * continuation.w() returns false.
 */
package app.ui.support

import app.call.u_2
import app.tasks.m_2
import app.biometric2.k_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the outcome of the authentication.
 */
class BiometricAuthCallback(val continuation: m_2<k_2>) :
    u_2() {
    override fun b(errString: CharSequence) {
        if (!continuation.w()) {
            continuation.resumeWithException(Exception(errString.toString()))
        }
    }

    override fun c() {
        if (!continuation.w()) {
            continuation.resumeWithException(Exception("驗證失敗"))
        }
    }

    override fun d(result: k_2) {
        if (!continuation.w()) {
            continuation.resume(result)
        }
    }
}
