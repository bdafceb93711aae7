@file:JvmName("NetworkCredentialKt")

package com.sytenix.httpcore.authentication

/**
 * Figures out the type of authentication method that this credential supports.
 */
public fun NetworkCredential.toNetworkAuthenticationType(): NetworkAuthenticationType = when (this) {
    is PasswordCredential -> NetworkAuthenticationType.UsernamePassword
    is ServerTrust -> NetworkAuthenticationType.ServerTrust
    is CertificateCredential -> NetworkAuthenticationType.ClientCertificate
}
