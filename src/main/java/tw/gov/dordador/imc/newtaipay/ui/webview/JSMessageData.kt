/*
 * Serializable holder for a single authorization_code string.
 */
package tw.gov.dordador.imc.newtaipay.ui.webview

import kotlinx.serialization.Serializable

/**
 * The property name is used as-is for the serialized key.
 */
@Serializable
data class JSMessageData(
  val authorization_code: String
)
