package com.sytenix.http.internal.ntlm

import okhttp3.Response
import java.net.HttpURLConnection

/**
 * The constant, Authorization header
 */
private const val AUTHORIZATION_HEADER = "Authorization"

/**
 * Returns true if there is authentication error else false
 *
 */
internal fun Response.isAuthenticationError(): Boolean =
    this.code == HttpURLConnection.HTTP_UNAUTHORIZED
