package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A network credential that marks a server as trusted.
 *
 */
@Serializable
@SerialName("servertrust")
public object ServerTrust: NetworkCredential() {


}
