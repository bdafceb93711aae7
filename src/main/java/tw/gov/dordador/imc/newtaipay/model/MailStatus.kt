/*
 * Lists the mail case states; JSON values must match these constant names exactly.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class MailStatus {
    accepting,
    pending_assignment,
    processing,
    completed,
    closed_from_processing,
    closed_from_pending,
    withdrawn
}
