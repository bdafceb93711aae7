package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A representation of the scheme for handling network authentication challenges.
 */
@Serializable
public sealed class NetworkAuthenticationType {

    /** Handles network credentials as username and password.
     */
    @SerialName("password")
    @Serializable
    public object UsernamePassword : NetworkAuthenticationType()

    /**
     * Handles network credentials given as a client certificate.
     */
    @SerialName("certificate")
    @Serializable
    public object ClientCertificate : NetworkAuthenticationType()

    /**
     * Handles trusting a server.
     */
    @SerialName("servertrust")
    @Serializable
    public object ServerTrust : NetworkAuthenticationType()

}
