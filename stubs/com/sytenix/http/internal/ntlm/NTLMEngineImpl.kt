package com.sytenix.http.internal.ntlm

import java.io.IOException
import java.util.Base64

/**
 * Stand-in for the NTLM message engine that the map SDK bundles (not available). It writes the
 * type 1 (negotiate) message; it cannot answer a server's type 2 challenge, so the type 3 message
 * fails with an [IOException] and NTLM authentication ends there.
 */
internal class NTLMEngineImpl {

    /**
     * The base64 NTLM negotiate message: signature, type 1 and the flags for Unicode, NTLM and
     * always-sign; no domain or workstation is sent.
     */
    fun generateType1Msg(domain: String?, workstation: String?): String {
        val message = "NTLMSSP\u0000".toByteArray(Charsets.US_ASCII) +
            intLe(1) + intLe(NEGOTIATE_UNICODE or NEGOTIATE_NTLM or NEGOTIATE_ALWAYS_SIGN) +
            ByteArray(16)
        return Base64.getEncoder().encodeToString(message)
    }

    fun generateType3Msg(
        username: String,
        password: CharArray,
        domain: String?,
        workstation: String?,
        challenge: String
    ): String = throw IOException("NTLM authentication is not available")

    private fun intLe(value: Int) = byteArrayOf(
        value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()
    )

    private companion object {
        const val NEGOTIATE_UNICODE = 0x00000001
        const val NEGOTIATE_NTLM = 0x00000200
        const val NEGOTIATE_ALWAYS_SIGN = 0x00008000
    }
}
