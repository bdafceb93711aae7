package com.sytenix.httpcore.internal

/**
 * An HTTP client that can drop what it keeps of earlier network authentication.
 */
internal interface NetworkAuthenticationResettable {
    fun resetNetworkAuthentication()
}
