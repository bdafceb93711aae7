/*
 * Holds the string keys used when building request headers, so every caller shares one spelling
 * for each header name.
 */
package tw.gov.dordador.imc.newtaipay.utils

/**
 * 請求Header和Body的欄位名稱
 */
object RequestBodyField {

    /**
     * A value to send, not a header key.
     */
    const val ANDROID = "android"

    /**
     * Header的鍵
     */
    const val HEADER_ACCEPT = "Accept"
    const val HEADER_LANGUAGE = "Accept-Language"
    const val HEADER_AUTH = "Authorization"
    const val HEADER_BIOMETRIC = "bio-identify"
    const val HEADER_CONTENT_TYPE = "Content-Type"
    const val HEADER_CLIENT_ID = "x-clientid"
    const val HEADER_DEVICE_ID = "device-uuid"
    const val HEADER_HASH = "x-hash"
    const val HEADER_TIMESTAMP = "timestamp"
    const val HEADER_USER_AGENT = "User-Agent"
    const val HEADER_WALLET_TOKEN = "wallet-token"
}
