package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Credential used to interact with endpoints that include client certificate authentication.
 *
 * @property alias The alias of the provisioned certificate.
 */
@Serializable
@SerialName(value = "certificate")
public data class CertificateCredential(val alias: String) : NetworkCredential()
