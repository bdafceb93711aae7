package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user name and password for servers that ask for them (basic or NTLM authentication).
 */
@Serializable
@SerialName(value = "password")
public data class PasswordCredential(val username: String, val password: String) : NetworkCredential()
